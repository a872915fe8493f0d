/*
 * Shows a full-screen dialog that lists balance statement records in a RecyclerView, loading them
 * off the main thread. onCreateView builds the views and calls atualizaView, which starts an
 * ASyncTaskExtratoSaldo. That task shows a loading dialog, queries the records ordered by their
 * Data property, builds the adapter in the background, then attaches it on the main thread and
 * registers this fragment as its click listener. Item clicks are forwarded to the
 * AoClicarItemListener given through setAoClicarItemListener. The activity field must be set, by
 * the factory or by the fallback in onCreate, before the view is created.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.annotation.SuppressLint;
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
import br.com.bridatra.sgmbusiness.adapters.ExtratoSaldoAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bo.ExtratoSaldoRCABO;
import br.com.bridatra.sgmbusiness.classes.ExtratoSaldoRCA;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dao.dados.ExtratoSaldoRCADao;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.List;

/**
 * Implements the adapter's click callbacks; only the three-argument aoClicar does anything, and
 * the other two are left empty.
 */
public class ExtratoSaldoDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<ExtratoSaldoRCA> {
    public static final String TAG = "extratoSaldoDialogFragment";
    private static ExtratoSaldoDialogFragment instance = null;
    protected AoClicarItemListener mAoClicarItemListener;
    private LinearLayoutManager layoutManager;
    private GenericActivity activity;
    private Toolbar toolbarCard;
    private AppCompatButton btnOK;
    private RecyclerView recyclerLista;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Created with the fragment; dismiss marks it killed and removes any pending posts of it.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    private ExtratoSaldoAdapter adapter;
    private ExtratoSaldoDialogFragment.ASyncTaskExtratoSaldo aSyncTaskExtratoSaldo;

    // Cria uma nova instancia do dialogo
    public static ExtratoSaldoDialogFragment novaInstancia(GenericActivity activity) {
        // The activity is kept in a field rather than in arguments, and only this factory sets it.
        ExtratoSaldoDialogFragment instance = new ExtratoSaldoDialogFragment();
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog, so the window is stretched to fill the
        // screen in both directions instead of keeping the theme's dialog size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers a fragment recreated without the factory: the host is used only if it is a
        // GenericActivity. Otherwise activity stays null, and the layout manager and the loading
        // dialog both depend on it.
        if (this.activity == null && getActivity() instanceof GenericActivity) {
            this.activity = (GenericActivity) getActivity();
        }
        // Back press and outside touches close the dialog.
        this.setCancelable(true);
    }

    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }

        try{
            // Allowing state loss lets dismiss run even after the host has saved its state; any
            // exception, such as dismissing a detached fragment, is swallowed.
            super.dismissAllowingStateLoss();
        }catch (Exception e){
        }

    }

    //Metodo que define a View a ser exibida
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent under the alert dialog theme, so the window size comes from
        // onStart rather than from a container.
        View v = View.inflate(new ContextThemeWrapper(getContext(),R.style.AppCompatAlertDialogStyle), R.layout.dialog_extrato_saldo, null);

        // The title feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        this.toolbarCard = (Toolbar) v.findViewById(R.id.card_toolbar);
        this.toolbarCard.setTitle(getString(R.string.extrato));

        this.recyclerLista = (RecyclerView) v.findViewById(R.id.dialog_extrato_saldo_recycler_lista);


        this.btnOK = (AppCompatButton) v.findViewById(R.id.dialog_extrato_saldo_btn_ok);
        this.btnOK.setOnClickListener(btnOKClick());

        // Tamanho do RecyclerView fixo para melhor optimizaçao.
        this.recyclerLista.setHasFixedSize(true);
        // Uses the activity as context, so activity must be non-null here.
        this.layoutManager = new LinearLayoutManager(this.activity);
        this.recyclerLista.setLayoutManager(this.layoutManager);


       // Starts a fresh load each time the view is created.
       this.atualizaView();


        return v;
    }

    private View.OnClickListener btnOKClick(){
        return new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    public void atualizaView() {
        // A new task is needed on every call because an AsyncTask instance can be executed only
        // once; the empty-string argument is not read by doInBackground.
        this.aSyncTaskExtratoSaldo = new ExtratoSaldoDialogFragment.ASyncTaskExtratoSaldo();
        this.aSyncTaskExtratoSaldo.execute("");
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            // Dismisses only while the dialog is visible and the fragment is resumed; the killed
            // flag checked above stops it after dismiss.
            if ((getDialog() != null) && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException ilae) {
                }
            }
        }// End run()
    }// End class CloseDialogRunnable

    /**
     * The multi-select click variant is ignored.
     */
    @Override
    public void aoClicar(View v, int index, final ExtratoSaldoRCA extratoSaldoRCA, SelectableHolder holder) {

    }

    @Override
    public void aoClicar(View v,final int index, final ExtratoSaldoRCA extratoSaldoRCA) {
        // setAoClicarItemListener must be called before any item is clicked, because the listener
        // is used without a null check.
        this.mAoClicarItemListener.aoClicarItem(extratoSaldoRCA);
    }

    @Override
    public void aoClicarItemContext(int indexRecycler, int indexMenu) {

    }

    public interface AoClicarItemListener<L extends ExtratoSaldoRCA> {
        void aoClicarItem(L extratoSaldoRCA);
    }

    public void setAoClicarItemListener(ExtratoSaldoDialogFragment.AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }


    @SuppressLint("StaticFieldLeak")
    public class ASyncTaskExtratoSaldo extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            this.progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            // The loading dialog is shown on the activity's fragment manager under this dialog's
            // TAG.
            this.progress.show(activity.getSupportFragmentManager(), ExtratoSaldoDialogFragment.TAG);
        }

        @Override
        protected String doInBackground(final String... params) {
            ExtratoSaldoRCABO extratoSaldoRCABO = new ExtratoSaldoRCABO();
            // Runs on a background thread; all records come back ordered by the Data property,
            // with false as the order flag.
            List<ExtratoSaldoRCA> lst = extratoSaldoRCABO.procurarTodos(ExtratoSaldoRCADao.Properties.Data,false);

            // Only the adapter object is built here; it is attached to the RecyclerView in
            // onPostExecute on the main thread.
            adapter = new ExtratoSaldoAdapter(activity, lst);

            return null;
        }



        @Override
        protected void onPostExecute(String aString) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener is registered after the adapter is attached, so clicks reach aoClicar
            // on this fragment.
            adapter.setAoClicarListener(ExtratoSaldoDialogFragment.this);
            // Closes the loading dialog even if the host has already saved its state.
            this.progress.dismissAllowingStateLoss();
        }
    }
}
