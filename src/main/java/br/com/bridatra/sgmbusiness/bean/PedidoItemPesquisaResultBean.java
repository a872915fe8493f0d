/*
 * Holds one item from an order search as mutable properties: item sequence, product code, quantity
 * ordered, quantity served and a note, each with a plain getter and setter.
 */
package br.com.bridatra.sgmbusiness.bean;

public class PedidoItemPesquisaResultBean {

    /**
     * Every field is boxed or a String, so each stays null until set.
     */
    private Long SequenciaItem;
    private String CodigoProduto;
    /**
     * QuantidadePedida and QuantidadeAtendida are stored separately, and nothing relates them. A
     * shortfall must be worked out by the caller, for example 10.0 minus 7.0 giving 3.0.
     */
    private Double QuantidadePedida;
    private Double QuantidadeAtendida;
    private String Observacao;

    public Long getSequenciaItem() {
        return SequenciaItem;
    }

    public void setSequenciaItem(Long sequenciaItem) {
        SequenciaItem = sequenciaItem;
    }

    public String getCodigoProduto() {
        return CodigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        CodigoProduto = codigoProduto;
    }

    public Double getQuantidadePedida() {
        return QuantidadePedida;
    }

    public void setQuantidadePedida(Double quantidadePedida) {
        QuantidadePedida = quantidadePedida;
    }

    public Double getQuantidadeAtendida() {
        return QuantidadeAtendida;
    }

    public void setQuantidadeAtendida(Double quantidadeAtendida) {
        QuantidadeAtendida = quantidadeAtendida;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String observacao) {
        Observacao = observacao;
    }

}
