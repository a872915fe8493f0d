/*
 * Adapts one Brinde record into a FlexibleAdapter row. The adapter builds a ComboViewHolder
 * through createViewHolder, fills it in bindViewHolder and calls filter to decide whether the row
 * stays visible for the current search text. Binding writes code and description, with matches
 * highlighted while a filter is active, then the start and end dates and two quantities, and marks
 * the end date once it has passed. Choosing an entry in the holder's overflow popup forwards the
 * menu item id and the row position to the listener given to the constructor.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Brinde;
import br.com.bridatra.sgmbusiness.util.Util;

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

public class BrindeFlexibleItem extends AbstractFlexibleItem<BrindeFlexibleItem.ComboViewHolder> implements IFilterable {

    private Context context;
    /**
     * Record shown by this row; getItem and getBrinde both return it, and equals, hashCode, filter
     * and toString all read it.
     */
    private Brinde item;
    protected OnItemContextMenuClickListener mOnItemContextMenuClickListener;

    /**
     * Receives the menu item id picked in the popup and the holder's adapter position; the type
     * parameter is not used by the callback.
     */
    public interface OnItemContextMenuClickListener<L> {
        void onItemContextClick(int actionResId, int index);
    }

    public BrindeFlexibleItem(Context context, Brinde item, OnItemContextMenuClickListener onItemContextMenuClickListener) {
        this.context = context;
        this.item = item;
        this.mOnItemContextMenuClickListener = onItemContextMenuClickListener;
    }

    public Brinde getItem() {
        return item;
    }

    public Brinde getBrinde() {
        return item;
    }

    /**
     * Two items are equal when their records share the same code, whatever their other fields
     * hold, so the adapter treats them as the same row; hashCode uses the same code to stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BrindeFlexibleItem) {
            BrindeFlexibleItem inItem = (BrindeFlexibleItem) o;
            return item.getCodBrex().equals(inItem.item.getCodBrex());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return item.getCodBrex().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_brinde_list;
    }

    @Override
    public ComboViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ComboViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ComboViewHolder holder, int position, List<Object> payloads) {

        Util.configureSelectedDrawable(holder.itemView.getContext(), holder.itemView, payloads);

        Brinde item = this.item;

        // While a search is active, the combined "code - description" text is passed along with
        // the filter string so the matching words are highlighted; otherwise the same text is set
        // plainly.
        if (adapter.hasFilter()) {
            FlexibleUtils.highlightWords(holder.tvCodigoDescricao, String.format("%1$s - %2$s", item.getCodBrex(), item.getDescricao()), adapter.getFilter(String.class).toString());
        } else {
            holder.tvCodigoDescricao.setText(String.format("%1$s - %2$s", item.getCodBrex(), item.getDescricao()));
        }
        holder.tvDataInicio.setText(Util.dateFormat("dd/MM/yyyy", item.getDtInicio()));

        holder.tvDataFim.setText(Util.dateFormat("dd/MM/yyyy", item.getDtFim()));

        //Verifica se data final é menor que o dia atual
        final Date datafim = Util.toDate(item.getDtFim(), "yyyy-MM-dd");
        // The end date is stored as yyyy-MM-dd text and is parsed here, then both it and the
        // current moment go through the same Util.dateToCalendar call with the same flag, so both
        // sides are converted the same way before comparing.
        Calendar calendarDataFim = Util.dateToCalendar(datafim, true);

        final Date hoje = new Date();
        Calendar calendarHoje = Util.dateToCalendar(hoje, true);

        // When today's calendar is after the end calendar, the end date gets a fixed alert color;
        // otherwise it copies the start date's color. The else branch is needed because holders
        // are reused across rows, and an alert color left by an earlier row would otherwise stick.
        if (calendarHoje.after(calendarDataFim))
            holder.tvDataFim.setTextColor(Color.parseColor("#F74E4E"));
        else
            holder.tvDataFim.setTextColor(holder.tvDataInicio.getCurrentTextColor());


        holder.tvQuantidadeDisponivel.setText(Util.doubleToString(item.getQtBrindesDisp()));
        holder.tvQuantidadeMaxima.setText(Util.doubleToString(item.getQtMaxBrindesCli()));
    }

    /**
     * Keeps the row when the lower-cased description contains the constraint or the code's text
     * equals it exactly. The constraint itself is not lower-cased here, so it must arrive in lower
     * case to match the description, and a partial code does not match by code.
     */
    @Override
    public boolean filter(Serializable constraint) {

        //Filtra por descricao e codigo
        return (item.getDescricao() != null && item.getDescricao().toLowerCase().contains(constraint.toString())) ||
                (item.getCodBrex() != null && String.valueOf(item.getCodBrex()).equals(constraint.toString()));
    }

    @Override
    public String toString() {

        return item.getDescricao();
    }

    /**
     * Inner class, so its click handlers reach the outer item's context and listener.
     */
    public class ComboViewHolder extends FlexibleViewHolder {

        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvDataInicio;
        public AppCompatTextView tvDataFim;
        public AppCompatTextView tvQuantidadeDisponivel;
        public AppCompatTextView tvQuantidadeMaxima;
        public AppCompatImageView ivContextMenu;
        public View vwDivider;

        public ComboViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            tvCodigoDescricao = view.findViewById(R.id.item_brinde_list_tv_codigo_descricao);
            tvDataInicio = view.findViewById(R.id.item_brinde_list_tv_datainicio);
            tvDataFim = view.findViewById(R.id.item_brinde_list_tv_datafim);
            tvQuantidadeDisponivel = view.findViewById(R.id.item_brinde_list_tv_quantidade_brinde_disponivel);
            tvQuantidadeMaxima = view.findViewById(R.id.item_brinde_list_tv_quantidade_brinde_maxima);
            ivContextMenu = view.findViewById(R.id.iv_context_menu);

            if (ivContextMenu != null) {
                ivContextMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A fresh popup is built and inflated on every tap, anchored to the tapped
                        // icon.
                        PopupMenu popupMenu = new PopupMenu(context, v);
                        Menu menu = popupMenu.getMenu();
                        popupMenu.getMenuInflater().inflate(R.menu.menu_context_brinde, menu);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (mOnItemContextMenuClickListener != null) {
                                    // The listener gets the position, not the record, and must
                                    // look up the row itself; getAdapterPosition returns
                                    // RecyclerView.NO_POSITION when the holder is not bound.
                                    mOnItemContextMenuClickListener.onItemContextClick(item.getItemId(), getAdapterPosition());
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                });
            }

            vwDivider = view.findViewById(R.id.vw_divider);
        }

        /**
         * Runs the base long-click handling and then consumes the event by returning true.
         */
        @Override
        public boolean onLongClick(View view) {
            super.onLongClick(view);
            return true;
        }

    }
}
