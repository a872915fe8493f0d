/*
 * Models one line of a sales order and keeps its derived money fields consistent with the prices
 * and percentages stored on it. The long constructor builds a new line from the order, the
 * product, the package data and global parameters. It seeds the totals with no discount, then runs
 * calculaValoresST once. Afterwards, callers change quantities or percentages through setters.
 * recalula rebuilds the discounted price, the totals and saldoVerba, and calculaValoresST rebuilds
 * the tax-inclusive price and total. aplicaDescontoAutomatico561 only rewrites percentualDesconto,
 * so one of the other two must run afterwards for the totals to change. The Parcel constructor and
 * writeToParcel move every field across Android parcels in one fixed order.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.common.GenericClass;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

/**
 * Implements Parcelable so instances can be passed between Android components. Every field is a
 * boxed type or a String, so any of them may be null.
 */
public class PedidoItem implements GenericClass, Parcelable {
  private
  Long id;
  private
  Long pedidoId;
  private
  Long codigoPedidoRCA;
  private
  Long item;
  private
  String codigoProduto;
  private
  String descricaoProduto;
  /**
   * Count of sale units. The first constructor and recalula unbox it in multiplications, so those
   * paths need it non-null, while getQuantidadeComEmbalagem treats null as 1.
   */
  private
  Double quantidade;
  /**
   * Reference price that the discounted price is measured against. diferencaPreco,
   * getDiferencaPrecoPercentual and two of the branches in calculaValoresST all start from it.
   */
  private
  Double precoVendaOriginal;
  /**
   * Price that recalula applies percentualDesconto to. The first constructor fills it from preco
   * or from the product's wholesale A price.
   */
  private
  Double precoVenda;
  private
  String codigoBarras;
  private
  Double quantidadeFaturada;
  private
  String bonificacao;
  private
  Long codigoCombo;
  private
  String corte;
  /**
   * Positive percentage taken off the price. getPercentualDescontoAcrescimo gives it priority over
   * percentualAcrescimo whenever it is above zero.
   */
  private
  Double percentualDesconto;
  private
  Double percentualDescontoBoleto;
  private
  String sugestao;
  private
  Long codigoPedido;
  /**
   * precoVenda after percentualDesconto, rounded by recalula. It is the base of valorTotal, and
   * also of the ST formula when EXIBE_PRECO_VENDA_SEM_ST is S.
   */
  private
  Double precoVendaDesconto;
  private
  Double valorTotal;
  /**
   * Set to the same value as valorTotal by both the first constructor and recalula.
   */
  private
  Double valorTotalComImposto;
  private
  String codigoDesconto3306;
  private
  String descricaoDesconto3306;
  private
  String codigoProdutoPrincipal;
  private
  String observacaoRetorno;
  private
  String codigoUnidadeRetira;
  private
  String tipoEntrega;
  private
  String codigoDesconto561;
  /**
   * precoVendaOriginal minus precoVendaDesconto, rounded by recalula. It is positive when the line
   * sells below the reference price.
   */
  private
  Double diferencaPreco;
  /**
   * recalula sets it to diferencaPreco times quantidade and clamps it at zero.
   */
  private
  Double saldoVerba;
  private
  String baseCredDebRcaDesconto561;
  private
  String aplicaAutomaticoDesconto561;
  private
  Double percentualDesconto561;
  private
  String codigoAuxiliarEmbalagem;
  /**
   * Units per package. Null, or any value up to zero, counts as 1 in calculaValoresST and in
   * getQuantidadeComEmbalagem.
   */
  private
  Double quantidadeUnitariaEmbalagem;
  private
  String utilizaVendaPorEmbalagem;
  private
  String tipoCargaProduto;
  private
  String exibeComboEmbalagem;
  private
  String itemNegociado;
  private
  String unidadeVenda;
  private
  String tipoEstoqueProduto;
  private
  Long codigoRegiao;
  /**
   * Surcharge held as a negative percentage, so -10 means ten percent added. temAcrescimo checks
   * for a value below zero, and calculaValoresST flips the sign back before applying it.
   */
  private
  Double percentualAcrescimo;
  private
  Double comissao;
  private
  Double peso;
  private
  Double valorST;
  /**
   * Unit price including ST, as last computed by calculaValoresST.
   */
  private
  Double precoComST;
  private
  Double valorTotalComST;
  /**
   * Stored with the opposite sign of the value handed to the first constructor.
   */
  private
  Double descontoAcrescimoAutomatico;
  /**
   * Base price of the automatic adjustment. It is precoVendaOriginal by default, and precoVenda
   * when the first constructor received a non-zero adjustment.
   */
  private
  Double precoDescontoAcrescimoAutomatico;
  private
  Long numeroCarregamento;
  private
  Double percentualIcm;
  private
  Double percentualBaseRed;
  private
  String codigoCampanhaShelf;
  private
  String dataValidadeCampanhaShelf;
  private
  Double precoCampanhaShelf;
  private
  String unidadeFrios;
  private
  Double aliqICMS1Fonte;
  private
  Double aliqICMS2Fonte;
  private
  Double ivaFonte;
  private
  Double saldoNominal;
  /**
   * Keeps the value comissao had at construction, while comissao itself can be changed through its
   * setter.
   */
  private
  Double comissaoOriginalProduto;
  /**
   * Baseline ST amount. Outside the formula branch, calculaValoresST scales valorST from this
   * value rather than from the current valorST, so repeated calls do not compound a discount or
   * surcharge.
   */
  private
  Double valorSTOriginal;
  private
  String usaUnidadeMaster;
  private
  String dataUltimoSincronismo;
  private
  Double precoVendaOriginalAlteradoBase;
  /**
   * calculaValoresST resets it to N on every call.
   */
  private
  String autorizarLote;

