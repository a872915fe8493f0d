/*
 * Holds one restriction row: a code, a numeric type and a value kept as text, with no logic beyond
 * getters and setters.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabdescontorestricao3306", filled by DescontoRestricao3306Dao.
 */
public class DescontoRestricao3306 implements GenericClass {

    private String codigo;
    private Long tipo;
    /**
     * The value is text regardless of tipo, so any numeric or coded reading of it is up to
     * callers.
     */
    private String valor;

    public DescontoRestricao3306() {
    }

    public DescontoRestricao3306(String codigo, Long tipo, String valor) {
        this.codigo = codigo;
        this.tipo = tipo;
        this.valor = valor;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Long getTipo() {
        return tipo;
    }

    public void setTipo(Long tipo) {
        this.tipo = tipo;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * Always returns null for every instance.
     */
    @Override
    public Long getId() {
        return null;
    }
}
