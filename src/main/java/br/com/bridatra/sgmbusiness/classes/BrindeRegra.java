/*
 * Holds one rule row for a codBrex: a tipo String, a Double codigo, a grupoRegra, a tipoValor and
 * a vlMin/vlMax pair, plus qtMinRegrasAtender. The class has only accessors and two constructors.
 * It never checks that vlMin is at most vlMax, never compares any value against that range, and
 * allows any field to be null. getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class BrindeRegra implements GenericClass {

    private Long codBrex;
    private String tipo;
    /**
     * Stored as Double, so whole-number codes above 2^53 cannot all be represented exactly, and
     * printing one gives a decimal form such as 12.0.
     */
    private Double codigo;
    private Long grupoRegra;
    private String tipoValor;
    /**
     * vlMin and vlMax are set independently; either may be null, and no ordering between them is
     * enforced.
     */
    private Double vlMin;
    private Double vlMax;
    /**
     * Double rather than an integer type, so a fractional count can be stored.
     */
    private Double qtMinRegrasAtender;

    public BrindeRegra() {
    }

    /**
     * A Double codigo sits between String parameters, so the argument order must match exactly;
     * the two Double bounds can be swapped without a compile error.
     */
    public BrindeRegra(Long codBrex, String tipo, Double codigo, Long grupoRegra, String tipoValor, Double vlMin, Double vlMax, Double qtMinRegrasAtender) {
        this.codBrex = codBrex;
        this.tipo = tipo;
        this.codigo = codigo;
        this.grupoRegra = grupoRegra;
        this.tipoValor = tipoValor;
        this.vlMin = vlMin;
        this.vlMax = vlMax;
        this.qtMinRegrasAtender = qtMinRegrasAtender;
    }

    public Long getCodBrex() {
        return codBrex;
    }

    public void setCodBrex(Long codBrex) {
        this.codBrex = codBrex;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Double getCodigo() {
        return codigo;
    }

    public void setCodigo(Double codigo) {
        this.codigo = codigo;
    }

    public Long getGrupoRegra() {
        return grupoRegra;
    }

    public void setGrupoRegra(Long grupoRegra) {
        this.grupoRegra = grupoRegra;
    }

    public String getTipoValor() {
        return tipoValor;
    }

    public void setTipoValor(String tipoValor) {
        this.tipoValor = tipoValor;
    }

    public Double getVlMin() {
        return vlMin;
    }

    public void setVlMin(Double vlMin) {
        this.vlMin = vlMin;
    }

    public Double getVlMax() {
        return vlMax;
    }

    public void setVlMax(Double vlMax) {
        this.vlMax = vlMax;
    }

    public Double getQtMinRegrasAtender() {
        return qtMinRegrasAtender;
    }

    public void setQtMinRegrasAtender(Double qtMinRegrasAtender) {
        this.qtMinRegrasAtender = qtMinRegrasAtender;
    }

    /**
     * Always returns null.
     */
    @Override
    public Long getId() {
        return null;
    }
}
