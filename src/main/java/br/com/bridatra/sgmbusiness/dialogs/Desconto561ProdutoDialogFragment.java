/*
 * Shows, in a cancelable dialog, the Desconto561 records found for one product, under a header
 * with the product's code and description. The factory puts the activity, product and filter in
 * fields. onCreateView builds the views and then calls atualizaView, which starts an AsyncTask.
 * That task shows a loading dialog, runs the query and builds the adapter off the UI thread, then
 * attaches the adapter to the RecyclerView and closes the loading dialog. The close button goes
 * through dismiss, which cancels any pending CloseDialogRunnable before closing with state loss
 * allowed.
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

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.Desconto561ProdutoAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.Desconto561BO;
import br.com.bridatra.sgmbusiness.classes.Desconto561;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import java.util.List;

/**
 * The fields set by novaInstancia are not saved in the arguments Bundle. A fragment the system
 * recreates through the no-argument constructor therefore has a null activity, product and filter.
 */
public class Desconto561ProdutoDialogFragment extends DialogFragment {

    public static final String TAG = "desconto561ProdutoDialogFragment";
    /**
     * Bound to the looper of the thread that builds the fragment. dismiss removes runnable from
     * this handler, so a close scheduled through it cannot fire after dismissal.
     */
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    private ASyncTaskDesconto561Produto aSyncTaskDesconto561Produto;
    private static Desconto561ProdutoDialogFragment instance;
    private GenericActivity activity;
    private ProdutoBean produtoBean;
    private FiltroProduto filtroProduto;
    private Desconto561ProdutoAdapter adapter;

    private RecyclerView recyclerLista;
    private List<Desconto561> itens;
    private LinearLayoutManager layoutManager;
    private Toolbar toolbarCard;
    private AppCompatTextView tvCodigoDescricao;
    private AppCompatButton btnFechar;

    /**
     * Keeps the arguments in fields.
     */
    public static Desconto561ProdutoDialogFragment novaInstancia(GenericActivity activity, ProdutoBean produtoBean, FiltroProduto filtroProduto) {
        Desconto561ProdutoDialogFragment instance = new Desconto561ProdutoDialogFragment();
        instance.activity = activity;
        instance.filtroProduto = filtroProduto;
        instance.produtoBean = produtoBean;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
    }

    /**
     * The runnable is flagged before it is removed, so a run already taken off the queue still
     * returns early. dismissAllowingStateLoss also works after the host has saved its state, and
     * any exception from dismissing is swallowed.
     */
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(context, R.layout.dialog_desconto_561, null);
        // Must run before the dialog's content view is set, which DialogFragment does after
        // onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.ofertas));
        tvCodigoDescricao = view.findViewById(R.id.dialog_desconto561_tv_produto);
        recyclerLista = view.findViewById(R.id.dialog_desconto561_recycler_lista);
        btnFechar = view.findViewById(R.id.dialog_desconto561_btn_fechar);
        btnFechar.setOnClickListener(btnFecharClick());
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);
        atualizaView();
        return view;
    }

    private View.OnClickListener btnFecharClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Desconto561ProdutoDialogFragment.this.dismiss();
            }
        };
    }

    /**
     * Does nothing when produtoBean is null, as after recreation, so the list stays empty. For
     * example, code 123 with description Rice shows as "123-Rice". The task ignores its ""
     * argument.
     */
    public void atualizaView() {
        if (produtoBean != null) {
            tvCodigoDescricao.setText(produtoBean.getCodigo() + "-" + produtoBean.getDescricao());
            aSyncTaskDesconto561Produto = new ASyncTaskDesconto561Produto();
            aSyncTaskDesconto561Produto.execute("");
        }
    }

    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        /**
         * Closes only when killRunnable was not called, the dialog is showing and the fragment is
         * resumed. An IllegalArgumentException from dismissing is ignored.
         */
        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException exv) {
                }
            }
        }
    }

    public class ASyncTaskDesconto561Produto extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a background thread, and both filtroProduto and produtoBean must be non-null
            // here. The adapter is built here as well, so onPostExecute only has to attach it.
            Desconto561BO desconto561BO = new Desconto561BO();
            itens = desconto561BO.procurarDesconto561PorCodigoUnidadePorProdutoCodigoPorFiltroProduto(filtroProduto.getUnidadeSelecionada(), produtoBean.getCodigo(), filtroProduto);
            adapter = new Desconto561ProdutoAdapter(activity, itens);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread, and the loading dialog closes only after the adapter is
            // attached.
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progress.dismissAllowingStateLoss();
        }
    }
}
