/*
 * Edits one client's routing entry in a non-cancelable dialog: validity in months, weekday,
 * fixed-day flag, day interval and visit sequence. novaInstancia hands over the entry, and
 * onCreate rebuilds it from the arguments when the system recreated the fragment. onCreateView
 * binds the views, loads the three spinners from the entry and draws it with atualizaView. The
 * validity and weekday spinner listeners write derived dates straight into the shared entry and
 * redraw; confirm copies spinner and text values back into the same object, validates it and
 * passes it to the listener. onResume sizes the window to most of the screen.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.TipoPessoaAdapters;
import br.com.bridatra.sgmbusiness.classes.RoteirizacaoCliente;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RoteirizacaoClienteDialogFragment extends DialogFragment {

    public static final String TAG = "roteirizacaoClienteDialogFragment";
    /**
     * Handler and runnable are paired: dismiss marks this runnable killed and removes it from this
     * handler before closing.
     */
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private static RoteirizacaoClienteDialogFragment instance;
    private GenericActivity activity;
    private Toolbar toolbarCard;

    private CardView cvResultado;
    private AppCompatTextViewRoboto tvStatus;
    private AppCompatEditTextRoboto edCliente;
    private AppCompatSpinner spValidadeRota;
    private AppCompatButtonRoboto btnDataInicial;
    private AppCompatButtonRoboto btnDataFinal;

    private AppCompatSpinner spDiaSemana;
    private AppCompatButtonRoboto btnDataProximaVisita;

    private AppCompatSpinner spDiaFixo;
    private AppCompatEditTextRoboto edIntervalo;
    private AppCompatEditTextRoboto edSequencia;

    private RoteirizacaoCliente roteirizacaoCliente;

    /**
     * activity and roteirizacaoCliente are plain fields. The client code, name and RCA also go
     * into the arguments, so a fragment recreated by the system rebuilds the entry as the caller
     * does and takes the activity from getActivity().
     */
    public static RoteirizacaoClienteDialogFragment novaInstancia(GenericActivity activity, RoteirizacaoCliente roteirizacaoCliente) {
        RoteirizacaoClienteDialogFragment instance = new RoteirizacaoClienteDialogFragment();
        instance.activity = activity;
        instance.roteirizacaoCliente = roteirizacaoCliente;
        Bundle args = new Bundle();
        args.putLong("codigoCliente", roteirizacaoCliente.getCodigoCliente());
        args.putString("razaoSocialCliente", roteirizacaoCliente.getRazaoSocialCliente());
        args.putLong("codigoRCA", roteirizacaoCliente.getCodigoRCA());
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (roteirizacaoCliente == null && getArguments() != null) {
            roteirizacaoCliente = new RoteirizacaoCliente(getArguments().getLong("codigoCliente"),
                    getArguments().getString("razaoSocialCliente"), getArguments().getLong("codigoRCA"));
            activity = (GenericActivity) getActivity();
        }
        // Not cancelable, so back and touches outside do nothing; the dialog closes only through
        // its own buttons or a dismiss call.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates through a context wrapped in the alert dialog style instead of the passed
        // inflater, so the layout takes that style.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(ctw, R.layout.dialog_roteirizacao_cliente, null);
        // Window features must be requested before the dialog's content is set, which the fragment
        // does after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.roteirizar_cliente));

        cvResultado = view.findViewById(R.id.dialog_roteirizacao_cliente_cv_resultado);
        tvStatus = view.findViewById(R.id.dialog_roteirizacao_cliente_tv_status);
        edCliente = view.findViewById(R.id.dialog_roteirizacao_cliente_ed_cliente);
        spValidadeRota = view.findViewById(R.id.dialog_roteirizacao_cliente_sp_validade_rota);
        btnDataInicial = view.findViewById(R.id.dialog_roteirizacao_cliente_btn_data_inicial_ciclo);
        btnDataFinal = view.findViewById(R.id.dialog_roteirizacao_cliente_btn_data_final_ciclo);

        spDiaSemana = view.findViewById(R.id.dialog_roteirizacao_cliente_sp_dia_semana);
        btnDataProximaVisita = view.findViewById(R.id.dialog_roteirizacao_cliente_btn_data_proxima_visita);

        spDiaFixo = view.findViewById(R.id.dialog_roteirizacao_cliente_sp_dia_fixo);
        edIntervalo = view.findViewById(R.id.dialog_roteirizacao_cliente_ed_intervalo_dias);
        edSequencia = view.findViewById(R.id.dialog_roteirizacao_cliente_ed_sequencia);

        // Runs after every view above is found, because the spinner listeners call atualizaView,
        // which writes to all of them. Once the spinners are laid out, the validity and weekday
        // listeners receive these selections and fill any missing cycle dates and next visit date.
        carregaSpinnerValidadeRota(roteirizacaoCliente.getValidadeRotaMeses());
        carregaSpinnerDiaSemana(roteirizacaoCliente.getDiaSemana());
        carregaSpinnerDiaFixo(roteirizacaoCliente.getDiaFixo());

        AppCompatButton btnConfirmar = view.findViewById(R.id.dialog_roteirizacao_cliente_btn_confirmar);
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog recreated by the system has no listener and just closes.
                if (mAoClicarConfirmarListener == null) {
                    dismiss();
                    return;
                }
                if (spValidadeRota.getSelectedItem() != null) {
                    // The first two characters are the month count: "24 MESES" gives "24", stored
                    // as 24.
                    String validadeRotaMesesLiteral = ((String) spValidadeRota.getSelectedItem()).substring(0, 2);
                    roteirizacaoCliente.setValidadeRotaMeses(Long.parseLong(validadeRotaMesesLiteral));
                }
                if (spDiaSemana.getSelectedItem() != null) {
                    // The weekday is stored as its first three letters, e.g. "TERÇA-FEIRA" becomes
                    // "TER" and "SÁBADO" becomes "SÁB".
                    String diaSemanaLiteral = ((String) spDiaSemana.getSelectedItem()).substring(0, 3);
                    roteirizacaoCliente.setDiaSemana(diaSemanaLiteral);
                }
                if (spDiaFixo.getSelectedItem() != null) {
                    // One letter is stored: "NÃO" gives "N", "SIM" gives "S".
                    String diaFixoLiteral = ((String) spDiaFixo.getSelectedItem()).substring(0, 1);
                    roteirizacaoCliente.setDiaFixo(diaFixoLiteral);
                }

                // Intervalo / periodicidade
                roteirizacaoCliente.setPeriodicidade(null);
                // The value was set to null just before, so empty or non-numeric text leaves it
                // null rather than keeping an older value, and validaRoteirizacaoCliente then
                // rejects the entry.
                if (!edIntervalo.getText().toString().trim().isEmpty() && Util.isNumeric(edIntervalo.getText().toString().trim())) {
                    roteirizacaoCliente.setPeriodicidade(Long.parseLong(edIntervalo.getText().toString().trim()));
                }

                // Sequência
                roteirizacaoCliente.setSequencia(null);
                // Same rule as the interval: blank or non-numeric text leaves the sequence null.
                if (!edSequencia.getText().toString().trim().isEmpty() && Util.isNumeric(edSequencia.getText().toString().trim())) {
                    roteirizacaoCliente.setSequencia(Long.parseLong(edSequencia.getText().toString().trim()));
                }

                // On failure a warning is shown through the activity and the dialog stays open;
                // the entry already holds the new spinner values and the cleared or parsed
                // numbers.
                if (!validaRoteirizacaoCliente()) {
                    return;
                }
                // The dialog stays open here; the listener decides what happens next.
                mAoClicarConfirmarListener.aoClicar(roteirizacaoCliente);
            }
        });
        // For status "T" the confirm button is removed, so the entry cannot reach the listener
        // from this dialog.
        if (roteirizacaoCliente.getStatus() != null && roteirizacaoCliente.getStatus().equals("T")) {
            btnConfirmar.setVisibility(View.GONE);
        }

        AppCompatButton btnCancelar = view.findViewById(R.id.dialog_roteirizacao_cliente_btn_sair);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This dismisses this dialog fragment.
                dismissAllowingStateLoss();
            }
        });

        // Draws the entry once now; the spinner listeners redraw after their selections arrive.
        atualizaView();

        return view;
    }

    /**
     * Only the first letter of the saved value is compared, so "S" selects SIM and anything
     * unmatched or empty selects NÃO at index 0. No listener is set, so this choice changes no
     * other field until confirm reads it.
     */
    private void carregaSpinnerDiaFixo(String diaFixoLiteral) {
        List<String> spinnerValues = new ArrayList<>();
        spinnerValues.add("NÃO");
        spinnerValues.add("SIM");

        TipoPessoaAdapters.TipoPessoaListSimpleAdapter tipoPessoaListSimpleAdapter = new TipoPessoaAdapters.TipoPessoaListSimpleAdapter(getActivity(),
                R.layout.generic_list_spinner_item_single, spinnerValues);
        spDiaFixo.setAdapter(tipoPessoaListSimpleAdapter);

        if (!diaFixoLiteral.equals("")) {
            boolean setSelection = false;
            for (int i = 0; i < spDiaFixo.getAdapter().getCount(); i++) {
                String diaFixoDataBase = (String) spDiaFixo.getItemAtPosition(i);
                if (diaFixoLiteral.equals(diaFixoDataBase.substring(0, 1))) {
                    spDiaFixo.setSelection(i, true);
                    setSelection = true;
                    break;
                }
            }
            if (!setSelection) {
                spDiaFixo.setSelection(0, true);
            }
        } else {
            spDiaFixo.setSelection(0, true);
        }
    }

    /**
     * Saved months are matched as text against the first two characters of each option, e.g. 36
     * becomes "36" and selects index 2; an unmatched value selects 12 MESES at index 0.
     */
    private void carregaSpinnerValidadeRota(Long validadeRotaMesesSalvas) {
        List<String> spinnerValues = new ArrayList<>();
        spinnerValues.add("12 MESES");
        spinnerValues.add("24 MESES");
        spinnerValues.add("36 MESES");

        TipoPessoaAdapters.TipoPessoaListSimpleAdapter tipoPessoaListSimpleAdapter = new TipoPessoaAdapters.TipoPessoaListSimpleAdapter(getActivity(),
                R.layout.generic_list_spinner_item_single, spinnerValues);
        spValidadeRota.setAdapter(tipoPessoaListSimpleAdapter);
        // Picking a different validity restarts the cycle: it starts today and ends today plus the
        // chosen months, so saved cycle dates are replaced. Selecting the saved value below keeps
        // the saved cycle dates.
        spValidadeRota.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String validadeRotaLiteral = (String) adapterView.getSelectedItem();
                Long validadeRotaMeses = Long.parseLong(validadeRotaLiteral.substring(0, 2));

                // A null saved month count never equals the parsed value, so it counts as a change
                // and starts a new cycle.
                if (!validadeRotaMeses.equals(roteirizacaoCliente.getValidadeRotaMeses()) || roteirizacaoCliente.getDataInicialCiclo() == null) {
                    roteirizacaoCliente.setValidadeRotaMeses(validadeRotaMeses);
                    roteirizacaoCliente.setDataInicialCiclo(Util.dataAtual());
                    // The end date comes from the value just stored, e.g. today plus 24 months
                    // when "24 MESES" is picked.
                    roteirizacaoCliente.setDataFinalCiclo(Util.addMonthsToDate(Util.dataAtual(), roteirizacaoCliente.getValidadeRotaMeses().intValue()));
                }

                atualizaView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        if (!validadeRotaMesesSalvas.equals("")) {
            boolean setSelection = false;
            for (int i = 0; i < spValidadeRota.getAdapter().getCount(); i++) {
                String validadeRotaDataBase = (String) spValidadeRota.getItemAtPosition(i);
                if (("" + validadeRotaMesesSalvas).equals(validadeRotaDataBase.substring(0, 2))) {
                    spValidadeRota.setSelection(i, true);
                    setSelection = true;
                    break;
                }
            }
            if (!setSelection) {
                spValidadeRota.setSelection(0, true);
            }
        } else {
            spValidadeRota.setSelection(0, true);
        }
    }

    /**
     * The saved weekday is matched by its three-letter prefix, e.g. "QUA" selects QUARTA-FEIRA at
     * index 2; unmatched or empty selects SEGUNDA-FEIRA at index 0.
     */
    private void carregaSpinnerDiaSemana(String diaSemana) {
        List<String> spinnerValues = new ArrayList<>();
        spinnerValues.add("SEGUNDA-FEIRA");
        spinnerValues.add("TERÇA-FEIRA");
        spinnerValues.add("QUARTA-FEIRA");
        spinnerValues.add("QUINTA-FEIRA");
        spinnerValues.add("SEXTA-FEIRA");
        spinnerValues.add("SÁBADO");
        spinnerValues.add("DOMINGO");

        TipoPessoaAdapters.TipoPessoaListSimpleAdapter tipoPessoaListSimpleAdapter = new TipoPessoaAdapters.TipoPessoaListSimpleAdapter(getActivity(),
                R.layout.generic_list_spinner_item_single, spinnerValues);
        spDiaSemana.setAdapter(tipoPessoaListSimpleAdapter);
        // Choosing a different weekday also recomputes the next visit date from the three-letter
        // code. Selecting the saved weekday below keeps the saved next visit date.
        spDiaSemana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String diaSemanaLiteral = ((String) adapterView.getSelectedItem()).substring(0, 3);

                // A null saved weekday also counts as changed, and a missing next visit date is
                // filled even when the weekday stays the same.
                if (!diaSemanaLiteral.equals(roteirizacaoCliente.getDiaSemana()) || roteirizacaoCliente.getDataProximaVisita() == null) {
                    roteirizacaoCliente.setDiaSemana(diaSemanaLiteral);
                    roteirizacaoCliente.setDataProximaVisita(Util.getNextDay(roteirizacaoCliente.getDiaSemana()));
                }

                atualizaView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        if (!diaSemana.equals("")) {
            boolean setSelection = false;
            for (int i = 0; i < spDiaSemana.getAdapter().getCount(); i++) {
                String diaSemanaDataBase = (String) spDiaSemana.getItemAtPosition(i);
                if (diaSemana.equals(diaSemanaDataBase.substring(0, 3))) {
                    spDiaSemana.setSelection(i, true);
                    setSelection = true;
                    break;
                }
            }
            if (!setSelection) {
                spDiaSemana.setSelection(0, true);
            }
        } else {
            spDiaSemana.setSelection(0, true);
        }
    }

    /**
     * Redraws the whole entry from the model; it is called from onCreateView and from both spinner
     * listeners, and it only reads the entry.
     */
    private void atualizaView() {
        cvResultado.setVisibility(View.GONE);
        // Status is read through Util.getString with "N" as the fallback argument; the result card
        // appears only for "T" or "E" and stays hidden otherwise.
        if (Util.getString(roteirizacaoCliente.getStatus(), "N").equals("T") || Util.getString(roteirizacaoCliente.getStatus(), "N").equals("E")) {
            cvResultado.setVisibility(View.VISIBLE);
            // "E" shows the failure label followed by the integration return in red; "T" shows the
            // transmitted label with that return in blue.
            if (roteirizacaoCliente.getStatus().equals("E")) {
                tvStatus.setText(getString(R.string.falha).toUpperCase() + " - " + roteirizacaoCliente.getRetornoIntegracao());
                tvStatus.setTextColor(getResources().getColor(R.color.vermelho));
            } else if (roteirizacaoCliente.getStatus().equals("T")) {
                tvStatus.setText(getString(R.string.transmitido).toUpperCase() + ": " + roteirizacaoCliente.getRetornoIntegracao());
                tvStatus.setTextColor(getResources().getColor(R.color.azul));
            }
        }
        edCliente.setText(roteirizacaoCliente.getRazaoSocialCliente());
        btnDataInicial.setText(Util.dateFormat("dd/MM/yyyy", roteirizacaoCliente.getDataInicialCiclo()));
        btnDataFinal.setText(Util.dateFormat("dd/MM/yyyy", roteirizacaoCliente.getDataFinalCiclo()));
        btnDataProximaVisita.setText(Util.dateFormat("dd/MM/yyyy", roteirizacaoCliente.getDataProximaVisita()));
        // A null interval or sequence shows empty text instead of 0, so the confirm step reads it
        // back as null and validation asks for it.
        edIntervalo.setText(roteirizacaoCliente.getPeriodicidade() != null ? "" + Util.coalesce(roteirizacaoCliente.getPeriodicidade(), 0L) : "");
        edSequencia.setText(roteirizacaoCliente.getSequencia() != null ? "" + Util.coalesce(roteirizacaoCliente.getSequencia(), 0L) : "");
    }

    /**
     * Interval is checked before sequence, so only the first missing one is reported per confirm;
     * the warning goes through the activity field, which onCreate sets when the fragment was
     * recreated.
     */
    private boolean validaRoteirizacaoCliente() {
        if (roteirizacaoCliente.getPeriodicidade() == null) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe o intervalo de dias");
            return false;
        } else if (roteirizacaoCliente.getSequencia() == null) {
            activity.showSimpleDialog(getString(R.string.aviso), "Informe a sequência da visita");
            return false;
        }
        return true;
    }

    /**
     * Closes the dialog when run, unless killed, and only while the dialog is showing and the
     * fragment is resumed; killRunnable makes a pending run return at once.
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
     * Set only through the setter and not kept across recreation, so a recreated dialog has none
     * and confirm just closes it.
     */
    protected AoClicarConfirmarListener mAoClicarConfirmarListener;

    public void setAoClicarConfirmarListener(AoClicarConfirmarListener AoClicarConfirmarListener) {
        this.mAoClicarConfirmarListener = AoClicarConfirmarListener;
    }

    /**
     * The listener receives the same entry object this dialog edited, with the values confirm
     * wrote into it.
     */
    public interface AoClicarConfirmarListener<L extends RoteirizacaoCliente> {
        void aoClicar(L roteirizacao);
    }

    /**
     * The size is set here, once the dialog window exists, to 95 percent of each screen dimension,
     * e.g. 1080 by 2340 pixels gives 1026 by 2223.
     */
    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        double altura = (double) metrics.heightPixels;
        double largura = (double) metrics.widthPixels;
        Window window = getDialog().getWindow();
        window.setLayout((int) (largura * 0.95d), (int) (altura * 0.95d));
        window.setGravity(Gravity.CENTER);
    }


}
