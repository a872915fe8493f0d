/*
 * Mutable carrier for a price authorization: a Long number, codes for unit, user, client, product,
 * payment plan and region, a date and a discount percentage. Values come in through the
 * constructors or setters and leave through getters, with no validation or defaulting, so any
 * field not set stays null. getId is implemented for GenericClass but returns null;
 * numeroAutorizacao is kept in its own field and is not returned by it.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class AutorizacaoPreco implements GenericClass {

    private Long numeroAutorizacao;
    private String codigoUnidade;
    /**
     * Held as a String with no parsing or format check, so its format is whatever the setter
     * received, and comparisons on it are textual.
     */
    private String dataAutorizacao;
    private String codigoUsuario;
    private String codigoCliente;
    private String codigoProduto;
    private String codigoPlanoPagamento;
    /**
     * Boxed Double, so it may be null, and unboxing it in arithmetic then throws
     * NullPointerException.
     */
    private Double percentualDescontoAutorizado;
    private String codigoRegiao;

    public AutorizacaoPreco() {
    }

    /**
     * Sets only the number; every other field stays null until its setter runs.
     */
    public AutorizacaoPreco(Long numeroAutorizacao) {
        this.numeroAutorizacao = numeroAutorizacao;
    }

    /**
     * Parameters follow the field order; seven of them are Strings, so swapping two codes compiles
     * without error and silently stores them in the wrong fields.
     */
    public AutorizacaoPreco(Long numeroAutorizacao, String codigoUnidade, String dataAutorizacao, String codigoUsuario, String codigoCliente, String codigoProduto, String codigoPlanoPagamento, Double percentualDescontoAutorizado, String codigoRegiao) {
        this.numeroAutorizacao = numeroAutorizacao;
        this.codigoUnidade = codigoUnidade;
        this.dataAutorizacao = dataAutorizacao;
        this.codigoUsuario = codigoUsuario;
        this.codigoCliente = codigoCliente;
        this.codigoProduto = codigoProduto;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.percentualDescontoAutorizado = percentualDescontoAutorizado;
        this.codigoRegiao = codigoRegiao;
    }

    public Long getNumeroAutorizacao() {
        return numeroAutorizacao;
    }

    public void setNumeroAutorizacao(Long numeroAutorizacao) {
        this.numeroAutorizacao = numeroAutorizacao;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getDataAutorizacao() {
        return dataAutorizacao;
    }

    public void setDataAutorizacao(String dataAutorizacao) {
        this.dataAutorizacao = dataAutorizacao;
    }

    public String getCodigoUsuario() {
        return codigoUsuario;
    }

    public void setCodigoUsuario(String codigoUsuario) {
        this.codigoUsuario = codigoUsuario;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public Double getPercentualDescontoAutorizado() {
        return percentualDescontoAutorizado;
    }

    public void setPercentualDescontoAutorizado(Double percentualDescontoAutorizado) {
        this.percentualDescontoAutorizado = percentualDescontoAutorizado;
    }

    public String getCodigoRegiao() {
        return codigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        this.codigoRegiao = codigoRegiao;
    }

    /**
     * Returns null on every call, even when numeroAutorizacao is set.
     */
    @Override
    public Long getId() {
        return null;
    }

}
