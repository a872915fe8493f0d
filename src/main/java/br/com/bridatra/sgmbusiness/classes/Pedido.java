/*
 * Holds one order record (Pedido) as a flat set of boxed numbers and strings, and moves it between
 * Android components as a Parcelable. Five public constructors build it: a new-order constructor
 * that fills defaults, a no-argument and an id-only constructor that leave the rest null, a copy
 * constructor that clones an order into a record with status FECHADO and posicaoAtual NAOENVIADO,
 * and a positional constructor that sets every field as given. writeToParcel and the private
 * Parcel constructor must write and read the fields in the same order, because the stream carries
 * no field names. isClienteConsumidorFinal and precisaInformarCFVendaAssistida compute checks from
 * the customer code, status, condicaoVenda and the CF fields.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.common.GenericClass;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

/**
 * Meets GenericClass through getId and Parcelable through describeContents, writeToParcel and
 * CREATOR. Every field is a boxed type or String, so null stands for an unset value; the
 * no-argument and id-only constructors leave nearly everything null, while the new-order and copy
 * constructors replace many nulls with "", "N", 0L or 0d.
 */
public class Pedido implements GenericClass, Parcelable {

    /**
     * Set to null by the copy constructor and never set by the new-order constructor, so a copy
     * never carries its source's id even though it keeps the same codigoPedidoRCA. getId returns
     * it to satisfy GenericClass.
     */
    private Long id;
    /**
     * The copy constructor carries this value over unchanged; it does not move it into
     * codigoPedidoRCACopiaOriginal, which stays null in a copy.
     */
    private Long codigoPedidoRCA;
    private Long codigoPedido;
    private Long codigoRCA;
    private String nomeRCA;
    /**
     * isClienteConsumidorFinal reads this field: the values 1, 2 and 3 return true, any other
     * value or null returns false.
     */
    private Long codigoCliente;
    private String fantasiaCliente;
    private String razaoSocialCliente;
    private String CNPJCPFCliente;
    /**
     * Dates and times are kept as plain strings; nothing in this class parses or formats them, so
     * their layout is whatever the caller stores.
     */
    private String dataHoraAbertura;
    private String dataHoraFechamento;
    private String numeroPedidoCliente;
    private String dataEntrega;
    private String codigoUnidade;
    /**
     * Only the new-order constructor falls back to codigoUnidade when this is null or empty; the
     * setter, the positional constructor and the Parcel constructor store it exactly as given,
     * including an empty string.
     */
    private String codigoUnidadeNF;
    private String codigoUnidadeRetirada;
    /**
     * Not set by the new-order constructor, so a new order has a null valorFrete until a setter
     * fills it.
     */
    private Double valorFrete;
    private String codigoCobranca;
    private String codigoPlanoPagamento;
    /**
     * precisaInformarCFVendaAssistida compares this string with "7" using equals, so only that
     * exact text matches; "07" or " 7" would not.
     */
    private String condicaoVenda;
    private String observacao;
    private String observacaoEntrega;
    private String freteDespacho;
    private String freteRedespacho;
    private String codigoFornecedorFrete;
    /**
     * The twelve prazo fields are never set by the new-order constructor and stay null there; the
     * copy constructor copies each one, and the Parcel code writes and reads them in the order
     * prazo1 to prazo12.
     */
    private Long prazo1;
    private Long prazo2;
    private Long prazo3;
    private Long prazo4;
    private Long prazo5;
    private Long prazo6;
    private Long prazo7;
    private Long prazo8;
    private Long prazo9;
    private Long prazo10;
    private Long prazo11;
    private Long prazo12;
    private String origemPedido;
    private String numeroPedidoComprador;
    /**
     * The new-order constructor takes this from its caller, while the copy constructor always sets
     * SituacaoPedido.NAOENVIADO.getSituacao(), whatever the source held.
     */
    private String posicaoAtual;
    private Double saldoAtualRCA;
    private String tipoPrioridadeEntrega;
    private Double percentualDescontoAbatimento;
    private String custoBonificacao;
    private String codigoFornecedorBonificacao;
    private String codigoBonificacao;
    private String agrupamento;
    private String codigoEnderecoEntrega;
    private String orcamento;
    private Double valorDescontoAbatimento;
    private Double valorEntrada;
    /**
     * The copy constructor always sets StatusPedido.FECHADO.getStatus().
     * precisaInformarCFVendaAssistida calls equals on it first, so it must be non-null whenever
     * that method is called.
     */
    private String status;
    /**
     * totalItens, total and totalComImposto start at 0d in a new order and are carried over as
     * they are in a copy; no code in this class adds them up or keeps them consistent with each
     * other.
     */
    private Double totalItens;
    private Double total;
    private Double totalComImposto;
    private String observacaoRetorno;
    /**
     * Reset to 0d by both the new-order and the copy constructors, so a copy never inherits the
     * source's saldoVerba.
     */
    private Double saldoVerba;
    /**
     * quebraPedidoFrete and the frete link fields that follow are set to "", 0d or 0L by both the
     * new-order and the copy constructors, so a copy starts with no frete link of its own.
     */
    private String quebraPedidoFrete;
    private Double percentualFreteOutraFilial;
    private String codigoFilialPedidoFrete;
    private String codigoProdutoPedidoFrete;
    private Double precoProdutoPedidoFrete;
    private Long codigoPedidoRCAPedidoFrete;
    private String cidadeCliente;

    /**
     * Starts at 0L in a new order but is copied from the source in a copy, unlike the pre-venda
     * link fields below, which are reset.
     */
    private Long tipoEmissao;
    private String quebraPedidoPreVenda;
    private Long codigoPedidoRCAPedidoPreVenda;
    private String codigoFilialPedidoPreVenda;
    /**
     * The retorno fields start as 0L, "" or 0d in both the new-order and the copy constructors, so
     * a copy never shows values taken from the source's retorno data.
     */
    private Long retornoNumeroPedidoERP;
    private String retornoMotivoBloqueio;
    private Double retornoValorPedido;
    private Double retornoValorAtendido;
    private String numeroPedidoVenda;
    private String dataEmissaoMapa;
    /**
     * Reset to 0L in both a new order and a copy.
     */
    private Long numeroPedidoERPOriginal;
    /**
     * comissao and peso start at 0d in a new order; the copy constructor reads them straight from
     * the source's fields instead of its getters, which gives the same values.
     */
    private Double comissao;
    private Double peso;
    /**
     * Set to "N" in both the new-order and the copy constructors, while geraBrinde is copied from
     * the source; the two flags are separate fields and behave differently on copy.
     */
    private String gerouBrinde;

    /**
     * The three motorista fields become "" in both the new-order and the copy constructors.
     */
    private String codigoMotorista;
    private String nomeMotorista;
    private String celularMotorista;

    /**
     * Supplied by the caller for a new order and copied from the source in a copy.
     */
    private Long idUsuario;

    private String enderecoCliente;
    /**
     * Always "N" after the new-order or copy constructor, whatever the source held; only a setter,
     * the positional constructor or a Parcel can give it another value.
     */
    private String tabelaEspecial;
    private String clienteFonteST;
    private Double totalST;
    private Double valorTotalST;
    /**
     * Reset to 0d in both the new-order and the copy constructors.
     */
    private Double saldoNominal;
    private Double percentualDescontoAcrescimo;
    private String clienteCalculaST;
    /**
     * Starts at "N" in a new order; a copy takes the source's value, unlike gerouBrinde.
     */
    private String geraBrinde;
    private String gerarBoletoAutomatico;
    /**
     * Supplied by the caller for a new order and set to null in a copy, so a copy is not linked to
     * the source's visit id.
     */
    private Long idVisita;
    /**
     * The new-order and copy constructors both stamp this with Util.getVersaoNumero() at
     * construction time; the positional and Parcel constructors keep whatever value they are
     * given.
     */
    private String versaoApp;
    /**
     * Set to "N" by both the new-order and the copy constructors.
     */
    private String itemPrecoVendaOriginalAlteradoBase;

    /**
     * A new order starts with "N". precisaInformarCFVendaAssistida treats any value other than
     * "S", null included, as CF data not yet given.
     */
    private String informaDadosCF;
    private String CPFCNPJCF;
    /**
     * Defaults to "F" in a new order; the copy constructor copies it and the rest of the CF block
     * from the source.
     */
    private String tipoPessoaCF;
    private String nomeCLienteCF;
    private String CEPCF;
    private String enderecoCF;
    private String bairroCF;
    private String cidadeCF;
    /**
     * Defaults to 0L in a new order, while the other CF text fields default to "".
     */
    private Long codigoCidadeCF;
    private String UFCF;
    private String numeroEnderecoCF;
    private String complementoEnderecoCF;
    private String emailCF;

    /**
     * Data que o pedido foi copiado
     */
    private String dataCopiaPedido;

    /**
     * Código do pedido original no caso de uma cópia
     */
    private Long codigoPedidoRCACopiaOriginal;

