package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabfornecedor", filled by FornecedorDao.
 */
public class Fornecedor implements GenericClass {

    private String codigo;
    private String razaoSocial;
    private String fantasia;

    public Fornecedor() {
    }

    public Fornecedor(String codigo) {
        this.codigo = codigo;
    }

    public Fornecedor(String codigo, String razaoSocial, String fantasia) {
        this.codigo = codigo;
        this.razaoSocial = razaoSocial;
        this.fantasia = fantasia;
    }

    public Fornecedor(String codigo, String razaoSocial) {
        this.codigo = codigo;
        this.razaoSocial = razaoSocial;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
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

    /**
     * Text shown by the spinners' plain ArrayAdapter: an empty codigo (the " TODAS"-style sentinel)
     * shows the description alone, otherwise codigo and description joined by a hyphen.
     */
    @Override
    public String toString() {
        return codigo == null || codigo.equals("") ? razaoSocial : codigo + "-" + razaoSocial;
    }

    @Override
    public Long getId() {
        return null;
    }
}
