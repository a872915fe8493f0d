/*
 * Drives a Service through the AsyncTask lifecycle: preIniciarService on the main thread,
 * iniciarService on a background thread to produce a Retorno, then postIniciarService with that
 * result on the main thread. If the task is cancelled, cancelService gets the result instead. An
 * optional Callable runs after postIniciarService, and the window is kept on while the service has
 * an activity.
 */
package br.com.bridatra.sgmbusiness.asynctask;

import android.os.AsyncTask;
import android.view.WindowManager;

import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.services.Service;

import java.util.concurrent.Callable;

public class ASyncTaskService extends AsyncTask<String, Object, Retorno> {
    private GenericActivity activity;
    private Callable<Void> sendBroadcastPedidoActivity = null;
    private Service service;

    public ASyncTaskService(Service service) {
        this.activity = service.getGenericActivity();
        this.service = service;
        this.sendBroadcastPedidoActivity = null;
    }

    public ASyncTaskService(Service service, Callable<Void> sendBroadcastPedidoActivity) {
        this.activity = service.getGenericActivity();
        this.service = service;
        this.sendBroadcastPedidoActivity = sendBroadcastPedidoActivity;
    }

    @Override
    protected void onPreExecute() {
        if(activity != null) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Passes this task to the service before the background work starts.
        this.service.preIniciarService(this);
    }

    @Override
    protected Retorno doInBackground(String... params) {
        return this.service.iniciarService();
    }

    @Override
    protected void onPostExecute(Retorno result) {
        this.service.postIniciarService(result);
        if (sendBroadcastPedidoActivity != null) {
            // Any exception from the callable is printed and swallowed, so it cannot escape
            // onPostExecute.
            try {
                sendBroadcastPedidoActivity.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs instead of onPostExecute after cancel; the result is whatever doInBackground returned,
     * possibly null.
     */
    @Override
    protected void onCancelled(Retorno result) {
        this.service.cancelService(result);
    }
}
