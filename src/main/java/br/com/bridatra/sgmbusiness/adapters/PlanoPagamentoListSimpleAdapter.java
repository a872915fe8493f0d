/*
 * Fills a spinner of PlanoPagamento items with two-line rows: the plan's description on top and
 * its minimum value below. Closed and drop-down views both come from getCustomView, which reads
 * the item from the same list ArrayAdapter was given.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class PlanoPagamentoListSimpleAdapter extends ArrayAdapter<PlanoPagamento> {

    private Context context;
    private List<PlanoPagamento> lista;

    /**
     * textSpinner is only handed to ArrayAdapter; rows are drawn from generic_list_spinner_item.
     */
    public PlanoPagamentoListSimpleAdapter(Context context, int textSpinner, List<PlanoPagamento> planoPagamentos) {
        super(context, textSpinner, planoPagamentos);

        lista = planoPagamentos;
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

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        PlanoPagamento planoPagamento = lista.get(position);

        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.generic_list_spinner_item, null);

        TextView principal = view.findViewById(R.id.generic_list_spinner_principal);
        TextView detalhe = view.findViewById(R.id.generic_list_spinner_detalhe);

        principal.setText(planoPagamento.getDescricao());
        // The detail line joins the localized valor_minimo string, a space, and the value as
        // formatted by Util.currToString, so its wording follows the app's string resources.
        detalhe.setText(context.getString(R.string.valor_minimo) + " " + Util.currToString(planoPagamento.getValorMinimo()));

        return view;
    }

}
