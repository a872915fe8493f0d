/*
 * Pairs a filter type code with its display name, and is Serializable so it can travel wherever
 * Java serialization is used.
 */
package br.com.bridatra.sgmbusiness.bean;

import java.io.Serializable;

public class TipoFiltroDinamicoBean implements Serializable {

    private String Codigo;
    private String Nome;

    public TipoFiltroDinamicoBean(String codigo, String nome) {
        Codigo = codigo;
        Nome = nome;
    }

    public String getCodigo() {
        return Codigo;
    }

    public void setCodigo(String codigo) {
        Codigo = codigo;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }
}
