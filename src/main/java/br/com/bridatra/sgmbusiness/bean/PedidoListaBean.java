/*
 * Carries one order's summary row: client identity, opening timestamp, unit, status, totals, ERP
 * numbers, driver phone and several text flags such as "N". The full constructor assigns every
 * field as given. The second constructor builds the row from a HistoricoPedido and fills the
 * fields the history does not supply with fixed placeholders. All state is plain mutable fields
 * behind getters and setters. getPosicaoAtual is the only getter that replaces a null with another
 * value.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;

public class PedidoListaBean {

    /**
     * Identifier of the row; the HistoricoPedido constructor copies it from getId().
     */
    private Long id;

    // Cabeçalho
    private Long codigoPedidoRCA;
    private Long codigoCliente;
    private String fantasiaCliente;
    private String razaoSocialCliente;
    private String CNPJCPFCliente;
    /**
     * The timestamp is kept as text, and nothing here parses or checks its format.
     */
    private String dataHoraAbertura;
    private String codigoUnidade;
    private String status;
    /**
     * When the row is built from history, both totalItens and total receive the same
     * getValorAtendido() value.
     */
    private Double totalItens;
    private Double total;
    private String posicaoAtual;
    private Double saldoVerba;
    private Long quantidadeItensObservacao;
    private String condicaoVenda;
    private String cidadeCliente;
    /**
     * The HistoricoPedido constructor fills this with the same getNumeroPedido() value that it
     * puts into codigoPedidoRCA, so the two numbers match for rows built from history.
     */
    private Long numeroPedidoERP;

    private String dataEmissaoMapa;
    /**
     * This stays null for rows built from history, so readers must handle null here.
     */
    private Long numeroPedidoOriginalERP;
    private String gerouBrinde;
    private String telefoneMotorista;
    private Double retornoValorAtendido;

    private String gerarBoletoAutomatico;
    private Long quantidadeItensCortados;

    private String itemPrecoVendaOriginalAlteradoBase;

    /**
     * The HistoricoPedido constructor sets this to 0L.
     */
    private Long codigoPedidoRCACopiaOriginal;


    /**
     * Positional constructor with 26 parameters. Many neighbours share a type, such as
     * fantasiaCliente and razaoSocialCliente (both String) or the several Long counts, so swapping
     * two arguments still compiles and silently stores the values in the wrong fields.
     */
    public PedidoListaBean(Long id, Long codigoPedidoRCA, Long codigoCliente, String fantasiaCliente,
                           String razaoSocialCliente, String CNPJCPFCliente, String dataHoraAbertura,
                           String codigoUnidade, String status, Double totalItens, Double total, String posicaoAtual,
                           Double saldoVerba, Long quantidadeItensObservacao, String condicaoVenda,
                           String cidadeCliente, Long numeroPedidoERP, String dataEmissaoMapa, Long numeroPedidoOriginalERP,
                           String gerouBrinde, String telefoneMotorista, Double retornoValorAtendido
                           , String gerarBoletoAutomatico, Long quantidadeItensCortados,
                           String itemPrecoVendaOriginalAlteradoBase,  Long codigoPedidoRCACopiaOriginal) {
        this.id = id;
        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoCliente = codigoCliente;
        this.fantasiaCliente = fantasiaCliente;
        this.razaoSocialCliente = razaoSocialCliente;
        this.CNPJCPFCliente = CNPJCPFCliente;
        this.dataHoraAbertura = dataHoraAbertura;
        this.codigoUnidade = codigoUnidade;
        this.status = status;
        this.totalItens = totalItens;
        this.total = total;
        this.posicaoAtual = posicaoAtual;
        this.saldoVerba = saldoVerba;
        this.quantidadeItensObservacao = quantidadeItensObservacao;
        this.condicaoVenda = condicaoVenda;
        this.cidadeCliente = cidadeCliente;
        this.numeroPedidoERP = numeroPedidoERP;
        this.dataEmissaoMapa = dataEmissaoMapa;
        this.numeroPedidoOriginalERP = numeroPedidoOriginalERP;
        this.gerouBrinde = gerouBrinde;
        this.telefoneMotorista = telefoneMotorista;
        this.retornoValorAtendido = retornoValorAtendido;
        this.gerarBoletoAutomatico = gerarBoletoAutomatico;
        this.quantidadeItensCortados = quantidadeItensCortados;
        this.itemPrecoVendaOriginalAlteradoBase = itemPrecoVendaOriginalAlteradoBase;
        this.codigoPedidoRCACopiaOriginal = codigoPedidoRCACopiaOriginal;
    }

    /**
     * Maps a history record onto the full constructor, so a null historicoPedido throws
     * NullPointerException at the first getter. Some values are reused: getNumeroPedido feeds
     * codigoPedidoRCA and numeroPedidoERP, and getRazaoSocialCliente feeds both client name
     * fields. For example, numeroPedido 123 with valorAtendido 50.0 gives codigoPedidoRCA =
     * numeroPedidoERP = 123, and totalItens = total = retornoValorAtendido = 50.0. The remaining
     * fields are fixed: status "T", saldoVerba 0.0, counts 0L, city and map date "", flags "N",
     * and numeroPedidoOriginalERP null.
     */
    public PedidoListaBean(HistoricoPedido historicoPedido) {
        this(historicoPedido.getId()
                , historicoPedido.getNumeroPedido()
                , historicoPedido.getCodigoCliente()
                , historicoPedido.getRazaoSocialCliente()
                , historicoPedido.getRazaoSocialCliente()
                , historicoPedido.getCNPJCliente()
                , historicoPedido.getDataHoraPedido()
                , historicoPedido.getCodigoUnidade()
                , "T"
                , historicoPedido.getValorAtendido()
                , historicoPedido.getValorAtendido()
                , historicoPedido.getPosicaoPedido()
                , 0.0
                , 0L
                , historicoPedido.getTipoVenda()
                , ""
                , historicoPedido.getNumeroPedido() //TODO NumPed
                , ""
                , null  //TODO NumPedOriginal
                , "N"
                , "N"
                , historicoPedido.getValorAtendido()
                , "N"
                , 0L //TODO Qtd de Itens Cortados
                , "N"
                , 0L);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCodigoPedidoRCA() {
        return codigoPedidoRCA;
    }

    public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
        this.codigoPedidoRCA = codigoPedidoRCA;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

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

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    /**
     * Rows built from HistoricoPedido always report "T" here. Rows built with the full constructor
     * report whatever was passed in.
     */
    public String getStatus() {
        return status;
    }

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

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * Returns "" instead of null so callers can concatenate or compare without a null check. The
     * setter still stores null, so the field itself can be null.
     */
    public String getPosicaoAtual() {
        return this.posicaoAtual == null ? "" : posicaoAtual;
    }

    public void setPosicaoAtual(String posicaoAtual) {
        this.posicaoAtual = posicaoAtual;
    }

    public Double getSaldoVerba() {
        return saldoVerba;
    }

    public void setSaldoVerba(Double saldoVerba) {
        this.saldoVerba = saldoVerba;
    }

    public Long getQuantidadeItensObservacao() {
        return quantidadeItensObservacao;
    }

    public void setQuantidadeItensObservacao(Long quantidadeItensObservacao) {
        this.quantidadeItensObservacao = quantidadeItensObservacao;
    }

    public String getCondicaoVenda() {
        return condicaoVenda;
    }

    public void setCondicaoVenda(String condicaoVenda) {
        this.condicaoVenda = condicaoVenda;
    }

    public String getCidadeCliente() {
        return cidadeCliente;
    }

    public void setCidadeCliente(String cidadeCliente) {
        this.cidadeCliente = cidadeCliente;
    }

    public Long getNumeroPedidoERP() {
        return numeroPedidoERP;
    }

    public void setNumeroPedidoERP(Long numeroPedidoERP) {
        this.numeroPedidoERP = numeroPedidoERP;
    }

    public String getDataEmissaoMapa() {
        return dataEmissaoMapa;
    }

    public void setDataEmissaoMapa(String dataEmissaoMapa) {
        this.dataEmissaoMapa = dataEmissaoMapa;
    }

    public Long getNumeroPedidoOriginalERP() {
        return numeroPedidoOriginalERP;
    }

    public void setNumeroPedidoOriginalERP(Long numeroPedidoOriginalERP) {
        this.numeroPedidoOriginalERP = numeroPedidoOriginalERP;
    }

    /**
     * Rows built from history report "N".
     */
    public String getGerouBrinde() {
        return gerouBrinde;
    }

    public void setGerouBrinde(String gerouBrinde) {
        this.gerouBrinde = gerouBrinde;
    }

    public String getTelefoneMotorista() {
        return telefoneMotorista;
    }

    public void setTelefoneMotorista(String telefoneMotorista) {
        this.telefoneMotorista = telefoneMotorista;
    }

    /**
     * For rows built from history, this equals total and totalItens, because all three come from
     * getValorAtendido().
     */
    public Double getRetornoValorAtendido() {
        return retornoValorAtendido;
    }

    public void setRetornoValorAtendido(Double retornoValorAtendido) {
        this.retornoValorAtendido = retornoValorAtendido;
    }

    public String getGerarBoletoAutomatico() {

        return gerarBoletoAutomatico;
    }

    public void setGerarBoletoAutomatico(String gerarBoletoAutomatico) {
        this.gerarBoletoAutomatico = gerarBoletoAutomatico;
    }

    /**
     * Rows built from history report 0L regardless of the real item data.
     */
    public Long getQuantidadeItensCortados() {
        return quantidadeItensCortados;
    }

    public void setQuantidadeItensCortados(Long quantidadeItensCortados) {
        this.quantidadeItensCortados = quantidadeItensCortados;
    }

    public String getItemPrecoVendaOriginalAlteradoBase() {

        return itemPrecoVendaOriginalAlteradoBase;
    }

    public void setItemPrecoVendaOriginalAlteradoBase(String itemPrecoVendaOriginalAlteradoBase) {

        this.itemPrecoVendaOriginalAlteradoBase = itemPrecoVendaOriginalAlteradoBase;
    }

    public Long getCodigoPedidoRCACopiaOriginal() {
        return codigoPedidoRCACopiaOriginal;
    }

    public void setCodigoPedidoRCACopiaOriginal(Long codigoPedidoRCACopiaOriginal) {
        this.codigoPedidoRCACopiaOriginal = codigoPedidoRCACopiaOriginal;
    }
}
