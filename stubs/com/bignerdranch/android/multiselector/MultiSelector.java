// Stand-in for com.bignerdranch.android:recyclerview-multiselect 0.2, whose AAR is built on the
// pre-androidx support library; this androidx form keeps only what adapters/ProdutoAdapter and the
// GenericRecyclerViewAdapter listeners use.
package com.bignerdranch.android.multiselector;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps which rows are selected and marks their holders.
 */
public class MultiSelector {

    private final Map<Integer, SelectableHolder> selecionados = new LinkedHashMap<>();

    public void setSelected(SelectableHolder holder, boolean selected) {
        holder.setActivated(selected);
        if (selected) {
            selecionados.put(holder.getAdapterPosition(), holder);
        } else {
            selecionados.remove(holder.getAdapterPosition());
        }
    }

    /**
     * Unmarks every selected row.
     */
    public void clearSelections() {
        for (SelectableHolder holder : selecionados.values()) {
            holder.setActivated(false);
        }
        selecionados.clear();
    }
}