    /**
     * Data registrada de exclusão do pedido.
     */
    private String dataExclusao;

    /**
     * Data registrada de cancelamento do pedido.
     */
    private String dataCancelamento;

    /**
     * Motivo do cancelamento do pedido
     */
    private String motivoCancelamento;

    /**
     * Novo pedido; a unidade da NF, quando vazia, assume a unidade do pedido.
     */
    public Pedido(Long codigoPedidoRCA, Long codigoRCA, String nomeRCA, Long codigoCliente, String fantasiaCliente,
                  String razaoSocialCliente, String CNPJCPFCliente, String dataHoraAbertura, String codigoUnidade,
                  String codigoEnderecoEntrega, String status, String dataEntrega,
                  String codigoCobranca, String codigoPlanoPagamento, String posicaoAtual,
                  String cidadeCliente, String origemPedido, Long idUsuario, String condicaoVenda,
                  String enderecoCliente, String clienteFonteST, String unidadeNF, String clienteCalculaST,
                  String gerarBoletoAutomatico, Long idVisita, String freteDespacho) {
        // Caller values are stored as passed, without null checks. Fields this constructor never
        // touches, such as codigoPedido, dataHoraFechamento, observacao, the prazo fields,
        // valorFrete and the dates added for copy, exclusion and cancellation, stay null.
        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoRCA = codigoRCA;
        this.nomeRCA = nomeRCA;
        this.codigoCliente = codigoCliente;
        this.fantasiaCliente = fantasiaCliente;
        this.razaoSocialCliente = razaoSocialCliente;
        this.CNPJCPFCliente = CNPJCPFCliente;
        this.dataHoraAbertura = dataHoraAbertura;
        this.codigoUnidade = codigoUnidade;
        // Falls back to the order's own unit when unidadeNF is null or empty. Example:
        // codigoUnidade "1" with unidadeNF "" gives codigoUnidadeNF "1"; with unidadeNF "2" it
        // stays "2". The null test comes first, so isEmpty is never called on null.
        this.codigoUnidadeNF = unidadeNF == null || unidadeNF.isEmpty() ? codigoUnidade : unidadeNF;
        this.codigoEnderecoEntrega = codigoEnderecoEntrega;
        this.status = status;
        this.dataEntrega = dataEntrega;

        // Discount and total amounts start at 0d rather than null, so a new order reads as zero
        // for these values until items change them elsewhere.
        this.percentualDescontoAbatimento = 0d;
        this.valorDescontoAbatimento = 0d;
        this.total = 0d;
        this.totalItens = 0d;
        this.totalComImposto = 0d;

        this.codigoCobranca = codigoCobranca;
        this.codigoPlanoPagamento = codigoPlanoPagamento;

        this.posicaoAtual = posicaoAtual;
        this.origemPedido = origemPedido;

        // The frete link fields start empty or zero instead of null, the same values the copy
        // constructor uses when it resets them.
        this.saldoVerba = 0d;
        this.quebraPedidoFrete = "";
        this.percentualFreteOutraFilial = 0d;
        this.codigoFilialPedidoFrete = "";
        this.codigoProdutoPedidoFrete = "";
        this.precoProdutoPedidoFrete = 0d;
        this.codigoPedidoRCAPedidoFrete = 0l;
        this.cidadeCliente = cidadeCliente;

        // tipoEmissao and the pre-venda link fields start as 0L or "" here.
        this.tipoEmissao = 0l;
        this.quebraPedidoPreVenda = "";
        this.codigoPedidoRCAPedidoPreVenda = 0l;
        this.codigoFilialPedidoPreVenda = "";

        // No retorno data exists for a new order, so these fields start as zero or empty strings.
        this.retornoNumeroPedidoERP = 0l;
        this.retornoMotivoBloqueio = "";
        this.retornoValorPedido = 0d;
        this.retornoValorAtendido = 0d;
        this.numeroPedidoVenda = "";
        this.dataEmissaoMapa = "";
        this.numeroPedidoERPOriginal = 0l;
        this.comissao = 0d;
        this.peso = 0d;
        // gerouBrinde starts at "N" and the motorista fields start empty.
        this.gerouBrinde = "N";

        this.codigoMotorista = "";
        this.nomeMotorista = "";
        this.celularMotorista = "";

        // Caller-supplied values, mixed with the defaults tabelaEspecial "N" and zeroed ST and
        // saldo amounts.
        this.idUsuario = idUsuario;
        this.condicaoVenda = condicaoVenda;
        this.enderecoCliente = enderecoCliente;
        this.tabelaEspecial = "N";
        this.clienteFonteST = clienteFonteST;
        this.totalST = 0d;
        this.valorTotalST = 0d;
        this.saldoNominal = 0d;
        this.percentualDescontoAcrescimo = 0d;
        this.clienteCalculaST = clienteCalculaST;

        // geraBrinde starts at "N" here, but the copy constructor takes it from the source.
        this.geraBrinde = "N";

        this.gerarBoletoAutomatico = gerarBoletoAutomatico;
        this.idVisita = idVisita;
        this.freteDespacho = freteDespacho;
        // Stamps the version returned by Util.getVersaoNumero() at the moment the order is built;
        // later changes go through setVersaoApp.
        this.versaoApp = Util.getVersaoNumero();
        this.itemPrecoVendaOriginalAlteradoBase = "N";

        // Because informaDadosCF starts at "N", precisaInformarCFVendaAssistida can return true
        // for a new order as soon as the status, customer, condicaoVenda and parameter conditions
        // also hold.
        this.informaDadosCF = "N";
        this.CPFCNPJCF = "";
        // The CF block starts with tipoPessoaCF "F", codigoCidadeCF 0L and "" in every other CF
        // field.
        this.tipoPessoaCF = "F";
        this.nomeCLienteCF = "";
        this.CEPCF = "";
        this.enderecoCF = "";
        this.bairroCF = "";
        this.cidadeCF = "";
        this.codigoCidadeCF = 0L;
        this.UFCF = "";
        this.numeroEnderecoCF = "";
        this.complementoEnderecoCF = "";
        this.emailCF = "";
    }

    /**
     * Leaves every field null, including status, totals and flags that the new-order constructor
     * would default. Calling precisaInformarCFVendaAssistida on such an instance fails on the null
     * status.
     */
    public Pedido() {
    }

    /**
     * Only id is set; all other fields stay null, as with the no-argument constructor.
     */
    public Pedido(Long id) {
        this.id = id;
    }

