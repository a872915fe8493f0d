/*
 * Carries nine daily figures, five Long and four Double, each exposed by a getter and setter. The
 * only constructor starts every field at zero, so a fresh instance reports 0 or 0.0 everywhere
 * instead of null. No figure is computed from another here, and getId always returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ResultadoDia implements GenericClass {

    private Long idUsuario;
    private Double valorTotalVendidoDia;
    private Long qtdClientesAtendidos;
    private Long qtdClientesPositivadosDia;
    private Long quantidadePedidosDia;
    /**
     * Stored as given: changing valorTotalVendidoDia or quantidadePedidosDia does not recompute
     * it, so a caller that sets those must also set this field to keep the figures consistent.
     */
    private Double ticketMedioDia;
    private Double valorMetaDia;
    private Long qtdMixVendido;
    private Double pesoVendidoDia;

    /**
     * Because of this zeroing, the getters never yield null unless a setter is later called with
     * null.
     */
    public ResultadoDia() {
        this.idUsuario = 0L;
        this.valorTotalVendidoDia = 0.0;
        this.qtdClientesAtendidos = 0L;
        this.qtdClientesPositivadosDia = 0L;
        this.quantidadePedidosDia = 0L;
        this.ticketMedioDia = 0.0;
        this.valorMetaDia = 0.0;
        this.qtdMixVendido = 0L;
        this.pesoVendidoDia = 0.0;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    /**
     * Setters accept null, which undoes the zero default for that one field only.
     */
    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Double getValorTotalVendidoDia() {
        return valorTotalVendidoDia;
    }

    public void setValorTotalVendidoDia(Double valorTotalVendidoDia) {
        this.valorTotalVendidoDia = valorTotalVendidoDia;
    }

    public Long getQtdClientesAtendidos() {
        return qtdClientesAtendidos;
    }

    public void setQtdClientesAtendidos(Long qtdClientesAtendidos) {
        this.qtdClientesAtendidos = qtdClientesAtendidos;
    }

    public Long getQtdClientesPositivadosDia() {
        return qtdClientesPositivadosDia;
    }

    public void setQtdClientesPositivadosDia(Long qtdClientesPositivadosDia) {
        this.qtdClientesPositivadosDia = qtdClientesPositivadosDia;
    }

    public Long getQuantidadePedidosDia() {
        return quantidadePedidosDia;
    }

    public void setQuantidadePedidosDia(Long quantidadePedidosDia) {
        this.quantidadePedidosDia = quantidadePedidosDia;
    }

    public Double getTicketMedioDia() {
        return ticketMedioDia;
    }

    public void setTicketMedioDia(Double ticketMedioDia) {
        this.ticketMedioDia = ticketMedioDia;
    }

    public Double getValorMetaDia() {
        return valorMetaDia;
    }

    public void setValorMetaDia(Double valorMetaDia) {
        this.valorMetaDia = valorMetaDia;
    }

    public Long getQtdMixVendido() {
        return qtdMixVendido;
    }

    public void setQtdMixVendido(Long qtdMixVendido) {
        this.qtdMixVendido = qtdMixVendido;
    }

    public Double getPesoVendidoDia() {
        return pesoVendidoDia;
    }

    public void setPesoVendidoDia(Double pesoVendidoDia) {
        this.pesoVendidoDia = pesoVendidoDia;
    }

    /**
     * Returns null even though idUsuario is present, because idUsuario is not used as the id.
     */
    @Override
    public Long getId() {
        return null;
    }
}
