/*
 * Holds one product lot row with its available quantity and the purchase order it came from,
 * filled through the no-argument constructor and setters.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ProdutoLoteResultBean {

    /**
     * The fields start with capitals, so each setter assigns the field directly. The differently
     * cased parameter name keeps the assignment unambiguous.
     */
    private String  CodigoProduto;
    private String NumeroLote;
    /**
     * Boxed Double and Long types let a missing value stay null instead of turning into zero.
     */
    private Double  QuantidadeDisponivel;
    private Long NumeroPedido;
    /**
     * The order date is kept as the text received; nothing here parses or validates it.
     */
    private String DataPedido;
    private Double QuantidadeComprada;


    public String getCodigoProduto() {
        return CodigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        CodigoProduto = codigoProduto;
    }

    public String getNumeroLote() {
        return NumeroLote;
    }

    public void setNumeroLote(String numeroLote) {
        NumeroLote = numeroLote;
    }

    public Double getQuantidadeDisponivel() {
        return QuantidadeDisponivel;
    }

    public void setQuantidadeDisponivel(Double quantidadeDisponivel) {
        QuantidadeDisponivel = quantidadeDisponivel;
    }

    public Long getNumeroPedido() {
        return NumeroPedido;
    }

    public void setNumeroPedido(Long numeroPedido) {
        NumeroPedido = numeroPedido;
    }

    public String getDataPedido() {
        return DataPedido;
    }

    public void setDataPedido(String dataPedido) {
        DataPedido = dataPedido;
    }

    public Double getQuantidadeComprada() {
        return QuantidadeComprada;
    }

    public void setQuantidadeComprada(Double quantidadeComprada) {
        QuantidadeComprada = quantidadeComprada;
    }

}
