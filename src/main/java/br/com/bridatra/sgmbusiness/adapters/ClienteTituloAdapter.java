/*
 * Lists each client's totals of open titles in a RecyclerView, using the list or card layout
 * chosen by the saved "tipolista.clientetitulos" preference, which is read once in the
 * constructor. onBindViewHolder fills code and company name, trade name and the amounts due later,
 * overdue and in total from the item in mItens, formatted by Util.currToString. A row click
 * reports the holder's adapter position and the matching item to the inherited mAoClicarListener,
 * ignoring clicks on rows that no longer have a valid position.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ClienteTituloBean;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ClienteTituloAdapter extends GenericRecyclerViewAdapter<ClienteTituloBean, ClienteTituloAdapter.ClienteTituloViewHolder> {

    private Context context;

    public ClienteTituloAdapter(Context context, List<ClienteTituloBean> mFilteredItensList) {
        super(mFilteredItensList);
        this.context = context;
        // A value of "L" selects the list layout, and any other value selects the card layout.
        // Because it is read only here, all rows of one adapter share a layout.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.clientetitulos", "L");
    }

    @Override
    public ClienteTituloViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;

        if (this.tipoLista.equals("L"))
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cliente_titulo_list, viewGroup, false);
        else
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cliente_titulo_list_card, viewGroup, false);
        ClienteTituloViewHolder pvh = new ClienteTituloViewHolder(itemView);

        // Tagging the view with its holder lets the click listener recover the row's current
        // position after recycling.
        itemView.setTag(pvh);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the
                    // holder's item is being removed or the data has changed and a new layout is
                    // pending. The check below skips the click then, instead of calling
                    // mItens.get(-1).
                    int position = ((ClienteTituloViewHolder) view.getTag()).getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return pvh;
    }

    @Override
    public void onBindViewHolder(ClienteTituloViewHolder holder, int position) {
        ClienteTituloBean clienteTituloBean = mItens.get(position);

        // Code and company name share one line as "code - name". For example, code 7 and name
        // "ACME" gives "7 - ACME".
        holder.tvCodigoRazao.setText(String.format("%1$s - %2$s", clienteTituloBean.getCodigo(), clienteTituloBean.getRazaoSocial()));
        holder.tvFantasia.setText(clienteTituloBean.getFantasia());
        holder.tvAVencer.setText(Util.currToString(clienteTituloBean.getTotalAVencer()));
        holder.tvVencido.setText(Util.currToString(clienteTituloBean.getTotalVencido()));
        holder.tvTotal.setText(Util.currToString(clienteTituloBean.getTotalGeral()));

        // Only the card layout hides the divider. The layout never changes for this adapter, so no
        // row needs it shown again.
        if (!this.tipoLista.equals("L"))
            holder.vwDivider.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (mItens != null ? mItens.size() : 0);
    }

    public class ClienteTituloViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvCodigoRazao;
        public AppCompatTextView tvFantasia;
        public AppCompatTextView tvAVencer;
        public AppCompatTextView tvVencido;
        public AppCompatTextView tvTotal;
        public View vwDivider;

        public ClienteTituloViewHolder(View itemView) {
            super(itemView);

            this.tvCodigoRazao      = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_titulo_list_tv_codigorazao);
            this.tvFantasia         = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_titulo_list_tv_fantasia);
            this.tvAVencer          = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_titulo_list_tv_avencer);
            this.tvVencido          = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_titulo_list_tv_vencido);
            this.tvTotal            = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_titulo_list_tv_total);
            this.vwDivider          = itemView.findViewById(R.id.vw_divider);
        }

    }

}
