/*
 * Carries one promotional-price record as a mutable bean: a fixed price and a tax value as
 * Doubles, and every other attribute, including the validity dates, as a String. Values enter
 * through the positional constructor, the single-code constructor or setters, and come back
 * unchanged through getters. No method here filters, compares or validates them, so any rule about
 * which promotion applies lives in the calling code. getId always returns null, and toString is
 * inherited from Object.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class PrecoPromocional implements GenericClass{
    
    /**
     * Declared first, but the full constructor takes it as the eighth argument, right after
     * codigoCliente.
     */
    private String codPrecoProm;
    private String codigoProduto;
    private String codigoRegiao;
    /**
     * Boxed and nullable; unboxing a missing price into a double throws NullPointerException.
     */
    private Double precoFixo;
    private String codigoPlanoPagamentoMaximo;
    /**
     * The start and end of validity are plain text with no parsing. A caller comparing them as
     * Strings gets a lexical order, not a date order, unless the format makes the two agree.
     */
    private String dtInicioVigencia;
    private String dtFimVigencia;
    private String codigoCliente;
    /**
     * This and the other option fields are free Strings; no set of allowed values is enforced
     * here.
     */
    private String utilizaPrecoFixoRede;
    private String utilizaPrecoFixoFamilia;
    private String codigoUsuario;
    private String codigoPraca;
    private String apenasPlPagMax;
    private String codigoSupervisor;
    private String codigoAuxiliar;
    private String origemPedido;
    private String codigoUnidade;
    private String codigoAtividade;
    private String codigoRede;
    private String aplicaDescontoSimples;
    private String classeVenda;
    private String agregarST;
    private Double valorST; 
    private String aceitaDescPrecoFixo;
    private String consideraPrecoSemImposto;
    private String prioritaria;
    private String codigoGrupoCliente;
    
    
      
    /**
     * Leaves every field null, including both Doubles.
     */
    public PrecoPromocional(){}

    /**
     * Sets only codPrecoProm; every other field stays null until a setter fills it.
     */
    public PrecoPromocional(String codPrecoProm){
      this.codPrecoProm = codPrecoProm;
    }

    /**
     * Parameter order does not follow field order: codPrecoProm comes eighth, after codigoCliente,
     * although it is the first field declared. Of the 27 parameters only precoFixo (third) and
     * valorST (23rd) are Double. A misplaced String argument therefore compiles and ends up in the
     * wrong field.
     */
    public PrecoPromocional(String codigoProduto, String codigoRegiao, Double precoFixo, String codigoPlanoPagamentoMaximo, String dtInicioVigencia, String dtFimVigencia, String codigoCliente, String codPrecoProm, String utilizaPrecoFixoRede, String utilizaPrecoFixoFamilia, String codigoUsuario, String codigoPraca, String apenasPlPagMax, String codigoSupervisor, String codigoAuxiliar, String origemPedido, String codigoUnidade, String codigoAtividade, String codigoRede, String aplicaDescontoSimples, String classeVenda, String agregarST, Double valorST, String aceitaDescPrecoFixo, String consideraPrecoSemImposto, String prioritaria, String codigoGrupoCliente) {  
    this.codigoProduto = codigoProduto;
    this.codigoRegiao = codigoRegiao;
    this.precoFixo = precoFixo;
    this.codigoPlanoPagamentoMaximo = codigoPlanoPagamentoMaximo;
    this.dtInicioVigencia = dtInicioVigencia;
    this.dtFimVigencia = dtFimVigencia;
    this.codigoCliente = codigoCliente;
    this.codPrecoProm = codPrecoProm;
    this.utilizaPrecoFixoRede = utilizaPrecoFixoRede;
    this.utilizaPrecoFixoFamilia = utilizaPrecoFixoFamilia;
    this.codigoUsuario = codigoUsuario;
    this.codigoPraca = codigoPraca;
    this.apenasPlPagMax = apenasPlPagMax;
    this.codigoSupervisor = codigoSupervisor;
    this.codigoAuxiliar = codigoAuxiliar;
    this.origemPedido = origemPedido;
    this.codigoUnidade = codigoUnidade;
    this.codigoAtividade = codigoAtividade;
    this.codigoRede = codigoRede;
    this.aplicaDescontoSimples = aplicaDescontoSimples;
    this.classeVenda = classeVenda;
    this.agregarST = agregarST;
    this.valorST = valorST;
    this.aceitaDescPrecoFixo = aceitaDescPrecoFixo; 
    this.consideraPrecoSemImposto = consideraPrecoSemImposto;
    this.prioritaria = prioritaria;
    this.codigoGrupoCliente = codigoGrupoCliente;
}



/**
 * Getters and setters are plain field reads and writes, with no checks, copies or side effects.
 */
public String getCodigoProduto() { return codigoProduto; } 
public void setCodigoProduto(String codigoProduto) { this.codigoProduto = codigoProduto; } 

public String getCodigoRegiao() { return codigoRegiao; } 
public void setCodigoRegiao(String codigoRegiao) { this.codigoRegiao = codigoRegiao; } 

