/*
 * Data holder for a restriction row tied to a codBrex and grupoRegra, with a validacao text, a
 * tipo, and both a Double codigo and a String codigoA. It is the only class here whose getId
 * returns a stored field, so its identity is non-null once id is set. No logic chooses between the
 * two codes or validates any field.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class BrindeRestricao implements GenericClass {

    /**
     * Null until set through the id constructors or setId.
     */
    private Long id;
    private Long codBrex;
    private String validacao;
    private String tipo;
    /**
     * Both codigo and codigoA are stored side by side; nothing requires one or both to be filled,
     * and neither is derived from the other.
     */
    private Double codigo;
    private String codigoA;
    private Long grupoRegra;

    public BrindeRestricao() {
    }

    /**
     * Sets only id, leaving every other field null.
     */
    public BrindeRestricao(Long id) {
        this.id = id;
    }

    public BrindeRestricao(Long id, Long codBrex, String validacao, String tipo, Double codigo, String codigoA, Long grupoRegra) {
        this.id = id;
        this.codBrex = codBrex;
        this.validacao = validacao;
        this.tipo = tipo;
        this.codigo = codigo;
        this.codigoA = codigoA;
        this.grupoRegra = grupoRegra;
    }

    /**
     * Returns the stored id, so instances built with the no-arg constructor report null until
     * setId is called.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCodBrex() {
        return codBrex;
    }

    public void setCodBrex(Long codBrex) {
        this.codBrex = codBrex;
    }

    public String getValidacao() {
        return validacao;
    }

    public void setValidacao(String validacao) {
        this.validacao = validacao;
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

    public String getCodigoA() {
        return codigoA;
    }

    public void setCodigoA(String codigoA) {
        this.codigoA = codigoA;
    }

    public Long getGrupoRegra() {
        return grupoRegra;
    }

    public void setGrupoRegra(Long grupoRegra) {
        this.grupoRegra = grupoRegra;
    }

}
