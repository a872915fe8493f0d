/*
 * Shows a discount combo as a row in a FlexibleAdapter list, with its code and description,
 * validity dates, total expected price and a mark when the current order already uses it. The item
 * holds the combo and the order's item list given at construction, and bindViewHolder compares the
 * two on every bind to decide whether to show the mark. The end date is checked against today, and
 * an expired combo shows its end date in red. Rows can be filtered by description substring or by
 * exact code.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ComboFlexibleItem extends AbstractFlexibleItem<ComboFlexibleItem.ComboViewHolder> implements IFilterable {
    private Context context;
    private Desconto3306 item;
    /**
     * Order items checked for a link to this combo; it may be null or empty, and then the mark
     * stays hidden.
     */
    private List<PedidoItem> itensPedidoCombo;

    public ComboFlexibleItem(Context context, Desconto3306 item, List<PedidoItem> itensPedidoCombo) {
        this.context = context;
        this.item = item;
        this.itensPedidoCombo = itensPedidoCombo;
    }

    public Desconto3306 getItem() {
        return item;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ComboFlexibleItem) {
            ComboFlexibleItem inItem = (ComboFlexibleItem) inObject;
            // Two items are equal when their combos share a code, and hashCode uses the same code.
            return item.getCodigo().equals(inItem.item.getCodigo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return item.getCodigo().hashCode();
    }

    @Override
    public ComboViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ComboViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ComboViewHolder holder, int position, List<Object> payloads) {
        Util.configureSelectedDrawable(holder.itemView.getContext(), holder.itemView, payloads);

        Desconto3306 combo = item;
        // With an active filter the filter text is highlighted inside "code - description";
        // otherwise the same text is set plainly, replacing any highlight left from an earlier
        // bind.
        if (adapter.hasFilter()) {
            FlexibleUtils.highlightWords(holder.tvCodigoDescricao,
                    String.format("%1$s - %2$s",
                            combo.getCodigo(),
                            combo.getDescricao()),
                    adapter.getFilter(String.class).toString());
        } else {
            holder.tvCodigoDescricao.setText(String.format("%1$s - %2$s",
                    combo.getCodigo(),
                    combo.getDescricao()));

        }

        // Both dates are shown in dd/MM/yyyy, while the end date is parsed below as yyyy-MM-dd for
        // the expiry check.
        holder.tvDataInicio.setText(Util.dateFormat("dd/MM/yyyy", combo.getDataInicio()));
        holder.tvDataFim.setText(Util.dateFormat("dd/MM/yyyy", combo.getDataFim()));

        /// Valida data de validade
        Calendar calendarioValidade = Util.dateToCalendar(Util.toDate(combo.getDataFim(), "yyyy-MM-dd"), true);
        Calendar calendarioAtual = Util.dateToCalendar(new Date(), true);
        // The end date is compared with today, both passed through Util.dateToCalendar with true;
        // for an end date of the 10th, viewing on the 11th turns it red.
        if (calendarioAtual.after(calendarioValidade)) {
            holder.tvDataFim.setTextColor(Color.parseColor("#F74E4E"));
        } else {
            // Borrowing the start date's colour resets a red left on this recycled holder by an
            // earlier expired combo.
            holder.tvDataFim.setTextColor(holder.tvDataInicio.getCurrentTextColor());
        }

        holder.tvValor.setText(Util.currToString(combo.getPrecoTotalEsperado()));
        // The mark is hidden before the check because holders are reused and an earlier bind may
        // have shown it.
        holder.ivMarcado.setVisibility(View.INVISIBLE);

        if (itensPedidoCombo != null && itensPedidoCombo.size() > 0) {
            try {
                // Order item codes are trimmed before comparing and the combo code is not, so "C10
                // " in an order item matches the combo "C10"; any exception here, such as a null
                // code, is only printed and leaves the mark hidden.
                Long cnt = Stream.of(itensPedidoCombo).filter(p -> p.getCodigoDesconto3306().trim().equals(combo.getCodigo())).count();
                if (cnt != null && cnt > 0)
                    holder.ivMarcado.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public boolean filter(Serializable constraint) {
        // Description matches on a substring and code only on an exact match, each lower-cased
        // while the constraint is used as given; "cx" matches "Combo cx 12", but only "c10"
        // matches the code "C10".
        return (item.getDescricao() != null && item.getDescricao().toLowerCase().contains(constraint.toString()))
                || (item.getCodigo() != null && item.getCodigo().toLowerCase().equals(constraint.toString()));
    }

    @Override
    public String toString() {
        return item.getDescricao();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_combo_list;
    }

    public interface OnItemContextMenuClickListener<L> {
        void onItemContextClick(int menuId, int position);
    }

    public class ComboViewHolder extends FlexibleViewHolder {
        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvDataInicio;
        public AppCompatTextView tvDataFim;
        public View vwDivider;
        public AppCompatTextView tvValor;
        public AppCompatImageView ivMarcado;

        public ComboViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            tvCodigoDescricao = (AppCompatTextView) view.findViewById(R.id.item_combo_list_tv_codigo_descricao);
            tvDataInicio = (AppCompatTextView) view.findViewById(R.id.item_combo_list_tv_datainicio);
            tvDataFim = (AppCompatTextView) view.findViewById(R.id.item_combo_list_tv_datafim);
            tvValor = (AppCompatTextView) view.findViewById(R.id.item_combo_list_tv_valor);
            ivMarcado = (AppCompatImageView) view.findViewById(R.id.item_combo_list_iv_marcado);

            vwDivider = view.findViewById(R.id.vw_divider);
        }

        @Override
        public boolean onLongClick(View view) {
            super.onLongClick(view);
            // Calls the base long-click handling and then always reports the long press as
            // consumed.
            return true;
        }
    }
}
