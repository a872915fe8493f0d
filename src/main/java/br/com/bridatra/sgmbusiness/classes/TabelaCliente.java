/*
 * Holds one row pairing codigoCliente with codigoUnidade and codigoRegiao; getId returns null, so
 * a row is identified only by these values.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class TabelaCliente implements GenericClass {

    private String codigoUnidade;
    private Long codigoCliente;
    /**
     * A String, with the same name and type as the codigoRegiao field in TabelaPreco.
     */
    private String codigoRegiao;

    public TabelaCliente() {
    }

    /**
     * Stores the arguments as given with no checks, so any of them may be null.
     */
    public TabelaCliente(String codigoUnidade, Long codigoCliente, String codigoRegiao) {
        this.codigoUnidade = codigoUnidade;
        this.codigoCliente = codigoCliente;
        this.codigoRegiao = codigoRegiao;
    }

    @Override
    public Long getId() {
        return null;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoRegiao() {
        return codigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        this.codigoRegiao = codigoRegiao;
    }
}
