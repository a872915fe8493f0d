/*
 * Shows an order's totals panel, filling fifteen text views with the order's money, balance,
 * discount, commission, tax, weight, item-count and volume figures. The order, client, user and
 * product filter arrive through newInstance. onCreateView binds the views and then calls
 * atualizaView, which reads the order and looks up the client's credit limit through ClienteBO and
 * ClienteComplementoBO and the seller balance through UsuarioBO. PedidoBO supplies the derived
 * figures. recebePedido and recebePedidoSemAtualizarListaItem replace the order and redraw the
 * panel, while recebeCliente does nothing.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteComplementoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericPedidoFragment;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.Util;

public class PedidoDetalheTotaisFragment extends GenericPedidoFragment
{

    private static final int REQUEST_CODE_TELA_CLIENTE = 1;

    AppCompatTextView tvValorPedido;
    AppCompatTextView tvValorTabela;
    AppCompatTextView tvLimiteCliente;
    AppCompatTextView tvSaldoPedido;
    AppCompatTextView tvSaldoDisponivelRCA;
    AppCompatTextView tvSaldoFuturoRCA;
    AppCompatTextView tvDesconto;
    AppCompatTextView tvComissao;
    AppCompatTextView tvValorST;
    AppCompatTextView tvValorFECP;
    AppCompatTextView tvValorIPI;
    AppCompatTextView tvPesoBruto;
    AppCompatTextView tvPesoLiquido;
    AppCompatTextView tvQuantidadeItens;
    AppCompatTextView tvVolume;

    /**
     * Assigns the inherited pedido, cliente, usuario and filtroProduto fields directly on the new
     * instance rather than passing them in a Bundle.
     */
    public static PedidoDetalheTotaisFragment newInstance(Pedido pedido, Cliente cliente, Usuario usuario, FiltroProduto filtroProduto)
    {
        PedidoDetalheTotaisFragment f = new PedidoDetalheTotaisFragment();
        f.pedido = pedido;
        f.cliente = cliente;
        f.usuario = usuario;
        f.filtroProduto = filtroProduto;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_pedido_detalhe_totais, container, false);
        // Binds the views and fills them before the inflated root is returned to the framework.
        onCreateView(rootView);
        return rootView;
    }

    /**
     * atualizaView writes to every view field, so all the lookups have to happen before it is
     * called.
     */
    public void onCreateView(View view)
    {
        tvValorPedido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_valorpedido);
        tvValorTabela = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_valortabela);
        tvLimiteCliente = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_limitecliente);
        tvSaldoPedido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_saldopedido);
        tvSaldoDisponivelRCA = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_saldodisponivelrca);
        tvSaldoFuturoRCA = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_saldofuturorca);
        tvDesconto = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_desconto);
        tvComissao = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_comissao);
        tvValorST = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_valorst);
        tvValorFECP = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_valorfecp);
        tvValorIPI = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_valoripi);
        tvPesoBruto = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_pesobruto);
        tvPesoLiquido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_pesoliquido);
        tvQuantidadeItens = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_quantidadeitens);
        tvVolume = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_totais_tv_volumes);

        populaComponentes();
        atualizaView();
    }

    @Override
    public void recebePedido(Pedido pedido)
    {
        // Replaces the order and redraws at once; atualizaView uses the view fields whenever the
        // order is non-null, so this needs the view to exist already.
        this.pedido = pedido;
        atualizaView();
    }

    @Override
    public void recebeCliente(Cliente cliente, Pedido pedido) { }

    @Override
    public void recebePedidoSemAtualizarListaItem(Pedido pedido)
    {
        // This panel has no item list, so it does the same as recebePedido.
        recebePedido(pedido);
    }

    private void populaComponentes() { }

    @Override
    public void atualizaView()
    {
        // With no order, every view keeps the text from its layout.
        if (pedido == null) return;

        tvValorPedido.setText(Util.currToString( pedido.getTotal() ));

        /* Valor dos itens da tabela */
        tvValorTabela.setText(Util.currToString( pedido.getTotalItens() ));
        // When the client's ST source flag trims to "S" (for example " S "), the order value set
        // above is overwritten with getValorTotalST.
        if (pedido.getClienteFonteST() != null && pedido.getClienteFonteST().trim().equals("S"))
        {
            tvValorPedido.setText(Util.currToString( pedido.getValorTotalST() ));
        }

        /**
         * Limite/Crédito Cliente
         */
        ClienteBO clienteBO = new ClienteBO();
        // The client code is turned into a string by concatenation because procurarPorColunaEq is
        // given a string value.
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente()+"");

        if (clienteBO.hasValue(cliente))
        {
            ClienteComplementoBO clienteComplementoBO = new ClienteComplementoBO();
            ClienteComplemento clienteComplemento = clienteComplementoBO.procurarPorColunaEq(ClienteComplementoDao.Properties.CodigoCliente, cliente.getCodigo() + "");
            Double limiteCliente = 0.0d;

            // The limit is read only when a complement exists with a positive client code;
            // otherwise, or when its balance is null, 0 is shown.
            if (clienteComplemento != null && clienteComplemento.getCodigoCliente() != null && clienteComplemento.getCodigoCliente() > 0)
            {
                limiteCliente = (clienteComplemento.getSaldoLimiteCliente() == null) ? 0.0d : clienteComplemento.getSaldoLimiteCliente();
            }
            tvLimiteCliente.setText(Util.currToString(limiteCliente));
        }
        else
        {
            tvLimiteCliente.setText(Util.currToString(0.0d));
        }

        Double saldoPedido = pedido.getSaldoVerba();
        // The nominal balance replaces the budget balance only when it is non-null, non-zero and
        // different; e.g. budget 10 and nominal 12 gives 12, while nominal 0 keeps 10.
        if ((pedido.getSaldoNominal() != null) && (pedido.getSaldoNominal() != 0) && (pedido.getSaldoNominal().doubleValue() != saldoPedido.doubleValue()))
        {
            saldoPedido = pedido.getSaldoNominal();
        }

        // Negative balances are shown in green with a "+" prefix, positive ones in red with a "-"
        // prefix, and zero in black. The text comes from currToString of the value itself, e.g.
        // 5.0 becomes "-" followed by currToString(5.0) in red.
        if (saldoPedido == null || saldoPedido < 0)
        {
            tvSaldoPedido.setText("+" + Util.currToString(saldoPedido));
            tvSaldoPedido.setTextColor(getActivity().getResources().getColor(R.color.verde));
        }
        else if (saldoPedido > 0)
        {
            tvSaldoPedido.setText("-" + Util.currToString(saldoPedido));
            tvSaldoPedido.setTextColor(getActivity().getResources().getColor(R.color.vermelho));
        }
        else
        {
            tvSaldoPedido.setText(Util.currToString(saldoPedido));
            tvSaldoPedido.setTextColor(getActivity().getResources().getColor(R.color.preto));
        }

        /* Saldo atual RCA */
        UsuarioBO usuarioBO = new UsuarioBO();
        // The seller balance comes from the first stored user record, not from the usuario field
        // passed to newInstance.
        Usuario usuario = usuarioBO.procurarPrimeiro();
        if (usuarioBO.hasValue(usuario))
        {
            tvSaldoDisponivelRCA.setText(Util.currToString(usuario.getSaldoVerbaDisponivel()));
        }
        else
        {
            tvSaldoDisponivelRCA.setText(Util.currToString(0.0d));
        }

        /* Saldo futuro RCA */
        String saldoFuturoRCAAux = "-";

        // The future balance is computed only for orders whose status equals the open status; any
        // other status shows "-".
        if (pedido.getStatus().equals(StatusPedido.ABERTO.getStatus()))
        {
            PedidoBO pedidoBO = new PedidoBO();
            Double saldoFuturoRCA = pedidoBO.getVerbaAposFecharPedido(pedido);

            if (saldoPedido != null && saldoPedido < 0)
            {
                // A negative order balance is added back as a positive amount; e.g. 100 after
                // closing plus a balance of -20 gives 120, shown in green with "+".
                saldoFuturoRCA += (saldoPedido * -1);
            }

            if (saldoFuturoRCA > 0)
            {
                saldoFuturoRCAAux = "+" + Util.currToString(saldoFuturoRCA);
                tvSaldoFuturoRCA.setText(saldoFuturoRCAAux);
                tvSaldoFuturoRCA.setTextColor(getActivity().getResources().getColor(R.color.verde));
            }
            else if (saldoFuturoRCA < 0)
            {
                saldoFuturoRCAAux = "-" + Util.currToString(saldoFuturoRCA);
                tvSaldoFuturoRCA.setText(saldoFuturoRCAAux);
                tvSaldoFuturoRCA.setTextColor(getActivity().getResources().getColor(R.color.vermelho));
            }
            else
            {
                // For zero, setTextColor is not called, so the view keeps whatever colour it had
                // from its layout or an earlier redraw.
                tvSaldoFuturoRCA.setText(Util.currToString(saldoFuturoRCA));
            }
        }
        else
        {
            tvSaldoFuturoRCA.setText(saldoFuturoRCAAux);
        }


        // This one instance serves the discount, item count and volume figures below.
        PedidoBO pedidoBO = new PedidoBO();
        /* Desconto */
        tvDesconto.setText("-");
        // The discount stays "-" unless the nominal balance is non-null and non-zero, and also
        // unless the total discount is above 0.
        if ((pedido.getSaldoNominal() != null) && (pedido.getSaldoNominal() != 0))
        {
            Pair<Double, Double> pair = pedidoBO.retornaDescontoTotalPairTotalItensSemDesconto(pedido);
            Double descontoTotal = pair.first;
            Double precoTotalSemDesconto = pair.second;

            if (descontoTotal > 0)
            {
                Double percentualDesconto = Util.percentualDiferenca(precoTotalSemDesconto, descontoTotal);
                // Formats as "value / percentage %", with the percentage rounded to two places by
                // Util.round.
                String descontoTexto = Util.currToString(descontoTotal)+" / "+(Util.round(percentualDesconto, 2))+" %";
                tvDesconto.setText(descontoTexto);
            }
        }

        /* Comissão */
        Double comissaoTotal = (pedido.getComissao() == null) ? 0.0 : pedido.getComissao();
        // A null commission counts as 0, and its percentage is measured against getTotalItens.
        Double percentualComissao = Util.percentualDiferenca(pedido.getTotalItens(), comissaoTotal);
        String comissaoTexto = Util.currToString(comissaoTotal)+" / "+(Util.round(percentualComissao, 2))+" %";
        tvComissao.setText(comissaoTexto);

        /* Valor ST */
        tvValorST.setText(Util.currToString(pedido.getTotalST()));

        /* Valor FECP */
        tvValorFECP.setText("R$ 0,00");

        /* Valor IPI */
        tvValorIPI.setText("R$ 0,00");

        /* Peso Bruto*/
        Double pesoBruto = (pedido.getPeso() != null) ? pedido.getPeso() : 0.00;
        // A null weight is shown as 0.
        tvPesoBruto.setText(Util.doubleToString(pesoBruto));

        /* Peso Liquido*/
        Double pesoLiquido = (pedido.getPeso() != null) ? pedido.getPeso() : 0.00;
        tvPesoLiquido.setText(Util.doubleToString(pesoLiquido));

        // Concatenating "" turns the returned count into text.
        tvQuantidadeItens.setText(pedidoBO.retornaQuantidadeItens(pedido)+"");

        tvVolume.setText(pedidoBO.retornaVolumeItensPedido(pedido)+"");
    }
}
