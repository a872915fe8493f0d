/*
 * Holds the criteria of a product search together with the customer, payment and order context the
 * search runs in, and carries that state between Android components as a Parcelable. A new
 * instance starts from fixed defaults, a copy is made field by field, and a parceled instance is
 * rebuilt by the private Parcel constructor, which reads values in exactly the order writeToParcel
 * wrote them. hasFilter reports whether any catalog criterion is active, and removerFiltro clears
 * those criteria while keeping the customer and order context. The order item list is not held per
 * instance: its getter and setter go straight to the static Global.produtosPedido, so every
 * instance sees the same list.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.bean.PedidoItemBean;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * Most yes/no options are kept as String codes rather than booleans; hasFilter treats an empty
 * string or "N" as off for the ones it checks, and the default constructor sets several of them to
 * "S".
 */
public class FiltroProduto implements Parcelable {
    /**
     * The six hierarchy and supplier codes use the empty string to mean no restriction; hasFilter
     * counts any non-empty value as an active filter, and removerFiltro puts each back to "".
     */
    private String codigoDepartamento;
    private String codigoSecao;
    private String codigoCategoria;
    private String codigoSubCategoria;
    private String codigoMarca;
    private String codigoFornecedor;
    private String prioridadeVenda;
    private String emPromocao;
    private String comEstoque;
    /**
     * Only this code decides whether hasFilter sees a price filter; precoInicial and precoFinal
     * hold the bounds and are both reset to 0.0 by removerFiltro.
     */
    private String precoEntre;
    private Double precoInicial;
    private Double precoFinal;
    private String codigoProdutoPrincipal;
    private String utilizaCodigoProdutoPrincipal;
    private String descricaoProduto;
    /**
     * Saved list position; removerFiltro resets it to 0 together with the search criteria, while
     * the selected page and tab are kept.
     */
    private int ultimaPosicaoLista;
    private String codigoPlanoPagamento;
    private String codigoCobranca;
    /**
     * Set to 0.0 by the default constructor and left unchanged by removerFiltro, which clears only
     * search criteria.
     */
    private Double totalPedido;

    public boolean isRecarregaListaProduto() {
        return recarregaListaProduto;
    }

    public void setRecarregaListaProduto(boolean recarregaListaProduto) {
        this.recarregaListaProduto = recarregaListaProduto;
    }

    /**
     * Declared after its accessors; defaults to false and crosses the Parcel as a single byte, 1
     * for true and 0 for false.
     */
    private boolean recarregaListaProduto;

    /**
     * Returns the stored list itself, so a caller that adds or removes codes changes this filter's
     * state, and also that of any copy made with the copy constructor, which shares the same list.
     */
    public List<String> getProdutosComboPedido() {
        return produtosComboPedido;
    }

    public void setProdutosComboPedido(List<String> produtosComboPedido) {
        this.produtosComboPedido = produtosComboPedido;
    }

    /**
     * Created empty by the default constructor; the Parcel constructor also has to create an empty
     * list first, because readStringList fills a list passed in rather than returning a new one.
     */
    private List<String> produtosComboPedido;
    public String getUnidadeSelecionada() {
        return unidadeSelecionada;
    }

    public void setUnidadeSelecionada(String unidadeSelecionada) {
        this.unidadeSelecionada = unidadeSelecionada;
    }

    /**
     * Copied from Global.UNIDADE_SELECIONADA when the object is built, so a later reassignment of
     * that global does not reach instances that already exist.
     */
    private String unidadeSelecionada;

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    private String codigoCliente;

    public String getClienteTipoPessoa() {
        return clienteTipoPessoa;
    }

    public void setClienteTipoPessoa(String clienteTipoPessoa) {
        this.clienteTipoPessoa = clienteTipoPessoa;
    }

    private String clienteTipoPessoa;
    private String clienteContribuinte;
    private String consumidorFinal;
    private String calculaST;
    private String codigoRegiao;
    private String uf;
    private String codigoAtividade;
    private String codigoRede;
    private String codigoPraca;
    private String codigoRCA;
    private String tipoEntregaPedido;
    private String codigoSupervisor;
    private String exibePrecoMinimoMaximo;
    private String exibePercentualMinimoMaximo;
    /**
     * Every constructor sets this field again: the default constructor assigns "S" once more, and
     * the Parcel and copy constructors replace it with the transferred value.
     */
    private String permiteExcluirItemBaixarQuantidadeItem = "S";
    private String exibePrecoTabela;
    private boolean estoqueVeiculo;
    private String condicaoVendaPedido;
    private String clienteValidarMultiploVenda;
    private String clienteAceitaVendaFracao;
    private Long periodoMixCliente;
    private String embalagemSelecionada;
    /**
     * The default constructor starts this tab index at 0 but ultimaPaginaSelecionada at 1;
     * removerFiltro leaves both untouched.
     */
    private Long ultimaAbaSelecionadaItem;
    private Long ultimaPaginaSelecionada;
    private boolean filtraSQLDescricao;
    private Double percentualDescontoAcrescimoCabecalho;
    private Double percFreteRegiao;
    private String fonteST;
    private String utilizaDesconto561;



