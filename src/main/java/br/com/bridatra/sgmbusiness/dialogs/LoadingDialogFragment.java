/*
 * Shows a non-cancelable, indeterminate spinner dialog with a title and a message. novaInstancia
 * sets the texts, onCreateDialog builds a ProgressDialog from them, and
 * onSaveInstanceState/onCreate carry them across recreation. updateTitle and updateMessage change
 * the live dialog, so they work only after onCreateDialog has run. dismiss and
 * showAllowingStateLoss both tolerate state loss and ignore failures, so callers can use them late
 * in the lifecycle.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class LoadingDialogFragment extends DialogFragment {

    public static final String TAG = "loadingDialogFragment";
    private static LoadingDialogFragment dialog;
    private String titulo;
    private String mensagem;
    private final Handler handler = new Handler();
    /**
     * Dismisses the dialog only while it has not been killed and the dialog is showing on a
     * resumed fragment; dismiss kills it and removes it from the handler.
     */
    private LoadingDialogFragment.CloseDialogRunnable runnable = new LoadingDialogFragment.CloseDialogRunnable();
    ProgressDialog progressDialog;

    public LoadingDialogFragment() {
    }

    /**
     * The texts go into fields, not arguments, so onSaveInstanceState is what keeps them when the
     * system recreates the fragment.
     */
    public static LoadingDialogFragment novaInstancia(String titulo, String mensagem) {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        dialog.titulo = titulo;
        dialog.mensagem = mensagem;
        return dialog;
    }

    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        // The back key and outside touches do not close the dialog; only a dismiss call does.
        this.setCancelable(false);
        // On first creation the bundle is null and the texts set by novaInstancia stay as they
        // are.
        if (savedInstances != null) {
            this.titulo = savedInstances.getString("titulo");
            this.mensagem = savedInstances.getString("mensagem");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("titulo", this.titulo);
        outState.putString("mensagem", this.mensagem);
    }

    /**
     * Kills the runnable before removing it, so a run already pulled from the queue does nothing.
     * dismissAllowingStateLoss works even after state was saved, and any exception from it is
     * ignored.
     */
    public void dismiss() {
        if (this.runnable != null) {
            this.runnable.killRunnable();
            this.handler.removeCallbacks(this.runnable);
        }

        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Adds the fragment through a transaction committed with state loss allowed, so it can be
     * shown after onSaveInstanceState; any exception is ignored and the dialog just does not
     * appear.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            ;
        }

    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity(), this.getTheme());

        progressDialog.setTitle(titulo);
        progressDialog.setMessage(mensagem);
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // A null number format hides the progress counter text beside the spinner; the call is
        // limited to API 11 and up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            progressDialog.setProgressNumberFormat(null);
        }
        return progressDialog;
    }

    /**
     * progressDialog is set only in onCreateDialog, so calling this earlier fails on null.
     */
    public void updateTitle(String titulo) {
        progressDialog.setTitle(titulo);
    }

    public void updateMessage(String mensagem) {
        progressDialog.setMessage(mensagem);
    }

    /**
     * killRunnable sets a flag that turns every later run into a no-op.
     */
    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        public void run() {
            if (!this.killCloseActivityRunnable && LoadingDialogFragment.this.getDialog() != null && LoadingDialogFragment.this.getDialog().isShowing() && LoadingDialogFragment.this.isResumed()) {
                try {
                    LoadingDialogFragment.this.dismiss();
                } catch (IllegalArgumentException e) {
                    ;
                }
            }

        }
    }

}
