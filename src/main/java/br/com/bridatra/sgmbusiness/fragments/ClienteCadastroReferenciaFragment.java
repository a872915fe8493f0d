/*
 * Lists the references stored for a local client and lets the user add, edit and delete them.
 * onCreateView resolves the client, then runs atualizaView, which shows the add button only for a
 * stored client whose status allows it, and atualizaLista, which starts an AsyncTask. That task
 * queries references by the client's CNPJ/CPF in the background and swaps in a fresh adapter on
 * the main thread. Adding or editing goes through a dialog whose confirm callback saves and
 * reloads, and deleting goes through a confirmation dialog that also reloads. The view must exist
 * before atualizaView or a reload runs, since both touch view fields without checks.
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
import br.com.bridatra.sgmbusiness.adapters.ClienteLocalReferenciaAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalReferenciaBO;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericClienteLocalFragment;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalDao;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalReferenciaDao;
import br.com.bridatra.sgmbusiness.dialogs.ClienteCadastroReferenciaDialogFragment;

import com.bignerdranch.android.multiselector.SelectableHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class ClienteCadastroReferenciaFragment extends GenericClienteLocalFragment implements GenericRecyclerViewAdapter.AoClicarListener<ClienteLocalReferencia>, ClienteLocalReferenciaAdapter.OnItemContextMenuClickListener {

    private FloatingActionButton fabNovaReferencia;
    private RecyclerView recyclerLista;

    /**
     * Set by newInstance or, for a recreated fragment, taken from the activity in onCreateView;
     * used for the layout manager, the adapter and the delete dialog.
     */
    private GenericActivity context;
    private AppCompatTextView tvMensagem;

    /**
     * Written by the background task and read in onPostExecute to build the adapter; each reload
     * replaces it.
     */
    private List<ClienteLocalReferencia> referenciaClienteLocals;
    private ClienteLocalReferenciaAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Holds only the latest load task, so onDestroyView can cancel it; earlier tasks started by
     * atualizaLista are no longer referenced.
     */
    private ASyncTaskReferenciaClienteLocal aSyncTaskReferenciaClienteLocal;
    private ClienteLocal clienteLocal;

    private static final String ARG_ID = "id";

    @Override
    public void recebeClienteLocal(ClienteLocal clienteLocal) {
        // Only re-evaluates the add button against the clienteLocal this fragment holds; the
        // argument itself is not kept.
        atualizaView();
    }

    @Override
    public void persisteClienteLocal() {

    }

    /**
     * Both values are assigned directly to fields before the view exists. clienteLocal must be
     * non-null because atualizaView and the load task read it without a check. The id of a stored
     * client also goes into the arguments, so a fragment that the system recreates reads the
     * client again.
     */
    public static ClienteCadastroReferenciaFragment newInstance(GenericActivity activity, ClienteLocal clienteLocal) {
        ClienteCadastroReferenciaFragment fragment = new ClienteCadastroReferenciaFragment();
        fragment.context = activity;
        fragment.clienteLocal = clienteLocal;
        Bundle args = new Bundle();
        if (clienteLocal.getId() != null) args.putLong(ARG_ID, clienteLocal.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_cadastro_referencia, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view) {
        if (context == null) context = (GenericActivity) getActivity();
        // A recreated fragment reads its client again by id; one not stored yet has no id, so it
        // takes the activity's.
        if (clienteLocal == null && getArguments().containsKey(ARG_ID))
            clienteLocal = new ClienteLocalBO().procurarPorColunaEq(ClienteLocalDao.Properties.Id, "" + getArguments().getLong(ARG_ID));
        if (clienteLocal == null) clienteLocal = ((ClienteCadastroActivity) getActivity()).getClienteLocal();
        recyclerLista = view.findViewById(R.id.cliente_cadastro_referencia_recycler_lista);
        tvMensagem = view.findViewById(R.id.cliente_cadastro_referencia_tv_mensagem);
        fabNovaReferencia = view.findViewById(R.id.cliente_cadastro_fab_nova_referencia);


        // The list is vertical, and a fixed size lets RecyclerView skip re-measuring itself when
        // its items change.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);
        // The button state is set before the load starts, so it does not wait for the query.
        atualizaView();
        atualizaLista();
    }

    /**
     * Opens the edit dialog for one reference: an empty ClienteLocalReferencia for a new one, or
     * the tapped item to edit. On confirm, the object the dialog hands back is saved with
     * salvarAtualizar, the dialog is closed and the list is reloaded from the database rather than
     * patched in place.
     */
    private void showDialogReferencia(ClienteLocalReferencia referencia) {
        final ClienteCadastroReferenciaDialogFragment referenciaDialogFragment = ClienteCadastroReferenciaDialogFragment.novaInstancia((ClienteCadastroActivity) getActivity(), clienteLocal, referencia);
        referenciaDialogFragment.setAoClicarConfirmarListener(new ClienteCadastroReferenciaDialogFragment.AoClicarConfirmarListener<ClienteLocalReferencia>() {
            @Override
            public void aoClicar(ClienteLocalReferencia t) {
                ClienteLocalReferenciaBO clienteLocalReferenciaBO = new ClienteLocalReferenciaBO();
                clienteLocalReferenciaBO.salvarAtualizar(t);
                referenciaDialogFragment.dismiss();
                atualizaLista();
            }
        });
        referenciaDialogFragment.show(getActivity().getSupportFragmentManager(), "clienteCadastroReferenciaDialogFragment");
    }

    private void atualizaLista() {
        aSyncTaskReferenciaClienteLocal = new ASyncTaskReferenciaClienteLocal();
        // The argument is not read by doInBackground. A new task is needed for every reload
        // because an AsyncTask can be executed only once.
        aSyncTaskReferenciaClienteLocal.execute("");
    }

    @Override
    public void onDestroyView() {
        // cancel(false) lets a running query finish, but AsyncTask then calls onCancelled instead
        // of onPostExecute, so no adapter is attached to a destroyed view.
        if (aSyncTaskReferenciaClienteLocal != null) {
            aSyncTaskReferenciaClienteLocal.cancel(false);
        }
        super.onDestroyView();
    }


    @Override
    public void aoClicar(View view, int position, ClienteLocalReferencia referencia) {
        showDialogReferencia(referencia);
    }

    @Override
    public void aoClicar(View view, int position, ClienteLocalReferencia referencia, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int itemId, int posicao) {

    }

    @Override
    public void onItemContextClick(int id, final int position) {
        // Only the delete entry is handled. The item is read from the adapter when the user
        // confirms, at the position captured from the menu click, then deleted, and the list is
        // reloaded.
        if(id == R.id.menu_context_cliente_cadastro_referencia_excluir) {
            context.showQuestionDialog(getString(R.string.excluir), getString(R.string.deseja_excluir_item_selecionado), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ClienteLocalReferencia item = adapter.getItem(position);
                    ClienteLocalReferenciaBO clienteLocalReferenciaBO = new ClienteLocalReferenciaBO();
                    clienteLocalReferenciaBO.deletar(item);
                    atualizaLista();
                }
            }, null);


        }
    }

    @Override
    public void atualizaView() {
        fabNovaReferencia.setVisibility(View.GONE);
        if ((clienteLocal.getId() != null) && (clienteLocal.getId() > 0) &&
                ((clienteLocal.getStatus() == null) || (clienteLocal.getStatus().trim().equals("N")) || (clienteLocal.getStatus().trim().equals("E")))) {
            fabNovaReferencia.setVisibility(View.VISIBLE);
            fabNovaReferencia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((clienteLocal.getStatus() == null) || (clienteLocal.getStatus().trim().equals("N")) || (clienteLocal.getStatus().trim().equals("E"))) {
                        showDialogReferencia(new ClienteLocalReferencia());
                    }
                }
            });
        }
    }

    public class ASyncTaskReferenciaClienteLocal extends AsyncTask<String, Object, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs off the main thread and only fills referenciaClienteLocals; all view work waits
            // for onPostExecute.
            ClienteLocalReferenciaBO referenciaBO = new ClienteLocalReferenciaBO();
            referenciaClienteLocals = referenciaBO.procurarTodosPorColunaEq(ClienteLocalReferenciaDao.Properties.CnpjCpf, clienteLocal.getCnpjCpf());
            return null;
        }

        @Override
        protected void onPostExecute(String resultado) {
            // A new adapter is built on every load. The click listener is set only when there are
            // items, and an empty result shows tvMensagem in place of the list.
            adapter = new ClienteLocalReferenciaAdapter(context, referenciaClienteLocals, ClienteCadastroReferenciaFragment.this, clienteLocal);
            if ((adapter != null) && (adapter.getItemCount() > 0)) {
                recyclerLista.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setAoClicarListener(ClienteCadastroReferenciaFragment.this);
                tvMensagem.setVisibility(View.GONE);
                recyclerLista.setVisibility(View.VISIBLE);
            } else {
                tvMensagem.setVisibility(View.VISIBLE);
                recyclerLista.setVisibility(View.GONE);
            }
        }
    }


}
