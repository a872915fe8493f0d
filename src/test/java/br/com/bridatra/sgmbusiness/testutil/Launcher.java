package br.com.bridatra.sgmbusiness.testutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PrincipalActivity;
import br.com.bridatra.sgmbusiness.activities.SplashActivity;
import br.com.bridatra.sgmbusiness.classes.MenuItemSGM;
import br.com.bridatra.sgmbusiness.classes.Modulo;
import br.com.bridatra.sgmbusiness.classes.UsuarioModulo;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Starts the program from its launcher (PrincipalActivity) on the seeded database: the start
 * permissions granted, AsyncTasks run on the main looper, WorkManager for tests. Screens the
 * launcher starts are built from the intent it sent.
 */
public final class Launcher {

    private Launcher() {
    }

    /** Call in @Before, after Seed. */
    public static void prepara(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // background work runs on the main looper after what the screen already posted (its
        // progress dialog), so each idle() carries a task through to onPostExecute
        ShadowPausedAsyncTask.overrideExecutor(tarefa -> new Handler(Looper.getMainLooper()).post(tarefa));
        TestWork.init(app);
        // FileProvider keeps the roots it resolved under an earlier test's storage folder
        try {
            Field raizes = FileProvider.class.getDeclaredField("sCache");
            raizes.setAccessible(true);
            ((Map<?, ?>) raizes.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The launcher with its splash answered OK (next: install screen, login or the menu). */
    public static PrincipalActivity inicia() {
        PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        responde(principal, proxima(principal, SplashActivity.class), Activity.RESULT_OK, null);
        return principal;
    }

    /** The menu, reached through "manter conectado" on the last unit. */
    public static PrincipalActivity menu(Application app) {
        Preferencias.setManterConectado(app, "S");
        return inicia();
    }

    public static ShadowActivity.IntentForResult proxima(Activity activity, Class<?> tela) {
        ShadowActivity.IntentForResult iniciada = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("nenhuma tela iniciada", iniciada);
        assertEquals(tela.getName(), iniciada.intent.getComponent().getClassName());
        return iniciada;
    }

    /** Builds the screen the activity started for result. */
    public static <T extends Activity> T abre(Activity activity, Class<T> tela) {
        return abre(proxima(activity, tela).intent, tela);
    }

    public static <T extends Activity> T abre(Intent intent, Class<T> tela) {
        T aberta = Robolectric.buildActivity(tela, intent).setup().get();
        idle();
        return aberta;
    }

    public static void responde(Activity activity, ShadowActivity.IntentForResult iniciada, int resultado, Intent dados) {
        shadowOf(activity).receiveResult(iniciada.intent, resultado, dados);
        idle();
    }

    /** Taps the grid cell with this sigla (a module, then one of its items). */
    public static void toca(PrincipalActivity principal, String sigla) {
        GridView grade = principal.findViewById(R.id.principal_gv_modulos);
        for (int i = 0; i < grade.getAdapter().getCount(); i++) {
            if (((MenuItemSGM) grade.getAdapter().getItem(i)).getSigla().equals(sigla)) {
                grade.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("sem " + sigla + " na grade");
    }

    /** Module VEN, then the item: goes through the version check and opens its screen. */
    public static void abreItem(PrincipalActivity principal, String sigla) {
        toca(principal, "VEN");
        toca(principal, sigla);
    }

    /** One more child of module VEN (see Seed.MENU), granted to the user. */
    public static void menuItem(long id, String sigla) {
        DaoSession dados = DadosHelper.getInstance().getDaoSession();
        dados.getModuloDao().insert(new Modulo(id, sigla, sigla, id, "N"));
        dados.getDatabase().execSQL("insert into tabmodulovinculo (idModuloVinculo, idModulo, idModuloPai, prioridade) values (?, ?, ?, ?)",
                new Object[]{id, id, 1L, id});
        dados.getUsuarioModuloDao().insert(new UsuarioModulo(id, Seed.ID_USUARIO, id));
    }

    public static String mensagemDialogo() {
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertNotNull("nenhum diálogo", dialogo);
        return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
