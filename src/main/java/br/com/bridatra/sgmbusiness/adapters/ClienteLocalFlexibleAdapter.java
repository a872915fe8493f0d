/*
 * Gives the fast-scroll bubble text for the customer-location list built on FlexibleAdapter. Rows
 * among the scrollable headers show "Primeiro", and rows among the scrollable footers show
 * "Último". Others show the uppercased first character of the item's toString, so an item whose
 * text starts with "loja" shows "L".
 */
package br.com.bridatra.sgmbusiness.adapters;

import br.com.bridatra.sgmbusiness.adapters.itens.ClienteLocalFlexibleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class ClienteLocalFlexibleAdapter extends FlexibleAdapter<ClienteLocalFlexibleItem> {

    public ClienteLocalFlexibleAdapter(List<ClienteLocalFlexibleItem> items, Object listeners, boolean stableIds) {
        super(items, listeners, stableIds);
    }

    @Override
    public String onCreateBubbleText(int position) {
        // Using the position we retrieve the bubble text from each item from data set
        if (position < getScrollableHeaders().size()) {
            return "Primeiro";
        } else if (position >= (getItemCount() - getScrollableFooters().size())) {
            return "Último";
        } else {
            return getItem(position).toString().substring(0, 1).toUpperCase();
        }
    }
}
