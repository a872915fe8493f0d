/*
 * Downloads and launches an app update through the Service lifecycle. preIniciarService checks
 * connectivity, disables the screen and shows a progress dialog. iniciarService asks the web
 * service for the installer, downloads the returned source into a zip on external storage, unzips
 * it in the same temp folder and starts the package installer on the extracted APK.
 * postIniciarService or cancelService then re-enable the screen and close the dialog. Every phase
 * touches the progress dialog, so preIniciarService must run first, and each phase stops at the
 * first failing Retorno and hands it back unchanged.
 */
package br.com.bridatra.sgmbusiness.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import java.io.File;
import java.util.List;

public class AtualizarVersaoService implements Service{

    private GenericActivity activity;
    private ProgressDialogFragment progress;
    private String codigoRemessa;
    private String nomeArquivoRemessaZip;
    private String diretorioTemp;

    public AtualizarVersaoService(GenericActivity activity){
        this.activity = activity;
    }

    @Override
    public GenericActivity getGenericActivity() {
        return activity;
    }

    @Override
    public void preIniciarService(AsyncTask task) {
        // task.cancel(true) does not leave this method, so the screen is still disabled and the
        // dialog still created; encerrarComunicacao later dereferences progress, so it must exist
        // even for a cancelled task.
        if (!Util.estaConectado(activity)) {
            activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.verifique_conexao_internet));
            task.cancel(true);
        }
        activity.habilitarDesabilitarCampos(false);
        progress = ProgressDialogFragment.novaInstancia(activity.getString(R.string.andamento), activity.getString(R.string.iniciando_comunicacao));
        progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");

    }

    @Override
    public Retorno iniciarService() {
        Retorno retorno = new Retorno(false, "");
        // Dialog text is changed through runOnUiThread because views may only be touched on the UI
        // thread; the same pattern announces each later phase.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.updateMessage(activity.getString(R.string.recebendo_instalador));
            }
        });
        WebServiceAccess wsa = new WebServiceAccess();
        // On success the returned message is not text for the user but the download source handed
        // to downloadFromURL below.
        retorno = wsa.baixarInstalador(activity);
        // Each failure path dismisses the dialog and returns the failing Retorno as is, so
        // postIniciarService can show its message.
        if(!retorno.isSuccess()){
            progress.dismissAllowingStateLoss();
            return retorno;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.updateMessage(activity.getString(R.string.baixando_arquivo));
            }
        });
        // The zip is written to sgm_business/temp on external storage, the same folder it is
        // extracted into and where instalaAPK looks for the APK.
        String nomeArquivoRemessaZip = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/business.zip";
        Retorno retornoAux = Util.downloadFromURL(activity, progress, retorno.getMessage(), nomeArquivoRemessaZip);
        if (!retornoAux.isSuccess()) {
            progress.dismissAllowingStateLoss();
            return retornoAux;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.updateMessage(activity.getString(R.string.descompactando_arquivo));
            }
        });
        String diretorioTemp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/";
        retornoAux = Util.descompactaArquivo(activity, progress, nomeArquivoRemessaZip, diretorioTemp);
        if (!retornoAux.isSuccess()) {
            progress.dismissAllowingStateLoss();
            return retornoAux;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.updateMessage(activity.getString(R.string.instalando));
            }
        });
        // instalaAPK only finds a file named SGM Business.apk in the temp folder, so the archive
        // must extract one under that exact name or a not-found Retorno comes back.
        retornoAux = instalaAPK(activity);
        if (!retornoAux.isSuccess()) {
            progress.dismissAllowingStateLoss();
            return retornoAux;
        }
        return retornoAux;
    }

    @Override
    public void postIniciarService(Retorno retorno) {
        // A null retorno falls to the else branch and is treated as success, closing the screen
        // with RESULT_OK.
        encerrarComunicacao();
        if(retorno!=null && !retorno.isSuccess()){
            activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
        }else{
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void cancelService(Retorno retorno) {
        encerrarComunicacao();
    }

    private void encerrarComunicacao(){
        activity.habilitarDesabilitarCampos(true);
        progress.dismissAllowingStateLoss();
    }

    /**
     * Returns success as soon as the install screen is started, not when the package is installed.
     * From Android N on, a file URI shared outside the app raises FileUriExposedException, so that
     * branch wraps the file in a FileProvider content URI whose authority must match the provider
     * declared for the app; older versions pass the plain file URI to ACTION_VIEW. context only
     * supplies the not-found message; any exception, including one from getUriForFile, becomes a
     * failed Retorno prefixed with falha_dp.
     */
    public Retorno instalaAPK(Context context){
        try {
            String pathFileAPK = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/SGM Business.apk";
            File file = new File(pathFileAPK);
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File pathFile = new File(pathFileAPK);
                    Uri apkUri = FileProvider.getUriForFile(activity, "br.com.bridatra.sgmbusiness.provider", pathFile);
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // FLAG_ACTIVITY_NEW_TASK lets the installer open as a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                    // Grant access to the APK URI for every app that can handle the install intent
                    List<ResolveInfo> resInfoList =
                            activity.getPackageManager()
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    // Each activity that can handle the intent gets read and write permission on
                    // the content URI, on top of the read grant carried by the intent flag.
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        activity.grantUriPermission(packageName, apkUri,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    activity.startActivity(intent);
                } else {
                    File pathFile = new File(pathFileAPK);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(pathFile), "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                }
                return new Retorno(true, "");

            } else {
                return new Retorno(false, context.getString(R.string.arquivo_x_nao_encontrado, "SGM Business.apk"));
            }
        }catch (Exception e){
            return new Retorno(false, activity.getString(R.string.falha_dp)+e.getMessage());
        }

    }
}
