/*
 * Holds one stock row: a unit code, a product code, an expiry date and a lot kept as text, and a
 * stock quantity. It is a plain mutable holder, and values pass through the constructor or setters
 * unchanged. None is checked, so a null or negative estoque is stored as given.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabestoqueproduto", filled by EstoqueProdutoDao.
 */
public class EstoqueProduto implements GenericClass {

    private String codigoUnidade;
    private String codigoProduto;
    /**
     * The date is a String, so no parsing or validity check happens here.
     */
    private String dataValidade;
    private String lote;
    /**
     * A Double, so fractional quantities are allowed, and repeated additions may drift through
     * floating-point rounding.
     */
    private Double estoque;

    public EstoqueProduto() {
    }

    /**
     * Arguments follow field order; the first four are all Strings, so swapping the product code
     * and the lot, for instance, still compiles.
     */
    public EstoqueProduto(String codigoUnidade, String codigoProduto, String dataValidade, String lote, Double estoque) {
        this.codigoUnidade = codigoUnidade;
        this.codigoProduto = codigoProduto;
        this.dataValidade = dataValidade;
        this.lote = lote;
        this.estoque = estoque;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDataValidade() {
        return dataValidade;
    }

    public void setDataValidade(String dataValidade) {
        this.dataValidade = dataValidade;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public Double getEstoque() {
        return estoque;
    }

    public void setEstoque(Double estoque) {
        this.estoque = estoque;
    }

    /**
     * Always returns null for every instance.
     */
    @Override
    public Long getId() {
        return null;
    }
}
