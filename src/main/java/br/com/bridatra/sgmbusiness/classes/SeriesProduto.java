/*
 * Holds one numeroSerie for a codigoProduto, tied to numeroCarregamento, numeroNota, numPedERP and
 * numSeqOrigem, plus a utilizado marker kept as a String. No field serves as an identifier, so
 * getId returns null and a record is told apart only by its other values.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class SeriesProduto implements GenericClass {
    private Long numeroCarregamento;
    private Long numeroNota;
    private String codigoProduto;
    private String numeroSerie;
    private String utilizado;
    private Long numPedERP;
    private Long numSeqOrigem;

    public SeriesProduto() {
    }

    /**
     * Arguments are positional: numeroCarregamento, numeroNota, numPedERP and numSeqOrigem are all
     * Long, and codigoProduto, numeroSerie and utilizado are all String, so a swapped pair still
     * compiles.
     */
    public SeriesProduto(Long numeroCarregamento, Long numeroNota, String codigoProduto, String numeroSerie, String utilizado, Long numPedERP, Long numSeqOrigem) {
        this.numeroCarregamento = numeroCarregamento;
        this.numeroNota = numeroNota;
        this.codigoProduto = codigoProduto;
        this.numeroSerie = numeroSerie;
        this.utilizado = utilizado;
        this.numPedERP = numPedERP;
        this.numSeqOrigem = numSeqOrigem;
    }

    /**
     * Returns null in every case; it exists to satisfy GenericClass.
     */
    @Override
    public Long getId() {
        return null;
    }

    public Long getNumeroCarregamento() {
        return numeroCarregamento;
    }

    public void setNumeroCarregamento(Long numeroCarregamento) {
        this.numeroCarregamento = numeroCarregamento;
    }

    public Long getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(Long numeroNota) {
        this.numeroNota = numeroNota;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getNumeroSerie() {
        return numeroSerie;
    }

    public void setNumeroSerie(String numeroSerie) {
        this.numeroSerie = numeroSerie;
    }

    public String getUtilizado() {
        return utilizado;
    }

    public void setUtilizado(String utilizado) {
        this.utilizado = utilizado;
    }

    public Long getNumPedERP() {
        return numPedERP;
    }

    public void setNumPedERP(Long numPedERP) {
        this.numPedERP = numPedERP;
    }

    public Long getNumSeqOrigem() {
        return numSeqOrigem;
    }

    public void setNumSeqOrigem(Long numSeqOrigem) {
        this.numSeqOrigem = numSeqOrigem;
    }
}
