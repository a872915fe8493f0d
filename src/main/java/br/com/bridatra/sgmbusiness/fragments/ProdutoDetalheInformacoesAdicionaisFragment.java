/*
 * Fills a product detail screen with one product's codes, weight and classification. newInstance
 * keeps the product objects on fields and puts the product code in the arguments. onCreateView
 * inflates the layout and reloads the product by that code when the field is empty, as it is after
 * the system recreates the fragment. It then fills each text field. For department, section,
 * category, subcategory and brand it looks up the stored code and shows "code - description", or a
 * single space when the code is empty or nothing matches.
 */
package br.com.bridatra.sgmbusiness.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.CategoriaBO;
import br.com.bridatra.sgmbusiness.bo.DepartamentoBO;
import br.com.bridatra.sgmbusiness.bo.MarcaBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.SecaoBO;
import br.com.bridatra.sgmbusiness.bo.SubCategoriaBO;
import br.com.bridatra.sgmbusiness.classes.Categoria;
import br.com.bridatra.sgmbusiness.classes.Departamento;
import br.com.bridatra.sgmbusiness.classes.Marca;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.classes.Secao;
import br.com.bridatra.sgmbusiness.classes.SubCategoria;
import br.com.bridatra.sgmbusiness.dao.dados.CategoriaDao;
import br.com.bridatra.sgmbusiness.dao.dados.DepartamentoDao;
import br.com.bridatra.sgmbusiness.dao.dados.MarcaDao;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoDao;
import br.com.bridatra.sgmbusiness.dao.dados.SecaoDao;
import br.com.bridatra.sgmbusiness.dao.dados.SubCategoriaDao;
import br.com.bridatra.sgmbusiness.util.Util;

/**
 * Responsavel por exibir os detalhes do produto
 */
public class ProdutoDetalheInformacoesAdicionaisFragment extends Fragment {

    private ProdutoBean produtoBean;                             // Referencia do produto
    /**
     * Only newInstance sets this field. In a fragment the system recreated it starts out null, and
     * onCreateView queries it again by the code kept in the arguments.
     */
    private Produto produto;                        // Objeto do produto
    private ProdutoUnidade produtoUnidade;                    // Objeto ProdutoUnidade

    /**
     * Key shared by newInstance, which writes the product code into the arguments, and
     * onCreateView, which reads it back.
     */
    private static final String ARG_CODIGO_PRODUTO = "codigo_produto";

