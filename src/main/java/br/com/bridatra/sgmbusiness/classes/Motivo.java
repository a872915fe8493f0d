/*
 * Describes one reason record: an id, a description, a type and five exigeFoto settings, each held
 * as a String. The object is filled by a constructor or by setters and shown as text through
 * toString(), which upper-cases the description.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Motivo implements GenericClass {

    private Long idMotivo;
    private String descricao;
    private String tipo;
    /**
     * The five exigeFoto fields are plain Strings; nothing here maps them to booleans, so callers
     * decide which values count as set.
     */
    private String exigeFotoFrente;
    private String exigeFotoFundo;
    private String exigeFotoDefeito;
    private String exigeFotoEspecificacoes;
    private String exigeFotoCompleta;

    /**
     * Leaves descricao null, so toString() on an object made this way throws until setDescricao is
     * called.
     */
    public Motivo() {

    }

    /**
     * Only idMotivo is filled; descricao stays null just as with the empty constructor.
     */
    public Motivo(Long idMotivo) {
        this.idMotivo = idMotivo;
    }

    public Motivo(Long idMotivo, String descricao, String tipo, String exigeFotoFrente, String exigeFotoFundo, String exigeFotoDefeito, String exigeFotoEspecificacoes, String exigeFotoCompleta) {
        this.idMotivo = idMotivo;
        this.descricao = descricao;
        this.tipo = tipo;
        this.exigeFotoFrente = exigeFotoFrente;
        this.exigeFotoFundo = exigeFotoFundo;
        this.exigeFotoDefeito = exigeFotoDefeito;
        this.exigeFotoEspecificacoes = exigeFotoEspecificacoes;
        this.exigeFotoCompleta = exigeFotoCompleta;
    }

    public Long getIdMotivo() {
        return idMotivo;
    }

    public void setIdMotivo(Long idMotivo) {
        this.idMotivo = idMotivo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getExigeFotoFrente() {
        return exigeFotoFrente;
    }

    public void setExigeFotoFrente(String exigeFotoFrente) {
        this.exigeFotoFrente = exigeFotoFrente;
    }

    public String getExigeFotoFundo() {
        return exigeFotoFundo;
    }

    public void setExigeFotoFundo(String exigeFotoFundo) {
        this.exigeFotoFundo = exigeFotoFundo;
    }

    public String getExigeFotoDefeito() {
        return exigeFotoDefeito;
    }

    public void setExigeFotoDefeito(String exigeFotoDefeito) {
        this.exigeFotoDefeito = exigeFotoDefeito;
    }

    public String getExigeFotoEspecificacoes() {
        return exigeFotoEspecificacoes;
    }

    public void setExigeFotoEspecificacoes(String exigeFotoEspecificacoes) {
        this.exigeFotoEspecificacoes = exigeFotoEspecificacoes;
    }

    public String getExigeFotoCompleta() {
        return exigeFotoCompleta;
    }

    public void setExigeFotoCompleta(String exigeFotoCompleta) {
        this.exigeFotoCompleta = exigeFotoCompleta;
    }

    /**
     * Requires descricao to be non-null, otherwise NullPointerException. toUpperCase() uses the
     * default locale, so the text can differ by device locale; under a Turkish locale, for
     * example, 'i' becomes a dotted capital I.
     */
    @Override
    public String toString() {
        return descricao.toUpperCase();
    }

    /**
     * Returns null; the key is only reachable through getIdMotivo().
     */
    @Override
    public Long getId() {
        return null;
    }
}
