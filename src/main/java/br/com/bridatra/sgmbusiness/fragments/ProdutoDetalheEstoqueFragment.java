package br.com.bridatra.sgmbusiness.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ProdutoEstoqueAdapter;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bean.ProdutoEstoqueBean;
import br.com.bridatra.sgmbusiness.bo.ProdutoUnidadeBO;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.common.GenericActivity;

import java.util.List;

/**
 * Responsavel por exibir o Estoque do produto
 */
public class ProdutoDetalheEstoqueFragment extends Fragment {

    private GenericActivity context;                                // Contexto da tela
    private AppCompatTextView tvMensagem;                           // Caixa de texto para atribuir a mensagem
    private RecyclerView recyclerLista;                             // Lista de dados
    private LinearLayoutManager layoutManager;                      // Gerenciador de layout
    private ProdutoBean produtoBean;                             // Objeto do produto
    private Produto produto;                        // Objeto do produto
    private ProdutoUnidade produtoUnidade;                    // Objeto ProdutoUnidade
    private List<ProdutoEstoqueBean> produtosEstoque;           // Lista do produto estoque

    private ProdutoEstoqueAdapter adapter;                      // Adapter do da lista
    private ASyncTaskProdutoEstoque aSyncTaskProdutoEstoque;    // Tarefa mestra para atualizar a lista

    private static final String ARG_CODIGO_PRODUTO = "codigo_produto";

    /**
     * Metodo para retornar a instancia do Fragment
     *
     * @param context        -> Contexto da tela
     * @param produtoBean    -> Objeto do produto
     * @param produtoUnidade -> Objeto ProdutoUnidade
     * @return -> Retorna a instancia do Fragment
     */
    public static ProdutoDetalheEstoqueFragment newInstance(GenericActivity context, ProdutoBean produtoBean, Produto produto, ProdutoUnidade produtoUnidade) {
        // Values are set straight on the fields. The product code, which the task queries by, also
        // goes into the arguments, so a fragment that the system recreates still has it.
        ProdutoDetalheEstoqueFragment fragment = new ProdutoDetalheEstoqueFragment();
        fragment.produtoBean = produtoBean;
        fragment.produto = produto;
        fragment.produtoUnidade = produtoUnidade;
        fragment.context = context;
        Bundle args = new Bundle();
        args.putString(ARG_CODIGO_PRODUTO, produto.getCodigo());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produto_detalhe_estoque, container, false);
        onCreateView(view);
        return view;
    }

    /**
     * Metodo para iniciar os components do layout
     *
     * @param view -> Objeto view
     */
    private void onCreateView(View view) {
        recyclerLista = (RecyclerView) view.findViewById(R.id.produto_detalhe_estoque_recycler_lista);
        tvMensagem = (AppCompatTextView) view.findViewById(R.id.produto_detalhe_estoque_tv_mensagem);
        // Tells RecyclerView that its own size does not change with the adapter contents.
        recyclerLista.setHasFixedSize(true);
        if (context == null) {
            context = (GenericActivity) getActivity();
        }
        layoutManager = new LinearLayoutManager(context);
        recyclerLista.setLayoutManager(layoutManager);
        // Called last, once recyclerLista and tvMensagem are bound, because onPostExecute writes
        // to both.
        atualizaLista();
    }

    /**
     * Metodo que executa a tasrefa leve para atualizar a lista
     */
    private void atualizaLista() {
        aSyncTaskProdutoEstoque = new ASyncTaskProdutoEstoque();
        // The string argument is never read by doInBackground.
        aSyncTaskProdutoEstoque.execute("");
    }

    /**
     * Metodo Responsavel por atuliza o estoque do produto
     */

    public class ASyncTaskProdutoEstoque extends AsyncTask<String, Object, String> {

        @Override
        protected String doInBackground(String... params) {
            ProdutoUnidadeBO bo = new ProdutoUnidadeBO();
            // Runs off the UI thread; the product code from the arguments is the query key.
            produtosEstoque = bo.procurarTodosProdutoEstoquePorCodigoProduto(getArguments().getString(ARG_CODIGO_PRODUTO));
            // Built here but attached to recyclerLista only in onPostExecute, on the UI thread.
            adapter = new ProdutoEstoqueAdapter(context, produtosEstoque);
            // The return value is ignored; onPostExecute reads the adapter field set above.
            return null;
        }

        @Override
        protected void onPostExecute(String conteudo) {
            // With no rows the message replaces the list; otherwise the list replaces the message.
            if (adapter != null && adapter.getItemCount() > 0) {
                recyclerLista.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                tvMensagem.setVisibility(View.GONE);
                recyclerLista.setVisibility(View.VISIBLE);
            } else {
                tvMensagem.setVisibility(View.VISIBLE);
                recyclerLista.setVisibility(View.GONE);
            }
        }
    }

}// Fim da classe
