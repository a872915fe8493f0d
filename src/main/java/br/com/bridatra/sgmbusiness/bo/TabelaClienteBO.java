/*
 * Resolves a customer's region code for a unit from TabelaCliente rows, falling back to a default
 * supplied by the caller.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.TabelaCliente;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.TabelaClienteDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.List;

public class TabelaClienteBO extends GenericBO<TabelaCliente, TabelaClienteDao, DaoSession, DadosHelper>{

	public TabelaClienteBO() {
		super(TabelaCliente.class, DadosHelper.class);
	}
	
	/**
	 * Matches the unit and the customer code as text ("" + a null code gives "null"), ordered by
	 * CodigoRegiao. The first row's region is returned, or the default when no row matches.
	 */
	public String retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(String codigoUnidade, Long codigoCliente, String codigoRegiaoPadrao) {
		List<TabelaCliente> listaTabelaCliente = procurarTodosPor2ColunasWhereAndWithOrderAsc(
				TabelaClienteDao.Properties.CodigoUnidade,
				codigoUnidade,
				TabelaClienteDao.Properties.CodigoCliente,
				"" + codigoCliente,
				TabelaClienteDao.Properties.CodigoRegiao
		);
		return listaTabelaCliente != null && listaTabelaCliente.size() > 0 ?
				listaTabelaCliente.get(0).getCodigoRegiao() : codigoRegiaoPadrao;
	}

}
