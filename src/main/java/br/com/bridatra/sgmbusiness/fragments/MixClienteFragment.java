/*
 * Shows the product list for the mix tab of ProdutoNovoActivity, loaded on a background task and
 * narrowed by a period spinner and the shared FiltroProduto. Each refresh goes from atualizaView,
 * which rereads the stock-display flag, to atualizaLista, which starts ASyncTaskMixProduto. The
 * task's background step fills Global.mixProdutos only when that cache is null and wraps every
 * product in a ProdutoFlexibleItem. Its onPostExecute installs the new adapter, the fast scroller,
 * the saved scroll position, the subtitle and the filter card. Changing the period or removing the
 * filter nulls the cache first, so the next load queries the database again, and clicks or context
 * menu actions are handed to the activity or to dialogs.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ProdutoNovoActivity;
import br.com.bridatra.sgmbusiness.adapters.PeriodoMixClienteListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.ProdutoFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.ProdutoFlexibleItem;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PeriodoMixCliente;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericProdutoFragment;
import br.com.bridatra.sgmbusiness.dialogs.Desconto561ProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.EstoqueProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.acra.ACRA;

public class MixClienteFragment extends GenericProdutoFragment implements FastScroller.OnScrollStateChangeListener,
        FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnItemLongClickListener, ProdutoFlexibleItem.OnItemContextMenuClickListener {
	
	/**
	 * Latest load task, kept so onDestroyView can cancel it.
	 */
	private ASyncTaskMixProduto aSyncTaskMixProduto;
	/**
	 * Replaced on every finished load and null until the first one ends, which is why
	 * atualizaSubtitle and recebeSearchText return early on null.
	 */
	private ProdutoFlexibleAdapter mAdapter;
	private RecyclerView recyclerLista;
	private RecyclerView.LayoutManager layoutManager;

	private AppCompatSpinner spPeriodo;
	private CardView cvFiltro;
	/**
	 * Set from the first stored user inside the background load; its commission type feeds the
	 * product query.
	 */
	private Usuario usuario;
	/**
	 * Read again from the user profile on every atualizaView and passed to each list item.
	 */
	private Boolean exibeEstoque = false;

	/**
	 * Stores the given filter in the inherited field directly, so the fragment and its caller
	 * share and mutate the same FiltroProduto object.
	 */
	public static MixClienteFragment newInstance(FiltroProduto filtroProduto) {
		MixClienteFragment fragment = new MixClienteFragment();
		fragment.filtroProduto = filtroProduto;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mix_cliente, container, false);
		onCreateView(view);
		return view;
	}

	private void onCreateView(View view) {
		// Card Filtro
		cvFiltro = view.findViewById(R.id.mixcliente_cv_filtro);
		// Tapping the filter card clears every filter; the card is visible only while the filter
		// reports something set.
		cvFiltro.setOnClickListener(removerFiltro());

		recyclerLista = view.findViewById(R.id.mixcliente_recycler_lista);
		spPeriodo = view.findViewById(R.id.mixcliente_sp_periodo);

		recyclerLista.setHasFixedSize(true);

		// Use a linear layout manager
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerLista.setLayoutManager(layoutManager);

		carregaSpinnerPeriodo();

		atualizaView();
	}

	@Override
	public void atualizaView() {
		exibeEstoque = new PerfilUsuarioBO().exibeEstoque();

		atualizaLista();
	}

	/**
	 * invalidateOptionsMenu runs in both branches, so the activity menu is rebuilt whenever the
	 * card's visibility is set.
	 */
	private void exibeEscondeRemocaoFiltro() {
		if (filtroProduto.hasFilter()) {
			cvFiltro.setVisibility(View.VISIBLE);
			getActivity().invalidateOptionsMenu();
		} else {
			cvFiltro.setVisibility(View.GONE);
			getActivity().invalidateOptionsMenu();
		}
	}

	@Override
	public void atualizaLista() {
		// A new task is created on each call because an AsyncTask instance can run only once; only
		// the latest one is kept for cancellation.
		aSyncTaskMixProduto = new ASyncTaskMixProduto();
		aSyncTaskMixProduto.execute("");
	}

	private void atualizaAdapter() {
	}

	@Override
	public boolean onItemClick(View view, int position) {
		ProdutoFlexibleItem item = mAdapter.getItem(position);

		// In order-selection mode the product is passed to the activity together with the index of
		// the first visible row; in any other mode the product is only shown.
		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			((ProdutoNovoActivity) getActivity()).selecionaProduto(item.getProdutoBean(),
					((LinearLayoutManager)recyclerLista.getLayoutManager()).findFirstVisibleItemPosition(), 2L, 1L, "");
		} else {
			((ProdutoNovoActivity) getActivity()).consultaProduto(item.getProdutoBean());
		}
		// Returning false tells FlexibleAdapter the click should not activate the item.
		return false;
	}

	@Override
	public void onItemLongClick(int position) {

	}

	@Override
	public void onItemContextClick(int id, int position) {
		// Ids not matched by the switch below do nothing.
		ProdutoBean produtoBean = mAdapter.getItem(position).getProdutoBean();

		switch (id) {
			case R.id.menu_context_produto_consultar:
				((ProdutoNovoActivity) getActivity()).consultaProduto(produtoBean);
				break;
			case R.id.menu_context_produto_validade:
				showDialogValidades(produtoBean);
				break;
			case R.id.menu_context_produto_notificar_chegada:
				notificarChegadaProduto(produtoBean);
				break;
			case R.id.menu_context_produto_ofertas:
				showDialogOfertas(produtoBean, filtroProduto);
				break;
			case R.id.menu_context_produto_preco_concorrencia:
				showToastInfo("Em desenvolvimento: Preço da concorrência", Toast.LENGTH_SHORT);
				break;
		}
	}

	private void showDialogValidades(ProdutoBean produtoBean) {
		// The dialog's OK callback only dismisses it; the product list it hands back is not used
		// here.
		EstoqueProdutoDialogFragment validadeDialog = EstoqueProdutoDialogFragment.novaInstancia((GenericActivity) getActivity(), produtoBean, filtroProduto);
		validadeDialog.setAoClicarItemListener(new EstoqueProdutoDialogFragment.AoClicarItemListener<EstoqueProduto>() {

			@Override
			public void aoClicarOk(List<ProdutoBean> listaProdutoBean) {
				validadeDialog.dismiss();
			}
		});
		validadeDialog.show(getParentFragmentManager(), "estoqueProdutoDialogFragment");
	}

	private void notificarChegadaProduto(ProdutoBean produtoBean) {
		Preferencias.adicionarRemoverProdutoNotificacao(getActivity(), produtoBean.getCodigo());
	}

	private void showDialogOfertas(ProdutoBean produtoBean, FiltroProduto filtroProduto) {
		// The offers dialog opens only when the Desconto561 code is non-null and not blank after
		// trimming; null, empty or spaces-only codes show a toast instead.
		if (produtoBean.getCodigoDesconto561() != null && !produtoBean.getCodigoDesconto561().trim().equals("")) {
			Desconto561ProdutoDialogFragment desconto561Dialog = Desconto561ProdutoDialogFragment.novaInstancia((GenericActivity) getActivity(), produtoBean, filtroProduto);
			desconto561Dialog.show(getParentFragmentManager(), "desconto561ProdutoDialogFragment");
		} else {
			showToastInfo(getString(R.string.nenhum_oferta_encontrada_produto), Toast.LENGTH_LONG);
		}
	}

	public View.OnClickListener removerFiltro() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				filtroProduto.removerFiltro();

				// Index 0 is GERAL once the spinner adapter is sorted by code.
				spPeriodo.setSelection(0, false);

				// Both caches are nulled so the next load queries the database with the cleared
				// filter instead of reusing old results.
				Global.produtos = null;
				Global.mixProdutos = null;
				atualizaLista();
			}
		};
	}

	/**
	 * Works in two phases: doInBackground queries and builds the items off the main thread, then
	 * onPostExecute touches the views on the main thread. Results pass between them through
	 * novoAdapter, and the returned String is always null.
	 */
	public class ASyncTaskMixProduto extends AsyncTask<String, Object, String> {

		private ProdutoFlexibleAdapter novoAdapter;

		@Override
		protected String doInBackground(String... params) {

			// Seta o usuário atual em memória
			UsuarioBO usuarioBO = new UsuarioBO();
			// Relies on a stored user existing, since its commission type is read just below.
			usuario = usuarioBO.procurarPrimeiro();

			// Procura todos os Produtos do banco de dados e aplica o filtro
			ProdutoBO produtoBO = new ProdutoBO();

			// The cache lives in Global and survives across loads; only a null cache triggers a
			// query, so every path that needs fresh data nulls it before reloading.
			if (Global.mixProdutos == null) {
				Global.mixProdutos = produtoBO.procurarTodosProdutoBeanPorUnidadePorFiltro(
						filtroProduto.getUnidadeSelecionada(),
						usuario.getTipoComissao(),
						filtroProduto, 0.0, true);
			}

			atualizaAdapter();

			List<ProdutoFlexibleItem> produtos = new ArrayList<ProdutoFlexibleItem>();

			for (ProdutoBean produtoBean : Global.mixProdutos) {
				// Every item gets the activity's current operation, this fragment as its
				// context-menu listener and the stock flag read in atualizaView.
				produtos.add(new ProdutoFlexibleItem((GenericActivity) getActivity(), produtoBean, filtroProduto, ((ProdutoNovoActivity) getActivity()).getOperacao(), MixClienteFragment.this, 1, exibeEstoque));
			}


			novoAdapter = new ProdutoFlexibleAdapter(produtos, null, false);


			filtroProduto.setRecarregaListaProduto(false);
			return null;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(String result) {

			// The new adapter replaces the old one wholesale, so a text filter set on the previous
			// adapter is not carried over.
			mAdapter = novoAdapter;
			mAdapter.addListener(MixClienteFragment.this);
			// Entry animations only, in both scroll directions, with a limit far above any list
			// size so animation is not cut off by item count.
			mAdapter.setAnimateToLimit(999999)
					.setNotifyChangeOfUnfilteredItems(true)
					.setAnimationInitialDelay(100L)
					.setAnimationOnForwardScrolling(true)
					.setAnimationOnReverseScrolling(true)
					.setOnlyEntryAnimation(true);

			recyclerLista.setHasFixedSize(true);
			recyclerLista.setAdapter(mAdapter);
			recyclerLista.setItemAnimator(new DefaultItemAnimator());

			// The fast scroller is looked up and attached again on every load, adding this
			// fragment as a state listener each time.
			FastScroller fastScroller = (FastScroller) getViewById(R.id.fast_scroller);
			fastScroller.addOnScrollStateChangeListener(MixClienteFragment.this);
			fastScroller.setRecyclerView(recyclerLista);

			// A failure attaching the fast scroller is logged through ACRA and the rest of the
			// setup still runs.
			try {
				mAdapter.setFastScroller(fastScroller);
			} catch (Exception exception) {
				ACRA.log.e("SGMBUSINESS", exception.getMessage());
			}

			// Se a última aba selecionada foi a 2
			// Traz a posição do scroll da lista para o local
			// Consultado anteriormente
			if (filtroProduto != null &&
					filtroProduto.getUltimaAbaSelecionadaItem() != null &&
					filtroProduto.getUltimaAbaSelecionadaItem() == 2) {

				// Tab index 2 is the same index atualizaSubtitle requires, so the saved position
				// is restored only when this tab was the last one used.
				recyclerLista.getLayoutManager().scrollToPosition(filtroProduto.getUltimaPosicaoLista());
			}

			// Modifica o subtitle da Activity (total de produtos que foram exibidos)
			atualizaSubtitle();

			// Método para esconder remoção de filtros
			exibeEscondeRemocaoFiltro();
		}
	}

	@Override
	public void atualizaFiltros() {

	}

	@Override
	public void onFastScrollerStateChange(boolean scrolling) {

	}

	@Override
	public void onResume() {
		super.onResume();

		// Refreshes the toolbar count when the tab comes back, using the adapter already in place.
		atualizaSubtitle();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// cancel(false) lets a running doInBackground finish, but AsyncTask then skips
		// onPostExecute, so the destroyed views are not touched.
		if (aSyncTaskMixProduto != null)
			aSyncTaskMixProduto.cancel(false);
	}

	@Override
	public void atualizaSubtitle() {
		if (mAdapter == null)
			return;

		// The toolbar is changed only while this fragment's tab, index 2, is the current one; the
		// count is the adapter's visible item count.
		if (((ProdutoNovoActivity) getActivity()).getCurrentItem() != 2)
			return;

		((ProdutoNovoActivity) getActivity()).getToolbar().setSubtitle(getString(R.string.x_produtos, mAdapter.getItemCount() + ""));
	}

	@Override
	public void recebePedido(Pedido pedido) {

		// Stores the order in the inherited field, then runs the full refresh.
		this.pedido = pedido;
		atualizaView();
	}

	@Override
	public void recebeSearchText(String texto, int codigo, boolean booRetornoSlave) {
		// Não atualizar o filtro de texto que não seja do produto
		if (codigo != 1)
			return;

		if (mAdapter == null)
			return;

		// hasNewFilter skips all work when the text equals the adapter's current filter.
		if (mAdapter.hasNewFilter(texto)) {
			// A SearchView tag of SCROLL marks a search that must return to the saved list
			// position: the filter runs with no delay, the list then jumps to the saved index, and
			// the tag is cleared so later typing takes the normal path.
			if (((ProdutoNovoActivity) getActivity()).getSearchView().getTag() != null &&
					((ProdutoNovoActivity) getActivity()).getSearchView().getTag() instanceof String &&
					((String) ((ProdutoNovoActivity) getActivity()).getSearchView().getTag()).equals("SCROLL")) {
				mAdapter.setFilter(texto);
				mAdapter.filterItems(0L);
				// This listener stays on the adapter until the normal path removes it, so every
				// later filter update also scrolls to the saved index.
				mAdapter.addListener(new FlexibleAdapter.OnFilterListener() {
					@Override
					public void onUpdateFilterView(int numberOfItems) {

						int index = filtroProduto.getUltimaPosicaoLista();

						LinearLayoutManager llm = ((LinearLayoutManager) recyclerLista.getLayoutManager());

						llm.scrollToPositionWithOffset(index, 0);
					}
				});
				((ProdutoNovoActivity) getActivity()).getSearchView().setTag(null);
			} else {
				// Normal typing drops any scroll-restoring listener and filters after a 150 ms
				// delay.
				mAdapter.removeFilterListener();
				mAdapter.setFilter(texto);
				mAdapter.filterItems(150L);
			}
		}
	}


	@Override
	public void recebeUltimaPosicaoLista(int valor) {
		// Atualizando a posição do scroll
		recyclerLista.getLayoutManager().scrollToPosition(valor);
	}

	private void carregaSpinnerPeriodo() {
		// Cria o ArrayList com os períodos
		List<PeriodoMixCliente> periodos = new ArrayList<PeriodoMixCliente>();

		// Adicionando os períodos ao ArrayList
		periodos = retornaPeriodos();

		// Cria o adapter com os períodos
		PeriodoMixClienteListSimpleAdapter dataAdapter = new PeriodoMixClienteListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, periodos);

		// Ordena por código
		dataAdapter.sort(new Comparator<PeriodoMixCliente>() {
			// Sorting by code puts GERAL (0) ahead of 3, 6 and 12, matching the index 0 that
			// removerFiltro selects.
			@Override
			public int compare(PeriodoMixCliente p1, PeriodoMixCliente p2) {

				return p1.getCodigo().compareTo(p2.getCodigo());
			}
		});

		// Alimenta o Adapter ao Spinner
		spPeriodo.setAdapter(dataAdapter);

		// Seta o evento de selecionar item na combo
		spPeriodo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Each choice stores the period code in the filter and nulls the cache, so the
				// reload queries with the new period.
				PeriodoMixCliente periodoMixCliente = (PeriodoMixCliente) parent.getSelectedItem();

				// Seta o código do período no filtro de produto
				filtroProduto.setPeriodoMixCliente(periodoMixCliente.getCodigo());

				Global.mixProdutos = null;
				atualizaView();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				// Falls back to code 0 but keeps Global.mixProdutos, so the reload reuses any
				// cached list.
				filtroProduto.setPeriodoMixCliente(0L);

				atualizaView();
			}
		});
	}

	/**
	 * The code, not the label, goes into the filter; for example, choosing 6 MESES stores 6L.
	 */
	private List<PeriodoMixCliente> retornaPeriodos() {
		PeriodoMixCliente periodoMixCliente = null;

		List<PeriodoMixCliente> periodos = new ArrayList<PeriodoMixCliente>();

		periodoMixCliente = new PeriodoMixCliente(0L, "GERAL");
		periodos.add(periodoMixCliente);
		periodoMixCliente = new PeriodoMixCliente(3L, "3 MESES");
		periodos.add(periodoMixCliente);
		periodoMixCliente = new PeriodoMixCliente(6L, "6 MESES");
		periodos.add(periodoMixCliente);
		periodoMixCliente = new PeriodoMixCliente(12L, "12 MESES");
		periodos.add(periodoMixCliente);

		return periodos;
	}
}
