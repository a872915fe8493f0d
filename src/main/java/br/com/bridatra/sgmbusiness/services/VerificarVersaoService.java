/*
 * Compares the installed app version with the one a web service reports, and sets the global flags
 * for the update menu entry and for placing orders on a different version. iniciarService turns
 * the web result into a Retorno whose success and message decide what postIniciarService does:
 * show an error dialog and disable the drawer header, enable the header only, or enable the header
 * and open the requested action. The progress dialog is shared by the UI steps and the work step,
 * which may dismiss it early.
 */
package br.com.bridatra.sgmbusiness.services;

import android.os.AsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PrincipalActivity;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

public class VerificarVersaoService implements Service {

    private PrincipalActivity activity;
    private ProgressDialogFragment progress;
    private String action;

    public VerificarVersaoService(PrincipalActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public GenericActivity getGenericActivity() {
        return this.activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {

        if (!Util.estaConectado(this.activity)) {
            task.cancel(true);
        }

        progress = ProgressDialogFragment.novaInstancia(this.activity.getString(R.string.andamento), this.activity.getString(R.string.aguarde_verificando_versao), 0);
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
    }

    @Override
    public Retorno iniciarService() {

        Retorno retorno = new Retorno(false, "");

        retorno = new WebServiceAccess().verificarVersaoSGMBusiness(this.activity);

        if(!retorno.isSuccess()) {

            // The dialog is dismissed through runOnUiThread because dialog operations must run on
            // the UI thread; postIniciarService dismisses it again later.
            activity.runOnUiThread(() -> encerrarComunicacao());

            // When both Util checks return false, a failed call counts as "no update": the flags
            // are reset and success is returned with an empty message. In every other case the
            // failure passes on unchanged.
            if(!Util.is3GDisabled(activity) && !Util.isWiFiDisabled(activity)){
                Global.VERSAO_DISPONIVEL = null;
                Global.HABILITA_ATUALIZADOR_MENU = false;
                Global.PERMITE_REALIZAR_PEDIDO_VERSAO_DIFERENTE = true;
                retorno.setSuccess(true);
                retorno.setMessage("");
            }

            return retorno;
        }

        String versaoDisponivel = retorno.getMessage();
        String versaoAtual = Util.getVersaoNumero();

        // A blank version or the literal text "null" falls back to the current version, so the
        // comparison sees equal versions and the else branch reports no update.
        if(versaoDisponivel == null || versaoDisponivel.trim().equals("") || versaoDisponivel.trim().equalsIgnoreCase("null")){
            versaoDisponivel = versaoAtual;
        }

        if(compararVersoes(versaoAtual.trim(), versaoDisponivel.trim())) {
            Global.VERSAO_DISPONIVEL = versaoDisponivel.trim();
            Global.HABILITA_ATUALIZADOR_MENU = true;
            Global.PERMITE_REALIZAR_PEDIDO_VERSAO_DIFERENTE = true;
            // A newer version turns the result into a failure, and the parameter decides what
            // follows: "A" sets an update-required message that postIniciarService shows as an
            // error, while "P" clears the message and blocks orders.
            retorno.setSuccess(false);

            if(ConstantesParametros.BLOQUEIA_USUARIO_VERSAO_DIFERENTE.equals("A")) {
                retorno.setMessage(activity.getString(R.string.necessario_fazer_atualizacao_sistema));
            } else if(ConstantesParametros.BLOQUEIA_USUARIO_VERSAO_DIFERENTE.equals("P")) {
                Global.PERMITE_REALIZAR_PEDIDO_VERSAO_DIFERENTE = false;
                retorno.setMessage("");
            }
        } else {
            Global.VERSAO_DISPONIVEL = null;
            Global.HABILITA_ATUALIZADOR_MENU = false;
            Global.PERMITE_REALIZAR_PEDIDO_VERSAO_DIFERENTE = true;
            retorno.setSuccess(true);
            retorno.setMessage("");

        }

        return retorno;
    }

    /**
     * Returns true only when v2 is newer than v1, padding the shorter version with zeros. For
     * example, "1.2" against "1.10" gives true at the second part (10 > 2), while "1.2" against
     * "1.2.0" gives false. A non-numeric part throws NumberFormatException.
     */
    public static boolean compararVersoes(String v1, String v2) {
        // Dividir as versões em partes
        String[] partes1 = v1.split("\\.");
        String[] partes2 = v2.split("\\.");

        // Comparar cada parte da versão
        int maiorTamanho = Math.max(partes1.length, partes2.length);

        for (int i = 0; i < maiorTamanho; i++) {
            int parte1 = (i < partes1.length) ? Integer.parseInt(partes1[i]) : 0;
            int parte2 = (i < partes2.length) ? Integer.parseInt(partes2[i]) : 0;

            if (parte2 > parte1) {
                return true; // Segunda versão é maior
            } else if (parte2 < parte1) {
                return false; // Primeira versão é maior
            }
        }
        return false;
    }

    @Override
    public void postIniciarService(Retorno retorno) {

        encerrarComunicacao();

        // A null Retorno takes the else branch, the same as a success.
        if(retorno != null && !retorno.isSuccess()){

            if(retorno.getMessage() != null && !retorno.getMessage().equals("")){
                activity.showSimpleDialog(this.activity.getString(R.string.erro), retorno.getMessage());
                this.activity.configuraHeaderDrawer(false);
            } else {
                // A failure with an empty message, as in the "P" case, can enable the header but
                // never opens the action.
                if(this.activity.verificaUsoVisitaPendente()) {
                    this.activity.configuraHeaderDrawer(true);
                }
            }

        } else {
            if(this.activity.verificaUsoVisitaPendente()) {
                this.activity.configuraHeaderDrawer(true);
                this.activity.abreAction(this.action);
            }
        }
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao() {
        // The isAdded check lets this run twice, from iniciarService's failure path and again from
        // postIniciarService.
        if(progress != null && progress.isAdded()) {
            progress.dismissAllowingStateLoss();
        }
    }

}
