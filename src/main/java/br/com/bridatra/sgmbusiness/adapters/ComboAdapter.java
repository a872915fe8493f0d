/*
 * Shows Desconto3306 combos in a RecyclerView, with code and description, start and end dates, and
 * a check mark when the current order already holds items from that combo. Rows come from mItens
 * and clicks go to mAoClicarListener, both inherited from GenericRecyclerViewAdapter.
 * onCreateViewHolder wires a click listener that resolves the row's position at click time.
 * onBindViewHolder colors the end date red once today is past it, and matches itensPedidoCombo
 * against the combo code to show or hide the mark.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ComboAdapter extends GenericRecyclerViewAdapter<Desconto3306, ComboAdapter.ComboViewHolder> {

    private Context context;
    /**
     * These are order items already in the order, and they are used only for the check mark. If
     * the list is null or empty, no row is marked.
     */
    private List<PedidoItem> itensPedidoCombo;

    public ComboAdapter(Context context, List<Desconto3306> itens, List<PedidoItem> itensPedidoCombo) {
        super(itens);
        this.context = context;
        this.itensPedidoCombo = itensPedidoCombo;
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not repeat findViewById.
     */
    public class ComboViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvCodigoDescricao, tvDataInicio, tvDataFim;
        public AppCompatImageView ivMarcado;
        public View vwDivider;

        public ComboViewHolder(View view) {
            super(view);

            tvCodigoDescricao = (AppCompatTextView) view.findViewById(R.id.item_combo_list_tv_codigo_descricao);
            tvDataInicio = (AppCompatTextView) view.findViewById(R.id.item_combo_list_tv_datainicio);
            tvDataFim = (AppCompatTextView) view.findViewById(R.id.item_combo_list_tv_datafim);
            ivMarcado = (AppCompatImageView) view.findViewById(R.id.item_combo_list_iv_marcado);
            vwDivider = (View)view.findViewById(R.id.vw_divider);
        }
    }

    @Override
    public ComboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_combo_list, parent, false);

        ComboViewHolder avh = new ComboViewHolder(view);

        // The holder is stored as the tag so the shared listener can read the holder's current
        // adapter position at click time. A position captured at creation would go stale once the
        // row is recycled or items move.
        view.setTag(avh);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mAoClicarListener != null) {
                    int posicao = ((ComboViewHolder)view.getTag()).getAdapterPosition();
                    // NO_POSITION comes back while the item is being removed or the adapter is
                    // mid-update. The click is dropped so that mItens is never indexed with -1.
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }

                    mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao));
                }
            }
        });

        return avh;
    }

    @Override
    public void onBindViewHolder(ComboViewHolder holder, int position) {
        Desconto3306 desconto3306 = mItens.get(position);

        // Code and description each pass through Util.getString with "-" as the fallback, and are
        // joined by a hyphen.
        holder.tvCodigoDescricao.setText(Util.getString(desconto3306.getCodigo(), "-") + "-" + Util.getString(desconto3306.getDescricao(), "-"));
        holder.tvDataInicio.setText(Util.dateFormat("dd/MM/yyyy", desconto3306.getDataInicio()));
        holder.tvDataFim.setText(Util.dateFormat("dd/MM/yyyy", desconto3306.getDataFim()));

        // The end date string is parsed with the pattern yyyy-MM-dd before comparing, while the
        // display uses dd/MM/yyyy. Today goes through the same dateToCalendar call and flag, so
        // both sides are normalized alike before after() compares them.
        Calendar cFim = Util.dateToCalendar(Util.toDate(desconto3306.getDataFim(), "yyyy-MM-dd"), true);
        Calendar cHoje = Util.dateToCalendar(new Date(), true);

        // The else branch copies the start date's current color, so a recycled row that was red
        // for an expired combo is reset.
        if (cHoje.after(cFim))
            holder.tvDataFim.setTextColor(Color.parseColor("#F74E4E"));
        else
            holder.tvDataFim.setTextColor(holder.tvDataInicio.getCurrentTextColor());

        // Primeiro deixar invisivel e ver se estava marcado
        holder.ivMarcado.setVisibility(View.INVISIBLE);

        // Se estava em algum combo
        if (itensPedidoCombo != null && itensPedidoCombo.size() > 0) {
            // Order items are matched on their trimmed combo code, but the combo's own code is not
            // trimmed. An order item with a null code is skipped.
            try {
                // Any count above zero shows the mark. For example, two order items from the same
                // combo give a count of 2, which shows the same single check as 1.
                Long quantidadeEncontrado = Stream.of(itensPedidoCombo)
                        .filter(x -> x.getCodigoDesconto3306() != null && x.getCodigoDesconto3306().trim().equals(desconto3306.getCodigo()))
                        .count();

                if (quantidadeEncontrado != null && quantidadeEncontrado > 0) {
                    holder.ivMarcado.setVisibility(View.VISIBLE);
                }
            }
            catch(Exception ex) {
                // Any exception while matching is only logged. The mark stays hidden because it
                // was set INVISIBLE before the try.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null item list reports zero rows instead of throwing.
        return mItens != null ? mItens.size(): 0;
    }
}
