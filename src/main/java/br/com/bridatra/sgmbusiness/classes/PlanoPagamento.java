/*
 * Holds one payment-plan record as a mutable bean. Every field is a String or a boxed number, so
 * any of them can be null, and nothing here validates or converts them. Callers fill it through
 * the positional constructor, through a short constructor followed by setters, or through setters
 * alone, and read values back through the matching getters. toString is the only method that
 * combines fields. getId is fixed to null, which satisfies GenericClass without an id.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class PlanoPagamento implements GenericClass{
    
    /**
     * toString calls equals on this field directly, so it must be non-null before the object is
     * turned into text.
     */
    private String codigo;
    private String descricao;	
    private Long numeroDias;
    /**
     * Due dates are kept as raw text; no format is enforced or parsed here, so any date comparison
     * or arithmetic is left to the caller.
     */
    private String dataVencimento1;	
    private String dataVencimento2;
    private String dataVencimento3;
    /**
     * The twelve term slots are independent boxed Longs. Any of them may be null, and unboxing a
     * null one into a long throws NullPointerException.
     */
    private Long prazo1;
    private Long prazo2;	
    private Long prazo3;
    private Long prazo4;
    private Long prazo5;
    private Long prazo6;
    private Long prazo7; 
    private Long prazo8;
    private Long prazo9;	
    private Long prazo10;
    private Long prazo11;
    private Long prazo12;
    /**
     * Decimal amounts are Double, so they carry binary floating-point rounding; for example 0.1 +
     * 0.2 yields 0.30000000000000004.
     */
    private Double valorMinimo;
    private String codigoTabelaPreco;
    /**
     * Type and flag fields like this one are free Strings with no fixed set of values. No code
     * here ties them to PlanoPagamentoRestricao records.
     */
    private String tipoRestricao;
    private String codigoRestricao;
    private String tipoVenda;
    private Double margemMinima;
    private Double acrescimoDescontoMaximo;
    private String tipoPrazo;
    private String codigoUnidade;
    private String tipoEntrada;
    private String vendaBoleto;
    private String formaParcela;
    private Double valorMinParcela;
    private Long diasMinParcela;
    private Long diasMaxParcela;
    private Long qtdParcela;
    private Long qtdMinimaDeItens;
    private String usaPlanoFV; 
       
/**
 * Leaves every field null, so toString on an instance built this way throws until codigo is set.
 */
public PlanoPagamento(){}

/**
 * Sets only codigo and leaves descricao null. For codigo "05", toString then gives "05-null",
 * because string concatenation renders null as "null".
 */
public PlanoPagamento(String codigo){
  this.codigo = codigo;
}

/**
 * Assigns each argument to the field of the same name, in field declaration order. Many
 * neighbouring parameters share a type: twelve Longs for the terms, and long runs of Strings. An
 * argument passed in the wrong position still compiles and silently lands in the wrong field.
 */
