/*
 * Lets the user choose the serial numbers for one order item and requires exactly as many as the
 * item's quantity before reporting them. novaInstancia wraps each given SeriesProduto in an
 * ItemCheckbox. onCreateView builds the view and calls atualizaView, whose AsyncTask builds the
 * adapter off the main thread. Back on the main thread it attaches the adapter, re-applies the
 * selected flags and refreshes the remaining count. Serial numbers that are typed in or read by
 * the barcode reader go through adicionaNumeroSerie, which either selects an item already listed
 * or loads an unused one from the database and rebuilds the list. Confirm hands the selected
 * SeriesProduto objects to the registered listener.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.GenericRecyclerViewAdapter;
import br.com.bridatra.sgmbusiness.adapters.ItemCheckboxSerieProdutoAdapter;
import br.com.bridatra.sgmbusiness.bo.SeriesProdutoBO;
import br.com.bridatra.sgmbusiness.classes.ItemCheckbox;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.SeriesProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatButtonRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatTextViewRoboto;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import com.annimon.stream.Stream;
import com.bignerdranch.android.multiselector.SelectableHolder;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the adapter's click listener, so a plain tap on a row refreshes the remaining
 * count.
 */
public class ListaNumeroSerieDialogFragment extends DialogFragment implements GenericRecyclerViewAdapter.AoClicarListener<ItemCheckbox<SeriesProduto>> {

    /**
     * Also the tag under which the loading dialog is shown while the list is built.
     */
    public static final String TAG = "listaNumeroSerieDialogFragment";

    private static ListaNumeroSerieDialogFragment instance;
    private final Handler handler = new Handler();
    /**
     * dismiss marks this runnable dead and removes it from the handler, so it can no longer close
     * the dialog afterwards.
     */
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    protected AoClicarItemListener mAoClicarItemListener;

    private GenericActivity activity;
    private List<SeriesProduto> seriesProdutos;
    /**
     * One entry per serial number shown. The selected flags kept here outlive adapter rebuilds,
     * and adicionaNumeroSerie appends new entries to this list.
     */
    private List<ItemCheckbox<SeriesProduto>> itemCheckboxes;
    private ItemCheckboxSerieProdutoAdapter adapter;
    private Pedido pedido;
    private PedidoItem pedidoItem;

    private Toolbar toolbarCard;
    private RecyclerView recyclerLista;
    private LinearLayoutManager layoutManager;
    private AppCompatButton btnConfirmar;
    private AppCompatButton btnCancelar;
    private LinearLayout llCodigoBarras;
    private AppCompatEditText edNumeroSerie;
    private AppCompatImageButton btnCodigoBarras;
    private AppCompatButtonRoboto btnAdicionarNumeroSerie;

    private AppCompatTextViewRoboto tvRestantes;

    private ASyncTaskNumeroSerie aSyncTaskNumeroSerie;

