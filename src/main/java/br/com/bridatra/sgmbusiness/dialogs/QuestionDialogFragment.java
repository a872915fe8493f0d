/*
 * Both factory methods fill the fields and then copy everything except the listeners into the
 * arguments bundle. onCreateDialog reads that bundle back over the fields before building an
 * AlertDialog. Label ids of 0, as left by the first factory, fall back to the default yes and no
 * strings. The positive listener is handed to the builder directly, while the negative one is
 * wrapped so the fragment is also dismissed.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;

/**
 * Two-button confirmation dialog built from a title, a message and optional listeners for each
 * button. Title, message and labels are also kept in the arguments; the listeners cannot be, so a
 * dialog recreated by the system has none and both buttons just close it.
 */
public class QuestionDialogFragment extends DialogFragment {
    public static String TAG = "questionAlertDialog";

    private static QuestionDialogFragment dialog;

    private String mensagem;
    private String titulo;
    private DialogInterface.OnClickListener listenerSim;
    private DialogInterface.OnClickListener listenerNao;
    private int labelListenerSim;
    private int labelListenerNao;

    public static QuestionDialogFragment novaInstancia(String titulo, String mensagem, DialogInterface.OnClickListener listenerSim, DialogInterface.OnClickListener listenerNao) {
        QuestionDialogFragment dialog = new QuestionDialogFragment();

        dialog.titulo = titulo;
        dialog.mensagem = mensagem;
        dialog.listenerSim = listenerSim;
        dialog.listenerNao = listenerNao;
        guardarArgumentos(dialog);

        return dialog;
    }

    public static QuestionDialogFragment novaInstancia(String titulo, String mensagem, DialogInterface.OnClickListener listenerSim, int labelListenerSim, DialogInterface.OnClickListener listenerNao, int labelListenerNao) {
        QuestionDialogFragment dialog = new QuestionDialogFragment();

        dialog.titulo = titulo;
        dialog.mensagem = mensagem;
        dialog.listenerSim = listenerSim;
        dialog.labelListenerSim = labelListenerSim;
        dialog.listenerNao = listenerNao;
        dialog.labelListenerNao = labelListenerNao;
        guardarArgumentos(dialog);

        return dialog;
    }

    /**
     * Call after the fields are set, because it snapshots their current values. With the first
     * factory both labels are still 0.
     */
    private static void guardarArgumentos(QuestionDialogFragment fragment) {
        Bundle args = new Bundle();
        args.putString("titulo", fragment.titulo);
        args.putString("mensagem", fragment.mensagem);
        args.putInt("labelListenerSim", fragment.labelListenerSim);
        args.putInt("labelListenerNao", fragment.labelListenerNao);
        fragment.setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restoring from the arguments keeps the texts after recreation, while listenerSim and
        // listenerNao stay null.
        Bundle args = getArguments();
        if (args != null) {
            titulo = args.getString("titulo");
            mensagem = args.getString("mensagem");
            labelListenerSim = args.getInt("labelListenerSim");
            labelListenerNao = args.getInt("labelListenerNao");
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        alert.setTitle(titulo);
        alert.setMessage(mensagem);
        // A label is a string resource id; 0 or less selects R.string.sim. For example, the
        // four-argument factory gives 0, so the button shows R.string.sim.
        alert.setPositiveButton((labelListenerSim > 0 ? labelListenerSim : R.string.sim), listenerSim);
        // The wrapper runs listenerNao only when it is present and always dismisses the fragment
        // afterwards, even with no listener.
        alert.setNegativeButton((labelListenerNao > 0 ? labelListenerNao : R.string.nao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listenerNao != null) listenerNao.onClick(dialog, which);

                QuestionDialogFragment.this.dismiss();
            }
        });

        return alert.create();
    }
}
