/*
 * Worker whose doWork does nothing and reports success, so any request for it completes at once.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class GerarDadosWorker extends Worker {

    public GerarDadosWorker(Context context, WorkerParameters workerParams){
        super(context, workerParams);
    }


    @Override
    public Result doWork() {
        return Result.success();
    }
}
