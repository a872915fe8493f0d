/*
 * Gathers one reference record for a client through setters and converts it into a
 * ClienteReferencia through toClienteReferencia. CodigoCliente and Sequencia are primitive longs
 * and LimiteCreditoReferencia is a primitive double, so unset numbers read 0 or 0.0. The remaining
 * five fields are Strings that stay null until set.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.ClienteReferencia;

public class ClienteReferenciaModelResultBean {

    private long CodigoCliente;
    /**
     * Sequencia is a separate long beside CodigoCliente. The two are passed first to the
     * ClienteReferencia constructor, in that order, so swapping them there would still compile.
     */
    private long Sequencia;
    private String Empresa;
    private String Telefone;
    private String Contato;
    private double LimiteCreditoReferencia;
    /**
     * The date is kept as a String with no parsing, so its format is whatever the source supplied.
     */
    private String DataUltimaCompraReferencia;
    private String ObservacaoReferencia;

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }
    public long getSequencia() {
        return Sequencia;
    }

    public void setSequencia(long sequencia) {
        Sequencia = sequencia;
    }

    public String getEmpresa() {
        return Empresa;
    }

    public void setEmpresa(String empresa) {
        Empresa = empresa;
    }

    public String getTelefone() {
        return Telefone;
    }

    public void setTelefone(String telefone) {
        Telefone = telefone;
    }

    public String getContato() {
        return Contato;
    }

    public void setContato(String contato) {
        Contato = contato;
    }

    public double getLimiteCreditoReferencia() {
        return LimiteCreditoReferencia;
    }

    public void setLimiteCreditoReferencia(double limiteCreditoReferencia) {
        LimiteCreditoReferencia = limiteCreditoReferencia;
    }

    public String getDataUltimaCompraReferencia() {
        return DataUltimaCompraReferencia;
    }

    public void setDataUltimaCompraReferencia(String dataUltimaCompraReferencia) {
        DataUltimaCompraReferencia = dataUltimaCompraReferencia;
    }

    public String getObservacaoReferencia() {
        return ObservacaoReferencia;
    }

    public void setObservacaoReferencia(String observacaoReferencia) {
        ObservacaoReferencia = observacaoReferencia;
    }

    /**
     * Passes the eight fields positionally: two longs, three Strings, a double, then two Strings.
     * The order must match the ClienteReferencia constructor, since adjacent same-typed values can
     * be swapped without a compile error.
     */
    public ClienteReferencia toClienteReferencia(){
        return new ClienteReferencia(CodigoCliente, Sequencia, Empresa, Telefone, Contato, LimiteCreditoReferencia, DataUltimaCompraReferencia, ObservacaoReferencia);
    }

}
