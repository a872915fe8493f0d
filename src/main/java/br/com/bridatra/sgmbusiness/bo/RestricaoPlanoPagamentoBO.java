/*
 * Gives RestricaoPlanoPagamento records the data access inherited from GenericBO, bound to the
 * DadosHelper database through the entity and helper classes passed to the generic constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.RestricaoPlanoPagamento;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.RestricaoPlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class RestricaoPlanoPagamentoBO extends GenericBO<RestricaoPlanoPagamento, RestricaoPlanoPagamentoDao, DaoSession, DadosHelper> {

    public RestricaoPlanoPagamentoBO() {
        super(RestricaoPlanoPagamento.class, DadosHelper.class);
    }

}