    /**
     * Cópia do pedido como novo registro, fechado e ainda não enviado
     */
    public Pedido(Pedido pedido) {
        // The source must be non-null, since every line dereferences it. The copy drops the id,
        // keeps codigoPedidoRCA, and leaves dataCopiaPedido, codigoPedidoRCACopiaOriginal,
        // dataExclusao, dataCancelamento and motivoCancelamento null, because no line here assigns
        // them.
        this.id = null;
        this.codigoPedidoRCA = pedido.getCodigoPedidoRCA();
        this.codigoPedido = pedido.getCodigoPedido();
        this.codigoRCA = pedido.getCodigoRCA();
        this.nomeRCA = pedido.getNomeRCA();
        this.codigoCliente = pedido.getCodigoCliente();
        this.fantasiaCliente = pedido.getFantasiaCliente();
        this.razaoSocialCliente = pedido.getRazaoSocialCliente();
        this.CNPJCPFCliente = pedido.getCNPJCPFCliente();
        this.dataHoraAbertura = pedido.getDataHoraAbertura();
        // The closing date/time and the other header fields down to the prazo values come straight
        // from the source.
        this.dataHoraFechamento = pedido.getDataHoraFechamento();
        this.numeroPedidoCliente = pedido.getNumeroPedidoCliente();
        this.dataEntrega = pedido.getDataEntrega();
        this.codigoUnidade = pedido.getCodigoUnidade();
        this.codigoUnidadeNF = pedido.getCodigoUnidadeNF();
        this.codigoUnidadeRetirada = pedido.getCodigoUnidadeRetirada();
        this.valorFrete = pedido.getValorFrete();
        this.codigoCobranca = pedido.getCodigoCobranca();
        this.codigoPlanoPagamento = pedido.getCodigoPlanoPagamento();
        this.condicaoVenda = pedido.getCondicaoVenda();
        this.observacao = pedido.getObservacao();
        this.observacaoEntrega = pedido.getObservacaoEntrega();
        this.freteDespacho = pedido.getFreteDespacho();
        this.freteRedespacho = pedido.getFreteRedespacho();
        this.codigoFornecedorFrete = pedido.getCodigoFornecedorFrete();
        this.prazo1 = pedido.getPrazo1();
        this.prazo2 = pedido.getPrazo2();
        this.prazo3 = pedido.getPrazo3();
        this.prazo4 = pedido.getPrazo4();
        this.prazo5 = pedido.getPrazo5();
        this.prazo6 = pedido.getPrazo6();
        this.prazo7 = pedido.getPrazo7();
        this.prazo8 = pedido.getPrazo8();
        this.prazo9 = pedido.getPrazo9();
        this.prazo10 = pedido.getPrazo10();
        this.prazo11 = pedido.getPrazo11();
        this.prazo12 = pedido.getPrazo12();
        this.origemPedido = pedido.getOrigemPedido();
        this.numeroPedidoComprador = pedido.getNumeroPedidoComprador();
        // Set from SituacaoPedido.NAOENVIADO whatever the source's posicaoAtual was.
        this.posicaoAtual = SituacaoPedido.NAOENVIADO.getSituacao();
        this.saldoAtualRCA = pedido.getSaldoAtualRCA();
        this.tipoPrioridadeEntrega = pedido.getTipoPrioridadeEntrega();
        this.percentualDescontoAbatimento = pedido.getPercentualDescontoAbatimento();
        this.custoBonificacao = pedido.getCustoBonificacao();
        this.codigoFornecedorBonificacao = pedido.getCodigoFornecedorBonificacao();
        this.codigoBonificacao = pedido.getCodigoBonificacao();
        this.agrupamento = pedido.getAgrupamento();
        this.codigoEnderecoEntrega = pedido.getCodigoEnderecoEntrega();
        this.orcamento = pedido.getOrcamento();
        this.valorDescontoAbatimento = pedido.getValorDescontoAbatimento();
        this.valorEntrada = pedido.getValorEntrada();
        // Set from StatusPedido.FECHADO, so the copy does not share an ABERTO status with the
        // source and precisaInformarCFVendaAssistida returns false for it until the status
        // changes.
        this.status = StatusPedido.FECHADO.getStatus();
        // Totals are carried over as stored; this constructor does not recompute them from items.
        this.totalItens = pedido.getTotalItens();
        this.total = pedido.getTotal();
        this.totalComImposto = pedido.getTotalComImposto();
        // observacaoRetorno and saldoVerba are reset instead of copied.
        this.observacaoRetorno = "";
        this.saldoVerba = 0d;
        // The frete link fields are reset to the same empty and zero values a new order gets.
        this.quebraPedidoFrete = "";
        this.percentualFreteOutraFilial = 0d;
        this.codigoFilialPedidoFrete = "";
        this.codigoProdutoPedidoFrete = "";
        this.precoProdutoPedidoFrete = 0d;
        this.codigoPedidoRCAPedidoFrete = 0l;
        this.cidadeCliente = pedido.getCidadeCliente();
        // tipoEmissao is the one field in this stretch that keeps the source's value; the
        // pre-venda link fields after it are reset.
        this.tipoEmissao = pedido.getTipoEmissao();
        this.quebraPedidoPreVenda = "";
        this.codigoPedidoRCAPedidoPreVenda = 0l;
        this.codigoFilialPedidoPreVenda = "";
        // The retorno fields are cleared so the copy shows no values from the source's retorno
        // data.
        this.retornoNumeroPedidoERP = 0l;
        this.retornoMotivoBloqueio = "";
        this.retornoValorPedido = 0d;
        this.retornoValorAtendido = 0d;
        // numeroPedidoVenda is copied from the source, while dataEmissaoMapa and
        // numeroPedidoERPOriginal are reset.
        this.numeroPedidoVenda = pedido.getNumeroPedidoVenda();
        this.dataEmissaoMapa = "";
        this.numeroPedidoERPOriginal = 0l;
        // Direct field access works because the source is the same class; the values equal
        // getComissao and getPeso.
        this.comissao = pedido.comissao;
        this.peso = pedido.peso;
        // gerouBrinde is reset to "N" while geraBrinde further down is copied.
        this.gerouBrinde = "N";

        this.codigoMotorista = "";
        this.nomeMotorista = "";
        this.celularMotorista = "";

        this.idUsuario = pedido.getIdUsuario();
        this.enderecoCliente = pedido.getEnderecoCliente();
        // tabelaEspecial is forced to "N" and saldoNominal to 0d, whatever the source held.
        this.tabelaEspecial = "N";
        this.clienteFonteST = pedido.getClienteFonteST();
        this.totalST = pedido.getTotalST();
        this.valorTotalST = pedido.getValorTotalST();
        this.saldoNominal = 0d;
        this.percentualDescontoAcrescimo = pedido.getPercentualDescontoAcrescimo();
        this.clienteCalculaST = pedido.getClienteCalculaST();
        // geraBrinde and gerarBoletoAutomatico keep the source's values.
        this.geraBrinde = pedido.getGeraBrinde();
        this.gerarBoletoAutomatico = pedido.getGerarBoletoAutomatico();
        // The copy is not tied to the source's visit id.
        this.idVisita = null;
        // This assignment runs after freteDespacho was copied from the source earlier in this
        // constructor, so the copy ends with freteDespacho null; moving either line changes the
        // result.
        this.freteDespacho = null;
        // Stamped with the version from Util.getVersaoNumero() at copy time, not the source's
        // versaoApp; itemPrecoVendaOriginalAlteradoBase is reset to "N".
        this.versaoApp = Util.getVersaoNumero();
        this.itemPrecoVendaOriginalAlteradoBase = "N";

        // The CF block is copied field by field, including informaDadosCF, so a copy keeps any CF
        // data the source already had.
        this.informaDadosCF = pedido.getInformaDadosCF();
        this.CPFCNPJCF = pedido.getCPFCNPJCF();
        this.tipoPessoaCF = pedido.getTipoPessoaCF();
        this.nomeCLienteCF = pedido.getNomeCLienteCF();
        this.CEPCF = pedido.getCEPCF();
        this.enderecoCF = pedido.getEnderecoCF();
        this.bairroCF = pedido.getBairroCF();
        this.cidadeCF = pedido.getCidadeCF();
        this.codigoCidadeCF = pedido.getCodigoCidadeCF();
        this.UFCF = pedido.getUFCF();
        this.numeroEnderecoCF = pedido.getNumeroEnderecoCF();
        this.complementoEnderecoCF = pedido.getComplementoEnderecoCF();
        this.emailCF = pedido.getEmailCF();
    }

