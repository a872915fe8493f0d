/*
 * Binds the inherited generic data access to SubCategoria entities in the DadosHelper database and
 * adds no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.SubCategoria;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.SubCategoriaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class SubCategoriaBO extends
		GenericBO<SubCategoria, SubCategoriaDao, DaoSession, DadosHelper> {

	public SubCategoriaBO() {
		super(SubCategoria.class, DadosHelper.class);
	}
}
