/*
 * Groups spinner adapters for Praca under one outer class; the one shown, PracaListSimpleAdapter,
 * renders each Praca by its description. Both the closed spinner and the drop-down go through
 * getCustomView, which reads the item by position from the list also held by ArrayAdapter.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Praca;

import java.util.List;

public class PracaAdapters {

    /**
     * Static, so it can be created without an instance of PracaAdapters, as new
     * PracaAdapters.PracaListSimpleAdapter(...).
     */
    public static class PracaListSimpleAdapter extends ArrayAdapter<Praca> {

        private Context context;
        private List<Praca> lista;

        public PracaListSimpleAdapter(Context context, int resource, List<Praca> lista) {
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

        public View getCustomView(int position, View convertView, ViewGroup parent) {

            Praca praca = lista.get(position);

            LayoutInflater inflater = LayoutInflater.from(this.context);
            View view = inflater.inflate(R.layout.generic_list_spinner_item, null);

            // The two-line layout is inflated, but the detail line is set to empty text for every
            // item, so each row shows only the description. getDescricao() must be non-null
            // because it is trimmed.
            if (praca.getDescricao().trim().equals("[SELECIONE]")) {
                ((TextView)view.findViewById(R.id.generic_list_spinner_principal)).setText(praca.getDescricao());
                ((TextView)view.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            } else {
                ((TextView)view.findViewById(R.id.generic_list_spinner_principal)).setText(praca.getDescricao());
                ((TextView)view.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            }

            return view;
        }

    }

}
