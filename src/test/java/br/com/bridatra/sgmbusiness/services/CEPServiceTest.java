package br.com.bridatra.sgmbusiness.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import br.com.bridatra.sgmbusiness.classes.CEP;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.SimpleCallback;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        stub = new StubServer(0);
        JsonObject cep = new JsonObject();
        cep.addProperty("cep", "01001-000");
        cep.addProperty("logradouro", "Praça da Sé");
        cep.addProperty("complemento", "lado ímpar");
        cep.addProperty("bairro", "Sé");
        cep.addProperty("localidade", "São Paulo");
        cep.addProperty("uf", "SP");
        cep.addProperty("ibge", "3550308");
        stub.getBackEnd().adicionaCEP(cep);
        Preferencias.setPreferencia(app, CEPService.PREFERENCIA_URL_BASE, "http://127.0.0.1:" + stub.getPort() + "/ws/");
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /** Runs the look-up and waits for the callback, which arrives on the main thread. */
    private Object[] busca(String cep) throws InterruptedException {
        AtomicReference<Object[]> resultado = new AtomicReference<>();
        new CEPService(app).getCEP(cep, new SimpleCallback<CEP>() {
            @Override
            public void onResponse(CEP response) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                resultado.set(new Object[]{response, null});
            }

            @Override
            public void onError(String error) {
                resultado.set(new Object[]{null, error});
            }
        });
        for (int i = 0; i < 500 && resultado.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("sem resposta do CEPService", resultado.get());
        return resultado.get();
    }

    @Test
    public void j37PostcodeLookup() throws Exception {
        CEP cep = (CEP) busca("01001-000")[0];

        assertEquals("01001-000", cep.getCep());
        assertEquals("Praça da Sé", cep.getLogradouro());
        assertEquals("Sé", cep.getBairro());
        assertEquals("São Paulo", cep.getLocalidade());
        assertEquals("SP", cep.getUf());
        assertEquals("3550308", cep.getIbge());
    }

    @Test
    public void unknownPostcodeGivesCepWithoutCodeAndMalformedOneGivesError() throws Exception {
        Object[] desconhecido = busca("99999-999");
        assertNull(((CEP) desconhecido[0]).getCep());

        Object[] malformado = busca("123");
        assertNull(malformado[0]);
        assertEquals("HTTP 400", malformado[1]);
    }
}
