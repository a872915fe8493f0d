/*
 * Holds the result of an order search: order numbers on the FV and ERP sides, RCA code, situation,
 * amount served, position, observation, block reason, map issue date, load number, cancellation
 * date, driver data, gift flag, opening timestamp, and a list of item results. The class has only
 * the implicit no-argument constructor, so every field stays null until its setter runs. The
 * fields start with a capital letter while the setter parameters start in lowercase, which is what
 * lets each setter assign without using this.
 */
package br.com.bridatra.sgmbusiness.bean;

import java.util.List;

public class PedidoPesquisaResultBean {

    /**
     * The capitalized name is what separates the field from the setter parameter. If it were
     * renamed to numeroPedidoFV, the line NumeroPedidoFV = numeroPedidoFV in the setter would
     * become a self-assignment and the value would be lost.
     */
    private Long NumeroPedidoFV;

    private Long NumeroPedidoERP;
    private Long CodigoRCA;
    private String SituacaoPedido;
    private Double ValorAtendido;
    private String PosicaoAtual;
    private String Observacao;
    private String MotivoBloqueio;
    /**
     * Dates here are kept as text and are neither parsed nor validated.
     */
    private String DataEmissaoMapa;
    private Long NumeroCarga;
    private String DataCancelamento;
    private String CodigoMotorista;
    private String NomeMotorista;
    private String CelularMotorista;
    private String GerouBrinde;
    private String DataHoraAberturaPedido;

    /**
     * The list is public and starts as null. getItens returns this same list reference, so changes
     * made through the returned list also change this bean.
     */
    public List<PedidoItemPesquisaResultBean> Itens;

    public Long getNumeroPedidoFV() {
        return NumeroPedidoFV;
    }

    /**
     * Assigns without this because the field's capital N makes it a different name from the
     * parameter.
     */
    public void setNumeroPedidoFV(Long numeroPedidoFV) {
        NumeroPedidoFV = numeroPedidoFV;
    }

    public Long getNumeroPedidoERP() {
        return NumeroPedidoERP;
    }

    public void setNumeroPedidoERP(Long numeroPedidoERP) {
        NumeroPedidoERP = numeroPedidoERP;
    }

    public Long getCodigoRCA() {
        return CodigoRCA;
    }

    public void setCodigoRCA(Long codigoRCA) {
        CodigoRCA = codigoRCA;
    }

    public String getSituacaoPedido() {
        return SituacaoPedido;
    }

    public void setSituacaoPedido(String situacaoPedido) {
        SituacaoPedido = situacaoPedido;
    }

    public Double getValorAtendido() {
        return ValorAtendido;
    }

    public void setValorAtendido(Double valorAtendido) {
        ValorAtendido = valorAtendido;
    }

    public String getPosicaoAtual() {
        return PosicaoAtual;
    }

    public void setPosicaoAtual(String posicaoAtual) {
        PosicaoAtual = posicaoAtual;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String observacao) {
        Observacao = observacao;
    }

    public String getMotivoBloqueio() {
        return MotivoBloqueio;
    }

    public void setMotivoBloqueio(String motivoBloqueio) {
        MotivoBloqueio = motivoBloqueio;
    }

    public String getDataEmissaoMapa() {
        return DataEmissaoMapa;
    }

    public void setDataEmissaoMapa(String dataEmissaoMapa) {
        DataEmissaoMapa = dataEmissaoMapa;
    }

    public Long getNumeroCarga() {
        return NumeroCarga;
    }

    public void setNumeroCarga(Long numeroCarga) {
        NumeroCarga = numeroCarga;
    }

    public String getDataCancelamento() {
        return DataCancelamento;
    }

    public void setDataCancelamento(String dataCancelamento) {
        // The value is stored as given, and a null means no cancellation date has been set.
        DataCancelamento = dataCancelamento;
    }

    public String getCodigoMotorista() {
        return CodigoMotorista;
    }

    public void setCodigoMotorista(String codigoMotorista) {
        CodigoMotorista = codigoMotorista;
    }

    public String getNomeMotorista() {
        return NomeMotorista;
    }

    public void setNomeMotorista(String nomeMotorista) {
        NomeMotorista = nomeMotorista;
    }

    public String getCelularMotorista() {
        return CelularMotorista;
    }

    public void setCelularMotorista(String celularMotorista) {
        CelularMotorista = celularMotorista;
    }

    public String getGerouBrinde() {
        return GerouBrinde;
    }

    public void setGerouBrinde(String gerouBrinde) {
        GerouBrinde = gerouBrinde;
    }

    /**
     * Returns the stored list itself, or null if setItens was never called. Callers should check
     * for null before iterating.
     */
    public List<PedidoItemPesquisaResultBean> getItens() {
        return Itens;
    }

    public void setItens(List<PedidoItemPesquisaResultBean> itens) {
        Itens = itens;
    }

    public String getDataHoraAberturaPedido() {
        return DataHoraAberturaPedido;
    }

    public void setDataHoraAberturaPedido(String dataHoraAberturaPedido) {
        DataHoraAberturaPedido = dataHoraAberturaPedido;
    }

}
