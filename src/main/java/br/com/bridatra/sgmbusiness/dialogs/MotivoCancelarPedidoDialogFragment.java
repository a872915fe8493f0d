/*
 * Asks for the reason why a Pedido is being cancelled. novaInstancia keeps the activity and Pedido
 * in fields and the Pedido id in the arguments; after recreation onCreate takes the activity from
 * getActivity and reloads the Pedido by that id. The view has a reason field and two buttons: exit
 * closes the dialog, and confirm runs validaMotivo, then writes the cancel date and reason onto
 * the Pedido and hands it to the listener. The listener must close the dialog itself, and back or
 * outside touches do not close it.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.util.Util;

public class MotivoCancelarPedidoDialogFragment extends DialogFragment {

    public static final String TAG = "motivoCancelarPedidoDialogFragment";
    private static final String ARG_PEDIDO_ID = "pedido_id";
    private static MotivoCancelarPedidoDialogFragment instance;
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private GenericActivity activity;
    private Pedido pedido;
    private Toolbar toolbarCard;
    private AppCompatEditTextRoboto edObservacao;
    /**
     * Raw-typed and set only through the setter; it is not saved, so it is null after recreation.
     */
    protected MotivoCancelarPedidoDialogFragment.AoClicarConfirmarListener aoClicarConfirmarListener;

    public MotivoCancelarPedidoDialogFragment() {
    }

    public static MotivoCancelarPedidoDialogFragment novaInstancia(GenericActivity genericActivity, Pedido pedido) {
        // The Pedido's id also goes into the arguments, so a dialog that the system recreates
        // reads the Pedido again.
        MotivoCancelarPedidoDialogFragment instance = new MotivoCancelarPedidoDialogFragment();
        instance.activity = genericActivity;
        instance.pedido = pedido;
        Bundle args = new Bundle();
        args.putLong(ARG_PEDIDO_ID, pedido.getId());
        instance.setArguments(args);
        return instance;
    }

    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        // The field is not saved across recreation; the host activity must be a GenericActivity or
        // this cast fails.
        if (activity == null) {
            activity = (GenericActivity) getActivity();
        }
        if (pedido == null) {
            // The id is turned into text for the column lookup, e.g. 42 becomes "42". getArguments
            // is read without a null check, so a fragment built without novaInstancia fails here.
            pedido = new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, "" + getArguments().getLong(ARG_PEDIDO_ID));
        }
        // The user leaves only through the exit button or through the listener dismissing after
        // confirm.
        this.setCancelable(false);
    }

    /**
     * Uses plain dismiss, unlike the loading dialog, so a failure after state was saved is caught
     * and ignored instead of being allowed.
     */
    public void dismiss() {
        if (this.runnable != null) {
            this.runnable.killRunnable();
            this.handler.removeCallbacks(this.runnable);
        }

        try {
            super.dismiss();
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The theme wrapper gives the AppCompat widgets in the layout the alert dialog style; no
        // parent is passed, so the root's layout params come from the layout file.
        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_motivo_cancelar_pedido, null);

        // requestFeature only works before the window gets its content, which the DialogFragment
        // sets after onCreateView returns; the title bar is dropped because the toolbar shows the
        // title.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(this.getString(R.string.motivo_cancelar_pedido));

        edObservacao = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_motivo_cancelar_pedido_ed_observacao);

        AppCompatButton btnConfirmar = (AppCompatButton) view.findViewById(R.id.dialog_motivo_cancelar_pedido_btn_confirmar);
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On success the Pedido gets the current time and the typed reason and is handed
                // to the listener. This does not close the dialog.
                if ( validaMotivo() ) {

                    // A dialog recreated by the system has no listener and just closes.
                    if (aoClicarConfirmarListener == null) {
                        dismiss();
                        return;
                    }

                    pedido.setDataCancelamento( Util.getAgora() );
                    // The raw text is stored, spaces included, while validaMotivo measures the
                    // trimmed text.
                    pedido.setMotivoCancelamento( edObservacao.getText().toString() );

                    // Hides the keyboard before the listener takes over, since the dialog may stay
                    // open.
                    Util.esconderTeclado(getActivity());

                    aoClicarConfirmarListener.aoClicar(pedido);

                }

            }
        });

        AppCompatButton btnSair = (AppCompatButton) view.findViewById(R.id.dialog_motivo_cancelar_pedido_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MotivoCancelarPedidoDialogFragment.this.dismiss();
            }
        });

        return view;

    }

    /**
     * Returns false and shows a warning through the activity when the trimmed reason is blank or
     * 15 characters or fewer. For example, "  cancelado  " trims to 9 characters and gets the
     * length warning, a 15-character reason is still rejected, and 16 characters pass.
     */
    private boolean validaMotivo() {

        if ( edObservacao.getText().toString().trim().isEmpty() ) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_informe_motivo));
            return false;
        }

        if ( edObservacao.getText().toString().trim().length() <= 15 ) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_informe_motivo_caracteres));
            return false;
        }

        return true;

    }


    /**
     * Bounded by Pedido so that a listener for a Pedido subtype can be passed, though the field
     * holding it is raw.
     */
    public interface AoClicarConfirmarListener<L extends Pedido> {

        void aoClicar(L pedido);

    }

    /**
     * Must be called again after the system recreates the dialog, because the listener is not
     * restored.
     */
    public void setAoClicarConfirmarListener(final MotivoCancelarPedidoDialogFragment.AoClicarConfirmarListener aoClicarConfirmarListener) {
        this.aoClicarConfirmarListener = aoClicarConfirmarListener;
    }

    /**
     * killRunnable sets a flag that turns every later run into a no-op; run dismisses only a
     * showing dialog on a resumed fragment.
     */
    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        public void run() {
            if (!this.killCloseActivityRunnable && MotivoCancelarPedidoDialogFragment.this.getDialog() != null && MotivoCancelarPedidoDialogFragment.this.getDialog().isShowing() && MotivoCancelarPedidoDialogFragment.this.isResumed()) {
                try {
                    MotivoCancelarPedidoDialogFragment.this.dismiss();
                } catch (IllegalArgumentException e) {
                    ;
                }
            }

        }
    }

}
