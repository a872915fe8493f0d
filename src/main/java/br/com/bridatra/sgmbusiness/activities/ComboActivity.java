/*
 * Lists the combos (Desconto3306 records) of the unit in Global.UNIDADE_SELECIONADA and opens the
 * combo item screen for the tapped entry. An AsyncTask queries Desconto3306BO and builds the
 * ComboAdapter on the worker thread, then onPostExecute attaches the adapter and shows the count
 * in the subtitle. The search view filters the loaded list on every text change, and closing it
 * restores the full list. onDestroy cancels the load task.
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

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ComboAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bo.Desconto3306BO;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.util.Global;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

public class ComboActivity extends GenericActivity
        implements GenericRecyclerViewAdapter.AoClicarListener<Desconto3306> {

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    private ComboAdapter adapter;
    /**
     * Assigned on the worker thread in doInBackground and used as the source list for searches.
     */
    private List<Desconto3306> combos;
    /**
     * Holds the last search result.
     */
    private List<Desconto3306> filteredList;
    private SearchView searchView;
    /**
     * Kept so onDestroy can cancel a load that is still pending.
     */
    private ASyncTaskCombo aSyncTaskCombo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView();
    }

    private void onCreateView() {
        // Associando o layout especifico da classe a activity
        setContentView(R.layout.activity_combo);

        // atribuindo os componentes gráficos as suas respectivas variaveis
        coordinatorLayout = getViewById(R.id.combo_coordinatorlayout);
        toolbar = getViewById(R.id.toolbar);
        recyclerLista = getViewById(R.id.combo_recycler_lista);

        // definindo os atributos da toolbar
        toolbar.setTitle(getString(R.string.combos));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // configurando RecyclerView
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        // The list is loaded once, when the screen is created.
        atualizaLista();
    }

    private void atualizaLista() {
        // A new task each time, because an AsyncTask can execute only once; the "" argument is
        // unused.
        aSyncTaskCombo = new ASyncTaskCombo();
        aSyncTaskCombo.execute("");
    }

    /**
     * The multi-select click variant is left empty.
     */
    @Override
    public void aoClicar(View view, int position, Desconto3306 combo, SelectableHolder holder) {
    }

    @Override
    public void aoClicar(View view, int position, Desconto3306 combo) {
        // no clique dispara o intent para a tela de itens do combo
        consultaCombo(combo);
    }

    /**
     * No context-menu actions exist on this screen.
     */
    @Override
    public void aoClicarItemContext(int item, int position) {
    }

    private void consultaCombo(Desconto3306 combo) {
        // exibe a tela de itens do combo
        Intent intent = new Intent(ComboActivity.this, ComboItemActivity.class);
        // The combo's code is passed under "codigoCombo" for ComboItemActivity to load its items.
        intent.putExtra("codigoCombo", combo.getCodigo());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_combo, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.combo_menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        searchView.setQueryHint(getString(R.string.busca_rapida));

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String newText) {
                        filteredList = filtrarLista(combos, newText);
                        adapter.animateTo(filteredList);
                        recyclerLista.scrollToPosition(0);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Filters on every keystroke with no delay, unlike a debounced search.
                        // Returning true marks the change as handled.
                        filteredList = filtrarLista(combos, newText);
                        adapter.animateTo(filteredList);
                        recyclerLista.scrollToPosition(0);
                        return true;
                    }

                    // logica de filtragem da lista
                    private List<Desconto3306> filtrarLista(List<Desconto3306> listaOriginal,
                                                            String textToSearch) {
                        // Case-insensitive substring match on the description, plus an exact match
                        // on the code. For example, "5" matches code 5 and any description
                        // containing "5", but not code 15. A null list or null text gives an empty
                        // list.
                        filteredList = new ArrayList<Desconto3306>();
                        if (listaOriginal != null && textToSearch != null) {
                            textToSearch = textToSearch.toLowerCase(); // caixa baixa
                            for (Desconto3306 combo : listaOriginal) {
                                String descricao = combo.getDescricao() != null ? combo.getDescricao().toLowerCase() : "";
                                String codigo = combo.getCodigo() != null ? "" + combo.getCodigo(): "";
                                if (descricao.contains(textToSearch) || codigo.equals(textToSearch)) {
                                    filteredList.add(combo);
                                }
                            }
                        }
                        return filteredList;
                    }
                }
        );

        searchView.setOnCloseListener(
                new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        // Rebuilds the menu and hands the full combo list back to the adapter.
                        invalidateOptionsMenu();
                        adapter.animateTo(combos);
                        recyclerLista.scrollToPosition(0);
                        return false;
                    }
                }
        );

        configuraMenuFavoritos(menu, Programa.COMBO, false);

        return true;
    }

    // listener dos itens do menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    protected void onDestroy() {
        if (aSyncTaskCombo != null) {
            // cancel(false) does not interrupt a running query, but AsyncTask then calls
            // onCancelled instead of onPostExecute, so the adapter is not attached to a destroyed
            // screen.
            aSyncTaskCombo.cancel(false);
        }
        super.onDestroy();
    }

    public class ASyncTaskCombo
            extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... msg) {
            // The unit code comes from global state, so it must be set before this screen opens.
            Desconto3306BO descontoBO = new Desconto3306BO();
            combos = descontoBO.procurarDesconto3306PorCodigoUnidade(Global.UNIDADE_SELECIONADA);
            // The adapter is built on the worker thread but only attached in onPostExecute, on the
            // main thread.
            adapter = new ComboAdapter(ComboActivity.this, combos, null);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(ComboActivity.this);
            // The subtitle count is the full list size, since a fresh load has no search applied.
            toolbar.setSubtitle(getString(R.string.x_combos, "" + adapter.getItemCount()));
            // Closes the loading dialog shown in onPreExecute.
            progress.dismiss();
        }
    }
}
