/*
 * Shows the general and delivery notes of one HistoricoPedido in two text fields, each built by
 * joining three note parts of the order. The order comes from newInstance or, when the field was
 * lost on recreation, from a HistoricoPedidoBO lookup by the order number in the arguments. Both
 * fields then go to the activity's avoidPasteEdits.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoDao;
import br.com.bridatra.sgmbusiness.util.Util;

public class HistoricoPedidoDetalheObservacaoFragment extends Fragment {

    private GenericActivity context;
    private HistoricoPedido historicoPedido;

    private static final String ARG_NUMERO_PEDIDO = "numero_pedido";

    // The order number also goes into the arguments, so a fragment that the system recreates reads
    // the order again.
    public static HistoricoPedidoDetalheObservacaoFragment newInstance(GenericActivity context, HistoricoPedido historicoPedido){
        HistoricoPedidoDetalheObservacaoFragment fragment = new HistoricoPedidoDetalheObservacaoFragment();
        fragment.context = context;
        fragment.historicoPedido = historicoPedido;
        Bundle args = new Bundle();
        if (historicoPedido != null) {
            args.putLong(ARG_NUMERO_PEDIDO, historicoPedido.getNumeroPedido());
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historico_pedido_detalhe_observacao, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view){
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        // The arguments hold the order number only if newInstance had a non-null order; without
        // it, historicoPedido stays null.
        if (historicoPedido == null && getArguments().containsKey(ARG_NUMERO_PEDIDO)) {
            historicoPedido = new HistoricoPedidoBO().procurarPorColunaEq(HistoricoPedidoDao.Properties.NumeroPedido, "" + getArguments().getLong(ARG_NUMERO_PEDIDO));
        }

        AppCompatEditText edObservacao = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_observacao_ed_observacao);
        AppCompatEditText edObservacaoEntrega = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_observacao_ed_observacaoentrega);

        // The three parts are joined with nothing in between, so "Entregar" and "cedo" become
        // "Entregarcedo" unless the parts carry their own spacing. The delivery notes below are
        // built the same way.
        edObservacao.setText(Util.getString("" + historicoPedido.getObservacao(), " ") + Util.getString("" + historicoPedido.getObservacao1(), " ") + Util.getString("" + historicoPedido.getObservacao2(), " "));
        edObservacaoEntrega.setText(Util.getString("" + historicoPedido.getObservacaoEntrega(), " ") + Util.getString("" + historicoPedido.getObservacaoEntrega1(), " ") + Util.getString("" + historicoPedido.getObservacaoEntrega2(), " "));

        // Both note fields go to the activity, which must be resolved by this point.
        context.avoidPasteEdits(edObservacao, edObservacaoEntrega);

    }

}
