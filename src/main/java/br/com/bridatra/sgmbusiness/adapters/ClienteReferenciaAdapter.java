/*
 * Shows a client's commercial references as read-only rows in a RecyclerView, in a list or card
 * layout chosen by the saved "tipolista.referencia" preference, which is read once in the
 * constructor. onCreateViewHolder inflates a row and attaches a click that sends the current
 * position and item to the inherited mAoClicarListener. onBindViewHolder copies company, contact,
 * phone, credit limit, last purchase date and observation from the item in mItens, and shows a
 * call button that dials the phone with its punctuation removed.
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
import br.com.bridatra.sgmbusiness.classes.ClienteReferencia;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ClienteReferenciaAdapter extends GenericRecyclerViewAdapter<ClienteReferencia, ClienteReferenciaAdapter.ClienteReferenciaViewHolder> {

    /**
     * Used for inflating rows, the title format and starting calls.
     */
    private Context context;

    public ClienteReferenciaAdapter(Context context, List<ClienteReferencia> mFilteredItensList) {
        super(mFilteredItensList);
        this.context = context;
        // A value of "L" selects the list layouts below, and anything else selects the card
        // layouts. The value is fixed once the adapter is built.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.referencia", "L");
    }

    @Override
    public ClienteReferenciaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView;

        if (this.tipoLista.equals("L"))
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cliente_detalhe_referencia_list, viewGroup, false);
        else
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cliente_detalhe_referencia_list_card, viewGroup, false);

        ClienteReferenciaViewHolder pvh = new ClienteReferenciaViewHolder(itemView);

        // The holder tag lets the shared click listener look up the row's current position after
        // the view has been recycled.
        itemView.setTag(pvh);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null) {
                    // The position comes from the holder at click time, because the same holder is
                    // rebound to other items as the list scrolls.
                    int position = ((ClienteReferenciaViewHolder) view.getTag()).getPosition();
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return pvh;
    }

    @Override
    public void onBindViewHolder(ClienteReferenciaViewHolder holder, int position) {
        final ClienteReferencia clienteReferencia = mItens.get(position);

        // The number shown is the position plus one, so the first row reads as reference "1".
        holder.tvTitulo.setText(this.context.getString(R.string.referencia_x, position + 1 + ""));
        holder.tvEmpresa.setText(Util.getString(clienteReferencia.getEmpresa(), ""));
        holder.tvContato.setText(Util.getString(clienteReferencia.getContato(), ""));
        holder.tvTelefone.setText(Util.getString(clienteReferencia.getTelefone(), ""));
        holder.tvLimiteCredito.setText(Util.currToString(clienteReferencia.getLimiteCreditoReferencia()));
        // When the last purchase value equals "0001-01-01 00:00:00", "-" is shown; any other value
        // is formatted as dd/MM/yyyy by Util.dateFormat.
        holder.tvDataUltimaCompra.setText((Util.getString(clienteReferencia.getDataUltimaCompraReferencia(), "-").equals("0001-01-01 00:00:00") ? "-" : Util.dateFormat("dd/MM/yyyy", clienteReferencia.getDataUltimaCompraReferencia())));
        holder.tvObservacao.setText(Util.getString(clienteReferencia.getObservacaoReferencia(),  "-"));

        // The button is shown or hidden on every bind so a recycled row matches its current
        // reference. INVISIBLE keeps its slot in the layout.
        if (Util.getString(clienteReferencia.getTelefone(), "").equals(""))
            holder.btnLigar.setVisibility(View.INVISIBLE);
        else {
            holder.btnLigar.setVisibility(View.VISIBLE);

            holder.btnLigar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The number is cleaned of spaces, parentheses and hyphens before Util.ligar.
                    // For example, "(11) 1234-5678" ends as "1112345678".
                    String numeroLimpo = Util.getString(clienteReferencia.getTelefone(), "").replace(" ", "");
                    numeroLimpo = numeroLimpo.replace("(", "");
                    numeroLimpo = numeroLimpo.replace(")", "");
                    numeroLimpo = numeroLimpo.replace("-","");

                    Util.ligar(context, numeroLimpo);
                }
            });
        }

        // Only the card layout hides the divider. Since the layout choice is fixed per adapter, it
        // never has to be turned back on.
        if (!this.tipoLista.equals("L"))
            holder.vwDivider.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return (mItens != null ? mItens.size() : 0);
    }

    /**
     * Holds direct references to the row's views, looked up once per inflated view rather than on
     * every bind.
     */
    public class ClienteReferenciaViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvTitulo;
        public AppCompatTextView tvEmpresa;
        public AppCompatTextView tvContato;
        public AppCompatTextView tvTelefone;
        public AppCompatTextView tvLimiteCredito;
        public AppCompatTextView tvDataUltimaCompra;
        public AppCompatTextView tvObservacao;
        public AppCompatButton btnLigar;
        public View vwDivider;

        public ClienteReferenciaViewHolder(View itemView) {
            super(itemView);

            this.tvTitulo           = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_tv_titulo);
            this.tvEmpresa          = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_tv_empresa);
            this.tvContato          = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_tv_contato);
            this.tvTelefone         = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_tv_telefone);
            this.tvLimiteCredito    = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_tv_limite_credito);
            this.tvDataUltimaCompra = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_tv_data_ultima_compra);
            this.tvObservacao       = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_tv_observacao);
            this.btnLigar           = (AppCompatButton) itemView.findViewById(R.id.item_cliente_detalhe_referencia_list_btn_ligar);
            this.vwDivider          = itemView.findViewById(R.id.vw_divider);
        }

    }

}
