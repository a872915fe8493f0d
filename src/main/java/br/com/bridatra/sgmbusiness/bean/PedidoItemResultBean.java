/*
 * Holds one order line's result: a product code, a sequence number, an observation text and two
 * quantities, one invoiced and one cut. The fields are public and also have getters and setters,
 * so callers can read them either way. Nothing is validated, and because the types are boxed, any
 * field may be null.
 */
package br.com.bridatra.sgmbusiness.bean;

public class PedidoItemResultBean {

    public Long codprod;
    public Long numseq;
    public String observacao_pc;
    public Double qt_faturada;
    public Double qt_corte;

    /**
     * Copies the five arguments into the fields in the order given and applies no defaults, so
     * null arguments stay null.
     */
    public  PedidoItemResultBean(Long codprod, Long numseq, String observacao_pc, Double qt_faturada,Double qt_corte){
        this.codprod = codprod;
        this.numseq = numseq;
        this.observacao_pc = observacao_pc;
        this.qt_faturada = qt_faturada;
        this.qt_corte = qt_corte;
    }

    public Long getCodprod() { return codprod; }

    public void setCodprod(Long codprod) {
        this.codprod = codprod;
    }

    public Long getNumseq() {
        return numseq;
    }

    public void setNumseq(Long numseq) {
        this.numseq = numseq;
    }

    public String getObservacao_pc() {
        return observacao_pc;
    }

    public void setObservacao_pc(String observacao_pc) {
        this.observacao_pc = observacao_pc;
    }

    public Double getQt_faturada() {
        return qt_faturada;
    }

    public void setQt_faturada(Double qt_faturada) {
        this.qt_faturada = qt_faturada;
    }

    public Double getQt_corte() {
        return qt_corte;
    }

    public void setQt_corte(Double qt_corte) {
        this.qt_corte = qt_corte;
    }

}
