package br.com.bridatra.sgmbusiness.dialogs;

/**
 * The calculator the screens open: starts with the value they pass, in pt-BR form ("12,50") or
 * empty.
 */
public class CalculadoraDialogGBFragment extends CalculadoraDialogFragment {

    private static CalculadoraDialogGBFragment instance;

    public static CalculadoraDialogGBFragment novaInstancia(String valorInicial) {
        CalculadoraDialogGBFragment.instance = new CalculadoraDialogGBFragment();
        CalculadoraDialogGBFragment.instance.valorInicial = valorInicial;
        return CalculadoraDialogGBFragment.instance;
    }
}
