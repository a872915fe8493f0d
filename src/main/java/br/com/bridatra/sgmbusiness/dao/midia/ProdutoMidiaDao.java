package br.com.bridatra.sgmbusiness.dao.midia;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabprodutomidia" in the midia database: the same table, columns and entity as
 * the dados database's ProdutoMidiaDao.
*/
public class ProdutoMidiaDao extends br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao {

    public ProdutoMidiaDao(DaoConfig config) {
        super(config);
    }

    public ProdutoMidiaDao(DaoConfig config, DaoSession daoSession) {
        super(config);
    }
}
