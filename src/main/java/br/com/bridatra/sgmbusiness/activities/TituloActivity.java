/*
 * Lists clients that have titles, with totals to fall due, overdue and overall, under one shared
 * FiltroTitulo. atualizaLista computes the totals directly and starts ASyncTaskTitulo, which loads
 * the client list in the background behind a loading dialog and attaches a new adapter in
 * onPostExecute. The filter dialog, the "only my titles" checkbox and filter removal all change
 * filtroTitulo and reload, and the dialog and removal paths rebuild the whole screen through
 * onCreateView. The toolbar search only filters the list already loaded in memory, and a click
 * opens the client's titles with the current filter.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ClienteTituloAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.ClienteTituloBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.FiltroTitulo;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.TituloFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.util.Util;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

public class TituloActivity extends GenericActivity implements GenericRecyclerViewAdapter.AoClicarListener<ClienteTituloBean> {

    private SearchView searchView;

    private AppCompatTextView tvTotalAVencer;
    private AppCompatTextView tvTotalVencido;
    private AppCompatTextView tvTotalGeral;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerLista;
    /**
     * filteredList holds the latest search result; clienteTitulos is the full list from the last
     * load, the source for every search and the list restored when the search closes.
     */
    private List<ClienteTituloBean> filteredList;
    private List<ClienteTituloBean> clienteTitulos;
    private Toolbar toolbar;
    private ClienteTituloAdapter adapter;

    /**
     * Shared state: read by the totals, the background query, the menu icon and the filter card,
     * and passed to the dialog and to the detail screen.
     */
    private FiltroTitulo filtroTitulo = new FiltroTitulo();

    private CardView cvFiltro;
    private CoordinatorLayout coordinatorLayout;
    private ASyncTaskTitulo aSyncTaskTitulo;
    private AppCompatCheckBox chkApenasMeusTitulos;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        onCreateView();
    }

    /**
     * Called from onCreate and again after every filter change; setContentView inflates fresh
     * views, so every view field and listener is bound again before the reload.
     */
    private void onCreateView() {

        setContentView(R.layout.activity_titulo);
        coordinatorLayout = getViewById(R.id.titulo_coordinatorlayout);
        toolbar = getViewById(R.id.toolbar);
        recyclerLista = getViewById(R.id.titulo_recycler_lista);

        tvTotalAVencer = getViewById(R.id.titulo_list_tv_avencer_valor);
        tvTotalVencido = getViewById(R.id.titulo_list_tv_vencido_valor);
        tvTotalGeral = getViewById(R.id.titulo_list_tv_total_valor);
        cvFiltro = getViewById(R.id.titulo_cv_filtro);
        chkApenasMeusTitulos = getViewById(R.id.titulo_chk_apenas_meus);

        chkApenasMeusTitulos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked narrows the filter to the RCA code of the first stored user; unchecked
                // sets an empty code; either way totals and list reload.
                if (isChecked) {
                    UsuarioBO usuarioBO = new UsuarioBO();
                    Usuario usuario = usuarioBO.procurarPrimeiro();
                    filtroTitulo.setCodigoRepresentante(usuario.getCodigoRCA());
                } else {
                    filtroTitulo.setCodigoRepresentante("");
                }
                atualizaLista();
            }
        });

        toolbar.setTitle(getString(R.string.titulos));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    /**
     * Totals are computed synchronously on the calling thread, while the list loads in the task;
     * e.g. 150.00 to fall due and 50.00 overdue show 200.00 as the overall total.
     */
    private void atualizaLista() {

        //atualiza os totais gerais
        TituloBO tituloBO = new TituloBO();
        Double totalAVencer = tituloBO.procurarTotalAVencerPorFiltro(filtroTitulo);
        Double totalVencido = tituloBO.procurarTotalVencidoPorFiltro(filtroTitulo);
        Double totalGeral = totalAVencer + totalVencido;

        tvTotalAVencer.setText(Util.currToString(totalAVencer));
        tvTotalVencido.setText(Util.currToString(totalVencido));
        tvTotalGeral.setText(Util.currToString(totalGeral));

        aSyncTaskTitulo = new ASyncTaskTitulo();
        aSyncTaskTitulo.execute("");
    }

    @Override
    public void aoClicar(View caller, int posicao, ClienteTituloBean clienteTitulo) {
        consultaCliente(clienteTitulo);
    }

    /**
     * The selectable-holder click and the context-menu item callbacks do nothing on this screen.
     */
    @Override
    public void aoClicar(View caller, int posicao, ClienteTituloBean clienteTitulo, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int itemSelecionado, int posicao) {

    }

    /**
     * The current filter goes with the selected client so the detail screen can apply the same
     * criteria.
     */
    private void consultaCliente(ClienteTituloBean clienteTituloBean) {
        Intent intent = new Intent(this, TituloClienteActivity.class);
        intent.putExtra("clienteTitulo", clienteTituloBean);
        intent.putExtra("filtroTitulo", filtroTitulo);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_titulo, menu);

        MenuItem myActionMenuItem = menu.findItem(R.id.titulo_menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);

        // Links the search view to the searchable configuration registered for this activity.
        SearchableInfo searchableInfo = ((SearchManager) getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        searchView.setQueryHint(getString(R.string.busca_rapida));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and typing both filter the full list and scroll to the top; submit
                // returns false and text change returns true.
                filteredList = filtrarLista(clienteTitulos, query);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filteredList = filtrarLista(clienteTitulos, newText);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return true;
            }

            // Lowercases the query, matches it as a substring of the lowercased razaoSocial or
            // fantasia, and matches the code only as exact text: "merc" finds "Mercado Central",
            // and "12" finds code 12 but not 123; an empty query keeps every item, and a null list
            // or query gives an empty list.
            private List<ClienteTituloBean> filtrarLista(List<ClienteTituloBean> models, String query) {
                final List<ClienteTituloBean> filList = new ArrayList<>();
                if (models != null && query != null) {
                    query = query.toLowerCase();
                    for (final ClienteTituloBean model : models) {
                        String razaoSocial = model.getRazaoSocial() != null ? model.getRazaoSocial().toLowerCase() : "";
                        String fantasia = model.getFantasia() != null ? model.getFantasia().toLowerCase() : "";
                        String codigo = model.getCodigo() != null ? "" + model.getCodigo() : "";

                        if (razaoSocial.contains(query) || fantasia.contains(query) || codigo.equals(query)) {
                            filList.add(model);
                        }
                    }
                }
                return filList;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search refreshes the menu and shows the full loaded list again.
                invalidateOptionsMenu();
                adapter.animateTo(clienteTitulos);
                recyclerLista.scrollToPosition(0);
                return false;
            }
        });

        MenuItem menuFiltro = menu.findItem(R.id.titulo_menu_filtrar);
        // The filled icon marks an active filter; it is redrawn whenever the menu is invalidated.
        if (filtroTitulo != null && filtroTitulo.hasFilter())
            menuFiltro.setIcon(R.drawable.ic_filtro_cheio);
        else
            menuFiltro.setIcon(R.drawable.ic_filtro_vazio);

        configuraMenuFavoritos(menu, Programa.TITULO, false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home acts as back and the filter item opens the dialog; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.titulo_menu_filtrar:
                showDialogFilter();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog starts from the current filter; confirming replaces filtroTitulo, dismisses the
     * dialog and rebuilds the screen, which reloads totals and list.
     */
    private void showDialogFilter() {
        final TituloFiltroDialogFragment filtroDialog = TituloFiltroDialogFragment.novaInstancia(TituloActivity.this, filtroTitulo);
        filtroDialog.setAoClicarFiltrarListener(new TituloFiltroDialogFragment.AoClicarFiltrarListener() {
            @Override
            public void aoClicar(FiltroTitulo filtro) {
                filtroTitulo = filtro;
                filtroDialog.dismiss();
                onCreateView();
            }
        });
        filtroDialog.show(getSupportFragmentManager(), "tituloFiltroDialogFragment");
    }

    /**
     * Both branches invalidate the menu so the filter icon is redrawn; the filter-removal card
     * shows only while a filter is active.
     */
    private void exibeEscondeRemocaoFiltro() {
        if (filtroTitulo.hasFilter()) {
            cvFiltro.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
        } else {
            cvFiltro.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
    }

    /**
     * Replaces the filter with a new empty FiltroTitulo and rebuilds the screen; the View argument
     * is not read.
     */
    public void removerFiltro(View caller) {
        filtroTitulo = new FiltroTitulo();
        onCreateView();
    }

    /**
     * Shows a loading dialog before the query, runs the client query off the UI thread, then
     * builds the adapter and closes the dialog on the UI thread.
     */
    public class ASyncTaskTitulo extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background method returns.
         */
        private List<ClienteTituloBean> resultado;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {
            ClienteBO clienteBO = new ClienteBO();
            // The list is loaded off the UI thread. The adapter is built and attached to the
            // RecyclerView only in onPostExecute.
            resultado = clienteBO.procurarTodosClientesComTituloPorFiltro(filtroTitulo);
            // The returned message is not used by onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            // Each load replaces the full list and creates a new adapter, so later searches work
            // on the newly loaded data.
            clienteTitulos = resultado;
            adapter = new ClienteTituloAdapter(TituloActivity.this, clienteTitulos);
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(TituloActivity.this);
            // The subtitle shows the number of loaded clients, taken from the adapter's item
            // count.
            toolbar.setSubtitle(getString(R.string.x_clientes, adapter.getItemCount() + ""));
            // The filter card and menu icon are updated after every load, before the loading
            // dialog is dismissed.
            exibeEscondeRemocaoFiltro();
            progress.dismiss();
        }
    }
}
