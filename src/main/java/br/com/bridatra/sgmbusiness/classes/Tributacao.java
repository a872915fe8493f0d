/*
 * Holds one set of tax parameters keyed by codigoST as a mutable bean. Values enter through one of
 * three constructors or through the setters, and leave through the matching getters; no
 * calculation, validation or cross-field rule is applied. Every field is a boxed Long, Double or
 * String, so any of them may be null, and unboxing a null one into arithmetic throws
 * NullPointerException. getId, required by GenericClass, returns null, so the key has to be read
 * with getCodigoST. No equals or hashCode is declared, so two instances with the same codigoST are
 * still distinct in sets and maps.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class Tributacao implements GenericClass{
	
	/**
	 * Key of the record. It is the only value the one-argument constructor sets, and the value to
	 * read wherever an identifier is needed, because getId does not return it.
	 */
	private Long codigoST;
	/**
	 * Upper-case field name. The constructor and setIVA assign it without this. because the
	 * parameter iVA differs only in case, and Java treats it as a different identifier that does
	 * not shadow the field.
	 */
	private Double IVA;
	private Double aliqICMS1;
	private Double aliqICMS2;
	private Double perDescCusto;
	private Double pauta;
	/**
	 * Stored as free text. Nothing here ties it to descricaoSitTribut, so the two are set and read
	 * independently.
	 */
	private String sitTribut;
	/**
	 * Typed Double even though it is named as a code. Comparing two boxed Doubles with == tests
	 * object identity, not numeric value, so compare the unboxed values or use equals.
	 */
	private Double codICM;
	private Double codICMTab;
	private Long codFiscal;
	private Long codFiscalInter;
	private Double codICMPF;
	private Double perDescICMIsencao;
	private Double percBaseRedst;
	private Double percBaseRedstFonte;
	private Double codiICMTabPF;
	/**
	 * Flag-like values are kept as plain String. The class neither limits them to a fixed set nor
	 * interprets them. usaValorUltEntBaseST and usaValorUltEntBaseST2 are separate fields with
	 * separate accessors.
	 */
	private String usaValorUltEntBaseST;
	private String usaValorUltEntBaseST2;
	/**
	 * perAcrescimoPF and the similarly named perAcrescismoPF are two distinct fields. Setting one
	 * leaves the other unchanged, so the caller must use the accessor that matches its data.
	 */
	private Double perAcrescimoPF;
	private Double percDescPIS;
	private Double percDescCOFINS;
	private String mostrarPVendaSemST;
	private Double perDescPISSuframa;
	private Double perDescSuframa;
	private String utilizaPercBaseRedPF;
	private Double percBaseRedConsumidor;
	private Double perBaseRednrpa;
	/**
	 * The Fonte values are stored apart from aliqICMS1, aliqICMS2 and IVA. No code here copies or
	 * derives one set from the other.
	 */
	private Double aliqICMS2Fonte;
	private Double aliqICMS1Fonte;
	private Double IVAFonte;
	private String tipoCalculognre;
	private Double perAcrescismoPF;
	private Double percRedPVendaSimplesnac;
	private String aplicaAcrescPJIsenta;
	private Double perDescRepasse;
	private String mostrarPVendaSemIPI;
	private Double percBaseRed;
	private String obs;
	private Double percBaseSTRJ;
	private String usaVLUltEntMedioBaseST;
	private String agregarIPICalculoST;
	private String descricaoSitTribut;
	
	/**
	 * Leaves every field null, so all values must come from the setters.
	 */
	public Tributacao() {
		
	}
	
	/**
	 * Sets only the key; every other field stays null until a setter fills it.
	 */
	public Tributacao(Long codigoST){
		this.codigoST = codigoST;
	}
	
	/**
	 * Assigns each parameter to the field of the same position. Many neighbouring parameters share
	 * the type Double or String, so swapping two arguments still compiles and silently stores the
	 * values in the wrong fields.
	 */
	public Tributacao(Long codigoST, Double iVA, Double aliqICMS1,
			Double aliqICMS2, Double perDescCusto, Double pauta,
			String sitTribut, Double codICM, Double codICMTab, Long codFiscal,
			Long codFiscalInter, Double codICMPF, Double perDescICMIsencao,
			Double percBaseRedst, Double percBaseRedstFonte,
			Double codiICMTabPF, String usaValorUltEntBaseST,
			String usaValorUltEntBaseST2, Double perAcrescimoPF,
			Double percDescPIS, Double percDescCOFINS,
			String mostrarPVendaSemST, Double perDescPISSuframa,
			Double perDescSuframa, String utilizaPercBaseRedPF,
			Double percBaseRedConsumidor, Double perBaseRednrpa,
			Double aliqICMS2Fonte, Double aliqICMS1Fonte, Double iVAFonte,
			String tipoCalculognre, Double perAcrescismoPF,
			Double percRedPVendaSimplesnac, String aplicaAcrescPJIsenta,
			Double perDescRepasse, String mostrarPVendaSemIPI,
			Double percBaseRed, String obs, Double percBaseSTRJ,
			String usaVLUltEntMedioBaseST, String agregarIPICalculoST,
			String descricaoSitTribut) {
		super();
		this.codigoST = codigoST;
		// The unqualified assignment reaches the field because IVA and iVA are different
		// identifiers. IVAFonte is assigned the same way further down.
		IVA = iVA;
		this.aliqICMS1 = aliqICMS1;
		this.aliqICMS2 = aliqICMS2;
		this.perDescCusto = perDescCusto;
		this.pauta = pauta;
		this.sitTribut = sitTribut;
		this.codICM = codICM;
		this.codICMTab = codICMTab;
		this.codFiscal = codFiscal;
		this.codFiscalInter = codFiscalInter;
		this.codICMPF = codICMPF;
		this.perDescICMIsencao = perDescICMIsencao;
		this.percBaseRedst = percBaseRedst;
		this.percBaseRedstFonte = percBaseRedstFonte;
		this.codiICMTabPF = codiICMTabPF;
		this.usaValorUltEntBaseST = usaValorUltEntBaseST;
		this.usaValorUltEntBaseST2 = usaValorUltEntBaseST2;
		this.perAcrescimoPF = perAcrescimoPF;
		this.percDescPIS = percDescPIS;
		this.percDescCOFINS = percDescCOFINS;
		this.mostrarPVendaSemST = mostrarPVendaSemST;
		this.perDescPISSuframa = perDescPISSuframa;
		this.perDescSuframa = perDescSuframa;
		this.utilizaPercBaseRedPF = utilizaPercBaseRedPF;
		this.percBaseRedConsumidor = percBaseRedConsumidor;
		this.perBaseRednrpa = perBaseRednrpa;
		this.aliqICMS2Fonte = aliqICMS2Fonte;
		this.aliqICMS1Fonte = aliqICMS1Fonte;
		IVAFonte = iVAFonte;
		this.tipoCalculognre = tipoCalculognre;
		this.perAcrescismoPF = perAcrescismoPF;
		this.percRedPVendaSimplesnac = percRedPVendaSimplesnac;
		this.aplicaAcrescPJIsenta = aplicaAcrescPJIsenta;
		this.perDescRepasse = perDescRepasse;
		this.mostrarPVendaSemIPI = mostrarPVendaSemIPI;
		this.percBaseRed = percBaseRed;
		this.obs = obs;
		this.percBaseSTRJ = percBaseSTRJ;
		this.usaVLUltEntMedioBaseST = usaVLUltEntMedioBaseST;
		this.agregarIPICalculoST = agregarIPICalculoST;
		this.descricaoSitTribut = descricaoSitTribut;
	}

	public Long getCodigoST() {
		return codigoST;
	}

	public void setCodigoST(Long codigoST) {
		this.codigoST = codigoST;
	}

	public Double getIVA() {
		return IVA;
	}

	/**
	 * Accepts null, which clears the value. There is no range check, so a negative or out-of-scale
	 * percentage is stored exactly as given.
	 */
	public void setIVA(Double iVA) {
		IVA = iVA;
	}

	public Double getAliqICMS1() {
		return aliqICMS1;
	}

	public void setAliqICMS1(Double aliqICMS1) {
		this.aliqICMS1 = aliqICMS1;
	}

	public Double getAliqICMS2() {
		return aliqICMS2;
	}

	public void setAliqICMS2(Double aliqICMS2) {
		this.aliqICMS2 = aliqICMS2;
	}

	public Double getPerDescCusto() {
		return perDescCusto;
	}

	public void setPerDescCusto(Double perDescCusto) {
		this.perDescCusto = perDescCusto;
	}

	public Double getPauta() {
		return pauta;
	}

	public void setPauta(Double pauta) {
		this.pauta = pauta;
	}

	public String getSitTribut() {
		return sitTribut;
	}

	public void setSitTribut(String sitTribut) {
		this.sitTribut = sitTribut;
	}

	public Double getCodICM() {
		return codICM;
	}

	public void setCodICM(Double codICM) {
		this.codICM = codICM;
	}

	public Double getCodICMTab() {
		return codICMTab;
	}

	public void setCodICMTab(Double codICMTab) {
		this.codICMTab = codICMTab;
	}

	public Long getCodFiscal() {
		return codFiscal;
	}

	public void setCodFiscal(Long codFiscal) {
		this.codFiscal = codFiscal;
	}

	public Long getCodFiscalInter() {
		return codFiscalInter;
	}

	public void setCodFiscalInter(Long codFiscalInter) {
		this.codFiscalInter = codFiscalInter;
	}

	public Double getCodICMPF() {
		return codICMPF;
	}

	public void setCodICMPF(Double codICMPF) {
		this.codICMPF = codICMPF;
	}

	public Double getPerDescICMIsencao() {
		return perDescICMIsencao;
	}

	public void setPerDescICMIsencao(Double perDescICMIsencao) {
		this.perDescICMIsencao = perDescICMIsencao;
	}

	public Double getPercBaseRedst() {
		return percBaseRedst;
	}

	public void setPercBaseRedst(Double percBaseRedst) {
		this.percBaseRedst = percBaseRedst;
	}

	public Double getPercBaseRedstFonte() {
		return percBaseRedstFonte;
	}

	public void setPercBaseRedstFonte(Double percBaseRedstFonte) {
		this.percBaseRedstFonte = percBaseRedstFonte;
	}

	public Double getCodiICMTabPF() {
		return codiICMTabPF;
	}

	public void setCodiICMTabPF(Double codiICMTabPF) {
		this.codiICMTabPF = codiICMTabPF;
	}

	public String getUsaValorUltEntBaseST() {
		return usaValorUltEntBaseST;
	}

	public void setUsaValorUltEntBaseST(String usaValorUltEntBaseST) {
		this.usaValorUltEntBaseST = usaValorUltEntBaseST;
	}

	public String getUsaValorUltEntBaseST2() {
		return usaValorUltEntBaseST2;
	}

	public void setUsaValorUltEntBaseST2(String usaValorUltEntBaseST2) {
		this.usaValorUltEntBaseST2 = usaValorUltEntBaseST2;
	}

	public Double getPerAcrescimoPF() {
		return perAcrescimoPF;
	}

	public void setPerAcrescimoPF(Double perAcrescimoPF) {
		this.perAcrescimoPF = perAcrescimoPF;
	}

	public Double getPercDescPIS() {
		return percDescPIS;
	}

	public void setPercDescPIS(Double percDescPIS) {
		this.percDescPIS = percDescPIS;
	}

	public Double getPercDescCOFINS() {
		return percDescCOFINS;
	}

	public void setPercDescCOFINS(Double percDescCOFINS) {
		this.percDescCOFINS = percDescCOFINS;
	}

	public String getMostrarPVendaSemST() {
		return mostrarPVendaSemST;
	}

	public void setMostrarPVendaSemST(String mostrarPVendaSemST) {
		this.mostrarPVendaSemST = mostrarPVendaSemST;
	}

	public Double getPerDescPISSuframa() {
		return perDescPISSuframa;
	}

	public void setPerDescPISSuframa(Double perDescPISSuframa) {
		this.perDescPISSuframa = perDescPISSuframa;
	}

	public Double getPerDescSuframa() {
		return perDescSuframa;
	}

	public void setPerDescSuframa(Double perDescSuframa) {
		this.perDescSuframa = perDescSuframa;
	}

	public String getUtilizaPercBaseRedPF() {
		return utilizaPercBaseRedPF;
	}

	public void setUtilizaPercBaseRedPF(String utilizaPercBaseRedPF) {
		this.utilizaPercBaseRedPF = utilizaPercBaseRedPF;
	}

	public Double getPercBaseRedConsumidor() {
		return percBaseRedConsumidor;
	}

	public void setPercBaseRedConsumidor(Double percBaseRedConsumidor) {
		this.percBaseRedConsumidor = percBaseRedConsumidor;
	}

	public Double getPerBaseRednrpa() {
		return perBaseRednrpa;
	}

	public void setPerBaseRednrpa(Double perBaseRednrpa) {
		this.perBaseRednrpa = perBaseRednrpa;
	}

	public Double getAliqICMS2Fonte() {
		return aliqICMS2Fonte;
	}

	public void setAliqICMS2Fonte(Double aliqICMS2Fonte) {
		this.aliqICMS2Fonte = aliqICMS2Fonte;
	}

	public Double getAliqICMS1Fonte() {
		return aliqICMS1Fonte;
	}

	public void setAliqICMS1Fonte(Double aliqICMS1Fonte) {
		this.aliqICMS1Fonte = aliqICMS1Fonte;
	}

	public Double getIVAFonte() {
		return IVAFonte;
	}

	/**
	 * Writes IVAFonte only; IVA keeps its own value.
	 */
	public void setIVAFonte(Double iVAFonte) {
		IVAFonte = iVAFonte;
	}

	public String getTipoCalculognre() {
		return tipoCalculognre;
	}

	public void setTipoCalculognre(String tipoCalculognre) {
		this.tipoCalculognre = tipoCalculognre;
	}

	public Double getPerAcrescismoPF() {
		return perAcrescismoPF;
	}

	/**
	 * Updates only perAcrescismoPF; getPerAcrescimoPF keeps returning its own, separate field.
	 */
	public void setPerAcrescismoPF(Double perAcrescismoPF) {
		this.perAcrescismoPF = perAcrescismoPF;
	}

	public Double getPercRedPVendaSimplesnac() {
		return percRedPVendaSimplesnac;
	}

	public void setPercRedPVendaSimplesnac(Double percRedPVendaSimplesnac) {
		this.percRedPVendaSimplesnac = percRedPVendaSimplesnac;
	}

	public String getAplicaAcrescPJIsenta() {
		return aplicaAcrescPJIsenta;
	}

	public void setAplicaAcrescPJIsenta(String aplicaAcrescPJIsenta) {
		this.aplicaAcrescPJIsenta = aplicaAcrescPJIsenta;
	}

	public Double getPerDescRepasse() {
		return perDescRepasse;
	}

	public void setPerDescRepasse(Double perDescRepasse) {
		this.perDescRepasse = perDescRepasse;
	}

	public String getMostrarPVendaSemIPI() {
		return mostrarPVendaSemIPI;
	}

	public void setMostrarPVendaSemIPI(String mostrarPVendaSemIPI) {
		this.mostrarPVendaSemIPI = mostrarPVendaSemIPI;
	}

	public Double getPercBaseRed() {
		return percBaseRed;
	}

	public void setPercBaseRed(Double percBaseRed) {
		this.percBaseRed = percBaseRed;
	}

	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	public Double getPercBaseSTRJ() {
		return percBaseSTRJ;
	}

	public void setPercBaseSTRJ(Double percBaseSTRJ) {
		this.percBaseSTRJ = percBaseSTRJ;
	}

	public String getUsaVLUltEntMedioBaseST() {
		return usaVLUltEntMedioBaseST;
	}

	public void setUsaVLUltEntMedioBaseST(String usaVLUltEntMedioBaseST) {
		this.usaVLUltEntMedioBaseST = usaVLUltEntMedioBaseST;
	}

	public String getAgregarIPICalculoST() {
		return agregarIPICalculoST;
	}

	public void setAgregarIPICalculoST(String agregarIPICalculoST) {
		this.agregarIPICalculoST = agregarIPICalculoST;
	}

	public String getDescricaoSitTribut() {
		return descricaoSitTribut;
	}

	public void setDescricaoSitTribut(String descricaoSitTribut) {
		this.descricaoSitTribut = descricaoSitTribut;
	}

	/**
	 * Returns null for every instance, whatever codigoST holds. Code that reaches this object
	 * through GenericClass gets no identifier from this method.
	 */
	@Override
	public Long getId() {
		return null;
	}
	
	
}