    public String getTipoCargaProduto() {
        return tipoCargaProduto;
    }

    public void setTipoCargaProduto(String tipoCargaProduto) {
        this.tipoCargaProduto = tipoCargaProduto;
    }

    public String getRegiaoValidaTipoCargaProduto() {
        return regiaoValidaTipoCargaProduto;
    }

    public void setRegiaoValidaTipoCargaProduto(String regiaoValidaTipoCargaProduto) {
        this.regiaoValidaTipoCargaProduto = regiaoValidaTipoCargaProduto;
    }

    public String getCodigosFornecedoresRestricaoPlanoPagamento() {
        return codigosFornecedoresRestricaoPlanoPagamento;
    }

    public void setCodigosFornecedoresRestricaoPlanoPagamento(String codigosFornecedoresRestricaoPlanoPagamento) {
        this.codigosFornecedoresRestricaoPlanoPagamento = codigosFornecedoresRestricaoPlanoPagamento;
    }

    /**
     * None of the fields from here to the end of this list is set by the default constructor, so
     * each starts as null; Parcel string writes and reads accept null, so a null value survives a
     * round trip.
     */
    private String tipoCargaProduto;
    private String regiaoValidaTipoCargaProduto;
    private String codigosFornecedoresRestricaoPlanoPagamento;
    private String codigosDepartamentosRestricaoPlanoPagamento;
    private String codigosSecoesRestricaoPlanoPagamento;
    private String codigosCategoriasRestricaoPlanoPagamento;
    private String codigosSubCategoriasRestricaoPlanoPagamento;
    // restricao de plano de pagamento

    public FiltroProduto() {
        // Gives the filter fields a non-null start, mostly "". hasFilter relies on this because it
        // calls isEmpty and equals on them directly. The boxed numbers start at zero so
        // writeToParcel can unbox them.
        codigoDepartamento = "";
        codigoSecao = "";
        codigoCategoria = "";
        codigoSubCategoria = "";
        codigoMarca = "";
        codigoFornecedor = "";
        prioridadeVenda = "";
        emPromocao = "";
        // Because comEstoque starts at "S", a fresh filter already reports hasFilter true whenever
        // ConstantesParametros.EXIBE_PRODUTO_SEM_ESTOQUE is "S"; removerFiltro sets it to ""
        // instead of back to "S".
        comEstoque = "S";
        precoEntre = "";
        precoInicial = 0.0;
        precoFinal = 0.0;
        codigoProdutoPrincipal = "";
        utilizaCodigoProdutoPrincipal = "S";
        descricaoProduto = "";
        ultimaPosicaoLista = 0;
        codigoPlanoPagamento = "";
        codigoCobranca = "";
        totalPedido = 0.0;
        recarregaListaProduto = false;
        produtosComboPedido = new ArrayList<>();
        unidadeSelecionada = Global.UNIDADE_SELECIONADA;
        codigoCliente = "";
        clienteTipoPessoa = "";
        clienteContribuinte = "";
        consumidorFinal = "";
        calculaST = "";
        codigoRegiao = "";
        uf = "";
        codigoAtividade = "";
        codigoRede = "";
        codigoPraca = "";
        codigoRCA = "";
        tipoEntregaPedido = "F";
        codigoSupervisor = "";
        exibePrecoMinimoMaximo = "S";
        exibePercentualMinimoMaximo = "S";
        permiteExcluirItemBaixarQuantidadeItem = "S";
        exibePrecoTabela = "S";
        estoqueVeiculo = false;
        condicaoVendaPedido = "";
        clienteValidarMultiploVenda = "S";
        clienteAceitaVendaFracao = "S";
        periodoMixCliente = 0L;
        embalagemSelecionada = "";
        ultimaAbaSelecionadaItem = 0L;
        ultimaPaginaSelecionada = 1L;
        filtraSQLDescricao = false;
        percentualDescontoAcrescimoCabecalho = 0d;
        percFreteRegiao = 0d;
        fonteST = "";
        utilizaDesconto561 = "S";
    }

