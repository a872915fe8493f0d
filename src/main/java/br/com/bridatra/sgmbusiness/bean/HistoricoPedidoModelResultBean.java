/*
 * Holds one order-history record as a flat set of mutable properties, each with a plain getter and
 * setter, and turns it into a HistoricoPedido through toHistoricoPedido. Callers fill the fields
 * through the setters and then call toHistoricoPedido. The conversion reads the fields at the
 * moment it runs, so values set afterwards are not in the object it returned. Only one value is
 * changed on the way: NumeroPedidoCliente is held here as text and becomes a long. Every other
 * field passes through unchanged, dates included, which stay as strings.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;

/**
 * Fields start with a capital letter while setter parameters start lowercase, so most setters can
 * assign without this. and there is no shadowing. The two setters whose parameter has exactly the
 * field's name, setCNPJCliente and setIPI, must use this.
 */
public class HistoricoPedidoModelResultBean {

    /**
     * The long and double fields are primitives, so an unset number reads as 0 or 0.0 and cannot
     * be told apart from a real zero. String fields stay null until their setter runs, and
     * toHistoricoPedido passes those nulls on as they are.
     */
    private long NumeroPedido;
    /**
     * Kept as text, unlike NumeroPedido. toHistoricoPedido parses it into a long and maps null or
     * blank text to 0.
     */
    private String NumeroPedidoCliente;
    /**
     * Date and time are kept as an unparsed String. No format is checked here, and the value
     * reaches HistoricoPedido exactly as it was set.
     */
    private String DataHoraPedido;
    private String CodigoRCA;
    /**
     * A primitive long, so a missing customer code becomes 0 rather than null.
     */
    private long CodigoCliente;
    private String RazaoSocialCliente;
    private String CNPJCliente;
    private String TipoVenda;
    private String PosicaoPedido;
    private String Carregamento;
    private String NumeroNota;
    /**
     * Stored count of items, set from outside. Nothing here counts or checks it against any item
     * list.
     */
    private long QuantidadeItens;
    private String CodigoPlanoPagamento;
    private String DescricaoPlanoPagamento;
    private String CodigoCobranca;
    private String DescricaoCobranca;
    /**
     * The amounts from here to ValorOutrasDespesas are doubles, so sums built from them carry
     * binary rounding, for example 0.1 + 0.2 giving 0.30000000000000004. This class does no
     * rounding and copies them to HistoricoPedido as set.
     */
    private double ValorAtendido;
    private double ValorTabela;
    private double PesoPedido;
    private double ValorComissao;
    private double ValorCustoReal;
    private double ValorCustoFinanceiro;
    private double ValorCustoContabil;
    private double ValorFrete;
    private double ValorOutrasDespesas;
    /**
     * There are three observation fields and three delivery-observation fields. They are passed as
     * six separate arguments in this order, Observacao, Observacao1, Observacao2, then
     * ObservacaoEntrega, ObservacaoEntrega1, ObservacaoEntrega2. They are never joined into one
     * text.
     */
    private String Observacao;
    private String Observacao1;
    private String Observacao2;
    private String ObservacaoEntrega;
    private String ObservacaoEntrega1;
    private String ObservacaoEntrega2;
    /**
     * This tax amount and IPI are passed right after ObservacaoEntrega2 in the constructor call.
     * Both are doubles and sit next to each other, so swapping them would still compile.
     */
    private double SubstituicaoTributaria;
    private double IPI;
    /**
     * The representative's name, e-mail and phone are held as plain strings with no format check.
     */
    private String NomeRCA;
    private String EmailRCA;
    private String TelefoneRCA;
    private String CodigoUnidade;
    private String RazaoSocialUnidade;
    private String FreteDespacho;
    private String CodigoFornecedorFrete;
    private String Transportadora;
    /**
     * Kept as an unparsed String like DataHoraPedido and passed unchanged as the last constructor
     * argument.
     */
    private String DataEntrega;

    public long getNumeroPedido() {
        return NumeroPedido;
    }

    public void setNumeroPedido(long numeroPedido) {
        NumeroPedido = numeroPedido;
    }

    public String getNumeroPedidoCliente() {
        return NumeroPedidoCliente;
    }

    public void setNumeroPedidoCliente(String numeroPedidoCliente) {
        NumeroPedidoCliente = numeroPedidoCliente;
    }

    public String getDataHoraPedido() {
        return DataHoraPedido;
    }

    public void setDataHoraPedido(String dataHoraPedido) {
        DataHoraPedido = dataHoraPedido;
    }

