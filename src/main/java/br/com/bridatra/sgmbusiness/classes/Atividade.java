/*
 * Mutable value holder for a code, a ramo text and a maximum surcharge/discount Double,
 * implementing GenericClass; string conversion shows ramo, and getId yields null for every
 * instance.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Atividade implements GenericClass {

    private String codigo;
    private String ramo;
    /**
     * Left null by the no-arg and code-only constructors; only the two-argument constructor
     * defaults it, to 0.0.
     */
    private Double acrescimoDescontoMaximo;

    public Atividade() {
    }

    public Atividade(String codigo) {
        this.codigo = codigo;
    }

    public Atividade(String codigo, String ramo, Double acrescimoDescontoMaximo) {
        this.codigo = codigo;
        this.ramo = ramo;
        this.acrescimoDescontoMaximo = acrescimoDescontoMaximo;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getRamo() {
        return ramo;
    }

    public void setRamo(String ramo) {
        this.ramo = ramo;
    }

    public Double getAcrescimoDescontoMaximo() {
        return acrescimoDescontoMaximo;
    }

    public void setAcrescimoDescontoMaximo(Double acrescimoDescontoMaximo) {
        this.acrescimoDescontoMaximo = acrescimoDescontoMaximo;
    }

    /**
     * Unlike the code-only constructor, this one sets the Double to 0.0, so callers can unbox it
     * without a null check.
     */
    public Atividade(String codigo, String ramo) {
        this.codigo = codigo;
        this.ramo = ramo;
        this.acrescimoDescontoMaximo = 0.0;
    }

    /**
     * Returns ramo alone, which is null for instances built without it, so concatenation then
     * prints "null".
     */
    @Override
    public String toString() {
        return this.ramo;
    }

    /**
     * Always null, whatever codigo holds.
     */
    @Override
    public Long getId() {
        return null;
    }
}
