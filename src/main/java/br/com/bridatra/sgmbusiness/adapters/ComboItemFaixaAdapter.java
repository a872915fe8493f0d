/*
 * Adapter for a list of DescontoFaixa3306 discount tiers, showing each tier's minimum quantity,
 * maximum quantity and discount percentage. getView uses the view-holder pattern. It inflates a
 * row and caches its three text views in the tag only when no convertView is passed. Otherwise it
 * reuses the cached holder and only rewrites the texts.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ComboItemFaixaAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null, because getCount, getItem and getView read it without checks.
     */
    private List<DescontoFaixa3306> lista;

    public ComboItemFaixaAdapter(Context context, List<DescontoFaixa3306> lista) {
        this.context = context;
        this.lista = lista;
    }

    @Override
    public int getCount() {
        return this.lista.size();
    }

    @Override
    public Object getItem(int position) {

        return this.lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        DescontoFaixa3306 faixa = this.lista.get(position);

        if (convertView == null) {
            // Inflated with a null root, so the layout params on the XML root are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_faixa_combo_list, null);

            vh = new ViewHolder();

            vh.tvQuantidadeMinima = (AppCompatTextView) convertView.findViewById(R.id.item_faixa_combo_list_tv_qtd_minima);
            vh.tvQuantidadeMaxima = (AppCompatTextView) convertView.findViewById(R.id.item_faixa_combo_list_tv_qtd_maxima);
            vh.tvDesconto = (AppCompatTextView) convertView.findViewById(R.id.item_faixa_combo_list_tv_desconto);

            convertView.setTag(vh);
        }
        else {
            // Relies on every recycled convertView having been built by this method, so that its
            // tag is a ViewHolder.
            vh = (ViewHolder)convertView.getTag();
        }

        vh.tvQuantidadeMinima.setText(Util.doubleToString(faixa.getQuantidadeMinima()));
        vh.tvQuantidadeMaxima.setText(Util.doubleToString(faixa.getQuantidadeMaxima()));

        // A null percentage shows "-". The quantities have no such fallback and go straight to
        // Util.doubleToString.
        if (faixa.getPercentualDesconto() != null)
            vh.tvDesconto.setText(Util.doubleToString(faixa.getPercentualDesconto()));
        else
            vh.tvDesconto.setText("-");

        return convertView;
    }

    /**
     * Holds the three text views of one row, filled once when the row is inflated.
     */
    private class ViewHolder {
        AppCompatTextView tvQuantidadeMinima, tvQuantidadeMaxima, tvDesconto;
    }
}
