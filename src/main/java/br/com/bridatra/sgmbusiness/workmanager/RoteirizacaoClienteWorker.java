/*
 * Sends pending customer routing data in the background when the device is online. It retries
 * while offline and succeeds at once when nothing is pending. Otherwise it passes the send result
 * to the manager's finalize step.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.bridatra.sgmbusiness.manager.EnvioRoteirizacaoClienteManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class RoteirizacaoClienteWorker extends Worker {

    public RoteirizacaoClienteWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS","Executando RoteirizacaoClienteWorker");
        EnvioRoteirizacaoClienteManager roteirizacaoClienteManager = new EnvioRoteirizacaoClienteManager(getApplicationContext());

        if (!Util.estaConectado(getApplicationContext()))
            return Result.retry();

        // Skipping here avoids any send call when nothing is pending.
        if (!roteirizacaoClienteManager.temRoteirizacaoClienteAEnviar())
            return Result.success();

        roteirizacaoClienteManager.finalizaEnvioRoteirizacaoCliente(roteirizacaoClienteManager.enviaRoteirizacaoCliente());

        // Success is returned whatever the send result, so a failed send is not retried by this
        // worker.
        return Result.success();
    }
}
