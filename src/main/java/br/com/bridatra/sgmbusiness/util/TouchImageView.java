package br.com.bridatra.sgmbusiness.util;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms with a pinch or a double tap and pans the zoomed image with a drag. At
 * rest the image is fitted and centred; panning stops at the image's edges. While the image is
 * zoomed and not at an edge it claims horizontal scrolling, so a ViewPager around it only swipes
 * to the next page at the edge or at normal size.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float ZOOM_MINIMO = 1f;
    private static final float ZOOM_MAXIMO = 3f;
    private static final float ZOOM_TOQUE_DUPLO = 2.5f;

    private Matrix matriz;
    private final float[] valores = new float[9];
    /**
     * Zoom relative to the fitted size: 1 is fitted.
     */
    private float zoom = 1f;
    private final PointF ultimo = new PointF();
    private ScaleGestureDetector detectorEscala;
    private GestureDetector detectorGestos;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matriz = new Matrix();
        setScaleType(ScaleType.MATRIX);
        setClickable(true);
        detectorEscala = new ScaleGestureDetector(context, new EscalaListener());
        detectorGestos = new GestureDetector(context, new GestosListener());
        ajustaImagem();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor may set a drawable before this class's fields exist.
        if (matriz != null) {
            ajustaImagem();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ajustaImagem();
    }

    /**
     * Back to rest: the whole image fitted in the view and centred.
     */
    private void ajustaImagem() {
        Drawable drawable = getDrawable();
        int larguraView = getWidth();
        int alturaView = getHeight();
        zoom = 1f;
        matriz.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && larguraView > 0 && alturaView > 0) {
            float escala = Math.min((float) larguraView / drawable.getIntrinsicWidth(),
                    (float) alturaView / drawable.getIntrinsicHeight());
            matriz.setScale(escala, escala);
            matriz.postTranslate((larguraView - drawable.getIntrinsicWidth() * escala) / 2,
                    (alturaView - drawable.getIntrinsicHeight() * escala) / 2);
        }
        setImageMatrix(matriz);
    }

    private void aplicaZoom(float novoZoom, float focoX, float focoY) {
        novoZoom = Math.max(ZOOM_MINIMO, Math.min(ZOOM_MAXIMO, novoZoom));
        float fator = novoZoom / zoom;
        zoom = novoZoom;
        matriz.postScale(fator, fator, focoX, focoY);
        corrigeTranslacao();
    }

    /**
     * A side of the image smaller than the view is centred; a larger one may not leave a gap at
     * either edge.
     */
    private void corrigeTranslacao() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matriz.getValues(valores);
        float larguraImagem = drawable.getIntrinsicWidth() * valores[Matrix.MSCALE_X];
        float alturaImagem = drawable.getIntrinsicHeight() * valores[Matrix.MSCALE_Y];
        float dx = correcao(valores[Matrix.MTRANS_X], getWidth(), larguraImagem);
        float dy = correcao(valores[Matrix.MTRANS_Y], getHeight(), alturaImagem);
        matriz.postTranslate(dx, dy);
        setImageMatrix(matriz);
    }

    private float correcao(float translacao, float tamanhoView, float tamanhoImagem) {
        if (tamanhoImagem <= tamanhoView) {
            return (tamanhoView - tamanhoImagem) / 2 - translacao;
        }
        if (translacao > 0) {
            return -translacao;
        }
        if (translacao + tamanhoImagem < tamanhoView) {
            return tamanhoView - (translacao + tamanhoImagem);
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detectorEscala.onTouchEvent(event);
        detectorGestos.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ultimo.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!detectorEscala.isInProgress() && zoom > ZOOM_MINIMO) {
                    matriz.postTranslate(event.getX() - ultimo.x, event.getY() - ultimo.y);
                    corrigeTranslacao();
                }
                ultimo.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on the drag from where it is.
                int restante = event.getActionIndex() == 0 ? 1 : 0;
                ultimo.set(event.getX(restante), event.getY(restante));
                break;
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null || zoom <= ZOOM_MINIMO) {
            return false;
        }
        matriz.getValues(valores);
        float larguraImagem = drawable.getIntrinsicWidth() * valores[Matrix.MSCALE_X];
        float translacao = valores[Matrix.MTRANS_X];
        if (larguraImagem <= getWidth()) {
            return false;
        }
        if (direction < 0) {
            return translacao < -1;
        }
        return translacao + larguraImagem > getWidth() + 1;
    }

    private class EscalaListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            aplicaZoom(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    private class GestosListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (zoom > ZOOM_MINIMO) {
                ajustaImagem();
            } else {
                aplicaZoom(ZOOM_TOQUE_DUPLO, e.getX(), e.getY());
            }
            return true;
        }
    }
}
