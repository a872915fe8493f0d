/*
 * Shows order options that the user cannot cancel. There are three checkboxes that hide prices or
 * percentages, backed by the show flags of a FiltroProduto. There is also a button that edits the
 * order's discount or surcharge percentage through a calculator dialog. A calculator result is
 * checked by validaDescontoAcrescimo and, if it changes the percentage, is written at once into
 * both pedido and filtro and marks the order for recalculation. Confirmar copies the checkbox
 * flags into filtro and passes filtro with that mark to AoClicarConfirmarListener.
 */
package br.com.bridatra.sgmbusiness.dialogs;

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

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.ParametroBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.components.AppCompatCheckBoxRoboto;
import br.com.bridatra.sgmbusiness.util.Util;

public class PedidoParametroDialogFragment extends DialogFragment {

    public static final String TAG = "pedidoParametroDialogFragment";
    private static PedidoParametroDialogFragment instance;

    private final Handler handler = new Handler();
    private CloseDialogRunnable runnable = new CloseDialogRunnable();

    /**
     * Holds the confirm listener set by setAoClicarConfirmarListener.
     */
    protected AoClicarConfirmarListener mAoClicarFiltrarListener;
    /**
     * Only the calculator callback sets this, and nothing resets it, so once the percentage
     * changes every later Confirmar reports true.
     */
    private boolean recalculaPedido = false;

    private FiltroProduto filtro;
    private Pedido pedido;
    private Toolbar toolbarCard;
    private AppCompatCheckBoxRoboto chkOcultaPrecoMaxMin, chkOcultaPercentualMaxMin, chkOcultaPrecoTabela;
    private AppCompatButton btnDesconto;

    public static PedidoParametroDialogFragment novaInstancia(Pedido pedido, FiltroProduto filtro) {
        PedidoParametroDialogFragment instance = new PedidoParametroDialogFragment();
        instance.pedido = pedido;
        instance.filtro = filtro;
        // Both also go into the arguments, so a fragment that the system recreates still has them.
        Bundle args = new Bundle();
        args.putParcelable("pedido", pedido);
        args.putParcelable("filtro", filtro);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only pedido is tested. A fragment built by novaInstancia has both values, while a
        // recreated one has neither and reads both from the arguments.
        if (pedido == null && getArguments() != null) {
            pedido = getArguments().getParcelable("pedido");
            filtro = getArguments().getParcelable("filtro");
        }
        // The back key and touches outside do not close the dialog; only the buttons or the caller
        // do.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        if (runnable != null) {
            runnable.killRunnable();
            handler.removeCallbacks(runnable);
        }
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = View.inflate(new ContextThemeWrapper(getContext(),
                R.style.AppCompatAlertDialogStyle), R.layout.dialog_pedido_parametro, null);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        toolbarCard = v.findViewById(R.id.card_toolbar);
        toolbarCard.setTitle(getString(R.string.opcoes_pedido));

        chkOcultaPrecoMaxMin = v.findViewById(R.id.dialog_pedido_parametro_chk_oculta_preco_max_min);
        chkOcultaPercentualMaxMin = v.findViewById(R.id.dialog_pedido_parametro_chk_oculta_percentual_max_min);
        chkOcultaPrecoTabela = v.findViewById(R.id.dialog_pedido_parametro_chk_oculta_preco_tabela);
        btnDesconto = v.findViewById(R.id.dialog_pedido_parametro_btn_desconto);
        btnDesconto.setOnClickListener(onClickDesconto());

        // The boxes mean hide while the flags mean show, so a box is checked when its flag is
        // anything but exactly "S". A flag of "N" or "" gives a checked box, and Confirmar then
        // writes "N" back.
        chkOcultaPrecoMaxMin.setChecked(!filtro.getExibePrecoMinimoMaximo().equals("S"));
        chkOcultaPercentualMaxMin.setChecked(!filtro.getExibePercentualMinimoMaximo().equals("S"));
        chkOcultaPrecoTabela.setChecked(!filtro.getExibePrecoTabela().equals("S"));
        // The button shows the current percentage and is usable only when the order status is
        // exactly "A".
        btnDesconto.setText(Util.doubleToString(pedido.getPercentualDescontoAcrescimo()));
        btnDesconto.setEnabled(pedido.getStatus().equals("A"));

        AppCompatButton btnFiltrar = v.findViewById(R.id.dialog_pedido_parametro_btn_confirmar);
        btnFiltrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtro.setExibePrecoMinimoMaximo(chkOcultaPrecoMaxMin.isChecked() ? "N" : "S");
                filtro.setExibePercentualMinimoMaximo(chkOcultaPercentualMaxMin.isChecked() ? "N" : "S");
                // Same inversion as the two lines above, with the condition written negated.
                filtro.setExibePrecoTabela(!chkOcultaPrecoTabela.isChecked() ? "S" : "N");