    /**
     * Positional constructor that assigns every field exactly as passed, with no defaults and no
     * fallback for codigoUnidadeNF. Many neighbouring parameters share a type (String, Long,
     * Double), so swapped arguments compile without error; the lower-case parameters cpfCnpjCF,
     * cepCF and ufCF fill CPFCNPJCF, CEPCF and UFCF.
     */
    public Pedido(Long id, Long codigoPedidoRCA, Long codigoPedido, Long codigoRCA, String nomeRCA, Long codigoCliente, String fantasiaCliente,
                  String razaoSocialCliente, String CNPJCPFCliente, String dataHoraAbertura,
                  String dataHoraFechamento, String numeroPedidoCliente, String dataEntrega,
                  String codigoUnidade, String codigoUnidadeNF, String codigoUnidadeRetirada,
                  Double valorFrete, String codigoCobranca, String codigoPlanoPagamento,
                  String condicaoVenda, String observacao, String observacaoEntrega, String freteDespacho, String freteRedespacho,
                  String codigoFornecedorFrete, Long prazo1, Long prazo2, Long prazo3, Long prazo4, Long prazo5, Long prazo6, Long prazo7,
                  Long prazo8, Long prazo9, Long prazo10, Long prazo11, Long prazo12, String origemPedido, String numeroPedidoComprador,
                  String posicaoAtual, Double saldoAtualRCA, String tipoPrioridadeEntrega, Double percentualDescontoAbatimento,
                  String custoBonificacao, String codigoFornecedorBonificacao, String codigoBonificacao, String agrupamento,
                  String codigoEnderecoEntrega, String orcamento, Double valorDescontoAbatimento, Double valorEntrada,
                  String status, Double totalItens, Double total, Double totalComImposto, String observacaoRetorno, Double saldoVerba, String quebraPedidoFrete,
                  Double percentualFreteOutraFilial, String codigoFilialPedidoFrete, String codigoProdutoPedidoFrete, Double precoProdutoPedidoFrete, Long codigoPedidoRCAPedidoFrete,
                  String cidadeCliente, Long tipoEmissao, String quebraPedidoPreVenda, Long codigoPedidoRCAPedidoPreVenda, String codigoFilialPedidoPreVenda,
                  Long retornoNumeroPedidoERP, String retornoMotivoBloqueio, Double retornoValorPedido, Double retornoValorAtendido, String numeroPedidoVenda, String dataEmissaoMapa,
                  Long numeroPedidoERPOriginal, Double comissao, Double peso, String gerouBrinde, String codigoMotorista, String nomeMotorista, String celularMotorista, Long idUsuario,
                  String enderecoCliente, String tabelaEspecial, String clienteFonteST, Double totalST, Double valorTotalST, Double saldoNominal, Double percentualDescontoAcrescimo,
                  String clienteCalculaST, String geraBrinde, String gerarBoletoAutomatico, Long idVisita, String versaoApp, String itemPrecoVendaOriginalAlteradoBase,
                  String informaDadosCF, String cpfCnpjCF, String tipoPessoaCF, String nomeCLienteCF, String cepCF, String enderecoCF, String bairroCF, String cidadeCF, Long codigoCidadeCF,
                  String ufCF, String numeroEnderecoCF, String complementoEnderecoCF, String emailCF, String dataCopiaPedido, Long codigoPedidoRCACopiaOriginal,
                  String dataExclusao, String dataCancelamento, String motivoCancelamento) {
        // Unlike the new-order and copy constructors, id is taken from the argument, so this
        // constructor can rebuild an instance that already has an id.
        this.id = id;
        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoPedido = codigoPedido;
        this.codigoRCA = codigoRCA;
        this.nomeRCA = nomeRCA;
        this.codigoCliente = codigoCliente;
        this.fantasiaCliente = fantasiaCliente;
        this.razaoSocialCliente = razaoSocialCliente;
        this.CNPJCPFCliente = CNPJCPFCliente;
        this.dataHoraAbertura = dataHoraAbertura;
        this.dataHoraFechamento = dataHoraFechamento;
        this.numeroPedidoCliente = numeroPedidoCliente;
        this.dataEntrega = dataEntrega;
        this.codigoUnidade = codigoUnidade;
        // Stored even when null or empty; the codigoUnidade fallback exists only in the new-order
        // constructor.
        this.codigoUnidadeNF = codigoUnidadeNF;
        this.codigoUnidadeRetirada = codigoUnidadeRetirada;
        this.valorFrete = valorFrete;
        this.codigoCobranca = codigoCobranca;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.condicaoVenda = condicaoVenda;
        this.observacao = observacao;
        this.observacaoEntrega = observacaoEntrega;
        this.freteDespacho = freteDespacho;
        this.freteRedespacho = freteRedespacho;
        this.codigoFornecedorFrete = codigoFornecedorFrete;
        this.prazo1 = prazo1;
        this.prazo2 = prazo2;
        this.prazo3 = prazo3;
        this.prazo4 = prazo4;
        this.prazo5 = prazo5;
        this.prazo6 = prazo6;
        this.prazo7 = prazo7;
        this.prazo8 = prazo8;
        this.prazo9 = prazo9;
        this.prazo10 = prazo10;
        this.prazo11 = prazo11;
        this.prazo12 = prazo12;
        this.origemPedido = origemPedido;
        this.numeroPedidoComprador = numeroPedidoComprador;
        this.posicaoAtual = posicaoAtual;
        this.saldoAtualRCA = saldoAtualRCA;
        this.tipoPrioridadeEntrega = tipoPrioridadeEntrega;
        this.percentualDescontoAbatimento = percentualDescontoAbatimento;
        this.custoBonificacao = custoBonificacao;
        this.codigoFornecedorBonificacao = codigoFornecedorBonificacao;
        this.codigoBonificacao = codigoBonificacao;
        this.agrupamento = agrupamento;
        this.codigoEnderecoEntrega = codigoEnderecoEntrega;
        this.orcamento = orcamento;
        this.valorDescontoAbatimento = valorDescontoAbatimento;
        this.valorEntrada = valorEntrada;
        this.status = status;
        this.totalItens = totalItens;
        this.total = total;
        this.totalComImposto = totalComImposto;
        this.observacaoRetorno = observacaoRetorno;
        this.saldoVerba = saldoVerba;
        this.quebraPedidoFrete = quebraPedidoFrete;
        this.percentualFreteOutraFilial = percentualFreteOutraFilial;
        this.codigoFilialPedidoFrete = codigoFilialPedidoFrete;
        this.codigoProdutoPedidoFrete = codigoProdutoPedidoFrete;
        this.precoProdutoPedidoFrete = precoProdutoPedidoFrete;
        this.codigoPedidoRCAPedidoFrete = codigoPedidoRCAPedidoFrete;
        this.cidadeCliente = cidadeCliente;
        this.tipoEmissao = tipoEmissao;
        this.quebraPedidoPreVenda = quebraPedidoPreVenda;
        this.codigoPedidoRCAPedidoPreVenda = codigoPedidoRCAPedidoPreVenda;
        this.codigoFilialPedidoPreVenda = codigoFilialPedidoPreVenda;
        this.retornoNumeroPedidoERP = retornoNumeroPedidoERP;
        this.retornoMotivoBloqueio = retornoMotivoBloqueio;
        this.retornoValorPedido = retornoValorPedido;
        this.retornoValorAtendido = retornoValorAtendido;
        this.numeroPedidoVenda = numeroPedidoVenda;
        this.dataEmissaoMapa = dataEmissaoMapa;
        this.numeroPedidoERPOriginal = numeroPedidoERPOriginal;
        this.comissao = comissao;
        this.peso = peso;
        this.gerouBrinde = gerouBrinde;
        this.codigoMotorista = codigoMotorista;
        this.nomeMotorista = nomeMotorista;
        this.celularMotorista = celularMotorista;
        this.idUsuario = idUsuario;
        this.enderecoCliente = enderecoCliente;
        this.tabelaEspecial = tabelaEspecial;
        this.clienteFonteST = clienteFonteST;
        this.totalST = totalST;
        this.valorTotalST = valorTotalST;
        this.saldoNominal = saldoNominal;
        this.percentualDescontoAcrescimo = percentualDescontoAcrescimo;
        this.clienteCalculaST = clienteCalculaST;
        this.geraBrinde = geraBrinde;
        this.gerarBoletoAutomatico = gerarBoletoAutomatico;
        this.idVisita = idVisita;
        // versaoApp is kept as passed, not re-stamped with Util.getVersaoNumero().
        this.versaoApp = versaoApp;
        this.itemPrecoVendaOriginalAlteradoBase = itemPrecoVendaOriginalAlteradoBase;
        this.informaDadosCF = informaDadosCF;
        this.CPFCNPJCF = cpfCnpjCF;
        this.tipoPessoaCF = tipoPessoaCF;
        this.nomeCLienteCF = nomeCLienteCF;
        this.CEPCF = cepCF;
        this.enderecoCF = enderecoCF;
        this.bairroCF = bairroCF;
        this.cidadeCF = cidadeCF;
        this.codigoCidadeCF = codigoCidadeCF;
        this.UFCF = ufCF;
        this.numeroEnderecoCF = numeroEnderecoCF;
        this.complementoEnderecoCF = complementoEnderecoCF;
        this.emailCF = emailCF;
        // The last five parameters are the only constructor path besides the Parcel one that sets
        // these date, link and motivo fields.
        this.dataCopiaPedido = dataCopiaPedido;
        this.codigoPedidoRCACopiaOriginal = codigoPedidoRCACopiaOriginal;
        this.dataExclusao = dataExclusao;
        this.dataCancelamento = dataCancelamento;
        this.motivoCancelamento = motivoCancelamento;
    }

    /*
     * Getters and setters */
    @Override
    public Long getId() {
        // Implements the GenericClass contract; returns null for instances built by the
        // no-argument constructor, the new-order constructor or the copy constructor until setId
        // is called.
        return id;
    }

