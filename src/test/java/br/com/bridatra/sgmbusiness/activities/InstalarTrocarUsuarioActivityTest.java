/*
 * Tests the install and switch-user screen against a StubServer built in setUp and stopped in
 * tearDown. The first install is reached from the main screen with TELA_SPLASH "S", and with the
 * server's licence check failing it stores no key and asks before leaving. Empty required fields
 * give field errors and no server call. Switching user is reached from the login menu with
 * TELA_SPLASH "N" and prefilled fields, and the screen leaves without asking. Tapping the device
 * id copies it to the clipboard. Calls are counted per back-end operation on the server.
 */
package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

/** Install and switch-user screen, reached from the launcher; the stand-in refuses every licence. */
@RunWith(RobolectricTestRunner.class)
public class InstalarTrocarUsuarioActivityTest {

    private Application app;
    private StubServer servidor;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Built with port 0; the tests read the actual address back through getHost and getPort.
        servidor = new StubServer(0);
        // A fixed ANDROID_ID is stored in secure settings before any screen reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void tearDown() {
        servidor.stop();
    }

    @Test
    public void primeiraInstalacaoRecusada() {
        Seed.dados();
        Launcher.prepara(app);
        PrincipalActivity principal = Launcher.inicia();
        // proxima gives the intent the main screen started for a result, with its request code, so
        // the result can be returned later.
        ShadowActivity.IntentForResult iniciada = Launcher.proxima(principal, InstalarTrocarUsuarioActivity.class);
        assertEquals("S", iniciada.intent.getStringExtra("TELA_SPLASH"));
        InstalarTrocarUsuarioActivity tela = Launcher.abre(iniciada.intent, InstalarTrocarUsuarioActivity.class);
        // With only seed data and no installed user, the screen opens with the "user information
        // not found" message.
        assertEquals(app.getString(R.string.informacoes_usuario_nao_encontradas), Launcher.mensagemDialogo());

        ((EditText) tela.findViewById(R.id.instalartrocarusuario_ed_chave)).setText("ABCD1234EFGH");
        ((EditText) tela.findViewById(R.id.instalartrocarusuario_ac_host)).setText(servidor.getHost() + ":" + servidor.getPort());
        ((EditText) tela.findViewById(R.id.instalartrocarusuario_ed_licenca)).setText(Seed.LICENCA);
        ((EditText) tela.findViewById(R.id.instalartrocarusuario_ed_login)).setText("vendedor");
        ((EditText) tela.findViewById(R.id.instalartrocarusuario_ed_senha)).setText(Seed.SENHA);
        // The five fields above are filled through views with no line of their own, then the
        // update button sends them to the server's address.
        tela.findViewById(R.id.instalartrocarusuario_btn_atualizar).performClick();
        Launcher.idle();

        // Exactly one user-data request reached the server.
        assertEquals(1, servidor.getBackEnd().getChamadas("GerarDadosUsuarioV2"));
        assertTrue(Launcher.mensagemDialogo(), Launcher.mensagemDialogo().contains("não validada"));
        // After the failed check no key is stored, so the default "" comes back.
        assertEquals("", Preferencias.getChave(app, ""));
        assertTrue(!tela.isFinishing());

        // leaving an unfinished install asks first, then the launcher ends
        tela.onBackPressed();
        // Back on an unfinished install shows a confirmation; its positive button finishes with
        // RESULT_CANCELED, and passing that result to the main screen makes it finish too.
        Launcher.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tela).getResultCode());
        // responde delivers the result to the main screen for the request it started.
        Launcher.responde(principal, iniciada, Activity.RESULT_CANCELED, null);
        assertTrue(principal.isFinishing());
    }

    @Test
    public void camposObrigatorios() {
        Seed.dados();
        Launcher.prepara(app);
        InstalarTrocarUsuarioActivity tela = Launcher.abre(Launcher.inicia(), InstalarTrocarUsuarioActivity.class);

        tela.findViewById(R.id.instalartrocarusuario_btn_atualizar).performClick();
        Launcher.idle();

        // With every field empty, key and password show their own errors; the other fields' errors
        // are not checked.
        assertEquals(app.getString(R.string.informe_chave),
                ((com.google.android.material.textfield.TextInputLayout) tela.findViewById(R.id.instalartrocarusuario_il_chave)).getError());
        assertEquals(app.getString(R.string.informe_senha),
                ((com.google.android.material.textfield.TextInputLayout) tela.findViewById(R.id.instalartrocarusuario_il_senha)).getError());
        // Validation stops before any request is sent.
        assertEquals(0, servidor.getBackEnd().getChamadas("GerarDadosUsuarioV2"));
    }

    @Test
    public void trocarUsuario() {
        // Prepares the server data and stores this test's host and port, so an installed user
        // exists and the launcher goes to login.
        TestServer.prepara(app);
        Seed.host(servidor.getHost(), "" + servidor.getPort());
        Launcher.prepara(app);
        LoginActivity login = Launcher.abre(Launcher.inicia(), LoginActivity.class);

        // The login menu's switch-user entry starts the screen for a result.
        shadowOf(login).clickMenuItem(R.id.login_menu_trocar_usuario);
        ShadowActivity.IntentForResult iniciada = Launcher.proxima(login, InstalarTrocarUsuarioActivity.class);
        assertEquals("N", iniciada.intent.getStringExtra("TELA_SPLASH"));
        InstalarTrocarUsuarioActivity tela = Launcher.abre(iniciada.intent, InstalarTrocarUsuarioActivity.class);

        assertEquals(Seed.LICENCA, ((TextView) tela.findViewById(R.id.instalartrocarusuario_ed_licenca)).getText().toString());
        // The login is shown in upper case, taken from the stored user.
        assertEquals("VENDEDOR", ((TextView) tela.findViewById(R.id.instalartrocarusuario_ed_login)).getText().toString());

        ((EditText) tela.findViewById(R.id.instalartrocarusuario_ed_senha)).setText(Seed.SENHA);
        tela.findViewById(R.id.instalartrocarusuario_btn_atualizar).performClick();
        Launcher.idle();
        assertEquals(1, servidor.getBackEnd().getChamadas("GerarDadosUsuarioV2"));
        // The server's answer still fails the licence check.
        assertTrue(Launcher.mensagemDialogo().contains("não validada"));

        // an installed user may leave without confirming
        tela.onBackPressed();
        // With a user installed, back finishes at once with no confirmation dialog.
        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tela).getResultCode());
    }

    @Test
    public void copiaImei() {
        Seed.dados();
        Launcher.prepara(app);
        InstalarTrocarUsuarioActivity tela = Launcher.abre(Launcher.inicia(), InstalarTrocarUsuarioActivity.class);

        // Tapping the device id label copies Util.getIMEI's value to the clipboard.
        tela.findViewById(R.id.instalartrocarusuario_tvimei).performClick();

        ClipboardManager area = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Util.getIMEI(tela), area.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
