/*
 * Holds one record of eight values, all filled at once by the constructor and each readable and
 * replaceable afterwards through its own getter and setter. Nothing is checked or converted. The
 * three date fields are plain strings in whatever format the caller supplies, and preco and
 * estoque are boxed Doubles that may be null.
 */
package br.com.bridatra.sgmbusiness.bean;

public class CampanhaShelfBean {

    private String codigoCampanha;
    private String codigoProduto;
    private String dataValidade;
    /**
     * Boxed Double, so a missing price can be passed as null; unboxing it into a double in calling
     * code would then throw NullPointerException.
     */
    private Double preco;
    private String dataInicio;
    private String dataFinal;
    private String codigoUnidade;
    private Double estoque;

    /**
     * There is no no-argument constructor, so every instance needs all eight values in exactly
     * this order. dataValidade, dataInicio and dataFinal are all String, so swapping two of them
     * still compiles and silently misplaces a date.
     */
    public CampanhaShelfBean(String codigoCampanha, String codigoProduto, String dataValidade, Double preco, String dataInicio, String dataFinal, String codigoUnidade, Double estoque) {
        this.codigoCampanha = codigoCampanha;
        this.codigoProduto = codigoProduto;
        this.dataValidade = dataValidade;
        this.preco = preco;
        this.dataInicio = dataInicio;
        this.dataFinal = dataFinal;
        this.codigoUnidade = codigoUnidade;
        this.estoque = estoque;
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

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public Double getEstoque() {
        return estoque;
    }

    /**
     * Stores the given value, null included, with no range check, so a negative estoque is kept as
     * is.
     */
    public void setEstoque(Double estoque) {
        this.estoque = estoque;
    }
}
