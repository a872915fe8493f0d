package br.com.bridatra.sgmbusiness.dialogs;

/**
 * The calculator the screens open: starts with the value they pass, in pt-BR form ("12,50") or
 * empty.
 */
public class CalculadoraDialogGBFragment extends CalculadoraDialogFragment {

    public static CalculadoraDialogGBFragment novaInstancia(String valorInicial) {
        CalculadoraDialogGBFragment fragment = new CalculadoraDialogGBFragment();
        fragment.valorInicial = valorInicial;
        return fragment;
    }
}
