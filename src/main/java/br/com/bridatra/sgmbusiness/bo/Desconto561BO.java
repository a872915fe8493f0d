/*
 * Looks up, validates and indexes discount rules stored in the tabdesconto561 table of the local
 * SQLite database reached through the inherited DAO. criaIndices builds composite and expression
 * indexes and then removes older single-column ones. Both search methods build a parameterised raw
 * query that starts from products and their units, brings in discount rows through the join text
 * from ProdutoBO.retornaJoinDesconto561, keeps only rules whose scope columns are empty or match
 * the FiltroProduto, and maps each result row to a Desconto561 by column position. The second
 * search adds a quantity-range test, and validaDesconto uses it to accept or reject a requested
 * percentage against the best-ranked rule, so it depends on the result order.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.classes.Desconto561;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.Desconto561Dao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Every database access here goes through getDao().getDatabase() from GenericBO, so the DAO bound
 * to DadosHelper must be usable before any method is called.
 */
public class Desconto561BO extends GenericBO<Desconto561, Desconto561Dao, DaoSession, DadosHelper> {

    /**
     * criaIndices only issues DROP INDEX IF EXISTS for every name from here through
     * IDX_CODIGOUNIDADE. These constants exist so that databases still holding these single-column
     * indexes lose them.
     */
    private static final String IDX_DATAINICIO = "tabdesconto561_idxDataInicio";
    private static final String IDX_DATAFIM = "tabdesconto561_idxDataFim";
    private static final String IDX_CODIGOCLIENTE = "tabdesconto561_idxCodigoCliente";
    private static final String IDX_CODIGOREGIAO = "tabdesconto561_idxCodigoRegiao";
    private static final String IDX_UF = "tabdesconto561_idxUF";
    private static final String IDX_CODIGOATIVIDADE = "tabdesconto561_idxCodigoAtividade";
    private static final String IDX_CODIGOREDE = "tabdesconto561_idxCodigoRede";
    private static final String IDX_CODIGOUSUARIO = "tabdesconto561_idxCodigoUsuario";
    private static final String IDX_CODIGOPLANOPAGAMENTO = "tabdesconto561_idxCodigoPlanoPagamento";
    private static final String IDX_CODIGOPRODUTO = "tabdesconto561_idxCodigoProduto";
    private static final String IDX_CODIGOPRODUTOPRINCIPAL = "tabdesconto561_idxCodigoProdutoPrincipal";
    private static final String IDX_CODIGOUNIDADEPRODUTO = "tabdesconto561_idxCodigoUnidadeCodigoProduto";
    private static final String IDX_CODIGOUNIDADE = "tabdesconto561_idxCodigoUnidade";

    /**
     * This group is mixed: IDX_CODIGODESCONTO, IDX_PRIORITARIAGERAL and IDX_CODIGOCONDICAOVENDA
     * are created by criaIndices, while the other five names are only dropped.
     */
    private static final String IDX_CODIGODESCONTO = "tabdesconto561_idxCodigoDesconto";
    private static final String IDX_CODIGOCATEGORIA = "tabdesconto561_idxCodigoCategoria";
    private static final String IDX_CODIGODEPARTAMENTO = "tabdesconto561_idxCodigoDepartamento";
    private static final String IDX_CODIGOSECAO = "tabdesconto561_idxCodigoSecao";
    private static final String IDX_CODIGOFORNECEDOR = "tabdesconto561_idxCodigoFornecedor";
    private static final String IDX_CODIGOMARCA = "tabdesconto561_idxCodigoMarca";
    private static final String IDX_PRIORITARIAGERAL = "tabdesconto561_idxPrioritariaGeral";
    private static final String IDX_CODIGOCONDICAOVENDA = "tabdesconto561_idxCodigoCondicaoVenda";

    /**
     * Used both as the ON target of every CREATE INDEX and as the prefix of the numbered index
     * names below. The search queries never name the table directly; they reach it through the
     * des561 alias supplied by the join text.
     */
    private static final String TABDESCONTO561 = "tabdesconto561";

    /**
     * IDX_1 and IDX_11 cover the customer-side scope columns, and IDX_2 and IDX_22 cover the
     * product-side ones. Each pair differs only in whether dataFim is indexed raw or through
     * julianday(date(...)).
     */
    private static final String IDX_1 = TABDESCONTO561 + "_idx_1";
    private static final String IDX_2 = TABDESCONTO561 + "_idx_2";
    private static final String IDX_11 = TABDESCONTO561 + "_idx_11";
    private static final String IDX_22 = TABDESCONTO561 + "_idx_22";

