/*
 * Checks that CpfCnpjUtils.isValid accepts CPF and CNPJ numbers with or without punctuation, and
 * rejects a wrong check digit, repeated digits and wrong lengths. It also checks that
 * MaskEditTextChangedListener reformats a real EditText as text is set or appended, and that
 * Formatador punctuates only numbers of the right length.
 */
package br.com.bridatra.sgmbusiness.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.bridatra.sgmbusiness.formatador.Formatador;

/** CPF/CNPJ check digits (consumer registration), the typing masks and the printed CNPJ/CPF form. */
@RunWith(RobolectricTestRunner.class)
public class CpfCnpjMascaraTest {

    @Test
    public void cpfCnpjCheckDigits() {
        assertTrue(CpfCnpjUtils.isValid("529.982.247-25"));
        assertTrue(CpfCnpjUtils.isValid("11.222.333/0001-81"));
        assertTrue(CpfCnpjUtils.isValid("11222333000181"));
        // one wrong check digit
        assertFalse(CpfCnpjUtils.isValid("11.222.333/0001-82"));
        assertFalse(CpfCnpjUtils.isValid("529.982.247-52"));
        // right length, all digits equal (their check digits add up)
        assertFalse(CpfCnpjUtils.isValid("111.111.111-11"));
        // neither 11 nor 14 digits
        assertFalse(CpfCnpjUtils.isValid("529.982.247"));
        assertFalse(CpfCnpjUtils.isValid(""));
    }

    @Test
    public void masksFollowTheTypingAndSwitchCpfToCnpj() {
        EditText ed = new EditText(RuntimeEnvironment.getApplication());
        MaskEditTextChangedListener cpf = new MaskEditTextChangedListener("###.###.###-##", ed);
        ed.addTextChangedListener(cpf);
        // Six digits fill only the first two groups, so the mask stops after them: "529982"
        // becomes "529.982" with no trailing dot.
        ed.setText("529982");
        assertEquals("529.982", ed.getText().toString());
        // Appending five digits to the already masked text brings the total to eleven, which fills
        // the whole CPF mask.
        ed.append("24725");
        assertEquals("529.982.247-25", ed.getText().toString());
        // After reformatting, the cursor sits at the end of the text.
        assertEquals(ed.getText().length(), ed.getSelectionEnd());

        // the caller swaps the listener when the person type changes
        ed.removeTextChangedListener(cpf);
        // Once the CNPJ listener is in place, fourteen bare digits are punctuated in full.
        ed.addTextChangedListener(new MaskEditTextChangedListener("##.###.###/####-##", ed));
        ed.setText("11222333000181");
        assertEquals("11.222.333/0001-81", ed.getText().toString());

        EditText fone = new EditText(RuntimeEnvironment.getApplication());
        fone.addTextChangedListener(new MaskEditTextChangedListener("(###) # ####-####", fone));
        // Twelve digits split 3, 1, 4 and 4 over the phone mask: "031", "9", "8765", "4321".
        fone.setText("031987654321");
        assertEquals("(031) 9 8765-4321", fone.getText().toString());
    }

    @Test
    public void formatadorPunctuatesOnlyAFittingNumber() {
        assertEquals("11.222.333/0001-81", Formatador.CNPJ.formata("11222333000181"));
        assertEquals("529.982.247-25", Formatador.CPF.formata("52998224725"));
        // Ten digits are one short of a CPF, so the text comes back unchanged.
        assertEquals("5299822472", Formatador.CPF.formata("5299822472"));
    }
}
