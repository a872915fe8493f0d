/*
 * Drives the order list's context menu against a local server to cancel or edit an order that was
 * already sent, then checks the server's record and the local database. setUp writes three
 * parameters, builds one order with status "F" for the seeded client, sends it with
 * EnvioPedidoManager and requires position "L" before any test runs. Each test opens
 * PedidoActivity by intent, picks an entry on the first row, confirms the dialogs and polls with
 * TestServer.espera for the outcome, which arrives after the click returns.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abre;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.botaoDialogo;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.menuLinha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.mensagemDialogo;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedidos;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.recarrega;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.manager.EnvioPedidoManager;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cancel and edit of a transmitted order from the order list menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PedidoTransmitidoServidorTest {

    private Application app;
    private StubServer servidor;
    /**
     * The order sent in setUp; tests read its current state through recarrega, not from this
     * instance.
     */
    private Pedido transmitido;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PedidoTestSupport.prepara(app);
        servidor = TestServer.inicia();
        Seed.parametro(Seed.UNIDADE, "PERMITE_CANCELAR_PEDIDO_OU_ITEM", "S");
        Seed.parametro(Seed.UNIDADE, "PERMITE_ALTERAR_PEDIDO_ENVIADO", "S");
        Seed.parametro(Seed.UNIDADE, "POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO", "L,B");
        // Selecting the unit again after the three rows are written reads them into the static
        // parameter fields; prepara selected the unit before these rows existed.
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        // The quantity must be a Double literal: pedido casts each second vararg to Double, so 2
        // instead of 2.0 would box to Integer and fail that cast.
        transmitido = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        EnvioPedidoManager envio = new EnvioPedidoManager(app);
        envio.finalizaEnvioPedido(envio.enviaPedidos());
        // Every test starts from this sent state; "L" is also one of the values written to
        // POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO.
        assertEquals("L", recarrega(transmitido).getPosicaoAtual());
    }

    @After
    public void tearDown() {
        servidor.stop();
    }

    private PedidoActivity abrePedidos() {
        return abre(new Intent(app, PedidoActivity.class), PedidoActivity.class);
    }

    private RecyclerView lista(PedidoActivity tela) {
        return tela.findViewById(R.id.pedido_recycler_lista);
    }

    @Test
    public void cancelATransmittedOrder() throws Exception {
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_cancelar);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);
        // Once the question is confirmed, the reason is asked in a second dialog found by its tag,
        // and the text typed there is what the local order keeps as its cancel reason.
        DialogFragment motivo = PedidoTestSupport.fragment(tela, "pedidoEventoDialogFragment");
        assertNotNull(motivo);
        ((EditText) motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_ed_observacao)).setText("Cliente desistiu da compra");
        motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_btn_confirmar).performClick();
        // The cancel completes after the click returns, so the test polls until the local status
        // reads "C" before it checks the server.
        TestServer.espera(() -> "C".equals(recarrega(transmitido).getStatus()));

        assertEquals("C", servidor.getBackEnd().getPedidos().get(0).posicao);
        Pedido local = recarrega(transmitido);
        assertEquals("C", local.getStatus());
        assertEquals("Cliente desistiu da compra", local.getMotivoCancelamento());
    }

    @Test
    public void cancellingAnInvoicedOrderShowsTheServersRefusal() throws Exception {
        // The number the server gave on sending; it names the order both when the server invoices
        // it and in the expected refusal text.
        long numeroERP = recarrega(transmitido).getRetornoNumeroPedidoERP();
        // invoiced on the server after the list was last refreshed
        servidor.getBackEnd().faturaPedido(numeroERP, new com.google.gson.JsonObject());
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_cancelar);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);
        DialogFragment motivo = PedidoTestSupport.fragment(tela, "pedidoEventoDialogFragment");
        ((EditText) motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_ed_observacao)).setText("Cliente desistiu da compra");
        motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_btn_confirmar).performClick();
        // The local status does not change in this case, so the wait is on the server having
        // received a CancelarPedido call.
        TestServer.espera(() -> servidor.getBackEnd().getChamadas("CancelarPedido") > 0);

        // The refusal reaches the user as a dialog; with an ERP number of 123 the text would read
        // "Pedido 123 já faturado, não pode ser cancelado.".
        assertEquals("Pedido " + numeroERP + " já faturado, não pode ser cancelado.", mensagemDialogo(tela));
        assertEquals("T", recarrega(transmitido).getStatus());
    }

    @Test
    public void editATransmittedOrder() throws Exception {
        long numeroERP = recarrega(transmitido).getRetornoNumeroPedidoERP();
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_editar_transmitido);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);
        // The edit copies the order locally, so the wait is for a second order to exist.
        TestServer.espera(() -> pedidos().size() == 2);

        // the server was asked first, then the order was copied and the copy opened for editing
        assertEquals(1, servidor.getBackEnd().getChamadas("ProcurarPedidos"));
        assertEquals("E", recarrega(transmitido).getStatus());
        // The copy is second in the list: an open order that keeps the original's ERP number,
        // while the original itself is marked "E".
        Pedido copia = pedidos().get(1);
        assertEquals("A", copia.getStatus());
        assertEquals(Long.valueOf(numeroERP), copia.getNumeroPedidoERPOriginal());
        Intent aberta = PedidoTestSupport.proxima(tela, PedidoDetalheActivity.class).intent;
        assertEquals(copia.getId().longValue(), aberta.getLongExtra("pedidoId", 0));
    }
}
