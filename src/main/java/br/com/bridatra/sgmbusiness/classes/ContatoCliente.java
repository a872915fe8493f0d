/*
 * Holds one contact of a customer as mutable fields with plain accessors. codigoCliente is a Long,
 * and every other field, dates included, is a String. Nothing here validates or converts a value.
 * getId returns null, so code that needs to tell contacts apart must use codigo and codigoCliente
 * directly.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabcontatocliente", filled by ContatoClienteDao.
 */
public class ContatoCliente implements GenericClass {

    /**
     * The contact's own code is text while codigoCliente is numeric, so lookups that relate the
     * two deal with different types.
     */
    private String codigo;
    private Long codigoCliente;
    private String nome;
    private String tipo;
    /**
     * Dates here and in dataNascimentoConjuge are plain strings with no format enforced, so
     * sorting or date checks depend on the text the caller stores.
     */
    private String dataNascimento;
    private String hobbie;
    private String nomeConjuge;
    private String dataNascimentoConjuge;
    private String cargo;
    private String telefone;
    private String celular;
    private String email;

    /**
     * Leaves all twelve fields null. Unlike several other entities here, this class has no
     * constructor taking just a key.
     */
    public ContatoCliente() {
    }

    /**
     * Eleven of the twelve parameters are Strings assigned in declaration order, so swapping
     * telefone and celular, for example, compiles without complaint.
     */
    public ContatoCliente(String codigo, Long codigoCliente, String nome, String tipo, String dataNascimento, String hobbie, String nomeConjuge, String dataNascimentoConjuge, String cargo, String telefone, String celular, String email) {
        this.codigo = codigo;
        this.codigoCliente = codigoCliente;
        this.nome = nome;
        this.tipo = tipo;
        this.dataNascimento = dataNascimento;
        this.hobbie = hobbie;
        this.nomeConjuge = nomeConjuge;
        this.dataNascimentoConjuge = dataNascimentoConjuge;
        this.cargo = cargo;
        this.telefone = telefone;
        this.celular = celular;
        this.email = email;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(String dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getHobbie() {
        return hobbie;
    }

    public void setHobbie(String hobbie) {
        this.hobbie = hobbie;
    }

    public String getNomeConjuge() {
        return nomeConjuge;
    }

    public void setNomeConjuge(String nomeConjuge) {
        this.nomeConjuge = nomeConjuge;
    }

    public String getDataNascimentoConjuge() {
        return dataNascimentoConjuge;
    }

    public void setDataNascimentoConjuge(String dataNascimentoConjuge) {
        this.dataNascimentoConjuge = dataNascimentoConjuge;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Always null, regardless of codigo or codigoCliente.
     */
    @Override
    public Long getId() {
        return null;
    }
}