    /**
     * Inputs are kept only in fields, not in arguments, so a dialog the system recreates finds
     * them null and onCreateView closes it.
     */
    public static ListaNumeroSerieDialogFragment novaInstancia(GenericActivity activity,
                                                               List<SeriesProduto> seriesProdutos,
                                                               Pedido pedido,
                                                               PedidoItem pedidoItem) {

        ListaNumeroSerieDialogFragment instance = new ListaNumeroSerieDialogFragment();
        instance.activity = activity;
        instance.seriesProdutos = seriesProdutos;
        instance.pedido = pedido;
        instance.pedidoItem = pedidoItem;
        instance.itemCheckboxes = new ArrayList<>();

        // One checkbox per given series, in the same order, each paired with its serial number; an
        // empty list gives an empty dialog.
        for (SeriesProduto sp : seriesProdutos) {
            instance.itemCheckboxes.add(new ItemCheckbox<>(sp,
                    sp.getNumeroSerie()));
        }

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public void dismiss() {

        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }

        try {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw; any exception is ignored.
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            // Não faz nada, apenas fecha o alerta.
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without these inputs, as after a system recreation, the dialog closes itself and
        // provides no view.
        if (activity == null || pedidoItem == null || itemCheckboxes == null) {
            dismiss();
            return null;
        }

        View view = View.inflate(new ContextThemeWrapper(getContext(), R.style.AppCompatAlertDialogStyle), R.layout.dialog_lista_numero_serie, null);

        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) view.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.numeros_serie));

        recyclerLista = (RecyclerView) view.findViewById(R.id.dialog_lista_numeroserieo_recycler_lista);

        tvRestantes = (AppCompatTextViewRoboto) view.findViewById(R.id.dialog_lista_numeroserie_tv_restantes);

        btnConfirmar = (AppCompatButton) view.findViewById(R.id.dialog_lista_numeroserie_btn_confirmar);
        btnConfirmar.setOnClickListener(btnConfirmarClick());

        btnCancelar = (AppCompatButton) view.findViewById(R.id.dialog_lista_numeroserie_btn_cancelar);
        btnCancelar.setOnClickListener(btnCancelarClick());

        llCodigoBarras = (LinearLayout) view.findViewById(R.id.dialog_lista_numeroserie_ll_codigobarras);

        edNumeroSerie = (AppCompatEditText) view.findViewById(R.id.dialog_lista_numeroserie_ed_numeroserie);
        // AllCaps upper-cases whatever is typed, so typed serial numbers are matched in upper
        // case. Barcode results reach adicionaNumeroSerie exactly as read.
        edNumeroSerie.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        btnCodigoBarras = (AppCompatImageButton) view.findViewById(R.id.dialog_lista_numeroserie_btn_codigobarras);
        btnCodigoBarras.setOnClickListener(btnCodigoBarrasClick());

        btnAdicionarNumeroSerie = (AppCompatButtonRoboto) view.findViewById(R.id.dialog_lista_numeroserie_btn_adicionar_numeroserie);
        btnAdicionarNumeroSerie.setOnClickListener(btnAdicionarNumeroSerieClick());

        // The list's size does not depend on the adapter contents, so item changes don't force a
        // relayout of the RecyclerView itself.
        recyclerLista.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerLista.setLayoutManager(layoutManager);

        // The row with the barcode id is visible only when MODO_INCLUSAO_NUMSERIE is "C"; in every
        // other case it is GONE and takes no space.
        if (ConstantesParametros.MODO_INCLUSAO_NUMSERIE.equals("C")) {
            llCodigoBarras.setVisibility(View.VISIBLE);
        } else {
            llCodigoBarras.setVisibility(View.GONE);
        }

        atualizaView();

        return view;
    }

    private View.OnClickListener btnAdicionarNumeroSerieClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adicionaNumeroSerie(edNumeroSerie.getText().toString());
            }
        };
    }

    private View.OnClickListener btnCodigoBarrasClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.abreLeitorCodigoBarras();
            }
        };
    }

    private View.OnClickListener btnConfirmarClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires a listener set through setAoClicarItemListener. The dialog is closed
                // before the listener receives the list.
                if (validaNumeroSerieSelecionados()) {
                    dismiss();

                    // Unwraps each selected ItemCheckbox back to the SeriesProduto it carries.
                    List<SeriesProduto> lista = Stream.of(adapter.getSelectedItems())
                            .map(ItemCheckbox::getData)
                            .toList();

                    mAoClicarItemListener.aoClicarConfirmar(lista);
                }
            }
        };
    }

    private boolean validaNumeroSerieSelecionados() {

        // Warns when the adapter is still null because the loading task hasn't built it yet, or
        // when nothing is selected.
        if (adapter == null || adapter.getSelectedItems() == null || adapter.getSelectedItems().isEmpty()) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.selecione_numero_serie));
            return false;
        }

        // The count must equal the quantity exactly. With quantity 3.0, selecting either 2 or 4
        // shows the same warning, because the int count is compared with the unboxed Double.
        if (adapter.getSelectedItems().size() < pedidoItem.getQuantidade() || adapter.getSelectedItems().size() > pedidoItem.getQuantidade()) {
            activity.showSimpleDialog(getString(R.string.aviso), getString(R.string.numero_serie_menor_maior_quantidade));
            return false;
        }

        return true;
    }

    private View.OnClickListener btnCancelarClick() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    /**
     * A new task is created on each call, since an AsyncTask runs only once; each run replaces the
     * adapter with one built from the current itemCheckboxes.
     */
    public void atualizaView() {
        aSyncTaskNumeroSerie = new ASyncTaskNumeroSerie();
        aSyncTaskNumeroSerie.execute("");
    }

    private void atualizaRestantes() {

        Double quantidade = pedidoItem.getQuantidade();

        if (adapter == null || adapter.getSelectedItems() == null || adapter.getSelectedItems().isEmpty()) {
            // With nothing selected the whole quantity is shown and %.0f rounds it; for example,
            // 3.0 gives "3 restante(s)".
            tvRestantes.setText(String.format("%.0f restante(s)", quantidade));
        } else {
            Long qtde = (long) adapter.getSelectedItems().size();

            // A selection at or above the quantity shows zero, never a negative number.
            if (qtde >= quantidade) {
                tvRestantes.setText("0 restante");
            } else {
                // The difference is truncated to a whole number; for example, quantity 5.0 with 2
                // selected gives "3 restante(s)".
                Long total = (long) (quantidade - qtde);
                tvRestantes.setText(String.format("%d restante(s)", total));

            }
        }
    }

    @Override
    public void aoClicar(View v, int position, ItemCheckbox<SeriesProduto> data) {
         // Registered with the adapter in onPostExecute; here a row tap only refreshes the
         // remaining count.
         atualizaRestantes();
    }

    /**
     * Taps through the selectable holder and context actions are ignored.
     */
    @Override
    public void aoClicar(View v, int position, ItemCheckbox<SeriesProduto> data, SelectableHolder holder) {
    }

    @Override
    public void aoClicarItemContext(int position, int id) {
    }

    /**
     * Receives the chosen series once their count matches the item's quantity.
     */
    public interface AoClicarItemListener<L extends ItemCheckbox<SeriesProduto>> {
        public void aoClicarConfirmar(List<SeriesProduto> seriesProdutos);
    }

    public void setAoClicarItemListener(AoClicarItemListener mAoClicarItemListener) {
        this.mAoClicarItemListener = mAoClicarItemListener;
    }

    public class ASyncTaskNumeroSerie extends AsyncTask<String, Object, String> {

        LoadingDialogFragment progress;

        @Override
        protected void onPreExecute() {
            progress = LoadingDialogFragment.novaInstancia(getString(R.string.andamento),
                    getString(R.string.aguarde));
            progress.show(activity.getSupportFragmentManager(), TAG);
        }

        @Override
        protected String doInBackground(String... strings) {

            // Only the adapter is built on the worker thread; views are touched later in
            // onPostExecute, on the main thread.
            adapter = new ItemCheckboxSerieProdutoAdapter(activity, itemCheckboxes);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            recyclerLista.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setAoClicarListener(ListaNumeroSerieDialogFragment.this);
            progress.dismissAllowingStateLoss();

            // The freshly built adapter is given every item whose flag is set, so selections made
            // before a rebuild, and a serial number just added, stay selected.
            Stream.of(itemCheckboxes).forEach(v -> {
                if (v.isSelected()) {
                    adapter.adicionaSelecionado(v);
                }
            });

            // Runs after the selection is restored, so the count reflects it.
            atualizaRestantes();
        }
    }

    /**
     * Entry point for a serial number read by the barcode reader; it follows the same path as a
     * typed one.
     */
    public void updateBarcodeResult(String numeroSerie) {
        adicionaNumeroSerie(numeroSerie);
    }

    private void adicionaNumeroSerie(String numeroSerie) {

        // Null or blank input only shows a toast. Only the emptiness check trims; matching uses
        // the text as given, so surrounding spaces prevent a match.
        if (numeroSerie != null && !numeroSerie.trim().isEmpty()) {

            if (itemCheckboxes != null && !itemCheckboxes.isEmpty()) {
                // A number already in the list is selected in place and the view refreshed without
                // a rebuild, so it is never appended a second time.
                for (ItemCheckbox<SeriesProduto> i : itemCheckboxes) {
                    if (i.getData().getNumeroSerie().equals(numeroSerie)) {
                        i.setSelected(true);
                        adapter.adicionaSelecionado(i);
                        atualizaRestantes();
                        adapter.notifyDataSetChanged();
                        edNumeroSerie.setText("");
                        return;
                    }
                }
            }

            // Otherwise the database is searched for this product's series with that number whose
            // utilizado is 'N' or null; coalesce turns null into 'N'. Both values are bound as
            // query parameters.
            List<SeriesProduto> lista = new SeriesProdutoBO().procurarTodosPorWhereCondition(new WhereCondition.StringCondition(" codigoProduto = ? and numeroSerie = ? and coalesce(utilizado, 'N') like 'N' ", pedidoItem.getCodigoProduto(), numeroSerie));

            if (lista == null || lista.isEmpty()) {
                activity.showToastInfo(getString(R.string.numero_serie_nao_encontrado), Toast.LENGTH_SHORT);
                return;
            }

            // Only the first match is used. It is appended already selected, and atualizaView then
            // rebuilds the adapter, whose onPostExecute re-applies the selection.
            ItemCheckbox<SeriesProduto> item = new ItemCheckbox<>(lista.get(0), lista.get(0).getNumeroSerie());
            item.setSelected(true);
            itemCheckboxes.add(item);

            atualizaView();
            edNumeroSerie.setText("");

        } else {
            activity.showToastInfo(getString(R.string.numero_serie_vazio), Toast.LENGTH_SHORT);
        }
    }

    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            // Once dismiss has killed this runnable, a later run does nothing.
            if (killCloseActivityRunnable) return;

            // Closes the dialog only while it is still showing and the fragment is resumed.
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {
                    // Não faz nada, somente fecha o alerta.
                }
            }

        }
    }
}
