/*
 * Shows a full-screen list of ResumoCortePedidoBean rows for one FiltroPedido. When the view is
 * created and a filter is set, a background task shows a loading dialog and queries PedidoBO. That
 * task builds the adapter off the main thread, then attaches it and closes the loading dialog on
 * the main thread. A row click is forwarded to the registered AoClicarItemListener, and the OK
 * button just dismisses.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.ResumoCortePedidoAdapter;
import br.com.bridatra.sgmbusiness.bean.ResumoCortePedidoBean;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.FiltroPedido;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.List;

public class ResumoCortePedidoDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<ResumoCortePedidoBean> {
    public static final String TAG = "resumoCortePedidoDialogFragment";
    private static ResumoCortePedidoDialogFragment instance;
    private final Handler handler = new Handler();
    /**
     * Same close-runnable arrangement as the quantity dialog: dismiss() kills it and removes it
     * from the handler.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private GenericActivity activity;
    private FiltroPedido filtroPedido;
    private RecyclerView recyclerLista;
    private ResumoCortePedidoAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ASyncTaskResumoCortePedido aSyncTaskResumoCortePedido;
    private Toolbar toolbarCard;
    private AppCompatButton btnOK;
    protected AoClicarItemListener mAoClicarItemListener;


    /**
     * Filter and activity are plain fields, so after system recreation both are null and
     * atualizaView loads nothing.
     */
    public static ResumoCortePedidoDialogFragment novaInstancia(GenericActivity activity, FiltroPedido filtroPedido) {
        ResumoCortePedidoDialogFragment instance = new ResumoCortePedidoDialogFragment();
        instance.filtroPedido = filtroPedido;
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    /**
     * Kills the close runnable, then dismisses allowing state loss; any exception is swallowed.
     */
    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resizes to fill the screen in onStart, once the dialog's window exists.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(contextThemeWrapper, R.layout.dialog_resumo_corte_pedido, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.resumo_corte));

        recyclerLista = (RecyclerView) view.findViewById(R.id.dialog_resumo_corte_pedido_recycler_lista);
        btnOK = (AppCompatButton) view.findViewById(R.id.dialog_resumo_corte_pedido_btn_ok);

        btnOK.setOnClickListener(btnOKClick());

        // Declares that the list's size does not depend on its adapter contents.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);

        atualizaView();

        return view;
    }

    private View.OnClickListener btnOKClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        };
    }

    /**
     * Each call starts a new task and replaces the stored reference to the previous one.
     */
    public void atualizaView() {
        if (filtroPedido != null) {
            aSyncTaskResumoCortePedido = new ASyncTaskResumoCortePedido();
            // The string parameter is not read by doInBackground.
            aSyncTaskResumoCortePedido.execute("");
        }
    }

    @Override
    public void aoClicar(View view, int position, ResumoCortePedidoBean conteudo, SelectableHolder holder) {

    }

    /**
     * mAoClicarItemListener has no null check here, so it must be set before the list can be
     * clicked.
     */
    @Override
    public void aoClicar(View view, int position, ResumoCortePedidoBean conteudo) {
        mAoClicarItemListener.aoClicarItem(conteudo);
    }

    public void setAoClicarItemListener(AoClicarItemListener listener) {
        mAoClicarItemListener = listener;
    }

    @Override
    public void aoClicarItemContext(int position, int idItemMenu) {

    }

    public interface AoClicarItemListener<L extends ResumoCortePedidoBean> {
        void aoClicarItem(L item);
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        public void run() {
            if (killCloseActivityRunnable)
                return;

            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread; doInBackground runs on a worker
     * thread.
     */
    public class ASyncTaskResumoCortePedido extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            // Shown on the activity's fragment manager under this fragment's tag, so activity must
            // be non-null.
            progress.show(activity.getSupportFragmentManager(), ResumoCortePedidoDialogFragment.TAG);
        }

        @Override
        protected String doInBackground(String... params) {
            PedidoBO bo = new PedidoBO();

            List<ResumoCortePedidoBean> list = bo.procurarResumoCortePedido(filtroPedido);

            // Only builds the adapter here; it is attached to the RecyclerView in onPostExecute on
            // the main thread.
            adapter = new ResumoCortePedidoAdapter(activity, list);

            return null;
        }

        @Override
        protected void onPostExecute(String retorno) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The click listener is registered after attaching, so row clicks reach aoClicar and
            // from there the outside listener.
            adapter.setAoClicarListener(ResumoCortePedidoDialogFragment.this);
            // Allowing state loss lets the loading dialog close even if the activity has already
            // saved its state.
            progress.dismissAllowingStateLoss();
        }
    }

}
