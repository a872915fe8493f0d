/*
 * Cancels an order in two steps: cancelarPedido sends the cancellation request to the web service
 * and returns its Retorno, and finalizaCancelamentoPedido applies that result to the local data.
 * Both steps use the order code given to the four-argument constructor; the one-argument
 * constructor leaves it null. atualizaContexto lets a caller swap in a new activity and progress
 * dialog between the two calls. Locally, the order, the orders whose sale number matches its
 * original ERP number and its history rows are all set to status "C".
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoDao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import de.greenrobot.dao.Property;

import java.util.List;

public class CancelaPedidoManager {

    private Context context;
    private GenericActivity activity;
    private ProgressDialogFragment progress;
    /**
     * Order code sent to the web service. As text, it is also matched against the local order's
     * RetornoNumeroPedidoERP column.
     */
    private Long codigoPedidoRCA;
    public CancelaPedidoManager(Context context) {
        this.context = context;
        this.activity = null;
        this.progress = null;
    }

    public CancelaPedidoManager(Context context, GenericActivity activity, ProgressDialogFragment progress, Long codPedido) {
        this.context = context;
        this.activity = activity;
        this.progress = progress;
        this.codigoPedidoRCA = codPedido;
    }

    /**
     * Replaces only the UI references and keeps the order code, so a cancellation started under
     * one activity can be finished under another.
     */
    public void atualizaContexto(Context context, GenericActivity activity, ProgressDialogFragment progress) {
        this.context = context;
        this.activity = activity;
        this.progress = progress;
    }

    public Retorno cancelarPedido() {
        Retorno retorno = new Retorno(false, "");

        if (activity != null) {
            // The progress text is posted to the UI thread because Android views may only be
            // changed there, while this method itself waits on the network call. Without an
            // activity, no message is shown.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progress != null) {
                        progress.updateMessage(activity.getString(R.string.enviando_pedido_cancelamento));
                    }
                }
            });
        }

        WebServiceAccess wsa = new WebServiceAccess();

        retorno = wsa.cancelarPedido(context, codigoPedidoRCA);


        // On failure the dialog is closed here; on success it stays open for the caller.
        // dismissAllowingStateLoss avoids an exception if the activity state was already saved.
        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
        }

        return retorno;
    }

    public void finalizaCancelamentoPedido(Retorno retorno) {

        // A null Retorno takes the success path, so the local cancellation can be applied without
        // a server reply.
        if (retorno == null || (retorno != null && retorno.isSuccess())) {
            PedidoBO pBO = new PedidoBO();
            // The ERP number column holds text, so the Long code is concatenated to a string; for
            // example, code 1234 matches "1234".
            Pedido pedido = pBO.procurarPorColunaEq(PedidoDao.Properties.RetornoNumeroPedidoERP, codigoPedidoRCA + "");

            if (pedido != null) {

            pBO.alterarStatusPedido(pedido, "C");

            // Orders whose sale number equals this order's original ERP number are cancelled
            // together with it.
            List<Pedido> pedidoAntecipado = pBO.procurarTodosPorColunaEq(PedidoDao.Properties.NumeroPedidoVenda, pedido.getNumeroPedidoERPOriginal() + "");

            if (pedidoAntecipado != null && !pedidoAntecipado.isEmpty()) {
                for (Pedido ped : pedidoAntecipado) {
                    pBO.alterarStatusPedido(ped, "C");
                }
            }

            // Atualiza Historico Pedidos
            HistoricoPedidoBO hpBO = new HistoricoPedidoBO();
            // History rows are selected by order number and client code, both compared as text.
            // Each row's position is then set to "C" through the BO, keyed by number and client.
            List<HistoricoPedido> historico = hpBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(HistoricoPedidoDao.Properties.NumeroPedido, pedido.getRetornoNumeroPedidoERP() + "", HistoricoPedidoDao.Properties.CodigoCliente, pedido.getCodigoCliente() + "", new Property[]{HistoricoPedidoDao.Properties.NumeroPedido});

            if (historico != null && !historico.isEmpty()) {
                for (HistoricoPedido hist : historico) {
                    hpBO.atualizaPosicaoHistorioPedido(hist.getNumeroPedido(), hist.getCodigoCliente(), "C");
                }
            }
            }
            // The success dialog is shown whether or not the order was found locally.
            if (activity != null) {
                activity.showSimpleDialog(activity.getString(R.string.sucesso), activity.getString(R.string.pedido_cancelado_sucesso));
            }

        } else {    // Exibe mensagem de erro
            // On failure no local data changes; the server's message is shown instead.
            if (activity != null) {
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
            }


        }

    }


}