    public String getCodigoRCA() {
        return CodigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        CodigoRCA = codigoRCA;
    }

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getRazaoSocialCliente() {
        return RazaoSocialCliente;
    }

    public void setRazaoSocialCliente(String razaoSocialCliente) {
        RazaoSocialCliente = razaoSocialCliente;
    }

    public String getCNPJCliente() {
        return CNPJCliente;
    }

    /**
     * this. is needed because the parameter has the field's exact name. A bare CNPJCliente =
     * CNPJCliente would assign the parameter to itself and leave the field null.
     */
    public void setCNPJCliente(String CNPJCliente) {
        this.CNPJCliente = CNPJCliente;
    }

    public String getTipoVenda() {
        return TipoVenda;
    }

    public void setTipoVenda(String tipoVenda) {
        TipoVenda = tipoVenda;
    }

    public String getPosicaoPedido() {
        return PosicaoPedido;
    }

    public void setPosicaoPedido(String posicaoPedido) {
        PosicaoPedido = posicaoPedido;
    }

    public String getCarregamento() {
        return Carregamento;
    }

    public void setCarregamento(String carregamento) {
        Carregamento = carregamento;
    }

    public String getNumeroNota() {
        return NumeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        NumeroNota = numeroNota;
    }

    public long getQuantidadeItens() {
        return QuantidadeItens;
    }

    public void setQuantidadeItens(long quantidadeItens) {
        QuantidadeItens = quantidadeItens;
    }

    public String getCodigoPlanoPagamento() {
        return CodigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        CodigoPlanoPagamento = codigoPlanoPagamento;
    }

    public String getDescricaoPlanoPagamento() {
        return DescricaoPlanoPagamento;
    }

    public void setDescricaoPlanoPagamento(String descricaoPlanoPagamento) {
        DescricaoPlanoPagamento = descricaoPlanoPagamento;
    }

    public String getCodigoCobranca() {
        return CodigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        CodigoCobranca = codigoCobranca;
    }

    public String getDescricaoCobranca() {
        return DescricaoCobranca;
    }

    public void setDescricaoCobranca(String descricaoCobranca) {
        DescricaoCobranca = descricaoCobranca;
    }

    public double getValorAtendido() {
        return ValorAtendido;
    }

    public void setValorAtendido(double valorAtendido) {
        ValorAtendido = valorAtendido;
    }

    public double getValorTabela() {
        return ValorTabela;
    }

    public void setValorTabela(double valorTabela) {
        ValorTabela = valorTabela;
    }

    public double getPesoPedido() {
        return PesoPedido;
    }

    public void setPesoPedido(double pesoPedido) {
        PesoPedido = pesoPedido;
    }

    public double getValorComissao() {
        return ValorComissao;
    }

    public void setValorComissao(double valorComissao) {
        ValorComissao = valorComissao;
    }

    public double getValorCustoReal() {
        return ValorCustoReal;
    }

    public void setValorCustoReal(double valorCustoReal) {
        ValorCustoReal = valorCustoReal;
    }

    public double getValorCustoFinanceiro() {
        return ValorCustoFinanceiro;
    }

    public void setValorCustoFinanceiro(double valorCustoFinanceiro) {
        ValorCustoFinanceiro = valorCustoFinanceiro;
    }

    public double getValorCustoContabil() {
        return ValorCustoContabil;
    }

    public void setValorCustoContabil(double valorCustoContabil) {
        ValorCustoContabil = valorCustoContabil;
    }

    public double getValorFrete() {
        return ValorFrete;
    }

    public void setValorFrete(double valorFrete) {
        ValorFrete = valorFrete;
    }

    public double getValorOutrasDespesas() {
        return ValorOutrasDespesas;
    }

    public void setValorOutrasDespesas(double valorOutrasDespesas) {
        ValorOutrasDespesas = valorOutrasDespesas;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String observacao) {
        Observacao = observacao;
    }

    public String getObservacao1() {
        return Observacao1;
    }

    public void setObservacao1(String observacao1) {
        Observacao1 = observacao1;
    }

    public String getObservacao2() {
        return Observacao2;
    }

    public void setObservacao2(String observacao2) {
        Observacao2 = observacao2;
    }

    public String getObservacaoEntrega() {
        return ObservacaoEntrega;
    }

    public void setObservacaoEntrega(String observacaoEntrega) {
        ObservacaoEntrega = observacaoEntrega;
    }

    public String getObservacaoEntrega1() {
        return ObservacaoEntrega1;
    }

