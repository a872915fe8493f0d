/*
 * Holds one client's routing record: identifiers, cycle and visit dates kept as Strings, a status
 * flag and a retornoIntegracao text. The three-argument constructor builds a starting setup from
 * fixed defaults and from values returned by Util. The no-argument constructor and the setters
 * store every field as given. getId is the GenericClass accessor and returns the id field, which
 * neither constructor sets.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;
import br.com.bridatra.sgmbusiness.util.Util;

public class RoteirizacaoCliente implements GenericClass{
    private Long id;
    private Long periodicidade;
    private Long sequencia;
    private Long codigoCliente;
    private String razaoSocialCliente;
    private Long codigoRCA;
    /**
     * Month count that the three-argument constructor uses to compute dataFinalCiclo; changing it
     * later through the setter does not recompute that date.
     */
    private Long validadeRotaMeses;
    private String diaSemana;
    private String diaFixo;
    private String dataInicialCiclo;
    private String dataFinalCiclo;
    private String dataProximaVisita;
    private String status;
    private String retornoIntegracao;

    public RoteirizacaoCliente() {
    }

    /**
     * Leaves id, periodicidade and sequencia null, so those must be set through their setters.
     */
    public RoteirizacaoCliente(Long codigoCliente, String razaoSocialCliente, Long codigoRCA) {
        this.codigoCliente = codigoCliente;
        this.razaoSocialCliente = razaoSocialCliente;
        this.codigoRCA = codigoRCA;
        // Must be assigned before dataFinalCiclo, because intValue() on a null Long would throw a
        // NullPointerException; with the default of 12, the call passes 12 to
        // Util.addMonthsToDate.
        this.validadeRotaMeses = 12L;
        // Assigned before dataProximaVisita because that line passes this.diaSemana to
        // Util.getNextDay; moving it lower would pass null.
        this.diaSemana = "SEG";
        this.diaFixo = "N";
        // Util.dataAtual() is called here and again on the next line, so the two dates come from
        // two separate calls rather than one shared value.
        this.dataInicialCiclo = Util.dataAtual();
        this.dataFinalCiclo = Util.addMonthsToDate(Util.dataAtual(), validadeRotaMeses.intValue());
        this.dataProximaVisita = Util.getNextDay(this.diaSemana);
        // status starts as "N" and retornoIntegracao as an empty String rather than null, so
        // reading either right after this constructor gives text.
        this.status = "N";
        this.retornoIntegracao = "";
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getRazaoSocialCliente() {
        return razaoSocialCliente;
    }

    public void setRazaoSocialCliente(String razaoSocialCliente) {
        this.razaoSocialCliente = razaoSocialCliente;
    }

    public Long getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(Long codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public Long getValidadeRotaMeses() {
        return validadeRotaMeses;
    }

    public void setValidadeRotaMeses(Long validadeRotaMeses) {
        this.validadeRotaMeses = validadeRotaMeses;
    }

    public String getDiaSemana() {
        return diaSemana;
    }

    public void setDiaSemana(String diaSemana) {
        this.diaSemana = diaSemana;
    }

    public String getDiaFixo() {
        return diaFixo;
    }

    public void setDiaFixo(String diaFixo) {
        this.diaFixo = diaFixo;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
    }

    public Long getPeriodicidade() {
        return periodicidade;
    }

    public void setPeriodicidade(Long periodicidade) {
        this.periodicidade = periodicidade;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataProximaVisita() {
        return dataProximaVisita;
    }

    public void setDataProximaVisita(String dataProximaVisita) {
        this.dataProximaVisita = dataProximaVisita;
    }

    public String getDataInicialCiclo() {
        return dataInicialCiclo;
    }

    public void setDataInicialCiclo(String dataInicialCiclo) {
        this.dataInicialCiclo = dataInicialCiclo;
    }

    public String getDataFinalCiclo() {
        return dataFinalCiclo;
    }

    public void setDataFinalCiclo(String dataFinalCiclo) {
        this.dataFinalCiclo = dataFinalCiclo;
    }

    public String getRetornoIntegracao() {
        return retornoIntegracao;
    }

    public void setRetornoIntegracao(String retornoIntegracao) {
        this.retornoIntegracao = retornoIntegracao;
    }
}
