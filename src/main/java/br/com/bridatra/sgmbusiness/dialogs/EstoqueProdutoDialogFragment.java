/*
 * Lists a product's stock rows in a cancelable dialog, loaded in the background and ordered by
 * validity date. The factory keeps the activity, product and filter only in fields. When the
 * product is missing, as after system recreation, onCreate dismisses the dialog and onCreateView
 * skips loading. atualizaView starts an AsyncTask that shows a loading dialog, queries stock by
 * product code and unit, and builds the adapter off the UI thread. It then attaches the adapter to
 * the ListView and closes the loading dialog. The OK button hands control to the registered
 * listener rather than closing the dialog.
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
import android.widget.ListView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.EstoqueProdutoAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.EstoqueProdutoBO;
import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.EstoqueProdutoDao;
import br.com.bridatra.sgmbusiness.util.Global;

import de.greenrobot.dao.Property;

import java.util.List;

public class EstoqueProdutoDialogFragment extends DialogFragment {

    public static final String TAG = "estoqueProdutoDialogFragment";
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    private ASyncTaskEstoqueProduto aSyncTaskEstoqueProduto;
    private static EstoqueProdutoDialogFragment instance;
    private GenericActivity activity;
    private ProdutoBean item;
    private FiltroProduto filtroProduto;
    private EstoqueProdutoAdapter adapter;

    private ListView lstEstoqueProduto;
    private Toolbar toolbarCard;
    private AppCompatButton btnOk;
    /**
     * The OK click uses this with no null check, so it must be set before the user taps OK.
     */
    protected AoClicarItemListener mAoClicarItemListener;

    public static EstoqueProdutoDialogFragment novaInstancia(GenericActivity activity, ProdutoBean item, FiltroProduto filtroProduto) {
        EstoqueProdutoDialogFragment instance = new EstoqueProdutoDialogFragment();
        instance.item = item;
        instance.activity = activity;
        instance.filtroProduto = filtroProduto;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(true);
        // A null product leaves nothing to show, so the dialog is dismissed at once.
        if (item == null) {
            dismiss();
        }
    }

    /**
     * Flags the close runnable and removes it from the handler, then dismisses with state loss
     * allowed. Any exception from dismissing is ignored.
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
        View view = View.inflate(context, R.layout.dialog_estoque_produto, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.validades));
        lstEstoqueProduto = view.findViewById(R.id.dialog_estoque_produto_list_validades);
        btnOk = view.findViewById(R.id.dialog_estoque_produto_btn_ok);
        btnOk.setOnClickListener(btnOkClick());
        // Matches the check in onCreate, since without a product there is no code to query by.
        if (item != null) {
            atualizaView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set in onResume, once the dialog has its window, and applied again on every resume.
        final Window window = getDialog().getWindow();

        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams layoutParams = window.getAttributes();

        // The height is in pixels, so 1200 gives a different physical size on screens of different
        // density. The width keeps its current value.
        layoutParams.height = 1200;

        window.setAttributes(layoutParams);
    }

    private View.OnClickListener btnOkClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null rather than a list and leaves closing the dialog to the listener.
                mAoClicarItemListener.aoClicarOk(null);
            }
        };
    }

    /**
     * Each call starts a new task and replaces the stored reference without cancelling the earlier
     * task.
     */
    public void atualizaView() {
        aSyncTaskEstoqueProduto = new ASyncTaskEstoqueProduto();
        aSyncTaskEstoqueProduto.execute("");
    }

    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        /**
         * Dismisses only when killRunnable was not called, the dialog is showing and the fragment
         * is resumed. An IllegalArgumentException from dismissing is ignored.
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

    public class ASyncTaskEstoqueProduto extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Selects rows whose CodigoProduto equals the product code and whose CodigoUnidade
            // equals the filter's unit, or Global.UNIDADE_SELECIONADA when no filter was given.
            // DataValidade is passed as the ordering property. This runs on a background thread
            // and needs item to be non-null.
            List<EstoqueProduto> itens = new EstoqueProdutoBO().procurarTodosPor2ColunasWhereAndWithOrderAsc(EstoqueProdutoDao.Properties.CodigoProduto,
                    item.getCodigo(),
                    EstoqueProdutoDao.Properties.CodigoUnidade,
                    filtroProduto == null ? Global.UNIDADE_SELECIONADA : filtroProduto.getUnidadeSelecionada(),
                    new Property[]{EstoqueProdutoDao.Properties.DataValidade});
            adapter = new EstoqueProdutoAdapter(activity, itens);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the UI thread: it attaches the adapter built in the background and only then
            // closes the loading dialog.
            lstEstoqueProduto.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progress.dismissAllowingStateLoss();
        }
    }

    public interface AoClicarItemListener<L extends EstoqueProduto> {
        void aoClicarOk(List<ProdutoBean> lista);
    }

    public void setAoClicarItemListener(AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }
}
