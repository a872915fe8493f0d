/*
 * RecyclerView adapter for the most recent entries (ultimas entradas), one row per product line.
 * It shows invoice number, entry date, supplier, product, unit and quantity. The preference
 * "tipolista.ultimasentradas" chooses a list or card layout, read once in the constructor into the
 * inherited tipoLista. Row taps go to the inherited mAoClicarListener together with the item at
 * the tapped position.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class UltimasEntradasAdapter extends GenericRecyclerViewAdapter<UltimasEntradas, UltimasEntradasAdapter.UltimasEntradasViewHolder> {
    private Context context;

    public UltimasEntradasAdapter(Context context, List<UltimasEntradas> mItens){
        super(mItens);

        this.context = context;
        // Defaults to "L", the list layout, when the preference has no value.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.ultimasentradas", "L");
    }

    @Override
    public UltimasEntradasAdapter.UltimasEntradasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Any value other than "L" selects the card layout.
        if (tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_ultimas_entradas_list, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_ultimas_entradas_list_card, parent, false);
        }

        UltimasEntradasViewHolder viewHolder = new UltimasEntradasViewHolder(view);
        // Tagging the view with its holder lets the single click listener find the holder, and so
        // the position, of whichever row was tapped.
        view.setTag(viewHolder);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    final UltimasEntradasViewHolder viewHolder = (UltimasEntradasViewHolder) v.getTag();
                    // The holder's position is used directly to index mItens, with no
                    // RecyclerView.NO_POSITION check.
                    final int position = viewHolder.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(UltimasEntradasViewHolder holder, int position) {
        UltimasEntradas ultimasEntradas = mItens.get(position);

        holder.tvNumeroNota.setText(Util.getString(ultimasEntradas.getNumeroNota(), "-"));
        // Shown in day/month/year form, e.g. "05/03/2024".
        holder.tvDataEntrada.setText(Util.dateFormat("dd/MM/yyyy", ultimasEntradas.getDataEntrada()));
        holder.tvFornecedor.setText(Util.getString(ultimasEntradas.getNomeFornecedor(), "-"));
        // Code and description joined by " - ", e.g. code 1020 and "ARROZ 5KG" give "1020 - ARROZ
        // 5KG"; no fallback is passed here.
        holder.tvProduto.setText(String.format("%1$s - %2$s", ultimasEntradas.getCodigoProduto(), ultimasEntradas.getDescricaoProduto()));
        holder.tvEmbalagem.setText(Util.getString(ultimasEntradas.getUnidadeEntrada(), "-"));
        // The quantity is formatted with Util.doubleToString rather than the "-" fallback used for
        // the text fields.
        holder.tvQuantidade.setText(Util.doubleToString(ultimasEntradas.getQuantidade()));

        // The card layout hides the divider; list rows keep it.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows.
        return (mItens != null) ? mItens.size() : 0;
    }

    /**
     * Caches the row's text views and divider so binding does not repeat the findViewById lookups.
     */
    public class UltimasEntradasViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvNumeroNota, tvDataEntrada, tvFornecedor, tvProduto, tvEmbalagem, tvQuantidade;
        public View vwDivider;

        public UltimasEntradasViewHolder(View view) {
            super(view);

            tvNumeroNota = view.findViewById(R.id.item_ultimas_entradas_list_tv_numeronota);
            tvDataEntrada = view.findViewById(R.id.item_ultimas_entradas_list_tv_dataentrada);
            tvFornecedor = view.findViewById(R.id.item_ultimas_entradas_list_tv_fornecedor);
            tvProduto = view.findViewById(R.id.item_ultimas_entradas_list_tv_produto);
            tvEmbalagem = view.findViewById(R.id.item_ultimas_entradas_list_tv_embalagem);
            tvQuantidade = view.findViewById(R.id.item_ultimas_entradas_list_tv_quantidade);
            vwDivider = view.findViewById(R.id.vw_divider);
        }
    }
}
