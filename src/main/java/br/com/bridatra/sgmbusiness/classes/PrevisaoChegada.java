/*
 * Holds one line joining a codigoUnidade, numeroPedido and dataPrevista with codigoFornecedor and
 * nomeFornecedor, a product code and description, unidadeEntrada and a Double quantidade. Names
 * sit next to their codes, so a row carries its display text without a lookup. The class keeps
 * these values as given and does not check them against each other.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabprevisaochegada", filled by PrevisaoChegadaDao.
 */
public class PrevisaoChegada implements GenericClass {

    private String codigoUnidade;
    /**
     * numeroPedido is a String here, whereas PosicaoRCA keeps its numeroPedido as a Long.
     */
    private String numeroPedido;
    /**
     * dataPrevista is text and is neither parsed nor compared to any date in this class.
     */
    private String dataPrevista;
    private String codigoFornecedor;
    private String nomeFornecedor;
    private String codigoProduto;
    private String descricaoProduto;
    private String unidadeEntrada;
    /**
     * quantidade is a boxed Double that may be null. It is expressed in whatever unidadeEntrada
     * says, and the class does no unit conversion.
     */
    private Double quantidade;

    public PrevisaoChegada() {
    }

    /**
     * Nine arguments, eight of them Strings in field order, so a swapped code and name pair
     * compiles without error.
     */
    public PrevisaoChegada(String codigoUnidade, String numeroPedido, String dataPrevista, String codigoFornecedor, String nomeFornecedor, String codigoProduto, String descricaoProduto, String unidadeEntrada, Double quantidade) {
        this.codigoUnidade = codigoUnidade;
        this.numeroPedido = numeroPedido;
        this.dataPrevista = dataPrevista;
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

    public String getNumeroPedido() {
        return numeroPedido;
    }

    public void setNumeroPedido(String numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public String getDataPrevista() {
        return dataPrevista;
    }

    public void setDataPrevista(String dataPrevista) {
        this.dataPrevista = dataPrevista;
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
     * Returns null; no field is exposed as the GenericClass id.
     */
    @Override
    public Long getId() {
        return null;
    }
}
