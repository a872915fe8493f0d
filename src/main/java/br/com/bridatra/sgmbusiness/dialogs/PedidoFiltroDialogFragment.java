/*
 * Shows a dialog, which the user cannot cancel, for editing the FiltroPedido that filters the
 * order list. When the view is built, a sale-type spinner, an order-situation spinner and six
 * status checkboxes are filled from the filter. The values are written back to the filter only
 * when Filtrar is pressed. The result goes out through AoClicarFiltrarListener, which receives the
 * edited filter object, or a fresh FiltroPedido when the toolbar's remove-filter item is used. The
 * dialog does not close itself after notifying a listener, so the caller decides when to dismiss
 * it. The filter must come from novaInstancia or its arguments, because onCreateView reads it
 * without a null check.
 */
package br.com.bridatra.sgmbusiness.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.SituacaoPedidoListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.TipoVendaListSimpleAdapter;
import br.com.bridatra.sgmbusiness.classes.FiltroPedido;
import br.com.bridatra.sgmbusiness.classes.TipoVenda;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Edits the FiltroPedido it was given in place (after the system recreates the dialog, the one
 * kept in its arguments). Each status flag is kept as the string "S" or "N", and a box is checked
 * only when its value is exactly "S".
 */
public class PedidoFiltroDialogFragment extends DialogFragment {

    public static final String TAG = "pedidoFiltroDialogFragment";
    private static PedidoFiltroDialogFragment instance;

    /**
     * dismiss both flags runnable and removes it from this Handler, so a close that was posted for
     * later cannot fire after the dialog is gone.
     */
    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    private Toolbar toolbarCard;
    private Spinner spTipoVenda;
    private Spinner spSituacao;
    private AppCompatCheckBox chkAberto, chkFechado, chkTransmitido, chkAguardandoEnvio, chkCancelado, chkComCorte;

    protected AoClicarFiltrarListener mAoClicarFiltrarListener;
    /**
     * This is the object that is changed and handed to the listener. removerFiltro replaces it, so
     * a later Filtrar writes into the new object rather than the one the caller passed in.
     */
    private FiltroPedido filtro;

