package br.com.bridatra.sgmbusiness.exception;

import java.util.ArrayList;
import java.util.List;

import br.com.bridatra.sgmbusiness.util.ConstantesOld;

/**
 * Collects the validation errors of an operation; thrown when at least one was added.
 */
public class BOValidationException extends BOException {

    private final List<ErrorObject> erros = new ArrayList<>();

    public BOValidationException(String message) {
        super(message);
    }

    /**
     * Adds a plain validation error (type ConstantesOld.TIPO_ERRO_VALIDACAO).
     */
    public void addError(String erro) {
        addError(erro, ConstantesOld.TIPO_ERRO_VALIDACAO);
    }

    public void addError(String erro, String tipo) {
        erros.add(new ErrorObject(erro, tipo));
    }

    public List<ErrorObject> getErros() {
        return erros;
    }

    /**
     * Whether any collected error has the given type, e.g. "C" for the credit limit.
     */
    public boolean temTipoErro(String tipo) {
        for (ErrorObject erro : erros) {
            if (tipo.equals(erro.getTipo())) {
                return true;
            }
        }
        return false;
    }
}
