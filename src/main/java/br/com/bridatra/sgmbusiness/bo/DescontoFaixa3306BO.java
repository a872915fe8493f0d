/*
 * Queries the quantity bands of a discount combo for one product through the DAO's query builder.
 * Bands are matched by combo code and product code, and ordered by their minimum quantity.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.DescontoFaixa3306Dao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.List;

public class DescontoFaixa3306BO extends GenericBO<DescontoFaixa3306, DescontoFaixa3306Dao, DaoSession, DadosHelper> {

    public DescontoFaixa3306BO() {
        super(DescontoFaixa3306.class, DadosHelper.class);
    }

    /**
     * Returns all bands of the combo and product, smallest minimum quantity first, or an empty
     * list.
     */
    public List<DescontoFaixa3306> procurarDescontoFaixa3306PorCodigoComboPorCodigoProduto(String codigoCombo, String codigoProduto){

        return getDao().queryBuilder().where(DescontoFaixa3306Dao.Properties.Codigo.eq(codigoCombo),
                DescontoFaixa3306Dao.Properties.CodigoProduto.eq(codigoProduto)).orderAsc(DescontoFaixa3306Dao.Properties.QuantidadeMinima).list();
    }

    /**
     * Finds the band whose range holds quantidade, with both ends inclusive. If bands overlap, the
     * highest minimum wins: for 12 with bands 1–20 and 10–20, the result is 10–20. limit(1) keeps
     * unique from meeting more than one row, and the result is null when no band holds the
     * quantity.
     */
    public DescontoFaixa3306 procurarDescontoFaixa3306PorCodigoComboPorCodigoProdutoPorQuantidade(String codigoCombo, String codigoProduto, Double quantidade){

        return getDao().queryBuilder().where(DescontoFaixa3306Dao.Properties.Codigo.eq(codigoCombo),
                DescontoFaixa3306Dao.Properties.CodigoProduto.eq(codigoProduto),
                DescontoFaixa3306Dao.Properties.QuantidadeMinima.le(quantidade),
                DescontoFaixa3306Dao.Properties.QuantidadeMaxima.ge(quantidade)).orderDesc(DescontoFaixa3306Dao.Properties.QuantidadeMinima)
                .limit(1).unique();
    }

    /**
     * Returns the band with the lowest minimum quantity, or null when the combo has no band for
     * the product.
     */
    public DescontoFaixa3306 procurarDescontoFaixa3306MinimaPorCodigoComboPorCodigoProduto(String codigoCombo, String codigoProduto){

        return getDao().queryBuilder().where(DescontoFaixa3306Dao.Properties.Codigo.eq(codigoCombo),
                DescontoFaixa3306Dao.Properties.CodigoProduto.eq(codigoProduto)).orderAsc(DescontoFaixa3306Dao.Properties.QuantidadeMinima)
                .limit(1).unique();
    }
}
