/*
 * Supplies BaseAdapter rows for a list of menu entries, each showing a drawable and a description.
 * getView inflates item_modulo_grid only when there is no view to recycle, caches the image and
 * text views in a ModuloViewHolder stored as the row's tag, and reuses that holder for recycled
 * rows. Item ids are simply positions.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.MenuItemSGM;

import java.util.List;

public class ModuloAdapter extends BaseAdapter {

    private Context context;
    private List<MenuItemSGM> lista;

    public ModuloAdapter(Context context, List<MenuItemSGM> lista) {
        this.context = context;
        this.lista = lista;
    }

    @Override
    public int getCount() {
        // The list is used directly, so it must not be null when the adapter is asked for its
        // count.
        return this.lista.size();
    }

    @Override
    public Object getItem(int position) {
        return this.lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot and not the entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parentView) {
        final MenuItemSGM itemSGM = lista.get(position);

        ModuloViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_modulo_grid, null);


            holder = new ModuloViewHolder();

            holder.ivImagem = (AppCompatImageView) convertView.findViewById(R.id.modulo_item_ivimagem);
            holder.tvDescricao = (AppCompatTextView) convertView.findViewById(R.id.modulo_item_tvdescricao);

            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups below.
            convertView.setTag(holder);
        } else {
            holder = (ModuloViewHolder) convertView.getTag();
        }

        // getImagem is used as a drawable resource id, and adjusting the view bounds lets the
        // image keep its aspect ratio when it is resized.
        holder.ivImagem.setImageResource(itemSGM.getImagem());
        holder.ivImagem.setAdjustViewBounds(true);
        holder.tvDescricao.setText(itemSGM.getDescricao());

        return convertView;
    }

    public class ModuloViewHolder {
        public AppCompatImageView ivImagem;
        public AppCompatTextView tvDescricao;
    }
}
