/*
 * Shows a dialog listing the items of one combo discount, lets the user search them, and shows the
 * running total of the products picked for the combo. atualizaView merges one product's picked
 * list into mapItensCombo, flattens all lists into itensCombo, and then runs ASyncTaskComboItem.
 * That task loads the item list and builds the adapter; when no selection is held yet, it first
 * rebuilds the selection from the order's saved items. On confirm, the selection must pass a
 * per-item quantity check and a proportion check before the listener receives it. The listener and
 * the fields set by novaInstancia must be in place before the view is created or any item is
 * tapped.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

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
import br.com.bridatra.sgmbusiness.adapters.ComboItemAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.DescontoFaixa3306BO;
import br.com.bridatra.sgmbusiness.bo.DescontoItem3306BO;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.ParametroBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.EmbalagemProdutoDao;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.bignerdranch.android.multiselector.SelectableHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's click listener and forwards taps and confirmations to the
 * AoClicarItemListener held in mAoClicarItemListener.
 */
public class ComboItemDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<DescontoItem3306Bean> {
    public static final String TAG = "comboItemDialogFragment";

    private static ComboItemDialogFragment instance;

    /**
     * Fields are assigned directly instead of through an arguments Bundle. The fragment must
     * therefore be built here, and these values are not restored if the framework recreates it.
     */
    public static ComboItemDialogFragment novaInstancia(GenericActivity activity, Desconto3306 item, Long pedidoId, String codigoPlanoPagamento, String codigoRegiao, FiltroProduto filtroProduto){
        ComboItemDialogFragment instance = new ComboItemDialogFragment();
        instance.item = item;
        instance.activity = activity;
        instance.pedidoId = pedidoId;
        instance.codigoPlanoPagamento = codigoPlanoPagamento;
        instance.codigoRegiao = codigoRegiao;
        instance.filtroProduto = filtroProduto;
        return instance;
    }

    private Toolbar toolbarCard;
    private AppCompatTextView tvCodigoDescricao;
    private RecyclerView recyclerLista;
    private AppCompatButton btnConfirmar;
    private ComboItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SearchView searchView;
    /**
     * Full list of combo items from the last load; the search filters and the close handler both
     * restore from it.
     */
    private List<DescontoItem3306Bean> itens;
    private List<DescontoItem3306Bean> filteredList;
    private GenericActivity activity;
    private FiltroProduto filtroProduto;
    private AppCompatTextView tvTotalCombo;

