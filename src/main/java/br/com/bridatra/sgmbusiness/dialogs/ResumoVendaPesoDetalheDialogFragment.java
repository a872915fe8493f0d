/*
 * Shows a full-screen dialog listing sales-by-weight detail rows filtered by two spinners, one for
 * situation and one for curve. Each new spinner choice stores its code in a filter field and calls
 * atualizaView. That starts an AsyncTask which shows a loading dialog, queries
 * ResumoVendaPesoDetalheBO off the UI thread with both filters, and then attaches the resulting
 * adapter on the UI thread. Row clicks come back through aoClicar and are passed to the listener
 * given to setAoClicarItemListener. The host activity must be set by novaInstancia or recovered in
 * onCreate, because building the view and every load both use it.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.ResumoVendaPesoDetalheAdapter;
import br.com.bridatra.sgmbusiness.adapters.TipoVendaListSimpleAdapter;
import br.com.bridatra.sgmbusiness.bo.ResumoVendaPesoDetalheBO;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDetalhe;
import br.com.bridatra.sgmbusiness.classes.TipoVenda;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Only the three-argument aoClicar passes a click on; the other two callbacks do nothing.
 */
public class ResumoVendaPesoDetalheDialogFragment extends DialogFragment
        implements GenericRecyclerViewAdapter.AoClicarListener<ResumoVendaPesoDetalhe> {

    public static final String TAG = "resumoVendaPesoDetalheDialogFragment";

    /**
     * dismiss removes any pending post of runnable from this handler.
     */
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    private static ResumoVendaPesoDetalheDialogFragment instance;
    private GenericActivity activity;

    /**
     * Closes the dialog only when it has not been killed, the dialog is showing and the fragment
     * is resumed; an IllegalArgumentException from dismiss is swallowed.
     */
    public class CloseDialogRunnable implements Runnable {

        /**
         * Set once by killRunnable and never cleared, so a killed runnable stays a no-op even if
         * it still runs.
         */
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            this.killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable) return;

            if ((getDialog() != null) && getDialog().isShowing() && isResumed()) {
                try {
                    ResumoVendaPesoDetalheDialogFragment.this.dismiss();
                } catch (IllegalArgumentException ex) { }
            }
        }

    }

    private Spinner spSituacao, spCurva;
    private RecyclerView recyclerLista;
    private AppCompatButton btnOK;
    private ResumoVendaPesoDetalheAdapter adapter;
    private Toolbar toolbarCard;
    private LinearLayoutManager layoutManager;
    /**
     * The defaults match the codes at position 0 of each sorted spinner list: "A" (AMBAS) for
     * situation and "" (TODAS) for curve.
     */
    private String filtroSituacao = "A";
    private String filtroCurva = "";

    private ASyncTaskResumoVendaPesoDetalhe aSyncTaskResumoVendaPesoDetalhe;

    /**
     * The activity set here is used in onCreateView and by every load task. A fragment recreated
     * by the system takes it in onCreate.
     */
    public static ResumoVendaPesoDetalheDialogFragment novaInstancia(GenericActivity activity) {
        ResumoVendaPesoDetalheDialogFragment instance = new ResumoVendaPesoDetalheDialogFragment();
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to match its parent in both directions each time the
        // fragment starts.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        if (activity == null && getActivity() instanceof GenericActivity) {
            activity = (GenericActivity) getActivity();
        }
    }

    @Override
    public void dismiss() {
        // Kills the runnable and unqueues it before closing, so a delayed close cannot fire
        // afterwards.
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            // Uses dismissAllowingStateLoss so closing also works after the host has saved its
            // state; any exception is ignored. The OK button and CloseDialogRunnable both close
            // through here.
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The themed wrapper makes the inflated layout use the AlertDialog style.
        ContextThemeWrapper contextoAlertDialog = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(contextoAlertDialog, R.layout.dialog_resumo_venda_peso_detalhe, null);

        // requestFeature must run before content is added to the window, which is why it is called
        // while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.detalhes));

        spSituacao = (AppCompatSpinner) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_sp_situacao);
        // The tag holds the last position already loaded. The spinner reports its initial position
        // 0 once its adapter is set; that position equals the tag, so it is skipped and no load is
        // added to the one at the end of this method.
        spSituacao.setTag(0);
        spCurva = (AppCompatSpinner) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_sp_curva);
        spCurva.setTag(0);

        recyclerLista = (RecyclerView) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_recycler_lista);
        btnOK = (AppCompatButton) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_btn_ok);
        btnOK.setOnClickListener(btnOKClick());

        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);

        carregaSpinnerSituacao();
        carregaSpinnerCurva();

        // First load, using the defaults "A" and "".
        atualizaView();

        return view;
    }

    private void carregaSpinnerCurva() {
        List<TipoVenda> listaCurvas = retornaCurvas();
        curvaAdapterList = new TipoVendaListSimpleAdapter(getActivity(),
                R.layout.generic_list_spinner_item_single,
                listaCurvas);

        // Sorting by code gives "", "A", "B", "C", so TODAS stays at position 0 and matches the
        // tag 0 and the default filter.
        curvaAdapterList.sort(new Comparator<TipoVenda>() {
            @Override
            public int compare(TipoVenda tipoVenda, TipoVenda t1) {
                return tipoVenda.getCodigo().compareTo(t1.getCodigo());
            }
        });

        spCurva.setAdapter(curvaAdapterList);
        spCurva.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reloads only when the position differs from the tag. For example, choosing
                // position 2 sets the tag to 2, filtroCurva to "B" and reloads; choosing 2 again
                // does nothing.
                if ((spCurva.getTag() != null) && (((int) spCurva.getTag()) != i)) {
                    spCurva.setTag(i);
                    TipoVenda tipo = (TipoVenda) adapterView.getSelectedItem();
                    filtroCurva = tipo.getCodigo();
                    atualizaView();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Resets to every curve and reloads without changing the tag.
                filtroCurva = "";
                atualizaView();
            }
        });
    }

    private void carregaSpinnerSituacao() {
        List<TipoVenda> listaSituacao = retornaSituacoes();
        situacaoAdapterList = new TipoVendaListSimpleAdapter(getActivity(),
                R.layout.generic_list_spinner_item_single,
                listaSituacao);

        // Codes "A", "F", "P" are already in order, so AMBAS stays at position 0.
        situacaoAdapterList.sort(new Comparator<TipoVenda>() {
            @Override
            public int compare(TipoVenda tipoVenda, TipoVenda t1) {
                return tipoVenda.getCodigo().compareTo(t1.getCodigo());
            }
        });
        spSituacao.setAdapter(situacaoAdapterList);
        spSituacao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if ((spSituacao.getTag() != null) && (((int) spSituacao.getTag()) != i)) {
                    spSituacao.setTag(i);
                    TipoVenda situacao = (TipoVenda) adapterView.getSelectedItem();
                    filtroSituacao = situacao.getCodigo();
                    atualizaView();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                filtroSituacao = "A";
                atualizaView();
            }
        });
    }

    /**
     * The codes in this list are the values passed to the BO as the situation filter.
     */
    private List<TipoVenda> retornaSituacoes() {
        return new ArrayList<TipoVenda>() {
            {
                add(new TipoVenda("A", "AMBAS"));
                add(new TipoVenda("F", "FATURADO"));
                add(new TipoVenda("P", "PENDENTE"));
            }
        };
    }

    private List<TipoVenda> retornaCurvas() {
        return new ArrayList<TipoVenda>() {
            {
                add(new TipoVenda("", "TODAS"));
                add(new TipoVenda("A", "CURVA A"));
                add(new TipoVenda("B", "CURVA B"));
                add(new TipoVenda("C", "CURVA C"));
            }
        };
    }

    private View.OnClickListener btnOKClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResumoVendaPesoDetalheDialogFragment.this.dismiss();
            }
        };
    }

    public void atualizaView() {
        // Each call builds a new task, because an AsyncTask instance can run only once; the field
        // keeps only the latest one. The "" argument is not read by doInBackground.
        aSyncTaskResumoVendaPesoDetalhe = new ASyncTaskResumoVendaPesoDetalhe();
        aSyncTaskResumoVendaPesoDetalhe.execute("");
    }

    private TipoVendaListSimpleAdapter situacaoAdapterList;
    private TipoVendaListSimpleAdapter curvaAdapterList;

    public class ASyncTaskResumoVendaPesoDetalhe extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            // The loading dialog goes into the activity's fragment manager, so activity must be
            // non-null here.
            progress.show(activity.getSupportFragmentManager(), ResumoVendaPesoDetalheDialogFragment.TAG);
        }

        @Override
        protected String doInBackground(String... params) {
            ResumoVendaPesoDetalheBO bo = new ResumoVendaPesoDetalheBO();
            // Runs off the UI thread and reads both filter fields as they are at that moment.
            List<ResumoVendaPesoDetalhe> listaResumo = bo.procurarPorSituacaoPorCurva(filtroSituacao, filtroCurva);
            // The adapter is built here and stored in the fragment field; it is attached to the
            // list only in onPostExecute.
            adapter = new ResumoVendaPesoDetalheAdapter(activity, listaResumo);
            return null;
        }

        @Override
        protected void onPostExecute(String resultado) {
            // Views may be touched only on the UI thread, so attaching the adapter waits for this
            // callback.
            recyclerLista.setAdapter(adapter);
            ResumoVendaPesoDetalheDialogFragment.this.adapter.notifyDataSetChanged();
            // Registered after each new adapter is built, because every load replaces the adapter
            // and drops the earlier listener.
            adapter.setAoClicarListener(ResumoVendaPesoDetalheDialogFragment.this);
            // dismissAllowingStateLoss lets the loading dialog close even if the activity has
            // already saved its state.
            progress.dismissAllowingStateLoss();
        }
    }

    @Override
    public void aoClicar(View view, int pos, ResumoVendaPesoDetalhe item) {
        // setAoClicarItemListener must have been called before any row is clicked, since the
        // listener is used here without a check.
        mAoClicarItemListener.aoClicarItem(item);
    }

    @Override
    public void aoClicar(View view, int pos, ResumoVendaPesoDetalhe item, SelectableHolder holder) {

    }

    @Override
    public void aoClicarItemContext(int pos, int posItem) {

    }

    protected AoClicarItemListener mAoClicarItemListener;

    /**
     * The field and the setter use this interface as a raw type, so any listener can be stored.
     */
    public interface AoClicarItemListener<L extends ResumoVendaPesoDetalhe> {
        void aoClicarItem(L resumo);
    }

    public void setAoClicarItemListener(AoClicarItemListener aoClicarItemListener) {
        this.mAoClicarItemListener = aoClicarItemListener;
    }

}
