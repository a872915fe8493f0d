/*
 * Shows a dialog that edits a client-list filter (FiltroCliente): three spinners for activity,
 * region and city filled from the BO lookups, plus checkboxes and a day-count field whose states
 * map to "S"/"N" flags and a number. The caller creates the dialog with novaInstancia and
 * registers an AoClicarFiltrarListener. onCreateView then copies the filter into the widgets.
 * Filtrar writes the widgets back into the same filter object and notifies the listener while the
 * dialog stays open. The remove-filter menu item sends a fresh FiltroCliente instead, and Sair
 * closes the dialog through the overridden dismiss().
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.AtividadeBO;
import br.com.bridatra.sgmbusiness.bo.CidadeBO;
import br.com.bridatra.sgmbusiness.bo.RegiaoBO;
import br.com.bridatra.sgmbusiness.classes.Atividade;
import br.com.bridatra.sgmbusiness.classes.Cidade;
import br.com.bridatra.sgmbusiness.classes.FiltroCliente;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.components.AppCompatCheckBoxRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.AtividadeDao;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ClienteFiltroDialogFragment extends DialogFragment {

    private static ClienteFiltroDialogFragment instance;
    public static final String TAG = "clienteFiltroDialogFragment";
    /**
     * Filter shown and edited by the widgets; novaInstancia sets it, or onCreate restores it from
     * the arguments. removerFiltro replaces it with a new instance.
     */
    private FiltroCliente filtro;
    /**
     * Handler and runnable pair for a delayed close; dismiss() cancels the runnable and removes it
     * from this handler before closing.
     */
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private Toolbar toolbarCard;
    private Spinner spAtividade;
    private Spinner spRegiao;
    private Spinner spCidade;
    private AppCompatCheckBoxRoboto chkNaoBloqueados;
    private AppCompatCheckBoxRoboto chkSemRestricao;
    private AppCompatCheckBoxRoboto chkComRestricao;
    private AppCompatCheckBoxRoboto chkSemVendaMes;
    private AppCompatCheckBoxRoboto chkSemCompraDias;
    private AppCompatEditText edSemCompraDias;
    private AppCompatCheckBoxRoboto chkClasseA;
    private AppCompatCheckBoxRoboto chkClasseB;
    private AppCompatCheckBoxRoboto chkClasseC;
    private AppCompatCheckBoxRoboto chkClasseD;
    private AppCompatCheckBoxRoboto chkClasseE;
    private AppCompatCheckBoxRoboto chkSugestaoVisitaDia;

    //region Singleton
    public static ClienteFiltroDialogFragment novaInstancia(FiltroCliente filtro) {
        // The filter object is held by reference, so the Filtrar button edits the caller's
        // FiltroCliente directly. A copy also goes into the arguments, so a dialog that the
        // system recreates still shows it.
        ClienteFiltroDialogFragment instance = new ClienteFiltroDialogFragment();
        instance.filtro = filtro;
        Bundle args = new Bundle();
        args.putParcelable("filtro", filtro);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is filled only when novaInstancia ran in this process. After recreation it is
        // null, so the parcelled copy from the arguments is used and edits no longer reach the
        // caller's object.
        if (filtro == null && getArguments() != null) {
            filtro = getArguments().getParcelable("filtro");
        }
        // Back presses and outside touches do not close the dialog, so it closes only through
        // Sair, the listener-less paths or the runnable.
        setCancelable(false);
    }

    //endregion

    //region Close Runnable
    public class CloseDialogRunnable implements Runnable {

        /**
         * Once set, the flag makes run() a no-op even when the runnable is already queued, so a
         * close cannot fire after dismiss().
         */
        private boolean killCloseActivityRunnable;

        public CloseDialogRunnable() {
            killCloseActivityRunnable = false;
        }

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if(killCloseActivityRunnable) {
                return;
            }

            // Closes only while the dialog is visible and the fragment resumed; dismissing a
            // dialog whose window is already detached can throw IllegalArgumentException, which is
            // swallowed.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException ignore) {}
            }
        }
    }

    @Override
    public void dismiss() {
        // The runnable is disarmed and unqueued first, so no delayed close runs against a dialog
        // that is already gone.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw; any exception is ignored.
            super.dismissAllowingStateLoss();
        } catch(Exception ignore) {}
    }
    //endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through the themed wrapper gives the layout the alert-dialog style instead of
        // the host's theme.
        Context context = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View v = View.inflate(context, R.layout.dialog_cliente_filtro, null);

        // The title bar must be turned off before the dialog's content is set, which
        // DialogFragment does after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = v.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.filtro));
        if(toolbarCard != null) {
            // The toolbar menu holds the remove-filter action; every click returns true, so the
            // event is always treated as handled.
            toolbarCard.inflateMenu(R.menu.menu_card_filtro_cliente);
            toolbarCard.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menu_card_filtro_cliente_removerfiltro:
                            removerFiltro();
                            break;
                    }

                    return true;
                }
            });
        }

        spAtividade = v.findViewById(R.id.dialog_cliente_filtro_sp_atividade);
        spRegiao = v.findViewById(R.id.dialog_cliente_filtro_sp_regiao);
        spCidade = v.findViewById(R.id.dialog_cliente_filtro_sp_cidade);
        chkSugestaoVisitaDia = v.findViewById(R.id.dialog_cliente_filtro_chk_sugestao_visita_dia);
        chkNaoBloqueados = v.findViewById(R.id.dialog_cliente_filtro_chk_nao_bloqueados);
        chkSemRestricao = v.findViewById(R.id.dialog_cliente_filtro_chk_sem_restricao);
        // Sem and Com restrição are mutually exclusive: each box's listener unchecks the other
        // when it is checked. These listeners are attached before the initial setChecked calls
        // below, so a filter with both flags "S" ends with only Com restrição checked.
        chkSemRestricao.setOnCheckedChangeListener(chkSemRestricaoChange());
        chkComRestricao = v.findViewById(R.id.dialog_cliente_filtro_chk_com_restricao);
        chkComRestricao.setOnCheckedChangeListener(chkComRestricaoChange());
        chkSemVendaMes = v.findViewById(R.id.dialog_cliente_filtro_chk_sem_venda_mes);
        chkSemCompraDias = v.findViewById(R.id.dialog_cliente_filtro_chk_cliente_sem_compra);
        // Unchecking this box disables the day field and resets it to "0".
        chkSemCompraDias.setOnCheckedChangeListener(chkSemCompraDiasChange());
        edSemCompraDias = v.findViewById(R.id.dialog_cliente_filtro_ed_dias_sem_compra);
        chkClasseA = v.findViewById(R.id.dialog_cliente_filtro_chk_classe_a);
        chkClasseB = v.findViewById(R.id.dialog_cliente_filtro_chk_classe_b);
        chkClasseC = v.findViewById(R.id.dialog_cliente_filtro_chk_classe_c);
        chkClasseD = v.findViewById(R.id.dialog_cliente_filtro_chk_classe_d);
        chkClasseE = v.findViewById(R.id.dialog_cliente_filtro_chk_classe_e);

        // Each spinner selects the item whose code matches the filter's code, or the "TODAS"
        // placeholder position when there is none.
        carregaSpinnerAtividade(filtro.getCodigoAtividade());
        carregaSpinnerRegiao(filtro.getCodigoRegiao());
        carregaSpinnerCidade(filtro.getCodigoCidade());
        // Each flag getter must return a non-null string; any value other than "S" (for example
        // "N") leaves the box unchecked.
        chkSugestaoVisitaDia.setChecked(filtro.getSugestaoVisitasDias().equals("S"));
        chkNaoBloqueados.setChecked(filtro.getNaoBloqueados().equals("S"));
        chkSemRestricao.setChecked(filtro.getSemRestricao().equals("S"));
        chkComRestricao.setChecked(filtro.getComRestricao().equals("S"));
        chkSemVendaMes.setChecked(filtro.getSemVendaMes().equals("S"));
        chkSemCompraDias.setChecked(filtro.getSemCompraDias().equals("S"));
        // The stored day count is written after the checkbox state is set, so the listener's reset
        // to "0" cannot overwrite it. The field is then enabled only if the box is checked; for
        // example a count of 30 with the flag "N" shows 30 in a disabled field.
        edSemCompraDias.setText(filtro.getSemCompraDiasQuantidade() + "");
        edSemCompraDias.setEnabled(chkSemCompraDias.isChecked());
        chkClasseA.setChecked(filtro.getClasseA().equals("S"));
        chkClasseB.setChecked(filtro.getClasseB().equals("S"));
        chkClasseC.setChecked(filtro.getClasseC().equals("S"));
        chkClasseD.setChecked(filtro.getClasseD().equals("S"));
        chkClasseE.setChecked(filtro.getClasseE().equals("S"));

        AppCompatButton btnFiltrar = v.findViewById(R.id.dialog_cliente_filtro_btn_filtrar);
        btnFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A dialog recreated by the system has no listener and just closes.
                if (mAoClicarFiltrarListener == null) {
                    dismiss();
                    return;
                }
                // A null selection, such as an empty adapter, leaves the previous code in the
                // filter untouched.
                if(spAtividade.getSelectedItem() != null) {
                    filtro.setCodigoAtividade(((Atividade) spAtividade.getSelectedItem()).getCodigo());
                }

                if(spRegiao.getSelectedItem() != null) {
                    filtro.setCodigoRegiao(((Regiao)spRegiao.getSelectedItem()).getCodigo());
                }

                if(spCidade.getSelectedItem() != null) {
                    filtro.setCodigoCidade(((Cidade) spCidade.getSelectedItem()).getCodigo());
                }

                // Each checkbox becomes "S" when checked and "N" otherwise, the same encoding
                // onCreateView reads.
                filtro.setSugestaoVisitasDias(chkSugestaoVisitaDia.isChecked() ? "S" : "N");
                filtro.setNaoBloqueados(chkNaoBloqueados.isChecked() ? "S" : "N");
                filtro.setSemRestricao(chkSemRestricao.isChecked() ? "S" : "N");
                filtro.setComRestricao(chkComRestricao.isChecked() ? "S" : "N");
                filtro.setSemVendaMes(chkSemVendaMes.isChecked() ? "S" : "N");

                filtro.setSemCompraDias(chkSemCompraDias.isChecked() ? "S" : "N");
                // Text that Util.isNumeric rejects becomes 0: " 15 " is trimmed to "15" and stored
                // as 15, while "abc" or an empty field is stored as 0. The quantity is stored even
                // when the box is unchecked.
                if(!Util.isNumeric(edSemCompraDias.getText().toString().trim())) {
                    filtro.setSemCompraDiasQuantidade(0L);
                } else {
                    filtro.setSemCompraDiasQuantidade(Long.parseLong(edSemCompraDias.getText().toString().trim()));
                }
                filtro.setClasseA(chkClasseA.isChecked() ? "S" : "N");
                filtro.setClasseB(chkClasseB.isChecked() ? "S" : "N");
                filtro.setClasseC(chkClasseC.isChecked() ? "S" : "N");
                filtro.setClasseD(chkClasseD.isChecked() ? "S" : "N");
                filtro.setClasseE(chkClasseE.isChecked() ? "S" : "N");

                // The filter is updated in place before notifying, and the dialog stays open.
                mAoClicarFiltrarListener.aoClicar(filtro);
            }
        });

        AppCompatButton btnSair = v.findViewById(R.id.dialog_cliente_filtro_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This closes this dialog through the overridden dismiss(), which also removes
                // the pending callbacks.
                dismiss();
            }
        });

        return v;
    }

    /**
     * Builds the listener that ties the day field to its checkbox; disabling alone would leave an
     * old number in place, so the text is also reset to "0".
     */
    private CompoundButton.OnCheckedChangeListener chkSemCompraDiasChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                edSemCompraDias.setEnabled(isChecked);
                if(!isChecked) {
                    edSemCompraDias.setText("0");
                }
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener chkSemRestricaoChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked) {
                    chkComRestricao.setChecked(false);
                }
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener chkComRestricaoChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked) {
                    chkSemRestricao.setChecked(false);
                }
            }
        };
    }

    /**
     * The new, empty filter goes to the listener. The widgets keep their current states, so a
     * later Filtrar writes them into this new object rather than the caller's original one.
     */
    private void removerFiltro() {
        // A dialog recreated by the system has no listener and just closes.
        if (mAoClicarFiltrarListener == null) {
            dismiss();
            return;
        }
        filtro = new FiltroCliente();

        mAoClicarFiltrarListener.aoClicar(filtro);
    }

    /**
     * Loads all activities ordered by Ramo, adds an empty-code " TODAS" placeholder at the front,
     * and then sorts the whole list by ramo. The placeholder takes part in that sort, and position
     * 0 is the fallback selection.
     */
    private void carregaSpinnerAtividade(String codigo) {

        AtividadeBO bo = new AtividadeBO();
        List<Atividade> lstAtividade = bo.procurarTodos(AtividadeDao.Properties.Ramo, true);

        //Cria o adapter
        ArrayAdapter<Atividade> adapter = new ArrayAdapter<Atividade>(getContext(), android.R.layout.simple_spinner_item, new ArrayList<Atividade>(lstAtividade));
        adapter.insert(new Atividade("", " TODAS"), 0);
        adapter.sort(new Comparator<Atividade>() {
            @Override
            public int compare(Atividade atividade, Atividade t1) {
                return atividade.getRamo().compareTo(t1.getRamo());
            }
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //Adiciona o adapter para o componente spinner
        spAtividade.setAdapter(adapter);

        // Linear search by code. An empty or null code, or a code with no matching item, selects
        // position 0, which is where the placeholder sits after insertion and the sort.
        if(codigo != null && !codigo.equals("")) {
            boolean setFiltro = false;
            for (int i = 0; i < spAtividade.getAdapter().getCount(); i++) {
                Atividade atividade = (Atividade) spAtividade.getItemAtPosition(i);
                if(codigo.equals(atividade.getCodigo())) {
                    // The second argument asks the spinner to animate to the chosen item.
                    spAtividade.setSelection(i, true);
                    setFiltro = true;
                    break;
                }
            }
            if(!setFiltro) {
                spAtividade.setSelection(0, true);
            }
        } else {
            spAtividade.setSelection(0, true);
        }

        //Define o listener do spinner
        spAtividade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Same steps as the activity spinner, but the regions come from those with clients in the unit
     * held in Global.UNIDADE_SELECIONADA, and they are sorted by descrição.
     */
    private void carregaSpinnerRegiao(String codigo) {

        RegiaoBO bo = new RegiaoBO();
        List<Regiao> lstRegiao = bo.procurarRegiaoComClientePorCodigoUnidade(Global.UNIDADE_SELECIONADA);

        //Cria o adapter
        ArrayAdapter<Regiao> adapter = new ArrayAdapter<Regiao>(getContext(), android.R.layout.simple_spinner_item, new ArrayList<Regiao>(lstRegiao));
        adapter.insert(new Regiao("", " TODAS"), 0);
        adapter.sort(new Comparator<Regiao>() {
            @Override
            public int compare(Regiao regiao, Regiao t1) {
                return regiao.getDescricao().compareTo(t1.getDescricao());
            }
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //Adiciona o adapter para o componente spinner
        spRegiao.setAdapter(adapter);

        // An empty or null code, or one that no region has, falls back to position 0.
        if(codigo != null && !codigo.equals("")) {
            boolean setFiltro = false;
            for (int i = 0; i < spRegiao.getAdapter().getCount(); i++) {
                Regiao regiao = (Regiao) spRegiao.getItemAtPosition(i);
                if(codigo.equals(regiao.getCodigo())) {
                    spRegiao.setSelection(i, true);
                    setFiltro = true;
                    break;
                }
            }
            if(!setFiltro) {
                spRegiao.setSelection(0, true);
            }
        } else {
            spRegiao.setSelection(0, true);
        }

        //Define o listener do spinner
        spRegiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Same steps again for cities: those returned by procurarTodasPorCliente, with a four-argument
     * empty placeholder, sorted by nome.
     */
    private void carregaSpinnerCidade(String codigo) {

        CidadeBO bo = new CidadeBO();
        List<Cidade> lstCidade = bo.procurarTodasPorCliente();

        //Cria o adapter
        ArrayAdapter<Cidade> adapter = new ArrayAdapter<Cidade>(getContext(), android.R.layout.simple_spinner_item, new ArrayList<Cidade>(lstCidade));
        adapter.insert(new Cidade("", " TODAS", "", ""), 0);
        adapter.sort(new Comparator<Cidade>() {
            @Override
            public int compare(Cidade cidade, Cidade t1) {
                return cidade.getNome().compareTo(t1.getNome());
            }
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //Adiciona o adapter para o componente spinner
        spCidade.setAdapter(adapter);

        // An empty or null code, or one that no city has, falls back to position 0.
        if(codigo != null && !codigo.equals("")) {
            boolean setFiltro = false;
            for (int i = 0; i < spCidade.getAdapter().getCount(); i++) {
                Cidade cidade = (Cidade) spCidade.getItemAtPosition(i);
                if(codigo.equals(cidade.getCodigo())) {
                    spCidade.setSelection(i, true);
                    setFiltro = true;
                    break;
                }
            }
            if(!setFiltro) {
                spCidade.setSelection(0, true);
            }
        } else {
            spCidade.setSelection(0, true);
        }

        //Define o listener do spinner
        spRegiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    //region Listener
    protected AoClicarFiltrarListener mAoClicarFiltrarListener;
    /**
     * The bound lets a listener work with a subclass of FiltroCliente. The field above is raw, so
     * any implementation can be registered.
     */
    public interface AoClicarFiltrarListener<L extends FiltroCliente> {
        void aoClicar(L filtro);
    }

    /**
     * Call after novaInstancia and before the user clicks; a dialog without a listener only closes
     * when Filtrar or remove-filter is chosen.
     */
    public void setAoClicarFiltrarListener(AoClicarFiltrarListener aoClicarFiltrarListener) {
        mAoClicarFiltrarListener = aoClicarFiltrarListener;
    }
    //endregion

}
