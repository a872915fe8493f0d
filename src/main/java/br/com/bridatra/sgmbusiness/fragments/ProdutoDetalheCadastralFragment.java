/*
 * Shows a product's registration data: code, description, reference, packaging, supplier, and
 * purchase and sale units with their package quantities. The product object handed to newInstance
 * is used directly; if that field is null when the view is built, the product is read again by the
 * code stored in the arguments. Missing text values are shown as a single space through
 * Util.getString, and the supplier is resolved by a separate lookup.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.FornecedorBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.classes.Fornecedor;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.dao.dados.FornecedorDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.util.Util;

public class ProdutoDetalheCadastralFragment extends Fragment {

    private ProdutoBean produtoBean;
    private Produto produto;
    private ProdutoUnidade produtoUnidade;

    /**
     * Bundle key for the product code, which is the only value that survives in the arguments.
     */
    private static final String ARG_CODIGO_PRODUTO = "codigo_produto";

    /**
     * The fields are set directly. produto must be non-null because onCreateView dereferences it
     * right away; its code also goes into the arguments, so a fragment that the system recreates
     * reads the product again.
     */
    public static ProdutoDetalheCadastralFragment newInstance(ProdutoBean produtoBean, Produto produto, ProdutoUnidade produtoUnidade) {
        ProdutoDetalheCadastralFragment mFragment = new ProdutoDetalheCadastralFragment();
        mFragment.produtoBean = produtoBean;
        mFragment.produto = produto;
        mFragment.produtoUnidade = produtoUnidade;
        Bundle args = new Bundle();
        args.putString(ARG_CODIGO_PRODUTO, produto.getCodigo());
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produto_detalhe_cadastral, container, false);
        onCreateView(view);
        return view;
    }

    private void onCreateView(View view) {
        // Reloads by code when the field is null. getArguments holds the code only for instances
        // created through newInstance.
        if (produto == null) {
            produto = new ProdutoBO().procurarPorColunaEq(ProdutoDao.Properties.Codigo, getArguments().getString(ARG_CODIGO_PRODUTO));
        }
        final AppCompatTextView edCodigo = view.findViewById(R.id.produto_detalhe_ed_codigo);
        final AppCompatTextView edDescricao = view.findViewById(R.id.produto_detalhe_ed_descricao);
        final AppCompatEditText edReferencia = view.findViewById(R.id.produto_detalhe_ed_referencia);
        final AppCompatEditText edEmbalagem = view.findViewById(R.id.produto_detalhe_ed_embalagem);
        final AppCompatEditText edEmbalagemCompra = view.findViewById(R.id.produto_detalhe_ed_embalagem_compra);
        final AppCompatEditText edFornecedor = view.findViewById(R.id.produto_detalhe_ed_fornecedor);
        final AppCompatEditText edUnidadeCompra = view.findViewById(R.id.produto_detalhe_ed_unidade_compra);
        final AppCompatEditText edQuantEmbalagemCompra = view.findViewById(R.id.produto_detalhe_ed_quantidade_embalagem_compra);
        final AppCompatEditText edUnidadeVenda = view.findViewById(R.id.produto_detalhe_ed_unidade_venda);
        final AppCompatEditText edQuantEmbalagemVenda = view.findViewById(R.id.produto_detalhe_ed_quantidade_embalagem_venda);

        edCodigo.setText(Util.getString(this.produto.getCodigo() + "", " "));
        edDescricao.setText(Util.getString(this.produto.getDescricao(), " "));
        edReferencia.setText(Util.getString(this.produto.getReferencia(), " "));
        edEmbalagem.setText(Util.getString(this.produto.getEmbalagem(), " "));
        edEmbalagemCompra.setText(Util.getString(this.produto.getEmbalagemCompra(), " "));

        // The supplier table is queried only for a non-empty supplier code. A blank code, an
        // unknown supplier, or a supplier without a code all show a single space.
        if (this.produto.getCodigoFornecedor() != null && !this.produto.getCodigoFornecedor().equals("")) {
            FornecedorBO fornecedorBO = new FornecedorBO();
            Fornecedor fornecedor = fornecedorBO.procurarPorColunaEq(FornecedorDao.Properties.Codigo, this.produto.getCodigoFornecedor());

            if (fornecedor == null || fornecedor.getCodigo() == null || fornecedor.getCodigo().equals("")) {
                edFornecedor.setText(" ");
            } else {
                // Shows the code and company name joined by " - ", for example "12 - Name"; either
                // part falls back to a space when null.
                edFornecedor.setText(String.format("%s - %s", Util.getString(fornecedor.getCodigo(), " "), Util.getString(fornecedor.getRazaoSocial(), " ")));
            }
        } else {
            edFornecedor.setText(" ");
        }

        edUnidadeCompra.setText(Util.getString(this.produto.getUnidadeCompra(), " "));
        // The package quantities are doubles formatted by Util.doubleToString rather than passed
        // through the text fallback.
        edQuantEmbalagemCompra.setText(Util.doubleToString(this.produto.getQtEmbalagemCompra()));
        edUnidadeVenda.setText(Util.getString(this.produto.getUnidadeVenda(), " "));
        edQuantEmbalagemVenda.setText(Util.doubleToString(this.produto.getQtEmbalagemVenda()));

    }


}
