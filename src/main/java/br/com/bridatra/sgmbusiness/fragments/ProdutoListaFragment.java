/*
 * Shows the product catalogue inside a ProdutoNovoActivity host, either to browse products or to
 * pick products for an order when the host's operation is SELECAO_PARA_PEDIDO. The list is loaded
 * by ASyncTaskProduto, which reads the product cache in Global.produtos or queries ProdutoBO when
 * the cache is null. It then builds a new ProdutoFlexibleAdapter that replaces mAdapter on the UI
 * thread. Text fields filter the loaded adapter in memory. Spinner changes, the filter dialog and
 * the remove-filter button instead clear Global.produtos and Global.mixProdutos and call
 * atualizaLista, so the next load queries again. The shared FiltroProduto carries the selections,
 * the search text and the list position back to the host when products are picked.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ProdutoNovoActivity;
import br.com.bridatra.sgmbusiness.adapters.ProdutoFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.ProdutoFlexibleItem;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bean.TipoFiltroDinamicoBean;
import br.com.bridatra.sgmbusiness.bo.DepartamentoBO;
import br.com.bridatra.sgmbusiness.bo.FornecedorBO;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.PlanoPagamentoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.RegiaoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Departamento;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Fornecedor;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericProdutoFragment;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.components.CustomFlexibleAdapter;
import br.com.bridatra.sgmbusiness.dao.dados.DepartamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.FornecedorDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogGBFragment;
import br.com.bridatra.sgmbusiness.dialogs.Desconto561ProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.EstoqueProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.ProdutoFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.TipoFiltroProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.greenrobot.dao.Property;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter.Mode;
import eu.davidea.flexibleadapter.helpers.ActionModeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.acra.ACRA;

/**
 * Fragment that also acts as the listener for the fast scroller, the action mode, item clicks,
 * long clicks and each item's context menu, so all list interaction is routed back into this
 * class.
 */
