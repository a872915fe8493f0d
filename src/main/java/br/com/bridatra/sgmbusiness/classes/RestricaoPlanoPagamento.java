/*
 * Carries three String fields, codigoPlanoPagamento, tipoRestricaoPlanoPagamento and
 * valorRestricao, each with a plain getter and setter and no validation.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class RestricaoPlanoPagamento implements GenericClass {

    private String codigoPlanoPagamento;
    private String tipoRestricaoPlanoPagamento;
    /**
     * Stored as a String whatever it holds; no parsing or conversion happens here, so callers
     * interpret the value.
     */
    private String valorRestricao;

    /**
     * Leaves all three fields null until the setters run.
     */
    public RestricaoPlanoPagamento() {
    }

    public RestricaoPlanoPagamento(
            String codigoPlanoPagamento,
            String tipoRestricaoPlanoPagamento,
            String valorRestricao
    ) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.tipoRestricaoPlanoPagamento = tipoRestricaoPlanoPagamento;
        this.valorRestricao = valorRestricao;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public String getTipoRestricaoPlanoPagamento() {
        return tipoRestricaoPlanoPagamento;
    }

    public void setTipoRestricaoPlanoPagamento(String tipoRestricaoPlanoPagamento) {
        this.tipoRestricaoPlanoPagamento = tipoRestricaoPlanoPagamento;
    }

    public String getValorRestricao() {
        return valorRestricao;
    }

    public void setValorRestricao(String valorRestricao) {
        this.valorRestricao = valorRestricao;
    }

    /**
     * Always returns null, whatever the fields hold.
     */
    @Override
    public Long getId() {
        return null;
    }
}
