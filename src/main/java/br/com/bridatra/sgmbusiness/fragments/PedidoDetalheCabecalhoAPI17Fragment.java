/*
 * Runs the header screen of a sales order. It shows the order's number, date, status, customer,
 * credit limits and totals, and lets the user pick unit, representative, delivery address, sale
 * condition, charging, payment plan, delivery type, delivery date and discount. onCreate restores
 * the order, customer and product filter from the arguments; onCreateView then binds the views,
 * fills the spinners through populaComponentes and mirrors the order into them through
 * atualizaView. Each spinner listener writes its choice back into the shared pedido and
 * filtroProduto, may reprice items through PedidoBO, and reports the change through
 * mOnPedidoAlterado. Choices cascade: the sale condition resets charging, charging reloads payment
 * plans, and a plan change applies product restrictions and reprices items, while each spinner's
 * tag holds the last accepted position so that callbacks from programmatic selection are skipped.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * pedido, cliente, usuario, filtroProduto and mOnPedidoAlterado come from GenericPedidoFragment.
 * Every method here reads or writes them, so onCreate, recebePedido or recebeCliente must set them
 * before views are refreshed or listeners fire.
 */
public class PedidoDetalheCabecalhoAPI17Fragment extends GenericPedidoFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate. The customer travels only as
     * its code and is reloaded from the local database.
     */
    private static final String ARG_PEDIDO = "pedido";
    private static final String ARG_CLIENTE_CODIGO = "cliente_codigo";
    private static final String ARG_FILTRO_PRODUTO = "filtro_produto";

    /**
     * Request code for the customer picker started from the customer popup. onActivityResult acts
     * only on results carrying this code.
     */
    private static final int REQUEST_CODE_TELA_CLIENTE = 1;

    /**
     * View references are bound in onCreateView(View) and stay null until then, so atualizaView
     * and the listeners must not run before binding.
     */
    AppCompatTextView                                       tvCodigoPedido;
    AppCompatTextView                                       tvDataPedido;
    AppCompatTextView                                       tvStatusPedido;
    LinearLayout                                            llUnidade;
    AppCompatSpinner                                        spUnidade;
    LinearLayout                                            llRCA;
    AppCompatSpinner                                        spRCA;
    AppCompatButton                                         btnClientePedido;
    AppCompatSpinner                                        spEnderecoEntrega;
    AppCompatTextView                                       tvLimiteCreditoCliente;
    AppCompatTextView                                       tvLimiteDisponivelCliente;
    LinearLayout                                            llSaldoCCRCA;
    AppCompatTextView                                       tvSaldoCCRCA;
    AppCompatTextView                                       tvTabelaPreco;
    LinearLayout                                            llFormaPagamentoSefazCliente;
    AppCompatTextView                                       tvFormaPagamentoSefazCliente;
    AppCompatSpinner                                        spTipoVenda;
    AppCompatSpinner                                        spCobranca;
    AppCompatSpinner                                        spPlanoPagamento;
    AppCompatSpinner                                        spTipoEntrega;
    LinearLayout                                            llDataEntrega;
    AppCompatButton                                         btnDataEntrega;
    AppCompatButton                                         btnDesconto;
    AppCompatTextView                                       tvTotalPedido;
    AppCompatTextView                                       tvTotalPedidoComDesconto;
    AppCompatTextView                                       tvSaldoPedido;
    AppCompatTextView                                       tvVerbaAposFechar;
    AppCompatCheckBoxRoboto                                 chkPreVenda;
    AppCompatCheckBoxRoboto                                 chkTabelaEspecial;
    LinearLayout                                            llNumeroPedidoVenda;
    AppCompatEditTextRoboto                                 edNumeroPedidoVenda;
    AppCompatEditTextRoboto                                 edNumeroPedidoCliente;
    AppCompatButton                                         btnParametro;
    AppCompatButton                                         btnBuscarPedido;
    /**
     * Each spinner keeps its adapter and backing list. A carregaSpinner method replaces both every
     * time it runs, along with the spinner's item listener.
     */
    private PlanoPagamentoListSimpleAdapter                 planoPagamentoListSimpleAdapter;
    private ArrayList<PlanoPagamento>                       planoPagamentos;
    private TipoEntregaListSimpleAdapter                    tipoEntregaAdapterList;
    private ArrayList<TipoEntrega>                          tipos;
    private CobrancaListSimpleAdapter                       cobrancaListSimpleAdapter;
    private ArrayList<Cobranca>                             cobrancas;
    private TipoVendaListSimpleAdapter                      tipoVendaAdapterList;
    /**
     * Also read by existeTipoVenda when atualizaView picks a default sale condition, so
     * carregaSpinnerTipoVenda has to run before that.
     */
    private ArrayList<TipoVenda>                            tiposVendas;
    private ClienteEnderecoListSimpleAdapter                clienteEnderecoListSimpleAdapter;
    private ArrayList<ClienteEndereco>                      enderecos;
    private UsuarioRCAListSimpleAdapter                     usuarioRCAListSimpleAdapter;
    private ArrayList<UsuarioRCA>                           usuarioRCAs;
    private UnidadeListSimpleAdapter                        unidadeListSimpleAdapter;
    private ArrayList<Unidade>                              unidades;

    /**
     * Null arguments are left out of the bundle, and onCreate then leaves the matching inherited
     * fields as they were. Only the customer's code is stored; a customer with code 1500, for
     * example, is stored as the long 1500 under cliente_codigo.
     */
    public static PedidoDetalheCabecalhoAPI17Fragment newInstance(Pedido pedido, Cliente cliente, Usuario usuario, FiltroProduto filtroProduto) {
        PedidoDetalheCabecalhoAPI17Fragment fragment = new PedidoDetalheCabecalhoAPI17Fragment();
        Bundle args = new Bundle();

        if (pedido != null) {
            args.putParcelable(ARG_PEDIDO, pedido);
        }

        if(cliente != null) {
            args.putLong(ARG_CLIENTE_CODIGO, cliente.getCodigo());
        }

        if(filtroProduto != null){
            args.putParcelable(ARG_FILTRO_PRODUTO, filtroProduto);
        }

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_PEDIDO)) {
                this.pedido = getArguments().getParcelable(ARG_PEDIDO);
            }
            if (getArguments().containsKey(ARG_CLIENTE_CODIGO)) {
                Long codigoCliente = getArguments().getLong(ARG_CLIENTE_CODIGO);
                // The code is turned into a string for the column lookup, so a code absent from
                // the local database leaves cliente null.
                this.cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, codigoCliente + "");
            }
            if (getArguments().containsKey(ARG_FILTRO_PRODUTO)) {
                this.filtroProduto = getArguments().getParcelable(ARG_FILTRO_PRODUTO);
            }

            // The current user is simply the first stored user; several loaders below repeat this
            // lookup when usuario is still null.
            this.usuario = new UsuarioBO().procurarPrimeiro();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pedido_detalhe_cabecalho_api17, container, false);
        onCreateView(rootView);
        return rootView;
    }

    /**
     * Binds views and listeners, then runs populaComponentes before atualizaView because
     * atualizaView walks the adapters those loaders install. Afterwards the views are registered
     * with the activity, which enables them only while the order status is 'A', and the price
     * table label is filled last.
     */
    public void onCreateView(View rootView) {
        tvCodigoPedido = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_codigopedido);
        tvDataPedido = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_datapedido);
        tvStatusPedido = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_status);

        llUnidade = (LinearLayout) rootView.findViewById(R.id.pedido_detalhe_ll_unidade);
        spUnidade = (AppCompatSpinner) rootView.findViewById(R.id.pedido_detalhe_sp_unidade);

        llRCA = (LinearLayout) rootView.findViewById(R.id.pedido_detalhe_ll_rca);
        spRCA = (AppCompatSpinner) rootView.findViewById(R.id.pedido_detalhe_sp_rca);

        btnClientePedido = (AppCompatButton) rootView.findViewById(R.id.pedido_detalhe_btn_cliente);
        btnClientePedido.setOnClickListener(onClickCliente());
        // The customer button starts disabled; when enabled, its popup offers changing the
        // customer or opening the customer's details.
        btnClientePedido.setEnabled(false);

        spEnderecoEntrega = (AppCompatSpinner) rootView.findViewById(R.id.pedido_detalhe_sp_enderecoentrega);

        tvLimiteCreditoCliente = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_limitecliente);
        tvLimiteDisponivelCliente = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_limitedisponivel);

        llSaldoCCRCA = (LinearLayout) rootView.findViewById(R.id.pedido_detalhe_ll_saldoccrca);
        tvSaldoCCRCA = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_saldoccrca);

        tvTabelaPreco = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_tabela_preco);

        llFormaPagamentoSefazCliente = (LinearLayout) rootView.findViewById(R.id.pedido_detalhe_ll_formapagamento_sefaz_cliente);
        tvFormaPagamentoSefazCliente = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_formapagamento_sefaz_cliente);

        spTipoVenda = (AppCompatSpinner) rootView.findViewById(R.id.pedido_detalhe_sp_tipovenda);
        spCobranca = (AppCompatSpinner) rootView.findViewById(R.id.pedido_detalhe_sp_cobranca);
        spPlanoPagamento = (AppCompatSpinner) rootView.findViewById(R.id.pedido_detalhe_sp_planopagamento);
        spTipoEntrega = (AppCompatSpinner) rootView.findViewById(R.id.pedido_detalhe_sp_tipoentrega);

        llDataEntrega = (LinearLayout) rootView.findViewById(R.id.pedido_detalhe_ll_dataentrega);
        btnDataEntrega = (AppCompatButton) rootView.findViewById(R.id.pedido_detalhe_btn_dataentrega);
        btnDataEntrega.setOnClickListener(onClickDataEntrega());

        btnDesconto = (AppCompatButton) rootView.findViewById(R.id.pedido_detalhe_btn_desconto);
        btnDesconto.setOnClickListener(onClickDesconto());

        tvTotalPedido = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_total);
        tvTotalPedidoComDesconto = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_totalcomdesconto);
        tvSaldoPedido = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_saldo_pedido);
        tvVerbaAposFechar = (AppCompatTextView) rootView.findViewById(R.id.pedido_detalhe_tv_verba_apos_fechar);

        // The check-box and text listeners are attached before atualizaView runs, so its
        // setChecked and setText calls go through them and write the shown values back into
        // pedido.
        chkPreVenda = (AppCompatCheckBoxRoboto) rootView.findViewById(R.id.pedido_detalhe_chk_pre_venda);
        chkPreVenda.setOnCheckedChangeListener(chkPreVendaChange());

        chkTabelaEspecial = (AppCompatCheckBoxRoboto) rootView.findViewById(R.id.pedido_detalhe_chk_tabela_especial);
        chkTabelaEspecial.setOnCheckedChangeListener(chkTabelaEspecialChange());

        llNumeroPedidoVenda = (LinearLayout) rootView.findViewById(R.id.pedido_detalhe_ll_numero_pedido_venda);
        edNumeroPedidoVenda = (AppCompatEditTextRoboto) rootView.findViewById(R.id.pedido_detalhe_ed_numero_pedido_venda);
        edNumeroPedidoVenda.addTextChangedListener(edNumeroPedidoVendaChangeListener);

        edNumeroPedidoCliente = (AppCompatEditTextRoboto) rootView.findViewById(R.id.pedido_detalhe_ed_numero_pedido_cliente);
        edNumeroPedidoCliente.addTextChangedListener(edNumeroPedidoClienteChangeListener);

        btnParametro = (AppCompatButton) rootView.findViewById(R.id.pedido_detalhe_btn_parametro);
        btnParametro.setOnClickListener(onClickParametro());

        btnBuscarPedido = (AppCompatButton) rootView.findViewById(R.id.pedido_detalhe_btn_buscar_pedido);
        btnBuscarPedido.setOnClickListener(onClickBuscarPedido());

        populaComponentes();
        atualizaView();
        ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(btnClientePedido, spEnderecoEntrega, spTipoVenda, spCobranca, spPlanoPagamento, spTipoEntrega, btnDataEntrega, btnDesconto, chkPreVenda, edNumeroPedidoVenda, btnParametro, btnBuscarPedido, chkTabelaEspecial, edNumeroPedidoCliente, spRCA, spUnidade);
        ((GenericActivity) getActivity()).habilitarDesabilitarCampos(pedido.getStatus().equals("A"));

        // Runs after the view refresh because it reads the order's customer and unit to find the
        // price table region.
        atualizaTabelaPreco();
    }

    /**
     * Opens a picker listing the customer's orders.
     */
    private View.OnClickListener onClickBuscarPedido() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogListaPedidosCliente();
            }
        };
    }

    /**
     * Picking an order fills edNumeroPedidoVenda, whose watcher copies the text into
     * pedido.numeroPedidoVenda, and then closes the picker.
     */
    private void showDialogListaPedidosCliente() {
        final DialogFragment itemDialog = PedidoClienteDialogFragment.novaInstancia((GenericActivity) getActivity(), cliente);
        ((PedidoClienteDialogFragment) itemDialog).setAoClicarItemListener(new PedidoClienteDialogFragment.AoClicarItemListener<PedidoListaBean>() {
            @Override
            public void aoClicarItem(PedidoListaBean pedidoListaBean) {
                // The ERP number is written first. For sale condition 88, listed as Pedido
                // Complementar, it is replaced by the picked order's RCA code, because
                // carregaCobrancaPlanoPagamentoPedidoVenda matches on CodigoPedidoRCA.
                edNumeroPedidoVenda.setText(pedidoListaBean.getNumeroPedidoERP() + "");

                if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("88")) {
                    edNumeroPedidoVenda.setText(pedidoListaBean.getCodigoPedidoRCA() + "");
                    // A blank number skips the copy; otherwise the copied charging and plan are
                    // shown at once by atualizaView.
                    if (!edNumeroPedidoVenda.getText().toString().trim().equals("")) {
                        carregaCobrancaPlanoPagamentoPedidoVenda(edNumeroPedidoVenda.getText().toString().trim());
                        atualizaView();
                    }
                }

                itemDialog.dismissAllowingStateLoss();
            }
        });

        itemDialog.show(getActivity().getSupportFragmentManager(), "pedidoClienteDialogFragment");
    }

    /**
     * Parameter editing sits behind a password dialog; only a confirmed password opens
     * PedidoParametroDialogFragment.
     */
    private View.OnClickListener onClickParametro() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogSolicitacaoSenhaParametro();
            }
        };
    }

    /**
     * Keeps pedido.numeroPedidoVenda equal to the field's text, including the programmatic setText
     * calls from atualizaView and the order picker; an empty field stores an empty string.
     */
    private TextWatcher edNumeroPedidoVendaChangeListener = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            if (pedido == null) {
                return;
            }

            pedido.setNumeroPedidoVenda(s.toString());

            // Puts the caret after the text while the field has focus, so text set by code does
            // not leave the caret at the start.
            onFocusChange(edNumeroPedidoVenda, edNumeroPedidoVenda.isFocused());
        }
    };

    /**
     * Same mirroring for the customer's own order number, stored in pedido.numeroPedidoCliente; a
     * null Editable or a null order changes nothing.
     */
    private TextWatcher edNumeroPedidoClienteChangeListener = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }

            if (pedido == null) {
                return;
            }

            pedido.setNumeroPedidoCliente(s.toString());

            onFocusChange(edNumeroPedidoCliente, edNumeroPedidoCliente.isFocused());
        }
    };

    /**
     * Matches any EditText, subclasses included.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        if(v != null && hasFocus){
            if (v instanceof EditText) {
                EditText edText = (EditText) v;
                // Unfocused views and views that are not EditText are left alone.
                edText.setSelection(edText.getText().length());
            }
        }
    }

    /**
     * Maps the pre-sale box to tipoEmissao: checked stores 1, unchecked stores 0.
     */
    private CompoundButton.OnCheckedChangeListener chkPreVendaChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    pedido.setTipoEmissao(1L);
                } else {
                    pedido.setTipoEmissao(0L);
                }
            }
        };
    }

    /**
     * Stores 'S' or 'N' in tabelaEspecial; atualizaView reads any value other than 'N' or blank as
     * checked.
     */
    private CompoundButton.OnCheckedChangeListener chkTabelaEspecialChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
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
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.menu_fab_pedido_detalhe_cabecalho_adicionar_item:
                        ((PedidoDetalheActivity) getActivity()).localizarProduto();
                        break;

                    case R.id.menu_fab_pedido_detalhe_cabecalho_salvar:
                        ((PedidoDetalheActivity) getActivity()).salvarCabecalhoPedido();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Opens the calculator on the current discount percentage, with dots turned into commas. On
     * '=', a new percentage is stored, the discount value recomputed, the order recalculated by
     * PedidoBO and the change reported.
     */
    private View.OnClickListener onClickDesconto() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CalculadoraDialogFragment filtroDialog = CalculadoraDialogGBFragment.novaInstancia(Util.doubleToString(pedido.getPercentualDescontoAbatimento()).replace(".", ","));
                filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
                    @Override
                    public void aoClicar(String valor, Double pDescontoAbatimento) {
                        if (pDescontoAbatimento != pedido.getPercentualDescontoAbatimento()) {
                            if (validaDesconto(pDescontoAbatimento)) {
                                pedido.setPercentualDescontoAbatimento(pDescontoAbatimento);
                                // The discount value is computed before recalculaPedido so it is
                                // already on pedido when the recalculation runs.
                                calculaValorDesconto();
                                new PedidoBO().recalculaPedido(pedido);

                                mOnPedidoAlterado.onPedidoAlterado(pedido);
                            }
                        }

                        // The dialog closes whether or not the percentage changed.
                        filtroDialog.dismissAllowingStateLoss();
                    }
                });

                filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
            }
        };
    }

    /**
     * A zero percentage stores 0.0 directly; otherwise the value is the items total times
     * percentage / 100, passed to Util.round with 2.
     */
    private void calculaValorDesconto() {
        if (pedido.getPercentualDescontoAbatimento() == 0) {
            pedido.setValorDescontoAbatimento(0.0);
        } else {
            // Example: 4% of 250.00 gives 10.00; 3.333% of 100.00 gives 3.333, which is then
            // rounded with two places to 3.33.
            Double valorDesconto = pedido.getTotalItens() * (pedido.getPercentualDescontoAbatimento() / 100);
            valorDesconto = Util.round(valorDesconto, 2);

            pedido.setValorDescontoAbatimento(valorDesconto);
        }
    }

    private boolean validaDesconto(Double pDescontoAbatimento) {
        double totalPedido = pedido.getTotalItens();

        return true;
    }

    /**
     * The picker opens on the stored delivery date, parsed as yyyy-MM-dd, and the chosen day is
     * written back in the same format.
     */
    private View.OnClickListener onClickDataEntrega() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDataEntrega(getActivity(), Util.toDate(pedido.getDataEntrega(), "yyyy-MM-dd"), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar.getInstance keeps the current time of day, but only the date
                        // part reaches the stored string; monthOfYear is zero-based, as
                        // Calendar.set expects.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(year, monthOfYear, dayOfMonth);

                        pedido.setDataEntrega(Util.dateFormat("yyyy-MM-dd", calendar.getTime()));
                        mOnPedidoAlterado.onPedidoAlterado(pedido);
                    }
                });
            }
        };
    }

    /**
     * Builds the customer popup. Changing the customer opens ClienteActivity for a result with
     * operacao 1, handled in onActivityResult; viewing details opens ClienteDetalheActivity with
     * the current customer's code.
     */
    private View.OnClickListener onClickCliente() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getActivity(), v);

                Menu menu = popup.getMenu();
                popup.getMenuInflater().inflate(R.menu.menu_context_pedido_cliente, menu);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_context_pedido_cliente_trocarcliente:
                                Intent intent = new Intent(getActivity(), ClienteActivity.class);
                                intent.putExtra("operacao", 1);
                                startActivityForResult(intent, REQUEST_CODE_TELA_CLIENTE);
                                break;

                            case R.id.menu_context_pedido_cliente_verdetalhecliente:
                                Intent newIntent = new Intent(getActivity(), ClienteDetalheActivity.class);
                                newIntent.putExtra("codigoCliente", cliente.getCodigo());
                                startActivity(newIntent);
                                break;
                        }

                        // Every click is reported as handled, including ids outside the two cases.
                        return true;
                    }
                });

                popup.show();
            }
        };
    }

    /**
     * Loads unit, representative, address, sale condition, charging and delivery type in that
     * order. The plan spinner is not loaded here; the charging selection callback and
     * delivery-type changes load it.
     */
    private void populaComponentes() {
        carregaSpinnerUnidade();
        carregaSpinnerRCA();
        carregaSpinnerEnderecoEntrega();
        carregaSpinnerTipoVenda();
        carregaSpinnerCobranca();
        carregaSpinnerTipoEntrega();
    }

    /**
     * Rebuilds the sale-condition spinner from retornaTiposVenda, sorted by code as strings, so
     * the order shown is 10, 11, 14, 2, 20, 5, 7, 88, 99.
     */
    private void carregaSpinnerTipoVenda() {
        tiposVendas = retornaTiposVenda();

        this.tipoVendaAdapterList = createTipoVendaAdapterList();
        tipoVendaAdapterList.sort(new Comparator<TipoVenda>() {
            @Override
            public int compare(TipoVenda t1, TipoVenda t2) {
                return t1.getCodigo().compareTo(t2.getCodigo());
            }
        });

        spTipoVenda.setAdapter(tipoVendaAdapterList);
        spTipoVenda.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Se o TAG é null, nunca fez alterações
                if (spTipoVenda.getTag() == null) {
                    return;
                }

                // Se o tag for igual a posicao, significa que a posicao é a mesma
                if ((Integer) spTipoVenda.getTag() == position) {
                    return;
                }

                // Accepting the position here means a later programmatic selection of the same
                // position is ignored.
                spTipoVenda.setTag(position);

                String codigoTipoVendaAnterior = pedido.getCondicaoVenda();
                TipoVenda tipoVenda = (TipoVenda) parent.getSelectedItem();
                // Even at a new position, nothing changes when the chosen code equals the order's
                // current condition.
                if (tipoVenda.getCodigo().equals(codigoTipoVendaAnterior)) {
                    return;
                }

                // selecionaTipoVenda replaces charging and plan defaults and reloads the charging
                // spinner before the product filter is updated.
                selecionaTipoVenda(tipoVenda.getCodigo());

                // The filter carries the new condition and a reload flag so the product list is
                // rebuilt; stored items are repriced only for a saved order, with an id above
                // zero, that already has items.
                filtroProduto.setRecarregaListaProduto(true);
                filtroProduto.setCondicaoVendaPedido(pedido.getCondicaoVenda());

                if (pedido != null && pedido.getId() != null && pedido.getId() > 0) {
                    List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());

                    if (itens != null && itens.size() > 0) {
                        new PedidoBO().recalculaItensPedido(pedido, filtroProduto, null, false);
                    }
                }

                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With nothing selected, the condition becomes an empty string, not null.
                pedido.setCondicaoVenda("");
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private TipoVendaListSimpleAdapter createTipoVendaAdapterList() {
        return new TipoVendaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, tiposVendas);
    }

    /**
     * Sets the condition and applies charging and plan defaults per code. Codes 5 (Bonificação)
     * and 11 (Troca / Indenização) take the configured bonificação or troca charging plus the
     * bonificação plan, 10 takes the transfer defaults, and 88 takes the customer's defaults, then
     * overrides from the order typed in edNumeroPedidoVenda. Leaving 5, 10, 88 or 11 for any other
     * code restores the customer's charging and plan; switching 5 to 1 restores them, while
     * switching 1 to 2 keeps the current ones.
     */
    private void selecionaTipoVenda(String codigoTipoVenda) {
        String codigoTipoVendaAnterior = pedido.getCondicaoVenda();
        pedido.setCondicaoVenda(codigoTipoVenda);

        if (pedido.getCondicaoVenda().equals("5")) {
            // An empty configured default is skipped, leaving the order's current charging or plan
            // in place.
            if (!ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO.equals("")) {
                pedido.setCodigoCobranca(ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO);
                // Each charging change is followed by pedidoAceitaBoleto so gerarBoletoAutomatico
                // matches the new charging's aceitaBoleto flag.
                pedidoAceitaBoleto(ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO, pedido);
            }
            if (!ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO.equals("")) {
                pedido.setCodigoPlanoPagamento(ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO);
            }
        } else if (pedido.getCondicaoVenda().equals("11")) {
            if (!ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA.equals("")) {
                pedido.setCodigoCobranca(ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA);
                pedidoAceitaBoleto(ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA, pedido);
            }
            if (!ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO.equals("")) {
                pedido.setCodigoPlanoPagamento(ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO);
            }
        } else if (pedido.getCondicaoVenda().equals("10")) {
            if (!ConstantesParametros.COBRANCA_PADRAO_TRANSF.equals("")) {
                pedido.setCodigoCobranca(ConstantesParametros.COBRANCA_PADRAO_TRANSF);
                pedidoAceitaBoleto(ConstantesParametros.COBRANCA_PADRAO_TRANSF, pedido);
            }
            if (!ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF.equals("")) {
                pedido.setCodigoPlanoPagamento(ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF);
            }
        } else if (pedido.getCondicaoVenda().equals("88")) {
            pedido.setCodigoCobranca(cliente.getCodigoCobranca());
            pedidoAceitaBoleto(cliente.getCodigoCobranca(), pedido);
            pedido.setCodigoPlanoPagamento(cliente.getCodigoPlanoPagamento());

            // Only a non-blank typed number is looked up, and the values of its order overwrite
            // the customer defaults just set.
            if (!edNumeroPedidoVenda.getText().toString().trim().equals("")) {
                carregaCobrancaPlanoPagamentoPedidoVenda(edNumeroPedidoVenda.getText().toString().trim());
            }
        } else if ((codigoTipoVendaAnterior != null) &&
                (codigoTipoVendaAnterior.equals("5") ||
                        codigoTipoVendaAnterior.equals("10") ||
                        codigoTipoVendaAnterior.equals("88") ||
                        codigoTipoVendaAnterior.equals("11"))) {
            pedido.setCodigoCobranca(cliente.getCodigoCobranca());
            pedidoAceitaBoleto(cliente.getCodigoCobranca(), pedido);
            pedido.setCodigoPlanoPagamento(cliente.getCodigoPlanoPagamento());
        }

        // Reloading applies the condition-based filters and, if the order's charging is no longer
        // listed, falls back to the first entry.
        carregaSpinnerCobranca();
    }

    /**
     * numeroPedidoVenda holds the number typed in edNumeroPedidoVenda and is matched against
     * CodigoPedidoRCA of a local order. Nothing is copied unless that order has a positive id and
     * a positive codigoPedidoRCA.
     */
    private void carregaCobrancaPlanoPagamentoPedidoVenda(String numeroPedidoVenda) {
        PedidoBO pedidoBO = new PedidoBO();

        Pedido pedidoVenda = pedidoBO.procurarPorColunaEq(PedidoDao.Properties.CodigoPedidoRCA, numeroPedidoVenda);

        if (pedidoVenda != null && pedidoVenda.getId() > 0 && pedidoVenda.getCodigoPedidoRCA() != null && pedidoVenda.getCodigoPedidoRCA() > 0) {
            // The copied charging is followed by its boleto flag; the plan code is copied as is.
            pedido.setCodigoCobranca(pedidoVenda.getCodigoCobranca());
            pedidoAceitaBoleto(pedidoVenda.getCodigoCobranca(), pedido);
            pedido.setCodigoPlanoPagamento(pedidoVenda.getCodigoPlanoPagamento());
        }
    }

    /**
     * Builds the delivery-type spinner from the fixed types left after the profile filter, sorted
     * by code as strings: B, F, R.
     */
    private void carregaSpinnerTipoEntrega() {
        this.tipos = retornaTiposEntrega();
        this.tipoEntregaAdapterList = createTipoEntregaAdapterList();
        tipoEntregaAdapterList.sort(new Comparator<TipoEntrega>() {
            @Override
            public int compare(TipoEntrega lhs, TipoEntrega rhs) {
                return lhs.getCodigo().compareTo(rhs.getCodigo());
            }
        });

        spTipoEntrega.setAdapter(tipoEntregaAdapterList);
        spTipoEntrega.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Se o TAG é null, nunca fez alterações
                if(spTipoEntrega.getTag() == null){
                    return;
                }

                // Se o tag for igual a posicao, significa que a posicao é a mesma
                if((Integer)spTipoEntrega.getTag() == position){
                    return;
                }

                spTipoEntrega.setTag(position);

                TipoEntrega tipoEntrega = (TipoEntrega)parent.getSelectedItem();

                String codigoOri = pedido.getOrigemPedido();
                // origemPedido is written for every accepted position; the reload and repricing
                // below run only when the code actually changed.
                pedido.setOrigemPedido(tipoEntrega.getCodigo());
                if(!tipoEntrega.getCodigo().equals(codigoOri)){
                    // A new delivery type reloads products and reprices a saved order's items,
                    // then reloads the plan spinner, since the plan query takes
                    // pedido.getOrigemPedido() as a parameter.
                    filtroProduto.setRecarregaListaProduto(true);
                    filtroProduto.setTipoEntregaPedido(tipoEntrega.getCodigo());

                    if (pedido != null && pedido.getId() != null && pedido.getId() > 0) {
                        List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());

                        if (itens != null && itens.size() > 0) {
                            new PedidoBO().recalculaItensPedido(pedido, filtroProduto);
                        }
                    }

                    // Plans are reloaded for the order's current charging; if that code is not
                    // found locally, the plan spinner keeps its old list.
                    Cobranca cobranca = new CobrancaBO().procurarPorColunaEq(
                            CobrancaDao.Properties.Codigo,pedido.getCodigoCobranca());

                    if (cobranca != null && cobranca.getCodigo() != null && !cobranca.getCodigo().equals("")) {
                        CobrancaPlanoPagamentoBO cobrancaPlanoPagamentoBO = new CobrancaPlanoPagamentoBO();

                        List<CobrancaPlanoPagamento> cobrancaPlanoPagamentos = cobrancaPlanoPagamentoBO.procurarCobrancaPlanoPagamentoPorCodigoCobranca(cobranca.getCodigo());

                        // A charging with no CobrancaPlanoPagamento links queries plans with an
                        // empty charging code, otherwise with its own code. Either way,
                        // selecionaPlanoPagamento(true) keeps the order's plan if it is still
                        // offered.
                        if (cobrancaPlanoPagamentos == null || cobrancaPlanoPagamentos.isEmpty()) {
                            carregaSpinnerPlanoPagamento("", cobranca.getAceitaBoleto());
                            selecionaPlanoPagamento(true);
                        } else {
                            carregaSpinnerPlanoPagamento(cobranca.getCodigo(), cobranca.getAceitaBoleto());
                            selecionaPlanoPagamento(true);
                        }
                    }
                }

                // Reported after any accepted position, whether or not the code changed.
                mOnPedidoAlterado.onPedidoAlterado(pedido);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No selection defaults to 'F', reports it, then reloads plans the same way as a
                // change.
                pedido.setOrigemPedido("F");
                mOnPedidoAlterado.onPedidoAlterado(pedido);

                Cobranca cobranca = new CobrancaBO().procurarPorColunaEq(CobrancaDao.Properties.Codigo,pedido.getCodigoCobranca());
                if (cobranca == null || cobranca.getCodigo() == null || cobranca.getCodigo().equals(""))
                    return;

                CobrancaPlanoPagamentoBO cobrancaPlanoPagamentoBO = new CobrancaPlanoPagamentoBO();
                List<CobrancaPlanoPagamento> cobrancaPlanoPagamentos = cobrancaPlanoPagamentoBO.procurarCobrancaPlanoPagamentoPorCodigoCobranca(cobranca.getCodigo());

                if (cobrancaPlanoPagamentos == null || cobrancaPlanoPagamentos.isEmpty()) {
                    carregaSpinnerPlanoPagamento("", cobranca.getAceitaBoleto());
                    selecionaPlanoPagamento(true);
                } else {
                    carregaSpinnerPlanoPagamento(cobranca.getCodigo(), cobranca.getAceitaBoleto());
                    selecionaPlanoPagamento(true);
                }
            }
        });
    }

    private TipoEntregaListSimpleAdapter createTipoEntregaAdapterList() {
        return new TipoEntregaListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item_single, tipos);
    }

    /**
     * Builds the sale conditions the current customer may use; with no customer the list is empty.
     * A customer counts as blocked when flagged 'S' while PERMITE_VENDA_CLIENTE_BLOQUEADO is 'N',
     * when BloqueadoSEFAZ is 'S', or, with BLOQUEIA_PEDIDO_CLIENTE_VENCIDO 'S', when TituloBO
     * reports more overdue days than MAXIMO_DIAS_VENDA_CLIENTE_DEBITO. A blocked customer gets
     * only 2 (Orçamento).
     */
    public ArrayList<TipoVenda> retornaTiposVenda() {
        UsuarioBO usuarioBO;

        ArrayList<TipoVenda> tiposVendaRetorno = new ArrayList<>();

        if (cliente == null) {
            return tiposVendaRetorno;
        }

        boolean clienteBloqueado = false;
        if(cliente.getBloqueio() != null && cliente.getBloqueio().equals("S")){
            if(ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO != null && ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO.equals("N")){
                clienteBloqueado = true;
            }
        }

        if (!clienteBloqueado) {
            if (cliente.getBloqueadoSEFAZ() != null && cliente.getBloqueadoSEFAZ().equals("S")) {
                clienteBloqueado = true;
            }
        }

        if(ConstantesParametros.BLOQUEIA_PEDIDO_CLIENTE_VENCIDO.equals("S")){
            if(!clienteBloqueado){
                // Example: with a limit of 30, 31 days overdue blocks and 30 does not; zero days
                // never blocks.
                Long qtdMaximaDiasVencidos = new TituloBO().procurarQuantidadeMaximaDiasVencidos(cliente.getCodigo());
                if(qtdMaximaDiasVencidos > 0){
                    if(qtdMaximaDiasVencidos > ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO){
                        clienteBloqueado = true;
                    }
                }
            }
        }

        if(clienteBloqueado){
            tiposVendaRetorno.add(new TipoVenda("2", "Orçamento"));
        } else {
            usuarioBO = new UsuarioBO();
            // Code 14 needs both the PRONTA_ENTREGA profile and the customer's CondVenda14 'S'.
            // Code 2 is always offered to an unblocked customer; the others depend on the
            // customer's own CondVenda flags.
            if (usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.PRONTA_ENTREGA.getSigla())
                    && cliente != null
                    && cliente.getCondVenda14() != null
                    && cliente.getCondVenda14().equals("S")) {
                tiposVendaRetorno.add(new TipoVenda("14", "Pronta entrega"));
            }

            if (cliente != null && cliente.getCondVenda1() != null && cliente.getCondVenda1().equals("S")) {
                tiposVendaRetorno.add(new TipoVenda("1", "Venda Normal"));
            }

            tiposVendaRetorno.add(new TipoVenda("2", "Orçamento"));

            if (cliente != null && cliente.getCondVenda5() != null && cliente.getCondVenda5().equals("S")) {
                tiposVendaRetorno.add(new TipoVenda("5", "Bonificação"));
            }

            // Code 7 needs FIL_UTILIZAVENDAASSISTIDA 'S', the customer's CondVenda7 'S' and the
            // profile's CondVenda7 'S'; a missing profile or null flag counts as 'N'.
            if (ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {
                if (cliente != null && cliente.getCondVenda7() != null && cliente.getCondVenda7().equals("S")) {
                    if (this.usuario == null) {
                        this.usuario = new UsuarioBO().procurarPrimeiro();
                    }

                    if (this.usuario != null) {
                        PerfilUsuario perfilUsuario;
                        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();

                        perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, this.usuario.getIdPerfil() + "");
                        String condVenda7Perfil = perfilUsuarioBO.hasValue(perfilUsuario) && perfilUsuario.getIdPerfilUsuario() != null && perfilUsuario.getIdPerfilUsuario() > 0 ? Util.coalesce(perfilUsuario.getCondVenda7(), "N") : "N";
                        if (condVenda7Perfil.equals("S")) {
                            tiposVendaRetorno.add(new TipoVenda("7", "Venda Assistida"));
                        }
                    }
                }
            }

            if (cliente != null && cliente.getCondVenda20() != null && cliente.getCondVenda20().equals("S")) {
                tiposVendaRetorno.add(new TipoVenda("20", "Venda Consignada"));
            }

            if (cliente != null && cliente.getCondVenda99() != null && cliente.getCondVenda99().equals("S")) {
                tiposVendaRetorno.add(new TipoVenda("99", "Indenização / Troca"));
            }

            if (cliente != null && cliente.getCondVenda10() != null && cliente.getCondVenda10().equals("S")) {
                tiposVendaRetorno.add(new TipoVenda("10", "Transferência entre Filiais"));
            }

            if (cliente != null && cliente.getCondVenda11() != null && cliente.getCondVenda11().equals("S")) {
                tiposVendaRetorno.add(new TipoVenda("11", "Troca / Indenização"));
            }
        }

        // 88 is added after the blocked check, so a blocked customer can get it too.
        if(ConstantesParametros.USA_PEDIDO_COMPLEMENTAR.equals("S")){
            tiposVendaRetorno.add(new TipoVenda("88", "Pedido Complementar"));
        }

        // When the customer already has orders in this order's unit in the liberado, bloqueado or
        // pendente situation, the whole list shrinks to 88 alone.
        if(ConstantesParametros.OBRIGA_COMPLEMENTAR_PEDIDO_DIA.equals("S")){
            PedidoBO pedidoBO = new PedidoBO();
            List<Pedido> pedidos = pedidoBO.procurarPedidoPorCodigoClientePorUnidadePorSituacaoIn(pedido.getCodigoCliente(), pedido.getCodigoUnidade(), SituacaoPedido.LIBERADO.getSituacao(), SituacaoPedido.BLOQUEADO.getSituacao(), SituacaoPedido.PENDENTE.getSituacao());

            if (pedidos != null && !pedidos.isEmpty()) {
                tiposVendaRetorno.clear();

                tiposVendaRetorno.add(new TipoVenda("88", "Pedido Complementar"));
            }
        }

        // The profile filter runs last; it never looks at 20 or 88, so those pass unchanged.
        tiposVendaRetorno = filtrarTipoVendaPerfilUsuario(tiposVendaRetorno);

        return tiposVendaRetorno;
    }

    /**
     * Removes each code whose profile flag is 'N'; a null flag keeps the code. Without a user or a
     * stored profile the list comes back unchanged. For example, a profile with CondVenda1 'N' and
     * CondVenda5 'N' turns [1, 2, 5] into [2].
     */
    private ArrayList<TipoVenda> filtrarTipoVendaPerfilUsuario(ArrayList<TipoVenda> tiposVenda) {
        if (tiposVenda == null || tiposVenda.isEmpty()) {
            return tiposVenda;
        }

        if (this.usuario == null) {
            // A user found here is kept in the field for later calls.
            this.usuario = new UsuarioBO().procurarPrimeiro();
            if (this.usuario == null) {
                return tiposVenda;
            }
        }

        PerfilUsuario perfilUsuario;
        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();

        perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, this.usuario.getIdPerfil() + "");
        if (perfilUsuario == null || perfilUsuario.getIdPerfilUsuario() == null || perfilUsuario.getIdPerfilUsuario() <= 0) {
            return tiposVenda;
        }

        ArrayList<TipoVenda> novosTiposVendas = tiposVenda;

        if (perfilUsuario.getCondVenda2() != null && perfilUsuario.getCondVenda2().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("2")).toList();
        }

        if (perfilUsuario.getCondVenda14() != null && perfilUsuario.getCondVenda14().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("14")).toList();
        }

        if (perfilUsuario.getCondVenda1() != null && perfilUsuario.getCondVenda1().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("1")).toList();
        }

        if (perfilUsuario.getCondVenda2() != null && perfilUsuario.getCondVenda2().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("2")).toList();
        }

        if (perfilUsuario.getCondVenda5() != null && perfilUsuario.getCondVenda5().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("5")).toList();
        }

        if (perfilUsuario.getCondVenda7() != null && perfilUsuario.getCondVenda7().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("7")).toList();
        }

        if (perfilUsuario.getCondVenda99() != null && perfilUsuario.getCondVenda99().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("99")).toList();
        }

        if (perfilUsuario.getCondVenda10() != null && perfilUsuario.getCondVenda10().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("10")).toList();
        }

        if (perfilUsuario.getCondVenda13() != null && perfilUsuario.getCondVenda13().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("13")).toList();
        }

        if (perfilUsuario.getCondVenda9() != null && perfilUsuario.getCondVenda9().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("9")).toList();
        }

        if (perfilUsuario.getCondVenda11() != null && perfilUsuario.getCondVenda11().equals("N")) {
            novosTiposVendas = (ArrayList<TipoVenda>) Stream.of(novosTiposVendas).filter(tipoVenda -> !tipoVenda.getCodigo().equals("11")).toList();
        }

        return novosTiposVendas;
    }

    /**
     * The three fixed delivery types start in the order F, R, B before the profile filter.
     */
    private ArrayList<TipoEntrega> retornaTiposEntrega() {
        ArrayList<TipoEntrega> retorno = new ArrayList<>();
        retorno.add(new TipoEntrega("F", "Força de Vendas"));
        retorno.add(new TipoEntrega("R", "Balcão Reserva"));
        retorno.add(new TipoEntrega("B", "Balcão"));

        retorno = filtrarTipoEntregaPerfilUsuario(retorno);

        return retorno;
    }

    /**
     * ForcaVenda, BalcaoReserva and Balcao set to 'N' remove F, R and B; null flags keep them, and
     * a missing user or profile returns the list unchanged.
     */
    private ArrayList<TipoEntrega> filtrarTipoEntregaPerfilUsuario(ArrayList<TipoEntrega> tiposEntrega) {
        if (tiposEntrega == null || tiposEntrega.isEmpty()) {
            return tiposEntrega;
        }

        if (this.usuario == null) {
            this.usuario = new UsuarioBO().procurarPrimeiro();
            if (this.usuario == null) {
                return tiposEntrega;
            }
        }

        PerfilUsuario perfilUsuario;
        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();

        perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, this.usuario.getIdPerfil() + "");
        if (perfilUsuario == null || perfilUsuario.getIdPerfilUsuario() == null || perfilUsuario.getIdPerfilUsuario() <= 0) {
            return tiposEntrega;
        }

        ArrayList<TipoEntrega> novosTiposEntregas = tiposEntrega;

        if (perfilUsuario.getForcaVenda() != null && perfilUsuario.getForcaVenda().equals("N")) {
            novosTiposEntregas = (ArrayList<TipoEntrega>) Stream.of(novosTiposEntregas).filter(tipoEntrega -> !tipoEntrega.getCodigo().equals("F")).toList();
        }

        if (perfilUsuario.getBalcaoReserva() != null && perfilUsuario.getBalcaoReserva().equals("N")) {
            novosTiposEntregas = (ArrayList<TipoEntrega>) Stream.of(novosTiposEntregas).filter(tipoEntrega -> !tipoEntrega.getCodigo().equals("R")).toList();
        }

        if (perfilUsuario.getBalcao() != null && perfilUsuario.getBalcao().equals("N")) {
            novosTiposEntregas = (ArrayList<TipoEntrega>) Stream.of(novosTiposEntregas).filter(tipoEntrega -> !tipoEntrega.getCodigo().equals("B")).toList();
        }

        return novosTiposEntregas;
    }

    /**
     * Loads the plans offered for the customer, the user's RCA, the charging and its boleto flag,
     * the customer's activity, the user, the delivery type and the unit. Without any user it
     * returns before touching the spinner.
     */
    private void carregaSpinnerPlanoPagamento(String codigoCobranca, String gerarBoleto) {
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) {
                return;
            }
        }

        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();
        planoPagamentos = new ArrayList<>(planoPagamentoBO.procurarTodosPorClienteCodigoPorCodigoRCAPorCodigoCobrancaPorCobrancaAceitaBoletoPorCodigoAtividadeCliente(cliente.getCodigo(), usuario.getCodigoRCA(), codigoCobranca, gerarBoleto, cliente.getCodigoAtividade(), usuario.getIdUsuario(), pedido.getOrigemPedido(), pedido.getCodigoUnidade()));

        // The configured bonificação plan is hidden unless the condition is 5 or 11, and the
        // transfer plan unless it is 10; a null condition hides both, and an empty configured
        // value hides nothing.
        if((pedido.getCondicaoVenda() == null || (!pedido.getCondicaoVenda().equals("5") && !pedido.getCondicaoVenda().equals("11")))
                && !ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO.equals("")){
            planoPagamentos = (ArrayList<PlanoPagamento>) Stream.of(planoPagamentos).filter(
                   value -> !value.getCodigo().equals(ConstantesParametros.CODIGO_PLANO_PADRAO_BONIFICACAO)).toList();
        }
        if((pedido.getCondicaoVenda() == null || !pedido.getCondicaoVenda().equals("10"))
                && !ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF.equals("")){
            planoPagamentos = (ArrayList<PlanoPagamento>) Stream.of(planoPagamentos).filter(
                    value -> !value.getCodigo().equals(ConstantesParametros.PLANO_PAGTO_PADRAO_TRANSF)).toList();
        }

        this.planoPagamentoListSimpleAdapter = createPlanoPagamentoListSimpleAdapter();
        spPlanoPagamento.setAdapter(planoPagamentoListSimpleAdapter);
        spPlanoPagamento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                // Se o TAG é null, nunca fez alterações
                if (spPlanoPagamento.getTag() == null) {
                    return;
                }

                // Se o tag for igual a posicao, significa que a posicao é a mesma
                if ((Integer) spPlanoPagamento.getTag() == position) {
                    return;
                }
                // This listener never sets the tag itself; procedeEventoPlanoPagamentoSelecionado
                // does, so a choice counts as accepted only after the restriction and repricing
                // steps.
                final PlanoPagamento planoPagamento = (PlanoPagamento) parent.getSelectedItem();
                // With a null plan code on the order, the selection is ignored entirely.
                if (pedido.getCodigoPlanoPagamento() != null) {
                    if (pedido.getCodigoPlanoPagamento().equals(planoPagamento.getCodigo())) {
                        return;
                    }

                    // A restricted plan first narrows filtroProduto; then any saved item no longer
                    // found under that filter triggers a confirmation.
                    if(verificaPlanoPagamentoComRestricao(planoPagamento)){
                        aplicaRestricaoPlanoPagamentoFiltroProduto(planoPagamento);

                        if(verificaProdutosIncluidosComRestricaoPlanoPagamento(planoPagamento)){
                            ((GenericActivity) getActivity()).showQuestionDialog(getString(R.string.aviso),
                                    getString(R.string.deseja_realmente_seleciona_plano_pagamento_produtos_incompativeis),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Confirming deletes those items and continues with
                                            // the plan change.
                                            excluirProdutosIncluidosComRestricaoPlanoPagamento(planoPagamento);
                                            preProcedeEventoPlanoPagamentoSelecionado(planoPagamento, position);
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Declining clears the five restriction filters and
                                            // reselects the order's current plan, tagging its
                                            // position so the callback from that selection is
                                            // skipped.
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
                    // An unrestricted plan, or one that leaves every item valid, goes straight on
                    // without asking.
                    preProcedeEventoPlanoPagamentoSelecionado(planoPagamento, position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No selection clears the plan and drops the cached product lists in Global.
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

    /**
     * A plan counts as restricted only when its tipoPrazo is 'G' and at least one restriction row
     * has type FO, DP, SE, CA or SB; other types are ignored.
     */
    private boolean verificaPlanoPagamentoComRestricao(PlanoPagamento planoPagamento) {
        if (planoPagamento.getTipoPrazo() == null || !planoPagamento.getTipoPrazo().equals("G")) {
            return false;
        }

        RestricaoPlanoPagamentoBO restricaoPlanoPagamentoBO = new RestricaoPlanoPagamentoBO();
        List<RestricaoPlanoPagamento> restricoes = Stream.of(restricaoPlanoPagamentoBO.procurarTodosPorColunaEqWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento))
                .filter(value -> {
                    return value.getTipoRestricaoPlanoPagamento() != null && (
                            value.getTipoRestricaoPlanoPagamento().equals("FO")
                                    || value.getTipoRestricaoPlanoPagamento().equals("DP")
                                    || value.getTipoRestricaoPlanoPagamento().equals("SE")
                                    || value.getTipoRestricaoPlanoPagamento().equals("CA")
                                    || value.getTipoRestricaoPlanoPagamento().equals("SB")
                            );
                }).toList();

        return restricoes != null && restricoes.size() > 0;
    }

    /**
     * Returns true at the first saved item whose product lookup, under the order's unit and the
     * current filtroProduto, finds no product or a blank code. An order with no items returns
     * false.
     */
    private boolean verificaProdutosIncluidosComRestricaoPlanoPagamento(PlanoPagamento planoPagamento) {
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (itens != null && itens.size() > 0) {
            for (PedidoItem pi : itens) {
                ProdutoBean produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), pi.getCodigoProduto(), filtroProduto);
                if (produtoBean == null || produtoBean.getCodigo() == null || produtoBean.getCodigo().trim().equals("")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same lookup and condition as the check above, and removes each failing item through
     * PedidoBO.excluirItem; the two must keep the same condition so the confirmation matches what
     * is deleted.
     */
    private void excluirProdutosIncluidosComRestricaoPlanoPagamento(PlanoPagamento planoPagamento) {
        PedidoBO pedidoBO = new PedidoBO();
        PedidoItemBO pedidoItemBO = new PedidoItemBO();
        ProdutoBO produtoBO = new ProdutoBO();

        List<PedidoItem> itens = pedidoItemBO.procurarTodosItensPorPedido(pedido.getId());
        if (itens != null && itens.size() > 0) {
            for (PedidoItem pi : itens) {
                ProdutoBean produtoBean = produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), pi.getCodigoProduto(), filtroProduto);
                if (produtoBean == null || produtoBean.getCodigo() == null || produtoBean.getCodigo().trim().equals("")) {
                    pedidoBO.excluirItem(pedido, pi);
                }
            }
        }
    }

    /**
     * Clears all five restriction fields first, so a plan that is not of tipoPrazo 'G' leaves the
     * filter unrestricted. For each type FO, DP, SE, CA and SB, the valorRestricao values of the
     * matching rows are passed to Util.retornaIn and stored in the matching filtroProduto field; a
     * type with no rows stays empty.
     */
    private void aplicaRestricaoPlanoPagamentoFiltroProduto(PlanoPagamento planoPagamento) {
        filtroProduto.setCodigosFornecedoresRestricaoPlanoPagamento("");
        filtroProduto.setCodigosDepartamentosRestricaoPlanoPagamento("");
        filtroProduto.setCodigosSecoesRestricaoPlanoPagamento("");
        filtroProduto.setCodigosCategoriasRestricaoPlanoPagamento("");
        filtroProduto.setCodigosSubCategoriasRestricaoPlanoPagamento("");

        if (planoPagamento.getTipoPrazo() == null || !planoPagamento.getTipoPrazo().equals("G")) {
            return;
        }

        /* FORNECEDORES */
        RestricaoPlanoPagamentoBO restricaoPlanoPagamentoBO = new RestricaoPlanoPagamentoBO();
        List<RestricaoPlanoPagamento> restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "FO");
        if (restricoes != null && restricoes.size() > 0) {
            List<String> codigosFornecedores = new ArrayList<>();

            for (RestricaoPlanoPagamento rpp : restricoes) {
                codigosFornecedores.add(rpp.getValorRestricao());
            }

            filtroProduto.setCodigosFornecedoresRestricaoPlanoPagamento(Util.retornaIn(codigosFornecedores.toArray(new String[0]), true));
        }

        /* DEPARTAMENTOS  */
        restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "DP");
        if (restricoes != null && restricoes.size() > 0) {
            List<String> codigosDepartamentos = new ArrayList<>();

            for (RestricaoPlanoPagamento rpp : restricoes) {
                codigosDepartamentos.add(rpp.getValorRestricao());
            }

            filtroProduto.setCodigosDepartamentosRestricaoPlanoPagamento(Util.retornaIn(codigosDepartamentos.toArray(new String[0]), true));
        }

        /* SEÇÕES  */
        restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "SE");
        if (restricoes != null && restricoes.size() > 0) {
            List<String> codigosSecoes = new ArrayList<>();

            for (RestricaoPlanoPagamento rpp : restricoes) {
                codigosSecoes.add(rpp.getValorRestricao());
            }

            filtroProduto.setCodigosSecoesRestricaoPlanoPagamento(Util.retornaIn(codigosSecoes.toArray(new String[0]), true));
        }

        /* CATEGORIAS  */
        restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "CA");
        if (restricoes != null && restricoes.size() > 0) {
            List<String> codigosCategorias = new ArrayList<>();

            for (RestricaoPlanoPagamento rpp : restricoes) {
                codigosCategorias.add(rpp.getValorRestricao());
            }

            filtroProduto.setCodigosCategoriasRestricaoPlanoPagamento(Util.retornaIn(codigosCategorias.toArray(new String[0]), true));
        }

        /* SUBCATEGORIAS  */
        restricoes = restricaoPlanoPagamentoBO.procurarTodosPor2ColunasWhereAndWithOrderAsc(RestricaoPlanoPagamentoDao.Properties.CodigoPlanoPagamento, planoPagamento.getCodigo(), RestricaoPlanoPagamentoDao.Properties.TipoRestricaoPlanoPagamento, "SB");
        if (restricoes != null && restricoes.size() > 0) {
            List<String> codigosSubCategorias = new ArrayList<>();

            for (RestricaoPlanoPagamento rpp : restricoes) {
                codigosSubCategorias.add(rpp.getValorRestricao());
            }

            filtroProduto.setCodigosSubCategoriasRestricaoPlanoPagamento(Util.retornaIn(codigosSubCategorias.toArray(new String[0]), true));
        }
    }

    /**
     * Decides how item prices follow a plan change. It acts only when the order's current plan
     * code is non-empty and found locally. A choice comes up when Util.primeiroMaior holds for the
     * old and new acrescimoDescontoMaximo, or when pedidoBO.existePedidoItemPrecoMenorPorPlanoNovo
     * reports true. With items present, OPERACAO_PLANO_PAGAMENTO_ALTERADO 'M' and 'R' pick the
     * path without asking, and any other value asks the user. Every other case takes the
     * recalculaComAcrescimo true path.
     */
    private void preProcedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamento, int position) {
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();

        // Applying the new plan's restrictions here also clears restrictions left by the previous
        // plan, and lets existePedidoItemPrecoMenorPorPlanoNovo and the repricing run under the
        // new filter.
        aplicaRestricaoPlanoPagamentoFiltroProduto(planoPagamento);

        if(!pedido.getCodigoPlanoPagamento().equals("")){
            PlanoPagamento planoPagamentoOri = planoPagamentoBO.procurarPorColunaEq(PlanoPagamentoDao.Properties.Codigo, pedido.getCodigoPlanoPagamento());
            if(planoPagamentoBO.hasValue(planoPagamentoOri)){
                PedidoBO pedidoBO = new PedidoBO();
                if(Util.primeiroMaior(planoPagamentoOri.getAcrescimoDescontoMaximo(), planoPagamento.getAcrescimoDescontoMaximo()) ||
                        pedidoBO.existePedidoItemPrecoMenorPorPlanoNovo(pedido, planoPagamento, filtroProduto)
                    ){

                    if (pedidoBO.retornaQuantidadeItens(pedido) > 0) {
                        if (ConstantesParametros.OPERACAO_PLANO_PAGAMENTO_ALTERADO.equals("M")) {
                            // recalculaComAcrescimo false leads to recalculaItensPedidoMantendoPreco, and
                            // true leads to recalculaItensPedidoMantendoAcrescimo. 'M' and the
                            // "manter" button take the first, while 'R' and the "recalcular"
                            // button take the second. Every call from this method passes
                            // forcarRecalculo true.
                            procedeEventoPlanoPagamentoSelecionado(planoPagamento, position, false, true);
                        } else {
                            if (ConstantesParametros.OPERACAO_PLANO_PAGAMENTO_ALTERADO.equals("R")) {
                                procedeEventoPlanoPagamentoSelecionado(planoPagamento, position, true, true);
                            } else {
                                ((GenericActivity) getActivity()).showQuestionDialog(getString(R.string.aviso),
                                        getString(R.string.deseja_manter_preco_produtos_recalcular),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                procedeEventoPlanoPagamentoSelecionado(planoPagamento, position, false, true);
                                            }
                                        },
                                        R.string.manter,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                procedeEventoPlanoPagamentoSelecionado(planoPagamento, position, true, true);
                                            }
                                        },
                                        R.string.recalcular);
                            }
                        }
                    } else {
                        procedeEventoPlanoPagamentoSelecionado(planoPagamento, position, true, true);
                    }
                } else {
                    procedeEventoPlanoPagamentoSelecionado(planoPagamento, position, true, true);
                }
            }
        }

    }

    private void procedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamento, int position) {
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();

        if (!pedido.getCodigoPlanoPagamento().equals("")) {
            PlanoPagamento planoPagamentoOri =
                    planoPagamentoBO.procurarPorColunaEq(
                            PlanoPagamentoDao.Properties.Codigo,
                            pedido.getCodigoPlanoPagamento());
            if (planoPagamentoBO.hasValue(planoPagamentoOri) &&
                    !Util.iguais(planoPagamentoOri.getAcrescimoDescontoMaximo(),
                            planoPagamento.getAcrescimoDescontoMaximo())) {
                filtroProduto.setCodigoPlanoPagamento(planoPagamento.getCodigo());

                if (pedido != null && pedido.getId() != null && pedido.getId() > 0) {
                    List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());

                    if (itens != null && itens.size() > 0) {
                        PedidoBO pedidoBO = new PedidoBO();
                        pedido.setCodigoPlanoPagamento(planoPagamento.getCodigo());
                        pedidoBO.recalculaItensPedido(pedido, filtroProduto);
                    }
                }
            }
        }

        filtroProduto.setRecarregaListaProduto(true);
        mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);
        spPlanoPagamento.setTag(position);
        pedido.setCodigoPlanoPagamento(planoPagamento.getCodigo());
        mOnPedidoAlterado.onPedidoAlterado(pedido);
        Global.produtos = null;
        Global.mixProdutos = null;
    }

    private void procedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamento, int position, boolean recalculaComAcrescimo) {
        procedeEventoPlanoPagamentoSelecionado(planoPagamento, position, recalculaComAcrescimo, false);
    }

    /**
     * Reprices saved items when the old plan exists locally and either its acrescimoDescontoMaximo
     * differs from the new one per Util.iguais or forcarRecalculo is set. filtroProduto gets the
     * new plan code before repricing, while pedido keeps the old code until afterwards.
     */
    private void procedeEventoPlanoPagamentoSelecionado(PlanoPagamento planoPagamento, int position, boolean recalculaComAcrescimo, boolean forcarRecalculo) {
        PlanoPagamentoBO planoPagamentoBO = new PlanoPagamentoBO();

        if (!pedido.getCodigoPlanoPagamento().equals("")) {
            PlanoPagamento planoPagamentoOri =
                    planoPagamentoBO.procurarPorColunaEq(
                            PlanoPagamentoDao.Properties.Codigo,
                            pedido.getCodigoPlanoPagamento());
            if (planoPagamentoBO.hasValue(planoPagamentoOri) &&
                    (!Util.iguais(planoPagamentoOri.getAcrescimoDescontoMaximo(),
                            planoPagamento.getAcrescimoDescontoMaximo()) || forcarRecalculo)) {
                filtroProduto.setCodigoPlanoPagamento(planoPagamento.getCodigo());

                if (pedido != null && pedido.getId() != null && pedido.getId() > 0) {
                    List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());

                    // Only a saved order with items is repriced; otherwise just the trailing steps
                    // run.
                    if (itens != null && itens.size() > 0) {
                        PedidoBO pedidoBO = new PedidoBO();
                        if(recalculaComAcrescimo){
                            pedidoBO.recalculaItensPedidoMantendoAcrescimo(pedido, filtroProduto);
                        } else {
                            pedidoBO.recalculaItensPedidoMantendoPreco(pedido, filtroProduto);
                        }

                        pedido.setCodigoPlanoPagamento(planoPagamento.getCodigo());
                    }
                }
            }
        }

        // These steps always run: flag a product reload, report the filter, accept the position as
        // tag, store the new plan code, report the order and set Global.produtos and
        // Global.mixProdutos to null.
        filtroProduto.setRecarregaListaProduto(true);
        mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);
        // Tagging the position only here makes the spinner ignore a later callback for this same
        // position.
        spPlanoPagamento.setTag(position);
        pedido.setCodigoPlanoPagamento(planoPagamento.getCodigo());
        mOnPedidoAlterado.onPedidoAlterado(pedido);
        Global.produtos = null;
        Global.mixProdutos = null;
    }

    /**
     * Selects the order's charging. With manterOTag true the tag becomes -1, which never equals a
     * position, so a callback for the selection runs the charging listener and reloads the plan
     * spinner; with false the tag equals the chosen position and the callback is skipped.
     */
    private void selecionaCobranca(boolean manterOTag) {
        // An empty code falls back to position 0 and copies that entry's code and boleto flag into
        // the order, or '' and 'N' when the list is empty.
        if (pedido.getCodigoCobranca() == null || pedido.getCodigoCobranca().equals("")) {
            this.spCobranca.setTag(manterOTag ? -1 : 0);
            this.spCobranca.setSelection(0, true);

            Cobranca cobranca = (Cobranca) spCobranca.getSelectedItem();
            if (cobranca != null) {
                pedido.setCodigoCobranca(cobranca.getCodigo());
                pedido.setGerarBoletoAutomatico(cobranca.getAceitaBoleto());
            } else {
                pedido.setCodigoCobranca("");
                pedido.setGerarBoletoAutomatico("N");
            }

            return;
        }

        boolean selecionou = false;
        for (int i = 0; i < spCobranca.getAdapter().getCount(); i++) {
            Cobranca cobranca = (Cobranca) spCobranca.getItemAtPosition(i);
            if (pedido.getCodigoCobranca().equals(cobranca.getCodigo())) {
                this.spCobranca.setTag(manterOTag ? -1 : i);
                this.spCobranca.setSelection(i, true);
                selecionou = true;
                break;
            }
        }

        // An unlisted code is handled like an empty one, so the order ends up with whatever
        // charging sits first.
        if (!selecionou) {
            this.spCobranca.setTag(manterOTag ? -1 : 0);
            this.spCobranca.setSelection(0, true);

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

    /**
     * Selects the order's plan; a null or empty plan code leaves the spinner untouched.
     */
    private void selecionaPlanoPagamento(boolean manterOTag) {
        if (pedido.getCodigoPlanoPagamento() == null || pedido.getCodigoPlanoPagamento().equals("")) {
            return;
        }

        boolean selecionou = false;
        for(int i=0; i < spPlanoPagamento.getAdapter().getCount(); i++){
            PlanoPagamento planoPagamento = (PlanoPagamento)spPlanoPagamento.getItemAtPosition(i);
            if(pedido.getCodigoPlanoPagamento().equals(planoPagamento.getCodigo())){
                // A found plan always gets its own position as tag, whatever manterOTag says, so
                // its callback is skipped.
                this.spPlanoPagamento.setTag(i);
                this.spPlanoPagamento.setSelection(i, true);
                selecionou = true;
                break;
            }
        }

        // An unlisted plan falls back to position 0 and stores that entry's code, or '' if the
        // list is empty; a later callback for it stops at the equal-code check in the plan
        // listener.
        if (!selecionou) {
            this.spPlanoPagamento.setTag(manterOTag ? -1 : 0);
            this.spPlanoPagamento.setSelection(0, true);

            PlanoPagamento planoPagamento = (PlanoPagamento) spPlanoPagamento.getSelectedItem();
            if (planoPagamento != null) {
                pedido.setCodigoPlanoPagamento(planoPagamento.getCodigo());
            } else {
                pedido.setCodigoPlanoPagamento("");
            }
        }

    }

    /**
     * Needs pedido, cliente and a user; without them the spinner keeps its old adapter. The query
     * takes the customer, the RCA, the customer's default charging, the user, the unit and the
     * sale condition.
     */
    private void carregaSpinnerCobranca() {
        if (pedido == null) {
            return;
        }

        if (cliente == null) {
            return;
        }

        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) {
                return;
            }
        }

        CobrancaBO cobrancaBO = new CobrancaBO();
        cobrancas = new ArrayList<>(cobrancaBO.procurarTodosPorClienteCodigoPorCodigoRCA(cliente.getCodigo(), usuario.getCodigoRCA(), cliente.getCodigoCobranca(), usuario.getIdUsuario(), pedido.getCodigoUnidade(), pedido.getCondicaoVenda()));

        // Each configured default charging is hidden unless the condition matches: bonificação
        // only for 5, transfer only for 10, troca only for 11. A null condition hides all three,
        // and an empty configured value hides nothing.
        if((pedido.getCondicaoVenda() == null || !pedido.getCondicaoVenda().equals("5"))
                && !ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO.equals("")){
            cobrancas = (ArrayList<Cobranca>) Stream.of(cobrancas).filter(
                    cobranca -> !cobranca.getCodigo().equals(ConstantesParametros.CODIGO_COBRANCA_PADRAO_BONIFICACAO)).toList();
        }

        if((pedido.getCondicaoVenda() == null || !pedido.getCondicaoVenda().equals("10"))
                && !ConstantesParametros.COBRANCA_PADRAO_TRANSF.equals("")){
            cobrancas = (ArrayList<Cobranca>) Stream.of(cobrancas).filter(
                    cobranca -> !cobranca.getCodigo().equals(ConstantesParametros.COBRANCA_PADRAO_TRANSF)).toList();
        }
        if((pedido.getCondicaoVenda() == null || !pedido.getCondicaoVenda().equals("11"))
                && !ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA.equals("")){
            cobrancas = (ArrayList<Cobranca>) Stream.of(cobrancas).filter(
                    cobranca -> !cobranca.getCodigo().equals(ConstantesParametros.CODIGO_COBRANCA_PADRAO_TROCA)).toList();
        }


        // If the order's charging is not among the entries left, the first entry and its boleto
        // flag are stored; an empty list leaves the order's charging as it was.
        if (cobrancas != null && cobrancas.isEmpty() == false) {
            boolean existe = Stream.of(cobrancas)
                    .anyMatch(cobranca -> cobranca.getCodigo().equals(pedido.getCodigoCobranca()));

            if (!existe) {
                pedido.setCodigoCobranca(cobrancas.get(0).getCodigo());
                pedido.setGerarBoletoAutomatico(cobrancas.get(0).getAceitaBoleto());
            }
        }

        cobrancaListSimpleAdapter = createCobrancaListSimpleAdapter();

        spCobranca.setAdapter(cobrancaListSimpleAdapter);
        spCobranca.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Se o TAG é null, nunca fez alterações
                if (spCobranca.getTag() == null) {
                    return;
                }

                // Se o tag for igual a posicao, significa que a posicao é a mesma
                if ((Integer) spCobranca.getTag() == position) {
                    return;
                }

                // The tag is set before any work, so the same position selected again by code is
                // skipped.
                spCobranca.setTag(position);

                String codigoCobrancaSelecionado = pedido.getCodigoCobranca();
                Cobranca cobranca = (Cobranca) parent.getSelectedItem();

                // The new charging goes to the order, its boleto flag to gerarBoletoAutomatico and
                // its code to filtroProduto, and the order is reported before the plans are
                // reloaded.
                pedido.setCodigoCobranca(cobranca.getCodigo());
                pedido.setGerarBoletoAutomatico(cobranca.getAceitaBoleto());
                filtroProduto.setCodigoCobranca(pedido.getCodigoCobranca());
                mOnPedidoAlterado.onPedidoAlterado(pedido);

                CobrancaPlanoPagamentoBO cobrancaPlanoPagamentoBO = new CobrancaPlanoPagamentoBO();

                List<CobrancaPlanoPagamento> cobrancaPlanoPagamentos = cobrancaPlanoPagamentoBO.procurarCobrancaPlanoPagamentoPorCodigoCobranca(cobranca.getCodigo());

                // Plans are queried with an empty charging code when this charging has no plan
                // links; selecionaPlanoPagamento(true) then keeps the order's plan if it is still
                // offered.
                if (cobrancaPlanoPagamentos == null || cobrancaPlanoPagamentos.isEmpty()) {
                    carregaSpinnerPlanoPagamento("", cobranca.getAceitaBoleto());
                    selecionaPlanoPagamento(true);
                } else {
                    carregaSpinnerPlanoPagamento(cobranca.getCodigo(), cobranca.getAceitaBoleto());
                    selecionaPlanoPagamento(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // No selection clears the charging, sets boleto generation to 'N' and clears the
                // filter's charging.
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

    /**
     * Loads the units linked to the user, sorted by code as strings, so '10' comes before '2';
     * without any user the spinner gets no adapter.
     */
    private void carregaSpinnerUnidade() {
        if (usuario == null) {
            usuario = new UsuarioBO().procurarPrimeiro();
            if (usuario == null) {
                return;
            }
        }

        UnidadeBO unidadeBO = new UnidadeBO();
        unidades = new ArrayList<>(unidadeBO.procurarUnidadesPorUsuario(usuario.getIdUsuario()));

        unidadeListSimpleAdapter = createUnidadeListSimpleAdapter();
        unidadeListSimpleAdapter.sort(new Comparator<Unidade>() {
            @Override
            public int compare(Unidade lhs, Unidade rhs) {
                return lhs.getCodigo().compareTo(rhs.getCodigo());
            }
        });

        spUnidade.setAdapter(unidadeListSimpleAdapter);
        spUnidade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Se o TAG é null, nunca fez alterações
                if (spUnidade.getTag() == null) {
                    return;
                }

                // Se o tag for igual a posicao, significa que a posicao é a mesma
                if ((Integer) spUnidade.getTag() == position) {
                    return;
                }

                // Choosing the order's current unit from another position changes nothing and
                // leaves the tag alone.
                String codigoUnidadeOri = pedido.getCodigoUnidade();
                Unidade unidade = (Unidade) parent.getSelectedItem();

                if (unidade.getCodigo().equals(codigoUnidadeOri))
                    return;

                // A saved order with items keeps its unit: the user is warned, and
                // selecionaUnidade puts the spinner back, tagging the old position so its callback
                // is skipped.
                if (pedido != null && pedido.getId() != null && pedido.getId() > 0) {
                    List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());

                    if (itens != null && !itens.isEmpty()) {
                        ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.atencao), getString(R.string.nao_possivel_alterar_unidade_pedido_com_itens));

                        selecionaUnidade();

                        return;
                    }
                }

                // The tag is set only once the change is allowed.
                spUnidade.setTag(position);

                pedido.setCodigoUnidade(unidade.getCodigo());
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (pedido == null) {
                    return;
                }

                if (usuario == null) {
                    return;
                }

                // With nothing selected, the order falls back to Global.UNIDADE_SELECIONADA.
                pedido.setCodigoUnidade(Global.UNIDADE_SELECIONADA);
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    /**
     * Selects the order's unit and tags it; an empty code does nothing, and an unknown code
     * selects position 0 without changing the tag.
     */
    private void selecionaUnidade() {
        String codigoUnidade = pedido.getCodigoUnidade();
        if (codigoUnidade == null || codigoUnidade.equals("")) {
            return;
        }

        boolean selecionado = false;
        for (int i = 0; i < spUnidade.getAdapter().getCount(); i++) {
            Unidade unidade = (Unidade) spUnidade.getItemAtPosition(i);
            if (codigoUnidade.equals(unidade.getCodigo())) {
                spUnidade.setTag(i);
                spUnidade.setSelection(i, true);
                selecionado = true;
                break;
            }
        }

        if (!selecionado) {
            spUnidade.setSelection(0, true);
        }
    }


    private UnidadeListSimpleAdapter createUnidadeListSimpleAdapter() {
        return new UnidadeListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, unidades);
    }

    /**
     * With PERMITE_ALTERAR_RCA_PEDIDO 'N', the row is hidden and the spinner gets no adapter;
     * atualizaView reads this adapter only when the parameter is 'S'.
     */
    private void carregaSpinnerRCA() {
        if(ConstantesParametros.PERMITE_ALTERAR_RCA_PEDIDO.equals("N")){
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
        usuarioRCAs = new ArrayList<>(usuarioRCABO.procurarTodos(UsuarioRCADao.Properties.NomeRepresentante, true));

        // The list holds every stored UsuarioRCA, ordered by NomeRepresentante, plus an entry
        // built from the current user; the adapter then re-sorts by getIdUsuario.
        usuarioRCAs.add(new UsuarioRCA(-1L, usuario.getCodigoRCA(), usuario.getNome()));

        this.usuarioRCAListSimpleAdapter = createUsuarioRCAListSimpleAdapter();
        usuarioRCAListSimpleAdapter.sort(new Comparator<UsuarioRCA>() {
            @Override
            public int compare(UsuarioRCA lhs, UsuarioRCA rhs) {
                return lhs.getIdUsuario().compareTo(rhs.getIdUsuario());
            }
        });

        spRCA.setAdapter(usuarioRCAListSimpleAdapter);
        spRCA.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spRCA.getTag() == null) {
                    return;
                }

                if ((Integer) spRCA.getTag() == position) {
                    return;
                }

                spRCA.setTag(position);

                UsuarioRCA usuarioRCA = (UsuarioRCA) parent.getSelectedItem();

                // Representative codes are kept as strings and parsed here; "123", for example,
                // becomes 123L on the order.
                pedido.setCodigoRCA(Long.parseLong(usuarioRCA.getCodigoRepresentante()));
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (pedido == null) {
                    return;
                }

                if (usuario == null) {
                    return;
                }

                // No selection falls back to the current user's RCA code.
                pedido.setCodigoRCA(Long.parseLong(usuario.getCodigoRCA()));
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private UsuarioRCAListSimpleAdapter createUsuarioRCAListSimpleAdapter() {
        return new UsuarioRCAListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, usuarioRCAs);
    }

    /**
     * Loads every address of the order's customer, using pedido's customer code; without an order
     * or customer the old adapter stays.
     */
    private void carregaSpinnerEnderecoEntrega() {
        if (pedido == null) {
            return;
        }

        if (cliente == null) {
            return;
        }

        ClienteEnderecoBO clienteEnderecoBO = new ClienteEnderecoBO();
        enderecos = new ArrayList<>(clienteEnderecoBO.procurarTodosClienteEnderecoPorCliente(pedido.getCodigoCliente()));

        clienteEnderecoListSimpleAdapter = createClienteEnderecoListSimpleAdapter();

        spEnderecoEntrega.setAdapter(clienteEnderecoListSimpleAdapter);
        spEnderecoEntrega.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Se o TAG é null, nunca fez alterações
                if (spEnderecoEntrega.getTag() == null) {
                    return;
                }

                // Se o tag for igual a posicao, significa que a posicao é a mesma
                if ((Integer) spEnderecoEntrega.getTag() == position) {
                    return;
                }

                spEnderecoEntrega.setTag(position);

                ClienteEndereco endereco = (ClienteEndereco) parent.getSelectedItem();

                // The address code is stored; with nothing selected it becomes an empty string.
                pedido.setCodigoEnderecoEntrega(endereco.getCodigoEndereco());
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                pedido.setCodigoEnderecoEntrega("");
                mOnPedidoAlterado.onPedidoAlterado(pedido);
            }
        });
    }

    private ClienteEnderecoListSimpleAdapter createClienteEnderecoListSimpleAdapter() {
        return new ClienteEnderecoListSimpleAdapter(getActivity(), R.layout.generic_list_spinner_item, enderecos);
    }

    /**
     * Copies the order into every view and spinner, returning at once when pedido is null. Beyond
     * display, it writes defaults back into pedido: a sale condition when empty, charging and plan
     * for condition 99, the charging through selecionaCobranca, 'F' as the delivery type, the
     * special-table flag and both order numbers through the text watchers.
     */
    @Override
    public void atualizaView() {
        Log.d("SGMBusiness", "atualizaView");
        if (pedido == null) {
            return;
        }

        // An RCA code of null or 0 shows an empty order number.
        if (pedido.getCodigoPedidoRCA() != null && pedido.getCodigoPedidoRCA() != 0) {
            tvCodigoPedido.setText(pedido.getCodigoPedidoRCA() + "");
        } else {
            tvCodigoPedido.setText("");
        }

        tvDataPedido.setText(Util.dateTimeFormat("dd/MM/yyyy", pedido.getDataHoraAbertura()));

        // An unknown status leaves the text and colour as they were.
        if(pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())){
            tvStatusPedido.setText(StatusPedido.ABERTO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.verde));
        } else if(pedido.getStatus().equals(StatusPedido.FECHADO.getStatus())){
            tvStatusPedido.setText(StatusPedido.FECHADO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.vermelho));
        } else if(pedido.getStatus().equals(StatusPedido.TRANSMITIDO.getStatus())){
            tvStatusPedido.setText(StatusPedido.TRANSMITIDO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.azul));
        } else if(pedido.getStatus().equals(StatusPedido.CANCELADO.getStatus())){
            tvStatusPedido.setText(StatusPedido.CANCELADO.getDescricao());
            tvStatusPedido.setTextColor(getResources().getColor(R.color.vermelho));
        }

        selecionaUnidade();

        // Each representative code is parsed to a long and compared with pedido.getCodigoRCA(); no
        // match selects position 0 and leaves the tag as it was.
        if(ConstantesParametros.PERMITE_ALTERAR_RCA_PEDIDO.equals("S")) {
            boolean selecionou = false;
            for(int i=0; i < spRCA.getAdapter().getCount(); i++){
                UsuarioRCA usuarioRCA = (UsuarioRCA)spRCA.getItemAtPosition(i);
                Long codigoRCA = Long.parseLong(usuarioRCA.getCodigoRepresentante());
                if(pedido.getCodigoRCA().equals(codigoRCA)){
                    spRCA.setTag(i);
                    spRCA.setSelection(i, true);
                    selecionou = true;
                    break;
                }
            }

            if(!selecionou){
                spRCA.setSelection(0, true);
            }
        }

        btnClientePedido.setText(pedido.getCodigoCliente() + "-" + pedido.getRazaoSocialCliente());

        // A null address code selects position 0 with tag 0; an unknown code selects 0 with the
        // tag unchanged.
        if (pedido.getCodigoEnderecoEntrega() != null) {
            boolean selecionou = false;
            for(int i=0; i < spEnderecoEntrega.getAdapter().getCount(); i++){
                ClienteEndereco clienteEndereco = (ClienteEndereco)spEnderecoEntrega.getItemAtPosition(i);
                String codigo = clienteEndereco.getCodigoEndereco();
                if(pedido.getCodigoEnderecoEntrega().equals(codigo)){
                    spEnderecoEntrega.setTag(i);
                    spEnderecoEntrega.setSelection(i, true);
                    selecionou = true;
                    break;
                }
            }

            if(!selecionou){
                spEnderecoEntrega.setSelection(0, true);
            }
        } else {
            spEnderecoEntrega.setTag(0);
            spEnderecoEntrega.setSelection(0, true);
        }

        ClienteBO clienteBO = new ClienteBO();
        // This local cliente, looked up by the order's customer code, shadows the field for the
        // rest of the method, so the SEFAZ label and the sale-condition defaults below read it.
        Cliente cliente = clienteBO.procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        if (clienteBO.hasValue(cliente)) {
            Double limiteDisponivel = 0.0;
            Double limiteCredito = 0.0;

            ClienteComplementoBO clienteComplementoBO = new ClienteComplementoBO();
            ClienteComplemento clienteComplemento =
                    clienteComplementoBO.procurarPorColunaEq(
                            ClienteComplementoDao.Properties.CodigoCliente,
                            "" + cliente.getCodigo());

            // Limits come from ClienteComplemento; a missing complement or null amounts show 0.0.
            if(clienteComplemento != null && clienteComplemento.getCodigoCliente() != null && clienteComplemento.getCodigoCliente() > 0) {
                limiteDisponivel = clienteComplemento.getSaldoLimiteCliente() == null ? 0.0 : clienteComplemento.getSaldoLimiteCliente();
                limiteCredito = clienteComplemento.getLimiteCreditoCliente() == null ? 0.0 : clienteComplemento.getLimiteCreditoCliente();
            }

            tvLimiteCreditoCliente.setText(Util.currToString(limiteCredito));
            tvLimiteDisponivelCliente.setText(Util.currToString(limiteDisponivel));
        } else {
            tvLimiteCreditoCliente.setText(Util.currToString(0.0));
            tvLimiteDisponivelCliente.setText(Util.currToString(0.0));
        }

        UsuarioBO usuarioBO = new UsuarioBO();
        // The user is read again here and also shadows the field; usuarioBO is reused below for
        // the profile sigla.
        Usuario usuario = usuarioBO.procurarPrimeiro();
        if (usuarioBO.hasValue(usuario)) {
            tvSaldoCCRCA.setText(Util.currToString(usuario.getSaldoVerbaDisponivel()));
            // The balance row shows only for users with UsaContaCorrenteRCA 'S' after trimming,
            // and stays visible with 0 when no user is stored.
            if (usuario.getUsaContaCorrenteRCA() != null && usuario.getUsaContaCorrenteRCA().trim().equals("S")){
                llSaldoCCRCA.setVisibility(View.VISIBLE);
            } else {
                llSaldoCCRCA.setVisibility(View.INVISIBLE);
            }
        } else {
            llSaldoCCRCA.setVisibility(View.VISIBLE);
            tvSaldoCCRCA.setText(Util.currToString(0d));
        }

        // The SEFAZ payment form is shown only when EXIBE_FORMAPAGAMENTO_SEFAZ is 'S', with a
        // single space standing in for a missing value.
        if(ConstantesParametros.EXIBE_FORMAPAGAMENTO_SEFAZ.equals("S")){
            tvFormaPagamentoSefazCliente.setText(Util.getString(cliente.getFormaPagamentoSefaz(), " "));
            llFormaPagamentoSefazCliente.setVisibility(View.VISIBLE);
        } else {
            tvFormaPagamentoSefazCliente.setText(" ");
            llFormaPagamentoSefazCliente.setVisibility(View.GONE);
        }

        // A condition already set is selected in the spinner. One missing from the list gets tag
        // -1 and position 0, so the listener runs for that selection and can switch the order to
        // the first entry.
        if (pedido.getCondicaoVenda() != null && !pedido.getCondicaoVenda().equals("")) {
            boolean selecionou = false;
            for(int i=0; i < spTipoVenda.getAdapter().getCount(); i++){
                String value = ((TipoVenda)spTipoVenda.getItemAtPosition(i)).getCodigo();
                if(pedido.getCondicaoVenda().equals(value)){
                    spTipoVenda.setTag(i);
                    spTipoVenda.setSelection(i, true);
                    selecionou = true;
                    break;
                }
            }

            if(!selecionou){
                spTipoVenda.setTag(-1);
                spTipoVenda.setSelection(0, true);
            }

            // Condition 99 copies the customer's charging and plan, where present, into the order
            // and disables both spinners at this point.
            if(pedido.getCondicaoVenda().equals("99")){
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
            // With no condition, the default is 2 for a blocked customer, tested the same way as
            // in retornaTiposVenda, or 1 otherwise.
            boolean clienteBloqueado = false;
            if(cliente.getBloqueio() != null && cliente.getBloqueio().equals("S")){
                if(ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO != null && ConstantesParametros.PERMITE_VENDA_CLIENTE_BLOQUEADO.equals("N")){
                    clienteBloqueado = true;
                }
            }

            if (!clienteBloqueado) {
                if (cliente.getBloqueadoSEFAZ() != null && cliente.getBloqueadoSEFAZ().equals("S")) {
                    clienteBloqueado = true;
                }
            }

            if(ConstantesParametros.BLOQUEIA_PEDIDO_CLIENTE_VENCIDO.equals("S")){
                if(!clienteBloqueado){
                    Long qtdMaximaDiasVencidos = new TituloBO().procurarQuantidadeMaximaDiasVencidos(cliente.getCodigo());
                    if(qtdMaximaDiasVencidos > 0){
                        if(qtdMaximaDiasVencidos > ConstantesParametros.MAXIMO_DIAS_VENDA_CLIENTE_DEBITO){
                            clienteBloqueado = true;
                        }
                    }
                }
            }

            if(clienteBloqueado){
                pedido.setCondicaoVenda("2");
            } else {
                pedido.setCondicaoVenda("1");
                // 7 replaces 1 for the HOME_CENTER profile when 7 is offered; 14 then replaces
                // either for PRONTA_ENTREGA when the customer allows 14, so 14 wins when both
                // apply.
                if (existeTipoVenda("7")) {
                    if (usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.HOME_CENTER.getSigla())) {
                        pedido.setCondicaoVenda("7");
                    }
                }

                if (usuarioBO.getSiglaPerfilUsuarioAtual().equals(SiglaPerfilUsuario.PRONTA_ENTREGA.getSigla())
                        && cliente != null
                        && cliente.getCondVenda14() != null
                        && cliente.getCondVenda14().equals("S")) {
                    pedido.setCondicaoVenda("14");
                }
            }

            // The chosen default is selected; if the list lacks it, tag -1 lets the callback
            // switch the order to the first entry.
            boolean selecionou = false;
            for(int i=0; i < spTipoVenda.getAdapter().getCount(); i++){
                String value = ((TipoVenda)spTipoVenda.getItemAtPosition(i)).getCodigo();
                if(pedido.getCondicaoVenda().equals(value)){
                    spTipoVenda.setTag(i);
                    spTipoVenda.setSelection(i, true);
                    selecionou = true;
                    break;
                }
            }

            if(!selecionou){
                spTipoVenda.setTag(-1);
                spTipoVenda.setSelection(0, true);
            }
        }

        // Runs after the sale condition is settled; with manterOTag true, a callback for this
        // selection reaches the charging listener, which loads the plan spinner.
        selecionaCobranca(true);

        // An empty delivery type becomes 'F'. Its position is selected with that position as tag,
        // so its callback is skipped.
        if (pedido.getOrigemPedido() == null || pedido.getOrigemPedido().equals("")) {
            pedido.setOrigemPedido("F");
            int posicaoF = 0;
            for(int i=0; i < spTipoEntrega.getAdapter().getCount(); i++){
                if("F".equals(((TipoEntrega)spTipoEntrega.getItemAtPosition(i)).getCodigo())){
                    posicaoF = i;
                    break;
                }
            }
            spTipoEntrega.setTag(posicaoF);
            spTipoEntrega.setSelection(posicaoF, true);
        } else {
            // A delivery type not in the filtered list selects position 0 with tag 0, so no
            // callback rewrites origemPedido.
            boolean selecionou = false;
            for(int i=0; i < spTipoEntrega.getAdapter().getCount(); i++){
                String value = ((TipoEntrega)spTipoEntrega.getItemAtPosition(i)).getCodigo();
                if(pedido.getOrigemPedido().equals(value)){
                    spTipoEntrega.setTag(i);
                    spTipoEntrega.setSelection(i, true);
                    selecionou = true;
                    break;
                }
            }

            if(!selecionou){
                spTipoEntrega.setTag(0);
                spTipoEntrega.setSelection(0, true);
            }
        }

        // Date and discount labels are refreshed from the order as it stands after the defaults
        // above.
        atualizaDataEntrega();
        atualizaDescontoPedido();

        // getTotalItens feeds the plain total and getTotal the discounted-total label.
        tvTotalPedido.setText(Util.currToString(pedido.getTotalItens()));
        tvTotalPedidoComDesconto.setText(Util.currToString(pedido.getTotal()));

        // The balance sign is flipped for display: a null or negative balance shows '+' in green,
        // a positive one '-' in red, and zero shows plainly in black. A balance of 15.00, for
        // example, shows '-' before the formatted 15.00.
        if(pedido.getSaldoVerba() == null || pedido.getSaldoVerba() < 0){
            tvSaldoPedido.setText("+" + Util.currToString(pedido.getSaldoVerba()));
            tvSaldoPedido.setTextColor(getActivity().getResources().getColor(R.color.verde));
        } else {
            if(pedido.getSaldoVerba() != null && pedido.getSaldoVerba() > 0) {
                tvSaldoPedido.setText("-" + Util.currToString(pedido.getSaldoVerba()));
                tvSaldoPedido.setTextColor(getActivity().getResources().getColor(R.color.vermelho));
            } else {
                tvSaldoPedido.setText(Util.currToString(pedido.getSaldoVerba()));
                tvSaldoPedido.setTextColor(getActivity().getResources().getColor(R.color.preto));
            }
        }

        // The balance after closing is computed only for open orders, and other statuses show '-'.
        // A positive value shows '+' in green, a negative one '-' in red, and zero keeps the
        // current colour.
        if(pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
            PedidoBO pedidoBO = new PedidoBO();
            Double verbaAposFechar = pedidoBO.getVerbaAposFecharPedido(pedido);
            if (verbaAposFechar > 0) {
                tvVerbaAposFechar.setText("+" + Util.currToString(verbaAposFechar));
                tvVerbaAposFechar.setTextColor(getActivity().getResources().getColor(R.color.verde));
            } else if(verbaAposFechar < 0) {
                tvVerbaAposFechar.setText("-" + Util.currToString(verbaAposFechar));
                tvVerbaAposFechar.setTextColor(getActivity().getResources().getColor(R.color.vermelho));
            } else {
                tvVerbaAposFechar.setText(Util.currToString(verbaAposFechar));
            }
        } else {
            tvVerbaAposFechar.setText("-");
        }

        // The box shows only with USA_PRE_VENDA 'S' and is checked for any tipoEmissao above zero.
        // setChecked runs chkPreVendaChange only when the state flips, so a stored 2 is rewritten
        // to 1 only if the box was unchecked before.
        if(ConstantesParametros.USA_PRE_VENDA.equals("S")){
            chkPreVenda.setVisibility(View.VISIBLE);
            if(pedido.getTipoEmissao() != null && pedido.getTipoEmissao() > 0){
                chkPreVenda.setChecked(true);
            } else {
                chkPreVenda.setChecked(false);
            }
        } else {
            chkPreVenda.setVisibility(View.GONE);
            chkPreVenda.setChecked(false);
        }

        // The box is checked for any value other than 'N' or blank, then disabled and forced to
        // 'N' when habilitaDesabilitaTabelaEspecial refuses. With USA_FLAG_TABELA_ESPECIAL off,
        // the order always gets 'N'.
        if(ConstantesParametros.USA_FLAG_TABELA_ESPECIAL.equals("S")){
            chkTabelaEspecial.setVisibility(View.VISIBLE);
            if (pedido.getTabelaEspecial() != null && !pedido.getTabelaEspecial().equals("N") && !pedido.getTabelaEspecial().trim().equals("")) {
                chkTabelaEspecial.setChecked(true);
            } else {
                chkTabelaEspecial.setChecked(false);
            }

            if(!habilitaDesabilitaTabelaEspecial()){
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

        // Codigo de venda 5 (Bonificação) deixa o campo pedido venda visivel
        if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("5")) {
            llNumeroPedidoVenda.setVisibility(View.VISIBLE);
            // setText goes through edNumeroPedidoVendaChangeListener, so the order's number is
            // written back; the branches that clear the field also clear pedido.numeroPedidoVenda.
            edNumeroPedidoVenda.setText(pedido.getNumeroPedidoVenda());
            // For condition 5 the number is editable only when EXIGE_NUMERO_PEDIDO_TV1_PARA_BNF is
            // 'S'.
            if(ConstantesParametros.EXIGE_NUMERO_PEDIDO_TV1_PARA_BNF.equals("S")){
                edNumeroPedidoVenda.setEnabled(true);
            } else {
                edNumeroPedidoVenda.setEnabled(false);
            }

            spCobranca.setEnabled(false);
            spPlanoPagamento.setEnabled(false);
        } else {
            // Conditions 10 and 11 hide and clear the number and lock charging and plan. 88 shows
            // the number and leaves its enabled state as it was. Every other condition hides and
            // clears it, enables it, and unlocks charging and plan.
            if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("10")) {
                llNumeroPedidoVenda.setVisibility(View.GONE);
                edNumeroPedidoVenda.setText("");

                spCobranca.setEnabled(false);
                spPlanoPagamento.setEnabled(false);
            } else {
                if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("11")) {
                    llNumeroPedidoVenda.setVisibility(View.GONE);
                    edNumeroPedidoVenda.setText("");

                    spCobranca.setEnabled(false);
                    spPlanoPagamento.setEnabled(false);
                } else {
                    if (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("88")) {
                        llNumeroPedidoVenda.setVisibility(View.VISIBLE);
                        edNumeroPedidoVenda.setText(pedido.getNumeroPedidoVenda());

                        spCobranca.setEnabled(false);
                        spPlanoPagamento.setEnabled(false);
                    } else {
                        llNumeroPedidoVenda.setVisibility(View.GONE);
                        edNumeroPedidoVenda.setText("");
                        edNumeroPedidoVenda.setEnabled(true);

                        spCobranca.setEnabled(true);
                        spPlanoPagamento.setEnabled(true);
                    }
                }
            }
        }

        // Also runs the customer-number watcher, which stores the same text back into the order.
        edNumeroPedidoCliente.setText(pedido.getNumeroPedidoCliente());
    }

    /**
     * Shows the price table as region code and description. The region code comes from
     * TabelaClienteBO for the order's unit and customer, with the customer's region passed along;
     * a missing customer or region leaves '-'.
     */
    private void atualizaTabelaPreco() {
        String codigoRegiao;
        tvTabelaPreco.setText("-");

        if(pedido == null){
            return;
        }

        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo,
                "" + pedido.getCodigoCliente());
        if (cliente == null) {
            return;
        }

        TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
        RegiaoBO regiaoBO = new RegiaoBO();

        codigoRegiao = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());

        Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);
        // A region with a blank code counts as missing.
        if(regiao != null && regiao.getCodigo() != null && !regiao.getCodigo().trim().isEmpty()){
            tvTabelaPreco.setText(regiao.getCodigo() + "-" + regiao.getDescricao());
        }
    }

    /**
     * Sets gerarBoletoAutomatico from the charging's aceitaBoleto flag; an empty code, an unknown
     * charging or a null flag all give 'N'.
     */
    private void pedidoAceitaBoleto(String codigoCobranca, Pedido pedido) {
        String aceitaBoleto = "N";

        if(codigoCobranca != null && !codigoCobranca.isEmpty()){
            Cobranca cobranca = new CobrancaBO().procurarPorColunaEq(CobrancaDao.Properties.Codigo, codigoCobranca);

            if(cobranca != null && cobranca.getCodigo() != null && !cobranca.getCodigo().isEmpty()){
                aceitaBoleto = Util.coalesce(cobranca.getAceitaBoleto(), "N");
            }
        }

        pedido.setGerarBoletoAutomatico(aceitaBoleto);
    }

    /**
     * Allows the special-table box only when USA_QUEBRA_FRETE_FILIAL is 'S'. The customer's
     * UsaTabelaEspecial, the region's QuebraPedidoFrete and the charging's UsaTabelaEspecial each
     * refuse only when set to something other than 'S'; a null flag or a missing record does not
     * refuse. Any exception during the lookups answers false.
     */
    private boolean habilitaDesabilitaTabelaEspecial(){
        try{
            if(!ConstantesParametros.USA_QUEBRA_FRETE_FILIAL.trim().equals("S")){
                return false;
            }

            ClienteBO clienteBO = new ClienteBO();
            if(clienteBO.hasValue(cliente)){
                if(cliente.getUsaTabelaEspecial() != null && !cliente.getUsaTabelaEspecial().trim().equals("S")){
                    return false;
                }
            }

            TabelaClienteBO tabelaClienteBO = new TabelaClienteBO();
            RegiaoBO regiaoBO = new RegiaoBO();

            // The region is found the same way atualizaTabelaPreco finds it, so the box and the
            // price-table label agree on the region.
            String codigoRegiao = tabelaClienteBO.retornaCodigoRegiaoPorCodigoUnidadePorCodigoCliente(pedido.getCodigoUnidade(), cliente.getCodigo(), cliente.getRegiao());
            Regiao regiao = regiaoBO.procurarPorColunaEq(RegiaoDao.Properties.Codigo, codigoRegiao);
            if(regiaoBO.hasValue(regiao)){
                if(regiao.getQuebraPedidoFrete() != null && !regiao.getQuebraPedidoFrete().trim().equals("S")){
                    return false;
                }
            }

            CobrancaBO cobrancaBO = new CobrancaBO();
            Cobranca cobranca = cobrancaBO.procurarPorColunaEq(CobrancaDao.Properties.Codigo, pedido.getCodigoCobranca());

            if(cobrancaBO.hasValue(cobranca)){
                if(cobranca.getUsaTabelaEspecial() != null && !cobranca.getUsaTabelaEspecial().trim().equals("S")){
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Looks only at tiposVendas as last loaded, so it reflects the customer and profile filters
     * applied by retornaTiposVenda.
     */
    private boolean existeTipoVenda(String codigo) {
        if (tiposVendas != null && tiposVendas.size() > 0) {
            for (TipoVenda tipoVenda : tiposVendas) {
                if (tipoVenda.getCodigo().equals(codigo)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The date row is visible unless the user's profile has ExibeDataEntrega 'N'; without any user
     * it stays visible and the button text is not refreshed.
     */
    private void atualizaDataEntrega() {
        llDataEntrega.setVisibility(View.VISIBLE);
        if (this.usuario == null) {
            this.usuario = new UsuarioBO().procurarPrimeiro();
            if (this.usuario == null) {
                return;
            }
        }

        PerfilUsuario perfilUsuario;
        PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();

        perfilUsuario = perfilUsuarioBO.procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, this.usuario.getIdPerfil() + "");
        if (perfilUsuario != null && perfilUsuario.getIdPerfilUsuario() != null && perfilUsuario.getIdPerfilUsuario() > 0) {
            if (perfilUsuario.getExibeDataEntrega() != null && perfilUsuario.getExibeDataEntrega().equals("N")) {
                llDataEntrega.setVisibility(View.GONE);
            }
        }

        // The stored date is shown as dd/MM/yyyy.
        btnDataEntrega.setText(Util.dateFormat("dd/MM/yyyy", pedido.getDataEntrega()));
    }

    private void atualizaDescontoPedido() {
        // Shown with commas for dots, matching the text handed to the calculator.
        btnDesconto.setText(Util.doubleToString(pedido.getPercentualDescontoAbatimento()).replace(".", ","));
    }

    /**
     * Replaces the shared order and refreshes the views; a null order is logged, and atualizaView
     * then returns without changes.
     */
    @Override
    public void recebePedido(Pedido pedido) {
        if (pedido == null) {
            Log.e("SGMBUSINESS", "recebePedido: pedido is NULLLLLLLLLLLL");
        }

        this.pedido = pedido;
        atualizaView();
    }

    private boolean verificaPopulaComponentes() {
        if (ConstantesParametros.PERMITE_ALTERAR_RCA_PEDIDO.equals("S") && (spRCA == null || spRCA.getAdapter() == null)) {
            return true;
        }

        if (spEnderecoEntrega == null || spEnderecoEntrega.getAdapter() == null) {
            return true;
        }

        return spTipoVenda == null ||
                spTipoVenda.getAdapter() == null ||
                spCobranca == null ||
                spCobranca.getAdapter() == null ||
                spPlanoPagamento == null ||
                spPlanoPagamento.getAdapter() == null ||
                spTipoEntrega == null ||
                spTipoEntrega.getAdapter() == null;
    }

    /**
     * The header holds no item list, so this does the same as recebePedido.
     */
    @Override
    public void recebePedidoSemAtualizarListaItem(Pedido pedido) {
        recebePedido(pedido);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a successful customer pick, a different code flags a product reload, reports the
        // filter and hands the new code to onClienteAlterado; the same code changes nothing.
        if (requestCode == REQUEST_CODE_TELA_CLIENTE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Long codigoCliente = data.getExtras().getLong("codigoCliente");

                    if (codigoCliente != cliente.getCodigo()) {
                        filtroProduto.setRecarregaListaProduto(true);
                        mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);
                        this.mOnPedidoAlterado.onClienteAlterado(codigoCliente);
                    }
                }
            }
        }
    }

    /**
     * Takes the new customer and order, clears the sale condition to null, and rebuilds the
     * spinners and the price table for the new customer.
     */
    @Override
    public void recebeCliente(Cliente pCliente, Pedido pPedido) {
        this.cliente = pCliente;
        this.pedido = pPedido;
        // atualizaView is not called here; when it next runs, the null condition makes it choose a
        // default again.
        this.pedido.setCondicaoVenda(null);

        populaComponentes();
        atualizaTabelaPreco();
    }

    private void showDialogSolicitacaoSenhaParametro() {
        final DialogFragment itemDialog = SenhaDialogFragment.novaInstancia((GenericActivity) getActivity());
        ((SenhaDialogFragment) itemDialog).setAoClicarItemListener(new SenhaDialogFragment.AoClicarItemListener() {
            @Override
            public void aoClicarConfirmar(Boolean confirmado) {
                // A false answer only closes the password dialog.
                if(confirmado){
                    showDialogParametroPedido();
                }

                itemDialog.dismissAllowingStateLoss();
            }
        });

        itemDialog.show(getActivity().getSupportFragmentManager(), "senhaDialogFragment");
    }

    /**
     * The parameter dialog returns a filter that replaces filtroProduto and is reported at once.
     */
    private void showDialogParametroPedido() {
        final DialogFragment itemDialog = PedidoParametroDialogFragment.novaInstancia(pedido, filtroProduto);
        ((PedidoParametroDialogFragment) itemDialog).setAoClicarConfirmarListener(new PedidoParametroDialogFragment.AoClicarConfirmarListener() {
            @Override
            public void aoClicar(FiltroProduto pFiltroProduto, boolean recalcular) {
                filtroProduto = pFiltroProduto;
                mOnPedidoAlterado.onFiltroProdutoAlterado(filtroProduto);

                itemDialog.dismissAllowingStateLoss();

                // With recalcular, it also flags a product reload, reprices the items under the
                // returned filter and reports the order.
                if(recalcular){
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
