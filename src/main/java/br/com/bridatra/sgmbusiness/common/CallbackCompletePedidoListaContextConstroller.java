/*
 * Single no-argument callback through which an implementer is told that completion occurred.
 */
package br.com.bridatra.sgmbusiness.common;

public interface CallbackCompletePedidoListaContextConstroller {
    public void onComplete();
}
