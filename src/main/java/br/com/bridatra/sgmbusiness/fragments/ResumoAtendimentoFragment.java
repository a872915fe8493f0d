/*
 * Shows a one-screen summary of a customer during a visit: credit limit and balance, overdue and
 * open titles, purchase history, a Positive/Neutral/Negative rating and visit statistics.
 * newInstance stores the visit and customer in fields, onCreateView inflates the layout and binds
 * every view, then atualizaView queries the BO classes and fills the views. The two buttons
 * delegate to the hosting AtendimentoActivity. Views must be bound before atualizaView runs,
 * because it writes to them without null checks.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.AtendimentoActivity;
import br.com.bridatra.sgmbusiness.bean.RoteiroClienteBean;
import br.com.bridatra.sgmbusiness.bo.ClienteComplementoBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.bo.RoteiroClienteBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.common.GenericVisitaFragment;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.List;

public class ResumoAtendimentoFragment extends GenericVisitaFragment {
    /**
     * Package-private view references bound in onCreateView(View) and written by atualizaView.
     */
    AppCompatTextViewRoboto tvCliente;
    AppCompatTextViewRoboto tvLimiteCredito;
    CardView cvPositivoNegativo;
    ImageView ivPositivoNegativo;
    AppCompatTextViewRoboto tvPositivoNegativo;
    AppCompatTextViewRoboto tvSaldo;
    AppCompatTextViewRoboto tvQtdTitulosVencidos;
    AppCompatTextViewRoboto tvQtdTitulosAbertos;
    AppCompatTextViewRoboto tvPrimeiraCompra;
    AppCompatTextViewRoboto tvUltimaCompra;
    AppCompatTextViewRoboto tvTempoRelacionamento;
    AppCompatTextViewRoboto tvTicketMedio;
    AppCompatTextViewRoboto tvMaiorCompra;
    AppCompatTextViewRoboto tvMenorCompra;
    AppCompatButtonRoboto btnFinalizarAtendimento;
    AppCompatButtonRoboto btnIniciarVenda;
    /**
     * Set only by newInstance and read by atualizaView; if either is null, atualizaView shows
     * nothing.
     */
    private Visita visita;
    private Cliente cliente;
    private AppCompatTextView tvQtdVisitaRealizado;
    private AppCompatTextView tvQtdVisitaSemVenda;
    private AppCompatTextView tvQtdVisitaComVenda;
    private AppCompatTextView tvQtdVisitaAproveitamento;

    /**
     * The visit and customer are kept in plain fields rather than in an arguments Bundle, so they
     * exist only on the instance this factory returns.
     */
    public static ResumoAtendimentoFragment newInstance(Visita visita, Cliente cliente) {
        ResumoAtendimentoFragment fragment = new ResumoAtendimentoFragment();

        fragment.visita = visita;
        fragment.cliente = cliente;

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resumo_atendimento, container, false);
        onCreateView(view);

        return view;
    }

    /**
     * Binds every view and attaches the button listeners before calling atualizaView, which
     * depends on all of them being non-null.
     */
    public void onCreateView(View view) {

        tvCliente = view.findViewById(R.id.atendimento_resumo_tv_cliente);
        tvLimiteCredito = view.findViewById(R.id.atendimento_resumo_tv_limite_credito);
        cvPositivoNegativo = view.findViewById(R.id.atendimento_resumo_cv_positivo_negativo);
        ivPositivoNegativo = view.findViewById(R.id.atendimento_resumo_iv_positivo_negativo);
        tvPositivoNegativo = view.findViewById(R.id.atendimento_resumo_tv_positivo_negativo);
        tvSaldo = view.findViewById(R.id.atendimento_resumo_tv_saldo);
        tvQtdTitulosAbertos = view.findViewById(R.id.atendimento_resumo_tv_qtd_titulos_abertos);
        tvQtdTitulosVencidos = view.findViewById(R.id.atendimento_resumo_tv_qtd_titulos_vencidos);
        tvPrimeiraCompra = view.findViewById(R.id.atendimento_resumo_tv_primeira_compra);
        tvUltimaCompra = view.findViewById(R.id.atendimento_resumo_tv_ultima_compra);
        tvTempoRelacionamento = view.findViewById(R.id.atendimento_resumo_tv_tempo_relacionamento);
        tvTicketMedio = view.findViewById(R.id.atendimento_resumo_tv_ticket_medio);
        tvMaiorCompra = view.findViewById(R.id.atendimento_resumo_tv_maior_compra);
        tvMenorCompra = view.findViewById(R.id.atendimento_resumo_tv_menor_compra);
        btnFinalizarAtendimento = view.findViewById(R.id.atendimento_resumo_btn_finalizar_atendimento);
        btnFinalizarAtendimento.setOnClickListener(btnFinalizarAtendimento());
        btnIniciarVenda = view.findViewById(R.id.atendimento_resumo_btn_iniciar_venda);
        btnIniciarVenda.setOnClickListener(btnIniciarVenda());
        tvQtdVisitaRealizado = view.findViewById(R.id.atendimento_resumo_tv_qtd_visita_realizado);
        tvQtdVisitaSemVenda = view.findViewById(R.id.atendimento_resumo_tv_qtd_visita_sem_venda);
        tvQtdVisitaComVenda = view.findViewById(R.id.atendimento_resumo_tv_qtd_visita_com_venda);
        tvQtdVisitaAproveitamento = view.findViewById(R.id.atendimento_resumo_tv_qtd_visita_aproveitamento);

        atualizaView();
    }

    /**
     * Casts the host activity, so this fragment must be attached to an AtendimentoActivity; any
     * other host throws ClassCastException on click.
     */
    private View.OnClickListener btnFinalizarAtendimento() {
        return v -> ((AtendimentoActivity) getActivity()).finalizarAtendimento();
    }

    private View.OnClickListener btnIniciarVenda() {
        return v -> ((AtendimentoActivity) getActivity()).iniciarVenda();
    }

    @Override
    public void atualizaView() {
        if (visita == null) {
            return;
        }

        if (cliente == null)
            return;

        ClienteComplementoBO clienteComplementoBO = new ClienteComplementoBO();
        TituloBO tituloBO = new TituloBO();
        RoteiroClienteBO roteiroClienteBO;
        HistoricoPedidoBO historicoPedidoBO = new HistoricoPedidoBO();
        ClienteComplemento clienteComplemento;

        Double limiteCredito = 0D;
        Double limiteCreditoSaldo = 0D;

        // Null customer metrics are replaced with zero so the numeric comparisons in the rating
        // rules below cannot fail on unboxing.
        Long diasSemCompra = Util.coalesce(cliente.getDiasSemCompra(), 0L);
        Double mediaAtraso = Util.coalesce(cliente.getMediaAtraso(), 0D);
        // Months between now and the registration date; a missing registration date falls back to
        // the current moment.
        Long mesesContrato = Util.diferencaEmMeses(
                Util.getAgora(),
                Util.coalesce(cliente.getDataCadastro(), Util.getAgora()));

        // The numeric customer code is turned into a String by concatenation because the title and
        // history lookups take it as text.
        Double valorVencido = tituloBO.procurarValorTotalVencido(cliente.getCodigo() + "");
        Long qtdTitulosVencidos = tituloBO.procurarQuantidadeVencido(cliente.getCodigo() + "");
        Long qtdTitulosAbertos = tituloBO.procurarQuantidadeAberto(cliente.getCodigo() + "");

        String primeiraCompra = cliente.getDataPrimeiraCompra();
        String ultimaCompra = cliente.getDataUltimaCompra();

        Double ticketMedio = historicoPedidoBO.retornaTicketMedioPorCodigoCliente(cliente.getCodigo() + "");
        Double maiorCompra = historicoPedidoBO.retornaMaiorCompraPorCodigoCliente(cliente.getCodigo() + "");
        Double menorCompra = historicoPedidoBO.retornaMenorCompraPorCodigoCliente(cliente.getCodigo() + "");

        boolean clientePositivo = false;
        boolean clienteNegativo = false;

        //zone positivo
        if (diasSemCompra < 30 && valorVencido <= 0d && mediaAtraso <= 0 && mesesContrato > 12)
            clientePositivo = true;
        //zone negativo
        if (diasSemCompra > 90 && valorVencido > 0d && mediaAtraso > 5 && mesesContrato <= 12)
            clienteNegativo = true;

        // Looks up the credit data by customer code; when no record exists, both limits stay at 0
        // and are shown as a zero currency amount.
        clienteComplemento = clienteComplementoBO.procurarPorColunaEq(
                ClienteComplementoDao.Properties.CodigoCliente,
                cliente.getCodigo() + "");

        if (clienteComplemento != null) {
            limiteCredito = clienteComplemento.getLimiteCreditoCliente();
            limiteCreditoSaldo = clienteComplemento.getSaldoLimiteCliente();
        }

        tvCliente.setText(cliente.getRazaoSocial());
        tvLimiteCredito.setText(Util.currToString(limiteCredito));

        // The Neutral look is applied first so that every call to atualizaView resets the card;
        // the positive or negative branch below then overrides it.
        cvPositivoNegativo.setCardBackgroundColor(getResources().getColor(R.color.vermelho_claro_grafico));
        ivPositivoNegativo.setImageDrawable(getResources().getDrawable(R.drawable.ic_linha_horizontal_branca));
        tvPositivoNegativo.setText("Neutro");

        if (clientePositivo) {
            cvPositivoNegativo.setCardBackgroundColor(getResources().getColor(R.color.verde_grafico));
            ivPositivoNegativo.setImageDrawable(getResources().getDrawable(R.drawable.ic_seta_cima_branca));
            tvPositivoNegativo.setText("Positivo");
        }

        if (clienteNegativo) {
            cvPositivoNegativo.setCardBackgroundColor(getResources().getColor(R.color.vermelho_grafico));
            ivPositivoNegativo.setImageDrawable(getResources().getDrawable(R.drawable.ic_seta_baixo_branca));
            tvPositivoNegativo.setText("Negativo");
        }

        tvSaldo.setText(Util.currToString(limiteCreditoSaldo));
        tvQtdTitulosVencidos.setText(qtdTitulosVencidos + "");
        tvQtdTitulosAbertos.setText(qtdTitulosAbertos + "");
        // Both purchase dates are stored as strings and reformatted to day/month/year for display.
        tvPrimeiraCompra.setText(Util.dateFormat("dd/MM/yyyy", primeiraCompra));
        tvUltimaCompra.setText(Util.dateFormat("dd/MM/yyyy", ultimaCompra));

        // Uses the singular string for exactly one month and the plural for more; zero or negative
        // months show "-".
        if (mesesContrato == 1) {
            tvTempoRelacionamento.setText(getString(R.string.x_mes, mesesContrato + ""));
        } else if (mesesContrato > 1) {
            tvTempoRelacionamento.setText(getString(R.string.x_meses, mesesContrato + ""));
        } else {
            tvTempoRelacionamento.setText("-");
        }


        tvTicketMedio.setText(Util.currToString(ticketMedio));
        tvMaiorCompra.setText(Util.currToString(maiorCompra));
        tvMenorCompra.setText(Util.currToString(menorCompra));

        // When the visit's situation is "R", which is the code counted as a realized visit below,
        // both buttons are hidden. INVISIBLE keeps their space in the layout.
        if (visita.getSituacaoVisita() != null) {
            if (visita.getSituacaoVisita().equals("R")) {
                btnFinalizarAtendimento.setVisibility(View.INVISIBLE);
                btnIniciarVenda.setVisibility(View.INVISIBLE);
            }
        }

        roteiroClienteBO = new RoteiroClienteBO();
        // Fetches the customer's route entries; the visit counters are only filled when at least
        // one entry comes back, otherwise they keep their layout text.
        List<RoteiroClienteBean> lstRoteiroCliente = roteiroClienteBO.procurarTodosRoteiroBean(null, null, cliente.getCodigo(), true);

        if (lstRoteiroCliente != null && !lstRoteiroCliente.isEmpty()) {
            // Each count makes its own pass over the list. An entry counts toward a situation only
            // when its code matches exactly.
            Long qtdVisitaPendente = Stream.of(lstRoteiroCliente).filter(p -> p.getSituacaoVisita().equals("P")).count();
            Long qtdVisitaRealizado = Stream.of(lstRoteiroCliente).filter(p -> p.getSituacaoVisita().equals("R")).count();
            Long qtdVisitaSemVenda = Stream.of(lstRoteiroCliente).filter(p -> p.getSituacaoVendaVisita().equals("SV")).count();
            Long qtdVisitaComVenda = Stream.of(lstRoteiroCliente).filter(p -> p.getSituacaoVendaVisita().equals("CV")).count();

            // Pending plus realized visits form the denominator. Entries "without sale" plus
            // entries "with sale" form the numerator.
            Long totalVisitas = qtdVisitaPendente + qtdVisitaRealizado;
            Long totalVendas = qtdVisitaSemVenda + qtdVisitaComVenda;

            Double aproveitamento = 0.0;
            // The guard avoids dividing by zero. Example: 3 pending and 5 realized visits with 2
            // SV and 4 CV give 6 / 8 × 100 = 75.0, shown as "75.0 %".
            if (totalVisitas > 0) {
                aproveitamento = ((double) totalVendas / (double) totalVisitas * (double) 100);
            }

            tvQtdVisitaRealizado.setText(qtdVisitaRealizado + "");
            tvQtdVisitaSemVenda.setText(qtdVisitaSemVenda + "");
            tvQtdVisitaComVenda.setText(qtdVisitaComVenda + "");
            tvQtdVisitaAproveitamento.setText(aproveitamento + " %");

        }
    }

    @Override
    public void recebeVisita(Visita visita) {
        //não implementado
    }

    @Override
    public void recebeVisitaSemAtualizarListaItem(Visita visita) {
        //não implementado
    }
}
