/*
 * Shows RoteiroClienteBean visit records as RecyclerView rows with code and company name, trade
 * name, city, last visit date, visit type, visit situation and status, plus icons for the
 * situation and for the sale outcome. onBindViewHolder derives text color, typeface, underline and
 * icons from the situation and status codes. It resets the situation styling first because rows
 * are recycled. A row click reaches the inherited mAoClicarListener through aoClicar with the
 * view, position and item. The optional context icon opens a popup menu and sends the chosen menu
 * item id and the row's adapter position through aoClicarItemContext. That icon is made visible
 * only for scheduled visits due today or one day away.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.RoteiroClienteBean;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.Calendar;
import java.util.List;

public class RoteiroClienteBeanAdapter extends GenericRecyclerViewAdapter<RoteiroClienteBean, RoteiroClienteBeanAdapter.RoteiroClienteBeanViewHolder> {

    private Context context;

    /**
     * The holder is its own click listener so the context icon can open a popup tied to this row.
     */
    public class RoteiroClienteBeanViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

        public AppCompatTextView tvCodigoRazao;
        public AppCompatTextView tvFantasia;
        public AppCompatTextView tvCidade;
        public AppCompatTextView tvUltimaVisita;
        public AppCompatTextView tvTipo;
        public AppCompatTextView tvSituacao;
        public AppCompatTextView tvStatus;

        public AppCompatImageView ivSituacao;
        public AppCompatImageView ivSituacaoVenda;
        public AppCompatImageView ivContextMenu;

        public RoteiroClienteBeanViewHolder(View itemView) {
            super(itemView);
            tvCodigoRazao = (AppCompatTextView) itemView.findViewById(R.id.item_minhas_visitas_list_tv_codigorazao);
            tvFantasia = (AppCompatTextView) itemView.findViewById(R.id.item_minhas_visitas_list_tv_fantasia);
            tvCidade = (AppCompatTextView) itemView.findViewById(R.id.item_minhas_visitas_list_tv_cidade);
            tvUltimaVisita = (AppCompatTextView) itemView.findViewById(R.id.item_minhas_visitas_list_tv_ultima_visita);
            tvTipo = (AppCompatTextView) itemView.findViewById(R.id.item_minhas_visitas_list_tv_tipo);
            tvSituacao = (AppCompatTextView) itemView.findViewById(R.id.item_minhas_visitas_list_tv_situacao);
            tvStatus = (AppCompatTextView) itemView.findViewById(R.id.item_minhas_visitas_list_tv_status);

            ivSituacao = (AppCompatImageView) itemView.findViewById(R.id.item_minhas_visitas_list_iv_situacao);
            ivSituacaoVenda = (AppCompatImageView) itemView.findViewById(R.id.item_minhas_visitas_list_iv_situacao_venda);

            // The context icon is looked up without a cast, and its listener is attached only when
            // the layout contains it.
            ivContextMenu = itemView.findViewById(R.id.iv_context_menu);
            if(ivContextMenu!=null)
                ivContextMenu.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The popup is anchored to the tapped icon and its menu is inflated again each time it
            // opens.
            PopupMenu popup = new PopupMenu(context, v);
            Menu menu = popup.getMenu();
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_context_roteiro_cliente, menu);

            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    if (mAoClicarListener != null) {
                        int id = item.getItemId();
                        // The adapter position is read when the menu item is chosen, so it matches
                        // the row's current place in the list.
                        int position = RoteiroClienteBeanViewHolder.this.getAdapterPosition();
                        mAoClicarListener.aoClicarItemContext(id, position);
                    }
                    // Returning true marks the menu click as handled, whether or not a listener is
                    // set.
                    return true;
                }
            });
            popup.show();
        }

    }

    public RoteiroClienteBeanAdapter(Context context, List<RoteiroClienteBean> itens) {
        super(itens);
        this.context = context;
    }

    @Override
    public RoteiroClienteBeanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.item_roteiro_cliente_list, parent, false);
        RoteiroClienteBeanViewHolder holder = new RoteiroClienteBeanViewHolder(view);
        // The holder is stored as the tag so the row click listener can get back the holder's
        // position from the View alone.
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vv) {
                if (mAoClicarListener != null) {
                    int position = ((RoteiroClienteBeanViewHolder) vv.getTag()).getPosition();
                    mAoClicarListener.aoClicar(vv, position, mItens.get(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RoteiroClienteBeanViewHolder holder, int position) {
        RoteiroClienteBean item = mItens.get(position);

        // Code and company name are joined by " - ", so code 120 with name NAME shows "120 -
        // NAME".
        holder.tvCodigoRazao.setText(String.format("%1$s - %2$s", item.getCodigo(), item.getRazaoSocial()) );
        holder.tvFantasia.setText( item.getFantasia());
        holder.tvCidade.setText(item.getCidade());
        // The last visit date is shown as day/month/year, for example 05/03/2024.
        holder.tvUltimaVisita.setText( Util.dateFormat("dd/MM/yyyy", item.getDataUltimaVisita()) );
        // A null type or "R" shows the roteiro label, and any other non-null value shows the
        // avulsa label.
        if (item.getTipoVisita() != null && !item.getTipoVisita().equals("R") )
            holder.tvTipo.setText( context.getString(R.string.avulsa) );
        else
            holder.tvTipo.setText( context.getString(R.string.roteiro) );

        holder.tvSituacao.setText( item.getSituacaoVisitaDescricao() );
        holder.tvStatus.setText( item.getStatusDescricao() );

        String situacao = item.getSituacaoVisita();

        // The typeface is reset to normal and the underline is cleared before the situation
        // styling is applied, because a recycled holder may still carry the bold underlined style
        // of an "R" row.
        holder.tvSituacao.setTypeface(Typeface.create(holder.tvSituacao.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        holder.tvSituacao.setPaintFlags(holder.tvSituacao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        // A null, empty or "P" situation gets grey text and a grey date icon. "R" gets green,
        // bold, underlined text with a green icon, and "A" gets light red text with an orange
        // icon. Other values change neither the color nor the icon.
        if(situacao == null || situacao.equals("") || situacao.equals("P")){
            holder.tvSituacao.setTextColor( context.getResources().getColor(R.color.grey_300) );
            holder.ivSituacao.setImageResource( R.drawable.ic_date_cinza);
        }
        else if(situacao.equals("R")){
            holder.tvSituacao.setTextColor( context.getResources().getColor(R.color.verde) );
            holder.tvSituacao.setTypeface(holder.tvSituacao.getTypeface(), Typeface.BOLD);
            holder.tvSituacao.setPaintFlags(holder.tvSituacao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );

            holder.ivSituacao.setImageResource( R.drawable.ic_date_verde);
        }
        else if(situacao.equals("A")){
            holder.tvSituacao.setTextColor( context.getResources().getColor(R.color.vermelho_claro_grafico) );
            holder.ivSituacao.setImageResource( R.drawable.ic_date_laranja);
        }

        // Status "A" is green, "F" is red and "T" is blue, and each adds LINEAR_TEXT_FLAG;
        // getStatusVisita must not be null because equals is called on it.
        if (item.getStatusVisita().equals("A")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.verde));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }
        else if (item.getStatusVisita().equals("F")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vermelho));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }
        else if (item.getStatusVisita().equals("T")) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.azul));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }

        situacao = item.getSituacaoVisita();
        //Quando Visitado...
        if(situacao != null && !situacao.equals("") && !situacao.equals("P")) {
            // Exibimos imagem de Sucesso/Negocio, conforme a Venda
            holder.ivSituacaoVenda.setVisibility(View.VISIBLE);
            // From here on the variable holds the sale situation code, so the next branch reads
            // the visit situation again from the item.
            situacao = item.getSituacaoVendaVisita();

            // Null, empty or "SV" means no sale and shows the grey money-off icon. The green money
            // icon is shown only when the visit situation is "R". In any other case no image is
            // shown.
            if (situacao == null || situacao.equals("") || situacao.equals("SV"))
                holder.ivSituacaoVenda.setImageResource(R.drawable.ic_money_off_cinza);
            else if (item.getSituacaoVisita().equals("R"))
                holder.ivSituacaoVenda.setImageResource(R.drawable.ic_money_verde);
            else
                holder.ivSituacaoVenda.setImageDrawable(null);
        }
        else // Caso não visitado Esconde a imagem
            holder.ivSituacaoVenda.setVisibility(View.INVISIBLE);

        // Esconder o controle de Contexto
        holder.ivContextMenu.setVisibility(View.INVISIBLE);
        //Exibir o Controle somente nas Programadas do dia ou com um dia de diferença
        if(item.getSituacaoVisita()!=null && item.getSituacaoVisita().equals("P") ) {
            // A next visit falling on the same calendar day as now shows the context icon.
            if (Util.mesmoDia(Calendar.getInstance().getTime(), item.getDataProximaVisita())) {
                holder.ivContextMenu.setVisibility(View.VISIBLE);
            } else {
                // Otherwise the day difference is taken and its absolute value is compared. A
                // visit due yesterday or tomorrow (1 or -1) shows the icon, while one two days
                // away keeps it hidden.
                long dias = Util.diferencaEntreDias(item.getDataProximaVisita(), Calendar.getInstance());
                if (Math.abs(dias) == 1) {
                    holder.ivContextMenu.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when the list is null, so no rows are drawn.
        return mItens!=null?mItens.size(): 0;
    }

}
