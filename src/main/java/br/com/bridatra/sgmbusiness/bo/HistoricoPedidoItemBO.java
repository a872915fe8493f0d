/*
 * Joins order headers with their items to list one client's past purchases of a product, and
 * creates indexes for the item table. The query is built as raw SQL with column names taken from
 * the greenDAO Properties and is run on the DAO's database. Each result row is copied by position
 * into a HistoricoPedidoProdutoClienteBean. Read errors are swallowed, leaving whatever list was
 * built so far.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.HistoricoPedidoProdutoClienteBean;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoDao;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoItemDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class HistoricoPedidoItemBO extends GenericBO<HistoricoPedidoItem, HistoricoPedidoItemDao, DaoSession, DadosHelper> {

    public HistoricoPedidoItemBO() {
        super(HistoricoPedidoItem.class, DadosHelper.class);
    }

    /**
     * Returns one bean per order line of the product for the client, newest order first,
     * optionally restricted to one representative.
     */
    public List<HistoricoPedidoProdutoClienteBean> procurarHistoricoPedidoProdutoClienteBeanPorClientePorProdutoPorCodigoRCA(Long pCodigoCliente, String pCodigoProduto, String pCodigoRCA) {

        List<HistoricoPedidoProdutoClienteBean> lHistoricosPedidos = new ArrayList<>();

        StringBuffer lSQL = new StringBuffer();

        List<String> lArgs = new ArrayList<>();

        lSQL.append(" select ");

        lSQL.append(" hp." + HistoricoPedidoDao.Properties.NumeroPedido.columnName + ", ");
        lSQL.append(" hp." + HistoricoPedidoDao.Properties.CodigoRCA.columnName + ", ");
        lSQL.append(" hp." + HistoricoPedidoDao.Properties.NomeRCA.columnName + ", ");
        lSQL.append(" hp." + HistoricoPedidoDao.Properties.DataHoraPedido.columnName + ", ");
        lSQL.append(" hp." + HistoricoPedidoDao.Properties.DataEntrega.columnName + ", ");

        lSQL.append(" hi." + HistoricoPedidoItemDao.Properties.CodigoProduto.columnName + ", ");
        lSQL.append(" hi." + HistoricoPedidoItemDao.Properties.DescricaoProduto.columnName + ", ");
        lSQL.append(" hi." + HistoricoPedidoItemDao.Properties.Embalagem.columnName + ", ");
        lSQL.append(" hi." + HistoricoPedidoItemDao.Properties.UnidadeVenda.columnName + ", ");
        lSQL.append(" hi." + HistoricoPedidoItemDao.Properties.QuantidadeFaturada.columnName + ", ");

        lSQL.append(" hi." + HistoricoPedidoItemDao.Properties.PrecoVenda.columnName + ", ");
        lSQL.append(" hi." + HistoricoPedidoItemDao.Properties.PrecoTabela.columnName + " ");

        lSQL.append(" from tabhistoricopedido hp ");
        // Items join headers on numeroPedido alone, so an order line appears once for each header
        // row that has that order number.
        lSQL.append(" inner join tabhistoricopedidoitem hi on hi." + HistoricoPedidoItemDao.Properties.NumeroPedido.columnName + " =  hp." + HistoricoPedidoDao.Properties.NumeroPedido.columnName + " ");

        // "where 1 = 1" lets every following filter begin with "and".
        lSQL.append(" where 1 = 1 ");

        // The client code is concatenated, while product and RCA go through bind arguments
        // collected in lArgs in the same order as their ? placeholders.
        lSQL.append(" and hp." + HistoricoPedidoDao.Properties.CodigoCliente.columnName + " = " + pCodigoCliente + " ");

        lSQL.append(" and hi." + HistoricoPedidoItemDao.Properties.CodigoProduto.columnName + " like ? ");
        // String.valueOf turns a null product into the text "null". LIKE gets no added wildcards,
        // so the value is the whole pattern.
        lArgs.add(String.valueOf(pCodigoProduto));

        // The RCA filter is added only for a non-empty value, and it adds the second bind
        // argument.
        if ((pCodigoRCA != null) && (!pCodigoRCA.equals(""))) {
            lSQL.append(" and hp." + HistoricoPedidoDao.Properties.CodigoRCA.columnName + " like ? ");
            lArgs.add(pCodigoRCA);
        }

        lSQL.append(" order by hp." + HistoricoPedidoDao.Properties.DataHoraPedido.columnName + " desc ");

        try {

            final HistoricoPedidoItemDao lDao = this.getDao();

            final android.database.sqlite.SQLiteDatabase db = lDao.getDatabase();

            // toArray produces the bind array, whose order must match the placeholders appended
            // above.
            final Cursor lCursor = db.rawQuery(lSQL.toString(), lArgs.toArray(new String[0]));

            if (lCursor != null) {
                try {
                while (lCursor.moveToNext()) {

                    // Indexes 0 to 11 follow the select list: the five header Properties first,
                    // then the seven item Properties in the order they were appended. Adding,
                    // removing or reordering a selected column means shifting these indexes and
                    // the matching getter types.
                    HistoricoPedidoProdutoClienteBean lHistoricoPedido = new HistoricoPedidoProdutoClienteBean(
                            (lCursor.isNull(0) ? null : lCursor.getLong(0)),
                            (lCursor.isNull(1) ? null : lCursor.getString(1)),
                            (lCursor.isNull(2) ? null : lCursor.getString(2)),
                            (lCursor.isNull(3) ? null : lCursor.getString(3)),
                            (lCursor.isNull(4) ? null : lCursor.getString(4)),
                            (lCursor.isNull(5) ? null : lCursor.getString(5)),
                            (lCursor.isNull(6) ? null : lCursor.getString(6)),
                            (lCursor.isNull(7) ? null : lCursor.getString(7)),
                            (lCursor.isNull(8) ? null : lCursor.getString(8)),
                            (lCursor.isNull(9) ? null : lCursor.getDouble(9)),
                            (lCursor.isNull(10) ? null : lCursor.getDouble(10)),
                            (lCursor.isNull(11) ? null : lCursor.getDouble(11)));

                    lHistoricosPedidos.add(lHistoricoPedido);

                }
                } finally {
                    lCursor.close();
                }
            }

        } catch (Exception ex) {

        }

        // Never null; an exception during the query leaves the rows collected before it.
        return lHistoricosPedidos;

    }

    /**
     * Creates item-table indexes on codigoProduto and numeroPedido. Each runs in its own try so
     * one failure does not skip the rest, and IF NOT EXISTS makes reruns no-ops.
     */
    public void criaIndices() {
        List<String> lSqls = new ArrayList<>();

        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedidoitem_idxCodigoProduto] ON [tabhistoricopedidoitem]([codigoProduto]);");
        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedidoitem_idxNumeroPedido_CodigoProduto] ON [tabhistoricopedidoitem]([numeroPedido], [codigoProduto]);");
        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedidoitem_idxNumeroPedido] ON [tabhistoricopedidoitem]([numeroPedido] ASC);");

        for (String la : lSqls) {
            try {
                HistoricoPedidoItemDao lHistoricoPedidoItemDao = this.getDao();
                android.database.sqlite.SQLiteDatabase db = lHistoricoPedidoItemDao.getDatabase();
                db.execSQL(la);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
