/*
 * Gives ClienteLocalContato the generic data access of GenericBO, bound to ClienteLocalContatoDao
 * and the LocalHelper database, with no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalContatoDao;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;

public class ClienteLocalContatoBO extends GenericBO<ClienteLocalContato, ClienteLocalContatoDao, DaoSession, LocalHelper> {
    public ClienteLocalContatoBO() {
        super(ClienteLocalContato.class, LocalHelper.class);
    }
}
