/*
 * Collects a client code, three credit amounts, a debit amount and a due-date string through
 * setters. toClienteComplemento then hands all six to a new ClienteComplemento. The amounts are
 * primitive doubles, so an unset amount reads 0.0 and cannot be told apart from a real zero. Only
 * DataVencimentoLimiteCliente can be null.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;

public class ClienteComplementoModelResultBean {

    private long CodigoCliente;
    /**
     * Fields start with a capital letter while the accessors use the usual get/set names. Anything
     * matching on field names sees LimiteCreditoCliente; anything going through the accessors sees
     * the property limiteCreditoCliente.
     */
    private double LimiteCreditoCliente;
    private double SaldoLimiteCliente;
    private String DataVencimentoLimiteCliente;
    private double CreditoPendenteCliente;
    private double DebitoCliente;

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public double getLimiteCreditoCliente() {
        return LimiteCreditoCliente;
    }

    public void setLimiteCreditoCliente(double limiteCreditoCliente) {
        LimiteCreditoCliente = limiteCreditoCliente;
    }

    public double getSaldoLimiteCliente() {
        return SaldoLimiteCliente;
    }

    public void setSaldoLimiteCliente(double saldoLimiteCliente) {
        SaldoLimiteCliente = saldoLimiteCliente;
    }

    public String getDataVencimentoLimiteCliente() {
        return DataVencimentoLimiteCliente;
    }

    public void setDataVencimentoLimiteCliente(String dataVencimentoLimiteCliente) {
        DataVencimentoLimiteCliente = dataVencimentoLimiteCliente;
    }

    public double getCreditoPendenteCliente() {
        return CreditoPendenteCliente;
    }

    public void setCreditoPendenteCliente(double creditoPendenteCliente) {
        CreditoPendenteCliente = creditoPendenteCliente;
    }

    public double getDebitoCliente() {
        return DebitoCliente;
    }

    public void setDebitoCliente(double debitoCliente) {
        DebitoCliente = debitoCliente;
    }

    /**
     * Passes the six fields positionally, so the ClienteComplemento constructor must take them in
     * this same order. Four of them are doubles, so a reordering there would compile but swap
     * amounts.
     */
    public ClienteComplemento toClienteComplemento(){
        return new ClienteComplemento(CodigoCliente, LimiteCreditoCliente, SaldoLimiteCliente, DataVencimentoLimiteCliente, CreditoPendenteCliente, DebitoCliente);
    }

}
