/*
 * Loads an order by the long extra "pedidoId" and renders it into a list of bitmaps once, in
 * onCreate. It shows them stacked vertically in a draggable preview, with floating buttons over
 * it. Share writes the first bitmap as a PNG and then as a one-page PDF in the external cache, and
 * offers that PDF through a chooser. Print checks or opens a Bluetooth link to a paired printer
 * found by name, then a background task streams each bitmap through ESCP.ImageToEsc, closes the
 * link and finishes the activity. mBitmaps and mBluetooth are the state that the preview, the
 * share action and the print action share.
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
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.impressao.ImpressaoNotaFiscal;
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
import java.util.Iterator;
import java.util.List;

public class VisualizarImpressaoNotaFiscalActivity extends GenericActivity {

    /**
     * Holds the most recent print task; each confirmed print replaces it with a new instance,
     * since an AsyncTask runs only once.
     */
    private ASyncTaskImpressao aSyncTaskImpressao;
    DrawView mDrawing;
    /**
     * Single connection helper, opened in verificaBluetooth, written to by the print task and
     * released by closeBluetooth.
     */
    Bluetooth mBluetooth = new Bluetooth();

    /**
     * Passed unchanged to ESCP.ImageToEsc for every page, next to the literal 8 given as the
     * argument before it.
     */
    Integer mDensity = 8;

    /**
     * Stays null until onCreate fills it, so onDraw, sharing and printing each check it before
     * use.
     */
    List<Bitmap> mBitmaps = null;
    /**
     * Used both for the database lookup and to name the cache files written when sharing.
     */
    Long pedidoId = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The starting intent must carry extras; a missing "pedidoId" key yields 0 from getLong.
        pedidoId = getIntent().getExtras().getLong("pedidoId");

        PedidoBO pedidoBO = new PedidoBO();
        ImpressaoNotaFiscal impressaoNotaFiscal = new ImpressaoNotaFiscal(getApplicationContext());
        // The id is turned into a string for an equality lookup on the Id column.
        Pedido pedido = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, pedidoId + "");
        // Bitmaps are built here on the main thread, before any view exists, and every later draw,
        // share and print reuses this same list.
        mBitmaps = impressaoNotaFiscal.createBitmaps(pedido);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);

        // The preview is added first and the floating buttons after it, so the buttons are drawn
        // on top of the pages.
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(params);
        layout.setForegroundGravity(Gravity.CENTER);

        mDrawing = new DrawView(this);
        layout.addView(mDrawing);

        // Botoes Flutuantes
        FabOptions fabOpcoes = new FabOptions(this);
        fabOpcoes.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER));
        // Items of this menu resource become the floating buttons, and the one listener below
        // tells them apart by view id.
        fabOpcoes.setButtonsMenu(R.menu.menu_visualizar_impressao_nota_fiscal);
        fabOpcoes.setOnClickListener(onClickFabOptions());
        layout.addView(fabOpcoes);

        setContentView(layout);
    }

    /**
     * Each branch only asks for confirmation; the action itself runs from the positive button, and
     * the negative button just closes the dialog.
     */
    private View.OnClickListener onClickFabOptions() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                switch (v.getId()) {
                    case R.id.visualizar_impressao_compartihar:
                        final AlertDialog alert = new AlertDialog.Builder(VisualizarImpressaoNotaFiscalActivity.this).create();
                        alert.setTitle(R.string.app_name);
                        alert.setMessage("Deseja realmente COMPARTILHAR a Nota Fiscal?");
                        // A FileNotFoundException from creating the PNG file is only printed, so
                        // the user gets no message in that case.
                        alert.setButton(getString(R.string.sim), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    compartilharNotaFiscal();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        alert.setButton2(getString(R.string.nao), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                alert.dismiss();
                            }
                        });

                        alert.show();
                        break;
                    case R.id.visualizar_impressao_imprimir:
                        final AlertDialog alert_1 = new AlertDialog.Builder(VisualizarImpressaoNotaFiscalActivity.this).create();
                        alert_1.setTitle(R.string.app_name);
                        alert_1.setMessage("Deseja realmente IMPRIMIR a Nota Fiscal?");
                        alert_1.setButton(getString(R.string.sim), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                imprimeNotaFiscal();
                            }
                        });

                        alert_1.setButton2(getString(R.string.nao), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                alert_1.dismiss();
                            }
                        });

                        alert_1.show();
                        break;
                }
            }
        };
    }

    /**
     * Works only when at least one bitmap exists; otherwise it returns silently and nothing is
     * written or shared.
     */
    private void compartilharNotaFiscal() throws FileNotFoundException {
        if (mBitmaps != null && !mBitmaps.isEmpty()) {

            // Apenas a primeira imagem e compartilhada
            Iterator<Bitmap> iterator = mBitmaps.iterator();
            if (iterator.hasNext()) {
                Bitmap bitmap = iterator.next();

                // Names depend only on the order id, so sharing order 42 twice reuses
                // imagem_nfe_42.pdf and imagem_nfe_42.png.
                String caminhoPDF = getExternalCacheDir() + "/imagem_nfe_" + pedidoId + ".pdf";
                String caminhoPNG = getExternalCacheDir() + "/imagem_nfe_" + pedidoId + ".png";

                File pdf = new File(caminhoPDF);
                // Old files from an earlier share of the same order are removed before new ones
                // are written.
                if (pdf.exists()) {
                    pdf.delete();
                }
                File imagem = new File(caminhoPNG);
                if (imagem.exists()) {
                    imagem.delete();
                }

                // The PNG is written first because the PDF image below is loaded from this path,
                // not from the bitmap in memory.
                FileOutputStream saidaPNG = new FileOutputStream(imagem);
                try {
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, saidaPNG);
                } finally {
                    try {
                        saidaPNG.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                Document document = new Document();
                boolean pdfGerado = false;
                FileOutputStream saidaPDF = null;
                try {
                    saidaPDF = new FileOutputStream(pdf);
                    PdfWriter.getInstance(document, saidaPDF);
                    document.open();
                    // Page size is the bitmap size plus 50 in width and 10 in height, so a
                    // 576x1200 bitmap gives a 626x1210 page; it is set before newPage and before
                    // the image is added.
                    document.setPageSize(new Rectangle(bitmap.getWidth() + 50, bitmap.getHeight() + 10));

                    document.newPage();
                    document.addCreationDate();
                    document.addAuthor("SGM-Sales");
                    document.addCreator("SGM-Sales");
                    Image image = Image.getInstance(caminhoPNG);
                    image.setAlignment(Element.ALIGN_JUSTIFIED);
                    document.add(image);
                    // Reached only when every step above succeeded; any caught exception leaves
                    // this false, and the method then shows a warning and returns.
                    pdfGerado = true;

                } catch (DocumentException e) {
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!pdfGerado) {
                    // Nothing is shared. Without its image the document has no page and closing it
                    // would throw, so only its file is closed.
                    if (saidaPDF != null) {
                        try {
                            saidaPDF.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    showSimpleDialog(getString(R.string.aviso), "Não foi possível gerar o PDF da Nota Fiscal.");
                    return;
                }
                // Closing writes the finished PDF to disk, so it has to happen before the file is
                // handed to another app.
                document.close();

                Uri uri = null;
                // From Android N on, a content URI from the FileProvider with this authority is
                // used, and the authority has to match the provider declared for the app; older
                // versions share a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "br.com.bridatra.sgmbusiness.provider", pdf);
                } else {
                    uri = Uri.fromFile(pdf);
                }

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.setType("application/pdf");
                startActivity(Intent.createChooser(sendIntent, "Compartilhar Nota Fiscal"));
            }
        }
    }



    /**
     * Draws all pages in one column whose top-left corner is X,Y, so dragging moves the whole
     * stack together.
     */
    private class DrawView extends View {

        private boolean move = false;
        private int X = 0;
        private int Y = 0;
        /**
         * iX and iY hold the distance from the page origin to the finger when the touch began, so
         * the grab point stays under the finger.
         */
        private int iX = 0;
        private int iY = 0;

        /**
         * Only the first draw centres the pages horizontally; after that the stored X is used as
         * it is.
         */
        private boolean firstTime = true;

        public DrawView(Context context) {
            super(context);
            setBackgroundResource(R.color.window_background);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            int cX = 0;
            int cY = 0;
            boolean retorno = false;

            int pointerIndex = event.getActionIndex();
            int pointerId;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cX = (int) event.getX(0);
                    cY = (int) event.getY(0);
                    // Example: with X at 100 and a touch at 150, iX becomes 50; moving the finger
                    // to 170 sets X to 120.
                    iX = cX - X;
                    iY = cY - Y;
                    invalidate();
                    move = true;
                    retorno = true;
                    break;
                // A second finger going down re-anchors the drag to that finger's position.
                case MotionEvent.ACTION_POINTER_DOWN:
                    pointerId = event.getPointerId(pointerIndex);
                    cX = (int) event.getX(pointerIndex);
                    cY = (int) event.getY(pointerIndex);
                    iX = cX - X;
                    iY = cY - Y;
                    invalidate();
                    move = true;
                    retorno = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int pointerCount = event.getPointerCount();
                    // Every pointer overwrites X and Y in turn, so with several fingers down the
                    // one with the highest index decides the position.
                    for (int i = 0; i < pointerCount; ++i) {
                        pointerIndex = i;
                        pointerId = event.getPointerId(pointerIndex);
                        cX = (int) event.getX(pointerIndex);
                        cY = (int) event.getY(pointerIndex);
                        if (move) {
                            X = cX - iX;
                            Y = cY - iY;
                        }

                    }
                    invalidate();
                    retorno = true;
                    break;
                // Lifting any finger other than the last stops the drag, and the remaining finger
                // does not move the pages until a new down event.
                case MotionEvent.ACTION_POINTER_UP:
                    pointerId = event.getPointerId(pointerIndex);
                    move = false;
                    invalidate();
                    retorno = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    move = false;
                    retorno = true;
                    break;
                case MotionEvent.ACTION_UP:
                    move = false;
                    invalidate();
                    retorno = true;
                    break;
            }
            // Returns true for each handled action, so this view keeps receiving the rest of the
            // gesture even when the base class declines it.
            return super.onTouchEvent(event) || retorno;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mBitmaps != null) {
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);

                // Pages are stacked: y starts at Y and grows by each page's height, so heights 800
                // and 600 with Y at 0 draw at 0 and 800.
                int y = Y;
                for (Bitmap bitmap : mBitmaps) {

                    int x = X;
                    if (firstTime) {
                        // Example: a 1080-wide canvas and a 576-wide page give x = 252. With pages
                        // of different widths, X ends as the last page's centred value.
                        x = (canvas.getWidth() - bitmap.getWidth()) / 2;
                        X = x;
                    }
                    canvas.drawBitmap(bitmap, x, y, paint);
                    y += bitmap.getHeight();
                }

                firstTime = false;
            }
        }

    }

    /**
     * Runs the print off the main thread; the result string only tells whether every page was
     * sent.
     */
    public class ASyncTaskImpressao extends AsyncTask<String, Object, String> {

        private ProgressDialog progresso;

        @Override
        protected void onPreExecute() {
            setProgressBarIndeterminateVisibility(true);

            progresso = new ProgressDialog(VisualizarImpressaoNotaFiscalActivity.this);
            progresso.setMessage(getString(R.string.aguarde_imprimindo));
            progresso.setCanceledOnTouchOutside(false);
            // The dialog can't be dismissed by the user, which blocks the screen until
            // onPostExecute.
            progresso.setCancelable(false);
            progresso.show();
        }

        @Override
        protected String doInBackground(String... params) {

            // Stops at the first page that ImageToEsc reports as failed; an empty or null list
            // counts as "OK".
            if (mBitmaps != null && !mBitmaps.isEmpty()) {
                for (Bitmap bmp : VisualizarImpressaoNotaFiscalActivity.this.mBitmaps) {
                    if (!ESCP.ImageToEsc(bmp, mBluetooth.oStream, 8, mDensity, mBluetooth)) {
                        return "ERRO";
                    }
                }
            }

            return "OK";
        }

        @Override
        protected void onPostExecute(String result) {

            // The result isn't checked: success or "ERRO", the link is closed, the dialog is
            // removed and the activity ends.
            closeBluetooth();

            progresso.dismiss();
            setProgressBarIndeterminateVisibility(false);

            finish();
        }
    }

    /**
     * Metodo que imprime nota fiscal
     */
    private void imprimeNotaFiscal() {
        // Printing starts only when a connection is ready; otherwise verificaBluetooth has already
        // shown a warning.
        if (verificaBluetooth()) {
            aSyncTaskImpressao = new ASyncTaskImpressao();
            aSyncTaskImpressao.execute("");
        }
    }

    /**
     * Método que verifica conexao Bluetooth
     *
     * @return boolean
     */
    private boolean verificaBluetooth() {
        // An existing connection is reused; otherwise the adapter is enabled and paired devices
        // are searched.
        if (!mBluetooth.isConnected()) {
            String address = null;
            if (!mBluetooth.enable()) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.bluetooth_erro_1));
                return false;
            } else {
                for (BluetoothDevice dev : mBluetooth.getBondedDevices()) {
                    // Devices without a name are skipped before trim is called on the name.
                    if (dev.getName() == null) {
                        continue;
                    }
                    // "MPT-III" must match exactly, while the other two names ignore case and
                    // surrounding spaces; if several devices match, the last one in the iteration
                    // wins.
                    if ("MPT-III".equals(dev.getName()) || "BlueTooth Printer".equalsIgnoreCase(dev.getName().trim())
                            || "InnerPrinter".equalsIgnoreCase(dev.getName().trim())) {
                        address = dev.getAddress();
                    }
                }
                // Each failure shows its own message, the third one including the address that
                // could not be opened, and returns false so no print task starts.
                if (address == null) {
                    showSimpleDialog(getString(R.string.aviso), getString(R.string.bluetooth_erro_2));
                    return false;
                } else if (!mBluetooth.open(address)) {
                    showSimpleDialog(getString(R.string.aviso), getString(R.string.bluetooth_erro_3, address));
                    return false;
                }
            }
        }

        if (mBluetooth.isWorking()) {
            closeBluetooth();
        }

        return true;
    }

    /**
     * Método que fecha conexão Bluetooth
     *
     * @return boolean
     */
    private boolean closeBluetooth() {
        // Returns the result of close only when connected and false otherwise; the one caller
        // ignores it.
        if (mBluetooth.isConnected()) {
            return mBluetooth.close();
        }
        return false;
    }

}
