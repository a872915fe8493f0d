package br.com.bridatra.sgmbusiness.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.oned.Code128Writer;

/**
 * Draws barcodes straight onto the canvas of a print page.
 */
public class BarCode {

    /**
     * Draws the digits (the 44-digit NF-e access key) as Code 128, which for an even run of digits
     * is encoded in subset C, in black inside the box left/top/width/height. The quiet zones are
     * kept white. The caller's text cursor is not moved. A null or empty value draws nothing.
     */
    public static void drawBarCode128C(Canvas canvas, String digitos, int left, int top, int width, int height) {
        if (digitos == null || digitos.trim().isEmpty()) {
            return;
        }
        boolean[] modulos = new Code128Writer().encode(digitos.trim());

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);

        // Each module gets the same share of the width, e.g. 571 px over 255 modules gives 2.24 px.
        float modulo = (float) width / modulos.length;
        int i = 0;
        while (i < modulos.length) {
            if (modulos[i]) {
                int inicio = i;
                while (i < modulos.length && modulos[i]) {
                    i++;
                }
                canvas.drawRect(left + inicio * modulo, top, left + i * modulo, top + height, paint);
            } else {
                i++;
            }
        }
    }
}
