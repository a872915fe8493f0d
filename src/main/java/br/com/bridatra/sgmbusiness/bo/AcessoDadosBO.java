/*
 * Reads AcessoDados rows through the inherited GenericBO lookups, with the entity class and the
 * DadosHelper database passed to GenericBO by the constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.AcessoDados;
import br.com.bridatra.sgmbusiness.dao.dados.AcessoDadosDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.List;

public class AcessoDadosBO extends GenericBO<AcessoDados, AcessoDadosDao, DaoSession, DadosHelper> {
	public AcessoDadosBO() {
		super(AcessoDados.class, DadosHelper.class);
	}
	
	/**
	 * Both numbers are turned into strings before the two-column lookup, so a null codigoUsuario
	 * is sent as the text "null".
	 */
	public List<AcessoDados> procurarAcessoDadosPorCodigoTabelaPorCodigoUsuario(long numero, Long codigoUsuario) {
		return procurarTodosPor2ColunasWhereAndWithOrderAsc(AcessoDadosDao.Properties.CodigoTabela, numero + "", 
				AcessoDadosDao.Properties.IdUsuario, codigoUsuario + "");
	}
	
}
