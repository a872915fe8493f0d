/*
 * Shows the items of one combo discount, chosen by the "codigoCombo" intent extra, in a list the
 * user can filter by product description. onCreate looks up the combo record. onCreateView then
 * builds the toolbar and header and starts ASyncTaskComboItem, which loads the items and builds
 * the adapter on a worker thread and attaches it on the UI thread. The fields itens and adapter
 * are shared by that task and the search listeners, which filter itens and animate the adapter to
 * the result. Tapping an item opens ComboItemFaixaDialogFragment for it.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ComboItemAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.bo.Desconto3306BO;
import br.com.bridatra.sgmbusiness.bo.DescontoItem3306BO;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.Desconto3306Dao;
import br.com.bridatra.sgmbusiness.dialogs.ComboItemFaixaDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "FieldMayBeFinal"})
public class ComboItemActivity extends GenericActivity implements GenericRecyclerViewAdapter.AoClicarListener<DescontoItem3306Bean> {

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private AppCompatTextView tvCodigoDescricao;
    private RecyclerView recyclerLista;

    private ComboItemAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    // Full, unfiltered item list loaded by the task; filters always read from it and closing the
    // search restores it, so it is never overwritten by a filtered result.
    private List<DescontoItem3306Bean> itens;
    // Result of the most recent filter, rebuilt from scratch on every query.
    private List<DescontoItem3306Bean> filteredList;
    private ASyncTaskComboItem aSyncTaskComboItem;
    // Combo record resolved in onCreate; onCreateView and the background task both dereference it,
    // so they rely on the "codigoCombo" extra matching a record.
    private Desconto3306 desconto3306;

    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lookup happens before the views are built because both the header text and the item
        // query need the combo.
        if (getIntent().getExtras() != null && getIntent().hasExtra("codigoCombo")) {
            Desconto3306BO desconto3306Bo = new Desconto3306BO();
            String codigoCombo = getIntent().getExtras().getString("codigoCombo");
            desconto3306 = desconto3306Bo.procurarPorColunaEq(Desconto3306Dao.Properties.Codigo, codigoCombo);
        }

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_combo_item);

        coordinatorLayout = getViewById(R.id.combo_item_coordinatorlayout);
        toolbar = getViewById(R.id.toolbar);
        recyclerLista = getViewById(R.id.combo_item_recycler_lista);
        tvCodigoDescricao = getViewById(R.id.combo_item_tv_codigo_descricao);

        toolbar.setTitle(getString(R.string.itens_do_combo));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The numeric code is joined to "" to turn it into a string; for code 12 and description
        // "Kit" the header reads "12 - Kit".
        tvCodigoDescricao.setText(String.format("%1$s - %2$s", Util.getString("" + desconto3306.getCodigo(), ""), Util.getString(desconto3306.getDescricao(), "")));
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaLista();
    }

    private void atualizaLista() {
        // A new task is created on each refresh because an AsyncTask instance can be executed only
        // once; the "" argument is ignored by doInBackground.
        aSyncTaskComboItem = new ASyncTaskComboItem();
        aSyncTaskComboItem.execute("");
    }

    @Override
    public void aoClicar(View view, int position, DescontoItem3306Bean item) {
        consultaComboItem(item);
    }

    private void consultaComboItem(DescontoItem3306Bean item) {
        showDialogFaixaComboItem(item);
    }

    private void showDialogFaixaComboItem(DescontoItem3306Bean desconto) {
        // The OK callback only dismisses the dialog; the list it receives is not used by this
        // screen.
        final ComboItemFaixaDialogFragment comboItemDialog = ComboItemFaixaDialogFragment.novaInstancia(this, desconto);
        comboItemDialog.setAoClicarItemListener(new ComboItemFaixaDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarOk(List faixas) {
                comboItemDialog.dismiss();
            }
        });
        comboItemDialog.show(getSupportFragmentManager(), "comboItemFaixaDialogFragment");
    }

    public class ASyncTaskComboItem extends AsyncTask<String, Object, String> {

        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the UI thread.
         */
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... strings) {
            DescontoItem3306BO descontoItem3306BO = new DescontoItem3306BO();
            // Runs on a worker thread, querying the items of this combo for the unit in
            // Global.UNIDADE_SELECIONADA; the adapter is also built here but only attached in
            // onPostExecute, since views may only be touched on the UI thread.
            itens = descontoItem3306BO.procurarDescontoItem3306BeanPorCodigoUnidadeCodigoCombo(Global.UNIDADE_SELECIONADA, desconto3306.getCodigo(), "", "");
            adapter = new ComboItemAdapter(ComboItemActivity.this, itens, null, false);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(ComboItemActivity.this);
            // Shows the count of loaded items, e.g. 5 items format R.string.x_itens with "5".
            toolbar.setSubtitle(getString(R.string.x_itens, "" + adapter.getItemCount()));
            progress.dismiss();
        }
    }

    // Selection clicks and context menu actions are required by the listener interface but do
    // nothing on this screen.
    @Override
    public void aoClicar(View view, int position, DescontoItem3306Bean item, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int menuItemId, int position) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_combo_item, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.combo_item_menu_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        // Assumes current activity is the searchable activity
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        searchView.setQueryHint(getString(R.string.busca_rapida));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filters the same way as onQueryTextChange, but returns false so the SearchView
                // still carries out its default submit action.
                filteredList = filtrarLista(itens, query);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning true marks the text change as handled here; the list is scrolled to
                // the top so the first match is visible.
                filteredList = filtrarLista(itens, newText);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return true;
            }

            // Case-insensitive substring match on the product description: query "leite" keeps
            // "LEITE INTEGRAL". An empty query keeps every item, a null description counts as ""
            // and matches only an empty query, and a null list or query yields an empty list. The
            // result is also stored in filteredList.
            private List<DescontoItem3306Bean> filtrarLista(List<DescontoItem3306Bean> model, String query) {
                filteredList = new ArrayList<>();

                if (model != null && query != null) {
                    final String lowerCaseQuery = query.toLowerCase();

                    for (DescontoItem3306Bean item : model) {
                        final String text = item.getDescricaoProduto() != null ? item.getDescricaoProduto().toLowerCase() : "";
                        if (text.contains(lowerCaseQuery)) {
                            filteredList.add(item);
                        }
                    }
                }
                return filteredList;
            }

        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Rebuilds the menu and shows the full list again; returning false lets the
                // SearchView perform its default clearing and closing.
                invalidateOptionsMenu();
                adapter.animateTo(itens);
                recyclerLista.scrollToPosition(0);
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow acts like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
