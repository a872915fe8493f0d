/*
 * Carries sixteen values about one record keyed by a Long codigo; the constructor sets them
 * together, and each is exposed through a getter and setter pair. The object does no work of its
 * own: it neither validates nor formats. Dates such as dataUltimaCompraRCA and flags such as
 * bloqueio and bloqueadoSEFAZ therefore stay strings in whatever form the caller gives. The
 * numeric fields codigo, saldoLimite and debito are boxed types and may be null.
 */
package br.com.bridatra.sgmbusiness.bean;

public class ClienteBean
{
    private Long codigo;
    private String razaoSocial;
    private String fantasia;
    /**
     * The field is all upper case, so its accessors are getCNPJ and setCNPJ. Under the JavaBeans
     * naming rule a getter whose name continues with two capital letters maps to the property CNPJ
     * unchanged, not cNPJ.
     */
    private String CNPJ;
    private String classeVenda;
    /**
     * saldoLimite and debito are Double rather than double, so a null passed to the constructor is
     * kept and must be checked before any arithmetic.
     */
    private Double saldoLimite;
    private String dataUltimaCompraRCA;
    private Double debito;
    /**
     * bloqueio and bloqueadoSEFAZ are free strings; the class defines no allowed values, so every
     * reader and writer has to agree on the encoding themselves.
     */
    private String bloqueio;
    private String categoriaConexao;
    private String categoriaFidelidade;
    private String roteiroDoDia;
    private String cidade;
    private String apelido;
    private String bloqueadoSEFAZ;
    private String enderecoBairro;

    /**
     * Takes all sixteen values positionally, and thirteen of them are String, so a change in
     * argument order at a call site still compiles and silently puts data in the wrong field.
     */
    public ClienteBean(Long codigo, String razaoSocial, String fantasia, String CNPJ, String classeVenda, Double saldoLimite, String dataUltimaCompraRCA, Double debito, String bloqueio, String categoriaConexao, String categoriaFidelidade, String roteiroDoDia, String cidade, String apelido, String bloqueadoSEFAZ, String enderecoBairro) {
        this.codigo = codigo;
        this.razaoSocial = razaoSocial;
        this.fantasia = fantasia;
        this.CNPJ = CNPJ;
        this.classeVenda = classeVenda;
        this.saldoLimite = saldoLimite;
        this.dataUltimaCompraRCA = dataUltimaCompraRCA;
        this.debito = debito;
        this.bloqueio = bloqueio;
        this.categoriaConexao = categoriaConexao;
        this.categoriaFidelidade = categoriaFidelidade;
        this.roteiroDoDia = roteiroDoDia;
        this.cidade = cidade;
        this.apelido = apelido;
        this.bloqueadoSEFAZ = bloqueadoSEFAZ;
        this.enderecoBairro = enderecoBairro;
    }

    public Long getCodigo()
    {
        return codigo;
    }

    public void setCodigo(Long codigo)
    {
        this.codigo = codigo;
    }

    public String getRazaoSocial()
    {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial)
    {
        this.razaoSocial = razaoSocial;
    }

    public String getFantasia()
    {
        return fantasia;
    }

    public void setFantasia(String fantasia)
    {
        this.fantasia = fantasia;
    }

    public String getCNPJ()
    {
        return CNPJ;
    }

    public void setCNPJ(String CNPJ)
    {
        this.CNPJ = CNPJ;
    }

    /**
     * From here on the accessors are written on one line each, but they behave like the ones
     * above: plain reads and writes with no copying, trimming or checks.
     */
    public String getClasseVenda() { return classeVenda; }

    public void setClasseVenda(String classeVenda) { this.classeVenda = classeVenda; }

    public Double getSaldoLimite() { return saldoLimite; }

    public void setSaldoLimite(Double saldoLimite) { this.saldoLimite = saldoLimite; }

    public String getDataUltimaCompraRCA() { return dataUltimaCompraRCA; }

    public void setDataUltimaCompraRCA(String dataUltimaCompraRCA) { this.dataUltimaCompraRCA = dataUltimaCompraRCA; }

    public Double getDebito() { return debito; }

    public void setDebito(Double debito) { this.debito = debito; }

    public String getBloqueio() { return bloqueio; }

    public void setBloqueio(String bloqueio) { this.bloqueio = bloqueio; }

    public String getCategoriaConexao() { return categoriaConexao; }

    public void setCategoriaConexao(String categoriaConexao) { this.categoriaConexao = categoriaConexao; }

    public String getCategoriaFidelidade() { return categoriaFidelidade; }

    public void setCategoriaFidelidade(String categoriaFidelidade) { this.categoriaFidelidade = categoriaFidelidade; }

    public String getRoteiroDoDia() { return roteiroDoDia; }

    public void setRoteiroDoDia(String roteiroDoDia) { this.roteiroDoDia = roteiroDoDia; }

    public String getCidade() { return cidade; }

    public void setCidade(String cidade) { this.cidade = cidade; }

    public String getApelido() { return apelido; }

    public void setApelido(String apelido) { this.apelido = apelido; }

    public String getBloqueadoSEFAZ() { return bloqueadoSEFAZ; }

    public void setBloqueadoSEFAZ(String bloqueadoSEFAZ) { this.bloqueadoSEFAZ = bloqueadoSEFAZ; }

    public String getEnderecoBairro() { return enderecoBairro; }

    public void setEnderecoBairro(String enderecoBairro) { this.enderecoBairro = enderecoBairro; }
}
