/*
 * Lists a client's purchase history with the change in value from one entry to the next,
 * optionally limited to the codigoRCA passed in. newInstance saves only the client code and
 * codigoRCA in the arguments, and onCreate reads the client from the database and the code back
 * from them. onCreateView sets the checkbox from a permission lookup, shows its row only when a
 * code is present and starts the first load. Each load runs in a background task that queries the
 * history, fills percentages and indicators in calculaPercentuais, and shows the list or a message
 * in onPostExecute.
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
import br.com.bridatra.sgmbusiness.adapters.HistoricoCompraAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoCompraBO;
import br.com.bridatra.sgmbusiness.bo.PermissaoBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.HistoricoCompra;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;

import java.util.List;

public class ClienteDetalheHistoricoCompraFragment extends Fragment {
    private Cliente cliente;
    private List<HistoricoCompra> historicoCompras;
    private HistoricoCompraAdapter adapter;
    private String codigoRCA;

    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private AppCompatTextView tvMensagem;
    private LinearLayout llMeusHistoricos;
    private AppCompatCheckBox chkMeuHistorico;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";
    private static final String ARG_CODIGO_RCA = "codigo_rca";

    private ASyncTaskHistoricoCompra aSyncTaskHistoricoCompra;

    public ClienteDetalheHistoricoCompraFragment() {

    }

    /**
     * activity is not read; a null cliente leaves the code out of the arguments, so onCreate
     * leaves cliente null and no load ever starts.
     */
    public static ClienteDetalheHistoricoCompraFragment newInstance(GenericActivity activity, Cliente cliente, String codigoRCA) {
        ClienteDetalheHistoricoCompraFragment fragment = new ClienteDetalheHistoricoCompraFragment();
        Bundle args = new Bundle();
        if (cliente != null) {
            args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        }

        if (codigoRCA != null) {
            args.putString(ARG_CODIGO_RCA, codigoRCA);
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // The key check matters because getLong returns 0 for a missing key, which would look
            // up client code 0.
            if (getArguments().containsKey(ARG_CLIENTE_CODIGO)) {
                Long clienteCodigo = getArguments().getLong(ARG_CLIENTE_CODIGO);
                ClienteBO clienteBO = new ClienteBO();
                cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + clienteCodigo);
            }

            // Null when no code was passed, since the key was then left out of the arguments.
            codigoRCA = getArguments().getString(ARG_CODIGO_RCA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_historico_compra, container, false);

        onCreateView(view);

        return view;
    }

    private void onCreateView(View view) {
        recyclerLista = (RecyclerView)view.findViewById(R.id.cliente_detalhe_historicocompra_recycler_lista);
        tvMensagem = (AppCompatTextView)view.findViewById(R.id.cliente_detalhe_historicocompra_tv_mensagem);
        chkMeuHistorico = (AppCompatCheckBox)view.findViewById(R.id.cliente_detalhe_historicocompra_chk_meushistoricos);


        PermissaoBO permissaoBO = new PermissaoBO();
        String permitido = permissaoBO.procurarPorSiglaModuloPorSiglaPermissao("CLI", "HISTCOM", "N");
        // A permission result of "N" locks the checkbox in the checked state, so every load
        // filters by codigoRCA; any other result leaves it unchecked and editable. Both states are
        // set before the listener is attached, so these setChecked calls start no load.
        if (permitido.equals("N")) {
            chkMeuHistorico.setChecked(true);
            chkMeuHistorico.setEnabled(false);
        } else {
            chkMeuHistorico.setChecked(false);
            chkMeuHistorico.setEnabled(true);
        }

        // Every toggle starts a new load with the new filter.
        chkMeuHistorico.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                atualizaLista();
            }
        });

        llMeusHistoricos = (LinearLayout)view.findViewById(R.id.cliente_detalhe_historicocompra_ll_meushistoricos);

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerLista.setLayoutManager(layoutManager);

        // The row holding the checkbox is shown only for a non-empty codigoRCA.
        if (codigoRCA != null && !codigoRCA.equals("")) {
            llMeusHistoricos.setVisibility(View.VISIBLE);
        } else {
            llMeusHistoricos.setVisibility(View.GONE);
        }

        // First load; later ones come from the checkbox listener.
        atualizaLista();
    }

    private void atualizaLista() {
        // Does nothing before the checkbox is bound or when no client was found.
        if (chkMeuHistorico != null && cliente != null) {
            if (aSyncTaskHistoricoCompra != null) {
                // cancel(false) lets a running query finish, but AsyncTask then calls onCancelled
                // instead of onPostExecute, so only the latest task updates the list.
                aSyncTaskHistoricoCompra.cancel(false);
            }
            aSyncTaskHistoricoCompra = new ASyncTaskHistoricoCompra();
            // "S" asks for the filtered history; doInBackground maps it to codigoRCA, and "N" to
            // an empty string.
            aSyncTaskHistoricoCompra.execute(chkMeuHistorico.isChecked() ? "S" : "N");
        }
    }

    public class ASyncTaskHistoricoCompra extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... s) {
            if (cliente == null) {
                return null;
            }

            HistoricoCompraBO historicoCompraBO = new HistoricoCompraBO();
            historicoCompras = historicoCompraBO.procurarTodosHistoricosPorCliente(cliente.getCodigo(), (s[0].equals("S") ? codigoRCA : ""));

            // Also runs in the background, so the entries carry their percentages and indicators
            // before onPostExecute builds the adapter.
            calculaPercentuais();

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The fragment may have been detached while the query ran; in that case the result is
            // dropped.
            if (getActivity() != null && isAdded()) {
                adapter = new HistoricoCompraAdapter((GenericActivity) getActivity(), historicoCompras);

                if (adapter != null && adapter.getItemCount() > 0) {
                    recyclerLista.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // Reverse layout draws item 0 at the bottom, so later entries appear above
                    // earlier ones.
                    layoutManager.setReverseLayout(true);
                    layoutManager.setStackFromEnd(true);

                    tvMensagem.setVisibility(View.GONE);
                } else {
                    // Clearing the adapter removes rows left from an earlier load when the new
                    // filter returns nothing.
                    recyclerLista.setAdapter(null);
                    tvMensagem.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // Compares each entry's purchased value with the previous entry's value
    private void calculaPercentuais() {
        if (historicoCompras != null && historicoCompras.size() > 0) {
            Double valorCompradoAnterior = 0.0;
            Double valorComprado;

            int i = 0;
            for (HistoricoCompra historicoCompra : historicoCompras) {
                // The first entry has nothing to compare with, so it gets 0.0 and an empty
                // indicator.
                if (i == 0) {
                    historicoCompra.setPercentual(0.0);
                    historicoCompra.setIndicador("");
                } else {
                    // A null value counts as 0, so an entry with null after one of 120.0 gives
                    // 0/120*100-100 = -100.0 and "MENOR".
                    valorComprado = historicoCompra.getValorComprado() == null ? 0 : historicoCompra.getValorComprado().doubleValue();
                    // Example: previous 200.0, current 250.0 gives 250/200*100-100 = 25.0,
                    // "MAIOR". A current value of 150.0 gives -25.0, "MENOR".
                    if (valorComprado > valorCompradoAnterior) {
                        // A previous value of 0 would divide by zero, so it gives 0.0 instead; for
                        // example previous 0.0 and current 80.0 give 0.0 and "MAIOR".
                        historicoCompra.setPercentual(valorCompradoAnterior == 0 ? 0.0 : valorComprado / valorCompradoAnterior * 100.0 - 100.0);
                        historicoCompra.setIndicador("MAIOR");
                    } else if (valorComprado < valorCompradoAnterior) {
                        historicoCompra.setPercentual(valorComprado / valorCompradoAnterior * 100.0 - 100.0);
                        historicoCompra.setIndicador("MENOR");
                    } else {
                        historicoCompra.setPercentual(0.0);
                        historicoCompra.setIndicador("IGUAL");
                    }
                }

                // The previous value is taken from every entry, the first included, with null
                // counted as 0.0, so each comparison runs against the entry just before it.
                valorCompradoAnterior = historicoCompra.getValorComprado() == null ? 0.0 : historicoCompra.getValorComprado().doubleValue();

                ++i;
            }
        }
    }
}