    private Desconto3306 item;
    private Long pedidoId;
    private ASyncTaskComboItem aSyncTaskComboItem;

    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private String codigoPlanoPagamento;
    private String codigoRegiao;
    /**
     * Flat list of every picked product across all keys of mapItensCombo. Null means nothing is
     * held yet, which makes the load task rebuild it from the saved order items.
     */
    private List<ProdutoBean> itensCombo = null;
    /**
     * Picked products grouped by principal product code; each key's list is replaced whole by
     * atualizaView.
     */
    private HashMap<String, List<ProdutoBean>> mapItensCombo = null;
    /**
     * Used without a null check by the confirm button and item taps, so it must be set through
     * setAoClicarItemListener first.
     */
    protected AoClicarItemListener mAoClicarItemListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Marks the close runnable dead and removes any pending post, so a queued run cannot dismiss
     * again after this call.
     */
    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        // Closing with state loss allowed avoids the exception a plain dismiss throws after the
        // activity state is saved; any other failure is swallowed as well.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with the AppCompat dialog theme and no parent, so the layout takes its own
        // sizes and no title bar is added.
        View rootView = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_combo_item, null);
        // The window feature is requested here, before the dialog's content view is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) rootView.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.selecione_item));

        if (toolbarCard != null) {
            toolbarCard.inflateMenu(R.menu.menu_combo_item);
            searchView = (SearchView) MenuItemCompat.getActionView(toolbarCard.getMenu().findItem(R.id.combo_item_menu_search));
            // Uses the activity passed to novaInstancia to find the searchable configuration for
            // that activity's component.
            SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
            SearchableInfo searchableInfo = searchManager.getSearchableInfo(activity.getComponentName());

            searchView.setSearchableInfo(searchableInfo);
            searchView.setQueryHint(getString(R.string.busca_rapida));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting and typing run the same filter; submit returns false so the
                    // search view still performs its default handling.
                    filteredList = filtrarLista(itens, query);
                    adapter.animateTo(filteredList);
                    recyclerLista.scrollToPosition(0);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    filteredList = filtrarLista(itens, newText);
                    adapter.animateTo(filteredList);
                    recyclerLista.scrollToPosition(0);
                    return true;
                }

                // Case-insensitive substring match on the product description. For example, the
                // query "Cola" keeps "Coca-Cola 2L". An empty query keeps every item, while a null
                // list or query gives an empty result.
                private List<DescontoItem3306Bean> filtrarLista(List<DescontoItem3306Bean> model, String query) {
                    final String text;
                    filteredList = new ArrayList<>();
                    if (model == null || query == null) {
                        return filteredList;
                    }

                    text = query.toLowerCase();
                    for (DescontoItem3306Bean descontoItem : model) {
                        final String descricaoItem;
                        // A missing description counts as an empty string, so such an item matches
                        // only an empty query.
                        if(descontoItem.getDescricaoProduto() != null){
                            descricaoItem = descontoItem.getDescricaoProduto().toLowerCase();
                        }else
                            descricaoItem = "";
                        if (descricaoItem.contains(text)) {
                            filteredList.add(descontoItem);
                        }
                    }
                    return filteredList;
                }
            });

            // Closing the search puts the full, unfiltered list back and scrolls to the top.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    adapter.animateTo(itens);
                    recyclerLista.scrollToPosition(0);
                    return false;
                }
            });

        }

        tvCodigoDescricao = (AppCompatTextView) rootView.findViewById(R.id.dialog_combo_item_tv_combo);
        tvTotalCombo = (AppCompatTextView) rootView.findViewById(R.id.dialog_combo_item_tv_total_combo);
        recyclerLista = (RecyclerView) rootView.findViewById(R.id.dialog_combo_item_recycler_lista);
        btnConfirmar = (AppCompatButton) rootView.findViewById(R.id.dialog_combo_item_btn_confirmar);
        // The handler is built once here; the checks it runs read the fields at click time.
        btnConfirmar.setOnClickListener(btnConfirmarClick());

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerLista.setLayoutManager(layoutManager);

        // A null key clears the selection, so this first load rebuilds it from the order's saved
        // items and scrolls to position 0.
        atualizaView(null, null, 0);

        return rootView;
    }

    /**
     * Each listed combo item needs at least one picked product with the same combo code, the same
     * principal product code and a quantity above zero. For example, items A and B with A at 2 and
     * B at 0 fail on B. The check stops at the first miss.
     */
    private boolean validaQuantidadeItemCombo(boolean exibirDialog) {
        boolean valido = true;
        // A null or empty selection skips the loop and passes.
        if(itensCombo != null && itensCombo.size() > 0){
            for(DescontoItem3306Bean item : itens){
                valido = false;
                for(ProdutoBean itemCombo : itensCombo){
                    if(itemCombo.getCodigoDesconto3306() != null && itemCombo.getCodigoDesconto3306().equals(item.getCodigo())
                            && itemCombo.getCodigoPrincipal() != null && itemCombo.getCodigoPrincipal().equals(item.getCodigoProduto())
                            && itemCombo.getQuantidadeSelecionada3306() != null && itemCombo.getQuantidadeSelecionada3306() > 0){
                        valido = true;
                        break;
                    }
                }
                if(!valido){
                    if(exibirDialog){
                        activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_itens_combo_faltando));
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs only when the combo's proportion flag is "S". The parameter METODO_VALIDACAO_PROPORCAO
     * selects the method; a missing or blank value keeps "C". It relies on mapItensCombo having
     * been filled by atualizaView or the load task.
     */
    private boolean validaProporcao() {
        boolean valido = true;
        if(item.getValidaProporcao() != null && item.getValidaProporcao().equals("S")){
            ParametroBO parametroBO = new ParametroBO();
            Parametro parametroMetodoValidacao = parametroBO.procurarPorNome("METODO_VALIDACAO_PROPORCAO");
            String metodoValidacao = "C";
            if(parametroBO.hasValue(parametroMetodoValidacao) && parametroMetodoValidacao.getValor() != null && !parametroMetodoValidacao.getValor().trim().equals("")){
                metodoValidacao = parametroMetodoValidacao.getValor().trim();
            }
            DescontoFaixa3306BO descontoFaixa3306BO = new DescontoFaixa3306BO();
            // Whole-combo method: the minimums of discounted products (band percentage above zero)
            // and of the others are summed separately, and the picked quantities are split the
            // same way.
            if(metodoValidacao.equals("C")){
                Double qntdArquivoBase = 0.0;
                Double qntdDividirBase = 0.0;
                Double qntdArquivoCombo = 0.0;
                Double qntdDividirCombo = 0.0;

                // Each product key's minimum band is looked up by combo code and product code; a
                // null percentage counts as not discounted.
                if(!mapItensCombo.isEmpty()){
                    for (Map.Entry<String, List<ProdutoBean>> entry : mapItensCombo.entrySet()) {
                        DescontoFaixa3306 descontoFaixa3306 = descontoFaixa3306BO.procurarDescontoFaixa3306MinimaPorCodigoComboPorCodigoProduto(item.getCodigo(), entry.getKey());
                        if(descontoFaixa3306.getPercentualDesconto() != null && descontoFaixa3306.getPercentualDesconto()> 0){
                            qntdArquivoBase += descontoFaixa3306.getQuantidadeMinima();
                        }else{
                            qntdDividirBase += descontoFaixa3306.getQuantidadeMinima();
                        }
                    }
                }

                for(ProdutoBean produtoBean : itensCombo){
                    if(produtoBean.getQuantidadeSelecionada3306() != null && produtoBean.getQuantidadeSelecionada3306() > 0){
                        if(produtoBean.getPercentualDesconto3306() != null && produtoBean.getPercentualDesconto3306() > 0){
                            qntdArquivoCombo += produtoBean.getQuantidadeSelecionada3306();
                        }else{
                            qntdDividirCombo += produtoBean.getQuantidadeSelecionada3306();
                        }
                    }
                }

                // With no non-discounted minimum the combo side is unbounded, and with no
                // discounted minimum no set is required.
                Double divisaoCombo = qntdDividirBase > 0 ? qntdDividirCombo/qntdDividirBase : Double.MAX_VALUE;
                BigDecimal divComboArredondada = new BigDecimal(divisaoCombo).setScale(0, BigDecimal.ROUND_FLOOR);

                Double divisaoBase = qntdArquivoBase > 0 ? qntdArquivoCombo/qntdArquivoBase : 0.0;
                BigDecimal divBaseArredondada = new BigDecimal(divisaoBase).setScale(0, BigDecimal.ROUND_UP);

                // Floor of undiscounted sets must reach the ceiling of discounted sets. For
                // example, minimums of 2 discounted and 3 undiscounted with 5 and 6 picked give
                // ceil(2.5)=3 against floor(2)=2, so the check fails; 9 undiscounted picked gives
                // 3 and passes.
                if(divComboArredondada.doubleValue() < divBaseArredondada.doubleValue()){
                    valido = false;
                }
            }else{//Por item dos combos
                // Per-item method: every undiscounted product must separately cover as many sets
                // as the discounted products use, and each product that falls short is flagged on
                // the listed items.
                Double qntdArquivoBase = 0.0;
                Double qntdDividirBase = 0.0;
                // The sum of discounted minimums across all keys forms the base for every
                // per-product comparison below.
                if(!mapItensCombo.isEmpty()){
                    for (Map.Entry<String, List<ProdutoBean>> entry : mapItensCombo.entrySet()) {
                        DescontoFaixa3306 descontoFaixa3306 = descontoFaixa3306BO.procurarDescontoFaixa3306MinimaPorCodigoComboPorCodigoProduto(item.getCodigo(), entry.getKey());

                        if(descontoFaixa3306.getPercentualDesconto() != null && descontoFaixa3306.getPercentualDesconto()> 0){
                            qntdArquivoBase += descontoFaixa3306.getQuantidadeMinima();
                        }
                    }
                }

                // Despite its name, this holds the picked quantity of discounted products within
                // this combo, not a minimum.
                if(itensCombo != null && itensCombo.size() > 0){
                    qntdDividirBase = Stream.of(itensCombo)
                            .filter(itemCombo -> itemCombo.getCodigoDesconto3306().trim().equals(item.getCodigo().trim()))
                            .filter(itemCombo -> itemCombo.getPercentualDesconto3306() > 0)
                            .mapToDouble(value -> value.getQuantidadeSelecionada3306()).sum();
                }

                // The loop keeps going after a failure, so every short product is flagged, not
                // just the first.
                if(!mapItensCombo.isEmpty()){
                    for (Map.Entry<String, List<ProdutoBean>> entry : mapItensCombo.entrySet()) {
                        DescontoFaixa3306 descontoFaixa3306 = descontoFaixa3306BO.procurarDescontoFaixa3306MinimaPorCodigoComboPorCodigoProduto(item.getCodigo(), entry.getKey());

                        if(descontoFaixa3306.getPercentualDesconto() != null && descontoFaixa3306.getPercentualDesconto()<= 0){
                            Double qntdArquivoCombo = 0.0;
                            Double qntdMinimaItem = 0.0;
                            qntdMinimaItem += descontoFaixa3306.getQuantidadeMinima();
                            qntdArquivoCombo = Stream.of(entry.getValue())
                                    .filter(itemCombo -> itemCombo.getCodigoDesconto3306().trim().equals(item.getCodigo().trim()))
                                    .filter(itemCombo -> itemCombo.getPercentualDesconto3306() <= 0)
                                    .mapToDouble(value -> value.getQuantidadeSelecionada3306()).sum();

                            // Sets covered by this undiscounted product, rounded down, compared
                            // below with discounted sets rounded up.
                            Double divisaoCombo = qntdArquivoCombo/qntdMinimaItem;
                            BigDecimal divComboArredondada = new BigDecimal(divisaoCombo).setScale(0, BigDecimal.ROUND_FLOOR);

                            Double divisaoBase = qntdArquivoBase > 0 ? qntdDividirBase/qntdArquivoBase : 0.0;
                            BigDecimal divBaseArredondada = new BigDecimal(divisaoBase).setScale(0, BigDecimal.ROUND_UP);

                            if(divComboArredondada.doubleValue() < divBaseArredondada.doubleValue()){
                                valido = false;

                                // Equals the discounted sets times this product's minimum. For
                                // example, a discounted minimum of 2 with 5 picked gives 3 sets;
                                // an undiscounted minimum of 4 with 8 picked covers only 2, so the
                                // suggestion is 3*2*4/2 = 12.
                                Double quantidadeSugerida = (divBaseArredondada.doubleValue() * qntdArquivoBase) * qntdMinimaItem/qntdArquivoBase;
                                BigDecimal quantidadeSugeridaArredondada = new BigDecimal(quantidadeSugerida).setScale(0, BigDecimal.ROUND_UP);

                                // single() requires exactly one listed item whose trimmed product
                                // code equals the key. The flag and the suggested quantity reach
                                // the screen through the adapter refresh in the confirm handler.
                                Stream.of(itens).filter(filtro -> filtro.getCodigoProduto().trim().equals(entry.getKey()))
                                        .single().setValido("N");

                                Stream.of(itens).filter(filtro -> filtro.getCodigoProduto().trim().equals(entry.getKey()))
                                        .single().setQuantidadeSugerida(quantidadeSugeridaArredondada.doubleValue());
                            }
                        }
                    }
                }
            }
        }
        return valido;
    }

    /**
     * Runs the quantity check first, showing its warning, and the proportion check only if that
     * passes.
     */
    private View.OnClickListener btnConfirmarClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean validaQtdeItens = validaQuantidadeItemCombo(true);
                if(validaQtdeItens) {
                    boolean validaProporcao = validaProporcao();
                    if(validaProporcao){
                        // The dialog closes before the listener receives the selection.
                        dismiss();
                        mAoClicarItemListener.aoClicarConfirmar(itensCombo);
                    }else{
                        // Redraws the list so items flagged by the per-item check are shown. A
                        // null negative action means declining just leaves this dialog open for
                        // edits.
                        adapter.notifyDataSetChanged();
                        ((GenericActivity) getActivity()).showQuestionDialog(getString(R.string.aviso),
                                getString(R.string.combo_rejeitado_gravar_sem_desconto),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Accepting saves the combo with every discount zeroed.
                                        // The dialog closed is this one, whose confirm button
                                        // was pressed.
                                        for(ProdutoBean produtoBean : itensCombo){
                                            produtoBean.setPercentualDesconto3306(0.0);
                                        }
                                        ComboItemDialogFragment.this.dismissAllowingStateLoss();
                                        mAoClicarItemListener.aoClicarConfirmar(itensCombo);
                                    }
                                },
                                null);
                    }
                }
            }
        };
    }

    /**
     * Public entry for refreshing after one product's picks change. codigoKey is the principal
     * product code and lista its full picked list; posicaoUltimoItem restores the scroll after
     * reload. Nothing happens when no combo is set.
     */
    public void atualizaView(String codigoKey, List<ProdutoBean> lista, int posicaoUltimoItem) {
        if(item != null){
            // A null or empty key clears the selection, which makes the load task read it again
            // from the order.
            if(codigoKey != null && !codigoKey.equals("")){
                // An empty map is also replaced; the key's list is then stored, replacing any
                // earlier list for that code.
                if(mapItensCombo == null || mapItensCombo.isEmpty()){
                    mapItensCombo = new HashMap<>();
                }

                mapItensCombo.put(codigoKey,lista);
                if(!mapItensCombo.isEmpty()){
                    // The flat selection is rebuilt from all keys so totals and checks see every
                    // product.
                    itensCombo = new ArrayList<>();
                    for (Map.Entry<String, List<ProdutoBean>> entry : mapItensCombo.entrySet()) {
                        itensCombo.addAll(entry.getValue());
                    }
                }
            }else{
                itensCombo = null;
            }

            tvCodigoDescricao.setText(item.getCodigo() + " " + item.getDescricao());

            // A new task is started for each refresh; its result replaces the adapter.
            aSyncTaskComboItem = new ASyncTaskComboItem(posicaoUltimoItem);
            aSyncTaskComboItem.execute("");
        }

    }

    /**
     * Passes the tapped item and the current flat selection to the listener; the two overloads
     * below do nothing.
     */
    @Override
    public void aoClicar(View view, int position, DescontoItem3306Bean item) {
        mAoClicarItemListener.aoClicarItem(item, itensCombo);
    }

    @Override
    public void aoClicar(View view, int position, DescontoItem3306Bean item, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int position, int id) {

    }

    public RecyclerView getRecyclerList() {
        return recyclerLista;
    }
    public void setAoClicarItemListener(AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }
    /**
     * Dismisses the dialog when run, unless killRunnable was called first.
     */
    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable;

        public CloseDialogRunnable() {
            killCloseActivityRunnable = false;
        }

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            // Checked first so that a run already queued when dismiss was called does nothing.
            if (killCloseActivityRunnable) return;
            // Dismisses only a dialog that is showing while the fragment is resumed; an
            // IllegalArgumentException during dismissal is ignored.
            if (getDialog() != null && getDialog().isShowing() && isResumed()){
                try {
                    ComboItemDialogFragment.this.dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

    /**
     * Loads on a background thread and applies the results on the UI thread, covering the screen
     * with a loading dialog meanwhile.
     */
    @SuppressLint("StaticFieldLeak")
    public class ASyncTaskComboItem extends AsyncTask<String, Object, String> {
        int ultimaPosicaoLista = 0;
        LoadingDialogFragment progress;

        public ASyncTaskComboItem(int posicaoUltimoItem) {
            ultimaPosicaoLista = posicaoUltimoItem;
        }

        @Override
        protected void onPreExecute() {
            // The loading dialog is shown on the activity's fragment manager and closed at the end
            // of onPostExecute.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... param) {
            DescontoItem3306BO descontoItem3306BO = new DescontoItem3306BO();
            // With a held selection, only the combo item list is read again and paired with that
            // selection in a new adapter.
            if(itensCombo != null){
                itens = descontoItem3306BO.procurarDescontoItem3306BeanPorCodigoUnidadeCodigoCombo(filtroProduto.getUnidadeSelecionada(), item.getCodigo(), codigoPlanoPagamento, codigoRegiao);
                adapter = new ComboItemAdapter(activity, itens, itensCombo, true);
            }else{
                // Without one, the selection is built from the order's saved items for this combo,
                // copying code, principal code, combo code, quantity, price, discount and package
                // code.
                PedidoItemBO pedidoItemBO = new PedidoItemBO();
                List<PedidoItem> itensPedido = pedidoItemBO.procurarTodosItensPorPedidoPorCombo(pedidoId, item.getCodigo());
                itensCombo = new ArrayList<>();
                if(itensPedido != null && itensPedido.size() > 0){
                    for(PedidoItem itemPedido : itensPedido){
                        ProdutoBean dto = new ProdutoBean(itemPedido.getCodigoProduto(), itemPedido.getCodigoProdutoPrincipal(),
                                itemPedido.getCodigoDesconto3306(), itemPedido.getQuantidade(), itemPedido.getPrecoVenda(),
                                itemPedido.getPercentualDesconto(), itemPedido.getCodigoAuxiliarEmbalagem());
                        itensCombo.add(dto);
                    }
                }

                if(mapItensCombo == null || mapItensCombo.isEmpty()){
                    mapItensCombo = new HashMap<>();
                }

                // Groups the rebuilt products by principal code, appending to any list already
                // stored. For example, P1 and P2 under X and P3 under Y give X=[P1,P2] and Y=[P3].
                for(ProdutoBean produto : itensCombo){
                    List<ProdutoBean> listaProdutos = new ArrayList<>();
                    if(mapItensCombo.containsKey(produto.getCodigoPrincipal())){
                        listaProdutos.addAll(mapItensCombo.get(produto.getCodigoPrincipal()));
                    }
                    listaProdutos.add(produto);
                    mapItensCombo.put(produto.getCodigoPrincipal(),listaProdutos);
                }

                // A null result becomes an empty list, so the adapter is not given null in this
                // branch.
                itens = descontoItem3306BO.procurarDescontoItem3306BeanPorCodigoUnidadeCodigoCombo(filtroProduto.getUnidadeSelecionada(), item.getCodigo(), codigoPlanoPagamento, codigoRegiao);
                if(itens== null){
                    itens = new ArrayList<>();
                }
                adapter = new ComboItemAdapter(activity, itens, itensCombo, true);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The click listener is set after the adapter is attached, so taps reach this
            // fragment's aoClicar.
            adapter.setAoClicarListener(ComboItemDialogFragment.this);
            recyclerLista.getLayoutManager().scrollToPosition(ultimaPosicaoLista);

            // Sums the combo price as quantity times units per package times the discounted price.
            EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();
            Double precoTotal = 0.0;
            if(itensCombo != null && itensCombo.size() > 0){
                for(ProdutoBean produto : itensCombo){
                    Double quantidadeUnitaria = 1.0;
                    // The package units default to 1 unless the product has a package code and a
                    // package with that code is found.
                    if(produto.getCodigoAuxiliarEmbalagem() != null && !produto.getCodigoAuxiliarEmbalagem().isEmpty()){
                        EmbalagemProduto embalagemProduto = embalagemProdutoBO.procurarPorColunaEq(EmbalagemProdutoDao.Properties.CodigoAuxiliar, produto.getCodigoAuxiliarEmbalagem());
                        if(embalagemProduto != null && embalagemProduto.getCodigoAuxiliar() != null && !embalagemProduto.getCodigoAuxiliar().isEmpty()){
                            quantidadeUnitaria = embalagemProduto.getQuantidadeUnitaria();
                        }
                    }
                    // The discount is a percentage. For example, price 10 at 5% gives 9.5, and 2
                    // packages of 6 units add 114.0 to the total.
                    Double precoVenda = produto.getPreco() - (produto.getPreco() * (produto.getPercentualDesconto3306()/100));
                    precoTotal += (produto.getQuantidadeSelecionada3306() * quantidadeUnitaria) * precoVenda;
                }
            }
            // The total is formatted as currency before the loading dialog is closed.
            tvTotalCombo.setText(Util.currToString(precoTotal));
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * Callbacks from the dialog to the screen that opened it.
     */
    public interface AoClicarItemListener<L extends DescontoItem3306Bean> {
        /**
         * Receives the tapped combo item and the current flat selection.
         */
        void aoClicarItem(L item, List<ProdutoBean> itensCombo);
        /**
         * Receives the final selection, which has every discount set to zero when the user chose
         * to save the rejected combo without discount.
         */
        void aoClicarConfirmar(List<ProdutoBean> itensCombo);
    }
}
