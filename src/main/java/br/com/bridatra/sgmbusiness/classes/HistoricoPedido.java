/*
 * Carries one order's history record as a flat set of fields: order numbers and date text,
 * customer identity, sale type and position, payment plan and billing codes with their
 * descriptions, value, cost, weight, freight and tax amounts, free-text notes, the codigoRCA
 * contact fields, the unit and the carrier. Data enters through the 42-argument constructor or the
 * setters and leaves through the getters, with no computation or validation in between. getId
 * returns numeroPedido, which makes the order number this type's identity under GenericClass.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class HistoricoPedido implements GenericClass {

    /**
     * This field is the identifier that getId returns, so getId gives null until it is set and a
     * new value whenever setNumeroPedido is called.
     */
    private Long numeroPedido;
    /**
     * A separate number, held exactly as given; nothing here relates it to numeroPedido.
     */
    private Long numeroPedidoCliente;
    /**
     * Held as text, like dataEntrega. Nothing here parses or checks its format, so comparing or
     * sorting two of these compares characters, not points in time.
     */
    private String dataHoraPedido;
    private String codigoRCA;
    /**
     * codigoCliente is a Long here, while codigoRCA and codigoUnidade are Strings, which matches
     * the types that HistoricoCompra uses for the same names.
     */
    private Long codigoCliente;
    private String razaoSocialCliente;
    /**
     * This field and IPI start with capitals, so the accessors are getCNPJCliente and getIPI. Any
     * code that looks these up by name must use that exact spelling.
     */
    private String CNPJCliente;
    private String tipoVenda;
    private String posicaoPedido;
    private String carregamento;
    /**
     * numeroNota is a String while numeroPedido is a Long, so this field can hold values that are
     * not purely numeric.
     */
    private String numeroNota;
    /**
     * A stored count only. It is not computed from any HistoricoPedidoItem objects, and nothing
     * here keeps the two in step.
     */
    private Long quantidadeItens;
    /**
     * The payment plan and the billing each have a code and a description field. Setting a code
     * does not update its description, so set both together.
     */
    private String codigoPlanoPagamento;
    private String descricaoPlanoPagamento;
    private String codigoCobranca;
    private String descricaoCobranca;
    private Double valorAtendido;
    private Double valorTabela;
    private Double pesoPedido;
    private Double valorComissao;
    private Double valorCustoReal;
    /**
     * Every amount, weight, cost, freight and tax field is a boxed Double stored exactly as
     * passed. No rounding, sign check or total is derived from them, any of them may be null, and
     * unboxing a null one in arithmetic throws NullPointerException.
     */
    private Double valorCustoFinanceiro;
    private Double valorCustoContabil;
    private Double valorFrete;
    private Double valorOutrasDespesas;
    /**
     * The notes are split across three fields, and the delivery notes below are split the same
     * way. Nothing joins them, so a caller that wants the full text must concatenate them itself.
     */
    private String observacao;
    private String observacao1;
    private String observacao2;
    private String observacaoEntrega;
    private String observacaoEntrega1;
    private String observacaoEntrega2;
    private Double substituicaoTributaria;
    private Double IPI;
    /**
     * The name, e-mail and phone are stored on the order record itself; nothing here looks them up
     * from codigoRCA, so they hold whatever the record's producer supplied.
     */
    private String nomeRCA;
    private String emailRCA;
    private String telefoneRCA;
    /**
     * codigoUnidade and razaoSocialUnidade are independent fields, so changing one leaves the
     * other as it was.
     */
    private String codigoUnidade;
    private String razaoSocialUnidade;
    /**
     * The freight and delivery fields are all plain text and none of them is parsed.
     */
    private String freteDespacho;
    private String codigoFornecedorFrete;
    private String transportadora;
    private String dataEntrega;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public HistoricoPedido() {
    }

    /**
     * The arguments are positional, and many adjacent ones share the String or Double type.
     * Passing two of them in the wrong order still compiles and silently stores values in the
     * wrong fields, so check the order against this parameter list when calling or changing it.
     */
    public HistoricoPedido(Long numeroPedido, Long numeroPedidoCliente, String dataHoraPedido, String codigoRCA, Long codigoCliente,
                           String razaoSocialCliente, String CNPJCliente, String tipoVenda, String posicaoPedido, String carregamento,
                           String numeroNota, Long quantidadeItens, String codigoPlanoPagamento, String descricaoPlanoPagamento,
                           String codigoCobranca, String descricaoCobranca, Double valorAtendido, Double valorTabela, Double pesoPedido,
                           Double valorComissao, Double valorCustoReal, Double valorCustoFinanceiro, Double valorCustoContabil,
                           Double valorFrete, Double valorOutrasDespesas, String observacao, String observacao1, String observacao2,
                           String observacaoEntrega, String observacaoEntrega1, String observacaoEntrega2, Double substituicaoTributaria,
                           Double IPI, String nomeRCA, String emailRCA, String telefoneRCA, String codigoUnidade,
                           String razaoSocialUnidade, String freteDespacho, String codigoFornecedorFrete, String transportadora,
                           String dataEntrega) {
        // Each argument is stored as is, with no null check. The parameters share the fields'
        // names, so the this. prefix is what makes each line assign the field rather than the
        // parameter.
        this.numeroPedido = numeroPedido;
        this.numeroPedidoCliente = numeroPedidoCliente;
        this.dataHoraPedido = dataHoraPedido;
        this.codigoRCA = codigoRCA;
        this.codigoCliente = codigoCliente;
        this.razaoSocialCliente = razaoSocialCliente;
        this.CNPJCliente = CNPJCliente;
        this.tipoVenda = tipoVenda;
        this.posicaoPedido = posicaoPedido;
        this.carregamento = carregamento;
        this.numeroNota = numeroNota;
        this.quantidadeItens = quantidadeItens;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.descricaoPlanoPagamento = descricaoPlanoPagamento;
        this.codigoCobranca = codigoCobranca;
        this.descricaoCobranca = descricaoCobranca;
        this.valorAtendido = valorAtendido;
        this.valorTabela = valorTabela;
        this.pesoPedido = pesoPedido;
        this.valorComissao = valorComissao;
        this.valorCustoReal = valorCustoReal;
        this.valorCustoFinanceiro = valorCustoFinanceiro;
        this.valorCustoContabil = valorCustoContabil;
        this.valorFrete = valorFrete;
        this.valorOutrasDespesas = valorOutrasDespesas;
        this.observacao = observacao;
        this.observacao1 = observacao1;
        this.observacao2 = observacao2;
        this.observacaoEntrega = observacaoEntrega;
        this.observacaoEntrega1 = observacaoEntrega1;
        this.observacaoEntrega2 = observacaoEntrega2;
        this.substituicaoTributaria = substituicaoTributaria;
        this.IPI = IPI;
        this.nomeRCA = nomeRCA;
        this.emailRCA = emailRCA;
        this.telefoneRCA = telefoneRCA;
        this.codigoUnidade = codigoUnidade;
        this.razaoSocialUnidade = razaoSocialUnidade;
        this.freteDespacho = freteDespacho;
        this.codigoFornecedorFrete = codigoFornecedorFrete;
        this.transportadora = transportadora;
        this.dataEntrega = dataEntrega;
    }

    public Long getNumeroPedido() {
        return numeroPedido;
    }

    /**
     * This also changes the value that getId reports.
     */
    public void setNumeroPedido(Long numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public Long getNumeroPedidoCliente() {
        return numeroPedidoCliente;
    }

    public void setNumeroPedidoCliente(Long numeroPedidoCliente) {
        this.numeroPedidoCliente = numeroPedidoCliente;
    }

    public String getDataHoraPedido() {
        return dataHoraPedido;
    }

    public void setDataHoraPedido(String dataHoraPedido) {
        this.dataHoraPedido = dataHoraPedido;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getRazaoSocialCliente() {
        return razaoSocialCliente;
    }

    public void setRazaoSocialCliente(String razaoSocialCliente) {
        this.razaoSocialCliente = razaoSocialCliente;
    }

    public String getCNPJCliente() {
        return CNPJCliente;
    }

    public void setCNPJCliente(String CNPJCliente) {
        this.CNPJCliente = CNPJCliente;
    }

    public String getTipoVenda() {
        return tipoVenda;
    }

    public void setTipoVenda(String tipoVenda) {
        this.tipoVenda = tipoVenda;
    }

    public String getPosicaoPedido() {
        return posicaoPedido;
    }

    public void setPosicaoPedido(String posicaoPedido) {
        this.posicaoPedido = posicaoPedido;
    }

    public String getCarregamento() {
        return carregamento;
    }

    public void setCarregamento(String carregamento) {
        this.carregamento = carregamento;
    }

    public String getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        this.numeroNota = numeroNota;
    }

    public Long getQuantidadeItens() {
        return quantidadeItens;
    }

    public void setQuantidadeItens(Long quantidadeItens) {
        this.quantidadeItens = quantidadeItens;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public String getDescricaoPlanoPagamento() {
        return descricaoPlanoPagamento;
    }

    public void setDescricaoPlanoPagamento(String descricaoPlanoPagamento) {
        this.descricaoPlanoPagamento = descricaoPlanoPagamento;
    }

    public String getCodigoCobranca() {
        return codigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        this.codigoCobranca = codigoCobranca;
    }

    public String getDescricaoCobranca() {
        return descricaoCobranca;
    }

    public void setDescricaoCobranca(String descricaoCobranca) {
        this.descricaoCobranca = descricaoCobranca;
    }

    public Double getValorAtendido() {
        return valorAtendido;
    }

    public void setValorAtendido(Double valorAtendido) {
        this.valorAtendido = valorAtendido;
    }

    public Double getValorTabela() {
        return valorTabela;
    }

    public void setValorTabela(Double valorTabela) {
        this.valorTabela = valorTabela;
    }

    public Double getPesoPedido() {
        return pesoPedido;
    }

    public void setPesoPedido(Double pesoPedido) {
        this.pesoPedido = pesoPedido;
    }

    public Double getValorComissao() {
        return valorComissao;
    }

    public void setValorComissao(Double valorComissao) {
        this.valorComissao = valorComissao;
    }

    public Double getValorCustoReal() {
        return valorCustoReal;
    }

    public void setValorCustoReal(Double valorCustoReal) {
        this.valorCustoReal = valorCustoReal;
    }

    public Double getValorCustoFinanceiro() {
        return valorCustoFinanceiro;
    }

    public void setValorCustoFinanceiro(Double valorCustoFinanceiro) {
        this.valorCustoFinanceiro = valorCustoFinanceiro;
    }

    public Double getValorCustoContabil() {
        return valorCustoContabil;
    }

    public void setValorCustoContabil(Double valorCustoContabil) {
        this.valorCustoContabil = valorCustoContabil;
    }

    public Double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(Double valorFrete) {
        this.valorFrete = valorFrete;
    }

    public Double getValorOutrasDespesas() {
        return valorOutrasDespesas;
    }

    public void setValorOutrasDespesas(Double valorOutrasDespesas) {
        this.valorOutrasDespesas = valorOutrasDespesas;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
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

    public String getObservacaoEntrega() {
        return observacaoEntrega;
    }

    public void setObservacaoEntrega(String observacaoEntrega) {
        this.observacaoEntrega = observacaoEntrega;
    }

    public String getObservacaoEntrega1() {
        return observacaoEntrega1;
    }

    public void setObservacaoEntrega1(String observacaoEntrega1) {
        this.observacaoEntrega1 = observacaoEntrega1;
    }

    public String getObservacaoEntrega2() {
        return observacaoEntrega2;
    }

    public void setObservacaoEntrega2(String observacaoEntrega2) {
        this.observacaoEntrega2 = observacaoEntrega2;
    }

    public Double getSubstituicaoTributaria() {
        return substituicaoTributaria;
    }

    public void setSubstituicaoTributaria(Double substituicaoTributaria) {
        this.substituicaoTributaria = substituicaoTributaria;
    }

    public Double getIPI() {
        return IPI;
    }

    public void setIPI(Double IPI) {
        this.IPI = IPI;
    }

    public String getNomeRCA() {
        return nomeRCA;
    }

    public void setNomeRCA(String nomeRCA) {
        this.nomeRCA = nomeRCA;
    }

    public String getEmailRCA() {
        return emailRCA;
    }

    public void setEmailRCA(String emailRCA) {
        this.emailRCA = emailRCA;
    }

    public String getTelefoneRCA() {
        return telefoneRCA;
    }

    public void setTelefoneRCA(String telefoneRCA) {
        this.telefoneRCA = telefoneRCA;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getRazaoSocialUnidade() {
        return razaoSocialUnidade;
    }

    public void setRazaoSocialUnidade(String razaoSocialUnidade) {
        this.razaoSocialUnidade = razaoSocialUnidade;
    }

    public String getFreteDespacho() {
        return freteDespacho;
    }

    public void setFreteDespacho(String freteDespacho) {
        this.freteDespacho = freteDespacho;
    }

    public String getCodigoFornecedorFrete() {
        return codigoFornecedorFrete;
    }

    public void setCodigoFornecedorFrete(String codigoFornecedorFrete) {
        this.codigoFornecedorFrete = codigoFornecedorFrete;
    }

    public String getTransportadora() {
        return transportadora;
    }

    public void setTransportadora(String transportadora) {
        this.transportadora = transportadora;
    }

    public String getDataEntrega() {
        return dataEntrega;
    }

    public void setDataEntrega(String dataEntrega) {
        this.dataEntrega = dataEntrega;
    }

    /**
     * Returns numeroPedido, which may be null. Two records with equal order numbers report the
     * same id even when their other fields differ.
     */
    @Override
    public Long getId() {
        return this.numeroPedido;
    }
}
