/*
 * Fills three fields with a client's connection category, loyalty category and companion count.
 * The client comes from newInstance or, when the fragment is recreated, is read again by the code
 * saved in its arguments before any field is set.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.util.Util;

public class ClienteDetalheFidelizacaoFragment extends Fragment {
    private Cliente cliente;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";

    public ClienteDetalheFidelizacaoFragment() {

    }

    public static ClienteDetalheFidelizacaoFragment newInstance(Cliente cliente) {
        // The client code also goes into the arguments, so a fragment that the system recreates
        // reads the client again.
        ClienteDetalheFidelizacaoFragment fragment = new ClienteDetalheFidelizacaoFragment();
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_fidelizacao, container, false);

        onCreateView(view);

        return view;
    }

    private void onCreateView(View view) {
        // Null only after recreation, since newInstance sets the field; the lookup turns the
        // stored long code into text for the column match.
        if (cliente == null) {
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        AppCompatEditText edCategoriaConexao = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_categoria_conexao);
        AppCompatEditText edCategoriaFidelidade = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_categoria_fidelidade);
        AppCompatEditText edQuantidadeAcompanhante = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_quantidade_acompanhante);

        // Joining with "" hands Util.getString a String whatever type the getter returns, while
        // the other two getters are passed as they are; every call gets " " as its second
        // argument.
        edCategoriaConexao.setText(Util.getString(cliente.getCategoriaConexaoCliente() + "", " "));
        edCategoriaFidelidade.setText(Util.getString(cliente.getCategoriaFidelidade(), " "));
        edQuantidadeAcompanhante.setText(Util.getString(cliente.getQtdPassageiroConexao(), " "));
    }
}
