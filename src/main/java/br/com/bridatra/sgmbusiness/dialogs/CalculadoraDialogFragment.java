/*
 * Key presses edit one StringBuilder, and each editing method guards the text so that only
 * well-formed input builds up: at most one comma per number, no two operators in a row, and an
 * ASCII '-' only as a sign at the very start. calcula trims any dangling tail, passes the text to
 * avalia, which splits it into numbers and operators and evaluates them with BigDecimal, and then
 * replaces the expression with the result. valorInicial seeds the expression when the view is
 * built.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Calculator used to type quantities, prices and percentages. Numbers are typed pt-BR style, with
 * a comma as decimal separator; "=" works the expression out (× and ÷ before + and −) and hands
 * the expression and the result to the listener. The dialog stays open: the caller closes it,
 * sometimes only after it has accepted the value.
 */
public abstract class CalculadoraDialogFragment extends DialogFragment {

    /**
     * Receives the expression as evaluated, without a trailing operator or comma, and the result
     * converted to Double.
     */
    public interface AoClicarIgualListener {
        void aoClicar(String expressao, Double resultado);
    }

    /**
     * Binary operators in button order: add, subtract, multiply, divide. This minus is the Unicode
     * sign, distinct from the ASCII '-' used only for a leading negative sign, and the operator
     * buttons take their symbols by index, so this order must match that id array.
     */
    private static final String OPERADORES = "+−×÷";

    protected String valorInicial = "";
    /**
     * The only state the buttons change; atualizaView copies it to tvExpressao after each edit.
     */
    private StringBuilder expressao = new StringBuilder();
    private AppCompatTextView tvExpressao;
    private AoClicarIgualListener mAoClicarIgualListener;

