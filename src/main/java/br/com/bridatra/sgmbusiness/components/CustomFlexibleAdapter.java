/*
 * FlexibleAdapter that lets one outside listener hear when a filter pass ends. It can also clear
 * the library's own filter listener.
 */
package br.com.bridatra.sgmbusiness.components;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class CustomFlexibleAdapter<T extends IFlexible> extends FlexibleAdapter<T> {

    /**
     * A single slot: setting a new listener replaces the old one, and null turns the callback off.
     */
    protected OnPostFilterListener mOnPostFilterListener;

    public CustomFlexibleAdapter(List<T> items) {
        super(items);
    }

    public CustomFlexibleAdapter(List<T> items, Object listeners) {
        super(items, listeners);
    }

    public CustomFlexibleAdapter(List<T> items, Object listeners, boolean stableIds) {
        super(items, listeners, stableIds);
    }

    public void setOnPostFilterListener(OnPostFilterListener onPostFilterListener) {
        mOnPostFilterListener = onPostFilterListener;
    }

    @Override
    protected void onPostFilter() {
        // The superclass's post-filter step runs first, so the listener is called only after it.
        super.onPostFilter();
        if (mOnPostFilterListener != null) {
            mOnPostFilterListener.onPostFilter();
        }
    }

    public interface OnPostFilterListener {
        void onPostFilter();
    }

    public void removeFilterListener(){
        // Nulls the inherited mFilterListener field. mOnPostFilterListener is left as it is.
        this.mFilterListener = null;
    }
}
