/*
 * Pairs a client code (Long) with a codigoPlanoPagamento (String) as a mutable holder, set through
 * the two-argument constructor or through setters after the empty one; neither value is checked.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ClientePlanoPagamento implements GenericClass {
    private Long codigoCliente;
    private String codigoPlanoPagamento;

    public ClientePlanoPagamento() {
    }

    public ClientePlanoPagamento(Long codigoCliente, String codigoPlanoPagamento) {
        this.codigoCliente = codigoCliente;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    /**
     * Always returns null; neither code is exposed as the id, so instances give GenericClass no
     * identity.
     */
    @Override
    public Long getId() {
        return null;
    }
}
