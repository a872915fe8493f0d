/*
 * Finds the Unidade rows linked to a user or to a product by appending a join and a where clause
 * to the DAO's raw query. Both queries bind their single key as a string and return the entities
 * greenDAO builds from the unit table's columns.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoUnidadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.UnidadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.UsuarioUnidadeDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.List;

public class UnidadeBO extends GenericBO<Unidade, UnidadeDao, DaoSession, DadosHelper> {

    public UnidadeBO() {
        super(Unidade.class, DadosHelper.class);
    }

    /**
     * greenDAO's queryRaw puts this text after its own select from the unit table, aliased T;
     * SQLite names are case-insensitive, so "t." refers to that alias. A unit linked to the user
     * by several rows in tabusuariounidade comes back once per link.
     */
    public List<Unidade> procurarUnidadesPorUsuario(Long idUsuario) {
        StringBuilder sql = new StringBuilder();
        sql.append(" inner join tabusuariounidade ru on t." + UnidadeDao.Properties.Codigo.columnName + "= ru." + UsuarioUnidadeDao.Properties.CodigoUnidade.columnName + " ");
        sql.append(" where ru." + UsuarioUnidadeDao.Properties.IdUsuario.columnName + " = ? " );

        return getDao().queryRaw(sql.toString(), String.valueOf(idUsuario));
    }

    /**
     * Same join pattern through tabprodutounidade, bound by product code; a null code is bound as
     * the text "null" and matches no link row.
     */
    public List<Unidade> procurarUnidadesPorProduto(String codigoProduto) {
        StringBuilder sql = new StringBuilder();
        sql.append(" inner join tabprodutounidade pu on t." + UnidadeDao.Properties.Codigo.columnName + "= pu." + ProdutoUnidadeDao.Properties.CodigoUnidade.columnName + " ");
        sql.append(" where pu." + ProdutoUnidadeDao.Properties.CodigoProduto.columnName + " = ? " );

        return getDao().queryRaw(sql.toString(), String.valueOf(codigoProduto));
    }

}
