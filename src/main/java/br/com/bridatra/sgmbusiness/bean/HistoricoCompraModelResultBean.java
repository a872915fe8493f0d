/*
 * Holds one month of a customer's purchase history, with year, month and its description, amount
 * bought and the ProdutosPositivados count, and converts it to HistoricoCompra. The fields are
 * public and also have setters, so they can be filled either way.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.HistoricoCompra;

public class HistoricoCompraModelResultBean {

    public long Ano;
    public long CodigoCliente;
    public String CodigoRCA;
    public String CodigoUnidade;
    /**
     * Mes is numeric while MesDescricao holds separate text, and nothing here keeps the two
     * consistent.
     */
    public long Mes;
    public String MesDescricao;
    public long ProdutosPositivados;
    public double ValorComprado;

    public String getCodigoUnidade() {
        return CodigoUnidade;
    }
    public void setCodigoUnidade(String codigoUnidade) {
        CodigoUnidade = codigoUnidade;
    }

    public long getCodigoCliente() {
        return CodigoCliente;
    }
    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public long getAno() {
        return Ano;
    }
    public void setAno(long ano) {
        Ano = ano;
    }

    public long getMes() {
        return Mes;
    }
    public void setMes(long mes) {
        Mes = mes;
    }

    public String getMesDescricao() {
        return MesDescricao;
    }
    public void setMesDescricao(String Mesdescricao) {
        this.MesDescricao = Mesdescricao;
    }

    public double getValorComprado() {
        return ValorComprado;
    }
    public void setValorComprado(double valorComprado) {
        ValorComprado = valorComprado;
    }

    public long getProdutosPositivados() {
        return ProdutosPositivados;
    }
    public void setProdutosPositivados(long produtosPositivados) {
        ProdutosPositivados = produtosPositivados;
    }

    public String getCodigoRCA() {
        return CodigoRCA;
    }
    public void setCodigoRCA(String codigoRCA) {
        CodigoRCA = codigoRCA;
    }

    /**
     * Arguments follow HistoricoCompra's constructor order, which differs from the field order
     * here: CodigoUnidade first, then client, year, month, description, amount,
     * ProdutosPositivados, and CodigoRCA last. Ano and Mes are both long, so swapping them would
     * still compile.
     */
    public HistoricoCompra toHistoricoCompra() {

        return new HistoricoCompra(
                this.CodigoUnidade,
                this.CodigoCliente,
                this.Ano,
                this.Mes,
                this.MesDescricao,
                this.ValorComprado,
                this.ProdutosPositivados,
                this.CodigoRCA
        );
    }
}
