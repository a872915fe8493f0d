/*
 * Shows one order's return data in a dialog: the order's numbers, values, block reason, driver and
 * status, then its items in a list. novaInstancia stores the list row and host activity.
 * onCreateView binds the widgets and calls atualizaView, which looks the order up by its RCA code,
 * fills the header and starts ASyncTaskPedidoEvento. That task shows a loading dialog, loads the
 * items off the main thread and attaches the adapter with this fragment as click listener. Item
 * clicks are forwarded to mAoClicarItemListener. dismiss disarms the CloseDialogRunnable held on
 * the shared handler.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.PedidoItemEventoAdapter;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.util.Util;

import com.bignerdranch.android.multiselector.SelectableHolder;

import java.util.List;

public class PedidoEventoDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<PedidoItem> {

    /**
     * Also used as the fragment tag when the loading dialog is shown, so both dialogs share this
     * tag in the activity's fragment manager.
     */
    public static final String TAG = "pedidoEventoDialogFragment";
    private static PedidoEventoDialogFragment instance = null;
    //Controller
    private ASyncTaskPedidoEvento aSyncTaskPedidoEvento;
    //Widget
    private Toolbar toolbarCard;
    private AppCompatTextView tvNumeroPedidoERP;
    private AppCompatTextView tvValorPedido;
    private AppCompatTextView tvValorAtendido;
    private AppCompatTextView tvMotivoPosicao;
    private AppCompatTextView tvMotorista;
    private AppCompatButton btnCelular;
    private AppCompatTextView tvMensagem;
    private AppCompatButton btnOK;
    private RecyclerView recyclerLista;
    //Objetos
    private GenericActivity activity;
    private PedidoItemEventoAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment; dismiss removes the runnable from its queue.
     */
    private final Handler handler = new Handler();
    /**
     * Closes the dialog when run, unless dismiss has already disarmed it.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();
    /**
     * The order row this dialog describes: its RCA code drives the header lookup and its id drives
     * the item query.
     */
    private PedidoListaBean item;

    private AppCompatTextView tvSituacao;

    public PedidoEventoDialogFragment() {
    }

    /**
     * Only this factory sets item and activity. A fragment built with the empty constructor has
     * item null, so atualizaView fills nothing and starts no load.
     */
    public static PedidoEventoDialogFragment novaInstancia(GenericActivity activity, PedidoListaBean item) {
        PedidoEventoDialogFragment instance = new PedidoEventoDialogFragment();
        instance.item = item;
        instance.activity = activity;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user can close the dialog with back or an outside touch, besides the OK button.
        setCancelable(true);
    }

    /**
     * The runnable is disarmed before it is removed from the queue, so a run that was already
     * taken off the queue still returns early. dismissAllowingStateLoss avoids the exception a
     * plain dismiss throws after state is saved, and any other exception is swallowed.
     */
    @Override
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
        // Inflating through this wrapper gives the views the alert dialog style instead of the
        // host activity's theme.
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle);
        View view = View.inflate(contextThemeWrapper, R.layout.dialog_pedido_evento, null);

        // Hides the window title; requestFeature must happen before the window content is set,
        // which DialogFragment does after onCreateView returns.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.eventos_pedido));
        tvNumeroPedidoERP = (AppCompatTextView) view.findViewById(R.id.dialog_pedido_evento_tv_numero_pedido_erp);
        tvValorPedido = (AppCompatTextView) view.findViewById(R.id.dialog_pedido_evento_tv_valor_pedido);
        tvValorAtendido = (AppCompatTextView) view.findViewById(R.id.dialog_pedido_evento_tv_valor_atendido);
        tvMotivoPosicao = (AppCompatTextView) view.findViewById(R.id.dialog_pedido_evento_tv_motivo_posicao);
        tvMotorista = (AppCompatTextView) view.findViewById(R.id.dialog_pedido_evento_tv_motorista);
        btnCelular = (AppCompatButton) view.findViewById(R.id.dialog_pedido_evento_btn_celular);
        btnCelular.setOnClickListener(btnCelularClick());
        tvSituacao = (AppCompatTextView) view.findViewById(R.id.dialog_pedido_evento_tv_situacao);
        tvMensagem = (AppCompatTextView) view.findViewById(R.id.dialog_pedido_evento_tv_mensagem);
        recyclerLista = (RecyclerView) view.findViewById(R.id.dialog_pedido_evento_recycler_lista);
        btnOK = (AppCompatButton) view.findViewById(R.id.dialog_pedido_evento_btn_ok);
        btnOK.setOnClickListener(btnOKClick());

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout.
        recyclerLista.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);

        // Must run after every findViewById above, because it writes into all of those fields.
        atualizaView();

        return view;
    }

    private View.OnClickListener btnCelularClick(){
        return new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // The number comes from the button's own text, which atualizaView set to the
                // driver's phone or to "-".
                String numero = btnCelular.getText().toString();
                // Blank text or the "-" placeholder means there is no phone, so nothing is dialed.
                // For example, "(11) 98765-4321" becomes "11987654321".
                if(!numero.trim().equals("") && !numero.trim().equals("-")){
                // Strip phone formatting characters before dialing
                numero = Util.getString(numero, "").replace(" ", "").replace("(", "").replace(")", "").replace("-", "");
                Util.ligar(getActivity(), numero);
            }
        }};
    }

    private View.OnClickListener btnOKClick(){
        return new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
            }
        };
    }

    /**
     * Does nothing when item is null. The order returned by the lookup is dereferenced without a
     * check. Missing numbers show 0 and missing texts show "-".
     */
    public void atualizaView(){
        if(item != null){
            PedidoBO bo = new PedidoBO();
            Pedido pedido = bo.procurarPedidoPorCodigoPedidoRCAUnico(item.getCodigoPedidoRCA());

            tvNumeroPedidoERP.setText(Util.coalesce(pedido.getRetornoNumeroPedidoERP(), 0L) + "");
            tvValorPedido.setText(Util.currToString(Util.coalesce(pedido.getRetornoValorPedido(), 0d)));
            tvValorAtendido.setText(Util.currToString(Util.coalesce(pedido.getRetornoValorAtendido(), 0d)));
            tvMotivoPosicao.setText(Util.coalesce(pedido.getRetornoMotivoBloqueio(), "-"));
            tvMotorista.setText(Util.coalesce(pedido.getNomeMotorista(), "-"));
            btnCelular.setText(Util.coalesce(pedido.getCelularMotorista(), "-"));

            // Compares the current position with each status code in turn; the first match sets
            // the label, and no match leaves the layout's text. posicaoAtual must not be null,
            // since equals is called on it. REJEITADO is also shown bold and underlined.
            // NAOENVIADO keeps the default colour.
            if(pedido.getPosicaoAtual().equals(SituacaoPedido.REJEITADO.getSituacao())){
                tvSituacao.setText(SituacaoPedido.REJEITADO.getDescricao());
                tvSituacao.setTextColor(getResources().getColor(R.color.vermelho));
                tvSituacao.setTypeface(tvSituacao.getTypeface(), Typeface.BOLD);
                tvSituacao.setPaintFlags(tvSituacao.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.NAOENVIADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.NAOENVIADO.getDescricao());
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.LIBERADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.LIBERADO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.BLOQUEADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.BLOQUEADO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.vermelho));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.CANCELADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.CANCELADO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.vermelho));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.MONTADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.MONTADO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.PENDENTE.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.PENDENTE.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.FATURADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.FATURADO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.AGUARDANDO_AUTORIZACAO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.md_amber_900));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.INTEGRADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.INTEGRADO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.PROCESSADO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.PROCESSADO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.CONFIRMANDO_TRANSMISSAO.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.azul));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.ENTREGUE.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.ENTREGUE.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
            } else if(pedido.getPosicaoAtual().equals(SituacaoPedido.EM_ROTA.getSituacao())) {
                tvSituacao.setText(SituacaoPedido.EM_ROTA.getDescricao());
                tvSituacao.setTextColor(activity.getResources().getColor(R.color.verde));
                }

            // The gift-order phrase is matched case-sensitively and takes priority; the message
            // shows from that phrase to the end. Otherwise "BLOQUEIO" is searched in the
            // upper-cased text, and the index found is applied to the original text. For example,
            // "OK; bloqueio por limite" shows "bloqueio por limite". Any other observation is
            // shown whole through Util.getText.
            if(pedido.getObservacaoRetorno() != null && pedido.getObservacaoRetorno().indexOf("GERADO PEDIDO DE BRINDE") > -1)
                tvMensagem.setText(pedido.getObservacaoRetorno().substring(pedido.getObservacaoRetorno().indexOf("GERADO PEDIDO DE BRINDE")));
            else if(pedido.getObservacaoRetorno() != null && pedido.getObservacaoRetorno().toUpperCase().indexOf("BLOQUEIO") > -1)
                tvMensagem.setText(pedido.getObservacaoRetorno().substring(pedido.getObservacaoRetorno().toUpperCase().indexOf("BLOQUEIO")));
             else
                tvMensagem.setText(Util.getText(pedido.getObservacaoRetorno()));

            // A new task is created on each call, because an AsyncTask instance can be executed
            // only once. It starts only after the header is filled. The empty argument is not
            // read.
            aSyncTaskPedidoEvento = new ASyncTaskPedidoEvento();
            aSyncTaskPedidoEvento.execute("");
        }
    }

    @Override
    public void aoClicar(View view, int position, PedidoItem item) {
        // mAoClicarItemListener must be set through setAoClicarItemListener before any item is
        // clicked; otherwise this line fails with a null dereference.
        mAoClicarItemListener.aoClicarItem(item);
    }

    /**
     * Selection-mode clicks are ignored.
     */
    @Override
    public void aoClicar(View view, int position, PedidoItem item, SelectableHolder selectableHolder) {

    }

    /**
     * Context-menu clicks are ignored.
     */
    @Override
    public void aoClicarItemContext(int itemId, int position) {

    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker.
     * The adapter field is written in the background and read only in onPostExecute, after that
     * step has finished.
     */
    public class ASyncTaskPedidoEvento extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            // Uses activity's fragment manager, so activity must have been set by novaInstancia.
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento), getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), TAG);
        }

        @Override
        protected String doInBackground(String... params) {
            PedidoItemBO bo = new PedidoItemBO();
            // Items are queried by the row's id, while the header was looked up by its RCA code.
            List<PedidoItem> cards = bo.procurarTodosItensPorPedido(item.getId());
            // The adapter is only built here; attaching it to the RecyclerView has to wait for the
            // main thread.
            adapter = new PedidoItemEventoAdapter(activity, cards);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The listener is registered after the adapter is attached but before the user can
            // interact, and the loading dialog closes last.
            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(PedidoEventoDialogFragment.this);
            progress.dismissAllowingStateLoss();
        }
    }

    /**
     * The kill flag is one-way: once killRunnable is called, run always returns without acting.
     */
    public class CloseDialogRunnable implements Runnable {

        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable)
                return;
            // Dismisses only while the dialog exists, is showing and the fragment is resumed, so a
            // run that arrives while paused or after closing does nothing.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    PedidoEventoDialogFragment.this.dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }

    //Métodos do listener
    protected PedidoEventoDialogFragment.AoClicarItemListener mAoClicarItemListener;
    /**
     * Receives the item clicked in the list, passed through from aoClicar.
     */
    public interface AoClicarItemListener<L extends PedidoItem> {
        void aoClicarItem(L item);
    }

    /**
     * Replaces any earlier listener; passing null makes the next item click fail.
     */
    public void setAoClicarItemListener(PedidoEventoDialogFragment.AoClicarItemListener listener) {
        mAoClicarItemListener = listener;
    }
}
