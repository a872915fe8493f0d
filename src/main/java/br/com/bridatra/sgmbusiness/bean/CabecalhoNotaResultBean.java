/*
 * Carries the header of an invoice result: order and representative identifiers, number, series,
 * access key, protocol, dates, tax bases and amounts, totals, issuer and recipient details, plus a
 * list of item beans and a list of Titulo records. Every field is private with one getter and one
 * setter, and nothing is computed, checked or defaulted, so any field never set reads as null.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.Titulo;

import java.util.List;

public class CabecalhoNotaResultBean {


    /**
     * Field names start with a capital letter while accessors use the usual form, so code that
     * reads fields by reflection sees CodigoPedidoRCA but code that reads getters sees
     * codigoPedidoRCA; renaming a field or an accessor changes what one of them finds.
     */
    private Long CodigoPedidoRCA;
    private String CodigoRCA;
    private String NomeRepresentante;
    private String NumeroNota;
    private String Serie;
    private String ChaveNFE;
    private String Protocolo;
    /**
     * Dates and the exit time are kept as raw strings; nothing here parses or checks their format,
     * so whatever text was supplied is returned unchanged.
     */
    private String DataEmissao;
    private String DataSaida;
    private String HoraSaida;
    /**
     * Tax bases, amounts and totals are boxed Doubles that may be null; unboxing a null one, for
     * example in arithmetic, throws NullPointerException, so test before use.
     */
    private Double BaseICMS;
    private Double VlICMS;
    private Double BaseICMSST;
    private Double VlICMSST;
    private Double VlrProduto;
    private Double VlrFrete;
    private Double VlrDesconto;
    private Double VlrIPI;
    /**
     * Stored on its own and never computed from the product, freight, discount, IPI, ICMS ST and
     * expense fields, so no method here ties it to them.
     */
    private Double ValorNota;
    private Double ValorDespesa;
    private String Obs;
    private String RazaoSocialEmitente;
    private String EnderecoEmitente;
    private String CNPJEmitente;
    private String IEEmitente;
    private String TelefoneEmitente;
    private String EmailEmitente;
    private String TipoPessoaDestinatario;
    private String RazaoDestinatario;
    private String FantasiaDestinatario;
    private String EnderecoDestinatario;
    /**
     * Holds the document as a single String with no format check.
     */
    private String CPFCNPJDestinatario;
    private String IncricaoDestinatario;
    private String TelefoneDestinatario;
    private String EmailDestinatario;
    /**
     * The class overrides neither equals nor hashCode, so two beans with the same Id are still
     * different objects in collections.
     */
    private Long IdUsuario;
    private Long Id;
    /**
     * Both lists are stored and returned as the same object, so adding to the list from getItens
     * also changes this bean's items; a list never set stays null.
     */
    private List<ItemNotaResultBean> Itens;
    private List<Titulo> Titulos;



    public Long getCodigoPedidoRCA() {
        return CodigoPedidoRCA;
    }

    public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
        // The parameter name differs from the field only in case, so the bare name already refers
        // to the field and no this. is needed.
        CodigoPedidoRCA = codigoPedidoRCA;
    }

    public String getCodigoRCA() {
        return CodigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        CodigoRCA = codigoRCA;
    }

    public String getNomeRepresentante() {
        return NomeRepresentante;
    }

    public void setNomeRepresentante(String nomeRepresentante) {
        NomeRepresentante = nomeRepresentante;
    }

    public String getNumeroNota() {
        return NumeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        NumeroNota = numeroNota;
    }

    public String getSerie() {
        return Serie;
    }

    public void setSerie(String serie) {
        Serie = serie;
    }

    public String getChaveNFE() {
        return ChaveNFE;
    }

    public void setChaveNFE(String chaveNFE) {
        ChaveNFE = chaveNFE;
    }

    public String getProtocolo() {
        return Protocolo;
    }

    public void setProtocolo(String protocolo) {
        Protocolo = protocolo;
    }

    public String getDataEmissao() {
        return DataEmissao;
    }

    public void setDataEmissao(String dataEmissao) {
        DataEmissao = dataEmissao;
    }

    public String getDataSaida() {
        return DataSaida;
    }

    public void setDataSaida(String dataSaida) {
        DataSaida = dataSaida;
    }

    public String getHoraSaida() {
        return HoraSaida;
    }

    public void setHoraSaida(String horaSaida) {
        HoraSaida = horaSaida;
    }

    public Double getBaseICMS() {
        return BaseICMS;
    }

    public void setBaseICMS(Double baseICMS) {
        BaseICMS = baseICMS;
    }

    public Double getVlICMS() {
        return VlICMS;
    }

    public void setVlICMS(Double vlICMS) {
        VlICMS = vlICMS;
    }

    public Double getBaseICMSST() {
        return BaseICMSST;
    }

    public void setBaseICMSST(Double baseICMSST) {
        BaseICMSST = baseICMSST;
    }

    public Double getVlICMSST() {
        return VlICMSST;
    }

    public void setVlICMSST(Double VlICMSST) {
        // The parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay unchanged.
        // setCNPJEmitente, setIEEmitente and setCPFCNPJDestinatario rely on this the same way.
        this.VlICMSST = VlICMSST;
    }

    public Double getVlrProduto() {
        return VlrProduto;
    }

    public void setVlrProduto(Double vlrProduto) {
        VlrProduto = vlrProduto;
    }

    public Double getVlrFrete() {
        return VlrFrete;
    }

    public void setVlrFrete(Double vlrFrete) {
        VlrFrete = vlrFrete;
    }

    public Double getVlrDesconto() {
        return VlrDesconto;
    }

    public void setVlrDesconto(Double vlrDesconto) {
        VlrDesconto = vlrDesconto;
    }

    public Double getVlrIPI() {
        return VlrIPI;
    }

    public void setVlrIPI(Double vlrIPI) {
        VlrIPI = vlrIPI;
    }

    public Double getValorNota() {
        return ValorNota;
    }

    public void setValorNota(Double valorNota) {
        ValorNota = valorNota;
    }

    public Double getValorDespesa() {
        return ValorDespesa;
    }

    public void setValorDespesa(Double valorDespesa) {
        ValorDespesa = valorDespesa;
    }

    public String getObs() {
        return Obs;
    }

    public void setObs(String obs) {
        Obs = obs;
    }

    public String getRazaoSocialEmitente() {
        return RazaoSocialEmitente;
    }

    public void setRazaoSocialEmitente(String razaoSocialEmitente) {
        RazaoSocialEmitente = razaoSocialEmitente;
    }

    public String getEnderecoEmitente() {
        return EnderecoEmitente;
    }

    public void setEnderecoEmitente(String enderecoEmitente) {
        EnderecoEmitente = enderecoEmitente;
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
        return TelefoneEmitente;
    }

    public void setTelefoneEmitente(String telefoneEmitente) {
        TelefoneEmitente = telefoneEmitente;
    }

    public String getEmailEmitente() {
        return EmailEmitente;
    }

    public void setEmailEmitente(String emailEmitente) {
        EmailEmitente = emailEmitente;
    }

    public String getTipoPessoaDestinatario() {
        return TipoPessoaDestinatario;
    }

    public void setTipoPessoaDestinatario(String tipoPessoaDestinatario) {
        TipoPessoaDestinatario = tipoPessoaDestinatario;
    }

    public String getRazaoDestinatario() {
        return RazaoDestinatario;
    }

    public void setRazaoDestinatario(String razaoDestinatario) {
        RazaoDestinatario = razaoDestinatario;
    }

    public String getFantasiaDestinatario() {
        return FantasiaDestinatario;
    }

    public void setFantasiaDestinatario(String fantasiaDestinatario) {
        FantasiaDestinatario = fantasiaDestinatario;
    }

    public String getEnderecoDestinatario() {
        return EnderecoDestinatario;
    }

    public void setEnderecoDestinatario(String enderecoDestinatario) {
        EnderecoDestinatario = enderecoDestinatario;
    }

    public String getCPFCNPJDestinatario() {
        return CPFCNPJDestinatario;
    }

    public void setCPFCNPJDestinatario(String CPFCNPJDestinatario) {
        this.CPFCNPJDestinatario = CPFCNPJDestinatario;
    }

    public String getIncricaoDestinatario() {
        return IncricaoDestinatario;
    }

    public void setIncricaoDestinatario(String incricaoDestinatario) {
        IncricaoDestinatario = incricaoDestinatario;
    }

    public String getTelefoneDestinatario() {
        return TelefoneDestinatario;
    }

    public void setTelefoneDestinatario(String telefoneDestinatario) {
        TelefoneDestinatario = telefoneDestinatario;
    }

    public String getEmailDestinatario() {
        return EmailDestinatario;
    }

    public void setEmailDestinatario(String emailDestinatario) {
        EmailDestinatario = emailDestinatario;
    }

    public Long getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        IdUsuario = idUsuario;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public List<ItemNotaResultBean> getItens() {
        return Itens;
    }

    public void setItens(List<ItemNotaResultBean> itens) {
        // Keeps the caller's list object itself, so later changes the caller makes to that list
        // show up in getItens.
        Itens = itens;
    }

    public List<Titulo> getTitulos() {
        return Titulos;
    }

    public void setTitulos(List<Titulo> titulos) {
        Titulos = titulos;
    }
}
