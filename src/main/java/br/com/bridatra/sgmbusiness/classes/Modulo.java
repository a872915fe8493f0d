/*
 * Holds one module record (idModulo, sigla, nome, prioridade, moduloPai), built by one of three
 * constructors or by setters; the class applies no rule to the values.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Modulo implements GenericClass {

    private Long idModulo;
    private String sigla;
    private String nome;
    private Long prioridade;
    /**
     * Held as a String while idModulo is a Long, so comparing it with an idModulo value needs a
     * conversion first.
     */
    private String moduloPai;


    public Modulo() {

    }

    /**
     * Sets only the id; every other field stays null.
     */
    public Modulo(Long idModulo) {
        this.idModulo = idModulo;
    }

    public Modulo(Long idModulo, String sigla, String nome, Long prioridade, String moduloPai) {
        this.idModulo = idModulo;
        this.sigla = sigla;
        this.nome = nome;
        this.prioridade = prioridade;
        this.moduloPai = moduloPai;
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

    public Long getPrioridade() {
        return prioridade;
    }

    public void setPrioridade(Long prioridade) {
        this.prioridade = prioridade;
    }

    public String getModuloPai() {
        return moduloPai;
    }

    public void setModuloPai(String moduloPai) {
        this.moduloPai = moduloPai;
    }

    /**
     * Returns null rather than idModulo; code that needs the key has to call getIdModulo().
     */
    @Override
    public Long getId() {
        return null;
    }
}
