/*
 * Holds one item of a past order, with order number and date, product identity and descriptive
 * text, billed quantity, prices, commission, costs and tax values, and converts it to
 * HistoricoPedidoItem. The fields are private with plain getters and setters, and
 * toHistoricoPedidoItem passes all twenty in declaration order.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;

public class HistoricoPedidoItemModelResultBean {

    /**
     * NumeroPedido and Sequencia are primitive longs, so unset values read as 0 rather than null.
     */
    private long NumeroPedido;
    /**
     * The order date stays as text, and no format is enforced or parsed here.
     */
    private String DataPedido;
    /**
     * The product code is text, unlike the numeric order number.
     */
    private String CodigoProduto;
    private long Sequencia;
    /**
     * From here through CodigoBarrasVenda, eight String fields follow in a row, and each is null
     * until set.
     */
    private String DescricaoProduto;
    private String Embalagem;
    private String UnidadeVenda;
    private String Marca;
    private String CodigoNCM;
    private String CodigoFabrica;
    private String ComplementoDescricao;
    private String CodigoBarrasVenda;
    /**
     * From here down to IPI, every value is a primitive double that starts at 0.0, so an unset
     * price or cost cannot be told apart from a real zero.
     */
    private double QuantidadeFaturada;
    /**
     * PrecoVenda and PrecoTabela sit side by side, but neither is compared with or derived from
     * the other here.
     */
    private double PrecoVenda;
    private double PrecoTabela;
    /**
     * Stored as given, with no scale conversion.
     */
    private double PercentualComissao;
    private double ValorCustoReal;
    private double ValorCustoFinanceiro;
    /**
     * SubstituicaoTributaria and IPI are plain doubles, and this class does not decide whether
     * they hold amounts or rates.
     */
    private double SubstituicaoTributaria;
    private double IPI;

    public long getNumeroPedido() {
        return NumeroPedido;
    }
    public void setNumeroPedido(long numeroPedido) {
        NumeroPedido = numeroPedido;
    }

    public String getDataPedido() {
        return DataPedido;
    }
    public void setDataPedido(String dataPedido) {
        DataPedido = dataPedido;
    }

    public String getCodigoProduto() {
        return CodigoProduto;
    }
    public void setCodigoProduto(String codigoProduto) {
        CodigoProduto = codigoProduto;
    }

    public long getSequencia() {
        return Sequencia;
    }

    public void setSequencia(long sequencia) {
        this.Sequencia = sequencia;
    }
    public String getDescricaoProduto() {
        return DescricaoProduto;
    }
    public void setDescricaoProduto(String descricaoProduto) {
        DescricaoProduto = descricaoProduto;
    }

    public String getEmbalagem() {
        return Embalagem;
    }
    public void setEmbalagem(String embalagem) {
        Embalagem = embalagem;
    }

    public String getUnidadeVenda() {
        return UnidadeVenda;
    }
    public void setUnidadeVenda(String unidadeVenda) {
        UnidadeVenda = unidadeVenda;
    }

    public String getMarca() {
        return Marca;
    }
    public void setMarca(String marca) {
        Marca = marca;
    }

    public String getCodigoNCM() {
        return CodigoNCM;
    }
    public void setCodigoNCM(String codigoNCM) {
        CodigoNCM = codigoNCM;
    }

    public String getCodigoFabrica() {
        return CodigoFabrica;
    }
    public void setCodigoFabrica(String codigoFabrica) {
        CodigoFabrica = codigoFabrica;
    }

    public String getComplementoDescricao() {
        return ComplementoDescricao;
    }
    public void setComplementoDescricao(String complementoDescricao) {
        ComplementoDescricao = complementoDescricao;
    }

    public String getCodigoBarrasVenda() {
        return CodigoBarrasVenda;
    }
    public void setCodigoBarrasVenda(String codigoBarrasVenda) {
        CodigoBarrasVenda = codigoBarrasVenda;
    }

    public double getQuantidadeFaturada() {
        return QuantidadeFaturada;
    }
    public void setQuantidadeFaturada(double quantidadeFaturada) {
        QuantidadeFaturada = quantidadeFaturada;
    }

    public double getPrecoVenda() {
        return PrecoVenda;
    }
    public void setPrecoVenda(double precoVenda) {
        PrecoVenda = precoVenda;
    }

    public double getPrecoTabela() {
        return PrecoTabela;
    }
    public void setPrecoTabela(double precoTabela) {
        PrecoTabela = precoTabela;
    }

    public double getPercentualComissao() {
        return PercentualComissao;
    }
    public void setPercentualComissao(double percentualComissao) {
        PercentualComissao = percentualComissao;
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

    public double getSubstituicaoTributaria() {
        return SubstituicaoTributaria;
    }
    public void setSubstituicaoTributaria(double substituicaoTributaria) {
        SubstituicaoTributaria = substituicaoTributaria;
    }

    public double getIPI() {
        return IPI;
    }
    public void setIPI(double IPI) {
        this.IPI = IPI;
    }

    /**
     * Passes all twenty values positionally, in field declaration order, which must match
     * HistoricoPedidoItem's constructor. The eight consecutive Strings and the eight consecutive
     * doubles could be swapped without a compile error, so adding or moving a field means editing
     * both in step.
     */
    public HistoricoPedidoItem toHistoricoPedidoItem() {

        return new HistoricoPedidoItem(
                this.NumeroPedido,
                this.DataPedido,
                this.CodigoProduto,
                this.Sequencia,
                this.DescricaoProduto,
                this.Embalagem,
                this.UnidadeVenda,
                this.Marca,
                this.CodigoNCM,
                this.CodigoFabrica,
                this.ComplementoDescricao,
                this.CodigoBarrasVenda,
                this.QuantidadeFaturada,
                this.PrecoVenda,
                this.PrecoTabela,
                this.PercentualComissao,
                this.ValorCustoReal,
                this.ValorCustoFinanceiro,
                this.SubstituicaoTributaria,
                this.IPI
        );
    }
}
