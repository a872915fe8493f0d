/*
 * Business rules for sales orders kept in the local database: it builds the SQL filters and
 * listing queries, hands out order codes, keeps item numbering and the order header totals in step
 * with the items, validates and closes orders, marks freight and pre-sale splits, and applies
 * returned ERP data to local orders. Adding an item ends in recalculaPedido, and removing one ends
 * in reordenaItens then recalculaPedido; both sum the items back into the header and save it. New
 * order codes come from getProximoCodigoPedido, which combines a preference counter (written by
 * postSalvarAtualizar and the split methods) with the highest code already stored. Removing an
 * order through deletar only changes its status, and the listing queries leave out rows whose
 * status is 'EA' or 'EX'. Most single-entity queries clear the shared DaoSession first so they
 * read rows as they are now stored.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Pair;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.SGMBusiness;
import br.com.bridatra.sgmbusiness.bean.ClienteBean;
import br.com.bridatra.sgmbusiness.bean.PedidoItemBean;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bean.ResumoCortePedidoBean;
import br.com.bridatra.sgmbusiness.classes.Cidade;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.FiltroCliente;
import br.com.bridatra.sgmbusiness.classes.FiltroPedido;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.classes.RestricaoPlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.RetornoPedido;
import br.com.bridatra.sgmbusiness.classes.RetornoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.TabelaPreco;
import br.com.bridatra.sgmbusiness.classes.TipoCargaProduto;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.dao.dados.CidadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.CobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoItemDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.RegiaoDao;
import br.com.bridatra.sgmbusiness.dao.dados.RestricaoPlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.RetornoPedidoDao;
import br.com.bridatra.sgmbusiness.dao.dados.RetornoPedidoItemDao;
import br.com.bridatra.sgmbusiness.dao.dados.TipoCargaProdutoDao;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoItemDao;
import br.com.bridatra.sgmbusiness.dao.local.VisitaDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.exception.BOException;
import br.com.bridatra.sgmbusiness.exception.BOValidationException;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.workmanager.Agendamento;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Binds the generic BO to the Pedido entity and its PedidoDao inside the LocalHelper database;
 * every getDao() call in this class reaches that DAO and its raw SQLite database.
 */
public class PedidoBO extends GenericBO<Pedido, PedidoDao, DaoSession, LocalHelper> {
    public PedidoBO() {
        super(Pedido.class, LocalHelper.class);
    }

    /**
     * Override of the GenericBO hook that writes Util.getVersaoNumero() onto the order, so the
     * stored version is that of the app that last saved the order through this hook.
     */
    @Override
    public void preSalvarAtualizar(Pedido pedido) {
        pedido.setVersaoApp(Util.getVersaoNumero());
    }

