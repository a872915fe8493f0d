/*
 * Builds SQLite queries that list a unit's products and computes each product's displayed price in
 * Java from the price and tax columns those queries return. Every search funnels into one query
 * builder, retornaConsultaProdutoBean, which puts together a 66-column select from helper
 * fragments: price expression, wholesale prices, sale restrictions, the des561 discount join, the
 * client mix join and the order history. The list reader and the single-product reader then decode
 * the cursor by fixed column index, so the select order and both readers must change together.
 * Flags in ConstantesParametros and the fields of FiltroProduto decide which joins and which real
 * or constant columns appear. Rows become ProdutoBean objects; single lookups also receive
 * last-purchase data, and the stock-notification routine reuses the list search.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import br.com.bridatra.sgmbusiness.bean.HistoricoPedidoProdutoClienteBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.Desconto561Dao;
import br.com.bridatra.sgmbusiness.dao.dados.EmbalagemProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.EstoqueVeiculoDao;
import br.com.bridatra.sgmbusiness.dao.dados.MarcaDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoUnidadeDao;
import br.com.bridatra.sgmbusiness.dao.dados.TabelaPrecoDao;
import br.com.bridatra.sgmbusiness.dao.dados.TributacaoDao;
import br.com.bridatra.sgmbusiness.dao.dados.UsuarioDepartamentoSecaoDao;
import br.com.bridatra.sgmbusiness.dao.midia.ProdutoMidiaDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Business object for Produto; getDao(), inherited from GenericBO, gives the database on which the
 * raw SQL built here is run. Most private and static methods return SQL text fragments that are
 * concatenated into one statement, so every alias they reference (pro, proUnd, prc, trib, emb,
 * des561, mix, vei, mid) must be introduced by the joins that retornaConsultaProdutoBean adds
 * under the same conditions.
 */
public class ProdutoBO extends GenericBO<Produto, ProdutoDao, DaoSession, DadosHelper> {

    /**
     * Hands the entity class and the database helper class to the generic base, the same types
     * named in the class's type parameters.
     */
    public ProdutoBO() {
        super(Produto.class, DadosHelper.class);
    }

    /**
     * Unpaged search without the client mix. Passing 0 for both page and page size makes the
     * builder skip the LIMIT clause, because it pages only when both values are greater than zero.
     */
    public List<ProdutoBean> procurarTodosProdutoBeanPorUnidadePorFiltro(String codigoUnidade, String tipoComissao, FiltroProduto filtroProduto, Double percentualDescontoMensagemPedido) {
        long pagina_l = 0, quantidadePorPagina_l = 0;
        return procurarTodosProdutoBeanPorUnidadePorFiltro(codigoUnidade, tipoComissao, filtroProduto, percentualDescontoMensagemPedido, false, pagina_l, quantidadePorPagina_l);
    }

    /**
     * Query text with no mix columns and no paging; codigoProduto narrows it to one product, which
     * is how the single-product lookup calls it.
     */
    private String retornaConsultaProdutoBean(String codigoUnidade, String tipoComissao, FiltroProduto filtroProduto, String codigoProduto, Double percentualDescontoMensagemPedido) {
        long pagina_l = 0, quantidadePorPagina_l = 0;
        return retornaConsultaProdutoBean(codigoUnidade, tipoComissao, filtroProduto, codigoProduto, percentualDescontoMensagemPedido, false, pagina_l, quantidadePorPagina_l);
    }

    /**
     * Paged form of the query text with comMix fixed to false; page numbers start at 1.
     */
    private String retornaConsultaProdutoBean(String codigoUnidade, String tipoComissao, FiltroProduto filtroProduto, String codigoProduto, Double percentualDescontoMensagemPedido, Long pagina, Long quantidadePorPagina) {
        return retornaConsultaProdutoBean(codigoUnidade, tipoComissao, filtroProduto, codigoProduto, percentualDescontoMensagemPedido, false, pagina, quantidadePorPagina);
    }

    /**
     * Paged search without the mix join. With pagina 2 and quantidadePorPagina 50 the SQL returns
     * rows 51 to 100, and only those rows are then sorted by description.
     */
    public List<ProdutoBean> procurarTodosProdutoBeanPorUnidadePorFiltro(String codigoUnidade, String tipoComissao, FiltroProduto filtroProduto, Double percentualDescontoMensagemPedido, Long pagina, Long quantidadePorPagina) {
        return procurarTodosProdutoBeanPorUnidadePorFiltro(codigoUnidade, tipoComissao, filtroProduto, percentualDescontoMensagemPedido, false, pagina, quantidadePorPagina);
    }

    /**
     * Unpaged search that can add the mix join. Because that join is inner, comMix true returns
     * only products found in the client's order history.
     */
    public List<ProdutoBean> procurarTodosProdutoBeanPorUnidadePorFiltro(String codigoUnidade, String tipoComissao, FiltroProduto filtroProduto, Double percentualDescontoMensagemPedido, boolean comMix) {
        long quantidadePorPagina_l = 0, pagina_l = 0;
        return procurarTodosProdutoBeanPorUnidadePorFiltro(codigoUnidade, tipoComissao, filtroProduto, percentualDescontoMensagemPedido, comMix, pagina_l, quantidadePorPagina_l);
    }

