// Stand-in for com.bignerdranch.android:recyclerview-multiselect 0.2, whose AAR is built on the
// pre-androidx support library; this androidx form keeps only what adapters/ProdutoAdapter and the
// GenericRecyclerViewAdapter listeners use.
package com.bignerdranch.android.multiselector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder whose row shows the activated state (selection background) while selected.
 */
public class SwappingHolder extends RecyclerView.ViewHolder implements SelectableHolder {

    protected final MultiSelector multiSelector;

    public SwappingHolder(View itemView, MultiSelector multiSelector) {
        super(itemView);
        this.multiSelector = multiSelector;
    }

    @Override
    public void setActivated(boolean activated) {
        itemView.setActivated(activated);
    }

    @Override
    public boolean isActivated() {
        return itemView.isActivated();
    }
}
