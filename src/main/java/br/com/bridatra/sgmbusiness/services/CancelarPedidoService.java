/*
 * Runs the cancellation of one order through the Service lifecycle, handing the work to a
 * CancelaPedidoManager built for the given order code. preIniciarService checks connectivity,
 * locks the screen, shows the progress dialog and passes that dialog to the manager.
 * iniciarService runs the cancellation, and postIniciarService closes the dialog before letting
 * the manager process the result.
 */
package br.com.bridatra.sgmbusiness.services;

import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.manager.CancelaPedidoManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class CancelarPedidoService implements Service {
    private GenericActivity activity;
    private ProgressDialogFragment progress;
    private Long codigoPedidoRCA;
    private CancelaPedidoManager cancelaPedidoManager;

    public CancelarPedidoService(GenericActivity activity, Long codigoPedidoRCA) {
        this.activity = activity;
        this.codigoPedidoRCA = codigoPedidoRCA;
        // progress is still null here; the manager receives the real dialog later, through
        // atualizaContexto in preIniciarService.
        this.cancelaPedidoManager = new CancelaPedidoManager(activity.getApplicationContext(), activity, progress, codigoPedidoRCA);
    }

    @Override
    public GenericActivity getGenericActivity() {
        return activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        if(!Util.estaConectado(activity)){
            activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.verifique_conexao_internet));
            // Cancelling does not return early, so the dialog is still created and
            // encerrarComunicacao can dismiss it.
            task.cancel(true);
        }
        activity.habilitarDesabilitarCampos(false);
        progress = ProgressDialogFragment.novaInstancia(activity.getString(R.string.andamento), activity.getString(R.string.iniciando_comunicacao));
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        cancelaPedidoManager. atualizaContexto(activity.getApplicationContext(), activity, progress);
    }

    @Override
    public Retorno iniciarService() {
        return cancelaPedidoManager.cancelarPedido();
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        encerrarComunicacao();
        // The dialog is dismissed and the fields re-enabled before the manager reacts to the
        // result.
        cancelaPedidoManager.finalizaCancelamentoPedido(retorno);
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao(){
        activity.habilitarDesabilitarCampos(true);
        progress.dismissAllowingStateLoss();
    }
}
