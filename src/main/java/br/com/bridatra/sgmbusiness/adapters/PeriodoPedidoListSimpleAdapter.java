/*
 * Supplies spinner rows for PeriodoPedido values, showing each value's description on one line.
 * getView and getDropDownView both delegate to getCustomView, so the selected item and the
 * drop-down entries look alike. The list passed in is shared by ArrayAdapter, which counts it, and
 * by this class, which reads from it.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.enums.PeriodoPedido;

import java.util.List;

public class PeriodoPedidoListSimpleAdapter extends ArrayAdapter<PeriodoPedido> {

    private Context context;
    private List<PeriodoPedido> lista;

    /**
     * textSpinner goes only to ArrayAdapter; the rows actually drawn come from
     * generic_list_spinner_item_single.
     */
    public PeriodoPedidoListSimpleAdapter(Context context, int textSpinner, List<PeriodoPedido> lista) {
        super(context, textSpinner, lista);

        this.lista = lista;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // position must lie in 0..size-1 of lista, and getDescricao() must be non-null because it
        // is trimmed.
        PeriodoPedido periodo = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.generic_list_spinner_item_single, null);

        if (periodo.getDescricao().trim().equals("[SELECIONE]")) {
            ((TextView)view.findViewById(R.id.generic_list_spinner_principal)).setText(periodo.getDescricao());
        } else {
            ((TextView)view.findViewById(R.id.generic_list_spinner_principal)).setText(periodo.getDescricao());
        }

        return view;
    }

}
