/*
 * Shows a client's general, management and delivery observations in three edit fields. The client
 * comes from newInstance, or after recreation is looked up again by the code stored in the
 * arguments.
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
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.util.Util;

public class ClienteDetalheObservacaoFragment extends Fragment {

    private Cliente cliente;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";

    public ClienteDetalheObservacaoFragment() {

    }

    public static ClienteDetalheObservacaoFragment newInstance(Cliente cliente) {
        // The client code also goes into the arguments, so a fragment that the system recreates
        // reads the client again.
        ClienteDetalheObservacaoFragment fragment = new ClienteDetalheObservacaoFragment();
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        // cliente must not be null here, because getCodigo is called on it directly.
        args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_observacao, container, false);

        onCreateView(view);

        return view;
    }

    private void onCreateView(View view) {
        if (cliente == null) {
            // Looks the client up by its code as a string, so code 1502 is matched as "1502".
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        AppCompatEditText edObservacaoGeral, edObservacaoGerencial, edObservacaoEntrega;

        edObservacaoGeral = (AppCompatEditText) view.findViewById(R.id.cliente_detalhe_ed_observacao_geral);
        edObservacaoGerencial = (AppCompatEditText) view.findViewById(R.id.cliente_detalhe_ed_observacao_gerencial);
        edObservacaoEntrega = (AppCompatEditText) view.findViewById(R.id.cliente_detalhe_ed_observacao_entrega);


        // Null parts become "" and are joined by one space. For example, "A" and null give "A ",
        // and two nulls give " ".
        edObservacaoGeral.setText(Util.coalesce(cliente.getObservacao1(), "") + " " + Util.coalesce(cliente.getObservacao2(), ""));

        edObservacaoGerencial.setText(Util.coalesce(cliente.getObservacaoGerencial1(), "") + " " +
                Util.coalesce(cliente.getObservacaoGerencial2(), "") + " " +
                Util.coalesce(cliente.getObservacaoGerencial3(), ""));

        // A trailing space is always appended, so a null delivery note shows as " ".
        edObservacaoEntrega.setText(Util.coalesce(cliente.getObservacaoEntrega(), "") + " ");

    }


}
