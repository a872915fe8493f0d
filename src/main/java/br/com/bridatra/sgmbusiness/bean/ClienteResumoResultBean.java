/*
 * Holds a one-customer summary as plain mutable values: a numeric customer code and text for
 * names, tax number, delivery address and city, two block markers and debit. Getters and setters
 * copy values straight through with no checks or conversion.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ClienteResumoResultBean {

    /**
     * Primitive long, so an unset code reads as 0 rather than null, unlike every other field here.
     */
    private long CodigoCliente;
    private String RazaoSocialCliente;
    private String FantasiaCliente;
    private String CNPJCliente;
    private String EnderecoEntregaCliente;
    private String CidadeEntregaCliente;
    /**
     * Both block markers are kept as String, not boolean, so this class sets no encoding and null
     * simply means unset.
     */
    private String BloqueadoCliente;
    private String BloqueioSEFAZCliente;
    /**
     * Debit is text too, so a caller doing arithmetic on it must parse it and handle null.
     */
    private String DebitoCliente;

    public long getCodigoCliente() {
        return this.CodigoCliente;
    }

    public void setCodigoCliente(long cliente) {
        this.CodigoCliente = cliente;
    }

    public String getRazaoSocialCliente() {
        return this.RazaoSocialCliente;
    }

    public void setRazaoSocialCliente(String razaoSocial) {
        this.RazaoSocialCliente = razaoSocial;
    }

    public String getFantasiaCliente() {
        return this.FantasiaCliente;
    }

    public void setFantasiaCliente(String fantasia) {
        this.FantasiaCliente = fantasia;
    }

    public String getCNPJCliente() {
        return this.CNPJCliente;
    }

    public void setCNPJCliente(String cnpj) {
        this.CNPJCliente = cnpj;
    }

    public String getEnderecoEntregaCliente() {
        return this.EnderecoEntregaCliente;
    }

    public void setEnderecoEntregaCliente(String endereco) {
        this.EnderecoEntregaCliente = endereco;
    }

    public String getCidadeEntregaCliente() {
        return this.CidadeEntregaCliente;
    }

    public void setCidadeEntregaCliente(String cidade) {
        this.CidadeEntregaCliente = cidade;
    }

    public String getBloqueadoCliente() {
        return this.BloqueadoCliente;
    }

    public void setBloqueadoCliente(String bloqueado) {
        this.BloqueadoCliente = bloqueado;
    }

    public String getBloqueioSEFAZCliente() {
        return this.BloqueioSEFAZCliente;
    }

    public void setBloqueioSEFAZCliente(String bloqueioSEFAZ) {
        this.BloqueioSEFAZCliente = bloqueioSEFAZ;
    }

    public String getDebitoCliente() {
        return this.DebitoCliente;
    }

    public void setDebitoCliente(String debitoCliente) {
        this.DebitoCliente = debitoCliente;
    }
}
