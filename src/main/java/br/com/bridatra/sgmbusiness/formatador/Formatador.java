package br.com.bridatra.sgmbusiness.formatador;

/**
 * Puts the punctuation of a CNPJ or CPF back on a string of digits (dots, slash and dash already
 * removed by the caller). A value whose length does not fit the pattern comes back unchanged.
 */
public enum Formatador {
    CNPJ("##.###.###/####-##"),
    CPF("###.###.###-##");

    private final String mascara;
    private final int digitos;

    Formatador(String mascara) {
        this.mascara = mascara;
        this.digitos = mascara.replaceAll("[^#]", "").length();
    }

    /**
     * For example CNPJ.formata("11222333000181") gives "11.222.333/0001-81" and
     * CPF.formata("12345678909") gives "123.456.789-09".
     */
    public String formata(String valor) {
        if (valor == null || valor.length() != digitos) {
            return valor;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (char c : mascara.toCharArray()) {
            if (c == '#') {
                sb.append(valor.charAt(i++));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
