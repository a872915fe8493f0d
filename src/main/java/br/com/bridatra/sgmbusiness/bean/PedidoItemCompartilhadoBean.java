/*
 * Builds a read-only set of price figures from a PedidoItem, showing each both without and with
 * the ST amount. Everything is computed once in the constructor, and only getters follow.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.PedidoItem;

public class PedidoItemCompartilhadoBean {

    private Double precoVenda;
    private Double precoVendaST;
    private Double quantidade;
    private Double valorST;
    private Double totalVenda;
    private Double totalVendaST;
    private Double descontoAcrestimo;

    /**
     * precoSemST says whether precoVendaDesconto is the price without ST. If true, with net 10.0,
     * getPrecoComST 11.5 and quantity 4, valorST is 1.5, totalVenda is the item's valorTotal and
     * totalVendaST is 46.0. If false, precoVendaDesconto is the price with ST, and the price
     * without it is getPrecoComST minus getValorST.
     */
    public PedidoItemCompartilhadoBean(PedidoItem pedidoItem, boolean precoSemST) {
        this.quantidade = pedidoItem.getQuantidade();
        // Discounted minus original unit price. For example, 9.5 against 10.0 gives -0.5, so the
        // value is negative when the discounted price is below the original and positive when it
        // is above.
        this.descontoAcrestimo = pedidoItem.getPrecoVendaDesconto() - pedidoItem.getPrecoVendaOriginal();
        if(precoSemST){
            this.precoVenda = pedidoItem.getPrecoVendaDesconto();
            this.precoVendaST = pedidoItem.getPrecoComST();
            this.valorST = this.precoVendaST - this.precoVenda;
            this.totalVenda = pedidoItem.getValorTotal();
            this.totalVendaST = this.precoVendaST * this.quantidade;
        } else {
            this.precoVenda = pedidoItem.getPrecoComST() - pedidoItem.getValorST();
            this.precoVendaST = pedidoItem.getPrecoVendaDesconto();
            this.valorST = this.precoVendaST - this.precoVenda;
            this.totalVenda = this.precoVenda * this.quantidade;
            this.totalVendaST = pedidoItem.getValorTotal();
        }
    }

    public Double getPrecoVenda() {
        return precoVenda;
    }

    public Double getPrecoVendaST() {
        return precoVendaST;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public Double getValorST() {
        return valorST;
    }

    public Double getTotalVenda() {
        return totalVenda;
    }

    public Double getTotalVendaST() {
        return totalVendaST;
    }

    public Double getDescontoAcrestimo() {
        return descontoAcrestimo;
    }

}
