/*
 * Carries one sales-target record keyed by codigoUnidade and codigoRCA, with a value target, a
 * weight target and a client-count target, all read and written through plain accessors.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class MetaVenda implements GenericClass {

    private String codigoUnidade;
    private String codigoRCA;
    private Double metaValorVenda;
    private Double metaPesoVenda;
    private Long metaClientesPositivados;

    /**
     * Starts every field at a non-null default (empty codes, zero targets), so getters return no
     * null until a setter is passed one.
     */
    public MetaVenda() {
        codigoUnidade = "";
        codigoRCA = "";
        // The chained assignment puts the same boxed zero in both targets; Double is immutable, so
        // a later setter on one leaves the other at 0.0.
        metaValorVenda = metaPesoVenda = 0D;
        metaClientesPositivados = 0L;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public Double getMetaValorVenda() {
        return metaValorVenda;
    }

    public void setMetaValorVenda(Double metaValorVenda) {
        this.metaValorVenda = metaValorVenda;
    }

    public Double getMetaPesoVenda() {
        return metaPesoVenda;
    }

    public void setMetaPesoVenda(Double metaPesoVenda) {
        this.metaPesoVenda = metaPesoVenda;
    }

    public Long getMetaClientesPositivados() {
        return metaClientesPositivados;
    }

    public void setMetaClientesPositivados(Long metaClientesPositivados) {
        this.metaClientesPositivados = metaClientesPositivados;
    }

    /**
     * Always returns null, since the record has no id field of its own.
     */
    @Override
    public Long getId() {
        return null;
    }

}
