/*
 * Pairs one Cobranca code with one codigoPlanoPagamento as a plain mutable object with no checks.
 * getId always returns null, so callers must compare both codes to tell two links apart.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabcobrancapagamento", filled by CobrancaPlanoPagamentoDao.
 */
public class CobrancaPlanoPagamento implements GenericClass {

    private String codigoCobranca;
    private String codigoPlanoPagamento;

    public CobrancaPlanoPagamento() {
    }

    public CobrancaPlanoPagamento(String codigoCobranca, String codigoPlanoPagamento) {
        this.codigoCobranca = codigoCobranca;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public String getCodigoCobranca() {
        return codigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        this.codigoCobranca = codigoCobranca;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    /**
     * Returns null whatever the two codes hold.
     */
    @Override
    public Long getId() {
        return null;
    }
}
