/*
 * Base activity that subclasses extend for shared screen helpers and for the business checks run
 * before an order or customer is created, edited or sent. onCreate applies a font-size theme
 * overlay taken from preferences before the activity is built. The dialog helpers show fragments
 * and set mShowDialog. The validation methods query BO classes and ConstantesParametros, show a
 * warning on the first rule that fails and return false, so callers continue only on true.
 * recuperarDadosGPSPedido asks for one location fix, which arrives later through locationListener
 * into mLocation, so mLocation can still be null right after the call. Back navigation all goes
 * through sairBackActivity so that subclasses override a single method.
 */
package br.com.bridatra.sgmbusiness.common;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.FullScannerActivity;
import br.com.bridatra.sgmbusiness.activities.PedidoActivity;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalContatoBO;
import br.com.bridatra.sgmbusiness.bo.ClienteLocalReferenciaBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PracaBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteLocal;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalContato;
import br.com.bridatra.sgmbusiness.classes.ClienteLocalReferencia;
import br.com.bridatra.sgmbusiness.classes.Praca;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.PracaDao;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalContatoDao;
import br.com.bridatra.sgmbusiness.dao.local.ClienteLocalReferenciaDao;
import br.com.bridatra.sgmbusiness.dialogs.AssistenteVirtualDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.QuestionDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.SimpleAlertDialogFragment;
import br.com.bridatra.sgmbusiness.enums.FontStyle;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.enums.SiglaPerfilUsuario;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericActivity extends AppCompatActivity {

    /**
     * Views toggled together by habilitarDesabilitarCampos; stays null until
     * addViewsHabilitarDesabilitar is called, and until then toggling does nothing.
     */
    private List<View> viewsHabilitarDesabilitar;
    /**
     * Set to true after a dialog helper shows its fragment; this class only ever sets it to true.
     */
    private boolean mShowDialog = false;
    /**
     * Last fix accepted by locationListener, read by subclasses; null until the first accepted fix
     * arrives, and it keeps the older fix when a later one is rejected.
     */
    protected Location mLocation = null;

    final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

            // Rejects fixes whose latitude or longitude is exactly 0, so a fix at latitude 0 and
            // longitude -46 is dropped and mLocation keeps its previous value.
            if (location != null
                    && location.getLatitude() != 0
                    && location.getLongitude() != 0) {
                GenericActivity.this.mLocation = location;
            }
        }

        // Provider and status changes are ignored; only incoming fixes matter to this listener.
        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The preference holds the enum name with an accented é, which is replaced so valueOf can
        // match the constant; a stored value that matches no FontStyle constant makes valueOf
        // throw IllegalArgumentException. With no preference saved, the Medio style is used.
        int fontsStyle = FontStyle.valueOf(Preferencias.getPreferencia(this, "font.style",
                FontStyle.Medio.name()).replace("é", "e")).getResId();
        // Applied before super.onCreate so that views inflated later pick up the chosen text
        // sizes.
        getTheme().applyStyle(fontsStyle, true);

        super.onCreate(savedInstanceState);
    }

    /**
     * Faz o findViewById e já retorna a view referenciada pelo ID tratado para o tipo desejado.
     *
     * @param id Id da view a ser recuperada
     * @return View recuperada.
     */
    public <T> T getViewById(int id) {
        // Unchecked cast: a wrong T is only detected as a ClassCastException where the caller
        // assigns the result.
        return (T) findViewById(id);
    }

    public void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void showToastInfo(String mensagem, int duracao) {
        LayoutInflater inflater = getLayoutInflater();
        // The root is looked up in the activity's current layout; if that id is absent there,
        // inflate receives a null root.
        View layout = inflater.inflate(R.layout.toast_info, (ViewGroup) findViewById(R.id.custom_toast_layout));
        TextView text = layout.findViewById(R.id.toast_info_mensagem);
        text.setText(mensagem);

        // Toast with a custom view, placed 50 pixels above the bottom edge; duracao is expected to
        // be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 50);
        toast.setDuration(duracao);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Mostra a Snack Customizada
     *
     * @param context
     * @param view     View que deve ser usada para procurar um pai adequado, que é necessário para um {@link CoordinatorLayout}
     * @param layoutId Custom Layout Res Id
     */
    public void showCustomSnack(Context context, View view, int layoutId) {

        // Created with empty text and indefinite length, so it stays on screen until the OK action
        // dismisses it.
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        snackbarLayout.setBackgroundResource(R.drawable.borda);

        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        // The built-in text is made invisible, and the custom view is inserted at index 0 of the
        // content layout so it sits before the OK action button.
        textView.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(context).inflate(layoutId, null);

        // Assumes the first child of the Snackbar's layout is its SnackbarContentLayout; if it is
        // not, this cast throws.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
        snackbarContentLayout.addView(snackView, 0);

        snackbar.setAction(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
    }

    public void showSnack(View view, String mensagem) {
        // Indefinite duration, so the message only goes away when the user taps OK.
        Snackbar snackbar = Snackbar.make(view, mensagem, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        }).show();
    }

    public void showSnackWithAction(View view, String mensagem, View.OnClickListener onClickListener) {
        // LENGTH_LONG, so the bar hides on its own, and the caller's listener runs only if OK is
        // tapped first.
        Snackbar.make(view, mensagem, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.ok), onClickListener).show();
    }

    public void showSimpleDialog(String titulo, String mensagem) {
        // Any exception from showing the fragment is swallowed; in that case no dialog appears and
        // mShowDialog is left unchanged.
        try {
            SimpleAlertDialogFragment.novaInstancia(titulo, mensagem)
                    .show(getSupportFragmentManager(), SimpleAlertDialogFragment.TAG);
            mShowDialog = true;
        } catch (Exception e) {
        }
    }

    public void showSimpleDialog(String titulo, String mensagem, int textoBotao, final DialogInterface.OnClickListener onClickListener) {
        SimpleAlertDialogFragment fragment = SimpleAlertDialogFragment.novaInstancia(titulo, mensagem, textoBotao, onClickListener);
        // Not cancelable, so back or an outside tap cannot close it; only the button and its
        // listener can.
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), SimpleAlertDialogFragment.TAG);
        mShowDialog = true;
    }

    public void showQuestionDialog(String titulo, String mensagem,
                                   final DialogInterface.OnClickListener onClickListenerPositivo,
                                   final DialogInterface.OnClickListener onClickListenerNegativo) {
        // Question dialogs are tagged with SimpleAlertDialogFragment.TAG as well, so a lookup by
        // that tag can return either dialog type.
        QuestionDialogFragment.novaInstancia(titulo, mensagem, onClickListenerPositivo, onClickListenerNegativo)
                .show(getSupportFragmentManager(), SimpleAlertDialogFragment.TAG);
        mShowDialog = true;
    }

    public void showQuestionDialog(String titulo, String mensagem,
                                   final DialogInterface.OnClickListener onClickListenerPositivo, int textoPositivo,
                                   final DialogInterface.OnClickListener onClickListenerNegativo, int textoNegativo) {
        QuestionDialogFragment fragment = QuestionDialogFragment.novaInstancia(titulo, mensagem, onClickListenerPositivo, textoPositivo, onClickListenerNegativo, textoNegativo);
        // Not cancelable, so the user must choose one of the two buttons.
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), SimpleAlertDialogFragment.TAG);
        mShowDialog = true;
    }

    public void addViewsHabilitarDesabilitar(View... views) {
        // Replaces any earlier list; calling this twice keeps only the views from the second call.
        viewsHabilitarDesabilitar = new ArrayList<>(Arrays.asList(views));
    }

    public void habilitarDesabilitarCampos(boolean habilitar) {
        if (viewsHabilitarDesabilitar != null && viewsHabilitarDesabilitar.size() > 0) {
            for (View view : viewsHabilitarDesabilitar) {
                view.setEnabled(habilitar);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When this check matches, the event is consumed and sairBackActivity decides what
        // happens; every other key goes to the default handling.
        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
            sairBackActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Routed through sairBackActivity so subclasses change back behaviour by overriding that
        // one method.
        sairBackActivity();
    }

    /**
     * Método implementado por padrão para que a classe não implemente
     */
    public void sairBackActivity() {
        // The default just finishes; subclasses override it to confirm or save before leaving.
        finish();
    }

    /**
     * Faz com que não seja possível colar texto nos EditText
     */
    public void avoidPasteEdits(EditText... editTexts) {

        for (EditText editText : editTexts) {
            // Disabling long-click removes the press-and-hold entry into selection and paste.
            editText.setLongClickable(false);

            // Before Honeycomb the context menu is emptied; on later versions returning false from
            // onCreateActionMode stops the text-selection action bar, with its paste option, from
            // starting.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                editText.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

                    @Override
                    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                        menu.clear();
                    }
                });

            } else {
                editText.setTextIsSelectable(false);
                editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {

                    }
                });
            }
        }
    }

    public boolean validaSelecaoCliente(final Long codigoCliente, final String roteiroDoDia, final boolean veioDoPedido) {
        // Shorthand with no visit id and no request code; fechaTelaListaPedido false means the
        // screen finishes after moving on to the order.
        return validaSelecaoCliente(codigoCliente, roteiroDoDia, veioDoPedido, null, false, null);
    }

    /**
     * Runs the checks in a fixed order: sync age, route-of-day restriction, app version flag,
     * business permit, seller delinquency, pending titles, overdue titles, customer blocks and
     * sales area. The first check that fails shows its message and returns false. For blocked or
     * quote-only customers, it still returns false, but the OK button of the dialog continues to
     * the order later, asynchronously.
     */
    public boolean validaSelecaoCliente(final Long codigoCliente, final String roteiroDoDia,
                                        final boolean veioDoPedido, final Long idVisita,
                                        final boolean fechaTelaListaPedido, Long reqCode) {

        ClienteBO clienteBO = new ClienteBO();
        UsuarioBO usuarioBO = new UsuarioBO();

        // The user can be null, so every later use of it is guarded, and a missing user simply
        // skips the user-based rules.
        Usuario usuario = usuarioBO.procurarPrimeiro();

        if (!validaTempoSincronimoInserirEditarPedido()) {
            return false;
        }

        // Blocks only when the user flag is "S" and the customer's route flag is "N"; a null
        // roteiroDoDia passes.
        if (usuario != null && usuario.getRestringeVendaClienteRotaDia() != null && usuario.getRestringeVendaClienteRotaDia().equals("S")) {
            if (roteiroDoDia != null && roteiroDoDia.trim().equals("N")) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.nao_possivel_fazer_pedido_cliente_nao_faz_parte_roteiro_dia));
                return false;
            }
        }

        if (!Global.PERMITE_REALIZAR_PEDIDO_VERSAO_DIFERENTE) {
            showSimpleDialog(getString(R.string.aviso), getString(R.string.nao_possivel_fazer_pedido_necessario_fazer_atualizacao_sistema));
            return false;
        }

        if (!clienteBO.validaAlvaraCliente(codigoCliente)) {
            showSimpleDialog(getString(R.string.aviso), getString(R.string.cliente_alvara_vencido));
            return false;
        }

        if (ConstantesParametros.BLOQUEIA_RCA_POR_INADIMPLENCIA.equals("S")) {
            TituloBO tituloBO = new TituloBO();
            Double valorTitulosVencidos = tituloBO.procurarTotalVencido();
            // Without a configured limit the limit is 0.0, so even a total of 0.0 blocks, because
            // 0.0 >= 0.0.
            Double valorLimitePermitido = (usuario != null && usuario.getValorLimiteInadimplencia() != null)
                    ? usuario.getValorLimiteInadimplencia() : 0.0;

            if (valorTitulosVencidos >= valorLimitePermitido) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.entrar_em_contato_administracao));
                return false;
            }
        }

        if (ConstantesParametros.BLOQUEIA_CLIENTE_POR_PEND.equals("S")) {
            TituloBO tituloBO = new TituloBO();
            Double valorTitulosPendentes = tituloBO.procurarTotalTituloPorTipoCobrancaPorCliente("PEND", codigoCliente);

            if (valorTitulosPendentes != null && valorTitulosPendentes > 0) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.entrar_em_contato_financeiro));
                return false;
            }
        }

        TituloBO tituloBO = new TituloBO();
        Long maxDiasVencidos = tituloBO.procurarQuantidadeMaximaDiasVencidos(codigoCliente);

        // Any title that is even one day overdue marks the customer as overdue.
        boolean temTituloVencido = maxDiasVencidos > 0 ? true : false;

        boolean permiteFazerPedidoClienteVencido = true;
        boolean apenasOrcamentoVendaContraIndicada = false;
        // Example with the maximum set to 10: 15 overdue days exceeds 10, so the order is allowed
        // only as a quote. 5 overdue days keeps a normal order allowed. A maximum that is null or
        // 0 blocks outright. On every path that gets past this block,
        // permiteFazerPedidoClienteVencido is true.
        if (ConstantesParametros.BLOQUEIA_PEDIDO_CLIENTE_VENCIDO.equals("S")) {
            if (temTituloVencido) {

                if (ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO == null || ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO == 0) {
                    showSimpleDialog(getString(R.string.aviso), getString(R.string.entrar_em_contato_financeiro));
                    return false;
                }

                if (maxDiasVencidos > ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO) {
                    permiteFazerPedidoClienteVencido = true;
                    apenasOrcamentoVendaContraIndicada = true;
                } else {
                    permiteFazerPedidoClienteVencido = ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO != null && ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO > 0;
                }
            }
        }

        ClienteBO clientesBO = new ClienteBO();
        // The code is matched as a string, and a customer not found locally skips all the customer
        // checks below and reaches the final true.
        Cliente cliente = clientesBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigoCliente);
        if (cliente != null && cliente.getCodigo() != null && cliente.getCodigo() > 0) {

            // A block counts only when the customer flag is "S" and the parameter forbids selling,
            // as "N". The tax-authority flag is evaluated only when the customer is not already
            // blocked, so the ordinary block takes precedence.
            boolean clienteBloqueado = cliente.getBloqueio() != null && cliente.getBloqueio().equals("S") &&
                    ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO != null && ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO.equals("N");

            boolean clienteBloqueadoSEFAZ = false;
            if (!clienteBloqueado) {
                clienteBloqueadoSEFAZ = cliente.getBloqueadoSEFAZ() != null && cliente.getBloqueadoSEFAZ().equals("S") &&
                        ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQ_SEFAZ != null && ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQ_SEFAZ.equals("N");
            }

            // The message is chosen in priority order. It stays empty when none of the conditions
            // applies, and an empty message lets the flow fall through to the sales-area check.
            String mensagemValidacaoCliente = "";
            if (clienteBloqueado && !temTituloVencido) {
                mensagemValidacaoCliente = getString(R.string.entrar_em_contato_administracao_cliente_bloqueado);

            } else if (clienteBloqueado && temTituloVencido && permiteFazerPedidoClienteVencido) {
                mensagemValidacaoCliente = getString(R.string.cliente_bloqueado_apenas_orcamento);

            } else if (clienteBloqueadoSEFAZ) {
                mensagemValidacaoCliente = getString(R.string.cliente_bloqueado_sefaz);

            } else if (temTituloVencido && apenasOrcamentoVendaContraIndicada) {
                mensagemValidacaoCliente = getString(R.string.cliente_apenas_orcamento);
            }

            // The tax-authority block is a hard stop; a blocked or quote-only customer instead
            // gets a dialog whose OK still opens the order.
            if (clienteBloqueadoSEFAZ) {

                showSimpleDialog(getString(R.string.aviso), mensagemValidacaoCliente);
                return false;

            } else if (clienteBloqueado || apenasOrcamentoVendaContraIndicada) {

                if (!mensagemValidacaoCliente.trim().equals("")) {
                    showSimpleDialog(getString(R.string.aviso), mensagemValidacaoCliente, R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Coming from the order screen, the customer data is handed back
                            // through setResult instead of opening a new screen.
                            // fechaTelaListaPedido travels as the string "S" or "N".
                            if (veioDoPedido) {
                                Intent resultadoIntent = new Intent();
                                resultadoIntent.putExtra("codigoCliente", codigoCliente);
                                resultadoIntent.putExtra("roteiroDoDia", roteiroDoDia);
                                resultadoIntent.putExtra("idVisita", idVisita);
                                resultadoIntent.putExtra("fechaTelaListaPedido", !fechaTelaListaPedido ? "N" : "S");

                                setResult(RESULT_OK, resultadoIntent);

                                if (!fechaTelaListaPedido) {
                                    finish();
                                }

                            } else {
                                // operacao 1 is passed to PedidoActivity. A positive reqCode,
                                // truncated to int, asks for a result; otherwise the order screen
                                // is started without one.
                                Intent pedidoIntent = new Intent(getApplicationContext(), PedidoActivity.class);
                                pedidoIntent.putExtra("codigoCliente", codigoCliente);
                                pedidoIntent.putExtra("operacao", 1);
                                pedidoIntent.putExtra("roteiroDoDia", roteiroDoDia);
                                pedidoIntent.putExtra("idVisita", idVisita);
                                pedidoIntent.putExtra("fechaTelaListaPedido", !fechaTelaListaPedido ? "N" : "S");

                                if (reqCode != null && reqCode > 0)
                                    startActivityForResult(pedidoIntent, reqCode.intValue());
                                else
                                    startActivity(pedidoIntent);

                                if (!fechaTelaListaPedido) {
                                    finish();
                                }
                            }

                        }
                    });
                    return false;
                }

            }

            // The sales area is checked only when the customer has an area code, which is trimmed
            // before the lookup.
            if (cliente.getCodigoPraca() != null && !cliente.getCodigoPraca().isEmpty()) {

                PracaBO pracaBO = new PracaBO();
                Praca praca = pracaBO.procurarPorColunaEq(PracaDao.Properties.Codigo, cliente.getCodigoPraca().trim());

                // Blocks when the area is not found, when its code is null or empty, or when it
                // has a situation other than "A"; an area whose situation is null passes.
                if (praca == null || (praca == null || praca != null && praca.getCodigo() == null || (praca.getCodigo().isEmpty())) || ((praca != null && praca.getCodigo() != null && !praca.getCodigo().isEmpty()) && praca.getSituacao() != null && !praca.getSituacao().equals("A"))) {
                    showSimpleDialog(getString(R.string.aviso), getString(R.string.nao_permitido_venda_praca_inativa));
                    return false;
                }
            }
        }

        return true;
    }

    public boolean validaTempoSincronimoInserirEditarPedido() {

        // Active only when the parameter is positive; null or 0 turns the sync-age rule off.
        if (ConstantesParametros.TEMPO_MINIMO_SINCRONISMO_REALIZAR_PEDIDO != null && ConstantesParametros.TEMPO_MINIMO_SINCRONISMO_REALIZAR_PEDIDO > 0) {

            String dataUltimaAtualizacao = Preferencias.getPreferencia(this, "data.ultima.atualizacao", "");

            // A missing last-sync preference blocks order entry until the device syncs.
            if (dataUltimaAtualizacao == null || dataUltimaAtualizacao.trim().equals("")) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.sistema_bloqueado_para_digitacao_de_pedido_realize_comunicacao));
                return false;
            }

            Calendar horaAtual = Calendar.getInstance();
            Calendar ultimoSincronismo = Calendar.getInstance();

            // The stored timestamp must follow the dd/MM/yyyy HH:mm:ss pattern;
            // Util.diferencaMenorEntreHoras then compares it with the current time against the
            // parameter, and a false result blocks.
            Date date = Util.toDate(dataUltimaAtualizacao, "dd/MM/yyyy HH:mm:ss");
            ultimoSincronismo.setTime(date);

            boolean diferencaMenor = Util.diferencaMenorEntreHoras(ultimoSincronismo, horaAtual, ConstantesParametros.TEMPO_MINIMO_SINCRONISMO_REALIZAR_PEDIDO);

            if (!diferencaMenor) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.sistema_bloqueado_para_digitacao_de_pedido_realize_comunicacao));
                return false;
            }
        }

        return true;
    }

    public String getText(Long number) {
        // Overloads getText for Long, turning null into an empty string and any other value into
        // its decimal text.
        return number != null ? number + "" : "";
    }


    /**
     * Solicita uma leitura única do GPS; o resultado é guardado em mLocation.
     */
    public void recuperarDadosGPSPedido() {

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();

        // Asks for fine accuracy at low power with no altitude, bearing or speed, and lets the
        // platform pick the provider that best matches.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(true);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);

        // Sem permissão de localização não solicita a atualização
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // With neither fine nor coarse location granted, it returns silently: no permission is
            // requested and mLocation keeps its old value.
            return;
        }
        // A null looper makes the callback run on the calling thread's looper, so this must be
        // called from a thread that has one, such as the main thread.
        locationManager.requestSingleUpdate(criteria, locationListener, null);

    }

    public void showDatePicker(Context context, Date data, DatePickerDialog.OnDateSetListener onDateSet) {

        Calendar calendar = Calendar.getInstance();
        // The date must not be null; it sets the initial day, and the month is zero-based both
        // here and in the callback.
        calendar.setTime(data);

        // The wrapper only forwards the chosen date unchanged to the caller's listener.
        DatePickerDialog.OnDateSetListener onDataSelecionadaListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                onDateSet.onDateSet(view, year, month, dayOfMonth);
            }
        };

        DatePickerDialog dialog = new DatePickerDialog(context, onDataSelecionadaListener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public boolean validaEnvioCliente(ClienteLocal clienteLocal) {

        UsuarioBO usuarioBO = new UsuarioBO();
        // The HOME_CENTER profile skips both minimum-count rules.
        if (usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.HOME_CENTER.getSigla())) {
            return true;
        }

        // A minimum that is null or 0 disables the rule. With a minimum of 2 and only one
        // reference stored for the customer's CNPJ/CPF, the message shows "2" and sending is
        // refused.
        if (ConstantesParametros.QUANTIDADE_MINIMA_REFERENCIAS != null && ConstantesParametros.QUANTIDADE_MINIMA_REFERENCIAS > 0) {
            ClienteLocalReferenciaBO clienteLocalReferenciaBO = new ClienteLocalReferenciaBO();
            List<ClienteLocalReferencia> referenciasDoCliente = clienteLocalReferenciaBO.procurarTodosPorColunaEq(ClienteLocalReferenciaDao.Properties.CnpjCpf, clienteLocal.getCnpjCpf());

            if (referenciasDoCliente == null || referenciasDoCliente.size() < ConstantesParametros.QUANTIDADE_MINIMA_REFERENCIAS) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.nao_atingiu_quantidade_minima_referencia, ConstantesParametros.QUANTIDADE_MINIMA_REFERENCIAS + ""));
                return false;
            }
        }

        // Same rule as for references, applied to the contacts stored under the same CNPJ/CPF.
        if (ConstantesParametros.QUANTIDADE_MINIMA_CONTATOS != null && ConstantesParametros.QUANTIDADE_MINIMA_CONTATOS > 0) {
            ClienteLocalContatoBO clienteLocalContatoBO = new ClienteLocalContatoBO();
            List<ClienteLocalContato> contatosDoCliente = clienteLocalContatoBO.procurarTodosPorColunaEq(ClienteLocalContatoDao.Properties.CnpjCpf, clienteLocal.getCnpjCpf());

            if (contatosDoCliente == null || contatosDoCliente.size() < ConstantesParametros.QUANTIDADE_MINIMA_CONTATOS) {
                showSimpleDialog(getString(R.string.aviso), getString(R.string.nao_atingiu_quantidade_minima_contato, ConstantesParametros.QUANTIDADE_MINIMA_CONTATOS + ""));
                return false;
            }
        }

        return true;
    }

    public void abreLeitorCodigoBarras() {

        Intent leitorIntent = new Intent(getApplicationContext(), FullScannerActivity.class);
        // The scanner result comes back to onActivityResult under the fixed request code 1001,
        // which subclasses must handle.
        startActivityForResult(leitorIntent, 1001);
    }

    public void abreReconhecimentoVoz(int reqCodeVoiceReco) {
        // If checks whether your devices supports Voice Recognition or not
        if (Util.suportaVoz(this)) {
            // The recognized text comes back to onActivityResult under the caller's request code,
            // in the RecognizerIntent.EXTRA_RESULTS list.
            Intent intentActionRecognizeSpeech = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

            // Configura o modelo de linguagem e o texto exibido ao usuário
            intentActionRecognizeSpeech.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intentActionRecognizeSpeech.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.informe_a_busca));
            startActivityForResult(intentActionRecognizeSpeech, reqCodeVoiceReco);
        } else {
            // getText with a resource int resolves to Activity.getText, not to the Long or String
            // overloads of this class.
            Toast.makeText(this, getText(R.string.msg_nao_suporta_voz), Toast.LENGTH_LONG).show();
        }
    }

    public void configuraMenuFavoritos(Menu menu, final Programa programa, boolean isTelaCheia) {

        MenuItem menuItemFavorito = menu.findItem(R.id.geral_menu_favorito);

        // The icon shows whether the program is a favorite, using the black variant when
        // isTelaCheia is true.
        if (Preferencias.isMenuFavorito(getApplicationContext(), programa.getIdentificador())) {
            if (isTelaCheia)
                menuItemFavorito.setIcon(R.drawable.ic_favorito_black);
            else
                menuItemFavorito.setIcon(R.drawable.ic_favorito);
        } else {
            if (isTelaCheia)
                menuItemFavorito.setIcon(R.drawable.ic_nao_favorito_black);
            else
                menuItemFavorito.setIcon(R.drawable.ic_nao_favorito);
        }

        menuItemFavorito.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Toggles the favorite, then invalidateOptionsMenu rebuilds the menu so the icon
                // can be recomputed; returning false leaves normal menu-item handling to run as
                // well.
                Preferencias.adicionarRemoverFavorito(getApplicationContext(), programa.getIdentificador());

                invalidateOptionsMenu();
                return false;
            }
        });
    }

    public void compartilharPDFFile(File file, String titulo) {

        Uri pdfFile = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            pdfFile = FileProvider.getUriForFile(this, "br.com.bridatra.sgmbusiness.provider", file);
        } else {
            pdfFile = Uri.fromFile(file);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, pdfFile);
        intent.setType("application/pdf");
        startActivity(Intent.createChooser(intent, titulo));
    }

    public String getText(String s) {
        // Null-safe String overload: null becomes an empty string, and any other value is returned
        // as is.
        return s == null ? "" : s;
    }

    public void sendBroadcastPedidoActivity() {
        // Only receivers registered with LocalBroadcastManager for the "atualizaLista" action get
        // this, within the app process.
        Intent intentBroadcast = new Intent("atualizaLista");
        intentBroadcast.putExtra("blnAtualizaLista", true);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intentBroadcast);
    }

    /**
     * Returns a map with exactly one entry: key false with the reason the order cannot be edited,
     * or key true with an empty message.
     */
    public Map<Boolean, String> validaEditarPedidoTransmitido(PedidoListaBean pedido) {

        Map<Boolean, String> validaEditarPedidoTransmitido = new HashMap<>();

        // Allowed positions come from a comma-separated parameter, where "T" allows every
        // position. With "A,B" and an order at position "C", editing is refused. The message lists
        // the descriptions of A and B, and codes unknown to SituacaoPedido are left out.
        String[] posicoesPermitidas = ConstantesParametros.POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO.split(",");

        Boolean permissaoEditar = false;
        if (posicoesPermitidas != null && posicoesPermitidas.length > 0) {

            boolean possuiPosicao = Stream.of(posicoesPermitidas).anyMatch(posicao -> posicao.equals(pedido.getPosicaoAtual()) || posicao.equals("T"));

            if (!possuiPosicao) {

                StringBuilder posicoesEditarPedido = new StringBuilder();
                Stream.of(posicoesPermitidas)
                        .map(situacao -> SituacaoPedido.fromSituacao(situacao))
                        .filter(situacaoPedido -> situacaoPedido != null)
                        .map(situacaoPedido -> situacaoPedido.getDescricao())
                        .forEach(possibilidade -> {
                            posicoesEditarPedido.append(possibilidade).append("\n");
                        });

                validaEditarPedidoTransmitido.put(permissaoEditar, getString(R.string.pedido_transmitido_nao_esta_posicao_para_editacao_lista, posicoesEditarPedido.toString()));
                return validaEditarPedidoTransmitido;
            }
        }

        // An order whose map-emission date is filled in, meaning not blank and not the fixed
        // literal it is compared against, can no longer be edited.
        if (pedido.getDataEmissaoMapa() != null && !pedido.getDataEmissaoMapa().trim().equals("") &&
                !pedido.getDataEmissaoMapa().trim().equals("0001-01-01 00:00:00")) {

            validaEditarPedidoTransmitido.put(permissaoEditar, getString(R.string.pedido_transmitido_mapa_emitido));
            return validaEditarPedidoTransmitido;
        }

        // A linked bonus order blocks editing only when the parameter is "N".
        if (new PedidoBO().temPedidoBonificacaoVinculado(pedido.getNumeroPedidoERP()) && ConstantesParametros.PERMITE_EDITAR_PEDIDO_COM_BNF_VINCULADO.equals("N")) {

            validaEditarPedidoTransmitido.put(permissaoEditar, getString(R.string.nao_e_possivel_editar_pedido_transmitido_bonificado));
            return validaEditarPedidoTransmitido;
        }

        validaEditarPedidoTransmitido.put(true, "");
        return validaEditarPedidoTransmitido;
    }

    public void showDialoAssistenteVirtual() {

        AssistenteVirtualDialogFragment dialogFragment = AssistenteVirtualDialogFragment.novaInstancia(this);
        // No-frame style with theme 0 keeps the default theme; the fragment is shown under its own
        // tag.
        dialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0);

        dialogFragment.show(getSupportFragmentManager(), "assistenteVirtualDialogFragment");
    }

}
