package br.com.bridatra.sgmbusiness.bean;

/**
 * A product of the ideal mix the customer hasn't bought yet, with its ideal quantity.
 */
public class ProdutoMixIdealBean {

    private String codigoProduto;
    private Double qtIdeal;

    public ProdutoMixIdealBean(String codigoProduto, Double qtIdeal) {
        this.codigoProduto = codigoProduto;
        this.qtIdeal = qtIdeal;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public Double getQtIdeal() {
        return qtIdeal;
    }
}