public Double getPrecoFixo() { return precoFixo; } 
public void setPrecoFixo(Double precoFixo) { this.precoFixo = precoFixo; } 

public String getCodigoPlanoPagamentoMaximo() { return codigoPlanoPagamentoMaximo; } 
public void setCodigoPlanoPagamentoMaximo(String codigoPlanoPagamentoMaximo) { this.codigoPlanoPagamentoMaximo = codigoPlanoPagamentoMaximo; } 

public String getDtInicioVigencia() { return dtInicioVigencia; } 
public void setDtInicioVigencia(String dtInicioVigencia) { this.dtInicioVigencia = dtInicioVigencia; } 

public String getDtFimVigencia() { return dtFimVigencia; } 
public void setDtFimVigencia(String dtFimVigencia) { this.dtFimVigencia = dtFimVigencia; } 

public String getCodigoCliente() { return codigoCliente; } 
public void setCodigoCliente(String codigoCliente) { this.codigoCliente = codigoCliente; } 

public String getCodPrecoProm() { return codPrecoProm; } 
public void setCodPrecoProm(String codPrecoProm) { this.codPrecoProm = codPrecoProm; } 

public String getUtilizaPrecoFixoRede() { return utilizaPrecoFixoRede; } 
public void setUtilizaPrecoFixoRede(String utilizaPrecoFixoRede) { this.utilizaPrecoFixoRede = utilizaPrecoFixoRede; } 

public String getUtilizaPrecoFixoFamilia() { return utilizaPrecoFixoFamilia; } 
public void setUtilizaPrecoFixoFamilia(String utilizaPrecoFixoFamilia) { this.utilizaPrecoFixoFamilia = utilizaPrecoFixoFamilia; } 

public String getCodigoUsuario() { return codigoUsuario; } 
public void setCodigoUsuario(String codigoUsuario) { this.codigoUsuario = codigoUsuario; } 

public String getCodigoPraca() { return codigoPraca; } 
public void setCodigoPraca(String codigoPraca) { this.codigoPraca = codigoPraca; } 

public String getApenasPlPagMax() { return apenasPlPagMax; } 
public void setApenasPlPagMax(String apenasPlPagMax) { this.apenasPlPagMax = apenasPlPagMax; } 

public String getCodigoSupervisor() { return codigoSupervisor; } 
public void setCodigoSupervisor(String codigoSupervisor) { this.codigoSupervisor = codigoSupervisor; } 

public String getCodigoAuxiliar() { return codigoAuxiliar; } 
public void setCodigoAuxiliar(String codigoAuxiliar) { this.codigoAuxiliar = codigoAuxiliar; } 

public String getOrigemPedido() { return origemPedido; } 
public void setOrigemPedido(String origemPedido) { this.origemPedido = origemPedido; } 

public String getCodigoUnidade() { return codigoUnidade; } 
public void setCodigoUnidade(String codigoUnidade) { this.codigoUnidade = codigoUnidade; } 

public String getCodigoAtividade() { return codigoAtividade; } 
public void setCodigoAtividade(String codigoAtividade) { this.codigoAtividade = codigoAtividade; } 

public String getCodigoRede() { return codigoRede; } 
public void setCodigoRede(String codigoRede) { this.codigoRede = codigoRede;  } 

public String getAplicaDescontoSimples() { return aplicaDescontoSimples; } 
public void setAplicaDescontoSimples(String aplicaDescontoSimples) { this.aplicaDescontoSimples = aplicaDescontoSimples;} 

public String getClasseVenda() { return classeVenda; } 
public void setClasseVenda(String classeVenda) { this.classeVenda = classeVenda; } 

public String getAgregarST() { return agregarST; } 
public void setAgregarST(String agregarST) { this.agregarST = agregarST; } 

public Double getValorST() { return valorST; } 
/**
 * Stores its argument in valorST whatever the parameter is called, so getValorST returns exactly
 * what was set here.
 */
public void setValorST(Double porcentagemdeST) { this.valorST = porcentagemdeST; } 

public String getAceitaDescPrecoFixo() { return aceitaDescPrecoFixo; } 
public void setAceitaDescPrecoFixo(String aceitaDescPrecoFixo) { this.aceitaDescPrecoFixo = aceitaDescPrecoFixo; } 

public String getConsideraPrecoSemImposto() { return consideraPrecoSemImposto; } 
public void setConsideraPrecoSemImposto(String consideraPrecoSemImposto) { this.consideraPrecoSemImposto = consideraPrecoSemImposto; } 

public String getPrioritaria() { return prioritaria; } 
public void setPrioritaria(String prioritaria) { this.prioritaria = prioritaria; } 

public String getCodigoGrupoCliente() { return codigoGrupoCliente; } 
public void setCodigoGrupoCliente(String codigoGrupoCliente) { this.codigoGrupoCliente = codigoGrupoCliente; } 
    
    /**
     * Always returns null. equals and hashCode are not overridden either, so two instances with
     * the same codPrecoProm are distinct objects in collections.
     */
    @Override
    public Long getId() {
        return null;
    }
    
}
