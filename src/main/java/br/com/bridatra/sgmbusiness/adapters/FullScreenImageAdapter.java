/*
 * Supplies ViewPager pages, one per product, each showing a zoomable image with the product's
 * code, description and price. instantiateItem inflates and fills a page, adds it to the pager and
 * returns its root view as the page key. isViewFromObject and destroyItem rely on that same root,
 * which they treat as a LinearLayout. Shown prices are adjusted by the header percentage held in
 * the FiltroProduto passed to the constructor.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;
import br.com.bridatra.sgmbusiness.util.TouchImageView;
import br.com.bridatra.sgmbusiness.util.Util;

import com.bumptech.glide.Glide;

import java.util.List;

public class FullScreenImageAdapter extends PagerAdapter {

    private Activity activity;
    private List<ProdutoBean> produtos;
    private LayoutInflater inflater;
    /**
     * Supplies the header discount or surcharge percentage; it is read only for products that have
     * a price, so it must be non-null then.
     */
    private FiltroProduto filtroProduto;

    public FullScreenImageAdapter(Activity activity, List<ProdutoBean> produtos, FiltroProduto filtroProduto) {
        this.activity = activity;
        this.produtos = produtos;
        this.filtroProduto = filtroProduto;
    }

    @Override
    public int getCount() {
        return (produtos != null ? produtos.size() : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check: a page matches only when it is the very view returned by
        // instantiateItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View viewLayout = inflater.inflate(R.layout.item_fullscreen_image, container, false);

        TouchImageView ivImagemDisplay = (TouchImageView) viewLayout.findViewById(R.id.item_produto_fullscreen_iv_imagemdisplay);
        AppCompatTextViewRoboto tvCodigoDescricao  = (AppCompatTextViewRoboto) viewLayout.findViewById(R.id.item_produto_fullscreen_tv_codigodescricao);
        AppCompatTextViewRoboto tvPreco  = (AppCompatTextViewRoboto) viewLayout.findViewById(R.id.item_produto_fullscreen_tv_preco);

        tvCodigoDescricao.setText(String.format("%1$s - %2$s",produtos.get(position).getCodigo(),produtos.get(position).getDescricao()));

        // When a product has no price, tvPreco keeps whatever text the layout defines.
        if (produtos.get(position).getPreco() != null) {
            Double preco = produtos.get(position).getPreco();

            if (filtroProduto.getPercentualDescontoAcrescimoCabecalho() != null && filtroProduto.getPercentualDescontoAcrescimoCabecalho() != 0) {
                Double percentualAcrescimoDescontoCliente = filtroProduto.getPercentualDescontoAcrescimoCabecalho();

                // A negative percentage is a surcharge and a positive one a discount: with price
                // 100, -10 gives 100 + 100 × 0.10 = 110 and 10 gives 100 − 10 = 90, each passed
                // through Util.roundPreco; zero or null skips the adjustment.
                if (percentualAcrescimoDescontoCliente < 0) { // Acrescimo
                    preco = Util.roundPreco(preco + (preco * (percentualAcrescimoDescontoCliente * -1 / 100)));
                } else { // Desconto
                    preco = Util.roundPreco(preco - (preco * (percentualAcrescimoDescontoCliente / 100)));
                }
            }

            tvPreco.setText(Util.currToString(preco));
        }

        final String imagem = produtos.get(position).getMidiaCompleta();
        if (imagem != null && imagem.trim().length() > 0) {

            Uri imageUri = Uri.parse("file://" + imagem);

            Glide.with(activity)
                    .load(imageUri)
                    .into(ivImagemDisplay);
        } else {
            Glide.with(activity)
                    .load(R.drawable.logo_sgm_cinza_imagem_nao_disponivel)
                    .into(ivImagemDisplay);
        }

        ((ViewPager) container).addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
