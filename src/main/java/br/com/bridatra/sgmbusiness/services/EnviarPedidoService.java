/*
 * Sends the closed orders through EnvioPedidoManager under the Service lifecycle.
 * preIniciarService checks connectivity and that orders are waiting, locks the screen, shows the
 * progress dialog and gives it to the manager. iniciarService sends the orders, and
 * postIniciarService releases the screen before the manager handles the result.
 */
package br.com.bridatra.sgmbusiness.services;

import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.manager.EnvioPedidoManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class EnviarPedidoService implements Service {
    private GenericActivity activity;
    private ProgressDialogFragment progress;
    private EnvioPedidoManager envioPedidoManager;

    public EnviarPedidoService(GenericActivity activity) {
        this.activity = activity;
        // progress is still null at construction; atualizaContexto in preIniciarService supplies
        // the real dialog.
        this.envioPedidoManager = new EnvioPedidoManager(activity.getApplicationContext(), activity, progress);
    }

    @Override
    public GenericActivity getGenericActivity() {
        return activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        if (!Util.estaConectado(activity)) {
            activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.verifique_conexao_internet));
            task.cancel(true);
        }

        // Neither check returns after cancelling, so when offline with nothing to send both error
        // dialogs are requested, and the progress dialog is still created.
        if (!envioPedidoManager.temPedidosAEnviar()) {
            activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.nenhum_pedido_fechado_enviar));
            task.cancel(true);
        }

        activity.habilitarDesabilitarCampos(false);
        progress = ProgressDialogFragment.novaInstancia(activity.getString(R.string.andamento), activity.getString(R.string.iniciando_comunicacao));
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        envioPedidoManager.atualizaContexto(activity.getApplicationContext(), activity, progress);
    }

    @Override
    public Retorno iniciarService() {
        return envioPedidoManager.enviaPedidos();
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        encerrarComunicacao();
        envioPedidoManager.finalizaEnvioPedido(retorno);
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao() {
        // Fields are re-enabled here because preIniciarService disabled them, and this runs both
        // after a result and after cancellation.
        activity.habilitarDesabilitarCampos(true);
        progress.dismissAllowingStateLoss();
    }
}
