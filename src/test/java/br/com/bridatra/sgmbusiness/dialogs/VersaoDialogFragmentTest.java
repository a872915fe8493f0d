/*
 * Opens the version-news dialog from the main activity's navigation drawer and checks both
 * outcomes of its changelog download. setUp starts a JDK HttpServer on a free loopback port and
 * stores that port in a system property. The server answers one fixed path with the test's
 * changelog and gives 404 for anything else. setUp also installs a URL stream handler factory that
 * sends every https connection to that server. abreNovidades taps the menu item and then polls the
 * main looper until the Markdown view is visible or the connection message appears, for up to ten
 * seconds. Each test sets changelog before opening, because the server handler reads the field on
 * every request.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PrincipalActivity;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import es.dmoral.markdownview.MarkdownView;

/**
 * "What's new" from the main menu's drawer: the changelog of the installed version is
 * downloaded, turned from Markdown into HTML and shown; without it, the dialog asks to check the
 * connection. The https address the dialog names is answered by a small server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class VersaoDialogFragmentTest {

    /**
     * The port goes through a system property because the factory can be installed only once per
     * JVM while each test starts a server on a new port. The handler reads the property on every
     * connection.
     */
    private static final String PORTA = "sgm.teste.changelog.porta";

    private Application app;
    private HttpServer servidor;
    private String changelog;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Seed.basico(app);
        Launcher.prepara(app);
        // Port 0 lets the system pick a free port on the loopback address.
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/", troca -> {
            // A 200 answer comes only when changelog is set and the request path matches exactly.
            // Anything else gets 404.
            boolean existe = changelog != null && troca.getRequestURI().getPath().equals("/app-bucket/changelogs/changelog_8119.md");
            // The response length is the byte count of the UTF-8 body, not the character count.
            // Accented letters such as "ã" take two bytes each.
            byte[] corpo = (existe ? changelog : "não encontrado").getBytes(StandardCharsets.UTF_8);
            troca.sendResponseHeaders(existe ? 200 : 404, corpo.length);
            try (OutputStream saida = troca.getResponseBody()) {
                saida.write(corpo);
            }
        });
        servidor.start();
        // The port is read only after start, once the server is bound.
        System.setProperty(PORTA, "" + servidor.getAddress().getPort());
        desviaHttpsParaServidorLocal();
    }

    @After
    public void tearDown() {
        servidor.stop(0);
    }

    /** https URLs of this JVM go to the local server (the factory can be set once per JVM). */
    private static void desviaHttpsParaServidorLocal() {
        try {
            // Returning null for every protocol but https leaves the default handlers in place.
            // That includes http, which the redirected URL below uses, so the redirect does not
            // come back into this factory.
            URL.setURLStreamHandlerFactory(protocolo -> !"https".equals(protocolo) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // The https URL's file part (path and query) is kept and sent over plain http
                    // to the loopback server on the current test's port.
                    return new URL("http", "127.0.0.1", Integer.getInteger(PORTA), url.getFile()).openConnection();
                }
            });
        } catch (Error jaDefinida) {
            // set by an earlier test of this JVM; it reads the port of the current server
        }
    }

    private VersaoDialogFragment abreNovidades() throws Exception {
        // Launcher.menu opens the main activity, which holds the drawer.
        PrincipalActivity principal = Launcher.menu(app);
        NavigationView gaveta = principal.findViewById(R.id.principal_navigationview);
        // performIdentifierAction runs the drawer item's action as a tap would.
        gaveta.getMenu().performIdentifierAction(R.id.menu_drawer_principal_versao, 0);
        // Idling commits the fragment transaction, so findFragmentByTag finds the dialog on the
        // next line.
        Launcher.idle();
        VersaoDialogFragment versao = (VersaoDialogFragment) principal.getSupportFragmentManager().findFragmentByTag(VersaoDialogFragment.TAG);
        View tela = versao.getView();
        TextView mensagem = tela.findViewById(R.id.dialog_ver_versao_tv_mensagem);
        // The ten-second limit ends the loop if neither the Markdown view nor the message ever
        // appears. The test's assertions then report the failure.
        long limite = System.currentTimeMillis() + 10000;
        // the download runs on its own thread and answers on the main one
        while (tela.findViewById(R.id.markdown).getVisibility() != View.VISIBLE
                && !mensagem.getText().toString().equals(app.getString(R.string.verifique_conexao_internet))
                && System.currentTimeMillis() < limite) {
            // The sleep gives the download thread time to finish. Idling runs the main-thread
            // callback that updates the views.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return versao;
    }

    @Test
    public void changelogDownloadedAndShown() throws Exception {
        // The body has one heading line and a list with bold text. Its HTML form is checked below.
        changelog = "# Versão 8.1.1.9\n\n- **Impressão** do DAV pela impressora Bluetooth\n- Pedido em PDF\n";

        VersaoDialogFragment versao = abreNovidades();

        MarkdownView markdown = versao.getView().findViewById(R.id.markdown);
        assertEquals(View.VISIBLE, markdown.getVisibility());
        assertEquals(View.GONE, versao.getView().findViewById(R.id.dialog_ver_versao_tv_mensagem).getVisibility());
        // The shadow records the last HTML handed to loadDataWithBaseURL, which is the Markdown
        // after conversion.
        String html = shadowOf(markdown).getLastLoadDataWithBaseURL().data;
        // The "#" line becomes an h1 element, and the "**" text becomes strong inside a list item.
        assertTrue(html, html.contains("<h1>Versão 8.1.1.9</h1>"));
        assertTrue(html, html.contains("<li><strong>Impressão</strong> do DAV pela impressora Bluetooth</li>"));
    }

    @Test
    public void changelogMissingAsksToCheckTheConnection() throws Exception {
        // With a null changelog, every request gets 404, so the download fails.
        changelog = null;

        VersaoDialogFragment versao = abreNovidades();

        TextView mensagem = versao.getView().findViewById(R.id.dialog_ver_versao_tv_mensagem);
        assertEquals(View.VISIBLE, mensagem.getVisibility());
        assertEquals(app.getString(R.string.verifique_conexao_internet), mensagem.getText().toString());
        // On failure, the Markdown view is left INVISIBLE and the message shown in its place.
        assertEquals(View.INVISIBLE, versao.getView().findViewById(R.id.markdown).getVisibility());
    }
}