  /**
   * Builds a new line for the given order and product. It picks the two prices, seeds every
   * discount field with an empty or zero default and copies package data when present. It then
   * computes ST once, and only after that applies the incoming percentualAcrescimo. pedido and
   * produto are dereferenced unconditionally, and the chosen precoVenda and quantidade must be
   * non-null because they are multiplied after unboxing.
   */
  public PedidoItem(Pedido pedido, Long pedidoId, Long codigoPedidoRCA, String codigoProduto, String descricaoProduto, String codigoBarras, Long item, Double preco,
                    Double quantidade, String codigoProdutoPrincipal, String codigoUnidadeRetira,
                    String tipoCargaProduto, EmbalagemProduto embalagemProduto, String unidadeVenda,
                    String tipoEstoqueProduto, Long codigoRegiao, ProdutoBean produto, Double precoTabelaPadrao,
                    Double descontoAcrescimoAutomatico,
                    Double comissao, Double peso, Double valorST,
                    Long numeroCarregamento, String indicadorSt, String indicadorStFornecedor,
                    Double percentualAcrescimo, String usaUnidadeMaster) {

    Double precoVendaOriginal;
    Double precoVenda;

    // With pricing type A, both prices come from the product's wholesale A price and the preco and
    // precoTabelaPadrao arguments are ignored. Otherwise the table price is the reference and
    // preco is the selling price.
    if (ConstantesParametros.FIL_TIPOPRECIFICACAO != null && ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("A")) {
      precoVendaOriginal = produto.getPrecoVendaAtacadoA();
      precoVenda = produto.getPrecoVendaAtacadoA();
    } else {
      precoVendaOriginal = precoTabelaPadrao;
      precoVenda = preco;
    }

    this.pedidoId = pedidoId;
    this.codigoPedidoRCA = codigoPedidoRCA;
    this.item = item;
    this.codigoProduto = codigoProduto;
    this.descricaoProduto = descricaoProduto;
    this.quantidade = quantidade;
    this.precoVendaOriginal = precoVendaOriginal;
    this.precoVenda = precoVenda;
    this.codigoBarras = codigoBarras;
    this.quantidadeFaturada = 0.0;
    this.bonificacao = "";
    this.codigoCombo = 0L;
    this.corte = "";
    this.percentualDesconto = 0.0;
    this.percentualDescontoBoleto = 0.0;
    this.sugestao = "";
    this.codigoPedido = 0L;
    this.precoVendaDesconto = precoVenda; //inicia sem desconto;
    // For example, precoVenda 10.0 and quantidade 3 give 30.0. These totals are not rounded.
    this.valorTotal = precoVenda * quantidade; //desconto = 0
    this.valorTotalComImposto = precoVenda * quantidade; //desconto = 0
    this.codigoDesconto3306 = "";
    this.descricaoDesconto3306 = "";
    this.codigoProdutoPrincipal = codigoProdutoPrincipal;
    this.codigoUnidadeRetira = codigoUnidadeRetira;
    // Sale condition 7 takes the configured default delivery type, trimmed, when that default is
    // set and not blank. Every other case, including a blank default, falls back to EN.
    this.tipoEntrega = (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("7") &&
        ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO != null &&
        !ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO.trim().equals(""))
        ? ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO.trim() : "EN";
    this.codigoDesconto561 = "";
    this.diferencaPreco = 0.0;
    this.saldoVerba = 0.0;
    this.saldoNominal = 0.0;
    this.baseCredDebRcaDesconto561 = "";
    this.aplicaAutomaticoDesconto561 = "N";
    this.percentualDesconto561 = 0.0;
    this.tipoCargaProduto = tipoCargaProduto;
    this.itemNegociado = "N";

    // Package fields are set only when the auxiliary code is non-empty. Otherwise they stay null,
    // which calculaValoresST and getQuantidadeComEmbalagem read as one unit per package.
    if (embalagemProduto != null && embalagemProduto.getCodigoAuxiliar() != null && !embalagemProduto.getCodigoAuxiliar().equals("")) {
      this.setCodigoAuxiliarEmbalagem(embalagemProduto.getCodigoAuxiliar());
      this.setUtilizaVendaPorEmbalagem(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM);
      this.setQuantidadeUnitariaEmbalagem(embalagemProduto.getQuantidadeUnitaria());
      this.setExibeComboEmbalagem(ConstantesParametros.EXIBE_COMBO_EMBALAGEM);
    }

    this.unidadeVenda = unidadeVenda;
    this.tipoEstoqueProduto = tipoEstoqueProduto;
    this.codigoRegiao = codigoRegiao;

    // Defaults are no automatic adjustment, with the reference price as its base. The block below
    // replaces both when a non-zero adjustment is passed.
    this.descontoAcrescimoAutomatico = 0D;
    this.precoDescontoAcrescimoAutomatico = precoVendaOriginal;

    if (descontoAcrescimoAutomatico != null && descontoAcrescimoAutomatico != 0D) {
      // The sign is inverted on storage, so an argument of 3 is kept as -3, and the base price
      // switches to the selling price.
      this.descontoAcrescimoAutomatico = (-1 * descontoAcrescimoAutomatico);
      this.precoDescontoAcrescimoAutomatico = precoVenda;
    }

    // Cleared before calculaValoresST so that the ST run below sees neither discount nor
    // surcharge. The incoming percentage is applied only after it.
    this.percentualAcrescimo = 0D;

    this.comissao = comissao;
    this.comissaoOriginalProduto = comissao;
    this.peso = peso;
    // These product ST inputs must be in place before calculaValoresST, whose first branch reads
    // ivaFonte and both ICMS rates.
    this.ivaFonte = produto.getIvaFonte();
    this.aliqICMS1Fonte = produto.getAliqICMS1Fonte();
    this.aliqICMS2Fonte = produto.getAliqICMS2Fonte();
    this.valorST = valorST;
    // valorSTOriginal starts equal to the passed ST amount. It is the base that calculaValoresST
    // scales in its non-formula branches.
    this.valorSTOriginal = valorST;

    // Runs while precoVendaDesconto equals precoVenda and both percentages are zero, so precoComST
    // and valorTotalComST reflect the undiscounted price.
    this.calculaValoresST(indicadorSt, indicadorStFornecedor, "S");

    this.numeroCarregamento = numeroCarregamento;
    this.codigoCampanhaShelf = produto.getCodigoCampanhaShelf();
    this.dataValidadeCampanhaShelf = produto.getDataValidadeCampanhaShelf();
    this.precoCampanhaShelf = produto.getPreco();
    this.unidadeFrios = null;

    // Only products whose stock type trims to FR keep their sale unit in unidadeFrios. All other
    // products leave it null.
    if (null != produto.getTipoEstoque() && produto.getTipoEstoque().trim().equals("FR")) {
      this.unidadeFrios = produto.getUnidadeVenda();
    }

    // codigoDesconto3306 was set to empty above, so here only a null argument skips this step. A
    // negative argument becomes the surcharge and a positive one becomes percentualDesconto: -5
    // sets percentualAcrescimo to -5, and 8 sets percentualDesconto to 8. Zero clears both. The ST
    // values and totals computed above are not rerun for this percentage.
    if ((percentualAcrescimo != null) &&
        (this.codigoDesconto3306 == null || this.codigoDesconto3306.trim().equals(""))) {
      if (percentualAcrescimo < 0) {
        this.percentualAcrescimo = percentualAcrescimo;
      } else if (percentualAcrescimo > 0) {
        this.percentualDesconto = percentualAcrescimo;
      } else {
        this.percentualDesconto = 0D;
        this.percentualAcrescimo = 0D;
      }
    }

    this.usaUnidadeMaster = usaUnidadeMaster;

    // Stamps the line with the application-wide last-update value that is current at construction.
    this.dataUltimoSincronismo = Global.DATA_ULTIMA_ATUALIZACAO;

    this.precoVendaOriginalAlteradoBase = null;
  }

