/*
 * Shows one product in swipeable tabs, using the ProdutoBean passed in the intent under
 * "produtoBean". onCreate loads the matching Produto by code and its ProdutoUnidade for
 * Global.UNIDADE_SELECIONADA, and asks the user profile whether stock may be shown. If the extra
 * is absent or either lookup fails hasValue, the activity finishes before any layout is set.
 * SectionsPagerAdapter then creates each tab's fragment from the three loaded objects. The stock
 * tab exists only when exibeEstoque is true.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoUnidadeBO;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.fragments.ProdutoDetalheCadastralFragment;
import br.com.bridatra.sgmbusiness.fragments.ProdutoDetalheEstoqueFragment;
import br.com.bridatra.sgmbusiness.fragments.ProdutoDetalheInformacoesAdicionaisFragment;
import br.com.bridatra.sgmbusiness.util.Global;

import com.google.android.material.tabs.TabLayout;

public class ProdutoDetalheActivity extends GenericActivity {
    private Toolbar toolbar;
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    private ProdutoBean produtoBean;
    private Produto produto;
    private ProdutoUnidade produtoUnidade;
    /**
     * Starts true and is replaced by the profile setting in onCreate; it decides whether the pager
     * has 3 tabs or 2.
     */
    private Boolean exibeEstoque = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null && getIntent().hasExtra("produtoBean")) {
            produtoBean = getIntent().getExtras().getParcelable("produtoBean");

            ProdutoBO produtoBO = new ProdutoBO();
            produto = produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, produtoBean.getCodigo());

            // Returning right after finish() keeps onCreateView from running for a product that
            // wasn't found.
            if (!produtoBO.hasValue(produto)) {
                finish();
                return;
            }

            ProdutoUnidadeBO produtoUnidadeBO = new ProdutoUnidadeBO();
            // Looks up the product's record for the selected unit by pairing the product code with
            // Global.UNIDADE_SELECIONADA.
            produtoUnidade = produtoUnidadeBO.procurarProdutoUnidadePorCodigoProdutoPorCodigoUnidade(produtoBean.getCodigo(), Global.UNIDADE_SELECIONADA);

            if (!produtoUnidadeBO.hasValue(produtoUnidade)) {
                finish();
                return;
            }

            PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
            this.exibeEstoque = perfilUsuarioBO.exibeEstoque();

        } else {
            // Without the extra there is no product to show, so the activity reports the error and
            // closes.
            showSimpleDialog(getString(R.string.erro), getString(R.string.falha_abrir_registro_selecionado));
            finish();
            return;
        }

        // Reached only when the extra was present and both lookups passed hasValue, so the
        // fragments receive loaded objects.
        onCreateView();
    }

    private void onCreateView() {
        setContentView(R.layout.activity_produto_detalhe);

        toolbar = (Toolbar) getViewById(R.id.toolbar);
        mViewPager = (ViewPager) getViewById(R.id.container);
        tabLayout = (TabLayout) getViewById(R.id.tabs);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed;
        // the other tabs stay at most started.
        mViewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // The tab labels come from getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_produto_detalhe, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Maps pager positions to fragments: 0 is registration data, 1 is additional information and 2
     * is stock by unit.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SectionsPagerAdapter(FragmentManager fragmentManager, int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ProdutoDetalheCadastralFragment.newInstance(produtoBean, produto, produtoUnidade);
                case 1:
                    return ProdutoDetalheInformacoesAdicionaisFragment.newInstance(produtoBean, produto, produtoUnidade);
                case 2:
                    // The stock fragment is the only one that also receives the activity itself.
                    return ProdutoDetalheEstoqueFragment.newInstance(ProdutoDetalheActivity.this, produtoBean, produto, produtoUnidade);
                // Any position outside 0 to 2 falls back to the registration tab.
                default:
                    return ProdutoDetalheCadastralFragment.newInstance(produtoBean, produto, produtoUnidade);
            }

        }

        @Override
        public int getCount() {

            // When exibeEstoque is false the count is 2, so position 2, the stock tab, is never
            // requested.
            if (exibeEstoque)
                return 3;
            else
                return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "Dados cadastrais";
                case 1:
                    return "Informações adicionais";
                case 2:
                    return "Estoque por unidade";
            }

            // Positions outside 0 to 2 get a null title.
            return null;
        }
    }

}
