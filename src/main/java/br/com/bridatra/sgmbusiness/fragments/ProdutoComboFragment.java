/*
 * Lists the combo discounts (Desconto3306) that apply to the current order and lets the user pick
 * products for them. Those products are then saved as order items. ASyncTaskCombo queries the
 * combos on a worker thread and swaps in a new ComboFlexibleAdapter, which the search box filters.
 * Tapping a combo on an open order opens ComboItemDialogFragment. Choosing one of its items opens
 * ComboItemProdutoDialogFragment on top, which writes the quantities and percentage back into the
 * shared ProdutoBean list and refreshes the first dialog. Confirming the first dialog passes each
 * bean to adicionaEditaExcluiPedidoItemCombo and reloads the combo list.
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
import br.com.bridatra.sgmbusiness.adapters.ComboFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.ComboFlexibleItem;
import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.Desconto3306BO;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.TabelaClienteBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericProdutoFragment;
import br.com.bridatra.sgmbusiness.dialogs.ComboItemDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.ComboItemProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.Util;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProdutoComboFragment extends GenericProdutoFragment implements FlexibleAdapter.OnItemClickListener {

    /**
     * Holds the most recent load task; atualizaView replaces it on every reload.
     */
    private ASyncTaskCombo aSyncTaskCombo;
    private RecyclerView recyclerLista;
    private AppCompatEditText edPesquisa;
    private AppCompatTextView tvMensagem;
    private LinearLayoutManager layoutManager;
    private ComboFlexibleAdapter adapter;
    /**
     * First visible row of the combo item dialog's list, captured just before the product dialog
     * opens and handed back when that list is refreshed, so the user returns to the same scroll
     * position.
     */
    private int ultimaPosicaoLista = 0;
    /**
     * Assigned on the worker thread inside doInBackground.
     */
    private List<Desconto3306> combos;
    private ComboItemDialogFragment comboItemDialog;
    private ComboItemProdutoDialogFragment comboItemProdutoDialog;

    /**
     * Sets the inherited fields directly. pedido, cliente, usuario and filtroProduto must be
     * non-null, because view creation and the background load dereference all of them.
     */
    public static ProdutoComboFragment newInstance(Pedido pedido, Cliente cliente, Usuario usuario, FiltroProduto filtroProduto) {
        ProdutoComboFragment mFragment = new ProdutoComboFragment();
        mFragment.pedido = pedido;
        mFragment.cliente = cliente;
        mFragment.usuario = usuario;
        mFragment.filtroProduto = filtroProduto;
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pedido_detalhe_combo, container, false);
        // Delegates to the private overload, which takes the inflated view.
        onCreateView(view);
        return view;

    }

    @Override
    public void recebePedido(Pedido pedido) {
        this.pedido = pedido;
        atualizaView();
    }

    /**
     * Binds the views and wires the search filter. It attaches an empty adapter so the list has an
     * adapter before the background load finishes, then starts that load. It also registers the
     * search field with the host activity, which enables it only while the order status equals
     * "A".
     */
    private void onCreateView(View view) {
        recyclerLista = view.findViewById(R.id.pedido_detalhe_combo_recycler_lista);
        tvMensagem = view.findViewById(R.id.pedido_detalhe_combo_tv_mensagem);
        edPesquisa = view.findViewById(R.id.pedido_detalhe_combo_ed_pesquisa);
        edPesquisa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads the adapter field on each keystroke, so it always filters the
                // adapter most recently set by onPostExecute; hasNewFilter skips refiltering when
                // the text matches the current filter.
                if (adapter != null && adapter.hasNewFilter(s.toString())) {
                    adapter.setFilter(s.toString());
                    // FlexibleAdapter runs the filter after a 300 ms delay.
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

        //Adapter com itens vazios para exibir a mensagem
        adapter = new ComboFlexibleAdapter(new ArrayList<>(), null, false);
        recyclerLista.setAdapter(adapter);

        atualizaView();
        ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(edPesquisa);
        ((GenericActivity) getActivity()).habilitarDesabilitarCampos(this.pedido.getStatus().equals("A"));
    }

    @Override
    public void atualizaView() {
        // A new task is created on each call because an AsyncTask instance can be executed only
        // once; the empty-string parameter is not read by doInBackground.
        aSyncTaskCombo = new ASyncTaskCombo();
        aSyncTaskCombo.execute("");
    }

    private void consultaCombo(Desconto3306 combo) {

        // Combos can be edited only on an open order; for any other status a tap does nothing.
        if (this.pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {

            //Consulta a região do cliente
            String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(this.pedido.getCodigoUnidade(), this.cliente.getCodigo(), this.cliente.getRegiao());

            showDialogSelecaoComboItem(combo, this.pedido.getId(), this.pedido.getCodigoPlanoPagamento(), codigoRegiao);

        }

    }

    /**
     * Opens the combo item dialog. Its confirm callback saves every returned product and reloads
     * the combo list; its item callback opens the product selection dialog for that item, sharing
     * the same product list.
     */
    private void showDialogSelecaoComboItem(final Desconto3306 combo, Long pedidoId, String codigoPlanoPagamento, String codigoRegiao) {

        comboItemDialog =
                ComboItemDialogFragment.novaInstancia(
                        (GenericActivity) getActivity(),
                        combo,
                        pedidoId,
                        codigoPlanoPagamento,
                        codigoRegiao,
                        filtroProduto
                );

        comboItemDialog.setAoClicarItemListener(new ComboItemDialogFragment.AoClicarItemListener() {

            @Override
            public void aoClicarConfirmar(List lista) {

                // Set when at least one product has a positive quantity. For example, if every
                // quantity is zero, the combo's items are deleted and no success toast is shown.
                boolean houveQuantidade = false;

                //Atualiza BD
                for (ProdutoBean itemBean : (List<ProdutoBean>) lista) {
                    if (itemBean.getQuantidadeSelecionada3306() > 0) {
                        houveQuantidade = true;
                    }
                    // Every bean is passed, including zero quantities, so a product the user reset
                    // to zero has its existing combo item deleted.
                    adicionaEditaExcluiPedidoItemCombo(combo.getCodigo(), combo.getDescricao(), itemBean);
                    // The order-changed callback fires once per product, inside the loop, not once
                    // per confirm.
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }

                if (houveQuantidade) {
                    ((GenericActivity) getActivity()).showToastInfo(
                            getString(R.string.combo_gravado_sucesso),
                            Toast.LENGTH_LONG
                    );
                }

                //Atualiza Lista Combo
                atualizaView();
            }

            @Override
            public void aoClicarItem(DescontoItem3306Bean item, List lista) {
                showDialogSelecaoComboItemProduto(combo, item, (ArrayList) lista);
            }

        });
        // STYLE_NO_FRAME removes the standard dialog frame; a theme of 0 keeps the default theme
        // for that style.
        comboItemDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        comboItemDialog.show(getActivity().getSupportFragmentManager(), "comboItemDialogFragment");

    }

    private void showDialogSelecaoComboItemProduto(final Desconto3306 combo, final DescontoItem3306Bean item, ArrayList<ProdutoBean> list) {

        // Assumes the item dialog's RecyclerView uses a LinearLayoutManager; the cast fails
        // otherwise.
        ultimaPosicaoLista = ((LinearLayoutManager) comboItemDialog.getRecyclerList().getLayoutManager()).findFirstVisibleItemPosition();
        comboItemProdutoDialog =
                ComboItemProdutoDialogFragment.novaInstancia(
                        (GenericActivity) getActivity(),
                        combo,
                        item,
                        list,
                        pedido,
                        filtroProduto
                );

        comboItemProdutoDialog.setAoClicarItemListener(new ComboItemProdutoDialogFragment.AoClicarItemListener() {

            @Override
            public void aoClicarSalvar(List lista, Double percentual) {
                for (ProdutoBean produtoBean : (List<ProdutoBean>) lista) {
                    // Products with a positive quantity are tagged with this combo's code and the
                    // chosen percentage. Other products are reset to an empty code and 0 so stale
                    // values from an earlier save do not carry into the order item.
                    if (produtoBean.getQuantidadeSelecionada3306() != null && produtoBean.getQuantidadeSelecionada3306() > 0) {
                        produtoBean.setCodigoDesconto3306(combo.getCodigo());
                        produtoBean.setPercentualDesconto3306(percentual);
                    } else {
                        //Zera os valores anteriores caso a quantidade passe a ser 0
                        produtoBean.setCodigoDesconto3306("");
                        produtoBean.setPercentualDesconto3306(0d);
                    }
                }
                // dismissAllowingStateLoss lets the dialog close even after the activity has saved
                // its state.
                comboItemProdutoDialog.dismissAllowingStateLoss();
                // Refreshes the still-open item dialog with the edited list and the saved scroll
                // position.
                comboItemDialog.atualizaView(item.getCodigoProduto(), lista, ultimaPosicaoLista);
            }
        });

        comboItemProdutoDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        comboItemProdutoDialog.show(getActivity().getSupportFragmentManager(), "comboItemProdutoDialogFragment");

    }

    @Override
    public boolean onItemClick(View view, int position) {
        // position indexes the adapter currently attached, which is the one created by the last
        // completed load.
        ComboFlexibleItem abstractItem = adapter.getItem(position);
        Desconto3306 combo = abstractItem.getItem();

        //Consulta e exibe os itens do combo
        consultaCombo(combo);
        return false;
    }

    /**
     * Loads the combos in the background. The combos and their list items are built on the worker
     * thread. The adapter is created and attached to the RecyclerView in onPostExecute on the UI
     * thread.
     */
    private class ASyncTaskCombo extends AsyncTask<String, Object, String> {

        /**
         * Filled on the worker thread and read in onPostExecute on the UI thread; AsyncTask orders
         * the two.
         */
        private List<ComboFlexibleItem> flexibleItens;

        /**
         * Reads the order's items that already belong to a combo and hands them to each
         * ComboFlexibleItem. It also resolves the client's region, which is then used with the
         * representative code, client, unit, payment plan and superior id to query the combos. The
         * String result is always null and unused.
         */
        @Override
        protected String doInBackground(String... params) {

            //Carregamento de Combo
            Desconto3306BO desconto3306BO = new Desconto3306BO();

            //Itens do pedido que já possuem combo
            List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedidoComCombo(pedido.getId());
            String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());

            //Consulta dos descontos 33.06
            combos = desconto3306BO.procurarDesconto3306PorCodigoClientePorCodigoUnidade(
                    usuario.getCodigoRCA(),
                    pedido.getCodigoCliente(),
                    pedido.getCodigoUnidade(),
                    pedido.getCodigoPlanoPagamento(),
                    codigoRegiao,
                    usuario.getIdSuperior()
            );

            flexibleItens = new ArrayList<>();
            for (Desconto3306 item : combos) {
                flexibleItens.add(new ComboFlexibleItem(getActivity(), item, itens));
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // A new adapter replaces the field on every load, so the search watcher and
            // onItemClick switch to it.
            adapter = new ComboFlexibleAdapter(flexibleItens, null, false);

            // With no combos, the message is shown and the RecyclerView receives the empty
            // adapter.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.notifyDataSetChanged();
                // The click listener is attached only when combos exist; an empty list has nothing
                // to tap.
                adapter.addListener(ProdutoComboFragment.this);
                // Animates entry of all rows, effectively without limit, 100 ms after the list
                // appears, in both scroll directions, only the first time each row is shown.
                adapter.setAnimateToLimit(999999).setNotifyChangeOfUnfilteredItems(true).setAnimationInitialDelay(100).setAnimationOnForwardScrolling(true)
                        .setAnimationOnReverseScrolling(true).setOnlyEntryAnimation(true);

                recyclerLista.setHasFixedSize(true);
                recyclerLista.setAdapter(adapter);
                recyclerLista.setItemAnimator(new DefaultItemAnimator());

                tvMensagem.setVisibility(View.GONE);
            } else {
                // The empty adapter still replaces the old one, so stale combos from an earlier
                // load disappear behind the message.
                recyclerLista.setAdapter(adapter);
                tvMensagem.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up this product's item for this combo on the order. If one exists, a quantity of zero
     * or less deletes it; otherwise the quantity and percentage are updated. If none exists, any
     * item for the same product is deleted first, and a positive quantity then creates a new combo
     * item. Both save paths call calculaPrecoDesconto, recalula and salvarItem in that order, so
     * the item is saved after its price is recalculated.
     */
    public void adicionaEditaExcluiPedidoItemCombo(String codigoDesconto33, String descricaoDesconto33, ProdutoBean produtoBean) {

        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        PedidoItem itemSalvo = null;
        PedidoBO pedidoBO = new PedidoBO();
        EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();

        itemSalvo = pedidoItemBO.procurarPedidoItemPorPedidoIdPorCodigoProdutoPorCodigoCombo(this.pedido.getId(), produtoBean.getCodigo(), codigoDesconto33);

        if (itemSalvo != null && itemSalvo.getId() != null && itemSalvo.getId() > 0) {
            if (produtoBean.getQuantidadeSelecionada3306() <= 0) {
                pedidoBO.excluirItemAutomatico(this.pedido, itemSalvo);
            } else {

                itemSalvo.setQuantidade(produtoBean.getQuantidadeSelecionada3306());

                // The sign picks the field. For example, 5.0 gives discount 5 and surcharge 0,
                // while -3.0 gives discount 0 and surcharge -3, keeping the negative sign.
                if (produtoBean.getPercentualDesconto3306() >= 0) {
                    itemSalvo.setPercentualDesconto(produtoBean.getPercentualDesconto3306());
                    itemSalvo.setPercentualAcrescimo(0d);
                } else {
                    itemSalvo.setPercentualDesconto(0d);
                    itemSalvo.setPercentualAcrescimo(produtoBean.getPercentualDesconto3306());
                }

                pedidoBO.calculaPrecoDesconto(itemSalvo);
                pedidoItemBO.recalula(this.pedido, itemSalvo, this.filtroProduto);
                pedidoBO.salvarItem(this.pedido, itemSalvo);

            }
        } else {

            // Looked up without the combo code, so this finds a plain item for the product, which
            // is removed so the product does not appear twice.
            itemSalvo = pedidoItemBO.procurarPedidoItemPorPedidoIdPorCodigoProduto(this.pedido.getId(), produtoBean.getCodigo());

            //Exclui o item do mesmo produto já existente no pedido
            if (itemSalvo != null && itemSalvo.getId() != null && itemSalvo.getId() > 0) {
                pedidoBO.excluirItemAutomatico(this.pedido, itemSalvo);
            }

            if (produtoBean.getQuantidadeSelecionada3306() != null && produtoBean.getQuantidadeSelecionada3306() > 0) {
                // Counts the items after that deletion. For example, four remaining items give
                // item number 5.
                Long numeroItem = Long.valueOf(pedidoItemBO.procurarTodosItensPorPedido(this.pedido.getId()).size()) + 1;

                // The region code falls back to "0" when the filter has none, so parseLong yields
                // 0 instead of failing on null.
                itemSalvo = new PedidoItem(
                        this.pedido,
                        this.pedido.getId(),
                        this.pedido.getCodigoPedidoRCA(),
                        produtoBean.getCodigo(),
                        produtoBean.getDescricao(),
                        produtoBean.getCodigoBarras(),
                        numeroItem,
                        produtoBean.getPreco(),
                        produtoBean.getQuantidadeSelecionada3306(),
                        produtoBean.getCodigoPrincipal(),
                        this.pedido.getCodigoUnidade(),
                        produtoBean.getTipoCarga(),
                        embalagemProdutoBO.procurarEmbalagemPadraoPorCodigoProdutoPorCodigoUnidade(produtoBean.getCodigo(), this.pedido.getCodigoUnidade(), produtoBean.getQtEmbalagemVenda(), produtoBean.getCodigoAuxiliarEmbalagem()),
                        produtoBean.getUnidadeVenda(),
                        produtoBean.getTipoEstoqueProduto(),
                        Long.parseLong(Util.coalesce(this.filtroProduto.getCodigoRegiao(), "0")),
                        produtoBean,
                        produtoBean.getPrecoOriginal(),
                        produtoBean.getPercentualMaximoAcrescimoOverprice(),
                        produtoBean.getComissao(),
                        produtoBean.getPeso(),
                        produtoBean.getValorST(),
                        produtoBean.getNumeroCarregamentoEstoqueVeiculo(),
                        this.pedido.getClienteFonteST(),
                        this.filtroProduto.getCalculaST(),
                        this.filtroProduto.getPercentualDescontoAcrescimoCabecalho(),
                        produtoBean.getUsaUnidadeMaster()
                );

                // Tagging the item with the combo code is what lets the lookup at the top of this
                // method find it on the next save.
                itemSalvo.setCodigoDesconto3306(codigoDesconto33);
                itemSalvo.setDescricaoDesconto3306(descricaoDesconto33);

                // Same sign rule as the update branch above.
                if (produtoBean.getPercentualDesconto3306() >= 0) {
                    itemSalvo.setPercentualDesconto(produtoBean.getPercentualDesconto3306());
                    itemSalvo.setPercentualAcrescimo(0d);
                } else {
                    itemSalvo.setPercentualDesconto(0d);
                    itemSalvo.setPercentualAcrescimo(produtoBean.getPercentualDesconto3306());
                }

                pedidoBO.calculaPrecoDesconto(itemSalvo);
                pedidoItemBO.recalula(this.pedido, itemSalvo, this.filtroProduto);
                pedidoBO.salvarItem(this.pedido, itemSalvo);
            }
        }

    }

    /**
     * Nothing to restore here; this fragment tracks its own dialog scroll position in
     * ultimaPosicaoLista.
     */
    @Override
    public void recebeUltimaPosicaoLista(int posicao) {

    }

    @Override
    public void atualizaSubtitle() {
        // Casts the host to ProdutoNovoActivity and clears the subtitle only while page 3 is the
        // current page.
        if (((ProdutoNovoActivity) getActivity()).getCurrentItem() != 3) return;

        ((ProdutoNovoActivity) getActivity()).getToolbar().setSubtitle("");
    }

    /**
     * Intentionally empty, like the other overrides below; this fragment reloads through
     * atualizaView and filters with its own search field.
     */
    @Override
    public void atualizaLista() {
    }

    @Override
    public void recebeSearchText(String s, int position, boolean tela) {

    }

    @Override
    public void atualizaFiltros() {
    }
}
