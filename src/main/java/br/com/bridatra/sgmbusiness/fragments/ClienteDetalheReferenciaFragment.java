/*
 * Lists a client's references in a RecyclerView, or a message when there are none. The factory
 * stores the activity, the client and the client code in arguments. onCreateView restores what is
 * missing, sets up the list and starts ASyncTaskClienteReferencia, which loads the references by
 * client code in the background and attaches the adapter when it finishes.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ClienteReferenciaAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteReferenciaBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteReferencia;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteReferenciaDao;

import java.util.List;

public class ClienteDetalheReferenciaFragment extends Fragment {

    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    private GenericActivity context;
    private ClienteReferenciaAdapter adapter;
    private List<ClienteReferencia> clienteReferencias;

    private Cliente cliente;

    private AppCompatTextView tvMensagem;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";
    
    public ClienteDetalheReferenciaFragment() {
        
    }

    /**
     * context is used for the layout manager and the adapter. The client code also goes into the
     * arguments; a fragment that the system recreates takes its activity as context and reads the
     * client again in onCreateView.
     */
    public static ClienteDetalheReferenciaFragment newInstance(GenericActivity context, Cliente cliente) {
        ClienteDetalheReferenciaFragment fragment = new ClienteDetalheReferenciaFragment();
        fragment.context = context;
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        // cliente must not be null, because getCodigo is called on it directly.
        args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_referencia, container, false);

        onCreateView(view);
        
        return view;
    }

    /**
     * Holds the task started by the latest atualizaLista call.
     */
    private AsyncTask aSyncTaskClienteReferencia;

    private void onCreateView(View view) {

        recyclerLista = (RecyclerView) view.findViewById(R.id.cliente_detalhe_referencia_recycler_lista);
        tvMensagem = (AppCompatTextView) view.findViewById(R.id.cliente_detalhe_referencia_tv_mensagem);

        recyclerLista.setHasFixedSize(true);
        // Resolved before the LinearLayoutManager below, which needs the context, and before the
        // task, which gives it to the adapter.
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        if (cliente == null) {
            // After recreation the client is looked up by the stored code as a string, e.g. 1502
            // becomes "1502".
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    private void atualizaLista() {
        aSyncTaskClienteReferencia = new ASyncTaskClienteReferencia().execute("");
    }

    /**
     * Unlike the history task, this one writes clienteReferencias and adapter on the fragment
     * directly from the background thread. onPostExecute then reads them.
     */
    public class ASyncTaskClienteReferencia extends AsyncTask<String, Object, String> {

        @Override
        protected String doInBackground(String... params) {

            ClienteReferenciaBO clienteReferenciaBO = new ClienteReferenciaBO();
            // The client code is matched as a string against the CodigoCliente column.
            clienteReferencias = clienteReferenciaBO.procurarTodosPorColunaEq(ClienteReferenciaDao.Properties.CodigoCliente, cliente.getCodigo() + "");
            adapter = new ClienteReferenciaAdapter(context, clienteReferencias);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The adapter is only attached when it has items. Otherwise the list is hidden and the
            // message is shown, so an empty result leaves any earlier adapter on the hidden
            // RecyclerView.
            if (adapter != null && adapter.getItemCount() > 0) {
                recyclerLista.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                tvMensagem.setVisibility(View.GONE);
                recyclerLista.setVisibility(View.VISIBLE);
            } else {
                tvMensagem.setVisibility(View.VISIBLE);
                recyclerLista.setVisibility(View.GONE);
            }
        }
    }

}
