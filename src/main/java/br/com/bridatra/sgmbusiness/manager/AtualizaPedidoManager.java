/*
 * Finds locally stored orders of the selected unit that were transmitted but are not yet in a
 * final situation, and reconciles them with a web service. temPedidosAtualizar only counts these
 * orders. atualizaPedidos sends the RCA codes of those opened recently and returns the service's
 * Retorno unchanged. That Retorno is then passed to finalizaAtualizacaoPedido, which writes the
 * returned order and item fields back through the BO classes. It also resets orders still awaiting
 * transmission confirmation that the reply did not include.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.PedidoItemPesquisaResultBean;
import br.com.bridatra.sgmbusiness.bean.PedidoPesquisaResultBean;
import br.com.bridatra.sgmbusiness.bean.ProcurarPedidoBean;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtualizaPedidoManager {

    private Context context;
    /**
     * The constructor leaves this null, and then finalizaAtualizacaoPedido shows no error dialog.
     */
    private GenericActivity activity;
    /**
     * Goes into the request bean built by atualizaPedidos.
     */
    private Long idUsuario;

    public AtualizaPedidoManager(Context context, Long idUsuario) {
        this.context = context;
        this.activity = null;
        this.idUsuario = idUsuario;
    }

    /**
     * Uses the same status and excluded-situation filter as atualizaPedidos, but does not apply
     * the 30-day date filter. A null count is treated as zero, so the result is true only for a
     * positive count.
     */
    public boolean temPedidosAtualizar(){

        PedidoBO pedidoBO = new PedidoBO();
        List<String> situacoesPendentes = new ArrayList<>();

        // The final situations that remove an order from the query depend on this parameter. With
        // "S", cancelled and delivered orders are excluded; with any other value, cancelled and
        // invoiced orders are excluded.
        if (ConstantesParametros.CONTROLA_ENTREGA_PEDIDO.equals("S")) {
            situacoesPendentes.add(SituacaoPedido.CANCELADO.getSituacao());
            situacoesPendentes.add(SituacaoPedido.ENTREGUE.getSituacao());
        } else {
            situacoesPendentes.add(SituacaoPedido.CANCELADO.getSituacao());
            situacoesPendentes.add(SituacaoPedido.FATURADO.getSituacao());
        }

        Long quantidadePedidos = pedidoBO.procurarQuantidadePedidoPorStatusPorSituacaoNotIn(
                    Global.UNIDADE_SELECIONADA,
                    StatusPedido.TRANSMITIDO.getStatus(),
                    situacoesPendentes.toArray(new String[0])
            );

        return (quantidadePedidos != null && quantidadePedidos > 0);
    }

    public Retorno atualizaPedidos(){
        Retorno retorno = new Retorno(false, "");
        PedidoBO pedidoBO = new PedidoBO();

        List<String> situacoesPendentes = new ArrayList<>();

        if (ConstantesParametros.CONTROLA_ENTREGA_PEDIDO.equals("S")) {
            situacoesPendentes.add(SituacaoPedido.CANCELADO.getSituacao());
            situacoesPendentes.add(SituacaoPedido.ENTREGUE.getSituacao());
        } else {
            situacoesPendentes.add(SituacaoPedido.CANCELADO.getSituacao());
            situacoesPendentes.add(SituacaoPedido.FATURADO.getSituacao());
        }

        List<Pedido> pedidos = pedidoBO.procurarPedidoPorStatusPorSituacaoNotIn(
                Global.UNIDADE_SELECIONADA,
                StatusPedido.TRANSMITIDO.getStatus(),
                situacoesPendentes.toArray(new String[0])
            );

        // Each order's opening date-time is parsed with the pattern "yyyy-MM-dd HH:mm:ss". It is
        // then checked against the current moment with Util.diferencaMenorEntreDias and a limit of
        // 30. Only orders passing that check are sent.
        pedidos = Stream.of(pedidos)
                .filter(pedido -> {
                    Calendar dataAtual = Calendar.getInstance();
                    Calendar dataEmissao = Calendar.getInstance();
                    dataEmissao.setTime(Util.toDate(pedido.getDataHoraAbertura(), "yyyy-MM-dd HH:mm:ss"));
                    return Util.diferencaMenorEntreDias(dataEmissao, dataAtual, 30);
                }).toList();

        ProcurarPedidoBean dtoProcurarPedido = new ProcurarPedidoBean(idUsuario);
        // The request carries only the RCA codes of the kept orders, together with the user id
        // from the constructor.
        dtoProcurarPedido.setCodigoPedidoRCA(Stream.of(pedidos).map(Pedido::getCodigoPedidoRCA).toList());

        String jsonProcurarPedidoBeans = new Gson().toJson(dtoProcurarPedido);
        WebServiceAccess access = new WebServiceAccess();
        // The bean is sent as JSON, and the service's Retorno is returned as is, for
        // finalizaAtualizacaoPedido to apply.
        retorno = access.procurarPedidos(context, jsonProcurarPedidoBeans);
        return retorno;
    }

    /**
     * On a null or failed Retorno, only a dialog is shown, and only when an activity is set.
     * Otherwise the returned orders are applied first, and then pending confirmations are settled
     * using the orders matched in that first step.
     */
    public void finalizaAtualizacaoPedido(Retorno retorno){
        // A null Retorno gives an empty dialog message; a failed one shows the message it carries.
        if (retorno == null || !retorno.isSuccess()) {
            if (activity != null)
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno != null ? retorno.getMessage() : "");
        } else {
            PedidoBO pedidoBO = new PedidoBO();
            Map<Long, Pedido> mapPedidoAtualizados = new HashMap<>();

            // getPedidos holds a JSON array of returned orders. When it is null or empty, no order
            // is updated, but the pending-confirmation pass below still runs.
            if (retorno.getPedidos() != null && !retorno.getPedidos().equals("")) {
                PedidoItemBO pedidoItemBO = new PedidoItemBO();
                Type listType = new TypeToken<List<PedidoPesquisaResultBean>>() {
                }.getType();
                List<PedidoPesquisaResultBean> pedidosRetornados = new Gson().fromJson(retorno.getPedidos(), listType);
                for (PedidoPesquisaResultBean pedidoRetornado : pedidosRetornados) {
                    Pedido pedido;
                    // If the reformatted opening date-time is null or blank, the local order is
                    // looked up by RCA code alone. Otherwise it is looked up by RCA code and
                    // opening date-time together.
                    String dataAbertura = Util.converterFormatoDataHora(pedidoRetornado.getDataHoraAberturaPedido(), "yyyy-MM-dd HH:mm:ss");

                    if(dataAbertura == null || dataAbertura.trim().isEmpty()) {
                        pedido = pedidoBO.procurarPedidoPorCodigoPedidoRCAUnico(pedidoRetornado.getNumeroPedidoFV());
                    } else {
                        pedido = pedidoBO.procurarPedidoPorCodigoPedidoRCAPorDataHoraAberturaPedidoUnico(
                                pedidoRetornado.getNumeroPedidoFV(),
                                dataAbertura
                        );
                    }

                    // Only local orders with a positive RCA code are updated and recorded in the
                    // map. The map is keyed by that code, which is what the pending-confirmation
                    // pass checks.
                    if (pedido != null && pedido.getCodigoPedidoRCA() != null && pedido.getCodigoPedidoRCA() > 0) {
                        mapPedidoAtualizados.put(pedido.getCodigoPedidoRCA(), pedido);
                        pedido.setPosicaoAtual(
                                Util.coalesce(
                                        pedidoRetornado.getPosicaoAtual(),
                                        SituacaoPedido.INTEGRADO.getSituacao()
                                )
                        );
                        pedido.setRetornoNumeroPedidoERP(pedidoRetornado.getNumeroPedidoERP());
                        pedido.setGerouBrinde(pedidoRetornado.getGerouBrinde());

                        // This overrides the INTEGRADO fallback set above. A null or blank
                        // returned position is therefore stored as AGUARDANDO_AUTORIZACAO.
                        if (pedidoRetornado.getPosicaoAtual() == null || pedidoRetornado.getPosicaoAtual().trim().equals("")) {
                            pedido.setPosicaoAtual(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getSituacao());
                        }
                        pedido.setDataEmissaoMapa(pedidoRetornado.getDataEmissaoMapa());
                        pedido.setRetornoNumeroPedidoERP(pedidoRetornado.getNumeroPedidoERP());
                        pedido.setRetornoMotivoBloqueio(pedidoRetornado.getMotivoBloqueio());
                        pedido.setRetornoValorAtendido(pedidoRetornado.getValorAtendido());

                        // A rejected order keeps the returned observation and is reopened as
                        // ABERTO, unless it is marked EDITADO.
                        if (Util.coalesce(pedido.getPosicaoAtual(), "").equals(SituacaoPedido.REJEITADO.getSituacao())) {
                            pedido.setObservacaoRetorno(pedidoRetornado.getObservacao());
                            if (!pedido.getStatus().equals(StatusPedido.EDITADO.getStatus())) {
                                pedido.setStatus(StatusPedido.ABERTO.getStatus());
                            }
                        } else {
                            // gerouBrinde was just copied from the reply. The observation is kept
                            // only when that value is "S" or the returned position is BLOQUEADO;
                            // otherwise it is cleared.
                            if ((pedido.getGerouBrinde() != null && pedido.getGerouBrinde().trim().equals("S")) ||
                                    Util.coalesce(pedidoRetornado.getPosicaoAtual(), "").equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
                                pedido.setObservacaoRetorno(Util.coalesce(pedidoRetornado.getObservacao(), ""));
                            } else {
                                pedido.setObservacaoRetorno("");
                            }

                            // An EDITADO order keeps its status here too, so only the returned
                            // fields change on it.
                            if (!pedido.getStatus().equals(StatusPedido.EDITADO.getStatus())) {
                                pedido.setStatus(StatusPedido.TRANSMITIDO.getStatus());
                            }
                        }

                        pedido.setCodigoMotorista(pedidoRetornado.getCodigoMotorista());
                        pedido.setNomeMotorista(pedidoRetornado.getNomeMotorista());
                        pedido.setCelularMotorista(pedidoRetornado.getCelularMotorista());

                        pedidoBO.salvarAtualizar(pedido);

                        List<PedidoItemPesquisaResultBean> pedidoItemRetornados = pedidoRetornado.getItens();
                        if (pedidoItemRetornados != null && !pedidoItemRetornados.isEmpty()) {
                            for (PedidoItemPesquisaResultBean itemRetornado : pedidoItemRetornados) {
                                // Items are matched by the local order's id and the product code.
                                // Returned items with no local match, or with no positive item
                                // number, are skipped; none are created.
                                PedidoItem item = pedidoItemBO.procurarPedidoItemPorPedidoIdPorCodigoProduto(pedido.getId(), itemRetornado.getCodigoProduto());
                                if (item != null && item.getItem() != null && item.getItem() > 0) {
                                    item.setQuantidadeFaturada(itemRetornado.getQuantidadeAtendida());
                                    item.setObservacaoRetorno(itemRetornado.getObservacao());
                                    pedidoItemBO.salvarAtualizar(item);
                                }
                            }
                        }
                    }
                }
            }

            // These are orders marked TRANSMITIDO whose situation is still
            // CONFIRMANDO_TRANSMISSAO.
            List<Pedido> pedidosPendentes = pedidoBO.procurarPedidoPorStatusPorSituacaoIn(
                    Global.UNIDADE_SELECIONADA,
                    StatusPedido.TRANSMITIDO.getStatus(),
                    SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getSituacao());

            // Pedidos aguardando confirmação que não vieram no retorno voltam a ficar como não enviados
            if (pedidosPendentes != null && !pedidosPendentes.isEmpty()) {
                for (Pedido pedidoPendente : pedidosPendentes) {
                    // Example: pending orders with RCA codes 10 and 11, and a reply that matched
                    // only 10, leave order 10 unchanged. Order 11 is set to FECHADO and NAOENVIADO
                    // with the timeout observation. An empty map resets every pending order.
                    if(mapPedidoAtualizados.isEmpty() || !mapPedidoAtualizados.containsKey(pedidoPendente.getCodigoPedidoRCA())) {
                        pedidoPendente.setStatus(StatusPedido.FECHADO.getStatus());
                        pedidoPendente.setPosicaoAtual(SituacaoPedido.NAOENVIADO.getSituacao());
                        pedidoPendente.setObservacaoRetorno("TIMEOUT OU CONNECTION RESET -> TRANSMISSÃO NÃO CONFIRMADA");
                        pedidoBO.atualizar(pedidoPendente);
                    }
                }
            }
        }
    }
}
