/*
 * Gives RetornoPedido records the data access inherited from GenericBO on the DadosHelper database
 * and adds no methods of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.RetornoPedido;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.RetornoPedidoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class RetornoPedidoBO extends GenericBO<RetornoPedido, RetornoPedidoDao, DaoSession, DadosHelper> {


    public RetornoPedidoBO() {
        super(RetornoPedido.class, DadosHelper.class);
    }
}
