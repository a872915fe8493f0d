/*
 * Spinner adapter that shows each UsuarioRCA as "codigoRepresentante - nomeRepresentante" in the
 * principal line of a two-line row and leaves the detail line empty. The closed spinner and its
 * dropdown rows both come from getCustomView.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;

import java.util.List;

public class UsuarioRCAListSimpleAdapter extends ArrayAdapter<UsuarioRCA> {
    /**
     * The list given to the constructor is kept as given; getCustomView reads it by position.
     */
    private List<UsuarioRCA> lista;
    private Context context;

    public UsuarioRCAListSimpleAdapter(Context context, int resourceId, List<UsuarioRCA> items) {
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
     * Inflates a new row each call; convertView and parent are not used, so earlier rows are not
     * reused.
     */
    public View getCustomView(int position, View convertView,ViewGroup parent){
        UsuarioRCA rca = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.generic_list_spinner_item, null);

        TextView textView = view.findViewById(R.id.generic_list_spinner_principal);
        // Example: representative code 15 and name "JOAO" give "15 - JOAO"; there is no special
        // case for placeholder entries.
        textView.setText(String.format("%1$s - %2$s", rca.getCodigoRepresentante(), rca.getNomeRepresentante()));

        textView = view.findViewById(R.id.generic_list_spinner_detalhe);
        // Setting the detail line to empty keeps the second line of the layout blank.
        textView.setText("");

        return view;
    }
}
