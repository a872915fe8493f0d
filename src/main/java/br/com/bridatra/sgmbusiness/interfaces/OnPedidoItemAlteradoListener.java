package br.com.bridatra.sgmbusiness.interfaces;

import br.com.bridatra.sgmbusiness.classes.PedidoItem;

/**
 * Implemented by the activity hosting the order item fragments, told when the item changes.
 */
public interface OnPedidoItemAlteradoListener {

    void onPedidoItemAlterado(PedidoItem pedidoItem);
}
