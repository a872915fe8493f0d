/*
 * Holds one customer reference row as mutable fields with plain getters and setters, and does no
 * checks or conversions. It carries codigoCliente and sequencia, yet getId returns null, so
 * generic code that relies on getId gets no identity for these records; callers must use the two
 * fields themselves.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabclientereferencia", filled by ClienteReferenciaDao.
 */
public class ClienteReferencia implements GenericClass {

    private Long codigoCliente;
    private Long sequencia;
    private String empresa;
    private String telefone;
    private String contato;
    /**
     * Boxed Double that may be null; unboxing it into a double for arithmetic throws
     * NullPointerException when it was never set.
     */
    private Double limiteCreditoReferencia;
    /**
     * Date kept as a String, with no format enforced here.
     */
    private String dataUltimaCompraReferencia;
    private String observacaoReferencia;

    /**
     * Leaves every field null until the setters run.
     */
    public ClienteReferencia() {
    }

    /**
     * Arguments follow field order. codigoCliente and sequencia are both Long, so swapping them
     * compiles without error.
     */
    public ClienteReferencia(Long codigoCliente, Long sequencia, String empresa, String telefone, String contato, Double limiteCreditoReferencia, String dataUltimaCompraReferencia, String observacaoReferencia) {
        this.codigoCliente = codigoCliente;
        this.sequencia = sequencia;
        this.empresa = empresa;
        this.telefone = telefone;
        this.contato = contato;
        this.limiteCreditoReferencia = limiteCreditoReferencia;
        this.dataUltimaCompraReferencia = dataUltimaCompraReferencia;
        this.observacaoReferencia = observacaoReferencia;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }

    public Double getLimiteCreditoReferencia() {
        return limiteCreditoReferencia;
    }

    public void setLimiteCreditoReferencia(Double limiteCreditoReferencia) {
        this.limiteCreditoReferencia = limiteCreditoReferencia;
    }

    public String getDataUltimaCompraReferencia() {
        return dataUltimaCompraReferencia;
    }

    public void setDataUltimaCompraReferencia(String dataUltimaCompraReferencia) {
        this.dataUltimaCompraReferencia = dataUltimaCompraReferencia;
    }

    public String getObservacaoReferencia() {
        return observacaoReferencia;
    }

    public void setObservacaoReferencia(String observacaoReferencia) {
        this.observacaoReferencia = observacaoReferencia;
    }

    /**
     * Always null, whatever codigoCliente and sequencia hold.
     */
    @Override
    public Long getId() {
        return null;
    }
}
