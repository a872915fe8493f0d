/*
 * Holds one product record as plain mutable state: identification and barcode codes, descriptions,
 * sale and purchase packaging, classification and supplier codes, and tax and stock settings, each
 * with a getter and setter. Four constructors cover an empty object, a code alone, every field in
 * declaration order, and a seven-field subset. Nothing is validated, converted or derived: each
 * getter returns exactly what was last stored, numeric values are boxed Double so a missing value
 * stays null, and getId from GenericClass yields null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabproduto", filled by ProdutoDao.
 */
public class Produto implements GenericClass {

    /**
     * Text code of the product; it is the only field set by the one-argument constructor and the
     * first argument of every constructor that takes arguments.
     */
    private String codigo;
    private String codigoProdutoPrincipal;
    private String descricao;
    private String embalagem;
    private String unidadeVenda;
    /**
     * Weight of the sale package as a boxed Double: null when never set, and unboxing it into a
     * primitive double then throws NullPointerException.
     */
    private Double pesoEmbalagemVenda;
    private String codigoDepartamento;
    private String codigoSecao;
    private String codigoCategoria;
    private String codigoSubCategoria;
    private String codigoMarca;
    /**
     * Sale and purchase package quantities are independent fields; nothing here relates
     * qtEmbalagemVenda to qtEmbalagemCompra or to the unit text fields, so any conversion between
     * them is left to the caller.
     */
    private Double qtEmbalagemVenda;
    private String embalagemCompra;
    private String unidadeCompra;
    private Double qtEmbalagemCompra;
    private String codigoFornecedor;
    /**
     * Registration date kept as raw text with no parsing or format check, so ordering or comparing
     * it depends on how the stored string is written.
     */
    private String dataCadastro;
    private String codigoEAN;
    private String codigoDUN;
    private String classeVenda;
    private String referencia;
    private String codigoDistribuicao;
    private String informacoesTecnicas;
    private String tipoCargaProduto;
    /**
     * ProdutoUnidade also stores a value under this name; neither class copies its value to the
     * other or keeps the two in step.
     */
    private Double multiploProduto;
    private String tipoEstoqueProduto;
    private String ncmProduto;
    /**
     * pesoVariavel, aceitaVendaFracao, precoFixo and controlaLote are kept as String rather than
     * boolean, so code reading them must compare the stored text and handle null.
     */
    private String pesoVariavel;
    private String aceitaVendaFracao;
    /**
     * Separate from tipoEstoqueProduto above; the two are stored and returned independently.
     */
    private String tipoEstoque;
    /**
     * IPI sale percentage as a boxed Double; the class applies it to nothing and keeps whatever
     * scale the caller supplies.
     */
    private Double percentualIPIVenda;
    private String precoFixo;
    private String controlaLote;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public Produto() {
    }

