/*
 * Holds a client code, LimiteCredito, SaldoLimite and a Bloqueio string, each set and read through
 * its own accessor with no checks. Unlike ClienteComplementoModelResultBean, the two amounts here
 * are boxed Doubles and default to null. CodigoCliente is a primitive long defaulting to 0.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ClienteComplementoResultBean {

    private long CodigoCliente;
    private Double LimiteCredito;
    private Double SaldoLimite;
    private String Bloqueio;

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public Double getLimiteCredito() {
        return LimiteCredito;
    }

    public void setLimiteCredito(Double limiteCredito) {
        LimiteCredito = limiteCredito;
    }

    public Double getSaldoLimite() {
        return SaldoLimite;
    }

    public void setSaldoLimite(Double saldoLimite) {
        SaldoLimite = saldoLimite;
    }

    public String getBloqueio() {
        return Bloqueio;
    }

    public void setBloqueio(String bloqueio) {
        Bloqueio = bloqueio;
    }
}
