/*
 * Drives, under Robolectric, the customer list ClienteActivity and what it opens: the filter,
 * nickname, routing and server search dialogs, the customer detail tabs, the titles screen, the
 * historic order detail and voice search. setUp seeds base data and selects Seed.UNIDADE, and each
 * test then opens the list either through the main menu or directly with an intent. Screens the
 * list starts are read from Robolectric's queue of started intents. Where needed, they are built
 * from that intent or answered with receiveResult. Tests that change the static
 * ConstantesParametros flags rely on tearDown to reset them, because those values outlive a single
 * test.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.asyncInline;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.clickDialogButton;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.fragment;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.layout;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.mensagemDialogo;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.row;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ClienteFlexibleAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteEnderecoBO;
import br.com.bridatra.sgmbusiness.bo.ClienteReferenciaBO;
import br.com.bridatra.sgmbusiness.bo.ContatoClienteBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoCompraBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.bo.RegiaoBO;
import br.com.bridatra.sgmbusiness.bo.RoteirizacaoClienteBO;
import br.com.bridatra.sgmbusiness.bo.TabelaClienteBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;
import br.com.bridatra.sgmbusiness.classes.ClienteReferencia;
import br.com.bridatra.sgmbusiness.classes.ContatoCliente;
import br.com.bridatra.sgmbusiness.classes.HistoricoCompra;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.classes.RoteirizacaoCliente;
import br.com.bridatra.sgmbusiness.classes.TabelaCliente;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.dialogs.PesquisaClienteDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.RoteirizacaoClienteDialogFragment;
import com.google.gson.JsonObject;
import br.com.bridatra.sgmbusiness.testutil.TestWork;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The customer list, its filter, nickname, selection, orders, detail, titles, routing and voice search. */
@RunWith(RobolectricTestRunner.class)
public class ClienteActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // All of this runs before any screen opens, so every screen starts against seeded data.
        // Seed.UNIDADE as the selected unit is what the region filter test checks against.
        asyncInline();
        TestWork.init(app);
        Seed.basico(app);
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
    }

    /** Starts the list with the intent a caller sends (the order header picks a client this way). */
    private ClienteActivity abreClientes(Intent intent) {
        // setup() takes the activity through create, start and resume, and idle() then runs what
        // that posted to the main looper.
        ClienteActivity activity = Robolectric.buildActivity(ClienteActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The main menu's CLI entry (module VEN, then CLI), as the user opens the list. */
    private ClienteActivity abreClientes() {
        // Follows the user's path: the main menu is built, its CLI item is opened, and the
        // resulting ClienteActivity intent becomes a running activity.
        Launcher.prepara(app);
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "CLI");
        ClienteActivity activity = Launcher.abre(principal, ClienteActivity.class);
        idle();
        // the launcher's own start of this screen is not one the list makes
        while (shadowOf(principal).getNextStartedActivity() != null) ;
        return activity;
    }

    private static RecyclerView lista(Activity activity) {
        return layout(activity.findViewById(R.id.cliente_recycler_lista));
    }

    private static ClienteFlexibleAdapter adapter(Activity activity) {
        return (ClienteFlexibleAdapter) lista(activity).getAdapter();
    }

    /**
     * Searches the adapter linearly for the first row whose bean has this code. A missing client
     * fails the test with the code in the message instead of returning -1.
     */
    private static int posicao(Activity activity, long codigo) {
        ClienteFlexibleAdapter adapter = adapter(activity);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getClienteBean().getCodigo() == codigo) return i;
        }
        throw new AssertionError("cliente " + codigo + " fora da lista");
    }

    @After
    public void tearDown() {
        // These are static fields, so a value set in one test would carry into the next one; ""
        // puts them back.
        ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQ_SEFAZ = "";
        ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO = "";
        ConstantesParametros.PERMITE_RCA_CRIAR_ROTEIRO = "";
    }

    @Test
    public void browseCustomers() {
        ClienteActivity activity = abreClientes();
        // The list shows every stored customer, so its size matches the database count. The
        // toolbar subtitle is x_clientes filled with that count as text.
        long total = new ClienteBO().procurarQuantidade();
        assertEquals(total, adapter(activity).getItemCount());
        assertEquals(activity.getString(R.string.x_clientes, "" + total), activity.getSupportActionBar().getSubtitle().toString());

        // a broadcast from the complement worker reloads it
        Cliente novo = new Cliente(99001L);
        novo.setRazaoSocial("NOVO CLIENTE BROADCAST");
        new ClienteBO().salvar(novo);
        // The action "atualizaListaCliente" with blnAtualizaListaCliente set to true is what the
        // list reloads on. After idle(), the newly saved customer adds one row.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app)
                .sendBroadcast(new Intent("atualizaListaCliente").putExtra("blnAtualizaListaCliente", true));
        idle();
        assertEquals(total + 1, adapter(activity).getItemCount());
    }

    @Test
    public void refreshBroadcastWhileAnotherScreenIsInFront() {
        ActivityController<ClienteActivity> tela = Robolectric.buildActivity(ClienteActivity.class, new Intent(app, ClienteActivity.class)).setup();
        idle();
        long total = adapter(tela.get()).getItemCount();
        // The list is paused, stopped and has its state saved, as when another screen covers it.
        // The test expects the broadcast to reload it even in that state.
        tela.pause().stop().saveInstanceState(new Bundle());
        Cliente novo = new Cliente(99001L);
        novo.setRazaoSocial("NOVO CLIENTE BROADCAST");
        new ClienteBO().salvar(novo);

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app)
                .sendBroadcast(new Intent("atualizaListaCliente").putExtra("blnAtualizaListaCliente", true));
        idle();

        assertEquals(total + 1, adapter(tela.get()).getItemCount());
    }

    @Test
    public void filterCustomers() {
        ClienteActivity activity = abreClientes();
        int antes = adapter(activity).getItemCount();

        shadowOf(activity).clickMenuItem(R.id.cliente_menu_filtrar);
        DialogFragment dialog = fragment(activity, "clienteFiltroDialogFragment");
        ((android.widget.CheckBox) dialog.getView().findViewById(R.id.dialog_cliente_filtro_chk_nao_bloqueados)).setChecked(true);
        dialog.getView().findViewById(R.id.dialog_cliente_filtro_btn_filtrar).performClick();
        idle();

        // antes − 1 assumes exactly one seeded customer is blocked, the one the not-blocked filter
        // drops. The filter card then shows, and removerFiltro restores the full list.
        assertEquals(antes - 1, adapter(activity).getItemCount());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.cliente_cv_filtro).getVisibility());
        activity.removerFiltro(null);
        idle();
        assertEquals(antes, adapter(activity).getItemCount());
    }

    @Test
    public void filterDialogSurvivesRotation() {
        ActivityController<ClienteActivity> tela = Robolectric.buildActivity(ClienteActivity.class, new Intent(app, ClienteActivity.class)).setup();
        idle();
        shadowOf(tela.get()).clickMenuItem(R.id.cliente_menu_filtrar);
        DialogFragment dialog = fragment(tela.get(), "clienteFiltroDialogFragment");
        ((CheckBox) dialog.getView().findViewById(R.id.dialog_cliente_filtro_chk_nao_bloqueados)).setChecked(true);
        dialog.getView().findViewById(R.id.dialog_cliente_filtro_btn_filtrar).performClick();
        idle();
        // The filter dialog is opened a second time, after a filter is applied, and left open
        // across recreate.
        shadowOf(tela.get()).clickMenuItem(R.id.cliente_menu_filtrar);
        idle();

        tela.recreate();
        idle();

        dialog = fragment(tela.get(), "clienteFiltroDialogFragment");
        // The rebuilt dialog keeps the checked box, and Filtrar still closes it in the recreated
        // activity.
        assertTrue(((CheckBox) dialog.getView().findViewById(R.id.dialog_cliente_filtro_chk_nao_bloqueados)).isChecked());
        dialog.getView().findViewById(R.id.dialog_cliente_filtro_btn_filtrar).performClick();
        assertNull(fragment(tela.get(), "clienteFiltroDialogFragment"));
    }

    @Test
    public void regionFilterOffersOnlyTheSelectedUnitsRegions() {
        new RegiaoBO().salvar(new Regiao("8", "Oeste", 0.0, 0.0, 0.0, 0.0, "N", 0.0, "N"));
        new RegiaoBO().salvar(new Regiao("9", "Norte", 0.0, 0.0, 0.0, 0.0, "N", 0.0, "N"));
        // Region 8 is tied to Seed.UNIDADE through a TabelaCliente row, and region 9 only to unit
        // "2". So Oeste is the only one of the two that belongs to the selected unit.
        new TabelaClienteBO().salvar(new TabelaCliente(Seed.UNIDADE, Seed.CLIENTE, "8"));
        new TabelaClienteBO().salvar(new TabelaCliente("2", Seed.CLIENTE_2, "9"));
        ClienteActivity activity = abreClientes();

        shadowOf(activity).clickMenuItem(R.id.cliente_menu_filtrar);
        Spinner regioes = fragment(activity, "clienteFiltroDialogFragment").getView().findViewById(R.id.dialog_cliente_filtro_sp_regiao);

        List<String> oferecidas = new ArrayList<>();
        // Collects the descriptions the region spinner offers. The list is passed as the assertion
        // message so a failure shows what was offered.
        for (int i = 0; i < regioes.getAdapter().getCount(); i++) {
            oferecidas.add(((Regiao) regioes.getAdapter().getItem(i)).getDescricao());
        }
        assertTrue(oferecidas.toString(), oferecidas.contains("Oeste"));
        assertTrue(oferecidas.toString(), !oferecidas.contains("Norte"));
    }

    @Test
    public void customerNickname() {
        ClienteActivity activity = abreClientes();
        long codigo = Seed.CLIENTE;
        // Called directly with the menu item id and the row position, as the context menu would
        // call it.
        activity.onItemContextClick(R.id.menu_context_cliente_apelido, posicao(activity, codigo));
        DialogFragment dialog = fragment(activity, "clienteApelidoDialogFragment");
        ((EditText) dialog.getView().findViewById(R.id.dialog_apelido_cliente_ed_apelido)).setText("Zé da esquina");
        dialog.getView().findViewById(R.id.dialog_apelido_cliente_btn_confirmar).performClick();
        idle();

        // The nickname is stored in the preferences map, keyed by the customer code as a string.
        // The row's bean shows it without the test reloading anything.
        assertEquals("Zé da esquina", Preferencias.getApelidosClientes(app).get("" + codigo));
        assertEquals("Zé da esquina", adapter(activity).getItem(posicao(activity, codigo)).getClienteBean().getApelido());
    }

    @Test
    public void pickCustomerForOrder() {
        // In selection-for-order mode, a row click ends the list with the choice instead of
        // opening the detail.
        ClienteActivity activity = abreClientes(new Intent(app, ClienteActivity.class).putExtra("operacao", ClienteActivity.OPERACAO_SELECAO_PARA_PEDIDO));
        long codigo = Seed.CLIENTE;
        row(lista(activity), posicao(activity, codigo)).performClick();
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen code comes back as the long extra "codigoCliente", with RESULT_OK.
        assertEquals(codigo, shadowOf(activity).getResultIntent().getExtras().getLong("codigoCliente"));
    }

    @Test
    public void startOrderForCustomer() {
        ClienteActivity activity = abreClientes();
        long codigo = Seed.CLIENTE;
        activity.onItemContextClick(R.id.menu_context_cliente_novopedido, posicao(activity, codigo));
        idle();

        // The order screen receives operacao 1, the customer code and fechaTelaListaPedido "N",
        // and the list closes itself.
        Intent pedido = shadowOf(activity).getNextStartedActivity();
        assertEquals(PedidoActivity.class.getName(), pedido.getComponent().getClassName());
        assertEquals(1, pedido.getIntExtra("operacao", 0));
        assertEquals(codigo, pedido.getLongExtra("codigoCliente", 0));
        assertEquals("N", pedido.getStringExtra("fechaTelaListaPedido"));
        assertTrue(activity.isFinishing());
    }

    /** validaSelecaoCliente: a SEFAZ-blocked client is refused outright; nothing starts. */
    @Test
    public void validaSelecaoClienteRefusesSefazBlockedClient() {
        long codigo = Seed.CLIENTE_2;
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigo);
        // Marks the client as SEFAZ-blocked and sets the flag that forbids selling to such
        // clients, so validation stops before anything starts.
        cliente.setBloqueadoSEFAZ("S");
        new ClienteBO().salvarAtualizar(cliente);
        ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQ_SEFAZ = "N";
        ClienteActivity activity = abreClientes();

        activity.onItemContextClick(R.id.menu_context_cliente_novopedido, posicao(activity, codigo));
        idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
        assertEquals(activity.getString(R.string.cliente_bloqueado_sefaz), mensagemDialogo(activity));
    }

    /** validaSelecaoCliente: a blocked client may only get a budget; after the warning the order starts. */
    @Test
    public void validaSelecaoClienteBlockedClientWarnsThenStartsOrder() {
        long codigo = Seed.CLIENTE_BLOQUEADO;
        ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO = "N";
        ClienteActivity activity = abreClientes();

        activity.onItemContextClick(R.id.menu_context_cliente_novopedido, posicao(activity, codigo));
        idle();
        // Nothing starts until the warning is confirmed; the positive button lets the order
        // proceed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickDialogButton(activity, DialogInterface.BUTTON_POSITIVE);

        Intent pedido = shadowOf(activity).getNextStartedActivity();
        assertEquals(PedidoActivity.class.getName(), pedido.getComponent().getClassName());
        assertEquals(codigo, pedido.getLongExtra("codigoCliente", 0));
    }

    /** validaSelecaoCliente: the RCA restricted to the day's route cannot sell to a client off it. */
    @Test
    public void validaSelecaoClienteRefusesClientOffTodaysRoute() {
        Usuario usuario = new UsuarioBO().procurarPrimeiro();
        usuario.setRestringeVendaClienteRotaDia("S");
        new UsuarioBO().atualizar(usuario);
        // The user flag limits sales to the day's route. Seed.CLIENTE is expected to be off that
        // route, so a row click leaves the list open and shows the refusal message.
        ClienteActivity activity = abreClientes(new Intent(app, ClienteActivity.class).putExtra("operacao", 1));

        row(lista(activity), posicao(activity, Seed.CLIENTE)).performClick();
        idle();

        assertTrue(!activity.isFinishing());
        assertEquals(activity.getString(R.string.nao_possivel_fazer_pedido_cliente_nao_faz_parte_roteiro_dia), mensagemDialogo(activity));
    }

    @Test
    public void customerDetailTabs() {
        ClienteActivity activity = abreClientes();
        long codigo = Seed.CLIENTE;
        row(lista(activity), posicao(activity, codigo)).performClick();
        idle();
        // In browse mode, a row click starts the detail for a result and carries the code as a
        // long extra.
        Intent detalhe = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ClienteDetalheActivity.class.getName(), detalhe.getComponent().getClassName());
        assertEquals(codigo, detalhe.getLongExtra("codigoCliente", 0));

        ClienteDetalheActivity tela = Robolectric.buildActivity(ClienteDetalheActivity.class, detalhe).setup().get();
        idle();
        ViewPager pager = tela.findViewById(R.id.container);
        // The detail has ten tabs, and each one is shown in turn so its page is built at least
        // once without failing.
        assertEquals(10, pager.getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            pager.setCurrentItem(i, false);
            idle();
        }

        // "novo pedido" from the detail comes back and starts the order here
        shadowOf(tela).clickMenuItem(R.id.cliente_detalhe_menu_novopedido);
        // The detail's result intent is handed back to the list under the request the list made.
        // The list answers by starting the order screen.
        shadowOf(activity).receiveResult(detalhe, Activity.RESULT_OK, shadowOf(tela).getResultIntent());
        idle();
        assertEquals(PedidoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the detail of the first client on one tab. */
    private ClienteDetalheActivity detalhe(long codigo, int aba) {
        Intent intent = new Intent(app, ClienteDetalheActivity.class).putExtra("codigoCliente", codigo);
        ClienteDetalheActivity tela = Robolectric.buildActivity(ClienteDetalheActivity.class, intent).setup().get();
        idle();
        ((ViewPager) tela.findViewById(R.id.container)).setCurrentItem(aba, false);
        // The second idle() lets the chosen tab build its views before the caller looks them up.
        idle();
        return tela;
    }

    @Test
    public void callCustomerContact() {
        long codigo = Seed.CLIENTE;
        ContatoCliente contato = new ContatoCliente();
        contato.setCodigo("1");
        contato.setCodigoCliente(codigo);
        contato.setNome("MARIA COMPRADORA");
        contato.setTelefone("1933334444");
        new ContatoClienteBO().salvar(contato);
        // CALL_PHONE is granted so the call button can start ACTION_CALL, and the stored number
        // goes out unchanged as a tel: URI. Tab 5 holds the contacts.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        ClienteDetalheActivity tela = detalhe(codigo, 5);

        RecyclerView rv = layout(tela.findViewById(R.id.cliente_detalhe_contato_recycler_lista));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_cliente_detalhe_contato_list_btn_ligar).performClick();
        idle();

        Intent ligacao = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, ligacao.getAction());
        assertEquals("tel:1933334444", ligacao.getDataString());
    }

    @Test
    public void showAddressOnMap() {
        long codigo = Seed.CLIENTE;
        ClienteEndereco endereco = new ClienteEndereco();
        endereco.setCodigoCliente(codigo);
        endereco.setCodigoEndereco("1");
        endereco.setEndereco("RUA DO COMERCIO");
        endereco.setNumero("100");
        endereco.setCidade("CAMPINAS");
        endereco.setUF("SP");
        endereco.setTelefone("4133001122");
        new ClienteEnderecoBO().salvar(endereco);
        // Tab 4 holds the addresses. The map button of the stored address is expected to start
        // ACTION_VIEW with data that includes the street name.
        ClienteDetalheActivity tela = detalhe(codigo, 4);

        RecyclerView rv = layout(tela.findViewById(R.id.cliente_detalhe_endereco_recycler_lista));
        // row 0 is the client's own delivery address, then its other addresses
        assertEquals("4133001122", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_cliente_detalhe_endereco_list_tv_telefone)).getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_cliente_detalhe_endereco_list_btn_vermapa).performClick();
        idle();

        Intent mapa = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mapa.getAction());
        assertTrue(mapa.getDataString(), mapa.getDataString().contains("RUA DO COMERCIO"));
    }

    /** Without the CLI/HISTCOM permission the RCA sees only his own purchases of the client. */
    @Test
    public void purchaseHistory() {
        HistoricoCompraBO historicos = new HistoricoCompraBO();
        // The two purchases come from different RCA codes, "10" and "20". Only one row shows and
        // the "my history" box starts checked, so only the user's own RCA code matches. Tab 7
        // holds this history.
        historicos.salvar(compra(11L, "10", 1500.0));
        historicos.salvar(compra(10L, "20", 900.0));
        ClienteDetalheActivity tela = detalhe(Seed.CLIENTE, 7);

        RecyclerView rv = layout(tela.findViewById(R.id.cliente_detalhe_historicocompra_recycler_lista));
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(((android.widget.CheckBox) tela.findViewById(R.id.cliente_detalhe_historicocompra_chk_meushistoricos)).isChecked());
    }

    /** A month with purchases after one without: the row shows no infinite variation. */
    @Test
    public void purchaseAfterEmptyMonth() {
        HistoricoCompraBO historicos = new HistoricoCompraBO();
        // One month has nothing bought and the next has 1500,00. A percentage taken against the
        // 0,00 month would divide by zero, and the row at position 1 is expected to read +0,00 %.
        historicos.salvar(compra(10L, "10", 0.0));
        historicos.salvar(compra(11L, "10", 1500.0));
        ClienteDetalheActivity tela = detalhe(Seed.CLIENTE, 7);

        RecyclerView rv = layout(tela.findViewById(R.id.cliente_detalhe_historicocompra_recycler_lista));
        assertEquals("+0,00 %", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_cliente_detalhe_historicocompras_list_tv_percentual)).getText().toString());
    }

    private static HistoricoCompra compra(long mes, String rca, double valor) {
        // Builds a purchase for Seed.CLIENTE at Seed.UNIDADE in the given month. Month 11 is
        // labelled NOVEMBRO and every other month OUTUBRO, which covers the only months used here,
        // 10 and 11.
        HistoricoCompra compra = new HistoricoCompra();
        compra.setCodigoUnidade(Seed.UNIDADE);
        compra.setCodigoCliente(Seed.CLIENTE);
        compra.setAno(2026L);
        compra.setMes(mes);
        compra.setMesDescricao(mes == 11L ? "NOVEMBRO" : "OUTUBRO");
        compra.setValorComprado(valor);
        compra.setProdutosPositivados(3L);
        compra.setCodigoRCA(rca);
        return compra;
    }


    @Test
    public void orderHistoryOpensHistoricOrder() {
        long codigo = Seed.CLIENTE;
        HistoricoPedido historico = new HistoricoPedido();
        historico.setNumeroPedido(555L);
        historico.setCodigoCliente(codigo);
        historico.setCodigoRCA(new UsuarioBO().procurarPrimeiro().getCodigoRCA());
        historico.setDataHoraPedido("2026-12-01 10:00:00");
        historico.setPosicaoPedido("F");
        new HistoricoPedidoBO().salvar(historico);
        // Tab 8 lists the order history. The one saved order gives one row, and clicking it starts
        // the historic order detail for a result with that order's number.
        ClienteDetalheActivity tela = detalhe(codigo, 8);

        RecyclerView rv = layout(tela.findViewById(R.id.cliente_detalhe_historicopedido_recycler_lista));
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();

        Intent aberto = shadowOf(tela).getNextStartedActivityForResult().intent;
        assertEquals(HistoricoPedidoDetalheActivity.class.getName(), aberto.getComponent().getClassName());
        assertEquals(555L, aberto.getLongExtra("numeroPedido", 0));
    }

    @Test
    public void historicOrderHeaderShowsABlockedOrderAsBlocked() {
        HistoricoPedido historico = new HistoricoPedido();
        historico.setNumeroPedido(557L);
        historico.setCodigoCliente(Seed.CLIENTE);
        historico.setCodigoRCA(new UsuarioBO().procurarPrimeiro().getCodigoRCA());
        historico.setDataHoraPedido("2026-12-01 10:00:00");
        historico.setTipoVenda("1");
        // An order in position "B" must show in the header as the bloqueado string in upper case.
        historico.setPosicaoPedido("B");
        new HistoricoPedidoBO().salvar(historico);
        ClienteDetalheActivity tela = detalhe(Seed.CLIENTE, 8);
        row(tela.findViewById(R.id.cliente_detalhe_historicopedido_recycler_lista), 0).performClick();
        idle();

        HistoricoPedidoDetalheActivity pedido = Robolectric.buildActivity(HistoricoPedidoDetalheActivity.class,
                shadowOf(tela).getNextStartedActivityForResult().intent).setup().get();
        idle();

        assertEquals(pedido.getString(R.string.bloqueado).toUpperCase(),
                ((EditText) pedido.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_posicao)).getText().toString());
    }

    @Test
    public void aReusedHistoryRowShowsNoStatusForAnOrderWithoutOne() {
        // Saves two orders: 555 with position F, and 556 with no position and the earlier date.
        for (String posicao : new String[]{"F", null}) {
            HistoricoPedido historico = new HistoricoPedido();
            historico.setNumeroPedido(posicao == null ? 556L : 555L);
            historico.setCodigoCliente(Seed.CLIENTE);
            historico.setCodigoRCA(new UsuarioBO().procurarPrimeiro().getCodigoRCA());
            historico.setDataHoraPedido(posicao == null ? "2026-11-01 10:00:00" : "2026-12-01 10:00:00");
            historico.setPosicaoPedido(posicao);
            new HistoricoPedidoBO().salvar(historico);
        }
        ClienteDetalheActivity tela = detalhe(Seed.CLIENTE, 8);

        // The row of the invoiced order, scrolled away and bound to the order without a status.
        RecyclerView rv = layout(tela.findViewById(R.id.cliente_detalhe_historicopedido_recycler_lista));
        // Calling bindViewHolder on an already bound holder is what the adapter does when it
        // recycles a row. The expected empty text means binding must clear the status, not only
        // set it when one exists.
        RecyclerView.ViewHolder linha = rv.findViewHolderForAdapterPosition(0);
        rv.getAdapter().bindViewHolder(linha, 1);

        assertEquals("", ((TextView) linha.itemView.findViewById(R.id.item_cliente_detalhe_historicopedido_list_tv_posicao)).getText().toString());
    }

    @Test
    public void customerDetailSurvivesRotation() {
        // Stores data for several tabs: an observation and a loyalty category on the customer,
        // plus a contact, a reference and an order history row. This gives each rebuilt tab
        // something to show after recreate.
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + Seed.CLIENTE);
        cliente.setObservacao1("PAGA NA ENTREGA");
        cliente.setCategoriaFidelidade("PREMIUM");
        new ClienteBO().salvarAtualizar(cliente);
        ContatoCliente contato = new ContatoCliente();
        contato.setCodigo("1");
        contato.setCodigoCliente(Seed.CLIENTE);
        contato.setNome("MARIA COMPRADORA");
        new ContatoClienteBO().salvar(contato);
        ClienteReferencia referencia = new ClienteReferencia();
        referencia.setCodigoCliente(Seed.CLIENTE);
        referencia.setSequencia(1L);
        referencia.setEmpresa("ATACADO CENTRAL");
        new ClienteReferenciaBO().salvar(referencia);
        HistoricoPedido historico = new HistoricoPedido();
        historico.setNumeroPedido(555L);
        historico.setCodigoCliente(Seed.CLIENTE);
        historico.setCodigoRCA(new UsuarioBO().procurarPrimeiro().getCodigoRCA());
        historico.setDataHoraPedido("2026-12-01 10:00:00");
        new HistoricoPedidoBO().salvar(historico);
        ActivityController<ClienteDetalheActivity> controle = Robolectric.buildActivity(ClienteDetalheActivity.class,
                new Intent(app, ClienteDetalheActivity.class).putExtra("codigoCliente", Seed.CLIENTE)).setup();
        idle();
        // every tab is visited, so the system rebuilds each of them; the commercial tab stays in front
        for (int i = 9; i >= 3; i--) {
            ((ViewPager) controle.get().findViewById(R.id.container)).setCurrentItem(i, false);
            idle();
        }

        // recreate destroys the activity and rebuilds it from saved state, as on rotation. Every
        // tab must then show its data again.
        controle.recreate();
        idle();

        ClienteDetalheActivity tela = controle.get();
        // These fields are read with the pager still on tab 3, the last one visited; class A,
        // blocked NÃO and a filled address list are expected.
        assertEquals("A", ((EditText) tela.findViewById(R.id.cliente_detalhe_ed_classe)).getText().toString());
        assertEquals("NÃO", ((EditText) tela.findViewById(R.id.cliente_detalhe_ed_bloqueado)).getText().toString());
        assertTrue(layout(tela.findViewById(R.id.cliente_detalhe_endereco_recycler_lista)).getAdapter().getItemCount() > 0);
        ViewPager pager = tela.findViewById(R.id.container);
        pager.setCurrentItem(1, false);
        idle();
        // The observation field is expected to end with a trailing space after the single
        // observation line that was set.
        assertEquals("PAGA NA ENTREGA ", ((EditText) tela.findViewById(R.id.cliente_detalhe_ed_observacao_geral)).getText().toString());
        pager.setCurrentItem(5, false);
        idle();
        assertEquals(1, layout(tela.findViewById(R.id.cliente_detalhe_contato_recycler_lista)).getAdapter().getItemCount());
        assertEquals(1, layout(tela.findViewById(R.id.cliente_detalhe_referencia_recycler_lista)).getAdapter().getItemCount());
        pager.setCurrentItem(8, false);
        idle();
        assertEquals(1, layout(tela.findViewById(R.id.cliente_detalhe_historicopedido_recycler_lista)).getAdapter().getItemCount());
        assertEquals("PREMIUM", ((EditText) tela.findViewById(R.id.cliente_detalhe_ed_categoria_fidelidade)).getText().toString());
        pager.setCurrentItem(0, false);
        idle();
        assertEquals(cliente.getRazaoSocial(), ((TextView) tela.findViewById(R.id.cliente_detalhe_ed_razaosocial)).getText().toString());
    }

    @Test
    public void customerLoyaltyTab() {
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + Seed.CLIENTE);
        cliente.setCategoriaConexaoCliente("OURO");
        cliente.setCategoriaFidelidade("PREMIUM");
        cliente.setQtdPassageiroConexao("2");
        new ClienteBO().salvarAtualizar(cliente);
        ClienteDetalheActivity tela = detalhe(Seed.CLIENTE, 9);

        // Tab 9 is titled "Fidelização", and its fields show the stored connection category,
        // loyalty category and companion count.
        assertEquals("Fidelização", ((ViewPager) tela.findViewById(R.id.container)).getAdapter().getPageTitle(9));
        assertEquals("OURO", ((EditText) tela.findViewById(R.id.cliente_detalhe_ed_categoria_conexao)).getText().toString());
        assertEquals("PREMIUM", ((EditText) tela.findViewById(R.id.cliente_detalhe_ed_categoria_fidelidade)).getText().toString());
        assertEquals("2", ((EditText) tela.findViewById(R.id.cliente_detalhe_ed_quantidade_acompanhante)).getText().toString());
    }

    @Test
    public void customerTitles() {
        ClienteActivity activity = abreClientes();
        long codigo = Seed.CLIENTE;
        activity.onItemContextClick(R.id.menu_context_cliente_titulos, posicao(activity, codigo));
        Intent titulos = shadowOf(activity).getNextStartedActivity();
        assertEquals(TituloClienteActivity.class.getName(), titulos.getComponent().getClassName());
        // Here the code is passed as a String extra, unlike the long extra the detail and order
        // screens receive.
        assertEquals("" + codigo, titulos.getStringExtra("codigoCliente"));

        // The titles screen is built only to check that it starts from that intent.
        Robolectric.buildActivity(TituloClienteActivity.class, titulos).setup();
        idle();
    }

    @Test
    public void clearingTheTitleSearchShowsEveryTitle() {
        for (String nota : new String[]{"111", "222"}) {
            Titulo titulo = new Titulo();
            titulo.setCodigoUnidade(Seed.UNIDADE);
            titulo.setCodigoCliente("" + Seed.CLIENTE);
            titulo.setCodigoRepresentante(Seed.RCA);
            titulo.setNumeroNota(nota);
            titulo.setParcela("1");
            titulo.setDataEmissao("2020-01-01");
            titulo.setDataVencimento("2099-01-10");
            titulo.setCodigoCobranca(Seed.COBRANCA);
            titulo.setValor(100.0);
            titulo.setSaldo(100.0);
            new TituloBO().salvar(titulo);
        }
        ClienteActivity activity = abreClientes();
        activity.onItemContextClick(R.id.menu_context_cliente_titulos, posicao(activity, Seed.CLIENTE));
        TituloClienteActivity tela = Robolectric.buildActivity(TituloClienteActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle();
        SearchView busca = (SearchView) ((Toolbar) tela.findViewById(R.id.toolbar)).getMenu().findItem(R.id.titulo_cliente_menu_search).getActionView();
        RecyclerView titulos = layout(tela.findViewById(R.id.titulo_cliente_recycler_lista));

        // setQuery with submit set to false still filters. Typing 222 leaves one of the two
        // titles, and an empty query brings both back.
        busca.setQuery("222", false);
        assertEquals(1, titulos.getAdapter().getItemCount());
        busca.setQuery("", false);
        assertEquals(2, titulos.getAdapter().getItemCount());
    }

    @Test
    public void searchCustomersOnTheServer() throws Exception {
        // TestServer starts a stub back end holding one remote customer, and the finally block
        // stops it whatever the outcome.
        StubServer stub = TestServer.inicia();
        try {
            JsonObject remoto = new JsonObject();
            remoto.addProperty("CodigoCliente", 5501L);
            remoto.addProperty("RazaoSocialCliente", "ATACADO SERRA AZUL LTDA");
            remoto.addProperty("CNPJCliente", "60701190000104");
            stub.getBackEnd().adicionaCliente(remoto);
            ClienteActivity activity = abreClientes();

            shadowOf(activity).clickMenuItem(R.id.cliente_menu_pesquisar_servidor);
            DialogFragment dialog = fragment(activity, PesquisaClienteDialogFragment.TAG);
            ((EditText) dialog.getDialog().findViewById(R.id.dialog_pesquisa_cliente_ed_pesquisar)).setText("serra");
            dialog.getDialog().findViewById(R.id.dialog_pesquisa_cliente_btn_pesquisar).performClick();
            idle();
            row(dialog.getDialog().findViewById(R.id.dialog_pesquisa_cliente_recycler_lista), 0).performClick();
            idle();

            // the customer is stored, the list reloads with it and its detail opens
            Intent detalhe = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(ClienteDetalheActivity.class.getName(), detalhe.getComponent().getClassName());
            assertEquals(5501L, detalhe.getLongExtra("codigoCliente", 0));
            // posicao throws when the code is missing, so this line checks that the list reloaded
            // with the fetched customer.
            posicao(activity, 5501L);
        } finally {
            stub.stop();
        }
    }


    @Test
    public void planCustomerRoute() {
        ConstantesParametros.PERMITE_RCA_CRIAR_ROTEIRO = "S";
        ClienteActivity activity = abreClientes();
        long codigo = Seed.CLIENTE;
        activity.onItemContextClick(R.id.menu_context_cliente_roteirizar, posicao(activity, codigo));
        DialogFragment dialog = fragment(activity, "roteirizacaoClienteDialogFragment");
        ((EditText) dialog.getView().findViewById(R.id.dialog_roteirizacao_cliente_ed_intervalo_dias)).setText("7");
        ((EditText) dialog.getView().findViewById(R.id.dialog_roteirizacao_cliente_ed_sequencia)).setText("3");
        dialog.getView().findViewById(R.id.dialog_roteirizacao_cliente_btn_confirmar).performClick();
        idle();

        List<RoteirizacaoCliente> salvas = new RoteirizacaoClienteBO().procurarTodos();
        assertEquals(1, salvas.size());
        // Exactly one route row is saved for Seed.CLIENTE, with periodicity 7 taken from the
        // interval field, followed by the roteirizacao_salva toast.
        assertEquals(codigo, (long) salvas.get(0).getCodigoCliente());
        assertEquals(7L, (long) salvas.get(0).getPeriodicidade());
        assertEquals(activity.getString(R.string.roteirizacao_salva), toast());
    }

    @Test
    public void routingDialogSurvivesRotation() {
        ActivityController<ClienteActivity> tela = Robolectric.buildActivity(ClienteActivity.class, new Intent(app, ClienteActivity.class)).setup();
        idle();
        tela.get().onItemContextClick(R.id.menu_context_cliente_roteirizar, posicao(tela.get(), Seed.CLIENTE));
        idle();

        // The dialog is open when the activity is recreated. It comes back with the client's name
        // filled in and the validity spinner on 12 MESES.
        tela.recreate();
        idle();

        DialogFragment dialog = fragment(tela.get(), RoteirizacaoClienteDialogFragment.TAG);
        assertEquals("MERCADO BOM PRECO LTDA", ((EditText) dialog.getView().findViewById(R.id.dialog_roteirizacao_cliente_ed_cliente)).getText().toString());
        assertEquals("12 MESES", ((Spinner) dialog.getView().findViewById(R.id.dialog_roteirizacao_cliente_sp_validade_rota)).getSelectedItem());
        // the list that asked is gone: Confirmar just closes the dialog
        dialog.getView().findViewById(R.id.dialog_roteirizacao_cliente_btn_confirmar).performClick();
        // The dialog closes, and the route table stays empty.
        assertNull(fragment(tela.get(), RoteirizacaoClienteDialogFragment.TAG));
        assertEquals(0, new RoteirizacaoClienteBO().procurarTodos().size());
    }

    @Test
    public void voiceSearch() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.google.android.googlequicksearchbox";
        info.activityInfo.name = "VoiceSearch";
        // Registers an activity for ACTION_RECOGNIZE_SPEECH so the recognizer intent resolves when
        // the voice menu item is clicked.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), info);
        ClienteActivity activity = abreClientes();
        String razao = "PADARIA CENTRAL LTDA";

        shadowOf(activity).clickMenuItem(R.id.cliente_menu_voz);
        Intent voz = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voz.getAction());

        ArrayList<String> falado = new ArrayList<>();
        falado.add("Padaria");
        // The recognizer's answer arrives as EXTRA_RESULTS holding the single spoken word
        // "Padaria".
        shadowOf(activity).receiveResult(voz, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, falado));
        // Advances the main looper's clock by one second, so work posted with a delay of up to
        // that long runs. idle() then drains whatever that work posts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        idle();

        // Exactly one row remains, PADARIA CENTRAL LTDA, matched from the spoken "Padaria"
        // regardless of case.
        assertEquals(1, adapter(activity).getItemCount());
        assertEquals(razao, adapter(activity).getItem(0).getClienteBean().getRazaoSocial());
    }
}
