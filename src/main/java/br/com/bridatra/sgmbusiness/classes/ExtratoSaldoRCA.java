/*
 * Holds one line of a balance statement as plain values: identifiers, order and client codes,
 * sale, table and difference amounts, product data and three balance amounts, plus a display flag.
 * Values come in through the full constructor or the setters and leave through the getters.
 * Nothing is computed, checked or converted between fields. The record's own key is read through
 * getIdExtrato, while the GenericClass getId returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ExtratoSaldoRCA implements GenericClass {

    /**
     * Not a constructor argument, so every new instance starts with false and only setExpanded
     * changes it. It plays no part in the statement values.
     */
    private boolean expanded = false;

    private Long idExtrato;
    /**
     * The date is stored as text exactly as supplied, with no parsing or format check, so any
     * ordering or comparison by date is left to the caller.
     */
    private String data;
    private Long pedido;
    /**
     * The amount fields are boxed Doubles, so each may be null when the constructor or a setter
     * receives null, and callers that unbox them must handle that case.
     */
    private Double valorVenda;
    private Double valorTabela;
    /**
     * Stored as given: the class never derives it from valorVenda and valorTabela, so a caller
     * that changes either of those must update this value itself if they are meant to agree.
     */
    private Double valorDiferenca;
    private Long codigoCliente;
    private String codigoRCA;
    private String cliente;
    private String historico;
    private String codigoProduto;
    private String descricaoProduto;
    /**
     * No relation between the previous balance, the debit or credit amount and the current balance
     * is enforced or recomputed here. Each of the three holds exactly what was passed in.
     */
    private Double saldoAnterior;
    private Double valorDebitoCredito;
    private Double saldoAtual;

    public ExtratoSaldoRCA() {
    }

    /**
     * Assigns every statement field from the matching argument. Argument order matters because
     * neighbouring parameters share types, for example cliente and historico are both Strings, so
     * swapped arguments compile without error.
     */
    public ExtratoSaldoRCA(Long idExtrato, String data, Long pedido, Double valorVenda, Double valorTabela, Double valorDiferenca, Long codigoCliente, String codigoRCA, String cliente, String historico, String codigoProduto, String descricaoProduto, Double saldoAnterior, Double valorDebitoCredito, Double saldoAtual) {
        this.idExtrato = idExtrato;
        this.data = data;
        this.pedido = pedido;
        this.valorVenda = valorVenda;
        this.valorTabela = valorTabela;
        this.valorDiferenca = valorDiferenca;
        this.codigoCliente = codigoCliente;
        this.codigoRCA = codigoRCA;
        this.cliente = cliente;
        this.historico = historico;
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.saldoAnterior = saldoAnterior;
        this.valorDebitoCredito = valorDebitoCredito;
        this.saldoAtual = saldoAtual;
    }

    public Long getIdExtrato() {
        return idExtrato;
    }

    public void setIdExtrato(Long idExtrato) {
        this.idExtrato = idExtrato;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getPedido() {
        return pedido;
    }

    public void setPedido(Long pedido) {
        this.pedido = pedido;
    }

    public Double getValorVenda() {
        return valorVenda;
    }

    public void setValorVenda(Double valorVenda) {
        this.valorVenda = valorVenda;
    }

    public Double getValorTabela() {
        return valorTabela;
    }

    public void setValorTabela(Double valorTabela) {
        this.valorTabela = valorTabela;
    }

    public Double getValorDiferenca() {
        return valorDiferenca;
    }

    public void setValorDiferenca(Double valorDiferenca) {
        this.valorDiferenca = valorDiferenca;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public Double getSaldoAnterior() {
        return saldoAnterior;
    }

    public void setSaldoAnterior(Double saldoAnterior) {
        this.saldoAnterior = saldoAnterior;
    }

    public Double getValorDebitoCredito() {
        return valorDebitoCredito;
    }

    public void setValorDebitoCredito(Double valorDebitoCredito) {
        this.valorDebitoCredito = valorDebitoCredito;
    }

    public Double getSaldoAtual() {
        return saldoAtual;
    }

    public void setSaldoAtual(Double saldoAtual) {
        this.saldoAtual = saldoAtual;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public Long getId() {
        return null;
    }
}
