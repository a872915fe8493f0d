/*
 * A dialog for choosing product quantities for one item of a combo discount, which then hands the
 * chosen products and a discount percentage back to its listener. When the view is built, a
 * background task loads the candidate products through the opener's filter, narrowed to the item's
 * main product and packaging. It seeds each product's selected quantity from the combo items
 * already chosen and loads the item's quantity ranges. Tapping a product opens a quantity dialog,
 * the search box filters the loaded list, and Save matches the total quantity to a range to get
 * the percentage. setAoClicarItemListener must be called before Save is pressed, because the
 * listener is used without a null check.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ComboItemFaixaAdapter;
import br.com.bridatra.sgmbusiness.adapters.ComboItemProdutoAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.DescontoFaixa3306BO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import com.annimon.stream.Stream;
import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

public class ComboItemProdutoDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<ProdutoBean> {

	private final Handler handler = new Handler();
	/**
	 * Killed and removed from the handler in dismiss, so a close that is still pending does
	 * nothing once the dialog is gone.
	 */
	private CloseDialogRunnable runnable = new CloseDialogRunnable();
	public final static String TAG = "comboItemProdutoDialogFragment";
	private Toolbar toolbarCard;
	private ListView lstFaixas;
	private RecyclerView recyclerLista;
	private AppCompatButton btnSalvar;
	private SearchView searchView;
	private LinearLayoutManager layoutManager;
	private ASyncTaskComboItemProduto aSyncTaskComboItemProduto;
	private ComboItemProdutoAdapter adapter;
	private DialogFragment itemDialog;
	private static ComboItemProdutoDialogFragment instance;
	private List<DescontoFaixa3306> descontosFaixa;
	protected ComboItemProdutoDialogFragment.AoClicarItemListener mAoClicarItemListener;
	private GenericActivity activity;
	private ComboItemFaixaAdapter adapterFaixasList;
	private Desconto3306 combo;
	private DescontoItem3306Bean item;
	/**
	 * Products already picked for this combo; doInBackground sums their quantities per product
	 * code to pre-fill the loaded list.
	 */
	private List<ProdutoBean> itensCombo;
	private Pedido pedido;
	/**
	 * The full product list from the background task, null until it finishes; search filters it,
	 * and Save and the totals read its selected quantities.
	 */
	private List<ProdutoBean> itens;
	private FiltroProduto filtroProduto;
	private AppCompatTextView tvQuantidadePedido;
	private AppCompatTextView tvQuantidadeRestante;
	/**
	 * Last search result; filtrar rebuilds it on every query change or submit.
	 */
	private List<ProdutoBean> filteredList;

	public ComboItemProdutoDialogFragment() {

	}

	/**
	 * Arguments are kept in fields rather than in a Bundle. A fragment recreated by the system
	 * through the empty constructor therefore has them all null.
	 */
	public static ComboItemProdutoDialogFragment novaInstancia(GenericActivity activity, Desconto3306 combo, DescontoItem3306Bean item, List<ProdutoBean> itensCombo, Pedido pedido, FiltroProduto filtroProduto) {
		ComboItemProdutoDialogFragment instance = new ComboItemProdutoDialogFragment();
		instance.combo = combo;
		instance.item = item;
		instance.activity = activity;
		instance.itensCombo = itensCombo;
		instance.pedido = pedido;
		instance.filtroProduto = filtroProduto;
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
	}

	@Override
	public void dismiss() {
		// The kill flag is set and the callback is removed first, so a posted CloseDialogRunnable
		// cannot call dismiss again.
		if (runnable != null) {
			runnable.killRunnable();
			handler.removeCallbacks(runnable);
		}
		try {
			// Dismissal that allows state loss, with exceptions caught, so closing after the host
			// saved its state does not throw.
			super.dismissAllowingStateLoss();
		} catch (Exception e) {
		}
	}

	@SuppressLint("RestrictedApi")
	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The themed wrapper gives the AppCompat widgets in the layout the alert dialog style.
		View v = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_combo_item_produto, null);

		// onCreateView runs before the dialog's content is set, which is when requestFeature must
		// be called.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		//Toolbar
		toolbarCard = (Toolbar) v.findViewById(R.id.card_toolbar);
		toolbarCard.setTitle(getString(R.string.selecione_item));
		if (toolbarCard != null) {
			//Menu
			toolbarCard.inflateMenu(R.menu.menu_combo_item);

			//Pesquisar
			searchView = (SearchView) MenuItemCompat.getActionView(toolbarCard.getMenu().findItem(R.id.combo_item_menu_search));
			SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

			//Tradução do hint do componente de pesquisa
			SearchableInfo searchableInfo = searchManager.getSearchableInfo(activity.getComponentName());
			// Assumes current activity is the searchable activity
			searchView.setSearchableInfo(searchableInfo);
			searchView.setQueryHint(getString(R.string.busca_rapida));

			// Submit and text change filter the same way; submit returns false so SearchView still
			// runs its default action, while change returns true to mark it handled.
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

				@Override
				public boolean onQueryTextSubmit(String s) {

					//Filtra com o que foi digitado
					filteredList = filtrar(itens, s);

					//Redesenha a lista com o resultado
					adapter.animateTo(filteredList);
					recyclerLista.scrollToPosition(0);
					return false;

				}

				@Override
				public boolean onQueryTextChange(String s) {
					//Filtra com o que foi digitado
					filteredList = filtrar(itens, s);

					//Redesenha a lista com o resultado
					adapter.animateTo(filteredList);
					recyclerLista.scrollToPosition(0);
					return true;

				}

				// Case-insensitive substring match on the description, where a null description
				// counts as empty. Example: "cola" matches "Coca COLA 2L". An empty query matches
				// every product, and a null list or null text gives an empty list.
				private List<ProdutoBean> filtrar(List<ProdutoBean> itemComboList, String texto) {
					filteredList = new ArrayList<>();
					if (itemComboList != null && texto != null) {
						//baixa o texto
						texto = texto.toLowerCase();

						//percorre e verifica se as letras em minuscula combinam com o texto da pesquisa
						for (ProdutoBean produto : itemComboList) {
							String nome = (produto.getDescricao() != null ? produto.getDescricao().toLowerCase() : "");

							//se o nome minusculo do produto contem o texto digitado, concatena na lista
							if (nome.contains(texto))
								filteredList.add(produto);
						}
					}

					//retorna lista com nomes baixo, com o que foi digitado
					return filteredList;
				}
			});

			//evento que retorna a lista ao termino da busca
			searchView.setOnCloseListener(new SearchView.OnCloseListener() {
				// Restores the full loaded list; returning false lets SearchView clear and
				// collapse itself as usual.
				@Override
				public boolean onClose() {

					//Redesenha a lista com o resultado
					adapter.animateTo(itens);
					recyclerLista.scrollToPosition(0);

					return false;
				}
			});

		}

		lstFaixas = (ListView) v.findViewById(R.id.dialog_combo_item_produto_list_faixas);
		lstFaixas.setClickable(false);
		recyclerLista = (RecyclerView) v.findViewById(R.id.dialog_combo_item_produto_recycler_lista);
		tvQuantidadePedido = (AppCompatTextView) v.findViewById(R.id.dialog_combo_item_produto_tv_quantidade_pedido);
		tvQuantidadeRestante = (AppCompatTextView) v.findViewById(R.id.dialog_combo_item_produto_tv_quantidade_restante);
		btnSalvar = (AppCompatButton) v.findViewById(R.id.dialog_combo_item_produto_btn_salvar);
		btnSalvar.setOnClickListener(btnSalvarClick());
		recyclerLista.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(activity);
		recyclerLista.setLayoutManager(layoutManager);
		// Called last, because the task's onPostExecute uses the list views and text views found
		// above.
		atualizaView();
		return v;
	}

	@NonNull
	private View.OnClickListener btnSalvarClick() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Save totals the selected quantities of all loaded products, not only the
				// filtered ones, and then finds the range for that total.
				Double quantidadeTotalItens = 0.0;
				Double percentualDesconto = 0.0;
				DescontoFaixa3306BO descontoFaixaBO = new DescontoFaixa3306BO();

				for (ProdutoBean produto : itens) {
					quantidadeTotalItens += produto.getQuantidadeSelecionada3306();
				}

				DescontoFaixa3306 descontoFaixa = descontoFaixaBO.procurarDescontoFaixa3306PorCodigoComboPorCodigoProdutoPorQuantidade(combo.getCodigo(), item.getCodigoProduto(), quantidadeTotalItens);
				// Fails only when the total is positive and no range with a code matches it; a
				// zero total always passes.
				if (validaQuantidadeCombo(quantidadeTotalItens, descontoFaixa)) {

					// A range type of "A" or blank applies the range's percentage at once. Other
					// types with a positive total ask the user for a percentage, starting from the
					// range's value. A zero total saves with 0.0.
					if (descontoFaixa != null && descontoFaixa.getTipoDesconto() != null && (descontoFaixa.getTipoDesconto().trim().equals("A") || descontoFaixa.getTipoDesconto().trim().equals(""))) {
						percentualDesconto = descontoFaixa.getPercentualDesconto();
						mAoClicarItemListener.aoClicarSalvar(itens, percentualDesconto);
					} else {
						if (quantidadeTotalItens > 0) {
							showDialogSelecaoDesconto(descontoFaixa.getPercentualDesconto());
						} else {
							mAoClicarItemListener.aoClicarSalvar(itens, percentualDesconto);
						}
					}

				}
			}
		};
	}

	/**
	 * When it fails, the warning shows the minimum and maximum quantity of the range returned by
	 * the BO's minimum lookup for this combo and product.
	 */
	private boolean validaQuantidadeCombo(Double quantidadePedido, DescontoFaixa3306 descontoFaixa) {
		if (quantidadePedido > 0 && (descontoFaixa == null || descontoFaixa.getCodigo() == null || descontoFaixa.getCodigo().equals(""))) {
			DescontoFaixa3306 descontoFaixa3306Minimo = new DescontoFaixa3306BO().procurarDescontoFaixa3306MinimaPorCodigoComboPorCodigoProduto(combo.getCodigo(), item.getCodigoProduto());
			activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_quantidade_fora_faixa, "" + descontoFaixa3306Minimo.getQuantidadeMinima(), "" + descontoFaixa3306Minimo.getQuantidadeMaxima()));
			return false;
		}
		return true;
	}

	private void atualizaView() {
		// Without an item the task is never started, so the lists stay empty and the counts keep
		// their layout values.
		if (item != null) {
			aSyncTaskComboItemProduto = new ASyncTaskComboItemProduto();
			// doInBackground ignores the string argument.
			aSyncTaskComboItemProduto.execute("");
		}
	}

	/**
	 * onPreExecute shows a progress dialog on the UI thread, doInBackground runs the queries and
	 * builds both adapters, and onPostExecute attaches them and refreshes the totals.
	 */
	public class ASyncTaskComboItemProduto extends AsyncTask<String, Object, String> {
		LoadingDialogFragment progress;

		@Override
		protected void onPreExecute() {
			progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
			progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
		}

		@Override
		protected String doInBackground(String... params) {
			ProdutoBO produtoBO = new ProdutoBO();
			UsuarioBO usuarioBO = new UsuarioBO();
			Usuario usuarioAtualBD = usuarioBO.procurarPrimeiro();
			// This local is the filter the opener passed in (the host's own object), changed in
			// place, so it works under both hosts (ProdutoNovoActivity, PedidoDetalheActivity).
			FiltroProduto filtroProduto = ComboItemProdutoDialogFragment.this.filtroProduto;
			filtroProduto.setCodigoProdutoPrincipal(item.getCodigoProduto());
			filtroProduto.setUtilizaCodigoProdutoPrincipal(combo.getUtilizaCodigoProdutoPrincipal());
			filtroProduto.setEmbalagemSelecionada(item.getCodigoEmbalagemProduto());
			// Restricts the query on the same filter object the host holds.
			filtroProduto.setUtilizaDesconto561("N");
			itens = produtoBO.procurarTodosProdutoBeanPorUnidadePorFiltro(pedido.getCodigoUnidade(), usuarioAtualBD.getTipoComissao(), filtroProduto, 0.0);
			if (itens != null && itens.size() > 0) {
				for (ProdutoBean produto : itens) {
					final ProdutoBean produtoFixed = produto;
					// Each product's starting quantity is the sum over already-chosen combo items
					// with the same code. Example: two entries for a code with 2 and 3 give 5, and
					// a product with no entry gets 0.0.
					produto.setQuantidadeSelecionada3306(itensCombo != null && itensCombo.size() > 0 ?
							Stream.of(itensCombo)
									.filter(itemCombo -> itemCombo.getCodigo().equals(produtoFixed.getCodigo()))
									.mapToDouble(itemCombo -> itemCombo.getQuantidadeSelecionada3306())
									.sum() : 0.0);
					// Each product is tagged with this combo's code.
					produto.setCodigoDesconto3306(combo.getCodigo());
				}
			}
			adapter = new ComboItemProdutoAdapter(activity, itens, filtroProduto);

			DescontoFaixa3306BO descontoFaixaBO = new DescontoFaixa3306BO();
			// Quantity ranges for this item, shown in lstFaixas and used for the remaining count.
			descontosFaixa = descontoFaixaBO.procurarDescontoFaixa3306PorCodigoComboPorCodigoProduto(item.getCodigo(), item.getCodigoProduto());
			adapterFaixasList = new ComboItemFaixaAdapter(activity, descontosFaixa);

			return null;
		}

		@Override
		protected void onPostExecute(String aVoid) {
			recyclerLista.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// The click listener is attached only after the load, so a product cannot be tapped
			// before itens exists.
			adapter.setAoClicarListener(ComboItemProdutoDialogFragment.this);

			lstFaixas.setAdapter(adapterFaixasList);
			adapterFaixasList.notifyDataSetChanged();

			// Totals are computed only now, once itens and descontosFaixa are filled.
			atualizaQuantidadesPedidoRestante();

			// The progress dialog closes last, after both lists and the totals are shown.
			progress.dismissAllowingStateLoss();
		}
	}

	/**
	 * Left empty; product taps are handled by the overload without a holder.
	 */
	@Override
	public void aoClicar(View v, int posicao, ProdutoBean produto, SelectableHolder holder) {
	}

	@Override
	public void aoClicar(View v, int posicao, ProdutoBean produto) {
		if (validaSelecaoProduto(produto)) {
			showDialogSelecaoQuantidade(produto);
		}
	}

	/**
	 * Checks only when the parameter is "N". It reloads the product and blocks it if its sale
	 * restriction is "S"; in every other case it returns true. It also clears the main product
	 * code on the shared filter before the lookup.
	 */
	private boolean validaSelecaoProduto(ProdutoBean produto) {
		if (ConstantesParametros.VALIDA_RESTRICAO_EXIBICAO_PRODUTO != null && ConstantesParametros.VALIDA_RESTRICAO_EXIBICAO_PRODUTO.trim().equals("N")) {
			ProdutoBO produtoBO = new ProdutoBO();
			filtroProduto.setCodigoProdutoPrincipal("");
			ProdutoBean produtoAtualizado = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(filtroProduto.getUnidadeSelecionada(), produto.getCodigo(), filtroProduto);
			if (produtoAtualizado.getTemRestricaoVenda() != null && produtoAtualizado.getTemRestricaoVenda().trim().equals("S")) {
				activity.showSimpleDialog(getString(R.string.erro), getString(R.string.produto_tem_restricao_venda));
				return false;
			}
		}
		return true;
	}

	@Override
	public void aoClicarItemContext(int menuItem, int posicao) {
	}

	private void showDialogSelecaoQuantidade(ProdutoBean produto) {
		// The dialog is given the tapped bean itself; on confirm the list is redrawn and the
		// totals are recomputed from itens.
		itemDialog = QuantidadeDialogFragment.novaInstancia((GenericActivity) getActivity(), produto);
		((QuantidadeDialogFragment) itemDialog).setAoClicarItemListener(new QuantidadeDialogFragment.AoClicarItemListener() {
			@Override
			public void aoClicarConfirmar(ProdutoBean item) {
				adapter.notifyDataSetChanged();
				atualizaQuantidadesPedidoRestante();
				itemDialog.dismissAllowingStateLoss();

			}
		});
		// Shown through the activity's fragment manager, so the dialog sits beside this one rather
		// than inside it.
		itemDialog.show(getActivity().getSupportFragmentManager(), "quantidadeDialogFragment");
	}

	private void showDialogSelecaoDesconto(Double percentualDesconto) {
		// The chosen percentage replaces the one found by Save and is sent with the full itens
		// list.
		itemDialog = DescontoDialogFragment.novaInstancia((GenericActivity) getActivity(), percentualDesconto);
		((DescontoDialogFragment) itemDialog).setAoClicarItemListener(new DescontoDialogFragment.AoClicarItemListener() {
			@Override
			public void aoClicarConfirmar(Double percentualDesconto) {
				mAoClicarItemListener.aoClicarSalvar(itens, percentualDesconto);
				itemDialog.dismissAllowingStateLoss();
			}
		});
		itemDialog.show(getActivity().getSupportFragmentManager(), "quantidadeDialogFragment");
	}

	public void setAoClicarItemListener(AoClicarItemListener itemListener) {
		mAoClicarItemListener = itemListener;
	}

	/**
	 * L is any list of ProdutoBean; Save always passes itens.
	 */
	public interface AoClicarItemListener<L extends List<ProdutoBean>> {
		void aoClicarSalvar(L produtos, Double percentualDesconto);
	}

	/**
	 * Remaining is the smallest minimum quantity across the ranges minus the total, shown as "0"
	 * when negative. Example: minimums 5 and 10 with a total of 3 give 2, and a total of 7 gives
	 * "0". With no ranges the starting value is 0, so it always shows "0". Empty itens shows "0"
	 * and "-".
	 */
	private void atualizaQuantidadesPedidoRestante() {
		if (itens == null || itens.isEmpty()) {
			tvQuantidadePedido.setText("0");
			tvQuantidadeRestante.setText("-");
			return;
		}
		Double quantidadeTotalPedido = 0.0;
		Double quantidadeRestante = 0.0;
		for (ProdutoBean itemCombo : itens) {
			quantidadeTotalPedido += itemCombo.getQuantidadeSelecionada3306();
		}

		if (descontosFaixa != null && !descontosFaixa.isEmpty()) {
			quantidadeRestante = Double.MAX_VALUE;
			for (DescontoFaixa3306 descontoFaixa : descontosFaixa) {
				if (descontoFaixa.getQuantidadeMinima() < quantidadeRestante) {
					quantidadeRestante = descontoFaixa.getQuantidadeMinima();
				}
			}
		}

		quantidadeRestante = quantidadeRestante - quantidadeTotalPedido;
		tvQuantidadePedido.setText("" + quantidadeTotalPedido);
		tvQuantidadeRestante.setText(quantidadeRestante < 0 ? "0" : "" + quantidadeRestante);
	}

	/**
	 * When run, it dismisses only if it has not been killed, the dialog exists and is showing, and
	 * the fragment is resumed; otherwise it does nothing.
	 */
	public class CloseDialogRunnable implements Runnable {

		private boolean killCloseActivityRunnable = false;

		public void killRunnable() {
			killCloseActivityRunnable = true;
		}

		@Override
		public void run() {
			if (killCloseActivityRunnable) {
				return;
			}
			if (getDialog() != null && getDialog().isShowing() && isResumed()) {
				try {
					dismiss();
				} catch (IllegalArgumentException e) {
				}
			}
		}
	}

}
