/*
 * Pairs a codigoCliente with a codigoProduto and the quantity qtComprada, all set through the
 * constructor or setters with no checks.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabmixcliente", filled by MixClienteDao.
 */
public class MixCliente implements GenericClass {

    private String codigoCliente;
    private String codigoProduto;
    /**
     * Boxed Double that is null when never set, and unboxing it then throws NullPointerException.
     * Zero and negative values are accepted as given.
     */
    private Double qtComprada;

    public MixCliente() {
    }

    public MixCliente(String codigoCliente, String codigoProduto, Double qtComprada) {
        this.codigoCliente = codigoCliente;
        this.codigoProduto = codigoProduto;
        this.qtComprada = qtComprada;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public Double getQtComprada() {
        return qtComprada;
    }

    public void setQtComprada(Double qtComprada) {
        this.qtComprada = qtComprada;
    }

    /**
     * Returns null; the pair of codes is the only identifying data, and it is not exposed through
     * getId.
     */
    @Override
    public Long getId() {
        return null;
    }
}
