/*
 * Edits the header of one sales order: unit, RCA, customer, delivery address, sale type, cobrança,
 * payment plan, delivery type, delivery date, discount and flags, while showing totals, credit
 * limits and verba balances. populaComponentes fills the spinners through the BO classes,
 * atualizaView copies the order's values into them, and each spinner listener writes the user's
 * choice back into the order and the product filter, then reports through mOnPedidoAlterado.
 * Spinner tags hold the last position already applied, so selections made by code are told apart
 * from the user's. Choosing a cobrança reloads the payment plans, and a plan change can restrict,
 * delete or reprice the order's items.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.ClienteActivity;
import br.com.bridatra.sgmbusiness.activities.ClienteDetalheActivity;
import br.com.bridatra.sgmbusiness.activities.PedidoDetalheActivity;
import br.com.bridatra.sgmbusiness.adapters.ClienteEnderecoListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.CobrancaListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.PlanoPagamentoListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.TipoEntregaListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.TipoVendaListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.UnidadeListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.UsuarioRCAListSimpleAdapter;
import br.com.bridatra.sgmbusiness.bean.PedidoListaBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteComplementoBO;
import br.com.bridatra.sgmbusiness.bo.ClienteEnderecoBO;
import br.com.bridatra.sgmbusiness.bo.CobrancaBO;
import br.com.bridatra.sgmbusiness.bo.CobrancaPlanoPagamentoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.PlanoPagamentoBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.RegiaoBO;
import br.com.bridatra.sgmbusiness.bo.RestricaoPlanoPagamentoBO;
import br.com.bridatra.sgmbusiness.bo.TabelaClienteBO;
import br.com.bridatra.sgmbusiness.bo.TituloBO;
import br.com.bridatra.sgmbusiness.bo.UnidadeBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioRCABO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.CobrancaPlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.classes.RestricaoPlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.TipoEntrega;
import br.com.bridatra.sgmbusiness.classes.TipoVenda;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericPedidoFragment;
import br.com.bridatra.sgmbusiness.components.AppCompatCheckBoxRoboto;
import br.com.bridatra.sgmbusiness.components.AppCompatEditTextRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteComplementoDao;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.CobrancaDao;
import br.com.bridatra.sgmbusiness.dao.dados.PerfilUsuarioDao;
import br.com.bridatra.sgmbusiness.dao.dados.PlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.RegiaoDao;
import br.com.bridatra.sgmbusiness.dao.dados.RestricaoPlanoPagamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.UsuarioRCADao;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogGBFragment;
import br.com.bridatra.sgmbusiness.dialogs.PedidoClienteDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.PedidoParametroDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.SenhaDialogFragment;
import br.com.bridatra.sgmbusiness.enums.SiglaPerfilUsuario;
import br.com.bridatra.sgmbusiness.enums.SituacaoPedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.libraries.faboptions.FabOptions;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Works on the pedido, cliente, usuario, filtroProduto and mOnPedidoAlterado members of
 * GenericPedidoFragment. The host activity must be a GenericActivity, because dialogs and the
 * enable/disable list are reached through that cast, and the FAB actions further need it to be a
 * PedidoDetalheActivity.
 */
