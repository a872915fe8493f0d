/*
 * Holds one line of an order: the two order numbers shared with RetornoPedido, product code,
 * description and packaging, requested and attended quantities, sale price, item and attended
 * totals, and a note. It is filled through the eleven-argument constructor or through the setters.
 * No value is computed or validated here, and getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class RetornoPedidoItem implements GenericClass {

    /**
     * These two numbers are the only link from an item to its order; nothing here requires either
     * one to be non-null.
     */
    private Long numeroPedidoFV;
    private Long numeroPedidoERP;
    private String codigoProduto;
    private String descricaoProduto;
    private String embalagem;
    /**
     * Quantities, price and totals are independent Doubles. With quantidadePedida 10 and
     * precoVenda 2.5 one might expect valorTotalItem 25, but the class stores whatever it is
     * given, and nothing keeps quantidadeAtendida at or below quantidadePedida.
     */
    private Double quantidadePedida;
    private Double quantidadeAtendida;
    private Double precoVenda;
    private Double valorTotalItem;
    private Double valorTotalAtendido;
    private String observacao;

    public RetornoPedidoItem() {
    }

    /**
     * Copies the eleven arguments in declaration order. Four Doubles in a row (quantidadeAtendida,
     * precoVenda, valorTotalItem, valorTotalAtendido) follow quantidadePedida, so misordering them
     * compiles but mixes up quantities and money.
     */
    public RetornoPedidoItem(Long numeroPedidoFV, Long numeroPedidoERP, String codigoProduto, String descricaoProduto, String embalagem, Double quantidadePedida, Double quantidadeAtendida, Double precoVenda, Double valorTotalItem, Double valorTotalAtendido, String observacao) {
        this.numeroPedidoFV = numeroPedidoFV;
        this.numeroPedidoERP = numeroPedidoERP;
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.embalagem = embalagem;
        this.quantidadePedida = quantidadePedida;
        this.quantidadeAtendida = quantidadeAtendida;
        this.precoVenda = precoVenda;
        this.valorTotalItem = valorTotalItem;
        this.valorTotalAtendido = valorTotalAtendido;
        this.observacao = observacao;
    }

    public Long getNumeroPedidoFV() {
        return numeroPedidoFV;
    }

    public void setNumeroPedidoFV(Long numeroPedidoFV) {
        this.numeroPedidoFV = numeroPedidoFV;
    }

    public Long getNumeroPedidoERP() {
        return numeroPedidoERP;
    }

    public void setNumeroPedidoERP(Long numeroPedidoERP) {
        this.numeroPedidoERP = numeroPedidoERP;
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

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public Double getQuantidadePedida() {
        return quantidadePedida;
    }

    public void setQuantidadePedida(Double quantidadePedida) {
        this.quantidadePedida = quantidadePedida;
    }

    public Double getQuantidadeAtendida() {
        return quantidadeAtendida;
    }

    public void setQuantidadeAtendida(Double quantidadeAtendida) {
        this.quantidadeAtendida = quantidadeAtendida;
    }

    public Double getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(Double precoVenda) {
        this.precoVenda = precoVenda;
    }

    public Double getValorTotalItem() {
        return valorTotalItem;
    }

    public void setValorTotalItem(Double valorTotalItem) {
        this.valorTotalItem = valorTotalItem;
    }

    public Double getValorTotalAtendido() {
        return valorTotalAtendido;
    }

    public void setValorTotalAtendido(Double valorTotalAtendido) {
        this.valorTotalAtendido = valorTotalAtendido;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Returns null on every call, so an item row offers no identifier of its own through
     * GenericClass.
     */
    @Override
    public Long getId() {
        return null;
    }

}
