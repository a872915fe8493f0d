/*
 * Holds the criteria for an order search by user. The constructor sets only IdUsuario, so
 * CodigoPedidoRCA stays null until setCodigoPedidoRCA is called.
 */
package br.com.bridatra.sgmbusiness.bean;

import java.util.List;

public class ProcurarPedidoBean {

    private Long IdUsuario;

    private List<Long> CodigoPedidoRCA;

    public ProcurarPedidoBean(Long idUsuario) {
        IdUsuario = idUsuario;
    }

    public Long getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        IdUsuario = idUsuario;
    }

    public List<Long> getCodigoPedidoRCA() {
        return CodigoPedidoRCA;
    }

    public void setCodigoPedidoRCA(List<Long> codigoPedidoRCA) {
        CodigoPedidoRCA = codigoPedidoRCA;
    }
}
