/*
 * Periodic job, scheduled by agendaAtualizacaoPosicaoRCA, that sends stored RCA positions through
 * EnviaPosicaoRCAManager when online. Offline runs return retry so WorkManager backoff applies,
 * and a run with nothing to send succeeds without calling the send.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.bridatra.sgmbusiness.manager.EnviaPosicaoRCAManager;
import br.com.bridatra.sgmbusiness.util.Util;

public class PosicaoRCAWorker extends Worker {

    public PosicaoRCAWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS", "Executando PosicaoRCAWorker");
        EnviaPosicaoRCAManager enviaPosicaoRCAManager = new EnviaPosicaoRCAManager(getApplicationContext());

        if (!Util.estaConectado(getApplicationContext()))
            return Result.retry();

        if(!enviaPosicaoRCAManager.temPosicaoRCAAEnviar())
            return Result.success();

        // The send result feeds the finishing step, and the worker succeeds whatever that result
        // was.
        enviaPosicaoRCAManager.finalizaEnvioPosicaoRCA(enviaPosicaoRCAManager.enviaPosicaoRCA());

        return Result.success();
    }
}
