/*
 * Gives MetaVenda records the generic persistence operations of GenericBO over the DadosHelper
 * database, with no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.MetaVenda;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.MetaVendaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

/**
 * Classe MetaVendaBO
 */
public class MetaVendaBO extends GenericBO<MetaVenda, MetaVendaDao, DaoSession, DadosHelper> {

    public MetaVendaBO() {
        super(MetaVenda.class, DadosHelper.class);
    }
}