    public void setAoClicarIgualListener(AoClicarIgualListener listener) {
        this.mAoClicarIgualListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Dismisses allowing state loss, so a call after the activity saved its state does not throw;
     * any exception from the dismissal is ignored.
     */
    @Override
    public void dismiss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(contextThemeWrapper, R.layout.dialog_calculadora, null);
        // The layout's own toolbar carries the title, so the window's title bar is removed.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        Toolbar toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.calculadora));

        tvExpressao = view.findViewById(R.id.dialog_calculadora_tv_expressao);
        // valorInicial is read only here, so it must be set before the view is created; null
        // counts as empty.
        expressao = new StringBuilder(valorInicial != null ? valorInicial.trim() : "");

        int[] digitos = {R.id.dialog_calculadora_btn_0, R.id.dialog_calculadora_btn_1, R.id.dialog_calculadora_btn_2,
                R.id.dialog_calculadora_btn_3, R.id.dialog_calculadora_btn_4, R.id.dialog_calculadora_btn_5,
                R.id.dialog_calculadora_btn_6, R.id.dialog_calculadora_btn_7, R.id.dialog_calculadora_btn_8,
                R.id.dialog_calculadora_btn_9};
        for (int i = 0; i < digitos.length; i++) {
            // Button i types digit i, so the id array must stay in order from 0 to 9.
            final char digito = (char) ('0' + i);
            view.findViewById(digitos[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adicionaDigito(digito);
                }
            });
        }
        view.findViewById(R.id.dialog_calculadora_btn_virgula).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adicionaVirgula();
            }
        });
        int[] operadores = {R.id.dialog_calculadora_btn_soma, R.id.dialog_calculadora_btn_subtracao,
                R.id.dialog_calculadora_btn_multiplicacao, R.id.dialog_calculadora_btn_divisao};
        for (int i = 0; i < operadores.length; i++) {
            final char operador = OPERADORES.charAt(i);
            view.findViewById(operadores[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adicionaOperador(operador);
                }
            });
        }
        view.findViewById(R.id.dialog_calculadora_btn_limpar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expressao.setLength(0);
                atualizaView();
            }
        });
        view.findViewById(R.id.dialog_calculadora_btn_apagar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes one character, which may be a comma or an operator; on an empty
                // expression it only refreshes the display.
                if (expressao.length() > 0) {
                    expressao.setLength(expressao.length() - 1);
                }
                atualizaView();
            }
        });
        view.findViewById(R.id.dialog_calculadora_btn_igual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calcula();
            }
        });

        atualizaView();
        return view;
    }

    private void atualizaView() {
        tvExpressao.setText(expressao.toString());
    }

    private char ultimo() {
        // Gives char 0 for an empty expression, a value that matches no operator or comma in the
        // checks that call it.
        return expressao.length() > 0 ? expressao.charAt(expressao.length() - 1) : 0;
    }

    private void adicionaDigito(char digito) {
        expressao.append(digito);
        atualizaView();
    }

    /**
     * One comma per number; a comma typed first in a number gets a leading zero ("0,").
     */
    private void adicionaVirgula() {
        // Walks back to the start of the current number, stopping after an operator or the leading
        // '-'. Example: for "12×3" the start is 3 and "3" has no comma, giving "12×3,"; for "12×"
        // the start equals the length, giving "12×0,".
        int inicioNumero = expressao.length();
        while (inicioNumero > 0 && OPERADORES.indexOf(expressao.charAt(inicioNumero - 1)) < 0
                && expressao.charAt(inicioNumero - 1) != '-') {
            inicioNumero--;
        }
        if (expressao.indexOf(",", inicioNumero) >= 0) {
            return;
        }
        if (inicioNumero == expressao.length()) {
            expressao.append('0');
        }
        expressao.append(',');
        atualizaView();
    }

    /**
     * An operator after another replaces it; a minus at the start makes the first number
     * negative (a negative percentage means a surcharge to the callers).
     */
    private void adicionaOperador(char operador) {
        char ultimo = ultimo();
        // With nothing typed, or only the sign, the subtract key alone is accepted and sets '-';
        // other operators are ignored.
        if (expressao.length() == 0 || (expressao.length() == 1 && ultimo == '-')) {
            if (operador == '−') {
                expressao.setLength(0);
                expressao.append('-');
                atualizaView();
            }
            return;
        }
        // A trailing operator or comma is dropped first, so "5+" then × gives "5×", and "12," then
        // + gives "12+".
        if (OPERADORES.indexOf(ultimo) >= 0 || ultimo == ',') {
            expressao.setLength(expressao.length() - 1);
        }
        expressao.append(operador);
        atualizaView();
    }

    /**
     * Works the expression out and reports it. The display then shows the result, so the next
     * operator goes on from it. An expression that cannot be worked out (division by zero) shows
     * an error and reports nothing.
     */
    private void calcula() {
        String texto = expressao.toString();
        // Strips a dangling tail, so "12×3+" is evaluated as "12×3"; avalia needs every operator
        // to be followed by a number.
        while (texto.length() > 0 && (OPERADORES.indexOf(texto.charAt(texto.length() - 1)) >= 0
                || texto.charAt(texto.length() - 1) == ',' || texto.charAt(texto.length() - 1) == '-')) {
            texto = texto.substring(0, texto.length() - 1);
        }
        if (texto.isEmpty()) {
            // Empty, or only "-": nothing changes and the listener is not called.
            return;
        }
        BigDecimal resultado;
        try {
            resultado = avalia(texto);
        } catch (ArithmeticException | NumberFormatException e) {
            expressao.setLength(0);
            tvExpressao.setText(R.string.calculadora_erro);
            return;
        }
        // Plain notation, no trailing zeros and a comma separator: 7.50 shows as "7,5" and 2×50 as
        // "100", not "1E+2".
        String textoResultado = resultado.stripTrailingZeros().toPlainString().replace('.', ',');
        expressao = new StringBuilder(textoResultado);
        atualizaView();
        if (mAoClicarIgualListener != null) {
            // The listener gets the evaluated text, not the result string; doubleValue may round a
            // long decimal.
            mAoClicarIgualListener.aoClicar(texto, resultado.doubleValue());
        }
    }

    private static BigDecimal avalia(String texto) {
        List<BigDecimal> numeros = new ArrayList<>();
        List<Character> operadores = new ArrayList<>();
        int i = 0;
        // Each number may start with '-' and runs until the next operator, which is stored and
        // skipped: "2+3×4−1" gives numbers [2, 3, 4, 1] and operators [+, −, ×, −] minus the first
        // −, that is [+, ×, −].
        while (i < texto.length()) {
            int inicio = i;
            if (texto.charAt(i) == '-') {
                i++;
            }
            while (i < texto.length() && OPERADORES.indexOf(texto.charAt(i)) < 0) {
                i++;
            }
            numeros.add(new BigDecimal(texto.substring(inicio, i).replace(',', '.')));
            if (i < texto.length()) {
                operadores.add(texto.charAt(i));
                i++;
            }
        }
        // × and ÷ first, then + and − from left to right.
        List<BigDecimal> termos = new ArrayList<>();
        List<Character> somas = new ArrayList<>();
        BigDecimal atual = numeros.get(0);
        // Folds × and ÷ into the running term, while + or − closes it. In the example the terms
        // are [2, 12, 1] with [+, −], and the sum below gives 13.
        for (int k = 0; k < operadores.size(); k++) {
            char op = operadores.get(k);
            BigDecimal proximo = numeros.get(k + 1);
            if (op == '×') {
                atual = atual.multiply(proximo);
            } else if (op == '÷') {
                // DECIMAL64 rounds to 16 significant digits, half-even, so 1÷3 gives
                // 0.3333333333333333 instead of throwing for a quotient that never terminates.
                atual = atual.divide(proximo, MathContext.DECIMAL64);
            } else {
                termos.add(atual);
                somas.add(op);
                atual = proximo;
            }
        }
        termos.add(atual);
        BigDecimal total = termos.get(0);
        for (int k = 0; k < somas.size(); k++) {
            // Any operator other than '+' is subtracted; only + and − reach somas.
            total = somas.get(k) == '+' ? total.add(termos.get(k + 1)) : total.subtract(termos.get(k + 1));
        }
        return total;
    }
}
