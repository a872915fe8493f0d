/*
 * Runs data generation through GerarDadosManager while the screen is held busy. preIniciarService
 * checks the connection, disables the activity's fields, shows a progress dialog and passes that
 * dialog to the manager. iniciarService hands the work to gerarDados. postIniciarService and
 * cancelService re-enable the fields and dismiss the dialog, and postIniciarService then passes
 * the Retorno to the manager and schedules an image search. The progress field is shared by these
 * steps and is assigned only in preIniciarService.
 */
package br.com.bridatra.sgmbusiness.services;

import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.manager.GerarDadosManager;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.workmanager.Agendamento;

public class GerarDadosService implements Service {

    private GenericActivity activity;
    private GerarDadosManager gerarDadosManager;
    private ProgressDialogFragment progress;

    public GerarDadosService(GenericActivity activity, String codigo1, String codigo2, String codigo3, String codigo4, String codigo5, String codigo6) {
        this.activity = activity;
        // progress is still null at this point; the manager receives the real dialog later through
        // atualizaContexto in preIniciarService.
        gerarDadosManager = new GerarDadosManager(this.activity.getApplicationContext(), this.activity, progress, codigo1, codigo2, codigo3, codigo4, codigo5, codigo6);
    }

    public GerarDadosService(GenericActivity activity) {
        this.activity = activity;
        gerarDadosManager = new GerarDadosManager(this.activity.getApplicationContext(), this.activity, progress);
    }

    @Override
    public GenericActivity getGenericActivity() {
        return this.activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        // With no connection the user sees an error dialog and the task is cancelled, but the
        // method goes on, so the fields are still disabled and a dialog is still shown.
        if (!Util.estaConectado(activity)) {
            this.activity.showSimpleDialog(this.activity.getString(R.string.erro), this.activity.getString(R.string.verifique_conexao_internet));
            task.cancel(true);
        }

        this.activity.habilitarDesabilitarCampos(false);

        progress = ProgressDialogFragment.novaInstancia(this.activity.getString(R.string.andamento), this.activity.getString(R.string.iniciando_comunicacao));
        progress.show(this.activity.getSupportFragmentManager(), "progressDialogFragment");

        gerarDadosManager.atualizaContexto(this.activity.getApplicationContext(), this.activity, progress);
    }

    @Override
    public Retorno iniciarService() {
        return gerarDadosManager.gerarDados();
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        encerrarComunicacao();
        // finalizaGerarDados is called with every Retorno, whether it succeeded or not; this class
        // makes no success check.
        gerarDadosManager.finalizaGerarDados(retorno);
        try {
            // Scheduling errors are printed and swallowed, so they cannot undo the result handling
            // above.
            Agendamento.iniciaProcurarImagens(this.activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao() {
        activity.habilitarDesabilitarCampos(true);
        // Needs preIniciarService to have run first, since progress is assigned only there.
        progress.dismissAllowingStateLoss();
    }

}
