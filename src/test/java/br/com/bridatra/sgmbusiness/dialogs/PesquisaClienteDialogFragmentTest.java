/*
 * Drives the online customer search dialog against a local HTTP server started by TestServer.
 * setUp registers one customer on the server's back end. Each test starts
 * ClienteCadastroListaActivity and waits for its starting dialog to close. It then opens the
 * search dialog, types "serra", presses search and waits for the result adapter. After that it
 * lays out the RecyclerView by hand so the rows exist as views. serverCustomerSearch taps the row
 * and checks that the chosen customer reaches the listener and is saved locally with its name and
 * credit limit. searchAfterRotation recreates the activity first, so the search runs in the dialog
 * the fragment manager rebuilt.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroListaActivity;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.TestServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** Online customer search (ProcurarClientes, then ProcurarClientePorCodigo for the row tapped). */
@RunWith(RobolectricTestRunner.class)
public class PesquisaClienteDialogFragmentTest {

    private Application app;
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // prepara runs before inicia. The StubServer handle is kept so tearDown can stop it.
        TestServer.prepara(app);
        stub = TestServer.inicia();
        // The properties use the names the server answers with. The search term "serra" matches
        // this customer's names, and the test later checks code 5501 and limit 5000.0 on the saved
        // row.
        JsonObject cliente = new JsonObject();
        cliente.addProperty("CodigoCliente", 5501L);
        cliente.addProperty("RazaoSocialCliente", "ATACADO SERRA AZUL LTDA");
        cliente.addProperty("FantasiaCliente", "SERRA AZUL");
        cliente.addProperty("CNPJCliente", "60701190000104");
        cliente.addProperty("CidadeEntregaCliente", "Curitiba");
        cliente.addProperty("LimiteCreditoCliente", 5000.0);
        cliente.addProperty("BloqueioCliente", "N");
        stub.getBackEnd().adicionaCliente(cliente);
    }

    @After
    public void tearDown() {
        // The server is stopped after every test so the next test starts its own.
        stub.stop();
    }

    @Test
    public void serverCustomerSearch() throws Exception {
        ClienteCadastroListaActivity host = Robolectric.buildActivity(ClienteCadastroListaActivity.class).setup().get();
        // The activity shows a dialog as it starts. The test goes on only once that dialog is no
        // longer showing.
        TestServer.espera(() -> !ShadowDialog.getLatestDialog().isShowing());
        AtomicReference<Cliente> escolhido = new AtomicReference<>();
        PesquisaClienteDialogFragment dialogo = PesquisaClienteDialogFragment.novaInstancia(host);
        // The listener is called back from the dialog after the second server lookup. The
        // AtomicReference gives the lambda a final holder that espera can poll.
        dialogo.setAoClicarItemListener(escolhido::set);
        dialogo.show(host.getSupportFragmentManager(), PesquisaClienteDialogFragment.TAG);
        // Idling the main looper runs the pending fragment transaction, so getDialog is not null
        // on the next line.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialogo.getDialog().findViewById(R.id.dialog_pesquisa_cliente_ed_pesquisar)).setText("serra");
        dialogo.getDialog().findViewById(R.id.dialog_pesquisa_cliente_btn_pesquisar).performClick();
        RecyclerView lista = dialogo.getDialog().findViewById(R.id.dialog_pesquisa_cliente_recycler_lista);
        // The adapter is set only when the search answer arrives, so its presence marks the end of
        // the search.
        TestServer.espera(() -> lista.getAdapter() != null);
        assertEquals(1, lista.getAdapter().getItemCount());

        // Robolectric does not lay out views by itself. Without measure and layout, the list has
        // no child views and getChildAt(0) would be null.
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 1000);
        lista.getChildAt(0).performClick();
        // Tapping the row starts the lookup by code, and the listener receives the customer only
        // when that lookup returns.
        TestServer.espera(() -> escolhido.get() != null);

        assertEquals(Long.valueOf(5501L), escolhido.get().getCodigo());
        // Choosing the customer also writes it to the local customer table.
        Cliente gravado = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "5501");
        assertNotNull(gravado);
        assertEquals("ATACADO SERRA AZUL LTDA", gravado.getRazaoSocial());
        assertEquals(5000.0, gravado.getLimiteCredito(), 0.001);
    }

    @Test
    public void searchAfterRotation() throws Exception {
        ActivityController<ClienteCadastroListaActivity> tela = Robolectric.buildActivity(ClienteCadastroListaActivity.class).setup();
        TestServer.espera(() -> !ShadowDialog.getLatestDialog().isShowing());
        PesquisaClienteDialogFragment.novaInstancia(tela.get()).show(tela.get().getSupportFragmentManager(), PesquisaClienteDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        // rotation: the system rebuilds the dialog through its empty constructor
        tela.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The old fragment reference belongs to the destroyed activity, so the rebuilt dialog is
        // looked up by TAG.
        PesquisaClienteDialogFragment dialogo = (PesquisaClienteDialogFragment) tela.get().getSupportFragmentManager().findFragmentByTag(PesquisaClienteDialogFragment.TAG);
        ((EditText) dialogo.getDialog().findViewById(R.id.dialog_pesquisa_cliente_ed_pesquisar)).setText("serra");
        dialogo.getDialog().findViewById(R.id.dialog_pesquisa_cliente_btn_pesquisar).performClick();
        RecyclerView lista = dialogo.getDialog().findViewById(R.id.dialog_pesquisa_cliente_recycler_lista);
        TestServer.espera(() -> lista.getAdapter() != null);
        lista.measure(0, 0);
        lista.layout(0, 0, 1000, 1000);

        // One child view after layout shows that the rebuilt dialog still searches and binds its
        // result.
        assertEquals(1, lista.getChildCount());
    }
}
