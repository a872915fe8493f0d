/*
 * Turns a list of ResumoVendaPesoDiaDetalhe records into RecyclerView rows, each showing one
 * product's sales summary: product, packaging, unit, situation, positivated clients, quantity,
 * average price, sale value, weight and participation. onCreateViewHolder inflates a row and
 * stores its holder as the view tag. A click handler uses that tag to find the row's position and,
 * when the inherited mAoClicarListener is set, passes it the view, position and item from mItens.
 * onBindViewHolder fills the texts from mItens and colors the weight by the item's curve.
 * getItemCount reports how many rows exist.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDiaDetalhe;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ResumoVendaPesoDiaDetalheAdapter extends GenericRecyclerViewAdapter<ResumoVendaPesoDiaDetalhe, ResumoVendaPesoDiaDetalheAdapter.ResumoVendaPesoDiaDetalheViewHolder> {

    /**
     * Set by the constructor and used both to inflate rows and to resolve curve colors in
     * onBindViewHolder.
     */
    private Context context;

    /**
     * Caches the row's ten text views once per inflated row so that binding a recycled row does
     * not repeat the findViewById lookups.
     */
    public class ResumoVendaPesoDiaDetalheViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvProduto;
        public AppCompatTextView tvEmbalagem;
        public AppCompatTextView tvUnidade;
        public AppCompatTextView tvSituacao;
        public AppCompatTextView tvClientesPositivados;
        public AppCompatTextView tvQuantidadeVendida;
        public AppCompatTextView tvPrecoMedio;
        public AppCompatTextView tvValorVenda;
        public AppCompatTextView tvPesoVendido;
        public AppCompatTextView tvPercentualParticipacao;

        public ResumoVendaPesoDiaDetalheViewHolder(View itemView) {
            super(itemView);
            tvProduto = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_produto);
            tvEmbalagem = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_embalagem);
            tvUnidade = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_unidade);
            tvSituacao = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_situacao);
            tvClientesPositivados = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_clientes_positivados);
            tvQuantidadeVendida = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_quantidade_vendida);
            tvPrecoMedio = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_preco_medio);
            tvValorVenda = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_valor_venda);
            tvPesoVendido = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_peso_vendido);
            tvPercentualParticipacao = (AppCompatTextView) itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_percentual_participacao);

        }

    }

    /**
     * The list goes to the superclass; the context is kept for inflation and for color lookups.
     */
    public ResumoVendaPesoDiaDetalheAdapter(Context context, List<ResumoVendaPesoDiaDetalhe> itens) {
        super(itens);
        this.context = context;
    }

    @Override
    public ResumoVendaPesoDiaDetalheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_resumo_venda_peso_dia_detalhe_list, parent, false);
        ResumoVendaPesoDiaDetalheViewHolder holder = new ResumoVendaPesoDiaDetalheViewHolder(view);
        // The click listener only receives the View, so the holder is stored as its tag to recover
        // the row position later.
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vv) {
                if (mAoClicarListener != null) {
                    // The position is read when the click happens rather than when the holder is
                    // created, because a recycled holder moves between positions.
                    int position = ((ResumoVendaPesoDiaDetalheViewHolder) vv.getTag()).getPosition();
                    mAoClicarListener.aoClicar(vv, position, mItens.get(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ResumoVendaPesoDiaDetalheViewHolder holder, int position) {
        ResumoVendaPesoDiaDetalhe item = mItens.get(position);
        // Code and name are joined with a hyphen, so code 15 and name NAME produce "15-NAME".
        holder.tvProduto.setText( getText(item.getCodigoProduto()) + "-" + item.getNomeProduto());
        holder.tvEmbalagem.setText( getText(item.getEmbalagemProduto()));
        holder.tvUnidade.setText( getText(item.getUnidadeProduto()) );
        // "P" maps to PENDENTE, "F" to FATURADO and any other value to AMBOS; getSituacao must not
        // be null because equals is called on it.
        String labelSituacao = item.getSituacao() .equals("P")? "PENDENTE" : item.getSituacao() .equals("F")?"FATURADO":"AMBOS";
        holder.tvSituacao.setText( getText(labelSituacao) );
        // Concatenating with "" turns the numeric count into a String before it reaches getText.
        holder.tvClientesPositivados.setText( getText(""+item.getQtdClientesPositivados()) );
        holder.tvQuantidadeVendida.setText( getText(Util.doubleToString(item.getQtdVendida())) );
        holder.tvPrecoMedio.setText( getText( Util.currToString(item.getPrecoMedioVendido())) );
        holder.tvValorVenda.setText( getText( Util.currToString(item.getValorVendido())));
        // The weight goes through the currency formatter to get its decimal layout, and the "R$"
        // symbol is then removed so only the number is shown.
        holder.tvPesoVendido.setText( getText( Util.currToString(item.getPesoTotal()).replace("R$","")) );
        holder.tvPercentualParticipacao.setText( getText(Util.doubleToString(item.getParticipacao())) );

        // Curve "A" is green, "B" is amber and anything else is red; getCurva must not be null.
        // The color is set on every bind, so a recycled row never keeps the previous row's color.
        if(item.getCurva().equals("A"))
            holder.tvPesoVendido.setTextColor(ContextCompat.getColor(context,R.color.md_green_600));
        else if(item.getCurva().equals("B"))
            holder.tvPesoVendido.setTextColor(ContextCompat.getColor(context,R.color.md_amber_600));
        else
            holder.tvPesoVendido.setTextColor(ContextCompat.getColor(context,R.color.md_red_600));
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null, so the RecyclerView shows no rows.
        return mItens!=null?mItens.size(): 0;
    }

}
