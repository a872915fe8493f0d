/*
 * Holds one entry made of two Long ids (idPermissao, idModulo) and three strings (sigla, nome,
 * valor), set through the constructor or setters without checks.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabpermissao", filled by PermissaoDao.
 */
public class Permissao implements GenericClass {

    private Long idPermissao;
    private Long idModulo;
    private String sigla;
    private String nome;
    /**
     * valor is stored as text and not interpreted by this class; empty or null values are kept as
     * given.
     */
    private String valor;

    public Permissao() {
    }

    public Permissao(Long idPermissao, Long idModulo, String sigla, String nome, String valor) {
        this.idPermissao = idPermissao;
        this.idModulo = idModulo;
        this.sigla = sigla;
        this.nome = nome;
        this.valor = valor;
    }

    public Long getIdPermissao() {
        return idPermissao;
    }

    public void setIdPermissao(Long idPermissao) {
        this.idPermissao = idPermissao;
    }

    public Long getIdModulo() {
        return idModulo;
    }

    public void setIdModulo(Long idModulo) {
        this.idModulo = idModulo;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String sigla) {
        this.sigla = sigla;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    /**
     * Returns null even though idPermissao exists: getId does not expose it, so the GenericClass
     * id is null for every Permissao.
     */
    @Override
    public Long getId() {
        return null;
    }
}
