/*
 * Shows one client from the synced data across ten tabs. It reads the client by the
 * "codigoCliente" extra and the sales-rep code from the first stored user, then hands both to the
 * fragments the pager builds. The menu opens the client's titles screen or returns RESULT_OK with
 * novoPedido set. That result carries back the incoming codigoCliente, position and roteiroDoDia
 * so the caller can start an order. The activity must be started with extras. Missing position and
 * roteiroDoDia default to 0 and null.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheCadastralFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheComercialFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheContatoFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheEnderecoFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheFidelizacaoFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheFinanceiroFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheHistoricoCompraFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheHistoricoPedidoFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheObservacaoFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteDetalheReferenciaFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * ClienteDetalheActivity class
 *
 */
public class ClienteDetalheActivity extends GenericActivity {

    private Toolbar toolbar;
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    private Cliente cliente;
    private Long codigoCliente;
    private String codigoRCA;
    /**
     * roteiroDoDia and position are not used here. They are only passed back to the caller in the
     * new-order result.
     */
    private String roteiroDoDia;
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getLong returns 0 when the key is absent, so the lookup below then searches for "0".
        codigoCliente = getIntent().getExtras().getLong("codigoCliente");
        position = getIntent().getExtras().getInt("position");
        roteiroDoDia = getIntent().getExtras().getString("roteiroDoDia");
        ClienteBO clienteBO = new ClienteBO();

        // Matches the Codigo column as text. For example, 1050 becomes "1050".
        cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, codigoCliente + "");
        // When no client matches, an error dialog is shown and finish is requested.
        if (cliente == null) {
            showSimpleDialog(getString(R.string.erro), getString(R.string.falha_abrir_registro_selecionado));
            finish();
        }

        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();
        // codigoRCA is set only when the first user has a positive id. Otherwise it stays null,
        // and tabs 7 and 8 receive null.
        if (usuario != null && usuario.getIdUsuario() != null && usuario.getIdUsuario() > 0) {
            codigoRCA = usuario.getCodigoRCA();
        }

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_cliente_detalhe);
        toolbar = (Toolbar) getViewById(R.id.toolbar);
        mViewPager = (ViewPager) getViewById(R.id.container);
        tabLayout = (TabLayout) getViewById(R.id.tabs);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With this behavior only the visible tab's fragment is resumed; the others stay started.
        mViewPager.setAdapter(new SectionsPagerAdapter(this.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Tab labels come from getPageTitle, one for each getCount position.
        tabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cliente_detalhe, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent returnIntent;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.cliente_detalhe_menu_titulos:
                Intent intent = new Intent(ClienteDetalheActivity.this, TituloClienteActivity.class);
                // The titles screen receives the client code as a String, while this activity
                // reads it as a long.
                intent.putExtra("codigoCliente", cliente.getCodigo() + "");
                startActivity(intent);
                return true;
            case R.id.cliente_detalhe_menu_novopedido:
                // Instead of starting an order here, the screen closes and returns the data. The
                // caller reads it only if it started this screen for a result.
                returnIntent = new Intent();
                returnIntent.putExtra("novoPedido", true);
                returnIntent.putExtra("codigoCliente", codigoCliente);
                returnIntent.putExtra("position", position);
                returnIntent.putExtra("roteiroDoDia", roteiroDoDia);

                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * SectionsPagerAdapter class
     *
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter  {


        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SectionsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }


        /**
         * Positions 0 to 9 must stay in the same order as getPageTitle, or tabs show the wrong
         * title. The default branch is reached only if getCount grows past the listed cases.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ClienteDetalheCadastralFragment.newInstance(cliente);
                case 1:
                    return ClienteDetalheObservacaoFragment.newInstance(cliente);
                case 2:
                    return ClienteDetalheFinanceiroFragment.newInstance(cliente);
                case 3:
                    return ClienteDetalheComercialFragment.newInstance(cliente);
                case 4:
                    // Tabs 4 to 6 also receive this activity as an argument.
                    return ClienteDetalheEnderecoFragment.newInstance(ClienteDetalheActivity.this, cliente);
                case 5:
                    return ClienteDetalheContatoFragment.newInstance(ClienteDetalheActivity.this, cliente);
                case 6:
                    return ClienteDetalheReferenciaFragment.newInstance(ClienteDetalheActivity.this, cliente);
                case 7:
                    // Tabs 7 and 8 also receive codigoRCA, which may be null.
                    return ClienteDetalheHistoricoCompraFragment.newInstance(ClienteDetalheActivity.this, cliente, codigoRCA);
                case 8:
                    return ClienteDetalheHistoricoPedidoFragment.newInstance(ClienteDetalheActivity.this, cliente, codigoRCA, null, null);
                case 9:
                    return ClienteDetalheFidelizacaoFragment.newInstance(cliente);
                default:
                    return ClienteDetalheCadastralFragment.newInstance(cliente);
            }
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and getPageTitle. A higher count would
            // show the default fragment with a null title.
            return 10;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    // Titles are fixed Portuguese literals, not string resources, so they do not
                    // follow the device language.
                    return "Dados cadastrais";
                case 1:
                    return "Observações";
                case 2:
                    return "Dados financeiros";
                case 3:
                    return "Dados comerciais";
                case 4:
                    return "Endereços";
                case 5:
                    return "Contatos";
                case 6:
                    return "Referências";
                case 7:
                    return "Histórico de Compras";
                case 8:
                    return "Histórico de Pedidos";
                case 9:
                    return "Fidelização";
                default:
                    return null;
            }
        }
    }
}
