/*
 * Binds the inherited generic data access to Secao entities in the DadosHelper database and adds
 * no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Secao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.SecaoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class SecaoBO extends GenericBO<Secao, SecaoDao, DaoSession, DadosHelper>{

	public SecaoBO() {
		super(Secao.class, DadosHelper.class);
	}

}
