/*
 * Shows a customer's order history for one product as a list, with a checkbox that can narrow it
 * to the current RCA. newInstance puts the client, product and RCA codes into the arguments
 * bundle, and onCreate reads them back into fields before any view exists. Building the view wires
 * up the list and the checkbox and then calls atualizaLista. atualizaLista is called again on
 * every checkbox toggle and starts a new background task each time. The task queries
 * HistoricoPedidoItemBO into a shared field, then on the UI thread either fills the list or shows
 * the message view.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.HistoricoPedidoProdutoClienteBeanAdapter;
import br.com.bridatra.sgmbusiness.bean.HistoricoPedidoProdutoClienteBean;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoItemBO;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import java.util.List;

public class HistoricoPedidoProdutoClienteFragment extends Fragment {

    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private HistoricoPedidoProdutoClienteBeanAdapter adapter;
    private List<HistoricoPedidoProdutoClienteBean> historicoPedidoProdutoClienteBean;
    private ASyncTaskHistoricoPedidoProdutoCliente aSyncTaskHistoricoPedidoProdutoCliente;
    private AppCompatTextView tvMensagem;
    private Long codigoCliente;
    private String codigoProduto;
    private String codigoRCA;
    private AppCompatCheckBox chkMeuHistorico;
    private LinearLayout llMeusHistoricos;

    private static final String ARG_CODIGO_CLIENTE = "codigo_cliente";
    private static final String ARG_CODIGO_PRODUTO = "codigo_produto";
    private static final String ARG_CODIGO_RCA = "codigo_rca";

    public HistoricoPedidoProdutoClienteFragment() {
    }

    public static HistoricoPedidoProdutoClienteFragment newInstance(GenericActivity context,
                                                                    Long codigoCliente,
                                                                    String codigoProduto,
                                                                    String codigoRca) {
        HistoricoPedidoProdutoClienteFragment fragment = new HistoricoPedidoProdutoClienteFragment();
        Bundle args = new Bundle();
        // Null codes are left out of the bundle, so onCreate finds them absent and leaves the
        // matching fields null.
        if (codigoCliente != null) {
            args.putLong(ARG_CODIGO_CLIENTE, codigoCliente);
        }
        if (codigoProduto != null) {
            args.putString(ARG_CODIGO_PRODUTO, codigoProduto);
        }
        if (codigoRca != null) {
            args.putString(ARG_CODIGO_RCA, codigoRca);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The containsKey check is needed because getLong returns 0 for a missing key, and
            // that 0 would replace the null meaning no client was given.
            if (getArguments().containsKey(ARG_CODIGO_CLIENTE)) {
                codigoCliente = getArguments().getLong(ARG_CODIGO_CLIENTE);
            }
            // getString returns null for an absent key, so product and RCA codes that were not
            // passed stay null.
            codigoProduto = getArguments().getString(ARG_CODIGO_PRODUTO);
            codigoRCA = getArguments().getString(ARG_CODIGO_RCA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historico_pedido_produto_cliente, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view) {
        recyclerLista = view.findViewById(R.id.historicopedido_produto_cliente_recycler_lista);
        tvMensagem = view.findViewById(R.id.historicopedido_produto_cliente_tv_mensagem);
        chkMeuHistorico = view.findViewById(R.id.historicopedido_produto_cliente_chk_meushistoricos);
        // Each toggle runs the query again with the new filter state.
        chkMeuHistorico.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                atualizaLista();
            }
        });

        llMeusHistoricos = view.findViewById(R.id.historicopedido_produto_cliente_ll_meushistoricos);

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerLista.setLayoutManager(layoutManager);

        // The "my history" row is shown only for a non-null, non-empty RCA code; otherwise it is
        // removed from layout with GONE.
        if (codigoRCA != null && !codigoRCA.equals("")) {
            llMeusHistoricos.setVisibility(View.VISIBLE);
        } else {
            llMeusHistoricos.setVisibility(View.GONE);
        }

        // Initial load, run only after the list, message view and checkbox have been bound.
        atualizaLista();
    }

    private void atualizaLista() {
        // Returns early before the view is built, because the filter is read from the checkbox.
        if (chkMeuHistorico == null) return;
        // A fresh task is created on every call because an AsyncTask instance can be executed only
        // once; the field holds only the most recent one.
        aSyncTaskHistoricoPedidoProdutoCliente = new ASyncTaskHistoricoPedidoProdutoCliente();
        aSyncTaskHistoricoPedidoProdutoCliente.execute(new String[]{chkMeuHistorico.isChecked() ? "S" : "N"});
    }


    /**
     * As an inner class, the task fills the fragment's result field on the background thread, and
     * onPostExecute then reads that field on the UI thread.
     */
    private class ASyncTaskHistoricoPedidoProdutoCliente extends AsyncTask<String, Object, String> {

        @Override
        protected String doInBackground(String... params) {
            HistoricoPedidoItemBO historicoPedidoItemBO = new HistoricoPedidoItemBO();
            // "S" restricts the history to the current RCA; otherwise no RCA filter is applied
            historicoPedidoProdutoClienteBean = historicoPedidoItemBO.procurarHistoricoPedidoProdutoClienteBeanPorClientePorProdutoPorCodigoRCA(codigoCliente, codigoProduto, params[0].equals("S") ? codigoRCA : "");
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The task can finish after the fragment has left its activity, so the UI is touched
            // only while it is still attached.
            if (getActivity() != null && isAdded()) {
                adapter = new HistoricoPedidoProdutoClienteBeanAdapter((GenericActivity) getActivity(), historicoPedidoProdutoClienteBean);
                // A result with no rows takes the else branch, which clears the adapter and shows
                // the message view in place of the list.
                if (adapter != null && adapter.getItemCount() > 0) {
                    recyclerLista.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    tvMensagem.setVisibility(View.GONE);
                } else {
                    recyclerLista.setAdapter(null);
                    tvMensagem.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