public PlanoPagamento( String codigo, String descricao, Long numeroDias, String dataVencimento1, String dataVencimento2, String dataVencimento3, Long prazo1, Long prazo2, Long prazo3, Long prazo4, Long prazo5, Long prazo6, Long prazo7, Long prazo8, Long prazo9, Long prazo10, Long prazo11, Long prazo12, Double valorMinimo, String codigoTabelaPreco, String tipoRestricao, String codigoRestricao, String tipoVenda, Double margemMinima, Double acrescimoDescontoMaximo, String tipoPrazo, String codigoUnidade, String tipoEntrada, String vendaBoleto, String formaParcela, Double valorMinParcela, Long diasMinParcela, Long diasMaxParcela, Long qtdParcela, Long qtdMinimaDeItens, String usaPlanoFV) {  
this.codigo = codigo;
this.descricao = descricao;
this.numeroDias = numeroDias;
this.dataVencimento1  = dataVencimento1;
this.dataVencimento2  = dataVencimento2;
this.dataVencimento3  = dataVencimento3;
this.prazo1  = prazo1;
this.prazo2  = prazo2;
this.prazo3  = prazo3;
this.prazo4  = prazo4;
this.prazo5  = prazo5;
this.prazo6  = prazo6;
this.prazo7  = prazo7;
this.prazo8 = prazo8;
this.prazo9 = prazo9;
this.prazo10 = prazo10;
this.prazo11 = prazo11;
this.prazo12 = prazo12;
this.valorMinimo = valorMinimo;
this.codigoTabelaPreco = codigoTabelaPreco;
this.tipoRestricao = tipoRestricao;
this.codigoRestricao = codigoRestricao;
this.tipoVenda = tipoVenda;
this.margemMinima = margemMinima;
this.acrescimoDescontoMaximo = acrescimoDescontoMaximo;
this.tipoPrazo = tipoPrazo;
this.codigoUnidade = codigoUnidade;
this.tipoEntrada = tipoEntrada;
this.vendaBoleto = vendaBoleto;
this.formaParcela = formaParcela;
this.valorMinParcela = valorMinParcela;
this.diasMinParcela = diasMinParcela;
this.diasMaxParcela = diasMaxParcela;
this.qtdParcela = qtdParcela;
this.qtdMinimaDeItens = qtdMinimaDeItens;
this.usaPlanoFV = usaPlanoFV;
}
/**
 * Accessors are plain reads and writes with no checks or side effects; any setter can put null
 * back into its field.
 */
public String getCodigo() { return codigo; } 
public void setCodigo(String codigo) { this.codigo = codigo; }

public String getDescricao() { return descricao; } 
public void setDescricao(String descricao) { this.descricao = descricao; } 

public Long getNumeroDias() { return numeroDias; } 
public void setNumeroDias(Long numeroDias) { this.numeroDias = numeroDias; } 

public String getDataVencimento1() { return dataVencimento1; } 
public void setDataVencimento1(String dataVencimento1) { this.dataVencimento1 = dataVencimento1; } 

public String getDataVencimento2() { return dataVencimento2; } 
public void setDataVencimento2(String dataVencimento2) { this.dataVencimento2 = dataVencimento2; } 

public String getDataVencimento3() { return dataVencimento3; } 
public void setDataVencimento3(String dataVencimento3) { this.dataVencimento3 = dataVencimento3; } 

public Long getPrazo1() { return prazo1; } 
public void setPrazo1(Long prazo1) { this.prazo1 = prazo1; } 

public Long getPrazo2() { return prazo2; } 
public void setPrazo2(Long prazo2) { this.prazo2 = prazo2; } 

public Long getPrazo3() { return prazo3; } 
public void setPrazo3(Long prazo3) { this.prazo3 = prazo3; } 

public Long getPrazo4() { return prazo4; } 
public void setPrazo4(Long prazo4) { this.prazo4 = prazo4; } 

public Long getPrazo5() { return prazo5; } 
public void setPrazo5(Long prazo5) { this.prazo5 = prazo5; } 

public Long getPrazo6() { return prazo6; } 
public void setPrazo6(Long prazo6) { this.prazo6 = prazo6; } 

public Long getPrazo7() { return prazo7; } 
public void setPrazo7(Long prazo7) { this.prazo7 = prazo7; } 

public Long getPrazo8() { return prazo8; } 
public void setPrazo8(Long prazo8) { this.prazo8 = prazo8; } 

public Long getPrazo9() { return prazo9; } 
public void setPrazo9(Long prazo9) { this.prazo9 = prazo9; } 

public Long getPrazo10() { return prazo10; } 
public void setPrazo10(Long prazo10) { this.prazo10 = prazo10; } 

public Long getPrazo11() { return prazo11; } 
public void setPrazo11(Long prazo11) { this.prazo11 = prazo11; } 

public Long getPrazo12() { return prazo12; } 
public void setPrazo12(Long prazo12) { this.prazo12 = prazo12; } 

public Double getValorMinimo() { return valorMinimo; } 
public void setValorMinimo(Double valorMinimo) { this.valorMinimo = valorMinimo; } 

