package br.com.bridatra.sgmbusiness.testutil;

import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.enums.TipoConexaoAcesso;
import br.com.bridatra.sgmbusiness.stubs.StubServer;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Starts the back-end stand-in (StubServer) on a free loopback port and points the app at it with
 * a Host row in the dados database, as the data package would.
 */
public final class TestServer {

    private TestServer() {
    }

    /** Starts the stand-in and points the Host row at it. */
    public static StubServer inicia() throws IOException {
        StubServer stub = new StubServer(0);
        Seed.host(stub.getHost(), String.valueOf(stub.getPort()));
        return stub;
    }

    /** A further Host row (type EXTERNO) with its own name, port and priority. */
    public static void adicionaHost(String nome, String porta, Long ordemPrioridade) {
        DadosHelper.getInstance().getDaoSession().getHostDao().insertOrReplace(new Host(nome, 1L, ordemPrioridade, TipoConexaoAcesso.EXTERNO.getTipoHost(), "", "", porta));
    }

    /** A loopback port on which nothing listens (taken and released at once). */
    public static String portaLivre() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return String.valueOf(socket.getLocalPort());
        }
    }
}
