/*
 * Shows the discount ranges of one combo item in a dialog whose list loads in the background.
 * Creating the view starts a task that shows a loading dialog and queries the ranges by the item's
 * combo code and product code. The task then attaches the resulting adapter to the list on the
 * main thread and closes the loading dialog. The item and host activity come from the factory
 * method, or from the arguments and the host when the dialog is recreated. OK hands the itensCombo
 * field to the registered listener, or only closes the dialog when none is set.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ComboItemFaixaAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.DescontoItem3306Bean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.DescontoFaixa3306BO;
import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.List;

public class ComboItemFaixaDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<DescontoItem3306Bean> {

    public static final String TAG = "comboItemFaixaDialogFragment";
    /**
     * Created when the fragment is constructed; dismiss removes the close runnable from this
     * handler's queue.
     */
    private final Handler handler = new Handler();
    private GenericActivity activity;
    private Toolbar toolbarCard;
    private ListView lstFaixas;
    private AppCompatButton btnOk;
    private DescontoItem3306Bean item;
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private ComboItemFaixaAdapter adapter;
    private ASyncTaskComboItemFaixa aSyncTaskComboItemFaixa;
    private static ComboItemFaixaDialogFragment instance;
    private List<ProdutoBean> itensCombo = null;
    protected AoClicarItemListener mAoClicarItemListener;


    /**
     * Fields are set directly; the item also goes in the arguments, for a dialog the system
     * recreates.
     */
    public static ComboItemFaixaDialogFragment novaInstancia(GenericActivity activity, DescontoItem3306Bean item) {

        ComboItemFaixaDialogFragment instance = new ComboItemFaixaDialogFragment();
        instance.item = item;
        instance.activity = activity;
        Bundle args = new Bundle();
        args.putParcelable("item", item);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // A recreated dialog has lost the factory's fields, so the host is read back here; the
        // cast requires it to be a GenericActivity.
        if (activity == null) activity = (GenericActivity) getActivity();
        if (item == null && getArguments() != null) item = getArguments().getParcelable("item");
    }

    @Override
    public void dismiss(){

        // The kill flag makes a run that still executes return early, and removeCallbacks drops
        // any post still pending.
        if (this.runnable != null) {
            this.runnable.killRunnable();
            this.handler.removeCallbacks(this.runnable);
        }

        // Allowing state loss lets this work after the host has saved its state, and any exception
        // from the dismiss is swallowed.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The themed wrapper gives the layout the AppCompat alert dialog style.
        View view = View.inflate(new ContextThemeWrapper(this.getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_combo_item_faixa, null);

        // This must run before the dialog's window content is set, which happens after
        // onCreateView returns.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        this.toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        this.toolbarCard.setTitle(this.getString(R.string.faixas));

        this.lstFaixas = (ListView) view.findViewById(R.id.dialog_combo_item_faixa_list_faixas);
        this.btnOk = (AppCompatButton) view.findViewById(R.id.dialog_combo_item_faixa_btn_ok);
        this.btnOk.setOnClickListener(this.btnOkClick());
        // Runs on every view creation, so a recreated view queries the ranges again; item and
        // activity must already be set by onCreate.
        this.atualizaView();

        return view;

    }

    private View.OnClickListener btnOkClick(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog the system recreated has no listener, so OK only closes it. The field
                // list is passed on as it stands.
                if (mAoClicarItemListener == null) {
                    dismiss();
                    return;
                }
                mAoClicarItemListener.aoClicarOk(itensCombo);
            }
        };
    }



    public void atualizaView() {

        this.aSyncTaskComboItemFaixa = new ASyncTaskComboItemFaixa();
        // doInBackground does not read the string argument.
        this.aSyncTaskComboItemFaixa.execute("");
    }


    public interface AoClicarItemListener<L extends DescontoItem3306Bean> {
        void aoClicarOk(List<ProdutoBean> itensCombo);
    }

    public void setAoClicarItemListener(AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }


    /**
     * Clicks from the adapter's callback interface have no effect in this dialog.
     */
    @Override
    public void aoClicar(View v, int position, DescontoItem3306Bean item) {

    }

    @Override
    public void aoClicar(View v, int position, DescontoItem3306Bean item, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int position, int itemId) {

    }


    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (this.killCloseActivityRunnable)
                return;
            // Dismisses only a dialog that is showing while the fragment is resumed.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {}
            }
        }
    }

    public class ASyncTaskComboItemFaixa extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            // Shown on the host activity's fragment manager before the query starts.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        @Override
        protected String doInBackground(String... params) {

            // Runs off the main thread and needs a non-null item.
            List<DescontoFaixa3306> faixas = new DescontoFaixa3306BO().procurarDescontoFaixa3306PorCodigoComboPorCodigoProduto(item.getCodigo(), item.getCodigoProduto());
            // The adapter is only built here; it is attached in onPostExecute because views may
            // only be touched on the main thread.
            adapter = new ComboItemFaixaAdapter(activity, faixas);


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            lstFaixas.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Closed with state loss allowed so this still works if the host saved its state while
            // the query ran.
            progress.dismissAllowingStateLoss();
        }
    }
}
