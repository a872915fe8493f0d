/*
 * Fetches the invoice for a selected order and opens the invoice print preview. The constructor
 * binds ImprimeNotaFiscalManager to the order's RCA code and the first stored user's RCA code.
 * preIniciarService shows a progress dialog, and iniciarService asks the manager for the invoice.
 * postIniciarService dismisses the dialog; on success it lets the manager record the result,
 * notifies the order screen by broadcast and opens the preview.
 */
package br.com.bridatra.sgmbusiness.services;

import android.content.Intent;
import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.VisualizarImpressaoNotaFiscalActivity;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.manager.ImprimeNotaFiscalManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class ImprimirNotaFiscalService implements Service {

    private GenericActivity activity;
    private ImprimeNotaFiscalManager imprimeNotaFiscalManager;
    private ProgressDialogFragment progress;
    private PedidoListaBean pedidoSelecionado;

    public ImprimirNotaFiscalService(GenericActivity activity, PedidoListaBean pedidoSelecionado) {
        this.activity = activity;
        this.pedidoSelecionado = pedidoSelecionado;
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();
        // Long.parseLong throws NumberFormatException if the user's codigoRCA is not numeric text.
        imprimeNotaFiscalManager = new ImprimeNotaFiscalManager(this.activity.getApplicationContext(), pedidoSelecionado.getCodigoPedidoRCA(), Long.parseLong(usuario.getCodigoRCA()));
    }

    @Override
    public GenericActivity getGenericActivity() {
        return this.activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        if (!Util.estaConectado(this.activity)) {
            // Offline, the task is cancelled with no message, and the dialog below is still shown.
            task.cancel(true);
        }

        progress = ProgressDialogFragment.novaInstancia(this.activity.getString(R.string.andamento), this.activity.getString(R.string.buscando_nota_fiscal_imprimir));
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
    }

    @Override
    public Retorno iniciarService() {
        return imprimeNotaFiscalManager.retornaPedidoNotaFiscal();
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        encerrarComunicacao();

        if(retorno.isSuccess()){
            imprimeNotaFiscalManager.finalizaAtualizacaoPedido(retorno);
            activity.sendBroadcastPedidoActivity();

            // No local invoice header is checked here: every success opens the preview, which gets
            // the order's local id under the "pedidoId" extra.
            Intent intent = new Intent(this.activity, VisualizarImpressaoNotaFiscalActivity.class);
            intent.putExtra("pedidoId", pedidoSelecionado.getId());
            activity.startActivity(intent);
        }
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao() {
        // No fields were disabled, so dismissing the dialog is all the cleanup needed.
        progress.dismissAllowingStateLoss();
    }

}
