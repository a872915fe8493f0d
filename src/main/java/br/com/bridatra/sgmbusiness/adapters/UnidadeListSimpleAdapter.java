/*
 * Spinner adapter that shows each Unidade as "codigo - razaoSocial" in the principal line and
 * clears the detail line. The closed spinner and its dropdown both render through getCustomView.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Unidade;

import java.util.List;

public class UnidadeListSimpleAdapter extends ArrayAdapter<Unidade> {
    /**
     * The constructor's list is kept as given and indexed by position in getCustomView.
     */
    private List<Unidade> lista;
    private Context context;

    public UnidadeListSimpleAdapter(Context context, int resourceId, List<Unidade> items) {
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
     * Builds a new row on every call without reusing convertView, so the dropdown always inflates
     * a fresh view per item.
     */
    public View getCustomView(int position, View convertView,ViewGroup parent){
        Unidade unidade = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.generic_list_spinner_item, null);

        TextView textView = view.findViewById(R.id.generic_list_spinner_principal);
        // Example: code 2 and company name "FILIAL CENTRO" give "2 - FILIAL CENTRO".
        textView.setText(String.format("%1$s - %2$s", unidade.getCodigo(), unidade.getRazaoSocial()));

        textView = view.findViewById(R.id.generic_list_spinner_detalhe);
        // The detail line is always emptied, so only the principal line shows text.
        textView.setText("");

        return view;
    }
}
