/*
 * Each call joins the stored base with the postcode's digits, then starts its own thread that
 * makes a blocking HttpURLConnection GET with timeouts, reads the whole body and decodes it with a
 * Gson set up with CEPDeserializer. The result, or an error text for a non-200 status or any
 * exception, goes back through a Handler post, so the callback never runs inside getCEP itself.
 */
package br.com.bridatra.sgmbusiness.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import br.com.bridatra.sgmbusiness.classes.CEP;
import br.com.bridatra.sgmbusiness.util.CEPDeserializer;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.SimpleCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Postcode look-up over HTTP: GET <base>/<8 digits>/json/ off the main thread, the answer parsed
 * into a CEP and handed to the callback on the main thread. The base address is the preference
 * "cep.url.base".
 */
public class CEPService {

    public static final String PREFERENCIA_URL_BASE = "cep.url.base";
    private static final String URL_BASE_PADRAO = "https://viacep.com.br/ws/";
    /**
     * Milliseconds, applied separately to connecting and to each read, so a slow answer arriving
     * in pieces can take longer than 15 s in total.
     */
    private static final int TIMEOUT = 15000;

    private Context context;
    /**
     * Bound to the main looper when the service is built, whatever thread builds it, so the worker
     * thread can post to it without a Looper of its own.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public CEPService(Context context) {
        this.context = context;
    }

    public void getCEP(String cep, final SimpleCallback<CEP> callback) {
        // Every non-digit is stripped, e.g. "01310-100" becomes "01310100"; a null postcode leaves
        // only "/json/" after the base, and the digit count is not checked here.
        final String url = Preferencias.getPreferencia(context, PREFERENCIA_URL_BASE, URL_BASE_PADRAO)
                + (cep == null ? "" : cep.replaceAll("\\D", "")) + "/json/";

        // The network work runs on this thread because Android refuses network I/O on the main
        // thread.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                try {
                    // getResponseCode sends the request and blocks until the status arrives; any
                    // code other than 200, e.g. 404, reaches onError as "HTTP 404".
                    int status = connection.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        handler.post(() -> callback.onError("HTTP " + status));
                        return;
                    }
                    // The whole body is gathered in 4 KB chunks before decoding, so a multi-byte
                    // UTF-8 character split across two chunks is still decoded intact.
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    Gson gson = new GsonBuilder().registerTypeAdapter(CEP.class, new CEPDeserializer()).create();
                    // A malformed body makes fromJson throw, which the catch below turns into
                    // onError; an empty body gives a null CEP to onResponse.
                    final CEP resultado = gson.fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), CEP.class);
                    handler.post(() -> callback.onResponse(resultado));
                } finally {
                    // Also runs on the non-200 early return and when reading or parsing throws, so
                    // the connection is released on each of those paths.
                    connection.disconnect();
                }
            } catch (Exception e) {
                // String.valueOf turns a null message into "null", so onError never gets null; the
                // final copy lets the lambda capture it.
                final String mensagem = String.valueOf(e.getMessage());
                handler.post(() -> callback.onError(mensagem));
            }
        }).start();
    }
}
