/*
 * Holds one Cobranca row as mutable fields with plain accessors, plus a toString that builds the
 * label shown in a list. Most values are Strings, including flag-like ones such as aceitaCartao
 * and validaLimiteCredito; valorMinimo is the only number. Nothing here compares or validates
 * these values. getId returns null, so the codigo field, not the interface method, distinguishes
 * records.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabcobranca", filled by CobrancaDao.
 */
public class Cobranca implements GenericClass {

    private String codigo;
    private String nome;
    private String nivelVenda;
    private String aceitaCartao;
    private String aceitaBoleto;
    /**
     * Boxed Double that may be null; unboxing it for arithmetic throws NullPointerException when
     * it was never set.
     */
    private Double valorMinimo;
    private String codigoUnidade;
    private String usaTabelaEspecial;
    private String validaLimiteCredito;
    private String naoValidaPrazoMedio;

    public Cobranca() {
    }

    /**
     * Sets only codigo and leaves nome and the other fields null; see toString for how a null nome
     * is shown.
     */
    public Cobranca(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Arguments map to fields in declaration order. Nine of the ten are Strings, so a swapped pair
     * among them compiles silently.
     */
    public Cobranca(String codigo, String nome, String nivelVenda, String aceitaCartao, String aceitaBoleto, Double valorMinimo, String codigoUnidade, String usaTabelaEspecial, String validaLimiteCredito, String naoValidaPrazoMedio) {
        this.codigo = codigo;
        this.nome = nome;
        this.nivelVenda = nivelVenda;
        this.aceitaCartao = aceitaCartao;
        this.aceitaBoleto = aceitaBoleto;
        this.valorMinimo = valorMinimo;
        this.codigoUnidade = codigoUnidade;
        this.usaTabelaEspecial = usaTabelaEspecial;
        this.validaLimiteCredito = validaLimiteCredito;
        this.naoValidaPrazoMedio = naoValidaPrazoMedio;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNivelVenda() {
        return nivelVenda;
    }

    public void setNivelVenda(String nivelVenda) {
        this.nivelVenda = nivelVenda;
    }

    public String getAceitaCartao() {
        return aceitaCartao;
    }

    public void setAceitaCartao(String aceitaCartao) {
        this.aceitaCartao = aceitaCartao;
    }

    public String getAceitaBoleto() {
        return aceitaBoleto;
    }

    public void setAceitaBoleto(String aceitaBoleto) {
        this.aceitaBoleto = aceitaBoleto;
    }

    public Double getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getUsaTabelaEspecial() {
        return usaTabelaEspecial;
    }

    public void setUsaTabelaEspecial(String usaTabelaEspecial) {
        this.usaTabelaEspecial = usaTabelaEspecial;
    }

    public String getValidaLimiteCredito() {
        return validaLimiteCredito;
    }

    public void setValidaLimiteCredito(String validaLimiteCredito) {
        this.validaLimiteCredito = validaLimiteCredito;
    }

    public String getNaoValidaPrazoMedio() {
        return naoValidaPrazoMedio;
    }

    public void setNaoValidaPrazoMedio(String naoValidaPrazoMedio) {
        this.naoValidaPrazoMedio = naoValidaPrazoMedio;
    }

    /**
     * Text shown by the spinners' plain ArrayAdapter: an empty codigo (the " TODAS"-style sentinel)
     * shows the description alone, otherwise codigo and description joined by a hyphen.
     */
    @Override
    public String toString() {
        // Worked cases: codigo "01" with nome "A VISTA" gives "01-A VISTA". A codigo of "" or null
        // with nome " TODAS" gives " TODAS" alone, with its leading space kept. A non-empty codigo
        // with a null nome gives "01-null", because string concatenation prints null as that text.
        return codigo == null || codigo.equals("") ? nome : codigo + "-" + nome;
    }

    /**
     * Always null, so code that keys by getId cannot tell two Cobranca records apart.
     */
    @Override
    public Long getId() {
        return null;
    }
}
