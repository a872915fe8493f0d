/*
 * Lists the discount combos available to the order's client, unit, payment plan and region, and
 * lets the user fill them through two nested dialogs. Each load runs in an AsyncTask: the
 * background step reads the order's combo items and the matching combos and builds a new adapter,
 * and onPostExecute swaps it into the list. Tapping a row opens the combo dialog, but only while
 * the order is open. Inside it, tapping an item opens the product dialog, whose save marks the
 * products and refreshes the combo dialog. Confirming hands every product to the activity and
 * reloads the list. The four inherited context fields must be set by newInstance before the view
 * is created, because onCreateView and the load task read them.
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
import br.com.bridatra.sgmbusiness.activities.PedidoDetalheActivity;
import br.com.bridatra.sgmbusiness.adapters.ComboFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.ComboFlexibleItem;
import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.Desconto3306BO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.TabelaClienteBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericPedidoFragment;
import br.com.bridatra.sgmbusiness.dialogs.ComboItemDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.ComboItemProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

public class PedidoDetalheComboFragment extends GenericPedidoFragment implements FlexibleAdapter.OnItemClickListener {

    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private AppCompatTextView tvMensagem;
    private ComboFlexibleAdapter adapter;
    private AppCompatEditText edPesquisa;
    private List<Desconto3306> combos;
    private ASyncTaskCombo aSyncTaskCombo;
    private ComboItemDialogFragment comboItemDialog;
    private ComboItemProdutoDialogFragment comboItemProdutoDialog;

    /**
     * Copies the order context into the inherited fields. pedido is read in onCreateView for the
     * status check, and cliente and usuario are read in the load task.
     */
    public static PedidoDetalheComboFragment newInstance(Pedido pedido, Cliente cliente, Usuario usuario, FiltroProduto filtroProduto)
    {
        PedidoDetalheComboFragment f = new PedidoDetalheComboFragment();
        f.pedido        = pedido;
        f.cliente       = cliente;
        f.usuario       = usuario;
        f.filtroProduto = filtroProduto;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_pedido_detalhe_combo, container, false);
        onCreateView(v);
        return v;
    }

    /**
     * Swapping the order triggers a full reload, so the combo rows are rebuilt against the new
     * order's items.
     */
    @Override
    public void recebePedido(Pedido pedido)
    {
        this.pedido = pedido;
        atualizaView();
    }

    /**
     * There is no lighter path here: this behaves exactly like recebePedido and reloads
     * everything.
     */
    @Override
    public void recebePedidoSemAtualizarListaItem(Pedido pedido)
    {
        recebePedido(pedido);
    }

    /**
     * Does nothing, so the cliente field keeps its value from newInstance and the region lookups
     * keep using it.
     */
    @Override
    public void recebeCliente(Cliente cliente, Pedido pedido) {

    }

    /**
     * Binds the views, wires the search filter and attaches an empty adapter. Then it starts the
     * first load and enables the search field only for status "A".
     */
    private void onCreateView(View v)
    {
        recyclerLista   = (RecyclerView) v.findViewById(R.id.pedido_detalhe_combo_recycler_lista);
        tvMensagem      = (AppCompatTextView) v.findViewById(R.id.pedido_detalhe_combo_tv_mensagem);
        edPesquisa      = (AppCompatEditText) v.findViewById(R.id.pedido_detalhe_combo_ed_pesquisa);

        edPesquisa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // hasNewFilter skips refiltering when the text has not changed, and
                // filterItems(300) runs the filter after a 300 ms delay.
                if(adapter != null && adapter.hasNewFilter(s.toString())) {
                    adapter.setFilter(s.toString());
                    adapter.filterItems(300);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerLista.setLayoutManager(layoutManager);

        // An empty adapter is attached at once, so the list has one before the first load
        // finishes.
        adapter = new ComboFlexibleAdapter(new ArrayList<>(), null, false);
        recyclerLista.setAdapter(adapter);

        atualizaView();

        ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(edPesquisa);
        ((GenericActivity) getActivity()).habilitarDesabilitarCampos(pedido.getStatus().equals("A"));
    }

    /**
     * Each call starts a fresh task without cancelling earlier ones, so the task that finishes
     * last decides which adapter is shown.
     */
    @Override
    public void atualizaView() {
        aSyncTaskCombo = new ASyncTaskCombo();
        aSyncTaskCombo.execute("");
    }

    /**
     * The String parameter and result are unused: it is executed with "" and doInBackground
     * returns null.
     */
    private class ASyncTaskCombo extends AsyncTask<String, Object, String> {

        private ComboFlexibleAdapter novoAdapter;

        @Override
        protected String doInBackground(String... params)
        {
            Desconto3306BO bo = new Desconto3306BO();
            // These are the order items already tied to combos; each row receives them so it can
            // reflect what was already chosen.
            List<PedidoItem> itensPedido = new PedidoItemBO().procurarTodosItensPorPedidoComCombo(pedido.getId());
            // The region code comes from the unit, the client code and the client's region;
            // consultaCombo repeats the same lookup when opening the dialog.
            String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());
            // The combos field is assigned on the background thread and used there to build the
            // rows.
            combos = bo.procurarDesconto3306PorCodigoClientePorCodigoUnidade(usuario.getCodigoRCA(), pedido.getCodigoCliente(), pedido.getCodigoUnidade(), pedido.getCodigoPlanoPagamento(), codigoRegiao, usuario.getIdSuperior());

            List <ComboFlexibleItem> flexCombos = new ArrayList<>();
            for (Desconto3306 combo : combos)
                flexCombos.add(new ComboFlexibleItem(getActivity(), combo, itensPedido));
            // A new adapter is built on each load. It replaces the fragment's adapter field only
            // in onPostExecute, when it is attached to the list.
            novoAdapter = new ComboFlexibleAdapter(flexCombos, null, false);

            return null;
        }

        @Override
        protected void onPostExecute(String s)
        {
            // With no combos, the empty message is shown and the list receives the empty adapter.
            adapter = novoAdapter;
            // The click listener and the animation settings are applied only to a non-empty
            // adapter. setAnimateToLimit(999999) lets entry animations run for practically any
            // list size.
            if(adapter != null && adapter.getItemCount() > 0) {
                adapter.notifyDataSetChanged();
                adapter.addListener(PedidoDetalheComboFragment.this);
                adapter
                        .setAnimateToLimit(999999)
                        .setNotifyChangeOfUnfilteredItems(true)
                        .setAnimationInitialDelay(100L)
                        .setAnimationOnForwardScrolling(true)
                        .setAnimationOnReverseScrolling(true)
                        .setOnlyEntryAnimation(true)
                ;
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

    /**
     * Only an order whose status equals StatusPedido.ABERTO opens the dialog; taps on orders in
     * any other status do nothing.
     */
    private void consultaCombo(final Desconto3306 combo)
    {
        if(pedido.getStatus().equals(StatusPedido.ABERTO.getStatus()))
        {
            String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());
            showDialogSelecaoComboItem(combo, pedido.getId(), pedido.getCodigoPlanoPagamento(), codigoRegiao);
        }
    }

    /**
     * The dialog is kept in a field so the product dialog's save callback can refresh it later.
     */
    private void showDialogSelecaoComboItem(final Desconto3306 combo, Long idPedido, String codigoPlanoPagamento, String codigoRegiao)
    {
        comboItemDialog = ComboItemDialogFragment.novaInstancia((GenericActivity) getActivity(), combo, idPedido, codigoPlanoPagamento, codigoRegiao, filtroProduto);
        comboItemDialog.setAoClicarItemListener(new ComboItemDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarItem(DescontoItem3306Bean item, List listaProdutoBean) {
                showDialogSelecaoComboItemProduto(combo, item, (ArrayList<ProdutoBean>) listaProdutoBean);
            }

            @Override
            public void aoClicarConfirmar(List listaProdutoBean) {
                boolean gravouItem = false;
                for (ProdutoBean p : (List<ProdutoBean>) listaProdutoBean) {
                    if (p.getQuantidadeSelecionada3306() > 0) gravouItem = true;
                    ((PedidoDetalheActivity) getActivity()).adicionaEditaExcluiPedidoItemCombo(combo.getCodigo(), combo.getDescricao(), p);
                    // The order-changed listener fires once for each bean, not once per
                    // confirmation.
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }
                if (gravouItem)
                    ((PedidoDetalheActivity) getActivity()).showToastInfo(getString(R.string.combo_gravado_sucesso), Toast.LENGTH_LONG);
                // Reloads the combos so the rows reflect the items just written.
                atualizaView();
            }
        });
        comboItemDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        comboItemDialog.show(getActivity().getSupportFragmentManager(), "comboItemDialogFragment");
    }

    /**
     * Opens the product picker for one combo item, with the current product list and the order.
     */
    private void showDialogSelecaoComboItemProduto(final Desconto3306 combo, DescontoItem3306Bean item, ArrayList<ProdutoBean> listaProdutoBean) {
        comboItemProdutoDialog = ComboItemProdutoDialogFragment.novaInstancia((GenericActivity) getActivity(), combo, item, listaProdutoBean, pedido, filtroProduto);
        comboItemProdutoDialog.setAoClicarItemListener(new ComboItemProdutoDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarSalvar(List listaProdutoBean, Double percentualDesconto) {
                // A positive quantity stamps the combo code and the chosen percentage on the bean;
                // a null or zero quantity clears them to "" and 0. With quantities 2, 0 and null
                // at 10%, the first bean gets the code and 10.0, and the other two are cleared.
                for (ProdutoBean bean : (List<ProdutoBean>) listaProdutoBean){
                    if (bean.getQuantidadeSelecionada3306() != null && bean.getQuantidadeSelecionada3306() > 0) {
                        bean.setCodigoDesconto3306(combo.getCodigo());
                        bean.setPercentualDesconto3306(percentualDesconto);
                    } else {
                        bean.setCodigoDesconto3306("");
                        bean.setPercentualDesconto3306(0d);
                    }
                }

                // Closing with dismissAllowingStateLoss lets the dismissal go through even after
                // the activity's state has been saved. The combo dialog is then refreshed for this
                // product code with the updated list.
                comboItemProdutoDialog.dismissAllowingStateLoss();
                comboItemDialog.atualizaView(item.getCodigoProduto(), listaProdutoBean, View.VISIBLE);
            }
        });
        comboItemProdutoDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        comboItemProdutoDialog.show(getActivity().getSupportFragmentManager(), "comboItemProdutoDialogFragment");
    }

    /**
     * The position maps to the adapter row, and getItem() on it yields the Desconto3306. Returning
     * false tells FlexibleAdapter not to activate the row as selected.
     */
    @Override
    public boolean onItemClick(View view, int i)
    {
        consultaCombo(adapter.getItem(i).getItem());
        return false;
    }
}
