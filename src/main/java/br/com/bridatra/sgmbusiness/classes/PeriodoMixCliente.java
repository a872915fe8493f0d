/*
 * Pairs a numeric Codigo with a Nome; unlike the records beside it, it implements no GenericClass
 * and has no empty constructor.
 */
package br.com.bridatra.sgmbusiness.classes;

public class PeriodoMixCliente{
    private Long Codigo;
    private String Nome;

    public PeriodoMixCliente(Long codigo, String nome) {
        Codigo = codigo;
        Nome = nome;
    }

    public Long getCodigo() {
        return Codigo;
    }

    public void setCodigo(Long codigo) {
        Codigo = codigo;
    }

    public String getNome() {
        return Nome;
    }

    public void setNome(String nome) {
        Nome = nome;
    }
}
