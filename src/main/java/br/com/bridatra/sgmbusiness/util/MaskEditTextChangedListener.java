package br.com.bridatra.sgmbusiness.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the text of an EditText in the shape of a mask while the user types. In the mask '#'
 * stands for one typed letter or digit; any other character is a separator that the listener
 * writes itself. For example "12345678909" under "###.###.###-##" shows "123.456.789-09".
 */
public class MaskEditTextChangedListener implements TextWatcher {

    private final String mask;
    private final EditText editText;
    private boolean atualizando = false;

    public MaskEditTextChangedListener(String mask, EditText editText) {
        this.mask = mask;
        this.editText = editText;
    }

    /**
     * Separators are dropped and the remaining characters are laid over the mask again. Typed
     * characters beyond the mask's places are cut off.
     */
    private String aplicaMascara(String texto) {
        StringBuilder limpo = new StringBuilder();
        for (char c : texto.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                limpo.append(c);
            }
        }
        StringBuilder formatado = new StringBuilder();
        int i = 0;
        for (char m : mask.toCharArray()) {
            if (i >= limpo.length()) {
                break;
            }
            if (m == '#') {
                formatado.append(limpo.charAt(i++));
            } else {
                formatado.append(m);
            }
        }
        return formatado.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Setting the text fires this listener again; the flag stops that second round.
        if (atualizando) {
            return;
        }
        String formatado = aplicaMascara(s.toString());
        if (!formatado.equals(s.toString())) {
            atualizando = true;
            editText.setText(formatado);
            editText.setSelection(editText.getText().length());
            atualizando = false;
        }
    }
}