    /**
     * Builds a product known only by its code; every other field stays null until set.
     */
    public Produto(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Arguments follow field declaration order one for one; since many neighbours share the type
     * String or Double, a swapped pair still compiles and silently stores values in the wrong
     * fields.
     */
    public Produto(String codigo, String codigoProdutoPrincipal, String descricao, String embalagem, String unidadeVenda, Double pesoEmbalagemVenda, String codigoDepartamento, String codigoSecao, String codigoCategoria, String codigoSubCategoria, String codigoMarca, Double qtEmbalagemVenda, String embalagemCompra, String unidadeCompra, Double qtEmbalagemCompra, String codigoFornecedor, String dataCadastro, String codigoEAN, String codigoDUN, String classeVenda, String referencia, String codigoDistribuicao, String informacoesTecnicas, String tipoCargaProduto, Double multiploProduto, String tipoEstoqueProduto, String ncmProduto, String pesoVariavel, String aceitaVendaFracao, String tipoEstoque, Double percentualIPIVenda, String precoFixo, String controlaLote) {
        this.codigo = codigo;
        this.codigoProdutoPrincipal = codigoProdutoPrincipal;
        this.descricao = descricao;
        this.embalagem = embalagem;
        this.unidadeVenda = unidadeVenda;
        this.pesoEmbalagemVenda = pesoEmbalagemVenda;
        this.codigoDepartamento = codigoDepartamento;
        this.codigoSecao = codigoSecao;
        this.codigoCategoria = codigoCategoria;
        this.codigoSubCategoria = codigoSubCategoria;
        this.codigoMarca = codigoMarca;
        this.qtEmbalagemVenda = qtEmbalagemVenda;
        this.embalagemCompra = embalagemCompra;
        this.unidadeCompra = unidadeCompra;
        this.qtEmbalagemCompra = qtEmbalagemCompra;
        this.codigoFornecedor = codigoFornecedor;
        this.dataCadastro = dataCadastro;
        this.codigoEAN = codigoEAN;
        this.codigoDUN = codigoDUN;
        this.classeVenda = classeVenda;
        this.referencia = referencia;
        this.codigoDistribuicao = codigoDistribuicao;
        this.informacoesTecnicas = informacoesTecnicas;
        this.tipoCargaProduto = tipoCargaProduto;
        this.multiploProduto = multiploProduto;
        this.tipoEstoqueProduto = tipoEstoqueProduto;
        this.ncmProduto = ncmProduto;
        this.pesoVariavel = pesoVariavel;
        this.aceitaVendaFracao = aceitaVendaFracao;
        this.tipoEstoque = tipoEstoque;
        this.percentualIPIVenda = percentualIPIVenda;
        this.precoFixo = precoFixo;
        this.controlaLote = controlaLote;
    }

    /**
     * Unlike the full constructor, this order puts unidadeVenda before embalagem and jumps from
     * referencia to codigoEAN and ncmProduto, so a call written in field order would store the
     * unit in embalagem and the package in unidadeVenda; the other 26 fields stay null.
     */
    public Produto(String codigo, String descricao, String unidadeVenda, String embalagem, String referencia, String codigoEAN, String ncmProduto) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.unidadeVenda = unidadeVenda;
        this.embalagem = embalagem;
        this.referencia = referencia;
        this.codigoEAN = codigoEAN;
        this.ncmProduto = ncmProduto;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Setters store the argument as given, null included, with no trimming or checks; the same
     * holds for every setter below.
     */
    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigoProdutoPrincipal() {
        return codigoProdutoPrincipal;
    }

    public void setCodigoProdutoPrincipal(String codigoProdutoPrincipal) {
        this.codigoProdutoPrincipal = codigoProdutoPrincipal;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public String getUnidadeVenda() {
        return unidadeVenda;
    }

    public void setUnidadeVenda(String unidadeVenda) {
        this.unidadeVenda = unidadeVenda;
    }

    /**
     * Returns the boxed value, possibly null, rather than a default of zero.
     */
    public Double getPesoEmbalagemVenda() {
        return pesoEmbalagemVenda;
    }

    public void setPesoEmbalagemVenda(Double pesoEmbalagemVenda) {
        this.pesoEmbalagemVenda = pesoEmbalagemVenda;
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

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    public String getCodigoSubCategoria() {
        return codigoSubCategoria;
    }

    public void setCodigoSubCategoria(String codigoSubCategoria) {
        this.codigoSubCategoria = codigoSubCategoria;
    }

    public String getCodigoMarca() {
        return codigoMarca;
    }

    public void setCodigoMarca(String codigoMarca) {
        this.codigoMarca = codigoMarca;
    }

    public Double getQtEmbalagemVenda() {
        return qtEmbalagemVenda;
    }

    public void setQtEmbalagemVenda(Double qtEmbalagemVenda) {
        this.qtEmbalagemVenda = qtEmbalagemVenda;
    }

    public String getEmbalagemCompra() {
        return embalagemCompra;
    }

    public void setEmbalagemCompra(String embalagemCompra) {
        this.embalagemCompra = embalagemCompra;
    }

    public String getUnidadeCompra() {
        return unidadeCompra;
    }

    public void setUnidadeCompra(String unidadeCompra) {
        this.unidadeCompra = unidadeCompra;
    }

    public Double getQtEmbalagemCompra() {
        return qtEmbalagemCompra;
    }

    public void setQtEmbalagemCompra(Double qtEmbalagemCompra) {
        this.qtEmbalagemCompra = qtEmbalagemCompra;
    }

    public String getCodigoFornecedor() {
        return codigoFornecedor;
    }

    public void setCodigoFornecedor(String codigoFornecedor) {
        this.codigoFornecedor = codigoFornecedor;
    }

    /**
     * Returns the stored text unchanged; no date object is built from it.
     */
    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getCodigoEAN() {
        return codigoEAN;
    }

    public void setCodigoEAN(String codigoEAN) {
        this.codigoEAN = codigoEAN;
    }

    public String getCodigoDUN() {
        return codigoDUN;
    }

    public void setCodigoDUN(String codigoDUN) {
        this.codigoDUN = codigoDUN;
    }

    public String getClasseVenda() {
        return classeVenda;
    }

    public void setClasseVenda(String classeVenda) {
        this.classeVenda = classeVenda;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getCodigoDistribuicao() {
        return codigoDistribuicao;
    }

    public void setCodigoDistribuicao(String codigoDistribuicao) {
        this.codigoDistribuicao = codigoDistribuicao;
    }

    public String getInformacoesTecnicas() {
        return informacoesTecnicas;
    }

    public void setInformacoesTecnicas(String informacoesTecnicas) {
        this.informacoesTecnicas = informacoesTecnicas;
    }

    public String getTipoCargaProduto() {
        return tipoCargaProduto;
    }

    public void setTipoCargaProduto(String tipoCargaProduto) {
        this.tipoCargaProduto = tipoCargaProduto;
    }

    public Double getMultiploProduto() {
        return multiploProduto;
    }

    public void setMultiploProduto(Double multiploProduto) {
        this.multiploProduto = multiploProduto;
    }

    public String getTipoEstoqueProduto() {
        return tipoEstoqueProduto;
    }

    public void setTipoEstoqueProduto(String tipoEstoqueProduto) {
        this.tipoEstoqueProduto = tipoEstoqueProduto;
    }

    public String getNcmProduto() {
        return ncmProduto;
    }

    public void setNcmProduto(String ncmProduto) {
        this.ncmProduto = ncmProduto;
    }

    public String getPesoVariavel() {
        return pesoVariavel;
    }

    public void setPesoVariavel(String pesoVariavel) {
        this.pesoVariavel = pesoVariavel;
    }

    public String getAceitaVendaFracao() {
        return aceitaVendaFracao;
    }

    public void setAceitaVendaFracao(String aceitaVendaFracao) {
        this.aceitaVendaFracao = aceitaVendaFracao;
    }

    public String getTipoEstoque() {
        return tipoEstoque;
    }

    public void setTipoEstoque(String tipoEstoque) {
        this.tipoEstoque = tipoEstoque;
    }

    public Double getPercentualIPIVenda() {
        return percentualIPIVenda;
    }

    public void setPercentualIPIVenda(Double percentualIPIVenda) {
        this.percentualIPIVenda = percentualIPIVenda;
    }

    public String getPrecoFixo() {
        return precoFixo;
    }

    public void setPrecoFixo(String precoFixo) {
        this.precoFixo = precoFixo;
    }

    public String getControlaLote() {
        return controlaLote;
    }

    public void setControlaLote(String controlaLote) {
        this.controlaLote = controlaLote;
    }

    /**
     * Always null: the class has no Long field, so callers of GenericClass.getId get no usable
     * number from it.
     */
    @Override
    public Long getId() {
        return null;
    }
}
