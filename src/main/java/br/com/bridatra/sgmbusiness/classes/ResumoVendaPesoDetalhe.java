/*
 * Holds one row of a per-product sales summary: product code, name, packaging and unit text, a
 * count of positivated clients, quantity sold, average price, sold value, total weight,
 * participation, curve and situation. A row is built either in one step through the
 * twelve-argument constructor or field by field through the no-argument constructor and the
 * setters. No method computes, checks or links any value, so keeping figures such as qtdVendida,
 * precoMedioVendido and valorVendido consistent is left to whoever fills the row. It implements
 * GenericClass, but getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ResumoVendaPesoDetalhe implements GenericClass {

    /**
     * The product code is kept as text, so values such as "0012" keep their leading zeros; nothing
     * here parses or validates it.
     */
    private String codigoProduto;
    private String nomeProduto;
    private String embalagemProduto;
    private String unidadeProduto;
    /**
     * The numeric fields are boxed Long and Double, so each starts as null and a row can tell a
     * figure that was never set apart from zero; callers that unbox them must check for null
     * first.
     */
    private Long qtdClientesPositivados;
    private Double qtdVendida;
    private Double precoMedioVendido;
    private Double valorVendido;
    private Double pesoTotal;
    private Double participacao;
    private String curva;
    private String situacao;

    // Construtor padrão
    public ResumoVendaPesoDetalhe() {
    }

    /**
     * Copies each argument into the field of the same name. Four Strings come first and five
     * Doubles sit in a row in the middle, so swapping two of them still compiles but stores the
     * values in the wrong fields.
     */
    public ResumoVendaPesoDetalhe(String codigoProduto, String nomeProduto, String embalagemProduto, String unidadeProduto, Long qtdClientesPositivados, Double qtdVendida, Double precoMedioVendido, Double valorVendido, Double pesoTotal, Double participacao, String curva, String situacao) {
        this.codigoProduto = codigoProduto;
        this.nomeProduto = nomeProduto;
        this.embalagemProduto = embalagemProduto;
        this.unidadeProduto = unidadeProduto;
        this.qtdClientesPositivados = qtdClientesPositivados;
        this.qtdVendida = qtdVendida;
        this.precoMedioVendido = precoMedioVendido;
        this.valorVendido = valorVendido;
        this.pesoTotal = pesoTotal;
        this.participacao = participacao;
        this.curva = curva;
        this.situacao = situacao;
    }

    // Getters e setters
    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getNomeProduto() {
        return nomeProduto;
    }

    public void setNomeProduto(String nomeProduto) {
        this.nomeProduto = nomeProduto;
    }

    public String getEmbalagemProduto() {
        return embalagemProduto;
    }

    public void setEmbalagemProduto(String embalagemProduto) {
        this.embalagemProduto = embalagemProduto;
    }

    public String getUnidadeProduto() {
        return unidadeProduto;
    }

    public void setUnidadeProduto(String unidadeProduto) {
        this.unidadeProduto = unidadeProduto;
    }

    public Long getQtdClientesPositivados() {
        return qtdClientesPositivados;
    }

    public void setQtdClientesPositivados(Long qtdClientesPositivados) {
        this.qtdClientesPositivados = qtdClientesPositivados;
    }

    public Double getQtdVendida() {
        return qtdVendida;
    }

    public void setQtdVendida(Double qtdVendida) {
        this.qtdVendida = qtdVendida;
    }

    public Double getPrecoMedioVendido() {
        return precoMedioVendido;
    }

    public void setPrecoMedioVendido(Double precoMedioVendido) {
        this.precoMedioVendido = precoMedioVendido;
    }

    public Double getValorVendido() {
        return valorVendido;
    }

    public void setValorVendido(Double valorVendido) {
        this.valorVendido = valorVendido;
    }

    public Double getPesoTotal() {
        return pesoTotal;
    }

    public void setPesoTotal(Double pesoTotal) {
        this.pesoTotal = pesoTotal;
    }

    public Double getParticipacao() {
        return participacao;
    }

    public void setParticipacao(Double participacao) {
        this.participacao = participacao;
    }

    public String getCurva() {
        return curva;
    }

    public void setCurva(String curva) {
        this.curva = curva;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    /**
     * Returns null on every call, so this row exposes no identifier through GenericClass and any
     * lookup by getId gets null for each row.
     */
    @Override
    public Long getId() {
        return null;
    }

}