                // recalculaPedido becomes true only after the discount was changed through the
                // calculator in this dialog. A dialog recreated by the system has no listener and
                // just closes. Otherwise the dialog is not closed here.
                if (mAoClicarFiltrarListener == null) {
                    dismiss();
                    return;
                }
                mAoClicarFiltrarListener.aoClicar(filtro, recalculaPedido);
            }
        });

        AppCompatButton btnSair = v.findViewById(R.id.dialog_pedido_parametro_btn_sair);
        btnSair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving skips the listener. The flags stay as they were, but a percentage
                // accepted in the calculator has already been written into pedido and filtro.
                dismiss();
            }
        });

        return v;
    }

    public void setAoClicarConfirmarListener(AoClicarConfirmarListener l) {
        mAoClicarFiltrarListener = l;
    }

    /**
     * Closes the dialog when run, but only if killRunnable has not been called, the dialog is
     * showing and the fragment is resumed. dismiss sets the flag before removing the callbacks.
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
                    dismiss();
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }

    /**
     * Receives the edited filtro together with the recalculation flag.
     */
    public interface AoClicarConfirmarListener<L extends FiltroProduto> {
        public void aoClicar(L filtro, boolean recalculaPedido);
    }

    /**
     * Opens a calculator dialog on top of this one. A result is accepted only if
     * validaDescontoAcrescimo passes. When it fails, the warning appears and the calculator stays
     * open for another entry. An accepted result that differs from the current percentage updates
     * pedido, the filter's header percentage and the button text, and sets recalculaPedido. Any
     * accepted result closes the calculator.
     */
    private View.OnClickListener onClickDesconto() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CalculadoraDialogFragment filtroDialog = CalculadoraDialogGBFragment.novaInstancia("");
                filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
                    @Override
                    public void aoClicar(String operacaoString, Double resultado) {
                        if (validaDescontoAcrescimo(resultado)) {
                            if (resultado != pedido.getPercentualDescontoAcrescimo()) {
                                recalculaPedido = true;
                                pedido.setPercentualDescontoAcrescimo(resultado);
                                filtro.setPercentualDescontoAcrescimoCabecalho(resultado);
                                btnDesconto.setText(Util.doubleToString(pedido.getPercentualDescontoAcrescimo()));
                            }
                            filtroDialog.dismissAllowingStateLoss();
                        }
                    }
                });
                // The calculator is shown through the activity's fragment manager, not this
                // fragment's child manager.
                filtroDialog.show(getActivity().getSupportFragmentManager(),
                        "calculadoraDialogFragment");
            }
        };
    }

    /**
     * Zero and positive results always pass; only a negative result is checked. Its size is
     * compared with a maximum that starts from the CON_PERMAXVENDA parameter of unit "99" when
     * that value is non-blank and numeric, and 0 otherwise. Example with the parameter at 10 and
     * no user limit: -8 passes, while -12 fails with a warning showing 10%. With neither limit
     * set, the maximum stays 0, so every negative value fails.
     */
    private boolean validaDescontoAcrescimo(Double resultado) {
        boolean result = true;
        Double maxUsuarioAcrescimo = 0d;
        if (resultado < 0d) {
            Double maxPermitidoAcrescimo = 0d;
            Parametro conPerMaxVenda = new ParametroBO().procurarPorUnidadePorNome("99", "CON_PERMAXVENDA");
            if ((conPerMaxVenda != null && conPerMaxVenda.getValor() != null && !conPerMaxVenda.getValor().trim().equals("")) && Util.isNumeric(conPerMaxVenda.getValor())) {
                maxPermitidoAcrescimo = Double.parseDouble(conPerMaxVenda.getValor());
            }

            Usuario usuario = new UsuarioBO().procurarPrimeiro();
            // A user limit counts only when it is above zero; null or zero leaves the parameter
            // limit as it is.
            if (usuario != null && usuario.getPercentualMaximoAcrescimo() != null && usuario.getPercentualMaximoAcrescimo() > 0d) {
                maxUsuarioAcrescimo = usuario.getPercentualMaximoAcrescimo();
            }

            // o limite do usuario, quando definido, restringe o limite do parametro
            if (!(maxUsuarioAcrescimo <= 0d)) {
                maxPermitidoAcrescimo = Util.menorValor(maxUsuarioAcrescimo, maxPermitidoAcrescimo);
            }

            // The warning needs the hosting activity to be a GenericActivity, or the cast throws
            // ClassCastException.
            if (resultado * -1 > maxPermitidoAcrescimo) {
                ((GenericActivity)getActivity()).showSimpleDialog(getString(R.string.aviso),
                        getString(R.string.aviso_preco_produto_nao_pode_ser_maior_max_acrescimo,Util.doubleToString(maxPermitidoAcrescimo) + "%"));
                result = false;
            }
        }
        return result;
    }
}
