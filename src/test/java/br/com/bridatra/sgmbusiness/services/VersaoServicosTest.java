/*
 * Tests the version check and the installer download that the main screen runs. setUp prepares the
 * app and starts the stub server, whose back end answers with the available version and the
 * installer bytes. The first test runs VerificarVersaoService against a newer and then an equal
 * server version. It checks the Retorno and the Global flags each time. The second test downloads
 * an installer through AtualizarVersaoService and checks the written file, the install intent and
 * the screen's result.
 */
package br.com.bridatra.sgmbusiness.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PrincipalActivity;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskService;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** Version check and installer download, as the main screen runs them. */
@RunWith(RobolectricTestRunner.class)
public class VersaoServicosTest {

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

    @Test
    public void newerServerVersionEnablesTheUpdaterAndBlocksWithA() throws Exception {
        Seed.parametro("99", "BLOQUEIA_USUARIO_VERSAO_DIFERENTE", "A");
        // The parameter is seeded and loaded before the service runs, so the check sees the "A"
        // value.
        br.com.bridatra.sgmbusiness.bo.ParametroBO.carregaParametros("99");
        // The activity is only built, not set up, and serves as the context the service needs.
        PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).get();

        // installed 8.1.1.9, the server has 8.1.1.10: update required
        stub.getBackEnd().setVersaoDisponivel("8.1.1.10");
        Retorno retorno = new VerificarVersaoService(activity, "PED").iniciarService();
        assertFalse(retorno.isSuccess());
        assertEquals(app.getString(R.string.necessario_fazer_atualizacao_sistema), retorno.getMessage());
        // The results are static Global fields, so they persist across calls and are reset by the
        // next check, as the second half shows.
        assertTrue(Global.HABILITA_ATUALIZADOR_MENU);
        assertEquals("8.1.1.10", Global.VERSAO_DISPONIVEL);

        // the same version: nothing to do
        stub.getBackEnd().setVersaoDisponivel("8.1.1.9");
        retorno = new VerificarVersaoService(activity, "PED").iniciarService();
        assertTrue(retorno.isSuccess());
        assertFalse(Global.HABILITA_ATUALIZADOR_MENU);
    }

    @Test
    public void installerZipIsUnpackedAndHandedToThePackageInstaller() throws Exception {
        byte[] apk = "APK de teste".getBytes("UTF-8");
        stub.getBackEnd().setInstalador(apk);
        PrincipalActivity activity = Robolectric.buildActivity(PrincipalActivity.class).setup().get();

        // The service runs through ASyncTaskService, as the screen runs it.
        new ASyncTaskService(new AtualizarVersaoService(activity)).execute("");
        // The activity finishing marks the end of the download task.
        TestServer.espera(activity::isFinishing);

        File baixado = new File(Environment.getExternalStorageDirectory(), "sgm_business/temp/SGM Business.apk");
        // The file written under external storage holds exactly the bytes the stub served.
        assertArrayEquals(apk, Files.readAllBytes(baixado.toPath()));
        Intent instalar = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, instalar.getAction());
        assertEquals("application/vnd.android.package-archive", instalar.getType());
        // The activity's result is RESULT_OK after the install intent is started.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