  /**
   * Recomputes valorST, precoComST and valorTotalComST from the stored prices and percentages,
   * according to the two ST incidence flags, which are compared after trimming. Any combination
   * other than S/S or N/S leaves the plain discounted price and zero ST. Run it after changing
   * prices, percentages or quantity so that the tax-inclusive values follow.
   */
  public void calculaValoresST(String incidenciaST, String incidenciaSTFornecedor, String usaBaseAtacado) {

    Double preco;
    Double fatorAcrescimo = 0D;

    if (incidenciaST != null && incidenciaST.trim().equals("S") && incidenciaSTFornecedor != null && incidenciaSTFornecedor.trim().equals("S")) {

      // Regra ST
//      No caso do produto com incidência ICM1(S) como base do cálculo do preço / quantidade,
//      descontar o percentual de ICMS ( Fonte ) e somar o valor de ST ( faixa e fonte).
//      e no caso de incidência ICM1 ( N ) não descontar o ICMS, somente somar o valor de ST
//      (faixa e fonte) no preço / quantidade do produto.
      if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("S")) {

        // ST is worked out from the discounted price as (price plus IVA share) times ICMS1, minus
        // price times ICMS2, with missing rates read as zero. For example, price 100, IVA 40,
        // ICMS1 18 and ICMS2 12 give 140 × 0.18 − 12 = 13.2, so preco becomes 113.2.
        Double valorST = ((precoVendaDesconto + ((precoVendaDesconto * Util.coalesce(this.ivaFonte, 0D) / 100))) * Util.coalesce(this.aliqICMS1Fonte, 0D) / 100) -
            (precoVendaDesconto * Util.coalesce(this.aliqICMS2Fonte, 0D) / 100);
        valorST = Util.roundPreco(valorST);
        preco = Util.roundPreco(precoVendaDesconto + valorST);

        // Both ST fields take the fresh value, so this branch resets the baseline rather than
        // scaling it.
        this.valorST = valorST;
        this.valorSTOriginal = valorST;
      } else {
        // Starts from the undiscounted reference price and the baseline ST. The percentage
        // adjustments below are applied to these values.
        preco = Util.roundPreco(precoVendaOriginal);
        this.valorST = Util.roundPreco(valorSTOriginal);

        // At most one of the two adjustments runs, because temAcrescimo and temDesconto both read
        // the single value returned by getPercentualDescontoAcrescimo. The surcharge sign is
        // flipped, so -10 gives a factor of 0.1 and turns 50 into 55.
        if (temAcrescimo()) {
          fatorAcrescimo = getPercentualAcrescimo() * -1 / 100;

          preco = preco + (preco * fatorAcrescimo);
          preco = Util.roundPreco(preco);

          this.valorST = valorSTOriginal + (valorSTOriginal * fatorAcrescimo);
          this.valorST = Util.roundPreco(this.valorST);
        }

        // A 10 percent discount gives a factor of 0.1, turning a price of 50 into 45 and an ST of
        // 5 into 4.5.
        if (temDesconto()) {
          fatorAcrescimo = getPercentualDesconto() / 100;

          preco = preco - (preco * fatorAcrescimo);
          preco = Util.roundPreco(preco);

          this.valorST = valorSTOriginal - (valorSTOriginal * fatorAcrescimo);
          this.valorST = Util.roundPreco(this.valorST);
        }
      }
    } else if (incidenciaST != null && incidenciaST.trim().equals("N") && incidenciaSTFornecedor != null && incidenciaSTFornecedor.trim().equals("S")) {
      // With incidence N, the ST amount is added to the reference price before any adjustment. For
      // example, 50 plus 5 gives 55, and a 10 percent discount then yields 49.5 with ST 4.5.
      preco = Util.roundPreco(precoVendaOriginal + valorSTOriginal);
      this.valorST = Util.roundPreco(valorSTOriginal);

      // Same surcharge and discount scaling as in the S/S branch, applied here to a price that
      // already includes ST.
      if (temAcrescimo()) {
        fatorAcrescimo = getPercentualAcrescimo() * -1 / 100;

        preco = preco + (preco * fatorAcrescimo);
        preco = Util.roundPreco(preco);

        this.valorST = valorSTOriginal + (valorSTOriginal * fatorAcrescimo);
        this.valorST = Util.roundPreco(this.valorST);
      }

      if (temDesconto()) {
        fatorAcrescimo = getPercentualDesconto() / 100;

        preco = preco - (preco * fatorAcrescimo);
        preco = Util.roundPreco(preco);

        this.valorST = valorSTOriginal - (valorSTOriginal * fatorAcrescimo);
        this.valorST = Util.roundPreco(this.valorST);
      }
    } else {
      // No ST applies, so the discounted price is reported as it is and the ST amount is zeroed.
      preco = precoVendaDesconto;
      this.valorST = 0D;
    }

    // Null or non-positive package sizes count as one unit.
    Double quantidadeUnitaria = (this.quantidadeUnitariaEmbalagem == null || this.quantidadeUnitariaEmbalagem <= 0) ? 1 : this.quantidadeUnitariaEmbalagem;
    // When FIL_PRECOPOREMBALAGEM is S the factor stays 1. Otherwise the package size multiplies
    // the total.
    Double divisorPreco = (ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) ? 1 : quantidadeUnitaria;

    this.precoComST = preco;
    // For example, preco 2.0, quantidade 3 and 12 units per package, with FIL_PRECOPOREMBALAGEM
    // not S, give 2.0 × 3 × 12 = 72.0.
    this.valorTotalComST = Util.roundPreco((preco * this.quantidade) * divisorPreco);

