/*
 * Holds one local customer record as plain mutable state: each column is a private field with a
 * matching getter and setter, and nothing here validates, converts or derives a value. Apart from
 * id, which is a Long, every value is a String, including dates, coordinates and flag-like
 * columns, so any format or parsing rule lives with whoever reads or writes the fields. Identity
 * is exposed through getId. The class overrides neither equals nor hashCode, so two instances with
 * the same id are still different objects to collections.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabclientelocal", filled by ClienteLocalDao.
 */
public class ClienteLocal implements GenericClass {

    /**
     * The only non-String field and the value getId returns. It stays null after the no-argument
     * constructor until setId runs, so code that keys records by getId must allow for null.
     */
    private Long id;
    private String tipoPessoa;
    private String cnpjCpf;
    private String razaoSocial;
    private String fantasia;
    private String inscricaoEstadual;
    private String cep;
    private String endereco;
    private String bairro;
    private String cidade;
    /**
     * Kept as text, so any leading zeros in the code survive, which a numeric type would drop.
     */
    private String codigoIBGE;
    private String uf;
    private String numero;
    private String complemento;
    /**
     * Latitude and longitude are text, so no numeric or range check applies. A value such as an
     * empty string is stored as given and must be parsed by whoever needs the coordinate.
     */
    private String latitude;
    private String longitude;
    private String nomeContato;
    private String telefone;
    private String email;
    private String emailNFE;
    private String observacao;
    /**
     * Dates here and in dataNascimentoAbertura are plain strings with no format enforced, so
     * comparing or sorting them depends on the layout the caller writes.
     */
    private String dataCadastro;
    private String status;
    private String retornoIntegracao;
    private String codigoUnidade;
    private String codigoAtividade;
    private String pontoReferencia;
    private String telefoneCelular;
    private String codigoPraca;
    private String calculaST;
    private String dataNascimentoAbertura;
    private String contribuinte;

    /**
     * Leaves all 32 fields null, for records filled one field at a time through the setters.
     */
    public ClienteLocal() {
    }

    /**
     * Sets only the identifier and leaves the other 31 fields null.
     */
    public ClienteLocal(Long id) {
        this.id = id;
    }

    /**
     * Parameters are assigned in field declaration order. Since 31 of the 32 are Strings, swapping
     * two neighbouring arguments still compiles and silently puts values in the wrong fields, so
     * call sites must follow this order exactly.
     */
    public ClienteLocal(Long id, String tipoPessoa, String cnpjCpf, String razaoSocial, String fantasia, String inscricaoEstadual, String cep, String endereco, String bairro, String cidade, String codigoIBGE, String uf, String numero, String complemento, String latitude, String longitude, String nomeContato, String telefone, String email, String emailNFE, String observacao, String dataCadastro, String status, String retornoIntegracao, String codigoUnidade, String codigoAtividade, String pontoReferencia, String telefoneCelular, String codigoPraca, String calculaST, String dataNascimentoAbertura, String contribuinte) {
        this.id = id;
        this.tipoPessoa = tipoPessoa;
        this.cnpjCpf = cnpjCpf;
        this.razaoSocial = razaoSocial;
        this.fantasia = fantasia;
        this.inscricaoEstadual = inscricaoEstadual;
        this.cep = cep;
        this.endereco = endereco;
        this.bairro = bairro;
        this.cidade = cidade;
        this.codigoIBGE = codigoIBGE;
        this.uf = uf;
        this.numero = numero;
        this.complemento = complemento;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nomeContato = nomeContato;
        this.telefone = telefone;
        this.email = email;
        this.emailNFE = emailNFE;
        this.observacao = observacao;
        this.dataCadastro = dataCadastro;
        this.status = status;
        this.retornoIntegracao = retornoIntegracao;
        this.codigoUnidade = codigoUnidade;
        this.codigoAtividade = codigoAtividade;
        this.pontoReferencia = pontoReferencia;
        this.telefoneCelular = telefoneCelular;
        this.codigoPraca = codigoPraca;
        this.calculaST = calculaST;
        this.dataNascimentoAbertura = dataNascimentoAbertura;
        this.contribuinte = contribuinte;
    }

    /**
     * Returns the stored id unchanged, which may be null; generic code reads this record's
     * identity through this method.
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * Replaces the identity that getId reports; nothing checks for null or for an id already used
     * by another instance.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getTipoPessoa() {
        return tipoPessoa;
    }

    public void setTipoPessoa(String tipoPessoa) {
        this.tipoPessoa = tipoPessoa;
    }

    public String getCnpjCpf() {
        return cnpjCpf;
    }

    public void setCnpjCpf(String cnpjCpf) {
        this.cnpjCpf = cnpjCpf;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String inscricaoEstadual) {
        this.inscricaoEstadual = inscricaoEstadual;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getCodigoIBGE() {
        return codigoIBGE;
    }

    public void setCodigoIBGE(String codigoIBGE) {
        this.codigoIBGE = codigoIBGE;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNomeContato() {
        return nomeContato;
    }

    public void setNomeContato(String nomeContato) {
        this.nomeContato = nomeContato;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * A second address field kept apart from email; neither one is checked for format.
     */
    public String getEmailNFE() {
        return emailNFE;
    }

    public void setEmailNFE(String emailNFE) {
        this.emailNFE = emailNFE;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRetornoIntegracao() {
        return retornoIntegracao;
    }

    public void setRetornoIntegracao(String retornoIntegracao) {
        this.retornoIntegracao = retornoIntegracao;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoAtividade() {
        return codigoAtividade;
    }

    public void setCodigoAtividade(String codigoAtividade) {
        this.codigoAtividade = codigoAtividade;
    }

    public String getPontoReferencia() {
        return pontoReferencia;
    }

    public void setPontoReferencia(String pontoReferencia) {
        this.pontoReferencia = pontoReferencia;
    }

    public String getTelefoneCelular() {
        return telefoneCelular;
    }

    public void setTelefoneCelular(String telefoneCelular) {
        this.telefoneCelular = telefoneCelular;
    }

    public String getCodigoPraca() {
        return codigoPraca;
    }

    public void setCodigoPraca(String codigoPraca) {
        this.codigoPraca = codigoPraca;
    }

    /**
     * calculaST and contribuinte are Strings, not booleans, so any flag test must compare text
     * values. Either may be null when it was never set.
     */
    public String getCalculaST() {
        return calculaST;
    }

    public void setCalculaST(String calculaST) {
        this.calculaST = calculaST;
    }

    public String getDataNascimentoAbertura() {
        return dataNascimentoAbertura;
    }

    public void setDataNascimentoAbertura(String dataNascimentoAbertura) {
        this.dataNascimentoAbertura = dataNascimentoAbertura;
    }

    public String getContribuinte() {
        return contribuinte;
    }

    public void setContribuinte(String contribuinte) {
        this.contribuinte = contribuinte;
    }

}
