/*
 * Holds one Desconto3306 rule as mutable fields. Fifteen String columns are set by the full
 * constructor; precoTotalEsperado is left out of it, and a caller fills it through its setter.
 * Every column, including dataInicio, dataFim and the flag-like ones, stays text, so checking
 * whether a date falls inside the period, or whether a flag is on, happens in the code that reads
 * these objects. getId returns null, so the codigo field distinguishes rules.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabdesconto3306", filled by Desconto3306Dao.
 */
public class Desconto3306 implements GenericClass {

    private String codigo;
    private String codigoUnidade;
    private String descricao;
    /**
     * Both dates are strings with no format enforced. Comparing them as text orders them correctly
     * only if they share a layout that sorts as text, such as year first.
     */
    private String dataInicio;
    private String dataFim;
    private String tipoPatrocinio;
    private String tipoCampanha;
    private String tipoDesconto;
    /**
     * These two are Strings with no boolean conversion, so a null here means the column was never
     * set, not false.
     */
    private String utilizaCodigoProdutoPrincipal;
    private String utilizaCodigoClientePrincipal;
    private String metodologia;
    /**
     * naoDebitaCCRCA and creditaPolitica are text flags with no default; each stays null until
     * assigned.
     */
    private String naoDebitaCCRCA;
    private String creditaPolitica;
    private String comboContinuo;
    private String validaProporcao;

    /**
     * Not a column: the expected total price that Desconto3306BO reads from its query (column 15).
     */
    private Double precoTotalEsperado;

    /**
     * Leaves all sixteen fields null, including precoTotalEsperado.
     */
    public Desconto3306() {
    }

    /**
     * Takes fifteen Strings in declaration order, so any pair swapped at a call site compiles
     * silently. precoTotalEsperado stays null until setPrecoTotalEsperado is called afterwards.
     */
    public Desconto3306(String codigo, String codigoUnidade, String descricao, String dataInicio, String dataFim, String tipoPatrocinio, String tipoCampanha, String tipoDesconto, String utilizaCodigoProdutoPrincipal, String utilizaCodigoClientePrincipal, String metodologia, String naoDebitaCCRCA, String creditaPolitica, String comboContinuo, String validaProporcao) {
        this.codigo = codigo;
        this.codigoUnidade = codigoUnidade;
        this.descricao = descricao;
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
        this.tipoPatrocinio = tipoPatrocinio;
        this.tipoCampanha = tipoCampanha;
        this.tipoDesconto = tipoDesconto;
        this.utilizaCodigoProdutoPrincipal = utilizaCodigoProdutoPrincipal;
        this.utilizaCodigoClientePrincipal = utilizaCodigoClientePrincipal;
        this.metodologia = metodologia;
        this.naoDebitaCCRCA = naoDebitaCCRCA;
        this.creditaPolitica = creditaPolitica;
        this.comboContinuo = comboContinuo;
        this.validaProporcao = validaProporcao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(String dataInicio) {
        this.dataInicio = dataInicio;
    }

    public String getDataFim() {
        return dataFim;
    }

    public void setDataFim(String dataFim) {
        this.dataFim = dataFim;
    }

    public String getTipoPatrocinio() {
        return tipoPatrocinio;
    }

    public void setTipoPatrocinio(String tipoPatrocinio) {
        this.tipoPatrocinio = tipoPatrocinio;
    }

    public String getTipoCampanha() {
        return tipoCampanha;
    }

    public void setTipoCampanha(String tipoCampanha) {
        this.tipoCampanha = tipoCampanha;
    }

    public String getTipoDesconto() {
        return tipoDesconto;
    }

    public void setTipoDesconto(String tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    public String getUtilizaCodigoProdutoPrincipal() {
        return utilizaCodigoProdutoPrincipal;
    }

    public void setUtilizaCodigoProdutoPrincipal(String utilizaCodigoProdutoPrincipal) {
        this.utilizaCodigoProdutoPrincipal = utilizaCodigoProdutoPrincipal;
    }

    public String getUtilizaCodigoClientePrincipal() {
        return utilizaCodigoClientePrincipal;
    }

    public void setUtilizaCodigoClientePrincipal(String utilizaCodigoClientePrincipal) {
        this.utilizaCodigoClientePrincipal = utilizaCodigoClientePrincipal;
    }

    public String getMetodologia() {
        return metodologia;
    }

    public void setMetodologia(String metodologia) {
        this.metodologia = metodologia;
    }

    public String getNaoDebitaCCRCA() {
        return naoDebitaCCRCA;
    }

    public void setNaoDebitaCCRCA(String naoDebitaCCRCA) {
        this.naoDebitaCCRCA = naoDebitaCCRCA;
    }

    public String getCreditaPolitica() {
        return creditaPolitica;
    }

    public void setCreditaPolitica(String creditaPolitica) {
        this.creditaPolitica = creditaPolitica;
    }

    public String getComboContinuo() {
        return comboContinuo;
    }

    public void setComboContinuo(String comboContinuo) {
        this.comboContinuo = comboContinuo;
    }

    public String getValidaProporcao() {
        return validaProporcao;
    }

    public void setValidaProporcao(String validaProporcao) {
        this.validaProporcao = validaProporcao;
    }

    /**
     * Boxed Double that is null unless the setter ran, so unboxing it for a price comparison
     * throws NullPointerException on instances built without it.
     */
    public Double getPrecoTotalEsperado() {
        return precoTotalEsperado;
    }

    public void setPrecoTotalEsperado(Double precoTotalEsperado) {
        this.precoTotalEsperado = precoTotalEsperado;
    }

    /**
     * Always null for this class.
     */
    @Override
    public Long getId() {
        return null;
    }
}
