/*
 * Holds one receivable title row as received, with its identification, dates, amounts, and penalty
 * and overdue data, and converts it into a Titulo through toTitulo. Fields are filled through the
 * default constructor and setters. toTitulo reads them all at call time, so setters called
 * afterwards do not affect a Titulo it has already returned.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.Titulo;

public class TituloModelResultBean {


    private String CodigoUnidade;
    private String CodigoSupervisor;
    private String CodigoRepresentante;
    private String CodigoCliente;
    private String NumeroNota;
    private String Parcela;
    /**
     * NumTransVenda is a primitive long, so an unset value becomes 0 in the Titulo.
     */
    private long NumTransVenda;
    /**
     * Dates are kept as strings exactly as received; this bean neither parses them nor checks
     * their format.
     */
    private String DataEmissao;
    private String DataVencimento;
    private String Situacao;
    private String CodigoCobranca;
    /**
     * Amounts are primitive doubles, so any amount that is not set defaults to 0.0 and cannot be
     * told apart from a real zero.
     */
    private double Valor;
    private double ValorDesc;
    private String Observacao;
    private String Observacao2;
    private double Saldo;
    private String DataVencimentoOriginal;
    private double ValorOriginal;
    /**
     * Vencido and Inadimplencia are free strings copied to Titulo unchanged; no flag is computed
     * here from DiasAtraso or the dates.
     */
    private String Vencido;
    private String Inadimplencia;
    private double ValorMulta;
    private double ValorJuros;
    /**
     * DiasAtraso is a primitive long and defaults to 0 when never set.
     */
    private long DiasAtraso;
    /**
     * The boleto bar code is stored as text and passed on unchanged.
     */
    private String CodBarrasBoleto;
    private String NomeRepresentante;

    public String getCodigoUnidade() {
        return CodigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        CodigoUnidade = codigoUnidade;
    }

    public String getCodigoSupervisor() {
        return CodigoSupervisor;
    }

    public void setCodigoSupervisor(String codigoSupervisor) {
        CodigoSupervisor = codigoSupervisor;
    }

    public String getCodigoRepresentante() {
        return CodigoRepresentante;
    }

    public void setCodigoRepresentante(String codigoRepresentante) {
        CodigoRepresentante = codigoRepresentante;
    }

    public String getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getNumeroNota() {
        return NumeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        NumeroNota = numeroNota;
    }

    public String getParcela() {
        return Parcela;
    }

    public void setParcela(String parcela) {
        Parcela = parcela;
    }

    public String getDataEmissao() {
        return DataEmissao;
    }

    public void setDataEmissao(String dataEmissao) {
        DataEmissao = dataEmissao;
    }

    public String getDataVencimento() {
        return DataVencimento;
    }

    public void setDataVencimento(String dataVencimento) {
        DataVencimento = dataVencimento;
    }

    public String getSituacao() {
        return Situacao;
    }

    public void setSituacao(String situacao) {
        Situacao = situacao;
    }

    public String getCodigoCobranca() {
        return CodigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        CodigoCobranca = codigoCobranca;
    }

    public double getValor() {
        return Valor;
    }

    public void setValor(double valor) {
        Valor = valor;
    }

    public double getValorDesc() {
        return ValorDesc;
    }

    public void setValorDesc(double valorDesc) {
        ValorDesc = valorDesc;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String observacao) {
        Observacao = observacao;
    }

    public String getObservacao2() {
        return Observacao2;
    }

    public void setObservacao2(String observacao2) {
        Observacao2 = observacao2;
    }

    public double getSaldo() {
        return Saldo;
    }

    public void setSaldo(double saldo) {
        Saldo = saldo;
    }

    public String getDataVencimentoOriginal() {
        return DataVencimentoOriginal;
    }

    public void setDataVencimentoOriginal(String dataVencimentoOriginal) {
        DataVencimentoOriginal = dataVencimentoOriginal;
    }

    public double getValorOriginal() {
        return ValorOriginal;
    }

    public void setValorOriginal(double valorOriginal) {
        ValorOriginal = valorOriginal;
    }

    public String getVencido() {
        return Vencido;
    }

    public void setVencido(String vencido) {
        Vencido = vencido;
    }

    public String getInadimplencia() {
        return Inadimplencia;
    }

    public void setInadimplencia(String inadimplencia) {
        Inadimplencia = inadimplencia;
    }

    public long getNumTransVenda() {
        return NumTransVenda;
    }

    public void setNumTransVenda(long numTransVenda) {
        NumTransVenda = numTransVenda;
    }

    public double getValorMulta() {
        return ValorMulta;
    }

    public void setValorMulta(double valorMulta) {
        this.ValorMulta = valorMulta;
    }

    public double getValorJuros() {
        return ValorJuros;
    }

    public void setValorJuros(double valorJuros) {
        this.ValorJuros = valorJuros;
    }

    public long getDiasAtraso() {
        return DiasAtraso;
    }

    public void setDiasAtraso(long diasAtraso) {
        this.DiasAtraso = diasAtraso;
    }

    public String getCodBarrasBoleto() {
        return CodBarrasBoleto;
    }

    public void setCodBarrasBoleto(String codBarrasBoleto) {
        this.CodBarrasBoleto = codBarrasBoleto;
    }

    public String getNomeRepresentante() {
        return NomeRepresentante;
    }

    public void setNomeRepresentante(String nomeRepresentante) {
        NomeRepresentante = nomeRepresentante;
    }

    /**
     * Passes the 25 fields by position in the Titulo constructor's order, which differs from the
     * declaration order here: NumTransVenda goes fifth, right after Parcela and before
     * CodigoSupervisor. The last ten arguments are fixed: seven empty strings, then 0L, then two
     * more empty strings. As a result, those Titulo fields never carry data from this bean. Adding
     * a parameter to Titulo's constructor means updating this call by position, and mixing up two
     * neighbouring String or double arguments compiles without error.
     */
    public Titulo toTitulo() {
        return new Titulo(CodigoUnidade, CodigoCliente, NumeroNota, Parcela,NumTransVenda, CodigoSupervisor, CodigoRepresentante, DataEmissao, DataVencimento, Situacao, CodigoCobranca, Valor, ValorDesc, Observacao, Observacao2, Saldo, DataVencimentoOriginal, ValorOriginal, Vencido, Inadimplencia,  ValorMulta,  ValorJuros, DiasAtraso,  CodBarrasBoleto, NomeRepresentante, "", "","", "","","","",0L,"","");
    }

}
