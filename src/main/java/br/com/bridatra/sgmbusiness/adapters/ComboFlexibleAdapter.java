/*
 * A FlexibleAdapter of ComboFlexibleItem that supplies the fast-scroll bubble text. Positions over
 * scrollable headers get "Primeiro" and positions over scrollable footers get "Último". Any other
 * position gets the first character of the item's toString, uppercased.
 */
package br.com.bridatra.sgmbusiness.adapters;

import br.com.bridatra.sgmbusiness.adapters.itens.ComboFlexibleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class ComboFlexibleAdapter extends FlexibleAdapter<ComboFlexibleItem> {

    public ComboFlexibleAdapter(List<ComboFlexibleItem> items, Object listener, boolean stableIds) {
        super(items, listener, stableIds);
    }

    @Override
    public String onCreateBubbleText(int position) {

        String text;
        if (position < getScrollableHeaders().size()) {
            text = "Primeiro";
        } else if (position >= getItemCount() - getScrollableFooters().size()) {
            text = "Último";
        } else {
            // This needs a non-empty toString. For example, an item printing "kit verão" yields
            // "K".
            text = getItem(position).toString().substring(0, 1).toUpperCase();
        }


        return text;
    }

}
