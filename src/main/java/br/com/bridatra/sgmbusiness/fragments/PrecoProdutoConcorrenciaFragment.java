/*
 * Shows a competitor-price panel for a product. newInstance sets the hosting GenericActivity and
 * the product code directly on fields of a new fragment. onCreateView inflates the layout and
 * looks up its message text view.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

public class PrecoProdutoConcorrenciaFragment extends Fragment
{

    private GenericActivity context;
    private String codigoProduto;

    private AppCompatTextView tvMensagem;

    public static PrecoProdutoConcorrenciaFragment newInstance(GenericActivity context, String codigoProduto)
    {
        PrecoProdutoConcorrenciaFragment fragment = new PrecoProdutoConcorrenciaFragment();
        fragment.context = context;
        fragment.codigoProduto = codigoProduto;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_preco_produto_concorrencia, container, false);
        onCreateView(rootView);
        return rootView;
    }

    /**
     * Private overload that does the view lookups once the layout has been inflated.
     */
    private void onCreateView(View rootView)
    {
        tvMensagem = (AppCompatTextView) rootView.findViewById(R.id.preco_produto_concorrencia_tv_mensagem);
    }

}
