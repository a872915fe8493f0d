/*
 * Picks the charges (cobrancas) that can be offered to a client in one unit. It tries three
 * sources in order and moves to the next only when the previous one gives no rows: first the
 * charges linked to the client, then the unrestricted charges whose sales level is at least that
 * of the client's own charge, then a single charge looked up by code. Charges from the first two
 * sources are then kept only if the user holds an AcessoDados entry with the same code.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.AcessoDados;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.dao.dados.CobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.ArrayList;
import java.util.List;

public class CobrancaBO extends GenericBO<Cobranca, CobrancaDao, DaoSession, DadosHelper> {

    public CobrancaBO() {
        super(Cobranca.class, DadosHelper.class);
    }

    //COBRANCAS RELACIONADAS AO CLIENTE NA TABELA CLIENTE X COBRANCA
    private Cursor procurarCobrancaRelacionadoPorClienteCodigo(Long codigoCliente, String codigoUnidade){
        // Returns an open cursor that the caller must close, or null if the query throws. Rows
        // with unit '99' come back whatever codigoUnidade is given, and distinct drops a charge
        // linked to the client more than once.
        StringBuffer sQuery = new StringBuffer();
        sQuery.append(" select distinct cob.* ");
        sQuery.append(" from tabcobranca cob ");
        sQuery.append(" inner join tabclientecobranca cliCo on cliCo.codigoCobranca = cob.codigoCobranca ");
        sQuery.append(" where cliCo.codigoCliente = "+codigoCliente+" ");
        sQuery.append(" and (cob.codigoUnidade = ? or cob.codigoUnidade = '99') ");
        sQuery.append(" order by cob.nomeCobranca asc ");

        Cursor cursorCobranca = null;

        try {
            cursorCobranca = getDao().getDatabase().rawQuery(sQuery.toString(), new String[]{String.valueOf(codigoUnidade)});
        } catch (Exception ex){

        }

        return cursorCobranca;
    }

    //COBRANCAS COM NIVEL DE VENDA IGUAL OU ACIMA DO DA COBRANCA DO CLIENTE, SEM RESTRICAO DE VENDA
    private Cursor procurarCobrancaDoClientePorClienteCodigoPorCodigoRCA(Long codigoCliente, String codigoRca, String codigoUnidade, String tipoCliente){
        // Also returns an open cursor or null. Sales levels stored as text are trimmed, and null
        // or blank is read as 0, before casting to integer. So " 3" compares as 3, and a blank
        // level as 0.
        StringBuffer sQuery = new StringBuffer();
        sQuery.append(" select distinct cob.* ");
        sQuery.append(" from tabcobranca cob ");
        sQuery.append(" where ( cast(case trim(coalesce(cob.nivelVendaCobranca, '0')) when '' then '0' else trim(coalesce(cob.nivelVendaCobranca, '0')) end as integer) >= ( ");
        sQuery.append("         select cast(case trim(coalesce(cobb.nivelVendaCobranca, '0')) when '' then '0' else trim(coalesce(cobb.nivelVendaCobranca, '0')) end as integer) ");
        sQuery.append("         from tabcobranca cobb ");
        sQuery.append("         where cobb.codigoCobranca = ( ");
        sQuery.append("             select cli.codigoCobrancaCliente ");
        sQuery.append("             from tabcliente cli ");
        sQuery.append("             where cli.codigoCliente = "+codigoCliente+" ");
        sQuery.append("         ) ");
        sQuery.append("     ) ");
        // For tipoCliente "5", the BNF charge also passes the level test. It still goes through
        // the restriction and unit filters below, because the parenthesis closes before them.
        if(tipoCliente != null) {
            if (tipoCliente.equals("5")) {
                sQuery.append(" or cob.codigoCobranca = 'BNF' ");
            }
        }
        sQuery.append(" ) ");
        sQuery.append(" and not exists ( ");
        sQuery.append("     select rve.codigoRestricao ");
        sQuery.append("     from tabrestricaovenda rve ");
        sQuery.append("     where rve.codigoCobranca = cob.codigocobranca ");
        // A charge is dropped when any restriction names it for this client, or for the user value
        // bound to the first ?, which is codigoRca. codigoUnidade fills the second ?.
        sQuery.append("     and (rve.codigoCliente = "+codigoCliente+" or rve.codigoUsuario = ?) ");
        sQuery.append(" ) ");
        sQuery.append(" and (cob.codigoUnidade = ? or cob.codigoUnidade = '99') ");
        sQuery.append(" order by cob.nomeCobranca asc ");

        Cursor cursorCobranca = null;

        try {
            cursorCobranca = getDao().getDatabase().rawQuery(sQuery.toString(),
                    new String[]{String.valueOf(codigoRca), String.valueOf(codigoUnidade)});
        } catch (Exception ex){

        }

        return cursorCobranca;
    }

    /**
     * Returns an empty list, not null, when nothing matches or a query fails.
     */
    public List<Cobranca> procurarTodosPorClienteCodigoPorCodigoRCA(Long codigoCliente, String codigoRca, String codigoCobranca, Long codigoUsuario, String codigoUnidade, String tipoCliente){

        List<Cobranca> cobrancas = new ArrayList<>();

        try {

            Cursor cursor = this.procurarCobrancaRelacionadoPorClienteCodigo(codigoCliente, codigoUnidade);

            // A cursor with zero rows counts as no result. It is closed before being replaced, so
            // no cursor is left open.
            if (cursor == null || cursor.getCount() <= 0){
                if (cursor != null) {
                    cursor.close();
                }
                cursor = this.procurarCobrancaDoClientePorClienteCodigoPorCodigoRCA(codigoCliente, codigoRca, codigoUnidade, tipoCliente);
            }

            if (cursor == null || cursor.getCount() <= 0){
                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
                // Last source: the charge named by codigoCobranca. When it is found with a
                // non-empty code, it is returned at once and skips the access filter below.
                Cobranca cobranca = this.procurarPorColunaEq(CobrancaDao.Properties.Codigo, codigoCobranca);

                if (cobranca != null && (cobranca.getCodigo() != null && !cobranca.getCodigo().equals(""))) {
                    cobrancas.add(cobranca);
                    return cobrancas;
                }
            }

            if (cursor != null){
                // Columns are read by position, so the column order of tabcobranca must match the
                // Cobranca constructor. Column 5 is read as a double and the others as strings.
                while (cursor.moveToNext()) {
                    Cobranca cobranca = new Cobranca(
                            cursor.isNull(0) ? null : cursor.getString(0),
                            cursor.isNull(1) ? null : cursor.getString(1),
                            cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.isNull(3) ? null : cursor.getString(3),
                            cursor.isNull(4) ? null : cursor.getString(4),
                            cursor.isNull(5) ? null : cursor.getDouble(5),
                            cursor.isNull(6) ? null : cursor.getString(6),
                            cursor.isNull(7) ? null : cursor.getString(7),
                            cursor.isNull(8) ? null : cursor.getString(8),
                            cursor.isNull(9) ? null : cursor.getString(9)
                    );

                    cobrancas.add(cobranca);
                }
                cursor.close();
            }

            // Access entries for table code 2 and this user. A charge is kept only when its code
            // equals some entry's code, and break stops at the first match so no charge is added
            // twice.
            List<AcessoDados> listaCobrancaLiberada = new AcessoDadosBO().procurarAcessoDadosPorCodigoTabelaPorCodigoUsuario(2L, codigoUsuario);

            List<Cobranca> cobrancaList = new ArrayList<>();

            for (Cobranca c : cobrancas) {
                for (AcessoDados a : listaCobrancaLiberada) {
                    if (c.getCodigo() != null && c.getCodigo().equals(a.getCodigo())) {
                        cobrancaList.add(c);
                        break;
                    }
                }
            }

            // The list is refilled in place, so the object built at the start is the one returned.
            cobrancas.clear();
            cobrancas.addAll(cobrancaList);

        } catch (Exception ex){

        }

        return cobrancas;
    }

}
