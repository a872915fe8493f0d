/*
 * Holds one order item for pricing: product code, a discount code, quantity, line total,
 * discounted and original unit prices, and a discount-or-surcharge percentage. All values come in
 * through the constructor and can each be replaced with a setter. Nothing recalculates valorTotal
 * or the percentage when quantity or prices change, so a caller that edits one value must update
 * the related ones itself.
 */
package br.com.bridatra.sgmbusiness.bean;

public class PedidoItemBean {

    private String codigoProduto;
    /**
     * Held as a String code and passed through unchanged. No lookup or validation happens here.
     */
    private String codigoDesconto3306;
    private Double quantidade;
    private Double valorTotal;
    private Double precoVendaDesconto;
    private Double precoVendaOriginal;
    /**
     * A single field holds the percentage for both directions. This bean only stores the value, so
     * the sign and scale are whatever the caller put in.
     */
    private Double percentualDescontoAcrescimo;

    /**
     * Arguments are stored as given, with no null checks. The four Doubles after quantidade share
     * one type, so passing them in the wrong order would compile without complaint.
     */
    public PedidoItemBean(String codigoProduto, String codigoDesconto3306, Double quantidade, Double valorTotal, Double precoVendaDesconto, Double precoVendaOriginal, Double percentualDescontoAcrescimo) {
        this.codigoProduto = codigoProduto;
        this.codigoDesconto3306 = codigoDesconto3306;
        this.quantidade = quantidade;
        this.valorTotal = valorTotal;
        this.precoVendaDesconto = precoVendaDesconto;
        this.precoVendaOriginal = precoVendaOriginal;
        this.percentualDescontoAcrescimo = percentualDescontoAcrescimo;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getCodigoDesconto3306() {
        return codigoDesconto3306;
    }

    public void setCodigoDesconto3306(String codigoDesconto3306) {
        this.codigoDesconto3306 = codigoDesconto3306;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    public Double getPrecoVendaDesconto() {
        return precoVendaDesconto;
    }

    public void setPrecoVendaDesconto(Double precoVendaDesconto) {
        this.precoVendaDesconto = precoVendaDesconto;
    }

    public Double getPrecoVendaOriginal() {
        return precoVendaOriginal;
    }

    public void setPrecoVendaOriginal(Double precoVendaOriginal) {
        this.precoVendaOriginal = precoVendaOriginal;
    }

    public Double getPercentualDescontoAcrescimo() {
        return percentualDescontoAcrescimo;
    }

    public void setPercentualDescontoAcrescimo(Double percentualDescontoAcrescimo) {
        this.percentualDescontoAcrescimo = percentualDescontoAcrescimo;
    }
}
