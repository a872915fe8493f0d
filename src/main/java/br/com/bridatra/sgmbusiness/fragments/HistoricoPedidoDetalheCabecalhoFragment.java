/*
 * Fills a form of text fields with the header of one HistoricoPedido: order and customer numbers,
 * dates, customer, unit, sale type, payment plan, billing, representative, values, position,
 * delivery and freight. The order comes from newInstance, or, after the system recreates the
 * fragment and the field is empty, from a HistoricoPedidoBO lookup by the order number kept in the
 * arguments. onCreateView inflates the layout and passes it to a private overload that resolves
 * the activity and the order, finds the twenty fields, fills them and hands them all to the
 * activity's avoidPasteEdits. retornaDescricaoTipoVenda turns the sale type code into the label
 * shown beside it.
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

public class HistoricoPedidoDetalheCabecalhoFragment extends Fragment {

    /**
     * Receives the avoidPasteEdits call. It is null in a recreated fragment until the private
     * onCreateView falls back to getActivity().
     */
    private GenericActivity context;
    /**
     * Order whose header is shown. Every field filled in the private onCreateView dereferences it,
     * so it must be set by newInstance or found by the lookup.
     */
    private HistoricoPedido historicoPedido;

    /**
     * Key for the order number in the arguments. It is written only when newInstance got a
     * non-null order.
     */
    private static final String ARG_NUMERO_PEDIDO = "numero_pedido";

    /**
     * context and historicoPedido are plain fields assigned here. onCreateView dereferences both,
     * so build the fragment through this method with both values non-null. The order number also
     * goes into the arguments, so a fragment that the system recreates reads the order again.
     */
    public static HistoricoPedidoDetalheCabecalhoFragment newInstance(GenericActivity context, HistoricoPedido historicoPedido){
        HistoricoPedidoDetalheCabecalhoFragment fragment = new HistoricoPedidoDetalheCabecalhoFragment();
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
        // The third argument is false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_historico_pedido_detalhe_cabecalho, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view){
        // A recreated fragment has lost the plain fields, so the activity is taken again from
        // getActivity() and cast to GenericActivity.
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        // getArguments() is non-null because newInstance always calls setArguments. The key exists
        // only if newInstance had an order, and the lookup matches the NumeroPedido column against
        // the number as text, e.g. 1234 becomes "1234".
        if (historicoPedido == null && getArguments().containsKey(ARG_NUMERO_PEDIDO)) {
            historicoPedido = new HistoricoPedidoBO().procurarPorColunaEq(HistoricoPedidoDao.Properties.NumeroPedido, "" + getArguments().getLong(ARG_NUMERO_PEDIDO));
        }

        AppCompatEditText edNumeroPedido;
        AppCompatEditText edData;
        AppCompatEditText edNumeroPedidoCliente;
        AppCompatEditText edCliente;
        AppCompatEditText edCnpjCpf;
        AppCompatEditText edUnidade;
        AppCompatEditText edTipoVenda;
        AppCompatEditText edPlanoPagamento;
        AppCompatEditText edCobranca;
        AppCompatEditText edRepresentante;
        AppCompatEditText edValorPedido;
        AppCompatEditText edValorTabela;
        AppCompatEditText edPosicao;
        AppCompatEditText edDataEntrega;
        AppCompatEditText edNumeroNota;
        AppCompatEditText edCarregamento;
        AppCompatEditText edQuantidadeItens;
        AppCompatEditText edPeso;
        AppCompatEditText edFreteDespacho;
        AppCompatEditText edTransportadora;

        // Each cast assumes the matching view in the layout is an AppCompatEditText; another
        // widget type would throw ClassCastException here.
        edNumeroPedido = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_numeropedido);
        edData = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_data);
        edNumeroPedidoCliente = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_numeropedidocliente);
        edCliente = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_cliente);
        edCnpjCpf = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_cnpjcpf);
        edUnidade = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_unidade);
        edTipoVenda = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_tipovenda);
        edPlanoPagamento = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_planopagamento);
        edCobranca = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_cobranca);
        edRepresentante = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_representante);
        edValorPedido = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_valorpedido);
        edValorTabela = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_valortabela);
        edPosicao = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_posicao);
        edDataEntrega = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_dataentrega);
        edNumeroNota = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_numeronota);
        edCarregamento = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_carregamento);
        edQuantidadeItens = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_quantidadeitens);
        edPeso = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_peso);
        edFreteDespacho = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_fretedespacho);
        edTransportadora = (AppCompatEditText) view.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_transportadora);

        edNumeroPedido.setText(Util.getString("" + historicoPedido.getNumeroPedido(), " "));
        // The order date and time are formatted as a two-digit day and month and a four-digit
        // year, separated by slashes, before Util.getString gets them.
        edData.setText(Util.getString(Util.dateFormat("dd/MM/yyyy", historicoPedido.getDataHoraPedido()), " "));
        edNumeroPedidoCliente.setText(Util.getString("" + historicoPedido.getNumeroPedidoCliente(), " "));
        // Code and name are joined with a hyphen, so customer code 15 with name "ACME" shows as
        // "15-ACME". The unit, payment plan, billing and representative fields below follow the
        // same pattern.
        edCliente.setText(Util.getString("" + historicoPedido.getCodigoCliente(), "") + "-" + Util.getString("" + historicoPedido.getRazaoSocialCliente(), ""));
        edCnpjCpf.setText(Util.getString("" + historicoPedido.getCNPJCliente(), ""));
        edUnidade.setText(Util.getString("" + historicoPedido.getCodigoUnidade(), "") + "-" + Util.getString("" + historicoPedido.getRazaoSocialUnidade(), ""));
        // The raw sale type code comes first and its label after, e.g. "5" shows as
        // "5-Bonificação".
        edTipoVenda.setText(Util.getString("" + historicoPedido.getTipoVenda(), " ") + "-" + retornaDescricaoTipoVenda(historicoPedido.getTipoVenda()));
        edPlanoPagamento.setText(Util.getString("" + historicoPedido.getCodigoPlanoPagamento(), "") + "-" + Util.getString("" + historicoPedido.getDescricaoPlanoPagamento(), ""));
        edCobranca.setText(Util.getString("" + historicoPedido.getCodigoCobranca(), "") + "-" + Util.getString("" + historicoPedido.getDescricaoCobranca(), ""));
        edRepresentante.setText(Util.getString("" + historicoPedido.getCodigoRCA(), "") + "-" + Util.getString("" + historicoPedido.getNomeRCA(), ""));
        // The shown order value is the served amount (getValorAtendido), not the table value,
        // which goes into the next field.
        edValorPedido.setText(Util.currToString(historicoPedido.getValorAtendido()));
        edValorTabela.setText(Util.currToString(historicoPedido.getValorTabela()));

        // Maps the position code to a colour and an upper-cased label: F is faturado in green, P
        // is pendente in blue, C is cancelado in red, L is liberado in blue-grey, and B is bloqueado
        // in orange. Any other code leaves edPosicao with the layout's own text and colour.
        if(Util.getString(historicoPedido.getPosicaoPedido(), "").equals("F")){
            edPosicao.setTextColor(getResources().getColor(R.color.md_green_A700));
            edPosicao.setText(getString(R.string.faturado).toUpperCase());
        }else if(Util.getString(historicoPedido.getPosicaoPedido(), "").equals("P")){
            edPosicao.setTextColor(getResources().getColor(R.color.md_blue_A700));
            edPosicao.setText(getString(R.string.pendente).toUpperCase());
        }else if(Util.getString(historicoPedido.getPosicaoPedido(), "").equals("C")){
            edPosicao.setTextColor(getResources().getColor(R.color.md_red_A700));
            edPosicao.setText(getString(R.string.cancelado).toUpperCase());
        }else if(Util.getString(historicoPedido.getPosicaoPedido(), "").equals("L")){
            edPosicao.setTextColor(getResources().getColor(R.color.md_blue_grey_900));
            edPosicao.setText(getString(R.string.liberado).toUpperCase());
        }else if(Util.getString(historicoPedido.getPosicaoPedido(), "").equals("B")){
            edPosicao.setTextColor(getResources().getColor(R.color.md_orange_A700));
            edPosicao.setText(getString(R.string.bloqueado).toUpperCase());
        }

        edDataEntrega.setText(Util.getString(Util.dateFormat("dd/MM/yyyy", historicoPedido.getDataEntrega()), " "));
        edNumeroNota.setText(Util.getString("" + historicoPedido.getNumeroNota(), " "));
        edCarregamento.setText(Util.getString("" + historicoPedido.getCarregamento(), " "));
        edQuantidadeItens.setText(Util.getString("" + historicoPedido.getQuantidadeItens(), " "));
        // The weight always gets two decimals in the device's default locale, so 12.5 shows as
        // "12.50" or "12,50" depending on that locale.
        edPeso.setText(String.format("%1$.2f", historicoPedido.getPesoPedido()));
        edFreteDespacho.setText(Util.getString("" + historicoPedido.getFreteDespacho(), " "));
        edTransportadora.setText(Util.getString("" + historicoPedido.getTransportadora(), " "));

        // All twenty fields filled above go to the activity in one call, so a field added to the
        // layout has to be added here as well.
        context.avoidPasteEdits(edNumeroPedido, edData, edNumeroPedidoCliente, edCliente, edCnpjCpf, edUnidade, edTipoVenda, edPlanoPagamento, edCobranca, edRepresentante, edValorPedido, edValorTabela, edPosicao,
                edDataEntrega, edNumeroNota, edCarregamento, edQuantidadeItens, edPeso, edFreteDespacho, edTransportadora);

    }


    /**
     * Maps the sale type code by exact string match: "1", "2", "5", "7", "20" and "99" get their
     * own label, and any other code, e.g. "3" or "02", gets "Outra".
     */
    private String retornaDescricaoTipoVenda(String tipoVenda){

        if(tipoVenda.equals("1")){
            return "Venda Normal";
        }else if(tipoVenda.equals("2")){
            return "Orçamento";
        }else if(tipoVenda.equals("5")){
            return "Bonificação";
        }else if(tipoVenda.equals("7")){
            return "Venda Assistida";
        }else if(tipoVenda.equals("20")){
            return "Venda Consignada";
        }else if(tipoVenda.equals("99")){
            return "Indenização / Troca";
        }else{
            return "Outra";
        }

    }

}