    /**
     * Reads the fields in exactly the order and with exactly the types that writeToParcel writes
     * them. A Parcel stores no field names, so adding, removing or reordering a field on one side
     * without the other shifts every later value. For example, totalPedido is written as a double
     * right after permiteExcluirItemBaixarQuantidadeItem, and it must be read at that same point.
     */
    private FiltroProduto(Parcel in) {
        codigoDepartamento = in.readString();
        codigoSecao = in.readString();
        codigoCategoria = in.readString();
        codigoSubCategoria = in.readString();
        codigoMarca = in.readString();
        codigoFornecedor = in.readString();
        prioridadeVenda = in.readString();
        emPromocao = in.readString();
        comEstoque = in.readString();
        codigoProdutoPrincipal = in.readString();
        utilizaCodigoProdutoPrincipal = in.readString();
        // On an object built by this constructor the field has no initializer and is still null at
        // this point, so the list is always created here before readStringList fills it.
        if (produtosComboPedido == null)
            produtosComboPedido = new ArrayList<>();
        in.readStringList(produtosComboPedido);
        descricaoProduto = in.readString();
        ultimaPosicaoLista = in.readInt();
        codigoPlanoPagamento = in.readString();
        codigoCobranca = in.readString();
        // Rebuilds the boolean from the byte written as 1 or 0; any non-zero byte reads as true.
        recarregaListaProduto = in.readByte() != 0;
        unidadeSelecionada = in.readString();
        codigoCliente = in.readString();
        clienteTipoPessoa = in.readString();
        codigoRegiao = in.readString();
        uf = in.readString();
        codigoAtividade = in.readString();
        codigoRede = in.readString();
        codigoRCA = in.readString();
        tipoEntregaPedido = in.readString();
        codigoSupervisor = in.readString();
        tipoCargaProduto = in.readString();
        regiaoValidaTipoCargaProduto = in.readString();
        codigosFornecedoresRestricaoPlanoPagamento = in.readString();
        codigoPraca = in.readString();
        exibePrecoMinimoMaximo = in.readString();
        exibePercentualMinimoMaximo = in.readString();
        permiteExcluirItemBaixarQuantidadeItem = in.readString();
        totalPedido = in.readDouble();
        exibePrecoTabela = in.readString();
        clienteContribuinte = in.readString();
        consumidorFinal = in.readString();
        calculaST = in.readString();
        estoqueVeiculo = in.readByte() != 0;
        condicaoVendaPedido = in.readString();
        clienteValidarMultiploVenda = in.readString();
        clienteAceitaVendaFracao = in.readString();
        periodoMixCliente = in.readLong();
        embalagemSelecionada = in.readString();
        ultimaAbaSelecionadaItem = in.readLong();
        precoEntre = in.readString();
        precoInicial = in.readDouble();
        precoFinal = in.readDouble();
        ultimaPaginaSelecionada = in.readLong();
        filtraSQLDescricao = in.readByte() != 0;
        codigosDepartamentosRestricaoPlanoPagamento = in.readString();
        codigosSecoesRestricaoPlanoPagamento = in.readString();
        codigosCategoriasRestricaoPlanoPagamento = in.readString();
        codigosSubCategoriasRestricaoPlanoPagamento = in.readString();
        percentualDescontoAcrescimoCabecalho = in.readDouble();
        percFreteRegiao = in.readDouble();
        fonteST = in.readString();
        utilizaDesconto561 = in.readString();
    }

