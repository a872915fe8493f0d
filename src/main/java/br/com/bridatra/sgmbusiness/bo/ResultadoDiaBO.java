/*
 * Gives ResultadoDia records the data access inherited from GenericBO against the DadosHelper
 * database, passing the entity class and the helper class to the generic constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ResultadoDia;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ResultadoDiaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ResultadoDiaBO extends GenericBO<ResultadoDia, ResultadoDiaDao, DaoSession, DadosHelper> {


    public ResultadoDiaBO() {
        super(ResultadoDia.class, DadosHelper.class);
    }
}
