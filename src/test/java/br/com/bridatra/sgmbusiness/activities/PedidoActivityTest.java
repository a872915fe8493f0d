/*
 * Robolectric tests of the order list screen and its options menu, context menu and dialogs, each
 * starting from PedidoTestSupport.prepara. Orders are inserted with PedidoTestSupport.pedido
 * (client, status, product, quantity). Fields the helper does not set are changed through PedidoBO
 * before the screen opens, so its first load sees them. Tests that recreate the activity use
 * abrePedidosGiravel to keep the ActivityController, and check that dialogs come back with their
 * state and that answering them afterwards only closes them. Results are read from the adapter
 * count, orders reloaded from the database and the intents the screen started.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abre;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abreProxima;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.botaoDialogo;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.fragment;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.itens;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.linha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.menuLinha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedidos;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.recarrega;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.dialogs.PedidoEventoDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.PedidoFiltroDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.SimpleAlertDialogFragment;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;

/** Order list (PedidoActivity) and the order menu. */
@RunWith(RobolectricTestRunner.class)
public class PedidoActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PedidoTestSupport.prepara(app);
    }

    private PedidoActivity abrePedidos() {
        // Opens the list without keeping the controller; use abrePedidosGiravel when the test
        // needs recreate or lifecycle calls.
        return PedidoTestSupport.abrePedidos(app);
    }

    /** The order list as abrePedidos opens it, kept in its controller so that it can be rotated. */
    private ActivityController<PedidoActivity> abrePedidosGiravel() {
        // Same route as a user: the main menu with its PED item, then PedidoActivity built from
        // the intent the menu recorded.
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "PED");
        ActivityController<PedidoActivity> tela = Robolectric.buildActivity(PedidoActivity.class,
                Launcher.proxima(principal, PedidoActivity.class).intent).setup();
        idle();
        return tela;
    }

    private RecyclerView lista(PedidoActivity tela) {
        return tela.findViewById(R.id.pedido_recycler_lista);
    }

    @Test
    public void orderList() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        pedido(app, Seed.CLIENTE_2, "F", Seed.PRODUTO_2, 1.0);

        PedidoActivity tela = abrePedidos();

        assertEquals(2, lista(tela).getAdapter().getItemCount());
        String subtitulo = ((Toolbar) tela.findViewById(R.id.toolbar)).getSubtitle().toString();
        // The toolbar subtitle starts with the row count.
        assertTrue(subtitulo, subtitulo.startsWith("2 pedido(s)"));
        // The empty-list message stays hidden while there are rows.
        assertEquals(View.GONE, tela.findViewById(R.id.pedido_tv_mensagem).getVisibility());
    }

    @Test
    public void thePeriodSpinnerNarrowsTheListAndIsRemembered() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        Pedido antigo = pedido(app, Seed.CLIENTE_2, "T", Seed.PRODUTO_2, 1.0);
        // Moves the second order's opening date back, so the default week period leaves it out.
        antigo.setDataHoraAbertura("2025-01-10 10:00:00");
        new PedidoBO().atualizar(antigo);
        PedidoActivity tela = abrePedidos();
        // The week is the period until the user picks another.
        assertEquals(1, lista(tela).getAdapter().getItemCount());

        android.widget.Spinner periodo = tela.findViewById(R.id.pedido_sp_periodo);
        // The enum ordinal is used as the spinner index, so the spinner's entries must follow
        // PeriodoPedido's order.
        periodo.setSelection(br.com.bridatra.sgmbusiness.enums.PeriodoPedido.TODOS.ordinal());
        idle();

        assertEquals(2, lista(tela).getAdapter().getItemCount());
        // The chosen period is saved in preferences as "T" and reused when the list is next
        // opened.
        assertEquals("T", br.com.bridatra.sgmbusiness.util.Preferencias.getPeriodoFiltroPedido(app, ""));
    }

    @Test
    public void filterOrders() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        pedido(app, Seed.CLIENTE_2, "F", Seed.PRODUTO_2, 1.0);
        PedidoActivity tela = abrePedidos();

        shadowOf(tela).clickMenuItem(R.id.pedido_menu_filtrar);
        // fragment idles first, so the dialog committed by the menu click is attached.
        DialogFragment filtro = fragment(tela, PedidoFiltroDialogFragment.TAG);
        ((CheckBox) filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_chk_status_aberto)).setChecked(false);
        // With "aberto" unchecked, the open order ("A") drops out and only the closed one stays.
        filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_btn_filtrar).performClick();
        idle();

        assertEquals(1, lista(tela).getAdapter().getItemCount());
        // The filter card shows while a filter is active; tapping it clears the filter, and the
        // list reloads with both orders.
        assertEquals(View.VISIBLE, tela.findViewById(R.id.pedido_cv_filtro).getVisibility());

        tela.findViewById(R.id.pedido_cv_filtro).performClick();
        idle();
        assertEquals(2, lista(tela).getAdapter().getItemCount());
    }

    @Test
    public void filterLeftWithSairChangesNothing() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        shadowOf(tela).clickMenuItem(R.id.pedido_menu_filtrar);
        DialogFragment filtro = fragment(tela, PedidoFiltroDialogFragment.TAG);
        // "2 - Orçamento", then the user gives up
        ((android.widget.Spinner) filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_sp_tipovenda)).setSelection(2);
        idle();
        filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_btn_sair).performClick();
        idle();

        // the next reload still lists the order
        ((android.widget.Spinner) tela.findViewById(R.id.pedido_sp_periodo)).setSelection(br.com.bridatra.sgmbusiness.enums.PeriodoPedido.TODOS.ordinal());
        idle();
        assertEquals(1, lista(tela).getAdapter().getItemCount());
    }

    @Test
    public void filterDialogSurvivesRotation() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        ActivityController<PedidoActivity> tela = abrePedidosGiravel();
        shadowOf(tela.get()).clickMenuItem(R.id.pedido_menu_filtrar);
        DialogFragment filtro = fragment(tela.get(), PedidoFiltroDialogFragment.TAG);
        ((CheckBox) filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_chk_status_aberto)).setChecked(false);
        // The status checkbox change is made through a view with no line of its own, then Filtrar
        // applies it.
        filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_btn_filtrar).performClick();
        idle();
        // Opens the filter dialog again, so it is on screen when the activity is rebuilt.
        shadowOf(tela.get()).clickMenuItem(R.id.pedido_menu_filtrar);

        tela.recreate();
        idle();

        filtro = fragment(tela.get(), PedidoFiltroDialogFragment.TAG);
        // The restored dialog keeps the filter that was applied: "aberto" off, "fechado" on.
        assertFalse(((CheckBox) filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_chk_status_aberto)).isChecked());
        assertTrue(((CheckBox) filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_chk_status_fechado)).isChecked());
        // the screen that asked for the filter is gone: Filtrar just closes the dialog
        filtro.getDialog().findViewById(R.id.dialog_pedido_filtro_btn_filtrar).performClick();
        // After the click the dialog fragment is removed, so fragment gives null.
        assertNull(fragment(tela.get(), PedidoFiltroDialogFragment.TAG));
    }

    @Test
    public void orderCutSummary() {
        // 5 ordered and 3 billed leaves a cut of 2 on the only item, so the cut summary has one
        // row.
        Pedido pedido = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 5.0);
        PedidoItem item = itens(pedido).get(0);
        item.setQuantidadeFaturada(3.0);
        new PedidoItemBO().atualizar(item);
        PedidoActivity tela = abrePedidos();

        shadowOf(tela).clickMenuItem(R.id.pedido_menu_resumo_corte);
        DialogFragment resumo = fragment(tela, "resumoCortePedidoDialogFragment");

        RecyclerView linhas = resumo.getDialog().findViewById(R.id.dialog_resumo_corte_pedido_recycler_lista);
        assertEquals(1, linhas.getAdapter().getItemCount());

        // Tapping the row opens that order for look-up.
        linha(linhas, 0).performClick();
        idle();
        Intent intent = PedidoTestSupport.proxima(tela, PedidoDetalheActivity.class).intent;
        // operacao 1 opens an order for look-up; the editOpenOrder test shows 2 for editing.
        assertEquals(1, intent.getIntExtra("operacao", 0));
        assertEquals((long) pedido.getId(), intent.getLongExtra("pedidoId", 0));
    }

    @Test
    public void createOrder() {
        PedidoActivity tela = abrePedidos();

        // The FAB first asks for a client: the client screen is started for a result with operacao
        // 1.
        tela.findViewById(R.id.pedido_fab_novo_pedido).performClick();
        ShadowActivity.IntentForResult cliente = PedidoTestSupport.proxima(tela, ClienteActivity.class);
        assertEquals(1, cliente.intent.getIntExtra("operacao", 0));
        // Returns the chosen client; roteiroDoDia "N" marks the client as outside the day's route.
        shadowOf(tela).receiveResult(cliente.intent, Activity.RESULT_OK,
                new Intent().putExtra("codigoCliente", Seed.CLIENTE).putExtra("roteiroDoDia", "N"));
        idle();

        PedidoDetalheActivity detalhe = abreProxima(tela, PedidoDetalheActivity.class);
        // The client's result creates exactly one new order, and the detail screen opens on it.
        List<Pedido> criados = pedidos();
        assertEquals(1, criados.size());
        Pedido novo = criados.get(0);
        assertEquals("A", novo.getStatus());
        assertEquals(Long.valueOf(Seed.CLIENTE), novo.getCodigoCliente());
        // Unit and payment plan come from the seeded defaults.
        assertEquals(Seed.UNIDADE, novo.getCodigoUnidade());
        assertEquals(Seed.PLANO, novo.getCodigoPlanoPagamento());
        // The detail title is "Pedido " followed by the new order's RCA code.
        assertEquals("Pedido " + novo.getCodigoPedidoRCA(), ((Toolbar) detalhe.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void consultOrder() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_consultar);

        Intent intent = PedidoTestSupport.proxima(tela, PedidoDetalheActivity.class).intent;
        assertEquals(1, intent.getIntExtra("operacao", 0));
        assertEquals((long) pedido.getId(), intent.getLongExtra("pedidoId", 0));
        // The intent carries operacao 1 and the order's id, as checked above.
        PedidoDetalheActivity detalhe = abre(intent, PedidoDetalheActivity.class);
        // A closed order opens with its header fields locked.
        assertTrue(!detalhe.findViewById(R.id.pedido_detalhe_sp_cobranca).isEnabled());
    }

    @Test
    public void editOpenOrder() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        // A plain tap on an open order opens it for editing, with operacao 2.
        linha(lista(tela), 0).performClick();

        Intent intent = PedidoTestSupport.proxima(tela, PedidoDetalheActivity.class).intent;
        assertEquals(2, intent.getIntExtra("operacao", 0));
        assertEquals((long) pedido.getId(), intent.getLongExtra("pedidoId", 0));
        PedidoDetalheActivity detalhe = abre(intent, PedidoDetalheActivity.class);
        assertTrue(detalhe.findViewById(R.id.pedido_detalhe_sp_cobranca).isEnabled());
    }

    @Test
    public void closeOrder() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        // menuLinha selects the context entry on the first row, and the confirmation question is
        // answered with its positive button.
        menuLinha(lista(tela), 0, R.id.menu_context_pedido_fechar);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        // recarrega reads the order from the database again, so the new status is visible.
        assertEquals("F", recarrega(pedido).getStatus());
    }

    @Test
    public void closeOrderQuestionSurvivesRotation() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        ActivityController<PedidoActivity> tela = abrePedidosGiravel();
        menuLinha(lista(tela.get()), 0, R.id.menu_context_pedido_fechar);

        // Recreated while the close question is on screen.
        tela.recreate();
        idle();

        assertEquals(app.getString(R.string.deseja_realmente_fechar_pedido_selecionado), PedidoTestSupport.mensagemDialogo(tela.get()));
        // the screen that asked is gone: "sim" just closes the question
        botaoDialogo(tela.get(), DialogInterface.BUTTON_POSITIVE);
        // After recreation "sim" only closes the question, so the order stays open ("A").
        assertNull(fragment(tela.get(), SimpleAlertDialogFragment.TAG));
        assertEquals("A", recarrega(pedido).getStatus());
    }

    @Test
    public void cancelReasonDialogSurvivesRotation() {
        // The parameter is written before the unit is selected again, so the selection loads it.
        Seed.parametro(Seed.UNIDADE, "PERMITE_CANCELAR_PEDIDO_OU_ITEM", "S");
        br.com.bridatra.sgmbusiness.util.Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        Pedido pedido = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 2.0);
        // Position "L" is the state these tests use when cancelling is offered; menuLinha fails
        // with "item de menu oculto" on a hidden entry.
        pedido.setPosicaoAtual("L");
        new PedidoBO().atualizar(pedido);
        ActivityController<PedidoActivity> tela = abrePedidosGiravel();
        menuLinha(lista(tela.get()), 0, R.id.menu_context_pedido_cancelar);
        // Confirming the cancel question leads to the reason dialog.
        botaoDialogo(tela.get(), DialogInterface.BUTTON_POSITIVE);

        tela.recreate();
        idle();

        DialogFragment motivo = fragment(tela.get(), "pedidoEventoDialogFragment");
        ((EditText) motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_ed_observacao)).setText("Cliente desistiu da compra");
        // the screen that asked for the reason is gone: confirmar just closes the dialog
        motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_btn_confirmar).performClick();
        assertNull(fragment(tela.get(), "pedidoEventoDialogFragment"));
        // The order's status is unchanged, so no cancellation was recorded.
        assertEquals("T", recarrega(pedido).getStatus());
    }

    @Test
    public void theListRefreshBroadcastWhileStoppedReloadsTheList() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        ActivityController<PedidoActivity> tela = abrePedidosGiravel();
        // pause, saveInstanceState and stop in that order, as when another screen covers the list.
        tela.pause().saveInstanceState(new Bundle()).stop();
        pedido(app, Seed.CLIENTE_2, "F", Seed.PRODUTO_2, 1.0);

        // what an order saved on the screen above sends
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("atualizaLista").putExtra("blnAtualizaLista", true));
        // The broadcast reloads the list while the screen is stopped, so the second order shows
        // before the screen resumes.
        idle();
        assertEquals(2, lista(tela.get()).getAdapter().getItemCount());

        // Restarting and resuming keeps two rows: the reload on return neither loses nor repeats
        // any.
        tela.restart().resume();
        idle();
        assertEquals(2, lista(tela.get()).getAdapter().getItemCount());
    }

    @Test
    public void reopenOrder() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_abrir);
        // Confirms the reopen question; the closed order ("F") becomes open again.
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        assertEquals("A", recarrega(pedido).getStatus());
    }

    @Test
    public void deleteOrder() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_excluir);
        // After the delete the list reloads with no rows.
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, lista(tela).getAdapter().getItemCount());
    }

    @Test
    public void copyOrder() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_copiar);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        assertEquals(2, lista(tela).getAdapter().getItemCount());
        // The copy gets the next RCA code: an original numbered N gives a copy numbered N + 1,
        // which points back to N.
        Pedido copia = new PedidoBO().procurarPedidoPorCodigoPedidoRCA(pedido.getCodigoPedidoRCA() + 1);
        assertNotNull(copia);
        assertEquals("A", copia.getStatus());
        assertEquals(pedido.getCodigoPedidoRCA(), copia.getCodigoPedidoRCACopiaOriginal());
        assertEquals(1, itens(copia).size());
    }

    @Test
    public void orderEvents() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 2.0);
        // Position "L" and an ERP number, which the events dialog shows.
        pedido.setPosicaoAtual("L");
        pedido.setRetornoNumeroPedidoERP(5001L);
        new PedidoBO().atualizar(pedido);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_eventos);

        DialogFragment eventos = fragment(tela, "pedidoEventoDialogFragment");
        assertTrue(eventos instanceof PedidoEventoDialogFragment);
        String numero = ((android.widget.TextView) eventos.getDialog().findViewById(R.id.dialog_pedido_evento_tv_numero_pedido_erp)).getText().toString();
        assertTrue(numero, numero.contains("5001"));
    }

    @Test
    public void callTheDriver() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 2.0);
        // Position "F" and a driver's phone; with CALL_PHONE granted the screen starts the call
        // straight away.
        pedido.setPosicaoAtual("F");
        pedido.setCelularMotorista("(41) 9999-8888");
        new PedidoBO().atualizar(pedido);
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_falar_motorista);

        Intent ligacao = shadowOf(tela).getNextStartedActivity();
        assertNotNull(ligacao);
        // The tel: URI keeps only the digits of the stored phone: "(41) 9999-8888" becomes
        // 4199998888.
        assertEquals("tel:4199998888", ligacao.getData().toString());
    }

    @Test
    public void printDavFromOrderMenu() {
        // DAV printing is turned on, then the unit is selected again so the parameter is read.
        Seed.parametro(Seed.UNIDADE, "UTILIZA_IMPRESSAO_DAV", "S");
        br.com.bridatra.sgmbusiness.util.Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        Pedido pedido = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_imprimir);

        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(VisualizarImpressaoDAVActivity.class.getName(), intent.getComponent().getClassName());
        // The codigoPedido extra carries the order's database id.
        assertEquals((long) pedido.getId(), intent.getLongExtra("codigoPedido", 0));
    }

    @Test
    public void closingOverTheCreditLimitIsRefusedAndOffersTheClientsOrders() {
        // Credit-limit checks are turned on for the unit and on the first payment type loaded,
        // which the new order uses.
        Seed.parametro(Seed.UNIDADE, "VALIDA_LIMITE_CREDITO_CLIENTE", "S");
        br.com.bridatra.sgmbusiness.util.Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        Cobranca cobranca = dados.getCobrancaDao().loadAll().get(0);
        cobranca.setValidaLimiteCredito("S");
        dados.getCobrancaDao().update(cobranca);
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_fechar);
        // Confirming the close question leads to the credit-limit refusal, not a closed order.
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        assertTrue(PedidoTestSupport.mensagemDialogo(tela).contains(app.getString(R.string.valor_pedidos_excede_limite_credito_cliente)));
        assertEquals("A", recarrega(pedido).getStatus());
        // The second button ("ver pedidos do cliente") rolls back: the list is read again.
        botaoDialogo(tela, DialogInterface.BUTTON_NEGATIVE);
        // The list is read again and still holds the one order.
        assertEquals(1, lista(tela).getAdapter().getItemCount());
    }

    @Test
    public void closingABudgetIsNotOffered() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        // Condição de venda "2" is the case the test's name calls a budget.
        pedido.setCondicaoVenda("2");
        new PedidoBO().atualizar(pedido);
        PedidoActivity tela = abrePedidos();

        // menuLinha must fail with "item de menu oculto"; if it returns, the IllegalStateException
        // is not an AssertionError, escapes the catch and fails the test.
        try {
            menuLinha(lista(tela), 0, R.id.menu_context_pedido_fechar);
            throw new IllegalStateException("fechar oferecido a um orçamento");
        } catch (AssertionError esperado) {
            assertEquals("item de menu oculto", esperado.getMessage());
        }
    }
}
