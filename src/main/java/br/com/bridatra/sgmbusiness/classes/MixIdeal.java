/*
 * Describes one ideal-mix entry: for a codigoRepresentante, codigoRamoAtividade and codigoProduto,
 * the quantity qtIdeal over a period bounded by dtInicioMix and dtFimMix. Values come in through
 * the six-argument constructor or through setters after the empty one, and no field is checked or
 * converted.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class MixIdeal implements GenericClass {

    private String codigoRepresentante;
    private String codigoRamoAtividade;
    private String codigoProduto;
    /**
     * Period bounds stay as the text they were given; the class never parses or orders them, so
     * any date format or range check falls to callers.
     */
    private String dtInicioMix;
    private String dtFimMix;
    private Double qtIdeal;

    /**
     * Leaves every field null, including qtIdeal, so unboxing getQtIdeal() before a setter runs
     * throws NullPointerException.
     */
    public MixIdeal() {

    }

    /**
     * Parameters follow field order, and the five String ones can be swapped without a compile
     * error: a date passed third would land in codigoProduto.
     */
    public MixIdeal(String codigoRepresentante, String codigoRamoAtividade, String codigoProduto, String dtInicioMix, String dtFimMix, Double qtIdeal) {
        this.codigoRepresentante = codigoRepresentante;
        this.codigoRamoAtividade = codigoRamoAtividade;
        this.codigoProduto = codigoProduto;
        this.dtInicioMix = dtInicioMix;
        this.dtFimMix = dtFimMix;
        this.qtIdeal = qtIdeal;
    }

    public String getCodigoRepresentante() {
        return codigoRepresentante;
    }

    public void setCodigoRepresentante(String codigoRepresentante) {
        this.codigoRepresentante = codigoRepresentante;
    }

    public String getCodigoRamoAtividade() {
        return codigoRamoAtividade;
    }

    public void setCodigoRamoAtividade(String codigoRamoAtividade) {
        this.codigoRamoAtividade = codigoRamoAtividade;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDtInicioMix() {
        return dtInicioMix;
    }

    public void setDtInicioMix(String dtInicioMix) {
        this.dtInicioMix = dtInicioMix;
    }

    public String getDtFimMix() {
        return dtFimMix;
    }

    public void setDtFimMix(String dtFimMix) {
        this.dtFimMix = dtFimMix;
    }

    public Double getQtIdeal() {
        return qtIdeal;
    }

    public void setQtIdeal(Double qtIdeal) {
        this.qtIdeal = qtIdeal;
    }

    /**
     * Returns null in place of an id.
     */
    @Override
    public Long getId() {
        return null;
    }

}
