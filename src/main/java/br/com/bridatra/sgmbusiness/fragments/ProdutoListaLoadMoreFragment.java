/*
 * Shows the product catalogue as a paged RecyclerView inside ProdutoNovoActivity, either for
 * browsing or, when the activity's operation is SELECAO_PARA_PEDIDO, for picking products into an
 * order. The filter lives in the shared FiltroProduto and the loaded rows in the static
 * Global.produtos cache. Spinner changes, the filter dialog, search and the remove-filter card
 * either clear that cache or keep it, then call atualizaLista, which runs ASyncTaskProduto. The
 * task asks ProdutoBO for the first page, the next page or a fresh search, rebuilds the whole
 * adapter from Global.produtos and restores the scroll position on the main thread. In selection
 * mode, scrolling to the end requests the next page, and a long click opens a multi-select action
 * mode whose chosen products and quantity go back to the caller as the activity result.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ProdutoNovoActivity;
import br.com.bridatra.sgmbusiness.adapters.ProdutoFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.ProdutoFlexibleItem;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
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
import br.com.bridatra.sgmbusiness.dao.dados.DepartamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.FornecedorDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogGBFragment;
import br.com.bridatra.sgmbusiness.dialogs.Desconto561ProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.EstoqueProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.ProdutoFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import de.greenrobot.dao.Property;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter.Mode;
import eu.davidea.flexibleadapter.helpers.ActionModeHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as its own action-mode callback and as the item click, long-click and context-menu
 * listener, so every user event from the adapter and the ActionModeHelper comes back into this
 * fragment. Its methods cast getActivity() to ProdutoNovoActivity, so any other host throws
 * ClassCastException.
 */
