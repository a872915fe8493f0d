/*
 * Reads client data from the local SQLite database for list and receivables screens, and stores a
 * client received as a result bean together with its related tables. Each query is built as SQL
 * text from the column names in the DAO Properties metadata and run through rawQuery. Each cursor
 * is then read by column position into a bean, so the order of the select list must match the bean
 * constructor. Several queries need the first Usuario returned by UsuarioBO, for its RCA code, and
 * flags from ConstantesParametros. processaClienteResult writes the client first and then replaces
 * each related table's rows for that client, deleting before it saves.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import br.com.bridatra.sgmbusiness.bean.ClienteBean;
import br.com.bridatra.sgmbusiness.bean.ClienteCobrancaModelResultBean;
import br.com.bridatra.sgmbusiness.bean.ClienteComplementoModelResultBean;
import br.com.bridatra.sgmbusiness.bean.ClienteEnderecoModelResultBean;
import br.com.bridatra.sgmbusiness.bean.ClienteModelResultBean;
import br.com.bridatra.sgmbusiness.bean.ClientePlanoPagamentoModelResultBean;
import br.com.bridatra.sgmbusiness.bean.ClienteReferenciaModelResultBean;
import br.com.bridatra.sgmbusiness.bean.ClienteResultBean;
import br.com.bridatra.sgmbusiness.bean.ClienteTituloBean;
import br.com.bridatra.sgmbusiness.bean.ContatoClienteModelResultBean;
import br.com.bridatra.sgmbusiness.bean.HistoricoCompraModelResultBean;
import br.com.bridatra.sgmbusiness.bean.HistoricoPedidoItemModelResultBean;
import br.com.bridatra.sgmbusiness.bean.HistoricoPedidoModelResultBean;
import br.com.bridatra.sgmbusiness.bean.TabelaClienteModelResultBean;
import br.com.bridatra.sgmbusiness.bean.TituloModelResultBean;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroCliente;
import br.com.bridatra.sgmbusiness.classes.FiltroTitulo;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.CidadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteCobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteEnderecoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClientePlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteReferenciaDao;
import br.com.bridatra.sgmbusiness.dao.dados.ContatoClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoCompraDao;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoDao;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoItemDao;
import br.com.bridatra.sgmbusiness.dao.dados.RoteiroClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.TabelaClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.TituloDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ClienteBO extends GenericBO<Cliente, ClienteDao, DaoSession, DadosHelper> {

	public ClienteBO() {
		super(Cliente.class, DadosHelper.class);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<Cliente> procurarTodosPorFiltro(FiltroCliente dados) {
		return procurarTodos();
	}

	/**
	 * Builds one query whose select list is fixed and whose joins and WHERE terms depend on the
	 * filter and on global parameters. Each row is turned into a ClienteBean, and the bean also
	 * receives an observation text looked up in dadosCidade by client code. With a null filter
	 * there is no WHERE clause at all, so every client is returned, ordered by razão social.
	 */
	public List<ClienteBean> procurarTodosClienteBeanPorFiltro(FiltroCliente dados, Map<String, String> dadosCidade) {
		List<ClienteBean> retorno = new ArrayList<ClienteBean>();
		UsuarioBO usuarioBO = new UsuarioBO();
		// The RCA code of this first user is written straight into the last-order, visit-today,
		// no-purchase and no-sale-this-month subqueries, so it must be present before the query is
		// built.
		Usuario usuario = usuarioBO.procurarPrimeiro();
		ClienteBean item;
		// Holds the values for the ? placeholders in the order they are appended. The three
		// optional equality filters (atividade, região, cidade) and the client code add one value
		// each.
		List<String> parametros = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		// DISTINCT collapses the duplicate rows the optional join with tabroteirocliente can
		// produce when a client has more than one route row matching the filter.
		sql.append(" select distinct ");
		sql.append(" cli." + ClienteDao.Properties.Codigo.columnName + ", ");
		sql.append(" cli." + ClienteDao.Properties.RazaoSocial.columnName + ", ");
		sql.append(" cli." + ClienteDao.Properties.Fantasia.columnName + ", ");
		sql.append(" cli." + ClienteDao.Properties.CNPJ.columnName + ", ");
		sql.append(" cli." + ClienteDao.Properties.ClasseVenda.columnName + ", ");
		// The complement table is left-joined, so a client without a complement row would give
		// NULL here. The coalesce turns that into a 0.0 limit balance.
		sql.append(" coalesce(ccli." + ClienteComplementoDao.Properties.SaldoLimiteCliente.columnName + ", 0), ");
		// Column 6 is the most recent order date for this client and RCA. Cancelled orders
		// (posição 'C') are skipped, and the text ordering picks the latest date. The value is
		// NULL when there is no such order.
		sql.append(" (select hip.dataHoraPedido from tabhistoricopedido hip where hip.codigoCliente = cli.codigoCliente and hip.codigoRCA = " + usuario.getCodigoRCA() + " and not hip.posicaoPedido like 'C' order by 1 desc limit 1), ");
		// Column 7, the client debt, comes from one of two sources. With the parameter at "T" it
		// is the sum of tit.valor over overdue titles. Otherwise it is the debit stored in the
		// complement row, or 0 when that row is missing.
		if (ConstantesParametros.FONTE_DEBITO_CLIENTE.equals("T")) {
			sql.append(" (select coalesce(sum(tit.valor), 0) as valor ");
			sql.append(" from tabtitulo tit ");
			// A title counts as overdue once at least one full day has passed since its due date.
			// For example, if it fell due at midnight and it is now noon the next day, the
			// difference is 1.5, so the title is overdue. At noon on the due day itself the
			// difference is 0.5, so it is not.
			sql.append(" where (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 ");
			sql.append(" and tit.codigoCliente = cli.codigoCliente) , ");
		} else {
			sql.append(" coalesce(ccli." + ClienteComplementoDao.Properties.DebitoCliente.columnName + ", 0), ");
		}
		sql.append(" cli." + ClienteDao.Properties.Bloqueio.columnName + ", ");
		sql.append(" cli." + ClienteDao.Properties.CategoriaConexaoCliente.columnName + ", ");
		sql.append(" cli." + ClienteDao.Properties.CategoriaFidelidade.columnName + ", ");
		// Column 11 is 'S' when the client has at least one route row for this RCA whose next
		// visit falls on today's local date, and 'N' otherwise.
		sql.append(" case coalesce((select count(1) from tabroteirocliente rc where rc.codigoCliente = cli.codigoCliente and rc.codigoRCA like '" + usuario.getCodigoRCA() + "' and date(rc.dataProximaVisita) = date('now', 'localtime')), 0) when 0 then 'N' else 'S' end , ");
		sql.append(" cid." + CidadeDao.Properties.Nome.columnName + ", ");
		sql.append(" cli." + ClienteDao.Properties.BloqueadoSEFAZ.columnName + ", ");
		// Column 14 joins the commercial address and district with a literal separator. In SQLite,
		// || with a NULL operand yields NULL, so if either part is missing the whole column comes
		// back null.
		sql.append(" cli." + ClienteDao.Properties.EnderecoComercial.columnName + " || ' - Bairro: ' || cli." + ClienteDao.Properties.BairroComercial.columnName + " ");
		sql.append(" from tabcliente cli ");
		// Both joins are left joins, so clients without a city or complement row still appear,
		// with NULL city name and coalesced zeros.
		sql.append(" left join tabcidade cid on cli." + ClienteDao.Properties.CodigoCidade.columnName + " = cid." + CidadeDao.Properties.Codigo.columnName + " ");
		sql.append(" left join tabclientecomplemento ccli on ccli." + ClienteComplementoDao.Properties.CodigoCliente.columnName + " = cli." + ClienteDao.Properties.Codigo.columnName + " ");
		// All WHERE terms live inside this block. Without a filter object no WHERE clause is
		// emitted, and the closing ORDER BY follows the joins directly.
		if (dados != null) {
			// With visit suggestion on, the inner join keeps only clients that have a route row
			// for this RCA with a next visit today. This narrows the list beyond what column 11
			// merely reports.
			if (dados.getSugestaoVisitasDias() != null && dados.getSugestaoVisitasDias().equals("S")) {
				sql.append(" inner join tabroteirocliente rcli on rcli." + RoteiroClienteDao.Properties.CodigoCliente.columnName + " = cli." + ClienteDao.Properties.Codigo.columnName + " ");
				// The constant true condition lets every later filter begin with "and", whichever
				// of them are active.
				sql.append(" where 1 = 1 ");
				sql.append(" and rcli." + RoteiroClienteDao.Properties.CodigoRCA.columnName + " like '" + usuario.getCodigoRCA() + "' ");
				sql.append(" and date(rcli." + RoteiroClienteDao.Properties.DataProximaVisita.columnName + ") = date('now', 'localtime') ");
			} else {
				sql.append(" where 1 = 1 ");
			}
			// When blocked clients are hidden, a NULL Bloqueio is treated as 'N', so clients with
			// no value set stay visible.
			if (ConstantesParametros.EXIBE_CLIENTES_BLOQUEADOS_LISTA.equals("N")) {
				sql.append(" and coalesce(cli." + ClienteDao.Properties.Bloqueio.columnName + ", 'N') like 'N' ");
			}
			// Keeps only clients whose latest order for this RCA is within N days. Cancelled
			// orders are not excluded here. For example, with N = 30, an order 10 days ago gives
			// 10 <= 30 and the client stays. A client with no order gives NULL, so the comparison
			// fails and the client is dropped.
			if (ConstantesParametros.NAO_EXIBIR_CLIENTES_SEM_COMPRAS > 0) {
				sql.append(" and (julianday('now', 'localtime') - julianday((select hip.dataHoraPedido from tabhistoricopedido hip where hip.codigoCliente = cli.codigoCliente and hip.codigoRCA = " + usuario.getCodigoRCA() + " order by 1 desc limit 1))) <= " + ConstantesParametros.NAO_EXIBIR_CLIENTES_SEM_COMPRAS + " ");
			}
			// An empty or null code means no filter. Otherwise the code is bound as a parameter,
			// not written into the text.
			if (!(dados.getCodigoAtividade() == null || dados.getCodigoAtividade().equals(""))) {
				sql.append(" and cli." + ClienteDao.Properties.CodigoAtividade.columnName + " = ? ");
				parametros.add(String.valueOf(dados.getCodigoAtividade()));
			}
			if (!(dados.getCodigoRegiao() == null || dados.getCodigoRegiao().equals(""))) {
				// The region used for filtering is the one in tabtabelacliente when that table has
				// a row for the client, and otherwise falls back to the client's own Regiao
				// column.
				sql.append(" and coalesce((select tab.codigoRegiao from tabtabelacliente tab where tab.codigoCliente = cli.codigoCliente) , cli." + ClienteDao.Properties.Regiao.columnName + ") = ? ");
				parametros.add(String.valueOf(dados.getCodigoRegiao()));
			}
			if (!(dados.getCodigoCidade() == null || dados.getCodigoCidade().equals(""))) {
				sql.append(" and cli." + ClienteDao.Properties.CodigoCidade.columnName + " = ? ");
				parametros.add(String.valueOf(dados.getCodigoCidade()));
			}
			// Unlike the hide-blocked parameter above, this comparison has no coalesce. A NULL
			// Bloqueio makes the comparison NULL and excludes the client.
			if (dados.getNaoBloqueados() != null && dados.getNaoBloqueados().equals("S")) {
				sql.append(" and cli." + ClienteDao.Properties.Bloqueio.columnName + " <> 'S' ");
			}
			// "Sem restrição" keeps clients with zero overdue titles and "com restrição" keeps
			// those with at least one, using the same one-day rule. Setting both to "S" therefore
			// matches no client.
			if (dados.getSemRestricao() != null && dados.getSemRestricao().equals("S")) {
				sql.append(" and coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1), 0) <= 0 ");
			}
			if (dados.getComRestricao() != null && dados.getComRestricao().equals("S")) {
				sql.append(" and coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1), 0) > 0 ");
			}
			if (!(dados.getCodigoCliente() == null || dados.getCodigoCliente().equals(""))) {
				sql.append(" and cli." + ClienteDao.Properties.Codigo.columnName + " = ? ");
				parametros.add(String.valueOf(dados.getCodigoCliente()));
			}
			// Excludes clients that have any order by this RCA whose date falls in the current
			// local month and year. Both the month and the year must match, so an order from the
			// same month last year does not exclude the client.
			if (dados.getSemVendaMes() != null && dados.getSemVendaMes().equals("S")) {
				sql.append(" and not exists ( \n");
				sql.append("         select hip.numeroPedido \n");
				sql.append("           from tabhistoricopedido hip \n");
				sql.append("          where hip.codigoCliente = cli.codigoCliente \n");
				sql.append("            and strftime('%m', hip.dataHoraPedido) = strftime('%m', julianday('now', 'localtime')) \n");
				sql.append("            and strftime('%Y', hip.dataHoraPedido) = strftime('%Y', julianday('now', 'localtime')) \n");
				sql.append("            and hip.codigoRCA = " + usuario.getCodigoRCA() + " \n");
				sql.append("          order by 1 desc \n");
				sql.append("          limit 1 \n");
				sql.append(" ) \n");
			}
			// Both the flag and a positive day count are required. The count is written into the
			// text. This comparison uses 'now' without 'localtime', so it measures from UTC
			// against the client's stored last-purchase date. Clients with no such date give NULL
			// and are excluded.
			if (dados.getSemCompraDias() != null && dados.getSemCompraDias().equals("S") && dados.getSemCompraDiasQuantidade() != null && dados.getSemCompraDiasQuantidade() > 0) {
				sql.append(" and (julianday('now') - julianday(cli.dataUltimaCompraCliente)) >= " + dados.getSemCompraDiasQuantidade() + " ");
			}
			// Builds a parenthesized group of class tests for each letter A to E flagged "S". For
			// example, A and C flagged gives one test for 'A' and one for 'C', joined inside the
			// parentheses.
			if (dados.hasFilterClasse()) {
				sql.append(" and ( ");
				StringBuffer wClasse = new StringBuffer("");

				if (dados.getClasseA() != null && dados.getClasseA().equals("S")) {
					wClasse.append(" cli." + ClienteDao.Properties.ClasseVenda.columnName + " like 'A' ");
				}

				if (dados.getClasseB() != null && dados.getClasseB().equals("S")) {
					// The text built so far is passed to Util.OrWhenNotEmpty before each later
					// letter, so the connective depends on whether an earlier class test was
					// already added.
					wClasse.append(Util.OrWhenNotEmpty(wClasse.toString()));
					wClasse.append(" cli." + ClienteDao.Properties.ClasseVenda.columnName + " like 'B' ");
				}

				if (dados.getClasseC() != null && dados.getClasseC().equals("S")) {
					wClasse.append(Util.OrWhenNotEmpty(wClasse.toString()));
					wClasse.append(" cli." + ClienteDao.Properties.ClasseVenda.columnName + " like 'C' ");
				}

				if (dados.getClasseD() != null && dados.getClasseD().equals("S")) {
					wClasse.append(Util.OrWhenNotEmpty(wClasse.toString()));
					wClasse.append(" cli." + ClienteDao.Properties.ClasseVenda.columnName + " like 'D' ");
				}

				if (dados.getClasseE() != null && dados.getClasseE().equals("S")) {
					wClasse.append(Util.OrWhenNotEmpty(wClasse.toString()));
					wClasse.append(" cli." + ClienteDao.Properties.ClasseVenda.columnName + " like 'E' ");
				}
				sql.append(wClasse.toString());
				sql.append(" ) ");
			}
		}
		sql.append(" order by cli." + ClienteDao.Properties.RazaoSocial.columnName + " asc ");
		Cursor res = null;
		try {
			// The parameter array is built from parametros in append order, so any new ?
			// placeholder must add its value at the same point in the code.
			res = getDao().getDatabase().rawQuery(sql.toString(), parametros.toArray(new String[parametros.size()]));
			if (res != null) {
				while (res.moveToNext()) {
					String observacao = "";
					// The map is keyed by the client code as a decimal string, for example "1234".
					// A missing key or a null map gives an empty observation, never null.
					if (dadosCidade != null) {
						observacao = dadosCidade.get("" + res.getLong(0));
						if (observacao == null)
							observacao = "";
					}
					// Cursor columns 0 to 12 map to the first thirteen constructor arguments, the
					// observation is inserted next, and columns 13 and 14 follow it. Each SQL NULL
					// becomes a Java null, not a default value.
					item = new ClienteBean(res.isNull(0) ? null : res.getLong(0),
							res.isNull(1) ? null : res.getString(1), res.isNull(2) ? null : res.getString(2),
							res.isNull(3) ? null : res.getString(3), res.isNull(4) ? null : res.getString(4),
							res.isNull(5) ? null : res.getDouble(5), res.isNull(6) ? null : res.getString(6),
							res.isNull(7) ? null : res.getDouble(7), res.isNull(8) ? null : res.getString(8),
							res.isNull(9) ? null : res.getString(9), res.isNull(10) ? null : res.getString(10),
							res.isNull(11) ? null : res.getString(11), res.isNull(12) ? null : res.getString(12), observacao,
							res.isNull(13) ? null : res.getString(13), res.isNull(14) ? null : res.getString(14));
					retorno.add(item);
				}
			}
		} catch (Exception ex) {
			// Any failure is logged, and the clients read before it are still returned. The cursor
			// is always closed in the finally block.
			Log.e("ClienteBO", "Erro ao procurar clientes", ex);
		} finally {
			if (res != null)
				res.close();
		}
		return retorno;
	}

	/**
	 * Counts clients whose most recent order by the current user's RCA has the current local year
	 * and month. Returns 0 when no row comes back or the query fails.
	 */
	public Long procurarQuantidadePositivadosMes() {
		UsuarioBO usuarioBO = new UsuarioBO();
		Usuario usuario = usuarioBO.procurarPrimeiro();
		Long retorno = 0L;

		StringBuffer sql = new StringBuffer();
		sql.append(" select count(1) as total ");
		sql.append(" from tabcliente cli ");
		// Both the year and the month test re-run the same latest-order subquery, and cancelled
		// orders are not excluded. A client with no order gives NULL on both sides of the test, so
		// it is not counted.
		sql.append(" where strftime('%Y', julianday('now', 'localtime')) = strftime('%Y', (select hip.dataHoraPedido from tabhistoricopedido hip where hip.codigoCliente = cli.codigoCliente and hip.codigoRCA = " + usuario.getCodigoRCA() + " order by 1 desc limit 1)) ");
		sql.append(" and  strftime('%m', julianday('now', 'localtime')) = strftime('%m', (select hip.dataHoraPedido from tabhistoricopedido hip where hip.codigoCliente = cli.codigoCliente and hip.codigoRCA = " + usuario.getCodigoRCA() + " order by 1 desc limit 1)) ");

		Cursor res = null;
		try {
			res = getDao().getDatabase().rawQuery(sql.toString(), null);

			if (res != null && res.moveToFirst()) {
				retorno = res.getLong(0);
			}
		} catch (Exception ex) {
			Log.e("ClienteBO", "Erro ao contar clientes positivados", ex);
		} finally {
			if (res != null)
				res.close();
		}
		return retorno;
	}

	/**
	 * Lists every client that has at least one title, with six figures per client built from title
	 * balances (saldo): a sum and a count each for not-yet-due, overdue and all titles.
	 */
	public List<ClienteTituloBean> procurarTodosClientesComTitulo() {
		List<ClienteTituloBean> retorno = new ArrayList<ClienteTituloBean>();
		ClienteTituloBean item;
		StringBuffer sql = new StringBuffer();
		sql.append(" select cli.codigoCliente, ");
		sql.append("        cli.razaoSocialCliente, ");
		sql.append("        cli.fantasiaCliente, ");
		sql.append("        cli.CNPJCliente, ");
		// The not-yet-due and overdue splits use the same one-day threshold as the client list, so
		// they never overlap and together add up to the general total. For example, an overdue
		// title with saldo 100 and a not-yet-due one with saldo 50 give 50/1, 100/1 and 150/2.
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1), 0) as totalAVencer, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1), 0) as quantidadeAVencer, ");
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1), 0) as totalVencido, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1), 0) as quantidadeVencido, ");
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente), 0) as totalGeral, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente), 0) as quantidadeGeral ");
		sql.append(" from tabcliente cli ");
		// The EXISTS check restricts the list to clients that have at least one row in tabtitulo.
		// Clients without titles never appear, even with all-zero figures.
		sql.append(" where exists ( ");
		sql.append("     select tit.codigoUnidade ");
		sql.append("     from tabtitulo tit ");
		sql.append("     where tit.codigoCliente = cli.codigoCliente ");
		sql.append("     limit 0, 1 ");
		sql.append(" ) ");
		sql.append(" order by cli.razaoSocialCliente asc ");
		Cursor res = null;
		try {
			res = getDao().getDatabase().rawQuery(sql.toString(), null);

			if (res != null) {
				while (res.moveToNext()) {
					// Columns 4, 6 and 8 are sums read as doubles, and columns 5, 7 and 9 are
					// counts read as longs, in the order due, overdue, total.
					item = new ClienteTituloBean(res.isNull(0) ? null : res.getLong(0),
							res.isNull(1) ? null : res.getString(1),
							res.isNull(2) ? null : res.getString(2),
							res.isNull(3) ? null : res.getString(3),
							res.isNull(4) ? null : res.getDouble(4),
							res.isNull(5) ? null : res.getLong(5),
							res.isNull(6) ? null : res.getDouble(6),
							res.isNull(7) ? null : res.getLong(7),
							res.isNull(8) ? null : res.getDouble(8),
							res.isNull(9) ? null : res.getLong(9));
					retorno.add(item);
				}
			}
		} catch (Exception ex) {

		} finally {
			if (res != null)
				res.close();
		}
		// A failed query leaves the list with only the rows read so far, and that partial list is
		// what comes back.
		return retorno;
	}

	/**
	 * Returns the same six title figures for a single client, looked up by code. There is no
	 * existence filter here, so a client without titles still gives one row, with zero sums and
	 * counts from the coalesce.
	 */
	public ClienteTituloBean procurarClienteTituloPorCodigoCliente(String codigoCliente) {
		ClienteTituloBean retorno = new ClienteTituloBean();
		StringBuffer sql = new StringBuffer();
		sql.append(" select cli.codigoCliente, ");
		sql.append("        cli.razaoSocialCliente, ");
		sql.append("        cli.fantasiaCliente, ");
		sql.append("        cli.CNPJCliente, ");
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1), 0) as totalAVencer, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1), 0) as quantidadeAVencer, ");
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1), 0) as totalVencido, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1), 0) as quantidadeVencido, ");
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente), 0) as totalGeral, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente), 0) as quantidadeGeral ");
		sql.append(" from tabcliente cli ");
		sql.append(" where cli.codigoCliente = ? ");
		Cursor res = null;
		try {
			res = getDao().getDatabase().rawQuery(sql.toString(), new String[] { String.valueOf(codigoCliente) });

			// When no client matches or the query fails, the result is the empty bean created at
			// the start, never null.
			if (res != null && res.moveToFirst()) {
				retorno = new ClienteTituloBean(res.isNull(0) ? null : res.getLong(0),
						res.isNull(1) ? null : res.getString(1),
						res.isNull(2) ? null : res.getString(2),
						res.isNull(3) ? null : res.getString(3),
						res.isNull(4) ? null : res.getDouble(4),
						res.isNull(5) ? null : res.getLong(5),
						res.isNull(6) ? null : res.getDouble(6),
						res.isNull(7) ? null : res.getLong(7),
						res.isNull(8) ? null : res.getDouble(8),
						res.isNull(9) ? null : res.getLong(9));
			}
		} catch (Exception ex) {

		} finally {
			if (res != null)
				res.close();
		}
		return retorno;
	}

	/**
	 * Returns false only when digitação with an expired alvará is disallowed ("N"), the client
	 * exists, and its alvará date, formatted as dd/MM/yyyy and not empty, compares greater against
	 * today. Every other path returns true.
	 */
	public boolean validaAlvaraCliente(Long codigoCliente) {
		if (ConstantesParametros.DIGITARPEDIDOCLIENTEALVARAVENCIDO.equals("N")) {
			Cliente dado = procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigoCliente);
			if (hasValue(dado)) {
				// This fixed date value marks a client with no alvará expiry, so the date
				// comparison is skipped for it.
				if (!dado.getDataVencimentoAlvara().equals("0001-01-01 00:00:00")) {
					String vencimentoAlvara = Util.dateTimeFormat("dd/MM/yyyy", dado.getDataVencimentoAlvara());
					if (!vencimentoAlvara.equals("")) {
						String dataAtual = Util.dataAtual("dd/MM/yyyy");
						// Both dates are passed as dd/MM/yyyy strings, current date first. Only a
						// positive result blocks the order.
						int result = Util.compararDataDMA(dataAtual, vencimentoAlvara);
						if (result > 0) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Returns extra AND terms for tabtitulo subqueries, or an empty string when neither code is
	 * set. Values are written in as quoted literals instead of placeholders, so the fragment can
	 * be repeated anywhere in a query without adding entries to a parameter list.
	 */
	public String retornaSQLFiltroTitulo(FiltroTitulo dados) {
		StringBuffer retorno = new StringBuffer();
		if (dados.getCodigoCobranca() != null && !dados.getCodigoCobranca().trim().equals("")) {
			// DatabaseUtils.sqlEscapeString wraps the value in single quotes and doubles any quote
			// inside it. The substr/length test then matches titles whose cobrança code starts
			// with the given text. For example, 'BO' matches a code of 'BOL'.
			String codigoCobranca = DatabaseUtils.sqlEscapeString(dados.getCodigoCobranca());
			retorno.append(" and substr(tit.codigoCobranca, 1, length(" + codigoCobranca + ")) = " + codigoCobranca + " ");
		}
		if (dados.getCodigoRepresentante() != null && !dados.getCodigoRepresentante().trim().equals("")) {
			retorno.append(" and tit.codigoRepresentante = " + DatabaseUtils.sqlEscapeString(dados.getCodigoRepresentante()) + " ");
		}
		return retorno.toString();
	}

	/**
	 * Same per-client title figures as procurarTodosClientesComTitulo, but each of the six
	 * aggregates and the client selection are narrowed by the FiltroTitulo values. The filter
	 * object must not be null, and its cobrança and representante codes and apenasVencidos flag
	 * are dereferenced directly.
	 */
	public List<ClienteTituloBean> procurarTodosClientesComTituloPorFiltro(FiltroTitulo dados) {
		List<ClienteTituloBean> retorno = new ArrayList<ClienteTituloBean>();
		ClienteTituloBean item;
		List<String> parametros = new ArrayList<String>();
		StringBuffer sql = new StringBuffer();
		sql.append(" select cli.codigoCliente, ");
		sql.append("        cli.razaoSocialCliente, ");
		sql.append("        cli.fantasiaCliente, ");
		sql.append("        cli.CNPJCliente, ");
		// The filter fragment is added to each of the six subqueries, so sums and counts cover
		// only titles matching cobrança and representante. The overdue-only condition further down
		// does not use this fragment.
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1 " + retornaSQLFiltroTitulo(dados) + "), 0) as totalAVencer, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) < 1 " + retornaSQLFiltroTitulo(dados) + "), 0) as quantidadeAVencer, ");
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 " + retornaSQLFiltroTitulo(dados) + "), 0) as totalVencido, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1 " + retornaSQLFiltroTitulo(dados) + "), 0) as quantidadeVencido, ");
		sql.append("        coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente " + retornaSQLFiltroTitulo(dados) + "), 0) as totalGeral, ");
		sql.append("        coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente " + retornaSQLFiltroTitulo(dados) + "), 0) as quantidadeGeral ");
		sql.append(" from tabcliente cli ");
		sql.append(" where exists ( ");
		sql.append("     select tit.codigoUnidade ");
		sql.append("     from tabtitulo tit ");
		sql.append("     where tit.codigoCliente = cli.codigoCliente ");
		sql.append("     limit 0, 1 ");
		sql.append(" ) ");
		// With apenasVencidos "S", a client stays only if the sum of its overdue balances over all
		// its titles, whatever the cobrança or representante, is above zero.
		if (dados.getApenasVencidos().equals("S")) {
			sql.append(" and coalesce((select sum(tit.saldo) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and (julianday('now', 'localtime') - julianday(tit.dataVencimento)) >= 1), 0) > 0 ");
		}
		// The client must have at least one title whose cobrança code starts with the given text.
		// The value fills two placeholders, the length and the prefix comparison, so it is added
		// twice.
		if (!dados.getCodigoCobranca().trim().equals("")) {
			sql.append(" and exists ( ");
			sql.append("     select tit.codigoUnidade ");
			sql.append("       from tabtitulo tit ");
			sql.append("      where tit.codigoCliente = cli.codigoCliente ");
			sql.append("        and substr(tit.codigoCobranca, 1, length(?)) = ? ");
			parametros.add(dados.getCodigoCobranca());
			parametros.add(dados.getCodigoCobranca());
			sql.append("      limit 0, 1 ");
			sql.append(" ) ");
		}
		if (!dados.getCodigoRepresentante().trim().equals("")) {
			sql.append(" and exists ( ");
			sql.append("     select tit.codigoUnidade ");
			sql.append("       from tabtitulo tit ");
			sql.append("      where tit.codigoCliente = cli.codigoCliente ");
			sql.append("        and tit.codigoRepresentante = ? ");
			parametros.add(dados.getCodigoRepresentante());
			sql.append("      limit 0, 1 ");
			sql.append(" ) ");
		}
		// "E" filters on emission date and "V" on due date. Both need non-blank start and end
		// dates, and otherwise no date condition is added. Any other type adds nothing.
		if (dados.getTipoFiltroData() != null && dados.getTipoFiltroData().equals("E")) {
			if (!(dados.getDataInicial() == null || dados.getDataFinal() == null || dados.getDataInicial().trim().equals("") || dados.getDataFinal().trim().equals(""))) {
				// Both bounds are inclusive because julianday compares on >= and <=. The client is
				// kept when at least one of its titles falls in the range.
				sql.append(" and ( coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataEmissao.columnName + ") <= julianday(?)), 0)) > 0 ");
				parametros.add(dados.getDataInicial());
				parametros.add(dados.getDataFinal());
			}
		} else if (dados.getTipoFiltroData() != null && dados.getTipoFiltroData().equals("V")) {
			if (!(dados.getDataInicial() == null || dados.getDataFinal() == null || dados.getDataInicial().trim().equals("") || dados.getDataFinal().trim().equals(""))) {
				sql.append(" and ( coalesce((select count(1) from tabtitulo tit where tit.codigoCliente = cli.codigoCliente and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") >= julianday(?) and julianday(tit." + TituloDao.Properties.DataVencimento.columnName + ") <= julianday(?)), 0)) > 0 ");
				parametros.add(dados.getDataInicial());
				parametros.add(dados.getDataFinal());
			}
		}
		sql.append(" order by cli.razaoSocialCliente asc ");
		Cursor res = null;
		try {
			// The parameter order is cobrança, cobrança, representante, start date, end date, for
			// whichever of these are active. This matches the order in which the WHERE terms were
			// appended.
			res = getDao().getDatabase().rawQuery(sql.toString(), parametros.toArray(new String[parametros.size()]));
			if (res != null) {
				while (res.moveToNext()) {
					item = new ClienteTituloBean(res.isNull(0) ? null : res.getLong(0),
							res.isNull(1) ? null : res.getString(1),
							res.isNull(2) ? null : res.getString(2),
							res.isNull(3) ? null : res.getString(3),
							res.isNull(4) ? null : res.getDouble(4),
							res.isNull(5) ? null : res.getLong(5),
							res.isNull(6) ? null : res.getDouble(6),
							res.isNull(7) ? null : res.getLong(7),
							res.isNull(8) ? null : res.getDouble(8),
							res.isNull(9) ? null : res.getLong(9));
					retorno.add(item);
				}
			}
		} catch (Exception ex) {

		} finally {
			if (res != null)
				res.close();
		}
		return retorno;
	}

	/**
	 * Finds clients whose stored CNPJ/CPF equals the argument once the stored value's dots,
	 * hyphens and slashes are removed. The argument is compared as given, so callers must pass
	 * digits only.
	 */
	public List<Cliente> procurarClientePorCNPJCPF(String cnpjcpf) {
		StringBuffer retorno = new StringBuffer();
		retorno.append(" select cli.* ");
		retorno.append(" from tabcliente cli ");
		// For example, a stored "11.222.333/0001-44" is compared as "11222333000144".
		retorno.append(" where replace(replace(replace(cli.CNPJCliente, '.', ''), '-', ''), '/', '') = ? ");
		List<Cliente> clientes = new ArrayList<Cliente>();
		Cursor c = null;
		try {
			c = getDao().getDatabase().rawQuery(retorno.toString(), new String[] { String.valueOf(cnpjcpf) });
			if (c != null) {
				while (c.moveToNext()) {
					// The select uses cli.* so the cursor columns line up with the order
					// readEntity expects when it starts from offset 0.
					clientes.add(DadosHelper.getInstance().getDaoSession().getClienteDao().readEntity(c, 0));
				}
			}
			return clientes;
		} catch (Exception ex) {
			// A failed query returns null, while no match returns an empty list, so callers must
			// handle both.
			return null;
		} finally {
			if (c != null)
				c.close();
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Cliente processaClienteResult(ClienteResultBean model) {
		Cliente retorno = new Cliente();
		if (model != null && model.getCliente() != null && model.getCliente().size() > 0) {
			// Only the first element of the client list is used, and any others are ignored.
			ClienteModelResultBean modelCliente = model.getCliente().get(0);
			retorno = modelCliente.toCliente();
			// The client is updated when a stored row with a positive code exists under the
			// received code, and inserted otherwise.
			Cliente dadoCliente = procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + modelCliente.getCodigoCliente());
			if (dadoCliente != null && dadoCliente.getCodigo() != null && dadoCliente.getCodigo() > 0) {
				atualizar(retorno);
			} else {
				salvar(retorno);
			}
			// Each related table is cleared for this client before the received records are saved
			List<ClienteCobrancaModelResultBean> listaClienteCobranca;
			ClienteCobrancaModelResultBean modelClienteCobranca;
			ClienteCobrancaBO clienteCobrancaBO = new ClienteCobrancaBO();
			listaClienteCobranca = model.getClienteCobranca();
			// The delete commits in its own transaction before the saves run, and the salvar calls
			// that follow are not inside it. The client code is formatted into the statement as a
			// number.
			clienteCobrancaBO.getDao().getDatabase().beginTransaction();
			clienteCobrancaBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabclientecobranca",
					ClienteCobrancaDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			clienteCobrancaBO.getDao().getDatabase().setTransactionSuccessful();
			clienteCobrancaBO.getDao().getDatabase().endTransaction();
			// A null or empty list just leaves the table with no rows for this client after the
			// delete.
			if (listaClienteCobranca != null && listaClienteCobranca.size() > 0) {
				for (Iterator iterator = listaClienteCobranca.iterator(); iterator.hasNext(); ) {
					modelClienteCobranca = (ClienteCobrancaModelResultBean) iterator.next();
					clienteCobrancaBO.salvar(modelClienteCobranca.toClienteCobranca());
				}
			}
			List<ClienteComplementoModelResultBean> listaClienteComplemento;
			ClienteComplementoModelResultBean modelClienteComplemento;
			ClienteComplementoBO clienteComplementoBO = new ClienteComplementoBO();
			listaClienteComplemento = model.getClienteComplemento();
			clienteComplementoBO.procurarTodosPorColunaEq(ClienteComplementoDao.Properties.CodigoCliente, "" + retorno.getCodigo());
			clienteComplementoBO.getDao().getDatabase().beginTransaction();
			clienteComplementoBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabclientecomplemento",
					ClienteComplementoDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			clienteComplementoBO.getDao().getDatabase().setTransactionSuccessful();
			clienteComplementoBO.getDao().getDatabase().endTransaction();
			if (listaClienteComplemento != null && listaClienteComplemento.size() > 0) {
				for (Iterator iterator = listaClienteComplemento.iterator(); iterator.hasNext(); ) {
					modelClienteComplemento = (ClienteComplementoModelResultBean) iterator.next();
					clienteComplementoBO.salvar(modelClienteComplemento.toClienteComplemento());
				}
			}
			List<ClienteEnderecoModelResultBean> listaClienteEndereco;
			ClienteEnderecoModelResultBean modelClienteEndereco;
			ClienteEnderecoBO clienteEnderecoBO = new ClienteEnderecoBO();
			listaClienteEndereco = model.getClienteEndereco();
			clienteEnderecoBO.procurarTodosPorColunaEq(ClienteEnderecoDao.Properties.CodigoCliente, "" + retorno.getCodigo());
			clienteEnderecoBO.getDao().getDatabase().beginTransaction();
			clienteEnderecoBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabclienteendereco",
					ClienteEnderecoDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			clienteEnderecoBO.getDao().getDatabase().setTransactionSuccessful();
			clienteEnderecoBO.getDao().getDatabase().endTransaction();
			if (listaClienteEndereco != null && listaClienteEndereco.size() > 0) {
				for (Iterator iterator = listaClienteEndereco.iterator(); iterator.hasNext(); ) {
					modelClienteEndereco = (ClienteEnderecoModelResultBean) iterator.next();
					clienteEnderecoBO.salvar(modelClienteEndereco.toClienteEndereco());
				}
			}
			List<ClientePlanoPagamentoModelResultBean> listaClientePlanoPagamento;
			ClientePlanoPagamentoModelResultBean modelClientePlanoPagamento;
			ClientePlanoPagamentoBO clientePlanoPagamentoBO = new ClientePlanoPagamentoBO();
			listaClientePlanoPagamento = model.getClientePlanoPagamento();
			clientePlanoPagamentoBO.getDao().getDatabase().beginTransaction();
			clientePlanoPagamentoBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabclienteplanopagamento",
					ClientePlanoPagamentoDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			clientePlanoPagamentoBO.getDao().getDatabase().setTransactionSuccessful();
			clientePlanoPagamentoBO.getDao().getDatabase().endTransaction();
			if (listaClientePlanoPagamento != null && listaClientePlanoPagamento.size() > 0) {
				for (Iterator iterator = listaClientePlanoPagamento.iterator(); iterator.hasNext(); ) {
					modelClientePlanoPagamento = (ClientePlanoPagamentoModelResultBean) iterator.next();
					clientePlanoPagamentoBO.salvar(modelClientePlanoPagamento.toClientePlanoPagamento());
				}
			}
			List<ClienteReferenciaModelResultBean> listaClienteReferencia;
			ClienteReferenciaModelResultBean modelClienteReferencia;
			ClienteReferenciaBO clienteReferenciaBO = new ClienteReferenciaBO();
			listaClienteReferencia = model.getClienteReferencia();
			clienteReferenciaBO.getDao().getDatabase().beginTransaction();
			clienteReferenciaBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabclientereferencia",
					ClienteReferenciaDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			clienteReferenciaBO.getDao().getDatabase().setTransactionSuccessful();
			clienteReferenciaBO.getDao().getDatabase().endTransaction();
			if (listaClienteReferencia != null && listaClienteReferencia.size() > 0) {
				for (Iterator iterator = listaClienteReferencia.iterator(); iterator.hasNext(); ) {
					modelClienteReferencia = (ClienteReferenciaModelResultBean) iterator.next();
					clienteReferenciaBO.salvar(modelClienteReferencia.toClienteReferencia());
				}
			}
			List<ContatoClienteModelResultBean> listaContatoCliente;
			ContatoClienteModelResultBean modelContatoCliente;
			ContatoClienteBO contatoClienteBO = new ContatoClienteBO();
			listaContatoCliente = model.getContatoCliente();
			contatoClienteBO.getDao().getDatabase().beginTransaction();
			contatoClienteBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabcontatocliente",
					ContatoClienteDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			contatoClienteBO.getDao().getDatabase().setTransactionSuccessful();
			contatoClienteBO.getDao().getDatabase().endTransaction();
			if (listaContatoCliente != null && listaContatoCliente.size() > 0) {
				for (Iterator iterator = listaContatoCliente.iterator(); iterator.hasNext(); ) {
					modelContatoCliente = (ContatoClienteModelResultBean) iterator.next();
					contatoClienteBO.salvar(modelContatoCliente.toContatoCliente());
				}
			}
			// Purchase history follows the same delete-then-save pattern, keyed by the client
			// code.
			List<HistoricoCompraModelResultBean> listaHistoricoCompra;
			HistoricoCompraModelResultBean modelHistoricoCompra;
			HistoricoCompraBO historicoCompraBO = new HistoricoCompraBO();
			listaHistoricoCompra = model.getHistoricoCompra();
			historicoCompraBO.getDao().getDatabase().beginTransaction();
			historicoCompraBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabhistoricocompra",
					HistoricoCompraDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			historicoCompraBO.getDao().getDatabase().setTransactionSuccessful();
			historicoCompraBO.getDao().getDatabase().endTransaction();
			if (listaHistoricoCompra != null && listaHistoricoCompra.size() > 0) {
				for (Iterator iterator = listaHistoricoCompra.iterator(); iterator.hasNext(); ) {
					modelHistoricoCompra = (HistoricoCompraModelResultBean) iterator.next();
					historicoCompraBO.salvar(modelHistoricoCompra.toHistoricoCompra());
				}
			}
			List<HistoricoPedidoModelResultBean> listaHistoricoPedido;
			HistoricoPedidoModelResultBean modelHistoricoPedido;
			HistoricoPedidoBO historicoPedidoBO = new HistoricoPedidoBO();
			HistoricoPedidoItemBO historicoPedidoItemBO = new HistoricoPedidoItemBO();
			listaHistoricoPedido = model.getHistoricoPedido();
			// Every stored order of this client is removed together with its items. Items are
			// deleted by order number, and the order row by number, RCA and client, one
			// transaction per order.
			List<HistoricoPedido> pedidos = historicoPedidoBO.procurarTodosPorColunaEq(HistoricoPedidoDao.Properties.CodigoCliente, "" + retorno.getCodigo());
			if (pedidos != null && pedidos.size() > 0) {
				for (HistoricoPedido p : pedidos) {
					historicoPedidoItemBO.getDao().getDatabase().beginTransaction();
					historicoPedidoItemBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
							"tabhistoricopedidoitem",
							HistoricoPedidoItemDao.Properties.NumeroPedido.columnName, p.getNumeroPedido()));
					historicoPedidoItemBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s and %s = '%s' and %s = %s;",
							"tabhistoricopedido",
							HistoricoPedidoDao.Properties.NumeroPedido.columnName, p.getNumeroPedido(),
							HistoricoPedidoDao.Properties.CodigoRCA.columnName, p.getCodigoRCA(),
							HistoricoPedidoDao.Properties.CodigoCliente.columnName, p.getCodigoCliente()));
					historicoPedidoItemBO.getDao().getDatabase().setTransactionSuccessful();
					historicoPedidoItemBO.getDao().getDatabase().endTransaction();
				}
			}
			// Each received order is saved, and then all items under its number are deleted. This
			// clears items left under that number before the new items are written.
			if (listaHistoricoPedido != null && listaHistoricoPedido.size() > 0) {
				for (Iterator iterator = listaHistoricoPedido.iterator(); iterator.hasNext(); ) {
					modelHistoricoPedido = (HistoricoPedidoModelResultBean) iterator.next();
					historicoPedidoBO.salvar(modelHistoricoPedido.toHistoricoPedido());
					historicoPedidoItemBO.getDao().getDatabase().beginTransaction();
					historicoPedidoItemBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
							"tabhistoricopedidoitem",
							HistoricoPedidoItemDao.Properties.NumeroPedido.columnName, modelHistoricoPedido.getNumeroPedido()));
					historicoPedidoItemBO.getDao().getDatabase().setTransactionSuccessful();
					historicoPedidoItemBO.getDao().getDatabase().endTransaction();
				}
			}
			List<HistoricoPedidoItemModelResultBean> listaHistoricoPedidoItem;
			HistoricoPedidoItemModelResultBean modelHistoricoPedidoItem;
			listaHistoricoPedidoItem = model.getHistoricoPedidoItem();
			// Items are saved only after the order loop above has finished its deletes. Moving
			// this loop earlier would let those deletes remove the items just saved.
			if (listaHistoricoPedidoItem != null && listaHistoricoPedidoItem.size() > 0) {
				for (Iterator iterator = listaHistoricoPedidoItem.iterator(); iterator.hasNext(); ) {
					modelHistoricoPedidoItem = (HistoricoPedidoItemModelResultBean) iterator.next();
					historicoPedidoItemBO.salvar(modelHistoricoPedidoItem.toHistoricoPedidoItem());
				}
			}
			List<TabelaClienteModelResultBean> listaTabelaCliente;
			TabelaClienteModelResultBean modelTabelaCliente;
			TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
			listaTabelaCliente = model.getTabelaCliente();
			// Price-table links for the client are replaced the same way. This is the table the
			// región filter in procurarTodosClienteBeanPorFiltro reads.
			tabelaClienteBO.getDao().getDatabase().beginTransaction();
			tabelaClienteBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabtabelacliente",
					TabelaClienteDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			tabelaClienteBO.getDao().getDatabase().setTransactionSuccessful();
			tabelaClienteBO.getDao().getDatabase().endTransaction();
			if (listaTabelaCliente != null && listaTabelaCliente.size() > 0) {
				for (Iterator iterator = listaTabelaCliente.iterator(); iterator.hasNext(); ) {
					modelTabelaCliente = (TabelaClienteModelResultBean) iterator.next();
					tabelaClienteBO.salvar(modelTabelaCliente.toTabelaCliente());
				}
			}
			List<TituloModelResultBean> listaTitulo;
			TituloModelResultBean modelTitulo;
			TituloBO tituloBO = new TituloBO();
			listaTitulo = model.getTitulo();
			// Titles are replaced last. Their due dates and balances drive the overdue figures in
			// the queries above.
			tituloBO.getDao().getDatabase().beginTransaction();
			tituloBO.getDao().getDatabase().execSQL(String.format("delete from %s where %s = %s;",
					"tabtitulo",
					TituloDao.Properties.CodigoCliente.columnName, retorno.getCodigo()));
			tituloBO.getDao().getDatabase().setTransactionSuccessful();
			tituloBO.getDao().getDatabase().endTransaction();
			if (listaTitulo != null && listaTitulo.size() > 0) {
				for (Iterator iterator = listaTitulo.iterator(); iterator.hasNext(); ) {
					modelTitulo = (TituloModelResultBean) iterator.next();
					tituloBO.salvar(modelTitulo.toTitulo());
				}
			}
		}
		// The returned client is the one converted from the bean, not a fresh read from the
		// database.
		return retorno;
	}

}
