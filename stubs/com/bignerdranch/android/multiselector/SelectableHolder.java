// Stand-in for com.bignerdranch.android:recyclerview-multiselect 0.2, whose AAR is built on the
// pre-androidx support library; this androidx form keeps only what adapters/ProdutoAdapter and the
// GenericRecyclerViewAdapter listeners use.
package com.bignerdranch.android.multiselector;

/**
 * A list row that can be shown as selected.
 */
public interface SelectableHolder {

    void setActivated(boolean activated);

    boolean isActivated();

    int getAdapterPosition();
}