    /**
     * Copies each field by plain assignment. Strings and boxed numbers are immutable, so sharing
     * them between the two instances has no side effect. source must be non-null, since the first
     * line already reads its fields. Global.produtosPedido is not involved because it is static.
     */
    public FiltroProduto(FiltroProduto source)
    {
        codigoDepartamento = source.codigoDepartamento;
        codigoSecao = source.codigoSecao;
        codigoCategoria = source.codigoCategoria;
        codigoSubCategoria = source.codigoSubCategoria;
        codigoMarca = source.codigoMarca;
        codigoFornecedor = source.codigoFornecedor;
        prioridadeVenda = source.prioridadeVenda;
        emPromocao = source.emPromocao;
        comEstoque = source.comEstoque;
        precoEntre = source.precoEntre;
        precoInicial = source.precoInicial;
        precoFinal = source.precoFinal;
        codigoProdutoPrincipal = source.codigoProdutoPrincipal;
        utilizaCodigoProdutoPrincipal = source.utilizaCodigoProdutoPrincipal;
        // Shares the list object rather than copying its contents, so a code added through either
        // instance's getProdutosComboPedido appears in both.
        produtosComboPedido = source.produtosComboPedido;
        descricaoProduto = source.descricaoProduto;
        ultimaPosicaoLista = source.ultimaPosicaoLista;
        filtraSQLDescricao = source.filtraSQLDescricao;
        codigoPlanoPagamento = source.codigoPlanoPagamento;
        codigoCobranca = source.codigoCobranca;
        totalPedido = source.totalPedido;
        recarregaListaProduto = source.recarregaListaProduto;
        unidadeSelecionada = source.unidadeSelecionada;
        codigoCliente = source.codigoCliente;
        clienteTipoPessoa = source.clienteTipoPessoa;
        codigoRegiao = source.codigoRegiao;
        uf = source.uf;
        codigoAtividade = source.codigoAtividade;
        codigoRede = source.codigoRede;
        codigoPraca = source.codigoPraca;
        codigoRCA = source.codigoRCA;
        tipoEntregaPedido = source.tipoEntregaPedido;
        codigoSupervisor = source.codigoSupervisor;
        tipoCargaProduto = source.tipoCargaProduto;
        regiaoValidaTipoCargaProduto = source.regiaoValidaTipoCargaProduto;
        clienteValidarMultiploVenda = source.clienteValidarMultiploVenda;
        clienteAceitaVendaFracao = source.clienteAceitaVendaFracao;
        codigosFornecedoresRestricaoPlanoPagamento = source.codigosFornecedoresRestricaoPlanoPagamento;
        codigosDepartamentosRestricaoPlanoPagamento = source.codigosDepartamentosRestricaoPlanoPagamento;
        codigosSecoesRestricaoPlanoPagamento = source.codigosSecoesRestricaoPlanoPagamento;
        codigosCategoriasRestricaoPlanoPagamento = source.codigosCategoriasRestricaoPlanoPagamento;
        codigosSubCategoriasRestricaoPlanoPagamento = source.codigosSubCategoriasRestricaoPlanoPagamento;
        exibePrecoMinimoMaximo = source.exibePrecoMinimoMaximo;
        exibePercentualMinimoMaximo = source.exibePercentualMinimoMaximo;
        permiteExcluirItemBaixarQuantidadeItem = source.permiteExcluirItemBaixarQuantidadeItem;
        exibePrecoTabela = source.exibePrecoTabela;
        clienteContribuinte = source.clienteContribuinte;
        consumidorFinal = source.consumidorFinal;
        calculaST = source.calculaST;
        estoqueVeiculo = source.estoqueVeiculo;
        condicaoVendaPedido = source.condicaoVendaPedido;
        periodoMixCliente = source.periodoMixCliente;
        ultimaAbaSelecionadaItem = source.ultimaAbaSelecionadaItem;
        ultimaPaginaSelecionada = source.ultimaPaginaSelecionada;
        embalagemSelecionada = source.embalagemSelecionada;
        percentualDescontoAcrescimoCabecalho = source.percentualDescontoAcrescimoCabecalho;
        percFreteRegiao = source.percFreteRegiao;
        fonteST = source.fonteST;
        utilizaDesconto561 = source.utilizaDesconto561;
    }

    public String getCodigoDepartamento() {
        return codigoDepartamento;
    }

    public void setCodigoDepartamento(String codigoDepartamento) {
        this.codigoDepartamento = codigoDepartamento;
    }

    public String getCodigoSecao() {
        return codigoSecao;
    }

    public void setCodigoSecao(String codigoSecao) {
        this.codigoSecao = codigoSecao;
    }

    public String getCodigoCategoria() {
        return codigoCategoria;
    }

    public void setCodigoCategoria(String codigoCategoria) {
        this.codigoCategoria = codigoCategoria;
    }

    public String getCodigoSubCategoria() {
        return codigoSubCategoria;
    }

    public void setCodigoSubCategoria(String codigoSubCategoria) {
        this.codigoSubCategoria = codigoSubCategoria;
    }

    public String getCodigoMarca() {
        return codigoMarca;
    }

    public void setCodigoMarca(String codigoMarca) {
        this.codigoMarca = codigoMarca;
    }

    public String getCodigoFornecedor() {
        return codigoFornecedor;
    }

    public void setCodigoFornecedor(String codigoFornecedor) {
        this.codigoFornecedor = codigoFornecedor;
    }

