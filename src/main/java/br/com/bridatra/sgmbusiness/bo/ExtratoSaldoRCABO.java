/*
 * Binds GenericBO to ExtratoSaldoRCA and ExtratoSaldoRCADao on the DadosHelper database and adds
 * only the constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ExtratoSaldoRCA;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ExtratoSaldoRCADao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ExtratoSaldoRCABO extends GenericBO<ExtratoSaldoRCA, ExtratoSaldoRCADao, DaoSession, DadosHelper> {

    public ExtratoSaldoRCABO() {
        super(ExtratoSaldoRCA.class, DadosHelper.class);
    }
}
