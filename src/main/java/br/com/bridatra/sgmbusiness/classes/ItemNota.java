/*
 * Holds one line of a nota: codigoPedidoRCA, codigoRCA, numeroNota, product code, description and
 * unit, the CST and CFOP strings, and three Double amounts (qtd, precoUnitario, vlTotal). It is
 * filled field by field through setters or all at once through the eleven-argument constructor. It
 * keeps no rule linking any of its values.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabitemnota", filled by ItemNotaDao.
 */
public class ItemNota implements GenericClass {

    private Long codigoPedidoRCA;
    private String codigoRCA;
    private String numeroNota;
    private String codigoProduto;
    private String descricaoProduto;
    private String unidade;
    /**
     * CST and CFOP keep upper-case field names, so their accessors are getCST/setCST and
     * getCFOP/setCFOP rather than camel-case forms.
     */
    private String CST;
    private String CFOP;
    private Double qtd;
    private Double precoUnitario;
    /**
     * vlTotal is stored, never computed. Setting qtd 2.0 and precoUnitario 5.0 leaves vlTotal at
     * whatever was last set, not 10.0.
     */
    private Double vlTotal;

    public ItemNota() {
    }

    /**
     * Eleven arguments in a fixed order, mostly Strings and Doubles. The compiler cannot catch two
     * swapped String codes or two swapped Doubles, so callers must follow the declared order.
     */
    public ItemNota(Long codigoPedidoRCA, String codigoRCA, String numeroNota, String codigoProduto, String descricaoProduto, String unidade, String CST, String CFOP, Double qtd, Double precoUnitario, Double vlTotal) {
        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoRCA = codigoRCA;
        this.numeroNota = numeroNota;
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.unidade = unidade;
        this.CST = CST;
        this.CFOP = CFOP;
        this.qtd = qtd;
        this.precoUnitario = precoUnitario;
        this.vlTotal = vlTotal;
    }

    public Long getCodigoPedidoRCA() {
        return codigoPedidoRCA;
    }

    public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
        this.codigoPedidoRCA = codigoPedidoRCA;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        this.numeroNota = numeroNota;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public String getCST() {
        return CST;
    }

    public void setCST(String CST) {
        this.CST = CST;
    }

    public String getCFOP() {
        return CFOP;
    }

    public void setCFOP(String CFOP) {
        this.CFOP = CFOP;
    }

    public Double getQtd() {
        return qtd;
    }

    public void setQtd(Double qtd) {
        this.qtd = qtd;
    }

    public Double getPrecoUnitario() {
        return precoUnitario;
    }

    public void setPrecoUnitario(Double precoUnitario) {
        this.precoUnitario = precoUnitario;
    }

    public Double getVlTotal() {
        return vlTotal;
    }

    public void setVlTotal(Double vlTotal) {
        this.vlTotal = vlTotal;
    }

    /**
     * Returns null for every instance, since the line exposes no Long id of its own.
     */
    @Override
    public Long getId() {
        return null;
    }
}
