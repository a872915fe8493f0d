/*
 * Holds one stock row of six values: codigoUnidade, codigoProduto, numeroCarregamento, two Double
 * quantities (estoque and saldo) and precoUnitario. It is filled either by the no-argument
 * constructor plus setters or by the six-argument constructor. Nothing is validated or derived, so
 * estoque and saldo never affect each other.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabestoqueveiculo", filled by EstoqueVeiculoDao.
 */
public class EstoqueVeiculo implements GenericClass {

    private String codigoUnidade;
    private String codigoProduto;
    private Long numeroCarregamento;
    /**
     * estoque, saldo and precoUnitario are boxed Double, so any of them can be null, and unboxing
     * a null one into a double throws NullPointerException.
     */
    private Double estoque;
    private Double saldo;
    private Double precoUnitario;

    public EstoqueVeiculo() {
    }

    /**
     * Arguments are stored as given, in field order. estoque and saldo share a type, so passing
     * them swapped still compiles and is not detected.
     */
    public EstoqueVeiculo(String codigoUnidade, String codigoProduto, Long numeroCarregamento, Double estoque, Double saldo, Double precoUnitario) {
        this.codigoUnidade = codigoUnidade;
        this.codigoProduto = codigoProduto;
        this.numeroCarregamento = numeroCarregamento;
        this.estoque = estoque;
        this.saldo = saldo;
        this.precoUnitario = precoUnitario;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public Long getNumeroCarregamento() {
        return numeroCarregamento;
    }

    public void setNumeroCarregamento(Long numeroCarregamento) {
        this.numeroCarregamento = numeroCarregamento;
    }

    public Double getEstoque() {
        return estoque;
    }

    public void setEstoque(Double estoque) {
        this.estoque = estoque;
    }

    public Double getSaldo() {
        return saldo;
    }

    public void setSaldo(Double saldo) {
        this.saldo = saldo;
    }

    public Double getPrecoUnitario() {
        return precoUnitario;
    }

    public void setPrecoUnitario(Double precoUnitario) {
        this.precoUnitario = precoUnitario;
    }

    /**
     * Returns null, so every instance reports the same id and only the fields tell rows apart.
     */
    @Override
    public Long getId() {
        return null;
    }
}
