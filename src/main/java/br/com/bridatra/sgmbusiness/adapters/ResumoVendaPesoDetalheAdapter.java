/*
 * Lists sales-by-weight details per product in a RecyclerView, one row per ResumoVendaPesoDetalhe.
 * Binding turns the bean's codes into display values: the situation code becomes a text label, and
 * the curve code picks the colour of the sold-weight text. Amounts go through Util's number and
 * currency formatters. Each row view carries its holder as its tag, so the single click handler
 * recovers the current position and passes the matching item to the inherited listener.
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
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDetalhe;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ResumoVendaPesoDetalheAdapter extends GenericRecyclerViewAdapter<ResumoVendaPesoDetalhe, ResumoVendaPesoDetalheAdapter.ResumoVendaPesoDetalheViewHolder> {

    private Context context;

    public ResumoVendaPesoDetalheAdapter(Context context, List<ResumoVendaPesoDetalhe> itens) {
        super(itens);
        this.context = context;
    }

    @Override
    public ResumoVendaPesoDetalheViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_resumo_venda_peso_detalhe_list, parent, false);
        ResumoVendaPesoDetalheViewHolder holder = new ResumoVendaPesoDetalheViewHolder(view);
        view.setTag(holder);
        // Attached once per created view; the listener is checked when the click happens, so it
        // can be set after the rows exist.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null){
                    // The tagged holder gives the position the recycled row shows now, so the
                    // listener receives the item the user actually tapped.
                    int position = ((ResumoVendaPesoDetalheViewHolder)view.getTag()).getPosition();
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(ResumoVendaPesoDetalheViewHolder holder, int position) {
        ResumoVendaPesoDetalhe detalhe = mItens.get(position);

        // Product code and name are joined with "-". Only the code goes through getText; the name
        // is concatenated directly.
        holder.tvProduto.setText(getText(detalhe.getCodigoProduto()) + "-" + detalhe.getNomeProduto());
        holder.tvEmbalagem.setText(getText(detalhe.getEmbalagemProduto()));
        holder.tvUnidade.setText(getText(detalhe.getUnidadeProduto()));

        // "P" keeps the default "PENDENTE", "F" gives "FATURADO", and any other code, such as "X",
        // gives "AMBOS". The code is compared directly, so getSituacao must not return null.
        String situacao = "PENDENTE";
        if ( detalhe.getSituacao().equals("F") ){
            situacao = "FATURADO";
        } else if ( ! detalhe.getSituacao().equals("P") ) {
            situacao = "AMBOS";
        }
        holder.tvSituacao.setText(getText(situacao));
        // Concatenating with an empty string turns the count into a String before it is passed to
        // getText.
        holder.tvClientesPositivados.setText(getText(""+detalhe.getQtdClientesPositivados()));
        holder.tvQuantidadeVendida.setText(getText(Util.doubleToString(detalhe.getQtdVendida())));
        holder.tvPrecoMedio.setText(getText(Util.currToString(detalhe.getPrecoMedioVendido())));
        holder.tvValorVenda.setText(getText(Util.currToString(detalhe.getValorVendido())));
        // The weight goes through the currency formatter and then has "R$" removed, so it keeps
        // the monetary number format without the currency symbol.
        holder.tvPesoVendido.setText(getText(Util.currToString(detalhe.getPesoTotal()).replace("R$", "")));
        holder.tvPercentualParticipacao.setText(getText(Util.doubleToString(detalhe.getParticipacao())));

        // Curve "A" colours the weight green, "B" amber, and any other value red. Every branch
        // sets a colour, so a recycled row never keeps the previous item's colour. getCurva must
        // not return null, because it is compared directly.
        if ( detalhe.getCurva().equals("A") ){
            holder.tvPesoVendido.setTextColor(ContextCompat.getColor(context, R.color.md_green_600));
        } else if ( detalhe.getCurva().equals("B") ){
            holder.tvPesoVendido.setTextColor(ContextCompat.getColor(context, R.color.md_amber_600));
        } else {
            holder.tvPesoVendido.setTextColor(ContextCompat.getColor(context, R.color.md_red_600));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Holds the row's ten text views, each found once when the holder is created, so binding only
     * sets text and colour.
     */
    public class ResumoVendaPesoDetalheViewHolder extends RecyclerView.ViewHolder {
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

        public ResumoVendaPesoDetalheViewHolder(View itemView) {
            super(itemView);
            tvProduto = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_produto);
            tvEmbalagem = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_embalagem);
            tvUnidade = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_unidade);
            tvSituacao = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_situacao);
            tvClientesPositivados = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_clientes_positivados);
            tvQuantidadeVendida = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_quantidade_vendida);
            tvPrecoMedio = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_preco_medio);
            tvValorVenda = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_valor_venda);
            tvPesoVendido = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_peso_vendido);
            tvPercentualParticipacao = itemView.findViewById(R.id.item_resumo_venda_peso_detalhe_item_list_tv_percentual_participacao);
        }
    }
}
