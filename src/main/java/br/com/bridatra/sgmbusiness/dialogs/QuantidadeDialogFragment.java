/*
 * Asks the user for a quantity of one product and passes the product back through a listener. The
 * quantity field turns red while its value fails the product's sale-multiple check, and grey when
 * it passes. Confirming, by the button or by releasing Enter, validates the text and writes the
 * quantity onto the item. It then calls aoClicarConfirmar and hides the keyboard, but does not
 * close the dialog. The item, the activity and the listener must all be set before confirming. If
 * any of them is missing, confirming only dismisses the dialog.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.content.Context;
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
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

public class QuantidadeDialogFragment extends DialogFragment {
    public static final String TAG = "quantidadeDialogFragment";
    private static QuantidadeDialogFragment instance;
    private final Handler handler = new Handler();
    /**
     * dismiss() flags this runnable as killed and removes it from the handler, so a pending run
     * can no longer close the dialog after it has been dismissed.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private GenericActivity activity;
    private ProdutoBean item;

    private AppCompatEditText edQuantidade;
    private AppCompatButton btnConfirmar;

    /**
     * Recolors the field after each edit. Blank text leaves the color as it was. Text that
     * Double.parseDouble rejects, such as "-" or "1,5", throws, and the empty catch also leaves
     * the color unchanged.
     */
    private TextWatcher edQuantidadeChangeListener = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            try {
                if (s != null && s.toString() != null && !s.toString().trim().equals("")) {
                    Double qtd = Double.parseDouble(edQuantidade.getText().toString());
                    if (!validaMultiploQuantidade(qtd)) {
                        edQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_red_700));
                    } else {
                        edQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private Toolbar toolbarCard;
    /**
     * Raw type; confirmarQuantidade just dismisses while this is still null.
     */
    protected AoClicarItemListener mAoClicarItemListener;


    /**
     * Item and activity are set as plain fields, not as fragment arguments.
     */
    public static QuantidadeDialogFragment novaInstancia(GenericActivity activity, ProdutoBean item) {
        // Because nothing goes into the arguments, a fragment the system recreates has a null item
        // and activity. atualizaView then does nothing and confirming only dismisses.
        QuantidadeDialogFragment instance = new QuantidadeDialogFragment();
        instance.item = item;
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Kills the close runnable first, then uses dismissAllowingStateLoss so closing also works
     * after the host has saved its state. Any exception from the dismissal is swallowed.
     */
    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(contextThemeWrapper, R.layout.dialog_quantidade, null);
        // Removes the title bar; the feature has to be requested before the dialog receives its
        // content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.informe_quantidade));

        edQuantidade = (AppCompatEditText) view.findViewById(R.id.dialog_quantidade_ed_quantidade);
        edQuantidade.addTextChangedListener(edQuantidadeChangeListener);

        btnConfirmar = (AppCompatButton) view.findViewById(R.id.dialog_quantidade_btn_confirmar);
        btnConfirmar.setOnClickListener(btnConfirmarClick());


        atualizaView();

        return view;
    }

    /**
     * Uses getMultiploVenda(1D) as the divisor only when it is non-null and greater than zero;
     * null, zero or negative falls back to 1. Requires item to be non-null.
     */
    private boolean validaMultiploQuantidade(Double quantidade){
        return Util.isDivisible(quantidade,(item.getMultiploVenda(1D) != null && !(item.getMultiploVenda(1.0) <= 0) ? item.getMultiploVenda(1D) : 1D));
    }

    private View.OnClickListener btnConfirmarClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
               confirmarQuantidade();
            }
        };
    }

    /**
     * The null check comes before validaQuantidade, which needs both item and activity.
     */
    private void confirmarQuantidade(){
        if (item == null || activity == null || mAoClicarItemListener == null) {
            dismiss();
            return;
        }
        if (validaQuantidade()) {

            // Reached only after validaQuantidade accepted the text, so the parse runs on text
            // already checked as non-blank and numeric.
            item.setQuantidadeSelecionada3306(Double.parseDouble(edQuantidade.getText().toString()));
            mAoClicarItemListener.aoClicarConfirmar(item);
            Util.esconderTeclado(activity);
        }
    }

    /**
     * Checks run in order: blank, then numeric, then multiple. The numeric check must precede
     * parseDouble. Each failure shows a dialog on the activity and returns false, leaving this
     * dialog open.
     */
    private boolean validaQuantidade(){
        if (edQuantidade.getText().toString().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_informe_quantidade));
            return false;
        }
        if (!Util.isNumeric(edQuantidade.getText().toString())) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_quantidade_invalida));
            return false;
        }

        if (!validaMultiploQuantidade(Double.parseDouble(edQuantidade.getText().toString()))) {

            // Recomputes the same divisor used by validaMultiploQuantidade, so the message names
            // the value that was actually checked.
            Double multiploVenda = (item.getMultiploVenda(1D) != null && !(item.getMultiploVenda(1D) <= 0) ? item.getMultiploVenda(1D) : 1D);

            activity.showSimpleDialog(
                    getString(R.string.erro),
                    getString(R.string.quantidade_deve_ser_multipla, Util.doubleToString(multiploVenda))
            );

            return false;
        }


        return true;
    }

    private void atualizaView() {
        if (item != null) {
            edQuantidade.setText("");
            // Enter confirms only when the event is not ACTION_DOWN, so a single press triggers
            // one confirmation rather than two.
            edQuantidade.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_DOWN) {
                        confirmarQuantidade();
                        return true;
                    }

                    return false;
                }
            });

            // Focus and the soft keyboard are requested 100 ms later through the view's queue, not
            // directly during onCreateView.
            edQuantidade.postDelayed(new Runnable() {
                @Override
                public void run() {
                    edQuantidade.requestFocus();
                    Util.mostrarTeclado(activity);
                }
            }, 100);

        }
    }

    public void setAoClicarItemListener(AoClicarItemListener listener) {
        mAoClicarItemListener = listener;
    }

    public interface AoClicarItemListener<L extends ProdutoBean> {
        void aoClicarConfirmar(L item);
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        public void run() {
            if (killCloseActivityRunnable)
                return;

            // Dismisses only while the dialog is showing and the fragment is resumed; an
            // IllegalArgumentException from the dismissal is ignored.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

}
