/*
 * Tests how EnvioPedidoManager uploads closed orders and applies the server's answer, and how
 * AtualizaPedidoManager and the WorkManager jobs scheduled by Agendamento follow up. pedidoFechado
 * writes each order straight to the local tables, envia sends it by calling enviaPedidos and then
 * finalizaEnvioPedido, and recarrega rereads it by its RCA order number. Most tests start the
 * TestServer server, whose back end records what it received. Others point the host at a free port
 * or at a raw socket that resets the connection, to cover the failure and uncertain-outcome paths.
 * The checks cover status, position, ERP number, billed quantity, the user's balance, local
 * notifications and the connection counter in Preferencias.
 */
package br.com.bridatra.sgmbusiness.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.stubs.StubBackEnd;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.testutil.TestWork;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.workmanager.Agendamento;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Order upload (ProcessaPedidoSGM) and status poll (ProcurarPedidos) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnvioPedidoManagerTest {

    private Application app;
    private StubServer stub;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Only the app is prepared here. Each test decides whether to start a server, which is why
        // tearDown checks for null.
        TestServer.prepara(app);
    }

    @After
    public void tearDown() {
        // Tests that never start the server leave stub null.
        if (stub != null) {
            stub.stop();
        }
    }

    /** A closed order of the selected unit for the seeded customer; with one item (product 100, 2 units). */
    static Pedido pedidoFechado(long codigoPedidoRCA, boolean comItem) {
        // The order is built field by field, already closed with position "A", and tied to the
        // seeded customer, unit and user.
        Pedido p = new Pedido();
        p.setCodigoPedidoRCA(codigoPedidoRCA);
        p.setCodigoRCA(Long.parseLong(Seed.RCA));
        p.setCodigoCliente(Seed.CLIENTE);
        p.setRazaoSocialCliente("MERCADO BOM PRECO LTDA");
        p.setCNPJCPFCliente("11222333000181");
        p.setCodigoUnidade(Seed.UNIDADE);
        p.setDataHoraAbertura(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        p.setStatus(StatusPedido.FECHADO.getStatus());
        p.setPosicaoAtual("A");
        // The total of 51.80 matches the single item of 2 × 25.90.
        p.setTotal(51.80);
        // The upload test later expects this 450.0 as the user's available balance.
        p.setSaldoAtualRCA(450.0);
        p.setIdUsuario(Seed.ID_USUARIO);
        // salvar returns the new id, which is set back on the order before the item refers to it
        // through pedidoId.
        p.setId(new PedidoBO().salvar(p));
        // With comItem false, the order has no items and the server rejects it.
        if (comItem) {
            PedidoItem item = new PedidoItem();
            item.setPedidoId(p.getId());
            item.setCodigoPedidoRCA(codigoPedidoRCA);
            item.setItem(1L);
            item.setCodigoProduto(Seed.PRODUTO);
            item.setQuantidade(2.0);
            item.setPrecoVenda(25.90);
            item.setPrecoVendaOriginal(25.90);
            item.setPrecoVendaDesconto(25.90);
            item.setValorTotal(51.80);
            item.setValorTotalComImposto(51.80);
            item.setSaldoVerba(0.0);
            item.setSaldoNominal(0.0);
            new PedidoItemBO().salvar(item);
        }
        return p;
    }

    static Pedido recarrega(long codigoPedidoRCA) {
        // Orders are found by their RCA order number, which each test keeps unique.
        return new PedidoBO().procurarPedidoPorCodigoPedidoRCAUnico(codigoPedidoRCA);
    }

    /** What EnviarPedidoService does around the send. */
    static Retorno envia(Application app) {
        EnvioPedidoManager manager = new EnvioPedidoManager(app);
        // finalizaEnvioPedido receives the result of the send, and both steps run whether the send
        // succeeded or not.
        Retorno retorno = manager.enviaPedidos();
        manager.finalizaEnvioPedido(retorno);
        return retorno;
    }

    @Test
    public void uploadAppliesTheServerResultToOrderItemsAndBalance() throws Exception {
        stub = TestServer.inicia();
        pedidoFechado(9001L, true);

        envia(app);

        // The server recorded the first received order with connection code "00001", the first
        // value of the counter checked at the end.
        StubBackEnd.Pedido recebido = stub.getBackEnd().getPedidos().get(0);
        assertEquals(9001L, recebido.codigoPedidoRCA);
        assertEquals("00001", recebido.codigoRemessa);
        assertEquals(Seed.PRODUTO, recebido.itens.get(0).codigoProduto);
        assertEquals(2.0, recebido.itens.get(0).quantidade, 0.001);

        Pedido local = recarrega(9001L);
        assertEquals(StatusPedido.TRANSMITIDO.getStatus(), local.getStatus());
        // The order takes position "L" and the ERP number the server assigned. The item's billed
        // quantity of 2 also comes from the server's answer.
        assertEquals("L", local.getPosicaoAtual());
        assertEquals(Long.valueOf(recebido.numeroPedidoERP), local.getRetornoNumeroPedidoERP());
        PedidoItem item = new PedidoItemBO().procurarTodosItensPorPedido(local.getId()).get(0);
        assertEquals(2.0, item.getQuantidadeFaturada(), 0.001);
        // The user's available balance becomes 450.0, the saldoAtualRCA written on the order.
        assertEquals(450.0, ((Usuario) new UsuarioBO().procurarPrimeiro()).getSaldoVerbaDisponivel(), 0.001);
        // the connection counter moves on only after a successful upload
        assertEquals("00002", Preferencias.getProximoCodigoConexao(app, 1));
    }

    @Test
    public void sendingAnEditedOrderSavesItsNewErpNumberOnTheLinkedOrders() throws Exception {
        stub = TestServer.inicia();
        Pedido vinculado = pedidoFechado(9007L, true);
        // The first order is marked transmitted with sale number "555". The second carries
        // numeroPedidoERPOriginal 555, which links the two.
        vinculado.setStatus(StatusPedido.TRANSMITIDO.getStatus());
        vinculado.setNumeroPedidoVenda("555");
        new PedidoBO().atualizar(vinculado);
        Pedido editado = pedidoFechado(9008L, true);
        editado.setNumeroPedidoERPOriginal(555L);
        new PedidoBO().atualizar(editado);

        envia(app);

        // After the send, the linked order's numeroPedidoVenda holds the edited order's new ERP
        // number as text.
        assertEquals(recarrega(9008L).getRetornoNumeroPedidoERP() + "", recarrega(9007L).getNumeroPedidoVenda());
    }

    @Test
    public void rejectedOrderReopensWithServerObservation() throws Exception {
        stub = TestServer.inicia();
        // An order without items is rejected. It returns to open with position "R" and the
        // server's observation.
        pedidoFechado(9002L, false);

        envia(app);

        Pedido local = recarrega(9002L);
        assertEquals("R", local.getPosicaoAtual());
        assertEquals(StatusPedido.ABERTO.getStatus(), local.getStatus());
        assertEquals("Pedido sem itens.", local.getObservacaoRetorno());
    }

    @Test
    public void unreachableServerReturnsOrderToClosedAndNotifies() throws Exception {
        // The host points at a free port where nothing listens, so the connection fails.
        Seed.host("127.0.0.1", TestServer.portaLivre());
        pedidoFechado(9003L, true);

        Retorno retorno = envia(app);

        assertFalse(retorno.isSuccess());
        // The message starts with the send-failure prefix and is followed by the error text.
        assertTrue(retorno.getMessage(), retorno.getMessage().startsWith("Falha ao enviar pedido: "));
        assertEquals(StatusPedido.FECHADO.getStatus(), recarrega(9003L).getStatus());
        List<NotificacaoMensagemLocal> avisos = new NotificacaoMensagemLocalBO().procurarTodos();
        assertEquals(1, avisos.size());
        // A single local notification is created, and it names the order number 9003.
        assertTrue(avisos.get(0).getMensagem().contains("9003"));
        // the same counter is used again by the next try
        assertEquals("00001", Preferencias.getProximoCodigoConexao(app, 1));
    }

    @Test
    public void connectionResetMarksOrderAsConfirmingAndStatusPollSendsItBack() throws Exception {
        // A server that takes the upload and resets the connection: the orders may have arrived.
        try (ServerSocket reset = new ServerSocket(0)) {
            // The thread accepts one connection and reads the whole request, so the upload has
            // been sent. Setting SO_LINGER to zero makes the close that follows reset the
            // connection instead of ending it normally.
            Thread t = new Thread(() -> {
                try (Socket s = reset.accept()) {
                    leRequisicao(s.getInputStream());
                    s.setSoLinger(true, 0);
                } catch (Exception ignored) {
                }
            });
            t.start();
            // The host points at this socket's port for the send below.
            Seed.host("127.0.0.1", String.valueOf(reset.getLocalPort()));
            pedidoFechado(9004L, true);

            envia(app);
            // The join waits at most five seconds. The server socket is then closed when the try
            // block ends.
            t.join(5000);
        }
        Pedido local = recarrega(9004L);
        assertEquals(StatusPedido.TRANSMITIDO.getStatus(), local.getStatus());
        // A reset after the request was sent leaves the order transmitted with position "Z".
        assertEquals("Z", local.getPosicaoAtual());

        // The status poll does not find it on the server: back to closed, to be sent again.
        stub = TestServer.inicia();
        // This new server has no record of the order, so the status poll returns it to closed with
        // position "A", ready to be sent again.
        AtualizaPedidoManager atualiza = new AtualizaPedidoManager(app, Seed.ID_USUARIO);
        atualiza.finalizaAtualizacaoPedido(atualiza.atualizaPedidos());

        local = recarrega(9004L);
        assertEquals(StatusPedido.FECHADO.getStatus(), local.getStatus());
        assertEquals("A", local.getPosicaoAtual());
    }

    /** Reads one HTTP request to its end (headers, then Content-Length bytes of body). */
    private static void leRequisicao(InputStream in) throws IOException {
        ByteArrayOutputStream cabecalho = new ByteArrayOutputStream();
        // The loop reads one byte at a time until the blank line that ends the headers, and
        // returns early at end of stream. ISO-8859-1 maps each byte to one character, so the text
        // matches the bytes exactly.
        while (!cabecalho.toString("ISO-8859-1").endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b == -1) {
                return;
            }
            cabecalho.write(b);
        }
        // The Content-Length header is matched without regard to case. Without it, there is no
        // body left to read.
        Matcher m = Pattern.compile("(?i)content-length: *(\\d+)").matcher(cabecalho.toString("ISO-8859-1"));
        long falta = m.find() ? Long.parseLong(m.group(1)) : 0;
        // The loop counts down the body bytes and stops early at end of stream.
        while (falta > 0 && in.read() != -1) {
            falta--;
        }
    }

    @Test
    public void autoSendWorker() throws Exception {
        // TestWork.init prepares WorkManager for tests before any work is scheduled.
        TestWork.init(app);
        stub = TestServer.inicia();
        Pedido pedido = pedidoFechado(9005L, true);

        // The send for this order is scheduled, and idling the main looper lets the work run.
        Agendamento.iniciaEnvioPedidos(app, pedido);
        shadowOf(Looper.getMainLooper()).idle();

        // The work is found by its tag. Calling get on the returned future waits for the list.
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosByTag(Agendamento.ENVIO_PEDIDOS_FECHADOS).get();
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
        assertEquals(1, stub.getBackEnd().getPedidos().size());
        assertEquals(StatusPedido.TRANSMITIDO.getStatus(), recarrega(9005L).getStatus());
    }

    @Test
    public void statusSync() throws Exception {
        TestWork.init(app);
        stub = TestServer.inicia();
        pedidoFechado(9006L, true);
        envia(app);
        long numeroERP = recarrega(9006L).getRetornoNumeroPedidoERP();
        // On the server, the order is moved to position "M" by its ERP number, which the status
        // poll should bring back.
        stub.getBackEnd().alteraPosicaoPedido(numeroERP, "M", "Pedido montado");

        // The status poll is scheduled, and idling lets it run.
        Agendamento.iniciaAtualizacaoPedidos(app, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("M", recarrega(9006L).getPosicaoAtual());
        assertEquals(StatusPedido.TRANSMITIDO.getStatus(), recarrega(9006L).getStatus());
        // The poll calls ProcurarPedidos exactly once. The position changes while the status stays
        // transmitted.
        assertEquals(1, stub.getBackEnd().getChamadas("ProcurarPedidos"));
    }
}
