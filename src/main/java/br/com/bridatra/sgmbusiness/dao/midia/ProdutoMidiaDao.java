/*
 * Reuses the dados package's ProdutoMidiaDao for the midia database: table schema, statement
 * binding and cursor reading all come from the superclass, and only the class type is new, the one
 * the midia DaoMaster registers and the midia DaoSession builds. Any change to the mapping is made
 * in the dados DAO and applies to both databases.
 */
package br.com.bridatra.sgmbusiness.dao.midia;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabprodutomidia" in the midia database: the same table, columns and entity as
 * the dados database's ProdutoMidiaDao.
*/
public class ProdutoMidiaDao extends br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao {

    /**
     * greenDAO's DaoConfig reads the columns from this class's own nested Properties: the dados
     * table's.
     */
    public static class Properties {
        /**
         * Each field is the very same Property object as in the dados DAO, so ordinals and column
         * names cannot drift apart between the two classes.
         */
        public final static Property Codigo = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.Codigo;
        public final static Property CodigoProdutoPrincipal = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.CodigoProdutoPrincipal;
        public final static Property Descricao = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.Descricao;
        public final static Property CaminhoArquivo = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.CaminhoArquivo;
        public final static Property NomeArquivo = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.NomeArquivo;
        public final static Property TipoArquivo = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.TipoArquivo;
        public final static Property Operacao = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.Operacao;
        public final static Property DataUltimaAtualizacao = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.DataUltimaAtualizacao;
        public final static Property Midia = br.com.bridatra.sgmbusiness.dao.dados.ProdutoMidiaDao.Properties.Midia;
    }

    public ProdutoMidiaDao(DaoConfig config) {
        super(config);
    }

    public ProdutoMidiaDao(DaoConfig config, DaoSession daoSession) {
        super(config);
    }
}
