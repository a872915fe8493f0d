/*
 * Sends orders through EnvioPedidoManager, either every pending order or the single order named by
 * the pedidoId input. It then broadcasts "atualizaLista" and uses Agendamento to queue an order
 * refresh 20 seconds later.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.bridatra.sgmbusiness.manager.EnvioPedidoManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class PedidoWorker extends Worker {

    public PedidoWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS", "Executando PedidoWorker");
        EnvioPedidoManager envioPedidoManager = new EnvioPedidoManager(getApplicationContext());

        // Offline runs return retry, which falls under the long linear backoff set in
        // iniciaEnvioPedidos.
        if (!Util.estaConectado(getApplicationContext()))
            return Result.retry();

        Long pedidoId = getInputData().getLong("pedidoId", 0l);
        // 0, which is also the default when the key is missing, means send every pending order; a
        // positive id sends only that order.
        if(pedidoId <= 0) {
            // With nothing pending the worker ends early, skipping both the broadcast and the
            // follow-up refresh.
            if(!envioPedidoManager.temPedidosAEnviar())
                return Result.success();

            envioPedidoManager.finalizaEnvioPedido(envioPedidoManager.enviaPedidos());

        }else{
            envioPedidoManager.finalizaEnvioPedido(envioPedidoManager.enviaPedido(pedidoId), pedidoId);
        }

        sendBroadcastPedidoActivity();
        // A failure while queuing the follow-up refresh is swallowed, so the send still reports
        // success; only a missing connection causes a retry.
        try {
            Agendamento.iniciaAtualizacaoPedidos(getApplicationContext(), 20);
        }catch (Exception e){}

        return Result.success();
    }

    private void sendBroadcastPedidoActivity() {
        Intent intent = new Intent("atualizaLista");
        intent.putExtra("blnAtualizaLista", true);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
