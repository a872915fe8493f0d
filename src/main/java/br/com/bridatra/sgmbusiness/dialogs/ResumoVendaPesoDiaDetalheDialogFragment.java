/*
 * Shows a full-screen dialog that lists ResumoVendaPesoDiaDetalhe rows filtered by two spinners:
 * situation ("AMBAS", "FATURADO", "PENDENTE") and curve ("TODAS", A, B, C). A spinner change
 * stores the chosen code in filtroSituacao or filtroCurva and calls atualizaView. atualizaView
 * runs an AsyncTask that shows a loading dialog, queries ResumoVendaPesoDiaDetalheBO with both
 * filters off the main thread, then attaches the new adapter to the RecyclerView. Row clicks from
 * that adapter come back to this fragment and are passed to the AoClicarItemListener the caller
 * registered. Closing always goes through dismiss, which also disarms the close runnable.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.app.Dialog;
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
import br.com.bridatra.sgmbusiness.adapters.ResumoVendaPesoDiaDetalheAdapter;
import br.com.bridatra.sgmbusiness.adapters.TipoVendaListSimpleAdapter;
import br.com.bridatra.sgmbusiness.bo.ResumoVendaPesoDiaDetalheBO;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDiaDetalhe;
import br.com.bridatra.sgmbusiness.classes.TipoVenda;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ResumoVendaPesoDiaDetalheDialogFragment extends DialogFragment implements
        GenericRecyclerViewAdapter.AoClicarListener<ResumoVendaPesoDiaDetalhe> {

    private GenericActivity activity;
    private Toolbar toolbarCard;
    private AppCompatButton btnOK;
    private Spinner spSituacao;
    private Spinner spCurva;
    private RecyclerView recyclerLista;
    private ResumoVendaPesoDiaDetalheAdapter adapter;
    protected AoClicarItemListener mAoClicarItemListener;
    public static final String TAG = "resumoVendaPesoDiaDetalheDialogFragment";
    private static ResumoVendaPesoDiaDetalheDialogFragment instance;
    private ASyncTaskResumoVendaPesoDiaDetalhe aSyncTaskResumoVendaPesoDiaDetalhe;
    private LinearLayoutManager layoutManager;
    private TipoVendaListSimpleAdapter situacaoAdapterList;
    private TipoVendaListSimpleAdapter curvaAdapterList;
    /**
     * Defaults match the codes at position 0 of each sorted spinner list ("A" for AMBAS, "" for
     * TODAS), so the first load and the spinners' initial selection agree.
     */
    private String filtroSituacao = "A";
    private String filtroCurva = "";

    // Usado para fechar o dialog
    private final Handler handler = new Handler();
    /**
     * Shares the fragment's lifetime with handler; dismiss both flags it as killed and removes it
     * from the handler, so a pending close cannot fire after a manual dismiss.
     */
    private ResumoVendaPesoDiaDetalheDialogFragment.CloseDialogRunnable runnable = new ResumoVendaPesoDiaDetalheDialogFragment.CloseDialogRunnable();

    /**
     * The activity is set here and, after the system recreates the fragment, in onCreate. It hosts
     * the loading dialog and builds the adapters, so instances should come from this factory.
     */
    public static ResumoVendaPesoDiaDetalheDialogFragment novaInstancia(GenericActivity activity)
    {
        ResumoVendaPesoDiaDetalheDialogFragment instance = new ResumoVendaPesoDiaDetalheDialogFragment();
        instance.activity = activity;
        return instance;
    }

    /**
     * Sizing is applied here, when the dialog and its window already exist, so the window
     * stretches to fill the screen in both directions instead of wrapping its content.
     */
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the hosting activity to be a GenericActivity; the adapters and the
        // loading dialog's fragment manager depend on this field.
        if (activity == null)
            activity = (GenericActivity) getActivity();
        this.setCancelable(true);
    }

    /**
     * Any pending close runnable is stopped first. dismissAllowingStateLoss lets the dialog close
     * even after the host has saved its state, and any exception from closing is swallowed.
     */
    public void dismiss()
    {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored)
        {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout to use as dialog or embedded fragment
        final View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle) , R.layout.dialog_resumo_venda_peso_dia_detalhe, null);

        // Window.requestFeature must be called before the window's content is set, which is why it
        // runs here before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.detalhes));

        spSituacao = (AppCompatSpinner) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_sp_situacao);
        spSituacao.setTag(0);

        spCurva = (AppCompatSpinner) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_sp_curva);
        spCurva.setTag(0);

        recyclerLista = (RecyclerView) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_recycler_lista);

        btnOK = (AppCompatButton) view.findViewById(R.id.dialog_resumo_venda_peso_detalhe_btn_ok);
        btnOK.setOnClickListener(btnOKClick());

        // configura o recyclerview
        recyclerLista.setHasFixedSize(true);
        // Uses the field set by the factory or onCreate, so those must have run before the view is
        // created.
        this.layoutManager = new LinearLayoutManager(activity);

        recyclerLista.setLayoutManager(this.layoutManager);

        carregaSpinnerSituacao();
        carregaSpinnerCurva();

        // Starts the first load with the default filters; the spinner listeners only reload after
        // the position actually changes.
        atualizaView();

        return view;
    }

    private void carregaSpinnerCurva() {
        List<TipoVenda> lista = retornaCurvas();
        this.curvaAdapterList = new TipoVendaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, lista);
        Comparator<TipoVenda> comparator = new Comparator<TipoVenda>() {
            @Override
            public int compare(TipoVenda tipoVenda, TipoVenda tipoVenda2) {
                return tipoVenda.getCodigo().compareTo(tipoVenda2.getCodigo());
            }
        };

        // The codes are already in order, and "" sorts before "A", so after sorting TODAS stays at
        // position 0, matching the default filtroCurva.
        this.curvaAdapterList.sort(comparator);
        spCurva.setAdapter(this.curvaAdapterList);
        spCurva.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spCurva.getTag() != null) {
                    // A repeated selection of the same position is ignored. For example, picking
                    // CURVA B sets the tag to 2 and filtroCurva to "B", and picking it again does
                    // nothing.
                    if ((Integer)spCurva.getTag() != position) {
                        spCurva.setTag(position);
                        TipoVenda situacao = (TipoVenda) parent.getSelectedItem();
                        filtroCurva = situacao.getCodigo();

                        atualizaView();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Clearing the selection falls back to "", the same code as TODAS, and reloads.
                filtroCurva = "";
                atualizaView();
            }
        });
    }

    private void carregaSpinnerSituacao() {
        List<TipoVenda> lista = retornaSituacoes();

        this.situacaoAdapterList = new TipoVendaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, lista);
        Comparator<TipoVenda> comparator = new Comparator<TipoVenda>() {
            @Override
            public int compare(TipoVenda tipoVenda, TipoVenda tipoVenda2) {
                return tipoVenda.getCodigo().compareTo(tipoVenda2.getCodigo());
            }
        };

        // "A" < "F" < "P", so AMBAS stays at position 0 and matches the default filtroSituacao set
        // on the field.
        this.situacaoAdapterList.sort(comparator);
        spSituacao.setAdapter(this.situacaoAdapterList);
        spSituacao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spSituacao.getTag() != null) {
                    if ((Integer)spSituacao.getTag() != position) {
                        spSituacao.setTag(position);
                        TipoVenda situacao = (TipoVenda) parent.getSelectedItem();
                        filtroSituacao = situacao.getCodigo();

                        atualizaView();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection the situation filter returns to "A", the AMBAS code, and the
                // list reloads.
                filtroSituacao = "A";
                atualizaView();
            }
        });
    }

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
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    public void atualizaView()
    {
        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        // The string argument is not read by doInBackground.
        aSyncTaskResumoVendaPesoDiaDetalhe = new ASyncTaskResumoVendaPesoDiaDetalhe();
        aSyncTaskResumoVendaPesoDiaDetalhe.execute("");
    }

    @Override
    public void aoClicar(View v, int position, ResumoVendaPesoDiaDetalhe item, SelectableHolder h) {
        // nada

    }

    @Override
    public void aoClicarItemContext(int itemId, int position) {
        // nada

    }

    @Override
    public void aoClicar(View v, int position, ResumoVendaPesoDiaDetalhe item) {

        // Forwards the clicked row to the listener stored by setAoClicarItemListener; the two
        // other callbacks above deliberately do nothing.
        mAoClicarItemListener.aoClicarItem(item);

    }

    // Seta a interface de acesso ao item clicado
    public void setAoClicarItemListener(AoClicarItemListener aAoClicarItemListener) {
        mAoClicarItemListener = aAoClicarItemListener;
    }

    /**
     * Parameterised so a caller can receive a more specific subtype of ResumoVendaPesoDiaDetalhe.
     */
    public interface AoClicarItemListener<L extends ResumoVendaPesoDiaDetalhe> {
        void aoClicarItem(L item);
    }

    public class ASyncTaskResumoVendaPesoDiaDetalhe extends AsyncTask<String, Object, String> {
        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            // Shown on the main thread before the query starts, on the activity's fragment manager
            // under this fragment's TAG; onPostExecute dismisses it.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento),
                    getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(),
                    ResumoVendaPesoDiaDetalheDialogFragment.TAG);
        }

        @Override
        protected String doInBackground(String... sync) {
            ResumoVendaPesoDiaDetalheBO resumoVendaPesoDiaDetalheBO = new ResumoVendaPesoDiaDetalheBO();
            // Reads both filter fields when the task runs, so the values in use are whatever the
            // spinner listeners last stored.
            List<ResumoVendaPesoDiaDetalhe> lista = resumoVendaPesoDiaDetalheBO.procurarPorSituacaoPorCurva(filtroSituacao, filtroCurva);

            // Only the adapter is built here. Attaching it to the RecyclerView waits for
            // onPostExecute, because views may only be touched on the main thread.
            adapter = new ResumoVendaPesoDiaDetalheAdapter(activity, lista);

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The click listener is set after attaching, and it points at this fragment so row
            // clicks reach aoClicar.
            adapter.setAoClicarListener(ResumoVendaPesoDiaDetalheDialogFragment.this);

            // Allowing state loss keeps this from failing if the host saved its state while the
            // query ran.
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * Runnable que fecha o dialog
     *
     */
    public class CloseDialogRunnable implements Runnable {

        /**
         * Set once by killRunnable and never cleared; after that, run returns at once.
         */
        private boolean killCloseActivityRunnable = false;

        public void killRunnable()
        {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable)
                return;

            // A dialog is closed only when it exists, is showing and the fragment is resumed.
            // dismiss then also kills this runnable, so it acts at most once.
            if (getDialog() != null)
                if (getDialog().isShowing())
                    if (isResumed())
                        try
                        {
                            dismiss();
                        }
                        catch (IllegalArgumentException ignored)
                        {
                        }
        }
    }
}
