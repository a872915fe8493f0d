/*
 * Keeps each vehicle stock row's saldo equal to its loaded estoque minus what orders have sold,
 * keyed by product, unit and loading number. The no-argument atualizaSaldoEstoqueVeiculo walks
 * every row and asks PedidoItemBO for the sold quantity. It passes that quantity to the row
 * overload, which rewrites saldo with two UPDATE statements. atualizaEstoqueVeiculo sets estoque
 * itself, using the same three-column key.
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.classes.EstoqueVeiculo;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.dados.EstoqueVeiculoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;

import java.util.List;

public class EstoqueVeiculoBO extends GenericBO<EstoqueVeiculo, EstoqueVeiculoDao, DaoSession, DadosHelper> {

    public EstoqueVeiculoBO() {
        super(EstoqueVeiculo.class, DadosHelper.class);
    }

    public void atualizaSaldoEstoqueVeiculo(){
        PedidoItemBO mPedidoItemBO = new PedidoItemBO();
        try {
            List<EstoqueVeiculo> listaEstoque = procurarTodos(EstoqueVeiculoDao.Properties.CodigoProduto, true);

            if(listaEstoque != null){
                for (EstoqueVeiculo item: listaEstoque) {
                    double mQuantidadeVendida = 0;

                    // If the sold-quantity lookup throws, the row is still updated with 0 sold, so
                    // its saldo becomes its full estoque.
                    try {
                        mQuantidadeVendida = mPedidoItemBO.procurarQuantidadeVendidaPorCodigoProdutoPorCodigoUnidadePorNumeroCarregamento(item.getCodigoProduto(), item.getCodigoUnidade(), item.getNumeroCarregamento());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    atualizaSaldoEstoqueVeiculo(item, mQuantidadeVendida);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void atualizaEstoqueVeiculo(EstoqueVeiculo pEstoqueVeiculo, double pQuantidade) {
        Long mCasasDecimais = 2L;

        // The quantity is written into the SQL text and rounded to 2 places by the database's
        // Round. Product and unit codes are quoted, while numeroCarregamento goes in unquoted.
        StringBuffer sql = new StringBuffer()
                .append(" update tabestoqueveiculo ")
                .append(" set estoque = Round(" + pQuantidade + ", " + mCasasDecimais + ") ")
                .append("  where codigoProduto = '" + pEstoqueVeiculo.getCodigoProduto() + "' ")
                .append("    and codigoUnidade = '" + pEstoqueVeiculo.getCodigoUnidade() + "' ")
                .append("    and numeroCarregamento = " + pEstoqueVeiculo.getNumeroCarregamento() + " ");
        try {
            execute(sql.toString());
        } catch (Exception tx) {
            tx.printStackTrace();
        }
    }

    public void atualizaSaldoEstoqueVeiculo(EstoqueVeiculo pEstoqueVeiculo, double pQuantidadeVendida) {
        Long mCasasDecimais = 2L;

        // Both sides are rounded to 2 places before subtracting. Example: estoque 10.004 with 12.5
        // sold gives 10.00 − 12.50 = −2.50, which the next statement resets to 0.
        StringBuffer sql = new StringBuffer()
                .append(" update tabestoqueveiculo ")
                .append(" set saldo = (Round(estoque, " + mCasasDecimais + ") - Round(" + pQuantidadeVendida + ", " + mCasasDecimais + ")) ")
                .append("  where codigoProduto = '" + pEstoqueVeiculo.getCodigoProduto() + "' ")
                .append("    and codigoUnidade = '" + pEstoqueVeiculo.getCodigoUnidade() + "' ")
                .append("    and numeroCarregamento = " + pEstoqueVeiculo.getNumeroCarregamento() + " ");
        try {
            execute(sql.toString());
        } catch (Exception tx) {
            tx.printStackTrace();
        }

        // Runs after the subtraction, even if that update failed, and sets any negative saldo for
        // this key to 0.
        StringBuffer sqlSaldoZero = new StringBuffer()
                .append(" update tabestoqueveiculo ")
                .append(" set saldo = 0 ")
                .append("  where codigoProduto = '" + pEstoqueVeiculo.getCodigoProduto() + "' ")
                .append("    and codigoUnidade = '" + pEstoqueVeiculo.getCodigoUnidade() + "' ")
                .append("    and numeroCarregamento = " + pEstoqueVeiculo.getNumeroCarregamento() + " ")
                .append("    and saldo < 0 ");
        try {
            execute(sqlSaldoZero.toString());
        } catch (Exception tx) {
            tx.printStackTrace();
        }
    }
}
