package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.TipoVenda;

import java.util.List;

public class TipoVendaListSimpleAdapter extends ArrayAdapter<TipoVenda> {
    /**
     * The list passed to the constructor is kept as given, so getCustomView reads positions from
     * this same list.
     */
    private List<TipoVenda> lista;
    private Context context;

    public TipoVendaListSimpleAdapter(Context context, int resourceId, List<TipoVenda> items) {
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
     * Inflates a new row on every call and ignores convertView and parent; getNome() must be
     * non-null because it is trimmed before comparing.
     */
    public View getCustomView(int position, View convertView,ViewGroup parent){
        TipoVenda tipoVenda = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.generic_list_spinner_item_single, null);

        // The "[SELECIONE]" placeholder also gets code and name, e.g. codigo 0 and nome
        // "[SELECIONE]" give "0-[SELECIONE]".
        if (tipoVenda.getNome().trim().equals("[SELECIONE]")){
            TextView textView = view.findViewById(R.id.generic_list_spinner_principal);
            textView.setText(String.format("%1$s-%2$s", tipoVenda.getCodigo(), tipoVenda.getNome()));
        } else if (tipoVenda.getNome().trim().equals("TODOS") || tipoVenda.getNome().trim().equals("TODAS")) {
            TextView textView = view.findViewById(R.id.generic_list_spinner_principal);
            textView.setText(tipoVenda.getNome());
        } else {
            TextView textView = view.findViewById(R.id.generic_list_spinner_principal);
            // Example: codigo 5 and nome "VAREJO" give "5-VAREJO".
            textView.setText(String.format("%1$s-%2$s", tipoVenda.getCodigo(), tipoVenda.getNome()));
        }

        return view;
    }
}
