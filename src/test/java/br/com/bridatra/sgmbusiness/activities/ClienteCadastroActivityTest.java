/*
 * Exercises the local prospect-registration screens under Robolectric: the list of stored
 * prospects, saving a new one from the save menu, field validation dialogs, postcode lookup
 * against a local stub server, GPS capture, the contact and reference dialogs, recreation, send
 * validation and deletion. Every test starts from setUp, which seeds the base data and selects the
 * seeded unit before any prospect is built. Tests create the activities themselves and check
 * results by reading the database back through the BO classes. Helpers call idle() after each UI
 * step so queued work has run before anything is asserted.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.asyncInline;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.clickDialogButton;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.fragment;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.layout;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.mensagemDialogo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalContatoBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalReferenciaBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalDao;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.services.CEPService;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import com.google.gson.JsonObject;
import br.com.bridatra.sgmbusiness.testutil.TestWork;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Registered-customer list, register, coordinates, contacts, references and delete (the server jobs are tested elsewhere). */
@RunWith(RobolectricTestRunner.class)
public class ClienteCadastroActivityTest {

    /**
     * Digits only, with no mask; registerCustomer types the masked form and expects this exact
     * string back from the database, so saving stores the document without punctuation.
     */
    private static final String CNPJ = "11222333000181";

    /**
     * Robolectric's application, reused to build intents, to reach system services and shadows,
     * and to write preferences.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        asyncInline();
        TestWork.init(app);
        Seed.basico(app);
        // clienteLocal copies Global.UNIDADE_SELECIONADA into each prospect, so prospects are only
        // created after this selection has run in setUp.
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
    }

    /** A prospect already registered on the device. */
    static ClienteLocal clienteLocal(String cnpj) {
        // Builds a legal-entity ("J") prospect with status "N", the same status a fresh save
        // produces in registerCustomer and that must remain after a refused send. It is stored
        // before being returned, so callers can pass c.getId() as the "id" extra to open it in the
        // registration screen.
        ClienteLocal c = new ClienteLocal();
        c.setCodigoUnidade(Global.UNIDADE_SELECIONADA);
        c.setTipoPessoa("J");
        c.setCnpjCpf(cnpj);
        c.setRazaoSocial("PADARIA MODELO LTDA");
        c.setFantasia("PADARIA MODELO");
        c.setCodigoAtividade("");
        c.setCidade("CAMPINAS");
        c.setUf("SP");
        c.setStatus("N");
        new ClienteLocalBO().salvar(c);
        return c;
    }

