/*
 * Downloads a server-generated data package and installs it as the local database, then refreshes
 * order, notification and stock state. `gerarDados` runs the chain in order: request generation,
 * download the zip, unzip it, check the license, then merge or replace the database. It blocks
 * with sleeps and posts progress text through `runOnUiThread`, so it is meant to run off the UI
 * thread. Any failed step dismisses the progress dialog and returns that step's `Retorno`.
 * `finalizaGerarDados` then acts on that result using the activity.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.bo.ParametroBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.databases.DadosTempHelper;
import br.com.bridatra.sgmbusiness.databases.MidiaHelper;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GerarDadosManager {
    /**
     * UI references used only for progress text, the error dialog and finishing the screen;
     * `atualizaContexto` can swap them between steps.
     */
    private GenericActivity activity;
    private ProgressDialogFragment progress;
    private Context context;
    private String host;
    private String licenca;
    private String chave;
    private String IMEI;
    private String loginUsuario;
    private String senhaUsuario;
    /**
     * Chooses two things: whether generation uses the stored connection (true) or the explicit
     * host/credentials (false), and, together with an existing user, whether the download is
     * merged instead of replacing the database.
     */
    private boolean dadosTabelaHost = false;

    /**
     * Short form: no host or credentials are stored, so `chave` stays null and
     * `finalizaGerarDados` saves no key.
     */
    public GerarDadosManager(Context context, GenericActivity activity, ProgressDialogFragment progress) {
        this.context = context;
        this.activity = activity;
        this.progress = progress;
        this.dadosTabelaHost = true;
    }

    /**
     * Full form for a first connection: the given host, license, key, device id and login are sent
     * to the web service.
     */
    public GerarDadosManager(Context context, GenericActivity activity, ProgressDialogFragment progress, String host, String licenca, String chave, String IMEI, String loginUsuario, String senhaUsuario) {
        this.context = context;
        this.activity = activity;
        this.progress = progress;
        this.host = host;
        this.licenca = licenca;
        this.chave = chave;
        this.IMEI = IMEI;
        this.loginUsuario = loginUsuario;
        this.senhaUsuario = senhaUsuario;
        this.dadosTabelaHost = false;
    }

    /**
     * Replaces only the UI references; connection data and the chosen mode are kept.
     */
    public void atualizaContexto(Context context, GenericActivity activity, ProgressDialogFragment progress) {
        this.context = context;
        this.activity = activity;
        this.progress = progress;
    }

    /**
     * Returns the first failing step's `Retorno`, or the last successful one. On success the
     * progress dialog is left open for the caller.
     */
    public Retorno gerarDados() {
        Retorno retorno = new Retorno(false, "");
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress.updateMessage(activity.getString(R.string.gerando_dados_no_servidor_aguarde));
                }
            });
        }
        final WebServiceAccess webServiceAccess = new WebServiceAccess();

        if (!dadosTabelaHost) {
            retorno = webServiceAccess.gerarDadosRepresentante(context, host, licenca, chave, IMEI, loginUsuario, senhaUsuario);
        } else {
            retorno = webServiceAccess.gerarDadosRepresentante(context);
        }

        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }

        // Captured now because `retorno` is overwritten by later steps; it is stored as the last
        // update time only if everything succeeds.
        final String dataAtual = retorno.getDataAtual();

        if (!retorno.hasToken()) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.updateMessage(activity.getString(R.string.baixando_arquivo));
                    }
                });
            }
        }

        // On success the generation message carries the package URL. Only the text after the last
        // '/' is kept, so ".../pkg/arq.zip" gives "arq.zip". With no '/', `lastIndexOf` returns -1
        // and the whole message is used.
        final String zipName = retorno.getMessage().substring(retorno.getMessage().lastIndexOf('/') + 1, retorno.getMessage().length());
        // The extracted database is expected to have the zip's base name with ".sqlite".
        final String sqliteName = Util.getFileNameWithoutExtension(zipName) + ".sqlite";
        final String sqliteNameMidia = Util.getFileNameWithoutExtensionWithReplace(zipName, "dados", "midia") + ".sqlite";
        final String zipPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/" + zipName;

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // A result with a token uses the download variant that waits until the file is ready;
        // otherwise the URL is fetched directly.
        if (!retorno.hasToken()) {
            retorno = Util.downloadFromURL2(activity, progress, retorno.getMessage(), zipPath);
        } else {
            retorno = Util.downloadFromURL2WhenReady(activity, progress, retorno.getMessage(), zipPath);
        }

        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress.updateMessage(activity.getString(R.string.descompactando_arquivo));
                }
            });
        }

        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Same folder the zip was saved to, so the `.sqlite` lands beside it and is later found by
        // `sqliteName`.
        String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/";
        retorno = Util.descompactaArquivo(activity, progress, zipPath, tempPath);
        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress.updateMessage(activity.getString(R.string.validando_arquivo));
                }
            });
        }

        // Rejects a package with no license record before the live database is touched.
        retorno = validaArquivoDadosTemp(sqliteName);
        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progress.updateMessage(activity.getString(R.string.atualizando_banco_de_dados));
                }
            });
        }

        final UsuarioBO usuarioBO = new UsuarioBO();
        final Usuario usuario = usuarioBO.procurarPrimeiro();
        // Merges only when a user with a positive id already exists locally and the short
        // constructor was used. Any other case, such as a first login or an empty database,
        // replaces the whole database file.
        if (usuarioBO.hasValue(usuario) && usuario.getIdUsuario() != null && usuario.getIdUsuario() > 0 && dadosTabelaHost) {
            retorno = mergeBancoDados(tempPath + sqliteName);
            if (!retorno.isSuccess()) {
                if (progress != null) {
                    progress.dismissAllowingStateLoss();
                }
                return retorno;
            }
        } else {
            // Clears the keep-connected preference, since the replaced database may belong to a
            // different login.
            Preferencias.setManterConectado(context, "N");
            retorno = atualizaBancoDados(context, sqliteName);
            if (!retorno.isSuccess()) {
                if (progress != null) {
                    progress.dismissAllowingStateLoss();
                }
                return retorno;
            }
        }

        // Read again from the now-updated database: a package without a valid user counts as
        // failure even though the file was installed.
        Usuario usuario1 = usuarioBO.procurarPrimeiro();
        if (usuarioBO.hasValue(usuario1) && usuario1.getIdUsuario() != null && usuario1.getIdUsuario() > 0) {
            PedidoBO pedidoBO = new PedidoBO();
            pedidoBO.atualizarRetornoPedido();

            NotificacaoMensagemLocalBO notificacaoMensagemLocalBO = new NotificacaoMensagemLocalBO();
            notificacaoMensagemLocalBO.atualizarNotificacaoMensagens();

            ProdutoBO produtoBO = new ProdutoBO();
            produtoBO.atualizarNotificacaoProdutoEstoque(context, Global.UNIDADE_SELECIONADA);

            // Saves the server date taken at generation time, not the time the install finished.
            Preferencias.setPreferencia(context, "data.ultima.atualizacao", dataAtual);
        } else {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return new Retorno(false, "Usuário não encontrado");
        }

        return retorno;
    }

    /**
     * A null result is treated as success. On success the key is saved only if non-blank, then the
     * activity is closed with RESULT_OK. On failure the message is shown in a dialog.
     */
    public void finalizaGerarDados(Retorno retorno) {
        if (retorno == null || retorno.isSuccess()) {
            if (chave != null && !chave.trim().equals("")) {
                Preferencias.setChave(context, chave);
            }
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
            }
            if (activity != null) {
                activity.finish();
            }
        } else {
            if (activity != null) {
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
            }
        }
    }

    /**
     * Opens the extracted database by name, checks it for a license and closes it. The
     * license-missing text is attached even on success; callers read it only when `isSuccess` is
     * false.
     */
    private Retorno validaArquivoDadosTemp(String database) {
        boolean sucess = false;

        sucess = DadosTempHelper.getInstance(database).existeLicenca();
        DadosTempHelper.getInstance(database).fechar();

        if (activity != null) {
            return new Retorno(sucess, activity.getString(R.string.licenca_nao_encontrada_dados_recebidos));
        } else {
            return new Retorno(sucess, "");
        }
    }

    /**
     * Merges the downloaded tables into the open database. Tables named in parameter
     * "TABELAS_PROCESSADAS_COMPLETAS" (unit "99") are passed as already completed.
     */
    private Retorno mergeBancoDados(String arquivoTemp) {
        try {
            ParametroBO parametroBO = new ParametroBO();
            //Pega as tabelas que já foram importadas completamente
            Parametro parametro = parametroBO.procurarPorUnidadePorNome("99", "TABELAS_PROCESSADAS_COMPLETAS");
            List<String> tabelasAtualizadas = new ArrayList<String>();
            if (parametroBO.hasValue(parametro)) {
                // Semicolon-separated, so "CLIENTE;PRODUTO" becomes two entries. The list from
                // `Arrays.asList` is fixed-size.
                tabelasAtualizadas = Arrays.asList(parametro.getValor().split(";"));
            }

            DadosHelper.getInstance().mergeBancoDados(arquivoTemp, tabelasAtualizadas);

            File f = new File(arquivoTemp);
            // Removed only after a successful merge; if the merge throws, the file stays and the
            // exception message is returned.
            f.delete();
        } catch (Exception e) {
            return new Retorno(false, e.getMessage());
        }
        return new Retorno(true, "");
    }

    /**
     * Swaps `dados.sqlite` for the downloaded file and keeps a backup during the copy. The helper
     * is closed first so the file is not held open while being renamed or overwritten.
     */
    private Retorno atualizaBancoDados(Context context, String database) {
        try {
            DadosHelper.getInstance().fechar();

            String dados = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/dados/dados.sqlite";
            String lastDados = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/dados/last_dados.sqlite";
            String databasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/" + database;

            File arquivoAtual = new File(dados);
            File arquivoAnterior = new File(lastDados);
            File arquivoTemp = new File(databasePath);
            // A missing download fails here without touching the current database.
            if (arquivoTemp.exists()) {
                if (arquivoAnterior.exists()) {
                    arquivoAnterior.delete();
                }
                if (arquivoAtual.exists()) {
                    // The current file becomes `last_dados.sqlite`; an older backup was deleted
                    // above so the rename target is free.
                    arquivoAtual.renameTo(arquivoAnterior);
                }
                // If the copy works, the temp file and backup are removed. If it fails, the backup
                // is renamed back so the previous database returns.
                if (Util.copyFile(context, databasePath, dados)) {
                    arquivoTemp.delete();
                    arquivoAnterior.delete();
                    return new Retorno(true, "");
                } else {
                    arquivoTemp.delete();
                    arquivoAnterior.renameTo(arquivoAtual);
                    return new Retorno(false, context.getString(R.string.falha_copiar_banco_novo));
                }
            } else {
                return new Retorno(false, context.getString(R.string.banco_dados_baixado_nao_existe));
            }
        } catch (Exception e) {
            return new Retorno(false, context.getString(R.string.ocorreu_um_erro) + e.getMessage());
        }
    }

    /**
     * Same backup, copy and restore sequence as `atualizaBancoDados`, applied to `midia.sqlite`
     * with the media helper.
     */
    private Retorno atualizaBancoMidia(Context context, String database) {
        try {
            MidiaHelper.getInstance().fechar();

            String dados = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/dados/midia.sqlite";
            String lastDados = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/dados/last_midia.sqlite";
            String databasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/" + database;

            File arquivoAtual = new File(dados);
            File arquivoAnterior = new File(lastDados);
            File arquivoTemp = new File(databasePath);
            if (arquivoTemp.exists()) {
                if (arquivoAnterior.exists()) {
                    arquivoAnterior.delete();
                }
                if (arquivoAtual.exists()) {
                    arquivoAtual.renameTo(arquivoAnterior);
                }
                if (Util.copyFile(context, databasePath, dados)) {
                    arquivoTemp.delete();
                    arquivoAnterior.delete();
                    return new Retorno(true, "");
                } else {
                    arquivoTemp.delete();
                    arquivoAnterior.renameTo(arquivoAtual);
                    return new Retorno(false, context.getString(R.string.falha_copiar_banco_novo));
                }
            } else {
                return new Retorno(false, context.getString(R.string.banco_midia_baixado_nao_existe));
            }
        } catch (Exception e) {
            return new Retorno(false, context.getString(R.string.ocorreu_um_erro) + e.getMessage());
        }
    }
}
