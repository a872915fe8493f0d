/*
 * Shows a dialog with one edit field, prefilled with the client's current apelido, and writes the
 * trimmed text back into the same ClienteBean on confirm. novaInstancia stores the activity and
 * the bean in fields. onCreateView wires the views and calls atualizaView, which fills the field,
 * installs an Enter-key handler and, after a short delay, focuses the field and opens the
 * keyboard. The Confirmar button and the Enter key both go through confirmarApelido, which passes
 * the bean to the listener. If the bean or the listener is missing, confirmarApelido only closes
 * the dialog.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ClienteBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

public class ClienteApelidoDialogFragment extends DialogFragment {

    public static final String TAG = "clienteApelidoDialogFragment";

    private GenericActivity activity;
    private Toolbar toolbarCard;
    private AppCompatEditText edApelido;

    private AppCompatButton btnConfirmar;

    private ClienteBean clienteBean;
    private final Handler handler = new Handler();

    /**
     * dismiss kills this runnable, so a run queued after dismissal does nothing.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    /**
     * State goes into fields, not an arguments Bundle. Each call returns a new instance.
     */
    public static ClienteApelidoDialogFragment novaInstancia(GenericActivity activity, ClienteBean clienteBean) {
        ClienteApelidoDialogFragment fragment = new ClienteApelidoDialogFragment();
        fragment.clienteBean = clienteBean;
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Kills and unqueues the close runnable, then uses dismissAllowingStateLoss so closing after
     * onSaveInstanceState does not throw; other exceptions are swallowed.
     */
    @Override
    public void dismiss() {
        if (this.runnable != null) {
            this.runnable.killRunnable();
            this.handler.removeCallbacks(this.runnable);
        }

        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }//End of method dismiss()

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_apelido_cliente, null);
        // This call must precede setting the dialog's content, which happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        this.toolbarCard = (Toolbar) rootView.findViewById(R.id.card_toolbar);
        this.toolbarCard.setTitle(getString(R.string.informe_apelido));

        this.edApelido = (AppCompatEditText) rootView.findViewById(R.id.dialog_apelido_cliente_ed_apelido);
        this.btnConfirmar = (AppCompatButton) rootView.findViewById(R.id.dialog_apelido_cliente_btn_confirmar);
        this.btnConfirmar.setOnClickListener(this.btnConfirmarClick());

        // Needs edApelido already assigned, since it fills the field and attaches the key
        // listener.
        atualizaView();

        return rootView;
    }//End of method onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

    private View.OnClickListener btnConfirmarClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmarApelido();
            }
        };
    }//End of method btnConfirmarClick()

    private void confirmarApelido() {
        // Fields are not restored when the system recreates the fragment, so a missing bean or
        // listener just closes the dialog.
        if (this.clienteBean == null || mAoClicarItemListener == null) {
            dismiss();
            return;
        }
        // Mutates the caller's bean in place, so the caller sees the new value through its own
        // reference; for example, "  Ana " becomes "Ana".
        this.clienteBean.setApelido(this.edApelido.getText().toString().trim());
        mAoClicarItemListener.aoClicarConfirmar(this.clienteBean);
        // Runs after the listener returns; the dialog stays open unless the listener dismisses it.
        Util.esconderTeclado(this.activity);
    }//End of method confirmarApelido()

    private void atualizaView() {
        // With a null bean the field stays empty, and there is no Enter handler and no automatic
        // keyboard.
        if (this.clienteBean != null) {
            this.edApelido.setText(this.clienteBean.getApelido());
            this.edApelido.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts on the event that is not ACTION_DOWN, so one press confirms once
                    // instead of on both key-down and key-up.
                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                        confirmarApelido();
                        return true;
                    }
                    return false;
                }
            });

            this.edApelido.postDelayed(new Runnable() {//delay para o teclado aparecer
                @Override
                public void run() {
                    // Skips focusing if the dialog closed during the 100 ms delay.
                    if (getDialog() == null || !getDialog().isShowing()) {
                        return;
                    }
                    edApelido.requestFocus();
                    Util.mostrarTeclado(activity);
                }
            }, 100);
        }//End of if(this.clienteBean != null)
    }//End of method atualizaView()


    //region Listeners
    protected ClienteApelidoDialogFragment.AoClicarItemListener mAoClicarItemListener;

    public void setAoClicarItemListener(ClienteApelidoDialogFragment.AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }//End methos of setAoClicarItemListener (ClienteApelidoDialogFragment.AoClicarItemListener aoClicarItemListener)

    public interface AoClicarItemListener<L extends ClienteBean> {

        void aoClicarConfirmar(L clienteBean);
    }//End of interface AoClicarItemListener
    //endregion

    //region runnable
    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable;

        public CloseDialogRunnable() {
            this.killCloseActivityRunnable = false;
        }//End of constructor

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }//End of method killRunnable()

        public void run() {
            if (this.killCloseActivityRunnable) {
                return;
            }//End of if(this.killCloseActivityRunnable)

            if (getDialog() != null && getDialog().isShowing()) {
                if (isResumed()) {
                    try {
                        dismiss();
                    } catch (IllegalArgumentException ignored) {

                    }
                }
            }
        }//End of method run()
    }//EFnd of class CloseDialogRunnable implements Runnable
    //endregion
}//End of class ClienteApelidoDialogFragment extends DialogFragment