    /**
     * Hands GenericBO the entity class and the helper class. getDao(), used by every method below,
     * comes from that base class.
     */
    public Desconto561BO() {
        super(Desconto561.class, DadosHelper.class);
    }

    /**
     * Cria os indices da Tabela
     */
    public void criaIndices() {

        // The statements run in list order, so the composite indexes are created before the old
        // single-column ones are dropped. Every statement uses IF NOT EXISTS or IF EXISTS, so
        // calling this again on a database that already has the new layout changes nothing.
        List<String> listSQLs = new ArrayList<String>();

        // BINARY collation compares codigoCondicaoVenda byte by byte, so values that differ only
        // in letter case are kept distinct in this index.
        listSQLs.add("CREATE INDEX IF NOT EXISTS [" + IDX_CODIGOCONDICAOVENDA + "] ON [" + TABDESCONTO561 + "]([codigoCondicaoVenda] COLLATE [BINARY] ASC);");
        listSQLs.add("CREATE INDEX IF NOT EXISTS [" + IDX_CODIGODESCONTO + "] ON [" + TABDESCONTO561 + "]([codigoDesconto]);");
        // The column list and its descending directions follow the order by used in both searches:
        // both flags, then the percentage, then the code. NOCASE on the two flag columns makes
        // their ordering ignore letter case.
        listSQLs.add("CREATE INDEX IF NOT EXISTS [" + IDX_PRIORITARIAGERAL + "] ON [" + TABDESCONTO561 + "]([prioritariaGeral] COLLATE [NOCASE] DESC, [prioritaria] COLLATE [NOCASE] DESC, [percentualDesconto] DESC, [codigoDesconto] DESC);");
        // Leads with dataFim, followed by the customer, region, state, activity, network, user,
        // supervisor and payment-plan columns. This is the same set of scope columns the searches
        // test with "is null or =" and "coalesce(...,'0') = '0' or =".
        listSQLs.add("CREATE INDEX IF NOT EXISTS [" + IDX_1 + "] ON [" + TABDESCONTO561 + "]([dataFim] ASC, [codigoCliente] ASC, [codigoRegiao] ASC, [UF] ASC, [codigoAtividade] ASC, [codigoRede] ASC, [codigoUsuario] ASC, [codigoSupervisor] ASC, [codigoPlanoPagamento] ASC);");
        // Product-side counterpart of IDX_1. After dataFim it lists the product, main product,
        // unit and product hierarchy columns, then repeats the customer-side scope columns.
        listSQLs.add("CREATE INDEX IF NOT EXISTS [" + IDX_2 + "] ON [" + TABDESCONTO561 + "]([dataFim] ASC, [codigoProduto] ASC, [codigoProdutoPrincipal] ASC, [codigoUnidade] ASC, [codigoDepartamento] ASC, [codigoSecao] ASC, [codigoCategoria] ASC, [codigoFornecedor] ASC, [codigoMarca] ASC, [codigoRegiao] ASC, [UF] ASC, [codigoAtividade] ASC, [codigoRede] ASC, [codigoUsuario] ASC, [codigoSupervisor] ASC, [codigoPlanoPagamento] ASC);");
        // SQLite can match an expression index only against a query that uses the identical
        // expression, here julianday(date([dataFim])). A query that compares dataFim directly can
        // only be matched by IDX_1 or IDX_2.
        listSQLs.add("CREATE INDEX IF NOT EXISTS [" + IDX_11 + "] ON [" + TABDESCONTO561 + "](julianday(date([dataFim])) ASC, [codigoCliente] ASC, [codigoRegiao] ASC, [UF] ASC, [codigoAtividade] ASC, [codigoRede] ASC, [codigoUsuario] ASC, [codigoSupervisor] ASC, [codigoPlanoPagamento] ASC);");
        listSQLs.add("CREATE INDEX IF NOT EXISTS [" + IDX_22 + "] ON [" + TABDESCONTO561 + "](julianday(date([dataFim])) ASC, [codigoProduto] ASC, [codigoProdutoPrincipal] ASC, [codigoUnidade] ASC, [codigoDepartamento] ASC, [codigoSecao] ASC, [codigoCategoria] ASC, [codigoFornecedor] ASC, [codigoMarca] ASC, [codigoRegiao] ASC, [UF] ASC, [codigoAtividade] ASC, [codigoRede] ASC, [codigoUsuario] ASC, [codigoSupervisor] ASC, [codigoPlanoPagamento] ASC);");

        // Dropping an index that is already gone is a no-op because of IF EXISTS. The drop order
        // has no effect, since no statement depends on another.
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_DATAINICIO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_DATAFIM + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOPLANOPAGAMENTO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_UF + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOSECAO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOFORNECEDOR + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOPRODUTOPRINCIPAL + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOCLIENTE + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOUNIDADEPRODUTO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOATIVIDADE + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOUNIDADE + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOMARCA + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOREGIAO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOUSUARIO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGODEPARTAMENTO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOREDE + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOPRODUTO + "];");
        listSQLs.add("DROP INDEX IF EXISTS [" + IDX_CODIGOCATEGORIA + "];");

