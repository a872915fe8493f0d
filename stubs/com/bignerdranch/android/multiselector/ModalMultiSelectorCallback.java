// Stand-in for com.bignerdranch.android:recyclerview-multiselect 0.2, whose AAR is built on the
// pre-androidx support library; this androidx form keeps only what adapters/ProdutoAdapter and the
// GenericRecyclerViewAdapter listeners use.
package com.bignerdranch.android.multiselector;

import android.view.Menu;

import androidx.appcompat.view.ActionMode;

/**
 * Action mode of a multiple selection: when the mode ends, the selection is cleared. The subclass
 * handles the mode's menu items.
 */
public abstract class ModalMultiSelectorCallback implements ActionMode.Callback {

    private final MultiSelector multiSelector;

    public ModalMultiSelectorCallback(MultiSelector multiSelector) {
        this.multiSelector = multiSelector;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        multiSelector.clearSelections();
    }
}
