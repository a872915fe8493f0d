/*
 * Holds the status of a single order as flat fields: unit code, two order numbers (numeroPedidoFV
 * and numeroPedidoERP), RCA code, situation, ordered and attended values, item count and current
 * position. It also holds the text of each step's date (inclusion, release, map issue, separation,
 * conference, invoicing, cancellation), along with rejection and block reasons, load and invoice
 * numbers, a note and driver code, name and phone. A row is filled either by the 27-argument
 * constructor or through the setters after the no-argument constructor. No method checks, converts
 * or derives any value. It implements GenericClass, and getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class RetornoPedido implements GenericClass {

    /**
     * The unit code is text, not a number, so its exact characters, including any leading zeros,
     * are kept as given.
     */
    private String codigoUnidade;
    /**
     * Every date in this class, from dataInclusao to dataCancelamento, is a plain String, so no
     * format, time zone or ordering is enforced; comparing two dates as text sorts them correctly
     * only when the producer writes a year-first layout.
     */
    private String dataInclusao;
    /**
     * The two order numbers are kept side by side with nothing linking or checking them, and
     * either may be null. RetornoPedidoItem carries the same pair, so an item row can be matched
     * to its order row through them.
     */
    private Long numeroPedidoFV;
    private Long numeroPedidoERP;
    /**
     * codigoRCA is a Long, while codigoMotorista further down is a String, so the two codes cannot
     * be compared or set interchangeably.
     */
    private Long codigoRCA;
    private String situacaoPedido;
    /**
     * valorPedido and valorAtendido are independent Doubles, and nothing keeps the attended value
     * at or below the ordered one. Double sums on money can also drift, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private Double valorPedido;
    private Double valorAtendido;
    /**
     * The item count is stored as given and is not derived from any list of RetornoPedidoItem
     * rows, so it can differ from the number of item rows for the same order.
     */
    private Long quantidadeItens;
    private String posicaoAtual;
    private String motivoRejeicao;
    private String dataLiberacao;
    private String dataEmissaoMapa;
    private String funcionarioEmissaoMapa;
    /**
     * Separation and conference each have a start and an end text, and nothing checks that the end
     * is present or comes after the start.
     */
    private String dataInicialSeparacao;
    private String dataFinalSeparacao;
    private String dataInicialConferencia;
    private String dataFinalConferencia;
    /**
     * The load number is a Long that stays null until set, so an order that has no load yet reads
     * as null rather than zero.
     */
    private Long numeroCarga;
    private String dataFaturamento;
    private String dataCancelamento;
    private String motivoBloqueio;
    /**
     * The invoice number is kept as a String, unlike the Long order and load numbers, so it keeps
     * any non-digit characters or leading zeros.
     */
    private String numeroNota;
    private String observacao;
    private String codigoMotorista;
    private String nomeMotorista;
    /**
     * The phone is free text with no format check; it is stored and returned exactly as given.
     */
    private String celularMotorista;

    public RetornoPedido() {
    }

    /**
     * Assigns all 27 arguments to their fields in declaration order. Nine Strings run from
     * posicaoAtual to dataFinalConferencia and eight more from dataFaturamento to
     * celularMotorista, so swapping two dates or reasons compiles silently and stores them in the
     * wrong fields; adding a field means updating this signature and every call to it.
     */
    public RetornoPedido(String codigoUnidade, String dataInclusao, Long numeroPedidoFV, Long numeroPedidoERP, Long codigoRCA, String situacaoPedido, Double valorPedido, Double valorAtendido, Long quantidadeItens, String posicaoAtual, String motivoRejeicao, String dataLiberacao, String dataEmissaoMapa, String funcionarioEmissaoMapa, String dataInicialSeparacao, String dataFinalSeparacao, String dataInicialConferencia, String dataFinalConferencia, Long numeroCarga, String dataFaturamento, String dataCancelamento, String motivoBloqueio, String numeroNota, String observacao, String codigoMotorista, String nomeMotorista, String celularMotorista) {
        this.codigoUnidade = codigoUnidade;
        this.dataInclusao = dataInclusao;
        this.numeroPedidoFV = numeroPedidoFV;
        this.numeroPedidoERP = numeroPedidoERP;
        this.codigoRCA = codigoRCA;
        this.situacaoPedido = situacaoPedido;
        this.valorPedido = valorPedido;
        this.valorAtendido = valorAtendido;
        this.quantidadeItens = quantidadeItens;
        this.posicaoAtual = posicaoAtual;
        this.motivoRejeicao = motivoRejeicao;
        this.dataLiberacao = dataLiberacao;
        this.dataEmissaoMapa = dataEmissaoMapa;
        this.funcionarioEmissaoMapa = funcionarioEmissaoMapa;
        this.dataInicialSeparacao = dataInicialSeparacao;
        this.dataFinalSeparacao = dataFinalSeparacao;
        this.dataInicialConferencia = dataInicialConferencia;
        this.dataFinalConferencia = dataFinalConferencia;
        this.numeroCarga = numeroCarga;
        this.dataFaturamento = dataFaturamento;
        this.dataCancelamento = dataCancelamento;
        this.motivoBloqueio = motivoBloqueio;
        this.numeroNota = numeroNota;
        this.observacao = observacao;
        this.codigoMotorista = codigoMotorista;
        this.nomeMotorista = nomeMotorista;
        this.celularMotorista = celularMotorista;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Long getNumeroPedidoFV() {
        return numeroPedidoFV;
    }

    public void setNumeroPedidoFV(Long numeroPedidoFV) {
        this.numeroPedidoFV = numeroPedidoFV;
    }

    public Long getNumeroPedidoERP() {
        return numeroPedidoERP;
    }

    public void setNumeroPedidoERP(Long numeroPedidoERP) {
        this.numeroPedidoERP = numeroPedidoERP;
    }

    public Long getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(Long codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getSituacaoPedido() {
        return situacaoPedido;
    }

    public void setSituacaoPedido(String situacaoPedido) {
        this.situacaoPedido = situacaoPedido;
    }

    public Double getValorPedido() {
        return valorPedido;
    }

    public void setValorPedido(Double valorPedido) {
        this.valorPedido = valorPedido;
    }

    public Double getValorAtendido() {
        return valorAtendido;
    }

    public void setValorAtendido(Double valorAtendido) {
        this.valorAtendido = valorAtendido;
    }

    public Long getQuantidadeItens() {
        return quantidadeItens;
    }

    public void setQuantidadeItens(Long quantidadeItens) {
        this.quantidadeItens = quantidadeItens;
    }

    public String getPosicaoAtual() {
        return posicaoAtual;
    }

    public void setPosicaoAtual(String posicaoAtual) {
        this.posicaoAtual = posicaoAtual;
    }

    public String getMotivoRejeicao() {
        return motivoRejeicao;
    }

    public void setMotivoRejeicao(String motivoRejeicao) {
        this.motivoRejeicao = motivoRejeicao;
    }

    public String getDataLiberacao() {
        return dataLiberacao;
    }

    public void setDataLiberacao(String dataLiberacao) {
        this.dataLiberacao = dataLiberacao;
    }

    public String getDataEmissaoMapa() {
        return dataEmissaoMapa;
    }

    public void setDataEmissaoMapa(String dataEmissaoMapa) {
        this.dataEmissaoMapa = dataEmissaoMapa;
    }

    public String getFuncionarioEmissaoMapa() {
        return funcionarioEmissaoMapa;
    }

    public void setFuncionarioEmissaoMapa(String funcionarioEmissaoMapa) {
        this.funcionarioEmissaoMapa = funcionarioEmissaoMapa;
    }

    public String getDataInicialSeparacao() {
        return dataInicialSeparacao;
    }

    public void setDataInicialSeparacao(String dataInicialSeparacao) {
        this.dataInicialSeparacao = dataInicialSeparacao;
    }

    public String getDataFinalSeparacao() {
        return dataFinalSeparacao;
    }

    public void setDataFinalSeparacao(String dataFinalSeparacao) {
        this.dataFinalSeparacao = dataFinalSeparacao;
    }

    public String getDataInicialConferencia() {
        return dataInicialConferencia;
    }

    public void setDataInicialConferencia(String dataInicialConferencia) {
        this.dataInicialConferencia = dataInicialConferencia;
    }

    public String getDataFinalConferencia() {
        return dataFinalConferencia;
    }

    public void setDataFinalConferencia(String dataFinalConferencia) {
        this.dataFinalConferencia = dataFinalConferencia;
    }

    public Long getNumeroCarga() {
        return numeroCarga;
    }

    public void setNumeroCarga(Long numeroCarga) {
        this.numeroCarga = numeroCarga;
    }

    public String getDataFaturamento() {
        return dataFaturamento;
    }

    public void setDataFaturamento(String dataFaturamento) {
        this.dataFaturamento = dataFaturamento;
    }

    public String getDataCancelamento() {
        return dataCancelamento;
    }

    public void setDataCancelamento(String dataCancelamento) {
        this.dataCancelamento = dataCancelamento;
    }

    public String getMotivoBloqueio() {
        return motivoBloqueio;
    }

    public void setMotivoBloqueio(String motivoBloqueio) {
        this.motivoBloqueio = motivoBloqueio;
    }

    public String getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        this.numeroNota = numeroNota;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getCodigoMotorista() {
        return codigoMotorista;
    }

    public void setCodigoMotorista(String codigoMotorista) {
        this.codigoMotorista = codigoMotorista;
    }

    public String getNomeMotorista() {
        return nomeMotorista;
    }

    public void setNomeMotorista(String nomeMotorista) {
        this.nomeMotorista = nomeMotorista;
    }

    public String getCelularMotorista() {
        return celularMotorista;
    }

    public void setCelularMotorista(String celularMotorista) {
        this.celularMotorista = celularMotorista;
    }


    /**
     * Returns null for every order, so this class exposes neither order number through
     * GenericClass.
     */
    @Override
    public Long getId() {
        return null;
    }

}
