/*
 * Robolectric tests that seed orders in the local database through PedidoTestSupport, open the
 * order list screen and drive the context menu on one of its rows, then check what the screen did.
 * The send test starts a stub back-end with TestServer and reads the orders it received. The print
 * tests need no server and instead inspect the Intent the list screen starts next. The server
 * field is shared between a test and tearDown, which stops it only when the test started one.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abre;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.botaoDialogo;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.menuLinha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.recarrega;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;

/**
 * Sending an order from the order menu (screen path) and printing reached from it.
 * Cancelling and editing a transmitted order from the menu: PedidoTransmitidoServidorTest.
 */
@RunWith(RobolectricTestRunner.class)
public class PedidoEnvioImpressaoTest {

    private Application app;
    private StubServer servidor;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PedidoTestSupport.prepara(app);
    }

    @After
    public void tearDown() {
        if (servidor != null) {
            servidor.stop();
        }
    }

    private PedidoActivity abrePedidos() {
        return PedidoTestSupport.abrePedidos(app);
    }

    private RecyclerView lista(PedidoActivity tela) {
        return tela.findViewById(R.id.pedido_recycler_lista);
    }

    /** Sends the order of the row through the menu's "enviar"; returns its ERP number. */
    private long enviaPeloMenu(PedidoActivity tela, int linha) {
        // Picks "enviar" on the row's menu and confirms the dialog with its positive button, then
        // idles the main looper so the send reaches the stub server before the back-end is read.
        menuLinha(lista(tela), linha, R.id.menu_context_pedido_enviar);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);
        PedidoTestSupport.idle();
        // The last order the back-end received is taken as the one just sent; with one send per
        // test it is also the only one.
        return servidor.getBackEnd().getPedidos().get(servidor.getBackEnd().getPedidos().size() - 1).numeroPedidoERP;
    }

    @Test
    public void sendOneOrderNowFromTheMenu() throws Exception {
        servidor = TestServer.inicia();
        Pedido enviar = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        Pedido outro = pedido(app, Seed.CLIENTE_2, "F", Seed.PRODUTO_2, 1.0);
        PedidoActivity tela = abrePedidos();

        // The list is newest first: the first order is row 1.
        enviaPeloMenu(tela, 1);

        // Two closed orders exist but exactly one reaches the back-end, so only the chosen row is
        // sent, and it is matched by its device-side RCA code.
        assertEquals(1, servidor.getBackEnd().getPedidos().size());
        assertEquals((long) enviar.getCodigoPedidoRCA(), servidor.getBackEnd().getPedidos().get(0).codigoPedidoRCA);
        assertEquals("T", recarrega(enviar).getStatus());
        // The order held back while the chosen one went is closed again, not parked.
        assertEquals("F", recarrega(outro).getStatus());
    }

    /** A transmitted, invoiced order of condition 14 whose invoice header is already on the device. */
    private Pedido pedidoFaturado() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 2.0);
        pedido.setPosicaoAtual("F");
        pedido.setCondicaoVenda("14");
        pedido.setGerarBoletoAutomatico("S");
        pedido.setRetornoNumeroPedidoERP(9001L);
        // The fields set after creation are only in memory until PedidoBO.atualizar stores them.
        new PedidoBO().atualizar(pedido);
        CabecalhoNota nota = new CabecalhoNota();
        nota.setCodigoPedidoRCA(pedido.getCodigoPedidoRCA());
        nota.setNumeroNota("123456");
        // The invoice header is tied to the order only through codigoPedidoRCA, and its number
        // 123456 is what the boleto test expects in the Intent.
        DadosHelper.getInstance().getDaoSession().getCabecalhoNotaDao().insert(nota);
        return pedido;
    }

    @Test
    public void printInvoiceFromTheOrderMenu() {
        Pedido pedido = pedidoFaturado();
        PedidoActivity tela = abrePedidos();

        // Only one order exists in this test, so it is row 0.
        menuLinha(lista(tela), 0, R.id.menu_context_pedido_imprimir_notafiscal);

        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(VisualizarImpressaoNotaFiscalActivity.class.getName(), intent.getComponent().getClassName());
        // getLongExtra falls back to 0, so a missing "pedidoId" extra fails this check unless the
        // order id were 0.
        assertEquals((long) pedido.getId(), intent.getLongExtra("pedidoId", 0));
    }

    @Test
    public void printBoletoFromTheOrderMenu() {
        pedidoFaturado();
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_imprimir_boleto);

        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(VisualizarImpressaoBoletoActivity.class.getName(), intent.getComponent().getClassName());
        // The boleto screen gets the invoice number from the header that pedidoFaturado inserted,
        // not the order id.
        assertEquals("123456", intent.getStringExtra("numeroNotaFiscal"));
    }
}
