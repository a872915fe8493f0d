/*
 * Holds one client's route entry for a codigoRCA, with semana, diaAtendimento, periodicidade,
 * sequencia and the next and last visit dates. Unlike RoteirizacaoCliente, codigoRCA and
 * periodicidade are Strings here and the visit dates are java.util.Date, so moving values between
 * the two classes means converting types.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

import java.util.Date;

public class RoteiroCliente implements GenericClass {
	private Long id;
    private String codigoRCA;
    private Long codigoCliente;
    private Long semana;
    private String diaAtendimento;
    private String periodicidade;
    private Long sequencia;
    private Date dataProximaVisita;
    private Date dataUltimaVisita;

    public RoteiroCliente() {
    }
    
    /**
     * Sets only id and leaves every other field null.
     */
    public RoteiroCliente(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional: codigoCliente, semana and sequencia are all Long, and the two
     * dates are both Date, so swapping two arguments of the same type still compiles.
     */
    public RoteiroCliente(Long id, String codigoRCA, Long codigoCliente, Long semana, String diaAtendimento, String periodicidade, Long sequencia, Date dataProximaVisita,
			Date dataUltimaVisita) {
		this.id = id;
		this.codigoRCA = codigoRCA;
		this.codigoCliente = codigoCliente;
		this.semana = semana;
		this.diaAtendimento = diaAtendimento;
		this.periodicidade = periodicidade;
		this.sequencia = sequencia;
		this.dataProximaVisita = dataProximaVisita;
		this.dataUltimaVisita = dataUltimaVisita;
	}

	@Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public Long getSemana() {
        return semana;
    }

    public void setSemana(Long semana) {
        this.semana = semana;
    }

    public String getDiaAtendimento() {
        return diaAtendimento;
    }

    public void setDiaAtendimento(String diaAtendimento) {
        this.diaAtendimento = diaAtendimento;
    }

    public String getPeriodicidade() {
        return periodicidade;
    }

    public void setPeriodicidade(String periodicidade) {
        this.periodicidade = periodicidade;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that mutates it changes this
     * object; the setter likewise keeps the caller's reference.
     */
    public Date getDataProximaVisita() {
        return dataProximaVisita;
    }

    public void setDataProximaVisita(Date dataProximaVisita) {
        this.dataProximaVisita = dataProximaVisita;
    }

    public Date getDataUltimaVisita() {
        return dataUltimaVisita;
    }

    public void setDataUltimaVisita(Date dataUltimaVisita) {
        this.dataUltimaVisita = dataUltimaVisita;
    }
}
