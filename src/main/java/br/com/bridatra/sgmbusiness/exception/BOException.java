package br.com.bridatra.sgmbusiness.exception;

/**
 * Checked error raised by a BO when a business operation can't be done.
 */
public class BOException extends Exception {

    public BOException(String message) {
        super(message);
    }
}
