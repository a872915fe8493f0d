/*
 * Sends locally stored orders to the server and applies the server's reply to the local database.
 * Either `enviaPedidos` (all orders of the selected unit) or `enviaPedido` (a single order) runs
 * first: it copies orders into the remessa database, zips that database into a temp folder and
 * uploads it through `WebServiceAccess`, posting progress messages to the UI thread. A matching
 * `finalizaEnvioPedido` overload then takes the returned `Retorno`. On success it commits the
 * connection code, removes the remessa data and the zip, and updates orders, items, vehicle stock
 * and the user's budget balance from the JSON results; on failure it resets order statuses and
 * saves a local notification. The fields `codigoRemessa`, `diretorioTemp` and
 * `nomeArquivoRemessaZip` are written only by the send methods and read by the finalize methods,
 * so a send must run on the same instance before its finalize.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.PedidoItemResultBean;
import br.com.bridatra.sgmbusiness.bean.PedidoResultBean;
import br.com.bridatra.sgmbusiness.bo.EstoqueVeiculoBO;
import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.EstoqueVeiculo;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.dados.EstoqueVeiculoDao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.databases.RemessaHelper;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.enums.SiglaPerfilUsuario;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every use of `activity` and `progress` is guarded by a null check, so the whole
 * send-and-finalize cycle also runs with no UI attached.
 */
public class EnvioPedidoManager {
    private Context context;
    private GenericActivity activity;
    /**
     * Optional progress dialog: the send methods update its message and dismiss it on any failure,
     * but leave it open on success for the caller to close.
     */
    private ProgressDialogFragment progress;
    /**
     * Connection code read from `Preferencias` during a send and written back only when
     * `finalizaEnvioPedido` sees success, so a failed send reuses the same code next time.
     */
    private String codigoRemessa;
    /**
     * Temp directory of the zip built during a send; `finalizaEnvioPedido` combines it with
     * `nomeArquivoRemessaZip` to find the file to delete.
     */
    private String diretorioTemp;
    private String nomeArquivoRemessaZip;

    /**
     * UI-less constructor: `activity` and `progress` stay null, so no dialogs or progress messages
     * are shown, and `Util.compactaArquivo` receives nulls for both.
     */
    public EnvioPedidoManager(Context context) {
        this.context = context;
        this.activity = null;
        this.progress = null;
    }

    public EnvioPedidoManager(Context context, GenericActivity activity, ProgressDialogFragment progress) {
        this.context = context;
        this.activity = activity;
        this.progress = progress;
    }

    /**
     * Replaces only the three UI references and leaves the remessa fields untouched, so a finalize
     * call made afterwards still finds the code and zip path from the earlier send.
     */
    public void atualizaContexto(Context context, GenericActivity activity, ProgressDialogFragment progress) {
        this.context = context;
        this.activity = activity;
        this.progress = progress;
    }

