/*
 * Carries one media item for a product: text fields naming the file, its path and type, an
 * operation code and last-update text, plus the raw bytes in midia. All fields are plain stored
 * values with getters and setters, and getId yields null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabprodutomidia", filled by ProdutoMidiaDao.
 */
public class ProdutoMidia implements GenericClass {

    private String codigo;
    private String codigoProdutoPrincipal;
    private String descricao;
    private String caminhoArquivo;
    private String nomeArquivo;
    private String tipoArquivo;
    private String operacao;
    private String dataUltimaAtualizacao;
    /**
     * Raw file content; the whole array is held in memory with the object, so large files cost
     * that much heap per instance.
     */
    private byte[] midia;

    public ProdutoMidia() {
    }

    public ProdutoMidia(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Arguments follow field order; the byte array is kept by reference, not copied.
     */
    public ProdutoMidia(String codigo, String codigoProdutoPrincipal, String descricao, String caminhoArquivo, String nomeArquivo, String tipoArquivo, String operacao, String dataUltimaAtualizacao, byte[] midia) {
        this.codigo = codigo;
        this.codigoProdutoPrincipal = codigoProdutoPrincipal;
        this.descricao = descricao;
        this.caminhoArquivo = caminhoArquivo;
        this.nomeArquivo = nomeArquivo;
        this.tipoArquivo = tipoArquivo;
        this.operacao = operacao;
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
        this.midia = midia;
    }

    public String getCodigo() {
        return codigo;
    }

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

    public String getCaminhoArquivo() {
        return caminhoArquivo;
    }

    public void setCaminhoArquivo(String caminhoArquivo) {
        this.caminhoArquivo = caminhoArquivo;
    }

    public String getNomeArquivo() {
        return nomeArquivo;
    }

    public void setNomeArquivo(String nomeArquivo) {
        this.nomeArquivo = nomeArquivo;
    }

    public String getTipoArquivo() {
        return tipoArquivo;
    }

    public void setTipoArquivo(String tipoArquivo) {
        this.tipoArquivo = tipoArquivo;
    }

    public String getOperacao() {
        return operacao;
    }

    public void setOperacao(String operacao) {
        this.operacao = operacao;
    }

    /**
     * Update date kept as text with no parsing.
     */
    public String getDataUltimaAtualizacao() {
        return dataUltimaAtualizacao;
    }

    public void setDataUltimaAtualizacao(String dataUltimaAtualizacao) {
        this.dataUltimaAtualizacao = dataUltimaAtualizacao;
    }

    /**
     * Returns the same array the object holds, so changing its bytes changes this object's content
     * too.
     */
    public byte[] getMidia() {
        return midia;
    }

    /**
     * Stores the caller's array itself; later writes by the caller into that array show through
     * getMidia.
     */
    public void setMidia(byte[] midia) {
        this.midia = midia;
    }

    /**
     * Always null; no Long field exists here.
     */
    @Override
    public Long getId() {
        return null;
    }
}