        // Each statement has its own try, so a failing CREATE or DROP is printed and the loop
        // moves on to the next one. Nothing wraps the loop in a transaction, so statements that
        // succeeded before a failure stay applied.
        for (String sql : listSQLs) {
            try {
                this.getDao().getDatabase().execSQL(sql);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the discount rules that apply to one product unit under the customer context in
     * filtroProduto, best-ranked first. The list is empty when nothing matches. Unlike the
     * quantity variant below, it applies no quantity range.
     */
    public List<Desconto561> procurarDesconto561PorCodigoUnidadePorProdutoCodigoPorFiltroProduto(String codigoUnidade,
                                                                                                  String codigoProduto,
                                                                                                  FiltroProduto filtroProduto) {
        List<Desconto561> desconto561s = new ArrayList<>();
        // Each placeholder added to the text is followed right away by its value added to args,
        // which keeps the binding order equal to the placeholder order. Any new condition must
        // keep that pairing.
        StringBuffer sql = new StringBuffer();
        // Only des561 columns are selected, and distinct collapses identical discount rows that
        // the product/unit join can repeat. This keeps each rule once in the result.
        sql.append(" select distinct des561.* ");
        sql.append(" from tabproduto pro ");
        sql.append(" inner join tabprodutounidade proUnd on proUnd.codigoProduto = pro.codigoProduto ");
        // This join text must introduce the des561 alias, because every later condition and the
        // order by refer to it.
        sql.append(ProdutoBO.retornaJoinDesconto561(filtroProduto, false));
        List<String> args = new ArrayList<>();
        // String.valueOf on a null codigoUnidade binds the four-letter text "null", not SQL NULL.
        sql.append(" where proUnd.codigoUnidade = ? ");
        args.add(String.valueOf(codigoUnidade));
        // A null or empty codigoProduto leaves the product unrestricted, so rules for every
        // product of the unit are returned.
        if (codigoProduto != null && !codigoProduto.equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.Codigo.columnName + " = ? ");
            args.add(codigoProduto);
        }
        // A null rule column means the rule applies to every value of that field. The same test is
        // used for region and activity below.
        sql.append(" and (des561.CodigoCliente is null or des561.CodigoCliente = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoCliente()));
        sql.append(" and (des561.CodigoRegiao is null or des561.CodigoRegiao = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoRegiao()));
        sql.append(" and (des561.CodigoAtividade is null or des561.CodigoAtividade = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoAtividade()));
        // For UF, network, user, supervisor and payment plan, either null or the text '0' acts as
        // the wildcard. For example, a rule with UF '0' passes for any filter UF, while a rule
        // naming a different UF is excluded.
        sql.append(" and (coalesce(des561.UF, '0') = '0' or des561.UF = ?) \n");
        args.add(String.valueOf(filtroProduto.getUf()));
        sql.append(" and (coalesce(des561.codigoRede, '0') = '0' or des561.codigoRede = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoRede()));
        sql.append(" and (coalesce(des561.codigoUsuario, '0') = '0' or des561.codigoUsuario = ?) \n");
        // The rule's codigoUsuario column is compared with the filter's getCodigoRCA value.
        args.add(String.valueOf(filtroProduto.getCodigoRCA()));
        sql.append(" and (coalesce(des561.codigoSupervisor, '0') = '0' or des561.codigoSupervisor = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoSupervisor()));
        sql.append(" and (coalesce(des561.codigoPlanoPagamento, '0') = '0' or des561.codigoPlanoPagamento = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoPlanoPagamento()));
        // A CodigoGrupoRest of null or 0 means no group restriction. Otherwise a tabgrupocampanha
        // row must exist for the same unit and group whose codigoItem equals the client code when
        // tipoGrupoRest is 'CL', or the RCA code for any other type.
        sql.append(" and (coalesce(des561.CodigoGrupoRest, 0) = 0 or exists ( \n");
        sql.append("                                    select * \n");
        sql.append("                                     from tabgrupocampanha m  \n");
        sql.append("                                    where m.codigoUnidade = proUnd.codigoUnidade \n");
        sql.append("                                      and m.codigoGrupo = des561.CodigoGrupoRest \n");
        sql.append("                                      and ( \n");
        // LIKE without wildcards acts as a case-insensitive equality for ASCII text in SQLite, so
        // 'cl' also counts as the client type. When tipoGrupoRest is null, both LIKE and NOT LIKE
        // yield null, so neither branch holds and a restricted rule is excluded.
        sql.append("                                          (des561.tipoGrupoRest like 'CL' and m.codigoItem = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoCliente()));
        sql.append("                                          or \n");
        sql.append("                                          (not des561.tipoGrupoRest like 'CL' and m.codigoItem = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoRCA()));
        sql.append("                                      ))) \n");
        // Null flags sort as 'N', and flags compare as text, descending. Percentage breaks ties,
        // then the code is compared as an integer: codes '10' and '9' order 10 before 9, whereas
        // text order would put '9' first.
        sql.append(" order by coalesce(des561.prioritariaGeral, 'N') desc, coalesce(des561.prioritaria, 'N') desc, des561.percentualDesconto desc, cast(des561.codigoDesconto as integer) desc ");

        Cursor cursor = null;
        try {
            // The args list becomes the bind array in the order it was filled, matching the ?
            // marks from left to right.
            cursor = this.getDao().getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));
            if (cursor != null) {
                Desconto561 desconto561 = null;
                while (cursor.moveToNext()) {
                    // Columns are read by position, so the order of des561.* (indices 0 to 80)
                    // must match the Desconto561 constructor's parameter order. Indices 6, 32, 36,
                    // 37, 42, 43, 46, 47, 48, 61, 63, 70, 71, 72, 76, 77 and 80 are read as
                    // doubles and the rest as strings, with SQL NULL kept as Java null.
                    desconto561 = new Desconto561(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3),
                            cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getDouble(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8),
                            cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : cursor.getString(12),
                            cursor.isNull(13) ? null : cursor.getString(13), cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15), cursor.isNull(16) ? null : cursor.getString(16),
                            cursor.isNull(17) ? null : cursor.getString(17), cursor.isNull(18) ? null : cursor.getString(18), cursor.isNull(19) ? null : cursor.getString(19), cursor.isNull(20) ? null : cursor.getString(20),
                            cursor.isNull(21) ? null : cursor.getString(21), cursor.isNull(22) ? null : cursor.getString(22), cursor.isNull(23) ? null : cursor.getString(23), cursor.isNull(24) ? null : cursor.getString(24),
                            cursor.isNull(25) ? null : cursor.getString(25), cursor.isNull(26) ? null : cursor.getString(26), cursor.isNull(27) ? null : cursor.getString(27), cursor.isNull(28) ? null : cursor.getString(28),
                            cursor.isNull(29) ? null : cursor.getString(29), cursor.isNull(30) ? null : cursor.getString(30), cursor.isNull(31) ? null : cursor.getString(31), cursor.isNull(32) ? null : cursor.getDouble(32),
                            cursor.isNull(33) ? null : cursor.getString(33), cursor.isNull(34) ? null : cursor.getString(34), cursor.isNull(35) ? null : cursor.getString(35), cursor.isNull(36) ? null : cursor.getDouble(36),
                            cursor.isNull(37) ? null : cursor.getDouble(37), cursor.isNull(38) ? null : cursor.getString(38), cursor.isNull(39) ? null : cursor.getString(39), cursor.isNull(40) ? null : cursor.getString(40),
                            cursor.isNull(41) ? null : cursor.getString(41), cursor.isNull(42) ? null : cursor.getDouble(42), cursor.isNull(43) ? null : cursor.getDouble(43), cursor.isNull(44) ? null : cursor.getString(44),
                            cursor.isNull(45) ? null : cursor.getString(45), cursor.isNull(46) ? null : cursor.getDouble(46), cursor.isNull(47) ? null : cursor.getDouble(47), cursor.isNull(48) ? null : cursor.getDouble(48),
                            cursor.isNull(49) ? null : cursor.getString(49), cursor.isNull(50) ? null : cursor.getString(50), cursor.isNull(51) ? null : cursor.getString(51), cursor.isNull(52) ? null : cursor.getString(52),
                            cursor.isNull(53) ? null : cursor.getString(53), cursor.isNull(54) ? null : cursor.getString(54), cursor.isNull(55) ? null : cursor.getString(55), cursor.isNull(56) ? null : cursor.getString(56),
                            cursor.isNull(57) ? null : cursor.getString(57), cursor.isNull(58) ? null : cursor.getString(58), cursor.isNull(59) ? null : cursor.getString(59), cursor.isNull(60) ? null : cursor.getString(60),
                            cursor.isNull(61) ? null : cursor.getDouble(61), cursor.isNull(62) ? null : cursor.getString(62), cursor.isNull(63) ? null : cursor.getDouble(63), cursor.isNull(64) ? null : cursor.getString(64),
                            cursor.isNull(65) ? null : cursor.getString(65), cursor.isNull(66) ? null : cursor.getString(66), cursor.isNull(67) ? null : cursor.getString(67), cursor.isNull(68) ? null : cursor.getString(68),
                            cursor.isNull(69) ? null : cursor.getString(69), cursor.isNull(70) ? null : cursor.getDouble(70), cursor.isNull(71) ? null : cursor.getDouble(71), cursor.isNull(72) ? null : cursor.getDouble(72),
                            cursor.isNull(73) ? null : cursor.getString(73), cursor.isNull(74) ? null : cursor.getString(74), cursor.isNull(75) ? null : cursor.getString(75), cursor.isNull(76) ? null : cursor.getDouble(76),
                            cursor.isNull(77) ? null : cursor.getDouble(77), cursor.isNull(78) ? null : cursor.getString(78), cursor.isNull(79) ? null : cursor.getString(79), cursor.isNull(80) ? null : cursor.getDouble(80));
                    desconto561s.add(desconto561);
                }
            }
        } catch (Exception ex) {

        } finally {
            // Closing in finally releases the cursor even when reading or mapping throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        // If an exception occurs, the catch above does nothing and the rows mapped before it are
        // returned.
        return desconto561s;
    }

    /**
     * Same search as the method above, plus a filter that keeps only rules whose quantity range
     * contains quantidade.
     */
    public List<Desconto561> procurarDesconto561PorCodigoUnidadePorProdutoCodigoPorFiltroProdutoPorQuantidade(String codigoUnidade,
                                                                                                               String codigoProduto,
                                                                                                               FiltroProduto filtroProduto,
                                                                                                               Double quantidade) {
        List<Desconto561> desconto561s = new ArrayList<>();
        StringBuffer sql = new StringBuffer();
        sql.append(" select distinct des561.* \n");
        sql.append(" from tabproduto pro \n");
        sql.append(" inner join tabprodutounidade proUnd on proUnd.codigoProduto = pro.codigoProduto \n");
        // Same join text as the first search. Any change to the conditions below should be
        // mirrored in both methods so they select the same rule set.
        sql.append(ProdutoBO.retornaJoinDesconto561(filtroProduto, false));
        List<String> args = new ArrayList<>();
        sql.append(" where proUnd.codigoUnidade = ? \n");
        args.add(String.valueOf(codigoUnidade));
        if (codigoProduto != null && !codigoProduto.equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.Codigo.columnName + " = ? \n");
            args.add(codigoProduto);
        }
        // quantidade is written into the SQL text rather than bound. A null qtdeInicio counts as
        // 0, and a qtdeFim of null or 0 leaves the range open-ended. For example, range 10 to 0
        // accepts 12, while range 1 to 5 rejects 6. A null quantidade becomes the literal null,
        // which never compares true, so no rows are returned.
        sql.append(" and (" + quantidade + " >= coalesce(des561.qtdeInicio, 0) and (" + quantidade + " <= coalesce(des561.qtdeFim, 0) or coalesce(des561.qtdeFim, 0) = 0) ) \n");
        sql.append(" and (des561.CodigoCliente is null or des561.CodigoCliente = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoCliente()));
        sql.append(" and (des561.CodigoRegiao is null or des561.CodigoRegiao = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoRegiao()));
        sql.append(" and (des561.CodigoAtividade is null or des561.CodigoAtividade = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoAtividade()));
        sql.append(" and (coalesce(des561.UF, '0') = '0' or des561.UF = ?) \n");
        args.add(String.valueOf(filtroProduto.getUf()));
        sql.append(" and (coalesce(des561.codigoRede, '0') = '0' or des561.codigoRede = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoRede()));
        sql.append(" and (coalesce(des561.codigoUsuario, '0') = '0' or des561.codigoUsuario = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoRCA()));
        sql.append(" and (coalesce(des561.codigoSupervisor, '0') = '0' or des561.codigoSupervisor = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoSupervisor()));
        sql.append(" and (coalesce(des561.codigoPlanoPagamento, '0') = '0' or des561.codigoPlanoPagamento = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoPlanoPagamento()));
        // Group restriction identical to the first search: null or 0 means unrestricted, otherwise
        // membership is checked against the client or RCA code according to tipoGrupoRest.
        sql.append(" and (coalesce(des561.CodigoGrupoRest, 0) = 0 or exists ( \n");
        sql.append("                                    select * \n");
        sql.append("                                     from tabgrupocampanha m  \n");
        sql.append("                                    where m.codigoUnidade = proUnd.codigoUnidade \n");
        sql.append("                                      and m.codigoGrupo = des561.CodigoGrupoRest \n");
        sql.append("                                      and ( \n");
        sql.append("                                          (des561.tipoGrupoRest like 'CL' and m.codigoItem = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoCliente()));
        sql.append("                                          or \n");
        sql.append("                                          (not des561.tipoGrupoRest like 'CL' and m.codigoItem = ?) \n");
        args.add(String.valueOf(filtroProduto.getCodigoRCA()));
        sql.append("                                      ))) \n");
        // validaDesconto reads only the first row after filtering, so this order decides which
        // rule it tests.
        sql.append(" order by coalesce(des561.prioritariaGeral, 'N') desc, coalesce(des561.prioritaria, 'N') desc, des561.percentualDesconto desc, cast(des561.codigoDesconto as integer) desc \n");

        Cursor cursor = null;
        try {
            cursor = this.getDao().getDatabase().rawQuery(sql.toString(), args.toArray(new String[0]));
            if (cursor != null) {
                Desconto561 desconto561 = null;
                while (cursor.moveToNext()) {
                    // Same positional mapping as the first search. Both copies must change
                    // together whenever the table's columns change.
                    desconto561 = new Desconto561(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3),
                            cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getDouble(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8),
                            cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.isNull(11) ? null : cursor.getString(11), cursor.isNull(12) ? null : cursor.getString(12),
                            cursor.isNull(13) ? null : cursor.getString(13), cursor.isNull(14) ? null : cursor.getString(14), cursor.isNull(15) ? null : cursor.getString(15), cursor.isNull(16) ? null : cursor.getString(16),
                            cursor.isNull(17) ? null : cursor.getString(17), cursor.isNull(18) ? null : cursor.getString(18), cursor.isNull(19) ? null : cursor.getString(19), cursor.isNull(20) ? null : cursor.getString(20),
                            cursor.isNull(21) ? null : cursor.getString(21), cursor.isNull(22) ? null : cursor.getString(22), cursor.isNull(23) ? null : cursor.getString(23), cursor.isNull(24) ? null : cursor.getString(24),
                            cursor.isNull(25) ? null : cursor.getString(25), cursor.isNull(26) ? null : cursor.getString(26), cursor.isNull(27) ? null : cursor.getString(27), cursor.isNull(28) ? null : cursor.getString(28),
                            cursor.isNull(29) ? null : cursor.getString(29), cursor.isNull(30) ? null : cursor.getString(30), cursor.isNull(31) ? null : cursor.getString(31), cursor.isNull(32) ? null : cursor.getDouble(32),
                            cursor.isNull(33) ? null : cursor.getString(33), cursor.isNull(34) ? null : cursor.getString(34), cursor.isNull(35) ? null : cursor.getString(35), cursor.isNull(36) ? null : cursor.getDouble(36),
                            cursor.isNull(37) ? null : cursor.getDouble(37), cursor.isNull(38) ? null : cursor.getString(38), cursor.isNull(39) ? null : cursor.getString(39), cursor.isNull(40) ? null : cursor.getString(40),
                            cursor.isNull(41) ? null : cursor.getString(41), cursor.isNull(42) ? null : cursor.getDouble(42), cursor.isNull(43) ? null : cursor.getDouble(43), cursor.isNull(44) ? null : cursor.getString(44),
                            cursor.isNull(45) ? null : cursor.getString(45), cursor.isNull(46) ? null : cursor.getDouble(46), cursor.isNull(47) ? null : cursor.getDouble(47), cursor.isNull(48) ? null : cursor.getDouble(48),
                            cursor.isNull(49) ? null : cursor.getString(49), cursor.isNull(50) ? null : cursor.getString(50), cursor.isNull(51) ? null : cursor.getString(51), cursor.isNull(52) ? null : cursor.getString(52),
                            cursor.isNull(53) ? null : cursor.getString(53), cursor.isNull(54) ? null : cursor.getString(54), cursor.isNull(55) ? null : cursor.getString(55), cursor.isNull(56) ? null : cursor.getString(56),
                            cursor.isNull(57) ? null : cursor.getString(57), cursor.isNull(58) ? null : cursor.getString(58), cursor.isNull(59) ? null : cursor.getString(59), cursor.isNull(60) ? null : cursor.getString(60),
                            cursor.isNull(61) ? null : cursor.getDouble(61), cursor.isNull(62) ? null : cursor.getString(62), cursor.isNull(63) ? null : cursor.getDouble(63), cursor.isNull(64) ? null : cursor.getString(64),
                            cursor.isNull(65) ? null : cursor.getString(65), cursor.isNull(66) ? null : cursor.getString(66), cursor.isNull(67) ? null : cursor.getString(67), cursor.isNull(68) ? null : cursor.getString(68),
                            cursor.isNull(69) ? null : cursor.getString(69), cursor.isNull(70) ? null : cursor.getDouble(70), cursor.isNull(71) ? null : cursor.getDouble(71), cursor.isNull(72) ? null : cursor.getDouble(72),
                            cursor.isNull(73) ? null : cursor.getString(73), cursor.isNull(74) ? null : cursor.getString(74), cursor.isNull(75) ? null : cursor.getString(75), cursor.isNull(76) ? null : cursor.getDouble(76),
                            cursor.isNull(77) ? null : cursor.getDouble(77), cursor.isNull(78) ? null : cursor.getString(78), cursor.isNull(79) ? null : cursor.getString(79), cursor.isNull(80) ? null : cursor.getDouble(80));
                    desconto561s.add(desconto561);
                }
            }
        } catch (Exception ex) {
            // The stack trace is printed, and the rows mapped before the failure are still
            // returned.
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return desconto561s;
    }

    /**
     * Returns true only when the best-ranked applicable rule has a non-blank code and a stored
     * percentage at least as large as percentualDesconto. An empty search, a blank code or any
     * null percentage gives false.
     */
    public boolean validaDesconto(Double percentualDesconto,
                                  String codigoUnidade,
                                  String codigoProduto,
                                  FiltroProduto filtroProduto,
                                  Double quantidade) {

        // Keeps rules whose alteraPTabela is null or exactly "N". Filtering preserves the SQL
        // order, so the first remaining element is still the best-ranked rule.
        List<Desconto561> desconto561List = Stream.of(procurarDesconto561PorCodigoUnidadePorProdutoCodigoPorFiltroProdutoPorQuantidade(codigoUnidade, codigoProduto, filtroProduto, quantidade)).filter(desconto -> {
            return (desconto.getAlteraPTabela() == null || desconto.getAlteraPTabela().equals("N"));
        }).toList();

        if (desconto561List != null && desconto561List.size() > 0) {
            // Only this first rule is tested. A lower-ranked rule with a larger percentage is not
            // consulted.
            Desconto561 desconto561 = desconto561List.get(0);
            if (desconto561 != null && desconto561.getCodigoDesconto() != null && !desconto561.getCodigoDesconto().trim().equals("")) {
                Double percentualDescontoBanco = desconto561.getPercentualDesconto();
                // For example, a request of 7.5 against a stored 10.0 returns true, and a request
                // of 12.0 against the same rule falls through to false.
                if (percentualDesconto != null && percentualDescontoBanco != null && percentualDesconto <= percentualDescontoBanco) {
                    return true;
                }
            }
        }

        return false;
    }
}
