/*
 * RecyclerView adapter for ClienteBean rows, drawn as a compact list item or as a card depending
 * on a stored preference read once in the constructor. Binding fills code and company name, trade
 * name, CNPJ, sales class, limit balance and, optionally, the address. It then shows or hides
 * icons for this month's purchase, debt, block, the two categories and the day's route. A row tap
 * goes to the inherited mAoClicarListener. The optional context-menu icon opens a popup whose
 * choice goes to aoClicarItemContext.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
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
import br.com.bridatra.sgmbusiness.bean.ClienteBean;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.Date;
import java.util.List;

public class ClienteAdapter extends GenericRecyclerViewAdapter<ClienteBean, ClienteAdapter.ClienteViewHolder> {
    private Context context;

    public ClienteAdapter(Context context, List<ClienteBean> lista) {
        super(lista);
        this.context = context;
        // The inherited tipoLista is set here, before any holder exists, because creation and
        // binding branch on it; the preference "tipolista.cliente" defaults to "L".
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.cliente", "L");
    }

    @Override
    public ClienteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only exactly "L" selects the list layout; any other stored value gives the card layout.
        if (tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_list, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_list_card, parent, false);
        }
        ClienteViewHolder holder = new ClienteViewHolder(view);
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    ClienteViewHolder holder = (ClienteViewHolder) v.getTag();
                    // The position is read from the tagged holder at tap time, because holders are
                    // rebound to other clients while scrolling.
                    int position = holder.getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ClienteViewHolder holder, int position) {
        ClienteBean cliente = mItens.get(position);

        // Uses positional arguments; code 15 and company "Loja Centro" print "15 - Loja Centro".
        holder.tvCodigoRazao.setText(String.format("%1$s - %2$s", cliente.getCodigo(), cliente.getRazaoSocial()));
        holder.tvFantasia.setText(cliente.getFantasia());
        holder.tvCNPJ.setText(cliente.getCNPJ());
        holder.tvClasse.setText(Util.getString(cliente.getClasseVenda(), "-"));
        holder.tvSaldo.setText(Util.currToString(cliente.getSaldoLimite()));
        // The address block appears only when the global parameter equals "S"; otherwise it is
        // GONE and its text is cleared, so a recycled holder shows no stale address.
        if (ConstantesParametros.EXIBE_ENDERECO_CLIENTE_LISTA.equals("S")) {
            holder.llEndereco.setVisibility(View.VISIBLE);
            holder.tvEnderecoBairro.setText(cliente.getEnderecoBairro());
        } else {
            holder.llEndereco.setVisibility(View.GONE);
            holder.tvEnderecoBairro.setText("");
        }

        // The last purchase date is parsed with yyyy-MM-dd HH:mm:ss and compared with the current
        // date by Util.mesAnoIguais; the icon shows only when that returns true.
        if (Util.mesAnoIguais(Util.toDate(cliente.getDataUltimaCompraRCA(), "yyyy-MM-dd HH:mm:ss"), new Date())) {
            holder.ivPositivado.setVisibility(View.VISIBLE);
        } else {
            holder.ivPositivado.setVisibility(View.GONE);
        }
        // Each icon below is set in both branches because holders are recycled, and GONE also
        // frees the icon's space. The null checks come first, so a missing value simply hides the
        // icon.
        if (cliente.getDebito() != null && cliente.getDebito() > 0) {
            holder.ivDebito.setVisibility(View.VISIBLE);
        } else {
            holder.ivDebito.setVisibility(View.GONE);
        }
        if (cliente.getBloqueio() != null && cliente.getBloqueio().equals("S")) {
            holder.ivBloqueado.setVisibility(View.VISIBLE);
        } else {
            holder.ivBloqueado.setVisibility(View.GONE);
        }
        // Category icons show only for a non-null value that is neither "NENHUM" nor empty; e.g.
        // "OURO" shows the icon and "NENHUM" hides it.
        if (cliente.getCategoriaConexao() != null && !cliente.getCategoriaConexao().equals("NENHUM") && !cliente.getCategoriaConexao().equals("")) {
            holder.ivCategoriaConexao.setVisibility(View.VISIBLE);
        } else {
            holder.ivCategoriaConexao.setVisibility(View.GONE);
        }
        if (cliente.getCategoriaFidelidade() != null && !cliente.getCategoriaFidelidade().equals("NENHUM") && !cliente.getCategoriaFidelidade().equals("")) {
            holder.ivCategoriaFidelidade.setVisibility(View.VISIBLE);
        } else {
            holder.ivCategoriaFidelidade.setVisibility(View.GONE);
        }
        if (cliente.getRoteiroDoDia() != null && cliente.getRoteiroDoDia().equals("S")) {
            holder.ivRoteiroDia.setVisibility(View.VISIBLE);
        } else {
            holder.ivRoteiroDia.setVisibility(View.GONE);
        }

        // In card mode the divider is hidden; list mode does not change its visibility here.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Implements OnClickListener only for the context-menu icon; row taps use the listener set in
     * onCreateViewHolder.
     */
    public class ClienteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView tvCodigoRazao;
        public AppCompatTextView tvFantasia;
        public AppCompatTextView tvCNPJ;
        public AppCompatTextView tvClasse;
        public AppCompatTextView tvSaldo;
        public AppCompatImageView ivContextMenu;
        public AppCompatTextView tvEnderecoBairro;
        public LinearLayout llEndereco;
        public AppCompatImageView ivPositivado;
        public AppCompatImageView ivDebito;
        public AppCompatImageView ivBloqueado;
        public AppCompatImageView ivCategoriaConexao;
        public AppCompatImageView ivCategoriaFidelidade;
        public AppCompatImageView ivRoteiroDia;
        public View vwDivider;

        public ClienteViewHolder(View view) {
            super(view);

            tvCodigoRazao = (AppCompatTextView) view.findViewById(R.id.item_cliente_list_tv_codigorazao);
            tvFantasia = (AppCompatTextView) view.findViewById(R.id.item_cliente_list_tv_fantasia);
            tvCNPJ = (AppCompatTextView) view.findViewById(R.id.item_cliente_list_tv_cnpj);
            tvClasse = (AppCompatTextView) view.findViewById(R.id.item_cliente_list_tv_classe);
            tvSaldo = (AppCompatTextView) view.findViewById(R.id.item_cliente_list_tv_saldo);
            // Checked for null because a layout without the menu icon leaves this field null, and
            // then no menu can be opened.
            ivContextMenu = view.findViewById(R.id.iv_context_menu);
            if (ivContextMenu != null) {
                ivContextMenu.setOnClickListener(this);
            }
            tvEnderecoBairro = (AppCompatTextView) view.findViewById(R.id.item_cliente_list_tv_enderecobairro);
            llEndereco = (LinearLayout) view.findViewById(R.id.item_cliente_list_ll_endereco);
            ivPositivado = (AppCompatImageView) view.findViewById(R.id.item_cliente_list_iv_positivado);
            ivDebito = (AppCompatImageView) view.findViewById(R.id.item_cliente_list_iv_comdebito);
            ivBloqueado = (AppCompatImageView) view.findViewById(R.id.item_cliente_list_iv_bloqueado);
            ivCategoriaConexao = (AppCompatImageView) view.findViewById(R.id.item_cliente_list_iv_categoria_conexao);
            ivCategoriaFidelidade = (AppCompatImageView) view.findViewById(R.id.item_cliente_list_iv_categoria_fidelidade);
            ivRoteiroDia = (AppCompatImageView) view.findViewById(R.id.item_cliente_list_iv_roteirododia);
            vwDivider = (View) view.findViewById(R.id.vw_divider);
        }

        @Override
        public void onClick(View view) {
            // A new PopupMenu is built on every tap, anchored to the tapped icon.
            PopupMenu popup = new PopupMenu(context, view);
            Menu menu = popup.getMenu();
            popup.getMenuInflater().inflate(R.menu.menu_context_cliente, menu);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (mAoClicarListener != null) {
                        // getAdapterPosition is read when the menu item is chosen, so it reflects
                        // the row's current place in the adapter.
                        mAoClicarListener.aoClicarItemContext(item.getItemId(), getAdapterPosition());
                    }
                    // Returning true reports the menu click as handled, even when no listener is
                    // set.
                    return true;
                }
            });
            popup.show();
        }
    }
}
