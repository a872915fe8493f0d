/*
 * Holds one customer record as a flat, mutable JavaBean and turns it into a Cliente. Callers
 * create it with the no-argument constructor and fill it through the setters, in any order. They
 * can read values back through the matching getters, and they finish by calling toCliente. That
 * call hands the current field values, plus a run of fixed literals, to the Cliente constructor by
 * position. No setter validates, trims or converts its argument, so whatever arrives, including
 * null strings, reaches Cliente unchanged. Fields that are never set keep the Java defaults: null
 * for String and zero for long and double. Those defaults are what toCliente passes on.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.Cliente;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. All state lives in
 * the private fields below. It is reached only through the getter and setter pairs and through
 * toCliente, which reads every field once per call.
 */
public class ClienteModelResultBean{

    /**
     * Stored as a primitive long, so an unset code reads as 0 rather than null, and toCliente
     * passes that 0 on. This field alone cannot show whether a code of 0 was set on purpose or
     * never set.
     */
    private long CodigoCliente;
    /**
     * The String fields are reference types, so unlike the numeric ones they start as null and can
     * be set back to null. toCliente forwards a null String exactly as it finds it.
     */
    private String RazaoSocialCliente;
    private String FantasiaCliente;
    private String TelefoneComercial;
    /**
     * Document and registration numbers are kept as text, so leading zeros and any formatting
     * characters survive exactly as the setter received them. Nothing in this class checks their
     * length or whether they hold only digits.
     */
    private String CNPJCliente;
    private String InscricaoEstadualCliente;
    private String InscricaoMunicipalCliente;
    private String CodigoCNAECliente;
    private String CodigoAtividadeCliente;
    private String Contribuinte;
    private String SimplesNacionalCliente;
    private String TipoPessoaCliente;
    private String EmailCliente;
    private String EmailNFECliente;
    private String CodigoCobrancaCliente;
    private String CodigoPlanoPagamentoCliente;
    /**
     * The credit and balance amounts from here on are primitive doubles. An unset limit or balance
     * reads as 0.0, and the bean stores any double it is given, negative or not, without rounding.
     */
    private double LimiteCreditoCliente;
    private double SaldoLimiteCliente;
    /**
     * Dates are held as Strings and never parsed, so their format is whatever the caller supplies.
     * toCliente passes the text on without reading it, and an unset date stays null.
     */
    private String DataVencimentoLimiteCliente;
    private double CreditoPendenteCliente;
    private double DebitoCliente;
    /**
     * BloqueioCliente and DataBloqueioCliente are two separate Strings. Setting one neither sets
     * nor clears the other, so the bean can hold a date without the flag, or the reverse.
     */
    private String BloqueioCliente;
    private String DataBloqueioCliente;
    private String MonitoradoCliente;
    private String CodigoPracaCliente;
    private String NomePracaCliente;
    private String RegiaoCliente;
    private String DataUltimaCompraCliente;
    private String DataUltimaCompraRCACliente;
    private String VIPCliente;
    private String ClasseVendaCliente;
    private String CodigoRedeCliente;
    private String ObservacaoGerencial1Cliente;
    private String ObservacaoEntregaCliente;
    /**
     * Three address blocks follow. Each has Endereco, Bairro, Cidade, UF, number and CEP strings.
     * The delivery and billing blocks each add a Telefone field, while the commercial block has
     * none of its own and the phone is kept in TelefoneComercial near the top.
     */
    private String EnderecoComercialCliente;
    private String BairroComercialCliente;
    private String CidadeComercialCliente;
    private String UFComercialCliente;
    private String NumeroEnderecoComercialCliente;
    private String CEPComercialCliente;
    private String EnderecoEntregaCliente;
    private String BairroEntregaCliente;
    private String CidadeEntregaCliente;
    private String UFEntregaCliente;
    private String NumeroEntregaCliente;
    private String CEPEntregaCliente;
    private String TelefoneEntregaCliente;
    private String EnderecoCobrancaCliente;
    private String BairroCobrancaCliente;
    private String CidadeCobrancaCliente;
    private String UFCobrancaCliente;
    private String NumeroCobrancaCliente;
    private String CEPCobrancaCliente;
    private String TelefoneCobrancaCliente;
    /**
     * CodigoRCA1Cliente and CodigoRCA2Cliente are Strings, unlike the long customer codes. A value
     * here can therefore be null or hold non-digit text, and it is compared or parsed only by
     * whatever code reads the resulting Cliente.
     */
    private String CodigoRCA1Cliente;
    private String AlvaraCliente;
    private String DataVencimentoAlvaraCliente;
    private String Observacao1Cliente;
    private String Observacao2Cliente;
    /**
     * These two percentages are separate doubles. The bean never combines them, and each reaches
     * Cliente in its own argument slot, in the order declared here.
     */
    private double PercentualDesconto1Cliente;
    private double PercentualDesconto2Cliente;
    private String CodigoRCA2Cliente;
    /**
     * A second long code. Like CodigoCliente, it defaults to 0 when never set. toCliente passes it
     * right after CodigoRCA2Cliente, matching the declaration order.
     */
    private long CodigoPrincipalCliente;
    private String ConsumidorFinalCliente;
    private String TipoEmpresaCliente;
    private String ObservacaoGerencial2Cliente;
    private String ObservacaoGerencial3Cliente;
    /**
     * PrazoMedioCliente is text while PrazoAdicional below is a long. Combining the two in
     * arithmetic requires parsing this one first, and that fails on null or non-numeric content.
     */
    private String PrazoMedioCliente;
    private String BloqueadoSEFAZCliente;
    private String CodigoCidadeCliente;
    private String UsaDebCredRCA;
    private String UsaDescontoICMS;
    private String DescProduto;
    private String FreteDespacho;
    private String PlPagNeg;
    private String EmiteDup;
    /**
     * PerDesc and PerDesc2 are independent of PercentualDesconto1Cliente and
     * PercentualDesconto2Cliente above. The bean keeps all four values apart and copies none of
     * them into another.
     */
    private double PerDesc;
    private double PerDesc2;
    private String CondVenda1;
    private String CondVenda5;
    /**
     * The only long field declared after CodigoPrincipalCliente. An unset value reads as 0, and
     * toCliente passes that 0 in its slot.
     */
    private long PrazoAdicional;
    private double PerBaseVend;
    private double PerComCli;
    /**
     * Many switches from here on, such as CalculaST and IsentoICMS, are Strings rather than
     * booleans. Their accepted values are therefore set by whatever fills the bean; this class
     * compares none of them.
     */
    private String CalculaST;
    private String ClienteFontEst;
    private String IsentoICMS;
    private String UtilizaIESimplificada;
    private String IsentoIPI;
    private String CodFilialNF;
    private String AceitaVendaFracao;
    private String ValidaMaxVendaPF;
    private String ValidarMultiploVenda;
    private String ValidarCampanhaBrinde;
    private String AceitaTrocaNegativa;
    private double PerDescIsentoICMS;
    private String TipoDescIsencao;
    private String UsaIVAFonteDiferenciado;
    /**
     * IVAFonte sits beside the String flag UsaIVAFonteDiferenciado, but the bean links them in no
     * way. Setting the flag leaves IVAFonte at its current value, and setting IVAFonte leaves the
     * flag as it was.
     */
    private double IVAFonte;
    private String AtualizaSaldoCCDescFin;
    private String AgregarValorDescFin;
    private String OrigemPreco;
    private String Repasse;
    private String UtilizaCalculoSTMT;
    private String TV10UsaCustoProduto;
    private String ValidarLimBonific;
    /**
     * All three of these are Strings, QtdPassageiroConexao included. A count stored there is text
     * and must be parsed before any arithmetic; a null or non-numeric value fails at that parse,
     * not here.
     */
    private String CategoriaFidelidadeCliente;
    private String CategoriaConexaoCliente;
    private String QtdPassageiroConexao;
    private String CondVenda7;
    private String CondVenda20;
    private String CondVenda99;
    private String CondVenda14;
    /**
     * tipoPrecoTransferencia, condVenda10 and condVenda11 start with a lowercase letter, unlike
     * the other fields. This difference stays inside the class: their accessors are still named
     * getTipoPrecoTransferencia, getCondVenda10 and getCondVenda11, so tools that derive property
     * names from getter and setter names see the same pattern as for every other field.
     */
    private String tipoPrecoTransferencia;
    private String condVenda10;
    /**
     * Declared between condVenda10 and condVenda11, but toCliente passes it earlier, just before
     * CondVenda14. The argument position, not the place of the declaration, decides which Cliente
     * parameter receives it.
     */
    private String CodigoGrupoCliente;
    private String condVenda11;

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    /**
     * Assigns without this. because the parameter starts with a lowercase letter and so does not
     * shadow the uppercase field. Every setter whose parameter differs from its field in case
     * alone works the same way.
     */
    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getRazaoSocialCliente() {
        return RazaoSocialCliente;
    }

