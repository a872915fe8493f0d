/*
 * Tests that fetching an invoiced order's invoice and slip data stores it in the local tables.
 * setUp prepares the app, starts the stub server and sends order 9101 through
 * EnvioPedidoManagerTest's helpers to learn its ERP number. It then registers on the stub's back
 * end an invoice for that number, with one item and one title. Each test builds a manager for
 * order 9101 and the seeded RCA and passes the result of retornaPedidoNotaFiscal to
 * finalizaAtualizacaoPedido. It then reads the stored rows back through the BO classes, and
 * tearDown stops the stub.
 */
package br.com.bridatra.sgmbusiness.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import br.com.bridatra.sgmbusiness.bo.CabecalhoNotaBO;
import br.com.bridatra.sgmbusiness.bo.ItemNotaBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.ItemNota;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Invoice and slip data of an invoiced order (ProcurarNotaFiscalPedido), as the print services fetch it. */
@RunWith(RobolectricTestRunner.class)
public class ImprimeNotaFiscalManagerTest {

    private Application app;
    private StubServer stub;
    /**
     * ERP number the back end gave order 9101 when it was sent; the invoice is registered under
     * it, so it can only be read after envia.
     */
    private long numeroERP;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The order of setUp matters: the stub must be running before envia sends the order, and
        // the invoice can only be attached once the order has an ERP number.
        TestServer.prepara(app);
        stub = TestServer.inicia();
        EnvioPedidoManagerTest.pedidoFechado(9101L, true);
        EnvioPedidoManagerTest.envia(app);
        numeroERP = EnvioPedidoManagerTest.recarrega(9101L).getRetornoNumeroPedidoERP();

        // the back office invoices the order and issues its slip
        JsonObject nota = new JsonObject();
        nota.addProperty("NumeroNota", "4521");
        nota.addProperty("Serie", "1");
        // The invoice value equals its single item's total, 2.0 × 25.90 = 51.80, and the single
        // title's Valor carries the same amount.
        nota.addProperty("ValorNota", 51.80);
        nota.addProperty("RazaoDestinatario", "MERCADO BOM PRECO LTDA");
        JsonArray itens = new JsonArray();
        JsonObject item = new JsonObject();
        // The item points back to order 9101 by its RCA code and to the invoice by NumeroNota
        // "4521", the number the header and title also use.
        item.addProperty("CodigoPedidoRCA", 9101L);
        item.addProperty("NumeroNota", "4521");
        item.addProperty("CodigoProduto", Seed.PRODUTO);
        item.addProperty("DescricaoProduto", "ARROZ TIPO 1 5KG");
        item.addProperty("Qtd", 2.0);
        item.addProperty("PrecoUnitario", 25.90);
        item.addProperty("VlTotal", 51.80);
        itens.add(item);
        nota.add("Itens", itens);
        JsonArray titulos = new JsonArray();
        JsonObject titulo = new JsonObject();
        titulo.addProperty("CodigoUnidade", Seed.UNIDADE);
        titulo.addProperty("CodigoCliente", String.valueOf(Seed.CLIENTE));
        titulo.addProperty("NumeroNota", "4521");
        titulo.addProperty("Parcela", "1");
        titulo.addProperty("NumTransVenda", 77001L);
        titulo.addProperty("DataVencimento", "2027-01-16");
        titulo.addProperty("Valor", 51.80);
        // The digitable line is never parsed here; slipFetchStoresItsTitleOnce compares it back as
        // an opaque string.
        titulo.addProperty("LinhaDigitavel", "34191.79001 01043.510047 91020.150008 1 92050000005180");
        titulos.add(titulo);
        nota.add("Titulos", titulos);
        // The invoice is keyed by numeroERP, so the fetch for order 9101 can only find it through
        // the ERP number returned on sending.
        stub.getBackEnd().faturaPedido(numeroERP, nota);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void invoiceFetchStoresHeaderAndItems() {
        // The seeded RCA code is a string and is parsed here to the long that the constructor
        // takes.
        ImprimeNotaFiscalManager manager = new ImprimeNotaFiscalManager(app, 9101L, Long.parseLong(Seed.RCA));
        Retorno retorno = manager.retornaPedidoNotaFiscal();
        // The stored rows are checked only after both calls, the fetch and
        // finalizaAtualizacaoPedido with its Retorno.
        manager.finalizaAtualizacaoPedido(retorno);

        // The Retorno's message is the assertion text, so a failed fetch reports its reason.
        assertTrue(retorno.getMessage(), retorno.isSuccess());
        // procurarPrimeiro is enough because this test stores exactly one invoice.
        CabecalhoNota cabecalho = (CabecalhoNota) new CabecalhoNotaBO().procurarPrimeiro();
        assertEquals(Long.valueOf(9101L), cabecalho.getCodigoPedidoRCA());
        assertEquals("4521", cabecalho.getNumeroNota());
        // Doubles are compared within 0.001.
        assertEquals(51.80, cabecalho.getValorNota(), 0.001);
        ItemNota item = (ItemNota) new ItemNotaBO().procurarPrimeiro();
        assertEquals("ARROZ TIPO 1 5KG", item.getDescricaoProduto());
    }

    @Test
    public void slipFetchStoresItsTitleOnce() {
        // The slip manager takes the same arguments and the same two calls as the invoice manager.
        ImprimeBoletoManager manager = new ImprimeBoletoManager(app, 9101L, Long.parseLong(Seed.RCA));
        manager.finalizaAtualizacaoPedido(manager.retornaPedidoNotaFiscal());

        Titulo titulo = (Titulo) new TituloBO().procurarPrimeiro();
        assertEquals("4521", titulo.getNumeroNota());
        assertEquals("34191.79001 01043.510047 91020.150008 1 92050000005180", titulo.getLinhaDigitavel());
        // fetched again: the title already there with its invoice number is not stored twice
        manager.finalizaAtualizacaoPedido(manager.retornaPedidoNotaFiscal());
        // After two full fetch rounds the title table still holds exactly one row.
        assertEquals(1, new TituloBO().procurarTodos().size());
    }
}
