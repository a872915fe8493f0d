/*
 * Gives ClienteLocalReferencia the generic data access of GenericBO, bound to
 * ClienteLocalReferenciaDao and the LocalHelper database, with no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalReferenciaDao;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;

public class ClienteLocalReferenciaBO extends GenericBO<ClienteLocalReferencia, ClienteLocalReferenciaDao, DaoSession, LocalHelper> {
    public ClienteLocalReferenciaBO() {
        super(ClienteLocalReferencia.class, LocalHelper.class);
    }
}
