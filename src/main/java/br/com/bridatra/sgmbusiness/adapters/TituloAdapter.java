/*
 * RecyclerView adapter for titles (titulos). It picks a list or card row layout from a stored
 * preference, binds number/parcel, representative, amounts, dates and an overdue/on-time status,
 * and colours the due date red when it has passed. Row taps go to the inherited mAoClicarListener
 * with the clicked item. When compartilhaBoleto is "S", each row also shows a menu icon, and a
 * long press opens the same popup menu. Choices from that menu are forwarded as a menu id plus the
 * adapter position.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TituloAdapter extends GenericRecyclerViewAdapter<Titulo, TituloAdapter.TituloViewHolder> {
    private Context context;
    /**
     * Only the value "S", after trimming, turns on the context-menu icon and the long-press
     * handler in each view holder; null or anything else turns them off.
     */
    private String compartilhaBoleto;

    public TituloAdapter(Context context, List<Titulo> mItens, String compartilhaBoleto) {
        super(mItens);
        this.context = context;
        this.compartilhaBoleto = compartilhaBoleto;
        // Read once here from the "tipolista.titulos" preference, with "L" as the default;
        // onCreateViewHolder and onBindViewHolder both branch on it.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.titulos", "L");
    }

    @Override
    public TituloViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // "L" selects the plain list row; any other value selects the card row.
        if (tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_titulo_list, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_titulo_list_card, parent, false);
        }

        TituloViewHolder viewHolder = new TituloViewHolder(view);
        // The holder is stored as the view's tag so the shared click listener below can get it
        // back from the clicked view.
        view.setTag(viewHolder);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    final TituloViewHolder viewHolder = (TituloViewHolder) v.getTag();
                    final int position = viewHolder.getAdapterPosition();
                    // A holder whose item was removed or is not yet laid out reports NO_POSITION,
                    // and indexing mItens with it would fail, so the tap is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TituloViewHolder holder, int position) {
        Titulo titulo = mItens.get(position);

        // Shows number and parcel separated by " / ", e.g. "1520 / 2"; "-" is passed to
        // Util.getString as the fallback for each part.
        holder.tvNumeroParcela.setText(Util.getString(titulo.getNumeroNota(), "-") + " / " + Util.getString(titulo.getParcela(), "-"));
        holder.tvRepresentante.setText(Util.getString(titulo.getCodigoRepresentante(), "-") + "-" + Util.getString(titulo.getNomeRepresentante(), "-"));
        holder.tvValor.setText(Util.currToString(titulo.getValor()));
        holder.tvDataEmissao.setText(Util.dateFormat("dd/MM/yyyy", titulo.getDataEmissao()));
        holder.tvDataVencimento.setText(Util.dateFormat("dd/MM/yyyy", titulo.getDataVencimento()));
        holder.tvDiasAtraso.setText(Util.getString(""+titulo.getDiasAtraso(), "-"));
        holder.tvValorAtualizado.setText(Util.currToString(titulo.getSaldo()));
        holder.tvCobranca.setText(Util.getString(titulo.getCodigoCobranca(), "-"));

        //Verifica se o título está vencido...
        Calendar dataVencimento = Util.dateToCalendar(Util.toDate(titulo.getDataVencimento(), "yyyy-MM-dd"), true);
        // A title is marked overdue only when today, converted with the same flag as the due date,
        // is strictly after it; the due date is parsed from "yyyy-MM-dd".
        if (Util.dateToCalendar(new Date(), true).after(dataVencimento)) {
            holder.tvDataVencimento.setTextColor(Color.parseColor("#F74E4E"));
            holder.tvSituacao.setText(context.getString(R.string.vencido).toUpperCase());
        } else {
            // Resets the colour to that of the value text, because a recycled holder last bound to
            // an overdue title would otherwise keep the red colour.
            holder.tvDataVencimento.setTextColor(holder.tvValor.getCurrentTextColor());
            holder.tvSituacao.setText(context.getString(R.string.a_vencer).toUpperCase());
        }

        // The divider is hidden only for the card layout; list rows keep it.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are created.
        return (mItens != null) ? mItens.size() : 0;
    }

    /**
     * Holder that caches the row's views and serves as both click handler for the menu icon and
     * long-click handler for the whole row.
     */
    public class TituloViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppCompatTextView tvNumeroParcela, tvRepresentante, tvValor, tvDataEmissao, tvDataVencimento, tvDiasAtraso, tvValorAtualizado, tvSituacao, tvCobranca;
        public AppCompatImageView ivContextMenu;
        public View vwDivider;

        public TituloViewHolder(View view) {
            super(view);

            tvNumeroParcela = view.findViewById(R.id.item_titulo_list_tv_numero_parcela);
            tvRepresentante = view.findViewById(R.id.item_titulo_list_tv_representante);
            tvValor = view.findViewById(R.id.item_titulo_list_tv_valor);
            tvDataEmissao = view.findViewById(R.id.item_titulo_list_tv_dataemissao);
            tvDataVencimento = view.findViewById(R.id.item_titulo_list_tv_datavencimento);
            tvDiasAtraso = view.findViewById(R.id.item_titulo_list_tv_dias_atraso);
            tvValorAtualizado = view.findViewById(R.id.item_titulo_list_tv_valor_atualizado);
            tvSituacao = view.findViewById(R.id.item_titulo_list_tv_situacao);
            tvCobranca = view.findViewById(R.id.item_titulo_list_tv_cobranca);
            ivContextMenu = view.findViewById(R.id.iv_context_menu);

            if (ivContextMenu != null){
                ivContextMenu.setOnClickListener(this);
            }

            // INVISIBLE hides the icon but keeps its space in the layout, so rows line up whether
            // sharing is on or off.
            if (compartilhaBoleto != null && compartilhaBoleto.trim().equals("S")) {
                ivContextMenu.setVisibility(View.VISIBLE);
                view.setOnLongClickListener(this);
            } else {
                ivContextMenu.setVisibility(View.INVISIBLE);
                view.setOnLongClickListener(null);
            }

            vwDivider = view.findViewById(R.id.vw_divider);
        }

        @Override
        public void onClick(View v) {
            // The popup is anchored to the clicked view, which is the menu icon whether it was
            // tapped or reached through a long press.
            PopupMenu popup = new PopupMenu(context, v);
            Menu miPopup = popup.getMenu();
            popup.getMenuInflater().inflate(R.menu.menu_context_titulo, miPopup);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener(){
                public boolean onMenuItemClick(MenuItem item) {
                    if (mAoClicarListener != null) {
                        // Forwards the chosen menu item's id and the holder's current adapter
                        // position, not the item itself.
                        mAoClicarListener.aoClicarItemContext(item.getItemId(), getAdapterPosition());
                    }
                    // Returning true marks the menu click as handled.
                    return true;
                }
            });

            popup.show();
        }

        @Override
        public boolean onLongClick(View v) {
            // Delegates to the icon's click so the popup opens anchored on the icon; returning
            // true consumes the long press so no regular row click follows.
            ivContextMenu.callOnClick();
            return true;
        }
    }
}
