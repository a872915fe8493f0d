/*
 * Shows a preview of the boletos found for a numeroNotaFiscal or linhaDigitavel extra, and lets
 * the user print them on a paired Bluetooth printer or share the first one as a PDF. onCreate
 * looks up the titles, renders them into mBitmaps and builds a frame holding a draggable DrawView
 * and a floating options menu. mBitmaps is then shared state, read by the drawing view, the share
 * routine and the background print task. Printing goes through a confirmation dialog, then
 * verificaBluetooth to get a connection, then ASyncTaskImpressao, which streams each bitmap,
 * closes the connection and finishes the activity.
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
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.TituloDao;
import br.com.bridatra.sgmbusiness.impressao.ImpressaoBoleto;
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
import java.util.ArrayList;
import java.util.List;

public class VisualizarImpressaoBoletoActivity extends GenericActivity {

	DrawView mDrawing;
	/**
	 * Connection opened in verificaBluetooth and released by closeBluetooth once the print task
	 * ends.
	 */
	Bluetooth mBluetooth = new Bluetooth();
	/**
	 * Passed as the density argument to ESCP.ImageToEsc for every printed bitmap.
	 */
	Integer mDensity = 8;
	/**
	 * Stays null when no title matched, so every reader checks for null before looping.
	 */
	List<Bitmap> mBitmaps = null;
	private ASyncTaskImpressao aSyncTaskImpressao;
	String numeroNotaFiscal = "";
	String linhaDigitavel = "";


	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Precondition: the activity is started with extras, since getExtras() is dereferenced
		// without a null check.
		if (getIntent().getExtras().containsKey("numeroNotaFiscal")) {
			numeroNotaFiscal = getIntent().getExtras().getString("numeroNotaFiscal");
		}

		if (getIntent().getExtras().containsKey("linhaDigitavel")) {
			linhaDigitavel = getIntent().getExtras().getString("linhaDigitavel");
		}

		TituloBO tituloBO = new TituloBO();
		List<Titulo> listaTitulo = new ArrayList<>();
		if(numeroNotaFiscal != null && !numeroNotaFiscal.trim().equals("")){
			listaTitulo = tituloBO.procurarTodosPorColunaEq(TituloDao.Properties.NumeroNota, numeroNotaFiscal);
		}
		// When both extras are present, this lookup runs second and replaces the invoice-number
		// result.
		if(linhaDigitavel != null && !linhaDigitavel.trim().equals("")){
			listaTitulo = tituloBO.procurarTodosPorColunaEq(TituloDao.Properties.LinhaDigitavel, linhaDigitavel);
		}

		// With no match, mBitmaps stays null: the view draws nothing, sharing does nothing, and
		// printing sends nothing but still opens and closes the connection.
		if(listaTitulo != null && !listaTitulo.isEmpty()){
			mBitmaps = new ImpressaoBoleto(getApplicationContext()).createBitmaps(listaTitulo);
		}

		FrameLayout layout = new FrameLayout(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		layout.setLayoutParams(params);
		layout.setForegroundGravity(Gravity.CENTER);

		// Tela onde sera mostrado a foto.
		mDrawing = new DrawView(this);
		layout.addView(mDrawing);

		// Menu clicks arrive through onClickFabOptions, which switches on the item ids from
		// menu_visualizar_impressao_boleto.
		FabOptions fabOptions = new FabOptions(this);
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		fabOptions.setLayoutParams(params2);
		fabOptions.setButtonsMenu(R.menu.menu_visualizar_impressao_boleto);
		fabOptions.setOnClickListener(onClickFabOptions());
		layout.addView(fabOptions);

		setContentView(layout);

	}

	private OnClickListener onClickFabOptions() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both branches only ask for confirmation; the work starts from the "sim" button,
				// and "nao" just dismisses the dialog.
				switch (v.getId()) {
					case R.id.visualizar_impressao_imprimir:
						final AlertDialog alert = new AlertDialog.Builder(VisualizarImpressaoBoletoActivity.this).create();
					alert.setTitle(R.string.app_name);
					alert.setMessage("Deseja realmente IMPRIMIR o(s) Boletos(s)?");
					alert.setButton(getString(R.string.sim), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							imprimeBoleto();
						}
					});
					alert.setButton2(getString(R.string.nao), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							alert.dismiss();
						}
					});
					alert.show();
					break;
					case R.id.visualizar_impressao_compartihar:
						final AlertDialog dialog = new AlertDialog.Builder(VisualizarImpressaoBoletoActivity.this).create();
						dialog.setTitle(R.string.app_name);
						dialog.setMessage("Deseja realmente COMPARTILHAR o(s) Boleto(s)?");
						dialog.setButton(getString(R.string.sim), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// A FileNotFoundException from opening the PNG stream is only
								// logged, so the user sees no message in that case.
								try {
									compartilharBoleto();
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								}
							}
						});
						dialog.setButton2(getString(R.string.nao), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						dialog.show();
						break;
				}
			}
		};
	}

	private void compartilharBoleto() throws FileNotFoundException {
		if (mBitmaps != null && !mBitmaps.isEmpty()) {
			// Apenas o primeiro boleto e compartilhado.
			for (Bitmap bitmap : mBitmaps) {
				// Both files sit in the external cache directory under fixed names built from
				// numeroNotaFiscal, so any copy left by an earlier share is deleted before
				// writing.
				String imagemPdf = getExternalCacheDir() +"/imagem_boleto_"+numeroNotaFiscal+".pdf";
				String imagem = getExternalCacheDir() +"/imagem_boleto_"+numeroNotaFiscal+".png";
				File imagemPdfFile = new File(imagemPdf);
				if(imagemPdfFile.exists()){imagemPdfFile.delete();}
				File imagemFile = new File(imagem);
				if(imagemFile.exists()){imagemFile.delete();}
				FileOutputStream fileOutputStream = new FileOutputStream(imagemFile);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);

				Document documento = new Document();
				boolean erroPdf = false;
				FileOutputStream saidaPdf = null;
				try {
					// The PNG stream is closed before the PDF is built because Image.getInstance
					// below reads the finished file back from disk.
					fileOutputStream.close();
					saidaPdf = new FileOutputStream(imagemPdfFile);
					PdfWriter.getInstance(documento, saidaPdf);
					documento.open();
					// The page is the bitmap size plus a margin: a 576x900 bitmap gives a 626x910
					// page.
					documento.setPageSize(new Rectangle(bitmap.getWidth()+50,bitmap.getHeight()+10));
					documento.newPage();
					documento.addCreationDate();
					documento.addAuthor("SGM-Sales");
					documento.addCreator("SGM-Sales");
					Image img = Image.getInstance(imagem);
					img.setAlignment(Element.ALIGN_JUSTIFIED);
					documento.add(img);
				} catch (DocumentException e) {e.printStackTrace(); erroPdf = true;} catch (MalformedURLException e) {e.printStackTrace(); erroPdf = true;} catch (IOException e) {e.printStackTrace(); erroPdf = true;}
				if (erroPdf) {
					// Nothing is shared. Without its image the document has no page and closing it
					// would throw, so only its file is closed.
					if (saidaPdf != null) {
						try {saidaPdf.close();} catch (IOException e) {e.printStackTrace();}
					}
					showSimpleDialog(getString(R.string.aviso), "Não foi possível gerar o PDF do boleto.");
					return;
				}
				// Reached only when the image was added, so the document has content to close.
				documento.close();
				Uri uri = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					uri = FileProvider.getUriForFile(this, "br.com.bridatra.sgmbusiness.provider", imagemPdfFile);
				}else{
					uri = Uri.fromFile(imagemPdfFile);
				}
				Intent i = new Intent();
				i.setAction(Intent.ACTION_SEND);
				i.putExtra(Intent.EXTRA_STREAM, uri);
				i.setType("application/pdf");
				// The chooser lets the user pick the receiving app; the break then ends the loop
				// after the first bitmap.
				startActivity(Intent.createChooser(i, "Compartilhar Boleto(s)"));
				break;
			}
		}
	}

	private void imprimeBoleto() {
		// On failure verificaBluetooth has already shown a warning, so nothing else happens here.
		if (!verificaBluetooth()) return;

		aSyncTaskImpressao = new ASyncTaskImpressao();
		aSyncTaskImpressao.execute("");
	}

	/**
	 * Runs the print job off the UI thread; the progress dialog blocks the screen until
	 * onPostExecute.
	 */
	public class ASyncTaskImpressao extends AsyncTask<String,Object,String> {
		private ProgressDialog progresso;

		@Override
		protected void onPreExecute() {
			setProgressBarIndeterminateVisibility(true);

			progresso = new ProgressDialog(VisualizarImpressaoBoletoActivity.this);
			progresso.setMessage(getString(R.string.aguarde_imprimindo));
			progresso.setCanceledOnTouchOutside(false);
			progresso.setCancelable(false);
			progresso.show();
		}

		@Override
		protected String doInBackground(String... params) {
			// Stops at the first bitmap the printer routine rejects, so any later boletos are not
			// sent.
			if (mBitmaps != null && !mBitmaps.isEmpty()) {
				for (Bitmap bitmap : mBitmaps) {
					if (!ESCP.ImageToEsc(bitmap, mBluetooth.oStream, 8, mDensity, mBluetooth)) {
						return "ERRO";
					}
				}
			}
			return "OK";
		}

		@Override
		protected void onPostExecute(String erro) {
			// Runs for both "OK" and "ERRO": the connection is released and the screen closes
			// either way, with no message about the result.
			closeBluetooth();
			progresso.dismiss();
			setProgressBarIndeterminateVisibility(false);
			finish();
		}

	}

	private boolean verificaBluetooth() {
		if (!mBluetooth.isConnected()){

			// Each of the following checks shows its own warning and returns false, so the caller
			// only needs the boolean.
			if (!mBluetooth.enable()) {
				showSimpleDialog(getString(R.string.aviso),getString(R.string.bluetooth_erro_1));
				return false;
			}

			String deviceAddress = null;

			// Every bonded device is checked and the last one whose name matches one of the three
			// printer names wins.
			for (BluetoothDevice device : mBluetooth.getBondedDevices()) {
				if (device.getName() != null && ("MPT-III".equals(device.getName()) || "BlueTooth Printer".equalsIgnoreCase(device.getName().trim()) || "InnerPrinter".equalsIgnoreCase(device.getName().trim()))) {
					deviceAddress = device.getAddress();
				}
			}

			if (deviceAddress == null) {
				showSimpleDialog(getString(R.string.aviso),getString(R.string.bluetooth_erro_2));
				return false;
			}

			if (!mBluetooth.open(deviceAddress)) {
				showSimpleDialog(getString(R.string.aviso),getString(R.string.bluetooth_erro_3,deviceAddress));
				return false;
			}
		}

		if (mBluetooth.isWorking()) {
			closeBluetooth();
		}

		return true;
	}

	/**
	 * Returns the result of close, or false when nothing was connected.
	 */
	private boolean closeBluetooth() {
		if (mBluetooth.isConnected())
			return mBluetooth.close();

		return false;
	}

	private class DrawView extends View {

		/**
		 * X and Y are the drawing offset of the stack of bitmaps; iX and iY are the finger's
		 * distance from that offset at touch-down; move says whether a drag is active.
		 */
		private boolean move = false;
		private int X = 0, Y = 0, iX = 0, iY = 0;
		private boolean firstTime = true;

		public DrawView(Context context) {
			super(context);
			setBackgroundResource(R.color.window_background);
		}

		@Override
        public boolean onTouchEvent( MotionEvent ev )
        {
            final int action = ev.getAction();
            // Masking drops the pointer index bits, so secondary-finger events match
            // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
            final int actionCode = action & MotionEvent.ACTION_MASK;
            int pointerId;
            int x, y;
            int pointerIndex;
            int pointerCount;

            boolean return_value = false;
            switch ( actionCode )
            {
                // Primeiro toque detectado.
                case MotionEvent.ACTION_DOWN:
                    x = (int) ev.getX( 0 );
                    y = (int) ev.getY( 0 );
                    // Records the grab point: with the offset at (50,0) and a touch at (100,200),
                    // iX=50 and iY=200.
                    iX = x - X;
                    iY = y - Y;
                    invalidate();
                    this.move = true;
                    return_value = true;
                    break;

            // toque detectado com dedos diferentes.
            case MotionEvent.ACTION_POINTER_DOWN:
                    pointerIndex = ev.getActionIndex();
                    pointerId = ev.getPointerId( pointerIndex );
                    x = (int) ev.getX( pointerIndex );
                    y = (int) ev.getY( pointerIndex );
                    iX = x - X;
                    iY = y - Y;
                    invalidate();
                    this.move = true;
                    return_value = true;
                    break;

            // Arrastar imagens.
            case MotionEvent.ACTION_MOVE:
                    // Each pointer overwrites X and Y in turn, so the last one in the event
                    // decides the position. Continuing the example, a finger at (130,260) gives
                    // X=80 and Y=60.
                    pointerCount = ev.getPointerCount();
                    for ( int i = 0; i < pointerCount; i++ )
                    {
                        pointerId = ev.getPointerId( i );
                        x = (int) ev.getX( i );
                        y = (int) ev.getY( i );
                        if ( this.move )
                        {
                            X = x - iX;
                            Y = y - iY;
                        }
                    }
                    invalidate();
                    return_value = true;
                    break;

            // Ultimo toque detectado.
            case MotionEvent.ACTION_UP:
                    this.move = false;
                    invalidate();
                    return_value = true;
                    break;

            // Ultimo toque em um dedo especifico.
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the drag; a new ACTION_DOWN or ACTION_POINTER_DOWN must
                // set the grab point again.
                this.move = false;
                pointerIndex = ev.getActionIndex();
                pointerId = ev.getPointerId( pointerIndex );
                invalidate();
                return_value = true;
                break;

            // Evento de cancelar.
            case MotionEvent.ACTION_CANCEL:
                    this.move = false;
                    return_value = true;
                    break;
            }
            // Returning true for the handled actions keeps the view receiving the rest of the
            // gesture.
            return ( super.onTouchEvent( ev ) || return_value );
        }

        @Override
		protected void onDraw(Canvas canvas) {
			if (mBitmaps != null) {
				int startX = X;
				int startY = Y;
				Paint paint = new Paint();
				paint.setColor(Color.BLACK);

				// Bitmaps are stacked top to bottom from Y, each one starting where the previous
				// one's height ends.
				for (Bitmap bitmap : mBitmaps) {
					//Centralizar a primeira vez que aparecer na tela.
					if (firstTime) {
						// On the first draw each bitmap is centered horizontally: a 720-wide
						// canvas and a 576-wide bitmap give startX=72, stored in X so later drags
						// start from there.
						startX = (canvas.getWidth() - bitmap.getWidth()) / 2;
						X = startX;
					}
					canvas.drawBitmap(bitmap, startX, startY, paint);
					startY += bitmap.getHeight();
				}
				// After the first draw, every bitmap uses the shared X, so dragging moves the
				// whole stack together.
				firstTime = false;
			}

		}
	}
}
