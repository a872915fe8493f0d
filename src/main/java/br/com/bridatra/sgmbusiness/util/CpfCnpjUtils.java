package br.com.bridatra.sgmbusiness.util;

/**
 * Check-digit validation of CPF (11 digits) and CNPJ (14 digits). The value may carry its mask:
 * everything but digits is dropped first.
 */
public class CpfCnpjUtils {

    private static final int[] PESOS_CPF = {11, 10, 9, 8, 7, 6, 5, 4, 3, 2};
    private static final int[] PESOS_CNPJ = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

    public static boolean isValid(String valor) {
        if (valor == null) {
            return false;
        }
        String digitos = valor.replaceAll("[^0-9]", "");
        if (digitos.length() == 11) {
            return isValidCPF(digitos);
        } else if (digitos.length() == 14) {
            return isValidCNPJ(digitos);
        }
        return false;
    }

    private static boolean isValidCPF(String cpf) {
        if (todosIguais(cpf)) {
            return false;
        }
        int dv1 = digitoVerificador(cpf.substring(0, 9), PESOS_CPF);
        int dv2 = digitoVerificador(cpf.substring(0, 9) + dv1, PESOS_CPF);
        return cpf.equals(cpf.substring(0, 9) + dv1 + dv2);
    }

    private static boolean isValidCNPJ(String cnpj) {
        if (todosIguais(cnpj)) {
            return false;
        }
        int dv1 = digitoVerificador(cnpj.substring(0, 12), PESOS_CNPJ);
        int dv2 = digitoVerificador(cnpj.substring(0, 12) + dv1, PESOS_CNPJ);
        return cnpj.equals(cnpj.substring(0, 12) + dv1 + dv2);
    }

    /**
     * Weighted sum modulo 11; the weights are aligned to the right of the digits, so the same
     * table serves the first and the second check digit.
     */
    private static int digitoVerificador(String base, int[] pesos) {
        int soma = 0;
        int desloc = pesos.length - base.length();
        for (int i = 0; i < base.length(); i++) {
            soma += (base.charAt(i) - '0') * pesos[desloc + i];
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }

    private static boolean todosIguais(String digitos) {
        for (int i = 1; i < digitos.length(); i++) {
            if (digitos.charAt(i) != digitos.charAt(0)) {
                return false;
            }
        }
        return true;
    }
}
