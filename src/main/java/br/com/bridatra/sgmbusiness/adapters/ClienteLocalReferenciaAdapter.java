/*
 * Shows a client's commercial references as rows in a RecyclerView, in a plain list or a card
 * layout chosen by the saved "tipolista.referencia" preference, which is read once in the
 * constructor. onCreateViewHolder inflates a row and attaches a click that passes the row's
 * current position and item to the inherited mAoClicarListener. onBindViewHolder fills the text
 * fields and the call button from the item in mItens. Each view holder checks the status of the
 * ClienteLocal given to the constructor and, for the statuses it accepts, shows a popup menu that
 * forwards the chosen item id and the row position to an OnItemContextMenuClickListener.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ClienteLocalReferenciaAdapter  extends GenericRecyclerViewAdapter<ClienteLocalReferencia, ClienteLocalReferenciaAdapter.ClienteLocalReferenciaViewHolder> {

    /**
     * Used to inflate rows, format the title string, build popup menus and start calls.
     */
    private Context context;
    /**
     * Owner of the listed references; only its status is read, when each view holder is built, to
     * decide whether that holder gets a context menu.
     */
    private ClienteLocal clienteLocal;

    /**
     * May be null; menu picks are then ignored, but the popup still opens and closes.
     */
    protected OnItemContextMenuClickListener mOnItemContextMenuClickListener;

    public ClienteLocalReferenciaAdapter(Context context, List<ClienteLocalReferencia> mFilteredItensList, OnItemContextMenuClickListener onItemContextMenuClickListener,
                                         ClienteLocal clienteLocal) {
        super(mFilteredItensList);
        this.context = context;
        // A stored value of "L" picks the list layout; any other value picks the card layout. The
        // value is fixed for the adapter's lifetime, so every holder it creates uses the same
        // layout.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.referencia", "L");
        this.mOnItemContextMenuClickListener    = onItemContextMenuClickListener;
        this.clienteLocal                       = clienteLocal;
    }

    @Override
    public ClienteLocalReferenciaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;

        if (this.tipoLista.equals("L"))
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cliente_cadastro_referencia_list, viewGroup, false);
        else
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cliente_cadastro_referencia_list_card, viewGroup, false);

        ClienteLocalReferenciaViewHolder pvh = new ClienteLocalReferenciaViewHolder(itemView);

        // The holder is stored as the view's tag so the single click listener made below can find
        // which row the view currently shows after RecyclerView recycles it.
        itemView.setTag(pvh);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered listener a row click does nothing.
                if (mAoClicarListener != null) {
                    // The position is read when the click happens, not captured here, because this
                    // holder will be rebound to other positions over time.
                    int position = ((ClienteLocalReferenciaViewHolder) view.getTag()).getPosition();
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return pvh;
    }

    @Override
    public void onBindViewHolder(ClienteLocalReferenciaViewHolder holder, int position) {
        final ClienteLocalReferencia clienteReferencia = mItens.get(position);

        // The title counts from one. At position 0 the string "1" fills the referencia_x format,
        // at position 4 it is "5".
        holder.tvTitulo.setText(this.context.getString(R.string.referencia_x, position + 1 + ""));
        holder.tvEmpresa.setText(Util.getString(clienteReferencia.getNomeReferencia(), ""));
        holder.tvContato.setText(Util.getString(clienteReferencia.getContatoReferencia(), ""));
        holder.tvTelefone.setText(Util.getString(clienteReferencia.getTelefoneReferencia(), ""));
        holder.tvLimiteCredito.setText(Util.currToString(clienteReferencia.getLimiteCreditoReferencia()));
        holder.tvDataCadastro.setText(Util.dateFormat("dd/MM/yyyy", clienteReferencia.getDataCadastroReferencia()));
        // A missing observation falls back to "-", while the other text fields fall back to an
        // empty string.
        holder.tvObservacao.setText(Util.getString(clienteReferencia.getObservacao(),  "-"));

        // The visibility is set in both branches so a recycled row does not keep the button state
        // of a reference it showed earlier. INVISIBLE keeps the button's space in the layout.
        if (Util.getString(clienteReferencia.getTelefoneReferencia(), "").equals(""))
            holder.btnLigar.setVisibility(View.INVISIBLE);
        else {
            holder.btnLigar.setVisibility(View.VISIBLE);

            holder.btnLigar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Spaces, parentheses and hyphens are stripped before dialing. For example,
                    // "(11) 1234-5678" becomes "(11)1234-5678", then "111234-5678", then
                    // "1112345678".
                    String numeroLimpo = Util.getString(clienteReferencia.getTelefoneReferencia(), "").replace(" ", "");
                    numeroLimpo = numeroLimpo.replace("(", "");
                    numeroLimpo = numeroLimpo.replace(")", "");
                    numeroLimpo = numeroLimpo.replace("-","");

                    Util.ligar(context, numeroLimpo);
                }
            });
        }

        // The divider is hidden only in the card layout. Since tipoLista never changes after
        // construction, a holder never needs its divider shown again.
        if (!this.tipoLista.equals("L"))
            holder.vwDivider.setVisibility(View.GONE);
    }

    /**
     * Returns the element at that index in mItens, for example so the owner can resolve a position
     * given to the context menu listener.
     */
    public ClienteLocalReferencia getItem(int position) {
        return mItens.get(position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when no list is set, so an adapter built with a null list shows an
        // empty screen.
        return (mItens != null ? mItens.size() : 0);
    }

    /**
     * Receives the menu item id chosen in a row's popup and that row's adapter position at the
     * moment of the choice.
     */
    public interface OnItemContextMenuClickListener<L> {
        void onItemContextClick(int itemId, int position);
    }

    /**
     * Inner, not static, because it reads the adapter's clienteLocal, context and menu listener.
     */
    public class ClienteLocalReferenciaViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvTitulo;
        public AppCompatTextView tvEmpresa;
        public AppCompatTextView tvContato;
        public AppCompatTextView tvTelefone;
        public AppCompatTextView tvLimiteCredito;
        public AppCompatTextView tvDataCadastro;
        public AppCompatTextView tvObservacao;
        public AppCompatButton btnLigar;
        public View vwDivider;
        public AppCompatImageView ivContextMenu;

        public ClienteLocalReferenciaViewHolder(View itemView) {
            super(itemView);

            this.tvTitulo        = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_tv_titulo);
            this.tvEmpresa       = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_tv_empresa);
            this.tvContato       = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_tv_contato);
            this.tvTelefone      = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_tv_telefone);
            this.tvLimiteCredito = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_tv_limite_credito);
            this.tvDataCadastro  = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_tv_data_cadastro);
            this.tvObservacao    = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_tv_observacao);
            this.btnLigar        = (AppCompatButton) itemView.findViewById(R.id.item_cliente_cadastro_referencia_list_btn_ligar);
            this.vwDivider       = itemView.findViewById(R.id.vw_divider);

            this.ivContextMenu   = (AppCompatImageView) itemView.findViewById(R.id.iv_context_menu);
            // Hidden by default; it is only made visible below when the owning client's status
            // allows editing its references.
            ivContextMenu.setVisibility(AppCompatImageView.INVISIBLE);

            // Context menu only for references of clients not yet synced or that failed to sync
            if (clienteLocal.getStatus() == null || (clienteLocal.getStatus().trim().equals("N") || clienteLocal.getStatus().trim().equals("E"))){
                if (this.ivContextMenu != null) {
                    ivContextMenu.setVisibility(AppCompatImageView.VISIBLE);

                    this.ivContextMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new popup is built on each tap, anchored to the tapped icon, from
                            // the menu_context_cliente_cadastro_referencia resource.
                            PopupMenu popup = new PopupMenu(context, v);
                            Menu popupMenu = popup.getMenu();
                            popup.getMenuInflater().inflate(R.menu.menu_context_cliente_cadastro_referencia, popupMenu);
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // getAdapterPosition is read at the time of the menu choice,
                                    // so it reflects any inserts or removals since the row was
                                    // bound.
                                    if (mOnItemContextMenuClickListener != null)
                                        mOnItemContextMenuClickListener.onItemContextClick(item.getItemId(), getAdapterPosition());

                                    // Returning true marks the menu click as handled.
                                    return true;
                                }
                            });

                            popup.show();
                        }
                    });
                }
            }
        }
    }

}
