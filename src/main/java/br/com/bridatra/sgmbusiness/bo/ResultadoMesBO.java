/*
 * Gives ResultadoMes records the data access inherited from GenericBO against the DadosHelper
 * database, passing the entity class and the helper class to the generic constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ResultadoMes;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ResultadoMesDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ResultadoMesBO extends GenericBO<ResultadoMes, ResultadoMesDao, DaoSession, DadosHelper> {


    public ResultadoMesBO() {
        super(ResultadoMes.class, DadosHelper.class);
    }
}
