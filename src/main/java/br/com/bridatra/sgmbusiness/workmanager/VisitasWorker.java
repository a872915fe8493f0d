/*
 * Sends pending visits in the background when the device is online. It retries while offline and
 * succeeds when nothing is pending. Otherwise it passes the send result to the manager's finalize
 * step.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.bridatra.sgmbusiness.manager.EnviaVisitaManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class VisitasWorker extends Worker {

    public VisitasWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS","Executando VisitasWorker");
        EnviaVisitaManager enviaVisitaManager = new EnviaVisitaManager(getApplicationContext());

        if (!Util.estaConectado(getApplicationContext()))
            return Result.retry();

        // With no pending visits the job ends without calling enviaVisita.
        if (!enviaVisitaManager.temVisitaAEnviar())
            return Result.success();

        enviaVisitaManager.finalizaEnvioVisita(enviaVisitaManager.enviaVisita());

        // Success is returned regardless of the send result, so WorkManager does not retry a
        // failed send.
        return Result.success();
    }
}
