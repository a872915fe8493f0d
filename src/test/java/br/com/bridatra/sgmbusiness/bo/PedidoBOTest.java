/*
 * Exercises PedidoBO's order lifecycle on a database that Seed.basico refills before every test:
 * closing, reopening, deleting and copying orders, reopening after a price change, totals, volumes
 * and promotional prices. Each test builds its order through pedidoComItem, which saves a new open
 * order with one item of two units of the seeded product. Each step then rereads the order with
 * recarrega, so the BO works on the stored row rather than on the object in memory. Tests that
 * need a particular state write it straight to the tables with SQL or DAO inserts before calling
 * the BO. The credit-limit flag in ConstantesParametros is static and shared, so tearDown resets
 * it.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.app.Application;
import android.os.Parcel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.classes.FiltroPedido;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.GrupoCampanha;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.exception.BOValidationException;
import br.com.bridatra.sgmbusiness.exception.ErrorObject;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Orders through PedidoBO as the order screens and the order list's context menu
 * (PedidoListaContextController) call it, on the seeded database.
 */
@RunWith(RobolectricTestRunner.class)
public class PedidoBOTest {

    private Application app;
    private PedidoBO pedidoBO;

    @Before
    public void setUp() {
        // Robolectric's application is the Context passed to Seed, Global and the BO calls that
        // need one.
        app = RuntimeEnvironment.getApplication();
        // Every lookup below reads from this seeded data: the customers Seed.CLIENTE and
        // Seed.CLIENTE_2, the first user and the priced product Seed.PRODUTO.
        Seed.basico(app);
        // The unit has to be selected before pedidoComItem runs, because the new order takes
        // Global.UNIDADE_SELECIONADA. The per-unit counts in the tests query that same unit.
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        pedidoBO = new PedidoBO();
    }

    @After
    public void tearDown() {
        // The flag is a static field, so a value left by closeOrder would carry into later tests
        // in this JVM. Clearing it after every test keeps each test's setting its own.
        ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE = "";
    }