public class PedidoDetalheCabecalhoFragment extends GenericPedidoFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate. The customer travels only as
     * its numeric code under ARG_CLIENTE_CODIGO and is reloaded from the database on the other
     * side.
     */
    private static final String ARG_PEDIDO = "pedido";
    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";
    private static final String ARG_FILTRO_PRODUTO = "filtro_produto";

    /* ###################################
     * Components
     * ################################### */

    AppCompatTextView tvCodigoPedido;
    AppCompatTextView tvDataPedido;
    AppCompatTextView tvStatusPedido;
    LinearLayout llUnidade;
    AppCompatSpinner spUnidade;

    LinearLayout llRCA;
    AppCompatSpinner spRCA;

    AppCompatButton btnClientePedido;
    AppCompatSpinner spEnderecoEntrega;

    /**
     * Credit limit and available limit come from the customer's ClienteComplemento in
     * atualizaView; a missing complement record or a null amount shows as 0.
     */
    AppCompatTextView tvLimiteCreditoCliente;
    AppCompatTextView tvLimiteDisponivelCliente;
    /**
     * Row of the RCA verba balance; atualizaView shows or hides it from the user's
     * UsaContaCorrenteRCA flag.
     */
    LinearLayout llSaldoCCRCA;
    AppCompatTextView tvSaldoCCRCA;
    AppCompatTextView tvTabelaPreco;

    AppCompatSpinner spTipoVenda;

    AppCompatSpinner spCobranca;

    AppCompatSpinner spPlanoPagamento;

    AppCompatSpinner spTipoEntrega;

    LinearLayout llDataEntrega;
    AppCompatButton btnDataEntrega;

    AppCompatButton btnDesconto;

    AppCompatTextView tvTotalPedido;
    AppCompatTextView tvTotalPedidoComDesconto;
    AppCompatTextView tvSaldoPedido;
    AppCompatTextView tvVerbaAposFechar;

    /**
     * Floating options for adding an item and saving the header; onCreateView shows them only
     * while the order is open.
     */
    FabOptions fabOptions;

    AppCompatCheckBoxRoboto chkPreVenda;

    AppCompatCheckBoxRoboto chkTabelaEspecial;

    LinearLayout llNumeroPedidoVenda;
    /**
     * Number of the order linked to this sale; shown only for condições 5 and 88, and every edit
     * is copied into the order by its TextWatcher.
     */
    AppCompatEditTextRoboto edNumeroPedidoVenda;

    AppCompatButton btnParametro;

    AppCompatButton btnBuscarPedido;

    /**
     * Row for the customer's SEFAZ payment form; visible only when EXIBE_FORMAPAGAMENTO_SEFAZ is
     * "S".
     */
    LinearLayout llFormaPagamentoSefazCliente;
    AppCompatTextView tvFormaPagamentoSefazCliente;
    /**
     * The customer's own order number, copied into the order as it is typed.
     */
    AppCompatEditTextRoboto edNumeroPedidoCliente;

    /* ###################################
     * Adapters
     * ################################### */

    private ClienteEnderecoListSimpleAdapter clienteEnderecoListSimpleAdapter;
    /**
     * Each adapter is rebuilt every time its loader runs, so these always point at the adapter
     * currently attached to the matching spinner.
     */
    private TipoVendaListSimpleAdapter tipoVendaAdapterList;
    private CobrancaListSimpleAdapter cobrancaListSimpleAdapter;
    private PlanoPagamentoListSimpleAdapter planoPagamentoListSimpleAdapter;
    private TipoEntregaListSimpleAdapter tipoEntregaAdapterList;
    private UnidadeListSimpleAdapter unidadeListSimpleAdapter;
    private UsuarioRCAListSimpleAdapter usuarioRCAListSimpleAdapter;
    
    /* ###################################
     * Lists
     * ################################### */
    
    private ArrayList<ClienteEndereco> enderecos;
    /**
     * Sale types from the last carregaSpinnerTipoVenda, after the profile filter; existeTipoVenda
     * searches this list, so it reflects what the spinner offers.
     */
    private ArrayList<TipoVenda> tiposVendas;
    private ArrayList<Cobranca> cobrancas;
    private ArrayList<PlanoPagamento> planoPagamentos;
    private ArrayList<TipoEntrega> tipos;
    private ArrayList<Unidade> unidades;
    private ArrayList<UsuarioRCA> usuarioRCAs;

    /**
     * Request code for picking another customer in ClienteActivity; onActivityResult reacts only
     * to this code.
     */
    private static final int REQUEST_CODE_TELA_CLIENTE = 1;


    /* ###################################
     * Events
     * ################################### */

    public static PedidoDetalheCabecalhoFragment newInstance(Pedido pedido, Cliente cliente, Usuario usuario, FiltroProduto filtroProduto) {
        // Null arguments are simply left out of the Bundle and onCreate checks containsKey for
        // each one, so a null argument leaves the matching field unset by this fragment. The
        // customer is stored as its code and looked up again in onCreate; the user is read there
        // with UsuarioBO.procurarPrimeiro.
        PedidoDetalheCabecalhoFragment fragment = new PedidoDetalheCabecalhoFragment();
        Bundle args = new Bundle();
        if (pedido != null) {
            args.putParcelable(ARG_PEDIDO, pedido);
        }
        if (cliente != null) {
            args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        }
        if (filtroProduto != null) {
            args.putParcelable(ARG_FILTRO_PRODUTO, filtroProduto);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The customer code is concatenated into a string because procurarPorColunaEq receives the
        // value as text, e.g. code 1234 is looked up as "1234". usuario is loaded only inside this
        // block; without arguments it stays null until a loader below fetches it on demand.
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_PEDIDO)) {
                pedido = getArguments().getParcelable(ARG_PEDIDO);
            }
            if (getArguments().containsKey(ARG_CLIENTE_CODIGO)) {
                Long codigoCliente = getArguments().getLong(ARG_CLIENTE_CODIGO);
                cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigoCliente);
            }
            if (getArguments().containsKey(ARG_FILTRO_PRODUTO)) {
                filtroProduto = getArguments().getParcelable(ARG_FILTRO_PRODUTO);
            }
            usuario = new UsuarioBO().procurarPrimeiro();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false: the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_pedido_detalhe_cabecalho, container, false);
        onCreateView(view);
        return view;
    }
    
    /**
     * Binds every view and listener, then fills the spinners before atualizaView, whose selection
     * loops call getAdapter().getCount() on each spinner and would fail on a spinner without an
     * adapter. Afterwards the editable views are registered with the host so it can enable or
     * disable them together according to the order's status.
     */
    public void onCreateView(View view) {

        tvCodigoPedido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_codigopedido);
        tvDataPedido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_datapedido);
        tvStatusPedido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_status);
        llUnidade = (LinearLayout) view.findViewById(R.id.pedido_detalhe_ll_unidade);
        spUnidade = (AppCompatSpinner) view.findViewById(R.id.pedido_detalhe_sp_unidade);
        llRCA = (LinearLayout) view.findViewById(R.id.pedido_detalhe_ll_rca);
        spRCA = (AppCompatSpinner) view.findViewById(R.id.pedido_detalhe_sp_rca);
        btnClientePedido = (AppCompatButton) view.findViewById(R.id.pedido_detalhe_btn_cliente);
        btnClientePedido.setOnClickListener(onClickCliente());
        // Starts disabled here; it is also in the list handed to the host below, whose
        // habilitarDesabilitarCampos call follows.
        btnClientePedido.setEnabled(false);
        spEnderecoEntrega = (AppCompatSpinner) view.findViewById(R.id.pedido_detalhe_sp_enderecoentrega);
        tvLimiteCreditoCliente = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_limitecliente);
        tvLimiteDisponivelCliente = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_limitedisponivel);
        llSaldoCCRCA = (LinearLayout) view.findViewById(R.id.pedido_detalhe_ll_saldoccrca);
        tvSaldoCCRCA = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_saldoccrca);
        tvTabelaPreco = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_tabela_preco);

        llFormaPagamentoSefazCliente = (LinearLayout) view.findViewById(R.id.pedido_detalhe_ll_formapagamento_sefaz_cliente);
        tvFormaPagamentoSefazCliente = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_formapagamento_sefaz_cliente);
        spTipoVenda = (AppCompatSpinner) view.findViewById(R.id.pedido_detalhe_sp_tipovenda);
        spCobranca = (AppCompatSpinner) view.findViewById(R.id.pedido_detalhe_sp_cobranca);

        spPlanoPagamento = (AppCompatSpinner) view.findViewById(R.id.pedido_detalhe_sp_planopagamento);

        spTipoEntrega = (AppCompatSpinner) view.findViewById(R.id.pedido_detalhe_sp_tipoentrega);
        llDataEntrega = (LinearLayout) view.findViewById(R.id.pedido_detalhe_ll_dataentrega);
        btnDataEntrega = (AppCompatButton) view.findViewById(R.id.pedido_detalhe_btn_dataentrega);
        btnDataEntrega.setOnClickListener(onClickDataEntrega());
        btnDesconto = (AppCompatButton) view.findViewById(R.id.pedido_detalhe_btn_desconto);
        btnDesconto.setOnClickListener(onClickDesconto());
        tvTotalPedido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_total);
        tvTotalPedidoComDesconto = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_totalcomdesconto);
        tvSaldoPedido = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_saldo_pedido);
        tvVerbaAposFechar = (AppCompatTextView) view.findViewById(R.id.pedido_detalhe_tv_verba_apos_fechar);
        fabOptions = (FabOptions) view.findViewById(R.id.fab_options);
        fabOptions.setOnClickListener(onClickFabOptions());
        chkPreVenda = (AppCompatCheckBoxRoboto) view.findViewById(R.id.pedido_detalhe_chk_pre_venda);
        chkPreVenda.setOnCheckedChangeListener(chkPreVendaChange());
        chkTabelaEspecial = (AppCompatCheckBoxRoboto) view.findViewById(R.id.pedido_detalhe_chk_tabela_especial);
        chkTabelaEspecial.setOnCheckedChangeListener(chkTabelaEspecialChange());
        llNumeroPedidoVenda = (LinearLayout) view.findViewById(R.id.pedido_detalhe_ll_numero_pedido_venda);
        edNumeroPedidoVenda = (AppCompatEditTextRoboto) view.findViewById(R.id.pedido_detalhe_ed_numero_pedido_venda);
        // The watcher fields are created by field initializers when the fragment is constructed,
        // so they already exist when they are attached here.
        edNumeroPedidoVenda.addTextChangedListener(edNumeroPedidoVendaChangeListener);
        edNumeroPedidoCliente = (AppCompatEditTextRoboto) view.findViewById(R.id.pedido_detalhe_ed_numero_pedido_cliente);
        edNumeroPedidoCliente.addTextChangedListener(edNumeroPedidoClienteChangeListener);
        btnParametro = (AppCompatButton) view.findViewById(R.id.pedido_detalhe_btn_parametro);
        btnParametro.setOnClickListener(onClickParametro());
        btnBuscarPedido = (AppCompatButton) view.findViewById(R.id.pedido_detalhe_btn_buscar_pedido);
        btnBuscarPedido.setOnClickListener(onClickBuscarPedido());

        // Lists before selections: atualizaView walks each adapter, and its
        // selecionaCobranca(true) lets the cobrança listener run, which is what loads the payment
        // plan spinner, as populaComponentes does not fill it.
        populaComponentes();
        atualizaView();
        ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(
                btnClientePedido,
                spEnderecoEntrega,
                spTipoVenda,
                spCobranca,
                spPlanoPagamento,
                spTipoEntrega,
                btnDataEntrega,
                btnDesconto,
                chkPreVenda,
                edNumeroPedidoVenda,
                btnParametro,
                btnBuscarPedido,
                chkTabelaEspecial,
                edNumeroPedidoCliente,
                spRCA,
                spUnidade);
        // Without an order the status is taken as "A". habilitarDesabilitarCampos receives true
        // only for that literal, and the FAB, which holds add-item and save, is visible only for
        // StatusPedido.ABERTO.
        String statusPedido = (pedido != null ? pedido.getStatus() : "A");
        ((GenericActivity) getActivity()).habilitarDesabilitarCampos(statusPedido.equals("A"));
        if (!statusPedido.equals(StatusPedido.ABERTO.getStatus())) {
            fabOptions.setVisibility(View.INVISIBLE);
        } else {
            fabOptions.setVisibility(View.VISIBLE);
        }
        // Runs after the view setup so the price table label reflects the order's unit and
        // customer from the start.
        atualizaTabelaPreco();
    }

    private View.OnClickListener onClickBuscarPedido() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogListaPedidosCliente();
            }
        };
    }

    private void showDialogListaPedidosCliente() {
        // Lists the current customer's orders. Picking one writes its ERP number into the number
        // field, which the TextWatcher copies into pedido.numeroPedidoVenda. For a complementar
        // order (condição "88") the field is overwritten with the picked order's CodigoPedidoRCA,
        // the column carregaCobrancaPlanoPagamentoPedidoVenda searches, and the order adopts that
        // order's cobrança and plan before the view is refreshed.
        final DialogFragment itemDialog = PedidoClienteDialogFragment.novaInstancia((GenericActivity) getActivity(), cliente);
        ((PedidoClienteDialogFragment) itemDialog).setAoClicarItemListener(new PedidoClienteDialogFragment.AoClicarItemListener<PedidoListaBean>() {
            @Override
            public void aoClicarItem(PedidoListaBean pedidoListaBean) {
                edNumeroPedidoVenda.setText(pedidoListaBean.getNumeroPedidoERP() + "");
                if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("88")) {
                    edNumeroPedidoVenda.setText(pedidoListaBean.getCodigoPedidoRCA() + "");
                    if (!edNumeroPedidoVenda.getText().toString().trim().equals("")) {
                        carregaCobrancaPlanoPagamentoPedidoVenda(edNumeroPedidoVenda.getText().toString().trim());
                        atualizaView();
                    }
                }
                // dismissAllowingStateLoss closes the dialog even if the activity state has
                // already been saved, instead of throwing.
                itemDialog.dismissAllowingStateLoss();
            }
        });
        itemDialog.show(getActivity().getSupportFragmentManager(), "pedidoClienteDialogFragment");
    }

    private View.OnClickListener onClickParametro() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogSolicitacaoSenhaParametro();
            }
        };
    }

    /**
     * Copies every change into the order, including text set by code, since setText also triggers
     * afterTextChanged; clearing the field in atualizaView therefore clears
     * pedido.numeroPedidoVenda as well. Without an order the text is kept only in the field.
     */
    private TextWatcher edNumeroPedidoVendaChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (pedido == null) {
                return;
            }
            // After the copy the cursor is pushed to the end while the field has focus, so typing
            // continues after the existing text.
            pedido.setNumeroPedidoVenda(s.toString());
            onFocusChange(edNumeroPedidoVenda, edNumeroPedidoVenda.isFocused());
        }
    };

    /**
     * Same copying for the customer's order number. atualizaView writes this field through
     * mostraTexto, which skips setText when the text already matches, so a refresh while typing
     * does not re-enter this watcher.
     */
    private TextWatcher edNumeroPedidoClienteChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            if (pedido == null) {
                return;
            }
            // A null Editable or a missing order is ignored; otherwise the text goes into the
            // order unchanged, without trimming.
            pedido.setNumeroPedidoCliente(s.toString());
            onFocusChange(edNumeroPedidoCliente, edNumeroPedidoCliente.isFocused());
        }
    };

    public void onFocusChange(View v, boolean hasFocus) {
        // Called directly by the two watchers with the field's current focus state. Only a focused
        // EditText is touched: its selection moves to the end of the text, e.g. after "123" the
        // caret sits at position 3.
        if (v != null && hasFocus && v instanceof EditText) {
            EditText editText = ((EditText) v);
            editText.setSelection(editText.getText().length());
        }
    }

    private CompoundButton.OnCheckedChangeListener chkPreVendaChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked stores tipo emissão 1 and unchecked 0; atualizaView reads any value
                // above 0 as checked. The listener fires whenever setChecked changes the state, so
                // when atualizaView hides the box (USA_PRE_VENDA not "S") and unchecks it, an
                // order with tipo emissão 1 is reset to 0.
                if (b) {
                    pedido.setTipoEmissao(1L);
                } else {
                    pedido.setTipoEmissao(0L);
                }
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener chkTabelaEspecialChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stores "S" or "N". atualizaView treats any value other than "N" and blank as
                // checked, and unchecking the box by code also writes "N" through this listener.
                if (b) {
                    pedido.setTabelaEspecial("S");
                } else {
                    pedido.setTabelaEspecial("N");
                }
            }
        };
    }

    private View.OnClickListener onClickFabOptions() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatches on the id of the tapped option; other ids do nothing. Both actions
                // are performed by the host, reached by casting to PedidoDetalheActivity.
                switch (view.getId()) {
                    case R.id.menu_fab_pedido_detalhe_cabecalho_adicionar_item:
                        ((PedidoDetalheActivity) getActivity()).localizarProduto();
                        break;
                    case R.id.menu_fab_pedido_detalhe_cabecalho_salvar:
                        ((PedidoDetalheActivity) getActivity()).salvarCabecalhoPedido();
                        break;
                }
            }
        };
    }

    private View.OnClickListener onClickDesconto() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current percentage is handed to the calculator with any dot from
                // Util.doubleToString replaced by a comma, matching how the discount button shows
                // it.
                String descontoAtual = Util.doubleToString(pedido.getPercentualDescontoAbatimento()).replace(".", ",");
                final CalculadoraDialogFragment filtroDialog = CalculadoraDialogGBFragment.novaInstancia(descontoAtual);
                filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
                    @Override
                    public void aoClicar(String resultado, Double valor) {
                        // A new value is accepted only when it differs from the stored percentage
                        // and validaDesconto agrees. The money value is recomputed before
                        // PedidoBO.recalculaPedido so that the recalculation sees both, then the
                        // host is told. The dialog is dismissed either way.
                        if (valor != pedido.getPercentualDescontoAbatimento()) {
                            if (validaDesconto(valor)) {
                                pedido.setPercentualDescontoAbatimento(valor);
                                calculaValorDesconto();
                                new PedidoBO().recalculaPedido(pedido);
                                mOnPedidoAlterado.onPedidoAlterado(pedido);
                            }
                        }
                        filtroDialog.dismissAllowingStateLoss();
                    }
                });
                filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
            }
        };
    }

    private void calculaValorDesconto() {
        // Derives the money discount from the percentage applied to the items total, rounded to 2
        // places by Util.round: items of 250.00 at 4 percent give 250 × 0.04 = 10.00. A percentage
        // of exactly 0 sets the value to 0.0 without reading the total.
        if (pedido.getPercentualDescontoAbatimento() == 0) {
            pedido.setValorDescontoAbatimento(0.0);
            return;
        }
        Double desconto = Util.round(pedido.getTotalItens()*(pedido.getPercentualDescontoAbatimento()/100), 2);
        pedido.setValorDescontoAbatimento(desconto);
    }

    private boolean validaDesconto(Double novoDesconto) {
        pedido.getTotalItens().doubleValue();
        return true;
    }

    private View.OnClickListener onClickDataEntrega() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored delivery date is "yyyy-MM-dd" text, parsed to give the picker its
                // start value. DatePicker months are 0-based like Calendar's, so the picked month
                // goes straight into Calendar.set: March arrives as 2 and is written back as 03.
                // The time of day taken from getInstance is dropped by the format.
                showDatePickerDataEntrega(getActivity(), Util.toDate(pedido.getDataEntrega(), "yyyy-MM-dd"), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar c = Calendar.getInstance();
                        c.set(year, month, day);
                        pedido.setDataEntrega(Util.dateFormat("yyyy-MM-dd", c.getTime()));
                        mOnPedidoAlterado.onPedidoAlterado(pedido);
                    }
                });
            }
        };
    }

    private View.OnClickListener onClickCliente() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers two actions on the customer button. Switching customer starts
                // ClienteActivity for a result with operacao 1, answered in onActivityResult under
                // REQUEST_CODE_TELA_CLIENTE; viewing details starts ClienteDetalheActivity with
                // the current customer's code and expects nothing back. Returning true marks every
                // menu click as handled.
                PopupMenu popUp = new PopupMenu(getActivity(), view);
                Menu menu = popUp.getMenu();
                popUp.getMenuInflater().inflate(R.menu.menu_context_pedido_cliente, menu);
                popUp.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_context_pedido_cliente_trocarcliente:
                                Intent intent = new Intent(getActivity(), ClienteActivity.class);
                                intent.putExtra("operacao", 1);
                                startActivityForResult(intent, REQUEST_CODE_TELA_CLIENTE);
                                break;
                            case R.id.menu_context_pedido_cliente_verdetalhecliente:
                                // Reuses the intent variable declared in the first case; it is in
                                // scope across the switch but must be assigned here.
                                intent = new Intent(getActivity(), ClienteDetalheActivity.class);
                                intent.putExtra("codigoCliente", cliente.getCodigo());
                                startActivity(intent);
                                break;
                        }
                        return true;
                    }
                });
                popUp.show();
            }
        };
    }

    /* ###################################
     * Public Methods
     * ################################### */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TELA_CLIENTE:
                // Only a different customer triggers anything: the
                // product list is flagged for reload, and the host is told about the filter first
                // and then the customer. This fragment's cliente is not changed here.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Long codigoClienteSelecionado = data.getExtras().getLong("codigoCliente");
                        if (codigoClienteSelecionado != cliente.getCodigo()) {
                            filtroProduto.setRecarregaListaProduto(true);
                            mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);
                            mOnPedidoAlterado.onClienteAlterado(codigoClienteSelecionado);
                        }
                    }
                }
                break;
        }
    }

    /* ###################################
     * Private Methods
     * ################################### */

    // region -- POPULA COMPONENTES --

    private void populaComponentes() {
        // Unit and RCA do not depend on the customer; the address and cobrança loaders return
        // early without an order or customer, and the sale types come out empty without a
        // customer. The payment plan spinner is not loaded here; it receives its adapter when the
        // cobrança or delivery-type listener runs. recebeCliente calls this again, replacing every
        // adapter and listener.
        carregaSpinnerUnidade();
        carregaSpinnerRCA();
        carregaSpinnerEnderecoEntrega();
        carregaSpinnerTipoVenda();
        carregaSpinnerCobranca();
        carregaSpinnerTipoEntrega();
    }

    private void carregaSpinnerTipoVenda() {
        // Codes are compared as strings, so the adapter order is lexicographic, e.g. 1, 10, 11,
        // 14, 2, 20, 5, 7, 88, 99 when all are offered.
        this.tiposVendas = retornaTiposVenda();
        tipoVendaAdapterList = createTipoVendaAdapterList();
        tipoVendaAdapterList.sort(new Comparator<TipoVenda>() {
            @Override
            public int compare(TipoVenda tipoVenda, TipoVenda t1) {
                return tipoVenda.getCodigo().compareTo(t1.getCodigo());
            }
        });
        spTipoVenda.setAdapter(tipoVendaAdapterList);
        spTipoVenda.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Acts only when a tag is set and differs from the reported position. atualizaView
                // sets the tag to the matched index before setSelection so its own selection is
                // skipped, or to -1 so position 0 is applied as a user choice would be. A null
                // tag, as before the first atualizaView, ignores every selection.
                if (spTipoVenda.getTag() != null && (int) spTipoVenda.getTag() != i) {
                    spTipoVenda.setTag(i);
                    String tipoVendaAnterior = pedido.getCondicaoVenda();
                    TipoVenda tipoVendaSelecionada = (TipoVenda) adapterView.getSelectedItem();
                    // SE FOR O MESMO TIPO DE VENDA SELECIONADO, NÃO FAZ NADA
                    if (tipoVendaSelecionada.getCodigo().equals(tipoVendaAnterior)) {
                        return;
                    }
                    // selecionaTipoVenda changes the condição and may reset cobrança and plan;
                    // afterwards the filter takes the new condição and the product list is flagged
                    // for reload. Items are recalculated only for an order already saved (id above
                    // 0) that has items, through the four-argument recalculaItensPedido with null
                    // and false.
                    selecionaTipoVenda(tipoVendaSelecionada.getCodigo());
                    filtroProduto.setRecarregaListaProduto(true);
                    filtroProduto.setCondicaoVendaPedido(pedido.getCondicaoVenda());
                    if (pedido != null && pedido.getId() != null && pedido.getId() > 0L) {
                        List<PedidoItem> pedidoItems = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
                        if (pedidoItems != null && pedidoItems.size() > 0) {
                            PedidoBO pedidoBO = new PedidoBO();
                            pedidoBO.recalculaItensPedido(pedido, filtroProduto, null, false);
                        }
                    }
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // An empty condição sends the next atualizaView into its branch that picks a
                // default sale type.
                pedido.setCondicaoVenda("");
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private TipoVendaListSimpleAdapter createTipoVendaAdapterList() {
        return new TipoVendaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, tiposVendas);
    }

    private void selecionaTipoVenda(String tipoVendaSelecionda) {
        // Switches the condição and applies the defaults tied to special sale types: 5 takes the
        // bonificação cobrança and plan, 11 the troca cobrança with the bonificação plan, 10 the
        // transfer cobrança and plan, and 88 the customer's cobrança and plan, replaced by those
        // of the order typed in the number field if one is found. An empty constant means no
        // default, so the current value is kept. Leaving 5, 10, 11 or 88 for another type restores
        // the customer's cobrança and plan; moving between other types keeps them.
        String tipoVendaAnterior = pedido.getCondicaoVenda();
        pedido.setCondicaoVenda(tipoVendaSelecionda);
        if (tipoVendaSelecionda.equals("5")) {
            if (!ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO.equals("")) {
                pedido.setCodigoCobranca(ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO);
                // Each cobrança assignment is followed by pedidoAceitaBoleto so the order's boleto
                // flag matches the cobrança just set.
                pedidoAceitaBoleto(ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO, pedido);
            }
            if (!ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO.equals("")) {
                pedido.setCodigoPlanoPagamento(ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO);
            }
        } else if (tipoVendaSelecionda.equals("11")) {
            if (!ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA.equals("")) {
                pedido.setCodigoCobranca(ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA);
                pedidoAceitaBoleto(ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA, pedido);
            }
            if (!ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO.equals("")) {
                pedido.setCodigoPlanoPagamento(ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO);
            }
        } else if (tipoVendaSelecionda.equals("10")) {
            if (!ConstantesParametros.COBRANCA_PADRAO_TRANSF.equals("")) {
                pedido.setCodigoCobranca(ConstantesParametros.COBRANCA_PADRAO_TRANSF);
                pedidoAceitaBoleto(ConstantesParametros.COBRANCA_PADRAO_TRANSF, pedido);
            }
            if (!ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF.equals("")) {
                pedido.setCodigoPlanoPagamento(ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF);
            }
        } else if (tipoVendaSelecionda.equals("88")) {
            pedido.setCodigoCobranca(cliente.getCodigoCobranca());
            pedidoAceitaBoleto(cliente.getCodigoCobranca(), pedido);
            pedido.setCodigoPlanoPagamento(cliente.getCodigoPlanoPagamento());
            if (!edNumeroPedidoVenda.getText().toString().trim().equals("")) {
                carregaCobrancaPlanoPagamentoPedidoVenda(edNumeroPedidoVenda.getText().toString().trim());
            }
        } else if ((tipoVendaAnterior != null && (tipoVendaAnterior.equals("5") || tipoVendaAnterior.equals("10") || tipoVendaAnterior.equals("88") || tipoVendaAnterior.equals("11")))) {
            pedido.setCodigoCobranca(cliente.getCodigoCobranca());
            pedidoAceitaBoleto(cliente.getCodigoCobranca(), pedido);
            pedido.setCodigoPlanoPagamento(cliente.getCodigoPlanoPagamento());
        }
        // Reloaded last because the special default cobranças stay in the list only for their own
        // condição, and the reload also moves the order to the first listed cobrança when its code
        // is no longer offered.
        carregaSpinnerCobranca();
    }

    private void carregaCobrancaPlanoPagamentoPedidoVenda(String codigoPedidoERP) {
        // The text is matched against the CodigoPedidoRCA column of local orders. Only a record
        // with id above 0 and a positive CodigoPedidoRCA is used; otherwise the order keeps its
        // cobrança and plan. E.g. typing 57 copies the cobrança and plan of the local order whose
        // CodigoPedidoRCA is 57.
        PedidoBO pedidoBO = new PedidoBO();
        Pedido pedidoERP = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.CodigoPedidoRCA, codigoPedidoERP);
        if (pedidoERP != null && pedidoERP.getId() > 0L && pedidoERP.getCodigoPedidoRCA() != null && pedidoERP.getCodigoPedidoRCA() > 0L) {
            this.pedido.setCodigoCobranca(pedidoERP.getCodigoCobranca());
            pedidoAceitaBoleto(pedidoERP.getCodigoCobranca(), pedido);
            this.pedido.setCodigoPlanoPagamento(pedidoERP.getCodigoPlanoPagamento());
        }
    }

    private void carregaSpinnerTipoEntrega() {
        tipos = retornaTiposEntrega();
        // String comparison orders the three codes as B, F, R, regardless of the order
        // retornaTiposEntrega built them in.
        tipoEntregaAdapterList = createTipoEntregaAdapterList();
        tipoEntregaAdapterList.sort(new Comparator<TipoEntrega>() {
            @Override
            public int compare(TipoEntrega tipoEntrega, TipoEntrega t1) {
                return tipoEntrega.getCodigo().compareTo(t1.getCodigo());
            }
        });
        spTipoEntrega.setAdapter(tipoEntregaAdapterList);
        spTipoEntrega.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same tag rule as the sale type spinner. The new code is written into the order
                // before comparing, so the comparison uses the value read just before. A real
                // change flags a product reload, updates the filter, recalculates the items of a
                // saved order that has any, and reloads the payment plans, which
                // carregaSpinnerPlanoPagamento filters by pedido.getOrigemPedido().
                if (spTipoEntrega.getTag() != null && (int) spTipoEntrega.getTag() != i) {
                    spTipoEntrega.setTag(i);
                    TipoEntrega tipoEntregaSelecionada = (TipoEntrega) adapterView.getSelectedItem();
                    String tipoEntregaAnterior = pedido.getOrigemPedido();
                    pedido.setOrigemPedido(tipoEntregaSelecionada.getCodigo());
                    // SÓ RECALCULA SE O TIPO DE ENTREGA MUDOU
                    if (!tipoEntregaSelecionada.getCodigo().equals(tipoEntregaAnterior)) {
                        filtroProduto.setRecarregaListaProduto(true);
                        filtroProduto.setTipoEntregaPedido(tipoEntregaSelecionada.getCodigo());
                        if (pedido != null && pedido.getId() != null && pedido.getId() > 0L) {
                            List<PedidoItem> pedidoItems = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
                            if (pedidoItems != null && pedidoItems.size() > 0) {
                                PedidoBO pedidoBO = new PedidoBO();
                                pedidoBO.recalculaItensPedido(pedido, filtroProduto);
                            }
                        }

                        // Plans are reloaded only when the order's cobrança exists locally with a
                        // non-empty code. A cobrança with CobrancaPlanoPagamento links passes its
                        // own code to the plan query, one without links passes an empty code;
                        // selecionaPlanoPagamento(true) then keeps the order's plan if still
                        // offered, else moves to the first.
                        CobrancaBO cobrancaBO = new CobrancaBO();
                        Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());
                        if (cobranca != null && cobranca.getCodigo() != null && !cobranca.getCodigo().equals("")) {
                            CobrancaPlanoPagamentoBO cobrancaPlanoPagamentoBO = new CobrancaPlanoPagamentoBO();
                            List<CobrancaPlanoPagamento> cobrancaPlanoPagamentos =
                                    cobrancaPlanoPagamentoBO.procurarCobrancaPlanoPagamentoPorCodigoCobranca(cobranca.getCodigo());
                            if (cobrancaPlanoPagamentos != null && !cobrancaPlanoPagamentos.isEmpty()) {
                                carregaSpinnerPlanoPagamento(cobranca.getCodigo(), cobranca.getAceitaBoleto());
                                selecionaPlanoPagamento(true);
                            } else {
                                carregaSpinnerPlanoPagamento("", cobranca.getAceitaBoleto());
                                selecionaPlanoPagamento(true);
                            }
                        }
                    }

                    // The host is told on every handled selection, even when the delivery type did
                    // not change.
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // No selection falls back to "F", then reloads the payment plans the same way as a
                // real change.
                pedido.setOrigemPedido("F");
                mOnPedidoAlterado.onPedidoAlterado(pedido);

                CobrancaBO cobrancaBO = new CobrancaBO();
                Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());
                if (cobranca != null && cobranca.getCodigo() != null && !cobranca.getCodigo().equals("")) {
                    CobrancaPlanoPagamentoBO cobrancaPlanoPagamentoBO = new CobrancaPlanoPagamentoBO();
                    List<CobrancaPlanoPagamento> cobrancaPlanoPagamentos =
                            cobrancaPlanoPagamentoBO.procurarCobrancaPlanoPagamentoPorCodigoCobranca(cobranca.getCodigo());
                    if (cobrancaPlanoPagamentos != null && !cobrancaPlanoPagamentos.isEmpty()) {
                        carregaSpinnerPlanoPagamento(cobranca.getCodigo(), cobranca.getAceitaBoleto());
                        selecionaPlanoPagamento(true);
                    } else {
                        carregaSpinnerPlanoPagamento("", cobranca.getAceitaBoleto());
                        selecionaPlanoPagamento(true);
                    }
                }
            }
        });
    }

    private TipoEntregaListSimpleAdapter createTipoEntregaAdapterList() {
        return new TipoEntregaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, tipos);
    }

    public ArrayList<TipoVenda> retornaTiposVenda() {
        // Builds the sale types offered to the current customer. The customer counts as blocked
        // when Bloqueio is "S" and PERMITE_VENDA_CLIENTE_BLOQUEADO is "N", when BloqueadoSEFAZ is
        // "S", or when BLOQUEIA_PEDIDO_CLIENTE_VENCIDO is "S" and the largest overdue days exceed
        // MAXIMO_DIAS_VENDA_CLIENTE_DEBITO; a blocked customer gets 2 only. atualizaView repeats
        // these checks to choose a default condição, so the two must stay alike.
        ArrayList<TipoVenda> arrayList = new ArrayList<>();
        // Without a customer the spinner gets an empty list and none of the parameter checks below
        // run.
        if (cliente == null) {
            return arrayList;
        }
        boolean clienteBloqueado = false;

        if (cliente.getBloqueio() != null && cliente.getBloqueio().equals("S")) {
            if (ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO != null && ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO.equals("N")) {
                clienteBloqueado = true;
            }
        }

        if (!clienteBloqueado) {
            if (cliente.getBloqueadoSEFAZ() != null && cliente.getBloqueadoSEFAZ().equals("S")) {
                clienteBloqueado = true;
            }
        }

        if (ConstantesParametros.BLOQUEIA_PEDIDO_CLIENTE_VENCIDO.equals("S") && !clienteBloqueado) {
            Long maximoDiasVencidos = new TituloBO().procurarQuantidadeMaximaDiasVencidos(cliente.getCodigo());
            // With MAXIMO_DIAS_VENDA_CLIENTE_DEBITO at 30, a title 45 days overdue blocks the
            // customer, one at 30 days does not, and 0 never blocks.
            if (maximoDiasVencidos > 0L && maximoDiasVencidos > ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO) {
                clienteBloqueado = true;
            }
        }

        if (clienteBloqueado) {
            arrayList.add(new TipoVenda("2", "Orçamento"));
        } else {
            // Every other type is added only when the customer's matching CondVenda flag is "S"; 2
            // is always added for an unblocked customer, and 14 also needs the current profile
            // sigla to be PRONTA_ENTREGA.
            if (new UsuarioBO().getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.PRONTA_ENTREGA.getSigla()) && cliente != null && cliente.getCondVenda14() != null && cliente.getCondVenda14().equals("S")) {
                arrayList.add(new TipoVenda("14", "Pronta entrega"));
            }
            if (cliente != null && cliente.getCondVenda1() != null && cliente.getCondVenda1().equals("S")) {
                arrayList.add(new TipoVenda("1", "Venda Normal"));
            }
            arrayList.add(new TipoVenda("2", "Orçamento"));
            if (cliente != null && cliente.getCondVenda5() != null && cliente.getCondVenda5().equals("S")) {
                arrayList.add(new TipoVenda("5", "Bonificação"));
            }
            // Validar se utiliza Venda Assistida
            if (ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {
                // 7 needs three "S" values: FIL_UTILIZAVENDAASSISTIDA, the customer's CondVenda7
                // and the user profile's CondVenda7, where a null profile flag counts as "N".
                // Without a user or a profile with a positive id it is not offered.
                if (cliente != null && cliente.getCondVenda7() != null && cliente.getCondVenda7().equals("S")) {
                    boolean exibirVendaAssistida = false;
                    if (usuario == null) {
                        usuario = new UsuarioBO().procurarPrimeiro();
                    }
                    if (usuario != null) {
                        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
                        PerfilUsuario perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, "" + usuario.getIdPerfil());
                        if (perfilUsuarioBO.hasValue(perfilUsuario) &&
                                perfilUsuario.getIdPerfilUsuario() != null &&
                                perfilUsuario.getIdPerfilUsuario() > 0L) {
                            String condVenda7 = Util.coalesce(perfilUsuario.getCondVenda7(), "N");
                            exibirVendaAssistida = condVenda7.equals("S");
                        }
                        if (exibirVendaAssistida) {
                            arrayList.add(new TipoVenda("7", "Venda Assistida"));
                        }
                    }
                }
            }
            if (cliente != null && cliente.getCondVenda20() != null && cliente.getCondVenda20().equals("S")) {
                arrayList.add(new TipoVenda("20", "Venda Consignada"));
            }
            if (cliente != null && cliente.getCondVenda99() != null && cliente.getCondVenda99().equals("S")) {
                arrayList.add(new TipoVenda("99", "Indenização / Troca"));
            }
            if (cliente != null && cliente.getCondVenda10() != null && cliente.getCondVenda10().equals("S")) {
                arrayList.add(new TipoVenda("10", "Transferência entre Filiais"));
            }
            if (cliente != null && cliente.getCondVenda11() != null && cliente.getCondVenda11().equals("S")) {
                arrayList.add(new TipoVenda("11", "Troca / Indenização"));
            }
        }
        // Added after the blocked check, so a blocked customer can get 88 next to 2.
        if (ConstantesParametros.USA_PEDIDO_COMPLEMENTAR.equals("S")) {
            arrayList.add(new TipoVenda("88", "Pedido Complementar"));
        }
        // OBRIGA COMPLEMENTAR PEDIDO DIA?
        if (ConstantesParametros.OBRIGA_COMPLEMENTAR_PEDIDO_DIA.equals("S")) {
            // When the customer already has orders in this order's unit with situação LIBERADO,
            // BLOQUEADO or PENDENTE, everything else is dropped and only 88 remains, e.g. [1, 2,
            // 5, 88] becomes [88]. This branch reads pedido, so an order must be set.
            PedidoBO pedidoBO = new PedidoBO();
            List<Pedido> pedidos = pedidoBO.procurarPedidoPorCodigoClientePorUnidadePorSituacaoIn(
                    pedido.getCodigoCliente(),
                    pedido.getCodigoUnidade(),
                    SituacaoPedido.LIBERADO.getSituacao(),
                    SituacaoPedido.BLOQUEADO.getSituacao(),
                    SituacaoPedido.PENDENTE.getSituacao());
            if (pedidos != null && !pedidos.isEmpty()) {
                arrayList.clear();
                arrayList.add(new TipoVenda("88", "Pedido Complementar"));
            }
        }
        // The profile filter runs last; it has no flag for 20 or 88, so those two always survive
        // it.
        arrayList = filtrarTipoVendaPerfilUsuario(arrayList);
        return arrayList;
    }

    private ArrayList<TipoVenda> filtrarTipoVendaPerfilUsuario(ArrayList<TipoVenda> arrayList) {
        // Removes each code whose flag on the user's profile is exactly "N"; null or any other
        // value keeps it. Without a user, or a profile with a positive id, the list comes back
        // unchanged. E.g. [1, 2, 5, 88] with profile CondVenda5 "N" and the others "S" gives [1,
        // 2, 88].
        if (arrayList == null || arrayList.isEmpty()) {
            return arrayList;
        }
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) {
                return arrayList;
            }
        }
        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
        PerfilUsuario perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, "" + usuario.getIdPerfil());
        if (perfilUsuario != null && perfilUsuario.getIdPerfilUsuario() != null && perfilUsuario.getIdPerfilUsuario() > 0L) {
            if (perfilUsuario.getCondVenda2() != null && perfilUsuario.getCondVenda2().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("2")).toList();
            }
            if (perfilUsuario.getCondVenda14() != null && perfilUsuario.getCondVenda14().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("14")).toList();
            }
            if (perfilUsuario.getCondVenda1() != null && perfilUsuario.getCondVenda1().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("1")).toList();
            }
            if (perfilUsuario.getCondVenda2() != null && perfilUsuario.getCondVenda2().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("2")).toList();
            }
            if (perfilUsuario.getCondVenda5() != null && perfilUsuario.getCondVenda5().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("5")).toList();
            }
            if (perfilUsuario.getCondVenda7() != null && perfilUsuario.getCondVenda7().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("7")).toList();
            }
            if (perfilUsuario.getCondVenda99() != null && perfilUsuario.getCondVenda99().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("99")).toList();
            }
            if (perfilUsuario.getCondVenda10() != null && perfilUsuario.getCondVenda10().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("10")).toList();
            }
            if (perfilUsuario.getCondVenda13() != null && perfilUsuario.getCondVenda13().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("13")).toList();
            }
            if (perfilUsuario.getCondVenda9() != null && perfilUsuario.getCondVenda9().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("9")).toList();
            }
            if (perfilUsuario.getCondVenda11() != null && perfilUsuario.getCondVenda11().equals("N")) {
                arrayList = (ArrayList<TipoVenda>) Stream.of(arrayList).filter(tipoVenda -> !tipoVenda.getCodigo().equals("11")).toList();
            }
        }
        return arrayList;
    }

    private ArrayList<TipoEntrega> retornaTiposEntrega() {
        // Offers the three delivery origins F, R and B, minus those the profile marks "N" in
        // ForcaVenda, BalcaoReserva or Balcao respectively.
        ArrayList<TipoEntrega> arrayList = new ArrayList<>();
        arrayList.add(new TipoEntrega("F", "Força de Vendas"));
        arrayList.add(new TipoEntrega("R", "Balcão Reserva"));
        arrayList.add(new TipoEntrega("B", "Balcão"));
        arrayList = filtrarTipoEntregaPerfilUsuario(arrayList);
        return arrayList;
    }

    private ArrayList<TipoEntrega> filtrarTipoEntregaPerfilUsuario(ArrayList<TipoEntrega> arrayList) {
        // Same pattern as the sale type filter: only an exact "N" removes a code, and a missing
        // user or profile leaves all three.
        if (arrayList == null || arrayList.isEmpty()) {
            return arrayList;
        }
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) {
                return arrayList;
            }
        }
        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
        PerfilUsuario perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, "" + usuario.getIdPerfil());
        if (perfilUsuario != null && perfilUsuario.getIdPerfilUsuario() != null && perfilUsuario.getIdPerfilUsuario() > 0L) {
            if (perfilUsuario.getForcaVenda() != null && perfilUsuario.getForcaVenda().equals("N")) {
                arrayList = (ArrayList<TipoEntrega>) Stream.of(arrayList).filter(tipoEntrega -> !tipoEntrega.getCodigo().equals("F")).toList();
            }
            if (perfilUsuario.getBalcaoReserva() != null && perfilUsuario.getBalcaoReserva().equals("N")) {
                arrayList = (ArrayList<TipoEntrega>) Stream.of(arrayList).filter(tipoEntrega -> !tipoEntrega.getCodigo().equals("R")).toList();
            }
            if (perfilUsuario.getBalcao() != null && perfilUsuario.getBalcao().equals("N")) {
                arrayList = (ArrayList<TipoEntrega>) Stream.of(arrayList).filter(tipoEntrega -> !tipoEntrega.getCodigo().equals("B")).toList();
            }
        }
        return arrayList;
    }

    private void carregaSpinnerPlanoPagamento(String codigoCobranca, String aceitaBoleto) {
        // Needs a user; without one the method returns and the spinner keeps whatever adapter it
        // had. Plans are queried by customer, RCA, cobrança code, boleto flag, customer activity,
        // user, delivery origin and unit. The default bonificação plan is then dropped unless
        // condição is 5 or 11, and the default transfer plan unless it is 10; an empty constant
        // drops nothing. Adapter and listener are replaced on every call.
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) { return; }
        }
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        planoPagamentos = new ArrayList<PlanoPagamento>(planoPagamentoBO.procurarTodosPorClienteCodigoPorCodigoRCAPorCodigoCobrancaPorCobrancaAceitaBoletoPorCodigoAtividadeCliente (
                cliente.getCodigo(),
                usuario.getCodigoRCA(),
                codigoCobranca,
                aceitaBoleto,
                cliente.getCodigoAtividade(),
                usuario.getIdUsuario(),
                pedido.getOrigemPedido(),
                pedido.getCodigoUnidade()));

        // EXCLUI O PLANO PADRÃO DE BONIFICAÇÃO DA RELAÇÃO DE PLANOS?
        if (pedido.getCondicaoVenda() != null  && (pedido.getCondicaoVenda().equals("5") || pedido.getCondicaoVenda().equals("11"))) {
        } else {
            if (!ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO.equals("")) {
                planoPagamentos = (ArrayList<PlanoPagamento>) Stream.of(planoPagamentos).filter(pp -> !pp.getCodigo().equals(ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO)).toList();
            }
        }

        // EXCLUI O PLANO PADRÃO DE TRANSFERÊNCIA DA RELAÇÃO DE PLANOS?
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("10")) {
        } else {
            if (!ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF.equals("")) {
                planoPagamentos = (ArrayList<PlanoPagamento>) Stream.of(planoPagamentos).filter(pp -> !pp.getCodigo().equals(ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF)).toList();
            }
        }

        planoPagamentoListSimpleAdapter = createPlanoPagamentoListSimpleAdapter();
        spPlanoPagamento.setAdapter(planoPagamentoListSimpleAdapter);
        spPlanoPagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Same tag rule as the other spinners, but here the tag is updated only in
                // procedeEventoPlanoPagamentoSelecionado, so a choice the user declines leaves the
                // tag on the earlier position. An order with a null plan code, or reselecting the
                // order's current plan, changes nothing.
                if (spPlanoPagamento.getTag() != null && (int) spPlanoPagamento.getTag() != i) {
                    final PlanoPagamento planoPagamentoSelecionado = (PlanoPagamento) adapterView.getSelectedItem();
                    String codigoPlanoPagamentoAnterior = pedido.getCodigoPlanoPagamento();
                    if (codigoPlanoPagamentoAnterior == null) {
                        return;
                    }
                    if (!pedido.getCodigoPlanoPagamento().equals(planoPagamentoSelecionado.getCodigo())) {
                        // A restricted plan first writes its restrictions into filtroProduto,
                        // since the item check looks products up through that filter. If some item
                        // falls outside, the user confirms: yes deletes those items and goes on;
                        // no clears the five restriction fields and selecionaPlanoPagamento(false)
                        // returns the spinner to the order's plan with its index as tag, so that
                        // reselection is ignored.
                        if (verificaPlanoPagamentoComRestricao(planoPagamentoSelecionado)) {
                            aplicaRestricaoPlanoPagamentoFiltroProduto(planoPagamentoSelecionado);

                            if (verificaProdutosIncluidosComRestricaoPlanoPagamento(planoPagamentoSelecionado)) {
                                ((GenericActivity)getActivity()).showQuestionDialog(getString(R.string.aviso),
                                        getString (R.string.deseja_realmente_seleciona_plano_pagamento_produtos_incompativeis),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                excluirProdutosIncluidosComRestricaoPlanoPagamento(planoPagamentoSelecionado);
                                                preProcedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i);
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                filtroProduto.setCodigosFornecedoresRestricaoPlanoPagamento("");
                                                filtroProduto.setCodigosDepartamentosRestricaoPlanoPagamento("");
                                                filtroProduto.setCodigosSecoesRestricaoPlanoPagamento("");
                                                filtroProduto.setCodigosCategoriasRestricaoPlanoPagamento("");
                                                filtroProduto.setCodigosSubCategoriasRestricaoPlanoPagamento("");
                                                selecionaPlanoPagamento(false);
                                            }
                                        });
                                return;
                            }
                        }

                        preProcedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // With no plan the order's plan code is cleared, the host told, and the shared
                // Global.produtos and Global.mixProdutos are set to null.
                pedido.setCodigoPlanoPagamento("");
                mOnPedidoAlterado.onPedidoAlterado(pedido);
                Global.produtos = null;
                Global.mixProdutos = null;
            }
        });
    }

    private PlanoPagamentoListSimpleAdapter createPlanoPagamentoListSimpleAdapter() {
        return new PlanoPagamentoListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, planoPagamentos);
    }

    private boolean verificaPlanoPagamentoComRestricao(PlanoPagamento planoPagamentoSelecionado) {
        // Only plans with TipoPrazo "G" can be restricted. Their RestricaoPlanoPagamento rows
        // count only when the type is FO, DP, SE, CA or SB, the five kinds
        // aplicaRestricaoPlanoPagamentoFiltroProduto turns into filter fields; rows of other
        // types, or none, give false.
        if (planoPagamentoSelecionado.getTipoPrazo() != null && planoPagamentoSelecionado.getTipoPrazo().equals("G")) {
            RestricaoPlanoPagamentoBO restricaoPlanoPagamentoBO = new RestricaoPlanoPagamentoBO();
            List<RestricaoPlanoPagamento> listaRestricoesPlanoPagamento =
                    restricaoPlanoPagamentoBO.procurarTodosPorColunaEqWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamentoSelecionado.getCodigo(), new Property[]{RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento});
            List<RestricaoPlanoPagamento> listaRestricoesPlanoPagamentoFiltradas = Stream.of(listaRestricoesPlanoPagamento).filter(restricaoPlanoPagamento ->
                    restricaoPlanoPagamento.getTipoRestricaoPlanoPagamento() != null
                    && (restricaoPlanoPagamento.getTipoRestricaoPlanoPagamento().equals("FO") ||
                    restricaoPlanoPagamento.getTipoRestricaoPlanoPagamento().equals("DP") ||
                    restricaoPlanoPagamento.getTipoRestricaoPlanoPagamento().equals("SE") ||
                    restricaoPlanoPagamento.getTipoRestricaoPlanoPagamento().equals("CA") ||
                    restricaoPlanoPagamento.getTipoRestricaoPlanoPagamento().equals("SB") )).toList();
            if (listaRestricoesPlanoPagamentoFiltradas != null && listaRestricoesPlanoPagamentoFiltradas.size() > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean verificaProdutosIncluidosComRestricaoPlanoPagamento(PlanoPagamento planoPagamentoSelecionado) {
        // Each item is looked up through ProdutoBO with the order's unit, its product code and the
        // current filtroProduto, which must already hold the new plan's restrictions. An item that
        // yields no bean or a blank code lies outside the filter, and the first one found returns
        // true. An order without items gives false.
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();
        List<PedidoItem> listaPedidoItem = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (listaPedidoItem != null && listaPedidoItem.size() > 0) {
            for (PedidoItem pedidoItem : listaPedidoItem) {
                ProdutoBean produtoBean =
                        produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), pedidoItem.getCodigoProduto(), filtroProduto);
                // Produto fora do filtro de restrição do plano de pagamento
                if ( !(produtoBean != null && (produtoBean.getCodigo() != null && !produtoBean.getCodigo().trim().equals("")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void excluirProdutosIncluidosComRestricaoPlanoPagamento(PlanoPagamento planoPagamentoSelecionado) {
        // Same test as verificaProdutosIncluidosComRestricaoPlanoPagamento, applied to every item;
        // each failing item is removed through PedidoBO.excluirItem and the others stay.
        PedidoBO pedidoBO = new PedidoBO();
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();
        List<PedidoItem> listaPedidoItem = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (listaPedidoItem != null && listaPedidoItem.size() > 0) {
            for (PedidoItem pedidoItem : listaPedidoItem) {
                ProdutoBean produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), pedidoItem.getCodigoProduto(), filtroProduto);
                // Produto fora do filtro de restrição do plano de pagamento: exclui o item do pedido
                if ( !(produtoBean != null && (produtoBean.getCodigo() != null && !produtoBean.getCodigo().trim().equals("")))) {
                    pedidoBO.excluirItem(pedido, pedidoItem);
                }
            }
        }
    }

    private void aplicaRestricaoPlanoPagamentoFiltroProduto(PlanoPagamento planoPagamentoSelecionado) {
        // The five restriction fields are cleared first, so a plan without restrictions, or one
        // whose TipoPrazo isn't "G", leaves no codes from a previous plan. For each kind the rows
        // of that type are read, their ValorRestricao collected and passed to Util.retornaIn with
        // true; a kind with no rows keeps "". E.g. two FO rows with values 10 and 22 fill only the
        // supplier field, from the list [10, 22].
        filtroProduto.setCodigosFornecedoresRestricaoPlanoPagamento("");
        filtroProduto.setCodigosDepartamentosRestricaoPlanoPagamento("");
        filtroProduto.setCodigosSecoesRestricaoPlanoPagamento("");
        filtroProduto.setCodigosCategoriasRestricaoPlanoPagamento("");
        filtroProduto.setCodigosSubCategoriasRestricaoPlanoPagamento("");
        if (planoPagamentoSelecionado.getTipoPrazo() != null && planoPagamentoSelecionado.getTipoPrazo().equals("G")) {
            RestricaoPlanoPagamentoBO restricaoPlanoPagamentoBO = new RestricaoPlanoPagamentoBO();
            // Fornecedor
            List<RestricaoPlanoPagamento> listaRestricoesPlanoPagamento_FO =
                    restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(
                            RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento,
                            planoPagamentoSelecionado.getCodigo(),
                            RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento,
                            "FO",
                            new Property[0]);
            if (listaRestricoesPlanoPagamento_FO != null && listaRestricoesPlanoPagamento_FO.size() > 0) {
                List<String> listaCodigosFornecedores = new ArrayList<>();
                for (RestricaoPlanoPagamento restricaoPlanoPagamento : listaRestricoesPlanoPagamento_FO) {
                    listaCodigosFornecedores.add(restricaoPlanoPagamento.getValorRestricao());
                }
                filtroProduto.setCodigosFornecedoresRestricaoPlanoPagamento(Util.retornaIn(listaCodigosFornecedores.toArray(new String[0]), true));
            }
            // Departamento
            List<RestricaoPlanoPagamento> listaRestricoesPlanoPagamento_DP =
                    restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(
                            RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento,
                            planoPagamentoSelecionado.getCodigo(),
                            RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento,
                            "DP",
                            new Property[0]);
            if (listaRestricoesPlanoPagamento_DP != null && listaRestricoesPlanoPagamento_DP.size() > 0) {
                List<String> listaCodigosDepartamentos = new ArrayList<>();
                for (RestricaoPlanoPagamento restricaoPlanoPagamento : listaRestricoesPlanoPagamento_DP) {
                    listaCodigosDepartamentos.add(restricaoPlanoPagamento.getValorRestricao());
                }
                filtroProduto.setCodigosDepartamentosRestricaoPlanoPagamento(Util.retornaIn(listaCodigosDepartamentos.toArray(new String[0]), true));
            }
            // Secao
            List<RestricaoPlanoPagamento> listaRestricoesPlanoPagamento_SE =
                    restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(
                            RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento,
                            planoPagamentoSelecionado.getCodigo(),
                            RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento,
                            "SE",
                            new Property[0]);
            if (listaRestricoesPlanoPagamento_SE != null && listaRestricoesPlanoPagamento_SE.size() > 0) {
                List<String> listaCodigosSecoes = new ArrayList<>();
                for (RestricaoPlanoPagamento restricaoPlanoPagamento : listaRestricoesPlanoPagamento_SE) {
                    listaCodigosSecoes.add(restricaoPlanoPagamento.getValorRestricao());
                }
                filtroProduto.setCodigosSecoesRestricaoPlanoPagamento(Util.retornaIn(listaCodigosSecoes.toArray(new String[0]), true));
            }
            // Categoria
            List<RestricaoPlanoPagamento> listaRestricoesPlanoPagamento_CA =
                    restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(
                            RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento,
                            planoPagamentoSelecionado.getCodigo(),
                            RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento,
                            "CA",
                            new Property[0]);
            if (listaRestricoesPlanoPagamento_CA != null && listaRestricoesPlanoPagamento_CA.size() > 0) {
                List<String> listaCodigosCategorias = new ArrayList<>();
                for (RestricaoPlanoPagamento restricaoPlanoPagamento : listaRestricoesPlanoPagamento_CA) {
                    listaCodigosCategorias.add(restricaoPlanoPagamento.getValorRestricao());
                }
                filtroProduto.setCodigosCategoriasRestricaoPlanoPagamento(Util.retornaIn(listaCodigosCategorias.toArray(new String[0]), true));
            }
            // SubCategoria
            List<RestricaoPlanoPagamento> listaRestricoesPlanoPagamento_SB =
                    restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(
                            RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento,
                            planoPagamentoSelecionado.getCodigo(),
                            RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento,
                            "SB",
                            new Property[0]);
            if (listaRestricoesPlanoPagamento_SB != null && listaRestricoesPlanoPagamento_SB.size() > 0) {
                List<String> listaCodigosSubCategorias = new ArrayList<>();
                for (RestricaoPlanoPagamento restricaoPlanoPagamento : listaRestricoesPlanoPagamento_SB) {
                    listaCodigosSubCategorias.add(restricaoPlanoPagamento.getValorRestricao());
                }
                filtroProduto.setCodigosSubCategoriasRestricaoPlanoPagamento(Util.retornaIn(listaCodigosSubCategorias.toArray(new String[0]), true));
            }
        }
    }

    private void preProcedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamentoSelecionado, int i) {
        // Decides how existing items are repriced for the new plan. After applying the
        // restrictions it looks up the order's current plan: when Util.primeiroMaior reports the
        // previous AcrescimoDescontoMaximo as the larger, or PedidoBO finds an item priced lower
        // under the new plan, and the order has items, OPERACAO_PLANO_PAGAMENTO_ALTERADO "M" keeps
        // prices, "R" recalculates with acréscimo and any other value asks the user. Otherwise it
        // recalculates with acréscimo directly. Every path passes forcaAlteracao true.
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        aplicaRestricaoPlanoPagamentoFiltroProduto(planoPagamentoSelecionado);
        if (!pedido.getCodigoPlanoPagamento().equals("")) {
            PlanoPagamento planoPagamentoAnterior = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());
            if (planoPagamentoBO.hasValue(planoPagamentoAnterior)) {
/*
                SE: O PMV ANTERIOR FOR MAIOR
                OU EXISTIR ALGUM ITEM NO PV QUE O PREÇO COM (A VISTA + ACRESCIMO + %FRETE + PREÇOFRETE) SEJA MENOR QUE O PREÇO DE VENDA DO PV
*/
                PedidoBO pedidoBO = new PedidoBO();
                if (
                    Util.primeiroMaior(planoPagamentoAnterior.getAcrescimoDescontoMaximo(), planoPagamentoSelecionado.getAcrescimoDescontoMaximo())
                    || pedidoBO.existePedidoItemPrecoMenorPorPlanoNovo(pedido, planoPagamentoSelecionado, filtroProduto))
                {

                    // Only an order that already has items is given the keep-or-recalculate
                    // choice; with none, the code falls through to the direct call below.
                    long quantidadeItens = pedidoBO.retornaQuantidadeItens(pedido);
                    if (quantidadeItens > 0l) {

                        //Pergunta se deseja manter o preço, usando os %.

                        if (ConstantesParametros.OPERACAO_PLANO_PAGAMENTO_ALTERADO.equals("M")) {
                            procedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i, false, true);
                        } else if (ConstantesParametros.OPERACAO_PLANO_PAGAMENTO_ALTERADO.equals("R")) {
                            procedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i, true, true);
                        } else {
                            ((GenericActivity) getActivity()).showQuestionDialog(getString(R.string.aviso),
                                    getString(R.string.deseja_manter_preco_produtos_recalcular),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            procedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i, false, true);
                                        }
                                    }, R.string.manter,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            procedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i, true, true);
                                        }
                                    }, R.string.recalcular);
                            return;
                        }
                        return;

                    }
                }
                procedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i, true, true);
                return;
            }
        }
    }

    private void procedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamentoSelecionado, int i) {
        // Two-argument form: it recalculates through recalculaItensPedido only when
        // AcrescimoDescontoMaximo differs, and sets the new plan code on the order before that
        // call. The common tail after the check matches the four-argument form.
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        if (!pedido.getCodigoPlanoPagamento().equals("")) {
            PlanoPagamento planoPagamentoAnterior = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());
            if (planoPagamentoBO.hasValue(planoPagamentoAnterior)) {
                // VERDADEIRO PARA CASO EM QUE O PERCENTUAL DE DESCONTO NO PV DO PLANO DE PAGAMENTO ANTERIOR SEJA DIFERENTE DO PERCENTUAL DE DESCONTO NO APLICADO AO PV DO PLANO DE PAGAMENTO ATUAL,
                if (!Util.iguais(planoPagamentoAnterior.getAcrescimoDescontoMaximo(), planoPagamentoSelecionado.getAcrescimoDescontoMaximo())) {
                    filtroProduto.setCodigoPlanoPagamento(planoPagamentoSelecionado.getCodigo());
                    if (pedido != null && pedido.getId() != null && pedido.getId() > 0L) {
                        List<PedidoItem> listaPedidoItem = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
                        if (listaPedidoItem != null && listaPedidoItem.size() > 0) {
                            PedidoBO pedidoBO = new PedidoBO();
                            pedido.setCodigoPlanoPagamento(planoPagamentoSelecionado.getCodigo());
                            pedidoBO.recalculaItensPedido(pedido, filtroProduto);
                        }
                    }
                }
            }
        }
        filtroProduto.setRecarregaListaProduto(true);
        mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);
        spPlanoPagamento.setTag(i);
        pedido.setCodigoPlanoPagamento(planoPagamentoSelecionado.getCodigo());
        mOnPedidoAlterado.onPedidoAlterado(pedido);
        Global.produtos = null;
        Global.mixProdutos = null;
    }

    private void procedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamentoSelecionado, int i, boolean recalculaComAcrescimo) {
        // Same as the four-argument form with forcaAlteracao false, so items are repriced only
        // when AcrescimoDescontoMaximo differs between the two plans.
        procedeEventoPlanoPagamentoSelecionado(planoPagamentoSelecionado, i, recalculaComAcrescimo, false);
    }

    private void procedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamentoSelecionado, int i, boolean recalculaComAcrescimo, boolean forcaAlteracao) {
        // When the order's previous plan is found and AcrescimoDescontoMaximo differs or
        // forcaAlteracao is set, the filter takes the new plan code first and a saved order with
        // items is recalculated, keeping acréscimo or keeping price; the order still carries the
        // old plan code during that call. Then in every case the product list is flagged, filter
        // and order reported, the tag takes the new position so the selection is not handled
        // twice, and the Global product caches are cleared.
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        if (!pedido.getCodigoPlanoPagamento().equals("")) {
            PlanoPagamento planoPagamentoAnterior = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());
            if (planoPagamentoBO.hasValue(planoPagamentoAnterior)) {
                // VERDADEIRO PARA CASO EM QUE O PERCENTUAL DE DESCONTO NO PV DO PLANO DE PAGAMENTO ANTERIOR SEJA DIFERENTE DO PERCENTUAL DE DESCONTO NO APLICADO AO PV DO PLANO DE PAGAMENTO ATUAL,
                if (!Util.iguais(planoPagamentoAnterior.getAcrescimoDescontoMaximo(), planoPagamentoSelecionado.getAcrescimoDescontoMaximo()) || forcaAlteracao) {
                    filtroProduto.setCodigoPlanoPagamento(planoPagamentoSelecionado.getCodigo());
                    if (pedido != null && pedido.getId() != null && pedido.getId() > 0L) {
                        List<PedidoItem> listaPedidoItem = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
                        if (listaPedidoItem != null && listaPedidoItem.size() > 0) {
                            PedidoBO pedidoBO = new PedidoBO();
                            if (recalculaComAcrescimo) {
                                pedidoBO.recalculaItensPedidoMantendoAcrescimo(pedido, filtroProduto);
                            } else {
                                pedidoBO.recalculaItensPedidoMantendoPreco(pedido, filtroProduto);
                            }
                            pedido.setCodigoPlanoPagamento(planoPagamentoSelecionado.getCodigo());
                        }
                    }
                }
            }
        }
        filtroProduto.setRecarregaListaProduto(true);
        mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);
        spPlanoPagamento.setTag(i);
        pedido.setCodigoPlanoPagamento(planoPagamentoSelecionado.getCodigo());
        mOnPedidoAlterado.onPedidoAlterado(pedido);
        Global.produtos = null;
        Global.mixProdutos = null;
    }

    private void selecionaCobranca(boolean marcarPrimeiroItem) {
        // marcarPrimeiroItem true sets the tag to -1 so the listener treats the selection as new
        // and loads the payment plans; false sets it to the index so the listener skips it. E.g.
        // with the order's code at index 2, true gives tag -1 and the listener runs for 2, false
        // gives tag 2 and nothing more happens. A missing or unknown code selects position 0 and
        // copies that cobrança into the order, or "" and "N" when the list is empty.
        if ((pedido.getCodigoCobranca() != null) && !pedido.getCodigoCobranca().equals("")) {
            boolean achouItem = false;
            for (int index = 0; index < spCobranca.getAdapter().getCount(); index++) {
                Cobranca cobranca = (Cobranca) spCobranca.getItemAtPosition(index);
                String codigoCobranca = cobranca.getCodigo();
                if (pedido.getCodigoCobranca().equals(codigoCobranca)) {
                    achouItem = true;
                    spCobranca.setTag((marcarPrimeiroItem ? -1 : index));
                    spCobranca.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spCobranca.setTag((marcarPrimeiroItem ? -1 : 0));
                spCobranca.setSelection(0, true);
                Cobranca cobranca = (Cobranca) spCobranca.getSelectedItem();
                if (cobranca != null) {
                    pedido.setCodigoCobranca(cobranca.getCodigo());
                    pedido.setGerarBoletoAutomatico(cobranca.getAceitaBoleto());
                } else {
                    pedido.setCodigoCobranca("");
                    pedido.setGerarBoletoAutomatico("N");
                }
            }
        } else {
            spCobranca.setTag((marcarPrimeiroItem ? -1 : 0));
            spCobranca.setSelection(0, true);
            Cobranca cobranca = (Cobranca) spCobranca.getSelectedItem();
            if (cobranca != null) {
                pedido.setCodigoCobranca(cobranca.getCodigo());
                pedido.setGerarBoletoAutomatico(cobranca.getAceitaBoleto());
            } else {
                pedido.setCodigoCobranca("");
                pedido.setGerarBoletoAutomatico("N");
            }
        }
    }

    private void selecionaPlanoPagamento(boolean marcarPrimeiroItem) {
        // A found plan always gets its index as tag, so the listener ignores it whatever
        // marcarPrimeiroItem says; the flag matters only when the plan is missing, where true
        // leaves tag -1 on position 0. The order then takes the first plan's code, or "" when the
        // list is empty. A null or empty plan code on the order leaves both spinner and order
        // untouched.
        if ((pedido.getCodigoPlanoPagamento() != null) && !pedido.getCodigoPlanoPagamento().equals("")) {
            boolean achouItem = false;
            for (int index = 0; index < spPlanoPagamento.getAdapter().getCount(); index++) {
                PlanoPagamento planoPagamento = (PlanoPagamento) spPlanoPagamento.getItemAtPosition(index);
                String codigoPlano = planoPagamento.getCodigo();
                if (pedido.getCodigoPlanoPagamento().equals(codigoPlano)) {
                    achouItem = true;
                    spPlanoPagamento.setTag(index);
                    spPlanoPagamento.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spPlanoPagamento.setTag((marcarPrimeiroItem ? -1 : 0));
                spPlanoPagamento.setSelection(0, true);
                PlanoPagamento planoPagamento = (PlanoPagamento) spPlanoPagamento.getSelectedItem();
                if (planoPagamento != null) {
                    pedido.setCodigoPlanoPagamento(planoPagamento.getCodigo());
                } else {
                    pedido.setCodigoPlanoPagamento("");
                }
            }
        }
    }

    private void carregaSpinnerCobranca() {
        // Needs an order, a customer and a user, the last fetched on demand; without any of them
        // the spinner keeps its earlier adapter.
        if (pedido == null) {
            return;
        }
        if (cliente == null) {
            return;
        }
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) { return; }
        }
        // The query also receives the customer's own cobrança code, the unit and the condição.
        // Afterwards the bonificação, transfer and troca default cobranças each stay only when
        // condição is 5, 10 or 11 respectively; an empty constant removes nothing.
        CobrancaBO cobrancaBO = new CobrancaBO();
        cobrancas = new ArrayList<Cobranca>(
                cobrancaBO.procurarTodosPorClienteCodigoPorCodigoRCA(
                        cliente.getCodigo(),
                        usuario.getCodigoRCA(),
                        cliente.getCodigoCobranca(),
                        usuario.getIdUsuario(),
                        pedido.getCodigoUnidade(),
                        pedido.getCondicaoVenda()));

        // EXCLUI A COBRANÇA PADRÃO DE BONIFICAÇÃO DA RELAÇÃO DE COBRANÇAS?
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("5")) {
        } else {
            if (!ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO.equals("")) {
                cobrancas = (ArrayList<Cobranca>) Stream.of(cobrancas).filter(cobranca -> !cobranca.getCodigo().equals(ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO)).toList();
            }
        }

        // EXCLUI A COBRANÇA PADRÃO DE TRANSFERÊNCIA DA RELAÇÃO DE COBRANÇAS?
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("10")) {
        } else {
            if (!ConstantesParametros.COBRANCA_PADRAO_TRANSF.equals("")) {
                cobrancas = (ArrayList<Cobranca>) Stream.of(cobrancas).filter(cobranca -> !cobranca.getCodigo().equals(ConstantesParametros.COBRANCA_PADRAO_TRANSF)).toList();
            }
        }

        // EXCLUI A COBRANÇA PADRÃO DE TROCA DA RELAÇÃO DE COBRANÇAS?
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("11")) {
        } else {
            if (!ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA.equals("")) {
                cobrancas = (ArrayList<Cobranca>) Stream.of(cobrancas).filter(cobranca -> !cobranca.getCodigo().equals(ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA)).toList();
            }
        }

        // Done before the adapter is attached: if the order's cobrança is not in the final list,
        // the order switches to the first one and takes its boleto flag, so selecionaCobranca then
        // finds a match. An empty list leaves the order as it was.
        if (cobrancas != null && !cobrancas.isEmpty()) {
            boolean cobrancaSelecionada = Stream.of(cobrancas).anyMatch(cobranca -> cobranca.getCodigo().equals(pedido.getCodigoCobranca()));
            if (!cobrancaSelecionada) {
                pedido.setCodigoCobranca(cobrancas.get(0).getCodigo());
                pedido.setGerarBoletoAutomatico(cobrancas.get(0).getAceitaBoleto());
            }
        }

        cobrancaListSimpleAdapter = createCobrancaListSimpleAdapter();
        spCobranca.setAdapter(cobrancaListSimpleAdapter);
        spCobranca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A handled selection writes cobrança and boleto flag into the order, sets the
                // filter's cobrança and reports the order, then reloads the plans: a cobrança with
                // CobrancaPlanoPagamento links queries plans by its code, one without passes an
                // empty code, and selecionaPlanoPagamento(true) keeps the order's plan when still
                // offered, else takes the first.
                if (spCobranca.getTag() != null && (int) spCobranca.getTag() != i) {
                    spCobranca.setTag(i);
                    Cobranca cobrancaSelecionada = (Cobranca) adapterView.getSelectedItem();
                    pedido.setCodigoCobranca(cobrancaSelecionada.getCodigo());
                    pedido.setGerarBoletoAutomatico(cobrancaSelecionada.getAceitaBoleto());
                    filtroProduto.setCodigoCobranca(pedido.getCodigoCobranca());
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                    CobrancaPlanoPagamentoBO cobrancaPlanoPagamentoBO = new CobrancaPlanoPagamentoBO();
                    List<CobrancaPlanoPagamento> cobrancaPlanoPagamentos =
                            cobrancaPlanoPagamentoBO.procurarCobrancaPlanoPagamentoPorCodigoCobranca(cobrancaSelecionada.getCodigo());
                    if (cobrancaPlanoPagamentos != null && !cobrancaPlanoPagamentos.isEmpty()) {
                        carregaSpinnerPlanoPagamento(cobrancaSelecionada.getCodigo(), cobrancaSelecionada.getAceitaBoleto());
                        selecionaPlanoPagamento(true);
                    } else {
                        carregaSpinnerPlanoPagamento("", cobrancaSelecionada.getAceitaBoleto());
                        selecionaPlanoPagamento(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // No selection clears the cobrança and sets the boleto flag to "N", in both the
                // order and the filter.
                pedido.setCodigoCobranca("");
                pedido.setGerarBoletoAutomatico("N");
                filtroProduto.setCodigoCobranca(pedido.getCodigoCobranca());
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private CobrancaListSimpleAdapter createCobrancaListSimpleAdapter() {
        return new CobrancaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, cobrancas);
    }

    private void carregaSpinnerUnidade() {
        // Units are those linked to the user, ordered by code as strings; without a user the
        // method returns before any adapter is set.
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) { return; }
        }
        UnidadeBO unidadeBO = new UnidadeBO();
        this.unidades = new ArrayList<Unidade>(unidadeBO.procurarUnidadesPorUsuario(usuario.getIdUsuario()));
        unidadeListSimpleAdapter = createUnidadeListSimpleAdapter();
        unidadeListSimpleAdapter.sort(new Comparator<Unidade>() {
            @Override
            public int compare(Unidade unidade, Unidade t1) {
                return unidade.getCodigo().compareTo(t1.getCodigo());
            }
        });
        spUnidade.setAdapter(unidadeListSimpleAdapter);
        spUnidade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A unit change is refused for a saved order that already has items: after the
                // warning, selecionaUnidade moves the spinner back to the order's unit with that
                // index as tag, so the reverting selection is ignored. Picking the order's own
                // unit returns without touching the tag; any other choice updates tag, order and
                // host.
                if (spUnidade.getTag() != null && (int) spUnidade.getTag() != i) {
                    String codigoUnidadeAnterior = pedido.getCodigoUnidade();
                    Unidade unidadeSelecionada = (Unidade) adapterView.getSelectedItem();
                    if (unidadeSelecionada.getCodigo().equals(codigoUnidadeAnterior)) {
                        return;
                    }
                    if (pedido != null && pedido.getId() != null && pedido.getId() > 0L) {
                        List<PedidoItem> pedidoItems = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
                        if (pedidoItems != null && !pedidoItems.isEmpty()) {
                            ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.atencao), getString(R.string.nao_possivel_alterar_unidade_pedido_com_itens));
                            selecionaUnidade();
                            return;
                        }
                    }
                    spUnidade.setTag(i);
                    pedido.setCodigoUnidade(unidadeSelecionada.getCodigo());
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (pedido == null) {
                    return;
                }
                if (usuario == null) {
                    return;
                }
                // With no selection the order takes Global.UNIDADE_SELECIONADA; the user check
                // only decides whether to do so.
                pedido.setCodigoUnidade(Global.UNIDADE_SELECIONADA);
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private void selecionaUnidade() {
        // A found unit gets its index as tag, so the listener skips it. An unknown code selects
        // position 0 without changing the tag, so whether the listener reacts depends on the tag
        // left earlier; an empty or null code does nothing.
        if ((pedido.getCodigoUnidade() != null) && !pedido.getCodigoUnidade().equals("")) {
            boolean achouItem = false;
            for (int index = 0; index < spUnidade.getAdapter().getCount(); index++) {
                Unidade unidade = (Unidade) spUnidade.getItemAtPosition(index);
                String codigoUnidade = unidade.getCodigo();
                if (pedido.getCodigoUnidade().equals(codigoUnidade)) {
                    achouItem = true;
                    spUnidade.setTag((index));
                    spUnidade.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spUnidade.setSelection(0, true);
            }
        }
    }

    private UnidadeListSimpleAdapter createUnidadeListSimpleAdapter() {
        return new UnidadeListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, unidades);
    }

    private void carregaSpinnerRCA() {
        // The RCA row is hidden when PERMITE_ALTERAR_RCA_PEDIDO is "N" or there is no user. All
        // UsuarioRCA records, read ordered by NomeRepresentante, get one extra entry for the
        // current user with id -1; the adapter then sorts by idUsuario, which puts that entry
        // ahead of every id of zero or more.
        if (ConstantesParametros.PERMITE_ALTERAR_RCA_PEDIDO.equals("N")) {
            llRCA.setVisibility(View.GONE);
            return;
        }

        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) {
                llRCA.setVisibility(View.GONE);
                return;
            }
        }

        llRCA.setVisibility(View.VISIBLE);
        UsuarioRCABO usuarioRCABO = new UsuarioRCABO();
        this.usuarioRCAs = new ArrayList<UsuarioRCA>(usuarioRCABO.procurarTodos(UsuarioRCADao.Properties.NomeRepresentante, true));
        UsuarioRCA usuarioAtual = new UsuarioRCA(-1L, usuario.getCodigoRCA(), usuario.getNome());
        usuarioRCAs.add(usuarioAtual);
        usuarioRCAListSimpleAdapter = createUsuarioRCAListSimpleAdapter();
        usuarioRCAListSimpleAdapter.sort(new Comparator<UsuarioRCA>() {
            @Override
            public int compare(UsuarioRCA usuarioRCA, UsuarioRCA t1) {
                return usuarioRCA.getIdUsuario().compareTo(t1.getIdUsuario());
            }
        });
        spRCA.setAdapter(usuarioRCAListSimpleAdapter);
        spRCA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spRCA.getTag() != null && (int) spRCA.getTag() != i) {
                    spRCA.setTag(i);
                    UsuarioRCA rcaSelecionado = (UsuarioRCA) adapterView.getSelectedItem();
                    // Representative codes are text while the order stores a long, so each code
                    // must be numeric; Long.parseLong turns "0123" into 123 and throws
                    // NumberFormatException for anything non-numeric.
                    pedido.setCodigoRCA(Long.parseLong(rcaSelecionado.getCodigoRepresentante()));
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (pedido == null) {
                    return;
                }
                if (usuario == null) {
                    return;
                }
                pedido.setCodigoRCA(Long.parseLong(usuario.getCodigoRCA()));
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private UsuarioRCAListSimpleAdapter createUsuarioRCAListSimpleAdapter() {
        return new UsuarioRCAListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, usuarioRCAs);
    }

    private void carregaSpinnerEnderecoEntrega() {
        // Addresses are read for pedido.getCodigoCliente(), the order's customer, while the
        // cliente field only has to be non-null; both checks return before any adapter is set.
        if (pedido == null) { return; }
        if (cliente == null) { return; }
        ClienteEnderecoBO clienteEnderecoBO = new ClienteEnderecoBO();
        enderecos = new ArrayList<ClienteEndereco>(clienteEnderecoBO.procurarTodosClienteEnderecoPorCliente(pedido.getCodigoCliente()));
        clienteEnderecoListSimpleAdapter = createClienteEnderecoListSimpleAdapter();
        spEnderecoEntrega.setAdapter(clienteEnderecoListSimpleAdapter);
        spEnderecoEntrega.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same tag rule as the other spinners; a handled selection stores the address code
                // in the order and reports it.
                if (spEnderecoEntrega.getTag() != null && (int) spEnderecoEntrega.getTag() != i) {
                    spEnderecoEntrega.setTag(i);
                    ClienteEndereco enderecoSelecionado = (ClienteEndereco) adapterView.getSelectedItem();
                    pedido.setCodigoEnderecoEntrega(enderecoSelecionado.getCodigoEndereco());
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                pedido.setCodigoEnderecoEntrega("");
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private ClienteEnderecoListSimpleAdapter createClienteEnderecoListSimpleAdapter() {
        return new ClienteEnderecoListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, enderecos);
    }

    // endregion

    @Override
    public void atualizaView() {
        Log.d("SGMBusiness", "atualizaView");
        // Copies the order into every header widget and assumes populaComponentes already gave
        // each spinner an adapter. It also writes into the order in places: a default condição,
        // cobrança and plan for 99, origem "F", tabela especial "N" and the sale number field, so
        // calling it can change the order.
        if (pedido == null) {
            return;
        }
        
        // A null or 0 code shows as blank.
        if (pedido.getCodigoPedidoRCA() != null && pedido.getCodigoPedidoRCA() != 0) {
            tvCodigoPedido.setText(pedido.getCodigoPedidoRCA() + "");
        } else {
            tvCodigoPedido.setText("");
        }
        tvDataPedido.setText(Util.dateTimeFormat("dd/MM/yyyy", pedido.getDataHoraAbertura()));
        // Only the four known statuses change the label; any other value leaves the previous text
        // and color.
        if (pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
            tvStatusPedido.setText(StatusPedido.ABERTO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.verde));
        } else if (pedido.getStatus().equals(StatusPedido.FECHADO.getStatus())) {
            tvStatusPedido.setText(StatusPedido.FECHADO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.vermelho));
        } else if (pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())) {
            tvStatusPedido.setText(StatusPedido.TRANSMITIDO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.azul));
        } else if (pedido.getStatus().equals(StatusPedido.CANCELADO.getStatus())) {
            tvStatusPedido.setText(StatusPedido.CANCELADO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.vermelho));
        }

        selecionaUnidade();
        // The order's RCA is matched by numeric value against each parsed representative code;
        // when none matches, position 0 is selected and the tag is left as it was.
        if (ConstantesParametros.PERMITE_ALTERAR_RCA_PEDIDO.equals("S")) {
            boolean achouItem = false;
            for (int index = 0; index < spRCA.getAdapter().getCount(); index++) {
                UsuarioRCA usuarioRCA = (UsuarioRCA) spRCA.getItemAtPosition(index);
                Long codigoRepresentante = Long.parseLong(usuarioRCA.getCodigoRepresentante());
                if (pedido.getCodigoRCA().equals(codigoRepresentante)) {
                    achouItem = true;
                    spRCA.setTag(index);
                    spRCA.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spRCA.setSelection(0, true);
            }
        }

        // The button shows code-razão social taken from the order, e.g. 1234-name, not from the
        // cliente field.
        btnClientePedido.setText(pedido.getCodigoCliente() + "-" + pedido.getRazaoSocialCliente());

        // A null address code gets tag 0 and position 0, so the listener skips it and the order
        // keeps no address. A found code gets its index as tag; an unknown code selects position 0
        // with the tag unchanged.
        if (pedido.getCodigoEnderecoEntrega() != null) {
            boolean achouItem = false;
            for (int index = 0; index < spEnderecoEntrega.getAdapter().getCount(); index++) {
                ClienteEndereco clienteEndereco = (ClienteEndereco) spEnderecoEntrega.getItemAtPosition(index);
                String codigoEndereco = clienteEndereco.getCodigoEndereco();
                if (pedido.getCodigoEnderecoEntrega().equals(codigoEndereco)) {
                    achouItem = true;
                    spEnderecoEntrega.setTag(index);
                    spEnderecoEntrega.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spEnderecoEntrega.setSelection(0, true);
            }
        } else {
            spEnderecoEntrega.setTag(0);
            spEnderecoEntrega.setSelection(0, true);
        }

        ClienteBO clienteBO = new ClienteBO();
        // A fresh customer record is read from the order's customer code. It shadows the cliente
        // field for the rest of this method, so the SEFAZ label, the 99 defaults and the block
        // checks below use this record.
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        Double limiteCredito = 0.0;
        Double saldoLimite = 0.0;

        // Both amounts start at 0 and are taken from ClienteComplemento only when it has a
        // positive customer code; null amounts stay 0, and an unknown customer shows 0 for both.
        if (clienteBO.hasValue(cliente)) {
            ClienteComplementoBO clienteComplementoBO = new ClienteComplementoBO();
            ClienteComplemento clienteComplemento = clienteComplementoBO.procurarPorColunaEq(ClienteComplementoDao.Properties.CodigoCliente, "" + cliente.getCodigo());
            if (clienteComplemento != null && clienteComplemento.getCodigoCliente() != null && clienteComplemento.getCodigoCliente() > 0L) {
                saldoLimite = (clienteComplemento.getSaldoLimiteCliente() == null ? 0.0 : clienteComplemento.getSaldoLimiteCliente());
                limiteCredito = (clienteComplemento.getLimiteCreditoCliente() == null ? 0.0 : clienteComplemento.getLimiteCreditoCliente());
            }
            tvLimiteCreditoCliente.setText(Util.currToString(limiteCredito));
            tvLimiteDisponivelCliente.setText(Util.currToString(saldoLimite));
        } else {
            tvLimiteCreditoCliente.setText(Util.currToString(0.0));
            tvLimiteDisponivelCliente.setText(Util.currToString(0.0));
        }

        // Reads the first user again instead of the usuario field. The balance row uses INVISIBLE,
        // keeping its space, when UsaContaCorrenteRCA trimmed is not "S"; with no user it is shown
        // with 0.
        UsuarioBO usuarioBO = new UsuarioBO();
        Usuario usuarioLocal = usuarioBO.procurarPrimeiro();
        if (usuarioBO.hasValue(usuarioLocal)) {
            tvSaldoCCRCA.setText(Util.currToString(usuarioLocal.getSaldoVerbaDisponivel()));
            if (usuarioLocal.getUsaContaCorrenteRCA() != null && usuarioLocal.getUsaContaCorrenteRCA().trim().equals("S")) {
                llSaldoCCRCA.setVisibility(View.VISIBLE);
            } else {
                llSaldoCCRCA.setVisibility(View.INVISIBLE);
            }
        } else {
            llSaldoCCRCA.setVisibility(View.VISIBLE);
            tvSaldoCCRCA.setText(Util.currToString(0.0));
        }

        // Shows the customer's SEFAZ payment form, or a single space when it is null, only when
        // EXIBE_FORMAPAGAMENTO_SEFAZ is "S".
        if (ConstantesParametros.EXIBE_FORMAPAGAMENTO_SEFAZ.equals("S")) {
            tvFormaPagamentoSefazCliente.setText(Util.getString(cliente.getFormaPagamentoSefaz(), " "));
            llFormaPagamentoSefazCliente.setVisibility(View.VISIBLE);
        } else {
            tvFormaPagamentoSefazCliente.setText(" ");
            llFormaPagamentoSefazCliente.setVisibility(View.GONE);
        }
        // CONDIÇÃO VENDA
        if (pedido.getCondicaoVenda() != null && !pedido.getCondicaoVenda().equals("")) {
            // An existing condição is selected with its index as tag, so the listener leaves it
            // alone. If the code is not among the offered types, tag -1 lets the listener apply
            // position 0 as a user choice, moving the order to the first offered type through
            // selecionaTipoVenda; e.g. an order with condição 5 whose customer is now offered [1,
            // 2] is switched to 1.
            boolean achouItem = false;
            for (int index = 0; index < spTipoVenda.getAdapter().getCount(); index++) {
                TipoVenda tipoVenda = (TipoVenda) spTipoVenda.getItemAtPosition(index);
                String codigo = tipoVenda.getCodigo();
                if (pedido.getCondicaoVenda().equals(codigo)) {
                    achouItem = true;
                    spTipoVenda.setTag((index));
                    spTipoVenda.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spTipoVenda.setTag(-1);
                spTipoVenda.setSelection(0, true);
            }
            // For 99 the order takes the customer's cobrança and plan when they are set, and both
            // spinners are disabled here.
            if (pedido.getCondicaoVenda().equals("99")) {
                if (cliente.getCodigoCobranca() != null && !cliente.getCodigoCobranca().equals("")) {
                    pedido.setCodigoCobranca(cliente.getCodigoCobranca());
                    pedidoAceitaBoleto(cliente.getCodigoCobranca(), pedido);
                }
                if (cliente.getCodigoPlanoPagamento() != null && !cliente.getCodigoPlanoPagamento().equals("")) {
                    pedido.setCodigoPlanoPagamento(cliente.getCodigoPlanoPagamento());
                }
                spPlanoPagamento.setEnabled(false);
                spCobranca.setEnabled(false);
            } else {
                spPlanoPagamento.setEnabled(true);
                spCobranca.setEnabled(true);
            }
        } else {
            // An order without condição gets a default: 2 for a blocked customer, by the same
            // three checks as retornaTiposVenda; otherwise 1, replaced by 7 when 7 is offered and
            // the profile sigla is HOME_CENTER, and by 14 for a PRONTA_ENTREGA profile whose
            // customer has CondVenda14 "S", which wins since it is checked last. E.g. an unblocked
            // customer offered [1, 2, 7] with a HOME_CENTER user gets 7 at index 2 with tag 2.
            boolean clienteBloqueado = false;

            if (cliente.getBloqueio() != null && cliente.getBloqueio().equals("S")) {
                if (ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO != null && ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO.equals("N")) {
                    clienteBloqueado = true;
                }
            }

            if (!clienteBloqueado) {
                if (cliente.getBloqueadoSEFAZ() != null && cliente.getBloqueadoSEFAZ().equals("S")) {
                    clienteBloqueado = true;
                }
            }

            if (ConstantesParametros.BLOQUEIA_PEDIDO_CLIENTE_VENCIDO.equals("S") && !clienteBloqueado) {
                Long maximoDiasVencidos = new TituloBO().procurarQuantidadeMaximaDiasVencidos(cliente.getCodigo());
                if (maximoDiasVencidos > 0L && maximoDiasVencidos > ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO) {
                    clienteBloqueado = true;
                }
            }

            if (clienteBloqueado) {
                pedido.setCondicaoVenda("2");
            } else {
                pedido.setCondicaoVenda("1");
                if (existeTipoVenda("7")) {
                    if (usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.HOME_CENTER.getSigla())) {
                        pedido.setCondicaoVenda("7");
                    }
                }
                if (usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.PRONTA_ENTREGA.getSigla()) && cliente != null && cliente.getCondVenda14() != null && cliente.getCondVenda14().equals("S")) {
                    pedido.setCondicaoVenda("14");
                }
            }
            // The default found in the list gets its index as tag, so the listener does not react;
            // one not offered sets tag -1, so the listener moves the order to position 0.
            boolean achouItem = false;
            for (int index = 0; index < spTipoVenda.getAdapter().getCount(); index++) {
                TipoVenda tipoVenda = (TipoVenda) spTipoVenda.getItemAtPosition(index);
                String codigo = tipoVenda.getCodigo();
                if (pedido.getCondicaoVenda().equals(codigo)) {
                    achouItem = true;
                    spTipoVenda.setTag(index);
                    spTipoVenda.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spTipoVenda.setTag(-1);
                spTipoVenda.setSelection(0, true);
            }
        }
        // Called with true so the cobrança listener treats the next reported selection as new;
        // that listener is what loads the payment plan spinner and selects the order's plan.
        selecionaCobranca(true);

        // A found origem gets its index as tag. An unknown code gets tag 0 and position 0, so the
        // listener skips that position and the order keeps its code. An empty origem becomes "F"
        // and selects F's index, or position 0 when F is filtered out.
        if (pedido.getOrigemPedido() != null && !pedido.getOrigemPedido().equals("")) {
            boolean achouItem = false;
            for (int index = 0; index < spTipoEntrega.getAdapter().getCount(); index++) {
                TipoEntrega tipoEntrega = (TipoEntrega) spTipoEntrega.getItemAtPosition(index);
                String codigo = tipoEntrega.getCodigo();
                if (pedido.getOrigemPedido().equals(codigo)) {
                    achouItem = true;
                    spTipoEntrega.setTag(index);
                    spTipoEntrega.setSelection(index, true);
                    break;
                }
            }
            if (!achouItem) {
                spTipoEntrega.setTag(0);
                spTipoEntrega.setSelection(0, true);
            }
        } else {
            pedido.setOrigemPedido("F");
            int indexPadrao = 0;
            for (int index = 0; index < spTipoEntrega.getAdapter().getCount(); index++) {
                TipoEntrega tipoEntrega = (TipoEntrega) spTipoEntrega.getItemAtPosition(index);
                if ("F".equals(tipoEntrega.getCodigo())) {
                    indexPadrao = index;
                    break;
                }
            }
            spTipoEntrega.setTag(indexPadrao);
            spTipoEntrega.setSelection(indexPadrao, true);
        }

        atualizaDataEntrega();
        atualizaDescontoPedido();
        // The first total is the items total before the header discount; the second is the order
        // total.
        tvTotalPedido.setText(Util.currToString(pedido.getTotalItens()));
        tvTotalPedidoComDesconto.setText(Util.currToString(pedido.getTotal()));
        // The verba balance is shown with its sign inverted: a positive value reads "-" in red,
        // zero plain in black, and a negative or null value "+" in green. E.g. 12.5 shows as "-"
        // followed by Util.currToString(12.5).
        if (pedido.getSaldoVerba() != null && !(pedido.getSaldoVerba() < 0)) {
            if (pedido.getSaldoVerba() != null && pedido.getSaldoVerba() > 0) {
                tvSaldoPedido.setText("-"+Util.currToString(pedido.getSaldoVerba()));
                tvSaldoPedido.setTextColor(this.getActivity().getResources().getColor(R.color.vermelho));
            } else {
                tvSaldoPedido.setText(Util.currToString(pedido.getSaldoVerba()));
                tvSaldoPedido.setTextColor(this.getActivity().getResources().getColor(R.color.preto));
            }
        } else {
            tvSaldoPedido.setText("+"+Util.currToString(pedido.getSaldoVerba()));
            tvSaldoPedido.setTextColor(this.getActivity().getResources().getColor(R.color.verde));
        }

        // Verba after closing is computed only for an open order, positive in green with "+",
        // negative in red with "-", zero without color change; any other status shows "-".
        if (pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
            Double verbaAposFechar = new PedidoBO().getVerbaAposFecharPedido(pedido);
            if (verbaAposFechar > 0) {
                tvVerbaAposFechar.setText("+"+Util.currToString(verbaAposFechar));
                tvVerbaAposFechar.setTextColor(this.getActivity().getResources().getColor(R.color.verde));
            } else if (verbaAposFechar < 0) {
                tvVerbaAposFechar.setText("-"+Util.currToString(verbaAposFechar));
                tvVerbaAposFechar.setTextColor(this.getActivity().getResources().getColor(R.color.vermelho));
            } else {
                tvVerbaAposFechar.setText(Util.currToString(verbaAposFechar));
            }
        } else {
            tvVerbaAposFechar.setText("-");
        }

        // The box reflects tipo emissão above 0; when USA_PRE_VENDA isn't "S" it is hidden and
        // unchecked, which through its listener writes 0 to a checked order.
        if (ConstantesParametros.USA_PRE_VENDA.equals("S")) {
            chkPreVenda.setVisibility(View.VISIBLE);
            if (pedido.getTipoEmissao() != null && pedido.getTipoEmissao() > 0L) {
                chkPreVenda.setChecked(true);
            } else {
                chkPreVenda.setChecked(false);
            }
        } else {
            chkPreVenda.setVisibility(View.GONE);
            chkPreVenda.setChecked(false);
        }

        // Checked for any value other than "N" and blank. When habilitaDesabilitaTabelaEspecial
        // says no, or the parameter is off, the box is unchecked and the order is set to "N"
        // directly as well.
        if (ConstantesParametros.USA_FLAG_TABELA_ESPECIAL.equals("S")) {
            chkTabelaEspecial.setVisibility(View.VISIBLE);

            if (pedido.getTabelaEspecial() != null && !pedido.getTabelaEspecial().equals("N") && !pedido.getTabelaEspecial().trim().equals("")) {
                chkTabelaEspecial.setChecked(true);
            } else {
                chkTabelaEspecial.setChecked(false);
            }

            if (!habilitaDesabilitaTabelaEspecial()) {
                chkTabelaEspecial.setEnabled(false);
                chkTabelaEspecial.setChecked(false);
                pedido.setTabelaEspecial("N");
            } else {
                chkTabelaEspecial.setEnabled(true);
            }
        } else {
            chkTabelaEspecial.setVisibility(View.GONE);
            chkTabelaEspecial.setChecked(false);
            pedido.setTabelaEspecial("N");
        }

        // The sale number field is shown for 5 and 88 only, and for 5 is editable only when
        // EXIGE_NUMERO_PEDIDO_TV1_PARA_BNF is "S". 5, 10, 11 and 88 lock cobrança and plan, whose
        // values selecionaTipoVenda set. Clearing the field with setText("") passes through the
        // TextWatcher, so the order's numeroPedidoVenda becomes "" for every other condição.
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("5")) {
            llNumeroPedidoVenda.setVisibility(View.VISIBLE);
            mostraTexto(edNumeroPedidoVenda, pedido.getNumeroPedidoVenda());
            if (ConstantesParametros.EXIGE_NUMERO_PEDIDO_TV1_PARA_BNF.equals("S")) {
                edNumeroPedidoVenda.setEnabled(true);
            } else {
                edNumeroPedidoVenda.setEnabled(false);
            }
            spCobranca.setEnabled(false);
            spPlanoPagamento.setEnabled(false);
        } else if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("10")) {
            llNumeroPedidoVenda.setVisibility(View.GONE);
            edNumeroPedidoVenda.setText("");
            spCobranca.setEnabled(false);
            spPlanoPagamento.setEnabled(false);
        } else if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("11")) {
            llNumeroPedidoVenda.setVisibility(View.GONE);
            edNumeroPedidoVenda.setText("");
            spCobranca.setEnabled(false);
            spPlanoPagamento.setEnabled(false);
        } else if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("88")) {
            llNumeroPedidoVenda.setVisibility(View.VISIBLE);
            mostraTexto(edNumeroPedidoVenda, pedido.getNumeroPedidoVenda());
            spCobranca.setEnabled(false);
            spPlanoPagamento.setEnabled(false);
        } else {
            llNumeroPedidoVenda.setVisibility(View.GONE);
            edNumeroPedidoVenda.setText("");
            edNumeroPedidoVenda.setEnabled(true);
            spCobranca.setEnabled(true);
            spPlanoPagamento.setEnabled(true);
        }

        // Written through mostraTexto so a matching value does not re-fire the customer number
        // watcher.
        mostraTexto(edNumeroPedidoCliente, pedido.getNumeroPedidoCliente());
    }

    /**
     * A field that already shows the text is left alone: setText would move the cursor of what
     * the user is typing to the start.
     */
    private void mostraTexto(EditText editText, String texto) {
        if (!TextUtils.equals(editText.getText(), texto)) {
            editText.setText(texto);
        }
    }

    private void atualizaTabelaPreco() {
        // Shows "-" until a region is found. The region code comes from TabelaClienteBO for the
        // order's unit and customer, with the customer's own region passed along, and the label
        // reads code-description, e.g. code 3 with description X shows "3-X".
        tvTabelaPreco.setText("-");
        if (pedido == null) {
            return;
        }

        ClienteBO clienteBO = new ClienteBO();
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        if (cliente == null) {
            return;
        }

        TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
        String codigoRegiao = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());
        RegiaoBO regiaoBO = new RegiaoBO();
        Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);
        if (regiao != null && regiao.getCodigo() != null && !regiao.getCodigo().trim().isEmpty()) {
            tvTabelaPreco.setText(regiao.getCodigo() + "-" + regiao.getDescricao());
        }
    }

    private void pedidoAceitaBoleto(String codigoCobranca, Pedido pedido) {
        // An empty code, an unknown cobrança or a null AceitaBoleto give "N"; otherwise the
        // cobrança's own value is copied. It writes into the order passed in, which every caller
        // here passes as the pedido field.
        String cobrancaAceitaBoleto = "N";
        if (codigoCobranca != null && !codigoCobranca.isEmpty()) {
            CobrancaBO cobrancaBO = new CobrancaBO();
            Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, codigoCobranca);
            if (cobranca != null && cobranca.getCodigo() != null && !cobranca.getCodigo().isEmpty()) {
                cobrancaAceitaBoleto = Util.coalesce(cobranca.getAceitaBoleto(), "N");
            }
        }
        pedido.setGerarBoletoAutomatico(cobrancaAceitaBoleto);
    }

    private boolean habilitaDesabilitaTabelaEspecial() {

        // Tabela especial is allowed only when USA_QUEBRA_FRETE_FILIAL trimmed is "S" and none of
        // the customer, its region or the order's cobrança has its flag set to something other
        // than "S"; a missing record or a null flag does not block. Any exception during the
        // lookups gives false. E.g. customer flag null, region QuebraPedidoFrete "S" and cobrança
        // UsaTabelaEspecial "N" give false because of the cobrança.
        try {
            // USA_QUEBRA_FRETE_FILIAL = S
            if (!ConstantesParametros.USA_QUEBRA_FRETE_FILIAL.trim().equals("S")) {
                return false;
            }

            // .USA_TABELA_ESPECIAL_CLI = S
            if (new ClienteBO().hasValue(cliente)) {
                if (cliente.getUsaTabelaEspecial() != null && !cliente.getUsaTabelaEspecial().trim().equals("S")) {
                    return false;
                }
            }

            // .QUEBRA_PEDIDO_FRETE_ROT = S
            RegiaoBO regiaoBO = new RegiaoBO();
            String codigoRegiao = new TabelaClienteBO().retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());
            Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);
            if (regiaoBO.hasValue(regiao)) {
                if (regiao.getQuebraPedidoFrete() != null && !regiao.getQuebraPedidoFrete().trim().equals("S")) {
                    return false;
                }
            }

            // .USA_TABELA_ESPECIAL     = S
            CobrancaBO cobrancaBO = new CobrancaBO();
            Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());
            if (cobrancaBO.hasValue(cobranca)) {
                if (cobranca.getUsaTabelaEspecial() != null && !cobranca.getUsaTabelaEspecial().trim().equals("S")) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {}
        return false;
    }

    private boolean existeTipoVenda(String condicaoVenda) {
        // A list that was never loaded, or is empty, answers false for any code.
        if (tiposVendas == null || tiposVendas.size() <= 0) {
            return false;
        }
        for (TipoVenda tipoVenda : tiposVendas) {
            if (tipoVenda.getCodigo().equals(condicaoVenda)) {
                return true;
            }
        }
        return false;
    }

    private void atualizaDataEntrega() {
        // The row starts visible and is hidden only when the profile's ExibeDataEntrega is "N";
        // without a user the method returns before writing the date text. The button shows the
        // stored date as dd/MM/yyyy.
        llDataEntrega.setVisibility(View.VISIBLE);
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) { return; }
        }
        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
        PerfilUsuario perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, "" + usuario.getIdPerfil());
        if (perfilUsuario != null && perfilUsuario.getIdPerfilUsuario() != null && perfilUsuario.getIdPerfilUsuario() > 0L && perfilUsuario.getExibeDataEntrega() != null && perfilUsuario.getExibeDataEntrega().equals("N")) {
            llDataEntrega.setVisibility(View.GONE);
        }
        btnDataEntrega.setText(Util.dateFormat("dd/MM/yyyy", pedido.getDataEntrega()));
    }

    private void atualizaDescontoPedido () {
        // Shows the percentage with a comma as decimal separator, the same form the discount
        // calculator receives.
        btnDesconto.setText(Util.doubleToString(pedido.getPercentualDescontoAbatimento()).replace(".", ","));
    }

    @Override
    public void recebePedido(Pedido pedido) {
        // A null order is logged and still stored; atualizaView then returns at once, so the
        // widgets keep showing the previous order.
        if (pedido == null) {
            Log.e("SGMBUSINESS", "recebePedido: pedido is NULLLLLLLLLLLL");
        }
        this.pedido = pedido;
        atualizaView();
    }

    private boolean verificaPopulaComponentes() {
        // True when a spinner still lacks an adapter; the RCA spinner counts only when
        // PERMITE_ALTERAR_RCA_PEDIDO is "S", and the unit spinner is not checked. The plan spinner
        // gets its adapter through the cobrança or delivery-type listener, so it can be missing
        // even after populaComponentes.
        if (ConstantesParametros.PERMITE_ALTERAR_RCA_PEDIDO.equals("S") && (spRCA == null || spRCA.getAdapter() == null)) {
            return true;
        }
        if (spEnderecoEntrega == null || spEnderecoEntrega.getAdapter() == null) { return true; }
        if (spTipoVenda == null || spTipoVenda.getAdapter() == null) { return true; }
        if (spCobranca == null || spCobranca.getAdapter() == null) { return true; }
        if (spPlanoPagamento == null || spPlanoPagamento.getAdapter() == null) { return true; }
        if (spTipoEntrega == null|| spTipoEntrega.getAdapter() == null) { return true; }
        return false;
    }

    @Override
    public void recebePedidoSemAtualizarListaItem(Pedido pedido) {
        // Nothing here depends on the item list, so this is the same as recebePedido.
        recebePedido(pedido);
    }

    @Override
    public void recebeCliente(Cliente clienteSelecionado, Pedido pedido) {
        // Takes the new customer and order and clears condição, so the next atualizaView picks a
        // default for this customer. Every list is rebuilt; with condição null all three special
        // default cobranças are left out. This method does not call atualizaView, so spinner
        // selections are not set here.
        cliente = clienteSelecionado;
        this.pedido = pedido;
        this.pedido.setCondicaoVenda(null);
        populaComponentes();
        atualizaTabelaPreco();
    }

    private void showDialogSolicitacaoSenhaParametro() {
        // The parameter dialog opens only when SenhaDialogFragment reports confirmou as true; that
        // dialog is dismissed either way.
        final DialogFragment itemDialog = SenhaDialogFragment.novaInstancia((GenericActivity) getActivity());
        ((SenhaDialogFragment) itemDialog).setAoClicarItemListener(new SenhaDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarConfirmar(Boolean confirmou) {
                if (confirmou) {
                    showDialogParametroPedido();
                }
                itemDialog.dismissAllowingStateLoss();
            }
        });
        itemDialog.show(getActivity().getSupportFragmentManager(), "senhaDialogFragment");
    }

    private void showDialogParametroPedido() {
        // The dialog returns a filter that replaces filtroProduto outright and is reported to the
        // host before the dialog closes. With recalcular, the product list is flagged on that new
        // filter, the order's items are recalculated with it, and the order is reported.
        final DialogFragment itemDialog = PedidoParametroDialogFragment.novaInstancia(pedido, filtroProduto);
        ((PedidoParametroDialogFragment) itemDialog).setAoClicarConfirmarListener(new PedidoParametroDialogFragment.AoClicarConfirmarListener() {
            @Override
            public void aoClicar(FiltroProduto filtroProduto_, boolean recalcular) {
                filtroProduto = filtroProduto_;
                mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);
                itemDialog.dismissAllowingStateLoss();
                if (recalcular) {
                    PedidoBO pedidoBO = new PedidoBO();
                    filtroProduto.setRecarregaListaProduto(true);
                    pedidoBO.recalculaItensPedido(pedido, filtroProduto);
                    mOnPedidoAlterado.onPedidoAlterado(pedido);
                }
            }
        });
        itemDialog.show(getActivity().getSupportFragmentManager(), "pedidoParametroDialogFragment");
    }

}