    private ClienteCadastroActivity abreCadastro(Intent intent) {
        // setup() takes the activity through create, start and resume; idle() then runs posted
        // work so data loaded for an "id" extra is on screen before the caller continues.
        ClienteCadastroActivity activity = Robolectric.buildActivity(ClienteCadastroActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Scrolling is turned off so the page changes at once. Contacts are reached on page 1 and
     * references on page 2, where their add buttons live.
     */
    private static void tab(ClienteCadastroActivity activity, int i) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(i, false);
        idle();
    }

    /**
     * Only fills the field; nothing is validated or saved until a test presses a menu item.
     */
    private static void digita(ClienteCadastroActivity activity, int id, String texto) {
        ((EditText) activity.findViewById(id)).setText(texto);
    }

    /**
     * The id is passed as a string to the column lookup. Assertions use the reloaded row, so they
     * see what was stored rather than the in-memory object.
     */
    private static ClienteLocal recarrega(long id) {
        return new ClienteLocalBO().procurarPorColunaEq(ClienteLocalDao.Properties.Id, "" + id);
    }

    @Test
    public void registeredCustomerList() {
        // The register menu of the customer screen is expected to start the registered-prospect
        // list, and that intent is reused to open the list.
        ClienteActivity clientes = Robolectric.buildActivity(ClienteActivity.class, new Intent(app, ClienteActivity.class)).setup().get();
        idle();
        shadowOf(clientes).clickMenuItem(R.id.cliente_menu_cadastro);
        Intent lista = shadowOf(clientes).getNextStartedActivity();
        assertEquals(ClienteCadastroListaActivity.class.getName(), lista.getComponent().getClassName());

        // The prospect is stored after the customer screen opens but before the list is built, so
        // the list loads exactly this one row.
        ClienteLocal c = clienteLocal(CNPJ);
        ClienteCadastroListaActivity tela = Robolectric.buildActivity(ClienteCadastroListaActivity.class, lista).setup().get();
        idle();
        // The view is laid out before the holder lookup below, because a RecyclerView that has not
        // been laid out has no holder for position 0.
        RecyclerView rv = layout(tela.findViewById(R.id.cliente_local_recycler_lista));
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent consulta = shadowOf(tela).getNextStartedActivity();
        assertEquals(ClienteCadastroActivity.class.getName(), consulta.getComponent().getClassName());
        // A click on the row must open the registration screen carrying the prospect's id as a
        // long extra; the default 0 makes a missing extra fail the check.
        assertEquals((long) c.getId(), consulta.getLongExtra("id", 0));
    }

    @Test
    public void registerCustomer() {
        ClienteCadastroActivity activity = abreCadastro(new Intent(app, ClienteCadastroActivity.class));
        ((Spinner) activity.findViewById(R.id.cliente_cadastro_sp_tipopessoa)).setSelection(0);
        // Entered with its mask; the assertion below expects the unmasked CNPJ in storage.
        digita(activity, R.id.cliente_cadastro_ed_cnpjcpf, "11.222.333/0001-81");
        digita(activity, R.id.cliente_cadastro_ed_razaosocial, "MERCEARIA NOVA LTDA");
        digita(activity, R.id.cliente_cadastro_ed_endereco, "RUA DAS FLORES");
        // The new prospect is given a state and a city before saving, in addition to the document,
        // name and address typed above.
        selecionaPrimeiraCidade(activity);

        // idle() follows the click so any work posted by the save has run before the database is
        // queried.
        shadowOf(activity).clickMenuItem(R.id.cliente_cadastro_menu_salvar);
        idle();

        List<ClienteLocal> salvos = new ClienteLocalBO().procurarTodos();
        assertEquals(1, salvos.size());
        assertEquals(CNPJ, salvos.get(0).getCnpjCpf());
        assertEquals("MERCEARIA NOVA LTDA", salvos.get(0).getRazaoSocial());
        // A newly saved prospect is expected to get status "N".
        assertEquals("N", salvos.get(0).getStatus());
    }

    /**
     * Picks the UF entry equal to "PR"; if it is missing the UF selection stays as it was.
     */
    private static void selecionaPrimeiraCidade(ClienteCadastroActivity activity) {
        Spinner uf = activity.findViewById(R.id.cliente_cadastro_sp_uf);
        for (int i = 0; i < uf.getAdapter().getCount(); i++) {
            if ("PR".equals(uf.getAdapter().getItem(i))) uf.setSelection(i);
        }
        // Lets the city spinner react to the new state before position 1 is selected, then idles
        // again so that selection is applied.
        idle();
        ((Spinner) activity.findViewById(R.id.cliente_cadastro_sp_cidade)).setSelection(1);
        idle();
    }

    /** Required fields: an invalid CNPJ, a CNPJ already an ERP client and an empty name are refused. */
    @Test
    public void registrationRefusesInvalidOrDuplicateDocumentAndMissingName() {
        // Three fresh screens are used, one per rule, and each time the check reads the dialog
        // message of that screen.
        ClienteCadastroActivity activity = abreCadastro(new Intent(app, ClienteCadastroActivity.class));
        // The person-type spinner is left as it is, so the pattern below accepts either the CPF or
        // the CNPJ wording.
        digita(activity, R.id.cliente_cadastro_ed_cnpjcpf, "11.222.333/0001-82");
        digita(activity, R.id.cliente_cadastro_ed_razaosocial, "MERCEARIA NOVA LTDA");
        shadowOf(activity).clickMenuItem(R.id.cliente_cadastro_menu_salvar);
        // Checked right after the click with no idle(), so the refusal dialog is expected as soon
        // as the menu item is handled.
        assertTrue(mensagemDialogo(activity).matches("(CPF|CNPJ) informado está inválido"));

        // The seeded ERP client is given the same document as the prospect, in masked form, to
        // trigger the already-a-client refusal.
        Cliente erp = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + Seed.CLIENTE);
        erp.setCNPJ("11.222.333/0001-81");
        new ClienteBO().salvarAtualizar(erp);
        ClienteCadastroActivity outra = abreCadastro(new Intent(app, ClienteCadastroActivity.class));
        ((Spinner) outra.findViewById(R.id.cliente_cadastro_sp_tipopessoa)).setSelection(0);
        digita(outra, R.id.cliente_cadastro_ed_cnpjcpf, "11.222.333/0001-81");
        shadowOf(outra).clickMenuItem(R.id.cliente_cadastro_menu_salvar);
        // The expected message is the string resource formatted with that client's code.
        assertEquals(outra.getString(R.string.cpf_cnpj_ja_cliente, erp.getCodigo() + ""), mensagemDialogo(outra));

        // The ERP document is cleared, so on the third screen the valid document passes and only
        // the empty company name is refused.
        erp.setCNPJ("");
        new ClienteBO().salvarAtualizar(erp);
        ClienteCadastroActivity terceira = abreCadastro(new Intent(app, ClienteCadastroActivity.class));
        digita(terceira, R.id.cliente_cadastro_ed_cnpjcpf, "11.222.333/0001-81");
        shadowOf(terceira).clickMenuItem(R.id.cliente_cadastro_menu_salvar);
        assertEquals(terceira.getString(R.string.informe_razao_social), mensagemDialogo(terceira));
        // None of the three refused attempts may store a prospect.
        assertEquals(0, new ClienteLocalBO().procurarTodos().size());
    }

