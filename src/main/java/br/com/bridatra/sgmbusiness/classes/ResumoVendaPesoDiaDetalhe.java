/*
 * Holds one row of a per-product sales detail with the same twelve fields, the same constructors
 * and the same behaviour as ResumoVendaPesoDetalhe: product text fields, positivated-client count,
 * quantity, average price, sold value, total weight, participation, curve and situation. Values
 * arrive whole through the full constructor or one by one through the setters, and no method
 * derives or checks any of them. It implements GenericClass, with getId returning null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ResumoVendaPesoDiaDetalhe implements GenericClass {

    private String codigoProduto;
    private String nomeProduto;
    private String embalagemProduto;
    private String unidadeProduto;
    /**
     * The counts and amounts are boxed, so each is null until assigned. Nothing ties valorVendido
     * to qtdVendida times precoMedioVendido; for example, 10 units at an average of 2.5 would
     * suggest 25, but the class stores whatever it is given.
     */
    private Long qtdClientesPositivados;
    private Double qtdVendida;
    private Double precoMedioVendido;
    private Double valorVendido;
    private Double pesoTotal;
    private Double participacao;
    private String curva;
    private String situacao;

    public ResumoVendaPesoDiaDetalhe() {
    }

    /**
     * The parameters map one to one onto the fields in declaration order. Runs of same-typed
     * parameters, four Strings and then five Doubles, mean a swapped argument compiles without
     * error and lands in the wrong field.
     */
    public ResumoVendaPesoDiaDetalhe(String codigoProduto, String nomeProduto, String embalagemProduto, String unidadeProduto, Long qtdClientesPositivados, Double qtdVendida, Double precoMedioVendido, Double valorVendido, Double pesoTotal, Double participacao, String curva, String situacao) {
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
     * Always returns null, so no field of this detail row serves as its identifier.
     */
    @Override
    public Long getId() {
        return null;
    }

}
