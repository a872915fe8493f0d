/*
 * Holds one row of a per-user sales summary: user code and name, total weight, client count,
 * positivated-client count and sold value. It has only the no-argument constructor, so a row is
 * filled through the setters. Each field stays null until set, no value is derived or checked, and
 * getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ResumoVendaPesoDia implements GenericClass {

    private String codigoRCAUsuario;
    private String nomeUsuario;
    private Double pesoTotal;
    /**
     * The two client counts are independent boxed Longs, and nothing keeps qtdClientesPositivados
     * at or below qtdClientes.
     */
    private Long qtdClientes;
    private Long qtdClientesPositivados;
    private Double valorVendido;

    // Construtor padrão
    public ResumoVendaPesoDia() {
    }

    // Getters e setters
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

    @Override
    public Long getId() {
        return null;
    }

}
