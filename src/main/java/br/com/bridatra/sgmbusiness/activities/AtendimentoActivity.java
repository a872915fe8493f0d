package br.com.bridatra.sgmbusiness.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.RoteiroClienteBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.RoteiroClienteBO;
import br.com.bridatra.sgmbusiness.bo.VisitaBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericVisitaFragment;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.local.VisitaDao;
import br.com.bridatra.sgmbusiness.fragments.AnotacaoAtendimentoFragment;
import br.com.bridatra.sgmbusiness.fragments.PedidoAtendimentoFragment;
import br.com.bridatra.sgmbusiness.fragments.ResumoAtendimentoFragment;
import br.com.bridatra.sgmbusiness.interfaces.OnVisitaAlteradaListener;

import com.google.android.material.tabs.TabLayout;

/**
 * A customer visit ("idVisita" extra): summary, the visit's orders and notes. The visit stays
 * open (status "A") until it is finished here.
 */
public class AtendimentoActivity extends GenericActivity implements OnVisitaAlteradaListener {

    private static final int REQUEST_CODE_PEDIDO = 1;

    private Toolbar toolbar;
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    private Visita visita;
    private Cliente cliente;
    private String roteiroDoDia;
    private final GenericVisitaFragment[] fragments = new GenericVisitaFragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        long idVisita = getIntent().getLongExtra("idVisita", 0L);
        visita = new VisitaBO().procurarPorColunaEq(VisitaDao.Properties.Id, "" + idVisita);
        if (visita == null) {
            showSimpleDialog(getString(R.string.erro), getString(R.string.falha_abrir_registro_selecionado));
            finish();
            return;
        }
        cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + visita.getCodigoCliente());

        roteiroDoDia = getIntent().getStringExtra("roteiroDoDia");
        if (roteiroDoDia == null) {
            RoteiroClienteBean roteiro = new RoteiroClienteBO().procurarRoteiroBeanPorVisitaId(visita.getId());
            roteiroDoDia = roteiro != null && "R".equals(roteiro.getTipoVisita()) ? "S" : "N";
        }

        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_atendimento);
        toolbar = getViewById(R.id.toolbar);
        mViewPager = getViewById(R.id.container);
        tabLayout = getViewById(R.id.tabs);

        toolbar.setTitle(getString(R.string.atendimento));
        if (cliente != null) toolbar.setSubtitle(cliente.getCodigo() + " - " + cliente.getRazaoSocial());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onVisitaAlterada(Visita v) {
        visita = v;
        for (GenericVisitaFragment fragment : fragments) {
            if (fragment != null) fragment.recebeVisita(visita);
        }
    }

    public void finalizarAtendimento() {
        showQuestionDialog(getString(R.string.atendimento), getString(R.string.deseja_finalizar_atendimento),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new VisitaBO().finalizarVisita(AtendimentoActivity.this, visita);
                        setResult(RESULT_OK);
                        finish();
                    }
                }, null);
    }

    public void iniciarVenda() {
        if (validaSelecaoCliente(visita.getCodigoCliente(), roteiroDoDia, false, visita.getId(), true, (long) REQUEST_CODE_PEDIDO)) {
            Intent pedidoIntent = new Intent(this, PedidoActivity.class);
            pedidoIntent.putExtra("operacao", 1);
            pedidoIntent.putExtra("codigoCliente", visita.getCodigoCliente());
            pedidoIntent.putExtra("roteiroDoDia", roteiroDoDia);
            pedidoIntent.putExtra("idVisita", visita.getId());
            pedidoIntent.putExtra("fechaTelaListaPedido", "S");
            startActivityForResult(pedidoIntent, REQUEST_CODE_PEDIDO);
        }
    }

    /**
     * Leaving asks whether to finish the visit; "não" keeps it open (with its notes) so it can be
     * resumed later.
     */
    @Override
    public void sairBackActivity() {
        showQuestionDialog(getString(R.string.atendimento), getString(R.string.deseja_finalizar_atendimento),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new VisitaBO().finalizarVisita(AtendimentoActivity.this, visita);
                        setResult(RESULT_OK);
                        finish();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new VisitaBO().salvarAtualizar(visita);
                        finish();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    fragments[1] = PedidoAtendimentoFragment.newInstance(visita);
                    return fragments[1];
                case 2:
                    fragments[2] = AnotacaoAtendimentoFragment.newInstance(visita);
                    return fragments[2];
                default:
                    fragments[0] = ResumoAtendimentoFragment.newInstance(visita, cliente);
                    return fragments[0];
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof GenericVisitaFragment) fragments[position] = (GenericVisitaFragment) item;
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
                    return "Resumo";
                case 1:
                    return "Pedidos";
                case 2:
                    return "Anotações";
                default:
                    return null;
            }
        }
    }
}