public class ProdutoListaFragment extends GenericProdutoFragment
		implements FastScroller.OnScrollStateChangeListener, ActionMode.Callback, FlexibleAdapter.OnItemClickListener,
		FlexibleAdapter.OnItemLongClickListener, ProdutoFlexibleItem.OnItemContextMenuClickListener {

	/**
	 * Bundle key under which newInstance stores the FiltroProduto and onCreate reads it back.
	 */
	private static final String ARG_FILTRO_PRODUTO = "filtro_produto";

	private CoordinatorLayout coordinatorLayout;
	private CardView cvFiltro;
	private CardView cvFiltroDinamico;
	private TextInputLayout textInputLayoutFiltroDinamico;
	private AppCompatEditTextRoboto edFiltroDinamico;
	private AppCompatEditTextRoboto edFiltroCodigo;
	private AppCompatImageButton btnFiltroTipo;
	private AppCompatImageButton btnProdutoFiltroRemover;
	private LinearLayout llFiltro;
	private LinearLayout llFiltroDepartamento;
	private LinearLayout llFiltroFornecedor;
	private RecyclerView recyclerLista;
	private Spinner spPlanoPagamento;
	private Spinner spRegiao;
	private Spinner spDepartamento;
	private Spinner spFornecedor;
	private FloatingActionButton fabPedidoDetalhe;
	private FloatingActionButton fabCodigoBarras;

	/**
	 * Stays null until the first ASyncTaskProduto finishes, then is replaced by a freshly built
	 * adapter on every load.
	 */
	private ProdutoFlexibleAdapter mAdapter;
	private RecyclerView.LayoutManager layoutManager;
	private ASyncTaskProduto aSyncTaskProduto;

	private Usuario usuario;

	/**
	 * Each carregou flag decides whether the next onItemSelected of its spinner reloads the list.
	 * While false, the callback only copies the selected code into filtroProduto. The callback
	 * then sets the flag to true, so later user choices clear the cache and reload.
	 */
	private boolean carregouSpinnerPlanoPagamento = false;
	private boolean carregouSpinnerRegiao = false;
	private boolean carregouSpinnerDepartamento = false;
	private boolean carregouSpinnerFornecedor = false;
	/**
	 * True from onPreExecute until the finally block of onPostExecute; atualizaLista drops any
	 * request made while it is true instead of queueing it.
	 */
	private boolean blnAtualizandoLista = false;
	private ActionModeHelper mActionModeHelper;
	private Snackbar snackbarDetalhePedido;
	/**
	 * Read from the user profile in atualizaView and handed to every ProdutoFlexibleItem built by
	 * the load task.
	 */
	private Boolean exibeEstoque = true;

	/**
	 * When filtroProduto is null no arguments Bundle is set, so onCreate leaves the filter
	 * inherited from GenericProdutoFragment untouched.
	 */
	public static ProdutoListaFragment newInstance(FiltroProduto filtroProduto) {
		ProdutoListaFragment fragment = new ProdutoListaFragment();
		if (filtroProduto != null) {
			Bundle args = new Bundle();
			args.putParcelable(ARG_FILTRO_PRODUTO, filtroProduto);
			fragment.setArguments(args);
		}
		return fragment;
	}

	/**
	 * Restores the FiltroProduto passed to newInstance before the view is built, because
	 * onCreateView and the load task read it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null && getArguments().containsKey(ARG_FILTRO_PRODUTO)) {
			this.filtroProduto = getArguments().getParcelable(ARG_FILTRO_PRODUTO);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View root = inflater.inflate(R.layout.fragment_produto_lista, container, false);
		// Binds the views, sets up the order-mode buttons and starts the first refresh through the
		// private overload below.
		onCreateView(root);
		return root;
	}

	/**
	 * The host must be a ProdutoNovoActivity, since its operation is read here and in most
	 * handlers below by casting getActivity().
	 */
	private void onCreateView(View root) {
		coordinatorLayout = (CoordinatorLayout) root.findViewById(R.id.produto_coordinatorlayout);
		recyclerLista = (RecyclerView) root.findViewById(R.id.produto_recycler_lista);
		cvFiltro = (CardView) root.findViewById(R.id.produto_cv_filtro);
		// Tapping the filter card and tapping the remove button both run the same removerFiltro
		// listener.
		cvFiltro.setOnClickListener(removerFiltro());
		cvFiltroDinamico = (CardView) root.findViewById(R.id.produto_cv_filtro_dinamico);
		textInputLayoutFiltroDinamico = (TextInputLayout) root.findViewById(R.id.produto_ti_filtro_dinamico);
		edFiltroDinamico = (AppCompatEditTextRoboto) root.findViewById(R.id.produto_ed_filtro_dinamico);
		// Each edit of the dynamic field filters with the search type saved in preferences, and
		// also stores the text in filtroProduto.
		edFiltroDinamico.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edPesquisa) {
				pesquisarLista(edPesquisa.toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		edFiltroCodigo = (AppCompatEditTextRoboto) root.findViewById(R.id.produto_ed_filtro_codigo);
		// The code field always filters with type "CO", whatever type is saved for the dynamic
		// field.
		edFiltroCodigo.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable edPesquisa) {
				pesquisarLista(edPesquisa.toString(), "CO");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});
		btnFiltroTipo = (AppCompatImageButton) root.findViewById(R.id.produto_filtro_btn_tipo);
		btnFiltroTipo.setOnClickListener(v -> showDialogTipoFiltroProduto());
		btnProdutoFiltroRemover = (AppCompatImageButton) root.findViewById(R.id.produto_filtro_btn_remover);
		btnProdutoFiltroRemover.setOnClickListener(removerFiltro());
		llFiltro = (LinearLayout) root.findViewById(R.id.produto_ll_filtro);
		llFiltroDepartamento = (LinearLayout) root.findViewById(R.id.produto_ll_filtro_departamento);
		llFiltroFornecedor = (LinearLayout) root.findViewById(R.id.produto_ll_filtro_fornecedor);
		spPlanoPagamento = (Spinner) root.findViewById(R.id.produto_sp_planopagamento);
		spRegiao = (Spinner) root.findViewById(R.id.produto_sp_regiao);
		spDepartamento = (Spinner) root.findViewById(R.id.produto_sp_departamento);
		spFornecedor = (Spinner) root.findViewById(R.id.produto_sp_fornecedor);
		fabPedidoDetalhe = (FloatingActionButton) root.findViewById(R.id.pedido_fab_pedido_detalhe);
		fabCodigoBarras = (FloatingActionButton) root.findViewById(R.id.produto_fab_codigo_barras);

		// The list uses a vertical LinearLayoutManager. Later code casts the layout manager to
		// LinearLayoutManager to read findFirstVisibleItemPosition.
		recyclerLista.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerLista.setLayoutManager(layoutManager);
		// The order summary button, the barcode button and the scroll listener are only wired when
		// picking products for an order; otherwise both buttons are hidden.
		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			// While scrolling, an open order summary is dismissed as soon as its button is no
			// longer shown, so the snackbar does not stay up without the button that toggles it.
			recyclerLista.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					if (snackbarDetalhePedido != null && snackbarDetalhePedido.isShown()) {
						if (!fabPedidoDetalhe.isShown()) {
							snackbarDetalhePedido.dismiss();
						}
					}
				}
			});

			// Works as a toggle: the first tap builds and shows a fresh summary, and a second tap
			// while it is shown dismisses it.
			fabPedidoDetalhe.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (snackbarDetalhePedido != null && snackbarDetalhePedido.isShown()) {
						snackbarDetalhePedido.dismiss();
					} else {
						showSnackDetalhePedido();
					}
				}
			});

			fabCodigoBarras.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					((ProdutoNovoActivity) getActivity()).abreLeitorCodigoBarras();
				}
			});

			fabPedidoDetalhe.show();
			// The barcode button appears only when the parameter EXIBE_SCANNER_PRODUTO_PEDIDO is
			// exactly "S"; any other value, including lower case, hides it.
			if (ConstantesParametros.EXIBE_SCANNER_PRODUTO_PEDIDO.equals("S")) {
				fabCodigoBarras.show();
			} else {
				fabCodigoBarras.hide();
			}

		} else {
			fabPedidoDetalhe.hide();
			fabCodigoBarras.hide();
		}

		// The dynamic filter card starts hidden and is shown only when
		// PRODUTO_EXIBE_FILTRO_CODIGO_FIXO equals "S".
		cvFiltroDinamico.setVisibility(View.GONE);
		if (ConstantesParametros.PRODUTO_EXIBE_FILTRO_CODIGO_FIXO.equals("S")) {
			cvFiltroDinamico.setVisibility(View.VISIBLE);
		}

		// Must run after every view above is bound, because atualizaView sets the hint, changes
		// spinners and layout visibility, and starts the load.
		atualizaView();
	}

	/**
	 * Opens the search-type picker. The chosen code becomes the global search type and is saved
	 * under "tipobusca.produto", so getHintBuscaDinamica and later searches use it.
	 */
	private void showDialogTipoFiltroProduto() {
		final TipoFiltroProdutoDialogFragment tipoFiltroProdutoDialog =
				TipoFiltroProdutoDialogFragment.novaInstancia((GenericActivity) getActivity());
		tipoFiltroProdutoDialog.setAoClicarItemListener(new TipoFiltroProdutoDialogFragment.AoClicarItemListener() {
			@Override
			public void aoClicarItem(TipoFiltroDinamicoBean tipoFiltro) {
				tipoFiltroProdutoDialog.dismissAllowingStateLoss();
				Global.TIPO_BUSCA_PRODUTO = tipoFiltro.getCodigo();
				Preferencias.setPreferencia(requireContext(), "tipobusca.produto",
						Global.TIPO_BUSCA_PRODUTO);
				textInputLayoutFiltroDinamico.setHint(getHintBuscaDinamica());
				// Clearing the text fires afterTextChanged, which runs pesquisarLista("") and
				// resets the in-memory filter under the new search type.
				edFiltroDinamico.setText("");
				edFiltroDinamico.requestFocus();
			}
		});
		tipoFiltroProdutoDialog.show(getActivity().getSupportFragmentManager(), "tipoFiltroProdutoDialogFragment");
	}

	/**
	 * Turns the saved search type, "DE" when nothing is saved, into the field hint; for example
	 * "CO" becomes the codigo string.
	 */
	private String getHintBuscaDinamica() {
		return getDescricaoTipoBusca(
				Preferencias.getPreferencia(requireContext(), "tipobusca.produto", "DE"));
	}

	/**
	 * Filters the current adapter in memory with an explicit search type. A call before the first
	 * load finishes does nothing.
	 */
	private void pesquisarLista(String filtro, String tipoBusca) {
		if (mAdapter == null) {
			return;
		}
		// The type is written to the global before filtering so that the filter run uses it.
		Global.TIPO_BUSCA_PRODUTO = tipoBusca;

		// The previous post-filter listener is removed and none is added back, so a code search
		// does not jump to the saved list position.
		mAdapter.removeFilterListener();
		mAdapter.setFilter(filtro);
		mAdapter.filterItems(75L);
	}

	/**
	 * Filters with the saved search type and also records the text in filtroProduto, so it
	 * survives a reload and goes back to the host with the result.
	 */
	private void pesquisarLista(String filtro) {
		if (mAdapter == null) {
			return;
		}

		if (this.filtroProduto != null) {
			this.filtroProduto.setDescricaoProduto(filtro);
		}
		Global.TIPO_BUSCA_PRODUTO =
				Preferencias.getPreferencia(requireContext(), "tipobusca.produto", "DE");

		mAdapter.removeFilterListener();
		mAdapter.setFilter(filtro);
		mAdapter.filterItems(75L);
		// The listener is attached right after filterItems is called with a 75 ms delay. Once
		// filtering finishes it restores the saved first-visible position, if one is stored (0 or
		// more).
		mAdapter.setOnPostFilterListener(new CustomFlexibleAdapter.OnPostFilterListener() {
			@Override
			public void onPostFilter() {
				if (filtroProduto != null && filtroProduto.getUltimaPosicaoLista() >= 0) {
					recyclerLista.getLayoutManager().scrollToPosition(filtroProduto.getUltimaPosicaoLista());
				}
			}
		});
	}

	/**
	 * Full refresh, run from onCreateView and recebePedido. It reloads the first user and the
	 * stock flag, rebuilds the enabled spinners, sets the hint and filter visibility, and then
	 * starts a load.
	 */
	@Override
	public void atualizaView() {
		usuario = new UsuarioBO().procurarPrimeiro();
		exibeEstoque = new PerfilUsuarioBO().exibeEstoque();

		// Department and supplier spinners are only filled when their parameter is "S", matching
		// the visibility that exibeFiltro gives their rows.
		if (ConstantesParametros.EXIBE_FILTRO_DEPARTAMENTO_LISTA.equals("S")) {
			carregaSpinnerDepartamento(getCodigoDepartamento());
		}
		if (ConstantesParametros.EXIBE_FILTRO_FORNECEDOR_LISTA.equals("S")) {
			carregaSpinnerFornecedor(getCodigoFornecedor());
		}

		textInputLayoutFiltroDinamico.setHint(getHintBuscaDinamica());
		exibeFiltro();
		atualizaLista();
	}

	/**
	 * Builds a new indefinite snackbar on each call. It hides the standard text view and inserts
	 * the order summary layout at index 0 of the snackbar content.
	 */
	private void showSnackDetalhePedido() {
		snackbarDetalhePedido = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE);
		Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarDetalhePedido.getView();
		layout.setBackgroundResource(R.drawable.borda);
		TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
		textView.setVisibility(View.INVISIBLE);
		View snackDetalhePedido = LayoutInflater.from(getActivity()).inflate(R.layout.snack_detalhe_pedido, null);
		AppCompatTextView tvTotal = snackDetalhePedido.findViewById(R.id.snack_detalhe_pedido_tv_total_pedido);
		AppCompatTextView tvQuantidade = snackDetalhePedido.findViewById(R.id.snack_detalhe_pedido_tv_quantidade_itens_pedido);
		// Defaults used when the order has no products: a currency-formatted 0.0 and a count of
		// "0".
		tvTotal.setText(Util.currToString(0.0));
		tvQuantidade.setText("0");

		// The count is the number of order entries, not the sum of quantities; for example three
		// entries show "3" next to getTotalPedido. This needs filtroProduto to be non-null.
		if ((filtroProduto.getProdutosPedido() != null) && (!filtroProduto.getProdutosPedido().isEmpty())) {
			Long quantidadeItens = (long) filtroProduto.getProdutosPedido().size();
			tvTotal.setText(Util.currToString(filtroProduto.getTotalPedido()));
			tvQuantidade.setText("" + quantidadeItens);
		}

		((SnackbarContentLayout) layout.getChildAt(0)).addView(snackDetalhePedido, 0);

		// The OK action just dismisses the snackbar; nothing on the order changes.
		snackbarDetalhePedido.setAction(getString(R.string.ok), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				snackbarDetalhePedido.dismiss();
			}
		});

		snackbarDetalhePedido.show();
	}

	/**
	 * In order mode the plan comes from the filter. Otherwise the parameter is trimmed, written
	 * into the filter and returned, so " 12 " becomes "12" in both places. A null or blank
	 * parameter returns "" and leaves the filter unchanged.
	 */
	private String getCodigoPlanoPagamento() {
		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			return filtroProduto.getCodigoPlanoPagamento();
		}

		if ((ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO == null) ||
				(ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim().equals(""))) {
			return "";
		} else {
			filtroProduto.setCodigoPlanoPagamento(ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim());
			return ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim();
		}
	}

	/**
	 * Same rule as getCodigoPlanoPagamento, but applied to the region parameter and the filter's
	 * region code.
	 */
	private String getCodigoRegiao() {
		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			return filtroProduto.getCodigoRegiao();
		}

		if ((ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO == null) ||
				(ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim().equals(""))) {
			return "";
		} else {
			filtroProduto.setCodigoRegiao(ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim());
			return ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim();
		}
	}

	/**
	 * Only order mode preselects a supplier, and a missing filter gives "" instead of failing. In
	 * every other mode the spinner starts on its first entry.
	 */
	private String getCodigoFornecedor() {
		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			return filtroProduto == null ? "" : filtroProduto.getCodigoFornecedor();
		}
		return "";
	}

	/**
	 * Only order mode preselects a department. Unlike the supplier case, this reads filtroProduto
	 * without a null check.
	 */
	private String getCodigoDepartamento() {
		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			return filtroProduto.getCodigoDepartamento();
		}
		return "";
	}

	/**
	 * Maps the two-letter search codes to hint strings; any unknown code shows the generic
	 * dinamica label.
	 */
	private String getDescricaoTipoBusca(String tipo) {
		switch (tipo) {
			case "DE":
				return getString(R.string.descricao);
			case "CO":
				return getString(R.string.codigo);
			case "MA":
				return getString(R.string.marca);
			case "RE":
				return getString(R.string.referencia_normal);
			default:
				return getString(R.string.dinamica);
		}
	}

	/**
	 * Supplier and department rows follow their parameters. The llFiltro row is always hidden in
	 * order mode, and otherwise is shown only when the default plan or the default region
	 * parameter is null or blank.
	 */
	private void exibeFiltro() {
		if (ConstantesParametros.EXIBE_FILTRO_FORNECEDOR_LISTA.equals("S")) {
			llFiltroFornecedor.setVisibility(View.VISIBLE);
		} else {
			llFiltroFornecedor.setVisibility(View.GONE);
		}

		if (ConstantesParametros.EXIBE_FILTRO_DEPARTAMENTO_LISTA.equals("S")) {
			llFiltroDepartamento.setVisibility(View.VISIBLE);
		} else {
			llFiltroDepartamento.setVisibility(View.GONE);
		}

		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			llFiltro.setVisibility(View.GONE);
			return;
		}

		if ((ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO == null) ||
				(ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim().equals(""))
				|| (ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO == null) ||
				(ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim().equals(""))) {
			llFiltro.setVisibility(View.VISIBLE);
		} else {
			llFiltro.setVisibility(View.GONE);
		}
	}

	/**
	 * Creates the helper that starts the multi-select action mode. It is rebuilt after every load
	 * because it is bound to the adapter instance that was current at that moment.
	 */
	private void initializeActionModeHelper(int initialSelection) {

		// The title is fixed, and the subtitle shows how many items are selected, read from the
		// adapter each time the count changes.
		mActionModeHelper = new ActionModeHelper(mAdapter, R.menu.menu_produto_multiselect, ProdutoListaFragment.this) {
			@Override
			public void updateContextTitle(int count) {
				if (mActionMode != null) {
					mActionMode.setTitle(R.string.adicionar_produtos);
					mActionMode.setSubtitle(getString(R.string.x_selecionado,
							"" + ProdutoListaFragment.this.mAdapter.getSelectedItemCount()));
				}
			}
		}.withDefaultMode(initialSelection)
				.disableDragOnActionMode(true)
				.disableSwipeOnActionMode(true);
	}

	/**
	 * Order mode lists every payment plan by description. Other modes list plans whose unit code
	 * is the selected unit or "99".
	 */
	private void carregaSpinnerPlanoPagamento(String codigoPlanoPagamentoFiltro) {
		PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
		List<PlanoPagamento> listaPlanoPagamento;

		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			listaPlanoPagamento = planoPagamentoBO.procurarTodos(PlanoPagamentoDao.Properties.Descricao, true);
		} else {
			listaPlanoPagamento = planoPagamentoBO.procurarTodosPor2ColunasWhereOrWithOrderAsc(
					PlanoPagamentoDao.Properties.CodigoUnidade, Global.UNIDADE_SELECIONADA,
					PlanoPagamentoDao.Properties.CodigoUnidade,
					"99", new Property[]{PlanoPagamentoDao.Properties.Descricao});
		}

		// A null query result is turned into an empty list so the adapter and the selection loop
		// below still work.
		if (listaPlanoPagamento == null) {
			listaPlanoPagamento = new ArrayList<>();
		}

		ArrayAdapter<PlanoPagamento> adapterPlanoPagamento =
				new ArrayAdapter<PlanoPagamento>(getActivity(), android.R.layout.simple_spinner_item,
						listaPlanoPagamento);
		// The sentinel entry with code "" is added only when real plans exist, so an empty spinner
		// stays empty and position 0 is then never selected.
		if (!adapterPlanoPagamento.isEmpty()) {
			adapterPlanoPagamento.add(new PlanoPagamento("", " [SELECIONE]"));
		}
		// String.compareTo orders by character value, so the sentinel's leading space sorts it
		// before descriptions that start with a letter or digit. This puts it at position 0, the
		// position chosen when nothing matches.
		adapterPlanoPagamento.sort(new Comparator<PlanoPagamento>() {
			@Override
			public int compare(PlanoPagamento o1, PlanoPagamento o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});
		adapterPlanoPagamento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spPlanoPagamento.setAdapter(adapterPlanoPagamento);

		// With a code, the matching entry is selected, falling back to position 0 when none
		// matches. Without a code, position 0 is selected.
		boolean selecionarPrimeiro = true;
		if (!codigoPlanoPagamentoFiltro.equals("")) {
			for (int i = 0; i < spPlanoPagamento.getAdapter().getCount(); i++) {
				if (codigoPlanoPagamentoFiltro
						.equals(((PlanoPagamento) spPlanoPagamento.getItemAtPosition(i)).getCodigo())) {
					spPlanoPagamento.setSelection(i, true);
					selecionarPrimeiro = false;
					break;
				}
			}
			if (selecionarPrimeiro) {
				spPlanoPagamento.setSelection(0, true);
			}
		} else {

			// Outside order mode an empty code arms the flag right away, so even the first
			// selection callback clears the cache and reloads.
			if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
				carregouSpinnerPlanoPagamento = true;
			}
			spPlanoPagamento.setSelection(0, true);
		}

		// Every callback copies the selected code into the filter. Only an armed flag clears the
		// cache and reloads, and every callback leaves the flag armed.
		spPlanoPagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				PlanoPagamento planoPagamento = (PlanoPagamento) parent.getSelectedItem();
				filtroProduto.setCodigoPlanoPagamento(planoPagamento.getCodigo());
				if (carregouSpinnerPlanoPagamento) {
					Global.produtos = null;
					Global.mixProdutos = null;
					atualizaLista();
				}
				carregouSpinnerPlanoPagamento = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Region list holding only regions that have clients in the selected unit. It is built,
	 * sorted, preselected and wired in the same way as the payment plan spinner.
	 */
	private void carregaSpinnerRegiao(final String codigoRegiaoFiltro) {
		RegiaoBO regiaoBO = new RegiaoBO();
		// The region list comes from the selected unit's clients, not from a full table read.
		List<Regiao> listaRegiao = regiaoBO.procurarRegiaoComClientePorCodigoUnidade(Global.UNIDADE_SELECIONADA);
		if (listaRegiao == null) {
			listaRegiao = new ArrayList<>();
		}

		ArrayAdapter<Regiao> adapterRegiao = new ArrayAdapter<Regiao>(getActivity(), android.R.layout.simple_spinner_item,
				listaRegiao);
		if (!adapterRegiao.isEmpty()) {
			adapterRegiao.add(new Regiao("", " [SELECIONE]"));
		}
		adapterRegiao.sort(new Comparator<Regiao>() {
			@Override
			public int compare(Regiao o1, Regiao o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});
		adapterRegiao.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spRegiao.setAdapter(adapterRegiao);

		boolean selecionarPrimeiro = true;
		if (!codigoRegiaoFiltro.equals("")) {
			for (int i = 0; i < spRegiao.getAdapter().getCount(); i++) {
				if (codigoRegiaoFiltro.equals(((Regiao) spRegiao.getItemAtPosition(i)).getCodigo())) {
					spRegiao.setSelection(i, true);
					selecionarPrimeiro = false;
					break;
				}
			}
			if (selecionarPrimeiro) {
				spRegiao.setSelection(0, true);
			}
		} else {

			if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
				carregouSpinnerRegiao = true;
			}
			spRegiao.setSelection(0, true);
		}

		// Same flag rule as the plan spinner: the filter always gets the code, and the list
		// reloads only when the flag was already armed.
		spRegiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Regiao regiao = (Regiao) parent.getSelectedItem();
				filtroProduto.setCodigoRegiao(regiao.getCodigo());
				if (carregouSpinnerRegiao) {
					Global.produtos = null;
					Global.mixProdutos = null;
					atualizaLista();
				}
				carregouSpinnerRegiao = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void carregaSpinnerDepartamento(final String codigoDepartamentoFiltro) {
		DepartamentoBO departamentoBO = new DepartamentoBO();
		List<Departamento> listaDepartamento =
				departamentoBO.procurarTodos(DepartamentoDao.Properties.Descricao, true);
		if (listaDepartamento == null) {
			listaDepartamento = new ArrayList<>();
		}

		ArrayAdapter<Departamento> adapterDepartamento =
				new ArrayAdapter<Departamento>(getActivity(), android.R.layout.simple_spinner_item,
						listaDepartamento);
		// The sentinel is added only to a non-empty list, and removerFiltro relies on it sitting
		// at position 0.
		if (!adapterDepartamento.isEmpty()) {
			adapterDepartamento.add(new Departamento("", " [TODOS]"));
		}
		adapterDepartamento.sort(new Comparator<Departamento>() {
			@Override
			public int compare(Departamento o1, Departamento o2) {
				return o1.getDescricao().compareTo(o2.getDescricao());
			}
		});
		adapterDepartamento.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spDepartamento.setAdapter(adapterDepartamento);

		boolean selecionarPrimeiro = true;
		if (!codigoDepartamentoFiltro.equals("")) {
			for (int i = 0; i < spDepartamento.getAdapter().getCount(); i++) {
				if (codigoDepartamentoFiltro
						.equals(((Departamento) spDepartamento.getItemAtPosition(i)).getCodigo())) {
					spDepartamento.setSelection(i, true);
					selecionarPrimeiro = false;
					break;
				}
			}
			if (selecionarPrimeiro) {
				spDepartamento.setSelection(0, true);
			}
		} else {

			if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
				carregouSpinnerDepartamento = true;
			}
			spDepartamento.setSelection(0, true);
		}

		spDepartamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Departamento departamento = (Departamento) parent.getSelectedItem();
				filtroProduto.setCodigoDepartamento(departamento.getCodigo());
				if (carregouSpinnerDepartamento) {
					Global.produtos = null;
					Global.mixProdutos = null;
					atualizaLista();
				}
				carregouSpinnerDepartamento = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Supplier spinner. When the product cache is loaded and no supplier is preset, it lists only
	 * suppliers that appear in the cached products; otherwise it lists all suppliers ordered by
	 * Fantasia.
	 */
	private void carregaSpinnerFornecedor(final String codigoFornecedorFiltro) {
		List<Fornecedor> fornecedores = null;
		List<String> fornecedoresCodigos = new ArrayList<>();
		List<Fornecedor> fornecedoresAuxiliar = new ArrayList<>();

		// Takes the distinct supplier codes of the cached products. With no cache or with a preset
		// code, the list stays empty, which turns off the restriction below.
		if ((Global.produtos != null) && ((codigoFornecedorFiltro == null) || (codigoFornecedorFiltro.trim().isEmpty()))) {
			fornecedoresCodigos = Stream.of(Global.produtos)
					.distinctBy(ProdutoBean::getCodigoFornecedor)
					.map(ProdutoBean::getCodigoFornecedor)
					.toList();
		}
		FornecedorBO fornecedorBO = new FornecedorBO();
		fornecedores = fornecedorBO.procurarTodos(FornecedorDao.Properties.Fantasia, true);

		if (fornecedores == null) {
			fornecedores = new ArrayList<>();
		}

		if (fornecedores.size() > 0) {
			for (Fornecedor fornecedor : fornecedores) {
				// A supplier is skipped only when a restriction list exists and does not contain
				// its code. For example, cached products from suppliers "1" and "2" keep only
				// those two.
				if ((!fornecedoresCodigos.isEmpty()) && (!Stream.of(fornecedoresCodigos).anyMatch(fornecedorCodigo -> fornecedorCodigo.equals(fornecedor.getCodigo())))) {
					continue;
				}
				fornecedoresAuxiliar.add(new Fornecedor(Util.getString(fornecedor.getCodigo(), "").trim(),
						Util.getString(fornecedor.getRazaoSocial(), "").trim(),
						Util.getString(fornecedor.getFantasia(), "").trim()));
			}
		}

		// Entries whose toString is empty are dropped so the spinner shows no blank rows.
		fornecedores = Stream.of(fornecedoresAuxiliar).filter(fornecedor -> !fornecedor.toString().equals("")).toList();

		ArrayAdapter<Fornecedor> adapterFornecedor =
				new ArrayAdapter<Fornecedor>(getActivity(), android.R.layout.simple_spinner_item,
						fornecedores);
		if (!adapterFornecedor.isEmpty()) {
			adapterFornecedor.add(new Fornecedor("", " [TODOS]", " [TODOS]"));
		}
		adapterFornecedor.sort(new Comparator<Fornecedor>() {
			@Override
			public int compare(Fornecedor o1, Fornecedor o2) {
				return o1.toString().compareTo(o2.toString());
			}
		});
		adapterFornecedor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spFornecedor.setAdapter(adapterFornecedor);

		boolean selecionarPrimeiro = true;
		// The preselection works as for the other spinners. However, when no code is given the
		// flag ends up armed in every mode, so the first callback may reload.
		if (!codigoFornecedorFiltro.equals("")) {
			for (int i = 0; i < spFornecedor.getAdapter().getCount(); i++) {
				if (codigoFornecedorFiltro
						.equals(((Fornecedor) spFornecedor.getItemAtPosition(i)).getCodigo())) {
					spFornecedor.setSelection(i, true);
					selecionarPrimeiro = false;
					break;
				}
			}
			if (selecionarPrimeiro) {
				spFornecedor.setSelection(0, true);
			}
		} else {

			if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
				carregouSpinnerFornecedor = true;
			}
			spFornecedor.setSelection(0, true);
			carregouSpinnerFornecedor = true;
		}

		// Unlike the other spinners, this reloads only when the selected code differs from the
		// filter's current supplier. Selecting the same supplier again, or any selection while the
		// flag is off, leaves the filter unchanged.
		spFornecedor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Fornecedor fornecedor = (Fornecedor) parent.getSelectedItem();
				if (carregouSpinnerFornecedor) {
					if ((fornecedor != null) && (fornecedor.getCodigo() != null) &&
							(!fornecedor.getCodigo().trim().equals(filtroProduto.getCodigoFornecedor()))) {
						filtroProduto.setCodigoFornecedor(fornecedor.getCodigo());
						Global.produtos = null;
						Global.mixProdutos = null;
						atualizaLista();
					}
				}
				carregouSpinnerFornecedor = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Disarms the department and supplier flags and then rebuilds both spinners, letting each
	 * loader decide whether its first selection callback reloads.
	 */
	@Override
	public void atualizaFiltros() {
		carregouSpinnerDepartamento = false;
		carregaSpinnerDepartamento(getCodigoDepartamento());

		carregouSpinnerFornecedor = false;
		carregaSpinnerFornecedor(getCodigoFornecedor());
	}

	/**
	 * Starts a background load unless one is running. A new task object is needed because an
	 * AsyncTask instance can be executed only once.
	 */
	@Override
	public void atualizaLista() {
		if (blnAtualizandoLista) {
			return;
		}

		aSyncTaskProduto = new ASyncTaskProduto();
		aSyncTaskProduto.execute("");
	}

	/**
	 * Hides the host toolbar while the multi-select bar is shown; onDestroyActionMode shows it
	 * again.
	 */
	@Override
	public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		((ProdutoNovoActivity) getActivity()).getToolbar().setVisibility(View.GONE);
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		return false;
	}

	/**
	 * Handles the add action: it collects the eligible selected products and asks for a single
	 * quantity that applies to all of them.
	 */
	@Override
	public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

		switch (menuItem.getItemId()) {
			case R.id.produto_menu_adicionar:

				final ArrayList<ProdutoBean> produtosSelecionados = new ArrayList<ProdutoBean>();
				// Example: with three selected products, one already in the order and one whose
				// stock is 0 while ACEITAVENDASEMESTFV is "N", only one product is collected.
				for (Integer position : mAdapter.getSelectedPositions()) {
					ProdutoFlexibleItem item = mAdapter.getItem(position);
					// Ignora produtos já incluídos no pedido e, se não aceita venda sem estoque, os sem estoque
					if ((filtroProduto == null) || (filtroProduto.getProdutosPedido() == null)
							|| Stream.of(filtroProduto.getProdutosPedido()).filter(pedidoItem -> pedidoItem.getCodigoProduto().equals(item.getProdutoBean().getCodigo())).count() <= 0) {
						// Stock is checked only when ACEITAVENDASEMESTFV is exactly "N", and then
						// a null or non-positive stock excludes the product.
						if (!ConstantesParametros.ACEITAVENDASEMESTFV.equals("N") ||
								((item.getProdutoBean().getEstoque() != null) && (item.getProdutoBean().getEstoque() > 0))) {
							produtosSelecionados.add(item.getProdutoBean());
						}
					}
				}

				// When every selected product was filtered out, only an error dialog is shown and
				// the action mode stays open.
				if (produtosSelecionados.isEmpty()) {
					showSimpleDialog(getString(R.string.erro), getString(R.string.selecione_produto_adicionar));
				} else {

					// The calculator's quantity applies to every collected product. The result
					// carries an empty product code and an empty ProdutoBean next to the list.
					final CalculadoraDialogFragment filtroDialog = CalculadoraDialogGBFragment.novaInstancia("");
					filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
						@Override
						public void aoClicar(String skuProduto, Double quantidade) {
							// A quantity of zero or less only closes the calculator. A positive
							// one returns RESULT_OK and finishes the host.
							if (quantidade > 0) {
								Intent intent = new Intent();
								intent.putExtra("codigoProduto", "");
								intent.putExtra("produtoBean", new ProdutoBean());
								intent.putExtra("produtosSelecionados", produtosSelecionados);
								intent.putExtra("quantidade", quantidade);
								filtroProduto.setDescricaoProduto(edFiltroDinamico.getText().toString());
								// The search text and the first visible row are saved into the
								// filter so the host can send them back and the list can be
								// restored on return.
								filtroProduto.setUltimaPosicaoLista(((LinearLayoutManager) recyclerLista.getLayoutManager()).findFirstVisibleItemPosition());
								intent.putExtra("filtroProduto", filtroProduto);
								getActivity().setResult(Activity.RESULT_OK, intent);
								getActivity().finish();
							}
							filtroDialog.dismissAllowingStateLoss();
						}
					});
					filtroDialog.show(getParentFragmentManager(), "calculadoraDialogFragment");
				}

				return true;
		}
		return false;
	}

	/**
	 * Restores the toolbar and resets both the adapter and the helper to idle, so a later tap
	 * opens or picks a product instead of toggling a selection.
	 */
	@Override
	public void onDestroyActionMode(ActionMode actionMode) {
		((ProdutoNovoActivity) getActivity()).getToolbar().setVisibility(View.VISIBLE);
		mAdapter.setMode(Mode.IDLE);
		mActionModeHelper.withDefaultMode(Mode.IDLE);
	}

	/**
	 * A long press starts multi-select through the helper; this needs a finished load, since the
	 * helper is created in onPostExecute.
	 */
	@Override
	public void onItemLongClick(int position) {
		mActionModeHelper.onLongClick((GenericActivity) getActivity(), position);
	}

	/**
	 * While selecting, a tap toggles the item through the helper. Otherwise a tap picks the
	 * product in order mode, or opens its consultation in other modes.
	 */
	@Override
	public boolean onItemClick(View view, int position) {
		if (mAdapter.getMode() != Mode.IDLE && mActionModeHelper != null) {
			return mActionModeHelper.onClick(position);
		}

		ProdutoFlexibleItem item = mAdapter.getItem(position);
		// Picking passes the first visible row and the current search text so the host can later
		// restore the list where it was.
		if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
			((ProdutoNovoActivity) getActivity())
					.selecionaProduto(item.getProdutoBean(),
							((LinearLayoutManager) recyclerLista.getLayoutManager()).findFirstVisibleItemPosition(),
							0L, 1L, edFiltroDinamico.getText().toString());
		} else {
			((ProdutoNovoActivity) getActivity()).consultaProduto(item.getProdutoBean());
		}

		return false;
	}

	@Override
	public void onFastScrollerStateChange(boolean scrolling) {

	}

	/**
	 * Dispatches the per-item context menu, and ignores ids it does not handle.
	 */
	@Override
	public void onItemContextClick(@IdRes int itemId, int position) {
		ProdutoFlexibleItem produtoItem = mAdapter.getItem(position);
		ProdutoBean produtoBean = produtoItem.getProdutoBean();

		switch (itemId) {
			case R.id.menu_context_produto_consultar:
				((ProdutoNovoActivity) getActivity()).consultaProduto(produtoBean);
				break;
			case R.id.menu_context_produto_ofertas:
				showDialogOfertas(produtoBean, this.filtroProduto);
				break;
			case R.id.menu_context_produto_preco_concorrencia:
				showToastInfo("Em desenvolvimento: Preço da concorrência", Toast.LENGTH_SHORT);
				break;
			case R.id.menu_context_produto_validade:
				showDialogValidades(produtoBean);
				break;
			case R.id.menu_context_produto_notificar_chegada:
				notificarChegadaProduto(produtoBean);
				break;
			case R.id.menu_context_produto_compartilhar:
				compartilharProduto(produtoBean);
				break;
			default:
				break;
		}
	}

	/**
	 * Shares the product image through a chooser, together with a text line of code and
	 * description and a line with the formatted price.
	 */
	private void compartilharProduto(ProdutoBean produtoBean) {
		String caminhoMidia = produtoBean.getMidiaCompleta();
		// A null or blank media path and a missing file both show the same toast instead of
		// starting the share.
		if ((caminhoMidia == null) || (caminhoMidia.trim().length() <= 0)) {
			showToastInfo(getString(R.string.midia_produto_nao_encontrada), Toast.LENGTH_LONG);
			return;
		}

		File fileMidia = new File(caminhoMidia);
		if (!fileMidia.exists()) {
			showToastInfo(getString(R.string.midia_produto_nao_encontrada), Toast.LENGTH_LONG);
			return;
		} else {
			// The file is exposed through the FileProvider authority
			// "br.com.bridatra.sgmbusiness.provider", so the receiving app gets a content URI
			// instead of a file path.
			Uri uriMidia = FileProvider.getUriForFile(
					getActivity(), "br.com.bridatra.sgmbusiness.provider", fileMidia);

			String codigoDescrProd = produtoBean.getCodigo() + " - " + produtoBean.getDescricao();
			String texto = "Preço " + Util.currToString(produtoBean.getPreco());
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, uriMidia);
			intent.putExtra(Intent.EXTRA_TEXT, codigoDescrProd + "\n" + texto);
			// Any failure to start the chooser is caught and reported with a toast instead of
			// crashing the fragment.
			try {
				startActivity(Intent.createChooser(intent, "Compartilhar produto"));
			} catch (Exception e) {
				showToastInfo("Não foi possível compartilhar o produto", Toast.LENGTH_LONG);
			}
			return;
		}
	}

	/**
	 * Opens the stock dialog for the product and the current filter; its OK callback only closes
	 * it and ignores the returned list.
	 */
	private void showDialogValidades(final ProdutoBean produtoBean) {
		final EstoqueProdutoDialogFragment validadeDialog =
				EstoqueProdutoDialogFragment.
						novaInstancia((GenericActivity) this.getActivity(), produtoBean, this.filtroProduto);
		validadeDialog.setAoClicarItemListener(new EstoqueProdutoDialogFragment.AoClicarItemListener() {
			@Override
			public void aoClicarOk(List importacoes) {
				validadeDialog.dismiss();
			}
		});
		validadeDialog.show(this.getParentFragmentManager(), "estoqueProdutoDialogFragment");
	}

	private void notificarChegadaProduto(ProdutoBean produtoBean) {
		Preferencias.adicionarRemoverProdutoNotificacao(getActivity(), produtoBean.getCodigo());
	}

	/**
	 * Offers are shown only when the product has a non-blank discount code; otherwise a toast says
	 * none was found.
	 */
	private void showDialogOfertas(ProdutoBean produtoBean, FiltroProduto filtroProduto) {
		if ((produtoBean.getCodigoDesconto561() != null) &&
				(!produtoBean.getCodigoDesconto561().trim().equals(""))) {
			Desconto561ProdutoDialogFragment.novaInstancia((GenericActivity) getActivity(),
					produtoBean, filtroProduto).show(getParentFragmentManager(), "desconto561ProdutoDialogFragment");
		} else {
			showToastInfo(getString(R.string.nenhum_oferta_encontrada_produto), Toast.LENGTH_LONG);
		}
	}

	/**
	 * Refreshes the subtitle on return, because it is shared with other pages of the host.
	 */
	@Override
	public void onResume() {
		super.onResume();
		atualizaSubtitle();
	}

	@Override
	public void onDestroy() {
		// A list still loading is cancelled, so neither its background part nor onPostExecute
		// runs against the fragment once it is gone.
		if (aSyncTaskProduto != null) aSyncTaskProduto.cancel(false);
		super.onDestroy();
	}

	/**
	 * Updates the host subtitle with the adapter's item count only when the host's current page is
	 * 0, so another page's subtitle is not overwritten.
	 */
	@Override
	public void atualizaSubtitle() {
		if (mAdapter == null) {
			return;
		}
		if (((ProdutoNovoActivity) getActivity()).getCurrentItem() != 0) {
			return;
		}

		((ProdutoNovoActivity) getActivity()).getToolbar().setSubtitle(getString(R.string.x_produtos, "" + mAdapter.getItemCount()));
	}

	/**
	 * Listener shared by the filter card and the remove button. It closes any selection mode,
	 * clears the filter, resets both spinners to position 0 and reloads from the database.
	 */
	public View.OnClickListener removerFiltro() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mActionModeHelper != null) {
					mActionModeHelper.destroyActionModeIfCan();
				}
				filtroProduto.removerFiltro();
				// A flag is cleared only when its spinner will fire a selection callback, so that
				// the callbacks below do not reload.
				// atualizaLista at the end performs the single reload after the cache is cleared.
				carregouSpinnerDepartamento = spDepartamento.getSelectedItemPosition() == 0;
				// For example, a department spinner at position 3 gets a false flag, so its coming
				// callback records code "" without a second reload. One already at 0 gets no
				// callback and keeps a true flag.
				spDepartamento.setSelection(0, false);
				carregouSpinnerFornecedor = spFornecedor.getSelectedItemPosition() == 0;
				spFornecedor.setSelection(0, false);
				Global.produtos = null;
				Global.mixProdutos = null;
				atualizaLista();
			}
		};
	}

	/**
	 * INVISIBLE keeps the remove button's space in the layout. The options menu is rebuilt in both
	 * cases so it can follow the filter state.
	 */
	private void exibeEscondeRemocaoFiltro() {
		if (filtroProduto.hasFilter()) {
			btnProdutoFiltroRemover.setVisibility(View.VISIBLE);
			getActivity().invalidateOptionsMenu();
		} else {
			btnProdutoFiltroRemover.setVisibility(View.INVISIBLE);
			getActivity().invalidateOptionsMenu();
		}
	}

	/**
	 * The dialog works on the current filter, and its result replaces filtroProduto entirely
	 * before the cache is cleared and the list reloads.
	 */
	public void showDialogFilter() {
		final ProdutoFiltroDialogFragment filtroDialog =
				ProdutoFiltroDialogFragment.novaInstancia(this.filtroProduto);
		filtroDialog.setAoClicarFiltrarListener(new ProdutoFiltroDialogFragment.AoClicarFiltrarListener() {
			@Override
			public void aoClicar(FiltroProduto filtro) {
				filtroProduto = filtro;
				filtroDialog.dismissAllowingStateLoss();
				Global.produtos = null;
				Global.mixProdutos = null;
				atualizaLista();
			}
		});
		filtroDialog.show(getParentFragmentManager(), "produtoFiltroDialogFragment");
	}

	/**
	 * A new order triggers a full atualizaView, so the user data, the spinners and the list are
	 * all rebuilt.
	 */
	@Override
	public void recebePedido(Pedido pedido) {
		this.pedido = pedido;
		atualizaView();
	}

	/**
	 * Only operation 0 is handled: the query goes into the dynamic field, whose watcher then
	 * filters the list. Other operations do nothing.
	 */
	@Override
	public void recebeSearchText(String query, int operacao, boolean isSuggestion) {
		switch (operacao) {
			case 0:
				// The text is set only when the adapter exists and hasNewFilter reports the query
				// as new, which avoids filtering again with the same text.
				if ((mAdapter != null) && (mAdapter.hasNewFilter(query))) {
					textInputLayoutFiltroDinamico.setHint(getHintBuscaDinamica());
					edFiltroDinamico.setText(query);
				}
			default:
		}
	}

	/**
	 * Moves the list to a row position supplied by the host, for example the one saved before
	 * leaving to pick a product.
	 */
	@Override
	public void recebeUltimaPosicaoLista(int ultimaPosicaoLista) {
		recyclerLista.getLayoutManager().scrollToPosition(ultimaPosicaoLista);
	}

	private void atualizaAdapter() {
		if (mAdapter == null) {
			return;
		}

	}

	/**
	 * Runs one list load: the progress dialog and the flag on the UI thread, the query and item
	 * building in the background, and the adapter swap back on the UI thread.
	 */
	public class ASyncTaskProduto extends AsyncTask<String, Object, String> {

		/**
		 * Created only when a database query is needed, and dismissed in the finally block of
		 * onPostExecute.
		 */
		LoadingDialogFragment progress;
		/**
		 * Adapter built in the background; it stays null when the load exits early, and then
		 * onPostExecute keeps the previous mAdapter.
		 */
		ProdutoFlexibleAdapter adapterCarregado;

		/**
		 * Sets the busy flag before any work so that a second atualizaLista during this run is
		 * ignored.
		 */
		@Override
		protected void onPreExecute() {
			blnAtualizandoLista = true;

			// A cached product list needs no query, so the loading dialog is skipped for cheap
			// reloads.
			if (Global.produtos == null) {
				progress =
						LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
				progress.show(getParentFragmentManager(), "progressDialogFragment");
			}
		}

		@Override
		protected String doInBackground(String... params) {

			// Without a filter or a user, nothing is queried or built, and onPostExecute either
			// keeps the old adapter or returns early.
			if ((filtroProduto == null) || (usuario == null)) {
				return null;
			}

			ProdutoBO produtoBO = new ProdutoBO();
			Iterable<? extends ProdutoBean> produtos = Global.produtos;
			// A null cache is filled from the database with the filter's unit, the user's
			// commission type and 0.0, and the result is stored in Global.produtos for later loads
			// and the supplier spinner.
			if (produtos == null) {
				produtos = Global.produtos =
						produtoBO.procurarTodosProdutoBeanPorUnidadePorFiltro(
								filtroProduto.getUnidadeSelecionada(), usuario.getTipoComissao(), filtroProduto, 0.0);
			}

			atualizaAdapter();

			// Stream.ofNullable turns a null query result into an empty list. Each item gets the
			// activity, the filter, the host operation, this fragment and the stock flag.
			List<ProdutoFlexibleItem> produtoFlexibleItems =
					Stream.ofNullable(produtos)
							.map(produtoBean ->
									new ProdutoFlexibleItem(
											(GenericActivity) getActivity(),
											produtoBean,
											filtroProduto,
											((ProdutoNovoActivity) getActivity()).getOperacao(),
											ProdutoListaFragment.this,
											1,
											exibeEstoque
									))
							.toList();

			// The adapter is built here and replaces mAdapter in onPostExecute. Until the first
			// load finishes, mAdapter is null and both pesquisarLista overloads, atualizaSubtitle
			// and recebeSearchText return without effect.
			adapterCarregado = new ProdutoFlexibleAdapter(produtoFlexibleItems, null, false);
			// Tells the filter that the list has just been reloaded.
			filtroProduto.setRecarregaListaProduto(false);

			return null;
		}

		/**
		 * Installs the new adapter and restores the search or the scroll position. The finally
		 * block always dismisses the dialog and clears the busy flag, even after an early return
		 * or an exception.
		 */
		@Override
		protected void onPostExecute(String s) {
			try {
				// Keeps the current adapter when this run built none, so an early exit leaves the
				// shown list as it was.
				if (adapterCarregado != null) {
					mAdapter = adapterCarregado;
				}
				if ((mAdapter == null) || (filtroProduto == null)) {
					return;
				}

				mAdapter.addListener(ProdutoListaFragment.this);
				// Configures item animations for a limit of 999999 items, both scroll directions
				// and only on entry, before the adapter is attached to the list.
				mAdapter.setAnimateToLimit(999999)
						.setNotifyChangeOfUnfilteredItems(true)
						.setAnimationInitialDelay(100L)
						.setAnimationOnForwardScrolling(true)
						.setAnimationOnReverseScrolling(true)
						.setOnlyEntryAnimation(true);

				recyclerLista.setHasFixedSize(true);
				recyclerLista.setAdapter(mAdapter);
				recyclerLista.setItemAnimator(new DefaultItemAnimator());
				FastScroller fastScroller = (FastScroller) getViewById(R.id.fast_scroller);
				fastScroller.addOnScrollStateChangeListener(ProdutoListaFragment.this);
				fastScroller.setRecyclerView(recyclerLista);
				// A failure while linking the fast scroller is logged through ACRA, and the rest
				// of the setup still runs.
				try {
					mAdapter.setFastScroller(fastScroller);
				} catch (Exception e) {
					ACRA.log.e("SGMBUSINESS", e.getMessage());
				}
				// A saved search text is put back into the dynamic field, whose watcher filters
				// and then scrolls. Without a search, the saved position is applied directly.
				if (((filtroProduto.getDescricaoProduto() != null) &&
						(!filtroProduto.getDescricaoProduto().trim().equals("")))) {
					edFiltroDinamico.setText(filtroProduto.getDescricaoProduto());
				} else {
					recyclerLista.getLayoutManager().scrollToPosition(filtroProduto.getUltimaPosicaoLista());
				}

				// These steps run last because they read the new adapter, for the count, the
				// filter state and the action-mode helper that is bound to it.
				atualizaSubtitle();
				exibeEscondeRemocaoFiltro();
				initializeActionModeHelper(Mode.MULTI);
			} finally {
				// The dialog is dismissed only if it was created and is still added, so a load
				// that reused the cache skips this step.
				if ((progress != null) && (progress.isAdded())) {
					progress.dismissAllowingStateLoss();
					progress = null;
				}
				blnAtualizandoLista = false;
			}
		}
	}
}
