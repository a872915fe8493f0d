/*
 * Finds promotional prices in tabprecopromocional. validaDesconto runs its query directly and
 * answers whether a given fixed price belongs to an active promotion for an order. Both
 * retornaConsulta methods run nothing. They return a parenthesized scalar subquery that selects
 * the best precoFixo and refers to pro.codigoProduto, so it only works inside an outer query that
 * aliases the product table as pro. Each method first resolves the region through TabelaClienteBO,
 * then filters on the validity window and on many optional criteria where an empty column means
 * "any". The winning row is the one with the highest coalesce(prioritaria, 'N') value, then the
 * lowest precoFixo, then limit 1.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PrecoPromocional;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.PrecoPromocionalDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.Util;

/**
 * Class PrecoPromocionalBO para Android
 */
public class PrecoPromocionalBO extends GenericBO<PrecoPromocional, PrecoPromocionalDao, DaoSession, DadosHelper> {
    public PrecoPromocionalBO() {
        super(PrecoPromocional.class, DadosHelper.class);
    }

    /**
     * True when at least one active promotion for the product matches this customer, user, unit
     * and payment plan and has exactly the given precoFixo. A filter column left empty, or
     * codigoCliente '0', applies to everyone. Values are embedded as quoted text (the order plan of
     * the maximum plan's day check is bound as text), so a null getter becomes 'null' and matches
     * only that text. A null precoFixo gives "= null", which is never true.
     */
    public boolean validaDesconto(Double precoFixo, Pedido pedido, Cliente cliente, ProdutoBean produto, Usuario usuario, String codigoUnidade) {
        // The region embedded in the SQL is the one TabelaClienteBO resolves for this unit and
        // customer. cliente.getRegiao() is only an input to that lookup and is never compared
        // directly.
        String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(codigoUnidade, cliente.getCodigo(), cliente.getRegiao());
        // A null start or end date is replaced by now, leaving that side of the window open. Here
        // the start compares full timestamps and the end compares date() only, as the other two queries do. Payment plan
        // alternatives: no maximum plan; the exact plan with apenasPlPagMax 'S'; or a maximum plan
        // set without the flag 'S' whose days are at least the order plan's days (a 60-day maximum
        // accepts a 30-day order plan but not a 90-day one).
        StringBuffer strBufSql = new StringBuffer()
                .append(" select prp.* \n")
                .append("   from tabprecopromocional prp \n")
                .append("  where prp.codigoProduto = '" + produto.getCodigo() + "' \n")
                .append("    and coalesce(julianday(prp.dtInicioVigencia), julianday('now', 'localtime')) <= julianday('now', 'localtime') \n")
                .append("    and coalesce(julianday(date(prp.dtFimVigencia)), julianday(date('now', 'localtime'))) >= julianday(date('now', 'localtime')) \n")
                .append("    and (coalesce(prp.codigoCliente, '0') = '0' or coalesce(prp.codigoCliente, '0') = '" + cliente.getCodigo() + "') \n")
                .append("    and (trim(coalesce(prp.codigoRegiao, '')) = '' or trim(coalesce(prp.codigoRegiao, '')) = '" + codigoRegiao + "') \n")
                .append("    and (trim(coalesce(prp.codigoUsuario, '')) = '' or trim(coalesce(prp.codigoUsuario, '')) = '" + usuario.getCodigoRCA() + "') \n")
                .append("    and (trim(coalesce(prp.codigoPraca, '')) = '' or trim(coalesce(prp.codigoPraca, '')) = '" + cliente.getCodigoPraca() + "') \n")
                .append("    and (trim(coalesce(prp.codigoSupervisor, '')) = '' or trim(coalesce(prp.codigoSupervisor, '')) = '" + usuario.getIdSuperior() + "') \n")
                .append("    and (trim(coalesce(prp.codigoUnidade, '')) = '' or trim(coalesce(prp.codigoUnidade, '')) = '" + codigoUnidade + "') \n")
                .append("    and (trim(coalesce(prp.codigoAtividade, '')) = '' or trim(coalesce(prp.codigoAtividade, '')) = '" + cliente.getCodigoAtividade() + "') \n")
                .append("    and (trim(coalesce(prp.codigoRede, '')) = '' or trim(coalesce(prp.codigoRede, '')) = '" + cliente.getCodigoRede() + "') \n")
                .append("    and (trim(coalesce(prp.codigoGrupoCliente, '')) = '' or trim(coalesce(prp.codigoGrupoCliente, '')) = '" + cliente.getCodigoGrupoCliente() + "') \n")
                .append("    and ( \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) = '') or \n")
                .append("    \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) = '" + pedido.getCodigoPlanoPagamento() + "' and trim(coalesce(prp.apenasPlPagMax, '')) = 'S') or \n")
                .append("    \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) <> '' and trim(coalesce(prp.apenasPlPagMax, '')) <> 'S' \n")
                .append("             and (select plp.numeroDiasPlanoPagamento \n")
                .append("                    from tabplanopagamento plp \n")
                .append("                   where plp.codigoPlanoPagamento = ?) <= (select plp.numeroDiasPlanoPagamento \n")
                .append("                                                             from tabplanopagamento plp \n")
                .append("                                                            where plp.codigoPlanoPagamento = trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) \n")
                .append("         )) or \n")
                .append("    \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) = '" + pedido.getCodigoPlanoPagamento() + "' \n")
                .append("             and trim(coalesce(prp.apenasPlPagMax, '')) = 'N' \n")
                .append("             and (select plp.numeroDiasPlanoPagamento \n")
                .append("                    from tabplanopagamento plp \n")
                .append("                   where plp.codigoPlanoPagamento = '" + pedido.getCodigoPlanoPagamento() + "') <= (select plp.numeroDiasPlanoPagamento \n")
                .append("                                                                                                      from tabplanopagamento plp \n")
                .append("                                                                                                     where plp.codigoPlanoPagamento = trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) \n")
                .append("         )) \n")
                .append("    ) \n")
                .append("    and coalesce(prp.precoFixo, 0) = " + precoFixo + " \n")
                .append("  order by coalesce(prp.prioritaria, 'N') desc, prp.precoFixo asc ")
                .append("  limit 0, 1 \n");

        // The SQL has exactly one "?", in the third payment-plan alternative, so the argument
        // array holds exactly one value. Every other value is concatenated into the text, so
        // adding a placeholder means adding its argument in the same position.
        Cursor cursor = getDao().getDatabase().rawQuery(strBufSql.toString(), new String[]{String.valueOf(pedido.getCodigoPlanoPagamento())});
        // limit 0, 1 leaves at most one row, so moveToNext returning true means a matching
        // promotion exists. The finally block closes the cursor after the return value has been
        // computed.
        try {
            return cursor != null && cursor.moveToNext();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns SQL text without executing it. Unlike validaDesconto, it compares the start date by
     * date() on both sides, so a promotion starting later today already counts. Its third plan
     * alternative has no day check, so any maximum plan without 'S' matches every order plan. It
     * also has no precoFixo condition, because the price is what it selects.
     */
    public String retornaConsultaPrecoPromocionalOld(String codigoPlanoPagamento, String codigoCliente, String codigoPraca,
                                                     String regiao, String codigoAtividade, String codigoRede, String codigoUsuario,
                                                     String codigoSupervisor, String codigoGrupoCliente, String codigoUnidade) {
        // codigoCliente is converted with Util.getLong only for the region lookup. The raw string
        // is what gets embedded in the customer filter.
        String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(codigoUnidade, Util.getLong(codigoCliente), regiao);
        // Wrapping the select in parentheses with limit 0, 1 lets it stand as one column
        // expression in the outer query. For a product with no matching promotion, SQL yields NULL
        // for that column.
        StringBuffer strBufSql = new StringBuffer()
                .append(" (select prp.precoFixo \n")
                .append("   from tabprecopromocional prp \n")
                .append("  where prp.codigoProduto = pro.codigoProduto \n")
                .append("    and coalesce(julianday(date(prp.dtInicioVigencia)), julianday(date('now', 'localtime'))) <= julianday(date('now', 'localtime')) \n")
                .append("    and coalesce(julianday(date(prp.dtFimVigencia)), julianday(date('now', 'localtime'))) >= julianday(date('now', 'localtime')) \n")
                .append("    and (coalesce(prp.codigoCliente, '0') = '0' or coalesce(prp.codigoCliente, '0') = '" + codigoCliente + "') \n")
                .append("    and (trim(coalesce(prp.codigoRegiao, '')) = '' or trim(coalesce(prp.codigoRegiao, '')) = '" + codigoRegiao + "') \n")
                .append("    and (trim(coalesce(prp.codigoUsuario, '')) = '' or trim(coalesce(prp.codigoUsuario, '')) = '" + codigoUsuario + "') \n")
                .append("    and (trim(coalesce(prp.codigoPraca, '')) = '' or trim(coalesce(prp.codigoPraca, '')) = '" + codigoPraca + "') \n")
                .append("    and (trim(coalesce(prp.codigoSupervisor, '')) = '' or trim(coalesce(prp.codigoSupervisor, '')) = '" + codigoSupervisor + "') \n")
                .append("    and (trim(coalesce(prp.codigoUnidade, '')) = '' or trim(coalesce(prp.codigoUnidade, '')) = '" + codigoUnidade + "') \n")
                .append("    and (trim(coalesce(prp.codigoAtividade, '')) = '' or trim(coalesce(prp.codigoAtividade, '')) = '" + codigoAtividade + "') \n")
                .append("    and (trim(coalesce(prp.codigoRede, '')) = '' or trim(coalesce(prp.codigoRede, '')) = '" + codigoRede + "') \n")
                .append("    and (trim(coalesce(prp.codigoGrupoCliente, '')) = '' or trim(coalesce(prp.codigoGrupoCliente, '')) = '" + codigoGrupoCliente + "') \n")
                .append("    and ( \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) = '') or \n")
                .append("    \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) = '" + codigoPlanoPagamento + "' and trim(coalesce(prp.apenasPlPagMax, '')) = 'S') or \n")
                .append("    \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) <> '' and trim(coalesce(prp.apenasPlPagMax, '')) <> 'S') or \n")
                .append("    \n")
                .append("         (trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) = '" + codigoPlanoPagamento + "' \n")
                .append("             and trim(coalesce(prp.apenasPlPagMax, '')) = 'N' \n")
                .append("             and (select plp.numeroDiasPlanoPagamento \n")
                .append("                    from tabplanopagamento plp \n")
                .append("                   where plp.codigoPlanoPagamento = '" + codigoPlanoPagamento + "') <= (select plp.numeroDiasPlanoPagamento \n")
                .append("                                                                                          from tabplanopagamento plp \n")
                .append("                                                                                         where plp.codigoPlanoPagamento = trim(coalesce(prp.codigoPlanoPagamentoMaximo, '')) \n")
                .append("         )) \n")
                .append("    ) \n")
                .append("  order by coalesce(prp.prioritaria, 'N') desc, prp.precoFixo asc \n")
                .append("  limit 0, 1) \n");

        return strBufSql.toString();
    }

    /**
     * Current form of the subquery, with an added classeVenda filter. When the order's plan is not
     * in tabplanopagamento, the inner day select yields NULL and the comparison is not true, so
     * the 'N' alternative fails. Only the exact-plan 'S' alternative or the no-maximum alternative
     * can then match.
     */
    public String retornaConsultaPrecoPromocional(String codigoPlanoPagamento, String codigoCliente, String codigoPraca, String regiao, String codigoAtividade, String codigoRede, String codigoUsuario, String codigoSupervisor, String codigoGrupoCliente, String classeVenda, String codigoUnidade) {
        // The customer code is used in two forms below. As the raw quoted string it is compared
        // with prp.codigoCliente. Converted with Util.getLong and embedded unquoted, it is
        // compared with gcc.codigoItem in the group check.
        String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(codigoUnidade, Util.getLong(codigoCliente), regiao);
        // With apenasPlPagMax 'N', the maximum plan's days must be at least the order plan's days.
        // A 60-day maximum accepts a 30-day order plan but not a 90-day one. With 'S', only the
        // exact plan matches. A null or 0 maximum plan accepts any plan. The left join turns an
        // unknown maximum plan into 0 days. Further rules: only origin 'O', 'T' or null; only
        // precoFixo above 0; no codigoAuxiliar; unit '99' is accepted for any unit; a customer
        // group must exist in tabgrupocampanha for this unit with tipogrupo 'CL' and codigoItem equal to the customer;
        // classeVenda must be null or equal. Ties resolve as in the old version.
        StringBuffer strBufSql = new StringBuffer()
                .append(" (select prp.precoFixo \n")
                .append(" from tabprecopromocional prp \n")
                .append(" left join tabplanopagamento plp on plp.codigoPlanoPagamento = prp.codigoPlanoPagamentoMaximo \n")
                .append(" where prp.codigoProduto = pro.codigoProduto \n")
                .append(" and coalesce(julianday(date(prp.dtInicioVigencia)), julianday(date('now', 'localtime'))) <= julianday(date('now', 'localtime')) \n")
                .append(" and coalesce(julianday(date(prp.dtFimVigencia)), julianday(date('now', 'localtime'))) >= julianday(date('now', 'localtime')) \n")
                .append(" and (trim(coalesce(prp.codigoRegiao, '')) = '' or trim(coalesce(prp.codigoRegiao, '')) = '" + codigoRegiao + "') \n")
                .append(" and (((coalesce(prp.apenasPlPagMax,'N') = 'N') and (coalesce(plp.numeroDiasPlanoPagamento,0) >= (select pla.numeroDiasPlanoPagamento from tabplanopagamento pla where pla.codigoPlanoPagamento = '" + codigoPlanoPagamento + "'))) or \n")
                .append("         ((coalesce(prp.apenasPlPagMax,'N') = 'S') and ((prp.codigoPlanoPagamentoMaximo = '" + codigoPlanoPagamento + "'))) or \n")
                .append("         (coalesce(prp.codigoPlanoPagamentoMaximo, 0) = 0)) \n")
                .append(" and (trim(coalesce(prp.codigoUsuario, '')) = '' or trim(coalesce(prp.codigoUsuario, '')) = '" + codigoUsuario + "') \n")
                .append(" and (trim(coalesce(prp.codigoPraca, '')) = '' or trim(coalesce(prp.codigoPraca, '')) = '" + codigoPraca + "') \n")
                .append(" and (coalesce(prp.codigoCliente, '0') = '0' or coalesce(prp.codigoCliente, '0') = '" + codigoCliente + "') \n")
                .append(" and (trim(coalesce(prp.codigoSupervisor, '')) = '' or trim(coalesce(prp.codigoSupervisor, '')) = '" + codigoSupervisor + "') \n")
                .append(" and ((coalesce(prp.origemPedido, 'O') = 'O') or (prp.origemPedido = 'T')) \n")
                .append(" and coalesce(prp.precoFixo, 0) > 0 \n")
                .append(" and ((coalesce(prp.codigoGrupoCliente, 0) = 0) \n")
                .append("         or exists ( \n")
                .append("                 select * from tabgrupocampanha gcc \n")
                .append("                 where gcc.tipogrupo = 'CL' \n")
                .append("                 and gcc.codigogrupo = prp.codigoGrupoCliente \n")
                .append("                 and gcc.codigounidade = '" + codigoUnidade + "' \n")
                .append("                 and gcc.codigoItem = " + Util.getLong(codigoCliente) + ")) \n")
                .append(" and (prp.codigoAuxiliar IS NULL) \n")//não trazer tabela com auxiliar
                .append(" and (trim(coalesce(prp.codigoAtividade, '')) = '' or trim(coalesce(prp.codigoAtividade, '')) = '" + codigoAtividade + "') \n")
                .append(" and (trim(coalesce(prp.codigoUnidade, '')) = '' or trim(coalesce(prp.codigoUnidade, '')) = '99' or trim(coalesce(prp.codigoUnidade, '')) = '" + codigoUnidade + "') \n")
                .append(" and (trim(coalesce(prp.codigoRede, '')) = '' or trim(coalesce(prp.codigoRede, '')) = '" + codigoRede + "') \n")
                .append(" and ((prp.classeVenda IS NULL) OR (prp.classeVenda = '" + classeVenda + "')) \n")
                .append(" order by coalesce(prp.prioritaria,'N') desc, prp.precoFixo asc \n")
                .append(" limit 0, 1)  \n");
        // The order by and limit inside the parentheses are evaluated once for each outer product
        // row, so every product gets at most one promotional price.
        return strBufSql.toString();
    }
}
