/*
 * Asks for the user's password in a cancelable dialog and reports a correct entry to the caller.
 * The confirm button runs confirmarSenha, which checks the typed text with UsuarioBO and shows an
 * error line on failure. On success it calls the listener with true and hides the keyboard, or
 * just closes when no listener is set. The activity is kept for hiding the keyboard and is taken
 * from getActivity after recreation.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;
import br.com.bridatra.sgmbusiness.util.Util;

public class SenhaDialogFragment extends DialogFragment {

    public static final String TAG = "senhaDialogFragment";
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private static SenhaDialogFragment instance;
    private GenericActivity activity;
    private Toolbar toolbarCard;
    private AppCompatEditText edSenha;
    private AppCompatButton btnConfirmar;
    private AppCompatTextViewRoboto tvMensagem;

    /**
     * No arguments are stored; the activity lives only in the field, which onCreate refills after
     * recreation.
     */
    public static SenhaDialogFragment novaInstancia(GenericActivity activity) {
        SenhaDialogFragment instance = new SenhaDialogFragment();
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the system recreates the fragment the activity field is null, so it is taken here.
        if (activity == null) {
            activity = (GenericActivity) getActivity();
        }
        // Cancelable, so back or a touch outside closes it without calling the listener.
        setCancelable(true);
    }

    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            // Dismiss allowing state loss, so it also closes after the state was saved.
            // Any other exception is swallowed.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(ctw, R.layout.dialog_senha, null);
        // Requested before content is set, which the fragment does after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.informe_senha));

        edSenha = view.findViewById(R.id.dialog_senha_ed_senha);
        tvMensagem = view.findViewById(R.id.dialog_senha_tv_mensagem);

        btnConfirmar = view.findViewById(R.id.dialog_senha_btn_confirmar);
        btnConfirmar.setOnClickListener(btnConfirmarClick());

        return view;
    }

    private View.OnClickListener btnConfirmarClick() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                confirmarSenha();
            }
        };
    }

    private void confirmarSenha() {
        if (!validaSenha()) {
            return;
        }
        // Reached only for a valid password and always with true. A dialog recreated by the system
        // has no listener and just closes. Otherwise the dialog does not close itself here.
        if (mAoClicarItemListener == null) {
            dismiss();
            return;
        }
        mAoClicarItemListener.aoClicarConfirmar(true);
        // The keyboard is hidden through the activity after the listener has run.
        Util.esconderTeclado(activity);
    }

    private boolean validaSenha() {
        // Each attempt first clears the message; INVISIBLE keeps its space in the layout.
        tvMensagem.setVisibility(View.INVISIBLE);
        tvMensagem.setText("");

        UsuarioBO usuarioBO = new UsuarioBO();
        // The text is checked exactly as typed, without trimming; on failure the invalid password
        // message is shown and confirmarSenha stops.
        if (!usuarioBO.validaSenhaUsuario(edSenha.getText().toString())) {
            tvMensagem.setVisibility(View.VISIBLE);
            tvMensagem.setText(getString(R.string.senha_invalida));
            return false;
        }
        return true;
    }

    /**
     * Dismisses only when not killed, while the dialog is showing and the fragment is resumed;
     * dismiss itself marks this runnable killed.
     */
    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {}
            }
        }
    }

    /**
     * Not saved across recreation; while it is null a valid password just closes the dialog.
     */
    protected AoClicarItemListener mAoClicarItemListener;

    public void setAoClicarItemListener(AoClicarItemListener AoClicarItemListener) {
        this.mAoClicarItemListener = AoClicarItemListener;
    }

    /**
     * Called here only with true; a wrong password never reaches the listener.
     */
    public interface AoClicarItemListener<L extends Boolean> {
        void aoClicarConfirmar(L confirmado);
    }
}
