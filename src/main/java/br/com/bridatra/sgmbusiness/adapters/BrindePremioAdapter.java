/*
 * ListView adapter that shows BrindePremioBean rows as product code with description and a
 * formatted quantity, reading items from the list given at construction. getView reuses recycled
 * rows through a ViewHolder kept in each row's tag, so the view lookups run only when a row is
 * first inflated.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.BrindePremioBean;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class BrindePremioAdapter extends BaseAdapter {

    private Context context;
    private List<BrindePremioBean> lista;

    public BrindePremioAdapter(Context context, List<BrindePremioBean> lista) {
        this.context = context;
        this.lista = lista;
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int position) {
        return lista.get(position);
    }

    /**
     * The position doubles as the id, so an item's id changes if it moves in the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrindePremioBean b = lista.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available; the new row stores its holder in
        // the tag, which the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brinde_premio_list, null);
            holder = new ViewHolder();
            holder.tvCodigoDescricao = (AppCompatTextView) convertView.findViewById(R.id.item_brinde_premio_list_tv_codigo_descricao);
            holder.tvQuantidade = (AppCompatTextView) convertView.findViewById(R.id.item_brinde_premio_list_tv_quantidade);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with "" makes the code a string for %s; code 12 and description Caneta
        // give "12 - Caneta".
        holder.tvCodigoDescricao.setText(String.format("%s - %s", b.getCodProd() + "", b.getDescricaoProduto()));
        holder.tvQuantidade.setText(Util.doubleToString(b.getQt()));

        return convertView;
    }

    private class ViewHolder {
        AppCompatTextView tvCodigoDescricao;
        AppCompatTextView tvQuantidade;
    }
}
