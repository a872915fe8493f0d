/*
 * Holds one period's purchase summary for a customer: unit code, customer code, year and month
 * with a month label, amount bought, the produtosPositivados count and codigoRCA, plus an
 * indicador and a percentual that callers set separately. It is a plain mutable holder with no
 * logic: each setter overwrites one field and each getter returns it as stored. It implements
 * GenericClass but reports no identifier.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class HistoricoCompra implements GenericClass {

    /**
     * These String constants are the candidate values for indicador, but nothing in this class
     * checks that indicador holds one of them. Because they are Strings, compare them with equals
     * rather than ==.
     */
    public static final String INDICADOR_IGUAL = "IGUAL";
    public static final String INDICADOR_MAIOR = "MAIOR";
    public static final String INDICADOR_MENOR = "MENOR";
    public static final String INDICADOR_NORMAL = "";

    /**
     * Neither indicador nor percentual is a constructor argument, so both stay null until
     * setIndicador and setPercentual are called.
     */
    private String indicador;
    private Double percentual;

    private String codigoUnidade;
    private Long codigoCliente;
    /**
     * ano and mes are boxed Longs with no range check. mesDescricao is a separate field that is
     * never derived from mes, so changing one does not update the other.
     */
    private Long ano;
    private Long mes;
    private String mesDescricao;
    /**
     * The no-argument constructor leaves every field null, and any Double or Long field may be
     * null later. Unboxing a null one in arithmetic throws NullPointerException.
     */
    private Double valorComprado;
    private Long produtosPositivados;
    private String codigoRCA;

    public HistoricoCompra() {
    }

    public HistoricoCompra(String codigoUnidade, Long codigoCliente, Long ano, Long mes, String mesDescricao, Double valorComprado, Long produtosPositivados, String codigoRCA) {
        this.codigoUnidade = codigoUnidade;
        this.codigoCliente = codigoCliente;
        this.ano = ano;
        this.mes = mes;
        this.mesDescricao = mesDescricao;
        this.valorComprado = valorComprado;
        this.produtosPositivados = produtosPositivados;
        this.codigoRCA = codigoRCA;
    }

    /**
     * Returns null for every instance, so code that identifies GenericClass objects through getId
     * cannot tell two of these apart that way.
     */
    @Override
    public Long getId() {
        return null;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public Long getAno() {
        return ano;
    }

    public void setAno(Long ano) {
        this.ano = ano;
    }

    public Long getMes() {
        return mes;
    }

    public void setMes(Long mes) {
        this.mes = mes;
    }

    public String getMesDescricao() {
        return mesDescricao;
    }

    public void setMesDescricao(String mesDescricao) {
        this.mesDescricao = mesDescricao;
    }

    public Double getValorComprado() {
        return valorComprado;
    }

    public void setValorComprado(Double valorComprado) {
        this.valorComprado = valorComprado;
    }

    public Long getProdutosPositivados() {
        return produtosPositivados;
    }

    public void setProdutosPositivados(Long produtosPositivados) {
        this.produtosPositivados = produtosPositivados;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public Double getPercentual() {
        return percentual;
    }

    public void setPercentual(Double percentual) {
        this.percentual = percentual;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }
}
