/*
 * Turns one ClienteBean into a swipeable, non-selectable FlexibleAdapter row. The constructor
 * reads the list display mode from preferences. The adapter builds a ClienteViewHolder through
 * createViewHolder, fills it in bindViewHolder and calls filter to decide whether the client stays
 * visible for the current search text. Binding writes the text fields, highlighting matches while
 * a filter is active, and turns each status icon on or off from the bean's flags and global
 * parameters. The holder's overflow icon, also opened by a long press, shows a context menu whose
 * picks reach the listener with the row position, and the holder exposes front and rear views for
 * swiping.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ClienteBean;
import br.com.bridatra.sgmbusiness.classes.FiltroCliente;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ClienteFlexibleItem extends AbstractFlexibleItem<ClienteFlexibleItem.ClienteViewHolder> implements IFilterable {

    /**
     * Used as the popup menu's context and to read the list type preference.
     */
    private Context context;
    private ClienteBean clienteBean;
    private FiltroCliente filtroCliente;
    protected ClienteFlexibleItem.OnItemContextMenuClickListener mOnItemContextMenuClickListener;

    //Tipo de exibição da lista; "L" indica lista
    private String tipoLista = "L";

    public interface OnItemContextMenuClickListener<L> {
        void onItemContextClick(int actionResId, int index);
    }

    public ClienteFlexibleItem(Context context, ClienteBean clienteBean, FiltroCliente filtroCliente, OnItemContextMenuClickListener onItemContextMenuClickListener) {
        this.context = context;
        this.clienteBean = clienteBean;
        this.filtroCliente = filtroCliente;
        this.mOnItemContextMenuClickListener = onItemContextMenuClickListener;

        // The preference value replaces the field's initial "L"; when the preference is absent the
        // default is again "L", so the divider is shown.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.cliente", "L");

        // Rows cannot be selected but can be swiped; the holder constructor marks the item
        // swipeable again.
        setSelectable(false);

        setSwipeable(true);

    }

    public ClienteBean getClienteBean() {
        return clienteBean;
    }

    /**
     * Items are equal when their beans share the same code, whatever their other fields hold, and
     * hashCode uses that code too, so the adapter matches rows by client code.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ClienteFlexibleItem) {
            ClienteFlexibleItem inItem = (ClienteFlexibleItem) o;
            return clienteBean.getCodigo().equals(inItem.clienteBean.getCodigo());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return clienteBean.getCodigo().hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cliente_list;
    }

    @Override
    public ClienteViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ClienteViewHolder(view, adapter);
    }

    /**
     * Every icon and the address block are set to visible in one branch and gone in the other,
     * because holders are reused and a state left by an earlier client would otherwise remain. A
     * null last-purchase date hides the purchase icon; otherwise the date is parsed with the
     * pattern yyyy-MM-dd HH:mm:ss. A null, zero or negative debit hides the debit icon.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ClienteViewHolder holder, int position, List<Object> payloads) {

        Util.configureSelectedDrawable(holder.itemView.getContext(), holder.itemView, payloads);

        // The same filter string highlights matches in the code and company name, trade name,
        // CNPJ, city and nickname; class, balance and address are never highlighted.
        if (adapter.hasFilter()) {
            FlexibleUtils.highlightWords(holder.tvCodigoRazao, String.format("%1$s - %2$s", clienteBean.getCodigo(), clienteBean.getRazaoSocial()), adapter.getFilter(String.class).toString());
            FlexibleUtils.highlightWords(holder.tvFantasia, clienteBean.getFantasia(), adapter.getFilter(String.class).toString());
        } else {
            holder.tvCodigoRazao.setText(String.format("%1$s - %2$s", clienteBean.getCodigo(), clienteBean.getRazaoSocial()));
            holder.tvFantasia.setText(clienteBean.getFantasia());
        }

        if (adapter.hasFilter())
            FlexibleUtils.highlightWords(holder.tvCNPJ, clienteBean.getCNPJ(), adapter.getFilter(String.class).toString());
        else
            holder.tvCNPJ.setText(clienteBean.getCNPJ());

        holder.tvClasse.setText(Util.getString(clienteBean.getClasseVenda(), "-"));

        holder.tvSaldo.setText(Util.currToString(clienteBean.getSaldoLimite()));

        if (adapter.hasFilter())
            FlexibleUtils.highlightWords(holder.tvCidade, clienteBean.getCidade(), adapter.getFilter(String.class).toString());
        else
            holder.tvCidade.setText(clienteBean.getCidade());

        if (adapter.hasFilter())
            FlexibleUtils.highlightWords(holder.tvApelido, clienteBean.getApelido(), adapter.getFilter(String.class).toString());
        else
            holder.tvApelido.setText(clienteBean.getApelido());

        // The address block depends on a global parameter, not on the client: only the exact value
        // "S" shows it, and any other value hides it and clears the text so no old address
        // remains.
        if (ConstantesParametros.EXIBE_ENDERECO_CLIENTE_LISTA.equals("S")) {
            holder.llEndereco.setVisibility(View.VISIBLE);
            holder.tvEnderecoBairro.setText(clienteBean.getEnderecoBairro());

        } else {
            holder.llEndereco.setVisibility(View.GONE);
            holder.tvEnderecoBairro.setText("");
        }

        //Se a última compra foi no mesmo mes e ano
        if ((clienteBean.getDataUltimaCompraRCA() != null) && (Util.mesAnoIguais(Util.toDate(clienteBean.getDataUltimaCompraRCA(), "yyyy-MM-dd HH:mm:ss"), new Date())))
            holder.ivPositivado.setVisibility(View.VISIBLE);
        else
            holder.ivPositivado.setVisibility(View.GONE);

        //Possui débito
        if (clienteBean.getDebito() != null && clienteBean.getDebito() > 0)
            holder.ivDebito.setVisibility(View.VISIBLE);
        else
            holder.ivDebito.setVisibility(View.GONE);

        // A block flag counts only as the exact string "S"; null or any other value hides the
        // icon. The SEFAZ flag and the day's route flag below follow the same rule.
        if (clienteBean.getBloqueio() != null && clienteBean.getBloqueio().equals("S"))
            holder.ivBloqueado.setVisibility(View.VISIBLE);
        else
            holder.ivBloqueado.setVisibility(View.GONE);

        if (clienteBean.getBloqueadoSEFAZ() != null && clienteBean.getBloqueadoSEFAZ().equals("S"))
            holder.ivBloqueadoSEFAZ.setVisibility(View.VISIBLE);
        else
            holder.ivBloqueadoSEFAZ.setVisibility(View.GONE);

        // A category icon is shown for any value except null, an empty string or "NENHUM"; the
        // loyalty category below uses the same test.
        if (clienteBean.getCategoriaConexao() != null && !clienteBean.getCategoriaConexao().equals("NENHUM") && !clienteBean.getCategoriaConexao().equals(""))
            holder.ivCategoriaConexao.setVisibility(View.VISIBLE);
        else
            holder.ivCategoriaConexao.setVisibility(View.GONE);

        if (clienteBean.getCategoriaFidelidade() != null && !clienteBean.getCategoriaFidelidade().equals("NENHUM") && !clienteBean.getCategoriaFidelidade().equals(""))
            holder.ivCategoriaFidelidade.setVisibility(View.VISIBLE);
        else
            holder.ivCategoriaFidelidade.setVisibility(View.GONE);

        if (clienteBean.getRoteiroDoDia() != null && clienteBean.getRoteiroDoDia().equals("S"))
            holder.ivRoteiroDia.setVisibility(View.VISIBLE);
        else
            holder.ivRoteiroDia.setVisibility(View.GONE);

        // The divider is hidden for any type other than "L" and shown for "L".
        if (!tipoLista.equals("L")){
            holder.vwDivider.setVisibility(View.GONE);
        } else {
            holder.vwDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A client stays in the list when any one field matches. Company name, trade name, city or
     * nickname must contain the constraint after only the field is lower-cased. The code's text
     * must equal it exactly. The CNPJ must contain it once both sides lose dots, dashes, slashes
     * and spaces.
     */
    @Override
    public boolean filter(Serializable constraint) {

        //Filtra por razao social, fantasia, codigo, CNPJ, cidade e apelido
        String codigoStr = clienteBean.getCodigo() != null ? clienteBean.getCodigo() + "" : "";
        String cnpj = clienteBean.getCNPJ() != null ? clienteBean.getCNPJ() : "";

        //Clear CNPJ
        cnpj = cnpj.replace(".", "");
        // Example: a stored "12.345.678/0001-90" becomes "12345678000190", so typing "345.678" or
        // "345678" matches either way.
        cnpj = cnpj.replace("-", "");
        cnpj = cnpj.replace("/", "");
        cnpj = cnpj.replace(" ", "");

        // An empty constraint, or one made only of those separators, strips to an empty string
        // that every CNPJ contains, so every client passes. Upper-case input can still match
        // through the code or the CNPJ, but not through the text fields.
        return (clienteBean.getRazaoSocial() != null && clienteBean.getRazaoSocial().toLowerCase().contains(constraint.toString())) ||
                (clienteBean.getFantasia() != null && clienteBean.getFantasia().toLowerCase().contains(constraint.toString())) ||
                (codigoStr.toLowerCase().equals(constraint.toString())) ||
                (cnpj.contains(constraint.toString()
                        .replace(".", "")
                        .replace("-", "")
                        .replace("/", "")
                        .replace(" ", "")
                )) ||
                (clienteBean.getCidade() != null && clienteBean.getCidade().toLowerCase().contains(constraint.toString()))
                ||
                (clienteBean.getApelido() != null && clienteBean.getApelido().toLowerCase().contains(constraint.toString()));

    }

    @Override
    public String toString() {

        return clienteBean.getRazaoSocial();
    }

    /**
     * Inner class, so its handlers reach the outer item's context and listener and can mark that
     * item swipeable.
     */
    public class ClienteViewHolder extends FlexibleViewHolder {

        public AppCompatTextView tvCodigoRazao;
        public AppCompatTextView tvFantasia;
        public AppCompatTextView tvCNPJ;
        public AppCompatTextView tvClasse;
        public AppCompatTextView tvSaldo;
        public AppCompatTextView tvCidade;
        public AppCompatTextView tvApelido;
        public AppCompatTextView tvEnderecoBairro;
        public LinearLayout llEndereco;
        public AppCompatImageView ivContextMenu;
        public AppCompatImageView ivPositivado;
        public AppCompatImageView ivDebito;
        public AppCompatImageView ivBloqueado;
        public AppCompatImageView ivBloqueadoSEFAZ;
        public AppCompatImageView ivCategoriaConexao;
        public AppCompatImageView ivCategoriaFidelidade;
        public AppCompatImageView ivRoteiroDia;
        public View vwDivider;

        public View frontView;
        public View rearLeftView;
        public View rearRightView;

        public ClienteViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            tvCodigoRazao = view.findViewById(R.id.item_cliente_list_tv_codigorazao);
            tvFantasia = view.findViewById(R.id.item_cliente_list_tv_fantasia);
            tvCNPJ = view.findViewById(R.id.item_cliente_list_tv_cnpj);
            tvClasse = view.findViewById(R.id.item_cliente_list_tv_classe);
            tvSaldo = view.findViewById(R.id.item_cliente_list_tv_saldo);
            tvCidade = view.findViewById(R.id.item_cliente_list_tv_cidade);
            tvApelido = view.findViewById(R.id.item_cliente_list_tv_apelido);

            tvEnderecoBairro = view.findViewById(R.id.item_cliente_list_tv_enderecobairro);
            llEndereco = view.findViewById(R.id.item_cliente_list_ll_endereco);

            ivContextMenu = view.findViewById(R.id.iv_context_menu);
            // The icon is optional in the layout; without it no menu is wired to a tap.
            if (ivContextMenu != null){
                ivContextMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popupMenu = new PopupMenu(context, v);
                        Menu menu = popupMenu.getMenu();
                        // The menu is inflated anew on every tap, so hiding an entry below affects
                        // only this one popup.
                        popupMenu.getMenuInflater().inflate(R.menu.menu_context_cliente, menu);

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (mOnItemContextMenuClickListener != null) {
                                    // The listener receives the menu item id and the holder's
                                    // current adapter position, which is RecyclerView.NO_POSITION
                                    // if the holder is no longer bound.
                                    mOnItemContextMenuClickListener.onItemContextClick(item.getItemId(), getAdapterPosition());
                                }
                                return true;
                            }
                        });

                        // The routing entry is hidden only when the global parameter is exactly
                        // "N"; any other value keeps it.
                        if (ConstantesParametros.PERMITE_RCA_CRIAR_ROTEIRO.equals("N")) {
                            menu.findItem(R.id.menu_context_cliente_roteirizar).setVisible(false);
                        }

                        popupMenu.show();
                    }
                });
            }
            ivPositivado = view.findViewById(R.id.item_cliente_list_iv_positivado);
            ivDebito = view.findViewById(R.id.item_cliente_list_iv_comdebito);
            ivBloqueado = view.findViewById(R.id.item_cliente_list_iv_bloqueado);
            ivBloqueadoSEFAZ = view.findViewById(R.id.item_cliente_list_iv_bloqueado_sefaz);
            ivCategoriaConexao = view.findViewById(R.id.item_cliente_list_iv_categoria_conexao);
            ivCategoriaFidelidade = view.findViewById(R.id.item_cliente_list_iv_categoria_fidelidade);
            ivRoteiroDia = view.findViewById(R.id.item_cliente_list_iv_roteirododia);

            vwDivider = view.findViewById(R.id.vw_divider);

            // Marks the owning item swipeable again, the same as the item's constructor.
            ClienteFlexibleItem.this.setSwipeable(true);

            // These three views are returned by getFrontView, getRearLeftView and
            // getRearRightView; FlexibleAdapter's swipe handling moves the front view and uncovers
            // the rear ones.
            frontView = view.findViewById(R.id.front_view_cliente);
            rearLeftView = view.findViewById(R.id.rear_left_view_cliente);
            rearRightView = view.findViewById(R.id.rear_right_view_cliente);

        }

        /**
         * A long press runs the base handling, then opens the same popup as tapping the overflow
         * icon, and consumes the event.
         */
        @Override
        public boolean onLongClick(View view) {
            super.onLongClick(view);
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

        /**
         * Elevation applied while the row is activated, such as during a drag or swipe: 2 dp
         * converted to pixels for the device.
         */
        @Override
        public float getActivationElevation() {
            return Util.dpToPx(itemView.getContext(), 2);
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
