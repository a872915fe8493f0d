/*
 * Binds checkbox items that wrap product series to RecyclerView rows, each shown as a checked text
 * view whose tick and text come from the item. A tap flips the item's selected flag, updates the
 * tick, keeps the adapter's own list of selected items in step, and then reports the click to the
 * listener held by the base adapter. That list is filled only by taps and adicionaSelecionado, so
 * items that arrive already selected are absent from it until added.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.ItemCheckbox;
import br.com.bridatra.sgmbusiness.classes.SeriesProduto;

import java.util.ArrayList;
import java.util.List;

public class ItemCheckboxSerieProdutoAdapter extends GenericRecyclerViewAdapter<ItemCheckbox<SeriesProduto>, ItemCheckboxSerieProdutoAdapter.ItemCheckboxViewHolder> {

    private Context context;
    /**
     * Items ticked through this adapter, kept free of duplicates by adicionaSelecionado and handed
     * out by getSelectedItems.
     */
    private final List<ItemCheckbox<SeriesProduto>> selectedItems = new ArrayList<>();

    public ItemCheckboxSerieProdutoAdapter(Context context, List<ItemCheckbox<SeriesProduto>> itens) {
        super(itens);
        this.context = context;
    }

    @Override
    public ItemCheckboxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lista_checkbox, parent, false);
        ItemCheckboxViewHolder vh = new ItemCheckboxViewHolder(view);

        view.setTag(vh);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ItemCheckboxViewHolder holder, final int position) {
        final ItemCheckbox item = mItens.get(position);

        // The tick and the text are both set on every bind because a recycled row still shows the
        // previous item's state.
        holder.checkBoxTexto.setChecked(item.isSelected());
        holder.checkBoxTexto.setText(item.getDescricao());

        holder.checkBoxTexto.setOnClickListener(view -> {
            // Inverts the current flag, so a selected item becomes unselected and an unselected
            // one becomes selected.
            boolean isSelected = item.isSelected() ? false : true;
            item.setSelected(isSelected);
            holder.checkBoxTexto.setChecked(isSelected);

            if(isSelected){
                adicionaSelecionado(item);
            }else{
                removeSelecionado(item);
            }

            // The click is reported with a null view, the bound position and the item whose flag
            // was just changed.
            mAoClicarListener.aoClicar(null,position,item);
        });
    }

    private void removeSelecionado(ItemCheckbox item){
        selectedItems.remove(item);
    }

    public void adicionaSelecionado(ItemCheckbox item){
        // The contains check, which relies on the item's equals, stops an item that is added both
        // from outside and by a tap from being listed twice.
        if(!selectedItems.contains(item)){
            selectedItems.add(item);
        }
    }

    public class ItemCheckboxViewHolder  extends RecyclerView.ViewHolder {
        public AppCompatCheckedTextView checkBoxTexto;

        public ItemCheckboxViewHolder(View itemView) {
            super(itemView);

            checkBoxTexto = (AppCompatCheckedTextView) itemView.findViewById(R.id.item_lista_checkBox_texto);
        }
    }

    @Override
    public int getItemCount() {
        // An adapter built with a null list shows no rows instead of failing.
        return mItens != null ? mItens.size() : 0;
    }

    public List<ItemCheckbox<SeriesProduto>>getSelectedItems(){
        return selectedItems;
    }
}
