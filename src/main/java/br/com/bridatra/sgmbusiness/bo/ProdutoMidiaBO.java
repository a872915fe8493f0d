/*
 * Gives ProdutoMidia entities the generic data-access operations of GenericBO against the
 * DadosHelper database and adds nothing else.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.ProdutoMidia;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class ProdutoMidiaBO extends GenericBO<ProdutoMidia, ProdutoMidiaDao, DaoSession, DadosHelper> {
    public ProdutoMidiaBO() {
        super(ProdutoMidia.class, DadosHelper.class);
    }
}
