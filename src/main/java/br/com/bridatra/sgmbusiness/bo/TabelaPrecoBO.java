/*
 * Reads the price-table row for a product and region and uses its maximum discount percentage to
 * validate or report discounts. validaDesconto and descontoMaximo both call the lookup, which
 * returns an object in every case. A null or empty product code on that object means no price row
 * was found.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.TabelaPreco;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.TabelaPrecoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

public class TabelaPrecoBO extends
		GenericBO<TabelaPreco, TabelaPrecoDao, DaoSession, DadosHelper> {

	public TabelaPrecoBO() {
		super(TabelaPreco.class, DadosHelper.class);
	}

	public TabelaPreco procurarTabelaPrecoPorCodigoProdutoPorCodigoRegiao(
			String codigoProduto, String codigoRegiao) {

		// Starts as an empty TabelaPreco, so no match or any exception returns this object instead
		// of null.
		TabelaPreco tabelaPreco = new TabelaPreco();

		StringBuffer sql = new StringBuffer().append(" select tab.* ")
				.append("   from tabtabelapreco tab ")
				.append("  where tab.codigoProduto = ? ")
				.append("    and tab.codigoRegiao = ? ");

		Cursor results = null;
		try {

			results = getDao().getDatabase()
					.rawQuery(sql.toString(), new String[] { codigoProduto, codigoRegiao });

			if (results != null && results.moveToFirst()) {

				// Maps select tab.* by position into the constructor: columns 0, 1 and 23 as text,
				// 13 as a long and the rest as doubles. This relies on the table's column order
				// matching the constructor's. Only the first matching row is read.
				tabelaPreco = new TabelaPreco(results.isNull(0) ? null
						: results.getString(0), results.isNull(1) ? null
						: results.getString(1), results.isNull(2) ? null
						: results.getDouble(2), results.isNull(3) ? null
						: results.getDouble(3), results.isNull(4) ? null
						: results.getDouble(4), results.isNull(5) ? null
						: results.getDouble(5), results.isNull(6) ? null
						: results.getDouble(6), results.isNull(7) ? null
						: results.getDouble(7), results.isNull(8) ? null
						: results.getDouble(8), results.isNull(9) ? null
						: results.getDouble(9), results.isNull(10) ? null
						: results.getDouble(10), results.isNull(11) ? null
						: results.getDouble(11), results.isNull(12) ? null
						: results.getDouble(12), results.isNull(13) ? null
						: results.getLong(13), results.isNull(14) ? null
						: results.getDouble(14), results.isNull(15) ? null
						: results.getDouble(15), results.isNull(16) ? null
						: results.getDouble(16), results.isNull(17) ? null
						: results.getDouble(17), results.isNull(18) ? null
						: results.getDouble(18), results.isNull(19) ? null
						: results.getDouble(19), results.isNull(20) ? null
						: results.getDouble(20), results.isNull(21) ? null
						: results.getDouble(21), results.isNull(22) ? null
						: results.getDouble(22),
						!results.isNull(23) ? results.getString(23) : null);
			}
		} catch (Exception ex) {
		} finally {
			if (results != null) {
				results.close();
			}
		}

		return tabelaPreco;
	}

	public boolean validaDesconto(Double desconto, ProdutoBean produto,
			Cliente cliente) {

		Double percentualDesconto = 0.0;
		Double precoOriginal = 0.0;
		Double precoMinimo = 0.0;
		Double percentualDescontoMaximoPermitido = 0.0;

		TabelaPreco tabelaPreco = procurarTabelaPrecoPorCodigoProdutoPorCodigoRegiao(produto.getCodigo(), cliente.getRegiao());

		// With no price row the discount is rejected.
		if (tabelaPreco == null || tabelaPreco.getCodigoProduto() == null
				|| tabelaPreco.getCodigoProduto().equals("")) {
			return false;
		} else {

			percentualDesconto = desconto;

			precoOriginal = produto.getPrecoOriginal();

			// A missing maximum counts as 0, so then only a zero or negative discount passes.
			percentualDescontoMaximoPermitido = tabelaPreco
					.getPercentualDescontoMaximo() == null ? 0
					: tabelaPreco.getPercentualDescontoMaximo();

			// With the parameter 'S' the limit is restated against the current price. For an
			// original price of 100 and a 10% maximum, the minimum price is 90. At a current price
			// of 95 the allowed discount becomes (95-90)/95*100 = 5.26, so 5 passes and 6 fails.
			if (ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")) {
				precoMinimo = Util.roundPreco(precoOriginal
						- (precoOriginal * (percentualDescontoMaximoPermitido / 100d)));

				// percentual do preço com relação ao desconto máximo
				percentualDescontoMaximoPermitido = Util.round((
						(produto.getPreco() - precoMinimo) / produto.getPreco()) * 100d, 2);
			}

			// A discount exactly at the limit is accepted.
			if (percentualDesconto <= percentualDescontoMaximoPermitido) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Returns the table's raw maximum percentage, or 0 when there is no price row or no value.
	 * Unlike validaDesconto, it never applies the minimum-price recalculation.
	 */
	public Double descontoMaximo(ProdutoBean produto, Cliente cliente) {

		Double descontoMaximo = 0.0;

		TabelaPreco tabelaPreco = procurarTabelaPrecoPorCodigoProdutoPorCodigoRegiao(produto.getCodigo(), cliente.getRegiao());

		if (tabelaPreco == null || tabelaPreco.getCodigoProduto() == null
				|| tabelaPreco.getCodigoProduto().equals("")) {
			return 00.0;
		} else {

			descontoMaximo = tabelaPreco.getPercentualDescontoMaximo() != null ? tabelaPreco
					.getPercentualDescontoMaximo() : 0;
		}

		return descontoMaximo;
	}
}
