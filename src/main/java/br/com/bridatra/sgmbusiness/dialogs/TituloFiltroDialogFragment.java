/*
 * Edits a FiltroTitulo through a cobranca spinner, an overdue-only check box, a date-type radio
 * group and two date buttons that open the activity's date picker. onCreateView wires the views
 * and fills them from the filter; the radio group and the pickers write into the filter at once
 * and refresh the buttons through atualizaDataInicialDataFinal, while Filtrar first copies spinner
 * and check box into it. The inicializouTela flag keeps the initial radio selection from writing
 * back while the screen is being filled. dismiss and CloseDialogRunnable share a Handler so that a
 * queued close is cancelled before the dialog goes away.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.CobrancaBO;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.FiltroTitulo;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatCheckBoxRoboto;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Title filter dialog. It edits the given FiltroTitulo and passes it to AoClicarFiltrarListener on
 * Filtrar or when the filter is removed. A dialog recreated by the system edits the filter kept in
 * its arguments and, having no listener, just closes on those actions.
 */
public class TituloFiltroDialogFragment extends DialogFragment {


    public final static String TAG = "tituloFiltroDialogFragment";
    private static TituloFiltroDialogFragment instance;

    private GenericActivity genericActivity;
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private Spinner spCobranca;
    private AppCompatCheckBoxRoboto chkApenasVencidos;
    private RadioGroup rgOpcoesData;
    private AppCompatButton btnDataInicial;
    private AppCompatButton btnDataFinal;
    /**
     * False for the whole of onCreateView and set true at its end; the radio listener ignores
     * changes while it is false.
     */
    private boolean inicializouTela = false;
    private Toolbar toolbarCard;
    protected AoClicarFiltrarListener mAoClicarFiltrarListener;
    /**
     * Replaced only by removerFiltro; every view reads from and writes into this object.
     */
    private FiltroTitulo filtro;


