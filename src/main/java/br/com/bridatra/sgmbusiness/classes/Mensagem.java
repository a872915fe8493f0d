/*
 * Holds a message with a Long id, a tipo and the mensagem text. Unlike EstoqueVeiculo or Host, its
 * getId returns the stored id.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabmensagem", filled by MensagemDao.
 */
public class Mensagem implements GenericClass {

    private Long id;
    private String tipo;
    private String mensagem;

    public Mensagem() {
    }

    public Mensagem(Long id) {
        this.id = id;
    }

    public Mensagem(Long id, String tipo, String mensagem) {
        this.id = id;
        this.tipo = tipo;
        this.mensagem = mensagem;
    }

    /**
     * Returns the id field, so a Mensagem built with the no-argument constructor reports null
     * until setId is called.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

}
