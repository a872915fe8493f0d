/*
 * Holds one praça row with codigo, descricao, rota, codigoRegiao and situacao, all as text and set
 * by the constructors or setters; toString yields only descricao.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * A delivery area (praça) a customer can be assigned to; situacao "A" = active.
 */
public class Praca implements GenericClass {

    private String codigo;
    private String descricao;
    private String rota;
    private String codigoRegiao;
    /**
     * situacao is not checked against "A" or any other value here, so it is kept exactly as given.
     */
    private String situacao;

    public Praca() {
    }

    /**
     * Code-only constructor: descricao stays null, so toString returns null until setDescricao is
     * called.
     */
    public Praca(String codigo) {
        this.codigo = codigo;
    }

    public Praca(String codigo, String descricao, String rota, String codigoRegiao, String situacao) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.rota = rota;
        this.codigoRegiao = codigoRegiao;
        this.situacao = situacao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getRota() {
        return rota;
    }

    public void setRota(String rota) {
        this.rota = rota;
    }

    public String getCodigoRegiao() {
        return codigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        this.codigoRegiao = codigoRegiao;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    /**
     * The description alone: the spinner's search text.
     */
    @Override
    public String toString() {
        // Two praças with the same descricao but different codigo print the same text. A null
        // descricao makes toString return null rather than a string.
        return descricao;
    }

    @Override
    public Long getId() {
        return null;
    }
}
