/*
 * Single no-argument callback through which an implementer is told that a rollback occurred.
 */
package br.com.bridatra.sgmbusiness.common;

public interface CallbackRollbackPedidoListaContextConstroller {
    public void onRollback();
}
