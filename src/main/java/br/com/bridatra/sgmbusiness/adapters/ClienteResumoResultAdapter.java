/*
 * Lists client search results in a RecyclerView, one row per ClienteResumoResultBean, with a
 * single fixed layout. Row clicks send the current position and item to the inherited
 * mAoClicarListener. When a filter text has been set with setFiltro, onBindViewHolder writes the
 * code and company name, trade name and CNPJ through FlexibleUtils.highlightWords so that matches
 * of the filter are marked; otherwise it sets them as plain text. City, address and three
 * "S"/other flags for debt, block and SEFAZ block are bound the same way in both cases.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ClienteResumoResultBean;

import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import java.util.List;

public class ClienteResumoResultAdapter extends GenericRecyclerViewAdapter<ClienteResumoResultBean, ClienteResumoResultAdapter.ClienteResumoResultViewHolder> {

    private Context context;
    /**
     * Search text used for highlighting. It stays null until setFiltro is called, which leaves
     * highlighting off.
     */
    private String filtro;

    public ClienteResumoResultAdapter(Context context, List<ClienteResumoResultBean> mFilteredItensList) {
        super(mFilteredItensList);
        this.context = context;
    }

    @Override
    public ClienteResumoResultViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cliente_resumo_result_list, viewGroup, false);
        ClienteResumoResultViewHolder pvh = new ClienteResumoResultViewHolder(itemView);

        // The holder is kept in the view's tag so the click listener can read the position the
        // recycled view currently shows.
        itemView.setTag(pvh);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null) {
                    // The position is read when the click happens, because the holder may have
                    // been rebound since it was created.
                    int position = ((ClienteResumoResultViewHolder) view.getTag()).getPosition();
                    mAoClicarListener.aoClicar(view, position, mItens.get(position));
                }
            }
        });

        return pvh;
    }

    @Override
    public void onBindViewHolder(ClienteResumoResultViewHolder holder, int position) {
        ClienteResumoResultBean clienteResumoResultBean = mItens.get(position);

        // Null and the empty string both turn highlighting off and fall back to plain setText.
        if (filtro != null && !filtro.equals("")) {
            // The code and company name are joined as "code - name" before highlighting. For
            // example, code 15 and name "ACME" gives "15 - ACME", so the filter can match either
            // part.
            FlexibleUtils.highlightWords(holder.tvCodigoRazao, String.format("%1$s - %2$s", clienteResumoResultBean.getCodigoCliente(), clienteResumoResultBean.getRazaoSocialCliente()), filtro);
            FlexibleUtils.highlightWords(holder.tvFantasia, clienteResumoResultBean.getFantasiaCliente(), filtro);
            FlexibleUtils.highlightWords(holder.tvCNPJ, clienteResumoResultBean.getCNPJCliente(), filtro);
        }
        else {
            holder.tvCodigoRazao.setText(String.format("%1$s - %2$s", clienteResumoResultBean.getCodigoCliente(), clienteResumoResultBean.getRazaoSocialCliente()));
            holder.tvFantasia.setText(clienteResumoResultBean.getFantasiaCliente());
            holder.tvCNPJ.setText(clienteResumoResultBean.getCNPJCliente());
        }

        // City and address are never highlighted, even when a filter is set.
        holder.tvCidade.setText(clienteResumoResultBean.getCidadeEntregaCliente());
        holder.tvEndereco.setText(clienteResumoResultBean.getEnderecoEntregaCliente());

        // Only the exact value "S" shows the icon. Null, "N" or anything else hides it with GONE,
        // which also frees its space in the row. Both branches run on every bind so a recycled row
        // never keeps the icon state of an earlier client.
        if (clienteResumoResultBean.getDebitoCliente() != null && clienteResumoResultBean.getDebitoCliente().equals("S"))
            holder.ivDebito.setVisibility(View.VISIBLE);
        else
            holder.ivDebito.setVisibility(View.GONE);

        if (clienteResumoResultBean.getBloqueadoCliente() != null && clienteResumoResultBean.getBloqueadoCliente().equals("S"))
            holder.ivBloqueado.setVisibility(View.VISIBLE);
        else
            holder.ivBloqueado.setVisibility(View.GONE);

        if (clienteResumoResultBean.getBloqueioSEFAZCliente() != null && clienteResumoResultBean.getBloqueioSEFAZCliente().equals("S"))
            holder.ivBloqueadoSEFAZ.setVisibility(View.VISIBLE);
        else
            holder.ivBloqueadoSEFAZ.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null result list counts as zero rows.
        return (mItens != null ? mItens.size() : 0);
    }

    /**
     * Only stores the text. Rows already on screen keep their old highlighting until they are
     * bound again, so the caller must refresh the adapter after calling this.
     */
    public void setFiltro(String filtro) {
        this.filtro = filtro;
    }

    public class ClienteResumoResultViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView tvCodigoRazao;
        public AppCompatTextView tvFantasia;
        public AppCompatTextView tvCNPJ;
        public AppCompatTextView tvCidade;
        public AppCompatTextView tvEndereco;
        public AppCompatImageView ivDebito;
        public AppCompatImageView ivBloqueado;
        public AppCompatImageView ivBloqueadoSEFAZ;

        public ClienteResumoResultViewHolder(View itemView) {
            super(itemView);

            this.tvCodigoRazao      = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_resumo_result_list_tv_codigorazao);
            this.tvFantasia         = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_resumo_result_list_tv_fantasia);
            this.tvCNPJ             = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_resumo_result_list_tv_cnpj);
            this.tvCidade           = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_resumo_result_list_tv_cidade);
            this.tvEndereco         = (AppCompatTextView) itemView.findViewById(R.id.item_cliente_resumo_result_list_tv_endereco);
            this.ivDebito           = (AppCompatImageView) itemView.findViewById(R.id.item_cliente_resumo_result_list_iv_comdebito);
            this.ivBloqueado        = (AppCompatImageView) itemView.findViewById(R.id.item_cliente_resumo_result_list_iv_bloqueado);
            this.ivBloqueadoSEFAZ   = (AppCompatImageView) itemView.findViewById(R.id.item_cliente_resumo_result_list_iv_bloqueado_sefaz);
        }

    }

}