    // Every recalculation replaces any earlier value of autorizarLote with N.
    this.autorizarLote = "N";
  }

  /**
   * Rebuilds the discounted price, both totals, diferencaPreco and saldoVerba from precoVenda,
   * percentualDesconto, precoVendaOriginal and quantidade. None of these inputs may be null,
   * because they are unboxed in arithmetic. The ST fields are left to calculaValoresST.
   */
  public void recalula() {

    // Only percentualDesconto is applied here; a surcharge in percentualAcrescimo does not change
    // precoVendaDesconto. For example, precoVenda 20 with 10 percent gives 18.0.
    setPrecoVendaDesconto(Util.roundPreco(getPrecoVenda() - (getPrecoVenda() * (getPercentualDesconto() / 100))));
    // Both totals are quantity times the discounted price, get the same value and are not rounded.
    setValorTotal(getQuantidade() * getPrecoVendaDesconto());
    setValorTotalComImposto(getQuantidade() * getPrecoVendaDesconto());
    // For example, a reference of 20 and a discounted price of 18 give 2.
    setDiferencaPreco(Util.roundPreco(getPrecoVendaOriginal() - getPrecoVendaDesconto()));

    // When the difference is zero, saldoVerba is zero.
    setSaldoVerba(0D);
    if (getDiferencaPreco() != 0) {
      // For example, a difference of 2 on 5 units gives 10.
      setSaldoVerba(getDiferencaPreco() * getQuantidade());

      // A line whose percentage discount is tied to a 561 code with a base flag of N produces no
      // saldoVerba.
      if (getPercentualDesconto() != null && getPercentualDesconto() > 0 &&
          getCodigoDesconto561() != null && !getCodigoDesconto561().equals("") &&
          getBaseCredDebRcaDesconto561() != null && getBaseCredDebRcaDesconto561().equals("N")) {
        setSaldoVerba(0D);
      }

      // A price above the reference, such as 22 against 20 on 5 units, would give -10. The value
      // is clamped to zero.
      if (getSaldoVerba() < 0) {
        setSaldoVerba(0D);
      }
    }

  }

  /**
   * Sets percentualDesconto from the product's 561 rule when the line's quantity falls within the
   * rule's range, and changes nothing else. recalula and calculaValoresST must therefore run
   * afterwards for prices and totals to follow. produto and its apply flag must be non-null.
   */
  public void aplicaDescontoAutomatico561(ProdutoBean produto) {

    // A line that already carries a 3306 code keeps its current discount untouched.
    if (this.getCodigoDesconto3306() != null && !this.getCodigoDesconto3306().trim().equals("")) {
      return;
    }

    // Products without a 561 code, or whose apply flag does not trim to S, leave the line as it
    // is.
    if (produto.getCodigoDesconto561() == null || produto.getCodigoDesconto561().trim().equals("")) {
      return;
    }

    if (!produto.getAplicaDesconto561().trim().equals("S")) {
      return;
    }

    // The quantity must lie between the start and end limits, where an end of 0 means no upper
    // limit, or else both limits must be 0, which accepts any quantity. For example, start 10 with
    // end 0 accepts 12 units, and start 10 with end 20 rejects 25.
    if ((this.getQuantidade() >= produto.getQuantidadeInicio561() &&
        (this.getQuantidade() <= produto.getQuantidadeFim561() || produto.getQuantidadeFim561() == 0)) ||
        (produto.getQuantidadeInicio561() == 0 && produto.getQuantidadeFim561() == 0)) {

      // The rule's percentage is applied when the line has no discount or a larger one, so it acts
      // as both a default and a cap: 15 against a rule of 10 becomes 10, while 5 stays 5.
      if (this.getPercentualDesconto() == null || this.getPercentualDesconto() == 0 ||
          this.getPercentualDesconto() > produto.getPercentualDesconto561()) {
        this.setPercentualDesconto(produto.getPercentualDesconto561());
      }

    } else {
      // Outside the range, percentualDesconto is cleared to zero whatever its earlier value was.
      this.setPercentualDesconto(0D);
    }
  }

  public PedidoItem() {
  }

  public PedidoItem(Long id) {
    this.id = id;
  }

  /**
   * Restores a line with every field given explicitly, with no defaults and no recalculation.
   * Totals, ST values and saldoVerba are therefore taken as already consistent with the prices and
   * percentages passed.
   */
  public PedidoItem(Long id, Long pedidoId, Long codigoPedidoRCA, Long item, String codigoProduto,
                    String descricaoProduto, Double quantidade, Double precoVendaOriginal, Double precoVenda,
                    String codigoBarras, Double quantidadeFaturada, String bonificacao, Long codigoCombo,
                    String corte, Double percentualDesconto, Double percentualDescontoBoleto, String sugestao,
                    Long codigoPedido, Double precoVendaDesconto, Double valorTotal, Double valorTotalComImposto,
                    String codigoDesconto3306, String descricaoDesconto3306, String codigoProdutoPrincipal,
                    String observacaoRetorno, String codigoUnidadeRetira, String tipoEntrega, String codigoDesconto561,
                    Double diferencaPreco, Double saldoVerba, String baseCredDebRcaDesconto561,
                    String aplicaAutomaticoDesconto561, Double percentualDesconto561, String codigoAuxiliarEmbalagem,
                    Double quantidadeUnitariaEmbalagem, String utilizaVendaPorEmbalagem, String tipoCargaProduto,
                    String exibeComboEmbalagem, String itemNegociado, String unidadeVenda, String tipoEstoqueProduto,
                    Long codigoRegiao, Double percentualAcrescimo, Double comissao, Double peso, Double valorST,
                    Double precoComST, Double valorTotalComST, Double descontoAcrescimoAutomatico,
                    Double precoDescontoAcrescimoAutomatico, Long numeroCarregamento,
                    Double percentualIcm, Double percentualBaseRed, String codigoCampanhaShelf,
                    String dataValidadeCampanhaShelf, Double precoCampanhaShelf, String unidadeFrios,
                    Double aliqICMS1Fonte, Double aliqICMS2Fonte, Double ivaFonte, Double saldoNominal,
                    Double comissaoOriginalProduto, Double valorSTOriginal, String usaUnidadeMaster,
                    String dataUltimoSincronismo, Double precoVendaOriginalAlteradoBase, String autorizarLote) {

    this.id = id;
    this.pedidoId = pedidoId;
    this.codigoPedidoRCA = codigoPedidoRCA;
    this.item = item;
    this.codigoProduto = codigoProduto;
    this.descricaoProduto = descricaoProduto;
    this.quantidade = quantidade;
    this.precoVendaOriginal = precoVendaOriginal;
    this.precoVenda = precoVenda;
    this.codigoBarras = codigoBarras;
    this.quantidadeFaturada = quantidadeFaturada;
    this.bonificacao = bonificacao;
    this.codigoCombo = codigoCombo;
    this.corte = corte;
    this.percentualDesconto = percentualDesconto;
    this.percentualDescontoBoleto = percentualDescontoBoleto;
    this.sugestao = sugestao;
    this.codigoPedido = codigoPedido;
    this.precoVendaDesconto = precoVendaDesconto;
    this.valorTotal = valorTotal;
    this.valorTotalComImposto = valorTotalComImposto;
    this.codigoDesconto3306 = codigoDesconto3306;
    this.descricaoDesconto3306 = descricaoDesconto3306;
    this.codigoProdutoPrincipal = codigoProdutoPrincipal;
    this.observacaoRetorno = observacaoRetorno;
    this.codigoUnidadeRetira = codigoUnidadeRetira;
    this.tipoEntrega = tipoEntrega;
    this.codigoDesconto561 = codigoDesconto561;
    this.diferencaPreco = diferencaPreco;
    this.saldoVerba = saldoVerba;
    this.baseCredDebRcaDesconto561 = baseCredDebRcaDesconto561;
    this.aplicaAutomaticoDesconto561 = aplicaAutomaticoDesconto561;
    this.percentualDesconto561 = percentualDesconto561;
    this.codigoAuxiliarEmbalagem = codigoAuxiliarEmbalagem;
    this.quantidadeUnitariaEmbalagem = quantidadeUnitariaEmbalagem;
    this.utilizaVendaPorEmbalagem = utilizaVendaPorEmbalagem;
    this.tipoCargaProduto = tipoCargaProduto;
    this.exibeComboEmbalagem = exibeComboEmbalagem;
    this.itemNegociado = itemNegociado;
    this.unidadeVenda = unidadeVenda;
    this.tipoEstoqueProduto = tipoEstoqueProduto;
    this.codigoRegiao = codigoRegiao;
    this.percentualAcrescimo = percentualAcrescimo;
    this.comissao = comissao;
    this.peso = peso;
    this.valorST = valorST;
    this.precoComST = precoComST;
    this.valorTotalComST = valorTotalComST;
    this.descontoAcrescimoAutomatico = descontoAcrescimoAutomatico;
    this.precoDescontoAcrescimoAutomatico = precoDescontoAcrescimoAutomatico;
    this.numeroCarregamento = numeroCarregamento;
    this.percentualIcm = percentualIcm;
    this.percentualBaseRed = percentualBaseRed;
    this.codigoCampanhaShelf = codigoCampanhaShelf;
    this.dataValidadeCampanhaShelf = dataValidadeCampanhaShelf;
    this.precoCampanhaShelf = precoCampanhaShelf;
    this.unidadeFrios = unidadeFrios;
    this.aliqICMS1Fonte = aliqICMS1Fonte;
    this.aliqICMS2Fonte = aliqICMS2Fonte;
    this.ivaFonte = ivaFonte;
    this.saldoNominal = saldoNominal;
    this.comissaoOriginalProduto = comissaoOriginalProduto;
    this.valorSTOriginal = valorSTOriginal;
    this.usaUnidadeMaster = usaUnidadeMaster;
    this.dataUltimoSincronismo = dataUltimoSincronismo;
    this.precoVendaOriginalAlteradoBase = precoVendaOriginalAlteradoBase;
    this.autorizarLote = autorizarLote;
  }

  /**
   * Identifier exposed through GenericClass.
   */
  @Override
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getPedidoId() {
    return pedidoId;
  }

  public void setPedidoId(Long pedidoId) {
    this.pedidoId = pedidoId;
  }

  public Long getCodigoPedidoRCA() {
    return codigoPedidoRCA;
  }

  public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
    this.codigoPedidoRCA = codigoPedidoRCA;
  }

  public Long getItem() {
    return item;
  }

  public void setItem(Long item) {
    this.item = item;
  }

  public String getCodigoProduto() {
    return codigoProduto;
  }

  public void setCodigoProduto(String codigoProduto) {
    this.codigoProduto = codigoProduto;
  }

  public String getDescricaoProduto() {
    return descricaoProduto;
  }

  public void setDescricaoProduto(String descricaoProduto) {
    this.descricaoProduto = descricaoProduto;
  }

  public Double getQuantidade() {
    return quantidade;
  }

  /**
   * Changing the quantity leaves valorTotal, valorTotalComST and saldoVerba unchanged until
   * recalula and calculaValoresST run.
   */
  public void setQuantidade(Double quantidade) {
    this.quantidade = quantidade;
  }

  public Double getPrecoVendaOriginal() {
    return precoVendaOriginal;
  }

  public void setPrecoVendaOriginal(Double precoVendaOriginal) {
    this.precoVendaOriginal = precoVendaOriginal;
  }

  public Double getPrecoVenda() {
    return precoVenda;
  }

  public void setPrecoVenda(Double precoVenda) {
    this.precoVenda = precoVenda;
  }

  public String getCodigoBarras() {
    return codigoBarras;
  }

  public void setCodigoBarras(String codigoBarras) {
    this.codigoBarras = codigoBarras;
  }

  public Double getQuantidadeFaturada() {
    return quantidadeFaturada;
  }

  public void setQuantidadeFaturada(Double quantidadeFaturada) {
    this.quantidadeFaturada = quantidadeFaturada;
  }

  public String getBonificacao() {
    return bonificacao;
  }

  public void setBonificacao(String bonificacao) {
    this.bonificacao = bonificacao;
  }

  public Long getCodigoCombo() {
    return codigoCombo;
  }

  public void setCodigoCombo(Long codigoCombo) {
    this.codigoCombo = codigoCombo;
  }

  public String getCorte() {
    return corte;
  }

  public void setCorte(String corte) {
    this.corte = corte;
  }

  public Double getPercentualDesconto() {
    return percentualDesconto;
  }

  /**
   * Only stores the value. precoVendaDesconto and the totals are rebuilt by recalula, and the ST
   * values by calculaValoresST.
   */
  public void setPercentualDesconto(Double percentualDesconto) {
    this.percentualDesconto = percentualDesconto;
  }

  public Double getPercentualDescontoBoleto() {
    return percentualDescontoBoleto;
  }

  public void setPercentualDescontoBoleto(Double percentualDescontoBoleto) {
    this.percentualDescontoBoleto = percentualDescontoBoleto;
  }

  public String getSugestao() {
    return sugestao;
  }

  public void setSugestao(String sugestao) {
    this.sugestao = sugestao;
  }

  public Long getCodigoPedido() {
    return codigoPedido;
  }

  public void setCodigoPedido(Long codigoPedido) {
    this.codigoPedido = codigoPedido;
  }

  public Double getPrecoVendaDesconto() {
    return precoVendaDesconto;
  }

  public void setPrecoVendaDesconto(Double precoVendaDesconto) {
    this.precoVendaDesconto = precoVendaDesconto;
  }

  public Double getValorTotal() {
    return valorTotal;
  }

  public void setValorTotal(Double valorTotal) {
    this.valorTotal = valorTotal;
  }

  public Double getValorTotalComImposto() {
    return valorTotalComImposto;
  }

  public void setValorTotalComImposto(Double valorTotalComImposto) {
    this.valorTotalComImposto = valorTotalComImposto;
  }

  public String getCodigoDesconto3306() {
    return codigoDesconto3306;
  }

  public void setCodigoDesconto3306(String codigoDesconto3306) {
    this.codigoDesconto3306 = codigoDesconto3306;
  }

  public String getDescricaoDesconto3306() {
    return descricaoDesconto3306;
  }

  public void setDescricaoDesconto3306(String descricaoDesconto3306) {
    this.descricaoDesconto3306 = descricaoDesconto3306;
  }

  public String getCodigoProdutoPrincipal() {
    return codigoProdutoPrincipal;
  }

  public void setCodigoProdutoPrincipal(String codigoProdutoPrincipal) {
    this.codigoProdutoPrincipal = codigoProdutoPrincipal;
  }

  public String getObservacaoRetorno() {
    return observacaoRetorno;
  }

  public void setObservacaoRetorno(String observacaoRetorno) {
    this.observacaoRetorno = observacaoRetorno;
  }

  public String getCodigoUnidadeRetira() {
    return codigoUnidadeRetira;
  }

  public void setCodigoUnidadeRetira(String codigoUnidadeRetira) {
    this.codigoUnidadeRetira = codigoUnidadeRetira;
  }

  public String getTipoEntrega() {
    return tipoEntrega;
  }

  public void setTipoEntrega(String tipoEntrega) {
    this.tipoEntrega = tipoEntrega;
  }

  public String getCodigoDesconto561() {
    return codigoDesconto561;
  }

  public void setCodigoDesconto561(String codigoDesconto561) {
    this.codigoDesconto561 = codigoDesconto561;
  }

  public Double getDiferencaPreco() {
    return diferencaPreco;
  }

  public void setDiferencaPreco(Double diferencaPreco) {
    this.diferencaPreco = diferencaPreco;
  }

  public Double getSaldoVerba() {
    return saldoVerba;
  }

  public void setSaldoVerba(Double saldoVerba) {
    this.saldoVerba = saldoVerba;
  }

  public String getBaseCredDebRcaDesconto561() {
    return baseCredDebRcaDesconto561;
  }

  public void setBaseCredDebRcaDesconto561(String baseCredDebRcaDesconto561) {
    this.baseCredDebRcaDesconto561 = baseCredDebRcaDesconto561;
  }

  public String getAplicaAutomaticoDesconto561() {
    return aplicaAutomaticoDesconto561;
  }

  public void setAplicaAutomaticoDesconto561(String aplicaAutomaticoDesconto561) {
    this.aplicaAutomaticoDesconto561 = aplicaAutomaticoDesconto561;
  }

  public Double getPercentualDesconto561() {
    return percentualDesconto561;
  }

  public void setPercentualDesconto561(Double percentualDesconto561) {
    this.percentualDesconto561 = percentualDesconto561;
  }

  public String getCodigoAuxiliarEmbalagem() {
    return codigoAuxiliarEmbalagem;
  }

  public void setCodigoAuxiliarEmbalagem(String codigoAuxiliarEmbalagem) {
    this.codigoAuxiliarEmbalagem = codigoAuxiliarEmbalagem;
  }

  public Double getQuantidadeUnitariaEmbalagem() {
    return quantidadeUnitariaEmbalagem;
  }

  public void setQuantidadeUnitariaEmbalagem(Double quantidadeUnitariaEmbalagem) {
    this.quantidadeUnitariaEmbalagem = quantidadeUnitariaEmbalagem;
  }

  public String getUtilizaVendaPorEmbalagem() {
    return utilizaVendaPorEmbalagem;
  }

  public void setUtilizaVendaPorEmbalagem(String utilizaVendaPorEmbalagem) {
    this.utilizaVendaPorEmbalagem = utilizaVendaPorEmbalagem;
  }

  public String getTipoCargaProduto() {
    return tipoCargaProduto;
  }

  public void setTipoCargaProduto(String tipoCargaProduto) {
    this.tipoCargaProduto = tipoCargaProduto;
  }

  public String getExibeComboEmbalagem() {
    return exibeComboEmbalagem;
  }

  public void setExibeComboEmbalagem(String exibeComboEmbalagem) {
    this.exibeComboEmbalagem = exibeComboEmbalagem;
  }

  public String getItemNegociado() {
    return itemNegociado;
  }

  public void setItemNegociado(String itemNegociado) {
    this.itemNegociado = itemNegociado;
  }

  public String getUnidadeVenda() {
    return unidadeVenda;
  }

  public void setUnidadeVenda(String unidadeVenda) {
    this.unidadeVenda = unidadeVenda;
  }

  public String getTipoEstoqueProduto() {
    return tipoEstoqueProduto;
  }

  public void setTipoEstoqueProduto(String tipoEstoqueProduto) {
    this.tipoEstoqueProduto = tipoEstoqueProduto;
  }

  public Long getCodigoRegiao() {
    return codigoRegiao;
  }

  public void setCodigoRegiao(Long codigoRegiao) {
    this.codigoRegiao = codigoRegiao;
  }

  public Double getPercentualAcrescimo() {
    return percentualAcrescimo;
  }

  /**
   * Expects the negative-surcharge convention. getPercentualDescontoAcrescimo disregards a
   * positive value stored here.
   */
  public void setPercentualAcrescimo(Double percentualAcrescimo) {
    this.percentualAcrescimo = percentualAcrescimo;
  }

  public Double getComissao() {
    return comissao;
  }

  public void setComissao(Double comissao) {
    this.comissao = comissao;
  }

  public Double getPeso() {
    return peso;
  }

  public void setPeso(Double peso) {
    this.peso = peso;
  }

  public Double getValorST() {
    return valorST;
  }

  public void setValorST(Double valorST) {
    this.valorST = valorST;
  }

  public Double getPrecoComST() {
    return precoComST;
  }

  public void setPrecoComST(Double precoComST) {
    this.precoComST = precoComST;
  }

  public Double getValorTotalComST() {
    return valorTotalComST;
  }

  public void setValorTotalComST(Double valorTotalComST) {
    this.valorTotalComST = valorTotalComST;
  }

  public Double getDescontoAcrescimoAutomatico() {
    return descontoAcrescimoAutomatico;
  }

  public void setDescontoAcrescimoAutomatico(Double descontoAcrescimoAutomatico) {
    this.descontoAcrescimoAutomatico = descontoAcrescimoAutomatico;
  }

  public Double getPrecoDescontoAcrescimoAutomatico() {
    return precoDescontoAcrescimoAutomatico;
  }

  public void setPrecoDescontoAcrescimoAutomatico(Double precoDescontoAcrescimoAutomatico) {
    this.precoDescontoAcrescimoAutomatico = precoDescontoAcrescimoAutomatico;
  }

  public Long getNumeroCarregamento() {
    return numeroCarregamento;
  }

  public void setNumeroCarregamento(Long numeroCarregamento) {
    this.numeroCarregamento = numeroCarregamento;
  }

  public Double getPercentualIcm() {
    return percentualIcm;
  }

  public void setPercentualIcm(Double percentualIcm) {
    this.percentualIcm = percentualIcm;
  }

  public Double getPercentualBaseRed() {
    return percentualBaseRed;
  }

  public void setPercentualBaseRed(Double percentualBaseRed) {
    this.percentualBaseRed = percentualBaseRed;
  }

  public String getCodigoCampanhaShelf() {
    return codigoCampanhaShelf;
  }

  public void setCodigoCampanhaShelf(String codigoCampanhaShelf) {
    this.codigoCampanhaShelf = codigoCampanhaShelf;
  }

  public String getDataValidadeCampanhaShelf() {
    return dataValidadeCampanhaShelf;
  }

  public void setDataValidadeCampanhaShelf(String dataValidadeCampanhaShelf) {
    this.dataValidadeCampanhaShelf = dataValidadeCampanhaShelf;
  }

  public Double getPrecoCampanhaShelf() {
    return precoCampanhaShelf;
  }

  public void setPrecoCampanhaShelf(Double precoCampanhaShelf) {
    this.precoCampanhaShelf = precoCampanhaShelf;
  }

  public String getUnidadeFrios() {
    return unidadeFrios;
  }

  public void setUnidadeFrios(String unidadeFrios) {
    this.unidadeFrios = unidadeFrios;
  }

  public Double getAliqICMS1Fonte() {
    return aliqICMS1Fonte;
  }

  public void setAliqICMS1Fonte(Double aliqICMS1Fonte) {
    this.aliqICMS1Fonte = aliqICMS1Fonte;
  }

  public Double getAliqICMS2Fonte() {
    return aliqICMS2Fonte;
  }

  public void setAliqICMS2Fonte(Double aliqICMS2Fonte) {
    this.aliqICMS2Fonte = aliqICMS2Fonte;
  }

  public Double getIvaFonte() {
    return ivaFonte;
  }

  public void setIvaFonte(Double ivaFonte) {
    this.ivaFonte = ivaFonte;
  }

  public Double getSaldoNominal() {
    return saldoNominal;
  }

  public void setSaldoNominal(Double saldoNominal) {
    this.saldoNominal = saldoNominal;
  }

  public Double getComissaoOriginalProduto() {
    return comissaoOriginalProduto;
  }

  public void setComissaoOriginalProduto(Double comissaoOriginalProduto) {
    this.comissaoOriginalProduto = comissaoOriginalProduto;
  }

  public Double getValorSTOriginal() {
    return valorSTOriginal;
  }

  /**
   * Changes the base that calculaValoresST scales in its non-formula branches.
   */
  public void setValorSTOriginal(Double valorSTOriginal) {
    this.valorSTOriginal = valorSTOriginal;
  }

  public String getUsaUnidadeMaster() {
    return usaUnidadeMaster;
  }

  public void setUsaUnidadeMaster(String usaUnidadeMaster) {
    this.usaUnidadeMaster = usaUnidadeMaster;
  }

  public String getDataUltimoSincronismo() {
    return dataUltimoSincronismo;
  }

  public void setDataUltimoSincronismo(String dataUltimoSincronismo) {
    this.dataUltimoSincronismo = dataUltimoSincronismo;
  }

  public Double getPrecoVendaOriginalAlteradoBase() {
    return precoVendaOriginalAlteradoBase;
  }

  public void setPrecoVendaOriginalAlteradoBase(Double precoVendaOriginalAlteradoBase) {
    this.precoVendaOriginalAlteradoBase = precoVendaOriginalAlteradoBase;
  }

  public String getAutorizarLote() {
    return autorizarLote;
  }

  public void setAutorizarLote(String autorizarLote) {
    this.autorizarLote = autorizarLote;
  }


  /**
   * Reads the fields in exactly the order that writeToParcel writes them. Any field that is added,
   * removed or moved must change in both places, or values land in the wrong fields or a cast
   * fails. writeSerializable and readSerializable carry nulls, so null boxed fields stay null
   * across the trip.
   */
  private PedidoItem(Parcel in) {
    this.id = (Long) in.readSerializable();
    this.pedidoId = (Long) in.readSerializable();
    this.codigoPedidoRCA = (Long) in.readSerializable();
    this.item = (Long) in.readSerializable();
    this.codigoProduto = (String) in.readSerializable();
    this.descricaoProduto = (String) in.readSerializable();
    this.quantidade = (Double) in.readSerializable();
    this.precoVendaOriginal = (Double) in.readSerializable();
    this.precoVenda = (Double) in.readSerializable();
    this.codigoBarras = (String) in.readSerializable();
    this.quantidadeFaturada = (Double) in.readSerializable();
    this.bonificacao = (String) in.readSerializable();
    this.codigoCombo = (Long) in.readSerializable();
    this.corte = (String) in.readSerializable();
    this.percentualDesconto = (Double) in.readSerializable();
    this.percentualDescontoBoleto = (Double) in.readSerializable();
    this.sugestao = (String) in.readSerializable();
    this.codigoPedido = (Long) in.readSerializable();
    this.precoVendaDesconto = (Double) in.readSerializable();
    this.valorTotal = (Double) in.readSerializable();
    this.valorTotalComImposto = (Double) in.readSerializable();
    this.codigoDesconto3306 = (String) in.readSerializable();
    this.descricaoDesconto3306 = (String) in.readSerializable();
    this.codigoProdutoPrincipal = (String) in.readSerializable();
    this.observacaoRetorno = (String) in.readSerializable();
    this.codigoUnidadeRetira = (String) in.readSerializable();
    this.tipoEntrega = (String) in.readSerializable();
    this.codigoDesconto561 = (String) in.readSerializable();
    this.diferencaPreco = (Double) in.readSerializable();
    this.saldoVerba = (Double) in.readSerializable();
    this.baseCredDebRcaDesconto561 = (String) in.readSerializable();
    this.aplicaAutomaticoDesconto561 = (String) in.readSerializable();
    this.percentualDesconto561 = (Double) in.readSerializable();
    this.codigoAuxiliarEmbalagem = (String) in.readSerializable();
    this.quantidadeUnitariaEmbalagem = (Double) in.readSerializable();
    this.utilizaVendaPorEmbalagem = (String) in.readSerializable();
    this.tipoCargaProduto = (String) in.readSerializable();
    this.exibeComboEmbalagem = (String) in.readSerializable();
    this.itemNegociado = (String) in.readSerializable();
    this.unidadeVenda = (String) in.readSerializable();
    this.tipoEstoqueProduto = (String) in.readSerializable();
    this.codigoRegiao = (Long) in.readSerializable();
    this.percentualAcrescimo = (Double) in.readSerializable();
    this.comissao = (Double) in.readSerializable();
    this.peso = (Double) in.readSerializable();
    this.valorST = (Double) in.readSerializable();
    this.precoComST = (Double) in.readSerializable();
    this.valorTotalComST = (Double) in.readSerializable();
    this.descontoAcrescimoAutomatico = (Double) in.readSerializable();
    this.precoDescontoAcrescimoAutomatico = (Double) in.readSerializable();
    this.numeroCarregamento = (Long) in.readSerializable();
    this.percentualIcm = (Double) in.readSerializable();
    this.percentualBaseRed = (Double) in.readSerializable();
    this.codigoCampanhaShelf = (String) in.readSerializable();
    this.dataValidadeCampanhaShelf = (String) in.readSerializable();
    this.precoCampanhaShelf = (Double) in.readSerializable();
    this.unidadeFrios = (String) in.readSerializable();
    this.aliqICMS1Fonte = (Double) in.readSerializable();
    this.aliqICMS2Fonte = (Double) in.readSerializable();
    this.ivaFonte = (Double) in.readSerializable();
    this.saldoNominal = (Double) in.readSerializable();
    this.comissaoOriginalProduto = (Double) in.readSerializable();
    this.valorSTOriginal = (Double) in.readSerializable();
    this.usaUnidadeMaster = (String) in.readSerializable();
    this.dataUltimoSincronismo = (String) in.readSerializable();
    this.precoVendaOriginalAlteradoBase = (Double) in.readSerializable();
    this.autorizarLote = (String) in.readSerializable();
  }

  /**
   * No file descriptors are written, so the content flags are 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes every field through writeSerializable in declaration order, which the Parcel
   * constructor mirrors.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(id);
    dest.writeSerializable(pedidoId);
    dest.writeSerializable(codigoPedidoRCA);
    dest.writeSerializable(item);
    dest.writeSerializable(codigoProduto);
    dest.writeSerializable(descricaoProduto);
    dest.writeSerializable(quantidade);
    dest.writeSerializable(precoVendaOriginal);
    dest.writeSerializable(precoVenda);
    dest.writeSerializable(codigoBarras);
    dest.writeSerializable(quantidadeFaturada);
    dest.writeSerializable(bonificacao);
    dest.writeSerializable(codigoCombo);
    dest.writeSerializable(corte);
    dest.writeSerializable(percentualDesconto);
    dest.writeSerializable(percentualDescontoBoleto);
    dest.writeSerializable(sugestao);
    dest.writeSerializable(codigoPedido);
    dest.writeSerializable(precoVendaDesconto);
    dest.writeSerializable(valorTotal);
    dest.writeSerializable(valorTotalComImposto);
    dest.writeSerializable(codigoDesconto3306);
    dest.writeSerializable(descricaoDesconto3306);
    dest.writeSerializable(codigoProdutoPrincipal);
    dest.writeSerializable(observacaoRetorno);
    dest.writeSerializable(codigoUnidadeRetira);
    dest.writeSerializable(tipoEntrega);
    dest.writeSerializable(codigoDesconto561);
    dest.writeSerializable(diferencaPreco);
    dest.writeSerializable(saldoVerba);
    dest.writeSerializable(baseCredDebRcaDesconto561);
    dest.writeSerializable(aplicaAutomaticoDesconto561);
    dest.writeSerializable(percentualDesconto561);
    dest.writeSerializable(codigoAuxiliarEmbalagem);
    dest.writeSerializable(quantidadeUnitariaEmbalagem);
    dest.writeSerializable(utilizaVendaPorEmbalagem);
    dest.writeSerializable(tipoCargaProduto);
    dest.writeSerializable(exibeComboEmbalagem);
    dest.writeSerializable(itemNegociado);
    dest.writeSerializable(unidadeVenda);
    dest.writeSerializable(tipoEstoqueProduto);
    dest.writeSerializable(codigoRegiao);
    dest.writeSerializable(percentualAcrescimo);
    dest.writeSerializable(comissao);
    dest.writeSerializable(peso);
    dest.writeSerializable(valorST);
    dest.writeSerializable(precoComST);
    dest.writeSerializable(valorTotalComST);
    dest.writeSerializable(descontoAcrescimoAutomatico);
    dest.writeSerializable(precoDescontoAcrescimoAutomatico);
    dest.writeSerializable(numeroCarregamento);
    dest.writeSerializable(percentualIcm);
    dest.writeSerializable(percentualBaseRed);
    dest.writeSerializable(codigoCampanhaShelf);
    dest.writeSerializable(dataValidadeCampanhaShelf);
    dest.writeSerializable(precoCampanhaShelf);
    dest.writeSerializable(unidadeFrios);
    dest.writeSerializable(aliqICMS1Fonte);
    dest.writeSerializable(aliqICMS2Fonte);
    dest.writeSerializable(ivaFonte);
    dest.writeSerializable(saldoNominal);
    dest.writeSerializable(comissaoOriginalProduto);
    dest.writeSerializable(valorSTOriginal);
    dest.writeSerializable(usaUnidadeMaster);
    dest.writeSerializable(dataUltimoSincronismo);
    dest.writeSerializable(precoVendaOriginalAlteradoBase);
    dest.writeSerializable(autorizarLote);
  }

  /**
   * Android looks up this static field by name to rebuild single instances and arrays from a
   * parcel.
   */
  public static final Parcelable.Creator<PedidoItem> CREATOR = new Parcelable.Creator<PedidoItem>() {
    @Override
    public PedidoItem createFromParcel(Parcel in) {
      return new PedidoItem(in);
    }

    @Override
    public PedidoItem[] newArray(int size) {
      return new PedidoItem[size];
    }
  };

  /**
   * Multiplies the quantity, with null treated as 1, by the units per package, with null or
   * non-positive treated as 1. For example, 3 packages of 12 give 36.
   */
  public Double getQuantidadeComEmbalagem() {
    Double quantidadeUnitaria = (this.quantidadeUnitariaEmbalagem == null || this.quantidadeUnitariaEmbalagem <= 0) ? 1 : this.quantidadeUnitariaEmbalagem;
    return Util.coalesce(quantidade, 1D) * quantidadeUnitaria;
  }

  /**
   * True only for a positive percentualDesconto, since getPercentualDescontoAcrescimo returns that
   * first.
   */
  public boolean temDesconto() {
    return getPercentualDescontoAcrescimo() > 0;
  }

  /**
   * True only when there is no positive discount and percentualAcrescimo is negative.
   */
  public boolean temAcrescimo() {
    return getPercentualDescontoAcrescimo() < 0;
  }

  /**
   * Merges the two percentages into one signed value: a positive discount wins, then a negative
   * surcharge, otherwise 0. For example, discount 5 with surcharge -3 gives 5, and discount 0 with
   * surcharge -3 gives -3.
   */
  public Double getPercentualDescontoAcrescimo() {
    if (this.percentualDesconto != null && this.percentualDesconto > 0) {
      return this.percentualDesconto;
    } else if (this.percentualAcrescimo != null && this.percentualAcrescimo < 0) {
      return this.percentualAcrescimo;
    } else
      return 0D;
  }

  /**
   * Signed percent change of the discounted price against the reference, rounded to two places, so
   * 18 against 20 gives -10.0. Both prices must be non-null, and a zero reference makes the
   * quotient infinite or NaN before rounding.
   */
  public Double getDiferencaPrecoPercentual() {
    return Util.round(((precoVendaDesconto / precoVendaOriginal) - 1) * 100, 2);
  }

  /**
   * Resets the 561 fields to the same defaults the first constructor uses. percentualDesconto is
   * left as it is, so a discount applied by aplicaDescontoAutomatico561 stays until it is cleared
   * separately.
   */
  public void removeDesconto561() {
    this.codigoDesconto561 = "";
    this.baseCredDebRcaDesconto561 = "";
    this.percentualDesconto561 = 0D;
    this.aplicaAutomaticoDesconto561 = "N";
  }
}
