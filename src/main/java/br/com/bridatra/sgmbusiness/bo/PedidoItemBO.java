/*
 * Business rules for order items kept in the local database. Before a save, an item takes over the
 * id and item number of an existing row for the same order and product. It also gets its ICMS
 * percentage and base reduction by walking from the order to the client, then to TabTrib, then to
 * Tributacao. After a delete, detail rows are removed through PedidoItemDetalheBO. Pricing helpers
 * apply the automatic Desconto561 rule or wholesale prices to an item, then recalula derives
 * discounted price, totals and verba balances from that price. Other methods query items, build
 * unsaved items from a ProdutoBean, check a negotiated price against a cost-based minimum, and sum
 * unsent quantities per load.
 */
package br.com.bridatra.sgmbusiness.bo;

import android.database.Cursor;

import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Desconto561;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.classes.TabTrib;
import br.com.bridatra.sgmbusiness.classes.Tributacao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.Desconto561Dao;
import br.com.bridatra.sgmbusiness.dao.dados.TabTribDao;
import br.com.bridatra.sgmbusiness.dao.dados.TributacaoDao;
import br.com.bridatra.sgmbusiness.dao.local.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoItemDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Binds GenericBO to PedidoItem rows held through PedidoItemDao and LocalHelper, and overrides its
 * preSalvarAtualizar, postDeletar and postDeletarTodos hooks.
 */
public class PedidoItemBO extends GenericBO<PedidoItem, PedidoItemDao, DaoSession, LocalHelper> {

    public PedidoItemBO() {
        super(PedidoItem.class, LocalHelper.class);
    }

