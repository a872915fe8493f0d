/*
 * Holds one packaging row for a product within a unit: codes, packaging and unit descriptions, a
 * unit quantity, two flags kept as strings, sale and offer prices, an offer date range and a price
 * factor. Values pass through the fourteen-argument constructor or the setters and come back
 * unchanged. No method compares the offer dates, chooses between sale and offer price, or applies
 * the factor, so those rules sit in calling code. Every field is a boxed type or String, so each
 * may be null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabembalagemproduto", filled by EmbalagemProdutoDao.
 */
public class EmbalagemProduto implements GenericClass {

    private String codigoUnidade;
    /**
     * A Long here, unlike the String product codes in DescontoFaixa3306, DescontoItem3306 and
     * EstoqueProduto.
     */
    private Long codigoProduto;
    private String codigoAuxiliar;
    private String embalagem;
    private String unidade;
    private String descricaoUnidade;
    private Double quantidadeUnitaria;
    /**
     * Flag held as a String rather than a boolean, so its accepted values depend on whatever fills
     * it; enviaFV below is kept the same way.
     */
    private String excluido;
    private String enviaFV;
    /**
     * Prices are Doubles, so sums and comparisons carry binary floating-point rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double precoVenda;
    private Double precoOferta;
    /**
     * The offer dates are plain strings. Nothing here parses them or checks that the start is not
     * after the end, and comparing them as text orders them correctly only if the stored format
     * puts the year first.
     */
    private String dataInicialOferta;
    private String dataFinalOferta;
    /**
     * Stored as given; no method here multiplies it into either price.
     */
    private Double fatorPreco;

    public EmbalagemProduto() {
    }

    /**
     * Arguments follow field order, and many neighbours share a type: the four Strings from
     * codigoAuxiliar to descricaoUnidade, the two prices and the two offer dates. A swapped pair
     * still compiles and is stored as given.
     */
    public EmbalagemProduto(String codigoUnidade, Long codigoProduto, String codigoAuxiliar, String embalagem, String unidade, String descricaoUnidade, Double quantidadeUnitaria, String excluido, String enviaFV, Double precoVenda, Double precoOferta, String dataInicialOferta, String dataFinalOferta, Double fatorPreco) {
        this.codigoUnidade = codigoUnidade;
        this.codigoProduto = codigoProduto;
        this.codigoAuxiliar = codigoAuxiliar;
        this.embalagem = embalagem;
        this.unidade = unidade;
        this.descricaoUnidade = descricaoUnidade;
        this.quantidadeUnitaria = quantidadeUnitaria;
        this.excluido = excluido;
        this.enviaFV = enviaFV;
        this.precoVenda = precoVenda;
        this.precoOferta = precoOferta;
        this.dataInicialOferta = dataInicialOferta;
        this.dataFinalOferta = dataFinalOferta;
        this.fatorPreco = fatorPreco;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public Long getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(Long codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getCodigoAuxiliar() {
        return codigoAuxiliar;
    }

    public void setCodigoAuxiliar(String codigoAuxiliar) {
        this.codigoAuxiliar = codigoAuxiliar;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public String getUnidade() {
        return unidade;
    }

    public void setUnidade(String unidade) {
        this.unidade = unidade;
    }

    public String getDescricaoUnidade() {
        return descricaoUnidade;
    }

    public void setDescricaoUnidade(String descricaoUnidade) {
        this.descricaoUnidade = descricaoUnidade;
    }

    public Double getQuantidadeUnitaria() {
        return quantidadeUnitaria;
    }

    public void setQuantidadeUnitaria(Double quantidadeUnitaria) {
        this.quantidadeUnitaria = quantidadeUnitaria;
    }

    public String getExcluido() {
        return excluido;
    }

    public void setExcluido(String excluido) {
        this.excluido = excluido;
    }

    public String getEnviaFV() {
        return enviaFV;
    }

    public void setEnviaFV(String enviaFV) {
        this.enviaFV = enviaFV;
    }

    public Double getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(Double precoVenda) {
        this.precoVenda = precoVenda;
    }

    public Double getPrecoOferta() {
        return precoOferta;
    }

    public void setPrecoOferta(Double precoOferta) {
        this.precoOferta = precoOferta;
    }

    public String getDataInicialOferta() {
        return dataInicialOferta;
    }

    public void setDataInicialOferta(String dataInicialOferta) {
        this.dataInicialOferta = dataInicialOferta;
    }

    public String getDataFinalOferta() {
        return dataFinalOferta;
    }

    public void setDataFinalOferta(String dataFinalOferta) {
        this.dataFinalOferta = dataFinalOferta;
    }

    public Double getFatorPreco() {
        return fatorPreco;
    }

    public void setFatorPreco(Double fatorPreco) {
        this.fatorPreco = fatorPreco;
    }

    /**
     * Always returns null; no field in this class is returned as an id.
     */
    @Override
    public Long getId() {
        return null;
    }
}
