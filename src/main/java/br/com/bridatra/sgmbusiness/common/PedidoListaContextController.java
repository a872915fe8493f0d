/*
 * Runs the actions of the context menu for an order picked in an order list. The actions are view,
 * edit, open, close, delete, copy, send, cancel, edit after transmission, call the driver, share
 * as PDF, print the invoice or boleto, and show events. Each action gets the host activity through
 * the single field, which it uses for dialogs, strings, intents, preferences and assets. The
 * local-data actions ask for confirmation, then change the order through PedidoBO and report back
 * through the completion or rollback callback. Send, cancel and the fetch-to-print paths start a
 * service on ASyncTaskService. Sharing fills an HTML asset template from the order, client, unit,
 * user and item rows, then hands it to HtmlToPdfConverter.
 */
package br.com.bridatra.sgmbusiness.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PedidoDetalheActivity;
import br.com.bridatra.sgmbusiness.activities.VisualizarImpressaoBoletoActivity;
import br.com.bridatra.sgmbusiness.activities.VisualizarImpressaoDAVActivity;
import br.com.bridatra.sgmbusiness.activities.VisualizarImpressaoNotaFiscalActivity;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskService;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.CabecalhoNotaBO;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.CobrancaBO;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.PlanoPagamentoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UnidadeBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.CabecalhoNotaDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.CobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.EmbalagemProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.UnidadeDao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.dialogs.MotivoCancelarPedidoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.PedidoEventoDialogFragment;
import br.com.bridatra.sgmbusiness.exception.BOValidationException;
import br.com.bridatra.sgmbusiness.services.CancelarPedidoService;
import br.com.bridatra.sgmbusiness.services.EditarPedidoService;
import br.com.bridatra.sgmbusiness.services.EnviarPedidoService;
import br.com.bridatra.sgmbusiness.services.ImprimirBoletoService;
import br.com.bridatra.sgmbusiness.services.ImprimirNotaFiscalService;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.HtmlToPdfConverter;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Keeps no state other than the host activity; every BO is created fresh inside the method that
 * uses it, so nothing read from the database is cached between actions.
 */
public class PedidoListaContextController {

    /**
     * Host screen used as Context for intents, services, preferences and assets, and as the owner
     * of all dialogs and the fragment manager; set only by the constructor.
     */
    private GenericActivity activity;

    /**
     * Completion callback in the form the order lists write it; it is the callback the actions
     * take.
     */
    public interface ListenerAcao extends CallbackCompletePedidoListaContextConstroller {
        /**
         * Lists implement only this method; the default onComplete below forwards to it, so an
         * instance can be passed anywhere a CallbackCompletePedidoListaContextConstroller is
         * taken.
         */
        void aoConcluir();

        /**
         * Satisfies the parent interface so implementers need not write onComplete themselves.
         */
        @Override
        default void onComplete() {
            aoConcluir();
        }
    }

    /**
     * Rollback callback in the form the order lists write it.
     */
    public interface ListenerAcaoErro extends CallbackRollbackPedidoListaContextConstroller {
        /**
         * Counterpart of aoConcluir for the rollback path; fecharPedido reaches it through
         * onRollback.
         */
        void aoErrar();

        /**
         * Forwards the parent callback to aoErrar, so a lambda for aoErrar is enough.
         */
        @Override
        default void onRollback() {
            aoErrar();
        }
    }


    /**
     * The activity is stored as given and used by every action, so it must not be null.
     */
    public PedidoListaContextController(GenericActivity activity) {
        this.activity = activity;
    }

    // region Ações do pedido

    public void consultarPedido(PedidoListaBean pedido) {
        // validaCliente shows its own warning dialog before returning false, so this method just
        // stops without a second message.
        if(!validaCliente(pedido.getId())) {
            return;
        }

        // The extra names pedidoId and operacao are what the detail screen receives; operacao 1 is
        // passed here and 2 by editarPedido, so the two calls open the same screen in different
        // modes.
        Intent intent = new Intent(this.activity, PedidoDetalheActivity.class);
        intent.putExtra("pedidoId", pedido.getId());
        intent.putExtra("operacao", 1);
        this.activity.startActivity(intent);
    }

    /**
     * Takes only an id, not the list bean; the client check runs before the sync-time check, so an
     * unknown order or client is reported before any timing warning.
     */
    public void editarPedido(Long pedidoId) {
        if(!validaCliente(pedidoId)) {
            return;
        }

        // Returns with no dialog of its own here; any message comes from
        // validaTempoSincronimoInserirEditarPedido in the activity.
        if(!this.activity.validaTempoSincronimoInserirEditarPedido()) {
            return;
        }

        Intent intent = new Intent(this.activity, PedidoDetalheActivity.class);
        intent.putExtra("pedidoId", pedidoId);
        intent.putExtra("operacao", 2);
        this.activity.startActivity(intent);
    }

