/*
 * Shows a product's quantity-range discounts as a read-only RecyclerView list. Each row shows the
 * discount code, the validity dates, the percentage, the minimum and maximum quantity and the
 * apply-discount flag.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Desconto561;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class Desconto561ProdutoAdapter extends GenericRecyclerViewAdapter<Desconto561, Desconto561ProdutoAdapter.Desconto561ProdutoViewHolder> {

    private Context context;
    /**
     * Keeps its own reference to the list given to the constructor, while binding and counting
     * read the inherited mItens.
     */
    private List<Desconto561> itens;

    public Desconto561ProdutoAdapter(Context context, List<Desconto561> itens) {
        super(itens);
        this.context = context;
        this.itens = itens;
    }

    @Override
    public Desconto561ProdutoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No click listener is attached here, so tapping a discount row does nothing.
        View view = LayoutInflater.from(context).inflate(R.layout.item_desconto561_list, parent, false);
        Desconto561ProdutoViewHolder holder = new Desconto561ProdutoViewHolder(view);
        // The tag holds the holder, as in the other adapters, though nothing in this class reads
        // it back.
        view.setTag(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(Desconto561ProdutoViewHolder holder, int position) {
        Desconto561 item = mItens.get(position);

        // Formatting with "%1$s" turns the discount code into its string form, whatever its type.
        holder.tvCodigo.setText(String.format("%1$s", item.getCodigoDesconto()));
        // Both dates go through Util.dateFormat with the dd/MM/yyyy pattern, so they show day
        // first.
        holder.tvDtInicio.setText(Util.dateFormat("dd/MM/yyyy", item.getDataInicio()));
        holder.tvDtFim.setText(Util.dateFormat("dd/MM/yyyy", item.getDataFim()));
        holder.tvDesconto.setText(Util.doubleToString(item.getPercentualDesconto()));
        // The quantity bounds are shown as sent, through Util.doubleToString, without checking
        // that the minimum is below the maximum.
        holder.tvQtdMinima.setText(Util.doubleToString(item.getQtdeInicio()));
        holder.tvQtdMaxima.setText(Util.doubleToString(item.getQtdeFim()));
        // The flag is shown as raw text, without decoding.
        holder.tvAplicaDesconto.setText(item.getAplicaDesconto());
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing when the list is null.
        return (mItens != null ? mItens.size() : 0);
    }

    public class Desconto561ProdutoViewHolder extends RecyclerView.ViewHolder	{

        public AppCompatTextView tvCodigo;
        public AppCompatTextView tvDtInicio;
        public AppCompatTextView tvDtFim;
        public AppCompatTextView tvDesconto;
        public AppCompatTextView tvQtdMinima;
        public AppCompatTextView tvQtdMaxima;
        public AppCompatTextView tvAplicaDesconto;
        public View vwDivider;

        public Desconto561ProdutoViewHolder(View view) {
            super(view);

            tvCodigo = (AppCompatTextView) view.findViewById(R.id.item_desconto561_list_tv_codigo);
            tvDtInicio = (AppCompatTextView) view.findViewById(R.id.item_desconto561_list_tv_inicio);
            tvDtFim = (AppCompatTextView) view.findViewById(R.id.item_desconto561_list_tv_fim);
            tvDesconto = (AppCompatTextView) view.findViewById(R.id.item_desconto561_list_tv_desconto);
            tvQtdMinima = (AppCompatTextView) view.findViewById(R.id.item_desconto561_list_tv_qtd_minima);
            tvQtdMaxima = (AppCompatTextView) view.findViewById(R.id.item_desconto561_list_tv_qtd_maxima);
            tvAplicaDesconto = (AppCompatTextView) view.findViewById(R.id.item_desconto561_list_tv_aplicadesconto);
            vwDivider = view.findViewById(R.id.vw_divider);
        }
    }
}
