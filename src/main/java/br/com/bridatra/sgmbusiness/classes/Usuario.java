/*
 * A mutable data holder for one Usuario record, with twenty-five private fields, three
 * constructors and a getter and setter pair for every field. It does no validation, defaulting or
 * derived calculation, so each accessor stores or returns exactly what it was given. Every field
 * is a boxed type or a String, so any of them can be null. Numeric fields have no range checks,
 * and dataNascimento and telefone are kept as raw text with no format enforced. It implements
 * GenericClass, but it does not use idUsuario for that interface's id.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Usuario  implements GenericClass {
	
	private Long    idUsuario;
	private String  nome;
	private String  login;
	private String  senha;
	private String  codigoRCA;
	/**
	 * Held as a bare Long with no object reference, so nothing here checks that it matches an
	 * existing record.
	 */
	private Long    idSuperior;
	private String  monitorado;
	private Long    idPerfil;
	/**
	 * Only read and overwritten through its accessors; this class never advances, resets or checks
	 * the value.
	 */
	private Long    proximoNumeroPedForca;
	private String  usaContaCorrente;
	/**
	 * This and the other Double fields are boxed, so an unset value is null, and unboxing it in
	 * arithmetic throws NullPointerException. Being binary floating point, sums are not exact
	 * decimals: 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private Double  valorMinimoVenda;
	private Double  limiteCredito;
	private Double  saldoVerbaDisponivel;
	private Double  percentualComissao;
	private String  sexo;
	/**
	 * Kept as a String with no parsing, so any ordering or date arithmetic on it needs the caller
	 * to parse it first.
	 */
	private String  dataNascimento;
	private String  tipoComissao;
	private Double  valorLimiteInadimplencia;
	private String  restringeVendaClienteRotaDia;
	private Double  percentualMaximoAcrescimo;
	private String  usaContaCorrenteRCA;
	private Double  pesoMinimoPedido;
	private Double  valorMinimoPedidoRCA;
	/**
	 * Plain text with no format or length check; whatever is set is returned unchanged.
	 */
	private String  telefone;
	private Double  acrescimoPreco;
	
	/**
	 * Leaves every field null, so the record must be filled through the setters before any field
	 * is read as a value.
	 */
	public Usuario() {
	}

	/**
	 * Sets only idUsuario and leaves the other twenty-four fields null.
	 */
	public Usuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}
	
	/**
	 * Assigns each of the twenty-five arguments to the field of the same name, in parameter order.
	 * Many neighbouring parameters share a type, such as the run of four Doubles from
	 * valorMinimoVenda to percentualComissao. Swapping two of them at a call site still compiles
	 * and silently stores values in the wrong fields.
	 */
	public Usuario(Long idUsuario, String nome, String login, String senha, String codigoRCA, Long idSuperior,
			String monitorado, Long idPerfil, Long proximoNumeroPedForca, String usaContaCorrente,
			Double valorMinimoVenda, Double limiteCredito, Double saldoVerbaDisponivel, Double percentualComissao,
			String sexo, String dataNascimento, String tipoComissao, Double valorLimiteInadimplencia,
			String restringeVendaClienteRotaDia, Double percentualMaximoAcrescimo, String usaContaCorrenteRCA,
			Double pesoMinimoPedido, Double valorMinimoPedidoRCA, String telefone, Double acrescimoPreco) {
		super();
		this.idUsuario = idUsuario;
		this.nome = nome;
		this.login = login;
		this.senha = senha;
		this.codigoRCA = codigoRCA;
		this.idSuperior = idSuperior;
		this.monitorado = monitorado;
		this.idPerfil = idPerfil;
		this.proximoNumeroPedForca = proximoNumeroPedForca;
		this.usaContaCorrente = usaContaCorrente;
		this.valorMinimoVenda = valorMinimoVenda;
		this.limiteCredito = limiteCredito;
		this.saldoVerbaDisponivel = saldoVerbaDisponivel;
		this.percentualComissao = percentualComissao;
		this.sexo = sexo;
		this.dataNascimento = dataNascimento;
		this.tipoComissao = tipoComissao;
		this.valorLimiteInadimplencia = valorLimiteInadimplencia;
		this.restringeVendaClienteRotaDia = restringeVendaClienteRotaDia;
		this.percentualMaximoAcrescimo = percentualMaximoAcrescimo;
		this.usaContaCorrenteRCA = usaContaCorrenteRCA;
		this.pesoMinimoPedido = pesoMinimoPedido;
		this.valorMinimoPedidoRCA = valorMinimoPedidoRCA;
		this.telefone = telefone;
		this.acrescimoPreco = acrescimoPreco;
	}

	public Long getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getCodigoRCA() {
		return codigoRCA;
	}

	public void setCodigoRCA(String codigoRCA) {
		this.codigoRCA = codigoRCA;
	}

	public Long getIdSuperior() {
		return idSuperior;
	}

	public void setIdSuperior(Long idSuperior) {
		this.idSuperior = idSuperior;
	}

	public String getMonitorado() {
		return monitorado;
	}

	public void setMonitorado(String monitorado) {
		this.monitorado = monitorado;
	}

	public Long getIdPerfil() {
		return idPerfil;
	}

	public void setIdPerfil(Long idPerfil) {
		this.idPerfil = idPerfil;
	}

	public Long getProximoNumeroPedForca() {
		return proximoNumeroPedForca;
	}

	public void setProximoNumeroPedForca(Long proximoNumeroPedForca) {
		this.proximoNumeroPedForca = proximoNumeroPedForca;
	}

	public String getUsaContaCorrente() {
		return usaContaCorrente;
	}

	public void setUsaContaCorrente(String usaContaCorrente) {
		this.usaContaCorrente = usaContaCorrente;
	}

	public Double getValorMinimoVenda() {
		return valorMinimoVenda;
	}

	public void setValorMinimoVenda(Double valorMinimoVenda) {
		this.valorMinimoVenda = valorMinimoVenda;
	}

	public Double getLimiteCredito() {
		return limiteCredito;
	}

	public void setLimiteCredito(Double limiteCredito) {
		this.limiteCredito = limiteCredito;
	}

	public Double getSaldoVerbaDisponivel() {
		return saldoVerbaDisponivel;
	}

	public void setSaldoVerbaDisponivel(Double saldoVerbaDisponivel) {
		this.saldoVerbaDisponivel = saldoVerbaDisponivel;
	}

	public Double getPercentualComissao() {
		return percentualComissao;
	}

	public void setPercentualComissao(Double percentualComissao) {
		this.percentualComissao = percentualComissao;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getDataNascimento() {
		return dataNascimento;
	}

	public void setDataNascimento(String dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public String getTipoComissao() {
		return tipoComissao;
	}

	public void setTipoComissao(String tipoComissao) {
		this.tipoComissao = tipoComissao;
	}

	public Double getValorLimiteInadimplencia() {
		return valorLimiteInadimplencia;
	}

	public void setValorLimiteInadimplencia(Double valorLimiteInadimplencia) {
		this.valorLimiteInadimplencia = valorLimiteInadimplencia;
	}

	public String getRestringeVendaClienteRotaDia() {
		return restringeVendaClienteRotaDia;
	}

	public void setRestringeVendaClienteRotaDia(String restringeVendaClienteRotaDia) {
		this.restringeVendaClienteRotaDia = restringeVendaClienteRotaDia;
	}

	public Double getPercentualMaximoAcrescimo() {
		return percentualMaximoAcrescimo;
	}

	public void setPercentualMaximoAcrescimo(Double percentualMaximoAcrescimo) {
		this.percentualMaximoAcrescimo = percentualMaximoAcrescimo;
	}

	public String getUsaContaCorrenteRCA() {
		return usaContaCorrenteRCA;
	}

	public void setUsaContaCorrenteRCA(String usaContaCorrenteRCA) {
		this.usaContaCorrenteRCA = usaContaCorrenteRCA;
	}

	public Double getPesoMinimoPedido() {
		return pesoMinimoPedido;
	}

	public void setPesoMinimoPedido(Double pesoMinimoPedido) {
		this.pesoMinimoPedido = pesoMinimoPedido;
	}

	public Double getValorMinimoPedidoRCA() {
		return valorMinimoPedidoRCA;
	}

	public void setValorMinimoPedidoRCA(Double valorMinimoPedidoRCA) {
		this.valorMinimoPedidoRCA = valorMinimoPedidoRCA;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public Double getAcrescimoPreco() {
		return acrescimoPreco;
	}

	public void setAcrescimoPreco(Double acrescimoPreco) {
		this.acrescimoPreco = acrescimoPreco;
	}

	/**
	 * Always returns null, whatever idUsuario holds, so any code that reads the id through
	 * GenericClass sees no id for a Usuario. The key is reachable only through getIdUsuario.
	 */
	@Override
	public Long getId() {
		return null;
	}

}