public String getCodigoTabelaPreco() { return codigoTabelaPreco; } 
public void setCodigoTabelaPreco(String codigoTabelaPreco) { this.codigoTabelaPreco = codigoTabelaPreco; } 

public String getTipoRestricao() { return tipoRestricao; } 
public void setTipoRestricao(String tipoRestricao) { this.tipoRestricao = tipoRestricao; } 

public String getCodigoRestricao() { return codigoRestricao; } 
public void setCodigoRestricao(String codigoRestricao) { this.codigoRestricao = codigoRestricao; } 

public String getTipoVenda() { return tipoVenda; } 
public void setTipoVenda(String tipoVenda) { this.tipoVenda = tipoVenda; } 

public Double getMargemMinima() { return margemMinima; } 
public void setMargemMinima(Double margemMinima) { this.margemMinima = margemMinima; } 

public Double getAcrescimoDescontoMaximo() { return acrescimoDescontoMaximo; } 
public void setAcrescimoDescontoMaximo(Double acrescimoDescontoMaximo) { this.acrescimoDescontoMaximo = acrescimoDescontoMaximo; } 

public String getTipoPrazo() { return tipoPrazo; } 
public void setTipoPrazo(String tipoPrazo) { this.tipoPrazo = tipoPrazo; } 

public String getCodigoUnidade() { return codigoUnidade; } 
public void setCodigoUnidade(String codigoUnidade) { this.codigoUnidade = codigoUnidade; } 

public String getTipoEntrada() { return tipoEntrada; } 
public void setTipoEntrada(String tipoEntrada) { this.tipoEntrada = tipoEntrada; } 

public String getVendaBoleto() { return vendaBoleto; } 
public void setVendaBoleto(String vendaBoleto) { this.vendaBoleto = vendaBoleto; } 

public String getFormaParcela() { return formaParcela; } 
public void setFormaParcela(String formaParcela) { this.formaParcela = formaParcela; } 

public Double getValorMinParcela() { return valorMinParcela; } 
public void setValorMinParcela(Double valorMinParcela) { this.valorMinParcela = valorMinParcela; } 

public Long getDiasMinParcela() { return diasMinParcela; } 
public void setDiasMinParcela(Long diasMinParcela) { this.diasMinParcela = diasMinParcela;} 

public Long getDiasMaxParcela() { return diasMaxParcela; } 
public void setDiasMaxParcela(Long diasMaxParcela) { this.diasMaxParcela = diasMaxParcela; } 

public Long getQtdParcela() { return qtdParcela; } 
public void setQtdParcela(Long qtdParcela) { this.qtdParcela = qtdParcela; } 

public Long getQtdMinimaDeItens() { return qtdMinimaDeItens; } 
public void setQtdMinimaDeItens(Long qtdMinimaDeItens) { this.qtdMinimaDeItens = qtdMinimaDeItens; } 

public String getUsaPlanoFV() { return usaPlanoFV; } 
public void setUsaPlanoFV(String usaPlanoFV) { this.usaPlanoFV = usaPlanoFV; } 

/**
 * Acts like the one-argument constructor plus descricao, which gives toString both parts it
 * prints.
 */
public PlanoPagamento(String codigo, String descricao){
  this.codigo = codigo;
  this.descricao = descricao;
}

/**
 * With a non-empty codigo the result is codigo, a dash, then descricao; for example codigo "10"
 * and descricao "30 DIAS" give "10-30 DIAS". With an empty codigo the descricao reference itself
 * is returned, which is null if it was never set.
 */
@Override
public String toString(){
    return (!this.codigo.equals(""))?this.codigo+"-"+this.descricao:this.descricao; 
}

    /**
     * Always returns null, so nothing that relies on GenericClass.getId can tell these records
     * apart. equals and hashCode are not overridden either, so two instances with the same codigo
     * count as different objects in collections.
     */
    @Override
    public Long getId() {
        return null;
    }
    
}
