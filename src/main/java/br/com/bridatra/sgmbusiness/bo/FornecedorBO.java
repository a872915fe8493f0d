/*
 * Binds GenericBO to Fornecedor and FornecedorDao on the DadosHelper database and adds only the
 * constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Fornecedor;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.FornecedorDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class FornecedorBO extends GenericBO<Fornecedor, FornecedorDao, DaoSession, DadosHelper> {

    public FornecedorBO() {
        super(Fornecedor.class, DadosHelper.class);
    }
}
