/*
 * Wraps a ProgressDialog in a DialogFragment the user cannot cancel. The factories store the
 * title, message and style both in fields and in the arguments Bundle, and onCreate reads them
 * back from the Bundle, so a fragment the system recreates shows the same text. onCreateDialog
 * builds the dialog in indeterminate mode. The update methods change the live dialog; the ones
 * taking counts switch it to a determinate horizontal bar.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment {

    public static final String TAG = "progressDialogFragment";
    private static ProgressDialogFragment dialog;
    private String titulo;
    private String mensagem;
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private int progressStyle = ProgressDialog.STYLE_HORIZONTAL;
    /**
     * This is assigned only in onCreateDialog, so the update methods can be used only after the
     * dialog has been created.
     */
    ProgressDialog progressDialog;

    /**
     * Uses the default horizontal style.
     */
    public static ProgressDialogFragment novaInstancia(String titulo, String mensagem) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.titulo = titulo;
        dialog.mensagem = mensagem;
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("mensagem", mensagem);
        dialog.setArguments(args);
        return dialog;
    }

    public static ProgressDialogFragment novaInstancia(String titulo, String mensagem, int progressStyle) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.titulo = titulo;
        dialog.mensagem = mensagem;
        dialog.progressStyle = progressStyle;
        Bundle args = new Bundle();
        args.putString("titulo", titulo);
        args.putString("mensagem", mensagem);
        args.putInt("progressStyle", progressStyle);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            titulo = args.getString("titulo");
            mensagem = args.getString("mensagem");
            // Using the current field as the fallback keeps STYLE_HORIZONTAL when no style was
            // stored in the arguments.
            progressStyle = args.getInt("progressStyle", progressStyle);
        }
        // Because the dialog is not cancelable, back and outside taps cannot close it; only
        // dismiss can.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        try {
            // The runnable is killed before dismissing, so a queued close cannot run a second
            // time.
            if (runnable != null) {
                runnable.killRunnable();
                handler.removeCallbacks(runnable);
            }
            super.dismissAllowingStateLoss();
        } catch (Exception e){}
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity(), getTheme());
        progressDialog.setTitle(titulo);
        progressDialog.setMessage(mensagem);
        // The dialog always starts indeterminate, whatever the style, until updateMaxProgress or
        // updateProgress switches it.
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(progressStyle);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
            // Passing null hides the "current/max" count text; the method exists only from
            // HONEYCOMB on, hence the version check.
            progressDialog.setProgressNumberFormat(null);
        }
        return progressDialog;
    }

    public void updateTitle(String title) {
        progressDialog.setTitle(title);
    }

    public void updateMessage(String message) {
        progressDialog.setMessage(message);
    }

    public void updateMaxProgress(int maxProgress){
        // The dialog leaves indeterminate mode before the maximum is set, so the bar fills by
        // value. For example, updateMaxProgress(50) followed by updateProgress(10) shows the bar
        // one-fifth full.
        if(progressDialog.isIndeterminate()){
            progressDialog.setIndeterminate(false);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(maxProgress);
    }

    public void updateProgress(int progress) {
        if (progressDialog.isIndeterminate()) {
            progressDialog.setIndeterminate(false);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(progress);
    }

    public void updateIndeterminate(boolean indeterminate) {
        // Passing true puts the dialog back into indeterminate mode after determinate updates.
        progressDialog.setIndeterminate(indeterminate);
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (!killCloseActivityRunnable && getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e){
                }
            }
        }
    }
}
