/*
 * Computes balances, counts and listings of the rows in tabtitulo with raw SQL through the generic
 * DAO's database, splitting them into not yet overdue and overdue by comparing local "now" with
 * each due date. Every query builds its SQL in a buffer, binds its values as strings, reads the
 * cursor and closes it in a finally block. Every query returns zero or the rows read so far when
 * an exception occurs, so callers never see a database error. The filtered variants share the same
 * clause-building steps driven by a FiltroTitulo, and the maximum-overdue-days method reuses the
 * filtered listing.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.FiltroTitulo;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.TituloDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TituloBO extends GenericBO<Titulo, TituloDao, DaoSession, DadosHelper>{

    public TituloBO() {
        super(Titulo.class, DadosHelper.class);
    }

    /**
     * Sums saldo over every title still due across all clients, with no client or filter
     * restriction.
     */
    public Double procurarTotalAVencer() {
        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(sum(tit.saldo), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        // julianday gives fractional days, so the difference is below 1 until a full day has
        // passed since the due timestamp. For example, a title due at midnight and checked at
        // 14:00 the same day gives about 0.58 and still counts here. A null dataVencimento makes
        // the comparison null, so that row is left out of both this total and the overdue one.
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1 ");

        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToFirst()) {
                // coalesce already turns an empty sum into 0, and the isNull check also maps a
                // null cell to 0.00.
                return cursor.isNull(0) ? 0.00d : cursor.getDouble(0);
            }
        }catch (Exception e){
            // Any SQL or cursor error is reported as a zero total, not thrown; the finally block
            // still closes the cursor.
            return 0.00d;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached only when the cursor is null or has no first row.
        return 0.00d;
    }

    /**
     * Same as procurarTotalAVencer but for titles at least one full day past their due timestamp,
     * so each dated title falls in exactly one of the two totals.
     */
    public Double procurarTotalVencido() {
        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(sum(tit.saldo), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 ");

        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0.00d : cursor.getDouble(0);
            }
        }catch (Exception e){
            return 0.00d;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0.00d;
    }

    /**
     * Overdue total for one client, summing the valor column rather than saldo. The code is bound
     * as a string parameter; a null argument becomes the text "null", which matches no row, so the
     * result is 0.
     */
    public Double procurarValorTotalVencido(String codigoCliente) {
        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(sum(tit.valor), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 ");
        sql.append(" and tit.codigoCliente = ? ");

        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), new String[]{String.valueOf(codigoCliente)});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0.00d : cursor.getDouble(0);
            }
        }catch (Exception e){
            return 0.00d;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0.00d;
    }

    /**
     * Counterpart of procurarValorTotalVencido for the same client: sums valor over titles less
     * than one full day past their due date, including those due in the future.
     */
    public Double procurarValorTotalAberto(String codigoCliente) {
        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(sum(tit.valor), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1 ");
        sql.append(" and tit.codigoCliente = ? ");

        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), new String[]{String.valueOf(codigoCliente)});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0.00d : cursor.getDouble(0);
            }
        }catch (Exception e){
            return 0.00d;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0.00d;
    }

    /**
     * Counts one client's overdue titles with the same at-least-one-day rule; the result is 0 on
     * no match, an empty cursor or an error.
     */
    public Long procurarQuantidadeVencido(String codigoCliente) {
        StringBuffer sql = new StringBuffer();
        // count returns 0 on an empty set rather than null, and it skips rows whose codigoCLiente
        // is null.
        sql.append(" select coalesce(count(tit.codigoCLiente), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 ");
        sql.append(" and tit.codigoCliente = ? ");
        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), new String[]{String.valueOf(codigoCliente)});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0L : cursor.getLong(0);
            }
        }catch (Exception e){
            return 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0L;
    }

    /**
     * Counts the same client's titles that are not yet one full day overdue.
     */
    public Long procurarQuantidadeAberto(String codigoCliente) {
        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(count(tit.codigoCLiente), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1 ");
        sql.append(" and tit.codigoCliente = ? ");
        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), new String[]{String.valueOf(codigoCliente)});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0L : cursor.getLong(0);
            }
        }catch (Exception e){
            return 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0L;
    }

    /**
     * Sums saldo for one client over titles whose collection code starts with the given code.
     * codigoCobranca must be non-null, because it is trimmed before the try block and a null would
     * throw to the caller.
     */
    public Double procurarTotalTituloPorTipoCobrancaPorCliente(String codigoCobranca, Long codigoCliente) {
        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(sum(tit.saldo), 0) as valor ");
        sql.append("   from tabtitulo tit ");
        sql.append("  where tit.codigoCliente = ? ");
        // The trimmed length is written into the SQL so substr compares exactly that many leading
        // characters: with "BOL" the clause becomes substr(tit.codigoCobranca, 1, 3) = 'BOL',
        // which matches "BOL01" but not "BO".
        sql.append("    and substr(tit.codigoCobranca, 1, " + codigoCobranca.trim().length() + ") = ? ");

        Cursor cursor = null;
        try {
            // Parameter order must follow placeholder order: client code first, then the trimmed
            // collection code.
            cursor = getDao().getDatabase().rawQuery(sql.toString(), new String[]{String.valueOf(codigoCliente), codigoCobranca.trim()});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0.00d : cursor.getDouble(0);
            }
        } catch (Exception e) {
            return 0.00d;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0.00d;
    }

    /**
     * Lists one client's titles, newest emission first, adding optional clauses from the filter.
     * The SQL and the parametros list grow together, so each appended placeholder must be matched
     * by an add in the same order. The filter's getters for apenasVencidos, collection code and
     * representative are dereferenced outside the try block, so they must not return null.
     */
    public List<Titulo> procurarTodosPorClientePorFiltro(String codigoCliente, FiltroTitulo filtro) {
        List<Titulo> lista = new ArrayList<Titulo>();
        List<String> parametros = new ArrayList<String>();

        StringBuffer sql = new StringBuffer();
        sql.append(" select tit.* ");
        sql.append("   from tabtitulo tit ");
        sql.append("  where tit.codigoCliente = ? ");
        // Client code is always the first bound value.
        parametros.add(String.valueOf(codigoCliente));

        // Only the exact value "S" restricts the list to overdue titles; any other value adds no
        // due-date condition.
        if(filtro.getApenasVencidos().equals("S")){
            sql.append("    and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 ");
        }

        if(!filtro.getCodigoCobranca().trim().equals("")){
            // Prefix match on the collection code: length(?) and the comparison each consume one
            // copy of the code, so it is added twice. The blank test uses the trimmed value, but
            // the untrimmed value is what is bound.
            sql.append("    and substr(tit.codigoCobranca, 1, length(?)) = ? ");
            parametros.add(filtro.getCodigoCobranca());
            parametros.add(filtro.getCodigoCobranca());
        }

        if(!filtro.getCodigoRepresentante().trim().equals("")){
            sql.append("    and tit.codigoRepresentante = ? ");
            parametros.add(filtro.getCodigoRepresentante());
        }

        // "E" filters by emission date and "V" by due date; any other or null type leaves the
        // dates out. Both bounds are inclusive, and both must be present and non-blank or the
        // whole date clause is skipped.
        if(filtro.getTipoFiltroData() != null && (filtro.getTipoFiltroData().equals("E"))){
            if(filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")){
                sql.append(" and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") <= julianday(?) ");
                parametros.add(filtro.getDataInicial());
                parametros.add(filtro.getDataFinal());
            }
        } else if(filtro.getTipoFiltroData() != null && filtro.getTipoFiltroData().equals("V")){
            if(filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")){
                sql.append(" and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") <= julianday(?) ");
                parametros.add(filtro.getDataInicial());
                parametros.add(filtro.getDataFinal());
            }
        }

        // Sorting is fixed and independent of the filter.
        sql.append("  order by tit.dataEmissao desc ");

        Titulo titulo = null;
        Cursor cursor = null;
        try {
            // The list is turned into the bind array in insertion order, matching the placeholders
            // from left to right.
            cursor = getDao().getDatabase().rawQuery(sql.toString(), parametros.toArray(new String[0]));
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns are read by position from tit.*, so this depends on tabtitulo's
                    // column order: indexes 4, 22 and 32 are read as Long, 11, 12, 15, 17, 20 and
                    // 21 as Double, and the rest as String. A null cell becomes a null argument
                    // instead of 0 or an empty string.
                    titulo = new Titulo(cursor.isNull(0) ? null : cursor.getString(0),
                                        cursor.isNull(1) ? null : cursor.getString(1),
                                        cursor.isNull(2) ? null : cursor.getString(2),
                                        cursor.isNull(3) ? null : cursor.getString(3),
                                        cursor.isNull(4) ? null : cursor.getLong(4),
                                        cursor.isNull(5) ? null : cursor.getString(5),
                                        cursor.isNull(6) ? null : cursor.getString(6),
                                        cursor.isNull(7) ? null : cursor.getString(7),
                                        cursor.isNull(8) ? null : cursor.getString(8),
                                        cursor.isNull(9) ? null : cursor.getString(9),
                                        cursor.isNull(10) ? null : cursor.getString(10),
                                        cursor.isNull(11) ? null : cursor.getDouble(11),
                                        cursor.isNull(12) ? null : cursor.getDouble(12),
                                        cursor.isNull(13) ? null : cursor.getString(13),
                                        cursor.isNull(14) ? null : cursor.getString(14),
                                        cursor.isNull(15) ? null : cursor.getDouble(15),
                                        cursor.isNull(16) ? null : cursor.getString(16),
                                        cursor.isNull(17) ? null : cursor.getDouble(17),
                                        cursor.isNull(18) ? null : cursor.getString(18),
                                        cursor.isNull(19) ? null : cursor.getString(19),
                                        cursor.isNull(20) ? null : cursor.getDouble(20),
                                        cursor.isNull(21) ? null : cursor.getDouble(21),
                                        cursor.isNull(22) ? null : cursor.getLong(22),
                                        cursor.isNull(23) ? null : cursor.getString(23),
                                        cursor.isNull(24) ? null : cursor.getString(24),
                                        cursor.isNull(25) ? null : cursor.getString(25),
                                        cursor.isNull(26) ? null : cursor.getString(26),
                                        cursor.isNull(27) ? null : cursor.getString(27),
                                        cursor.isNull(28) ? null : cursor.getString(28),
                                        cursor.isNull(29) ? null : cursor.getString(29),
                                        cursor.isNull(30) ? null : cursor.getString(30),
                                        cursor.isNull(31) ? null : cursor.getString(31),
                                        cursor.isNull(32) ? null : cursor.getLong(32),
                                        cursor.isNull(33) ? null : cursor.getString(33),
                                        cursor.isNull(34) ? null : cursor.getString(34));
                    lista.add(titulo);
                }
            }
        } catch (Exception e) {
            // On error, the titles already built are returned, so a failure mid-iteration yields a
            // partial list, not an empty one.
            return lista;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lista;
    }

    /**
     * Same total as procurarTotalAVencer, narrowed by the collection-code prefix, representative
     * and date range of the filter. The clauses and their parameter order match
     * procurarTodosPorClientePorFiltro, but there is no client restriction and the apenasVencidos
     * flag is not consulted.
     */
    public Double procurarTotalAVencerPorFiltro(FiltroTitulo filtro) {
        List<String> parametros = new ArrayList<String>();

        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(sum(tit.saldo), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1 ");

        if(!filtro.getCodigoCobranca().trim().equals("")){
            sql.append("    and substr(tit.codigoCobranca, 1, length(?)) = ? ");
            parametros.add(filtro.getCodigoCobranca());
            parametros.add(filtro.getCodigoCobranca());
        }

        if(!filtro.getCodigoRepresentante().trim().equals("")){
            sql.append("    and tit.codigoRepresentante = ? ");
            parametros.add(filtro.getCodigoRepresentante());
        }

        if(filtro.getTipoFiltroData() != null && (filtro.getTipoFiltroData().equals("E"))){
            if(filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")){
                sql.append(" and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") <= julianday(?) ");
                parametros.add(filtro.getDataInicial());
                parametros.add(filtro.getDataFinal());
            }
        } else if(filtro.getTipoFiltroData() != null && filtro.getTipoFiltroData().equals("V")){
            if(filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")){
                sql.append(" and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") <= julianday(?) ");
                parametros.add(filtro.getDataInicial());
                parametros.add(filtro.getDataFinal());
            }
        }

        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), parametros.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0.00d : cursor.getDouble(0);
            }
        }catch (Exception e){
            return 0.00d;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0.00d;
    }

    /**
     * Overdue counterpart of procurarTotalAVencerPorFiltro, with identical filter clauses and
     * parameter order.
     */
    public Double procurarTotalVencidoPorFiltro(FiltroTitulo filtro) {
        List<String> parametros = new ArrayList<String>();

        StringBuffer sql = new StringBuffer();
        sql.append(" select coalesce(sum(tit.saldo), 0) as valor ");
        sql.append(" from tabtitulo tit ");
        sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 ");

        if(!filtro.getCodigoCobranca().trim().equals("")){
            sql.append("    and substr(tit.codigoCobranca, 1, length(?)) = ? ");
            parametros.add(filtro.getCodigoCobranca());
            parametros.add(filtro.getCodigoCobranca());
        }

        if(!filtro.getCodigoRepresentante().trim().equals("")){
            sql.append("    and tit.codigoRepresentante = ? ");
            parametros.add(filtro.getCodigoRepresentante());
        }

        if(filtro.getTipoFiltroData() != null && filtro.getTipoFiltroData().equals("E")){
            if(filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")){
                sql.append(" and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") <= julianday(?) ");
                parametros.add(filtro.getDataInicial());
                parametros.add(filtro.getDataFinal());
            }
        } else if(filtro.getTipoFiltroData() != null && filtro.getTipoFiltroData().equals("V")){
            if(filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")){
                sql.append(" and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") <= julianday(?) ");
                parametros.add(filtro.getDataInicial());
                parametros.add(filtro.getDataFinal());
            }
        }

        Cursor cursor = null;
        try {
            cursor = getDao().getDatabase().rawQuery(sql.toString(), parametros.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0.00d : cursor.getDouble(0);
            }
        }catch (Exception e){
            return 0.00d;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0.00d;
    }

    /**
     * Returns the largest value Util.diferencaEntreDias reports between a client's overdue due
     * dates and the current time. It starts at 0, so no overdue titles, or only non-positive
     * differences, give 0.
     */
    public Long procurarQuantidadeMaximaDiasVencidos(Long codigoCliente) {
        Long maxDiasVencido = 0L;

        // A separate TituloBO instance is used for the listing, not this one.
        TituloBO titulosBO = new TituloBO();
        FiltroTitulo filtroTitulo = new FiltroTitulo();
        filtroTitulo.setApenasVencidos("S");
        // Only apenasVencidos is set on the filter, so the listing depends on the other getters of
        // a new FiltroTitulo returning non-null values. Concatenating with "" turns a null client
        // into the text "null".
        List<Titulo> titulos = titulosBO.procurarTodosPorClientePorFiltro(codigoCliente + "", filtroTitulo);

        if(titulos != null && titulos.size() > 0){
            Calendar dataHoje = Calendar.getInstance();

            // maior atraso, em dias, entre os títulos vencidos do cliente
            for (Titulo titulo : titulos){
                Calendar dataVencimento = Calendar.getInstance();
                // Due dates must parse with the pattern yyyy-MM-dd HH:mm:ss for the calendar to be
                // set from them.
                dataVencimento.setTime(Util.toDate(titulo.getDataVencimento(), "yyyy-MM-dd HH:mm:ss"));

                Long dias = Util.diferencaEntreDias(dataVencimento, dataHoje);

                // Keeps the running maximum: day counts of 3, 10 and 7 leave 10.
                if(dias > maxDiasVencido){
                    maxDiasVencido = dias;
                }
            }
        }

        // Every title in the list is visited before the maximum is returned.
        return maxDiasVencido;
    }

}
