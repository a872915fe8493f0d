/*
 * Base RecyclerView adapter that holds an item list and exposes single-item insert, remove and
 * move calls that fire the matching notify events. It can also reconcile the list to a new one
 * with animateTo. Subclasses supply view creation and binding, since the base versions here return
 * null and bind nothing. It stores an optional click listener and a list-type string, defaulting
 * to "L", for subclasses to use.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

public class GenericRecyclerViewAdapter<L, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    public interface AoClicarListener<L> {
        void aoClicar(View v, int position, L data);
        void aoClicar(View v, int position, L data, SelectableHolder holder);
        void aoClicarItemContext(int idPopupMenu, int position);
    }

    protected final List<L> mItens;

    protected AoClicarListener mAoClicarListener;

    protected String tipoLista = "L";

    public GenericRecyclerViewAdapter(List<L> itens) {
        // The ArrayList copy constructor takes a snapshot, so later changes to the caller's list
        // do not reach the adapter; a null list throws here.
        this.mItens = new ArrayList<>(itens);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(V holder, int position) {

    }

    @Override
    public int getItemCount() {

        return (mItens != null ? mItens.size() : 0);
    }

    public L removeItem(int position) {
        final L model = mItens.remove(position);
        notifyItemRemoved(position);

        return model;
    }

    public void addItem(int position, L model) {
        mItens.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final L model = mItens.remove(fromPosition);
        mItens.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removals, then additions, then moves: e.g. current [A,B,C] and target [C,A,D] gives [A,C]
     * after removals, [A,C,D] after adding D at index 2, and [C,A,D] after moving A from 0 to 1.
     * Items are matched with equals through contains and indexOf.
     */
    public void animateTo(List<L> listModelos) {
        if (listModelos != null) {
            applyAndAnimateRemovals(listModelos);
            applyAndAnimateAdditions(listModelos);
            applyAndAnimateMovedItems(listModelos);
        }
    }

    private void applyAndAnimateRemovals(List<L> listModelos) {
        if (mItens != null) {
            // Walks backwards so that removing index i does not shift the indices still to be
            // checked.
            for (int i = mItens.size() - 1; i >= 0; i--) {
                final L model = mItens.get(i);
                if (!listModelos.contains(model)) {
                    removeItem(i);
                }
            }
        }
    }

    private void applyAndAnimateAdditions(List<L> listModelos) {
        if (mItens != null) {
            for (int i = 0, count = listModelos.size(); i < count; i++) {
                final L model = listModelos.get(i);
                if (!mItens.contains(model)) {
                    addItem(i, model);
                }
            }
        }
    }

    private void applyAndAnimateMovedItems(List<L> listModelos) {
        if (mItens != null) {
            for (int toPosition = listModelos.size() - 1; toPosition >= 0; toPosition--) {
                final L model = listModelos.get(toPosition);
                final int fromPosition = mItens.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }
    }

    public void setAoClicarListener(AoClicarListener mAoClicarListener) {
        this.mAoClicarListener = mAoClicarListener;
    }

    public String getText(Long valor) {
        return (valor != null ? "" + valor : "");
    }

    public String getText(String valor) {
        return (valor != null ? valor : "");
    }
}