    @Test
    public void postcodeLookup() throws Exception {
        // The stub server stands in for the postcode service; it is stopped in the finally block
        // even when an assertion fails.
        StubServer stub = TestServer.inicia();
        try {
            JsonObject cep = new JsonObject();
            cep.addProperty("cep", "80010-000");
            cep.addProperty("logradouro", "Praça Tiradentes");
            cep.addProperty("bairro", "Centro");
            cep.addProperty("localidade", "Curitiba");
            cep.addProperty("uf", "PR");
            cep.addProperty("ibge", "4106902");
            // The stub is given one postcode record for the lookup to return.
            stub.getBackEnd().adicionaCEP(cep);
            // The base URL preference points at the stub's port and is written before the activity
            // opens.
            Preferencias.setPreferencia(app, CEPService.PREFERENCIA_URL_BASE, "http://127.0.0.1:" + stub.getPort() + "/ws/");
            ClienteCadastroActivity activity = abreCadastro(new Intent(app, ClienteCadastroActivity.class));

            digita(activity, R.id.cliente_cadastro_ed_cep, "80010-000");
            activity.findViewById(R.id.cliente_cadastro_btn_buscarcep).performClick();
            EditText endereco = activity.findViewById(R.id.cliente_cadastro_ed_endereco);
            // The address is not expected right after the click; espera is given the condition
            // that the address field has been filled.
            TestServer.espera(() -> endereco.getText().length() > 0);

            // The street and district are expected in upper case, while the IBGE code must be
            // copied unchanged.
            assertEquals("PRAÇA TIRADENTES", endereco.getText().toString());
            assertEquals("CENTRO", ((EditText) activity.findViewById(R.id.cliente_cadastro_ed_bairro)).getText().toString());
            assertEquals("4106902", ((EditText) activity.findViewById(R.id.cliente_cadastro_ed_codigo_cidade_ibge)).getText().toString());
        } finally {
            stub.stop();
        }
    }


