/*
 * Feeds customer addresses to a spinner through ArrayAdapter, drawing each entry as a two-line row
 * with the main address line and its complement. getView and getDropDownView both delegate to
 * getCustomView, so the closed spinner and its drop-down look the same.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;

import java.util.List;

public class ClienteEnderecoListSimpleAdapter extends ArrayAdapter<ClienteEndereco> {

    /**
     * This is the same list handed to the superclass, so indexes here match getItem and getCount.
     */
    private List<ClienteEndereco> lista;
    private Context context;

    public ClienteEnderecoListSimpleAdapter(Context context, int simple_spiner_item, List<ClienteEndereco> lista) {
        super(context, simple_spiner_item, lista);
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
     * Inflates a new generic_list_spinner_item on each call, without attaching it to a parent. It
     * fills the row from the entry at the given position.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        ClienteEndereco clienteEndereco = lista.get(position);

        LayoutInflater inflanter = LayoutInflater.from(context);
        View myView = inflanter.inflate(R.layout.generic_list_spinner_item, null);

        TextView tvPrincipal = myView.findViewById(R.id.generic_list_spinner_principal);
        TextView tvDetalhe = myView.findViewById(R.id.generic_list_spinner_detalhe);

        tvPrincipal.setText(clienteEndereco.getEnderecoPrincipal());
        tvDetalhe.setText(clienteEndereco.getEnderecoComplemento());

        return myView;
    }
}
