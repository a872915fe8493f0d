/*
 * When the device has a connection, refreshes client complement data for the first stored user
 * through ClienteComplementoManager, then sends an in-app broadcast so a client list can reload.
 * Without a connection it returns retry, and WorkManager applies the request's backoff.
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
import br.com.bridatra.sgmbusiness.manager.ClienteComplementoManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class ClienteComplementoWorker extends Worker {

    public ClienteComplementoWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS", "Executando ClienteComplementoWorker");
        if (!Util.estaConectado(getApplicationContext()))
            return Result.retry();

        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuario = usuarioBO.procurarPrimeiro();
        ClienteComplementoManager clienteComplementoManager = new ClienteComplementoManager(getApplicationContext(), usuario.getIdUsuario());
        // The result of the update goes straight into the finishing step, and the worker reports
        // success whatever that result was.
        clienteComplementoManager.finalizaAtualizacaoClienteComplemento(clienteComplementoManager.atualizaClientes());

        sendBroadcastClienteActivity();

        return Result.success();
    }

    private void sendBroadcastClienteActivity() {
        // LocalBroadcastManager delivers only inside this process, to receivers registered for the
        // "atualizaListaCliente" action.
        Intent intent = new Intent("atualizaListaCliente");
        intent.putExtra("blnAtualizaListaCliente", true);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
