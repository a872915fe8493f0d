/*
 * Plain holder of ten values, all set by one constructor and each read and written through its own
 * getter and setter; no method checks, converts or derives anything.
 */
package br.com.bridatra.sgmbusiness.bean;

public class BrindeProdutoPedidoBean {
    private Long codBrex;
    private String tipo;
    private Long codigo;
    private Long grupoRegra;
    /**
     * Double, while quantidadeOutrasRegrasAtender below is a Long, so the two counts need a
     * conversion before they can be compared.
     */
    private Double qtMinRegrasAtender;
    private Long quantidadeOutrasRegrasAtender;
    private String descricaoOutrasRegrasAtender;
    /**
     * Declared before pedidoItemId and taken by the constructor in that position, though its
     * accessors come last in the class.
     */
    private Double quantidadeProporcional;
    private Long pedidoItemId;
    private Double pedidoItemQuantidade;

    /**
     * Takes ten positional arguments, several of the same type, so callers must follow this exact
     * order; swapping two Long or two Double arguments compiles and silently stores them in the
     * wrong fields. No argument is checked, so any of them may be null.
     */
    public BrindeProdutoPedidoBean(Long codBrex, String tipo, Long codigo, Long grupoRegra, Double qtMinRegrasAtender, Long quantidadeOutrasRegrasAtender, String descricaoOutrasRegrasAtender, Double quantidadeProporcional, Long pedidoItemId, Double pedidoItemQuantidade) {
        this.codBrex = codBrex;
        this.tipo = tipo;
        this.codigo = codigo;
        this.grupoRegra = grupoRegra;
        this.qtMinRegrasAtender = qtMinRegrasAtender;
        this.quantidadeOutrasRegrasAtender = quantidadeOutrasRegrasAtender;
        this.descricaoOutrasRegrasAtender = descricaoOutrasRegrasAtender;
        this.quantidadeProporcional = quantidadeProporcional;
        this.pedidoItemId = pedidoItemId;
        this.pedidoItemQuantidade = pedidoItemQuantidade;
    }

    public Long getCodBrex() {
        return codBrex;
    }

    public void setCodBrex(Long codBrex) {
        this.codBrex = codBrex;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public Long getGrupoRegra() {
        return grupoRegra;
    }

    public void setGrupoRegra(Long grupoRegra) {
        this.grupoRegra = grupoRegra;
    }

    public Double getQtMinRegrasAtender() {
        return qtMinRegrasAtender;
    }

    public void setQtMinRegrasAtender(Double qtMinRegrasAtender) {
        this.qtMinRegrasAtender = qtMinRegrasAtender;
    }

    public Long getQuantidadeOutrasRegrasAtender() {
        return quantidadeOutrasRegrasAtender;
    }

    public void setQuantidadeOutrasRegrasAtender(Long quantidadeOutrasRegrasAtender) {
        this.quantidadeOutrasRegrasAtender = quantidadeOutrasRegrasAtender;
    }

    public String getDescricaoOutrasRegrasAtender() {
        return descricaoOutrasRegrasAtender;
    }

    public void setDescricaoOutrasRegrasAtender(String descricaoOutrasRegrasAtender) {
        this.descricaoOutrasRegrasAtender = descricaoOutrasRegrasAtender;
    }

    public Long getPedidoItemId() {
        return pedidoItemId;
    }

    public void setPedidoItemId(Long pedidoItemId) {
        this.pedidoItemId = pedidoItemId;
    }

    /**
     * Boxed values such as this one can be null; unboxing null into a double throws
     * NullPointerException.
     */
    public Double getPedidoItemQuantidade() {
        return pedidoItemQuantidade;
    }

    public void setPedidoItemQuantidade(Double pedidoItemQuantidade) {
        this.pedidoItemQuantidade = pedidoItemQuantidade;
    }

    public Double getQuantidadeProporcional() {
        return quantidadeProporcional;
    }

    public void setQuantidadeProporcional(Double quantidadeProporcional) {
        this.quantidadeProporcional = quantidadeProporcional;
    }
}
