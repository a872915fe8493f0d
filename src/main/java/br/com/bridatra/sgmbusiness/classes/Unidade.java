/*
 * Stores a record keyed by codigo as a mutable bean: String fields plus a byte array in
 * logoEmpresa. Values are set through the constructors or setters and read back through getters,
 * with no validation or formatting. toString joins codigo and razaoSocial for display, while
 * getId, required by GenericClass, returns null. Without equals or hashCode, instances compare by
 * identity.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Unidade implements GenericClass {

	/**
	 * Key of the record. It is the only field the one-argument constructor sets, and the first
	 * part of toString.
	 */
	private String codigo;
	private String razaoSocial;
	/**
	 * CNPJ, UF, CEP and FAX are upper-case field names with accessors such as getCNPJ and setUF.
	 * JavaBeans introspection keeps a property name as is when its first two letters are upper
	 * case, so the property is CNPJ, not cNPJ.
	 */
	private String CNPJ;
	private String inscricaoEstadual;
	private String endereco;
	private String bairro;
	private String cidade; 
	private String UF;
	private String CEP; 
	private String telefone;
	private String FAX;
	private String tipoComissao;
	/**
	 * Option values are kept as text with no fixed set of allowed values; the class neither checks
	 * nor interprets them.
	 */
	private String consideraComissaoZero;
	private String aceitaVendaSemEst;
	private String bloquearPedAbaixoValMin;
	private String alterarCobBkchAuto;
	private String utilizaVendaPorEmb;
	private String tipoFreteAuto;
	private String lancarFretePesoAutFat;
	private String utilizaNFE;
	private String calcularIPIVenda;
	private String codCliUnidade;
	private String usaEstoqueDepFechado;
	private String usaWMS;
	private String autoServico;
	private String tipoPrecificacao;
	/**
	 * Held by reference: the constructor, getter and setter all pass the same array, so changing
	 * its bytes outside this object also changes what the object holds.
	 */
	private byte[] logoEmpresa;
	
	/**
	 * Leaves every field null; toString on such an instance gives "null-null".
	 */
	public Unidade() {
		
	}
	
	/**
	 * Sets only codigo. For codigo "10", toString gives "10-null" until razaoSocial is set.
	 */
	public Unidade(String codigo){
		this.codigo=codigo;
	}
	
	/**
	 * Assigns the parameters in order. All except logoEmpresa are String, so a swapped pair still
	 * compiles and silently lands in the wrong fields.
	 */
	public Unidade(String codigo, String razaoSocial, String cNPJ,
			String inscricaoEstadual, String endereco, String bairro,
			String cidade, String uF, String cEP, String telefone, String fAX,
			String tipoComissao, String consideraComissaoZero,
			String aceitaVendaSemEst, String bloquearPedAbaixoValMin,
			String alterarCobBkchAuto, String utilizaVendaPorEmb,
			String tipoFreteAuto, String lancarFretePesoAutFat,
			String utilizaNFE, String calcularIPIVenda, String codCliUnidade,
			String usaEstoqueDepFechado, String usaWMS, String autoServico,
			String tipoPrecificacao, byte[] logoEmpresa) {
		
		super();
		this.codigo = codigo;
		this.razaoSocial = razaoSocial;
		this.CNPJ = cNPJ;
		this.inscricaoEstadual = inscricaoEstadual;
		this.endereco = endereco;
		this.bairro = bairro;
		this.cidade = cidade;
		this.UF = uF;
		this.CEP = cEP;
		this.telefone = telefone;
		this.FAX = fAX;
		this.tipoComissao = tipoComissao;
		this.consideraComissaoZero = consideraComissaoZero;
		this.aceitaVendaSemEst = aceitaVendaSemEst;
		this.bloquearPedAbaixoValMin = bloquearPedAbaixoValMin;
		this.alterarCobBkchAuto = alterarCobBkchAuto;
		this.utilizaVendaPorEmb = utilizaVendaPorEmb;
		this.tipoFreteAuto = tipoFreteAuto;
		this.lancarFretePesoAutFat = lancarFretePesoAutFat;
		this.utilizaNFE = utilizaNFE;
		this.calcularIPIVenda = calcularIPIVenda;
		this.codCliUnidade = codCliUnidade;
		this.usaEstoqueDepFechado = usaEstoqueDepFechado;
		this.usaWMS = usaWMS;
		this.autoServico = autoServico;
		this.tipoPrecificacao = tipoPrecificacao;
		this.logoEmpresa = logoEmpresa;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getRazaoSocial() {
		return razaoSocial;
	}

	public void setRazaoSocial(String razaoSocial) {
		this.razaoSocial = razaoSocial;
	}

	public String getCNPJ() {
		return CNPJ;
	}

	public void setCNPJ(String cNPJ) {
		this.CNPJ = cNPJ;
	}

	public String getInscricaoEstadual() {
		return inscricaoEstadual;
	}

	public void setInscricaoEstadual(String inscricaoEstadual) {
		this.inscricaoEstadual = inscricaoEstadual;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getUF() {
		return UF;
	}

	public void setUF(String uF) {
		this.UF = uF;
	}

	public String getCEP() {
		return CEP;
	}

	public void setCEP(String cEP) {
		this.CEP = cEP;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getFAX() {
		return FAX;
	}

	public void setFAX(String fAX) {
		this.FAX = fAX;
	}

	public String getTipoComissao() {
		return tipoComissao;
	}

	public void setTipoComissao(String tipoComissao) {
		this.tipoComissao = tipoComissao;
	}

	public String getConsideraComissaoZero() {
		return consideraComissaoZero;
	}

	public void setConsideraComissaoZero(String consideraComissaoZero) {
		this.consideraComissaoZero = consideraComissaoZero;
	}

	public String getAceitaVendaSemEst() {
		return aceitaVendaSemEst;
	}

	public void setAceitaVendaSemEst(String aceitaVendaSemEst) {
		this.aceitaVendaSemEst = aceitaVendaSemEst;
	}

	public String getBloquearPedAbaixoValMin() {
		return bloquearPedAbaixoValMin;
	}

	public void setBloquearPedAbaixoValMin(String bloquearPedAbaixoValMin) {
		this.bloquearPedAbaixoValMin = bloquearPedAbaixoValMin;
	}

	public String getAlterarCobBkchAuto() {
		return alterarCobBkchAuto;
	}

	public void setAlterarCobBkchAuto(String alterarCobBkchAuto) {
		this.alterarCobBkchAuto = alterarCobBkchAuto;
	}

	public String getUtilizaVendaPorEmb() {
		return utilizaVendaPorEmb;
	}

	public void setUtilizaVendaPorEmb(String utilizaVendaPorEmb) {
		this.utilizaVendaPorEmb = utilizaVendaPorEmb;
	}

	public String getTipoFreteAuto() {
		return tipoFreteAuto;
	}

	public void setTipoFreteAuto(String tipoFreteAuto) {
		this.tipoFreteAuto = tipoFreteAuto;
	}

	public String getLancarFretePesoAutFat() {
		return lancarFretePesoAutFat;
	}

	public void setLancarFretePesoAutFat(String lancarFretePesoAutFat) {
		this.lancarFretePesoAutFat = lancarFretePesoAutFat;
	}

	public String getUtilizaNFE() {
		return utilizaNFE;
	}

	public void setUtilizaNFE(String utilizaNFE) {
		this.utilizaNFE = utilizaNFE;
	}

	public String getCalcularIPIVenda() {
		return calcularIPIVenda;
	}

	public void setCalcularIPIVenda(String calcularIPIVenda) {
		this.calcularIPIVenda = calcularIPIVenda;
	}

	public String getCodCliUnidade() {
		return codCliUnidade;
	}

	public void setCodCliUnidade(String codCliUnidade) {
		this.codCliUnidade = codCliUnidade;
	}

	public String getUsaEstoqueDepFechado() {
		return usaEstoqueDepFechado;
	}

	public void setUsaEstoqueDepFechado(String usaEstoqueDepFechado) {
		this.usaEstoqueDepFechado = usaEstoqueDepFechado;
	}

	public String getUsaWMS() {
		return usaWMS;
	}

	public void setUsaWMS(String usaWMS) {
		this.usaWMS = usaWMS;
	}

	public String getAutoServico() {
		return autoServico;
	}

	public void setAutoServico(String autoServico) {
		this.autoServico = autoServico;
	}

	public String getTipoPrecificacao() {
		return tipoPrecificacao;
	}

	public void setTipoPrecificacao(String tipoPrecificacao) {
		this.tipoPrecificacao = tipoPrecificacao;
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getLogoEmpresa() {
		return logoEmpresa;
	}

	public void setLogoEmpresa(byte[] logoEmpresa) {
		this.logoEmpresa = logoEmpresa;
	}

	@Override
	public String toString() {
		// String concatenation turns a null part into the text null. With codigo "7" and
		// razaoSocial "ABC" the result is "7-ABC".
		return codigo+"-"+razaoSocial;
	}

	@Override
	public Long getId() {
		// Always null, whatever codigo holds. codigo is a String and is never converted to the
		// Long this method returns.
		return null;
	}

	
}
