/*
 * Shows and edits one line of a sales order on an Android fragment. newInstance injects the order,
 * the item, the product data and the product filter. onCreateView binds the widgets, fills the
 * pickup-branch, delivery-type and packaging spinners, sets row visibility from
 * ConstantesParametros flags and then calls atualizaView to paint every value. Each user edit
 * changes the shared pedidoItem, notifies mOnPedidoItemAlterado and usually ends in recalulaItem,
 * which runs PedidoItemBO.recalula and repaints. Spinner tags hold the last applied position, so a
 * selection equal to the tag is ignored while a tag of -1 lets the next selection be written into
 * the item.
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
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment for one order item; pedido, pedidoItem, produtoBean, filtroProduto and
 * mOnPedidoItemAlterado are fields inherited from GenericPedidoItemFragment, and recebePedidoItem
 * and atualizaView are its overridable entry points.
 */
public class PedidoItemAPI17Fragment extends GenericPedidoItemFragment {

  /**
   * Read-only text views filled by atualizaView; tvSaldo and the totals also change colour with
   * the item's discount or surcharge state.
   */
  AppCompatTextView tvCodigoPedido,
          tvItem,
          tvCodigoBarras,
          tvEmbalagem,
          tvQuantidadeEmbalagemMaster,
          tvEstoque,
          tvDataUltimaCompra,
          tvQuantidadeUltimaCompra,
          tvPrecoUltimaCompra,
          tvTotal,
          tvSaldo,
          tvPrecoUnitario,
          tvUnidadeVenda;

  /**
   * Value buttons: their labels show the current quantity, price and percentage, and clicking the
   * price, discount and quantity buttons opens the calculator dialog to edit that value.
   */
  AppCompatButton btnProduto,
          btnQuantidade,
          btnDesconto,
          btnPrecoDesconto,
          btnPreco;
  /**
   * Step buttons that add or remove one sale multiple from the quantity.
   */
  AppCompatImageButton btnQuantidadeMais,
          btnQuantidadeMenos;
  /**
   * Row containers that are shown or hidden from ConstantesParametros flags and filter flags, so a
   * whole label-plus-value block can be hidden at once.
   */
  LinearLayout llTipoEntrega,
          llFilialRetira,
          llEmbalagem,
          llEstoque,
          llItemNegociavel,
          llTotalComImposto,
          llPrecoVarejoAtacado,
          llPrecoMinimoMaximo,
          llPrecoTabela,
          llPrecoUnitario;
  /**
   * Selection spinners; each one's tag holds an Integer position marker that its
   * OnItemSelectedListener compares against the new position before acting.
   */
  AppCompatSpinner spTipoEntrega,
          spFilialRetira,
          spEmbalagem;
  /**
   * Price-reference views: wholesale/retail price, the minimum quantity for the wholesale price,
   * the minimum and maximum allowed prices, and the table price.
   */
  AppCompatTextView tvQuantidadeMinima,
          tvPrecoVarejoAtacado,
          tvPrecoMinimo,
          tvPrecoMaximo,
          tvLabelPrecoVarejoAtacado,
          tvPrecoTabela,
          tvTotalComImposto;
  /**
   * Switch that mirrors pedidoItem's negotiated flag ("S"/"N").
   */
  AppCompatSwitchRoboto swItemNegociado;

  // nova-instancia
  public static PedidoItemAPI17Fragment newInstance(Pedido pedido, PedidoItem pedidoItem, ProdutoBean produtoBean, FiltroProduto filtroProduto) {
    // The four values are placed straight into fields of the new instance and not into an
    // arguments Bundle, so onCreateView depends on this factory having run on the same instance.
    PedidoItemAPI17Fragment f = new PedidoItemAPI17Fragment();

    // variaveis
    f.pedido = pedido;
    f.pedidoItem = pedidoItem;
    f.produtoBean = produtoBean;
    f.filtroProduto = filtroProduto;

    return f;
  }