    public void setRazaoSocialCliente(String razaoSocialCliente) {
        RazaoSocialCliente = razaoSocialCliente;
    }

    public String getFantasiaCliente() {
        return FantasiaCliente;
    }

    public void setFantasiaCliente(String fantasiaCliente) {
        FantasiaCliente = fantasiaCliente;
    }

    public String getTelefoneComercial() {
        return TelefoneComercial;
    }

    public void setTelefoneComercial(String telefoneComercial) {
        TelefoneComercial = telefoneComercial;
    }

    public String getCNPJCliente() {
        return CNPJCliente;
    }

    /**
     * Here the parameter has exactly the field's name and shadows it, so this. is required.
     * Without it, the assignment would copy the parameter onto itself and leave the field null,
     * and it would still compile.
     */
    public void setCNPJCliente(String CNPJCliente) {
        this.CNPJCliente = CNPJCliente;
    }

    public String getInscricaoEstadualCliente() {
        return InscricaoEstadualCliente;
    }

    public void setInscricaoEstadualCliente(String inscricaoEstadualCliente) {
        InscricaoEstadualCliente = inscricaoEstadualCliente;
    }

    public String getInscricaoMunicipalCliente() {
        return InscricaoMunicipalCliente;
    }

    public void setInscricaoMunicipalCliente(String inscricaoMunicipalCliente) {
        InscricaoMunicipalCliente = inscricaoMunicipalCliente;
    }

