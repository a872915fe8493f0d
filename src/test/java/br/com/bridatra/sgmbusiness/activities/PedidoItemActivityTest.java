/*
 * Robolectric tests of the order item screen. Each test seeds an order in the local database,
 * along with any parameters, packagings, lots, serials, history or gifts it needs. It then opens
 * PedidoItemActivity directly, through the order detail screen or through the product search,
 * clicks its buttons, and checks the stored items, item details, dialogs and activity result. The
 * helpers lotes and series set product control flags and must run before the order and the screen
 * are created. lotes also starts the stub server, which tearDown stops; tearDown also clears a
 * static parameter field.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abre;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.fragment;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.itens;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.linha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.recarrega;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.BrindeFlexibleAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemDetalheBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Brinde;
import br.com.bridatra.sgmbusiness.classes.BrindeCliente;
import br.com.bridatra.sgmbusiness.classes.BrindeRegra;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PedidoItemDetalhe;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.SeriesProduto;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

/** One order item (PedidoItemActivity). */
@RunWith(RobolectricTestRunner.class)
public class PedidoItemActivityTest {

    private Application app;
    /**
     * Set only by the lot helper, which starts the stub back-end; it stays null in every other
     * test.
     */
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
        // A parameter turned on here stays in its static field for the next test class.
        ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM = "";
    }

    /**
     * Switches the item screen's pager without animation and then idles, so the chosen page's
     * fragment views exist before findViewById looks for them.
     */
    private void aba(PedidoItemActivity tela, int posicao) {
        ((ViewPager) tela.findViewById(R.id.container)).setCurrentItem(posicao, false);
        idle();
    }

    @Test
    public void editOrderItem() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 2);

        // One plus click takes the seeded quantity from 2 to 3; saving stores it and finishes the
        // screen with RESULT_OK.
        tela.findViewById(R.id.pedido_item_btn_quantidade_mais).performClick();
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        idle();

        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertEquals(3.0, itens(pedido).get(0).getQuantidade(), 0.0001);
        // The order total follows the new quantity: 3 × 25.90 = 77.70, compared within one cent.
        assertEquals(3 * 25.90, recarrega(pedido).getTotal(), 0.01);
    }

    @Test
    public void packagingsOfferedWhenTheSaleUnitOneIsNotSentToTheApp() {
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        // The parameter is switched on directly in the table; the static copy in
        // ConstantesParametros is cleared again in tearDown.
        dados.getDatabase().execSQL("update tabparametro set valor = 'S' where nome = 'FIL_UTILIZAVENDAPOREMBALAGEM'");
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        // The sale unit's packaging is not sent to the app (enviaFV N); the box of 12 is.
        dados.getEmbalagemProdutoDao().insert(new EmbalagemProduto(Seed.UNIDADE, 100L, "1", "UN", "UN", "UNIDADE", 1.0, "N", "N", 25.90, 0.0, null, null, 1.0));
        // Of the two packagings only the box of 12 is sent to the app, so the spinner must hold
        // exactly one entry.
        dados.getEmbalagemProdutoDao().insert(new EmbalagemProduto(Seed.UNIDADE, 100L, "2", "CX", "CX", "CAIXA", 12.0, "N", "S", 310.80, 0.0, null, null, 12.0));
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 2);

        Spinner embalagens = tela.findViewById(R.id.pedido_item_sp_embalagem);
        assertEquals(1, embalagens.getCount());
    }

    /** Header FAB "adicionar item", product picked in the search: the item screen for a new item. */
    private PedidoItemActivity novoItem(Pedido pedido) {
        // Opens the detail screen and taps the add-item FAB, checks that the product search was
        // started to select a product for the order, then answers it as the search would.
        PedidoDetalheActivity detalhe = PedidoTestSupport.abreDetalhe(app, 2);
        detalhe.findViewById(R.id.menu_fab_pedido_detalhe_cabecalho_adicionar_item).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pesquisa = PedidoTestSupport.proxima(detalhe, ProdutoNovoActivity.class);
        assertEquals(br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum.SELECAO_PARA_PEDIDO, pesquisa.intent.getSerializableExtra("operacao"));
        // The ProdutoBean for the second product is built with the detail screen's own product
        // filter, and that filter is sent back alongside it.
        ProdutoBean bean = new ProdutoBO().procurarProdutoBeanPorUnidadePorProdutoPorFiltro(Seed.UNIDADE, Seed.PRODUTO_2, detalhe.getFiltroProduto());
        shadowOf(detalhe).receiveResult(pesquisa.intent, Activity.RESULT_OK, new Intent()
                .putExtra("codigoProduto", Seed.PRODUTO_2)
                .putExtra("produtoBean", bean)
                .putExtra("filtroProduto", detalhe.getFiltroProduto()));
        idle();
        // The detail screen must then start the item screen with int extra "operacao" set to 0;
        // the default of -1 makes a missing extra fail.
        Intent item = PedidoTestSupport.proxima(detalhe, PedidoItemActivity.class).intent;
        assertEquals(0, item.getIntExtra("operacao", -1));
        // The item screen is opened from that captured Intent, so it runs with the extras the
        // detail screen chose.
        return abre(item, PedidoItemActivity.class);
    }

    @Test
    public void newItemFromTheProductSearch() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = novoItem(pedido);

        // Two plus clicks on the new item give it quantity 2.
        tela.findViewById(R.id.pedido_item_btn_quantidade_mais).performClick();
        tela.findViewById(R.id.pedido_item_btn_quantidade_mais).performClick();
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        idle();

        assertTrue(tela.isFinishing());
        assertEquals(2, itens(pedido).size());
        assertEquals(Seed.PRODUTO_2, itens(pedido).get(1).getCodigoProduto());
        assertEquals(2.0, itens(pedido).get(1).getQuantidade(), 0.0001);
        // The new item follows the one seeded with the order, so it is stored second and numbered
        // 2.
        assertEquals(Long.valueOf(2L), itens(pedido).get(1).getItem());
    }

    @Test
    public void savingANewItemWithoutQuantityIsRefused() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = novoItem(pedido);

        // Saving without touching the quantity is refused: a warning dialog shows, no item is
        // added and the screen stays open.
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        idle();

        assertEquals(app.getString(R.string.aviso_quantidade_item_menor_igual_zero), PedidoTestSupport.mensagemDialogo(tela));
        assertEquals(1, itens(pedido).size());
        assertTrue(!tela.isFinishing());
    }

    @Test
    public void addingAnotherItemSavesThisOneAndReopensTheProductSearch() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity detalhe = PedidoTestSupport.abreDetalhe(app, 2);
        ((ViewPager) detalhe.findViewById(R.id.container)).setCurrentItem(1, false);
        idle();
        linha(detalhe.findViewById(R.id.pedido_detalhe_itens_recycler_lista), 0).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult aberto = PedidoTestSupport.proxima(detalhe, PedidoItemActivity.class);
        PedidoItemActivity tela = abre(aberto.intent, PedidoItemActivity.class);

        tela.findViewById(R.id.pedido_item_btn_quantidade_mais).performClick();
        // The add-item FAB first saves the raised quantity, then finishes the item screen.
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_adicionar_item).performClick();
        idle();
        assertTrue(tela.isFinishing());
        assertEquals(3.0, itens(pedido).get(0).getQuantidade(), 0.0001);
        // The item screen's result code and Intent are fed back to the detail screen under the
        // same request, after which the detail screen is expected to start the product search.
        shadowOf(detalhe).receiveResult(aberto.intent, shadowOf(tela).getResultCode(), shadowOf(tela).getResultIntent());
        idle();

        PedidoTestSupport.proxima(detalhe, ProdutoNovoActivity.class);
    }

    @Test
    public void leavingAnEditedItemAsksBeforeDiscardingTheChange() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 2);
        tela.findViewById(R.id.pedido_item_btn_quantidade_mais).performClick();

        // Pressing back after a quantity change asks before leaving. Confirming discards the
        // change, so the result is RESULT_CANCELED and the stored quantity stays 2.
        tela.onBackPressed();
        assertEquals(app.getString(R.string.pedido_item_descartar_alteracoes), PedidoTestSupport.mensagemDialogo(tela));
        PedidoTestSupport.botaoDialogo(tela, android.content.DialogInterface.BUTTON_POSITIVE);

        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tela).getResultCode());
        assertEquals(2.0, itens(pedido).get(0).getQuantidade(), 0.0001);
    }

    @Test
    public void maximumPriceShownIsTheHighestTheMarkupLimitAccepts() {
        // A markup limit of 7.5% on the table price 25,90: 27,84 is the highest price accepted.
        Seed.parametro("99", "CON_PERMAXVENDA", "7.5");
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 2);

        TextView maximo = tela.findViewById(R.id.pedido_item_tv_preco_maximo);
        // 25.90 × 1.075 = 27.8425, shown as 27.84; the expected text puts the limit percentage,
        // with a minus sign, on a second line.
        assertEquals(Util.precoVendaToString(27.84) + "\n-7.5%", maximo.getText().toString());
    }

    /** Product 100 sold by lot, with one lot on the back-end. */
    private void lotes() throws Exception {
        // Lot sale is switched on for the unit, the unit is selected and the product is marked as
        // lot-controlled before any order or screen exists.
        Seed.parametro(Seed.UNIDADE, "USA_CONTROLE_LOTE_VENDA", "S");
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        Produto produto = dados.getProdutoDao().queryBuilder().where(ProdutoDao.Properties.Codigo.eq(Seed.PRODUTO)).unique();
        produto.setControlaLote("S");
        dados.getProdutoDao().update(produto);
        // The stub back-end holds one lot of 40 units for the product; starting it here leaves
        // tearDown to stop it.
        servidor = TestServer.inicia();
        JsonObject lote = new JsonObject();
        lote.addProperty("CodigoProduto", Seed.PRODUTO);
        lote.addProperty("NumeroLote", "L2026-01");
        lote.addProperty("QuantidadeDisponivel", 40.0);
        servidor.getBackEnd().adicionaLote(lote);
    }

    @Test
    public void pickSaleLots() throws Exception {
        lotes();
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 2);

        // With lot control on, saving opens the lot dialog, found by its fragment tag, and the
        // test picks a lot before the screen finishes.
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        DialogFragment lotes = fragment(tela, "listaProdutoLotesDialogFragment");
        RecyclerView lista = lotes.getDialog().findViewById(R.id.dialog_lista_produtolote_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
        // Picking the only lot stores an item detail carrying that lot number and finishes the
        // screen.
        linha(lista, 0).performClick();
        idle();

        PedidoItemDetalhe detalhe = new PedidoItemDetalheBO().procurarPorPedidoItemPorLote(itens(pedido).get(0));
        assertNotNull(detalhe);
        assertEquals("L2026-01", detalhe.getNumLote());
        assertTrue(tela.isFinishing());
    }

    @Test
    public void saleLotsDialogSurvivesRotation() throws Exception {
        lotes();
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity detalhe = PedidoTestSupport.abreDetalhe(app, 2);
        ((ViewPager) detalhe.findViewById(R.id.container)).setCurrentItem(1, false);
        idle();
        // Here the item screen is reached through the row's context-menu popup and "editar". It is
        // built with an ActivityController so that it can be recreated.
        linha(detalhe.findViewById(R.id.pedido_detalhe_itens_recycler_lista), 0).findViewById(R.id.iv_context_menu).performClick();
        idle();
        PedidoTestSupport.clicaMenuPopup(R.id.menu_context_pedido_itens_editar);
        ActivityController<PedidoItemActivity> tela = Robolectric.buildActivity(PedidoItemActivity.class,
                PedidoTestSupport.proxima(detalhe, PedidoItemActivity.class).intent).setup();
        idle();
        tela.get().findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        idle();

        // Recreating the activity simulates rotation; the lot dialog must come back through the
        // fragment manager with its list still filled.
        tela.recreate();
        idle();

        DialogFragment lotes = fragment(tela.get(), "listaProdutoLotesDialogFragment");
        RecyclerView lista = lotes.getDialog().findViewById(R.id.dialog_lista_produtolote_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
        linha(lista, 0).performClick();
        // Picking a lot in the restored dialog dismisses it, so no fragment is left under its tag.
        assertNull(fragment(tela.get(), "listaProdutoLotesDialogFragment"));
    }

    /** Product 100 sold by serial number, with three serials on the vehicle. */
    private void series() {
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        // Serial control is set with raw SQL on the product's unit row; the three serials are
        // unused and share load 1, note 10 and origin sequence 1.
        dados.getDatabase().execSQL("update tabprodutounidade set controlaNumSerie = 'S' where codigoProduto = ?", new Object[]{Seed.PRODUTO});
        for (String numero : new String[]{"SN-001", "SN-002", "SN-003"}) {
            SeriesProduto serie = new SeriesProduto();
            serie.setNumeroCarregamento(1L);
            serie.setNumeroNota(10L);
            serie.setCodigoProduto(Seed.PRODUTO);
            serie.setNumeroSerie(numero);
            serie.setUtilizado("N");
            serie.setNumSeqOrigem(1L);
            dados.getSeriesProdutoDao().insert(serie);
        }
    }

    @Test
    public void serialNumbers() {
        series();
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 2);

        // Saving opens the serial dialog, which must list all three unused serials.
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        DialogFragment series = fragment(tela, "listaNumeroSerieDialogFragment");
        RecyclerView lista = series.getDialog().findViewById(R.id.dialog_lista_numeroserieo_recycler_lista);
        assertEquals(3, lista.getAdapter().getItemCount());
        // Rows 0 and 2 are ticked through their checkbox text views. Confirming stores one item
        // detail per chosen serial, two here, and finishes the screen.
        linha(lista, 0).findViewById(R.id.item_lista_checkBox_texto).performClick();
        linha(lista, 2).findViewById(R.id.item_lista_checkBox_texto).performClick();
        idle();
        series.getDialog().findViewById(R.id.dialog_lista_numeroserie_btn_confirmar).performClick();
        idle();

        List<PedidoItemDetalhe> detalhes = new PedidoItemDetalheBO().procurarPorPedidoItem(itens(pedido).get(0));
        assertEquals(2, detalhes.size());
        assertTrue(tela.isFinishing());
    }

    @Test
    public void aScannedSerialNumberIsSelectedInTheSerialDialog() {
        series();
        // The unit's MODO_INCLUSAO_NUMSERIE is set to "C" and the unit is selected again before
        // the order and screen are made.
        Seed.parametro(Seed.UNIDADE, "MODO_INCLUSAO_NUMSERIE", "C");
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 1.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 2);
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        DialogFragment dialogo = fragment(tela, "listaNumeroSerieDialogFragment");

        dialogo.getDialog().findViewById(R.id.dialog_lista_numeroserie_btn_codigobarras).performClick();
        // The barcode button in the serial dialog must start the scanner with request code 1001.
        org.robolectric.shadows.ShadowActivity.IntentForResult leitor = PedidoTestSupport.proxima(tela, FullScannerActivity.class);
        assertEquals(1001, leitor.requestCode);
        // The scanner's answer is simulated as a result carrying "SN-002". The dialog must select
        // that serial, so confirming stores it alone.
        shadowOf(tela).receiveResult(leitor.intent, Activity.RESULT_OK, new Intent().putExtra("codigoBarras", "SN-002"));
        idle();
        dialogo.getDialog().findViewById(R.id.dialog_lista_numeroserie_btn_confirmar).performClick();
        idle();

        List<PedidoItemDetalhe> detalhes = new PedidoItemDetalheBO().procurarPorPedidoItem(itens(pedido).get(0));
        assertEquals(1, detalhes.size());
        assertEquals("SN-002", detalhes.get(0).getNumSerie());
    }

    /** Serials picked again for the item replace its earlier ones, whatever their origin sequence. */
    @Test
    public void serialsPickedAgainReplaceTheItemsEarlierOnes() {
        series();
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 1.0);
        // The BO is called directly here, without any screen.
        PedidoItem item = itens(pedido).get(0);
        List<SeriesProduto> series = DadosHelper.getInstance().getDaoSession().getSeriesProdutoDao().loadAll();
        for (SeriesProduto serie : series) {
            // The origin sequence 5 differs from the seeded 1 and is set only on the loaded
            // objects, which are passed straight to the BO.
            serie.setNumSeqOrigem(5L);
        }
        PedidoItemDetalheBO detalheBO = new PedidoItemDetalheBO();

        // SN-001 is saved and then SN-002 for the same item. Only SN-002 may remain, so the second
        // save replaces the first rather than adding to it.
        detalheBO.salvarSeriesProdutoDetalhesPedidoItem(series.subList(0, 1), pedido, item);
        detalheBO.salvarSeriesProdutoDetalhesPedidoItem(series.subList(1, 2), pedido, item);

        List<PedidoItemDetalhe> detalhes = detalheBO.procurarPorPedidoItem(item);
        assertEquals(1, detalhes.size());
        assertEquals("SN-002", detalhes.get(0).getNumSerie());
    }

    @Test
    public void customersHistoryOfTheProduct() {
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        // Builds a past order 7001 for the same client and RCA, with one line for the product: 4
        // units at 24.0. The header and the line share that order number.
        HistoricoPedido historico = new HistoricoPedido();
        historico.setNumeroPedido(7001L);
        historico.setCodigoCliente(Seed.CLIENTE);
        historico.setCodigoRCA(Seed.RCA);
        historico.setDataHoraPedido("2026-11-10 10:00:00");
        dados.getHistoricoPedidoDao().insert(historico);
        HistoricoPedidoItem item = new HistoricoPedidoItem();
        item.setNumeroPedido(7001L);
        item.setCodigoProduto(Seed.PRODUTO);
        item.setDataPedido("2026-11-10 10:00:00");
        item.setQuantidadeFaturada(4.0);
        item.setPrecoVenda(24.0);
        dados.getHistoricoPedidoItemDao().insert(item);
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 1);

        // Page 2 of the item screen lists the client's history for the product and must show that
        // one line.
        aba(tela, 2);

        RecyclerView lista = tela.findViewById(R.id.historicopedido_produto_cliente_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void productImage() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItemActivity tela = PedidoTestSupport.abreItem(app, 1);

        // Page 1 shows the product image, which must have a drawable set.
        aba(tela, 1);

        ImageView imagem = tela.findViewById(R.id.imagem_produto_iv_imagemdisplay);
        assertNotNull(imagem.getDrawable());
    }

    @Test
    public void giftAtItsCapForTheClientDoesNotHideAnotherCappedGift() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        ProdutoTestSupport.brinde();
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        // Gifts 1 and 2 are capped at one per client; the client already got gift 1.
        Brinde primeiro = dados.getBrindeDao().loadAll().get(0);
        dados.getBrindeDao().insert(new Brinde(2L, "LEVE ARROZ GANHE OLEO", primeiro.getDtInicio(), primeiro.getDtFim(), null, "S", "N", "N",
                0.0, "N", 1.0, 0.0, 10.0, "N", null, "N", null, 0.0, 0.0, 0.0));
        // Gift 1 gets its per-client cap through SQL and gift 2 through its constructor values.
        // BrindeRegra adds a rule for gift 2, and BrindeCliente records that the client already
        // received gift 1.
        dados.getDatabase().execSQL("update tabbrinde set qtMaxBrindesCli = 1 where codBrex = 1");
        dados.getBrindeRegraDao().insert(new BrindeRegra(2L, "P", 100.0, 1L, "Q", 1.0, 10.0, 1.0));
        dados.getBrindeClienteDao().insert(new BrindeCliente(1L, Seed.CLIENTE, 1L));
        // The product search is opened in selection mode for this order; page 1 of its pager lists
        // the gifts on offer.
        ProdutoNovoActivity pesquisa = abre(ProdutoTestSupport.selecaoParaPedido(app, pedido), ProdutoNovoActivity.class);

        ((ViewPager) pesquisa.findViewById(R.id.container)).setCurrentItem(1);
        idle();

        BrindeFlexibleAdapter brindes = (BrindeFlexibleAdapter) PedidoTestSupport.lista(pesquisa.findViewById(R.id.brinde_recycler_lista)).getAdapter();
        // Only gift 2 is listed: gift 1 is hidden because its cap is reached, while gift 2, also
        // capped but not yet given, stays visible.
        assertEquals(1, brindes.getItemCount());
        assertEquals(Long.valueOf(2L), brindes.getItem(0).getBrinde().getCodBrex());
    }
}
