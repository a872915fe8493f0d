/*
 * Holds a city's code, name, IBGE code and state abbreviation as mutable strings. toString returns
 * only the name, so any list that shows these objects through toString displays the name and never
 * the code or UF.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabcidade", filled by CidadeDao.
 */
public class Cidade implements GenericClass {

    private String codigo;
    private String nome;
    private String codIBGE;
    private String UF;

    public Cidade() {
    }

    /**
     * Code-only form that leaves name, IBGE code and UF null, so toString on such an object
     * returns null.
     */
    public Cidade(String codigo) {
        this.codigo = codigo;
    }

    public Cidade(String codigo, String nome, String codIBGE, String UF) {
        this.codigo = codigo;
        this.nome = nome;
        this.codIBGE = codIBGE;
        this.UF = UF;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getCodIBGE() {
        return codIBGE;
    }

    public void setCodIBGE(String codIBGE) {
        this.codIBGE = codIBGE;
    }

    public String getUF() {
        return UF;
    }

    public void setUF(String UF) {
        this.UF = UF;
    }

    /**
     * The city name alone, used by the plain ArrayAdapter and as the spinner's search text.
     */
    @Override
    public String toString() {
        return nome;
    }

    @Override
    public Long getId() {
        return null;
    }
}