    /**
     * Returns an SQL fragment in which every condition starts with " and ", so callers must append
     * it after a WHERE that already has at least one condition. A null filter gives an empty
     * string. An order id wins over a visit id, and either of them replaces all other criteria.
     */
    private String retornaFiltroPedido(FiltroPedido filtro) {
        StringBuffer filtroRetorno = new StringBuffer();

        if (filtro != null) {
            if (filtro.getPedidoId() != null && filtro.getPedidoId() > 0) {
                // Only the id condition is produced here, so even the exclusion of cancelled
                // positions further down is skipped; procurarPedidoBeanPorPedidoId relies on this
                // to fetch one exact order.
                filtroRetorno = filtroRetorno.append(" and " + PedidoDao.Properties.Id.columnName + " = " + filtro.getPedidoId() + " ");
            } else if (filtro.getVisitaId() != null && filtro.getVisitaId() > 0) {
                // Same short-circuit as the id case: a positive visit id gives only the visit
                // condition.
                filtroRetorno = filtroRetorno.append(" and " + PedidoDao.Properties.IdVisita.columnName + " = " + filtro.getVisitaId() + " ");
            } else {
                List<String> condicoes = new ArrayList<>();

                // Each status flag that is exactly "S" adds one alternative status letter; null or
                // any other value adds nothing, and the alternatives are joined below.
                if (filtro.getAberto() != null && filtro.getAberto().equals("S")) {
                    condicoes.add(" " + PedidoDao.Properties.Status.columnName + " like 'A' ");
                }

                if (filtro.getFechado() != null && filtro.getFechado().equals("S")) {
                    condicoes.add(" " + PedidoDao.Properties.Status.columnName + " like 'F' ");
                }

                if (filtro.getTransmitido() != null && filtro.getTransmitido().equals("S")) {
                    condicoes.add(" " + PedidoDao.Properties.Status.columnName + " like 'T' ");
                }

                if (filtro.getAguardandoEnvio() != null && filtro.getAguardandoEnvio().equals("S")) {
                    condicoes.add(" " + PedidoDao.Properties.Status.columnName + " like 'V' ");
                }

                if (filtro.getCancelado() != null && filtro.getCancelado().equals("S")) {
                    condicoes.add(" " + PedidoDao.Properties.Status.columnName + " like 'C' ");
                }

                // One alternative is appended bare. Several are wrapped in parentheses and joined
                // with or, so they do not break the surrounding and chain.
                if (condicoes.size() == 1) {
                    filtroRetorno.append(" and " + condicoes.get(0) + " ");
                } else if (condicoes.size() > 1) {
                    // Trace for two flags: i=1 appends the first condition and an or, i=2 appends
                    // the second with no or because i equals the size, giving " and ( A or F ) ".
                    filtroRetorno.append(" and ( ");
                    int i = 1;
                    for (String condicao : condicoes) {
                        filtroRetorno.append(" " + condicao + " ");
                        if (i != condicoes.size()) {
                            filtroRetorno.append(" or ");
                        }
                        i++;
                    }
                    filtroRetorno.append(" ) ");
                }

                // The period code picks a window on the opening date: "D" same year, month and day
                // as now; "S" same year and strftime week number; "15D", "3M", "6M" at most 15, 90
                // or 180 days back; "M" same year and month; "A" same year; "P" an explicit range.
                // An unknown code adds no date condition.
                if (filtro.getPeriodo() != null && !filtro.getPeriodo().equals("")) {
                    // Year, month and day are compared one by one against local time, so an order
                    // opened at 23:59 yesterday fails even though it is one minute old.
                    if (filtro.getPeriodo().equals("D")) {
                        filtroRetorno.append(" and ( strftime('%Y', julianday('now', 'localtime')) = strftime('%Y', " + PedidoDao.Properties.DataHoraAbertura.columnName + ") ");
                        filtroRetorno.append(" and  strftime('%m', julianday('now', 'localtime')) = strftime('%m', " + PedidoDao.Properties.DataHoraAbertura.columnName + ")  ");
                        filtroRetorno.append(" and  strftime('%d', julianday('now', 'localtime')) = strftime('%d', " + PedidoDao.Properties.DataHoraAbertura.columnName + ") ) ");
                    } else if (filtro.getPeriodo().equals("S")) {
                        filtroRetorno.append(" and ( strftime('%Y', julianday('now', 'localtime')) = strftime('%Y', " + PedidoDao.Properties.DataHoraAbertura.columnName + ") ");
                        filtroRetorno.append(" and  strftime('%W', julianday('now', 'localtime')) = strftime('%W', julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ")) ) ");
                    } else if (filtro.getPeriodo().equals("15D")) {
                        // The julianday difference counts days with fractions, so an order opened
                        // 10.5 days ago gives 10.5 <= 15 and passes; an opening date later than
                        // now gives a negative difference and also passes.
                        filtroRetorno.append(" and (julianday('now', 'localtime') - julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ")) <= 15 ");
                    } else if (filtro.getPeriodo().equals("M")) {
                        filtroRetorno.append(" and ( strftime('%Y', julianday('now', 'localtime')) = strftime('%Y', " + PedidoDao.Properties.DataHoraAbertura.columnName + ") ");
                        filtroRetorno.append(" and  strftime('%m', julianday('now', 'localtime')) = strftime('%m', " + PedidoDao.Properties.DataHoraAbertura.columnName + ") ) ");
                    } else if (filtro.getPeriodo().equals("3M")) {
                        filtroRetorno.append(" and (julianday('now', 'localtime') - julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ")) <= 90 ");
                    } else if (filtro.getPeriodo().equals("6M")) {
                        filtroRetorno.append(" and (julianday('now', 'localtime') - julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ")) <= 180 ");
                    } else if (filtro.getPeriodo().equals("A")) {
                        filtroRetorno.append(" and strftime('%Y', julianday('now', 'localtime')) = strftime('%Y', " + PedidoDao.Properties.DataHoraAbertura.columnName + ") ");
                    } else if (filtro.getPeriodo().equals("P")) {
                        // Custom range: the start day is widened to its first second and the end
                        // day to its last second, so both days count whole. If either date is
                        // missing or blank, "P" adds no date condition.
                        if (filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")) {
                            filtroRetorno.append(" and julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ") >= julianday(" + DatabaseUtils.sqlEscapeString(filtro.getDataInicial() + " 00:00:00") + ") ");
                            filtroRetorno.append(" and julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ") <= julianday(" + DatabaseUtils.sqlEscapeString(filtro.getDataFinal() + " 23:59:59") + ") ");
                        }
                    }
                } else if (filtro.getDataInicial() != null && filtro.getDataFinal() != null && !filtro.getDataInicial().trim().equals("") && !filtro.getDataFinal().trim().equals("")) {
                    // With no period code the dates are used as given, with no time added, so an
                    // end date with no time part stops at midnight at the start of that day.
                    filtroRetorno.append(" and julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ") >= julianday(" + DatabaseUtils.sqlEscapeString(filtro.getDataInicial()) + ") ");
                    filtroRetorno.append(" and julianday(" + PedidoDao.Properties.DataHoraAbertura.columnName + ") <= julianday(" + DatabaseUtils.sqlEscapeString(filtro.getDataFinal()) + ") ");
                }

                // User-supplied text goes through DatabaseUtils.sqlEscapeString, which wraps it in
                // single quotes and doubles any inner quotes.
                if (filtro.getCondicaoVenda() != null && !filtro.getCondicaoVenda().equals("")) {
                    filtroRetorno.append(" and " + PedidoDao.Properties.CondicaoVenda.columnName + " = " + DatabaseUtils.sqlEscapeString(filtro.getCondicaoVenda()) + " ");
                }

                if (filtro.getSituacaoPedido() != null && !filtro.getSituacaoPedido().equals("")) {
                    // Both this and the posicaoPedido branch filter the same posicaoAtual column,
                    // one by equality and one by list; if both are set, a row must pass both.
                    filtroRetorno.append(" and " + PedidoDao.Properties.PosicaoAtual.columnName + " = " + DatabaseUtils.sqlEscapeString(filtro.getSituacaoPedido()) + " ");
                }

                if (filtro.getConsideraUnidade() != null && filtro.getConsideraUnidade().equals("S")) {
                    // The unit comes from the global Global.UNIDADE_SELECIONADA, not from the
                    // filter; the filter only switches the condition on.
                    filtroRetorno.append(" and " + PedidoDao.Properties.CodigoUnidade.columnName + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(Global.UNIDADE_SELECIONADA)) + " ");
                }

                if (filtro.getCodigoCliente() != null && !filtro.getCodigoCliente().equals("")) {
                    filtroRetorno.append(" and " + PedidoDao.Properties.CodigoCliente.columnName + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(filtro.getCodigoCliente())) + " ");
                }

                if (filtro.getPosicaoPedido() != null && !filtro.getPosicaoPedido().equals("")) {
                    // posicaoPedido is appended without escaping, so the caller must pass a
                    // complete SQL list in parentheses.
                    filtroRetorno.append(" and " + PedidoDao.Properties.PosicaoAtual.columnName + " in " + filtro.getPosicaoPedido() + " ");
                }

                // Rows in the cancelled position are hidden unless the cancelled flag has some
                // value other than null, blank or "N", such as "S".
                if (filtro.getCancelado() == null || filtro.getCancelado().trim().equals("N") || filtro.getCancelado().trim().equals("")) {
                    filtroRetorno.append(" and " + PedidoDao.Properties.PosicaoAtual.columnName + " <> '" + SituacaoPedido.CANCELADO.getSituacao() + "' ");
                }

                if (filtro.getComCorte() != null && filtro.getComCorte().trim().equals("S")) {
                    // Keeps orders that have at least one item with more ordered than billed in a
                    // status 'T' order. The correlated reference to ped requires the outer query
                    // to alias tabpedido as ped, as every caller in this class does.
                    filtroRetorno.append(" and (select count(1) from tabpedidoitens ite inner join tabpedido pedd on pedd." + PedidoDao.Properties.Id.columnName + " = ite." + PedidoItemDao.Properties.PedidoId.columnName + " where ite." + PedidoItemDao.Properties.PedidoId.columnName + " = ped." + PedidoDao.Properties.Id.columnName + " and coalesce(ite.quantidade, 0) > coalesce(ite.quantidadeFaturada, 0) " + " and pedd.statusPedido like 'T') > 0 ");
                }
            }
        }

        return filtroRetorno.toString();
    }

    /**
     * Builds the order list with a hand-written query so it can add two per-order item counts next
     * to the header columns. The 26 selected columns must stay in the exact order of the
     * PedidoListaBean constructor arguments; adding or moving a column means changing both
     * together. Results come newest id first.
     */
    public List<PedidoListaBean> procurarTodosPedidoListaBeanPorFiltro(FiltroPedido filtro) {
        List<PedidoListaBean> retorno = new ArrayList<>();

        PedidoListaBean pedidoListaBean;

        // The first subquery counts items with a non-blank return observation. The second counts
        // short-billed items, but only for orders in status 'T' whose position is not 'T' and
        // which already have an ERP number above 0.
        StringBuffer sql = new StringBuffer()
                .append(" select ")
                .append(" " + PedidoDao.Properties.Id.columnName + ", ")
                .append(" " + PedidoDao.Properties.CodigoPedidoRCA.columnName + ", ")
                .append(" " + PedidoDao.Properties.CodigoCliente.columnName + ", ")
                .append(" " + PedidoDao.Properties.FantasiaCliente.columnName + ", ")
                .append(" " + PedidoDao.Properties.RazaoSocialCliente.columnName + ", ")
                .append(" " + PedidoDao.Properties.CNPJCPFCliente.columnName + ", ")
                .append(" " + PedidoDao.Properties.DataHoraAbertura.columnName + ", ")
                .append(" " + PedidoDao.Properties.CodigoUnidade.columnName + ", ")
                .append(" " + PedidoDao.Properties.Status.columnName + ", ")
                .append(" " + PedidoDao.Properties.TotalItens.columnName + ", ")
                .append(" " + PedidoDao.Properties.Total.columnName + ", ")
                .append(" " + PedidoDao.Properties.PosicaoAtual.columnName + ", ")
                .append(" " + PedidoDao.Properties.SaldoVerba.columnName + ", ")
                .append(" (select count(1) from tabpedidoitens ite where ite." + PedidoItemDao.Properties.PedidoId.columnName + " = ped." + PedidoDao.Properties.Id.columnName + " and not trim(coalesce(ite." + PedidoItemDao.Properties.ObservacaoRetorno.columnName + ", '')) like '') , ")
                .append(" " + PedidoDao.Properties.CondicaoVenda.columnName + ", ")
                .append(" " + PedidoDao.Properties.CidadeCliente.columnName + ", ")
                .append(" " + PedidoDao.Properties.RetornoNumeroPedidoERP.columnName + ", ")
                .append(" " + PedidoDao.Properties.DataEmissaoMapa.columnName + ", ")
                .append(" " + PedidoDao.Properties.NumeroPedidoERPOriginal.columnName + ", ")
                .append(" " + PedidoDao.Properties.GerouBrinde.columnName + ", ")
                .append(" " + PedidoDao.Properties.CelularMotorista.columnName + ", ")
                .append(" " + PedidoDao.Properties.RetornoValorAtendido.columnName + ", ")
                .append(" " + PedidoDao.Properties.GerarBoletoAutomatico.columnName + ", ")
                .append(" (select count(1) from tabpedidoitens ite inner join tabpedido pedd on pedd." + PedidoDao.Properties.Id.columnName + " = ite." + PedidoItemDao.Properties.PedidoId.columnName + " where ite." + PedidoItemDao.Properties.PedidoId.columnName + " = ped." + PedidoDao.Properties.Id.columnName + " and coalesce(ite.quantidade, 0) > coalesce(ite.quantidadeFaturada, 0) " + " and pedd.statusPedido like 'T' and not pedd.posicaoAtualPedido like 'T' and coalesce(pedd.retornoNumeroPedidoERP, 0) > 0), ")
                .append(" " + PedidoDao.Properties.ItemPrecoVendaOriginalAlteradoBase.columnName + ", ")
                .append(" " + PedidoDao.Properties.CodigoPedidoRCACopiaOriginal.columnName + " ")
                .append(" from tabpedido ped ")
                .append(" where (statusPedido <> 'EA' and statusPedido <> 'EX') ")
                .append(retornaFiltroPedido(filtro))
                .append(" order by " + PedidoDao.Properties.Id.columnName + " desc ");
        // Any exception ends the read, and the method returns the beans gathered so far, which may
        // be an empty list.
        try {

            Cursor cursor = this.getDao().getDatabase().rawQuery(sql.toString(), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // isNull(i++) tests column i and then moves i forward, so getX(i - 1) reads
                    // that same column: with i=0 it tests column 0, i becomes 1, and getLong(0)
                    // runs. A SQL NULL stays null instead of turning into 0 or "".
                    int i = 0;
                    pedidoListaBean = new PedidoListaBean(
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getDouble(i - 1),
                            cursor.isNull(i++) ? null : cursor.getDouble(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getDouble(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getDouble(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1)
                    );

                    retorno.add(pedidoListaBean);
                }
                cursor.close();
            }

        } catch (Exception e) {

        }
        // Never null: an empty or failing query gives an empty list.
        return retorno;
    }

    /**
     * Sums Total over the same rows the list query would return for this filter; the ped alias is
     * kept so the cut-items condition still works.
     */
    public Double procurarTotalPedidosPorFiltro(FiltroPedido filtro) {
        Double retorno = 0.0;

        StringBuffer sql = new StringBuffer()
                .append(" select ")
                .append(" sum(" + PedidoDao.Properties.Total.columnName + ") as totalGeral ")
                .append(" from tabpedido ped ")
                .append(" where (statusPedido <> 'EA' and statusPedido <> 'EX') ")
                .append(retornaFiltroPedido(filtro));

        try {

            Cursor cursor = this.getDao().getDatabase().rawQuery(sql.toString(), null);
            // SUM over no rows yields NULL, which isNull maps to 0.0; a failing query also leaves
            // 0.0.
            if (cursor != null && cursor.moveToNext()) {
                retorno = cursor.isNull(0) ? 0.0 : cursor.getDouble(0);
            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Throwable e) {
        }

        return retorno;
    }

    /**
     * Proposes the next order code and then pushes it past any stored one. Example: the proposal
     * is 100, the highest code stored is 120, so the result is 121. A proposal of 130 with 120
     * stored and no order using 130 is kept as 130.
     */
    public Long getProximoCodigoPedido(Context context) {
        UsuarioBO usuarioBO = new UsuarioBO();

        Usuario usuario = usuarioBO.procurarPrimeiro();

        Long codigo = getProximoCodigoPedido(context, usuario);

        // The lookup matches the code either as an order's own code or as a freight-split code, so
        // a code already given to a split counts as taken.
        Pedido pedido = procurarPedidoPorCodigoPedidoRCA(codigo);
        Long maiorCodigo = procurarUltimoCodigoPedidoRCA(codigo);

        // The highest code is queried a second time here instead of reusing maiorCodigo; both
        // reads come from the same table and query.
        if (hasValue(pedido) || codigo <= maiorCodigo) {
            codigo = procurarUltimoCodigoPedidoRCA(codigo) + 1;
        }

        return codigo;
    }

    /**
     * Highest order code in use across both the own-code and freight-split columns. The argument
     * is only the fallback when the query fails or returns no row.
     */
    private Long procurarUltimoCodigoPedidoRCA(Long codigo) {
        Long retorno = codigo;

        // The inner max() calls are aggregates; the outer two-argument max() is SQLite's scalar
        // form and picks the larger of the two results. coalesce turns an empty table into 0.
        StringBuffer sql = new StringBuffer()
                .append(" select ")
                .append(" max( ")
                .append("     coalesce(max(" + PedidoDao.Properties.CodigoPedidoRCA.columnName + "), 0), ")
                .append("     coalesce(max(" + PedidoDao.Properties.CodigoPedidoRCAPedidoFrete.columnName + "), 0) ")
                .append(" ) as maximo ")
                .append(" from tabpedido ");

        try {

            Cursor cursor = this.getDao().getDatabase().rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToNext()) {
                // A NULL result gives 0 rather than the passed code; with coalesce in the query
                // the result should not be NULL.
                retorno = cursor.isNull(0) ? 0 : cursor.getLong(0);
            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Throwable e) {

        }

        return retorno;
    }

    /**
     * Candidate code from the preference counter. The user's proximoNumeroPedForca minus one is
     * both the default when no preference is stored and a floor. Example: the user value is 500
     * and the preference is 520, so the result is 521; a preference of 300 is raised to 499,
     * giving 500. usuario must not be null.
     */
    public Long getProximoCodigoPedido(Context context, Usuario usuario) {
        Long ultimoCodigoPedido = Preferencias.getUltimoCodigoPedido(context, usuario.getProximoNumeroPedForca() - 1);

        // The floor means a counter set on the user side always wins over an older local
        // preference.
        if (ultimoCodigoPedido < (usuario.getProximoNumeroPedForca() - 1)) {
            ultimoCodigoPedido = usuario.getProximoNumeroPedForca() - 1;
        }

        return (ultimoCodigoPedido + 1);
    }

    /**
     * Saves one item into the order and refreshes the header. A new order is saved first so it has
     * an id the item can point to.
     */
    public void salvarItem(Pedido pedido, PedidoItem pedidoItem) {
        PedidoItemBO itemBO = new PedidoItemBO();

        // After this save the order has an id, which the next lines copy into the item.
        if (pedido.getId() == null || pedido.getId() <= 0) {
            salvarAtualizar(pedido);
        }

        // Order id and item number are only assigned to an item not yet tied to an order; an item
        // that already has an order id keeps its number.
        if (pedidoItem.getPedidoId() == null || pedidoItem.getPedidoId() <= 0) {
            pedidoItem.setPedidoId(pedido.getId());

            // The next number is the count of stored items plus one; the count is read before this
            // item is saved. Example: three stored items give number 4.
            if (pedidoItem.getItem() == null || pedidoItem.getItem() == 0) {
                List<PedidoItem> itens = itemBO.procurarTodosItensPorPedido(pedido.getId());
                Long ultimoItem = (long) itens.size();
                pedidoItem.setItem(ultimoItem + 1);
            }
        }

        // The item is stored before recalculaPedido runs, because that method reads the items back
        // from the database.
        itemBO.salvarAtualizar(pedidoItem);

        recalculaPedido(pedido);

        // For sale condition "14" the vehicle stock balance is refreshed after the totals, so the
        // balance sees the new item.
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("14")) {
            EstoqueVeiculoBO estoqueVeiculoBO = new EstoqueVeiculoBO();

            estoqueVeiculoBO.atualizaSaldoEstoqueVeiculo();
        }
    }

    /**
     * Rebuilds the header totals from the stored items and saves the order. Exceptions are printed
     * and swallowed, so callers get no error, and a failure partway leaves the header unsaved.
     */
    public void recalculaPedido(Pedido pedido) {
        try {

            PedidoItemBO pedidoItemBO = new PedidoItemBO();

            List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

            double totalItens = 0;
            double totalComImposto = 0;
            double totalSaldoVerba = 0;
            double totalSaldoNominal = 0;
            double totalComissao = 0;
            double totalPeso = 0;
            double totalST = 0;
            double totalSelecionado = 0;
            double multiplicador;

            String tipoCargaProduto = "A";
            for (PedidoItem i : itens) {
                // The multiplier is the units per package when that is positive, else 1, so a line
                // priced per unit but sold in packs is scaled up.
                multiplicador = (i.getQuantidadeUnitariaEmbalagem() != null && i.getQuantidadeUnitariaEmbalagem() > 0 ? i.getQuantidadeUnitariaEmbalagem() : 1);

                // When prices are already per package, the multiplier drops back to 1. Example:
                // price 2.00, quantity 3, 12 units per package gives 72.00; with this parameter at
                // "S" it gives 6.00.
                if (ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
                    multiplicador = 1.0;
                }

                totalItens += i.getPrecoVendaDesconto() * i.getQuantidade() * multiplicador;
                totalComImposto += i.getValorTotalComImposto();
                totalSaldoVerba += i.getSaldoVerba();
                totalSaldoNominal += i.getSaldoNominal();
                totalComissao += i.getPrecoVendaDesconto() * i.getQuantidade() * multiplicador * ((i.getComissao() == null ? 0 : i.getComissao()) / 100);
                // Weight uses the plain quantity and is not scaled by the package multiplier.
                totalPeso += (i.getPeso() == null ? 0 : i.getPeso()) * i.getQuantidade();
                totalST += (Util.coalesce(i.getValorST(), 0.0) * i.getQuantidade()) * multiplicador;
                totalSelecionado += (Util.coalesce(i.getPrecoComST(), 0.0) * i.getQuantidade()) * multiplicador;

                // The load type starts at "A", and any item with a non-blank type other than "A"
                // replaces it, so the order ends with the type of the last such item in the stored
                // order. The stored value keeps its untrimmed spacing.
                if (i.getTipoCargaProduto() != null && !i.getTipoCargaProduto().trim().equals("") && !i.getTipoCargaProduto().trim().equals("A")) {
                    if (!i.getTipoCargaProduto().trim().equals(tipoCargaProduto)) {
                        tipoCargaProduto = i.getTipoCargaProduto();
                    }
                }
            }

            // The order's delivery priority is only set when that load type exists with a
            // non-blank code; otherwise the previous priority stays on the order.
            TipoCargaProdutoBO tipoCargaProdutoBO = new TipoCargaProdutoBO();
            TipoCargaProduto tipoCargaProdutoPedido = tipoCargaProdutoBO.procurarPorColunaEq(TipoCargaProdutoDao.Properties.TipoCarga, tipoCargaProduto);
            if (tipoCargaProdutoPedido != null && tipoCargaProdutoPedido.getTipoCarga() != null && !tipoCargaProdutoPedido.getTipoCarga().trim().equals("")) {
                pedido.setTipoPrioridadeEntrega(tipoCargaProdutoPedido.getPrioridadeDeEntrega());
            }

            pedido.setComissao(totalComissao);
            pedido.setPeso(totalPeso);
            pedido.setSaldoVerba(totalSaldoVerba);
            pedido.setSaldoNominal(totalSaldoNominal);
            pedido.setTotalItens(totalItens);
            // This assignment is overwritten a few lines below; the stored Total is items minus
            // the abatement discount.
            pedido.setTotal(pedido.getTotalItens());
            pedido.setTotalST(totalST);
            pedido.setValorTotalST(totalSelecionado);

            // Example: items 500.00 and abatement 20.00 give a total of 480.00.
            pedido.setTotal(pedido.getTotalItens() - pedido.getValorDescontoAbatimento());

            pedido.setTotalComImposto(totalComImposto);

            // The save also runs preSalvarAtualizar and postSalvarAtualizar if the base class
            // calls its hooks, so the app version is stamped here too.
            salvarAtualizar(pedido);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes an item, renumbers the rest and refreshes the header. An item belonging to a combo
     * (a non-empty codigoDesconto3306) takes every item of the order with that same combo code
     * with it.
     */
    public void excluirItem(Pedido pedido, PedidoItem pedidoItem) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();

        // Combo items are priced together, so removing one member alone is avoided by deleting the
        // whole group.
        if (pedidoItem.getCodigoDesconto3306() != null && !pedidoItem.getCodigoDesconto3306().equals("")) {
            List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedidoPorCombo(pedido.getId(), pedidoItem.getCodigoDesconto3306());
            for (PedidoItem i : itens) {
                pedidoItemBO.deletar(i);
            }
        } else {
            pedidoItemBO.deletar(pedidoItem);
        }

        // Renumbering has to come before the totals, and both work on what is stored after the
        // delete.
        reordenaItens(pedido);
        recalculaPedido(pedido);

        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("14")) {
            EstoqueVeiculoBO estoqueVeiculoBO = new EstoqueVeiculoBO();

            estoqueVeiculoBO.atualizaSaldoEstoqueVeiculo();
        }
    }

    /**
     * Same flow as excluirItem but deletes only the given item, even when it belongs to a combo.
     */
    public void excluirItemAutomatico(Pedido pedido, PedidoItem pedidoItem) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();

        pedidoItemBO.deletar(pedidoItem);

        reordenaItens(pedido);
        recalculaPedido(pedido);

        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("14")) {
            EstoqueVeiculoBO estoqueVeiculoBO = new EstoqueVeiculoBO();

            estoqueVeiculoBO.atualizaSaldoEstoqueVeiculo();
        }
    }

    /**
     * Numbers the stored items 1..n in the order procurarTodosItensPorPedido returns them, so gaps
     * close: items 1, 2 and 4 become 1, 2 and 3. Every item is saved, even one whose number did
     * not change.
     */
    public void reordenaItens(Pedido pedido) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

        Long n = 0l;

        for (PedidoItem i : itens) {
            // n starts at 0 and counts saved items, so n + 1 is the position of the current item.
            i.setItem(n + 1);
            pedidoItemBO.salvarAtualizar(i);
            n++;
        }
    }

    /**
     * Sets the status and saves. The status must not be null, since equals is called on it.
     */
    public void alterarStatusPedido(Pedido pedido, String status) {
        pedido.setStatus(status);

        // Only the closing status stamps the closing time, in "yyyy-MM-dd HH:mm:ss" form; other
        // statuses leave any earlier value.
        if (status.equals(StatusPedido.FECHADO.getStatus())) {
            pedido.setDataHoraFechamento(Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()));
        }

        salvarAtualizar(pedido);
    }

    /**
     * Marks an order as removed. A null order does nothing.
     */
    public void excluirPedido(Pedido pedido) {
        if (pedido != null) {
            // An open order created by editarPedidoTransmitido carries the ERP number of the order
            // it replaced; removing it sends that original back to transmitted status, undoing the
            // EDITADO mark.
            if (pedido.getNumeroPedidoERPOriginal() != null && pedido.getNumeroPedidoERPOriginal() > 0 && pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
                Pedido pedidoOriginal = procurarPorColunaEq(PedidoDao.Properties.RetornoNumeroPedidoERP, pedido.getNumeroPedidoERPOriginal() + "");
                alterarStatusPedido(pedidoOriginal, StatusPedido.TRANSMITIDO.getStatus());
            }

            // This class's deletar override only changes the status and the removal date, so the
            // row stays in tabpedido.
            deletar(pedido);

            // For sale condition "14" both the vehicle stock balance and the serial-number usage
            // are refreshed after the removal is saved.
            if (pedido != null && pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("14")) {
                EstoqueVeiculoBO estoqueVeiculoBO = new EstoqueVeiculoBO();
                estoqueVeiculoBO.atualizaSaldoEstoqueVeiculo();

                SeriesProdutoBO seriesProdutoBO = new SeriesProdutoBO();
                seriesProdutoBO.atualizaSerieUtilizadaEstoqueVeiculo();
            }
        }
    }

    /**
     * Builds a new open order from an existing one, with a fresh code, today's opening time and
     * the source code recorded in codigoPedidoRCACopiaOriginal, then copies its items through
     * salvarItem.
     */
    public Pedido copiarPedido(Context context, Pedido pedidoCopiar) {

        PedidoItemBO pedidoItemBO = new PedidoItemBO();

        // The copy constructor gives a new Pedido object, so the fields set below do not touch the
        // source object.
        Pedido pedido = new Pedido(pedidoCopiar);
        pedido.setCodigoPedidoRCA(getProximoCodigoPedido(context));
        pedido.setDataCopiaPedido(Util.getAgora());
        pedido.setCodigoPedidoRCACopiaOriginal(pedidoCopiar.getCodigoPedidoRCA());
        pedido.setStatus("A");
        pedido.setDataHoraAbertura(Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()));
        // The delivery date is whatever Util.proximaDataUtil returns for today, formatted as
        // "yyyy-MM-dd".
        pedido.setDataEntrega(Util.dateFormat("yyyy-MM-dd", Util.proximaDataUtil(new Date())));
        pedido.setDataHoraFechamento("");

        // When the source has no items this method makes no save call, and the returned order is
        // only in memory.
        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedidoCopiar.getId());

        if (itens != null && !itens.isEmpty()) {
            List<PedidoItem> itensCopiar = new ArrayList<>(itens);

            for (PedidoItem i : itensCopiar) {
                // Clearing id and pedidoId makes salvarItem treat each loaded item as new and
                // attach it to the copy; the first call also saves the copy itself. Item numbers
                // are not zero, so they carry over.
                i.setId(null);
                i.setPedidoId(null);
                i.setObservacaoRetorno("");
                i.setCodigoPedidoRCA(pedido.getCodigoPedidoRCA());

                // Each call also recalculates the header, so the copy's totals are rebuilt from
                // its own items and not taken from the source.
                salvarItem(pedido, i);
            }
        }

        return pedido;
    }

    /**
     * After a new order is saved, its code becomes the preference counter that
     * getProximoCodigoPedido(context, usuario) starts from, so the next proposal is one above it.
     */
    @Override
    public void postSalvarAtualizar(Pedido objeto, boolean novo) {
        if (novo) {
            Preferencias.setUltimoCodigoPedido(SGMBusiness.getAppContext(), objeto.getCodigoPedidoRCA());
        }
    }

    /**
     * Replaces the order's items with those of a historical order, read in ascending sequence. For
     * each history item any existing item of the same product is removed first, so a product is
     * not doubled.
     */
    public void copiarItensHistoricoPedido(final Pedido pedido, final Long codigoPedido, FiltroProduto filtroProduto) {
        HistoricoPedidoItemBO historicoItemBO = new HistoricoPedidoItemBO();
        PedidoItemBO pedidoItemBO = new PedidoItemBO();

        // The history lookup passes the order number as text, matching how the generic column
        // query takes its value.
        List<HistoricoPedidoItem> itensHistorico = historicoItemBO.procurarTodosPorColunaEqWithOrderAsc(HistoricoPedidoItemDao.Properties.NumeroPedido, codigoPedido + "", HistoricoPedidoItemDao.Properties.Sequencia);

        if (itensHistorico != null && itensHistorico.size() > 0) {
            for (HistoricoPedidoItem hi : itensHistorico) {
                // The id check is repeated on every pass because the first salvarItem below may
                // save a new order and give it an id.
                if (pedido.getId() != null && pedido.getId() > 0) {
                    PedidoItem pedidoItemExistente = pedidoItemBO.procurarPedidoItemPorPedidoIdPorCodigoProduto(pedido.getId(), hi.getCodigoProduto());

                    if (pedidoItemBO.hasValue(pedidoItemExistente)) {
                        excluirItem(pedido, pedidoItemExistente);
                    }
                }

                // PedidoItemBO builds the item from the history line under the filter's pricing; a
                // null result skips that product.
                PedidoItem pedidoItem = pedidoItemBO.procurarPedidoItemPorPedidoPorHistoricoPedidoItemPorFiltroProduto(pedido, hi, filtroProduto);
                if (pedidoItem != null) {
                    salvarItem(pedido, pedidoItem);
                }
            }
        }
    }

    /**
     * Single-line version of copiarItensHistoricoPedido: removes an existing item of the same
     * product (with its combo, through excluirItem), then adds the item built from the history
     * line if one comes back.
     */
    public void copiarHistoricoPedidoItem(Pedido pedido, HistoricoPedidoItem historicoPedidoItem, FiltroProduto filtroProduto) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();

        if (pedido.getId() != null && pedido.getId() > 0) {
            PedidoItem pedidoItemExistente = pedidoItemBO.procurarPedidoItemPorPedidoIdPorCodigoProduto(pedido.getId(), historicoPedidoItem.getCodigoProduto());

            if (pedidoItemBO.hasValue(pedidoItemExistente)) {
                excluirItem(pedido, pedidoItemExistente);
            }
        }

        PedidoItem pedidoItem = pedidoItemBO.procurarPedidoItemPorPedidoPorHistoricoPedidoItemPorFiltroProduto(pedido, historicoPedidoItem, filtroProduto);
        if (pedidoItem != null) {
            salvarItem(pedido, pedidoItem);
        }
    }

    /**
     * Counts orders with one status in one unit; the session is cleared so the count is not mixed
     * with cached entities.
     */
    public Long procurarQuantidadePedidoPorStatusPorUnidade(String status, String codigoUnidade) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        // Clearing the shared session drops every cached entity, not only orders, so objects
        // loaded elsewhere are fetched again on their next read.
        daoSession.clear();

        return this.getDao().queryBuilder().where(
                PedidoDao.Properties.Status.eq(status),
                PedidoDao.Properties.CodigoUnidade.eq(codigoUnidade)
        ).count();
    }

    /**
     * Bulk status change written as raw SQL, which goes around the entity cache.
     */
    public void alterarStatusPedidosDePara(String de, String para) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        // de is used with like, so a value holding % or _ matches a pattern, not just one status.
        String sql = " update tabpedido set statusPedido = '" + para + "' where statusPedido like '" + de + "' ";
        this.getDao().getDatabase().execSQL(sql);
    }

    public void alterarStatusPedidosDePara(String de, String para, String codigoUnidade) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        String sql = " update tabpedido set statusPedido = '" + para + "' where statusPedido like '" + de + "' and codigoUnidadePedido = '" + codigoUnidade + "' ";
        this.getDao().getDatabase().execSQL(sql);
    }

    /**
     * Like the unit-scoped bulk change, but one order id is left as it is.
     */
    public void alterarStatusPedidosDeParaExceto(String de, String para, String codigoUnidade, Long excetoId) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        String sql = " update tabpedido set statusPedido = '" + para + "' where statusPedido like '" + de + "' and codigoUnidadePedido = '" + codigoUnidade + "' and " + PedidoDao.Properties.Id.columnName + " <> " + excetoId + " ";
        this.getDao().getDatabase().execSQL(sql);
    }

    /**
     * limit(1) with unique() returns the first match or null, even if several orders share the
     * code and document.
     */
    public Pedido procurarPedidoPorCodigoPedidoRCAPorCNPJCPFCliente(Long codigoPedidoRCA, String CNPJCPFCliente) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder()
                .where(PedidoDao.Properties.CodigoPedidoRCA.eq(codigoPedidoRCA),
                        PedidoDao.Properties.CNPJCPFCliente.eq(CNPJCPFCliente)).limit(1).unique();
    }

    /**
     * Matches the code as the order's own code or as its freight-split code, so a split's code
     * leads to its parent order.
     */
    public Pedido procurarPedidoPorCodigoPedidoRCA(Long codigoPedidoRCA) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder()
                .whereOr(PedidoDao.Properties.CodigoPedidoRCA.eq(codigoPedidoRCA),
                        PedidoDao.Properties.CodigoPedidoRCAPedidoFrete.eq(codigoPedidoRCA)).limit(1).unique();
    }

    /**
     * Own code only; when several rows share it, the highest id is returned.
     */
    public Pedido procurarPedidoPorCodigoPedidoRCAUnico(Long codigoPedidoRCA) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder()
                .where(PedidoDao.Properties.CodigoPedidoRCA.eq(codigoPedidoRCA))
                .orderDesc(PedidoDao.Properties.Id).limit(1).unique();
    }

    /**
     * Finds an order by code plus its exact opening-time text.
     */
    public Pedido procurarPedidoPorCodigoPedidoRCAPorDataHoraAberturaPedidoUnico(Long codigoPedidoRCA, String dataHoraAbertura) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder()
                .where(PedidoDao.Properties.CodigoPedidoRCA.eq(codigoPedidoRCA),
                        PedidoDao.Properties.DataHoraAbertura.eq(dataHoraAbertura)).limit(1).unique();
    }

    /**
     * Returns the order with the highest CodigoPedido, or null when the table is empty.
     */
    public Pedido procurarUltimoPedido() {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder()
                .orderDesc(PedidoDao.Properties.CodigoPedido).limit(1).unique();
    }

    /**
     * Sums Total of one client's orders in the given statuses, leaving out 'EA' and 'EX'. The list
     * comes from Util.retornaIn; a failing query or no rows give 0.0.
     */
    public Double retornaTotalGeralPorClientePorStatus(Long codigoCliente, String... status) throws BOException {
        Double retorno = 0.0;

        StringBuffer sql = new StringBuffer()
                .append(" select ")
                .append(" sum(" + PedidoDao.Properties.Total.columnName + ") as totalGeral ")
                .append(" from tabpedido ")
                .append(" where (statusPedido <> 'EA' and statusPedido <> 'EX') ")
                .append(" and " + PedidoDao.Properties.CodigoCliente.columnName + " = " + codigoCliente)
                .append(" and " + PedidoDao.Properties.Status.columnName + " in " + Util.retornaIn(status, true));

        // Exceptions are caught here, so the declared BOException does not come from this block.
        try {

            Cursor cursor = this.getDao().getDatabase().rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToNext()) {
                retorno = cursor.isNull(0) ? 0.0 : cursor.getDouble(0);

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Throwable e) {

        }

        return retorno;
    }

    /**
     * Sums the verba balance of orders in one unit and status; no matching rows give 0.0.
     */
    public Double retornaSaldoTotalPorUnidadePorStatusPedido(String codigoUnidade, String status) {
        Double retorno = 0.0;

        StringBuffer sql = new StringBuffer()
                .append(" select ")
                .append(" sum(" + PedidoDao.Properties.SaldoVerba.columnName + ") as saldoGeral ")
                .append(" from tabpedido ")
                .append(" where (statusPedido <> 'EA' and statusPedido <> 'EX') ")
                .append(" and " + PedidoDao.Properties.CodigoUnidade.columnName + " = '" + codigoUnidade + "' ")
                .append(" and " + PedidoDao.Properties.Status.columnName + " = '" + status + "' ");

        try {

            Cursor cursor = this.getDao().getDatabase().rawQuery(sql.toString(), null);
            if (cursor != null && cursor.moveToNext()) {
                retorno = cursor.isNull(0) ? 0.0 : cursor.getDouble(0);

            }
            if (cursor != null) {
                cursor.close();
            }

        } catch (Throwable e) {

        }

        return retorno;
    }

    /**
     * Verba left after this order: the user's available verba minus the verba of the unit's closed
     * orders, minus this order's own verba. Example: 1000 available, 300 on closed orders and 50
     * on this order give 650. The first user and its available verba must not be null.
     */
    public Double getVerbaAposFecharPedido(Pedido pedido) {
        // Obtém o usuário
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();

        // Obtém o saldo de verba disponível
        Double saldoVerbaDisponivel = usuario.getSaldoVerbaDisponivel();

        // Calcula o total dos pedidos no status
        Double totalPedidosStatus = retornaSaldoTotalPorUnidadePorStatusPedido(pedido.getCodigoUnidade(), StatusPedido.FECHADO.getStatus());

        // Calcula o saldo disponível real
        Double verbaDisponivel = saldoVerbaDisponivel - totalPedidosStatus;

        // Calcula a verba após fechar o pedido
        Double verbaAposFecharPedido = verbaDisponivel - (pedido.getSaldoVerba() == null ? 0 : pedido.getSaldoVerba());

        return verbaAposFecharPedido;
    }

    /**
     * Collects every closing error into one BOValidationException and throws it once, so the user
     * sees all problems together. If nothing fails, the order is closed, split, and possibly
     * queued for sending.
     */
    public void fecharPedido(Context context, Pedido pedido) throws BOValidationException {
        BOValidationException boValidationException = new BOValidationException("");

        // Sale condition "2" is refused at once with that single error; no other check runs.
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("2")) {
            boValidationException.addError(context.getString(R.string.erro_fechar_orcamento));
            throw boValidationException;
        }

        // "-1" and blank both mean that no charge type was picked.
        if (pedido.getCodigoCobranca() == null || pedido.getCodigoCobranca().equals("-1") || pedido.getCodigoCobranca().trim().equals("")) {
            boValidationException.addError(context.getString(R.string.selecione_cobranca));
        }

        if (pedido.getCodigoPlanoPagamento() == null || pedido.getCodigoPlanoPagamento().equals("-1") || pedido.getCodigoPlanoPagamento().trim().equals("")) {
            boValidationException.addError(context.getString(R.string.selecione_plano_pagamento));
        }

        // Credit limit check. It is skipped when the order's charge type has validaLimiteCredito
        // "N", and when the client cannot be found.
        if (ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE.equals("S")) {
            CobrancaBO cobrancaBO = new CobrancaBO();
            Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());

            boolean validaLimiteCredito = true;

            // A charge type that is missing or has a blank code keeps the check on.
            if (cobrancaBO.hasValue(cobranca)) {
                if (cobranca.getCodigo() != null && !cobranca.getCodigo().trim().equals("") && cobranca.getValidaLimiteCredito() != null && cobranca.getValidaLimiteCredito().equals("N")) {
                    validaLimiteCredito = false;
                }
            }

            if (validaLimiteCredito) {
                ClienteBO clienteBO = new ClienteBO();
                Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente() + "");

                if (cliente != null && cliente.getCodigo() != null && cliente.getCodigo() > 0) {
                    Double percentualExceder = 0.0;

                    if (ConstantesParametros.PERCENTUAL_EXCEDER_LIMITE_CREDITO != null && ConstantesParametros.PERCENTUAL_EXCEDER_LIMITE_CREDITO > 0.0) {
                        percentualExceder = ConstantesParametros.PERCENTUAL_EXCEDER_LIMITE_CREDITO;
                    }

                    ClienteComplementoBO clienteComplementoBO = new ClienteComplementoBO();

                    ClienteComplemento clienteComplemento = clienteComplementoBO.procurarPorColunaEq(ClienteComplementoDao.Properties.CodigoCliente, cliente.getCodigo() + "");

                    // A client with no complement row, or one with no positive client code, has a
                    // limit of 0, so any positive total of open and closed orders fails.
                    Double limiteCliente = 0.0;

                    if (clienteComplemento != null && clienteComplemento.getCodigoCliente() != null && clienteComplemento.getCodigoCliente() > 0) {
                        limiteCliente = clienteComplemento.getSaldoLimiteCliente() == null ? 0 : clienteComplemento.getSaldoLimiteCliente();
                    }

                    // The tolerance raises the limit by a percentage: a limit of 1000 with 10%
                    // allowed becomes 1100.
                    limiteCliente = limiteCliente + (limiteCliente * (percentualExceder / 100));

                    try {
                        // The total covers the client's orders in statuses "A" and "F", which
                        // includes this order while it is still open.
                        Double totalGeralAbertoFechados = retornaTotalGeralPorClientePorStatus(pedido.getCodigoCliente(), "A", "F");

                        // The second argument "C" is passed along with this error to addError.
                        if (totalGeralAbertoFechados > limiteCliente) {
                            boValidationException.addError(context.getString(R.string.valor_pedidos_excede_limite_credito_cliente), "C");
                        }

                    } catch (Exception e) {

                    }
                }
            }
        }

        // The first stored user drives the remaining checks; the weight check below calls its
        // getters without a null test.
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();

        // Verba check: skipped for orders that replace an ERP order and when the parameter is off.
        // It fails when the order has non-zero verba and the rounded available verba is below the
        // order's rounded verba. Example: 100 available against 120 on the order gives an error.
        if ((pedido.getNumeroPedidoERPOriginal() == null || pedido.getNumeroPedidoERPOriginal() <= 0) && ConstantesParametros.VALIDA_VERBA_RCA_FECHAMENTO_PEDIDO.equals("S")) {
            // Obtém o saldo de verba disponível
            Double saldoVerbaDisponivel = usuario.getSaldoVerbaDisponivel();

            // Calcula o total dos pedidos no status
            Double totalPedidosStatus = retornaSaldoTotalPorUnidadePorStatusPedido(pedido.getCodigoUnidade(), StatusPedido.FECHADO.getStatus());

            // Calcula o saldo disponível real
            Double verbaDisponivel = saldoVerbaDisponivel - totalPedidosStatus;

            // Valida se o pedido não exceda a verba disponível
            if ((pedido.getSaldoVerba() == null ? 0 : pedido.getSaldoVerba()) != 0 && Util.roundPreco(verbaDisponivel) < Util.roundPreco(pedido.getSaldoVerba() == null ? 0 : pedido.getSaldoVerba())) {
                // A positive order verba is shown with a leading minus sign in the message.
                boValidationException.addError(context.getString(R.string.nao_ha_verba_para_fechar_pedido, Util.currToString(verbaDisponivel), ((pedido.getSaldoVerba() == null ? 0 : pedido.getSaldoVerba()) > 0 ? "-" : "") + Util.currToString(pedido.getSaldoVerba())));
            }
        }

        // When the user may only sell to clients on the day's route, a client whose roteiroDoDia
        // is "N" blocks closing; a client not found adds no error.
        if (usuario != null && usuario.getRestringeVendaClienteRotaDia() != null && usuario.getRestringeVendaClienteRotaDia().equals("S")) {
            ClienteBO clienteBO = new ClienteBO();

            FiltroCliente filtroCliente = new FiltroCliente();
            filtroCliente.setCodigoCliente(pedido.getCodigoCliente() + "");

            List<ClienteBean> clientes = clienteBO.procurarTodosClienteBeanPorFiltro(filtroCliente, null);

            if (clientes != null && clientes.size() > 0) {
                ClienteBean cliente = clientes.get(0);

                if (cliente != null && cliente.getRoteiroDoDia() != null && cliente.getRoteiroDoDia().trim().equals("N")) {
                    boValidationException.addError(context.getString(R.string.nao_possivel_fechar_pedido_cliente_nao_faz_parte_roteiro_dia));
                }
            }
        }

        Double kg = 50D;

        // Minimum weight: the error is only added for sale condition "1". Example: a minimum of
        // 200 with 150 on the order reports 50 missing.
        if (usuario.getPesoMinimoPedido() != null && usuario.getPesoMinimoPedido() > 0) {
            Double pesoPedido = (pedido.getPeso() == null ? 0 : pedido.getPeso());

            if (pesoPedido < usuario.getPesoMinimoPedido()) {
                Double kgFaltando = usuario.getPesoMinimoPedido() - pesoPedido;

                // Other sale conditions below the minimum weight still close.
                if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("1")) {
                    boValidationException.addError(context.getString(R.string.peso_minimo_para_fechar_pedido, Util.doubleToString(kgFaltando)));
                }
            }
        }

        // Set by verificaPedidoAlteradoMudancaBase when base prices changed; such an order cannot
        // close until it is repriced.
        if (pedido.getItemPrecoVendaOriginalAlteradoBase() != null && pedido.getItemPrecoVendaOriginalAlteradoBase().equals("S")) {
            boValidationException.addError(context.getString(R.string.nao_possivel_fechar_pedido_itens_preco_alterado));
        }
        if (pedido.precisaInformarCFVendaAssistida()) {
            boValidationException.addError(context.getString(R.string.obrigatorio_informar_cf_venda_assistida));
        }
        // A final-consumer order needs the consumer's data once its total reaches the threshold.
        // Example: a threshold of 500 and a total of 500 gives an error unless informaDadosCF is
        // "S".
        if (pedido.isClienteConsumidorFinal()) {
            if (pedido.getInformaDadosCF() == null || !pedido.getInformaDadosCF().equals("S")) {
                if (ConstantesParametros.VLRMINEXIGIRDADOSCF != null && ConstantesParametros.VLRMINEXIGIRDADOSCF > 0) {
                    // A null or non-positive threshold switches this check off.
                    if (pedido.getTotal() >= ConstantesParametros.VLRMINEXIGIRDADOSCF) {
                        boValidationException.addError(context.getString(R.string.obrigatorio_informar_cf_valor_pedido));
                    }
                }
            }
        }

        // The restriction code found is put into the error message; null or blank means no
        // matching restriction.
        if (ConstantesParametros.VALIDA_RESTRICAO_CLIENTE != null && ConstantesParametros.VALIDA_RESTRICAO_CLIENTE.equals("S")) {
            String codigoRestricao = verificaRestricaoCliente(pedido, usuario);
            if (codigoRestricao != null && !codigoRestricao.trim().isEmpty()) {
                boValidationException.addError(context.getString(R.string.cliente_tem_restricao_venda, codigoRestricao));
            }
        }

        // The exception is created with an empty message, so callers read the problems from
        // getErros.
        if (boValidationException.getErros() != null && !boValidationException.getErros().isEmpty()) {
            throw boValidationException;
        }

        // Steps after validation run in order: the "F" status is saved first, then the freight and
        // pre-sale splits read and save the same object, then automatic sending. An exception here
        // is printed and swallowed, leaving whatever was already saved.
        try {
            alterarStatusPedido(pedido, "F");

            // The freight split runs first, so if both splits apply, the pre-sale split receives a
            // code allocated after the freight code.
            quebraPedidoFrete(pedido, context);
            quebraPedidoPreVenda(pedido, context);

            // Sending is queued through Agendamento only when the automatic-send parameter is "S".
            if (ConstantesParametros.ENVIA_PEDIDO_FECHADO_AUTOMATICAMENTE.equals("S")) {
                Agendamento.iniciaEnvioPedidos(context, pedido);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for a whole-client sales restriction that fits this order and returns its code, or
     * null. A failing query also returns null, so closing goes on without the restriction.
     */
    private String verificaRestricaoCliente(Pedido pedido, Usuario usuario) {
        String codigoRestricao = null;

        try {
            String sql;
            ClienteBO clienteBO = new ClienteBO();

            Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente() + "");

            // Missing values become empty strings, so they only match restriction rows whose
            // column is NULL or holds an empty string.
            String codigoCliente = pedido.getCodigoCliente() != null ? pedido.getCodigoCliente().toString() : "";
            String codigoUsuario = usuario != null && usuario.getCodigoRCA() != null ? usuario.getCodigoRCA() : "";
            String codigoSupervisor = usuario != null && usuario.getIdSuperior() != null ? usuario.getIdSuperior().toString() : "";
            String codigoUnidade = pedido.getCodigoUnidade() != null ? pedido.getCodigoUnidade() : "";
            String tipoCliente = clienteBO.hasValue(cliente) && cliente.getTipoPessoa() != null ? cliente.getTipoPessoa() : "";
            String codigoPraca = clienteBO.hasValue(cliente) && cliente.getCodigoPraca() != null ? cliente.getCodigoPraca() : "";
            String codigoCobranca = pedido.getCodigoCobranca() != null ? pedido.getCodigoCobranca() : "";
            String codigoPlanoPagamento = pedido.getCodigoPlanoPagamento() != null ? pedido.getCodigoPlanoPagamento() : "";
            String codigoAtividade = clienteBO.hasValue(cliente) && cliente.getCodigoAtividade() != null ? cliente.getCodigoAtividade() : "";
            String origemPedido = pedido.getOrigemPedido() != null ? pedido.getOrigemPedido() : "";
            String condicaoVenda = pedido.getCondicaoVenda() != null ? pedido.getCondicaoVenda() : "";

            // Each restriction column is either NULL, meaning any value, or must equal the order's
            // value. Supplier, section, department, brand, product and product class must be NULL,
            // which limits the match to restrictions that do not target products. The client code
            // must match exactly, and the origin matches when the row holds 'O' or equals the
            // order's origin.
            sql =
                    " SELECT rve.codigoRestricao " +

                            " FROM tabrestricaovenda rve " +

                            " WHERE ( " +
                            "     (rve.codigoCliente = '" + codigoCliente + "') " +

                            "     AND (rve.codigoFornecedor IS NULL) " +
                            "     AND (rve.codigoUsuario IS NULL OR rve.codigoUsuario = '" + codigoUsuario + "') " +
                            "     AND (rve.codigoSupervisor IS NULL OR rve.codigoSupervisor = '" + codigoSupervisor + "') " +
                            "     AND (rve.codigoUnidade IS NULL OR rve.codigoUnidade = '" + codigoUnidade + "') " +
                            "     AND (rve.tipoCliente IS NULL OR rve.tipoCliente = '" + tipoCliente + "') " +
                            "     AND (rve.codigoPraca IS NULL OR rve.codigoPraca = '" + codigoPraca + "') " +
                            "     AND (rve.codigoSecao IS NULL) " +
                            "     AND (rve.codigoDepartamento IS NULL) " +
                            "     AND (rve.codigoMarca IS NULL) " +
                            "     AND (rve.codigoProduto IS NULL) " +
                            "     AND (rve.codigoCobranca IS NULL OR rve.codigoCobranca = '" + codigoCobranca + "') " +
                            "     AND (rve.codigoPlanoPagamento IS NULL OR rve.codigoPlanoPagamento = '" + codigoPlanoPagamento + "') " +
                            "     AND (rve.classeProduto IS NULL) " +
                            "     AND (rve.codigoAtividade IS NULL OR rve.codigoAtividade = '" + codigoAtividade + "') " +
                            "     AND (rve.origempedido LIKE 'O' OR rve.origempedido = '" + origemPedido + "') " +
                            "     AND (rve.condicaoVenda IS NULL OR rve.condicaoVenda = '" + condicaoVenda + "') " +
                            " )  LIMIT 1 ";

            // The query runs on the restriction BO's database handle; only the SQL text decides
            // which table is read.
            RestricaoVendaBO restricaoVendaBO = new RestricaoVendaBO();
            Cursor c = restricaoVendaBO.getDao().getDatabase()
                    .rawQuery(sql, null);

            // Only the first row is read, as the query already has LIMIT 1.
            if (c != null && c.moveToFirst()) {
                int i = 0;
                codigoRestricao = c.getString(i++);

                // The cursor is closed and set to null here, so the later close is skipped and
                // does not run twice.
                c.close();
                c = null;
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return codigoRestricao;
    }

    /**
     * Marks the order for a freight split to another branch. Every gate must pass: the
     * special-table flag, the split parameter, the client, a region that splits freight, and both
     * the client and the charge type using the special table. The split is only recorded on the
     * order here.
     */
    private void quebraPedidoFrete(Pedido pedido, Context context) {
        // With the special-table flag parameter at "S", only orders marked as special-table go on.
        if (ConstantesParametros.USA_FLAG_TABELA_ESPECIAL.equals("S")) {
            if (pedido.getTabelaEspecial() == null || !pedido.getTabelaEspecial().trim().equals("S")) {
                return;
            }
        }

        // A null split parameter would throw here, since trim is called on it without a null
        // check.
        if (!ConstantesParametros.USA_QUEBRA_FRETE_FILIAL.trim().equals("S")) {
            return;
        }

        ClienteBO clienteBO = new ClienteBO();
        RegiaoBO regiaoBO = new RegiaoBO();

        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente() + "");
        if (clienteBO.hasValue(cliente)) {
            TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
            // The region comes from the client table for this unit, with the client's own region
            // passed as well.
            String codigoRegiao = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());

            Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);

            if (regiaoBO.hasValue(regiao) && regiao.getQuebraPedidoFrete() != null && regiao.getQuebraPedidoFrete().equals("S")) {
                if (cliente.getUsaTabelaEspecial() != null && cliente.getUsaTabelaEspecial().equals("S")) {
                    CobrancaBO cobrancaBO = new CobrancaBO();
                    Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());
                    if (cobrancaBO.hasValue(cobranca)) {
                        if (cobranca.getUsaTabelaEspecial() != null && cobranca.getUsaTabelaEspecial().equals("S")) {
                            // With the flag parameter at "S" the early return already required the
                            // order mark; at "N" this passes on its own; with any other value the
                            // order itself must be marked.
                            if (
                                    (pedido.getTabelaEspecial() != null && pedido.getTabelaEspecial().trim().equals("S"))
                                            || ConstantesParametros.USA_FLAG_TABELA_ESPECIAL.equals("N")) {

                                ParametroBO parametroBO = new ParametroBO();
                                Parametro parametroFilialFrete = parametroBO.procurarPorNome("FILIAL_PEDIDO_FRETE");
                                Parametro parametroProdutoFrete = parametroBO.procurarPorNome("PRODUTO_PADRAO_FRETE");

                                Double percentualFrete = 0.0;

                                // The freight percentage comes from the parameter ("P"), the
                                // region ("R") or the client ("C"); any other source leaves 0.
                                if (ConstantesParametros.ORIGEM_PERC_TABELA_ESPECIAL != null && ConstantesParametros.ORIGEM_PERC_TABELA_ESPECIAL.equals("P")) {
                                    percentualFrete = ConstantesParametros.PERC_TABELA_ESPECIAL;
                                }

                                if (ConstantesParametros.ORIGEM_PERC_TABELA_ESPECIAL != null && ConstantesParametros.ORIGEM_PERC_TABELA_ESPECIAL.equals("R")) {
                                    percentualFrete = regiao.getPercentualFreteOutraFilial();
                                }

                                if (ConstantesParametros.ORIGEM_PERC_TABELA_ESPECIAL != null && ConstantesParametros.ORIGEM_PERC_TABELA_ESPECIAL.equals("C")) {
                                    percentualFrete = cliente.getPercentualTabelaEspecial();
                                }

                                // A null or negative percentage is stored as 0.0.
                                percentualFrete = (percentualFrete == null || percentualFrete < 0) ? 0.0 : percentualFrete;

                                pedido.setQuebraPedidoFrete("S");
                                pedido.setPercentualFreteOutraFilial(percentualFrete);
                                // Both parameters must exist; a missing row throws, and
                                // fecharPedido's catch prints it after the closed status has
                                // already been saved.
                                pedido.setCodigoFilialPedidoFrete(parametroFilialFrete.getValor());
                                pedido.setCodigoProdutoPedidoFrete(parametroProdutoFrete.getValor());

                                TabelaPrecoBO tabelaPrecoBO = new TabelaPrecoBO();
                                // The freight product's price comes from the region's price table,
                                // or 0.0 when there is none.
                                TabelaPreco tabelaPreco = tabelaPrecoBO.procurarTabelaPrecoPorCodigoProdutoPorCodigoRegiao(parametroProdutoFrete.getValor(), regiao.getCodigo());
                                if (tabelaPrecoBO.hasValue(tabelaPreco)) {
                                    pedido.setPrecoProdutoPedidoFrete(tabelaPreco.getPrecoVendaGeral());
                                } else {
                                    pedido.setPrecoProdutoPedidoFrete(0.0);
                                }

                                // A split code already on the order is reused, so closing the same
                                // order again does not use up a new code.
                                boolean existePedidoFrete = false;
                                if (pedido.getCodigoPedidoRCAPedidoFrete() != null && pedido.getCodigoPedidoRCAPedidoFrete() > 0) {
                                    existePedidoFrete = true;
                                }

                                if (!existePedidoFrete) {
                                    pedido.setCodigoPedidoRCAPedidoFrete(getProximoCodigoPedido(context));
                                }

                                // atualizar writes the split fields the closing save did not have.
                                atualizar(pedido);

                                // postSalvarAtualizar only records codigoPedidoRCA, so the new
                                // split code is written to the preference counter here; later
                                // proposals then start above it.
                                if (!existePedidoFrete) {
                                    Preferencias.setUltimoCodigoPedido(SGMBusiness.getAppContext(), pedido.getCodigoPedidoRCAPedidoFrete());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //QUEBRA APENAS POR FILIAL E REGIAO - QUANDO A COBRANCA NAO FOR PARA ACEITAR BOLETO - E ORIGEM PEDIDO
    private void quebraPedidoFrete2(Pedido pedido, Context context) {
        // Variant of the freight split that only checks the origin "F", a charge type that does
        // not accept boleto, and the region flag. It takes the region's percentage as it is and
        // allocates the split code the same way.
        if (pedido.getOrigemPedido() == null || !pedido.getOrigemPedido().equals("F")) {
            return;
        }
        CobrancaBO cobrancaBO = new CobrancaBO();
        Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());

        // A charge type that cannot be found stops the split here, unlike a null or non-"S"
        // aceitaBoleto.
        if (cobrancaBO.hasValue(cobranca) && (cobranca.getAceitaBoleto() == null || !cobranca.getAceitaBoleto().trim().equals("S"))) {
            ClienteBO clienteBO = new ClienteBO();
            RegiaoBO regiaoBO = new RegiaoBO();

            Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente() + "");

            if (clienteBO.hasValue(cliente)) {
                TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
                String codigoRegiao = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());

                Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);

                if (regiaoBO.hasValue(regiao) && regiao.getQuebraPedidoFrete() != null && regiao.getQuebraPedidoFrete().equals("S")) {
                    ParametroBO parametroBO = new ParametroBO();
                    Parametro parametroFilialFrete = parametroBO.procurarPorNome("FILIAL_PEDIDO_FRETE");
                    Parametro parametroProdutoFrete = parametroBO.procurarPorNome("PRODUTO_PADRAO_FRETE");

                    pedido.setQuebraPedidoFrete("S");
                    // The region's percentage is stored without the null or negative guard used in
                    // quebraPedidoFrete.
                    pedido.setPercentualFreteOutraFilial(regiao.getPercentualFreteOutraFilial());
                    pedido.setCodigoFilialPedidoFrete(parametroFilialFrete.getValor());
                    pedido.setCodigoProdutoPedidoFrete(parametroProdutoFrete.getValor());

                    TabelaPrecoBO tabelaPrecoBO = new TabelaPrecoBO();
                    TabelaPreco tabelaPreco = tabelaPrecoBO.procurarTabelaPrecoPorCodigoProdutoPorCodigoRegiao(parametroProdutoFrete.getValor(), regiao.getCodigo());
                    if (tabelaPrecoBO.hasValue(tabelaPreco)) {
                        pedido.setPrecoProdutoPedidoFrete(tabelaPreco.getPrecoVendaGeral());
                    } else {
                        pedido.setPrecoProdutoPedidoFrete(0.0);
                    }

                    boolean existePedidoFrete = false;
                    if (pedido.getCodigoPedidoRCAPedidoFrete() != null && pedido.getCodigoPedidoRCAPedidoFrete() > 0) {
                        existePedidoFrete = true;
                    }

                    if (!existePedidoFrete) {
                        pedido.setCodigoPedidoRCAPedidoFrete(getProximoCodigoPedido(context));
                    }

                    atualizar(pedido);

                    if (!existePedidoFrete) {
                        Preferencias.setUltimoCodigoPedido(SGMBusiness.getAppContext(), pedido.getCodigoPedidoRCAPedidoFrete());
                    }
                }
            }
        }
    }

    /**
     * When the pre-sale branch parameter is "S" and the order's emission type is 0, marks a
     * pre-sale split toward the FILIAL_FISCAL branch and gives it a code; in every other case the
     * three pre-sale fields are reset.
     */
    private void quebraPedidoPreVenda(Pedido pedido, Context context) {
        if (ConstantesParametros.UTILIZA_FILIAL_PRE_VENDA != null && ConstantesParametros.UTILIZA_FILIAL_PRE_VENDA.equals("S")) {
            // getTipoEmissao is compared to 0 after unboxing; the null check keeps that from
            // throwing.
            if (pedido.getTipoEmissao() != null && pedido.getTipoEmissao() == 0) {
                ParametroBO parametroBO = new ParametroBO();
                Parametro parametroFilialFrete = parametroBO.procurarPorNome("FILIAL_FISCAL");

                pedido.setQuebraPedidoPreVenda("S");
                pedido.setCodigoFilialPedidoPreVenda(parametroFilialFrete.getValor());

                // Same code reuse and preference update as the freight split, but on the pre-sale
                // code column.
                boolean existePedidoPreVenda = false;
                if (pedido.getCodigoPedidoRCAPedidoPreVenda() != null && pedido.getCodigoPedidoRCAPedidoPreVenda() > 0) {
                    existePedidoPreVenda = true;
                }

                if (!existePedidoPreVenda) {
                    pedido.setCodigoPedidoRCAPedidoPreVenda(getProximoCodigoPedido(context));
                }

                atualizar(pedido);

                if (!existePedidoPreVenda) {
                    Preferencias.setUltimoCodigoPedido(SGMBusiness.getAppContext(), pedido.getCodigoPedidoRCAPedidoPreVenda());
                }
            } else {
                // These resets are not saved here; they reach the database only with a later save
                // of this object.
                pedido.setQuebraPedidoPreVenda("");
                pedido.setCodigoPedidoRCAPedidoPreVenda(0l);
                pedido.setCodigoFilialPedidoPreVenda("");
            }
        } else {
            // Same reset when the parameter is off or null, also only in memory.
            pedido.setQuebraPedidoPreVenda("");
            pedido.setCodigoPedidoRCAPedidoPreVenda(0l);
            pedido.setCodigoFilialPedidoPreVenda("");
        }
    }

    /**
     * Reprices every item and treats it as a first pass, so the header percentage is applied to
     * the items again.
     */
    public void recalculaItensPedido(Pedido pedido, FiltroProduto filtro) {
        recalculaItensPedido(pedido, filtro, null, true);
    }

    /**
     * Reprices the items from current product data, either all of them or only the ones with the
     * given product code, saves each one and then refreshes the header. The product lookup must
     * return a bean for every item.
     */
    public void recalculaItensPedido(Pedido pedido, FiltroProduto filtro, String codigoProduto, boolean primeiraVez) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();

        ProdutoBean produtoBean;

        List<PedidoItem> itens = new ArrayList<>();
        // A null or empty product code means the whole order.
        if (codigoProduto != null && !codigoProduto.isEmpty()) {
            itens = pedidoItemBO.procurarTodosItensPorPedidoPorCodigoProduto(pedido.getId(), codigoProduto);
        } else {
            itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        }

        for (PedidoItem i : itens) {
            // The filter decides which price comes back, so a filter built for another client or
            // plan gives other prices.
            produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), i.getCodigoProduto(), filtro);

            i.setPrecoVendaOriginal(Util.roundPreco(produtoBean.getPrecoOriginal()));
            i.setPrecoVenda(Util.roundPreco(produtoBean.getPreco()));
            i.setPrecoDescontoAcrescimoAutomatico(Util.roundPreco(produtoBean.getPreco()));

            // Wholesale pricing may change the base price before the discount below is applied.
            pedidoItemBO.aplicaPrecoAtacadoAutomatico(pedido, i, produtoBean, filtro);

            // On a first pass, combo items keep their own percentages; other items take the header
            // percentage.
            if (primeiraVez && pedido.getPercentualDescontoAcrescimo() != null && (i.getCodigoDesconto3306() == null || i.getCodigoDesconto3306().trim().equals(""))) {
                // A negative percentage means an increase and is kept negative; a positive one is
                // a discount; zero clears both.
                if (pedido.getPercentualDescontoAcrescimo() < 0) {
                    i.setPercentualAcrescimo(pedido.getPercentualDescontoAcrescimo());
                    i.setPercentualDesconto(0D);
                } else if (pedido.getPercentualDescontoAcrescimo() > 0) {
                    i.setPercentualDesconto(pedido.getPercentualDescontoAcrescimo());
                    i.setPercentualAcrescimo(0D);
                } else {
                    i.setPercentualDesconto(0D);
                    i.setPercentualAcrescimo(0D);
                }
            }

            // Turns the percentages into precoVenda and precoVendaDesconto before
            // PedidoItemBO.recalula works out the line values.
            calculaPrecoDesconto(i);

            pedidoItemBO.recalula(pedido, i, filtro);

            pedidoItemBO.salvarAtualizar(i);
        }

        // The header is rebuilt once, after all items are saved.
        recalculaPedido(pedido);
    }

    /**
     * Turns the item's combined percentage into prices based on precoDescontoAcrescimoAutomatico.
     * The percentage must not be null. Increase example: base 10.00 at -5 gives precoVenda and
     * precoVendaDesconto 10.50. Discount example: base 10.00 at 5 keeps precoVenda 10.00 and gives
     * precoVendaDesconto 9.50.
     */
    public void calculaPrecoDesconto(PedidoItem pedidoItem) {
        Double percentualVenda = pedidoItem.getPercentualDescontoAcrescimo();
        Double precoAux = 0.0;

        // A negative value is an increase: base - (p/100 * base) with p = -5 equals base * 1.05.
        if (percentualVenda < 0) { //acrescimo
            precoAux = pedidoItem.getPrecoDescontoAcrescimoAutomatico() - (((percentualVenda / 100) * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));

            pedidoItem.setPercentualAcrescimo(percentualVenda);
            pedidoItem.setPercentualDesconto(0.0);
            pedidoItem.setPrecoVenda(Util.roundPreco(precoAux));
        } else { //desconto
            // For a discount the sale price stays at the base, and only the discounted price below
            // comes down.
            precoAux = pedidoItem.getPrecoDescontoAcrescimoAutomatico() - (((percentualVenda / 100) * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));

            pedidoItem.setPercentualDesconto(percentualVenda);
            pedidoItem.setPercentualAcrescimo(0.0);
            pedidoItem.setPrecoVenda(pedidoItem.getPrecoDescontoAcrescimoAutomatico());
        }

        // The discounted price applies percentualDesconto to precoVenda; after an increase the
        // discount is 0, so it equals precoVenda.
        if (pedidoItem.getPercentualDesconto() < 0) {
            pedidoItem.setPrecoVendaDesconto(Util.roundPreco(pedidoItem.getPrecoVenda()));
        } else {
            pedidoItem.setPrecoVendaDesconto(Util.roundPreco(pedidoItem.getPrecoVenda() - ((pedidoItem.getPercentualDesconto() / 100) * pedidoItem.getPrecoVenda())));
        }
    }

    /**
     * Reprices the items while keeping any manual increase: the percentage is worked out again
     * from the current sale price against the new original price. Combo items are skipped. Items
     * without an increase take the product's current price.
     */
    public void recalculaItensPedidoMantendoPreco(Pedido pedido, FiltroProduto filtro) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();

        ProdutoBean produtoBean;
        ProdutoBean produtoBeanEmbalagem;
        Double precoEmbalagem;

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

        for (PedidoItem i : itens) {
            // Combo items keep their prices, since they are priced as a group.
            if (i.getCodigoDesconto3306() != null && !i.getCodigoDesconto3306().trim().equals("")) {
                continue;
            }

            produtoBean = null;
            precoEmbalagem = null;

            // With packaging sales on, an item sold in a package is priced with that package
            // selected in the filter.
            if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
                if (i.getCodigoAuxiliarEmbalagem() != null && !i.getCodigoAuxiliarEmbalagem().isEmpty()) {
                    filtro.setEmbalagemSelecionada(i.getCodigoAuxiliarEmbalagem());
                    produtoBeanEmbalagem = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), i.getCodigoProduto(), filtro);
                    // The filter is shared across all items, so the package is cleared right after
                    // the lookup to keep it out of the next item's price.
                    filtro.setEmbalagemSelecionada("");

                    if (produtoBeanEmbalagem != null) {
                        precoEmbalagem = produtoBeanEmbalagem.getPreco();
                        produtoBean = produtoBeanEmbalagem;
                    }
                }
            }

            // Falls back to the plain product lookup when there is no package or the package
            // lookup returns null.
            if (produtoBean == null) {
                produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), i.getCodigoProduto(), filtro);
            }

            i.setPrecoVendaOriginal(Util.roundPreco(produtoBean.getPrecoOriginal()));
            i.setPrecoDescontoAcrescimoAutomatico(Util.roundPreco(produtoBean.getPrecoOriginal()));

            // A package price overrides the plain original price.
            if (precoEmbalagem != null) {
                i.setPrecoVendaOriginal(Util.roundPreco(precoEmbalagem));
                i.setPrecoDescontoAcrescimoAutomatico(Util.roundPreco(precoEmbalagem));
            }

            // Keeps the sale price and recomputes the increase from it. Example: sale 11.00
            // against an original 10.00 gives (1.1 - 1) * 100 = 10, stored as -10.
            if (i.temAcrescimo()) {
                i.setPercentualAcrescimo(Util.round(((i.getPrecoVenda() / i.getPrecoVendaOriginal()) - 1) * 100, 2) * -1);
                i.setPercentualDesconto(0.0);
            } else {
                // Items without an increase drop any old price and take the product's current
                // price.
                i.setPrecoVenda(Util.roundPreco(produtoBean.getPreco()));
                i.setPrecoDescontoAcrescimoAutomatico(Util.roundPreco(produtoBean.getPreco()));
            }

            // Wholesale pricing and the automatic 561 discount run after the base prices are set,
            // and before PedidoItemBO.recalula works out the line values.
            pedidoItemBO.aplicaPrecoAtacadoAutomatico(pedido, i, produtoBean, filtro);

            pedidoItemBO.aplicaDescontoAutomatico561(pedido, i, produtoBean, filtro);

            pedidoItemBO.recalula(pedido, i, filtro);

            pedidoItemBO.salvarAtualizar(i);
        }

        recalculaPedido(pedido);
    }

    /**
     * Reprices the items while keeping each item's increase or discount percentage, applied to the
     * product's new price. Combo items are repriced here too.
     */
    public void recalculaItensPedidoMantendoAcrescimo(Pedido pedido, FiltroProduto filtro) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();

        ProdutoBean produtoBean;
        ProdutoBean produtoBeanEmbalagem;

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

        String codigoPlanoPagamento = filtro.getCodigoPlanoPagamento();

        for (PedidoItem i : itens) {
            Double precoEmbalagem = null;
            produtoBean = null;

            // Same package lookup as in recalculaItensPedidoMantendoPreco, including clearing the
            // shared filter afterwards.
            if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
                if (i.getCodigoAuxiliarEmbalagem() != null && !i.getCodigoAuxiliarEmbalagem().isEmpty()) {
                    filtro.setEmbalagemSelecionada(i.getCodigoAuxiliarEmbalagem());
                    produtoBeanEmbalagem = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), i.getCodigoProduto(), filtro);
                    filtro.setEmbalagemSelecionada("");

                    if (produtoBeanEmbalagem != null) {
                        precoEmbalagem = produtoBeanEmbalagem.getPreco();
                        produtoBean = produtoBeanEmbalagem;
                    }
                }
            }

            if (produtoBean == null) {
                produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), i.getCodigoProduto(), filtro);
            }

            i.setPrecoVendaOriginal(Util.roundPreco(produtoBean.getPrecoOriginal()));

            if (precoEmbalagem != null) {
                i.setPrecoVendaOriginal(Util.roundPreco(precoEmbalagem));
            }

            // The stored increase is negative, so it is negated to raise the price. Example: -10
            // on a base of 20.00 gives 22.00.
            if (i.temAcrescimo()) {
                Double percentualVenda = i.getPercentualAcrescimo();
                Double precoAux = Util.roundPreco(produtoBean.getPreco());

                // The base kept in precoDescontoAcrescimoAutomatico is the rounded new product
                // price.
                i.setPrecoVenda(Util.roundPreco(precoAux + (precoAux * ((percentualVenda * -1) / 100))));
                i.setPrecoDescontoAcrescimoAutomatico(precoAux);
                i.setPercentualAcrescimo(percentualVenda);
                i.setPercentualDesconto(0D);
            } else if (i.temDesconto()) {
                Double percentualVenda = i.getPercentualDesconto();

                Double preco = produtoBean.getPreco();
                Double precoOriginal = i.getPrecoVendaOriginal();

                // Either way the product's current price becomes the base for the discount.
                if (preco != precoOriginal) {
                    precoOriginal = preco;
                }

                // This base is not rounded, unlike the other branches, which go through
                // Util.roundPreco.
                i.setPrecoVenda(precoOriginal);
                i.setPrecoDescontoAcrescimoAutomatico(precoOriginal);
                i.setPrecoVendaDesconto(Util.roundPreco(precoOriginal - (precoOriginal * (percentualVenda / 100))));
                i.setPercentualAcrescimo(0D);
                i.setPercentualDesconto(percentualVenda);
            } else {
                i.setPrecoVenda(Util.roundPreco(produtoBean.getPreco()));
                i.setPrecoDescontoAcrescimoAutomatico(Util.roundPreco(produtoBean.getPreco()));
            }

            // Same post-processing order as the keep-price variant: wholesale, automatic 561
            // discount, line recalculation, save.
            pedidoItemBO.aplicaPrecoAtacadoAutomatico(pedido, i, produtoBean, filtro);

            pedidoItemBO.aplicaDescontoAutomatico561(pedido, i, produtoBean, filtro);

            pedidoItemBO.recalula(pedido, i, filtro);

            pedidoItemBO.salvarAtualizar(i);
        }

        recalculaPedido(pedido);
    }

    //Verifica lista de indices e cria quando necessário
    public void criaIndices() {
        // Each statement uses IF NOT EXISTS, so running it again is harmless; each runs in its own
        // try, so one failure does not stop the rest.
        List<String> listaComandoIndice = new ArrayList<>();
        listaComandoIndice.add(
                "CREATE INDEX IF NOT EXISTS [tabpedido_idxCodigoUnidade] ON [tabpedido]([codigoUnidadePedido] COLLATE [BINARY] ASC);"
        );

        for (String comandoIndice : listaComandoIndice) {
            try {
                this.getDao().getDatabase()
                        .execSQL(comandoIndice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies ERP return data onto the local orders and their items. One exception stops the whole
     * pass, and orders handled before it stay saved.
     */
    public void atualizarRetornoPedido() {
        try {
            RetornoPedidoBO retornoPedidoBO = new RetornoPedidoBO();
            RetornoPedidoItemBO retornoPedidoItemBO = new RetornoPedidoItemBO();
            PedidoItemBO pedidoItemBO = new PedidoItemBO();

            // The second argument to procurarTodos is passed as true together with the FV order
            // number column.
            List<RetornoPedido> pedidos = retornoPedidoBO.procurarTodos(RetornoPedidoDao.Properties.NumeroPedidoFV, true);
            if (pedidos != null && pedidos.size() > 0) {
                for (RetornoPedido pedidoItem : pedidos) {
                    // Return rows without a positive FV number are ignored.
                    if (pedidoItem != null && pedidoItem.getNumeroPedidoFV() != null && pedidoItem.getNumeroPedidoFV() > 0) {
                        // The lookup also matches the freight-split code, so a return row for a
                        // split updates its parent order.
                        Pedido pedido = procurarPedidoPorCodigoPedidoRCA(pedidoItem.getNumeroPedidoFV());
                        if (pedido != null && pedido.getCodigoPedidoRCA() != null && pedido.getCodigoPedidoRCA() > 0l) {
                            pedido.setPosicaoAtual(pedidoItem.getPosicaoAtual());
                            // A blank position from the return becomes awaiting-authorization.
                            if (pedidoItem.getPosicaoAtual() == null || pedidoItem.getPosicaoAtual().trim().equals("")) {
                                pedido.setPosicaoAtual(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getSituacao());
                            }
                            pedido.setDataEmissaoMapa(pedidoItem.getDataEmissaoMapa());
                            pedido.setRetornoNumeroPedidoERP(pedidoItem.getNumeroPedidoERP());
                            pedido.setRetornoMotivoBloqueio(pedidoItem.getMotivoBloqueio());

                            pedido.setRetornoValorPedido(pedidoItem.getValorPedido());
                            pedido.setRetornoValorAtendido(pedidoItem.getValorAtendido());

                            // A rejected order goes back to the open status with the return
                            // observation, so it can be changed; any other position marks it
                            // transmitted.
                            if (Util.coalesce(pedido.getPosicaoAtual(), "").equals(SituacaoPedido.REJEITADO.getSituacao())) {
                                pedido.setObservacaoRetorno(pedidoItem.getObservacao());
                                pedido.setStatus(StatusPedido.ABERTO.getStatus());
                            } else {
                                pedido.setStatus(StatusPedido.TRANSMITIDO.getStatus());
                            }
                            pedido.setCodigoMotorista(pedidoItem.getCodigoMotorista());
                            pedido.setNomeMotorista(pedidoItem.getNomeMotorista());
                            pedido.setCelularMotorista(pedidoItem.getCelularMotorista());

                            salvarAtualizar(pedido);

                            // Return items are chosen by both the FV number and the ERP number,
                            // ordered by product description.
                            List<RetornoPedidoItem> itensRetorno = retornoPedidoItemBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RetornoPedidoItemDao.Properties.NumeroPedidoFV, pedidoItem.getNumeroPedidoFV() + "", RetornoPedidoItemDao.Properties.NumeroPedidoERP, pedidoItem.getNumeroPedidoERP() + "", RetornoPedidoItemDao.Properties.DescricaoProduto);

                            if (itensRetorno != null && !itensRetorno.isEmpty()) {
                                for (RetornoPedidoItem item : itensRetorno) {
                                    PedidoItem itemPedido = pedidoItemBO.procurarPedidoItemPorPedidoIdPorCodigoProduto(pedido.getId(), item.getCodigoProduto());
                                    // Return items are matched to local items by product code;
                                    // items not found, or without a positive item number, are
                                    // skipped.
                                    if (itemPedido != null && itemPedido.getItem() != null && itemPedido.getItem() > 0l) {
                                        itemPedido.setQuantidadeFaturada(item.getQuantidadeAtendida());
                                        itemPedido.setObservacaoRetorno(item.getObservacao());

                                        pedidoItemBO.salvarAtualizar(itemPedido);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds up the nominal balance of items sold below their original price. Both prices must not
     * be null.
     */
    public Double retornaDescontoTotalPedido(Pedido pedido) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        Double totalDesconto = 0.0;

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (itens != null && itens.size() > 0) {
            for (PedidoItem item : itens) {
                // Items at or above the original price add nothing.
                if (item.getPrecoVendaOriginal() > item.getPrecoVendaDesconto()) {
                    totalDesconto += item.getSaldoNominal();
                }
            }
        }

        return totalDesconto;
    }

    /**
     * Adds up each item's total value plus its nominal balance, with nulls taken as 0.
     */
    public Double retornaDescontoTotalPedidoItensSemDesconto(Pedido pedido) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        Double totalValorTotal = 0.0;

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (itens != null && itens.size() > 0) {
            for (PedidoItem item : itens) {
                totalValorTotal += (Util.coalesce(item.getValorTotal(), 0.0) + Util.coalesce(item.getSaldoNominal(), 0.0));
            }
        }

        return totalValorTotal;
    }

    /**
     * Computes both values of the two methods above in one read of the items; first is the
     * discount total, second is the value total.
     */
    public Pair<Double, Double> retornaDescontoTotalPairTotalItensSemDesconto(Pedido pedido) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        Double totalDesconto = 0.0;
        Double totalValorTotal = 0.0;

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (itens != null && itens.size() > 0) {
            for (PedidoItem item : itens) {
                if (item.getPrecoVendaOriginal() > item.getPrecoVendaDesconto()) {
                    totalDesconto += item.getSaldoNominal();
                }
                totalValorTotal += (Util.coalesce(item.getValorTotal(), 0.0) + Util.coalesce(item.getSaldoNominal(), 0.0));
            }
        }

        // Same rules as retornaDescontoTotalPedido and retornaDescontoTotalPedidoItensSemDesconto,
        // in one pass.
        return new Pair<>(totalDesconto, totalValorTotal);
    }

    /**
     * Number of stored items; a null list gives 0.
     */
    public Long retornaQuantidadeItens(Pedido pedido) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        Long totalItens = 0l;
        if (itens != null) {
            totalItens = (long) itens.size();
        }

        return totalItens;
    }

    /**
     * Counts volumes as full purchase packages plus loose units per item. Items whose product is
     * missing, has an empty code, or has no positive package size add nothing.
     */
    public Double retornaVolumeItensPedido(Pedido pedido) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();
        Double totalVolumes = 0.0;

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (itens != null && itens.size() > 0) {
            for (PedidoItem item : itens) {
                Produto produto = produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, item.getCodigoProduto());
                if (produtoBO.hasValue(produto)) {
                    Double volume = 0.0;
                    if (produto.getCodigo() != null && !produto.getCodigo().isEmpty()) {
                        if (produto.getQtEmbalagemCompra() != null && produto.getQtEmbalagemCompra() > 0) {
                            // Example: quantity 25 with 12 per package gives floor(25/12) = 2 plus
                            // 25 % 12 = 1, so 3 volumes.
                            volume = Math.floor(item.getQuantidade() / produto.getQtEmbalagemCompra()) + (item.getQuantidade() % produto.getQtEmbalagemCompra());
                            totalVolumes += volume;
                        }
                    }
                }
            }
        }

        return totalVolumes;
    }

    /**
     * Starts editing a transmitted order by copying it into a new open order and marking the
     * source EDITADO. The source must exist for the given id.
     */
    public Pedido editarPedidoTransmitido(Context context, Long codigoLPedido) {
        Pedido pedidoEditar = procurarPorColunaEq(PedidoDao.Properties.Id, codigoLPedido + "");
        // The copy is made before the status change, so it starts from the source as it was.
        Pedido pedidoEditado = copiarPedido(context, pedidoEditar);

        // The source stays in the table with the EDITADO status, which excluirPedido reverts if
        // the copy is removed while still open.
        pedidoEditar.setStatus(StatusPedido.EDITADO.getStatus());
        salvarAtualizar(pedidoEditar);

        // The ERP number link lets excluirPedido find the source again and makes fecharPedido skip
        // the verba check for the copy.
        pedidoEditado.setNumeroPedidoERPOriginal(pedidoEditar.getRetornoNumeroPedidoERP());
        salvarAtualizar(pedidoEditado);

        return pedidoEditado;
    }

    /**
     * True when at least one order has this code in NumeroPedidoVenda.
     */
    public boolean temPedidoBonificacaoVinculado(Long codigoPedidoRCA) {
        List<Pedido> pedidosVinculados = procurarTodosPorColunaEq(PedidoDao.Properties.NumeroPedidoVenda, codigoPedidoRCA + "");

        return (pedidosVinculados != null && !pedidosVinculados.isEmpty());
    }

    /**
     * Reprices each non-combo item under planoPagamentoOrigem and returns true at the first item
     * whose rounded original price there is lower than its stored original price. The filter's
     * plan is put back on both return paths.
     */
    public boolean existePedidoItemPrecoMenorPorPlanoNovo(Pedido pedido, PlanoPagamento planoPagamentoOrigem, FiltroProduto filtroProduto) {
        String planoPagamentoAtual = filtroProduto.getCodigoPlanoPagamento();
        // The caller's filter is changed for the loop, which is why both exits restore it.
        filtroProduto.setCodigoPlanoPagamento(planoPagamentoOrigem.getCodigo());

        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();

        ProdutoBean produtoBean;
        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

        for (PedidoItem i : itens) {

            if (i.getCodigoDesconto3306() != null && !i.getCodigoDesconto3306().trim().equals("")) {
                continue;
            }

            produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), i.getCodigoProduto(), filtroProduto);

            Double precoProdutoPlanoPagamentoAtual = null;
            precoProdutoPlanoPagamentoAtual = produtoBean.getPrecoOriginal();
            precoProdutoPlanoPagamentoAtual = Util.roundPreco(precoProdutoPlanoPagamentoAtual);

            // Example: a stored original of 10.00 and a price of 9.50 under that plan returns
            // true.
            if (precoProdutoPlanoPagamentoAtual < (i.getPrecoVendaOriginal())) {
                filtroProduto.setCodigoPlanoPagamento(planoPagamentoAtual);
                return true;
            }
        }

        // No item was cheaper, so after putting back the filter's plan the result is false.
        filtroProduto.setCodigoPlanoPagamento(planoPagamentoAtual);

        return false;
    }

    /**
     * Counts orders with one status across all units, after clearing the session.
     */
    public Long procurarQuantidadePedidoPorStatus(String status) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder().where(PedidoDao.Properties.Status.eq(status)
        ).count();
    }

    /**
     * Counts orders in one unit and status whose position is none of the given values.
     */
    public Long procurarQuantidadePedidoPorStatusPorSituacaoNotIn(String codigoUnidade, String status, String... posicaoAtual) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder().where(
                PedidoDao.Properties.Status.eq(status),
                PedidoDao.Properties.CodigoUnidade.eq(codigoUnidade),
                PedidoDao.Properties.PosicaoAtual.notIn(posicaoAtual)
        ).count();
    }

    /**
     * Same conditions as the count above, returning the orders with the newest id first.
     */
    public List<Pedido> procurarPedidoPorStatusPorSituacaoNotIn(String codigoUnidade, String status, String... posicaoAtual) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder().where(
                PedidoDao.Properties.Status.eq(status),
                PedidoDao.Properties.CodigoUnidade.eq(codigoUnidade),
                PedidoDao.Properties.PosicaoAtual.notIn(posicaoAtual)
        ).orderDesc(PedidoDao.Properties.Id).list();
    }

    /**
     * Orders in one unit and status, newest id first.
     */
    public List<Pedido> procurarPedidoPorStatus(String codigoUnidade, String status) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder().where(
                PedidoDao.Properties.Status.eq(status),
                PedidoDao.Properties.CodigoUnidade.eq(codigoUnidade)
        ).orderDesc(PedidoDao.Properties.Id).list();
    }

    /**
     * Reuses the list query with only the order id set, which skips every other filter, including
     * the cancelled-position exclusion; returns null when nothing matches.
     */
    public PedidoListaBean procurarPedidoBeanPorPedidoId(Long pedidoId) {
        FiltroPedido filtroPedido = new FiltroPedido();
        filtroPedido.setPedidoId(pedidoId);

        List<PedidoListaBean> pedidoListas = procurarTodosPedidoListaBeanPorFiltro(filtroPedido);
        if (pedidoListas != null && !pedidoListas.isEmpty()) {
            return pedidoListas.get(0);
        } else {
            return null;
        }
    }

    /**
     * Hides old orders by setting their status to 'EA', which the listing queries skip. Every
     * status is affected, open orders included.
     */
    public void excluirPedidosAntigosDias(Long dias) {
        String sql;

        // The day difference is rounded first. Example: with dias 30, an age of 30.4 rounds to 30
        // and stays; 30.6 rounds to 31 and is hidden.
        sql = "update tabpedido set statusPedido = 'EA' where round(julianday('now', 'localtime') - julianday(dataHoraAberturaPedido),0) > " + dias + ";";

        try {
            this.getDao().getDatabase()
                    .execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds to the given list the history orders of this client for every RCA user; the list must
     * accept additions, and nothing is removed or checked for duplicates.
     */
    public void preenchePedidoListaBeanUsuariosRCAs(List<PedidoListaBean> pedidos, Long codigoCliente) {
        UsuarioRCABO usuarioRCABO = new UsuarioRCABO();
        List<UsuarioRCA> usuarios = usuarioRCABO.procurarTodos();
        if (usuarios != null && !usuarios.isEmpty()) {
            HistoricoPedidoBO historicoPedidoBO = new HistoricoPedidoBO();
            for (UsuarioRCA usuarioRCA : usuarios) {
                List<HistoricoPedido> historicoPedidos = historicoPedidoBO.procurarTodosHistoricosPorCliente(codigoCliente, usuarioRCA.getCodigoRepresentante());
                if (historicoPedidos != null && !historicoPedidos.isEmpty()) {
                    for (HistoricoPedido historicoPedido : historicoPedidos) {
                        pedidos.add(new PedidoListaBean(historicoPedido));
                    }
                }
            }
        }
    }

    /**
     * Turns every 'EA' order into 'T', whatever status it had before it was hidden.
     */
    public void restorePedidosAntigos() {
        String sql;

        sql = "update tabpedido set statusPedido = 'T' where statusPedido like 'EA';";

        try {
            this.getDao().getDatabase()
                    .execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One row per item that was cut, meaning ordered above what was billed, in orders with status
     * 'T', newest order first, with the same extra filter as the order list.
     */
    public List<ResumoCortePedidoBean> procurarResumoCortePedido(FiltroPedido filtro) {
        List<ResumoCortePedidoBean> retorno = new ArrayList<>();

        // quantidadeCorte is ordered minus billed: 10 ordered and 7 billed give 3. A NULL billed
        // quantity passes the where test through coalesce, but the subtraction then gives NULL,
        // which is read back as null.
        StringBuffer sql = new StringBuffer()
                .append(" select ped.id, \n")
                .append("        ped.codigoPedidoRCA, \n")
                .append("        ped.codigoCliente, \n")
                .append("        ped.fantasiaCliente, \n")
                .append("        ped.razaoSocialCliente, \n")
                .append("        ped.CNPJCPFCliente, \n")

                .append("        ite.codigoProduto, \n")
                .append("        ite.descricaoProduto, \n")
                .append("        ite.quantidade, \n")
                .append("        ite.quantidadeFaturada, \n")
                .append("        (ite.quantidade - ite.quantidadeFaturada) as quantidadeCorte \n")

                .append("    from tabpedido ped \n")
                .append("   inner join tabpedidoitens ite on ite.pedidoId = ped.id \n")
                .append("   where ped.statusPedido like 'T' \n")
                .append("     and coalesce(ite.quantidade, 0) > coalesce(ite.quantidadeFaturada, 0) \n")
                .append(retornaFiltroPedido(filtro))
                .append("   order by ped.id desc \n");
        try {

            Cursor cursor = this.getDao().getDatabase().rawQuery(sql.toString(), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int i = 0;
                    // Same i++ read pattern as the order list; the 11 columns must match the
                    // ResumoCortePedidoBean constructor in order and type.
                    ResumoCortePedidoBean resumoCortePedidoBean = new ResumoCortePedidoBean(
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getLong(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getString(i - 1),
                            cursor.isNull(i++) ? null : cursor.getDouble(i - 1),
                            cursor.isNull(i++) ? null : cursor.getDouble(i - 1),
                            cursor.isNull(i++) ? null : cursor.getDouble(i - 1)
                    );

                    retorno.add(resumoCortePedidoBean);
                }
                cursor.close();
            }

        } catch (Exception e) {

        }
        return retorno;
    }

    /**
     * Compares each open or closed order's item prices with current base prices. An order with any
     * change is flagged and sent back to the open status, and fecharPedido refuses it while the
     * flag is "S".
     */
    public void verificaPedidoAlteradoMudancaBase() {
        // The statuses ABERTO and FECHADO are passed as the two alternatives, with unit and id as
        // the ordering columns; the unit ordering is what lets parameters reload only when the
        // unit changes.
        List<Pedido> listaPedido = procurarTodosPor2ColunasWhereOrWithOrderAsc(PedidoDao.Properties.Status, StatusPedido.ABERTO.getStatus(), PedidoDao.Properties.Status, StatusPedido.FECHADO.getStatus(), PedidoDao.Properties.CodigoUnidade, PedidoDao.Properties.Id);

        if (listaPedido != null && !listaPedido.isEmpty()) {
            PedidoItemBO pedidoItemBO = new PedidoItemBO();

            //Só recarrega os parâmetros quando a unidade do pedido muda
            final AtomicReference<String> codigoUnidadePedido = new AtomicReference<>(null);

            // Orders with no items are left untouched, including their flag.
            Stream.of(listaPedido)
                    .forEach(
                            pedido -> {
                                List<PedidoItem> listaPedidoItem = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

                                if (listaPedidoItem != null && !listaPedidoItem.isEmpty()) {
                                    ProdutoBO produtoBO = new ProdutoBO();
                                    ClienteBO clienteBO = new ClienteBO();
                                    UsuarioBO usuarioBO = new UsuarioBO();

                                    // A reference is used because the lambda cannot reassign a
                                    // local variable; it only reloads ParametroBO when the unit
                                    // differs from the previous order's.
                                    if (codigoUnidadePedido == null || codigoUnidadePedido.get() == null || !codigoUnidadePedido.get().equals(pedido.getCodigoUnidade())) {
                                        codigoUnidadePedido.set(pedido.getCodigoUnidade());
                                        ParametroBO.carregaParametros(codigoUnidadePedido.get());
                                    }

                                    Usuario usuario = usuarioBO.procurarPrimeiro();
                                    Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente() + "");

                                    // Orders whose client cannot be found, or when there is no
                                    // user, are skipped.
                                    if (usuario != null && cliente != null) {
                                        FiltroProduto filtroProduto = inicializaFiltroProduto(pedido, cliente, usuario);

                                        // Holds the per-order result from inside the item lambda,
                                        // starting at "N".
                                        final AtomicReference<String> mudouPrecoBase = new AtomicReference<>("N");

                                        Stream.of(listaPedidoItem)
                                                .forEach(
                                                        pedidoItem -> {
                                                            // The package is reset for every item so a previous
                                                            // item's package does not change this lookup.
                                                            filtroProduto.setEmbalagemSelecionada("");
                                                            if (pedidoItem.getCodigoAuxiliarEmbalagem() != null && !pedidoItem.getCodigoAuxiliarEmbalagem().trim().equals("")) {
                                                                filtroProduto.setEmbalagemSelecionada(pedidoItem.getCodigoAuxiliarEmbalagem().trim());
                                                            }
                                                            ProdutoBean produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), pedidoItem.getCodigoProduto(), filtroProduto);

                                                            // Any difference in the original price, however
                                                            // small, flags the item; the new price is stored
                                                            // aside and the item's original price is left as it
                                                            // was.
                                                            if (produtoBean.getPrecoOriginal().doubleValue() != pedidoItem.getPrecoVendaOriginal().doubleValue()) {
                                                                pedidoItem.setPrecoVendaOriginalAlteradoBase(produtoBean.getPrecoOriginal());
                                                                mudouPrecoBase.set("S");
                                                            } else {
                                                                pedidoItem.setPrecoVendaOriginalAlteradoBase(null);
                                                            }
                                                            pedidoItemBO.salvarAtualizar(pedidoItem);
                                                        }
                                                );

                                        // The flag is written as "S" or "N", so an order whose
                                        // prices came back in line gets its flag cleared.
                                        pedido.setItemPrecoVendaOriginalAlteradoBase(mudouPrecoBase.get());
                                        // Only flagged orders are reopened; the others keep their
                                        // status.
                                        if (mudouPrecoBase.get().equals("S")) {
                                            pedido.setStatus(StatusPedido.ABERTO.getStatus());
                                        }
                                        salvarAtualizar(pedido);
                                    }
                                }
                            }
                    );
        }
    }

    /**
     * Builds the product filter used for pricing this order from the order, its items, the client,
     * the user and the payment-plan restrictions. The client and user must not be null.
     */
    public FiltroProduto inicializaFiltroProduto(Pedido pedido, Cliente cliente, Usuario usuario) {
        FiltroProduto filtro = new FiltroProduto();
        List<PedidoItemBean> pedidoItens = new ArrayList<>();
        List<String> combo = new ArrayList<>();

        List<PedidoItem> itensPedido = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
        if (itensPedido != null) {
            for (PedidoItem item : itensPedido) {
                pedidoItens.add(new PedidoItemBean(
                        item.getCodigoProduto(),
                        item.getCodigoDesconto3306(),
                        item.getQuantidade(),
                        item.getValorTotal(),
                        item.getPrecoVendaDesconto(),
                        item.getPrecoVendaOriginal(),
                        item.getDiferencaPrecoPercentual()
                ));

                // Combo entries are written as "product|combo code".
                if (item.getCodigoDesconto3306() != null && !item.getCodigoDesconto3306().equals("")) {
                    combo.add(item.getCodigoProduto() + "|" + item.getCodigoDesconto3306());
                }
            }
        }

        // Sale condition "14" switches the filter to vehicle stock.
        filtro.setEstoqueVeiculo(pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("14"));

        filtro.setCondicaoVendaPedido(pedido.getCondicaoVenda());
        filtro.setTotalPedido(pedido.getTotal());
        filtro.setProdutosPedido(pedidoItens);
        filtro.setProdutosComboPedido(combo);

        filtro.setCodigoPlanoPagamento(pedido.getCodigoPlanoPagamento());
        filtro.setCodigoCobranca(pedido.getCodigoCobranca());

        filtro.setUnidadeSelecionada(pedido.getCodigoUnidade());
        filtro.setCodigoCliente(cliente.getCodigo() + "");
        filtro.setClienteTipoPessoa(cliente.getTipoPessoa());
        filtro.setClienteContribuinte(cliente.getContribuinte());
        filtro.setConsumidorFinal(cliente.getConsumidorFinal());
        filtro.setCalculaST(cliente.getCalculaST());
        filtro.setFonteST(cliente.getClienteFontEst());
        filtro.setClienteValidarMultiploVenda(cliente.getValidarMultiploVenda());
        filtro.setClienteAceitaVendaFracao(cliente.getAceitaVendaFracao());

        TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
        // The region comes from the client table for this unit, as in the freight split.
        String codigoRegiao = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());
        filtro.setCodigoRegiao(codigoRegiao);

        RegiaoBO regiaoBO = new RegiaoBO();
        Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);

        filtro.setTipoCargaProduto(null);
        filtro.setRegiaoValidaTipoCargaProduto(null);
        // Load-type checks are only set when the region asks for them; otherwise both fields stay
        // null.
        if (regiaoBO.hasValue(regiao) && regiao.getValidaTipoCargaProduto() != null && regiao.getValidaTipoCargaProduto().equals("S")) {
            filtro.setRegiaoValidaTipoCargaProduto("S");

            // Takes the first item with a non-null type other than "A"; if there is none, the
            // value left is the last item's, which may be "A" or null.
            if (itensPedido != null && itensPedido.size() > 0) {
                for (PedidoItem item : itensPedido) {
                    filtro.setTipoCargaProduto(item.getTipoCargaProduto());
                    if (filtro.getTipoCargaProduto() != null && !filtro.getTipoCargaProduto().equals("A")) {
                        break;
                    }
                }
            }
        }

        filtro.setUf(cliente.getUFComercial());
        filtro.setCodigoAtividade(cliente.getCodigoAtividade());
        filtro.setCodigoRede(cliente.getCodigoRede());
        filtro.setCodigoPraca(cliente.getCodigoPraca());

        filtro.setCodigoRCA(usuario.getCodigoRCA());
        filtro.setTipoEntregaPedido(pedido.getOrigemPedido());

        String CodigoSupervisor = "";
        if (usuario.getIdSuperior() != null) {
            CodigoSupervisor = usuario.getIdSuperior() + "";
        }
        filtro.setCodigoSupervisor(CodigoSupervisor);
        filtro.setCodigoProdutoPrincipal("");

        // A null header percentage becomes 0.0.
        filtro.setPercentualDescontoAcrescimoCabecalho(pedido.getPercentualDescontoAcrescimo() == null ? 0.0 : pedido.getPercentualDescontoAcrescimo());

        String codigosFornecedores = "";
        String codigosDepartamentos = "";
        String codigosSecoes = "";
        String codigosCategorias = "";
        String codigosSubCategorias = "";

        // Restriction lists start empty so an unrestricted plan leaves no stale lists from earlier
        // use.
        filtro.setCodigosFornecedoresRestricaoPlanoPagamento(codigosFornecedores);
        filtro.setCodigosDepartamentosRestricaoPlanoPagamento(codigosDepartamentos);
        filtro.setCodigosSecoesRestricaoPlanoPagamento(codigosSecoes);
        filtro.setCodigosCategoriasRestricaoPlanoPagamento(codigosCategorias);
        filtro.setCodigosSubCategoriasRestricaoPlanoPagamento(codigosSubCategorias);

        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();

        PlanoPagamento planoPagamento = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());

        // Restrictions are only loaded for plans with tipoPrazo "G"; every other plan keeps the
        // empty lists.
        if (planoPagamentoBO.hasValue(planoPagamento) && planoPagamento.getTipoPrazo() != null && planoPagamento.getTipoPrazo().equals("G")) {
            RestricaoPlanoPagamentoBO restricaoPlanoPagamentoBO = new RestricaoPlanoPagamentoBO();
            List<RestricaoPlanoPagamento> restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "FO");
            if (restricoes != null && restricoes.size() > 0) {
                List<String> codigos = new ArrayList<>();

                for (RestricaoPlanoPagamento restricao : restricoes) {
                    codigos.add(restricao.getValorRestricao());
                }

                // Each restriction type code (FO, DP, SE, CA, SB) fills the setter paired with it
                // below, as a list built by Util.retornaIn; a type with no rows keeps its empty
                // string.
                codigosFornecedores = Util.retornaIn(codigos.toArray(new String[0]), true);
                filtro.setCodigosFornecedoresRestricaoPlanoPagamento(codigosFornecedores);
            }

            restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "DP");
            if (restricoes != null && restricoes.size() > 0) {
                List<String> codigos = new ArrayList<>();

                for (RestricaoPlanoPagamento restricao : restricoes) {
                    codigos.add(restricao.getValorRestricao());
                }

                codigosDepartamentos = Util.retornaIn(codigos.toArray(new String[0]), true);
                filtro.setCodigosDepartamentosRestricaoPlanoPagamento(codigosDepartamentos);
            }

            restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "SE");
            if (restricoes != null && restricoes.size() > 0) {
                List<String> codigos = new ArrayList<>();

                for (RestricaoPlanoPagamento restricao : restricoes) {
                    codigos.add(restricao.getValorRestricao());
                }

                codigosSecoes = Util.retornaIn(codigos.toArray(new String[0]), true);
                filtro.setCodigosSecoesRestricaoPlanoPagamento(codigosSecoes);
            }

            restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "CA");
            if (restricoes != null && restricoes.size() > 0) {
                List<String> codigos = new ArrayList<>();

                for (RestricaoPlanoPagamento restricao : restricoes) {
                    codigos.add(restricao.getValorRestricao());
                }

                codigosCategorias = Util.retornaIn(codigos.toArray(new String[0]), true);
                filtro.setCodigosCategoriasRestricaoPlanoPagamento(codigosCategorias);
            }

            restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "SB");
            if (restricoes != null && restricoes.size() > 0) {
                List<String> codigos = new ArrayList<>();

                for (RestricaoPlanoPagamento restricao : restricoes) {
                    codigos.add(restricao.getValorRestricao());
                }

                codigosSubCategorias = Util.retornaIn(codigos.toArray(new String[0]), true);
                filtro.setCodigosSubCategoriasRestricaoPlanoPagamento(codigosSubCategorias);
            }
        }

        return filtro;
    }

    /**
     * Moves the order, and its visit if it has one, to another client, then reprices all items
     * under a filter built for the new client.
     */
    public void alterarClientePedido(Pedido pedido, Cliente cliente, FiltroProduto filtroProduto) {
        // The visit is only updated when it exists with a positive id.
        if (pedido.getIdVisita() != null && pedido.getIdVisita() > 0) {
            VisitaBO visitaBO = new VisitaBO();
            Visita visita = visitaBO.procurarPorColunaEq(VisitaDao.Properties.Id, pedido.getIdVisita() + "");
            if (visita != null && visita.getId() != null && visita.getId() > 0l) {
                visita.setCodigoCliente(cliente.getCodigo());

                visitaBO.salvarAtualizar(visita);
            }
        }

        pedido.setCodigoCliente(cliente.getCodigo());
        pedido.setFantasiaCliente(cliente.getFantasia());
        pedido.setRazaoSocialCliente(cliente.getRazaoSocial());
        pedido.setCNPJCPFCliente(cliente.getCNPJ());

        // The city is cleared first, so a client without a city, or with an unknown one, leaves it
        // blank.
        pedido.setCidadeCliente("");
        if (cliente.getCodigoCidade() != null && !cliente.getCodigoCidade().trim().equals("")) {
            CidadeBO cidadeBO = new CidadeBO();

            Cidade cidade = cidadeBO.procurarPorColunaEq(CidadeDao.Properties.Codigo, cliente.getCodigoCidade());

            if (cidade != null && cidade.getCodigo() != null && !cidade.getCodigo().trim().equals("")) {
                pedido.setCidadeCliente(cidade.getNome());
            }
        }

        pedido.setEnderecoCliente(cliente.getEnderecoEntrega());

        pedido.setClienteFonteST(cliente.getClienteFontEst());

        // The invoice unit falls back to the order's unit when the client has no invoice branch.
        pedido.setCodigoUnidadeNF(cliente.getCodFilialNF() != null && !cliente.getCodFilialNF().isEmpty() ? cliente.getCodFilialNF() : pedido.getCodigoUnidade());

        pedido.setClienteCalculaST(cliente.getCalculaST());

        pedido.setFreteDespacho(cliente.getFreteDespacho());

        // The order is saved before the filter is built, because inicializaFiltroProduto reads the
        // order's fields and stored items.
        salvarAtualizar(pedido);

        // Uses the first stored user; the new client may change the region, plan restrictions and
        // tax flags.
        FiltroProduto filtroProdutoAlterado = inicializaFiltroProduto(pedido, cliente, new UsuarioBO().procurarPrimeiro());

        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());

        if (itens != null && !itens.isEmpty()) {
            for (PedidoItem pedidoItem : itens) {
                // A null region code becomes 0; a non-numeric code would make Long.parseLong
                // throw.
                pedidoItem.setCodigoRegiao(Long.parseLong(Util.coalesce(filtroProdutoAlterado.getCodigoRegiao(), "0")));
                pedidoItemBO.salvarAtualizar(pedidoItem);
            }
        }

        // Reprices as a first pass, so the header percentage is applied again to non-combo items.
        recalculaItensPedido(pedido, filtroProdutoAlterado);
    }

    /**
     * Orders of one client in one unit whose position is one of the given values, newest id first.
     */
    public List<Pedido> procurarPedidoPorCodigoClientePorUnidadePorSituacaoIn(Long codigoCliente, String codigoUnidade, String... posicaoAtual) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder().where(
                PedidoDao.Properties.CodigoCliente.eq(codigoCliente),
                PedidoDao.Properties.CodigoUnidade.eq(codigoUnidade),
                PedidoDao.Properties.PosicaoAtual.in(posicaoAtual)
        ).orderDesc(PedidoDao.Properties.Id).list();
    }

    /**
     * Orders in one unit and status whose position is one of the given values, newest id first.
     */
    public List<Pedido> procurarPedidoPorStatusPorSituacaoIn(String codigoUnidade, String status, String... posicaoAtual) {
        DaoSession daoSession = LocalHelper.getInstance().getDaoSession();
        daoSession.clear();

        return this.getDao().queryBuilder().where(
                PedidoDao.Properties.Status.eq(status),
                PedidoDao.Properties.CodigoUnidade.eq(codigoUnidade),
                PedidoDao.Properties.PosicaoAtual.in(posicaoAtual)
        ).orderDesc(PedidoDao.Properties.Id).list();
    }

    /**
     * Removal here is a status change plus a removal date, saved through salvarAtualizar; the row
     * stays in the table.
     */
    @Override
    public void deletar(Pedido pedido) {
        pedido.setStatus(StatusPedido.EXCLUSAO.getStatus());
        pedido.setDataExclusao(Util.getAgora());

        salvarAtualizar(pedido);
    }
}
