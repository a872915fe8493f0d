/*
 * Shows one gift's prizes and rules and lets the user set quantities per rule before confirming.
 * novaInstancia stores the activity, gift and product filter. onCreateView sets up the views and
 * calls atualizaView, which starts two AsyncTasks. These query prizes and rules off the main
 * thread and attach the adapters in onPostExecute. Tapping a rule opens
 * QuantidadeBrindeDialogFragment. Confirming checks the rule minimums and passes the shared
 * brindeRegras list to the listener from setAoClicarItemListener.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.BrindePremioAdapter;
import br.com.bridatra.sgmbusiness.adapters.BrindeRegraAdapter;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.bean.BrindePremioBean;
import br.com.bridatra.sgmbusiness.bean.BrindeRegraBean;
import br.com.bridatra.sgmbusiness.bo.BrindePremioBO;
import br.com.bridatra.sgmbusiness.bo.BrindeRegraBO;
import br.com.bridatra.sgmbusiness.classes.Brinde;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the click listener of the rule adapter, so taps on a rule arrive in the
 * aoClicar overloads below.
 */
public class BrindeDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<BrindeRegraBean> {

    public static final String TAG = "brindeDialogFragment";

    private static BrindeDialogFragment instance;

    private GenericActivity activity;
    private LinearLayoutManager layoutManagerBrindeRegra;

    /**
     * Used only to unpost the CloseDialogRunnable inside dismiss.
     */
    private final Handler handler = new Handler();

    private Toolbar toolbarCard;
    private ListView lstBrindePremio;
    private RecyclerView recyclerViewBrindeRegra;
    private AppCompatButton btnConfirmar;

    private FiltroProduto filtroProduto;

    /**
     * Gift whose code (getCodBrex) drives both background queries; when it is null, onCreateView
     * closes the dialog.
     */
    private Brinde item;
    private ASyncTaskBrindePremio aSyncTaskBrindePremio;
    private ASyncTaskBrindeRegra aSyncTaskBrindeRegra;

    private BrindePremioAdapter brindePremioAdapter;
    private BrindeRegraAdapter  brindeRegraAdapter;

    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    /**
     * Receives the confirmed rules; it must be set before confirm is pressed, because onClick
     * calls it directly.
     */
    protected AoClicarItemListener mAoClicarItemListener;

    /**
     * Starts empty and is replaced by the background rule query; validation and the confirm
     * callback both read this field, so they see the loaded rules once the rule task has finished.
     */
    private List<BrindeRegraBean> brindeRegras = new ArrayList<>();

    /**
     * Kept as a field so the quantity callback can close the same dialog it was registered on.
     */
    private DialogFragment itemDialog;

    //--------------------------------------------------------------------------------------------------------------
    // CONSTRUTOR PADRÃO
    //--------------------------------------------------------------------------------------------------------------
    public BrindeDialogFragment() {
    }

    //--------------------------------------------------------------------------------------------------------------
    // CONTRUIR UMA NOVA INSTANCIA DO FRAGMENT PASSANDO POR PARÂMETRO A ACTIVITY (CONTEXTO DA TELA ONDE ESTA SENDO CRIADA)
    //--------------------------------------------------------------------------------------------------------------
    public static BrindeDialogFragment novaInstancia(GenericActivity activity, Brinde item, FiltroProduto filtroProduto) {
        // Fields are assigned directly instead of through arguments, so after the system recreates
        // the fragment they are null, and onCreateView then closes the dialog.
        BrindeDialogFragment instance = new BrindeDialogFragment();
        instance.item = item;
        instance.activity = activity;
        instance.filtroProduto = filtroProduto;
        return instance;
    }

    //--------------------------------------------------------------------------------------------------------------
    // ONCREATE
    //--------------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    //--------------------------------------------------------------------------------------------------------------
    // DISSMIS COM PROTEÇÃO
    //--------------------------------------------------------------------------------------------------------------
    @Override
    public void dismiss() {
        if(runnable != null) {
            runnable.killRunnable();
            // The runnable is marked killed before being unposted, so a run already under way
            // returns without dismissing again.
            handler.removeCallbacks(runnable);
        }
        try {
            // dismissAllowingStateLoss avoids the state-loss exception after onSaveInstanceState;
            // anything else thrown is ignored.
            super.dismissAllowingStateLoss();
        }catch (Exception e) {

        }
    }

