/*
 * Robolectric tests that drive the order editor screen through its tabs, dialogs, popup menus and
 * result callbacks, then check both the widgets and the orders read back from the local database.
 * Each test seeds an order with the shared helpers, opens the editor, and acts on views by id. It
 * calls idle() after clicks and result deliveries and before it asserts. Tabs are reached by
 * ViewPager position: 1 items, 2 combos, 3 totals, 4 notes, 5 order history. The rotation tests
 * rebuild the activity through an ActivityController and check that each open dialog is found
 * again under the same fragment tag and still works.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abre;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.botaoDialogo;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.clicaMenuPopup;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.fragment;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.itens;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.linha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedidos;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.recarrega;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.services.CEPService;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

/** The order editor (PedidoDetalheActivity) and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class PedidoDetalheActivityTest {

    /**
     * Each test reads the application again in setUp, so no test reuses the context of another.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Prepares the environment before each test through the shared helper, so the Seed
        // constants used below are available to every test.
        PedidoTestSupport.prepara(app);
    }

    /**
     * Switches the editor to the tab at the given ViewPager position, then waits for the page to
     * settle before any lookup of the page's views.
     */
    private void aba(PedidoDetalheActivity tela, int posicao) {
        ((ViewPager) tela.findViewById(R.id.container)).setCurrentItem(posicao, false);
        // Without this wait, a tab's views may not be attached yet, and findViewById on them could
        // return null.
        idle();
    }

    /**
     * Saving from the header finishes the screen with RESULT_OK and stores the typed customer
     * order number. The stored sale condition is "1", though the test never sets it.
     */
    @Test
    public void orderHeader() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);

        ((EditText) tela.findViewById(R.id.pedido_detalhe_ed_numero_pedido_cliente)).setText("PC-77");
        tela.findViewById(R.id.menu_fab_pedido_detalhe_cabecalho_salvar).performClick();
        idle();

        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        Pedido salvo = recarrega(pedido);
        assertEquals("PC-77", salvo.getNumeroPedidoCliente());
        assertEquals("1", salvo.getCondicaoVenda());
    }

    /**
     * The order is two units at 25.90, which makes 51.80. Pressing clear, 2 and equals on the
     * calculator sets a 2% discount, so 51.80 × 0.98 = 50.764, stored and shown as 50.76. The
     * button shows "2,00".
     */
    @Test
    public void theHeaderShowsItsOwnDiscount() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        EditText numero = tela.findViewById(R.id.pedido_detalhe_ed_numero_pedido_cliente);
        // The customer number field has focus and holds "PC-7" while the discount is applied. The
        // later insert at the cursor checks that the redraw kept both the text and the cursor
        // position.
        numero.requestFocus();
        numero.append("PC-7");

        tela.findViewById(R.id.pedido_detalhe_btn_desconto).performClick();
        DialogFragment calculadora = fragment(tela, "calculadoraDialogFragment");
        for (int tecla : new int[]{R.id.dialog_calculadora_btn_limpar, R.id.dialog_calculadora_btn_2, R.id.dialog_calculadora_btn_igual}) {
            calculadora.getDialog().findViewById(tecla).performClick();
        }
        idle();
        // Inserts at the current selection rather than appending, so the final "PC-77" only comes
        // out if the cursor survived the discount update.
        numero.getText().insert(numero.getSelectionStart(), "7");

        assertEquals(50.76, recarrega(pedido).getTotal(), 0.001);
        assertEquals("2,00", ((TextView) tela.findViewById(R.id.pedido_detalhe_btn_desconto)).getText().toString());
        assertEquals(Util.currToString(50.76), ((TextView) tela.findViewById(R.id.pedido_detalhe_tv_totalcomdesconto)).getText().toString());
        assertEquals("PC-77", numero.getText().toString());
    }

    /**
     * Changing the customer opens ClienteActivity with operacao 1. When that screen returns
     * CLIENTE_2, the order takes that customer's code and company name.
     */
    @Test
    public void changeTheOrdersCustomer() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);

        tela.findViewById(R.id.pedido_detalhe_btn_cliente).performClick();
        idle();
        clicaMenuPopup(R.id.menu_context_pedido_cliente_trocarcliente);
        ShadowActivity.IntentForResult cliente = PedidoTestSupport.proxima(tela, ClienteActivity.class);
        assertEquals(1, cliente.intent.getIntExtra("operacao", 0));
        // Delivers the picked customer back to the editor as if ClienteActivity had finished with
        // RESULT_OK.
        shadowOf(tela).receiveResult(cliente.intent, Activity.RESULT_OK, new Intent().putExtra("codigoCliente", Seed.CLIENTE_2));
        idle();

        Pedido salvo = recarrega(pedido);
        assertEquals(Long.valueOf(Seed.CLIENTE_2), salvo.getCodigoCliente());
        assertEquals("PADARIA CENTRAL LTDA", salvo.getRazaoSocialCliente());
    }

    /**
     * The parameters dialog only opens after a correct password. A wrong one leaves the same
     * password dialog in place with the invalid-password message.
     */
    @Test
    public void orderParametersUnderPassword() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);

        tela.findViewById(R.id.pedido_detalhe_btn_parametro).performClick();
        DialogFragment senha = fragment(tela, "senhaDialogFragment");
        ((EditText) senha.getDialog().findViewById(R.id.dialog_senha_ed_senha)).setText("errada");
        senha.getDialog().findViewById(R.id.dialog_senha_btn_confirmar).performClick();
        idle();
        assertEquals(app.getString(R.string.senha_invalida),
                ((TextView) senha.getDialog().findViewById(R.id.dialog_senha_tv_mensagem)).getText().toString());

        ((EditText) senha.getDialog().findViewById(R.id.dialog_senha_ed_senha)).setText(Seed.SENHA);
        // After the correct password, the parameters dialog comes up. Ticking "hide table price"
        // sets the product filter's exibePrecoTabela to "N".
        senha.getDialog().findViewById(R.id.dialog_senha_btn_confirmar).performClick();
        DialogFragment parametros = fragment(tela, "pedidoParametroDialogFragment");
        ((CheckBox) parametros.getDialog().findViewById(R.id.dialog_pedido_parametro_chk_oculta_preco_tabela)).setChecked(true);
        parametros.getDialog().findViewById(R.id.dialog_pedido_parametro_btn_confirmar).performClick();
        idle();

        assertEquals("N", tela.getFiltroProduto().getExibePrecoTabela());
    }

    /**
     * Two items are listed. Deleting the second one (PRODUTO_2) leaves one item and a total of 2 ×
     * 25.90 = 51.80. Editing the remaining row opens PedidoItemActivity with operacao 2 and the
     * item's product.
     */
    @Test
    public void orderItems() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0, Seed.PRODUTO_2, 1.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        aba(tela, 1);

        RecyclerView lista = tela.findViewById(R.id.pedido_detalhe_itens_recycler_lista);
        assertEquals(2, lista.getAdapter().getItemCount());

        linha(lista, 1).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clicaMenuPopup(R.id.menu_context_pedido_itens_excluir);
        // The deletion only happens once the confirmation dialog's positive button is pressed.
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, itens(pedido).size());
        // Both sides are rounded to two places so floating-point leftovers in the stored total do
        // not fail the comparison.
        assertEquals(Util.round(2 * 25.90, 2), Util.round(recarrega(pedido).getTotal(), 2), 0.001);

        linha(lista, 0).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clicaMenuPopup(R.id.menu_context_pedido_itens_editar);
        Intent item = PedidoTestSupport.proxima(tela, PedidoItemActivity.class).intent;
        assertEquals(2, item.getIntExtra("operacao", 0));
        assertEquals(Seed.PRODUTO, item.<br.com.bridatra.sgmbusiness.classes.PedidoItem>getParcelableExtra("pedidoItem").getCodigoProduto());
    }

    /**
     * The only item is marked with combo code "9" before the screen opens. Deleting it must empty
     * both the stored items and the adapter, with no leftover row.
     */
    @Test
    public void deletingTheOnlyComboItemEmptiesTheList() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItem item = itens(pedido).get(0);
        item.setCodigoDesconto3306("9");
        PedidoTestSupport.salva(pedido, item);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        aba(tela, 1);

        RecyclerView lista = tela.findViewById(R.id.pedido_detalhe_itens_recycler_lista);
        linha(lista, 0).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clicaMenuPopup(R.id.menu_context_pedido_itens_excluir);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, itens(pedido).size());
        assertEquals(0, lista.getAdapter().getItemCount());
    }

    /**
     * The variation amount covers the whole line: (27.20 − 25.90) × 2 units = 2.60. The percentage
     * is per unit: 1.30 / 25.90 ≈ 5.02%. Each is shown with a single leading "+".
     */
    @Test
    public void anItemSoldAboveItsPriceShowsItsVariationWithOneSign() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        // The rep raised the price: 27.20 against the table's 25.90.
        PedidoItem item = itens(pedido).get(0);
        item.setPrecoVenda(27.20);
        PedidoTestSupport.salva(pedido, item);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        aba(tela, 1);

        android.view.View linha = linha(tela.findViewById(R.id.pedido_detalhe_itens_recycler_lista), 0);
        assertEquals("+2.60", ((TextView) linha.findViewById(R.id.item_pedido_item_list_tv_variacao_preco)).getText().toString());
        assertEquals("+5.02%", ((TextView) linha.findViewById(R.id.item_pedido_item_list_tv_variacao_preco_percentual)).getText().toString());
    }

    /**
     * The order already holds PRODUTO with 2 units. The product search returns PRODUTO and
     * PRODUTO_2 together with quantity 5. Only PRODUTO_2 is added, with 5 units, and PRODUTO keeps
     * its 2. The total becomes 51.80 + 5 × 8.50 = 94.30.
     */
    @Test
    public void productsPickedTogetherAreAddedWithOneQuantitySkippingThoseInTheOrder() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        tela.findViewById(R.id.menu_fab_pedido_detalhe_cabecalho_adicionar_item).performClick();
        idle();
        ShadowActivity.IntentForResult pesquisa = PedidoTestSupport.proxima(tela, ProdutoNovoActivity.class);
        java.util.ArrayList<br.com.bridatra.sgmbusiness.bean.ProdutoBean> selecionados = new java.util.ArrayList<>();
        for (String codigo : new String[]{Seed.PRODUTO, Seed.PRODUTO_2}) {
            // Builds each selected bean through the same filter the editor uses, so the returned
            // beans match what the search screen would hand back.
            selecionados.add(new br.com.bridatra.sgmbusiness.bo.ProdutoBO().procurarProdutoBeanPorUnidadePorProdutoPorFiltro(Seed.UNIDADE, codigo, tela.getFiltroProduto()));
        }

        // The single-product extras are left empty, so only the produtosSelecionados list drives
        // what gets added.
        shadowOf(tela).receiveResult(pesquisa.intent, Activity.RESULT_OK, new Intent()
                .putExtra("codigoProduto", "")
                .putExtra("produtoBean", new br.com.bridatra.sgmbusiness.bean.ProdutoBean())
                .putExtra("produtosSelecionados", selecionados)
                .putExtra("quantidade", 5.0)
                .putExtra("filtroProduto", tela.getFiltroProduto()));
        idle();

        assertEquals(2, itens(pedido).size());
        assertEquals(2.0, itens(pedido).get(0).getQuantidade(), 0.0001);
        assertEquals(Seed.PRODUTO_2, itens(pedido).get(1).getCodigoProduto());
        assertEquals(5.0, itens(pedido).get(1).getQuantidade(), 0.0001);
        assertEquals(2 * 25.90 + 5 * 8.50, recarrega(pedido).getTotal(), 0.01);
    }

    /**
     * The combo set up by ProdutoTestSupport.combo() is listed on tab 2. The path goes combo row,
     * then combo item, then product, then quantity 3. The inner dialogs are confirmed first, then
     * the outer ones.
     */
    @Test
    public void orderCombos() {
        ProdutoTestSupport.combo();
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO_2, 1.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        aba(tela, 2);

        RecyclerView combos = tela.findViewById(R.id.pedido_detalhe_combo_recycler_lista);
        assertEquals(1, combos.getAdapter().getItemCount());
        linha(combos, 0).performClick();
        DialogFragment combo = fragment(tela, "comboItemDialogFragment");
        linha(combo.getDialog().findViewById(R.id.dialog_combo_item_recycler_lista), 0).performClick();
        DialogFragment produtos = fragment(tela, "comboItemProdutoDialogFragment");
        linha(produtos.getDialog().findViewById(R.id.dialog_combo_item_produto_recycler_lista), 0).performClick();
        DialogFragment quantidade = fragment(tela, "quantidadeDialogFragment");
        ((EditText) quantidade.getDialog().findViewById(R.id.dialog_quantidade_ed_quantidade)).setText("3");
        quantidade.getDialog().findViewById(R.id.dialog_quantidade_btn_confirmar).performClick();
        idle();
        // The product dialog is saved only after the quantity dialog has confirmed, and the combo
        // dialog is confirmed last.
        produtos.getDialog().findViewById(R.id.dialog_combo_item_produto_btn_salvar).performClick();
        idle();
        combo.getDialog().findViewById(R.id.dialog_combo_item_btn_confirmar).performClick();
        idle();

        // The combo product is added as a second item after the existing PRODUTO_2. It is tagged
        // with combo code "9", quantity 3 and a 10% discount.
        assertEquals(2, itens(pedido).size());
        br.com.bridatra.sgmbusiness.classes.PedidoItem comboItem = itens(pedido).get(1);
        assertEquals(Seed.PRODUTO, comboItem.getCodigoProduto());
        assertEquals("9", comboItem.getCodigoDesconto3306());
        assertEquals(3.0, comboItem.getQuantidade(), 0.001);
        assertEquals(10.0, comboItem.getPercentualDesconto(), 0.001);
    }

    /**
     * Leaving the notes tab with back stores both note fields on the order and finishes the
     * screen. No explicit save button is pressed.
     */
    @Test
    public void orderNotes() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        aba(tela, 4);

        ((EditText) tela.findViewById(R.id.pedido_detalhe_ed_observacao)).setText("Entregar pela manhã");
        ((EditText) tela.findViewById(R.id.pedido_detalhe_ed_observacaoentrega)).setText("Portão azul");
        tela.onBackPressed();
        idle();

        Pedido salvo = recarrega(pedido);
        assertEquals("Entregar pela manhã", salvo.getObservacao());
        assertEquals("Portão azul", salvo.getObservacaoEntrega());
        assertTrue(tela.isFinishing());
    }

    /**
     * Two units at 25.90 plus three at 8.50 make 51.80 + 25.50 = 77.30. The item count text only
     * needs to contain "2", for the two items.
     */
    @Test
    public void orderTotals() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0, Seed.PRODUTO_2, 3.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        aba(tela, 3);

        String valor = ((TextView) tela.findViewById(R.id.pedido_detalhe_totais_tv_valorpedido)).getText().toString();
        assertEquals(Util.currToString(2 * 25.90 + 3 * 8.50), valor);
        String quantidade = ((TextView) tela.findViewById(R.id.pedido_detalhe_totais_tv_quantidadeitens)).getText().toString();
        assertTrue(quantidade, quantidade.contains("2"));
    }

    /**
     * Inserts history order 7001 for the same customer and representative, with one billed line of
     * 4 × PRODUTO_2. This gives the history tab one row to copy from.
     */
    @Test
    public void copyItemsFromAPreviousOrder() {
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        HistoricoPedido historico = new HistoricoPedido();
        historico.setNumeroPedido(7001L);
        historico.setCodigoCliente(Seed.CLIENTE);
        historico.setCodigoRCA(Seed.RCA);
        historico.setDataHoraPedido("2026-11-10 10:00:00");
        historico.setValorAtendido(59.0);
        dados.getHistoricoPedidoDao().insert(historico);
        HistoricoPedidoItem item = new HistoricoPedidoItem();
        item.setNumeroPedido(7001L);
        item.setSequencia(1L);
        item.setCodigoProduto(Seed.PRODUTO_2);
        item.setDataPedido("2026-11-10 10:00:00");
        item.setQuantidadeFaturada(4.0);
        item.setPrecoVenda(8.50);
        dados.getHistoricoPedidoItemDao().insert(item);
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);
        aba(tela, 5);

        // This id carries a customer prefix, but the list is looked up on the order editor's
        // history tab.
        RecyclerView lista = tela.findViewById(R.id.cliente_detalhe_historicopedido_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
        linha(lista, 0).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clicaMenuPopup(R.id.menu_context_historico_pedido_copiaritens);
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        // The copy appends PRODUTO_2 after the existing item. Its quantity comes from the billed
        // quantity, 4.
        assertEquals(2, itens(pedido).size());
        assertEquals(Seed.PRODUTO_2, itens(pedido).get(1).getCodigoProduto());
        assertEquals(4.0, itens(pedido).get(1).getQuantidade(), 0.0001);
    }

    /** The final consumer client (code 1), whose orders offer the final consumer's data in the menu. */
    private void consumidorFinal() {
        Cliente consumidor = new Cliente();
        consumidor.setCodigo(1L);
        consumidor.setRazaoSocial("CONSUMIDOR FINAL");
        consumidor.setFantasia("CONSUMIDOR FINAL");
        consumidor.setCodigoCidade("1");
        consumidor.setRegiao(Seed.REGIAO);
        consumidor.setCodigoCobranca(Seed.COBRANCA);
        consumidor.setCodigoPlanoPagamento(Seed.PLANO);
        consumidor.setTipoPessoa("F");
        consumidor.setCNPJ("00000000000");
        consumidor.setUFEntrega("PR");
        consumidor.setCondVenda1("S");
        DadosHelper.getInstance().getDaoSession().getClienteDao().insert(consumidor);
    }

    /**
     * With a final-consumer order, the menu opens the final-consumer dialog. Confirming a CPF,
     * name, email and IBGE city code sets informaDadosCF to "S" and stores the name and city code
     * on the order.
     */
    @Test
    public void finalConsumerData() {
        consumidorFinal();
        Pedido pedido = pedido(app, 1L, "A", Seed.PRODUTO, 1.0);
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 2);

        shadowOf(tela).clickMenuItem(R.id.pedido_detalhe_menu_consumidor_final);
        DialogFragment cf = fragment(tela, "clienteConsumidorFinalCadastroDialogFragment");
        ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_cnpjcpf)).setText("52998224725");
        ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_nome)).setText("JOAO DA SILVA");
        ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_email)).setText("joao@exemplo.com.br");
        ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_codigo_cidade_ibge)).setText("4106902");
        cf.getDialog().findViewById(R.id.dialog_cliente_consumidor_final_btn_confirmar).performClick();
        idle();

        Pedido salvo = recarrega(pedido);
        assertEquals("S", salvo.getInformaDadosCF());
        assertEquals("JOAO DA SILVA", salvo.getNomeCLienteCF());
        assertEquals(Long.valueOf(4106902L), salvo.getCodigoCidadeCF());
    }

    /**
     * A 20×10 PNG is written at the order's signature path before the screen opens. The signature
     * menu then opens ExibeAssinaturaActivity for that order's codigoPedidoRCA, and that activity
     * can be launched.
     */
    @Test
    public void customerSignature() throws Exception {
        Pedido pedido = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 1.0);
        File assinatura = new File(Util.retornaCaminhoArquivoAssinatura(pedido.getCodigoPedidoRCA()));
        // The parent folder may not exist yet, so it is created before the file stream is opened.
        assinatura.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(assinatura)) {
            android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // This test's order is in status "F", and the editor is opened with 1 instead of the 2 the
        // other tests pass.
        PedidoDetalheActivity tela = PedidoTestSupport.abreDetalhe(app, 1);

        shadowOf(tela).clickMenuItem(R.id.pedido_detalhe_menu_assinatura);

        Intent intent = PedidoTestSupport.proxima(tela, ExibeAssinaturaActivity.class).intent;
        assertEquals((long) pedido.getCodigoPedidoRCA(), intent.getLongExtra("codigoPedidoRCA", 0));
        ExibeAssinaturaActivity exibe = abre(intent, ExibeAssinaturaActivity.class);
        assertTrue(exibe.findViewById(R.id.exibe_assinatura_imagem) != null);
    }

    @Test
    public void aNewOrderShowsTheDeliveryTypeItTakes() {
        // A user with no cobrança (table 2) to offer: no cobrança callback redraws the header.
        DadosHelper.getInstance().getDaoSession().getAcessoDadosDao().queryBuilder()
                .where(br.com.bridatra.sgmbusiness.dao.dados.AcessoDadosDao.Properties.CodigoTabela.eq(2L))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // operacao 0 with only a customer code opens the editor for a new order, not an existing
        // one.
        Intent novo = new Intent(app, PedidoDetalheActivity.class)
                .putExtra("operacao", 0)
                .putExtra("codigoCliente", Seed.CLIENTE);
        PedidoDetalheActivity tela = abre(novo, PedidoDetalheActivity.class);

        // The new order takes "F"; the list is sorted B, F, R.
        android.widget.Spinner tipoEntrega = tela.findViewById(R.id.pedido_detalhe_sp_tipoentrega);
        assertEquals("F", ((br.com.bridatra.sgmbusiness.classes.TipoEntrega) tipoEntrega.getSelectedItem()).getCodigo());
    }

    /**
     * Opening a new order already stores one order. Backing out with no items and confirming
     * deletion marks it "EX" and finishes the screen.
     */
    @Test
    public void leavingANewOrderWithoutItemsOffersToDeleteIt() {
        Intent novo = new Intent(app, PedidoDetalheActivity.class)
                .putExtra("operacao", 0)
                .putExtra("codigoCliente", Seed.CLIENTE);
        PedidoDetalheActivity tela = abre(novo, PedidoDetalheActivity.class);
        assertEquals(1, pedidos().size());

        tela.onBackPressed();
        botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        // Deleting marks the order as excluded (status "EX"), which the lists leave out.
        assertEquals("EX", pedidos().get(0).getStatus());
        assertTrue(tela.isFinishing());
    }
    /**
     * The order is opened once through the helper only to take its Intent. A second activity is
     * then built from that Intent with a controller, so recreate() can be called on it.
     */
    @Test
    public void tabsAreRebuiltFromTheScreensOrderAfterRecreation() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0, Seed.PRODUTO_2, 1.0);
        Intent edicao = PedidoTestSupport.abreDetalhe(app, 2).getIntent();
        org.robolectric.android.controller.ActivityController<PedidoDetalheActivity> controle =
                Robolectric.buildActivity(PedidoDetalheActivity.class, edicao).setup();
        idle();

        // After recreation, the items tab must still list both items, so the rebuilt tabs are
        // bound to the new activity's order.
        controle.recreate();
        idle();
        PedidoDetalheActivity recriada = controle.get();
        aba(recriada, 1);

        RecyclerView lista = recriada.findViewById(R.id.pedido_detalhe_itens_recycler_lista);
        assertEquals(2, lista.getAdapter().getItemCount());
    }

    /**
     * The order is saved with a final-consumer name first. After rotation, the recreated dialog
     * must still show that name. Confirming it with the remaining fields must dismiss it.
     */
    @Test
    public void finalConsumerDialogSurvivesRotation() {
        consumidorFinal();
        Pedido pedido = pedido(app, 1L, "A", Seed.PRODUTO, 1.0);
        pedido.setNomeCLienteCF("JOAO DA SILVA");
        new PedidoBO().atualizar(pedido);
        ActivityController<PedidoDetalheActivity> controle = PedidoTestSupport.controleDetalhe(app);
        shadowOf(controle.get()).clickMenuItem(R.id.pedido_detalhe_menu_consumidor_final);
        idle();

        controle.recreate();
        idle();

        DialogFragment cf = fragment(controle.get(), "clienteConsumidorFinalCadastroDialogFragment");
        assertEquals("JOAO DA SILVA", ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_nome)).getText().toString());
        ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_cnpjcpf)).setText("52998224725");
        ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_email)).setText("joao@exemplo.com.br");
        ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_codigo_cidade_ibge)).setText("4106902");
        cf.getDialog().findViewById(R.id.dialog_cliente_consumidor_final_btn_confirmar).performClick();
        // A null lookup by tag after confirming shows the dialog was dismissed, not left behind.
        assertNull(fragment(controle.get(), "clienteConsumidorFinalCadastroDialogFragment"));
    }

    /**
     * A local stub server answers the postcode lookup. The lookup is started, and the screen is
     * rotated before the answer can arrive. The test then checks that the recreated dialog can run
     * a fresh lookup that fills the address.
     */
    @Test
    public void postcodeLookupPendingDuringRotationCanBeRepeated() throws Exception {
        consumidorFinal();
        pedido(app, 1L, "A", Seed.PRODUTO, 1.0);
        StubServer stub = TestServer.inicia();
        try {
            JsonObject cep = new JsonObject();
            cep.addProperty("cep", "80010-000");
            cep.addProperty("logradouro", "Rua XV de Novembro");
            cep.addProperty("bairro", "Centro");
            cep.addProperty("localidade", "Curitiba");
            cep.addProperty("uf", "PR");
            cep.addProperty("ibge", "4106902");
            stub.getBackEnd().adicionaCEP(cep);
            // Points the postcode service at the stub's local port, so the lookup goes to the stub
            // rather than a public service.
            Preferencias.setPreferencia(app, CEPService.PREFERENCIA_URL_BASE, "http://127.0.0.1:" + stub.getPort() + "/ws/");
            ActivityController<PedidoDetalheActivity> controle = PedidoTestSupport.controleDetalhe(app);
            shadowOf(controle.get()).clickMenuItem(R.id.pedido_detalhe_menu_consumidor_final);
            DialogFragment cf = fragment(controle.get(), "clienteConsumidorFinalCadastroDialogFragment");
            ((EditText) cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_cep)).setText("80010-000");

            // The stand-in answers only once its lock is free, so the screen turns before the answer.
            synchronized (stub.getBackEnd()) {
                cf.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_btn_buscarcep).performClick();
                controle.recreate();
                idle();
            }
            // Waits for the answer to reach the main thread, then lets it be handled there.
            for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(10);
            }
            idle();

            DialogFragment recriado = fragment(controle.get(), "clienteConsumidorFinalCadastroDialogFragment");
            ((EditText) recriado.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_cep)).setText("80010-000");
            // The repeated lookup on the recreated dialog is the one whose result is checked.
            recriado.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_btn_buscarcep).performClick();
            EditText endereco = recriado.getDialog().findViewById(R.id.cliente_consumidor_final_cadastro_ed_endereco);
            // Waits on a background condition instead of idle(), because the answer comes from the
            // stub server's thread.
            TestServer.espera(() -> endereco.getText().length() > 0);
            // The stub returns "Rua XV de Novembro", and the field shows it upper-cased.
            assertEquals("RUA XV DE NOVEMBRO", endereco.getText().toString());
        } finally {
            // Stops the stub in finally, so the server is shut down even when an assertion fails.
            stub.stop();
        }
    }

    /**
     * The customer has an order "T" in position "L" and the order "A" being edited. The
     * customer-orders dialog opened before rotation lists one order after it, and picking that row
     * closes the dialog.
     */
    @Test
    public void customersOrdersDialogSurvivesRotation() {
        Pedido liberado = pedido(app, Seed.CLIENTE, "T", Seed.PRODUTO, 1.0);
        liberado.setPosicaoAtual("L");
        new PedidoBO().atualizar(liberado);
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        ActivityController<PedidoDetalheActivity> controle = PedidoTestSupport.controleDetalhe(app);
        controle.get().findViewById(R.id.pedido_detalhe_btn_buscar_pedido).performClick();
        idle();

        controle.recreate();
        idle();

        DialogFragment pedidos = fragment(controle.get(), "pedidoClienteDialogFragment");
        RecyclerView lista = pedidos.getDialog().findViewById(R.id.dialog_pedido_cliente_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
        linha(lista, 0).performClick();
        assertNull(fragment(controle.get(), "pedidoClienteDialogFragment"));
    }

    /**
     * The password dialog opened before rotation is found again afterward. Entering the right
     * password then dismisses it.
     */
    @Test
    public void passwordDialogSurvivesRotation() {
        pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        ActivityController<PedidoDetalheActivity> controle = PedidoTestSupport.controleDetalhe(app);
        controle.get().findViewById(R.id.pedido_detalhe_btn_parametro).performClick();
        idle();

        controle.recreate();
        idle();

        DialogFragment senha = fragment(controle.get(), "senhaDialogFragment");
        ((EditText) senha.getDialog().findViewById(R.id.dialog_senha_ed_senha)).setText(Seed.SENHA);
        senha.getDialog().findViewById(R.id.dialog_senha_btn_confirmar).performClick();
        assertNull(fragment(controle.get(), "senhaDialogFragment"));
    }

    /**
     * The order carries a 2% discount. The parameters dialog reached through the password is
     * rotated, still shows 2.0 formatted by Util.doubleToString, and closes on confirm.
     */
    @Test
    public void orderParametersDialogSurvivesRotation() {
        Pedido pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        pedido.setPercentualDescontoAcrescimo(2.0);
        new PedidoBO().atualizar(pedido);
        ActivityController<PedidoDetalheActivity> controle = PedidoTestSupport.controleDetalhe(app);
        controle.get().findViewById(R.id.pedido_detalhe_btn_parametro).performClick();
        DialogFragment senha = fragment(controle.get(), "senhaDialogFragment");
        ((EditText) senha.getDialog().findViewById(R.id.dialog_senha_ed_senha)).setText(Seed.SENHA);
        senha.getDialog().findViewById(R.id.dialog_senha_btn_confirmar).performClick();
        idle();

        controle.recreate();
        idle();

        DialogFragment parametros = fragment(controle.get(), "pedidoParametroDialogFragment");
        assertEquals(Util.doubleToString(2.0), ((TextView) parametros.getDialog().findViewById(R.id.dialog_pedido_parametro_btn_desconto)).getText().toString());
        parametros.getDialog().findViewById(R.id.dialog_pedido_parametro_btn_confirmar).performClick();
        assertNull(fragment(controle.get(), "pedidoParametroDialogFragment"));
    }
}
