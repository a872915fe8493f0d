/*
 * Supplies the rows of a spinner that picks a PeriodoMixCliente, showing each item's name as a
 * single line of text. The closed spinner and its drop-down both call getCustomView, so they
 * render the same way. The list handed to the constructor is kept both by ArrayAdapter, which uses
 * it for the count, and by this class, which reads items from it by position.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.PeriodoMixCliente;

import java.util.List;

public class PeriodoMixClienteListSimpleAdapter extends ArrayAdapter<PeriodoMixCliente> {

    private Context context;
    private List<PeriodoMixCliente> lista;

    public PeriodoMixClienteListSimpleAdapter(Context context, int resource, List<PeriodoMixCliente> lista) {
        super(context, resource, lista);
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

    /**
     * Inflates a fresh single-line row on each call and fills it from lista.get(position).
     * position must lie in 0..size-1, and getNome() must not be null because it is trimmed.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        PeriodoMixCliente periodo = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.generic_list_spinner_item_single, null);

        if (periodo.getNome().trim().equals("[SELECIONE]")) {
            ((TextView)view.findViewById(R.id.generic_list_spinner_principal)).setText(periodo.getNome());
        } else {
            ((TextView)view.findViewById(R.id.generic_list_spinner_principal)).setText(periodo.getNome());
        }

        return view;
    }

}
