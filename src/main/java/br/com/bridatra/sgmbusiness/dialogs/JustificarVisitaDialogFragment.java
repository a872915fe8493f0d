/*
 * Asks the user to justify a route visit by choosing a reason from a spinner and typing an
 * optional observation. Choosing a reason writes its id straight into the RoteiroClienteBean.
 * Confirm validates the bean, copies the observation into it, hides the keyboard and hands the
 * bean to the AoClicarConfirmarListener. Confirm does not close the dialog; Sair does. The dialog
 * cannot be cancelled by back press or outside touch. If it is recreated without the activity or
 * bean that novaInstancia sets, it closes itself at once.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.RoteiroClienteBean;
import br.com.bridatra.sgmbusiness.bo.MotivoBO;
import br.com.bridatra.sgmbusiness.classes.Motivo;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.MotivoDao;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.List;

public class JustificarVisitaDialogFragment extends DialogFragment {
    public static final String TAG = "justificarVisitaDialogFragment";
    private static JustificarVisitaDialogFragment instance = null;
    private Toolbar toolbarCard;
    private GenericActivity activity;
    private AppCompatSpinner spJustificativa;
    private AppCompatEditTextRoboto edObservacao;
    private RoteiroClienteBean roteiroClienteBean;
    /**
     * Must be set through setAoClicarConfirmarListener before Confirm is pressed; it is called
     * without a null check.
     */
    protected AoClicarConfirmarListener aoClicarConfirmarListener;
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    // Cria uma nova instancia do dialogo
    public static JustificarVisitaDialogFragment novaInstancia(GenericActivity activity, RoteiroClienteBean roteiroClienteBean) {
        JustificarVisitaDialogFragment instance = new JustificarVisitaDialogFragment();
        instance.activity = activity;
        instance.roteiroClienteBean = roteiroClienteBean;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so only Sair or the caller can close it.
        this.setCancelable(false);
    }

    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }

        try{
            // Unlike the other dialogs, this uses plain dismiss, which can throw after the host
            // saved its state; that exception is swallowed, leaving the dialog open.
            super.dismiss();
        }catch (Exception e){
        }
    }

    //Metodo que define a View a ser exibida
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null || roteiroClienteBean == null) {
            // Recreated by the system without the data passed to novaInstancia; close it.
            dismissAllowingStateLoss();
            return null;
        }
        View v = View.inflate(new ContextThemeWrapper(getContext(),R.style.AppCompatAlertDialogStyle), R.layout.dialog_justificar_visita, null);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        this.toolbarCard = (Toolbar) v.findViewById(R.id.card_toolbar);
        this.toolbarCard.setTitle(getString(R.string.justificar_visita));

        spJustificativa = v.findViewById(R.id.dialog_justificar_visita_sp_justificativa);
        edObservacao = v.findViewById(R.id.dialog_justificar_visita_ed_observacao);

        // Passing 0L means no reason is preselected, so the placeholder at index 0 is shown.
        this.carregaSpinnerJustificativa(0L);



        AppCompatButton btnConfirmar = (AppCompatButton) v.findViewById(R.id.dialog_justificar_visita_btn_confirmar);
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On failure validaJustificativa has already shown a warning, and the bean's
                // observation is left unchanged.
                if(validaJustificativa()){
                    roteiroClienteBean.setObservacao(edObservacao.getText().toString());
                    Util.esconderTeclado(JustificarVisitaDialogFragment.this.getActivity());
                    // The bean passed on carries the selected reason id and the trimmed-or-not
                    // observation text exactly as typed.
                    aoClicarConfirmarListener.aoClicar(roteiroClienteBean);
                }
            }
        });

        AppCompatButton btnSair = (AppCompatButton) v.findViewById(R.id.dialog_justificar_visita_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JustificarVisitaDialogFragment.this.dismiss();
            }
        });

        return v;
    }

    /**
     * Returns false and shows a warning in three cases: the reason id is null or not positive, no
     * stored Motivo matches it, or its description contains "outro" and the observation is blank.
     * For example, a description "Outros" lowercases to "outros", which contains "outro", so an
     * observation of "  " is rejected.
     */
    private boolean validaJustificativa(){
        boolean ret = true;

        // The placeholder sets id 0, so leaving the spinner on " SELECIONE" fails here.
        if(roteiroClienteBean.getCodigoMotivoNaoVenda() == null || roteiroClienteBean.getCodigoMotivoNaoVenda() <= 0){
            ret = false;
            this.activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_informe_justificativa));
        }else{
            MotivoBO motivoBO = new MotivoBO();
            // The id is matched as a string against the IdMotivo column.
            Motivo motivo = motivoBO.procurarPorColunaEq(MotivoDao.Properties.IdMotivo, roteiroClienteBean.getCodigoMotivoNaoVenda() + "");
            if(motivo == null || motivo.getIdMotivo() == null || motivo.getIdMotivo() <= 0){
                ret = false;
                this.activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_informe_justificativa));
            }else if(motivo.getDescricao() != null && motivo.getDescricao().toLowerCase().contains("outro") && edObservacao.getText().toString().trim().isEmpty()){
                ret = false;
                this.activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_informe_observacao));
            }
        }

        return ret;
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            if ((getDialog() != null) && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException ilae) {
                }
            }
        }// End run()
    }// End class CloseDialogRunnable

    public interface AoClicarConfirmarListener<L extends RoteiroClienteBean> {
        void aoClicar(L roteiroClienteBean);
    }

    public void setAoClicarConfirmarListener(AoClicarConfirmarListener aoClicarConfirmarListener){
        this.aoClicarConfirmarListener = aoClicarConfirmarListener;
    }

    private void carregaSpinnerJustificativa(Long codigoMotivo) {
        MotivoBO motivoBO = new MotivoBO();
        // Loads every reason sorted by IdMotivo, with true as the order flag.
        List<Motivo> lst = motivoBO.procurarTodos(MotivoDao.Properties.IdMotivo, true);

        // The copy gives the ArrayAdapter a list it can insert into.
        lst = new ArrayList<>(lst);

        ArrayAdapter<Motivo> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, lst);
        // The placeholder has id 0 so validation treats it as no choice; it takes index 0 and
        // shifts each stored reason one position down.
        adapter.insert(new Motivo(0L, " SELECIONE", "", "", "", "", "", ""), 0);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spJustificativa.setAdapter(adapter);
        spJustificativa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Motivo motivo = (Motivo) parent.getSelectedItem();

                // Every selection, including the placeholder, overwrites the bean's reason id at
                // once, not only on Confirm.
                roteiroClienteBean.setCodigoMotivoNaoVenda(motivo.getIdMotivo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Searches the spinner for a matching id; for example, with reasons of ids 3 and 5, a
        // codigoMotivo of 5 is found at position 2 because the placeholder takes position 0.
        if (codigoMotivo != null && codigoMotivo > 0) {

            boolean flag = false;

            for (int i = 0; i < spJustificativa.getAdapter().getCount(); i++) {

                Motivo item = (Motivo) spJustificativa.getItemAtPosition(i);
                if (codigoMotivo.equals(item.getIdMotivo())) {
                    spJustificativa.setSelection(i, true);
                    flag = true;
                    break;
                }
            }

            if (!flag) {
                // An id with no matching reason falls back to the placeholder.
                spJustificativa.setSelection(0, true);
            }
        } else {
            spJustificativa.setSelection(0, true);
        }
    }

}
