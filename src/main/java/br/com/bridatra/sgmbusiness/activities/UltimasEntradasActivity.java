/*
 * Loads the latest product entries of the selected unit on a background task and shows them as an
 * expandable list, with one header per entry and its item rows beneath it. atualizaLista starts a
 * fresh ASyncTaskUltimasEntradas. Its doInBackground queries headers with the current
 * filtroUltimasEntradas, queries each header's items by invoice number, and builds mAdapter.
 * onPostExecute then attaches the adapter, fast scroller and decoration, updates the subtitle, and
 * refreshes the filter card and menu icon. The filter dialog and removerFiltro both replace the
 * filter and reload through atualizaLista, while the search box filters the adapter already
 * loaded.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.UltimasEntradasFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.itens.UltimasEntradasCabecalhoFlexibleItem;
import br.com.bridatra.sgmbusiness.adapters.itens.UltimasEntradasItemFlexibleItem;
import br.com.bridatra.sgmbusiness.bo.UltimasEntradasBO;
import br.com.bridatra.sgmbusiness.classes.FiltroUltimasEntradas;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.UltimasEntradasFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.util.Global;

import eu.davidea.fastscroller.FastScroller;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;

/**
 * UltimasEntradasActivity
 *
 * Mostra uma lista com das últimas entradas de produtos e suas respectivas notas fiscais
 */

