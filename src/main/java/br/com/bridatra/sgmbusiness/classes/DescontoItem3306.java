/*
 * Holds one row of item data tied to a code: the code, a product code, a sequence number, a
 * product type and a packaging code. It is a plain mutable holder with no logic, and values go in
 * through the full constructor or the setters and come out unchanged through the getters. Any
 * field may be null, including after the no-argument constructor, which leaves all five unset.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabdescontoitem3306", filled by DescontoItem3306Dao.
 */
public class DescontoItem3306 implements GenericClass {

    private String codigo;
    /**
     * A String here, while EmbalagemProduto holds its product code as a Long, so joining the two
     * needs a conversion.
     */
    private String codigoProduto;
    private Long sequencia;
    private String tipoProduto;
    private String codigoEmbalagemProduto;

    public DescontoItem3306() {
    }

    /**
     * Arguments follow field order; the four Strings are not told apart by type, so a swap still
     * compiles.
     */
    public DescontoItem3306(String codigo, String codigoProduto, Long sequencia, String tipoProduto, String codigoEmbalagemProduto) {
        this.codigo = codigo;
        this.codigoProduto = codigoProduto;
        this.sequencia = sequencia;
        this.tipoProduto = tipoProduto;
        this.codigoEmbalagemProduto = codigoEmbalagemProduto;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
    }

    public String getTipoProduto() {
        return tipoProduto;
    }

    public void setTipoProduto(String tipoProduto) {
        this.tipoProduto = tipoProduto;
    }

    public String getCodigoEmbalagemProduto() {
        return codigoEmbalagemProduto;
    }

    public void setCodigoEmbalagemProduto(String codigoEmbalagemProduto) {
        this.codigoEmbalagemProduto = codigoEmbalagemProduto;
    }

    /**
     * Always returns null; no field here is exposed as an id.
     */
    @Override
    public Long getId() {
        return null;
    }
}