    @Override
    public void preSalvarAtualizar(PedidoItem pedidoItemSalvar){

        // A null or whitespace-only sync date counts as missing and is replaced with
        // Global.DATA_ULTIMA_ATUALIZACAO.
        if(pedidoItemSalvar.getDataUltimoSincronismo() == null || pedidoItemSalvar.getDataUltimoSincronismo().trim().equals("")){
            pedidoItemSalvar.setDataUltimoSincronismo(Global.DATA_ULTIMA_ATUALIZACAO);
        }

        PedidoItem itemExistente = null;
        // The duplicate lookup runs only when the order id is positive and the product code is not
        // blank; otherwise the item keeps whatever id it came with.
        if(pedidoItemSalvar.getPedidoId() != null && pedidoItemSalvar.getPedidoId() > 0 && pedidoItemSalvar.getCodigoProduto() != null && !pedidoItemSalvar.getCodigoProduto().trim().equals("")){
            itemExistente = procurarPedidoItemPorPedidoIdPorCodigoProduto(pedidoItemSalvar.getPedidoId(), pedidoItemSalvar.getCodigoProduto());
            // Copying the existing id and Item number points the save at the row already holding
            // this product in this order, instead of a second line for the same product.
            if(itemExistente != null && (pedidoItemSalvar.getId() == null || !pedidoItemSalvar.getId().equals(itemExistente.getId()))){
                pedidoItemSalvar.setId(itemExistente.getId());
                pedidoItemSalvar.setItem(itemExistente.getItem());
            }
        }

        // An item that already has an id and both tax percentages keeps them, so the tax lookups
        // below run only for new items or items missing a percentage.
        if(pedidoItemSalvar.getId() != null && pedidoItemSalvar.getId() > 0 && pedidoItemSalvar.getPercentualIcm() != null && pedidoItemSalvar.getPercentualBaseRed() != null){
            return;
        }

        // Both percentages are zeroed first, so each early return below leaves 0.0 rather than a
        // stale value.
        pedidoItemSalvar.setPercentualIcm(0.0);
        pedidoItemSalvar.setPercentualBaseRed(0.0);

        Pedido pedido = new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, pedidoItemSalvar.getPedidoId() + "");
        if(pedido == null || pedido.getId() == null || pedido.getId() <= 0){
            return;
        }

        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente() + "");
        if(cliente == null || cliente.getCodigo() == null || cliente.getCodigo() <= 0){
            return;
        }

        // The tax row must match on all three of product code, the client's UFEntrega and the
        // order's CodigoUnidade; a missing row or a non-positive CodigoST leaves the zeros set
        // above.
        TabTrib tabTrib = new TabTribBO().procurarPorColunaEq(TabTribDao.Properties.CodigoProduto, pedidoItemSalvar.getCodigoProduto(),
                                                              TabTribDao.Properties.UFDestino, cliente.getUFEntrega(),
                                                              TabTribDao.Properties.CodigoUnidade, pedido.getCodigoUnidade());
        if(tabTrib == null || tabTrib.getCodigoST() == null || tabTrib.getCodigoST() <= 0){
            return;
        }

        Tributacao tributacao = new TributacaoBO().procurarPorColunaEq(TributacaoDao.Properties.CodigoST, tabTrib.getCodigoST() + "");
        if(tributacao == null || tributacao.getCodigoST() == null || tributacao.getCodigoST() <= 0){
            return;
        }

        // These defaults come from CodICM and PercBaseRed; the condition below can replace them.
        pedidoItemSalvar.setPercentualIcm(tributacao.getCodICM());
        pedidoItemSalvar.setPercentualBaseRed(tributacao.getPercBaseRed());

        // Only a client with TipoPessoa "F", ConsumidorFinal "S" and Contribuinte "N" gets
        // CodICMPF and PercBaseRedConsumidor instead; a null in any of the three keeps the
        // defaults.
        if(cliente.getTipoPessoa() != null && cliente.getTipoPessoa().equals("F") && cliente.getConsumidorFinal() != null && cliente.getConsumidorFinal().equals("S") && cliente.getContribuinte() != null && cliente.getContribuinte().equals("N")){
            pedidoItemSalvar.setPercentualIcm(tributacao.getCodICMPF());
            pedidoItemSalvar.setPercentualBaseRed(tributacao.getPercBaseRedConsumidor());
        }

    }

    /**
     * Deleting one item also deletes its detail rows, with no check on the order's sale condition.
     */
    @Override
    public void postDeletar(PedidoItem pedidoItemDeletar){

        PedidoItemDetalheBO pedidoItemDetalheBO = new PedidoItemDetalheBO();
        pedidoItemDetalheBO.deletarPorPedidoItem(pedidoItemDeletar);

    }

    /**
     * The order is read from the first item alone, so the list is expected to hold items of a
     * single order; detail rows are removed only when that order's CondicaoVenda equals "14".
     */
    @Override
    public void postDeletarTodos(List<PedidoItem> listaPedidoItemDeletar){

        PedidoBO pedidoBO = new PedidoBO();
        PedidoItemDetalheBO pedidoItemDetalheBO = new PedidoItemDetalheBO();

        PedidoItem pedidoItemDeletar = listaPedidoItemDeletar.get(0);
        Pedido pedido = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.Id, pedidoItemDeletar.getPedidoId() + "");
        if(pedido == null || pedido.getCondicaoVenda() == null || !pedido.getCondicaoVenda().equals("14")){
            return;
        }

        for(PedidoItem pedidoItemDeletarFor : listaPedidoItemDeletar){
            pedidoItemDetalheBO.deletarPorPedidoItem(pedidoItemDeletarFor);
        }

    }

    public List<PedidoItem> procurarTodosItensPorPedido(Long pedidoId) {

        // Clearing the greenDAO DaoSession drops cached entities, so the query returns current
        // database rows instead of objects another screen may have changed in memory.
        LocalHelper.getInstance().getDaoSession().clear();

        if(pedidoId == null){
            return new ArrayList<PedidoItem>();
        }

        PedidoItemDao pedidoItemDao = getDao();

        // Rows come back sorted by Item ascending, which is the on-screen line order.
        return pedidoItemDao.queryBuilder()
                .where(PedidoItemDao.Properties.PedidoId.eq(pedidoId))
                .orderAsc(PedidoItemDao.Properties.Item)
                .list();

    }

    /**
     * Same as procurarTodosItensPorPedido, narrowed to one product code; a null order id gives an
     * empty list without querying.
     */
    public List<PedidoItem> procurarTodosItensPorPedidoPorCodigoProduto(Long pedidoId, String codigoProduto) {

        LocalHelper.getInstance().getDaoSession().clear();

        if(pedidoId == null){
            return new ArrayList<PedidoItem>();
        }

        PedidoItemDao pedidoItemDao = getDao();

        return pedidoItemDao.queryBuilder()
                .where(PedidoItemDao.Properties.PedidoId.eq(pedidoId), PedidoItemDao.Properties.CodigoProduto.eq(codigoProduto))
                .orderAsc(PedidoItemDao.Properties.Item)
                .list();

    }

    /**
     * Builds an unsaved item for a product from an order-history line, with quantity taken from
     * its QuantidadeFaturada. Prices, description and tax data come from the ProdutoBean found for
     * the order's unit, the product code and the filter. Returns null when no product matches the
     * filter.
     */
    public PedidoItem procurarPedidoItemPorPedidoPorHistoricoPedidoItemPorFiltroProduto(Pedido pedido, HistoricoPedidoItem historicoPedidoItem, FiltroProduto filtroProduto){

        ProdutoBO produtoBO = new ProdutoBO();
        ProdutoBean produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), historicoPedidoItem.getCodigoProduto(), filtroProduto);

        if(produtoBean == null){
            return null;
        }

        // A null CodigoRegiao on the filter becomes "0", so the region passed in is 0L.
        PedidoItem pedidoItem = new PedidoItem(pedido, null, pedido.getCodigoRCA(), produtoBean.getCodigo(),
                produtoBean.getDescricao(), produtoBean.getCodigoBarras(), null, produtoBean.getPreco(),
                historicoPedidoItem.getQuantidadeFaturada(), produtoBean.getCodigoPrincipal(), pedido.getCodigoUnidade(), produtoBean.getTipoCarga(),
                null, produtoBean.getUnidadeVenda(), produtoBean.getTipoEstoqueProduto(),
                Long.parseLong(Util.coalesce(filtroProduto.getCodigoRegiao(), "0")), produtoBean, produtoBean.getPrecoOriginal(),
                produtoBean.getPercentualMaximoAcrescimoOverprice(), produtoBean.getComissao(),
                produtoBean.getPeso(), produtoBean.getValorST(), produtoBean.getNumeroCarregamentoEstoqueVeiculo(), pedido.getClienteFonteST(),
                filtroProduto.getCalculaST(), filtroProduto.getPercentualDescontoAcrescimoCabecalho(), produtoBean.getUsaUnidadeMaster());

        return pedidoItem;

    }

    /**
     * Answers with a count query instead of loading entities; the order must not be null because
     * its id is read directly.
     */
    public boolean produtoExistePedido(Pedido pedido, String codigoProduto) {
        LocalHelper.getInstance().getDaoSession().clear();
        return (getDao().queryBuilder()
                .where(PedidoItemDao.Properties.PedidoId.eq(pedido.getId()),
                        PedidoItemDao.Properties.CodigoProduto.eq(codigoProduto))
                .count() > 0);
    }

    public PedidoItem procurarPedidoItemPorPedidoIdPorCodigoProduto(Long pedidoId, String codigoProduto) {
        LocalHelper.getInstance().getDaoSession().clear();
        if(pedidoId == null){
            return null;
        }

        // limit(1) keeps greenDAO's unique() from throwing when duplicate rows exist for the
        // product; it returns the first match or null.
        return getDao().queryBuilder()
                .where(PedidoItemDao.Properties.PedidoId.eq(pedidoId),
                        PedidoItemDao.Properties.CodigoProduto.eq(codigoProduto))
                .limit(1)
                .unique();
    }

    /**
     * Returns the order's items whose CodigoDesconto3306 equals comboId, with no ordering applied.
     */
    public List<PedidoItem> procurarTodosItensPorPedidoPorCombo(Long idPedido, String comboId) {
        LocalHelper.getInstance().getDaoSession().clear();
        if (idPedido == null) {
            return new ArrayList<PedidoItem>();
        }

        return getDao().queryBuilder()
                .where(PedidoItemDao.Properties.PedidoId.eq(idPedido),
                        PedidoItemDao.Properties.CodigoDesconto3306.eq(comboId))
                .list();
    }

    public PedidoItem procurarPedidoItemPorPedidoIdPorCodigoProdutoPorCodigoCombo(Long pedidoId, String codigoProduto, String codigoCombo) {
        LocalHelper.getInstance().getDaoSession().clear();
        if(pedidoId == null){
            return null;
        }
        // Same single-row rule as procurarPedidoItemPorPedidoIdPorCodigoProduto, adding the combo
        // code as a third filter.
        return getDao().queryBuilder()
                .where(PedidoItemDao.Properties.PedidoId.eq(pedidoId),
                        PedidoItemDao.Properties.CodigoProduto.eq(codigoProduto),
                        PedidoItemDao.Properties.CodigoDesconto3306.eq(codigoCombo))
                .limit(1)
                .unique();
    }

    public List<PedidoItem> procurarTodosItensPorPedidoComCombo(Long idPedido) {
        LocalHelper.getInstance().getDaoSession().clear();
        if (idPedido == null) {
            return new ArrayList<>();
        }

        // Both the null check and the empty-string check are needed, so that items with a blank
        // CodigoDesconto3306 are left out.
        return getDao().queryBuilder().where(PedidoItemDao.Properties.PedidoId.eq(idPedido),
                        PedidoItemDao.Properties.CodigoDesconto3306.isNotNull(),
                        PedidoItemDao.Properties.CodigoDesconto3306.notEq(""))
                .list();

    }

    /**
     * Finds the Desconto561 rule for the item's quantity and applies it as either a percentage or
     * a rewritten price. When no rule matches any more, it clears a previously applied rule
     * instead. Mutates the item only; nothing is saved here.
     */
    public void aplicaDescontoAutomatico561(Pedido pedido, PedidoItem pedidoItem, ProdutoBean produtoBean, FiltroProduto filtroProduto){

        // Items that carry a CodigoDesconto3306 are left untouched by the automatic discount.
        if(pedidoItem.getCodigoDesconto3306() != null && !pedidoItem.getCodigoDesconto3306().trim().equals("")){
            return;
        }

        Desconto561BO desconto561BO = new Desconto561BO();

        // A null or non-positive package quantity falls back to 1, so it can never zero the
        // searched quantity.
        Double quantidadeUnidadeEmbalagem = 1.0;
        if(pedidoItem.getQuantidadeUnitariaEmbalagem() != null && !(pedidoItem.getQuantidadeUnitariaEmbalagem() <= 0)){
            quantidadeUnidadeEmbalagem = pedidoItem.getQuantidadeUnitariaEmbalagem();
        }

        Double qntCalculoDesconto = quantidadeUnidadeEmbalagem;
        // With FIL_PRECOPOREMBALAGEM "S" the rule is searched by item quantity alone. For example,
        // 3 packages of 12 search 3; otherwise they search 36.
        if(ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")){
            qntCalculoDesconto = 1.0;
        }

        // Only the first rule returned by Desconto561BO is used.
        List<Desconto561> listaDesconto = desconto561BO.procurarDesconto561PorCodigoUnidadePorProdutoCodigoPorFiltroProdutoPorQuantidade(pedido.getCodigoUnidade(), produtoBean.getCodigo(), filtroProduto, pedidoItem.getQuantidade() * qntCalculoDesconto);
        Desconto561 desconto561 = null;
        if(listaDesconto != null && listaDesconto.size() > 0){
            desconto561 = listaDesconto.get(0);
        }

        // No rule fits the current quantity. If the item held a 561 code, that rule is looked up,
        // and when it had AlteraPTabela "S" the product's original price is restored, undoing the
        // rewritten price.
        if(desconto561 == null){

            if(pedidoItem.getCodigoDesconto561() == null || pedidoItem.getCodigoDesconto561().trim().equals("")){
                return;
            }

            desconto561 = desconto561BO.procurarPorColunaEq(Desconto561Dao.Properties.CodigoDesconto, pedidoItem.getCodigoDesconto561().trim());
            if(desconto561 != null && desconto561.getCodigoDesconto() != null && !desconto561.getCodigoDesconto().equals("")){

                if(desconto561.getAlteraPTabela() != null && desconto561.getAlteraPTabela().equals("S")){
                    pedidoItem.setPrecoVenda(produtoBean.getPrecoOriginal());
                    pedidoItem.setPrecoVendaOriginal(produtoBean.getPrecoOriginal());
                    pedidoItem.setPrecoDescontoAcrescimoAutomatico(produtoBean.getPrecoOriginal());
                }

            }

            // Commission goes back to the product's original value and the 561 code, base flag and
            // percentage are cleared.
            pedidoItem.setComissao(pedidoItem.getComissaoOriginalProduto());
            pedidoItem.setCodigoDesconto561("");
            pedidoItem.setBaseCredDebRcaDesconto561("");
            pedidoItem.setPercentualDesconto(0.0);

            return;

        }

        // With an AlteraPTabela "N" rule, an item that has no 561 code but a positive percentage
        // different from the rule's gets removeDesconto561 and keeps its own percentage instead of
        // the rule's.
        if(desconto561 != null && desconto561.getAlteraPTabela() != null && desconto561.getAlteraPTabela().equals("N")
                && pedidoItem.getCodigoDesconto561().equals("") && pedidoItem.getPercentualDesconto() > 0 && desconto561.getPercentualDesconto().doubleValue() != pedidoItem.getPercentualDesconto().doubleValue()){
            pedidoItem.removeDesconto561();
            return;
        }

        // Rules whose AplicaDesconto is not "S" are never applied automatically.
        if(desconto561.getAplicaDesconto() == null || !desconto561.getAplicaDesconto().equals("S")){
            return;
        }

        // Percentage branch: applies when the product has no PrecoPromocional357 (null or 0) or
        // the rule has PrioritariaGeral "S", and the rule has AlteraPTabela "N". The sale price
        // stays and the rule's percentage and commission are recorded.
        if((produtoBean.getPrecoPromocional357() == null || produtoBean.getPrecoPromocional357() == 0 ||
                (produtoBean.getPrecoPromocional357() != null && produtoBean.getPrecoPromocional357() > 0 && desconto561.getPrioritariaGeral() != null && desconto561.getPrioritariaGeral().equals("S"))) &&
                desconto561.getAlteraPTabela() != null && desconto561.getAlteraPTabela().equals("N")){
            pedidoItem.setComissao(new UsuarioBO().getComissaoUsuarioDesconto561(pedidoItem.getComissaoOriginalProduto(), desconto561));
            pedidoItem.setCodigoDesconto561(desconto561.getCodigoDesconto());
            pedidoItem.setPercentualDesconto(desconto561.getPercentualDesconto());
            pedidoItem.setBaseCredDebRcaDesconto561(desconto561.getBaseCredDebRCA());
            pedidoItem.setAplicaAutomaticoDesconto561(desconto561.getAplicaDesconto());
            pedidoItem.setPercentualDesconto561(desconto561.getPercentualDesconto());
            return;
        }

        // The negation of the promotional condition above; only rules with AlteraPTabela "S" that
        // pass it reach the price-rewrite branch, every other case returns here.
        if(!(produtoBean.getPrecoPromocional357() == null || produtoBean.getPrecoPromocional357() == 0 ||
                (produtoBean.getPrecoPromocional357() != null && produtoBean.getPrecoPromocional357() > 0 && desconto561.getPrioritariaGeral() != null && desconto561.getPrioritariaGeral().equals("S"))) ||
                desconto561.getAlteraPTabela() == null || !desconto561.getAlteraPTabela().equals("S")){
            return;
        }

        pedidoItem.setComissao(new UsuarioBO().getComissaoUsuarioDesconto561(pedidoItem.getComissaoOriginalProduto(), desconto561));
        pedidoItem.setCodigoDesconto561(desconto561.getCodigoDesconto());

        Double precoOriginal = produtoBean.getPrecoOriginal();
        Double percentualDesconto = desconto561.getPercentualDesconto();
        // The discount is baked into the price, for example original 10.00 with 5% gives 10.00 -
        // 0.50 = 9.50 after roundPreco.
        Double precoVenda = Util.roundPreco(precoOriginal - (precoOriginal * (percentualDesconto / 100d)));

        pedidoItem.setPrecoVenda(precoVenda);
        pedidoItem.setPrecoVendaOriginal(precoVenda);
        pedidoItem.setPrecoDescontoAcrescimoAutomatico(precoVenda);
        // Percentages are zeroed because the discount now lives in the price, so recalula does not
        // discount it a second time.
        pedidoItem.setPercentualDesconto(0.0);
        pedidoItem.setPercentualAcrescimo(0.0);
    }

    /**
     * Recomputes the discounted unit price, totals, price difference and verba balances from the
     * item's current price and percentage. Mutates the item without saving it.
     */
    public void recalula(Pedido pedido, PedidoItem pedidoItem, FiltroProduto filtroProduto){

        Double quantidadeUnidadeEmbalagem = 1.0;
        if(pedidoItem.getQuantidadeUnitariaEmbalagem() != null && !(pedidoItem.getQuantidadeUnitariaEmbalagem() <= 0)){
            quantidadeUnidadeEmbalagem = pedidoItem.getQuantidadeUnitariaEmbalagem();
        }

        Double qntCalculoDesconto = quantidadeUnidadeEmbalagem;
        if(ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")){
            qntCalculoDesconto = 1.0;
        }

        // A negative percentage is not applied as a surcharge here; the discounted price is just
        // the rounded sale price.
        if(pedidoItem.getPercentualDesconto() < 0){
            pedidoItem.setPrecoVendaDesconto(Util.roundPreco(pedidoItem.getPrecoVenda()));
        }else{
            // For example, price 20.00 with PercentualDesconto 10 gives 20.00 - 2.00 = 18.00.
            pedidoItem.setPrecoVendaDesconto(Util.roundPreco(pedidoItem.getPrecoVenda() - (pedidoItem.getPrecoVenda() * (pedidoItem.getPercentualDesconto() / 100))));
        }

        pedidoItem.calculaValoresST(pedido.getClienteFonteST(), filtroProduto.getCalculaST(), filtroProduto.getClienteContribuinte());

        // Uses the same quantity factor as the discount search. For example, 3 packages of 12 at
        // 2.00 give 72.00, or 6.00 when FIL_PRECOPOREMBALAGEM is "S".
        pedidoItem.setValorTotal(pedidoItem.getQuantidade() * qntCalculoDesconto * pedidoItem.getPrecoVendaDesconto());

        // ValorTotalComImposto is given the same product as ValorTotal; no ST amount is added to
        // it here.
        pedidoItem.setValorTotalComImposto(pedidoItem.getQuantidade() * qntCalculoDesconto * pedidoItem.getPrecoVendaDesconto());

        // Balances start at zero so the early return below leaves no verba.
        pedidoItem.setSaldoVerba(0.0);
        pedidoItem.setSaldoNominal(0.0);

        // Positive when the item sells below its original price. For example, 10.00 original and
        // 9.00 discounted gives 1.00.
        pedidoItem.setDiferencaPreco(Util.roundPreco(pedidoItem.getPrecoVendaOriginal() - pedidoItem.getPrecoVendaDesconto()));

        // No verba is computed when the difference is zero. It is also skipped when ItemNegociado
        // is set and is either not "N" or the item carries a CodigoDesconto3306. A null
        // ItemNegociado with a non-zero difference still continues.
        if((pedidoItem.getItemNegociado() != null && (!pedidoItem.getItemNegociado().equals("N") || (pedidoItem.getCodigoDesconto3306() != null && !pedidoItem.getCodigoDesconto3306().equals(""))))
                || pedidoItem.getDiferencaPreco() == 0){
            return;
        }

        // Default balance is difference times units, for example 1.00 times 3 packages of 12 gives
        // 36.00.
        pedidoItem.setSaldoVerba(pedidoItem.getDiferencaPreco() * pedidoItem.getQuantidade() * qntCalculoDesconto);

        // With a positive percentage, an item whose 561 rule was applied automatically keeps that
        // balance unless the rule's base flag is "N". Any other item loses its 561 data and has
        // its balance recomputed from the rule that fits its quantity.
        if(pedidoItem.getPercentualDesconto() != null && pedidoItem.getPercentualDesconto() > 0){

            if(pedidoItem.getCodigoDesconto561() != null && !pedidoItem.getCodigoDesconto561().equals("") &&
                    pedidoItem.getAplicaAutomaticoDesconto561() != null && pedidoItem.getAplicaAutomaticoDesconto561().equals("S")) {
                if (pedidoItem.getBaseCredDebRcaDesconto561() != null && pedidoItem.getBaseCredDebRcaDesconto561().equals("N")) {
                    pedidoItem.setSaldoVerba(0.0);
                }
            }else{
                // Resets every 561 field so a manual percentage is not mistaken for an automatic
                // rule later.
                pedidoItem.setComissao(pedidoItem.getComissaoOriginalProduto());
                pedidoItem.setCodigoDesconto561("");
                pedidoItem.setBaseCredDebRcaDesconto561("");
                pedidoItem.setAplicaAutomaticoDesconto561("");
                pedidoItem.setPercentualDesconto561(0.0);

                Desconto561BO desconto561BO = new Desconto561BO();
                List<Desconto561> listaDesconto = desconto561BO.procurarDesconto561PorCodigoUnidadePorProdutoCodigoPorFiltroProdutoPorQuantidade(pedido.getCodigoUnidade(), pedidoItem.getCodigoProduto(), filtroProduto, pedidoItem.getQuantidade() * qntCalculoDesconto);
                Desconto561 desconto561 = null;
                if(listaDesconto != null && listaDesconto.size() > 0){
                    desconto561 = listaDesconto.get(0);
                }

                // When no rule fits the quantity, the balance from the price difference above
                // stays.
                if(desconto561 != null && desconto561.getCodigoDesconto() != null && !desconto561.getCodigoDesconto().trim().equals("")){

                    Double percentualDesconto = desconto561.getPercentualDesconto();
                    Double percentualDescontoItem = pedidoItem.getPercentualDesconto();

                    if(desconto561.getBaseCredDebRCA() != null && desconto561.getBaseCredDebRCA().trim().equals("S") && desconto561.getCreditaSobrePolitica() != null && desconto561.getCreditaSobrePolitica().equals("N")){
                        // BaseCredDebRCA "S" with CreditaSobrePolitica "N" makes the balance the
                        // item's own discount amount. For example, price 10.00 at 5% gives 0.50,
                        // times 4 units gives 2.00.
                        pedidoItem.setSaldoVerba(Util.roundPreco(pedidoItem.getPrecoVenda() * (Util.round(percentualDescontoItem, 2) / 100)) * pedidoItem.getQuantidade() * qntCalculoDesconto);
                    }else if(desconto561.getBaseCredDebRCA() != null && desconto561.getBaseCredDebRCA().trim().equals("N") && desconto561.getCreditaSobrePolitica() != null && desconto561.getCreditaSobrePolitica().equals("S")){
                        // BaseCredDebRCA "N" with CreditaSobrePolitica "S" balances against the
                        // rule. For example, a rule of 10% and an item at 4% give 6%; on price
                        // 10.00 that is 0.60 times quantity 2 times -1, which gives -1.20.
                        Double percentualDescontoCalculado = Util.round(percentualDesconto, 2) - Util.round(percentualDescontoItem, 2);
                        pedidoItem.setSaldoVerba(Util.roundPreco(pedidoItem.getPrecoVenda() * (percentualDescontoCalculado / 100)) * pedidoItem.getQuantidade() * -1);
                    }else{
                        // Any other flag combination yields no verba.
                        pedidoItem.setSaldoVerba(0.0);
                    }

                }

            }

        }

        // SaldoNominal keeps the signed value, for example -1.20, while SaldoVerba is floored at
        // zero just below.
        pedidoItem.setSaldoNominal(pedidoItem.getSaldoVerba());

        if(pedidoItem.getSaldoVerba() < 0){
            pedidoItem.setSaldoVerba(0.0);
        }

    }

    /**
     * Returns true when the negotiated price reaches a minimum built from the product unit's
     * CustoRep, the ICMS rate and MARGEM_MINIMA_PRECO_NEGOCIADO. It returns false when the product
     * unit, TabTrib row or Tributacao row is missing.
     */
    public boolean validaPrecoNegociado(Pedido pedido, PedidoItem pedidoItem, Cliente cliente, Double precoNegociado){

        Double precoVenda = 0d;

        ProdutoUnidadeBO produtoUnidadeBO = new ProdutoUnidadeBO();
        ProdutoUnidade produtoUnidade = produtoUnidadeBO.procurarProdutoUnidadePorCodigoProdutoPorCodigoUnidade(pedidoItem.getCodigoProduto(), pedido.getCodigoUnidade());

        if(produtoUnidade == null || produtoUnidade.getCodigoProduto() == null || produtoUnidade.getCodigoProduto().equals("")){
            return false;
        }

        TabTribBO tabTribBO = new TabTribBO();
        TabTrib tabTrib = tabTribBO.procurarPorColunaEq(TabTribDao.Properties.CodigoProduto, pedidoItem.getCodigoProduto(),
                                                        TabTribDao.Properties.UFDestino, cliente.getUFEntrega(),
                                                        TabTribDao.Properties.CodigoUnidade, pedido.getCodigoUnidade());
        if(tabTrib == null || tabTrib.getCodigoST() == null || tabTrib.getCodigoST() <= 0){
            return false;
        }

        TributacaoBO tributacaoBO = new TributacaoBO();
        Tributacao tributacao = tributacaoBO.procurarPorColunaEq(TributacaoDao.Properties.CodigoST, tabTrib.getCodigoST() + "");
        if(tributacao == null || tributacao.getCodigoST() == null || tributacao.getCodigoST() <= 0){
            return false;
        }

        // Null cost and null minimum margin count as 0, so a product with no CustoRep has a
        // minimum of 0.
        Double custo = Util.coalesce(produtoUnidade.getCustoRep(), 0d);

        Double custoFrete = 0d;
        Double margemMinima = Util.coalesce(ConstantesParametros.MARGEM_MINIMA_PRECO_NEGOCIADO, 0d);
        // A null TipoPessoa is treated as "F" and uses CodiICMTabPF; any other value uses
        // CodICMTab.
        Double icms = (Util.coalesce(cliente.getTipoPessoa(), "F").equals("F") ? tributacao.getCodiICMTabPF() : tributacao.getCodICMTab());

        // Cost is divided by what remains after ICMS and margin. For example, cost 80.00 with ICMS
        // 12 and margin 8 gives 80 / 0.80 = 100.00.
        Double precoMinimo = Util.roundPreco( custo / Util.round(((100d - (icms + margemMinima)) / 100d), 4));

        // The minimum itself is accepted, as the comparison is inclusive.
        if(precoNegociado >= precoMinimo){
            return true;
        }

        return false;
    }

    /**
     * Sets price and original price from wholesale prices according to FIL_TIPOPRECIFICACAO; null,
     * empty or "P" leave the item's prices untouched.
     */
    public void aplicaPrecoAtacadoAutomatico(Pedido pedido, PedidoItem pedidoItem, ProdutoBean produtoBean, FiltroProduto filtroProduto){

        if(ConstantesParametros.FIL_TIPOPRECIFICACAO == null || ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("") || ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("P")){
            return;
        }

        if(ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("V")){
            // In mode "V", a quantity at or above QtdMinimaPrecoAtacado takes PrecoVendaAtacadoV.
            // For example, a minimum of 10 and quantity 10 qualify. Below it the product's regular
            // and original prices are used.
            if (pedidoItem.getQuantidade() >= produtoBean.getQtdMinimaPrecoAtacado()){
                pedidoItem.setPrecoVenda(Util.roundPreco(produtoBean.getPrecoVendaAtacadoV()));
                pedidoItem.setPrecoVendaOriginal(Util.roundPreco(produtoBean.getPrecoVendaAtacadoV()));
            } else {
                pedidoItem.setPrecoVenda(Util.roundPreco(produtoBean.getPreco()));
                pedidoItem.setPrecoVendaOriginal(Util.roundPreco(produtoBean.getPrecoOriginal()));
            }
        }

        if(ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("A")){
            // In mode "A", a quantity at or above QtdMinimaPrecoAtacado takes PrecoVendaGeral, and
            // a lower quantity takes PrecoVendaAtacadoA.
            if (pedidoItem.getQuantidade() >= produtoBean.getQtdMinimaPrecoAtacado()) {
                pedidoItem.setPrecoVenda(Util.roundPreco(produtoBean.getPrecoVendaGeral()));
                pedidoItem.setPrecoVendaOriginal(Util.roundPreco(produtoBean.getPrecoVendaGeral()));
            } else {
                pedidoItem.setPrecoVenda(Util.roundPreco(produtoBean.getPrecoVendaAtacadoA()));
                pedidoItem.setPrecoVendaOriginal(Util.roundPreco(produtoBean.getPrecoVendaAtacadoA()));
            }
        }

    }

    /**
     * Sums the quantity of one product and load number over items in orders of one unit whose
     * PosicaoAtual is NAOENVIADO.
     */
    public Double procurarQuantidadeVendidaPorCodigoProdutoPorCodigoUnidadePorNumeroCarregamento(String codigoProduto, String codigoUnidade, Long numeroCarregamento){

        StringBuffer sql = new StringBuffer();

        sql.append(" select ")
                .append(" sum("+ PedidoItemDao.Properties.Quantidade.columnName +") as quantidade ")
                .append(" from tabpedidoitens ite ")
                .append(" inner join tabpedido ped on ped."+ PedidoDao.Properties.Id.columnName +" = ite."+ PedidoItemDao.Properties.PedidoId.columnName +" ")
                .append(" where 1 = 1 ")
                .append(" and ped."+ PedidoDao.Properties.CodigoUnidade.columnName +" = ? ")
                .append(" and ite."+ PedidoItemDao.Properties.CodigoProduto.columnName +" = ? ")
                .append(" and ite."+ PedidoItemDao.Properties.NumeroCarregamento.columnName +" = "+ numeroCarregamento +" ")
                .append(" and ped."+ PedidoDao.Properties.PosicaoAtual.columnName +" in ('"+ SituacaoPedido.NAOENVIADO.getSituacao() +"') ");

        // Starts at 0, which is returned when the cursor yields no row or the query fails.
        Double quantidade = 0d;
        try {
            PedidoItemDao pedidoItemDao = getDao();
            // Arguments bind in placeholder order, unit code first and product code second.
            Cursor c = pedidoItemDao.getDatabase().rawQuery(sql.toString(), new String[]{String.valueOf(codigoUnidade), String.valueOf(codigoProduto)});

            try {
                if (c != null && c.moveToNext()) {
                    // SQL SUM over no matching rows returns NULL, which is turned into 0.
                    quantidade = c.isNull(0) ? 0d : c.getDouble(0);
                }
            } finally {
                if (c != null) {
                    c.close();
                }
            }

        }catch (Throwable t){

        }

        return quantidade;
    }

    /**
     * Same construction as procurarPedidoItemPorPedidoPorHistoricoPedidoItemPorFiltroProduto, but
     * with a caller-supplied bean and quantity. A null bean returns null.
     */
    public PedidoItem criarPedidoItemPorProdutoBean(Pedido pedido, ProdutoBean produtoBean, FiltroProduto filtroProduto, Double quantidade){
        if(produtoBean == null){
            return null;
        }

        PedidoItem pedidoItemNovo = new PedidoItem(pedido, null, pedido.getCodigoRCA(), produtoBean.getCodigo(),
                produtoBean.getDescricao(), produtoBean.getCodigoBarras(), null, produtoBean.getPreco(),
                quantidade, produtoBean.getCodigoPrincipal(), pedido.getCodigoUnidade(), produtoBean.getTipoCarga(),
                null, produtoBean.getUnidadeVenda(), produtoBean.getTipoEstoqueProduto(),
                Long.parseLong(Util.coalesce(filtroProduto.getCodigoRegiao(), "0")), produtoBean, produtoBean.getPrecoOriginal(),
                produtoBean.getPercentualMaximoAcrescimoOverprice(), produtoBean.getComissao(),
                produtoBean.getPeso(), produtoBean.getValorST(), produtoBean.getNumeroCarregamentoEstoqueVeiculo(),
                pedido.getClienteFonteST(), filtroProduto.getCalculaST(), filtroProduto.getPercentualDescontoAcrescimoCabecalho(), produtoBean.getUsaUnidadeMaster());

        return pedidoItemNovo;
    }

    public PedidoItem atualizaPrecoOriginal(Pedido pedido, PedidoItem pedidoItem, FiltroProduto filtroProduto){

        PedidoBO pedidoBO = new PedidoBO();

        // The caller's filter is changed: its selected package is reset, then set to the item's
        // trimmed auxiliary package code, so the recalculation prices the same package the item
        // uses.
        filtroProduto.setEmbalagemSelecionada("");
        if(pedidoItem.getCodigoAuxiliarEmbalagem() != null && !pedidoItem.getCodigoAuxiliarEmbalagem().trim().equals("")){
            filtroProduto.setEmbalagemSelecionada(pedidoItem.getCodigoAuxiliarEmbalagem().trim());
        }

        // Recalculation is done by PedidoBO for this product; the item passed in is not read again
        // afterwards.
        pedidoBO.recalculaItensPedido(pedido, filtroProduto, pedidoItem.getCodigoProduto(), false);

        // The row is re-read by order and product so the returned item reflects the state after
        // recalculation, and its altered base price is cleared before saving.
        PedidoItem itemAtualizado = procurarPedidoItemPorPedidoIdPorCodigoProduto(pedido.getId(), pedidoItem.getCodigoProduto());
        itemAtualizado.setPrecoVendaOriginalAlteradoBase(null);
        salvarAtualizar(itemAtualizado);

        // ATUALIZA FLAG DE ITENS PRECOS ALTERADOS DO PEDIDO
        List<PedidoItem> listaItens = procurarTodosItensPorPedido(pedido.getId());
        if(listaItens != null && !listaItens.isEmpty()){
            // An AtomicReference holds the flag because the lambda can only capture an effectively
            // final variable. It becomes "S" if any item still has a positive
            // PrecoVendaOriginalAlteradoBase.
            AtomicReference<String> flagItemPrecoAlterado = new AtomicReference<>("N");

            Stream.of(listaItens).forEach(itemFor -> {
                if(itemFor.getPrecoVendaOriginalAlteradoBase() != null && itemFor.getPrecoVendaOriginalAlteradoBase() > 0) {
                    flagItemPrecoAlterado.set("S");
                }
            });

            // The order is saved with "N" when no item keeps an altered base price, so the
            // order-level flag matches the items.
            pedido.setItemPrecoVendaOriginalAlteradoBase(flagItemPrecoAlterado.get());
            pedidoBO.salvarAtualizar(pedido);
        }

        return itemAtualizado;
    }

}
