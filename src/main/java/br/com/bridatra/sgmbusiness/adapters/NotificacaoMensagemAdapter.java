/*
 * Shows local notification messages in a RecyclerView. It picks a plain list layout or a card
 * layout from a saved preference that is read once, in the constructor. Each row shows an icon
 * chosen by the message's type code, a read or unread icon, the date, the sender and the text. A
 * click finds the holder through the view's tag, gets its current adapter position, and passes the
 * view, that position and the matching item to the listener held by the base adapter.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class NotificacaoMensagemAdapter extends GenericRecyclerViewAdapter<NotificacaoMensagemLocal, NotificacaoMensagemAdapter.NotificacaoMensagemLocalViewHolder> {

    private Context context;

    public NotificacaoMensagemAdapter(Context context, List<NotificacaoMensagemLocal> itens) {
        super(itens);
        this.context = context;
        // The value "L" selects the list layout and any other value selects the card layout, with
        // "L" as the default. Because it is read only here, a changed preference takes effect only
        // in a newly built adapter.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.clientetitulos", "L");
    }

    @Override
    public NotificacaoMensagemLocalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_notificacao_mensagem_list, parent, false);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.item_notificacao_mensagem_list_card, parent, false);
        }
        NotificacaoMensagemLocalViewHolder vh = new NotificacaoMensagemLocalViewHolder(view);

        view.setTag(vh);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks are ignored.
                if(mAoClicarListener != null){
                    NotificacaoMensagemLocalViewHolder holder = (NotificacaoMensagemLocalViewHolder) view.getTag();
                    // The position is read when the click happens, not at bind time, so it follows
                    // rows that have moved since they were bound. NO_POSITION means the row is no
                    // longer tied to an item, and such a click is dropped.
                    int posicao = holder.getAdapterPosition();
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao));
                }
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(final NotificacaoMensagemLocalViewHolder holder, final int position) {
        final NotificacaoMensagemLocal item = mItens.get(position);

        // Several codes share an icon: PRE and PED both use the orange icon, and COR, ROT and VIS
        // all use the red one. An unknown code sets no icon, so the row keeps whatever the view
        // showed before.
        if(item.getTipoMensagem().equals("COR")) {
            holder.ivTipo.setImageResource(R.drawable.ic_corte_vermelho);
        }else if(item.getTipoMensagem().equals("LIM")) {
            holder.ivTipo.setImageResource(R.drawable.ic_limite_verde);
        }else if(item.getTipoMensagem().equals("PRE")) {
            holder.ivTipo.setImageResource(R.drawable.ic_pre_ped_laranja);
        }else if(item.getTipoMensagem().equals("PED")) {
            holder.ivTipo.setImageResource(R.drawable.ic_pre_ped_laranja);
        }else if(item.getTipoMensagem().equals("EMP")) {
            holder.ivTipo.setImageResource(R.drawable.ic_emp_azul);
        }else if(item.getTipoMensagem().equals("EQU")) {
            holder.ivTipo.setImageResource(R.drawable.ic_que_azul);
        }else if(item.getTipoMensagem().equals("EST")) {
            holder.ivTipo.setImageResource(R.drawable.ic_check_verde);
        }else if(item.getTipoMensagem().equals("ROT")) {
            holder.ivTipo.setImageResource(R.drawable.ic_corte_vermelho);
        }else if(item.getTipoMensagem().equals("VIS")) {
            holder.ivTipo.setImageResource(R.drawable.ic_corte_vermelho);
        }

        // A null flag or "N" counts as unread, and any other value counts as read; for example,
        // "S" shows the grey read icon.
        if(item.getLida() != null && !item.getLida().equals("N")) {
            holder.ivLidoNaoLido.setImageResource(R.drawable.ic_email_lido_cinza);
        }else{
            holder.ivLidoNaoLido.setImageResource(R.drawable.ic_email_nao_lido_verde);
        }

        // The date is formatted with the dd/MM/yyyy pattern, that is day, month and four-digit
        // year.
        holder.tvData.setText(Util.dateFormat("dd/MM/yyyy", item.getDataMensagem()));
        holder.tvRemetente.setText(item.getRemetente());
        holder.tvMensagem.setText(item.getMensagem());

        // Only the card layout hides the divider. Every row uses the same layout type, so a
        // recycled row never needs the divider shown again.
        if(!tipoLista.equals("L")){
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    public class NotificacaoMensagemLocalViewHolder  extends RecyclerView.ViewHolder {

        public AppCompatImageView ivTipo;
        public AppCompatImageView ivLidoNaoLido;
        public AppCompatTextView tvData;
        public AppCompatTextView tvRemetente;
        public AppCompatTextView tvMensagem;
        public View vwDivider;

        public NotificacaoMensagemLocalViewHolder(View itemView) {
            super(itemView);

            ivTipo = (AppCompatImageView) itemView.findViewById(R.id.item_notificacao_mensagem_list_iv_tipo);
            ivLidoNaoLido = (AppCompatImageView)  itemView.findViewById(R.id.item_notificacao_mensagem_list_iv_lidonaolido);
            tvData = (AppCompatTextView) itemView.findViewById(R.id.item_notificacao_mensagem_list_tv_data);
            tvRemetente = (AppCompatTextView) itemView.findViewById(R.id.item_notificacao_mensagem_list_tv_remetente);
            tvMensagem = (AppCompatTextView) itemView.findViewById(R.id.item_notificacao_mensagem_list_tv_mensagem);
            vwDivider = itemView.findViewById(R.id.vw_divider);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mItens != null ? mItens.size() : 0;
    }
}
