/*
 * Shows and edits one order line. It binds the item form, fills the pickup-branch, delivery-type
 * and package spinners, and turns button taps and calculator results into changes on the shared
 * pedidoItem. Each edit follows the same chain: validate, change pedidoItem, notify
 * mOnPedidoItemAlterado, let PedidoItemBO.recalula rework the totals, then redraw the whole form
 * in atualizaView. The host must be a PedidoItemActivity, which handles product search, saving,
 * discount checks and stock per pickup branch, while ConstantesParametros flags decide which rows
 * show and which rules apply. pedido, pedidoItem, produtoBean and filtroProduto must be set before
 * the view is created, and picking a package with its own price can replace produtoBean later.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.PedidoItemActivity;
import br.com.bridatra.sgmbusiness.adapters.EmbalagemListSimpleAdapter;
import br.com.bridatra.sgmbusiness.adapters.TipoEntregaListSimpleAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.EmbalagemProdutoBO;
import br.com.bridatra.sgmbusiness.bo.ParametroBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.PerfilUsuarioBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.TabelaPrecoBO;
import br.com.bridatra.sgmbusiness.bo.UnidadeBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.TipoEntrega;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.common.GenericPedidoItemFragment;
import br.com.bridatra.sgmbusiness.components.AppCompatSwitchRoboto;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.PerfilUsuarioDao;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.CalculadoraDialogGBFragment;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.libraries.faboptions.FabOptions;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PedidoItemFragment extends GenericPedidoItemFragment {

   /**
    * View references are bound only in onCreateView(View). If pedidoItem was null at that point
    * they stay null, and atualizaView or recebePedidoItem would then fail on the first setText.
    */
   AppCompatTextView tvCodigoPedido;
   AppCompatTextView tvItem;
   AppCompatButton btnProduto;
   AppCompatTextView tvCodigoBarras;
   LinearLayout llEstoque;
   AppCompatTextView tvEstoque;
   AppCompatTextView tvEmbalagem;
   AppCompatTextView tvDataUltimaCompra;
   AppCompatTextView tvQuantidadeUltimaCompra;
   AppCompatTextView tvPrecoUltimaCompra;
   AppCompatButton btnPreco;
   AppCompatButton btnDesconto;
   AppCompatButton btnPrecoDesconto;
   AppCompatButton btnQuantidade;
   AppCompatImageButton btnQuantidadeMenos;
   AppCompatImageButton btnQuantidadeMais;
   AppCompatTextView tvTotal;
   LinearLayout llTotalComImposto;
   AppCompatTextView tvTotalComImposto;
   AppCompatTextView tvSaldo;

   /**
    * Carries the add-item and save actions. onCreateView shows it only while the order status
    * equals StatusPedido.ABERTO.
    */
   FabOptions fabOptions;

   AppCompatTextView tvUnidadeVenda;

   LinearLayout llFilialRetira;
   AppCompatSpinner spFilialRetira;

   AppCompatTextView tvQuantidadeEmbalagemMaster;

   LinearLayout llTipoEntrega;
   AppCompatSpinner spTipoEntrega;

   LinearLayout llPrecoUnitario;
   AppCompatTextView tvPrecoUnitario;

   LinearLayout llEmbalagem;
   AppCompatSpinner spEmbalagem;

   LinearLayout llPrecoMinimoMaximo;
   AppCompatTextView tvPrecoMinimo;
   AppCompatTextView tvPrecoMaximo;

   LinearLayout llPrecoVarejoAtacado;
   AppCompatTextView tvLabelPrecoVarejoAtacado;
   AppCompatTextView tvPrecoVarejoAtacado;
   AppCompatTextView tvQuantidadeMinima;

   LinearLayout llItemNegociavel;
   AppCompatSwitchRoboto swItemNegociado;

   LinearLayout llPrecoTabela;
   AppCompatTextView tvPrecoTabela;

   /**
    * The four values go straight into inherited fields, not into a Bundle of arguments. A fragment
    * that the system rebuilds through the empty constructor therefore starts with them unset, and
    * onCreateView(View) returns early when pedidoItem is null.
    */
   public static PedidoItemFragment newInstance(Pedido pedido, PedidoItem pedidoItem,
          ProdutoBean produtoBean, FiltroProduto filtroProduto) {
      PedidoItemFragment fragment = new PedidoItemFragment();
      fragment.pedido = pedido;
      fragment.pedidoItem = pedidoItem;
      fragment.produtoBean = produtoBean;
      fragment.filtroProduto = filtroProduto;
      return fragment;
   }

   /**
    * Android creates fragments again through a public no-argument constructor, so this one must
    * stay.
    */
   public PedidoItemFragment() {

   }

   /**
    * Inflates the layout and hands binding to the one-argument overload. The view is returned even
    * when that overload returns early without binding anything.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View view = inflater.inflate(R.layout.fragment_pedido_item_novo, container, false);
      onCreateView(view);
      return view;
   }

   /**
    * Order matters here. Each spinner gets its adapter before atualizaView runs, because
    * selecionaFilialRetira, selecionaTipoEntrega and selecionaEmbalagem walk those adapters.
    * Visibility rules come after all views are bound, and atualizaView comes last so every row
    * shows the current item.
    */
   public void onCreateView(View view) {

      // Without an item there is nothing to show. All view fields stay null and no listeners are
      // attached.
      if (pedidoItem == null) {
         return;
      }

      //chamar o findViewById() de acordo com o View que contém o componente
      tvCodigoPedido = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_codigopedido);
      tvItem = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_item);
      btnProduto = (AppCompatButton) view.findViewById(R.id.pedido_item_btn_produto);
      btnProduto.setOnClickListener(onClickProduto());
      tvCodigoBarras = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_codigobarras);

      llFilialRetira = (LinearLayout) view.findViewById(R.id.pedido_item_ll_filial_retira);
      spFilialRetira = (AppCompatSpinner) view.findViewById(R.id.pedido_item_sp_filial_retira);
      // Spinner listeners ignore selections while their tag is still null. The automatic selection
      // Android makes after setAdapter therefore does not overwrite the item; the seleciona
      // methods set the tag later.
      carregaSpinnerFilialRetira(pedidoItem.getCodigoProduto());

      llTipoEntrega = (LinearLayout) view.findViewById(R.id.pedido_item_ll_tipo_entrega);
      spTipoEntrega = (AppCompatSpinner) view.findViewById(R.id.pedido_item_sp_tipo_entrega);
      carregaSpinnerTipoEntrega();

      tvEmbalagem = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_embalagem);
      tvUnidadeVenda = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_unidade_venda);

      llEstoque = (LinearLayout) view.findViewById(R.id.pedido_item_ll_estoque);
      tvEstoque = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_estoque);

      tvDataUltimaCompra = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_data_ultima_compra);
      tvQuantidadeUltimaCompra = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_quantidade_ultima_compra);
      tvPrecoUltimaCompra = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_preco_ultima_compra);

      btnPreco = (AppCompatButton) view.findViewById(R.id.pedido_item_btn_preco);
      btnPreco.setOnClickListener(onClickPreco());

      btnDesconto = (AppCompatButton) view.findViewById(R.id.pedido_item_btn_desconto);
      btnDesconto.setOnClickListener((onClickDesconto()));

      btnPrecoDesconto = (AppCompatButton) view.findViewById(R.id.pedido_item_btn_preco_com_desconto);
      btnPrecoDesconto.setOnClickListener(onClickPrecoDesconto());

      btnQuantidade = (AppCompatButton) view.findViewById(R.id.pedido_item_btn_quantidade);
      btnQuantidade.setOnClickListener(onClickQuantidade());

      btnQuantidadeMenos = (AppCompatImageButton) view.findViewById(R.id.pedido_item_btn_quantidade_menos);
      btnQuantidadeMenos.setOnClickListener(onClickQuantidadeMenos());

      btnQuantidadeMais = (AppCompatImageButton) view.findViewById(R.id.pedido_item_btn_quantidade_mais);
      btnQuantidadeMais.setOnClickListener(onClickQuantidadeMais());

      tvTotal = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_total);

      llTotalComImposto = (LinearLayout) view.findViewById(R.id.pedido_item_ll_total_com_imposto);
      tvTotalComImposto = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_total_com_imposto);

      tvSaldo = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_saldo);

      fabOptions = (FabOptions) view.findViewById(R.id.fab_options);
      fabOptions.setOnClickListener(onClickFabOptions());

      llEmbalagem = (LinearLayout) view.findViewById(R.id.pedido_item_ll_embalagem);
      spEmbalagem = (AppCompatSpinner) view.findViewById(R.id.pedido_item_sp_embalagem);
      // Loaded after fabOptions but before atualizaView. selecionaEmbalagem, called from
      // atualizaView, reads spEmbalagem's adapter.
      carregaSpinnerEmbalagem();

      llPrecoUnitario = (LinearLayout) view.findViewById(R.id.pedido_item_ll_preco_unitario);
      tvPrecoUnitario = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_preco_unitario);

      tvQuantidadeEmbalagemMaster = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_quantidade_embalagem_master);

      llItemNegociavel = (LinearLayout) view.findViewById(R.id.pedido_item_ll_item_negociavel);
      swItemNegociado = (AppCompatSwitchRoboto) view.findViewById(R.id.pedido_item_swi_item_negociado);
      swItemNegociado.setOnCheckedChangeListener(onCheckedSwItemNegociado());

      llPrecoVarejoAtacado = (LinearLayout) view.findViewById(R.id.pedido_item_ll_item_precovarejoatacado);
      tvLabelPrecoVarejoAtacado = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_label_preco_varejo_atacado);
      tvPrecoVarejoAtacado = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_preco_varejo_atacado);
      tvQuantidadeMinima = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_quantidade_minima);

      llPrecoMinimoMaximo = (LinearLayout) view.findViewById(R.id.pedido_item_ll_item_precominimomaximo);
      tvPrecoMinimo = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_preco_minimo);
      tvPrecoMaximo = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_preco_maximo);

      llPrecoTabela = (LinearLayout) view.findViewById(R.id.pedido_item_ll_preco_tabela);
      tvPrecoTabela = (AppCompatTextView) view.findViewById(R.id.pedido_item_tv_preco_tabela);

      populaComponentes();

      ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(btnProduto, spFilialRetira, spTipoEntrega, btnPreco,
            btnDesconto, btnPrecoDesconto, btnQuantidade, btnQuantidadeMenos, btnQuantidadeMais, spEmbalagem,
            swItemNegociado);

      ((GenericActivity) getActivity()).habilitarDesabilitarCampos(pedido.getStatus().equals("A"));
      if (ConstantesParametros.FIL_USAESTOQUEDEPFECHADO.equals("N")) {
         spFilialRetira.setEnabled(false);
      }

      // Uses StatusPedido.ABERTO instead of the literal "A" above. Both decide whether the form
      // accepts edits.
      if (!pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
         fabOptions.setVisibility(View.INVISIBLE);
      } else {
         fabOptions.setVisibility(View.VISIBLE);
      }

      // Same test atualizaView uses to fill tvPrecoUnitario. The row shows only when the flag is
      // "S" and the product has a positive qtEmbalagemVenda, because the unit price is divided by
      // that number.
      if (ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO != null && ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO.equals("S")) {
         if (produtoBean.getQtEmbalagemVenda() != null && produtoBean.getQtEmbalagemVenda() > 0) {
            llPrecoUnitario.setVisibility(View.VISIBLE);
         } else {
            llPrecoUnitario.setVisibility(View.GONE);
         }
      } else {
         llPrecoUnitario.setVisibility(View.GONE);
      }

      if (ConstantesParametros.UTILIZA_AUTORIZACAO_PRECO != null && ConstantesParametros.UTILIZA_AUTORIZACAO_PRECO.equals("S")) {
         llItemNegociavel.setVisibility(View.VISIBLE);
      } else {
         llItemNegociavel.setVisibility(View.GONE);
      }

      // The row is shown for pricing mode "V" or "A". atualizaView picks the matching label and
      // price for each mode.
      if (ConstantesParametros.FIL_TIPOPRECIFICACAO != null &&
            (ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("V") || ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("A"))) {
         llPrecoVarejoAtacado.setVisibility(View.VISIBLE);
      } else {
         llPrecoVarejoAtacado.setVisibility(View.GONE);
      }

      // Needs both the global flag and at least one of the two filter flags.
      // atualizaPrecoMinimoDesconto and atualizaPrecoMaximoAcrescimo build their text from the
      // same two filter flags.
      if (ConstantesParametros.EXIBE_PRECO_MAXIMO_MINIMO != null && ConstantesParametros.EXIBE_PRECO_MAXIMO_MINIMO.equals("S")
            && (filtroProduto.getExibePrecoMinimoMaximo().equals("S") || filtroProduto.getExibePercentualMinimoMaximo().equals("S"))) {
         llPrecoMinimoMaximo.setVisibility(View.VISIBLE);
      } else {
         llPrecoMinimoMaximo.setVisibility(View.GONE);
      }

      if (filtroProduto.getExibePrecoTabela().equals("S")) {
         llPrecoTabela.setVisibility(View.VISIBLE);
      } else {
         llPrecoTabela.setVisibility(View.GONE);
      }

      // Fills every bound view from pedido, pedidoItem and produtoBean. The seleciona calls inside
      // it also set the spinner tags that arm their listeners.
      atualizaView();
   }

   /**
    * Tracks whether the item was negotiated ("S") or not ("N"). Switching it off from the screen
    * removes any discount.
    */
   private CompoundButton.OnCheckedChangeListener onCheckedSwItemNegociado() {
      return new CompoundButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Runs on every check change, including the programmatic setChecked in atualizaView.
            // That call writes back the same value it read, so the flag stays consistent.
            pedidoItem.setItemNegociado(b ? "S" : "N");

            // isPressed separates a user tap from the setChecked in atualizaView. Without it,
            // every redraw would zero the discount or show the warning again.
            if (compoundButton.isPressed()) {
               // Turning off sets the discount to zero, recomputes precoVendaDesconto from
               // precoVenda, then recalculates. Turning on changes nothing but the flag and shows
               // a notice.
               if (pedidoItem.getItemNegociado() != null && pedidoItem.getItemNegociado().equals("N")) {
                  pedidoItem.setPercentualDesconto(0.0);
                  mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);
                  calculaPrecoDesconto();
                  recalulaItem();
               } else {
                  ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso), getString(R.string.aviso_item_negociado));
               }
            }
         }
      };
   }

   /**
    * One listener serves the FAB menu. It branches on the id of the tapped entry and leaves other
    * ids unhandled.
    */
   private View.OnClickListener onClickFabOptions() {

      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            switch (v.getId()) {
               case R.id.menu_fab_pedido_item_detalhe_adicionar_item:
                  ((PedidoItemActivity) getActivity()).novoPedidoItem();
                  break;

               case R.id.menu_fab_pedido_item_detalhe_salvar:
                  ((PedidoItemActivity) getActivity()).preSalvarPedidoItem();
                  break;
            }
         }
      };
   }

   /**
    * Opens the calculator with an empty expression. On "=", a changed and positive value becomes
    * the new quantity through alteraQuantidade, which also reapplies automatic pricing before
    * totals are recalculated.
    */
   private View.OnClickListener onClickQuantidade() {

      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            final CalculadoraDialogFragment filtroDialog =
                  CalculadoraDialogGBFragment.novaInstancia("");

            filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
               @Override
               public void aoClicar(String resultadoExpressao, Double valor) {
                  // validaQuantidade refuses zero and negative values.
                  if (valor != pedidoItem.getQuantidade() && (validaQuantidade(valor))) {

                     alteraQuantidade(valor);

                     mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

                     recalulaItem();
                  }
                  // The dialog closes whether or not the value was accepted. A rejected value only
                  // leaves the warning from validaQuantidade.
                  filtroDialog.dismissAllowingStateLoss();
               }
            });

            filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
         }
      };
   }

   /**
    * Lowers the quantity by one sales multiple but never below one multiple. For example, quantity
    * 12 with multiple 6 becomes 6, and 6 stays 6 because 0 is raised back to the multiple.
    */
   private View.OnClickListener onClickQuantidadeMenos() {

      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Double quantidadePedido = pedidoItem.getQuantidade();
            // A missing or non-positive sales multiple counts as 1, so the buttons step by whole
            // units.
            Double multiplo =
                  ((produtoBean.getMultiploVenda(pedidoItem) == null || produtoBean.getMultiploVenda(pedidoItem) <= 0) ? 1 :
                        produtoBean.getMultiploVenda(pedidoItem));
            // Building BigDecimal from the decimal text keeps steps like 0.3 minus 0.1 at exactly
            // 0.2, where plain double arithmetic would give 0.19999999999999998.
            BigDecimal qtde = new BigDecimal("" + quantidadePedido);
            BigDecimal mult = new BigDecimal("" + multiplo);

            // A quantity of exactly 1 is left alone, whatever the multiple. No recalculation or
            // notification happens then.
            if (qtde.doubleValue() == 1) {
               return;
            }

            BigDecimal novaQuantidade = qtde.subtract(mult);
            // Clamps to one multiple. With quantity 4 and multiple 6, 4 - 6 = -2 is raised to 6,
            // so this button can also raise the quantity.
            if (novaQuantidade.doubleValue() < mult.doubleValue()) {
               novaQuantidade = mult;
            }

            alteraQuantidade(novaQuantidade.doubleValue());

            mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

            recalulaItem();
         }
      };
   }

   /**
    * Adds one sales multiple with no upper limit. For example, 2.5 with multiple 0.5 becomes 3.0.
    */
   private View.OnClickListener onClickQuantidadeMais() {

      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Double quantidadePedido = pedidoItem.getQuantidade();
            Double multiplo =
                  ((produtoBean.getMultiploVenda(pedidoItem) == null || produtoBean.getMultiploVenda(pedidoItem) <= 0) ? 1 :
                        produtoBean.getMultiploVenda(pedidoItem));
            BigDecimal qtde = new BigDecimal("" + quantidadePedido);
            BigDecimal mult = new BigDecimal("" + multiplo);
            BigDecimal novaQuantidade = qtde.add(mult);

            alteraQuantidade(novaQuantidade.doubleValue());

            mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

            recalulaItem();
         }
      };
   }

   /**
    * Edits the final unit price directly. The calculator starts with the current
    * precoVendaDesconto written with a comma as decimal separator, and the discount percentage is
    * derived from the accepted value.
    */
   private View.OnClickListener onClickPrecoDesconto() {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {

            final CalculadoraDialogFragment filtroDialog =
                  CalculadoraDialogGBFragment.novaInstancia(Util.doubleToString(pedidoItem.getPrecoVendaDesconto()).replace(".", ","));

            filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
               @Override
               public void aoClicar(String resultadoExpressao, Double valor) {
                  if (valor != pedidoItem.getPrecoVendaDesconto()) {
                     // Prices at or below the table price are measured against precoVendaOriginal.
                     // Higher prices are measured against the current precoVenda.
                     Double precoBase = pedidoItem.getPrecoVenda();
                     if (valor <= pedidoItem.getPrecoVendaOriginal()) {
                        precoBase = pedidoItem.getPrecoVendaOriginal();
                     }
                     // Example: base 10.00 and typed 9.00 give (10 - 9) * 100 / 10 = 10.00
                     // percent. A typed value above the base gives a negative percentage.
                     Double desconto = Util.round((precoBase - valor) * 100 / precoBase, 2);
                     // Rejects values above the table price, then asks the activity whether the
                     // percentage is allowed for this price.
                     if (validaPrecoDesconto(valor, desconto)) {
                        // Resets precoVenda to the table price so that calculaDesconto below
                        // measures the discount from the table price.
                        if (valor <= pedidoItem.getPrecoVendaOriginal()) {
                           pedidoItem.setPrecoVenda(pedidoItem.getPrecoVendaOriginal());
                        }
                        pedidoItem.setPrecoVendaDesconto(valor);
                        mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);
                        // Recomputes percentualDesconto from precoVenda and the price just stored,
                        // so both fields agree before recalculation.
                        calculaDesconto();
                        recalulaItem();
                     }
                  }
                  filtroDialog.dismissAllowingStateLoss();
               }
            });

            filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
         }
      };
   }

   /**
    * Takes a percentage from the calculator. Negative values are treated as a markup and positive
    * values as a discount, both applied to the price that already carries automatic adjustments.
    */
   private View.OnClickListener onClickDesconto() {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            final CalculadoraDialogFragment filtroDialog =
                  CalculadoraDialogGBFragment.novaInstancia("");

            filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
               @Override
               public void aoClicar(String resultadoExpressao, Double valor) {
                  if (valor != pedidoItem.getPercentualDesconto()) {
                     // Example of a markup: automatic price 10.00 and value -5 give 10.00 - (-0.05
                     // * 10.00) = 10.50. The markup is stored as the negative -5, the discount as
                     // 0, and precoVenda takes the raised price.
                     if (valor < 0) {
                        Double precoComDesconto = Util.roundPreco(
                              pedidoItem.getPrecoDescontoAcrescimoAutomatico() - ((valor / 100) * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));
                        // validaPreco rejects prices below the table price and markups beyond the
                        // allowed limit. It shows its own warning dialog when it fails.
                        if (validaPreco(precoComDesconto)) {
                           pedidoItem.setPercentualAcrescimo(valor);
                           pedidoItem.setPercentualDesconto(0.0);
                           pedidoItem.setPrecoVenda(precoComDesconto);
                           mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);
                           calculaPrecoDesconto();
                           recalulaItem();
                        }
                     } else {
                        // Example of a discount: automatic price 10.00 and value 10 give 9.00.
                        // That price is only passed to the activity's check; it is not stored.
                        Double precoComDesconto = Util.roundPreco(
                              pedidoItem.getPrecoDescontoAcrescimoAutomatico() - ((valor / 100) * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));
                        if (((PedidoItemActivity) getActivity()).validaDesconto(valor, precoComDesconto)) {
                           pedidoItem.setPercentualDesconto(valor);
                           pedidoItem.setPercentualAcrescimo(0.0);
                           // precoVenda goes back to the automatic price. calculaPrecoDesconto
                           // then applies the stored percentage to it, giving 9.00 in the example.
                           pedidoItem.setPrecoVenda(pedidoItem.getPrecoDescontoAcrescimoAutomatico());
                           mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);
                           calculaPrecoDesconto();
                           recalulaItem();
                        }
                     }
                  }
                  filtroDialog.dismissAllowingStateLoss();
               }
            });

            filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
         }
      };
   }

   /**
    * Edits the price before discount. The typed price is turned into a percentage against the
    * automatic price and then goes through the same markup or discount branches as
    * onClickDesconto.
    */
   private View.OnClickListener onClickPreco() {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            final CalculadoraDialogFragment filtroDialog =
                  CalculadoraDialogGBFragment.novaInstancia(Util.doubleToString(pedidoItem.getPrecoVendaDesconto()).replace(".", ","));

            filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
               @Override
               public void aoClicar(String resultadoExpressao, Double valor) {
                  if (valor != pedidoItem.getPrecoVenda()) {
                     // The sign is flipped so that lower prices give positive discounts. Automatic
                     // price 10.00 and typed 9.00 give ((0.9 - 1) * 100) * -1 = 10, while typed
                     // 11.00 gives -10, a markup.
                     Double percentual = ((valor / pedidoItem.getPrecoDescontoAcrescimoAutomatico() - 1) * 100) * -1;

                     if (percentual < 0) {
                        // Rebuilds the price from the percentage. With -10 on 10.00 this gives
                        // 11.00, so up to rounding the stored price equals the typed one.
                        Double precoComDesconto = Util.roundPreco(pedidoItem.getPrecoDescontoAcrescimoAutomatico() - ((percentual / 100) * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));
                        if (validaPreco(precoComDesconto)) {
                           pedidoItem.setPercentualAcrescimo(percentual);
                           pedidoItem.setPercentualDesconto(0.0);
                           pedidoItem.setPrecoVenda(precoComDesconto);
                           mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);
                           calculaPrecoDesconto();
                           recalulaItem();
                        }
                     } else {
                        // A zero percentage, meaning the typed value equals the automatic price,
                        // also takes this branch and clears any markup.
                        Double precoComDesconto = Util.roundPreco(pedidoItem.getPrecoDescontoAcrescimoAutomatico() - ((percentual / 100) * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));
                        if (((PedidoItemActivity) getActivity()).validaDesconto(percentual, precoComDesconto)) {
                           pedidoItem.setPercentualDesconto(percentual);
                           pedidoItem.setPercentualAcrescimo(0.0);
                           pedidoItem.setPrecoVenda(pedidoItem.getPrecoDescontoAcrescimoAutomatico());
                           mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);
                           calculaPrecoDesconto();
                           recalulaItem();
                        }
                     }
                  }
                  filtroDialog.dismissAllowingStateLoss();
               }
            });

            filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
         }
      };
   }

   /**
    * Product search and replacement are handled by the host activity. The fragment learns of a new
    * item through recebePedidoItem.
    */
   private View.OnClickListener onClickProduto() {

      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            ((PedidoItemActivity) getActivity()).localizarProduto();
         }
      };
   }

   /**
    * Only enforced when neither package flag is "S" and the client's multiple-check flag is "S"
    * after trimming; otherwise every quantity passes. Only the button colour depends on the
    * result, and the quantity is still accepted.
    */
   private boolean validaQuantidadeMultipla() {
      if (!ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && !ConstantesParametros.EXIBE_COMBO_EMBALAGEM.equals("S")) {
         if (filtroProduto.getClienteValidarMultiploVenda() != null && filtroProduto.getClienteValidarMultiploVenda().trim().equals("S")) {
            Double multiplo =
                  (produtoBean.getMultiploVenda(pedidoItem) == null || produtoBean.getMultiploVenda(pedidoItem) <= 0) ? 1 : produtoBean.getMultiploVenda(pedidoItem);

            if (Util.isDivisible(pedidoItem.getQuantidade(), multiplo)) {
               return true;
            } else {
               return false;
            }
         } else {
            return true;
         }
      } else {
         return true;
      }
   }

   /**
    * A quantity with a fractional part, such as 2.5, passes only when both the client and the
    * product accept fractions. A null flag on either side counts as "N".
    */
   private boolean validaQuantidadeFracionada() {
      boolean fracionada = pedidoItem.getQuantidade() % 1 != 0;
      String clienteFracionada =
            ((filtroProduto.getClienteAceitaVendaFracao() == null) ? "N" : filtroProduto.getClienteAceitaVendaFracao());
      String produtoFracionada = ((produtoBean.getAceitaVendaFracao() == null) ? "N" : produtoBean.getAceitaVendaFracao());

      if (fracionada && (clienteFracionada.equals("N") || produtoFracionada.equals("N"))) {
         return false;
      } else {
         return true;
      }
   }

   private boolean validaQuantidade(Double quantidade) {
      if (quantidade <= 0) {
         ((GenericActivity) getActivity())
            .showSimpleDialog(getString(R.string.aviso), getString(R.string.aviso_quantidade_item_menor_igual_zero));
         return false;
      }
      return true;
   }

   /**
    * The price check comes first. A value equal to the table price passes it, and the activity
    * then validates the percentage against that same price.
    */
   private boolean validaPrecoDesconto(Double valorDesconto, Double percDesconto) {
      //O desconto com valor não pode ser maior que o preco original.
      if (valorDesconto > pedidoItem.getPrecoVendaOriginal()) {
         ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.atencao), getString(R.string.erro_preco_desconto_maior_preco_original));
         return false;
      }

      //Verifica se o percentual que seria aplicado é um percentual válido para o pedido.
      if (!((PedidoItemActivity) getActivity()).validaDesconto(percDesconto, valorDesconto)) {
         return false;
      }

      return true;
   }

   /**
    * Returns false after showing a warning when the price is below the table price or when its
    * markup exceeds the allowed limit. Prices between the table price and the automatic price
    * always pass.
    */
   private boolean validaPreco(Double precoProduto) {
      if (precoProduto < pedidoItem.getPrecoVendaOriginal()) {
         ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso),
               getString(R.string.aviso_preco_produto_menor_preco_original, Util.precoVendaToString(pedidoItem.getPrecoVendaOriginal())));
         return false;
      }

      // Markup limits apply only above the automatic price. A price at or below it needs no
      // further check here.
      if (precoProduto > pedidoItem.getPrecoDescontoAcrescimoAutomatico()) {
         Double percentualAcrescimo = 0.0;
         Double percentualAcrescimoParametroEUsuario = 0.0;
         Double percentualPermitido = 0.0;

         // The limit read from the CON_PERMAXVENDA parameter is used only when its value is
         // non-blank and numeric; otherwise it stays 0.
         Parametro permaxvenda =
               new ParametroBO().procurarPorUnidadePorNome("99", "CON_PERMAXVENDA");
         if (permaxvenda != null && permaxvenda.getValor() != null && !permaxvenda.getValor().trim().equals("")
               && Util.isNumeric(permaxvenda.getValor())) {
            percentualAcrescimo = Double.parseDouble(permaxvenda.getValor());
         }

         Usuario usuario = new UsuarioBO().procurarPrimeiro();

         // A user limit counts only when positive. When present it is combined with the parameter
         // limit through Util.menorValor.
         if (usuario != null && (usuario.getPercentualMaximoAcrescimo() != null) && (usuario.getPercentualMaximoAcrescimo() > 0)) {
            percentualAcrescimoParametroEUsuario = usuario.getPercentualMaximoAcrescimo();
         }

         if (percentualAcrescimoParametroEUsuario > 0) {
            percentualAcrescimo = Util.menorValor(percentualAcrescimoParametroEUsuario, percentualAcrescimo);
         }

         // With the flag "S", the limit is first applied to the table price and then restated
         // relative to the automatic price. Example: table 10.00 with 10 percent gives 11.00;
         // against an automatic price of 10.50 that is (11 - 10.5) / 10.5 * 100, rounded to 4.762.
         if (ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")) {
            Double precoOriginalComAcrescimo = Util.roundPreco(pedidoItem.getPrecoVendaOriginal() +
                  (pedidoItem.getPrecoVendaOriginal() * (percentualAcrescimo / 100)));
            percentualPermitido =
                  ((precoOriginalComAcrescimo - pedidoItem.getPrecoDescontoAcrescimoAutomatico())
                        / pedidoItem.getPrecoDescontoAcrescimoAutomatico()) * 100.0;
         } else {
            percentualPermitido = percentualAcrescimo;
         }
         percentualPermitido = Util.round(percentualPermitido, 3);

         // Markup actually asked for, relative to the automatic price. Example: 10.50 on an
         // automatic price of 10.00 gives 5.00.
         Double percentualAcrescimoDigitado =
               Util.round((((precoProduto / pedidoItem.getPrecoDescontoAcrescimoAutomatico()) - 1) * 100), 2);

         if (percentualAcrescimoDigitado > 0) {
            // A product with a promotional price accepts no markup when
            // CON_ACEITAACRESCIMOPRECOFIXO is "N", whatever the limit.
            if (produtoBean.temPrecoPromocional() && ConstantesParametros.CON_ACEITAACRESCIMOPRECOFIXO.equals("N")) {
               ((GenericActivity) getActivity())
                     .showSimpleDialog(getString(R.string.aviso), getString(R.string.erro_acrescimo_nao_permitido));
               return false;
            }

            if (percentualAcrescimoDigitado > percentualPermitido) {
               ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso),
                     getString(R.string.aviso_preco_produto_nao_pode_ser_maior_max_acrescimo, Util.doubleToString(percentualPermitido) + "%"));
               return false;
            }

         }
      }

      return true;
   }

   /**
    * Repeats the limit steps of validaPreco and returns the limit instead of checking it. The two
    * must stay in step, or the maximum shown on screen will differ from the one enforced.
    */
   private Double percentualMaximoAcrescimo() {
      Double percentualAcrescimo = 0.0;
      Double percentualAcrescimoParametroEUsuario = 0.0;
      Double percentualPermitido = 0.0;

      Parametro permaxvenda =
            new ParametroBO().procurarPorUnidadePorNome("99", "CON_PERMAXVENDA");
      if (permaxvenda != null && permaxvenda.getValor() != null && !permaxvenda.getValor().trim().equals("")
            && Util.isNumeric(permaxvenda.getValor())) {
         percentualAcrescimo = Double.parseDouble(permaxvenda.getValor());
      }

      Usuario usuario = new UsuarioBO().procurarPrimeiro();

      if (usuario != null && (usuario.getPercentualMaximoAcrescimo() != null) && (usuario.getPercentualMaximoAcrescimo() > 0)) {
         percentualAcrescimoParametroEUsuario = usuario.getPercentualMaximoAcrescimo();
      }

      if (percentualAcrescimoParametroEUsuario > 0) {
         percentualAcrescimo = Util.menorValor(percentualAcrescimoParametroEUsuario, percentualAcrescimo);
      }

      if (ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")) {
         Double precoOriginalComAcrescimo = Util.roundPreco(pedidoItem.getPrecoVendaOriginal() +
               (pedidoItem.getPrecoVendaOriginal() * (percentualAcrescimo / 100)));
         percentualPermitido =
               ((precoOriginalComAcrescimo - pedidoItem.getPrecoDescontoAcrescimoAutomatico())
                     / pedidoItem.getPrecoDescontoAcrescimoAutomatico()) * 100.0;
      } else {
         percentualPermitido = percentualAcrescimo;
      }
      percentualPermitido = Util.round(percentualPermitido, 3);
      return percentualPermitido;
   }

   /**
    * Example: precoVenda 10.00 and precoVendaDesconto 9.00 give (10 - 9) * 100 / 10 = 10.00. A
    * discounted price above precoVenda gives a negative value.
    */
   private void calculaDesconto() {
      Double desconto = Util.round((pedidoItem.getPrecoVenda() - pedidoItem.getPrecoVendaDesconto()) * 100 / pedidoItem.getPrecoVenda(), 2);
      pedidoItem.setPercentualDesconto(desconto);
   }

   /**
    * A negative percentage means no discount to apply, so the discounted price is just precoVenda.
    * Otherwise the percentage is taken off: 10 percent on 10.00 gives 9.00.
    */
   private void calculaPrecoDesconto() {
      if (pedidoItem.getPercentualDesconto() < 0) {
         Double precoComDesconto = Util.roundPreco(pedidoItem.getPrecoVenda());
         pedidoItem.setPrecoVendaDesconto(precoComDesconto);
      } else {
         Double precoComDesconto = Util.roundPreco(pedidoItem.getPrecoVenda() - ((pedidoItem.getPercentualDesconto() / 100) * pedidoItem.getPrecoVenda()));
         pedidoItem.setPrecoVendaDesconto(precoComDesconto);
      }
   }

   /**
    * Stores the new quantity and reapplies the quantity-dependent pricing rules. It also resets
    * the delivery type, so any type chosen earlier on the spinner is replaced each time the
    * quantity changes.
    */
   private void alteraQuantidade(Double valor) {
      pedidoItem.setQuantidade(valor);
      PedidoItemBO pedidoItemBO = new PedidoItemBO();

      // Both rules read the quantity just set, and they run in this order: automatic discount
      // first, then automatic wholesale price.
      pedidoItemBO.aplicaDescontoAutomatico561(pedido, pedidoItem, produtoBean, filtroProduto);
      pedidoItemBO.aplicaPrecoAtacadoAutomatico(pedido, pedidoItem, produtoBean, filtroProduto);

      // Grey means the quantity meets the multiple and fraction rules. Red flags a breach without
      // blocking it.
      if (validaQuantidadeMultipla() == true
            && validaQuantidadeFracionada() == true) {
         btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
      } else {
         btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_red_700));
      }

      // Sales condition "7" with a non-blank default code uses that trimmed code. Every other case
      // falls back to "EN", the "Loja Entrega" type.
      String tipoEntrega = (pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("7")
            && ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO != null &&
            !ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO.trim().equals(""))
            ? ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO.trim() : "EN";
      pedidoItem.setTipoEntrega(tipoEntrega);

      // Switches to "EF", listed as "Encomenda", when the pickup branch cannot cover the quantity.
      // This overrides the default chosen just above.
      if (isTipoEntregaEncomendaPorQuantidade()) {
         pedidoItem.setTipoEntrega("EF");
      }
   }

   /**
    * True only for sales condition "7" with assisted selling on, when the pickup branch's stock is
    * missing, zero or below the quantity. Example: stock 3 and quantity 5 give true.
    */
   private boolean isTipoEntregaEncomendaPorQuantidade() {
      if (pedido.getCondicaoVenda().equals("7") && ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {
         ProdutoBean produtoBeanFilialRetira = ((PedidoItemActivity) getActivity()).produtoBeanFilialRetira(produtoBean, pedidoItem);
         if (produtoBeanFilialRetira.getEstoque() == null || produtoBeanFilialRetira.getEstoque() <= 0 || produtoBeanFilialRetira.getEstoque() < pedidoItem.getQuantidade()) {
            //EntregaEF
            return true;
         }
      }
      return false;
   }

   /**
    * Hands the item to PedidoItemBO.recalula for the totals, then redraws. Every edit path calls
    * this last, after notifying mOnPedidoItemAlterado.
    */
   private void recalulaItem() {
      PedidoItemBO pedidoItemBO = new PedidoItemBO();

      pedidoItemBO.recalula(pedido, pedidoItem, filtroProduto);

      atualizaView();
   }

   /**
    * Swaps in an item supplied from outside and redraws. The spinners keep the adapters loaded for
    * the earlier item's product.
    */
   @Override
   public void recebePedidoItem(PedidoItem pedidoItem) {
      this.pedidoItem = pedidoItem;

      atualizaView();
   }

   /**
    * Writes every field from pedido, pedidoItem and produtoBean. It runs after each edit, so it
    * must work for any state those edits can leave behind.
    */
   @Override
   public void atualizaView() {
      if (pedido.getCodigoPedidoRCA() != null && pedido.getCodigoPedidoRCA() != 0) {
         tvCodigoPedido.setText(pedido.getCodigoPedidoRCA() + "");
      } else {
         tvCodigoPedido.setText("");
      }
      tvItem.setText(pedidoItem.getItem() + "");
      btnProduto.setText(pedidoItem.getCodigoProduto() + "-" + pedidoItem.getDescricaoProduto());
      if (ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO != null && ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO.equals("S")) {
         if (produtoBean.getQtEmbalagemVenda() != null && produtoBean.getQtEmbalagemVenda() > 0) {
            // Example: a discounted price of 12.00 for a package of 6 shows 2.00 per unit. Other
            // cases show 0.0 even when the row is hidden.
            Double precoUnitario = pedidoItem.getPrecoVendaDesconto() / produtoBean.getQtEmbalagemVenda();
            tvPrecoUnitario.setText(Util.precoVendaToString(precoUnitario));
         } else {
            tvPrecoUnitario.setText(Util.precoVendaToString(0.0));
         }
      } else {
         tvPrecoUnitario.setText(Util.precoVendaToString(0.0));
      }
      tvCodigoBarras.setText(produtoBean.getCodigoBarras());
      // Re-selecting on every redraw keeps the spinners in line with the item. It also re-arms
      // their listeners through the tags set inside these methods.
      selecionaFilialRetira();
      selecionaTipoEntrega();
      selecionaEmbalagem();
      tvEmbalagem.setText(produtoBean.getEmbalagem());
      tvUnidadeVenda.setText(produtoBean.getUnidadeVenda());
      atualizaEstoqueItem(produtoBean, pedidoItem);
      tvQuantidadeEmbalagemMaster.setText(Util.doubleToString(produtoBean.getQtEmbalagemCompra()));

      if (produtoBean.getDataUltimaCompra() != null && !produtoBean.getDataUltimaCompra().trim().equals("")) {
         tvDataUltimaCompra.setText(Util.dateFormat("dd/MM/yyyy", produtoBean.getDataUltimaCompra()));
      } else {
         tvDataUltimaCompra.setText("-");
      }

      tvQuantidadeUltimaCompra.setText(Util.quantidadeDoubleToString(produtoBean.getQuantidadeUltimaCompra(), produtoBean.getMultiploVenda(pedidoItem)));
      tvPrecoUltimaCompra.setText(Util.precoVendaToString(produtoBean.getPrecoUltimaCompra()));

      Double precoBotao = pedidoItem.getPrecoVendaDesconto();

      // When selling by package with the package factor on, the button shows the price for the
      // whole package. Example: 4 units at 2.50 show 10.00; a missing or non-positive factor
      // counts as 1.
      if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM != null && ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S")
            && ConstantesParametros.USA_FATOR_EMBALAGEM_PARA_PRECO != null && ConstantesParametros.USA_FATOR_EMBALAGEM_PARA_PRECO.equals("S")) {
         precoBotao = ((pedidoItem.getQuantidadeUnitariaEmbalagem() == null || pedidoItem.getQuantidadeUnitariaEmbalagem() <= 0)
               ? 1 : pedidoItem.getQuantidadeUnitariaEmbalagem()) * pedidoItem.getPrecoVendaDesconto();
      }
      btnPreco.setText(Util.precoVendaToString(precoBotao));
      // The same product rule enables or disables all three price and discount buttons together.
      btnPreco.setEnabled(produtoBean.permiteAplicarDescontoAcrescimo(filtroProduto));

      btnDesconto.setText(Util.doubleToString(pedidoItem.getPercentualDescontoAcrescimo()));
      btnDesconto.setEnabled(produtoBean.permiteAplicarDescontoAcrescimo(filtroProduto));

      btnPrecoDesconto.setText(Util.precoVendaToString(pedidoItem.getPrecoVendaDesconto()));
      btnPrecoDesconto.setEnabled(produtoBean.permiteAplicarDescontoAcrescimo(filtroProduto));

      btnQuantidade.setText(Util.quantidadeDoubleToString(pedidoItem.getQuantidade(), produtoBean.getMultiploVenda(pedidoItem)));
      if (validaQuantidadeMultipla() == true
            && validaQuantidadeFracionada() == true) {
         btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
      } else {
         btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_red_700));
      }

      tvTotal.setText(Util.precoVendaToString(pedidoItem.getValorTotal()));
      // Red for a discount, light green for a markup, and black when neither applies. The with-tax
      // total below uses the same colours.
      if (pedidoItem.temDesconto()) {
         tvTotal.setTextColor(getResources().getColor(R.color.vermelho));
      } else if (pedidoItem.temAcrescimo()) {
         tvTotal.setTextColor(getResources().getColor(R.color.verde_claro_grafico));
      } else {
         tvTotal.setTextColor(getResources().getColor(R.color.preto));
      }

      // The total with tax row appears only when the client's ST flag is "S" after trimming.
      if ((pedido.getClienteFonteST() != null) && (pedido.getClienteFonteST().trim().equals("S")) ) {
         llTotalComImposto.setVisibility(View.VISIBLE);
         tvTotalComImposto.setText(Util.precoVendaToString(pedidoItem.getValorTotalComST()));
         if (pedidoItem.temDesconto()) {
            tvTotalComImposto.setTextColor(getResources().getColor(R.color.vermelho));
         } else if (pedidoItem.temAcrescimo()) {
            tvTotalComImposto.setTextColor(getResources().getColor(R.color.verde_claro_grafico));
         } else {
            tvTotalComImposto.setTextColor(getResources().getColor(R.color.preto));
         }
      } else {
         llTotalComImposto.setVisibility(View.GONE);
      }

      atualizaSaldoItem();

      habilitaDesabilitaTipoEntrega();

      // This also fires onCheckedSwItemNegociado. That listener only writes the flag back, because
      // the switch is not pressed.
      swItemNegociado.setChecked((pedidoItem.getItemNegociado() != null) && (pedidoItem.getItemNegociado().equals("S")));

      // Mode "V" shows the varejo label with getPrecoVendaAtacadoV, and mode "A" shows the atacado
      // label with getPrecoVendaGeral. Other modes leave the last text in place while onCreateView
      // hides the row.
      if (ConstantesParametros.FIL_TIPOPRECIFICACAO != null && ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("V")) {
         tvLabelPrecoVarejoAtacado.setText(getString(R.string.preco_varejo));
         tvPrecoVarejoAtacado.setText(Util.precoVendaToString(Util.round(produtoBean.getPrecoVendaAtacadoV(), 2)));
      }

      if (ConstantesParametros.FIL_TIPOPRECIFICACAO != null && ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("A")) {
         tvLabelPrecoVarejoAtacado.setText(getString(R.string.preco_atacado));
         tvPrecoVarejoAtacado.setText(Util.precoVendaToString(Util.round(produtoBean.getPrecoVendaGeral(), 2)));
      }

      tvQuantidadeMinima.setText(Util.doubleToString(produtoBean.getQtdMinimaPrecoAtacado()));

      atualizaPrecoMinimoDesconto();
      atualizaPrecoMaximoAcrescimo();

      tvPrecoTabela.setText(Util.precoVendaToString(pedidoItem.getPrecoVendaOriginal()));
   }

   /**
    * The spinner follows the order status, but is locked whenever the branch's stock forces type
    * "EF". It is called again when the pickup branch changes.
    */
   private void habilitaDesabilitaTipoEntrega() {
      spTipoEntrega.setEnabled(pedido.getStatus().equals("A"));
      if (isTipoEntregaEncomendaPorQuantidade()) {
         spTipoEntrega.setEnabled(false);
      }
   }

   /**
    * Stock is read for the chosen pickup branch through the activity. When stock is hidden,
    * INVISIBLE keeps the row's space in the layout, unlike GONE.
    */
   private void atualizaEstoqueItem(ProdutoBean produtoBean, PedidoItem pedidoItem) {
      PerfilUsuarioBO perfilUsuarioBO = new PerfilUsuarioBO();
      if (perfilUsuarioBO.exibeEstoque()) {
         llEstoque.setVisibility(View.VISIBLE);
         ProdutoBean produtoBeanFilialRetira = ((PedidoItemActivity) getActivity()).produtoBeanFilialRetira(produtoBean, pedidoItem);
         tvEstoque.setText(Util.quantidadeDoubleToString(produtoBeanFilialRetira.getEstoque(), produtoBeanFilialRetira.getMultiploVenda(pedidoItem)));
      } else {
         llEstoque.setVisibility(View.INVISIBLE);
         tvEstoque.setText("");
      }
   }

   /**
    * A negative nominal balance is shown as a gain in green, a positive one as a loss in red, and
    * zero as "-" in black. Example: saldo -2.5 shows "+2.5" with the percentage on a second line.
    */
   private void atualizaSaldoItem() {
      // The sign is flipped so the percentage lines up with the nominal balance. The "+" branch
      // also applies Math.abs to it.
      Double percentualDiferencaPreco = (pedidoItem.getDiferencaPrecoPercentual() * -1.0);
      Double saldoNominal = Util.coalesce(pedidoItem.getSaldoNominal(), 0.0);

      StringBuffer strSaldo = new StringBuffer();
      if (saldoNominal == 0) {
         strSaldo.append("-");
         tvSaldo.setTextColor(getActivity().getResources().getColor(R.color.md_black_1000));
      } else {
         if (saldoNominal < 0) {
            strSaldo.append("+" + Util.doubleToString(saldoNominal * -1));
            strSaldo.append("\n");
            strSaldo.append("+" + Util.doubleToString(Math.abs(percentualDiferencaPreco)) + "%");
            tvSaldo.setTextColor(getActivity().getResources().getColor(R.color.verde));
         } else {
            strSaldo.append("-" + Util.doubleToString(saldoNominal));
            strSaldo.append("\n");
            strSaldo.append("-" + Util.doubleToString(percentualDiferencaPreco) + "%");
            tvSaldo.setTextColor(getActivity().getResources().getColor(R.color.vermelho));
         }
      }
      tvSaldo.setText(strSaldo.toString());
   }

   /**
    * The lowest price is the table price minus the client's maximum discount from TabelaPrecoBO.
    * Example: table 10.00 with 5 percent gives 9.50.
    */
   private void atualizaPrecoMinimoDesconto() {
      Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, pedido.getCodigoCliente()+"");
      Double percentualDesconto = Util.round(new TabelaPrecoBO().descontoMaximo(produtoBean, cliente), 2);
      Double precoMinimoDesconto = Util.roundPreco(pedidoItem.getPrecoVendaOriginal()
            - (pedidoItem.getPrecoVendaOriginal() * (percentualDesconto / 100)));

      // With the flag "S", the percentage is restated against the automatic price. For example, an
      // automatic price of 9.80 with a minimum of 9.50 gives about 3.06 percent.
      if (ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")) {
         percentualDesconto =
               ((pedidoItem.getPrecoDescontoAcrescimoAutomatico() - precoMinimoDesconto)
                     / pedidoItem.getPrecoDescontoAcrescimoAutomatico()) * 100.0;
      }

      //Preco minimo
      StringBuffer strMinimo = new StringBuffer();
      // Price and percentage are each included by their own filter flag and joined by a line break
      // when both are on. With both off the text becomes empty.
      if (filtroProduto.getExibePrecoMinimoMaximo().equals("S")) {
         strMinimo.append(String.format("%s", Util.precoVendaToString(precoMinimoDesconto)));
      }
      if (filtroProduto.getExibePercentualMinimoMaximo().equals("S")) {
         if (!strMinimo.toString().isEmpty()) {
            strMinimo.append("\n");
         }
         strMinimo.append(String.format("%s", Util.round(percentualDesconto, 2) + "%"));
      }
      tvPrecoMinimo.setText(strMinimo.toString());
   }

   /**
    * The limit keeps its decimals, as validaPreco checks it. For example, 10% on a table price of
    * 10.00 shows 11.00. The percentage is shown with a leading minus sign.
    */
   private void atualizaPrecoMaximoAcrescimo() {
      Double percentualAcrescimo = percentualMaximoAcrescimo();

      // With the flag "S", the limit from percentualMaximoAcrescimo is already relative to the
      // automatic price, so it is applied to that price; otherwise it applies to the table price.
      Double precoBaseAcrescimo = ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")
            ? pedidoItem.getPrecoDescontoAcrescimoAutomatico() : pedidoItem.getPrecoVendaOriginal();
      Double precoMaximoAcrescimo = Util.roundPreco(precoBaseAcrescimo
            + (precoBaseAcrescimo * (percentualAcrescimo / 100)));

      //Preco maximo
      StringBuffer strMaximo = new StringBuffer();
      if (filtroProduto.getExibePrecoMinimoMaximo().equals("S")) {
         strMaximo.append(String.format("%s", Util.precoVendaToString(precoMaximoAcrescimo)));
      }
      if (filtroProduto.getExibePercentualMinimoMaximo().equals("S")) {
         if (!strMaximo.toString().isEmpty()) {
            strMaximo.append("\n");
         }
         strMaximo.append(String.format("-%s", Util.round(percentualAcrescimo, 2) + "%"));
      }
      tvPrecoMaximo.setText(strMaximo.toString());
   }

   /**
    * Uses the spinner tag as the last position already handled. Setting it to the target index
    * before setSelection silences the listener, while -1 lets the listener treat the selection as
    * a real change and apply that package to the item.
    */
   private void selecionaEmbalagem() {
      if (!(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("N") && ConstantesParametros.EXIBE_COMBO_EMBALAGEM.equals("N"))) {
         // With no package on the item, the entry whose auxiliary code equals the product code is
         // chosen, or the first entry if none matches. Because the tag is -1, the listener then
         // writes that package into the item and recalculates.
         if (pedidoItem.getCodigoAuxiliarEmbalagem() == null || pedidoItem.getCodigoAuxiliarEmbalagem().equals("")) {
            boolean encontrouEmbalagem = false;
            for (int i = 0; i < spEmbalagem.getAdapter().getCount(); i++) {
               EmbalagemProduto embalagemProduto = (EmbalagemProduto) spEmbalagem.getItemAtPosition(i);
               String codigoAuxiliar = embalagemProduto.getCodigoAuxiliar();
               if (produtoBean.getCodigo() != null && produtoBean.getCodigo().trim().equals(codigoAuxiliar)) {
                  spEmbalagem.setTag(-1);
                  spEmbalagem.setSelection(i, true);
                  encontrouEmbalagem = true;
                  break;
               }
            }
            if (!encontrouEmbalagem) {
               spEmbalagem.setTag(-1);
               spEmbalagem.setSelection(0, true);
            }
            return;
         }
         // A saved package is selected silently. If no entry matches, neither the selection nor
         // the tag changes.
         for (int i = 0; i < spEmbalagem.getAdapter().getCount(); i++) {
            EmbalagemProduto embalagemProduto = (EmbalagemProduto) spEmbalagem.getItemAtPosition(i);
            String codigoAuxiliar = embalagemProduto.getCodigoAuxiliar();
            if (pedidoItem.getCodigoAuxiliarEmbalagem().equals(codigoAuxiliar)) {
               spEmbalagem.setTag(i);
               spEmbalagem.setSelection(i, true);
               break;
            }
         }
      }
   }

   /**
    * An empty delivery type selects the first entry with tag -1, so the listener copies that
    * entry's code into the item.
    */
   private void selecionaTipoEntrega() {
      if (ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {
         if (pedidoItem.getTipoEntrega() == null || pedidoItem.getTipoEntrega().equals("")) {
            spTipoEntrega.setTag(-1);
            spTipoEntrega.setSelection(0, true);
            return;
         }
         boolean encontrouTipoEntrega = false;
         for (int i = 0; i < spTipoEntrega.getAdapter().getCount(); i++) {
            TipoEntrega tipoEntrega = (TipoEntrega) spTipoEntrega.getItemAtPosition(i);
            String codigo = tipoEntrega.getCodigo();
            if (pedidoItem.getTipoEntrega().equals(codigo)) {
               spTipoEntrega.setTag(i);
               spTipoEntrega.setSelection(i, true);
               encontrouTipoEntrega = true;
               break;
            }
         }
         // An unknown code selects the first entry silently with tag 0. The item keeps its own
         // code, so the spinner can show a type different from the stored one.
         if (!encontrouTipoEntrega) {
            spTipoEntrega.setTag(0);
            spTipoEntrega.setSelection(0, true);
         }
      }
   }

   /**
    * Same pattern as selecionaTipoEntrega. An empty branch takes the first unit through the
    * listener, and an unknown one shows the first unit without changing the item.
    */
   private void selecionaFilialRetira() {
      if (ConstantesParametros.EXIBE_CAMPO_FILIAL_RETIRA.equals("S")) {
         if (pedidoItem.getCodigoUnidadeRetira() == null || pedidoItem.getCodigoUnidadeRetira().equals("")) {
            spFilialRetira.setTag(-1);
            spFilialRetira.setSelection(0, true);
            return;
         }
         boolean encontrouUnidade = false;
         for (int i = 0; i < spFilialRetira.getAdapter().getCount(); i++) {
            Unidade unidadeSpinner = (Unidade) spFilialRetira.getItemAtPosition(i);
            String codigo = unidadeSpinner.getCodigo();
            if (pedidoItem.getCodigoUnidadeRetira().equals(codigo)) {
               spFilialRetira.setTag(i);
               spFilialRetira.setSelection(i, true);
               encontrouUnidade = true;
               break;
            }
         }
         if (!encontrouUnidade) {
            spFilialRetira.setTag(0);
            spFilialRetira.setSelection(0, true);
         }
      }
   }

   /**
    * The row appears when either package flag is "S". The packages are queried by product, by the
    * order's unit and by the product's auxiliary package code.
    */
   private void carregaSpinnerEmbalagem() {
      if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || ConstantesParametros.EXIBE_COMBO_EMBALAGEM.equals("S")) {
         llEmbalagem.setVisibility(View.VISIBLE);
      } else {
         llEmbalagem.setVisibility(View.GONE);
         return;
      }

      EmbalagemProdutoBO embalagemProdutoBO = new EmbalagemProdutoBO();
      List<EmbalagemProduto> embalagens =
            embalagemProdutoBO.procurarEmbalagemPorCodigoProdutoPorCodigoUnidade(pedidoItem.getCodigoProduto(), pedido.getCodigoUnidade(), produtoBean.getCodigoAuxiliarEmbalagem());

      EmbalagemListSimpleAdapter adapter = new EmbalagemListSimpleAdapter(getActivity(),
            R.layout.embalagem_list_spinner_item, embalagens);

      spEmbalagem.setAdapter(adapter);

      spEmbalagem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            // Runs only after a seleciona method has set a tag and only for a position other than
            // the last one handled, so automatic selections and re-selections of the same entry
            // are ignored.
            if (spEmbalagem.getTag() != null && (int) spEmbalagem.getTag() != position) {
               spEmbalagem.setTag(position);
               EmbalagemProduto embalagemProduto = (EmbalagemProduto) parentView.getSelectedItem();

               // When the package decides the price, picking a different auxiliary code reloads
               // produtoBean for that package. filtroProduto is changed first so the lookup uses
               // the new package, and it keeps that package afterwards.
               if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S")) {
                  // o preco muda ao selecionar a embalagem
                  // entao deve procurar o produtobean e recalcular o item
                  if (embalagemProduto.getCodigoAuxiliar() != null && !embalagemProduto.getCodigoAuxiliar().equals(pedidoItem.getCodigoAuxiliarEmbalagem())) {
                     ProdutoBO produtoBO = new ProdutoBO();

                     filtroProduto.setEmbalagemSelecionada(embalagemProduto.getCodigoAuxiliar());

                     // When found, this replaces the fragment's produtoBean field, so every later
                     // redraw shows data for the new package.
                     ProdutoBean produtoBeanEmbalagem =
                           produtoBO.procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(), pedidoItem.getCodigoProduto(), filtroProduto);

                     if (produtoBeanEmbalagem != null) {
                        produtoBean = produtoBeanEmbalagem;

                        // Keeps the item's markup on the new package price. The automatic,
                        // discounted and table prices are all reset to that base price, which
                        // drops any earlier discount.
                        Double novoPreco = calculaAcrescimo(produtoBean.getPreco(), pedidoItem.getPercentualAcrescimo());

                        pedidoItem.setPrecoVenda(novoPreco);
                        pedidoItem.setPrecoDescontoAcrescimoAutomatico(produtoBean.getPreco());
                        pedidoItem.setPrecoVendaDesconto(produtoBean.getPreco());
                        pedidoItem.setPrecoVendaOriginal(produtoBean.getPreco());
                     }
                  }
               }

               // These package fields are written even when the price did not change, so recalula
               // always sees the current package and its unit quantity.
               pedidoItem.setCodigoAuxiliarEmbalagem(embalagemProduto.getCodigoAuxiliar());
               pedidoItem.setUtilizaVendaPorEmbalagem(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM);
               pedidoItem.setQuantidadeUnitariaEmbalagem(embalagemProduto.getQuantidadeUnitaria());
               pedidoItem.setExibeComboEmbalagem(ConstantesParametros.EXIBE_COMBO_EMBALAGEM);

               mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

               recalulaItem();
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> adapterView) {
            pedidoItem.setCodigoAuxiliarEmbalagem("");
            pedidoItem.setUtilizaVendaPorEmbalagem(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM);
            pedidoItem.setQuantidadeUnitariaEmbalagem(1.0);
            pedidoItem.setExibeComboEmbalagem(ConstantesParametros.EXIBE_COMBO_EMBALAGEM);

            mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

            recalulaItem();
         }
      });
   }

   /**
    * Markups are stored as negative percentages, so subtracting them raises the price. Example:
    * 10.00 with -5 gives 10.50. A null or zero price or percentage returns the price unchanged.
    */
   private Double calculaAcrescimo(Double preco, Double percentual) {
      if (preco != null && percentual != null && percentual != 0 && preco != 0) {
         preco = Util.roundPreco(preco - ((percentual / 100) * preco));
      }

      return preco;
   }

   /**
    * Shown only with assisted selling on. The entries come from the user's profile, filtered for
    * final consumers.
    */
   private void carregaSpinnerTipoEntrega() {
      if (ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {
         llTipoEntrega.setVisibility(View.VISIBLE);
      } else {
         llTipoEntrega.setVisibility(View.GONE);
         return;
      }

      List<TipoEntrega> tiposEntrega = new ArrayList<>();
      tiposEntrega = retornaTiposEntrega();

      TipoEntregaListSimpleAdapter adapter = new TipoEntregaListSimpleAdapter(getActivity(),
            R.layout.generic_list_spinner_item_single, tiposEntrega);

      spTipoEntrega.setAdapter(adapter);

      spTipoEntrega.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            // Only records the chosen code. Unlike the other spinners it does not notify or
            // recalculate, and alteraQuantidade resets this code on the next quantity change.
            if (spTipoEntrega.getTag() != null && (int) spTipoEntrega.getTag() != position) {
               spTipoEntrega.setTag(position);
               TipoEntrega tipoEntrega = (TipoEntrega) parentView.getSelectedItem();

               pedidoItem.setTipoEntrega(tipoEntrega.getCodigo());
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> adapterView) {
            pedidoItem.setTipoEntrega("");
         }
      });
   }

   /**
    * Adds EN, RP, RI and EF in that order, each only when its profile flag is "S", with null
    * counting as "N". For final consumers a non-empty list parameter keeps only the listed codes.
    */
   private List<TipoEntrega> retornaTiposEntrega() {
      List<TipoEntrega> tiposEntrega = new ArrayList<>();

      Usuario usuario = new UsuarioBO().procurarPrimeiro();
      PerfilUsuario perfilUsuario =
            new PerfilUsuarioBO().procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario, usuario.getIdPerfil() + "");

      if (Util.coalesce(perfilUsuario.getPermiteEN(), "N").equals("S")) {
         tiposEntrega.add(new TipoEntrega("EN", "Loja Entrega"));
      }
      if (Util.coalesce(perfilUsuario.getPermiteRP(), "N").equals("S")) {
         tiposEntrega.add(new TipoEntrega("RP", "Retira Posterior"));
      }
      if (Util.coalesce(perfilUsuario.getPermiteRI(), "N").equals("S")) {
         tiposEntrega.add(new TipoEntrega("RI", "Retira Imediata"));
      }
      if (Util.coalesce(perfilUsuario.getPermiteEF(), "N").equals("S")) {
         tiposEntrega.add(new TipoEntrega("EF", "Encomenda"));
      }

      if (pedido.isClienteConsumidorFinal()) {
         String codigosTiposPermitidos = ConstantesParametros.TIPO_ENTREGA_VA_PERMITIDA_CF;
         if (codigosTiposPermitidos != null && !codigosTiposPermitidos.isEmpty()) {
            // Codes are split on commas without trimming. "EN,RI" keeps EN and RI, but "EN, RI"
            // keeps only EN because " RI" never matches.
            final List<String> permitidos = Arrays.asList(codigosTiposPermitidos.split(","));
            return Stream.of(tiposEntrega)
                  .filter(tipo -> permitidos.contains(tipo.getCodigo()))
                  .collect(Collectors.toList());
         }
      }

      return tiposEntrega;
   }

   /**
    * Lists the units carrying the product. A new choice updates the pickup branch, the stock shown
    * and whether the delivery type can still be edited.
    */
   private void carregaSpinnerFilialRetira(String codigoProduto) {
      if (ConstantesParametros.EXIBE_CAMPO_FILIAL_RETIRA.equals("S")) {
         llFilialRetira.setVisibility(View.VISIBLE);
      } else {
         llFilialRetira.setVisibility(View.GONE);
         return;
      }

      UnidadeBO unidadeBO = new UnidadeBO();
      List<Unidade> unidades = unidadeBO.procurarUnidadesPorProduto(codigoProduto);

      ArrayAdapter<Unidade> adapter = new ArrayAdapter<Unidade>(getContext(), R.layout.simple_spinner_item_roboto, unidades);
      adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_roboto);
      spFilialRetira.setAdapter(adapter);

      spFilialRetira.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
            // Stock and the delivery-type lock depend on the branch, so both are refreshed right
            // after the code is stored.
            if (spFilialRetira.getTag() != null && (int) spFilialRetira.getTag() != position) {
               spFilialRetira.setTag(position);
               Unidade unidade = (Unidade) parentView.getSelectedItem();

               pedidoItem.setCodigoUnidadeRetira(unidade.getCodigo());
               atualizaEstoqueItem(produtoBean, pedidoItem);

               habilitaDesabilitaTipoEntrega();
            }
         }

         @Override
         public void onNothingSelected(AdapterView<?> adapterView) {
            // With nothing selected, pickup falls back to the order's own unit.
            pedidoItem.setCodigoUnidadeRetira(pedido.getCodigoUnidade());
         }
      });

      // The activity's enable pass at the end of onCreateView also receives this spinner, so
      // onCreateView locks it again after that pass.
      if (ConstantesParametros.FIL_USAESTOQUEDEPFECHADO.equals("N")) {
         spFilialRetira.setEnabled(false);
      } else {
         if (pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
            spFilialRetira.setEnabled(true);
         }
      }
   }

   private void populaComponentes() {

   }

}
