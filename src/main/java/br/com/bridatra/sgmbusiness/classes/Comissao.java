/*
 * Holds one Comissao row as mutable fields: codigoFaixa, which getId exposes; a pair of bounds,
 * percDescIni and percDescFim; three percentage values; and a tipoAplicComiss string. Nothing
 * checks that the start bound is at most the end bound, so an inverted pair is stored as given and
 * any range test must handle it.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabcomissao", filled by ComissaoDao.
 */
public class Comissao implements GenericClass {

    /**
     * Returned by getId; it is null after the no-argument constructor until set.
     */
    private Long codigoFaixa;
    /**
     * A Double, while CobrancaPlanoPagamento keeps codigoPlanoPagamento as a String, so matching
     * the two needs a conversion. A value such as 1.0 prints with its decimal part.
     */
    private Double codigoPlanoPagamento;
    /**
     * Boxed Doubles that may be null; unboxing an unset bound in a comparison throws
     * NullPointerException.
     */
    private Double percDescIni;
    private Double percDescFim;
    private Double perComInt;
    private Double perComExt;
    private Double perComRep;
    private String tipoAplicComiss;

    public Comissao() {
    }

    public Comissao(Long codigoFaixa) {
        this.codigoFaixa = codigoFaixa;
    }

    public Comissao(Long codigoFaixa, Double codigoPlanoPagamento, Double percDescIni, Double percDescFim, Double perComInt, Double perComExt, Double perComRep, String tipoAplicComiss) {
        this.codigoFaixa = codigoFaixa;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.percDescIni = percDescIni;
        this.percDescFim = percDescFim;
        this.perComInt = perComInt;
        this.perComExt = perComExt;
        this.perComRep = perComRep;
        this.tipoAplicComiss = tipoAplicComiss;
    }

    public Long getCodigoFaixa() {
        return codigoFaixa;
    }

    public void setCodigoFaixa(Long codigoFaixa) {
        this.codigoFaixa = codigoFaixa;
    }

    public Double getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(Double codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public Double getPercDescIni() {
        return percDescIni;
    }

    public void setPercDescIni(Double percDescIni) {
        this.percDescIni = percDescIni;
    }

    public Double getPercDescFim() {
        return percDescFim;
    }

    public void setPercDescFim(Double percDescFim) {
        this.percDescFim = percDescFim;
    }

    public Double getPerComInt() {
        return perComInt;
    }

    public void setPerComInt(Double perComInt) {
        this.perComInt = perComInt;
    }

    public Double getPerComExt() {
        return perComExt;
    }

    public void setPerComExt(Double perComExt) {
        this.perComExt = perComExt;
    }

    public Double getPerComRep() {
        return perComRep;
    }

    public void setPerComRep(Double perComRep) {
        this.perComRep = perComRep;
    }

    public String getTipoAplicComiss() {
        return tipoAplicComiss;
    }

    public void setTipoAplicComiss(String tipoAplicComiss) {
        this.tipoAplicComiss = tipoAplicComiss;
    }

    /**
     * Uses codigoFaixa as this record's identity, so two rows sharing a codigoFaixa look the same
     * to code that keys by getId.
     */
    @Override
    public Long getId() {
        return codigoFaixa;
    }
}
