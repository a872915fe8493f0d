/*
 * Groups spinner adapters for the list of UFs (states). UFListSimpleAdapter shows each string in
 * the principal line of a two-line spinner row and empties the detail line, for both the closed
 * spinner and its dropdown.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;

import java.util.List;

public class UFAdapters {

    //----------------------------------------------------------------------------------------------
    // ADAPTERS PARA A LISTA DE UFs
    //----------------------------------------------------------------------------------------------

    public static class UFListSimpleAdapter extends ArrayAdapter<String> {
        /**
         * The list as given to the constructor; getCustomView reads positions from it.
         */
        private List<String> lista;
        private Context context;

        public UFListSimpleAdapter(Context context, int resourceId, List<String> items) {
            super(context, resourceId, items);

            this.lista = items;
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
         * Inflates a fresh row on every call without using convertView or parent, so each call
         * returns a new view.
         */
        public View getCustomView(int position, View convertView,ViewGroup parent){
            String estado = lista.get(position);

            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.generic_list_spinner_item, null);

            // Whether or not the entry is the "[SELECIONE]" placeholder, the string is shown as it
            // is in the list, untrimmed, and the detail line is set to empty.
            if (estado.trim().equals("[SELECIONE]")) {
                TextView textView = view.findViewById(R.id.generic_list_spinner_principal);
                textView.setText(estado);

                textView = view.findViewById(R.id.generic_list_spinner_detalhe);
                textView.setText("");
            } else {
                TextView textView = view.findViewById(R.id.generic_list_spinner_principal);
                textView.setText(estado);

                textView = view.findViewById(R.id.generic_list_spinner_detalhe);
                textView.setText("");
            }

            return view;
        }
    }
}
