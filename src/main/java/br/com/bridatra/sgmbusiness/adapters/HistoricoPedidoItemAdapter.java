/*
 * Lists the items of a past order, each row showing product code and description, package, sale
 * unit, invoiced quantity, table price, sale price and a line total. The constructor reads the
 * "tipolista.historicopedidos" preference (default "L") once. That value chooses between list and
 * card row layouts and hides the divider on cards. Row taps go to mAoClicarListener.aoClicar with
 * the row's item. The menu icon, or a long press on a row whose icon is visible, opens a popup
 * whose choice is passed to aoClicarItemContext with the menu item id and adapter position, and
 * the icon is visible only when the given Pedido has the ABERTO status.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class HistoricoPedidoItemAdapter extends GenericRecyclerViewAdapter<HistoricoPedidoItem, HistoricoPedidoItemAdapter.HistoricoPedidoItemViewHolder> {
    /**
     * Used both as the layout inflater's context and as the popup menu's context.
     */
    private GenericActivity context;
    private Pedido pedido;
    private FiltroProduto filtroProduto;

    public HistoricoPedidoItemAdapter(GenericActivity context, List<HistoricoPedidoItem> itensAtendimento, Pedido pedido,
                                      FiltroProduto filtro) {
        super(itensAtendimento);
        this.context = context;
        // Same preference key as the order history list, so a single saved setting chooses the row
        // layout for both lists.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.historicopedidos", "L");

        this.pedido = pedido;
        this.filtroProduto = filtro;
    }

    @Override
    public HistoricoPedidoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (tipoLista.equals("L"))
        {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_historico_pedido_item_list, parent, false);
        }
        else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_historico_pedido_item_list_card, parent, false);
        }

        HistoricoPedidoItemViewHolder vh = new HistoricoPedidoItemViewHolder(view);
        // Stored so the click listener can recover the holder from the clicked view and read its
        // current position.
        view.setTag(vh);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(mAoClicarListener != null) {
                    HistoricoPedidoItemViewHolder vh = (HistoricoPedidoItemViewHolder) v.getTag();
                    // Taken at click time, since a recycled holder may by then be showing a
                    // different position than when it was created.
                    int position = vh.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(HistoricoPedidoItemViewHolder holder, int position) {
        HistoricoPedidoItem itemHistorico = mItens.get(position);

        // Missing prices and quantity count as zero, so the multiplication below never meets a
        // null and the total is 0 whenever price or quantity is missing.
        Double precoTabela = itemHistorico.getPrecoTabela() != null ? itemHistorico.getPrecoTabela() : 0d;
        Double preco = itemHistorico.getPrecoVenda() != null ? itemHistorico.getPrecoVenda() : 0d;
        Double quantidade = itemHistorico.getQuantidadeFaturada() != null ? itemHistorico.getQuantidadeFaturada() : 0d;

        // The line total uses the sale price and invoiced quantity, not the table price; for
        // example 3 units at 2.50 give 7.50.
        Double total = quantidade * preco;

        // Shows the code and description joined by " - ", each replaced by the fallback passed to
        // Util.getString when needed.
        holder.tvProduto.setText(String.format("%1$s - %2$s",
                Util.getString(itemHistorico.getCodigoProduto(), ""),
                Util.getString(itemHistorico.getDescricaoProduto(), "")));

        holder.edEmbalagem.setText(Util.getString(itemHistorico.getEmbalagem(), ""));

        holder.edUnidadeVenda.setText(Util.getString(itemHistorico.getUnidadeVenda(), ""));

        // Always two decimals using the default locale, so a quantity of 3 shows as 3.00, or 3,00
        // where the comma is the decimal separator.
        holder.edQuantidade.setText(String.format("%1$.2f", quantidade));
        holder.edPrecoTabela.setText(Util.currToString(precoTabela));
        holder.edPrecoVenda.setText(Util.currToString(preco));
        holder.edTotal.setText(Util.currToString(total));

        // The icon is visible only for an existing order whose status equals
        // StatusPedido.ABERTO's. INVISIBLE rather than GONE keeps its space so rows line up.
        if (pedido != null && pedido.getStatus() != null && pedido.getStatus().equals(StatusPedido.ABERTO.getStatus()))
            holder.ivContextMenu.setVisibility(View.VISIBLE);
        else
            holder.ivContextMenu.setVisibility(View.INVISIBLE);

        // Only card rows hide the divider.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Finds the row's views once and handles both the menu icon tap and the row long press, so
     * both open the same popup.
     */
    public class HistoricoPedidoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppCompatTextView tvProduto;

        public AppCompatTextView edEmbalagem;
        public AppCompatTextView edUnidadeVenda;
        public AppCompatTextView edQuantidade;
        public AppCompatTextView edPrecoTabela;
        public AppCompatTextView edPrecoVenda;
        public AppCompatTextView edTotal;

        public AppCompatImageView ivContextMenu;
        public View vwDivider;

        public HistoricoPedidoItemViewHolder(View itemView) {
            super(itemView);

            tvProduto = itemView.findViewById(R.id.item_historico_pedido_item_list_tv_produto);

            edEmbalagem = itemView.findViewById(R.id.item_historico_pedido_item_list_tv_embalagem);
            edUnidadeVenda = itemView.findViewById(R.id.item_historico_pedido_item_list_tv_unidadevenda);
            edQuantidade = itemView.findViewById(R.id.item_historico_pedido_item_list_tv_quantidade);
            edPrecoTabela = itemView.findViewById(R.id.item_historico_pedido_item_list_tv_precotabela);
            edPrecoVenda = itemView.findViewById(R.id.item_historico_pedido_item_list_tv_precovenda);
            edTotal = itemView.findViewById(R.id.item_historico_pedido_item_list_tv_total);

            ivContextMenu = itemView.findViewById(R.id.iv_context_menu);
            // The listener is attached only when the inflated layout has the icon.
            if (ivContextMenu != null)
                ivContextMenu.setOnClickListener(this);

            vwDivider = itemView.findViewById(R.id.vw_divider);
            itemView.setOnLongClickListener(this);

        }

        @Override
        public boolean onLongClick(View v) {
            // The icon is not shown when onBindViewHolder made it INVISIBLE, so the long press
            // opens the menu only for open orders. Returning true stops the row's tap listener
            // from also firing.
            if (ivContextMenu.isShown())
                ivContextMenu.callOnClick();
            return true;
        }

        @Override
        public void onClick(View v) {
            // Anchored to v, which is the icon whether it was tapped directly or clicked through
            // onLongClick.
            PopupMenu popup = new PopupMenu(context, v);
            Menu menu = popup.getMenu();
            MenuInflater menuInflater = popup.getMenuInflater();
            menuInflater.inflate(R.menu.menu_context_historico_pedido_item, menu);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    if(mAoClicarListener != null) {
                        // Passes the chosen menu item id and the row's current adapter position;
                        // mapping the id to an action is left to the listener.
                        mAoClicarListener.aoClicarItemContext(item.getItemId(), getAdapterPosition());
                    }
                    return true;
                }
            });
            popup.show();
        }
    }
}
