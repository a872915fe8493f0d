/*
 * Lists a client's contacts. onCreateView binds the list and the message view, fills in context
 * and cliente when the fragment was recreated, and starts an AsyncTask. That task queries the
 * contacts by client code and builds the adapter in the background, and onPostExecute then shows
 * either the list or the empty message.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ContatoClienteAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ContatoClienteBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ContatoCliente;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.ContatoClienteDao;

import java.util.List;

public class ClienteDetalheContatoFragment extends Fragment {

    private Cliente cliente;

    private RecyclerView recyclerLista;
    private AppCompatTextView tvMensagem;
    private GenericActivity context;
    private List<ContatoCliente> contatoClientes;
    private ContatoClienteAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The load task, started once from onCreateView.
     */
    private ASyncTaskContatoCliente aSyncTaskContatoCliente;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";

    /**
     * context is used for the layout manager and the adapter, and cliente is used for the query.
     * The client code also goes into the arguments; a fragment that the system recreates takes its
     * activity as context and reads the client again in onCreateView.
     */
    public static ClienteDetalheContatoFragment newInstance(GenericActivity context, Cliente cliente) {
        ClienteDetalheContatoFragment fragment = new ClienteDetalheContatoFragment();
        fragment.context = context;
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_contato, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view) {
        recyclerLista = view.findViewById(R.id.cliente_detalhe_contato_recycler_lista);
        tvMensagem = view.findViewById(R.id.cliente_detalhe_contato_tv_mensagem);

        // A recreated fragment has no context or client from newInstance: the activity stands in
        // for the context, and the client is read again by the code in the arguments.
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        if (cliente == null) {
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }

        // Vertical list whose size does not change with its contents.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    private void atualizaLista() {
        aSyncTaskContatoCliente = new ASyncTaskContatoCliente();
        // The string argument is not read by doInBackground.
        aSyncTaskContatoCliente.execute("");
    }

    public class ASyncTaskContatoCliente extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... strings) {
            ContatoClienteBO contatoClienteBO = new ContatoClienteBO();
            // The client code is turned into a string for the column comparison. Both the list and
            // the adapter are built off the main thread; only attaching the adapter to the
            // RecyclerView waits for onPostExecute.
            contatoClientes = contatoClienteBO.procurarTodosPorColunaEq(ContatoClienteDao.Properties.CodigoCliente, "" + cliente.getCodigo());
            adapter = new ContatoClienteAdapter(context, contatoClientes);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // With no contacts, tvMensagem is shown and the list hidden; otherwise the new adapter
            // is attached and the list shown.
            if ((adapter != null) && (adapter.getItemCount() > 0)) {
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
