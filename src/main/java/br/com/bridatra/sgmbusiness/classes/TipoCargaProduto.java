/*
 * Holds a tipoCarga code with an optional descricao and a prioridadeDeEntrega kept as a String;
 * getId returns null because no field is an identifier.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class TipoCargaProduto implements GenericClass {
    private String tipoCarga;
    private String descricao;
    /**
     * Stored as a String, so any ordering by this value compares text: with String.compareTo, "10"
     * sorts before "9".
     */
    private String prioridadeDeEntrega;

    public TipoCargaProduto() {
    }

    /**
     * Sets only tipoCarga and leaves descricao and prioridadeDeEntrega null.
     */
    public TipoCargaProduto(String tipoCarga) {
        this.tipoCarga = tipoCarga;
    }

    public TipoCargaProduto(String tipoCarga, String descricao, String prioridadeDeEntrega) {
        this.tipoCarga = tipoCarga;
        this.descricao = descricao;
        this.prioridadeDeEntrega = prioridadeDeEntrega;
    }

    @Override
    public Long getId() {
        return null;
    }

    public String getTipoCarga() {
        return tipoCarga;
    }

    public void setTipoCarga(String tipoCarga) {
        this.tipoCarga = tipoCarga;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPrioridadeDeEntrega() {
        return prioridadeDeEntrega;
    }

    public void setPrioridadeDeEntrega(String prioridadeDeEntrega) {
        this.prioridadeDeEntrega = prioridadeDeEntrega;
    }
}