public class ProdutoListaLoadMoreFragment extends GenericProdutoFragment
        implements ActionMode.Callback, FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnItemLongClickListener, ProdutoFlexibleItem.OnItemContextMenuClickListener {

    private CoordinatorLayout coordinatorLayout;
    /**
     * Order-summary snackbar, kept so the FAB can toggle it and scrolling can dismiss it; null
     * until the FAB is first tapped.
     */
    private Snackbar snackbarDetalhePedido;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerLista;
    private FloatingActionButton fabPedidoDetalhe;
    private CardView cvFiltro;
    private LinearLayout llFiltro, llFiltroDepartamento, llFiltroFornecedor;
    private Spinner spPlanoPagamento, spRegiao, spDepartamento, spFornecedor;
    private ActionModeHelper mActionModeHelper;
    /**
     * Replaced by a new instance on every load in ASyncTaskProduto; it stays null until the first
     * load finishes, which atualizaSubtitle and recebeSearchText check for.
     */
    private ProdutoFlexibleAdapter mAdapter;
    /**
     * Items backing the current adapter; each load assigns a new list rather than clearing this
     * one.
     */
    List<ProdutoFlexibleItem> proFlex = new ArrayList<>();
    private Usuario usuario;

    /**
     * One flag per spinner: while false, the next selection callback only stores the code in
     * filtroProduto; once true, every later selection also clears the product cache and reloads.
     * blnAtualizandoLista is true while ASyncTaskProduto runs, so atualizaLista and the scroll
     * listener start no second load.
     */
    private boolean carregouSpinnerPlanoPagamento = false,
            carregouSpinnerRegiao = false,
            carregouSpinnerDepartamento = false,
            carregouSpinnerFornecedor = false,
            blnAtualizandoLista = false;

    /**
     * Read from the user profile in atualizaView and handed to every item, which decides with it
     * whether stock is shown.
     */
    private Boolean exibeEstoque = true;

    private boolean isLoading = false;
    /**
     * Page most recently requested from ProdutoBO, counted from 1; onCreateView restores it from
     * the filter, the scroll listener increments it, and a first or search load resets it to 1.
     */
    private Long pagina = 1l;
    /**
     * Last load started, kept so onDestroy can cancel it.
     */
    private ASyncTaskProduto aSyncTaskProduto;

    /**
     * Bundle key under which newInstance stores the filter and onCreate reads it back.
     */
    private static final String ARG_FILTRO_PRODUTO = "filtro_produto";

    /**
     * filtroProduto must not be null: onCreateView reads it straight away. It also goes into the
     * arguments, so a fragment that the system recreates still has it.
     */
    public static ProdutoListaLoadMoreFragment newInstance(FiltroProduto filtroProduto) {
        ProdutoListaLoadMoreFragment f = new ProdutoListaLoadMoreFragment();
        f.filtroProduto = filtroProduto;
        Bundle args = new Bundle();
        args.putParcelable(ARG_FILTRO_PRODUTO, filtroProduto);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the arguments only when the field is empty, as after the system recreates the
        // fragment through the no-arg constructor; a fragment built by newInstance keeps the very
        // object it was given.
        if (filtroProduto == null) filtroProduto = getArguments().getParcelable(ARG_FILTRO_PRODUTO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_produto_lista, container, false);
        // View lookup and wiring happen in the private overload below, which also starts the first
        // load.
        onCreateView(v);
        return v;
    }

    /**
     * Binds the views, sets up paging and the order FAB only in order-selection mode, then
     * restores the page and loads data through atualizaView; filtroProduto must already be set,
     * since it is read near the end.
     */
    private void onCreateView(View v) {
        coordinatorLayout = v.findViewById(R.id.produto_coordinatorlayout);
        recyclerLista = v.findViewById(R.id.produto_recycler_lista);
        cvFiltro = v.findViewById(R.id.produto_cv_filtro);
        // Tapping the filter card clears every filter and reloads; see removerFiltro.
        cvFiltro.setOnClickListener(removerFiltro());
        llFiltro = v.findViewById(R.id.produto_ll_filtro);
        llFiltroDepartamento = v.findViewById(R.id.produto_ll_filtro_departamento);
        llFiltroFornecedor = v.findViewById(R.id.produto_ll_filtro_fornecedor);
        spPlanoPagamento = v.findViewById(R.id.produto_sp_planopagamento);
        spRegiao = v.findViewById(R.id.produto_sp_regiao);
        spDepartamento = v.findViewById(R.id.produto_sp_departamento);
        spFornecedor = v.findViewById(R.id.produto_sp_fornecedor);
        fabPedidoDetalhe = v.findViewById(R.id.pedido_fab_pedido_detalhe);
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerLista.setLayoutManager(layoutManager);

        // Infinite scroll and the order summary exist only when picking products for an order; in
        // any other mode the list loads once per filter change and the FAB stays hidden.
        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
            recyclerLista.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Closes the order snackbar once the FAB is no longer shown, so the summary
                    // does not stay up on its own while the list scrolls.
                    if (snackbarDetalhePedido != null && snackbarDetalhePedido.isShown() && !fabPedidoDetalhe.isShown()) {
                        snackbarDetalhePedido.dismiss();
                    }

                    // Paging is off when the page size is zero or less, and reaching the end of
                    // the list then triggers no query.
                    if(ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO > 0) {
                        if (dy > 0) //check for scroll down
                        {
                            // Upward or sideways scrolls (dy <= 0) and scrolls during a running
                            // load request nothing.
                            if (!blnAtualizandoLista) {
                                int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                                int pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                                // The end is reached when the visible rows reach the last loaded
                                // row. Example: 40 rows loaded, first visible at 34 and 6 visible
                                // gives 6 + 34 = 40 >= 40, so page pagina + 1 is requested.
                                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                    // Saved because onPostExecute installs a new adapter and then
                                    // scrolls back to this position, keeping the user at the same
                                    // rows after the append.
                                    filtroProduto.setUltimaPosicaoLista(((LinearLayoutManager) recyclerLista.getLayoutManager()).findFirstVisibleItemPosition());
                                    pagina++;
                                    atualizaLista("I");
                                    // Set after the call, since atualizaLista returns at once
                                    // while the flag is true; execute has already run
                                    // onPreExecute, which set it, so this only repeats it.
                                    blnAtualizandoLista = true;
                                }
                            }
                        }
                    }
                }
            });

            fabPedidoDetalhe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The FAB toggles the summary: it hides a visible snackbar, otherwise it
                    // builds and shows a fresh one.
                    if(snackbarDetalhePedido != null && snackbarDetalhePedido.isShown()) {
                        snackbarDetalhePedido.dismiss();
                    } else {
                        showSnackDetalhePedido();
                    }
                }
            });

            fabPedidoDetalhe.show();
        }  else {
            fabPedidoDetalhe.hide();
        }
        // The restored page only matters while Global.produtos still holds rows, because a load
        // with an empty cache resets pagina to 1.
        pagina = filtroProduto.getUltimaPaginaSelecionada();
        atualizaView();
    }

    @Override
    public void atualizaView() {
        // Re-read on each call; usuario supplies the commission type for the product query, so it
        // must be loaded before atualizaLista starts the task.
        usuario = new UsuarioBO().procurarPrimeiro();
        exibeEstoque = new PerfilUsuarioBO().exibeEstoque();

        //carrega os registros conforme a configuração do banco de dados
        if(ConstantesParametros.EXIBE_FILTRO_DEPARTAMENTO_LISTA.equals("S")) {
            // Outside order selection getCodigoDepartamento returns "", so the spinner opens on
            // its placeholder; any configuration value other than "S" leaves the spinner unfilled.
            carregaSpinnerDepartamento(getCodigoDepartamento());
        }

        if(ConstantesParametros.EXIBE_FILTRO_FORNECEDOR_LISTA.equals("S")) {
            carregaSpinnerFornecedor(getCodigoFornecedor());
        }

        // exibeFiltro checks the same "S" flags as the two spinner loads above, so the department
        // and supplier rows are visible exactly when their spinners were filled.
        exibeFiltro ();
        // Runs the "" operation: with a cached product list this only rebuilds the adapter,
        // otherwise it loads page 1.
        atualizaLista();
    }

    /**
     * Builds a new indefinite snackbar each time, hides its own text view and puts the inflated
     * order summary in front of its content, so only the summary and the OK action show.
     */
    private void showSnackDetalhePedido() {
        snackbarDetalhePedido = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarDetalhePedido.getView();
        layout.setBackgroundResource(R.drawable.borda);
        TextView tvText = layout.findViewById(R.id.snackbar_text);
        tvText.setVisibility(View.INVISIBLE);
        View snackDetalhePedido = LayoutInflater.from(getActivity()).inflate(R.layout.snack_detalhe_pedido, null);

        AppCompatTextView tvSnackTotalPedido = snackDetalhePedido.findViewById(R.id.snack_detalhe_pedido_tv_total_pedido);
        AppCompatTextView tvSnackQuantidadeItensPedido = snackDetalhePedido.findViewById(R.id.snack_detalhe_pedido_tv_quantidade_itens_pedido);

        tvSnackTotalPedido.setText(Util.currToString(0.0));
        tvSnackQuantidadeItensPedido.setText("0");

        // Without order items both fields keep the zero values set above; otherwise the count is
        // the number of entries in getProdutosPedido and the total comes from getTotalPedido.
        if(filtroProduto.getProdutosPedido() != null && !filtroProduto.getProdutosPedido().isEmpty()) {
            Long totalCodigos = Long.valueOf(filtroProduto.getProdutosPedido().size());
            tvSnackTotalPedido.setText(Util.currToString(filtroProduto.getTotalPedido()));
            tvSnackQuantidadeItensPedido.setText(totalCodigos + "");
        }

        // The content layout is the snackbar view's first child; adding at index 0 puts the
        // summary ahead of the hidden text and the action button.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) layout.getChildAt(0);
        contentLayout.addView(snackDetalhePedido, 0);

        snackbarDetalhePedido.setAction(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbarDetalhePedido.dismiss();
            }
        });
        snackbarDetalhePedido.show();
    }

    /**
     * In order selection the filter's plan is returned; otherwise a configured default is trimmed,
     * written into the filter and returned, and with no default the result is "".
     */
    private String getCodigoPlanoPagamento() {
        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
            return filtroProduto.getCodigoPlanoPagamento();
        } else if (ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO != null && !ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim().equals("")) {
            filtroProduto.setCodigoPlanoPagamento(ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim());
            return ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim();
        }
        return "";
    }

    /**
     * Same rule as getCodigoPlanoPagamento, applied to the region code and the region default.
     */
    private String getCodigoRegiao() {
        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
            return filtroProduto.getCodigoRegiao();
        } else if (ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO != null && !ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim().equals("")) {
            filtroProduto.setCodigoRegiao(ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim());
            return ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim();
        }
        return "";
    }

    /**
     * Gives "" outside order selection, so the supplier filter starts unset there; in selection
     * mode a null filter also gives "".
     */
    private String getCodigoFornecedor() {
        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
            if(filtroProduto == null)
                return "";
            else
                return filtroProduto.getCodigoFornecedor();
        } else {
            return "";
        }
    }

    /**
     * In order selection returns the filter's department code, otherwise "".
     */
    private String getCodigoDepartamento() {
        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
            return filtroProduto.getCodigoDepartamento();
        } else {
            return "";
        }
    }

    /**
     * The plan and region row llFiltro is hidden in order selection, where getCodigoPlanoPagamento
     * and getCodigoRegiao read them from the filter, and otherwise only when both defaults are
     * configured and non-blank.
     */
    private void exibeFiltro() {
        if(ConstantesParametros.EXIBE_FILTRO_FORNECEDOR_LISTA.equals("S"))
            llFiltroFornecedor.setVisibility(View.VISIBLE);
        else
            llFiltroFornecedor.setVisibility(View.GONE);

        if(ConstantesParametros.EXIBE_FILTRO_DEPARTAMENTO_LISTA.equals("S"))
            llFiltroDepartamento.setVisibility(View.VISIBLE);
        else
            llFiltroDepartamento.setVisibility(View.GONE);

        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO)
            llFiltro.setVisibility(View.GONE);
        else {
            if (ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO != null && !ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim().equals("") &&
                    ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO != null && !ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim().equals(""))
                llFiltro.setVisibility(View.GONE);
            else
                llFiltro.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds a new ActionModeHelper to the current mAdapter with the multi-select menu and this
     * fragment as callback; the title is fixed, the subtitle shows the adapter's selected count,
     * and drag and swipe are off while the mode is open. It must run again whenever mAdapter is
     * replaced.
     */
    private void initializeActionModeHelper(int mode) {
        mActionModeHelper = new ActionModeHelper(mAdapter, R.menu.menu_produto_multiselect, this) {
            @Override
            public void updateContextTitle(int count) {
                if (mActionMode != null) {
                    mActionMode.setTitle(R.string.adicionar_produtos);
                    mActionMode.setSubtitle(getString(R.string.x_selecionado, mAdapter.getSelectedItemCount() + ""));
                }
            }
        }.withDefaultMode(mode)
                .disableDragOnActionMode(true)
                .disableSwipeOnActionMode(true);
    }

    /**
     * Fills the plan spinner and selects codigoPlanoPagamento. In order selection every plan is
     * listed by description; otherwise the query gets CodigoUnidade with
     * Global.UNIDADE_SELECIONADA and CodigoUnidade with "99", ordered by description. A null
     * result becomes an empty list.
     */
    private void carregaSpinnerPlanoPagamento(String codigoPlanoPagamento) {
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();

        List<PlanoPagamento> listaPlanoPagamento;

        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO)
            listaPlanoPagamento = planoPagamentoBO.procurarTodos(PlanoPagamentoDao.Properties.Descricao, true);
        else
            listaPlanoPagamento = planoPagamentoBO.procurarTodosPor2ColunasWhereOrWithOrderAsc(PlanoPagamentoDao.Properties.CodigoUnidade, Global.UNIDADE_SELECIONADA,
                    PlanoPagamentoDao.Properties.CodigoUnidade, "99",
                    new Property[]{PlanoPagamentoDao.Properties.Descricao});

        if (listaPlanoPagamento == null)
            listaPlanoPagamento = new ArrayList<PlanoPagamento>();

        ArrayAdapter<PlanoPagamento> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listaPlanoPagamento);

        // The placeholder has code "" and a description starting with a space, which compareTo
        // sorts ahead of descriptions starting with a letter or digit, so after the sort below it
        // sits at index 0, where setSelection(0) expects it. An empty list gets no placeholder.
        if (!adapter.isEmpty())
            adapter.add(new PlanoPagamento("", " [SELECIONE]"));

        adapter.sort(new Comparator<PlanoPagamento>() {
            @Override
            public int compare(PlanoPagamento o1, PlanoPagamento o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPlanoPagamento.setAdapter(adapter);

        // A code that matches no row falls back to the placeholder at index 0.
        if (!codigoPlanoPagamento.equals("")) {
            boolean itemEncontrado = false;

            for (int contador = 0; contador < spPlanoPagamento.getAdapter().getCount(); contador++) {
                if (codigoPlanoPagamento.equals(((PlanoPagamento) spPlanoPagamento.getItemAtPosition(contador)).getCodigo())) {
                    spPlanoPagamento.setSelection(contador, true);
                    itemEncontrado = true;
                    break;
                }
            }

            if (!itemEncontrado) {
                spPlanoPagamento.setSelection(0, true);
            }
        } else {
            // Outside order selection the flag is set now, so even the first selection callback
            // clears the cache and reloads; in order selection that first callback only records
            // the code.
            if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO)
                carregouSpinnerPlanoPagamento = true;
            spPlanoPagamento.setSelection(0, true);
        }

        spPlanoPagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PlanoPagamento itemSelecionado = (PlanoPagamento) parent.getSelectedItem();
                // Every selection, including the first one, writes the code into the shared
                // filter.
                filtroProduto.setCodigoPlanoPagamento(itemSelecionado.getCodigo());

                // Clearing Global.produtos makes the next load start again from page 1 with the
                // new filter.
                if (carregouSpinnerPlanoPagamento) {
                    Global.produtos = null;
                    Global.mixProdutos = null;
                    atualizaLista();
                }

                // From here on, every selection reloads.
                carregouSpinnerPlanoPagamento = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same pattern as carregaSpinnerPlanoPagamento, listing the regions that
     * procurarRegiaoComClientePorCodigoUnidade returns for Global.UNIDADE_SELECIONADA.
     */
    private void carregaSpinnerRegiao(String codigoRegiao) {
        RegiaoBO regiaoBO = new RegiaoBO();

        List<Regiao> listaRegiao = regiaoBO.procurarRegiaoComClientePorCodigoUnidade(Global.UNIDADE_SELECIONADA);

        if (listaRegiao == null)
            listaRegiao = new ArrayList<Regiao>();

        ArrayAdapter<Regiao> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listaRegiao);

        if (!adapter.isEmpty())
            adapter.add(new Regiao("", " [SELECIONE]"));

        adapter.sort(new Comparator<Regiao>() {
            @Override
            public int compare(Regiao o1, Regiao o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spRegiao.setAdapter(adapter);

        if (!codigoRegiao.equals("")) {
            boolean itemEncontrado = false;
            for (int contador = 0; contador < spRegiao.getAdapter().getCount(); contador++) {
                if (codigoRegiao.equals(((Regiao) spRegiao.getItemAtPosition(contador)).getCodigo())) {
                    spRegiao.setSelection(contador, true);
                    itemEncontrado = true;
                    break;
                }
            }
            if (!itemEncontrado)
                spRegiao.setSelection(0, true);
        } else {
            if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO)
                carregouSpinnerRegiao = true;
            spRegiao.setSelection(0, true);
        }

        spRegiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Regiao itemSelecionado = (Regiao) parent.getSelectedItem();
                filtroProduto.setCodigoRegiao(itemSelecionado.getCodigo());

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

    private void carregaSpinnerDepartamento(String codigoDepartamento) {
        DepartamentoBO departamento = new DepartamentoBO();

        List<Departamento> listaDepartamento = departamento.procurarTodos(DepartamentoDao.Properties.Descricao, true);

        if (listaDepartamento == null)
            listaDepartamento = new ArrayList<Departamento>();

        ArrayAdapter<Departamento> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listaDepartamento);

        if (!adapter.isEmpty())
            adapter.add(new Departamento("", " [TODOS]"));

        adapter.sort(new Comparator<Departamento>() {
            @Override
            public int compare(Departamento o1, Departamento o2) {
                return o1.getDescricao().compareTo(o2.getDescricao());
            }
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDepartamento.setAdapter(adapter);

        if (!codigoDepartamento.equals("")) {
            boolean itemEncontrado = false;

            for (int contador = 0; contador < spDepartamento.getAdapter().getCount(); contador++) {
                if (codigoDepartamento.equals(((Departamento) spDepartamento.getItemAtPosition(contador)).getCodigo())) {
                    spDepartamento.setSelection(contador, true);
                    itemEncontrado = true;
                    break;
                }
            }

            if (!itemEncontrado)
                spDepartamento.setSelection(0, true);
        } else {
            if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO)
                carregouSpinnerDepartamento = true;

            spDepartamento.setSelection(0, true);
        }

        spDepartamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Departamento itemSelecionado = (Departamento) parent.getSelectedItem();
                filtroProduto.setCodigoDepartamento(itemSelecionado.getCodigo());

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
     * Same pattern for suppliers, except that each row is copied into a new Fornecedor whose code,
     * company name and trade name pass through Util.getString with a "" fallback and are trimmed,
     * so the code match below and the sort work on trimmed values.
     */
    private void carregaSpinnerFornecedor(String codigoFornecedor) {
        FornecedorBO fornecedorBO = new FornecedorBO();
        List<Fornecedor> listaFornecedor = fornecedorBO.procurarTodos(FornecedorDao.Properties.RazaoSocial, true);

        if(listaFornecedor == null)
            listaFornecedor = new ArrayList<Fornecedor>();

        List<Fornecedor> listaFornecedorAux = new ArrayList<>();

        if(listaFornecedor.size() > 0) {
            for(Fornecedor fornecedor : listaFornecedor) {
               listaFornecedorAux.add(new Fornecedor(Util.getString(fornecedor.getCodigo(), "").trim(),
                       Util.getString(fornecedor.getRazaoSocial(), "").trim(),
                       Util.getString(fornecedor.getFantasia(), "").trim()));
            }
        }

        ArrayAdapter<Fornecedor> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, listaFornecedorAux);

        if (!adapter.isEmpty())
            adapter.add(new Fornecedor("", " [TODOS]", " [TODOS]"));

        // Sorted by trade name, not by the company name used to order the query; the placeholder's
        // leading space keeps it first.
        adapter.sort(new Comparator<Fornecedor>() {
            @Override
            public int compare(Fornecedor o1, Fornecedor o2) {
                return o1.getFantasia().compareTo(o2.getFantasia());
            }
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spFornecedor.setAdapter(adapter);

        if (!codigoFornecedor.equals("")) {
            boolean itemEncontrado = false;

            for (int contador = 0; contador < spFornecedor.getAdapter().getCount(); contador++) {
                if (codigoFornecedor.equals(((Fornecedor) spFornecedor.getItemAtPosition(contador)).getCodigo())) {
                    spFornecedor.setSelection(contador, true);
                    itemEncontrado = true;
                    break;
                }
            }

            if (!itemEncontrado)
                spFornecedor.setSelection(0, true);
        } else {
            if (((ProdutoNovoActivity) getActivity()).getOperacao() != OperacaoProdutoEnum.SELECAO_PARA_PEDIDO)
                carregouSpinnerFornecedor = true;

            spFornecedor.setSelection(0, true);
        }

        spFornecedor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Fornecedor itemSelecionado = (Fornecedor) parent.getSelectedItem();
                filtroProduto.setCodigoFornecedor(itemSelecionado.getCodigo());

                if (carregouSpinnerFornecedor) {
                    Global.produtos = null;
                    Global.mixProdutos = null;
                    atualizaLista();
                }

                carregouSpinnerFornecedor = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void atualizaLista() {
        // The default "" operation loads page 1 only when the cache is empty and otherwise reuses
        // the cached rows.
        atualizaLista("");
    }

    /**
     * tipoOperacao "I" appends page pagina, "B" restarts from page 1 with the current filter, and
     * anything else loads only when Global.produtos is null. A call made while a load runs is
     * dropped, not queued.
     */
    public void atualizaLista(String tipoOperacao) {
        if (blnAtualizandoLista) return;
        aSyncTaskProduto = new ASyncTaskProduto();
        aSyncTaskProduto.execute(tipoOperacao);
    }

    /**
     * Runs one load: onPreExecute shows a progress dialog and raises blnAtualizandoLista,
     * doInBackground queries and builds a new adapter, and onPostExecute installs it and lowers
     * the flag. The returned idBloco tells onPostExecute whether to restore the scroll position.
     */
    public class ASyncTaskProduto extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            blnAtualizandoLista = true;
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getParentFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {
            String tipoOperacao = params[0];
            String idBloco = "";
            ProdutoBO bo = new ProdutoBO();
            Double totalPedido = 0.0;

            // An empty cache takes precedence over the requested operation, so "I" or "B" on an
            // empty cache also loads page 1 and returns "".
            if (Global.produtos == null) {
                //Não tem produto carregado carrega o primeiro
                pagina = 1l;
                Global.produtos = bo.procurarTodosProdutoBeanPorUnidadePorFiltro(filtroProduto.getUnidadeSelecionada(), usuario.getTipoComissao(), filtroProduto, totalPedido, pagina, ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO);
                idBloco = "";
            } else if (tipoOperacao.equals("I")) { //Incrementar
                //Operação de incrementar
                Global.produtos.addAll(bo.procurarTodosProdutoBeanPorUnidadePorFiltro(filtroProduto.getUnidadeSelecionada(), usuario.getTipoComissao(), filtroProduto, totalPedido, pagina, ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO));
                // The page is appended to the cached list, but the adapter is still rebuilt from
                // the whole list below.
                idBloco = "UPDATE";
            } else if(tipoOperacao.equals("B")) {
                //Operação de busca, resetar lista e começar da primeira página
                pagina = 1l;
                Global.produtos = bo.procurarTodosProdutoBeanPorUnidadePorFiltro(filtroProduto.getUnidadeSelecionada(), usuario.getTipoComissao(), filtroProduto, totalPedido, pagina, ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO);
                // NOVA_BUSCA stops onPostExecute from scrolling back, so a new search opens at the
                // top of the fresh adapter.
                idBloco = "NOVA_BUSCA";
            }

            atualizaAdapter();

            // Every cached product is wrapped again, pages loaded earlier included; each item
            // receives the filter, the operation, this fragment as context-menu listener and the
            // stock flag.
            proFlex = new ArrayList<>();

            for (ProdutoBean bean : Global.produtos) {
                proFlex.add(new ProdutoFlexibleItem((GenericActivity) getActivity(), bean, filtroProduto, ((ProdutoNovoActivity) getActivity()).getOperacao(), ProdutoListaLoadMoreFragment.this, 1, exibeEstoque));
            }

            // A fresh adapter each time, so the selection and in-memory filter of the previous one
            // are not carried over.
            mAdapter = new ProdutoFlexibleAdapter(proFlex, null, false);
            filtroProduto.setRecarregaListaProduto(false);
            return idBloco;
        }

        @Override
        protected void onPostExecute(String idBloco) {
            mAdapter.addListener(ProdutoListaLoadMoreFragment.this);

            // Raises the item-count limit for animated updates and runs the entry animation in
            // both scroll directions after a 100 ms initial delay.
            mAdapter.setAnimateToLimit(999999)
                    .setNotifyChangeOfUnfilteredItems(true)
                    .setAnimationInitialDelay(100L)
                    .setAnimationOnForwardScrolling(true)
                    .setAnimationOnReverseScrolling(true)
                    .setOnlyEntryAnimation(true);

            recyclerLista.setHasFixedSize(true);
            recyclerLista.setAdapter(mAdapter);
            recyclerLista.setItemAnimator(new DefaultItemAnimator());

            // For "" and "UPDATE" the list returns to the saved first visible position; after a
            // page append that is where the user was scrolling.
            if (idBloco != null && !idBloco.equals("NOVA_BUSCA"))
                recyclerLista.getLayoutManager().scrollToPosition(filtroProduto.getUltimaPosicaoLista());

            atualizaSubtitle();
            exibeEscondeRemocaoFiltro();
            // The helper is rebuilt because it is bound to the adapter that was just replaced.
            initializeActionModeHelper(Mode.MULTI);

            // The flag is lowered last, once the dialog is gone, so no new load starts before this
            // one has finished installing its adapter.
            progress.dismissAllowingStateLoss();
            progress = null;
            blnAtualizandoLista = false;
        }
    }

    /**
     * Hides the activity toolbar while selecting; onDestroyActionMode shows it again.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ((ProdutoNovoActivity) getActivity()).getToolbar().setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns false because the menu needs no change after it is created.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Only the add action is handled: the selected products are screened, then a calculator
        // asks for one quantity that applies to all of them.
        if (item.getItemId() == R.id.produto_menu_adicionar) {
            final List<ProdutoBean> produtosSelecionados = new ArrayList<ProdutoBean>();
            List<Integer> posicoes = mAdapter.getSelectedPositions();

            for (int posicao : posicoes) {
                ProdutoFlexibleItem produtoItem = mAdapter.getItem(posicao);

                // Skips products already in the order, matched by product code against
                // getProdutosPedido.
                if (filtroProduto != null && filtroProduto.getProdutosPedido() != null &&
                        Stream.of(filtroProduto.getProdutosPedido()).filter(pedido -> pedido.getCodigoProduto().equals(produtoItem.getProdutoBean().getCodigo())).count() > 0)
                    continue;

                // When ACEITAVENDASEMESTFV is "N", products with no stock value or stock <= 0 are
                // skipped. Example: three selected, one already in the order and one with stock 0
                // leave one product to add.
                if (ConstantesParametros.ACEITAVENDASEMESTFV.equals("N") && (produtoItem.getProdutoBean().getEstoque() == null || produtoItem.getProdutoBean().getEstoque() <= 0))
                    continue;

                produtosSelecionados.add(produtoItem.getProdutoBean());
            }

            // If every selected product was skipped, an error dialog appears and the action mode
            // stays open.
            if (produtosSelecionados.isEmpty()) {
                showSimpleDialog(getString(R.string.erro), getString(R.string.selecione_produto_adicionar));
            } else {
                final CalculadoraDialogFragment calculadoraDialogFragment = CalculadoraDialogGBFragment.novaInstancia("");
                calculadoraDialogFragment.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
                    @Override
                    public void aoClicar(String expressao, Double resultado) {
                        // A quantity of zero or less only closes the calculator; a positive one
                        // returns the products, the quantity and the updated filter with RESULT_OK
                        // and finishes the activity.
                        if (resultado > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("codigoProduto", "");
                            intent.putExtra("produtoBean", new ProdutoBean());
                            intent.putExtra("produtosSelecionados", (ArrayList) produtosSelecionados);
                            intent.putExtra("quantidade", resultado);
                            // The current search text and first visible position are stored in the
                            // filter that goes back to the caller.
                            filtroProduto.setDescricaoProduto((((ProdutoNovoActivity) getActivity()).getSearchView().getQuery().toString()));
                            filtroProduto.setUltimaPosicaoLista(((LinearLayoutManager) recyclerLista.getLayoutManager()).findFirstVisibleItemPosition());
                            intent.putExtra("filtroProduto", filtroProduto);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }

                        calculadoraDialogFragment.dismissAllowingStateLoss();
                    }
                });

                calculadoraDialogFragment.show(getParentFragmentManager(), "calculadoraDialogFragment");
            }

            return true;
        }

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        ((ProdutoNovoActivity) getActivity()).getToolbar().setVisibility(View.VISIBLE);
        // Returns the adapter and the helper to idle mode.
        mAdapter.setMode(Mode.IDLE);
        mActionModeHelper.withDefaultMode(Mode.IDLE);
    }

    @Override
    public void onItemLongClick(int position) {
        // A long click starts or extends multi-selection through the helper.
        mActionModeHelper.onLongClick((GenericActivity) getActivity(), position);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // While the action mode is open, a click toggles the row's selection instead of acting on
        // the product.
        if (mAdapter.getMode() != Mode.IDLE && mActionModeHelper != null)
            return mActionModeHelper.onClick(position);

        ProdutoFlexibleItem item = mAdapter.getItem(position);

        // In order selection the product goes to the activity together with the first visible
        // position, 0 and the current page; otherwise the product is opened for consultation.
        if (((ProdutoNovoActivity) getActivity()).getOperacao() == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
            ((ProdutoNovoActivity) getActivity()).selecionaProduto(item.getProdutoBean(), ((LinearLayoutManager) recyclerLista.getLayoutManager()).findFirstVisibleItemPosition(), 0l, pagina, "");
        } else {
            ((ProdutoNovoActivity) getActivity()).consultaProduto(item.getProdutoBean());
        }

        // Returning false tells the adapter not to activate the row.
        return false;
    }

    @Override
    public void onItemContextClick(int actionId, int position) {
        // Routes a row's context-menu choice to the matching action; unknown ids are ignored.
        ProdutoFlexibleItem item = mAdapter.getItem(position);
        ProdutoBean bean = item.getProdutoBean();

        switch (actionId) {
            case R.id.menu_context_produto_consultar:
                ((ProdutoNovoActivity) getActivity()).consultaProduto(bean);
                break;
            case R.id.menu_context_produto_notificar_chegada:
                notificarChegadaProduto(bean);
                break;
            case R.id.menu_context_produto_ofertas:
                showDialogOfertas(bean, filtroProduto);
                break;
            case R.id.menu_context_produto_preco_concorrencia:
                showToastInfo("Em desenvolvimento: Preço da concorrência", Toast.LENGTH_SHORT);
                break;
            case R.id.menu_context_produto_validade:
                showDialogValidades(bean);
                break;
            default:
                break;
        }
    }

    private void showDialogValidades(ProdutoBean bean) {
        // Opens the stock dialog for the product with the current filter; its OK only closes it.
        final EstoqueProdutoDialogFragment estoqueProdutoDialogFragment = EstoqueProdutoDialogFragment.novaInstancia((GenericActivity) getActivity(), bean, filtroProduto);

        estoqueProdutoDialogFragment.setAoClicarItemListener(new EstoqueProdutoDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarOk(List listaItensSelecionados) {
                estoqueProdutoDialogFragment.dismiss();
            }
        });

        estoqueProdutoDialogFragment.show(getParentFragmentManager(), "estoqueProdutoDialogFragment");
    }

    private void notificarChegadaProduto(ProdutoBean bean) {
        Preferencias.adicionarRemoverProdutoNotificacao(getActivity(), bean.getCodigo());
    }

    private void showDialogOfertas(ProdutoBean bean, FiltroProduto filtroProduto) {
        // Offers open only when getCodigoDesconto561 is non-blank; otherwise a toast says no offer
        // was found.
        if (bean.getCodigoDesconto561() != null && !bean.getCodigoDesconto561().trim().equals(""))
            Desconto561ProdutoDialogFragment.novaInstancia((GenericActivity) getActivity(), bean, filtroProduto).show(getParentFragmentManager(), "desconto561ProdutoDialogFragment");
        else
            showToastInfo(getString(R.string.nenhum_oferta_encontrada_produto), Toast.LENGTH_LONG);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the product count in the toolbar whenever the fragment resumes.
        atualizaSubtitle();
    }

    @Override
    public void onDestroy() {
        // A page still loading is cancelled, so neither its background part nor onPostExecute
        // runs against the fragment once it is gone.
        if (aSyncTaskProduto != null) aSyncTaskProduto.cancel(false);
        super.onDestroy();
    }

    @Override
    public void atualizaSubtitle() {
        // Nothing to count before the first load, and the subtitle is written only while the
        // activity's getCurrentItem() is 0.
        if (mAdapter == null) return;

        if (((ProdutoNovoActivity) getActivity()).getCurrentItem() != 0) return;

        ((ProdutoNovoActivity) getActivity()).getToolbar().setSubtitle(getString(R.string.x_produtos, mAdapter.getItemCount() + ""));
    }

    /**
     * A department or supplier flag is cleared only when its spinner is not yet at index 0, since
     * only then does the return to index 0 fire a selection callback. That selection then only
     * records the code, and the single atualizaLista below does the reload.
     */
    public View.OnClickListener removerFiltro() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the selection mode first, since the reload below replaces the adapter
                // that the mode is bound to.
                mActionModeHelper.destroyActionModeIfCan();
                filtroProduto.removerFiltro();
                carregouSpinnerDepartamento = spDepartamento.getSelectedItemPosition() == 0;
                spDepartamento.setSelection(0, false);
                carregouSpinnerFornecedor = spFornecedor.getSelectedItemPosition() == 0;
                spFornecedor.setSelection(0, false);
                // Clearing the cache makes the single reload start from page 1 with the cleared
                // filter.
                Global.produtos = null;
                Global.mixProdutos = null;
                atualizaLista();
            }
        };
    }

    private void exibeEscondeRemocaoFiltro() {
        // The remove-filter card shows only while hasFilter reports a filter; the options menu is
        // rebuilt in both cases.
        if (filtroProduto.hasFilter()) {
            cvFiltro.setVisibility(View.VISIBLE);
            getActivity().invalidateOptionsMenu();
        } else {
            cvFiltro.setVisibility(View.GONE);
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Opens the filter dialog on the current filter; the filter it returns replaces filtroProduto
     * outright, and the cache is cleared so the reload starts at page 1.
     */
    public void showDialogFilter() {
        final ProdutoFiltroDialogFragment filtroDialogFragment = ProdutoFiltroDialogFragment.novaInstancia(filtroProduto);

        filtroDialogFragment.setAoClicarFiltrarListener(new ProdutoFiltroDialogFragment.AoClicarFiltrarListener() {
            @Override
            public void aoClicar(FiltroProduto filtro) {
                filtroProduto = filtro;
                filtroDialogFragment.dismissAllowingStateLoss();
                Global.produtos = null;
                Global.mixProdutos = null;
                atualizaLista();
            }
        });

        filtroDialogFragment.show(getParentFragmentManager(), "produtoFiltroDialogFragment");
    }

    private void atualizaAdapter() {
    }

    @Override
    public void recebePedido(Pedido pedido) {
        // Stores the order and runs atualizaView again, which re-reads user and profile, refills
        // the enabled spinners and refreshes the list.
        this.pedido = pedido;
        atualizaView();
    }

    @Override
    public void recebeSearchText(String texto, int opcao, boolean submitted) {
        //Verifica se é para pesquisa de produtos, se não for retorna
        if (opcao != 0) return;

        // A submitted search filters in SQL: the text goes into the filter and "B" reloads from
        // page 1. Nothing happens until the first load has created an adapter.
        if (submitted) {
            if (mAdapter != null) {
                filtroProduto.setDescricaoProduto(texto);
                filtroProduto.setFiltraSQLDescricao(true);
                atualizaLista("B");
            }
        } else {
            // Typing without submitting filters the loaded rows in memory, and only when the text
            // differs from the adapter's current filter.
            if (mAdapter != null && mAdapter.hasNewFilter(texto)) {
                // A "SCROLL" tag on the search view filters at once and, when the filtered view
                // updates, scrolls to the saved position; the tag is then cleared so later typing
                // takes the normal path.
                if (((ProdutoNovoActivity) getActivity()).getSearchView().getTag() != null && ((ProdutoNovoActivity) getActivity()).getSearchView().getTag() instanceof String
                        && ((String) ((ProdutoNovoActivity) getActivity()).getSearchView().getTag()).equals("SCROLL")) {
                    mAdapter.setFilter(texto);
                    mAdapter.filterItems(0l);
                    mAdapter.addListener(new FlexibleAdapter.OnFilterListener() {
                        @Override
                        public void onUpdateFilterView(int newSize) {
                            int lastPosition = filtroProduto.getUltimaPosicaoLista();
                            ((LinearLayoutManager) recyclerLista.getLayoutManager()).scrollToPositionWithOffset(lastPosition, 0);
                        }
                    });
                    ((ProdutoNovoActivity) getActivity()).getSearchView().setTag(null);
                } else {
                    // Normal typing removes that scroll listener and filters after a 150 ms delay.
                    mAdapter.removeFilterListener();
                    mAdapter.setFilter(texto);
                    mAdapter.filterItems(150l);
                }

            }
        }
    }

    @Override
    public void recebeUltimaPosicaoLista(int ultimaPosicao) {
        // Moves the existing list without reloading or replacing the adapter.
        recyclerLista.getLayoutManager().scrollToPosition(ultimaPosicao);
    }

    @Override
    public void atualizaFiltros() {}
}
