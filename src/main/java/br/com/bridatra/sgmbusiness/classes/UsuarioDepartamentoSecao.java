/*
 * A mutable holder for four String codes, linking codigoRCA with codigoDepartamento, codigoSecao
 * and codigoUnidade, with plain accessors and no checks. It has no numeric key field.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class UsuarioDepartamentoSecao implements GenericClass {
	
	private String codigoRCA;
	private String codigoDepartamento;
	private String codigoSecao;
	private String codigoUnidade;
	
	public UsuarioDepartamentoSecao() {
	}
	
	/**
	 * Takes four Strings in the order RCA, department, section, unit. Passing two of them in the
	 * wrong order still compiles.
	 */
	public UsuarioDepartamentoSecao(String codigoRCA, String codigoDepartamento, String codigoSecao,
			String codigoUnidade) {
		super();
		this.codigoRCA = codigoRCA;
		this.codigoDepartamento = codigoDepartamento;
		this.codigoSecao = codigoSecao;
		this.codigoUnidade = codigoUnidade;
	}
	
	public String getCodigoRCA() {
		return codigoRCA;
	}

	public void setCodigoRCA(String codigoRCA) {
		this.codigoRCA = codigoRCA;
	}

	public String getCodigoDepartamento() {
		return codigoDepartamento;
	}

	public void setCodigoDepartamento(String codigoDepartamento) {
		this.codigoDepartamento = codigoDepartamento;
	}

	public String getCodigoSecao() {
		return codigoSecao;
	}

	public void setCodigoSecao(String codigoSecao) {
		this.codigoSecao = codigoSecao;
	}

	public String getCodigoUnidade() {
		return codigoUnidade;
	}

	public void setCodigoUnidade(String codigoUnidade) {
		this.codigoUnidade = codigoUnidade;
	}

	/**
	 * Always returns null, because this type has no Long field to return.
	 */
	@Override
	public Long getId() {
		return null;
	}

}
