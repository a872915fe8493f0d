/*
 * Holds one notification: a Long id, tipoMensagem, remetente, mensagem, dataMensagem as text, and
 * three Long ids (idUsuarioRemetente, idUsuarioDestino, idObjeto). Values come in through the full
 * constructor, the id-only constructor or the setters, and getId hands back the stored id.
 * NotificacaoMensagemLocal repeats these eight fields and adds idOrigem and lida.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * A notification sent by the back-end (the local copy, with its read flag, is NotificacaoMensagemLocal).
 */
public class NotificacaoMensagem implements GenericClass {

    private Long id;
    private String tipoMensagem;
    private String remetente;
    private String mensagem;
    /**
     * dataMensagem is a String and is neither parsed nor validated here.
     */
    private String dataMensagem;
    private Long idUsuarioRemetente;
    private Long idUsuarioDestino;
    private Long idObjeto;

    public NotificacaoMensagem() {
    }

    /**
     * Sets only id; every other field stays null until a setter fills it.
     */
    public NotificacaoMensagem(Long id) {
        this.id = id;
    }

    /**
     * Takes the eight fields in declaration order. The three Long ids sit side by side at the end,
     * so swapping idUsuarioRemetente and idUsuarioDestino compiles without error.
     */
    public NotificacaoMensagem(Long id, String tipoMensagem, String remetente, String mensagem, String dataMensagem, Long idUsuarioRemetente, Long idUsuarioDestino, Long idObjeto) {
        this.id = id;
        this.tipoMensagem = tipoMensagem;
        this.remetente = remetente;
        this.mensagem = mensagem;
        this.dataMensagem = dataMensagem;
        this.idUsuarioRemetente = idUsuarioRemetente;
        this.idUsuarioDestino = idUsuarioDestino;
        this.idObjeto = idObjeto;
    }

    /**
     * Returns the stored id, which is null for an instance made with the no-argument constructor.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTipoMensagem() {
        return tipoMensagem;
    }

    public void setTipoMensagem(String tipoMensagem) {
        this.tipoMensagem = tipoMensagem;
    }

    public String getRemetente() {
        return remetente;
    }

    public void setRemetente(String remetente) {
        this.remetente = remetente;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getDataMensagem() {
        return dataMensagem;
    }

    public void setDataMensagem(String dataMensagem) {
        this.dataMensagem = dataMensagem;
    }

    public Long getIdUsuarioRemetente() {
        return idUsuarioRemetente;
    }

    public void setIdUsuarioRemetente(Long idUsuarioRemetente) {
        this.idUsuarioRemetente = idUsuarioRemetente;
    }

    public Long getIdUsuarioDestino() {
        return idUsuarioDestino;
    }

    public void setIdUsuarioDestino(Long idUsuarioDestino) {
        this.idUsuarioDestino = idUsuarioDestino;
    }

    public Long getIdObjeto() {
        return idObjeto;
    }

    public void setIdObjeto(Long idObjeto) {
        this.idObjeto = idObjeto;
    }

}
