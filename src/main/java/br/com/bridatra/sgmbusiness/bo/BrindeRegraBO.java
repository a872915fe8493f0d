/*
 * Lists the products a gift promotion rule applies to, with stock, unit price and sales multiple.
 * procurarPorCodigoBrinde builds one raw SQL query joining tabbrinderegra to tabproduto, to the
 * unit's tabprodutounidade row and, when a region is given, to tabtabelapreco. It then drops every
 * product blocked by a matching tabrestricaovenda row. Each ? marker and its value in parametros
 * are appended in the same step, so their order matches. Each row becomes a BrindeRegra read from
 * column 0 plus extra columns, wrapped in a BrindeRegraBean.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.BrindeRegraBean;
import br.com.bridatra.sgmbusiness.classes.BrindeRegra;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.dao.dados.BrindeRegraDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoUnidadeDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import java.util.ArrayList;
import java.util.List;

public class BrindeRegraBO extends GenericBO<BrindeRegra, BrindeRegraDao, DaoSession, DadosHelper> {
	public BrindeRegraBO() {
		super(BrindeRegra.class, DadosHelper.class);
	}
	
	public List<BrindeRegraBean> procurarPorCodigoBrinde(Long codigoBrinde, String codigoUnidade, String codigoPreco, String codigoRegiao, String codigoCliente, FiltroProduto filtro) {
		// The client is loaded only to choose the multiple column; a null or blank code leaves it
		// null, and the multiple then falls back to 1.
		Cliente cliente = null;
		if ((codigoCliente != null) && (!codigoCliente.trim().equals(""))) {
			cliente = (new ClienteBO()).procurarPorColunaEq(ClienteDao.Properties.Codigo, (codigoCliente.trim()));
		}
		
		// Each ? appended below gets its value added here right after it, so moving a clause means
		// moving its add call along with it.
		List<String> parametros = new ArrayList<String>();
		
		StringBuffer consulta = new StringBuffer();
		consulta.append(" select brr.*, pro.codigoProduto, pro.descricaoProduto, \n");
		// The unit table is left-joined, so a product with no row for the chosen unit gets stock 0
		// through coalesce.
		consulta.append(" coalesce(proUnd." + ProdutoUnidadeDao.Properties.EstoqueGerencial.columnName + ", 0), ");
		// The price expression uses the prc alias, which is joined only when codigoRegiao is
		// non-empty. Without a price code or region the constant 0 keeps the column count fixed
		// for the reads by index below.
		if ((codigoPreco != null) && !codigoPreco.equals("") && (codigoRegiao != null) && !codigoRegiao.equals("")) {
			// The price column text comes from ProdutoBO.retornaColunaPreco, built from the price
			// code with the prc. prefix.
			consulta.append(" " + ProdutoBO.retornaColunaPreco(codigoPreco, "prc.", false, "", null, null, false) + " ");
		} else {
			consulta.append(" 0 ");
		}
		
		// The multiple is a product or unit multiple only for a stored client (code above 0)
		// flagged S for multiple validation; otherwise it is the constant 1. Example: with
		// VALIDA_MULTIPLO_POR_FILIAL set to S the unit's multiple is used, and a missing unit row
		// still gives 1.
		if ((cliente != null) && (cliente.getCodigo() != null) && (cliente.getCodigo() > 0)) {
			if ((cliente.getValidarMultiploVenda() != null) && ((cliente.getValidarMultiploVenda().trim().equals("S")))) {
				if (ConstantesParametros.VALIDA_MULTIPLO_POR_FILIAL.equals("S")) {
					consulta.append(", coalesce(proUnd." + ProdutoUnidadeDao.Properties.MultiploProduto.columnName + ", 1) \n");
				} else {
					consulta.append(", coalesce(pro." + ProdutoDao.Properties.MultiploProduto.columnName + ", 1) \n");
				}
			} else {
				consulta.append(", 1 \n");
			}
		} else {
			consulta.append(", 1 \n");
		}
		
		consulta.append(" from tabbrinderegra brr \n");
		// The join accepts both the product itself and every product whose principal product is
		// the rule code; the where clause below then keeps only the pairing that fits the rule
		// type.
		consulta.append(" inner join tabproduto pro on (pro.codigoProduto = brr.codigo or pro.codigoprodutoprincipal = brr.codigo) ");
		// The unit condition sits in the join rather than in the where clause, so products without
		// a row for that unit still appear; the unit is the first bound value.
		consulta.append(" left join tabprodutounidade proUnd on proUnd.codigoProduto = pro.codigoProduto and proUnd." + ProdutoUnidadeDao.Properties.CodigoUnidade.columnName + " = ? ");
		parametros.add(String.valueOf(codigoUnidade));
		
		if ((codigoRegiao != null) && (!codigoRegiao.equals(""))) {
			// Being an inner join, this leaves out products that have no price row for the region
			// filtered below.
			consulta.append(" inner join tabtabelapreco prc on prc.codigoProduto = pro.codigoProduto ");
		}
		
		// Example: a rule with codigo 100 and tipo P matches product 100 only, and with tipo PP it
		// matches every product whose principal product is 100.
		consulta.append(" where ((brr.codigo = pro.codigoproduto and brr.tipo = 'P') or ( brr.codigo = pro.codigoprodutoprincipal and brr.tipo = 'PP')) ");
		// codigoBrinde is written into the SQL text, so it adds no entry to parametros.
		consulta.append("   and brr.codBrex = " + codigoBrinde + " \n");
		
		if ((codigoRegiao != null) && (!codigoRegiao.equals(""))) {
			consulta.append(" and prc.codigoRegiao = ? ");
			parametros.add(codigoRegiao);
		}
		
		// A product is excluded when any restriction row matches it. A null restriction column
		// matches everything, and a filled one must equal the order's or the product's value.
		consulta.append("             and not exists (  \n");
		consulta.append("                 select rve.codigoRestricao  \n");
		consulta.append("                   from tabrestricaovenda rve  \n");
		consulta.append("                  where (  \n");	
		consulta.append("                     (rve.codigoCliente is null or rve.codigoCliente = ?)  \n");
		parametros.add(String.valueOf(filtro.getCodigoCliente()));
		consulta.append("                     and (rve.codigoFornecedor is null or rve.codigoFornecedor = pro.codigoFornecedor )  \n");		
		consulta.append("                     and (rve.codigoUsuario is null or rve.codigoUsuario = ?)  \n");
		parametros.add(String.valueOf(filtro.getCodigoRCA()));
		consulta.append("                     and (rve.codigoSupervisor is null or rve.codigoSupervisor = ?)  \n");
		parametros.add(String.valueOf(filtro.getCodigoSupervisor()));
		consulta.append("                     and (rve.codigoUnidade is null or rve.codigoUnidade = ?)  \n");
		parametros.add(String.valueOf(filtro.getUnidadeSelecionada()));
		consulta.append("                     and (rve.tipoCliente is null or rve.tipoCliente = ?)  \n");
		parametros.add(String.valueOf(filtro.getClienteTipoPessoa()));
		// The client's codigoPracaCliente is fetched by a subquery, which needs the client code
		// bound a second time.
		consulta.append("                     and (rve.codigoPraca is null or rve.codigoPraca = (select cli.codigoPracaCliente from tabcliente cli where cli.codigoCliente = ?))  \n");
		parametros.add(String.valueOf(filtro.getCodigoCliente()));
		consulta.append("                     and (rve.codigoSecao is null or rve.codigoSecao = pro.codigoSecao)  \n");		
		consulta.append("                     and (rve.codigoDepartamento is null or rve.codigoDepartamento = pro.codigoDepartamento)  \n");		
		consulta.append("                     and (rve.codigoMarca is null or rve.codigoMarca = pro.codigoMarca)  \n");		
		consulta.append("                     and (rve.codigoProduto is null or rve.codigoProduto = pro.codigoProduto)  \n");		
		consulta.append("                     and (rve.codigoCobranca is null or rve.codigoCobranca = ?)  \n");
		parametros.add(String.valueOf(filtro.getCodigoCobranca()));
		consulta.append("                     and (rve.codigoPlanoPagamento is null or rve.codigoPlanoPagamento = ?)  \n");
		parametros.add(String.valueOf(filtro.getCodigoPlanoPagamento()));
		consulta.append("                     and (rve.classeProduto is null or rve.ClasseProduto = pro.classeVenda)  \n");		
		consulta.append("                     and (rve.codigoAtividade is null or rve.codigoAtividade = ?)  \n");
		parametros.add(String.valueOf(filtro.getCodigoAtividade()));
		// Unlike the other criteria, order origin has no null wildcard: a restriction applies only
		// when origempedido matches 'O' or equals the order's delivery type.
		consulta.append("                     and (rve.origempedido like 'O' or rve.origempedido = ?)  \n");
		parametros.add(String.valueOf(filtro.getTipoEntregaPedido()));
		consulta.append("                     and (rve.condicaoVenda is null or rve.condicaoVenda = ?)  \n");
		parametros.add(String.valueOf(filtro.getCondicaoVendaPedido()));
		consulta.append("                 )  \n");
		// limit 1 lets the not exists check stop at the first blocking restriction.
		consulta.append("                 limit 1  \n");
		consulta.append("             )  \n");
		
		consulta.append(" order by pro.descricaoProduto \n");

		List<BrindeRegraBean> brindeRegras = new ArrayList<BrindeRegraBean>();

		Cursor cursor = null;
		try {
			// toArray keeps the order in which the values were added, which is the order of the ?
			// markers in the text.
			cursor = getDao().getDatabase().rawQuery(consulta.toString(), parametros.toArray(new String[parametros.size()]));
			if (cursor != null) {
				while (cursor.moveToNext()) {
					BrindeRegra brindeRegra = DadosHelper.getInstance().getDaoSession().getBrindeRegraDao().readEntity(cursor, 0);
					
					// the columns selected after brr.* start at index 8
					String codigoProduto = (cursor.isNull(8) ? null : cursor.getString(8));
					String descricaoProduto = (cursor.isNull(9) ? null : cursor.getString(9));
					Double estoque = (cursor.isNull(10) ? null : cursor.getDouble(10));
					Double valorUnitario = (cursor.isNull(11) ? null : cursor.getDouble(11));
					Double multiplo = (cursor.isNull(12) ? null : cursor.getDouble(12));
					
					// The fourth bean argument is always 0.0, and the price is passed before the
					// stock even though the stock is read first.
					brindeRegras.add(new BrindeRegraBean(brindeRegra, codigoProduto, descricaoProduto, 0.0, valorUnitario, estoque, multiplo));
				}
			}
		} catch (Exception e) {
			// Any failure, including invalid price column text from retornaColunaPreco, returns
			// null rather than a partial list.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		return brindeRegras;
	}
}