    /**
     * No check is made; passing null clears the id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getCodigoPedidoRCA() {
        return codigoPedidoRCA;
    }

    /**
     * Changing this does not touch codigoPedidoRCACopiaOriginal; the two are independent fields.
     */
    public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
        this.codigoPedidoRCA = codigoPedidoRCA;
    }

    public Long getCodigoPedido() {
        return codigoPedido;
    }

    public void setCodigoPedido(Long codigoPedido) {
        this.codigoPedido = codigoPedido;
    }

    public Long getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(Long codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getNomeRCA() {
        return nomeRCA;
    }

    public void setNomeRCA(String nomeRCA) {
        this.nomeRCA = nomeRCA;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    /**
     * Changes the result of isClienteConsumidorFinal at once, because that method reads this field
     * on every call.
     */
    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getFantasiaCliente() {
        return fantasiaCliente;
    }

    public void setFantasiaCliente(String fantasiaCliente) {
        this.fantasiaCliente = fantasiaCliente;
    }

    public String getRazaoSocialCliente() {
        return razaoSocialCliente;
    }

    public void setRazaoSocialCliente(String razaoSocialCliente) {
        this.razaoSocialCliente = razaoSocialCliente;
    }

    public String getCNPJCPFCliente() {
        return CNPJCPFCliente;
    }

    public void setCNPJCPFCliente(String CNPJCPFCliente) {
        this.CNPJCPFCliente = CNPJCPFCliente;
    }

    public String getDataHoraAbertura() {
        return dataHoraAbertura;
    }

    public void setDataHoraAbertura(String dataHoraAbertura) {
        this.dataHoraAbertura = dataHoraAbertura;
    }

    public String getDataHoraFechamento() {
        return dataHoraFechamento;
    }

    public void setDataHoraFechamento(String dataHoraFechamento) {
        this.dataHoraFechamento = dataHoraFechamento;
    }

    public String getNumeroPedidoCliente() {
        return numeroPedidoCliente;
    }

    public void setNumeroPedidoCliente(String numeroPedidoCliente) {
        this.numeroPedidoCliente = numeroPedidoCliente;
    }

    public String getDataEntrega() {
        return dataEntrega;
    }

    public void setDataEntrega(String dataEntrega) {
        this.dataEntrega = dataEntrega;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoUnidadeNF() {
        return codigoUnidadeNF;
    }

    /**
     * Stores the value as given; unlike the new-order constructor, an empty string is not replaced
     * by codigoUnidade.
     */
    public void setCodigoUnidadeNF(String codigoUnidadeNF) {
        this.codigoUnidadeNF = codigoUnidadeNF;
    }

    public String getCodigoUnidadeRetirada() {
        return codigoUnidadeRetirada;
    }

    public void setCodigoUnidadeRetirada(String codigoUnidadeRetirada) {
        this.codigoUnidadeRetirada = codigoUnidadeRetirada;
    }

    public Double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(Double valorFrete) {
        this.valorFrete = valorFrete;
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

    public String getCondicaoVenda() {
        return condicaoVenda;
    }

    /**
     * Affects precisaInformarCFVendaAssistida, which looks for the exact string "7".
     */
    public void setCondicaoVenda(String condicaoVenda) {
        this.condicaoVenda = condicaoVenda;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getObservacaoEntrega() {
        return observacaoEntrega;
    }

    public void setObservacaoEntrega(String observacaoEntrega) {
        this.observacaoEntrega = observacaoEntrega;
    }

    public String getFreteDespacho() {
        return freteDespacho;
    }

    /**
     * The copy constructor sets this field to null, so a copy needs this setter to carry a
     * freteDespacho value.
     */
    public void setFreteDespacho(String freteDespacho) {
        this.freteDespacho = freteDespacho;
    }

    public String getFreteRedespacho() {
        return freteRedespacho;
    }

    public void setFreteRedespacho(String freteRedespacho) {
        this.freteRedespacho = freteRedespacho;
    }

    public String getCodigoFornecedorFrete() {
        return codigoFornecedorFrete;
    }

    public void setCodigoFornecedorFrete(String codigoFornecedorFrete) {
        this.codigoFornecedorFrete = codigoFornecedorFrete;
    }

    public Long getPrazo1() {
        return prazo1;
    }

    /**
     * The prazo setters store any Long, null included; no ordering or range between prazo1 and
     * prazo12 is enforced here.
     */
    public void setPrazo1(Long prazo1) {
        this.prazo1 = prazo1;
    }

    public Long getPrazo2() {
        return prazo2;
    }

    public void setPrazo2(Long prazo2) {
        this.prazo2 = prazo2;
    }

    public Long getPrazo3() {
        return prazo3;
    }

    public void setPrazo3(Long prazo3) {
        this.prazo3 = prazo3;
    }

    public Long getPrazo4() {
        return prazo4;
    }

    public void setPrazo4(Long prazo4) {
        this.prazo4 = prazo4;
    }

    public Long getPrazo5() {
        return prazo5;
    }

    public void setPrazo5(Long prazo5) {
        this.prazo5 = prazo5;
    }

    public Long getPrazo6() {
        return prazo6;
    }

    public void setPrazo6(Long prazo6) {
        this.prazo6 = prazo6;
    }

    public Long getPrazo7() {
        return prazo7;
    }

    public void setPrazo7(Long prazo7) {
        this.prazo7 = prazo7;
    }

    public Long getPrazo8() {
        return prazo8;
    }

    public void setPrazo8(Long prazo8) {
        this.prazo8 = prazo8;
    }

    public Long getPrazo9() {
        return prazo9;
    }

    public void setPrazo9(Long prazo9) {
        this.prazo9 = prazo9;
    }

    public Long getPrazo10() {
        return prazo10;
    }

    public void setPrazo10(Long prazo10) {
        this.prazo10 = prazo10;
    }

    public Long getPrazo11() {
        return prazo11;
    }

    public void setPrazo11(Long prazo11) {
        this.prazo11 = prazo11;
    }

    public Long getPrazo12() {
        return prazo12;
    }

    public void setPrazo12(Long prazo12) {
        this.prazo12 = prazo12;
    }

    public String getOrigemPedido() {
        return origemPedido;
    }

    public void setOrigemPedido(String origemPedido) {
        this.origemPedido = origemPedido;
    }

    public String getNumeroPedidoComprador() {
        return numeroPedidoComprador;
    }

    public void setNumeroPedidoComprador(String numeroPedidoComprador) {
        this.numeroPedidoComprador = numeroPedidoComprador;
    }

    public String getPosicaoAtual() {
        return posicaoAtual;
    }

    /**
     * Accepts any string; only the copy constructor forces SituacaoPedido.NAOENVIADO.
     */
    public void setPosicaoAtual(String posicaoAtual) {
        this.posicaoAtual = posicaoAtual;
    }

    public Double getSaldoAtualRCA() {
        return saldoAtualRCA;
    }

    public void setSaldoAtualRCA(Double saldoAtualRCA) {
        this.saldoAtualRCA = saldoAtualRCA;
    }

    public String getTipoPrioridadeEntrega() {
        return tipoPrioridadeEntrega;
    }

    public void setTipoPrioridadeEntrega(String tipoPrioridadeEntrega) {
        this.tipoPrioridadeEntrega = tipoPrioridadeEntrega;
    }

    public Double getPercentualDescontoAbatimento() {
        return percentualDescontoAbatimento;
    }

    public void setPercentualDescontoAbatimento(Double percentualDescontoAbatimento) {
        this.percentualDescontoAbatimento = percentualDescontoAbatimento;
    }

    public String getCustoBonificacao() {
        return custoBonificacao;
    }

    public void setCustoBonificacao(String custoBonificacao) {
        this.custoBonificacao = custoBonificacao;
    }

    public String getCodigoFornecedorBonificacao() {
        return codigoFornecedorBonificacao;
    }

    public void setCodigoFornecedorBonificacao(String codigoFornecedorBonificacao) {
        this.codigoFornecedorBonificacao = codigoFornecedorBonificacao;
    }

    public String getCodigoBonificacao() {
        return codigoBonificacao;
    }

    public void setCodigoBonificacao(String codigoBonificacao) {
        this.codigoBonificacao = codigoBonificacao;
    }

    public String getAgrupamento() {
        return agrupamento;
    }

    public void setAgrupamento(String agrupamento) {
        this.agrupamento = agrupamento;
    }

    public String getCodigoEnderecoEntrega() {
        return codigoEnderecoEntrega;
    }

    public void setCodigoEnderecoEntrega(String codigoEnderecoEntrega) {
        this.codigoEnderecoEntrega = codigoEnderecoEntrega;
    }

    public String getOrcamento() {
        return orcamento;
    }

    public void setOrcamento(String orcamento) {
        this.orcamento = orcamento;
    }

    public Double getValorDescontoAbatimento() {
        return valorDescontoAbatimento;
    }

    public void setValorDescontoAbatimento(Double valorDescontoAbatimento) {
        this.valorDescontoAbatimento = valorDescontoAbatimento;
    }

    public Double getValorEntrada() {
        return valorEntrada;
    }

    public void setValorEntrada(Double valorEntrada) {
        this.valorEntrada = valorEntrada;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any string, null included; a null status makes precisaInformarCFVendaAssistida fail,
     * because it calls equals on the status first.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Double getTotalItens() {
        return totalItens;
    }

    public void setTotalItens(Double totalItens) {
        this.totalItens = totalItens;
    }

    public Double getTotal() {
        return total;
    }

    /**
     * Sets only total; totalItens and totalComImposto are not recalculated to match.
     */
    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getTotalComImposto() {
        return totalComImposto;
    }

    public void setTotalComImposto(Double totalComImposto) {
        this.totalComImposto = totalComImposto;
    }

    public String getObservacaoRetorno() {
        return observacaoRetorno;
    }

    public void setObservacaoRetorno(String observacaoRetorno) {
        this.observacaoRetorno = observacaoRetorno;
    }

    public Double getSaldoVerba() {
        return saldoVerba;
    }

    public void setSaldoVerba(Double saldoVerba) {
        this.saldoVerba = saldoVerba;
    }

    public String getQuebraPedidoFrete() {
        return quebraPedidoFrete;
    }

    public void setQuebraPedidoFrete(String quebraPedidoFrete) {
        this.quebraPedidoFrete = quebraPedidoFrete;
    }

    public Double getPercentualFreteOutraFilial() {
        return percentualFreteOutraFilial;
    }

    public void setPercentualFreteOutraFilial(Double percentualFreteOutraFilial) {
        this.percentualFreteOutraFilial = percentualFreteOutraFilial;
    }

    public String getCodigoFilialPedidoFrete() {
        return codigoFilialPedidoFrete;
    }

    public void setCodigoFilialPedidoFrete(String codigoFilialPedidoFrete) {
        this.codigoFilialPedidoFrete = codigoFilialPedidoFrete;
    }

    public String getCodigoProdutoPedidoFrete() {
        return codigoProdutoPedidoFrete;
    }

    public void setCodigoProdutoPedidoFrete(String codigoProdutoPedidoFrete) {
        this.codigoProdutoPedidoFrete = codigoProdutoPedidoFrete;
    }

    public Double getPrecoProdutoPedidoFrete() {
        return precoProdutoPedidoFrete;
    }

    public void setPrecoProdutoPedidoFrete(Double precoProdutoPedidoFrete) {
        this.precoProdutoPedidoFrete = precoProdutoPedidoFrete;
    }

    public Long getCodigoPedidoRCAPedidoFrete() {
        return codigoPedidoRCAPedidoFrete;
    }

    public void setCodigoPedidoRCAPedidoFrete(Long codigoPedidoRCAPedidoFrete) {
        this.codigoPedidoRCAPedidoFrete = codigoPedidoRCAPedidoFrete;
    }

    public String getCidadeCliente() {
        return cidadeCliente;
    }

    public void setCidadeCliente(String cidadeCliente) {
        this.cidadeCliente = cidadeCliente;
    }

    public Long getTipoEmissao() {
        return tipoEmissao;
    }

    public void setTipoEmissao(Long tipoEmissao) {
        this.tipoEmissao = tipoEmissao;
    }

    public String getQuebraPedidoPreVenda() {
        return quebraPedidoPreVenda;
    }

    public void setQuebraPedidoPreVenda(String quebraPedidoPreVenda) {
        this.quebraPedidoPreVenda = quebraPedidoPreVenda;
    }

    public Long getCodigoPedidoRCAPedidoPreVenda() {
        return codigoPedidoRCAPedidoPreVenda;
    }

    public void setCodigoPedidoRCAPedidoPreVenda(Long codigoPedidoRCAPedidoPreVenda) {
        this.codigoPedidoRCAPedidoPreVenda = codigoPedidoRCAPedidoPreVenda;
    }

    public String getCodigoFilialPedidoPreVenda() {
        return codigoFilialPedidoPreVenda;
    }

    public void setCodigoFilialPedidoPreVenda(String codigoFilialPedidoPreVenda) {
        this.codigoFilialPedidoPreVenda = codigoFilialPedidoPreVenda;
    }

    public Long getRetornoNumeroPedidoERP() {
        return retornoNumeroPedidoERP;
    }

    public void setRetornoNumeroPedidoERP(Long retornoNumeroPedidoERP) {
        this.retornoNumeroPedidoERP = retornoNumeroPedidoERP;
    }

    public String getRetornoMotivoBloqueio() {
        return retornoMotivoBloqueio;
    }

    public void setRetornoMotivoBloqueio(String retornoMotivoBloqueio) {
        this.retornoMotivoBloqueio = retornoMotivoBloqueio;
    }

    public Double getRetornoValorPedido() {
        return retornoValorPedido;
    }

    public void setRetornoValorPedido(Double retornoValorPedido) {
        this.retornoValorPedido = retornoValorPedido;
    }

    public Double getRetornoValorAtendido() {
        return retornoValorAtendido;
    }

    public void setRetornoValorAtendido(Double retornoValorAtendido) {
        this.retornoValorAtendido = retornoValorAtendido;
    }

    public String getNumeroPedidoVenda() {
        return numeroPedidoVenda;
    }

    public void setNumeroPedidoVenda(String numeroPedidoVenda) {
        this.numeroPedidoVenda = numeroPedidoVenda;
    }

    public String getDataEmissaoMapa() {
        return dataEmissaoMapa;
    }

    public void setDataEmissaoMapa(String dataEmissaoMapa) {
        this.dataEmissaoMapa = dataEmissaoMapa;
    }

    public Long getNumeroPedidoERPOriginal() {
        return numeroPedidoERPOriginal;
    }

    public void setNumeroPedidoERPOriginal(Long numeroPedidoERPOriginal) {
        this.numeroPedidoERPOriginal = numeroPedidoERPOriginal;
    }

    public Double getComissao() {
        return comissao;
    }

    /**
     * Stores the value without rounding or range checks.
     */
    public void setComissao(Double comissao) {
        this.comissao = comissao;
    }

    public Double getPeso() {
        return peso;
    }

    public void setPeso(Double peso) {
        this.peso = peso;
    }

    public String getGerouBrinde() {
        return gerouBrinde;
    }

    /**
     * Independent of geraBrinde; neither setter changes the other.
     */
    public void setGerouBrinde(String gerouBrinde) {
        this.gerouBrinde = gerouBrinde;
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

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getEnderecoCliente() {
        return enderecoCliente;
    }

    public void setEnderecoCliente(String enderecoCliente) {
        this.enderecoCliente = enderecoCliente;
    }

    public String getTabelaEspecial() {
        return tabelaEspecial;
    }

    public void setTabelaEspecial(String tabelaEspecial) {
        this.tabelaEspecial = tabelaEspecial;
    }

    public String getClienteFonteST() {
        return clienteFonteST;
    }

    public void setClienteFonteST(String clienteFonteST) {
        this.clienteFonteST = clienteFonteST;
    }

    public Double getTotalST() {
        return totalST;
    }

    public void setTotalST(Double totalST) {
        this.totalST = totalST;
    }

    public Double getValorTotalST() {
        return valorTotalST;
    }

    public void setValorTotalST(Double valorTotalST) {
        this.valorTotalST = valorTotalST;
    }

    public Double getSaldoNominal() {
        return saldoNominal;
    }

    public void setSaldoNominal(Double saldoNominal) {
        this.saldoNominal = saldoNominal;
    }

    public Double getPercentualDescontoAcrescimo() {
        return percentualDescontoAcrescimo;
    }

    public void setPercentualDescontoAcrescimo(Double percentualDescontoAcrescimo) {
        this.percentualDescontoAcrescimo = percentualDescontoAcrescimo;
    }

    public String getClienteCalculaST() {
        return clienteCalculaST;
    }

    public void setClienteCalculaST(String clienteCalculaST) {
        this.clienteCalculaST = clienteCalculaST;
    }

    public String getGeraBrinde() {
        return geraBrinde;
    }

    /**
     * geraBrinde survives the copy constructor, unlike gerouBrinde.
     */
    public void setGeraBrinde(String geraBrinde) {
        this.geraBrinde = geraBrinde;
    }

    public String getGerarBoletoAutomatico() {
        return gerarBoletoAutomatico;
    }

    public void setGerarBoletoAutomatico(String gerarBoletoAutomatico) {
        this.gerarBoletoAutomatico = gerarBoletoAutomatico;
    }

    public Long getIdVisita() {
        return idVisita;
    }

    public void setIdVisita(Long idVisita) {
        this.idVisita = idVisita;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    /**
     * Overrides the version stamped by the new-order or copy constructor.
     */
    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getItemPrecoVendaOriginalAlteradoBase() {
        return itemPrecoVendaOriginalAlteradoBase;
    }

    public void setItemPrecoVendaOriginalAlteradoBase(String itemPrecoVendaOriginalAlteradoBase) {
        this.itemPrecoVendaOriginalAlteradoBase = itemPrecoVendaOriginalAlteradoBase;
    }

    public String getInformaDadosCF() {
        return informaDadosCF;
    }

    /**
     * Setting "S" makes precisaInformarCFVendaAssistida return false; any other value, null
     * included, leaves that check to the other conditions.
     */
    public void setInformaDadosCF(String informaDadosCF) {
        this.informaDadosCF = informaDadosCF;
    }

    public String getCPFCNPJCF() {
        return CPFCNPJCF;
    }

    public void setCPFCNPJCF(String CPFCNPJCF) {
        this.CPFCNPJCF = CPFCNPJCF;
    }

    public String getTipoPessoaCF() {
        return tipoPessoaCF;
    }

    /**
     * Any string is accepted; the new-order default is "F".
     */
    public void setTipoPessoaCF(String tipoPessoaCF) {
        this.tipoPessoaCF = tipoPessoaCF;
    }

    public String getNomeCLienteCF() {
        return nomeCLienteCF;
    }

    public void setNomeCLienteCF(String nomeCLienteCF) {
        this.nomeCLienteCF = nomeCLienteCF;
    }

    public String getCEPCF() {
        return CEPCF;
    }

    public void setCEPCF(String CEPCF) {
        this.CEPCF = CEPCF;
    }

    public String getEnderecoCF() {
        return enderecoCF;
    }

    public void setEnderecoCF(String enderecoCF) {
        this.enderecoCF = enderecoCF;
    }

    public String getBairroCF() {
        return bairroCF;
    }

    public void setBairroCF(String bairroCF) {
        this.bairroCF = bairroCF;
    }

    public String getCidadeCF() {
        return cidadeCF;
    }

    public void setCidadeCF(String cidadeCF) {
        this.cidadeCF = cidadeCF;
    }

    public Long getCodigoCidadeCF() {
        return codigoCidadeCF;
    }

    public void setCodigoCidadeCF(Long codigoCidadeCF) {
        this.codigoCidadeCF = codigoCidadeCF;
    }

    public String getUFCF() {
        return UFCF;
    }

    public void setUFCF(String UFCF) {
        this.UFCF = UFCF;
    }

    public String getNumeroEnderecoCF() {
        return numeroEnderecoCF;
    }

    public void setNumeroEnderecoCF(String numeroEnderecoCF) {
        this.numeroEnderecoCF = numeroEnderecoCF;
    }

    public String getComplementoEnderecoCF() {
        return complementoEnderecoCF;
    }

    public void setComplementoEnderecoCF(String complementoEnderecoCF) {
        this.complementoEnderecoCF = complementoEnderecoCF;
    }

    public String getEmailCF() {
        return emailCF;
    }

    public void setEmailCF(String emailCF) {
        this.emailCF = emailCF;
    }

    public String getDataCopiaPedido() {
        return dataCopiaPedido;
    }

    /**
     * The copy constructor leaves this null, so it has to be set here, through the positional
     * constructor or through a Parcel.
     */
    public void setDataCopiaPedido(String dataCopiaPedido) {
        this.dataCopiaPedido = dataCopiaPedido;
    }

    public Long getCodigoPedidoRCACopiaOriginal() {
        return codigoPedidoRCACopiaOriginal;
    }

    /**
     * Not filled by the copy constructor even though that constructor copies codigoPedidoRCA from
     * the source.
     */
    public void setCodigoPedidoRCACopiaOriginal(Long codigoPedidoRCACopiaOriginal) {
        this.codigoPedidoRCACopiaOriginal = codigoPedidoRCACopiaOriginal;
    }

    public String getDataExclusao() {
        return dataExclusao;
    }

    /**
     * Stored as given; nothing in this class reads it to change status or posicaoAtual.
     */
    public void setDataExclusao(String dataExclusao) {
        this.dataExclusao = dataExclusao;
    }

    public String getDataCancelamento() {
        return dataCancelamento;
    }

    /**
     * Setting a cancellation date does not change status or posicaoAtual; those fields are only
     * changed by their own setters or by a constructor.
     */
    public void setDataCancelamento(String dataCancelamento) {
        this.dataCancelamento = dataCancelamento;
    }

    public String getMotivoCancelamento() {
        return motivoCancelamento;
    }

    /**
     * Stored as given, with no link enforced to dataCancelamento.
     */
    public void setMotivoCancelamento(String motivoCancelamento) {
        this.motivoCancelamento = motivoCancelamento;
    }

    /*
     * Carrega o objeto pedido com as informações da Parcel */
    private Pedido(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them and casts each to its
        // declared type. Adding, removing or moving a field on one side only shifts every later
        // value and causes a ClassCastException or wrong data; null values come back as null.
        this.id = (Long) in.readSerializable();
        this.codigoPedidoRCA = (Long) in.readSerializable();
        this.codigoPedido = (Long) in.readSerializable();
        this.codigoRCA = (Long) in.readSerializable();
        // Strings also go through readSerializable rather than readString, matching the
        // writeSerializable calls on the write side.
        this.nomeRCA = (String) in.readSerializable();
        this.codigoCliente = (Long) in.readSerializable();
        this.fantasiaCliente = (String) in.readSerializable();
        this.razaoSocialCliente = (String) in.readSerializable();
        this.CNPJCPFCliente = (String) in.readSerializable();
        this.dataHoraAbertura = (String) in.readSerializable();
        this.dataHoraFechamento = (String) in.readSerializable();
        this.numeroPedidoCliente = (String) in.readSerializable();
        this.dataEntrega = (String) in.readSerializable();
        this.codigoUnidade = (String) in.readSerializable();
        this.codigoUnidadeNF = (String) in.readSerializable();
        this.codigoUnidadeRetirada = (String) in.readSerializable();
        // Doubles come back as boxed Double objects, so a null written for valorFrete comes back
        // null, not 0.
        this.valorFrete = (Double) in.readSerializable();
        this.codigoCobranca = (String) in.readSerializable();
        this.codigoPlanoPagamento = (String) in.readSerializable();
        this.condicaoVenda = (String) in.readSerializable();
        this.observacao = (String) in.readSerializable();
        this.observacaoEntrega = (String) in.readSerializable();
        this.freteDespacho = (String) in.readSerializable();
        this.freteRedespacho = (String) in.readSerializable();
        this.codigoFornecedorFrete = (String) in.readSerializable();
        // The twelve prazo values are read in ascending order, matching the write order.
        this.prazo1 = (Long) in.readSerializable();
        this.prazo2 = (Long) in.readSerializable();
        this.prazo3 = (Long) in.readSerializable();
        this.prazo4 = (Long) in.readSerializable();
        this.prazo5 = (Long) in.readSerializable();
        this.prazo6 = (Long) in.readSerializable();
        this.prazo7 = (Long) in.readSerializable();
        this.prazo8 = (Long) in.readSerializable();
        this.prazo9 = (Long) in.readSerializable();
        this.prazo10 = (Long) in.readSerializable();
        this.prazo11 = (Long) in.readSerializable();
        this.prazo12 = (Long) in.readSerializable();
        this.origemPedido = (String) in.readSerializable();
        this.numeroPedidoComprador = (String) in.readSerializable();
        this.posicaoAtual = (String) in.readSerializable();
        this.saldoAtualRCA = (Double) in.readSerializable();
        this.tipoPrioridadeEntrega = (String) in.readSerializable();
        this.percentualDescontoAbatimento = (Double) in.readSerializable();
        this.custoBonificacao = (String) in.readSerializable();
        this.codigoFornecedorBonificacao = (String) in.readSerializable();
        this.codigoBonificacao = (String) in.readSerializable();
        this.agrupamento = (String) in.readSerializable();
        this.codigoEnderecoEntrega = (String) in.readSerializable();
        this.orcamento = (String) in.readSerializable();
        this.valorDescontoAbatimento = (Double) in.readSerializable();
        this.valorEntrada = (Double) in.readSerializable();
        this.status = (String) in.readSerializable();
        this.totalItens = (Double) in.readSerializable();
        this.total = (Double) in.readSerializable();
        this.totalComImposto = (Double) in.readSerializable();
        this.observacaoRetorno = (String) in.readSerializable();
        this.saldoVerba = (Double) in.readSerializable();
        this.quebraPedidoFrete = (String) in.readSerializable();
        this.percentualFreteOutraFilial = (Double) in.readSerializable();
        this.codigoFilialPedidoFrete = (String) in.readSerializable();
        this.codigoProdutoPedidoFrete = (String) in.readSerializable();
        this.precoProdutoPedidoFrete = (Double) in.readSerializable();
        this.codigoPedidoRCAPedidoFrete = (Long) in.readSerializable();
        this.cidadeCliente = (String) in.readSerializable();
        this.tipoEmissao = (Long) in.readSerializable();
        this.quebraPedidoPreVenda = (String) in.readSerializable();
        this.codigoPedidoRCAPedidoPreVenda = (Long) in.readSerializable();
        this.codigoFilialPedidoPreVenda = (String) in.readSerializable();
        this.retornoNumeroPedidoERP = (Long) in.readSerializable();
        this.retornoMotivoBloqueio = (String) in.readSerializable();
        this.retornoValorPedido = (Double) in.readSerializable();
        this.retornoValorAtendido = (Double) in.readSerializable();
        this.numeroPedidoVenda = (String) in.readSerializable();
        this.dataEmissaoMapa = (String) in.readSerializable();
        this.numeroPedidoERPOriginal = (Long) in.readSerializable();
        this.comissao = (Double) in.readSerializable();
        this.peso = (Double) in.readSerializable();
        this.gerouBrinde = (String) in.readSerializable();
        this.codigoMotorista = (String) in.readSerializable();
        this.nomeMotorista = (String) in.readSerializable();
        this.celularMotorista = (String) in.readSerializable();
        this.idUsuario = (Long) in.readSerializable();
        this.enderecoCliente = (String) in.readSerializable();
        this.tabelaEspecial = (String) in.readSerializable();
        this.clienteFonteST = (String) in.readSerializable();
        this.totalST = (Double) in.readSerializable();
        this.valorTotalST = (Double) in.readSerializable();
        this.saldoNominal = (Double) in.readSerializable();
        this.percentualDescontoAcrescimo = (Double) in.readSerializable();
        this.clienteCalculaST = (String) in.readSerializable();
        this.geraBrinde = (String) in.readSerializable();
        this.gerarBoletoAutomatico = (String) in.readSerializable();
        this.idVisita = (Long) in.readSerializable();
        // versaoApp is restored as written, not re-stamped with the current version.
        this.versaoApp = (String) in.readSerializable();
        this.itemPrecoVendaOriginalAlteradoBase = (String) in.readSerializable();
        this.informaDadosCF = (String) in.readSerializable();
        this.CPFCNPJCF = (String) in.readSerializable();
        this.tipoPessoaCF = (String) in.readSerializable();
        this.nomeCLienteCF = (String) in.readSerializable();
        this.CEPCF = (String) in.readSerializable();
        this.enderecoCF = (String) in.readSerializable();
        this.bairroCF = (String) in.readSerializable();
        this.cidadeCF = (String) in.readSerializable();
        this.codigoCidadeCF = (Long) in.readSerializable();
        this.UFCF = (String) in.readSerializable();
        this.numeroEnderecoCF = (String) in.readSerializable();
        this.complementoEnderecoCF = (String) in.readSerializable();
        this.emailCF = (String) in.readSerializable();
        // These five fields come last in both the write and the read order; new fields have to be
        // added at the same position on both sides.
        this.dataCopiaPedido = (String) in.readSerializable();
        this.codigoPedidoRCACopiaOriginal = (Long) in.readSerializable();
        this.dataExclusao = (String) in.readSerializable();
        this.dataCancelamento = (String) in.readSerializable();
        this.motivoCancelamento = (String) in.readSerializable();
    }

    public boolean isClienteConsumidorFinal() {
        // Comparing the Long field with 1L unboxes it, so the test is by numeric value, not by
        // object identity; the null check runs first so unboxing never meets null. Example:
        // codigoCliente 2 returns true, 4 returns false, null returns false.
        return codigoCliente != null && (codigoCliente == 1L || codigoCliente == 2L || codigoCliente == 3L);
    }

    public boolean precisaInformarCFVendaAssistida() {
        // All six conditions must hold and are checked left to right with short-circuit. Example:
        // status equal to StatusPedido.ABERTO's status, codigoCliente 1, condicaoVenda "7",
        // EXIGE_DADOS_CF_PARA_VA "S" and informaDadosCF "N" returns true; changing informaDadosCF
        // to "S" or condicaoVenda to "5" returns false. getStatus must not be null here.
        return getStatus().equals(StatusPedido.ABERTO.getStatus()) &&
                isClienteConsumidorFinal() &&
                getCondicaoVenda() != null &&
                getCondicaoVenda().equals("7") &&
                ConstantesParametros.EXIGE_DADOS_CF_PARA_VA.equals("S") &&
                (getInformaDadosCF() == null || !getInformaDadosCF().equals("S"));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /*
     * Carrega o objeto pedido na parcel */
    @Override
    public void writeToParcel(Parcel out, int flag) {
        // Writes every field with writeSerializable so boxed numbers and Strings, null included,
        // share one encoding; flag is not used. The sequence here is the contract the private
        // Parcel constructor reads back.
        out.writeSerializable(id);
        out.writeSerializable(codigoPedidoRCA);
        out.writeSerializable(codigoPedido);
        out.writeSerializable(codigoRCA);
        out.writeSerializable(nomeRCA);
        out.writeSerializable(codigoCliente);
        out.writeSerializable(fantasiaCliente);
        out.writeSerializable(razaoSocialCliente);
        out.writeSerializable(CNPJCPFCliente);
        out.writeSerializable(dataHoraAbertura);
        out.writeSerializable(dataHoraFechamento);
        out.writeSerializable(numeroPedidoCliente);
        out.writeSerializable(dataEntrega);
        out.writeSerializable(codigoUnidade);
        out.writeSerializable(codigoUnidadeNF);
        out.writeSerializable(codigoUnidadeRetirada);
        out.writeSerializable(valorFrete);
        out.writeSerializable(codigoCobranca);
        out.writeSerializable(codigoPlanoPagamento);
        out.writeSerializable(condicaoVenda);
        out.writeSerializable(observacao);
        out.writeSerializable(observacaoEntrega);
        out.writeSerializable(freteDespacho);
        out.writeSerializable(freteRedespacho);
        out.writeSerializable(codigoFornecedorFrete);
        out.writeSerializable(prazo1);
        out.writeSerializable(prazo2);
        out.writeSerializable(prazo3);
        out.writeSerializable(prazo4);
        out.writeSerializable(prazo5);
        out.writeSerializable(prazo6);
        out.writeSerializable(prazo7);
        out.writeSerializable(prazo8);
        out.writeSerializable(prazo9);
        out.writeSerializable(prazo10);
        out.writeSerializable(prazo11);
        out.writeSerializable(prazo12);
        out.writeSerializable(origemPedido);
        out.writeSerializable(numeroPedidoComprador);
        out.writeSerializable(posicaoAtual);
        out.writeSerializable(saldoAtualRCA);
        out.writeSerializable(tipoPrioridadeEntrega);
        out.writeSerializable(percentualDescontoAbatimento);
        out.writeSerializable(custoBonificacao);
        out.writeSerializable(codigoFornecedorBonificacao);
        out.writeSerializable(codigoBonificacao);
        out.writeSerializable(agrupamento);
        out.writeSerializable(codigoEnderecoEntrega);
        out.writeSerializable(orcamento);
        out.writeSerializable(valorDescontoAbatimento);
        out.writeSerializable(valorEntrada);
        out.writeSerializable(status);
        out.writeSerializable(totalItens);
        out.writeSerializable(total);
        out.writeSerializable(totalComImposto);
        out.writeSerializable(observacaoRetorno);
        out.writeSerializable(saldoVerba);
        out.writeSerializable(quebraPedidoFrete);
        out.writeSerializable(percentualFreteOutraFilial);
        out.writeSerializable(codigoFilialPedidoFrete);
        out.writeSerializable(codigoProdutoPedidoFrete);
        out.writeSerializable(precoProdutoPedidoFrete);
        out.writeSerializable(codigoPedidoRCAPedidoFrete);
        out.writeSerializable(cidadeCliente);
        out.writeSerializable(tipoEmissao);
        out.writeSerializable(quebraPedidoPreVenda);
        out.writeSerializable(codigoPedidoRCAPedidoPreVenda);
        out.writeSerializable(codigoFilialPedidoPreVenda);
        out.writeSerializable(retornoNumeroPedidoERP);
        out.writeSerializable(retornoMotivoBloqueio);
        out.writeSerializable(retornoValorPedido);
        out.writeSerializable(retornoValorAtendido);
        out.writeSerializable(numeroPedidoVenda);
        out.writeSerializable(dataEmissaoMapa);

        // The blank line above has no effect; numeroPedidoERPOriginal follows dataEmissaoMapa
        // directly in the stream, as on the read side.
        out.writeSerializable(numeroPedidoERPOriginal);
        out.writeSerializable(comissao);
        out.writeSerializable(peso);
        out.writeSerializable(gerouBrinde);
        out.writeSerializable(codigoMotorista);
        out.writeSerializable(nomeMotorista);
        out.writeSerializable(celularMotorista);
        out.writeSerializable(idUsuario);
        out.writeSerializable(enderecoCliente);
        out.writeSerializable(tabelaEspecial);
        out.writeSerializable(clienteFonteST);
        out.writeSerializable(totalST);
        out.writeSerializable(valorTotalST);
        out.writeSerializable(saldoNominal);
        out.writeSerializable(percentualDescontoAcrescimo);
        out.writeSerializable(clienteCalculaST);
        out.writeSerializable(geraBrinde);
        out.writeSerializable(gerarBoletoAutomatico);
        out.writeSerializable(idVisita);
        // The stored versaoApp is written as is, so a Parcel round trip keeps the version stamped
        // when the order was built or copied.
        out.writeSerializable(versaoApp);

        out.writeSerializable(itemPrecoVendaOriginalAlteradoBase);

        out.writeSerializable(informaDadosCF);
        out.writeSerializable(CPFCNPJCF);
        out.writeSerializable(tipoPessoaCF);
        out.writeSerializable(nomeCLienteCF);
        out.writeSerializable(CEPCF);
        out.writeSerializable(enderecoCF);
        out.writeSerializable(bairroCF);
        out.writeSerializable(cidadeCF);
        out.writeSerializable(codigoCidadeCF);
        out.writeSerializable(UFCF);
        out.writeSerializable(numeroEnderecoCF);
        out.writeSerializable(complementoEnderecoCF);
        out.writeSerializable(emailCF);
        // These last five fields close the stream in the same order the Parcel constructor reads
        // them.
        out.writeSerializable(dataCopiaPedido);
        out.writeSerializable(codigoPedidoRCACopiaOriginal);
        out.writeSerializable(dataExclusao);
        out.writeSerializable(dataCancelamento);
        out.writeSerializable(motivoCancelamento);
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild Pedido instances
     * from a Parcel, so its name and modifiers cannot change.
     */
    public static final Creator<Pedido> CREATOR = new Creator<Pedido>() {
        /*
         * Retorna um objeto do tipo pedido */
        @Override
        public Pedido createFromParcel(final Parcel parcel) {
            // Passes the parcel to the private constructor, which reads the fields in write order.
            return new Pedido(parcel);
        }

        /*
         * Retorna o array de pedido */
        @Override
        public Pedido[] newArray(final int size) {
            // Returns an array of the requested size with every element null; Android fills it
            // when it unparcels arrays of Pedido.
            return new Pedido[size];
        }
    };
}
