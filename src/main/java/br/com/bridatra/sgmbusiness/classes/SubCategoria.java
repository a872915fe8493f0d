package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabsubcategoria", filled by SubCategoriaDao.
 */
public class SubCategoria implements GenericClass {

    private String codigo;
    private String codigoCategoria;
    private String descricao;

    public SubCategoria() {
    }

    public SubCategoria(String codigo, String codigoCategoria, String descricao) {
        this.codigo = codigo;
        this.codigoCategoria = codigoCategoria;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    /**
     * Text shown by the spinners' plain ArrayAdapter: an empty codigo (the " TODAS"-style sentinel)
     * shows the description alone, otherwise codigo and description joined by a hyphen.
     */
    @Override
    public String toString() {
        return codigo == null || codigo.equals("") ? descricao : codigo + "-" + descricao;
    }

    @Override
    public Long getId() {
        return null;
    }
}
