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
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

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
import br.com.bridatra.sgmbusiness.util.Global;

/** Sending an order from the order menu (J90, screen path) and printing reached from it (J107, J108). */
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
        menuLinha(lista(tela), linha, R.id.menu_context_pedido_enviar);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);
        PedidoTestSupport.idle();
        return servidor.getBackEnd().getPedidos().get(servidor.getBackEnd().getPedidos().size() - 1).numeroPedidoERP;
    }

    @Test
    public void j90SendOneOrderNowFromTheMenu() throws Exception {
        servidor = TestServer.inicia();
        Pedido enviar = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        Pedido outro = pedido(app, Seed.CLIENTE_2, "F", Seed.PRODUTO_2, 1.0);
        PedidoActivity tela = abrePedidos();

        // The list is newest first: the first order is row 1.
        enviaPeloMenu(tela, 1);

        assertEquals(1, servidor.getBackEnd().getPedidos().size());
        assertEquals((long) enviar.getCodigoPedidoRCA(), servidor.getBackEnd().getPedidos().get(0).codigoPedidoRCA);
        assertEquals("T", recarrega(enviar).getStatus());
        // The order held back while the chosen one went is closed again, not parked.
        assertEquals("F", recarrega(outro).getStatus());
    }

    /** A sent order the ERP has released (position "L"), as the next status update brings it. */
    private Pedido pedidoLiberado(PedidoActivity[] tela) throws Exception {
        servidor = TestServer.inicia();
        Pedido pedido = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        tela[0] = abrePedidos();
        long numero = enviaPeloMenu(tela[0], 0);
        servidor.getBackEnd().alteraPosicaoPedido(numero, "L", "");
        Pedido enviado = recarrega(pedido);
        enviado.setPosicaoAtual("L");
        new PedidoBO().atualizar(enviado);
        tela[0].sendBroadcastPedidoActivity();
        PedidoTestSupport.idle();
        return enviado;
    }

    @Test
    public void j91CancelATransmittedOrder() throws Exception {
        Seed.parametro(Seed.UNIDADE, "PERMITE_CANCELAR_PEDIDO_OU_ITEM", "S");
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        PedidoActivity[] tela = new PedidoActivity[1];
        Pedido pedido = pedidoLiberado(tela);

        menuLinha(lista(tela[0]), 0, R.id.menu_context_pedido_cancelar);
        botaoDialogo(tela[0], DialogInterface.BUTTON_POSITIVE);
        DialogFragment motivo = PedidoTestSupport.fragment(tela[0], "pedidoEventoDialogFragment");
        ((EditText) motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_ed_observacao)).setText("Cliente desistiu");
        motivo.getDialog().findViewById(R.id.dialog_motivo_cancelar_pedido_btn_confirmar).performClick();
        PedidoTestSupport.idle();

        assertEquals("C", servidor.getBackEnd().getPedidos().get(0).posicao);
        assertEquals("Cliente desistiu", recarrega(pedido).getMotivoCancelamento());
    }

    @Test
    public void j92EditATransmittedOrder() throws Exception {
        Seed.parametro(Seed.UNIDADE, "PERMITE_ALTERAR_PEDIDO_ENVIADO", "S");
        Seed.parametro(Seed.UNIDADE, "POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO", "L");
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        PedidoActivity[] tela = new PedidoActivity[1];
        Pedido pedido = pedidoLiberado(tela);

        menuLinha(lista(tela[0]), 0, R.id.menu_context_pedido_editar_transmitido);
        botaoDialogo(tela[0], DialogInterface.BUTTON_POSITIVE);
        PedidoTestSupport.idle();

        Intent edicao = PedidoTestSupport.proxima(tela[0], PedidoDetalheActivity.class).intent;
        assertEquals(2, edicao.getIntExtra("operacao", 0));
        Pedido copia = new PedidoBO().procurarPorColunaEq(br.com.bridatra.sgmbusiness.dao.local.PedidoDao.Properties.Id, "" + edicao.getLongExtra("pedidoId", 0));
        assertEquals("A", copia.getStatus());
        assertEquals(recarrega(pedido).getRetornoNumeroPedidoERP(), copia.getNumeroPedidoERPOriginal());
    }

    /** A transmitted, invoiced order of condition 14 whose invoice header is already on the device. */
    private Pedido pedidoFaturado() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 2.0);
        pedido.setPosicaoAtual("F");
        pedido.setCondicaoVenda("14");
        pedido.setGerarBoletoAutomatico("S");
        pedido.setRetornoNumeroPedidoERP(9001L);
        new PedidoBO().atualizar(pedido);
        CabecalhoNota nota = new CabecalhoNota();
        nota.setCodigoPedidoRCA(pedido.getCodigoPedidoRCA());
        nota.setNumeroNota("123456");
        DadosHelper.getInstance().getDaoSession().getCabecalhoNotaDao().insert(nota);
        return pedido;
    }

    @Test
    public void j107PrintInvoiceFromTheOrderMenu() {
        Pedido pedido = pedidoFaturado();
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_imprimir_notafiscal);

        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(VisualizarImpressaoNotaFiscalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals((long) pedido.getId(), intent.getLongExtra("pedidoId", 0));
    }

    @Test
    public void j108PrintBoletoFromTheOrderMenu() {
        pedidoFaturado();
        PedidoActivity tela = abrePedidos();

        menuLinha(lista(tela), 0, R.id.menu_context_pedido_imprimir_boleto);

        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(VisualizarImpressaoBoletoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("123456", intent.getStringExtra("numeroNotaFiscal"));
    }
}
