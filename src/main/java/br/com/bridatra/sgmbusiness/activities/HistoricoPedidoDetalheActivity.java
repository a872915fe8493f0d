/*
 * Shows the saved history of one order in three tabs: header, items and notes. onCreate looks up
 * the history record by the order number passed in the intent, reads the order and product filter
 * extras, and then onCreateView inflates the layout and wires the toolbar, the pager and the tab
 * strip. SectionsPagerAdapter builds one fragment per tab, and each gets the loaded history
 * record, while the items tab also gets the order and filter. Leaving through the toolbar home
 * button sends the order back to the caller with RESULT_OK.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoDao;
import br.com.bridatra.sgmbusiness.fragments.HistoricoPedidoDetalheCabecalhoFragment;
import br.com.bridatra.sgmbusiness.fragments.HistoricoPedidoDetalheItemFragment;
import br.com.bridatra.sgmbusiness.fragments.HistoricoPedidoDetalheObservacaoFragment;

import com.google.android.material.tabs.TabLayout;

public class HistoricoPedidoDetalheActivity extends GenericActivity
{
    private ViewPager mViewPager;
    /**
     * Record found by order number. It is shared by every tab fragment the adapter creates.
     */
    private HistoricoPedido historicoPedido;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * Order from the intent. The same reference is handed to the items tab and returned to the
     * caller on home.
     */
    private Pedido pedido;
    private FiltroProduto filtroProduto;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        // The number is turned into a string with "" + numeroPedido because the lookup compares
        // the NumeroPedido column by equality against a string value.
        long numeroPedido = getIntent().getExtras().getLong("numeroPedido");
        historicoPedido = new HistoricoPedidoBO().procurarPorColunaEq(HistoricoPedidoDao.Properties.NumeroPedido, "" + numeroPedido);
        // No matching record means there is nothing to show, so an error dialog is raised and the
        // activity is asked to finish.
        if( historicoPedido == null )
        {
            showSimpleDialog(getString(R.string.erro),
                    getString(R.string.falha_abrir_registro_selecionado));

            finish();
        }

        pedido = getIntent().getParcelableExtra( "pedido" );
        filtroProduto = getIntent().getParcelableExtra( "filtroProduto" );

        onCreateView();
    }

    private void onCreateView()
    {
        setContentView( R.layout.activity_historico_pedido_detalhe );

        toolbar = getViewById( R.id.toolbar );
        mViewPager = getViewById( R.id.container );
        tabLayout = getViewById( R.id.tabs );

        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the tab on screen reaches the resumed
        // state, and the tabs beside it stay started. setupWithViewPager then takes the tab labels
        // from getPageTitle.
        mViewPager.setAdapter( new SectionsPagerAdapter( getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ) );
        tabLayout.setupWithViewPager( mViewPager );
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        switch( item.getItemId() )
        {
            // The toolbar up arrow ends the screen with RESULT_OK and the order, so the caller
            // gets back the same order reference it passed in.
            case android.R.id.home:
                Intent intent = new Intent();
                intent.putExtra( "pedido", pedido );
                setResult( RESULT_OK, intent );
                finish();
                return true;
        }

        return super.onOptionsItemSelected( item );

    }

    /**
     * Maps pager positions to tab fragments. getCount fixes the pager at three pages, positions 0
     * to 2.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter
    {
        public SectionsPagerAdapter( FragmentManager fm )
        {
            super( fm );
        }


        public SectionsPagerAdapter( FragmentManager fm, int behavior )
        {
            super( fm, behavior );
        }

        @Override
        public Fragment getItem( int position )
        {
            Fragment fragment;

            // Position 1 is items and 2 is notes. Position 0 and any other value fall back to the
            // header.
            switch( position )
            {
                case 1:
                    fragment = HistoricoPedidoDetalheItemFragment.newInstance( HistoricoPedidoDetalheActivity.this, historicoPedido, pedido, filtroProduto );
                    break;
                case 2:
                    fragment = HistoricoPedidoDetalheObservacaoFragment.newInstance( HistoricoPedidoDetalheActivity.this, historicoPedido );
                    break;
                case 0:
                default:
                    fragment = HistoricoPedidoDetalheCabecalhoFragment.newInstance( HistoricoPedidoDetalheActivity.this, historicoPedido );
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount()
        {
            return 3;
        }

        @Override
        public CharSequence getPageTitle( int position )
        {
            // Titles follow the same order as getItem. A position outside 0 to 2 gets a null
            // title.
            switch( position )
            {
                case 1:
                    return "Itens";
                case 2:
                    return "Observa\u00e7\u00e3o";
                case 0:
                    return "Cabe\u00e7alho";
            }

            return null;
        }
    }
}
