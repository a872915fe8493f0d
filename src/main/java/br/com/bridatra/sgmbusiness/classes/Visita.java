/*
 * A mutable Visita record holding its id, Long codes for the client, RCA, reason and roteiro, text
 * timestamps, coordinates and several situation and status Strings. It has a getter and setter per
 * field. Its field named id backs GenericClass's getId directly, so code that works through that
 * interface can identify a Visita. No field is parsed or checked against another.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Visita implements GenericClass {
	
	/**
	 * Shared by getId and setId; it stays null until it is set, including after the no-argument
	 * constructor.
	 */
	private Long   id;
	private Long   codigoCliente;
	/**
	 * dataVisita, dataHoraInicial and dataHoraFinal are all Strings, so nothing checks that the
	 * final time follows the initial one or that both fall on dataVisita.
	 */
	private String dataVisita;
	/**
	 * Stored as a Long here, while Usuario and UsuarioDepartamentoSecao hold codigoRCA as a
	 * String, so matching across them needs a conversion. For example, the String "042" parses to
	 * 42 and cannot be turned back into "042".
	 */
	private Long   codigoRCA;
	private String dataHoraInicial;
	private String dataHoraFinal;
	private String observacao;
	private String tipoVisita;
	private String situacaoVisita;
	private String situacaoVenda;
	private Long   codigoMotivoNaoVenda;
	private Long   codigoRoteiro;
	/**
	 * latitude and longitude stay as Strings with no parsing or range check, so a latitude outside
	 * -90..90 is stored exactly as given.
	 */
	private String latitude;
	private String longitude;
	private String statusVisita;
	
	public Visita() {
	}

	public Visita(Long id) {
		this.id = id;
	}
	
	/**
	 * Assigns fifteen arguments in parameter order. Long runs of String parameters, such as
	 * observacao through situacaoVenda, mean misordered arguments compile without error.
	 */
	public Visita(Long id, Long codigoCliente, String dataVisita, Long codigoRCA, String dataHoraInicial,
			String dataHoraFinal, String observacao, String tipoVisita, String situacaoVisita, String situacaoVenda,
			Long codigoMotivoNaoVenda, Long codigoRoteiro, String latitude, String longitude, String statusVisita) {
		super();
		this.id = id;
		this.codigoCliente = codigoCliente;
		this.dataVisita = dataVisita;
		this.codigoRCA = codigoRCA;
		this.dataHoraInicial = dataHoraInicial;
		this.dataHoraFinal = dataHoraFinal;
		this.observacao = observacao;
		this.tipoVisita = tipoVisita;
		this.situacaoVisita = situacaoVisita;
		this.situacaoVenda = situacaoVenda;
		this.codigoMotivoNaoVenda = codigoMotivoNaoVenda;
		this.codigoRoteiro = codigoRoteiro;
		this.latitude = latitude;
		this.longitude = longitude;
		this.statusVisita = statusVisita;
	}

	/**
	 * Returns the id field directly, so a Visita built with Visita(Long) is already identifiable
	 * through GenericClass while all its other fields are null.
	 */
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

	public String getDataVisita() {
		return dataVisita;
	}

	public void setDataVisita(String dataVisita) {
		this.dataVisita = dataVisita;
	}

	public Long getCodigoRCA() {
		return codigoRCA;
	}

	public void setCodigoRCA(Long codigoRCA) {
		this.codigoRCA = codigoRCA;
	}

	public String getDataHoraInicial() {
		return dataHoraInicial;
	}

	public void setDataHoraInicial(String dataHoraInicial) {
		this.dataHoraInicial = dataHoraInicial;
	}

	public String getDataHoraFinal() {
		return dataHoraFinal;
	}

	public void setDataHoraFinal(String dataHoraFinal) {
		this.dataHoraFinal = dataHoraFinal;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getTipoVisita() {
		return tipoVisita;
	}

	public void setTipoVisita(String tipoVisita) {
		this.tipoVisita = tipoVisita;
	}

	public String getSituacaoVisita() {
		return situacaoVisita;
	}

	public void setSituacaoVisita(String situacaoVisita) {
		this.situacaoVisita = situacaoVisita;
	}

	public String getSituacaoVenda() {
		return situacaoVenda;
	}

	public void setSituacaoVenda(String situacaoVenda) {
		this.situacaoVenda = situacaoVenda;
	}

	public Long getCodigoMotivoNaoVenda() {
		return codigoMotivoNaoVenda;
	}

	public void setCodigoMotivoNaoVenda(Long codigoMotivoNaoVenda) {
		this.codigoMotivoNaoVenda = codigoMotivoNaoVenda;
	}

	public Long getCodigoRoteiro() {
		return codigoRoteiro;
	}

	public void setCodigoRoteiro(Long codigoRoteiro) {
		this.codigoRoteiro = codigoRoteiro;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getStatusVisita() {
		return statusVisita;
	}

	public void setStatusVisita(String statusVisita) {
		this.statusVisita = statusVisita;
	}

}
