package br.com.bridatra.sgmbusiness.exception;

/**
 * One validation error: the message shown to the user and its type (ConstantesOld.TIPO_ERRO_*).
 */
public class ErrorObject {

    private String erro;
    private String tipo;

    public ErrorObject(String erro, String tipo) {
        this.erro = erro;
        this.tipo = tipo;
    }

    public String getErro() {
        return erro;
    }

    public String getTipo() {
        return tipo;
    }
}