    public void setObservacaoEntrega1(String observacaoEntrega1) {
        ObservacaoEntrega1 = observacaoEntrega1;
    }

    public String getObservacaoEntrega2() {
        return ObservacaoEntrega2;
    }

    public void setObservacaoEntrega2(String observacaoEntrega2) {
        ObservacaoEntrega2 = observacaoEntrega2;
    }

    public double getSubstituicaoTributaria() {
        return SubstituicaoTributaria;
    }

    public void setSubstituicaoTributaria(double substituicaoTributaria) {
        SubstituicaoTributaria = substituicaoTributaria;
    }

    public double getIPI() {
        return IPI;
    }

    /**
     * Same reason as setCNPJCliente: without this. the parameter IPI would be assigned to itself
     * and the field would stay at 0.0.
     */
    public void setIPI(double IPI) {
        this.IPI = IPI;
    }

    public String getNomeRCA() {
        return NomeRCA;
    }

    public void setNomeRCA(String nomeRCA) {
        NomeRCA = nomeRCA;
    }

    public String getEmailRCA() {
        return EmailRCA;
    }

    public void setEmailRCA(String emailRCA) {
        EmailRCA = emailRCA;
    }

    public String getTelefoneRCA() {
        return TelefoneRCA;
    }

    public void setTelefoneRCA(String telefoneRCA) {
        TelefoneRCA = telefoneRCA;
    }

    public String getCodigoUnidade() {
        return CodigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        CodigoUnidade = codigoUnidade;
    }

    public String getRazaoSocialUnidade() {
        return RazaoSocialUnidade;
    }

    public void setRazaoSocialUnidade(String razaoSocialUnidade) {
        RazaoSocialUnidade = razaoSocialUnidade;
    }

    public String getFreteDespacho() {
        return FreteDespacho;
    }

    public void setFreteDespacho(String freteDespacho) {
        FreteDespacho = freteDespacho;
    }

    public String getCodigoFornecedorFrete() {
        return CodigoFornecedorFrete;
    }

    public void setCodigoFornecedorFrete(String codigoFornecedorFrete) {
        CodigoFornecedorFrete = codigoFornecedorFrete;
    }

    public String getTransportadora() {
        return Transportadora;
    }

    public void setTransportadora(String transportadora) {
        Transportadora = transportadora;
    }

    public String getDataEntrega() {
        return DataEntrega;
    }

    public void setDataEntrega(String dataEntrega) {
        DataEntrega = dataEntrega;
    }

    /**
     * Builds a new HistoricoPedido on each call from the current field values. The arguments are
     * positional, so their order must match the HistoricoPedido constructor's parameters. Long
     * runs of neighbours share a type, such as the Strings from CodigoRCA on and the doubles from
     * ValorAtendido to ValorOutrasDespesas, so a swap compiles and silently puts a value in the
     * wrong place. The primitives and the immutable Strings are passed by value, so changing this
     * bean later does not alter an object already returned.
     */
    public HistoricoPedido toHistoricoPedido() {
        // NumeroPedidoCliente that is null, or blank after trim, becomes 0. Any other text goes to
        // Long.parseLong untrimmed. For example, "4521" gives 4521, while text such as "45A"
        // throws NumberFormatException out of this method, and no object is built.
        return new HistoricoPedido(
                NumeroPedido,
                (NumeroPedidoCliente != null && !NumeroPedidoCliente.trim().equals("")) ? Long.parseLong(NumeroPedidoCliente) : 0,
                DataHoraPedido,
                CodigoRCA,
                CodigoCliente,
                RazaoSocialCliente,
                CNPJCliente,
                TipoVenda,
                PosicaoPedido,
                Carregamento,
                NumeroNota,
                QuantidadeItens,
                CodigoPlanoPagamento,
                DescricaoPlanoPagamento,
                CodigoCobranca,
                DescricaoCobranca,
                ValorAtendido,
                ValorTabela,
                PesoPedido,
                ValorComissao,
                ValorCustoReal,
                ValorCustoFinanceiro,
                ValorCustoContabil,
                ValorFrete,
                ValorOutrasDespesas,
                Observacao,
                Observacao1,
                Observacao2,
                ObservacaoEntrega,
                ObservacaoEntrega1,
                ObservacaoEntrega2,
                SubstituicaoTributaria,
                IPI,
                NomeRCA,
                EmailRCA,
                TelefoneRCA,
                CodigoUnidade,
                RazaoSocialUnidade,
                FreteDespacho,
                CodigoFornecedorFrete,
                Transportadora,
                DataEntrega
        );
    }
}
