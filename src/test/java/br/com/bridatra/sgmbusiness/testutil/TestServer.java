package br.com.bridatra.sgmbusiness.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import br.com.bridatra.sgmbusiness.bo.HostBO;
import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.enums.TipoConexaoAcesso;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.util.Global;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Starts the back-end stand-in (StubServer) on a free loopback port and points the app at it with
 * a Host row in the dados database, as the data package would.
 */
public final class TestServer {

    private TestServer() {
    }

    /**
     * Seed.basico, plus what a device behind the install has besides dados.sqlite: an empty
     * local.sqlite (orders, visits, positions), its folders and the selected unit.
     */
    public static void prepara(Context context) {
        Seed.basico(context);
        if (LocalHelper.instanceExits()) {
            LocalHelper.getInstance().fechar();
        }
        new File(LocalHelper.DATABASE_NAME).delete();
        // DATABASE_NAME keeps the first test's storage folder; the app's folders of this test, as
        // the install left them:
        new File(Environment.getExternalStorageDirectory(), "sgm_business/dados").mkdirs();
        new File(Environment.getExternalStorageDirectory(), "sgm_business/temp").mkdirs();
        Global.UNIDADE_SELECIONADA = Seed.UNIDADE;
        idDoAparelho(context);
    }

    /** The device id Util.getIMEI reads and every call sends. */
    private static void idDoAparelho(Context context) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /**
     * Starts the stand-in and points the Host row at it; the device gets its id (every call sends it).
     */
    public static StubServer inicia() throws IOException {
        idDoAparelho(RuntimeEnvironment.getApplication());
        // downloads from the server (installer, data package) land in temp/
        new File(Environment.getExternalStorageDirectory(), "sgm_business/temp").mkdirs();
        StubServer stub = new StubServer(0);
        Seed.host(stub.getHost(), String.valueOf(stub.getPort()));
        return stub;
    }

    /** A further Host row (type EXTERNO) with its own name, port and priority. */
    public static void adicionaHost(String nome, String porta, Long ordemPrioridade) {
        new HostBO().getDao().insertOrReplace(new Host(nome, 1L, ordemPrioridade, TipoConexaoAcesso.EXTERNO.getTipoHost(), "", "", porta));
    }

    /** Lets background tasks and their main-thread follow-ups run until the condition holds (5 s at most). */
    public static void espera(BooleanSupplier condicao) throws InterruptedException {
        for (int i = 0; i < 500 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A loopback port on which nothing listens (taken and released at once). */
    public static String portaLivre() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return String.valueOf(socket.getLocalPort());
        }
    }
}
