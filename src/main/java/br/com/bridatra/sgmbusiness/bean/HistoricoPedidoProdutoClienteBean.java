/*
 * Carries one product line from a customer's order history: order number, representative, dates,
 * product, packaging, sale unit, billed quantity and two prices. It also lets Android pass the
 * line between components as a Parcelable. writeToParcel writes the twelve fields in a fixed
 * order, and the private Parcel constructor, reached through CREATOR.createFromParcel, reads them
 * back in that same order. That write list and that read list must always change together. Every
 * field is a String or a boxed number written with writeSerializable, so null values come back as
 * null after the round trip.
 */
package br.com.bridatra.sgmbusiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoricoPedidoProdutoClienteBean implements Parcelable {

    /**
     * Every field uses a wrapper type, so any of them may be null. Getters return them as they
     * are, and unboxing a null Long or Double in the caller's arithmetic throws
     * NullPointerException.
     */
    private Long numeroPedido;
    private String codigoRCA;
    private String nomeRCA;
    private String dataHoraPedido;
    private String dataEntrega;
    private String codigoProduto;
    private String descricaoProduto;
    private String embalagem;
    private String unidadeVenda;
    private Double quantidadeFaturada;
    private Double precoVenda;
    private Double precoTabela;

    /**
     * Stores each argument unchanged, with no null or range checks. numeroPedido comes first and
     * the three Doubles come last, in the order quantidadeFaturada, precoVenda, precoTabela. That
     * order is easy to mix up because all three share a type.
     */
    public HistoricoPedidoProdutoClienteBean(Long numeroPedido, String codigoRCA, String nomeRCA, String dataHoraPedido, String dataEntrega, String codigoProduto, String descricaoProduto, String embalagem, String unidadeVenda, Double quantidadeFaturada, Double precoVenda, Double precoTabela) {
        this.numeroPedido = numeroPedido;
        this.codigoRCA = codigoRCA;
        this.nomeRCA = nomeRCA;
        this.dataHoraPedido = dataHoraPedido;
        this.dataEntrega = dataEntrega;
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.embalagem = embalagem;
        this.unidadeVenda = unidadeVenda;
        this.quantidadeFaturada = quantidadeFaturada;
        this.precoVenda = precoVenda;
        this.precoTabela = precoTabela;
    }

    public Long getNumeroPedido() {
        return numeroPedido;
    }

    public void setNumeroPedido(Long numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getNomeRCA() {
        return nomeRCA;
    }

    public void setNomeRCA(String nomeRCA) {
        this.nomeRCA = nomeRCA;
    }

    public String getDataHoraPedido() {
        return dataHoraPedido;
    }

    public void setDataHoraPedido(String dataHoraPedido) {
        this.dataHoraPedido = dataHoraPedido;
    }

    public String getDataEntrega() {
        return dataEntrega;
    }

    public void setDataEntrega(String dataEntrega) {
        this.dataEntrega = dataEntrega;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public String getDescricaoProduto() {
        return descricaoProduto;
    }

    public void setDescricaoProduto(String descricaoProduto) {
        this.descricaoProduto = descricaoProduto;
    }

    public String getEmbalagem() {
        return embalagem;
    }

    public void setEmbalagem(String embalagem) {
        this.embalagem = embalagem;
    }

    public String getUnidadeVenda() {
        return unidadeVenda;
    }

    public void setUnidadeVenda(String unidadeVenda) {
        this.unidadeVenda = unidadeVenda;
    }

    public Double getQuantidadeFaturada() {
        return quantidadeFaturada;
    }

    public void setQuantidadeFaturada(Double quantidadeFaturada) {
        this.quantidadeFaturada = quantidadeFaturada;
    }

    public Double getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(Double precoVenda) {
        this.precoVenda = precoVenda;
    }

    public Double getPrecoTabela() {
        return precoTabela;
    }

    public void setPrecoTabela(Double precoTabela) {
        this.precoTabela = precoTabela;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and each cast must match
     * the type written at that position. Reordering only one side would make a cast throw
     * ClassCastException, or, between two Strings or two Doubles, silently swap the values.
     */
    private HistoricoPedidoProdutoClienteBean(Parcel parcel) {
        this.numeroPedido = (Long)parcel.readSerializable();
        this.codigoRCA = (String)parcel.readSerializable();
        this.nomeRCA = (String)parcel.readSerializable();
        this.dataHoraPedido = (String)parcel.readSerializable();
        this.dataEntrega = (String)parcel.readSerializable();
        this.codigoProduto = (String)parcel.readSerializable();
        this.descricaoProduto = (String)parcel.readSerializable();
        this.embalagem = (String)parcel.readSerializable();
        this.unidadeVenda = (String)parcel.readSerializable();
        this.quantidadeFaturada = (Double)parcel.readSerializable();
        this.precoVenda = (Double)parcel.readSerializable();
        this.precoTabela = (Double)parcel.readSerializable();
    }

    /**
     * The Parcelable contract needs this public static CREATOR field, which Android looks up to
     * rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<HistoricoPedidoProdutoClienteBean> CREATOR = new Parcelable.Creator<HistoricoPedidoProdutoClienteBean>() {

        @Override
        public HistoricoPedidoProdutoClienteBean createFromParcel(Parcel parcel) {
            return new HistoricoPedidoProdutoClienteBean(parcel);
        }

        @Override
        public HistoricoPedidoProdutoClienteBean[] newArray(int i) {
            // Returns an array of i null slots, as the Creator contract expects. The entries are
            // filled in by whoever asked for the array.
            return new HistoricoPedidoProdutoClienteBean[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes defines the layout that the Parcel constructor reads back. The
        // flags argument i is not used.
        parcel.writeSerializable(this.numeroPedido);
        parcel.writeSerializable(this.codigoRCA);
        parcel.writeSerializable(this.nomeRCA);
        parcel.writeSerializable(this.dataHoraPedido);
        parcel.writeSerializable(this.dataEntrega);
        parcel.writeSerializable(this.codigoProduto);
        parcel.writeSerializable(this.descricaoProduto);
        parcel.writeSerializable(this.embalagem);
        parcel.writeSerializable(this.unidadeVenda);
        parcel.writeSerializable(this.quantidadeFaturada);
        parcel.writeSerializable(this.precoVenda);
        parcel.writeSerializable(this.precoTabela);
    }

    @Override
    public int describeContents() {
        // 0 says the parcelled data carries no special objects such as file descriptors.
        return 0;
    }
}
