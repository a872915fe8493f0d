/*
 * Shows a customer's past orders in a RecyclerView, one row per HistoricoPedido with order number,
 * date, value and a coloured status label. The saved preference "tipolista.historicopedidos"
 * (default "L") is read once in the constructor. It decides both which row layout
 * onCreateViewHolder inflates and whether onBindViewHolder hides the divider. A tap on a row goes
 * to mAoClicarListener.aoClicar with that row's item. The row's menu icon, or a long press while
 * that icon is visible, opens a popup whose choice goes to aoClicarItemContext with the menu item
 * id and the adapter position, and the icon is visible only while the given Pedido is open.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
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
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class HistoricoPedidoAdapter extends GenericRecyclerViewAdapter<HistoricoPedido, HistoricoPedidoAdapter.HistoricoPedidoViewHolder> {
    private Context context;
    /**
     * The order whose status decides whether rows offer the context menu; when it is null the icon
     * is hidden on every row.
     */
    private Pedido pedido;

    public HistoricoPedidoAdapter(Context context, List<HistoricoPedido> itensAtendimento, Pedido pedido) {
        super(itensAtendimento);
        this.context = context;
        this.pedido = pedido;

        // "L" selects the list layout; any other stored value selects the card layout.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.historicopedidos", "L");
    }

    @Override
    public HistoricoPedidoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (tipoLista.equals("L"))
        {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_cliente_detalhe_historicopedido_list, parent, false);
        }
        else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_cliente_detalhe_historicopedido_list_card, parent, false);
        }

        // The holder is stored as the view's tag so the click listener below can get it back from
        // the clicked view and read the position the row holds at that moment.
        HistoricoPedidoViewHolder vh = new HistoricoPedidoViewHolder(view);
        view.setTag(vh);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(mAoClicarListener != null) {
                    HistoricoPedidoViewHolder vh = (HistoricoPedidoViewHolder) v.getTag();
                    // Read at click time rather than captured when the holder is created, because
                    // the same holder is rebound to other positions as rows are recycled while
                    // scrolling.
                    int position = vh.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(HistoricoPedidoViewHolder holder, int position) {
        HistoricoPedido itemAtendimento = mItens.get(position);

        holder.tvPedido.setText(Util.getString(""+itemAtendimento.getNumeroPedido(), ""));
        // Formats the order date as day, month and four-digit year separated by slashes.
        holder.tvData.setText(Util.dateFormat("dd/MM/yyyy", itemAtendimento.getDataHoraPedido()));
        holder.tvValor.setText(Util.currToString(itemAtendimento.getValorAtendido()));
        // Only the codes F, P, C, L and B set the status text and colour. Any other value,
        // including null, clears the text of tvPosicao.
        if (Util.getString(itemAtendimento.getPosicaoPedido(), "").equals("F")) {
            holder.tvPosicao.setTextColor(context.getResources().getColor(R.color.md_green_A700));
            holder.tvPosicao.setText(context.getString(R.string.faturado).toUpperCase());
        }
        else if (Util.getString(itemAtendimento.getPosicaoPedido(), "").equals("P")) {
            holder.tvPosicao.setTextColor(context.getResources().getColor(R.color.md_blue_A700));
            holder.tvPosicao.setText(context.getString(R.string.pendente).toUpperCase());
        }
        else if (Util.getString(itemAtendimento.getPosicaoPedido(), "").equals("C")) {
            holder.tvPosicao.setTextColor(context.getResources().getColor(R.color.md_red_A700));
            holder.tvPosicao.setText(context.getString(R.string.cancelado).toUpperCase());
        }
        else if (Util.getString(itemAtendimento.getPosicaoPedido(), "").equals("L")) {
            holder.tvPosicao.setTextColor(context.getResources().getColor(R.color.md_blue_grey_900));
            holder.tvPosicao.setText(context.getString(R.string.liberado).toUpperCase());
        }
        else if (Util.getString(itemAtendimento.getPosicaoPedido(), "").equals("B")) {
            holder.tvPosicao.setTextColor(context.getResources().getColor(R.color.md_orange_A700));
            holder.tvPosicao.setText(context.getString(R.string.bloqueado).toUpperCase());
        }
        else {
            holder.tvPosicao.setText("");
        }

        // Shown only when the order exists, has a status and that status equals
        // StatusPedido.ABERTO's. Otherwise the icon is INVISIBLE, which keeps its space so the row
        // does not shift, and a long press then only consumes the press.
        if (pedido != null && pedido.getStatus() != null && pedido.getStatus().equals(StatusPedido.ABERTO.getStatus()))
            holder.ivContextMenu.setVisibility(View.VISIBLE);
        else
            holder.ivContextMenu.setVisibility(View.INVISIBLE);

        // Card rows hide the divider, while list rows keep it as the layout defines it.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Finds the row's views once and serves as the listener for both the menu icon tap and the row
     * long press, so both paths open the same popup.
     */
    public class HistoricoPedidoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppCompatTextView tvPedido;
        public AppCompatTextView tvData;
        public AppCompatTextView tvValor;
        public AppCompatTextView tvPosicao;
        public AppCompatImageView ivContextMenu;
        public View vwDivider;

        public HistoricoPedidoViewHolder(View itemView) {
            super(itemView);

            tvPedido = itemView.findViewById(R.id.item_cliente_detalhe_historicopedido_list_tv_numeropedido);
            tvData = itemView.findViewById(R.id.item_cliente_detalhe_historicopedido_list_tv_data);
            tvValor = itemView.findViewById(R.id.item_cliente_detalhe_historicopedido_list_tv_valor);
            tvPosicao = itemView.findViewById(R.id.item_cliente_detalhe_historicopedido_list_tv_posicao);

            // The listener is attached only if the inflated layout contains a view with this id.
            ivContextMenu = itemView.findViewById(R.id.iv_context_menu);
            if (ivContextMenu != null)
                ivContextMenu.setOnClickListener(this);

            vwDivider = itemView.findViewById(R.id.vw_divider);

            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            // isShown is false while onBindViewHolder has made the icon INVISIBLE, so a long press
            // opens the menu only for open orders. Returning true consumes the long press, so the
            // row's tap listener does not also fire.
            if (ivContextMenu.isShown())
                ivContextMenu.callOnClick();
            return true;
        }

        @Override
        public void onClick(View v) {
            // v is the icon both when it is tapped and when onLongClick calls callOnClick, so the
            // popup is always anchored to the icon.
            PopupMenu popup = new PopupMenu(context, v);
            Menu menu = popup.getMenu();
            MenuInflater menuInflater = popup.getMenuInflater();
            menuInflater.inflate(R.menu.menu_context_historico_pedido, menu);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    if(mAoClicarListener != null) {
                        // getAdapterPosition gives the row's position when the choice is made; the
                        // listener has to map the menu item id to an action itself.
                        mAoClicarListener.aoClicarItemContext(item.getItemId(), getAdapterPosition());
                    }
                    return true;
                }
            });
            popup.show();
        }
    }
}