    /**
     * Nothing happens until the user confirms, because the work sits in the positive listener; the
     * null last argument leaves the other answer without an action. The callback may be null and
     * runs only after the update.
     */
    public void abrirPedido(final PedidoListaBean pedido, final CallbackCompletePedidoListaContextConstroller callback) {
        activity.showQuestionDialog(activity.getString(R.string.abrir), activity.getString(R.string.deseja_realmente_abrir_pedido_selecionado)
                , new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Fresh BO per click, so a stale entity from an earlier dialog is never
                        // reused.
                        PedidoBO pedidoBO = new PedidoBO();

                        // Reloads the full entity by primary key; procurarPorColunaEq takes the
                        // value as a String, hence the empty-string concatenation.
                        Pedido pedidoEntidade = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, "" + pedido.getId());

                        // Sets status "A", then clears the freight-split fields and the pre-sale
                        // split fields, so the reopened order no longer carries the split data set
                        // when it was closed.
                        pedidoBO.alterarStatusPedido(pedidoEntidade, "A");
                        pedidoEntidade.setQuebraPedidoFrete("");
                        pedidoEntidade.setPercentualFreteOutraFilial(0.00);
                        pedidoEntidade.setCodigoFilialPedidoFrete("");
                        pedidoEntidade.setCodigoProdutoPedidoFrete("");
                        pedidoEntidade.setPrecoProdutoPedidoFrete(0.00);

                        pedidoEntidade.setQuebraPedidoPreVenda("");
                        pedidoEntidade.setCodigoFilialPedidoPreVenda("");

                        // Writes the cleared fields; the setters above only change the in-memory
                        // entity.
                        pedidoBO.atualizar(pedidoEntidade);

                        // Lets the list refresh only after the row was stored.
                        if (callback != null) callback.onComplete();
                    }
                }, null);
    }

    /**
     * Both callbacks may be null. A successful close fires only callbackComplete. A validation
     * failure with error type "C" offers a dialog whose second listener fires callbackRollback,
     * and every other validation failure only shows the message.
     */
    public void fecharPedido(final PedidoListaBean pedido, final CallbackCompletePedidoListaContextConstroller callbackComplete, final CallbackRollbackPedidoListaContextConstroller callbackRollback) {
        activity.showQuestionDialog(activity.getString(R.string.abrir), activity.getString(R.string.deseja_realmente_fechar_pedido_selecionado), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reloads the entity by id, as in abrirPedido.
                PedidoBO pedidoBO = new PedidoBO();
                Pedido pedidoEntidade = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, "" + pedido.getId());
                try {
                    // PedidoBO.fecharPedido reports rule failures by throwing
                    // BOValidationException, which is the only exception caught here.
                    pedidoBO.fecharPedido(activity, pedidoEntidade);

                    // Reached only when fecharPedido returned normally.
                    if (callbackComplete != null) callbackComplete.onComplete();
                } catch (BOValidationException e) {
                    // A "C" failure gets a dialog with two answers: the OK label is given a null
                    // listener, while the listener paired with the ver_pedidos_cliente label runs
                    // the rollback callback.
                    if (e.temTipoErro("C")) {

                        // Util.organizaMensagemErro combines the fixed heading string with the
                        // details held by the exception.
                        activity.showQuestionDialog(activity.getString(R.string.erro),
                                Util.organizaMensagemErro(
                                        activity.getString(R.string.falha_fechar_pedido_corrija_abaixo),
                                        e),
                                null, R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Null-checked because callers may pass no rollback
                                        // handler.
                                        if (callbackRollback != null) callbackRollback.onRollback();
                                    }
                                }, R.string.ver_pedidos_cliente);
                    } else {
                        // Same message as the "C" case but with no follow-up action.
                        activity.showSimpleDialog(activity.getString(R.string.erro),
                                Util.organizaMensagemErro(activity.getString(R.string.falha_fechar_pedido_corrija_abaixo), e));
                    }
                }
            }
        }, null);
    }


    /**
     * Opens the DAV print preview directly, with no confirmation and no client check; the id goes
     * under the extra name codigoPedido, not pedidoId.
     */
    public void confirmaIMPRESSAOdoDAV(PedidoListaBean pedido) {
        Intent intent = new Intent(this.activity, VisualizarImpressaoDAVActivity.class);
        intent.putExtra("codigoPedido", pedido.getId());
        this.activity.startActivity(intent);
    }

    /**
     * Deletes through PedidoBO.excluirPedido after confirmation, then notifies the optional
     * callback.
     */
    public void excluirPedido(final PedidoListaBean pedido, final CallbackCompletePedidoListaContextConstroller callback) {
        activity.showQuestionDialog(activity.getString(R.string.excluir), activity.getString(R.string.deseja_realmente_excluir_pedido_selecionado),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PedidoBO pedidoBO = new PedidoBO();
                        Pedido pedidoEntidade = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, "" + pedido.getId());
                        pedidoBO.excluirPedido(pedidoEntidade);

                        if (callback != null) callback.onComplete();
                    }
                }, null);
    }

    /**
     * The sync-time check runs before the dialog, so when it fails the user is never asked.
     */
    public void copiarPedido(final PedidoListaBean pedido, final CallbackCompletePedidoListaContextConstroller callback) {
        if(!this.activity.validaTempoSincronimoInserirEditarPedido()) {
            return;
        }

        activity.showQuestionDialog(activity.getString(R.string.abrir), activity.getString(R.string.deseja_realmente_copiar_pedido_selecionado),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PedidoBO pedidoBO = new PedidoBO();
                        Pedido pedidoEntidade = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, "" + pedido.getId());
                        // copiarPedido receives the activity as well as the entity; the callback
                        // then lets the list pick up the new row.
                        pedidoBO.copiarPedido(activity, pedidoEntidade);

                        if (callback != null) callback.onComplete();
                    }
                }, null);
    }

    /**
     * Sends only the chosen order. First every other order in the selected unit with status "F" is
     * parked as "FF", so the chosen one is the only "F" order when EnviarPedidoService runs. The
     * parked orders are then moved back to "F". Example: orders 5, 7 and 9 are in "F" and 7 is
     * chosen; 5 and 9 become "FF" while 7 is sent, then return to "F".
     */
    public void enviarPedido(final PedidoListaBean pedidoSelecionado) {
        activity.showQuestionDialog(activity.getString(R.string.enviar), activity.getString(R.string.deseja_realmente_enviar_pedido_selecionado),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Final so both the Callable and the catch block can restore the parked
                        // statuses with the same BO.
                        final PedidoBO pedBO = new PedidoBO();
                        try {
                            // The "Exceto" id keeps the chosen order out of the F to FF move.
                            pedBO.alterarStatusPedidosDeParaExceto("F", "FF", Global.UNIDADE_SELECIONADA, pedidoSelecionado.getId());
                            final EnviarPedidoService service = new EnviarPedidoService(activity);
                            // The Callable handed to ASyncTaskService holds the FF to F restore
                            // and the broadcast that refreshes the order screens.
                            new ASyncTaskService(service, new Callable<Void>() {
                                @Override
                                public Void call() throws Exception {
                                    // Moves every "FF" order of the unit back to "F", not only the
                                    // ones parked by this call.
                                    pedBO.alterarStatusPedidosDePara("FF", "F", Global.UNIDADE_SELECIONADA);
                                    // Tells the order activity to reload its data after the send.
                                    activity.sendBroadcastPedidoActivity();

                                    return null;
                                }
                            }).execute("");

                        } catch (Exception e) {
                            // Covers only failures thrown while parking statuses or building and
                            // starting the task; the parked orders are restored here because the
                            // Callable will not run.
                            pedBO.alterarStatusPedidosDePara("FF", "F", Global.UNIDADE_SELECIONADA);
                            activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.falha_enviar_pedido));
                        }
                    }
                }, null);
    }

    /**
     * Only confirms intent; the cancellation itself happens in the motive dialog opened by
     * showDialogCancelarPedido.
     */
    public void cancelarPedido(final PedidoListaBean pedidoSelecionado) {
        activity.showQuestionDialog(activity.getString(R.string.enviar), activity.getString(R.string.deseja_realmente_cancelar_pedido_selecionado),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialogCancelarPedido(pedidoSelecionado);
                    }
                }, null);
    }

    /**
     * Looks the order up by CodigoPedidoRCA, not by Id, and needs a positive Id to proceed. The
     * motive dialog returns the edited Pedido; it is saved locally, then CancelarPedidoService is
     * started with the ERP order number, and the order screens are refreshed.
     */
    private void showDialogCancelarPedido(final PedidoListaBean pedidoSelecionado) {
        final PedidoBO pedidoBO = new PedidoBO();
        // The column value is passed as a String, so the code is concatenated with an empty
        // string.
        Pedido pedido = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.CodigoPedidoRCA, "" + pedidoSelecionado.getCodigoPedidoRCA());
        // Guards against a missing row and against an entity with no stored id.
        if (pedido != null && pedido.getId() != null && pedido.getId() > 0) {
            MotivoCancelarPedidoDialogFragment motivoCancelarPedidoDialogFragment =
                    MotivoCancelarPedidoDialogFragment.novaInstancia(this.activity, pedido);

            motivoCancelarPedidoDialogFragment.setAoClicarConfirmarListener(new MotivoCancelarPedidoDialogFragment.AoClicarConfirmarListener() {
                @Override
                public void aoClicar(Pedido pedido) {
                    // Saves the Pedido handed back by the dialog before the service starts, so the
                    // local row holds the dialog's changes even if starting the service fails.
                    pedidoBO.salvarAtualizar(pedido);
                    try {
                        // The service is keyed by the ERP number from the list bean, not by the
                        // local id.
                        final CancelarPedidoService service = new CancelarPedidoService(activity, pedidoSelecionado.getNumeroPedidoERP());
                        new ASyncTaskService(service, new Callable<Void>() {

                            @Override
                            public Void call() throws Exception {
                                // Refresh runs as the completion step of the background task.
                                activity.sendBroadcastPedidoActivity();
                                return null;
                            }
                        }
                        ).execute("");
                    } catch (Exception e) {
                        // Only failures while building or starting the task land here.
                        activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.falha_cancelar_pedido));
                    }
                }
            });

            // Theme 0 keeps the default theme.
            motivoCancelarPedidoDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
            // Reuses the same fragment tag as the events dialog.
            motivoCancelarPedidoDialogFragment.show(activity.getSupportFragmentManager(), "pedidoEventoDialogFragment");
        } else {
            // Shown when no local order matches the CodigoPedidoRCA.
            activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.pedido_nao_encontrado));
        }
    }

    /**
     * After the sync-time check, asks the activity whether a transmitted order may be edited; only
     * a valid answer leads to the confirmation and EditarPedidoService.
     */
    public void editarPedidoTransmitido(final PedidoListaBean pedidoSelecionado) {
        if(!this.activity.validaTempoSincronimoInserirEditarPedido()) {
            return;
        }

        // The result is a map expected to hold one entry: its key is the validity flag and its
        // value the message to show.
        Map<Boolean, String> map = activity.validaEditarPedidoTransmitido(pedidoSelecionado);
        // Reads the first key and, separately, the first value, so the pair matches only while the
        // map holds one entry; an empty map makes get() throw NoSuchElementException.
        boolean valido = Stream.of(map.keySet()).findFirst().get();
        if (!valido) {
            String mensagem = Stream.of(map.values()).findFirst().get();
            // A failed check shows the activity's message as a warning and stops before asking for
            // confirmation.
            activity.showSimpleDialog(activity.getString(R.string.aviso), mensagem);
            return;
        }

        activity.showQuestionDialog(activity.getString(R.string.aviso), activity.getString(R.string.deseja_realmente_editar_pedido_selecionado),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            final EditarPedidoService service = new EditarPedidoService(activity, pedidoSelecionado);
                            // Runs with no completion Callable, so nothing is broadcast from here.
                            new ASyncTaskService(service).execute("");
                        } catch (Exception e) {
                            activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.falha_cancelar_pedido));
                        }
                    }
                }, null);

    }

    /**
     * Does nothing when the driver phone is null, blank or a lone "-". Otherwise strips spaces,
     * parentheses and hyphens before dialing, e.g. "(11) 9876-5432" becomes "1198765432".
     */
    public void ligarMotorista(PedidoListaBean pedidoSelecionado) {
        String telefoneMotorista = pedidoSelecionado.getTelefoneMotorista();

        if (telefoneMotorista != null && !telefoneMotorista.trim().equals("") && !telefoneMotorista.trim().equals("-")) {
            String telefone = Util.getString(telefoneMotorista, "")
                    .replace(" ", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("-", "");

            // Util.ligar receives the cleaned digits with the activity as context.
            Util.ligar(activity, telefone);
        }
    }

    /**
     * Builds the PDF for the order and passes it to the activity's share flow, titled
     * "Compartilhar".
     */
    public void compartilharPedido(PedidoListaBean pedidoSelecionado) {
        File file = gerarPDFPedido(pedidoSelecionado);
        // Compartilhando HTML / PDF
        activity.compartilharPDFFile(file, "Compartilhar");
    }

    /**
     * When a local note header exists for the order's CodigoPedidoRCA, the invoice viewer opens at
     * once by pedidoId; otherwise ImprimirNotaFiscalService is started in the background instead.
     */
    public void imprimirNotaFiscal(PedidoListaBean pedido) {
        CabecalhoNotaBO cabecalhoNotaBO = new CabecalhoNotaBO();
        CabecalhoNota notaEntidade = cabecalhoNotaBO.procurarPorColunaEq(CabecalhoNotaDao.Properties.CodigoPedidoRCA, "" + pedido.getCodigoPedidoRCA());

        // A header counts as present only with a positive CodigoPedidoRCA.
        if (notaEntidade != null && notaEntidade.getCodigoPedidoRCA() != null && notaEntidade.getCodigoPedidoRCA() > 0) {
            Intent intent = new Intent(this.activity, VisualizarImpressaoNotaFiscalActivity.class);
            intent.putExtra("pedidoId", pedido.getId());
            this.activity.startActivity(intent);

        } else {
            try {
                final ImprimirNotaFiscalService service = new ImprimirNotaFiscalService(activity, pedido);
                new ASyncTaskService(service).execute("");
            } catch (Exception e) {
                activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.falha_buscar_nota_fiscal));
            }
        }
    }

    /**
     * Same lookup as imprimirNotaFiscal, but a found header opens the boleto viewer keyed by the
     * note number rather than the order id; a missing header starts ImprimirBoletoService.
     */
    public void imprimirBoleto(PedidoListaBean pedido) {
        CabecalhoNotaBO cabecalhoNotaBO = new CabecalhoNotaBO();
        CabecalhoNota notaEntidade = cabecalhoNotaBO.procurarPorColunaEq(CabecalhoNotaDao.Properties.CodigoPedidoRCA, "" + pedido.getCodigoPedidoRCA());

        if (notaEntidade != null && notaEntidade.getCodigoPedidoRCA() != null && notaEntidade.getCodigoPedidoRCA() > 0) {
            Intent intent = new Intent(this.activity, VisualizarImpressaoBoletoActivity.class);
            // The viewer receives numeroNotaFiscal from the stored header, so only this branch
            // needs the header's data.
            intent.putExtra("numeroNotaFiscal", notaEntidade.getNumeroNota());
            this.activity.startActivity(intent);

        } else {
            try {
                final ImprimirBoletoService service = new ImprimirBoletoService(activity, pedido);
                new ASyncTaskService(service).execute("");
            } catch (Exception e) {
                activity.showSimpleDialog(activity.getString(R.string.erro), activity.getString(R.string.falha_buscar_nota_fiscal_boleto));
            }
        }
    }

    /**
     * Shows the order's events in a frameless dialog; the item-click listener is set but left
     * empty, so clicks do nothing.
     */
    public void showDialogEventosPedido(PedidoListaBean pedidoSelecionado) {
        PedidoEventoDialogFragment pedidoEventoDialogFragment = PedidoEventoDialogFragment.novaInstancia(this.activity, pedidoSelecionado);
        pedidoEventoDialogFragment.setAoClicarItemListener(new PedidoEventoDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarItem(PedidoItem pedidoItem) {
            }
        });

        pedidoEventoDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        pedidoEventoDialogFragment.show(this.activity.getSupportFragmentManager(), "pedidoEventoDialogFragment");
    }

    // endregion

    // region compartilhar pedido

    private File gerarPDFPedido(PedidoListaBean pedidoSelecionado) {
        // The file name comes from CodigoPedidoRCA, e.g. 123 gives pedido_123.pdf, under
        // sgm_business/temp/ on external storage.
        final String fileName = String.format("pedido_%s.pdf", pedidoSelecionado.getCodigoPedidoRCA());
        final String fileLocale = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/temp/";


        // The same order always maps to the same path, which is why any earlier file is deleted
        // first.
        final File file = new File(fileLocale, fileName);
        if (file.exists()) {
            file.delete();
        }

        // The HTML is built after the old file is gone and before the converter writes the new
        // one.
        String html = parseOrderToHtml(pedidoSelecionado);

        // Both callbacks only return null, so no conversion error is reported here and the File is
        // returned whatever the outcome.
        HtmlToPdfConverter converter = new HtmlToPdfConverter(activity);
        converter.convert(file, html, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                return null;
            }
        }, new Function1<File, Unit>() {
            @Override
            public Unit invoke(File file) {
                return null;
            }
        });

        // Returns the target path that was handed to the converter.
        return file;
    }

    /**
     * Loads one of two asset templates chosen by the stored layout preference, reads the unit,
     * first user, order, client, items, charge type and payment plan, and computes the totals.
     * Each placeholder is then replaced, with "-" for missing text. The item rows come from
     * parseItemsToHTML.
     */
    private String parseOrderToHtml(PedidoListaBean pedidoSelecionado) {
        StringBuilder html = new StringBuilder();
        // When this parameter equals "N", any stored layout other than the default is reset to the
        // default, so only the default layout is used.
        if (ConstantesParametros.PER_ALT_LAY_COMPART_PEDIDO.equals("N")) {
            if (!Preferencias.getPreferencia(activity, "pedido.layout.compartilhar", ConstantesParametros.LAY_PADRAO_COMPART_PEDIDO)
                    .equals(ConstantesParametros.LAY_PADRAO_COMPART_PEDIDO)) {
                Preferencias.setPreferencia(activity, "pedido.layout.compartilhar", ConstantesParametros.LAY_PADRAO_COMPART_PEDIDO);
            }
        }
        // Read after the possible reset, so it reflects the forced default.
        String layout = Preferencias.getPreferencia(activity, "pedido.layout.compartilhar"
                , ConstantesParametros.LAY_PADRAO_COMPART_PEDIDO);
        // Starts as "desconto" so the ST branch below still has a value if reading the asset
        // fails.
        String layoutPadrao = "desconto";
        try {

            // Only the exact text "Sem desconto" selects the sem_desconto template; any other
            // stored value falls back to desconto.
            if (layout.equals("Sem desconto")) {
                layoutPadrao = "sem_desconto";
            } else {
                layoutPadrao = "desconto";
            }

            // Gives pedido_layout_retrato_desconto.html or pedido_layout_retrato_sem_desconto.html
            // from the assets.
            String layoutPadraoSelecionado = String.format("pedido_layout_retrato_%s.html", layoutPadrao);
            AssetManager am = activity.getResources().getAssets();
            // The stream is closed by the try-with-resources below, since closing the reader
            // closes the wrapped stream.
            InputStream is = am.open(layoutPadraoSelecionado);

            try (Reader reader = new BufferedReader(new InputStreamReader(is, Charset.forName(StandardCharsets.UTF_8.name())))) {
                // Copies the template one char at a time, decoded as UTF-8.
                int c = 0;
                while ((c = reader.read()) != -1) {
                    html.append((char) c);
                }
            }

        } catch (IOException e) {
            // On a read failure the builder keeps whatever was read so far, possibly nothing, and
            // the replacements below run on that.
            e.printStackTrace();
        }

        // Informações da empresa
        Unidade unidade = new UnidadeBO().procurarPorColunaEq(UnidadeDao.Properties.Codigo, pedidoSelecionado.getCodigoUnidade());

        // Informações do representante
        Usuario usuario = new UsuarioBO().procurarPrimeiro();

        // Informações do pedido
        Pedido pedido = new PedidoBO().procurarPedidoPorCodigoPedidoRCA(pedidoSelecionado.getCodigoPedidoRCA());

        // Informações do cliente
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());

        // Informações do item do pedido
        List<PedidoItem> pedidoList = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());

        // Informações do plano de pagamento
        Cobranca cobranca = new CobrancaBO().procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());
        // Charge type and payment plan may be absent; the replace chain then prints "-" for their
        // code and name.
        PlanoPagamento planoPagamento = new PlanoPagamentoBO().procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());

        //=== Calculando ST (início) ===

        boolean temST = false;
        // Sums, per item, the rounded unit ST times the quantity, only when the client's CalculaST
        // is "S" (null counts as "S"). It is not multiplied by QuantidadeUnitariaEmbalagem.
        // Example: rounded ST 0.50 and quantity 4 add 2.00.
        Double totalST = 0.00;
        // Sums (original price minus discounted price) times quantity times units per package
        // (null counts as 1), only for items with a positive discount percentage. Example: 10.00
        // vs 9.00, quantity 3, 12 per package gives 36.00.
        Double totalDescontos = 0.00;

        // With no items temST stays false, so {VALORTOTALST} shows the formatted zero.
        if (pedidoList != null && !pedidoList.isEmpty()) {
            for (PedidoItem pedidoItem : pedidoList) {
                // The test depends only on the client, so for one order it is either true for
                // every item or for none.
                if (Util.coalesce(cliente.getCalculaST(), "S").equals("S")) {
                    //então o valor da ST será exibido: o "somatório" deve SEMPRE usar o preço ARREDONDADO
                    totalST += (Util.roundPreco(pedidoItem.getValorST()) * pedidoItem.getQuantidade());
                    temST = true;
                }
                // A zero or negative percentage adds nothing, even if the two prices differ.
                if (pedidoItem.getPercentualDesconto() > 0) {
                    totalDescontos += ((pedidoItem.getPrecoVendaOriginal() - pedidoItem.getPrecoVendaDesconto()) * pedidoItem.getQuantidade() * Util.coalesce(pedidoItem.getQuantidadeUnitariaEmbalagem(), 1.0));
                }
            }
        }

        // Order total with tax plus the ST summed above. Example: 100.00 with tax and 2.00 of ST
        // gives 102.00.
        Double valorTotalComImposto = (pedido.getTotalComImposto() + totalST);

        // Gross item value shown as {VALORTOTALITENS}; how each item is priced depends on the
        // client's ST flag and on the chosen layout.
        Double valorTotalItens = 0.00;
        // Same null-as-"S" rule as the ST sum above.
        if (Util.coalesce(cliente.getCalculaST(),"S").equals("S")) {
            //pegando o VALOR do ITEM
            if (pedidoList != null && !pedidoList.isEmpty()) {
                for (PedidoItem pedidoItem : pedidoList) {
                    // Compares the template name chosen above (layoutPadrao), not the raw
                    // preference text.
                    if (layoutPadrao.equalsIgnoreCase("desconto")) {
                        // The desconto layout uses the rounded original price, e.g. 10.00 ×
                        // quantity 2 × null package size counted as 1 gives 20.00.
                        valorTotalItens += (Util.roundPreco(pedidoItem.getPrecoVendaOriginal()) * pedidoItem.getQuantidade() * Util.coalesce(pedidoItem.getQuantidadeUnitariaEmbalagem(), 1.0));
                    } else {
                        // The sem_desconto layout uses the price without ST: rounded price with ST
                        // minus rounded ST. Example: 11.00 − 1.00 = 10.00, × quantity 2 × package
                        // 1 gives 20.00.
                        valorTotalItens += ((Util.roundPreco(pedidoItem.getPrecoComST()) - Util.roundPreco(pedidoItem.getValorST())) * pedidoItem.getQuantidade() * Util.coalesce(pedidoItem.getQuantidadeUnitariaEmbalagem(), 1.0));
                    }
                }
            }
        } else {
            //pegando o VALOR do ITEM
            if (pedidoList != null && !pedidoList.isEmpty()) {
                // Clients without ST always use the rounded original price, whatever the layout.
                for (PedidoItem pedidoItem : pedidoList) {
                    valorTotalItens += (Util.roundPreco(pedidoItem.getPrecoVendaOriginal()) * pedidoItem.getQuantidade() * Util.coalesce(pedidoItem.getQuantidadeUnitariaEmbalagem(), 1.0));
                }
            }
        }



        //=== Calculando ST (fim) ===



        return html.toString()
                // SUBSTITUINDO INFORMAÇÕES DA EMPRESA
                .replace("{LOGO_IMG}", Util.byteToBase64(unidade.getLogoEmpresa()))
                .replace("{RAZAOSOCIALUNIDADE}", Util.coalesce(unidade.getRazaoSocial(), "-"))
                .replace("{CNPJUNIDADE}", Util.coalesce(unidade.getCNPJ(), "-"))
                .replace("{INSCRICAOESTADUALUNIDADE}", Util.coalesce(unidade.getInscricaoEstadual(), "-"))
                .replace("{ENDERECOUNIDADE}", Util.coalesce(unidade.getEndereco(), "-"))
                .replace("{CIDADEUNIDADE}", Util.coalesce(unidade.getCidade(), "-"))
                .replace("{UFUNIDADE}", Util.coalesce(unidade.getUF(), "-"))
                .replace("{FAXUNIDADE}", Util.coalesce(unidade.getFAX(), "-"))
                .replace("{TELEFONEUNIDADE}", Util.coalesce(unidade.getTelefone(), "-"))
                // SUBSTITUINDO INFORMAÇÕES DO REPRESENTANTE
                .replace("{NOMEUSUARIO}", Util.coalesce(usuario.getNome(), "-"))
                .replace("{TELEFONEUSUARIO}", Util.coalesce(usuario.getTelefone(), "-"))
                // SUBSTITUINDO INFORMAÇÕES DO PEDIDO
                .replace("{CODIGOPEDIDORCA}", Util.coalesce("" + pedido.getCodigoPedidoRCA(), "-"))
                .replace("{NUMEROPEDIDOCLIENTE}", Util.coalesce(pedido.getNumeroPedidoCliente(), "-"))
                .replace("{DATAHORAABERTURAPEDIDO}", Util.coalesce(Util.dateTimeFormat("dd/MM/yyyy", pedido.getDataHoraAbertura()), "-"))
                .replace("{DATAHORAGERACAO}", Util.coalesce(Util.getAgora(), "-"))
                // SUBSTITUINDO INFORMAÇÕES DO CLIENTE
                .replace("{CODIGOCLIENTE}", Util.coalesce("" + cliente.getCodigo(), "-"))
                .replace("{RAZAOSOCIALCLIENTE}", Util.coalesce(cliente.getRazaoSocial(), "-"))
                .replace("{ENDERECOCOMERCIALCLIENTE}", Util.coalesce(cliente.getEnderecoComercial(), "-"))
                .replace("{CNPJCLIENTE}", Util.coalesce(cliente.getCNPJ(), "-"))
                .replace("{BAIRROCOMERCIALCLIENTE}", Util.coalesce(cliente.getBairroComercial(), "-"))
                .replace("{INSCRICAOESTADUALCLIENTE}", Util.coalesce(cliente.getInscricaoEstadual(), "-"))
                .replace("{CIDADECLIENTE}", Util.coalesce(cliente.getCidadeComercial(), "-"))
                .replace("{TELEFONECOMERCIAL}", Util.coalesce(cliente.getTelefoneComercial(), "-"))
                .replace("{UFCOMERCIALCLIENTE}", Util.coalesce(cliente.getUFComercial(), "-"))
                .replace("{CEPCOMERCIALCLIENTE}", Util.coalesce(cliente.getCEPComercial(), "-"))
                // SUBSTITUINDO INFORMAÇÕES DOS ITENS DO PEDIDO
                .replace("{LINHAITENS}", parseItemsToHTML(pedidoList, layout, cliente))
                // SUBSTITUINDO INFORMAÇÕES DA PLANO DE PAGAMENTO
                .replace("{CODIGOCOBRANCA}", Util.coalesce(cobranca != null ? cobranca.getCodigo() : null, "-"))
                .replace("{NOMECOBRANCA}", Util.coalesce(cobranca != null ? cobranca.getNome() : null, "-"))
                .replace("{CODIGOPLANOPAGAMENTO}", Util.coalesce(planoPagamento != null ? planoPagamento.getCodigo() : null, "-"))
                .replace("{DESCRICAOPLANOPAGAMENTO}", Util.coalesce(planoPagamento != null ? planoPagamento.getDescricao() : null, "-"))
                // SUBSTITUINDO INFORMAÇÕES TOTAIS DO PEDIDO
                .replace("{VALORTOTALST}", Util.coalesce(temST ? Util.currToString(totalST) : Util.currToString(0.0), "-"))
                .replace("{VALORTOTALITENS}", Util.coalesce(Util.currToString(valorTotalItens), "-"))
                .replace("{VALORTOTALDESCONTOS}", Util.coalesce(Util.currToString(totalDescontos), "-"))
                .replace("{VALORTOTAL}", Util.coalesce(Util.currToString(pedido.getTotal()), "-"))
                .replace("{VALORTOTALCOMIMPOSTO}", Util.coalesce(Util.currToString(valorTotalComImposto), "-"))
                // SUBSTITUINDO OUTRAS INFORMAÇÕES
                .replace("{OBSERVACAOPEDIDO}", Util.coalesce(pedido.getObservacao(), "-") + "<br/>" + Util.coalesce(pedido.getObservacaoEntrega(), "-"));
    }

    /**
     * Returns one table row per item, or an empty string for a null or empty list, which leaves
     * {LINHAITENS} blank. The row template is chosen by comparing layout with "Sem desconto"
     * ignoring case. The short row has no table-price or discount cells, so those two replacements
     * leave it unchanged.
     */
    private String parseItemsToHTML(List<PedidoItem> items, String layout, Cliente cliente) {
        // Created once and reused for the packaging lookup of every item.
        EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();
        if (items != null && !items.isEmpty()) {
            String itemHTML =
                    layout.toLowerCase().equals("Sem desconto".toLowerCase()) ?
                            "<tr>\n" +
                                    "                        <td>{ITEM}</td>\n" +
                                    "                        <td>{CODIGOPRODUTO}</td>\n" +
                                    "                        <td>{DESCRICAOPRODUTO}</td>\n" +
                                    "                        <td>{EMBALAGEM}</td>\n" +
                                    "                        <td>{CODIGOEAN}</td>\n" +
                                    "                        <td>{PRECOVENDA}</td>\n" +
                                    "                        <td>{VALORST}</td>\n" +
                                    "                        <td>{UNIDADEVENDA}</td>\n" +
                                    "                        <td>{QUANTIDADE}</td>\n" +
                                    "                        <td>{VALORTOTALCOMIMPOSTO}</td>\n" +
                                    "                        <td>{NCMPRODUTO}</td>\n" +
                                    "                    </tr>\n" :
                            "<tr>\n" +
                                    "                        <td>{ITEM}</td>\n" +
                                    "                        <td>{CODIGOPRODUTO}</td>\n" +
                                    "                        <td>{DESCRICAOPRODUTO}</td>\n" +
                                    "                        <td>{EMBALAGEM}</td>\n" +
                                    "                        <td>{CODIGOEAN}</td>\n" +
                                    "                        <td>{PRECOTABELA}</td>\n" +
                                    "                        <td>{DESCONTO}</td>\n" +
                                    "                        <td>{PRECOVENDA}</td>\n" +
                                    "                        <td>{VALORST}</td>\n" +
                                    "                        <td>{UNIDADEVENDA}</td>\n" +
                                    "                        <td>{QUANTIDADE}</td>\n" +
                                    "                        <td>{VALORTOTALCOMIMPOSTO}</td>\n" +
                                    "                        <td>{NCMPRODUTO}</td>\n" +
                                    "                    </tr>\n";
            // One product lookup per item by product code.
            ProdutoBO produtoBO = new ProdutoBO();
            StringBuilder stringBuilder = new StringBuilder();
            for (PedidoItem item : items) {
                Produto p = produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, item.getCodigoProduto());
                if (p == null) {
                    p = new Produto(
                            item.getCodigoProduto(),
                            item.getDescricaoProduto(),
                            item.getUnidadeVenda(),
                            "-", "-", "-", "-"
                    );
                }

                // Reset per item; the {VALORST} cell shows a value only when the ST branch below
                // ran for this item.
                boolean temST = false;
                Double vlrST = item.getPrecoComST() - item.getPrecoVendaDesconto();
                String desc = Util.coalesce(item.getDescricaoProduto(), "-");
                // The validity date is added only when both the shelf-campaign date and code are
                // non-blank; it is formatted as dd/MM/yyyy inside " (validade: …)".
                if (item.getDataValidadeCampanhaShelf() != null && !item.getDataValidadeCampanhaShelf().trim().equals("")
                        && item.getCodigoCampanhaShelf() != null && !item.getCodigoCampanhaShelf().trim().equals("")) {
                    desc += " (validade: " + Util.dateFormat("dd/MM/yyyy", item.getDataValidadeCampanhaShelf()) + ")";
                }

                //== Calculando ST (início) ===
                Double precoVendaDesconto = item.getPrecoVendaDesconto();
                // Without ST these item values are shown as stored; the ST branch below replaces
                // them.
                Double valorTotalComImposto = item.getValorTotalComImposto();
                Double valorDesconto = 0.00;
                if (item.getPercentualDesconto() > 0) {
                    // A per-unit price difference, not a percentage, and it fills {DESCONTO}.
                    // Example: original 10.00, discounted 9.00 gives 1.00.
                    valorDesconto = item.getPrecoVendaOriginal() - item.getPrecoVendaDesconto();
                }
                // Table price, possibly reduced below and then raised to the sale price.
                Double precoVendaOriginal = item.getPrecoVendaOriginal();

                // For ST clients the shown price excludes ST and the row total includes it.
                // Example: price with ST 11.00, ST 1.00, quantity 2, null package size: price
                // 10.00, ST 1.00, total (10.00 + 1.00) × 2 × 1 = 22.00. An original price of 12.00
                // is shown as 11.00.
                if (Util.coalesce(cliente.getCalculaST(),"S").equals("S")) {
                    precoVendaDesconto = (Util.roundPreco(item.getPrecoComST()) - Util.roundPreco(item.getValorST()));
                    vlrST = Util.roundPreco(item.getValorST());
                    valorTotalComImposto = ((precoVendaDesconto + vlrST) * item.getQuantidade()) * Util.coalesce(item.getQuantidadeUnitariaEmbalagem(), 1.0);
                    precoVendaOriginal = precoVendaOriginal - Util.roundPreco(item.getValorST());
                    temST = true;

                }

                // The table price is never shown below the sale price, e.g. 9.50 after removing ST
                // against a sale price of 10.00 shows 10.00.
                if (precoVendaDesconto > precoVendaOriginal) {
                    precoVendaOriginal = precoVendaDesconto;
                }

                //== Calculando ST (fim) ===

                String embalagem = Util.coalesce(p.getEmbalagem(), "-");

                //pegar a unidade de venda
                String unidadeVenda = p.getUnidadeVenda();

                // Starts as an empty object so the quantity test below can read it when the item
                // has no packaging code; after a lookup it may be null, hence the null checks.
                EmbalagemProduto embalagemProduto = new EmbalagemProduto();
                // With an auxiliary packaging code, the unit and packaging come from that
                // packaging row. A found row with no unit, or no row at all, leaves the unit
                // empty, while the packaging text falls back to the product's.
                if (item.getCodigoAuxiliarEmbalagem() != null && !item.getCodigoAuxiliarEmbalagem().equals("")) {
                    //procura pela unidade da embalagem que está no pedido
                    embalagemProduto =
                            embalagemProdutoBO.procurarPorColunaEq(EmbalagemProdutoDao.Properties.CodigoAuxiliar, item.getCodigoAuxiliarEmbalagem());
                    if (embalagemProduto != null && embalagemProduto.getUnidade() != null && !embalagemProduto.getUnidade().equals("")) {
                        unidadeVenda = embalagemProduto.getUnidade();
                    } else {
                        unidadeVenda = "";
                    }
                    if (embalagemProduto != null && embalagemProduto.getEmbalagem() != null && !embalagemProduto.getEmbalagem().equals("")) {
                        embalagem = embalagemProduto.getEmbalagem();
                    }
                }

                // Shows plain quantity by default.
                String quantidadeStr = item.getQuantidade() + "";
                // When the packaging unit differs from the product's own unit (including an empty
                // unit from a missing row), the text becomes the package quantity and unit, a line
                // break, then the packed quantity in the product unit, e.g. "2 CX" then "(24 UN)".
                if (item.getCodigoAuxiliarEmbalagem() != null && !item.getCodigoAuxiliarEmbalagem().equals("") && !unidadeVenda.equals(p.getUnidadeVenda())) {
                    quantidadeStr = Util.quantidadeDoubleToString(item.getQuantidade()) + " " + ((embalagemProduto != null && embalagemProduto.getUnidade() != null && !embalagemProduto.getUnidade().equals("")) ? embalagemProduto.getUnidade() : "") +
                            "\n" +
                            "(" + Util.quantidadeDoubleToString(item.getQuantidadeComEmbalagem()) + " " + ((p != null) ? p.getUnidadeVenda() : "-") + ")";
                }

                //acrescenta o %desconto e o preço tabela conforme o layout
                stringBuilder.append(
                        itemHTML
                                .replace("{ITEM}", Util.coalesce("" + item.getItem(), "-"))
                                .replace("{CODIGOPRODUTO}", Util.coalesce(item.getCodigoProduto(), "-"))
                                .replace("{DESCRICAOPRODUTO}", desc)
                                .replace("{EMBALAGEM}", embalagem)
                                .replace("{PRECOVENDA}", Util.coalesce(Util.currToString(precoVendaDesconto), "-"))
                                .replace("{VALORST}", temST ? Util.coalesce(Util.currToString(vlrST), "-") : "-")
                                .replace("{UNIDADEVENDA}", Util.coalesce(unidadeVenda, "-"))
                                .replace("{QUANTIDADE}", Util.coalesce(quantidadeStr, "-"))
                                .replace("{VALORTOTALCOMIMPOSTO}", Util.coalesce(Util.currToString(valorTotalComImposto), "-"))
                                .replace("{NCMPRODUTO}", Util.coalesce(p.getNcmProduto(), "-"))
                                .replace("{REFERENCIA}", Util.coalesce(p.getReferencia(), "-"))
                                .replace("{PRECOTABELA}", Util.coalesce(Util.currToString(precoVendaOriginal), "-"))
                                .replace("{DESCONTO}", Util.coalesce(Util.currToString(valorDesconto), "-"))
                                .replace("{CODIGOEAN}", Util.coalesce(p.getCodigoEAN(), "-"))
                );
            }
            // Rows are concatenated in list order with no separator beyond each row's own line
            // breaks.
            return stringBuilder.toString();
        }
        // Null or empty item lists give an empty string rather than null, so the outer replace
        // call still gets a value.
        return "";
    }

    // endregion

    private boolean validaCliente(Long pedidoId) {
        // Shows its own warning and returns false when the order bean is missing or has no
        // positive id. It does the same when the order's client code matches no local client with
        // a positive code. Returns true only if both lookups pass.
        PedidoBO pedidoBO = new PedidoBO();

        // Works from the id alone, so callers holding only an id, like editarPedido, get the same
        // check as consultarPedido.
        final PedidoListaBean pedido = pedidoBO.procurarPedidoBeanPorPedidoId(pedidoId);
        if (pedido == null || pedido.getId() == null || pedido.getId() <= 0) {
            activity.showSimpleDialog(activity.getString(R.string.aviso), activity.getString(R.string.nao_possivel_selecionar_pedido_nao_encontrado));
            return false;
        }

        ClienteBO clienteBO = new ClienteBO();
        // The client code is passed as a String to match procurarPorColunaEq.
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        if (cliente == null || cliente.getCodigo() == null || cliente.getCodigo() <= 0) {
            activity.showSimpleDialog(activity.getString(R.string.aviso), activity.getString(R.string.nao_possivel_selecionar_pedido_cliente_nao_faz_parte_carteira));
            return false;
        }

        // Both the order and its client were found locally.
        return true;
    }

}
