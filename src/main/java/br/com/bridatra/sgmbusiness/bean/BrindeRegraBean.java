/*
 * Joins one BrindeRegra's values with product data supplied by the caller: product code,
 * description, order quantity, price, stock and sales multiple. The constructor fills all thirteen
 * fields in one step, and each field then has its own getter and setter with no checks or derived
 * values.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.BrindeRegra;

public class BrindeRegraBean {
    private Long codBrex;
    private String tipo;
    /**
     * Double here, unlike the Long codigo of BrindeProdutoPedidoBean, so matching the two needs a
     * conversion.
     */
    private Double codigo;
    private String tipoValor;
    private Double vlMin;
    private Double vlMax;
    private Double qtMinRegrasAtender;
    /**
     * A String, unlike the numeric codigo copied from the rule.
     */
    private String codigoProduto;
    private String descricaoProduto;
    private Double quantidadePedido;
    private Double preco;
    private Double estoque;
    private Double multiploVenda;

    /**
     * mBrindeRegra must be non-null; seven values are read from it once, so later changes to it
     * are not seen here. The quantidade argument is stored as quantidadePedido, and the six caller
     * values follow the order product code, description, quantity, price, stock, multiple.
     */
    public BrindeRegraBean(BrindeRegra mBrindeRegra, String codigoProduto, String descricaoProduto, Double quantidade, Double preco, Double estoque, Double multiploVenda) {
        this.codBrex = mBrindeRegra.getCodBrex();
        this.tipo = mBrindeRegra.getTipo();
        this.codigo = mBrindeRegra.getCodigo();
        this.tipoValor = mBrindeRegra.getTipoValor();
        this.vlMin = mBrindeRegra.getVlMin();
        this.vlMax = mBrindeRegra.getVlMax();
        this.qtMinRegrasAtender = mBrindeRegra.getQtMinRegrasAtender();
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.quantidadePedido = quantidade;
        this.preco = preco;
        this.estoque = estoque;
        this.multiploVenda = multiploVenda;
    }

    public Long getCodBrex() {
        return codBrex;
    }

    public void setCodBrex(Long codBrex) {
        this.codBrex = codBrex;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Double getCodigo() {
        return codigo;
    }

    public void setCodigo(Double codigo) {
        this.codigo = codigo;
    }

    public String getTipoValor() {
        return tipoValor;
    }

    public void setTipoValor(String tipoValor) {
        this.tipoValor = tipoValor;
    }

    public Double getVlMin() {
        return vlMin;
    }

    public void setVlMin(Double vlMin) {
        this.vlMin = vlMin;
    }

    public Double getVlMax() {
        return vlMax;
    }

    public void setVlMax(Double vlMax) {
        this.vlMax = vlMax;
    }

    public Double getQtMinRegrasAtender() {
        return qtMinRegrasAtender;
    }

    public void setQtMinRegrasAtender(Double qtMinRegrasAtender) {
        this.qtMinRegrasAtender = qtMinRegrasAtender;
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

    public Double getQuantidadePedido() {
        return quantidadePedido;
    }

    public void setQuantidadePedido(Double quatidadePedido) {
        this.quantidadePedido = quatidadePedido;
    }

    public Double getPreco() {
        return preco;
    }

    public void setPreco(Double preco) {
        this.preco = preco;
    }

    public Double getEstoque() {
        return estoque;
    }

    public void setEstoque(Double estoque) {
        this.estoque = estoque;
    }

    public Double getMultiploVenda() {
        return multiploVenda;
    }

    public void setMultiploVenda(Double mutilploVenda) {
        this.multiploVenda = mutilploVenda;
    }
}
