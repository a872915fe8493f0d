/*
 * Refreshes orders from the server, then opens an editable copy of the selected transmitted order.
 * iniciarService runs AtualizaPedidoManager.atualizaPedidos for the first stored user. On success,
 * postIniciarService finalizes the update, notifies the order screen, reloads the selected order
 * and validates it through the activity; it then either shows the validation message or copies the
 * order and opens the copy for editing. When offline it neither shows a dialog nor disables the
 * screen's fields.
 */
package br.com.bridatra.sgmbusiness.services;

import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.PedidoListaContextController;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.manager.AtualizaPedidoManager;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.Map;

public class EditarPedidoService implements Service{
    private GenericActivity activity;
    private ProgressDialogFragment progress;
    private AtualizaPedidoManager atualizaPedidoManager;
    private PedidoListaBean pedidoSelecionado;

    public EditarPedidoService(GenericActivity activity, PedidoListaBean pedidoSelecionado) {
        this.activity = activity;
        this.pedidoSelecionado = pedidoSelecionado;
        // A stored user is required, because the manager is built with that user's id.
        Usuario usuario = new UsuarioBO().procurarPrimeiro();
        this.atualizaPedidoManager = new AtualizaPedidoManager(activity.getApplicationContext(), usuario.getIdUsuario());
    }

    @Override
    public GenericActivity getGenericActivity() {
        return activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        if(!Util.estaConectado(activity)){
            task.cancel(true);
        }
        progress = ProgressDialogFragment.novaInstancia(activity.getString(R.string.andamento), activity.getString(R.string.preparando_para_editar));
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
    }

    @Override
    public Retorno iniciarService() {
        return atualizaPedidoManager.atualizaPedidos();
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        encerrarComunicacao();
        // retorno must not be null here, since isSuccess is called on it directly.
        if(!retorno.isSuccess()){
            if(activity != null){
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
            }
        }else{
            atualizaPedidoManager.finalizaAtualizacaoPedido(retorno);
            activity.sendBroadcastPedidoActivity();
            PedidoBO pedidoBO = new PedidoBO();
            // The bean is reloaded by id so that validation sees the order as it stands after the
            // refresh.
            pedidoSelecionado = pedidoBO.procurarPedidoBeanPorPedidoId(pedidoSelecionado.getId());

            Map<Boolean, String > retornoValidacao = activity.validaEditarPedidoTransmitido(pedidoSelecionado);
            // The validation map holds one verdict: its first key says whether editing is allowed
            // and its first value carries the message; findFirst().get() needs a non-empty map.
            Boolean valido = Stream.of(retornoValidacao.keySet()).findFirst().get();
            if(!valido){
                String mensagem = Stream.of(retornoValidacao.values()).findFirst().get();
                activity.showSimpleDialog(activity.getString(R.string.aviso), mensagem);
            }else{
                // Editing works on a copy of the transmitted order, so the controller gets the
                // copy's id rather than the selected one.
                Pedido pedidoCopiado = pedidoBO.editarPedidoTransmitido(activity, pedidoSelecionado.getId());
                PedidoListaContextController controller = new PedidoListaContextController(activity);
                controller.editarPedido(pedidoCopiado.getId());
            }
        }
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao(){
        progress.dismissAllowingStateLoss();
    }
}
