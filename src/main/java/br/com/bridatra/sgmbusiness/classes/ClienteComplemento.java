/*
 * Holds a client's credit figures keyed by codigoCliente: a credit limit, the remaining limit
 * balance, a limit due date kept as a String, pending credit and debit. It can be built empty,
 * with only the client code, or with all six values. No method relates the figures, so a saldo
 * larger than the limite is accepted exactly as given.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ClienteComplemento implements GenericClass {

    private Long codigoCliente;
    private Double limiteCreditoCliente;
    private Double saldoLimiteCliente;
    private String dataVencimentoLimiteCliente;
    private Double creditoPendenteCliente;
    private Double debitoCliente;

    public  ClienteComplemento(){
    }

    /**
     * Sets only the client code; the four Double fields and the date stay null, so reading them as
     * primitives would throw on unboxing.
     */
    public ClienteComplemento(Long codigoCliente){
        this.codigoCliente = codigoCliente;
    }

    public ClienteComplemento(Long codigoCliente, Double limiteCreditoCliente, Double saldoLimiteCliente,
                             String dataVencimentoLimiteCliente, Double creditoPendenteCliente,
                              Double debitoCliente ) {
        this.codigoCliente = codigoCliente;
        this.limiteCreditoCliente = limiteCreditoCliente;
        this.saldoLimiteCliente = saldoLimiteCliente;
        this.dataVencimentoLimiteCliente = dataVencimentoLimiteCliente;
        this.creditoPendenteCliente = creditoPendenteCliente;
        this.debitoCliente = debitoCliente;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public Double getLimiteCreditoCliente() {
        return limiteCreditoCliente;
    }

    public void setLimiteCreditoCliente(Double limiteCreditoCliente) {
        this.limiteCreditoCliente = limiteCreditoCliente;
    }

    public Double getSaldoLimiteCliente() {
        return saldoLimiteCliente;
    }

    public void setSaldoLimiteCliente(Double saldoLimiteCliente) {
        this.saldoLimiteCliente = saldoLimiteCliente;
    }

    public String getDataVencimentoLimiteCliente() {
        return dataVencimentoLimiteCliente;
    }

    public void setDataVencimentoLimiteCliente(String dataVencimentoLimiteCliente) {
        this.dataVencimentoLimiteCliente = dataVencimentoLimiteCliente;
    }

    public Double getCreditoPendenteCliente() {
        return creditoPendenteCliente;
    }

    public void setCreditoPendenteCliente(Double creditoPendenteCliente) {
        this.creditoPendenteCliente = creditoPendenteCliente;
    }

    public Double getDebitoCliente() {
        return debitoCliente;
    }

    public void setDebitoCliente(Double debitoCliente) {
        this.debitoCliente = debitoCliente;
    }

    /**
     * Returns codigoCliente, so the client code doubles as this object's id through GenericClass.
     * It is null after the no-argument constructor until setCodigoCliente is called.
     */
    @Override
    public Long getId() {
        return codigoCliente;
    }
}
