/*
 * Holds a client code and a CodigoPlanoPagamento string, both set through setters, and turns them
 * into a ClientePlanoPagamento on request.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.ClientePlanoPagamento;

public class ClientePlanoPagamentoModelResultBean {

    /**
     * Primitive long: reads 0, not null, before setCodigoCliente is called.
     */
    private long CodigoCliente;
    private String CodigoPlanoPagamento;

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getCodigoPlanoPagamento() {
        return CodigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        CodigoPlanoPagamento = codigoPlanoPagamento;
    }

    /**
     * Creates a new object from the current field values on each call.
     */
    public ClientePlanoPagamento toClientePlanoPagamento(){
        return new ClientePlanoPagamento(CodigoCliente, CodigoPlanoPagamento);
    }
}