    /**
     * Runs the built query and turns each row into a ProdutoBean, recomputing sale price and price
     * without ST in Java from the tax columns. filtroProduto must be non-null: the builder and
     * this loop read its getters without checks, including getCalculaST and getFonteST, which are
     * compared with equals. Returns an empty list when nothing matches and the rows read so far if
     * decoding fails.
     */
    public List<ProdutoBean> procurarTodosProdutoBeanPorUnidadePorFiltro(String codigoUnidade, String tipoComissao, FiltroProduto filtroProduto, Double percentualDescontoMensagemPedido, boolean comMix, Long pagina, Long quantidadePorPagina) {
        List<ProdutoBean> lista = new ArrayList<>();

        Cursor cursor = null;
        ParametroBO parametroBO;

        // Fetched once before the loop; its acrescimoPreco is the percentage used in the markup
        // step for every row that qualifies for it.
        Usuario usuario = new UsuarioBO().procurarPrimeiro();

        // codigoProduto is passed as null so every product of the unit that passes the filters is
        // selected; with a client, products under a matching sale restriction are excluded by the
        // query itself.
        String sql = retornaConsultaProdutoBean(codigoUnidade, tipoComissao, filtroProduto, null, percentualDescontoMensagemPedido, comMix, pagina, quantidadePorPagina);

        try {
            boolean considerarIsentosPF = false, regiaoValidaSelecionada = false;
            String calcularIpi = "N";
            // The cursor is opened inside the try so that the finally block closes it even when
            // decoding a row throws.
            cursor = getDao().getDatabase().rawQuery(sql.toString(), null);

            if (cursor != null) {
                parametroBO = new ParametroBO();
                // Global parameter read under unit code "99". When its value is "S", a
                // non-contributing client of tipo pessoa "J" gets the markup from column 51 even
                // if the product's flag in column 52 is not "S".
                Parametro parametro = parametroBO.procurarPorUnidadePorNome("99", "CON_CONSIDERAISENTOSCOMOPF");
                considerarIsentosPF = (parametro != null && parametro.getValor() != null && parametro.getValor().trim().equals("S"));

                // Same test the builder uses to decide whether the price table (prc) and tax
                // (trib) joins exist. Without region and plan, columns 4, 8, 9, 27, 30 to 32, 37,
                // 46 to 48, 51 to 53, 55 and 58 are literal constants, so every price computed
                // from them starts at 0.
                if (filtroProduto != null && filtroProduto.getCodigoRegiao() != null && !filtroProduto.getCodigoRegiao().equals("") && filtroProduto.getCodigoPlanoPagamento() != null && !filtroProduto.getCodigoPlanoPagamento().equals(""))
                    regiaoValidaSelecionada = true;

                if (regiaoValidaSelecionada) {
                    // The IPI parameter is unit-specific and only meaningful when tax columns
                    // exist, so it is read only in the region case; otherwise calcularIpi stays
                    // "N" and the IPI step never runs.
                    parametro = parametroBO.procurarPorUnidadePorNome(codigoUnidade, "FIL_CALCULARIPIVENDA");
                    calcularIpi = parametro != null && parametro.getValor() != null && !parametro.getValor().trim().equals("") ? parametro.getValor().trim() : "N";
                }

                while (cursor.moveToNext()) {
                    // Produtos sem preco so sao descartados quando ha cliente ou regiao/plano selecionados
                    if (((filtroProduto.getCodigoCliente() == null || filtroProduto.getCodigoCliente().equals("")) && !regiaoValidaSelecionada)
                            || !ConstantesParametros.EXIBE_PRODUTO_SEM_PRECO.equals("N")
                            || (!cursor.isNull(4) && cursor.getDouble(4) > 0)) {
                        // Only the price-range filter further down can set this to false; any row
                        // that passes the availability test above is otherwise added to the list.
                        boolean exibeProduto = true;
                        Double percentualAcrescimoPessoaFisica = 0.0d;
                        // Column 13 is the des561 discount code (or ''); it becomes the bean's
                        // tipoPreco unless a branch below clears it for sale condition "10" or a
                        // fixed-price product.
                        String tipoPreco = cursor.isNull(13) ? null : cursor.getString(13);

                        Double valorST = 0.0d;
                        // Column 37 is the price table's ST value after the plan's
                        // acrescimo/desconto; the query coalesces it, so it is never null, and it
                        // is 0 without a region. It is subtracted from the table price to get the
                        // base, and the "S"/"S" ST branch may overwrite it with a recomputed value
                        // that the bean receives.
                        Double valorBaseSt = cursor.getDouble(37);

                        // Column 59 is 'S' when the main product (codigoProdutoPrincipal) has
                        // precoFixo 'S', otherwise the product's own precoFixo or 'N'. An 'S'
                        // switches the base price to column 58 and makes the user markup depend on
                        // CON_ACEITAACRESCIMOPRECOFIXO.
                        String indicadorSubstituicao = cursor.isNull(59) ? null : cursor.getString(59);

                        Double precoSemST;
                        Double precoVenda;

                        // For sale condition "10" the price column may hold the client's transfer
                        // cost column chosen by retornaColunaPreco, so it is used as is: no ST,
                        // IPI, promotion or markup step runs and tipoPreco is cleared.
                        if (filtroProduto.getCondicaoVendaPedido() != null && filtroProduto.getCondicaoVendaPedido().equals("10")) {
                            precoVenda = cursor.isNull(4) ? null : cursor.getDouble(4);
                            precoSemST = precoVenda;
                            tipoPreco = "";
                        } else {
                            Double precoFixo;
                            Double precoTabPreco;

                            // Column 27 comes from the promotional-price subquery of
                            // PrecoPromocionalBO. It is 0 without a region, when there are no
                            // promotion rows, or when promotions are turned off for sale
                            // conditions "5" and "11"; a positive value replaces the computed
                            // base.
                            precoFixo = cursor.isNull(27) ? null : cursor.getDouble(27);

                            // With column 59 'S' the base comes from column 58, the plan price
                            // built with naoAbateAcrescimoDesconto true, so neither the pickup
                            // freight reduction nor the plan's acrescimo/desconto is applied;
                            // tipoPreco is cleared.
                            if (indicadorSubstituicao != null && indicadorSubstituicao.equals("S")) {
                                precoTabPreco = cursor.isNull(58) ? null : cursor.getDouble(58);
                                tipoPreco = "";
                            } else {
                                precoTabPreco = cursor.isNull(4) ? null : cursor.getDouble(4);
                            }

                            // Removes the ST share from the table price: 110.00 with valorBaseSt
                            // 10.00 gives 100.00. Both candidate price columns are coalesced in
                            // the query, so unboxing precoTabPreco here does not meet a null.
                            precoSemST = Util.roundPreco(precoTabPreco - valorBaseSt);

                            // Column 28 is the des561 prioritariaGeral flag (or ''); together with
                            // column 27 it decides below whether the user markup may be applied.
                            String indicadorAcrescimoPrecoFixo = cursor.isNull(28) ? null : cursor.getString(28);

                            // A positive promotional price replaces the ST-reduced base outright,
                            // so valorBaseSt is not subtracted from it.
                            if (precoFixo != null && precoFixo > 0) {
                                precoSemST = precoFixo;
                            }

                            // Client of tipo pessoa "J" with contribuinte "N": the base is raised
                            // by column 51 (trib.perAcrescismoPF) when column 52
                            // (trib.aplicaAcrescPJIsenta) is "S" or the global parameter read
                            // above is on. A base of 100.00 with 20 gives 120.00; every other
                            // client keeps the base unchanged.
                            if (filtroProduto.getClienteTipoPessoa() != null && filtroProduto.getClienteTipoPessoa().equals("J") && filtroProduto.getClienteContribuinte() != null && filtroProduto.getClienteContribuinte().equals("N")) {
                                String indicadorIsento = cursor.isNull(52) ? null : cursor.getString(52);
                                if ((indicadorIsento != null && indicadorIsento.equals("S")) || considerarIsentosPF) {
                                    Double percentualIVAIsento = cursor.isNull(51) ? null : cursor.getDouble(51);

                                    precoVenda = Util.roundPreco(precoSemST + (precoSemST * (percentualIVAIsento / 100)));
                                } else {
                                    precoVenda = precoSemST;
                                }
                            } else {
                                precoVenda = precoSemST;
                            }

                            String indicadorFonteST;

                            // Column 55 is trib.mostrarPVendaSemIPI, 'N' without a region. In the
                            // IPI step an 'N' moves the IPI amount out of basePreco instead of
                            // leaving it to be added to the price later.
                            indicadorFonteST = cursor.isNull(55) ? null : cursor.getString(55);

                            // basePreco is the amount the own-ICMS percentage is applied to in the
                            // ST-at-source calculation; it equals the sale price unless the IPI
                            // step lowers it.
                            Double basePreco = precoVenda;

                            // IPI step, run only when the unit parameter and column 53
                            // (prc.calculaIPI) are both "S". valorST becomes column 54 percent of
                            // the price: 100.00 at 10 gives 10.00. If column 55 is "N", basePreco
                            // becomes 90.00 and valorST goes back to 0, so nothing is added by the
                            // ST modes below.
                            if (calcularIpi.equals("S")) {
                                String indicadorIPINasNotas, indicadorDiminuirSomarVlrBase;
                                indicadorIPINasNotas = cursor.isNull(53) ? null : cursor.getString(53);

                                if (indicadorIPINasNotas != null && indicadorIPINasNotas.equals("S")) {
                                    Double percentualIPI = cursor.isNull(54) ? null : cursor.getDouble(54);

                                    valorST = (precoVenda * (percentualIPI / 100));

                                    indicadorDiminuirSomarVlrBase = indicadorFonteST;

                                    if (indicadorDiminuirSomarVlrBase != null && indicadorDiminuirSomarVlrBase.equals("N")) {
                                        basePreco = precoVenda - valorST;
                                        valorST = 0.0d;
                                    }
                                }
                            }

                            // Three ST modes from the filter flags; with CalculaST "N" and FonteST
                            // "S" none applies and the price stays as is. Here ST is charged but
                            // not at source: the IPI amount is always added, and valorBaseSt as
                            // well unless EXIBE_PRECO_VENDA_SEM_ST is "S"; both output prices end
                            // up equal.
                            if (filtroProduto.getCalculaST().equals("S") && filtroProduto.getFonteST().equals("N")) {
                                if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("S"))
                                    precoVenda = Util.roundPreco(precoVenda + valorST);
                                else
                                    precoVenda = Util.roundPreco(precoVenda + valorBaseSt + valorST);
                                precoSemST = precoVenda;
                            }

                            // Neither ST flag set: only the IPI amount is added, which is 0 when
                            // the IPI step did not run or moved IPI into the base.
                            if (filtroProduto.getCalculaST().equals("N") && filtroProduto.getFonteST().equals("N")) {
                                precoVenda = Util.roundPreco(precoVenda + valorST);
                                precoSemST = precoVenda;
                            }

                            // ST charged at source. When EXIBE_PRECO_VENDA_SEM_ST is "S" only the
                            // IPI amount is added; otherwise ST is recomputed from the tax columns
                            // instead of using column 37, and the result is what the bean receives
                            // as valorBaseSt.
                            if (filtroProduto.getCalculaST().equals("S") && filtroProduto.getFonteST().equals("S")) {
                                if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("S")) {
                                    precoSemST = Util.roundPreco(precoVenda + valorST);
                                } else {
                                    Double precoComIPI = Util.roundPreco(precoVenda + valorST);
                                    Double percentualIvaFonte = cursor.isNull(48) ? 0.0d : cursor.getDouble(48);
                                    Double baseCalculoST = Util.roundPreco(precoComIPI + (precoComIPI * (percentualIvaFonte / 100)));
                                    Double percentualIcmsProprio = cursor.isNull(46) ? 0.0d : cursor.getDouble(46);
                                    Double valorIcmsProprio = Util.roundPreco(basePreco * (percentualIcmsProprio / 100));
                                    Double percentualIcmsST = cursor.isNull(47) ? 0.0d : cursor.getDouble(47);

                                    // Worked case: precoComIPI 110.00 with column 48
                                    // (trib.ivaFonte) 40 gives a base of 154.00; column 47
                                    // (aliqICMS2Fonte) 18 gives 27.72; column 46 (aliqICMS1Fonte)
                                    // 12 on basePreco 100.00 gives 12.00; valorBaseSt is 15.72 and
                                    // the price becomes 125.72.
                                    valorBaseSt = (baseCalculoST * (percentualIcmsST / 100)) - valorIcmsProprio;
                                    precoSemST = Util.roundPreco(precoComIPI + valorBaseSt);
                                }
                                precoVenda = precoSemST;
                            }

                            // User markup applies only when there is no positive promotional
                            // price, column 28 is blank or "N", EXIBE_PRECO_COM_ACRESCIMO is "S",
                            // and column 59 is not "S" or CON_ACEITAACRESCIMOPRECOFIXO is "S". A
                            // price of 100.00 with acrescimoPreco 5 becomes 105.00; the percentage
                            // is also stored in the bean, and stays 0 when the markup does not
                            // apply.
                            if ((precoFixo == null || precoFixo <= 0) && (indicadorAcrescimoPrecoFixo == null || indicadorAcrescimoPrecoFixo.trim().equals("") || indicadorAcrescimoPrecoFixo.trim().equals("N"))) {
                                if (ConstantesParametros.EXIBE_PRECO_COM_ACRESCIMO.equals("S")) {
                                    if (indicadorSubstituicao == null || (!indicadorSubstituicao.equals("S") || (indicadorSubstituicao != null && indicadorSubstituicao.equals("S") && ConstantesParametros.CON_ACEITAACRESCIMOPRECOFIXO.equals("S")))) {
                                        percentualAcrescimoPessoaFisica = usuario.getAcrescimoPreco();
                                        precoVenda = Util.roundPreco(precoVenda + (precoVenda * ((percentualAcrescimoPessoaFisica / 100))));
                                    }
                                }
                            }
                        }

                        // Price-range filter on the final precoVenda, inclusive at both ends: with
                        // a range of 10 to 20, 20.00 is kept and 20.01 is dropped. Both bounds are
                        // unboxed, so they must be set whenever getPrecoEntre is "S".
                        if (filtroProduto.getPrecoEntre() != null && filtroProduto.getPrecoEntre().trim().equals("S")) {
                            exibeProduto = false;

                            Double precoInicial = filtroProduto.getPrecoInicial();
                            Double precoFinal = filtroProduto.getPrecoFinal();

                            Double precoVerificar = precoVenda;

                            if (precoVerificar >= precoInicial && precoVerificar <= precoFinal) {
                                exibeProduto = true;
                            }
                        }

                        if (exibeProduto) {
                            // Arguments follow the select order with the computed values inserted:
                            // precoVenda and precoSemST after column 3 (column 4 is not passed),
                            // tipoPreco in place of column 13, the markup percentage after column
                            // 33, and valorBaseSt in place of column 37. A column added to the
                            // query must be added here and in the single-product reader at the
                            // matching position.
                            ProdutoBean bean = new ProdutoBean(
                                    cursor.isNull(0) ? null : cursor.getString(0),
                                    cursor.isNull(1) ? null : cursor.getString(1),
                                    cursor.isNull(2) ? null : cursor.getString(2),
                                    cursor.isNull(3) ? null : cursor.getDouble(3),
                                    precoVenda,
                                    precoSemST,
                                    cursor.isNull(5) ? null : cursor.getDouble(5),
                                    cursor.isNull(6) ? null : cursor.getString(6),
                                    cursor.isNull(7) ? null : cursor.getString(7),
                                    cursor.isNull(8) ? null : cursor.getDouble(8),
                                    cursor.isNull(9) ? null : cursor.getDouble(9),
                                    cursor.isNull(10) ? null : cursor.getString(10),
                                    cursor.isNull(11) ? null : cursor.getString(11),
                                    cursor.isNull(12) ? null : cursor.getString(12),
                                    tipoPreco,
                                    cursor.isNull(14) ? null : cursor.getDouble(14),
                                    cursor.isNull(15) ? null : cursor.getString(15),
                                    cursor.isNull(16) ? null : cursor.getDouble(16),
                                    cursor.isNull(17) ? null : cursor.getDouble(17),
                                    cursor.isNull(18) ? null : cursor.getString(18),
                                    cursor.isNull(19) ? null : cursor.getString(19),
                                    cursor.isNull(20) ? null : cursor.getString(20),
                                    cursor.isNull(21) ? null : cursor.getString(21),
                                    cursor.isNull(22) ? null : cursor.getString(22),
                                    cursor.isNull(23) ? null : cursor.getDouble(23),
                                    cursor.isNull(24) ? null : cursor.getDouble(24),
                                    cursor.isNull(25) ? null : cursor.getDouble(25),
                                    cursor.isNull(26) ? null : cursor.getDouble(26),
                                    cursor.isNull(27) ? null : cursor.getDouble(27),
                                    cursor.isNull(28) ? null : cursor.getString(28),
                                    cursor.isNull(29) ? null : cursor.getString(29),
                                    cursor.isNull(30) ? null : cursor.getDouble(30),
                                    cursor.isNull(31) ? null : cursor.getDouble(31),
                                    cursor.isNull(32) ? null : cursor.getDouble(32),
                                    cursor.isNull(33) ? null : cursor.getDouble(33),
                                    percentualAcrescimoPessoaFisica,
                                    cursor.isNull(34) ? null : cursor.getDouble(34),
                                    cursor.isNull(35) ? null : cursor.getDouble(35),
                                    cursor.isNull(36) ? null : cursor.getString(36),
                                    valorBaseSt,
                                    cursor.isNull(38) ? null : cursor.getLong(38),
                                    cursor.isNull(39) ? null : cursor.getString(39),
                                    cursor.isNull(40) ? null : cursor.getDouble(40),
                                    cursor.isNull(41) ? null : cursor.getDouble(41),
                                    cursor.isNull(42) ? null : cursor.getDouble(42),
                                    cursor.isNull(43) ? null : cursor.getString(43),
                                    cursor.isNull(44) ? null : cursor.getString(44),
                                    cursor.isNull(45) ? null : cursor.getString(45),
                                    cursor.isNull(46) ? null : cursor.getDouble(46),
                                    cursor.isNull(47) ? null : cursor.getDouble(47),
                                    cursor.isNull(48) ? null : cursor.getDouble(48),
                                    cursor.isNull(49) ? null : cursor.getString(49),
                                    cursor.isNull(50) ? null : cursor.getString(50),
                                    cursor.isNull(51) ? null : cursor.getDouble(51),
                                    cursor.isNull(52) ? null : cursor.getString(52),
                                    cursor.isNull(53) ? null : cursor.getString(53),
                                    cursor.isNull(54) ? null : cursor.getDouble(54),
                                    cursor.isNull(55) ? null : cursor.getString(55),
                                    cursor.isNull(56) ? null : cursor.getString(56),
                                    cursor.isNull(57) ? null : cursor.getString(57),
                                    cursor.isNull(58) ? null : cursor.getDouble(58),
                                    cursor.isNull(59) ? null : cursor.getString(59),
                                    cursor.isNull(60) ? null : cursor.getString(60),
                                    cursor.isNull(61) ? null : cursor.getString(61),
                                    cursor.isNull(62) ? null : cursor.getString(62),
                                    cursor.isNull(63) ? null : cursor.getString(63),
                                    cursor.isNull(64) ? null : cursor.getString(64),
                                    cursor.isNull(65) ? null : cursor.getString(65)
                            );

                            lista.add(bean);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure prints the stack trace and returns the rows collected so far, unsorted;
            // the finally block still closes the cursor.
            ex.printStackTrace();
            return lista;
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // Sorting happens in memory after the cursor is closed, so with paging only the current
        // page is ordered, and the returned list is alphabetical even when the SQL ordered it by
        // participation.
        try {
            // Comparator.comparing is used only from API level N, where it is available; the
            // lambda gives the same order on older devices. A null description throws inside the
            // sort, which is caught and leaves the list unsorted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                lista = Stream.of(lista).sorted(Comparator.comparing(ProdutoBean::getDescricao)).toList();
            else
                lista = Stream.of(lista).sorted((p1, p2) -> p1.getDescricao().compareTo(p2.getDescricao())).toList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return lista;
    }

    /**
     * Decides from EXIBE_PRECO_VENDA_SEM_ST whether ST is taken out of the shown price: "S"
     * always, "N" only when the indicator is "N", any other value never. The indicator is read
     * only in the "N" case, where it must not be null.
     */
    public boolean abateValorST(String indicadorSTFonteConsumidor) {
        if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("S"))
            return true;
        else if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("N"))
            return indicadorSTFonteConsumidor.equals("N");
        else
            return false;
    }

    /**
     * True only when EXIBE_PRECO_VENDA_SEM_ST is "S" and the indicator equals "S"; in that case
     * the indicator must not be null.
     */
    public boolean exibePrecoComESemST(String indicadorSTFonteConsumidor) {
        if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("S"))
            return indicadorSTFonteConsumidor.equals("S");
        else
            return false;
    }

    /**
     * Fetches the plan by code and delegates; whatever procurarPorColunaEq returns, including a
     * missing plan, goes to the delegate's hasValue check, which picks the general price column
     * when it fails.
     */
    public static String retornaColunaPreco(String codigoPlano, String prefixoTabelaPlanoPagamento, boolean abateTudo, String tipoEntrega, Cliente cliente, FiltroProduto filtro, boolean naoAbateAcrescimoDesconto) {
        PlanoPagamento planoPagamento = new PlanoPagamentoBO().procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, codigoPlano);
        return retornaColunaPreco(planoPagamento, prefixoTabelaPlanoPagamento, abateTudo, tipoEntrega, cliente, filtro, naoAbateAcrescimoDesconto);
    }

