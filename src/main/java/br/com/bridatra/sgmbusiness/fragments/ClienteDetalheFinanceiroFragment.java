/*
 * Shows a client's financial data: block status and date, credit limit, balance, overdue debt, tax
 * payment form and notes. The client is taken from newInstance or reloaded by the code in the
 * arguments. Its complement record then supplies limit and balance, and TituloBO supplies the
 * overdue total. All of these steps run in onCreateView, on the thread that creates the view,
 * before the fields are filled.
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
import br.com.bridatra.sgmbusiness.bo.ClienteComplementoBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.util.Util;

public class ClienteDetalheFinanceiroFragment extends Fragment {
    private Cliente cliente;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";

    public ClienteDetalheFinanceiroFragment() {

    }

    public static ClienteDetalheFinanceiroFragment newInstance(Cliente cliente) {
        // The client code also goes into the arguments, so a fragment that the system recreates
        // reads the client again.
        ClienteDetalheFinanceiroFragment fragment = new ClienteDetalheFinanceiroFragment();
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_financeiro, container, false);

        onCreateView(view);

        return view;
    }

    private void onCreateView(View view) {
        // Null only after recreation, because newInstance sets the field; the stored long code is
        // turned into text for the lookup.
        if (cliente == null) {
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        AppCompatEditText edBloqueado = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_bloqueado);
        AppCompatEditText edDataBloqueio = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_databloqueio);
        AppCompatEditText edLimiteCredito = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_limitecredito);
        AppCompatEditText edSaldo = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_saldo);
        AppCompatEditText edDebito = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_debito);
        AppCompatEditText edFormaPagamentoSefaz = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_formapagamento_sefaz);
        AppCompatEditText edObservacao = (AppCompatEditText)view.findViewById(R.id.cliente_detalhe_ed_observacao);

        ClienteComplementoBO clienteComplementoBO = new ClienteComplementoBO();
        // The complement is matched on the client code as text; the result may be null, which the
        // check below handles.
        ClienteComplemento clienteComplemento = clienteComplementoBO.procurarPorColunaEq(ClienteComplementoDao.Properties.CodigoCliente, "" + cliente.getCodigo());

        // The three amounts start at 0.0, so a client without a usable complement record shows
        // zero for each.
        Double limiteCredito = 0.0;
        Double saldo = 0.0;
        Double debito = 0.0;

        // Only a complement with a positive client code counts; a record whose code is null or 0
        // is treated as missing, and the overdue query is then skipped as well.
        if (clienteComplemento != null && clienteComplemento.getCodigoCliente() != null && clienteComplemento.getCodigoCliente() > 0) {
            // Null amounts in the complement become 0.0; for example a null balance with a limit
            // of 500 shows 0.0 and 500.0.
            saldo = clienteComplemento.getSaldoLimiteCliente() == null ? 0.0 : clienteComplemento.getSaldoLimiteCliente().doubleValue();
            limiteCredito = clienteComplemento.getLimiteCreditoCliente() == null ? 0.0 : clienteComplemento.getLimiteCreditoCliente().doubleValue();
            TituloBO tituloBO = new TituloBO();
            debito = tituloBO.procurarValorTotalVencido("" + cliente.getCodigo());
        }

        // Util.decode is given the pairs "N" to "NÃO" and "S" to "SIM" for the block flag, and its
        // result then goes through Util.getString with " ".
        edBloqueado.setText(Util.getString(Util.decode(cliente.getBloqueio(), "N", "NÃO", "S", "SIM"), " "));
        edDataBloqueio.setText(Util.getString(Util.dateFormat("dd/MM/yyyy", cliente.getDataBloqueio()), " "));
        edLimiteCredito.setText(Util.currToString(limiteCredito));
        edSaldo.setText(Util.currToString(saldo));
        edDebito.setText(Util.currToString(debito));
        edFormaPagamentoSefaz.setText(Util.getString(cliente.getFormaPagamentoSefaz(), " "));
        // Both notes are joined with a single space between them, each passed through
        // Util.getString with "" as its second argument.
        edObservacao.setText(Util.getString(cliente.getObservacao1(), "") + " " + Util.getString(cliente.getObservacao2(), ""));
    }
}
