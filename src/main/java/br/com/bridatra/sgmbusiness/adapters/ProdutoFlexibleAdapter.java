/*
 * Builds the fast-scroll bubble label for a flexible list of ProdutoFlexibleItem, marking header
 * and footer areas with fixed words.
 */
package br.com.bridatra.sgmbusiness.adapters;

import br.com.bridatra.sgmbusiness.adapters.itens.ProdutoFlexibleItem;
import br.com.bridatra.sgmbusiness.components.CustomFlexibleAdapter;

import java.util.List;

public class ProdutoFlexibleAdapter extends CustomFlexibleAdapter<ProdutoFlexibleItem> {

    public ProdutoFlexibleAdapter(List<ProdutoFlexibleItem> items, Object listeners, boolean stableIds) {
        super(items, listeners, stableIds);
    }

    @Override
    public String onCreateBubbleText(int position) {
        // With 2 scrollable headers, 1 scrollable footer and 10 positions, positions 0 and 1 give
        // "Primeiro", position 9 gives the last-position label, and position 5 gives the
        // uppercased first character of that item's toString.
        if (position < getScrollableHeaders().size()) {
            // If it's a scrollable header
            return "Primeiro";
        } else if (position >= getItemCount() - getScrollableFooters().size()) {
            // If it's a Footer with Scrollable behavior
            return "\u00daltimo";
        } else {
            // Return a regular Bubble text
            return getItem(position).toString().substring(0, 1).toUpperCase();
        }
    }

}
