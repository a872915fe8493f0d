/*
 * Holds one price row for a codigoProduto and codigoRegiao. It carries precoVendaGeral,
 * precoVenda1 to precoVenda7, precoVendaAtacado, precoVendaAtacado1 to precoVendaAtacado7, two
 * discount percentages, margem, codigoFigura, valorST and a calculaIPI flag kept as a String. The
 * class only stores values: it computes and checks nothing, so any derived price is worked out by
 * its callers. getId returns null, so no field is exposed as an identifier.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class TabelaPreco implements GenericClass {
    private String codigoProduto;
    private String codigoRegiao;
    /**
     * Prices and percentages are Double wrappers, so each may be null; unboxing a null one in
     * arithmetic, such as precoVenda1 * 2, throws a NullPointerException instead of giving zero.
     */
    private Double precoVendaGeral;
    /**
     * precoVenda1 to precoVenda7 are separate fields rather than an array, so code that picks one
     * by a number from 1 to 7 has to map that number to a getter itself; no accessor here takes an
     * index.
     */
    private Double precoVenda1;
    private Double precoVenda2;
    private Double precoVenda3;
    private Double precoVenda4;
    private Double precoVenda5;
    private Double precoVenda6;
    private Double precoVenda7;
    /**
     * Percentages are stored as plain Double values with no range check, so nothing here says
     * whether 10 means ten percent or a fraction, and negative values are accepted.
     */
    private Double percentualDescontoMaximo;
    private Double margem;
    private Double percentualDescontoFrete;
    /**
     * A Long, while every other numeric field in this class is a Double.
     */
    private Long codigoFigura;
    /**
     * precoVendaAtacado and precoVendaAtacado1 to precoVendaAtacado7 mirror precoVendaGeral and
     * precoVenda1 to precoVenda7 one for one, each with its own getter and setter.
     */
    private Double precoVendaAtacado;
    private Double precoVendaAtacado1;
    private Double precoVendaAtacado2;
    private Double precoVendaAtacado3;
    private Double precoVendaAtacado4;
    private Double precoVendaAtacado5;
    private Double precoVendaAtacado6;
    private Double precoVendaAtacado7;
    private Double valorST;
    /**
     * A String rather than a boolean, so callers compare its text; which values it may hold is not
     * checked here.
     */
    private String calculaIPI;

    /**
     * Leaves every field null, so each value has to be set through the setters before anything
     * unboxes it.
     */
    public TabelaPreco() {

    }

    /**
     * Takes all 24 values positionally, in the same order as the field declarations; 20 of them
     * are Double, so passing precoVendaAtacado and precoVendaAtacado1 in swapped order still
     * compiles and stores each price in the other's field.
     */
    public TabelaPreco(String codigoProduto, String codigoRegiao, Double precoVendaGeral, Double precoVenda1, Double precoVenda2, Double precoVenda3, Double precoVenda4, Double precoVenda5, Double precoVenda6,
                       Double precoVenda7, Double percentualDescontoMaximo, Double margem, Double percentualDescontoFrete, Long codigoFigura, Double precoVendaAtacado, Double precoVendaAtacado1,
                       Double precoVendaAtacado2, Double precoVendaAtacado3, Double precoVendaAtacado4, Double precoVendaAtacado5, Double precoVendaAtacado6, Double precoVendaAtacado7, Double valorST,
                       String calculaIPI) {
        this.codigoProduto = codigoProduto;
        this.codigoRegiao = codigoRegiao;
        this.precoVendaGeral = precoVendaGeral;
        this.precoVenda1 = precoVenda1;
        this.precoVenda2 = precoVenda2;
        this.precoVenda3 = precoVenda3;
        this.precoVenda4 = precoVenda4;
        this.precoVenda5 = precoVenda5;
        this.precoVenda6 = precoVenda6;
        this.precoVenda7 = precoVenda7;
        this.percentualDescontoMaximo = percentualDescontoMaximo;
        this.margem = margem;
        this.percentualDescontoFrete = percentualDescontoFrete;
        this.codigoFigura = codigoFigura;
        this.precoVendaAtacado = precoVendaAtacado;
        this.precoVendaAtacado1 = precoVendaAtacado1;
        this.precoVendaAtacado2 = precoVendaAtacado2;
        this.precoVendaAtacado3 = precoVendaAtacado3;
        this.precoVendaAtacado4 = precoVendaAtacado4;
        this.precoVendaAtacado5 = precoVendaAtacado5;
        this.precoVendaAtacado6 = precoVendaAtacado6;
        this.precoVendaAtacado7 = precoVendaAtacado7;
        this.valorST = valorST;
        this.calculaIPI = calculaIPI;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getCodigoRegiao() {
        return codigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        this.codigoRegiao = codigoRegiao;
    }

    public Double getPrecoVendaGeral() {
        return precoVendaGeral;
    }

    public void setPrecoVendaGeral(Double precoVendaGeral) {
        this.precoVendaGeral = precoVendaGeral;
    }

    public Double getPrecoVenda1() {
        return precoVenda1;
    }

    public void setPrecoVenda1(Double precoVenda1) {
        this.precoVenda1 = precoVenda1;
    }

    public Double getPrecoVenda2() {
        return precoVenda2;
    }

    public void setPrecoVenda2(Double precoVenda2) {
        this.precoVenda2 = precoVenda2;
    }

    public Double getPrecoVenda3() {
        return precoVenda3;
    }

    public void setPrecoVenda3(Double precoVenda3) {
        this.precoVenda3 = precoVenda3;
    }

    public Double getPrecoVenda4() {
        return precoVenda4;
    }

    public void setPrecoVenda4(Double precoVenda4) {
        this.precoVenda4 = precoVenda4;
    }

    public Double getPrecoVenda5() {
        return precoVenda5;
    }

    public void setPrecoVenda5(Double precoVenda5) {
        this.precoVenda5 = precoVenda5;
    }

    public Double getPrecoVenda6() {
        return precoVenda6;
    }

    public void setPrecoVenda6(Double precoVenda6) {
        this.precoVenda6 = precoVenda6;
    }

    public Double getPrecoVenda7() {
        return precoVenda7;
    }

    public void setPrecoVenda7(Double precoVenda7) {
        this.precoVenda7 = precoVenda7;
    }

    public Double getPercentualDescontoMaximo() {
        return percentualDescontoMaximo;
    }

    public void setPercentualDescontoMaximo(Double percentualDescontoMaximo) {
        this.percentualDescontoMaximo = percentualDescontoMaximo;
    }

    public Double getMargem() {
        return margem;
    }

    public void setMargem(Double margem) {
        this.margem = margem;
    }

    public Double getPercentualDescontoFrete() {
        return percentualDescontoFrete;
    }

    public void setPercentualDescontoFrete(Double percentualDescontoFrete) {
        this.percentualDescontoFrete = percentualDescontoFrete;
    }

    public Long getCodigoFigura() {
        return codigoFigura;
    }

    public void setCodigoFigura(Long codigoFigura) {
        this.codigoFigura = codigoFigura;
    }

    public Double getPrecoVendaAtacado() {
        return precoVendaAtacado;
    }

    public void setPrecoVendaAtacado(Double precoVendaAtacado) {
        this.precoVendaAtacado = precoVendaAtacado;
    }

    public Double getPrecoVendaAtacado1() {
        return precoVendaAtacado1;
    }

    public void setPrecoVendaAtacado1(Double precoVendaAtacado1) {
        this.precoVendaAtacado1 = precoVendaAtacado1;
    }

    public Double getPrecoVendaAtacado2() {
        return precoVendaAtacado2;
    }

    public void setPrecoVendaAtacado2(Double precoVendaAtacado2) {
        this.precoVendaAtacado2 = precoVendaAtacado2;
    }

    public Double getPrecoVendaAtacado3() {
        return precoVendaAtacado3;
    }

    public void setPrecoVendaAtacado3(Double precoVendaAtacado3) {
        this.precoVendaAtacado3 = precoVendaAtacado3;
    }

    public Double getPrecoVendaAtacado4() {
        return precoVendaAtacado4;
    }

    public void setPrecoVendaAtacado4(Double precoVendaAtacado4) {
        this.precoVendaAtacado4 = precoVendaAtacado4;
    }

    public Double getPrecoVendaAtacado5() {
        return precoVendaAtacado5;
    }

    public void setPrecoVendaAtacado5(Double precoVendaAtacado5) {
        this.precoVendaAtacado5 = precoVendaAtacado5;
    }

    public Double getPrecoVendaAtacado6() {
        return precoVendaAtacado6;
    }

    public void setPrecoVendaAtacado6(Double precoVendaAtacado6) {
        this.precoVendaAtacado6 = precoVendaAtacado6;
    }

    public Double getPrecoVendaAtacado7() {
        return precoVendaAtacado7;
    }

    public void setPrecoVendaAtacado7(Double precoVendaAtacado7) {
        this.precoVendaAtacado7 = precoVendaAtacado7;
    }

    public Double getValorST() {
        return valorST;
    }

    public void setValorST(Double valorST) {
        this.valorST = valorST;
    }

    public String getCalculaIPI() {
        return calculaIPI;
    }

    public void setCalculaIPI(String calculaIPI) {
        this.calculaIPI = calculaIPI;
    }

    /**
     * Returns null in every case; it exists to satisfy GenericClass.
     */
    @Override
    public Long getId() {
        return null;
    }
}
