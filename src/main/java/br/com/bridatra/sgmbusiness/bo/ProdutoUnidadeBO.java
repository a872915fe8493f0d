/*
 * Reads product-per-unit data from the DadosHelper database. One method fetches a single
 * ProdutoUnidade by product and unit through the greenDAO query builder. The other lists a
 * product's stock in each unit using raw SQL that joins the product, product-unit and unit tables,
 * with the results ordered by unit code.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.ProdutoEstoqueBean;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoUnidadeDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ProdutoUnidadeBO extends GenericBO<ProdutoUnidade, ProdutoUnidadeDao, DaoSession, DadosHelper> {
    public ProdutoUnidadeBO() {
        super(ProdutoUnidade.class, DadosHelper.class);
    }

    /**
     * Both codes must match. limit(1) caps the query at one row so unique() receives at most one,
     * and with no match it returns null.
     */
    public ProdutoUnidade procurarProdutoUnidadePorCodigoProdutoPorCodigoUnidade(String codigoProduto, String codigoUnidade) {
        QueryBuilder<ProdutoUnidade> queryBuilder = getDao().queryBuilder();
        ProdutoUnidade produtoUnidade = queryBuilder.where(ProdutoUnidadeDao.Properties.CodigoProduto.eq(codigoProduto),
                ProdutoUnidadeDao.Properties.CodigoUnidade.eq(codigoUnidade)).limit(1).unique();
        return produtoUnidade;
    }

    /**
     * Método para procurar todos os produtos no estoque
     *
     * @return Lista de produto no estoque
     */
    public List<ProdutoEstoqueBean> procurarTodosProdutoEstoquePorCodigoProduto(String codigoProduto) {
        // Stays empty when the product has no rows or the query fails.
        List<ProdutoEstoqueBean> lista = new ArrayList<>();
        ProdutoEstoqueBean produtoEstoque = null;
        Cursor cursor = null;
        // Inner joins drop any product-unit row whose unit is missing from tabunidade, and a
        // product with no unit rows yields nothing. distinct removes identical rows produced by
        // the joins.
        StringBuffer strBufSql = new StringBuffer()
                .append(" select distinct ")
                .append(" proUnd.codigoProduto, ")
                .append(" pro.descricaoProduto, ")
                .append(" proUnd.codigoUnidade, ")
                .append(" und.razaoSocialUnidade, ")
                .append(" proUnd.estoqueGerencial ")
                .append(" from tabproduto pro ")
                .append(" inner join tabprodutounidade proUnd on proUnd.codigoProduto = pro.codigoProduto ")
                .append(" inner join tabunidade und on und.codigoUnidade = proUnd.codigoUnidade ")
                .append(" where pro.codigoProduto = ? ")
                .append(" order by und.codigoUnidade ");

        // Any exception while querying or reading is swallowed, and the list keeps the entries
        // read before it. The finally block still closes the cursor.
        try {
            cursor = getDao().getDatabase().rawQuery(strBufSql.toString(), new String[]{String.valueOf(codigoProduto)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Each column is checked for NULL first, so a missing estoqueGerencial stays
                    // null instead of being read as a number, and text columns stay null.
                    produtoEstoque = new ProdutoEstoqueBean(cursor.isNull(0) ? null : cursor.getString(0),
                            cursor.isNull(1) ? null : cursor.getString(1),
                            cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.isNull(3) ? null : cursor.getString(3),
                            cursor.isNull(4) ? null : cursor.getDouble(4)
                    );
                    lista.add(produtoEstoque);
                }
            }
        } catch (Exception ex) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return lista;
    }
}
