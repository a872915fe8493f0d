/*
 * Holds the figures kept for one product code and unit code pair: sale flags, several cost
 * measures, last-entry data, sales quantities and values by day and by month, stock amounts by
 * kind, commission rates and sale multiples, each with a getter and setter. Objects are built
 * empty or through a 38-argument constructor whose order matches field declaration order. Nothing
 * is computed: no totals, averages or available stock are derived from the stored fields, every
 * numeric value is a boxed Double that may be null, and getId yields null.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabprodutounidade", filled by ProdutoUnidadeDao.
 */
public class ProdutoUnidade implements GenericClass {

    /**
     * The two codes that tie this row to a unit and a product; both are plain text, and nothing in
     * this class checks that they match an existing Produto.
     */
    private String codigoUnidade;
    private String codigoProduto;
    /**
     * Yes/no-style settings such as this one, checaMultiploVendaBNF and controlaNumSerie are held
     * as String, so readers compare text and must handle null.
     */
    private String aceitaVendaFracionada;
    private String checaMultiploVendaBNF;
    /**
     * Several cost fields coexist (custoMedio, custoUltEnt, custoRep and those from custoContabil
     * down); each is stored independently, so updating one never changes another.
     */
    private Double custoMedio;
    private Double custoUltEnt;
    /**
     * Date of the last entry as raw text, with no parsing.
     */
    private String dataUltimaEntrada;
    private Double qtUltimaEntrada;
    /**
     * Monthly sold quantities sit in separate fields for the current month and the slots numbered
     * 1 to 3; there is no array or shifting here, so rolling months forward means reassigning each
     * field by hand.
     */
    private Double qtVendaMesAtual;
    private Double qtVendaMes1;
    private Double qtVendaMes2;
    private Double qtVendaMes3;
    /**
     * Quantity fields (qt...) and value fields (vl...) for the same period are unrelated here; for
     * example qtVendaDia 3 and vlVendaDia 30 give a unit price of 10 only if the caller divides
     * them.
     */
    private Double qtVendaDia;
    private Double vlVendaMes;
    private Double vlVendaDia;
    private Double qtVendaPerdidaDia;
    private Double qtVendaPerdidaMes;
    private Double qtComprada;
    /**
     * Three stock amounts are kept side by side and never combined here; any combined stock figure
     * must be worked out by the caller, with a null check on each Double.
     */
    private Double estoqueGerencial;
    private Double estoqueAvaria;
    private Double estoqueReservado;
    /**
     * Commission rates for the three seller kinds, stored as given with no range check, so the
     * scale (fraction or percent) is whatever the writer used.
     */
    private Double comissaoVendedorInterno;
    private Double comissaoVendedorExterno;
    private Double comissaoRepresentante;
    /**
     * Promotion text stored as one String; no list is built and no parsing is done here.
     */
    private String promocoes;
    private String prioridadeVenda;
    /**
     * Two multiples are kept, multiploVenda and multiploProduto; neither is used to round or check
     * quantities inside this class, and multiploProduto is separate from the Produto field of the
     * same name.
     */
    private Double multiploVenda;
    private Double multiploProduto;
    private Double custoRep;
    /**
     * Stored only; the class makes no price choice from this quantity.
     */
    private Double qtdMinimaPrecoAtacado;
    private Double precoEntrada;
    private Double custoContabil;
    private Double custoReal;
    private Double custoFinanceiro;
    private Double custoReposicao;
    /**
     * Kept apart from custoUltEnt above; the class neither copies one into the other nor checks
     * that they agree.
     */
    private Double custoUltimaEntrada;
    private Double valorUltimaEntrada;
    private String controlaNumSerie;

    /**
     * Leaves every field null, for filling through setters.
     */
    public ProdutoUnidade() {
    }

