/*
 * Binds the CabecalhoNota entity to CabecalhoNotaDao and the DadosHelper database through
 * GenericBO, adding no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.dao.dados.CabecalhoNotaDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class CabecalhoNotaBO extends GenericBO<CabecalhoNota, CabecalhoNotaDao, DaoSession, DadosHelper> {
	public CabecalhoNotaBO() {
		super(CabecalhoNota.class, DadosHelper.class);
	}
}