    public String getCodigoCNAECliente() {
        return CodigoCNAECliente;
    }

    public void setCodigoCNAECliente(String codigoCNAECliente) {
        CodigoCNAECliente = codigoCNAECliente;
    }

    public String getCodigoAtividadeCliente() {
        return CodigoAtividadeCliente;
    }

    public void setCodigoAtividadeCliente(String codigoAtividadeCliente) {
        CodigoAtividadeCliente = codigoAtividadeCliente;
    }

    public String getContribuinte() {
        return Contribuinte;
    }

    public void setContribuinte(String contribuinte) {
        Contribuinte = contribuinte;
    }

    public String getSimplesNacionalCliente() {
        return SimplesNacionalCliente;
    }

    public void setSimplesNacionalCliente(String simplesNacionalCliente) {
        SimplesNacionalCliente = simplesNacionalCliente;
    }

    public String getTipoPessoaCliente() {
        return TipoPessoaCliente;
    }

    public void setTipoPessoaCliente(String tipoPessoaCliente) {
        TipoPessoaCliente = tipoPessoaCliente;
    }

    public String getEmailCliente() {
        return EmailCliente;
    }

    public void setEmailCliente(String emailCliente) {
        EmailCliente = emailCliente;
    }

    public String getEmailNFECliente() {
        return EmailNFECliente;
    }

    public void setEmailNFECliente(String emailNFECliente) {
        EmailNFECliente = emailNFECliente;
    }

    public String getCodigoCobrancaCliente() {
        return CodigoCobrancaCliente;
    }

    public void setCodigoCobrancaCliente(String codigoCobrancaCliente) {
        CodigoCobrancaCliente = codigoCobrancaCliente;
    }

    public String getCodigoPlanoPagamentoCliente() {
        return CodigoPlanoPagamentoCliente;
    }

    public void setCodigoPlanoPagamentoCliente(String codigoPlanoPagamentoCliente) {
        CodigoPlanoPagamentoCliente = codigoPlanoPagamentoCliente;
    }

