/*
 * FlexibleAdapter of BrindeFlexibleItem rows that supplies fast-scroll bubble labels.
 */
package br.com.bridatra.sgmbusiness.adapters;

import br.com.bridatra.sgmbusiness.adapters.itens.BrindeFlexibleItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class BrindeFlexibleAdapter extends FlexibleAdapter<BrindeFlexibleItem> {

    public BrindeFlexibleAdapter(List<BrindeFlexibleItem> brindes,
                                 Object listeners, boolean stableIds) {
        super(brindes, listeners, stableIds);
    }

    /**
     * Header positions read "Primeiro", trailing footer positions "Último", and others the
     * upper-cased first character of toString; e.g. 10 items with 2 footers label positions 8 and
     * 9 "Último".
     */
    @Override
    public String onCreateBubbleText(int position) {
        if (position < getScrollableHeaders().size())
            return "Primeiro";
        if (position >= (getItemCount() - getScrollableFooters().size()))
            return "Último";

        return getItem(position).toString().substring(0, 1).toUpperCase();
    }
}
