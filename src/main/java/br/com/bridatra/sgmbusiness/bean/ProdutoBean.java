/*
 * Holds one product's catalog, pricing, tax, discount and stock data in a mutable Android
 * Parcelable. Instances come from a long constructor that takes every field, a seven-argument
 * constructor, a no-argument constructor, or a Parcel. The Parcel constructor and writeToParcel
 * must move the same fields in the same order and with the same types. A few methods derive values
 * from the fields: splitting a '#'-separated last-order string, deciding whether discounts or
 * surcharges are allowed by combining product flags with global ConstantesParametros settings,
 * parsing an order-quantity history with min, max and average markers, and building a local .webp
 * media path.
 */
package br.com.bridatra.sgmbusiness.bean;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.HashUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * String flags in this class are tested against the literal "S", and against "S" or "N" for the
 * global parameters. Any other value, including null, counts as not set.
 */
public class ProdutoBean implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel and to size arrays of them.
     * createFromParcel delegates to the private Parcel constructor, which therefore holds the read
     * order.
     */
    public static final Parcelable.Creator<ProdutoBean> CREATOR = new Parcelable.Creator<ProdutoBean>() {

        @Override
        public ProdutoBean createFromParcel(Parcel in) {
            return new ProdutoBean(in);
        }

        @Override
        public ProdutoBean[] newArray(int size) {
            return new ProdutoBean[size];
        }
    };
    private String codigo;
    private String descricao;
    private String embalagem;
    /**
     * Numeric fields are boxed and stay null when built by the short or the no-argument
     * constructor. After a Parcel round trip they are never null, because writeToParcel writes
     * null as zero.
     */
    private Double estoque;
    private Double preco;
    private Double comissao;
    private String unidadeVenda;
    private String promocoes;
    private Double percentualDescontoMaximo;
    private Double margem;
    private String dataCadastro;
    private String codigoBarras;
    private String codigoPrincipal;
    private String embalagemCompra;
    private String informacoesTecnicas;
    private String tipoCarga;
    private Double quantidadeSelecionada3306;
    private String codigoDesconto3306;
    private Double percentualDesconto3306;
    /**
     * A non-empty code with a percentage above zero, together with prioritariaGeralDesconto561
     * equal to "S", lets permiteAplicarDescontoAcrescimo allow changes even when a promotional
     * price exists.
     */
    private String codigoDesconto561;
    private Double percentualDesconto561;
    private String aplicaDesconto561;
    private Double quantidadeInicio561;
    private Double quantidadeFim561;
    private String midia;
    /**
     * dataUltimaCompra, quantidadeUltimaCompra and precoUltimaCompra first receive constructor
     * arguments. splitUltimoHistoricoPedido then overwrites them when ultimoHistoricoPedido has
     * exactly three '#'-separated parts.
     */
    private String dataUltimaCompra;
    private Double quantidadeUltimaCompra;
    private Double precoUltimaCompra;
    private Double qtEmbalagemVenda;
    private Double multiploVenda;
    private Double qtEmbalagemCompra;
    /**
     * A value above zero is what temPrecoPromocional treats as a promotional price. Null, zero or
     * a negative value means none.
     */
    private Double precoPromocional357;
    private String prioritariaGeralDesconto561;
    private String tipoEstoqueProduto;
    private Double precoVendaAtacadoV;
    private Double precoVendaAtacadoA;
    private Double precoVendaGeral;
    private Double qtdMinimaPrecoAtacado;
    private Double precoOriginal;
    private Double percentualMaximoAcrescimoOverprice;
    private Double peso;
    /**
     * Raw history text that getHistoricoQuantidadePedidasList parses on each call. Entries are
     * separated by '#', and each entry has three '|'-separated fields read as a long, a text and a
     * double.
     */
    private String historicoQuantidadePedidas;
    private Double valorST;
    /**
     * The only Long field. It is written with writeLong and read with readLong, so null becomes 0L
     * after unparcelling.
     */
    private Long numeroCarregamentoEstoqueVeiculo;
    private String aceitaVendaFracao;
    private Double mediaCompra;
    private Double ultimoPreco;
    private Double participacao;
    private String codigoAuxiliarEmbalagem;
    /**
     * Compared with "S" without trimming in permiteAplicarDescontoAcrescimo. There, together with
     * two global parameters, it can block discounts and surcharges.
     */
    private String precoOfertaEmbalagem;
    private String dataValidadeCampanhaShelf;
    private String codigoCampanhaShelf;
    private String tipoEstoque;
    private Double aliqICMS1Fonte;
    private Double aliqICMS2Fonte;
    private Double ivaFonte;
    private String alteraPTabela;
    private String codigoFornecedor;
    private Double percentualAcrescimoPF;
    private String aplicaAcrescPJIsenta;
    private String calculaIPI;
    private Double percentualIPIVenda;
    private String mostrarPVendaSemIPI;
    private String referencia;
    private String marca;
    private Double precoFixo;
    /**
     * Trimmed and compared with "S" by isPrecoFixo and by the first check of
     * permiteAplicarDescontoAcrescimo. " S " therefore counts as a fixed price.
     */
    private String usaPrecoFixo;
    private String usaUnidadeMaster;
    private String codigoUnidadeProduto;
    private String controlaNumSerie;

    /**
     * Copies each argument into its field. The parameter order differs from the field order, and
     * several parameters feed fields with other names: codPrincipal, codigodesconto561,
     * aplicadesconto561, quantidadeInicial561, quantidadeFinal561, prioritariaGeral561 and
     * precoPromocional. Callers must therefore match positions carefully.
     */
    public ProdutoBean(String codigo, String descricao, String embalagem, Double estoque, Double preco, final Double precoOriginal, Double comissao, String unidadeVenda, String promocoes, Double percentualDescontoMaximo, Double margem, String dataCadastro, String codigoBarras, String codPrincipal,
                       String codigodesconto561, Double percentualDesconto561, String aplicadesconto561,
                       Double quantidadeInicial561, Double quantidadeFinal561, String embalagemCompra, String informacoesTecnicas, String tipoCarga, String midia, String dataUltimaCompra, Double precoUltimaCompra,
                       Double qtEmbalagemVenda, Double multiploVenda, Double qtEmbalagemCompra, Double precoPromocional, String prioritariaGeral561, String tipoEstoqueProduto,
                       Double precoVendaAtacadoV, Double precoVendaAtacadoA, Double precoVendaGeral, Double qtdMinimaPrecoAtacado, Double percentualMaximoAcrescimoOverprice, Double peso,
                       Double quantidadeUltimaCompra, String historicoQuantidadePedidas, Double valorST, Long numeroCarregamentoEstoqueVeiculo, String aceitaVendaFracao,
                       Double mediaCompra, Double ultimoPreco, Double participacao, String codigoAuxiliarEmbalagem, String precoOfertaEmbalagem, String tipoEstoque,
                       Double aliqICMS1Fonte, Double aliqICMS2Fonte, Double ivaFonte, String alteraPTabela, String codigoFornecedor, Double percentualAcrescimoPF, String aplicaAcrescPJIsenta, String calculaIPI,
                       Double percentualIPIVenda, String mostrarPVendaSemIPI, String referencia, String marca, Double precoFixo, String usaPrecoFixo, String usaUnidadeMaster, String codigoUnidadeProduto, String controlaNumSerie, String ultimoHistoricoPedido, String temRestricaoVenda, String controlaLote) {

        this.codigo = codigo;
        this.descricao = descricao;
        this.embalagem = embalagem;
        this.estoque = estoque;
        this.preco = preco;
        this.comissao = comissao;
        this.unidadeVenda = unidadeVenda;
        this.promocoes = promocoes;
        this.percentualDescontoMaximo = percentualDescontoMaximo;
        this.margem = margem;
        this.dataCadastro = dataCadastro;
        this.codigoBarras = codigoBarras;
        this.codigoPrincipal = codPrincipal;
        this.embalagemCompra = embalagemCompra;
        this.informacoesTecnicas = informacoesTecnicas;
        this.tipoCarga = tipoCarga;
        // The three 3306 fields have no parameters here, so they start at 0, an empty string and
        // 0. Only the seven-argument constructor, a Parcel or the setters give them other values.
        this.quantidadeSelecionada3306 = 0D;
        this.codigoDesconto3306 = "";
        this.percentualDesconto3306 = 0D;
        this.codigoDesconto561 = codigodesconto561;
        this.percentualDesconto561 = percentualDesconto561;
        this.aplicaDesconto561 = aplicadesconto561;
        this.quantidadeInicio561 = quantidadeInicial561;
        this.quantidadeFim561 = quantidadeFinal561;
        this.prioritariaGeralDesconto561 = prioritariaGeral561;
        this.midia = midia;
        this.dataUltimaCompra = dataUltimaCompra;
        this.quantidadeUltimaCompra = quantidadeUltimaCompra;
        this.precoUltimaCompra = precoUltimaCompra;
        this.qtEmbalagemVenda = qtEmbalagemVenda;
        this.multiploVenda = multiploVenda;
        this.qtEmbalagemCompra = qtEmbalagemCompra;
        this.precoPromocional357 = precoPromocional;
        this.tipoEstoqueProduto = tipoEstoqueProduto;
        this.precoVendaAtacadoV = precoVendaAtacadoV;
        this.precoVendaAtacadoA = precoVendaAtacadoA;
        this.precoVendaGeral = precoVendaGeral;
        this.qtdMinimaPrecoAtacado = qtdMinimaPrecoAtacado;
        this.precoOriginal = precoOriginal;
        this.percentualMaximoAcrescimoOverprice = percentualMaximoAcrescimoOverprice;
        this.peso = peso;
        this.historicoQuantidadePedidas = historicoQuantidadePedidas;
        this.valorST = valorST;
        this.numeroCarregamentoEstoqueVeiculo = numeroCarregamentoEstoqueVeiculo;
        this.aceitaVendaFracao = aceitaVendaFracao;
        this.mediaCompra = mediaCompra;
        this.ultimoPreco = ultimoPreco;
        this.participacao = participacao;
        this.codigoAuxiliarEmbalagem = codigoAuxiliarEmbalagem;
        this.precoOfertaEmbalagem = precoOfertaEmbalagem;
        // Both campaign fields start null here and are filled only through their setters or from a
        // Parcel.
        this.dataValidadeCampanhaShelf = null;
        this.codigoCampanhaShelf = null;
        this.tipoEstoque = tipoEstoque;
        this.aliqICMS1Fonte = aliqICMS1Fonte;
        this.aliqICMS2Fonte = aliqICMS2Fonte;
        this.ivaFonte = ivaFonte;
        this.alteraPTabela = alteraPTabela;
        this.codigoFornecedor = codigoFornecedor;
        this.percentualAcrescimoPF = percentualAcrescimoPF;
        this.aplicaAcrescPJIsenta = aplicaAcrescPJIsenta;
        this.calculaIPI = calculaIPI;
        this.percentualIPIVenda = percentualIPIVenda;
        this.mostrarPVendaSemIPI = mostrarPVendaSemIPI;
        this.referencia = referencia;
        this.marca = marca;
        this.precoFixo = precoFixo;
        this.usaPrecoFixo = usaPrecoFixo;
        this.usaUnidadeMaster = usaUnidadeMaster;
        this.codigoUnidadeProduto = codigoUnidadeProduto;
        this.controlaNumSerie = controlaNumSerie;
        // The assignment must come before splitUltimoHistoricoPedido runs. That call in turn must
        // come after dataUltimaCompra, quantidadeUltimaCompra and precoUltimaCompra are assigned
        // above, or the raw arguments would overwrite the parsed values.
        this.ultimoHistoricoPedido = ultimoHistoricoPedido;
        splitUltimoHistoricoPedido();
        this.temRestricaoVenda = temRestricaoVenda;
        this.controlaLote = controlaLote;
    }

    /**
     * Parses ultimoHistoricoPedido into its first part, quantity and price, and overwrites the
     * three last-purchase fields. Null, blank, or anything that does not split into exactly three
     * parts leaves them untouched. Example: "X# 5 #12.5" gives dataUltimaCompra "X", quantity 5.0
     * and price 12.5.
     */
    private void splitUltimoHistoricoPedido() {
        if (ultimoHistoricoPedido == null || ultimoHistoricoPedido.trim().isEmpty())
            return;
        // String.split drops trailing empty parts, so "X#5#" yields only two parts and the method
        // returns without changes. "X##3" keeps its empty middle part and yields three.
        String[] ultimoHistorico = this.ultimoHistoricoPedido.split("#");
        if (ultimoHistorico.length != 3)
            return;
        dataUltimaCompra = ultimoHistorico[0].trim();
        // Each number is parsed in its own try block, so a bad quantity does not stop the price
        // from being read. "X#abc#3" gives quantity 0.0 and price 3.0.
        try {
            quantidadeUltimaCompra = Double.parseDouble(ultimoHistorico[1].trim());
        } catch (Exception e) {
            quantidadeUltimaCompra = 0d;
        }
        try {
            precoUltimaCompra = Double.parseDouble(ultimoHistorico[2].trim());
        } catch (Exception e) {
            precoUltimaCompra = 0d;
        }
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public Double getEstoque() {
        return estoque;
    }

    public void setEstoque(Double estoque) {
        this.estoque = estoque;
    }

    public Double getPreco() {
        return preco;
    }

    public void setPreco(Double preco) {
        this.preco = preco;
    }

    public Double getComissao() {
        return comissao;
    }

    public void setComissao(Double comissao) {
        this.comissao = comissao;
    }

    public String getUnidadeVenda() {
        return unidadeVenda;
    }

    public void setUnidadeVenda(String unidadeVenda) {
        this.unidadeVenda = unidadeVenda;
    }

    public String getPromocoes() {
        return promocoes;
    }

    public void setPromocoes(String promocoes) {
        this.promocoes = promocoes;
    }

    public Double getPercentualDescontoMaximo() {
        return percentualDescontoMaximo;
    }

    public void setPercentualDescontoMaximo(Double percentualDescontoMaximo) {
        this.percentualDescontoMaximo = percentualDescontoMaximo;
    }

    public Double getMargem() {
        return margem;
    }

    public void setMargem(Double margem) {
        this.margem = margem;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(String dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getCodigoBarras() {
        return codigoBarras;
    }

    public void setCodigoBarras(String codigoBarras) {
        this.codigoBarras = codigoBarras;
    }

    public String getCodigoPrincipal() {
        return codigoPrincipal;
    }

    public void setCodigoPrincipal(String codigoPrincipal) {
        this.codigoPrincipal = codigoPrincipal;
    }

    public Double getQuantidadeSelecionada3306() {
        return quantidadeSelecionada3306;
    }

    public void setQuantidadeSelecionada3306(Double quantidadeSelecionada3306) {
        this.quantidadeSelecionada3306 = quantidadeSelecionada3306;
    }

    public String getCodigoDesconto3306() {
        return codigoDesconto3306;
    }

    public void setCodigoDesconto3306(String codigoDesconto3306) {
        this.codigoDesconto3306 = codigoDesconto3306;
    }

    public Double getPercentualDesconto3306() {
        return percentualDesconto3306;
    }

    public void setPercentualDesconto3306(Double percentualDesconto3306) {
        this.percentualDesconto3306 = percentualDesconto3306;
    }

    public String getCodigoDesconto561() {
        return codigoDesconto561;
    }

    public void setCodigoDesconto561(String codigoDesconto561) {
        this.codigoDesconto561 = codigoDesconto561;
    }

    public Double getPercentualDesconto561() {
        return percentualDesconto561;
    }

    public void setPercentualDesconto561(Double percentualDesconto561) {
        this.percentualDesconto561 = percentualDesconto561;
    }

    public String getAplicaDesconto561() {
        return aplicaDesconto561;
    }

    public void setAplicaDesconto561(String aplicaDesconto561) {
        this.aplicaDesconto561 = aplicaDesconto561;
    }

    public Double getQuantidadeInicio561() {
        return quantidadeInicio561;
    }

    public void setQuantidadeInicio561(Double quantidadeInicio561) {
        this.quantidadeInicio561 = quantidadeInicio561;
    }

    public Double getQuantidadeFim561() {
        return quantidadeFim561;
    }

    public void setQuantidadeFim561(Double quantidadeFim561) {
        this.quantidadeFim561 = quantidadeFim561;
    }

    public String getEmbalagemCompra() {
        return embalagemCompra;
    }

    public void setEmbalagemCompra(String embalagemCompra) {
        this.embalagemCompra = embalagemCompra;
    }

    public String getInformacoesTecnicas() {
        return informacoesTecnicas;
    }

    public void setInformacoesTecnicas(String informacoesTecnicas) {
        this.informacoesTecnicas = informacoesTecnicas;
    }

    public String getTipoCarga() {
        return tipoCarga;
    }

    public void setTipoCarga(String tipoCarga) {
        this.tipoCarga = tipoCarga;
    }

    public String getMidia() {
        return midia;
    }

    public void setMidia(String midia) {
        this.midia = midia;
    }

    public String getDataUltimaCompra() {
        return dataUltimaCompra;
    }

    public void setDataUltimaCompra(String dataUltimaCompra) {
        this.dataUltimaCompra = dataUltimaCompra;
    }

    public Double getQuantidadeUltimaCompra() {
        return quantidadeUltimaCompra;
    }

    public void setQuantidadeUltimaCompra(Double quantidadeUltimaCompra) {
        this.quantidadeUltimaCompra = quantidadeUltimaCompra;
    }

    public Double getPrecoUltimaCompra() {
        return precoUltimaCompra;
    }

    public void setPrecoUltimaCompra(Double precoUltimaCompra) {
        this.precoUltimaCompra = precoUltimaCompra;
    }

    public Double getQtEmbalagemVenda() {
        return qtEmbalagemVenda;
    }

    public void setQtEmbalagemVenda(Double qtEmbalagemVenda) {
        this.qtEmbalagemVenda = qtEmbalagemVenda;
    }

    /**
     * Needs a non-null item, since it reads the item's unit package quantity before delegating to
     * the Double overload.
     */
    public Double getMultiploVenda(PedidoItem item) {
        return getMultiploVenda(item.getQuantidadeUnitariaEmbalagem());
    }

    /**
     * Returns the stored multiploVenda field. The result is the same for any argument, including
     * null, and matches the no-argument getMultiploVenda.
     */
    public Double getMultiploVenda(Double quantidadeUnitariaEmbalagem) {
        return multiploVenda;
    }

    public void setMultiploVenda(Double multiploVenda) {
        this.multiploVenda = multiploVenda;
    }

    public Double getQtEmbalagemCompra() {
        return qtEmbalagemCompra;
    }

    public void setQtEmbalagemCompra(Double qtEmbalagemCompra) {
        this.qtEmbalagemCompra = qtEmbalagemCompra;
    }

    public Double getPrecoPromocional357() {
        return precoPromocional357;
    }

    /**
     * Sets precoPromocional357, the field temPrecoPromocional checks. Setting it to zero or null
     * turns off the promotional-price rule in permiteAplicarDescontoAcrescimo.
     */
    public void setPrecoPromocional357(Double precoPromocional) {
        this.precoPromocional357 = precoPromocional;
    }

    public String getPrioritariaGeralDesconto561() {
        return prioritariaGeralDesconto561;
    }

    public void setPrioritariaGeralDesconto561(String prioritariaGeralDesconto561) {
        this.prioritariaGeralDesconto561 = prioritariaGeralDesconto561;
    }


    public String getTipoEstoqueProduto() {
        return tipoEstoqueProduto;
    }

    public void setTipoEstoqueProduto(String tipoEstoqueProduto) {
        this.tipoEstoqueProduto = tipoEstoqueProduto;
    }

    public Double getPeso() {
        return peso;
    }

    public void setPeso(Double peso) {
        this.peso = peso;
    }

    public Double getValorST() {
        return valorST;
    }

    public void setValorST(Double valorST) {
        this.valorST = valorST;
    }

    /**
     * Doubles and the Long arrive as primitives and are boxed, so none of them is null here, even
     * if it was null before writing. splitUltimoHistoricoPedido is not called: the last-purchase
     * fields are restored directly from the values that were already split before writing.
     */
    private ProdutoBean(Parcel in) {
//> ATENÇÃO: A ORDEM DA LEITURA DEVE CORRESPONDER A MESMA DA GRAVAÇÃO
        this.codigo = in.readString();
        this.descricao = in.readString();
        this.embalagem = in.readString();
        this.estoque = in.readDouble();
        this.preco = in.readDouble();
        this.comissao = in.readDouble();
        this.unidadeVenda = in.readString();
        this.promocoes = in.readString();
        this.percentualDescontoMaximo = in.readDouble();
        this.margem = in.readDouble();
        this.dataCadastro = in.readString();
        this.codigoBarras = in.readString();
        this.codigoPrincipal = in.readString();
        this.embalagemCompra = in.readString();
        this.informacoesTecnicas = in.readString();
        this.tipoCarga = in.readString();
        this.quantidadeSelecionada3306 = in.readDouble();
        this.codigoDesconto3306 = in.readString();
        this.percentualDesconto3306 = in.readDouble();
        this.codigoDesconto561 = in.readString();
        this.percentualDesconto561 = in.readDouble();
        this.aplicaDesconto561 = in.readString();
        this.quantidadeInicio561 = in.readDouble();
        this.quantidadeFim561 = in.readDouble();
        this.midia = in.readString();
        this.dataUltimaCompra = in.readString();
        this.quantidadeUltimaCompra = in.readDouble();
        this.precoUltimaCompra = in.readDouble();
        this.qtEmbalagemVenda = in.readDouble();
        this.multiploVenda = in.readDouble();
        this.qtEmbalagemCompra = in.readDouble();
        this.precoPromocional357 = in.readDouble();
        this.prioritariaGeralDesconto561 = in.readString();
        this.tipoEstoqueProduto = in.readString();
        this.precoVendaAtacadoV = in.readDouble();
        this.precoVendaAtacadoA = in.readDouble();
        this.precoVendaGeral = in.readDouble();
        this.qtdMinimaPrecoAtacado = in.readDouble();
        this.precoOriginal = in.readDouble();
        this.percentualMaximoAcrescimoOverprice = in.readDouble();
        this.peso = in.readDouble();
        historicoQuantidadePedidas = in.readString();
        valorST = in.readDouble();
        this.numeroCarregamentoEstoqueVeiculo = in.readLong();
        this.aceitaVendaFracao = in.readString();
        mediaCompra = in.readDouble();
        ultimoPreco = in.readDouble();
        participacao = in.readDouble();
        codigoAuxiliarEmbalagem = in.readString();
        precoOfertaEmbalagem = in.readString();
        dataValidadeCampanhaShelf = in.readString();
        codigoCampanhaShelf = in.readString();
        tipoEstoque = in.readString();
        aliqICMS1Fonte = in.readDouble();
        aliqICMS2Fonte = in.readDouble();
        ivaFonte = in.readDouble();
        alteraPTabela = in.readString();
        codigoFornecedor = in.readString();
        percentualAcrescimoPF = in.readDouble();
        aplicaAcrescPJIsenta = in.readString();
        calculaIPI = in.readString();
        percentualIPIVenda = in.readDouble();
        mostrarPVendaSemIPI = in.readString();
        referencia = in.readString();
        marca = in.readString();
        precoFixo = in.readDouble();
        usaPrecoFixo = in.readString();
        usaUnidadeMaster = in.readString();
        codigoUnidadeProduto = in.readString();
        controlaNumSerie = in.readString();
        ultimoHistoricoPedido = in.readString();
        temRestricaoVenda = in.readString();
        controlaLote = in.readString();
    }

//> MÉTODOS AUXILIARES DE TRATAMENTO DO PARCELABLE

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and numbers, with no file descriptors.
        return 0;
    }

    /**
     * Writes every field in the fixed order the Parcel constructor reads them. writeDouble and
     * writeLong take primitives, and unboxing null would throw, so each null Double is written as
     * 0D and the null Long as 0L. Strings go through writeString, which keeps null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
//> ATENÇÃO: A ORDEM DA GRAVAÇÃO DEVE CORRESPONDER A MESMA DA LEITURA
        out.writeString(this.codigo);
        out.writeString(this.descricao);
        out.writeString(this.embalagem);
        // For example, a product with estoque null comes back with estoque 0.0, so after
        // parcelling a reader cannot tell missing stock from zero stock.
        out.writeDouble(this.estoque == null ? 0D : this.estoque);
        out.writeDouble(this.preco == null ? 0D : this.preco);
        out.writeDouble(this.comissao == null ? 0D : this.comissao);
        out.writeString(this.unidadeVenda);
        out.writeString(this.promocoes);
        out.writeDouble(this.percentualDescontoMaximo == null ? 0D : this.percentualDescontoMaximo);
        out.writeDouble(this.margem == null ? 0D : this.margem);
        out.writeString(this.dataCadastro);
        out.writeString(this.codigoBarras);
        out.writeString(this.codigoPrincipal);
        out.writeString(this.embalagemCompra);
        out.writeString(this.informacoesTecnicas);
        out.writeString(this.tipoCarga);
        out.writeDouble(this.quantidadeSelecionada3306 == null ? 0D : this.quantidadeSelecionada3306);
        out.writeString(this.codigoDesconto3306);
        out.writeDouble(this.percentualDesconto3306 == null ? 0D : this.percentualDesconto3306);
        out.writeString(this.codigoDesconto561);
        out.writeDouble(this.percentualDesconto561 == null ? 0D : this.percentualDesconto561);
        out.writeString(this.aplicaDesconto561);
        out.writeDouble(this.quantidadeInicio561 == null ? 0D : this.quantidadeInicio561);
        out.writeDouble(this.quantidadeFim561 == null ? 0D : this.quantidadeFim561);
        out.writeString(this.midia);
        out.writeString(this.dataUltimaCompra);
        out.writeDouble(this.quantidadeUltimaCompra == null ? 0D : this.quantidadeUltimaCompra);
        out.writeDouble(this.precoUltimaCompra == null ? 0D : this.precoUltimaCompra);
        out.writeDouble(this.qtEmbalagemVenda == null ? 0D : this.qtEmbalagemVenda);
        out.writeDouble(this.multiploVenda == null ? 0D : this.multiploVenda);
        out.writeDouble(this.qtEmbalagemCompra == null ? 0D : this.qtEmbalagemCompra);
        out.writeDouble(this.precoPromocional357 == null ? 0D : this.precoPromocional357);
        out.writeString(this.prioritariaGeralDesconto561);
        out.writeString(this.tipoEstoqueProduto);
        out.writeDouble(this.precoVendaAtacadoV == null ? 0D : this.precoVendaAtacadoV);
        out.writeDouble(this.precoVendaAtacadoA == null ? 0D : this.precoVendaAtacadoA);
        out.writeDouble(this.precoVendaGeral == null ? 0D : this.precoVendaGeral);
        out.writeDouble(this.qtdMinimaPrecoAtacado == null ? 0D : this.qtdMinimaPrecoAtacado);
        out.writeDouble(this.precoOriginal == null ? 0D : this.precoOriginal);
        out.writeDouble(this.percentualMaximoAcrescimoOverprice == null ? 0D : this.percentualMaximoAcrescimoOverprice);
        out.writeDouble(this.peso == null ? 0D : this.peso);
        out.writeString(this.historicoQuantidadePedidas);
        out.writeDouble(valorST == null ? 0D : valorST);
        // The single long in the stream. It pairs with readLong at the same position in the Parcel
        // constructor.
        out.writeLong(numeroCarregamentoEstoqueVeiculo == null ? 0L : numeroCarregamentoEstoqueVeiculo);
        out.writeString(this.aceitaVendaFracao);
        out.writeDouble(mediaCompra == null ? 0D : mediaCompra);
        out.writeDouble(ultimoPreco == null ? 0D : ultimoPreco);
        out.writeDouble(participacao == null ? 0D : participacao);
        out.writeString(codigoAuxiliarEmbalagem);
        out.writeString(precoOfertaEmbalagem);
        out.writeString(dataValidadeCampanhaShelf);
        out.writeString(codigoCampanhaShelf);
        out.writeString(tipoEstoque);
        out.writeDouble(aliqICMS1Fonte == null ? 0D : aliqICMS1Fonte);
        out.writeDouble(aliqICMS2Fonte == null ? 0D : aliqICMS2Fonte);
        out.writeDouble(ivaFonte == null ? 0D : ivaFonte);
        out.writeString(alteraPTabela);
        out.writeString(this.codigoFornecedor);
        out.writeDouble(percentualAcrescimoPF == null ? 0D : percentualAcrescimoPF);
        out.writeString(aplicaAcrescPJIsenta);
        out.writeString(calculaIPI);
        out.writeDouble(this.percentualIPIVenda == null ? 0D : this.percentualIPIVenda);
        out.writeString(this.mostrarPVendaSemIPI);
        out.writeString(referencia);
        out.writeString(marca);
        out.writeDouble(precoFixo == null ? 0D : precoFixo);
        out.writeString(usaPrecoFixo);
        out.writeString(this.usaUnidadeMaster);
        out.writeString(this.codigoUnidadeProduto);
        out.writeString(this.controlaNumSerie);
        // The raw ultimoHistoricoPedido text is written alongside the already-split last-purchase
        // fields, so the reader restores both without parsing again.
        out.writeString(this.ultimoHistoricoPedido);
        out.writeString(this.temRestricaoVenda);
        out.writeString(this.controlaLote);
    }

    /**
     * Decides whether a discount or surcharge may be applied to this product by checking rules in
     * order: fixed price, package offer price under global parameters, the order's sale condition,
     * a prioritized 561 discount, and finally the promotional price. The first rule that matches
     * decides the result. filtroProduto may be null, which skips the sale-condition check.
     */
    public boolean permiteAplicarDescontoAcrescimo(FiltroProduto filtroProduto) {
        // A fixed-price product never allows changes, and this check comes ahead of any discount
        // priority.
        if (usaPrecoFixo != null && usaPrecoFixo.trim().equals("S")) {
            return false;
        }

        // Blocks changes for a package offer price only when price-by-package is "S" and changing
        // offer prices is "N". precoOfertaEmbalagem must equal "S" exactly, since it is not
        // trimmed.
        if (ConstantesParametros.FIL_PRECOPOREMBALAGEM.equals("S") && this.precoOfertaEmbalagem != null && this.precoOfertaEmbalagem.equals("S") && ConstantesParametros.PERMITE_ALTERAR_PRECO_OFERTA.equals("N"))
            return false;

        // An order whose sale condition code is exactly "10" never allows discounts or surcharges
        // for this product.
        if(filtroProduto != null && filtroProduto.getCondicaoVendaPedido() != null && filtroProduto.getCondicaoVendaPedido().equals("10")) {
            return false;
        }

        // Computed before the 561 checks but used only after them. A prioritized 561 discount
        // therefore overrides the promotional-price restriction.
        boolean temPrecoPromocional_361 = temPrecoPromocional();

        if(this.codigoDesconto561 != null && !this.codigoDesconto561.equals("") && this.percentualDesconto561 != null && this.percentualDesconto561 > 0d) {
            if( this.aplicaDesconto561 != null && this.aplicaDesconto561.equals("S")) {
                //desc nativo
            }
        }

        // True only when the 561 code is non-empty, its percentage is above zero and
        // prioritariaGeralDesconto561 is "S". Code "A" with 5.0 and "S" returns true here. The
        // same values with percentage 0 fall through to the promotional-price check.
        boolean descPrioritarioGeral = (this.codigoDesconto561 != null && !this.codigoDesconto561.equals("") && this.percentualDesconto561 != null && this.percentualDesconto561 > 0d) && (this.prioritariaGeralDesconto561 != null && this.prioritariaGeralDesconto561.equals("S"));
        if(descPrioritarioGeral)
            return true;

        // With a promotional price above zero, changes are allowed only if at least one global
        // parameter, accept surcharge on fixed price or accept discount on fixed price, is "S".
        if(temPrecoPromocional_361 && !(ConstantesParametros.CON_ACEITAACRESCIMOPRECOFIXO.equals("S") || ConstantesParametros.CON_ACEITADESCPRECOFIXO.equals("S")))
            return false;

        // Reached when no rule blocked, for example a product with no fixed price, no package
        // offer restriction and no promotional price.
        return true;
    }

    public Double getPrecoVendaAtacadoV() {
        return precoVendaAtacadoV;
    }

    public void setPrecoVendaAtacadoV(Double precoVendaAtacadoV) {
        this.precoVendaAtacadoV = precoVendaAtacadoV;
    }

    public Double getPrecoVendaAtacadoA() {
        return precoVendaAtacadoA;
    }

    public void setPrecoVendaAtacadoA(Double precoVendaAtacadoA) {
        this.precoVendaAtacadoA = precoVendaAtacadoA;
    }

    public Double getPrecoVendaGeral() {
        return precoVendaGeral;
    }

    public void setPrecoVendaGeral(Double precoVendaGeral) {
        this.precoVendaGeral = precoVendaGeral;
    }

    public Double getQtdMinimaPrecoAtacado() {
        return qtdMinimaPrecoAtacado;
    }

    public void setQtdMinimaPrecoAtacado(Double qtdMinimaPrecoAtacado) {
        this.qtdMinimaPrecoAtacado = qtdMinimaPrecoAtacado;
    }

    public Double getPrecoOriginal() {
        return precoOriginal;
    }

    public void setPrecoOriginal(Double precoOriginal) {
        this.precoOriginal = precoOriginal;
    }

    public Double getPercentualMaximoAcrescimoOverprice() {
        return percentualMaximoAcrescimoOverprice;
    }

    public void setPercentualMaximoAcrescimoOverprice(Double percentualMaximoAcrescimoOverprice) {
        this.percentualMaximoAcrescimoOverprice = percentualMaximoAcrescimoOverprice;
    }

    public String getHistoricoQuantidadePedidas() {
        return historicoQuantidadePedidas;
    }

    public void setHistoricoQuantidadePedidas(String historicoQuantidadePedidas) {
        this.historicoQuantidadePedidas = historicoQuantidadePedidas;
    }

    public Long getNumeroCarregamentoEstoqueVeiculo() {
        return numeroCarregamentoEstoqueVeiculo;
    }

    public void setNumeroCarregamentoEstoqueVeiculo(Long numeroCarregamentoEstoqueVeiculo) {
        this.numeroCarregamentoEstoqueVeiculo = numeroCarregamentoEstoqueVeiculo;
    }

    public String getAceitaVendaFracao() {
        return aceitaVendaFracao;
    }

    public void setAceitaVendaFracao(String aceitaVendaFracao) {
        this.aceitaVendaFracao = aceitaVendaFracao;
    }

    public Double getMultiploVenda() {
        return multiploVenda;
    }

    /**
     * Parses historicoQuantidadePedidas into beans, flags the first minimum and first maximum
     * quantity, and appends an average row with id 6 and label "Média". Null or empty text, and a
     * total quantity of zero or less, both give an empty list. Example: "1|a|4#2|b|10#3|c|4" flags
     * min 4 on the first entry and max 10 on the second, then adds an average row of 6.0, four
     * beans in all.
     */
    public List<HistoricoQuantidadePedidaBean> getHistoricoQuantidadePedidasList() {
        List<HistoricoQuantidadePedidaBean> listHistorico = new ArrayList<>();

        if (historicoQuantidadePedidas == null || historicoQuantidadePedidas.isEmpty())
            return listHistorico;

        String[] entradas = this.historicoQuantidadePedidas.split("#");

        for (String entrada : entradas) {
            // The pipe is escaped because split takes a regular expression. An entry with fewer
            // than three fields, or a non-numeric first or third field, throws, and nothing here
            // catches it.
            String[] campos = entrada.split("\\|");
            // Fields map by position to the bean's constructor: the first as a long, the second as
            // text, and the third as the quantity double.
            listHistorico.add(new HistoricoQuantidadePedidaBean(Long.parseLong(campos[0]), campos[1], Double.parseDouble(campos[2])));
        }

        // Min, max and average are taken over all parsed entries before the sum check. They
        // therefore run even when the list will be discarded.
        Double min = Stream.of(listHistorico).mapToDouble(value -> value.getQuantidade()).min().getAsDouble();
        Double max = Stream.of(listHistorico).mapToDouble(value -> value.getQuantidade()).max().getAsDouble();
        Double media = Stream.of(listHistorico).mapToDouble(value -> value.getQuantidade()).average().getAsDouble();

        double soma = Stream.of(listHistorico).mapToDouble(value -> value.getQuantidade()).sum();
        // Returns a new empty list instead of the parsed one, so a history whose quantities add up
        // to zero or less shows nothing.
        if (soma <= 0)
            return new ArrayList<>();

        // Only the first entry equal to the minimum and the first equal to the maximum get
        // flagged. A single entry, or a list whose quantities are all equal, gets both flags on
        // the same bean.
        boolean menorJaMarcado = false;
        boolean maiorJaMarcado = false;
        for (HistoricoQuantidadePedidaBean historico : listHistorico) {
            // Stops scanning once both flags are set. Later entries with the same min or max value
            // stay unflagged.
            if (maiorJaMarcado && menorJaMarcado)
                break;
            // Exact Double equality works here because min and max were taken from these same
            // quantity values.
            if (!menorJaMarcado && historico.getQuantidade().equals(min)) {
                historico.setMenor(true);
                menorJaMarcado = true;
            }
            if (!maiorJaMarcado && historico.getQuantidade().equals(max)) {
                historico.setMaior(true);
                maiorJaMarcado = true;
            }

        }

        // The average row is added after the marking loop, so it is never flagged as minimum or
        // maximum, and it is always last.
        HistoricoQuantidadePedidaBean linhaMedia = new HistoricoQuantidadePedidaBean(6L, "Média", media);
        linhaMedia.setMedia(true);
        listHistorico.add(linhaMedia);
        return listHistorico;
    }

    public Double getMediaCompra() {
        return mediaCompra;
    }

    public void setMediaCompra(Double mediaCompra) {
        this.mediaCompra = mediaCompra;
    }

    public Double getUltimoPreco() {
        return ultimoPreco;
    }

    public void setUltimoPreco(Double ultimoPreco) {
        this.ultimoPreco = ultimoPreco;
    }

    public Double getParticipacao() {
        return participacao;
    }

    public void setParticipacao(Double participacao) {
        this.participacao = participacao;
    }

    public String getCodigoAuxiliarEmbalagem() {
        return codigoAuxiliarEmbalagem;
    }

    public void setCodigoAuxiliarEmbalagem(String codigoAuxiliarEmbalagem) {
        this.codigoAuxiliarEmbalagem = codigoAuxiliarEmbalagem;
    }

    public String getPrecoOfertaEmbalagem() {
        return precoOfertaEmbalagem;
    }

    public void setPrecoOfertaEmbalagem(String precoOfertaEmbalagem) {
        this.precoOfertaEmbalagem = precoOfertaEmbalagem;
    }

    public void setDataValidadeCampanhaShelf(String dataValidadeCampanhaShelf) {
        this.dataValidadeCampanhaShelf = dataValidadeCampanhaShelf;
    }

    public String getDataValidadeCampanhaShelf() {
        return dataValidadeCampanhaShelf;
    }

    public void setCodigoCampanhaShelf(String codigoCampanhaShelf) {
        this.codigoCampanhaShelf = codigoCampanhaShelf;
    }

    public String getCodigoCampanhaShelf() {
        return codigoCampanhaShelf;
    }

    public String getTipoEstoque() {
        return tipoEstoque;
    }

    public void setTipoEstoque(String tipoEstoque) {
        this.tipoEstoque = tipoEstoque;
    }

    public Double getAliqICMS1Fonte() {
        return aliqICMS1Fonte;
    }

    public void setAliqICMS1Fonte(Double aliqICMS1Fonte) {
        this.aliqICMS1Fonte = aliqICMS1Fonte;
    }

    public Double getAliqICMS2Fonte() {
        return aliqICMS2Fonte;
    }

    public void setAliqICMS2Fonte(Double aliqICMS2Fonte) {
        this.aliqICMS2Fonte = aliqICMS2Fonte;
    }

    public Double getIvaFonte() {
        return ivaFonte;
    }

    public void setIvaFonte(Double ivaFonte) {
        this.ivaFonte = ivaFonte;
    }

    public String getAlteraPTabela() {
        return alteraPTabela;
    }

    public void setAlteraPTabela(String alteraPTabela) {
        this.alteraPTabela = alteraPTabela;
    }

    public String getCodigoFornecedor() {
        return codigoFornecedor;
    }

    public void setCodigoFornecedor(String codigoFornecedor) {
        this.codigoFornecedor = codigoFornecedor;
    }

    public Double getPercentualAcrescimoPF() {
        return this.percentualAcrescimoPF;
    }

    public void setPercentualAcrescimoPF(Double percentualAcrescimoPF) {
        this.percentualAcrescimoPF = percentualAcrescimoPF;
    }

    /**
     * Used by permiteAplicarDescontoAcrescimo. Only a strictly positive precoPromocional357
     * counts.
     */
    public boolean temPrecoPromocional() {
        return this.precoPromocional357 != null && precoPromocional357 > 0;
    }

    public String getAplicaAcrescPJIsenta() {
        return aplicaAcrescPJIsenta;
    }

    public void setAplicaAcrescPJIsenta(String aplicaAcrescPJIsenta) {
        this.aplicaAcrescPJIsenta = aplicaAcrescPJIsenta;
    }

    public String getCalculaIPI() {
        return calculaIPI;
    }

    public void setCalculaIPI(String calculaIPI) {
        this.calculaIPI = calculaIPI;
    }

    public Double getPercentualIPIVenda() {
        return this.percentualIPIVenda;
    }

    public void setPercentualIPIVenda(Double percentualIPIVenda) {
        this.percentualIPIVenda = percentualIPIVenda;
    }

    public String getMostrarPVendaSemIPI() {
        return mostrarPVendaSemIPI;
    }

    public void setMostrarPVendaSemIPI(String mostrarPVendaSemIPI) {
        this.mostrarPVendaSemIPI = mostrarPVendaSemIPI;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public Double getPrecoFixo() {
        return this.precoFixo;
    }

    public void setPrecoFixo(Double precoFixo) {
        this.precoFixo = precoFixo;
    }

    public String getUsaPrecoFixo() {
        return this.usaPrecoFixo;
    }

    public void setUsaPrecoFixo(String usaPrecoFixo) {
        this.usaPrecoFixo = usaPrecoFixo;
    }

    public String getUsaUnidadeMaster() {
        return this.usaUnidadeMaster;
    }

    public void setUsaUnidadeMaster(String usaUnidadeMaster) {
        this.usaUnidadeMaster = usaUnidadeMaster;
    }

    public String getCodigoUnidadeProduto() {
        return this.codigoUnidadeProduto;
    }

    public void setCodigoUnidadeProduto(String codigoUnidadeProduto) {
        this.codigoUnidadeProduto = codigoUnidadeProduto;
    }

    public String getControlaNumSerie() {
        return this.controlaNumSerie;
    }

    public void setControlaNumSerie(String controlaNumSerie) {
        this.controlaNumSerie = controlaNumSerie;
    }

    /**
     * Same test as the first rule of permiteAplicarDescontoAcrescimo: "S" after trimming. Null or
     * anything else gives false.
     */
    public boolean isPrecoFixo() {
        return usaPrecoFixo != null && usaPrecoFixo.trim().equals("S");
    }

    /**
     * These three fields are set by the full constructor, the Parcel constructor and their
     * setters, like the others. setUltimoHistoricoPedido stores the text without running
     * splitUltimoHistoricoPedido again, so the last-purchase fields keep their previous values.
     */
    private String ultimoHistoricoPedido;
    private String temRestricaoVenda;
    private String controlaLote;

    public String getUltimoHistoricoPedido() {
        return ultimoHistoricoPedido;
    }

    public void setUltimoHistoricoPedido(String ultimoHistoricoPedido) {
        this.ultimoHistoricoPedido = ultimoHistoricoPedido;
    }

    public String getTemRestricaoVenda() {
        return temRestricaoVenda;
    }

    public void setTemRestricaoVenda(String temRestricaoVenda) {
        this.temRestricaoVenda = temRestricaoVenda;
    }

    /**
     * Builds the local path of the product's media file in sgm_business/midia under external
     * storage, or returns null when midia is null or blank. With UTILIZA_MIDIA_PRODUTO_HASH equal
     * to "S", the file name is a hash of the relative path. Otherwise the name comes from midia
     * with its image extension swapped for .webp.
     */
    public String getMidiaCompleta() {
        if (getMidia() == null || getMidia().trim().length() <= 0)
            return null;

        if (ConstantesParametros.UTILIZA_MIDIA_PRODUTO_HASH != null && ConstantesParametros.UTILIZA_MIDIA_PRODUTO_HASH.equals("S")) {

            // Strips the base-directory prefix and turns backslashes into forward slashes before
            // hashing. Paths stored with either separator then give the same name, which gets a
            // .webp suffix.
            String nomeArquivo = HashUtils.generateSHA1(getMidia().replace(ConstantesParametros.DIRETORIO_BASE_MIDIA_PRODUTO_HASH, "").replace("\\", "/")) + ".webp";
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/midia/" + nomeArquivo;
        }

        // Lower-cases the whole value with Locale.ROOT before swapping extensions, so "Foto.JPG"
        // becomes "foto.webp". String.replace changes every occurrence, not only a trailing
        // extension, and any folders inside midia stay in the path.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/sgm_business/midia/" + getMidia().toLowerCase(Locale.ROOT).replace(".jpg", ".webp").replace(".jpeg", ".webp").replace(".png", ".webp");
    }

    /**
     * Fills only seven fields and leaves every other field null. cod goes to codigoPrincipal,
     * codigo3306 goes to codigoDesconto3306, and preco is the fifth argument.
     * ultimoHistoricoPedido stays null, so no splitting happens.
     */
    public ProdutoBean(String codigo, String cod, String codigo3306, Double quantidadeSelecionada3306, Double preco, Double percentualDesconto3306, String codigoAuxiliarEmbalagem) {
        this.codigo = codigo;
        this.codigoPrincipal = cod;
        this.quantidadeSelecionada3306 = quantidadeSelecionada3306;
        this.codigoDesconto3306 = codigo3306;
        this.percentualDesconto3306 = percentualDesconto3306;
        this.preco = preco;
        this.codigoAuxiliarEmbalagem = codigoAuxiliarEmbalagem;
    }

    public String getControlaLote() {
        return controlaLote;
    }

    public void setControlaLote(String controlaLote) {
        this.controlaLote = controlaLote;
    }

    /**
     * Leaves every field null, including the 3306 fields that the full constructor sets to zero or
     * empty. Getters return null until setters run.
     */
    public ProdutoBean() { }
}
