/*
 * Holds one customer address row and builds two display lines from it. getEnderecoPrincipal joins
 * street and number. getEnderecoComplemento builds complement/district, city/UF and CEP through
 * juntar, which trims each part and skips null or blank ones, so no stray separators appear. getId
 * returns the customer code, so every address of one customer reports the same id.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabclienteendereco", filled by ClienteEnderecoDao.
 */
public class ClienteEndereco implements GenericClass {

    private Long codigoCliente;
    private String codigoEndereco;
    private String codigoBairro;
    private String bairro;
    private String cidade;
    private String UF;
    private String CEP;
    private String endereco;
    private String complemento;
    private String codigoPraca;
    private String numero;
    private String observacao;
    private String telefone;

    public ClienteEndereco() {
    }

    public ClienteEndereco(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    /**
     * Thirteen arguments, twelve of them Strings in a fixed order; a swapped pair compiles without
     * warning.
     */
    public ClienteEndereco(Long codigoCliente, String codigoEndereco, String codigoBairro, String bairro, String cidade, String UF, String CEP, String endereco, String complemento, String codigoPraca, String numero, String observacao, String telefone) {
        this.codigoCliente = codigoCliente;
        this.codigoEndereco = codigoEndereco;
        this.codigoBairro = codigoBairro;
        this.bairro = bairro;
        this.cidade = cidade;
        this.UF = UF;
        this.CEP = CEP;
        this.endereco = endereco;
        this.complemento = complemento;
        this.codigoPraca = codigoPraca;
        this.numero = numero;
        this.observacao = observacao;
        this.telefone = telefone;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getCodigoEndereco() {
        return codigoEndereco;
    }

    public void setCodigoEndereco(String codigoEndereco) {
        this.codigoEndereco = codigoEndereco;
    }

    public String getCodigoBairro() {
        return codigoBairro;
    }

    public void setCodigoBairro(String codigoBairro) {
        this.codigoBairro = codigoBairro;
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
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getCodigoPraca() {
        return codigoPraca;
    }

    public void setCodigoPraca(String codigoPraca) {
        this.codigoPraca = codigoPraca;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    /**
     * Street and number for display, e.g. "Rua A, 10"; a missing part is left out.
     */
    public String getEnderecoPrincipal() {
        // A null street becomes empty text so the number can stand alone, e.g. endereco null and
        // numero " 10 " give "10".
        String texto = endereco == null ? "" : endereco.trim();
        // A blank number is skipped, so "Rua A" with numero "  " stays "Rua A" with no trailing
        // comma.
        if (numero != null && !numero.trim().equals("")) {
            texto = texto.equals("") ? numero.trim() : texto + ", " + numero.trim();
        }
        return texto;
    }

    /**
     * Second address line for display: complement/district - city/UF - CEP; missing parts are left out.
     */
    public String getEnderecoComplemento() {
        StringBuilder texto = new StringBuilder();
        // The inner calls build the group first, e.g. complemento "Apto 2" and bairro "Centro"
        // give "Apto 2/Centro". The outer call appends it after " - " only if the group is
        // non-empty. The innermost call passes an empty separator because the new builder holds no
        // text yet.
        juntar(texto, juntar(juntar(new StringBuilder(), complemento, ""), bairro, "/"), " - ");
        // Same grouping for city and state, e.g. cidade null and UF "SP" give just "SP", with no
        // leading slash.
        juntar(texto, juntar(juntar(new StringBuilder(), cidade, ""), UF, "/"), " - ");
        // Full example: "Apto 2/Centro - Campinas/SP - 12345-678"; when every part is blank the
        // result is empty text.
        juntar(texto, CEP, " - ");
        return texto.toString();
    }

    /**
     * Appends the trimmed part, preceded by separador only when texto already holds text; null or
     * whitespace-only parts leave texto unchanged. It returns the same builder so calls can nest,
     * and the CharSequence parameter lets an inner StringBuilder group be passed as a part.
     */
    private static StringBuilder juntar(StringBuilder texto, CharSequence parte, String separador) {
        if (parte != null && parte.toString().trim().length() > 0) {
            if (texto.length() > 0) {
                texto.append(separador);
            }
            texto.append(parte.toString().trim());
        }
        return texto;
    }

    @Override
    public Long getId() {
        return codigoCliente;
    }
}
