/*
 * Groups spinner adapters for taxpayer options under one outer class. Its nested adapter shows
 * each string in a generic two-line spinner row.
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

public class ContribuinteAdapters {

    /**
     * Shows each string as the main text and leaves the detail line empty, both in the closed
     * spinner and in its dropdown.
     */
    public static class ContribuinteListSimpleAdapter extends ArrayAdapter<String> {

        private Context               context;
        private List<String>          lista;

        public ContribuinteListSimpleAdapter(Context context, int textViewResourceId, List<String> lista) {
            super(context, textViewResourceId, lista);

            this.lista = lista;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The dropdown and the closed view share one builder, so both look the same.
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {

            View item;
            // Reads from the list kept by this class, which is the same reference that was given
            // to ArrayAdapter.
            String itemBean = lista.get(position);

            LayoutInflater inflater = LayoutInflater.from(context);
            item = inflater.inflate(R.layout.generic_list_spinner_item, null);

                // Both branches set the same texts, so "[SELECIONE]" (after trimming) looks like
                // any other entry.
                if (itemBean.trim().equals("[SELECIONE]")) {
                    ((TextView) item.findViewById(R.id.generic_list_spinner_principal)).setText(itemBean);
                    ((TextView) item.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
                } else {
                    ((TextView) item.findViewById(R.id.generic_list_spinner_principal)).setText(itemBean);
                    ((TextView) item.findViewById(R.id.generic_list_spinner_detalhe)).setText("");
                }

            return item;
        }
    }
}
