/*
 * Shows one locally stored client record as a swipeable row in a FlexibleAdapter list and lets the
 * user filter rows by name or document. The item owns the ClienteLocal and the context-menu
 * listener, and its nested view holder reads both through the outer instance. bindViewHolder fills
 * the row on each bind: names, highlighted when a filter is active, then the document, a coloured
 * status label and a divider that depends on the list-style preference. A tap on the menu icon, or
 * a long press on the row, opens a popup menu and passes the chosen menu id and row position back
 * to the listener.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

public class ClienteLocalFlexibleItem extends AbstractFlexibleItem<ClienteLocalFlexibleItem.ClienteLocalViewHolder>
        implements IFilterable {
    private Context context;
    private ClienteLocal clienteLocal;
    /**
     * List-style preference for clients, read once in the constructor, so a change to it only
     * reaches items built afterwards; only the value "L" keeps the row divider visible.
     */
    private String tipoLista = "L";
    /**
     * Receives the popup menu choices; it may be null, and then a menu pick does nothing but is
     * still consumed.
     */
    protected ClienteLocalFlexibleItem.OnItemContextMenuClickListener mOnItemContextMenuClickListener;

    public ClienteLocalFlexibleItem(Context context, ClienteLocal clienteLocal,
                                    ClienteLocalFlexibleItem.OnItemContextMenuClickListener mOnItemContextMenuClickListener) {
        this.context = context;
        this.clienteLocal = clienteLocal;
        this.mOnItemContextMenuClickListener = mOnItemContextMenuClickListener;

        // The literal default "L" is kept if the preference lookup returns it, which gives the
        // divider layout.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.cliente", "L");

        // Rows cannot be selected but can be swiped; the view holder supplies the front and rear
        // views the swipe moves.
        setSelectable(false);
        setSwipeable(true);
    }

    public ClienteLocal getClienteLocal() {
        return clienteLocal;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof ClienteLocalFlexibleItem) {
            ClienteLocalFlexibleItem inItem = (ClienteLocalFlexibleItem) inObject;
            // Identity rests only on the client id, so two items for the same client count as
            // equal even when names or status differ, and hashCode below uses the same id to stay
            // consistent.
            return this.clienteLocal.getId().equals(inItem.clienteLocal.getId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return clienteLocal.getId().hashCode();
    }

    @Override
    public ClienteLocalFlexibleItem.ClienteLocalViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ClienteLocalFlexibleItem.ClienteLocalViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ClienteLocalFlexibleItem.ClienteLocalViewHolder holder, int position, List<Object> payloads) {
        Context context = holder.itemView.getContext();

        Util.configureSelectedDrawable(context, holder.itemView, payloads);

        // While a filter is active the filter text is highlighted inside both names; otherwise
        // plain text is set so highlighting from an earlier bind on this recycled holder is
        // replaced.
        if (adapter.hasFilter()) {
            FlexibleUtils.highlightWords(holder.tvRazao, clienteLocal.getRazaoSocial(),
                    adapter.getFilter(String.class).toString());
            FlexibleUtils.highlightWords(holder.tvFantasia, clienteLocal.getFantasia(),
                    adapter.getFilter(String.class).toString());
        } else {
            holder.tvRazao.setText(clienteLocal.getRazaoSocial());
            holder.tvFantasia.setText(clienteLocal.getFantasia());
        }

        holder.tvCNPJ.setText(clienteLocal.getCnpjCpf());
        // The raw status code is written first, so a code other than N, E or T stays visible as it
        // is, with whatever text colour the holder already had.
        holder.tvStatus.setText(Util.getString(clienteLocal.getStatus(), "N"));

        // Each known code replaces the text with an upper-cased label and a colour: N gives green
        // "novo", E red "falha", T blue "transmitido".
        if (Util.getString(clienteLocal.getStatus(), "N").equals("N")) {
            holder.tvStatus.setText(context.getString(R.string.novo).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.verde));

        } else if (Util.getString(clienteLocal.getStatus(), "N").equals("E")) {
            holder.tvStatus.setText(context.getString(R.string.falha).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.vermelho));

        } else if (Util.getString(clienteLocal.getStatus(), "N").equals("T")) {
            holder.tvStatus.setText(context.getString(R.string.transmitido).toUpperCase());
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.azul));
        }

        // Both branches set visibility because holders are reused; a row bound in another style
        // would otherwise keep the old divider state.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        } else {
            holder.vwDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean filter(Serializable constraint) {
        // The CNPJ/CPF is copied into a local so a null document becomes an empty string rather
        // than failing the comparison below.
        String doc = "";
        if (clienteLocal.getCnpjCpf() != null) {
            doc += clienteLocal.getCnpjCpf();
        }

        // Names match on a substring and the document only on an exact match, each field
        // lower-cased and the constraint used as given; for example "silva" matches the trade name
        // "Mercado Silva", while "1234" does not match the document "12345678000190", only the
        // full string does.
        return (clienteLocal.getRazaoSocial() != null && clienteLocal.getRazaoSocial().toLowerCase()
                .contains(constraint.toString())
                || clienteLocal.getFantasia() != null && clienteLocal.getFantasia().toLowerCase()
                .contains(constraint.toString())
                || doc.toLowerCase().equals(constraint.toString()));
    }

    @Override
    public String toString() {
        // Returns the legal name, which may be null if the client has none.
        return clienteLocal.getRazaoSocial();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cliente_cadastro_list;
    }

    public interface OnItemContextMenuClickListener<L> {
        /**
         * Called with the id of the picked menu entry and the row's adapter position at the time
         * of the click.
         */
        void onItemContextClick(int menuId, int position);
    }

    public class ClienteLocalViewHolder extends FlexibleViewHolder {
        public AppCompatTextView tvRazao;
        public AppCompatTextView tvFantasia;
        public AppCompatTextView tvCNPJ;
        public AppCompatTextView tvStatus;
        public AppCompatImageView ivContextMenu;
        public View vwDivider;
        public View frontView;
        public View rearLeftView;
        public View rearRightView;

        /**
         * The popup built here uses the outer item's context and listener, so every holder acts
         * for the item that created it.
         */
        public ClienteLocalViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvRazao = view.findViewById(R.id.item_cliente_local_list_tv_razao);
            tvFantasia = view.findViewById(R.id.item_cliente_local_list_tv_fantasia);
            tvCNPJ = view.findViewById(R.id.item_cliente_local_list_tv_cnpj);
            tvStatus = view.findViewById(R.id.item_cliente_local_list_tv_status);
            ivContextMenu = (AppCompatImageView) view.findViewById(R.id.iv_context_menu);
            // Layouts without the menu icon get no click handler.
            if (ivContextMenu != null)
                ivContextMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(context, v);
                        Menu menu = popup.getMenu();
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.menu_context_cliente_cadastro, menu);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (mOnItemContextMenuClickListener != null) {
                                    mOnItemContextMenuClickListener.onItemContextClick(item.getItemId(), getAdapterPosition());
                                }
                                // Returning true marks the menu click as handled even when no
                                // listener is set.
                                return true;
                            }
                        });
                        popup.show();
                    }
                });

            vwDivider = view.findViewById(R.id.vw_divider);

            // Marks the owning item swipeable again, the same flag the item's constructor already
            // set.
            ClienteLocalFlexibleItem.this.setSwipeable(true);
            frontView = view.findViewById(R.id.front_view_cliente_local);
            rearLeftView = view.findViewById(R.id.rear_left_view_cliente_local);
            rearRightView = view.findViewById(R.id.rear_right_view_cliente_local);
        }

        @Override
        public boolean onLongClick(View view) {
            super.onLongClick(view);
            // A long press opens the same popup as tapping the icon; this needs the icon in the
            // layout, and the press is always reported as consumed.
            ivContextMenu.callOnClick();
            return true;
        }

        @Override
        public View getFrontView() {
            return frontView;
        }

        @Override
        public View getRearLeftView() {
            return rearLeftView;
        }

        @Override
        public View getRearRightView() {
            return rearRightView;
        }

        @Override
        public float getActivationElevation() {
            // Raises an activated row by 2 dp, converted to pixels for the current screen density.
            return Util.dpToPx(itemView.getContext(), 2f);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }

        @Override
        public void onItemReleased(int position) {
            super.onItemReleased(position);
        }
    }
}
