/*
 * Refreshes orders for the first stored user when online, and returns retry when offline so
 * WorkManager backoff applies. It then broadcasts "atualizaLista" so an order list can reload. It
 * runs both from the periodic schedule and from the one-time request that PedidoWorker queues
 * after sending.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.manager.AtualizaPedidoManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class PedidoAtualizacaoWorker extends Worker {

    public PedidoAtualizacaoWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS", "Executando PedidoAtualizacaoWorker");
        if (!Util.estaConectado(getApplicationContext()))
            return Result.retry();

        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();
        AtualizaPedidoManager atualizaPedidoManager = new AtualizaPedidoManager(getApplicationContext(), usuario.getIdUsuario());
        // Even with nothing to refresh, the broadcast is still sent, so listeners hear from every
        // online run.
        if(!atualizaPedidoManager.temPedidosAtualizar()){
            sendBroadcastPedidoActivity();
            return Result.success();
        }
        // The result of the refresh goes straight into the finishing step, and the worker succeeds
        // regardless.
        atualizaPedidoManager.finalizaAtualizacaoPedido(atualizaPedidoManager.atualizaPedidos());

        sendBroadcastPedidoActivity();

        return Result.success();
    }

    private void sendBroadcastPedidoActivity() {
        Intent intent = new Intent("atualizaLista");
        intent.putExtra("blnAtualizaLista", true);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
