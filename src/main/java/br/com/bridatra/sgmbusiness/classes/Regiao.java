/*
 * Holds one record of nine mutable fields, four String and five Double, with a getter and setter
 * for each and no validation or derived values. Four constructors fill different subsets of the
 * fields, and any field a constructor skips stays null. toString builds a label from codigo and
 * descricao, and getId always returns null, so GenericClass callers get no numeric id from this
 * type.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Regiao implements GenericClass {

    private String codigo;
    private String descricao;
    private Double percFreteEspecial;
    private Double percFreteTerceiros;
    private Double valorFreteKG;
    private Double percFrete;
    private String quebraPedidoFrete;
    private Double percentualFreteOutraFilial;
    private String validaTipoCargaProduto;

    //Construtores
    public Regiao() {

    }

    /**
     * Sets only codigo and leaves descricao null, so toString on such an instance gives, for
     * example, "7-null".
     */
    public Regiao(String codigo) {
        this.codigo = codigo;
    }

    /**
     * Takes all nine values in field order and stores each one as given, null included, with no
     * range check on the Double values.
     */
    public Regiao(
            String codigo,
            String descricao,
            Double percFreteEspecial,
            Double percFreteTerceiros,
            Double valorFreteKG,
            Double percFrete,
            String quebraPedidoFrete,
            Double percentualFreteOutraFilial,
            String validaTipoCargaProduto
    ) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.percFreteEspecial = percFreteEspecial;
        this.percFreteTerceiros = percFreteTerceiros;
        this.valorFreteKG = valorFreteKG;
        this.percFrete = percFrete;
        this.quebraPedidoFrete = quebraPedidoFrete;
        this.percentualFreteOutraFilial = percentualFreteOutraFilial;
        this.validaTipoCargaProduto = validaTipoCargaProduto;
    }

    //GetsSets
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }
    
    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Double getPercFreteEspecial() {
        return percFreteEspecial;
    }

    public void setPercFreteEspecial(Double percFreteEspecial) {
        this.percFreteEspecial = percFreteEspecial;
    }

    public Double getPercFreteTerceiros() {
        return percFreteTerceiros;
    }

    public void setPercFreteTerceiros(Double percFreteTerceiros) {
        this.percFreteTerceiros = percFreteTerceiros;
    }

    public Double getValorFreteKG() {
        return valorFreteKG;
    }

    public void setValorFreteKG(Double valorFreteKG) {
        this.valorFreteKG = valorFreteKG;
    }

    public Double getPercFrete() {
        return percFrete;
    }

    public void setPercFrete(Double percFrete) {
        this.percFrete = percFrete;
    }

    public String getQuebraPedidoFrete() {
        return quebraPedidoFrete;
    }

    public void setQuebraPedidoFrete(String quebraPedidoFrete) {
        this.quebraPedidoFrete = quebraPedidoFrete;
    }

    public Double getPercentualFreteOutraFilial() {
        return percentualFreteOutraFilial;
    }

    public void setPercentualFreteOutraFilial(Double percentualFreteOutraFilial) {
        this.percentualFreteOutraFilial = percentualFreteOutraFilial;
    }

    public String getValidaTipoCargaProduto() {
        return validaTipoCargaProduto;
    }

    public void setValidaTipoCargaProduto(String validaTipoCargaProduto) {
        this.validaTipoCargaProduto = validaTipoCargaProduto;
    }

    /**
     * Unlike the other constructors, this one zeroes percFreteEspecial, percFreteTerceiros,
     * valorFreteKG and percFrete, so their getters return 0.0 rather than null.
     * percentualFreteOutraFilial, quebraPedidoFrete and validaTipoCargaProduto are still left
     * null.
     */
    public Regiao(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.percFreteEspecial = 0.0;
        this.percFreteTerceiros = 0.0;
        this.valorFreteKG = 0.0;
        this.percFrete = 0.0;
    }
    
    /**
     * Returns null on every call; no field of this class is used as the id.
     */
    @Override
    public Long getId() {
        return null;
    }
    
    @Override
    public String toString() {
        // An empty codigo drops the prefix: codigo "" with descricao "Sul" gives "Sul", while
        // codigo "10" gives "10-Sul". codigo must be non-null because equals is called on it, so
        // an instance built with the no-arg constructor needs setCodigo first.
        return codigo.equals("") ? descricao : codigo +"-"+ descricao;
    }
}
