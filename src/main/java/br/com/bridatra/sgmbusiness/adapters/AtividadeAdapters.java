/*
 * Spinner adapter for Atividade lists. The closed spinner and its drop-down rows both go through
 * getCustomView, which puts the item's ramo in the principal line of generic_list_spinner_item and
 * leaves the detail line empty.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Atividade;

import java.util.List;

public class AtividadeAdapters {

    /**
     * Keeps a reference to the same list handed to ArrayAdapter, so getCustomView reads items at
     * the positions the superclass counts.
     */
    public static class AtividadeListSimpleAdapter extends ArrayAdapter<Atividade> {
        private List<Atividade> lista;
        private Context context;

        public AtividadeListSimpleAdapter(Context context, int resource, List<Atividade> list) {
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
         * Inflates a new row on every call, not attached to a parent, and fills it from the item
         * at position; an out-of-range position throws from List.get.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            Atividade obj = lista.get(position);
            LayoutInflater inflater = LayoutInflater.from(context);
            View mySpinner = inflater.inflate(R.layout.generic_list_spinner_item, null);
            // The placeholder check trims ramo first, so "[SELECIONE]" with surrounding spaces
            // still matches; a null ramo throws here.
            if (obj.getRamo().trim().equals("[SELECIONE]")) {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(obj.getRamo());
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            } else {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(obj.getRamo());
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            }
            return mySpinner;
        }
    }
}
