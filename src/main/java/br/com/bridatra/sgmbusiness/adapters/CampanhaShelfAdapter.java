/*
 * RecyclerView adapter for CampanhaShelfBean rows that shows validity date, stock and price, with
 * an icon marking rows tied to a campaign. Rows are read from the inherited mItens list, and taps
 * go to the inherited mAoClicarListener with the position and bean. The holder is stored in each
 * row's tag, so the one click listener created per holder can find its current position.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.CampanhaShelfBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class CampanhaShelfAdapter extends GenericRecyclerViewAdapter<CampanhaShelfBean,
        CampanhaShelfAdapter.CampanhaShelfViewHolder> {
    private GenericActivity context;

    public CampanhaShelfAdapter(GenericActivity context, List<CampanhaShelfBean> lista) {
        super(lista);
        this.context = context;
    }

    /**
     * Inflated against the parent with attachToRoot false, so layout params come from the
     * RecyclerView, which adds the row itself.
     */
    @Override
    public CampanhaShelfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_campanha_shelf_list, parent, false);
        CampanhaShelfViewHolder holder = new CampanhaShelfViewHolder(view);
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    CampanhaShelfViewHolder holder = (CampanhaShelfViewHolder) v.getTag();
                    // Read on each tap, because the holder may now show a different item than the
                    // one it showed when created.
                    int position = holder.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CampanhaShelfViewHolder holder, int position) {
        CampanhaShelfBean o = mItens.get(position);

        // The dd/MM/yyyy pattern pads day and month to two digits. Price goes through
        // Util.currToString, not the plain number formatter used for stock.
        holder.tvValidade.setText(Util.dateTimeFormat("dd/MM/yyyy", o.getDataValidade()));
        holder.tvEstoque.setText(Util.doubleToString(o.getEstoque()));
        holder.tvPreco.setText(Util.currToString(o.getPreco()));

        // The campaign icon needs a code that is non-null and not blank after trimming, so a code
        // made only of spaces hides it. Both branches set the visibility because recycled holders
        // keep their last state.
        if (o.getCodigoCampanha() != null && !o.getCodigoCampanha().trim().equals("")) {
            holder.ivCampanha.setVisibility(View.VISIBLE);
        } else {
            holder.ivCampanha.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mItens != null ? mItens.size() : 0;
    }

    public class CampanhaShelfViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvValidade;
        public AppCompatTextView tvEstoque;
        public AppCompatTextView tvPreco;
        public AppCompatImageView ivCampanha;
        public View vwDivider;

        public CampanhaShelfViewHolder(View view) {
            super(view);

            tvValidade = (AppCompatTextView) view.findViewById(R.id.item_campanha_shelf_list_tv_validade);
            tvEstoque = (AppCompatTextView) view.findViewById(R.id.item_campanha_shelf_list_tv_estoque);
            tvPreco = (AppCompatTextView) view.findViewById(R.id.item_campanha_shelf_list_tv_preco);
            ivCampanha = (AppCompatImageView) view.findViewById(R.id.item_campanha_shelf_list_iv_campanha);
            vwDivider = (View) view.findViewById(R.id.vw_divider);
        }
    }
}
