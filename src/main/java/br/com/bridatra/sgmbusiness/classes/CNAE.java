/*
 * Holds an activity code and its description as a plain mutable pair, with constructors for none,
 * the code alone or both. Nothing is validated, so either field may stay null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * An economic activity code (CNAE) with its description.
 */
public class CNAE implements GenericClass {

    private String codigo;
    private String descricao;

    public CNAE() {
    }

    /**
     * Leaves descricao null, for when only the code is known.
     */
    public CNAE(String codigo) {
        this.codigo = codigo;
    }

    public CNAE(String codigo, String descricao) {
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

    @Override
    public Long getId() {
        return null;
    }
}
