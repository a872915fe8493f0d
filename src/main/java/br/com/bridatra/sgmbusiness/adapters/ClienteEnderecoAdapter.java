/*
 * Shows a customer's addresses in a RecyclerView, in a list or card layout chosen by the stored
 * preference "tipolista.endereco" (default "L"). The constructor reads that preference once.
 * onCreateViewHolder inflates the matching layout and wires a row click that reports the position
 * and address to the inherited click listener. onBindViewHolder fills the texts and the map
 * button. Because the mode read at construction drives both inflation and hiding of the divider, a
 * changed preference only affects adapters created afterwards.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ClienteEnderecoAdapter extends GenericRecyclerViewAdapter<ClienteEndereco, ClienteEnderecoAdapter.ClienteEnderecoViewHolder> {

    /**
     * Used for inflation, for string resources and for opening the map, for as long as the adapter
     * lives.
     */
    private Context context;

    public ClienteEnderecoAdapter(Context context, List<ClienteEndereco> itens) {
        super(itens);
        this.context = context;
        // Read once here; any value other than "L" selects the card layout in onCreateViewHolder
        // and hides the divider in onBindViewHolder.
        tipoLista = Preferencias.getPreferencia(context, "tipolista.endereco", "L");
    }

    @Override
    public ClienteEnderecoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_detalhe_endereco_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_detalhe_endereco_list_card, viewGroup, false);
        }
        ClienteEnderecoViewHolder pvh = new ClienteEnderecoViewHolder(view);
        // The holder is stored as the view's tag so the shared click listener can recover the
        // tapped row from the clicked view alone.
        view.setTag(pvh);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    // The position is looked up at click time rather than captured at creation,
                    // because a holder is reused for different rows.
                    int position = ((ClienteEnderecoViewHolder) v.getTag()).getPosition();
                    mAoClicarListener.aoClicar(v, position, mItens.get(position));
                }
            }
        });
        return pvh;
    }

    @Override
    public void onBindViewHolder(ClienteEnderecoViewHolder holder, int position) {
        final ClienteEndereco clienteEndereco = mItens.get(position);
        // The first address gets the principal label. Later ones are numbered by their raw
        // position, so position 1 shows "1" and position 2 shows "2".
        if (position == 0) {
            holder.tvTitulo.setText(context.getString(R.string.endereco_principal));
        } else {
            holder.tvTitulo.setText(context.getString(R.string.endereco_secundario, position + ""));
        }
        // Each part passes through Util.getString with an empty default before formatting; e.g.
        // street "Rua A" and number "10" give "Rua A 10".
        holder.tvEnderecoNumero.setText(String.format("%1$s %2$s", Util.getString(clienteEndereco.getEndereco(), ""), Util.getString(clienteEndereco.getNumero(), "")));
        // Builds "bairro cidade - UF" from three parts, e.g. "Centro Curitiba - PR".
        holder.tvBairroCidadeUF.setText(String.format("%1$s %2$s - %3$s", Util.getString(clienteEndereco.getBairro(), ""), Util.getString(clienteEndereco.getCidade(), ""), Util.getString(clienteEndereco.getUF(), "")));
        holder.tvCEP.setText(Util.getString(clienteEndereco.getCEP(), ""));
        holder.tvTelefone.setText(Util.getString(clienteEndereco.getTelefone(), ""));
        holder.tvObervacao.setText(Util.getString(clienteEndereco.getObservacao(), ""));
        holder.tvObervacao.setText(Util.getString(clienteEndereco.getObservacao(), ""));

        // A new listener is set on every bind, replacing the one from the address this holder
        // showed before, so the button always maps the currently bound address.
        holder.btnVerMapa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The five parts are joined with single spaces into one query string for
                // Util.verMapa.
                String enderecoCompleto = String.format("%1$s %2$s %3$s %4$s %5$s", Util.getString(clienteEndereco.getEndereco(), ""),
                        Util.getString(clienteEndereco.getNumero(), ""),
                        Util.getString(clienteEndereco.getBairro(), ""),
                        Util.getString(clienteEndereco.getCidade(), ""),
                        Util.getString(clienteEndereco.getUF(), "")
                );
                Util.verMapa(context, enderecoCompleto);
            }
        });

        // Oculta o divider fora do modo lista
        if (!tipoLista.equals("L")) {
            // This only hides the divider, which is enough because the mode stays fixed for the
            // adapter's lifetime and list-mode holders never reach this branch.
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return (mItens != null) ? mItens.size() : 0;
    }

    /**
     * Looks up the row's views once at creation. Both layouts must provide every id used here,
     * since binding uses the fields without null checks.
     */
    public class ClienteEnderecoViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView tvTitulo;
        public AppCompatTextView tvEnderecoNumero;
        public AppCompatTextView tvBairroCidadeUF;
        public AppCompatTextView tvCEP;
        public AppCompatTextView tvTelefone;
        public AppCompatTextView tvObervacao;
        public AppCompatButton btnVerMapa;
        public View vwDivider;

        public ClienteEnderecoViewHolder(View view) {
            super(view);

            tvTitulo = view.findViewById(R.id.item_cliente_detalhe_endereco_list_tv_titulo);
            tvEnderecoNumero = view.findViewById(R.id.item_cliente_detalhe_endereco_list_tv_endereconumero);
            tvBairroCidadeUF = view.findViewById(R.id.item_cliente_detalhe_endereco_list_tv_bairrocidadeuf);
            tvCEP = view.findViewById(R.id.item_cliente_detalhe_endereco_list_tv_cep);
            tvTelefone = view.findViewById(R.id.item_cliente_detalhe_endereco_list_tv_telefone);
            tvObervacao = view.findViewById(R.id.item_cliente_detalhe_endereco_list_tv_obervacao);
            btnVerMapa = view.findViewById(R.id.item_cliente_detalhe_endereco_list_btn_vermapa);
            vwDivider = view.findViewById(R.id.vw_divider);
        }
    }
}
