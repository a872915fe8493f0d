/*
 * Lists the contacts of a customer location in a RecyclerView, in a list or card layout chosen by
 * the "tipolista.contato" preference (default "L"). Rows show the contact's details with "-" for
 * absent values. A row offers a call button when a phone number exists and reports taps through
 * the inherited click listener. The owning ClienteLocal's status, checked as each holder is built,
 * decides whether the row's context menu icon is shown. Menu choices go to the
 * OnItemContextMenuClickListener given at construction, together with the row's adapter position.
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
import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ClienteLocalContatoAdapter extends GenericRecyclerViewAdapter<ClienteLocalContato, ClienteLocalContatoAdapter.ClienteLocalContatoViewHolder> {

    private Context context;

    /**
     * Receives context menu selections; when null, a selection is consumed without any effect.
     */
    protected OnItemContextMenuClickListener mOnItemContextMenuClickListener;

    /**
     * Only its status is read, in the view holder constructor, so it must be non-null before the
     * first holder is created.
     */
    private ClienteLocal clienteLocal;

    public ClienteLocalContatoAdapter(Context context, List<ClienteLocalContato> mItens, OnItemContextMenuClickListener onItemContextMenuClickListener, ClienteLocal clienteLocal) {
        super(mItens);
        this.context = context;
        // Read once; any value other than "L" selects the card layout and hides the divider.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.contato", "L");
        mOnItemContextMenuClickListener = onItemContextMenuClickListener;
        this.clienteLocal = clienteLocal;
    }

    @Override
    public ClienteLocalContatoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_cadastro_contato_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_cadastro_contato_list_card, viewGroup, false);
        }
        ClienteLocalContatoViewHolder pvh = new ClienteLocalContatoViewHolder(view);
        // The holder is kept as the view's tag so the single click listener can find the tapped
        // row's current position.
        view.setTag(pvh);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    // The position is read at click time because holders are reused for different
                    // contacts.
                    int position = ((ClienteLocalContatoViewHolder) v.getTag()).getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return pvh;
    }

    @Override
    public void onBindViewHolder(ClienteLocalContatoViewHolder holder, int position) {
        final ClienteLocalContato contatoCliente = mItens.get(position);
        // Contacts are numbered from one, so position 0 shows "1".
        holder.tvTitulo.setText(context.getString(R.string.contato_x, "" + (position + 1)));
        holder.tvNome.setText(Util.getString(contatoCliente.getNomeContato(), "-"));
        // Util.decode maps "F" to the fisica label and "J" to the juridica label. Its result
        // passes through Util.getString with an empty default.
        holder.tvTipoPessoa.setText(Util.getString(Util.decode(contatoCliente.getTipoPessoaContato(), "F", context.getString(R.string.fisica), "J", context.getString(R.string.juridica)), ""));
        // A stored value equal to "0001-01-01 00:00:00" is shown as "-". Any other value is
        // formatted as dd/MM/yyyy, e.g. "1980-05-20 00:00:00" becomes "20/05/1980".
        holder.tvDataNascimento.setText(Util.getString(contatoCliente.getDataNascimento(), "-").equals("0001-01-01 00:00:00") ? "-" : Util.dateFormat("dd/MM/yyyy", contatoCliente.getDataNascimento()));
        holder.tvHobbie.setText(Util.getString(contatoCliente.getHobbie(), "-"));
        holder.tvConjuge.setText(Util.getString(contatoCliente.getNomeConjuge(), "-"));
        // The spouse's birth date follows the same rule.
        holder.tvDataNascimentoConjuge.setText(Util.getString(contatoCliente.getDataNascimentoConjuge(), "-").equals("0001-01-01 00:00:00") ? "-" : Util.dateFormat("dd/MM/yyyy", contatoCliente.getDataNascimentoConjuge()));
        holder.tvObservacao.setText(Util.getString(contatoCliente.getObservacao(), "-"));
        holder.tvTelefone.setText(Util.getString(contatoCliente.getTelefone(), "-"));
        holder.tvTelefoneCelular.setText(Util.getString(contatoCliente.getCelular(), "-"));
        holder.tvEmail.setText(Util.getString(contatoCliente.getEmail(), "-"));

        // INVISIBLE keeps the button's space in the layout when the contact has no phone.
        if (Util.getString(contatoCliente.getTelefone(), "").equals("")) {
            holder.btnLigar.setVisibility(View.INVISIBLE);
        } else {
            holder.btnLigar.setVisibility(View.VISIBLE);
            holder.btnLigar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Spaces, parentheses and hyphens are removed before dialing, e.g. "(12)
                    // 3456-7890" becomes "1234567890". Other characters such as "+" are kept.
                    String telefone = Util.getString(contatoCliente.getTelefone(), "").replace(" ", "").replace("(", "").replace(")", "").replace("-", "");
                    Util.ligar(context, telefone);
                }
            });
        }

        // Oculta o divider fora do modo lista
        if (!tipoLista.equals("L")) {
            // Hiding is enough here because the mode stays fixed for the adapter's lifetime, so
            // list-mode holders never reach this branch.
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Indexes straight into the backing list, so a position outside it throws.
     */
    public ClienteLocalContato getItem(int position) {
        return mItens.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mItens != null) ? mItens.size() : 0;
    }

    public interface OnItemContextMenuClickListener<L> {
        /**
         * Callback for when a menu item is selected.
         *
         * @param menuItemId The id of the selected menu item.
         * @param position   Position of the item in the adapter.
         */
        void onItemContextClick(int menuItemId, int position);
    }


    /**
     * Looks up the row's views once. Depending on the owning location's status, it also enables
     * this row's context menu icon.
     */
    public class ClienteLocalContatoViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvTitulo;
        public AppCompatTextView tvNome;
        public AppCompatTextView tvTipoPessoa;
        public AppCompatTextView tvDataNascimento;
        public AppCompatTextView tvHobbie;
        public AppCompatTextView tvConjuge;
        public AppCompatTextView tvDataNascimentoConjuge;
        public AppCompatTextView tvObservacao;
        public AppCompatTextView tvTelefone;
        public AppCompatTextView tvTelefoneCelular;
        public AppCompatTextView tvEmail;
        public AppCompatButton btnLigar;
        public AppCompatImageView ivContextMenu;


        public View vwDivider;

        public ClienteLocalContatoViewHolder(View view) {
            super(view);

            tvTitulo = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_titulo);
            tvNome = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_nome);
            tvTipoPessoa = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_tipo_pessoa);
            tvDataNascimento = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_data_nascimento);
            tvHobbie = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_hobbie);
            tvConjuge = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_nome_conjuge);
            tvDataNascimentoConjuge = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_data_nascimento_conjuge);
            tvObservacao = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_observacao);
            tvTelefone = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_telefone);
            tvTelefoneCelular = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_telefone_celular);
            tvEmail = view.findViewById(R.id.item_cliente_cadastro_contato_list_tv_email);
            btnLigar = view.findViewById(R.id.item_cliente_cadastro_contato_list_btn_ligar);


            vwDivider = view.findViewById(R.id.vw_divider);

            // The icon starts INVISIBLE. It is shown and given its menu only when the status check
            // below passes.
            this.ivContextMenu = itemView.findViewById(R.id.iv_context_menu);
            this.ivContextMenu.setVisibility(View.INVISIBLE);

            // A null status, or one that trims to "N" or "E", enables the menu; e.g. " N "
            // qualifies. Any other value leaves the icon invisible and without a listener. The
            // check runs once per holder, so a later status change is not reflected in holders
            // that already exist.
            if (clienteLocal.getStatus() == null || clienteLocal.getStatus().trim().equals("N") || clienteLocal.getStatus().trim().equals("E")) {
                if (ivContextMenu != null) {
                    this.ivContextMenu.setVisibility(View.VISIBLE);
                    ivContextMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // On each tap the popup is built anew from
                            // menu_context_cliente_cadastro_contato and anchored to the icon.
                            PopupMenu popupMenu = new PopupMenu(context, view);
                            Menu menu = popupMenu.getMenu();
                            popupMenu.getMenuInflater().inflate(R.menu.menu_context_cliente_cadastro_contato, menu);
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // getAdapterPosition is read when the item is chosen, so it
                                    // refers to the row this holder shows at that moment.
                                    if (mOnItemContextMenuClickListener != null)
                                        mOnItemContextMenuClickListener.onItemContextClick(item.getItemId(), getAdapterPosition());
                                    // Returning true marks the selection as handled, whether or
                                    // not a listener is set.
                                    return true;
                                }
                            });
                            popupMenu.show();
                        }
                    });
                }
            }

        }
    }

}
