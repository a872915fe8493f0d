/*
 * Stores the detail rows of an order item in the local database, in two kinds: one row per serial
 * number with quantity 1, or one lot row carrying the item's whole quantity. Both save methods
 * first load the item's existing details through procurarPorPedidoItem, which matches order id,
 * product code and item number. They delete only rows of the same kind, then insert the new ones.
 * Saving a serial detail marks that product serial "S", and postDeletar resets matching serials to
 * "N".
 */
package br.com.bridatra.sgmbusiness.bo;

import br.com.bridatra.sgmbusiness.bean.ProdutoLoteResultBean;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PedidoItemDetalhe;
import br.com.bridatra.sgmbusiness.classes.SeriesProduto;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.PedidoItemDetalheDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class PedidoItemDetalheBO extends GenericBO<PedidoItemDetalhe, PedidoItemDetalheDao, DaoSession, LocalHelper> {

    public PedidoItemDetalheBO() {
        super(PedidoItemDetalhe.class, LocalHelper.class);
    }

    /**
     * Looks up SeriesProduto rows by the deleted detail's product code and serial number, with
     * both bound as text through String.valueOf, and sets each match back to "N" so that serial is
     * no longer flagged.
     */
    @Override
    public void postDeletar(PedidoItemDetalhe pIpedidoItemDetalhe) {
        SeriesProdutoBO seriesProdutoBO = new SeriesProdutoBO();

        WhereCondition.StringCondition stringCondition = new WhereCondition.StringCondition(" codigoProduto = ? " + " and " + " numeroSerie = ?",
                String.valueOf(pIpedidoItemDetalhe.getCodigoProduto()), String.valueOf(pIpedidoItemDetalhe.getNumSerie()));
        List<SeriesProduto> seriesProdutoList = seriesProdutoBO.procurarTodosPorWhereCondition(stringCondition);
        if (seriesProdutoList != null && !seriesProdutoList.isEmpty()) {
            for (SeriesProduto seriesProduto : seriesProdutoList) {
                seriesProdutoBO.atualizaSerieProduto(seriesProduto, "N");
            }
        }
    }

    /**
     * An empty or null serial list returns at once and leaves the existing details untouched.
     * Otherwise the old serial rows are replaced: for example, three serials produce three new
     * rows, each with quantity 1 and no lot.
     */
    public void salvarSeriesProdutoDetalhesPedidoItem(final List<SeriesProduto> pISeriesProdutoList, final Pedido pIPedido, final PedidoItem pIPedidoItem) {
        if (pISeriesProdutoList == null || pISeriesProdutoList.isEmpty()) {
            return;
        }

        // The result is null for an item without a positive id, so for an unsaved item nothing is
        // deleted before the inserts.
        List<PedidoItemDetalhe> pedidoItemDetalheList = procurarPorPedidoItem(pIPedidoItem);
        if (pedidoItemDetalheList != null && !pedidoItemDetalheList.isEmpty()) {
            for (PedidoItemDetalhe pedidoItemDetalhe : pedidoItemDetalheList) {
                // A row with a null or whitespace-only serial is a lot row, so it is kept, and
                // only serial rows are replaced.
                if (pedidoItemDetalhe.getNumSerie() == null || pedidoItemDetalhe.getNumSerie().trim().equals("")) {
                    continue;
                }

                deletar(pedidoItemDetalhe);
            }
        }

        SeriesProdutoBO seriesProdutoBO = new SeriesProdutoBO();

        PedidoItemDetalhe pedidoItemDetalhe;
        for (SeriesProduto seriesProduto : pISeriesProdutoList) {
            pedidoItemDetalhe = new PedidoItemDetalhe();
            // The item number comes from the order item, so the item lookups find these rows.
            pedidoItemDetalhe.setItem(pIPedidoItem.getItem());
            pedidoItemDetalhe.setPedidoId(pIPedido.getId());
            pedidoItemDetalhe.setCodigoPedidoRCA(pIPedido.getCodigoPedidoRCA());
            pedidoItemDetalhe.setCodigoProduto(pIPedidoItem.getCodigoProduto());
            pedidoItemDetalhe.setQuantidade(1D);
            pedidoItemDetalhe.setCodigoRCA(pIPedido.getCodigoRCA());

            pedidoItemDetalhe.setNumSerie(seriesProduto.getNumeroSerie());

            pedidoItemDetalhe.setDataHoraAbertura(pIPedido.getDataHoraAbertura());
            // The lot is cleared so that this row counts as a serial row in the blank checks used
            // by the lot methods.
            pedidoItemDetalhe.setNumLote(null);

            salvar(pedidoItemDetalhe);

            // Marked only after its detail row is saved, with "S", the opposite of the "N" that
            // postDeletar writes.
            seriesProdutoBO.atualizaSerieProduto(seriesProduto, "S");
        }
    }

    /**
     * Uses the same filter as procurarPorPedidoItem but without the id check, and deletes serial
     * and lot rows alike.
     */
    public void deletarPorPedidoItem(PedidoItem pIPedidoItem) {
        // Order id and item number are concatenated into the SQL, and only the product code is a
        // bound parameter.
        WhereCondition.StringCondition condition =
                new WhereCondition.StringCondition(" pedidoId = " + pIPedidoItem.getPedidoId() +
                        " and " + "codigoProduto = ? " +
                        " and " + "item = " + pIPedidoItem.getItem(),
                        String.valueOf(pIPedidoItem.getCodigoProduto()));

        List<PedidoItemDetalhe> pedidoItemDetalheList = procurarTodosPorWhereCondition(condition);

        if (pedidoItemDetalheList != null && !pedidoItemDetalheList.isEmpty()) {
            for (PedidoItemDetalhe pedidoItemDetalhe : pedidoItemDetalheList) {
                deletar(pedidoItemDetalhe);
            }
        }
    }

    /**
     * Returns null rather than an empty list when the item's id is null or not positive, so
     * callers must check for null.
     */
    public List<PedidoItemDetalhe> procurarPorPedidoItem(PedidoItem pIPedidoItem) {
        if (pIPedidoItem.getId() == null || pIPedidoItem.getId() <= 0) {
            return null;
        }

        WhereCondition.StringCondition condition =
                new WhereCondition.StringCondition(" pedidoId = " + pIPedidoItem.getPedidoId() +
                        " and " + "codigoProduto = ? " +
                        " and " + "item = " + pIPedidoItem.getItem(),
                        String.valueOf(pIPedidoItem.getCodigoProduto()));

        return procurarTodosPorWhereCondition(condition);
    }

    /**
     * A null bean or an empty lot number returns without changes. Existing rows with a non-blank
     * lot are deleted and serial rows stay, then one lot row is written with the order item's full
     * quantity: an item of quantity 12 gives a single row of quantity 12.
     */
    public void salvarProdutoLoteDetalhesPedidoItem(ProdutoLoteResultBean pIProdutoLoteBean, Pedido pIPedido, PedidoItem pIPedidoItem) {
        if (pIProdutoLoteBean == null || pIProdutoLoteBean.getNumeroLote() == null || pIProdutoLoteBean.getNumeroLote().isEmpty()) {
            return;
        }

        List<PedidoItemDetalhe> pedidoItemDetalheList = procurarPorPedidoItem(pIPedidoItem);
        if (pedidoItemDetalheList != null && !pedidoItemDetalheList.isEmpty()) {
            for (PedidoItemDetalhe pedidoItemDetalhe : pedidoItemDetalheList) {
                if (pedidoItemDetalhe.getNumLote() == null || pedidoItemDetalhe.getNumLote().trim().equals("")) {
                    continue;
                }

                deletar(pedidoItemDetalhe);
            }
        }

        PedidoItemDetalhe pedidoItemDetalhe = new PedidoItemDetalhe();
        pedidoItemDetalhe.setItem(pIPedidoItem.getItem());
        pedidoItemDetalhe.setPedidoId(pIPedido.getId());
        pedidoItemDetalhe.setCodigoPedidoRCA(pIPedido.getCodigoPedidoRCA());
        pedidoItemDetalhe.setCodigoProduto(pIPedidoItem.getCodigoProduto());
        pedidoItemDetalhe.setQuantidade(pIPedidoItem.getQuantidade());
        pedidoItemDetalhe.setCodigoRCA(pIPedido.getCodigoRCA());

        pedidoItemDetalhe.setNumSerie(null);

        pedidoItemDetalhe.setDataHoraAbertura(pIPedido.getDataHoraAbertura());
        pedidoItemDetalhe.setNumLote(pIProdutoLoteBean.getNumeroLote());

        salvar(pedidoItemDetalhe);
    }

    /**
     * coalesce turns a null lot into an empty string, so only rows with a lot number match. The
     * first match is returned, or null when the item is unsaved or has no lot row.
     */
    public PedidoItemDetalhe procurarPorPedidoItemPorLote(PedidoItem pIPedidoItem) {
        if (pIPedidoItem.getId() == null || pIPedidoItem.getId() <= 0) {
            return null;
        }

        WhereCondition.StringCondition condition =
                new WhereCondition.StringCondition(" pedidoId = " + pIPedidoItem.getPedidoId() +
                        " and " + "codigoProduto = ? " +
                        " and " + "item = " + pIPedidoItem.getItem() + " and " +
                        " coalesce(numLote, '') <> '' ",
                        String.valueOf(pIPedidoItem.getCodigoProduto()));

        List<PedidoItemDetalhe> pedidoItemDetalheList = procurarTodosPorWhereCondition(condition);

        return pedidoItemDetalheList == null || pedidoItemDetalheList.isEmpty() ? null : pedidoItemDetalheList.get(0);
    }
}
