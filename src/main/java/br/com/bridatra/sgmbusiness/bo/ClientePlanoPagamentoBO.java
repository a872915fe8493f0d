/*
 * Gives ClientePlanoPagamento the generic data access of GenericBO, bound to
 * ClientePlanoPagamentoDao and the DadosHelper database, with no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ClientePlanoPagamento;
import br.com.bridatra.sgmbusiness.dao.dados.ClientePlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ClientePlanoPagamentoBO extends GenericBO<ClientePlanoPagamento, ClientePlanoPagamentoDao, DaoSession, DadosHelper> {

    public ClientePlanoPagamentoBO() {
        super(ClientePlanoPagamento.class, DadosHelper.class);
    }
}
