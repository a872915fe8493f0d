/*
 * Lists an order's items for an event screen, comparing what was ordered with what was invoiced.
 * Each row shows the code and description, item number, ordered quantity, invoiced quantity, the
 * cut quantity (ordered minus invoiced) and the return message. onCreateViewHolder attaches a tap
 * listener that passes the row's position and item to the inherited listener. onBindViewHolder
 * queries product and packaging only for items that have a packaging code.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.dao.dados.EmbalagemProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class PedidoItemEventoAdapter extends GenericRecyclerViewAdapter<PedidoItem, PedidoItemEventoAdapter.PedidoItemViewHolder> {

    private Context context;

    /**
     * The BO objects are queried during binding only for items with a packaging code.
     */
    private EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();
    private ProdutoBO produtoBO = new ProdutoBO();

    public PedidoItemEventoAdapter(Context context, List<PedidoItem> itens) {
        super(itens);
        this.context = context;
    }


    @Override
    public PedidoItemEventoAdapter.PedidoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pedido_item_evento_list, parent, false);
        PedidoItemEventoAdapter.PedidoItemViewHolder avh = new PedidoItemEventoAdapter.PedidoItemViewHolder(view);
        // The holder is kept as the view's tag so the shared click listener can get the current
        // adapter position from the tapped view.
        view.setTag(avh);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    PedidoItemEventoAdapter.PedidoItemViewHolder avh = (PedidoItemEventoAdapter.PedidoItemViewHolder) v.getTag();
                    // NO_POSITION means the holder is no longer bound to an item, for example
                    // during removal, so the tap is ignored instead of indexing the list.
                    int position = avh.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return avh;
    }

    @Override
    public void onBindViewHolder(PedidoItemEventoAdapter.PedidoItemViewHolder holder, int position) {
        PedidoItem o = mItens.get(position);

        StringBuilder sb = new StringBuilder();
        sb.append(getText(o.getCodigoProduto())).append("- ").append(getText(o.getDescricaoProduto()));
        holder.tvCodigoDescricao.setText(sb.toString());

        sb = new StringBuilder();
        sb.append(getText(o.getItem()));
        holder.tvItem.setText(sb.toString());

        // Packaged items get two lines: the packed quantity with the package unit, then the
        // quantity with packaging and the product's sales unit, or "-" when the product is not
        // found.
        if(o.getCodigoAuxiliarEmbalagem() != null && !o.getCodigoAuxiliarEmbalagem().equals("")){
            Produto produto =  produtoBO.procurarPorColunaEq(ProdutoDao.Properties.Codigo, o.getCodigoProduto());
            EmbalagemProduto embalagemProduto = embalagemProdutoBO.procurarPorColunaEq(EmbalagemProdutoDao.Properties.CodigoAuxiliar, o.getCodigoAuxiliarEmbalagem());
            String embalagem = embalagemProduto != null && embalagemProduto.getUnidade() != null && !embalagemProduto.getUnidade().equals("") ? embalagemProduto.getUnidade() : "";
            String unidadeVenda = produto != null ? produto.getUnidadeVenda() : "-";

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format("%s %s\n(%s %s)", Util.doubleToString(o.getQuantidade()), embalagem, o.getQuantidadeComEmbalagem(), unidadeVenda));
            holder.tvQtdPedido.setText(stringBuilder.toString());
        } else {
            holder.tvQtdPedido.setText(Util.doubleToString(o.getQuantidade()));
        }

        holder.tvQtdFaturado.setText(Util.doubleToString(o.getQuantidadeFaturada()));

        // The cut is the quantity with packaging minus the invoiced quantity, with null counted as
        // 0. For example, 24 ordered and 20 invoiced gives 4, and 24 ordered with nothing invoiced
        // yet gives 24.
        Double diferenca = Util.coalesce(o.getQuantidadeComEmbalagem(), 0d) - Util.coalesce(o.getQuantidadeFaturada(), 0d);
        holder.tvQtdCorte.setText(Util.doubleToString(diferenca));

        holder.tvMensagem.setText(o.getObservacaoRetorno());
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty.
        return mItens != null ? mItens.size() : 0;
    }

    public class PedidoItemViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvItem;
        public AppCompatTextView tvQtdPedido;
        public AppCompatTextView tvQtdFaturado;
        public AppCompatTextView tvQtdCorte;
        public AppCompatTextView tvMensagem;

        public PedidoItemViewHolder(View v) {
            super(v);
            tvCodigoDescricao = v.findViewById(R.id.item_pedido_item_evento_list_tv_codigodescricao);
            tvItem = v.findViewById(R.id.item_pedido_item_evento_list_tv_item);
            tvQtdPedido = v.findViewById(R.id.item_pedido_item_evento_list_tv_qtd_pedido);
            tvQtdFaturado = v.findViewById(R.id.item_pedido_item_evento_list_tv_qtd_faturada);
            tvQtdCorte = v.findViewById(R.id.item_pedido_item_evento_list_tv_qtd_corte);
            tvMensagem = v.findViewById(R.id.item_pedido_item_evento_list_tv_mensagem);
        }
    }
}
