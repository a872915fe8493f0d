/*
 * Pairs a numeric table code with a table name as plain mutable values, with no lookup or
 * validation.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabtabeladados", filled by TabelaDadosDao.
 */
public class TabelaDados implements GenericClass {

    private Long codigoTabela;
    private String nomeTabela;

    public TabelaDados() {
    }

    public TabelaDados(Long codigoTabela, String nomeTabela) {
        this.codigoTabela = codigoTabela;
        this.nomeTabela = nomeTabela;
    }

    public Long getCodigoTabela() {
        return codigoTabela;
    }

    public void setCodigoTabela(Long codigoTabela) {
        this.codigoTabela = codigoTabela;
    }

    public String getNomeTabela() {
        return nomeTabela;
    }

    public void setNomeTabela(String nomeTabela) {
        this.nomeTabela = nomeTabela;
    }

    /**
     * Returns null even though codigoTabela is a Long; the GenericClass identifier does not read
     * that field.
     */
    @Override
    public Long getId() {
        return null;
    }
}
