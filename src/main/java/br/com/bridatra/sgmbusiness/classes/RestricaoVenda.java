/*
 * Holds one record of twenty-two mutable fields, twenty-one String and one Double, with a matching
 * getter and setter for each. No field is validated, defaulted or derived from another: whatever a
 * constructor or setter receives, null included, is what the getter later returns. The three
 * constructors set no fields, one field or all of them, and getId always returns null, so the
 * record carries no numeric id through GenericClass.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Each setter replaces one field independently, so a partly filled record is acceptable as far as
 * this class is concerned.
 */
public class RestricaoVenda implements GenericClass {

    /**
     * This is the only field a constructor sets on its own, through the one-argument constructor.
     */
    private String codigoRestricao;
    private String codigoCliente;
    private String codigoProduto;
    private String codigoRegiao;
    private String codigoFornecedor;
    private String codigoPraca;
    private String codigoUsuario;
    private String codigoAtividade;
    /**
     * It lacks the codigo prefix the other identifier fields carry but is handled the same way, as
     * a plain String stored and returned unchanged.
     */
    private String classeProduto;
    private String codigoDepartamento;
    private String codigoSecao;
    private String codigoSupervisor;
    private String tipoCliente;
    private String condicaoVenda;
    private String freteDespacho;
    /**
     * This is the only numeric field, and as a boxed Double it may be null, so unboxing it in
     * arithmetic needs a null check first or it throws NullPointerException.
     */
    private Double valorMinimoVenda;
    private String origemPedido;
    private String codigoAuxiliar;
    private String codigoUnidade;
    private String codigoCobranca;
    private String codigoPlanoPagamento;
    private String codigoMarca;

    /**
     * Leaves all twenty-two fields null; fill them through the setters.
     */
    public RestricaoVenda() {
    }

    /**
     * Sets codigoRestricao only; the other twenty-one fields remain null, valorMinimoVenda
     * included.
     */
    public RestricaoVenda(String codigoRestricao) {
        this.codigoRestricao = codigoRestricao;
    }

    /**
     * Parameters follow the field declaration order exactly. Because twenty-one of them are
     * Strings, two arguments passed in swapped positions still compile and land in the wrong
     * fields, so match each argument to its parameter name when calling.
     */
    public RestricaoVenda(
            String codigoRestricao,
            String codigoCliente,
            String codigoProduto,
            String codigoRegiao,
            String codigoFornecedor,
            String codigoPraca,
            String codigoUsuario,
            String codigoAtividade,
            String classeProduto,
            String codigoDepartamento,
            String codigoSecao,
            String codigoSupervisor,
            String tipoCliente,
            String condicaoVenda,
            String freteDespacho,
            Double valorMinimoVenda,
            String origemPedido,
            String codigoAuxiliar,
            String codigoUnidade,
            String codigoCobranca,
            String codigoPlanoPagamento,
            String codigoMarca
    ) {
        // Each argument is stored directly, with nothing trimmed or checked for null.
        this.codigoRestricao = codigoRestricao;
        this.codigoCliente = codigoCliente;
        this.codigoProduto = codigoProduto;
        this.codigoRegiao = codigoRegiao;
        this.codigoFornecedor = codigoFornecedor;
        this.codigoPraca = codigoPraca;
        this.codigoUsuario = codigoUsuario;
        this.codigoAtividade = codigoAtividade;
        this.classeProduto = classeProduto;
        this.codigoDepartamento = codigoDepartamento;
        this.codigoSecao = codigoSecao;
        this.codigoSupervisor = codigoSupervisor;
        this.tipoCliente = tipoCliente;
        this.condicaoVenda = condicaoVenda;
        this.freteDespacho = freteDespacho;
        this.valorMinimoVenda = valorMinimoVenda;
        this.origemPedido = origemPedido;
        this.codigoAuxiliar = codigoAuxiliar;
        this.codigoUnidade = codigoUnidade;
        this.codigoCobranca = codigoCobranca;
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.codigoMarca = codigoMarca;
    }

    public String getCodigoRestricao() {
        return codigoRestricao;
    }

    /**
     * Changing codigoRestricao does not clear or reset the other fields, so a reused instance
     * keeps its earlier values.
     */
    public void setCodigoRestricao(String codigoRestricao) {
        this.codigoRestricao = codigoRestricao;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getCodigoRegiao() {
        return codigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        this.codigoRegiao = codigoRegiao;
    }

    public String getCodigoFornecedor() {
        return codigoFornecedor;
    }

    public void setCodigoFornecedor(String codigoFornecedor) {
        this.codigoFornecedor = codigoFornecedor;
    }

    public String getCodigoPraca() {
        return codigoPraca;
    }

    public void setCodigoPraca(String codigoPraca) {
        this.codigoPraca = codigoPraca;
    }

    public String getCodigoUsuario() {
        return codigoUsuario;
    }

    public void setCodigoUsuario(String codigoUsuario) {
        this.codigoUsuario = codigoUsuario;
    }

    public String getCodigoAtividade() {
        return codigoAtividade;
    }

    public void setCodigoAtividade(String codigoAtividade) {
        this.codigoAtividade = codigoAtividade;
    }

    public String getClasseProduto() {
        return classeProduto;
    }

    public void setClasseProduto(String classeProduto) {
        this.classeProduto = classeProduto;
    }

    public String getCodigoDepartamento() {
        return codigoDepartamento;
    }

    public void setCodigoDepartamento(String codigoDepartamento) {
        this.codigoDepartamento = codigoDepartamento;
    }

    public String getCodigoSecao() {
        return codigoSecao;
    }

    public void setCodigoSecao(String codigoSecao) {
        this.codigoSecao = codigoSecao;
    }

    public String getCodigoSupervisor() {
        return codigoSupervisor;
    }

    public void setCodigoSupervisor(String codigoSupervisor) {
        this.codigoSupervisor = codigoSupervisor;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public String getCondicaoVenda() {
        return condicaoVenda;
    }

    public void setCondicaoVenda(String condicaoVenda) {
        this.condicaoVenda = condicaoVenda;
    }

    public String getFreteDespacho() {
        return freteDespacho;
    }

    public void setFreteDespacho(String freteDespacho) {
        this.freteDespacho = freteDespacho;
    }

    public Double getValorMinimoVenda() {
        return valorMinimoVenda;
    }

    /**
     * Accepts any value, including null, negative numbers or NaN; no minimum or range is enforced
     * here.
     */
    public void setValorMinimoVenda(Double valorMinimoVenda) {
        this.valorMinimoVenda = valorMinimoVenda;
    }

    public String getOrigemPedido() {
        return origemPedido;
    }

    public void setOrigemPedido(String origemPedido) {
        this.origemPedido = origemPedido;
    }

    public String getCodigoAuxiliar() {
        return codigoAuxiliar;
    }

    public void setCodigoAuxiliar(String codigoAuxiliar) {
        this.codigoAuxiliar = codigoAuxiliar;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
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

    public String getCodigoMarca() {
        return codigoMarca;
    }

    /**
     * This is the last setter in field order. A new field added to this record needs its own
     * getter, its own setter and a slot in the full constructor to be reachable the same way.
     */
    public void setCodigoMarca(String codigoMarca) {
        this.codigoMarca = codigoMarca;
    }

    /**
     * Returns null on every call, whatever codigoRestricao or any other field holds.
     */
    @Override
    public Long getId() {
        return null;
    }
}
