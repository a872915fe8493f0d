/*
 * Binds GenericBO to EstoqueProduto and EstoqueProdutoDao on the DadosHelper database and adds
 * only the constructor.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.EstoqueProdutoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class EstoqueProdutoBO extends GenericBO<EstoqueProduto, EstoqueProdutoDao, DaoSession, DadosHelper> {

    public EstoqueProdutoBO() {
        super(EstoqueProduto.class, DadosHelper.class);
    }
}
