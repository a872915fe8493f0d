/*
 * Holds one row that links a CodigoProduto, a CodigoUnidade and a UFDestino to a numeric CodigoST;
 * getId returns null because no field is an identifier.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class TabTrib implements GenericClass {
    /**
     * Fields start with a capital letter, so the constructor and setters assign them without this;
     * renaming a parameter to the exact field name would turn the assignment into a
     * self-assignment and leave the field null.
     */
    private String CodigoProduto;
    private String CodigoUnidade;
    private String UFDestino;
    private Long CodigoST;

    public TabTrib() {
    }

    public TabTrib(String codigoProduto, String codigoUnidade, String ufDestino, Long codigoST) {
        CodigoProduto = codigoProduto;
        CodigoUnidade = codigoUnidade;
        UFDestino = ufDestino;
        CodigoST = codigoST;
    }

    public String getCodigoProduto() {
        return CodigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        CodigoProduto = codigoProduto;
    }

    public String getCodigoUnidade() {
        return CodigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        CodigoUnidade = codigoUnidade;
    }

    public String getUFDestino() {
        return UFDestino;
    }

    public void setUFDestino(String ufDestino) {
        UFDestino = ufDestino;
    }

    public Long getCodigoST() {
        return CodigoST;
    }

    public void setCodigoST(Long codigoST) {
        CodigoST = codigoST;
    }

    @Override
    public Long getId() {
        return null;
    }
}
