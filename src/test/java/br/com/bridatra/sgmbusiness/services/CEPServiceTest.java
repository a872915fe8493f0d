/*
 * Tests postcode look-ups through CEPService against a local stub server. setUp seeds the basic
 * data, selects the seeded unit and starts a StubServer holding one postcode entry. It then points
 * the service's base-URL preference at the stub's actual port. busca runs getCEP directly and
 * polls the main looper until one of the callbacks has stored a result. postcodeLookup drives the
 * same look-up from the customer registration screen and checks the filled fields.
 */
package br.com.bridatra.sgmbusiness.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteCadastroActivity;
import br.com.bridatra.sgmbusiness.classes.CEP;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.SimpleCallback;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CEPServiceTest {

    private StubServer stub;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Seed.basico(app);
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        // Port 0 lets the server take any free port; getPort supplies the real one for the base
        // URL below.
        stub = new StubServer(0);
        JsonObject cep = new JsonObject();
        cep.addProperty("cep", "80010-000");
        cep.addProperty("logradouro", "Rua XV de Novembro");
        cep.addProperty("complemento", "até 699/700");
        cep.addProperty("bairro", "Centro");
        cep.addProperty("localidade", "Curitiba");
        cep.addProperty("uf", "PR");
        cep.addProperty("ibge", "4106902");
        stub.getBackEnd().adicionaCEP(cep);
        // The preference is written before any CEPService is built, and the URL ends in "/ws/" so
        // request paths resolve under it.
        Preferencias.setPreferencia(app, CEPService.PREFERENCIA_URL_BASE, "http://127.0.0.1:" + stub.getPort() + "/ws/");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Runs the look-up and waits for the callback, which arrives on the main thread. */
    private Object[] busca(String cep) throws InterruptedException {
        // Holds {response, null} on success or {null, error} on failure, so the caller can tell
        // which callback ran; it stays null until one of them is called.
        AtomicReference<Object[]> resultado = new AtomicReference<>();
        new CEPService(app).getCEP(cep, new SimpleCallback<CEP>() {
            @Override
            public void onResponse(CEP response) {
                // An assertion failure here means the success callback was delivered off the main
                // thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                resultado.set(new Object[]{response, null});
            }

            @Override
            public void onError(String error) {
                resultado.set(new Object[]{null, error});
            }
        });
        // Waits at most 500 × 10 ms = 5 s, idling the main looper so the callback posted to it
        // runs.
        for (int i = 0; i < 500 && resultado.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("sem resposta do CEPService", resultado.get());
        return resultado.get();
    }

    @Test
    public void postcodeLookup() throws Exception {
        ClienteCadastroActivity cadastro = Robolectric.buildActivity(ClienteCadastroActivity.class).setup().get();
        // The screen's pending main-thread work is run before the postcode is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) cadastro.findViewById(R.id.cliente_cadastro_ed_cep)).setText("80010-000");

        cadastro.findViewById(R.id.cliente_cadastro_btn_buscarcep).performClick();
        EditText endereco = cadastro.findViewById(R.id.cliente_cadastro_ed_endereco);
        // Waits until the address field is filled, since the look-up answers asynchronously.
        TestServer.espera(() -> endereco.getText().length() > 0);

        // the address fields keep capitals only
        assertEquals("RUA XV DE NOVEMBRO", endereco.getText().toString());
        assertEquals("CENTRO", ((EditText) cadastro.findViewById(R.id.cliente_cadastro_ed_bairro)).getText().toString());
        assertEquals("4106902", ((EditText) cadastro.findViewById(R.id.cliente_cadastro_ed_codigo_cidade_ibge)).getText().toString());
    }

    @Test
    public void unknownPostcodeGivesCepWithoutCodeAndMalformedOneGivesError() throws Exception {
        Object[] desconhecido = busca("99999-999");
        // A postcode the stub does not know still reaches onResponse, with a CEP object whose code
        // is null.
        assertNull(((CEP) desconhecido[0]).getCep());

        Object[] malformado = busca("123");
        assertNull(malformado[0]);
        // A malformed postcode ends in onError with the text "HTTP 400" and no CEP object.
        assertEquals("HTTP 400", malformado[1]);
    }
}
