/*
 * Holds the header fields of one nota as a mutable bean. These are order and representative codes,
 * number, series, key and protocol, dates and time as text, a set of Double amounts and an
 * observation, followed by issuer and recipient identity and contact fields and a user id. Values
 * arrive all at once through the positional constructor, or one at a time through setters after
 * the empty constructor. No method checks, formats or derives any of them, and getId reports no
 * identifier, so every instance gives GenericClass the same null id.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class CabecalhoNota implements GenericClass {

    /**
     * Kept as a Long, while codigoRCA is a String; nothing here links the two codes. The
     * constructor takes them as its first two arguments, in this order.
     */
    private Long codigoPedidoRCA;
    private String codigoRCA;
    private String nomeRepresentante;
    private String numeroNota;
    private String serie;
    /**
     * Stored as a String, so any leading zeros in the key are kept; no length or digit check is
     * made.
     */
    private String chaveNFE;
    private String protocolo;
    /**
     * The dates and the exit time are plain Strings with no enforced format; getters return
     * exactly what the caller stored.
     */
    private String dataEmissao;
    private String dataSaida;
    private String horaSaida;
    /**
     * The ten amounts from here through valorDespesa are boxed Doubles and may be null. valorNota
     * is not computed from the others, so keeping it consistent with product, freight, discount,
     * IPI and expense values is up to whoever fills the object. Being binary floating point, sums
     * such as 0.1 + 0.2 give 0.30000000000000004, not 0.3.
     */
    private Double baseICMS;
    private Double vlICMS;
    private Double baseICMSST;
    private Double vlICMSST;
    private Double vlrProduto;
    private Double vlrFrete;
    private Double vlrDesconto;
    private Double vlrIPI;
    private Double valorNota;
    private Double valorDespesa;
    /**
     * Free text with no length limit in this class; it is null unless a value is given.
     */
    private String obs;

    /**
     * Issuer block of six String fields, filled by the constructor parameters that come right
     * after obs.
     */
    private String razaoSocialEmitente;
    private String enderecoEmitente;
    private String CNPJEmitente;
    private String IEEmitente;
    private String telefoneEmitente;
    private String emailEmitente;

    /**
     * Recipient block of eight String fields; tipoPessoaDestinatario is stored as given, with no
     * check of allowed values.
     */
    private String tipoPessoaDestinatario;
    private String razaoDestinatario;
    private String fantasiaDestinatario;
    private String enderecoDestinatario;
    private String CPFCNPJDestinatario;
    private String incricaoDestinatario;
    private String telefoneDestinatario;
    private String emailDestinatario;

    /**
     * Carried as data only; getId does not return it.
     */
    private Long idUsuario;

    /**
     * Leaves every field null, so callers must set what they need before use, since unboxing a
     * null Double into a primitive throws NullPointerException.
     */
    public CabecalhoNota() {
    }

    /**
     * Assigns each of the 36 arguments to the field of the same name, in declaration order. Most
     * neighbouring parameters share a type, so swapping two of them (dataEmissao and dataSaida, or
     * vlrFrete and vlrDesconto) still compiles and silently stores values in the wrong fields.
     * Keep call sites aligned with this order when adding or moving a field.
     */
    public CabecalhoNota(Long codigoPedidoRCA,String codigoRCA,
                         String nomeRepresentante, String numeroNota,
                         String serie,String chaveNFE,
                         String protocolo,
                         String dataEmissao, String dataSaida, String horaSaida,
                         Double baseICMS, Double vlICMS,
                         Double baseICMSST, Double vlICMSST,
                         Double vlrProduto, Double vlrFrete,
                         Double vlrDesconto, Double vlrIPI,
                         Double valorNota, Double valorDespesa,
                         String obs,

                         String razaoSocialEmitente, String enderecoEmitente,
                         String CNPJEmitente, String IEEmitente,
                         String telefoneEmitente, String emailEmitente,

                         String tipoPessoaDestinatario, String razaoDestinatario,
                         String fantasiaDestinatario, String enderecoDestinatario,
                         String CPFCNPJDestinatario, String incricaoDestinatario,
                         String telefoneDestinatario, String emailDestinatario,

                         Long idUsuario) {

        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoRCA = codigoRCA;
        this.nomeRepresentante = nomeRepresentante;
        this.numeroNota = numeroNota;
        this.serie = serie;
        this.chaveNFE = chaveNFE;
        this.protocolo = protocolo;
        this.dataEmissao = dataEmissao;
        this.dataSaida = dataSaida;
        this.horaSaida = horaSaida;
        this.baseICMS = baseICMS;
        this.vlICMS = vlICMS;
        this.baseICMSST = baseICMSST;
        this.vlICMSST = vlICMSST;
        this.vlrProduto = vlrProduto;
        this.vlrFrete = vlrFrete;
        this.vlrDesconto = vlrDesconto;
        this.vlrIPI = vlrIPI;
        this.valorNota = valorNota;
        this.valorDespesa = valorDespesa;
        this.obs = obs;

        this.razaoSocialEmitente = razaoSocialEmitente;
        this.enderecoEmitente = enderecoEmitente;
        this.CNPJEmitente = CNPJEmitente;
        this.IEEmitente = IEEmitente;
        this.telefoneEmitente = telefoneEmitente;
        this.emailEmitente = emailEmitente;

        this.tipoPessoaDestinatario = tipoPessoaDestinatario;
        this.razaoDestinatario = razaoDestinatario;
        this.fantasiaDestinatario = fantasiaDestinatario;
        this.enderecoDestinatario = enderecoDestinatario;
        this.CPFCNPJDestinatario = CPFCNPJDestinatario;
        this.incricaoDestinatario = incricaoDestinatario;
        this.telefoneDestinatario = telefoneDestinatario;
        this.emailDestinatario = emailDestinatario;

        // idUsuario is the last positional argument, after the recipient block; inserting a new
        // parameter earlier shifts every later position at all call sites.
        this.idUsuario = idUsuario;


    }

    /**
     * The accessors below are plain field reads and writes with no validation, so a setter can
     * store null into any field, including one the constructor was given.
     */
    public Long getCodigoPedidoRCA() {
        return codigoPedidoRCA;
    }

    public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
        this.codigoPedidoRCA = codigoPedidoRCA;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getNomeRepresentante() {
        return nomeRepresentante;
    }

    public void setNomeRepresentante(String nomeRepresentante) {
        this.nomeRepresentante = nomeRepresentante;
    }

    public String getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        this.numeroNota = numeroNota;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public String getChaveNFE() {
        return chaveNFE;
    }

    public void setChaveNFE(String chaveNFE) {
        this.chaveNFE = chaveNFE;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(String protocolo) {
        this.protocolo = protocolo;
    }

    public String getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(String dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public String getDataSaida() {
        return dataSaida;
    }

    public void setDataSaida(String dataSaida) {
        this.dataSaida = dataSaida;
    }

    public String getHoraSaida() {
        return horaSaida;
    }

    public void setHoraSaida(String horaSaida) {
        this.horaSaida = horaSaida;
    }

    public Double getBaseICMS() {
        return baseICMS;
    }

    public void setBaseICMS(Double baseICMS) {
        this.baseICMS = baseICMS;
    }

    public Double getVlICMS() {
        return vlICMS;
    }

    public void setVlICMS(Double vlICMS) {
        this.vlICMS = vlICMS;
    }

    public Double getBaseICMSST() {
        return baseICMSST;
    }

    public void setBaseICMSST(Double baseICMSST) {
        this.baseICMSST = baseICMSST;
    }

    public Double getVlICMSST() {
        return vlICMSST;
    }

    public void setVlICMSST(Double vlICMSST) {
        this.vlICMSST = vlICMSST;
    }

    public Double getVlrProduto() {
        return vlrProduto;
    }

    public void setVlrProduto(Double vlrProduto) {
        this.vlrProduto = vlrProduto;
    }

    public Double getVlrFrete() {
        return vlrFrete;
    }

    public void setVlrFrete(Double vlrFrete) {
        this.vlrFrete = vlrFrete;
    }

    public Double getVlrDesconto() {
        return vlrDesconto;
    }

    public void setVlrDesconto(Double vlrDesconto) {
        this.vlrDesconto = vlrDesconto;
    }

    public Double getVlrIPI() {
        return vlrIPI;
    }

    public void setVlrIPI(Double vlrIPI) {
        this.vlrIPI = vlrIPI;
    }

    public Double getValorNota() {
        return valorNota;
    }

    public void setValorNota(Double valorNota) {
        this.valorNota = valorNota;
    }

    public Double getValorDespesa() {
        return valorDespesa;
    }

    public void setValorDespesa(Double valorDespesa) {
        this.valorDespesa = valorDespesa;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getRazaoSocialEmitente() {
        return razaoSocialEmitente;
    }

    public void setRazaoSocialEmitente(String razaoSocialEmitente) {
        this.razaoSocialEmitente = razaoSocialEmitente;
    }

    public String getEnderecoEmitente() {
        return enderecoEmitente;
    }

    public void setEnderecoEmitente(String enderecoEmitente) {
        this.enderecoEmitente = enderecoEmitente;
    }

    public String getCNPJEmitente() {
        return CNPJEmitente;
    }

    public void setCNPJEmitente(String CNPJEmitente) {
        this.CNPJEmitente = CNPJEmitente;
    }

    public String getIEEmitente() {
        return IEEmitente;
    }

    public void setIEEmitente(String IEEmitente) {
        this.IEEmitente = IEEmitente;
    }

    public String getTelefoneEmitente() {
        return telefoneEmitente;
    }

    public void setTelefoneEmitente(String telefoneEmitente) {
        this.telefoneEmitente = telefoneEmitente;
    }

    public String getEmailEmitente() {
        return emailEmitente;
    }

    public void setEmailEmitente(String emailEmitente) {
        this.emailEmitente = emailEmitente;
    }

    public String getTipoPessoaDestinatario() {
        return tipoPessoaDestinatario;
    }

    public void setTipoPessoaDestinatario(String tipoPessoaDestinatario) {
        this.tipoPessoaDestinatario = tipoPessoaDestinatario;
    }

    public String getRazaoDestinatario() {
        return razaoDestinatario;
    }

    public void setRazaoDestinatario(String razaoDestinatario) {
        this.razaoDestinatario = razaoDestinatario;
    }

    public String getFantasiaDestinatario() {
        return fantasiaDestinatario;
    }

    public void setFantasiaDestinatario(String fantasiaDestinatario) {
        this.fantasiaDestinatario = fantasiaDestinatario;
    }

    public String getEnderecoDestinatario() {
        return enderecoDestinatario;
    }

    public void setEnderecoDestinatario(String enderecoDestinatario) {
        this.enderecoDestinatario = enderecoDestinatario;
    }

    public String getCPFCNPJDestinatario() {
        return CPFCNPJDestinatario;
    }

    public void setCPFCNPJDestinatario(String CPFCNPJDestinatario) {
        this.CPFCNPJDestinatario = CPFCNPJDestinatario;
    }

    public String getIncricaoDestinatario() {
        return incricaoDestinatario;
    }

    public void setIncricaoDestinatario(String incricaoDestinatario) {
        this.incricaoDestinatario = incricaoDestinatario;
    }

    public String getTelefoneDestinatario() {
        return telefoneDestinatario;
    }

    public void setTelefoneDestinatario(String telefoneDestinatario) {
        this.telefoneDestinatario = telefoneDestinatario;
    }

    public String getEmailDestinatario() {
        return emailDestinatario;
    }

    public void setEmailDestinatario(String emailDestinatario) {
        this.emailDestinatario = emailDestinatario;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    /**
     * Always returns null, whatever codigoPedidoRCA or idUsuario hold, so this type exposes no
     * identifier through GenericClass.
     */
    @Override
    public Long getId() {
        return null;
    }
}
