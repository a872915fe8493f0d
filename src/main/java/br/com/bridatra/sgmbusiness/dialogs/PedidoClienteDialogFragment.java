/*
 * Shows a full-screen, cancelable dialog that lists a client's orders in the BLOQUEADO, PENDENTE,
 * LIBERADO and MONTADO situations. novaInstancia keeps the client and activity in fields and the
 * client code in the arguments, and onCreate restores either one when it is missing. onCreateView
 * prepares an empty list and calls atualizaView, whose AsyncTask shows a LoadingDialogFragment,
 * queries the orders off the main thread, then attaches the adapter, registers this fragment for
 * clicks and closes the progress dialog. Item clicks are forwarded to AoClicarItemListener, and
 * with no listener the dialog just closes.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.PedidoClienteAdapter;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroPedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.List;

public class PedidoClienteDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<PedidoListaBean> {

    public static final String TAG = "pedidoClienteDialogFragment";
    private static PedidoClienteDialogFragment instance;
    private final Handler handler = new Handler();
    private PedidoClienteDialogFragment.CloseDialogRunnable runnable = new PedidoClienteDialogFragment.CloseDialogRunnable();
    private GenericActivity activity;
    private Cliente cliente;
    private Toolbar toolbarCard;
    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private PedidoClienteAdapter adapter;
    private ASyncTaskPedidoCliente aSyncTaskPedidoCliente;
    /**
     * Set only through the setter and not saved, so it is null after the system recreates the
     * fragment.
     */
    protected AoClicarItemListener mAoClicarItemListener;


    public PedidoClienteDialogFragment() {
    }

    public static PedidoClienteDialogFragment novaInstancia(GenericActivity genericActivity, Cliente cliente) {
        PedidoClienteDialogFragment novoDialog = new PedidoClienteDialogFragment();
        novoDialog.cliente = cliente;
        novoDialog.activity = genericActivity;
        // The client code also goes into the arguments, so a fragment that the system recreates
        // reads the client again.
        Bundle args = new Bundle();
        args.putLong("codigoCliente", cliente.getCodigo());
        novoDialog.setArguments(args);
        return novoDialog;
    }

    public void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        // The code is passed as text, e.g. 1234 becomes "1234"; without arguments the client stays
        // null and the background query fails on it.
        if (cliente == null && getArguments() != null) {
            cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + getArguments().getLong("codigoCliente"));
        }
        if (activity == null) {
            // The host activity must be a GenericActivity or this cast fails; the task later uses
            // it as context and for its fragment manager.
            activity = (GenericActivity) getActivity();
        }
        // Unlike the cancel-reason dialog, back and outside touches close this one.
        this.setCancelable(true);
    }

    public void dismiss() {
        if (this.runnable != null) {
            this.runnable.killRunnable();
            this.handler.removeCallbacks(this.runnable);
        }

        try {
            super.dismiss();
        } catch (Exception e) {
            ;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_pedido_cliente, null);

        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(this.getString(R.string.pedidos_do_cliente));

        recyclerLista = (RecyclerView) view.findViewById(R.id.dialog_pedido_cliente_recycler_lista);
        // Declares that the RecyclerView's own size does not change when items change, so it skips
        // re-measuring itself.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);

        // The view is returned with an empty list; the orders appear when the task finishes.
        atualizaView();

        return view;

    }

    /**
     * Método para atualizar a lista, trazendo os pedidos do cliente do banco de dados
     */
    public void atualizaView() {

        // An AsyncTask can be executed only once, so each refresh builds a new one; the empty
        // string is not read by doInBackground.
        aSyncTaskPedidoCliente = new ASyncTaskPedidoCliente();
        aSyncTaskPedidoCliente.execute("");

    }

    /**
     * Forwards to the item listener. A dialog recreated by the system has no listener and just
     * closes.
     */
    @Override
    public void aoClicar(View view, int position, PedidoListaBean pedidoListaBean) {
        if (mAoClicarItemListener == null) {
            dismiss();
            return;
        }
        mAoClicarItemListener.aoClicarItem(pedidoListaBean);
    }

    /**
     * The selectable-holder and context-menu callbacks do nothing in this dialog.
     */
    @Override
    public void aoClicar(View view, int position, PedidoListaBean pedidoListaBean, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int position, int item) {

    }

    public class ASyncTaskPedidoCliente extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        /**
         * Runs on the main thread before the query starts; it uses plain show, not
         * showAllowingStateLoss.
         */
        protected void onPreExecute() {

            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");

        }

        /**
         * Runs on a worker thread and only builds the adapter; attaching it waits for
         * onPostExecute, because views must be touched on the main thread.
         */
        protected String doInBackground(String... params) {

            List<PedidoListaBean> lista;
            PedidoBO pedidoBO;

            pedidoBO = new PedidoBO();

            FiltroPedido filtro = new FiltroPedido();
            // The client code is sent as text, and the period is set to null before the situations
            // are chosen.
            filtro.setCodigoCliente(cliente.getCodigo() + "");
            filtro.setPeriodo(null);
            // Only orders in these four situations are listed.
            filtro.setPosicaoPedido(SituacaoPedido.BLOQUEADO.getSituacao(),SituacaoPedido.PENDENTE.getSituacao(),SituacaoPedido.LIBERADO.getSituacao(), SituacaoPedido.MONTADO.getSituacao());

            lista = pedidoBO.procurarTodosPedidoListaBeanPorFiltro(filtro);
            // A second query fills in more data on the same beans, keyed by the client code,
            // before the adapter wraps the list.
            pedidoBO.preenchePedidoListaBeanUsuariosRCAs(lista, cliente.getCodigo());

            adapter = new PedidoClienteAdapter(activity, lista, false);

            // The result is not used; onPostExecute reads the adapter field instead.
            return null;
        }

        /**
         * Runs on the main thread after the query; the progress dialog is dismissed only after the
         * list is attached and clicks are wired.
         */
        protected void onPostExecute(String param) {

            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setAoClicarListener(PedidoClienteDialogFragment.this);

            progress.dismiss();

        }

    }

    public interface AoClicarItemListener<L extends PedidoListaBean> {

        void aoClicarItem(L pedidoListaBean);

    }

    public void setAoClicarItemListener(final AoClicarItemListener mAoClicarItemListener) {
        this.mAoClicarItemListener = mAoClicarItemListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog starts, so the size is set here to make it fill the
        // screen rather than the default dialog width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * killRunnable sets a flag that turns every later run into a no-op; run dismisses only a
     * showing dialog on a resumed fragment.
     */
    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        public void run() {
            if (!this.killCloseActivityRunnable && PedidoClienteDialogFragment.this.getDialog() != null && PedidoClienteDialogFragment.this.getDialog().isShowing() && PedidoClienteDialogFragment.this.isResumed()) {
                try {
                    PedidoClienteDialogFragment.this.dismiss();
                } catch (IllegalArgumentException e) {
                    ;
                }
            }

        }

    }

}