    /**
     * Metodo para retornar a instancia do Fragment
     *
     * @param produtoBean    -> Objeto do produto
     * @param produtoUnidade -> Objeto ProdutoUnidade
     * @return -> Retorna a instancia do Fragment
     */
    public static ProdutoDetalheInformacoesAdicionaisFragment newInstance(ProdutoBean produtoBean, Produto produto, ProdutoUnidade produtoUnidade) {
        ProdutoDetalheInformacoesAdicionaisFragment fragment = new ProdutoDetalheInformacoesAdicionaisFragment();
        fragment.produtoBean = produtoBean;
        fragment.produto = produto;
        fragment.produtoUnidade = produtoUnidade;
        // The product code also goes into the arguments, so a fragment that the system recreates
        // reads the product again.
        Bundle args = new Bundle();
        // produto.getCodigo() is called with no null check, so callers must always pass a non-null
        // produto. The code stored here is the only thing onCreateView can rebuild the product
        // from.
        args.putString(ARG_CODIGO_PRODUTO, produto.getCodigo());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The layout is inflated with attachToRoot false because the fragment manager adds the view to
     * the container itself. The private overload then fills the fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produto_detalhe_informacoes_adicionais, container, false);
        onCreateView(view);
        return view;
    }

    /**
     * Metodo para iniciar os components do layout
     *
     * @param view -> Objeto view
     */
    private void onCreateView(View view) {
        if (produto == null) {
            // Matches on the Codigo column. Every statement below reads produto without a null
            // check, so it relies on this query finding the row.
            produto = new ProdutoBO().procurarPorColunaEq(ProdutoDao.Properties.Codigo, getArguments().getString(ARG_CODIGO_PRODUTO));
        }
        AppCompatEditText edCodigoPrincipal = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_codigo_principal);
        AppCompatEditText edEan = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_ean);
        AppCompatEditText edDun = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_dun);
        AppCompatEditText edNcm = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_ncm);
        AppCompatEditText edPeso = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_peso);
        AppCompatEditText edDepartamento = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_departamento);
        AppCompatEditText edSecao = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_secao);
        AppCompatEditText edCategoria = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_categoria);
        AppCompatEditText edSubCategoria = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_sub_categoria);
        AppCompatEditText edMarca = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_marca);
        AppCompatEditText edClasse = (AppCompatEditText) view.findViewById(R.id.produto_detalhe_ed_classe);

        // Each text getter is passed a single space as the second argument to Util.getString. That
        // is the same text the lookup branches below set when they find nothing, so all the fields
        // show one filler.
        edCodigoPrincipal.setText(Util.getString(produto.getCodigoProdutoPrincipal(), " "));
        edEan.setText(Util.getString(produto.getCodigoEAN(), " "));
        edDun.setText(Util.getString(produto.getCodigoDUN(), " "));
        edNcm.setText(Util.getString(produto.getNcmProduto(), " "));
        // The weight goes through Util.doubleToString with no filler argument, unlike the text
        // fields above.
        edPeso.setText(Util.doubleToString(produto.getPesoEmbalagemVenda()));

        // A lookup runs only when the product has a non-null, non-empty department code. Example:
        // code "12" with a stored description "Frios" gives "12 - Frios". A null or empty code, or
        // no match, leaves a single space.
        if (produto.getCodigoDepartamento() != null && !produto.getCodigoDepartamento().equals("")) {
            // The lookup runs synchronously inside onCreateView, one query per filled code,
            // matching on the Codigo column.
            Departamento departamento = new DepartamentoBO().procurarPorColunaEq(DepartamentoDao.Properties.Codigo, produto.getCodigoDepartamento());
            // A match is used only if the record's own code is also filled in. A row with an empty
            // code is handled as if nothing was found.
            if (departamento != null && departamento.getCodigo() != null && !departamento.getCodigo().equals("")) {
                edDepartamento.setText(String.format("%s - %s",
                        Util.getString(departamento.getCodigo(), " "),
                        Util.getString(departamento.getDescricao(), " ")));
            } else {
                edDepartamento.setText(" ");
            }
        } else {
            edDepartamento.setText(" ");
        }

        // Section follows the same steps as department, querying by the product's section code on
        // the section table's Codigo column.
        if (produto.getCodigoSecao() != null && !produto.getCodigoSecao().equals("")) {
            Secao secao = new SecaoBO().procurarPorColunaEq(SecaoDao.Properties.Codigo, produto.getCodigoSecao());
            if (secao != null && secao.getCodigo() != null && !secao.getCodigo().equals("")) {
                edSecao.setText(String.format("%s - %s",
                        Util.getString(secao.getCodigo(), " "),
                        Util.getString(secao.getDescricao(), " ")));
            } else {
                edSecao.setText(" ");
            }
        } else {
            edSecao.setText(" ");
        }

        // Category follows the same steps, so an empty category code skips the query and shows a
        // single space.
        if (produto.getCodigoCategoria() != null && !produto.getCodigoCategoria().equals("")) {
            Categoria categoria = new CategoriaBO().procurarPorColunaEq(CategoriaDao.Properties.Codigo, produto.getCodigoCategoria());
            if (categoria != null && categoria.getCodigo() != null && !categoria.getCodigo().equals("")) {
                edCategoria.setText(String.format("%s - %s",
                        Util.getString(categoria.getCodigo(), " "),
                        Util.getString(categoria.getDescricao(), " ")));
            } else {
                edCategoria.setText(" ");
            }
        } else {
            edCategoria.setText(" ");
        }

        // Subcategory is looked up by its own code on its own table, with no dependency on the
        // category found above.
        if (produto.getCodigoSubCategoria() != null && !produto.getCodigoSubCategoria().equals("")) {
            SubCategoria subCategoria = new SubCategoriaBO().procurarPorColunaEq(SubCategoriaDao.Properties.Codigo, produto.getCodigoSubCategoria());
            if (subCategoria != null && subCategoria.getCodigo() != null && !subCategoria.getCodigo().equals("")) {
                edSubCategoria.setText(String.format("%s - %s",
                        Util.getString(subCategoria.getCodigo(), " "),
                        Util.getString(subCategoria.getDescricao(), " ")));
            } else {
                edSubCategoria.setText(" ");
            }
        } else {
            edSubCategoria.setText(" ");
        }

        // Brand is the last of the five lookups, each a separate synchronous query on the thread
        // running onCreateView.
        if (produto.getCodigoMarca() != null && !produto.getCodigoMarca().equals("")) {
            Marca marca = new MarcaBO().procurarPorColunaEq(MarcaDao.Properties.Codigo, produto.getCodigoMarca());
            if (marca != null && marca.getCodigo() != null && !marca.getCodigo().equals("")) {
                edMarca.setText(String.format("%s - %s",
                        Util.getString(marca.getCodigo(), " "),
                        Util.getString(marca.getDescricao(), " ")));
            } else {
                edMarca.setText(" ");
            }
        } else {
            edMarca.setText(" ");
        }

        // The sales class is shown as stored on the product, with no lookup and no "code -
        // description" format.
        edClasse.setText(Util.getString(produto.getClasseVenda(), " "));

    }

}// Fim da classe
