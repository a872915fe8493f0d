/*
 * Holds one row of discount data as plain mutable values: a code, a product code, a sequence
 * number, a minimum and a maximum quantity, a discount percentage and a discount type. Objects are
 * built either empty and then filled through setters, or in one step by the full constructor. No
 * method reads or combines the fields, so any range or percentage logic lives with the callers.
 * Every field is a boxed type or String, so each may be null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabdescontofaixa3306", filled by DescontoFaixa3306Dao.
 */
public class DescontoFaixa3306 implements GenericClass {

    private String codigo;
    /**
     * Kept as a String here, while EmbalagemProduto keeps its product code as a Long, so matching
     * the two needs a conversion.
     */
    private String codigoProduto;
    private Long sequencia;
    private Double quantidadeMinima;
    private Double quantidadeMaxima;
    private Double percentualDesconto;
    private String tipoDesconto;

    public DescontoFaixa3306() {
    }

    /**
     * Arguments are positional and follow field order. The three Doubles in a row (minimum,
     * maximum, percentage) are not checked against each other, so a swapped pair, or a minimum
     * above the maximum, is stored as given.
     */
    public DescontoFaixa3306(String codigo, String codigoProduto, Long sequencia, Double quantidadeMinima, Double quantidadeMaxima, Double percentualDesconto, String tipoDesconto) {
        this.codigo = codigo;
        this.codigoProduto = codigoProduto;
        this.sequencia = sequencia;
        this.quantidadeMinima = quantidadeMinima;
        this.quantidadeMaxima = quantidadeMaxima;
        this.percentualDesconto = percentualDesconto;
        this.tipoDesconto = tipoDesconto;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
    }

    public Double getQuantidadeMinima() {
        return quantidadeMinima;
    }

    public void setQuantidadeMinima(Double quantidadeMinima) {
        this.quantidadeMinima = quantidadeMinima;
    }

    public Double getQuantidadeMaxima() {
        return quantidadeMaxima;
    }

    public void setQuantidadeMaxima(Double quantidadeMaxima) {
        this.quantidadeMaxima = quantidadeMaxima;
    }

    public Double getPercentualDesconto() {
        return percentualDesconto;
    }

    public void setPercentualDesconto(Double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

    public String getTipoDesconto() {
        return tipoDesconto;
    }

    public void setTipoDesconto(String tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    /**
     * Always returns null, so any caller keyed on GenericClass ids gets null for every instance of
     * this class.
     */
    @Override
    public Long getId() {
        return null;
    }
}
