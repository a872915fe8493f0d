/*
 * Carries one order-item detail (order ids, RCA code, opening timestamp text, product code, item
 * number, lot, serial and quantity) and can travel between Android components as a Parcelable.
 * writeToParcel writes the ten fields in a fixed order, the private Parcel constructor reads them
 * back in that same order, and CREATOR is the entry point the platform uses to rebuild instances.
 * Unlike the neighbouring records, getId returns the stored id.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class PedidoItemDetalhe  implements GenericClass, Parcelable {

    private Long id;
    private Long pedidoId;
    private Long codigoPedidoRCA;
    private Long codigoRCA;
    private String dataHoraAbertura;
    private String codigoProduto;
    private Long item;
    private String numLote;
    private String numSerie;
    private Double quantidade;

    /**
     * Leaves all fields null; writeToParcel still works on such an object because each write call
     * it makes accepts null.
     */
    public PedidoItemDetalhe() {

    }

    public PedidoItemDetalhe(Long id) {
        this.id = id;
    }

    public PedidoItemDetalhe(Long id, Long pedidoId, Long codigoPedidoRCA, Long codigoRCA, String dataHoraAbertura, String codigoProduto, Long item, String numLote, String numSerie, Double quantidade) {
        this.id = id;
        this.pedidoId = pedidoId;
        this.codigoPedidoRCA = codigoPedidoRCA;
        this.codigoRCA = codigoRCA;
        this.dataHoraAbertura = dataHoraAbertura;
        this.codigoProduto = codigoProduto;
        this.item = item;
        this.numLote = numLote;
        this.numSerie = numSerie;
        this.quantidade = quantidade;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPedidoId() {
        return pedidoId;
    }

    public void setPedidoId(Long pedidoId) {
        this.pedidoId = pedidoId;
    }

    public Long getCodigoPedidoRCA() {
        return codigoPedidoRCA;
    }

    public void setCodigoPedidoRCA(Long codigoPedidoRCA) {
        this.codigoPedidoRCA = codigoPedidoRCA;
    }

    public Long getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(Long codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public String getDataHoraAbertura() {
        return dataHoraAbertura;
    }

    public void setDataHoraAbertura(String dataHoraAbertura) {
        this.dataHoraAbertura = dataHoraAbertura;
    }

    public String getCodigoProduto() {
        return codigoProduto;
    }

    public void setCodigoProduto(String codigoProduto) {
        this.codigoProduto = codigoProduto;
    }

    public Long getItem() {
        return item;
    }

    public void setItem(Long item) {
        this.item = item;
    }

    public String getNumLote() {
        return numLote;
    }

    public void setNumLote(String numLote) {
        this.numLote = numLote;
    }

    public String getNumSerie() {
        return numSerie;
    }

    public void setNumSerie(String numSerie) {
        this.numSerie = numSerie;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double quantidade) {
        this.quantidade = quantidade;
    }

    /**
     * Zero tells the platform the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Boxed numbers go through writeValue, which tags each value with its type and accepts null,
     * while Strings go through writeString, which also accepts null. Any change to this sequence
     * must be mirrored in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(pedidoId);
        dest.writeValue(codigoPedidoRCA);
        dest.writeValue(codigoRCA);
        dest.writeString(dataHoraAbertura);
        dest.writeString(codigoProduto);
        dest.writeValue(item);
        dest.writeString(numLote);
        dest.writeString(numSerie);
        dest.writeValue(quantidade);
    }

    /**
     * Reads fields in exactly the write order; moving one read, such as taking dataHoraAbertura
     * before codigoRCA, would shift every following field onto the wrong parcel entry.
     */
    private PedidoItemDetalhe(Parcel in) {
        // Passing Long's class loader lets readValue resolve the boxed type; a null written
        // earlier comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.pedidoId = (Long) in.readValue(Long.class.getClassLoader());
        this.codigoPedidoRCA = (Long) in.readValue(Long.class.getClassLoader());
        this.codigoRCA = (Long) in.readValue(Long.class.getClassLoader());
        this.dataHoraAbertura = in.readString();
        this.codigoProduto = in.readString();
        this.item = (Long) in.readValue(Long.class.getClassLoader());
        this.numLote = in.readString();
        this.numSerie = in.readString();
        this.quantidade = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the private constructor, and newArray
     * only allocates an empty array of the requested size for the platform to fill.
     */
    public static final Parcelable.Creator<PedidoItemDetalhe> CREATOR = new Parcelable.Creator<PedidoItemDetalhe>() {
        @Override
        public PedidoItemDetalhe createFromParcel(Parcel source) {
            return new PedidoItemDetalhe(source);
        }

        @Override
        public PedidoItemDetalhe[] newArray(int size) {
            return new PedidoItemDetalhe[size];
        }
    };
}