    /**
     * Returns an SQL price expression that refers to pro, proUnd, trib and emb plus the given
     * prefix for the price table. A transfer sale to a known client uses a cost column; otherwise
     * the plan's table column or precoVendaGeral is used, optionally reduced for pickup freight
     * and adjusted by the plan's acrescimo/desconto, then replaced or scaled by packaging, and
     * finally raised by the trib PF markup for tipo pessoa "F".
     */
    public static String retornaColunaPreco(PlanoPagamento planoPagamento, String prefixoTabelaPlanoPagamento, boolean abateTudo, String tipoEntrega, Cliente cliente, FiltroProduto filtro, boolean naoAbateAcrescimoDesconto) {
        // naoAbateAcrescimoDesconto true disables both the pickup freight reduction and the plan
        // adjustment; the query builder uses that form for column 58.
        boolean abate = !naoAbateAcrescimoDesconto;

        // Transfer case: a client with a positive code, sale condition "10", and a
        // tipoPrecoTransferencia that is neither blank nor "P".
        if(cliente != null && cliente.getCodigo() != null && cliente.getCodigo() > 0 && filtro != null
                && filtro.getCondicaoVendaPedido() != null && filtro.getCondicaoVendaPedido().equals("10")
                && cliente.getTipoPrecoTransferencia() != null && !cliente.getTipoPrecoTransferencia().trim().equals("") && !cliente.getTipoPrecoTransferencia().trim().equals("P")) {

            // Starts with the accounting cost, which also covers any letter not listed in the
            // chain below.
            String tipoPreco = ProdutoUnidadeDao.Properties.CustoContabil.columnName;

            if(cliente.getTipoPrecoTransferencia().equals("C"))
                tipoPreco = ProdutoUnidadeDao.Properties.CustoContabil.columnName;
            else if(cliente.getTipoPrecoTransferencia().equals("F"))
                tipoPreco = ProdutoUnidadeDao.Properties.CustoFinanceiro.columnName;
            else if(cliente.getTipoPrecoTransferencia().equals("R"))
                tipoPreco = ProdutoUnidadeDao.Properties.CustoReal.columnName;
            else if(cliente.getTipoPrecoTransferencia().equals("E"))
                tipoPreco = ProdutoUnidadeDao.Properties.CustoReposicao.columnName;
            else if(cliente.getTipoPrecoTransferencia().equals("U"))
                tipoPreco = ProdutoUnidadeDao.Properties.CustoUltimaEntrada.columnName;
            else if(cliente.getTipoPrecoTransferencia().equals("V"))
                tipoPreco = ProdutoUnidadeDao.Properties.ValorUltimaEntrada.columnName;

            // The column is returned without coalesce or the PF markup; the query builder wraps
            // column 4 in coalesce(..., 0).
            return "(proUnd." + tipoPreco + ")";
        } else {
            StringBuilder colunaTabelaPreco = new StringBuilder();
            StringBuilder preco = new StringBuilder();
            StringBuilder expressaoAcrescimo = new StringBuilder();

            if (new PlanoPagamentoBO().hasValue(planoPagamento)) {
                // A table code other than blank or "0" selects that table's own column: code " 3 "
                // with prefix "prc." gives coalesce(prc.precoVenda3, 0). Otherwise the general
                // price column is used.
                if (planoPagamento.getCodigoTabelaPreco() != null && !planoPagamento.getCodigoTabelaPreco().equals("") && !planoPagamento.getCodigoTabelaPreco().equals("0")) {
                    // Delivery type "R" with ABATE_FRETE_BALCAO_RESERVA "S" divides out the
                    // freight percentage: with 5, a price of 105.00 becomes 105.00 / 1.05 =
                    // 100.00.
                    if (tipoEntrega != null && tipoEntrega.equals("R") && ConstantesParametros.ABATE_FRETE_BALCAO_RESERVA.equals("S") && abate)
                        preco.append("coalesce(" + prefixoTabelaPlanoPagamento + "precoVenda" + planoPagamento.getCodigoTabelaPreco().trim() + ", 0) / ((100+coalesce(" + prefixoTabelaPlanoPagamento + "percentualDescontoFrete,0))/100)");
                    else
                        preco.append("coalesce(" + prefixoTabelaPlanoPagamento + "precoVenda" + planoPagamento.getCodigoTabelaPreco().trim() + ", 0)");
                } else
                    preco.append("coalesce(" + prefixoTabelaPlanoPagamento + "precoVendaGeral, 0)");

                // The plan adjustment needs abateTudo and abate both true and a non-zero value;
                // its sign chooses subtraction or addition of a percentage of the price. For -5
                // the text is price - (coalesce(5.0, 0) / 100 * (price)), turning 100.00 into
                // 95.00; the Double prints in Java's format, such as 5.0.
                if (abateTudo && abate && planoPagamento.getAcrescimoDescontoMaximo() != null && planoPagamento.getAcrescimoDescontoMaximo() != 0) {
                    if (planoPagamento.getAcrescimoDescontoMaximo() < 0)
                        expressaoAcrescimo.append(" - (coalesce(" + (planoPagamento.getAcrescimoDescontoMaximo() * -1) + ", 0) / 100 * (" + preco + ") )");
                    else
                        expressaoAcrescimo.append(" + (coalesce(" + (planoPagamento.getAcrescimoDescontoMaximo()) + ", 0) / 100 * (" + preco + ") )");
                }
            } else {
                preco.append("coalesce(" + prefixoTabelaPlanoPagamento + "precoVendaGeral, 0)");
            }

            // The outer parentheses keep the whole expression intact when it is multiplied by a
            // packaging factor or added to the PF markup below.
            colunaTabelaPreco.append("(" + preco.toString() + expressaoAcrescimo.toString() + ")");

            // With both packaging parameters "S", the packaging row's price replaces the table
            // price: its offer price while it is positive and today falls inside the offer dates,
            // otherwise its normal price. The plan adjustment is rebuilt on that price; the
            // freight reduction is not.
            if(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")){
                preco = new StringBuilder(" case when emb.precoOferta > 0 and julianday(date(emb.dataInicialOferta)) <= julianday(date('now', 'localtime')) and julianday(date(emb.dataFinalOferta)) >= julianday(date('now', 'localtime')) then coalesce(emb.precoOferta, 0) else coalesce(emb.precoVenda, 0) end ");

                colunaTabelaPreco = new StringBuilder("(" + preco.toString() + ")");

                if (abateTudo && abate && planoPagamento.getAcrescimoDescontoMaximo() != null && planoPagamento.getAcrescimoDescontoMaximo() != 0) {
                    expressaoAcrescimo = new StringBuilder();

                    if (planoPagamento.getAcrescimoDescontoMaximo() < 0)
                        expressaoAcrescimo.append(" - (coalesce(" + (planoPagamento.getAcrescimoDescontoMaximo() * -1) + ", 0) / 100 * (" + preco + ") )");
                    else
                        expressaoAcrescimo.append(" + (coalesce(" + (planoPagamento.getAcrescimoDescontoMaximo()) + ", 0) / 100 * (" + preco + ") )");

                    colunaTabelaPreco = new StringBuilder("(" + preco.toString() + expressaoAcrescimo.toString() + ")");
                }
            } else if(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S")){
                colunaTabelaPreco = new StringBuilder("("+colunaTabelaPreco + " * (case when emb.codigoAuxiliar is null then coalesce((select emb2.fatorPreco from tabembalagemproduto emb2 where emb2.codigoProduto = pro.codigoProduto and emb2.codigoUnidade = proUnd.codigoUnidade order by emb2.quantidadeUnitaria limit 1), 1) else (case when coalesce(emb.fatorPreco, 0) <> 0 then coalesce(emb.fatorPreco, 1) else 1 end) end) )");
            }

            StringBuilder colunaFinal = new StringBuilder();

            // Clients of tipo pessoa "F" pay the trib PF markup on top: 100.00 with 10 gives
            // 110.00. trib is joined only when region and plan are selected, which is the only
            // case in which the builder calls this method.
            if(cliente != null && cliente.getTipoPessoa() != null && cliente.getTipoPessoa().trim().equals("F"))
                colunaFinal.append(" ("+colunaTabelaPreco.toString() + " + (" + colunaTabelaPreco.toString() + " * (coalesce(trib." + TributacaoDao.Properties.PerAcrescismoPF.columnName + ", 0) / 100))) ");
            else
                colunaFinal.append(colunaTabelaPreco.toString());

            return colunaFinal.toString();
        }
    }

    /**
     * Returns three comma-prefixed columns, 30 to 32 of the product query: the plan table's
     * wholesale price (the general wholesale column for delivery type "R" or plans without a
     * table), then the general wholesale price and the general sale price, each coalesced to 0.
     * The plan is fetched again by code.
     */
    public static String retornaColunasPrecoAtacado(String codigoPlano, String prefixoTabelaPlanoPagamento, String tipoEntrega) {
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        PlanoPagamento planoPagamento = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, codigoPlano);
        StringBuilder sql = new StringBuilder();

        if (planoPagamentoBO.hasValue(planoPagamento)) {
            if (planoPagamento.getCodigoTabelaPreco() != null && !planoPagamento.getCodigoTabelaPreco().equals("") && !planoPagamento.getCodigoTabelaPreco().equals("0") && (tipoEntrega == null || !tipoEntrega.equals("R")))
                sql.append(", coalesce(" + prefixoTabelaPlanoPagamento + "precoVendaAtacado" + planoPagamento.getCodigoTabelaPreco().trim() + ", 0)");
            else
                sql.append(", coalesce(" + prefixoTabelaPlanoPagamento + "precoVendaAtacado, 0)");
        } else {
            sql.append(", coalesce(" + prefixoTabelaPlanoPagamento + "precoVendaAtacado, 0)");
        }

        sql.append(", coalesce(" + prefixoTabelaPlanoPagamento + "precoVendaAtacado, 0), coalesce(" + prefixoTabelaPlanoPagamento + "precoVendaGeral, 0)");

