/*
 * Lists a client's contacts, with name, person type, birth dates, spouse, job title, phones and
 * e-mail. A button dials the landline number. A saved preference read in the constructor decides,
 * for the life of the adapter, whether rows use the plain list layout or the card layout. The same
 * setting also decides whether the divider is hidden in onBindViewHolder. Row clicks are sent to
 * the inherited listener with the position and the contact.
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
import br.com.bridatra.sgmbusiness.classes.ContatoCliente;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.List;

public class ContatoClienteAdapter extends GenericRecyclerViewAdapter<ContatoCliente, ContatoClienteAdapter.ContatoClienteViewHolder> {

    private Context context;

    public ContatoClienteAdapter(Context context, List<ContatoCliente> contatos) {
        super(contatos);
        this.context = context;
        // Read only here, so a change to the "tipolista.contato" preference takes effect only when
        // a new adapter is built. "L" is the default when nothing has been saved.
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.contato", "L");
    }

    @Override
    public ContatoClienteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Any value other than "L" selects the card layout.
        if (tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_detalhe_contato_list, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_cliente_detalhe_contato_list_card, parent, false);
        }

        ContatoClienteViewHolder holder = new ContatoClienteViewHolder(view);
        view.setTag(holder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAoClicarListener != null) {
                    // The position is read from the holder stored in the tag at click time, so it
                    // matches the row's current place in the list.
                    int posicao = ((ContatoClienteViewHolder) v.getTag()).getPosition();
                    mAoClicarListener.aoClicar(v, posicao, mItens.get(posicao));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ContatoClienteViewHolder holder, int position) {

        final ContatoCliente contatoCliente = mItens.get(position);

        // Titles are numbered from one, so position 0 is shown as contact 1.
        holder.tvTitulo.setText(context.getString(R.string.contato_x, "" + (position + 1)));
        // Each text field passes "-" as the fallback to Util.getString, so a field with no value
        // still shows a dash.
        holder.tvNome.setText(Util.getString(contatoCliente.getNome(), "-"));
        // The type code is passed to Util.decode with the pairs "F" to the physical-person string
        // and "J" to the legal-person string. Empty is the fallback given to Util.getString.
        holder.tvTipoPessoa.setText(Util.getString(Util.decode(contatoCliente.getTipo(), "F", context.getString((R.string.fisica)), "J", context.getString(R.string.juridica)), ""));
        // "0001-01-01 00:00:00" representa data nao informada
        holder.tvDataNascimento.setText(Util.getString(contatoCliente.getDataNascimento(), "-").equals("0001-01-01 00:00:00") ? "-" : Util.dateFormat("dd/MM/yyyy", contatoCliente.getDataNascimento()));
        holder.tvHobbie.setText(Util.getString(contatoCliente.getHobbie(), "-"));
        holder.tvConjuge.setText(Util.getString(contatoCliente.getNomeConjuge(), "-"));
        // The spouse's birth date follows the same rule as the contact's: the "0001-01-01
        // 00:00:00" marker shows "-", and any other value is formatted as dd/MM/yyyy.
        holder.tvDataNascimentoConjuge.setText(Util.getString(contatoCliente.getDataNascimentoConjuge(), "-").equals("0001-01-01 00:00:00") ? "-" : Util.dateFormat("dd/MM/yyyy", contatoCliente.getDataNascimentoConjuge()));
        holder.tvCargo.setText(Util.getString(contatoCliente.getCargo(), "-"));
        holder.tvTelefone.setText(Util.getString(contatoCliente.getTelefone(), "-"));
        holder.tvTelefoneCelular.setText(Util.getString(contatoCliente.getCelular(), "-"));
        holder.tvEmail.setText(Util.getString(contatoCliente.getEmail(), "-"));

        // The call button depends only on the landline number, not on the mobile number. An empty
        // number makes the button INVISIBLE, which keeps its space in the row.
        if (Util.getString(contatoCliente.getTelefone(), "").equals("")) {
            holder.btnLigar.setVisibility(View.INVISIBLE);
        } else {
            holder.btnLigar.setVisibility(View.VISIBLE);

            // A new listener is set on each bind that has a number, so a recycled holder dials the
            // contact it is currently bound to. When the number is empty, the button is made
            // invisible and its listener is not replaced.
            holder.btnLigar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Spaces, parentheses and dashes are removed before dialing. For example,
                    // "(12) 3456-7890" becomes "1234567890".
                    String telefone = Util.getString(contatoCliente.getTelefone(), "").replace(" ", "").replace("(", "").replace(")", "").replace("-", "");
                    Util.ligar(context, telefone);
                }
            });
        }

        // The divider is only ever hidden here and never shown again. This holds because tipoLista
        // is fixed for the adapter, so every holder is either in list mode or in card mode.
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (mItens != null ? mItens.size() : 0);

    }

    public class ContatoClienteViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvTitulo;
        public AppCompatTextView tvNome;
        public AppCompatTextView tvTipoPessoa;
        public AppCompatTextView tvDataNascimento;
        public AppCompatTextView tvHobbie;
        public AppCompatTextView tvConjuge;
        public AppCompatTextView tvDataNascimentoConjuge;
        public AppCompatTextView tvCargo;
        public AppCompatTextView tvTelefone;
        public AppCompatTextView tvTelefoneCelular;
        public AppCompatTextView tvEmail;
        public AppCompatButton btnLigar;
        public View vwDivider;

        public ContatoClienteViewHolder(View view) {
            super(view);

            tvTitulo                = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_titulo);
            tvNome                  = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_nome);
            tvTipoPessoa            = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_tipo_pessoa);
            tvDataNascimento        = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_data_nascimento);
            tvHobbie                = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_hobbie);
            tvConjuge               = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_nome_conjuge);
            tvDataNascimentoConjuge = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_data_nascimento_conjuge);
            tvCargo                 = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_cargo);
            tvTelefone              = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_telefone);
            tvTelefoneCelular       = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_telefone_celular);
            tvEmail                 = view.findViewById(R.id.item_cliente_detalhe_contato_list_tv_email);
            btnLigar                = view.findViewById(R.id.item_cliente_detalhe_contato_list_btn_ligar);
            vwDivider               = view.findViewById(R.id.vw_divider);
        }
    }
}
