/*
 * Shows a summary of cut order items: for each ResumoCortePedidoBean row it shows the product, the
 * order, the client, and the ordered, invoiced and cut quantities. Rows come from one layout.
 * Binding formats the texts through getText and the Util helpers, and the cut quantity is computed
 * here instead of read from the bean. Each view stores its holder as its tag, so the click handler
 * can recover the current position and pass the item to the inherited listener.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ResumoCortePedidoBean;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ResumoCortePedidoAdapter extends GenericRecyclerViewAdapter<ResumoCortePedidoBean, ResumoCortePedidoAdapter.ResumoCortePedidoViewHolder> {

    private Context context;
    private EmbalagemProdutoBO embalagemProdutoBO;
    private ProdutoBO produtoBO;

    public ResumoCortePedidoAdapter(Context context, List<ResumoCortePedidoBean> itens) {
        super(itens);
        this.embalagemProdutoBO = new EmbalagemProdutoBO();
        this.produtoBO = new ProdutoBO();
        this.context = context;
    }

    @Override
    public ResumoCortePedidoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resumo_corte_pedido_item, parent, false);
        ResumoCortePedidoAdapter.ResumoCortePedidoViewHolder holder = new ResumoCortePedidoAdapter.ResumoCortePedidoViewHolder(view);
        view.setTag(holder);
        // Set once per created view; the listener is checked at click time, so it may be
        // registered after the rows are built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null){
                    // Uses the holder's position at click time, so recycled rows pass the item
                    // they currently display.
                    int position = ((ResumoCortePedidoViewHolder)view.getTag()).getPosition();
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ResumoCortePedidoAdapter.ResumoCortePedidoViewHolder holder, int position) {
        ResumoCortePedidoBean itemBean = mItens.get(position);
        // Product code and description are shown in one text view, joined with "- ", in the same
        // way as the client code and name below.
        holder.tvCodigoDescricao.setText(getText(itemBean.getCodigoProduto())+"- "+getText(itemBean.getDescricaoProduto()));
        holder.tvPedido.setText(getText(itemBean.getCodigoPedidoRCA()));
        holder.tvCliente.setText(getText(itemBean.getCodigoCliente())+ "- "+getText(itemBean.getRazaoSocialCliente()));
        // The ordered and invoiced quantities are shown as stored, through Util.doubleToString,
        // without the fallback applied to the cut value below.
        holder.tvQtdPedido.setText(Util.doubleToString(itemBean.getQuantidade()));
        holder.tvQtdFaturado.setText(Util.doubleToString(itemBean.getQuantidadeFaturada()));
        // The cut quantity is ordered minus invoiced, with Util.coalesce given 0D as the fallback
        // for each before subtracting. Ordered 10 and invoiced 7.5 give 2.5, and ordered 10 and
        // invoiced 10 give 0.
        holder.tvQtdCorte.setText(Util.doubleToString(Util.coalesce(itemBean.getQuantidade(), 0D) - Util.coalesce(itemBean.getQuantidadeFaturada(), 0D)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Holds the six text views of a row, found once when the holder is created and reused on every
     * bind.
     */
    public class ResumoCortePedidoViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvPedido;
        public AppCompatTextView tvCliente;
        public AppCompatTextView tvQtdPedido;
        public AppCompatTextView tvQtdFaturado;
        public AppCompatTextView tvQtdCorte;

        public ResumoCortePedidoViewHolder(View itemView) {
            super(itemView);
            tvCodigoDescricao = itemView.findViewById(R.id.item_resumo_corte_pedido_list_tv_codigodescricao);
            tvPedido = itemView.findViewById(R.id.item_resumo_corte_pedido_list_tv_pedido);
            tvCliente = itemView.findViewById(R.id.item_resumo_corte_pedido_list_tv_cliente);
            tvQtdPedido = itemView.findViewById(R.id.item_resumo_corte_pedido_list_tv_qtd_pedido);
            tvQtdFaturado = itemView.findViewById(R.id.item_resumo_corte_pedido_list_tv_qtd_faturada);
            tvQtdCorte = itemView.findViewById(R.id.item_resumo_corte_pedido_list_tv_qtd_corte);
        }
    }
}
