/*
 * Holds one line of an order's history: the order number and date text, product codes and
 * packaging details, billed quantity, sale and table prices, commission percentage, costs and tax
 * amounts. It is a mutable holder with no behaviour beyond getting and setting. Values flow in
 * through the 20-argument constructor or the setters and out unchanged through the getters, and
 * getId reports no identifier.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class HistoricoPedidoItem implements GenericClass {

    /**
     * Has the same name and type as HistoricoPedido's order number, but nothing in these classes
     * links an item to its order. The code that builds both must keep them matched.
     */
    private Long numeroPedido;
    private String dataPedido;
    /**
     * The product code is a String, unlike the Long order number, so it is stored and compared as
     * text.
     */
    private String codigoProduto;
    /**
     * Stored as given. Nothing here enforces that it is unique or ordered within an order number.
     */
    private Long sequencia;
    private String descricaoProduto;
    private String embalagem;
    private String unidadeVenda;
    private String marca;
    private String codigoNCM;
    private String codigoFabrica;
    private String complementoDescricao;
    private String codigoBarrasVenda;
    /**
     * The quantity is a Double, so fractional amounts can be stored. Nothing here multiplies it by
     * a price, so callers must compute any line total themselves.
     */
    private Double quantidadeFaturada;
    /**
     * precoVenda and precoTabela are stored side by side, and no difference or discount is derived
     * from them.
     */
    private Double precoVenda;
    private Double precoTabela;
    /**
     * The class neither converts nor bounds this value; its scale is whatever the producer of the
     * data used.
     */
    private Double percentualComissao;
    private Double valorCustoReal;
    private Double valorCustoFinanceiro;
    private Double substituicaoTributaria;
    private Double IPI;

    public HistoricoPedidoItem() {
    }

    /**
     * Takes twenty positional arguments, many of them adjacent Strings or Doubles. Swapping two
     * arguments of the same type compiles and stores them in the wrong fields.
     */
    public HistoricoPedidoItem(Long numeroPedido, String dataPedido, String codigoProduto, Long sequencia, String descricaoProduto,
                               String embalagem, String unidadeVenda, String marca, String codigoNCM, String codigoFabrica,
                               String complementoDescricao, String codigoBarrasVenda, Double quantidadeFaturada, Double precoVenda,
                               Double precoTabela, Double percentualComissao, Double valorCustoReal, Double valorCustoFinanceiro,
                               Double substituicaoTributaria, Double IPI) {
        // No argument is checked, so nulls are stored as given, and unboxing a null Double later
        // throws NullPointerException.
        this.numeroPedido = numeroPedido;
        this.dataPedido = dataPedido;
        this.codigoProduto = codigoProduto;
        this.sequencia = sequencia;
        this.descricaoProduto = descricaoProduto;
        this.embalagem = embalagem;
        this.unidadeVenda = unidadeVenda;
        this.marca = marca;
        this.codigoNCM = codigoNCM;
        this.codigoFabrica = codigoFabrica;
        this.complementoDescricao = complementoDescricao;
        this.codigoBarrasVenda = codigoBarrasVenda;
        this.quantidadeFaturada = quantidadeFaturada;
        this.precoVenda = precoVenda;
        this.precoTabela = precoTabela;
        this.percentualComissao = percentualComissao;
        this.valorCustoReal = valorCustoReal;
        this.valorCustoFinanceiro = valorCustoFinanceiro;
        this.substituicaoTributaria = substituicaoTributaria;
        this.IPI = IPI;
    }

    public Long getNumeroPedido() {
        return numeroPedido;
    }

    public void setNumeroPedido(Long numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public String getDataPedido() {
        return dataPedido;
    }

    public void setDataPedido(String dataPedido) {
        this.dataPedido = dataPedido;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public String getUnidadeVenda() {
        return unidadeVenda;
    }

    public void setUnidadeVenda(String unidadeVenda) {
        this.unidadeVenda = unidadeVenda;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getCodigoNCM() {
        return codigoNCM;
    }

    public void setCodigoNCM(String codigoNCM) {
        this.codigoNCM = codigoNCM;
    }

    public String getCodigoFabrica() {
        return codigoFabrica;
    }

    public void setCodigoFabrica(String codigoFabrica) {
        this.codigoFabrica = codigoFabrica;
    }

    public String getComplementoDescricao() {
        return complementoDescricao;
    }

    public void setComplementoDescricao(String complementoDescricao) {
        this.complementoDescricao = complementoDescricao;
    }

    public String getCodigoBarrasVenda() {
        return codigoBarrasVenda;
    }

    public void setCodigoBarrasVenda(String codigoBarrasVenda) {
        this.codigoBarrasVenda = codigoBarrasVenda;
    }

    public Double getQuantidadeFaturada() {
        return quantidadeFaturada;
    }

    public void setQuantidadeFaturada(Double quantidadeFaturada) {
        this.quantidadeFaturada = quantidadeFaturada;
    }

    public Double getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(Double precoVenda) {
        this.precoVenda = precoVenda;
    }

    public Double getPrecoTabela() {
        return precoTabela;
    }

    public void setPrecoTabela(Double precoTabela) {
        this.precoTabela = precoTabela;
    }

    public Double getPercentualComissao() {
        return percentualComissao;
    }

    public void setPercentualComissao(Double percentualComissao) {
        this.percentualComissao = percentualComissao;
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

    /**
     * Returns null for every instance, so identity under GenericClass cannot distinguish items.
     * Nothing here combines numeroPedido and sequencia into a key.
     */
    @Override
    public Long getId() {
        return null;
    }
}
