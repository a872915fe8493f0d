/*
 * Holds six summary values, two String and four numeric, each with a getter and setter. Every
 * field is initialized at its declaration, so the implicit no-argument constructor yields empty
 * strings and zeros rather than nulls. getId always returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ResumoVendaPeso implements GenericClass {

    /**
     * These field initializers take the place of an explicit constructor, and any constructor
     * added later still runs them before its own body.
     */
    private String codigoRCAUsuario = "";
    private String nomeUsuario = "";
    private Long qtdClientes = 0L;
    private Long qtdClientesPositivados = 0L;
    private Double valorVendido = 0.0;
    private Double pesoTotal = 0.0;

    public String getCodigoRCAUsuario() {
        return codigoRCAUsuario;
    }

    public void setCodigoRCAUsuario(String codigoRCAUsuario) {
        this.codigoRCAUsuario = codigoRCAUsuario;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public void setNomeUsuario(String nomeUsuario) {
        this.nomeUsuario = nomeUsuario;
    }

    public Long getQtdClientes() {
        return qtdClientes;
    }

    public void setQtdClientes(Long qtdClientes) {
        this.qtdClientes = qtdClientes;
    }

    public Long getQtdClientesPositivados() {
        return qtdClientesPositivados;
    }

    public void setQtdClientesPositivados(Long qtdClientesPositivados) {
        this.qtdClientesPositivados = qtdClientesPositivados;
    }

    public Double getValorVendido() {
        return valorVendido;
    }

    public void setValorVendido(Double valorVendido) {
        this.valorVendido = valorVendido;
    }

    public Double getPesoTotal() {
        return pesoTotal;
    }

    public void setPesoTotal(Double pesoTotal) {
        this.pesoTotal = pesoTotal;
    }

    /**
     * Returns null; neither codigoRCAUsuario nor any other field is used as the id.
     */
    @Override
    public Long getId() {
        return null;
    }
}
