/*
 * Runs a Runnable on a background thread while a loading dialog is shown, then runs a callback on
 * the main thread. onPreExecute keeps the screen on and shows the dialog, doInBackground runs the
 * work, and onPostExecute dismisses the dialog before running the callback.
 */
package br.com.bridatra.sgmbusiness.asynctask;

import android.os.AsyncTask;
import android.view.WindowManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dialogs.LoadingDialogFragment;

public class ASyncTaskGeneric extends AsyncTask<String, Object, String> {

    private GenericActivity context = null;
    private Runnable runnable = null;
    private Runnable callBack = null;
    /**
     * Created in onPreExecute, which AsyncTask always calls before onPostExecute uses it.
     */
    LoadingDialogFragment progress;

    public ASyncTaskGeneric(GenericActivity context, Runnable runnable, Runnable callBack) {
        this.context = context;

        this.runnable = runnable;
        this.callBack = callBack;
    }

    @Override
    protected void onPreExecute() {
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progress = LoadingDialogFragment.novaInstancia(context.getString(R.string.andamento), context.getString(R.string.aguarde));
        progress.show(context.getSupportFragmentManager(), "progressDialogFragment");
    }

    @Override
    protected String doInBackground(String... params) {
        if (runnable != null) runnable.run();
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        // Dismisses even when the activity has already saved its state, where a plain dismiss
        // would throw.
        progress.dismissAllowingStateLoss();
        if (callBack != null) callBack.run();
    }
}
