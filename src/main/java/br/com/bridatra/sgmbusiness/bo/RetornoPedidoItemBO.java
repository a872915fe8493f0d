/*
 * Gives RetornoPedidoItem records the data access inherited from GenericBO on the DadosHelper
 * database, passing the entity class and the helper class to the generic constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.RetornoPedidoItem;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.RetornoPedidoItemDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class RetornoPedidoItemBO extends GenericBO<RetornoPedidoItem, RetornoPedidoItemDao, DaoSession, DadosHelper> {


    public RetornoPedidoItemBO() {
        super(RetornoPedidoItem.class, DadosHelper.class);
    }
}
