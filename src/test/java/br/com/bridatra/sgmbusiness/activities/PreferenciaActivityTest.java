package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.enums.FontStyle;

@RunWith(RobolectricTestRunner.class)
public class PreferenciaActivityTest {

    /**
     * The preference screen holds every key the code reads from it, and each font size it offers
     * is one GenericActivity can turn into a FontStyle (after "é" becomes "e").
     */
    @Test
    public void preferenceScreenOffersEveryKeyTheCodeReadsAndUsableFontSizes() {
        PreferenciaActivity activity = Robolectric.buildActivity(PreferenciaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.preferencia_content);

        String[] keys = {"font.style", "tipolista.cliente", "tipolista.produto", "tipolista.contato", "tipolista.referencia",
                "tipolista.endereco", "tipolista.titulos", "tipolista.clientetitulos", "tipolista.historicopedidos",
                "tipolista.historicocompras", "tipolista.estoque", "tipolista.previsaochegada", "tipolista.ultimasentradas",
                "tipobusca.produto", "tipo.conexao.acesso", "pedido.layout.compartilhar", "apagar_mensagens_lidas",
                "apagar_base_dados", "compartilhar_base_dados", "receber_base_dados_imagem", "conta_sair"};
        for (String key : keys) {
            assertNotNull(key, fragment.findPreference(key));
        }

        ListPreference fonte = (ListPreference) fragment.findPreference("font.style");
        for (CharSequence valor : fonte.getEntryValues()) {
            FontStyle.valueOf(valor.toString().replace("é", "e"));
        }
        // The default size is stored when the screen is first shown, and it is the medium one.
        assertEquals("Médio", PreferenceManager.getDefaultSharedPreferences(activity).getString("font.style", null));
    }
}
