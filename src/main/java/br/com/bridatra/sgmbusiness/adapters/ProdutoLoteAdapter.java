/*
 * Lists a product's batches in a RecyclerView, one row per ProdutoLoteResultBean, showing the
 * batch number and the available quantity. Every row is inflated from one layout. Each view keeps
 * its holder as its tag, so the shared click handler can look up the current position and hand the
 * matching item to the inherited listener.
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
import br.com.bridatra.sgmbusiness.bean.ProdutoLoteResultBean;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ProdutoLoteAdapter extends GenericRecyclerViewAdapter<ProdutoLoteResultBean, ProdutoLoteAdapter.ProdutoLoteBeanViewHolder> {

    private Context context;

    public ProdutoLoteAdapter(Context context, List<ProdutoLoteResultBean> itens) {
        super(itens);
        this.context = context;
    }

    @Override
    public ProdutoLoteBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_produto_lote_list, parent, false);
        ProdutoLoteAdapter.ProdutoLoteBeanViewHolder holder = new ProdutoLoteAdapter.ProdutoLoteBeanViewHolder(view);
        view.setTag(holder);
        // Attached once per created view. If no listener is set at the moment of the click, the
        // click does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null){
                    // The position is read from the tagged holder when the click happens, so it
                    // matches the item the recycled row currently shows.
                    int position = ((ProdutoLoteBeanViewHolder)view.getTag()).getPosition();
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ProdutoLoteAdapter.ProdutoLoteBeanViewHolder holder, int position) {
        ProdutoLoteResultBean loteBean = mItens.get(position);
        holder.tvLote.setText(loteBean.getNumeroLote());
        holder.tvQuantidadeDisponivel.setText(Util.doubleToString(loteBean.getQuantidadeDisponivel()));
        // The null check guards the unboxed comparison: a batch tied to order number 1234 shows
        // the marker, while null or 0 hides it. INVISIBLE keeps the icon's space in the layout,
        // and setting both branches stops recycled rows from keeping an old marker.
        if ( loteBean.getNumeroPedido()!=null && loteBean.getNumeroPedido() > 0){
            holder.ivMarcado.setVisibility(View.VISIBLE);
        } else {
            holder.ivMarcado.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Looks up the row's views once, so binding does not search the view hierarchy for every item.
     */
    public class ProdutoLoteBeanViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvLote;
        public AppCompatTextView tvQuantidadeDisponivel;
        public AppCompatImageView ivMarcado;
        public View vwDivider;

        public ProdutoLoteBeanViewHolder(View itemView) {
            super(itemView);
            tvLote = itemView.findViewById(R.id.item_produto_lote_list_tv_lote);
            tvQuantidadeDisponivel = itemView.findViewById(R.id.item_produto_lote_list_tv_quantidade_disponivel);
            ivMarcado = itemView.findViewById(R.id.item_produto_lote_list_iv_marcado);
            vwDivider = itemView.findViewById(R.id.vw_divider);
        }
    }
}
