package br.com.bridatra.sgmbusiness.interfaces;

import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;

/**
 * Implemented by the activity hosting the order fragments, told when the order changes.
 */
public interface OnPedidoAlteradoListener {

    void onPedidoAlterado(Pedido pedido);

    /**
     * The order changed but the item list is already up to date, unless recarregaItens is true.
     */
    void onPedidoAlteradoSemAtualizarListaItem(Pedido pedido, boolean recarregaItens);

    void onClienteAlterado(Long codigoCliente);

    void onFiltroProdutoAlterado(FiltroProduto filtroProduto);
}
