/*
 * Represents one product row in a FlexibleAdapter list and draws it into a recycled view holder.
 * The item keeps the product bean, the product filter and the operation mode it was built with.
 * bindViewHolder uses global flags in ConstantesParametros to show or hide each section, applies
 * the header discount or markup to the price, and marks products already present in the filter's
 * order items. filter decides whether the row matches the typed search, choosing fields and
 * matching rule from Global.TIPO_BUSCA_PRODUTO. The inner view holder finds its views once, then
 * wires the popup context menu, image taps and swipe views.
 */
package br.com.bridatra.sgmbusiness.adapters.itens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.activities.FullScreenViewActivity;
import br.com.bridatra.sgmbusiness.adapters.HistoricoQuantidadePedidaAdapter;
import br.com.bridatra.sgmbusiness.bean.HistoricoQuantidadePedidaBean;
import br.com.bridatra.sgmbusiness.bean.PedidoItemBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.dialogs.ImagemDialogFragment;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * List item whose identity is the product code. It implements IFilterable so the adapter can call
 * filter with the current search text.
 */
public class ProdutoFlexibleItem extends AbstractFlexibleItem<ProdutoFlexibleItem.ProdutoViewHolder> implements IFilterable {

    /**
     * Host activity. The view holder uses it for the popup menu, the horizontal layout manager,
     * starting the image screen and showing the image dialog.
     */
    private GenericActivity produtoActivity;
    private ProdutoBean produtoBean;
    private FiltroProduto filtroProduto;
    private OperacaoProdutoEnum operacao;
    /**
     * True only when the filter carries both a region code and a payment plan code. Only then is a
     * real price drawn; otherwise the price reads "R$ -".
     */
    private boolean comPrecificacao = false;
    /**
     * Read from the "tipolista.produto" preference at construction. The row divider shows only
     * while this equals "L".
     */
    private String tipoLista = "L";
    /**
     * Request code passed to startActivityForResult when the product image is tapped. The activity
     * receives the result under this code.
     */
    private int requestCodeTelaProdutoImagem;
    /**
     * When true, the row shows the purchase average, last price and participation line. Otherwise
     * that line is hidden and its texts cleared.
     */
    private boolean mixCliente = false;
    /**
     * Controls only the visibility of the stock block. The stock value is still bound either way.
     */
    private boolean exibeEstoque;

    /**
     * Receives context menu choices from the view holder. It may be null, in which case menu
     * clicks are consumed without effect.
     */
    protected OnItemContextMenuClickListener mOnItemContextMenuClickListener;

    /**
     * Callback for the row's popup menu. keyButton is the chosen MenuItem id and position is the
     * holder's adapter position when the click happened.
     */
    public interface OnItemContextMenuClickListener<L> {

        public void onItemContextClick(int keyButton, int position);
    }

    /**
     * Convenience constructor that delegates with mixCliente set to false, so the mix-client line
     * stays hidden.
     */
    public ProdutoFlexibleItem(GenericActivity produtoActivity, ProdutoBean produtoBean, FiltroProduto filtroProduto, OperacaoProdutoEnum operacao,
                               ProdutoFlexibleItem.OnItemContextMenuClickListener mOnItemContextMenuClickListener
            , int requestCodeTelaProdutoImagem, boolean exibeEstoque) {

        this(produtoActivity, produtoBean, filtroProduto, operacao, mOnItemContextMenuClickListener, requestCodeTelaProdutoImagem, false, exibeEstoque);
    }

    public ProdutoFlexibleItem(GenericActivity produtoActivity, ProdutoBean produtoBean, FiltroProduto filtroProduto, OperacaoProdutoEnum operacao,
                               ProdutoFlexibleItem.OnItemContextMenuClickListener mOnItemContextMenuClickListener
            , int requestCodeTelaProdutoImagem, boolean mixCliente, boolean exibeEstoque) {

        this.produtoActivity = produtoActivity;
        this.produtoBean = produtoBean;
        this.filtroProduto = filtroProduto;
        this.operacao = operacao;
        this.mOnItemContextMenuClickListener = mOnItemContextMenuClickListener;
        // Both codes must be non-null and non-empty. A null filtroProduto also yields false, so
        // bindViewHolder only reads the header percentage when the filter exists.
        this.comPrecificacao = filtroProduto != null && filtroProduto.getCodigoRegiao() != null && !filtroProduto.getCodigoRegiao().equals("") &&
                filtroProduto.getCodigoPlanoPagamento() != null && !filtroProduto.getCodigoPlanoPagamento().equals("");
        this.tipoLista = Preferencias.getPreferencia(produtoActivity, "tipolista.produto", "L");
        this.requestCodeTelaProdutoImagem = requestCodeTelaProdutoImagem;
        this.exibeEstoque = exibeEstoque;
        // Rows can be selected only in SELECAO_PARA_PEDIDO mode. Every mode allows swiping.
        if (operacao == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
            setSelectable(true);
        } else {
            setSelectable(false);
        }
        setSwipeable(true);
        this.mixCliente = mixCliente;
    }

