/*
 * Shows the lots of one order item in a dialog and reports the tapped lot, or a cancel, to a
 * listener. novaInstancia fills the fields and also stores the lots as a JSON argument. When the
 * fields are empty, onCreate restores the activity from the host and the lots from that argument.
 * onCreateView builds the view and starts an AsyncTask that builds the adapter off the main
 * thread, then attaches it and registers this dialog as its click listener. Every close goes
 * through dismiss, which also disables the close runnable.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PedidoItemActivity;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.ProdutoLoteAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoLoteResultBean;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.bignerdranch.android.multiselector.SelectableHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Dialog listing the lots of one order item. Tapping a lot reports it to the listener at once and
 * does not close the dialog. Cancel notifies the listener and then closes. A dialog the system
 * recreated has no listener: a tap on a lot only closes it.
 */
public class ListaProdutoLotesDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<ProdutoLoteResultBean> {

    /**
     * Also the tag of the loading dialog shown while the list loads.
     */
    public static final String TAG = "listaProdutoLotesDialogFragment";

    private final Handler handler = new Handler();
    /**
     * dismiss marks this runnable dead and removes it from the handler, so it cannot close the
     * dialog afterwards.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    protected AoClicarItemListener mAoClicarItemListener;

    /**
     * Set by novaInstancia or, after recreation, taken from the host in onCreate. pedido and
     * pedidoItem have no such fallback and stay null in that case.
     */
    private GenericActivity activity;
    private List<ProdutoLoteResultBean> produtoLotes;
    private ProdutoLoteAdapter adapter;
    private Pedido pedido;
    private PedidoItem pedidoItem;

    private Toolbar toolbarCard;
    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private AppCompatButton btnCancelar;

    private ASyncTaskProdutoLote aSyncTaskProdutoLote;

    /**
     * Inputs are stored straight into fields; the lot list also goes in the arguments as JSON, for
     * a dialog the system recreates. The lot list is handed to the adapter as given, without
     * filtering.
     */
    public static ListaProdutoLotesDialogFragment novaInstancia(PedidoItemActivity activity,
                                                                Pedido pedido,
                                                                PedidoItem pedidoItem,
                                                                List<ProdutoLoteResultBean> produtoLoteResultBeans) {

        ListaProdutoLotesDialogFragment instance = new ListaProdutoLotesDialogFragment();
        instance.activity = activity;
        instance.pedido = pedido;
        instance.pedidoItem = pedidoItem;
        instance.produtoLotes = produtoLoteResultBeans;
        Bundle args = new Bundle();
        // The key "produtoLotes" must match the one read back in onCreate.
        args.putString("produtoLotes", new Gson().toJson(produtoLoteResultBeans));
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // After a recreation the host activity is used instead; because it is cast, the host must
        // be a GenericActivity.
        if (activity == null) activity = (GenericActivity) getActivity();
        // The JSON is read only when the field is empty. The TypeToken keeps the element type, so
        // the list comes back as ProdutoLoteResultBean objects.
        if (produtoLotes == null && getArguments() != null) {
            produtoLotes = new Gson().fromJson(getArguments().getString("produtoLotes"), new TypeToken<List<ProdutoLoteResultBean>>() {}.getType());
        }
    }

    @Override
    public void dismiss() {

        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }

        try {
            // Lets the dialog close even after the host has saved its state; any exception is
            // ignored.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            // Não faz nada, apenas fecha o alerta.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_lista_produto_lote, null);

        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.lotes_produto));

        recyclerLista = (RecyclerView) view.findViewById(R.id.dialog_lista_produtolote_recycler_lista);

        btnCancelar = (AppCompatButton) view.findViewById(R.id.dialog_lista_produtolote_btn_cancelar);
        btnCancelar.setOnClickListener(btnCancelarClick());

        // The list's size does not depend on the adapter contents, so item changes don't force a
        // relayout of the RecyclerView itself.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaView();

        return view;
    }

    private View.OnClickListener btnCancelarClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener, when set, is told about the cancel before the dialog closes.
                if (mAoClicarItemListener != null)
                    mAoClicarItemListener.aoClicarCancelar();
                dismiss();
            }
        };
    }

    /**
     * Each call starts a fresh task, because an AsyncTask instance runs only once.
     */
    public void atualizaView() {
        aSyncTaskProdutoLote = new ASyncTaskProdutoLote();
        aSyncTaskProdutoLote.execute("");
    }

    @Override
    public void aoClicar(View v, int position, ProdutoLoteResultBean data) {
        if (mAoClicarItemListener == null) {
            dismiss();
            return;
        }
        mAoClicarItemListener.aoClicarConfirmar(data);
    }

    /**
     * Taps through the selectable holder and context actions are ignored, so only the plain tap
     * reaches the listener.
     */
    @Override
    public void aoClicar(View v, int position, ProdutoLoteResultBean data, SelectableHolder holder) {
    }

    @Override
    public void aoClicarItemContext(int position, int id) {
    }

    /**
     * aoClicarConfirmar receives the tapped lot; aoClicarCancelar is called only from the cancel
     * button.
     */
    public interface AoClicarItemListener<L extends ProdutoLoteResultBean> {
        public void aoClicarConfirmar(ProdutoLoteResultBean data);
        public void aoClicarCancelar();
    }

    public void setAoClicarItemListener(AoClicarItemListener mAoClicarItemListener) {
        this.mAoClicarItemListener = mAoClicarItemListener;
    }

    public class ASyncTaskProdutoLote extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            // The loading dialog is shown through the activity's fragment manager, so it needs the
            // activity from novaInstancia or onCreate.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento),
                    getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), TAG);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only the adapter is built on the worker thread, and the lot list is passed to it as
            // is, even when null.
            adapter = new ProdutoLoteAdapter(activity, produtoLotes);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // On the main thread, the adapter is attached and refreshed and taps are routed to
            // this dialog before the loading dialog closes.
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(ListaProdutoLotesDialogFragment.this);
            progress.dismissAllowingStateLoss();
        }
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            // Once dismiss has killed this runnable, a later run does nothing.
            if (killCloseActivityRunnable) return;

            // Closes the dialog only while it is still showing and the fragment is resumed.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {
                    // Não faz nada, somente fecha o alerta.
                }
            }

        }
    }
}
