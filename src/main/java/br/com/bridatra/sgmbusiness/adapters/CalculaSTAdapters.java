/*
 * Spinner adapter over plain strings. The closed view and the drop-down rows both come from
 * getCustomView, which puts the string in the principal line of generic_list_spinner_item and
 * clears the detail line.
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

public class CalculaSTAdapters {

    /**
     * Holds the same list passed to ArrayAdapter, so the positions used by getCustomView match the
     * superclass count.
     */
    public static class CalculaSTListSimpleAdapter extends ArrayAdapter<String> {
        private List<String> lista;
        private Context context;

        public CalculaSTListSimpleAdapter(Context context, int resource, List<String> list) {
            super(context, resource, list);
            this.lista = list;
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

        /**
         * Inflates a new row for each call without attaching it to a parent, then fills it from
         * the string at position.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            String obj = lista.get(position);
            LayoutInflater inflater = LayoutInflater.from(context);
            View mySpinner = inflater.inflate(R.layout.generic_list_spinner_item, null);
            // The comparison uses the trimmed string, so " [SELECIONE] " counts as the
            // placeholder; a null entry throws here.
            if (obj.trim().equals("[SELECIONE]")) {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(obj);
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            } else {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(obj);
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            }
            return mySpinner;
        }
    }
}
