/*
 * Shows the arrival forecasts for the unit in Global.UNIDADE_SELECIONADA as a searchable list,
 * loading the records off the UI thread. onCreate builds the toolbar and RecyclerView and then
 * starts ASyncTaskPrevisaoChegada. That task shows or reuses a loading dialog, queries the records
 * and builds the adapter in the background, then attaches the adapter, shows the record count as
 * the toolbar subtitle and dismisses the dialog. The search view filters the loaded list into
 * filteredList and hands it to the adapter, and closing the search restores the full list.
 * previsaoChegadas and adapter are shared by the task and the search listeners.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.PrevisaoChegadaAdapter;
import br.com.bridatra.sgmbusiness.bo.PrevisaoChegadaBO;
import br.com.bridatra.sgmbusiness.classes.PrevisaoChegada;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.PrevisaoChegadaDao;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.util.Global;

import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

public class PrevisaoChegadaActivity extends GenericActivity {
    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    private Toolbar toolbar;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Holds the full list filled by the background task; search filters from it and closing the
     * search restores it.
     */
    private List<PrevisaoChegada> previsaoChegadas;
    private PrevisaoChegadaAdapter adapter;
    /**
     * Holds the latest filter result; a new list replaces it on each query.
     */
    private List<PrevisaoChegada> filteredList;
    private ASyncTaskPrevisaoChegada aSyncTaskPrevisaoChegada;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_previsao_chegada);

        this.coordinatorLayout = (CoordinatorLayout) getViewById(R.id.previsaochegada_coordinatorlayout);
        this.toolbar = (Toolbar) getViewById(R.id.toolbar);
        this.recyclerLista = (RecyclerView) getViewById(R.id.previsaochegada_recycler_lista);

        toolbar.setTitle(getString(R.string.previsao_chegada));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip
        // re-measuring itself on updates.
        this.recyclerLista.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        // The layout manager is set before loading starts, so the adapter attached in
        // onPostExecute has a layout to render into.
        atualizaLista();

    }

    private void atualizaLista(){
        aSyncTaskPrevisaoChegada = new ASyncTaskPrevisaoChegada();
        // The string argument is never read by doInBackground.
        aSyncTaskPrevisaoChegada.execute("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_previsao_chegada, menu);

        MenuItem menuSearch = menu.findItem(R.id.previsao_chegada_menu_search);
        this.searchView = (SearchView) MenuItemCompat.getActionView(menuSearch);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Takes the searchable configuration declared for this activity's component and gives it
        // to the SearchView.
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        searchView.setQueryHint(getString(R.string.busca_rapida));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filteredList = filtrarLista(previsaoChegadas, query);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);

                // Returning false lets the SearchView also run its default submit action after
                // filtering.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filteredList = filtrarLista(previsaoChegadas, newText);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                // Returning true marks the change as handled, so the list re-filters on each
                // keystroke.
                return true;
            }

            // Matching ignores case: the code and order number must equal the query, the
            // description and supplier must contain it, and the date must start with it. For
            // example, the query "12" matches order number 12 but not 123. An empty query matches
            // every record, because "".contains("") is true, so clearing the text shows the whole
            // list. A null list or query yields an empty list.
            private List<PrevisaoChegada> filtrarLista(List<PrevisaoChegada> previsaoChegadas, String query) {
                filteredList = new ArrayList<>();

                if (previsaoChegadas != null && query != null) {
                    // The query is lowercased once here, and each field below is lowercased too,
                    // so the comparisons ignore case.
                    query = query.toLowerCase();

                    for (PrevisaoChegada previsaoChegada : previsaoChegadas) {
                        String codigoProduto = previsaoChegada.getCodigoProduto() != null ? previsaoChegada.getCodigoProduto().toLowerCase() : "";
                        String descricaoProduto = previsaoChegada.getDescricaoProduto() != null ? previsaoChegada.getDescricaoProduto().toLowerCase() : "";
                        String nomeFornecedor = previsaoChegada.getNomeFornecedor() != null ? previsaoChegada.getNomeFornecedor().toLowerCase() : "";
                        String previsaoData = previsaoChegada.getDataPrevista() != null ? previsaoChegada.getDataPrevista().toLowerCase() : "";
                        // A null order number stays "", so that record can match an order-number
                        // query only when the query is empty.
                        String numeroPedido = "";
                        if (previsaoChegada.getNumeroPedido() != null)
                            numeroPedido = "" + previsaoChegada.getNumeroPedido();

                        if (codigoProduto.equals(query)
                                || descricaoProduto.contains(query)
                                || nomeFornecedor.contains(query)
                                || previsaoData.startsWith(query)
                                || numeroPedido.equals(query)) {

                            filteredList.add(previsaoChegada);
                        }
                    }
                }
                return filteredList;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Rebuilds the menu, which runs onCreateOptionsMenu again and sets up a fresh
                // SearchView and its listeners.
                invalidateOptionsMenu();
                adapter.animateTo(previsaoChegadas);
                recyclerLista.scrollToPosition(0);
                return false;
            }
        });

        configuraMenuFavoritos(menu, Programa.PREVISAO_CHEGADA, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts the same as the back button.
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Loads the records for the selected unit; the parameters are ignored and the result is always
     * null.
     */
    public class ASyncTaskPrevisaoChegada extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            // Reuses a loading dialog already held by the fragment manager under this tag, such as
            // one restored after recreation, instead of stacking a second one.
            Fragment restaurado = getSupportFragmentManager().findFragmentByTag("progressDialogFragment");
            if (restaurado instanceof LoadingDialogFragment) {
                progress = (LoadingDialogFragment) restaurado;
                return;
            }
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... strings) {
            PrevisaoChegadaBO previsaoChegadaBO = new PrevisaoChegadaBO();
            // Fetches only the rows whose CodigoUnidade equals Global.UNIDADE_SELECIONADA, in
            // descending order of DataPrevista.
            previsaoChegadas = previsaoChegadaBO.procurarTodosPorColunaEqWithOrderDesc(PrevisaoChegadaDao.Properties.CodigoUnidade, Global.UNIDADE_SELECIONADA, new Property[]{PrevisaoChegadaDao.Properties.DataPrevista});

            // The adapter is only built here; it is attached to the RecyclerView in onPostExecute,
            // on the UI thread.
            adapter = new PrevisaoChegadaAdapter(PrevisaoChegadaActivity.this, previsaoChegadas);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            recyclerLista.setAdapter(adapter);

            adapter.notifyDataSetChanged();
            // Fills the x_registro format with the adapter's item count, for example "7" when
            // seven records loaded.
            toolbar.setSubtitle(getString(R.string.x_registro, "" + adapter.getItemCount()));

            progress.dismiss();
        }

    }
}