    /**
     * Two items are equal when their product codes are equal, whatever their filter or mode. This
     * lets the adapter match a rebuilt item to the row already shown. Relies on a non-null product
     * code.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ProdutoFlexibleItem) {
            ProdutoFlexibleItem item = (ProdutoFlexibleItem) o;
            return this.produtoBean.getCodigo().equals(item.produtoBean.getCodigo());
        }
        return false;
    }

    /**
     * Kept consistent with equals by hashing the same product code.
     */
    @Override
    public int hashCode() {
        return produtoBean.getCodigo().hashCode();
    }

    /**
     * UTILIZA_MIDIA_PRODUTO "S" picks the layout with a product image. The view holder only looks
     * up and binds ivImagemProduto under the same flag, so both checks must stay in step.
     */
    @Override
    public int getLayoutRes() {
        if (ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S")) {
            return R.layout.item_produto_imagem_list;
        } else {
            return R.layout.item_produto_list;
        }
    }

    @Override
    public ProdutoViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ProdutoViewHolder(view, adapter);
    }

    /**
     * Every visibility and text is set in both branches because holders are recycled. A branch
     * that left a view untouched would keep the state drawn for a previous product.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ProdutoViewHolder holder, int position, List<Object> payloads) {

        Context context = holder.itemView.getContext();

        Util.configureSelectedDrawable(context, holder.itemView, payloads);

        // While a search is active, the search text is highlighted inside the "code - description"
        // label. Otherwise the same label is set as plain text.
        if (adapter.hasFilter()) {
            FlexibleUtils.highlightWords(holder.tvCodigoDescricao, String.format("%1$s - %2$s", produtoBean.getCodigo(),
                    produtoBean.getDescricao()), adapter.getFilter(String.class).toString());
        } else {
            holder.tvCodigoDescricao.setText(String.format("%1$s - %2$s", produtoBean.getCodigo(), produtoBean.getDescricao()));
        }
        holder.tvEmbalagem.setText(produtoBean.getEmbalagem());
        holder.tvEmbalagemCompra.setText(produtoBean.getEmbalagemCompra());
        holder.tvUnidadeVenda.setText(produtoBean.getUnidadeVenda());
        holder.tvEstoque.setText(Util.doubleToString(produtoBean.getEstoque()));
        holder.tvComissao.setText(Util.doubleToString(produtoBean.getComissao()));
        if (!exibeEstoque) {
            holder.llEstoque.setVisibility(View.GONE);
        } else {
            holder.llEstoque.setVisibility(View.VISIBLE);
        }
        if (ConstantesParametros.OCULTA_PERCENTUAL_COMISSAO_PRODUTO.equals("S")) {
            holder.llComissao.setVisibility(View.GONE);
        } else {
            holder.llComissao.setVisibility(View.VISIBLE);
        }
        // The header percentage adjusts the list price. Negative means markup, positive means
        // discount. Example: price 50 with 10 gives 50 - 5 = 45; with -10 it gives 50 + 5 = 55.
        // Both results pass through Util.roundPreco.
        if (comPrecificacao) {
            Double preco = produtoBean.getPreco();
            if (filtroProduto.getPercentualDescontoAcrescimoCabecalho() != null && filtroProduto.getPercentualDescontoAcrescimoCabecalho() != 0) {
                Double percentual = filtroProduto.getPercentualDescontoAcrescimoCabecalho();
                if (percentual < 0) {
                    preco = Util.roundPreco(preco + preco * (percentual * -1 / 100));
                } else {
                    preco = Util.roundPreco(preco - preco * (percentual / 100));
                }
            }
            holder.tvPreco.setText(Util.currToString(preco));
        } else {
            holder.tvPreco.setText("R$ -");
        }
        if (ConstantesParametros.EXIBE_INFORMACOES_TECNICAS_PRODUTO.equals("S")) {
            if (ConstantesParametros.TITULO_ALTERNATIVO_INFORMACOES != null && !ConstantesParametros.TITULO_ALTERNATIVO_INFORMACOES.equals("")) {
                holder.tvLabelInformacoesTecnicas.setText(ConstantesParametros.TITULO_ALTERNATIVO_INFORMACOES);
            } else {
                holder.tvLabelInformacoesTecnicas.setText(context.getString(R.string.informacoes_tecnicas));
            }
            holder.llInformacoesTecnicas.setVisibility(View.VISIBLE);
            holder.tvInformacoesTecnicas.setText(produtoBean.getInformacoesTecnicas());
        } else {
            holder.llInformacoesTecnicas.setVisibility(View.GONE);
            holder.tvInformacoesTecnicas.setText("");
        }
        // Both promotion icons are reset first, then at most one is shown. "OF" shows ivEmOferta
        // and "DQ" shows ivPoliticaDesconto.
        holder.ivEmOferta.setVisibility(View.GONE);
        holder.ivPoliticaDesconto.setVisibility(View.GONE);
        if (produtoBean.getPromocoes() != null && !produtoBean.getPromocoes().equals("")) {
            if (produtoBean.getPromocoes().equals("OF"))
                holder.ivEmOferta.setVisibility(View.VISIBLE);
            else if (produtoBean.getPromocoes().equals("DQ"))
                holder.ivPoliticaDesconto.setVisibility(View.VISIBLE);
        }
        holder.ivNovo.setVisibility(View.GONE);
        // The new badge appears when Util.diferencaMenorEntreDias accepts the registration date
        // against today with a limit of 20. A date equal to the epoch never gets the badge.
        Calendar hoje = Calendar.getInstance();
        Calendar dataDeCadastro = Calendar.getInstance();
        Date date = Util.toDate(produtoBean.getDataCadastro(), "yyyy-MM-dd");
        dataDeCadastro.setTime(date);
        if (!date.equals(new Date(0L)) && Util.diferencaMenorEntreDias(dataDeCadastro, hoje, 20))
            holder.ivNovo.setVisibility(View.VISIBLE);
        else
            holder.ivNovo.setVisibility(View.GONE);

        // A null stock hides the out-of-stock icon. The context menu, by contrast, treats null
        // stock like zero.
        if (produtoBean.getEstoque() != null && produtoBean.getEstoque() <= 0) {
            holder.ivSemEstoque.setVisibility(View.VISIBLE);
        } else {
            holder.ivSemEstoque.setVisibility(View.GONE);
        }

        holder.ivPositivado.setVisibility(View.GONE);

        // The product counts as already ordered when any order item in the filter has the same
        // product code. That match sets the check mark and, when the totalizer flag is "S", the
        // quantity and total line.
        if (filtroProduto != null && filtroProduto.getProdutosPedido() != null && Stream.of(filtroProduto.getProdutosPedido()).filter(pr -> pr.getCodigoProduto().equals(produtoBean.getCodigo())).count() > 0) {
            holder.ivMarcado.setVisibility(View.VISIBLE);
            if (ConstantesParametros.EXIBE_TOTALIZADOR_ITEM_LISTA_PRODUTO.equals("S")) {
                holder.llPedido.setVisibility(View.VISIBLE);
                // findFirst().get() cannot fail here because the count above was already greater
                // than zero.
                PedidoItemBean itemBean = Stream.of(filtroProduto.getProdutosPedido()).filter(pr -> pr.getCodigoProduto().equals(produtoBean.getCodigo())).findFirst().get();
                holder.tvQuantidade.setText(Util.doubleToString(itemBean.getQuantidade()));
                holder.tvQuantidade.setTextColor(context.getResources().getColor(R.color.md_blue_500));
                holder.tvTotal.setText(Util.currToString(itemBean.getValorTotal()));
                holder.tvTotal.setTextColor(context.getResources().getColor(R.color.md_blue_500));
                // With a discount code 3306 on the order item, no price variation is shown, only
                // dashes in black.
                if (itemBean.getCodigoDesconto3306() != null && !itemBean.getCodigoDesconto3306().equals("")) {
                    holder.tvVariacaoPreco.setText("-");
                    holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.md_black_1000));
                    holder.tvVariacaoPercentual.setText("-");
                    holder.tvVariacaoPercentual.setTextColor(context.getResources().getColor(R.color.md_black_1000));
                } else {
                    // Variation is discounted price minus original price, and its sign picks
                    // prefix and colour. Example: 10.50 - 10.00 = 0.50 shows "+0.50" in green. A
                    // negative difference is shown in red, and zero shows dashes.
                    Double variacaoPreco = itemBean.getPrecoVendaDesconto() - itemBean.getPrecoVendaOriginal();
                    Double variacaoPercentual = itemBean.getPercentualDescontoAcrescimo() * -1;
                    if (variacaoPreco == 0) {
                        holder.tvVariacaoPreco.setText("-");
                        holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.md_black_1000));
                        holder.tvVariacaoPercentual.setText("-");
                        holder.tvVariacaoPercentual.setTextColor(context.getResources().getColor(R.color.md_black_1000));
                    } else if (variacaoPreco > 0) {
                        holder.tvVariacaoPreco.setText("+" + Util.doubleToString(variacaoPreco));
                        holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.verde));
                        holder.tvVariacaoPercentual.setText("+" + Util.doubleToString(variacaoPercentual) + "%");
                        holder.tvVariacaoPercentual.setTextColor(context.getResources().getColor(R.color.verde));
                    } else {
                        holder.tvVariacaoPreco.setText(Util.doubleToString(variacaoPreco));
                        holder.tvVariacaoPreco.setTextColor(context.getResources().getColor(R.color.vermelho));
                        holder.tvVariacaoPercentual.setText("-" + Util.doubleToString(variacaoPercentual) + "%");
                        holder.tvVariacaoPercentual.setTextColor(context.getResources().getColor(R.color.vermelho));
                    }
                }
            } else {
                holder.llPedido.setVisibility(View.GONE);
            }
        } else {
            holder.ivMarcado.setVisibility(View.GONE);
            if (ConstantesParametros.EXIBE_TOTALIZADOR_ITEM_LISTA_PRODUTO.equals("S")) {
                // For a product not in the order, INVISIBLE keeps the totalizer's space. The line
                // becomes VISIBLE with dashes only when the filter has a non-empty client code.
                holder.llPedido.setVisibility(View.INVISIBLE);
                if (filtroProduto != null && filtroProduto.getCodigoCliente() != null && !filtroProduto.getCodigoCliente().isEmpty()) {
                    holder.llPedido.setVisibility(View.VISIBLE);
                }
            } else {
                holder.llPedido.setVisibility(View.GONE);
            }
            holder.tvQuantidade.setText("-");
            holder.tvTotal.setText("-");
            holder.tvVariacaoPreco.setText("-");
            holder.tvVariacaoPercentual.setText("-");
        }
        if (!tipoLista.equals("L")) {
            holder.vwDivider.setVisibility(View.GONE);
        } else {
            holder.vwDivider.setVisibility(View.VISIBLE);
        }
        // Runs after the promotion check, so a non-empty discount code 561 decides ivEmOferta's
        // final visibility on its own.
        if (produtoBean.getCodigoDesconto561() != null && !produtoBean.getCodigoDesconto561().equals("")) {
            holder.ivEmOferta.setVisibility(View.VISIBLE);
        } else {
            holder.ivEmOferta.setVisibility(View.GONE);
        }
        if (ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S")) {
            String midia = produtoBean.getMidiaCompleta();
            if (midia != null && midia.trim().length() > 0) {
                Uri gmmIntentUri = Uri.parse("file://" + midia);
                Glide.with(context).load(gmmIntentUri).into(holder.ivImagemProduto);
            } else {
                Glide.with(context).load(R.drawable.logo_sgm_cinza_imagem_nao_disponivel).into(holder.ivImagemProduto);
            }
        }
        if (ConstantesParametros.EXIBE_GRADE_VENDA_PRODUTO.equals("S")) {
            List<HistoricoQuantidadePedidaBean> historicoQuantidadePedidas = produtoBean.getHistoricoQuantidadePedidasList();
            if (historicoQuantidadePedidas != null && !historicoQuantidadePedidas.isEmpty()) {
                // A new history adapter is built on every bind for this product's list. The
                // horizontal layout manager was set once in the holder constructor.
                HistoricoQuantidadePedidaAdapter adapterHistoricoQuantidadePedida = new HistoricoQuantidadePedidaAdapter(produtoActivity,
                        historicoQuantidadePedidas);
                holder.recyclerQuantidade.setAdapter(adapterHistoricoQuantidadePedida);
                holder.llQuantidadeComprada.setVisibility(View.VISIBLE);
            } else {
                holder.llQuantidadeComprada.setVisibility(View.GONE);
            }
        } else {
            holder.llQuantidadeComprada.setVisibility(View.GONE);
        }
        if (mixCliente) {
            holder.llMixCliente.setVisibility(View.VISIBLE);
            holder.tvMediaCompra.setText(Util.doubleToString(produtoBean.getMediaCompra()));
            holder.tvUltimoPreco.setText(Util.precoVendaToString(produtoBean.getUltimoPreco()));
            holder.tvParticipacao.setText(Util.doubleToString(produtoBean.getParticipacao()) + "%");
        } else {
            holder.llMixCliente.setVisibility(View.GONE);
            holder.tvMediaCompra.setText("");
            holder.tvUltimoPreco.setText("");
            holder.tvParticipacao.setText("");
        }
        if (ConstantesParametros.EXIBE_MULTIPLO_LISTA_PRODUTO.equals("S")) {
            holder.llMultiplo.setVisibility(View.VISIBLE);
            // The value returned by getMultiploVenda(1D) is turned into text by concatenating it
            // with an empty string.
            holder.tvMultiplo.setText("" + produtoBean.getMultiploVenda(1D));
        } else {
            holder.llMultiplo.setVisibility(View.GONE);
            holder.tvMultiplo.setText("");
        }
    }

    /**
     * Used by the view holder's click handlers to get the product bound at the clicked position.
     */
    public ProdutoBean getProdutoBean() {
        return produtoBean;
    }

    /**
     * An item matches nothing for a null or empty search. The search is lower-cased and split on
     * runs of commas and spaces. DE, RE and MA need every term to match; CO and the fallback mode
     * need any one. Example in DE contains mode: description "Arroz Tipo 1" with "arroz, 1" gives
     * ["arroz", "1"], both found, so true.
     */
    @Override
    public boolean filter(Serializable constraint) {
        if (constraint == null) {
            return false;
        }
        String textoBusca = constraint.toString();
        if (textoBusca.isEmpty()) {
            return false;
        }
        // A text made only of separators, such as " ,", splits into an empty array. A leading
        // separator adds an empty first term, which startsWith and contains always accept.
        String[] buscasSeparadasVirgula = textoBusca.split("([, ]+)");
        if (buscasSeparadasVirgula.length == 0) {
            return false;
        }
        // CO compares whole codes, ignoring case. "abc" matches code "ABC" but not "ABCD".
        if (Global.TIPO_BUSCA_PRODUTO.equals("CO")) {
            String substanceToFind;
            if (this.produtoBean.getCodigo() != null) {
                substanceToFind = this.produtoBean.getCodigo().toLowerCase();
            } else {
                substanceToFind = "";
            }
            for (String busca : buscasSeparadasVirgula) {
                if (substanceToFind.equals(busca.toLowerCase())) {
                    return true;
                }
            }
            return false;
        } else if (Global.TIPO_BUSCA_PRODUTO.equals("DE")) {
            String substanceToFind;
            if (this.produtoBean.getDescricao() != null) {
                substanceToFind = this.produtoBean.getDescricao().toLowerCase();
            } else {
                substanceToFind = "";
            }
            for (String busca : buscasSeparadasVirgula) {
                String buscaMinuscula = busca.toLowerCase();
                // TIPO_PESQUISA_PRODUTO "S" requires each term to start the description; any other
                // value only requires it to appear somewhere. The first failing term rejects the
                // item.
                if (ConstantesParametros.TIPO_PESQUISA_PRODUTO.equals("S")) {
                    if (!substanceToFind.startsWith(buscaMinuscula)) {
                        return false;
                    }
                } else {
                    if (!substanceToFind.contains(buscaMinuscula)) {
                        return false;
                    }
                }
            }
            return true;
        } else if (Global.TIPO_BUSCA_PRODUTO.equals("RE")) {
            String substanceToFind;
            if (this.produtoBean.getReferencia() != null) {
                substanceToFind = this.produtoBean.getReferencia().toLowerCase();
            } else {
                substanceToFind = "";
            }
            for (String busca : buscasSeparadasVirgula) {
                String buscaMinuscula = busca.toLowerCase();
                if (ConstantesParametros.TIPO_PESQUISA_PRODUTO.equals("S")) {
                    if (!substanceToFind.startsWith(buscaMinuscula)) {
                        return false;
                    }
                } else {
                    if (!substanceToFind.contains(buscaMinuscula)) {
                        return false;
                    }
                }
            }
            return true;
        } else if (Global.TIPO_BUSCA_PRODUTO.equals("MA")) {
            String substanceToFind;
            if (this.produtoBean.getMarca() != null) {
                substanceToFind = this.produtoBean.getMarca().toLowerCase();
            } else {
                substanceToFind = "";
            }
            for (String busca : buscasSeparadasVirgula) {
                String buscaMinuscula = busca.toLowerCase();
                if (ConstantesParametros.TIPO_PESQUISA_PRODUTO.equals("S")) {
                    if (!substanceToFind.startsWith(buscaMinuscula)) {
                        return false;
                    }
                } else {
                    if (!substanceToFind.contains(buscaMinuscula)) {
                        return false;
                    }
                }
            }
            return true;
        } else {
            // Fallback mode checks all fields at once. Code and barcode need an exact match, while
            // reference and brand need only contain the term. The description uses contains when
            // TIPO_PESQUISA_PRODUTO is "C" and startsWith otherwise.
            String codigo = this.produtoBean.getCodigo() != null ? this.produtoBean.getCodigo().toLowerCase() : "";
            String descricao = this.produtoBean.getDescricao() != null ? this.produtoBean.getDescricao().toLowerCase() : "";
            String referencia = this.produtoBean.getReferencia() != null ? this.produtoBean.getReferencia().toLowerCase() : "";
            String marca = this.produtoBean.getMarca() != null ? this.produtoBean.getMarca().toLowerCase() : "";
            String codigobarras = this.produtoBean.getCodigoBarras() != null ? this.produtoBean.getCodigoBarras().toLowerCase() : "";
            for (String busca : buscasSeparadasVirgula) {
                String buscaMinuscula = busca.toLowerCase();
                if (codigo.equals(buscaMinuscula) || (ConstantesParametros.TIPO_PESQUISA_PRODUTO.equals("C") ? descricao.contains(buscaMinuscula) : descricao.startsWith(buscaMinuscula))
                        || referencia.contains(buscaMinuscula) || marca.contains(buscaMinuscula) || codigobarras.equals(buscaMinuscula)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns the product description as the item's text form.
     */
    @Override
    public String toString() {
        return produtoBean.getDescricao();
    }

    /**
     * Inner, non-static holder so its listeners can reach the item's activity, filter, operation
     * and request code. Those values come from the item that created the holder. The product
     * itself is always read from the adapter at the current position.
     */
    public class ProdutoViewHolder extends FlexibleViewHolder {

        public View frontView;
        public View rearLeftView;
        public View rearRightView;

        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvEmbalagem;
        public AppCompatTextView tvEmbalagemCompra;
        public AppCompatTextView tvUnidadeVenda;
        public LinearLayout llEstoque;
        public AppCompatTextView tvEstoque;
        public LinearLayout llComissao;
        public AppCompatTextView tvComissao;
        public AppCompatTextView tvPreco;
        public LinearLayout llInformacoesTecnicas;
        public AppCompatTextView tvInformacoesTecnicas;
        public AppCompatTextView tvLabelInformacoesTecnicas;
        public AppCompatImageView ivContextMenu;
        public AppCompatImageView ivNovo;
        public AppCompatImageView ivPoliticaDesconto;
        public AppCompatImageView ivEmOferta;
        public AppCompatImageView ivPositivado;
        public AppCompatImageView ivSemEstoque;
        public LinearLayout llPedido;
        public AppCompatImageView ivMarcado;
        public AppCompatTextView tvQuantidade;
        public AppCompatTextView tvTotal;
        public AppCompatTextView tvVariacaoPreco;
        public AppCompatTextView tvVariacaoPercentual;
        public LinearLayout llQuantidadeComprada;
        public RecyclerView recyclerQuantidade;
        /**
         * Horizontal LinearLayoutManager for the purchase history grid, created once per holder.
         */
        private RecyclerView.LayoutManager layoutManager;
        public AppCompatImageView ivImagemProduto;
        public View vwDivider;
        public LinearLayout llMixCliente;
        public AppCompatTextView tvMediaCompra;
        public AppCompatTextView tvUltimoPreco;
        public AppCompatTextView tvParticipacao;
        public LinearLayout llMultiplo;
        public AppCompatTextView tvMultiplo;

        public ProdutoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            tvCodigoDescricao = view.findViewById(R.id.item_produto_list_tv_codigodescricao);
            tvEmbalagem = view.findViewById(R.id.item_produto_list_tv_embalagem);
            tvEmbalagemCompra = view.findViewById(R.id.item_produto_list_tv_embalagemcompra);
            tvUnidadeVenda = view.findViewById(R.id.item_produto_list_tv_unidadevenda);
            llEstoque = view.findViewById(R.id.item_produto_list_ll_estoque);
            tvEstoque = view.findViewById(R.id.item_produto_list_tv_estoque);
            llComissao = view.findViewById(R.id.item_produto_list_ll_comissao);
            tvComissao = view.findViewById(R.id.item_produto_list_tv_comissao);
            tvPreco = view.findViewById(R.id.item_produto_list_tv_preco);
            tvVariacaoPreco = view.findViewById(R.id.item_produto_list_tv_variacao_preco);
            tvVariacaoPercentual = view.findViewById(R.id.item_produto_list_tv_variacao_variacao_preco_percentual);
            llQuantidadeComprada = view.findViewById(R.id.item_produto_list_ll_quantidade_comprada);
            recyclerQuantidade = view.findViewById(R.id.item_produto_list_recycler_quantidade);
            // The layout manager must be set before the history adapter is bound, or the
            // RecyclerView has nothing to lay out its items.
            layoutManager = new LinearLayoutManager(produtoActivity, LinearLayoutManager.HORIZONTAL, false);
            recyclerQuantidade.setLayoutManager(layoutManager);
            llInformacoesTecnicas = view.findViewById(R.id.item_produto_list_ll_informacoestecnicas);
            tvInformacoesTecnicas = view.findViewById(R.id.item_produto_list_tv_informacoes_tecnicas);
            tvLabelInformacoesTecnicas = view.findViewById(R.id.item_produto_list_tv_label_informacoes_tecnicas);

            ivContextMenu = (AppCompatImageView) view.findViewById(R.id.iv_context_menu);
            // Layouts without the context menu icon simply get no menu click handler.
            if (ivContextMenu != null) {
                ivContextMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The popup is rebuilt on every click, so the notify item's visibility and
                        // icon reflect the product's current stock and preference.
                        PopupMenu popupMenu = new PopupMenu(produtoActivity, v);
                        Menu m = popupMenu.getMenu();
                        popupMenu.getMenuInflater().inflate(R.menu.menu_context_produto, m);
                        setForceShowIcon(popupMenu);
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                            @Override
                            public boolean onMenuItemClick(MenuItem item) {

                                // The id of the chosen menu item and the holder's adapter position
                                // go to the listener. True is returned even without a listener, so
                                // the click is always consumed.
                                if (mOnItemContextMenuClickListener != null) {
                                    mOnItemContextMenuClickListener.onItemContextClick(item.getItemId(), getAdapterPosition());
                                }
                                return true;
                            }
                        });
                        // Read through the adapter position because this holder may now show a
                        // different product than the item that created it.
                        ProdutoBean produto = ((ProdutoFlexibleItem) adapter.getItem(getAdapterPosition())).getProdutoBean();

                        // The arrival notice entry appears only when stock is null or at most
                        // zero. Its icon shows whether Preferencias already has a notice stored
                        // for this product code.
                        if (produto.getEstoque() == null || produto.getEstoque() <= 0) {
                            m.findItem(R.id.menu_context_produto_notificar_chegada).setVisible(true);
                            if (Preferencias.isProdutoNotificacao(produtoActivity, produto.getCodigo())) {
                                m.findItem(R.id.menu_context_produto_notificar_chegada).setIcon(R.drawable.ic_notificacao_on);
                            } else {
                                m.findItem(R.id.menu_context_produto_notificar_chegada).setIcon(R.drawable.ic_notificacao_off);
                            }
                        } else {
                            m.findItem(R.id.menu_context_produto_notificar_chegada).setVisible(false);
                        }

                        // The share entry is offered only when product media is enabled, matching
                        // the image layout.
                        if (ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S")) {
                            m.findItem(R.id.menu_context_produto_compartilhar).setVisible(true);
                        } else {
                            m.findItem(R.id.menu_context_produto_compartilhar).setVisible(false);
                        }

                        popupMenu.show();
                    }
                });
            }
            ivNovo = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_novo);
            ivPoliticaDesconto = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_compoliticadesconto);
            ivEmOferta = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_emoferta);
            ivPositivado = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_positivado);
            ivSemEstoque = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_semestoque);
            llPedido = (LinearLayout) view.findViewById(R.id.item_produto_list_ll_pedido);
            ivMarcado = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_marcado);
            tvQuantidade = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_quantidade);
            tvTotal = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_total);
            llMixCliente = (LinearLayout) view.findViewById(R.id.item_produto_list_ll_linha4);
            tvMediaCompra = view.findViewById(R.id.item_produto_list_tv_media_compra);
            tvUltimoPreco = view.findViewById(R.id.item_produto_list_tv_ultimo_preco);
            tvParticipacao = view.findViewById(R.id.item_produto_list_tv_participacao);
            llMultiplo = (LinearLayout) view.findViewById(R.id.item_produto_list_ll_multiplo);
            tvMultiplo = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_multiplo);
            // The image view and its handlers are looked up only when media is enabled. Otherwise
            // ivImagemProduto stays null and bindViewHolder never touches it.
            if (ConstantesParametros.UTILIZA_MIDIA_PRODUTO != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO.equals("S")) {
                ivImagemProduto = (AppCompatImageView) view.findViewById(R.id.item_produto_list_ci_imagemproduto);
                if (ivImagemProduto != null) {
                    ivImagemProduto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the adapter position, product code, product bean, filter and
                            // operation to the full-screen screen. The result comes back to the
                            // activity under requestCodeTelaProdutoImagem.
                            Intent intent = new Intent(produtoActivity, FullScreenViewActivity.class);
                            intent.putExtra("position", getAdapterPosition());
                            intent.putExtra("codigoProduto", ((ProdutoFlexibleItem) adapter.getItem(getAdapterPosition())).getProdutoBean().getCodigo());
                            intent.putExtra("produtoBean", ((ProdutoFlexibleItem) adapter.getItem(getAdapterPosition())).getProdutoBean());
                            intent.putExtra("filtroProduto", filtroProduto);
                            intent.putExtra("operacao", operacao);
                            produtoActivity.startActivityForResult(intent, requestCodeTelaProdutoImagem);
                        }
                    });
                    ivImagemProduto.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Long press shows the product image in a frameless dialog instead of
                            // opening the full-screen activity. Returning true consumes the press.
                            ImagemDialogFragment fragment = ImagemDialogFragment.novaInstancia(produtoActivity,
                                    ((ProdutoFlexibleItem) adapter.getItem(getAdapterPosition())).getProdutoBean());
                            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0);
                            fragment.show(produtoActivity.getSupportFragmentManager(), "imagemDialogFragment");
                            return true;
                        }
                    });
                }
            }

            vwDivider = (View) view.findViewById(R.id.vw_divider);

            // Marks the owning item swipeable again, matching the constructor.
            ProdutoFlexibleItem.this.setSwipeable(true);

            // Front and rear views are handed to FlexibleAdapter through the getters below for
            // swipe handling.
            frontView = (View) view.findViewById(R.id.front_view_produto);
            rearLeftView = (View) view.findViewById(R.id.rear_left_view_produto);
            rearRightView = (View) view.findViewById(R.id.rear_right_view_produto);

        }

        /**
         * A long press on the row opens the same popup as tapping the menu icon. This relies on
         * the layout containing iv_context_menu.
         */
        @Override
        public boolean onLongClick(View view) {
            super.onLongClick(view);
            ivContextMenu.callOnClick();
            return true;
        }

        @Override
        public View getFrontView() {
            return frontView;
        }

        @Override
        public View getRearLeftView() {
            return rearLeftView;
        }

        @Override
        public View getRearRightView() {
            return rearRightView;
        }

        /**
         * Raises an activated row by 2 dp, converted to pixels for the current screen.
         */
        @Override
        public float getActivationElevation() {
            return Util.dpToPx(itemView.getContext(), 2f);
        }

        @Override
        public void toggleActivation() {
            super.toggleActivation();
        }
    }

    // Forces the popup menu to show item icons through its internal "mPopup" helper
    public static void setForceShowIcon(PopupMenu popupMenu) {
        // Only fields declared directly on the PopupMenu runtime class are searched, not inherited
        // ones. The loop stops at the first field named "mPopup".
        try {
            for (Field field : popupMenu.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    // Looks up a public setForceShowIcon(boolean) on the helper's own class and
                    // calls it with true so menu icons are drawn.
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