    @Test
    public void captureCurrentCoordinates() {
        // Permission is granted and the GPS provider enabled before the screen opens, and a fix is
        // simulated and idled so it can reach the screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ClienteLocal c = clienteLocal(CNPJ);
        ClienteCadastroActivity activity = abreCadastro(new Intent(app, ClienteCadastroActivity.class).putExtra("id", c.getId()));
        Location aqui = new Location(LocationManager.GPS_PROVIDER);
        aqui.setLatitude(-22.9);
        aqui.setLongitude(-47.06);
        shadowOf(lm).simulateLocation(aqui);
        idle();

        activity.findViewById(R.id.cliente_cadastro_btn_buscarlatitudelongitude).performClick();
        // The confirmation dialog opened by the capture button is accepted with its positive
        // button.
        clickDialogButton(activity, DialogInterface.BUTTON_POSITIVE);

        // The coordinates are compared as strings, both on screen and on the prospect reloaded
        // from the database.
        assertEquals("-22.9", ((EditText) activity.findViewById(R.id.cliente_cadastro_ed_latitude)).getText().toString());
        assertEquals("-22.9", recarrega(c.getId()).getLatitude());
        assertEquals("-47.06", recarrega(c.getId()).getLongitude());
    }

    @Test
    public void customerContacts() {
        ClienteLocal c = clienteLocal(CNPJ);
        ClienteCadastroActivity activity = abreCadastro(new Intent(app, ClienteCadastroActivity.class).putExtra("id", c.getId()));
        // Contacts are on page 1; the add button opens a dialog fragment found by its tag.
        tab(activity, 1);
        activity.findViewById(R.id.cliente_cadastro_fab_novo_contato).performClick();
        DialogFragment dialog = fragment(activity, "clienteCadastroContatoDialogFragment");
        ((EditText) dialog.getView().findViewById(R.id.dialog_cliente_cadastro_contato_ed_nome_contato)).setText("JOANA");
        ((EditText) dialog.getView().findViewById(R.id.dialog_cliente_cadastro_contato_ed_telefone)).setText("1932321000");
        ((EditText) dialog.getView().findViewById(R.id.dialog_cliente_cadastro_contato_ed_celular)).setText("19999990000");
        ((EditText) dialog.getView().findViewById(R.id.dialog_cliente_cadastro_contato_ed_email)).setText("joana@padaria.com.br");
        // Confirming the dialog and idling must write the contact straight to the database.
        dialog.getView().findViewById(R.id.dialog_cliente_cadastro_contato_btn_confirmar).performClick();
        idle();

        List<ClienteLocalContato> contatos = new ClienteLocalContatoBO().procurarTodos();
        assertEquals(1, contatos.size());
        assertEquals("JOANA", contatos.get(0).getNomeContato());
        // The new contact is linked to the prospect through the CNPJ, not through its id.
        assertEquals(CNPJ, contatos.get(0).getCnpjCpf());
    }

    @Test
    public void commercialReferences() {
        ClienteLocal c = clienteLocal(CNPJ);
        ClienteCadastroActivity activity = abreCadastro(new Intent(app, ClienteCadastroActivity.class).putExtra("id", c.getId()));
        // References are on page 2 and follow the same dialog flow as contacts.
        tab(activity, 2);
        activity.findViewById(R.id.cliente_cadastro_fab_nova_referencia).performClick();
        DialogFragment dialog = fragment(activity, "clienteCadastroReferenciaDialogFragment");
        ((EditText) dialog.getView().findViewById(R.id.dialog_cliente_cadastro_referencia_ed_nome)).setText("ATACADO SUL");
        ((EditText) dialog.getView().findViewById(R.id.dialog_cliente_cadastro_referencia_ed_telefone)).setText("1930301010");
        ((EditText) dialog.getView().findViewById(R.id.dialog_cliente_cadastro_referencia_ed_nome_contato)).setText("CARLOS");
        dialog.getView().findViewById(R.id.dialog_cliente_cadastro_referencia_btn_confirmar).performClick();
        idle();

        List<ClienteLocalReferencia> referencias = new ClienteLocalReferenciaBO().procurarTodos();
        assertEquals(1, referencias.size());
        assertEquals("ATACADO SUL", referencias.get(0).getNomeReferencia());
        // The new reference is linked by CNPJ as well.
        assertEquals(CNPJ, referencias.get(0).getCnpjCpf());
    }

