/*
 * Header row of an expandable list of recent stock entries, built from one UltimasEntradas record,
 * with UltimasEntradasItemFlexibleItem children. bindViewHolder shows the note number, the entry
 * date as dd/MM/yyyy and the supplier name, with "-" for a missing note or supplier. The expansion
 * state lives in mExpanded, which is read and written through isExpanded and setExpanded. equals
 * and hashCode both rely on getId, so headers with the same unit, note, supplier and product count
 * as the same row.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.util.Util;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class UltimasEntradasCabecalhoFlexibleItem extends AbstractExpandableItem<UltimasEntradasCabecalhoFlexibleItem.UltimasEntradasCabecalhoViewHolder, UltimasEntradasItemFlexibleItem> implements IHeader<UltimasEntradasCabecalhoFlexibleItem.UltimasEntradasCabecalhoViewHolder> {

    private Context context;

    private UltimasEntradas ultimasEntradas;

    /**
     * Starts collapsed and changes only through setExpanded.
     */
    private boolean mExpanded = false;

    public UltimasEntradasCabecalhoFlexibleItem(Context context, UltimasEntradas ultimasEntradas) {
        this.context = context;
        this.ultimasEntradas = ultimasEntradas;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UltimasEntradasCabecalhoFlexibleItem) {
            UltimasEntradasCabecalhoFlexibleItem inItem = (UltimasEntradasCabecalhoFlexibleItem) o;
            return this.getId().equals(inItem.getId());
        }
        return false;
    }

    /**
     * Each part is prefixed with its length, so two headers are equal only when every part is
     * equal. Null parts are added as "-".
     */
    private String getId() {

        String codigoUnidade = ultimasEntradas.getCodigoUnidade();
        String numeroNota = ultimasEntradas.getNumeroNota();
        String codigoFornecedor = ultimasEntradas.getCodigoFornecedor();
        String codigoProduto = ultimasEntradas.getCodigoProduto();
        // The same constant suffix is on every header id, so it never tells two headers apart.
        String numeroItem = "999999";

        return parte(codigoUnidade) + parte(numeroNota) + parte(codigoFornecedor) + parte(codigoProduto) + numeroItem;

    }

    /**
     * For example, unit "1" with note "23" gives "1:12:23", while "12" with "3" gives "2:121:3",
     * so shifting the boundary between parts cannot produce the same id.
     */
    private static String parte(String valor) {
        return valor == null ? "-" : valor.length() + ":" + valor;
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public UltimasEntradasCabecalhoViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new UltimasEntradasCabecalhoViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, UltimasEntradasCabecalhoViewHolder holder, int position, List<Object> payloads) {
        holder.tvNumeroNota.setText(Util.getString(ultimasEntradas.getNumeroNota(), "-"));
        holder.tvDataEntrada.setText(Util.dateFormat("dd/MM/yyyy", ultimasEntradas.getDataEntrada()));
        holder.tvFornecedor.setText(Util.getString(ultimasEntradas.getNomeFornecedor(), "-"));
    }

    @Override
    public String toString() {
        return ultimasEntradas.getNumeroNota();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_ultimas_entradas_cabecalho_list;
    }

    public class UltimasEntradasCabecalhoViewHolder extends ExpandableViewHolder {

        public AppCompatTextView tvNumeroNota;
        public AppCompatTextView tvDataEntrada;
        public AppCompatTextView tvFornecedor;


        public UltimasEntradasCabecalhoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);

            tvNumeroNota= (AppCompatTextView) view.findViewById(R.id.item_ultimas_entradas_list_tv_numeronota);
            tvDataEntrada= (AppCompatTextView) view.findViewById(R.id.item_ultimas_entradas_list_tv_dataentrada);
            tvFornecedor= (AppCompatTextView) view.findViewById(R.id.item_ultimas_entradas_list_tv_fornecedor);
        }

        @Override
        protected void toggleExpansion() {
            super.toggleExpansion();
        }

        @Override
        protected void expandView(int position) {
            super.expandView(position);
        }

        @Override
        protected void collapseView(int position) {
            super.collapseView(position);
        }

        /**
         * A long click may collapse the group and a plain click may expand it, and the overrides
         * return true for both.
         */
        @Override
        protected boolean isViewCollapsibleOnLongClick() {
            return true;
        }

        @Override
        protected boolean isViewExpandableOnClick() {
            return true;
        }

        @Override
        protected boolean shouldNotifyParentOnClick() {
            return true;
        }
    }

    /**
     * The header sits at the top expansion level, 0, with its children below it.
     */
    @Override
    public int getExpansionLevel() {
        return 0;
    }

    /**
     * Spans every column, so the header fills a whole row in a grid layout.
     */
    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }
}
