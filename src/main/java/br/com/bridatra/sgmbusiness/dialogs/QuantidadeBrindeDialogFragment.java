/*
 * Asks for the quantity of a gift item described by a BrindeRegraBean. As the user types, the text
 * turns red when validaMultiploQuantidade rejects the number and grey when it accepts it. The
 * button and the Enter key both lead to confirmarQuantidade, which checks the text for being
 * empty, being numeric and being a multiple of the item's sale multiple, showing a dialog for the
 * first failed check. When every check passes, it writes the quantity into the item, passes the
 * item to AoClicarItemListener and hides the keyboard. The item and activity are kept only in
 * fields, so an instance the system recreates closes itself in onCreate.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.BrindeRegraBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

public class QuantidadeBrindeDialogFragment extends DialogFragment {

    public static final String TAG = "quantidadeBrindeDialogFragment";
    private static QuantidadeBrindeDialogFragment instance;
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    /**
     * Confirming writes the entered quantity into this same object through setQuantidadePedido.
     */
    private BrindeRegraBean item;
    private GenericActivity activity;

    private AppCompatEditText edQuantidade;
    private AppCompatButton btnConfirmar;

    private Toolbar toolbarCard;

    public static QuantidadeBrindeDialogFragment novaInstancia(GenericActivity activity, BrindeRegraBean item) {
        QuantidadeBrindeDialogFragment instance = new QuantidadeBrindeDialogFragment();
        instance.item = item;
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // After the system recreates the fragment, the fields set by novaInstancia are null; with
        // no item to edit, the dialog closes at once.
        if (savedInstanceState != null && item == null) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_quantidade, null);
        // Window features must be requested before the dialog's content is added, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) rootView.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.informe_quantidade));

        edQuantidade = (AppCompatEditText) rootView.findViewById(R.id.dialog_quantidade_ed_quantidade);
        edQuantidade.addTextChangedListener(edQuantidadeChangeListener);

        btnConfirmar = (AppCompatButton) rootView.findViewById(R.id.dialog_quantidade_btn_confirmar);
        btnConfirmar.setOnClickListener(btnConfirmarClick());

        atualizaView();

        return rootView;
    }

    private TextWatcher edQuantidadeChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Blank text leaves the colour unchanged. Text that does not parse throws inside
                // the try and is ignored, so the colour also stays as it was.
                if (s != null && s.toString() != null && !s.toString().trim().equals("")) {
                    Double quantidade = Double.parseDouble(edQuantidade.getText().toString());

                    if (!validaMultiploQuantidade(quantidade)) {
                        edQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_red_700));
                    } else {
                        edQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
                    }
                }
            } catch (Exception ex) {

            }
        }
    };

    /**
     * A null or non-positive multiple falls back to 1.0. For example, 0, -2 or null all use 1.0,
     * while 6 uses 6.0; the quantity and the chosen multiple are passed to Util.isDivisible.
     */
    private boolean validaMultiploQuantidade(Double quantidade) {
        Double multiploVendaDouble = 1.0;
        if (item.getMultiploVenda() != null && !(item.getMultiploVenda() <= 0)) {
            multiploVendaDouble = item.getMultiploVenda();
        }

        return Util.isDivisible(quantidade, multiploVendaDouble);
    }

    private View.OnClickListener btnConfirmarClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmarQuantidade();
            }
        };
    }

    private void confirmarQuantidade() {
        if (validaQuantidade()) {
            // The parse here runs only after validaQuantidade has passed. This method does not
            // close the dialog.
            item.setQuantidadePedido(Double.parseDouble(edQuantidade.getText().toString()));
            mAoClicarItemListener.aoClicarConfirmar(item);
            Util.esconderTeclado(activity);
        }
    }

    private boolean validaQuantidade() {
        // The checks run in order: empty, then numeric, then multiple. The numeric check therefore
        // runs before the parse inside the multiple check, and only the first failure is reported.
        if (edQuantidade.getText().toString().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_informe_quantidade));
            return false;
        } else if (!Util.isNumeric(edQuantidade.getText().toString())) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_quantidade_invalida));
            return false;
        } else if (!validaMultiploQuantidade(Double.parseDouble(edQuantidade.getText().toString()))) {
            // The same fallback as in validaMultiploQuantidade is repeated here, so the error
            // message shows the multiple that was actually used, formatted by Util.doubleToString.
            Double multiploVendaDouble = 1.0;
            if (item.getMultiploVenda() != null && !(item.getMultiploVenda() <= 0)) {
                multiploVendaDouble = item.getMultiploVenda();
            }
            activity.showSimpleDialog(getString(R.string.erro), getString(R.string.quantidade_deve_ser_multipla, Util.doubleToString(multiploVendaDouble)));
            return false;
        }
        return true;
    }

    private void atualizaView() {
        if (item != null) {
            // The field is cleared and the cursor placed at the end, which is position 0 on empty
            // text.
            edQuantidade.setText("");
            edQuantidade.setSelection(edQuantidade.getText().length());
            edQuantidade.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Enter is handled on every action except ACTION_DOWN, so one press confirms
                    // on key-up rather than on both down and up.
                    if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() != KeyEvent.ACTION_DOWN)) {
                        confirmarQuantidade();
                        return true;
                    }
                    return false;
                }
            });
            // The 100 ms delay lets the field be attached and laid out before it takes focus and
            // the keyboard is shown.
            edQuantidade.postDelayed(new Runnable() {
                @Override
                public void run() {
                    edQuantidade.requestFocus();
                    Util.mostrarTeclado(activity);
                }
            }, 100);
        }
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            // run closes the dialog only when it has not been killed, the dialog exists and is
            // showing, and the fragment is resumed.
            if (!killCloseActivityRunnable && getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e){
                }
            }
        }
    }

    /**
     * confirmarQuantidade calls this listener without checking it, so it must be set before the
     * user confirms.
     */
    protected AoClicarItemListener mAoClicarItemListener;

    public void setAoClicarItemListener(AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }

    public interface AoClicarItemListener<L extends BrindeRegraBean> {
        void aoClicarConfirmar(L brindeRegraBean);
    }
}
