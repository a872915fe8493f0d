/*
 * Decides whether an order already transmitted may still be edited, using a global "S" flag and a
 * comma-separated list of allowed positions in ConstantesParametros. The overloads for
 * PedidoListaBean and Pedido return false on null and otherwise delegate to the String version
 * with the order's current position.
 */
package br.com.bridatra.sgmbusiness.util;

import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.classes.Pedido;

import com.annimon.stream.Stream;

public class PedidoValidador {

    public static boolean permiteEditarPedidoTransmitido(String posicao) {
        // Only the exact uppercase "S" enables editing; any other value refuses every position.
        if (!ConstantesParametros.PERMITE_ALTERAR_PEDIDO_ENVIADO.equals("S"))
            return false;

        if (posicao == null || posicao.trim().isEmpty())
            return false;

        String[] posicoes = ConstantesParametros.POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO.split(",");
        if (posicoes == null || posicoes.length == 0)
            return false;

        // Compares trimmed list entries with the position exactly as given, case-sensitive. An
        // entry "T" allows any non-blank position. With "L, M", position "M" is allowed but " M"
        // is not.
        return Stream.of(posicoes).anyMatch(item -> item.trim().equals(posicao) || item.trim().equals("T"));
    }

    public static boolean permiteEditarPedidoTransmitido(PedidoListaBean pedido) {
        if (pedido == null)
            return false;

        return permiteEditarPedidoTransmitido(pedido.getPosicaoAtual());
    }

    public static boolean permiteEditarPedidoTransmitido(Pedido pedido) {
        if (pedido == null)
            return false;

        return permiteEditarPedidoTransmitido(pedido.getPosicaoAtual());
    }
    public static String[] obterPosicoesLiberadasEdicao() {
        String[] posicoes = ConstantesParametros.POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO.split(",");
        if (posicoes == null || posicoes.length == 0)
            return new String[0];

        // Returns the entries trimmed, so "L, M" gives ["L", "M"]. A "T" entry is returned as it
        // is, not expanded into positions.
        return  Stream.of(posicoes).map(String::trim).toArray(String[]::new);
    }
}
