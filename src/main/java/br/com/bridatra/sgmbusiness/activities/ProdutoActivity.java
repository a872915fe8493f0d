/*
 * Shows the products of the selected unit and lets the user search, filter and act on each one.
 * onCreate clears the shared Global.produtos cache, puts the default plan and region into
 * filtroProduto, builds the views and starts ASyncTaskProduto. That task queries ProdutoBO only
 * while the cache is null, then builds a ProdutoAdapter that onPostExecute attaches to the list.
 * Search narrows the cached list in memory into filteredList. Changing or removing the filter, and
 * leaving the screen, null the cache so the next load queries again. Taps open the detail screen,
 * and the row context menu finds its product through getProduto.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.ProdutoAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dialogs.Desconto561ProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.EstoqueProdutoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.ProdutoFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SelectableHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Product look-up of the menu (PRD). Lists the products of the selected unit with search and filter;
 * a tap opens the detail and each row's context menu offers the other look-ups.
 */
public class ProdutoActivity extends GenericActivity implements GenericRecyclerViewAdapter.AoClicarListener<ProdutoBean> {

    private Toolbar toolbar;
    private RecyclerView recyclerLista;
    private CardView cvFiltro;
    private SearchView searchView;

    private ProdutoAdapter adapter;
    /**
     * Holds the last search result, and is null after each load; getProduto uses it only while it
     * is non-empty.
     */
    private List<ProdutoBean> filteredList;
    /**
     * Replaced whole by the filter dialog and passed to the adapter and the row dialogs, so they
     * all use the same criteria.
     */
    private FiltroProduto filtroProduto = new FiltroProduto();
    private Usuario usuario;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null; the load then passes a null commission type.
        usuario = new UsuarioBO().procurarPrimeiro();
        // The shared cache may come from another screen, with another filter (for example, an
        // order's); the look-up loads with its own.
        Global.produtos = null;
        // In the look-up, the price follows the default plan and region configured for it.
        if (ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO != null) {
            filtroProduto.setCodigoPlanoPagamento(ConstantesParametros.PLANO_PAGAMENTO_PADRAO_CONSULTA_PRODUTO.trim());
        }
        if (ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO != null) {
            filtroProduto.setCodigoRegiao(ConstantesParametros.REGIAO_PADRAO_CONSULTA_PRODUTO.trim());
        }

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_produto);
        toolbar = getViewById(R.id.toolbar);
        recyclerLista = getViewById(R.id.produto_recycler_lista);
        cvFiltro = getViewById(R.id.produto_cv_filtro);
        // Tapping the card that marks an active filter clears the filter and reloads.
        cvFiltro.setOnClickListener(v -> removerFiltro());

        toolbar.setTitle(getString(R.string.produto_titulo));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerLista.setHasFixedSize(true);
        recyclerLista.setLayoutManager(new LinearLayoutManager(this));

        atualizaLista();
    }

    private void atualizaLista() {
        // The "" argument is never read by doInBackground.
        new ASyncTaskProduto().execute("");
    }

    private void removerFiltro() {
        // The cache must be nulled too, or doInBackground would reuse the list loaded with the old
        // filter.
        filtroProduto.removerFiltro();
        Global.produtos = null;
        atualizaLista();
    }

    private void showDialogFilter() {
        // The dialog opens with the current filter.
        final ProdutoFiltroDialogFragment filtroDialog = ProdutoFiltroDialogFragment.novaInstancia(filtroProduto);
        filtroDialog.setAoClicarFiltrarListener(new ProdutoFiltroDialogFragment.AoClicarFiltrarListener() {
            @Override
            public void aoClicar(FiltroProduto filtro) {
                // The cache is cleared so that the query runs again with the chosen filter.
                filtroProduto = filtro;
                filtroDialog.dismissAllowingStateLoss();
                Global.produtos = null;
                atualizaLista();
            }
        });
        filtroDialog.show(getSupportFragmentManager(), "produtoFiltroDialogFragment");
    }

    /**
     * Exact code or part of the description, ignoring case.
     */
    private List<ProdutoBean> filtrarLista(List<ProdutoBean> listaOriginal, String texto) {
        // The field is reassigned each time, so getProduto resolves positions against the list the
        // adapter shows. A null list or text gives an empty result.
        filteredList = new ArrayList<>();
        if (listaOriginal != null && texto != null) {
            texto = texto.toLowerCase();
            for (ProdutoBean produto : listaOriginal) {
                String descricao = produto.getDescricao() != null ? produto.getDescricao().toLowerCase() : "";
                // The description matches on a substring and the code only on a whole match. The
                // text "caf" matches the description "Café Moído" and the code "CAF", but not the
                // code "CAF1". An empty text matches every product, because contains("") is true
                // even for a null description turned into "".
                if (descricao.contains(texto) || texto.equalsIgnoreCase(produto.getCodigo())) {
                    filteredList.add(produto);
                }
            }
        }
        return filteredList;
    }

    private ProdutoBean getProduto(int position) {
        // With no active search, or a search that matched nothing, the position is read from the
        // full cached list.
        if (filteredList != null && !filteredList.isEmpty()) {
            return filteredList.get(position);
        }
        return Global.produtos.get(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_produto, menu);

        searchView = (SearchView) menu.findItem(R.id.produto_menu_search).getActionView();
        searchView.setQueryHint(getString(R.string.busca_rapida));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs the same filtering as typing.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first load finishes there is no adapter, so the query is left
                // unhandled.
                if (adapter == null) {
                    return false;
                }
                // The search always starts from the full cache, not from the previous result, so
                // deleting characters widens the list again.
                adapter.animateTo(filtrarLista(Global.produtos, newText));
                recyclerLista.scrollToPosition(0);
                return true;
            }
        });

        MenuItem itemFiltro = menu.findItem(R.id.produto_menu_filtrar);
        // onPostExecute calls invalidateOptionsMenu, which rebuilds the menu so the icon follows
        // the filter after each load.
        itemFiltro.setIcon(filtroProduto.hasFilter() ? R.drawable.ic_filtro_cheio : R.drawable.ic_filtro_vazio);

        configuraMenuFavoritos(menu, Programa.PRODUTO, false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.produto_menu_filtrar:
                showDialogFilter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void sairBackActivity() {
        // On leaving, the cache with this look-up's filter must not serve the next screen.
        Global.produtos = null;
        finish();
    }

    @Override
    public void aoClicar(View v, int position, ProdutoBean produtoBean) {
        // Both click variants open the product's detail screen.
        consultaProduto(produtoBean);
    }

    @Override
    public void aoClicar(View v, int position, ProdutoBean produtoBean, SelectableHolder holder) {
        consultaProduto(produtoBean);
    }

    private void consultaProduto(ProdutoBean produtoBean) {
        Intent intent = new Intent(this, ProdutoDetalheActivity.class);
        intent.putExtra("produtoBean", produtoBean);
        startActivity(intent);
    }

    @Override
    public void aoClicarItemContext(int idPopupMenu, int position) {
        // A negative position means no row and is ignored.
        if (position < 0) {
            return;
        }
        ProdutoBean produtoBean = getProduto(position);

        switch (idPopupMenu) {
            case R.id.menu_context_produto_consultar:
                consultaProduto(produtoBean);
                break;
            case R.id.menu_context_produto_ofertas:
                // Offers are shown only when the product has a non-blank discount code; otherwise
                // a toast says none were found.
                if (produtoBean.getCodigoDesconto561() != null && !produtoBean.getCodigoDesconto561().trim().equals("")) {
                    Desconto561ProdutoDialogFragment.novaInstancia(this, produtoBean, filtroProduto)
                            .show(getSupportFragmentManager(), "desconto561ProdutoDialogFragment");
                } else {
                    showToastInfo(getString(R.string.nenhum_oferta_encontrada_produto), Toast.LENGTH_LONG);
                }
                break;
            case R.id.menu_context_produto_preco_concorrencia:
                // This option only shows a notice.
                showToastInfo("Em desenvolvimento: Preço da concorrência", Toast.LENGTH_SHORT);
                break;
            case R.id.menu_context_produto_validade:
                // The stock dialog receives the current filter, and its OK action just closes it.
                final EstoqueProdutoDialogFragment validadeDialog = EstoqueProdutoDialogFragment.novaInstancia(this, produtoBean, filtroProduto);
                validadeDialog.setAoClicarItemListener(new EstoqueProdutoDialogFragment.AoClicarItemListener() {
                    @Override
                    public void aoClicarOk(List importacoes) {
                        validadeDialog.dismiss();
                    }
                });
                validadeDialog.show(getSupportFragmentManager(), "estoqueProdutoDialogFragment");
                break;
            case R.id.menu_context_produto_notificar_chegada:
                // Only the product code is passed.
                Preferencias.adicionarRemoverProdutoNotificacao(this, produtoBean.getCodigo());
                break;
            case R.id.menu_context_produto_compartilhar:
                compartilharProduto(produtoBean);
                break;
        }
    }

    private void compartilharProduto(ProdutoBean produtoBean) {
        String caminhoMidia = produtoBean.getMidiaCompleta();
        // Sharing needs a non-blank path to an existing file. Otherwise a toast is shown and
        // nothing is sent.
        if (caminhoMidia == null || caminhoMidia.trim().length() <= 0 || !new File(caminhoMidia).exists()) {
            showToastInfo(getString(R.string.midia_produto_nao_encontrada), Toast.LENGTH_LONG);
            return;
        }

        // FileProvider grants a content URI under this authority, which has to match a provider
        // the app declares.
        Uri uriMidia = FileProvider.getUriForFile(this, "br.com.bridatra.sgmbusiness.provider", new File(caminhoMidia));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriMidia);
        // The text reads as "code - description", then a line with "Preço" and the formatted
        // price.
        intent.putExtra(Intent.EXTRA_TEXT, produtoBean.getCodigo() + " - " + produtoBean.getDescricao() + "\n"
                + "Preço " + Util.currToString(produtoBean.getPreco()));
        // Failure to start the chooser is reported with a toast instead of ending the screen.
        try {
            startActivity(Intent.createChooser(intent, "Compartilhar produto"));
        } catch (Exception e) {
            showToastInfo("Não foi possível compartilhar o produto", Toast.LENGTH_LONG);
        }
    }

    /**
     * Loads the products off the main thread; Global.produtos serves as the cache and is queried
     * again only when null.
     */
    public class ASyncTaskProduto extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the query starts, and dismissed in onPostExecute.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {
            // A non-null cache is reused as is, so only code that nulls it forces a new query with
            // filtroProduto.
            if (Global.produtos == null) {
                Global.produtos = new ProdutoBO().procurarTodosProdutoBeanPorUnidadePorFiltro(Global.UNIDADE_SELECIONADA,
                        usuario != null ? usuario.getTipoComissao() : null, filtroProduto, 0.0);
            }
            if (Global.produtos == null) {
                // A null result becomes an empty list, so the adapter and getProduto never get
                // null.
                Global.produtos = new ArrayList<>();
            }
            // The search result is reset because the new adapter shows the full list.
            filteredList = null;
            // The adapter is built here but attached in onPostExecute, on the main thread.
            adapter = new ProdutoAdapter(ProdutoActivity.this, Global.produtos, filtroProduto, new MultiSelector(), null, OperacaoProdutoEnum.CONSULTA);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            recyclerLista.setAdapter(adapter);
            adapter.setAoClicarListener(ProdutoActivity.this);
            // The subtitle shows the number of products loaded.
            toolbar.setSubtitle(getString(R.string.x_produtos, "" + adapter.getItemCount()));
            // The filter card is visible only while a filter is active.
            cvFiltro.setVisibility(filtroProduto.hasFilter() ? View.VISIBLE : View.GONE);
            invalidateOptionsMenu();
            // Dismissing while allowing state loss avoids an exception if the activity already
            // saved its state.
            progress.dismissAllowingStateLoss();
        }
    }
}
