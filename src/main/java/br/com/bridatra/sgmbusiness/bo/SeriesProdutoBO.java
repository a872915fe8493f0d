/*
 * Recomputes the utilizado flag of each product serial number in tabseriesproduto by checking
 * whether any order item detail from the local DAO carries the same product code and serial
 * number. atualizaSerieUtilizadaEstoqueVeiculo loops over the series, and atualizaSerieProduto
 * writes each flag with a bound update.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.PedidoItemDetalhe;
import br.com.bridatra.sgmbusiness.classes.SeriesProduto;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.SeriesProdutoDao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoItemDetalheDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.List;

public class SeriesProdutoBO extends GenericBO<SeriesProduto, SeriesProdutoDao, DaoSession, DadosHelper>{

	public SeriesProdutoBO() {
		super(SeriesProduto.class, DadosHelper.class);
	}

	public void atualizaSerieUtilizadaEstoqueVeiculo() {

        PedidoItemDetalheBO pedidoItemDetalheBO = new PedidoItemDetalheBO();
		
		try {
			
			List<SeriesProduto> series = procurarTodos(SeriesProdutoDao.Properties.CodigoProduto, true); 
			
			if ( series != null ) {
				
				for ( SeriesProduto serie : series ) {
					
					// A failure on one serial number is printed and the loop continues, so the
					// remaining ones are still updated.
					try {
						
						List<PedidoItemDetalhe> lista = 
								pedidoItemDetalheBO.procurarTodosPor2ColunasWhereAndWithOrderAsc (
										PedidoItemDetalheDao.Properties.CodigoProduto, 
										serie.getCodigoProduto(),
										PedidoItemDetalheDao.Properties.NumSerie, 
										serie.getNumeroSerie()
								);
						
						// 'S' when at least one detail matches and 'N' otherwise, so a flag set
						// earlier is reset once no detail matches.
						if ( lista != null && !lista.isEmpty() ) {
							atualizaSerieProduto(serie, "S");
						}
						else {
							atualizaSerieProduto(serie, "N");
						}
						
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					
				}
				
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	public void atualizaSerieProduto(SeriesProduto serie, String utilizada) {
		
		// Identifies the row by load number, invoice number, product code and serial number
		// together. The values are bound in that order after the new flag.
		StringBuffer sql = new StringBuffer()
			.append(" update tabseriesproduto ")
			.append(" set utilizado = ? ")
			.append("  where numeroCarregamento = ? ")
			.append("    and numeroNota = ? ")
			.append("    and codigoProduto = ? ")
			.append("    and numeroSerie = ? ");
		
		try {
			
			getDao().getDatabase().execSQL(sql.toString(),
					new Object[] { utilizada, serie.getNumeroCarregamento(), serie.getNumeroNota(),
							serie.getCodigoProduto(), serie.getNumeroSerie() });
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
}
