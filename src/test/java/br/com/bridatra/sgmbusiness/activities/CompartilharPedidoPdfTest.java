/*
 * Checks sharing an order as PDF from the order list's context menu. setUp gives the first unit a
 * logo image, so the template has one to draw. The test then picks the share action on the first
 * row and reads page 1 of the PDF written under external storage with iText. Last, it checks the
 * started chooser intent, which wraps an ACTION_SEND of type application/pdf.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.abre;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.menuLinha;
import static br.com.bridatra.sgmbusiness.activities.PedidoTestSupport.pedido;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.testutil.Seed;

/** An order shared as PDF from the order list (template → HtmlToPdfConverter → ACTION_SEND). */
@RunWith(RobolectricTestRunner.class)
public class CompartilharPedidoPdfTest {

    /** A 1×1 PNG: the company logo the back-end sends with the unit. */
    private static final String LOGO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PedidoTestSupport.prepara(app);
        // Uses the same FileProvider helper as the print preview test before any file is shared.
        VisualizarImpressaoTest.esqueceRaizesFileProvider();
        // get(0) assumes the seed data holds at least one unit; the logo goes to that one.
        Unidade unidade = DadosHelper.getInstance().getDaoSession().getUnidadeDao().loadAll().get(0);
        // The Base64 text becomes the raw image bytes stored on the unit.
        unidade.setLogoEmpresa(Base64.decode(LOGO, Base64.DEFAULT));
        DadosHelper.getInstance().getDaoSession().getUnidadeDao().update(unidade);
    }

    @Test
    public void shareOrderAsPdf() throws Exception {
        // A closed order ("F") for the seeded client with the seeded product, quantity 2.
        Pedido pedido = pedido(app, Seed.CLIENTE, "F", Seed.PRODUTO, 2.0);
        PedidoActivity tela = abre(new Intent(app, PedidoActivity.class), PedidoActivity.class);

        // menuLinha opens the first row's context menu and selects the share entry.
        menuLinha(tela.<RecyclerView>findViewById(R.id.pedido_recycler_lista), 0, R.id.menu_context_pedido_compartilhar);

        // The file name is built from the order's RCA code; the share action must have written it
        // before menuLinha returns.
        File pdf = new File(Environment.getExternalStorageDirectory(), "sgm_business/temp/pedido_" + pedido.getCodigoPedidoRCA() + ".pdf");
        assertTrue(pdf.exists());
        PdfReader leitor = new PdfReader(pdf.getAbsolutePath());
        // Only page 1 is extracted, so every header field asserted below must be on it.
        String texto = PdfTextExtractor.getTextFromPage(leitor, 1);
        leitor.close();
        assertTrue(texto, texto.startsWith("Distribuidora Teste"));
        assertTrue(texto, texto.contains("Pedido: " + pedido.getCodigoPedidoRCA()));
        assertTrue(texto, texto.contains(Seed.CLIENTE + " - MERCADO BOM PRECO LTDA"));
        // The payment method line is expected as code and description.
        assertTrue(texto, texto.contains("D - DINHEIRO"));

        // The first activity started after the share is the chooser; the send intent itself is
        // inside its EXTRA_INTENT.
        Intent chooser = shadowOf(tela).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("application/pdf", envio.getType());
    }
}
