/*
 * A non-cancelable dialog for editing one client reference, which is a name, phone, contact,
 * credit limit, registration date and note. novaInstancia keeps the host activity, the client and
 * the reference object in fields, and onCreateView fills the form from that object through
 * atualizaView. The limit and date buttons open a calculator and a date picker, and these write
 * their results into the shared reference object as soon as they are chosen. The text fields are
 * copied into the object only on confirm, then validated and passed to the listener.
 * setAoClicarConfirmarListener must be called before the user presses confirm.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroActivity;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.Calendar;

public class ClienteCadastroReferenciaDialogFragment extends DialogFragment{

    public static final String TAG = "clienteCadastroReferenciaDialogFragment";
    private static ClienteCadastroReferenciaDialogFragment instance;
    private final Handler handler = new Handler();
    /**
     * Checked by nothing but its kill flag; dismiss kills it and removes any pending post, so a
     * queued run cannot close the dialog a second time.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private Toolbar toolbarCard;
    private AppCompatEditTextRoboto edNome, edContato, edObservacao, edTelefone;
    private AppCompatButtonRoboto btnLimiteCredito, btnDataCadastro;
    private ClienteCadastroActivity activity;
    private ClienteLocalReferencia clienteLocalReferencia;
    private ClienteLocal clienteLocal;

    /**
     * The arguments live only in instance fields, not in a Bundle, so a fragment the system
     * recreates has them null; onCreateView checks for that.
     */
    public static ClienteCadastroReferenciaDialogFragment novaInstancia(ClienteCadastroActivity activity, ClienteLocal clienteLocal, ClienteLocalReferencia clienteLocalReferencia) {
        ClienteCadastroReferenciaDialogFragment instance = new ClienteCadastroReferenciaDialogFragment();

        instance.activity = activity;
        instance.clienteLocal = clienteLocal;
        instance.clienteLocalReferencia = clienteLocalReferencia;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside taps do not close the dialog, so it closes only through the
        // exit button or code calling dismiss.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Stopping the runnable first keeps its deferred dismiss from running after the dialog is
        // already gone.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }

        try {
            // The state-loss variant is used and any exception is dropped, so closing after the
            // activity saved its state or lost the fragment does not crash.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null || clienteLocal == null || clienteLocalReferencia == null) {
            // Recreated by the system without the data passed to novaInstancia; close it.
            dismissAllowingStateLoss();
            return null;
        }
        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_cliente_cadastro_referencia, null);
        // remove title do dialogfragment
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.referencia));

        edNome = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_referencia_ed_nome);
        // AllCaps turns typed letters into upper case, so the stored name is upper case.
        edNome.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        edTelefone = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_referencia_ed_telefone);

        edContato = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_referencia_ed_nome_contato);
        edContato.setFilters(new InputFilter[] { new InputFilter.AllCaps() });

        btnLimiteCredito = (AppCompatButtonRoboto) view.findViewById(R.id.dialog_cliente_cadastro_referencia_btn_limite_credito);
        btnLimiteCredito.setOnClickListener(onClickLimiteCredito());

        btnDataCadastro = (AppCompatButtonRoboto) view.findViewById(R.id.dialog_cliente_cadastro_referencia_btn_data_cadastro);
        btnDataCadastro.setOnClickListener(onClickDataCadastro());

        edObservacao = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_referencia_ed_observacao);

        final AppCompatButton btnConfirmar = (AppCompatButton) view.findViewById(R.id.dialog_cliente_cadastro_referencia_btn_confirmar);
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tying the reference to the client's CNPJ/CPF makes it belong to the client being
                // edited.
                clienteLocalReferencia.setCnpjCpf(clienteLocal.getCnpjCpf());
                clienteLocalReferencia.setNomeReferencia(edNome.getText().toString().trim());
                clienteLocalReferencia.setTelefoneReferencia(edTelefone.getText().toString().trim());
                clienteLocalReferencia.setContatoReferencia(edContato.getText().toString().trim());
                clienteLocalReferencia.setObservacao(edObservacao.getText().toString().trim());

                // validacoes
                if (!validaClienteReferencia()) return;

                mAoClicarConfirmarListener.aoClicar(clienteLocalReferencia);
            }
        });

        final AppCompatButton btnSair = (AppCompatButton) view.findViewById(R.id.dialog_cliente_cadastro_referencia_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        atualizaView();

        return view;
    }

    private void atualizaView() {
        edNome.setText(clienteLocalReferencia.getNomeReferencia());
        edTelefone.setText(clienteLocalReferencia.getTelefoneReferencia());
        edContato.setText(clienteLocalReferencia.getContatoReferencia());
        // The date is stored as a "yyyy-MM-dd" string but shown as "dd/MM/yyyy", so 2023-04-09
        // appears as 09/04/2023.
        btnLimiteCredito.setText(Util.currToString(clienteLocalReferencia.getLimiteCreditoReferencia()));
        btnDataCadastro.setText(Util.dateFormat("dd/MM/yyyy", clienteLocalReferencia.getDataCadastroReferencia()));
        edObservacao.setText(clienteLocalReferencia.getObservacao());
    }

    /**
     * Checks name, then phone, then contact, and reports only the first empty one in a warning
     * dialog from the host activity. The values were already trimmed on confirm, so a field
     * holding only spaces counts as empty.
     */
    private boolean validaClienteReferencia() {
        if (clienteLocalReferencia.getNomeReferencia().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o nome da refer\u00eancia");
            return false;
        } else if (clienteLocalReferencia.getTelefoneReferencia().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o telefone");
            return false;
        } else if (clienteLocalReferencia.getContatoReferencia().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o contato");
            return false;
        } else {
            return true;
        }
    }

    private View.OnClickListener onClickLimiteCredito() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current limit goes to the calculator as text with each dot replaced by a
                // comma, so a string "1500.5" becomes "1500,5".
                final CalculadoraDialogFragment filtroDialog = CalculadoraDialogGBFragment.novaInstancia(Util.doubleToString(clienteLocalReferencia.getLimiteCreditoReferencia()).replace(".", ","));
                filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
                    @Override
                    public void aoClicar(String valorConta, Double valorResultado) {
                        // The result goes into the reference at once, so it persists in the shared
                        // object even if the user then leaves through the exit button.
                        clienteLocalReferencia.setLimiteCreditoReferencia(valorResultado);
                        btnLimiteCredito.setText(Util.currToString(clienteLocalReferencia.getLimiteCreditoReferencia()));
                        filtroDialog.dismiss();
                    }
                });
                filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
            }
        };
    }

    private View.OnClickListener onClickDataCadastro() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored "yyyy-MM-dd" string is parsed to set the picker's starting date.
                activity.showDatePicker(getActivity(), Util.toDate(clienteLocalReferencia.getDataCadastroReferencia(), "yyyy-MM-dd"), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        java.util.Calendar data = java.util.Calendar.getInstance();
                        // Both DatePicker and Calendar count months from zero, so monthOfYear
                        // passes through unchanged: picking March gives 2. The time of day stays
                        // the current one, and only the date part is formatted.
                        data.set(year, monthOfYear, dayOfMonth);
                        btnDataCadastro.setText(Util.dateFormat("dd/MM/yyyy", data.getTime()));
                        clienteLocalReferencia.setDataCadastroReferencia(Util.dateFormat("yyyy-MM-dd", data.getTime()));
                    }
                });
            }
        };
    }

    /**
     * Generic over the reference type, but the field below holds it as a raw type, so aoClicar
     * receives the reference object unchecked.
     */
    public interface AoClicarConfirmarListener<L extends ClienteLocalReferencia> {
        void aoClicar(L clienteLocalReferencia);
    }

    protected AoClicarConfirmarListener mAoClicarConfirmarListener;

    public void setAoClicarConfirmarListener(AoClicarConfirmarListener listener) {
        mAoClicarConfirmarListener = listener;
    }

    public class CloseDialogRunnable implements Runnable {

        /**
         * Once set it stays set, and run returns at once from then on.
         */
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable)
                return;

            // Dismissing only while the dialog shows and the fragment is resumed avoids acting on
            // a hidden or paused fragment.
            if (getDialog() != null
                    && getDialog().isShowing()
                    && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The dialog takes 95% of each screen dimension, truncated to whole pixels: a 1080-pixel
        // width gives 1026.
        final int width = (int) (displayMetrics.widthPixels * 0.95);
        final int height = (int) (displayMetrics.heightPixels * 0.95);

        // The window is sized here rather than in onCreateView because the dialog's window layout
        // is applied once it is shown, and resizing on each resume also follows rotation.
        final Window window = getDialog().getWindow();
        window.setLayout(width, height);

        window.setGravity(Gravity.CENTER);
    }

}
