/*
 * Binds the inherited generic data access to TipoCargaProduto entities in the DadosHelper database
 * and adds no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.TipoCargaProduto;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.TipoCargaProdutoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class TipoCargaProdutoBO extends GenericBO<TipoCargaProduto, TipoCargaProdutoDao, DaoSession, DadosHelper>{

	public TipoCargaProdutoBO() {
		super(TipoCargaProduto.class, DadosHelper.class);
	}

}
