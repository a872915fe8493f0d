/*
 * Holds a client code and a CodigoCobranca string, both set through setters, and turns them into a
 * ClienteCobranca on request.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.ClienteCobranca;

public class ClienteCobrancaModelResultBean {

    /**
     * A primitive long, so an instance whose setter was never called reports 0 rather than null.
     */
    private long CodigoCliente;
    private String CodigoCobranca;

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getCodigoCobranca() {
        return CodigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        CodigoCobranca = codigoCobranca;
    }

    /**
     * Builds a new object from the two current values on each call.
     */
    public ClienteCobranca toClienteCobranca(){
        return new ClienteCobranca(CodigoCliente, CodigoCobranca);
    }
}
