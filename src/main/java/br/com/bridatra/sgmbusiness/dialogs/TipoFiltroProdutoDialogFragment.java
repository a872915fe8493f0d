/*
 * Shows a title-less dialog with a RecyclerView of filter types. onCreateView inflates and sets up
 * the list, then atualizaView starts an AsyncTask that shows a loading dialog, builds the adapter
 * in the background from retornaTiposFiltrosDinamicos and, back on the main thread, attaches it
 * and registers this fragment as its click target. Taps then reach aoClicar, which forwards the
 * bean to the listener set through setAoClicarItemListener. dismiss and the nested
 * CloseDialogRunnable share one Handler and runnable so that a pending close is cancelled before
 * the dialog goes away.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.TipoFiltroDinamicoListSimpleAdapter;
import br.com.bridatra.sgmbusiness.bean.TipoFiltroDinamicoBean;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;

/**
 * Lists the four dynamic filter types. Tapping one hands its bean to the AoClicarItemListener; the
 * dialog stays open. The listener cannot survive a recreation, so a dialog recreated by the system
 * has none and a tap just closes it.
 */
public class TipoFiltroProdutoDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<TipoFiltroDinamicoBean> {


    public final static String TAG = "tipoFiltroProdutoDialogFragment";
    private static TipoFiltroProdutoDialogFragment instance;

    /**
     * Set by the factory, or taken from getActivity in onCreate after recreation; it provides the
     * layout manager, the adapter context and the fragment manager hosting the loading dialog.
     */
    private GenericActivity activity;
    private ASyncTaskTipoFiltroProduto aSyncTaskTipoFiltroProduto;
    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private TipoFiltroDinamicoListSimpleAdapter adapter;
    private final Handler handler = new Handler();
    /**
     * dismiss kills this runnable and removes it from the handler, so a close still queued does
     * nothing afterwards.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    protected AoClicarItemListener mAoClicarItemListener;


    /**
     * The activity is kept only in a field, not in the arguments; onCreate covers the recreated
     * case.
     */
    public static TipoFiltroProdutoDialogFragment novaInstancia(GenericActivity activity) {

        TipoFiltroProdutoDialogFragment instance = new TipoFiltroProdutoDialogFragment();
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activity == null) {
            activity = (GenericActivity) getActivity();
        }
        // Cancelable, so back or a tap outside closes the dialog.
        setCancelable(true);

    }

    @Override
    public void dismiss() {
        // Cancel any queued close first, so it cannot run against a dialog that is already gone.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        // dismissAllowingStateLoss works after state is saved; any exception is swallowed, so
        // calling dismiss twice or when detached does not crash.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The themed wrapper applies the AppCompat alert style to the inflated views; no parent is
        // passed, since the dialog window hosts the view.
        View view = View.inflate(
                new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle),
                R.layout.dialog_tipo_filtro_produto, null);
        // The feature request must precede the dialog's content being set, which DialogFragment
        // does after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        recyclerLista = view.findViewById(R.id.dialog_tipo_filtro_produto_list);
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);
        // The list stays empty until the task's onPostExecute attaches the adapter.
        atualizaView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }

        // The window height is forced to 1200 pixels on every resume, so it is restored after
        // returning from the background; the width is left as it is.
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = 1200;
        window.setAttributes(params);
    }

    /**
     * Each call runs a new task that replaces the adapter; recyclerLista must already exist,
     * because onPostExecute uses it.
     */
    public void atualizaView() {
        aSyncTaskTipoFiltroProduto = new ASyncTaskTipoFiltroProduto();
        aSyncTaskTipoFiltroProduto.execute("");
    }

    /**
     * Only the three-argument aoClicar acts; this variant with a holder is ignored.
     */
    @Override
    public void aoClicar(View v, int position, TipoFiltroDinamicoBean obj, SelectableHolder holder) {

    }

    @Override
    public void aoClicar(View v, int position, TipoFiltroDinamicoBean obj) {
        // A dialog recreated by the system has no listener and just closes.
        if (mAoClicarItemListener == null) {
            dismiss();
            return;
        }
        mAoClicarItemListener.aoClicarItem(obj);
    }

    @Override
    public void aoClicarItemContext(int position, int id) {

    }

    public class ASyncTaskTipoFiltroProduto extends AsyncTask<String, Object, String> {

        /**
         * Created and shown on the main thread in onPreExecute, and dismissed with state loss
         * allowed in onPostExecute.
         */
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... strings) {

            ArrayList<TipoFiltroDinamicoBean> tipos = retornaTiposFiltrosDinamicos();
            adapter = new TipoFiltroDinamicoListSimpleAdapter(activity, tipos);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Attaching the adapter and the click listener happens on the main thread; the list is
            // empty before this, so no tap can arrive earlier.
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(TipoFiltroProdutoDialogFragment.this);
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * Codes "DE", "RE", "MA" and "DI" go with localized labels; the insertion order is the order
     * on screen.
     */
    private ArrayList<TipoFiltroDinamicoBean> retornaTiposFiltrosDinamicos() {

        ArrayList<TipoFiltroDinamicoBean> tipos = new ArrayList<>();
        tipos.add(new TipoFiltroDinamicoBean("DE", getString(R.string.descricao)));
        tipos.add(new TipoFiltroDinamicoBean("RE", getString(R.string.referencia_normal)));
        tipos.add(new TipoFiltroDinamicoBean("MA", getString(R.string.marca)));
        tipos.add(new TipoFiltroDinamicoBean("DI", getString(R.string.dinamica)));

        return tipos;
    }

    public void setAoClicarItemListener(AoClicarItemListener listener) {
        this.mAoClicarItemListener = listener;
    }
    public interface AoClicarItemListener<L extends TipoFiltroDinamicoBean> {
        public void aoClicarItem(L item);
    }

    /**
     * Once killed, run returns at once; otherwise it dismisses only while the dialog exists, is
     * showing and the fragment is resumed.
     */
    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }

            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
    }
}