    /**
     * Counts orders in `Global.UNIDADE_SELECIONADA` whose status code is "F". A null count is
     * treated the same as zero, so the method returns false.
     */
    public boolean temPedidosAEnviar() {
        Long qtdePedidos = new PedidoBO()
                .procurarQuantidadePedidoPorStatusPorUnidade("F", Global.UNIDADE_SELECIONADA);

        if (qtdePedidos != null && qtdePedidos > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends every pending order of the selected unit in four steps: transfer, broadcast, zip,
     * upload. Any failing step dismisses the progress dialog and returns its `Retorno` at once.
     * Otherwise the upload's `Retorno` is returned, and the caller passes it to
     * `finalizaEnvioPedido(Retorno)`.
     */
    public Retorno enviaPedidos() {
        Retorno retorno = new Retorno(false, "");

        // Failures reported by `LocalHelper`, whether a false result or an exception, reach this
        // point as a failing `Retorno` built by the private helper.
        retorno = transferePedidoLocalRemessa(Global.UNIDADE_SELECIONADA);
        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }
        // Tells local listeners to refresh their order list once the orders have moved into the
        // remessa, before zipping starts.
        sendBroadcastPedidoActivity();

        if (activity != null) {
            // Progress text is posted through `runOnUiThread`, so this method can be called from a
            // worker thread; the runnable re-reads `progress` when it actually runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progress != null) {
                        progress.updateMessage(activity.getString(R.string.compactando_arquivo_remessa));
                    }
                }
            });
        }

        // The code is only read here and not saved; `finalizaEnvioPedido` persists it after a
        // successful upload.
        codigoRemessa = Preferencias.getProximoCodigoConexao(context, 1);
        diretorioTemp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/";
        // The code is embedded in the file name, e.g. code "15" gives "remessa_15_.zip" under the
        // external-storage path built above.
        nomeArquivoRemessaZip = "remessa_" + codigoRemessa + "_.zip";

        // Zips the database file named by `RemessaHelper.DATABASE_NAME` into `diretorioTemp`; the
        // resulting file is what gets uploaded and later deleted.
        retorno = Util.compactaArquivo(activity, progress, nomeArquivoRemessaZip, diretorioTemp, RemessaHelper.DATABASE_NAME);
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
                    if (progress != null) {
                        progress.updateMessage(activity.getString(R.string.enviando_arquivo_remessa));
                    }
                }
            });
        }

        // Uploads the zip by its full path together with the connection code. The server's order
        // results come back inside the returned `Retorno` as JSON text in `getPedidos`.
        retorno = new WebServiceAccess().enviarArquivoRemessa(context, diretorioTemp + nomeArquivoRemessaZip, codigoRemessa);
        // Both branches return the upload result; the only difference is that on failure the
        // progress dialog is dismissed first.
        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }

        return retorno;
    }

    /**
     * Applies the result of `enviaPedidos`. A null `retorno` counts as success: the code is
     * committed and the remessa data and zip are removed, but no order results are processed,
     * because that step requires non-empty `getPedidos` text.
     */
    public void finalizaEnvioPedido(Retorno retorno) {
        if (retorno == null || retorno.isSuccess()) {
            // Committing `codigoRemessa` here, and never on failure, keeps the stored connection
            // code unchanged until an upload is confirmed.
            Preferencias.setProximoCodigoConexao(context, codigoRemessa);
            RemessaHelper.getInstance().deletar();
            // The path is rebuilt from the fields set by the last send; if no send ran on this
            // instance, the fields are null and the file will not be found.
            File arquivo = new File(diretorioTemp + nomeArquivoRemessaZip);
            if (arquivo.exists()) {
                arquivo.delete();
            }

            // Result processing runs only when the server returned non-empty JSON text.
            if (retorno != null && retorno.getPedidos() != null && !retorno.getPedidos().equals("")) {
                PedidoBO pedidoBO = new PedidoBO();
                PedidoItemBO pedidoItemBO = new PedidoItemBO();
                EstoqueVeiculoBO estoqueVeiculoBO = new EstoqueVeiculoBO();
                // Becomes true if any matched result is rejected; it chooses between the success
                // dialog and the warning dialog.
                boolean rejeitado = false;

                Type type = new TypeToken<List<PedidoResultBean>>(){}.getType();
                Gson g = new Gson();
                // The `TypeToken` keeps the generic list type at runtime so Gson builds
                // `PedidoResultBean` objects instead of plain maps.
                ArrayList<PedidoResultBean> pedidoResultArrayList = g.fromJson(retorno.getPedidos(), type);

                for (PedidoResultBean pedidoResultBean : pedidoResultArrayList) {
                    // Matches the result to a local order by RCA order code and client CNPJ/CPF.
                    // If nothing is found, it falls back to the RCA code alone.
                    Pedido pedido = pedidoBO.procurarPedidoPorCodigoPedidoRCAPorCNPJCPFCliente(pedidoResultBean.getNumpedrca(), pedidoResultBean.getCgccli());
                    if (!pedidoBO.hasValue(pedido)) {
                        pedido = pedidoBO.procurarPedidoPorCodigoPedidoRCAUnico(pedidoResultBean.getNumpedrca());//Busca apenas pelo código do pedido RCA
                    }
                    // Results with no matching local order change nothing here, and the ERP-number
                    // propagation below is also skipped for them.
                    if (pedidoBO.hasValue(pedido)) {
                        // When the server sends no situation, the order is marked with the
                        // `INTEGRADO` situation.
                        pedido.setPosicaoAtual(Util.coalesce(pedidoResultBean.getPosicaoAtual(), SituacaoPedido.INTEGRADO.getSituacao()));
                        pedido.setRetornoNumeroPedidoERP(pedidoResultBean.getNumped());

                        pedido.setGerouBrinde(pedidoResultBean.getGeroubrinde());

                        // Non-rejected orders become `TRANSMITIDO`. They keep the server
                        // observation only when the trimmed gift flag is "S" or the situation is
                        // `BLOQUEADO`; otherwise the observation is cleared. Rejected orders go
                        // back to `ABERTO` and always keep the observation.
                        if (!Util.coalesce(pedidoResultBean.getPosicaoAtual(), "").equals(SituacaoPedido.REJEITADO.getSituacao())) {
                            if ((pedido.getGerouBrinde() != null && pedido.getGerouBrinde().trim().equals("S")) || Util.coalesce(pedidoResultBean.getPosicaoAtual(), "").equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
                                pedido.setObservacaoRetorno(Util.coalesce(pedidoResultBean.getObservacao_pc(), ""));
                            } else {
                                pedido.setObservacaoRetorno("");
                            }
                            pedido.setStatus(StatusPedido.TRANSMITIDO.getStatus());
                        } else {
                            rejeitado = true;
                            pedido.setObservacaoRetorno(Util.coalesce(pedidoResultBean.getObservacao_pc(), ""));
                            pedido.setStatus(StatusPedido.ABERTO.getStatus());
                        }

                        // The order is saved before its items, which are looked up by the order's
                        // id.
                        pedidoBO.atualizar(pedido);

                        //Item do Pedido
                        List<PedidoItem> itensPedido = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
                        // For each item: if it carries a load number, vehicle stock is reduced by
                        // the item quantity; then, if the result lists items, the billed quantity
                        // is copied over.
                        if (itensPedido != null && itensPedido.size() > 0) {
                            for (PedidoItem item : itensPedido) {
                                //Atualiza Saldo Estoque Veículo
                                if (item.getNumeroCarregamento() != null && item.getNumeroCarregamento() > 0) {
                                    // Stock is matched on product code, load number (compared as
                                    // text) and the order's unit. Stock rows without a positive
                                    // load number are left untouched.
                                    EstoqueVeiculo estoqueVeiculo = estoqueVeiculoBO
                                            .procurarPorColunaEq(EstoqueVeiculoDao.Properties.CodigoProduto, item.getCodigoProduto(),
                                                                 EstoqueVeiculoDao.Properties.NumeroCarregamento, item.getNumeroCarregamento()+"",
                                                                 EstoqueVeiculoDao.Properties.CodigoUnidade, pedido.getCodigoUnidade());
                                    if (estoqueVeiculo != null && estoqueVeiculo.getNumeroCarregamento() != null && estoqueVeiculo.getNumeroCarregamento() > 0) {
                                        // The new balance is rounded to two decimals and never
                                        // goes below zero. For example, stock 10.0 minus 3.25
                                        // gives 6.75, while stock 5.0 minus 7.5 gives -2.5, which
                                        // is stored as 0.0.
                                        Double novoSaldoEstoque = Util.round(estoqueVeiculo.getEstoque() - item.getQuantidade(), 2);
                                        if (novoSaldoEstoque < 0){
                                            novoSaldoEstoque = 0.0;
                                        }

                                        estoqueVeiculoBO.atualizaEstoqueVeiculo(estoqueVeiculo, novoSaldoEstoque);
                                    }
                                }

                                //Quantidade Faturada
                                if (pedidoResultBean.getItens() != null && !pedidoResultBean.getItens().isEmpty()) {
                                    PedidoItem finalItem = item;
                                    // Picks the result item with the same sequence number and
                                    // product code. `findSingle` throws if more than one item
                                    // matches, and `Long.parseLong` throws if the local product
                                    // code is not numeric.
                                    Optional<PedidoItemResultBean> optionalPedidoItemResultBean = Stream.of(pedidoResultBean.getItens())
                                            .filter(itemResult -> itemResult.getNumseq() == finalItem.getItem())
                                            .filter(itemResult -> itemResult.getCodprod() == Long.parseLong(finalItem.getCodigoProduto())).findSingle();

                                    // Only matched items get the billed quantity and observation
                                    // and are saved; unmatched items are left as they were.
                                    if (optionalPedidoItemResultBean != null && optionalPedidoItemResultBean.isPresent()) {
                                        item.setQuantidadeFaturada(optionalPedidoItemResultBean.get().getQt_faturada());
                                        item.setObservacaoRetorno(Util.coalesce(optionalPedidoItemResultBean.get().getObservacao_pc(), ""));
                                        pedidoItemBO.atualizar(item);
                                    }
                                }
                            }
                        }
                    }

                    //Se houver mais de um pedido local associado ao mesmo pedido ERP, atualiza o número do pedido ERP
                    List<Pedido> listPedidosOriginais = pedidoBO.hasValue(pedido) && Util.coalesce(pedido.getRetornoNumeroPedidoERP(), 0L) > 0 ? pedidoBO.procurarTodosPorColunaEq(PedidoDao.Properties.NumeroPedidoVenda, pedido.getNumeroPedidoERPOriginal() + "") : null;
                    // Runs only for a matched order with a returned ERP number above zero. Every
                    // order whose `NumeroPedidoVenda` equals this order's original ERP number as
                    // text gets the new number; e.g. with original 1234 and returned 5678, all
                    // orders holding "1234" are changed to "5678".
                    if (listPedidosOriginais != null && !listPedidosOriginais.isEmpty()) {
                        for (Pedido pedidoOriginal : listPedidosOriginais) {
                            pedidoOriginal.setNumeroPedidoVenda(pedido.getRetornoNumeroPedidoERP() + "");
                            pedidoBO.atualizar(pedidoOriginal);
                        }
                    }
                }

                //Atualiza o saldo de verba do RCA
                PedidoResultBean pedidoResultBeanFiltrado = Stream.of(pedidoResultArrayList)
                        .filter(result -> !Util.coalesce(result.getPosicaoAtual(), "").equals("R"))//Desconsidera pedidos rejeitados
                        .max((result1, result2) -> (Util.coalesce(result1.getNumped(), 0L) == Util.coalesce(result2.getNumped(), 0L)) ? 0 : Util.coalesce(result1.getNumped(), 0L) < Util.coalesce(result2.getNumped(), 0L) ? -1 : 1)
                        .orElse(null);
                // The chain above keeps non-rejected results and picks the one with the largest
                // `numped`, treating null as 0; with `numped` 100, 205 and null, the balance comes
                // from 205. That balance is written to the first user record only when it is
                // non-null.
                if (pedidoResultBeanFiltrado != null && pedidoResultBeanFiltrado.getSaldoatualrca() != null) {
                    UsuarioBO usuarioBO = new UsuarioBO();
                    Usuario usuario = usuarioBO.procurarPrimeiro();

                    usuario.setSaldoVerbaDisponivel(pedidoResultBeanFiltrado.getSaldoatualrca());
                    usuarioBO.atualizar(usuario);
                }

                // The dialog reflects the `rejeitado` flag over all results: a single rejected
                // order turns the success message into the warning message.
                if (!rejeitado) {
                    if (activity != null) {
                        activity.showSimpleDialog(activity.getString(R.string.sucesso), activity.getString(R.string.pedido_enviado_sucesso));
                    }
                } else {
                    if (activity != null) {
                        activity.showSimpleDialog(activity.getString(R.string.aviso), activity.getString(R.string.pedido_enviado_sucesso_com_rejeicao));
                    }
                }

                // After results are processed, vehicle stock balances are recalculated, but only
                // when at least one user exists and the current profile matches `PRONTA_ENTREGA`.
                UsuarioBO usuarioBO = new UsuarioBO();
                if(usuarioBO.procurarQuantidade() > 0 && usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.PRONTA_ENTREGA.getSigla())){
                    estoqueVeiculoBO.atualizaSaldoEstoqueVeiculo();
                }
            }
        } else {
            // Failure branch: `retorno` is non-null here, because a null one takes the success
            // branch.
            PedidoBO pedidoBO = new PedidoBO();

            StringBuilder textoPedidos = new StringBuilder();
            // A message containing "timeout" or "reset", in any letter case, marks each order
            // still awaiting send as `TRANSMITIDO` with situation `CONFIRMANDO_TRANSMISSAO`, and
            // records the message in its observation instead of reopening it.
            if (retorno.getMessage() != null && (retorno.getMessage().toLowerCase().contains("timeout") || retorno.getMessage().toLowerCase().contains("reset"))) {
                List<Pedido> pedidoList = pedidoBO.procurarPedidoPorStatus(Global.UNIDADE_SELECIONADA, StatusPedido.AGUARDANDO_ENVIO.getStatus());

                if (pedidoList != null && !pedidoList.isEmpty()) {
                    for (Pedido pedido : pedidoList) {
                        pedido.setStatus(StatusPedido.TRANSMITIDO.getStatus());
                        pedido.setPosicaoAtual(SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getSituacao());
                        pedido.setObservacaoRetorno("TIMEOUT OU CONNECTION RESET -> " + retorno.getMessage());

                        pedidoBO.atualizar(pedido);

                        textoPedidos.append("-> Pedido Codigo RCA: " + pedido.getCodigoPedidoRCA() + "\n");
                    }
                }
            } else {
                // Any other failure only lists the awaiting orders' RCA codes, then moves every
                // order of the unit from `AGUARDANDO_ENVIO` to `FECHADO` in one call.
                List<Pedido> pedidoList = pedidoBO.procurarPedidoPorStatus(Global.UNIDADE_SELECIONADA, StatusPedido.AGUARDANDO_ENVIO.getStatus());
                if (pedidoList != null && !pedidoList.isEmpty()) {
                    for (Pedido pedido : pedidoList) {
                        textoPedidos.append("-> Pedido Codigo RCA: " + pedido.getCodigoPedidoRCA() + "\n");
                    }
                }
                pedidoBO.alterarStatusPedidosDePara(StatusPedido.AGUARDANDO_ENVIO.getStatus(), StatusPedido.FECHADO.getStatus(), Global.UNIDADE_SELECIONADA);
            }

            NotificacaoMensagemLocalBO notificacaoMensagemLocalBO = new NotificacaoMensagemLocalBO();

            // The saved notification combines the error message with the list of RCA codes built
            // above, timestamped in "yyyy-MM-dd HH:mm:ss" form.
            notificacaoMensagemLocalBO.salvarAtualizar(new NotificacaoMensagemLocal(null, 0L, "PED", "SISTEMA",
                    retorno.getMessage() + "\nPedidos: " + textoPedidos.toString(),
                    Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), 0L, 0L, 0L, "N"));
            if (activity != null) {
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
            }
        }
    }

    /**
     * Converts the `LocalHelper` transfer for a whole unit into a `Retorno`. A false result gives
     * failure with an empty message, and an exception gives failure with the generic error text
     * followed by the exception message.
     */
    private Retorno transferePedidoLocalRemessa(String unidade) {
        try {
            boolean resultado = LocalHelper.getInstance().transferePedidoLocalRemessa(unidade);
            return new Retorno(resultado, "");
        } catch (Exception e) {
            return new Retorno(false, context.getString(R.string.ocorreu_um_erro) + e.getMessage());
        }
    }

    //Filtra pelo ID do pedido (para não enviar todos os pedidos do RCA)
    public Retorno enviaPedido(Long idPedido) {
        // Same flow as `enviaPedidos`, except that only the order with the given id is moved into
        // the remessa. The caller passes the result to `finalizaEnvioPedido(Retorno, Long)`.
        Retorno retorno = new Retorno(false, "");

        // The id is matched as text against the `Id` column, and the order found is handed to the
        // overload that transfers a single order.
        retorno = transferePedidoLocalRemessa(new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, idPedido+""));
        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }
        // The broadcast is sent after the single order has been transferred, as in the all-orders
        // flow.
        sendBroadcastPedidoActivity();

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progress != null) {
                        progress.updateMessage(activity.getString(R.string.compactando_arquivo_remessa));
                    }
                }
            });
        }

        // Reads, and does not save, the same next connection code as the all-orders flow, so both
        // flows share one counter.
        codigoRemessa = Preferencias.getProximoCodigoConexao(context, 1);
        diretorioTemp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/";
        nomeArquivoRemessaZip = "remessa_" + codigoRemessa + "_.zip";

        // The zip path and name are stored in the fields for the later finalize step, just as in
        // `enviaPedidos`.
        retorno = Util.compactaArquivo(activity, progress, nomeArquivoRemessaZip, diretorioTemp, RemessaHelper.DATABASE_NAME);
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
                    if (progress != null) {
                        progress.updateMessage(activity.getString(R.string.enviando_arquivo_remessa));
                    }
                }
            });
        }

        // As in `enviaPedidos`, the progress dialog is dismissed only on failure.
        retorno = new WebServiceAccess().enviarArquivoRemessa(context, diretorioTemp + nomeArquivoRemessaZip, codigoRemessa);
        if (!retorno.isSuccess()) {
            if (progress != null) {
                progress.dismissAllowingStateLoss();
            }
            return retorno;
        }

        return retorno;
    }

    /**
     * Same error wrapping as the unit overload, but the transfer covers a single order.
     */
    private Retorno transferePedidoLocalRemessa(Pedido pedido) {
        try {
            boolean resultado = LocalHelper.getInstance().transferePedidoLocalRemessa(pedido);
            return new Retorno(resultado, "");
        } catch (Exception e) {
            return new Retorno(false, context.getString(R.string.ocorreu_um_erro) + e.getMessage());
        }
    }


    /**
     * The success path matches `finalizaEnvioPedido(Retorno)`. On failure only the order with
     * `idPedido` is touched, there is no timeout special case, and the notification carries just
     * the error message.
     */
    public void finalizaEnvioPedido(Retorno retorno, Long idPedido) {
        if (retorno == null || retorno.isSuccess()) {
            // Commits the code and clears the remessa data only after success, keeping the shared
            // counter consistent with the all-orders flow.
            Preferencias.setProximoCodigoConexao(context, codigoRemessa);
            RemessaHelper.getInstance().deletar();
            File arquivo = new File(diretorioTemp + nomeArquivoRemessaZip);
            if (arquivo.exists()) {
                arquivo.delete();
            }

            if (retorno != null && retorno.getPedidos() != null && !retorno.getPedidos().equals("")) {
                PedidoBO pedidoBO = new PedidoBO();
                PedidoItemBO pedidoItemBO = new PedidoItemBO();
                EstoqueVeiculoBO estoqueVeiculoBO = new EstoqueVeiculoBO();
                boolean rejeitado = false;

                Type type = new TypeToken<List<PedidoResultBean>>(){}.getType();
                Gson g = new Gson();
                ArrayList<PedidoResultBean> pedidoResultArrayList = g.fromJson(retorno.getPedidos(), type);

                // Each result is matched to a local order by RCA code and CNPJ/CPF, with an
                // RCA-code-only fallback; it may therefore update orders other than `idPedido` if
                // the server returns them.
                for (PedidoResultBean pedidoResultBean : pedidoResultArrayList) {
                    Pedido pedido = pedidoBO.procurarPedidoPorCodigoPedidoRCAPorCNPJCPFCliente(pedidoResultBean.getNumpedrca(), pedidoResultBean.getCgccli());
                    if (!pedidoBO.hasValue(pedido)) {
                        pedido = pedidoBO.procurarPedidoPorCodigoPedidoRCAUnico(pedidoResultBean.getNumpedrca());//Busca apenas pelo código do pedido RCA
                    }
                    if (pedidoBO.hasValue(pedido)) {
                        pedido.setPosicaoAtual(Util.coalesce(pedidoResultBean.getPosicaoAtual(), SituacaoPedido.INTEGRADO.getSituacao()));
                        pedido.setRetornoNumeroPedidoERP(pedidoResultBean.getNumped());

                        pedido.setGerouBrinde(pedidoResultBean.getGeroubrinde());

                        // Same status rules as the other overload: rejected orders reopen with the
                        // observation, and others become `TRANSMITIDO`, keeping the observation
                        // only for a gift flag "S" or `BLOQUEADO`.
                        if (!Util.coalesce(pedidoResultBean.getPosicaoAtual(), "").equals(SituacaoPedido.REJEITADO.getSituacao())) {
                            if ((pedido.getGerouBrinde() != null && pedido.getGerouBrinde().trim().equals("S")) || Util.coalesce(pedidoResultBean.getPosicaoAtual(), "").equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
                                pedido.setObservacaoRetorno(Util.coalesce(pedidoResultBean.getObservacao_pc(), ""));
                            } else {
                                pedido.setObservacaoRetorno("");
                            }
                            pedido.setStatus(StatusPedido.TRANSMITIDO.getStatus());
                        } else {
                            rejeitado = true;
                            pedido.setObservacaoRetorno(Util.coalesce(pedidoResultBean.getObservacao_pc(), ""));
                            pedido.setStatus(StatusPedido.ABERTO.getStatus());
                        }

                        pedidoBO.atualizar(pedido);

                        //Item do Pedido
                        List<PedidoItem> itensPedido = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
                        if (itensPedido != null && itensPedido.size() > 0) {
                            for (PedidoItem item : itensPedido) {
                                //Atualiza Saldo Estoque Veículo
                                if (item.getNumeroCarregamento() != null && item.getNumeroCarregamento() > 0) {
                                    EstoqueVeiculo estoqueVeiculo = estoqueVeiculoBO
                                            .procurarPorColunaEq(EstoqueVeiculoDao.Properties.CodigoProduto, item.getCodigoProduto(),
                                                                 EstoqueVeiculoDao.Properties.NumeroCarregamento, item.getNumeroCarregamento()+"",
                                                                 EstoqueVeiculoDao.Properties.CodigoUnidade, pedido.getCodigoUnidade());
                                    if (estoqueVeiculo != null && estoqueVeiculo.getNumeroCarregamento() != null && estoqueVeiculo.getNumeroCarregamento() > 0) {
                                        // Stock is clamped at zero after rounding to two decimals,
                                        // as in the other overload.
                                        Double novoSaldoEstoque = Util.round(estoqueVeiculo.getEstoque() - item.getQuantidade(), 2);
                                        if (novoSaldoEstoque < 0){
                                            novoSaldoEstoque = 0.0;
                                        }

                                        estoqueVeiculoBO.atualizaEstoqueVeiculo(estoqueVeiculo, novoSaldoEstoque);
                                    }
                                }

                                //Quantidade Faturada
                                if (pedidoResultBean.getItens() != null && !pedidoResultBean.getItens().isEmpty()) {
                                    PedidoItem finalItem = item;
                                    Optional<PedidoItemResultBean> optionalPedidoItemResultBean = Stream.of(pedidoResultBean.getItens())
                                            .filter(itemResult -> itemResult.getNumseq() == finalItem.getItem())
                                            .filter(itemResult -> itemResult.getCodprod() == Long.parseLong(finalItem.getCodigoProduto())).findSingle();

                                    // Billed quantity and observation are applied only when
                                    // exactly one result item matches; more than one match makes
                                    // `findSingle` throw.
                                    if (optionalPedidoItemResultBean != null && optionalPedidoItemResultBean.isPresent()) {
                                        item.setQuantidadeFaturada(optionalPedidoItemResultBean.get().getQt_faturada());
                                        item.setObservacaoRetorno(Util.coalesce(optionalPedidoItemResultBean.get().getObservacao_pc(), ""));
                                        pedidoItemBO.atualizar(item);
                                    }
                                }
                            }
                        }
                    }

                    //Se houver mais de um pedido local associado ao mesmo pedido ERP, atualiza o número do pedido ERP
                    List<Pedido> listPedidosOriginais = pedidoBO.hasValue(pedido) && Util.coalesce(pedido.getRetornoNumeroPedidoERP(), 0L) > 0 ? pedidoBO.procurarTodosPorColunaEq(PedidoDao.Properties.NumeroPedidoVenda, pedido.getNumeroPedidoERPOriginal() + "") : null;
                    // Propagates the returned ERP number to every order that still holds the
                    // original number.
                    if (listPedidosOriginais != null && !listPedidosOriginais.isEmpty()) {
                        for (Pedido pedidoOriginal : listPedidosOriginais) {
                            pedidoOriginal.setNumeroPedidoVenda(pedido.getRetornoNumeroPedidoERP() + "");
                            pedidoBO.atualizar(pedidoOriginal);
                        }
                    }
                }

                //Atualiza o saldo de verba do RCA
                PedidoResultBean pedidoResultBeanFiltrado = Stream.of(pedidoResultArrayList)
                        .filter(result -> !Util.coalesce(result.getPosicaoAtual(), "").equals("R"))//Desconsidera pedidos rejeitados
                        .max((result1, result2) -> (Util.coalesce(result1.getNumped(), 0L) == Util.coalesce(result2.getNumped(), 0L)) ? 0 : Util.coalesce(result1.getNumped(), 0L) < Util.coalesce(result2.getNumped(), 0L) ? -1 : 1)
                        .orElse(null);
                // The balance again comes from the non-rejected result with the highest `numped`,
                // with null counted as 0.
                if (pedidoResultBeanFiltrado != null && pedidoResultBeanFiltrado.getSaldoatualrca() != null) {
                    UsuarioBO usuarioBO = new UsuarioBO();
                    Usuario usuario = usuarioBO.procurarPrimeiro();

                    usuario.setSaldoVerbaDisponivel(pedidoResultBeanFiltrado.getSaldoatualrca());
                    usuarioBO.atualizar(usuario);
                }

                if (!rejeitado) {
                    if (activity != null) {
                        activity.showSimpleDialog(activity.getString(R.string.sucesso), activity.getString(R.string.pedido_enviado_sucesso));
                    }
                } else {
                    if (activity != null) {
                        activity.showSimpleDialog(activity.getString(R.string.aviso), activity.getString(R.string.pedido_enviado_sucesso_com_rejeicao));
                    }
                }

                UsuarioBO usuarioBO = new UsuarioBO();
                // The stock recalculation again depends on a user existing and the current profile
                // being `PRONTA_ENTREGA`.
                if(usuarioBO.procurarQuantidade() > 0 && usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.PRONTA_ENTREGA.getSigla())){
                    estoqueVeiculoBO.atualizaSaldoEstoqueVeiculo();
                }
            }
        } else {
            PedidoBO pedidoBO = new PedidoBO();

            // The order is looked up again by id, as text, because the transfer step does not keep
            // a reference to it.
            Pedido pedido = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, idPedido+"");
            // Sets the order back to status "F", the code `temPedidosAEnviar` counts, so this
            // order is counted as pending again.
            pedidoBO.alterarStatusPedido(pedido, "F");

            NotificacaoMensagemLocalBO notificacaoMensagemLocalBO = new NotificacaoMensagemLocalBO();

            // Unlike the all-orders overload, the notification holds only the error message, with
            // no list of RCA codes.
            notificacaoMensagemLocalBO.salvarAtualizar(new NotificacaoMensagemLocal(null, 0L, "PED", "SISTEMA",
                    retorno.getMessage(),
                    Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), 0L, 0L, 0L, "N"));
            if (activity != null) {
                activity.showSimpleDialog(activity.getString(R.string.erro), retorno.getMessage());
            }
        }
    }

    /**
     * Sends the "atualizaLista" action with `blnAtualizaLista` set to true through
     * `LocalBroadcastManager`, so only receivers registered in this app process receive it.
     */
    private void sendBroadcastPedidoActivity() {
        Intent it = new Intent("atualizaLista");
        it.putExtra("blnAtualizaLista", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(it);
    }

}
