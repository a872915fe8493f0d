/*
 * Shows the products that can be added to a combo as a RecyclerView list, each row with code and
 * description, packaging, sales unit, stock, commission, price and the quantity already chosen.
 * The constructor decides once whether prices can be shown, from the region and payment plan in
 * the product filter. Each row is then bound from that flag, a global parameter that hides
 * commission, and the filter's list of combo products already in the order. Clicks are sent to the
 * listener held by GenericRecyclerViewAdapter, together with the row's current position and item.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ComboItemProdutoAdapter extends GenericRecyclerViewAdapter<ProdutoBean, ComboItemProdutoAdapter.ProdutoViewHolder> {

    /**
     * Used only as the Context for inflating rows.
     */
    private GenericActivity context;
    /**
     * Fixed in the constructor and never changed afterwards, so a new adapter is needed if the
     * region or payment plan changes.
     */
    private boolean comPrecificacao = false;
    /**
     * Read again on every bind to mark products that are already in the order. It may be null, and
     * every use checks for that.
     */
    private FiltroProduto filtroProduto;

    public ComboItemProdutoAdapter(GenericActivity context, List<ProdutoBean> itens, FiltroProduto filtroProduto) {
        super(itens);
        this.context = context;
        this.filtroProduto = filtroProduto;
        // Prices are shown only when a filter exists and both its region code and its payment plan
        // code are neither null nor empty. For example, region "1" with plan "" gives false, and
        // every row then shows the placeholder price.
        this.comPrecificacao = filtroProduto != null && filtroProduto.getCodigoRegiao() != null && !filtroProduto.getCodigoRegiao().equals("") && filtroProduto.getCodigoPlanoPagamento() != null && !filtroProduto.getCodigoPlanoPagamento().equals("");
    }

    @Override
    public ComboItemProdutoAdapter.ProdutoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_produto_combo_list, parent, false);
        ProdutoViewHolder holder = new ProdutoViewHolder(view);
        // The holder is stored on the view so the click listener can find it and read the position
        // at click time, not the position at bind time, which goes stale as rows are recycled.
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    int posicao = ((ProdutoViewHolder) v.getTag()).getAdapterPosition();
                    // RecyclerView returns NO_POSITION while the holder's item is being removed or
                    // a layout update is pending, and mItens.get would fail on -1, so such clicks
                    // are dropped.
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(v, posicao, mItens.get(posicao));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ProdutoViewHolder holder, int position) {
        // Every field is set in both branches of each check, so a recycled holder never keeps
        // icons or text from an earlier product.
        ProdutoBean produto = mItens.get(position);

        holder.tvCodigoDescricao.setText(String.format("%1$s - %2$s", produto.getCodigo(), produto.getDescricao()));
        holder.tvEmbalagem.setText(produto.getEmbalagem());
        holder.tvUnidadeVenda.setText(produto.getUnidadeVenda());
        holder.tvEstoque.setText(Util.doubleToString(produto.getEstoque()));
        holder.tvComissao.setText(Util.doubleToString(produto.getComissao()));
        // The commission value is still written to the view above. When the parameter is "S",
        // INVISIBLE hides it but keeps its space, so the row layout does not shift.
        if (ConstantesParametros.OCULTA_PERCENTUAL_COMISSAO_PRODUTO.equals("S")) {
            holder.llComissao.setVisibility(View.INVISIBLE);
        } else {
            holder.llComissao.setVisibility(View.VISIBLE);
        }
        // Without a region and payment plan the price is not shown, and the literal placeholder is
        // displayed instead.
        if (comPrecificacao) {
            holder.tvPreco.setText(Util.currToString(produto.getPreco()));
        } else {
            holder.tvPreco.setText("R$ -");
        }

        // A null stock hides the out-of-stock icon, and only zero or a negative value shows it.
        // For example, a stock of 0.0 shows the icon and 3.0 hides it.
        if (produto.getEstoque() != null && produto.getEstoque() <= 0) {
            holder.ivSemEstoque.setVisibility(View.VISIBLE);
        } else {
            holder.ivSemEstoque.setVisibility(View.GONE);
        }

        // produtos do combo ja no pedido sao identificados por "codigo|codigoDesconto"
        if (filtroProduto != null && filtroProduto.getProdutosComboPedido() != null &&
                filtroProduto.getProdutosComboPedido().indexOf(produto.getCodigo() + "|" + produto.getCodigoDesconto3306()) != -1) {
            holder.ivMarcado.setVisibility(View.VISIBLE);
        } else {
            holder.ivMarcado.setVisibility(View.INVISIBLE);
        }

        // A selected quantity of zero or less shows "-" rather than a number.
        if (produto.getQuantidadeSelecionada3306() <= 0) {
            holder.tvQuantidadePedido.setText("-");
        } else {
            holder.tvQuantidadePedido.setText(Util.doubleToString(produto.getQuantidadeSelecionada3306()));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing when the list is null.
        return (mItens != null ? mItens.size() : 0);
    }

    /**
     * Finds every child view once, when the row is created, so binding only sets values.
     */
    public class ProdutoViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvEmbalagem;
        public AppCompatTextView tvUnidadeVenda;
        public AppCompatTextView tvEstoque;
        public LinearLayout llComissao;
        public AppCompatTextView tvComissao;
        public AppCompatTextView tvPreco;
        public AppCompatTextView tvQuantidadePedido;
        public AppCompatImageView ivSemEstoque;
        public AppCompatImageView ivMarcado;
        public View vwDivider;

        public ProdutoViewHolder(View view) {
            super(view);

            tvCodigoDescricao        = view.findViewById(R.id.item_produto_combo_list_tv_codigodescricao);
            tvEmbalagem              = view.findViewById(R.id.item_produto_combo_list_tv_embalagem);
            tvUnidadeVenda           = view.findViewById(R.id.item_produto_combo_list_tv_unidadevenda);
            tvEstoque                = view.findViewById(R.id.item_produto_combo_list_tv_estoque);
            llComissao               = view.findViewById(R.id.item_produto_combo_list_ll_comissao);
            tvComissao               = view.findViewById(R.id.item_produto_combo_list_tv_comissao);
            tvPreco                  = view.findViewById(R.id.item_produto_combo_list_tv_preco);
            tvQuantidadePedido       = view.findViewById(R.id.item_produto_combo_list_tv_quantidade);
            ivSemEstoque             = view.findViewById(R.id.item_produto_combo_list_iv_semestoque);
            ivMarcado                = view.findViewById(R.id.item_produto_combo_list_iv_marcado);
            vwDivider                = view.findViewById(R.id.vw_divider);
        }
    }
}
