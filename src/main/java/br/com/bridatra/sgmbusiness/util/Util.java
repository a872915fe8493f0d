/*
 * Static helpers for an Android app: network and device queries, file copying, HTTP downloads with
 * progress, zip packing and unpacking, date parsing and arithmetic, number and currency
 * formatting, bitmap decoding, keyboard control and notifications. Downloads and zip work run on
 * the caller's thread and post progress to a ProgressDialogFragment through
 * GenericActivity.runOnUiThread, so the dialog is only touched on the UI thread. The download,
 * unzip and compactaArquivo methods report their outcome as a Retorno holding a success flag and a
 * message, taken from string resources when a context is given. Price and quantity formatting read
 * shared static settings in ConstantesParametros and may overwrite them. The only state this class
 * holds itself is two constants.
 */
package br.com.bridatra.sgmbusiness.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dialogs.ProgressDialogFragment;
import br.com.bridatra.sgmbusiness.exception.BOValidationException;
import br.com.bridatra.sgmbusiness.exception.ErrorObject;
import br.com.bridatra.sgmbusiness.util.zip.ZipEncryptOutputStream;

import eu.davidea.flexibleadapter.utils.DrawableUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class Util {
    public static final String EMPTY = "";
    /**
     * Equals the -1 that String.indexOf returns for a miss; substringBefore compares against it.
     */
    public static final int INDEX_NOT_FOUND = -1;

    /**
     * Joins the localized R.string.versao label and the fixed number from getVersaoNumero with one
     * space.
     */
    public static String getVersaoName(Context contexto){
        return contexto.getString(R.string.versao) + " " + getVersaoNumero();
    }

    public static DisplayMetrics getDisplayMetrics(Context contexto) {
        return contexto.getResources().getDisplayMetrics();
    }

    /**
     * Multiplies by the screen density and rounds to the nearest int: 16 dp at density 2.0 gives
     * 32, and 3 dp at density 1.5 gives 4.5, rounded to 5.
     */
    public static int dpToPx(Context contexto, float DP) {
        float logicalDensity = getDisplayMetrics(contexto).density;
        return Math.round(DP * logicalDensity);
    }

    /**
     * Counts the device as online only when the active network is Wi-Fi or mobile; no active
     * network, or another transport such as Ethernet, gives false. Only the network type is
     * checked, not whether it is connected.
     */
    public static boolean estaConectado(Context contexto) {
        ConnectivityManager connectivityManager = (ConnectivityManager) contexto.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (null != networkInfo) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                return true;
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
                return true;
        }
        return false;
    }

    /**
     * From Android Q on this always returns the Settings.Secure ANDROID_ID. Before Q it returns
     * the telephony device id when a TelephonyManager exists and the id is non-blank, and
     * ANDROID_ID otherwise. getDeviceId may be called up to three times: twice for the checks and
     * once for the result.
     */
    public static String getIMEI(Context contexto) {
        TelephonyManager telephonyManager = (TelephonyManager) contexto.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return android.provider.Settings.Secure.getString(contexto.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        } else {
            if (telephonyManager == null || telephonyManager.getDeviceId() == null || telephonyManager.getDeviceId().trim().equals("")) {
                return android.provider.Settings.Secure.getString(contexto.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            } else {
                return telephonyManager.getDeviceId();
            }
        }

    }

    public static int getAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static void copyToClipboard(Context context, String label, String text) {
        // getAndroidVersion is the API level, and HONEYCOMB is API 11. Below it only the older
        // text ClipboardManager is available, and label is not used.
        if (getAndroidVersion() < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText(label, text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Copies origem over destino in 1 KB chunks and returns true only when the whole copy and both
     * closes finish without an exception. Every failure, such as a missing source or an unwritable
     * target, is swallowed and reported as false. contexto is not used. The second close in
     * finally has no effect on streams that are already closed.
     */
    public static boolean copyFile(Context contexto, String origem, String destino) {
        boolean isCopiado = false;
        InputStream in = null;
        OutputStream out = null;
        try {

            File infile = new File(origem);
            File outfile = new File(destino);
            in = new FileInputStream(infile);
            out = new FileOutputStream(outfile);
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            isCopiado = true;

        } catch (Exception ignored) {
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        return isCopiado;
    }

    /**
     * Downloads urlStr to targetFileName over HttpURLConnection. A status other than 200 returns a
     * failure Retorno before the target file is touched; otherwise any existing target is deleted
     * and the body is streamed in 4 KB chunks. An exception becomes a failure Retorno with "Erro:"
     * and its message, and finally closes both streams and disconnects in every outcome. context
     * must be non-null because it supplies the messages and the UI thread.
     */
    @SuppressLint("NewApi")
    public static Retorno downloadFromURL(final GenericActivity context, final ProgressDialogFragment ringProgressDialog, String urlStr,
                                          String targetFileName) {

        HttpURLConnection conn = null;
        OutputStream output = null;
        InputStream input = null;

        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();

            int responseCode = conn.getResponseCode();
            int fileLength;
            long total = 0;

            // getResponseCode connects and reads the status line, so this check runs before any
            // body bytes are read.
            if (responseCode != HttpURLConnection.HTTP_OK)
                return new Retorno(false, context.getString(R.string.falha_baixar_arquivo, urlStr) + "\n\r" + context.getString(R.string.verifique_conexao_internet));

            // getContentLength is -1 when the server sends no length; the fileLength > 0 guard
            // then skips progress updates instead of dividing by it.
            fileLength = conn.getContentLength();

            File targetFile = new File(targetFileName);
            if (targetFile.exists())
                targetFile.delete();

            input = conn.getInputStream();
            output = new FileOutputStream(targetFileName);

            byte data[] = new byte[4096];

            int count;

            while ((count = input.read(data)) != -1) {
                total += count;
                // Percent is bytes so far times 100 over the total: 512 of 2048 bytes gives 25.
                // The values are copied into final locals because the Runnable runs later on the
                // UI thread and needs a snapshot, not the changing loop variables.
                if (fileLength > 0 && ringProgressDialog != null) {
                    final long totalF = total;
                    final int fileLengthF = fileLength;

                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            ringProgressDialog.updateProgress((int) (totalF * 100 / fileLengthF));
                        }
                    });
                }

                output.write(data, 0, count);
            }

            return new Retorno(true, context.getString(R.string.arquivo_recebido_sucesso));

        } catch (Exception ex) {
            return new Retorno(false, "Erro:" + ex.getMessage());
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Same download as downloadFromURL but through a plain URLConnection with an 8 KB buffered
     * stream and no status check. A null context or dialog is accepted: progress is then skipped
     * and success carries an empty message. The length comes from conexao, while the body is read
     * through url.openStream(), which opens a second connection to the same URL. On the failure
     * path, closeQuietly and disconnect in finally release the resources.
     */
    public static Retorno downloadFromURL2(final GenericActivity context, final ProgressDialogFragment ringProgressDialog, String urlString, String caminhoCompletoArquivoCompactado) {
        InputStream input = null;
        OutputStream output = null;
        URLConnection conexao = null;
        try {

            URL url = new URL(urlString);
            conexao = url.openConnection();

            conexao.connect();

            final int lengthOfFile = conexao.getContentLength();

            input = new BufferedInputStream(url.openStream(), 8192);

            File targetFile = new File(caminhoCompletoArquivoCompactado);
            if (targetFile.exists())
                targetFile.delete();

            output = new FileOutputStream(caminhoCompletoArquivoCompactado);

            byte data[] = new byte[1024];
            long total = 0;
            int count;

            while ((count = input.read(data)) != -1) {
                total += count;
                if (lengthOfFile > 0 && ringProgressDialog != null && context != null) {
                    final long totalF = total;

                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            ringProgressDialog.updateProgress((int) (totalF * 100 / lengthOfFile));
                        }
                    });
                }

                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception ex) {
            return new Retorno(false, "Erro:" + ex.getMessage());
        } finally {
            closeQuietly(output);
            closeQuietly(input);
            if (conexao instanceof HttpURLConnection)
                ((HttpURLConnection) conexao).disconnect();
        }

        // Success is returned only after finally has run, so the file is fully closed before the
        // caller sees the result.
        if (context != null)
            return new Retorno(true, context.getString(R.string.arquivo_recebido_sucesso));
        else
            return new Retorno(true, "");
    }

    /**
     * Variant that sets the GET method explicitly and writes each chunk before updating progress.
     * It needs a non-null context for the success message. The streams are closed at the end of
     * the try block.
     */
    public static Retorno downloadFromURL3(final GenericActivity context, final ProgressDialogFragment ringProgressDialog, String downloadUrl, String targetSDCardPath) {

        try {
            URL url = new URL(downloadUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect(); // this will connect to the remote location

            final int lengthOfFile = connection.getContentLength();

            File targetFile = new File(targetSDCardPath);
            if (targetFile.exists())
                targetFile.delete();

            FileOutputStream targetStream = new FileOutputStream(targetFile);

            InputStream input = connection.getInputStream();

            byte[] buffer = new byte[1024];
            long total = 0;
            int count;

            while ((count = input.read(buffer)) != -1) {
                targetStream.write(buffer, 0, count);
                total += count;
                if (lengthOfFile > 0 && ringProgressDialog != null) {
                    final long totalF = total;

                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            ringProgressDialog.updateProgress((int) (totalF * 100 / lengthOfFile));
                        }
                    });
                }
            }


            targetStream.close();
            input.close();
        } catch (Exception ex) {
            return new Retorno(false, "Erro:" + ex.getMessage());
        }

        return new Retorno(true, context.getString(R.string.arquivo_recebido_sucesso));
    }

    /**
     * Extracts every entry of zipFile into targetFolder with ZipInputStream, then deletes the zip
     * itself. Each entry path goes through arquivoDentroDaPasta, so an entry that resolves outside
     * targetFolder throws IOException and ends extraction with a failure Retorno. A file already
     * at an entry's path is deleted first. Directory entries are created with mkdirs, but a file
     * entry needs its parent folder to exist already, or FileOutputStream throws. Every failure
     * returns falha_dp plus the exception message when there is a context, or an empty message
     * otherwise.
     */
    public static Retorno descompactaArquivo(final GenericActivity context, final ProgressDialogFragment ringProgressDialog, String zipFile, String targetFolder) {
        ZipInputStream zis = null;
        BufferedOutputStream dest = null;
        try {

            FileInputStream fis = new FileInputStream(zipFile);
            zis = new ZipInputStream(new BufferedInputStream(fis));
            ZipEntry entry;

            while ((entry = zis.getNextEntry()) != null) {

                String nomeArquivo = entry.getName();
                File arquivo = arquivoDentroDaPasta(targetFolder, nomeArquivo);

                if (arquivo.exists())
                    arquivo.delete();

                if (entry.isDirectory()) {
                    arquivo.mkdirs();
                    continue;
                }


                int count;
                final int BUFFER_SIZE = 4096;
                byte data[] = new byte[BUFFER_SIZE];

                FileOutputStream fos = new FileOutputStream(arquivo);
                dest = new BufferedOutputStream(fos, BUFFER_SIZE);
                // getSize is the uncompressed size from the entry header. It is read before the
                // loop so the Runnable can capture it as a final; progress restarts for each
                // entry.
                final long size = entry.getSize();

                int total = 0;

                while ((count = zis.read(data, 0, BUFFER_SIZE)) != -1) {
                    dest.write(data, 0, count);

                    total += count;

                    // Only context is checked here, and the Runnable calls ringProgressDialog
                    // directly, so a caller that passes a context must also pass a dialog.
                    if (context != null) {

                        final int totalF = total;

                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                ringProgressDialog.updateProgress((int) (totalF * 100 / size));
                            }
                        });
                    }

                }

                // Each entry's stream is flushed and closed here because dest is reassigned for
                // the next entry; the close in finally reaches only the last one.
                dest.flush();
                dest.close();
            }

            zis.close();

            // The archive is deleted only after all entries were written without an exception.
            File f = new File(zipFile);
            f.delete();

            if (context != null)
                return new Retorno(true, context.getString(R.string.arquivo_descompactado_sucesso));
            else
                return new Retorno(true, "");

        } catch (IOException e) {
            if (context != null)
                return new Retorno(false, context.getString(R.string.falha_dp) + e.getMessage());
            else
                return new Retorno(false, "");
        } catch (Exception e) {
            if (context != null)
                return new Retorno(false, context.getString(R.string.falha_dp) + e.getMessage());
            else
                return new Retorno(false, "");
        } finally {
            closeQuietly(dest);
            closeQuietly(zis);
        }
    }

    /**
     * Extracts through ZipFile, which reads the central directory and opens each entry by random
     * access. Every entry, directories included, is written as a plain file at its name under
     * caminhoCompletoArquivoDescompactado, after the same containment check as descompactaArquivo.
     * No folders are created and no progress is reported. context must be non-null for both the
     * success and the failure messages.
     */
    public static Retorno descompactaArquivo2(GenericActivity context, ProgressDialogFragment ringProgressDialog, String caminhoCompletoArquivoCompactado, String caminhoCompletoArquivoDescompactado) {
        ZipFile zipFile = null;
        OutputStream zOutputStream = null;
        InputStream is = null;
        try {
            zipFile = new ZipFile(caminhoCompletoArquivoCompactado);
            Enumeration<?> enu = zipFile.entries();

            while (enu.hasMoreElements()) {

                ZipEntry zipEntry = (ZipEntry) enu.nextElement();

                ZipEntry novaEntrada = new ZipEntry(zipEntry.getName());
                zOutputStream = new FileOutputStream(arquivoDentroDaPasta(caminhoCompletoArquivoDescompactado, novaEntrada.getName()));
                is = zipFile.getInputStream(zipEntry);
                byte[] buf = new byte[1024];
                int len;
                while ((len = is.read(buf)) > 0) {
                    zOutputStream.write(buf, 0, len);
                }
                is.close();
                zOutputStream.close();
            }

            zOutputStream.close();

            return new Retorno(true, context.getString(R.string.arquivo_descompactado_sucesso));

        } catch (IOException e) {
            return new Retorno(false, context.getString(R.string.falha_dp) + e.getMessage());
        } catch (Exception e) {
            return new Retorno(false, context.getString(R.string.falha_dp) + e.getMessage());
        } finally {
            closeQuietly(is);
            closeQuietly(zOutputStream);
            closeQuietly(zipFile);
        }
    }

    /**
     * Resolves nome under pasta and rejects it unless its canonical path is the folder itself or
     * lies inside it. Canonical paths collapse "..", "." and symbolic links, so with pasta
     * "/data/x" the name "../y" resolves to "/data/y" and throws. The prefix is the folder path
     * plus a separator, so a sibling such as "/data/x2/f" is not taken for a child of "/data/x".
     */
    private static File arquivoDentroDaPasta(String pasta, String nome) throws IOException {
        File arquivo = new File(pasta + "/" + nome);
        String base = new File(pasta + "/").getCanonicalPath();
        String prefixo = base.endsWith(File.separator) ? base : base + File.separator;
        String caminho = arquivo.getCanonicalPath();
        if (!caminho.equals(base) && !caminho.startsWith(prefixo))
            throw new IOException("Entrada inválida no arquivo compactado: " + nome);
        return arquivo;
    }

    /**
     * Ignores null and swallows IOException, so cleanup in a finally block cannot replace the
     * method's own result or exception.
     */
    private static void closeQuietly(Closeable recurso) {
        if (recurso == null)
            return;
        try {
            recurso.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Formats with exactly two decimals and grouping in the default locale, then deletes every '.'
     * and turns ',' into '.'. In a locale that prints 1234.5 as "1.234,50", the result is
     * "1234.50". A null value gives "0.00".
     */
    public static String doubleToString(Double valor) {
        if (valor == null)
            return "0.00";

        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        nf.setGroupingUsed(true);
        if (nf instanceof DecimalFormat) {
            ((DecimalFormat) nf).setDecimalSeparatorAlwaysShown(true);
        }
        String vlr = nf.format(valor);
        return vlr.replace(".", "").replace(",", ".");
    }

    /**
     * Null or blank input gives 0.0. Other input goes to Double.parseDouble, which ignores
     * surrounding whitespace and throws NumberFormatException for non-numeric text.
     */
    public static Double stringToDouble(String valor) {
        Double retorno = 0D;

        if (valor == null)
            return retorno;
        else if (valor.trim().isEmpty())
            return retorno;
        else
            return Double.parseDouble(valor);
    }

    /**
     * Formats with Android's DateFormat pattern syntax in the default time zone. A date in year
     * 1900 or earlier prints as "", the same as null.
     */
    public static String dateFormat(String pattern, Date data) {
        if (data == null)
            return "";

        Calendar mydate = Calendar.getInstance();
        mydate.setTime(data);

        if (mydate.get(Calendar.YEAR) <= 1900)
            return "";

        return String.valueOf(DateFormat.format(pattern, mydate.getTime()));
    }

    /**
     * Parses a "yyyy-MM-dd" string and reformats it with pattern. Null or blank gives "-", while a
     * parse failure or a year up to 1900 gives "". SimpleDateFormat.parse reads only a leading
     * match, so a value with a trailing time part is accepted and the time is ignored.
     */
    public static String dateFormat(String pattern, String dataInAAAAMMDD) {
        if (dataInAAAAMMDD == null)
            return "-";

        if (dataInAAAAMMDD.trim().equals(""))
            return "-";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        Date data;
        try {
            data = sdf.parse(dataInAAAAMMDD);
            Calendar mydate = Calendar.getInstance();
            mydate.setTime(data);
            if (mydate.get(Calendar.YEAR) <= 1900)
                return "";

            return format.format(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as the overload above, but the input must carry the time as "yyyy-MM-dd HH:mm:ss". Null
     * gives "" rather than "-", and a date-only string fails to parse and gives "".
     */
    public static String dateTimeFormat(String pattern, String dataEHora) {
        if (dataEHora == null)
            return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        SimpleDateFormat format = new SimpleDateFormat(pattern);

        Date data;
        try {
            data = sdf.parse(dataEHora);

            Calendar mydate = Calendar.getInstance();
            mydate.setTime(data);

            if (mydate.get(Calendar.YEAR) <= 1900)
                return "";

            return format.format(data);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats with the default locale's currency instance and treats null as zero.
     */
    public static String currToString(Double valor) {
        NumberFormat nf;
        nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
        if (valor == null)
            valor = 0.00;

        if (valor == null)
            return nf.format(0);
        else
            return nf.format(valor);
    }

    /**
     * Accepts anything Double.parseDouble accepts, so "1e3", "NaN", "Infinity" and " 5 " all count
     * as numeric. Null throws inside the try and gives false.
     */
    public static boolean isNumeric(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the whole file into memory in 8 KB steps. On a read failure it prints the stack trace
     * and returns null, so callers must handle a null array.
     */
    @SuppressWarnings("resource")
    public static byte[] convertFileToByteArray(File f) {
        byte[] byteArray = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(f);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int bytesRead = 0;

            while ((bytesRead = inputStream.read(b)) != -1) {
                bos.write(b, 0, bytesRead);
            }
            byteArray = bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return byteArray;
    }

    /**
     * Parses data with the given pattern. On any failure it returns the current moment instead of
     * null, so bad input cannot be told apart from "now".
     */
    public static Date toDate(String data, String formatoData) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatoData);
        try {
            return sdf.parse(data);
        } catch (Exception e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Detects the input layout from separator positions: '/' at indexes 2 and 5 means "dd/MM/yyyy
     * HH:mm:ss", and '-' at 4 and 7 means "yyyy-MM-dd HH:mm:ss". Any other shape is returned
     * trimmed and unconverted. Both detected layouts require the time part, so a date alone fails
     * to parse and the original untrimmed string comes back. Null or blank gives null.
     */
    public static String converterFormatoDataHora(String data, String formato) {

        if (data == null || data.trim().isEmpty())
            return null;

        String dataAjustada = data.trim();

        try {

            String formatadorAtual;

            if (dataAjustada.length() >= 10 && dataAjustada.charAt(2) == '/' && dataAjustada.charAt(5) == '/') {
                formatadorAtual = "dd/MM/yyyy HH:mm:ss";
            } else if (dataAjustada.length() >= 10 && dataAjustada.charAt(4) == '-' && dataAjustada.charAt(7) == '-') {
                formatadorAtual = "yyyy-MM-dd HH:mm:ss";
            } else {
                return dataAjustada;
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatadorAtual, Locale.getDefault());
            Date expDate = simpleDateFormat.parse(dataAjustada);
            SimpleDateFormat outputSimpleDateFormat = new SimpleDateFormat(formato, Locale.getDefault());
            return outputSimpleDateFormat.format(expDate);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
    }

    /**
     * The MemoryInfo totals are in kilobytes, so dividing by 1024.0 gives megabytes with two
     * decimals: the proportional set size, then the private and the shared dirty pages.
     */
    public static String getMemoryInfo() {
        Debug.MemoryInfo memInfo = new Debug.MemoryInfo();
        Debug.getMemoryInfo(memInfo);
        return String
                .format("Memory: Pss=%.2f MB, Private=%.2f MB, Shared=%.2f MB",
                        (memInfo.getTotalPss() / 1024.0),
                        (memInfo.getTotalPrivateDirty() / 1024.0),
                        (memInfo.getTotalSharedDirty() / 1024.0)
                );
    }

    /**
     * Toggles the keyboard rather than forcing it closed, passing HIDE_IMPLICIT_ONLY as the hide
     * flag. esconderTeclado makes the identical call.
     */
    public static void escondeTeclado(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /**
     * The window token comes from the focused view, so with nothing focused there is no token and
     * the method does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() == null)
            return;

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Focus is requested first because showSoftInput acts on the view that is taking input.
     */
    public static void showSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }

    /**
     * Maps today's Calendar.DAY_OF_WEEK to a three-letter code, from "DOM" for Sunday to "SAB" for
     * Saturday. The final "" is reached only for a value outside the seven constants.
     */
    public static String diaSemanaAtualAbreviado() {
        Calendar sCalendar = Calendar.getInstance();
        switch (sCalendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return "DOM";
            case Calendar.MONDAY:
                return "SEG";
            case Calendar.TUESDAY:
                return "TER";
            case Calendar.WEDNESDAY:
                return "QUA";
            case Calendar.THURSDAY:
                return "QUI";
            case Calendar.FRIDAY:
                return "SEX";
            case Calendar.SATURDAY:
                return "SAB";
        }
        return "";
    }

    /**
     * Today's date as "yyyy-MM-dd", built through dateFormat.
     */
    public static String dataAtual() {
        return dateFormat("yyyy-MM-dd", new Date());
    }

    public static String dataAtual(String mascara) {
        return dateFormat(mascara, new Date());
    }

    /**
     * Same codes as diaSemanaAtualAbreviado for a "yyyy-MM-dd" string. An unparseable string
     * prints the stack trace and gives "".
     */
    public static String diaSemanaAbreviado(String data) {
        Date dataDate;
        try {
            dataDate = new SimpleDateFormat("yyyy-MM-dd").parse(data);

            Calendar sCalendar = Calendar.getInstance();
            sCalendar.setTime(dataDate);
            switch (sCalendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    return "DOM";
                case Calendar.MONDAY:
                    return "SEG";
                case Calendar.TUESDAY:
                    return "TER";
                case Calendar.WEDNESDAY:
                    return "QUA";
                case Calendar.THURSDAY:
                    return "QUI";
                case Calendar.FRIDAY:
                    return "SEX";
                case Calendar.SATURDAY:
                    return "SAB";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Concatenates linha quantidade times; a zero or negative count gives "".
     */
    public static String strRepete(String linha, int quantidade) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= quantidade; i++) {
            sb.append(linha);
        }
        return sb.toString();
    }

    /**
     * Prepends the whole strPad until the length reaches length, so a multi-character pad can
     * overshoot: lPad("7", 4, "00") goes "7", "007", "00007". strPad must be non-empty for the
     * loop to end.
     */
    public static String lPad(String str, int length, String strPad) {
        while (str.length() < length) {
            str = strPad + str;
        }
        return str;
    }

    /**
     * Appends strPad the same way, with the same overshoot for pads longer than one character.
     */
    public static String rPad(String str, int length, String strPad) {
        while (str.length() < length) {
            str += strPad;
        }
        return str;
    }

    /**
     * First replaces accented vowels, cedillas and ñ with their plain letters. Then it deletes a
     * fixed set of punctuation: [ ] ´ ` ? ! # $ ¨ * ( ) = { } ~ ^ ; _ + and the apostrophe.
     * Characters outside both sets, such as '-', '.', '@' and digits, are kept. Null gives "".
     */
    public static String substituiCaracteresEspeciais(String s) {
        if (s == null) {
            return "";
        }
        //trocando caracteres especiais
        s = s.replaceAll("[ãâàáä]", "a");
        s = s.replaceAll("[êèéë]", "e");
        s = s.replaceAll("[îìíï]", "i");
        s = s.replaceAll("[õôòóö]", "o");
        s = s.replaceAll("[ûúùü]", "u");
        s = s.replaceAll("[ÃÂÀÁÄ]", "A");
        s = s.replaceAll("[ÊÈÉË]", "E");
        s = s.replaceAll("[ÎÌÍÏ]", "I");
        s = s.replaceAll("[ÕÔÒÓÖ]", "O");
        s = s.replaceAll("[ÛÙÚÜ]", "U");
        s = s.replace('ç', 'c');
        s = s.replace('Ç', 'C');
        s = s.replace('ñ', 'n');
        s = s.replace('Ñ', 'N');

        s = s.replaceAll("!", "");
        //limpando caracteres especiais
        s = s.replaceAll("[\\[\\´\\`\\?!\\#\\$\\¨\\*]", "");
        s = s.replaceAll("[\\(\\)\\=\\{\\}\\[\\]\\~\\^\\]]", "");
        s = s.replaceAll("[\\;\\_\\+\\'\\;]", "");
        s = s.replace("#", "");
        return s;
    }

    /**
     * Cuts s to at most tamanho characters; shorter strings come back unchanged.
     */
    public static String strTamanho(String s, int tamanho) {
        if (s.length() > tamanho) {
            s = s.substring(0, tamanho);
        }
        return s;
    }

    /**
     * Splits texto into consecutive pieces of tamanho characters, the last one possibly shorter.
     * For "abcdefg" with 3, the count is (7 + 2) / 3 = 3, giving "abc", "def", "g". Empty text
     * gives an empty list, and tamanho must be positive because zero divides by zero. The list is
     * fixed-size and backed by the array.
     */
    public static List<String> retornaStringsFromSize(String texto, int tamanho) {
        int quantidade = (texto.length() + tamanho - 1) / tamanho;
        String[] divisao = new String[quantidade];
        for (int i = 0, inicio = 0; i < divisao.length; ++i, inicio += tamanho) {
            divisao[i] = texto.substring(inicio, Math.min(texto.length(), inicio + tamanho));
        }
        return Arrays.asList(divisao);
    }

    /**
     * Crops the bitmap vertically to the band of rows holding any pixel other than exactly opaque
     * white, so transparent pixels count as content; the width is kept. ultimoYComPixeis stays -1
     * until the first such pixel, which is how the first row is recorded only once. For an
     * all-white image the computed height is 0, createBitmap throws, and the original bitmap is
     * returned.
     */
    public static Bitmap trimBitmap(Bitmap bitmap) {
        int primeiroYComPixeis = 0;
        int ultimoYComPixeis = -1;

        try {

            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    //if found not empty pixel...
                    if (bitmap.getPixel(x, y) != Color.WHITE) {
                        if (ultimoYComPixeis == -1)
                            primeiroYComPixeis = y;

                        ultimoYComPixeis = y;
                    }
                }
            }

            //create new bitmap with trimmed height
            bitmap = Bitmap.createBitmap(bitmap, 0, primeiroYComPixeis, bitmap.getWidth(), (ultimoYComPixeis - primeiroYComPixeis) + 1);
        } catch (Exception ex) {

        }

        return bitmap;
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and outHeight
     * without allocating pixels; the second decodes with the power-of-two downsampling from
     * calculateInSampleSize. RGB_565 uses two bytes per pixel instead of four and drops alpha, and
     * dithering softens the banding this causes.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeResource(res, resId, options);

    }


    /**
     * Same two-pass decode for the image file at path res.
     */
    public static Bitmap decodeSampledBitmapFromFile(String res, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(res, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeFile(res, options);
    }

    /**
     * Returns the largest power of two that keeps the decoded size at or above the requested size
     * in both dimensions. For 4000x3000 with 1000x750 requested, the halves are 2000x1500: 2000/1
     * > 1000 and 1500/1 > 750, so the value doubles to 2. Then 2000/2 = 1000 is not > 1000, so 2
     * is returned and the image decodes at 2000x1500. An image that is not larger in either
     * dimension gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Drops the last quantidadeCaracteres characters; a count above the length throws
     * StringIndexOutOfBoundsException.
     */
    public static String removeLastChar(String str, int quantidadeCaracteres) {
        return str.substring(0, str.length() - quantidadeCaracteres);
    }

    /**
     * Wraps each string in brackets and removes every match, so each string acts as a set of
     * characters: "(11) 9-8" with {"()", " -"} becomes "1198". The strings go into the character
     * class unescaped.
     */
    public static String unmask(String numero, Set<String> strings) {
        for (String string : strings) {
            numero = numero.replaceAll("[" + string + "]", "");
        }

        return numero;
    }

    /**
     * Copies literal mask characters and fills each '#' with the next character of numero; when
     * numero runs out, the result stops there. "(##) ####" with "1234" gives "(12) 34", stopping
     * at the fifth '#'. Characters of numero beyond the mask are ignored.
     */
    public static String mask(String mask, String numero) {
        char[] chars = mask.toCharArray();
        String r = "";
        int indice = 0;
        for (char c : chars) {
            if (c != '#') {
                r = r + String.valueOf(c);
            } else {
                try {
                    String caractere = String.valueOf(numero.charAt(indice));
                    indice++;
                    r = r + String.valueOf(caractere);
                } catch (Exception ex) {
                    return r;
                }
            }
        }
        return r;
    }

    /**
     * Treats values as key/result pairs and returns the result paired with the first key equal to
     * childrenValueAsignee: decode("B", "A", "1", "B", "2") gives "2". With no match, or with a
     * match on a trailing key that has no result, the input itself is returned. Null or empty
     * input gives "". Only even indexes are compared, so results are never matched as keys.
     */
    public static String decode(String childrenValueAsignee, String... values) {
        if (childrenValueAsignee == null || childrenValueAsignee.isEmpty())
            return "";

        for (int i = 0; i < values.length; i = i + 2) {
            try {
                if (childrenValueAsignee.equals(values[i])) {
                    if (i + 1 <= values.length - 1)
                        return values[i + 1];
                    else
                        return childrenValueAsignee;
                }
            } catch (Exception ex) {
                return "";
            }
        }
        return childrenValueAsignee;
    }

    /**
     * Treats null, "" and the literal text "null" as missing and returns valorIfNull for them;
     * strings of spaces are kept.
     */
    public static String getString(String valor, String valorIfNull) {
        return valor == null || valor.equals("null") || valor.equals("") ? valorIfNull : valor;
    }

    /**
     * Compares only year and month in the default calendar and time zone, ignoring day and time.
     */
    public static boolean mesAnoIguais(Date primeiraData, Date segundaData) {

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(primeiraData);
        cal2.setTime(segundaData);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    /**
     * A "geo:0,0?q=" URI asks a map app to search for the text rather than show the 0,0
     * coordinate. endereco is inserted as given. startActivity throws ActivityNotFoundException
     * when no app handles the intent.
     */
    public static void verMapa(Context contexto, String endereco) {
        String link = String.format(Locale.getDefault(), "geo:0,0?q=%1$s", endereco);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
        contexto.startActivity(intent);
    }

    /**
     * Places the call directly with ACTION_CALL only when CALL_PHONE is granted; otherwise it
     * returns silently without asking for the permission.
     */
    public static void ligar(Context contextoActivity, String numeroTelefone) {
        if (ActivityCompat.checkSelfPermission(contextoActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + numeroTelefone));
            contextoActivity.startActivity(callIntent);

        }
    }

    /**
     * Returns the first space-separated word of the trimmed name, capitalized: "  aBC def" gives
     * "Abc". Null or blank gives "".
     */
    public static String primeiroNome(String nomeCompleto) {

        if (nomeCompleto == null || nomeCompleto.trim().length() == 0)
            return "";

        String nomes[] = nomeCompleto.trim().split(" ");

        if (nomes == null || nomes.length < 1 || nomes[0] == null)
            return "";

        return Util.capitalize(nomes[0].trim());
    }

    /**
     * Upper-cases the first character and lower-cases the rest of the trimmed text, so "hELLO"
     * becomes "Hello"; a one-character string is only upper-cased.
     */
    public static String capitalize(String texto) {
        if (texto == null || texto.trim().length() == 0)
            return "";

        if (texto.trim().length() == 1)
            return texto.trim().toUpperCase();
        else
            return texto.trim().substring(0, 1).toUpperCase() + texto.trim().substring(1).toLowerCase();


    }

    /**
     * With limparTime the time fields are zeroed, so the Calendar marks midnight of that day in
     * the default time zone.
     */
    public static Calendar dateToCalendar(Date data, boolean limparTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        if (limparTime) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar;
    }

    /**
     * Steps a copy of horaInicial forward one hour at a time until it is no longer before
     * horaFinal, returning false as soon as the step count exceeds diferencaEmHorasUteis. A
     * partial hour counts as a whole one: from 08:00 to 10:30 with a limit of 2, the steps reach
     * 09:00, 10:00 and 11:00, and the count of 3 gives false. A horaFinal that is not after
     * horaInicial takes 0 steps and gives true.
     */
    public static boolean diferencaMenorEntreHoras(Calendar horaInicial, Calendar horaFinal, Long diferencaEmHorasUteis) {
        // Cloning leaves the caller's Calendar unchanged while the copy is advanced.
        Calendar horario = (Calendar) horaInicial.clone();
        // Será usado para contar as horas
        long contadorHoras = 0;
        while (horario.before(horaFinal)) {
            // Aumenta uma hora
            horario.add(Calendar.HOUR, 1);
            // Aumenta o contador de horas
            contadorHoras++;

            if (contadorHoras > diferencaEmHorasUteis) {
                return false;
            }
        }
        return contadorHoras <= diferencaEmHorasUteis;
    }

    /**
     * Same stepping by calendar days. A start at 10:00 and an end at 09:00 two days later steps to
     * 10:00 on each of the next two days, for a count of 2. The loop stops early once the limit is
     * exceeded.
     */
    public static boolean diferencaMenorEntreDias(Calendar dataInicial, Calendar dataFinal, int diferencaEmDiasUteis) {
        Calendar dia = (Calendar) dataInicial.clone();
        // Será usado para contar os dias
        long contadorDias = 0;
        while (dia.before(dataFinal)) {
            // Aumenta um dia
            dia.add(Calendar.DATE, 1);
            // Aumenta o contador de dias
            contadorDias++;

            if (contadorDias > diferencaEmDiasUteis) {
                return false;
            }
        }
        return contadorDias <= diferencaEmDiasUteis;
    }

    /**
     * Returns the next day that is not a Sunday, keeping the time of day: Saturday lands on
     * Monday, and any other day on the day after.
     */
    public static Date proximaDataUtil(Date dataRecebida) {
        GregorianCalendar dataGcal = new GregorianCalendar();
        dataGcal.setTime(dataRecebida);

        int contadorDias = 0;
        int numeroDiasASomar = 1;

        while (contadorDias < numeroDiasASomar) {
            // Avança um dia
            dataGcal.add(Calendar.DATE, 1);
            // Se não é domingo conta
            if (dataGcal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                contadorDias++;
            }
        }
        return new Date(dataGcal.getTimeInMillis());

    }

    /**
     * Current local time as "dd/MM/yyyy HH:mm:ss".
     */
    public static String getAgora() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    public static Date getDataHoraAtual() {
        return Calendar.getInstance().getTime();
    }

    public static String getAgora(SimpleDateFormat dateFormat) {
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Adds diasSomar days to now (a negative value goes back) and formats the result with the
     * caller's formatter.
     */
    public static String getAgora(SimpleDateFormat dateFormat, int diasSomar) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, diasSomar);
        return dateFormat.format(cal.getTime());
    }

    public static String getHoje() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Parses both "dd/MM/yyyy" strings and returns Calendar.compareTo: -1 when data1 is earlier, 0
     * when equal, 1 when later. A parse failure in either string also gives 0, the same as equal
     * dates.
     */
    public static int compararDataDMA(String data1, String data2) {
        int diferenca = 0;
        try {
            SimpleDateFormat parserSDF = new SimpleDateFormat("dd/MM/yyyy");

            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            Date dataFormatada1 = parserSDF.parse(data1);
            Date dataFormatada2 = parserSDF.parse(data2);

            calendar1.setTime(dataFormatada1);
            calendar2.setTime(dataFormatada2);


            diferenca = calendar1.compareTo(calendar2);
        } catch (ParseException e) {

        }
        return diferenca;
    }

    /**
     * This method, retornaCaminhoArquivoAssinatura and apagaAssinaturaPedido each build the same
     * path: the external storage root plus "/sgm_business/assinaturas/Pedido_<id>.png". The three
     * must stay in step. A null id produces "Pedido_null.png".
     */
    public static boolean existeAssinaturaPedido(Long idPedido) {
        String pathNomeImagem = Environment.getExternalStorageDirectory() + "/sgm_business/assinaturas/";
        String nomeImagem = "Pedido_" + idPedido + ".png";
        File file = new File(pathNomeImagem + nomeImagem);
        return file.exists();
    }

    public static String retornaCaminhoArquivoAssinatura(Long idPedido) {
        String pathNomeImagem = Environment.getExternalStorageDirectory() + "/sgm_business/assinaturas/";
        String nomeImagem = "Pedido_" + idPedido + ".png";
        return pathNomeImagem + nomeImagem;
    }

    /**
     * Swaps x and y only when getScreenOrientation reports SCREEN_ORIENTATION_LANDSCAPE; reverse
     * landscape and the portrait cases keep the display's width first. From HONEYCOMB_MR2 on it
     * uses Display.getSize, and before that the older getWidth and getHeight.
     */
    public static Point getSizeScreen(Activity activity) {
        int orientacao = getScreenOrientation(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            if (orientacao == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                return new Point(size.y, size.x);
            } else {
                return new Point(size.x, size.y);
            }
        } else {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            if (orientacao == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                return new Point(display.getHeight(), display.getWidth());
            } else {
                return new Point(display.getWidth(), display.getHeight());
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static int getScreenOrientation(Activity activity) {
        // The natural orientation is inferred from rotation and the current shape. At rotation 0
        // or 180 a screen taller than wide, or at 90 or 270 a screen wider than tall, marks a
        // naturally portrait device. That is why the two switches map the same rotation to
        // different constants: rotation 90 is landscape on such a device and portrait on a
        // naturally landscape one.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int orientation;

        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width
                || (rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270) && width > height) {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            }
        }

        return orientation;
    }

    /**
     * Decodes the image at caminhoImagem downsampled toward the requested size. When the path is
     * null, blank or names no existing file, it decodes the logo_sgm_cinza_min drawable instead.
     * System.gc() is only a hint to the runtime before the allocation.
     */
    public static Bitmap getBitmapFromFile(Context contexto, String caminhoImagem, int widthResampled, int heightResampled) {
        System.gc();

        Bitmap bitmap = null;
        if (caminhoImagem != null && caminhoImagem.trim().length() > 0) {

            File file = new File(caminhoImagem);
            if (!file.exists()) {
                bitmap = decodeSampledBitmapFromResource(contexto.getResources(), R.drawable.logo_sgm_cinza_min, widthResampled, heightResampled);
            } else {
                bitmap = decodeSampledBitmapFromFile(caminhoImagem, widthResampled, heightResampled);
            }

        } else {
            bitmap = decodeSampledBitmapFromResource(contexto.getResources(), R.drawable.logo_sgm_cinza_min, widthResampled, heightResampled);
        }

        return bitmap;
    }

    /**
     * Deletes the order's signature image when present and returns true whether or not the
     * deletion succeeded.
     */
    public static boolean apagaAssinaturaPedido(Long idPedido) {
        String pathNomeImagem = Environment.getExternalStorageDirectory() + "/sgm_business/assinaturas/";
        String nomeArquivo = "Pedido_" + idPedido + ".png";
        File file = new File(pathNomeImagem + nomeArquivo);
        if (file.exists()) {
            //apaga a imagem
            file.delete();
        }
        return true;
    }

    /**
     * Rounds half-up through BigDecimal; a negative places throws IllegalArgumentException. new
     * BigDecimal(double) keeps the exact binary value, so 1.005, stored slightly below that,
     * becomes 1.0 at two places, while 1.125 gives 1.13. NaN or an infinite value throws inside
     * the try and is returned unchanged.
     */
    public static Double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        try {
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(places, RoundingMode.HALF_UP);
            return bd.doubleValue();
        } catch (Exception ex) {
            return value;
        }
    }

    /**
     * Same, but with RoundingMode.DOWN, which truncates toward zero: at two places 1.239 gives
     * 1.23 and -1.239 gives -1.23.
     */
    public static Double roundMenos(double value, int places) {
        if (places < 0)
            throw new IllegalArgumentException();

        try {
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(places, RoundingMode.DOWN);
            return bd.doubleValue();
        } catch (Exception ex) {
            return value;
        }
    }

    /**
     * Rounds half-up to CON_NUMCASASDECVENDA decimals. When that count is null or
     * USA_QT_CASAS_DECIMAIS_PRECO is "N", it first writes 2 into the shared static field, and
     * later readers such as precoVendaToString then see 2. USA_QT_CASAS_DECIMAIS_PRECO must be
     * non-null whenever the count is set.
     */
    public static Double roundPreco(double value) {
        if (ConstantesParametros.CON_NUMCASASDECVENDA == null || ConstantesParametros.USA_QT_CASAS_DECIMAIS_PRECO.equals("N"))
            ConstantesParametros.CON_NUMCASASDECVENDA = 2L;

        try {
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(ConstantesParametros.CON_NUMCASASDECVENDA.intValue(), RoundingMode.HALF_UP);
            return bd.doubleValue();
        } catch (Exception ex) {
            return value;
        }
    }

    /**
     * SHOW_FORCED keeps the keyboard open until it is hidden explicitly, unlike an implicit show.
     */
    public static void mostrarTeclado(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void esconderTeclado(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    /**
     * Creates the folder caminhoArquivo when missing, deletes any old archive at caminhoArquivo +
     * caminhoCompletoArquivoCompactado, then calls zip for each name in order. The two paths are
     * joined as plain strings, so caminhoArquivo needs a trailing separator. zip either returns
     * true or throws, so failures reach the catch, which returns falha_dp plus the message, or ""
     * without a context.
     */
    public static Retorno compactaArquivo(final GenericActivity context, final ProgressDialogFragment ringProgressDialog, String caminhoCompletoArquivoCompactado, String caminhoArquivo, String... listNomeArquivo) {
        try {

            File pastaBD = new File(caminhoArquivo);
            if (!pastaBD.exists())
                pastaBD.mkdirs();

            File fileDestino = new File(caminhoArquivo + caminhoCompletoArquivoCompactado);

            if (fileDestino.exists())
                fileDestino.delete();

            for (String nomeArquivo : listNomeArquivo) {
                if (!zip(nomeArquivo, fileDestino.getPath(), context, ringProgressDialog)) {
                    if (context != null)
                        return new Retorno(false, context.getString(R.string.falha_compactar_arquivo));
                    else
                        return new Retorno(false, "");
                }
            }

            if (context != null)
                return new Retorno(true, context.getString(R.string.arquivo_compactado_sucesso));
            else
                return new Retorno(true, "");

        } catch (Exception ex) {

            if (context != null)
                return new Retorno(false, context.getString(R.string.falha_dp) + ex.getMessage());
            else
                return new Retorno(false, "");
        }
    }

    /**
     * Writes _file into a new archive at zipFile as one entry named by the text after the last
     * '/', deleting any earlier archive at that path first. Each chunk posts a UI update that sets
     * the dialog's maximum to the file size and its progress to the bytes written so far, so
     * progress here is in bytes, not percent. Any exception is printed and rethrown to the caller.
     */
    public static boolean zip(String _file, String zipFile, final GenericActivity context, final ProgressDialogFragment ringProgressDialog)
            throws Exception {
        try {
            // Cria o zip pelo caminho completo ja definido.
            File f = new File(zipFile);
            if (f.exists())
                f.delete();

            BufferedInputStream origin = null;
            FileOutputStream dest = new FileOutputStream(zipFile);

            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(
                    dest));

            // Tamanho do buffer de bytes a ser lido/gravado
            int size = 8 * 1024;
            byte data[] = new byte[size];
            String unmodifiedFilePath = _file;

            // Extrai apenas o nome do arquivo a partir do caminho completo.
            String relativePath = unmodifiedFilePath
                    .substring(unmodifiedFilePath.lastIndexOf("/") + 1);
            FileInputStream fi = new FileInputStream(unmodifiedFilePath);
            origin = new BufferedInputStream(fi, size);

            ZipEntry entry = new ZipEntry(relativePath);
            zos.putNextEntry(entry);

            final long sizeArq = new File(unmodifiedFilePath).length();

            int count = 0;
            // total is an int and sizeArq is cast to int, so the progress values fit only files up
            // to Integer.MAX_VALUE bytes.
            int total = 0;

            while ((count = origin.read(data, 0, size)) != -1) {
                zos.write(data, 0, count);
                total += count;

                if (context != null) {
                    final int totalF = total;

                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            if (ringProgressDialog != null)
                                ringProgressDialog.updateMaxProgress((int) (sizeArq));

                            if (ringProgressDialog != null)
                                ringProgressDialog.updateProgress(totalF);
                        }
                    });
                }

            }

            origin.close();
            fi.close();
            zos.flush();
            // finish writes the central directory that lists the entries; close would also write
            // it if it had not been written yet.
            zos.finish();
            zos.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Only when subList is empty does containerView get a selectable background: white normally,
     * R.color.colorSelected when selected, plus the theme's control highlight color. Below
     * JELLY_BEAN the deprecated setBackgroundDrawable is used, because setBackground only exists
     * from API 16.
     */
    public static void configureSelectedDrawable(Context context, View containerView, List<Object> subList) {
        if (subList.size() == 0) {
            Drawable drawable = DrawableUtils.getSelectableBackgroundCompat(Color.WHITE, context.getResources().getColor(R.color.colorSelected), DrawableUtils.getColorControlHighlight(context));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                containerView.setBackgroundDrawable(drawable);
            else
                containerView.setBackground(drawable);
        }
    }

    /**
     * Returns the text between the last '/' and the last '.': "/a/b/report.txt" gives "report".
     * With no dot, or with a dot only in a folder name such as "/a.b/c", the end index falls
     * before the start and "" is returned.
     */
    public static String getFileNameWithoutExtension(String fileNamePath) {
        try {
            int pos = fileNamePath.lastIndexOf(".");
            return fileNamePath.substring(fileNamePath.lastIndexOf("/") + 1, pos);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Same extraction, then replaces every occurrence of replace with novoValor.
     */
    public static String getFileNameWithoutExtensionWithReplace(String fileNamePath, String replace, String novoValor) {
        try {
            int pos = fileNamePath.lastIndexOf(".");
            return fileNamePath.substring(fileNamePath.lastIndexOf("/") + 1, pos).replace(replace, novoValor);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Builds mensagemGeral followed by one "- " line per error from e.getErros(); every line ends
     * with "\n".
     */
    public static String organizaMensagemErro(String mensagemGeral, BOValidationException e) {
        StringBuilder sb = new StringBuilder("");
        sb.append(mensagemGeral + "\n");
        for (ErrorObject erro : e.getErros()) {
            sb.append("- " + erro.getErro() + "\n");
        }
        return sb.toString();
    }

    /**
     * Joins the items as a parenthesized, comma-separated list, quoting each in single quotes when
     * identificarCaracteresTexto is true. {"a", "b"} gives "('a','b')", or "(a,b)" without
     * quoting, and an empty array gives "()". Items are inserted as given, with no escaping of
     * quotes inside them.
     */
    public static String retornaIn(String[] itens, boolean identificarCaracteresTexto) {

        StringBuffer lista = new StringBuffer();
        lista.append("(");

        boolean isPrimeiro = true;
        for (String item : itens) {
            lista.append((isPrimeiro ? "" : ",") + (identificarCaracteresTexto ? "'" : "") + item + (identificarCaracteresTexto ? "'" : ""));
            isPrimeiro = false;
        }

        lista.append(")");

        return lista.toString();
    }


    public static String getText(Long valor) {
        return (valor == null ? "" : "" + valor);
    }


    /**
     * Writes up to two files into one archive through a ZipOutputStream layered over
     * ZipEncryptOutputStream, which is built from the target file stream and senha. Each non-null
     * path becomes an entry named by its last path segment; a null path is skipped. The 8 KB
     * buffer is shared by both copies, and each source stream is closed in its own finally even if
     * a write fails. Exceptions are printed and rethrown, and closeQuietly in finally also covers
     * the failure path.
     */
    public static boolean compactaDoisArquivos(String caminhoCompletoArquivoComCaminhoCompletoParaCompactar, String caminhoCompletoArquivoXmlParaCompactar, String caminhoCompletoArquivoCompactado, String senha) throws Exception {
        ZipOutputStream zos = null;
        try {
            //adiciona a senha ao arquivo compactado
            ZipEncryptOutputStream fos = new ZipEncryptOutputStream(new FileOutputStream(caminhoCompletoArquivoCompactado), senha);

            zos = new ZipOutputStream(fos);

            int size = 8 * 1024;
            byte data[] = new byte[size];

            // Adiciona o primeiro arquivo a ser compactado.
            if (caminhoCompletoArquivoComCaminhoCompletoParaCompactar != null) {
                String relativePath = caminhoCompletoArquivoComCaminhoCompletoParaCompactar
                        .substring(caminhoCompletoArquivoComCaminhoCompletoParaCompactar.lastIndexOf("/") + 1);

                ZipEntry entry = new ZipEntry(relativePath);
                zos.putNextEntry(entry);

                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(caminhoCompletoArquivoComCaminhoCompletoParaCompactar), size);

                try {
                    int count = 0;
                    while ((count = origin.read(data, 0, size)) != -1) {
                        zos.write(data, 0, count);
                    }
                } finally {
                    origin.close();
                }

                // closeEntry ends the current entry so the next putNextEntry starts a new one.
                zos.closeEntry();
            }

            if (caminhoCompletoArquivoXmlParaCompactar != null) {
                String relativePath = caminhoCompletoArquivoXmlParaCompactar
                        .substring(caminhoCompletoArquivoXmlParaCompactar.lastIndexOf("/") + 1);

                ZipEntry entry = new ZipEntry(relativePath);
                zos.putNextEntry(entry);

                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(caminhoCompletoArquivoXmlParaCompactar), size);

                try {
                    int count = 0;
                    while ((count = origin.read(data, 0, size)) != -1) {
                        zos.write(data, 0, count);
                    }
                } finally {
                    origin.close();
                }

                zos.closeEntry();
            }

            zos.close();

            return true;

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            closeQuietly(zos);
        }
    }

    /**
     * Same procedure as compactaDoisArquivos for three optional source paths, added in parameter
     * order.
     */
    public static boolean compactaTresArquivos(String caminhoCompletoArquivoComCaminhoCompletoParaCompactar1, String caminhoCompletoArquivoXmlParaCompactar1, String caminhoCompletoArquivoXmlParaCompactar2, String caminhoCompletoArquivoCompactado, String senha) throws Exception {
        ZipOutputStream zos = null;
        try {
            //adiciona a senha ao arquivo compactado
            ZipEncryptOutputStream fos = new ZipEncryptOutputStream(new FileOutputStream(caminhoCompletoArquivoCompactado), senha);

            zos = new ZipOutputStream(fos);

            int size = 8 * 1024;
            byte data[] = new byte[size];

            // Adiciona o primeiro arquivo a ser compactado.
            if (caminhoCompletoArquivoComCaminhoCompletoParaCompactar1 != null) {
                String relativePath = caminhoCompletoArquivoComCaminhoCompletoParaCompactar1
                        .substring(caminhoCompletoArquivoComCaminhoCompletoParaCompactar1.lastIndexOf("/") + 1);

                ZipEntry entry = new ZipEntry(relativePath);
                zos.putNextEntry(entry);

                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(caminhoCompletoArquivoComCaminhoCompletoParaCompactar1), size);

                try {
                    int count = 0;
                    while ((count = origin.read(data, 0, size)) != -1) {
                        zos.write(data, 0, count);
                    }
                } finally {
                    origin.close();
                }

                zos.closeEntry();
            }

            if (caminhoCompletoArquivoXmlParaCompactar1 != null) {
                String relativePath = caminhoCompletoArquivoXmlParaCompactar1
                        .substring(caminhoCompletoArquivoXmlParaCompactar1.lastIndexOf("/") + 1);

                ZipEntry entry = new ZipEntry(relativePath);
                zos.putNextEntry(entry);

                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(caminhoCompletoArquivoXmlParaCompactar1), size);

                try {
                    int count = 0;
                    while ((count = origin.read(data, 0, size)) != -1) {
                        zos.write(data, 0, count);
                    }
                } finally {
                    origin.close();
                }

                zos.closeEntry();
            }

            if (caminhoCompletoArquivoXmlParaCompactar2 != null) {
                String relativePath = caminhoCompletoArquivoXmlParaCompactar2
                        .substring(caminhoCompletoArquivoXmlParaCompactar2.lastIndexOf("/") + 1);

                ZipEntry entry = new ZipEntry(relativePath);
                zos.putNextEntry(entry);

                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(caminhoCompletoArquivoXmlParaCompactar2), size);

                try {
                    int count = 0;
                    while ((count = origin.read(data, 0, size)) != -1) {
                        zos.write(data, 0, count);
                    }
                } finally {
                    origin.close();
                }

                zos.closeEntry();
            }

            zos.close();

            return true;

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            closeQuietly(zos);
        }
    }

    /**
     * Reports only whether Wi-Fi is switched on, not whether it is connected to a network.
     */
    public static boolean isWiFiEnabled(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);

        // Retorna valor indicando se o WiFi esta ativo
        return wifiManager.isWifiEnabled();

    }

    /**
     * Counts the disabling, disabled and unknown states as off. The enabling state counts as
     * neither on nor off, so during that change both this method and isWiFiEnabled return false.
     */
    public static boolean isWiFiDisabled(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(
                Context.WIFI_SERVICE);

        // Retorna valor indicando se o WiFi esta desativado
        return wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLING
                || wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED
                || wifiManager.getWifiState() == WifiManager.WIFI_STATE_UNKNOWN;

    }

    /**
     * True only when some network is active, available and connected and the mobile network is
     * connected or connecting. It can therefore be true while Wi-Fi is the active network. Any
     * exception gives false.
     */
    public static boolean is3GEnabled(Context context) {
        boolean is3GEnabled = false;
        try {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
            if (connectivityManager != null
                    && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected()) {

                is3GEnabled = connectivityManager.getNetworkInfo(
                        ConnectivityManager.TYPE_MOBILE) != null
                        && connectivityManager.getNetworkInfo(
                        ConnectivityManager.TYPE_MOBILE)
                        .isConnectedOrConnecting();
            }
        } catch (Exception ignored) {
        }
        return is3GEnabled;
    }

    /**
     * With no active, available network the result is true. Otherwise it is true only when mobile
     * network info exists and reports not available; a device with no mobile network info gives
     * false. An exception leaves the result false.
     */
    public static boolean is3GDisabled(Context context) {
        boolean is3GDisabled = false;
        try {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
            if (connectivityManager != null
                    && connectivityManager.getActiveNetworkInfo() != null
                    && connectivityManager.getActiveNetworkInfo().isAvailable()) {

                if (connectivityManager.getNetworkInfo(
                        ConnectivityManager.TYPE_MOBILE) == null)
                    is3GDisabled = false;
                else
                    is3GDisabled = !connectivityManager.getNetworkInfo(
                            ConnectivityManager.TYPE_MOBILE).isAvailable();
            } else {
                is3GDisabled = true;
            }
        } catch (Exception ignored) {
        }
        return is3GDisabled;
    }

    /**
     * Checks the GPS provider setting only; network-based location is not considered.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when at least one installed activity handles ACTION_RECOGNIZE_SPEECH, which is what a
     * speech-input intent needs in order to start.
     */
    public static boolean suportaVoz(Context context){

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            return false;
        }

        return true;
    }

    /**
     * PNG is lossless, so the quality value 100 is ignored. The input bitmap is recycled
     * afterwards, so the caller must not draw or reuse it.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap){
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] imageBytes = stream.toByteArray();
        bitmap.recycle();
        return imageBytes;
    }

    /**
     * Null becomes "0" and blank becomes 0. Other text goes to Long.parseLong, which does not
     * trim, so " 5" or "1.5" throws NumberFormatException.
     */
    public static Long getLong(String s) {
        String value = Util.coalesce(s, "0");
        if (value.trim().equals("")){
            return 0L;
        } else {
            return Long.parseLong(value);
        }
    }

    public static Double coalesce(Double value, Double valueIfValueIsNull) {
        if (value == null)
            return valueIfValueIsNull;

        return value;
    }

    public static Long coalesce(Long value, Long valueIfValueIsNull) {
        if (value == null)
            return valueIfValueIsNull;

        return value;
    }

    public static String coalesce(String value, String valueIfValueIsNull) {
        if (value == null)
            return valueIfValueIsNull;

        return value;
    }

    /**
     * Returns valorPercentual as a percentage of valorMaior: 25 of 200 gives 12.5. A null input or
     * a valorMaior of zero or less gives 0.
     */
    public static Double percentualDiferenca(Double valorMaior, Double valorPercentual) {
        if (valorMaior == null || valorPercentual == null || valorMaior <= 0)
            return 0D;

        return (valorPercentual * 100D) / valorMaior;
    }

    /**
     * Counts whole-day steps from dataInicial until dataFinal is reached, so a partial last day
     * counts as one; a dataFinal that is not after dataInicial gives 0. Neither argument is
     * changed.
     */
    public static Long diferencaEntreDias(Calendar dataInicial, Calendar dataFinal) {
        Calendar dia = (Calendar) dataInicial.clone();
        // Será usado para contar os dias
        long contadorDias = 0;
        while (dia.before(dataFinal)) {
            // Aumenta um dia
            dia.add(Calendar.DATE, 1);
            // Aumenta o contador de dias
            contadorDias++;
        }
        return contadorDias;
    }

    /**
     * Zeroes the time fields in place. The overloads below call it on their arguments, so a
     * Calendar passed to them changes for the caller too.
     */
    private static void setToMidnight(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Sets both sides to midnight before counting, so only calendar dates matter: any time on day
     * D to any time on day D+2 gives 2. The caller's dataInicial Calendar is left at midnight.
     */
    public static Long diferencaEntreDias(Calendar dataInicial, Date dataFinal) {

        Calendar dataFinalCalendar = Calendar.getInstance();
        dataFinalCalendar.setTime(dataFinal);

        setToMidnight(dataInicial);
        setToMidnight(dataFinalCalendar);

        Calendar dia = (Calendar) dataInicial.clone();
        // Será usado para contar os dias
        long contadorDias = 0;
        while (dia.before(dataFinalCalendar)) {
            // Aumenta um dia
            dia.add(Calendar.DATE, 1);
            // Aumenta o contador de dias
            contadorDias++;
        }
        return contadorDias;
    }

    /**
     * Mirror of the overload above with the types swapped; here it is the caller's dataFinal that
     * is set to midnight.
     */
    public static Long diferencaEntreDias(Date dataInicial, Calendar dataFinal) {

        Calendar dataInicialCalendar = Calendar.getInstance();
        dataInicialCalendar.setTime(dataInicial);

        setToMidnight(dataInicialCalendar);
        setToMidnight(dataFinal);

        Calendar dia = (Calendar) dataInicialCalendar.clone();
        // Será usado para contar os dias
        long contadorDias = 0;
        while (dia.before(dataFinal)) {
            // Aumenta um dia
            dia.add(Calendar.DATE, 1);
            // Aumenta o contador de dias
            contadorDias++;
        }
        return contadorDias;
    }

    /**
     * From API 26 on, tries each pattern in order, first as a date-time and then as a date at the
     * start of the day, and returns the first that parses. DateTimeFormatter must consume the
     * whole text, so a string with a time never matches a date-only pattern. Below API 26, or when
     * nothing matches, it returns null.
     */
    public static LocalDateTime stringToLocalDateTime(String dataHora) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Lista de possíveis padrões de formato
            List<DateTimeFormatter> formatters = Arrays.asList(
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),  // Formato 1: yyyy-MM-dd HH:mm:ss
                    java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"),  // Formato 2: dd/MM/yyyy HH:mm:ss
                    java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"),           // Formato 3: dd/MM/yyyy
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")            // Formato 4: yyyy-MM-dd
            );

            // Tentativa de conversão com cada formato
            for (java.time.format.DateTimeFormatter formatter : formatters) {
                try {
                    return LocalDateTime.parse(dataHora, formatter);
                } catch (Exception e) {
                    try {
                        return java.time.LocalDate.parse(dataHora, formatter).atStartOfDay();
                    } catch (Exception e2) {
                        // Continua tentando o próximo formato
                    }
                }
            }
        }

        // Se nenhum formato funcionar, retorna null
        return null;
    }

    /**
     * Tries the same four patterns with SimpleDateFormat, which parses a leading match and ignores
     * the rest. The order therefore matters: the date-time patterns come first, or "dd/MM/yyyy"
     * would accept a string with a time and drop the time. The formatters are lenient, so
     * out-of-range fields roll over instead of failing. Null is returned when none parses, and
     * there is no API-level gate.
     */
    public static Date stringToDate(String dataHora) {

        // Lista de possíveis padrões de formato
        List<SimpleDateFormat> formatters = Arrays.asList(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),  // Formato 1: yyyy-MM-dd HH:mm:ss
                new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"),  // Formato 2: dd/MM/yyyy HH:mm:ss
                new SimpleDateFormat("dd/MM/yyyy"),           // Formato 3: dd/MM/yyyy
                new SimpleDateFormat("yyyy-MM-dd")            // Formato 4: yyyy-MM-dd
        );

        // Tentativa de conversão com cada formato
        for (SimpleDateFormat formatter : formatters) {
            try {
                return formatter.parse(dataHora);
            } catch (ParseException e) {
                // Continua tentando o próximo formato
            }
        }

        // Se nenhum formato funcionar, retorna null
        return null;
    }

    /**
     * Returns the months from data2 to data1, positive when data1 is later, with a different
     * method on each side of API 26. From API 26, ChronoUnit.MONTHS.between counts only complete
     * months; below 26 the year and month fields are subtracted. From the 20th of one month to the
     * 15th two months later, API 26 gives 1 and older levels give 2. Unparseable input gives 0.
     */
    public static Long diferencaEmMeses(String data1, String data2){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            LocalDateTime dt1 = stringToLocalDateTime(data1);
            LocalDateTime dt2 = stringToLocalDateTime(data2);
            if (dt1 != null && dt2 != null)
                return ChronoUnit.MONTHS.between(dt2, dt1);
            else
                return 0L;
        } else {
            Date d1 = stringToDate(data1);
            Date d2 = stringToDate(data2);
            if (d1 != null && d2 != null){
                Calendar c1 = Calendar.getInstance();
                c1.setTime(d1);

                Calendar c2 = Calendar.getInstance();
                c2.setTime(d2);

                int anos =  c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
                int meses =  c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);

                return (long)((anos * 12) + meses);

            } else {
                return 0L;
            }
        }
    }

    /**
     * Counts month steps from date1 until date2 is reached, so a partial month counts as one; a
     * date2 that is not after date1 gives 0. Calendar.add clamps the day, so a start on the 31st
     * carries on from a shorter month's last day.
     */
    public static Long diferencaEmMeses(Calendar date1, Calendar date2) {
        Calendar cal = (Calendar) date1.clone();
        // Será usado para contar os meses
        long contadorMeses = 0;
        while (cal.before(date2)) {
            // Aumenta um mês
            cal.add(Calendar.MONTH, 1);
            // Aumenta o contador de meses
            contadorMeses++;
        }
        return contadorMeses;
    }

    /**
     * Builds a big-text, auto-cancelling notification with the default notification sound on the
     * "fcm-channel" channel. From API 26, the channel is registered with IMPORTANCE_HIGH before
     * each post, because notifications on an unregistered channel are not shown there. The id is
     * random from 1 to 1000, so a new notification usually appears beside earlier ones but
     * replaces one that drew the same id.
     */
    public static void showNotification(Context context, String title, String message) {

        String CHANNEL_ID = "fcm-channel";

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setChannelId("fcm-channel")
                .setSound(sound)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "fcm-channel-name", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.GREEN);
            channel.setVibrationPattern(new long[]{500, 500, 500, 500,500});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setSound(sound,
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build());
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(getRandomNumberInRange(1, 1000), notificationBuilder.build());
    }

    /**
     * Math.random() * (max - min + 1) lies in [0, max - min + 1); truncation gives 0 to max - min,
     * and adding min shifts that to min..max inclusive, so (1, 1000) gives 1 to 1000. min must be
     * below max.
     */
    private static int getRandomNumberInRange(int min, int max) {

        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }

        return (int) (Math.random() * ((max - min) + 1)) + min;
    }


    // Método para converter imagem em base64
    public static String byteToBase64(byte[] byteImagem) {
        // Builds a PNG data URI whose format string puts a space after the comma. Base64.DEFAULT
        // also inserts a line break every 76 output characters.
        return String.format("data:image/png;base64, %s", Base64.encodeToString(byteImagem, Base64.DEFAULT));
    }

    /**
     * The default step of 0.1 is fractional, so the configured decimal count applies whenever the
     * other conditions hold.
     */
    public static String quantidadeDoubleToString(Double valor) {
        return quantidadeDoubleToString(valor, 0.1);
    }

    /**
     * Uses CON_NUMCASASDECESTOQUE decimals only when that count is not 2,
     * USA_QT_CASAS_DECIMAIS_QUANTIDADE is not "N" and passo is a non-null fractional step. With 3
     * decimals and passo 0.5, 2.5 becomes "2,500" in a locale that uses ',' for decimals, then
     * "2.500". A whole step such as 1, or any failed condition, falls back to doubleToString with
     * two decimals. A null count is first set to 2 in the shared static field.
     */
    public static String quantidadeDoubleToString(Double valor, Double passo) {
        if (ConstantesParametros.CON_NUMCASASDECESTOQUE == null)
            ConstantesParametros.CON_NUMCASASDECESTOQUE = 2L;

        if (ConstantesParametros.CON_NUMCASASDECESTOQUE != 2L && !ConstantesParametros.USA_QT_CASAS_DECIMAIS_QUANTIDADE.equals("N") && passo != null && passo != 1D && passo % 1 != 0) {
            NumberFormat nf = NumberFormat.getInstance();
            nf.setMinimumFractionDigits(ConstantesParametros.CON_NUMCASASDECESTOQUE.intValue());
            nf.setMaximumFractionDigits(ConstantesParametros.CON_NUMCASASDECESTOQUE.intValue());
            nf.setGroupingUsed(true);
            if (nf instanceof DecimalFormat) {
                ((DecimalFormat) nf).setDecimalSeparatorAlwaysShown(true);
            }
            String vlr = nf.format(valor);
            return vlr.replace(".", "").replace(",", ".");
        } else {
            return doubleToString(valor);
        }
    }

    /**
     * Formats with the default locale's currency format. It uses CON_NUMCASASDECVENDA decimals
     * when that count is not 2 and USA_QT_CASAS_DECIMAIS_PRECO is not "N", and currToString
     * otherwise. Null becomes 0, and a null count is stored back as 2 in the shared static field.
     */
    public static String precoVendaToString(Double valor) {

        if (valor == null)
            valor = 0D;
        if (ConstantesParametros.CON_NUMCASASDECVENDA == null)
            ConstantesParametros.CON_NUMCASASDECVENDA = 2L;

        if (ConstantesParametros.CON_NUMCASASDECVENDA != 2L && !ConstantesParametros.USA_QT_CASAS_DECIMAIS_PRECO.equals("N")) {
            NumberFormat nf;
            nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
            if (valor == null)
                valor = 0.00;

            nf.setMinimumFractionDigits(ConstantesParametros.CON_NUMCASASDECVENDA.intValue());
            nf.setMaximumFractionDigits(ConstantesParametros.CON_NUMCASASDECVENDA.intValue());
            nf.setGroupingUsed(true);
            if (nf instanceof DecimalFormat) {
                ((DecimalFormat) nf).setDecimalSeparatorAlwaysShown(true);
            }

            if (valor == null)
                return nf.format(0);
            else
                return nf.format(valor);
        } else {
            return Util.currToString(valor);
        }
    }

    /**
     * Returns the floating remainder, except that a remainder strictly between 0 and 1 is rounded
     * half-up to a whole number. 7.5 % 2 = 1.5 is kept, 5.3 % 5 ≈ 0.3 becomes 0.0, and 5.7 % 5 ≈
     * 0.7 becomes 1.0. Negative remainders are returned as they are.
     */
    public static double mod(Double x, Double y) {
        double resultado = x % y;
        if (resultado > 0 && resultado < 1)
            return Util.round(x % y, 0);
        else
            return resultado;
    }

    /**
     * BigDecimal.valueOf goes through the double's canonical decimal string, so 0.3 and 0.1 become
     * exactly 0.3 and 0.1 and their remainder is 0. In double arithmetic, 0.3 % 0.1 is about
     * 0.09999. A zero divisor throws IllegalArgumentException before any division.
     */
    public static boolean isDivisible(Double dividendo, Double divisor) {
        if (divisor == 0) {
            throw new IllegalArgumentException("O divisor não pode ser zero.");
        }

        // Cria os BigDecimal para evitar erros de precisão
        BigDecimal dividendoBD = BigDecimal.valueOf(dividendo);
        BigDecimal divisorBD = BigDecimal.valueOf(divisor);

        // Realiza o mod
        BigDecimal resultadoMod = dividendoBD.remainder(divisorBD);

        // Verifica se o resultado do módulo é zero
        return resultadoMod.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * Returns the part of str before the first delim: ("a-b-c", "-") gives "a". Null or empty str,
     * or a null delim, returns str as it is. An empty delim gives "", and a delim that is not
     * found returns the whole string.
     */
    public static String substringBefore(String str, String delim) {
        if (TextUtils.isEmpty(str) || delim == null) {
            return str;
        } else if (delim.isEmpty()) {
            return "";
        }

        int pos = str.indexOf(delim);

        if (pos == Util.INDEX_NOT_FOUND) {
            return str;
        }

        return str.substring(0, pos);
    }

    // Método para contar caracteres
    public static int contarCaracter(String str, char caractere) {
        int count = 0;

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == caractere) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns " or ", spaces included, when strValue has text, and "" otherwise, so it can be
     * concatenated before another condition. andWhenNotEmpty does the same with " and ".
     */
    public static String OrWhenNotEmpty(String strValue) {
        return (strValue != null && !strValue.isEmpty() ? " or " : "");
    }

    public static String andWhenNotEmpty(String strValue) {
        return (strValue != null && !strValue.isEmpty() ? " and " : "");
    }

    /**
     * Writes the bytes to filePath, replacing any existing file. An IOException is swallowed, so
     * the caller gets no sign of failure.
     */
    public static void convertByteArrayToFile(byte[] bytes, String filePath) {
        try {
            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(bytes); // Escreve os bytes no arquivo
            fos.close(); // Fecha o FileOutputStream
        } catch (IOException e) {
        }
    }

    /**
     * getExternalFilesDirs lists the primary external storage first and secondary volumes after
     * it, with null for a volume that is not mounted. A usable second entry is therefore taken to
     * mean that a secondary volume such as an SD card is present.
     */
    public static boolean isSDPresent(Context context) {
        File[] externalStorageFiles = ContextCompat.getExternalFilesDirs(context, null);
        return externalStorageFiles.length > 1 &&
                externalStorageFiles[1] != null &&
                !externalStorageFiles[1].getAbsolutePath().equals("");
    }

    /**
     * Returns the second volume's app-specific directory, or "" under the same conditions in which
     * isSDPresent gives false.
     */
    public static String getDiretorioSDCardApplication(Context context) {
        File[] externalStorageFiles = ContextCompat.getExternalFilesDirs(context, null);
        if (externalStorageFiles.length > 1 &&
                externalStorageFiles[1] != null &&
                !externalStorageFiles[1].getAbsolutePath().equals("")) {
            return externalStorageFiles[1].getAbsolutePath();
        } else {
            return "";
        }
    }

    /**
     * Moves a file by copying inputPath + inputFile to outputPath + inputFile in 1 KB chunks and
     * then deleting the source. The paths are joined as plain strings, so both folder arguments
     * need a trailing separator. The output folder is created when missing, and an existing target
     * is deleted first. After a normal close the streams are set to null, so finally closes them
     * only when an exception interrupted the copy. IOExceptions propagate to the caller.
     */
    public static void moveFile(String inputPath, String inputFile, String outputPath) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists())
                dir.mkdirs();

            File outputFile = new File(outputPath + inputFile);

            if (outputFile.exists())
                outputFile.delete();

            File inputFileObj = new File(inputPath + inputFile);
            in = new FileInputStream(inputFileObj);
            out = new FileOutputStream(outputFile);

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }

            new File(inputPath + inputFile).delete();

            in.close();
            in = null;

            // flush and close output
            out.flush();
            out.close();
            out = null;

        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }

    /**
     * Returns the smaller value and ignores a null side; two nulls give 0.0.
     */
    public static Double menorValor(Double val1, Double val2){

        if (val1 == null && val2 == null) {
            return 0D;
        }

        if (val1 == null) {
            return val2;
        }

        if (val2 == null) {
            return val1;
        }

        return Math.min(val1, val2);
    }

    /**
     * A null first value is never greater, and a non-null first value beats a null second one.
     */
    public static boolean primeiroMaior(Double val1, Double val2){

        if (val1 == null && val2 == null) {
            return false;
        }

        if (val1 == null) {
            return false;
        }

        if (val2 == null) {
            return true;
        }

        return val1 > val2;
    }

    /**
     * Two nulls are equal and a single null is unequal. Otherwise primitive doubles are compared,
     * so NaN never equals NaN and 0.0 equals -0.0.
     */
    public static boolean iguais(Double val1, Double val2){

        if (val1 == null && val2 == null) {
            return true;
        }

        if (val1 == null) {
            return false;
        }

        if (val2 == null) {
            return false;
        }

        return val1.doubleValue() == val2.doubleValue();
    }

    /**
     * Mirror of primeiroMaior: true when val2 is larger, and a non-null second value beats a null
     * first one.
     */
    public static boolean segundoMaior(Double val1, Double val2){

        if (val1 == null && val2 == null) {
            return false;
        }

        if (val2 == null) {
            return false;
        }

        if (val1 == null) {
            return true;
        }

        return val1 < val2;
    }

    /**
     * Strips the trailing slash from the fixed folder under external storage before passing it on.
     */
    public static void criarArquivoNomedia() {
        String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + removerUltimaBarra("/sgm_business/midia/");
        criarArquivoNomedia(fileName);
    }

    /**
     * Creates the folder with mkdir, so its parent must already exist, and returns if that fails.
     * A ".nomedia" file inside tells the Android media scanner to skip the folder; if one already
     * exists, the method returns early. A failure creating the file is ignored and the rename
     * still runs.
     */
    public static void criarArquivoNomedia(String nomeDiretorio) {
        File fileDir = new File(nomeDiretorio);

        if (!fileDir.exists()) {
            final boolean ok = fileDir.mkdir();
            if (!ok) {
                return;
            }
        }

        File nomedia = new File(fileDir, ".nomedia");
        if (nomedia.exists())
            return;

        try {
            nomedia.createNewFile();
        } catch (final IOException e) {
        }

        // Renomeia o diretório e o restaura para que a galeria perceba o .nomedia
        final File temp = new File(fileDir.getParent(), fileDir.getName() + "_old");
        if (fileDir.renameTo(temp)) {
            temp.renameTo(fileDir);
        }
    }

    /**
     * Removes a single trailing '/': "a/b//" becomes "a/b/". Null and empty strings come back
     * unchanged.
     */
    public static String removerUltimaBarra(String str) {
        if (str != null && !str.isEmpty() && str.charAt(str.length() - 1) == '/') {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Polls urlString up to 60 times, about 5 seconds apart, until the server reports a positive
     * content length, then downloads as downloadFromURL2 does. A non-positive length sleeps 5
     * seconds and uses continue, which skips the wait at the end of the loop. An exception on any
     * attempt but the last falls through to that wait and retries. After 60 attempts with no
     * length, roughly five minutes, the final failure message is returned. An interruption during
     * the first sleep counts as an ordinary failed attempt, while one during the second ends the
     * method with a failure.
     */
    public static Retorno downloadFromURL2WhenReady(GenericActivity context, ProgressDialogFragment ringProgressDialog, String urlString, String targetFileName) {
        int maxRetries = 60;  // Número máximo de tentativas
        int retryIntervalMillis = 5000; // 5 segundos em milissegundos

        for (int attempt = 1; attempt <= maxRetries; attempt++) {
            InputStream input = null;
            OutputStream output = null;
            URLConnection conexao = null;
            try {

                URL url = new URL(urlString);
                conexao = url.openConnection();
                conexao.connect();

                // The content length is -1 when unknown and 0 for an empty body; both are treated
                // as not ready yet.
                final int lengthOfFile = conexao.getContentLength();

                // Verifica se o arquivo está disponível
                if (lengthOfFile <= 0) {
                    // Arquivo ainda não disponível, aguarda antes de tentar novamente
                    Thread.sleep(retryIntervalMillis);
                    continue;
                }

                input = new BufferedInputStream(url.openStream(), 8192);

                File targetFile = new File(targetFileName);
                if (targetFile.exists())
                    targetFile.delete();

                output = new FileOutputStream(targetFileName);

                byte[] data = new byte[1024];
                long total = 0;
                int count;

                // Atualiza a UI com uma mensagem indicando que o download vai começar
                if (context != null && ringProgressDialog != null) {
                    // The message change is posted before the first chunk, so the dialog shows the
                    // download phase while bytes arrive.
                    context.runOnUiThread(new Runnable() {
                        public void run() {
                            ringProgressDialog.updateMessage(context.getString(R.string.baixando_arquivo));
                        }
                    });
                }

                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lengthOfFile > 0 && ringProgressDialog != null && context != null) {
                        final long totalF = total;

                        // Atualiza o progresso do download
                        context.runOnUiThread(new Runnable() {
                            public void run() {
                                ringProgressDialog.updateProgress((int) (totalF * 100 / lengthOfFile));
                            }
                        });
                    }
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();

                if (context != null) {
                    return new Retorno(true, context.getString(R.string.arquivo_recebido_sucesso));
                } else {
                    return new Retorno(true, "");
                }
            } catch (Exception ex) {
                // Se for a última tentativa, retorna a falha
                if (attempt >= maxRetries) {
                    return new Retorno(false, "Erro ao baixar o arquivo: " + ex.getMessage());
                }
            } finally {
                closeQuietly(output);
                closeQuietly(input);
                if (conexao instanceof HttpURLConnection)
                    ((HttpURLConnection) conexao).disconnect();
            }

            // Espera antes de tentar novamente
            try {
                Thread.sleep(retryIntervalMillis);
            } catch (InterruptedException e) {
                return new Retorno(false, "Erro ao aguardar a próxima tentativa: " + e.getMessage());
            }
        }

        // Retorna falha após todas as tentativas
        return new Retorno(false, "Arquivo não disponível após múltiplas tentativas.");
    }

    /**
     * Compares day, month and year in the default time zone, ignoring the time.
     */
    public static boolean mesmoDia(Date primeiraData, Date segundaData) {

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(primeiraData);
        cal2.setTime(segundaData);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same comparison against the current date.
     */
    public static boolean hoje(Date segundaData) {

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal2.setTime(segundaData);

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * True only for moments before the start of today, so a time earlier today still gives false.
     * before compares absolute instants down to the millisecond.
     */
    public static boolean antesHoje(Calendar dataInformada) {
        Calendar hoje = Calendar.getInstance();
        hoje.set(Calendar.HOUR_OF_DAY, 0);
        hoje.set(Calendar.MINUTE, 0);
        hoje.set(Calendar.SECOND, 0);
        hoje.set(Calendar.MILLISECOND, 0);

        // Compara as duas datas com precisão até os milissegundos
        return dataInformada.before(hoje);
    }

    /**
     * Returns, as "yyyy-MM-dd", the next date strictly after today that falls on the given weekday
     * code. The code is upper-cased before lookup, and Saturday's key is written "SÁB". Days ahead
     * are (target - today + 7) % 7, with 0 turned into 7. On a Wednesday (4), asking for "SEG" (2)
     * gives (2 - 4 + 7) % 7 = 5.
     */
    public static String getNextDay(String targetDayOfWeek) {
        // Mapeia os dias da semana para números compatíveis com Calendar.DAY_OF_WEEK
        Map<String, Integer> dayOfWeekMap = new HashMap<>();
        dayOfWeekMap.put("SEG", Calendar.MONDAY);
        dayOfWeekMap.put("TER", Calendar.TUESDAY);
        dayOfWeekMap.put("QUA", Calendar.WEDNESDAY);
        dayOfWeekMap.put("QUI", Calendar.THURSDAY);
        dayOfWeekMap.put("SEX", Calendar.FRIDAY);
        dayOfWeekMap.put("SÁB", Calendar.SATURDAY);
        dayOfWeekMap.put("DOM", Calendar.SUNDAY);

        // Obtém o número correspondente ao dia informado
        Integer targetDay = dayOfWeekMap.get(targetDayOfWeek.toUpperCase());
        if (targetDay == null) {
            throw new IllegalArgumentException("Dia da semana inválido: " + targetDayOfWeek);
        }

        // Obtém a data atual
        Calendar today = Calendar.getInstance();
        int currentDay = today.get(Calendar.DAY_OF_WEEK);

        // Calcula os dias até o próximo dia solicitado
        int daysUntilTarget = (targetDay - currentDay + 7) % 7;
        if (daysUntilTarget == 0) {
            // Se o dia atual for o mesmo, ir para o próximo
            daysUntilTarget = 7;
        }

        // Adiciona os dias ao dia atual
        today.add(Calendar.DAY_OF_MONTH, daysUntilTarget);

        // Formata a data no formato yyyy-MM-dd
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(today.getTime());
    }

    /**
     * Calendar.add clamps the day, so the 31st plus one month lands on the last day of a 30-day
     * month. An unparseable date throws IllegalArgumentException carrying the ParseException.
     */
    public static String addMonthsToDate(String date, int months) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date parsedDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parsedDate);
            calendar.add(Calendar.MONTH, months);
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException("Formato de data inválido: " + date, e);
        }
    }

    /**
     * Null gives "", and any other value comes back unchanged.
     */
    public static String getText(String valor) {
        return valor == null ? "" : valor;
    }

    /**
     * Returns a fixed version literal, which getVersaoName appends after the localized label.
     */
    public static String getVersaoNumero(){
        return "8.1.1.9";
    }
}
