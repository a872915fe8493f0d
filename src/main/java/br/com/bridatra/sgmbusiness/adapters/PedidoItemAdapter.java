/*
 * Binds order line items to the rows of a RecyclerView list. Each row shows the code and
 * description, item number, price, quantity with its unit or packaging, total, and the price
 * change against the original price, plus optional rows for prices with tax substitution (ST),
 * combo discount, campaign validity, a base-price warning and a sales lot. Every bind queries
 * product, packaging and lot detail through the BO objects, so a row depends on local data as well
 * as on the item. The order, product filter and client given to the constructor decide which
 * optional rows, ST layout and context-menu actions apply, and taps and menu choices go to the
 * inherited click listener.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

/**
 * Rows come from the inherited item list mItens, and taps and menu choices are sent to the
 * inherited listener mAoClicarListener when one is set.
 */
public class PedidoItemAdapter extends GenericRecyclerViewAdapter<PedidoItem, PedidoItemAdapter.PedidoItemViewHolder> {

    private Context context;
    /**
     * Screen mode read when each view holder is built: with 1 the menu icon shows only for
     * transmitted orders that can still be cancelled, and with any other value it always shows.
     */
    private final int operacao;

    /**
     * These BO instances are created with the adapter and queried again on every bind, once for
     * the product and once more for packaging or lot when needed.
     */
    private EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();
    private ProdutoBO produtoBO = new ProdutoBO();
    private PedidoItemDetalheBO pedidoItemDetalheBO = new PedidoItemDetalheBO();

    /**
     * The order is read whenever a view holder is built with operacao 1 and whenever the popup
     * opens. The client is read on every bind for its CalculaST flag, and the filter is read when
     * the popup opens for a non-transmitted order, so each must be set before those points.
     */
    private Pedido pedido;
    private FiltroProduto filtroProduto;
    private Cliente cliente;

    public PedidoItemAdapter(Context context, List<PedidoItem> itens, int operacao, Pedido pedido, FiltroProduto filtroProduto, Cliente cliente) {
        super(itens);
        this.context = context;
        this.operacao = operacao;
        this.pedido = pedido;
        this.filtroProduto = filtroProduto;
        this.cliente = cliente;
    }


