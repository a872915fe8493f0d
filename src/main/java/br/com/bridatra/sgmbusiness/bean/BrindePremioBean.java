/*
 * Holds the codBrex, codProd and qt of a BrindePremio together with a product description given by
 * the caller, each with a getter and a setter.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.BrindePremio;

public class BrindePremioBean {
    private Long codBrex;
    private Long codProd;
    private Double qt;
    private String descricaoProduto;

    /**
     * mBrindePremio must be non-null; its three values are read once, so later setter calls on it
     * are not seen here.
     */
    public BrindePremioBean(BrindePremio mBrindePremio, String descricaoProduto) {
        this.codBrex = mBrindePremio.getCodBrex();
        this.codProd = mBrindePremio.getCodProd();
        this.qt = mBrindePremio.getQt();
        this.descricaoProduto = descricaoProduto;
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

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }
}
