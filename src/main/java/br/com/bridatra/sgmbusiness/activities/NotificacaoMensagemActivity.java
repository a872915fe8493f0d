/*
 * Lists the locally stored notification messages and lets the user filter them from the toolbar
 * search. onCreate builds the screen and starts a background task. That task loads every message
 * ordered by Id, builds the adapter off the main thread, and then attaches it and shows the count.
 * The search callbacks and the close listener read the adapter and full-list fields that this task
 * fills, so they depend on the load having finished. onDestroy cancels a load that is still
 * running.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.NotificacaoMensagemAdapter;
import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.local.NotificacaoMensagemLocalDao;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

public class NotificacaoMensagemActivity extends GenericActivity implements GenericRecyclerViewAdapter.AoClicarListener<NotificacaoMensagemLocal>{

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Full list from the last load. Every filter starts from this list, and closing the search
     * puts it back.
     */
    private List<NotificacaoMensagemLocal> notificacaoMensagemLocals;
    private NotificacaoMensagemAdapter adapter;
    /**
     * Result of the most recent filter; each query replaces it.
     */
    private List<NotificacaoMensagemLocal> filteredList;
    private SearchView searchView;
    /**
     * Kept so onDestroy can cancel a load that has not finished.
     */
    private ASyncTaskNotificacaoMensagem aSyncTaskNotificacaoMensagem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView();
    }

    @Override
    protected void onDestroy() {
        if (aSyncTaskNotificacaoMensagem != null) {
            // A cancelled AsyncTask calls onCancelled instead of onPostExecute, so a load
            // finishing late does not touch the views of a destroyed activity.
            aSyncTaskNotificacaoMensagem.cancel(true);
        }
        super.onDestroy();
    }

    private void onCreateView(){
        setContentView(R.layout.activity_notificacao_mensagem);
        coordinatorLayout = (CoordinatorLayout) getViewById(R.id.notificacao_mensagem_coordinatorlayout);
        toolbar = (Toolbar) getViewById(R.id.toolbar);
        recyclerLista = (RecyclerView) getViewById(R.id.notificacao_mensagem_recycler_lista);

        toolbar.setTitle(getString(R.string.mensagens));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The RecyclerView's own size does not depend on how many messages it holds, which lets it
        // skip relayout when the items change.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        // LinearLayoutManager defaults to a vertical list, one message per row.
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    private void atualizaLista(){
        aSyncTaskNotificacaoMensagem = new ASyncTaskNotificacaoMensagem();
        // The "" argument is ignored by doInBackground. Each call creates a new task because an
        // AsyncTask can run only once.
        aSyncTaskNotificacaoMensagem.execute("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_notificacao_mensagem, menu);

        MenuItem searchItem = menu.findItem(R.id.notificacao_mensagem_menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo( searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.busca_rapida));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and text change run the same filter. Returning false here lets the
                // SearchView go on with its default submit handling.
                filteredList = filtrarLista(notificacaoMensagemLocals, query);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filteredList = filtrarLista(notificacaoMensagemLocals, newText);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return true;
            }

            // Matches case-insensitively on sender or message text. Example: the query "Ana"
            // becomes "ana", and a sender "Mariana" matches because "mariana" contains "ana". A
            // null sender or text is treated as "", which matches only an empty query. An empty
            // query keeps every model. A null list or null query gives an empty list.
            private List<NotificacaoMensagemLocal> filtrarLista(List<NotificacaoMensagemLocal> models, String query) {
                // Assigns the outer filteredList field as well as returning it.
                filteredList = new ArrayList<>();

                if(models!=null && query!=null) {
                    query = query.toLowerCase();

                    String queryRemetente = "";
                    String queryMsg = "";

                    for (NotificacaoMensagemLocal m : models) {
                        queryRemetente = (m.getRemetente()!=null?m.getRemetente().toLowerCase():"");
                        queryMsg = (m.getMensagem()!=null?m.getMensagem().toLowerCase():"");
                        if (queryRemetente.contains(query) || queryMsg.contains(query)) {
                            filteredList.add(m);
                        }
                    }
                }
                return filteredList;
            }

        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Rebuilding the menu runs onCreateOptionsMenu again and creates a fresh
                // SearchView. The adapter is then reset to the full list.
                invalidateOptionsMenu();
                adapter.animateTo(notificacaoMensagemLocals);
                recyclerLista.scrollToPosition(0);
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void sairBackActivity() {
        // Messages shown in the inbox count as read when the user leaves it.
        new NotificacaoMensagemLocalBO().marcarMensagensLida();
        super.sairBackActivity();
    }

    /**
     * Item clicks, selection clicks and context-menu items are ignored. These empty bodies only
     * satisfy the listener interface.
     */
    @Override
    public void aoClicar(View v, int position, NotificacaoMensagemLocal notificacaoMensagemLocal) {

    }


    @Override
    public void aoClicar(View v, int position, NotificacaoMensagemLocal notificacaoMensagemLocal, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int idPopupMenu, int position) {

    }

    /**
     * Shows a loading dialog, queries and wraps the messages on a worker thread, then on the main
     * thread attaches the adapter, registers this activity for clicks, sets the subtitle and
     * closes the dialog.
     */
    public class ASyncTaskNotificacaoMensagem extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {
            NotificacaoMensagemLocalBO notificacaoMensagemLocalBO = new NotificacaoMensagemLocalBO();

            // These fields are written on the worker thread and read in onPostExecute and in the
            // search callbacks.
            notificacaoMensagemLocals = notificacaoMensagemLocalBO.procurarTodos(NotificacaoMensagemLocalDao.Properties.Id, false);
            adapter = new NotificacaoMensagemAdapter(NotificacaoMensagemActivity.this, notificacaoMensagemLocals);

            return null;
        }

        @Override
        protected void onPostExecute(String retorno) {

            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setAoClicarListener(NotificacaoMensagemActivity.this);
            // With 3 messages, R.string.x_mensagem is formatted with the text "3".
            toolbar.setSubtitle(getString(R.string.x_mensagem, "" + adapter.getItemCount()));
            progress.dismiss();
        }
    } //async task

}
