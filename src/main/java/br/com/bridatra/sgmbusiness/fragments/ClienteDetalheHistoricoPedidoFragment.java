/*
 * Shows a client's order history in a list and lets the user open or reuse a past order. Setup
 * fills in any field the factory did not set from the arguments, then uses the user's profile to
 * set the "my history" checkbox, which either forces the codigoRCA filter or lets the user switch
 * it. Each load runs ASyncTaskHistoricoPedido, which builds a new list and adapter in the
 * background and swaps both in when it finishes. Tapping an item opens the history detail screen
 * for a result, and the pedido it returns can reload a PedidoDetalheActivity host. The context
 * menu copies a past order's items into the current pedido after the user confirms.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.HistoricoPedidoDetalheActivity;
import br.com.bridatra.sgmbusiness.activities.PedidoDetalheActivity;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.HistoricoPedidoAdapter;
import br.com.bridatra.sgmbusiness.asynctask.ASyncTaskGeneric;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.HistoricoPedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.PerfilUsuarioDao;
import br.com.bridatra.sgmbusiness.util.Util;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

public class ClienteDetalheHistoricoPedidoFragment extends Fragment implements GenericRecyclerViewAdapter.AoClicarListener<HistoricoPedido> {

    /**
     * onActivityResult matches this code to know the result came from the history detail screen
     * opened in aoClicar.
     */
    private final static int REQUEST_CODE_HISTORICO_PEDIDO_DETALHE = 1;

    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private AppCompatTextView tvMensagem;
    private AppCompatCheckBox chkMeuHistorico;
    private LinearLayout llMeusHistoricos;

    /**
     * Comes from newInstance, or from getActivity() in onCreateView when the system recreated the
     * fragment without the factory.
     */
    private GenericActivity context;
    private HistoricoPedidoAdapter adapter;
    /**
     * Backs the current adapter and is indexed by menu position in aoClicarItemContext, so it is
     * only replaced together with the adapter.
     */
    private List<HistoricoPedido> historicoPedidos;

    private Cliente cliente;
    private Pedido pedido;
    private FiltroProduto filtroProduto;
    private String codigoRCA;

    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";
    private static final String ARG_CODIGO_RCA = "codigo_rca";
    private static final String ARG_PEDIDO = "pedido";

    /**
     * The system needs this empty constructor to recreate the fragment, and the fields are then
     * restored from the arguments.
     */
    public ClienteDetalheHistoricoPedidoFragment() {

    }

    /**
     * Fields are set directly on the instance and read later by onCreateView and the loading task.
     * The client code, codigoRCA and pedido also go into the arguments, so a fragment that the
     * system recreates reads them again. cliente may be null; the task then loads an empty list.
     */
    public static ClienteDetalheHistoricoPedidoFragment newInstance(GenericActivity context, Cliente cliente, String codigoRCA, Pedido pedido, FiltroProduto filtroProduto) {
        ClienteDetalheHistoricoPedidoFragment fragment = new ClienteDetalheHistoricoPedidoFragment();
        fragment.context = context;
        fragment.cliente = cliente;
        fragment.codigoRCA = codigoRCA;
        fragment.pedido = pedido;
        fragment.filtroProduto = filtroProduto;
        Bundle args = new Bundle();
        if (cliente != null) {
            args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        }
        args.putString(ARG_CODIGO_RCA, codigoRCA);
        args.putParcelable(ARG_PEDIDO, pedido);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cliente_detalhe_historico_pedido, container, false);

        onCreateView(view);

        return view;
    }

    /**
     * Holds the task started by the latest atualizaLista call.
     */
    private AsyncTask aSyncTaskHistoricoPedido;

    /**
     * Fields must be resolved here before atualizaLista, because the task reads cliente, codigoRCA
     * and pedido.
     */
    private void onCreateView(View view) {
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        // The code is only stored when newInstance got a client, so without the key cliente stays
        // null and the task shows an empty list.
        if (cliente == null && getArguments().containsKey(ARG_CLIENTE_CODIGO)) {
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong(ARG_CLIENTE_CODIGO));
        }
        if (codigoRCA == null) {
            codigoRCA = getArguments().getString(ARG_CODIGO_RCA);
        }
        if (pedido == null) {
            pedido = getArguments().getParcelable(ARG_PEDIDO);
        }

        recyclerLista = (RecyclerView) view.findViewById(R.id.cliente_detalhe_historicopedido_recycler_lista);
        tvMensagem = (AppCompatTextView) view.findViewById(R.id.cliente_detalhe_historicopedido_tv_mensagem);
        chkMeuHistorico = (AppCompatCheckBox) view.findViewById(R.id.cliente_detalhe_historicopedido_chk_meushistoricos);

        // The first stored user supplies the profile id, and that profile decides whether
        // histories of other codigoRCA values may be shown.
        Usuario usuario = new UsuarioBO().procurarPrimeiro();

        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
        PerfilUsuario perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, usuario.getIdPerfil() + "");
        // Stays "N" when no profile is found, its id is null or not above zero, or its flag is
        // null. For example, a profile with id 3 and a null flag gives "N".
        String permiteHistOutrosRCAS = "N";
        if (perfilUsuarioBO.hasValue(perfilUsuario) && perfilUsuario.getIdPerfilUsuario() != null && perfilUsuario.getIdPerfilUsuario() > 0) {
            permiteHistOutrosRCAS = Util.coalesce(perfilUsuario.getPermiteHistOutrosRCAS(), "N");
        }

        // setar o checkbox de acordo com a configuracao do parametro
        if(permiteHistOutrosRCAS.equals("N")) {
            // Checked and disabled, so the list is always limited to codigoRCA. The else branch
            // starts unchecked and lets the user switch.
            chkMeuHistorico.setChecked(true);
            chkMeuHistorico.setEnabled(false);
        }
        else {
            chkMeuHistorico.setChecked(false);
            chkMeuHistorico.setEnabled(true);
        }


        // The listener is attached after the setChecked calls above, so they do not start an extra
        // load. Every later toggle reloads the list.
        chkMeuHistorico.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                atualizaLista();
            }
        });

        llMeusHistoricos = (LinearLayout) view.findViewById(R.id.cliente_detalhe_historicopedido_ll_meushistoricos);

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);

        // With no codigoRCA the checkbox row is hidden. A checked box then passes an empty
        // codigoRCA, the same value as unchecked.
        if(codigoRCA == null || codigoRCA.equals("")) {
            llMeusHistoricos.setVisibility(View.GONE);
        }
        else {
            llMeusHistoricos.setVisibility(View.VISIBLE);
        }

        atualizaLista();
    }

    private void atualizaLista() {
        // Checked sends "S", and the task filters by codigoRCA. Unchecked sends "N", and the task
        // passes "" instead.
        aSyncTaskHistoricoPedido = new ASyncTaskHistoricoPedido().execute(chkMeuHistorico.isChecked() ? "S" : "N");
    }

    public class ASyncTaskHistoricoPedido extends AsyncTask<String, Object, String> {

        /**
         * Results stay in the task until onPostExecute, so the fragment's list and adapter are
         * only changed on the main thread.
         */
        private List<HistoricoPedido> novaLista;
        private HistoricoPedidoAdapter novoAdapter;

        @Override
        protected String doInBackground(String... params) {

            HistoricoPedidoBO historicoPedidoBO = new HistoricoPedidoBO();

            // A null client gives an empty list, a zero-item adapter and the visible message.
            if(cliente == null)
                novaLista = new ArrayList<>();
            else
                novaLista = historicoPedidoBO.procurarTodosHistoricosPorCliente(
                        cliente.getCodigo(), (params[0].equals("S") ? codigoRCA : ""));

            // The adapter also gets pedido, the order currently being edited.
            novoAdapter = new HistoricoPedidoAdapter(getActivity(), novaLista, pedido);

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // The new list and adapter replace the old ones together on every load. The click
            // listener is set on every load because each load builds a new adapter.
            historicoPedidos = novaLista;
            adapter = novoAdapter;
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(ClienteDetalheHistoricoPedidoFragment.this);
            if (adapter != null && adapter.getItemCount() > 0) {
                tvMensagem.setVisibility(View.GONE);
            } else {
                tvMensagem.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The variant with a selectable holder does nothing, so only the three-argument variant opens
     * the detail screen.
     */
    @Override
    public void aoClicar(View v, int posicao, HistoricoPedido hist, SelectableHolder holder) {

    }

    @Override
    public void aoClicar(View v, int posicao, HistoricoPedido hist) {
        // Sends the tapped order number and the current pedido. The filter comes from a
        // PedidoDetalheActivity host, or is a new FiltroProduto otherwise.
        Intent intent = new Intent(context, HistoricoPedidoDetalheActivity.class);
        intent.putExtra("numeroPedido", hist.getNumeroPedido());
        intent.putExtra("pedido", pedido);

        if(getActivity() instanceof PedidoDetalheActivity) {
            intent.putExtra("filtroProduto", ((PedidoDetalheActivity) getActivity()).getFiltroProduto());
        }
        else {
            intent.putExtra("filtroProduto", new FiltroProduto());
        }

        // Started from the fragment so the result reaches this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_HISTORICO_PEDIDO_DETALHE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any result with data replaces pedido, even with null when
        // the extra is absent.
        if(requestCode == REQUEST_CODE_HISTORICO_PEDIDO_DETALHE && data != null) {
            pedido = data.getParcelableExtra("pedido");

            // Only a pedido with an id above zero reloads the host, and only when the host is a
            // PedidoDetalheActivity.
            if(pedido != null && pedido.getId() != null && pedido.getId() > 0 && getActivity() instanceof PedidoDetalheActivity) {

                ((PedidoDetalheActivity)getActivity()).onRecarregaPedido(pedido);
            }
        }
    }



    @Override
    public void aoClicarItemContext(int idMenuItemSelecionado, final int posicao) {
        // posicao indexes historicoPedidos, which stays in step with the adapter because both are
        // replaced together.
        final HistoricoPedido histPedido = historicoPedidos.get(posicao);

        // Only the copy-items entry is handled, and other menu ids do nothing.
        if(idMenuItemSelecionado == R.id.menu_context_historico_pedido_copiaritens) {

            ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso), getString(R.string.deseja_copiar_produtos_pedido_atual, histPedido.getNumeroPedido() + ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The first Runnable copies the items and the second reloads the host and
                    // shows a confirmation.
                    new ASyncTaskGeneric((GenericActivity) getActivity(), new Runnable() {
                        @Override
                        public void run() {
                            PedidoBO pedidoBO = new PedidoBO();

                            ((PedidoDetalheActivity) getActivity()).inicializaFiltroProduto();

                            // inicializaFiltroProduto runs first, so the copy reads the filter it
                            // sets up.
                            pedidoBO.copiarItensHistoricoPedido(pedido, histPedido.getNumeroPedido(), ((PedidoDetalheActivity) getActivity()).getFiltroProduto());
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            // notifica a activity que os itens foram alterados
                            ((PedidoDetalheActivity) getActivity()).onRecarregaPedido(pedido);

                            ((GenericActivity)getActivity()).showSimpleDialog(getString(R.string.aviso), getString(R.string.produtos_copiados_com_sucesso));

                        }
                    }).execute("");
                }
            }, null);

        }
    }
}
