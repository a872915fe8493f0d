/*
 * Lists a product's stock by lot, one row per lot, with its expiry date and quantity, for a
 * ListView. Rows are reused through the convertView and a ViewHolder stored in the tag. The column
 * labels appear only on the first row, so the list reads like a table with a single header.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class EstoqueProdutoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Used as given, with no null check, so getCount needs a non-null list.
     */
    private List<EstoqueProduto> lista;

    public EstoqueProdutoAdapter(Context context, List<EstoqueProduto> lista) {
        this.context    = context;
        this.lista      = lista;
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        EstoqueProduto item = lista.get(position);
        ViewHolder viewHolder;

        // A new row is inflated and its views are looked up only when there is no view to reuse.
        // Otherwise the holder saved in the tag is used.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_estoque_produto_list, null);

            viewHolder = new ViewHolder();
            viewHolder.tvLabelLote      = (AppCompatTextView) view.findViewById(R.id.item_estoque_produto_list_tv_label_lote);
            viewHolder.tvLote           = (AppCompatTextView) view.findViewById(R.id.item_estoque_produto_list_tv_lote);
            viewHolder.tvLabelValidade  = (AppCompatTextView) view.findViewById(R.id.item_estoque_produto_list_tv_label_validade);
            viewHolder.tvValidade       = (AppCompatTextView) view.findViewById(R.id.item_estoque_produto_list_tv_validade);
            viewHolder.tvLabelEstoque   = (AppCompatTextView) view.findViewById(R.id.item_estoque_produto_list_tv_label_estoque);
            viewHolder.tvEstoque        = (AppCompatTextView) view.findViewById(R.id.item_estoque_produto_list_tv_estoque);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // os rotulos aparecem apenas na primeira linha
        if (position > 0) {
            viewHolder.tvLabelLote.setVisibility(View.GONE);
            viewHolder.tvLabelValidade.setVisibility(View.GONE);
            viewHolder.tvLabelEstoque.setVisibility(View.GONE);
        } else {
            viewHolder.tvLabelLote.setVisibility(View.VISIBLE);
            viewHolder.tvLabelValidade.setVisibility(View.VISIBLE);
            viewHolder.tvLabelEstoque.setVisibility(View.VISIBLE);
        }

        viewHolder.tvLote.setText(Util.getText(item.getLote()));
        // The expiry date is shown as dd/MM/yyyy through Util.dateFormat.
        viewHolder.tvValidade.setText(Util.dateFormat("dd/MM/yyyy", item.getDataValidade()));
        viewHolder.tvEstoque.setText(Util.doubleToString(item.getEstoque()));

        return view;
    }

    /**
     * Holds the six text views of one row so a reused view skips findViewById.
     */
    private class ViewHolder {

        AppCompatTextView tvLabelLote;
        AppCompatTextView tvLote;
        AppCompatTextView tvLabelValidade;
        AppCompatTextView tvValidade;
        AppCompatTextView tvLabelEstoque;
        AppCompatTextView tvEstoque;
    }
}
