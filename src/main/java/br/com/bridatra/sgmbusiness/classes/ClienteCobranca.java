/*
 * Pairs a client code (Long) with a codigoCobranca (String) as a mutable holder, filled either by
 * the two-argument constructor or by setters after the empty one.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ClienteCobranca implements GenericClass {
    private Long codigoCliente;
    private String codigoCobranca;

    public ClienteCobranca() {
    }

    public ClienteCobranca(Long codigoCliente, String codigoCobranca) {
        this.codigoCliente = codigoCliente;
        this.codigoCobranca = codigoCobranca;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoCobranca() {
        return codigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        this.codigoCobranca = codigoCobranca;
    }

    /**
     * Always returns null; codigoCliente is not used as the id here.
     */
    @Override
    public Long getId() {
        return null;
    }
}
