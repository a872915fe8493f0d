/*
 * Binds the ClienteComplemento entity to ClienteComplementoDao and the DadosHelper database
 * through GenericBO, adding no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ClienteComplementoBO extends GenericBO<ClienteComplemento, ClienteComplementoDao, DaoSession, DadosHelper> {
	public ClienteComplementoBO() {
		super(ClienteComplemento.class, DadosHelper.class);
	}
}
