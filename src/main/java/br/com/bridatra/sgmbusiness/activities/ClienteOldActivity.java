/*
 * Lists customers loaded in the background by an AsyncTask that queries ClienteBO with the current
 * FiltroCliente and the customer-nickname preference. A tap either opens the customer detail
 * screen or returns the customer's code to the caller, depending on the "operacao" extra. When a
 * load finishes, the task rebuilds the adapter, clears any search result, updates the subtitle
 * count and shows or hides the filter card. The search view narrows the loaded list locally,
 * debounced by 300 ms while typing, and closing it restores the full list. The filter dialog and
 * removerFiltro replace filtroCliente and reload, and the adapter and clientes are only set once a
 * load has finished.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ClienteAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.ClienteBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.classes.FiltroCliente;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dialogs.ClienteFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

public class ClienteOldActivity
        extends GenericActivity
        implements GenericRecyclerViewAdapter.AoClicarListener<ClienteBean> {

    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    private ClienteAdapter adapter;
    private CardView cvFiltro;
    /**
     * Full list from the latest load; replaced on every reload and used as the source for local
     * searches.
     */
    private List<ClienteBean> clientes;
    /**
     * Last local search result; null or empty means the context menu maps positions to clientes
     * instead.
     */
    private List<ClienteBean> filteredList;
    private SearchView searchView;
    /**
     * Stays OPERACAO_CONSULTA unless the launching intent carries an "operacao" extra.
     */
    private int operacao = OPERACAO_CONSULTA;
    /**
     * Read by the background query and by the menu icon; replaced as a whole by the filter dialog
     * or by removerFiltro.
     */
    private FiltroCliente filtroCliente = new FiltroCliente();
    /**
     * A fresh task is assigned on every reload because an AsyncTask instance can execute only
     * once.
     */
    private ASyncTaskCliente aSyncTaskCliente;

    public static final int OPERACAO_CONSULTA = 0;
    public static final int OPERACAO_SELECAO_PARA_PEDIDO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_cliente);
        coordinatorLayout = getViewById(R.id.cliente_coordinatorlayout);
        toolbar = getViewById(R.id.toolbar);
        recyclerLista = getViewById(R.id.cliente_recycler_lista);
        cvFiltro = getViewById(R.id.cliente_cv_filtro);

        toolbar.setTitle(getString(R.string.clientes));
        setSupportActionBar(toolbar);
        // adicionando botao voltar na toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // configurando RecyclerView
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        // verifica se tem parametros de selecao de cliente
        if (getIntent().getExtras() != null && getIntent().hasExtra("operacao")) {
            operacao = getIntent().getExtras().getInt("operacao", OPERACAO_CONSULTA);
        }

        atualizaLista();
    }

    private void atualizaLista() {
        // The "" argument is ignored by doInBackground, which reads filtroCliente directly.
        aSyncTaskCliente = new ASyncTaskCliente();
        aSyncTaskCliente.execute("");
    }

    /**
     * The multi-select variant of the listener does nothing here; only the plain click is handled.
     */
    @Override
    public void aoClicar(View view, int position, ClienteBean cliente, SelectableHolder holder) {
    }

    /**
     * Uses the bean handed over by the adapter, so the right customer is picked whether or not a
     * search is active.
     */
    @Override
    public void aoClicar(View view, int position, ClienteBean cliente) {
        // no clique dispara o intent para a tela de detalhe
        if (operacao == OPERACAO_SELECAO_PARA_PEDIDO) {
            // se estah na selecao de cliente para pedido retorna com o codigo do cliente escolhido
            selecionaCliente(cliente.getCodigo());
        } else {
            // se estah na operacao de consulta exibe a tela de consulta de cliente
            consultaCliente(cliente.getCodigo());
        }
    }

    @Override
    public void aoClicarItemContext(int item, int position) {
        // se a lista estah filtrada pelo operador
        // o cliente escolhido deve ser o da lista dos clientes filtrados,
        // caso contrario deve ser o cliente da lista geral
        final ClienteBean cliente;
        // The position indexes whatever the adapter currently shows. For example, if the search
        // "ana" left 3 items, position 2 is filteredList.get(2). A search with no matches leaves
        // an empty list, so this falls back to clientes.
        if (filteredList != null && !filteredList.isEmpty()) {
            cliente = filteredList.get(position);
        } else {
            cliente = clientes.get(position);
        }

        switch (item) {
            case R.id.menu_context_cliente_novoatendimento:
                // Starting a new order only shows a toast with the company name.
                showToastInfo("Novo pedido cliente: " + cliente.getRazaoSocial(), Toast.LENGTH_SHORT);
                break;
            case R.id.menu_context_cliente_titulos:
                Intent intent = new Intent(this, TituloClienteActivity.class);
                // The code is sent as a String here, unlike the Long extra that consultaCliente
                // and selecionaCliente send under the same key.
                intent.putExtra("codigoCliente", "" + cliente.getCodigo());
                startActivity(intent);
                break;
        }
    }


    private void consultaCliente(Long codigoCliente) {
        // exibe a tela de detalhe do cliente
        Intent intent = new Intent(ClienteOldActivity.this, ClienteDetalheActivity.class);
        intent.putExtra("codigoCliente", codigoCliente);
        startActivity(intent);
    }

    private void selecionaCliente(Long codigoCliente) {
        // retorna para a tela de pedido
        Intent intentResult = new Intent();
        intentResult.putExtra("codigoCliente", codigoCliente);
        // finish() closes the list so the caller receives RESULT_OK with the Long code under
        // "codigoCliente".
        setResult(RESULT_OK, intentResult);
        finish();
    }

    /**
     * Runs again after every invalidateOptionsMenu call, which recreates the SearchView listeners
     * and re-picks the filter icon.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cliente, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.cliente_menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        searchView.setQueryHint(getString(R.string.busca_rapida));

        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {

                    // Created while the menu is built on the main thread, so the delayed filter
                    // runs on that thread and can touch the adapter.
                    Handler mHandler = new Handler();

                    @Override
                    public boolean onQueryTextSubmit(String newText) {
                        // Submitting filters at once, with no delay. Returning false leaves the
                        // SearchView's default submit handling in place.
                        filteredList = filtrarLista(clientes, newText);
                        adapter.animateTo(filteredList);
                        recyclerLista.scrollToPosition(0);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(final String newText) {
                        // Debounce: each keystroke drops the pending filter and schedules a new
                        // one 300 ms later. Typing "ab" quickly therefore filters only once, with
                        // "ab".
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                filteredList = filtrarLista(clientes, newText);
                                adapter.animateTo(filteredList);
                                recyclerLista.scrollToPosition(0);
                            }
                        }, 300);
                        return true;
                    }

                    // Case-insensitive substring match on company and trade name, plus an exact
                    // match on the code. For example, "12" matches code 12 but not code 120, while
                    // "sil" matches "Silva ME". A null list or null text gives an empty list. The
                    // method also stores its result in filteredList itself.
                    private List<ClienteBean> filtrarLista(List<ClienteBean> listaOriginal,
                                                           String textToSearch) {
                        filteredList = new ArrayList<ClienteBean>();
                        if (listaOriginal != null && textToSearch != null) {
                            textToSearch = textToSearch.toLowerCase(); // caixa baixa
                            for (ClienteBean cliente : listaOriginal) {
                                String razaoSocial = cliente.getRazaoSocial() != null ? cliente.getRazaoSocial().toLowerCase() : "";
                                String fantasia = cliente.getFantasia() != null ? cliente.getFantasia().toLowerCase() : "";
                                String codigo = cliente.getCodigo() != null ? "" + cliente.getCodigo() : "";
                                if (razaoSocial.contains(textToSearch)
                                        || fantasia.contains(textToSearch)
                                        || codigo.equals(textToSearch)) {
                                    filteredList.add(cliente);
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
                        invalidateOptionsMenu();
                        // Clearing the search result makes context-menu positions refer to the
                        // full list again.
                        filteredList = null;
                        adapter.animateTo(clientes);
                        recyclerLista.scrollToPosition(0);
                        return false;
                    }
                }
        );

        // aplicando icone de filtro nao vazio quando tem filtro local ativo
        MenuItem itemFiltro = menu.findItem(R.id.cliente_menu_filtrar);
        // exibeEscondeRemocaoFiltro invalidates the menu after each load, so this icon follows the
        // filter of the latest query.
        if (filtroCliente != null && filtroCliente.hasFilter()) {
            itemFiltro.setIcon(R.drawable.ic_filtro_cheio);
        } else {
            itemFiltro.setIcon(R.drawable.ic_filtro_vazio);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.cliente_menu_filtrar:
                showDialogFilter();
                return true;
            case R.id.cliente_menu_legenda:
                super.showCustomSnack(this, coordinatorLayout, R.layout.legenda_cliente_list);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // remocao do filtro
    public void removerFiltro(View v) {
        // limpa o objeto de filtro criando uma nova instancia
        filtroCliente = new FiltroCliente();
        // Reloading with an empty filter. The load's completion then hides the filter card and
        // resets the icon.
        atualizaLista();
    }

    // exibe/oculta card de remocao do filtro conforme o flag no objeto
    private void exibeEscondeRemocaoFiltro() {
        // Both branches invalidate the menu so onCreateOptionsMenu re-picks the filter icon to
        // match the card.
        if (filtroCliente.hasFilter()) {
            cvFiltro.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
        } else {
            cvFiltro.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
    }

    private void showDialogFilter() {
        // The dialog starts from the current filter. Confirming replaces filtroCliente with the
        // returned one, closes the dialog and reloads.
        final ClienteFiltroDialogFragment filtroDialog = ClienteFiltroDialogFragment.novaInstancia(filtroCliente);
        filtroDialog.setAoClicarFiltrarListener(new ClienteFiltroDialogFragment.AoClicarFiltrarListener() {
            @Override
            public void aoClicar(FiltroCliente pFiltro) {
                filtroCliente = pFiltro;
                filtroDialog.dismiss();
                atualizaLista();
            }
        });
        filtroDialog.show(getSupportFragmentManager(), "clienteFiltroDialogFragment");
    }


    /**
     * onPreExecute and onPostExecute run on the main thread around doInBackground. The query
     * result passes through the resultado field rather than the String return value, which is
     * always null.
     */
    public class ASyncTaskCliente
            extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;
        List<ClienteBean> resultado;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... msg) {
            ClienteBO clienteBO = new ClienteBO();
            // Reads filtroCliente from the worker thread, so a filter swapped mid-query only takes
            // effect on the next load.
            resultado = clienteBO.procurarTodosClienteBeanPorFiltro(filtroCliente, Preferencias.getApelidosClientes(ClienteOldActivity.this));
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The adapter is built and attached here, which replaces any previous one.
            clientes = resultado;
            // A new list invalidates positions from any earlier search, so the search result is
            // dropped.
            filteredList = null;
            // The adapter is built here, after the load, which is why search and clicks depend on
            // a finished load.
            adapter = new ClienteAdapter(ClienteOldActivity.this, clientes);
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(ClienteOldActivity.this);
            // The subtitle shows the count of the freshly loaded list, since no search is active
            // at this point.
            toolbar.setSubtitle(getString(R.string.x_clientes, "" + adapter.getItemCount()));
            exibeEscondeRemocaoFiltro();
            // Closes the loading dialog opened in onPreExecute.
            progress.dismiss();
        }
    }
}
