/*
 * Binds the CampanhaShelf entity to CampanhaShelfDao and the DadosHelper database through
 * GenericBO, adding no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.CampanhaShelf;
import br.com.bridatra.sgmbusiness.dao.dados.CampanhaShelfDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class CampanhaShelfBO extends GenericBO<CampanhaShelf, CampanhaShelfDao, DaoSession, DadosHelper> {
	public CampanhaShelfBO() {
		super(CampanhaShelf.class, DadosHelper.class);
	}
}