    @Override
    public PedidoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout params and
        // lets RecyclerView attach it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pedido_item_list, parent, false);
        PedidoItemViewHolder avh = new PedidoItemViewHolder(view);
        // The holder is stored as the view's tag so the single click listener below can find the
        // row's current position from the tapped view.
        view.setTag(avh);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    PedidoItemViewHolder avh = (PedidoItemViewHolder) v.getTag();
                    int position = avh.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return avh;
    }

    @Override
    public void onBindViewHolder(PedidoItemViewHolder holder, int position) {
        // Every view is set in both branches of each condition below, because recycled holders
        // still show the previous item's text, colors and visibility.
        PedidoItem o = mItens.get(position);

        StringBuilder strDescricao = new StringBuilder();
        strDescricao.append(getText(o.getCodigoProduto())).append("- ").append(getText(o.getDescricaoProduto()));
        holder.tvCodigoDescricao.setText(strDescricao.toString());

        holder.tvItem.setText(getText(o.getItem()));

        holder.tvPreco.setText(Util.precoVendaToString(o.getPrecoVendaDesconto()));

        StringBuilder qtd = new StringBuilder();
        // The product is looked up by code on each bind, and its sales unit labels the quantity in
        // both branches. A missing product shows "-".
        Produto produto =  produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, o.getCodigoProduto());

        // A packaging code produces two lines: the packed quantity with the package unit, then the
        // quantity with packaging and the product's sales unit in parentheses. For example, 2 in
        // unit CX holding 24 UN gives 2 and CX on the first line and 24 and UN in parentheses on
        // the second.
        if (o.getCodigoAuxiliarEmbalagem() != null && !o.getCodigoAuxiliarEmbalagem().equals("")) {
            EmbalagemProduto embalagemProduto = embalagemProdutoBO.procurarPorColunaEq(EmbalagemProdutoDao.Properties.CodigoAuxiliar, o.getCodigoAuxiliarEmbalagem());

            String embalagem = embalagemProduto != null && embalagemProduto.getUnidade() != null && !embalagemProduto.getUnidade().equals("") ? embalagemProduto.getUnidade() : "";
            String unidadeVenda = produto != null ? produto.getUnidadeVenda() : "-";
            String descricaoEmbalagem = embalagemProduto != null && embalagemProduto.getEmbalagem() != null && !embalagemProduto.getEmbalagem().equals("") ? embalagemProduto.getEmbalagem(): "";

            StringBuilder strQuantidade = new StringBuilder();
            strQuantidade.append(String.format("%s %s\n(%s %s)", Util.quantidadeDoubleToString(o.getQuantidade()), qtd.append(embalagem).toString(), Util.quantidadeDoubleToString(o.getQuantidadeComEmbalagem()), unidadeVenda));

            // The description is rebuilt so that the packaging description is appended after a
            // dash. This replaces the text set before the branch.
            strDescricao = new StringBuilder();
            strDescricao.append(getText(o.getCodigoProduto())).append("- ").append(getText(o.getDescricaoProduto())).append("- ").append(descricaoEmbalagem);
            holder.tvCodigoDescricao.setText(strDescricao.toString());

            holder.tvQuantidade.setText(strQuantidade.toString());
        } else {
            // Without packaging, the quantity is followed only by the product's sales unit, or by
            // "-" if the product is not found.
            if (produto != null) {
                qtd.append(produto.getUnidadeVenda());
            } else {
                qtd.append("-");
            }
            holder.tvQuantidade.setText(String.format("%s %s", Util.quantidadeDoubleToString(o.getQuantidade()), qtd.toString()));
        }

        // The ST block below may overwrite this total and the price set earlier with values that
        // include or exclude ST.
        holder.tvTotal.setText(Util.precoVendaToString(o.getValorTotal()));

        // Variacao de Preco
        if (o.getCodigoDesconto3306() != null && !o.getCodigoDesconto3306().equals("")) {
            // Items in a combo discount always show "-" in black for both variation fields,
            // whatever their prices.
            holder.tvVariacaoPreco.setText("-");
            holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            holder.tvVariacaoPrecoPercentual.setText("-");
            holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.md_black_1000));
        } else {

            // The variation is the discounted sale price minus the original price. For example, an
            // original of 10.00 and a discounted price of 9.50 gives -0.50, shown in red as "-"
            // followed by 0.50. The sign shown for the percentage follows this difference, not the
            // sign of the percentage value.
            Double diferenca = o.getPrecoVendaDesconto() - o.getPrecoVendaOriginal();
            Double diferencaPercentual = o.getDiferencaPrecoPercentual() * -1;

            // Only an exactly equal price counts as no variation and shows dashes in black.
            if (diferenca == 0) {
                holder.tvVariacaoPreco.setText("-");
                holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.md_black_1000));
                holder.tvVariacaoPrecoPercentual.setText("-");
                holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            } else {
                if (diferenca > 0) {
                    holder.tvVariacaoPreco.setText("+" + Util.doubleToString(diferenca));
                    holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.verde));
                    holder.tvVariacaoPrecoPercentual.setText("+" + Util.doubleToString(diferencaPercentual) + "%");
                    holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.verde));
                } else {
                    holder.tvVariacaoPreco.setText("-" + Util.doubleToString(Math.abs(diferenca)));
                    holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.vermelho));
                    holder.tvVariacaoPrecoPercentual.setText("-" + Util.doubleToString(diferencaPercentual) + "%");
                    holder.tvVariacaoPrecoPercentual.setTextColor(context.getResources().getColor(R.color.vermelho));
                }
            }
        }

        // ST
        if (produtoBO.exibePrecoComESemST(Util.coalesce(cliente.getCalculaST(), "S"))) {
            // The client's CalculaST flag is treated as "S" when null. When ST display applies,
            // row 3 shows a second price and total pair.
            holder.llLinha3.setVisibility(View.VISIBLE);

            // This choice decides which pair shows the price with ST. When true, row 3 shows
            // getPrecoComST and that price times the quantity, and the main row keeps the
            // discounted price. Otherwise the main row shows getPrecoComST minus getValorST, so a
            // price of 12 with ST of 2 and a quantity of 3 shows 10 and 30, and row 3 shows the
            // discounted price and the item total.
            if(produtoBO.abateValorST(Util.coalesce(cliente.getCalculaST(), "S"))){
                Double preco = o.getPrecoComST();
                Double total = preco * o.getQuantidade();

                holder.tvPrecoComST.setText(Util.currToString(preco));
                holder.tvTotalComST.setText(Util.currToString(total));
                holder.tvPreco.setText(Util.precoVendaToString(o.getPrecoVendaDesconto()));
                holder.tvTotal.setText(Util.currToString(o.getValorTotal()));
            } else {
                Double preco = o.getPrecoComST() - o.getValorST();
                Double total = preco * o.getQuantidade();

                holder.tvPreco.setText(Util.currToString(preco));
                holder.tvTotal.setText(Util.currToString(total));
                holder.tvPrecoComST.setText(Util.precoVendaToString(o.getPrecoVendaDesconto()));
                holder.tvTotalComST.setText(Util.currToString(o.getValorTotal()));
            }

        } else {
            // Clearing the ST texts keeps a recycled row from showing the previous item's values
            // when the row is shown again.
            holder.llLinha3.setVisibility(View.GONE);
            holder.tvPrecoComST.setText("");
            holder.tvTotalComST.setText("");
        }

        // Combo
        if (o.getCodigoDesconto3306() != null && !o.getCodigoDesconto3306().equals("")) {
            // The combo row shows the discount code and its description joined by a dash.
            holder.llLinha4.setVisibility(View.VISIBLE);
            holder.tvCombo.setText(o.getCodigoDesconto3306() + "-"+ o.getDescricaoDesconto3306());
        } else {
            holder.llLinha4.setVisibility(View.GONE);
            holder.tvCombo.setText("");
        }

        // Validade da Promocao
        if (o.getDataValidadeCampanhaShelf() != null && !o.getDataValidadeCampanhaShelf().trim().equals("")) {
            // The date is trimmed before the check, so a blank string hides the row.
            // Util.dateFormat renders the date as dd/MM/yyyy.
            holder.llLinha5.setVisibility(View.VISIBLE);
            holder.tvValidade.setText(Util.dateFormat("dd/MM/yyyy", o.getDataValidadeCampanhaShelf()));
        } else {
            holder.llLinha5.setVisibility(View.GONE);
            holder.tvValidade.setText("");
        }

        // Linha 6 - Aviso se o preco base foi alterado
        if (o.getPrecoVendaOriginalAlteradoBase() != null && o.getPrecoVendaOriginalAlteradoBase() > 0) {
            // The warning row appears only for a positive base-altered original price, and null or
            // zero hides it.
            holder.llLinha6.setVisibility(View.VISIBLE);
        } else {
            holder.llLinha6.setVisibility(View.GONE);
        }

        // Linha 7 - Número do lote controle de venda
        holder.llLinha7.setVisibility(View.GONE);
        // The lot row is hidden first and shown only when lot sales control is "S" and a detail
        // record exists for this item. Without the reset, a recycled row would keep the previous
        // item's lot.
        if (ConstantesParametros.USA_CONTROLE_LOTE_VENDA.equals("S")){
            PedidoItemDetalhe pedidoItemDetalhe = pedidoItemDetalheBO.procurarPorPedidoItemPorLote(o);

            if(pedidoItemDetalhe != null){
                holder.tvLote.setText(pedidoItemDetalhe.getNumLote());
                holder.llLinha7.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Opens the same popup from a click on the menu icon or from a long press anywhere on the row.
     * Which actions the popup offers depends on the order status, its position and the filter.
     */
    public class PedidoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvItem;
        public AppCompatTextView tvPreco;
        public AppCompatTextView tvVariacaoPreco;
        public AppCompatTextView tvVariacaoPrecoPercentual;
        public AppCompatTextView tvQuantidade;
        public AppCompatTextView tvTotal;
        public AppCompatImageView ivContextMenu;

        //Linha 3
        public LinearLayout llLinha3;
        public AppCompatTextView tvPrecoComST;
        public AppCompatTextView tvTotalComST;

        //Linha 4
        public LinearLayout llLinha4;
        public AppCompatTextView tvCombo;

        //Linha 5
        public LinearLayout llLinha5;
        public AppCompatTextView tvValidade;

        //Linha 6
        public LinearLayout llLinha6;
        public AppCompatTextView tvLote;

        //Linha 7
        public LinearLayout llLinha7;

        public PedidoItemViewHolder(View v) {
            super(v);
            tvCodigoDescricao = v.findViewById(R.id.item_pedido_item_list_tv_codigodescricao);
            tvItem = v.findViewById(R.id.item_pedido_item_list_tv_item);
            tvPreco = v.findViewById(R.id.item_pedido_item_list_tv_preco);
            tvVariacaoPreco = v.findViewById(R.id.item_pedido_item_list_tv_variacao_preco);
            tvVariacaoPrecoPercentual = v.findViewById(R.id.item_pedido_item_list_tv_variacao_preco_percentual);
            tvQuantidade = v.findViewById(R.id.item_pedido_item_list_tv_quantidade);
            tvTotal = v.findViewById(R.id.item_pedido_item_list_tv_total);
            ivContextMenu = v.findViewById(R.id.iv_context_menu);

            //Linha 3
            llLinha3 = v.findViewById(R.id.item_pedido_list_ll_linha3);
            tvPrecoComST = v.findViewById(R.id.item_pedido_item_list_tv_preco_st);
            tvTotalComST = v.findViewById(R.id.item_pedido_item_list_tv_total_st);

            //Linha 4
            llLinha4 = v.findViewById(R.id.item_pedido_list_ll_linha4);
            tvCombo = v.findViewById(R.id.item_pedido_item_list_tv_combo);

            //Linha 5
            llLinha5 = v.findViewById(R.id.item_pedido_list_ll_linha5);
            tvValidade = v.findViewById(R.id.item_pedido_item_list_tv_validade);

            //Linha 6
            llLinha6 = v.findViewById(R.id.item_pedido_list_ll_linha6);
            tvLote = v.findViewById(R.id.item_pedido_item_list_tv_lote);

            //Linha 7
            llLinha7 = v.findViewById(R.id.item_pedido_list_ll_linha7);

            if (ivContextMenu != null) {
                ivContextMenu.setOnClickListener(PedidoItemViewHolder.this);
            }

            // Na operacao 1 o menu so aparece para pedido transmitido que ainda pode ser cancelado
            if (operacao == 1) {
                // INVISIBLE, unlike GONE, keeps the icon's space in the row layout while hiding
                // it.
                if (pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus()) && ConstantesParametros.PERMITE_CANCELAR_PEDIDO_OU_ITEM.equals("S") && (pedido.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao()) || pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao()))) {
                    ivContextMenu.setVisibility(View.VISIBLE);
                } else {
                    ivContextMenu.setVisibility(View.INVISIBLE);
                }
            } else {
                ivContextMenu.setVisibility(View.VISIBLE);
            }

            // A long press on the whole row acts as a click on the menu icon.
            v.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // Clicking the icon programmatically opens the popup anchored to the icon rather than
            // the row. Returning true consumes the long press, so the row's click listener does
            // not also fire when the finger lifts.
            ivContextMenu.callOnClick();
            return true;
        }

        @Override
        public void onClick(View view) {
            // The menu is rebuilt from the XML on every open, so visibility changes below never
            // carry over between opens.
            PopupMenu popup = new PopupMenu(context, view);
            Menu menu = popup.getMenu();
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_context_pedido_itens, menu);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    if (mAoClicarListener != null) {
                        // The chosen menu id and the holder's current adapter position are
                        // forwarded, and the listener resolves the item itself.
                        mAoClicarListener.aoClicarItemContext(item.getItemId(), getAdapterPosition());
                    }
                    return true;
                }
            });

            // A transmitted order hides edit and delete, and it offers cancel only when cancelling
            // is allowed and the order's position is LIBERADO or BLOQUEADO.
            if (pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())) {

                menu.findItem(R.id.menu_context_pedido_itens_editar).setVisible(false);
                menu.findItem(R.id.menu_context_pedido_itens_excluir).setVisible(false);
                menu.findItem(R.id.menu_context_pedido_itens_cancelar).setVisible(false);

                if (ConstantesParametros.PERMITE_CANCELAR_PEDIDO_OU_ITEM.equals("S") && (pedido.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao()) || pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao()))) {
                    menu.findItem(R.id.menu_context_pedido_itens_cancelar).setVisible(true);
                }

            } else {
                // An order not yet transmitted never offers cancel. It also hides delete when the
                // filter's flag for deleting items or lowering quantities is "N".
                menu.findItem(R.id.menu_context_pedido_itens_cancelar).setVisible(false);

                if (filtroProduto.getPermiteExcluirItemBaixarQuantidadeItem().equals("N")) {
                    menu.findItem(R.id.menu_context_pedido_itens_excluir).setVisible(false);
                }
            }

            popup.show();
        }
    }
}