public class UltimasEntradasActivity extends GenericActivity implements FastScroller.OnScrollStateChangeListener, FlexibleAdapter.OnItemClickListener {
    /**
     * Rebuilt on every load inside doInBackground and attached in onPostExecute; the search
     * listener filters whichever instance is current.
     */
    private UltimasEntradasFlexibleAdapter mAdapter;
    /**
     * Header items of the last load, each carrying its sub-items; its size is the count shown in
     * the toolbar subtitle.
     */
    private List<UltimasEntradasCabecalhoFlexibleItem> cabFlex = new ArrayList<>();
    private RecyclerView recyclerLista;
    private Toolbar toolbar;
    private CardView cvFiltro;
    private CoordinatorLayout coordinatorLayout;
    private SearchView searchView;
    private RecyclerView.LayoutManager layoutManager;
    private ASyncTaskUltimasEntradas aSyncTaskUltimasEntradas;
    /**
     * Starts empty and is replaced, never edited in place, by the dialog callback or
     * removerFiltro. The background query, the menu icon and the filter card all read it.
     */
    private FiltroUltimasEntradas filtroUltimasEntradas = new FiltroUltimasEntradas();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView();
    }

    /**
     * The layout manager is set here once; each load only swaps the adapter. The first load starts
     * as the last step.
     */
    private void onCreateView() {

        setContentView(R.layout.activity_ultimas_entradas);
        coordinatorLayout = getViewById(R.id.ultimasentradas_coordinatorlayout);
        toolbar = getViewById(R.id.toolbar);

        recyclerLista = getViewById(R.id.ultimasentradas_recycler_lista);

        cvFiltro = getViewById(R.id.ultimasentradas_cv_filtro);

        toolbar.setTitle(getString(R.string.ultimas_entradas));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerLista.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    /**
     * Creates a new task on each call because an AsyncTask instance can be executed only once; the
     * empty-string argument is not read by doInBackground.
     */
    private void atualizaLista() {
        aSyncTaskUltimasEntradas = new ASyncTaskUltimasEntradas();
        aSyncTaskUltimasEntradas.execute("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ultimas_entradas, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.ultimas_entradas_menu_search);
        if (searchItem != null) {
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setInputType(InputType.TYPE_TEXT_VARIATION_FILTER);
            // Combines two flags: no full-screen editor in landscape, and a Done action key on the
            // keyboard.
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
            searchView.setQueryHint(getString(R.string.busca_rapida));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting applies the same filtering as typing, so pressing Done changes
                    // nothing extra.
                    return onQueryTextChange(query);
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Filter here...
                    if (mAdapter.hasNewFilter(query)) {
                        mAdapter.setFilter(query);
                        mAdapter.filterItems(300);
                    }
                    return true;
                }
            });
        }

        MenuItem menuItem = menu.findItem(R.id.ultimas_entradas_menu_filtrar);
        // Chooses the filled or empty filter icon from the current filter; this re-runs after each
        // load because exibeEscondeRemocaoFiltro invalidates the menu.
        if (filtroUltimasEntradas != null && filtroUltimasEntradas.hasFilter())
            menuItem.setIcon(R.drawable.ic_filtro_cheio);
        else
            menuItem.setIcon(R.drawable.ic_filtro_vazio);

        configuraMenuFavoritos(menu, Programa.ULTIMAS_ENTRADAS, false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.ultimas_entradas_menu_filtrar:
                showDialogFilter();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Takes a View so it fits the shape of a click handler; it resets to an empty filter and
     * reloads, and the card hides once that load finishes.
     */
    public void removerFiltro(View view) {
        filtroUltimasEntradas = new FiltroUltimasEntradas();
        atualizaLista();
    }

    /**
     * Both branches invalidate the menu so onCreateOptionsMenu runs again and swaps the filter
     * icon to match the card's visibility.
     */
    private void exibeEscondeRemocaoFiltro() {
        if (filtroUltimasEntradas.hasFilter()) {
            cvFiltro.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
        } else {
            cvFiltro.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
    }

    /**
     * The dialog opens with the current filter. On confirm, the returned filter replaces the field
     * before the reload, so the background query reads the new criteria.
     */
    private void showDialogFilter() {
        final UltimasEntradasFiltroDialogFragment filtroDialog = UltimasEntradasFiltroDialogFragment.novaInstancia(filtroUltimasEntradas);
        filtroDialog.setAoClicarFiltrarListener(new UltimasEntradasFiltroDialogFragment.AoClicarFiltrarListener() {
            @Override
            public void aoClicar(FiltroUltimasEntradas filtroUltimasEntradasRetorno) {
                filtroUltimasEntradas = filtroUltimasEntradasRetorno;
                filtroDialog.dismiss();

                atualizaLista();

            }
        });
        filtroDialog.show(getSupportFragmentManager(), "ultimasEntradasFiltroDialogFragment");
    }

    @Override
    public void onFastScrollerStateChange(boolean scrolling) {
    }

    /**
     * Returning false means a tap does not activate the item.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        return false;
    }

    /**
     * onPreExecute shows the progress dialog on the main thread, doInBackground builds the data
     * and adapter, and onPostExecute binds them to the views and dismisses the dialog.
     */
    public class ASyncTaskUltimasEntradas extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {

            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {
            UltimasEntradasBO ultimasEntradasBO = new UltimasEntradasBO();
            // Runs one query for the headers and then one more per header, so 20 headers cost 21
            // queries.
            List<UltimasEntradas> cabecalhos = ultimasEntradasBO.procurarUltimasEntradasPorCodigoUnidadePorFiltro(Global.UNIDADE_SELECIONADA, filtroUltimasEntradas);

            // Criar Lista para o Adapter cabecalho com itens inclusos
            cabFlex = new ArrayList<UltimasEntradasCabecalhoFlexibleItem>();

            for (UltimasEntradas ultimaEntradaCabecalho : cabecalhos) {
                UltimasEntradasCabecalhoFlexibleItem parent = new UltimasEntradasCabecalhoFlexibleItem(UltimasEntradasActivity.this, ultimaEntradaCabecalho);
                List<UltimasEntradas> ultimasEntradasItens = ultimasEntradasBO.procurarUltimasEntradasPorNumeroNota(ultimaEntradaCabecalho.getNumeroNota());

                for (UltimasEntradas ultimasEntradasItem : ultimasEntradasItens) {

                    UltimasEntradasItemFlexibleItem subItem = new UltimasEntradasItemFlexibleItem(UltimasEntradasActivity.this, ultimasEntradasItem);
                    // Each sub-item is linked to its header in both directions, which the
                    // sticky-header grouping uses.
                    subItem.setHeader(parent);
                    parent.addSubItem(subItem);
                }

                cabFlex.add(parent);
            }

            // Built without listeners; the activity registers itself as listener in onPostExecute
            // on the main thread.
            mAdapter = new UltimasEntradasFlexibleAdapter(cabFlex, null, true);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            mAdapter.addListener(UltimasEntradasActivity.this);
            // Expands every header at start-up so item rows are visible immediately, and keeps
            // other headers open when one is expanded.
            mAdapter.expandItemsAtStartUp()
                    .setStickyHeaders(true)
                    .setAutoCollapseOnExpand(false)
                    .setAutoScrollOnExpand(true)
                    .setAnimateToLimit(999999)
                    .setAnimationOnForwardScrolling(true)
                    .setAnimationOnReverseScrolling(true);

            recyclerLista.setHasFixedSize(true);
            recyclerLista.setAdapter(mAdapter);
            recyclerLista.setItemAnimator(new DefaultItemAnimator());
            // The decoration count is zero only on the first load. On later loads it is 1, so
            // neither the decoration nor the fast-scroller listener is added a second time.
            boolean primeiraCarga = recyclerLista.getItemDecorationCount() == 0;
            if (primeiraCarga)
                recyclerLista.addItemDecoration(
                        new FlexibleItemDecoration(UltimasEntradasActivity.this).addItemViewType(R.layout.item_ultimas_entradas_cabecalho_list).withOffset(4));

            FastScroller fastScroller = (FastScroller) getViewById(R.id.fast_scroller);
            if (primeiraCarga)
                fastScroller.addOnScrollStateChangeListener(UltimasEntradasActivity.this);
            fastScroller.setRecyclerView(recyclerLista);
            // A failure here is only logged, so the subtitle update and progress dismissal below
            // still run.
            try {
                mAdapter.setFastScroller(fastScroller);
            } catch (Exception ex) {
                ACRA.log.e("SGMBUSINESS", ex.getMessage());
            }
            // Counts headers (entries), not item rows.
            toolbar.setSubtitle(getString(R.string.x_entradas, (cabFlex != null ? cabFlex.size() + "" : "0")));
            exibeEscondeRemocaoFiltro();
            progress.dismiss();
        }
    }
}
