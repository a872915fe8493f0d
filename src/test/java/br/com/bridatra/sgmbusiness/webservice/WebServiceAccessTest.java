/*
 * Runs WebServiceAccess and GerarDadosManager against one or two StubServer instances on loopback
 * ports, on top of the data seeded by TestServer.prepara. Host rows are ordered by priority to
 * show three things: an unreachable host is skipped, the first answer ends the walk, and a refusal
 * is sent on to every host. Other tests check the message each kind of failure yields and that a
 * refused install leaves the stored key and user as they were. Servers started in a test are kept
 * in fields so tearDown can stop them.
 */
package br.com.bridatra.sgmbusiness.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.HostBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.manager.GerarDadosManager;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Host list walking, failure texts and the licence refusal of the install download. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceAccessTest {

    private Application app;
    private StubServer stub;
    private StubServer outro;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestServer.prepara(app);
    }

    @After
    public void tearDown() {
        // Each test starts only the servers it needs, so either field may still be null here.
        if (stub != null) {
            stub.stop();
        }
        if (outro != null) {
            outro.stop();
        }
    }

    @Test
    public void licenceRefusalLeavesKeyAndDataUntouched() throws Exception {
        stub = new StubServer(0);
        // The key and first user are captured before the call for comparison afterwards;
        // Seed.basico stored CHAVE as the key.
        String chaveAntes = Preferencias.getChave(app, "");
        Usuario antes = (Usuario) new UsuarioBO().procurarPrimeiro();

        // what GerarDadosService hands over from the install screen: host, licence, key, IMEI, login, password
        GerarDadosManager manager = new GerarDadosManager(app, null, null, "127.0.0.1:" + stub.getPort(),
                "LICENCA-NOVA", "4444 5555 6666", "0123456789abcdef", "novo", "senha");
        Retorno retorno = manager.gerarDados();

        assertFalse(retorno.isSuccess());
        assertEquals("Licença LICENCA-NOVA não validada: este servidor não verifica licença, chave nem IMEI e não gera pacote de dados.",
                retorno.getMessage());
        // The server counts calls per operation name; exactly one shows the refused request was
        // not repeated.
        assertEquals(1, stub.getBackEnd().getChamadas("GerarDadosUsuarioV2"));
        // nothing installed: key and data stay as they were
        assertEquals(chaveAntes, Preferencias.getChave(app, ""));
        assertEquals(antes.getLogin(), ((Usuario) new UsuarioBO().procurarPrimeiro()).getLogin());
    }

    @Test
    public void failoverSkipsADeadHostAndStopsAtTheFirstAnswer() throws Exception {
        stub = new StubServer(0);
        outro = new StubServer(0);
        // The two servers report different versions, so the result shows which one answered.
        stub.getBackEnd().setVersaoDisponivel("8.1.1.10");
        outro.getBackEnd().setVersaoDisponivel("9.0.0.0");
        // 127.0.0.2 is loopback too, but nothing listens there
        TestServer.adicionaHost("127.0.0.2", String.valueOf(stub.getPort()), 1L);
        TestServer.adicionaHost("127.0.0.1", String.valueOf(stub.getPort()), 2L);
        TestServer.adicionaHost("localhost", String.valueOf(outro.getPort()), 3L);

        Retorno retorno = new WebServiceAccess().verificarVersaoSGMBusiness(app);

        assertTrue(retorno.isSuccess());
        // The second host's version shows the first host was skipped and the second one answered.
        assertEquals("8.1.1.10", retorno.getMessage());
        // No call reached the third host, so an answer ends the walk.
        assertEquals(0, outro.getBackEnd().getChamadas("VerificarVersaoSGMBusiness"));
    }

    @Test
    public void aRefusalIsSentToEveryHostAndTheLastOneIsShown() throws Exception {
        stub = new StubServer(0);
        outro = new StubServer(0);
        TestServer.adicionaHost("127.0.0.1", String.valueOf(stub.getPort()), 1L);
        TestServer.adicionaHost("localhost", String.valueOf(outro.getPort()), 2L);

        Retorno retorno = new WebServiceAccess().cancelarPedido(app, 123456L);

        assertFalse(retorno.isSuccess());
        assertEquals("Pedido 123456 não encontrado.", retorno.getMessage());
        // A refusal does not end the walk: each of the two hosts receives exactly one
        // CancelarPedido call.
        assertEquals(1, stub.getBackEnd().getChamadas("CancelarPedido"));
        assertEquals(1, outro.getBackEnd().getChamadas("CancelarPedido"));
    }

    @Test
    public void failureTexts() throws Exception {
        // no host at all: no request
        new HostBO().deletarTodos(new HostBO().procurarTodos());
        // With every Host row deleted, the call returns the nenhum_host_encontrado text.
        assertEquals(app.getString(R.string.nenhum_host_encontrado), new WebServiceAccess().procurarClientes(app, "MERCADO").getMessage());

        // a host that does not answer
        Seed.host("127.0.0.1", TestServer.portaLivre());
        // portaLivre returns a port that was free a moment earlier, so the connection is refused
        // instead of answered.
        Retorno clientes = new WebServiceAccess().procurarClientes(app, "MERCADO");
        assertFalse(clientes.isSuccess());
        // Only the prefix is fixed; the rest depends on the connection error, and the full message
        // is passed as the assertion text so it shows on failure.
        assertTrue(clientes.getMessage(), clientes.getMessage().startsWith("Falha ao procurar clientes: "));
        Retorno imagens = new WebServiceAccess().procurarImagens(app);
        assertEquals(app.getString(R.string.falha_dp) + app.getString(R.string.verifique_host_valido_conexao_internet, "127.0.0.1:" + new HostBO().procurarPrimeiro().getPorta()),
                imagens.getMessage());
    }
}
