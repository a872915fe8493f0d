// Stand-in for es.dmoral.markdownview.MarkdownView (the markdown view library), which no Maven
// registry here serves. Written from the calls in dialogs/VersaoDialogFragment.
package es.dmoral.markdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebView that shows a Markdown document: loadFromUrl downloads it on a worker thread, turns it
 * into HTML and shows it; the listener hears on the main thread whether that worked.
 */
public class MarkdownView extends WebView {

    public interface OnMarkdownRenderingListener {
        void onMarkdownFinishedRendering();

        void onMarkdownRenderError();
    }

    private static final int TEMPO_LIMITE_MS = 15000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnMarkdownRenderingListener listener;

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMarkdownRenderingListener(OnMarkdownRenderingListener listener) {
        this.listener = listener;
    }

    public void loadFromUrl(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String html = paraHtml(baixa(url));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
                            if (listener != null) {
                                listener.onMarkdownFinishedRendering();
                            }
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onMarkdownRenderError();
                            }
                        }
                    });
                }
            }
        }, "MarkdownView").start();
    }

    private static String baixa(String endereco) throws IOException {
        URLConnection conexao = new URL(endereco).openConnection();
        conexao.setConnectTimeout(TEMPO_LIMITE_MS);
        conexao.setReadTimeout(TEMPO_LIMITE_MS);
        if (conexao instanceof HttpURLConnection) {
            int codigo = ((HttpURLConnection) conexao).getResponseCode();
            if (codigo != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + codigo + " " + endereco);
            }
        }
        try (InputStream in = conexao.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int lidos;
            while ((lidos = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, lidos);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static final Pattern TITULO = Pattern.compile("^(#{1,6})\\s+(.*?)\\s*#*\\s*$");
    private static final Pattern ITEM = Pattern.compile("^\\s*[-*+]\\s+(.*)$");
    private static final Pattern ITEM_NUMERADO = Pattern.compile("^\\s*\\d+[.)]\\s+(.*)$");
    private static final Pattern LINHA_HORIZONTAL = Pattern.compile("^\\s*([-*_])(\\s*\\1){2,}\\s*$");

    /**
     * Block-level Markdown: headings, bulleted and numbered lists, horizontal rules, fenced code
     * and paragraphs (blank line between them); inline: bold, italic, code and links.
     */
    static String paraHtml(String markdown) {
        // Only a small part of Markdown is turned into HTML here: blockquote and table lines come
        // out as plain paragraph text and list items never nest, unlike a full Markdown renderer.
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        StringBuilder paragrafo = new StringBuilder();
        String lista = null;
        boolean codigo = false;
        for (String linha : markdown.replace("\r", "").split("\n", -1)) {
            if (linha.trim().startsWith("```")) {
                fechaParagrafo(html, paragrafo);
                lista = fechaLista(html, lista);
                html.append(codigo ? "</code></pre>" : "<pre><code>");
                codigo = !codigo;
                continue;
            }
            if (codigo) {
                html.append(escapa(linha)).append('\n');
                continue;
            }
            Matcher m;
            if (linha.trim().isEmpty()) {
                fechaParagrafo(html, paragrafo);
                lista = fechaLista(html, lista);
            } else if ((m = TITULO.matcher(linha)).matches()) {
                fechaParagrafo(html, paragrafo);
                lista = fechaLista(html, lista);
                int nivel = m.group(1).length();
                html.append("<h").append(nivel).append('>').append(inline(m.group(2)))
                        .append("</h").append(nivel).append('>');
            } else if (LINHA_HORIZONTAL.matcher(linha).matches()) {
                fechaParagrafo(html, paragrafo);
                lista = fechaLista(html, lista);
                html.append("<hr/>");
            } else if ((m = ITEM.matcher(linha)).matches() || (m = ITEM_NUMERADO.matcher(linha)).matches()) {
                fechaParagrafo(html, paragrafo);
                String tipo = m.pattern() == ITEM ? "ul" : "ol";
                if (!tipo.equals(lista)) {
                    fechaLista(html, lista);
                    html.append('<').append(tipo).append('>');
                    lista = tipo;
                }
                html.append("<li>").append(inline(m.group(1))).append("</li>");
            } else {
                lista = fechaLista(html, lista);
                if (paragrafo.length() > 0) {
                    paragrafo.append(' ');
                }
                paragrafo.append(linha.trim());
            }
        }
        if (codigo) {
            html.append("</code></pre>");
        }
        fechaParagrafo(html, paragrafo);
        fechaLista(html, lista);
        return html.append("</body></html>").toString();
    }

    private static void fechaParagrafo(StringBuilder html, StringBuilder paragrafo) {
        if (paragrafo.length() > 0) {
            html.append("<p>").append(inline(paragrafo.toString())).append("</p>");
            paragrafo.setLength(0);
        }
    }

    private static String fechaLista(StringBuilder html, String lista) {
        if (lista != null) {
            html.append("</").append(lista).append('>');
        }
        return null;
    }

    private static String inline(String texto) {
        String s = escapa(texto);
        s = s.replaceAll("`([^`]+)`", "<code>$1</code>");
        s = s.replaceAll("\\[([^\\]]+)\\]\\(([^)\\s]+)\\)", "<a href=\"$2\">$1</a>");
        s = s.replaceAll("(\\*\\*|__)(.+?)\\1", "<strong>$2</strong>");
        s = s.replaceAll("(?<![\\w*])([*_])(?!\\s)(.+?)(?<!\\s)\\1(?![\\w*])", "<em>$2</em>");
        return s;
    }

    private static String escapa(String texto) {
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
