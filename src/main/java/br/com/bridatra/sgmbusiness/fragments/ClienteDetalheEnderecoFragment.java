/*
 * Shows a client's addresses in a RecyclerView, or a message view when there are none. The factory
 * sets the activity and client directly and saves the client code in the arguments. onCreateView
 * inflates the layout, restores whichever of the two is missing, sets up the list and starts a
 * background task. That task loads the addresses for the client code and builds the adapter into
 * shared fields, and onPostExecute, on the UI thread, chooses between the list and the message.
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
import br.com.bridatra.sgmbusiness.adapters.ClienteEnderecoAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteEnderecoBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;

import java.util.List;

public class ClienteDetalheEnderecoFragment extends Fragment {
    /**
     * Set by newInstance; after the system recreates the fragment it is null until onCreateView
     * takes the hosting activity instead.
     */
    private GenericActivity context;
    private Cliente cliente;
    private List<ClienteEndereco> clienteEnderecos;
    private ClienteEnderecoAdapter adapter;

    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    private AppCompatTextView tvMensagem;

    private ASyncTaskClienteEndereco aSyncTaskClienteEndereco;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";

    public ClienteDetalheEnderecoFragment() {

    }

    /**
     * context and cliente are set straight on the instance; the client code also goes into the
     * arguments, so a fragment that the system recreates reads the client again before the view is
     * created, because doInBackground calls cliente.getCodigo().
     */
    public static ClienteDetalheEnderecoFragment newInstance(GenericActivity context, Cliente cliente) {
        ClienteDetalheEnderecoFragment fragment = new ClienteDetalheEnderecoFragment();
        fragment.context = context;
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_endereco, container, false);

        // Delegates to the private overload below, which binds the views and starts loading; the
        // view must exist first because the task's onPostExecute touches recyclerLista and
        // tvMensagem.
        onCreateView(view);

        return view;
    }

    private void onCreateView(View view) {
        recyclerLista = (RecyclerView)view.findViewById(R.id.cliente_detalhe_endereco_recycler_lista);
        tvMensagem = (AppCompatTextView) view.findViewById(R.id.cliente_detalhe_endereco_tv_mensagem);

        recyclerLista.setHasFixedSize(true);
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        if (cliente == null) {
            // The code is stored as a long and the lookup takes it as text, so it is joined to ""
            // first; for code 42 the query value is "42".
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    private void atualizaLista() {
        aSyncTaskClienteEndereco = new ASyncTaskClienteEndereco();
        // The string passed here is never read by doInBackground.
        aSyncTaskClienteEndereco.execute("");
    }

    public class ASyncTaskClienteEndereco extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... s) {
            ClienteEnderecoBO clienteEnderecoBO = new ClienteEnderecoBO();
            clienteEnderecos = clienteEnderecoBO.procurarTodosClienteEnderecoPorCliente(cliente.getCodigo());

            // Kept in a field because doInBackground returns null; onPostExecute reads the adapter
            // and clienteEnderecos from these fields.
            adapter = new ClienteEnderecoAdapter(context, clienteEnderecos);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // No adapter or zero addresses shows the message and hides the list; one or more
            // addresses does the reverse.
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
