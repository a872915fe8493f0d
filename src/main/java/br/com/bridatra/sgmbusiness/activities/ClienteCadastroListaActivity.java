/*
 * Shows the locally stored clients of the selected unit in a searchable, swipeable list, and lets
 * the user open, send or delete one. Each onResume starts ASyncTaskClienteLocal, which loads the
 * records ordered by Id in the background and builds a new adapter. Its onPostExecute then wires
 * the listeners, the fast scroller and the client-count subtitle on the main thread. Clicks,
 * swipes and context-menu choices all turn a row position into a ClienteLocal through the current
 * adapter. They then open the edit screen by id, run the send service after confirmation, or
 * delete the record and reload. The search box filters whichever adapter the last load built.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ClienteLocalFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.ClienteLocalFlexibleItem;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskService;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalBO;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalDao;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.services.EnviarClienteCadastradoService;
import br.com.bridatra.sgmbusiness.util.Global;

import de.greenrobot.dao.Property;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;

/**
 * ClienteCadastroListaActivity class
 *
 */
public class ClienteCadastroListaActivity extends GenericActivity
        implements    FastScroller.OnScrollStateChangeListener,
                      FlexibleAdapter.OnItemClickListener,
                      FlexibleAdapter.OnItemLongClickListener,
                      ClienteLocalFlexibleItem.OnItemContextMenuClickListener,
                      FlexibleAdapter.OnItemSwipeListener {

    /**
     * Replaced by every reload. All position-based handlers and the search filter read rows from
     * whichever instance is current.
     */
    private ClienteLocalFlexibleAdapter mAdapter;
    /**
     * Holds only the most recently started load.
     */
    private ASyncTaskClienteLocal aSyncTaskClienteLocal;
    private CoordinatorLayout coordinatorLayout;
    private SearchView searchView;
    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView();
    }


    /**
     * Sets up the layout and the toolbar only. The adapter is attached later, once the background
     * load finishes.
     */
    private void onCreateView() {
        setContentView(R.layout.activity_cliente_cadastro_lista);
        coordinatorLayout = (CoordinatorLayout) getViewById(R.id.cliente_local_coordinatorlayout);
        toolbar = (Toolbar) getViewById(R.id.toolbar);
        recyclerLista = (RecyclerView) getViewById(R.id.cliente_local_recycler_lista);

        toolbar.setTitle(getString(R.string.clientes_cadastrados));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerLista.setHasFixedSize(true); // Know in advance the exact size
        layoutManager = new LinearLayoutManager(this); // Default is Vertical
        recyclerLista.setLayoutManager(layoutManager);
    }


    /**
     * Starts a fresh load and shows the loading dialog. It is called from onResume and after a
     * deletion. The empty string argument is ignored by doInBackground.
     */
    public void atualizaLista() {
        aSyncTaskClienteLocal = new ASyncTaskClienteLocal();
        aSyncTaskClienteLocal.execute("");
    }


    /**
     * Opens ClienteCadastroActivity with the record id under the "id" extra. novoCliente opens the
     * same screen without that extra.
     */
    private void consultaCliente(final Long id) {
        Intent intent = new Intent(ClienteCadastroListaActivity.this, ClienteCadastroActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cliente_cadastro_lista, menu);

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.cliente_local_menu_search);
        if (searchMenuItem != null) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
            searchView.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);
            // The action value and the flag are separate bits, so adding them gives the same
            // result as OR-ing them.
            searchView.setImeOptions(EditorInfo.IME_ACTION_DONE + EditorInfo.IME_FLAG_NO_FULLSCREEN);
            searchView.setQueryHint(getString(R.string.busca_rapida));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Pressing Done applies the same filter as typing does.
                    return onQueryTextChange(query);
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Skips refiltering when the text is unchanged. The 300 is passed as the
                    // delay, in milliseconds, before the adapter filters.
                    if (mAdapter.hasNewFilter(newText)) {
                        mAdapter.setFilter(newText);
                        mAdapter.filterItems(300);
                    }

                    return true;
                }
            });
        }


        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow enabled in onCreateView behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.cliente_local_menu_novo_cliente:
                novoCliente();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void novoCliente() {
        Intent intent = new Intent(ClienteCadastroListaActivity.this, ClienteCadastroActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, including the first start. Edits made
        // in ClienteCadastroActivity therefore show on return.
        atualizaLista();
    }

    @Override
    public void onFastScrollerStateChange(boolean scrolling) {

    }

    @Override
    public void onItemContextClick(int menuId, int position) {
        // The position refers to the adapter built by the last load.
        ClienteLocal clienteLocal = mAdapter.getItem(position).getClienteLocal();

        switch (menuId) {
            case R.id.menu_context_cliente_local_consultar:
                consultaCliente(clienteLocal.getId());
                break;
            case R.id.menu_context_cliente_local_enviar:
                enviarClienteCadastrado(clienteLocal);
                break;
            case R.id.menu_context_cliente_local_excluir:
                excluirCliente(clienteLocal.getId());
                break;
            default:
                break;
        }
    }


    /**
     * Asks for confirmation first. The send runs on ASyncTaskService only after a positive answer,
     * and only if validaEnvioCliente accepts the record.
     */
    private void enviarClienteCadastrado(final ClienteLocal clienteLocal) {
        String title = getString(R.string.aviso);
        String message = getString(R.string.deseja_realmente_enviar_cliente_selecionado);
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (validaEnvioCliente(clienteLocal)) {
                    EnviarClienteCadastradoService service = new EnviarClienteCadastradoService(ClienteCadastroListaActivity.this, clienteLocal);
                    ASyncTaskService aSyncTaskService = new ASyncTaskService(service);
                    aSyncTaskService.execute("");
                }
            }
        };

        // No handler is given for the negative answer, so declining only closes the dialog.
        DialogInterface.OnClickListener negativeListener = null;
        showQuestionDialog(title, message, positiveListener, negativeListener);
    }


    /**
     * Re-reads the record by its Id column, deletes it and reloads the list. The delete runs
     * inside the dialog click, on the main thread.
     */
    private void excluirCliente(final Long clienteId) {
        String title = getString(R.string.excluir);
        String message = getString(R.string.deseja_realmente_excluir_cliente_selecionado);
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ClienteLocalBO clienteLocalBO = new ClienteLocalBO();
                // The id is compared as text. For example, 42 becomes "42".
                ClienteLocal clienteLocal = clienteLocalBO.procurarPorColunaEq(ClienteLocalDao.Properties.Id,"" + clienteId);
                clienteLocalBO.deletar(clienteLocal);

                // Reloading removes the deleted row and updates the count shown in the subtitle.
                atualizaLista();
            }
        };

        DialogInterface.OnClickListener negativeListener = null;
        showQuestionDialog(title, message, positiveListener, negativeListener);
    }


    @Override
    public boolean onItemClick(View view, int position) {
        ClienteLocal cliente = mAdapter.getItem(position).getClienteLocal();
        consultaCliente(cliente.getId());
        // Returning false leaves the row's activated state unchanged in FlexibleAdapter.
        return false;
    }


    @Override
    public void onItemSwipe(int position, int direction) {

        // Both horizontal directions only open the record; no swipe deletes anything.
        if (direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.RIGHT) {
            consultaCliente(mAdapter.getItem(position).getClienteLocal().getId());
        }

    }

    @Override
    public void onActionStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {}


    @Override
    public void onItemLongClick(int position) {}


    /**
     * ASyncTaskClienteLocal class
     *
     */
    public class ASyncTaskClienteLocal extends AsyncTask<String, Object, String> {

        /**
         * Created in onPreExecute and dismissed at the end of onPostExecute.
         */
        LoadingDialogFragment progress;
        @Override
        protected void onPreExecute() {
            // Shows the progress dialog on the main thread before the query starts.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {
            ClienteLocalBO clienteLocalBO = new ClienteLocalBO();
            // Selects only the rows whose CodigoUnidade equals Global.UNIDADE_SELECIONADA, ordered
            // ascending by Id.
            List<ClienteLocal> clienteLocalList = clienteLocalBO.procurarTodosPorColunaEqWithOrderAsc(ClienteLocalDao.Properties.CodigoUnidade, Global.UNIDADE_SELECIONADA,
                    new Property[]{ClienteLocalDao.Properties.Id});

            List<ClienteLocalFlexibleItem> itemList = new ArrayList<>();

            for (ClienteLocal clienteLocal : clienteLocalList) {
                // The activity is passed twice. It also implements
                // ClienteLocalFlexibleItem.OnItemContextMenuClickListener, whose
                // onItemContextClick handles the row menu choices.
                itemList.add(new ClienteLocalFlexibleItem(ClienteCadastroListaActivity.this, clienteLocal, ClienteCadastroListaActivity.this));
            }

            // Built off the main thread with no listeners. Listeners and settings are added in
            // onPostExecute.
            mAdapter = new ClienteLocalFlexibleAdapter(itemList, null, true);
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            mAdapter.addListener(ClienteCadastroListaActivity.this);
            // Sets a very high item limit, so list updates stay animated even for large client
            // lists.
            mAdapter.setAnimateToLimit(999999)
                    .setNotifyChangeOfUnfilteredItems(true)
                    .setAnimationInitialDelay(100L)
                    .setAnimationOnForwardScrolling(true)
                    .setAnimationOnReverseScrolling(true)
                    .setOnlyEntryAnimation(true); // Default = false

            // The adapter must be attached before the fast scroller is bound to it below.
            recyclerLista.setHasFixedSize(true);
            recyclerLista.setAdapter(mAdapter);
            recyclerLista.setItemAnimator(new DefaultItemAnimator());
            mAdapter.setSwipeEnabled(true);

            FastScroller fastScroller = (FastScroller) getViewById(R.id.fast_scroller);
            fastScroller.addOnScrollStateChangeListener(ClienteCadastroListaActivity.this);
            fastScroller.setRecyclerView(recyclerLista);

            // If binding the fast scroller throws, the error is logged through ACRA and the rest
            // of the method still runs.
            try {
                mAdapter.setFastScroller(fastScroller);
            } catch (Exception ex) {
                ACRA.log.e("SGMBUSINESS", ex.getMessage());
            }

            // Formats the row count into x_clientes. For example, 12 clients are passed as "12".
            toolbar.setSubtitle(getString(R.string.x_clientes, "" + mAdapter.getItemCount()));
            // Dismissed last, once the list is attached and filled.
            progress.dismiss();
        }
    }
}
