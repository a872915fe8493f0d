/*
 * Links one payment-plan code to one restriction code and a restriction type, all held as nullable
 * Strings. Nothing here checks that the codes exist or match those on a PlanoPagamento, and getId
 * always returns null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class PlanoPagamentoRestricao implements GenericClass{
    
    private String codigoPlanoPagamento;
    private String codigoRestricao;
    private String tipoRestricao;
    
    
    public PlanoPagamentoRestricao(){}

    /**
     * Arguments follow field order. All three are Strings, so swapped arguments compile without
     * error.
     */
    public PlanoPagamentoRestricao( String codigoPlanoPagamento, String codigoRestricao, String tipoRestricao ){
        this.codigoPlanoPagamento = codigoPlanoPagamento;
        this.codigoRestricao = codigoRestricao;
        this.tipoRestricao = tipoRestricao;
}

public String getCodigoPlanoPagamento() { return codigoPlanoPagamento; } 
public void setCodigoPlanoPagamento(String codigoPlanoPagamento) { this.codigoPlanoPagamento = codigoPlanoPagamento; } 

public String getCodigoRestricao() { return codigoRestricao; } 
public void setCodigoRestricao(String codigoRestricao) { this.codigoRestricao = codigoRestricao; } 

public String getTipoRestricao() { return tipoRestricao; } 
public void setTipoRestricao(String tipoRestricao) { this.tipoRestricao = tipoRestricao; }    

    @Override
    public Long getId() {
        return null;
    }
    
}
