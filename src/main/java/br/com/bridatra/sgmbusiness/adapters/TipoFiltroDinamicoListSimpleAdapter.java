/*
 * Lists TipoFiltroDinamicoBean entries in a RecyclerView, one single-text row per entry showing
 * its name. onCreateViewHolder inflates each row and stores the holder as the view tag. The row
 * click listener reads that holder's position and, when the inherited mAoClicarListener is set,
 * passes it the view, the position and the matching item from mItens. getItemCount returns zero
 * when the list is null, so nothing is drawn then.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.TipoFiltroDinamicoBean;

import java.util.List;

public class TipoFiltroDinamicoListSimpleAdapter extends GenericRecyclerViewAdapter<TipoFiltroDinamicoBean, TipoFiltroDinamicoListSimpleAdapter.TipoFiltroDinamicoViewHolder> {

    /**
     * Set by the constructor and used only to get the LayoutInflater for new rows.
     */
    private Context context;

    public class TipoFiltroDinamicoViewHolder extends RecyclerView.ViewHolder {

        /**
         * The only view the row binds, cached once per inflated row.
         */
        public AppCompatTextView tvDescricao;

        public TipoFiltroDinamicoViewHolder(View itemView) {
            super(itemView);
            tvDescricao = (AppCompatTextView) itemView.findViewById(R.id.item_tipo_filtro_dinamico_tv_descricao);
        }

    }

    public TipoFiltroDinamicoListSimpleAdapter(Context context, List<TipoFiltroDinamicoBean> itens) {
        super(itens);
        this.context = context;
    }

    @Override
    public TipoFiltroDinamicoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_tipo_filtro_dinamico_list, parent, false);
        TipoFiltroDinamicoViewHolder holder = new TipoFiltroDinamicoViewHolder(view);
        // The tag lets the click listener, which receives only the View, recover the holder and
        // its current position.
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vv) {
                if (mAoClicarListener != null) {
                    // The position is read at click time, because the holder may have been rebound
                    // to another row since it was created.
                    int position = ((TipoFiltroDinamicoViewHolder) vv.getTag()).getPosition();
                    mAoClicarListener.aoClicar(vv, position, mItens.get(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(TipoFiltroDinamicoViewHolder holder, int position) {
        TipoFiltroDinamicoBean item = mItens.get(position);
        // Each row shows only the entry's name, passed through the inherited getText.
        holder.tvDescricao.setText( getText(item.getNome()) );
    }

    @Override
    public int getItemCount() {
        return mItens!=null?mItens.size(): 0;
    }

}