    /** A new open order of the customer with two of the product, as the order detail screen builds it. */
    private Pedido pedidoComItem(long codigoCliente) {
        // The code column is compared as text, so the numeric code is concatenated onto an empty
        // string.
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigoCliente);
        Usuario usuario = new UsuarioBO().procurarPrimeiro();
        // The order number comes from getProximoCodigoPedido, so each call gives a fresh one. The
        // delivery date is the next working day from Util.proximaDataUtil. The order starts open
        // and not sent, with the customer's cobrança, payment plan and delivery data copied in.
        Pedido pedido = new Pedido(pedidoBO.getProximoCodigoPedido(app), Long.parseLong(usuario.getCodigoRCA()), usuario.getNome(),
                cliente.getCodigo(), cliente.getFantasia(), cliente.getRazaoSocial(), cliente.getCNPJ(),
                Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), Global.UNIDADE_SELECIONADA, null, StatusPedido.ABERTO.getStatus(),
                Util.dateFormat("yyyy-MM-dd", Util.proximaDataUtil(new Date())), cliente.getCodigoCobranca(), cliente.getCodigoPlanoPagamento(),
                SituacaoPedido.NAOENVIADO.getSituacao(), "Curitiba", null, usuario.getIdUsuario(), null, cliente.getEnderecoEntrega(),
                cliente.getClienteFontEst(), cliente.getCodFilialNF(), cliente.getCalculaST(), "N", null, cliente.getFreteDespacho());
        // The order is saved first so that it has an id before the item is attached to it.
        pedidoBO.salvar(pedido);
        // The filter carries the order's and customer's pricing conditions. The product lookup and
        // the item built from it are therefore priced as for this customer, which is what lets the
        // group promotion test see a different price.
        FiltroProduto filtro = pedidoBO.inicializaFiltroProduto(pedido, cliente, usuario);
        ProdutoBean produto = new ProdutoBO().procurarProdutoBeanPorUnidadePorProdutoPorFiltro(Seed.UNIDADE, Seed.PRODUTO, filtro);
        assertNotNull("produto semeado com preço", produto);
        // Two units at the seeded unit price of 25.90 give the 51.80 total that several tests
        // check: 2 × 25.90 = 51.80.
        pedidoBO.salvarItem(pedido, new PedidoItemBO().criarPedidoItemPorProdutoBean(pedido, produto, filtro, 2.0));
        return pedido;
    }

    private Pedido recarrega(Pedido pedido) {
        // The order is reread by id, so every assertion sees what the BO stored and not fields
        // left on the object in memory.
        return pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, "" + pedido.getId());
    }

    @Test
    public void closeOrder() throws Exception {
        Pedido pedido = pedidoComItem(Seed.CLIENTE);
        // The total is 2 units × 25.90.
        assertEquals(51.80, pedido.getTotal(), 0.001);

        // Credit limit checked: the customer's remaining limit (10) is below the open orders.
        ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE = "S";
        // A remaining limit of 10.0 against the 51.80 order makes the credit check fail, but only
        // while the flag above is "S".
        DadosHelper.getInstance().getDaoSession().getClienteComplementoDao().insert(complemento(Seed.CLIENTE, 10.0));
        try {
            // The refusal arrives as a BOValidationException holding the list of errors. The order
            // is not closed.
            pedidoBO.fecharPedido(app, recarrega(pedido));
            fail("fechou acima do limite");
        } catch (BOValidationException e) {
            assertTrue(e.temTipoErro("C"));
            assertEquals(1, e.getErros().size());
        }
        // A refused close leaves the stored order open.
        assertEquals(StatusPedido.ABERTO.getStatus(), recarrega(pedido).getStatus());

        // With the flag at "N", the same order closes. The credit check, reported as the single
        // "C" error, was what held it back.
        ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE = "N";
        pedidoBO.fecharPedido(app, recarrega(pedido));
        Pedido fechado = recarrega(pedido);
        assertEquals(StatusPedido.FECHADO.getStatus(), fechado.getStatus());
        // Closing also stamps the closing date and time.
        assertFalse(fechado.getDataHoraFechamento().isEmpty());
    }

    @Test
    public void reopenOrder() throws Exception {
        Pedido pedido = pedidoComItem(Seed.CLIENTE);
        pedidoBO.fecharPedido(app, recarrega(pedido));

        // As PedidoListaContextController.abrirPedido does.
        Pedido entidade = recarrega(pedido);
        // The reopen sequence sets status "A", which is StatusPedido.ABERTO, and clears the
        // freight-split and pre-sale split fields. Only the final atualizar writes all of this to
        // the table.
        pedidoBO.alterarStatusPedido(entidade, "A");
        entidade.setQuebraPedidoFrete("");
        entidade.setCodigoFilialPedidoFrete("");
        entidade.setQuebraPedidoPreVenda("");
        pedidoBO.atualizar(entidade);

        assertEquals(StatusPedido.ABERTO.getStatus(), recarrega(pedido).getStatus());
        // This test creates only one order in the unit, so exactly one open order is counted.
        assertEquals(1L, (long) pedidoBO.procurarQuantidadePedidoPorStatusPorUnidade("A", Seed.UNIDADE));
    }

    @Test
    public void deleteOrder() {
        Pedido pedido = pedidoComItem(Seed.CLIENTE);

        // Deletion keeps the row: it marks the status as EXCLUSAO and stamps dataExclusao. That is
        // why the open count for the unit falls to zero.
        pedidoBO.excluirPedido(recarrega(pedido));

        // Kept for the back-end as an exclusion, out of the open orders.
        assertEquals(StatusPedido.EXCLUSAO.getStatus(), recarrega(pedido).getStatus());
        assertFalse(recarrega(pedido).getDataExclusao().isEmpty());
        assertEquals(0L, (long) pedidoBO.procurarQuantidadePedidoPorStatusPorUnidade("A", Seed.UNIDADE));
    }

    @Test
    public void copyOrder() {
        Pedido original = pedidoComItem(Seed.CLIENTE);

        // copiarPedido saves a new order, copies the items into it and returns the new order.
        Pedido copia = pedidoBO.copiarPedido(app, recarrega(original));

        assertNotEquals(original.getId(), copia.getId());
        // The copy takes the next order number, one after the original, and keeps the original's
        // number in codigoPedidoRCACopiaOriginal.
        assertEquals(original.getCodigoPedidoRCA() + 1, (long) copia.getCodigoPedidoRCA());
        assertEquals(original.getCodigoPedidoRCA(), copia.getCodigoPedidoRCACopiaOriginal());
        assertEquals(StatusPedido.ABERTO.getStatus(), recarrega(copia).getStatus());
        // The copied item carries the copy's own order number, and the copy's total is recomputed
        // to the same 51.80.
        List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(copia.getId());
        assertEquals(1, itens.size());
        assertEquals(Seed.PRODUTO, itens.get(0).getCodigoProduto());
        assertEquals(copia.getCodigoPedidoRCA(), itens.get(0).getCodigoPedidoRCA());
        assertEquals(51.80, recarrega(copia).getTotal(), 0.001);
        // Copying leaves the original's item where it was.
        assertEquals(1, new PedidoItemBO().procurarTodosItensPorPedido(original.getId()).size());
    }

    /** fecharPedido's refusals: a budget stops at once; missing cobrança and plan are both listed. */
    @Test
    public void fecharPedidoRecusas() {
        Pedido pedido = pedidoComItem(Seed.CLIENTE_2);

        Pedido orcamento = recarrega(pedido);
        // The original sale condition is kept so the second case can put it back.
        String condicaoVenda = orcamento.getCondicaoVenda();
        // Condition "2" is set together with an empty cobrança, yet only one error comes back and
        // none of type "C". This shows validation stops at the sale condition before the cobrança
        // is checked.
        orcamento.setCondicaoVenda("2");
        orcamento.setCodigoCobranca("");
        try {
            pedidoBO.fecharPedido(app, orcamento);
            fail("orçamento fechado");
        } catch (BOValidationException e) {
            assertEquals(1, e.getErros().size());
            assertFalse(e.temTipoErro("C"));
        }

        Pedido semCobranca = recarrega(pedido);
        semCobranca.setCondicaoVenda(condicaoVenda);
        // Both "-1" for cobrança and a single space for the payment plan count as missing. Each
        // produces its own error of type "V".
        semCobranca.setCodigoCobranca("-1");
        semCobranca.setCodigoPlanoPagamento(" ");
        try {
            pedidoBO.fecharPedido(app, semCobranca);
            fail("fechado sem cobrança");
        } catch (BOValidationException e) {
            assertEquals(2, e.getErros().size());
            for (ErrorObject erro : e.getErros()) {
                assertEquals("V", erro.getTipo());
            }
            // organizaMensagemErro writes the heading followed by one "\n- " line per error. With
            // two errors, splitting on "\n- " gives three parts: the heading and the two messages.
            String mensagem = Util.organizaMensagemErro("Corrija:", e);
            assertTrue(mensagem, mensagem.startsWith("Corrija:\n- ") && mensagem.split("\n- ").length == 3);
        }
        // Both refusals used objects that were never saved, so the stored order is still open.
        assertEquals(StatusPedido.ABERTO.getStatus(), recarrega(pedido).getStatus());
    }

    /** A new price in the received data reopens the closed order (splash housekeeping), which then can't close. */
    @Test
    public void precoBaseAlteradoReabrePedidoERecusaFechar() throws Exception {
        Pedido pedido = pedidoComItem(Seed.CLIENTE);
        pedidoBO.fecharPedido(app, recarrega(pedido));
        // Writing 27.0 into both price columns of the price table plays the part of newly received
        // data for the closed order's product.
        DadosHelper.getInstance().getDaoSession().getDatabase().execSQL(
                "update tabtabelapreco set precoVendaGeral = ?, precoVenda1 = ? where codigoProduto = ?", new Object[]{27.0, 27.0, Seed.PRODUTO});

        // verificaPedidoAlteradoMudancaBase finds the price difference and reopens the order. It
        // sets the order's flag to "S" and records the new base price of 27.0 on the item.
        pedidoBO.verificaPedidoAlteradoMudancaBase();

        Pedido reaberto = recarrega(pedido);
        assertEquals(StatusPedido.ABERTO.getStatus(), reaberto.getStatus());
        assertEquals("S", reaberto.getItemPrecoVendaOriginalAlteradoBase());
        assertEquals(27.0, new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId()).get(0).getPrecoVendaOriginalAlteradoBase(), 0.001);
        try {
            // While that flag is set, fecharPedido refuses with a single error.
            pedidoBO.fecharPedido(app, reaberto);
            fail("fechou com preço base alterado");
        } catch (BOValidationException e) {
            assertEquals(1, e.getErros().size());
        }
    }

    /** The order list's total with "com corte" sums the transmitted orders with a cut item. */
    @Test
    public void totalDosPedidosComCorte() {
        Pedido pedido = pedidoComItem(Seed.CLIENTE);
        // The status is set to 'T' directly, and billing 1 of the 2 ordered units makes the item a
        // cut one.
        pedidoBO.getDao().getDatabase().execSQL("update tabpedido set statusPedido = 'T' where id = ?", new Object[]{pedido.getId()});
        pedidoBO.getDao().getDatabase().execSQL("update tabpedidoitens set quantidadeFaturada = 1 where pedidoId = ?", new Object[]{pedido.getId()});
        FiltroPedido filtro = new FiltroPedido();
        // With "S", only orders that have a cut item are summed. The result is the full order
        // total of 51.80, not the billed part.
        filtro.setComCorte("S");

        assertEquals(51.80, pedidoBO.procurarTotalPedidosPorFiltro(filtro), 0.001);
    }

    /** Volumes count whole purchase packs plus loose units: 7 units in packs of 4 are 1 + 3. */
    @Test
    public void volumeDoPedidoContaEmbalagensCompletas() {
        Pedido pedido = pedidoComItem(Seed.CLIENTE);
        Produto produto = new ProdutoBO().procurarPorColunaEq(ProdutoDao.Properties.Codigo, Seed.PRODUTO);
        // The product's purchase pack is set to 4 units, which retornaVolumeItensPedido reads from
        // the product.
        produto.setQtEmbalagemCompra(4.0);
        new ProdutoBO().atualizar(produto);
        PedidoItem item = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId()).get(0);
        // Seven units give one whole pack of 4 plus 3 loose units, so the volume is 1 + 3 = 4.
        item.setQuantidade(7.0);
        new PedidoItemBO().atualizar(item);

        assertEquals(4.0, pedidoBO.retornaVolumeItensPedido(pedido), 0.001);
    }

    /** A copy handed to the item screen in a Parcel keeps its copy data when the item is saved. */
    @Test
    public void copiaPassadaPorParcelMantemOPedidoOriginal() {
        Pedido original = pedidoComItem(Seed.CLIENTE);
        Pedido copia = pedidoBO.copiarPedido(app, recarrega(original));
        // The order goes through a Parcel as it would inside an Intent extra. The position must be
        // reset to 0 after writing, or createFromParcel would read from the end.
        Parcel parcel = Parcel.obtain();
        recarrega(copia).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Pedido recebido = Pedido.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Saving an item with the unparcelled order must keep the copy fields that came through
        // the Parcel.
        pedidoBO.salvarItem(recebido, new PedidoItemBO().procurarTodosItensPorPedido(copia.getId()).get(0));

        assertEquals(original.getCodigoPedidoRCA(), recarrega(copia).getCodigoPedidoRCACopiaOriginal());
        assertFalse(recarrega(copia).getDataCopiaPedido().isEmpty());
    }

    /** A promotional price for a customer group (tabgrupocampanha) applies to its customers. */
    @Test
    public void precoPromocionalDoGrupoDoCliente() {
        // This promotion gives a fixed price of 20.0 for the product to customer group '7'. The
        // GrupoCampanha row puts Seed.CLIENTE in group 7 for the unit.
        DadosHelper.getInstance().getDaoSession().getDatabase().execSQL(
                "insert into tabprecopromocional (codPrecoProm, codigoProduto, precoFixo, codigoGrupoCliente) values ('1', ?, 20.0, '7')", new Object[]{Seed.PRODUTO});
        DadosHelper.getInstance().getDaoSession().getGrupoCampanhaDao().insert(new GrupoCampanha(Seed.UNIDADE, 7L, "CL", Seed.CLIENTE));

        // The group member pays 2 × 20.0 = 40.0. Seed.CLIENTE_2 is not in the group and keeps 2 ×
        // 25.90 = 51.80.
        assertEquals(40.0, pedidoComItem(Seed.CLIENTE).getTotal(), 0.001);
        assertEquals(51.80, pedidoComItem(Seed.CLIENTE_2).getTotal(), 0.001);
    }

    /**
     * Only the customer code and the remaining limit are set on this row, and closeOrder's credit
     * check reads the limit.
     */
    private static ClienteComplemento complemento(long codigoCliente, double saldoLimite) {
        ClienteComplemento c = new ClienteComplemento();
        c.setCodigoCliente(codigoCliente);
        c.setSaldoLimiteCliente(saldoLimite);
        return c;
    }
}
