/*
 * Describes one cut line of an order: which order and client, which product, and how much was
 * ordered, invoiced and cut. All eleven values come in through the constructor and can be replaced
 * one at a time by setters. The bean performs no calculation or checks on them.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ResumoCortePedidoBean {

    /**
     * pedidoId and codigoPedidoRCA are two separate order identifiers; the bean holds both without
     * linking them.
     */
    private Long pedidoId;
    private Long codigoPedidoRCA;

    private Long codigoCliente;
    private String fantasiaCliente;
    private String razaoSocialCliente;
    /**
     * The client document number is stored as a String, so its text is kept exactly as passed and
     * no numeric conversion happens here.
     */
    private String CNPJCPFCliente;

    private String codigoProduto;
    private String descricaoProduto;

    /**
     * The three quantities are independent. quantidadeCorte is stored as given and is not derived
     * from quantidade minus quantidadeFaturada, so a caller that changes one must keep the others
     * consistent itself.
     */
    private Double quantidade;
    private Double quantidadeFaturada;
    private Double quantidadeCorte;

    /**
     * Arguments are positional, and several share a type: three Longs, five Strings and three
     * Doubles. Swapping two arguments of the same type compiles silently and stores the values in
     * the wrong fields.
     */
    public ResumoCortePedidoBean(Long pedidoId, Long codigoPedidoRCA, Long codigoCliente, String fantasiaCliente, String razaoSocialCliente, String CNPJCPFCliente, String codigoProduto, String descricaoProduto, Double quantidade, Double quantidadeFaturada, Double quantidadeCorte) {
        this.pedidoId = pedidoId;
        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoCliente = codigoCliente;
        this.fantasiaCliente = fantasiaCliente;
        this.razaoSocialCliente = razaoSocialCliente;
        this.CNPJCPFCliente = CNPJCPFCliente;
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.quantidade = quantidade;
        this.quantidadeFaturada = quantidadeFaturada;
        this.quantidadeCorte = quantidadeCorte;
    }

    public Long getPedidoId() {
        return pedidoId;
    }

    public void setPedidoId(Long pedidoId) {
        this.pedidoId = pedidoId;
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

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    public Double getQuantidadeFaturada() {
        return quantidadeFaturada;
    }

    public void setQuantidadeFaturada(Double quantidadeFaturada) {
        this.quantidadeFaturada = quantidadeFaturada;
    }

    public Double getQuantidadeCorte() {
        return quantidadeCorte;
    }

    public void setQuantidadeCorte(Double quantidadeCorte) {
        this.quantidadeCorte = quantidadeCorte;
    }
}
