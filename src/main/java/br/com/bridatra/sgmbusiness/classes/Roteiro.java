/*
 * Holds a route entry as a code and a description, each with a getter and setter; constructors set
 * neither, the code only, or both, and getId yields null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabroteiro", filled by RoteiroDao.
 */
public class Roteiro implements GenericClass {

    private String codigo;
    private String descricao;

    public Roteiro() {
    }

    public Roteiro(String codigo) {
        this.codigo = codigo;
    }

    public Roteiro(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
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

    /**
     * Always null: no Long field exists here.
     */
    @Override
    public Long getId() {
        return null;
    }
}
