/*
 * Reads recent stock entries from tabultimasentradas with raw SQL in two steps. The first query
 * lists one header row per invoice for a unit, optionally narrowed by supplier. The second query
 * loads every line of a chosen invoice. Both queries bind values through LIKE, close their cursor
 * in finally and return whatever rows were read if an exception occurs.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.FiltroUltimasEntradas;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.UltimasEntradasDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class UltimasEntradasBO extends GenericBO<UltimasEntradas, UltimasEntradasDao, DaoSession, DadosHelper> {

    public UltimasEntradasBO() {
        super(UltimasEntradas.class, DadosHelper.class);
    }

    /**
     * Lists distinct invoice headers, made of number, entry date, supplier code and supplier name,
     * for a unit, newest entry date first and then by descending invoice number. The unit code is
     * bound as a LIKE pattern, so % or _ in it act as wildcards; without them it behaves as an
     * equality match, which SQLite makes case-insensitive for ASCII letters.
     */
    public List<UltimasEntradas> procurarUltimasEntradasPorCodigoUnidadePorFiltro(String codigoUnidade, FiltroUltimasEntradas filtro){
        List<UltimasEntradas> lista = new ArrayList<UltimasEntradas>();
        List<String> parametros = new ArrayList<String>();

        StringBuffer sql = new StringBuffer();
        sql.append(" select distinct ");
        sql.append(" ue." + UltimasEntradasDao.Properties.NumeroNota.columnName + ", ");
        sql.append(" ue." + UltimasEntradasDao.Properties.DataEntrada.columnName + ", ");
        sql.append(" ue." + UltimasEntradasDao.Properties.CodigoFornecedor.columnName + ", ");
        sql.append(" ue." + UltimasEntradasDao.Properties.NomeFornecedor.columnName + " ");
        sql.append(" from tabultimasentradas ue ");
        sql.append(" where ue.codigoUnidade like ? ");
        parametros.add(String.valueOf(codigoUnidade));

        // The supplier clause is added only when the filter exists, reports hasFilter(), and has a
        // non-empty supplier code; that code is also used as a LIKE pattern.
        if(filtro != null) {
            if (filtro.hasFilter()) {
                if (filtro.getCodigoFornecedor() != null && !filtro.getCodigoFornecedor().equals("")) {
                    sql.append(" and ue.codigoFornecedor like ? ");
                    parametros.add(filtro.getCodigoFornecedor());
                }
            }
        }

        // date() strips any time part, so entries on the same day are then ordered by invoice
        // number.
        sql.append(" order by date(ue.dataEntrada) desc, ue.numeroNota desc ");

        UltimasEntradas ultimaEntrada = null;
        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), parametros.toArray(new String[0]));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // apenas o cabeçalho da nota; os dados do produto ficam vazios
                    ultimaEntrada = new UltimasEntradas("", cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), "", "", "", 0.00);
                    lista.add(ultimaEntrada);
                }
            }
        }catch (Exception erro){
            // A failure returns the headers built so far, possibly none.
            return lista;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lista;
    }

    /**
     * Loads every line of the invoices whose number matches the argument as a LIKE pattern,
     * ordered by product description. distinct removes only rows identical in all columns.
     */
    public List<UltimasEntradas> procurarUltimasEntradasPorNumeroNota(String numeroNota) {
        List<UltimasEntradas> lista = new ArrayList<UltimasEntradas>();

        StringBuffer sql = new StringBuffer();
        sql.append(" select distinct ue.* ");
        sql.append(" from tabultimasentradas ue ");
        sql.append(" where ue.numeroNota like ? ");
        sql.append(" order by descricaoProduto asc ");

        UltimasEntradas ultimasEntradas = null;
        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), new String[]{String.valueOf(numeroNota)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns are read by position from ue.*, in the order 0, 4, 1, 2, 5, 3, 6, 7,
                    // 8, so this depends on the table's column order; index 8 is read as Double
                    // and the rest as strings, with null cells passed as null.
                    ultimasEntradas = new UltimasEntradas(cursor.isNull(0) ? null : cursor.getString(0),
                                                          cursor.isNull(4) ? null : cursor.getString(4),
                                                          cursor.isNull(1) ? null : cursor.getString(1),
                                                          cursor.isNull(2) ? null : cursor.getString(2),
                                                          cursor.isNull(5) ? null : cursor.getString(5),
                                                          cursor.isNull(3) ? null : cursor.getString(3),
                                                          cursor.isNull(6) ? null : cursor.getString(6),
                                                          cursor.isNull(7) ? null : cursor.getString(7),
                                                          cursor.isNull(8) ? null : cursor.getDouble(8));
                    lista.add(ultimasEntradas);
                }
            }
        }catch (Exception e){
            // On error, the lines already read are returned.
            return lista;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lista;
    }

}
