/*
 * Asks for a discount in a cancelable dialog, shows the allowed maximum, and accepts an entry only
 * between zero and that maximum. The maximum is kept both in a field and in the arguments Bundle,
 * so onCreate can restore it after the system recreates the fragment. The host activity is
 * recovered from getActivity in the same way. Tapping the confirm button or releasing Enter in the
 * field leads to confirmarDesconto, which checks the text with validaDesconto and passes the
 * parsed value to the registered listener. dismiss cancels any pending CloseDialogRunnable before
 * closing with state loss allowed.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.content.Context;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

public class DescontoDialogFragment extends DialogFragment {

    public static final String TAG = "descontoDialogFragment";
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    /**
     * Not stored in the Bundle. It must be set through setAoClicarItemListener on every instance.
     */
    protected AoClicarItemListener mAoClicarItemListener;

    private static DescontoDialogFragment instance;
    private GenericActivity activity;

    private AppCompatTextView tvDescontoMaximo;
    private Double descontoMaximo;
    private AppCompatEditText edDesconto;
    private AppCompatButton btnConfirmar;
    private Toolbar toolbarCard;

    /**
     * For example, novaInstancia(activity, 15.0) stores 15.0 under the key "descontoMaximo". A
     * Double is Serializable, so the value lasts in the arguments.
     */
    public static DescontoDialogFragment novaInstancia(GenericActivity activity, Double descontoMaximo) {
        DescontoDialogFragment instance = new DescontoDialogFragment();
        instance.activity = activity;
        instance.descontoMaximo = descontoMaximo;
        Bundle args = new Bundle();
        args.putSerializable("descontoMaximo", descontoMaximo);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills only the fields that are still null, so values from novaInstancia win. A recreated
        // fragment takes the maximum from its arguments, and takes the activity from its host when
        // that host is a GenericActivity.
        if (descontoMaximo == null && getArguments() != null) {
            descontoMaximo = (Double) getArguments().getSerializable("descontoMaximo");
        }
        if (activity == null && getActivity() instanceof GenericActivity) {
            activity = (GenericActivity) getActivity();
        }
        this.setCancelable(true);
    }

    /**
     * The runnable is flagged before removal, so a run already dequeued returns early. Any
     * exception from dismissing is swallowed.
     */
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(context, R.layout.dialog_desconto, null);
        // Must run before the dialog's content view is set, which happens after onCreateView
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.informe_quantidade));
        tvDescontoMaximo = view.findViewById(R.id.dialog_desconto_item_tv_desconto_maximo);
        edDesconto = view.findViewById(R.id.dialog_desconto_ed_quantidade);
        btnConfirmar = view.findViewById(R.id.dialog_desconto_btn_confirmar);
        btnConfirmar.setOnClickListener(btnConfirmarClick());
        atualizaView();
        return view;
    }

    private View.OnClickListener btnConfirmarClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmarDesconto();
            }
        };
    }

    /**
     * The listener is called only after validation, and validation has already parsed the same
     * text, so this parse cannot fail. A dialog recreated by the system has no listener and just
     * closes. Otherwise the dialog does not close itself here.
     */
    private void confirmarDesconto() {
        if (mAoClicarItemListener == null) {
            dismiss();
            return;
        }
        if (validaDesconto()){
            DescontoDialogFragment.this.mAoClicarItemListener.aoClicarConfirmar(Double.parseDouble(edDesconto.getText().toString()));
            Util.esconderTeclado(activity);
        }
    }

    /**
     * Checks in this order and stops at the first failure, showing one warning and returning
     * false: blank text, text that Util.isNumeric rejects, a value below zero, then a value above
     * descontoMaximo. Both bounds are inclusive. With descontoMaximo 10.0, "  " warns that a value
     * is missing, "12" warns with 10.0 in the message, and "10" and "0" pass.
     */
    private boolean validaDesconto(){
        if (edDesconto.getText().toString().trim().equals("")){
            activity.showSimpleDialog(getString(R.string.aviso),getString(R.string.erro_informe_desconto));
            return false;
        } else if (!Util.isNumeric(edDesconto.getText().toString())){
            activity.showSimpleDialog(getString(R.string.aviso),getString(R.string.erro_desconto_invalido));
            return false;
        } else {
            // The comparison below unboxes descontoMaximo, so it must be non-null whenever the
            // text is numeric.
            Double desconto = Double.parseDouble(edDesconto.getText().toString());
            if (desconto < 0) {
                activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_desconto_menor_zero));
                return false;
            } else if (desconto > descontoMaximo){
                // Concatenating with "" formats the value through Double.toString, so a maximum of
                // 10 shows as "10.0".
                activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_desconto_maior, descontoMaximo + ""));
                return false;
            }
        }
        return true;
    }

    /**
     * Runs each time the view is created, so the field always starts empty.
     */
    private void atualizaView(){
        tvDescontoMaximo.setText(Util.doubleToString(descontoMaximo));
        edDesconto.setText("");
        edDesconto.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only when Enter is released. The key-down is left unconsumed, so one press
                // confirms once, and returning true ends handling of the release.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                        (event.getAction() != KeyEvent.ACTION_DOWN)) {
                    confirmarDesconto();
                    return true;
                }
                return false;
            }
        });
        // Posting to the field runs the focus request and the keyboard display on the UI thread
        // 100 ms after setup, not during it.
        edDesconto.postDelayed(new Runnable() {
            @Override
            public void run() {
                edDesconto.requestFocus();
                Util.mostrarTeclado(activity);
            }
        }, 100);
    }

    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException exv) {
                }
            }
        }
    }

    /**
     * desconto receives the validated discount value.
     */
    public interface AoClicarItemListener<L extends ProdutoBean> {
        void aoClicarConfirmar(Double desconto);
    }

    /**
     * Replaces any earlier listener, and the raw type accepts any AoClicarItemListener.
     */
    public void setAoClicarItemListener(AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }
}
