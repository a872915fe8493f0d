/*
 * Holds a spinner adapter for plain String values. TipoPessoaListSimpleAdapter renders both the
 * closed view and the dropdown rows through getCustomView. That method inflates the two-line
 * generic spinner layout, puts the string in the main text view and leaves the detail text view
 * empty.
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

public class TipoPessoaAdapters {

    /**
     * Being static, the adapter can be created without an instance of the enclosing class.
     */
    public static class TipoPessoaListSimpleAdapter extends ArrayAdapter<String> {

        private Context context;
        /**
         * getCustomView reads strings from this list by position.
         */
        private List<String> lista;

        public TipoPessoaListSimpleAdapter(Context context, int textViewResourceId, List<String> lista) {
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
            String item = lista.get(position);

            LayoutInflater inflater = LayoutInflater.from(context);

            // Every call inflates a fresh two-line view without a parent, so convertView is not
            // reused.
            View mySpinner = inflater.inflate(R.layout.generic_list_spinner_item, null);

            // Both branches set the same text and clear the detail line, so the "[SELECIONE]"
            // placeholder looks like any other entry with an empty second line.
            if (item.trim().equals("[SELECIONE]")) {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(item);
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            } else {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(item);
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            }

            // The detail line is always empty, so each row shows only the one string.
            return mySpinner;
        }

    }
}
