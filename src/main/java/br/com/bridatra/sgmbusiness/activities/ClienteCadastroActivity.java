package br.com.bridatra.sgmbusiness.activities;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskService;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericClienteLocalFragment;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalDao;
import br.com.bridatra.sgmbusiness.fragments.ClienteCadastroCadastralFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteCadastroContatoFragment;
import br.com.bridatra.sgmbusiness.fragments.ClienteCadastroReferenciaFragment;
import br.com.bridatra.sgmbusiness.interfaces.OnClienteLocalAlteradoListener;
import br.com.bridatra.sgmbusiness.services.EnviarClienteCadastradoService;
import br.com.bridatra.sgmbusiness.util.CpfCnpjUtils;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Locale;

/**
 * Registration of a new client (ClienteLocal), or edition of one opened by the "id" extra. The
 * record lives here; the tabs edit the same object and report back through
 * onClienteLocalAlterado. Status letters: "N" new, "E" error, "T" transmitted.
 */
public class ClienteCadastroActivity extends GenericActivity implements OnClienteLocalAlteradoListener {

    private Toolbar toolbar;
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    private ClienteLocal clienteLocal;
    private final GenericClienteLocalFragment[] fragments = new GenericClienteLocalFragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null && getIntent().hasExtra("id")) {
            clienteLocal = new ClienteLocalBO().procurarPorColunaEq(ClienteLocalDao.Properties.Id, "" + getIntent().getExtras().getLong("id"));
        }
        if (clienteLocal == null) {
            clienteLocal = new ClienteLocal();
            clienteLocal.setCodigoUnidade(Global.UNIDADE_SELECIONADA);
            clienteLocal.setTipoPessoa("");
            clienteLocal.setCnpjCpf("");
            clienteLocal.setUf("");
            clienteLocal.setCidade("");
            clienteLocal.setCodigoAtividade("");
            clienteLocal.setStatus("N");
        }

        // The tabs draw the record only once their views exist, so it is handed to each one then.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof GenericClienteLocalFragment) {
                    ((GenericClienteLocalFragment) f).recebeClienteLocal(clienteLocal);
                }
            }
        }, false);

        // A first fix is asked for now, so "you are at the client" finds one ready.
        recuperarDadosGPSPedido();

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_cliente_cadastro);
        toolbar = getViewById(R.id.toolbar);
        mViewPager = getViewById(R.id.container);
        tabLayout = getViewById(R.id.tabs);

        toolbar.setTitle(getString(R.string.cadastro_cliente));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        tabLayout.setupWithViewPager(mViewPager);
    }

    public ClienteLocal getClienteLocal() {
        return clienteLocal;
    }

    /**
     * Called by the cadastral tab on every pause and by EnviarClienteCadastradoService. A record
     * already stored is kept up to date; a new one is stored only by "salvar", after validation.
     */
    @Override
    public void onClienteLocalAlterado(ClienteLocal c) {
        clienteLocal = c;
        if (clienteLocal.getId() != null && clienteLocal.getId() > 0 && !"T".equals(clienteLocal.getStatus())) {
            new ClienteLocalBO().salvarAtualizar(clienteLocal);
        }
        for (int i = 1; i < fragments.length; i++) {
            if (fragments[i] != null) fragments[i].recebeClienteLocal(clienteLocal);
        }
    }

    /**
     * Shows a record changed outside the tabs (after sending) on every tab; the tabs lock a
     * transmitted one and the menu hides "salvar" and "enviar".
     */
    public void atualizarView(ClienteLocal c) {
        clienteLocal = c;
        for (GenericClienteLocalFragment fragment : fragments) {
            if (fragment != null) {
                fragment.recebeClienteLocal(clienteLocal);
                fragment.atualizaView();
            }
        }
        invalidateOptionsMenu();
    }

    public void abreLocalizacaoAtual() {
        persisteCadastral();
        if (mLocation == null) {
            recuperarDadosGPSPedido();
            showToastInfo(getString(R.string.localizacao_nao_encontrada), Toast.LENGTH_LONG);
            return;
        }
        clienteLocal.setLatitude(String.valueOf(mLocation.getLatitude()));
        clienteLocal.setLongitude(String.valueOf(mLocation.getLongitude()));
        enviaParaCadastral();
    }

    /**
     * The cadastral tab has stored its fields; the typed address is turned into coordinates.
     */
    public void abreLocalizacaoEndereco() {
        String endereco = Util.getString(clienteLocal.getEndereco(), "") + ", " + Util.getString(clienteLocal.getNumero(), "")
                + " - " + Util.getString(clienteLocal.getBairro(), "") + ", " + Util.getString(clienteLocal.getCidade(), "")
                + " - " + Util.getString(clienteLocal.getUf(), "");
        List<Address> enderecos = null;
        try {
            enderecos = new Geocoder(this, new Locale("pt", "BR")).getFromLocationName(endereco, 1);
        } catch (Exception e) {
            enderecos = null;
        }
        if (enderecos == null || enderecos.isEmpty()) {
            showToastInfo(getString(R.string.localizacao_nao_encontrada), Toast.LENGTH_LONG);
            return;
        }
        clienteLocal.setLatitude(String.valueOf(enderecos.get(0).getLatitude()));
        clienteLocal.setLongitude(String.valueOf(enderecos.get(0).getLongitude()));
        enviaParaCadastral();
    }

    private void persisteCadastral() {
        if (fragments[0] != null && fragments[0].getView() != null) fragments[0].persisteClienteLocal();
    }

    private void enviaParaCadastral() {
        if (fragments[0] != null) fragments[0].recebeClienteLocal(clienteLocal);
        onClienteLocalAlterado(clienteLocal);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cliente_cadastro, menu);
        boolean editavel = !"T".equals(clienteLocal.getStatus());
        menu.findItem(R.id.cliente_cadastro_menu_salvar).setVisible(editavel);
        menu.findItem(R.id.cliente_cadastro_menu_enviar).setVisible(editavel);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.cliente_cadastro_menu_salvar:
                salvar();
                return true;
            case R.id.cliente_cadastro_menu_enviar:
                enviar();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private boolean salvar() {
        persisteCadastral();
        if (!validaClienteLocal()) {
            return false;
        }
        new ClienteLocalBO().salvarAtualizar(clienteLocal);
        onClienteLocalAlterado(clienteLocal);
        showToastInfo(getString(R.string.cliente_salvo), Toast.LENGTH_SHORT);
        return true;
    }

    private void enviar() {
        if (salvar() && validaEnvioCliente(clienteLocal)) {
            EnviarClienteCadastradoService service = new EnviarClienteCadastradoService(this, clienteLocal);
            new ASyncTaskService(service).execute("");
        }
    }

    /**
     * First failing check shows its message: CPF/CNPJ, duplicates (here or in the ERP), name, city.
     */
    private boolean validaClienteLocal() {
        String cnpjCpf = Util.getString(clienteLocal.getCnpjCpf(), "");
        if (!CpfCnpjUtils.isValid(cnpjCpf)) {
            showSimpleDialog(getString(R.string.aviso), getString("J".equals(clienteLocal.getTipoPessoa()) ? R.string.cnpj_invalido : R.string.cpf_invalido));
            return false;
        }

        List<ClienteLocal> locais = new ClienteLocalBO().procurarClientePorCPFCNPJ(cnpjCpf);
        if (locais != null) {
            for (ClienteLocal outro : locais) {
                if (!outro.getId().equals(clienteLocal.getId())) {
                    showSimpleDialog(getString(R.string.aviso), getString(R.string.cpf_cnpj_ja_cadastrado));
                    return false;
                }
            }
        }
        List<Cliente> clientes = new ClienteBO().procurarClientePorCNPJCPF(cnpjCpf);
        if (clientes != null && !clientes.isEmpty()) {
            showSimpleDialog(getString(R.string.aviso), getString(R.string.cpf_cnpj_ja_cliente, clientes.get(0).getCodigo() + ""));
            return false;
        }

        if (Util.getString(clienteLocal.getRazaoSocial(), "").trim().isEmpty()) {
            showSimpleDialog(getString(R.string.aviso), getString(R.string.informe_razao_social));
            return false;
        }

        if (Util.getString(clienteLocal.getCidade(), "").trim().isEmpty()) {
            showSimpleDialog(getString(R.string.aviso), getString(R.string.informe_cidade));
            return false;
        }
        return true;
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    fragments[1] = ClienteCadastroContatoFragment.newInstance(ClienteCadastroActivity.this, clienteLocal);
                    return fragments[1];
                case 2:
                    fragments[2] = ClienteCadastroReferenciaFragment.newInstance(ClienteCadastroActivity.this, clienteLocal);
                    return fragments[2];
                default:
                    fragments[0] = ClienteCadastroCadastralFragment.newInstance(clienteLocal);
                    return fragments[0];
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof GenericClienteLocalFragment) fragments[position] = (GenericClienteLocalFragment) item;
            return item;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Dados cadastrais";
                case 1:
                    return "Contatos";
                case 2:
                    return "Referências";
                default:
                    return null;
            }
        }
    }
}
