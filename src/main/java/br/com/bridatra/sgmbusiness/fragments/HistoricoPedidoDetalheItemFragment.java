/*
 * Lists the items of one HistoricoPedido and lets the user copy one of them into the current
 * Pedido. onCreateView resolves the activity, order, pedido and filtroProduto from the fields or,
 * after recreation, from the arguments, then sets up the RecyclerView and starts
 * ASyncTaskHistoricoPedidoItem. That task loads the items in the background into
 * historicoPedidoItens, builds the adapter, and onPostExecute either attaches the adapter and
 * registers this fragment as its listener or shows the empty message. The context menu callback
 * reads historicoPedidoItens by position, asks for confirmation and runs
 * PedidoBO.copiarHistoricoPedidoItem through ASyncTaskGeneric, showing a success dialog
 * afterwards.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.HistoricoPedidoItemAdapter;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskGeneric;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoDao;
import br.com.bridatra.sgmbusiness.dao.dados.HistoricoPedidoItemDao;

import com.bignerdranch.android.multiselector.SelectableHolder;

import de.greenrobot.dao.Property;

import java.util.List;

public class HistoricoPedidoDetalheItemFragment extends Fragment implements GenericRecyclerViewAdapter.AoClicarListener<HistoricoPedidoItem> {

    private GenericActivity context;
    private HistoricoPedido historicoPedido;
    /**
     * Order that copied items are added to. It is passed both to the adapter and to PedidoBO.
     */
    private Pedido pedido;
    private FiltroProduto filtroProduto;

    private RecyclerView recyclerLista;
    private RecyclerView.LayoutManager layoutManager;
    private HistoricoPedidoItemAdapter adapter;
    private AppCompatTextView tvMensagem;

    /**
     * Written by the background task and read by position in aoClicarItemContext. It is null until
     * the first load finishes.
     */
    private List<HistoricoPedidoItem> historicoPedidoItens;

    /**
     * Holds only the most recently started load; earlier tasks are not cancelled.
     */
    private ASyncTaskHistoricoPedidoItem aSyncTaskHistoricoPedidoItem;

    private static final String ARG_NUMERO_PEDIDO = "numero_pedido";
    private static final String ARG_PEDIDO = "pedido";
    private static final String ARG_FILTRO_PRODUTO = "filtro_produto";

    /**
     * All four values are plain fields. pedido and filtroProduto are handed to the adapter and, on
     * copy, to PedidoBO. The order number, pedido and filtroProduto also go into the arguments, so
     * a fragment that the system recreates reads them again.
     */
    public static HistoricoPedidoDetalheItemFragment newInstance(GenericActivity context, HistoricoPedido historicoPedido, Pedido pedido, FiltroProduto filtroProduto){

        HistoricoPedidoDetalheItemFragment fragment = new HistoricoPedidoDetalheItemFragment();
        fragment.context = context;
        fragment.historicoPedido = historicoPedido;
        fragment.pedido = pedido;
        fragment.filtroProduto = filtroProduto;
        Bundle args = new Bundle();
        if (historicoPedido != null) {
            args.putLong(ARG_NUMERO_PEDIDO, historicoPedido.getNumeroPedido());
        }
        args.putParcelable(ARG_PEDIDO, pedido);
        args.putParcelable(ARG_FILTRO_PRODUTO, filtroProduto);
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historico_pedido_detalhe_item, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view){
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        // The order is looked up again only when newInstance got a non-null order. The number is
        // matched as text, the same way as in the item query.
        if (historicoPedido == null && getArguments().containsKey(ARG_NUMERO_PEDIDO)) {
            historicoPedido = new HistoricoPedidoBO().procurarPorColunaEq(HistoricoPedidoDao.Properties.NumeroPedido, "" + getArguments().getLong(ARG_NUMERO_PEDIDO));
        }
        // pedido and filtroProduto come back from the Parcelable arguments only when the fields
        // were lost, which requires both classes to be Parcelable.
        if (pedido == null) {
            pedido = getArguments().getParcelable(ARG_PEDIDO);
        }
        if (filtroProduto == null) {
            filtroProduto = getArguments().getParcelable(ARG_FILTRO_PRODUTO);
        }

        recyclerLista = view.findViewById(R.id.historico_pedido_detalhe_item_recycler_lista);
        tvMensagem = view.findViewById(R.id.historico_pedido_detalhe_item_tv_mensagem);

        // The list's size does not depend on its content, which lets RecyclerView skip relayout
        // when the items change.
        recyclerLista.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);

        // The items load asynchronously, so the view is returned empty and filled later in
        // onPostExecute.
        atualizaLista();

    }

    private void atualizaLista(){

        aSyncTaskHistoricoPedidoItem =  new ASyncTaskHistoricoPedidoItem();
        // The string parameter is not read by doInBackground.
        aSyncTaskHistoricoPedidoItem.execute("");

    }

    /**
     * Plain and selectable clicks do nothing here; only the context menu callback acts on an item.
     */
    @Override
    public void aoClicar(View v, int position, HistoricoPedidoItem obj) { }

    @Override
    public void aoClicar(View v, int position, HistoricoPedidoItem obj, SelectableHolder selectableHolder) { }

    @Override
    public void aoClicarItemContext(int itemMenuId, int position) {

        // position indexes the same list the adapter was built from, so it points to the item the
        // menu was opened on.
        final HistoricoPedidoItem historicoPedidoItem = historicoPedidoItens.get(position);

        // Only the copy menu item is handled; any other menu id is ignored after the item is read.
        if(itemMenuId == R.id.menu_context_historico_pedido_item_copiaritem){

            String msg = getString(R.string.deseja_copiar_produto_pedido_atual, historicoPedidoItem.getDescricaoProduto() + "");

            ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), msg, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // ASyncTaskGeneric gets the copy as its first Runnable and the success dialog
                    // as its second.
                    new ASyncTaskGeneric((GenericActivity) getActivity(), new Runnable() {
                        @Override
                        public void run() {

                            PedidoBO bo = new PedidoBO();
                            bo.copiarHistoricoPedidoItem(pedido, historicoPedidoItem, filtroProduto);

                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            ((GenericActivity)getActivity()).showSimpleDialog(getString(R.string.aviso), getString(R.string.produto_copiado_com_sucesso));
                        }
                    }).execute("");

                }
            }, null);
        }

    }

    public class ASyncTaskHistoricoPedidoItem extends AsyncTask<String, Object, String>{

        @Override
        protected String doInBackground(String... params) {

            HistoricoPedidoItemBO historicoPedidoItemBO = new HistoricoPedidoItemBO();
            // Loads the items whose NumeroPedido column equals the order number as text, sorted
            // ascending by Sequencia, e.g. order 1234 gives its items in sequence 1, 2, 3.
            historicoPedidoItens = historicoPedidoItemBO.procurarTodosPorColunaEqWithOrderAsc(HistoricoPedidoItemDao.Properties.NumeroPedido, historicoPedido.getNumeroPedido() + "", new Property[]{HistoricoPedidoItemDao.Properties.Sequencia});

            // The adapter is built here but attached only in onPostExecute, on the main thread.
            adapter = new HistoricoPedidoItemAdapter(context, historicoPedidoItens, pedido, filtroProduto);
            return null;

        }

        @Override
        protected void onPostExecute(String s) {

            // With no items, no adapter is attached and only the message view is shown.
            if(adapter != null && adapter.getItemCount() > 0){

                recyclerLista.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The listener is set after the adapter is attached so that context menu choices
                // reach aoClicarItemContext.
                adapter.setAoClicarListener(HistoricoPedidoDetalheItemFragment.this);

                tvMensagem.setVisibility(View.GONE);

            }else{
                tvMensagem.setVisibility(View.VISIBLE);
            }

        }
    }

}
