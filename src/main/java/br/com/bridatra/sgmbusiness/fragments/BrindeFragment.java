/*
 * Lists the gifts available to the order's client, narrows them by search text, and turns the
 * quantities chosen in a gift dialog into order items. atualizaView starts ASyncTaskBrinde, which
 * reads the gifts for the client's code and activity on a worker thread and, in onPostExecute,
 * builds a new adapter and attaches it to the list. A tap or the consult context action opens
 * BrindeDialogFragment; its confirm callback rewrites one order item per rule, reports the order
 * as changed and reloads the list. pedido, cliente, usuario and filtroProduto are inherited fields
 * set by newInstance (pedido also by recebePedido) and read by every later step.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ProdutoNovoActivity;
import br.com.bridatra.sgmbusiness.adapters.BrindeFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.BrindeFlexibleItem;
import br.com.bridatra.sgmbusiness.bean.BrindeRegraBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.BrindeBO;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.classes.Brinde;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericProdutoFragment;
import br.com.bridatra.sgmbusiness.dialogs.BrindeDialogFragment;
import br.com.bridatra.sgmbusiness.util.Util;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class BrindeFragment extends GenericProdutoFragment implements BrindeFlexibleItem.OnItemContextMenuClickListener, FlexibleAdapter.OnItemClickListener {

    private RecyclerView recyclerLista;

    private AppCompatTextView tvMensagem;

    private AppCompatEditText edPesquisa;

    private BrindeFlexibleAdapter adapter;

    private ASyncTaskBrinde aSyncTaskBrinde;

    private LinearLayoutManager layoutManager;
    /**
     * Written by the background task and kept between loads; when cliente is null the task does
     * not query again and rebuilds the items from the gifts already held here.
     */
    private List<Brinde> brindes;

    public static BrindeFragment newInstance(Pedido pedido, Cliente cliente, Usuario usuario, FiltroProduto filtroProduto) {
        BrindeFragment fragment = new BrindeFragment();
        fragment.pedido = pedido;
        fragment.cliente = cliente;
        fragment.usuario = usuario;
        fragment.filtroProduto = filtroProduto;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brinde, container, false);
        onCreateView(view);

        return view;
    }

    @Override
    public void recebePedido(Pedido pedido) {
        this.pedido = pedido;
        atualizaView();
    }

    private void onCreateView(View view) {
        recyclerLista = view.findViewById(R.id.brinde_recycler_lista);
        tvMensagem = view.findViewById(R.id.brinde_tv_mensagem);
        edPesquisa = view.findViewById(R.id.brinde_ed_pesquisa);

        edPesquisa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The null check covers typing before the adapter below exists; hasNewFilter skips
                // refiltering when the text equals the current filter, and filterItems waits 300
                // ms so quick typing does not refilter on every key.
                if (adapter != null && adapter.hasNewFilter(s.toString())) {
                    adapter.setFilter(s.toString());
                    adapter.filterItems(300);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerLista.setLayoutManager(layoutManager);

        // An empty adapter is attached at once so the list has an adapter before the background
        // load delivers its own in onPostExecute.
        adapter = new BrindeFlexibleAdapter(new ArrayList(), null, false);
        recyclerLista.setAdapter(adapter);

        // After the load starts, the search field joins the activity's enable/disable set and is
        // enabled only when an order exists with status A; with no order it stays disabled.
        atualizaView();

        ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(edPesquisa);
        ((GenericActivity) getActivity()).habilitarDesabilitarCampos(pedido != null && pedido.getStatus().equals("A"));
    }

    @Override
    public void atualizaSubtitle() {
        // The subtitle is cleared only while the host shows page 1; the casts require the host to
        // be ProdutoNovoActivity.
        if (((ProdutoNovoActivity) getActivity()).getCurrentItem() != 1) {
            return;
        }

        ((ProdutoNovoActivity) getActivity()).getToolbar().setSubtitle("");
    }

    @Override
    public void atualizaFiltros() {

    }

    @Override
    public void atualizaView() {
        // Each call creates and starts a new task; its result reaches the screen on the main
        // thread through onPostExecute, which replaces the adapter field.
        aSyncTaskBrinde = new ASyncTaskBrinde();
        aSyncTaskBrinde.execute("");
    }

    @Override
    public void atualizaLista() {

    }

    @Override
    public void recebeSearchText(String searchText, int itemTotal, boolean querySubmit) {

    }

    @Override
    public void recebeUltimaPosicaoLista(int posicao) {

    }

    @Override
    public void onItemContextClick(int menuItemId, int position) {
        // The item is read by position from the adapter currently in the field; any menu id other
        // than consult is ignored.
        BrindeFlexibleItem item = adapter.getItem(position);
        Brinde brinde = item.getBrinde();

        if (menuItemId == R.id.menu_context_brinde_consultar) {
            showDialogBrinde(brinde);
        }
    }

    private void showDialogBrinde(final Brinde brinde) {
        BrindeDialogFragment dialog = BrindeDialogFragment.novaInstancia((GenericActivity) getActivity(), brinde, filtroProduto);
        dialog.setAoClicarItemListener(new BrindeDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarConfirmar(final List objetos) {
                // gravou only decides the toast: it turns true when at least one rule carries a
                // quantity above zero.
                boolean gravou = false;
                // Every rule is passed on, zero quantities included, so a rule set to 0 still
                // removes the order's stored item for that product, and the order-changed callback
                // runs once per rule. Example: rules with quantities 0 and 3 remove any stored
                // item of the first product, replace the second product's item and show the toast.
                for (BrindeRegraBean objeto : (List<BrindeRegraBean>) objetos) {
                    if (objeto.getQuantidadePedido() != null && objeto.getQuantidadePedido() > 0) {
                        gravou = true;
                    }
                    adicionaEditaExcluiPedidoItemBrinde(objeto);
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }

                if (gravou) {
                    ((GenericActivity) getActivity()).showToastInfo(getString(R.string.brinde_gravado_sucesso), Toast.LENGTH_LONG);
                }

                // The list is reloaded whether or not anything was stored.
                atualizaView();
            }

            @Override
            public void aoClicarItem(final BrindeRegraBean objeto, List objetos) {
            }
        });
        dialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        dialog.show(getParentFragmentManager(), "brindeDialogFragment");
    }

    /**
     * Deleta todo PedidoItem mesmo se ele não é um brinde
     * */
    private void adicionaEditaExcluiPedidoItemBrinde(BrindeRegraBean brindeRegraBean) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        PedidoBO pedidoBO = new PedidoBO();
        EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();
        ProdutoBO produtoBO = new ProdutoBO();

        // Only an item already stored (positive id) is removed, through excluirItemAutomatico,
        // before the new one is made, so a changed quantity replaces that item instead of adding
        // one beside it.
        PedidoItem pedidoItem = pedidoItemBO.procurarPedidoItemPorPedidoIdPorCodigoProduto(pedido.getId(), brindeRegraBean.getCodigoProduto());
        if (pedidoItem != null) {
            if (pedidoItem.getId() != null && pedidoItem.getId() > 0L) {
                pedidoBO.excluirItemAutomatico(pedido, pedidoItem);
            }
        }

        // A new item is built only for a quantity above zero; null or zero leaves the product out
        // of the order after the removal above.
        if (brindeRegraBean.getQuantidadePedido() != null && brindeRegraBean.getQuantidadePedido() > 0) {
            ProdutoBean produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), brindeRegraBean.getCodigoProduto(), filtroProduto);

            // The item number is the order's item count plus one, counted after the removal.
            // Example: 4 items, one of them this product, drop to 3 after removal, so the new item
            // gets number 4.
            int codigoItem = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId()).size() + 1;
            // Codes, prices, packaging, stock, weight and tax values come from produtoBean, order
            // data from pedido and the quantity from the rule; the region code falls back to "0"
            // through coalesce before it is parsed as a long.
            PedidoItem item = new PedidoItem(
                    pedido,
                    pedido.getId(),
                    pedido.getCodigoPedidoRCA(),
                    produtoBean.getCodigo(),
                    produtoBean.getDescricao(),
                    produtoBean.getCodigoBarras(),
                    Long.valueOf(codigoItem),
                    produtoBean.getPreco(),
                    brindeRegraBean.getQuantidadePedido(),
                    produtoBean.getCodigoPrincipal(),
                    pedido.getCodigoUnidade(),
                    produtoBean.getTipoCarga(),
                    embalagemProdutoBO.procurarEmbalagemPadraoPorCodigoProdutoPorCodigoUnidade(produtoBean.getCodigo(), pedido.getCodigoUnidade(), produtoBean.getQtEmbalagemVenda(), produtoBean.getCodigoAuxiliarEmbalagem()),
                    produtoBean.getUnidadeVenda(),
                    produtoBean.getTipoEstoqueProduto(),
                    Long.parseLong(Util.coalesce(filtroProduto.getCodigoRegiao(), "0")),
                    produtoBean,
                    produtoBean.getPrecoOriginal(),
                    produtoBean.getPercentualMaximoAcrescimoOverprice(),
                    produtoBean.getComissao(),
                    produtoBean.getPeso(),
                    produtoBean.getValorST(),
                    produtoBean.getNumeroCarregamentoEstoqueVeiculo(),
                    pedido.getClienteFonteST(),
                    filtroProduto.getCalculaST(),
                    filtroProduto.getPercentualDescontoAcrescimoCabecalho(),
                    produtoBean.getUsaUnidadeMaster()
            );

            // The item is recalculated against the order and filter first, so salvarItem stores
            // the recalculated values.
            pedidoItemBO.recalula(pedido, item, filtroProduto);
            pedidoBO.salvarItem(pedido, item);
        }
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // A plain tap opens the same dialog as the consult context action.
        BrindeFlexibleItem item = adapter.getItem(position);

        showDialogBrinde(item.getBrinde());

        return false;
    }

    private class ASyncTaskBrinde extends AsyncTask<String, Object, String> {

        private List<BrindeFlexibleItem> itens;

        /**
         * Runs on a worker thread; it reloads the gifts only when a client is set, then wraps each
         * gift in an item that calls back into this fragment for its context menu.
         */
        @Override
        protected String doInBackground(String... etxt) {
            List<BrindeFlexibleItem> flexibleItems = new ArrayList<>();

            if (cliente != null) {
                BrindeBO brindeBO = new BrindeBO();
                brindes = brindeBO.procurarBrindesPorCodigoClientePorRamoAtividade(cliente.getCodigo(), cliente.getCodigoAtividade(), filtroProduto);
            }

            if (brindes != null && !brindes.isEmpty()) {
                for (Brinde brinde : brindes) {
                    flexibleItems.add(new BrindeFlexibleItem(getActivity(), brinde, BrindeFragment.this));
                }
            }

            // The items are built on the worker thread, and onPostExecute builds and attaches the adapter.
            itens = flexibleItems;

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A fresh adapter is built from the items on every load; with items it gets this
            // fragment as click listener plus entry animations and replaces the list's adapter,
            // hiding the empty message. Without items the empty adapter is attached and the
            // message shown, which clears any earlier list.
            adapter = new BrindeFlexibleAdapter(itens, null, false);
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.notifyDataSetChanged();
                adapter.addListener(BrindeFragment.this);
                adapter.setAnimateToLimit(999999)
                        .setNotifyChangeOfUnfilteredItems(true)
                        .setAnimationInitialDelay(100L)
                        .setAnimationOnForwardScrolling(true)
                        .setAnimationOnReverseScrolling(true)
                        .setOnlyEntryAnimation(true);
                recyclerLista.setHasFixedSize(true);
                recyclerLista.setAdapter(adapter);
                recyclerLista.setItemAnimator(new DefaultItemAnimator());
                tvMensagem.setVisibility(View.GONE);
            } else {
                recyclerLista.setAdapter(adapter);
                tvMensagem.setVisibility(View.VISIBLE);
            }
        }

    }

}
