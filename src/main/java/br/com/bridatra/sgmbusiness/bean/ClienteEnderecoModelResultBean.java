/*
 * Gathers one address record for a client, thirteen values in all, through setters and converts it
 * into a ClienteEndereco with toClienteEndereco. Apart from CodigoCliente, which is a primitive
 * long that reads 0 when unset, every value is a String. That includes the codes, Numero and CEP,
 * so no numeric parsing or format check happens here, and unset values stay null.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;

public class ClienteEnderecoModelResultBean {

    private long CodigoCliente;
    private String CodigoEndereco;
    private String CodigoBairro;
    private String Bairro;
    private String Cidade;
    /**
     * UF and CEP are all upper case, so their setters must write this.UF and this.CEP. The
     * parameter has the same name as the field, and a bare assignment would only reassign the
     * parameter.
     */
    private String UF;
    private String CEP;
    private String Endereco;
    private String Complemento;
    private String CodigoPraca;
    /**
     * Numero is a String, so values containing letters or blanks are kept exactly as received.
     */
    private String Numero;
    private String Observacao;
    private String Telefone;

    public long getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(long codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getCodigoEndereco() {
        return CodigoEndereco;
    }

    public void setCodigoEndereco(String codigoEndereco) {
        CodigoEndereco = codigoEndereco;
    }

    public String getCodigoBairro() {
        return CodigoBairro;
    }

    public void setCodigoBairro(String codigoBairro) {
        CodigoBairro = codigoBairro;
    }

    public String getBairro() {
        return Bairro;
    }

    public void setBairro(String bairro) {
        Bairro = bairro;
    }

    public String getCidade() {
        return Cidade;
    }

    public void setCidade(String cidade) {
        Cidade = cidade;
    }

    public String getUF() {
        return UF;
    }

    public void setUF(String UF) {
        this.UF = UF;
    }

    public String getCEP() {
        return CEP;
    }

    public void setCEP(String CEP) {
        this.CEP = CEP;
    }

    public String getEndereco() {
        return Endereco;
    }

    public void setEndereco(String endereco) {
        Endereco = endereco;
    }

    public String getComplemento() {
        return Complemento;
    }

    public void setComplemento(String complemento) {
        Complemento = complemento;
    }

    public String getCodigoPraca() {
        return CodigoPraca;
    }

    public void setCodigoPraca(String codigoPraca) {
        CodigoPraca = codigoPraca;
    }

    public String getNumero() {
        return Numero;
    }

    public void setNumero(String numero) {
        Numero = numero;
    }

    public String getObservacao() {
        return Observacao;
    }

    public void setObservacao(String observacao) {
        Observacao = observacao;
    }

    public String getTelefone() {
        return Telefone;
    }

    public void setTelefone(String telefone) {
        Telefone = telefone;
    }

    /**
     * Passes all thirteen fields positionally, twelve of them Strings, so the order here must
     * match the ClienteEndereco constructor exactly. A mismatch compiles and silently moves a
     * value into the wrong slot. Each call builds a new object.
     */
    public ClienteEndereco toClienteEndereco(){
        return new ClienteEndereco(CodigoCliente, CodigoEndereco, CodigoBairro, Bairro, Cidade, UF, CEP, Endereco, Complemento, CodigoPraca, Numero, Observacao, Telefone);
    }
}