    public String getCodigoPlanoPagamento() {
        return codigoPlanoPagamento;
    }

    public void setCodigoPlanoPagamento(String codigoPlanoPagamento) {
        this.codigoPlanoPagamento = codigoPlanoPagamento;
    }

    public String getCodigoCobranca() {
        return codigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        this.codigoCobranca = codigoCobranca;
    }

    public String getCodigoRegiao() {
        return codigoRegiao;
    }

    public void setCodigoRegiao(String codigoRegiao) {
        this.codigoRegiao = codigoRegiao;
    }

    public String getPrioridadeVenda() {
        return prioridadeVenda;
    }

    public void setPrioridadeVenda(String prioridadeVenda) {
        this.prioridadeVenda = prioridadeVenda;
    }

    public String getEmPromocao() {
        return emPromocao;
    }

    public void setEmPromocao(String emPromocao) {
        this.emPromocao = emPromocao;
    }

    public String getComEstoque() {
        return comEstoque;
    }

    public void setComEstoque(String comEstoque) {
        this.comEstoque = comEstoque;
    }

    /**
     * Not instance state: reads the static Global.produtosPedido, so every FiltroProduto returns
     * the same list, and the list is neither copied by the copy constructor nor written to a
     * Parcel.
     */
    public List<PedidoItemBean> getProdutosPedido() {return Global.produtosPedido;}

    /**
     * Replaces the static list for every FiltroProduto at once, not only for this instance.
     */
    public void setProdutosPedido(List<PedidoItemBean> produtosPedido) {Global.produtosPedido = produtosPedido;}

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public int getUltimaPosicaoLista() {
        return ultimaPosicaoLista;
    }

    public void setUltimaPosicaoLista(int ultimaPosicaoLista) {
        this.ultimaPosicaoLista = ultimaPosicaoLista;
    }

    public String getCodigoProdutoPrincipal() {
        return codigoProdutoPrincipal;
    }

    public void setCodigoProdutoPrincipal(String codigoProdutoPrincipal) {
        this.codigoProdutoPrincipal = codigoProdutoPrincipal;
    }

    public String getUtilizaCodigoProdutoPrincipal() {
        return utilizaCodigoProdutoPrincipal;
    }

    public void setUtilizaCodigoProdutoPrincipal(String utilizaCodigoProdutoPrincipal) {
        this.utilizaCodigoProdutoPrincipal = utilizaCodigoProdutoPrincipal;
    }

    public String getCodigoRede() {
        return codigoRede;
    }

