/*
 * Shows the selected unit's entries as a flat list sorted by entry date, newest first, loaded once
 * by an AsyncTask into ultimasEntradas and an UltimasEntradasAdapter. The search box re-filters
 * that full in-memory list on every change and animates the adapter to the result. Closing the
 * search animates back to the full list, and destroying the activity cancels the task.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.UltimasEntradasAdapter;
import br.com.bridatra.sgmbusiness.bo.UltimasEntradasBO;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.UltimasEntradasDao;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.util.Global;

import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

public class UltimasEntradasOldActivity extends GenericActivity
{
  private UltimasEntradasAdapter adapter;
  /**
   * Full result of the load, kept intact so every search starts from it and closing the search can
   * restore it.
   */
  private List<UltimasEntradas> ultimasEntradas;
  /**
   * Reassigned on each query; it holds only the latest search result.
   */
  private List<UltimasEntradas> filteredList;
  private RecyclerView recyclerLista;
  private Toolbar toolbar;
  private CoordinatorLayout coordinatorLayout;
  private SearchView searchView;
  private RecyclerView.LayoutManager layoutManager;
  private ASyncTaskUltimasEntradas aSyncTaskUltimasEntradas;

  @Override protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    onCreateView();
  }

  private void onCreateView()
  {
    setContentView(R.layout.activity_ultimas_entradas);

    coordinatorLayout = getViewById(R.id.ultimasentradas_coordinatorlayout);
    toolbar = getViewById(R.id.toolbar);

    recyclerLista = getViewById(R.id.ultimasentradas_recycler_lista);

    toolbar.setTitle(getString(R.string.ultimas_entradas));
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    recyclerLista.setHasFixedSize(true);

    layoutManager = new LinearLayoutManager(this);
    recyclerLista.setLayoutManager(layoutManager);

    atualizaLista();
  }

  private void atualizaLista()
  {
    aSyncTaskUltimasEntradas = new UltimasEntradasOldActivity.ASyncTaskUltimasEntradas();
    aSyncTaskUltimasEntradas.execute("");
  }

  @Override public boolean onCreateOptionsMenu(Menu menu)
  {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_ultimas_entradas, menu);

    MenuItem searchItem = menu.findItem(R.id.ultimas_entradas_menu_search);
    searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
    searchView.setSearchableInfo(searchableInfo);
    searchView.setQueryHint(getString(R.string.busca_rapida));

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
    {
      @Override public boolean onQueryTextSubmit(String query)
      {
        // Returns false so SearchView still performs its default submit action after the list is
        // filtered.
        filteredList = filtrarLista(ultimasEntradas, query);
        adapter.animateTo(filteredList);
        recyclerLista.scrollToPosition(0);
        return false;
      }

      @Override public boolean onQueryTextChange(String newText)
      {
        // Filters from the full list rather than the previous result, so deleting characters
        // widens the matches again; the list then scrolls back to the top.
        filteredList = filtrarLista(ultimasEntradas, newText);
        adapter.animateTo(filteredList);
        recyclerLista.scrollToPosition(0);
        return true;
      }

      // Lowercases the query and each field, then matches on an exact product code, a description
      // or supplier name containing the query, an entry date starting with it, or an exact invoice
      // number. For query "12", code "123" fails but description "parafuso 12mm" matches. An empty
      // query matches every entry because any string contains "". A null list or null query yields
      // an empty list.
      private List<UltimasEntradas> filtrarLista(List<UltimasEntradas> ultimasEntradasList, String query)
      {
        filteredList = new ArrayList<>();

        if (ultimasEntradasList != null && query != null)
        {
          query = query.toLowerCase();

          for (UltimasEntradas ultimasEntradas : ultimasEntradasList)
          {
            String codigoProduto = ultimasEntradas.getCodigoProduto() != null ? ultimasEntradas.getCodigoProduto().toLowerCase() : "";
            String descricaoProduto = ultimasEntradas.getDescricaoProduto() != null ? ultimasEntradas.getDescricaoProduto().toLowerCase() : "";
            String nomeFornecedor = ultimasEntradas.getNomeFornecedor() != null ? ultimasEntradas.getNomeFornecedor().toLowerCase() : "";
            String dataEntrada = ultimasEntradas.getDataEntrada() != null ? ultimasEntradas.getDataEntrada().toLowerCase() : "";
            // Converted to text by concatenation and left unlowercased, and null becomes "" so it
            // can never equal a non-empty query.
            String numeroNota = ultimasEntradas.getNumeroNota() != null ? ultimasEntradas.getNumeroNota() + "" : "";

            if (codigoProduto.equals(query) || descricaoProduto.contains(query) || nomeFornecedor.contains(query) || dataEntrada.startsWith(query) || numeroNota.equals(query))
            {
              filteredList.add(ultimasEntradas);
            }
          }
        }

        return filteredList;
      }
    });

    searchView.setOnCloseListener(new SearchView.OnCloseListener()
    {
      // Invalidates the menu and animates back to the full list, scrolled to the top.
      @Override public boolean onClose()
      {
        invalidateOptionsMenu();
        adapter.animateTo(ultimasEntradas);
        recyclerLista.scrollToPosition(0);
        return false;
      }
    });

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onDestroy()
  {
    if (aSyncTaskUltimasEntradas != null)
    {
      // Passing false lets a running doInBackground finish. Cancellation still makes AsyncTask
      // skip onPostExecute, so no views are touched after destruction.
      aSyncTaskUltimasEntradas.cancel(false);
    }
    super.onDestroy();
  }

  public class ASyncTaskUltimasEntradas extends AsyncTask<String, Object, String>
  {
    LoadingDialogFragment progress;

    @Override protected void onPreExecute()
    {
      progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
      progress.show(getSupportFragmentManager(), "progressDialogFragment");
    }

    @Override protected String doInBackground(String... params)
    {
      UltimasEntradasBO ultimasEntradasBO = new UltimasEntradasBO();
      // Passes the unit column with the selected unit as the equality filter, and the entry-date
      // property as the descending sort key.
      ultimasEntradas = ultimasEntradasBO.procurarTodosPorColunaEqWithOrderDesc(UltimasEntradasDao.Properties.CodigoUnidade, Global.UNIDADE_SELECIONADA, new Property[]{UltimasEntradasDao.Properties.DataEntrada});
      adapter = new UltimasEntradasAdapter(UltimasEntradasOldActivity.this, ultimasEntradas);
      return null;
    }

    @Override protected void onPostExecute(String result)
    {
      recyclerLista.setAdapter(adapter);
      adapter.notifyDataSetChanged();
      // The subtitle uses the adapter's item count, one row per loaded entry.
      toolbar.setSubtitle(getString(R.string.x_entradas, adapter.getItemCount() + ""));
      progress.dismiss();
    }
  }
}
