/*
 * Shows a list of order summaries (PedidoListaBean) as RecyclerView rows and gives each row a
 * popup menu of actions. onCreateViewHolder inflates a row and attaches a click listener that
 * reports the tapped bean to the inherited mAoClicarListener. onBindViewHolder turns each bean's
 * codes (sale condition, status letter, current position) into labels, colours and icon
 * visibility. PedidoViewHolder caches the row's views and builds the context menu from the order's
 * status, its position and ConstantesParametros flags, then sends the chosen menu id and row
 * position back through the same listener. The selecao flag, fixed at construction, controls long
 * press and the menu icon.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.PedidoValidador;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

/**
 * Adapter for order rows; mItens, mAoClicarListener and tipoLista are used here but not declared,
 * so they come from GenericRecyclerViewAdapter.
 */
public class PedidoAdapter extends GenericRecyclerViewAdapter<PedidoListaBean, PedidoAdapter.PedidoViewHolder> {

    /**
     * Read in the view holder constructor to register long press, and in onBindViewHolder to show
     * or hide the menu icon.
     */
    private boolean selecao;
    /**
     * Used to inflate rows, resolve strings and colours, and anchor the popup menu.
     */
    private Context context;
    /**
     * One instance per adapter, queried on every bind to decide how the order total is priced.
     */
    private ProdutoBO produtoBO;

    /**
     * The two-argument form turns selecao on, so rows get long press and a visible menu icon
     * unless their status rules hide it.
     */
    public PedidoAdapter(Context context, List<PedidoListaBean> itens) {
        super(itens);
        this.context = context;
        this.selecao = true;
        this.produtoBO = new ProdutoBO();
    }

    /**
     * Lets the caller pass false to turn off long press and hide the menu icon on every row.
     */
    public PedidoAdapter(Context context, List<PedidoListaBean> itens, boolean selecao) {
        super(itens);
        this.context = context;
        this.selecao = selecao;
        this.produtoBO = new ProdutoBO();
    }

