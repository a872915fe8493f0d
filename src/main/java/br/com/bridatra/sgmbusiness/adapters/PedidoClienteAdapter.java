/*
 * Shows a list of PedidoListaBean orders in a RecyclerView, one row per order with its codes,
 * date, total, sale-type label, coloured status and situation, and optional icons and a banner
 * line. onCreateViewHolder inflates each row, stores its PedidoViewHolder as the view's tag and
 * attaches a click listener that uses that tag to find the clicked item. onBindViewHolder then
 * fills the holder's views from mItens. The item list, the click listener and tipoLista are fields
 * this class reads but does not declare, so they come from GenericRecyclerViewAdapter. Row views
 * are recycled, so binding must reset any look an earlier order may have left on them.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class PedidoClienteAdapter extends GenericRecyclerViewAdapter<PedidoListaBean, PedidoClienteAdapter.PedidoViewHolder> {

    /**
     * Used both to inflate rows and to resolve strings and colours during binding, so it must be a
     * live Context for as long as the adapter is attached.
     */
    private Context context;
    private boolean selecao;

    /**
     * Two-argument form, which sets selecao to true; the other constructor lets the caller choose
     * the flag.
     */
    public PedidoClienteAdapter(Context context, List<PedidoListaBean> pedidos){
        super(pedidos);
        this.context = context;
        this.selecao = true;
    }

    public PedidoClienteAdapter(Context context, List<PedidoListaBean> pedidos, boolean selecao){
        super(pedidos);
        this.context = context;
        this.selecao = selecao;
    }

    @Override
    public PedidoClienteAdapter.PedidoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row pick up the parent's layout params
        // without being added to it, which RecyclerView requires.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_pedido_cliente_list, parent, false);

        PedidoClienteAdapter.PedidoViewHolder vh = new PedidoClienteAdapter.PedidoViewHolder(v);
        // The holder is kept as the view's tag so the shared click listener below can reach it
        // from nothing but the clicked View.
        v.setTag(vh);

        v.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mAoClicarListener != null) {
                    // The position is read at click time rather than captured at creation, because
                    // a recycled view can show a different item later; getAdapterPosition reflects
                    // the holder's current place.
                    int posicao = ((PedidoClienteAdapter.PedidoViewHolder) v.getTag()).getAdapterPosition();
                    // NO_POSITION is returned while the item is being removed or the adapter has
                    // pending changes; indexing mItens with it (-1) would throw, so the click is
                    // ignored.
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(v, posicao, mItens.get(posicao));
                }
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(PedidoClienteAdapter.PedidoViewHolder holder, int position) {

        // position comes from RecyclerView and is within 0..getItemCount()-1, so this lookup
        // relies on mItens matching what the adapter last reported.
        PedidoListaBean pedido = mItens.get(position);

        holder.tvPedido.setText("" + pedido.getCodigoPedidoRCA());

        // A missing or non-positive ERP number becomes null, with "-" given to Util.getString as
        // the fallback; for example 0 and null are treated alike, while 1234 becomes "1234".
        String erp = Util.getString(((pedido.getNumeroPedidoERP() == null || pedido.getNumeroPedidoERP() <= 0)?null : (""+pedido.getNumeroPedidoERP())), "-");

        holder.tvPedidoERP.setText(String.format("%1$s", erp));

        holder.tvData.setText(Util.getString(Util.dateTimeFormat("dd/MM/yyyy", pedido.getDataHoraAbertura()), "-"));
        holder.tvValor.setText(Util.currToString(pedido.getTotal()));

        // Raw value shown first; the situation block below replaces it for every value it
        // recognises, so only an unrecognised non-empty value stays on screen as is.
        holder.tvSituacao.setText(pedido.getPosicaoAtual());

        // A null value and "1" get the same normal-sale label; the null check must come first,
        // since the later branches call equals on the value. Only "2" uses amber, and any code not
        // listed falls to the last branch's venda_assistida label.
        if (pedido.getCondicaoVenda() == null) {
            holder.tvTipoVenda.setText(context.getString(R.string.venda_normal));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if(pedido.getCondicaoVenda().equals("1")) {
            holder.tvTipoVenda.setText(context.getString(R.string.venda_normal));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if(pedido.getCondicaoVenda().equals("2")) {
            holder.tvTipoVenda.setText(context.getString(R.string.orcamento));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_amber_900));
        } else if(pedido.getCondicaoVenda().equals("5")) {
            holder.tvTipoVenda.setText(context.getString(R.string.bonificacao));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if(pedido.getCondicaoVenda().equals("20")){
            holder.tvTipoVenda.setText(context.getString(R.string.venda_consignada));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if(pedido.getCondicaoVenda().equals("99")) {
            holder.tvTipoVenda.setText(context.getString(R.string.indenizacao_troca));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if(pedido.getCondicaoVenda().equals("88")) {
            holder.tvTipoVenda.setText(context.getString(R.string.pedido_complementar));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else{
            holder.tvTipoVenda.setText(context.getString(R.string.venda_assistida));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        }

        // getStatus() must not be null, since equals is called on it. A status outside the five
        // checked values leaves tvStatus as the recycled row last had it.
        if (pedido.getStatus().equals("A")) {
            holder.tvStatus.setText(context.getString(R.string.aberto).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.verde));
            // OR-ing the flag keeps whatever paint flags the view already has and only adds linear
            // text.
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }
        else if (pedido.getStatus().equals("F")) {
            holder.tvStatus.setText(context.getString(R.string.fechado).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vermelho));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }
        else if (pedido.getStatus().equals("T")) {
            holder.tvStatus.setText(context.getString(R.string.transmitido).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.azul));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }
        else if (pedido.getStatus().equals("C")) {
            // "C" shows the same transmitted label and colour as "T", but also rewrites the bean's
            // posicaoAtual to CANCELADO. The situation block below then reads that value and shows
            // the cancelled description, and the change stays on the list item for later binds.
            holder.tvStatus.setText(context.getString(R.string.transmitido).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.azul));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);

            pedido.setPosicaoAtual(SituacaoPedido.CANCELADO.getSituacao());
        }
        else if(pedido.getStatus().equals(StatusPedido.AGUARDANDO_ENVIO.getStatus())) {
            holder.tvStatus.setText(context.getString(R.string.aguardando_envio).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.md_amber_900));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }

        // Typeface and underline are reset before the situation is chosen because only the
        // REJEITADO branch makes them bold and underlined; without this, a recycled row would keep
        // that look for another order.
        holder.tvSituacao.setTypeface(Typeface.create(holder.tvSituacao.getTypeface(), Typeface.NORMAL));
        holder.tvSituacao.setPaintFlags(holder.tvSituacao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        // Null, empty and INTEGRADO all fall to the else branch, which shows the INTEGRADO
        // description in green.
        if(pedido.getPosicaoAtual() != null && !pedido.getPosicaoAtual().equals("")  && !pedido.getPosicaoAtual().equals(SituacaoPedido.INTEGRADO.getSituacao())) {
            if(pedido.getPosicaoAtual().equals(SituacaoPedido.REJEITADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.REJEITADO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.vermelho));
                holder.tvSituacao.setTypeface(holder.tvSituacao.getTypeface(), Typeface.BOLD);
                holder.tvSituacao.setPaintFlags(holder.tvSituacao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.NAOENVIADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.NAOENVIADO.getDescricao());
                // NAOENVIADO restores the colour the layout gave tvSituacao, captured in the
                // holder before any bind changed it, instead of a fixed resource colour.
                holder.tvSituacao.setTextColor(holder.corSituacaoPadrao);
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.LIBERADO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.BLOQUEADO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.vermelho));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.CANCELADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.CANCELADO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.vermelho));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.MONTADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.MONTADO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.PENDENTE.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.PENDENTE.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.FATURADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.FATURADO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.md_amber_900));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.PROCESSADO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.PROCESSADO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.azul));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.ENTREGUE.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.ENTREGUE.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
            }
            else if(pedido.getPosicaoAtual().equals(SituacaoPedido.EM_ROTA.getSituacao())) {
                holder.tvSituacao.setText(SituacaoPedido.EM_ROTA.getDescricao());
                holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
            }

        }else {
            holder.tvSituacao.setText(SituacaoPedido.INTEGRADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        }
        // ITEM COM OBSERVACAO
        if (!(pedido.getQuantidadeItensObservacao() != null && pedido.getQuantidadeItensObservacao() > 0) &&
            !(pedido.getPosicaoAtual() != null && pedido.getPosicaoAtual().equals(SituacaoPedido.REJEITADO.getSituacao())) &&
            !(pedido.getPosicaoAtual() != null && pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao()))) {
            holder.ivItemObservacao.setVisibility(View.INVISIBLE);
        } else {
            holder.ivItemObservacao.setVisibility(View.VISIBLE);
        }

        // The banner checks in priority order: an original ERP number (edited order) wins, then a
        // "88" condition with a positive ERP number (complementary order), then an original RCA
        // copy code. For example, with condition "88", ERP number 1234 and no original number, it
        // reads as complementary to 1234.
        if(pedido.getNumeroPedidoOriginalERP() != null && pedido.getNumeroPedidoOriginalERP() > 0) {
            holder.llPedidoEditado.setVisibility(View.VISIBLE);
            holder.tvPedidoEditado.setText(context.getString(R.string.edicao_do_pedido, pedido.getNumeroPedidoOriginalERP()+""));
        }else if(pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("88") && pedido.getNumeroPedidoERP() != null && pedido.getNumeroPedidoERP() > 0) {
            holder.llPedidoEditado.setVisibility(View.VISIBLE);
            holder.tvPedidoEditado.setText(context.getString(R.string.pedido_complementar_do_pedido, pedido.getNumeroPedidoERP()+""));
        } else if(pedido.getCodigoPedidoRCACopiaOriginal() != null && pedido.getCodigoPedidoRCACopiaOriginal() > 0) {
            holder.llPedidoEditado.setVisibility(View.VISIBLE);
            holder.tvPedidoEditado.setText(context.getString(R.string.copia_do_pedido, pedido.getCodigoPedidoRCACopiaOriginal()+""));
        } else {
            // The text is cleared as well as hidden so a recycled row never carries another
            // order's banner text.
            holder.llPedidoEditado.setVisibility(View.GONE);
            holder.tvPedidoEditado.setText("");
        }

        // trim() lets a padded value such as "S " still count as a gift; any other value,
        // including null, hides the icon.
        if(pedido.getGerouBrinde() != null && pedido.getGerouBrinde().trim().equals("S")) {
            holder.ivBrinde.setVisibility(View.VISIBLE);
        } else {
            holder.ivBrinde.setVisibility(View.GONE);
        }

        // tipoLista must not be null here; any value other than "L" hides the divider.
        if(!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() { return mItens != null ? mItens.size() : 0; }

    /**
     * Holds direct references to the row's views, looked up once at creation so binding does not
     * repeat findViewById for every item.
     */
    public class PedidoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public AppCompatTextView tvTipoVenda;
        public AppCompatTextView tvPedido;
        public AppCompatTextView tvPedidoERP;
        public AppCompatTextView tvData;
        public AppCompatTextView tvValor;
        public AppCompatTextView tvStatus;
        public AppCompatTextView tvSituacao;
        /**
         * Default text colours of tvSituacao as inflated; read by onBindViewHolder for the
         * NAOENVIADO case.
         */
        private ColorStateList corSituacaoPadrao;
        public AppCompatImageView ivItemObservacao;
        public LinearLayout llPedidoEditado;
        public AppCompatTextView tvPedidoEditado;
        public AppCompatImageView ivBrinde;
        public View vwDivider;

        public PedidoViewHolder(View itemView) {
            super(itemView);

            tvTipoVenda = (AppCompatTextView) itemView.findViewById(R.id.item_pedido_list_tv_tipo_venda);
            tvPedido = (AppCompatTextView) itemView.findViewById(R.id.item_pedido_list_tv_pedido);
            tvPedidoERP = (AppCompatTextView) itemView.findViewById(R.id.item_pedido_list_tv_pedido_erp);
            tvData = (AppCompatTextView) itemView.findViewById(R.id.item_pedido_list_tv_data);
            tvValor = (AppCompatTextView) itemView.findViewById(R.id.item_pedido_list_tv_valor);
            // No cast is needed here because findViewById is generic and infers the field's type.
            tvStatus = itemView.findViewById(R.id.item_pedido_list_tv_status);
            tvSituacao = (AppCompatTextView) itemView.findViewById(R.id.item_pedido_list_tv_situacao);
            corSituacaoPadrao = tvSituacao.getTextColors();
            ivItemObservacao = itemView.findViewById(R.id.item_pedido_list_iv_itemobservacao);
            llPedidoEditado = (LinearLayout) itemView.findViewById(R.id.item_pedido_list_ll_pedido_editado);
            tvPedidoEditado = (AppCompatTextView) itemView.findViewById(R.id.item_pedido_list_tv_pedido_editado);
            ivBrinde = (AppCompatImageView) itemView.findViewById(R.id.item_pedido_list_iv_brinde);
            vwDivider = itemView.findViewById(R.id.vw_divider);
        }

        @Override
        public void onClick(View v) { }

        /**
         * Returns true, which marks a long press as handled whenever this holder is used as a
         * view's long-click listener.
         */
        @Override
        public boolean onLongClick(View v) { return true; }
    }

}
