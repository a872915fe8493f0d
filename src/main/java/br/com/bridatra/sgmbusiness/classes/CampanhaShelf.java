/*
 * Holds one campaign-product row: campaign code, product code, price and three dates kept as text.
 * The dates are not parsed, and nothing checks how dataInicio and dataFinal are ordered. Objects
 * are built empty, with only the campaign code, or in full through the six-argument constructor,
 * and are changed through setters.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabcampanhashelf", filled by CampanhaShelfDao.
 */
public class CampanhaShelf implements GenericClass {

    private String codigoCampanha;
    private String codigoProduto;
    private String dataValidade;
    /**
     * Boxed Double, so a row without a price keeps null rather than zero; unboxing that null in
     * arithmetic throws NullPointerException.
     */
    private Double preco;
    private String dataInicio;
    private String dataFinal;

    public CampanhaShelf() {
    }

    /**
     * Only codigoCampanha is set; product, validity, price and the start and end dates stay null
     * until set.
     */
    public CampanhaShelf(String codigoCampanha) {
        this.codigoCampanha = codigoCampanha;
    }

    /**
     * Five of the six arguments are Strings, taken in the order campaign, product, validity date,
     * then start and end dates; two swapped strings still compile.
     */
    public CampanhaShelf(String codigoCampanha, String codigoProduto, String dataValidade, Double preco, String dataInicio, String dataFinal) {
        this.codigoCampanha = codigoCampanha;
        this.codigoProduto = codigoProduto;
        this.dataValidade = dataValidade;
        this.preco = preco;
        this.dataInicio = dataInicio;
        this.dataFinal = dataFinal;
    }

    public String getCodigoCampanha() {
        return codigoCampanha;
    }

    public void setCodigoCampanha(String codigoCampanha) {
        this.codigoCampanha = codigoCampanha;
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

    public Double getPreco() {
        return preco;
    }

    public void setPreco(Double preco) {
        this.preco = preco;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(String dataFinal) {
        this.dataFinal = dataFinal;
    }

    @Override
    public Long getId() {
        return null;
    }
}
