/*
 * Holds one invoice line as mutable properties with plain getters and setters: order and
 * representative codes, invoice number, product code and description, unit, the CST and CFOP
 * codes, quantity, unit price, line total and an Id. No logic ties the values together. VlTotal in
 * particular is stored as given, never computed from Qtd and PrecoUnitario.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ItemNotaResultBean {

    /**
     * Every field is a boxed type or a String, so each starts null and stays null until its setter
     * runs. Unboxing one in the caller's arithmetic then throws NullPointerException.
     */
    private Long CodigoPedidoRCA;
    private String CodigoRCA;
    private String NumeroNota;
    private String CodigoProduto;
    private String DescricaoProduto;
    private String Unidade;
    private String CST;
    private String CFOP;
    /**
     * Quantity, unit price and total are separate fields. Nothing checks that VlTotal equals Qtd
     * times PrecoUnitario, for example 3.0 × 2.5 against 7.5, so a caller that needs them to agree
     * must check it.
     */
    private Double Qtd;
    private Double PrecoUnitario;
    private Double VlTotal;
    private Long Id;

    public Long getCodigoPedidoRCA() {
        return CodigoPedidoRCA;
    }

    public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
        CodigoPedidoRCA = codigoPedidoRCA;
    }

    public String getCodigoRCA() {
        return CodigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        CodigoRCA = codigoRCA;
    }

    public String getNumeroNota() {
        return NumeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        NumeroNota = numeroNota;
    }

    public String getCodigoProduto() {
        return CodigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        CodigoProduto = codigoProduto;
    }

    public String getDescricaoProduto() {
        return DescricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        DescricaoProduto = descricaoProduto;
    }

    public String getUnidade() {
        return Unidade;
    }

    public void setUnidade(String unidade) {
        Unidade = unidade;
    }

    public String getCST() {
        return CST;
    }

    /**
     * this. is needed because the parameter has the field's exact name, and setCFOP does the same.
     * Without it the assignment would hit the parameter and leave the field null.
     */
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
        return Qtd;
    }

    public void setQtd(Double qtd) {
        Qtd = qtd;
    }

    public Double getPrecoUnitario() {
        return PrecoUnitario;
    }

    public void setPrecoUnitario(Double precoUnitario) {
        PrecoUnitario = precoUnitario;
    }

    public Double getVlTotal() {
        return VlTotal;
    }

    public void setVlTotal(Double vlTotal) {
        VlTotal = vlTotal;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

}
