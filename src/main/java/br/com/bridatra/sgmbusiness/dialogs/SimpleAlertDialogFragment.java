/*
 * Shows a one-button alert dialog built from a title, a message, an optional button label resource
 * and an optional click listener. Both factories fill the fields and copy title, message and label
 * into the fragment arguments, and onCreateDialog reads them back before building the AlertDialog.
 * A dialog recreated by the system therefore keeps its texts, but the listener is not stored, so
 * it falls back to a button that only dismisses. show adds the fragment with a commit that
 * tolerates a saved state.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bridatra.sgmbusiness.R;

public class SimpleAlertDialogFragment extends DialogFragment {

    public static String TAG = "simpleAlertDialog";

    private static SimpleAlertDialogFragment dialog;

    private DialogInterface.OnClickListener listenerButton;
    private String titulo;
    private String mensagem;
    private int labelButton;

    /**
     * Label 0 and a null listener make onCreateDialog use R.string.ok and a button that just
     * dismisses.
     */
    public static SimpleAlertDialogFragment novaInstancia(String titulo, String mensagem) {

        SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
        dialog.titulo = titulo;
        dialog.mensagem = mensagem;
        dialog.labelButton = 0 ;
        dialog.listenerButton = null;
        guardarArgumentos(dialog);

        return dialog;
    }


    public static SimpleAlertDialogFragment novaInstancia(String titulo, String mensagem, int labelButton, DialogInterface.OnClickListener listenerButton) {

        SimpleAlertDialogFragment dialog = new SimpleAlertDialogFragment();
        dialog.titulo = titulo;
        dialog.mensagem = mensagem;
        dialog.labelButton =labelButton;
        dialog.listenerButton = listenerButton;
        guardarArgumentos(dialog);
        return dialog;
    }

    /**
     * Only the three plain values go into the Bundle; the listener stays in the field alone and is
     * lost when the system recreates the fragment.
     */
    private static void guardarArgumentos(SimpleAlertDialogFragment fragment) {
        Bundle args = new Bundle();
        args.putString("titulo", fragment.titulo);
        args.putString("mensagem", fragment.mensagem);
        args.putInt("labelButton", fragment.labelButton);
        fragment.setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments win over the fields, so a recreated instance, whose fields start empty, gets
        // its texts back here.
        if (args != null) {
            titulo = args.getString("titulo");
            mensagem = args.getString("mensagem");
            labelButton = args.getInt("labelButton");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(titulo);
        builder.setMessage(mensagem);

        // Any label not above zero falls back to the default: 0 gives R.string.ok, while a real
        // resource id, always positive, is used as is.
        int idButton = labelButton > 0 ?  labelButton:R.string.ok;

        builder.setPositiveButton(idButton, listenerButton == null ?
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                }
                :listenerButton);
        return builder.create();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the activity saved its
        // state; an IllegalStateException is swallowed, so the dialog then simply does not appear.
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {}
    }
}