    public double getLimiteCreditoCliente() {
        return LimiteCreditoCliente;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity. No bound is checked, and
     * the value goes into the field unchanged until toCliente passes it on.
     */
    public void setLimiteCreditoCliente(double limiteCreditoCliente) {
        LimiteCreditoCliente = limiteCreditoCliente;
    }

    public double getSaldoLimiteCliente() {
        return SaldoLimiteCliente;
    }

    public void setSaldoLimiteCliente(double saldoLimiteCliente) {
        SaldoLimiteCliente = saldoLimiteCliente;
    }

    /**
     * Returns the date text exactly as stored. Callers that need a date value must parse it
     * themselves and handle null for a date that was never set.
     */
    public String getDataVencimentoLimiteCliente() {
        return DataVencimentoLimiteCliente;
    }

    public void setDataVencimentoLimiteCliente(String dataVencimentoLimiteCliente) {
        DataVencimentoLimiteCliente = dataVencimentoLimiteCliente;
    }

    public double getCreditoPendenteCliente() {
        return CreditoPendenteCliente;
    }

    public void setCreditoPendenteCliente(double creditoPendenteCliente) {
        CreditoPendenteCliente = creditoPendenteCliente;
    }

    public double getDebitoCliente() {
        return DebitoCliente;
    }

    public void setDebitoCliente(double debitoCliente) {
        DebitoCliente = debitoCliente;
    }

    public String getBloqueioCliente() {
        return BloqueioCliente;
    }

    public void setBloqueioCliente(String bloqueioCliente) {
        BloqueioCliente = bloqueioCliente;
    }

    public String getDataBloqueioCliente() {
        return DataBloqueioCliente;
    }

    public void setDataBloqueioCliente(String dataBloqueioCliente) {
        DataBloqueioCliente = dataBloqueioCliente;
    }

    public String getMonitoradoCliente() {
        return MonitoradoCliente;
    }

    public void setMonitoradoCliente(String monitoradoCliente) {
        MonitoradoCliente = monitoradoCliente;
    }

    public String getCodigoPracaCliente() {
        return CodigoPracaCliente;
    }

    public void setCodigoPracaCliente(String codigoPracaCliente) {
        CodigoPracaCliente = codigoPracaCliente;
    }

    public String getNomePracaCliente() {
        return NomePracaCliente;
    }

    public void setNomePracaCliente(String nomePracaCliente) {
        NomePracaCliente = nomePracaCliente;
    }

    public String getRegiaoCliente() {
        return RegiaoCliente;
    }

    public void setRegiaoCliente(String regiaoCliente) {
        RegiaoCliente = regiaoCliente;
    }

    public String getDataUltimaCompraCliente() {
        return DataUltimaCompraCliente;
    }

    public void setDataUltimaCompraCliente(String dataUltimaCompraCliente) {
        DataUltimaCompraCliente = dataUltimaCompraCliente;
    }

    public String getDataUltimaCompraRCACliente() {
        return DataUltimaCompraRCACliente;
    }

    public void setDataUltimaCompraRCACliente(String dataUltimaCompraRCACliente) {
        DataUltimaCompraRCACliente = dataUltimaCompraRCACliente;
    }

    public String getVIPCliente() {
        return VIPCliente;
    }

    /**
     * Another shadowing setter: VIPCliente names both the parameter and the field, so only
     * this.VIPCliente writes to the field.
     */
    public void setVIPCliente(String VIPCliente) {
        this.VIPCliente = VIPCliente;
    }

    public String getClasseVendaCliente() {
        return ClasseVendaCliente;
    }

    public void setClasseVendaCliente(String classeVendaCliente) {
        ClasseVendaCliente = classeVendaCliente;
    }

    public String getCodigoRedeCliente() {
        return CodigoRedeCliente;
    }

    public void setCodigoRedeCliente(String codigoRedeCliente) {
        CodigoRedeCliente = codigoRedeCliente;
    }

    public String getObservacaoGerencial1Cliente() {
        return ObservacaoGerencial1Cliente;
    }

    public void setObservacaoGerencial1Cliente(String observacaoGerencial1Cliente) {
        ObservacaoGerencial1Cliente = observacaoGerencial1Cliente;
    }

    public String getObservacaoEntregaCliente() {
        return ObservacaoEntregaCliente;
    }

    public void setObservacaoEntregaCliente(String observacaoEntregaCliente) {
        ObservacaoEntregaCliente = observacaoEntregaCliente;
    }

    public String getEnderecoComercialCliente() {
        return EnderecoComercialCliente;
    }

    public void setEnderecoComercialCliente(String enderecoComercialCliente) {
        EnderecoComercialCliente = enderecoComercialCliente;
    }

    public String getBairroComercialCliente() {
        return BairroComercialCliente;
    }

    public void setBairroComercialCliente(String bairroComercialCliente) {
        BairroComercialCliente = bairroComercialCliente;
    }

    public String getCidadeComercialCliente() {
        return CidadeComercialCliente;
    }

    public void setCidadeComercialCliente(String cidadeComercialCliente) {
        CidadeComercialCliente = cidadeComercialCliente;
    }

    public String getUFComercialCliente() {
        return UFComercialCliente;
    }

    /**
     * The UF setters for all three address blocks use this. because each parameter repeats its
     * field's name. The commercial, delivery and billing UF values stay independent, so setting
     * one leaves the other two as they were.
     */
    public void setUFComercialCliente(String UFComercialCliente) {
        this.UFComercialCliente = UFComercialCliente;
    }

    public String getNumeroEnderecoComercialCliente() {
        return NumeroEnderecoComercialCliente;
    }

    public void setNumeroEnderecoComercialCliente(String numeroEnderecoComercialCliente) {
        NumeroEnderecoComercialCliente = numeroEnderecoComercialCliente;
    }

    public String getCEPComercialCliente() {
        return CEPComercialCliente;
    }

    /**
     * CEP is stored as text, so a value that begins with 0 keeps that digit, which a numeric field
     * would drop. Any separator also stays exactly as entered.
     */
    public void setCEPComercialCliente(String CEPComercialCliente) {
        this.CEPComercialCliente = CEPComercialCliente;
    }

    public String getEnderecoEntregaCliente() {
        return EnderecoEntregaCliente;
    }

    public void setEnderecoEntregaCliente(String enderecoEntregaCliente) {
        EnderecoEntregaCliente = enderecoEntregaCliente;
    }

    public String getBairroEntregaCliente() {
        return BairroEntregaCliente;
    }

    public void setBairroEntregaCliente(String bairroEntregaCliente) {
        BairroEntregaCliente = bairroEntregaCliente;
    }

    public String getCidadeEntregaCliente() {
        return CidadeEntregaCliente;
    }

    public void setCidadeEntregaCliente(String cidadeEntregaCliente) {
        CidadeEntregaCliente = cidadeEntregaCliente;
    }

    public String getUFEntregaCliente() {
        return UFEntregaCliente;
    }

    public void setUFEntregaCliente(String UFEntregaCliente) {
        this.UFEntregaCliente = UFEntregaCliente;
    }

    public String getNumeroEntregaCliente() {
        return NumeroEntregaCliente;
    }

    public void setNumeroEntregaCliente(String numeroEntregaCliente) {
        NumeroEntregaCliente = numeroEntregaCliente;
    }

    public String getCEPEntregaCliente() {
        return CEPEntregaCliente;
    }

    public void setCEPEntregaCliente(String CEPEntregaCliente) {
        this.CEPEntregaCliente = CEPEntregaCliente;
    }

    public String getTelefoneEntregaCliente() {
        return TelefoneEntregaCliente;
    }

    public void setTelefoneEntregaCliente(String telefoneEntregaCliente) {
        TelefoneEntregaCliente = telefoneEntregaCliente;
    }

    public String getEnderecoCobrancaCliente() {
        return EnderecoCobrancaCliente;
    }

    public void setEnderecoCobrancaCliente(String enderecoCobrancaCliente) {
        EnderecoCobrancaCliente = enderecoCobrancaCliente;
    }

    public String getBairroCobrancaCliente() {
        return BairroCobrancaCliente;
    }

    public void setBairroCobrancaCliente(String bairroCobrancaCliente) {
        BairroCobrancaCliente = bairroCobrancaCliente;
    }

    public String getCidadeCobrancaCliente() {
        return CidadeCobrancaCliente;
    }

    public void setCidadeCobrancaCliente(String cidadeCobrancaCliente) {
        CidadeCobrancaCliente = cidadeCobrancaCliente;
    }

    public String getUFCobrancaCliente() {
        return UFCobrancaCliente;
    }

    public void setUFCobrancaCliente(String UFCobrancaCliente) {
        this.UFCobrancaCliente = UFCobrancaCliente;
    }

    public String getNumeroCobrancaCliente() {
        return NumeroCobrancaCliente;
    }

    public void setNumeroCobrancaCliente(String numeroCobrancaCliente) {
        NumeroCobrancaCliente = numeroCobrancaCliente;
    }

    public String getCEPCobrancaCliente() {
        return CEPCobrancaCliente;
    }

    public void setCEPCobrancaCliente(String CEPCobrancaCliente) {
        this.CEPCobrancaCliente = CEPCobrancaCliente;
    }

    public String getTelefoneCobrancaCliente() {
        return TelefoneCobrancaCliente;
    }

    public void setTelefoneCobrancaCliente(String telefoneCobrancaCliente) {
        TelefoneCobrancaCliente = telefoneCobrancaCliente;
    }

    public String getCodigoRCA1Cliente() {
        return CodigoRCA1Cliente;
    }

    public void setCodigoRCA1Cliente(String codigoRCA1Cliente) {
        CodigoRCA1Cliente = codigoRCA1Cliente;
    }

    public String getAlvaraCliente() {
        return AlvaraCliente;
    }

    public void setAlvaraCliente(String alvaraCliente) {
        AlvaraCliente = alvaraCliente;
    }

    public String getDataVencimentoAlvaraCliente() {
        return DataVencimentoAlvaraCliente;
    }

    public void setDataVencimentoAlvaraCliente(String dataVencimentoAlvaraCliente) {
        DataVencimentoAlvaraCliente = dataVencimentoAlvaraCliente;
    }

    public String getObservacao1Cliente() {
        return Observacao1Cliente;
    }

    public void setObservacao1Cliente(String observacao1Cliente) {
        Observacao1Cliente = observacao1Cliente;
    }

    public String getObservacao2Cliente() {
        return Observacao2Cliente;
    }

    public void setObservacao2Cliente(String observacao2Cliente) {
        Observacao2Cliente = observacao2Cliente;
    }

    /**
     * Returns the raw double. Whether it holds a fraction such as 0.05 or a whole percentage such
     * as 5.0 depends on whoever filled the bean, because nothing here scales or checks it.
     */
    public double getPercentualDesconto1Cliente() {
        return PercentualDesconto1Cliente;
    }

    public void setPercentualDesconto1Cliente(double percentualDesconto1Cliente) {
        PercentualDesconto1Cliente = percentualDesconto1Cliente;
    }

    public double getPercentualDesconto2Cliente() {
        return PercentualDesconto2Cliente;
    }

    public void setPercentualDesconto2Cliente(double percentualDesconto2Cliente) {
        PercentualDesconto2Cliente = percentualDesconto2Cliente;
    }

    public String getCodigoRCA2Cliente() {
        return CodigoRCA2Cliente;
    }

    public void setCodigoRCA2Cliente(String codigoRCA2Cliente) {
        CodigoRCA2Cliente = codigoRCA2Cliente;
    }

    /**
     * Returns 0 when CodigoPrincipalCliente was never set, since a long has no null state. Callers
     * that treat 0 as a real code cannot tell it apart from an unset one.
     */
    public long getCodigoPrincipalCliente() {
        return CodigoPrincipalCliente;
    }

    public void setCodigoPrincipalCliente(long codigoPrincipalCliente) {
        CodigoPrincipalCliente = codigoPrincipalCliente;
    }

    public String getConsumidorFinalCliente() {
        return ConsumidorFinalCliente;
    }

    public void setConsumidorFinalCliente(String consumidorFinalCliente) {
        ConsumidorFinalCliente = consumidorFinalCliente;
    }

    public String getTipoEmpresaCliente() {
        return TipoEmpresaCliente;
    }

    public void setTipoEmpresaCliente(String tipoEmpresaCliente) {
        TipoEmpresaCliente = tipoEmpresaCliente;
    }

    public String getObservacaoGerencial2Cliente() {
        return ObservacaoGerencial2Cliente;
    }

    public void setObservacaoGerencial2Cliente(String observacaoGerencial2Cliente) {
        ObservacaoGerencial2Cliente = observacaoGerencial2Cliente;
    }

    public String getObservacaoGerencial3Cliente() {
        return ObservacaoGerencial3Cliente;
    }

    public void setObservacaoGerencial3Cliente(String observacaoGerencial3Cliente) {
        ObservacaoGerencial3Cliente = observacaoGerencial3Cliente;
    }

    public String getPrazoMedioCliente() {
        return PrazoMedioCliente;
    }

    public void setPrazoMedioCliente(String prazoMedioCliente) {
        PrazoMedioCliente = prazoMedioCliente;
    }

    public String getBloqueadoSEFAZCliente() {
        return BloqueadoSEFAZCliente;
    }

    public void setBloqueadoSEFAZCliente(String bloqueadoSEFAZCliente) {
        BloqueadoSEFAZCliente = bloqueadoSEFAZCliente;
    }

    public String getCodigoCidadeCliente() {
        return CodigoCidadeCliente;
    }

    public void setCodigoCidadeCliente(String codigoCidadeCliente) {
        CodigoCidadeCliente = codigoCidadeCliente;
    }

    /**
     * The flag strings from here on return exactly what the setter stored, including null. No
     * default value is substituted when a flag was never set.
     */
    public String getUsaDebCredRCA() {
        return UsaDebCredRCA;
    }

    public void setUsaDebCredRCA(String usaDebCredRCA) {
        UsaDebCredRCA = usaDebCredRCA;
    }

    public String getUsaDescontoICMS() {
        return UsaDescontoICMS;
    }

    public void setUsaDescontoICMS(String usaDescontoICMS) {
        UsaDescontoICMS = usaDescontoICMS;
    }

    public String getDescProduto() {
        return DescProduto;
    }

    public void setDescProduto(String descProduto) {
        DescProduto = descProduto;
    }

    public String getFreteDespacho() {
        return FreteDespacho;
    }

    public void setFreteDespacho(String freteDespacho) {
        FreteDespacho = freteDespacho;
    }

    public String getPlPagNeg() {
        return PlPagNeg;
    }

    public void setPlPagNeg(String plPagNeg) {
        PlPagNeg = plPagNeg;
    }

    public String getEmiteDup() {
        return EmiteDup;
    }

    public void setEmiteDup(String emiteDup) {
        EmiteDup = emiteDup;
    }

    public double getPerDesc() {
        return PerDesc;
    }

    public void setPerDesc(double perDesc) {
        PerDesc = perDesc;
    }

    public double getPerDesc2() {
        return PerDesc2;
    }

    public void setPerDesc2(double perDesc2) {
        PerDesc2 = perDesc2;
    }

    public String getCondVenda1() {
        return CondVenda1;
    }

    public void setCondVenda1(String condVenda1) {
        CondVenda1 = condVenda1;
    }

    public String getCondVenda5() {
        return CondVenda5;
    }

    public void setCondVenda5(String condVenda5) {
        CondVenda5 = condVenda5;
    }

    /**
     * Any long is accepted, negative values included. No range check happens before toCliente
     * passes it on.
     */
    public long getPrazoAdicional() {
        return PrazoAdicional;
    }

    public void setPrazoAdicional(long prazoAdicional) {
        PrazoAdicional = prazoAdicional;
    }

    public double getPerBaseVend() {
        return PerBaseVend;
    }

    public void setPerBaseVend(double perBaseVend) {
        PerBaseVend = perBaseVend;
    }

    public double getPerComCli() {
        return PerComCli;
    }

    public void setPerComCli(double perComCli) {
        PerComCli = perComCli;
    }

    public String getCalculaST() {
        return CalculaST;
    }

    public void setCalculaST(String calculaST) {
        CalculaST = calculaST;
    }

    public String getClienteFontEst() {
        return ClienteFontEst;
    }

    public void setClienteFontEst(String clienteFontEst) {
        ClienteFontEst = clienteFontEst;
    }

    public String getIsentoICMS() {
        return IsentoICMS;
    }

    public void setIsentoICMS(String isentoICMS) {
        IsentoICMS = isentoICMS;
    }

    public String getUtilizaIESimplificada() {
        return UtilizaIESimplificada;
    }

    public void setUtilizaIESimplificada(String utilizaIESimplificada) {
        UtilizaIESimplificada = utilizaIESimplificada;
    }

    public String getIsentoIPI() {
        return IsentoIPI;
    }

    public void setIsentoIPI(String isentoIPI) {
        IsentoIPI = isentoIPI;
    }

    public String getCodFilialNF() {
        return CodFilialNF;
    }

    public void setCodFilialNF(String codFilialNF) {
        CodFilialNF = codFilialNF;
    }

    public String getAceitaVendaFracao() {
        return AceitaVendaFracao;
    }

    public void setAceitaVendaFracao(String aceitaVendaFracao) {
        AceitaVendaFracao = aceitaVendaFracao;
    }

    public String getValidaMaxVendaPF() {
        return ValidaMaxVendaPF;
    }

    public void setValidaMaxVendaPF(String validaMaxVendaPF) {
        ValidaMaxVendaPF = validaMaxVendaPF;
    }

    public String getValidarMultiploVenda() {
        return ValidarMultiploVenda;
    }

    public void setValidarMultiploVenda(String validarMultiploVenda) {
        ValidarMultiploVenda = validarMultiploVenda;
    }

    public String getValidarCampanhaBrinde() {
        return ValidarCampanhaBrinde;
    }

    public void setValidarCampanhaBrinde(String validarCampanhaBrinde) {
        ValidarCampanhaBrinde = validarCampanhaBrinde;
    }

    public String getAceitaTrocaNegativa() {
        return AceitaTrocaNegativa;
    }

    public void setAceitaTrocaNegativa(String aceitaTrocaNegativa) {
        AceitaTrocaNegativa = aceitaTrocaNegativa;
    }

    public double getPerDescIsentoICMS() {
        return PerDescIsentoICMS;
    }

    public void setPerDescIsentoICMS(double perDescIsentoICMS) {
        PerDescIsentoICMS = perDescIsentoICMS;
    }

    public String getTipoDescIsencao() {
        return TipoDescIsencao;
    }

    public void setTipoDescIsencao(String tipoDescIsencao) {
        TipoDescIsencao = tipoDescIsencao;
    }

    public String getUsaIVAFonteDiferenciado() {
        return UsaIVAFonteDiferenciado;
    }

    public void setUsaIVAFonteDiferenciado(String usaIVAFonteDiferenciado) {
        UsaIVAFonteDiferenciado = usaIVAFonteDiferenciado;
    }

    public double getIVAFonte() {
        return IVAFonte;
    }

    /**
     * IVAFonte also needs this., because the parameter keeps the field's exact name. Without it
     * the field would stay at 0.0.
     */
    public void setIVAFonte(double IVAFonte) {
        this.IVAFonte = IVAFonte;
    }

    public String getAtualizaSaldoCCDescFin() {
        return AtualizaSaldoCCDescFin;
    }

    public void setAtualizaSaldoCCDescFin(String atualizaSaldoCCDescFin) {
        AtualizaSaldoCCDescFin = atualizaSaldoCCDescFin;
    }

    public String getAgregarValorDescFin() {
        return AgregarValorDescFin;
    }

    public void setAgregarValorDescFin(String agregarValorDescFin) {
        AgregarValorDescFin = agregarValorDescFin;
    }

    public String getOrigemPreco() {
        return OrigemPreco;
    }

    public void setOrigemPreco(String origemPreco) {
        OrigemPreco = origemPreco;
    }

    public String getRepasse() {
        return Repasse;
    }

    public void setRepasse(String repasse) {
        Repasse = repasse;
    }

    public String getUtilizaCalculoSTMT() {
        return UtilizaCalculoSTMT;
    }

    public void setUtilizaCalculoSTMT(String utilizaCalculoSTMT) {
        UtilizaCalculoSTMT = utilizaCalculoSTMT;
    }

    public String getTV10UsaCustoProduto() {
        return TV10UsaCustoProduto;
    }

    /**
     * The parameter shadows the field of the same name, so the assignment must go through this.
     * The setters for tipoPrecoTransferencia, condVenda10 and condVenda11 below use the same form
     * for the same reason.
     */
    public void setTV10UsaCustoProduto(String TV10UsaCustoProduto) {
        this.TV10UsaCustoProduto = TV10UsaCustoProduto;
    }

    public String getValidarLimBonific() {
        return ValidarLimBonific;
    }

    public void setValidarLimBonific(String validarLimBonific) {
        ValidarLimBonific = validarLimBonific;
    }

    public String getCategoriaFidelidadeCliente() {
        return CategoriaFidelidadeCliente;
    }

    public void setCategoriaFidelidadeCliente(String categoriaFidelidadeCliente) {
        CategoriaFidelidadeCliente = categoriaFidelidadeCliente;
    }

    public String getCategoriaConexaoCliente() {
        return CategoriaConexaoCliente;
    }

    public void setCategoriaConexaoCliente(String categoriaConexaoCliente) {
        CategoriaConexaoCliente = categoriaConexaoCliente;
    }

    public String getQtdPassageiroConexao() {
        return QtdPassageiroConexao;
    }

    public void setQtdPassageiroConexao(String qtdPassageiroConexao) {
        QtdPassageiroConexao = qtdPassageiroConexao;
    }

    public String getCondVenda7() {
        return CondVenda7;
    }

    public void setCondVenda7(String condVenda7) {
        CondVenda7 = condVenda7;
    }

    public String getCondVenda20() {
        return CondVenda20;
    }

    public void setCondVenda20(String condVenda20) {
        CondVenda20 = condVenda20;
    }

    public String getCondVenda99() {
        return CondVenda99;
    }

    public void setCondVenda99(String condVenda99) {
        CondVenda99 = condVenda99;
    }

    public String getCondVenda14() {
        return CondVenda14;
    }

    public void setCondVenda14(String condVenda14) {
        CondVenda14 = condVenda14;
    }

    public String getTipoPrecoTransferencia() {
        return tipoPrecoTransferencia;
    }

    public void setTipoPrecoTransferencia(String tipoPrecoTransferencia) {
        this.tipoPrecoTransferencia = tipoPrecoTransferencia;
    }

    public String getCondVenda10() {
        return condVenda10;
    }

    public void setCondVenda10(String condVenda10) {
        this.condVenda10 = condVenda10;
    }

    public String getCodigoGrupoCliente() {
        return CodigoGrupoCliente;
    }

    /**
     * CodigoGrupoCliente is a String, unlike the long fields CodigoCliente and
     * CodigoPrincipalCliente. For this code, unset means null, which keeps it distinct from an
     * explicit "0".
     */
    public void setCodigoGrupoCliente(String codigoGrupoCliente) {
        CodigoGrupoCliente = codigoGrupoCliente;
    }

    public String getCondVenda11() {
        return condVenda11;
    }

    /**
     * condVenda11 reaches Cliente only through toCliente. There it lands after condVenda10 and the
     * two fixed literals that follow it, not next to condVenda10.
     */
    public void setCondVenda11(String condVenda11) {
        this.condVenda11 = condVenda11;
    }

    /**
     * Builds a new Cliente on every call from the values held at that moment, so two calls yield
     * two separate objects. A later setter call only reassigns this bean's field, so a Cliente
     * already returned keeps the primitive copies and String references it received.
     */
    public Cliente toCliente() {
        // Arguments bind to the Cliente constructor by position only, so their order is the
        // contract. The fields go in declaration order up to CondVenda99, then CodigoGrupoCliente,
        // CondVenda14, tipoPrecoTransferencia and condVenda10. Next come an empty string and 0.0,
        // then condVenda11, then five empty strings, 0L, 0.0, 0L and a final empty string. No
        // field feeds those literals. Swapping two String or two double arguments still compiles,
        // so every edit here must be checked against Cliente's own parameter order.
        return new Cliente(
                CodigoCliente,
                RazaoSocialCliente,
                FantasiaCliente,
                TelefoneComercial,
                CNPJCliente,
                InscricaoEstadualCliente,
                InscricaoMunicipalCliente,
                CodigoCNAECliente,
                CodigoAtividadeCliente,
                Contribuinte,
                SimplesNacionalCliente,
                TipoPessoaCliente,
                EmailCliente,
                EmailNFECliente,
                CodigoCobrancaCliente,
                CodigoPlanoPagamentoCliente,
                LimiteCreditoCliente,
                SaldoLimiteCliente,
                DataVencimentoLimiteCliente,
                CreditoPendenteCliente,
                DebitoCliente,
                BloqueioCliente,
                DataBloqueioCliente,
                MonitoradoCliente,
                CodigoPracaCliente,
                NomePracaCliente,
                RegiaoCliente,
                DataUltimaCompraCliente,
                DataUltimaCompraRCACliente,
                VIPCliente,
                ClasseVendaCliente,
                CodigoRedeCliente,
                ObservacaoGerencial1Cliente,
                ObservacaoEntregaCliente,
                EnderecoComercialCliente,
                BairroComercialCliente,
                CidadeComercialCliente,
                UFComercialCliente,
                NumeroEnderecoComercialCliente,
                CEPComercialCliente,
                EnderecoEntregaCliente,
                BairroEntregaCliente,
                CidadeEntregaCliente,
                UFEntregaCliente,
                NumeroEntregaCliente,
                CEPEntregaCliente,
                TelefoneEntregaCliente,
                EnderecoCobrancaCliente,
                BairroCobrancaCliente,
                CidadeCobrancaCliente,
                UFCobrancaCliente,
                NumeroCobrancaCliente,
                CEPCobrancaCliente,
                TelefoneCobrancaCliente,
                CodigoRCA1Cliente,
                AlvaraCliente,
                DataVencimentoAlvaraCliente,
                Observacao1Cliente,
                Observacao2Cliente,
                PercentualDesconto1Cliente,
                PercentualDesconto2Cliente,
                CodigoRCA2Cliente,
                CodigoPrincipalCliente,
                ConsumidorFinalCliente,
                TipoEmpresaCliente,
                ObservacaoGerencial2Cliente,
                ObservacaoGerencial3Cliente,
                PrazoMedioCliente,
                BloqueadoSEFAZCliente,
                CodigoCidadeCliente,
                UsaDebCredRCA,
                UsaDescontoICMS,
                DescProduto,
                FreteDespacho,
                PlPagNeg,
                EmiteDup,
                PerDesc,
                PerDesc2,
                CondVenda1,
                CondVenda5,
                PrazoAdicional,
                PerBaseVend,
                PerComCli,
                CalculaST,
                ClienteFontEst,
                IsentoICMS,
                UtilizaIESimplificada,
                IsentoIPI,
                CodFilialNF,
                AceitaVendaFracao,
                ValidaMaxVendaPF,
                ValidarMultiploVenda,
                ValidarCampanhaBrinde,
                AceitaTrocaNegativa,
                PerDescIsentoICMS,
                TipoDescIsencao,
                UsaIVAFonteDiferenciado,
                IVAFonte,
                AtualizaSaldoCCDescFin,
                AgregarValorDescFin,
                OrigemPreco,
                Repasse,
                UtilizaCalculoSTMT,
                TV10UsaCustoProduto,
                ValidarLimBonific,
                CategoriaFidelidadeCliente,
                CategoriaConexaoCliente,
                QtdPassageiroConexao,
                CondVenda7,
                CondVenda20,
                CondVenda99,
                CodigoGrupoCliente,
                CondVenda14,
                tipoPrecoTransferencia,
                condVenda10,
                "",
                0.0,
                condVenda11,
                "",
                "",
                "",
                "",
                "",
                0L,
                0.0,
                0L,
                "");
    }
}
