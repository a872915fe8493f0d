/*
 * Gives LicencaCliente records the generic persistence operations of GenericBO over the
 * DadosHelper database. It adds no queries of its own.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.LicencaCliente;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.LicencaClienteDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

/**
 * Classe LicencaClienteBO
 * <p>
 * Classe de persistência para as licenças
 * </p>
 */
public class LicencaClienteBO extends GenericBO<LicencaCliente, LicencaClienteDao, DaoSession, DadosHelper> {

    /**
     * Construtor
     */
    public LicencaClienteBO() {
        super(LicencaCliente.class, DadosHelper.class);
    }


}
