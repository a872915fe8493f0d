/*
 * Periodic check, scheduled by agendaVerificacaoPedidosAbertos, that counts orders with ABERTO
 * status and shows a notification when at least one exists.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.Util;

public class PedidoAbertoWorker extends Worker {

    public PedidoAbertoWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS", "Executando PedidoAbertoWorker");
        PedidoBO pedidoBO = new PedidoBO();
        Long pedidosAbertos = pedidoBO.procurarQuantidadePedidoPorStatus(StatusPedido.ABERTO.getStatus());
        // A null count is treated as none. The job succeeds whether or not it notifies, so it is
        // never retried.
        if(pedidosAbertos != null && pedidosAbertos > 0){
            Util.showNotification(getApplicationContext(), "Pedidos abertos", "Existem pedidos em aberto, pendentes de transmissão");
        }
        return Result.success();
    }
}
