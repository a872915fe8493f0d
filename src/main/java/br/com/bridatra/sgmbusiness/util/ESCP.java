package br.com.bridatra.sgmbusiness.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Sends a bitmap to an ESC/POS printer as bit-image bands (ESC *).
 */
public class ESCP {

    private static final String TAG = "ESCP";
    private static final byte ESC = 0x1B;
    /**
     * Printable width of an 80 mm roll, in millimetres.
     */
    private static final int LARGURA_IMPRESSAO_MM = 72;

    /**
     * Prints the image: ESC @ (reset), ESC 3 n (line spacing of one band), then for each band of
     * "dots" rows ESC * m nL nH and the column bytes, a line feed after each band, and ESC 2 plus
     * three feed lines at the end. dots 24 uses 24-dot double density (m 33), any other value
     * 8-dot double density (m 1). density is the printer's dots per millimetre; an image wider
     * than the printable width (72 mm × density, 576 dots at 8) is cut at that width. Pixels
     * darker than mid grey print black, transparent ones white. Returns false when there is no
     * stream or the link fails.
     */
    public static boolean ImageToEsc(Bitmap bitmap, OutputStream out, int dots, Integer density, Bluetooth bt) {
        if (bitmap == null || out == null) {
            return false;
        }
        int banda = dots == 24 ? 24 : 8;
        int modo = dots == 24 ? 33 : 1;
        int largura = bitmap.getWidth();
        if (density != null && density > 0) {
            largura = Math.min(largura, LARGURA_IMPRESSAO_MM * density);
        }
        int altura = bitmap.getHeight();
        int bytesPorColuna = banda / 8;

        if (bt != null) {
            bt.setWorking(true);
        }
        try {
            out.write(new byte[]{ESC, '@'});
            out.write(new byte[]{ESC, '3', (byte) banda});

            int[] pixels = new int[largura * banda];
            byte[] linha = new byte[5 + largura * bytesPorColuna + 1];
            for (int y = 0; y < altura; y += banda) {
                int linhas = Math.min(banda, altura - y);
                Arrays.fill(pixels, Color.WHITE);
                bitmap.getPixels(pixels, 0, largura, 0, y, largura, linhas);

                linha[0] = ESC;
                linha[1] = '*';
                linha[2] = (byte) modo;
                linha[3] = (byte) (largura & 0xFF);
                linha[4] = (byte) ((largura >> 8) & 0xFF);
                int p = 5;
                for (int x = 0; x < largura; x++) {
                    for (int k = 0; k < bytesPorColuna; k++) {
                        int b = 0;
                        for (int bit = 0; bit < 8; bit++) {
                            int yy = k * 8 + bit;
                            if (yy < linhas && isPreto(pixels[yy * largura + x])) {
                                b |= 0x80 >> bit;
                            }
                        }
                        linha[p++] = (byte) b;
                    }
                }
                linha[p] = '\n';
                out.write(linha, 0, p + 1);
            }

            out.write(new byte[]{ESC, '2'});
            out.write(new byte[]{ESC, 'd', 3});
            out.flush();
            return true;
        } catch (IOException e) {
            Log.e(TAG, "ImageToEsc", e);
            return false;
        } finally {
            if (bt != null) {
                bt.setWorking(false);
            }
        }
    }

    private static boolean isPreto(int cor) {
        if (Color.alpha(cor) < 128) {
            return false;
        }
        int luminancia = (Color.red(cor) * 299 + Color.green(cor) * 587 + Color.blue(cor) * 114) / 1000;
        return luminancia < 128;
    }
}
