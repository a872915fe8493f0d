/*
 * Holds a code and a description as a plain mutable pair with no logic.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabdistribuicao", filled by DistribuicaoDao.
 */
public class Distribuicao implements GenericClass {

    private String codigo;
    private String descricao;

    public Distribuicao() {
    }

    /**
     * Sets only the code; descricao stays null until setDescricao is called.
     */
    public Distribuicao(String codigo) {
        this.codigo = codigo;
    }

    public Distribuicao(String codigo, String descricao) {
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
     * Always returns null; codigo is not reachable through getId.
     */
    @Override
    public Long getId() {
        return null;
    }
}
