/*
 * Exercises the DAV, invoice and slip preview activities from end to end. Each test seeds orders,
 * invoice headers, items and titles in the local databases. It then taps the floating menu's share
 * or print option and confirms the dialog. Sharing is checked by the PDF written to the external
 * cache and the chooser intent started. Printing is checked by reading what the app writes to a
 * shadow Bluetooth RFCOMM socket and parsing it as an ESC/P raster stream. Other tests read the
 * text history of the print classes' cnvPedido canvas to check what was drawn.
 */
package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowCanvas;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.ItemNota;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.impressao.ImpressaoBoleto;
import br.com.bridatra.sgmbusiness.impressao.ImpressaoDAV;
import br.com.bridatra.sgmbusiness.impressao.ImpressaoNotaFiscal;
import br.com.bridatra.sgmbusiness.testutil.Seed;

/**
 * DAV, invoice (nota fiscal) and slip (boleto): the preview screen prints its pages
 * as ESC/P raster to the bonded printer (Robolectric's Bluetooth shadows stand in for it) or
 * shares them as a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualizarImpressaoTest {

    /**
     * The printer's address; the "bluetooth_erro_3" message is expected to contain it.
     */
    private static final String MAC = "00:11:22:33:44:55";
    private static final long PEDIDO_RCA = 5001L;
    private static final String NOTA = "123456";
    /**
     * The invoice access key stored with the seeded invoice header.
     */
    private static final String CHAVE = "41201211222333000181550010001234561000012345";

    private Context context;
    private DaoSession dados;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Seed.basico returns the session used for invoice and title inserts. Orders go through
        // LocalHelper instead.
        dados = Seed.basico(context);
        // Clearing the cache here keeps a FileProvider from an earlier test pointing at that
        // test's storage folder when a PDF is shared.
        esqueceRaizesFileProvider();
    }

    /** FileProvider keeps its roots in a static map; each test has a new storage folder. */
    static void esqueceRaizesFileProvider() throws Exception {
        // The cache is a private static field, so it is reached through reflection and cleared in
        // place.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void davSharedAsPdfAndPrinted() throws Exception {
        long id = pedido();
        VisualizarImpressaoDAVActivity tela = Robolectric.buildActivity(VisualizarImpressaoDAVActivity.class,
                new Intent(context, VisualizarImpressaoDAVActivity.class).putExtra("codigoPedido", id)).setup().get();

        compartilha(tela, R.id.visualizar_impressao_compartihar);
        // The DAV file name is built from the order's local id, for example "image_dav_1.pdf" for
        // id 1.
        assertPdfShared(tela, new File(tela.getExternalCacheDir(), "image_dav_" + id + ".pdf"));

        // Each print test uses a different printer name; the activity has to accept each of them
        // as a bonded printer.
        byte[] enviado = imprime(tela, R.id.visualizar_impressao_imprimir, "MPT-III");
        assertEscp(enviado, bandas(tela.mBitmaps), true);
        // A successful DAV print closes the preview screen; imprime also waits on this.
        assertTrue(tela.isFinishing());
    }

    @Test
    public void davPrintsTheClientsOwnCode() throws Exception {
        long id = pedido();
        ImpressaoDAV dav = new ImpressaoDAV(context);
        // This builds the DAV pages directly, without an activity, from the order loaded by its id
        // column.
        dav.createBitmaps((Pedido) new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, "" + id));

        // Robolectric's canvas keeps the texts drawn on it, in order
        Field campo = ImpressaoDAV.class.getDeclaredField("cnvPedido");
        campo.setAccessible(true);
        ShadowCanvas pagina = shadowOf((Canvas) campo.get(dav));
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < pagina.getTextHistoryCount(); i++) {
            textos.add(pagina.getDrawnTextEvent(i).text);
        }
        // The client's code should be the text drawn right after its label. If the label is never
        // drawn, indexOf gives -1 and the check reads the first drawn text instead.
        assertEquals(String.valueOf(Seed.CLIENTE), textos.get(textos.indexOf("CÓDIGO DO CLIENTE:") + 1));
    }

    @Test
    public void invoiceSharedAsPdfAndPrinted() throws Exception {
        long id = pedido();
        notaFiscal();
        VisualizarImpressaoNotaFiscalActivity tela = Robolectric.buildActivity(VisualizarImpressaoNotaFiscalActivity.class,
                new Intent(context, VisualizarImpressaoNotaFiscalActivity.class).putExtra("pedidoId", id)).setup().get();

        compartilha(tela, R.id.visualizar_impressao_compartihar);
        // The invoice file is named after the order id and not the invoice number.
        assertPdfShared(tela, new File(tela.getExternalCacheDir(), "imagem_nfe_" + id + ".pdf"));

        byte[] enviado = imprime(tela, R.id.visualizar_impressao_imprimir, "InnerPrinter");
        assertEscp(enviado, bandas(tela.mBitmaps), true);
    }

    @Test
    public void slipSharedAsPdfAndPrinted() throws Exception {
        notaFiscal();
        titulo();
        VisualizarImpressaoBoletoActivity tela = Robolectric.buildActivity(VisualizarImpressaoBoletoActivity.class,
                new Intent(context, VisualizarImpressaoBoletoActivity.class).putExtra("numeroNotaFiscal", NOTA)).setup().get();
        // One seeded title gives one slip page.
        assertEquals(1, tela.mBitmaps.size());

        compartilha(tela, R.id.visualizar_impressao_compartihar);
        // The slip PDF is named after the invoice number passed in the intent.
        assertPdfShared(tela, new File(tela.getExternalCacheDir(), "imagem_boleto_" + NOTA + ".pdf"));

        byte[] enviado = imprime(tela, R.id.visualizar_impressao_imprimir, "BlueTooth Printer");
        // the slip is drawn on a rotated canvas, which Robolectric's legacy graphics do not paint
        assertEscp(enviado, bandas(tela.mBitmaps), false);
    }

    @Test
    public void invoicePrintsWithANamelessDeviceAlsoBonded() throws Exception {
        long id = pedido();
        notaFiscal();
        VisualizarImpressaoNotaFiscalActivity tela = Robolectric.buildActivity(VisualizarImpressaoNotaFiscalActivity.class,
                new Intent(context, VisualizarImpressaoNotaFiscalActivity.class).putExtra("pedidoId", id)).setup().get();

        // The extra bonded device has no name, so choosing the printer must cope with a null name.
        byte[] enviado = imprime(tela, R.id.visualizar_impressao_imprimir, "InnerPrinter", ShadowBluetoothDevice.newInstance("00:11:22:33:44:77"));
        assertEscp(enviado, bandas(tela.mBitmaps), true);
    }

    @Test
    public void slipPrintsWithANamelessDeviceAlsoBonded() throws Exception {
        notaFiscal();
        titulo();
        VisualizarImpressaoBoletoActivity tela = Robolectric.buildActivity(VisualizarImpressaoBoletoActivity.class,
                new Intent(context, VisualizarImpressaoBoletoActivity.class).putExtra("numeroNotaFiscal", NOTA)).setup().get();

        byte[] enviado = imprime(tela, R.id.visualizar_impressao_imprimir, "BlueTooth Printer", ShadowBluetoothDevice.newInstance("00:11:22:33:44:77"));
        assertEscp(enviado, bandas(tela.mBitmaps), false);
    }

    @Test
    public void invoiceStillPrintsItemsAfterOneWhoseProductIsGone() throws Exception {
        long id = pedido();
        notaAComProdutoSemCadastro();
        ImpressaoNotaFiscal nota = new ImpressaoNotaFiscal(context);
        assertNotNull(nota.createBitmaps((Pedido) new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, "" + id)));
        // The first item's product is missing from the product table; the second item must still
        // be drawn.
        assertTrue(textosDesenhados(nota).contains("FEIJAO CARIOCA 1KG"));
    }

    @Test
    public void slipInvoiceStillPrintsItemsAfterOneWhoseProductIsGone() throws Exception {
        long id = pedido();
        notaAComProdutoSemCadastro();
        ImpressaoBoleto boleto = new ImpressaoBoleto(context);
        boleto.createBitmaps((Pedido) new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, "" + id));
        // The same check as above, run on the slip's invoice drawing.
        assertTrue(textosDesenhados(boleto).contains("FEIJAO CARIOCA 1KG"));
    }

    @Test
    public void withoutAReachablePrinterNothingIsSent() throws Exception {
        long id = pedido();
        VisualizarImpressaoDAVActivity tela = Robolectric.buildActivity(VisualizarImpressaoDAVActivity.class,
                new Intent(context, VisualizarImpressaoDAVActivity.class).putExtra("codigoPedido", id)).setup().get();

        // only a headset is bonded
        BluetoothDevice fone = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");
        shadowOf(fone).setName("Fone JBL");
        // Only the headset is bonded, so no device passes as a printer and the activity shows the
        // "bluetooth_erro_2" dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(fone));
        clicaOpcao(tela, R.id.visualizar_impressao_imprimir);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(context.getString(R.string.bluetooth_erro_2), PedidoTestSupport.mensagemDialogo(tela));

        // Closes the error dialog before the second case.
        PedidoTestSupport.botaoDialogo(tela, DialogInterface.BUTTON_POSITIVE);

        // the printer is bonded but its link fails to connect
        BluetoothDevice impressora = ShadowBluetoothDevice.newInstance(MAC);
        shadowOf(impressora).setName("MPT-III");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(impressora));
        BluetoothSocket socket = impressora.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        // The connect exception is set on the socket this device gives for the serial-port UUID.
        // The test expects the activity's connection to hit it and report the MAC in
        // "bluetooth_erro_3".
        shadowOf(socket).setConnectException(new IOException("fora de alcance"));
        socket.close();
        clicaOpcao(tela, R.id.visualizar_impressao_imprimir);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(context.getString(R.string.bluetooth_erro_3, MAC), PedidoTestSupport.mensagemDialogo(tela));
        // A failed connection keeps the preview open, unlike a successful print.
        assertTrue(!tela.isFinishing());
    }

    // ---- helpers -----------------------------------------------------------------------------

    private long pedido() {
        // Closing the open helper and deleting its file gives each test an empty local order
        // database.
        if (LocalHelper.instanceExits()) {
            LocalHelper.getInstance().fechar();
        }
        new File(LocalHelper.DATABASE_NAME).delete();
        Pedido pedido = new Pedido();
        pedido.setCodigoPedidoRCA(PEDIDO_RCA);
        pedido.setCodigoRCA(Long.valueOf(Seed.RCA));
        pedido.setCodigoUnidade(Seed.UNIDADE);
        pedido.setCodigoCliente(Seed.CLIENTE);
        pedido.setCodigoCobranca(Seed.COBRANCA);
        pedido.setCodigoPlanoPagamento(Seed.PLANO);
        pedido.setDataHoraAbertura("2026-12-17 08:30:00");
        pedido.setStatus("F");
        // The total matches the single item: 2 × 25.90 = 51.80.
        pedido.setTotal(51.80);
        // The id returned by insert is the key the preview activities receive in their intent.
        long id = LocalHelper.getInstance().getDaoSession().getPedidoDao().insert(pedido);
        PedidoItem item = new PedidoItem();
        item.setPedidoId(id);
        item.setItem(1L);
        item.setCodigoProduto(Seed.PRODUTO);
        item.setDescricaoProduto("ARROZ TIPO 1 5KG");
        item.setQuantidade(2.0);
        item.setPrecoVenda(25.90);
        item.setPrecoVendaOriginal(25.90);
        item.setPrecoVendaDesconto(25.90);
        item.setValorTotal(51.80);
        item.setValorTotalComImposto(51.80);
        LocalHelper.getInstance().getDaoSession().getPedidoItemDao().insert(item);
        return id;
    }

    private void notaFiscal() {
        CabecalhoNota nota = new CabecalhoNota();
        nota.setCodigoPedidoRCA(PEDIDO_RCA);
        nota.setCodigoRCA(Seed.RCA);
        nota.setNumeroNota(NOTA);
        nota.setSerie("1");
        nota.setChaveNFE(CHAVE);
        nota.setProtocolo("141200000012345");
        nota.setDataEmissao("2026-12-17 09:00:00");
        nota.setDataSaida("2026-12-17");
        nota.setHoraSaida("09:00:00");
        nota.setVlrProduto(51.80);
        nota.setValorNota(51.80);
        nota.setEnderecoEmitente("RUA DAS FLORES, 10");
        nota.setEnderecoDestinatario("RUA XV DE NOVEMBRO, 100");
        dados.getCabecalhoNotaDao().insert(nota);
        // The invoice item repeats the order's product, quantity 2, unit price 25.90 and total
        // 51.80, under the same RCA order and invoice number.
        dados.getItemNotaDao().insert(new ItemNota(PEDIDO_RCA, Seed.RCA, NOTA, Seed.PRODUTO, "ARROZ TIPO 1 5KG", "UN", "000", "5102", 2.0, 25.90, 51.80));
    }

    /** The invoice's first item (code 050 is read before 200) is a product no longer in the product table; the second one is there. */
    private void notaAComProdutoSemCadastro() {
        notaFiscal();
        // The item seeded by notaFiscal is removed so that only the two items below exist.
        dados.getItemNotaDao().deleteAll();
        dados.getItemNotaDao().insert(new ItemNota(PEDIDO_RCA, Seed.RCA, NOTA, "050", "MACARRAO 500G", "UN", "000", "5102", 1.0, 4.50, 4.50));
        dados.getItemNotaDao().insert(new ItemNota(PEDIDO_RCA, Seed.RCA, NOTA, Seed.PRODUTO_2, "FEIJAO CARIOCA 1KG", "UN", "000", "5102", 1.0, 8.50, 8.50));
    }

    /** Robolectric's canvas keeps the texts drawn on it, in order. */
    private static List<String> textosDesenhados(Object impressao) throws Exception {
        // getDeclaredField looks only at the runtime class, so each print class passed here must
        // declare cnvPedido itself.
        Field campo = impressao.getClass().getDeclaredField("cnvPedido");
        campo.setAccessible(true);
        ShadowCanvas pagina = shadowOf((Canvas) campo.get(impressao));
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < pagina.getTextHistoryCount(); i++) {
            textos.add(pagina.getDrawnTextEvent(i).text);
        }
        return textos;
    }

    private void titulo() {
        Titulo titulo = new Titulo();
        titulo.setCodigoUnidade(Seed.UNIDADE);
        titulo.setCodigoCliente("" + Seed.CLIENTE);
        titulo.setNumeroNota(NOTA);
        titulo.setParcela("1");
        titulo.setDataEmissao("2026-12-17 00:00:00");
        titulo.setDataVencimento("2027-01-16 00:00:00");
        titulo.setValor(51.80);
        titulo.setNomeBanco("BANCO TESTE");
        titulo.setCodBanco("001-9");
        titulo.setLinhaDigitavel("00190000090123456789012345678901234567890123456");
        titulo.setCodBarrasBoleto("00191234500000051800000001234567890123456789");
        titulo.setNossoNumero("12345678901");
        dados.getTituloDao().insert(titulo);
    }

    /** Bonded printer with that name (and other bonded devices); reads what the app's RFCOMM socket sends until it closes. */
    private byte[] imprime(Activity tela, int idBotao, String nomeImpressora, BluetoothDevice... outros) throws Exception {
        BluetoothDevice impressora = ShadowBluetoothDevice.newInstance(MAC);
        shadowOf(impressora).setName(nomeImpressora);
        // A HashSet holds the bonded devices, so their order is not fixed; the app must find the
        // printer wherever it falls in the set.
        java.util.Set<BluetoothDevice> pareados = new java.util.HashSet<>(java.util.Arrays.asList(outros));
        pareados.add(impressora);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(pareados);
        // The sink is an InputStream that yields the bytes the app writes to this device's
        // serial-port socket.
        InputStream saida = shadowOf(impressora.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        ByteArrayOutputStream recebido = new ByteArrayOutputStream();
        // Reading blocks, so a separate thread drains the sink while the main thread drives the
        // UI. The loop ends at end of stream when the socket closes, and any read error just ends
        // it.
        Thread leitor = new Thread(() -> {
            byte[] buffer = new byte[8192];
            int lidos;
            try {
                while ((lidos = saida.read(buffer)) != -1) {
                    recebido.write(buffer, 0, lidos);
                }
            } catch (Exception ignored) {
            }
        });
        leitor.start();

        clicaOpcao(tela, idBotao);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Printing runs off the main thread. The main looper is drained every 10 ms until the
        // activity finishes or 20 seconds pass.
        long limite = System.currentTimeMillis() + 20000;
        while (!tela.isFinishing() && System.currentTimeMillis() < limite) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Waits up to 5 s for the reader to see the socket close. Whatever arrived by then is
        // returned.
        leitor.join(5000);
        return recebido.toByteArray();
    }

    private void compartilha(Activity tela, int idBotao) {
        clicaOpcao(tela, idBotao);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the PDF be written and the chooser be started before the assertions look for
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the floating options and taps the option with that id, as the user does. */
    private void clicaOpcao(Activity tela, int idBotao) {
        tela.findViewById(R.id.faboptions_fab).performClick();
        View opcao = tela.findViewById(idBotao);
        // The option's parent must be visible, which shows the floating menu really opened before
        // the tap.
        assertEquals(View.VISIBLE, ((View) opcao.getParent()).getVisibility());
        opcao.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the 8-row bands over all pages, rounding up. A 100-row page gives (100 + 7) / 8 = 13
     * bands.
     */
    private static int bandas(java.util.List<android.graphics.Bitmap> paginas) {
        int bandas = 0;
        for (android.graphics.Bitmap pagina : paginas) {
            bandas += (pagina.getHeight() + 7) / 8;
        }
        return bandas;
    }

    /** ESC @, then one "ESC * 1 nL nH" 576-dot band per 8 rows of every page, then the feed. */
    private static void assertEscp(byte[] enviado, int bandas, boolean desenhada) {
        // The stream must start with ESC @ (0x1B, '@').
        assertTrue("nada enviado", enviado.length > 0);
        assertEquals(0x1B, enviado[0]);
        assertEquals('@', enviado[1]);
        int encontradas = 0;
        int pretos = 0;
        int i = 0;
        while (i + 4 < enviado.length) {
            // A band header is ESC * with mode 1 and nL 0x40, nH 2, which is 64 + 2 × 256 = 576
            // dots wide.
            if (enviado[i] == 0x1B && enviado[i + 1] == '*' && enviado[i + 2] == 1 && enviado[i + 3] == 0x40 && enviado[i + 4] == 2) {
                encontradas++;
                // Any non-zero data byte in the band counts as ink.
                for (int k = i + 5; k < i + 5 + 576; k++) {
                    if (enviado[k] != 0) {
                        pretos++;
                    }
                }
                // Skips the 5-byte header, the 576 data bytes and one more byte after each band.
                i += 5 + 576 + 1;
            } else {
                i++;
            }
        }
        assertEquals(bandas, encontradas);
        // When desenhada is false, as for the rotated slip, only the band count is checked.
        assertTrue("página em branco", !desenhada || pretos > 0);
        // The stream ends with the feed command, whose 'd' byte is second to last, followed by its
        // count byte.
        assertEquals('d', enviado[enviado.length - 2]);
    }

    private static void assertPdfShared(Activity tela, File pdf) throws Exception {
        assertTrue(pdf.exists());
        // A PDF file starts with the four bytes "%PDF".
        assertEquals("%PDF", new String(Files.readAllBytes(pdf.toPath()), 0, 4, "ISO-8859-1"));
        // Sharing starts a chooser that wraps the ACTION_SEND intent; the PDF itself is carried as
        // a stream extra.
        Intent chooser = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("application/pdf", envio.getType());
        assertNotNull(envio.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
