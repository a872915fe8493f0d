/*
 * Carries sixteen monthly figures, five Long and eleven Double, each with a getter and setter. The
 * constructor sets every field to zero, so a new instance never starts with null values. Values
 * such as valorMetaDia, projecaoVendas and diasRestantes are only stored, not worked out from the
 * other fields, so any link between the figures is up to the code that fills them. getId always
 * returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ResultadoMes implements GenericClass {

    private Long idUsuario;
    private Double valorFaturadoMes;
    /**
     * A plain stored number. Nothing here fixes whether it is a fraction or a whole percentage, so
     * the code that writes it and the code that reads it must agree on the scale.
     */
    private Double percentualCrescimento;
    private Double valorPendente;
    private Double valorBloqueado;
    private Long quantidadeClientePositivadoMes;
    private Double percentCrescimentoPositivacao;
    private Long quantidadePedidos;
    private Double saldoContaCorrente;
    private Double valorInadimplencia;
    private Double valorDevolucao;
    private Double valorMetaMes;
    /**
     * Independent of valorMetaMes: changing the monthly value leaves this one as it was.
     */
    private Double valorMetaDia;
    /**
     * Not derived from valorFaturadoMes, diasPassados or diasRestantes; it holds whatever a caller
     * last set.
     */
    private Double projecaoVendas;
    /**
     * diasPassados and diasRestantes are separate fields, with no check that they sum to any total
     * or stay non-negative.
     */
    private Long diasPassados;
    private Long diasRestantes;

    /**
     * All sixteen fields get zero here, so an untouched instance reports, for example, 0.0 for
     * valorFaturadoMes and 0 for quantidadePedidos.
     */
    public ResultadoMes() {
        this.idUsuario = 0L;
        this.valorFaturadoMes = 0.0;
        this.percentualCrescimento = 0.0;
        this.valorPendente = 0.0;
        this.valorBloqueado = 0.0;
        this.quantidadeClientePositivadoMes = 0L;
        this.percentCrescimentoPositivacao = 0.0;
        this.quantidadePedidos = 0L;
        this.saldoContaCorrente = 0.0;
        this.valorInadimplencia = 0.0;
        this.valorDevolucao = 0.0;
        this.valorMetaMes = 0.0;
        this.valorMetaDia = 0.0;
        this.projecaoVendas = 0.0;
        this.diasPassados = 0L;
        this.diasRestantes = 0L;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    /**
     * Setters store their argument as given, null included, so a null passed in replaces the zero
     * default for that field.
     */
    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Double getValorFaturadoMes() {
        return valorFaturadoMes;
    }

    public void setValorFaturadoMes(Double valorFaturadoMes) {
        this.valorFaturadoMes = valorFaturadoMes;
    }

    public Double getPercentualCrescimento() {
        return percentualCrescimento;
    }

    public void setPercentualCrescimento(Double percentualCrescimento) {
        this.percentualCrescimento = percentualCrescimento;
    }

    public Double getValorPendente() {
        return valorPendente;
    }

    public void setValorPendente(Double valorPendente) {
        this.valorPendente = valorPendente;
    }

    public Double getValorBloqueado() {
        return valorBloqueado;
    }

    public void setValorBloqueado(Double valorBloqueado) {
        this.valorBloqueado = valorBloqueado;
    }

    public Long getQuantidadeClientePositivadoMes() {
        return quantidadeClientePositivadoMes;
    }

    public void setQuantidadeClientePositivadoMes(Long quantidadeClientePositivadoMes) {
        this.quantidadeClientePositivadoMes = quantidadeClientePositivadoMes;
    }

    public Double getPercentCrescimentoPositivacao() {
        return percentCrescimentoPositivacao;
    }

    public void setPercentCrescimentoPositivacao(Double percentCrescimentoPositivacao) {
        this.percentCrescimentoPositivacao = percentCrescimentoPositivacao;
    }

    public Long getQuantidadePedidos() {
        return quantidadePedidos;
    }

    public void setQuantidadePedidos(Long quantidadePedidos) {
        this.quantidadePedidos = quantidadePedidos;
    }

    public Double getSaldoContaCorrente() {
        return saldoContaCorrente;
    }

    public void setSaldoContaCorrente(Double saldoContaCorrente) {
        this.saldoContaCorrente = saldoContaCorrente;
    }

    public Double getValorInadimplencia() {
        return valorInadimplencia;
    }

    public void setValorInadimplencia(Double valorInadimplencia) {
        this.valorInadimplencia = valorInadimplencia;
    }

    public Double getValorDevolucao() {
        return valorDevolucao;
    }

    public void setValorDevolucao(Double valorDevolucao) {
        this.valorDevolucao = valorDevolucao;
    }

    public Double getValorMetaMes() {
        return valorMetaMes;
    }

    public void setValorMetaMes(Double valorMetaMes) {
        this.valorMetaMes = valorMetaMes;
    }

    public Double getValorMetaDia() {
        return valorMetaDia;
    }

    public void setValorMetaDia(Double valorMetaDia) {
        this.valorMetaDia = valorMetaDia;
    }

    public Double getProjecaoVendas() {
        return projecaoVendas;
    }

    public void setProjecaoVendas(Double projecaoVendas) {
        this.projecaoVendas = projecaoVendas;
    }

    public Long getDiasPassados() {
        return diasPassados;
    }

    public void setDiasPassados(Long diasPassados) {
        this.diasPassados = diasPassados;
    }

    public Long getDiasRestantes() {
        return diasRestantes;
    }

    public void setDiasRestantes(Long diasRestantes) {
        this.diasRestantes = diasRestantes;
    }

    /**
     * Returns null regardless of idUsuario, because idUsuario is not what getId reports.
     */
    @Override
    public Long getId() {
        return null;
    }
}
