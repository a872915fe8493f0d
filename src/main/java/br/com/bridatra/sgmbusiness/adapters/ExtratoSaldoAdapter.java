/*
 * Shows a list of balance-statement entries in a RecyclerView. Each row has a date, history,
 * previous balance, credit or debit, current balance and an expandable detail area with order,
 * client and product. The entries live in the inherited mItens list. Tapping a row flips that
 * entry's expanded flag and asks the whole list to rebind, and onBindViewHolder then reads the
 * flag to show or hide the detail area and pick the arrow icon. The expansion state is kept on the
 * data objects, not on the views, so it survives view recycling.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.ExtratoSaldoRCA;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ExtratoSaldoAdapter extends GenericRecyclerViewAdapter<ExtratoSaldoRCA, ExtratoSaldoAdapter.ExtratoSaldoViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;

    /**
     * Caches each inflated row's child views once, so binding does not repeat the findViewById
     * lookups.
     */
    public class ExtratoSaldoViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvData;
        public AppCompatTextView tvHistorico;
        public AppCompatTextView tvSaldoAnterior;
        public AppCompatTextView tvCreditoDebito;
        public AppCompatTextView tvSaldoAtual;
        public AppCompatTextView tvPedido;
        public AppCompatTextView tvCliente;
        public AppCompatTextView tvProduto;
        /**
         * Detail area toggled by the entry's expanded flag; ivExpanded shows the matching arrow.
         */
        public LinearLayout llExpanded;
        public AppCompatImageView ivExpanded;

        public ExtratoSaldoViewHolder(View itemView) {
            super(itemView);

            tvData           = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_data);
            tvHistorico      = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_historico);
            tvSaldoAnterior  = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_saldo_anterior);
            tvCreditoDebito  = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_credito_debito);
            tvSaldoAtual     = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_saldo_atual);
            tvPedido         = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_pedido);
            tvCliente        = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_cliente);
            tvProduto        = itemView.findViewById(R.id.item_extrato_saldo_item_list_tv_produto);
            llExpanded       = itemView.findViewById(R.id.item_extrato_saldo_list_ll_expansible);
            ivExpanded       = itemView.findViewById(R.id.item_extrato_saldo_item_list_iv_expanded);
        }
    }

    public ExtratoSaldoAdapter(Context context, List<ExtratoSaldoRCA> itens) {
        super(itens);
        this.context = context;
    }

    @Override
    public ExtratoSaldoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;

        itemView = LayoutInflater.from(context).inflate(R.layout.item_extrato_saldo_list, parent, false);

        ExtratoSaldoViewHolder extratoSaldoViewHolder = new ExtratoSaldoViewHolder(itemView);
        // The holder is stored as the view's tag so the shared click listener can find which
        // holder, and hence which position, was tapped.
        itemView.setTag(extratoSaldoViewHolder);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ExtratoSaldoViewHolder extratoSaldoViewHolder = (ExtratoSaldoViewHolder) view.getTag();

                int posicao = extratoSaldoViewHolder.getPosition();

                // Toggles the flag on the data item itself; with notifyDataSetChanged below, every
                // visible row is rebound, so the tapped row redraws open or closed.
                mItens.get(posicao).setExpanded(!mItens.get(posicao).isExpanded());

                notifyDataSetChanged();
            }
        });

        return extratoSaldoViewHolder;
    }

    @Override
    public void onBindViewHolder(ExtratoSaldoViewHolder holder, int position) {
        ExtratoSaldoRCA extratoSaldoRCA = mItens.get(position);

        holder.tvData.setText(Util.dateFormat("dd/MM/yyyy", extratoSaldoRCA.getData()));
        holder.tvHistorico.setText(getText(extratoSaldoRCA.getHistorico()));

        // Currency text has "R$" and every space removed, so a string such as "R$ 10,00" is shown
        // as "10,00"; the two lines below do the same.
        holder.tvSaldoAnterior.setText(Util.currToString(extratoSaldoRCA.getSaldoAnterior()).replace("R$", "").replace(" ", ""));
        holder.tvCreditoDebito.setText(Util.currToString(extratoSaldoRCA.getValorDebitoCredito()).replace("R$", "").replace(" ", ""));
        holder.tvSaldoAtual.setText(Util.currToString(extratoSaldoRCA.getSaldoAtual()).replace("R$", "").replace(" ", ""));

        holder.tvPedido.setText(getText(extratoSaldoRCA.getPedido()));

        // A client is shown as code-name only when the code is present and positive; a null or
        // zero code shows a single dash.
        if (extratoSaldoRCA.getCodigoCliente() != null && extratoSaldoRCA.getCodigoCliente() > 0) {
            holder.tvCliente.setText(getText(extratoSaldoRCA.getCodigoCliente()) + "-" + getText(extratoSaldoRCA.getCliente()));
        } else {
            holder.tvCliente.setText("-");
        }
        holder.tvProduto.setText(getText(extratoSaldoRCA.getCodigoProduto()) + "-" + getText(extratoSaldoRCA.getDescricaoProduto()));

        // Both branches set visibility and icon, so a recycled row never keeps the previous
        // entry's state.
        if (extratoSaldoRCA.isExpanded()) {
            holder.llExpanded.setVisibility(View.VISIBLE);
            holder.ivExpanded.setImageResource(R.drawable.ic_seta_baixo_cinza);
        } else {
            holder.llExpanded.setVisibility(View.GONE);
            holder.ivExpanded.setImageResource(R.drawable.ic_seta_cima_cinza);
        }

    }

    @Override
    public int getItemCount() {

        return (mItens != null ? mItens.size() : 0);
    }
}
