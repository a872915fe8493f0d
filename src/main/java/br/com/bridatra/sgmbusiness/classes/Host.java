/*
 * Holds the connection settings for one host: nome, numeroTentativas, ordemPrioridade, tipo,
 * usuario, senha and porta. They are set through the constructors or setters, and toString joins
 * nome with the trimmed porta into a host:port text. No field is checked or given a default.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabhost", filled by HostDao.
 */
public class Host implements GenericClass {

    private String nome;
    /**
     * numeroTentativas, ordemPrioridade and tipo are boxed Long and may be null, since the class
     * sets no defaults.
     */
    private Long numeroTentativas;
    private Long ordemPrioridade;
    private Long tipo;
    private String usuario;
    private String senha;
    private String porta;

    public Host() {
    }

    /**
     * Name-only constructor: porta stays null, so toString gives just nome.
     */
    public Host(String nome) {
        this.nome = nome;
    }

    public Host(String nome, Long numeroTentativas, Long ordemPrioridade, Long tipo, String usuario, String senha, String porta) {
        this.nome = nome;
        this.numeroTentativas = numeroTentativas;
        this.ordemPrioridade = ordemPrioridade;
        this.tipo = tipo;
        this.usuario = usuario;
        this.senha = senha;
        this.porta = porta;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Long getNumeroTentativas() {
        return numeroTentativas;
    }

    public void setNumeroTentativas(Long numeroTentativas) {
        this.numeroTentativas = numeroTentativas;
    }

    public Long getOrdemPrioridade() {
        return ordemPrioridade;
    }

    public void setOrdemPrioridade(Long ordemPrioridade) {
        this.ordemPrioridade = ordemPrioridade;
    }

    public Long getTipo() {
        return tipo;
    }

    public void setTipo(Long tipo) {
        this.tipo = tipo;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
    }

    public String getPorta() {
        return porta;
    }

    public void setPorta(String porta) {
        this.porta = porta;
    }

    /**
     * Host name with the port when one is set, e.g. "10.0.0.1:8080"; used as the host of the
     * web service address.
     */
    @Override
    public String toString() {
        // porta is trimmed before both the emptiness check and the join. So nome "srv" with porta
        // " 8080 " gives "srv:8080", while a null, empty or blank porta gives just "srv". A null
        // nome comes out as the text "null".
        return nome + (porta != null && !porta.trim().equals("") ? ":" + porta.trim() : "");
    }

    /**
     * Returns null for every host.
     */
    @Override
    public Long getId() {
        return null;
    }
}
