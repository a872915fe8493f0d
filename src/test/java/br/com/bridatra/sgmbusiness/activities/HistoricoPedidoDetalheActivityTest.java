/*
 * Seeds a past order with one item and an open order with one item. The test opens the open
 * order's detail screen, moves to its history tab and recreates it. It then opens the past order
 * from the first row and recreates that screen on its items tab. Last, it copies the past item
 * into the open order through the row's context menu, checks the order now has it, and reads the
 * past order number on the header tab.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.botaoDialogo;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.itens;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.linha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.menuLinha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.testutil.Seed;

/** A past order (HistoricoPedidoDetalheActivity) as the order screen's history tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class HistoricoPedidoDetalheActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PedidoTestSupport.prepara(app);
    }

    /**
     * Turning the page without smooth scrolling switches at once; idle then lets the new page bind
     * its views.
     */
    private static void aba(Activity tela, int posicao) {
        ((ViewPager) tela.findViewById(R.id.container)).setCurrentItem(posicao, false);
        idle();
    }

    @Test
    public void aPastOrderSurvivesRotationAndItsItemIsCopiedIntoTheOrder() {
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        HistoricoPedido historico = new HistoricoPedido();
        // 7001 links the header to its item and is what the header tab shows at the end.
        historico.setNumeroPedido(7001L);
        historico.setCodigoCliente(Seed.CLIENTE);
        historico.setCodigoRCA(Seed.RCA);
        historico.setDataHoraPedido("2026-11-10 10:00:00");
        historico.setTipoVenda("1");
        dados.getHistoricoPedidoDao().insert(historico);
        HistoricoPedidoItem item = new HistoricoPedidoItem();
        item.setNumeroPedido(7001L);
        item.setSequencia(1L);
        item.setCodigoProduto(Seed.PRODUTO_2);
        item.setDataPedido("2026-11-10 10:00:00");
        // Billed quantity and price are set only to fill the row; no assertion reads them.
        item.setQuantidadeFaturada(4.0);
        item.setPrecoVenda(8.50);
        dados.getHistoricoPedidoItemDao().insert(item);
        // The open order ("A") starts with one item, the seeded product at quantity 2; the copy
        // should add a second.
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        // the order's history tab, rotated, opens the past order
        ActivityController<PedidoDetalheActivity> detalhe = PedidoTestSupport.controleDetalhe(app);
        aba(detalhe.get(), 5);
        detalhe.recreate();
        idle();
        linha(detalhe.get().findViewById(R.id.cliente_detalhe_historicopedido_recycler_lista), 0).performClick();
        idle();
        // Built from the intent the detail screen recorded when its history row was tapped.
        ActivityController<HistoricoPedidoDetalheActivity> controle = Robolectric.buildActivity(HistoricoPedidoDetalheActivity.class,
                PedidoTestSupport.proxima(detalhe.get(), HistoricoPedidoDetalheActivity.class).intent).setup();
        idle();
        // Page 1 holds the past order's item list that menuLinha uses below.
        aba(controle.get(), 1);

        controle.recreate();
        idle();

        HistoricoPedidoDetalheActivity tela = controle.get();
        menuLinha(tela.findViewById(R.id.historico_pedido_detalhe_item_recycler_lista), 0, R.id.menu_context_historico_pedido_item_copiaritem);
        // Confirms the copy question.
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);
        // The original item plus the copy, with the copied product second in the order's item
        // list.
        assertEquals(2, itens(pedido).size());
        assertEquals(Seed.PRODUTO_2, itens(pedido).get(1).getCodigoProduto());
        // Visits page 2 and back to page 0 before the header field is read.
        aba(tela, 2);
        aba(tela, 0);
        assertEquals("7001", ((EditText) tela.findViewById(R.id.historico_pedido_detalhe_cabecalho_ed_numeropedido)).getText().toString());
    }
}
