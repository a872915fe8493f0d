/*
 * RecyclerView adapter listing BrindeRegraBean rows with code and description, stock, minimum
 * quantity, price and the quantity already ordered, plus two status icons. Items come from the
 * inherited mItens list. Row taps go to the inherited mAoClicarListener, when one is set, with the
 * tapped position and its bean. The click listener is attached once per created holder and finds
 * that holder through the view tag, so it still works after the holder is rebound to other rows.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.BrindeRegraBean;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class BrindeRegraAdapter extends GenericRecyclerViewAdapter<BrindeRegraBean, BrindeRegraAdapter.BrindeRegraViewHolder> {
    private Context context;

    public BrindeRegraAdapter(Context context, List<BrindeRegraBean> lista) {
        super(lista);
        this.context = context;
    }

    /**
     * Inflates against the parent with attachToRoot false, so the row gets the RecyclerView's
     * layout params while RecyclerView adds it itself.
     */
    @Override
    public BrindeRegraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_brinde_regra_list, parent, false);
        BrindeRegraViewHolder holder = new BrindeRegraViewHolder(view);
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    BrindeRegraViewHolder holder = (BrindeRegraViewHolder) v.getTag();
                    // The position is read at tap time rather than captured at creation, because
                    // one holder is rebound to different items while scrolling.
                    int position = holder.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BrindeRegraViewHolder holder, int position) {
        BrindeRegraBean bean = mItens.get(position);

        holder.tvCodigoDescricao.setText(String.format("%s - %s", bean.getCodigo() + "", bean.getDescricaoProduto()));
        holder.tvEstoque.setText(Util.doubleToString(bean.getEstoque()));
        holder.tvQuantidadeMinima.setText(Util.doubleToString(bean.getVlMin()));
        holder.tvPreco.setText(Util.precoVendaToString(bean.getPreco()));
        holder.tvQuantidade.setText(Util.doubleToString(bean.getQuantidadePedido()));

        // Both icon states are set on every bind because holders are recycled; otherwise a holder
        // last bound to an ordered item would keep its mark. INVISIBLE still reserves the icon's
        // space in the layout.
        if (bean.getQuantidadePedido() > 0) {
            holder.ivMarcado.setVisibility(View.VISIBLE);
        } else {
            holder.ivMarcado.setVisibility(View.INVISIBLE);
        }
        // The out-of-stock icon shows when estoque is zero or negative; e.g. estoque 0 shows it
        // and 0.5 hides it.
        if (bean.getEstoque() > 0) {
            holder.ivSemEstoque.setVisibility(View.INVISIBLE);
        } else {
            holder.ivSemEstoque.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 0 while mItens is null, so an adapter built without a list renders empty instead of
     * throwing.
     */
    @Override
    public int getItemCount() {
        return mItens != null ? mItens.size() : 0;
    }

    public class BrindeRegraViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tvCodigoDescricao;
        AppCompatTextView tvEstoque;
        AppCompatTextView tvQuantidadeMinima;
        AppCompatTextView tvPreco;
        AppCompatTextView tvQuantidade;
        public AppCompatImageView ivMarcado;
        public AppCompatImageView ivSemEstoque;

        public BrindeRegraViewHolder(View itemView) {
            super(itemView);

            tvCodigoDescricao = (AppCompatTextView) itemView.findViewById(R.id.item_brinde_regra_list_tv_codigo_descricao);
            tvEstoque = (AppCompatTextView) itemView.findViewById(R.id.item_brinde_regra_list_tv_estoque);
            tvQuantidadeMinima = (AppCompatTextView) itemView.findViewById(R.id.item_brinde_regra_list_tv_quantidade_minima);
            tvPreco = (AppCompatTextView) itemView.findViewById(R.id.item_brinde_regra_list_tv_preco);
            tvQuantidade = (AppCompatTextView) itemView.findViewById(R.id.item_brinde_regra_list_tv_quantidade);
            ivMarcado = (AppCompatImageView) itemView.findViewById(R.id.item_brinde_regra_list_iv_marcado);
            ivSemEstoque = (AppCompatImageView) itemView.findViewById(R.id.item_brinde_regra_list_iv_semestoque);
        }
    }
}
