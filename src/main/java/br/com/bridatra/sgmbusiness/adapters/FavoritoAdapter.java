/*
 * Lists favourite entries as an icon plus a name in a RecyclerView and forwards row taps to the
 * listener inherited from GenericRecyclerViewAdapter. Each row's holder is stored as the view tag,
 * so the single click handler can recover the tapped position and hand the matching item to the
 * listener.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.FavoritoBean;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;

import java.util.List;

public class FavoritoAdapter extends GenericRecyclerViewAdapter<FavoritoBean, FavoritoAdapter.FavoritoViewHolder> {

    private Context context;

    public class FavoritoViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView ivIcone;
        public AppCompatTextViewRoboto tvNome;

        public FavoritoViewHolder(View itemView) {
            super(itemView);

            ivIcone = itemView.findViewById(R.id.item_favorito_list_iv_icone);
            tvNome = itemView.findViewById(R.id.item_favorito_list_tv_nome);

        }
    }

    public FavoritoAdapter(Context context, List<FavoritoBean> opcoes) {
        super(opcoes);
        this.context = context;
    }

    @Override
    public FavoritoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        itemView = LayoutInflater.from(context).inflate(R.layout.item_favorito_list, parent, false);

        FavoritoViewHolder holder = new FavoritoViewHolder(itemView);
        // The tag links the clicked view back to its holder for the click handler below.
        itemView.setTag(holder);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setAoClicarListener has been called.
                if (mAoClicarListener != null) {

                    FavoritoViewHolder holder = (FavoritoViewHolder) view.getTag();

                    int posicao = holder.getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION when the row is no longer tied to an
                    // adapter position, such as during a pending removal; such taps are ignored
                    // rather than indexing mItens with -1.
                    if (posicao != RecyclerView.NO_POSITION) {
                        mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao));
                    }
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(FavoritoViewHolder holder, int position) {

        FavoritoBean favoritoBean = mItens.get(position);

        // getIcone is used as a drawable resource id.
        holder.ivIcone.setImageResource(favoritoBean.getIcone());
        holder.tvNome.setText(favoritoBean.getNome());

    }

    @Override
    public int getItemCount() {

        return (mItens != null ? mItens.size() : 0);
    }
}
