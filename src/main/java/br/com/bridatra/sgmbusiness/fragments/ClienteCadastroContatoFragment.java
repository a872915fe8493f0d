/*
 * Shows the contacts stored for a local client, matched by the client's CnpjCpf value, and lets
 * the user add or edit one in a dialog or delete one after a question. onCreateView resolves the
 * host context and the client, sets up the new-contact button through atualizaView and then loads
 * the list through atualizaLista. ASyncTaskContatoClienteLocal queries the contacts and builds the
 * adapter on a worker thread and attaches it in onPostExecute; every save or delete reruns
 * atualizaLista. The fragment and the task share clienteLocal, adapter and contatoClienteLocals,
 * so clienteLocal must be resolved before any load starts.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroActivity;
import br.com.bridatra.sgmbusiness.adapters.ClienteLocalContatoAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalContatoBO;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericClienteLocalFragment;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalContatoDao;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalDao;
import br.com.bridatra.sgmbusiness.dialogs.ClienteCadastroContatoDialogFragment;

import com.bignerdranch.android.multiselector.SelectableHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class ClienteCadastroContatoFragment extends GenericClienteLocalFragment implements GenericRecyclerViewAdapter.AoClicarListener<ClienteLocalContato>, ClienteLocalContatoAdapter.OnItemContextMenuClickListener {

    private GenericActivity context;

    private RecyclerView recyclerLista;

    private AppCompatTextView tvMensagem;

    private ClienteLocalContatoAdapter adapter;

    private ASyncTaskContatoClienteLocal aSyncTaskContatoClienteLocal;

    private RecyclerView.LayoutManager layoutManager;

    private FloatingActionButton fabNovoContato;

    private ClienteLocal clienteLocal;

    private List<ClienteLocalContato> contatoClienteLocals;

    private static final String ARG_ID = "id";

    public static ClienteCadastroContatoFragment newInstance(GenericActivity context, ClienteLocal clienteLocal) {
        ClienteCadastroContatoFragment fragment = new ClienteCadastroContatoFragment();
        // context is used for the layout manager, the adapter and the question dialog. The id of
        // a stored client also goes into the arguments, so a fragment that the system recreates
        // reads the client again.
        fragment.context = context;
        fragment.clienteLocal = clienteLocal;
        Bundle args = new Bundle();
        // A client with no id puts nothing in the arguments, which leaves the bundle empty but
        // present.
        if (clienteLocal.getId() != null) args.putLong(ARG_ID, clienteLocal.getId());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_cadastro_contato, container, false);
        onCreateView(view);

        return view;
    }

    private void onCreateView(View view) {
        // A recreated fragment has no context from newInstance and uses the host activity, which
        // must be a GenericActivity.
        if (context == null) context = (GenericActivity) getActivity();
        // A recreated fragment reads its client again by id; one not stored yet has no id, so it
        // takes the activity's.
        if (clienteLocal == null && getArguments().containsKey(ARG_ID))
            clienteLocal = new ClienteLocalBO().procurarPorColunaEq(ClienteLocalDao.Properties.Id, "" + getArguments().getLong(ARG_ID));
        // The cast requires the host to be ClienteCadastroActivity.
        if (clienteLocal == null) clienteLocal = ((ClienteCadastroActivity) getActivity()).getClienteLocal();
        recyclerLista = view.findViewById(R.id.cliente_cadastro_contato_recycler_lista);
        tvMensagem = view.findViewById(R.id.cliente_cadastro_contato_tv_mensagem);
        fabNovoContato = view.findViewById(R.id.cliente_cadastro_fab_novo_contato);

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);

        // atualizaView needs the button found above and the client resolved above, so both are set
        // before it and before the list load.
        atualizaView();

        atualizaLista();
    }

    private void showDialogContato(ClienteLocalContato clienteLocalContato) {
        // The button passes an empty ClienteLocalContato and a tapped row passes the existing one;
        // both go through salvarAtualizar when confirmed.
        final ClienteCadastroContatoDialogFragment dialog = ClienteCadastroContatoDialogFragment.novaInstancia((ClienteCadastroActivity) getActivity(), clienteLocal, clienteLocalContato);
        dialog.setAoClicarConfirmarListener(new ClienteCadastroContatoDialogFragment.AoClicarConfirmarListener<ClienteLocalContato>() {
            @Override
            public void aoClicar(ClienteLocalContato clienteLocalContato) {
                ClienteLocalContatoBO clienteLocalContatoBO = new ClienteLocalContatoBO();
                clienteLocalContatoBO.salvarAtualizar(clienteLocalContato);

                // The dialog closes only after the save, and the list is then reloaded from the
                // store.
                dialog.dismiss();

                atualizaLista();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "clienteCadastroContatoDialogFragment");
    }

    private void atualizaLista() {
        aSyncTaskContatoClienteLocal = new ASyncTaskContatoClienteLocal();
        aSyncTaskContatoClienteLocal.execute("");
    }

    @Override
    public void onDestroyView() {
        if (aSyncTaskContatoClienteLocal != null) {
            // cancel(false) lets a running query finish but keeps onPostExecute from running, so
            // the views of the destroyed layout are not touched.
            aSyncTaskContatoClienteLocal.cancel(false);
        }
        super.onDestroyView();
    }

    /**
     * The selection-holder variant does nothing; only the plain click below opens a contact.
     */
    @Override
    public void aoClicar(View view, int position, ClienteLocalContato item, SelectableHolder holder) {

    }

    @Override
    public void aoClicar(View view, int position, ClienteLocalContato clienteLocalContato) {
        showDialogContato(clienteLocalContato);
    }

    @Override
    public void aoClicarItemContext(int menuItemId, int position) {

    }

    @Override
    public void onItemContextClick(final int menuItemId, final int position) {
        // Only the delete action acts; the contact is removed only when the user confirms, the
        // negative answer has no listener, and the list reloads after the delete.
        if (menuItemId == R.id.menu_context_cliente_cadastro_contato_excluir) {
            // The item is read by position when the menu is clicked, from the adapter the list
            // is displaying at that moment.
            final ClienteLocalContato clienteLocalContato = ((ClienteLocalContatoAdapter) recyclerLista.getAdapter()).getItem(position);
            context.showQuestionDialog(getString(R.string.excluir), getString(R.string.deseja_excluir_item_selecionado), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClienteLocalContatoBO clienteLocalContatoBO = new ClienteLocalContatoBO();
                    clienteLocalContatoBO.deletar(clienteLocalContato);

                    atualizaLista();
                }
            }, null);
        }
    }

    public class ASyncTaskContatoClienteLocal extends AsyncTask<String, Object, String> {

        @Override
        protected String doInBackground(String... etxt) {
            ClienteLocalContatoBO clienteLocalContatoBO = new ClienteLocalContatoBO();
            // Contacts whose CnpjCpf equals the client's are read into the shared field, and the
            // adapter is built here on the worker thread before onPostExecute attaches it.
            contatoClienteLocals = clienteLocalContatoBO.procurarTodosPorColunaEq(ClienteLocalContatoDao.Properties.CnpjCpf, clienteLocal.getCnpjCpf());

            adapter = new ClienteLocalContatoAdapter(context, contatoClienteLocals, ClienteCadastroContatoFragment.this, clienteLocal);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // With contacts, the adapter is attached, this fragment becomes its click listener and
            // the list replaces the empty message; with none, the list is hidden and the message
            // shown, while the list keeps whatever adapter it had.
            if (adapter != null && adapter.getItemCount() > 0) {
                recyclerLista.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setAoClicarListener(ClienteCadastroContatoFragment.this);
                tvMensagem.setVisibility(View.GONE);
                recyclerLista.setVisibility(View.VISIBLE);
            } else {
                tvMensagem.setVisibility(View.VISIBLE);
                recyclerLista.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void recebeClienteLocal(ClienteLocal clienteLocal) {
        // The argument is ignored, and the view is checked again against the clienteLocal this
        // fragment holds.
        atualizaView();
    }

    @Override
    public void persisteClienteLocal() {

    }

    @Override
    public void atualizaView() {
        // The button starts hidden on every call and is shown only for a stored client (positive
        // id) whose status is null or, trimmed, N or E. Example: id 7 with status " E " shows it;
        // status A, or no id, keeps it hidden.
        fabNovoContato.setVisibility(View.GONE);

        if (clienteLocal.getId() != null && clienteLocal.getId() > 0 && (clienteLocal.getStatus() == null || clienteLocal.getStatus().trim().equals("N") || clienteLocal.getStatus().trim().equals("E"))) {
            fabNovoContato.setVisibility(View.VISIBLE);
            fabNovoContato.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is checked again at click time, so a client whose status changed
                    // after the button appeared does not open the dialog.
                    if (clienteLocal.getStatus() == null || clienteLocal.getStatus().trim().equals("N") || clienteLocal.getStatus().trim().equals("E")) {
                        showDialogContato(new ClienteLocalContato());
                    }
                }
            });
        }
    }

}
