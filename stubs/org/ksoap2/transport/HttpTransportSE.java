// Stand-in for the ksoap2-android library (org.ksoap2), which no Maven registry here serves.
// Written from the calls in webservice/WebService.java: posts the envelope over HTTP
// (HttpURLConnection) to the service URL and hands the answer back to the envelope.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpTransportSE {

    /** Read/connect timeout used when none is given, in milliseconds. */
    private static final int DEFAULT_TIMEOUT = 20000;

    private final String url;
    private final int timeout;

    public HttpTransportSE(String url) {
        this(url, DEFAULT_TIMEOUT);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = envelope.createRequestData();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "ksoap2-android/2.6.0+");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("Connection", "close");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(request);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            InputStream is = connection.getInputStream();
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                is = new GZIPInputStream(is);
            }
            try (InputStream in = is) {
                envelope.parseResponse(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
