/*
 * Holds one record as a flat set of 127 private fields, with a getter and a setter for each and no
 * logic beyond storing and returning values. An instance starts in one of three states: empty,
 * holding only codigo, or fully populated through a positional constructor. After that, every
 * field can be changed on its own through its setter. codigo is also the identifier that
 * GenericClass callers read through getId, so calling setCodigo changes the identity those callers
 * see. Dates, flag-like values, coordinates and many codes are Strings, while amounts and
 * percentages are boxed Double and counts are boxed Long, so any field may be null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Implements GenericClass only through getId at the end of the class; every other member is plain
 * storage. equals and hashCode are not overridden, so two instances with the same codigo are
 * unequal under equals and are treated as distinct objects in collections. Compare getId values
 * when the record, not the object, is what matters.
 */
public class Cliente implements GenericClass {
    /**
     * The identifier of the record and the value getId returns. It is a boxed Long with no
     * initializer, so it stays null until the one-argument constructor, the full constructor or
     * setCodigo assigns it.
     */
    private Long codigo;
    private String razaoSocial;
    private String fantasia;
    private String telefoneComercial;
    /**
     * Kept exactly as passed in. The class strips no punctuation and checks no length or digits,
     * so a formatted and an unformatted form of the same number are both stored as given and
     * compare unequal as Strings.
     */
    private String CNPJ;
    private String inscricaoEstadual;
    private String inscricaoMunicipial;
    private String codigoCNAE;
    private String codigoAtividade;
    /**
     * This field and most text fields after it hold values as Strings, even where a value looks
     * like a flag or a code. The class accepts any text, including empty and null, and never
     * converts or checks it.
     */
    private String contribuinte;
    private String simplesNacional;
    private String tipoPessoa;
    private String email;
    private String emailNFE;
    private String codigoCobranca;
    private String codigoPlanoPagamento;
    /**
     * Money and percentage fields use boxed Double, so they may be null and they carry binary
     * floating-point rounding. For example, adding 0.1 and 0.2 as doubles gives
     * 0.30000000000000004, which matters wherever amounts are summed or compared for equality.
     */
    private Double limiteCredito;
    /**
     * Stored independently of limiteCredito, creditoPendente and debito. No setter recalculates
     * it, so a caller that changes one of these values must also update the others if they are
     * meant to agree.
     */
    private Double saldoLimite;
    /**
     * Date fields in this class are Strings that are never parsed, so their format is whatever the
     * caller supplies. Sorting them as Strings matches date order only when every value uses the
     * same zero-padded, year-first layout.
     */
    private String dataVencimentoLimite;
    private Double creditoPendente;
    private Double debito;
    /**
     * bloqueio and dataBloqueio are set separately, and setting one never touches the other. The
     * pair can therefore disagree, for example a value in bloqueio while dataBloqueio is still
     * null.
     */
    private String bloqueio;
    private String dataBloqueio;
    private String monitorado;
    private String codigoPraca;
    private String nomePraca;
    private String regiao;
    private String dataUltimaCompra;
    private String dataUltimaCompraRCA;
    /**
     * JavaBeans naming leaves a name unchanged when its first two letters are uppercase, so getVIP
     * maps to the property name VIP. The same holds for CNPJ, UFComercial, CEPComercial, IVAFonte
     * and the other fields whose names start with uppercase letters.
     */
    private String VIP;
    private String classeVenda;
    private String codigoRede;
    private String observacaoGerencial1;
    private String observacaoEntrega;
    /**
     * Three address blocks follow, for comercial, entrega and cobranca, each with its own
     * endereco, bairro, cidade, UF, numero and CEP fields. Nothing copies one block into another,
     * so a block that was never set stays null even when another block is filled.
     */
    private String enderecoComercial;
    private String bairroComercial;
    private String cidadeComercial;
    private String UFComercial;
    /**
     * The numero fields are Strings, so text such as 12A is kept as typed rather than rejected.
     */
    private String numeroEnderecoComercial;
    /**
     * CEP fields are Strings, which keeps leading zeros. Stored as text, 01001000 keeps all eight
     * characters, whereas parsing it into a Long would give 1001000 and lose the first zero.
     */
    private String CEPComercial;
    private String enderecoEntrega;
    private String bairroEntrega;
    private String cidadeEntrega;
    private String UFEntrega;
    private String numeroEntrega;
    private String CEPEntrega;
    private String telefoneEntrega;
    private String enderecoCobranca;
    private String bairroCobranca;
    private String cidadeCobranca;
    private String UFCobranca;
    private String numeroCobranca;
    private String CEPCobranca;
    private String telefoneCobranca;
    /**
     * codigoRCA1 and codigoRCA2 are independent Strings, unlike the Long codigo, so they are
     * compared as text: 007 and 7 are different values here.
     */
    private String codigoRCA1;
    private String alvara;
    private String dataVencimentoAlvara;
    private String observacao1;
    private String observacao2;
    /**
     * No range check is applied to any percentage field; 150.0, -5.0 and null are all stored
     * unchanged. The class never applies a percentage to an amount.
     */
    private Double percentualDesconto1;
    private Double percentualDesconto2;
    private String codigoRCA2;
    /**
     * A second Long code held beside codigo. getId ignores it and returns only codigo, so code
     * that needs this value must call getCodigoPrincipal explicitly.
     */
    private Long codigoPrincipal;
    private String consumidorFinal;
    private String tipoEmpresa;
    private String observacaoGerencial2;
    private String observacaoGerencial3;
    /**
     * prazoMedio is a String, while prazoMedioPagamento near the end of the class is a Long. The
     * two cannot be compared without first parsing this one.
     */
    private String prazoMedio;
    private String bloqueadoSEFAZ;
    private String codigoCidade;
    private String usaDebCredRCA;
    private String usaDescontoICMS;
    private String descProduto;
    private String freteDespacho;
    private String plPagNeg;
    private String emiteDup;
    private Double perDesc;
    private Double perDesc2;
    /**
     * The condVenda fields are separate named fields, not an indexed collection, and the numbers
     * in their names are not contiguous. Adding another one means a new field, a getter, a setter
     * and a new constructor parameter at the matching position.
     */
    private String condVenda1;
    private String condVenda5;
    /**
     * Boxed Long: the setter accepts null, and unboxing a null value into a long throws
     * NullPointerException at the caller.
     */
    private Long prazoAdicional;
    private Double perBaseVend;
    private Double perComCli;
    private String calculaST;
    private String clienteFontEst;
    private String isentoICMS;
    private String utilizaIESimplificada;
    private String isentoIPI;
    private String codFilialNF;
    private String aceitaVendaFracao;
    private String validaMaxVendaPF;
    private String validarMultiploVenda;
    private String validarCampanhaBrinde;
    private String aceitaTrocaNegativa;
    private Double perDescIsentoICMS;
    private String tipoDescIsencao;
    private String usaIVAFonteDiferenciado;
    /**
     * IVAFonte is a Double held apart from the usaIVAFonteDiferenciado String. The class never
     * reads one of them when the other is set, so they can hold any combination of values.
     */
    private Double IVAFonte;
    private String atualizaSaldoCCDescFin;
    private String agregarValorDescFin;
    private String origemPreco;
    private String repasse;
    private String utilizaCalculoSTMT;
    /**
     * The field name begins with TV10, so its accessors are getTV10UsaCustoProduto and
     * setTV10UsaCustoProduto. The JavaBeans property name keeps the same capitalisation, because
     * its first two letters are uppercase.
     */
    private String TV10UsaCustoProduto;
    private String validarLimBonific;
    private String categoriaFidelidade;
    private String categoriaConexaoCliente;
    /**
     * Held as a String, so any arithmetic on it needs parsing first, and parsing empty or
     * non-numeric text with Long.parseLong throws NumberFormatException.
     */
    private String qtdPassageiroConexao;
    private String condVenda7;
    private String condVenda20;
    private String condVenda99;
    private String codigoGrupoCliente;
    private String condVenda14;
    private String tipoPrecoTransferencia;
    private String condVenda10;
    private String usaTabelaEspecial;
    /**
     * percentualTabelaEspecial is stored independently of usaTabelaEspecial. Setting the
     * percentage does not change the other field, and changing the other field leaves the
     * percentage in place.
     */
    private Double percentualTabelaEspecial;
    private String condVenda11;
    private String formaPagamentoSefaz;
    private String clienteUnidadeMaster;
    /**
     * Coordinates are Strings, so numeric use needs parsing. For example,
     * Double.parseDouble("-23.55") gives -23.55, while text written with a decimal comma, such as
     * -23,55, throws NumberFormatException.
     */
    private String latitude;
    private String longitude;
    private String dataPrimeiraCompra;
    /**
     * diasSemCompra is stored, not derived. The class never computes it from dataUltimaCompra or
     * from the current date, so it holds whatever was last set even after time passes.
     */
    private Long diasSemCompra;
    private Double mediaAtraso;
    private Long prazoMedioPagamento;
    /**
     * The last field, and also the last constructor parameter. The full constructor's parameter
     * order follows this declaration order from codigo down to here.
     */
    private String dataCadastro;

