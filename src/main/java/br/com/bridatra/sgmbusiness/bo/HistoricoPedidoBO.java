/*
 * Queries and maintains order-history rows for clients, mixing greenDAO query builders with raw
 * SQL on the DAO's SQLite database. Lookups filter by client and optionally by representative
 * (RCA). The existence and retrieval methods load every UsuarioRCA and repeat the client query
 * once per representative until an order number matches. The statistics methods return the
 * average, largest or smallest value served for a client, falling back to 0.0 on empty data or
 * errors. criaIndices adds indexes on the columns these queries filter and sort by.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class HistoricoPedidoBO extends GenericBO<HistoricoPedido, HistoricoPedidoDao, DaoSession, DadosHelper> {

    public HistoricoPedidoBO() {
        super(HistoricoPedido.class, DadosHelper.class);
    }

    /**
     * The two where calls are ANDed, and a null or empty RCA skips the second filter. The raw DESC
     * sort on dataHoraPedido puts the newest order first.
     */
    public List<HistoricoPedido> procurarTodosHistoricosPorCliente(Long pCodigoCliente, String pCodigoRCA) {

        HistoricoPedidoDao lHistoricoPedidoDao = this.getDao();

        QueryBuilder lHistoricoPedidoQb = lHistoricoPedidoDao.queryBuilder().
                where(HistoricoPedidoDao.Properties.CodigoCliente.eq(pCodigoCliente));

        if ((pCodigoRCA != null) && (!pCodigoRCA.equals(""))) {
            lHistoricoPedidoQb.where(HistoricoPedidoDao.Properties.CodigoRCA.eq(pCodigoRCA));
        }

        lHistoricoPedidoQb.orderRaw(" " + HistoricoPedidoDao.Properties.DataHoraPedido.columnName + " desc ");

        return lHistoricoPedidoQb.list();

    }

    /**
     * Each statement runs in its own try, so one failing index does not stop the others, and IF
     * NOT EXISTS makes repeated calls harmless.
     */
    public void criaIndices() {
        List<String> lSqls = new ArrayList<>();

        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedido_idxNumeroPedido] ON [tabhistoricopedido]([numeroPedido]);");
        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedido_idxCodigoCliente] ON [tabhistoricopedido]([codigoCliente]);");
        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedido_idxCodigoCliente_NumeroPedido] ON [tabhistoricopedido]([codigoCliente], [numeroPedido]);");
        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedido_idxCodigoCliente_CodigoRCA] ON [tabhistoricopedido]([codigoCliente], [codigoRCA]);");
        lSqls.add("CREATE INDEX IF NOT EXISTS [tabhistoricopedido_idxDataHoraPedido_desc] ON [tabhistoricopedido]([dataHoraPedido] DESC);");

        for (String la : lSqls) {
            try {
                HistoricoPedidoDao lHistoricoPedidoDao = this.getDao();
                android.database.sqlite.SQLiteDatabase db = lHistoricoPedidoDao.getDatabase();
                db.execSQL(la);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the newest dataHoraPedido for the client and representative as the text the cursor
     * reads. The result is null when no row exists or the query fails.
     */
    public String procurarDataUltimaCompraClienteRCA(Long pCodigoCliente, String pCodigoRCA) {

        String lDataUltimaCompra = null;

        StringBuffer lSQL = new StringBuffer();

        lSQL.append(" select hip.dataHoraPedido as data ");
        lSQL.append(" from tabhistoricopedido hip ");
        lSQL.append(" where hip.codigoCliente = " + pCodigoCliente + "  ");
        lSQL.append(" and hip.codigoRCA = ? ");
        // "order by 1 desc limit 1" keeps only the highest value of the first selected column.
        lSQL.append(" order by 1 desc limit 1 ");

        try {

            HistoricoPedidoDao lDao = this.getDao();

            android.database.sqlite.SQLiteDatabase db = lDao.getDatabase();

            final Cursor lCursor = db.rawQuery(lSQL.toString(), new String[]{pCodigoRCA});

            try {
                if (lCursor != null && lCursor.moveToFirst()) {
                    lDataUltimaCompra = lCursor.getString(0);
                }
            } finally {
                if (lCursor != null) {
                    lCursor.close();
                }
            }

        } catch (Exception ex) {

        }

        return lDataUltimaCompra;

    }

    public void atualizaPosicaoHistorioPedido(Long numPedido, Long codCliente, String pedidoTemPosicao) {

        // posicaoPedido is changed with raw SQL, so the session is cleared first; greenDAO's
        // cached entities are discarded and later loads re-read the table. Unlike the read methods
        // in this class, errors here propagate to the caller.
        DadosHelper.getInstance().getDaoSession().clear();

        HistoricoPedidoDao lDao = this.getDao();

        android.database.sqlite.SQLiteDatabase db = lDao.getDatabase();

        StringBuilder sql = new StringBuilder();

        sql.append(" update tabhistoricopedido set posicaoPedido = ? where numeroPedido = " + numPedido + " and codigoCliente = " + codCliente + " ");

        // String.valueOf turns a null flag into the text "null". Every row matching both the order
        // number and the client is updated.
        db.execSQL(sql.toString(), new Object[]{String.valueOf(pedidoTemPosicao)});

    }

    /**
     * Returns true as soon as any representative's history for the client contains the order
     * number, at the cost of one query per representative.
     */
    public boolean existePedidoHistoricoPedido(Long pCodCliente, Long pNumPedido) {

        //pegando todos os codigos dos representantes para olhar em todos dando um select
        UsuarioRCABO uBO = new UsuarioRCABO();

        List<UsuarioRCA> colecaoRcas = uBO.procurarTodos();

        if (colecaoRcas != null && !colecaoRcas.isEmpty() && colecaoRcas.size() > 1) {

            HistoricoPedidoBO hpBO = new HistoricoPedidoBO();

            //aqui vem todos os historicopedidos pesquisados por todos os codigos de RCA e cliente
            for (UsuarioRCA rca : colecaoRcas) {

                List<HistoricoPedido> colecaoHis = hpBO.procurarTodosHistoricosPorCliente(pCodCliente, rca.getCodigoRepresentante());

                if (colecaoHis != null && !colecaoHis.isEmpty()) {

                    for (HistoricoPedido hp : colecaoHis) {

                        if (hp.getNumeroPedido() != null && hp.getNumeroPedido().equals(pNumPedido)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Same search as existePedidoHistoricoPedido, but returns the first matching entity, or null.
     */
    public HistoricoPedido recuperaPedidoHistoricoPedido(Long pCodCliente, Long pNumPedido) {

        //pegando todos os codigos dos representantes para olhar em todos dando um select
        UsuarioRCABO uBO = new UsuarioRCABO();

        List<UsuarioRCA> colecaoRcas = uBO.procurarTodos();

        if (colecaoRcas != null && !colecaoRcas.isEmpty() && colecaoRcas.size() > 1) {

            HistoricoPedidoBO hpBO = new HistoricoPedidoBO();

            //aqui vem todos os historicopedidos pesquisados por todos os codigos de RCA e cliente
            for (UsuarioRCA rca : colecaoRcas) {

                List<HistoricoPedido> colecaoHis = hpBO.procurarTodosHistoricosPorCliente(pCodCliente, rca.getCodigoRepresentante());

                if (colecaoHis != null && !colecaoHis.isEmpty()) {

                    for (HistoricoPedido hp : colecaoHis) {

                        if (hp.getNumeroPedido() != null && hp.getNumeroPedido().equals(pNumPedido)) {
                            return hp;
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * coalesce turns an average over no rows into 0, so a client without history gets 0.0. For
     * example, served values 100, 200 and 300 average to 200.0. Any exception also yields 0.0.
     */
    public Double retornaTicketMedioPorCodigoCliente(String pCodCliente) {

        StringBuffer sl = new StringBuffer();

        sl.append(" select coalesce(avg(his.valorAtendido), 0) as valor ");
        sl.append(" from tabhistoricopedido his ");
        sl.append(" where his.codigoCliente = ? ");

        try {

            HistoricoPedidoDao lDao = this.getDao();

            android.database.sqlite.SQLiteDatabase db = lDao.getDatabase();

            final Cursor lCursor = db.rawQuery(sl.toString(), new String[]{pCodCliente});

            try {
                if (lCursor != null && lCursor.moveToFirst()) {
                    // The isNull check, together with the returns after the try and in the catch,
                    // means the method never returns null.
                    return (lCursor.isNull(0) ? 0.0 : lCursor.getDouble(0));
                }
            } finally {
                if (lCursor != null) {
                    lCursor.close();
                }
            }

            return 0.0;

        } catch (Exception ex) {
            return 0.0;
        }

    }

    /**
     * Same pattern with max: values 100, 200 and 300 give 300.0.
     */
    public Double retornaMaiorCompraPorCodigoCliente(String pCodCliente) {

        StringBuffer sl = new StringBuffer();

        sl.append(" select coalesce(max(his.valorAtendido), 0) as valor ");
        sl.append(" from tabhistoricopedido his ");
        sl.append(" where his.codigoCliente = ? ");

        try {

            HistoricoPedidoDao lDao = this.getDao();

            android.database.sqlite.SQLiteDatabase db = lDao.getDatabase();

            final Cursor lCursor = db.rawQuery(sl.toString(), new String[]{pCodCliente});

            try {
                if (lCursor != null && lCursor.moveToFirst()) {
                    return (lCursor.isNull(0) ? 0.0 : lCursor.getDouble(0));
                }
            } finally {
                if (lCursor != null) {
                    lCursor.close();
                }
            }

            return 0.0;

        } catch (Exception ex) {
            return 0.0;
        }

    }

    /**
     * With min, the same values give 100.0. No history still gives 0.0, so a 0.0 result cannot
     * tell "no orders" from a real zero.
     */
    public Double retornaMenorCompraPorCodigoCliente(String pCodCliente) {

        StringBuffer sl = new StringBuffer();

        sl.append(" select coalesce(min(his.valorAtendido), 0) as valor ");
        sl.append(" from tabhistoricopedido his ");
        sl.append(" where his.codigoCliente = ? ");

        try {

            HistoricoPedidoDao lDao = this.getDao();

            android.database.sqlite.SQLiteDatabase db = lDao.getDatabase();

            final Cursor lCursor = db.rawQuery(sl.toString(), new String[]{pCodCliente});

            try {
                if (lCursor != null && lCursor.moveToFirst()) {
                    return (lCursor.isNull(0) ? 0.0 : lCursor.getDouble(0));
                }
            } finally {
                if (lCursor != null) {
                    lCursor.close();
                }
            }

            return 0.0;

        } catch (Exception ex) {
            return 0.0;
        }

    }

}
