/*
 * Tests, under Robolectric, the calculator dialog that the order item screen opens for its price
 * and quantity fields. setUp seeds the database, builds an order with one item of Seed.PRODUTO at
 * quantity 2.0, and opens PedidoItemActivity on that item with the extras a caller passes: the
 * product bean, the product filter, the item and the order. Each test clicks a field button to
 * open the dialog tagged "calculadoraDialogFragment", presses keys through digita and reads the
 * display through visor. It then clicks save and reads the stored item back with itens(pedido),
 * because the typed value only reaches the database on save.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abre;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.fragment;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.itens;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.testutil.Seed;

/**
 * The calculator (CalculadoraDialogGBFragment) on the order item: it opens with the current value
 * in pt-BR form, works out what is typed and hands the result back to the item.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculadoraPedidoItemTest {

    private Application app;
    private PedidoItemActivity tela;
    private Pedido pedido;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PedidoTestSupport.prepara(app);
        // The trailing 2.0 becomes the item's quantity, which is why the price test expects a
        // total of 2 × 24,61.
        pedido = pedido(app, Seed.CLIENTE, "A", Seed.PRODUTO, 2.0);
        PedidoItem item = itens(pedido).get(0);
        // The customer is looked up by its code turned into a string. Together with the first user
        // it builds the product filter, and the bean for Seed.UNIDADE is then fetched through that
        // filter.
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        FiltroProduto filtro = new PedidoBO().inicializaFiltroProduto(pedido, cliente, new UsuarioBO().procurarPrimeiro());
        ProdutoBean bean = new ProdutoBO().procurarProdutoBeanPorUnidadePorProdutoPorFiltro(Seed.UNIDADE, item.getCodigoProduto(), filtro);
        tela = abre(new Intent(app, PedidoItemActivity.class).putExtra("operacao", 2).putExtra("produtoBean", bean)
                .putExtra("filtroProduto", filtro).putExtra("pedidoItem", item).putExtra("pedido", pedido), PedidoItemActivity.class);
    }

    /**
     * Clicks a button of the item screen and returns the dialog then found under the tag. The
     * button chosen decides which item field receives the result.
     */
    private DialogFragment calculadora(int botao) {
        tela.findViewById(botao).performClick();
        return fragment(tela, "calculadoraDialogFragment");
    }

    /**
     * Presses the keys in the given order, then calls idle() once so the dialog's reactions run
     * before the caller asserts.
     */
    private static void digita(DialogFragment calculadora, int... teclas) {
        for (int tecla : teclas) {
            calculadora.getDialog().findViewById(tecla).performClick();
        }
        idle();
    }

    private static String visor(DialogFragment calculadora) {
        return ((TextView) calculadora.getDialog().findViewById(R.id.dialog_calculadora_tv_expressao)).getText().toString();
    }

    @Test
    public void calculatorReturnsTheTypedPriceToTheItem() {
        // The price button opens the dialog already holding the current price, 25,90, with a comma
        // as the decimal separator.
        DialogFragment calculadora = calculadora(R.id.pedido_item_btn_preco);
        assertEquals("25,90", visor(calculadora));

        // 25,90 − 1,29 = 24,61
        digita(calculadora, R.id.dialog_calculadora_btn_subtracao, R.id.dialog_calculadora_btn_1, R.id.dialog_calculadora_btn_virgula,
                R.id.dialog_calculadora_btn_2, R.id.dialog_calculadora_btn_9, R.id.dialog_calculadora_btn_igual);

        // Pressing = with a valid result closes the dialog, so the tag lookup now finds nothing.
        assertNull(fragment(tela, "calculadoraDialogFragment"));
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        idle();
        // The result 24,61 is stored as the discounted sale price, and the total follows as
        // quantity × price, 2 × 24,61.
        assertEquals(24.61, itens(pedido).get(0).getPrecoVendaDesconto(), 0.001);
        assertEquals(2 * 24.61, itens(pedido).get(0).getValorTotal(), 0.001);
    }

    @Test
    public void calculatorMultipliesBeforeAddingAndRefusesDivisionByZero() {
        DialogFragment calculadora = calculadora(R.id.pedido_item_btn_quantidade);
        // The quantity button opens with an empty display, unlike the price button.
        assertEquals("", visor(calculadora));

        // 5 ÷ 0: an error on the display, nothing handed back, the dialog stays
        digita(calculadora, R.id.dialog_calculadora_btn_5, R.id.dialog_calculadora_btn_divisao, R.id.dialog_calculadora_btn_0,
                R.id.dialog_calculadora_btn_igual);
        // The error shows in the display and the dialog stays open, so the same fragment keeps
        // taking the keys below.
        assertEquals(app.getString(R.string.calculadora_erro), visor(calculadora));

        // 2 + 3 × 4 = 14
        digita(calculadora, R.id.dialog_calculadora_btn_2, R.id.dialog_calculadora_btn_soma, R.id.dialog_calculadora_btn_3,
                R.id.dialog_calculadora_btn_multiplicacao, R.id.dialog_calculadora_btn_4, R.id.dialog_calculadora_btn_igual);

        // Getting 14 shows two things. The 2 typed after the error starts a fresh expression, and
        // × binds before +; working left to right would give (2 + 3) × 4 = 20.
        assertNull(fragment(tela, "calculadoraDialogFragment"));
        tela.findViewById(R.id.menu_fab_pedido_item_detalhe_salvar).performClick();
        idle();
        assertEquals(14.0, itens(pedido).get(0).getQuantidade(), 0.0001);
    }
}