    //--------------------------------------------------------------------------------------------------------------
    // ONCREATEVIEW
    //--------------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_brinde,null);
        // Must run before the dialog's content is set, which the framework does after this method
        // returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //--------------------
        // Componentes
        //--------------------
        toolbarCard              = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.detalhe_brinde));

        lstBrindePremio          = (ListView) view.findViewById(R.id.dialog_brinde_list_premio);
        recyclerViewBrindeRegra  = (RecyclerView) view.findViewById(R.id.dialog_brinde_recycler_regra);

        btnConfirmar      = (AppCompatButton) view.findViewById(R.id.dialog_brinde_btn_confirmar);

        //--------------------
        // Ações
        //--------------------
        btnConfirmar.setOnClickListener(btnConfirmarClick());

        //--------------------
        // Recycler View
        //--------------------
        recyclerViewBrindeRegra.setHasFixedSize(true);
        // The layout manager is attached before the guard below, so the RecyclerView is configured
        // even when the dialog closes at once.
        layoutManagerBrindeRegra = new LinearLayoutManager(this.activity);
        recyclerViewBrindeRegra.setLayoutManager(layoutManagerBrindeRegra);

        // Handles a recreated fragment whose fields were not restored; the dialog is dismissed,
        // but the inflated view is still returned.
        if (item == null || activity == null) {
            dismiss();
            return view;
        }

        // Called after the guard, so neither task runs with a null gift or activity.
        atualizaView();

        return view;

    }

    //--------------------------------------------------------------------------------------------------------------
    // BOTÃO CONFIRMAR
    //--------------------------------------------------------------------------------------------------------------
    private View.OnClickListener btnConfirmarClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //------------------------------------------------------------------------------------------------------
                // Valida se teve quantidade mínima atingida
                //------------------------------------------------------------------------------------------------------
                if (validaQuantidadeSelecionada()) {
                    // The dialog starts closing before the listener runs, so the listener receives
                    // the rule list after dismissal has begun.
                    dismiss();
                    mAoClicarItemListener.aoClicarConfirmar(brindeRegras);
                }
            }
        };
    }

    /**
     * Returns true when the rules meet their minimums. A null or empty list shows a warning and
     * fails. Rules with no ordered quantity are skipped. Type P compares its own quantity with
     * getVlMin; PP and GP compare the sum over all rules. Example: A (P, min 5, qty 3) fails. A
     * (PP, min 5, qty 2) and B (PP, min 5, qty 4) total 6, so both pass. The first failing rule
     * stops the check and its product is named in the message.
     */
    private boolean validaQuantidadeSelecionada() {

        if (brindeRegras == null || brindeRegras.isEmpty()) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_nenhum_brinde_selecionado));
            return false;
        }

        //------------------------------------------------------------------------------------------------------
        // Soma das quantidades de todas as regras, usada nas regras do tipo PP e GP
        //------------------------------------------------------------------------------------------------------
        Double quantidadeTotal = Stream.of(brindeRegras).mapToDouble(regra -> regra.getQuantidadePedido()).sum();
        for (BrindeRegraBean regra : brindeRegras) {
            if (regra.getQuantidadePedido() == null || regra.getQuantidadePedido() <= 0) {
                // A rule left at zero is not checked against its minimum, so it never blocks
                // confirmation.
                continue;
            }
            if (regra.getTipo() != null && regra.getTipo().equals("P") && regra.getQuantidadePedido() < regra.getVlMin()) {
                activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_brinde_selecionado_quantidade_menor, regra.getDescricaoProduto(), Util.doubleToString(regra.getVlMin())));
                return false;
            }
            if (regra.getTipo() != null && (regra.getTipo().equals("PP") || regra.getTipo().equals("GP")) && quantidadeTotal < regra.getVlMin()) {
                activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_brinde_selecionado_quantidade_menor, regra.getDescricaoProduto(), Util.doubleToString(regra.getVlMin())));
                return false;
            }
        }

        return true;
    }

    //--------------------------------------------------------------------------------------------------------------
    // LISTENER PARA DEVOLVER OS ITENS SELECIONADOS
    //--------------------------------------------------------------------------------------------------------------
    public void setAoClicarItemListener(AoClicarItemListener listener) {
        this.mAoClicarItemListener = listener;
    }

    //--------------------------------------------------------------------------------------------------------------
    // CARREGA OS PRÊMIOS E AS REGRAS DO BRINDE
    //--------------------------------------------------------------------------------------------------------------
    public void atualizaView() {

        // With the default serial executor the prize task runs first and the rule task afterwards;
        // each shows its own loading dialog under the same tag.
        aSyncTaskBrindePremio = new ASyncTaskBrindePremio();
        aSyncTaskBrindePremio.execute("");

        aSyncTaskBrindeRegra = new ASyncTaskBrindeRegra();
        aSyncTaskBrindeRegra.execute("");
    }

    @Override
    public void aoClicarItemContext(int position, int id) {

    }

    @Override
    public void aoClicar(View view, int position, BrindeRegraBean item) {

        // Only this overload opens the quantity dialog; the context and selectable-holder
        // callbacks do nothing.
        showDialogSelecaoQuantidade(item);

    }

    @Override
    public void aoClicar(View view, int position, BrindeRegraBean item, final SelectableHolder holder) {

    }

    private void showDialogSelecaoQuantidade(BrindeRegraBean brindeRegraBean) {

        // Opens the quantity dialog for the tapped rule, passing the activity this fragment is
        // attached to rather than the stored field.
        itemDialog = QuantidadeBrindeDialogFragment.novaInstancia((GenericActivity) getActivity(), brindeRegraBean);
        ((QuantidadeBrindeDialogFragment) itemDialog).setAoClicarItemListener(new QuantidadeBrindeDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarConfirmar(BrindeRegraBean item) {

                // Redraws every rule row, so the list shows the bean's current values after the
                // quantity dialog confirms.
                brindeRegraAdapter.notifyDataSetChanged();
                itemDialog.dismissAllowingStateLoss();
            }
        });
        // Shown on the activity's fragment manager, so it is a sibling of this dialog rather than
        // a child fragment.
        itemDialog.show(getActivity().getSupportFragmentManager(), "quantidadeDialogFragment");

    }

    //--------------------------------------------------------------------------------------------------------------
    // ASYNC TASK PARA BRINDE REGRA
    //--------------------------------------------------------------------------------------------------------------
    public class ASyncTaskBrindeRegra extends AsyncTask<String, Object, String> {

        /**
         * Loading dialog owned by this task: shown in onPreExecute and dismissed in onPostExecute.
         */
        LoadingDialogFragment progress;

        //----------------------------------------------------------------**-----------------------------------------
        // ON PRE EXECUTE
        //--------------------------------------------------------------------------------------------------------------
        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            // Runs on the main thread before doInBackground, so the loading dialog is up before
            // the query starts.
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        //--------------------------------------------------------------------------------------------------------------
        // DO IN BACKGROUND
        //--------------------------------------------------------------------------------------------------------------
        @Override
        protected String doInBackground(String... params) {

            //--------------------
            // Carregar o BO
            //--------------------
            BrindeRegraBO brindeRegraBO = new BrindeRegraBO();

            // Replaces the shared list from the background thread. Rules are selected by the gift
            // code plus the unit, payment plan, region and client held in the filter.
            brindeRegras = brindeRegraBO.procurarPorCodigoBrinde(item.getCodBrex(), filtroProduto.getUnidadeSelecionada(),
                    filtroProduto.getCodigoPlanoPagamento(), filtroProduto.getCodigoRegiao(),
                    filtroProduto.getCodigoCliente(), filtroProduto);

            if (brindeRegras != null && brindeRegras.size() > 0) {
                for (BrindeRegraBean brindeRegra : brindeRegras) {
                    // Starts at zero, so a rule whose product is not in the order, or an empty
                    // order, ends with quantity 0.0.
                    Double quantidadePedido = 0.0;
                    if (filtroProduto.getProdutosPedido() != null && filtroProduto.getProdutosPedido().size() > 0) {
                        // Adds the quantities of every order item with the rule's product code;
                        // for example, items for product 10 with quantities 2 and 3 give that rule
                        // 5.0.
                        quantidadePedido = Stream.of(filtroProduto.getProdutosPedido()).filter(data -> data.getCodigoProduto().equals(brindeRegra.getCodigoProduto())).mapToDouble(pedidoItem -> pedidoItem.getQuantidade()).sum();
                    }

                    brindeRegra.setQuantidadePedido(quantidadePedido);
                }
            }

            // The adapter is built on the background thread but attached only in onPostExecute on
            // the main thread.
            brindeRegraAdapter = new BrindeRegraAdapter(activity, brindeRegras);

            return null;
        }

        //--------------------------------------------------------------------------------------------------------------
        // ON POST EXECUTE
        //--------------------------------------------------------------------------------------------------------------
        @Override
        protected void onPostExecute(String aString) {

            //--------------------
            // Adapter View
            //--------------------
            recyclerViewBrindeRegra.setAdapter(brindeRegraAdapter);
            brindeRegraAdapter.notifyDataSetChanged();
            // The click listener is set after the adapter is attached, so taps on a rule reach
            // this fragment only once loading is done.
            brindeRegraAdapter.setAoClicarListener(BrindeDialogFragment.this);

            //--------------------
            // Mata o bloco de atualizar loading
            //--------------------
            progress.dismissAllowingStateLoss();
        }
    }

    //--------------------------------------------------------------------------------------------------------------
    // ASYNC TASK PARA BRINDE PREMIOS
    //--------------------------------------------------------------------------------------------------------------
    public class ASyncTaskBrindePremio extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        //----------------------------------------------------------------**-----------------------------------------
        // ON PRE EXECUTE
        //--------------------------------------------------------------------------------------------------------------
        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), "progressDialogFragment");
        }

        //--------------------------------------------------------------------------------------------------------------
        // DO IN BACKGROUND
        //--------------------------------------------------------------------------------------------------------------
        @Override
        protected String doInBackground(String... params) {

            //--------------------
            // Carregar o BO
            //--------------------
            BrindePremioBO brindePremioBO = new BrindePremioBO();

            // Prizes depend only on the gift code, unlike the rules, which also use the product
            // filter.
            List<BrindePremioBean> brindePremios = brindePremioBO.procurarPorCodigoBrinde(item.getCodBrex());
            brindePremioAdapter = new BrindePremioAdapter(activity, brindePremios);

            return null;
        }

        //--------------------------------------------------------------------------------------------------------------
        // ON POST EXECUTE
        //--------------------------------------------------------------------------------------------------------------
        @Override
        protected void onPostExecute(String aString) {

            //--------------------
            // Adapter View
            //--------------------
            lstBrindePremio.setAdapter(brindePremioAdapter);
            // Requests a redraw of the rows right after the adapter is attached.
            brindePremioAdapter.notifyDataSetChanged();

            //--------------------
            // Mata o bloco de atualizar loading
            //--------------------
            progress.dismissAllowingStateLoss();
        }
    }

    //--------------------------------------------------------------------------------------------------------------
    // RUNNABLE PARA FECHAR O DIALOG
    //--------------------------------------------------------------------------------------------------------------
    public class CloseDialogRunnable implements Runnable {

        /**
         * dismiss sets this to true, so any later run returns at once.
         */
        private boolean killCloseActivityRunnable;

        public CloseDialogRunnable() {
            killCloseActivityRunnable = false;
        }

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if(killCloseActivityRunnable) {
                return;
            }
            // Closes only while the dialog is visible and the fragment is resumed.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                }catch (IllegalArgumentException e) {
                    //Do nothing
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------------------------------
    // INTERFACE QUE DEVOLVE A SELEÇÃO DO BRINDE
    //--------------------------------------------------------------------------------------------------------------
    public interface AoClicarItemListener<L extends BrindeRegraBean> {
        /**
         * Only aoClicarConfirmar is invoked in this class, from the confirm button after
         * validation passes.
         */
        void aoClicarItem(L item, List<BrindeRegraBean> brindeRegras);
        void aoClicarConfirmar(List<BrindeRegraBean> brindeRegras);
    }
}
