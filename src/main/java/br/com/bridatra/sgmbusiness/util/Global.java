/*
 * Holds app-wide mutable static state: the selected unit and module, cached product lists, feature
 * flags, the items of the order being built and the last update date. setUnidadeSelecionada
 * switches the unit, loads that unit's parameters, saves it as the last logged unit, and drops
 * both product caches.
 */
package br.com.bridatra.sgmbusiness.util;

import android.content.Context;

import br.com.bridatra.sgmbusiness.bean.PedidoItemBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.ParametroBO;

import java.util.ArrayList;
import java.util.List;

public class Global {

	public static String 	UNIDADE_SELECIONADA = "";
	public static Long	MODULO_SELECIONADO = 0L;
	
	// cache de produtos em lista
	public static List<ProdutoBean> 	produtos = null;
	public static List<ProdutoBean> 	mixProdutos = null;
	
	public static boolean PERMITE_REALIZAR_PEDIDO_VERSAO_DIFERENTE = true;
	public static boolean HABILITA_ATUALIZADOR_MENU = true;
	public static String VERSAO_DISPONIVEL = null;
	
	public static List<PedidoItemBean> produtosPedido = new ArrayList<PedidoItemBean>();
	
	public static String TIPO_BUSCA_PRODUTO = "DE";

	public static String DATA_ULTIMA_ATUALIZACAO = "";

	public static void setUnidadeSelecionada(final Context context, String unidade) {
		UNIDADE_SELECIONADA = unidade;
		// Reads the static field, so the assignment above must come first or the parameters of the
		// previous unit are loaded.
		ParametroBO.carregaParametros(UNIDADE_SELECIONADA);
		Preferencias.setUltimaUnidadeLogada(context, UNIDADE_SELECIONADA);
		
		// limpa o cache de produtos ao trocar de unidade
		produtos = null;
		mixProdutos = null; 
	}
}
