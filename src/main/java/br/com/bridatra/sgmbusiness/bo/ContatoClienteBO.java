/*
 * Gives ContatoCliente the generic data access of GenericBO, bound to ContatoClienteDao and the
 * DadosHelper database, with no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ContatoCliente;
import br.com.bridatra.sgmbusiness.dao.dados.ContatoClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ContatoClienteBO extends GenericBO<ContatoCliente, ContatoClienteDao, DaoSession, DadosHelper> {

    public ContatoClienteBO() {
        super(ContatoCliente.class, DadosHelper.class);
    }
}
