/*
 * Gives Praca entities the generic data-access operations of GenericBO against the DadosHelper
 * database, adding no methods of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Praca;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.PracaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class PracaBO extends GenericBO<Praca, PracaDao, DaoSession, DadosHelper> {
    public PracaBO() {
        super(Praca.class, DadosHelper.class);
    }
}