    @Test
    public void contactAndReferenceTabsSurviveRotation() {
        ClienteLocal c = clienteLocal(CNPJ);
        // A contact and a reference are stored directly, keyed by the prospect's CNPJ, so the
        // screen loads them on creation.
        ClienteLocalContato contato = new ClienteLocalContato();
        contato.setCnpjCpf(CNPJ);
        contato.setNomeContato("JOANA");
        new ClienteLocalContatoBO().salvar(contato);
        ClienteLocalReferencia referencia = new ClienteLocalReferencia();
        referencia.setCnpjCpf(CNPJ);
        referencia.setNomeReferencia("ATACADO SUL");
        new ClienteLocalReferenciaBO().salvar(referencia);
        ActivityController<ClienteCadastroActivity> tela = Robolectric.buildActivity(ClienteCadastroActivity.class,
                new Intent(app, ClienteCadastroActivity.class).putExtra("id", c.getId())).setup();
        idle();

        // recreate() destroys and rebuilds the activity; both lists must still show their single
        // row and the reference button must stay visible.
        tela.recreate();
        idle();

        assertEquals(1, ((RecyclerView) tela.get().findViewById(R.id.cliente_cadastro_contato_recycler_lista)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) tela.get().findViewById(R.id.cliente_cadastro_referencia_recycler_lista)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tela.get().findViewById(R.id.cliente_cadastro_fab_nova_referencia).getVisibility());

        // a new registration, not stored yet, survives it too
        ActivityController<ClienteCadastroActivity> nova = Robolectric.buildActivity(ClienteCadastroActivity.class,
                new Intent(app, ClienteCadastroActivity.class)).setup();
        idle();
        nova.recreate();
        idle();
        assertEquals(View.GONE, nova.get().findViewById(R.id.cliente_cadastro_fab_novo_contato).getVisibility());
    }

    /** validaEnvioCliente: a prospect with fewer references than the unit asks for is not sent. */
    @Test
    public void sendingRefusesTooFewReferences() {
        // The minimum is a static field that outlives this test, so the finally block sets it back
        // to 0L even when an assertion fails.
        ConstantesParametros.QUANTIDADE_MINIMA_REFERENCIAS = 1L;
        try {
            ClienteLocal c = clienteLocal(CNPJ);
            ClienteCadastroActivity activity = abreCadastro(new Intent(app, ClienteCadastroActivity.class).putExtra("id", c.getId()));
            // Sending is refused because the prospect has no references against a minimum of one;
            // the dialog shows the minimum as "1".
            shadowOf(activity).clickMenuItem(R.id.cliente_cadastro_menu_enviar);

            assertEquals(activity.getString(R.string.nao_atingiu_quantidade_minima_referencia, "1"), mensagemDialogo(activity));
            // The refused send must leave the stored status at "N".
            assertEquals("N", recarrega(c.getId()).getStatus());
        } finally {
            ConstantesParametros.QUANTIDADE_MINIMA_REFERENCIAS = 0L;
        }
    }


    @Test
    public void deleteRegisteredCustomer() {
        clienteLocal(CNPJ);
        // Built without an intent; the single stored prospect sits at position 0.
        ClienteCadastroListaActivity tela = Robolectric.buildActivity(ClienteCadastroListaActivity.class).setup().get();
        idle();
        // Calls the context-menu handler directly with the delete item and position 0, then
        // confirms the dialog.
        tela.onItemContextClick(R.id.menu_context_cliente_local_excluir, 0);
        clickDialogButton(tela, DialogInterface.BUTTON_POSITIVE);

        // Deletion must empty both the database and the list adapter.
        assertEquals(0, new ClienteLocalBO().procurarTodos().size());
        assertEquals(0, ((RecyclerView) tela.findViewById(R.id.cliente_local_recycler_lista)).getAdapter().getItemCount());
    }
}
