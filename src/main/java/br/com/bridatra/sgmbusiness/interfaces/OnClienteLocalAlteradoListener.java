package br.com.bridatra.sgmbusiness.interfaces;

import br.com.bridatra.sgmbusiness.classes.ClienteLocal;

/**
 * Implemented by the activity hosting the customer registration fragments, told when the customer changes.
 */
public interface OnClienteLocalAlteradoListener {

    void onClienteLocalAlterado(ClienteLocal clienteLocal);
}
