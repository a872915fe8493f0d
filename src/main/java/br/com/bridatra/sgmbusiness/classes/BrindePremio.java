/*
 * Links a codBrex to a product code, a Double quantity and a grupoRegra number, as plain data with
 * accessors only; getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class BrindePremio implements GenericClass {

    private Long codBrex;
    private Long codProd;
    /**
     * Double, so fractional quantities and null are allowed.
     */
    private Double qt;
    /**
     * Same name and Long type as the grupoRegra fields of BrindeRegra and BrindeRestricao; nothing
     * here checks that a matching value exists there.
     */
    private Long grupoRegra;

    public BrindePremio() {
    }

    public BrindePremio(Long codBrex, Long codProd, Double qt, Long grupoRegra) {
        this.codBrex = codBrex;
        this.codProd = codProd;
        this.qt = qt;
        this.grupoRegra = grupoRegra;
    }

    public Long getCodBrex() {
        return codBrex;
    }

    public void setCodBrex(Long codBrex) {
        this.codBrex = codBrex;
    }

    public Long getCodProd() {
        return codProd;
    }

    public void setCodProd(Long codProd) {
        this.codProd = codProd;
    }

    public Double getQt() {
        return qt;
    }

    public void setQt(Double qt) {
        this.qt = qt;
    }

    public Long getGrupoRegra() {
        return grupoRegra;
    }

    public void setGrupoRegra(Long grupoRegra) {
        this.grupoRegra = grupoRegra;
    }

    /**
     * Null for every instance.
     */
    @Override
    public Long getId() {
        return null;
    }

}
