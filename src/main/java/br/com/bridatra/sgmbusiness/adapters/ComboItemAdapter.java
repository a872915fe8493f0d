/*
 * Lists the product lines of a combo in a RecyclerView. Every row shows code and description,
 * stock, price and an out-of-stock icon. When estaEmPedido is set, the row also shows the quantity
 * already ordered, the discount percentage, the discounted unit price, the line total and a
 * validity warning. All of these are derived from the ProdutoBean list, matched on the trimmed
 * product code. Clicks reach mAoClicarListener with the row's current adapter position, which is
 * read from the holder stored in the view's tag.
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
import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.OptionalDouble;
import com.annimon.stream.Stream;

import java.util.List;

public class ComboItemAdapter extends GenericRecyclerViewAdapter<DescontoItem3306Bean, ComboItemAdapter.DescontoItem3306BeanViewHolder> {

    private Context context;
    /**
     * These are products chosen in the order. For each row with a matching code, they supply
     * getQuantidadeSelecionada3306 and getPercentualDesconto3306.
     */
    private List<ProdutoBean> itensPedidoCombo;
    /**
     * Fixed at construction. When false, the four order-only lines are hidden with GONE and only
     * browsing data is bound.
     */
    private boolean estaEmPedido;

    public ComboItemAdapter(Context context, List<DescontoItem3306Bean> itens, List<ProdutoBean> itensPedidoCombo, boolean estaEmPedido) {
        super(itens);
        this.context = context;
        this.itensPedidoCombo = itensPedidoCombo;
        this.estaEmPedido =  estaEmPedido;
    }

    public class DescontoItem3306BeanViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvCodigoDescricao, tvEstoque, tvPreco, tvDesconto, tvPrecoComDesconto, tvQuantidadePedido, tvTotal, tvQuantidadeSugerida;
        public AppCompatImageView ivSemEstoque, ivInvalido;
        public LinearLayout llLinha3QuantidadePedido, llLinhaIcones, llLinhaPreco, llLinhaDesconto;
        public AppCompatImageView ivMarcado;
        public View vwDivider;

        public DescontoItem3306BeanViewHolder(View view) {
            super(view);

            tvCodigoDescricao = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_codigodescricao);
            tvEstoque = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_estoque);
            tvPreco = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_preco);
            tvDesconto = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_desconto);
            tvPrecoComDesconto = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_preco_desconto);
            tvQuantidadePedido = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_qtd_pedido);
            tvTotal = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_total);
            tvQuantidadeSugerida = (AppCompatTextView) view.findViewById(R.id.item_combo_item_list_tv_qtd_sugerida);

            ivSemEstoque = (AppCompatImageView) view.findViewById(R.id.item_combo_item_list_iv_semestoque);
            ivInvalido = (AppCompatImageView) view.findViewById(R.id.item_combo_item_list_iv_invalido);

            llLinha3QuantidadePedido = (LinearLayout) view.findViewById(R.id.item_combo_item_list_ll_linha3);
            llLinhaIcones  = (LinearLayout) view.findViewById(R.id.item_combo_item_list_ll_icones);
            llLinhaPreco  = (LinearLayout) view.findViewById(R.id.item_combo_item_list_ll_preco);
            llLinhaDesconto  = (LinearLayout) view.findViewById(R.id.item_combo_item_list_ll_desconto);

            ivMarcado = (AppCompatImageView) view.findViewById(R.id.item_combo_item_list_iv_marcado);

            vwDivider = (View)view.findViewById(R.id.vw_divider);
        }
    }

    @Override
    public DescontoItem3306BeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_combo_item_list, parent, false);

        DescontoItem3306BeanViewHolder avh = new DescontoItem3306BeanViewHolder(view);

        // Holder as tag so the listener can read the adapter position live when clicked.
        view.setTag(avh);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mAoClicarListener != null) {
                    int posicao = ((DescontoItem3306BeanViewHolder)view.getTag()).getAdapterPosition();
                    // The click is ignored while the row has no adapter position, such as during
                    // removal.
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }

                    mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao));
                }
            }
        });

        return avh;
    }

    @Override
    public void onBindViewHolder(DescontoItem3306BeanViewHolder holder, int position) {
        DescontoItem3306Bean item3306 = mItens.get(position);

        // Descricao e preco comum a todos os modos
        holder.tvCodigoDescricao.setText(String.format("%1$s - %2$s", item3306.getCodigoProduto(), item3306.getDescricaoProduto()));
        holder.tvEstoque.setText(Util.doubleToString(item3306.getEstoque()));
        holder.tvPreco.setText(Util.currToString(item3306.getPreco()));

        // Se estiver em modo de pedido
        if (estaEmPedido) {

            // Starts at zero, so with no order list the row shows "-" and no mark. For example,
            // two order lines for the same product with 2 and 3 selected add up to 5.
            Double quantidadePedido = 0.0;

            // Somar a quantidade selecionada no pedido para este produto
            if (itensPedidoCombo != null && itensPedidoCombo.size() > 0)
                quantidadePedido = Stream.of(itensPedidoCombo)
                        .filter(produto -> produto.getCodigoPrincipal().trim().equals(item3306.getCodigoProduto().trim()))
                        .mapToDouble(produto -> (produto.getQuantidadeSelecionada3306()))
                        .sum();

            // All four order lines are made visible explicitly, because the layout may hide them.
            holder.llLinha3QuantidadePedido.setVisibility(View.VISIBLE);
            holder.llLinhaIcones.setVisibility(View.VISIBLE);
            holder.llLinhaPreco.setVisibility(View.VISIBLE);
            holder.llLinhaDesconto.setVisibility(View.VISIBLE);

            // A total of zero or below shows "-" instead of a number.
            if (quantidadePedido <= 0)
                holder.tvQuantidadePedido.setText("-");
            else
                holder.tvQuantidadePedido.setText(Util.doubleToString(quantidadePedido));

            // Colocar verdinho se a quantidade for > 0 no pedido
            if (quantidadePedido  > 0.0D) {
                holder.ivMarcado.setVisibility(View.VISIBLE);
            }
            else {
                holder.ivMarcado.setVisibility(View.INVISIBLE);
            }

            // Procurar desconto e qtd > 0 no pedido
            Double percentualDescontoPedido = 0.0D;

            if (itensPedidoCombo != null && itensPedidoCombo.size() > 0) {
                try {
                    // Takes the discount of the first matching order line that has a positive
                    // quantity, and ignores later matches. For example, lines (qty 0, 10%) and
                    // (qty 2, 5%) give 5%. Unlike the sum above, this search is inside a try, so a
                    // failure logs and leaves 0%.
                    OptionalDouble od =  Stream.of(itensPedidoCombo)
                            .filter(produto -> produto.getCodigoPrincipal().trim().equals(item3306.getCodigoProduto().trim()))
                            .filter(produto -> produto.getQuantidadeSelecionada3306() > 0.0)
                            .mapToDouble(produto -> produto.getPercentualDesconto3306())
                            .findFirst();

                    if (od.isPresent())
                        percentualDescontoPedido = od.getAsDouble();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            holder.tvDesconto.setText(Util.doubleToString(percentualDescontoPedido));


            // For example, price 20.00 with 10% gives 20 - 2 = 18.00.
            Double precoComDesconto = item3306.getPreco() - (item3306.getPreco() * (percentualDescontoPedido/100D));

            holder.tvPrecoComDesconto.setText(Util.currToString(precoComDesconto));


            // Multiplies by the summed quantity of all matching lines but uses only the first
            // line's discount. For example, 18.00 × 5 = 90.00.
            Double total =  precoComDesconto * quantidadePedido;

            holder.tvTotal.setText(Util.currToString(total));

            // A null valido counts as valid. Only a trimmed "N" shows the suggested quantity and
            // the invalid icon.
            boolean existeAtributoInvalido = item3306.getValido() == null ? false : true;

            if (existeAtributoInvalido && item3306.getValido().trim().equals("N")) {

                holder.tvQuantidadeSugerida.setVisibility(View.VISIBLE);
                holder.tvQuantidadeSugerida.setText("Sugerida: " + Util.doubleToString(item3306.getQuantidadeSugerida()));

                holder.ivInvalido.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE keeps the row's height. Resetting the text to "0" stops a recycled
                // holder from carrying an earlier suggestion.
                holder.tvQuantidadeSugerida.setVisibility(View.INVISIBLE);
                holder.tvQuantidadeSugerida.setText("0");
                holder.ivInvalido.setVisibility(View.INVISIBLE);
            }

        }
        else {
            // GONE collapses the order-only lines. In this mode ivMarcado, ivInvalido and
            // tvQuantidadeSugerida keep whatever state the layout gives them.
            holder.llLinha3QuantidadePedido.setVisibility(View.GONE);
            holder.llLinhaIcones.setVisibility(View.GONE);
            holder.llLinhaPreco.setVisibility(View.GONE);
            holder.llLinhaDesconto.setVisibility(View.GONE);
        }

        // Depois posicionar o Sem Estoque, sempre, mesmo

        if (item3306.getEstoque() != null && item3306.getEstoque() <= 0D)
            holder.ivSemEstoque.setVisibility(View.VISIBLE);
        else
            holder.ivSemEstoque.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // A null item list reports zero rows.
        return mItens != null ? mItens.size(): 0;
    }
}
