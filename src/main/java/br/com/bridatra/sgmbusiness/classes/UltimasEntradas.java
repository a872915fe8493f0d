/*
 * Records one product entry line: unit, entry date, invoice number, supplier code and name,
 * product code and description, entry unit and quantity, all as stored values with getters and
 * setters. getComposeId joins five of these into one text key, while getId yields null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabultimasentradas", filled by UltimasEntradasDao.
 */
public class UltimasEntradas implements GenericClass {

    private String codigoUnidade;
    /**
     * Entry date held as raw text, which also becomes the last part of getComposeId.
     */
    private String dataEntrada;
    private String numeroNota;
    private String codigoFornecedor;
    /**
     * Supplier and product names are copied text beside their codes; nothing here refreshes them
     * from the codes.
     */
    private String nomeFornecedor;
    private String codigoProduto;
    private String descricaoProduto;
    private String unidadeEntrada;
    /**
     * Quantity as a boxed Double, null when unset; it plays no part in getComposeId.
     */
    private Double quantidade;

    public UltimasEntradas() {
    }

    /**
     * Arguments follow field declaration order; all but quantidade are String, so a swapped pair
     * compiles unnoticed.
     */
    public UltimasEntradas(String codigoUnidade, String dataEntrada, String numeroNota, String codigoFornecedor, String nomeFornecedor, String codigoProduto, String descricaoProduto, String unidadeEntrada, Double quantidade) {
        this.codigoUnidade = codigoUnidade;
        this.dataEntrada = dataEntrada;
        this.numeroNota = numeroNota;
        this.codigoFornecedor = codigoFornecedor;
        this.nomeFornecedor = nomeFornecedor;
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.unidadeEntrada = unidadeEntrada;
        this.quantidade = quantidade;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getDataEntrada() {
        return dataEntrada;
    }

    public void setDataEntrada(String dataEntrada) {
        this.dataEntrada = dataEntrada;
    }

    public String getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        this.numeroNota = numeroNota;
    }

    public String getCodigoFornecedor() {
        return codigoFornecedor;
    }

    public void setCodigoFornecedor(String codigoFornecedor) {
        this.codigoFornecedor = codigoFornecedor;
    }

    public String getNomeFornecedor() {
        return nomeFornecedor;
    }

    public void setNomeFornecedor(String nomeFornecedor) {
        this.nomeFornecedor = nomeFornecedor;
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

    public String getUnidadeEntrada() {
        return unidadeEntrada;
    }

    public void setUnidadeEntrada(String unidadeEntrada) {
        this.unidadeEntrada = unidadeEntrada;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Identifies one entry line (unit, invoice, supplier, product and date); never null.
     */
    public String getComposeId() {
        // Joins unit, invoice, supplier, product and date with underscores, and a null part turns
        // into the text null; e.g. unit 1, invoice 55, supplier null, product 900, date X gives
        // 1_55_null_900_X.
        return codigoUnidade + "_" + numeroNota + "_" + codigoFornecedor + "_" + codigoProduto + "_" + dataEntrada;
    }

    /**
     * Always null; the text key from getComposeId is the only identifier this class builds.
     */
    @Override
    public Long getId() {
        return null;
    }
}
