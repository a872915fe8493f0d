/*
 * A mutable link record of three Long ids: its own key idUsuarioModulo, plus idUsuario and
 * idModuloVinculo. Each is held by value with no object reference, and the constructors set none,
 * only the key, or all three.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class UsuarioModulo implements GenericClass {
	
	private Long idUsuarioModulo;
	private Long idUsuario;
	private Long idModuloVinculo;
	
	public UsuarioModulo() {
	}
	
	/**
	 * Key-only form; idUsuario and idModuloVinculo stay null until set.
	 */
	public UsuarioModulo(Long idUsuarioModulo) {
		this.idUsuarioModulo = idUsuarioModulo;
	}
	
	public UsuarioModulo(Long idUsuarioModulo, Long idUsuario, Long idModuloVinculo) {
		super();
		this.idUsuarioModulo = idUsuarioModulo;
		this.idUsuario = idUsuario;
		this.idModuloVinculo = idModuloVinculo;
	}

	public Long getIdUsuarioModulo() {
		return idUsuarioModulo;
	}
	public void setIdUsuarioModulo(Long idUsuarioModulo) {
		this.idUsuarioModulo = idUsuarioModulo;
	}
	public Long getIdUsuario() {
		return idUsuario;
	}
	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}
	public Long getIdModuloVinculo() {
		return idModuloVinculo;
	}
	public void setIdModuloVinculo(Long idModuloVinculo) {
		this.idModuloVinculo = idModuloVinculo;
	}
	
	/**
	 * Returns null rather than idUsuarioModulo, so the key is reachable only through
	 * getIdUsuarioModulo.
	 */
	@Override
	public Long getId() {
		return null;
	}

}