    public void setCodigoRede(String codigoRede) {
        this.codigoRede = codigoRede;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getCodigoAtividade() {
        return codigoAtividade;
    }

    public void setCodigoAtividade(String codigoAtividade) {
        this.codigoAtividade = codigoAtividade;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getTipoEntregaPedido() {
        return tipoEntregaPedido;
    }

    public void setTipoEntregaPedido(String tipoEntregaPedido) {
        this.tipoEntregaPedido = tipoEntregaPedido;
    }

    public String getCodigoSupervisor() {
        return codigoSupervisor;
    }

    public void setCodigoSupervisor(String codigoSupervisor) {
        this.codigoSupervisor = codigoSupervisor;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel; createFromParcel hands
     * the Parcel to the private constructor, which consumes the values in the order they were
     * written.
     */
    public static final Creator<FiltroProduto> CREATOR = new Creator<FiltroProduto>() {
        @Override
        public FiltroProduto createFromParcel(Parcel in) {
            return new FiltroProduto(in);
        }

        @Override
        public FiltroProduto[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new FiltroProduto[size];
        }
    };

    public String getCodigoPraca() {
        return codigoPraca;
    }

    public void setCodigoPraca(String codigoPraca) {
        this.codigoPraca = codigoPraca;
    }

    public String getExibePrecoMinimoMaximo() {
        return exibePrecoMinimoMaximo;
    }

    public void setExibePrecoMinimoMaximo(String exibePrecoMinimoMaximo) {
        this.exibePrecoMinimoMaximo = exibePrecoMinimoMaximo;
    }

    public String getExibePercentualMinimoMaximo() {
        return exibePercentualMinimoMaximo;
    }

    public void setExibePercentualMinimoMaximo(String exibePercentualMinimoMaximo) {
        this.exibePercentualMinimoMaximo = exibePercentualMinimoMaximo;
    }

    /**
     * Returns true when at least one catalog criterion is active. The six codes count when
     * non-empty. prioridadeVenda, emPromocao and precoEntre count when neither empty nor "N".
     * comEstoque counts the same way, but only if ConstantesParametros.EXIBE_PRODUTO_SEM_ESTOQUE
     * equals "S". Example: with only emPromocao = "S" the result is true, and after removerFiltro
     * every term is false. descricaoProduto, codigoProdutoPrincipal and the price bounds are not
     * checked. A null in any checked field throws NullPointerException.
     */
    public boolean hasFilter(){
        return !getCodigoDepartamento().isEmpty() || !getCodigoSecao().isEmpty() || !getCodigoCategoria().isEmpty()
                || !getCodigoSubCategoria().isEmpty() || !getCodigoMarca().isEmpty() || !getCodigoFornecedor().isEmpty()
                || (!getPrioridadeVenda().isEmpty() && !getPrioridadeVenda().equals("N"))
                || (!getEmPromocao().isEmpty() && !getEmPromocao().equals("N"))
                || (!getComEstoque().isEmpty() && !getComEstoque().equals("N") && ConstantesParametros.EXIBE_PRODUTO_SEM_ESTOQUE.equals("S"))
                || (!getPrecoEntre().isEmpty() && !getPrecoEntre().equals("N"));

    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one value per field in a fixed order that the private Parcel constructor mirrors
        // read for read; the String list goes through writeStringList, and each boolean is written
        // as one byte.
        dest.writeString(codigoDepartamento);
        dest.writeString(codigoSecao);
        dest.writeString(codigoCategoria);
        dest.writeString(codigoSubCategoria);
        dest.writeString(codigoMarca);
        dest.writeString(codigoFornecedor);
        dest.writeString(prioridadeVenda);
        dest.writeString(emPromocao);
        dest.writeString(comEstoque);
        dest.writeString(codigoProdutoPrincipal);
        dest.writeString(utilizaCodigoProdutoPrincipal);
        // Sits between String fields, so the reader must call readStringList at exactly this
        // point.
        dest.writeStringList(produtosComboPedido);
        dest.writeString(descricaoProduto);
        dest.writeInt(ultimaPosicaoLista);
        dest.writeString(codigoPlanoPagamento);
        dest.writeString(codigoCobranca);
        dest.writeByte((byte) (recarregaListaProduto ? 1 : 0));
        dest.writeString(unidadeSelecionada);
        dest.writeString(codigoCliente);
        dest.writeString(clienteTipoPessoa);
        dest.writeString(codigoRegiao);
        dest.writeString(uf);
        dest.writeString(codigoAtividade);
        dest.writeString(codigoRede);
        dest.writeString(codigoRCA);
        dest.writeString(tipoEntregaPedido);
        dest.writeString(codigoSupervisor);
        dest.writeString(tipoCargaProduto);
        dest.writeString(regiaoValidaTipoCargaProduto);
        dest.writeString(codigosFornecedoresRestricaoPlanoPagamento);
        dest.writeString(codigoPraca);
        dest.writeString(exibePrecoMinimoMaximo);
        dest.writeString(exibePercentualMinimoMaximo);
        dest.writeString(permiteExcluirItemBaixarQuantidadeItem);
        // writeDouble takes a primitive, so a null totalPedido, which setTotalPedido accepts,
        // makes this line throw NullPointerException; the same holds for the other Double and Long
        // fields written below.
        dest.writeDouble(totalPedido);
        dest.writeString(exibePrecoTabela);
        dest.writeString(clienteContribuinte);
        dest.writeString(consumidorFinal);
        dest.writeString(calculaST);
        dest.writeByte((byte) (estoqueVeiculo ? 1 : 0));
        dest.writeString(condicaoVendaPedido);
        dest.writeString(clienteValidarMultiploVenda);
        dest.writeString(clienteAceitaVendaFracao);
        dest.writeLong(periodoMixCliente);
        dest.writeString(embalagemSelecionada);
        dest.writeLong(ultimaAbaSelecionadaItem);
        dest.writeString(precoEntre);
        dest.writeDouble(precoInicial);
        dest.writeDouble(precoFinal);
        dest.writeLong(ultimaPaginaSelecionada);
        dest.writeByte((byte) (filtraSQLDescricao ? 1 : 0));
        dest.writeString(codigosDepartamentosRestricaoPlanoPagamento);
        dest.writeString(codigosSecoesRestricaoPlanoPagamento);
        dest.writeString(codigosCategoriasRestricaoPlanoPagamento);
        dest.writeString(codigosSubCategoriasRestricaoPlanoPagamento);
        dest.writeDouble(percentualDescontoAcrescimoCabecalho);
        dest.writeDouble(percFreteRegiao);
        dest.writeString(fonteST);
        dest.writeString(utilizaDesconto561);
    }

    /**
     * Clears the catalog codes, description text, list position and price range, after which
     * hasFilter returns false. Customer, payment, order and display settings,
     * codigoProdutoPrincipal, and the selected page and tab keep their values.
     */
    public void removerFiltro(){
        codigoDepartamento = "";
        codigoSecao = "";
        codigoCategoria = "";
        codigoSubCategoria = "";
        codigoMarca = "";
        codigoFornecedor = "";
        prioridadeVenda = "";
        emPromocao = "";
        // Cleared to "" rather than to the constructor's "S", so after this call stock no longer
        // counts toward hasFilter, even when ConstantesParametros.EXIBE_PRODUTO_SEM_ESTOQUE is
        // "S".
        comEstoque = "";
        descricaoProduto = "";
        ultimaPosicaoLista = 0;
        precoEntre = "";
        // Chained assignment: both bounds become 0.0, the same value the default constructor gives
        // them.
        precoFinal = precoInicial = 0.0;
    }

    public void setPermiteExcluirItemBaixarQuantidadeItem(String permiteExcluirItemBaixarQuantidadeItem) {
        this.permiteExcluirItemBaixarQuantidadeItem = permiteExcluirItemBaixarQuantidadeItem;
    }

    public String getPermiteExcluirItemBaixarQuantidadeItem() {
        return permiteExcluirItemBaixarQuantidadeItem;
    }

    public Double getTotalPedido() {
        return totalPedido;
    }

    public void setTotalPedido(Double totalPedido) {
        this.totalPedido = totalPedido;
    }

    public String getExibePrecoTabela() {
        return exibePrecoTabela;
    }

    public void setExibePrecoTabela(String exibePrecoTabela) {
        this.exibePrecoTabela = exibePrecoTabela;
    }

    public String getClienteContribuinte() {
        return clienteContribuinte;
    }

    public void setClienteContribuinte(String clienteContribuinte) {
        this.clienteContribuinte = clienteContribuinte;
    }

    public String getConsumidorFinal() {
        return consumidorFinal;
    }

    public void setConsumidorFinal(String consumidorFinal) {
        this.consumidorFinal = consumidorFinal;
    }

    public String getCalculaST() {
        return calculaST;
    }

    public void setCalculaST(String calculaST) {
        // Maps null to "N", while the default constructor starts the field at "", so an unset
        // value can read back as either of the two.
        this.calculaST = calculaST == null ? "N" : calculaST;
    }

    public boolean isEstoqueVeiculo() {
        return estoqueVeiculo;
    }

    /**
     * A primitive boolean, so unlike the String flags it cannot be null; it is parceled as one
     * byte.
     */
    public void setEstoqueVeiculo(boolean estoqueVeiculo) {
        this.estoqueVeiculo = estoqueVeiculo;
    }

    public String getCondicaoVendaPedido() {
        return condicaoVendaPedido;
    }

    public void setCondicaoVendaPedido(String condicaoVendaPedido) {
        this.condicaoVendaPedido = condicaoVendaPedido;
    }

    public String getClienteValidarMultiploVenda() {
        return clienteValidarMultiploVenda;
    }

    public void setClienteValidarMultiploVenda(String clienteValidarMultiploVenda) {
        this.clienteValidarMultiploVenda = clienteValidarMultiploVenda;
    }

    public String getClienteAceitaVendaFracao() {
        return clienteAceitaVendaFracao;
    }

    public void setClienteAceitaVendaFracao(String clienteAceitaVendaFracao) {
        this.clienteAceitaVendaFracao = clienteAceitaVendaFracao;
    }

    public Long getPeriodoMixCliente() {
        return periodoMixCliente;
    }

    /**
     * Accepts null, but writeToParcel unboxes this value with writeLong, so a null stored here
     * fails when the object is parceled.
     */
    public void setPeriodoMixCliente(Long periodoMixCliente) {
        this.periodoMixCliente = periodoMixCliente;
    }

    public String getEmbalagemSelecionada() {
        return embalagemSelecionada;
    }

    public void setEmbalagemSelecionada(String embalagemSelecionada) {
        this.embalagemSelecionada = embalagemSelecionada;
    }

    public Long getUltimaAbaSelecionadaItem() {
        return ultimaAbaSelecionadaItem;
    }

    public void setUltimaAbaSelecionadaItem(Long ultimaAbaSelecionadaItem) {
        this.ultimaAbaSelecionadaItem = ultimaAbaSelecionadaItem;
    }

    public String getPrecoEntre() {
        return precoEntre;
    }

    public void setPrecoEntre(String precoEntre) {
        this.precoEntre = precoEntre;
    }

    public Double getPrecoInicial() {
        return precoInicial;
    }

    public void setPrecoInicial(Double precoInicial) {
        this.precoInicial = precoInicial;
    }

    public Double getPrecoFinal() {
        return precoFinal;
    }

    public void setPrecoFinal(Double precoFinal) {
        this.precoFinal = precoFinal;
    }

    public String getCodigosDepartamentosRestricaoPlanoPagamento() {
        return codigosDepartamentosRestricaoPlanoPagamento;
    }

    public void setCodigosDepartamentosRestricaoPlanoPagamento(String codigosDepartamentosRestricaoPlanoPagamento) {
        this.codigosDepartamentosRestricaoPlanoPagamento = codigosDepartamentosRestricaoPlanoPagamento;
    }

    public String getCodigosSecoesRestricaoPlanoPagamento() {
        return codigosSecoesRestricaoPlanoPagamento;
    }

    public void setCodigosSecoesRestricaoPlanoPagamento(String codigosSecoesRestricaoPlanoPagamento) {
        this.codigosSecoesRestricaoPlanoPagamento = codigosSecoesRestricaoPlanoPagamento;
    }

    public String getCodigosCategoriasRestricaoPlanoPagamento() {
        return codigosCategoriasRestricaoPlanoPagamento;
    }

    public void setCodigosCategoriasRestricaoPlanoPagamento(String codigosCategoriasRestricaoPlanoPagamento) {
        this.codigosCategoriasRestricaoPlanoPagamento = codigosCategoriasRestricaoPlanoPagamento;
    }

    public String getCodigosSubCategoriasRestricaoPlanoPagamento() {
        return codigosSubCategoriasRestricaoPlanoPagamento;
    }

    public void setCodigosSubCategoriasRestricaoPlanoPagamento(String codigosSubCategoriasRestricaoPlanoPagamento) {
        this.codigosSubCategoriasRestricaoPlanoPagamento = codigosSubCategoriasRestricaoPlanoPagamento;
    }

    public Long getUltimaPaginaSelecionada() {
        return ultimaPaginaSelecionada;
    }

    /**
     * Same unboxing rule as the other Long fields: the value must be non-null by the time
     * writeToParcel runs.
     */
    public void setUltimaPaginaSelecionada(Long ultimaPaginaSelecionada) {
        this.ultimaPaginaSelecionada = ultimaPaginaSelecionada;
    }

    public boolean isFiltraSQLDescricao() {
        return filtraSQLDescricao;
    }

    /**
     * Defaults to false, is kept by removerFiltro, and is parceled as one byte right after
     * ultimaPaginaSelecionada.
     */
    public void setFiltraSQLDescricao(boolean filtraSQLDescricao) {
        this.filtraSQLDescricao = filtraSQLDescricao;
    }

    public void setPercentualDescontoAcrescimoCabecalho(Double percentualDescontoAcrescimoCabecalho) {
        this.percentualDescontoAcrescimoCabecalho = percentualDescontoAcrescimoCabecalho;
    }

    public Double getPercentualDescontoAcrescimoCabecalho() {
        return percentualDescontoAcrescimoCabecalho;
    }

    public Double getPercFreteRegiao() {
        return percFreteRegiao;
    }

    /**
     * Defaults to 0; a null value fails in writeToParcel, where writeDouble unboxes it.
     */
    public void setPercFreteRegiao(Double percFreteRegiao) {
        this.percFreteRegiao = percFreteRegiao;
    }

    public String getFonteST() {
        return fonteST;
    }

    public void setFonteST(String fonteST) {
        // Uses the same null-to-"N" mapping as setCalculaST, while the default value from the
        // constructor is still "".
        this.fonteST = fonteST == null ? "N" : fonteST;
    }

    public String getUtilizaDesconto561() {
        return utilizaDesconto561;
    }

    /**
     * Stores the argument as given, null included; unlike setCalculaST and setFonteST there is no
     * substitution, and a null passes through a Parcel round trip as null.
     */
    public void setUtilizaDesconto561(String utilizaDesconto561) {
        this.utilizaDesconto561 = utilizaDesconto561;
    }
}
