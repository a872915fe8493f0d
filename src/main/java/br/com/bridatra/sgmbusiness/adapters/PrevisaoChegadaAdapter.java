/*
 * Binds PrevisaoChegada records to RecyclerView rows showing order number, expected date,
 * supplier, product, unit and quantity. The layout style comes from the saved preference
 * "tipolista.previsaochegada", read once in the constructor into the inherited tipoLista: "L"
 * selects the list layout, and any other value selects the card layout with the divider hidden.
 * Each row's click is routed to the inherited mAoClicarListener with the row's current position
 * and item.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.PrevisaoChegada;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class PrevisaoChegadaAdapter extends GenericRecyclerViewAdapter<PrevisaoChegada, PrevisaoChegadaAdapter.PrevisaoChegadaViewHolder> {

    private Context context;

    public PrevisaoChegadaAdapter(Context context, List<PrevisaoChegada> itens) {
        super(itens);

        this.context = context;
        // The default "L" means list layout when nothing is saved. Because the preference is read
        // only here, a later change takes effect only in a new adapter.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.previsaochegada", "L");
    }

    @Override
    public PrevisaoChegadaViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view;
        if (this.tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_previsao_chegada_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_previsao_chegada_list_card, viewGroup, false);
        }
        PrevisaoChegadaViewHolder viewHolder = new PrevisaoChegadaViewHolder(view);

        // The holder is stored as the tag because the click listener receives only the view and
        // must find the holder's position at click time.
        view.setTag(viewHolder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null) {
                    PrevisaoChegadaViewHolder viewHolder = (PrevisaoChegadaViewHolder)view.getTag();

                    // Position is read at click time because holders are reused across items.
                    // NO_POSITION appears while a removal or data change is pending, and such
                    // clicks are ignored.
                    int posicao = viewHolder.getAdapterPosition();
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao));
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PrevisaoChegadaViewHolder viewHolder, int position) {
        PrevisaoChegada previsaoChegada = mItens.get(position);

        viewHolder.tvNumeroPedido.setText(Util.getString(previsaoChegada.getNumeroPedido(), "-"));
        viewHolder.tvDataPrevista.setText(Util.dateFormat("dd/MM/yyyy", previsaoChegada.getDataPrevista()));
        viewHolder.tvFornecedor.setText(Util.getString(previsaoChegada.getNomeFornecedor(), "-"));
        // For example, code 123 and description Arroz give "123 - Arroz"; a null part prints as
        // "null".
        viewHolder.tvProduto.setText(String.format("%1$s - %2$s", previsaoChegada.getCodigoProduto(), previsaoChegada.getDescricaoProduto()));
        viewHolder.tvEmbalagem.setText(Util.getString(previsaoChegada.getUnidadeEntrada(), "-"));
        viewHolder.tvQuantidade.setText(Util.doubleToString(previsaoChegada.getQuantidade()));

        // Only card rows hide the divider; list rows keep it as inflated.
        if (!this.tipoLista.equals("L")) {
            viewHolder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows.
        return mItens != null ? mItens.size() : 0;
    }

    public class PrevisaoChegadaViewHolder extends RecyclerView.ViewHolder{

        public AppCompatTextView tvNumeroPedido;
        public AppCompatTextView tvDataPrevista;
        public AppCompatTextView tvFornecedor;
        public AppCompatTextView tvProduto;
        public AppCompatTextView tvEmbalagem;
        public AppCompatTextView tvQuantidade;
        public View vwDivider;

        /**
         * Looks up each field once per holder, so binding does not search the view tree again.
         */
        public PrevisaoChegadaViewHolder(View view) {
            super(view);
            tvNumeroPedido = (AppCompatTextView) view.findViewById(R.id.item_previsao_chegada_list_tv_numeropedido);
            tvDataPrevista = (AppCompatTextView) view.findViewById(R.id.item_previsao_chegada_list_tv_dataprevista);
            tvFornecedor = (AppCompatTextView) view.findViewById(R.id.item_previsao_chegada_list_tv_fornecedor);
            tvProduto = (AppCompatTextView) view.findViewById(R.id.item_previsao_chegada_list_tv_produto);
            tvEmbalagem = (AppCompatTextView) view.findViewById(R.id.item_previsao_chegada_list_tv_embalagem);
            tvQuantidade = (AppCompatTextView) view.findViewById(R.id.item_previsao_chegada_list_tv_quantidade);
            vwDivider = view.findViewById(R.id.vw_divider);
        }
    }
}
