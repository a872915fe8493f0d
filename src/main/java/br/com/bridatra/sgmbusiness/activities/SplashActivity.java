/*
 * Runs the app's startup maintenance behind a splash screen. onCreate binds the views and starts a
 * fade animation on the root layout, and only when that animation ends does ASyncTaskSplash begin.
 * Its background method loads parameters, builds indices, fixes order statuses, cancels and
 * reschedules WorkManager jobs, clears or restores stored data and moves product media to the SD
 * card. Each stage sends a String through publishProgress, which is shown in txtAndamento.
 * onPostExecute then closes the activity with RESULT_OK.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.WorkManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.Desconto561BO;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.EstoqueVeiculoBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.ParametroBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PosicaoRCABO;
import br.com.bridatra.sgmbusiness.bo.RestricaoVendaBO;
import br.com.bridatra.sgmbusiness.bo.SeriesProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.enums.SiglaPerfilUsuario;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.enums.TipoEventoPosicaoRCA;
import br.com.bridatra.sgmbusiness.util.ColetaPosicaoUtil;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.workmanager.Agendamento;

import java.io.File;

public class SplashActivity extends GenericActivity {

    /**
     * Created only in onAnimationEnd, so the startup work never runs before the splash animation
     * has finished.
     */
    private ASyncTaskSplash asyncTaskSplash;
    ConstraintLayout constraintLayout;
    AppCompatImageView imgLogo;
    ProgressBar progressAndamento;
    AppCompatTextView txtAndamento;
    AppCompatTextView txtVersao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        onCreateView();

        // Must follow onCreateView, because the animation runs on constraintLayout, which is bound
        // there.
        startAnimations();
    }

    private void onCreateView() {
        constraintLayout = getViewById(R.id.splash_constraint);
        progressAndamento = getViewById(R.id.splash_progress);
        txtAndamento = getViewById(R.id.splash_txt_andamento);
        txtVersao = getViewById(R.id.splash_txt_versao);
        txtVersao.setText(Util.getVersaoName(this));
    }

    /**
     * Loads R.anim.alpha onto the root layout; the listener's end callback is the single place
     * where the startup task is started.
     */
    private void startAnimations() {
        Animation animacao = AnimationUtils.loadAnimation(this, R.anim.alpha);
        animacao.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                asyncTaskSplash = new ASyncTaskSplash();
                asyncTaskSplash.execute();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        constraintLayout.clearAnimation();
        constraintLayout.startAnimation(animacao);
    }

    /**
     * Runs on the UI thread because it is reached only from onProgressUpdate.
     */
    private void showMensagemProgresso(String msg) {
        txtAndamento.setText(msg);
    }

    /**
     * Startup steps run in doInBackground in a fixed order; String progress values become status
     * text, and the returned String decides in onPostExecute whether the splash closes.
     */
    private class ASyncTaskSplash extends AsyncTask<String, Object, String> {

        @Override
        protected void onPreExecute() {
            // Indeterminate because the steps have no measured total; the media move reports its
            // count as text instead.
            progressAndamento.setIndeterminate(true);
            progressAndamento.setVisibility(View.VISIBLE);
            txtAndamento.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                publishProgress(getString(R.string.carregando));

                publishProgress(getString(R.string.carregando_parametros));
                // Loaded first because later steps read ConstantesParametros values: the
                // notification interval, the order retention time and the media flags.
                ParametroBO.carregaParametros("99");
                // An empty string is stored when the preference was never saved.
                Global.DATA_ULTIMA_ATUALIZACAO = Preferencias.getPreferencia(getApplicationContext(), "data.ultima.atualizacao", "");

                publishProgress(getString(R.string.criando_indices));
                (new Desconto561BO()).criaIndices();
                (new RestricaoVendaBO()).criaIndices();

                PedidoBO pedidoBO = new PedidoBO();
                pedidoBO.criaIndices();
                (new HistoricoPedidoBO()).criaIndices();
                (new HistoricoPedidoItemBO()).criaIndices();
                (new EmbalagemProdutoBO()).criaIndices();

                // Orders waiting to be sent or provisionally closed are both moved to FECHADO, one
                // call per source status.
                pedidoBO.alterarStatusPedidosDePara(StatusPedido.AGUARDANDO_ENVIO.getStatus(), StatusPedido.FECHADO.getStatus());
                pedidoBO.alterarStatusPedidosDePara(StatusPedido.FECHADO_PROVISORIO.getStatus(), StatusPedido.FECHADO.getStatus());

                // Cancellation happens before every Agendamento call below, so the jobs scheduled
                // later in this method are not removed by it; each cancel has its own try so a
                // WorkManager failure is only printed and startup continues.
                try {
                    WorkManager.getInstance().cancelAllWork();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    WorkManager.getInstance().cancelAllWorkByTag("GerarDadosWorker");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // A null, zero or negative interval skips scheduling of the open-order check.
                if (ConstantesParametros.INTERVALO_NOTIFICACAO_PEDIDOS_ABERTOS != null && ConstantesParametros.INTERVALO_NOTIFICACAO_PEDIDOS_ABERTOS > 0) {
                    Agendamento.agendaVerificacaoPedidosAbertos(ConstantesParametros.INTERVALO_NOTIFICACAO_PEDIDOS_ABERTOS);
                }

                UsuarioBO usuarioBO = new UsuarioBO();
                // The profile is read only when at least one user is stored; only the pronta
                // entrega profile recalculates vehicle stock balance and used serials.
                if (usuarioBO.procurarQuantidade() > 0) {
                    if (usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.PRONTA_ENTREGA.getSigla())) {
                        publishProgress(getString(R.string.calculando_saldo_pronta_entrega));
                        new EstoqueVeiculoBO().atualizaSaldoEstoqueVeiculo();
                        new SeriesProdutoBO().atualizaSerieUtilizadaEstoqueVeiculo();
                    }
                }

                // Fixed intervals are passed as given: 5 for orders, 60 for client complements, 5
                // for visits.
                Agendamento.agendaAtualizacaoPedidos(5L);
                Agendamento.agendaAtualizacaoClienteComplemento(60L);
                Agendamento.agendaAtualizacaoVisitas(5L);

                ColetaPosicaoUtil.configurarColetaPosicao(getApplicationContext());

                // Either condition is enough, e.g. collection disabled but an automatic collection
                // time of 10 still schedules position updates.
                if (ColetaPosicaoUtil.isColetaHabilitada(getApplicationContext()) || ColetaPosicaoUtil.obterTempoColetaAutomatica(getApplicationContext()) > 0) {
                    Agendamento.agendaAtualizacaoPosicaoRCA(5L);
                }

                PosicaoRCABO posicaoRCABO = new PosicaoRCABO();
                posicaoRCABO.excluirPosicoesRCAEnviadas();

                // Retention rule: a positive value deletes old orders using that value, exactly 0
                // restores them instead, and a negative value does neither.
                if (ConstantesParametros.TEMPO_MAXIMO_ARMAZENAR_PEDIDOS_ANTIGOS > 0) {
                    new PedidoBO().excluirPedidosAntigosDias(ConstantesParametros.TEMPO_MAXIMO_ARMAZENAR_PEDIDOS_ANTIGOS);
                }

                if (ConstantesParametros.TEMPO_MAXIMO_ARMAZENAR_PEDIDOS_ANTIGOS == 0) {
                    new PedidoBO().restorePedidosAntigos();
                }

                Util.criarArquivoNomedia();

                // Both flags must be exactly "S" and an SD card present; media then moves from the
                // old external folder into the app's SD folder.
                if (ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S") && ConstantesParametros.MIDIA_GRAVADA_CARTAO_MEMORIA.equals("S")) {
                    if (Util.isSDPresent(getApplicationContext())) {
                        File arquivo = new File(Util.getDiretorioSDCardApplication(getApplicationContext()) + "/midia/");
                        if (!arquivo.exists()) {
                            arquivo.mkdirs();
                        }
                        File diretorio = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/midia/");
                        publishProgress("Verificando mídia. Essa operação por demorar alguns minutos...");
                        File[] files = diretorio.listFiles();
                        // listFiles devolve null quando o diretório antigo não existe
                        if (files == null) {
                            files = new File[0];
                        }
                        // contador advances for every entry, file or not, so the message gives the
                        // entry's position among all entries, e.g. the third of 10 entries shows
                        // "Movendo mídia para SD 3 de 10".
                        int total = files.length;
                        int contador = 1;
                        for (File file : files) {
                            if (file != null && file.isFile()) {
                                publishProgress("Movendo mídia para SD " + contador + " de " + total);
                                // A failed move is printed and the loop goes on with the next
                                // entry.
                                try {
                                    Util.moveFile(Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/midia/", file.getName(), Util.getDiretorioSDCardApplication(getApplicationContext()) + "/midia/");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            contador += 1;
                        }
                        // Run after the loop, whether or not any file moved.
                        Util.criarArquivoNomedia(Util.getDiretorioSDCardApplication(getApplicationContext()) + "/midia");
                    }
                }

                // Reuses the pedidoBO created for the index and status steps.
                pedidoBO.verificaPedidoAlteradoMudancaBase();

                try {
                    Agendamento.iniciaProcurarImagens(getApplicationContext());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Reached only when no earlier step threw, so the ABRIU_SISTEMA event is recorded
                // only after a complete startup.
                posicaoRCABO.registrarPosicaoRCA(getApplicationContext(), TipoEventoPosicaoRCA.ABRIU_SISTEMA, "Usuário abriu o SGM");

                return "OK";

            } catch (Exception ex) {
                ex.printStackTrace();
                return "OK";
            }
        }

        @Override
        protected void onProgressUpdate(Object... mensagem) {
            // Only String progress values are displayed; any other type is ignored.
            if (mensagem[0] instanceof String) {
                showMensagemProgresso((String) mensagem[0]);
            }
        }

        @Override
        protected void onPostExecute(String resultado) {

            // "OK" sets RESULT_OK and finishes; another result other than BANCO_NAO_ENCONTRADO
            // would be shown in txtAndamento.
            if (resultado.equals("OK")) {
                setResult(RESULT_OK);
                finish();
            } else if (!resultado.equals("BANCO_NAO_ENCONTRADO")) {
                txtAndamento.setText(resultado);
            }
            if (getStatus() != Status.FINISHED) {
                cancel(true);
            }
        }
    }
}
