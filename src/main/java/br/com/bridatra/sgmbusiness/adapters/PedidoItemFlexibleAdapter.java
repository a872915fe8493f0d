/*
 * FlexibleAdapter for order-item entries that supplies the fast-scroll bubble text.
 */
package br.com.bridatra.sgmbusiness.adapters;

import br.com.bridatra.sgmbusiness.adapters.itens.PedidoItemFlexibleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class PedidoItemFlexibleAdapter extends FlexibleAdapter<PedidoItemFlexibleItem> {

    public PedidoItemFlexibleAdapter(List<PedidoItemFlexibleItem> items, Object listeners, boolean stableIds) {
        super(items, listeners, stableIds);
    }

    @Override
    public String onCreateBubbleText(int position) {

        String text;
        // Scrollable headers show "Primeiro" and scrollable footers "Último". Any other item shows
        // the first character of its toString in upper case, so "arroz" gives "A".
        if (position < getScrollableHeaders().size()) {
            text = "Primeiro";
        } else if (position >= getItemCount() - getScrollableFooters().size()) {
            text = "Último";
        } else {
            text = getItem(position).toString().substring(0, 1).toUpperCase();
        }
        return text;
    }
}
