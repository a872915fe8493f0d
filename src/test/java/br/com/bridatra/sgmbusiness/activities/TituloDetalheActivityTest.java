/*
 * Robolectric tests for the title detail screen, which reads a Titulo from the "titulo" intent
 * extra. One test checks how each field is shown, then taps the copy button and reads the
 * clipboard and the toast. The other test sends the intent through a Parcel first, so the extra is
 * marshalled and unmarshalled before the activity reads it.
 */
package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Titulo;

@RunWith(RobolectricTestRunner.class)
public class TituloDetalheActivityTest {

    /** The title detail screen fills its fields from the title and copies the boleto's barcode. */
    @Test
    public void detalheDoTituloMostraOsCamposECopiaOCodigoDeBarras() {
        Titulo titulo = new Titulo();
        titulo.setNumeroNota("1234");
        titulo.setParcela("2");
        // The date is stored as ISO "2026-03-05", and the screen shows it day first as
        // "05/03/2026".
        titulo.setDataEmissao("2026-03-05");
        titulo.setDataVencimento("2026-04-05");
        titulo.setDiasAtraso(3L);
        titulo.setCodigoCobranca("BOL");
        titulo.setValor(150.0);
        titulo.setCodBarrasBoleto("23790000000000000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TituloDetalheActivity.class).putExtra("titulo", titulo);

        // setup() runs the activity through create, start and resume, so the fields are already
        // filled when the assertions read them.
        TituloDetalheActivity tela = Robolectric.buildActivity(TituloDetalheActivity.class, intent).setup().get();

        // The screen joins the note number and the parcel with " / ", so "1234" and "2" become
        // "1234 / 2".
        assertEquals("1234 / 2", texto(tela, R.id.titulo_detalhe_ed_numero_parcela));
        assertEquals("05/03/2026", texto(tela, R.id.titulo_detalhe_ed_dataemissao));
        assertEquals("3", texto(tela, R.id.titulo_detalhe_ed_dias_atraso));
        assertEquals("BOL", texto(tela, R.id.titulo_detalhe_ed_codigocobranca));
        assertEquals("23790000000000000001", texto(tela, R.id.titulo_detalhe_ed_codigo_barras));

        tela.findViewById(R.id.titulo_detalhe_btn_copiar).performClick();
        // Running the pending main-looper work lets the click's clipboard write and toast finish
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) tela.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("23790000000000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast uses a custom view, so the text is read from its toast_info_mensagem TextView
        // and not from the toast itself.
        TextView mensagem = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_info_mensagem);
        assertEquals(tela.getString(R.string.codigo_barras_copiado), mensagem.getText().toString());
    }

    /** A title without discount, fine or interest is parcelled by startActivity and still opens. */
    @Test
    public void tituloSemDescontoChegaPelaIntent() {
        Titulo titulo = new Titulo();
        titulo.setNumeroNota("1234");
        titulo.setParcela("1");
        titulo.setValor(150.0);
        // Writing the intent into a Parcel and reading it back puts the title, which has only
        // number, parcel and value set, through the same marshalling that startActivity applies.
        Parcel parcel = Parcel.obtain();
        new Intent(RuntimeEnvironment.getApplication(), TituloDetalheActivity.class).putExtra("titulo", titulo).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // The intent has been rebuilt by this point, so the parcel can be recycled.
        parcel.recycle();

        TituloDetalheActivity tela = Robolectric.buildActivity(TituloDetalheActivity.class, intent).setup().get();

        assertEquals("1234 / 1", texto(tela, R.id.titulo_detalhe_ed_numero_parcela));
    }

    /**
     * Reads the current text of the TextView with the given id, for string comparison.
     */
    private static String texto(TituloDetalheActivity tela, int id) {
        return ((TextView) tela.findViewById(id)).getText().toString();
    }
}
