/*
 * Binds the Categoria entity to CategoriaDao and the DadosHelper database through GenericBO,
 * adding no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Categoria;
import br.com.bridatra.sgmbusiness.dao.dados.CategoriaDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class CategoriaBO extends GenericBO<Categoria, CategoriaDao, DaoSession, DadosHelper> {
	public CategoriaBO() {
		super(Categoria.class, DadosHelper.class);
	}
}
