/*
 * Shows a client's commercial data: registration details, last purchase dates, region, CNAE, VIP
 * and permit fields, and the management notes. onCreateView reads the client (again by code when
 * recreated) and the first Usuario row for the RCA code. It then reads the order history for this
 * RCA's last purchase, and the region through the client table for the unit held in
 * Global.UNIDADE_SELECIONADA. All of these reads run on the main thread while the view is built.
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
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.bo.RegiaoBO;
import br.com.bridatra.sgmbusiness.bo.TabelaClienteBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.RegiaoDao;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

public class ClienteDetalheComercialFragment extends Fragment {

    private Cliente cliente;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";

    public static ClienteDetalheComercialFragment newInstance(Cliente cliente) {
        // The client code also goes into the arguments, so a fragment that the system recreates
        // reads the client again.
        ClienteDetalheComercialFragment fragment = new ClienteDetalheComercialFragment();
        fragment.cliente = cliente;
        Bundle args = new Bundle();
        // cliente is dereferenced here, so newInstance needs a non-null client; its code is what
        // onCreateView uses to read it again.
        args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_comercial, container, false);
        onCreateView(view);
        return view;
    }

    /**
     * A fragment recreated by the system reads cliente again by the code in its arguments. cliente
     * must then exist, and a first Usuario row must exist, because both are dereferenced.
     */
    private void onCreateView(View view) {
        if (cliente == null) {
            // Runs only when the fragment was recreated without the client object; the code comes
            // from the arguments set in newInstance.
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        AppCompatEditText etInscricaoMunicipal = view.findViewById(R.id.cliente_detalhe_ed_inscricaomunicipal);
        AppCompatEditText etTipoEmpresa = view.findViewById(R.id.cliente_detalhe_ed_tipoempresa);
        AppCompatEditText etDataUltimaCompraRca = view.findViewById(R.id.cliente_detalhe_ed_dataultimacomprarca);
        AppCompatEditText etDataUltimaCompraGeral = view.findViewById(R.id.cliente_detalhe_ed_dataultimacomprageral);
        AppCompatEditText etClasse = view.findViewById(R.id.cliente_detalhe_ed_classe);
        AppCompatEditText etRede = view.findViewById(R.id.cliente_detalhe_ed_rede);
        AppCompatEditText etRegiao = view.findViewById(R.id.cliente_detalhe_ed_regiao);
        AppCompatEditText etClassificacao = view.findViewById(R.id.cliente_detalhe_ed_classificacao);
        AppCompatEditText etCnae = view.findViewById(R.id.cliente_detalhe_ed_cnae);
        AppCompatEditText etVip = view.findViewById(R.id.cliente_detalhe_ed_vip);
        AppCompatEditText etAlvara = view.findViewById(R.id.cliente_detalhe_ed_alvara);
        AppCompatEditText etVencimento = view.findViewById(R.id.cliente_detalhe_ed_vencimento);
        AppCompatEditText etObservacao = view.findViewById(R.id.cliente_detalhe_ed_observacaogerencial);
        // The first stored user supplies the RCA code for the last-purchase query.
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();

        HistoricoPedidoBO historicoPedidoBO = new HistoricoPedidoBO();
        // Last purchase by this client through the current RCA, as opposed to the general last
        // purchase date stored on the client and shown just below.
        String dataUltimaCompraRca = historicoPedidoBO.procurarDataUltimaCompraClienteRCA(cliente.getCodigo(), usuario.getCodigoRCA());

        etInscricaoMunicipal.setText(Util.getString(cliente.getInscricaoMunicipial(), " "));
        etTipoEmpresa.setText(Util.getString(cliente.getTipoEmpresa(), " "));
        // Both dates are formatted as dd/MM/yyyy before display.
        etDataUltimaCompraRca.setText(Util.getString(Util.dateFormat("dd/MM/yyyy", dataUltimaCompraRca), " "));
        etDataUltimaCompraGeral.setText(Util.getString(Util.dateFormat("dd/MM/yyyy", cliente.getDataUltimaCompra()), " "));
        etClasse.setText(Util.getString(cliente.getClasseVenda(), " "));
        etRede.setText(Util.getString(cliente.getCodigoRede(), " "));

        TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
        // The region code depends on the unit currently selected in Global and on the client's own
        // region, which is passed along; the description is then read from Regiao. An empty code,
        // a missing row or a row with an empty code shows " ".
        String codigoRegiao = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(Global.UNIDADE_SELECIONADA, cliente.getCodigo(), cliente.getRegiao());
        if ((codigoRegiao != null) && (!codigoRegiao.equals(""))) {
            RegiaoBO regiaoBO = new RegiaoBO();
            Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);
            if ((regiao != null) && (regiao.getCodigo() != null) && (!regiao.getCodigo().equals(""))) {
                etRegiao.setText(Util.getString(regiao.getDescricao(), " "));
            } else {
                etRegiao.setText(" ");
            }
        } else {
            etRegiao.setText(" ");
        }

        etCnae.setText(Util.getString(cliente.getCodigoCNAE(), " "));
        etVip.setText(Util.getString(cliente.getVIP(), " "));
        etAlvara.setText(Util.getString(cliente.getAlvara(), " "));
        etVencimento.setText(Util.getString(Util.dateFormat("dd/MM/yyyy", cliente.getDataVencimentoAlvara()), " "));
        // The three management notes are joined in order with one space between each, each given
        // "" rather than " " as the second argument.
        etObservacao.setText(Util.getString(cliente.getObservacaoGerencial1(), "") + " " + Util.getString(cliente.getObservacaoGerencial2(), "") + " " + Util.getString(cliente.getObservacaoGerencial3(), ""));
    }
}
