/*
 * Shows a client's registration data. onCreateView fills each field from the Cliente given to
 * newInstance or, for a fragment the system recreates, from the client read again by its code;
 * with no client, every field is cleared. Coded flags are turned into labels with Util.decode, and
 * the activity branch is looked up by code in its own table.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.AtividadeBO;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.classes.Atividade;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.dao.dados.AtividadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.util.Util;

public class ClienteDetalheCadastralFragment extends Fragment {

    private Cliente cliente;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";

    public static ClienteDetalheCadastralFragment newInstance(Cliente cliente) {
        // The client code also goes into the arguments, so a fragment that the system recreates
        // reads the client again.
        ClienteDetalheCadastralFragment fragment = new ClienteDetalheCadastralFragment();
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        // A null client stores no code, so a recreated fragment finds no key and shows every field
        // empty.
        if (cliente != null) args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_cadastral, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view) {
        // The lookup runs only when no client was handed over and a code was saved. It runs on the
        // main thread, before the fields are filled.
        if (cliente == null && getArguments().containsKey(ARG_CLIENTE_CODIGO)) {
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        AppCompatTextView tvCodigo = view.findViewById(R.id.cliente_detalhe_ed_codigo);
        AppCompatTextView tvRazaoSocial = view.findViewById(R.id.cliente_detalhe_ed_razaosocial);
        AppCompatEditText etFantasia = view.findViewById(R.id.cliente_detalhe_ed_fantasia);
        AppCompatEditText etTipoPessoa = view.findViewById(R.id.cliente_detalhe_ed_tipopessoa);
        AppCompatEditText etCnpj = view.findViewById(R.id.cliente_detalhe_ed_cnpjcpf);
        AppCompatEditText etInscricaoEstadual = view.findViewById(R.id.cliente_detalhe_ed_inscricaoestadual);
        AppCompatEditText etSimplesNacional = view.findViewById(R.id.cliente_detalhe_ed_simplesnacional);
        AppCompatEditText etBloqueioSefaz = view.findViewById(R.id.cliente_detalhe_ed_bloqueiosefaz);
        AppCompatEditText etAtividade = view.findViewById(R.id.cliente_detalhe_ed_atividade);
        AppCompatEditText etContribuinte = view.findViewById(R.id.cliente_detalhe_ed_contribuinte);
        AppCompatEditText etEmail = view.findViewById(R.id.cliente_detalhe_ed_email);
        AppCompatEditText etTelefone = view.findViewById(R.id.cliente_detalhe_ed_telefone);

        // No client at all: each field is cleared to an empty string.
        if (cliente == null) {
            tvCodigo.setText("");
            tvRazaoSocial.setText("");
            etFantasia.setText("");
            etTipoPessoa.setText("");
            etCnpj.setText("");
            etInscricaoEstadual.setText("");
            etSimplesNacional.setText("");
            etBloqueioSefaz.setText("");
            etAtividade.setText("");
            etContribuinte.setText("");
            etEmail.setText("");
            etTelefone.setText("");
        } else {
            tvCodigo.setText(Util.getString("" + cliente.getCodigo(), " "));
            tvRazaoSocial.setText(Util.getString(cliente.getRazaoSocial(), " "));
            etFantasia.setText(Util.getString(cliente.getFantasia(), " "));
            // Util.decode gets the value followed by code and label pairs: "F" maps to the fisica
            // string and "J" to the juridica string. The three yes/no fields below use "N" and "S"
            // the same way.
            etTipoPessoa.setText(Util.getString(Util.decode(cliente.getTipoPessoa(), "F", getString(R.string.fisica), "J", getString(R.string.juridica)), " "));
            etCnpj.setText(Util.getString(cliente.getCNPJ(), " "));
            etInscricaoEstadual.setText(Util.getString(cliente.getInscricaoEstadual(), " "));
            etSimplesNacional.setText(Util.getString(Util.decode(cliente.getSimplesNacional(), "N", "NÃO", "S", "SIM"), " "));
            etBloqueioSefaz.setText(Util.getString(Util.decode(cliente.getBloqueadoSEFAZ(), "N", "NÃO", "S", "SIM"), " "));
            // The branch name needs a second lookup. It runs only for a non-empty activity code,
            // and the name is used only when the row found has a non-empty code. Example: code
            // "12" with no matching Atividade row shows " ".
            if ((cliente.getCodigoAtividade() != null) && (!cliente.getCodigoAtividade().equals(""))) {
                AtividadeBO atividadeBO = new AtividadeBO();
                Atividade atividade = atividadeBO.procurarPorColunaEq(AtividadeDao.Properties.Codigo, cliente.getCodigoAtividade());
                if ((atividade != null) && (atividade.getCodigo() != null) && (!atividade.getCodigo().equals(""))) {
                    etAtividade.setText(Util.getString(atividade.getRamo(), " "));
                } else {
                    etAtividade.setText(" ");
                }
            } else {
                etAtividade.setText(" ");
            }
            etContribuinte.setText(Util.getString(Util.decode(cliente.getContribuinte(), "N", "NÃO", "S", "SIM"), " "));
            // Unlike the other fields, the email is given "" rather than " " as the second
            // argument.
            etEmail.setText(Util.getString(cliente.getEmail(), ""));
            etTelefone.setText(Util.getString(cliente.getTelefoneEntrega(), " "));
        }
    }
}
