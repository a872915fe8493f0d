/*
 * Tests sending a locally registered customer to the stub back end from the customer list screen.
 * setUp prepares the app and starts the stub, and tearDown stops it. clienteCadastrado saves one
 * legal-entity customer with status "N" and sets back the id it was stored under. The test picks
 * "enviar" from the first row's context menu, confirms the question and waits for the stored
 * status to turn "T". It then checks both the fields the back end received and the code it
 * returned.
 */
package br.com.bridatra.sgmbusiness.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroListaActivity;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalBO;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Server services run from the screens that host them, through ASyncTaskService. */
@RunWith(RobolectricTestRunner.class)
public class ServicosServidorTest {

    private Application app;
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.prepara(app);
        stub = TestServer.inicia();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static ClienteLocal clienteCadastrado() {
        ClienteLocal c = new ClienteLocal();
        c.setTipoPessoa("J");
        c.setCnpjCpf("45997418000153");
        c.setRazaoSocial("EMPORIO NOVO LTDA");
        c.setFantasia("EMPORIO NOVO");
        c.setCidade("Curitiba");
        c.setUf("PR");
        c.setCep("80010-000");
        c.setEndereco("RUA XV DE NOVEMBRO");
        c.setNumero("100");
        c.setBairro("CENTRO");
        c.setTelefone("4133334444");
        c.setContribuinte("S");
        c.setCodigoUnidade(Seed.UNIDADE);
        // Status "N" is the state before sending; the test waits for it to become "T".
        c.setStatus("N");
        // salvar returns the new row's id, which is set back on the object.
        c.setId(new ClienteLocalBO().salvar(c));
        return c;
    }

    @Test
    public void sendARegisteredCustomer() throws Exception {
        ClienteLocal cliente = clienteCadastrado();
        ClienteCadastroListaActivity activity = Robolectric.buildActivity(ClienteCadastroListaActivity.class).setup().get();
        // The list screen's dialog must close before the context menu is used.
        TestServer.espera(() -> !ShadowDialog.getLatestDialog().isShowing());

        // list context menu "enviar" on the first row, then "yes" on the question
        activity.onItemContextClick(R.id.menu_context_cliente_local_enviar, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        pergunta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls the database, since the send runs in the background and only the stored status
        // shows that it ended.
        TestServer.espera(() -> "T".equals(((ClienteLocal) new ClienteLocalBO().procurarPrimeiro()).getStatus()));

        JsonObject recebido = stub.getBackEnd().getClientesRecebidos().get(0);
        // The stub records each customer as the JSON it received; the fields are read back by
        // their wire names.
        assertEquals("45997418000153", recebido.get("CGCENT").getAsString());
        assertEquals("EMPORIO NOVO LTDA", recebido.get("CLIENTE").getAsString());
        // CODUSUR1 carries the seeded RCA code.
        assertEquals(Seed.RCA, recebido.get("CODUSUR1").getAsString());
        assertEquals("N", recebido.get("CONSUMIDORFINAL").getAsString());
        ClienteLocal local = (ClienteLocal) new ClienteLocalBO().procurarPrimeiro();
        assertEquals("T", local.getStatus());
        // the code the back-end gave the new customer
        assertEquals("1", local.getRetornoIntegracao());
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
