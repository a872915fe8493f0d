/*
 * Wraps one UltimasEntradas record as a row of a FlexibleAdapter list that can sit under a section
 * header and be filtered by text. The adapter calls getLayoutRes and createViewHolder to build the
 * row, then bindViewHolder copies the product label, entry unit and quantity into the holder's
 * text views, highlighting matches when a filter is active. equals and hashCode use the record's
 * compose id, so the adapter treats items with that id as the same row, and shouldNotifyChange
 * decides whether that row must be redrawn.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.util.Util;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class UltimasEntradasItemFlexibleItem extends AbstractFlexibleItem<UltimasEntradasItemFlexibleItem.UltimasEntradasItemViewHolder>
        implements ISectionable<UltimasEntradasItemFlexibleItem.UltimasEntradasItemViewHolder, IHeader>, IFilterable {

    /**
     * The record shown by this row; every method reads it without a null check, so it must be
     * non-null from construction on.
     */
    private UltimasEntradas ultimasEntradas;
    /**
     * Set by the adapter through setHeader; stays null until the item is placed under a section.
     */
    private IHeader header;
    private Context context;

    public UltimasEntradasItemFlexibleItem(Context context, UltimasEntradas ultimasEntradas) {
        this.context = context;
        this.ultimasEntradas = ultimasEntradas;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_ultimas_entradas_item_list;
    }

    @Override
    public UltimasEntradasItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new UltimasEntradasItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, UltimasEntradasItemViewHolder holder, int position, List<Object> payloads) {
        Util.configureSelectedDrawable(holder.itemView.getContext(), holder.itemView, payloads);

        // With an active filter the label goes through highlightWords so the filter text is marked
        // inside it; the label is "code - description", e.g. code 123 and description Arroz give
        // "123 - Arroz".
        if (adapter.hasFilter()) {
            FlexibleUtils.highlightWords(holder.tvProduto, String.format("%1$s - %2$s", ultimasEntradas.getCodigoProduto(), ultimasEntradas.getDescricaoProduto()), adapter.getFilter(String.class).toString());
        } else {
            holder.tvProduto.setText(String.format("%1$s - %2$s", ultimasEntradas.getCodigoProduto(), ultimasEntradas.getDescricaoProduto()));
        }
        holder.tvEmbalagem.setText(Util.getString(ultimasEntradas.getUnidadeEntrada(), "-"));
        holder.tvQuantidade.setText(Util.doubleToString(ultimasEntradas.getQuantidade()));

    }

    @Override
    public IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IHeader header) {
        this.header = header;
    }

    /**
     * Only other items of this class can be equal, and only when their compose ids match, even if
     * every shown field differs; getComposeId on this side must not return null.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof UltimasEntradasItemFlexibleItem) {
            UltimasEntradasItemFlexibleItem inOtherObj = (UltimasEntradasItemFlexibleItem) o;
            return this.ultimasEntradas.getComposeId().equals(inOtherObj.ultimasEntradas.getComposeId());
        }
        return false;
    }

    /**
     * Built from the same compose id as equals, so equal items always share a hash code.
     */
    @Override
    public int hashCode() {
        return this.ultimasEntradas.getComposeId().hashCode();
    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        // The cast assumes the adapter only compares this item with another of the same class.
        // Objects.equals treats two nulls as equal, so a field null on both sides never forces a
        // redraw.
        UltimasEntradasItemFlexibleItem novoItem = (UltimasEntradasItemFlexibleItem) newItem;
        // This returns true when any of the shown values differ.
        UltimasEntradas novo = novoItem.ultimasEntradas;
        return !Objects.equals(this.ultimasEntradas.getCodigoProduto(), novo.getCodigoProduto())
                || !Objects.equals(this.ultimasEntradas.getDescricaoProduto(), novo.getDescricaoProduto())
                || !Objects.equals(this.ultimasEntradas.getUnidadeEntrada(), novo.getUnidadeEntrada())
                || !Objects.equals(this.ultimasEntradas.getQuantidade(), novo.getQuantidade());
    }

    /**
     * A row matches when its lowercased description contains the constraint text, or its
     * lowercased code equals it exactly; null fields never match. With constraint "12", code "12"
     * matches but "123" does not, while constraint "arroz" matches description "Arroz Tipo 1".
     */
    @Override
    public boolean filter(Serializable constraint) {
        return ((this.ultimasEntradas.getDescricaoProduto() != null && this.ultimasEntradas.getDescricaoProduto().toLowerCase().contains(constraint.toString())) ||
                        ((this.ultimasEntradas.getCodigoProduto() != null && this.ultimasEntradas.getCodigoProduto().toLowerCase().equals(constraint.toString()))));
    }

    /**
     * Returns the record's getNumeroNota value, not the product label shown in the row.
     */
    @Override
    public String toString() {
        return this.ultimasEntradas.getNumeroNota();
    }

    /**
     * Finds the three text views by id once, when the holder is created, so binding only sets
     * their text.
     */
    public class UltimasEntradasItemViewHolder extends FlexibleViewHolder {

        public AppCompatTextView tvProduto;
        public AppCompatTextView tvEmbalagem;
        public AppCompatTextView tvQuantidade;
        public View vwDivider;

        public UltimasEntradasItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.tvProduto = (AppCompatTextView) view.findViewById(R.id.item_ultimas_entradas_list_tv_produto);
            this.tvEmbalagem = (AppCompatTextView) view.findViewById(R.id.item_ultimas_entradas_list_tv_embalagem);
            this.tvQuantidade = (AppCompatTextView) view.findViewById(R.id.item_ultimas_entradas_list_tv_quantidade);
        }
    }
}
