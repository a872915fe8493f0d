/*
 * Gives ClienteReferencia the generic data access of GenericBO, bound to ClienteReferenciaDao and
 * the DadosHelper database, with no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ClienteReferencia;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteReferenciaDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ClienteReferenciaBO extends GenericBO<ClienteReferencia, ClienteReferenciaDao, DaoSession, DadosHelper> {

    public ClienteReferenciaBO() {
        super(ClienteReferencia.class, DadosHelper.class);
    }
}
