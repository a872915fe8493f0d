/*
 * Drives a product image on the full-screen pager with synthetic touch events and checks the
 * TouchImageView's image matrix. setUp writes an 800 × 400 image to the media folder, puts two
 * products in Global.produtos and starts the activity with the extras the product list sends.
 * imagem polls until the image loader has placed that 2:1 picture in the current page's view.
 * escala reads the horizontal scale from the matrix, and toque and toqueDuplo build the touch
 * events. The single test goes through fit, zoom, pan clamping, fit again and the exit button.
 */
package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.TouchImageView;

/**
 * A product's image on the full-screen pager: double tap zooms it, a drag pans it up to its
 * edge (while zoomed the pager does not take the swipe), a second double tap fits it again.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenViewActivityTest {

    private FullScreenViewActivity tela;

    @Before
    public void setUp() throws Exception {
        Seed.basico(RuntimeEnvironment.getApplication());
        // Set before the activity is built, so the screen reads "N" while it loads the media.
        ConstantesParametros.UTILIZA_MIDIA_PRODUTO_HASH = "N";
        // the media file received for the product: a landscape photo, 800 × 400
        File midia = new File(Environment.getExternalStorageDirectory(), "sgm_business/midia/arroz.webp");
        midia.getParentFile().mkdirs();
        // PNG data under a .webp name; later checks only rely on its 2:1 size.
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "png", midia);
        ProdutoBean arroz = produto(Seed.PRODUTO, "ARROZ TIPO 1 5KG", "ARROZ.JPG");
        ProdutoBean feijao = produto(Seed.PRODUTO_2, "FEIJAO CARIOCA 1KG", null);
        // The pager pages over this static list, and position 0 in the intent is the rice product.
        Global.produtos = Arrays.asList(arroz, feijao);

        // what the product list sends when the image of its first row is tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenViewActivity.class)
                .putExtra("position", 0).putExtra("codigoProduto", Seed.PRODUTO).putExtra("produtoBean", arroz)
                .putExtra("filtroProduto", new FiltroProduto()).putExtra("operacao", OperacaoProdutoEnum.CONSULTA);
        // visible() attaches the window, so views are measured and laid out; imagem waits for a
        // width above zero.
        tela = Robolectric.buildActivity(FullScreenViewActivity.class, intent).setup().visible().get();
    }

    private static ProdutoBean produto(String codigo, String descricao, String midia) {
        ProdutoBean produto = new ProdutoBean();
        produto.setCodigo(codigo);
        produto.setDescricao(descricao);
        produto.setMidia(midia);
        return produto;
    }

    /** The image view of the page on screen, once Glide has put the (landscape) photo in it. */
    private TouchImageView imagem() throws Exception {
        ViewPager pager = tela.findViewById(R.id.fullscreen_vp_produtos);
        TouchImageView imagem = null;
        // A 10-second wall-clock limit, because the image is decoded off the main thread: each
        // pass idles the main looper so the loader's result is delivered, then sleeps 20 ms.
        long limite = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < limite) {
            shadowOf(Looper.getMainLooper()).idle();
            // getChildAt(getCurrentItem()) takes the child at the current index as the visible
            // page; at item 0 that is the first page created.
            View pagina = pager.getChildAt(pager.getCurrentItem());
            imagem = pagina == null ? null : pagina.findViewById(R.id.item_produto_fullscreen_iv_imagemdisplay);
            // A 2:1 drawable is the 800 × 400 photo rather than a placeholder, and a width above
            // zero means the view has been laid out.
            if (imagem != null && imagem.getDrawable() != null && imagem.getDrawable().getIntrinsicWidth() == 2 * imagem.getDrawable().getIntrinsicHeight() && imagem.getWidth() > 0) {
                return imagem;
            }
            Thread.sleep(20);
        }
        // The failure message shows the drawable, its intrinsic size and the view size at the last
        // pass.
        throw new AssertionError("imagem não carregada: " + (imagem == null ? null : imagem.getDrawable() + " " + (imagem.getDrawable() == null ? 0 : imagem.getDrawable().getIntrinsicWidth()) + "x" + (imagem.getDrawable() == null ? 0 : imagem.getDrawable().getIntrinsicHeight()) + " view " + imagem.getWidth() + "x" + imagem.getHeight()));
    }

    private static float escala(TouchImageView imagem) {
        float[] valores = new float[9];
        imagem.getImageMatrix().getValues(valores);
        // MSCALE_X is the horizontal scale factor of the image matrix.
        return valores[Matrix.MSCALE_X];
    }

    private static void toque(View view, int acao, float x, float y, long instante) {
        // Both downTime and eventTime are instante, and meta state is 0, for every action,
        // including MOVE and UP.
        MotionEvent evento = MotionEvent.obtain(instante, instante, acao, x, y, 0);
        view.dispatchTouchEvent(evento);
        evento.recycle();
    }

    private static void toqueDuplo(View view) {
        // Both taps land on the view's centre.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Taps are 50 ms long with a 100 ms gap, both inside the platform's default double-tap
        // timeout, so a gesture detector reads them as one double tap.
        toque(view, MotionEvent.ACTION_DOWN, x, y, t);
        toque(view, MotionEvent.ACTION_UP, x, y, t + 50);
        toque(view, MotionEvent.ACTION_DOWN, x, y, t + 150);
        toque(view, MotionEvent.ACTION_UP, x, y, t + 200);
    }

    @Test
    public void productImageZoom() throws Exception {
        TouchImageView imagem = imagem();
        float ajustada = escala(imagem);
        // at rest the whole photo fits the view's width, so the pager may swipe
        int largura = imagem.getDrawable().getIntrinsicWidth();
        // The fit scale is view width over the drawable's intrinsic width; for example a 400 px
        // wide view over an 800 px drawable gives 0.5.
        assertEquals((float) imagem.getWidth() / largura, ajustada, 0.01f);
        // At fit the image cannot scroll right, so a horizontal drag is left to the ViewPager.
        assertFalse(imagem.canScrollHorizontally(1));

        toqueDuplo(imagem);
        // A double tap zooms to 2.5 times the fit scale: 0.5 becomes 1.25.
        assertEquals(ajustada * 2.5f, escala(imagem), 0.01f);
        // zoomed at the centre: there is image left and right of the view
        assertTrue(imagem.canScrollHorizontally(1));
        assertTrue(imagem.canScrollHorizontally(-1));

        // dragging far to the left stops at the photo's right edge
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px from the right edge and moves to x = −5000, far past the image, so
        // the pan has to clamp.
        toque(imagem, MotionEvent.ACTION_DOWN, imagem.getWidth() - 10, 50, t);
        toque(imagem, MotionEvent.ACTION_MOVE, -5000, 50, t + 400);
        toque(imagem, MotionEvent.ACTION_UP, -5000, 50, t + 450);
        float[] valores = new float[9];
        imagem.getImageMatrix().getValues(valores);
        // Clamped at the right edge, translation X equals view width minus scaled image width:
        // with a 400 px view and 800 × 1.25 = 1000 px, that is −600.
        assertEquals(imagem.getWidth() - largura * valores[Matrix.MSCALE_X], valores[Matrix.MTRANS_X], 0.5f);
        assertFalse(imagem.canScrollHorizontally(1));
        assertTrue(imagem.canScrollHorizontally(-1));

        // The second double tap returns to the fit scale, and at fit there is nothing left to
        // scroll either way.
        toqueDuplo(imagem);
        assertEquals(ajustada, escala(imagem), 0.01f);
        assertFalse(imagem.canScrollHorizontally(-1));

        // "sair" leaves without choosing the product
        tela.findViewById(R.id.faboptions_fab).performClick();
        View sair = tela.findViewById(R.id.menu_fab_fullscreen_sair);
        assertNotNull(sair);
        sair.performClick();
        assertTrue(tela.isFinishing());
        // Leaving through "sair" sets no result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tela).getResultCode());
    }
}
