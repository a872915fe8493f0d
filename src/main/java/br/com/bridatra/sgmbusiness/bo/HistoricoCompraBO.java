/*
 * Reads one client's purchase history, aggregated by month, with raw SQL on the DAO's database
 * instead of greenDAO's query builder. The class binds the generic base to HistoricoCompra and its
 * DAO. It adds one method that sums values per year and month and copies each result row into a
 * new HistoricoCompra object.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.HistoricoCompra;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoCompraDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class HistoricoCompraBO extends GenericBO<HistoricoCompra, HistoricoCompraDao, DaoSession, DadosHelper> {

    public HistoricoCompraBO() {
        super(HistoricoCompra.class, DadosHelper.class);
    }

    /**
     * Returns one element per distinct ano, mes and mesDescricao combination, sorted by year then
     * month. "group by 1, 2, 3" refers to the first three selected columns. For example, two March
     * rows with values 100 and 50 collapse into one element holding 150.
     */
    public List<HistoricoCompra> procurarTodosHistoricosPorCliente(Long pCodigoCliente, String pCodigoRCA) {

        List<HistoricoCompra> lHistoricosCompras = new ArrayList<>();

        StringBuffer lSQL = new StringBuffer();

        String[] lArgs = null;

        lSQL.append(" select ");

        lSQL.append(" " + HistoricoCompraDao.Properties.Ano.columnName + ", ");
        lSQL.append(" " + HistoricoCompraDao.Properties.Mes.columnName + ", ");
        lSQL.append(" " + HistoricoCompraDao.Properties.MesDescricao.columnName + ", ");
        lSQL.append(" sum(" + HistoricoCompraDao.Properties.ValorComprado.columnName + "), ");
        lSQL.append(" sum(" + HistoricoCompraDao.Properties.ProdutosPositivados.columnName + ") ");

        lSQL.append(" from tabhistoricocompra ");

        // The client code is concatenated into the SQL. A null code yields "= null", which matches
        // no row and gives an empty list.
        lSQL.append(" where " + HistoricoCompraDao.Properties.CodigoCliente.columnName + " = " + pCodigoCliente + " ");

        // The RCA filter is added only for a non-empty value; otherwise lArgs stays null and
        // rawQuery gets no bind arguments. LIKE gets no added wildcards, so the caller's value is
        // the whole pattern.
        if ((pCodigoRCA != null) && (!pCodigoRCA.equals(""))) {
            lSQL.append(" and " + HistoricoCompraDao.Properties.CodigoRCA.columnName + " like ?  ");
            lArgs = new String[]{pCodigoRCA};
        }

        lSQL.append(" group by 1, 2, 3 ");

        lSQL.append(" order by " + HistoricoCompraDao.Properties.Ano.columnName + " asc, " + HistoricoCompraDao.Properties.Mes.columnName + " asc");

        try {

            HistoricoCompraDao lDao = this.getDao();

            android.database.sqlite.SQLiteDatabase db = lDao.getDatabase();

            final Cursor lCursor = db.rawQuery(lSQL.toString(), lArgs);

            if (lCursor != null) {
                try {
                while (lCursor.moveToNext()) {

                    // Column indexes follow the select list: 0 ano, 1 mes, 2 mesDescricao, 3
                    // summed value, 4 summed positivados. SQL NULLs become null fields rather than
                    // zeros.
                    HistoricoCompra lHistoricoCompra = new HistoricoCompra("", pCodigoCliente,
                            (lCursor.isNull(0) ? null : lCursor.getLong(0)),
                            (lCursor.isNull(1) ? null : lCursor.getLong(1)),
                            (lCursor.isNull(2) ? null : lCursor.getString(2)),
                            (lCursor.isNull(3) ? null : lCursor.getDouble(3)),
                            (lCursor.isNull(4) ? null : lCursor.getLong(4)),
                            pCodigoRCA);

                    lHistoricosCompras.add(lHistoricoCompra);

                }
                } finally {
                    lCursor.close();
                }
            }

        } catch (Exception ex) {

        }

        // Any failure is swallowed, so the caller gets whatever rows were read before it, possibly
        // an empty list, but never null.
        return lHistoricosCompras;

    }

}
