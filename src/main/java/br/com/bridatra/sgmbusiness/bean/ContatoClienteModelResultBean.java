/*
 * Receives a customer contact as all-text fields and converts it into the app's ContatoCliente
 * through toContatoCliente. Only the customer code changes type on the way; every other field,
 * including the dates, passes through as the same String.
 */
package br.com.bridatra.sgmbusiness.bean;

import br.com.bridatra.sgmbusiness.classes.ContatoCliente;

public class ContatoClienteModelResultBean {

    private String CodigoContato;
    private String CodigoCliente;
    private String NomeContato;
    private String TipoContato;
    /**
     * Birth dates are kept as text in whatever format the source sends, and nothing here parses
     * them.
     */
    private String DataNascimento;
    private String Hobbie;
    private String NomeConjuge;
    private String DataNascimentoConjuge;
    private String Cargo;
    private String Telefone;
    private String Celular;
    private String Email;

    public String getCodigoContato() {
        return CodigoContato;
    }

    public void setCodigoContato(String codigoContato) {
        CodigoContato = codigoContato;
    }

    public String getCodigoCliente() {
        return CodigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        CodigoCliente = codigoCliente;
    }

    public String getNomeContato() {
        return NomeContato;
    }

    public void setNomeContato(String nomeContato) {
        NomeContato = nomeContato;
    }

    public String getTipoContato() {
        return TipoContato;
    }

    public void setTipoContato(String tipoContato) {
        TipoContato = tipoContato;
    }

    public String getDataNascimento() {
        return DataNascimento;
    }

    public void setDataNascimento(String dataNascimento) {
        DataNascimento = dataNascimento;
    }

    public String getHobbie() {
        return Hobbie;
    }

    public void setHobbie(String hobbie) {
        Hobbie = hobbie;
    }

    public String getNomeConjuge() {
        return NomeConjuge;
    }

    public void setNomeConjuge(String nomeConjuge) {
        NomeConjuge = nomeConjuge;
    }

    public String getDataNascimentoConjuge() {
        return DataNascimentoConjuge;
    }

    public void setDataNascimentoConjuge(String dataNascimentoConjuge) {
        DataNascimentoConjuge = dataNascimentoConjuge;
    }

    public String getCargo() {
        return Cargo;
    }

    public void setCargo(String cargo) {
        Cargo = cargo;
    }

    public String getTelefone() {
        return Telefone;
    }

    public void setTelefone(String telefone) {
        Telefone = telefone;
    }

    public String getCelular() {
        return Celular;
    }

    public void setCelular(String celular) {
        Celular = celular;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * Builds a ContatoCliente positionally, so the argument order must match that constructor. The
     * customer code becomes a long: null or blank after trimming gives 0, so " " maps to 0 and
     * "123" to 123. The untrimmed text is what gets parsed, so a value such as " 123" or "12a"
     * passes the check but makes Long.parseLong throw NumberFormatException.
     */
    public ContatoCliente toContatoCliente() {

        return new ContatoCliente(
                this.CodigoContato
                , (this.CodigoCliente != null && ! this.CodigoCliente.trim().equals("")) ? Long.parseLong(this.CodigoCliente) : 0
                , this.NomeContato
                , this.TipoContato
                , this.DataNascimento
                , this.Hobbie
                , this.NomeConjuge
                , this.DataNascimentoConjuge
                , this.Cargo
                , this.Telefone
                , this.Celular
                , this.Email
        );
    }
}
