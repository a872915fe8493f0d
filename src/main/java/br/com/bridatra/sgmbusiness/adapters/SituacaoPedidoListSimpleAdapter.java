/*
 * Spinner adapter for SituacaoPedido values. getView and getDropDownView both delegate to
 * getCustomView, which inflates the single-line generic spinner layout and writes the item's
 * description into its main text view. The list is held both by the ArrayAdapter and by the lista
 * field, which getCustomView indexes by position.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;

import java.util.List;

public class SituacaoPedidoListSimpleAdapter extends ArrayAdapter<SituacaoPedido> {

    private Context context;
    /**
     * getCustomView reads items from this list by position.
     */
    private List<SituacaoPedido> lista;

    public SituacaoPedidoListSimpleAdapter(Context context, int textViewResourceId, List<SituacaoPedido> lista) {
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
        SituacaoPedido item = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(context);

        // A new view is inflated on every call and convertView is never reused. With a null
        // parent, the parent's layout params do not apply to the inflated root.
        View mySpinner = inflater.inflate(R.layout.generic_list_spinner_item_single, null);

        // Both branches write the same description, so a "[SELECIONE]" placeholder is displayed
        // like any other entry.
        if (item.getDescricao().trim().equals("[SELECIONE]")) {
            ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(item.getDescricao());
        } else {
            ((TextView) mySpinner.findViewById(R.id.generic_list_spinner_principal)).setText(item.getDescricao());
        }

        return mySpinner;
    }
}
