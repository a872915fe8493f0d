/*
 * Gives RoteirizacaoCliente records the data access inherited from GenericBO. Unlike the BOs bound
 * to DadosHelper, it uses the local DaoSession and the LocalHelper database.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.RoteirizacaoCliente;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.RoteirizacaoClienteDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;

public class RoteirizacaoClienteBO extends GenericBO<RoteirizacaoCliente, RoteirizacaoClienteDao, DaoSession, LocalHelper> {


    public RoteirizacaoClienteBO() {
        super(RoteirizacaoCliente.class, LocalHelper.class);
    }
}
