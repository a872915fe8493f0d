/*
 * Spinner adapter for TipoEntrega values. getView and getDropDownView both delegate to
 * getCustomView, which inflates the single-line generic spinner layout and shows each entry as
 * code and name joined by a hyphen. The list is held by the ArrayAdapter and also in the lista
 * field, which getCustomView indexes by position.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.TipoEntrega;

import java.util.List;

public class TipoEntregaListSimpleAdapter extends ArrayAdapter<TipoEntrega> {

    private Context context;
    /**
     * getCustomView reads entries from this list by position.
     */
    private List<TipoEntrega> lista;

    public TipoEntregaListSimpleAdapter(Context context, int textViewResourceId, List<TipoEntrega> lista) {
        super(context, textViewResourceId, lista);
        this.lista = lista;
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        TipoEntrega item = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Each call inflates a new view without a parent, so convertView is ignored.
        View mySpinner = inflater.inflate(R.layout.generic_list_spinner_item_single, null);

        // Both branches produce the same text, so the "[SELECIONE]" entry also gets the code
        // prefix; code 2 with name NAME shows "2-NAME".
        if (item.getNome().trim().equals("[SELECIONE]")) {
            ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText( item.getCodigo() + "-" + item.getNome());
        } else {
            ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText( item.getCodigo() + "-"  + item.getNome());
        }

        return mySpinner;
    }

}
