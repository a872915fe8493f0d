/*
 * Binds the Atividade entity to AtividadeDao and the DadosHelper database through GenericBO,
 * adding no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Atividade;
import br.com.bridatra.sgmbusiness.dao.dados.AtividadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class AtividadeBO extends GenericBO<Atividade, AtividadeDao, DaoSession, DadosHelper> {
	public AtividadeBO() {
		super(Atividade.class, DadosHelper.class);
	}
}
