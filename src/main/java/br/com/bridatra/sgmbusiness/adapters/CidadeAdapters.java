/*
 * Spinner adapter for Cidade lists. The closed view and the drop-down rows both use getCustomView,
 * which shows the city name as the principal line and its IBGE code as the detail line of
 * generic_list_spinner_item.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Cidade;

import java.util.List;

public class CidadeAdapters {

    /**
     * Keeps the same list given to ArrayAdapter, so getCustomView and the superclass index the
     * same items.
     */
    public static class CidadeListSimpleAdapter extends ArrayAdapter<Cidade> {
        private List<Cidade> lista;
        private Context context;

        public CidadeListSimpleAdapter(Context context, int resource, List<Cidade> list) {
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
         * Inflates a new row for each call, not attached to a parent, and fills it from the city
         * at position.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            Cidade obj = lista.get(position);
            LayoutInflater inflater = LayoutInflater.from(context);
            View mySpinner = inflater.inflate(R.layout.generic_list_spinner_item, null);
            // The "[SELECIONE]" placeholder is matched after trimming and gets an empty detail, so
            // no code shows under it; every other city shows getCodIBGE.
            if (obj.getNome().trim().equals("[SELECIONE]")) {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(obj.getNome());
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
            } else {
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(obj.getNome());
                ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_detalhe)).setText(obj.getCodIBGE());
            }
            return mySpinner;
        }
    }
}