    public static TituloFiltroDialogFragment novaInstancia(GenericActivity genericActivity, FiltroTitulo filtroTitulo) {
        TituloFiltroDialogFragment instance = new TituloFiltroDialogFragment();
        // The caller's object is kept by reference, not copied. Date-type and date changes are
        // written into it immediately, while cobranca and overdue-only are written only when
        // Filtrar is pressed. It also goes into the arguments, for a dialog that the system
        // recreates.
        instance.filtro = filtroTitulo;
        instance.genericActivity = genericActivity;
        Bundle args = new Bundle();
        args.putParcelable("filtro", filtroTitulo);
        instance.setArguments(args);
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only when the field is empty, as after recreation; a fresh instance keeps working
        // on the caller's object rather than on the parcelled copy.
        if (filtro == null && getArguments() != null) {
            filtro = getArguments().getParcelable("filtro");
        }
        if (genericActivity == null) {
            genericActivity = (GenericActivity) getActivity();
        }
        // Not cancelable: back and taps outside do nothing, so the dialog closes only through
        // Sair, through the listener-less paths or by the caller.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Stop any queued close before dismissing, so it cannot run against a dialog that is gone.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        // Exceptions are swallowed, so a dismiss after state is saved or a second dismiss does not
        // crash.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view rebuild, so that checking the radio group from the filter below does
        // not write into it.
        inicializouTela = false;
        View view = View.inflate(
                new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle),
                R.layout.dialog_titulo_filtro, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);


        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.filtro));

        if (toolbarCard != null) {
            // The card menu holds the remove-filter action; any item click reports true, marking
            // it handled.
            toolbarCard.inflateMenu(R.menu.menu_card_filtro_titulo);
            toolbarCard.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_card_filtro_titulo_removerfiltro:

                            removerFiltro();
                            break;
                    }
                    return true;
                }
            });
        }

        spCobranca = (Spinner) view.findViewById(R.id.dialog_titulo_filtro_sp_cobranca);
        chkApenasVencidos = (AppCompatCheckBoxRoboto) view.findViewById(R.id.dialog_titulo_filtro_chk_apenas_vencidos);
        rgOpcoesData = (RadioGroup) view.findViewById(R.id.dialog_titulo_filtro_rg_opcoes_data);
        rgOpcoesData.setOnCheckedChangeListener(onCheckChangeOpcoesData());
        btnDataInicial = (AppCompatButton) view.findViewById(R.id.dialog_titulo_filtro_btn_datainicial);
        btnDataInicial.setOnClickListener(onClickDataInicial());

        btnDataFinal = (AppCompatButton) view.findViewById(R.id.dialog_titulo_filtro_btn_datafinal);
        btnDataFinal.setOnClickListener(onClickDataFinal());

        // filtro must be non-null by now, from the factory or the arguments; getApenasVencidos
        // must also be non-null, and only exactly "S" checks the box.
        carregaSpinnerCobranca(filtro.getCodigoCobranca());
        chkApenasVencidos.setChecked(filtro.getApenasVencidos().equals("S"));
        // This checks a radio button, but the listener returns early because inicializouTela is
        // still false, so the filter is not changed here.
        atualizaDatasFiltro();
        AppCompatButton btnFiltrar = (AppCompatButton) view.findViewById(R.id.dialog_titulo_filtro_btn_filtrar);
        btnFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The entry " TODAS" has an empty code, so choosing it stores "" as the cobranca
                // code, which the spinner loading treats as no cobranca selected.
                if (spCobranca.getSelectedItem() != null) {
                    String codigoCobranca = ((Cobranca)spCobranca.getSelectedItem()).getCodigo();
                    filtro.setCodigoCobranca(codigoCobranca);
                }
                filtro.setApenasVencidos(chkApenasVencidos.isChecked() ? "S" : "N");
                // The listener gets the same instance. This dialog does not close itself here,
                // unless it was recreated by the system and so has no listener.
                if (mAoClicarFiltrarListener == null) {
                    dismiss();
                    return;
                }
                mAoClicarFiltrarListener.aoClicar(filtro);
            }
        });

        AppCompatButton btnSair = (AppCompatButton) view.findViewById(R.id.dialog_titulo_filtro_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sair closes without copying spinner and check box, but date-type and date
                // changes are already in the filter and stay there.
                TituloFiltroDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        inicializouTela = true;
        return view;
    }

    /**
     * "N" also clears both dates, so no range survives turning date filtering off; switching
     * between "E" and "V" keeps the chosen dates and changes only what they apply to.
     */
    private RadioGroup.OnCheckedChangeListener onCheckChangeOpcoesData() {
        return new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (!inicializouTela) {
                    return;
                }
                if (i == R.id.dialog_titulo_filtro_data_rg_nenhum) {
                    filtro.setTipoFiltroData("N");
                    filtro.setDataInicial("");
                    filtro.setDataFinal("");
                } else if (i == R.id.dialog_titulo_filtro_data_rg_data_emissao) {
                    filtro.setTipoFiltroData("E");

                } else if (i == R.id.dialog_titulo_filtro_data_rg_data_vencimento) {
                    filtro.setTipoFiltroData("V");
                }

                atualizaDataInicialDataFinal();
            }
        };
    }

    /**
     * Maps the type to a radio button: null or "N" after trimming gives none, "E" gives issue
     * date, and any other value, "V" included, gives due date. The buttons are refreshed
     * afterwards.
     */
    private void atualizaDatasFiltro() {

        if (filtro.getTipoFiltroData() == null || filtro.getTipoFiltroData().trim().equals("N")) {
            rgOpcoesData.check(R.id.dialog_titulo_filtro_data_rg_nenhum);
        } else {
            if (filtro.getTipoFiltroData() != null && filtro.getTipoFiltroData().trim().equals("E")) {
                rgOpcoesData.check(R.id.dialog_titulo_filtro_data_rg_data_emissao);
            } else {
                rgOpcoesData.check(R.id.dialog_titulo_filtro_data_rg_data_vencimento);
            }
        }
        atualizaDataInicialDataFinal();
    }

    /**
     * Date buttons are disabled for a null or "N" type and enabled for every other type, as both
     * inner branches enable them.
     */
    private void atualizaDataInicialDataFinal() {
        if (filtro.getTipoFiltroData() == null || filtro.getTipoFiltroData().trim().equals("N")) {
            btnDataInicial.setEnabled(false);
            btnDataFinal.setEnabled(false);
        } else {
            if (filtro.getTipoFiltroData() != null && filtro.getTipoFiltroData().trim().equals("E")) {
                btnDataInicial.setEnabled(true);
                btnDataFinal.setEnabled(true);
            } else {
                btnDataInicial.setEnabled(true);
                btnDataFinal.setEnabled(true);
            }
        }

        // Stored dates use the "yyyy-MM-dd" pattern the pickers write; an empty or null date shows
        // "-", otherwise the button shows it formatted as dd/MM/yyyy.
        if (filtro.getDataInicial() == null || filtro.getDataInicial().trim().equals("")) {
            btnDataInicial.setText("-");
        } else {
            btnDataInicial.setText(Util.dateFormat("dd/MM/yyyy", filtro.getDataInicial()));
        }

        if (filtro.getDataFinal() == null || filtro.getDataFinal().trim().equals("")) {
            btnDataFinal.setText("-");
        } else {
            btnDataFinal.setText(Util.dateFormat("dd/MM/yyyy", filtro.getDataFinal()));
        }
    }


    private View.OnClickListener onClickDataInicial() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current start date, parsed with the same "yyyy-MM-dd"
                // pattern it is stored with.
                genericActivity.showDatePicker(genericActivity, Util.toDate(filtro.getDataInicial(), "yyyy-MM-dd"), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Calendar.set takes the month as zero-based, as the picker reports it, so
                        // the values pass through unchanged; the time of day stays that of now but
                        // is dropped by the date-only pattern.
                        Calendar cDataInicio = Calendar.getInstance();
                        cDataInicio.set(year, month, dayOfMonth);
                        filtro.setDataInicial(Util.dateFormat("yyyy-MM-dd", cDataInicio.getTime()));
                        // Rebuilds the radio selection and the button texts from the filter, which
                        // now holds the new start date.
                        atualizaDatasFiltro();
                    }
                });
            }
        };
    }

    private View.OnClickListener onClickDataFinal() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the start date, writing into dataFinal; no check keeps the end date
                // after the start date.
                genericActivity.showDatePicker(genericActivity, Util.toDate(filtro.getDataFinal(), "yyyy-MM-dd"), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        Calendar cDataFinal = Calendar.getInstance();
                        cDataFinal.set(year, month, dayOfMonth);
                        filtro.setDataFinal(Util.dateFormat("yyyy-MM-dd", cDataFinal.getTime()));
                        atualizaDatasFiltro();
                    }
                });
            }
        };
    }

    /**
     * Loads every cobranca from CobrancaBO, adds a " TODAS" entry with an empty code, sorts by
     * name and selects the entry whose code matches codigoSelecionado, or position 0.
     */
    private void carregaSpinnerCobranca(String codigoSelecionado) {

        CobrancaBO bo = new CobrancaBO();

        List<Cobranca> cobrancas = bo.procurarTodos();

        ArrayAdapter<Cobranca> spinnerArrayAdapter = new ArrayAdapter<Cobranca>(getContext(),
                android.R.layout.simple_spinner_item, new ArrayList<Cobranca>(cobrancas));
        // Inserted before sorting, so its final place comes from the sort; the leading space sorts
        // before letters and digits with String.compareTo, so it normally lands at position 0.
        spinnerArrayAdapter.insert(new Cobranca("", " TODAS", "", "", "", 0.0, "", "", "", ""), 0);
        spinnerArrayAdapter.sort(new Comparator<Cobranca>() {
            @Override
            public int compare(Cobranca obj1, Cobranca obj2) {
                // Every getNome must be non-null, or the comparison throws.
                return obj1.getNome().compareTo(obj2.getNome());
            }
        });
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spCobranca.setAdapter(spinnerArrayAdapter);

        boolean valorEncontrado = false;
        // A null or empty code selects position 0 at once; a code with no matching entry also ends
        // at position 0, through valorEncontrado staying false.
        if (codigoSelecionado != null && !codigoSelecionado.equals("")) {
            for (int j = 0; j < spCobranca.getAdapter().getCount(); j++) {
                if (codigoSelecionado.equals(((Cobranca) spCobranca.getItemAtPosition(j)).getCodigo())) {
                    spCobranca.setSelection(j, true);
                    valorEncontrado = true;
                    break;
                }
            }
        } else {
            valorEncontrado = true;
            spCobranca.setSelection(0, true);
        }

        if (!valorEncontrado) {
            spCobranca.setSelection(0, true);
        }

        // The selection is read only when Filtrar is pressed, so this listener does nothing.
        spCobranca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void removerFiltro(){
        // A new FiltroTitulo takes the place of the field, leaving the caller's object as it was;
        // the views are not refreshed and keep showing the old values.
        filtro = new FiltroTitulo();
        if (mAoClicarFiltrarListener == null) {
            dismiss();
            return;
        }
        mAoClicarFiltrarListener.aoClicar(filtro);
    }

    public void setAoClicarFiltrarListener(AoClicarFiltrarListener listener) {
        this.mAoClicarFiltrarListener = listener;
    }

    public interface AoClicarFiltrarListener<L extends FiltroTitulo> {
        public void aoClicar(L item);
    }

    /**
     * Once killed, run returns at once; otherwise it dismisses only while the dialog exists, is
     * showing and the fragment is resumed.
     */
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
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }
}
