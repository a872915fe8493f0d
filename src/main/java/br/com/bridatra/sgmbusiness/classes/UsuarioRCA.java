/*
 * A mutable pairing of idUsuario with the Strings codigoRepresentante and nomeRepresentante, all
 * settable through accessors. Unlike the other user-related classes shown, its GenericClass id is
 * a real field value.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class UsuarioRCA implements GenericClass {
	
	private Long idUsuario;
	private String codigoRepresentante;
	private String nomeRepresentante;
	
	
	
	public UsuarioRCA() {
		
	}

	public UsuarioRCA(Long idUsuario, String codigoRepresentante, String nomeRepresentante) {
		super();
		this.idUsuario = idUsuario;
		this.codigoRepresentante = codigoRepresentante;
		this.nomeRepresentante = nomeRepresentante;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getCodigoRepresentante() {
		return codigoRepresentante;
	}

	public void setCodigoRepresentante(String codigoRepresentante) {
		this.codigoRepresentante = codigoRepresentante;
	}

	public String getNomeRepresentante() {
		return nomeRepresentante;
	}

	public void setNomeRepresentante(String nomeRepresentante) {
		this.nomeRepresentante = nomeRepresentante;
	}
	
	/**
	 * Reads the same field as getIdUsuario, so setIdUsuario also changes what getId returns. A
	 * null idUsuario, as after the no-argument constructor, gives a null id.
	 */
	@Override
	public Long getId() {
		return idUsuario;
	}



}