    /**
     * Leaves every field null, because all fields are reference types with no initializers.
     * Callers fill values through setters, and getId returns null until setCodigo runs.
     */
    public Cliente() {
    }

    /**
     * Sets only the identifier. For example, new Cliente(42L).getId() returns 42, while every
     * other getter on that instance returns null.
     */
    public Cliente(Long codigo) {
        this.codigo = codigo;
    }

    /**
     * Assigns every field from one positional parameter each, in declaration order. Many
     * neighbouring parameters share a type, so the compiler cannot catch two swapped arguments,
     * such as fantasia and razaoSocial or limiteCredito and saldoLimite; a swap silently stores
     * each value in the other field. A field added later must be inserted here, and in every call,
     * at the same position.
     */
    public Cliente(Long codigo, String razaoSocial, String fantasia, String telefoneComercial, String CNPJ,
                   String inscricaoEstadual, String inscricaoMunicipial, String codigoCNAE, String codigoAtividade,
                   String contribuinte, String simplesNacional, String tipoPessoa, String email, String emailNFE,
                   String codigoCobranca, String codigoPlanoPagamento, Double limiteCredito, Double saldoLimite,
                   String dataVencimentoLimite, Double creditoPendente, Double debito, String bloqueio,
                   String dataBloqueio, String monitorado, String codigoPraca, String nomePraca, String regiao,
                   String dataUltimaCompra, String dataUltimaCompraRCA, String VIP, String classeVenda,
                   String codigoRede, String observacaoGerencial1, String observacaoEntrega, String enderecoComercial,
                   String bairroComercial, String cidadeComercial, String UFComercial, String numeroEnderecoComercial,
                   String CEPComercial, String enderecoEntrega, String bairroEntrega, String cidadeEntrega,
                   String UFEntrega, String numeroEntrega, String CEPEntrega, String telefoneEntrega,
                   String enderecoCobranca, String bairroCobranca, String cidadeCobranca, String UFCobranca,
                   String numeroCobranca, String CEPCobranca, String telefoneCobranca, String codigoRCA1,
                   String alvara, String dataVencimentoAlvara, String observacao1, String observacao2,
                   Double percentualDesconto1, Double percentualDesconto2, String codigoRCA2, Long codigoPrincipal,
                   String consumidorFinal, String tipoEmpresa, String observacaoGerencial2, String observacaoGerencial3,
                   String prazoMedio, String bloqueadoSEFAZ, String codigoCidade, String usaDebCredRCA,
                   String usaDescontoICMS, String descProduto, String freteDespacho, String plPagNeg, String emiteDup,
                   Double perDesc, Double perDesc2, String condVenda1, String condVenda5, Long prazoAdicional,
                   Double perBaseVend, Double perComCli, String calculaST, String clienteFontEst, String isentoICMS,
                   String utilizaIESimplificada, String isentoIPI, String codFilialNF, String aceitaVendaFracao,
                   String validaMaxVendaPF, String validarMultiploVenda, String validarCampanhaBrinde,
                   String aceitaTrocaNegativa, Double perDescIsentoICMS, String tipoDescIsencao,
                   String usaIVAFonteDiferenciado, Double IVAFonte, String atualizaSaldoCCDescFin,
                   String agregarValorDescFin, String origemPreco, String repasse, String utilizaCalculoSTMT,
                   String TV10UsaCustoProduto, String validarLimBonific, String categoriaFidelidade,
                   String categoriaConexaoCliente, String qtdPassageiroConexao, String condVenda7, String condVenda20,
                   String condVenda99, String codigoGrupoCliente, String condVenda14, String tipoPrecoTransferencia,
                   String condVenda10, String usaTabelaEspecial, Double percentualTabelaEspecial, String condVenda11,
                   String formaPagamentoSefaz, String clienteUnidadeMaster, String latitude, String longitude,
                   String dataPrimeiraCompra, Long diasSemCompra, Double mediaAtraso, Long prazoMedioPagamento,
                   String dataCadastro) {
        // Each assignment stores the argument reference as it is, and no default replaces a null
        // argument. Passing null for any parameter therefore leaves that field null.
        this.codigo = codigo;
        this.razaoSocial = razaoSocial;
        this.fantasia = fantasia;
        this.telefoneComercial = telefoneComercial;
        this.CNPJ = CNPJ;
        this.inscricaoEstadual = inscricaoEstadual;
        this.inscricaoMunicipial = inscricaoMunicipial;
        this.codigoCNAE = codigoCNAE;
        this.codigoAtividade = codigoAtividade;
        this.contribuinte = contribuinte;
        this.simplesNacional = simplesNacional;
        this.tipoPessoa = tipoPessoa;
        this.email = email;
        this.emailNFE = emailNFE;
        this.codigoCobranca = codigoCobranca;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.limiteCredito = limiteCredito;
        this.saldoLimite = saldoLimite;
        this.dataVencimentoLimite = dataVencimentoLimite;
        this.creditoPendente = creditoPendente;
        this.debito = debito;
        this.bloqueio = bloqueio;
        this.dataBloqueio = dataBloqueio;
        this.monitorado = monitorado;
        this.codigoPraca = codigoPraca;
        this.nomePraca = nomePraca;
        this.regiao = regiao;
        this.dataUltimaCompra = dataUltimaCompra;
        this.dataUltimaCompraRCA = dataUltimaCompraRCA;
        this.VIP = VIP;
        this.classeVenda = classeVenda;
        this.codigoRede = codigoRede;
        this.observacaoGerencial1 = observacaoGerencial1;
        this.observacaoEntrega = observacaoEntrega;
        this.enderecoComercial = enderecoComercial;
        this.bairroComercial = bairroComercial;
        this.cidadeComercial = cidadeComercial;
        this.UFComercial = UFComercial;
        this.numeroEnderecoComercial = numeroEnderecoComercial;
        this.CEPComercial = CEPComercial;
        this.enderecoEntrega = enderecoEntrega;
        this.bairroEntrega = bairroEntrega;
        this.cidadeEntrega = cidadeEntrega;
        this.UFEntrega = UFEntrega;
        this.numeroEntrega = numeroEntrega;
        this.CEPEntrega = CEPEntrega;
        this.telefoneEntrega = telefoneEntrega;
        this.enderecoCobranca = enderecoCobranca;
        this.bairroCobranca = bairroCobranca;
        this.cidadeCobranca = cidadeCobranca;
        this.UFCobranca = UFCobranca;
        this.numeroCobranca = numeroCobranca;
        this.CEPCobranca = CEPCobranca;
        this.telefoneCobranca = telefoneCobranca;
        this.codigoRCA1 = codigoRCA1;
        this.alvara = alvara;
        this.dataVencimentoAlvara = dataVencimentoAlvara;
        this.observacao1 = observacao1;
        this.observacao2 = observacao2;
        this.percentualDesconto1 = percentualDesconto1;
        this.percentualDesconto2 = percentualDesconto2;
        this.codigoRCA2 = codigoRCA2;
        this.codigoPrincipal = codigoPrincipal;
        this.consumidorFinal = consumidorFinal;
        this.tipoEmpresa = tipoEmpresa;
        this.observacaoGerencial2 = observacaoGerencial2;
        this.observacaoGerencial3 = observacaoGerencial3;
        this.prazoMedio = prazoMedio;
        this.bloqueadoSEFAZ = bloqueadoSEFAZ;
        this.codigoCidade = codigoCidade;
        this.usaDebCredRCA = usaDebCredRCA;
        this.usaDescontoICMS = usaDescontoICMS;
        this.descProduto = descProduto;
        this.freteDespacho = freteDespacho;
        this.plPagNeg = plPagNeg;
        this.emiteDup = emiteDup;
        this.perDesc = perDesc;
        this.perDesc2 = perDesc2;
        this.condVenda1 = condVenda1;
        this.condVenda5 = condVenda5;
        this.prazoAdicional = prazoAdicional;
        this.perBaseVend = perBaseVend;
        this.perComCli = perComCli;
        this.calculaST = calculaST;
        this.clienteFontEst = clienteFontEst;
        this.isentoICMS = isentoICMS;
        this.utilizaIESimplificada = utilizaIESimplificada;
        this.isentoIPI = isentoIPI;
        this.codFilialNF = codFilialNF;
        this.aceitaVendaFracao = aceitaVendaFracao;
        this.validaMaxVendaPF = validaMaxVendaPF;
        this.validarMultiploVenda = validarMultiploVenda;
        this.validarCampanhaBrinde = validarCampanhaBrinde;
        this.aceitaTrocaNegativa = aceitaTrocaNegativa;
        this.perDescIsentoICMS = perDescIsentoICMS;
        this.tipoDescIsencao = tipoDescIsencao;
        this.usaIVAFonteDiferenciado = usaIVAFonteDiferenciado;
        this.IVAFonte = IVAFonte;
        this.atualizaSaldoCCDescFin = atualizaSaldoCCDescFin;
        this.agregarValorDescFin = agregarValorDescFin;
        this.origemPreco = origemPreco;
        this.repasse = repasse;
        this.utilizaCalculoSTMT = utilizaCalculoSTMT;
        this.TV10UsaCustoProduto = TV10UsaCustoProduto;
        this.validarLimBonific = validarLimBonific;
        this.categoriaFidelidade = categoriaFidelidade;
        this.categoriaConexaoCliente = categoriaConexaoCliente;
        this.qtdPassageiroConexao = qtdPassageiroConexao;
        this.condVenda7 = condVenda7;
        this.condVenda20 = condVenda20;
        this.condVenda99 = condVenda99;
        this.codigoGrupoCliente = codigoGrupoCliente;
        this.condVenda14 = condVenda14;
        this.tipoPrecoTransferencia = tipoPrecoTransferencia;
        this.condVenda10 = condVenda10;
        this.usaTabelaEspecial = usaTabelaEspecial;
        this.percentualTabelaEspecial = percentualTabelaEspecial;
        this.condVenda11 = condVenda11;
        this.formaPagamentoSefaz = formaPagamentoSefaz;
        this.clienteUnidadeMaster = clienteUnidadeMaster;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dataPrimeiraCompra = dataPrimeiraCompra;
        this.diasSemCompra = diasSemCompra;
        this.mediaAtraso = mediaAtraso;
        this.prazoMedioPagamento = prazoMedioPagamento;
        this.dataCadastro = dataCadastro;
    }

