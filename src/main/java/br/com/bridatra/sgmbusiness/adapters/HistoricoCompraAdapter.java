/*
 * Shows monthly purchase-history rows in a RecyclerView, each with month/year, amount bought and a
 * variation. The row layout is chosen from the "tipolista.historicocompras" preference read in the
 * constructor: "L" gives a list row with a divider, and any other value gives a card row whose
 * divider is hidden. Binding colours the amount and shows a percentage and arrow according to the
 * item's indicator text. Taps go to the inherited click listener with the tapped item.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.HistoricoCompra;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class HistoricoCompraAdapter extends GenericRecyclerViewAdapter<HistoricoCompra, HistoricoCompraAdapter.HistoricoCompraViewHolder> {

    /**
     * Used for inflating rows and reading colour resources.
     */
    private Context context;

    /**
     * Caches the views of either row layout; both layouts must define these ids, including
     * vw_divider.
     */
    public class HistoricoCompraViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llVariacao;
        public AppCompatTextView tvMesAno;
        public AppCompatTextView tvValor;
        public AppCompatTextView tvPercentual;
        public AppCompatImageView ivIndicador;
        public View vwDivider;

        public HistoricoCompraViewHolder(View itemView) {
            super(itemView);

            llVariacao = itemView.findViewById(R.id.item_cliente_detalhe_historicocompras_list_ll_variacao);
            tvMesAno = itemView.findViewById(R.id.item_cliente_detalhe_historicocompras_list_tv_mesano);
            tvValor = itemView.findViewById(R.id.item_cliente_detalhe_historicocompras_list_tv_valor);
            tvPercentual = itemView.findViewById(R.id.item_cliente_detalhe_historicocompras_list_tv_percentual);
            ivIndicador= itemView.findViewById(R.id.item_cliente_detalhe_historicocompras_list_iv_indicador);
            vwDivider= itemView.findViewById(R.id.vw_divider);
        }
    }

    public HistoricoCompraAdapter(Context context, List<HistoricoCompra> historicoCompras) {
        super(historicoCompras);
        this.context = context;
        // Read only here, so a change to the preference takes effect only for a newly built
        // adapter.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.historicocompras", "L");
    }

    @Override
    public HistoricoCompraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        if (tipoLista.equals("L"))
            itemView = LayoutInflater.from(context).inflate(R.layout.item_cliente_detalhe_historicocompras_list, parent, false);
        else
            itemView = LayoutInflater.from(context).inflate(R.layout.item_cliente_detalhe_historicocompras_list_card, parent, false);

        HistoricoCompraViewHolder holder = new HistoricoCompraViewHolder(itemView);
        itemView.setTag(holder);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null) {

                    HistoricoCompraViewHolder holder = (HistoricoCompraViewHolder) view.getTag();

                    // The tapped position comes from the holder stored in the view tag and picks
                    // the item handed to the listener.
                    int posicao = holder.getPosition();
                    mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(HistoricoCompraViewHolder holder, int position) {
        HistoricoCompra historicoCompra = mItens.get(position);

        // getMesDescricao is trimmed and getIndicador below is compared directly, so both must be
        // non-null for each item; month text and year are joined as month/year.
        holder.tvMesAno.setText(String.format("%1$s/%2$s", Util.getString(historicoCompra.getMesDescricao().trim(),""), Util.getString(historicoCompra.getAno()+"","")));
        holder.tvValor.setText(Util.currToString(historicoCompra.getValorComprado()));

        // An empty indicator hides the whole variation area with INVISIBLE, which keeps its space
        // in the layout, and shows the amount in black.
        if (historicoCompra.getIndicador().equals("")) {
            holder.tvPercentual.setVisibility(View.INVISIBLE);
            holder.ivIndicador.setVisibility(View.INVISIBLE);
            holder.llVariacao.setVisibility(View.INVISIBLE);
            holder.tvValor.setTextColor(context.getResources().getColor(R.color.md_black_1000));
        } else if (historicoCompra.getIndicador().equals("MAIOR")) {
            holder.tvPercentual.setVisibility(View.VISIBLE);
            holder.ivIndicador.setVisibility(View.VISIBLE);
            holder.llVariacao.setVisibility(View.VISIBLE);
            holder.tvPercentual.setText("+" + String.format("%1$.2f",historicoCompra.getPercentual()) + " %");
            holder.tvValor.setTextColor(context.getResources().getColor(R.color.md_green_A700));
            holder.tvPercentual.setTextColor(context.getResources().getColor(R.color.md_green_A700));
            holder.ivIndicador.setImageResource(R.drawable.ic_seta_cima_verde);
        } else if (historicoCompra.getIndicador().equals("MENOR")) {
            holder.tvPercentual.setVisibility(View.VISIBLE);
            holder.ivIndicador.setVisibility(View.VISIBLE);
            holder.llVariacao.setVisibility(View.VISIBLE);
            holder.tvPercentual.setText(String.format("%1$.2f",historicoCompra.getPercentual()) + " %");
            holder.tvValor.setTextColor(context.getResources().getColor(R.color.md_red_A700));
            holder.tvPercentual.setTextColor(context.getResources().getColor(R.color.md_red_A700));
            holder.ivIndicador.setImageResource(R.drawable.ic_seta_baixo_vermelha);
        } else {
            holder.tvPercentual.setVisibility(View.VISIBLE);
            holder.ivIndicador.setVisibility(View.VISIBLE);
            holder.llVariacao.setVisibility(View.VISIBLE);
            holder.tvPercentual.setText("0,00" + " %");
            holder.tvValor.setTextColor(context.getResources().getColor(R.color.md_blue_A700));
            holder.tvPercentual.setTextColor(context.getResources().getColor(R.color.md_blue_A700));
            holder.ivIndicador.setImageResource(R.drawable.ic_quadrado_azul);
        }

        // Card rows hide the divider, and list rows leave it as inflated; since tipoLista is fixed
        // for the adapter, every row of one adapter uses the same mode.
        if (!tipoLista.equals("L"))
            holder.vwDivider.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {

        return (mItens != null ? mItens.size() : 0);
    }
}
