/*
 * Shows the products held in the shared Global.produtos list as full-screen pages in a ViewPager
 * and lets the user return the product bean received in the intent to the caller. onCreate
 * inflates the layout and then onCreateView reads the intent extras, picks the floating-button
 * menu from the operation, builds the adapter over the shared list and moves the pager to the
 * requested product. The click listener built by onClickFabOptions ends the screen, setting
 * RESULT_OK with the bean for the add and consult buttons and setting no result for the exit
 * button.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.FullScreenImageAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.libraries.faboptions.FabOptions;
import br.com.bridatra.sgmbusiness.util.Global;

public class FullScreenViewActivity extends GenericActivity
{
    private FullScreenImageAdapter adapter;
    private FabOptions fabOptions;
    ViewPager vpProdutos;
    private FiltroProduto filtroProduto;
    /**
     * Bean received in the launching intent. The fab buttons return this bean, not the page
     * currently on screen.
     */
    ProdutoBean produtoBean;
    OperacaoProdutoEnum operacao;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_fullscreen_view );

        onCreateView();
    }

    private void onCreateView()
    {
        Intent itt = getIntent();
        int position = itt.getIntExtra( "position", 0 );
        String codigoProduto = itt.getStringExtra( "codigoProduto" );
        produtoBean = itt.getParcelableExtra("produtoBean");
        operacao = (OperacaoProdutoEnum) itt.getSerializableExtra("operacao");
        filtroProduto = itt.getParcelableExtra( "filtroProduto" );

        // The pager only has something to show when the shared list has items, so with a null or
        // empty list the screen closes before any view is touched.
        if( Global.produtos == null || Global.produtos.isEmpty() )
        {
            finish();
            return;
        }

        vpProdutos = findViewById( R.id.fullscreen_vp_produtos );
        fabOptions = findViewById( R.id.fullscreen_fab_opcoes );
        // Selection for an order gets the menu that contains the add button. Every other
        // operation, including a null extra, gets the consult menu.
        if( operacao == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO )
        {
            fabOptions.setButtonsMenu( R.menu.menu_fab_fullscreen_imagem_pedido );
        }
        else
        {
            fabOptions.setButtonsMenu( R.menu.menu_fab_fullscreen_imagem_consulta );
        }
        fabOptions.setOnClickListener( onClickFabOptions() );

        adapter = new FullScreenImageAdapter( FullScreenViewActivity.this, Global.produtos, filtroProduto );
        vpProdutos.setAdapter( adapter );

        // A position past the end of the list is reset to the first page, e.g. position 7 with 5
        // products becomes 0.
        if( position >= Global.produtos.size() )
        {
            position = 0;
        }

        // The position is trusted only if the product there has the requested code. Otherwise the
        // list is searched from the start and the first matching code wins. When nothing matches,
        // the pager stays on its first page.
        if( Global.produtos.get( position ).getCodigo().equals( codigoProduto ) )
        {
            vpProdutos.setCurrentItem( position );
        }
        else
        {
            for( int i=0; i < Global.produtos.size(); i++ )
            {
                if( Global.produtos.get( i ).getCodigo().equals( codigoProduto ) )
                {
                    vpProdutos.setCurrentItem( i );
                    return;
                }
            }
        }
    }

    private View.OnClickListener onClickFabOptions()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                switch( v.getId() )
                {
                    // Both the add and the consult button return the received bean with RESULT_OK.
                    // The caller tells them apart only through which menu it asked for.
                    case R.id.menu_fab_fullscreen_adicionar:
                        Intent itt = new Intent(  );
                        itt.putExtra( "produtoBean", produtoBean );
                        setResult( RESULT_OK, itt );
                        finish();
                        break;
                    case R.id.menu_fab_fullscreen_consultar:
                        itt = new Intent(  );
                        itt.putExtra( "produtoBean", produtoBean );
                        setResult( RESULT_OK, itt );
                        finish();
                        break;
                    // Exit closes without calling setResult.
                    case R.id.menu_fab_fullscreen_sair:
                        finish();
                        break;
                }
            }
        };
    }

}
