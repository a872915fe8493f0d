/*
 * Fills a spinner or list with Cobranca entries, each showing its name and its minimum value after
 * a localized label. The open dropdown and the closed spinner both call getCustomView, so they
 * render the same row. That method inflates a new row on every call and does not reuse
 * convertView.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class CobrancaListSimpleAdapter
        extends ArrayAdapter<Cobranca> {

    /**
     * This is the same list object handed to super, so positions given by the ArrayAdapter index
     * straight into it.
     */
    private List<Cobranca> lista;
    private Context context;

    public CobrancaListSimpleAdapter(Context context, int resource,
                               List<Cobranca> lista) {

        super(context, resource, lista);

        this.lista = lista;
        this.context = context;
    }

    @Override
    public View getDropDownView(int posicao, View convertView, ViewGroup parent) {
        return getCustomView(posicao, convertView, parent);
    }

    @Override
    public View getView(int posicao, View convertView, ViewGroup parent) {
        return getCustomView(posicao, convertView, parent);
    }

    public View getCustomView(int posicao, View convertView, ViewGroup parent) {

        Cobranca ob = this.lista.get(posicao);

        // convertView is overwritten unconditionally, so a row is inflated per call even when one
        // is offered for reuse. With a null root, the layout params declared on the XML root are
        // not resolved against the parent.
        convertView = LayoutInflater.from(context).inflate(R.layout.generic_list_spinner_item, null);
        TextView tvPrincipal = (TextView)convertView.findViewById(R.id.generic_list_spinner_principal);
        TextView tvDetalhe = (TextView)convertView.findViewById(R.id.generic_list_spinner_detalhe);

        tvPrincipal.setText(ob.getNome());
        // The detail text is the localized minimum-value label, then one space, then the value
        // formatted by Util.currToString.
        tvDetalhe.setText(context.getString(R.string.valor_minimo) + " " + Util.currToString(ob.getValorMinimo()));

        return convertView;
    }

}
