/*
 * Looks up the payment plans a client may use in a sale, reading PlanoPagamento rows from the
 * local database through the DAO inherited from GenericBO. Each public method first asks for plans
 * linked directly to the client, limited to the given unit or unit '99'. Only when that returns no
 * rows does it run a second query, built from the day count of the client's own plan and from sale
 * restrictions for the client or user. The longer public method can narrow both queries to one
 * cobrança. It then passes the rows through in-memory filters in a fixed order: boleto acceptance,
 * RA, CL and OP restriction rows, and the user's data-access entries. All four private queries
 * select pla.* with the same ordering, so both public methods map rows with the same index-based
 * constructor call.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.AcessoDados;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.RestricaoPlanoPagamento;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.RestricaoPlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

public class PlanoPagamentoBO extends
        GenericBO<PlanoPagamento, PlanoPagamentoDao, DaoSession, DadosHelper> {

    public PlanoPagamentoBO() {
        // Hands GenericBO the entity class and the database helper class; the class keeps no
        // fields of its own, so every lookup below starts from getDao().
        super(PlanoPagamento.class, DadosHelper.class);

    }

    /**
     * Returns the plans linked to the client in tabclienteplanopagamento, or null if the query
     * throws; a caller that gets a non-null cursor must close it.
     */
    private Cursor procurarPlanoPagamentoRelacionadoPorClienteCodigo(Long codigoCliente, String codigoUnidade) {

        // The order by treats a zero acrescimoDescontoMaximo as 999999999, so those plans come
        // first, then larger maximums descending, with ties broken by description: maximums 5, 0,
        // 10 come out as 0, 10, 5. The distinct keeps one row per plan when several link rows
        // match.
        StringBuffer sql = new StringBuffer()
                .append(" select distinct pla.* ")
                .append(" from tabplanopagamento pla ")
                .append(" inner join tabclienteplanopagamento cliPla on cliPla.codigoPlanoPagamento = pla.codigoPlanoPagamento ")
                .append(" where cliPla.codigoCliente = " + codigoCliente + " ")
                .append(" and coalesce(pla.usaPlanoFV, 'S') = 'S' ")
                .append(" and (pla.codigoUnidade = ? or pla.codigoUnidade = '99') ")
                .append(" order by CASE WHEN pla.acrescimoDescontoMaximo = 0 THEN 999999999 ELSE pla.acrescimoDescontoMaximo END DESC, pla.descricaoPlanoPagamento asc ");

        Cursor c = null;

        try {
            // codigoCliente is written into the text, and only the unit is bound to the single ?.
            // String.valueOf turns a null unit into the text "null", leaving only unit '99' plans.
            // A null client gives "= null", which is never true, so no rows come back.
            c = getDao().getDatabase().rawQuery(sql.toString(), new String[] { String.valueOf(codigoUnidade) });
        } catch (Exception e) {

        }

        // Null here means the query threw, while an empty cursor means it ran and found nothing;
        // callers treat both the same way.
        return c;
    }

    /**
     * Same as the linked-plan query, except the plan must also be listed in tabcobrancapagamento
     * for the given cobrança.
     */
    private Cursor procurarPlanoPagamentoRelacionadoPorClienteCodigoPorCodigoCobranca(Long codigoCliente, String codigoCobranca, String codigoUnidade) {

        StringBuffer sql = new StringBuffer()
                .append(" select distinct pla.* ")
                .append(" from tabplanopagamento pla ")
                .append(" inner join tabclienteplanopagamento cliPla on cliPla.codigoPlanoPagamento = pla.codigoPlanoPagamento ")
                .append(" inner join tabcobrancapagamento cop on cop.codigoPlanoPagamento = pla.codigoPlanoPagamento ")
                .append(" where cliPla.codigoCliente = " + codigoCliente + " ")
                .append(" and cop.codigoCobranca = ? ")
                .append(" and coalesce(pla.usaPlanoFV, 'S') = 'S' ")
                .append(" and (pla.codigoUnidade = ? or pla.codigoUnidade = '99') ")
                .append(" order by CASE WHEN pla.acrescimoDescontoMaximo = 0 THEN 999999999 ELSE pla.acrescimoDescontoMaximo END DESC, pla.descricaoPlanoPagamento asc ");

        Cursor c = null;

        try {
            // Values are bound in the order their ? marks appear in the text: cobrança first, then
            // unit.
            c = getDao().getDatabase().rawQuery(sql.toString(),
                    new String[] { String.valueOf(codigoCobranca), String.valueOf(codigoUnidade) });
        } catch (Exception e) {

        }

        return c;
    }

    /**
     * Fallback query: plans whose day count does not exceed that of the plan set on the client
     * record. Plans blocked in tabrestricaovenda for this client or for this user are left out.
     */
    private Cursor procurarPlanoPagamentoDoClientePorClienteCodigoPorCodigoRCA(Long codigoCliente, String codigoUsuario, String codigoUnidade) {
        // If the client has no plan or no tabcliente row, the subquery yields NULL, the <= test is
        // never true and no rows come back. Example: with a 30-day client plan, plans of 0, 15 and
        // 30 days qualify and a 45-day plan does not. A null tipoPrazoPlanoPagamento counts as 'I'
        // and is excluded, while a null usaPlanoFV counts as 'S' and is kept.
        StringBuffer sql = new StringBuffer()
                .append(" select distinct pla.* ")
                .append(" from tabplanopagamento pla ")
                .append(" where pla.numeroDiasPlanoPagamento <= ( ")
                .append("     select pl.numeroDiasPlanoPagamento ")
                .append("     from tabplanopagamento pl ")
                .append("     inner join tabcliente cli on cli.codigoPlanoPagamentoCliente = pl.codigoPlanoPagamento ")
                .append("     where cli.codigoCliente = " + codigoCliente + " ")
                .append(" ) ")
                .append(" and coalesce(pla.tipoPrazoPlanoPagamento, 'I') <> 'I' ")
                .append(" and not exists ( ")
                .append("     select rve.codigoRestricao ")
                .append("     from tabrestricaovenda rve ")
                .append("     where rve.codigoPlanoPagamento = pla.codigoPlanoPagamento ")
                .append("     and (rve.codigoCliente = " + codigoCliente + " or rve.codigoUsuario = ?) ")
                .append(" ) ")
                .append(" and coalesce(pla.usaPlanoFV, 'S') = 'S' ")
                .append(" and (pla.codigoUnidade = ? or pla.codigoUnidade = '99')")
                .append(" order by CASE WHEN pla.acrescimoDescontoMaximo = 0 THEN 999999999 ELSE pla.acrescimoDescontoMaximo END DESC, pla.descricaoPlanoPagamento asc ");

        Cursor c = null;

        try {
            // The user code fills the ? inside the not-exists subquery, and the unit fills the
            // last ?.
            c = getDao().getDatabase().rawQuery(sql.toString(),
                    new String[] { String.valueOf(codigoUsuario), String.valueOf(codigoUnidade) });
        } catch (Exception e) {

        }

        return c;
    }

    /**
     * Fallback for one cobrança. The day-count ceiling is added only when the CON_BLOQPRAZOMDVENDA
     * parameter turns it on, so with the parameter off, plans of any day count qualify.
     */
    private Cursor procurarPlanoPagamentoDoClientePorClienteCodigoPorCodigoRCAPorCodigoCobranca(Long codigoCliente, String codigoUsuario, String codigoCobranca, String codigoUnidade) {
        StringBuffer sql = new StringBuffer();

        sql.append(" select distinct pla.* ");
        sql.append(" from tabplanopagamento pla ");
        sql.append(" inner join tabcobrancapagamento cop on cop.codigoPlanoPagamento = pla.codigoPlanoPagamento ");
        sql.append(" inner join tabcobranca cob on cob.codigoCobranca = cop.codigoCobranca ");
        // "where 1 = 1" lets the optional block and the fixed conditions below each begin with
        // "and", whether or not the block is appended.
        sql.append(" where 1 = 1 ");

        // The parameter is always read under unit '99', whatever codigoUnidade is passed.
        Parametro paramBlockPrazoMdVenda = new ParametroBO().procurarPorUnidadePorNome("99", "CON_BLOQPRAZOMDVENDA");

        // Only the trimmed value "S" adds the block; a missing parameter, a null value or any
        // other text leaves the ceiling off.
        if(paramBlockPrazoMdVenda != null && paramBlockPrazoMdVenda.getValor() != null && paramBlockPrazoMdVenda.getValor().trim().equals("S")){
            // With the block on, a cobrança whose naoValidaPrazoMedio is 'S' skips the day check.
            // One with 'N' or null gets the same ceiling as the fallback without cobrança,
            // including its empty result when the client has no plan.
            sql.append(" and ( ");
            sql.append("     coalesce(cob.naoValidaPrazoMedio, 'N') = 'S' ");
            sql.append("     or ( ");
            sql.append("         coalesce(cob.naoValidaPrazoMedio, 'N') = 'N' ");
            sql.append("         and pla.numeroDiasPlanoPagamento <= ( ");
            sql.append("             select pl.numeroDiasPlanoPagamento ");
            sql.append("             from tabplanopagamento pl ");
            sql.append("             inner join tabcliente cli on cli.codigoPlanoPagamentoCliente = pl.codigoPlanoPagamento ");
            sql.append("             where cli.codigoCliente = " + codigoCliente + " ");
            sql.append("         ) ");
            sql.append("     ) ");
            sql.append(" ) ");
        }

        // The optional block binds no ?, so the three-value array below matches the text in both
        // cases.
        sql.append(" and coalesce(pla.tipoPrazoPlanoPagamento, 'I') <> 'I' ")
                .append(" and not exists ( ")
                .append("     select rve.codigoRestricao ")
                .append("     from tabrestricaovenda rve ")
                .append("     where rve.codigoPlanoPagamento = pla.codigoPlanoPagamento ")
                .append("     and (rve.codigoCliente = " + codigoCliente + " or rve.codigoUsuario = ?) ")
                .append(" ) ")
                .append(" and cop.codigoCobranca = ? ")
                .append(" and coalesce(pla.usaPlanoFV, 'S') = 'S' ")
                .append(" and (pla.codigoUnidade = ? or pla.codigoUnidade = '99')")
                .append(" order by CASE WHEN pla.acrescimoDescontoMaximo = 0 THEN 999999999 ELSE pla.acrescimoDescontoMaximo END DESC, pla.descricaoPlanoPagamento asc ");

        Cursor c = null;

        try {
            // The bind order is user, cobrança, unit, following the ? marks in the not-exists
            // subquery, the cobrança filter and the unit filter.
            c = getDao().getDatabase().rawQuery(sql.toString(),
                    new String[] { String.valueOf(codigoUsuario), String.valueOf(codigoCobranca), String.valueOf(codigoUnidade) });
        } catch (Exception e) {

        }

        return c;
    }

    /**
     * Returns the plans offered to a client in a unit: the linked plans if there are any,
     * otherwise the fallback set. The list is never null. If an exception occurs, the rows read
     * before it stay in the result.
     */
    public List<PlanoPagamento> procurarTodosPorClienteCodigoPorCodigoRCA(Long codigoCliente,
                                                                           String codigoUsuario, String codigoUnidade) {
        List<PlanoPagamento> result = new ArrayList<PlanoPagamento>();

        try {
            Cursor c = procurarPlanoPagamentoRelacionadoPorClienteCodigo(codigoCliente, codigoUnidade);

            // Without plans linked to the client, fall back to the plans allowed by the client's term
            if(c == null || c.getCount() <= 0) {
                if(c != null) {
                    c.close();
                }
                // codigoUsuario is used only here, to apply the user's sale restrictions.
                c = procurarPlanoPagamentoDoClientePorClienteCodigoPorCodigoRCA(codigoCliente, codigoUsuario, codigoUnidade);
            }

            // c is still null when the fallback query also threw; the result is then empty.
            if(c != null) {
                while(c.moveToNext()) {
                    // Columns are read by position from pla.*, so the table's column order must
                    // match this constructor's 36 parameters. A NULL column is passed as null
                    // rather than being read as a number or text.
                    PlanoPagamento p = new PlanoPagamento(
                            (c.isNull(0) ? null : c.getString(0)),
                            (c.isNull(1) ? null : c.getString(1)),
                            (c.isNull(2) ? null : c.getLong(2)),
                            (c.isNull(3) ? null : c.getString(3)),
                            (c.isNull(4) ? null : c.getString(4)),
                            (c.isNull(5) ? null : c.getString(5)),
                            (c.isNull(6) ? null : c.getLong(6)),
                            (c.isNull(7) ? null : c.getLong(7)),
                            (c.isNull(8) ? null : c.getLong(8)),
                            (c.isNull(9) ? null : c.getLong(9)),
                            (c.isNull(10) ? null : c.getLong(10)),
                            (c.isNull(11) ? null : c.getLong(11)),
                            (c.isNull(12) ? null : c.getLong(12)),
                            (c.isNull(13) ? null : c.getLong(13)),
                            (c.isNull(14) ? null : c.getLong(14)),
                            (c.isNull(15) ? null : c.getLong(15)),
                            (c.isNull(16) ? null : c.getLong(16)),
                            (c.isNull(17) ? null : c.getLong(17)),
                            (c.isNull(18) ? null : c.getDouble(18)),
                            (c.isNull(19) ? null : c.getString(19)),
                            (c.isNull(20) ? null : c.getString(20)),
                            (c.isNull(21) ? null : c.getString(21)),
                            (c.isNull(22) ? null : c.getString(22)),
                            (c.isNull(23) ? null : c.getDouble(23)),
                            (c.isNull(24) ? null : c.getDouble(24)),
                            (c.isNull(25) ? null : c.getString(25)),
                            (c.isNull(26) ? null : c.getString(26)),
                            (c.isNull(27) ? null : c.getString(27)),
                            (c.isNull(28) ? null : c.getString(28)),
                            (c.isNull(29) ? null : c.getString(29)),
                            (c.isNull(30) ? null : c.getDouble(30)),
                            (c.isNull(31) ? null : c.getLong(31)),
                            (c.isNull(32) ? null : c.getLong(32)),
                            (c.isNull(33) ? null : c.getLong(33)),
                            (c.isNull(34) ? null : c.getLong(34)),
                            (c.isNull(35) ? null : c.getString(35))
                    );

                    result.add(p);
                }
                // The cursor is closed only after every row has been copied into result.
                c.close();
            }

        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Same lookup, optionally narrowed to one cobrança, followed by filters in a fixed order. Each
     * filter rebuilds result from the previous one, so a plan must pass all of them. Any exception
     * clears result, so the caller gets either the fully filtered list or an empty one.
     */
    public List<PlanoPagamento> procurarTodosPorClienteCodigoPorCodigoRCAPorCodigoCobrancaPorCobrancaAceitaBoletoPorCodigoAtividadeCliente(Long codigoCliente, String codigoUsuario,
                                                                                                                                            String codigoCobranca, String cobrancaAceitaBoleto,
                                                                                                                                            String valorRestricaoRA, Long codigoUsuarioAcesso,
                                                                                                                                            String valorRestricaoOP, String codigoUnidade) {
        List<PlanoPagamento> result = new ArrayList<PlanoPagamento>();

        try {
            Cursor c;

            // A null, empty or whitespace-only codigoCobranca counts as no cobrança, for both the
            // first query and the fallback choice.
            if(codigoCobranca != null && !codigoCobranca.trim().equals("")) {
                c = procurarPlanoPagamentoRelacionadoPorClienteCodigoPorCodigoCobranca(codigoCliente, codigoCobranca, codigoUnidade);
            } else {
                c = procurarPlanoPagamentoRelacionadoPorClienteCodigo(codigoCliente, codigoUnidade);
            }

            // Without plans linked to the client, fall back to the plans allowed by the client's term
            if(c == null || c.getCount() <= 0) {
                if(c != null) {
                    c.close();
                }
                // The fallback repeats the same cobrança choice, so the narrowing still applies
                // when no linked plans exist.
                if(codigoCobranca != null && !codigoCobranca.trim().equals("")) {
                    c = procurarPlanoPagamentoDoClientePorClienteCodigoPorCodigoRCAPorCodigoCobranca(codigoCliente, codigoUsuario, codigoCobranca, codigoUnidade);
                } else {
                    c = procurarPlanoPagamentoDoClientePorClienteCodigoPorCodigoRCA(codigoCliente, codigoUsuario, codigoUnidade);
                }
            }

            if (c != null) {
                while (c.moveToNext()) {
                    // Same positional mapping as the simpler lookup; it must change with it if the
                    // table's columns change.
                    PlanoPagamento p = new PlanoPagamento(
                            (c.isNull(0) ? null : c.getString(0)),
                            (c.isNull(1) ? null : c.getString(1)),
                            (c.isNull(2) ? null : c.getLong(2)),
                            (c.isNull(3) ? null : c.getString(3)),
                            (c.isNull(4) ? null : c.getString(4)),
                            (c.isNull(5) ? null : c.getString(5)),
                            (c.isNull(6) ? null : c.getLong(6)),
                            (c.isNull(7) ? null : c.getLong(7)),
                            (c.isNull(8) ? null : c.getLong(8)),
                            (c.isNull(9) ? null : c.getLong(9)),
                            (c.isNull(10) ? null : c.getLong(10)),
                            (c.isNull(11) ? null : c.getLong(11)),
                            (c.isNull(12) ? null : c.getLong(12)),
                            (c.isNull(13) ? null : c.getLong(13)),
                            (c.isNull(14) ? null : c.getLong(14)),
                            (c.isNull(15) ? null : c.getLong(15)),
                            (c.isNull(16) ? null : c.getLong(16)),
                            (c.isNull(17) ? null : c.getLong(17)),
                            (c.isNull(18) ? null : c.getDouble(18)),
                            (c.isNull(19) ? null : c.getString(19)),
                            (c.isNull(20) ? null : c.getString(20)),
                            (c.isNull(21) ? null : c.getString(21)),
                            (c.isNull(22) ? null : c.getString(22)),
                            (c.isNull(23) ? null : c.getDouble(23)),
                            (c.isNull(24) ? null : c.getDouble(24)),
                            (c.isNull(25) ? null : c.getString(25)),
                            (c.isNull(26) ? null : c.getString(26)),
                            (c.isNull(27) ? null : c.getString(27)),
                            (c.isNull(28) ? null : c.getString(28)),
                            (c.isNull(29) ? null : c.getString(29)),
                            (c.isNull(30) ? null : c.getDouble(30)),
                            (c.isNull(31) ? null : c.getLong(31)),
                            (c.isNull(32) ? null : c.getLong(32)),
                            (c.isNull(33) ? null : c.getLong(33)),
                            (c.isNull(34) ? null : c.getLong(34)),
                            (c.isNull(35) ? null : c.getString(35))
                    );

                    result.add(p);
                }
                c.close();
            }

            // Only the exact value "S" turns this filter on. It drops plans whose vendaBoleto is
            // "N" and keeps those with null or any other value.
            if(cobrancaAceitaBoleto != null && cobrancaAceitaBoleto.equals("S")) {
                List<PlanoPagamento> listPlanoPagamentoBoleto = new ArrayList<PlanoPagamento>();

                for (PlanoPagamento pla : result) {
                    if(pla.getVendaBoleto() != null && pla.getVendaBoleto().equals("N")) {
                        continue;
                    }

                    listPlanoPagamentoBoleto.add(pla);
                }

                // clear plus addAll refills the same list object, so the later loops and the
                // return always see the latest filtered set.
                result.clear();
                result.addAll(listPlanoPagamentoBoleto);
            }

            // RA filter: plans whose trimmed tipoRestricao is not "RA" pass unchanged. An RA plan
            // passes only if one of its RA restriction rows has a trimmed value equal to
            // valorRestricaoRA, so an RA plan with no RA rows is dropped.
            List<PlanoPagamento> listPlanoPagamentoRA = new ArrayList<PlanoPagamento>();

            for (PlanoPagamento pla : result) {
                if(pla.getTipoRestricao() != null && pla.getTipoRestricao().trim().equals("RA")) {
                    // This runs one restriction query for each RA-typed plan.
                    List<RestricaoPlanoPagamento> listRestricao = new RestricaoPlanoPagamentoBO().procurarTodosPor2ColunasWhereAndWithOrderAsc(
                            RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, pla.getCodigo(),
                            RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "RA", new Property[0]);

                    if(listRestricao != null && listRestricao.size() > 0) {
                        for(RestricaoPlanoPagamento r : listRestricao) {
                            // A null valorRestricaoRA never equals a value, so every RA-typed plan
                            // is dropped in that case.
                            if(r.getValorRestricao() != null && r.getValorRestricao().trim().equals(valorRestricaoRA)) {
                                listPlanoPagamentoRA.add(pla);
                                break;
                            }
                        }
                    }
                } else {
                    listPlanoPagamentoRA.add(pla);
                }
            }

            result.clear();
            result.addAll(listPlanoPagamentoRA);

            // The CL filter checks every remaining plan, whatever its tipoRestricao. A plan with
            // no CL rows passes, and one with CL rows passes only if a value matches the client.
            // Example: codigoCliente 123 is compared as "123", and a stored "123 " also matches
            // after trim.
            List<PlanoPagamento> listPlanoPagamentoCL = new ArrayList<PlanoPagamento>();

            for (PlanoPagamento pla : result) {
                List<RestricaoPlanoPagamento> listRestricao = new RestricaoPlanoPagamentoBO().procurarTodosPor2ColunasWhereAndWithOrderAsc(
                        RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, pla.getCodigo(),
                        RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "CL", new Property[0]);

                if(listRestricao != null && listRestricao.size() > 0) {
                    for(RestricaoPlanoPagamento r : listRestricao) {
                        // The break keeps one match from adding the same plan twice when several
                        // rows carry the client.
                        if(r.getValorRestricao() != null && r.getValorRestricao().trim().equals(codigoCliente + "")) {
                            listPlanoPagamentoCL.add(pla);
                            break;
                        }
                    }
                } else {
                    listPlanoPagamentoCL.add(pla);
                }
            }

            result.clear();
            result.addAll(listPlanoPagamentoCL);

            // The OP filter follows the CL rule, comparing against valorRestricaoOP. Appending ""
            // turns a null argument into the text "null".
            List<PlanoPagamento> listPlanoPagamentoOP = new ArrayList<PlanoPagamento>();

            for (PlanoPagamento pla : result) {
                List<RestricaoPlanoPagamento> listRestricao = new RestricaoPlanoPagamentoBO().procurarTodosPor2ColunasWhereAndWithOrderAsc(
                        RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, pla.getCodigo(),
                        RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "OP", new Property[0]);

                if(listRestricao != null && listRestricao.size() > 0) {
                    for(RestricaoPlanoPagamento r : listRestricao) {
                        if(r.getValorRestricao() != null && r.getValorRestricao().trim().equals(valorRestricaoOP + "")) {
                            listPlanoPagamentoOP.add(pla);
                            break;
                        }
                    }
                } else {
                    listPlanoPagamentoOP.add(pla);
                }
            }

            result.clear();
            result.addAll(listPlanoPagamentoOP);

            // Entries are fetched for table code 1L and codigoUsuarioAcesso, which is separate
            // from codigoUsuario used in the queries. Only plans whose code equals some entry's
            // code remain, so a user with no entries for this table gets an empty list.
            List<AcessoDados> acessos = new AcessoDadosBO().procurarAcessoDadosPorCodigoTabelaPorCodigoUsuario(1L, codigoUsuarioAcesso);
            List<PlanoPagamento> listPlanoPagamentoAcesso = new ArrayList<PlanoPagamento>();

            for (PlanoPagamento pla : result) {
                for(AcessoDados ad : acessos) {
                    // A null plan code never matches. The break adds a plan once even if several
                    // entries carry its code.
                    if(pla.getCodigo() != null && pla.getCodigo().equals(ad.getCodigo())){
                        listPlanoPagamentoAcesso.add(pla);
                        break;
                    }
                }
            }

            result.clear();
            result.addAll(listPlanoPagamentoAcesso);
        } catch (Exception e) {
            // This empties the list instead of returning a partly filtered one, so a plan that
            // skipped a restriction check is never offered.
            result.clear();
        }

        // Each filter walks the list in order, so the SQL ordering by discount ceiling and
        // description survives to the caller.
        return result;
    }

}
