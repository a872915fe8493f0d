/*
 * Tests how ParametroBO.carregaParametros fills the static ConstantesParametros fields from
 * parameter rows. Rows for unit "99" are loaded first, then Global.setUnidadeSelecionada applies
 * the selected unit's rows on top. A unit value that is blank or cannot be parsed keeps the global
 * value.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import static org.junit.Assert.assertEquals;

/** Parameters as the splash (unit "99") and the login (selected unit) load them. */
@RunWith(RobolectricTestRunner.class)
public class ParametroBOTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Seeds the base data into the test application's database before each test.
        Seed.basico(app);
    }

    @After
    public void tearDown() {
        // ConstantesParametros fields are static and survive between tests in the same JVM, so
        // they are reset after each test.
        ConstantesParametros.PERCENTUAL_EXCEDER_LIMITE_CREDITO = 0.0;
        ConstantesParametros.MAXIMO_DIAS_DATAENTREGA = 0L;
        ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE = "";
        ConstantesParametros.TIPO_PESQUISA_PRODUTO = "";
        ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO = 0L;
        ConstantesParametros.CON_NUMCASASDECVENDA = null;
    }

    @Test
    public void loginUnitParameters() {
        // The padded " 5.5 " is still read as the number 5.5.
        Seed.parametro("99", "PERCENTUAL_EXCEDER_LIMITE_CREDITO", " 5.5 ");
        Seed.parametro("99", "VALIDA_LIMITE_CREDITO_CLIENTE", "S");
        Seed.parametro("99", "MAXIMO_DIAS_DATAENTREGA", "7");
        Seed.parametro(Seed.UNIDADE, "TIPO_PESQUISA_PRODUTO", "C");
        Seed.parametro(Seed.UNIDADE, "VALIDA_LIMITE_CREDITO_CLIENTE", " ");
        Seed.parametro(Seed.UNIDADE, "MAXIMO_DIAS_DATAENTREGA", "sete");

        ParametroBO.carregaParametros("99");
        assertEquals(5.5, ConstantesParametros.PERCENTUAL_EXCEDER_LIMITE_CREDITO, 0.0);
        assertEquals("S", ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE);
        assertEquals(7L, (long) ConstantesParametros.MAXIMO_DIAS_DATAENTREGA);
        // "S" is expected here even though this test seeds no "99" row for the search type.
        assertEquals("S", ConstantesParametros.TIPO_PESQUISA_PRODUTO);
        assertEquals(0L, (long) ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO);

        // The unit's own values override; a blank or unreadable one keeps the global value.
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        assertEquals("C", ConstantesParametros.TIPO_PESQUISA_PRODUTO);
        assertEquals(20L, (long) ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO);
        // The unit's blank " " keeps the global "S".
        assertEquals("S", ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE);
        // The unit's "sete" cannot be parsed as a number, so the global 7 is kept.
        assertEquals(7L, (long) ConstantesParametros.MAXIMO_DIAS_DATAENTREGA);
        // Selecting the unit also saves it in the preferences as the last unit logged in.
        assertEquals(Seed.UNIDADE, Preferencias.getUltimaUnidadeLogada(app, ""));
    }
}