  /**
   * Inflates the layout and hands the root view to the overload below, which does all binding.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater
            .inflate(R.layout.fragment_pedido_item_api17_novo, container,
                    false);

    // Binding runs before the view is returned, so every widget field is set by the time the
    // fragment is attached to the screen.
    onCreateView(rootView);

    return rootView;
  }

  // oncreateview
  public void onCreateView(View rootView) {
    // With no item there is nothing to show: the method returns before binding any widget, and the
    // caller still returns the bare inflated layout.
    if (pedidoItem == null) return;

    tvCodigoPedido = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_codigopedido);
    tvItem = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_item);
    btnProduto = (AppCompatButton) rootView.findViewById(R.id.pedido_item_btn_produto);
    btnProduto.setOnClickListener(onClickProduto());
    tvCodigoBarras = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_codigobarras);
    llFilialRetira = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_filial_retira);
    spFilialRetira = (AppCompatSpinner) rootView.findViewById(R.id.pedido_item_sp_filial_retira);
    // Must run after llFilialRetira and spFilialRetira are bound; the branch list is loaded per
    // product code, so each product gets only the branches returned for it.
    carregaSpinnerFilialRetira(pedidoItem.getCodigoProduto());
    llTipoEntrega = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_tipo_entrega);
    spTipoEntrega = (AppCompatSpinner) rootView.findViewById(R.id.pedido_item_sp_tipo_entrega);
    // Builds the delivery-type list from the user profile and the order's customer type, so pedido
    // must already be set.
    carregaSpinnerTipoEntrega();
    tvEmbalagem = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_embalagem);
    tvUnidadeVenda = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_unidade_venda);
    llEstoque = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_estoque);
    tvEstoque = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_estoque);
    tvDataUltimaCompra = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_data_ultima_compra);
    tvQuantidadeUltimaCompra = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_quantidade_ultima_compra);
    tvPrecoUltimaCompra = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_preco_ultima_compra);
    btnPreco = (AppCompatButton) rootView.findViewById(R.id.pedido_item_btn_preco);
    btnPreco.setOnClickListener(onClickPreco());
    btnDesconto = (AppCompatButton) rootView.findViewById(R.id.pedido_item_btn_desconto);
    btnDesconto.setOnClickListener(onClickDesconto());
    btnPrecoDesconto = (AppCompatButton) rootView.findViewById(R.id.pedido_item_btn_preco_com_desconto);
    btnPrecoDesconto.setOnClickListener(onClickPrecoDesconto());
    btnQuantidade = (AppCompatButton) rootView.findViewById(R.id.pedido_item_btn_quantidade);
    btnQuantidade.setOnClickListener(onClickQuantidade());
    btnQuantidadeMenos = (AppCompatImageButton) rootView.findViewById(R.id.pedido_item_btn_quantidade_menos);
    btnQuantidadeMenos.setOnClickListener(onClickQuantidadeMenos());
    btnQuantidadeMais = (AppCompatImageButton) rootView.findViewById(R.id.pedido_item_btn_quantidade_mais);
    btnQuantidadeMais.setOnClickListener(onClickQuantidadeMais());
    tvTotal = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_total);
    llTotalComImposto = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_total_com_imposto);
    tvTotalComImposto = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_total_com_imposto);
    tvSaldo = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_saldo);

    llEmbalagem = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_embalagem);
    spEmbalagem = (AppCompatSpinner) rootView.findViewById(R.id.pedido_item_sp_embalagem);
    // Loads the packaging adapter now, because atualizaView's selecionaEmbalagem walks
    // spEmbalagem's adapter later in this method.
    carregaSpinnerEmbalagem();

    llPrecoUnitario = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_preco_unitario);
    tvPrecoUnitario = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_preco_unitario);

    tvQuantidadeEmbalagemMaster = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_quantidade_embalagem_master);
    llItemNegociavel = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_item_negociavel);
    swItemNegociado = (AppCompatSwitchRoboto) rootView.findViewById(R.id.pedido_item_swi_item_negociado);
    swItemNegociado.setOnCheckedChangeListener(onCheckedSwItemNegociado());

    llPrecoVarejoAtacado = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_item_precovarejoatacado);
    tvLabelPrecoVarejoAtacado = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_label_preco_varejo_atacado);
    tvPrecoVarejoAtacado = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_preco_varejo_atacado);
    tvQuantidadeMinima = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_quantidade_minima);

    llPrecoMinimoMaximo = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_item_precominimomaximo);
    tvPrecoMinimo = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_preco_minimo);
    tvPrecoMaximo = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_preco_maximo);

    llPrecoTabela = (LinearLayout) rootView.findViewById(R.id.pedido_item_ll_preco_tabela);
    tvPrecoTabela = (AppCompatTextView) rootView.findViewById(R.id.pedido_item_tv_preco_tabela);

    populaComponentes();

    // registrando controles
    ((GenericActivity) getActivity()).addViewsHabilitarDesabilitar(
            btnProduto,
            spFilialRetira,
            spTipoEntrega,
            btnPreco,
            btnDesconto,
            btnPrecoDesconto,
            btnQuantidade,
            btnQuantidadeMenos,
            btnQuantidadeMais,
            spEmbalagem,
            swItemNegociado);
    ((GenericActivity) getActivity()).habilitarDesabilitarCampos(pedido.getStatus().equals("A"));
    // Runs after habilitarDesabilitarCampos, so a disable here is applied after the status-based
    // enable for the pickup-branch spinner.
    if (ConstantesParametros.FIL_USAESTOQUEDEPFECHADO.equals("N")) {
      spFilialRetira.setEnabled(false);
    }

    // exibir campo preço unitario
    if (ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO != null
                    && ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO.equals("S")) {

      // Unit price is shown only when the sale packing quantity is positive, the same guard
      // atualizaView uses before dividing by it.
      if (produtoBean.getQtEmbalagemVenda() != null && produtoBean.getQtEmbalagemVenda() > 0) {
        llPrecoUnitario.setVisibility(View.VISIBLE);
      } else {
        llPrecoUnitario.setVisibility(View.GONE);
      }

    } else {
      llPrecoUnitario.setVisibility(View.GONE);
    }

    // utilizando autorizacao de preço
    if (ConstantesParametros.UTILIZA_AUTORIZACAO_PRECO != null && ConstantesParametros.UTILIZA_AUTORIZACAO_PRECO.equals("S")) {
      // The negotiated-item switch row exists only when price authorisation is in use.
      llItemNegociavel.setVisibility(View.VISIBLE);
    } else {
      llItemNegociavel.setVisibility(View.GONE);
    }

    // varejo/atacado titulo
    if (ConstantesParametros.FIL_TIPOPRECIFICACAO != null
            && (ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("V")
            || ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("A"))) {
      // Retail/wholesale row appears for pricing type "V" or "A"; atualizaView sets its label and
      // value for each of those two types.
      llPrecoVarejoAtacado.setVisibility(View.VISIBLE);
    } else {
      llPrecoVarejoAtacado.setVisibility(View.GONE);
    }

    // limite de precos
    if (ConstantesParametros.EXIBE_PRECO_MAXIMO_MINIMO != null
            && ConstantesParametros.EXIBE_PRECO_MAXIMO_MINIMO.equals("S")
            &&
            (
                    filtroProduto.getExibePrecoMinimoMaximo().equals("S") ||
                            filtroProduto.getExibePercentualMinimoMaximo().equals("S")
            )
            ) {
      // Both filter flags are read with equals on the getter's result, so filtroProduto must carry
      // non-null values for them whenever EXIBE_PRECO_MAXIMO_MINIMO is "S".
      llPrecoMinimoMaximo.setVisibility(View.VISIBLE);
    } else {
      llPrecoMinimoMaximo.setVisibility(View.GONE);
    }

    // preco tabela do item
    if (filtroProduto.getExibePrecoTabela().equals("S")) {
      llPrecoTabela.setVisibility(View.VISIBLE);
    } else {
      llPrecoTabela.setVisibility(View.GONE);
    }

    // atualizando view
    atualizaView();
  }

  /**
   * Switch handler: the flag is written on every change, including setChecked from atualizaView,
   * but isPressed is true only for a user touch, so repaints never trigger the steps below.
   */
  private CompoundButton.OnCheckedChangeListener onCheckedSwItemNegociado() {

    return new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        pedidoItem.setItemNegociado(isChecked ? "S" : "N");
        if (buttonView.isPressed()) {
          // Turning negotiation off zeroes the discount, persists the item, derives the discounted
          // price from the zero discount (the sale price rounded) and recalculates.
          if (pedidoItem.getItemNegociado() != null && pedidoItem.getItemNegociado().equals("N")) {
            pedidoItem.setPercentualDesconto(0d);

            // Atualizando no banco
            mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

            calculaPrecoDesconto();

            // recalculando
            recalulaItem();

          } else {
            ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso), getString(R.string.aviso_item_negociado));
          }
        }
      }
    };
  }

  /**
   * Dispatches by view id to the host activity: add a new item or run the pre-save step; any other
   * id does nothing.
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

  // on-click keypress quantidade
  private View.OnClickListener onClickQuantidade() {
    // Opens the calculator with an empty start value; the "=" callback validates the number,
    // applies it through alteraQuantidade, persists and recalculates.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CalculadoraDialogFragment filtroDialog = CalculadoraDialogGBFragment.novaInstancia("");
        filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
          @Override
          public void aoClicar(String texto, Double quantidade) {
            if (quantidade != pedidoItem.getQuantidade()) {

              // validando quantidade
              boolean validou = validaQuantidade(quantidade);

              // A rejected quantity leaves the item unchanged; validaQuantidade has already shown
              // the warning dialog.
              if (validou) {
                alteraQuantidade(quantidade);

                // Atualizando no banco
                mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

                // recalculando
                recalulaItem();
              }
            }
            // Dismissal sits outside the checks, so the dialog closes whether or not the value was
            // accepted.
            filtroDialog.dismissAllowingStateLoss();
          }
        });
        filtroDialog.show(getActivity().getSupportFragmentManager(), "calculadoraDialogFragment");
      }
    };
  }

  // on-click keypress quantidade
  private View.OnClickListener onClickQuantidadeMenos() {
    // Minus button: lowers the quantity by one sale multiple without going below one multiple.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Double quantidade = pedidoItem.getQuantidade();
        // A missing or non-positive multiple falls back to 1, so the step is never zero or
        // negative.
        Double multiplo = produtoBean.getMultiploVenda(pedidoItem) != null && !(produtoBean
                .getMultiploVenda(pedidoItem) <= 0) ?
                produtoBean.getMultiploVenda(pedidoItem) : 1;
        // BigDecimal built from the decimal string avoids binary drift: 0.3 minus 0.1 gives
        // exactly 0.2 instead of 0.19999999999999998.
        BigDecimal quantidadeBd = new BigDecimal("" + quantidade);
        BigDecimal multiploBd = new BigDecimal("" + multiplo);

        // A quantity of exactly 1 is left unchanged and nothing is persisted.
        if (quantidadeBd.doubleValue() == 1) return;

        BigDecimal novaQuantidadeBd = quantidadeBd.subtract(multiploBd);
        // Clamp to one multiple: quantity 12 with multiple 6 becomes 6, quantity 6 would give 0
        // and becomes 6, and quantity 5 would give -1 and also becomes 6.
        novaQuantidadeBd = novaQuantidadeBd.doubleValue() < multiploBd.doubleValue() ? multiploBd : novaQuantidadeBd;

        alteraQuantidade(novaQuantidadeBd.doubleValue());

        // Atualizando no banco
        mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

        // recalculando
        recalulaItem();
      }
    };
  }

  // on-click keypress quantidade
  private View.OnClickListener onClickQuantidadeMais() {
    // Plus button: adds one sale multiple with no upper bound, e.g. 2.5 with multiple 0.5 becomes
    // 3.0, then persists and recalculates.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Double quantidade = pedidoItem.getQuantidade();
        Double multiplo = produtoBean.getMultiploVenda(pedidoItem) != null && !(produtoBean
                .getMultiploVenda(pedidoItem) <= 0) ?
                produtoBean.getMultiploVenda(pedidoItem) : 1;
        BigDecimal quantidadeBd = new BigDecimal("" + quantidade);
        BigDecimal multiploBd = new BigDecimal("" + multiplo);

        BigDecimal novaQuantidadeBd = quantidadeBd.add(multiploBd);

        alteraQuantidade(novaQuantidadeBd.doubleValue());

        // Atualizando no banco
        mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

        // recalculando
        recalulaItem();
      }
    };
  }

  // preco com desconto
  private View.OnClickListener onClickPrecoDesconto() {
    // Edits the discounted price directly; the calculator starts with the current discounted
    // price, with the dot turned into a comma for the calculator's decimal format.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CalculadoraDialogFragment filtroDialog =
                CalculadoraDialogGBFragment.novaInstancia(Util.doubleToString(pedidoItem
                        .getPrecoVendaDesconto()).replace(".", ","));
        filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
          @Override
          public void aoClicar(String texto, Double precoDesconto) {
            if (precoDesconto != pedidoItem.getPrecoVendaDesconto()) {
              Double precoVenda = pedidoItem.getPrecoVenda();

              // restaurando preço original, se preço antigo for menor
              if (precoDesconto <= pedidoItem.getPrecoVendaOriginal()) {
                precoVenda = pedidoItem.getPrecoVendaOriginal();
              }

              // Discount percentage from the two prices: base 10.00 and target 8.00 give (2 × 100)
              // / 10 = 20.00.
              Double percentualDesconto = Util.round(((precoVenda - precoDesconto) * 100) / precoVenda, 2);

              // validando o preço minimo permitido e percentual maximo de desconto
              boolean validou = validaPrecoDesconto(precoDesconto, percentualDesconto);

              if (validou) {

                // restaurando preço original, se preço antigo for menor
                if (precoDesconto <= pedidoItem.getPrecoVendaOriginal()) {
                  // validaPrecoDesconto rejects targets above the original price, so past
                  // validation this condition holds and the sale price is reset to the original,
                  // matching the base used for the percentage.
                  pedidoItem.setPrecoVenda(pedidoItem.getPrecoVendaOriginal());
                }

                // Stored before calculaDesconto, which reads both prices back from the item to
                // derive the stored percentage.
                pedidoItem.setPrecoVendaDesconto(precoDesconto);

                // Atualizando no banco
                mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

                // calculando novo desconto
                calculaDesconto();

                // recalculando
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

  // desconto
  private View.OnClickListener onClickDesconto() {
    // Edits the percentage; the calculator starts empty, and a negative value is treated as a
    // surcharge rather than a discount.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CalculadoraDialogFragment filtroDialog = CalculadoraDialogGBFragment.novaInstancia("");
        filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
          @Override
          public void aoClicar(String texto, Double percentual) {
            if (percentual != pedidoItem.getPercentualDesconto()) {
              // se percentual for negativo, ele sera acrescimo
              if (percentual < 0) {
                // Surcharge price from the automatic base: base 20.00 with -5 gives 20 - (-0.05 ×
                // 20) = 21.00.
                Double preco = Util.roundPreco(pedidoItem.getPrecoDescontoAcrescimoAutomatico() -
                        (percentual / 100 * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));

                // validando o preço maximo permitido e percentual maximo de acrescimo
                boolean validou = validaPreco(preco);

                if (validou) {
                  // The surcharge is kept as the negative percentage, the discount is cleared and
                  // the surcharged price becomes the sale price, so calculaPrecoDesconto's
                  // negative branch copies it as the discounted price.
                  pedidoItem.setPercentualAcrescimo(percentual);
                  pedidoItem.setPercentualDesconto(0.0);
                  pedidoItem.setPrecoVenda(preco);

                  // Atualizando no banco
                  mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

                  // calculando o novo preço com desconto
                  calculaPrecoDesconto();

                  // recalculando
                  recalulaItem();
                }
              } else {
                // Discount case: base 20.00 with 10 gives 18.00, a price used only for validation
                // by the activity's validaDesconto.
                Double preco = Util.roundPreco(pedidoItem.getPrecoDescontoAcrescimoAutomatico() -
                        (percentual / 100 * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));

                boolean validou = ((PedidoItemActivity) getActivity()).validaDesconto(percentual, preco);

                if (validou) {
                  pedidoItem.setPercentualDesconto(percentual);
                  pedidoItem.setPercentualAcrescimo(0.0);
                  // For a discount the sale price stays at the automatic base and the percentage
                  // carries the reduction; calculaPrecoDesconto then turns 20.00 and 10% into
                  // 18.00.
                  pedidoItem.setPrecoVenda(pedidoItem.getPrecoDescontoAcrescimoAutomatico());

                  // Atualizando no banco
                  mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

                  // calculando o novo preço com desconto
                  calculaPrecoDesconto();

                  // recalculando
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

  // preco
  private View.OnClickListener onClickPreco() {

    // Edits the sale price: the typed price is turned into a percentage against the automatic base
    // and then handled like onClickDesconto.
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CalculadoraDialogFragment filtroDialog =
                CalculadoraDialogGBFragment.novaInstancia(Util.doubleToString(pedidoItem.getPrecoVendaDesconto()).replace(".", ","));
        filtroDialog.setAoClicarIgualListener(new CalculadoraDialogFragment.AoClicarIgualListener() {
          @Override
          public void aoClicar(String texto, Double preco) {
            if (preco != pedidoItem.getPrecoVenda()) {
              // Sign convention matches onClickDesconto: base 20 and price 22 give -(22/20 - 1) ×
              // 100 = -10 (surcharge), and price 18 gives 10 (discount).
              Double percentual = ((preco / pedidoItem.getPrecoDescontoAcrescimoAutomatico() - 1) * 100) * -1;
              // se percentual for negativo, ele sera acrescimo
              if (percentual < 0) {
                // Rebuilds the price from the percentage: 20 - (-10/100 × 20) = 22.00, so the
                // typed price is recovered up to roundPreco.
                Double precoCalculado = Util.roundPreco(pedidoItem.getPrecoDescontoAcrescimoAutomatico() -
                        (percentual / 100 * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));

                // validando o preço maximo permitido e percentual maximo de acrescimo
                boolean validou = validaPreco(precoCalculado);

                if (validou) {
                  pedidoItem.setPercentualAcrescimo(percentual);
                  pedidoItem.setPercentualDesconto(0.0);
                  pedidoItem.setPrecoVenda(precoCalculado);

                  // Atualizando no banco
                  mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

                  // calculando o novo preço com desconto
                  calculaPrecoDesconto();

                  // recalculando
                  recalulaItem();
                }
              } else {
                // Discount branch: the percentage is stored as computed, without rounding, and the
                // sale price stays at the base so calculaPrecoDesconto derives the reduced price
                // from it.
                Double precoCalculado = Util.roundPreco(pedidoItem.getPrecoDescontoAcrescimoAutomatico() -
                        (percentual / 100 * pedidoItem.getPrecoDescontoAcrescimoAutomatico()));

                boolean validou = ((PedidoItemActivity) getActivity()).validaDesconto(percentual, precoCalculado);

                if (validou) {
                  pedidoItem.setPercentualDesconto(percentual);
                  pedidoItem.setPercentualAcrescimo(0.0);
                  pedidoItem.setPrecoVenda(pedidoItem.getPrecoDescontoAcrescimoAutomatico());

                  // Atualizando no banco
                  mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

                  // calculando o novo preço com desconto
                  calculaPrecoDesconto();

                  // recalculando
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

  // abre activity de localizar produto
  private View.OnClickListener onClickProduto() {
    // Product search is delegated entirely to PedidoItemActivity.localizarProduto.
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((PedidoItemActivity) getActivity()).localizarProduto();
      }
    };
  }

  /**
   * validando quantidade multipla
   */
  private boolean validaQuantidadeMultipla() {
    // Selling by packaging or showing the packaging combo turns the multiple check off. Both
    // constants are read with equals directly, so they must be non-null.
    if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S")
            || ConstantesParametros.EXIBE_COMBO_EMBALAGEM.equals("S"))
      return true;

    // The multiple is enforced only when the customer flag in the filter, trimmed, is "S";
    // otherwise any quantity passes.
    if (filtroProduto.getClienteValidarMultiploVenda() != null && filtroProduto.getClienteValidarMultiploVenda()
            .trim()
            .equals("S")) {

      Double multiplo = produtoBean.getMultiploVenda(pedidoItem) != null && !(produtoBean
              .getMultiploVenda(pedidoItem) <= 0) ?
              produtoBean.getMultiploVenda(pedidoItem) : 1;

      // The result only colours btnQuantidade red or grey in alteraQuantidade and atualizaView; it
      // does not block the quantity.
      return Util.isDivisible(pedidoItem.getQuantidade(), multiplo);
    }

    return true;
  }

  /**
   * validando se pode alterar a quantidade fracionada ou não
   */
  private boolean validaQuantidadeFracionada() {
    // Fractional means a non-zero remainder modulo 1, e.g. 2.5 % 1 = 0.5.
    boolean isFracionado = (pedidoItem.getQuantidade() % 1) != 0;
    String clienteAceitaFracao = filtroProduto.getClienteAceitaVendaFracao() == null ? "N" : filtroProduto.getClienteAceitaVendaFracao();
    String aceitaVendaFracao = produtoBean.getAceitaVendaFracao() == null ? "N" : produtoBean.getAceitaVendaFracao();

    // Fails only when the quantity is fractional and either side refuses fractions, with a null
    // flag counted as "N": 2.5 with customer "S" and product "N" fails, and 3.0 always passes.
    return !isFracionado || !(clienteAceitaFracao.equals("N")
            || aceitaVendaFracao.equals("N"));
  }

  /**
   * validando quantidade
   */
  private boolean validaQuantidade(Double quantidade) {


    // Quantities less than or equal to zero are rejected here.
    if (quantidade <= 0) {
      // validando quantidade menor que 0
      ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso),
              getString(R.string.aviso_quantidade_item_menor_igual_zero));
      return false;
    }

    // Only the sign is checked here; multiple and fraction rules are not enforced and only change
    // the button colour after the quantity is applied.
    return true;
  }

  /**
   * validando preço desconto
   */
  private boolean validaPrecoDesconto(Double precoDesconto, Double percentual) {
    // A discounted price may not exceed the original table price; past that, the activity's
    // validaDesconto judges the percentage and price together.
    if (precoDesconto > pedidoItem.getPrecoVendaOriginal()) {
      ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.atencao), getString(R.string.erro_preco_desconto_maior_preco_original));
      return false;
    }

    return ((PedidoItemActivity) getActivity()).validaDesconto(percentual, precoDesconto);
  }

  /**
   * validando preço
   */
  private boolean validaPreco(Double preco) {

    // The typed or computed price may never fall below the original table price; the dialog shows
    // that original price.
    if (preco < pedidoItem.getPrecoVendaOriginal()) {
      ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso),
              getString(R.string.aviso_preco_produto_menor_preco_original,
                      Util.precoVendaToString(pedidoItem.getPrecoVendaOriginal())));
      return false;
    }

    // Only prices above the automatic base get the surcharge-ceiling check; prices between the
    // original and the base pass.
    if (preco > pedidoItem.getPrecoDescontoAcrescimoAutomatico()) {
      Double percentualMaximoAcrescimo = 0d, percentualMaximoPermitido = 0d, percentualMaximoUsuario = 0d;

      // percentual maximo de venda permitido para acrescimo
      Parametro parametro = new ParametroBO().procurarPorUnidadePorNome("99", "CON_PERMAXVENDA");
      // The order-wide ceiling comes from the CON_PERMAXVENDA parameter under unit "99"; a
      // missing, blank or non-numeric value leaves it at 0.
      if (parametro != null && parametro.getValor() != null && !parametro.getValor().trim()
              .equals("") && Util.isNumeric(parametro.getValor())) {
        percentualMaximoPermitido = Double.parseDouble(parametro.getValor());
      }

      // Reads the first stored user; a positive personal surcharge limit is combined with the
      // parameter through Util.menorValor.
      Usuario usuario = new UsuarioBO().procurarPrimeiro();

      if (usuario != null && usuario.getPercentualMaximoAcrescimo() != null && usuario.getPercentualMaximoAcrescimo() > 0) {
        percentualMaximoUsuario = usuario.getPercentualMaximoAcrescimo();
      }

      if (!(percentualMaximoUsuario <= 0)) {
        percentualMaximoPermitido = Util.menorValor(percentualMaximoUsuario, percentualMaximoPermitido);
      }

      // calculando o percentual maximo permitido conforme o parametro CON_PERMAXVENDA
      percentualMaximoAcrescimo = Util.round((ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")
              ? ((Util.roundPreco(pedidoItem.getPrecoVendaOriginal() + (pedidoItem.getPrecoVendaOriginal() * (percentualMaximoPermitido / 100))) - pedidoItem
              .getPrecoDescontoAcrescimoAutomatico())
              / pedidoItem.getPrecoDescontoAcrescimoAutomatico()) * 100
              : percentualMaximoPermitido), 3);

      // percentual de acrescimo aplicado
      Double percentualAcrescimo = Util.round((preco / pedidoItem.getPrecoDescontoAcrescimoAutomatico() - 1) * 100, 2);

      // With CALC_PERC_PRECO_MIN_MAX "S", the ceiling is restated against the automatic base:
      // original 10.00 and 10% allow up to 11.00, so base 10.50 gives (11 - 10.5) / 10.5 × 100 =
      // 4.762, and a price of 11.00 (4.76%) passes. Otherwise the raw parameter percentage is the
      // ceiling.
      if (percentualAcrescimo > 0) {
        // Products with a promotional price refuse any surcharge when CON_ACEITAACRESCIMOPRECOFIXO
        // is "N", before the ceiling is compared.
        if (produtoBean.temPrecoPromocional() && ConstantesParametros.CON_ACEITAACRESCIMOPRECOFIXO.equals("N")) {
          ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso),
                  getString(R.string.erro_acrescimo_nao_permitido));
          return false;
        } else {
          if (percentualAcrescimo > percentualMaximoAcrescimo) {
            ((GenericActivity) getActivity()).showSimpleDialog(getString(R.string.aviso),
                    getString(R.string.aviso_preco_produto_nao_pode_ser_maior_max_acrescimo,
                            Util.doubleToString(percentualMaximoAcrescimo) + "%"));
            return false;
          }
        }
      }
    }

    return true;
  }

  /**
   * percentual maximo de acrescimo
   */
  private Double percentualMaximoAcrescimo() {
    // Repeats the ceiling computation in validaPreco so atualizaPrecoMaximoAcrescimo can display
    // it; the two copies must change together for the displayed limit to match the enforced one.
    Double percentualMaximoAcrescimo = 0d, percentualMaximoPermitido = 0d, percentualMaximoUsuario = 0d;

    // percentual maximo de venda permitido para acrescimo
    Parametro parametro = new ParametroBO().procurarPorUnidadePorNome("99", "CON_PERMAXVENDA");
    if (parametro != null && parametro.getValor() != null && !parametro.getValor().trim()
            .equals("") && Util.isNumeric(parametro.getValor())) {
      percentualMaximoPermitido = Double.parseDouble(parametro.getValor());
    }

    Usuario usuario = new UsuarioBO().procurarPrimeiro();

    if (usuario != null && usuario.getPercentualMaximoAcrescimo() != null && usuario.getPercentualMaximoAcrescimo() > 0) {
      percentualMaximoUsuario = usuario.getPercentualMaximoAcrescimo();
    }

    if (!(percentualMaximoUsuario <= 0)) {
      percentualMaximoPermitido = Util.menorValor(percentualMaximoUsuario, percentualMaximoPermitido);
    }

    // calculando o percentual maximo permitido conforme o parametro CON_PERMAXVENDA
    percentualMaximoAcrescimo = Util.round((ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")
            ? ((Util.roundPreco(pedidoItem.getPrecoVendaOriginal() + (pedidoItem.getPrecoVendaOriginal() * (percentualMaximoPermitido / 100))) - pedidoItem
            .getPrecoDescontoAcrescimoAutomatico()) / pedidoItem.getPrecoDescontoAcrescimoAutomatico()) * 100
            : percentualMaximoPermitido), 3);

    return percentualMaximoAcrescimo;
  }

  /**
   * calculando desconto
   */
  private void calculaDesconto() {
    // Discount percentage from the stored prices, rounded to two places: sale 20.00 and discounted
    // 17.00 give 15.00.
    Double percentualDesconto = Util.round(((pedidoItem.getPrecoVenda() - pedidoItem
            .getPrecoVendaDesconto()) * 100) / pedidoItem.getPrecoVenda(), 2);

    pedidoItem.setPercentualDesconto(percentualDesconto);
  }

  /**
   * calculando o preço com desconto
   */
  private void calculaPrecoDesconto() {
    // Derives the discounted price from the stored percentage; called after any change to
    // percentage or sale price and before recalulaItem.
    if (pedidoItem.getPercentualDesconto() < 0) {
      // percentual negativo: o preço com desconto é o próprio preço de venda
      Double precoVendaDesconto = Util.roundPreco(pedidoItem.getPrecoVenda());
      pedidoItem.setPrecoVendaDesconto(precoVendaDesconto);
    } else {
      // Non-negative percentage: 20.00 with 15% gives 20 - 3 = 17.00 after roundPreco.
      Double precoVendaDesconto = Util.roundPreco(pedidoItem.getPrecoVenda() - (pedidoItem
              .getPercentualDesconto() / 100 * pedidoItem.getPrecoVenda()));
      pedidoItem.setPrecoVendaDesconto(precoVendaDesconto);
    }
  }

  /**
   * alterando quantidade e aplicando desconto automatico se tiver
   */
  private void alteraQuantidade(Double quantidade) {
    // The quantity is set first because both BO calls below read it from the item to decide
    // automatic discount and wholesale price.
    pedidoItem.setQuantidade(quantidade);

    PedidoItemBO pedidoItemBO = new PedidoItemBO();

    // aplicando desconto automatico se tiver
    pedidoItemBO.aplicaDescontoAutomatico561(pedido, pedidoItem, produtoBean, filtroProduto);
    // Automatic discount is applied before the automatic wholesale price; this order lets the
    // wholesale rule see the quantity-based discount already in place.
    pedidoItemBO.aplicaPrecoAtacadoAutomatico(pedido, pedidoItem, produtoBean, filtroProduto);

    // validando multiplo de venda
    boolean validouMultiploVendas = validaQuantidadeMultipla();
    boolean validouFracao = validaQuantidadeFracionada();

    // Same colour rule as atualizaView, applied right away so the button reflects the new quantity
    // before the repaint.
    if (!validouMultiploVendas || !validouFracao) {
      btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_red_700));
    } else {
      btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
    }

    // Every quantity change resets the delivery type: for sale condition "7" with a non-blank
    // default code the trimmed default is used, otherwise "EN".
    String codigoTipoEntrega = pedido.getCondicaoVenda() != null && pedido.getCondicaoVenda().equals("7")
            && ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO != null
            && !ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO.trim()
            .equals("") ? ConstantesParametros.CODIGO_TIPO_ENTREGA_PADRAO.trim()
            : "EN";

    // Setando o código do tipo de entrega novo item
    pedidoItem.setTipoEntrega(codigoTipoEntrega);

    // When the chosen branch lacks stock for the new quantity, "EF" replaces the type set just
    // above.
    if (isTipoEntregaEncomendaPorQuantidade()) {
      pedidoItem.setTipoEntrega("EF");
    }
  }

  /**
   * valida a quantidade informada se tem estoque disponivel
   * se for feito a venda assistida
   */
  private boolean isTipoEntregaEncomendaPorQuantidade() {
    // Applies only to sale condition "7" with assisted selling on; getCondicaoVenda is called with
    // equals directly here, so it must be non-null.
    if (pedido.getCondicaoVenda().equals("7") &&
            ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {

      // recebendo o produtoBean da filial de estoque selecionado
      ProdutoBean produtoBean = ((PedidoItemActivity) getActivity()).produtoBeanFilialRetira(this.produtoBean, pedidoItem);

      // True when stock is missing, zero or negative, or below the quantity: stock 3 with quantity
      // 5 gives true, and stock 5 with quantity 5 gives false.
      if (!(produtoBean.getEstoque() == null || produtoBean.getEstoque() <= 0 || produtoBean
              .getEstoque() < pedidoItem
              .getQuantidade())) return false;
      else return true;
    }

    return false;
  }

  /**
   * Shared ending of the edit paths: the BO recalculates totals from the current item, then every
   * view is repainted.
   */
  private void recalulaItem() {
    // Recalculando
    PedidoItemBO pedidoItemBO = new PedidoItemBO();
    pedidoItemBO.recalula(pedido, pedidoItem, filtroProduto);

    atualizaView();
  }

  // recebe a venda do item
  @Override
  public void recebePedidoItem(PedidoItem pedidoItem) {
    // Replaces only the item; produtoBean and the spinner lists stay as loaded, so the new item is
    // shown against the current product data.
    this.pedidoItem = pedidoItem;

    atualizaView();
  }

  // atualiza view
  @Override
  public void atualizaView() {
    // The order code shows only when it is set and non-zero, otherwise the field is blank.
    if (pedido.getCodigoPedidoRCA() != null && pedido.getCodigoPedidoRCA() != 0L) {
      tvCodigoPedido.setText("" + pedido.getCodigoPedidoRCA());
    } else {
      tvCodigoPedido.setText("");
    }

    tvItem.setText("" + pedidoItem.getItem());
    btnProduto.setText(pedidoItem.getCodigoProduto() + "-" + pedidoItem.getDescricaoProduto());

    // preco unitario
    if (ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO != null
            && ConstantesParametros.EXIBE_VALOR_UNITARIO_PRODUTO.equals("S")) {
      if (produtoBean.getQtEmbalagemVenda() != null && produtoBean.getQtEmbalagemVenda() > 0) {
        // Per-unit price of the packaging: 24.00 discounted over 12 units gives 2.00.
        Double precoUnitario = pedidoItem.getPrecoVendaDesconto() / produtoBean.getQtEmbalagemVenda();

        tvPrecoUnitario.setText(Util.precoVendaToString(precoUnitario));
      } else {
        tvPrecoUnitario.setText(Util.precoVendaToString(0.0));
      }
    } else {
      tvPrecoUnitario.setText(Util.precoVendaToString(0.0));
    }

    tvCodigoBarras.setText(produtoBean.getCodigoBarras());

    // The three selections run in this order on every repaint; a selection made with a tag of -1
    // triggers its spinner handler afterwards.
    selecionaFilialRetira();

    selecionaTipoEntrega();

    selecionaEmbalagem();

    tvEmbalagem.setText(produtoBean.getEmbalagem());

    tvUnidadeVenda.setText(produtoBean.getUnidadeVenda());

    // exibe ou nao o estoque conforme o perfil do usuário
    atualizaEstoqueItem(produtoBean, pedidoItem);

    // Master packing quantity comes from the product's purchase packaging quantity.
    tvQuantidadeEmbalagemMaster.setText(Util.doubleToString(produtoBean.getQtEmbalagemCompra()));

    // A blank or missing last-purchase date shows "-" instead of being formatted.
    if (produtoBean.getDataUltimaCompra() != null && !produtoBean.getDataUltimaCompra().trim()
            .equals("")) {
      tvDataUltimaCompra.setText(Util.dateFormat("dd/MM/yyyy", produtoBean.getDataUltimaCompra()));
    } else {
      tvDataUltimaCompra.setText("-");
    }

    tvQuantidadeUltimaCompra.setText(Util.quantidadeDoubleToString(produtoBean.getQuantidadeUltimaCompra(),
            produtoBean.getMultiploVenda(pedidoItem)));
    tvPrecoUltimaCompra.setText(Util.precoVendaToString(produtoBean.getPrecoUltimaCompra()));
    Double precoVendaDesconto = pedidoItem.getPrecoVendaDesconto();

    // Se o vendaPorEmbalagem utilizar a quantidadeUnitariaEmbalagem para o preço total
    if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM != null
            && ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S")) {
      // With packaging sales and the packaging factor on, the price button shows the whole-package
      // price: unit count 12 × 2.00 gives 24.00. The discounted-price button below still shows the
      // per-unit value.
      if (ConstantesParametros.USA_FATOR_EMBALAGEM_PARA_PRECO != null && ConstantesParametros.USA_FATOR_EMBALAGEM_PARA_PRECO
              .equals("S")) {
        Double quantidadeEmb = pedidoItem.getQuantidadeUnitariaEmbalagem() != null && !(pedidoItem
                .getQuantidadeUnitariaEmbalagem() <= 0) ? pedidoItem.getQuantidadeUnitariaEmbalagem() : 1;
        precoVendaDesconto = quantidadeEmb * pedidoItem.getPrecoVendaDesconto();
      }
    }
    btnPreco.setText(Util.precoVendaToString(precoVendaDesconto));
    // The three price controls are re-enabled or disabled on each repaint from the product rule
    // alone, separate from the order-status enabling done in onCreateView.
    btnPreco.setEnabled(produtoBean.permiteAplicarDescontoAcrescimo(filtroProduto));
    btnDesconto.setText(Util.doubleToString(pedidoItem.getPercentualDescontoAcrescimo()));
    btnDesconto.setEnabled(produtoBean.permiteAplicarDescontoAcrescimo(filtroProduto));
    btnPrecoDesconto.setText(Util.precoVendaToString(pedidoItem.getPrecoVendaDesconto()));
    btnPrecoDesconto.setEnabled(produtoBean.permiteAplicarDescontoAcrescimo(filtroProduto));
    btnQuantidade.setText(Util.quantidadeDoubleToString(pedidoItem.getQuantidade(),
            produtoBean.getMultiploVenda(pedidoItem)));

    // validando multiplo de venda
    boolean validouMultiploVendas = validaQuantidadeMultipla();
    boolean validouFracao = validaQuantidadeFracionada();

    if (!validouMultiploVendas || !validouFracao) {
      btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.md_red_700));
    } else {
      btnQuantidade.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_400));
    }

    tvTotal.setText(Util.precoVendaToString(pedidoItem.getValorTotal()));

    // Discount is tested before surcharge, so red wins if both report true; black means neither.
    if (pedidoItem.temDesconto()) {
      tvTotal.setTextColor(getResources().getColor(R.color.vermelho));
    } else if (pedidoItem.temAcrescimo()) {
      tvTotal.setTextColor(getResources().getColor(R.color.verde_claro_grafico));
    } else {
      tvTotal.setTextColor(getResources().getColor(R.color.preto));
    }

    // exibindo valor total com imposto se o cliente for fonte ST
    if (pedido.getClienteFonteST() != null && pedido.getClienteFonteST().trim()
            .equals("S")) {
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

    // Atualiza o saldo do item
    atualizaSaldoItem();

    // Atualiza o tipoEntrega
    habilitaDesabilitaTipoEntrega();

    // setChecked fires the switch listener, but isPressed is false there, so it only writes the
    // same flag back.
    swItemNegociado.setChecked(pedidoItem.getItemNegociado() != null && pedidoItem
            .getItemNegociado()
            .equals("S"));

    // The two pricing types show different getters: "V" shows the retail label with
    // getPrecoVendaAtacadoV, "A" the wholesale label with getPrecoVendaGeral, both rounded to two
    // places.
    if (ConstantesParametros.FIL_TIPOPRECIFICACAO != null && ConstantesParametros.FIL_TIPOPRECIFICACAO
            .equals("V")) {
      tvLabelPrecoVarejoAtacado.setText(getString(R.string.preco_varejo));
      tvPrecoVarejoAtacado.setText(Util.precoVendaToString(Util
              .round(produtoBean
                      .getPrecoVendaAtacadoV(), 2)));
    }

    if (ConstantesParametros.FIL_TIPOPRECIFICACAO != null
            && ConstantesParametros.FIL_TIPOPRECIFICACAO.equals("A")) {
      tvLabelPrecoVarejoAtacado.setText(getString(R.string.preco_atacado));
      tvPrecoVarejoAtacado.setText(Util.precoVendaToString(Util
              .round(produtoBean
                      .getPrecoVendaGeral(), 2)));
    }

    // Minimum quantity for the wholesale price, shown regardless of pricing type.
    tvQuantidadeMinima.setText(Util.doubleToString(produtoBean.getQtdMinimaPrecoAtacado()));

    // atualiza o preço minimo com desconto
    atualizaPrecoMinimoDesconto();

    // atualiza o preço maximo com acrescimo
    atualizaPrecoMaximoAcrescimo();

    // The table-price row always shows the original sale price, whatever discounts are applied.
    tvPrecoTabela.setText(Util.precoVendaToString(pedidoItem.getPrecoVendaOriginal()));
  }

  /**
   * valida tipo entrega
   */
  private void habilitaDesabilitaTipoEntrega() {

    // Enabled only while the order status is "A", then forced off when the chosen branch lacks
    // stock for the quantity, the same case in which alteraQuantidade sets "EF".
    spTipoEntrega.setEnabled(pedido.getStatus().equals("A"));

    if (isTipoEntregaEncomendaPorQuantidade()) {
      spTipoEntrega.setEnabled(false);
    }
  }

  /**
   * atualiza o estoque do item
   */
  private void atualizaEstoqueItem(ProdutoBean produtoBean, PedidoItem pedidoItem) {
    // validando se o usuário tem permissao para verificar o estoque
    if (new PerfilUsuarioBO().exibeEstoque()) {
      // Stock row follows the user profile permission; without it the row is INVISIBLE, keeping
      // its space in the layout rather than collapsing.
      llEstoque.setVisibility(View.VISIBLE);

      // recebendo o produtoBean da filial de estoque selecionada
      ProdutoBean produtoBeanFilialRetira = ((PedidoItemActivity) getActivity()).produtoBeanFilialRetira(produtoBean, pedidoItem);

      // Stock is taken from the product data of the selected pickup branch, so changing the branch
      // changes the number shown.
      tvEstoque.setText(Util.quantidadeDoubleToString(produtoBeanFilialRetira.getEstoque(), produtoBeanFilialRetira
              .getMultiploVenda(pedidoItem)));
    } else {
      llEstoque.setVisibility(View.INVISIBLE);
      tvEstoque.setText("");
    }
  }

  /**
   * atualization tvSaldo
   */
  private void atualizaSaldoItem() {
    // Percentage sign is flipped so it reads with the same sign as the balance; a null nominal
    // balance counts as zero.
    Double diferencaPercentual = pedidoItem.getDiferencaPrecoPercentual() * -1;
    Double diferencaSaldo = Util.coalesce(pedidoItem.getSaldoNominal(), 0d);

    // montando strings
    StringBuffer stringBuffer = new StringBuffer();

    // Zero balance shows "-" in black. Negative balance -3.5 with percentage difference 5 shows
    // "+3.5" over "+5%" in green. Positive balance 2 with difference -4 shows "-2" over "-4%" in
    // red.
    if (diferencaSaldo == 0) {
      stringBuffer.append("-");
      tvSaldo.setTextColor(getActivity().getResources().getColor(R.color.md_black_1000));
    } else {
      if (diferencaSaldo < 0) {
        stringBuffer.append("+" + Util.doubleToString(diferencaSaldo * -1));
        stringBuffer.append("\n");
        stringBuffer.append("+" + Util.doubleToString(Math.abs(diferencaPercentual)) + "%");
        tvSaldo.setTextColor(getActivity().getResources().getColor(R.color.verde));
      } else {
        stringBuffer.append("-" + Util.doubleToString(diferencaSaldo));
        stringBuffer.append("\n");
        stringBuffer.append("-" + Util.doubleToString(diferencaPercentual) + "%");
        tvSaldo.setTextColor(getActivity().getResources().getColor(R.color.vermelho));
      }
    }

    tvSaldo.setText(stringBuffer.toString());
  }

  /**
   * atualiza o maior desconto permitido
   */
  private void atualizaPrecoMinimoDesconto() {
    // Minimum price from the customer's maximum discount: the customer is looked up by the order's
    // customer code, and TabelaPrecoBO gives the percentage, rounded to two places.
    StringBuffer auxBuffer;

    // recebendo o cliente
    Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());

    // Calculando desconto com base no percentual do cliente
    Double auxPercDesconto = Util.round(new TabelaPrecoBO().descontoMaximo(produtoBean, cliente), 2);

    // inicializando parametros
    Double precoMinimo = Util.roundPreco(pedidoItem.getPrecoVendaOriginal() - (pedidoItem
            .getPrecoVendaOriginal() * (auxPercDesconto / 100)));
    Double maiorDescontoPermitido = auxPercDesconto;

    // Se o parametro de preço mínimo estiver habilitado força o percentual de desconto a ser o
    // mesmo do preço real menos o preço mínimo.
    if (ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")) {
      // Restates the allowed discount against the automatic base: base 10.50 and minimum 9.50 give
      // (1 / 10.5) × 100 ≈ 9.52%, which is rounded when displayed.
      maiorDescontoPermitido = ((pedidoItem.getPrecoDescontoAcrescimoAutomatico()
              - precoMinimo) / pedidoItem.getPrecoDescontoAcrescimoAutomatico()) * 100;
    }

    // montando strings
    auxBuffer = new StringBuffer();

    // Text holds the price, the percentage or both, with a newline between them only when both are
    // present; neither flag leaves the view empty.
    if (filtroProduto.getExibePrecoMinimoMaximo().equals("S"))
      auxBuffer.append(String.format("%s", Util.precoVendaToString(precoMinimo)));

    if (filtroProduto.getExibePercentualMinimoMaximo().equals("S")) {
      if (!auxBuffer.toString().isEmpty())
        auxBuffer.append("\n");

      auxBuffer.append(String.format("%s", Util.round(maiorDescontoPermitido, 2) + "%"));
    }

    tvPrecoMinimo.setText(auxBuffer.toString());
  }

    /**
     * atualiza o preço maximo com acrescimo
     */
    private void atualizaPrecoMaximoAcrescimo() {
        // Maximum price display: ceiling percentage from percentualMaximoAcrescimo, base chosen by
        // the same flag that validaPreco uses.
        StringBuffer auxBuffer;

        // Calculando acrescimo
        Double percentualMaximoAcrescimo = percentualMaximoAcrescimo();

        // inicializando parametros
        Double auxPrecoBase = ConstantesParametros.CALC_PERC_PRECO_MIN_MAX.equals("S")
                ? pedidoItem.getPrecoDescontoAcrescimoAutomatico() : pedidoItem.getPrecoVendaOriginal();
        // Base 10.50 with 4.762% gives 10.50 × 1.04762 ≈ 11.00, the same limit validaPreco
        // enforces in its example.
        Double auxPrecoMaximo = Util.roundPreco(auxPrecoBase + (auxPrecoBase * (percentualMaximoAcrescimo / 100)));
        Double maiorAcrescimoPermitido = percentualMaximoAcrescimo;

        // montando strings
        auxBuffer = new StringBuffer();

        if (filtroProduto.getExibePrecoMinimoMaximo().equals("S"))
            auxBuffer.append(String.format("%s", Util.precoVendaToString(auxPrecoMaximo)));

        if (filtroProduto.getExibePercentualMinimoMaximo().equals("S")) {
            if (!auxBuffer.toString().isEmpty())
                auxBuffer.append("\n");

            // The percentage is written with a leading minus sign, the sign a surcharge percentage
            // takes when it is entered as a negative value.
            auxBuffer.append(String.format("-%s", Util.round(maiorAcrescimoPermitido, 2) + "%"));
        }

        tvPrecoMaximo.setText(auxBuffer.toString());
    }

  /**
   * preenchendo o combo de embalagem
   */
  private void selecionaEmbalagem() {

    // Nothing to select when both packaging flags are "N"; the constants are read with equals
    // directly and must be non-null.
    if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("N") && ConstantesParametros.EXIBE_COMBO_EMBALAGEM
            .equals("N"))
      return;

    // With a stored packaging code, the matching row is selected and its position stored in the
    // tag first, so the handler sees no change; if none matches, the selection stays as it was.
    if (pedidoItem.getCodigoAuxiliarEmbalagem() != null && !pedidoItem
            .getCodigoAuxiliarEmbalagem().equals("")) {

      for (int i = 0; i < spEmbalagem.getAdapter().getCount(); i++) {
        String codigoAuxiliar = ((EmbalagemProduto) spEmbalagem.getItemAtPosition(i))
                .getCodigoAuxiliar();

        if (pedidoItem.getCodigoAuxiliarEmbalagem().equals(codigoAuxiliar)) {
          spEmbalagem.setTag(i);
          spEmbalagem.setSelection(i, true);
          break;
        }
      }

    } else {
      // Without a stored code, the row whose code equals the product code is preferred, with the
      // first row used otherwise; tag -1 makes the handler apply that row to the item.
      boolean encontrou = false;

      for (int i = 0; i < spEmbalagem.getAdapter().getCount(); i++) {
        String codigoAuxiliar = ((EmbalagemProduto) spEmbalagem.getItemAtPosition(i))
                .getCodigoAuxiliar();

        // Selecionando produto de origem
        if (produtoBean.getCodigo() != null && produtoBean.getCodigo().trim()
                .equals(codigoAuxiliar)) {
          encontrou = true;
          spEmbalagem.setTag(-1);
          spEmbalagem.setSelection(i, true);
          break;
        }
      }

      if (!encontrou) {
        spEmbalagem.setTag(-1);
        spEmbalagem.setSelection(0, true);
      }
    }
  }

  /**
   * Preenchendo o combo tipo entrega
   */
  private void selecionaTipoEntrega() {
    // Delivery type is handled only with assisted selling on, matching when
    // carregaSpinnerTipoEntrega loads the adapter.
    if (!ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S"))
      return;

    // A matching code stores its own position in the tag, so the handler does nothing.
    if (pedidoItem.getTipoEntrega() != null && !pedidoItem.getTipoEntrega().equals("")) {
      boolean encontrou = false;

      for (int i = 0; i < spTipoEntrega.getAdapter().getCount(); i++) {
        String codigo = ((TipoEntrega) spTipoEntrega.getItemAtPosition(i)).getCodigo();
        if (pedidoItem.getTipoEntrega().equals(codigo)) {
          encontrou = true;
          spTipoEntrega.setTag(i);
          spTipoEntrega.setSelection(i, true);
          break;
        }
      }

      // No match: tag 0 with selection 0 also makes the handler skip, so the item keeps its
      // unmatched code while the spinner shows the first entry.
      if (!encontrou) {
        spTipoEntrega.setTag(0);
        spTipoEntrega.setSelection(0, true);
      }

    } else {
      // Empty code: tag -1 makes the handler write the first entry's code into the item.
      spTipoEntrega.setTag(-1);
      spTipoEntrega.setSelection(0, true);
    }
  }

  /**
   * Preenchendo o combo FilialRetira
   */
  private void selecionaFilialRetira() {
    // Same tag scheme as selecionaTipoEntrega, keyed on the item's pickup-unit code and active
    // only when the branch field is shown.
    if (!ConstantesParametros.EXIBE_CAMPO_FILIAL_RETIRA.equals("S"))
      return;

    if (pedidoItem.getCodigoUnidadeRetira() != null && !pedidoItem.getCodigoUnidadeRetira().equals("")) {
      boolean encontrou = false;

      for (int i = 0; i < spFilialRetira.getAdapter().getCount(); i++) {
        String codigo = ((Unidade) spFilialRetira.getItemAtPosition(i)).getCodigo();
        if (pedidoItem.getCodigoUnidadeRetira().equals(codigo)) {
          encontrou = true;
          spFilialRetira.setTag(i);
          spFilialRetira.setSelection(i, true);
          break;
        }
      }

      // Unmatched unit: tag 0 with position 0 makes the handler skip, so the item's unit code is
      // left unchanged.
      if (!encontrou) {
        spFilialRetira.setTag(0);
        spFilialRetira.setSelection(0, true);
      }

    } else {
      // Empty unit: tag -1 lets the handler store the first listed unit and refresh stock and
      // delivery-type state.
      spFilialRetira.setTag(-1);
      spFilialRetira.setSelection(0, true);
    }
  }

  /**
   * carregando spinner de embalagem
   */
  private void carregaSpinnerEmbalagem() {
    // Packaging row is hidden unless selling by packaging or showing the combo; the adapter is
    // then never set, which is why selecionaEmbalagem returns early under the same flags.
    if (!ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") && !ConstantesParametros.EXIBE_COMBO_EMBALAGEM
            .equals("S")) {
      llEmbalagem.setVisibility(View.GONE);
      return;
    }

    llEmbalagem.setVisibility(View.VISIBLE);

    // Packagings are fetched by item product, order unit and the product's own auxiliary packaging
    // code.
    List<EmbalagemProduto> embalagens = new EmbalagemProdutoBO()
            .procurarEmbalagemPorCodigoProdutoPorCodigoUnidade(pedidoItem
                            .getCodigoProduto(), pedido.getCodigoUnidade(),
                    produtoBean.getCodigoAuxiliarEmbalagem());

    EmbalagemListSimpleAdapter embalagemListAdapter = new EmbalagemListSimpleAdapter(getActivity()
            , R.layout.embalagem_list_spinner_item, embalagens);

    // setando adapter
    spEmbalagem.setAdapter(embalagemListAdapter);

    spEmbalagem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Until a seleciona method sets the tag it is null and selections are ignored; afterwards
        // only a position different from the tag is applied.
        if (spEmbalagem.getTag() != null && (int) spEmbalagem.getTag() != position) {
          spEmbalagem.setTag(position);

          EmbalagemProduto embalagemProduto = (EmbalagemProduto) parent.getSelectedItem();

          // validando se o vendaPorEmbalagem ou precoPorEmbalagem estiver habilitado
          if (ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM.equals("S") || ConstantesParametros.FIL_PRECOPOREMBALAGEM
                  .equals("S")) {
            // validando se o produto da embalagem é diferente do atual
            if (embalagemProduto.getCodigoAuxiliar() != null && !embalagemProduto
                    .getCodigoAuxiliar()
                    .equals(pedidoItem.getCodigoAuxiliarEmbalagem())) {

              ProdutoBO produtoBO = new ProdutoBO();

              // The filter is updated before the lookup because the product query reads the
              // selected packaging from it.
              filtroProduto.setEmbalagemSelecionada(embalagemProduto.getCodigoAuxiliar());

              // recebendo novo produto
              ProdutoBean produtoBeanEmbalagem = produtoBO
                      .procurarProdutoBeanPorUnidadePorProdutoPorFiltro(pedido.getCodigoUnidade(),
                              pedidoItem.getCodigoProduto(), filtroProduto);

              // Se o produtoBean for diferente de nulo
              if (produtoBeanEmbalagem != null) {
                // From here on the fragment works with the packaging's product data, including
                // stock, multiple and prices.
                produtoBean = produtoBeanEmbalagem;

                // alterando os valores do item com percentual acrescimo calculado
                Double precoVenda = calculaAcrescimo(produtoBean.getPreco(), pedidoItem.getPercentualAcrescimo());

                // Prices are reset to the new packaging price, and the item's surcharge percentage
                // is carried into the sale price: 10.00 with -5 gives 10.50.
                pedidoItem.setPrecoVenda(precoVenda);
                pedidoItem.setPrecoDescontoAcrescimoAutomatico(produtoBean.getPreco());
                pedidoItem.setPrecoVendaDesconto(produtoBean.getPreco());
                pedidoItem.setPrecoVendaOriginal(produtoBean.getPreco());
              }
            }
          }

          // Packaging fields are written whether or not a new product was found, then persisted
          // and recalculated.
          pedidoItem.setCodigoAuxiliarEmbalagem(embalagemProduto.getCodigoAuxiliar());
          pedidoItem.setUtilizaVendaPorEmbalagem(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM);
          pedidoItem.setQuantidadeUnitariaEmbalagem(embalagemProduto.getQuantidadeUnitaria());
          pedidoItem.setExibeComboEmbalagem(ConstantesParametros.EXIBE_COMBO_EMBALAGEM);

          mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

          // recalculando
          recalulaItem();
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
        // No selection clears the packaging code and counts the item as a single unit.
        pedidoItem.setCodigoAuxiliarEmbalagem("");
        pedidoItem.setUtilizaVendaPorEmbalagem(ConstantesParametros.FIL_UTILIZAVENDAPOREMBALAGEM);
        pedidoItem.setQuantidadeUnitariaEmbalagem(1.0);
        pedidoItem.setExibeComboEmbalagem(ConstantesParametros.EXIBE_COMBO_EMBALAGEM);

        mOnPedidoItemAlterado.onPedidoItemAlterado(pedidoItem);

        recalulaItem();
      }
    });
  }

  // calculando acrescimo
  private Double calculaAcrescimo(Double precoVenda, Double percentualAcrescimo) {
    // Null or zero inputs return the price unchanged; otherwise price 10.00 and percentage -5 give
    // 10 - (-0.5) = 10.50, and 5 gives 9.50.
    if (precoVenda != null && percentualAcrescimo != null && percentualAcrescimo != 0 && precoVenda != 0) {
      return Util.roundPreco(precoVenda - (percentualAcrescimo / 100 * precoVenda));
    }
    return precoVenda;
  }

  /**
   * Carregando spinner tipo entrega
   */
  private void carregaSpinnerTipoEntrega() {
    // Loaded only under assisted selling; otherwise the row is hidden and no adapter is set.
    if (ConstantesParametros.FIL_UTILIZAVENDAASSISTIDA.equals("S")) {

      llTipoEntrega.setVisibility(View.VISIBLE);

      List<TipoEntrega> tiposEntregas = new ArrayList<>();

      // recebendo tipos de entregas
      tiposEntregas = retornaTiposEntrega();

      TipoEntregaListSimpleAdapter tipoEntregaListAdapter = new TipoEntregaListSimpleAdapter(getActivity
              (), R.layout.generic_list_spinner_item_single, tiposEntregas);

      // setando adapter
      spTipoEntrega.setAdapter(tipoEntregaListAdapter);

      spTipoEntrega.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // A user change writes only the delivery code; unlike the other edits it is neither
          // persisted nor followed by a recalculation.
          if (spTipoEntrega.getTag() != null && (int) spTipoEntrega.getTag() != position) {
            spTipoEntrega.setTag(position);

            TipoEntrega tipoEntrega = (TipoEntrega) parent.getSelectedItem();

            // setando o tipo de entrega no item
            pedidoItem.setTipoEntrega(tipoEntrega.getCodigo());
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
          // No selection leaves the item with an empty delivery code.
          pedidoItem.setTipoEntrega("");
        }
      });
    } else {
      llTipoEntrega.setVisibility(View.GONE);
    }
  }

  /**
   * Recebe a lista de tipos de entregas disponiveis de acordo
   * com o perfil do usuário
   */
  private List<TipoEntrega> retornaTiposEntrega() {
    // Builds the list in the fixed order EN, RP, RI, EF, one entry per profile permission; a null
    // permission counts as "N", so a profile with none yields an empty list.
    List<TipoEntrega> tiposEntregas = new ArrayList<>();

    PerfilUsuario perfilUsuario;

    // recebendo usuario logado
    Usuario usuario = new UsuarioBO().procurarPrimeiro();

    // Profile of the first stored user, looked up by its profile id as text; both the user and the
    // profile must exist.
    perfilUsuario = new PerfilUsuarioBO().procurarPorColunaEq(PerfilUsuarioDao.Properties.IdPerfilUsuario,
            "" + usuario.getIdPerfil());

    if (Util.coalesce(perfilUsuario.getPermiteEN(), "N").equals("S")) {
      tiposEntregas.add(new TipoEntrega("EN", "Loja Entrega"));
    }

    if (Util.coalesce(perfilUsuario.getPermiteRP(), "N").equals("S")) {
      tiposEntregas.add(new TipoEntrega("RP", "Retira Posterior"));
    }

    if (Util.coalesce(perfilUsuario.getPermiteRI(), "N").equals("S")) {
      tiposEntregas.add(new TipoEntrega("RI", "Retira Imediata"));
    }

    if (Util.coalesce(perfilUsuario.getPermiteEF(), "N").equals("S")) {
      tiposEntregas.add(new TipoEntrega("EF", "Encomenda"));
    }

    // Se o cliente for CF, filtra os tipos de entrega permitidos conforme o parametro
    // TIPO_ENTREGA_VA_PERMITIDA_CF
    if (pedido.isClienteConsumidorFinal() && ConstantesParametros.TIPO_ENTREGA_VA_PERMITIDA_CF != null && !ConstantesParametros.TIPO_ENTREGA_VA_PERMITIDA_CF.isEmpty()) {
      // Final-consumer orders keep only codes listed in the parameter, split on commas without
      // trimming: "EN,RI" keeps EN and RI, while "EN, RI" keeps only EN because " RI" matches
      // nothing.
      String[] tiposEntregasCodigos = ConstantesParametros.TIPO_ENTREGA_VA_PERMITIDA_CF.split(",");

      tiposEntregas = Stream.of(tiposEntregas)
              .filter(i -> Arrays.asList(tiposEntregasCodigos)
                      .contains(i.getCodigo()))
              .collect(Collectors.toList());
    }

    return tiposEntregas;
  }

  /**
   * Carregando spinner FilialRetira
   */
  private void carregaSpinnerFilialRetira(String codigo) {
    // Branches come from UnidadeBO for the product code; ArrayAdapter labels each entry with the
    // Unidade's toString.
    if (ConstantesParametros.EXIBE_CAMPO_FILIAL_RETIRA.equals("S")) {

      llFilialRetira.setVisibility(View.VISIBLE);

      // carregando filiais
      List<br.com.bridatra.sgmbusiness.classes.Unidade> unidades = new UnidadeBO()
              .procurarUnidadesPorProduto(codigo);

      ArrayAdapter<br.com.bridatra.sgmbusiness.classes.Unidade> spinnerArrayAdapter = new
              ArrayAdapter<>(getContext(), R.layout.simple_spinner_item_roboto, unidades);

      spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_roboto);

      spFilialRetira.setAdapter(spinnerArrayAdapter);

      spFilialRetira.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // A user change stores the new pickup unit, then refreshes stock and the delivery-type
          // spinner, both of which depend on it; the item is not persisted here.
          if (spFilialRetira.getTag() != null && (int) spFilialRetira.getTag() != position) {
            spFilialRetira.setTag(position);

            br.com.bridatra.sgmbusiness.classes.Unidade unidade = (br.com.bridatra.sgmbusiness.classes.Unidade) parent
                    .getSelectedItem();

            pedidoItem.setCodigoUnidadeRetira(unidade.getCodigo());

            // Atualizando estoque item
            atualizaEstoqueItem(produtoBean, pedidoItem);

            // validando combo tipo entrega
            habilitaDesabilitaTipoEntrega();
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
          // No selection falls back to the order's own unit.
          pedidoItem.setCodigoUnidadeRetira(pedido.getCodigoUnidade());
        }
      });

      // validando o parametro FIL_USAESTOQUEDEPFECHADO
      if (ConstantesParametros.FIL_USAESTOQUEDEPFECHADO.equals("N")) {
        // Disabled when the closed-warehouse stock flag is "N"; onCreateView applies the same rule
        // again after the general enabling call.
        spFilialRetira.setEnabled(false);
      } else {
        // validando o status do pedido, se estiver ABERTO habilita o combo
        if (pedido.getStatus().equals(StatusPedido.ABERTO.getStatus())) {
          // Enabled only for an open order; for any other status the spinner's enabled state is
          // left as it was.
          spFilialRetira.setEnabled(true);
        }
      }

    } else {
      llFilialRetira.setVisibility(View.GONE);
    }
  }

  private void populaComponentes() {
  }
}
