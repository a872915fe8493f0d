/*
 * Fetches the invoice for a selected order and, when a matching invoice header is stored locally,
 * opens the boleto print preview. The constructor builds ImprimeBoletoManager from the order's RCA
 * code and the first stored user's RCA code. preIniciarService shows a progress dialog, and
 * iniciarService asks the manager for the order's invoice. postIniciarService dismisses the
 * dialog; on success it lets the manager record the result, sends a broadcast to the order screen
 * and looks up the local invoice header.
 */
package br.com.bridatra.sgmbusiness.services;

import android.content.Intent;
import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.VisualizarImpressaoBoletoActivity;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.CabecalhoNotaBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.dados.CabecalhoNotaDao;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.manager.ImprimeBoletoManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class ImprimirBoletoService implements Service {

    private GenericActivity activity;
    private ImprimeBoletoManager imprimeBoletoManager;
    private ProgressDialogFragment progress;
    private PedidoListaBean pedidoSelecionado;

    public ImprimirBoletoService(GenericActivity activity, PedidoListaBean pedidoSelecionado) {
        this.activity = activity;
        this.pedidoSelecionado = pedidoSelecionado;
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();
        // The user's codigoRCA must be numeric text, or Long.parseLong throws
        // NumberFormatException and the service is never built.
        imprimeBoletoManager = new ImprimeBoletoManager(this.activity.getApplicationContext(), pedidoSelecionado.getCodigoPedidoRCA(), Long.parseLong(usuario.getCodigoRCA()));
    }

    @Override
    public GenericActivity getGenericActivity() {
        return this.activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        if (!Util.estaConectado(this.activity)) {
            // Offline, the task is only cancelled: no message is shown here, and the dialog below
            // is still created.
            task.cancel(true);
        }

        progress = ProgressDialogFragment.novaInstancia(this.activity.getString(R.string.andamento), this.activity.getString(R.string.buscando_nota_fiscal_imprimir_boleto));
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
    }

    @Override
    public Retorno iniciarService() {
        return imprimeBoletoManager.retornaPedidoNotaFiscal();
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        encerrarComunicacao();

        if(retorno.isSuccess()){
            imprimeBoletoManager.finalizaAtualizacaoPedido(retorno);
            activity.sendBroadcastPedidoActivity();
            CabecalhoNotaBO cabecalhoNotaBO = new CabecalhoNotaBO();
            // This runs after finalizaAtualizacaoPedido and searches the local invoice headers by
            // the order's RCA code in text form; for example, 1234 becomes "1234".
            CabecalhoNota cabecalhoNota = cabecalhoNotaBO.procurarPorColunaEq(CabecalhoNotaDao.Properties.CodigoPedidoRCA, pedidoSelecionado.getCodigoPedidoRCA() + "");

            // The preview opens only for a stored header whose RCA order code is non-null and
            // above zero, and it gets the invoice number under the "numeroNotaFiscal" extra. In
            // any other case a success ends with nothing more shown.
            if(cabecalhoNota != null && cabecalhoNota.getCodigoPedidoRCA() != null && cabecalhoNota.getCodigoPedidoRCA() > 0L){
                Intent intent = new Intent(this.activity, VisualizarImpressaoBoletoActivity.class);
                intent.putExtra("numeroNotaFiscal", cabecalhoNota.getNumeroNota());
                activity.startActivity(intent);
            }

        }
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao() {
        // No fields were disabled in preIniciarService, so dismissing the dialog is the only
        // cleanup.
        progress.dismissAllowingStateLoss();
    }

}
