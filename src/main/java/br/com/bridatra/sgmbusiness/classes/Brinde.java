/*
 * Mutable data holder of twenty fields: a Long codBrex, a description, three dates kept as
 * Strings, several String flags, and Double quantities, percentages and numVerba. Values pass only
 * through the full constructor, the setters and the getters; there is no other logic. No rule
 * links fields to each other: qtBrindesDisp is not kept in step with qtMaxBrindes or
 * qtAcumuladaVenda, and dtFim is not checked against dtInicio or dtCancel. getId returns null, so
 * codBrex is the only key-like value an instance carries.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Brinde implements GenericClass {

    /**
     * A field with the same name and Long type appears in BrindeCliente, BrindePremio, BrindeRegra
     * and BrindeRestricao; nothing in these classes enforces that the values match.
     */
    private Long codBrex;
    private String descricao;
    /**
     * The three dates are plain Strings with no parsing, so ordering them compares characters, not
     * calendar dates, and any text, including null, is accepted.
     */
    private String dtInicio;
    private String dtFim;
    private String dtCancel;
    /**
     * Flags are Strings rather than booleans; any value, including null or unexpected text, is
     * stored unchanged.
     */
    private String vendaFV;
    private String usaAS;
    private String movCCRCA;
    /**
     * Quantities are boxed Doubles, so fractional values and null are both possible, and unboxing
     * a null one in arithmetic throws NullPointerException.
     */
    private Double qtMaxBrindes;
    private String acumulativa;
    private Double qtMaxBrindesCli;
    private Double qtAcumuladaVenda;
    private Double qtBrindesDisp;
    private String desconsiderarImpostos;
    private String sistematica;
    private String apenasValidaTv5;
    private String tipoContaCorrente;
    private Double percFornec;
    private Double numVerba;
    private Double percCustFornec;

    /**
     * Leaves all twenty fields null; the setters must fill what callers need.
     */
    public Brinde() {
    }

    /**
     * Arguments are assigned in field order; runs of adjacent Strings and Doubles mean a
     * misordered call still compiles and stores values in the wrong fields.
     */
    public Brinde(Long codBrex, String descricao, String dtInicio, String dtFim, String dtCancel, String vendaFV, String usaAS, String movCCRCA, Double qtMaxBrindes, String acumulativa, Double qtMaxBrindesCli, Double qtAcumuladaVenda, Double qtBrindesDisp, String desconsiderarImpostos, String sistematica, String apenasValidaTv5, String tipoContaCorrente, Double percFornec, Double numVerba, Double percCustFornec) {
        this.codBrex = codBrex;
        this.descricao = descricao;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.dtCancel = dtCancel;
        this.vendaFV = vendaFV;
        this.usaAS = usaAS;
        this.movCCRCA = movCCRCA;
        this.qtMaxBrindes = qtMaxBrindes;
        this.acumulativa = acumulativa;
        this.qtMaxBrindesCli = qtMaxBrindesCli;
        this.qtAcumuladaVenda = qtAcumuladaVenda;
        this.qtBrindesDisp = qtBrindesDisp;
        this.desconsiderarImpostos = desconsiderarImpostos;
        this.sistematica = sistematica;
        this.apenasValidaTv5 = apenasValidaTv5;
        this.tipoContaCorrente = tipoContaCorrente;
        this.percFornec = percFornec;
        this.numVerba = numVerba;
        this.percCustFornec = percCustFornec;
    }

    public Long getCodBrex() {
        return codBrex;
    }

    public void setCodBrex(Long codBrex) {
        this.codBrex = codBrex;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDtInicio() {
        return dtInicio;
    }

    public void setDtInicio(String dtInicio) {
        this.dtInicio = dtInicio;
    }

    public String getDtFim() {
        return dtFim;
    }

    public void setDtFim(String dtFim) {
        this.dtFim = dtFim;
    }

    public String getDtCancel() {
        return dtCancel;
    }

    public void setDtCancel(String dtCancel) {
        this.dtCancel = dtCancel;
    }

    public String getVendaFV() {
        return vendaFV;
    }

    public void setVendaFV(String vendaFV) {
        this.vendaFV = vendaFV;
    }

    public String getUsaAS() {
        return usaAS;
    }

    public void setUsaAS(String usaAS) {
        this.usaAS = usaAS;
    }

    public String getMovCCRCA() {
        return movCCRCA;
    }

    public void setMovCCRCA(String movCCRCA) {
        this.movCCRCA = movCCRCA;
    }

    public Double getQtMaxBrindes() {
        return qtMaxBrindes;
    }

    public void setQtMaxBrindes(Double qtMaxBrindes) {
        this.qtMaxBrindes = qtMaxBrindes;
    }

    public String getAcumulativa() {
        return acumulativa;
    }

    public void setAcumulativa(String acumulativa) {
        this.acumulativa = acumulativa;
    }

    public Double getQtMaxBrindesCli() {
        return qtMaxBrindesCli;
    }

    public void setQtMaxBrindesCli(Double qtMaxBrindesCli) {
        this.qtMaxBrindesCli = qtMaxBrindesCli;
    }

    public Double getQtAcumuladaVenda() {
        return qtAcumuladaVenda;
    }

    public void setQtAcumuladaVenda(Double qtAcumuladaVenda) {
        this.qtAcumuladaVenda = qtAcumuladaVenda;
    }

    public Double getQtBrindesDisp() {
        return qtBrindesDisp;
    }

    public void setQtBrindesDisp(Double qtBrindesDisp) {
        this.qtBrindesDisp = qtBrindesDisp;
    }

    public String getDesconsiderarImpostos() {
        return desconsiderarImpostos;
    }

    public void setDesconsiderarImpostos(String desconsiderarImpostos) {
        this.desconsiderarImpostos = desconsiderarImpostos;
    }

    public String getSistematica() {
        return sistematica;
    }

    public void setSistematica(String sistematica) {
        this.sistematica = sistematica;
    }

    public String getApenasValidaTv5() {
        return apenasValidaTv5;
    }

    public void setApenasValidaTv5(String apenasValidaTv5) {
        this.apenasValidaTv5 = apenasValidaTv5;
    }

    public String getTipoContaCorrente() {
        return tipoContaCorrente;
    }

    public void setTipoContaCorrente(String tipoContaCorrente) {
        this.tipoContaCorrente = tipoContaCorrente;
    }

    public Double getPercFornec() {
        return percFornec;
    }

    public void setPercFornec(Double percFornec) {
        this.percFornec = percFornec;
    }

    public Double getNumVerba() {
        return numVerba;
    }

    public void setNumVerba(Double numVerba) {
        this.numVerba = numVerba;
    }

    public Double getPercCustFornec() {
        return percCustFornec;
    }

    public void setPercCustFornec(Double percCustFornec) {
        this.percCustFornec = percCustFornec;
    }

    /**
     * Always null, independent of codBrex.
     */
    @Override
    public Long getId() {
        return null;
    }

}
