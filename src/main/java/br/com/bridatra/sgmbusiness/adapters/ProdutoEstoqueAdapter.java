/*
 * Shows a product's stock per unit in a RecyclerView, one row per ProdutoEstoqueBean, as either a
 * plain list row or a card row. The row style is read from the "tipolista.estoque" preference in
 * the constructor, and it decides both which layout is inflated and how a row is bound. Each
 * created row keeps its holder as the view tag, so the shared click handler can recover the
 * current position and pass the matching item to the listener inherited from
 * GenericRecyclerViewAdapter.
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
import br.com.bridatra.sgmbusiness.bean.ProdutoEstoqueBean;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ProdutoEstoqueAdapter extends GenericRecyclerViewAdapter<ProdutoEstoqueBean, ProdutoEstoqueAdapter.ProdutoEstoqueBeanViewHolder> {

    private Context context;

    public ProdutoEstoqueAdapter(Context context, List<ProdutoEstoqueBean> itens) {
        super(itens);

        this.context = context;
        // Read once here, with "L" as the default argument, so a later change to the preference
        // only affects an adapter built afterwards.
        this.tipoLista = Preferencias.getPreferencia(this.context, "tipolista.estoque", "L");
    }

    @Override
    public ProdutoEstoqueBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // "L" selects the list layout; any other stored value falls through to the card layout.
        if ( this.tipoLista.equals("L") ){
            view = LayoutInflater.from(context).inflate(R.layout.item_produto_detalhe_estoque_list, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_produto_detalhe_estoque_list_card, parent, false);
        }
        ProdutoEstoqueAdapter.ProdutoEstoqueBeanViewHolder holder = new ProdutoEstoqueAdapter.ProdutoEstoqueBeanViewHolder(view);
        view.setTag(holder);
        // The listener is set once per created view, not on each bind. mAoClicarListener is
        // checked at click time, so it can be assigned after the rows already exist.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null){
                    // The holder comes from the tag set above, so a recycled view reports the
                    // position it shows now, not the one it was created for.
                    int position = ((ProdutoEstoqueBeanViewHolder)view.getTag()).getPosition();
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ProdutoEstoqueAdapter.ProdutoEstoqueBeanViewHolder holder, int position) {
        ProdutoEstoqueBean estoqueBean = mItens.get(position);
        holder.tvUnidade.setText(Util.getString(estoqueBean.getRazaoSocialUnidade()+"", ""));
        holder.tvEstoque.setText(Util.doubleToString(estoqueBean.getEstoque()));
        // The null check keeps the comparison from unboxing null. Stock of 0.0 or -2.0 shows the
        // out-of-stock icon, while 3.5 or null hides it. Both branches set visibility, so a
        // recycled row never keeps the previous item's icon state.
        if ( estoqueBean.getEstoque() != null && estoqueBean.getEstoque() <= 0 ){
            holder.ivSemEstoque.setVisibility(View.VISIBLE);
        } else {
            holder.ivSemEstoque.setVisibility(View.GONE);
        }

        // Only card rows hide the divider; list rows leave it as inflated, and the style stays
        // fixed for the adapter's whole life.
        if ( ! this.tipoLista.equals("L") ){
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItens != null ? mItens.size() : 0;
    }

    public class ProdutoEstoqueBeanViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvUnidade;
        public AppCompatTextView tvEstoque;
        public AppCompatImageView ivSemEstoque;
        public View vwDivider;

        public ProdutoEstoqueBeanViewHolder(View itemView) {
            super(itemView);
            tvUnidade = itemView.findViewById(R.id.item_produto_detalhe_estoque_list_tv_unidade);
            tvEstoque = itemView.findViewById(R.id.item_produto_detalhe_estoque_list_tv_estoque);
            ivSemEstoque = itemView.findViewById(R.id.item_produto_detalhe_estoque_list_iv_semestoque);
            vwDivider = itemView.findViewById(R.id.vw_divider);
        }
    }
}
