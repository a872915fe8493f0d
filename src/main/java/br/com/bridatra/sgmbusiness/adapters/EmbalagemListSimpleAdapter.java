/*
 * Spinner adapter for a product's packaging options. Both the closed spinner and its dropdown draw
 * each option with the same builder, showing the unit description, auxiliary code, packaging, unit
 * and units per package.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class EmbalagemListSimpleAdapter extends ArrayAdapter<EmbalagemProduto> {

    private Context context;
    private List<EmbalagemProduto> lista;

    public EmbalagemListSimpleAdapter(Context context, int resource, List<EmbalagemProduto> embalagens) {
        super(context, resource, embalagens);
        this.lista = embalagens;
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
     * Inflates a new row on every call and fills it from the option at that position in the list
     * given to the constructor.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        EmbalagemProduto itemBean = lista.get(position);
        View item = LayoutInflater.from(context).inflate(R.layout.embalagem_list_spinner_item, null);

        TextView tvDescricao        = (TextView) item.findViewById(R.id.embalagem_list_spinner_descricao);
        TextView tvCodigoAuxiliar   = (TextView) item.findViewById(R.id.embalagem_list_spinner_codigo_auxiliar);
        TextView tvEmbalagem        = (TextView) item.findViewById(R.id.embalagem_list_spinner_embalagem);
        TextView tvUnidade          = (TextView) item.findViewById(R.id.embalagem_list_spinner_unidade);
        TextView tvQuantidadeUnit   = (TextView) item.findViewById(R.id.embalagem_list_spinner_quantidadeunitaria);

        // Each text field goes through Util.getText before being shown.
        tvDescricao.setText(Util.getText(itemBean.getDescricaoUnidade()));
        tvCodigoAuxiliar.setText(Util.getText(itemBean.getCodigoAuxiliar()));
        tvEmbalagem.setText(Util.getText(itemBean.getEmbalagem()));
        tvUnidade.setText(Util.getText(itemBean.getUnidade()));
        // The unit quantity is cut to a whole number with intValue, not rounded. For example, 12.0
        // shows "12 Unid." and 2.5 shows "2 Unid.". A null quantity leaves the field empty.
        tvQuantidadeUnit.setText(itemBean.getQuantidadeUnitaria() != null ? (itemBean.getQuantidadeUnitaria().intValue() + " Unid.") : "");

        return item;
    }
}
