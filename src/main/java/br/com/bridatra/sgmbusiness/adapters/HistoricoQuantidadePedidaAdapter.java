/*
 * Lists quantities ordered per month, one row per HistoricoQuantidadePedidaBean with its
 * month/year label and quantity. onBindViewHolder colours the text by the bean's lowest, highest
 * and average flags and shows the average row's quantity rounded to two places. Each holder keeps
 * the layout's original text colours so every bind can start from them. There is a single row
 * layout and no click handling.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.HistoricoQuantidadePedidaBean;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class HistoricoQuantidadePedidaAdapter extends GenericRecyclerViewAdapter<HistoricoQuantidadePedidaBean, HistoricoQuantidadePedidaAdapter.HistoricoQuantidadePedidaViewHolder> {
    private Context context;
    private List<HistoricoQuantidadePedidaBean> itens;

    public HistoricoQuantidadePedidaAdapter(Context context, List<HistoricoQuantidadePedidaBean> itens) {
        super(itens);
        this.context = context;
        this.itens = itens;
    }

    @Override
    public HistoricoQuantidadePedidaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // One layout for every row; this adapter does not read the list-or-card preference.
        view = LayoutInflater.from(context)
                .inflate(R.layout.item_historico_quantidade_pedida_list, parent, false);

        HistoricoQuantidadePedidaViewHolder vh = new HistoricoQuantidadePedidaViewHolder(view);
        view.setTag(vh);

        return vh;
    }

    @Override
    public void onBindViewHolder(HistoricoQuantidadePedidaViewHolder holder, int position) {
        HistoricoQuantidadePedidaBean item = mItens.get(position);

        // "-" is passed to Util.getString as the fallback label.
        holder.tvMesAno.setText(Util.getString(item.getMesAno(), "-"));
        // Non-average rows show the quantity through plain string concatenation, with no rounding.
        holder.tvQuantidade.setText("" + item.getQuantidade());

        // The flags are applied in order, so a row that is both lowest and highest ends up green,
        // and an average row ends up blue whatever else it is. Rows with no flag show the layout's
        // original colour.
        holder.tvMesAno.setTextColor(holder.corPadraoMesAno);
        holder.tvQuantidade.setTextColor(holder.corPadraoQuantidade);

        if (item.isMenor()) {
            holder.tvMesAno.setTextColor(context.getResources().getColor(R.color.vermelho));
            holder.tvQuantidade.setTextColor(context.getResources().getColor(R.color.vermelho));
        }

        if (item.isMaior()) {
            holder.tvMesAno.setTextColor(context.getResources().getColor(R.color.verde));
            holder.tvQuantidade.setTextColor(context.getResources().getColor(R.color.verde));
        }

        if (item.isMedia()) {
            // Only the average row is rounded, to 2 places via Util.round, replacing the text set
            // above.
            holder.tvQuantidade.setText("" + Util.round(item.getQuantidade(), 2));

            holder.tvMesAno.setTextColor(context.getResources().getColor(R.color.azul));
            holder.tvQuantidade.setTextColor(context.getResources().getColor(R.color.azul));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return mItens != null ? mItens.size() : 0;
    }

    public class HistoricoQuantidadePedidaViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvMesAno;
        public AppCompatTextView tvQuantidade;
        private ColorStateList corPadraoMesAno;
        private ColorStateList corPadraoQuantidade;

        public HistoricoQuantidadePedidaViewHolder(View itemView) {
            super(itemView);

            tvMesAno = itemView.findViewById(R.id.item_historico_quantidade_pedida_tv_mes_ano);
            tvQuantidade = itemView.findViewById(R.id.item_historico_quantidade_pedida_tv_quantidade);

            // Captured before any bind changes the colours, so these hold the layout's own
            // colours. onBindViewHolder restores them first on every bind, because a recycled
            // holder would otherwise keep the colour of the row it showed before.
            corPadraoMesAno = tvMesAno.getTextColors();
            corPadraoQuantidade = tvQuantidade.getTextColors();
        }
    }
}