    /**
     * The filter is held in a field and also in the arguments Bundle, so a dialog that the system
     * recreates still shows it.
     */
    public static PedidoFiltroDialogFragment novaInstancia(FiltroPedido filtro) {
        PedidoFiltroDialogFragment instance = new PedidoFiltroDialogFragment();
        instance.filtro = filtro;
        Bundle args = new Bundle();
        args.putParcelable("filtro", filtro);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (filtro == null && getArguments() != null) {
            filtro = getArguments().getParcelable("filtro");
        }
        // With cancelable off, the back key and touches outside do nothing. Only Sair, the Filtrar
        // or remove-filter actions when no listener is set, or the caller close the dialog.
        setCancelable(false);
    }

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
        // The layout is inflated with a themed context instead of the given inflater, so the alert
        // dialog style applies to its views.
        View v = View.inflate(new ContextThemeWrapper(getContext(),
                R.style.AppCompatAlertDialogStyle), R.layout.dialog_pedido_filtro, null);
        // A window feature can only be requested before the window gets its content, which is why
        // this runs while the view is still being built.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = (Toolbar) v.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.filtro));
        if (toolbarCard != null) {
            toolbarCard.inflateMenu(R.menu.menu_card_filtro_pedido);
            // Every menu item is reported as handled, but only remove-filter acts.
            toolbarCard.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.menu_card_filtro_pedido_removerfiltro:
                            removerFiltro();
                            return true;
                        default:
                            return true;
                    }
                }
            });
        }

        spTipoVenda = (Spinner) v.findViewById(R.id.dialog_pedido_filtro_sp_tipovenda);
        spSituacao = (Spinner) v.findViewById(R.id.dialog_pedido_filtro_sp_situacao_pedido);
        chkAberto = (AppCompatCheckBox) v.findViewById(R.id.dialog_pedido_filtro_chk_status_aberto);
        chkFechado = (AppCompatCheckBox) v.findViewById(R.id.dialog_pedido_filtro_chk_status_fechado);
        chkTransmitido = (AppCompatCheckBox) v.findViewById(R.id.dialog_pedido_filtro_chk_status_transmitido);
        chkAguardandoEnvio = (AppCompatCheckBox) v.findViewById(R.id.dialog_pedido_filtro_chk_status_aguardando_envio);
        chkCancelado = (AppCompatCheckBox) v.findViewById(R.id.dialog_pedido_filtro_chk_status_cancelado);
        chkComCorte = (AppCompatCheckBox) v.findViewById(R.id.dialog_pedido_filtro_chk_pedido_corte);

        // The sale code, the situation and each flag read below must be non-null, because equals
        // is called on them. A null stops the view from being built with a NullPointerException.
        carregaSpinnerTipoVenda(filtro.getCondicaoVenda());
        carregaSpinnerSituacao(filtro.getSituacaoPedido());
        chkAberto.setChecked(filtro.getAberto().equals("S"));
        chkFechado.setChecked(filtro.getFechado().equals("S"));
        chkTransmitido.setChecked(filtro.getTransmitido().equals("S"));
        chkAguardandoEnvio.setChecked(filtro.getAguardandoEnvio().equals("S"));
        chkCancelado.setChecked(filtro.getCancelado().equals("S"));
        chkComCorte.setChecked(filtro.getComCorte().equals("S"));

        AppCompatButton btnFiltrar = (AppCompatButton) v.findViewById(R.id.dialog_pedido_filtro_btn_filtrar);
        btnFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spinner choices and checkboxes are copied to filtro only here.
                TipoVenda tipoVenda = (TipoVenda) spTipoVenda.getSelectedItem();
                filtro.setCondicaoVenda(tipoVenda.getCodigo());
                SituacaoPedido situacaoPedido = (SituacaoPedido) spSituacao.getSelectedItem();
                filtro.setSituacaoPedido(situacaoPedido.getSituacao());
                filtro.setAberto(chkAberto.isChecked() ? "S" : "N");
                filtro.setFechado(chkFechado.isChecked() ? "S" : "N");
                filtro.setTransmitido(chkTransmitido.isChecked() ? "S" : "N");
                filtro.setAguardandoEnvio(chkAguardandoEnvio.isChecked() ? "S" : "N");
                filtro.setCancelado(chkCancelado.isChecked() ? "S" : "N");
                // Same S/N mapping as the lines above, written with the condition negated: checked
                // gives "S".
                filtro.setComCorte(!chkComCorte.isChecked() ? "N":"S");

                // A dialog recreated by the system has no listener and just closes. Otherwise the
                // dialog does not dismiss itself here.
                if (mAoClicarFiltrarListener == null) {
                    dismiss();
                    return;
                }
                // The listener receives the same object held in filtro, already updated.
                mAoClicarFiltrarListener.aoClicar(filtro);
            }
        });

        AppCompatButton btnSair = (AppCompatButton) v.findViewById(R.id.dialog_pedido_filtro_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving does not call the listener, and nothing set in the widgets reaches
                // filtro.
                dismissAllowingStateLoss();
            }
        });

        return v;
    }

    private void carregaSpinnerTipoVenda(String codigoVenda) {
        TipoVendaListSimpleAdapter tipoVendaListAdapter = null;
        List<TipoVenda> tiposVenda = retornaTiposVenda();
        tiposVenda.add(new TipoVenda("", "TODOS"));

        tipoVendaListAdapter = new TipoVendaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single,
                tiposVenda);
        tipoVendaListAdapter.sort(new Comparator<TipoVenda>() {
            @Override
            public int compare(TipoVenda tv1, TipoVenda tv2) {
                return tv1.getCodigo().compareTo(tv2.getCodigo());
            }
        });

        spTipoVenda.setAdapter(tipoVendaListAdapter);

        // Both callbacks do nothing; the selection is read only when Filtrar is pressed.
        spTipoVenda.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (!codigoVenda.equals("")) {
            boolean encontrouPosicao = false;
            for (int pos = 0; pos < spTipoVenda.getAdapter().getCount(); pos++) {
                TipoVenda tipoVenda = (TipoVenda) spTipoVenda.getItemAtPosition(pos);
                if (codigoVenda.equals(tipoVenda.getCodigo())) {
                    spTipoVenda.setSelection(pos, true);
                    encontrouPosicao = true;
                    break;
                }
            }

            if (!encontrouPosicao) {
                spTipoVenda.setSelection(0, true);
            }
        } else {
            spTipoVenda.setSelection(0, true);
        }
    }

    private void carregaSpinnerSituacao(String situacaoPedido) {
        SituacaoPedidoListSimpleAdapter situacaoPedidoListSimpleAdapter = null;
        List<SituacaoPedido> tiposSituacao = retornaSituacaoPedido();

        situacaoPedidoListSimpleAdapter = new SituacaoPedidoListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single,
                tiposSituacao);
        situacaoPedidoListSimpleAdapter.sort(new Comparator<SituacaoPedido>() {
            @Override
            public int compare(SituacaoPedido sp1, SituacaoPedido sp2) {
                return sp1.getSituacao().compareTo(sp2.getSituacao());
            }
        });

        spSituacao.setAdapter(situacaoPedidoListSimpleAdapter);

        spSituacao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        if (!situacaoPedido.equals("")) {
            boolean encontrouPosicao = false;
            for (int pos = 0; pos < spSituacao.getAdapter().getCount(); pos++) {
                SituacaoPedido situacaoPedidoSp = (SituacaoPedido) spSituacao.getItemAtPosition(pos);
                if (situacaoPedido.equals(situacaoPedidoSp.getSituacao())) {
                    spSituacao.setSelection(pos, true);
                    encontrouPosicao = true;
                    break;
                }
            }

            if (!encontrouPosicao) {
                spSituacao.setSelection(0, true);
            }
        } else {
            spSituacao.setSelection(0, true);
        }
    }

    private List<SituacaoPedido> retornaSituacaoPedido() {
        // Arrays.asList gives a fixed-size list, so adding an entry here, as the sale-type loader
        // does, would throw UnsupportedOperationException.
        return Arrays.asList(SituacaoPedido.values());
    }

    private List<TipoVenda> retornaTiposVenda() {
        List<TipoVenda> tipoVendas = new ArrayList<>();

        tipoVendas.add(new TipoVenda("1", "Venda Normal"));
        tipoVendas.add(new TipoVenda("2", "Orçamento"));
        tipoVendas.add(new TipoVenda("5", "Bonificação"));
        if (ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {
            tipoVendas.add(new TipoVenda("7", "Venda Assistida"));
        }

        return tipoVendas;
    }

    /**
     * Replaces the field with a new FiltroPedido instead of clearing the current one, so the
     * caller's original object keeps its values and the listener receives the new one.
     */
    private void removerFiltro() {
        filtro = new FiltroPedido();
        if (mAoClicarFiltrarListener == null) {
            dismiss();
            return;
        }
        mAoClicarFiltrarListener.aoClicar(filtro);
    }

    /**
     * The listener lives only in this field and is not kept when the system recreates the
     * fragment, which is why the handlers fall back to dismiss when it is null.
     */
    public void setAoClicarFiltrarListener(AoClicarFiltrarListener l) {
        mAoClicarFiltrarListener = l;
    }

    /**
     * Closes the dialog when run, but only if killRunnable has not been called, the dialog is
     * showing and the fragment is resumed. The flag covers a run that starts after dismiss has
     * already removed the callbacks.
     */
    public class CloseDialogRunnable implements Runnable {
        private boolean killCloseActivityRunnable = false;

        public void killRunnable() {
            killCloseActivityRunnable = true;
        }

        @Override
        public void run() {
            if (killCloseActivityRunnable) {
                return;
            }
            if (getDialog() != null && getDialog().isShowing() && isResumed()) {
                try {
                    // An IllegalArgumentException from closing is ignored here. The overridden
                    // dismiss already swallows exceptions from the base call.
                    dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }


    /**
     * The field holds this type raw, so an implementation receives a FiltroPedido: either the
     * edited one or the fresh one from removerFiltro.
     */
    public interface AoClicarFiltrarListener<L extends FiltroPedido> {
        public void aoClicar(L filtro);
    }

}
