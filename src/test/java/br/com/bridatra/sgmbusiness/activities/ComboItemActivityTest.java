/*
 * Reaches the combo item screen the way a user does, using the main menu item CAM, the combo list
 * and a tap on its first row, against a local server started in setUp and stopped in tearDown. The
 * test then checks that the item's band dialog keeps its content when the activity is recreated,
 * and that OK closes it. Screens are started by hand from the intents each previous screen
 * recorded, because under Robolectric a startActivity call only records the intent.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.ProdutoTestSupport.layout;
import static br.com.bridatra.sgmbusiness.activities.ProdutoTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.TestServer;

/** The items of a combo (ComboItemActivity), opened from the main menu's combo list (CAM). */
@RunWith(RobolectricTestRunner.class)
public class ComboItemActivityTest {

    private Application app;
    private StubServer servidor;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.prepara(app);
        servidor = TestServer.inicia();
        Launcher.prepara(app);
    }

    @After
    public void tearDown() {
        servidor.stop();
    }

    /** Menu, module VEN, item CAM, then a tap on the only combo. */
    private ActivityController<ComboItemActivity> abreItensDoCombo() {
        // Runs before Launcher.menu so the menu it builds contains the CAM entry.
        Launcher.menuItem(20L, "CAM");
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "CAM");
        ComboActivity combos = Launcher.abre(principal, ComboActivity.class);
        // The list must be laid out before row can find the first view holder.
        row(layout(combos.findViewById(R.id.combo_recycler_lista)), 0).performClick();
        Launcher.idle();
        // Built from the intent the combo list recorded on its tap; setup drives it through
        // create, start and resume.
        ActivityController<ComboItemActivity> tela =
                Robolectric.buildActivity(ComboItemActivity.class, shadowOf(combos).getNextStartedActivity()).setup();
        Launcher.idle();
        return tela;
    }

    private static DialogFragment faixas(ComboItemActivity tela) {
        Launcher.idle();
        // Gives null when no band dialog is attached, which the last assertion relies on.
        return (DialogFragment) tela.getSupportFragmentManager().findFragmentByTag("comboItemFaixaDialogFragment");
    }

    @Test
    public void itemBandsSurviveRotation() {
        // Seeds the combo and item that the two lists show.
        ProdutoTestSupport.combo();
        ActivityController<ComboItemActivity> tela = abreItensDoCombo();
        row(layout(tela.get().findViewById(R.id.combo_item_recycler_lista)), 0).performClick();
        // The seeded item has exactly one band.
        assertEquals(1, ((ListView) faixas(tela.get()).getDialog().findViewById(R.id.dialog_combo_item_faixa_list_faixas)).getAdapter().getCount());

        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // under the same tag, so faixas is asked again on the new instance.
        tela.recreate();
        Launcher.idle();

        DialogFragment faixas = faixas(tela.get());
        assertEquals(1, ((ListView) faixas.getDialog().findViewById(R.id.dialog_combo_item_faixa_list_faixas)).getAdapter().getCount());
        faixas.getDialog().findViewById(R.id.dialog_combo_item_faixa_btn_ok).performClick();
        // After OK the dialog fragment is removed, so the tag lookup gives null.
        assertNull(faixas(tela.get()));
    }
}
