/*
 * Binds the inherited generic data access to TabTrib entities in the DadosHelper database and adds
 * no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.TabTrib;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.TabTribDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class TabTribBO extends GenericBO<TabTrib, TabTribDao, DaoSession, DadosHelper> {

	public TabTribBO() {
		super(TabTrib.class, DadosHelper.class);
	}

}
