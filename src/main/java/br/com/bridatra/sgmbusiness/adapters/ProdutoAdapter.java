/*
 * Binds ProdutoBean items to RecyclerView rows showing code and description, packaging, stock,
 * commission, price, technical details and badge icons. The constructor fixes the price mode from
 * the FiltroProduto and the list or card layout from the "tipolista.produto" preference.
 * onCreateViewHolder routes row taps to the inherited mAoClicarListener, and onBindViewHolder
 * resets every badge because holders are recycled. Each holder is a SwappingHolder tied to the
 * shared MultiSelector. In SELECAO_PARA_PEDIDO a long press starts action mode on the host
 * activity and selects the row, and the context icon opens a popup menu.
 */
package br.com.bridatra.sgmbusiness.adapters;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.common.GenericActivity;
import br.com.bridatra.sgmbusiness.enums.OperacaoProdutoEnum;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.annimon.stream.Stream;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.bignerdranch.android.multiselector.SwappingHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProdutoAdapter extends GenericRecyclerViewAdapter<ProdutoBean, ProdutoAdapter.ProdutoViewHolder> {

    /**
     * Typed as GenericActivity rather than Context because onLongClick calls
     * startSupportActionMode on it.
     */
    private GenericActivity context;
    private boolean comPrecificacao = false;
    private FiltroProduto filtroProduto;
    /**
     * Shared with every holder through SwappingHolder and used in onLongClick to select a row.
     */
    private MultiSelector mMultiSelector;
    private ModalMultiSelectorCallback selecaoProdutoMode;
    /**
     * Decides, in the holder constructor, whether rows accept long presses.
     */
    private OperacaoProdutoEnum operacao;

    public ProdutoAdapter(GenericActivity context, List<ProdutoBean> itens, FiltroProduto filtroProduto, MultiSelector mMultiSelector, ModalMultiSelectorCallback selecaoProdutoMode, OperacaoProdutoEnum operacao) {
        super(itens);

        this.context = context;
        this.filtroProduto = filtroProduto;
        // Prices need both a region and a payment plan: the filter must be non-null, and both
        // codes must be non-null and non-empty. For example, region "01" with plan "" gives false,
        // so every row shows "R$ -".
        this.comPrecificacao = filtroProduto != null && filtroProduto.getCodigoRegiao() != null && !filtroProduto.getCodigoRegiao().equals("")
                                && filtroProduto.getCodigoPlanoPagamento() != null && !filtroProduto.getCodigoPlanoPagamento().equals("");
        this.tipoLista = Preferencias.getPreferencia(context, "tipolista.produto", "L");
        this.mMultiSelector = mMultiSelector;
        this.selecaoProdutoMode = selecaoProdutoMode;
        this.operacao = operacao;
    }

    @Override
    public ProdutoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (this.tipoLista.equals("L")) {
            view = LayoutInflater.from(context).inflate(R.layout.item_produto_list, viewGroup, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_produto_list_card, viewGroup, false);
        }
        // The holder constructor sets itself as the row's click listener, but the listener set
        // just below replaces it. A tap on the row therefore reaches mAoClicarListener, and the
        // holder's onClick runs only from ivContextMenu.
        ProdutoViewHolder viewHolder = new ProdutoViewHolder(view);

        view.setTag(viewHolder);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAoClicarListener != null) {
                    ProdutoViewHolder viewHolder = (ProdutoViewHolder)view.getTag();

                    // Position is read when the row is tapped. NO_POSITION clicks, from rows whose
                    // item is being removed or changed, are dropped.
                    int posicao = viewHolder.getAdapterPosition();
                    if (posicao == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // This call also passes the holder after the view, position and item.
                    mAoClicarListener.aoClicar(view, posicao, mItens.get(posicao), viewHolder);
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProdutoViewHolder viewHolder, int position) {
        ProdutoBean produtoBean = mItens.get(position);

        viewHolder.tvCodigoDescricao.setText(String.format("%1$s - %2$s", produtoBean.getCodigo(), produtoBean.getDescricao()));

        viewHolder.tvEmbalagem.setText(produtoBean.getEmbalagem());
        viewHolder.tvEmbalagemCompra.setText(produtoBean.getEmbalagemCompra());
        viewHolder.tvUnidadeVenda.setText(produtoBean.getUnidadeVenda());
        viewHolder.tvEstoque.setText(Util.doubleToString(produtoBean.getEstoque()));
        viewHolder.tvComissao.setText(Util.doubleToString(produtoBean.getComissao()));

        // INVISIBLE keeps the commission block's space, so rows keep the same layout whether or
        // not the percentage is hidden; the flag is compared with "S".
        if (ConstantesParametros.OCULTA_PERCENTUAL_COMISSAO_PRODUTO.equals("S"))
            viewHolder.llComissao.setVisibility(View.INVISIBLE);
        else
            viewHolder.llComissao.setVisibility(View.VISIBLE);

        // comPrecificacao is fixed for the adapter's life, so either all rows show prices or none
        // do.
        if (comPrecificacao) {
            viewHolder.tvPreco.setText(Util.currToString(produtoBean.getPreco()));
        } else {
            viewHolder.tvPreco.setText("R$ -");
        }

        // GONE removes the technical-info block, and its text is cleared so a recycled holder does
        // not keep another product's details.
        if (ConstantesParametros.EXIBE_INFORMACOES_TECNICAS_PRODUTO.equals("S")) {
            viewHolder.llInformacoesTecnicas.setVisibility(View.VISIBLE);
            viewHolder.tvInformacoesTecnicas.setText(produtoBean.getInformacoesTecnicas());
        } else {
            viewHolder.llInformacoesTecnicas.setVisibility(View.GONE);
            viewHolder.tvInformacoesTecnicas.setText("");
        }

        // em oferta e politica de desconto
        viewHolder.ivEmOferta.setVisibility(View.GONE);
        // Both badges start hidden because holders are recycled. At most one then shows: "OF"
        // shows the offer icon, "DQ" the discount-policy icon, and any other code neither.
        viewHolder.ivPoliticaDesconto.setVisibility(View.GONE);
        if (produtoBean.getPromocoes() != null && !produtoBean.getPromocoes().equals("")) {
            if (produtoBean.getPromocoes().equals("OF")) {
                viewHolder.ivEmOferta.setVisibility(View.VISIBLE);
            } else if (produtoBean.getPromocoes().equals("DQ")) {
                viewHolder.ivPoliticaDesconto.setVisibility(View.VISIBLE);
            }
        }

        // novo
        viewHolder.ivNovo.setVisibility(View.GONE);
        Calendar calendarioAtual = Calendar.getInstance();
        Calendar calendarioCadastro = Calendar.getInstance();
        // The registration date is parsed as yyyy-MM-dd and set on calendarioCadastro for
        // comparison with the current time.
        Date dataCadastro = Util.toDate(produtoBean.getDataCadastro(), "yyyy-MM-dd");

        calendarioCadastro.setTime(dataCadastro);

        // A date equal to new Date(0) never gets the badge. Otherwise Util.diferencaMenorEntreDias
        // decides, using the registration and current calendars and a limit of 20.
        if (!new Date(0).equals(dataCadastro) && Util.diferencaMenorEntreDias(calendarioCadastro, calendarioAtual, 20)) {
            viewHolder.ivNovo.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivNovo.setVisibility(View.GONE);
        }

        // produto com estoque zerado
        if (produtoBean.getEstoque() != null && produtoBean.getEstoque() <= 0) {
            viewHolder.ivSemEstoque.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSemEstoque.setVisibility(View.GONE);
        }

        // Itens positivado
        viewHolder.ivPositivado.setVisibility(View.GONE);

        // marcar
        if (filtroProduto != null && filtroProduto.getProdutosPedido() != null
                && Stream.of(filtroProduto.getProdutosPedido()).filter(i -> i.getCodigoProduto().equals(produtoBean.getCodigo())).count() > 0) {
            // The check mark shows when any entry of the filter's produtosPedido has a
            // codigoProduto equal to this product's codigo, and INVISIBLE keeps its space. The
            // scan runs over the whole list on each bind.
            viewHolder.ivMarcado.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivMarcado.setVisibility(View.INVISIBLE);
        }

        // Card rows hide the divider; list rows keep it as inflated.
        if (!this.tipoLista.equals("L")) {
            viewHolder.vwDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null item list counts as zero rows.
        return mItens != null ? mItens.size() : 0;
    }

    /**
     * Handles the context-icon tap and the long press that starts selection. As a SwappingHolder
     * it is registered with mMultiSelector, so its appearance follows the selection state.
     */
    public class ProdutoViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener {

        public AppCompatTextView tvCodigoDescricao;
        public AppCompatTextView tvEmbalagem;
        public AppCompatTextView tvEmbalagemCompra;
        public AppCompatTextView tvUnidadeVenda;
        public AppCompatTextView tvEstoque;
        public LinearLayout llComissao;
        public AppCompatTextView tvComissao;
        public AppCompatTextView tvPreco;
        public LinearLayout llInformacoesTecnicas;
        public AppCompatTextView tvInformacoesTecnicas;
        public AppCompatImageView ivContextMenu;
        public AppCompatImageView ivNovo;
        public AppCompatImageView ivPoliticaDesconto;
        public AppCompatImageView ivEmOferta;
        public AppCompatImageView ivPositivado;
        public AppCompatImageView ivSemEstoque;
        public AppCompatImageView ivMarcado;
        public View vwDivider;

        public ProdutoViewHolder(View view) {
            // Inner rather than static, so it can read mMultiSelector and operacao, which the
            // adapter's constructor sets before any holder exists.
            super(view, mMultiSelector);
            tvCodigoDescricao = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_codigodescricao);
            tvEmbalagem = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_embalagem);
            tvEmbalagemCompra = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_embalagemcompra);
            tvUnidadeVenda = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_unidadevenda);
            tvEstoque = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_estoque);
            llComissao = (LinearLayout) view.findViewById(R.id.item_produto_list_ll_comissao);
            tvComissao = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_comissao);
            tvPreco = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_preco);
            llInformacoesTecnicas = (LinearLayout) view.findViewById(R.id.item_produto_list_ll_informacoestecnicas);
            tvInformacoesTecnicas = (AppCompatTextView) view.findViewById(R.id.item_produto_list_tv_informacoes_tecnicas);
            ivContextMenu = (AppCompatImageView) view.findViewById(R.id.iv_context_menu);
            // findViewById returns null when the inflated layout lacks this id, so the listener is
            // attached only where the icon exists.
            if (ivContextMenu != null)
                ivContextMenu.setOnClickListener(this);
            ivNovo = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_novo);
            ivPoliticaDesconto = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_compoliticadesconto);
            ivEmOferta = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_emoferta);
            ivPositivado = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_positivado);
            ivSemEstoque = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_semestoque);
            ivMarcado = (AppCompatImageView) view.findViewById(R.id.item_produto_list_iv_marcado);
            vwDivider = view.findViewById(R.id.vw_divider);

            view.setOnClickListener(this);
            // Only in SELECAO_PARA_PEDIDO can a long press start multi-selection; in other
            // operations rows respond to short clicks only.
            if (operacao == OperacaoProdutoEnum.SELECAO_PARA_PEDIDO) {
                view.setLongClickable(true);
                view.setOnLongClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Anchors a popup built from menu_context_produto to the tapped icon. The chosen
            // item's id and the holder's position, read when the item is picked, go to
            // mAoClicarListener.
            PopupMenu popupMenu = new PopupMenu(context, v);
            Menu menuContexto = popupMenu.getMenu();
            popupMenu.getMenuInflater().inflate(R.menu.menu_context_produto, menuContexto);

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    if (mAoClicarListener != null) {
                        mAoClicarListener.aoClicarItemContext(menuItem.getItemId(), getAdapterPosition());
                    }
                    // Returning true marks the menu click as handled, even when no listener is
                    // set.
                    return true;
                }
            });

            popupMenu.show();
        }

        @Override
        public boolean onLongClick(View v) {
            // Action mode starts before the row is selected because ModalMultiSelectorCallback
            // clears earlier selections and makes the selector selectable when the mode is
            // created. Selecting first would be wiped.
            context.startSupportActionMode(selecaoProdutoMode);

            mMultiSelector.setSelected(this, true);

            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }

}
