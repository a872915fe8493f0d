/*
 * Shows one customer's receivable titles with the customer's totals, and reloads them on a
 * background task whenever the filter changes. onCreate gets the customer from a parcelled bean or
 * a customer code in the intent, plus an optional starting filter, then builds the views.
 * atualizaLista writes the header from clienteTitulo and starts ASyncTaskTitulo, which queries
 * titles with the current filtroTitulo, reads the user's profile flag and builds a new adapter
 * that onPostExecute attaches. The "only mine" checkbox, the filter dialog and removerFiltro each
 * change filtroTitulo and then call atualizaLista. Search text narrows the loaded titles in memory
 * into filteredList, and context-menu positions index that list while it is non-empty.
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
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.TituloAdapter;
import br.com.bridatra.sgmbusiness.bean.ClienteTituloBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.FiltroTitulo;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.PerfilUsuarioDao;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.TituloFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.util.Util;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's click listener. A plain click opens the detail screen, the
 * selectable-holder variant does nothing, and context-menu picks are mapped back to a title by
 * position.
 */
public class TituloClienteActivity extends GenericActivity implements GenericRecyclerViewAdapter.AoClicarListener<Titulo> {

    /**
     * Customer whose header and totals are shown; its code is the key for the title query. It is
     * set in onCreate from whichever extra is present.
     */
    private ClienteTituloBean clienteTitulo;
    /**
     * Current query filter. It starts empty and can be replaced from the intent, by the filter
     * dialog or by removerFiltro, and the background task reads it.
     */
    private FiltroTitulo filtroTitulo = new FiltroTitulo();
    private CoordinatorLayout coordinatorLayout;
    private Toolbar toolbar;
    private SearchView searchView;
    private RecyclerView recyclerLista;
    private AppCompatTextView tvCodigoRazao;
    private AppCompatTextView tvTotalAVencer;
    private AppCompatTextView tvTotalVencido;
    private AppCompatTextView tvTotalGeral;
    private CardView cvFiltro;
    private AppCompatCheckBox chkApenasMeusTitulos;
    /**
     * Only the most recent load task is kept here, and onDestroy cancels it; each atualizaLista
     * call creates a new one.
     */
    private ASyncTaskTitulo aSyncTaskTitulo;
    /**
     * Full result of the last load, written by the background task and used as the source for
     * search filtering.
     */
    private List<Titulo> titulos;
    /**
     * Search result. When it is null or empty, positions refer to titulos instead. It is reset to
     * null after each load and when the search view closes.
     */
    private List<Titulo> filteredList;
    /**
     * A new adapter is built by every load, so listeners are set again in onPostExecute.
     */
    private TituloAdapter adapter;