    /**
     * Returns the same value as getId, since both read codigo; the two cannot drift apart.
     */
    public Long getCodigo() {
        return codigo;
    }

    /**
     * Changes the identifier that getId reports. If the instance is held somewhere under its old
     * id, for example as a map key taken from getId, that entry is not updated.
     */
    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    /**
     * Getters return the stored reference without copying. Strings are immutable, so a caller
     * cannot change a field through the returned value and must use the setter.
     */
    public String getRazaoSocial() {
        return razaoSocial;
    }

    /**
     * Setters store their argument without trimming or validation, so an empty string and null
     * remain distinct values.
     */
    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    public String getTelefoneComercial() {
        return telefoneComercial;
    }

    public void setTelefoneComercial(String telefoneComercial) {
        this.telefoneComercial = telefoneComercial;
    }

    public String getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String inscricaoEstadual) {
        this.inscricaoEstadual = inscricaoEstadual;
    }

    public String getInscricaoMunicipial() {
        return inscricaoMunicipial;
    }

    public void setInscricaoMunicipial(String inscricaoMunicipial) {
        this.inscricaoMunicipial = inscricaoMunicipial;
    }

    public String getCodigoCNAE() {
        return codigoCNAE;
    }

    public void setCodigoCNAE(String codigoCNAE) {
        this.codigoCNAE = codigoCNAE;
    }

    public String getCodigoAtividade() {
        return codigoAtividade;
    }

    public void setCodigoAtividade(String codigoAtividade) {
        this.codigoAtividade = codigoAtividade;
    }

    public String getContribuinte() {
        return contribuinte;
    }

    public void setContribuinte(String contribuinte) {
        this.contribuinte = contribuinte;
    }

    public String getSimplesNacional() {
        return simplesNacional;
    }

    public void setSimplesNacional(String simplesNacional) {
        this.simplesNacional = simplesNacional;
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailNFE() {
        return emailNFE;
    }

    public void setEmailNFE(String emailNFE) {
        this.emailNFE = emailNFE;
    }

    public String getCodigoCobranca() {
        return codigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        this.codigoCobranca = codigoCobranca;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    /**
     * Returns the boxed value, which is null when it was never set. In that case, assigning it
     * straight to a primitive, as in double v = c.getLimiteCredito(), throws NullPointerException.
     */
    public Double getLimiteCredito() {
        return limiteCredito;
    }

    public void setLimiteCredito(Double limiteCredito) {
        this.limiteCredito = limiteCredito;
    }

    public Double getSaldoLimite() {
        return saldoLimite;
    }

    public void setSaldoLimite(Double saldoLimite) {
        this.saldoLimite = saldoLimite;
    }

    public String getDataVencimentoLimite() {
        return dataVencimentoLimite;
    }

    public void setDataVencimentoLimite(String dataVencimentoLimite) {
        this.dataVencimentoLimite = dataVencimentoLimite;
    }

    public Double getCreditoPendente() {
        return creditoPendente;
    }

    public void setCreditoPendente(Double creditoPendente) {
        this.creditoPendente = creditoPendente;
    }

    public Double getDebito() {
        return debito;
    }

    public void setDebito(Double debito) {
        this.debito = debito;
    }

    public String getBloqueio() {
        return bloqueio;
    }

    public void setBloqueio(String bloqueio) {
        this.bloqueio = bloqueio;
    }

    public String getDataBloqueio() {
        return dataBloqueio;
    }

    public void setDataBloqueio(String dataBloqueio) {
        this.dataBloqueio = dataBloqueio;
    }

    public String getMonitorado() {
        return monitorado;
    }

    public void setMonitorado(String monitorado) {
        this.monitorado = monitorado;
    }

    public String getCodigoPraca() {
        return codigoPraca;
    }

    public void setCodigoPraca(String codigoPraca) {
        this.codigoPraca = codigoPraca;
    }

    public String getNomePraca() {
        return nomePraca;
    }

    public void setNomePraca(String nomePraca) {
        this.nomePraca = nomePraca;
    }

    public String getRegiao() {
        return regiao;
    }

    public void setRegiao(String regiao) {
        this.regiao = regiao;
    }

    public String getDataUltimaCompra() {
        return dataUltimaCompra;
    }

    public void setDataUltimaCompra(String dataUltimaCompra) {
        this.dataUltimaCompra = dataUltimaCompra;
    }

    public String getDataUltimaCompraRCA() {
        return dataUltimaCompraRCA;
    }

    public void setDataUltimaCompraRCA(String dataUltimaCompraRCA) {
        this.dataUltimaCompraRCA = dataUltimaCompraRCA;
    }

    public String getVIP() {
        return VIP;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }

    public String getClasseVenda() {
        return classeVenda;
    }

    public void setClasseVenda(String classeVenda) {
        this.classeVenda = classeVenda;
    }

    public String getCodigoRede() {
        return codigoRede;
    }

    public void setCodigoRede(String codigoRede) {
        this.codigoRede = codigoRede;
    }

    public String getObservacaoGerencial1() {
        return observacaoGerencial1;
    }

    public void setObservacaoGerencial1(String observacaoGerencial1) {
        this.observacaoGerencial1 = observacaoGerencial1;
    }

    public String getObservacaoEntrega() {
        return observacaoEntrega;
    }

    public void setObservacaoEntrega(String observacaoEntrega) {
        this.observacaoEntrega = observacaoEntrega;
    }

    public String getEnderecoComercial() {
        return enderecoComercial;
    }

    public void setEnderecoComercial(String enderecoComercial) {
        this.enderecoComercial = enderecoComercial;
    }

    public String getBairroComercial() {
        return bairroComercial;
    }

    public void setBairroComercial(String bairroComercial) {
        this.bairroComercial = bairroComercial;
    }

    public String getCidadeComercial() {
        return cidadeComercial;
    }

    public void setCidadeComercial(String cidadeComercial) {
        this.cidadeComercial = cidadeComercial;
    }

    public String getUFComercial() {
        return UFComercial;
    }

    public void setUFComercial(String UFComercial) {
        this.UFComercial = UFComercial;
    }

    public String getNumeroEnderecoComercial() {
        return numeroEnderecoComercial;
    }

    public void setNumeroEnderecoComercial(String numeroEnderecoComercial) {
        this.numeroEnderecoComercial = numeroEnderecoComercial;
    }

    /**
     * Returns the stored text with any leading zeros intact, since no numeric conversion ever
     * happens.
     */
    public String getCEPComercial() {
        return CEPComercial;
    }

    public void setCEPComercial(String CEPComercial) {
        this.CEPComercial = CEPComercial;
    }

    public String getEnderecoEntrega() {
        return enderecoEntrega;
    }

    public void setEnderecoEntrega(String enderecoEntrega) {
        this.enderecoEntrega = enderecoEntrega;
    }

    public String getBairroEntrega() {
        return bairroEntrega;
    }

    public void setBairroEntrega(String bairroEntrega) {
        this.bairroEntrega = bairroEntrega;
    }

    public String getCidadeEntrega() {
        return cidadeEntrega;
    }

    public void setCidadeEntrega(String cidadeEntrega) {
        this.cidadeEntrega = cidadeEntrega;
    }

    public String getUFEntrega() {
        return UFEntrega;
    }

    public void setUFEntrega(String UFEntrega) {
        this.UFEntrega = UFEntrega;
    }

    public String getNumeroEntrega() {
        return numeroEntrega;
    }

    public void setNumeroEntrega(String numeroEntrega) {
        this.numeroEntrega = numeroEntrega;
    }

    public String getCEPEntrega() {
        return CEPEntrega;
    }

    public void setCEPEntrega(String CEPEntrega) {
        this.CEPEntrega = CEPEntrega;
    }

    public String getTelefoneEntrega() {
        return telefoneEntrega;
    }

    public void setTelefoneEntrega(String telefoneEntrega) {
        this.telefoneEntrega = telefoneEntrega;
    }

    public String getEnderecoCobranca() {
        return enderecoCobranca;
    }

    public void setEnderecoCobranca(String enderecoCobranca) {
        this.enderecoCobranca = enderecoCobranca;
    }

    public String getBairroCobranca() {
        return bairroCobranca;
    }

    public void setBairroCobranca(String bairroCobranca) {
        this.bairroCobranca = bairroCobranca;
    }

    public String getCidadeCobranca() {
        return cidadeCobranca;
    }

    public void setCidadeCobranca(String cidadeCobranca) {
        this.cidadeCobranca = cidadeCobranca;
    }

    public String getUFCobranca() {
        return UFCobranca;
    }

    public void setUFCobranca(String UFCobranca) {
        this.UFCobranca = UFCobranca;
    }

    public String getNumeroCobranca() {
        return numeroCobranca;
    }

    public void setNumeroCobranca(String numeroCobranca) {
        this.numeroCobranca = numeroCobranca;
    }

    public String getCEPCobranca() {
        return CEPCobranca;
    }

    public void setCEPCobranca(String CEPCobranca) {
        this.CEPCobranca = CEPCobranca;
    }

    public String getTelefoneCobranca() {
        return telefoneCobranca;
    }

    public void setTelefoneCobranca(String telefoneCobranca) {
        this.telefoneCobranca = telefoneCobranca;
    }

    public String getCodigoRCA1() {
        return codigoRCA1;
    }

    public void setCodigoRCA1(String codigoRCA1) {
        this.codigoRCA1 = codigoRCA1;
    }

    public String getAlvara() {
        return alvara;
    }

    public void setAlvara(String alvara) {
        this.alvara = alvara;
    }

    public String getDataVencimentoAlvara() {
        return dataVencimentoAlvara;
    }

    public void setDataVencimentoAlvara(String dataVencimentoAlvara) {
        this.dataVencimentoAlvara = dataVencimentoAlvara;
    }

    public String getObservacao1() {
        return observacao1;
    }

    public void setObservacao1(String observacao1) {
        this.observacao1 = observacao1;
    }

    public String getObservacao2() {
        return observacao2;
    }

    public void setObservacao2(String observacao2) {
        this.observacao2 = observacao2;
    }

    /**
     * Returns the percentage as stored. Whether it is held as a fraction such as 0.05 or as a
     * whole number such as 5 is not fixed by this class, which never uses the value itself.
     */
    public Double getPercentualDesconto1() {
        return percentualDesconto1;
    }

    public void setPercentualDesconto1(Double percentualDesconto1) {
        this.percentualDesconto1 = percentualDesconto1;
    }

    public Double getPercentualDesconto2() {
        return percentualDesconto2;
    }

    public void setPercentualDesconto2(Double percentualDesconto2) {
        this.percentualDesconto2 = percentualDesconto2;
    }

    public String getCodigoRCA2() {
        return codigoRCA2;
    }

    public void setCodigoRCA2(String codigoRCA2) {
        this.codigoRCA2 = codigoRCA2;
    }

    /**
     * Returns null unless the full constructor or setCodigoPrincipal assigned it, because neither
     * the empty constructor nor the one-argument constructor touches this field.
     */
    public Long getCodigoPrincipal() {
        return codigoPrincipal;
    }

    public void setCodigoPrincipal(Long codigoPrincipal) {
        this.codigoPrincipal = codigoPrincipal;
    }

    public String getConsumidorFinal() {
        return consumidorFinal;
    }

    public void setConsumidorFinal(String consumidorFinal) {
        this.consumidorFinal = consumidorFinal;
    }

    public String getTipoEmpresa() {
        return tipoEmpresa;
    }

    public void setTipoEmpresa(String tipoEmpresa) {
        this.tipoEmpresa = tipoEmpresa;
    }

    public String getObservacaoGerencial2() {
        return observacaoGerencial2;
    }

    public void setObservacaoGerencial2(String observacaoGerencial2) {
        this.observacaoGerencial2 = observacaoGerencial2;
    }

    public String getObservacaoGerencial3() {
        return observacaoGerencial3;
    }

    public void setObservacaoGerencial3(String observacaoGerencial3) {
        this.observacaoGerencial3 = observacaoGerencial3;
    }

    public String getPrazoMedio() {
        return prazoMedio;
    }

    public void setPrazoMedio(String prazoMedio) {
        this.prazoMedio = prazoMedio;
    }

    public String getBloqueadoSEFAZ() {
        return bloqueadoSEFAZ;
    }

    public void setBloqueadoSEFAZ(String bloqueadoSEFAZ) {
        this.bloqueadoSEFAZ = bloqueadoSEFAZ;
    }

    public String getCodigoCidade() {
        return codigoCidade;
    }

    public void setCodigoCidade(String codigoCidade) {
        this.codigoCidade = codigoCidade;
    }

    public String getUsaDebCredRCA() {
        return usaDebCredRCA;
    }

    public void setUsaDebCredRCA(String usaDebCredRCA) {
        this.usaDebCredRCA = usaDebCredRCA;
    }

    public String getUsaDescontoICMS() {
        return usaDescontoICMS;
    }

    public void setUsaDescontoICMS(String usaDescontoICMS) {
        this.usaDescontoICMS = usaDescontoICMS;
    }

    public String getDescProduto() {
        return descProduto;
    }

    public void setDescProduto(String descProduto) {
        this.descProduto = descProduto;
    }

    public String getFreteDespacho() {
        return freteDespacho;
    }

    public void setFreteDespacho(String freteDespacho) {
        this.freteDespacho = freteDespacho;
    }

    public String getPlPagNeg() {
        return plPagNeg;
    }

    public void setPlPagNeg(String plPagNeg) {
        this.plPagNeg = plPagNeg;
    }

    public String getEmiteDup() {
        return emiteDup;
    }

    public void setEmiteDup(String emiteDup) {
        this.emiteDup = emiteDup;
    }

    public Double getPerDesc() {
        return perDesc;
    }

    public void setPerDesc(Double perDesc) {
        this.perDesc = perDesc;
    }

    public Double getPerDesc2() {
        return perDesc2;
    }

    public void setPerDesc2(Double perDesc2) {
        this.perDesc2 = perDesc2;
    }

    public String getCondVenda1() {
        return condVenda1;
    }

    public void setCondVenda1(String condVenda1) {
        this.condVenda1 = condVenda1;
    }

    public String getCondVenda5() {
        return condVenda5;
    }

    public void setCondVenda5(String condVenda5) {
        this.condVenda5 = condVenda5;
    }

    public Long getPrazoAdicional() {
        return prazoAdicional;
    }

    public void setPrazoAdicional(Long prazoAdicional) {
        this.prazoAdicional = prazoAdicional;
    }

    public Double getPerBaseVend() {
        return perBaseVend;
    }

    public void setPerBaseVend(Double perBaseVend) {
        this.perBaseVend = perBaseVend;
    }

    public Double getPerComCli() {
        return perComCli;
    }

    public void setPerComCli(Double perComCli) {
        this.perComCli = perComCli;
    }

    public String getCalculaST() {
        return calculaST;
    }

    public void setCalculaST(String calculaST) {
        this.calculaST = calculaST;
    }

    public String getClienteFontEst() {
        return clienteFontEst;
    }

    public void setClienteFontEst(String clienteFontEst) {
        this.clienteFontEst = clienteFontEst;
    }

    public String getIsentoICMS() {
        return isentoICMS;
    }

    public void setIsentoICMS(String isentoICMS) {
        this.isentoICMS = isentoICMS;
    }

    public String getUtilizaIESimplificada() {
        return utilizaIESimplificada;
    }

    public void setUtilizaIESimplificada(String utilizaIESimplificada) {
        this.utilizaIESimplificada = utilizaIESimplificada;
    }

    public String getIsentoIPI() {
        return isentoIPI;
    }

    public void setIsentoIPI(String isentoIPI) {
        this.isentoIPI = isentoIPI;
    }

    public String getCodFilialNF() {
        return codFilialNF;
    }

    public void setCodFilialNF(String codFilialNF) {
        this.codFilialNF = codFilialNF;
    }

    public String getAceitaVendaFracao() {
        return aceitaVendaFracao;
    }

    public void setAceitaVendaFracao(String aceitaVendaFracao) {
        this.aceitaVendaFracao = aceitaVendaFracao;
    }

    public String getValidaMaxVendaPF() {
        return validaMaxVendaPF;
    }

    public void setValidaMaxVendaPF(String validaMaxVendaPF) {
        this.validaMaxVendaPF = validaMaxVendaPF;
    }

    public String getValidarMultiploVenda() {
        return validarMultiploVenda;
    }

    public void setValidarMultiploVenda(String validarMultiploVenda) {
        this.validarMultiploVenda = validarMultiploVenda;
    }

    public String getValidarCampanhaBrinde() {
        return validarCampanhaBrinde;
    }

    public void setValidarCampanhaBrinde(String validarCampanhaBrinde) {
        this.validarCampanhaBrinde = validarCampanhaBrinde;
    }

    public String getAceitaTrocaNegativa() {
        return aceitaTrocaNegativa;
    }

    public void setAceitaTrocaNegativa(String aceitaTrocaNegativa) {
        this.aceitaTrocaNegativa = aceitaTrocaNegativa;
    }

    public Double getPerDescIsentoICMS() {
        return perDescIsentoICMS;
    }

    public void setPerDescIsentoICMS(Double perDescIsentoICMS) {
        this.perDescIsentoICMS = perDescIsentoICMS;
    }

    public String getTipoDescIsencao() {
        return tipoDescIsencao;
    }

    public void setTipoDescIsencao(String tipoDescIsencao) {
        this.tipoDescIsencao = tipoDescIsencao;
    }

    public String getUsaIVAFonteDiferenciado() {
        return usaIVAFonteDiferenciado;
    }

    public void setUsaIVAFonteDiferenciado(String usaIVAFonteDiferenciado) {
        this.usaIVAFonteDiferenciado = usaIVAFonteDiferenciado;
    }

    public Double getIVAFonte() {
        return IVAFonte;
    }

    public void setIVAFonte(Double IVAFonte) {
        this.IVAFonte = IVAFonte;
    }

    public String getAtualizaSaldoCCDescFin() {
        return atualizaSaldoCCDescFin;
    }

    public void setAtualizaSaldoCCDescFin(String atualizaSaldoCCDescFin) {
        this.atualizaSaldoCCDescFin = atualizaSaldoCCDescFin;
    }

    public String getAgregarValorDescFin() {
        return agregarValorDescFin;
    }

    public void setAgregarValorDescFin(String agregarValorDescFin) {
        this.agregarValorDescFin = agregarValorDescFin;
    }

    public String getOrigemPreco() {
        return origemPreco;
    }

    public void setOrigemPreco(String origemPreco) {
        this.origemPreco = origemPreco;
    }

    public String getRepasse() {
        return repasse;
    }

    public void setRepasse(String repasse) {
        this.repasse = repasse;
    }

    public String getUtilizaCalculoSTMT() {
        return utilizaCalculoSTMT;
    }

    public void setUtilizaCalculoSTMT(String utilizaCalculoSTMT) {
        this.utilizaCalculoSTMT = utilizaCalculoSTMT;
    }

    public String getTV10UsaCustoProduto() {
        return TV10UsaCustoProduto;
    }

    public void setTV10UsaCustoProduto(String TV10UsaCustoProduto) {
        this.TV10UsaCustoProduto = TV10UsaCustoProduto;
    }

    public String getValidarLimBonific() {
        return validarLimBonific;
    }

    public void setValidarLimBonific(String validarLimBonific) {
        this.validarLimBonific = validarLimBonific;
    }

    public String getCategoriaFidelidade() {
        return categoriaFidelidade;
    }

    public void setCategoriaFidelidade(String categoriaFidelidade) {
        this.categoriaFidelidade = categoriaFidelidade;
    }

    public String getCategoriaConexaoCliente() {
        return categoriaConexaoCliente;
    }

    public void setCategoriaConexaoCliente(String categoriaConexaoCliente) {
        this.categoriaConexaoCliente = categoriaConexaoCliente;
    }

    public String getQtdPassageiroConexao() {
        return qtdPassageiroConexao;
    }

    public void setQtdPassageiroConexao(String qtdPassageiroConexao) {
        this.qtdPassageiroConexao = qtdPassageiroConexao;
    }

    public String getCondVenda7() {
        return condVenda7;
    }

    public void setCondVenda7(String condVenda7) {
        this.condVenda7 = condVenda7;
    }

    public String getCondVenda20() {
        return condVenda20;
    }

    public void setCondVenda20(String condVenda20) {
        this.condVenda20 = condVenda20;
    }

    public String getCondVenda99() {
        return condVenda99;
    }

    public void setCondVenda99(String condVenda99) {
        this.condVenda99 = condVenda99;
    }

    public String getCodigoGrupoCliente() {
        return codigoGrupoCliente;
    }

    public void setCodigoGrupoCliente(String codigoGrupoCliente) {
        this.codigoGrupoCliente = codigoGrupoCliente;
    }

    public String getCondVenda14() {
        return condVenda14;
    }

    public void setCondVenda14(String condVenda14) {
        this.condVenda14 = condVenda14;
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

    public String getUsaTabelaEspecial() {
        return usaTabelaEspecial;
    }

    public void setUsaTabelaEspecial(String usaTabelaEspecial) {
        this.usaTabelaEspecial = usaTabelaEspecial;
    }

    public Double getPercentualTabelaEspecial() {
        return percentualTabelaEspecial;
    }

    public void setPercentualTabelaEspecial(Double percentualTabelaEspecial) {
        this.percentualTabelaEspecial = percentualTabelaEspecial;
    }

    public String getCondVenda11() {
        return condVenda11;
    }

    public void setCondVenda11(String condVenda11) {
        this.condVenda11 = condVenda11;
    }

    public String getFormaPagamentoSefaz() {
        return formaPagamentoSefaz;
    }

    public void setFormaPagamentoSefaz(String formaPagamentoSefaz) {
        this.formaPagamentoSefaz = formaPagamentoSefaz;
    }

    public String getClienteUnidadeMaster() {
        return clienteUnidadeMaster;
    }

    public void setClienteUnidadeMaster(String clienteUnidadeMaster) {
        this.clienteUnidadeMaster = clienteUnidadeMaster;
    }

    /**
     * Returns the raw text. A caller that needs a number must parse it and handle
     * NumberFormatException for empty or malformed values.
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Latitude and longitude are set by separate calls, so between those calls an instance can
     * hold one coordinate without the other.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDataPrimeiraCompra() {
        return dataPrimeiraCompra;
    }

    public void setDataPrimeiraCompra(String dataPrimeiraCompra) {
        this.dataPrimeiraCompra = dataPrimeiraCompra;
    }

    /**
     * Returns null when the value was never set. Unboxing it in arithmetic, such as
     * getDiasSemCompra() + 1, then throws NullPointerException.
     */
    public Long getDiasSemCompra() {
        return diasSemCompra;
    }

    public void setDiasSemCompra(Long diasSemCompra) {
        this.diasSemCompra = diasSemCompra;
    }

    public Double getMediaAtraso() {
        return mediaAtraso;
    }

    public void setMediaAtraso(Double mediaAtraso) {
        this.mediaAtraso = mediaAtraso;
    }

    /**
     * A boxed Long, unlike the String prazoMedio. A null and 0L are distinct states here, and no
     * getter turns one into the other.
     */
    public Long getPrazoMedioPagamento() {
        return prazoMedioPagamento;
    }

    public void setPrazoMedioPagamento(Long prazoMedioPagamento) {
        this.prazoMedioPagamento = prazoMedioPagamento;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    /**
     * Accepts any text. Nothing prevents this date from being later than dataPrimeiraCompra or
     * dataUltimaCompra, because the class never compares its date fields.
     */
    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    /**
     * Fulfils GenericClass by returning codigo as the identifier. It does not fall back to
     * codigoPrincipal, so it returns null for an instance built with the empty constructor until
     * setCodigo is called.
     */
    @Override
    public Long getId() {
        return codigo;
    }
}
