/*
 * Shows a product's full-size image in a touch-driven image view, with a placeholder. newInstance
 * keeps the bean and activity in plain fields and also copies the media string into the arguments
 * bundle. When Android recreates the fragment through its no-argument constructor, those fields
 * are null, and getMidiaCompleta falls back to the bundle copy. Loading runs through Glide only
 * when the global UTILIZA_MIDIA_PRODUTO parameter equals "S".
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.TouchImageView;

import com.bumptech.glide.Glide;

public class ImagemProdutoFragment extends Fragment {

    private ProdutoBean produtoBean;
    private GenericActivity context;
    private TouchImageView ivImagemDisplay;

    private static final String ARG_MIDIA_COMPLETA = "midia_completa";

    public static ImagemProdutoFragment newInstance(GenericActivity context, ProdutoBean produtoBean) {
        ImagemProdutoFragment fragment = new ImagemProdutoFragment();
        fragment.context = context;
        fragment.produtoBean = produtoBean;
        Bundle args = new Bundle();
        if (produtoBean != null) {
            args.putString(ARG_MIDIA_COMPLETA, produtoBean.getMidiaCompleta());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imagem_produto, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view) {
        ivImagemDisplay = view.findViewById(R.id.imagem_produto_iv_imagemdisplay);
        // The placeholder is set first, so it stays when media use is off, when the image string
        // is blank, or while Glide is still loading.
        ivImagemDisplay.setImageResource(R.drawable.logo_sgm_cinza_imagem_nao_disponivel);

        // Any value other than exactly "S", including null, leaves only the placeholder.
        if (ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S")) {
            String imagem = getMidiaCompleta();
            // Null, empty or whitespace-only strings skip the load.
            if (imagem != null && imagem.trim().length() > 0) {
                // Passing the fragment to Glide.with ties the request to the fragment's lifecycle.
                Glide.with(this).load(imagem).into(ivImagemDisplay);
            }
        }
    }

    private String getMidiaCompleta() {
        // The in-memory bean is used when it is present; the bundle copy matters only after the
        // fragment has been recreated.
        if (produtoBean != null) {
            return produtoBean.getMidiaCompleta();
        }
        Bundle args = getArguments();
        return args != null ? args.getString(ARG_MIDIA_COMPLETA) : null;
    }
}
