/*
 * FlexibleAdapter for entry header items that supplies the text of the fast-scroll bubble.
 */
package br.com.bridatra.sgmbusiness.adapters;

import br.com.bridatra.sgmbusiness.adapters.itens.UltimasEntradasCabecalhoFlexibleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class UltimasEntradasFlexibleAdapter extends FlexibleAdapter<UltimasEntradasCabecalhoFlexibleItem> {
    public UltimasEntradasFlexibleAdapter(List<UltimasEntradasCabecalhoFlexibleItem> items, Object listeners, boolean stableIds) {
        super(items, listeners, stableIds);
    }

    /**
     * Example: with 1 scrollable header, 2 scrollable footers and 10 items in all, position 0
     * gives "Primeiro", positions 8 and 9 give "Último", and the rest give the item's toString()
     * in upper case.
     */
    @Override
    public String onCreateBubbleText(int position) {
        // Scrollable headers show "Primeiro", scrollable footers show "Último"
        if (position < getScrollableHeaders().size())
            return "Primeiro";
        else if (position >= (getItemCount() - getScrollableFooters().size()))
            return "Último";
        else
            return getItem(position).toString().toUpperCase();
    }
}
