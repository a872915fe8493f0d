/*
 * A mutable record linking idUsuario to a String codigoUnidade under its own Long key,
 * idUsuarioUnidade.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class UsuarioUnidade implements GenericClass {
	
	private Long idUsuarioUnidade;
	private Long idUsuario;
	private String codigoUnidade;
	
	public UsuarioUnidade() {
	}

	/**
	 * Key-only form; idUsuario and codigoUnidade stay null until set.
	 */
	public UsuarioUnidade(Long idUsuarioUnidade) {
		this.idUsuarioUnidade = idUsuarioUnidade;
	}
	
	/**
	 * It has no explicit super() call, unlike its siblings, but Java inserts the same implicit
	 * call, so the effect is identical.
	 */
	public UsuarioUnidade(Long idUsuarioUnidade, Long idUsuario, String codigoUnidade) {
		this.idUsuarioUnidade = idUsuarioUnidade;
		this.idUsuario = idUsuario;
		this.codigoUnidade = codigoUnidade;
	}

	public Long getIdUsuarioUnidade() {
		return idUsuarioUnidade;
	}

	public void setIdUsuarioUnidade(Long idUsuarioUnidade) {
		this.idUsuarioUnidade = idUsuarioUnidade;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getCodigoUnidade() {
		return codigoUnidade;
	}

	public void setCodigoUnidade(String codigoUnidade) {
		this.codigoUnidade = codigoUnidade;
	}

	/**
	 * Returns null, not idUsuarioUnidade, so the key is reachable only through
	 * getIdUsuarioUnidade.
	 */
	@Override
	public Long getId() {
		return null;
	}

}
