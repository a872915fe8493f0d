package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * A parameter sent by the back-end: its name, the unit it is for ("99" = every unit) and its value
 * as text (ParametroBO.carregaParametros converts it to the ConstantesParametros field type).
 */
public class Parametro implements GenericClass {

    private String codigoUnidade;
    private String nome;
    private String valor;

    public Parametro() {
    }

    public Parametro(String codigoUnidade, String nome, String valor) {
        this.codigoUnidade = codigoUnidade;
        this.nome = nome;
        this.valor = valor;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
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

    @Override
    public Long getId() {
        return null;
    }
}
