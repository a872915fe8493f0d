/*
 * Edits one client contact in a dialog that cannot be cancelled. novaInstancia hands a new
 * fragment the activity, the client and the contact. onCreateView builds the form, fills it from
 * that contact through atualizaView and wires the date buttons, the person-type spinner and the
 * confirm and exit buttons. On confirm, every field is copied into the same contact object,
 * including the client's CNPJ/CPF, then validated and passed to the registered listener. Date
 * choices are written to the contact at once, stored as yyyy-MM-dd and shown as dd/MM/yyyy, and
 * onResume sizes the window to 95% of the screen.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroActivity;
import br.com.bridatra.sgmbusiness.adapters.TipoPessoaAdapters;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClienteCadastroContatoDialogFragment extends DialogFragment {

    public static final String TAG = "clienteCadastroContatoDialogFragment";
    private static ClienteCadastroContatoDialogFragment instance;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; dismiss removes any pending posts of runnable from it.
     */
    private final Handler handler = new Handler();
    /**
     * Set through setAoClicarConfirmarListener and called without a null check after validation
     * passes, so it must be set before the user can press confirm.
     */
    protected AoClicarConfirmarListener mAoClicarConfirmarListener;
    private ClienteCadastroActivity activity;
    private Toolbar toolbarCard;
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private ClienteLocal clienteLocal;
    private ClienteLocalContato clienteLocalContato;
    private AppCompatEditTextRoboto edNomeContato;
    private AppCompatSpinner spTipoPessoa;
    private AppCompatButtonRoboto btnDataNascimento;
    private AppCompatEditTextRoboto edHobbie;
    private AppCompatEditTextRoboto edNomeConjuge;
    private AppCompatButtonRoboto btnDataNascimentoConjuge;
    private AppCompatEditTextRoboto edTelefone;
    private AppCompatEditTextRoboto edCelular;
    private AppCompatEditTextRoboto edEmail;
    private AppCompatEditTextRoboto edObservacao;

    /**
     * The three values go straight into fields rather than an arguments Bundle, which is why
     * onCreateView checks them for null. The contact is edited in place, so the caller's object
     * changes even if the user later leaves with the exit button.
     */
    public static ClienteCadastroContatoDialogFragment novaInstancia(ClienteCadastroActivity activity, ClienteLocal clienteLocal, ClienteLocalContato clienteLocalContato) {
        ClienteCadastroContatoDialogFragment instance = new ClienteCadastroContatoDialogFragment();
        instance.activity = activity;
        instance.clienteLocal = clienteLocal;
        instance.clienteLocalContato = clienteLocalContato;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and touches outside do not close the dialog; only the exit button or a call
        // to dismiss does.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Marks the runnable as killed before removing its queued posts, so a run already taken
        // off the queue returns without dismissing again.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            // Allowing state loss lets the dialog close even after the activity has saved its
            // state; any exception from closing is swallowed.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null || clienteLocal == null || clienteLocalContato == null) {
            // Recreated by the system without the data passed to novaInstancia; close it.
            dismissAllowingStateLoss();
            return null;
        }
        // The theme wrapper applies the alert-dialog style to the inflated views; no parent is
        // given because the dialog window hosts the view.
        final View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_cliente_cadastro_contato, null);
        // Hides the dialog's title bar; window features have to be requested before the window's
        // content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);

        toolbarCard.setTitle(getString(R.string.contato));

        edNomeContato = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_ed_nome_contato);
        // Filters are installed before atualizaView runs, so text loaded from the contact passes
        // through the upper-case filter as well as typed text.
        edNomeContato.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        spTipoPessoa = (AppCompatSpinner) view.findViewById(R.id.dialog_cliente_cadastro_contato_sp_tipopessoa);

        btnDataNascimento = (AppCompatButtonRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_btn_data_nascimento);
        btnDataNascimento.setOnClickListener(onClickDataNascimento());

        edHobbie = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_ed_hobbie);
        edHobbie.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        edNomeConjuge = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_ed_nome_conjuge);
        edNomeConjuge.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        btnDataNascimentoConjuge = (AppCompatButtonRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_btn_data_nascimento_conjuge);
        btnDataNascimentoConjuge.setOnClickListener(onClickDataNascimentoConjuge());

        edTelefone = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_ed_telefone);
        edCelular = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_ed_celular);
        edEmail = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_ed_email);
        edObservacao = (AppCompatEditTextRoboto) view.findViewById(R.id.dialog_cliente_cadastro_contato_ed_observacao);

        //carrega spinner tipo pessoa
        carregaSpinnerTipoPessoa(clienteLocalContato.getTipoPessoaContato());

        AppCompatButton btnConfirmar = (AppCompatButton) view.findViewById(R.id.dialog_cliente_cadastro_contato_btn_confirmar);
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Links the contact to its client by copying the client's CNPJ/CPF onto it.
                clienteLocalContato.setCnpjCpf(clienteLocal.getCnpjCpf());
                clienteLocalContato.setNomeContato(edNomeContato.getText().toString().trim());
                if (spTipoPessoa.getSelectedItem() != null) {
                    // Only the first letter of the label is stored, so "FÍSICA" becomes "F" and
                    // "JURÍDICA" becomes "J".
                    String tipoPessoa = ((String) spTipoPessoa.getSelectedItem()).substring(0, 1);
                    clienteLocalContato.setTipoPessoaContato(tipoPessoa);
                }
                clienteLocalContato.setNomeContato(edNomeContato.getText().toString().trim());
                clienteLocalContato.setHobbie(edHobbie.getText().toString().trim());
                clienteLocalContato.setNomeConjuge(edNomeConjuge.getText().toString().trim());
                clienteLocalContato.setTelefone(edTelefone.getText().toString().trim());
                clienteLocalContato.setCelular(edCelular.getText().toString().trim());
                clienteLocalContato.setEmail(edEmail.getText().toString().trim());
                clienteLocalContato.setObservacao(edObservacao.getText().toString().trim());

                // The values are already in the contact at this point, so a failed check leaves
                // them there while the dialog stays open with a warning.
                if (!validaClienteContato()) return;

                // The click handler does not dismiss the dialog itself.
                mAoClicarConfirmarListener.aoClicar(clienteLocalContato);
            }
        });
        AppCompatButton btnSair = (AppCompatButton) view.findViewById(R.id.dialog_cliente_cadastro_contato_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        atualizaView();

        return view;
    }

    /**
     * Copies the contact into the form; the two birth-date buttons show their dates as dd/MM/yyyy.
     */
    private void atualizaView() {
        edNomeContato.setText(clienteLocalContato.getNomeContato());
        btnDataNascimento.setText(Util.dateFormat("dd/MM/yyyy", clienteLocalContato.getDataNascimento()));
        edHobbie.setText(clienteLocalContato.getHobbie());
        edNomeConjuge.setText(clienteLocalContato.getNomeConjuge());
        btnDataNascimentoConjuge.setText(Util.dateFormat("dd/MM/yyyy", clienteLocalContato.getDataNascimentoConjuge()));
        edTelefone.setText(clienteLocalContato.getTelefone());
        edCelular.setText(clienteLocalContato.getCelular());
        edEmail.setText(clienteLocalContato.getEmail());
        edObservacao.setText(clienteLocalContato.getObservacao());
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, so the user sees one
     * warning at a time. Hobby, spouse name, both birth dates and the notes are optional. Every
     * checked getter must return a non-null value.
     */
    private boolean validaClienteContato() {
        if (clienteLocalContato.getNomeContato().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o nome do contato");
            return false;
        }
        if (clienteLocalContato.getTipoPessoaContato().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o tipo de pessoa");
            return false;
        }
        if (clienteLocalContato.getTelefone().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o telefone");
            return false;
        }
        if (clienteLocalContato.getCelular().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o celular");
            return false;
        }
        if (clienteLocalContato.getEmail().trim().equals("")) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o e-mail");
            return false;
        }

        return true;
    }

    /**
     * Fills the spinner with the two fixed labels and selects the one whose first letter equals
     * the stored code. An empty or unknown code falls back to index 0, "FÍSICA".
     */
    private void carregaSpinnerTipoPessoa(String tipoPessoa) {
        List<String> itensTipoPessoa = new ArrayList<String>();
        itensTipoPessoa.add("FÍSICA");
        itensTipoPessoa.add("JURÍDICA");
        TipoPessoaAdapters.TipoPessoaListSimpleAdapter adapter = new TipoPessoaAdapters.TipoPessoaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, itensTipoPessoa);
        spTipoPessoa.setAdapter(adapter);
        if (!tipoPessoa.equals("")) {
            boolean encontrou = false;
            // For code "J": index 0 gives "F", which does not match; index 1 gives "J", which
            // does, so the loop selects index 1 and stops.
            for (int ii = 0; ii < spTipoPessoa.getAdapter().getCount(); ii++) {
                String value = (String) spTipoPessoa.getItemAtPosition(ii);
                if (tipoPessoa.equals(value.substring(0, 1))) {
                    spTipoPessoa.setSelection(ii, true);
                    encontrou = true;
                    break;
                }
            }

            if (!encontrou) {
                spTipoPessoa.setSelection(0, true);
            }
        } else {
            spTipoPessoa.setSelection(0, true);
        }
    }

    /**
     * Opens the picker at the stored birth date, parsed from its yyyy-MM-dd form.
     */
    private View.OnClickListener onClickDataNascimento() {
        return new View.OnClickListener() {
            public void onClick(View view) {
                activity.showDatePicker(getActivity(), Util.toDate(clienteLocalContato.getDataNascimento(), "yyyy-MM-dd"), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar's, so picking 5 March
                        // 1980 arrives as month 2 and yields "05/03/1980" on the button and
                        // "1980-03-05" in the contact. The current time of day is kept but not
                        // stored.
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        btnDataNascimento.setText(Util.dateFormat("dd/MM/yyyy", c.getTime()));
                        // Written as soon as a date is picked, without waiting for confirm.
                        clienteLocalContato.setDataNascimento(Util.dateFormat("yyyy-MM-dd", c.getTime()));
                    }
                });
            }
        };
    }

    /**
     * Same flow as onClickDataNascimento, but for the spouse's birth date and its button.
     */
    private View.OnClickListener onClickDataNascimentoConjuge() {
        return new View.OnClickListener() {
            public void onClick(View view) {
                activity.showDatePicker(getActivity(), Util.toDate(clienteLocalContato.getDataNascimentoConjuge(), "yyyy-MM-dd"), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, monthOfYear, dayOfMonth);
                        btnDataNascimentoConjuge.setText(Util.dateFormat("dd/MM/yyyy", c.getTime()));
                        clienteLocalContato.setDataNascimentoConjuge(Util.dateFormat("yyyy-MM-dd", c.getTime()));
                    }
                });
            }
        };
    }

    /**
     * Replaces any earlier listener; confirm uses whichever listener is set at click time.
     */
    public void setAoClicarConfirmarListener(AoClicarConfirmarListener aoClicarConfirmarListener) {
        mAoClicarConfirmarListener = aoClicarConfirmarListener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reads the default display size in pixels on each resume, so the dialog is sized again
        // after a rotation.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        Window window = getDialog().getWindow();
        // Makes the dialog 95% of the screen on both axes: a 1080x1920 display gives a 1026x1824
        // window, centred.
        window.setLayout((int) (width * 0.95), (int) (height * 0.95));
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Callback that receives the validated contact; L is bounded to ClienteLocalContato.
     */
    public interface AoClicarConfirmarListener<L extends ClienteLocalContato> {
        public void aoClicar(L clienteLocalContato);
    }

    /**
     * Closes the dialog when run, unless it has been killed through killRunnable.
     */
    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            // Set by dismiss, so a post that was already running exits here.
            if (killCloseActivityRunnable) return;

            // Closes only a dialog that exists, is visible and whose fragment is resumed.
            if ((getDialog() != null) && getDialog().isShowing() && isResumed()) {
                try {
                    // Goes through the overridden dismiss, which also kills this runnable and
                    // removes its other posts.
                    dismiss();
                } catch (IllegalArgumentException e) {

                }
            }
        }
    }
}