    @Override
    public PedidoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here as
        // well would add the view twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pedido_list, parent, false);
        PedidoViewHolder pedidoViewHolder = new PedidoViewHolder(view);
        // The holder is stored as the view's tag so the shared click listener can get the row's
        // current position from the clicked view alone.
        view.setTag(pedidoViewHolder);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null) {
                    // getAdapterPosition gives the row's position at click time, which may differ
                    // from the position it was bound at after inserts or removals.
                    int posicao = ((PedidoViewHolder) view.getTag()).getAdapterPosition();
                    // NO_POSITION appears while a row is being removed or is not yet laid out;
                    // returning early avoids calling mItens.get(-1).
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao));
                }
            }
        });
        return pedidoViewHolder;
    }

    @Override
    public void onBindViewHolder(PedidoViewHolder holder, int position) {
        PedidoListaBean item = mItens.get(position);
        // Joins client code and legal name, for example code 15 and "Loja Centro" become "15 -
        // Loja Centro".
        holder.tvCodigoRazao.setText(String.format("%1$s - %2$s", item.getCodigoCliente(), item.getRazaoSocialCliente()));
        holder.tvFantasia.setText(String.format("%1$s", item.getFantasiaCliente()));
        // Appending an empty string turns the order code into text, so setText gets a string even
        // when the getter returns a number.
        holder.tvPedido.setText(item.getCodigoPedidoRCA() + "");
        // The ERP number is shown only when it is non-null and above zero; null or 0 sends null to
        // Util.getString with "-", the same fallback pair the date line below uses.
        holder.tvPedidoERP.setText(String.format("%1$s", Util.getString(item.getNumeroPedidoERP() != null && item.getNumeroPedidoERP() > 0 ? item.getNumeroPedidoERP() + "" : null, "-")));

        holder.tvData.setText(Util.getString(Util.dateTimeFormat("dd/MM/yyyy", item.getDataHoraAbertura()), "-"));

        // ProdutoBO decides from the client code, passed through Util.coalesce with "S"; either
        // branch fills tvValor with the order total formatted by Util.precoVendaToString.
        if(produtoBO.exibePrecoComESemST(Util.coalesce(item.getCodigoCliente()+"", "S"))){
            holder.tvValor.setText(Util.precoVendaToString(item.getTotal()));
        }else{
            holder.tvValor.setText(Util.precoVendaToString(item.getTotal()));
        }

        // Starts with the raw position code; the situation block below replaces it whenever the
        // code matches a known SituacaoPedido.
        holder.tvSituacao.setText(item.getPosicaoAtual());
        // Recycled holders keep earlier styling, so bold and underline, which only the REJEITADO
        // branch adds, are cleared before every bind.
        holder.tvSituacao.setTypeface(Typeface.create(holder.tvSituacao.getTypeface(), Typeface.NORMAL));
        holder.tvSituacao.setPaintFlags(holder.tvSituacao.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

        // Maps the sale-condition code to a label: null and "1" are normal sale, "2" budget
        // (amber, the only non-grey case), "5", "20", "99" and "88" their own labels, and any
        // other code assisted sale.
        if (item.getCondicaoVenda() == null) {
            holder.tvTipoVenda.setText(context.getString(R.string.venda_normal));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if (item.getCondicaoVenda().equals("1")) {
            holder.tvTipoVenda.setText(context.getString(R.string.venda_normal));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if (item.getCondicaoVenda().equals("2")) {
            holder.tvTipoVenda.setText(context.getString(R.string.orcamento));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_amber_900));
        } else if (item.getCondicaoVenda().equals("5")) {
            holder.tvTipoVenda.setText(context.getString(R.string.bonificacao));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if (item.getCondicaoVenda().equals("20")) {
            holder.tvTipoVenda.setText(context.getString(R.string.venda_consignada));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if (item.getCondicaoVenda().equals("99")) {
            holder.tvTipoVenda.setText(context.getString(R.string.indenizacao_troca));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else if (item.getCondicaoVenda().equals("88")) {
            holder.tvTipoVenda.setText(context.getString(R.string.pedido_complementar));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        } else {
            holder.tvTipoVenda.setText(context.getString(R.string.venda_assistida));
            holder.tvTipoVenda.setTextColor(context.getResources().getColor(R.color.md_grey_600));
        }

        // Maps the status letter to an upper-case label and colour; a status matching no branch
        // leaves tvStatus as the recycled row had it.
        if (item.getStatus().equals("A")) {
            holder.tvStatus.setText(context.getString(R.string.aberto).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.verde));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        } else if (item.getStatus().equals("F")) {
            holder.tvStatus.setText(context.getString(R.string.fechado).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vermelho));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        } else if (item.getStatus().equals("T")) {
            holder.tvStatus.setText(context.getString(R.string.transmitido).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.azul));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }else if (item.getStatus().equals("C")) {
            // "C" gets the same label and colour as "T", but also has its position rewritten
            // below.
            holder.tvStatus.setText(context.getString(R.string.transmitido).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.azul));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
            // This writes into the list's bean, so the situation block just below, later rebinds
            // and the popup menu all see the CANCELADO position for this order.
            item.setPosicaoAtual(SituacaoPedido.CANCELADO.getSituacao());
        } else if (item.getStatus().equals(StatusPedido.AGUARDANDO_ENVIO.getStatus())) {
            holder.tvStatus.setText(context.getString(R.string.aguardando_envio).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.md_amber_900));
            holder.tvStatus.setPaintFlags(holder.tvStatus.getPaintFlags() | Paint.LINEAR_TEXT_FLAG);
        }

        // A null, empty or INTEGRADO position is shown as INTEGRADO in green, so an order with no
        // position reads as integrated.
        if (item.getPosicaoAtual() == null || item.getPosicaoAtual().equals("") || item.getPosicaoAtual().equals(SituacaoPedido.INTEGRADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.INTEGRADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.REJEITADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.REJEITADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.vermelho));
            holder.tvSituacao.setTypeface(holder.tvSituacao.getTypeface(), Typeface.BOLD);
            holder.tvSituacao.setPaintFlags(holder.tvSituacao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.NAOENVIADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.NAOENVIADO.getDescricao());
            // Restores the colour the layout had when the holder was created, replacing any green
            // or red left from a recycled row.
            holder.tvSituacao.setTextColor(holder.corSituacaoPadrao);
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.LIBERADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.BLOQUEADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.vermelho));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.CANCELADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.CANCELADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.vermelho));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.MONTADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.MONTADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.PENDENTE.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.PENDENTE.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.FATURADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.FATURADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.md_amber_900));
        } else if (item.getPosicaoAtual().equals(SituacaoPedido.PROCESSADO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.PROCESSADO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        }else if (item.getPosicaoAtual().equals(SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.azul));
        }else if (item.getPosicaoAtual().equals(SituacaoPedido.ENTREGUE.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.ENTREGUE.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        }else if (item.getPosicaoAtual().equals(SituacaoPedido.EM_ROTA.getSituacao())) {
            holder.tvSituacao.setText(SituacaoPedido.EM_ROTA.getDescricao());
            holder.tvSituacao.setTextColor(context.getResources().getColor(R.color.verde));
        }

        // The cut-items icon appears when at least one item was cut; INVISIBLE keeps its space so
        // the row layout does not shift.
        if (item.getQuantidadeItensCortados() != null && item.getQuantidadeItensCortados() > 0) {
            holder.ivItemCortado.setVisibility(View.VISIBLE);
        } else {
            holder.ivItemCortado.setVisibility(View.INVISIBLE);
        }

        // The observation icon also shows for rejected or blocked orders, even with zero items
        // carrying observations.
        if((item.getQuantidadeItensObservacao() != null && item.getQuantidadeItensObservacao() > 0) ||
                (item.getPosicaoAtual() != null && (item.getPosicaoAtual().equals(SituacaoPedido.REJEITADO.getSituacao()) || item.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao())))){
            holder.ivItemObservacao.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemObservacao.setVisibility(View.INVISIBLE);
        }

        // One banner line with a priority order: edit of an ERP order first, then complement "88"
        // with an ERP number, then copy of another order; the first match wins, and otherwise the
        // banner is removed and its text cleared.
        if (item.getNumeroPedidoOriginalERP() != null && item.getNumeroPedidoOriginalERP() > 0) {
            holder.llPedidoEditado.setVisibility(View.VISIBLE);
            holder.tvPedidoEditado.setText(context.getString(R.string.edicao_do_pedido, (item.getNumeroPedidoOriginalERP() + "")));
        } else if(item.getCondicaoVenda() != null && item.getCondicaoVenda().equals("88") && item.getNumeroPedidoERP() != null && item.getNumeroPedidoERP() > 0){
            holder.llPedidoEditado.setVisibility(View.VISIBLE);
            holder.tvPedidoEditado.setText(context.getString(R.string.pedido_complementar_do_pedido, (item.getNumeroPedidoERP() + "")));
        } else if (item.getCodigoPedidoRCACopiaOriginal() != null && item.getCodigoPedidoRCACopiaOriginal() > 0) {
            holder.llPedidoEditado.setVisibility(View.VISIBLE);
            holder.tvPedidoEditado.setText(context.getString(R.string.copia_do_pedido, (item.getCodigoPedidoRCACopiaOriginal() + "")));
        } else {
            holder.llPedidoEditado.setVisibility(View.GONE);
            holder.tvPedidoEditado.setText("");
        }

        // Trimming means a padded flag such as "S " still counts as a gift having been generated.
        if (item.getGerouBrinde() != null && item.getGerouBrinde().trim().equals("S")) {
            holder.ivBrinde.setVisibility(View.VISIBLE);
        } else {
            holder.ivBrinde.setVisibility(View.GONE);
        }

        // Unlike the gift flag, this one must equal "S" exactly, with no trimming.
        if(item.getItemPrecoVendaOriginalAlteradoBase() != null && item.getItemPrecoVendaOriginalAlteradoBase().equals("S")) {
            holder.llPedidoItemPrecoAlterado.setVisibility(View.VISIBLE);
        }else {
            holder.llPedidoItemPrecoAlterado.setVisibility(View.GONE);
        }

        // The divider is hidden whenever the inherited tipoLista is not "L"; tipoLista must be
        // non-null, since equals is called on it.
        if(!tipoLista.equals("L")){
            holder.vwDivider.setVisibility(View.GONE);
        }

        // Orders awaiting sending never show the menu icon; for other statuses it follows selecao.
        if(item.getStatus().equals(StatusPedido.AGUARDANDO_ENVIO.getStatus())){
            holder.ivContextMenu.setVisibility(View.INVISIBLE);
        }else {
            if (!selecao) {
                holder.ivContextMenu.setVisibility(View.INVISIBLE);
            }else {
                holder.ivContextMenu.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws no rows rather than failing.
        return (mItens != null) ? mItens.size() : 0;
    }

    /**
     * Holds the row's views; it handles clicks on the menu icon and long presses on the whole row,
     * and both open the same popup.
     */
    public class PedidoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public AppCompatTextView tvCodigoRazao;
        public AppCompatTextView tvFantasia;
        public AppCompatTextView tvTipoVenda;
        public AppCompatTextView tvPedido;
        public AppCompatTextView tvPedidoERP;
        public AppCompatTextView tvData;
        public AppCompatTextView tvValor;
        public AppCompatTextView tvStatus;
        public AppCompatTextView tvSituacao;
        /**
         * Text colours of tvSituacao as inflated from the layout, used to restore the default
         * colour for the not-sent situation.
         */
        private ColorStateList corSituacaoPadrao;
        public AppCompatImageView ivItemCortado;
        public AppCompatImageView ivItemObservacao;
        public LinearLayout llPedidoEditado;
        public AppCompatTextView tvPedidoEditado;
        public AppCompatImageView ivBrinde;
        public LinearLayout llPedidoItemPrecoAlterado;
        public AppCompatImageView ivContextMenu;
        public View vwDivider;

        public PedidoViewHolder(View v) {
            super(v);
            tvCodigoRazao = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_codigorazao);
            tvFantasia = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_fantasia);
            tvTipoVenda = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_tipo_venda);
            tvPedido = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_pedido);
            tvPedidoERP = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_pedido_erp);
            tvData = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_data);
            tvValor = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_valor);
            tvStatus = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_status);
            tvSituacao = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_situacao);
            // Captured before any bind, so it always holds the layout's original colours rather
            // than a colour set for an earlier order.
            corSituacaoPadrao = tvSituacao.getTextColors();
            ivItemCortado = (AppCompatImageView) v.findViewById(R.id.item_pedido_list_iv_corte);
            ivItemObservacao = (AppCompatImageView) v.findViewById(R.id.item_pedido_list_iv_itemobservacao);
            llPedidoEditado = (LinearLayout) v.findViewById(R.id.item_pedido_list_ll_pedido_editado);
            tvPedidoEditado = (AppCompatTextView) v.findViewById(R.id.item_pedido_list_tv_pedido_editado);
            ivBrinde = (AppCompatImageView) v.findViewById(R.id.item_pedido_list_iv_brinde);
            llPedidoItemPrecoAlterado = (LinearLayout) v.findViewById(R.id.item_pedido_list_ll_pedido_item_preco_alterado);
            ivContextMenu = (AppCompatImageView) v.findViewById(R.id.iv_context_menu);
            // findViewById returns null when the layout has no such id, so the listener is
            // attached only if the icon exists.
            if (ivContextMenu != null) {
                ivContextMenu.setOnClickListener(this);
            }
            vwDivider = v.findViewById(R.id.vw_divider);

            // Long press is registered only when the adapter was created with selecao true;
            // otherwise long-pressing a row does nothing here.
            if (selecao){
                v.setOnLongClickListener(this);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Long press simulates a tap on the menu icon, so the popup opens anchored to the icon
            // in both cases; this requires ivContextMenu to be present.
            ivContextMenu.callOnClick();
            // Returning true consumes the long press, so the row's ordinary click listener does
            // not also fire.
            return true;
        }

        /**
         * Builds the menu in stages: inflate every entry, apply the status-specific rules, apply
         * the rules that hold for every status, then the awaiting-send block, which runs last and
         * overrides earlier choices.
         */
        @Override
        public void onClick(View v) {
            //creating a popup menu
            PopupMenu popup = new PopupMenu(context, v);
            //inflating menu from xml resource
            Menu menuPopup = popup.getMenu();
            // Every entry starts with the visibility set in the menu XML; the code below only
            // changes the entries it names.
            popup.getMenuInflater().inflate(R.menu.menu_context_pedido, menuPopup);
            //adding click listener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (mAoClicarListener != null) {
                        // The position is read when an entry is chosen, not when the popup was
                        // opened.
                        mAoClicarListener.aoClicarItemContext(item.getItemId(), getAdapterPosition());
                    }
                    return true;
                }
            });
            // Looks up the bean at the row's current position when the menu is opened.
            PedidoListaBean item = mItens.get(getAdapterPosition());
            if (item != null) {
                // An open order hides the entries for viewing, copying, reopening, sending,
                // cancelling, editing after transmission, calling the driver and both prints.
                if (item.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
                    menuPopup.findItem(R.id.menu_context_pedido_consultar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_copiar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_abrir).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_enviar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_cancelar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_editar_transmitido).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_falar_motorista).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_notafiscal).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_boleto).setVisible(false);
                } else if (item.getStatus().equals(StatusPedido.FECHADO.getStatus())) {
                    menuPopup.findItem(R.id.menu_context_pedido_editar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_fechar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_copiar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_enviar).setVisible(true);
                    menuPopup.findItem(R.id.menu_context_pedido_cancelar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_editar_transmitido).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_falar_motorista).setVisible(false);

                    // When closed orders are sent automatically, the send entry shown just above
                    // is hidden again.
                    if(ConstantesParametros.ENVIA_PEDIDO_FECHADO_AUTOMATICAMENTE.equals("S")){
                        menuPopup.findItem(R.id.menu_context_pedido_enviar).setVisible(false);
                    }

                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_notafiscal).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_boleto).setVisible(false);
                } else if (item.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())) {
                    menuPopup.findItem(R.id.menu_context_pedido_editar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_fechar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_abrir).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_enviar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_cancelar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_editar_transmitido).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_falar_motorista).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_notafiscal).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_boleto).setVisible(false);
                    // Only a transmitted, invoiced order can call the driver, and only if the
                    // phone is not blank or "-"; condition "14" also shows invoice printing, plus
                    // the bill print when automatic bill generation is "S".
                    if(item.getPosicaoAtual() != null && item.getPosicaoAtual().equals(SituacaoPedido.FATURADO.getSituacao())){
                        if(item.getTelefoneMotorista()!=null && !item.getTelefoneMotorista().trim().equals("") && !item.getTelefoneMotorista().trim().equals("-")) {
                            menuPopup.findItem(R.id.menu_context_pedido_falar_motorista).setVisible(true);
                        }

                        if(item.getCondicaoVenda()!=null && item.getCondicaoVenda().equals("14")){
                            menuPopup.findItem(R.id.menu_context_pedido_imprimir_notafiscal).setVisible(true);
                            if(item.getGerarBoletoAutomatico()!=null && item.getGerarBoletoAutomatico().equals("S")) {
                                menuPopup.findItem(R.id.menu_context_pedido_imprimir_boleto).setVisible(true);
                            }
                        }
                    }
                    // Delete is hidden only when the parameter is exactly "N"; any other value
                    // keeps the visibility from the XML.
                    if(ConstantesParametros.PERMITE_EXCLUIR_PEDIDO_TRANSMITIDO.equals("N")){
                        menuPopup.findItem(R.id.menu_context_pedido_excluir).setVisible(false);
                    }

                    // Cancel needs the parameter to be "S", a position of LIBERADO, BLOQUEADO or
                    // PENDENTE, and a map emission date that is null, blank or "0001-01-01
                    // 00:00:00", all three treated as unset.
                    if(ConstantesParametros.PERMITE_CANCELAR_PEDIDO_OU_ITEM.equals("S") && item.getPosicaoAtual() != null && (item.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao()) || item.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao()) || item.getPosicaoAtual().equals(SituacaoPedido.PENDENTE.getSituacao()))
                            && (item.getDataEmissaoMapa()==null || (item.getDataEmissaoMapa()!=null && item.getDataEmissaoMapa().trim().equals("")) || (item.getDataEmissaoMapa()!=null && item.getDataEmissaoMapa().trim().equals("0001-01-01 00:00:00")))) {
                        menuPopup.findItem(R.id.menu_context_pedido_cancelar).setVisible(true);
                    }

                    // PedidoValidador alone decides whether a transmitted order may still be
                    // edited.
                    if(PedidoValidador.permiteEditarPedidoTransmitido(item)){
                        menuPopup.findItem(R.id.menu_context_pedido_editar_transmitido).setVisible(true);
                    }

                } else if (item.getStatus().equals(StatusPedido.CANCELADO.getStatus())) {
                    // A cancelled order shows view explicitly and hides every action that would
                    // change, send or print it, including events.
                    menuPopup.findItem(R.id.menu_context_pedido_consultar).setVisible(true);
                    menuPopup.findItem(R.id.menu_context_pedido_editar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_fechar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_copiar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_enviar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_cancelar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_editar_transmitido).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_abrir).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_eventos).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_falar_motorista).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_notafiscal).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_boleto).setVisible(false);
                }

                // Applies to every status: an order whose position is not-sent has no events
                // entry.
                if(item.getPosicaoAtual()!=null && item.getPosicaoAtual().equals(SituacaoPedido.NAOENVIADO.getSituacao())){
                    menuPopup.findItem(R.id.menu_context_pedido_eventos).setVisible(false);
                }

                // Budget orders (condition "2") can never be closed from this menu, whatever their
                // status.
                if(item.getCondicaoVenda()!=null && item.getCondicaoVenda().equals("2")){
                    menuPopup.findItem(R.id.menu_context_pedido_fechar).setVisible(false);
                }

                // The general print entry depends only on the DAV print parameter here, but the
                // awaiting-send block below turns it on regardless.
                if(ConstantesParametros.UTILIZA_IMPRESSAO_DAV.equals("S")){
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir).setVisible(true);
                }else {
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir).setVisible(false);
                }

                // Runs after all other rules, so an awaiting-send order always ends with only
                // delete, print and any entries not named here, such as editar_transmitido's
                // neighbours left at their XML defaults.
                if (item.getStatus().equals(StatusPedido.AGUARDANDO_ENVIO.getStatus())) {
                    menuPopup.findItem(R.id.menu_context_pedido_excluir).setVisible(true);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir).setVisible(true);
                    menuPopup.findItem(R.id.menu_context_pedido_consultar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_editar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_fechar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_copiar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_enviar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_cancelar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_editar_transmitido).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_abrir).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_compartilhar).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_notafiscal).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_imprimir_boleto).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_eventos).setVisible(false);
                    menuPopup.findItem(R.id.menu_context_pedido_falar_motorista).setVisible(false);
                }
            }
            //displaying the popup
            popup.show();
        }
    }

}
