/*
 * Reads the products of a discount combo from tabdescontoitem3306 and builds SQL that totals a
 * combo's discounted price. The private query builder and
 * procurarDescontoItem3306BeanPorCodigoUnidadeCodigoCombo must agree on two things: the order of
 * the placeholders and the positions of the columns. The finder binds the unit, the combo code and
 * an optional region, then reads columns 0 to 7 into one DescontoItem3306Bean per row. The static
 * sub-query builder stands apart and returns a scalar expression for an outer query that aliases
 * the combo table as des.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.classes.DescontoItem3306;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.DescontoItem3306Dao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoUnidadeDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DescontoItem3306BO extends GenericBO<DescontoItem3306, DescontoItem3306Dao, DaoSession, DadosHelper> {

    public DescontoItem3306BO() {
        super(DescontoItem3306.class, DadosHelper.class);
    }

    /**
     * Emits a ? for the unit in the product-unit join, then a ? for the combo code in the where
     * clause, and a third ? for the region only when pCodigoRegiao is non-empty. The select order
     * is code, product, description, type, packaging, stock, price and fixed-price flag, and the
     * finder reads these by index, so adding or moving a column means shifting those indexes.
     */
    private String retornaConsultaDescontoItem3306Bean(String pCodigoUnidade, String pCodigoDescontoCombo, String pTabelaPreco, String pCodigoRegiao) {

        StringBuffer pSQL = new StringBuffer();

        pSQL.append(" select ");
        pSQL.append(" des." + DescontoItem3306Dao.Properties.Codigo.columnName + ", ");
        pSQL.append(" des." + DescontoItem3306Dao.Properties.CodigoProduto.columnName + ", ");
        pSQL.append(" pro." + ProdutoDao.Properties.Descricao.columnName + ", ");
        pSQL.append(" des." + DescontoItem3306Dao.Properties.TipoProduto.columnName + ", ");
        pSQL.append(" des." + DescontoItem3306Dao.Properties.CodigoEmbalagemProduto.columnName + ", ");
        // Because this is a left join, a product with no row for the unit still appears, with
        // stock 0 instead of null.
        pSQL.append(" coalesce(proUnd." + ProdutoUnidadeDao.Properties.EstoqueGerencial.columnName + ", 0), ");

        // Without a price table the price column is a literal 0, so the later surcharge step also
        // yields 0.
        if (pTabelaPreco != null && !pTabelaPreco.equals("")) {
            pSQL.append(" " + ProdutoBO.retornaColunaPreco(pTabelaPreco, "prc.", true, "", null, null, false) + " ");
        } else {
            pSQL.append(" 0 ");
        }

        // A product with no fixed-price flag gets 'N', which the finder treats as not fixed.
        pSQL.append(", coalesce(pro." + ProdutoDao.Properties.PrecoFixo.columnName + ", 'N') ");

        pSQL.append(" from tabdescontoitem3306 des ");
        pSQL.append(" inner join tabproduto pro on pro.codigoProduto = des.codigoProduto ");
        pSQL.append(" left join tabprodutounidade proUnd on proUnd.codigoProduto = des.codigoProduto and proUnd." + ProdutoUnidadeDao.Properties.CodigoUnidade.columnName + " = ? ");

        if (pCodigoRegiao != null && !pCodigoRegiao.equals("")) {
            pSQL.append(" inner join tabtabelapreco prc on prc.codigoProduto = pro.codigoProduto ");
        }

        // The second operand also requires FIL_UTILIZAVENDAPOREMBALAGEM to be "S", so the join is
        // added exactly when that flag is "S". It picks the packaging whose codigoAuxiliar equals
        // the item's codigoEmbalagemProduto when one exists for the product and unit. Otherwise it
        // falls back to the packaging whose unidade equals the product's unidadeVenda.
        if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S"))) {
            pSQL.append(" left join tabembalagemproduto emb on emb.codigoProduto = pro.codigoProduto and emb.codigoUnidade = proUnd.codigoUnidade and ");
            pSQL.append("   ((emb.codigoAuxiliar = des.codigoEmbalagemProduto and exists (select emb3.codigoProduto from tabembalagemproduto emb3 where emb3.codigoProduto = pro.codigoProduto and emb3.codigoUnidade = proUnd.codigoUnidade and emb3.codigoAuxiliar = des.codigoEmbalagemProduto)) or ");
            pSQL.append("   (emb.unidade = pro.unidadeVenda and not exists (select emb3.codigoProduto from tabembalagemproduto emb3 where emb3.codigoProduto = pro.codigoProduto and emb3.codigoUnidade = proUnd.codigoUnidade and emb3.codigoAuxiliar = des.codigoEmbalagemProduto))) ");
        }

        pSQL.append(" where des." + DescontoItem3306Dao.Properties.Codigo.columnName + " = ? ");

        if (pCodigoRegiao != null && !pCodigoRegiao.equals("")) {
            pSQL.append(" and prc.codigoRegiao = ? ");
        }

        return pSQL.toString();
    }

    /**
     * Returns null, not an empty list, when the query or the row mapping throws. An empty list
     * means no item matched. Item number and quantity are set to 0 and the variable-weight
     * situation to an empty string.
     */
    public List<DescontoItem3306Bean> procurarDescontoItem3306BeanPorCodigoUnidadeCodigoCombo(String pCodigoUnidade, String pCodigoDescontoCombo, String pTabelaPreco, String pCodigoRegiao) {

        String pSQL = this.retornaConsultaDescontoItem3306Bean(pCodigoUnidade, pCodigoDescontoCombo, pTabelaPreco, pCodigoRegiao);
        List<String> mArgumentos = new ArrayList<>();
        // Arguments follow the order of the ? marks in the SQL: unit (join), combo code (where),
        // then region. String.valueOf turns a null code into the text "null".
        mArgumentos.add(String.valueOf(pCodigoUnidade));
        mArgumentos.add(String.valueOf(pCodigoDescontoCombo));
        if (pCodigoRegiao != null && !pCodigoRegiao.equals("")) {
            mArgumentos.add(pCodigoRegiao);
        }
        List<DescontoItem3306Bean> pListaProdutoCombo = new ArrayList<>();

        // The surcharge percentage comes from the first stored user, is read once before the loop
        // and is applied to every row.
        Usuario mUsuario = new UsuarioBO().procurarPrimeiro();

        Double mPercentualAcrescimo = mUsuario.getAcrescimoPreco();

        Cursor cFiltro = null;
        try {
            cFiltro = getDao().getDatabase().rawQuery(pSQL, mArgumentos.toArray(new String[0]));
            if (cFiltro != null) {
                while (cFiltro.moveToNext()) {

                    Double mPreco = cFiltro.getDouble(6);
                    String mPrecoFixo = cFiltro.isNull(7) ? null : cFiltro.getString(7);

                    // The surcharge applies when EXIBE_PRECO_COM_ACRESCIMO is "S" and either the
                    // product is not fixed-price or CON_ACEITAACRESCIMOPRECOFIXO is "S". Example:
                    // a price of 10.00 with 5% gives 10 + 10 × 0.05 = 10.50, which then goes
                    // through Util.round with 2.
                    if (ConstantesParametros.EXIBE_PRECO_COM_ACRESCIMO.equals("S")) {
                        if (mPrecoFixo == null
                                || (!mPrecoFixo.equals("S"))
                                || (mPrecoFixo != null && mPrecoFixo.equals("S") && ConstantesParametros.CON_ACEITAACRESCIMOPRECOFIXO.equals("S"))) {

                            mPreco = (mPreco + (mPreco * (mPercentualAcrescimo / 100)));
                            mPreco = Util.round(mPreco, 2);
                        }
                    }

                    DescontoItem3306Bean mProdutoComboBean = new DescontoItem3306Bean(
                            cFiltro.isNull(0) ? null : cFiltro.getString(0), //myCodigoDescontoCombo
                            0L, //myNumeroItem
                            cFiltro.isNull(1) ? null : cFiltro.getString(1), //myCodigoProduto
                            cFiltro.isNull(2) ? null : cFiltro.getString(2), //myDescricaoProduto
                            0d, // myQuantidade
                            cFiltro.isNull(3) ? null : cFiltro.getString(3), //myTipoProduto
                            "", //mySituacaoPesoVariavel
                            cFiltro.isNull(4) ? null : cFiltro.getString(4), //myCodigoEmbalagem
                            cFiltro.isNull(5) ? null : cFiltro.getDouble(5), //myEstoque
                            mPreco //myPreco
                    );

                    pListaProdutoCombo.add(mProdutoComboBean);
                }
            }
        } catch (Exception ex) {
            // Any failure discards the rows read so far; the finally block still closes the
            // cursor.
            return null;
        } finally {
            if (cFiltro != null) {
                cFiltro.close();
            }
        }

        return pListaProdutoCombo;
    }

    /**
     * Sums, over the combo's items, the discounted price of the item's minimum band times its
     * minimum quantity times its packaging units, giving 0 when there are no rows. The SQL refers
     * to des.codigo from the enclosing query and has no ? marks, because the unit and region are
     * written into the text as quoted literals. Example: price 10, discount 20%, minimum 3, unit
     * quantity 1 gives (10 − 2) × 3 = 24.
     */
    public static String retornaSubConsultaDescontoItem3306Bean(String pCodigoUnidade, String pTabelaPreco, String pCodigoRegiao) {

        StringBuffer pSQL = new StringBuffer();

        pSQL.append(" select coalesce(sum( (rel.preco - (rel.preco * (rel.percentualDesconto/100))) * (rel.quantidadeMinima * rel.quantidadeUnitaria) ), 0) ");
        pSQL.append(" from ( ");

        pSQL.append("     select  desf.percentualDesconto as percentualDesconto, ");

        if (pTabelaPreco != null && !pTabelaPreco.equals("")) {
            pSQL.append(" " + ProdutoBO.retornaColunaPreco(pTabelaPreco, "prc.", true, "", null, null, false) + " as preco ");
        } else {
            pSQL.append(" 0 as preco  ");
        }

        pSQL.append(", coalesce(desf.quantidadeMinima, 1) as quantidadeMinima  ");
        pSQL.append(", desIte.codigoEmbalagemProduto as codigoEmbalagemProduto  ");


        // This branch runs exactly when FIL_UTILIZAVENDAPOREMBALAGEM is not "S", mirroring the
        // join condition below, and then each item counts as one unit. Under the packaging join,
        // an item whose join finds no row gets a null quantidadeUnitaria, so its product is null
        // and sum skips it.
        if (!ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && (!ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || !ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S"))) {
            pSQL.append(", 1 as quantidadeUnitaria  ");
        } else {
            pSQL.append(", emb.quantidadeUnitaria as quantidadeUnitaria  ");
        }

        pSQL.append(" from tabdescontoitem3306 desIte ");
        pSQL.append(" inner join tabproduto pro on pro.codigoProduto = desIte.codigoProduto ");
        pSQL.append(" left join tabprodutounidade proUnd on proUnd.codigoProduto = desIte.codigoProduto and proUnd." + ProdutoUnidadeDao.Properties.CodigoUnidade.columnName + " = '" + pCodigoUnidade + "' ");

        if (pCodigoRegiao != null && !pCodigoRegiao.equals("")) {
            pSQL.append(" inner join tabtabelapreco prc on prc.codigoProduto = pro.codigoProduto ");
        }

        if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S"))) {
            pSQL.append(" left join tabembalagemproduto emb on emb.codigoProduto = pro.codigoProduto and emb.codigoUnidade = proUnd.codigoUnidade and ");
            pSQL.append("   ((emb.codigoAuxiliar = desIte.codigoEmbalagemProduto and exists (select emb3.codigoProduto from tabembalagemproduto emb3 where emb3.codigoProduto = pro.codigoProduto and emb3.codigoUnidade = proUnd.codigoUnidade and emb3.codigoAuxiliar = desIte.codigoEmbalagemProduto)) or ");
            pSQL.append("   (emb.unidade = pro.unidadeVenda and not exists (select emb3.codigoProduto from tabembalagemproduto emb3 where emb3.codigoProduto = pro.codigoProduto and emb3.codigoUnidade = proUnd.codigoUnidade and emb3.codigoAuxiliar = desIte.codigoEmbalagemProduto))) ");
        }

        // Only the item's minimum band in this combo counts, the one that
        // DescontoFaixa3306BO.procurarDescontoFaixa3306MinimaPorCodigoComboPorCodigoProduto picks.
        pSQL.append(" inner join tabdescontofaixa3306 desf on desf.rowid = (select desf2.rowid from tabdescontofaixa3306 desf2 where desf2.codigo = desIte.codigo and desf2.codigoProduto = pro.codigoProduto order by desf2.quantidadeMinima limit 1) ");

        // Ties the sub-query to the outer query's combo row, aliased des.
        pSQL.append(" where desIte." + DescontoItem3306Dao.Properties.Codigo.columnName + " = des.codigo ");

        if (pCodigoRegiao != null && !pCodigoRegiao.equals("")) {
            pSQL.append(" and prc.codigoRegiao = '" + pCodigoRegiao + "' ");
        }

        pSQL.append(" ) as rel ");

        return pSQL.toString();
    }
}
