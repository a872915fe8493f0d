/*
 * Binds the ClienteCobranca entity to ClienteCobrancaDao and the DadosHelper database through
 * GenericBO, adding no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ClienteCobranca;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteCobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ClienteCobrancaBO extends GenericBO<ClienteCobranca, ClienteCobrancaDao, DaoSession, DadosHelper> {
	public ClienteCobrancaBO() {
		super(ClienteCobranca.class, DadosHelper.class);
	}
}
