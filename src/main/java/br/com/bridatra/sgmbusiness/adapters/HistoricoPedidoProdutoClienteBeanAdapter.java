/*
 * Shows order history rows of HistoricoPedidoProdutoClienteBean, each with order number, order
 * date, delivery date, package, sale unit, invoiced quantity, table price, sale price and line
 * total. As in the other order history lists, the "tipolista.historicopedidos" preference (default
 * "L") is read once in the constructor. It chooses the list or card row layout and hides the
 * divider on cards. A row tap is passed to mAoClicarListener.aoClicar with the row's item, and
 * there is no context menu or long press handling.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.HistoricoPedidoProdutoClienteBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class HistoricoPedidoProdutoClienteBeanAdapter extends GenericRecyclerViewAdapter<HistoricoPedidoProdutoClienteBean, HistoricoPedidoProdutoClienteBeanAdapter.HistoricoPedidoProdutoClienteBeanViewHolder> {
    private GenericActivity context;

    public HistoricoPedidoProdutoClienteBeanAdapter(GenericActivity context, List<HistoricoPedidoProdutoClienteBean> itensAtendimento) {
        super(itensAtendimento);
        this.context = context;
        // Same preference key as the other order history adapters, so one saved setting picks list
        // or card rows for all of them; any value other than "L" gives cards.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.historicopedidos", "L");
    }

    @Override
    public HistoricoPedidoProdutoClienteBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (tipoLista.equals("L"))
        {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_historico_pedido_produto_cliente_item_list, parent, false);
        }
        else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_historico_pedido_produto_cliente_item_list_card, parent, false);
        }

        HistoricoPedidoProdutoClienteBeanViewHolder vh = new HistoricoPedidoProdutoClienteBeanViewHolder(view);
        // Stored so the click listener below can get the holder back from the clicked view.
        view.setTag(vh);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(mAoClicarListener != null) {
                    HistoricoPedidoProdutoClienteBeanViewHolder vh = (HistoricoPedidoProdutoClienteBeanViewHolder) v.getTag();
                    // Read when the tap happens, because recycled holders are rebound to other
                    // positions after creation.
                    int position = vh.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(HistoricoPedidoProdutoClienteBeanViewHolder holder, int position) {
        // Values are converted to text on every bind, since a recycled holder still shows the
        // previous row's text until overwritten.
        HistoricoPedidoProdutoClienteBean item = mItens.get(position);

        // Null prices or quantity become 0, so the total below never meets a null and is 0 when
        // either factor is missing.
        Double precoTabela = item.getPrecoTabela() != null ? item.getPrecoTabela() : 0d;
        Double preco = item.getPrecoVenda() != null ? item.getPrecoVenda() : 0d;
        Double quantidade = item.getQuantidadeFaturada() != null ? item.getQuantidadeFaturada() : 0d;

        // Sale price times invoiced quantity; the table price does not enter the total. For
        // example 4 units at 1.25 give 5.00.
        Double total = quantidade * preco;

        holder.tvNumeroPedido.setText(Util.getString(""+item.getNumeroPedido(), ""));
        // Order and delivery dates use the same day/month/four-digit-year pattern.
        holder.tvData.setText(Util.dateFormat("dd/MM/yyyy", item.getDataHoraPedido()));
        holder.tvDataEntrega.setText(Util.dateFormat("dd/MM/yyyy", item.getDataEntrega()));

        holder.edEmbalagem.setText(Util.getString(item.getEmbalagem(), ""));
        holder.edUnidadeVenda.setText(Util.getString(item.getUnidadeVenda(), ""));

        // Quantity goes through Util.quantidadeDoubleToString, and both prices and the total
        // through Util.precoVendaToString.
        holder.edQuantidade.setText(Util.quantidadeDoubleToString(quantidade));
        holder.edPrecoTabela.setText(Util.precoVendaToString(precoTabela));
        holder.edPrecoVenda.setText(Util.precoVendaToString(preco));
        holder.edTotal.setText(Util.precoVendaToString(total));

        // Card rows hide the divider; list rows leave it as the layout sets it.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Only looks up the row's views; taps are handled by the listener set in onCreateViewHolder.
     */
    public class HistoricoPedidoProdutoClienteBeanViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvNumeroPedido;
        public AppCompatTextView tvData;
        public AppCompatTextView tvDataEntrega;

        public AppCompatTextView edEmbalagem;
        public AppCompatTextView edUnidadeVenda;
        public AppCompatTextView edQuantidade;
        public AppCompatTextView edPrecoTabela;
        public AppCompatTextView edPrecoVenda;
        public AppCompatTextView edTotal;

        public View vwDivider;

        public HistoricoPedidoProdutoClienteBeanViewHolder(View itemView) {
            super(itemView);

            tvNumeroPedido = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_numeropedido);
            tvData = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_data);
            tvDataEntrega = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_dataentrega);

            edEmbalagem = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_embalagem);
            edUnidadeVenda = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_unidadevenda);
            edQuantidade = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_quantidade);
            edPrecoTabela = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_precotabela);
            edPrecoVenda = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_precovenda);
            edTotal = itemView.findViewById(R.id.item_historico_pedido_produto_cliente_item_list_tv_total);

            vwDivider = itemView.findViewById(R.id.vw_divider);
        }
    }
}
