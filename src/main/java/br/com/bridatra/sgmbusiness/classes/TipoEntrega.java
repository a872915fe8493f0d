/*
 * Pairs a Codigo with a Nome; with no no-argument constructor, every instance is built with both
 * values, and it implements Serializable rather than GenericClass.
 */
package br.com.bridatra.sgmbusiness.classes;

import java.io.Serializable;

public class TipoEntrega implements Serializable {

    private String Codigo;
    private String Nome;

    public TipoEntrega(String codigo, String nome) {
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
