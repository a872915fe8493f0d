/*
 * Previews one order's DAV, rendered as a list of bitmaps, and lets the user either share it as a
 * single-page PDF or print it on a paired Bluetooth printer. onCreate builds the bitmaps once and
 * stores them in mBitmaps. The drawing view, the PDF export and the print task all read that list.
 * Sharing runs from a confirmation dialog through compartilharDAV, which writes PNG files and a
 * PDF in the external cache and then opens a send chooser. Printing runs from a confirmation
 * dialog through imprimeDAV: verificaBluetooth must succeed before ASyncTaskImpressao streams the
 * bitmaps and then closes the connection and the screen.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.impressao.ImpressaoDAV;
import br.com.bridatra.sgmbusiness.libraries.faboptions.FabOptions;
import br.com.bridatra.sgmbusiness.util.Bluetooth;
import br.com.bridatra.sgmbusiness.util.ESCP;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.List;

public class VisualizarImpressaoDAVActivity extends GenericActivity {

    DrawView mDrawing;
    View mView;
    private ASyncTaskImpressao aSyncTaskImpressao;
    Bluetooth mBluetooth = new Bluetooth();
    /**
     * Passed unchanged to ESCP.ImageToEsc as its density argument for every printed bitmap.
     */
    Integer mDensity = 8;
    /**
     * Stays null until onCreate fills it; every reader checks for null before use, so an order
     * that yields no bitmaps gives an empty preview and no PDF.
     */
    List<Bitmap> mBitmaps = null;
    /**
     * Used both to look up the order and to name the cache files, so shares of different orders do
     * not overwrite each other's files.
     */
    Long codigoPedido = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getExtras() is dereferenced directly, so the starting intent must carry the codigoPedido
        // extra.
        codigoPedido = this.getIntent().getExtras().getLong("codigoPedido");

        PedidoBO pedidoBO = new PedidoBO();
        // The order id is passed as a string to the column-equality lookup, and the result is
        // rendered into bitmaps on the UI thread before any view is shown.
        mBitmaps = new ImpressaoDAV(getApplicationContext()).createBitmaps(pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, "" + codigoPedido));

        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL));
        frameLayout.setForegroundGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        mDrawing = new DrawView(this);
        frameLayout.addView(mDrawing);

        // Added after the drawing view so the floating buttons are layered above the preview and
        // stay anchored at the bottom centre while the preview is dragged.
        FabOptions fabOptions = new FabOptions(this);
        fabOptions.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        fabOptions.setButtonsMenu(R.menu.menu_visualizar_impressao);
        fabOptions.setOnClickListener(onClickFabOptions());

        frameLayout.addView(fabOptions);
        setContentView(frameLayout);
    }

    private View.OnClickListener onClickFabOptions() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both actions ask for confirmation first; any other button id is ignored.
                switch (v.getId()) {
                    case R.id.visualizar_impressao_compartihar:
                        final AlertDialog alerta_compartilhar = new AlertDialog.Builder(VisualizarImpressaoDAVActivity.this).create();
                        alerta_compartilhar.setTitle(R.string.app_name);

                        alerta_compartilhar.setMessage("Deseja realmente COMPARTILHAR o DAV?");
                        alerta_compartilhar.setButton(getString(R.string.sim), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // compartilharDAV throws FileNotFoundException only when a PNG
                                    // file cannot be created; that case is just logged here and no
                                    // dialog is shown.
                                    compartilharDAV();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();

                                }
                            }
                        });
                        alerta_compartilhar.setButton2(getString(R.string.nao), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alerta_compartilhar.dismiss();
                            }
                        });
                        alerta_compartilhar.show();
                        break;
                    case R.id.visualizar_impressao_imprimir:
                        final AlertDialog alerta_imprimir = new AlertDialog.Builder(VisualizarImpressaoDAVActivity.this).create();
                        alerta_imprimir.setTitle(R.string.app_name);

                        alerta_imprimir.setMessage("Deseja realmente IMPRIMIR o DAV?");
                        alerta_imprimir.setButton(getString(R.string.sim), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                imprimeDAV();
                            }
                        });
                        alerta_imprimir.setButton2(getString(R.string.nao), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alerta_imprimir.dismiss();
                            }
                        });
                        alerta_imprimir.show();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    private void compartilharDAV() throws FileNotFoundException {
        // With no bitmaps the method returns silently and nothing is written or shared.
        if (this.mBitmaps != null && !this.mBitmaps.isEmpty()) {
            final String caminhoPDF = getExternalCacheDir() + "/image_dav_" + codigoPedido + ".pdf";
            final File file = new File(caminhoPDF);
            // The fixed per-order file name means an earlier export of the same order is replaced
            // rather than appended to.
            if (file.exists()) {
                file.delete();
            }

            Document document = new Document();
            FileOutputStream saidaPDF = null;

            try {
                saidaPDF = new FileOutputStream(file);
                PdfWriter.getInstance(document, saidaPDF);
                document.open();
            } catch (DocumentException e) {
                e.printStackTrace();
                // On failure before any page exists, the user is told and nothing is shared.
                this.showSimpleDialog("Erro", "Não foi possível gerar o PDF do DAV.");
                return;
            } catch (IOException e) {
                e.printStackTrace();
                this.showSimpleDialog("Erro", "Não foi possível gerar o PDF do DAV.");
                return;
            }

            // Largura vem da primeira imagem; altura é a soma de todas
            int altura = 0, largura = 0;
            for (Bitmap mBitmap : this.mBitmaps) {
                if (largura == 0) {
                    // Only the first bitmap sets the width, padded by 50 points; for example,
                    // bitmaps of 384×600 and 384×400 give a page of 434 wide and 600+400+10 = 1010
                    // high, so all images fit on one page stacked top to bottom.
                    largura = mBitmap.getWidth() + 50;
                }
                altura += mBitmap.getHeight();
            }
            altura = altura + 10;
            // The page size is set before the first image is added, so the single page is sized to
            // hold all the stacked bitmaps.
            document.setPageSize(new Rectangle(largura, altura));
            document.newPage();
            document.addCreationDate();
            document.addAuthor("SGM-Business");
            document.addCreator("SGM-Business");

            long numeroImagem = 1;
            boolean falhou = false;
            for (Bitmap mBitmap : this.mBitmaps) {
                // Each bitmap gets its own numbered PNG, starting at 1, because iText loads the
                // image from a file path here.
                String caminhoPNG = getExternalCacheDir() + "/image_dav_" + codigoPedido + "_" + numeroImagem + ".png";

                File file_png = new File(caminhoPNG);
                if (file_png.exists()) {
                    file_png.delete();
                }

                // A failure to create this file is not caught here and leaves the method through
                // its throws clause.
                FileOutputStream fosPNG = new FileOutputStream(file_png);
                try {
                    // PNG is lossless, so every pixel of the rendered DAV reaches the PDF
                    // unchanged.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fosPNG);
                } finally {
                    try {
                        // The PNG stream must be closed before Image.getInstance reads the same
                        // path, or the file could be incomplete.
                        fosPNG.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                try {
                    final Image image = Image.getInstance(caminhoPNG);

                    image.setAlignment(Element.ALIGN_JUSTIFIED);

                    document.add(image);
                } catch (DocumentException e) {
                    e.printStackTrace();
                    // A failed image does not stop the loop; the remaining images are still tried,
                    // but the flag later blocks sharing.
                    falhou = true;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    falhou = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    falhou = true;
                }
                numeroImagem++;
            }
            if (falhou) {
                // Nothing is shared. With no image added the document has no page and closing it
                // would throw, so only its file is closed.
                try {
                    saidaPDF.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.showSimpleDialog("Erro", "Não foi possível gerar o PDF do DAV.");
                return;
            }
            // Closing the document is what finishes writing the PDF to disk, so it must come
            // before the file is offered to other apps.
            document.close();

            final Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(VisualizarImpressaoDAVActivity.this, "br.com.bridatra.sgmbusiness.provider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The PDF MIME type limits the chooser to apps that accept PDF attachments.
            intent.setType("application/pdf");
            startActivity(Intent.createChooser(intent, "Compartilhar DAV"));
        }
    }

    private void compartilharDAV_Old() throws FileNotFoundException {
        if (this.mBitmaps != null && !this.mBitmaps.isEmpty()) {
            for (Bitmap mBitmap : this.mBitmaps) {
                final String caminhoPDF = getExternalCacheDir() + "/image_dav_" + codigoPedido + ".pdf";
                final String caminhoPNG = getExternalCacheDir() + "/image_dav_" + codigoPedido + ".png";

                File file = new File(caminhoPDF);
                if (file.exists()) {
                    file.delete();
                }

                File file_png = new File(caminhoPNG);
                if (file_png.exists()) {
                    file_png.delete();
                }

                mBitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file_png));

                Document document = new Document();

                try {
                    PdfWriter.getInstance(document, new FileOutputStream(file));
                    document.open();
                    document.setPageSize(new Rectangle(mBitmap.getWidth() + 50, mBitmap.getHeight() + 10));
                    document.newPage();
                    document.addCreationDate();
                    document.addAuthor("SGM-Business");
                    document.addCreator("SGM-Business");

                    final Image image = Image.getInstance(caminhoPNG);

                    image.setAlignment(Element.ALIGN_JUSTIFIED);

                    document.add(image);
                } catch (DocumentException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                document.close();

                final Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(VisualizarImpressaoDAVActivity.this, "br.com.bridatra.sgmbusiness.provider", file);
                } else {
                    uri = Uri.fromFile(file);
                }

                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("application/pdf");
                startActivity(Intent.createChooser(intent, "Compartilhar DAV"));
                break;
            }
        }
    }

    private void imprimeDAV() {
        // Printing starts only when a printer connection is available; verificaBluetooth has
        // already shown the matching error otherwise.
        if (!verificaBluetooth()) return;

        aSyncTaskImpressao = new ASyncTaskImpressao();
        // The string argument is not read by doInBackground.
        aSyncTaskImpressao.execute("");
    }

    /**
     * Returns true when a connection is usable and false after showing an error dialog; an
     * existing connection is reused without searching again.
     */
    private boolean verificaBluetooth() {
        if (!mBluetooth.isConnected()) {
            // Each failure step shows its own message resource: Bluetooth could not be enabled, no
            // matching printer is paired, or the found address could not be opened.
            if (!mBluetooth.enable()) {
                this.showSimpleDialog("Erro", this.getString(R.string.bluetooth_erro_1));
                return false;
            }
            String address = null;
            for (BluetoothDevice bondedDevice : mBluetooth.getBondedDevices()) {
                // A device matches by the exact name "MPT-III" or by "BlueTooth Printer" ignoring
                // case and surrounding spaces; when several paired devices match, the last one
                // listed wins.
                if ("MPT-III".equals(bondedDevice.getName()) || (bondedDevice.getName() != null && "BlueTooth Printer".equalsIgnoreCase(bondedDevice.getName().trim()))) {
                    address = bondedDevice.getAddress();
                }
            }
            if (address == null) {
                this.showSimpleDialog("Erro", this.getString(R.string.bluetooth_erro_2));
                return false;
            }
            if (!mBluetooth.open(address)) {
                this.showSimpleDialog("Erro", this.getString(R.string.bluetooth_erro_3, address));
                return false;
            }
        }
        if (mBluetooth.isWorking()) {
            closeBluetooth();
        }
        return true;
    }

    /**
     * Returns the result of closing, or false when there was no connection to close.
     */
    private boolean closeBluetooth() {
        if (mBluetooth.isConnected()) {
            return mBluetooth.close();
        }
        return false;
    }

    public class DrawView extends View {
        /**
         * While true, move events reposition the preview; it is set by a finger going down and
         * cleared on up or cancel.
         */
        private boolean move = false;
        /**
         * X and Y are the preview's top-left offset on screen, and iX and iY are the distance from
         * that offset to the finger at the moment it touched.
         */
        private int X = 0;
        private int Y = 0;
        private int iX = 0;
        private int iY = 0;
        /**
         * Ensures the preview is centred horizontally only on the first draw; after that, X comes
         * from dragging.
         */
        private boolean firstTime = true;

        public DrawView(Context context) {
            super(context);
            this.setBackgroundResource(R.color.window_background);
        }

        // Arrasta a pré-visualização conforme o toque
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int eventAction = event.getAction();

            int pointerIndex = event.getActionIndex();
            int pointerId;
            int x, y;
            boolean acao = false;
            switch (eventAction & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getX(0);
                    y = (int) event.getY(0);
                    // Storing the grab offset keeps the preview from jumping to the finger: with X
                    // = 100 and a touch at x = 150, iX = 50, and a later move to 170 gives X = 170
                    // − 50 = 120.
                    iX = x - X;
                    iY = y - Y;
                    invalidate();
                    move = true;
                    acao = true;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_UP:
                    pointerId = event.getPointerId(pointerIndex);
                    move = false;
                    invalidate();
                    acao = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerId = event.getPointerId(pointerIndex);
                    x = (int) event.getX(pointerIndex);
                    y = (int) event.getY(pointerIndex);
                    // A second finger going down takes over the grab, so the drag continues from
                    // that finger without a jump.
                    iX = x - X;
                    iY = y - Y;
                    invalidate();
                    move = true;
                    acao = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    move = false;
                    acao = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int pointerCount = event.getPointerCount();
                    // Every pointer writes X and Y in turn, so with several fingers down the
                    // highest pointer index decides the position.
                    for (int i = 0; i < pointerCount; ++i) {
                        pointerIndex = i;
                        pointerId = event.getPointerId(pointerIndex);
                        x = (int) event.getX(pointerIndex);
                        y = (int) event.getY(pointerIndex);
                        if (move) {
                            X = x - iX;
                            Y = y - iY;
                        }
                    }
                    invalidate();
                    acao = true;
                    break;
            }
            // Returning true for handled actions keeps this view receiving the rest of the gesture
            // even if the base View does not consume it.
            return super.onTouchEvent(event) || acao;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBitmaps != null) {
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);

                // Bitmaps are stacked vertically from Y, each one starting where the previous one
                // ended, matching the PDF layout.
                int y = Y;
                for (Bitmap mBitmap : mBitmaps) {
                    int x = X;
                    if (firstTime) {
                        // Centring uses the canvas width: a 384-pixel-wide bitmap on a 1080-pixel
                        // canvas starts at (1080 − 384) / 2 = 348, and that value becomes the
                        // starting X for later drags.
                        x = (canvas.getWidth() - mBitmap.getWidth()) / 2;
                        X = x;
                    }
                    canvas.drawBitmap(mBitmap, x, y, paint);
                    y += mBitmap.getHeight();
                }
                // Cleared only when bitmaps exist, so centring waits until there is something to
                // draw.
                firstTime = false;
            }
        }
    }

    public class ASyncTaskImpressao extends AsyncTask<String, Object, String> {

        /**
         * A non-cancelable dialog keeps the user from leaving the screen or starting a second
         * print while bitmaps are being sent.
         */
        private ProgressDialog progresso;

        @Override
        protected void onPreExecute() {
            VisualizarImpressaoDAVActivity.this.setProgressBarIndeterminateVisibility(true);
            progresso = new ProgressDialog(VisualizarImpressaoDAVActivity.this);
            progresso.setMessage(getString(R.string.aguarde_imprimindo));
            progresso.setCanceledOnTouchOutside(false);
            progresso.setCancelable(false);
            progresso.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread and writes each bitmap in list order to the connection's
            // output stream; an empty or null list still reports OK.
            if (mBitmaps != null && !mBitmaps.isEmpty()) {
                for (Bitmap mBitmap : mBitmaps) {
                    if (!ESCP.ImageToEsc(mBitmap, mBluetooth.oStream, 8, mDensity, mBluetooth)) {
                        // The first bitmap that fails to send stops the job, so the bitmaps after
                        // it are not sent.
                        return "ERRO";
                    }
                }
            }
            return "OK";
        }

        @Override
        protected void onPostExecute(String resultado) {
            // The result string is not inspected: whether the job succeeded or failed, the
            // connection is closed, the dialog dismissed and the activity finished.
            closeBluetooth();
            progresso.dismiss();
            VisualizarImpressaoDAVActivity.this.setProgressBarIndeterminateVisibility(false);
            VisualizarImpressaoDAVActivity.this.finish();
        }
    }
}
