package br.com.bridatra.sgmbusiness.util;

import android.content.Context;
import android.util.Base64;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocListener;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.html.HtmlTags;
import com.itextpdf.text.html.simpleparser.ChainedProperties;
import com.itextpdf.text.html.simpleparser.HTMLTagProcessor;
import com.itextpdf.text.html.simpleparser.HTMLTagProcessors;
import com.itextpdf.text.html.simpleparser.HTMLWorker;
import com.itextpdf.text.html.simpleparser.ImageProvider;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes an HTML page (the order templates of the assets folder, already filled in) as an A4
 * PDF file. The work is done before convert returns, so the caller can share the file right away.
 */
public class HtmlToPdfConverter {

    private static final String PREFIXO_ASSET = "file:///android_asset/";
    private static final String PREFIXO_BASE64 = "base64,";

    private final Context context;

    public HtmlToPdfConverter(Context context) {
        this.context = context;
    }

    public void convert(File destino, String html, Function1<Exception, Unit> onError, Function1<File, Unit> onSuccess) {
        Document document = new Document(PageSize.A4, 20, 20, 20, 20);
        try {
            File pasta = destino.getParentFile();
            if (pasta != null && !pasta.exists()) {
                pasta.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(destino)) {
                PdfWriter.getInstance(document, out);
                document.open();

                HashMap<String, Object> providers = new HashMap<>();
                providers.put(HTMLWorker.IMG_PROVIDER, new AssetImageProvider());
                HTMLTagProcessors tags = new HTMLTagProcessors();
                tags.put(HtmlTags.HR, new LinhaHorizontal());
                tags.put("title", new TituloOculto());
                List<Element> elementos = HTMLWorker.parseToList(new StringReader(html), null, tags, providers);
                for (Element elemento : elementos) {
                    document.add(elemento);
                }
                document.close();
            }
        } catch (Exception e) {
            if (document.isOpen()) {
                try {
                    document.close();
                } catch (Exception ignored) {
                }
            }
            if (onError != null) {
                onError.invoke(e);
            }
            return;
        }
        if (onSuccess != null) {
            onSuccess.invoke(destino);
        }
    }

    /**
     * &lt;hr/&gt; as a full-width line between the blocks. (iText's own processor for it needs an
     * open paragraph, which a line right after a table does not have.)
     */
    private static class LinhaHorizontal implements HTMLTagProcessor {
        @Override
        public void startElement(HTMLWorker worker, String tag, Map<String, String> attrs) throws DocumentException {
            worker.carriageReturn();
            worker.add(new Paragraph(new Chunk(new LineSeparator(0.5f, 100f, BaseColor.GRAY, Element.ALIGN_CENTER, -2))));
        }

        @Override
        public void endElement(HTMLWorker worker, String tag) {
        }
    }

    /**
     * The page's &lt;title&gt; names the document; like a browser, it is not printed on the page.
     */
    private static class TituloOculto implements HTMLTagProcessor {
        @Override
        public void startElement(HTMLWorker worker, String tag, Map<String, String> attrs) {
            worker.setSkipText(true);
        }

        @Override
        public void endElement(HTMLWorker worker, String tag) {
            worker.setSkipText(false);
        }
    }

    /**
     * Images of the templates: embedded as "data:image/png;base64, ..." (the company logo), or
     * named "file:///android_asset/x.png" or by a bare asset name, read from the app's assets; any
     * other source is left to iText (file path or URL).
     */
    private class AssetImageProvider implements ImageProvider {
        @Override
        public Image getImage(String src, Map<String, String> attrs, ChainedProperties chain, DocListener doc) {
            int base64 = src.indexOf(PREFIXO_BASE64);
            if (src.startsWith("data:") && base64 > 0) {
                try {
                    String dados = src.substring(base64 + PREFIXO_BASE64.length()).replaceAll("\\s", "");
                    return Image.getInstance(Base64.decode(dados, Base64.DEFAULT));
                } catch (Exception e) {
                    return null;
                }
            }
            String nome = src.startsWith(PREFIXO_ASSET) ? src.substring(PREFIXO_ASSET.length()) : src;
            if (nome.contains(":") || nome.startsWith("/")) {
                return null;
            }
            try (InputStream is = context.getAssets().open(nome)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int lidos;
                while ((lidos = is.read(buffer)) != -1) {
                    bytes.write(buffer, 0, lidos);
                }
                return Image.getInstance(bytes.toByteArray());
            } catch (Exception e) {
                return null;
            }
        }
    }
}
