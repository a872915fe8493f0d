/*
 * Pairs a codBrex with a client code and a quantity, all three Long; there is no logic beyond the
 * accessors, and getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class BrindeCliente implements GenericClass {

    private Long codBrex;
    private Long codCli;
    /**
     * Long, whereas the quantity fields of Brinde are Double, so moving values between them needs
     * an explicit conversion and drops fractions.
     */
    private Long qtBrinde;

    public BrindeCliente() {
    }

    public BrindeCliente(Long codBrex, Long codCli, Long qtBrinde) {
        this.codBrex = codBrex;
        this.codCli = codCli;
        this.qtBrinde = qtBrinde;
    }

    public Long getCodBrex() {
        return codBrex;
    }

    public void setCodBrex(Long codBrex) {
        this.codBrex = codBrex;
    }

    public Long getCodCli() {
        return codCli;
    }

    public void setCodCli(Long codCli) {
        this.codCli = codCli;
    }

    public Long getQtBrinde() {
        return qtBrinde;
    }

    public void setQtBrinde(Long qtBrinde) {
        this.qtBrinde = qtBrinde;
    }

    @Override
    public Long getId() {
        return null;
    }
}