        return sql.toString();
    }

    /**
     * Maps the commission type to a proUnd column: "R" to comissaoRepresentante, "E" to
     * comissaoVendedorExterno, "I" to comissaoVendedorInterno. Null, blank, "0" or any other code
     * falls back to comissaoRepresentante.
     */
    private String retornaComissao(String tipoComissao) {
        if (tipoComissao != null && !tipoComissao.equals("") && !tipoComissao.equals("0")) {
            if (tipoComissao.equals("R"))
                return "comissaoRepresentante";
            else if (tipoComissao.equals("E"))
                return "comissaoVendedorExterno";
            else if (tipoComissao.equals("I"))
                return "comissaoVendedorInterno";
        }

        return "comissaoRepresentante";
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal: O'Brien becomes
     * O''Brien. String.valueOf turns null into the text "null", so a null filter field is compared
     * against the literal 'null'.
     */
    private static String escaparAspas(Object valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * MONTA QUERY PRINCIPAL DOS PRODUTOS FILTRADOS PARA MONTAR O BEAN
     */
    private String retornaConsultaProdutoBean(String codigoUnidade, String tipoComissao, FiltroProduto filtroProduto, String codigoProduto, Double percentualDescontoMensagemPedido, boolean comMix, Long pagina, Long quantidadePorPagina) {
        // Column positions 0 to 65 are read by index in both cursor readers, and the mix ordering
        // uses ordinal 43, so every branch below must emit the same number of columns in the same
        // order, with constants standing in for disabled cases. All literal values go through
        // escaparAspas except the restriction lists near the end.
        StringBuffer sql = new StringBuffer();
        ClienteBO clienteBO;
        Cliente cliente;
        PlanoPagamentoBO planoPagamentoBO;
        PlanoPagamento planoPagamento = null;

        boolean regiaoValidaSelecionada = false;

        // Region plus plan enables the prc and trib joins and every column that reads them;
        // without it those columns are literal constants and prices come out as 0.
        if(filtroProduto != null && filtroProduto.getCodigoRegiao() != null && !filtroProduto.getCodigoRegiao().equals("") && filtroProduto.getCodigoPlanoPagamento() != null && !filtroProduto.getCodigoPlanoPagamento().equals("")){
            regiaoValidaSelecionada = true;
        }

        clienteBO = new ClienteBO();
        // The client is loaded only when a code is given. It drives the transfer price, the PF
        // markup, the sale-multiple rule, the promotion keys, the master-unit flag and the UF used
        // to pick the tax row; filtroProduto must be non-null here.
        cliente = filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().trim().equals("") ? clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, filtroProduto.getCodigoCliente().trim()) : null;

        sql.append(" select \n");
        sql.append(" pro." + ProdutoDao.Properties.Codigo.columnName + ", \n");
        sql.append(" pro." + ProdutoDao.Properties.Descricao.columnName + ", \n");

        // Column 2 is the product's packaging, unless either packaging parameter is "S", in which
        // case it is the joined packaging row's description; the emb join below is added under
        // that same condition.
        if(!ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && !ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
            sql.append(" pro." + ProdutoDao.Properties.Embalagem.columnName + ", \n");
        } else {
            sql.append(" emb." + EmbalagemProdutoDao.Properties.Embalagem.columnName + ", \n");
        }

        // Column 3 is the stock: the vehicle balance when selling from vehicle stock, where the
        // inner join on vei limits results to products in the vehicle, otherwise the unit's
        // managerial stock.
        if(filtroProduto.isEstoqueVeiculo()){
            sql.append(" vei." + EstoqueVeiculoDao.Properties.Saldo.columnName + ", \n");
        } else {
            sql.append(" proUnd." + ProdutoUnidadeDao.Properties.EstoqueGerencial.columnName + ", \n");
        }

        // Stays "0" without a region, so column 58 is a constant in that case.
        String colunaTabelaPrecoNaoAbateAcrescimoDesconto = "0";

        if (regiaoValidaSelecionada) {
            planoPagamentoBO = new PlanoPagamentoBO();
            planoPagamento = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, filtroProduto.getCodigoPlanoPagamento());

            StringBuilder colunaTabelaPreco = new StringBuilder(" coalesce( ");

            // Two versions of the price: the normal one for column 4, and one without freight
            // reduction or plan adjustment for column 58, which the readers use when the product
            // has a fixed price.
            String colunaTabelaPrecoPromocionais = retornaColunaPreco(planoPagamento, "prc.", true, filtroProduto.getTipoEntregaPedido(), cliente, filtroProduto, false);
            colunaTabelaPrecoNaoAbateAcrescimoDesconto = retornaColunaPreco(planoPagamento, "prc.", true, filtroProduto.getTipoEntregaPedido(), cliente, filtroProduto, true);

            // An order-message discount is applied in SQL and rounded to 2 decimals: 50.00 with 10
            // gives 45.00. The finished expression is wrapped in coalesce(..., 0), so column 4 is
            // never null.
            if (percentualDescontoMensagemPedido != null && percentualDescontoMensagemPedido > 0)
                colunaTabelaPreco.append(" round((" + colunaTabelaPrecoPromocionais + " - (" + percentualDescontoMensagemPedido + " / 100 * (" + colunaTabelaPrecoPromocionais + ") )), 2) ");
            else
                colunaTabelaPreco.append(" " + colunaTabelaPrecoPromocionais + " ");
            sql.append(colunaTabelaPreco.append(" , 0), \n ").toString());
        } else {
            sql.append(" 0, \n");
        }

        // Column 5 is the commission column chosen by tipoComissao and column 6 the product's sale
        // unit.
        sql.append(" proUnd." + retornaComissao(tipoComissao) + ", \n");
        sql.append(" pro." + ProdutoDao.Properties.UnidadeVenda.columnName + ", \n");
        // Column 7 is the unit's promotion code; with both packaging parameters "S" and that code
        // null, it becomes "DQ" while the packaging offer is active today.
        if(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")){
            sql.append(" coalesce(proUnd." + ProdutoUnidadeDao.Properties.Promocoes.columnName + ", (case when emb.precoOferta > 0 and julianday(date(emb.dataInicialOferta)) <= julianday(date('now', 'localtime')) and julianday(date(emb.dataFinalOferta)) >= julianday(date('now', 'localtime')) then 'DQ' else null end)), \n");
        } else {
            sql.append(" proUnd." + ProdutoUnidadeDao.Properties.Promocoes.columnName + ", \n");
        }
        // Columns 8 and 9 are the price table's maximum discount percentage and margin, 0 without
        // a region.
        if (regiaoValidaSelecionada) {
            sql.append(" coalesce(prc." + TabelaPrecoDao.Properties.PercentualDescontoMaximo.columnName + ", 0), \n");
            sql.append(" coalesce(prc." + TabelaPrecoDao.Properties.Margem.columnName + ", 0), \n");
        } else {
            sql.append(" 0, \n");
            sql.append(" 0, \n");
        }
        sql.append(" pro." + ProdutoDao.Properties.DataCadastro.columnName + ", \n");
        sql.append(" pro." + ProdutoDao.Properties.CodigoEAN.columnName + ", \n");
        sql.append(" pro." + ProdutoDao.Properties.CodigoProdutoPrincipal.columnName + ", \n");

        // Columns 13 to 17 describe the applicable des561 discount: code, percentage, apply flag
        // and quantity range. They are constants when getUtilizaDesconto561 is "N", although the
        // des561 join is still added below.
        if(filtroProduto.getUtilizaDesconto561() != null && filtroProduto.getUtilizaDesconto561().equals("N")){
            sql.append(" '', \n");
            sql.append(" 0, \n");
            sql.append(" '', \n");
            sql.append(" 0, \n");
            sql.append(" 0, \n");
        } else {
            sql.append(" coalesce(des561." + Desconto561Dao.Properties.CodigoDesconto.columnName + ", ''), \n");
            sql.append(" coalesce(des561." + Desconto561Dao.Properties.PercentualDesconto.columnName + ", 0), \n");
            sql.append(" coalesce(des561." + Desconto561Dao.Properties.AplicaDesconto.columnName + ", ''), \n");
            sql.append(" coalesce(des561." + Desconto561Dao.Properties.QtdeInicio.columnName + ", 0), \n");
            sql.append(" coalesce(des561." + Desconto561Dao.Properties.QtdeFim.columnName + ", 0), \n");
        }

        sql.append(" pro." + ProdutoDao.Properties.EmbalagemCompra.columnName + ", \n");
        sql.append(" pro." + ProdutoDao.Properties.InformacoesTecnicas.columnName + ", \n");
        sql.append(" pro." + ProdutoDao.Properties.TipoCargaProduto.columnName + ", \n");

        // Column 21 is the media file path when hashed media is enabled, otherwise the file name;
        // it is null when product media is not used, and the mid join is added only in the media
        // case.
        if(ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S") ){
            if(ConstantesParametros.UTILIZA_MIDIA_PRODUTO_HASH != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO_HASH.equals("S")){
                sql.append(" mid." + ProdutoMidiaDao.Properties.CaminhoArquivo.columnName + ", \n");
            } else {
                sql.append(" mid." + ProdutoMidiaDao.Properties.NomeArquivo.columnName + ", \n");
            }
        } else {
            sql.append(" null as midia, \n");
        }

        if (filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().trim().equals("")) {
            sql.append(" '', \n");
            sql.append(" 0, \n");
        } else {
            sql.append(" '', \n");
            sql.append(" 0, \n");
        }

        // Column 24 is the sale packaging quantity. Column 25, the sale multiple, is 1 unless a
        // loaded client has validarMultiploVenda "S": a master-unit client then uses the purchase
        // packaging quantity, others the unit or product multiple according to
        // VALIDA_MULTIPLO_POR_FILIAL, each defaulting to 1.
        sql.append(" pro." + ProdutoDao.Properties.QtEmbalagemVenda.columnName + ", \n");

        if(filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().trim().equals("")) {
            if(cliente != null && cliente.getCodigo() != null && cliente.getCodigo() > 0 ) {
                if(cliente.getValidarMultiploVenda() != null && cliente.getValidarMultiploVenda().trim().equals("S")){
                    if(cliente.getClienteUnidadeMaster() != null && cliente.getClienteUnidadeMaster().equals("S")) {
                        sql.append(" coalesce(pro." + ProdutoDao.Properties.QtEmbalagemCompra.columnName + ", 1) \n");
                    } else {
                        if(ConstantesParametros.VALIDA_MULTIPLO_POR_FILIAL.equals("S")){
                            sql.append(" coalesce(proUnd." + ProdutoUnidadeDao.Properties.MultiploProduto.columnName + ", 1) \n");
                        } else {
                            sql.append(" coalesce(pro." + ProdutoDao.Properties.MultiploProduto.columnName + ", 1) \n");
                        }
                    }
                } else {
                    sql.append(" 1 \n");
                }
            } else {
                sql.append(" 1 \n");
            }
        } else {
            sql.append(" 1 \n");
        }

        // Column 26 is the purchase packaging quantity, read into the bean without a default.
        sql.append(" , pro." + ProdutoDao.Properties.QtEmbalagemCompra.columnName + " \n");

        // Column 27 is the promotional price. It is built only with a region, when
        // PrecoPromocionalBO reports at least one row, and unless sale condition "5" or "11" meets
        // CON_VALIDAPVENDABONIFIC set to "N"; otherwise it is 0, which the readers treat as no
        // promotion.
        if (regiaoValidaSelecionada) {
            boolean considerarPromocao = true;

            if (filtroProduto.getCondicaoVendaPedido() != null && (filtroProduto.getCondicaoVendaPedido().equals("5") || filtroProduto.getCondicaoVendaPedido().equals("11"))) {
                ParametroBO parametroBO = new ParametroBO();
                Parametro parametro = parametroBO.procurarPorUnidadePorNome("99", "CON_VALIDAPVENDABONIFIC");

                if (parametro != null && parametro.getValor() != null && !parametro.getValor().trim().equals("") && parametro.getValor().trim().equals("N")) {
                    considerarPromocao = false;
                }
            }

            PrecoPromocionalBO precoPromocionalBO = new PrecoPromocionalBO();

            long quantidadeRegistros = precoPromocionalBO.procurarQuantidade();

            if(quantidadeRegistros > 0 && considerarPromocao){
                String codigoGrupoCliente = "", classeVenda = "";

                // Group and sales class come from the loaded client; without one both go to the
                // promotion query as empty strings.
                if (cliente != null && cliente.getCodigo() != null && cliente.getCodigo() > 0) {
                    codigoGrupoCliente = cliente.getCodigoGrupoCliente();
                    classeVenda = cliente.getClasseVenda();
                }
                sql.append(" , " + precoPromocionalBO.retornaConsultaPrecoPromocional(filtroProduto.getCodigoPlanoPagamento(), filtroProduto.getCodigoCliente(), filtroProduto.getCodigoPraca(), filtroProduto.getCodigoRegiao(), filtroProduto.getCodigoAtividade(), filtroProduto.getCodigoRede(), filtroProduto.getCodigoRCA(), filtroProduto.getCodigoSupervisor(), codigoGrupoCliente, classeVenda, filtroProduto.getUnidadeSelecionada()) + " \n");
            } else{
                sql.append(" , 0 \n");
            }
        } else{
            sql.append(" , 0 \n");
        }

        // Column 28 is des561 prioritariaGeral; the readers block the user markup when it is
        // neither blank nor "N".
        if(filtroProduto.getUtilizaDesconto561() != null && filtroProduto.getUtilizaDesconto561().equals("N")){
            sql.append(", '' \n");
        } else {
            sql.append(", coalesce(des561." + Desconto561Dao.Properties.PrioritariaGeral.columnName + ", '') \n");
        }

        // Column 29 is the product's stock type; columns 30 to 32 are the wholesale prices, zeros
        // without a region.
        sql.append(", pro." + ProdutoDao.Properties.TipoEstoqueProduto.columnName + " \n");

        if (regiaoValidaSelecionada) {
            sql.append(retornaColunasPrecoAtacado(filtroProduto.getCodigoPlanoPagamento(), "prc.", filtroProduto.getTipoEntregaPedido()));
        } else{
            sql.append(" , 0, 0, 0 \n");
        }

        // Column 33 is the minimum quantity for the wholesale price, column 34 the sale packaging
        // weight, and column 35 a constant 0.
        sql.append(", proUnd." + ProdutoUnidadeDao.Properties.QtdMinimaPrecoAtacado.columnName + " \n");

        sql.append(", pro." + ProdutoDao.Properties.PesoEmbalagemVenda.columnName + " \n");

        if (filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().trim().equals(""))
            sql.append(", 0 \n");
        else
            sql.append(", 0 \n");

        // Column 36 is the six-month ordered-quantity history for the client, or '' when no client
        // is given.
        if (filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().trim().equals("")) {
            sql.append(", " + retornaColunaHistoricoQuantidadePedida(filtroProduto.getCodigoCliente()) + " \n");
        } else {
            sql.append(", '' \n");
        }

        // Column 37 is the price table's ST value, adjusted by the plan's acrescimo/desconto
        // whatever the abate flags, so it stays proportional to the adjusted price: ST 2.00 with a
        // plan value of 10 gives 2.20.
        if (regiaoValidaSelecionada) {
            String colunaTabelaPreco = "coalesce(prc." + TabelaPrecoDao.Properties.ValorST.columnName + ", 0)";

            if (planoPagamento.getAcrescimoDescontoMaximo() != null && planoPagamento.getAcrescimoDescontoMaximo() != 0) {
                if (planoPagamento.getAcrescimoDescontoMaximo() < 0)
                    sql.append(", (" + colunaTabelaPreco + " - (coalesce(" + (planoPagamento.getAcrescimoDescontoMaximo() * -1) + ", 0) / 100 * (" + colunaTabelaPreco + ") )) \n");
                else
                    sql.append(", (" + colunaTabelaPreco + " + (coalesce(" + (planoPagamento.getAcrescimoDescontoMaximo()) + ", 0) / 100 * (" + colunaTabelaPreco + ") )) \n");
            } else {
                sql.append(", " + colunaTabelaPreco + " \n");
            }
        } else {
            sql.append(", 0 \n");
        }

        // Column 38 is the vehicle load number when selling from vehicle stock, otherwise null;
        // column 39 says whether fractional sale is accepted.
        sql.append(filtroProduto.isEstoqueVeiculo() ? ", vei." + EstoqueVeiculoDao.Properties.NumeroCarregamento.columnName + " \n ": ", null \n ");
        sql.append(", pro." + ProdutoDao.Properties.AceitaVendaFracao.columnName + " \n ");

        // Columns 40 to 42 come from the mix join: average quantity per order, last price paid and
        // participation percentage; zeros without the mix.
        if (comMix) {
            sql.append(", mix.mediaCompra ");
            sql.append(", mix.ultimoPreco ");
            sql.append(", mix.participacao ");
        } else {
            sql.append(", 0 ");
            sql.append(", 0 ");
            sql.append(", 0 ");
        }

        // Column 43 is the packaging auxiliary code and column 44 is 'S' while the packaging offer
        // is active; each needs the packaging parameters and is otherwise '' or 'N'. Column 45 is
        // the product's stock type.
        if(!ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && !ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
            sql.append(", '' ");
        } else {
            sql.append(", emb." + EmbalagemProdutoDao.Properties.CodigoAuxiliar.columnName + " ");
        }

        if(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
            sql.append(", case when emb.precoOferta > 0 and julianday(date(emb.dataInicialOferta)) <= julianday(date('now', 'localtime')) and julianday(date(emb.dataFinalOferta)) >= julianday(date('now', 'localtime')) then 'S' else 'N' end ");
        } else {
            sql.append(", 'N' ");
        }

        sql.append(", pro." + ProdutoDao.Properties.TipoEstoque.columnName + " \n");

        // Columns 46 to 48 are the source ICMS rates and IVA from trib used by the ST-at-source
        // calculation; column 49 is the des561 alteraPTabela flag and column 50 the supplier code.
        if (regiaoValidaSelecionada) {
            sql.append(", trib.aliqICMS1Fonte ");
            sql.append(", trib.aliqICMS2Fonte ");
            sql.append(", trib.ivaFonte ");
        } else {
            sql.append(", 0 ");
            sql.append(", 0 ");
            sql.append(", 0 ");
        }

        if(filtroProduto.getUtilizaDesconto561() != null && filtroProduto.getUtilizaDesconto561().equals("N")){
            sql.append(", 'N' \n");
        } else {
            sql.append(", coalesce(des561." + Desconto561Dao.Properties.AlteraPTabela.columnName + ", 'N') \n");
        }
        sql.append(", pro." + ProdutoDao.Properties.CodigoFornecedor.columnName + " \n");

        // Columns 51 and 52 feed the non-contributor markup; without a region column 52 is 'N', so
        // only the global parameter can trigger that markup.
        if (regiaoValidaSelecionada) {
            sql.append(", coalesce(trib." + TributacaoDao.Properties.PerAcrescismoPF.columnName + ", 0) \n");
            sql.append(", coalesce(trib." + TributacaoDao.Properties.AplicaAcrescPJIsenta.columnName + ", 0) \n");
        } else {
            sql.append(", 0 \n");
            sql.append(", 'N' \n");
        }

        // Columns 53 to 55 drive the IPI step: the price table flag, the product's IPI percentage
        // (always read and coalesced to 0) and trib's flag for showing the price without IPI.
        if (regiaoValidaSelecionada) {
            sql.append(", coalesce(prc." + TabelaPrecoDao.Properties.CalculaIPI.columnName + ", 'N') \n");
        } else {
            sql.append(", 'N' \n");
        }

        sql.append(", coalesce(pro." + ProdutoDao.Properties.PercentualIPIVenda.columnName + ", 0) \n");

        if (regiaoValidaSelecionada) {
            sql.append(", coalesce(trib." + TributacaoDao.Properties.MostrarPVendaSemIPI.columnName + ", 'N') \n");
        } else {
            sql.append(", 'N' \n");
        }

        // Columns 56 and 57 are the reference and the brand description, the latter null when no
        // brand row matches the left join.
        sql.append(", pro." + ProdutoDao.Properties.Referencia.columnName + " \n");
        sql.append(", mar." + MarcaDao.Properties.Descricao.columnName + " \n");

        // Column 58 is the plan price without freight reduction or plan adjustment, used as the
        // base for fixed-price products.
        if (regiaoValidaSelecionada) {
            sql.append(", coalesce(" + colunaTabelaPrecoNaoAbateAcrescimoDesconto + ", 0) \n");
        } else {
            sql.append(", 0 \n");
        }

        // Column 59 is 'S' when the main product has precoFixo 'S', otherwise the product's own
        // precoFixo or 'N'; a product whose principal code finds no row falls back to its own
        // flag.
        sql.append(", case (select coalesce(pro2.precoFixo, 'N') from tabproduto pro2 where pro2.codigoProduto = pro.codigoProdutoPrincipal) \n");
        sql.append(" when 'S' then 'S' \n");
        sql.append(" else coalesce(pro." + ProdutoDao.Properties.PrecoFixo.columnName + ", 'N') end \n");

        // Column 60 is the client's master-unit flag, inserted as an escaped literal, or 'N'
        // without a client or with an empty flag.
        if(cliente != null && cliente.getClienteUnidadeMaster() != null && !cliente.getClienteUnidadeMaster().isEmpty()){
            sql.append(", coalesce('"+escaparAspas(Util.coalesce(cliente.getClienteUnidadeMaster(), "N"))+"', 'N') \n");
        } else {
            sql.append(", 'N' \n");
        }

        // Columns 61 and 62 are the unit code and the serial-number control flag.
        sql.append(" , proUnd." + ProdutoUnidadeDao.Properties.CodigoUnidade.columnName + " \n");

        sql.append(" , proUnd." + ProdutoUnidadeDao.Properties.ControlaNumSerie.columnName + " \n");

        // COLUNA COM DADOS DA ULTIMA COMPRA(HISTORICO DE COMPRA)
        sql.append(" , coalesce((select coalesce(hii.dataPedido, '') ||'#'|| coalesce(hii.precoVenda, 0) || '#' || coalesce(hii.quantidadeFaturada, 0) from tabhistoricopedidoitem hii inner join tabhistoricopedido his on his.numeroPedido = hii.numeroPedido where his.codigoCliente = '" + escaparAspas(filtroProduto.getCodigoCliente()) + "' and hii.codigoProduto = pro.codigoProduto order by hii.dataPedido desc limit 0,1 ), '') \n");

        // Column 63 yields date#price#quantity for the client's most recent order of the product,
        // or ''. Column 64 marks a restriction instead of filtering: only for a single-product
        // lookup with a client and VALIDA_RESTRICAO_EXIBICAO_PRODUTO "N" is it 'S' when a matching
        // restriction exists; every other case emits 'N'.
        if(filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().equals("")) {
            if(codigoProduto != null && !codigoProduto.equals("")) {
                if (ConstantesParametros.VALIDA_RESTRICAO_EXIBICAO_PRODUTO != null && ConstantesParametros.VALIDA_RESTRICAO_EXIBICAO_PRODUTO.trim().equals("N")) {
                    sql.append(" , case when exists " + retornaRestricaoVenda(filtroProduto) + " then 'S' else 'N' end \n");
                } else {
                    sql.append(" , 'N' \n");
                }
            } else {
                sql.append(" , 'N' \n");
            }
        } else {
            sql.append(" , 'N' \n");
        }

        // Column 65, lot control, is the last column the readers access by index.
        sql.append(" , pro." + ProdutoDao.Properties.ControlaLote.columnName + " \n");

        // Every product must have a row for the unit (inner join), which the where clause narrows
        // to codigoUnidade; products without a brand row are kept through the left join.
        sql.append(" from tabproduto pro \n");
        sql.append(" inner join tabprodutounidade proUnd on proUnd.codigoProduto = pro.codigoProduto \n");
        sql.append(" left join tabmarca mar on mar.codigoMarcaProduto = pro.codigoMarca \n");

        // With a region, prc is an inner join, so products lacking a price-table row for that
        // region are excluded. The tax row is the trib row whose codigoST equals the price table's
        // figure, or, when the figure is 0, the codigoST listed in tabtrib for the product, unit
        // and the client's delivery UF ('' without a client).
        if (regiaoValidaSelecionada) {
            sql.append(" inner join tabtabelapreco prc on prc.codigoProduto = pro.codigoProduto \n");
            sql.append(" left join tabtributacao trib on (  \n");
            sql.append("     (prc." + TabelaPrecoDao.Properties.CodigoFigura.columnName + " <> 0 and trib." + TributacaoDao.Properties.CodigoST.columnName + " = prc." + TabelaPrecoDao.Properties.CodigoFigura.columnName + ") \n");
            sql.append(" or \n");
            sql.append("     (prc." + TabelaPrecoDao.Properties.CodigoFigura.columnName + " = 0 and trib." + TributacaoDao.Properties.CodigoST.columnName + " = (select ttrib.codigoST from tabtrib ttrib where ttrib.codigoProduto = pro.codigoProduto and ttrib.codigoUnidade = proUnd.codigoUnidade and ttrib.ufDestino = '"+(cliente == null ? "" : escaparAspas(Util.coalesce(cliente.getUFEntrega(), "")))+"' limit 1) ) \n");
            sql.append(" )  \n");
        }

        // Without the mix, ORDEM_PADRAO_LISTA_PRODUTOS "1" joins the section table and any value
        // other than "0" or "1" joins the department table.
        if(!comMix) {
            if (ConstantesParametros.ORDEM_PADRAO_LISTA_PRODUTOS.equals("1"))
                sql.append(" left join tabsecao sec on sec.codigoSecao = pro.codigoSecao \n");

            if (!ConstantesParametros.ORDEM_PADRAO_LISTA_PRODUTOS.equals("0") && !ConstantesParametros.ORDEM_PADRAO_LISTA_PRODUTOS.equals("1"))
                sql.append(" left join tabdepartamento dep on dep.codigoDepartamento = pro.codigoDepartamento \n");
        }

        // des561 is always joined, pinned to one chosen discount per product (see
        // retornaJoinDesconto561); the promotion filter below and the discount columns rely on
        // this alias.
        sql.append(retornaJoinDesconto561(filtroProduto, true));

        // The mix join is inner, so a mix search returns only products present in the client's
        // order history for the unit.
        if (comMix) {
            sql.append(retornaJoinMixCliente(filtroProduto));
        }

        if(filtroProduto.isEstoqueVeiculo()) {
            sql.append(" inner join tabestoqueveiculo vei on vei.codigoProduto = pro.codigoProduto and vei.codigoUnidade = proUnd.codigoUnidade \n");
        }

        if(ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S") ){
            sql.append(" left join tabprodutomidia mid on mid.codigoProduto = pro.codigoProduto \n");
        }

        // INNER JOIN - BUSCA APENAS OS DEPARTAMENTOS E SECOES VINCULADOS AO USUARIO E TAMBEM PEGA O CODIGO RCA
        UsuarioDepartamentoSecaoBO usuarioDepartamentoSecaoBO = new UsuarioDepartamentoSecaoBO();
        // When the user department/section table has any row for the unit, only products in
        // departments and sections assigned to the RCA are kept; the RCA comes from the filter or,
        // if blank, from the first user.
        if (usuarioDepartamentoSecaoBO.hasValue(usuarioDepartamentoSecaoBO.procurarPorColunaEq(UsuarioDepartamentoSecaoDao.Properties.CodigoUnidade, codigoUnidade))) {
            String codigoRCARegra = filtroProduto.getCodigoRCA();

            if(codigoRCARegra == null || codigoRCARegra.trim().equals("")) {
                Usuario usuario = new UsuarioBO().procurarPrimeiro();
                codigoRCARegra = usuario.getCodigoRCA();
            }

            sql.append(" inner join tabusuariodepartamentosecao uds on uds.codigoDepartamento = pro.codigoDepartamento and uds.codigoSecao = pro.codigoSecao and uds.codigoUnidade = proUnd.codigoUnidade and uds.codigoRCA = '" + escaparAspas(codigoRCARegra) + "' \n");
        }

        // A chosen packaging becomes an inner join on that auxiliary code, so products without it
        // disappear. Otherwise each product gets the packaging whose unit equals its sale unit or,
        // when none matches, the one with the smallest quantidadeUnitaria; with no packaging at
        // all the left join leaves emb null.
        if(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
            if(filtroProduto.getEmbalagemSelecionada() != null && !filtroProduto.getEmbalagemSelecionada().equals("")) {
                sql.append(" inner join tabembalagemproduto emb on emb.codigoProduto = pro.codigoProduto and emb.codigoUnidade = proUnd.codigoUnidade and emb.codigoAuxiliar = '" + escaparAspas(filtroProduto.getEmbalagemSelecionada()) + "' ");
            } else{

                sql.append("  left join tabembalagemproduto emb on emb.codigoProduto = pro.codigoProduto \n");
                sql.append("       and emb.codigoUnidade = proUnd.codigoUnidade \n");
                sql.append("       and (emb.unidade = pro.unidadeVenda \n");
                sql.append("           or ( (not exists (select emb2.codigoAuxiliar \n");
                sql.append("                               from tabembalagemproduto emb2 \n");
                sql.append("                              where emb2.codigoProduto = pro.codigoProduto \n");
                sql.append("                                and emb2.codigoUnidade = proUnd.codigoUnidade \n");
                sql.append("                                and emb2.unidade = pro.unidadeVenda)) \n");
                sql.append("                and emb.codigoAuxiliar = (select emb2.codigoAuxiliar \n");
                sql.append("                                            from tabembalagemproduto emb2 \n");
                sql.append("                                           where emb2.codigoProduto = pro.codigoProduto \n");
                sql.append("                                             and emb2.codigoUnidade = proUnd.codigoUnidade \n");
                sql.append("                                           order by emb2.quantidadeUnitaria asc \n");
                sql.append("                                           limit 1) \n");
                sql.append("       )) \n");
            }
        }

        // The unit and, with a region, the price table's region are fixed first; the filter
        // conditions below are ANDed onto them.
        sql.append(" where proUnd.codigoUnidade = '" + escaparAspas(codigoUnidade) + "' \n");

        if (regiaoValidaSelecionada) {
            sql.append(" and prc.codigoRegiao = '" + escaparAspas(filtroProduto.getCodigoRegiao()) + "' \n");
        }

        if (filtroProduto != null) {
            // Each non-blank classification field adds an equality condition on the product's own
            // column.
            if (filtroProduto.getCodigoDepartamento() != null && !filtroProduto.getCodigoDepartamento().equals("")) {
                sql.append(" and  pro." + ProdutoDao.Properties.CodigoDepartamento.columnName + " = '" + escaparAspas(filtroProduto.getCodigoDepartamento()) + "' \n");
            }

            if (filtroProduto.getCodigoSecao() != null && !filtroProduto.getCodigoSecao().equals("")) {
                sql.append(" and  pro." + ProdutoDao.Properties.CodigoSecao.columnName + " = '" + escaparAspas(filtroProduto.getCodigoSecao()) + "' \n");
            }

            if (filtroProduto.getCodigoCategoria() != null && !filtroProduto.getCodigoCategoria().equals("")) {
                sql.append(" and  pro." + ProdutoDao.Properties.CodigoCategoria.columnName + " = '" + escaparAspas(filtroProduto.getCodigoCategoria()) + "' \n");
            }

            if (filtroProduto.getCodigoSubCategoria() != null && !filtroProduto.getCodigoSubCategoria().equals("")) {
                sql.append(" and  pro." + ProdutoDao.Properties.CodigoSubCategoria.columnName + " = '" + escaparAspas(filtroProduto.getCodigoSubCategoria()) + "' \n");
            }

            if (filtroProduto.getCodigoFornecedor() != null && !filtroProduto.getCodigoFornecedor().equals("")) {
                sql.append(" and  pro." + ProdutoDao.Properties.CodigoFornecedor.columnName + " = '" + escaparAspas(filtroProduto.getCodigoFornecedor()) + "' \n");
            }

            if (filtroProduto.getCodigoMarca() != null && !filtroProduto.getCodigoMarca().equals("")) {
                sql.append(" and  pro." + ProdutoDao.Properties.CodigoMarca.columnName + " = '" + escaparAspas(filtroProduto.getCodigoMarca()) + "' \n");
            }

            if (filtroProduto.getPrioridadeVenda() != null && filtroProduto.getPrioridadeVenda().equals("S")) {
                sql.append(" and proUnd.prioridadeVenda like 'S' \n");
            }

            // In promotion means a non-empty unit promotion code or a des561 discount that the
            // join found for the product.
            if (filtroProduto.getEmPromocao() != null && filtroProduto.getEmPromocao().equals("S")) {
                sql.append(" and (not coalesce(proUnd.promocoes, '') like '' or not coalesce(des561." + Desconto561Dao.Properties.CodigoDesconto.columnName + ", '') like '') \n");
            }

            // The stock filter checks the same source as column 3, vehicle balance or managerial
            // stock, and requires it to be above 0.
            if (filtroProduto.getComEstoque() != null && filtroProduto.getComEstoque().equals("S")) {
                if(filtroProduto.isEstoqueVeiculo()){
                    sql.append(" and coalesce(vei." + EstoqueVeiculoDao.Properties.Saldo.columnName + ", 0) > 0 \n");
                } else {
                    sql.append(" and coalesce(proUnd." + ProdutoUnidadeDao.Properties.EstoqueGerencial.columnName + ", 0) > 0 \n");
                }
            }

            // getUtilizaCodigoProdutoPrincipal "N" compares the given code with the product's own
            // code; any other value matches every product sharing that principal code.
            if (filtroProduto.getCodigoProdutoPrincipal() != null && !filtroProduto.getCodigoProdutoPrincipal().equals("")) {
                if (filtroProduto.getUtilizaCodigoProdutoPrincipal() != null && filtroProduto.getUtilizaCodigoProdutoPrincipal().equals("N")) {
                    sql.append(" and  pro." + ProdutoDao.Properties.Codigo.columnName + " = '" + escaparAspas(filtroProduto.getCodigoProdutoPrincipal()) + "' \n");
                } else {
                    sql.append(" and  pro." + ProdutoDao.Properties.CodigoProdutoPrincipal.columnName + " = '" + escaparAspas(filtroProduto.getCodigoProdutoPrincipal()) + "' \n");
                }
            }

            // With load-type filtering enabled, products of the chosen type and of type "A" pass;
            // a blank filter or "A" itself adds no condition.
            if (filtroProduto.getRegiaoValidaTipoCargaProduto() != null && filtroProduto.getRegiaoValidaTipoCargaProduto().equals("S")) {
                if (filtroProduto.getTipoCargaProduto() != null && !filtroProduto.getTipoCargaProduto().trim().equals("") && !filtroProduto.getTipoCargaProduto().trim().equals("A")) {
                    sql.append(" and coalesce(pro." + ProdutoDao.Properties.TipoCargaProduto.columnName + ", '') in ('A', '" + escaparAspas(filtroProduto.getTipoCargaProduto()) + "') \n");
                }
            }

            // Description search runs in SQL only when isFiltraSQLDescricao is true; the text is
            // split on runs of commas and spaces, and each term has its quotes doubled before use.
            if (filtroProduto.getDescricaoProduto() != null && !filtroProduto.getDescricaoProduto().equals("") && filtroProduto.isFiltraSQLDescricao()) {
                String[] termos = filtroProduto.getDescricaoProduto().split("([, ]+)");

                // Several terms: code tests and principal-code tests are each chained through
                // Util.OrWhenNotEmpty, description tests through Util.andWhenNotEmpty, and the
                // three groups are joined with or.
                if(termos.length > 1) {
                    sql.append(" and  ( \n");

                    StringBuffer termoBuffer = new StringBuffer("");
                    StringBuffer termoBufferPrincipal = new StringBuffer("");
                    StringBuffer termoBufferDescricao = new StringBuffer("");

                    for(String termoDigitado : termos) {
                        // Aspas simples digitadas na busca sao escapadas para nao quebrar o SQL
                        String termo = termoDigitado.replace("'", "''");
                        termoBuffer.append(Util.OrWhenNotEmpty(termoBuffer.toString()) + "     pro." + ProdutoDao.Properties.Codigo.columnName + " = '" + termo.trim() + "' \n");
                        termoBufferPrincipal.append(Util.OrWhenNotEmpty(termoBufferPrincipal.toString()) + "     pro." + ProdutoDao.Properties.CodigoProdutoPrincipal.columnName + " = '" + termo.trim() + "' \n");
                        termoBufferDescricao.append(Util.andWhenNotEmpty(termoBufferDescricao.toString()) + "     pro." + ProdutoDao.Properties.Descricao.columnName + " like '%" + termo.trim() + "%' \n");
                    }

                    sql.append(" ( "+termoBuffer.toString()+" ) or \n");
                    sql.append(" ( "+termoBufferPrincipal.toString()+" ) or \n");
                    sql.append(" ( "+termoBufferDescricao.toString()+" ) \n");
                    sql.append(" ) \n");
                } else {
                    // One term matches the exact code, the exact principal code, or a description
                    // containing the term.
                    String termo = termos[0].replace("'", "''");

                    sql.append(" and  ( \n");
                    sql.append("     pro." + ProdutoDao.Properties.Codigo.columnName + " = '" + termo.trim() + "' or \n");
                    sql.append("     pro." + ProdutoDao.Properties.CodigoProdutoPrincipal.columnName + " = '" + termo.trim() + "' or \n");
                    sql.append("     pro." + ProdutoDao.Properties.Descricao.columnName + " like '%" + termo.trim() + "%' \n");
                    sql.append(" ) \n");
                }
            }
        }

        // Single-product lookups add an exact code condition on top of the filters.
        if(codigoProduto != null && !codigoProduto.equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.Codigo.columnName + " = '" + escaparAspas(codigoProduto) + "' \n");
        }

        // Plan restriction lists are appended after in without quoting or escaping, so each getter
        // must return a complete SQL list such as ('1','2').
        if (filtroProduto.getCodigosFornecedoresRestricaoPlanoPagamento() != null && !filtroProduto.getCodigosFornecedoresRestricaoPlanoPagamento().trim().equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.CodigoFornecedor.columnName + " in " + filtroProduto.getCodigosFornecedoresRestricaoPlanoPagamento().trim() + " \n");
        }

        if (filtroProduto.getCodigosDepartamentosRestricaoPlanoPagamento() != null && !filtroProduto.getCodigosDepartamentosRestricaoPlanoPagamento().trim().equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.CodigoDepartamento.columnName + " in " + filtroProduto.getCodigosDepartamentosRestricaoPlanoPagamento().trim() + " \n");
        }

        if (filtroProduto.getCodigosSecoesRestricaoPlanoPagamento() != null && !filtroProduto.getCodigosSecoesRestricaoPlanoPagamento().trim().equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.CodigoSecao.columnName + " in " + filtroProduto.getCodigosSecoesRestricaoPlanoPagamento().trim() + " \n");
        }

        if (filtroProduto.getCodigosCategoriasRestricaoPlanoPagamento() != null && !filtroProduto.getCodigosCategoriasRestricaoPlanoPagamento().trim().equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.CodigoCategoria.columnName + " in " + filtroProduto.getCodigosCategoriasRestricaoPlanoPagamento().trim() + " \n");
        }

        if (filtroProduto.getCodigosSubCategoriasRestricaoPlanoPagamento() != null && !filtroProduto.getCodigosSubCategoriasRestricaoPlanoPagamento().trim().equals("")) {
            sql.append(" and pro." + ProdutoDao.Properties.CodigoSubCategoria.columnName + " in " + filtroProduto.getCodigosSubCategoriasRestricaoPlanoPagamento().trim() + " \n");
        }

        // Restricted products are excluded only in list searches. With a client this needs
        // VALIDA_RESTRICAO_EXIBICAO_PRODUTO to be null, blank or "S"; without a client the
        // exclusion always applies.
        if(codigoProduto == null || codigoProduto.equals("")) {
            if(filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().equals("")) {
                if(ConstantesParametros.VALIDA_RESTRICAO_EXIBICAO_PRODUTO == null ||  ConstantesParametros.VALIDA_RESTRICAO_EXIBICAO_PRODUTO.trim().equals("") ||  ConstantesParametros.VALIDA_RESTRICAO_EXIBICAO_PRODUTO.trim().equals("S") ) {
                    sql.append(" and not exists \n");
                    sql.append(retornaRestricaoVenda(filtroProduto));
                }
            } else {
                sql.append(" and not exists \n");
                sql.append(retornaRestricaoVenda(filtroProduto));
            }
        }

        // Ordinal 43 is the 43rd selected column, index 42, the client's participation percentage,
        // so the most often bought products come first from SQL.
        if(comMix){
            sql.append(" order by 43 desc \n");
        }

        // Paging applies only when both values are positive; page 3 with 20 per page gives limit
        // 40, 20, and page 1 starts at offset 0.
        if(pagina > 0 && quantidadePorPagina > 0){
            Long inicio = 0l;
            Long total = quantidadePorPagina;

            if(pagina > 1){
                inicio = ((pagina - 1) * quantidadePorPagina);
            }

            sql.append(" limit " + inicio + ", " + total + " \n ");
        }

        return sql.toString();
    }

    /**
     * Returns a parenthesized subquery selecting one restriction code that applies to the current
     * product row (alias pro); callers put it after exists or not exists. A null restriction
     * column acts as a wildcard, so a row restricts only on the fields it fills.
     */
    private String retornaRestricaoVenda(FiltroProduto filtroProduto){
        StringBuffer sql = new StringBuffer();

        // With a client every dimension is compared with the filter, including client, praça,
        // plan, billing, activity and sale condition; origempedido must be "O" or equal the
        // delivery type.
        if(filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().equals("")){
            sql.append(" (  \n");
            sql.append("     select rve.codigoRestricao  \n");
            sql.append("     from tabrestricaovenda rve  \n");
            sql.append("     where (  \n");
            sql.append("         (rve.codigoCliente is null or rve.codigoCliente = '" + escaparAspas(filtroProduto.getCodigoCliente()) + "')  \n");
            sql.append("         and (rve.codigoFornecedor is null or rve.codigoFornecedor = pro.codigoFornecedor )  \n");
            sql.append("         and (rve.codigoUsuario is null or rve.codigoUsuario = '" + escaparAspas(filtroProduto.getCodigoRCA()) + "')  \n");
            sql.append("         and (rve.codigoSupervisor is null or rve.codigoSupervisor = '" + escaparAspas(filtroProduto.getCodigoSupervisor()) + "')  \n");
            sql.append("         and (rve.codigoUnidade is null or rve.codigoUnidade = '" + escaparAspas(filtroProduto.getUnidadeSelecionada()) + "')  \n");
            sql.append("         and (rve.tipoCliente is null or rve.tipoCliente = '" + escaparAspas(filtroProduto.getClienteTipoPessoa()) + "')  \n");
            sql.append("         and (rve.codigoPraca is null or rve.codigoPraca = (select cli.codigoPracaCliente from tabcliente cli where cli.codigoCliente = '" + escaparAspas(filtroProduto.getCodigoCliente()) + "'))  \n");
            sql.append("         and (rve.codigoSecao is null or rve.codigoSecao = pro.codigoSecao)  \n");
            sql.append("         and (rve.codigoDepartamento is null or rve.codigoDepartamento = pro.codigoDepartamento)  \n");
            sql.append("         and (rve.codigoMarca is null or rve.codigoMarca = pro.codigoMarca)  \n");
            sql.append("         and (rve.codigoProduto is null or rve.codigoProduto = pro.codigoProduto)  \n");
            sql.append("         and (rve.codigoCobranca is null or rve.codigoCobranca = '" + escaparAspas(filtroProduto.getCodigoCobranca()) + "')  \n");
            sql.append("         and (rve.codigoPlanoPagamento is null or rve.codigoPlanoPagamento = '" + escaparAspas(filtroProduto.getCodigoPlanoPagamento()) + "')  \n");
            sql.append("         and (rve.classeProduto is null or rve.ClasseProduto = pro.classeVenda)  \n");
            sql.append("         and (rve.codigoAtividade is null or rve.codigoAtividade = '" + escaparAspas(filtroProduto.getCodigoAtividade()) + "')  \n");
            sql.append("         and (rve.origempedido like 'O' or rve.origempedido = '" + escaparAspas(filtroProduto.getTipoEntregaPedido()) + "')  \n");
            sql.append("         and (rve.condicaoVenda is null or rve.condicaoVenda = '" + escaparAspas(filtroProduto.getCondicaoVendaPedido()) + "')  \n");
            sql.append("     )  \n");
            sql.append("     limit 1  \n");
            sql.append(" )  \n");
        } else {
            // Without a client only rows with no client apply, and codigoUsuario must equal the
            // RCA exactly (null does not match). Billing and sale condition are compared with the
            // fixed code '00000', and the plan is checked only when one is given.
            sql.append(" (  \n");
            sql.append("     select rve.codigoRestricao  \n");
            sql.append("     from tabrestricaovenda rve  \n");
            sql.append("     where (  \n");
            sql.append("         (rve.codigoCliente is null or rve.codigoCliente = '') \n");
            sql.append("         and (rve.codigoFornecedor is null or rve.codigoFornecedor = pro.codigoFornecedor ) \n");
            sql.append("         and (rve.codigoUsuario = '" + escaparAspas(filtroProduto.getCodigoRCA()) + "') \n");
            sql.append("         and (rve.codigoSupervisor is null or rve.codigoSupervisor = '" + escaparAspas(filtroProduto.getCodigoSupervisor()) + "') \n");
            sql.append("         and (rve.codigoUnidade is null or rve.codigoUnidade = '" + escaparAspas(filtroProduto.getUnidadeSelecionada()) + "') \n");
            sql.append("         and (rve.codigoSecao is null or rve.codigoSecao = pro.codigoSecao) \n");
            sql.append("         and (rve.codigoDepartamento is null or rve.codigoDepartamento = pro.codigoDepartamento) \n");
            sql.append("         and (rve.codigoMarca is null or rve.codigoMarca = pro.codigoMarca)  \n");
            sql.append("         and (rve.codigoProduto is null or rve.codigoProduto = pro.codigoProduto)  \n");
            if(filtroProduto.getCodigoPlanoPagamento() != null && !filtroProduto.getCodigoPlanoPagamento().equals("")) {
                sql.append("         and (rve.codigoPlanoPagamento is null or rve.codigoPlanoPagamento = '" + escaparAspas(filtroProduto.getCodigoPlanoPagamento()) + "')  \n");
            }
            sql.append("         and (rve.codigoCobranca is null or rve.codigoCobranca = '00000')  \n");
            sql.append("         and (rve.classeProduto is null or rve.ClasseProduto = pro.classeVenda)  \n");
            sql.append("         and (rve.condicaoVenda is null or rve.condicaoVenda = '00000')  \n");
            sql.append("     )  \n");
            sql.append("     limit 1  \n");
            sql.append(" )  \n");
        }

        return  sql.toString();
    }

    /**
     * Builds the scalar subquery for column 36: one row for the current month (index 0) and one
     * for each of the five before it, each with the client's invoiced quantity of the current
     * product summed, or 0 when there is none. GROUP_CONCAT joins them into index|MMM/YY|quantity
     * entries separated by '#'.
     */
    private String retornaColunaHistoricoQuantidadePedida(String codigoCliente){
        StringBuffer sql = new StringBuffer();
        sql.append(" ( \n");
        sql.append(" select GROUP_CONCAT(rell.indexx||'|'||rell.mesAno||'|'||rell.quantidade, '#') \n");
        sql.append(" from ( \n");
        sql.append("   select rel.anoMes, \n");
        sql.append("          rel.mesAno, \n");
        sql.append("          rel.indexx, \n");
        sql.append("          coalesce(sum(hpi.quantidadeFaturada), 0) as quantidade \n");
        sql.append("     from ( \n");
        // Each union branch computes a yyyymm key for matching orders and a month label with a
        // two-digit year for display; the branches differ only in the month offset and the index.
        sql.append("     select strftime('%Y', date('now', 'localtime')) || strftime('%m', date('now', 'localtime')) as anoMes, \n");
        sql.append("            case strftime('%m', date('now', 'localtime')) \n");
        sql.append("               when '01' then 'JAN' \n");
        sql.append("               when '02' then 'FEV' \n");
        sql.append("               when '03' then 'MAR' \n");
        sql.append("               when '04' then 'ABR' \n");
        sql.append("               when '05' then 'MAI' \n");
        sql.append("               when '06' then 'JUN' \n");
        sql.append("               when '07' then 'JUL' \n");
        sql.append("               when '08' then 'AGO' \n");
        sql.append("               when '09' then 'SET' \n");
        sql.append("               when '10' then 'OUT' \n");
        sql.append("               when '11' then 'NOV' \n");
        sql.append("               when '12' then 'DEZ'\n");
        sql.append("               else '' \n");
        sql.append("             end || '/' || substr(strftime('%Y', date('now', 'localtime')), 3, 2) as mesAno, \n");
        sql.append("             0 as indexx \n");
        sql.append("             \n");
        sql.append("     union all \n");
        sql.append("     \n");
        sql.append("     select strftime('%Y', date('now', 'localtime', '-1 month')) || strftime('%m', date('now', 'localtime', '-1 month')) as anoMes, \n");
        sql.append("            case strftime('%m', date('now', 'localtime', '-1 month')) \n");
        sql.append("               when '01' then 'JAN' \n");
        sql.append("               when '02' then 'FEV' \n");
        sql.append("               when '03' then 'MAR' \n");
        sql.append("               when '04' then 'ABR' \n");
        sql.append("               when '05' then 'MAI' \n");
        sql.append("               when '06' then 'JUN' \n");
        sql.append("               when '07' then 'JUL' \n");
        sql.append("               when '08' then 'AGO' \n");
        sql.append("               when '09' then 'SET' \n");
        sql.append("               when '10' then 'OUT' \n");
        sql.append("               when '11' then 'NOV' \n");
        sql.append("               when '12' then 'DEZ' \n");
        sql.append("               else '' \n");
        sql.append("             end || '/' || substr(strftime('%Y', date('now', 'localtime', '-1 month')), 3, 2) as mesAno, \n");
        sql.append("             1 as indexx \n");
        sql.append("             \n");
        sql.append("     union all \n");
        sql.append("     \n");
        sql.append("     select strftime('%Y', date('now', 'localtime', '-2 month')) || strftime('%m', date('now', 'localtime', '-2 month')) as anoMes, \n");
        sql.append("            case strftime('%m', date('now', 'localtime', '-2 month')) \n");
        sql.append("               when '01' then 'JAN' \n");
        sql.append("               when '02' then 'FEV' \n");
        sql.append("               when '03' then 'MAR' \n");
        sql.append("               when '04' then 'ABR' \n");
        sql.append("               when '05' then 'MAI' \n");
        sql.append("               when '06' then 'JUN' \n");
        sql.append("               when '07' then 'JUL' \n");
        sql.append("               when '08' then 'AGO' \n");
        sql.append("               when '09' then 'SET' \n");
        sql.append("               when '10' then 'OUT' \n");
        sql.append("               when '11' then 'NOV' \n");
        sql.append("               when '12' then 'DEZ' \n");
        sql.append("               else '' \n");
        sql.append("             end || '/' || substr(strftime('%Y', date('now', 'localtime', '-2 month')), 3, 2) as mesAno, \n");
        sql.append("             2 as indexx \n");
        sql.append("             \n");
        sql.append("     union all \n");
        sql.append("     \n");
        sql.append("     select strftime('%Y', date('now', 'localtime', '-3 month')) || strftime('%m', date('now', 'localtime', '-3 month')) as anoMes, \n");
        sql.append("            case strftime('%m', date('now', 'localtime', '-3 month')) \n");
        sql.append("               when '01' then 'JAN' \n");
        sql.append("               when '02' then 'FEV' \n");
        sql.append("               when '03' then 'MAR' \n");
        sql.append("               when '04' then 'ABR' \n");
        sql.append("               when '05' then 'MAI' \n");
        sql.append("               when '06' then 'JUN' \n");
        sql.append("               when '07' then 'JUL' \n");
        sql.append("               when '08' then 'AGO' \n");
        sql.append("               when '09' then 'SET' \n");
        sql.append("               when '10' then 'OUT' \n");
        sql.append("               when '11' then 'NOV' \n");
        sql.append("               when '12' then 'DEZ' \n");
        sql.append("               else '' \n");
        sql.append("             end || '/' || substr(strftime('%Y', date('now', 'localtime', '-3 month')), 3, 2) as mesAno, \n");
        sql.append("             3 as indexx \n");
        sql.append("             \n");
        sql.append("     union all \n");
        sql.append("     \n");
        sql.append("     select strftime('%Y', date('now', 'localtime', '-4 month')) || strftime('%m', date('now', 'localtime', '-4 month')) as anoMes, \n");
        sql.append("            case strftime('%m', date('now', 'localtime', '-4 month')) \n");
        sql.append("               when '01' then 'JAN' \n");
        sql.append("               when '02' then 'FEV' \n");
        sql.append("               when '03' then 'MAR' \n");
        sql.append("               when '04' then 'ABR' \n");
        sql.append("               when '05' then 'MAI' \n");
        sql.append("               when '06' then 'JUN' \n");
        sql.append("               when '07' then 'JUL' \n");
        sql.append("               when '08' then 'AGO' \n");
        sql.append("               when '09' then 'SET' \n");
        sql.append("               when '10' then 'OUT' \n");
        sql.append("               when '11' then 'NOV' \n");
        sql.append("               when '12' then 'DEZ' \n");
        sql.append("               else '' \n");
        sql.append("             end || '/' || substr(strftime('%Y', date('now', 'localtime', '-4 month')), 3, 2) as mesAno, \n");
        sql.append("             4 as indexx \n");
        sql.append("             \n");
        sql.append("      union all \n");
        sql.append("      \n");
        sql.append("     select strftime('%Y', date('now', 'localtime', '-5 month')) || strftime('%m', date('now', 'localtime', '-5 month')) as anoMes, \n");
        sql.append("            case strftime('%m', date('now', 'localtime', '-5 month')) \n");
        sql.append("               when '01' then 'JAN' \n");
        sql.append("               when '02' then 'FEV' \n");
        sql.append("               when '03' then 'MAR' \n");
        sql.append("               when '04' then 'ABR' \n");
        sql.append("               when '05' then 'MAI' \n");
        sql.append("               when '06' then 'JUN' \n");
        sql.append("               when '07' then 'JUL' \n");
        sql.append("               when '08' then 'AGO' \n");
        sql.append("               when '09' then 'SET' \n");
        sql.append("               when '10' then 'OUT' \n");
        sql.append("               when '11' then 'NOV' \n");
        sql.append("               when '12' then 'DEZ' \n");
        sql.append("               else '' \n");
        sql.append("             end || '/' || substr(strftime('%Y', date('now', 'localtime', '-5 month')), 3, 2) as mesAno, \n");
        sql.append("             5 as indexx \n");
        sql.append("   ) as rel \n");
        // Orders are restricted to the client and matched to months by the year and month of
        // dataHoraPedido; the item join also uses the outer pro.codigoProduto, tying the subquery
        // to each product row.
        sql.append("  left join ( \n");
        sql.append("     select numeroPedido, \n");
        sql.append("            codigoCliente, \n");
        sql.append("            strftime('%Y', dataHoraPedido) || strftime('%m', dataHoraPedido) AS anoMes \n");
        sql.append("       from tabhistoricopedido \n");
        sql.append("      where codigoCliente = '" + escaparAspas(codigoCliente) + "' \n");
        sql.append("  ) as hpe on hpe.anoMes = rel.anoMes \n");
        sql.append("  left join tabhistoricopedidoitem hpi on hpi.numeroPedido = hpe.numeroPedido and hpi.codigoProduto = pro.codigoProduto \n");
        // Grouping by key, label and index keeps one row per month even when nothing matches,
        // because the month rows are the left side of both joins.
        sql.append("  group by 1, 2, 3 \n");
        sql.append("  order by 1 desc \n");
        sql.append(" ) as rell \n");
        sql.append(" ) \n");

        return sql.toString();
    }

    /**
     * Builds an inner join over the client's order history with one row per product and unit:
     * average quantity per order, last price paid, and participation, the number of orders
     * containing the product times 100 divided by all the client's orders. Both counts are
     * integers, so SQLite divides as integers: 3 of 8 orders gives 300 / 8 = 37.
     */
    public static String retornaJoinMixCliente(FiltroProduto filtroProduto) {
        StringBuffer sql = new StringBuffer();

        sql.append(" inner join \n");
        sql.append(" (select mixCliente.codigoProduto, \n");
        sql.append("        mixCliente.codigoUnidade, \n");
        sql.append("        mixCliente.mediaCompra, \n");
        sql.append("        mixCliente.ultimoPreco, \n");
        sql.append("        ((mixCliente.quantidadePedidosComProduto * 100) / mixCliente.quantidadePedidosGeral) as participacao \n");
        sql.append(" from ( \n");
        sql.append("   select hii.codigoProduto, \n");
        sql.append("          hii.descricaoProduto, \n");
        sql.append("          hip.codigoCliente, \n");
        sql.append("          hip.codigoUnidade, \n");
        // The correlated subquery takes the product's quantity in each history order, and avg runs
        // over those rows within the group.
        sql.append("          avg((select hiii.quantidadeFaturada from tabhistoricopedidoitem hiii where hiii.numeroPedido = hip.numeroPedido and hiii.codigoProduto = hii.codigoProduto)) as mediaCompra, \n");
        sql.append("          ( \n");
        sql.append("           select hiii.precoVenda \n");
        sql.append("             from tabhistoricopedidoitem hiii \n");
        sql.append("            inner join tabhistoricopedido hipp on hipp.numeroPedido = hiii.numeroPedido \n");
        sql.append("            where hiii.codigoProduto = hii.codigoProduto \n");
        sql.append("              and hipp.codigoCliente = hip.codigoCliente \n");
        // The last price comes from the client's most recent order containing the product, by
        // dataHoraPedido.
        sql.append("            order by hipp.dataHoraPedido desc \n");
        sql.append("            limit 0, 1 \n");
        sql.append("          ) as ultimoPreco, \n");
        sql.append("          (select count(distinct hipp.numeroPedido) from tabhistoricopedido hipp where hipp.codigoCliente = hip.codigoCliente) as quantidadePedidosGeral, \n");
        sql.append("          ( \n");
        sql.append("           select count(distinct hipp.numeroPedido) \n");
        sql.append("             from tabhistoricopedidoitem hiii \n");
        sql.append("            inner join tabhistoricopedido hipp on hipp.numeroPedido = hiii.numeroPedido \n");
        sql.append("            where hiii.codigoProduto = hii.codigoProduto \n");
        sql.append("              and hipp.codigoCliente = hip.codigoCliente \n");
        sql.append("          ) as quantidadePedidosComProduto \n");
        sql.append("   from tabhistoricopedidoitem hii \n");
        sql.append("   inner join tabhistoricopedido hip on hip.numeroPedido = hii.numeroPedido \n");
        sql.append("   where hip.codigoCliente = '" + escaparAspas(filtroProduto.getCodigoCliente()) + "' \n");

        // The period is counted as 30 days per unit, so 2 keeps orders from the last 60 days. Both
        // participation counts are computed over all the client's orders, whatever the period.
        if(filtroProduto.getPeriodoMixCliente() != null && filtroProduto.getPeriodoMixCliente() > 0){
            sql.append("     and (julianday('now', 'localtime') - julianday(hip.dataHoraPedido)) <= " + (filtroProduto.getPeriodoMixCliente() * 30) + " \n");
        }

        sql.append("   group by 1, 2, 3, 4 \n");
        sql.append(" ) mixCliente) as mix on mix.codigoProduto = pro.codigoProduto and mix.codigoUnidade = proUnd.codigoUnidade \n");

        return sql.toString();
    }

    /**
     * Left-joins des561 discounts whose date range contains today. When isSubConsultaGeral is true
     * the join is pinned to the single code chosen by the ordered subquery, so each product gets
     * at most one discount. A null or '0' in any scope column acts as a wildcard.
     */
    public static String retornaJoinDesconto561(FiltroProduto filtroProduto, boolean isSubConsultaGeral){
        StringBuffer sql = new StringBuffer();

        sql.append(" left join (select des561.* \n");
        sql.append("              from tabdesconto561 des561 \n");
        sql.append("             where julianday(date(des561.dataInicio)) <= julianday(date('now', 'localtime')) \n");
        sql.append("               and julianday(date(des561.dataFim)) >= julianday(date('now', 'localtime')) \n");

        // When USA_CAMPANHA_SHELF is "S" the shelf campaign code is excluded; a blank code is
        // turned into null and passed to Util.coalesce with "0", and the result is inserted
        // unquoted.
        if (ConstantesParametros.USA_CAMPANHA_SHELF.equals("S")) {
            String valor = ConstantesParametros.CODIGO_CAMPANHA_561_SHELF.trim();
            valor = valor != null && valor.trim().equals("") ? null : valor;
            sql.append("               and des561.codigoDesconto <> " + Util.coalesce(valor, "0") + " \n");
        }

        // In the derived table the client-side scopes are ORed, so a discount passes if any one of
        // them is a wildcard or matches; the ON clause then requires every product-side scope,
        // user and supervisor to match.
        sql.append("               and ( \n");
        sql.append("               (des561.codigoCliente is null or des561.codigoCliente = '0' or des561.codigoCliente = '"+ escaparAspas(filtroProduto.getCodigoCliente())+"') or \n");
        sql.append("               (des561.codigoRegiao is null or des561.codigoRegiao = '0' or des561.codigoRegiao = '" + escaparAspas(filtroProduto.getCodigoRegiao()) + "') or \n");
        sql.append("               (des561.UF is null or des561.UF = '0' or des561.UF = '" + escaparAspas(filtroProduto.getUf()) + "') or \n");
        sql.append("               (des561.codigoAtividade is null or des561.codigoAtividade = '0' or des561.codigoAtividade = '" + escaparAspas(filtroProduto.getCodigoAtividade()) + "') or \n");
        sql.append("               (des561.codigoRede is null or des561.codigoRede = '0' or des561.codigoRede = '" + escaparAspas(filtroProduto.getCodigoRede()) + "') or \n");
        sql.append("               (des561.codigoUsuario is null or des561.codigoUsuario = '0' or des561.codigoUsuario = '" + escaparAspas(filtroProduto.getCodigoRCA()) + "') or \n");
        sql.append("               (des561.codigoSupervisor is null or des561.codigoSupervisor = '0' or des561.codigoSupervisor = '" + escaparAspas(filtroProduto.getCodigoSupervisor()) + "') or \n");
        sql.append("               (des561.codigoPlanoPagamento is null or des561.codigoPlanoPagamento = '0' or des561.codigoPlanoPagamento = '" + escaparAspas(filtroProduto.getCodigoPlanoPagamento()) + "') \n");
        sql.append("             ) \n");
        sql.append("           ) as des561 on (des561.codigoProduto is null or des561.codigoProduto = '0' or des561.codigoProduto = pro.codigoProduto)  \n");
        sql.append(" \t\t\t\tand (des561.codigoProdutoPrincipal is null or des561.codigoProdutoPrincipal = '0' or des561.codigoProdutoPrincipal = pro.codigoProdutoPrincipal)  \n");
        sql.append(" \t\t\t\tand (des561.codigoUnidade is null or des561.codigoUnidade = '0' or des561.codigoUnidade = proUnd.codigoUnidade)  \n");
        sql.append(" \t\t\t\tand (des561.codigoDepartamento is null or des561.codigoDepartamento = '0' or des561.codigoDepartamento = pro.codigoDepartamento) \n");
        sql.append(" \t\t\t\tand (des561.codigoSecao is null or des561.codigoSecao = '0' or des561.codigoSecao = pro.codigoSecao) \n");
        sql.append(" \t\t\t\tand (des561.codigoCategoria is null or des561.codigoCategoria = '0' or des561.codigoCategoria = pro.codigoCategoria) \n");
        sql.append(" \t\t\t\tand (des561.codigoFornecedor is null or des561.codigoFornecedor = '0' or des561.codigoFornecedor = pro.codigoFornecedor) \n");
        sql.append(" \t\t\t\tand (des561.codigoMarca is null or des561.codigoMarca = '0' or des561.codigoMarca = pro.codigoMarca) \n");
        sql.append(" \t\t\t\tand (des561.codigoUsuario is null or des561.codigoUsuario = '0' or des561.codigoUsuario = '"+ escaparAspas(filtroProduto.getCodigoRCA())+"') \n");
        sql.append(" \t\t\t\tand (des561.codigoSupervisor is null or des561.codigoSupervisor = '0' or des561.codigoSupervisor = '"+ escaparAspas(filtroProduto.getCodigoSupervisor())+"') \n");

        // The pinned subquery requires every scope to match at once and orders by
        // prioritariaGeral, then prioritaria, both descending so 'S' sorts before 'N', then by
        // higher percentage and higher numeric code; limit 1 keeps the winner.
        if(isSubConsultaGeral) {
            sql.append(" and des561.codigoDesconto = ( \n");
            sql.append("     select des.codigoDesconto \n");
            sql.append("       from tabdesconto561 des \n");
            sql.append("      where julianday(date(des.dataInicio)) <= julianday(date('now', 'localtime')) \n");
            sql.append("        and julianday(date(des.dataFim)) >= julianday(date('now', 'localtime')) \n");
            if (ConstantesParametros.USA_CAMPANHA_SHELF.equals("S")) {
                String valor = ConstantesParametros.CODIGO_CAMPANHA_561_SHELF.trim();
                valor = valor != null && valor.trim().equals("") ? null : valor;

                sql.append("        and des.codigoDesconto <> " + Util.coalesce(valor, "0") + " \n");
            }
            sql.append("        and (des.codigoProduto is null or des.codigoProduto = '0' or coalesce(des.codigoProduto, '')  = coalesce(pro.codigoProduto, '')) \n");
            sql.append(" \t   and (des.codigoProdutoPrincipal is null or des.codigoProdutoPrincipal = '0' or coalesce(des.codigoProdutoPrincipal, '') = coalesce(pro.codigoProdutoPrincipal, '')) \n");
            sql.append(" \t   and (des.codigoUnidade is null or des.codigoUnidade = '0' or coalesce(des.codigoUnidade, '') = coalesce(proUnd.codigoUnidade, '')) \n");
            sql.append(" \t   and (des.codigoDepartamento is null or des.codigoDepartamento = '0' or coalesce(des.codigoDepartamento, '') = coalesce(pro.codigoDepartamento, '')) \n");
            sql.append("   \t   and (des.codigoSecao is null or des.codigoSecao = '0' or coalesce(des.codigoSecao, '') = coalesce(pro.codigoSecao, '')) \n");
            sql.append(" \t   and (des.codigoCategoria is null or des.codigoCategoria = '0' or coalesce(des.codigoCategoria, '') = coalesce(pro.codigoCategoria, '')) \n");
            sql.append(" \t   and (des.codigoFornecedor is null or des.codigoFornecedor = '0' or coalesce(des.codigoFornecedor, '') = coalesce(pro.codigoFornecedor, '')) \n");
            sql.append(" \t   and (des.codigoMarca is null or des.codigoMarca = '0' or coalesce(des.codigoMarca, '') = coalesce(pro.codigoMarca, '')) \n");
            sql.append("        and (des.codigoCliente is null or des.codigoCliente = '0' or des.codigoCliente = '"+ escaparAspas(filtroProduto.getCodigoCliente())+"') \n");
            sql.append("        and (des.codigoRegiao is null or des.codigoRegiao = '0' or des.codigoRegiao = '" + escaparAspas(filtroProduto.getCodigoRegiao()) + "') \n");
            sql.append("        and (des.UF is null or des.UF = '0' or des.UF = '" + escaparAspas(filtroProduto.getUf()) + "') \n");
            sql.append("        and (des.codigoAtividade is null or des.codigoAtividade = '0' or des.codigoAtividade = '" + escaparAspas(filtroProduto.getCodigoAtividade()) + "') \n");
            sql.append("        and (des.codigoRede is null or des.codigoRede = '0' or des.codigoRede = '" + escaparAspas(filtroProduto.getCodigoRede()) + "') \n");
            sql.append("        and (des.codigoUsuario is null or des.codigoUsuario = '0' or des.codigoUsuario = '" + escaparAspas(filtroProduto.getCodigoRCA()) + "') \n");
            sql.append("        and (des.codigoSupervisor is null or des.codigoSupervisor = '0' or des.codigoSupervisor = '" + escaparAspas(filtroProduto.getCodigoSupervisor()) + "') \n");
            sql.append("        and (des.codigoPlanoPagamento is null or des.codigoPlanoPagamento = '0' or des.codigoPlanoPagamento = '" + escaparAspas(filtroProduto.getCodigoPlanoPagamento()) + "') \n");
            sql.append("      order by coalesce(des.prioritariaGeral, 'N') desc, coalesce(des.prioritaria, 'N') desc, des.percentualDesconto desc, cast(des.codigoDesconto as integer) desc  \n");
            sql.append("      limit 1 \n");
            sql.append(" ) \n");
        }

        return sql.toString();
    }

    /**
     * RETORNA O OBJETO PREENCHIDO
     */
    public ProdutoBean procurarProdutoBeanPorUnidadePorProdutoPorFiltro(String codigoUnidade, String codigoProduto, FiltroProduto filtroProduto) {
        // Loads one product with the same query and price rules as the list search, then adds
        // last-purchase data; the first user supplies the markup percentage.
        Usuario usuario = new UsuarioBO().procurarPrimeiro();
        boolean comEstoqueAlterado = false;

        // The stock filter is switched off so a product without stock is still found, and switched
        // back in finally even if the query fails; getComEstoque must not be null.
        if(filtroProduto.getComEstoque().equals("S")) {
            filtroProduto.setComEstoque("N");
            comEstoqueAlterado = true;
        }

        // No commission type (the representative column by default), no order-message discount, no
        // paging and no mix; the restriction exclusion is skipped because a product code is given.
        String sql = retornaConsultaProdutoBean(codigoUnidade, null, filtroProduto, codigoProduto, 0d);
        Cursor cursor = null;
        ProdutoBean bean = null;

        try {
            cursor = getDao().getDatabase().rawQuery(sql, null);

            if (cursor != null) {
                // Only the first row is read, and the method returns null when the query finds
                // nothing.
                if (cursor.moveToNext()) {
                    ParametroBO parametroBO = new ParametroBO();
                    // Unlike the list search, the IPI parameter is read whether or not a region is
                    // set; without one column 53 is 'N', so the IPI step still does nothing.
                    Parametro parametro = parametroBO.procurarPorUnidadePorNome(codigoUnidade, "FIL_CALCULARIPIVENDA");
                    String calcularIpi = parametro != null && parametro.getValor() != null && !parametro.getValor().trim().equals("") ? parametro.getValor().trim() : "N";
                    parametro = parametroBO.procurarPorUnidadePorNome("99", "CON_CONSIDERAISENTOSCOMOPF");
                    boolean considerarIsentosPF = (parametro != null && parametro.getValor() != null && parametro.getValor().trim().equals("S"));

                    Double percentualAcrescimoPessoaFisica = 0.0d;

                    Double valorST = 0.0d;
                    Double valorBaseSt = cursor.getDouble(37);

                    String indicadorSubstituicao = cursor.isNull(59) ? null : cursor.getString(59);

                    Double precoSemST;
                    Double precoVenda;

                    // Same price pipeline as the list reader, except that tipoPreco comes from
                    // column 13 unchanged and there is no price-range filter. The two copies must
                    // stay in step for list and detail prices to agree.
                    if (filtroProduto.getCondicaoVendaPedido() != null && filtroProduto.getCondicaoVendaPedido().equals("10")) {
                        precoVenda = cursor.isNull(4) ? null : cursor.getDouble(4);
                        precoSemST = precoVenda;
                    } else {
                        Double precoFixo;
                        Double precoTabPreco;

                        precoFixo = cursor.isNull(27) ? null : cursor.getDouble(27);

                        if (indicadorSubstituicao != null && indicadorSubstituicao.equals("S")) {
                            precoTabPreco = cursor.isNull(58) ? null : cursor.getDouble(58);
                        } else {
                            precoTabPreco = cursor.isNull(4) ? null : cursor.getDouble(4);
                        }

                        precoSemST = Util.roundPreco(precoTabPreco - valorBaseSt);

                        String indicadorAcrescimoPrecoFixo = cursor.isNull(28) ? null : cursor.getString(28);

                        if (precoFixo != null && precoFixo > 0) {
                            precoSemST = precoFixo;
                        }

                        if (filtroProduto.getClienteTipoPessoa() != null && filtroProduto.getClienteTipoPessoa().equals("J") && filtroProduto.getClienteContribuinte() != null && filtroProduto.getClienteContribuinte().equals("N")) {
                            String indicadorIsento = cursor.isNull(52) ? null : cursor.getString(52);
                            if ((indicadorIsento != null && indicadorIsento.equals("S")) || considerarIsentosPF) {
                                Double percentualIVAIsento = cursor.isNull(51) ? null : cursor.getDouble(51);

                                precoVenda = Util.roundPreco(precoSemST + (precoSemST * (percentualIVAIsento / 100)));
                            } else {
                                precoVenda = precoSemST;
                            }
                        } else {
                            precoVenda = precoSemST;
                        }

                        String indicadorFonteST;

                        indicadorFonteST = cursor.isNull(55) ? null : cursor.getString(55);

                        Double basePreco = precoVenda;

                        if (calcularIpi.equals("S")) {
                            String indicadorIPINasNotas, indicadorDiminuirSomarVlrBase;
                            indicadorIPINasNotas = cursor.isNull(53) ? null : cursor.getString(53);

                            if (indicadorIPINasNotas != null && indicadorIPINasNotas.equals("S")) {
                                Double percentualIPI = cursor.isNull(54) ? null : cursor.getDouble(54);

                                valorST = (precoVenda * (percentualIPI / 100));

                                indicadorDiminuirSomarVlrBase = indicadorFonteST;

                                if (indicadorDiminuirSomarVlrBase != null && indicadorDiminuirSomarVlrBase.equals("N")) {
                                    basePreco = precoVenda - valorST;
                                    valorST = 0.0d;
                                }
                            }
                        }

                        // Equivalent to the list version: the sum is written to precoSemST and
                        // copied into precoVenda.
                        if (filtroProduto.getCalculaST().equals("S") && filtroProduto.getFonteST().equals("N")) {
                            if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("S"))
                                precoSemST = Util.roundPreco(precoVenda + valorST);
                            else
                                precoSemST = Util.roundPreco(precoVenda + valorBaseSt + valorST);
                            precoVenda = precoSemST;
                        }

                        if (filtroProduto.getCalculaST().equals("N") && filtroProduto.getFonteST().equals("N")) {
                            precoVenda = Util.roundPreco(precoVenda + valorST);
                            precoSemST = precoVenda;
                        }

                        if (filtroProduto.getCalculaST().equals("S") && filtroProduto.getFonteST().equals("S")) {
                            if (ConstantesParametros.EXIBE_PRECO_VENDA_SEM_ST.equals("S")) {
                                precoSemST = Util.roundPreco(precoVenda + valorST);
                            } else {
                                Double precoComIPI = Util.roundPreco(precoVenda + valorST);
                                Double percentualIvaFonte = cursor.isNull(48) ? 0.0d : cursor.getDouble(48);
                                Double baseCalculoST = Util.roundPreco(precoComIPI + (precoComIPI * (percentualIvaFonte / 100)));
                                Double percentualIcmsProprio = cursor.isNull(46) ? 0.0d : cursor.getDouble(46);
                                Double valorIcmsProprio = Util.roundPreco(basePreco * (percentualIcmsProprio / 100));
                                Double percentualIcmsST = cursor.isNull(47) ? 0.0d : cursor.getDouble(47);

                                valorBaseSt = (baseCalculoST * (percentualIcmsST / 100)) - valorIcmsProprio;
                                precoSemST = Util.roundPreco(precoComIPI + valorBaseSt);
                            }
                            precoVenda = precoSemST;
                        }

                        if ((precoFixo == null || precoFixo <= 0) && (indicadorAcrescimoPrecoFixo == null || indicadorAcrescimoPrecoFixo.trim().equals("") || indicadorAcrescimoPrecoFixo.trim().equals("N"))) {
                            if (ConstantesParametros.EXIBE_PRECO_COM_ACRESCIMO.equals("S")) {
                                if (indicadorSubstituicao == null || (!indicadorSubstituicao.equals("S") || (indicadorSubstituicao != null && indicadorSubstituicao.equals("S") && ConstantesParametros.CON_ACEITAACRESCIMOPRECOFIXO.equals("S")))) {
                                    percentualAcrescimoPessoaFisica = usuario.getAcrescimoPreco();
                                    precoVenda = Util.roundPreco(precoVenda + (precoVenda * ((percentualAcrescimoPessoaFisica / 100))));
                                }
                            }
                        }
                    }

                    // Same argument layout as the list reader, with column 13 passed directly
                    // instead of a cleared tipoPreco.
                    bean = new ProdutoBean(
                            cursor.isNull(0) ? null : cursor.getString(0),
                            cursor.isNull(1) ? null : cursor.getString(1),
                            cursor.isNull(2) ? null : cursor.getString(2),
                            cursor.isNull(3) ? null : cursor.getDouble(3),
                            precoVenda,
                            precoSemST,
                            cursor.isNull(5) ? null : cursor.getDouble(5),
                            cursor.isNull(6) ? null : cursor.getString(6),
                            cursor.isNull(7) ? null : cursor.getString(7),
                            cursor.isNull(8) ? null : cursor.getDouble(8),
                            cursor.isNull(9) ? null : cursor.getDouble(9),
                            cursor.isNull(10) ? null : cursor.getString(10),
                            cursor.isNull(11) ? null : cursor.getString(11),
                            cursor.isNull(12) ? null : cursor.getString(12),
                            cursor.isNull(13) ? null : cursor.getString(13),
                            cursor.isNull(14) ? null : cursor.getDouble(14),
                            cursor.isNull(15) ? null : cursor.getString(15),
                            cursor.isNull(16) ? null : cursor.getDouble(16),
                            cursor.isNull(17) ? null : cursor.getDouble(17),
                            cursor.isNull(18) ? null : cursor.getString(18),
                            cursor.isNull(19) ? null : cursor.getString(19),
                            cursor.isNull(20) ? null : cursor.getString(20),
                            cursor.isNull(21) ? null : cursor.getString(21),
                            cursor.isNull(22) ? null : cursor.getString(22),
                            cursor.isNull(23) ? null : cursor.getDouble(23),
                            cursor.isNull(24) ? null : cursor.getDouble(24),
                            cursor.isNull(25) ? null : cursor.getDouble(25),
                            cursor.isNull(26) ? null : cursor.getDouble(26),
                            cursor.isNull(27) ? null : cursor.getDouble(27),
                            cursor.isNull(28) ? null : cursor.getString(28),
                            cursor.isNull(29) ? null : cursor.getString(29),
                            cursor.isNull(30) ? null : cursor.getDouble(30),
                            cursor.isNull(31) ? null : cursor.getDouble(31),
                            cursor.isNull(32) ? null : cursor.getDouble(32),
                            cursor.isNull(33) ? null : cursor.getDouble(33),
                            percentualAcrescimoPessoaFisica,
                            cursor.isNull(34) ? null : cursor.getDouble(34),
                            cursor.isNull(35) ? null : cursor.getDouble(35),
                            cursor.isNull(36) ? null : cursor.getString(36),
                            valorBaseSt,
                            cursor.isNull(38) ? null : cursor.getLong(38),
                            cursor.isNull(39) ? null : cursor.getString(39),
                            cursor.isNull(40) ? null : cursor.getDouble(40),
                            cursor.isNull(41) ? null : cursor.getDouble(41),
                            cursor.isNull(42) ? null : cursor.getDouble(42),
                            cursor.isNull(43) ? null : cursor.getString(43),
                            cursor.isNull(44) ? null : cursor.getString(44),
                            cursor.isNull(45) ? null : cursor.getString(45),
                            cursor.isNull(46) ? null : cursor.getDouble(46),
                            cursor.isNull(47) ? null : cursor.getDouble(47),
                            cursor.isNull(48) ? null : cursor.getDouble(48),
                            cursor.isNull(49) ? null : cursor.getString(49),
                            cursor.isNull(50) ? null : cursor.getString(50),
                            cursor.isNull(51) ? null : cursor.getDouble(51),
                            cursor.isNull(52) ? null : cursor.getString(52),
                            cursor.isNull(53) ? null : cursor.getString(53),
                            cursor.isNull(54) ? null : cursor.getDouble(54),
                            cursor.isNull(55) ? null : cursor.getString(55),
                            cursor.isNull(56) ? null : cursor.getString(56),
                            cursor.isNull(57) ? null : cursor.getString(57),
                            cursor.isNull(58) ? null : cursor.getDouble(58),
                            cursor.isNull(59) ? null : cursor.getString(59),
                            cursor.isNull(60) ? null : cursor.getString(60),
                            cursor.isNull(61) ? null : cursor.getString(61),
                            cursor.isNull(62) ? null : cursor.getString(62),
                            cursor.isNull(63) ? null : cursor.getString(63),
                            cursor.isNull(64) ? null : cursor.getString(64),
                            cursor.isNull(65) ? null : cursor.getString(65)
                    );

                    // Fills in last-purchase date, quantity and price when the filter names a
                    // client.
                    preencheDadosUltimaCompra(filtroProduto, bean);
                }
            }
        } catch (Exception ex) {
            // A failure returns null rather than a partly filled bean; finally still restores the
            // stock filter and closes the cursor.
            return null;
        } finally {
            if (comEstoqueAlterado)
                filtroProduto.setComEstoque("S");
            if (cursor != null)
                cursor.close();
        }

        return bean;
    }

    /**
     * Runs the list search with a freshly created filter and, for each product whose code is
     * stored in the notification preferences, saves a local "EST" notification with the product's
     * description and stock, then passes the code to
     * Preferencias.adicionarRemoverProdutoNotificacao. Product codes must parse as long values.
     */
    public void atualizarNotificacaoProdutoEstoque(Context context, String codigoUnidade) {
        Usuario usuario = new UsuarioBO().procurarPrimeiro();

        FiltroProduto filtroProduto = new FiltroProduto();
        // The first user's commission type picks the commission column, and an order-message
        // discount of 0 leaves the price expression unchanged.
        List<ProdutoBean> listaProduto = procurarTodosProdutoBeanPorUnidadePorFiltro(codigoUnidade, usuario.getTipoComissao(), filtroProduto, 0d);

        if (listaProduto != null && !listaProduto.isEmpty()) {
            NotificacaoMensagemLocalBO notificacaoMensagemLocalBO = new NotificacaoMensagemLocalBO();

            // Stock is not compared here; a product produces a notification whenever its code is
            // in the preferences.
            Stream.of(listaProduto).forEach(produto -> {
                if (Preferencias.isProdutoNotificacao(context, produto.getCodigo())) {
                    // The message includes the description and the stock value as printed by %s.
                    String mensagem = String.format("O PRODUTO %s JÁ ESTÁ COM ESTOQUE DISPONÍVEL. QUANTIDADE: %s.", produto.getDescricao(), produto.getEstoque());

                    // The product code is parsed twice, for the second and the last constructor
                    // argument; the creation time is formatted as yyyy-MM-dd HH:mm:ss.
                    NotificacaoMensagemLocal notificacaoMensagemLocal = new NotificacaoMensagemLocal(null, Long.valueOf(Long.parseLong(produto.getCodigo())), "EST", "SISTEMA", mensagem, Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), 0L, usuario.getIdUsuario(), Long.valueOf(Long.parseLong(produto.getCodigo())), "N");

                    notificacaoMensagemLocalBO.salvarAtualizar(notificacaoMensagemLocal);

                    Preferencias.adicionarRemoverProdutoNotificacao(context, produto.getCodigo());
                }
            });
        }
    }

    /**
     * Preenche os dados da ultima compra do cliente para o produto selecionado
     */
    public void preencheDadosUltimaCompra(FiltroProduto filtroProduto, ProdutoBean produtoBean){
        // PREENCHE COM OS DADOS DA ULTIMA COMPRA
        if(filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().trim().equals("")) {
            // History is looked up by client, product code and RCA; the client code is converted
            // through Util.getLong.
            List<HistoricoPedidoProdutoClienteBean> listaUltimaCompra = new HistoricoPedidoItemBO().procurarHistoricoPedidoProdutoClienteBeanPorClientePorProdutoPorCodigoRCA(Util.getLong(filtroProduto.getCodigoCliente()), produtoBean.getCodigo(), filtroProduto.getCodigoRCA());

            if (listaUltimaCompra != null && !listaUltimaCompra.isEmpty()) {
                // Only the first returned entry is used, so the order in which
                // HistoricoPedidoItemBO returns entries decides which purchase counts as the last.
                HistoricoPedidoProdutoClienteBean ultimaCompra = listaUltimaCompra.get(0);

                if(ultimaCompra != null) {
                    produtoBean.setDataUltimaCompra(ultimaCompra.getDataHoraPedido());
                    produtoBean.setQuantidadeUltimaCompra(ultimaCompra.getQuantidadeFaturada());
                    produtoBean.setPrecoUltimaCompra(ultimaCompra.getPrecoVenda());
                }
            }
        }
    }
}