    private RecyclerView.LayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The parcelled bean takes precedence, and a filter extra is read only together with it.
        // With only a customer code, the bean is looked up through ClienteBO and the filter stays
        // at its default.
        if (getIntent().getExtras() != null && getIntent().hasExtra("clienteTitulo")) {
            this.clienteTitulo = getIntent().getExtras().getParcelable("clienteTitulo");
            if (getIntent().getExtras() != null && getIntent().hasExtra("filtroTitulo")) {
                this.filtroTitulo = getIntent().getExtras().getParcelable("filtroTitulo");
            }
        } else if (getIntent().getExtras() != null && getIntent().hasExtra("codigoCliente")) {
            this.clienteTitulo = new ClienteBO().procurarClienteTituloPorCodigoCliente(getIntent().getExtras().getString("codigoCliente"));
        }

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_titulo_cliente);
        this.coordinatorLayout = getViewById(R.id.titulo_cliente_coordinatorlayout);
        this.toolbar = getViewById(R.id.toolbar);
        this.recyclerLista = getViewById(R.id.titulo_cliente_recycler_lista);
        this.tvCodigoRazao = getViewById(R.id.titulo_cliente_tv_codigorazao);
        this.tvTotalAVencer = getViewById(R.id.titulo_cliente_tv_avencer_valor);
        this.tvTotalVencido = getViewById(R.id.titulo_cliente_tv_vencido_valor);
        this.tvTotalGeral = getViewById(R.id.titulo_cliente_tv_total_valor);
        this.cvFiltro = getViewById(R.id.titulo_cliente_cv_filtro);
        this.chkApenasMeusTitulos = getViewById(R.id.titulo_chk_apenas_meus);
        // Checking stores the code of the first user returned by UsuarioBO as the representative
        // code in the filter, and unchecking sets it to the empty string. Either change reloads
        // the list.
        chkApenasMeusTitulos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Usuario usuario = new UsuarioBO().procurarPrimeiro();
                    filtroTitulo.setCodigoRepresentante(usuario.getCodigoRCA());
                } else {
                    filtroTitulo.setCodigoRepresentante("");
                }

                atualizaLista();
            }
        });

        this.toolbar.setTitle(getString(R.string.titulos_do_cliente));
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.recyclerLista.setHasFixedSize(true);

        this.layoutManager = new LinearLayoutManager(this);
        recyclerLista.setLayoutManager(layoutManager);

        // Restores the checkbox from an incoming filter. The listener is already attached, so
        // checking here also replaces the code with the current user's and starts a load, before
        // the load at the end of this method.
        if (this.filtroTitulo.getCodigoRepresentante() != null) {
            if (!this.filtroTitulo.getCodigoRepresentante().trim().equals("")) {
                this.chkApenasMeusTitulos.setChecked(true);
            }
        }


        atualizaLista();
    }

    private void atualizaLista() {
        // Header text is "code - company name". These totals come from the customer bean, not from
        // the loaded titles, so they do not change with the filter.
        this.tvCodigoRazao.setText(String.format("%1$s - %2$s", Util.getString(this.clienteTitulo.getCodigo() + "", ""), Util.getString(this.clienteTitulo.getRazaoSocial(), "")));

        this.tvTotalAVencer.setText(Util.currToString(this.clienteTitulo.getTotalAVencer()));
        this.tvTotalVencido.setText(Util.currToString(this.clienteTitulo.getTotalVencido()));
        this.tvTotalGeral.setText(Util.currToString(this.clienteTitulo.getTotalGeral()));

        // A fresh AsyncTask is needed for each load because a task runs once; doInBackground
        // ignores the "" argument.
        this.aSyncTaskTitulo = new ASyncTaskTitulo();
        this.aSyncTaskTitulo.execute("");
    }

    @Override
    public void aoClicar(View v, int posicao, Titulo item, SelectableHolder holder) {
    }

    @Override
    public void aoClicar(View v, int posicao, Titulo item) {
        consultaTitulo(item);
    }

    @Override
    public void aoClicarItemContext(int itemId, int posicao) {
        // Negative positions are ignored. If a search leaves two titles, position 1 is the second
        // filtered title, not the second loaded one.
        if (posicao < 0) return;

        Titulo titulo;

        if ((this.filteredList != null) && (!this.filteredList.isEmpty())) {
            titulo = this.filteredList.get(posicao);
        } else {
            titulo = this.titulos.get(posicao);
        }

        if (itemId == R.id.menu_context_titulo_imprimir_boleto) {
            imprimirBoleto(titulo);
        }
    }

    private void imprimirBoleto(Titulo titulo) {
        // A null or blank digitable line shows a warning dialog instead of opening the print
        // screen.
        if ((titulo.getLinhaDigitavel() != null) && (!titulo.getLinhaDigitavel().trim().equals(""))) {
            Intent intent = new Intent(this, VisualizarImpressaoBoletoActivity.class);
            intent.putExtra("linhaDigitavel", "" + titulo.getLinhaDigitavel());
            startActivity(intent);
        } else {
            showSimpleDialog(getString(R.string.atencao), getString(R.string.titulo_nao_tem_linha_digitavel_disponivel));
        }
    }

    private void consultaTitulo(Titulo item) {
        Intent intent = new Intent(this, TituloDetalheActivity.class);
        intent.putExtra("titulo", item);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_titulo_cliente, menu);

        // Submit and text change both filter the full titulos list, not the previous result, and
        // scroll back to the top. Submit returns false, so the search view's default submit
        // handling still runs.
        this.searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.titulo_cliente_menu_search));
        SearchableInfo searchableInfo = ((SearchManager) getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(this.getComponentName());
        this.searchView.setSearchableInfo(searchableInfo);
        this.searchView.setQueryHint(getString(R.string.busca_rapida));
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                filteredList = filtrarLista(titulos, query);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filteredList = filtrarLista(titulos, newText);
                adapter.animateTo(filteredList);
                recyclerLista.scrollToPosition(0);
                return true;
            }

            // Case-insensitive whole-value match on the note number, not a substring search; an
            // empty query keeps every title.
            private List<Titulo> filtrarLista(List<Titulo> models, String query) {
                filteredList = new ArrayList<>();
                if ((models != null) && (query != null)) {
                    query = query.toLowerCase();
                    for (Titulo model : models) {
                        final String text = model.getNumeroNota() != null ? model.getNumeroNota().toLowerCase() : "";
                        if (query.isEmpty() || text.equals(query)) {
                            filteredList.add(model);
                        }
                    }

                }
                return filteredList;
            }
        });
        // Closing the search clears filteredList so context positions map to titulos again, shows
        // the full list and rebuilds the menu.
        this.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                invalidateOptionsMenu();
                filteredList = null;
                adapter.animateTo(titulos);
                recyclerLista.scrollToPosition(0);
                return false;
            }
        });

        MenuItem itemFiltro = menu.findItem(R.id.titulo_cliente_menu_filtrar);
        // The filled icon marks an active filter. exibeEscondeRemocaoFiltro invalidates the menu
        // after each load, so the icon is chosen again.
        if ((this.filtroTitulo != null) && this.filtroTitulo.hasFilter()) {
            itemFiltro.setIcon(R.drawable.ic_filtro_cheio);
        } else {
            itemFiltro.setIcon(R.drawable.ic_filtro_vazio);
        }


        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.titulo_cliente_menu_filtrar:
                showDialogFilter();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showDialogFilter() {
        final TituloFiltroDialogFragment filtroDialog = TituloFiltroDialogFragment.novaInstancia(this, this.filtroTitulo);
        // The filter is applied only when the dialog reports a filter click.
        filtroDialog.setAoClicarFiltrarListener(new TituloFiltroDialogFragment.AoClicarFiltrarListener() {
            @Override
            public void aoClicar(FiltroTitulo filtro) {
                // The dialog's filter object replaces the current one before the reload, keeping the
                // representative code while the checkbox is checked.
                if (chkApenasMeusTitulos.isChecked()) {
                    filtro.setCodigoRepresentante(filtroTitulo.getCodigoRepresentante());
                }
                filtroTitulo = filtro;
                filtroDialog.dismiss();
                atualizaLista();
            }
        });
        filtroDialog.show(getSupportFragmentManager(), "tituloFiltroDialogFragment");
    }

    /**
     * Shows the "remove filter" card only while filtroTitulo has criteria. Both branches
     * invalidate the menu so onCreateOptionsMenu picks the filter icon again.
     */
    private void exibeEscondeRemocaoFiltro() {
        if (this.filtroTitulo.hasFilter()) {
            this.cvFiltro.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
        } else {
            this.cvFiltro.setVisibility(View.GONE);
            invalidateOptionsMenu();
        }
    }

    @Override
    protected void onDestroy() {
        if (this.aSyncTaskTitulo != null) {
            // With cancel(false), a running doInBackground is not interrupted, but AsyncTask then
            // calls onCancelled instead of onPostExecute.
            this.aSyncTaskTitulo.cancel(false);
        }
        super.onDestroy();
    }

    public void removerFiltro(View view) {
        // A fresh FiltroTitulo keeps only the representative code selected by the checkbox.
        String codigoRepresentante = this.filtroTitulo.getCodigoRepresentante();
        this.filtroTitulo = new FiltroTitulo();
        this.filtroTitulo.setCodigoRepresentante(codigoRepresentante);
        atualizaLista();
    }


    /**
     * Loads titles off the main thread, between showing and dismissing a progress dialog. The
     * String result is unused and always null.
     */
    public class ASyncTaskTitulo extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {
            TituloBO bo = new TituloBO();
            // Queries by the customer code as text plus the current filter, replacing titulos.
            titulos = bo.procurarTodosPorClientePorFiltro(clienteTitulo.getCodigo() + "", filtroTitulo);

            //verifica se o perfil do usuário logado compartilha fatura
            String compartilhaFatura = "N";

            PerfilUsuarioBO boPerfil = new PerfilUsuarioBO();
            UsuarioBO boUsuario = new UsuarioBO();
            Usuario usuario = boUsuario.procurarPrimeiro();

            if (boUsuario.hasValue(usuario)) {
                PerfilUsuario perfilUsuario = boPerfil.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, usuario.getIdPerfil() + "");
                if (boPerfil.hasValue(perfilUsuario)) {
                    compartilhaFatura = perfilUsuario.getCompartilhaFatura();
                }
            }

            // The adapter is built here but attached on the main thread in onPostExecute.
            adapter = new TituloAdapter(TituloClienteActivity.this, titulos, compartilhaFatura);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The new adapter shows the full loaded list, so any earlier search result is
            // discarded even if the search view still holds text.
            filteredList = null;
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(TituloClienteActivity.this);
            // Subtitle shows how many titles the new adapter holds.
            toolbar.setSubtitle(getString(R.string.x_titulos, "" + adapter.getItemCount()));
            exibeEscondeRemocaoFiltro();
            progress.dismiss();
        }
    }
}