    /**
     * Argument order mirrors field order from codigoUnidade to controlaNumSerie; runs of Double
     * parameters mean a shifted argument compiles and silently lands in the neighbouring field,
     * e.g. passing custoUltEnt first would store it as custoMedio.
     */
    public ProdutoUnidade(String codigoUnidade, String codigoProduto, String aceitaVendaFracionada, String checaMultiploVendaBNF, Double custoMedio, Double custoUltEnt, String dataUltimaEntrada, Double qtUltimaEntrada, Double qtVendaMesAtual, Double qtVendaMes1, Double qtVendaMes2, Double qtVendaMes3, Double qtVendaDia, Double vlVendaMes, Double vlVendaDia, Double qtVendaPerdidaDia, Double qtVendaPerdidaMes, Double qtComprada, Double estoqueGerencial, Double estoqueAvaria, Double estoqueReservado, Double comissaoVendedorInterno, Double comissaoVendedorExterno, Double comissaoRepresentante, String promocoes, String prioridadeVenda, Double multiploVenda, Double multiploProduto, Double custoRep, Double qtdMinimaPrecoAtacado, Double precoEntrada, Double custoContabil, Double custoReal, Double custoFinanceiro, Double custoReposicao, Double custoUltimaEntrada, Double valorUltimaEntrada, String controlaNumSerie) {
        this.codigoUnidade = codigoUnidade;
        this.codigoProduto = codigoProduto;
        this.aceitaVendaFracionada = aceitaVendaFracionada;
        this.checaMultiploVendaBNF = checaMultiploVendaBNF;
        this.custoMedio = custoMedio;
        this.custoUltEnt = custoUltEnt;
        this.dataUltimaEntrada = dataUltimaEntrada;
        this.qtUltimaEntrada = qtUltimaEntrada;
        this.qtVendaMesAtual = qtVendaMesAtual;
        this.qtVendaMes1 = qtVendaMes1;
        this.qtVendaMes2 = qtVendaMes2;
        this.qtVendaMes3 = qtVendaMes3;
        this.qtVendaDia = qtVendaDia;
        this.vlVendaMes = vlVendaMes;
        this.vlVendaDia = vlVendaDia;
        this.qtVendaPerdidaDia = qtVendaPerdidaDia;
        this.qtVendaPerdidaMes = qtVendaPerdidaMes;
        this.qtComprada = qtComprada;
        this.estoqueGerencial = estoqueGerencial;
        this.estoqueAvaria = estoqueAvaria;
        this.estoqueReservado = estoqueReservado;
        this.comissaoVendedorInterno = comissaoVendedorInterno;
        this.comissaoVendedorExterno = comissaoVendedorExterno;
        this.comissaoRepresentante = comissaoRepresentante;
        this.promocoes = promocoes;
        this.prioridadeVenda = prioridadeVenda;
        this.multiploVenda = multiploVenda;
        this.multiploProduto = multiploProduto;
        this.custoRep = custoRep;
        this.qtdMinimaPrecoAtacado = qtdMinimaPrecoAtacado;
        this.precoEntrada = precoEntrada;
        this.custoContabil = custoContabil;
        this.custoReal = custoReal;
        this.custoFinanceiro = custoFinanceiro;
        this.custoReposicao = custoReposicao;
        this.custoUltimaEntrada = custoUltimaEntrada;
        this.valorUltimaEntrada = valorUltimaEntrada;
        this.controlaNumSerie = controlaNumSerie;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    /**
     * Every setter in this class stores its argument as given, null included, with no validation.
     */
    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getAceitaVendaFracionada() {
        return aceitaVendaFracionada;
    }

    public void setAceitaVendaFracionada(String aceitaVendaFracionada) {
        this.aceitaVendaFracionada = aceitaVendaFracionada;
    }

    public String getChecaMultiploVendaBNF() {
        return checaMultiploVendaBNF;
    }

    public void setChecaMultiploVendaBNF(String checaMultiploVendaBNF) {
        this.checaMultiploVendaBNF = checaMultiploVendaBNF;
    }

    /**
     * Returns the boxed Double, possibly null; unboxing a null into double throws
     * NullPointerException.
     */
    public Double getCustoMedio() {
        return custoMedio;
    }

    public void setCustoMedio(Double custoMedio) {
        this.custoMedio = custoMedio;
    }

    public Double getCustoUltEnt() {
        return custoUltEnt;
    }

    public void setCustoUltEnt(Double custoUltEnt) {
        this.custoUltEnt = custoUltEnt;
    }

    public String getDataUltimaEntrada() {
        return dataUltimaEntrada;
    }

    public void setDataUltimaEntrada(String dataUltimaEntrada) {
        this.dataUltimaEntrada = dataUltimaEntrada;
    }

    public Double getQtUltimaEntrada() {
        return qtUltimaEntrada;
    }

    public void setQtUltimaEntrada(Double qtUltimaEntrada) {
        this.qtUltimaEntrada = qtUltimaEntrada;
    }

    public Double getQtVendaMesAtual() {
        return qtVendaMesAtual;
    }

    public void setQtVendaMesAtual(Double qtVendaMesAtual) {
        this.qtVendaMesAtual = qtVendaMesAtual;
    }

    public Double getQtVendaMes1() {
        return qtVendaMes1;
    }

    public void setQtVendaMes1(Double qtVendaMes1) {
        this.qtVendaMes1 = qtVendaMes1;
    }

    public Double getQtVendaMes2() {
        return qtVendaMes2;
    }

    public void setQtVendaMes2(Double qtVendaMes2) {
        this.qtVendaMes2 = qtVendaMes2;
    }

    public Double getQtVendaMes3() {
        return qtVendaMes3;
    }

    public void setQtVendaMes3(Double qtVendaMes3) {
        this.qtVendaMes3 = qtVendaMes3;
    }

    public Double getQtVendaDia() {
        return qtVendaDia;
    }

    public void setQtVendaDia(Double qtVendaDia) {
        this.qtVendaDia = qtVendaDia;
    }

    public Double getVlVendaMes() {
        return vlVendaMes;
    }

    public void setVlVendaMes(Double vlVendaMes) {
        this.vlVendaMes = vlVendaMes;
    }

    public Double getVlVendaDia() {
        return vlVendaDia;
    }

    public void setVlVendaDia(Double vlVendaDia) {
        this.vlVendaDia = vlVendaDia;
    }

    public Double getQtVendaPerdidaDia() {
        return qtVendaPerdidaDia;
    }

    public void setQtVendaPerdidaDia(Double qtVendaPerdidaDia) {
        this.qtVendaPerdidaDia = qtVendaPerdidaDia;
    }

    public Double getQtVendaPerdidaMes() {
        return qtVendaPerdidaMes;
    }

    public void setQtVendaPerdidaMes(Double qtVendaPerdidaMes) {
        this.qtVendaPerdidaMes = qtVendaPerdidaMes;
    }

    public Double getQtComprada() {
        return qtComprada;
    }

    public void setQtComprada(Double qtComprada) {
        this.qtComprada = qtComprada;
    }

    public Double getEstoqueGerencial() {
        return estoqueGerencial;
    }

    public void setEstoqueGerencial(Double estoqueGerencial) {
        this.estoqueGerencial = estoqueGerencial;
    }

    public Double getEstoqueAvaria() {
        return estoqueAvaria;
    }

    public void setEstoqueAvaria(Double estoqueAvaria) {
        this.estoqueAvaria = estoqueAvaria;
    }

    public Double getEstoqueReservado() {
        return estoqueReservado;
    }

    public void setEstoqueReservado(Double estoqueReservado) {
        this.estoqueReservado = estoqueReservado;
    }

    public Double getComissaoVendedorInterno() {
        return comissaoVendedorInterno;
    }

    public void setComissaoVendedorInterno(Double comissaoVendedorInterno) {
        this.comissaoVendedorInterno = comissaoVendedorInterno;
    }

    public Double getComissaoVendedorExterno() {
        return comissaoVendedorExterno;
    }

    public void setComissaoVendedorExterno(Double comissaoVendedorExterno) {
        this.comissaoVendedorExterno = comissaoVendedorExterno;
    }

    public Double getComissaoRepresentante() {
        return comissaoRepresentante;
    }

    public void setComissaoRepresentante(Double comissaoRepresentante) {
        this.comissaoRepresentante = comissaoRepresentante;
    }

    public String getPromocoes() {
        return promocoes;
    }

    public void setPromocoes(String promocoes) {
        this.promocoes = promocoes;
    }

    public String getPrioridadeVenda() {
        return prioridadeVenda;
    }

    public void setPrioridadeVenda(String prioridadeVenda) {
        this.prioridadeVenda = prioridadeVenda;
    }

    public Double getMultiploVenda() {
        return multiploVenda;
    }

    public void setMultiploVenda(Double multiploVenda) {
        this.multiploVenda = multiploVenda;
    }

    public Double getMultiploProduto() {
        return multiploProduto;
    }

    public void setMultiploProduto(Double multiploProduto) {
        this.multiploProduto = multiploProduto;
    }

    public Double getCustoRep() {
        return custoRep;
    }

    public void setCustoRep(Double custoRep) {
        this.custoRep = custoRep;
    }

    public Double getQtdMinimaPrecoAtacado() {
        return qtdMinimaPrecoAtacado;
    }

    public void setQtdMinimaPrecoAtacado(Double qtdMinimaPrecoAtacado) {
        this.qtdMinimaPrecoAtacado = qtdMinimaPrecoAtacado;
    }

    public Double getPrecoEntrada() {
        return precoEntrada;
    }

    public void setPrecoEntrada(Double precoEntrada) {
        this.precoEntrada = precoEntrada;
    }

    public Double getCustoContabil() {
        return custoContabil;
    }

    public void setCustoContabil(Double custoContabil) {
        this.custoContabil = custoContabil;
    }

    public Double getCustoReal() {
        return custoReal;
    }

    public void setCustoReal(Double custoReal) {
        this.custoReal = custoReal;
    }

    public Double getCustoFinanceiro() {
        return custoFinanceiro;
    }

    public void setCustoFinanceiro(Double custoFinanceiro) {
        this.custoFinanceiro = custoFinanceiro;
    }

    public Double getCustoReposicao() {
        return custoReposicao;
    }

    public void setCustoReposicao(Double custoReposicao) {
        this.custoReposicao = custoReposicao;
    }

    public Double getCustoUltimaEntrada() {
        return custoUltimaEntrada;
    }

    public void setCustoUltimaEntrada(Double custoUltimaEntrada) {
        this.custoUltimaEntrada = custoUltimaEntrada;
    }

    public Double getValorUltimaEntrada() {
        return valorUltimaEntrada;
    }

    public void setValorUltimaEntrada(Double valorUltimaEntrada) {
        this.valorUltimaEntrada = valorUltimaEntrada;
    }

    /**
     * Returns the stored text, not a boolean; null when never set.
     */
    public String getControlaNumSerie() {
        return controlaNumSerie;
    }

    public void setControlaNumSerie(String controlaNumSerie) {
        this.controlaNumSerie = controlaNumSerie;
    }

    /**
     * Always null; the class has no Long field to return.
     */
    @Override
    public Long getId() {
        return null;
    }
}
