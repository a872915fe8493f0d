/*
 * Holds an order result header whose lowercase field names mirror column-style names, plus a list
 * of PedidoItemResultBean lines. The empty constructor leaves every field null so the object can
 * be filled through setters. The full constructor assigns all eleven fields in order. The item
 * list is stored and returned by reference, not copied.
 */
package br.com.bridatra.sgmbusiness.bean;

import java.util.List;

public class PedidoResultBean {

    private String posicaoAtual;
    private Long numpedrca;
    private Long codusur;
    private String cgccli;
    private String dtaberturapedpalm;
    private String codfilial;
    private String observacao_pc;
    private List<PedidoItemResultBean> itens;
    private Double saldoatualrca;
    private Long numped;
    private String geroubrinde;

    /**
     * Leaves all fields null. Code that builds the object this way must call setters before
     * reading, otherwise every getter returns null.
     */
    public PedidoResultBean(){

    }

    /**
     * Positional constructor. cgccli, dtaberturapedpalm, codfilial and observacao_pc are adjacent
     * String parameters, so putting them in the wrong order compiles without error and stores the
     * values in the wrong fields.
     */
    public PedidoResultBean(String posicaoAtual, Long numpedrca, Long codusur, String cgccli, String dtaberturapedpalm, String codfilial,
                            String observacao_pc, List<PedidoItemResultBean> itens, Double saldoatualrca, Long numped,
                            String geroubrinde){
        this.posicaoAtual = posicaoAtual;
        this.numpedrca = numpedrca;
        this.codusur = codusur;
        this.cgccli = cgccli;
        this.dtaberturapedpalm = dtaberturapedpalm;
        this.codfilial = codfilial;
        this.observacao_pc = observacao_pc;
        // Keeps the caller's list itself, so items the caller adds or removes later will also
        // appear here.
        this.itens = itens;
        this.saldoatualrca =saldoatualrca;
        this.numped = numped;
        this.geroubrinde = geroubrinde;
    }

    public String getPosicaoAtual() {
        return posicaoAtual;
    }

    public void setPosicaoAtual(String posicaoAtual) {
        this.posicaoAtual = posicaoAtual;
    }

    public Long getNumpedrca() {
        return numpedrca;
    }

    public void setNumpedrca(Long numpedrca) {
        this.numpedrca = numpedrca;
    }

    public Long getCodusur() {
        return codusur;
    }

    public void setCodusur(Long codusur) {
        this.codusur = codusur;
    }

    public String getCgccli() {
        return cgccli;
    }

    public void setCgccli(String cgccli) {
        this.cgccli = cgccli;
    }

    public String getDtaberturapedpalm() {
        return dtaberturapedpalm;
    }

    public void setDtaberturapedpalm(String dtaberturapedpalm) {
        this.dtaberturapedpalm = dtaberturapedpalm;
    }

    public String getCodfilial() {
        return codfilial;
    }

    public void setCodfilial(String codfilial) {
        this.codfilial = codfilial;
    }

    public String getObservacao_pc() {
        return observacao_pc;
    }

    public void setObservacao_pc(String observacao_pc) {
        this.observacao_pc = observacao_pc;
    }

    /**
     * Returns the stored list reference, which may be null when the empty constructor was used and
     * setItens was never called.
     */
    public List<PedidoItemResultBean> getItens() {
        return itens;
    }

    public void setItens(List<PedidoItemResultBean> itens) {
        this.itens = itens;
    }

    public Double getSaldoatualrca() {
        return saldoatualrca;
    }

    public void setSaldoatualrca(Double saldoatualrca) {
        this.saldoatualrca = saldoatualrca;
    }

    public Long getNumped() {
        return numped;
    }

    public void setNumped(Long numped) {
        this.numped = numped;
    }

    public String getGeroubrinde() {
        return geroubrinde;
    }

    public void setGeroubrinde(String geroubrinde) {
        this.geroubrinde = geroubrinde;
    }
}
