/*
 * Renders one order line in a swipeable FlexibleAdapter list and gives each row a popup menu of
 * actions. The item wraps a PedidoItem together with the order, client, product filter and an
 * operation code passed in at construction. bindViewHolder fills the inner PedidoItemViewHolder
 * with code and description, quantity and unit, price, total, price variation, ST prices, combo,
 * shelf validity and lot, and it looks up the product, packaging and lot detail through the BO
 * objects on every bind. The holder's constructor uses the order's status and position to decide
 * whether the menu icon shows. A menu click reports the chosen entry id and the row's adapter
 * position to OnItemContextMenuClickListener.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemDetalheBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PedidoItemDetalhe;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.dao.dados.EmbalagemProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

public class PedidoItemFlexibleItem extends AbstractFlexibleItem<PedidoItemFlexibleItem.PedidoItemViewHolder> implements IFilterable {

    /**
     * The BO helpers are created per item and queried inside bindViewHolder, so each bind repeats
     * the product, packaging and lot-detail lookups.
     */
    private ProdutoBO produtoBO = new ProdutoBO();

    private EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();

    private PedidoItemDetalheBO pedidoItemDetalheBO = new PedidoItemDetalheBO();

    private final Context context;

    private final PedidoItem pedidoItem;

    /**
     * Read only by the holder's constructor, where the value 1 limits when the menu icon is
     * visible.
     */
    private final int operacao;

    private final Pedido pedido;

    private final FiltroProduto filtroProduto;

    private final Cliente cliente;

    /**
     * May be null, in which case menu clicks are consumed but not reported.
     */
    protected OnItemContextMenuClickListener mOnItemContextMenuClickListener;

    public PedidoItemFlexibleItem(Context context, PedidoItem pedidoItem, int operacao, Pedido pedido, FiltroProduto filtroProduto, Cliente cliente, OnItemContextMenuClickListener onItemContextMenuClickListener) {
        this.context = context;
        this.pedidoItem = pedidoItem;
        this.operacao = operacao;
        this.pedido = pedido;
        this.filtroProduto = filtroProduto;
        this.cliente = cliente;
        this.mOnItemContextMenuClickListener = onItemContextMenuClickListener;
        // Rows cannot be selected but can be swiped, and the holder supplies the front and rear
        // views that the swipe moves.
        setSelectable(false);
        setSwipeable(true);
    }

    public PedidoItem getPedidoItem() {
        return pedidoItem;
    }

    @Override
    public boolean equals(Object inObject) {
        // Two rows are equal when their PedidoItem item numbers are equal, whatever their other
        // fields hold; hashCode uses the same key, so the two stay consistent.
        if (inObject instanceof PedidoItemFlexibleItem) {
            PedidoItemFlexibleItem inItem = (PedidoItemFlexibleItem) inObject;
            return this.pedidoItem.getItem().equals(inItem.pedidoItem.getItem());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return pedidoItem.getItem().hashCode();
    }

    @Override
    public PedidoItemViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new PedidoItemViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PedidoItemViewHolder holder, int position, List<Object> payloads) {

        // Colors are resolved from the holder's own view context, which shadows the context field
        // set in the constructor.
        Context context = holder.itemView.getContext();

        Util.configureSelectedDrawable(context, holder.itemView, payloads);

        // With an active filter, the words of the "code - description" text that match the filter
        // string are highlighted; otherwise the plain text is set.
        if (adapter.hasFilter()) {
            FlexibleUtils.highlightWords(holder.tvCodigoDescricao, String.format("%1$s - %2$s", pedidoItem.getCodigoProduto(), pedidoItem.getDescricaoProduto()), adapter.getFilter(String.class).toString());
        } else {
            holder.tvCodigoDescricao.setText(String.format("%1$s - %2$s", pedidoItem.getCodigoProduto(), pedidoItem.getDescricaoProduto()));
        }


        // getText(Long) turns a missing item number into an empty string instead of "null".
        holder.tvItem.setText(getText(pedidoItem.getItem()));

        holder.tvPreco.setText(Util.precoVendaToString(pedidoItem.getPrecoVendaDesconto()));

        final StringBuilder stringBuilder = new StringBuilder();

        // The product is looked up by code for its sale unit; when no product matches, "-" stands
        // in for the unit.
        Produto produto = produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, pedidoItem.getCodigoProduto());

        // Without a packaging code the quantity is followed by the product's sale unit, for
        // example "<quantity> KG".
        if(pedidoItem.getCodigoAuxiliarEmbalagem() == null || pedidoItem.getCodigoAuxiliarEmbalagem().equals("")) {

            if(produto != null) {
                stringBuilder.append(produto.getUnidadeVenda());
            } else {
                stringBuilder.append("-");
            }

            holder.tvQuantidade.setText(String.format("%s %s", Util.quantidadeDoubleToString(pedidoItem.getQuantidade()), stringBuilder.toString()));

        } else {

            // The packaging is found by its auxiliary code; each missing or empty packaging field
            // falls back to an empty string.
            EmbalagemProduto embalagemProduto = embalagemProdutoBO.procurarPorColunaEq(EmbalagemProdutoDao.Properties.CodigoAuxiliar, pedidoItem.getCodigoAuxiliarEmbalagem());

            // Unidade da embalagem (Ex.: KG)
            stringBuilder.append(embalagemProduto != null && embalagemProduto.getUnidade() != null && !embalagemProduto.getUnidade().equals("") ? embalagemProduto.getUnidade() : "");

            // Unidade de venda do produto (Ex.: XAR, 2UN, KG)
            final String unidadeVendaProduto = produto!= null ? produto.getUnidadeVenda() : "-";

            // Embalagem do pedido (Ex.: FD6)
            final String embalagem = embalagemProduto != null && embalagemProduto.getEmbalagem() != null && !embalagemProduto.getEmbalagem().equals("")
                    ? embalagemProduto.getEmbalagem() : "";

            // This replaces the code and description text set above and appends the packaging
            // name, so packaged lines show no filter highlight.
            holder.tvCodigoDescricao.setText(getText(pedidoItem.getCodigoProduto()) + "- " +
                    getText(pedidoItem.getDescricaoProduto()) + "- " + embalagem);

            // The quantity takes two lines: first the quantity in the packaging unit, then in
            // brackets the quantity with packaging in the product's sale unit. For example, 2 in
            // CX and 12 in UN give "2 CX" above "(12 UN)", with the numbers as Util formats them.
            holder.tvQuantidade.setText(String.format("%s %s\n(%s %s)",
                    Util.quantidadeDoubleToString(pedidoItem.getQuantidade()),
                    stringBuilder.toString(),
                    Util.quantidadeDoubleToString(pedidoItem.getQuantidadeComEmbalagem()), unidadeVendaProduto));

        }

        holder.tvTotal.setText(Util.precoVendaToString(pedidoItem.getValorTotal()));

        // Lines with a 3306 discount code show black dashes instead of a variation. Every branch
        // sets both text and color, so a recycled holder never keeps the previous row's values.
        if (pedidoItem.getCodigoDesconto3306() != null && !pedidoItem.getCodigoDesconto3306().equals("")) {
            holder.tvVariacaoPreco.setText("-");
            holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.md_black_1000));

            holder.tvVariacaoPrecoPercentual.setText("-");
            holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.md_black_1000));
        } else {
            // The percentage is negated here, and a null saldoNominal counts as 0.
            Double saldoNominalPercentual = pedidoItem.getDiferencaPrecoPercentual() * -1;
            Double saldoNominal = Util.coalesce(pedidoItem.getSaldoNominal(), 0.0);
            if (saldoNominal == 0) {
                holder.tvVariacaoPreco.setText("-");
                holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.md_black_1000));

                holder.tvVariacaoPrecoPercentual.setText("-");
                holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            }
            else if (saldoNominal < 0) {
                // A negative balance shows as a gain in green. For example, saldoNominal -1.5
                // prints "+" followed by 1.5, and the percentage prints as its absolute value.
                holder.tvVariacaoPreco.setText("+" + Util.doubleToString(saldoNominal * -1));
                holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.verde));

                holder.tvVariacaoPrecoPercentual.setText("+" + Util.doubleToString(Math.abs(saldoNominalPercentual)) + "%");
                holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.verde));
            }
            else {
                // A positive balance shows as a loss in red. For example, 1.5 prints "-" followed
                // by 1.5, and the percentage is prefixed with "-" and printed as computed.
                holder.tvVariacaoPreco.setText("-" + Util.doubleToString(saldoNominal));
                holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.vermelho));

                holder.tvVariacaoPrecoPercentual.setText("-" + Util.doubleToString(saldoNominalPercentual) + "%");
                holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.vermelho));
            }
        }

        // calculaST is "S" when there is no client or the client gives no value.
        String calculaST;

        if (cliente != null) {
            calculaST = Util.coalesce(cliente.getCalculaST(), "S");
        } else {
            calculaST = "S";
        }

        // When ProdutoBO says both prices are shown, row 3 appears, and abateValorST decides which
        // pair goes in the main columns and which in the ST columns.
        if (produtoBO.exibePrecoComESemST(calculaST)) {
            holder.llLinha3.setVisibility(View.VISIBLE);
            if (produtoBO.abateValorST(calculaST)) {
                // The main columns keep the discounted price and item total. The ST columns show
                // precoComST and precoComST times quantity, so 10 and quantity 3 give 30.
                Double precoPorKgComST = pedidoItem.getPrecoComST();
                Double totalComST = precoPorKgComST * pedidoItem.getQuantidade();
                holder.tvPrecoComST.setText(Util.currToString(precoPorKgComST));
                holder.tvTotalComST.setText(Util.currToString(totalComST));

                holder.tvPreco.setText(Util.precoVendaToString(pedidoItem.getPrecoVendaDesconto()));
                holder.tvTotal.setText(Util.currToString(pedidoItem.getValorTotal()));
            } else {
                // The main columns show the price without ST and its total, so precoComST 10,
                // valorST 2 and quantity 3 give 8 and 24. The ST columns then show the discounted
                // price and item total.
                Double precoPorKgSemST = pedidoItem.getPrecoComST() - pedidoItem.getValorST();
                Double totalSemST = precoPorKgSemST * pedidoItem.getQuantidade();
                holder.tvPreco.setText(Util.currToString(precoPorKgSemST));
                holder.tvTotal.setText(Util.currToString(totalSemST));

                holder.tvPrecoComST.setText(Util.precoVendaToString(pedidoItem.getPrecoVendaDesconto()));
                holder.tvTotalComST.setText(Util.currToString(pedidoItem.getValorTotal()));
            }
        } else {
            // Row 3 is hidden and its texts are cleared, so recycled holders show nothing stale.
            holder.llLinha3.setVisibility(View.GONE);
            holder.tvPrecoComST.setText("");
            holder.tvTotalComST.setText("");
        }

        // Row 4 shows the 3306 discount as "code-description" only when a code is present.
        if (pedidoItem.getCodigoDesconto3306() != null && !pedidoItem.getCodigoDesconto3306().equals("")) {
            holder.llLinha4.setVisibility(View.VISIBLE);
            holder.tvCombo.setText(pedidoItem.getCodigoDesconto3306() + "-" + pedidoItem.getDescricaoDesconto3306());
        } else {
            holder.llLinha4.setVisibility(View.GONE);
            holder.tvCombo.setText("");
        }

        // Row 5 shows the shelf campaign validity as dd/MM/yyyy; a blank or whitespace-only value
        // hides it.
        if (pedidoItem.getDataValidadeCampanhaShelf() != null && !pedidoItem.getDataValidadeCampanhaShelf().trim().equals("")) {
            holder.llLinha5.setVisibility(View.VISIBLE);
            holder.tvValidade.setText(Util.dateFormat("dd/MM/yyyy", pedidoItem.getDataValidadeCampanhaShelf()));
        } else {
            holder.llLinha5.setVisibility(View.GONE);
            holder.tvValidade.setText("");
        }

        // The lot row is hidden first so a recycled holder never keeps another line's lot. It
        // reappears only when lot control is "S" and a lot detail exists for this order line.
        holder.llLinha7.setVisibility(View.GONE);
        if(ConstantesParametros.USA_CONTROLE_LOTE_VENDA.equals("S")) {
            PedidoItemDetalhe pedidoItemDetalhe = pedidoItemDetalheBO.procurarPorPedidoItemPorLote(pedidoItem);
            if(pedidoItemDetalhe != null) {
                holder.tvLote.setText(pedidoItemDetalhe.getNumLote());
                holder.llLinha7.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public boolean filter(Serializable constraint) {
        // Matches when the lowercased description contains the constraint or the lowercased code
        // equals it exactly; the constraint itself is not lowercased here. For example, "cafe"
        // matches the description "CAFE TORRADO", while code "123" matches only "123" and not
        // "12". A null description skips the description test.
        String codigo = pedidoItem.getCodigoProduto() != null ? pedidoItem.getCodigoProduto() + "" : "";

        return (pedidoItem.getDescricaoProduto() != null && pedidoItem.getDescricaoProduto().toLowerCase().contains(constraint.toString()) ||
                (codigo.toLowerCase().equals(constraint.toString())));
    }

    @Override
    public String toString() {
        // Returns the item number as text, which is "null" when the number is missing.
        return pedidoItem.getItem()+"";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_pedido_item_list;
    }

    /**
     * Null-safe text for setText, where null becomes an empty string.
     */
    public String getText(String value) {
        if(value == null)
            return  "";
        else
            return value;
    }

    public String getText(Long value) {
        if(value == null)
            return  "";
        else
            return value + "";
    }

    /**
     * A non-static inner class that reads the enclosing item's order, filter, operation code,
     * context and listener. Those values therefore decide the menu of the row the holder was
     * created for.
     */
    public class PedidoItemViewHolder extends FlexibleViewHolder {

        public View frontView;
        public View rearRightView;
        public View rearLeftView;

        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvItem;
        public AppCompatTextView tvPreco;
        public AppCompatTextView tvVariacaoPreco;
        public AppCompatTextView tvVariacaoPrecoPercentual;
        public AppCompatTextView tvQuantidade;
        public AppCompatTextView tvTotal;
        public AppCompatImageView ivContextMenu;
        public LinearLayout llLinha3;
        public AppCompatTextView tvPrecoComST;
        public AppCompatTextView tvTotalComST;
        public LinearLayout llLinha4;
        public AppCompatTextView tvCombo;
        public LinearLayout llLinha5;
        public AppCompatTextView tvValidade;
        public LinearLayout llLinha6;
        public AppCompatTextView tvLote;
        public LinearLayout llLinha7;

        public View vwDivider;

        public PedidoItemViewHolder(final View view, FlexibleAdapter adapter) {
            super(view, adapter);

            tvCodigoDescricao = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_codigodescricao);
            tvItem = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_item);

            tvPreco = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_preco);
            tvVariacaoPreco = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_variacao_preco);
            tvVariacaoPrecoPercentual = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_variacao_preco_percentual);
            tvQuantidade = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_quantidade);
            tvTotal = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_total);
            ivContextMenu = (AppCompatImageView) view.findViewById(R.id.iv_context_menu);
            llLinha3 = (LinearLayout) view.findViewById(R.id.item_pedido_list_ll_linha3);
            tvPrecoComST = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_preco_st);
            tvTotalComST = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_total_st);
            llLinha4 = (LinearLayout) view.findViewById(R.id.item_pedido_list_ll_linha4);
            tvCombo = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_combo);
            llLinha5 = (LinearLayout) view.findViewById(R.id.item_pedido_list_ll_linha5);
            tvValidade = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_validade);
            llLinha6 = (LinearLayout) view.findViewById(R.id.item_pedido_list_ll_linha6);
            tvLote = (AppCompatTextView) view.findViewById(R.id.item_pedido_item_list_tv_lote);
            llLinha7 = (LinearLayout) view.findViewById(R.id.item_pedido_list_ll_linha7);

            // The popup is inflated anew on every click, so its entries reflect the order's status
            // and the parameters at that moment.
            if(ivContextMenu != null) {
                ivContextMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(context, v);
                        Menu menu = popup.getMenu();
                        popup.getMenuInflater().inflate(R.menu.menu_context_pedido_itens, menu);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                if (mOnItemContextMenuClickListener != null) {
                                    // Reports the menu entry id and the adapter position at click
                                    // time, and returns true to consume the click even when there
                                    // is no listener.
                                    mOnItemContextMenuClickListener.onItemContextClick(item.getItemId(), getAdapterPosition());
                                }
                                return true;
                            }
                        });

                        // Transmitted orders hide edit, delete and cancel. Cancel comes back only
                        // when PERMITE_CANCELAR_PEDIDO_OU_ITEM is "S" and the order's position is
                        // LIBERADO or BLOQUEADO.
                        if(pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())) {

                            menu.findItem(R.id.menu_context_pedido_itens_editar).setVisible(false);
                            menu.findItem(R.id.menu_context_pedido_itens_excluir).setVisible(false);
                            menu.findItem(R.id.menu_context_pedido_itens_cancelar).setVisible(false);

                            if(ConstantesParametros.PERMITE_CANCELAR_PEDIDO_OU_ITEM.equals("S")) {
                                if(pedido.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao())) {
                                    menu.findItem(R.id.menu_context_pedido_itens_cancelar).setVisible(true);
                                } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
                                    menu.findItem(R.id.menu_context_pedido_itens_cancelar).setVisible(true);
                                }
                            }

                        } else {
                            // Orders that are not transmitted never offer cancel, and delete is
                            // hidden when the product filter's flag is "N".
                            menu.findItem(R.id.menu_context_pedido_itens_cancelar).setVisible(false);

                            if(filtroProduto.getPermiteExcluirItemBaixarQuantidadeItem().equals("N")) {
                                menu.findItem(R.id.menu_context_pedido_itens_excluir).setVisible(false);
                            }
                        }

                        popup.show();
                    }
                });
            }

            // Operacao 1: o menu so aparece quando o item transmitido ainda pode ser cancelado
            if(operacao == 1) {
                // The icon's visibility is decided once when the holder is built, not in
                // bindViewHolder.
                if(pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())) {
                    if (ConstantesParametros.PERMITE_CANCELAR_PEDIDO_OU_ITEM.equals("S")) {
                        if (pedido.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao())) {
                            ivContextMenu.setVisibility(View.VISIBLE);
                        } else if (pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
                            ivContextMenu.setVisibility(View.VISIBLE);
                        } else {
                            ivContextMenu.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ivContextMenu.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ivContextMenu.setVisibility(View.INVISIBLE);
                }
            } else {
                // Any other operation always shows the icon and leaves it to the popup to hide
                // entries. INVISIBLE, used above, keeps the icon's space in the layout, unlike
                // GONE.
                ivContextMenu.setVisibility(View.VISIBLE);
            }

            setSwipeable(true);

            // The front view is the layer that moves during a swipe, and the rear left and right
            // views sit behind it; all three are returned by the getters below.
            frontView = view.findViewById(R.id.front_view_pedido_item);
            rearLeftView = view.findViewById(R.id.rear_left_view_pedido_item);
            rearRightView = view.findViewById(R.id.rear_right_view_pedido_item);

        }

        @Override
        public View getFrontView() {
            return frontView;
        }

        @Override
        public View getRearLeftView() {
            return rearLeftView;
        }

        @Override
        public View getRearRightView() {
            return rearRightView;
        }

        @Override
        public float getActivationElevation() {
            // Elevation while the row is activated: 2dp converted to pixels for the device.
            return Util.dpToPx(itemView.getContext(), 2f);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }

        @Override
        public void onItemReleased(int position) {
            super.onItemReleased(position);
        }
    }

    /**
     * Receives an entry id from menu_context_pedido_itens, such as
     * menu_context_pedido_itens_cancelar, together with the row's adapter position.
     */
    public interface OnItemContextMenuClickListener<L> {

        /**
         * Called when a context menu entry of an item is clicked.
         * @param menuItemId the id of the clicked menu entry
         * @param position  the position of the item
         */
        void onItemContextClick(int menuItemId, int position);

    }

}
