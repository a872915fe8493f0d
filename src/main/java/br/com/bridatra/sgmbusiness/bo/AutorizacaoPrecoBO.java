/*
 * Decides whether a requested discount percentage is covered by a stored price authorization.
 * validaDesconto runs one raw SQL query over tabautorizacaopreco on the DAO's database. The query
 * is keyed by the seller's RCA code, the client, the product and the order's payment plan. It maps
 * the first row to an AutorizacaoPreco and then compares the two percentages.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.AutorizacaoPreco;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.AutorizacaoPrecoDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

public class AutorizacaoPrecoBO extends GenericBO<AutorizacaoPreco, AutorizacaoPrecoDao, DaoSession, DadosHelper> {
	public AutorizacaoPrecoBO() {
		super(AutorizacaoPreco.class, DadosHelper.class);
	}
	
	public boolean validaDesconto(Double percentualDesconto, Pedido pedido, Cliente cliente, ProdutoBean produtoBean, Usuario usuario) {
		AutorizacaoPreco autorizacao = null;
		
		StringBuffer sql = new StringBuffer();
		sql.append(" select aut.* ");
		sql.append("   from tabautorizacaopreco aut ");
		sql.append("  where trim(coalesce(aut.codigoUsuario, '')) = ? ");
		sql.append("    and coalesce(aut.codigoCliente, '') = ? ");
		sql.append("    and trim(coalesce(aut.codigoProduto, '')) = ? ");
		sql.append("    and trim(coalesce(aut.codigoPlanoPagamento, '')) = ? ");
		// Sorting by the authorized percentage in descending order, with limit 0, 1, keeps only
		// the most generous matching authorization, so a single row decides the result.
		sql.append("  order by aut.percentualDescontoAutorizado desc ");
		sql.append("  limit 0, 1 ");
		
		// The four values bind to the ? markers in order: user, client, product, payment plan.
		String[] parametros = new String[] {
			String.valueOf(usuario.getCodigoRCA()),
			String.valueOf(cliente.getCodigo()),
			String.valueOf(produtoBean.getCodigo()),
			String.valueOf(pedido.getCodigoPlanoPagamento())
		};
		
		SQLiteDatabase database = getDao().getDatabase();
		Cursor cursor = database.rawQuery(sql.toString(), parametros);
		
		if ((cursor != null) && (cursor.moveToNext())) {
			// Columns are read by position, so this mapping follows the table's column order; a
			// null column becomes a null field.
			autorizacao = new AutorizacaoPreco(
				(cursor.isNull(0) ? null : cursor.getLong(0)),
				(cursor.isNull(1) ? null : cursor.getString(1)),
				(cursor.isNull(2) ? null : cursor.getString(2)),
				(cursor.isNull(3) ? null : cursor.getString(3)),
				(cursor.isNull(4) ? null : cursor.getString(4)),
				(cursor.isNull(5) ? null : cursor.getString(5)),
				(cursor.isNull(6) ? null : cursor.getString(6)),
				(cursor.isNull(7) ? null : cursor.getDouble(7)),
				(cursor.isNull(8) ? null : cursor.getString(8))
			);
		}
		
		// The cursor is closed before the comparison, so only the mapped object is used from here
		// on.
		if (cursor != null) {
			cursor.close();
		}
		
		// A missing row or an authorization number that is null or not above 0 denies the
		// discount, and a null authorized percentage counts as 0.0. Example: with 7.5 authorized,
		// a request of 5.0 or 7.5 returns true and 8.0 returns false.
		if ((autorizacao != null) && (autorizacao.getNumeroAutorizacao() != null) && (autorizacao.getNumeroAutorizacao() > 0)) {
			Double percentualAutorizado = (autorizacao.getPercentualDescontoAutorizado() != null) ? autorizacao.getPercentualDescontoAutorizado() : 0.0;
			if (percentualDesconto <= percentualAutorizado) {
				return true;
			}
		}
		
		return false;
	}
}
