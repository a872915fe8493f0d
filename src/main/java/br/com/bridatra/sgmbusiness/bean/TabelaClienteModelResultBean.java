/*
 * Receives a client's unit, client code and region as a result record and converts it into a
 * TabelaCliente.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.TabelaCliente;

public class TabelaClienteModelResultBean {

    private String CodigoUnidade;
    /**
     * This is a primitive long, so an unset client code reads as 0 rather than null.
     */
    private long CodigoCliente;
    private String CodigoRegiao;

    public String getCodigoUnidade() {
        return CodigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        CodigoUnidade = codigoUnidade;
    }

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getCodigoRegiao() {
        return CodigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        CodigoRegiao = codigoRegiao;
    }

    /**
     * Builds a new TabelaCliente on every call from the current field values, passed in the order
     * unit, client, region.
     */
    public TabelaCliente toTabelaCliente(){
        return new TabelaCliente(CodigoUnidade, CodigoCliente, CodigoRegiao);
    }
}
