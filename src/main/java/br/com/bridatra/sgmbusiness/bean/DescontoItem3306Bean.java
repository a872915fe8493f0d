/*
 * Describes one discounted product line, with product, packaging, discount percentage and types,
 * stock and price, plus two values filled in later: a validity marker and a suggested quantity.
 * The public constructor takes the ten source values and seeds the other two. As a Parcelable,
 * writeToParcel and the private Parcel constructor, reached through CREATOR, move all twelve
 * fields in one fixed sequence.
 */
package br.com.bridatra.sgmbusiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DescontoItem3306Bean  implements Parcelable {

    /**
     * valido starts as an empty String and quantidadeSugerida as 0.0, so a freshly built item can
     * be parceled without those two being null; the ten arguments are stored unchecked.
     */
    public DescontoItem3306Bean(String codigo, Long sequencia, String codigoProduto, String descricaoProduto, Double percentualDesconto, String tipoProduto, String tipoDesconto, String codigoEmbalagemProduto, Double estoque, Double preco) {
        this.codigo = codigo;
        this.sequencia = sequencia;
        this.codigoProduto = codigoProduto;
        this.descricaoProduto = descricaoProduto;
        this.percentualDesconto = percentualDesconto;
        this.tipoProduto = tipoProduto;
        this.tipoDesconto = tipoDesconto;
        this.codigoEmbalagemProduto = codigoEmbalagemProduto;
        this.estoque = estoque;
        this.preco = preco;
        this.valido = "";
        this.quantidadeSugerida = 0.0;
    }

    private String codigo;
    private Long sequencia;
    private String codigoProduto;
    private String descricaoProduto;
    private Double percentualDesconto;
    private String tipoProduto;
    private String tipoDesconto;
    private String codigoEmbalagemProduto;
    private Double estoque;
    private Double preco;
    /**
     * Set only by the constructor default and setValido; this class gives the text no meaning of
     * its own.
     */
    private String valido;
    /**
     * Stays 0.0 until setQuantidadeSugerida is called, so an item parceled straight after
     * construction arrives on the other side with 0.0.
     */
    private Double quantidadeSugerida;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Long getSequencia() {
        return sequencia;
    }

    public void setSequencia(Long sequencia) {
        this.sequencia = sequencia;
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

    public Double getPercentualDesconto() {
        return percentualDesconto;
    }

    public void setPercentualDesconto(Double percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

    public String getTipoProduto() {
        return tipoProduto;
    }

    public void setTipoProduto(String tipoProduto) {
        this.tipoProduto = tipoProduto;
    }

    public String getTipoDesconto() {
        return tipoDesconto;
    }

    public void setTipoDesconto(String tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    public String getCodigoEmbalagemProduto() {
        return codigoEmbalagemProduto;
    }

    public void setCodigoEmbalagemProduto(String codigoEmbalagemProduto) {
        this.codigoEmbalagemProduto = codigoEmbalagemProduto;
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

    public String getValido() {
        return valido;
    }

    public void setValido(String valido) {
        this.valido = valido;
    }

    public Double getQuantidadeSugerida() {
        return quantidadeSugerida;
    }

    public void setQuantidadeSugerida(Double quantidadeSugerida) {
        this.quantidadeSugerida = quantidadeSugerida;
    }

    /**
     * Android rebuilds instances through this public static field: createFromParcel delegates to
     * the private Parcel constructor, and newArray only allocates an array.
     */
    public static final Creator<DescontoItem3306Bean> CREATOR = new Creator<DescontoItem3306Bean>() {
        @Override
        public DescontoItem3306Bean createFromParcel(Parcel in) {
            return new DescontoItem3306Bean(in);
        }

        @Override
        public DescontoItem3306Bean[] newArray(int size) {
            return new DescontoItem3306Bean[size];
        }
    };

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the twelve fields in exactly the order writeToParcel writes them, with valido and
     * quantidadeSugerida last. A field appended to the end of both methods keeps the earlier ones
     * aligned, while any mismatch shifts every later value.
     */
    private DescontoItem3306Bean (Parcel in) {

        this.codigo         = in.readString();
        this.sequencia      = in.readLong();
        this.codigoProduto  = in.readString();
        this.descricaoProduto = in.readString();
        this.percentualDesconto = in.readDouble();
        this.tipoProduto = in.readString();
        this.tipoDesconto = in.readString();
        this.codigoEmbalagemProduto = in.readString();
        this.estoque = in.readDouble();
        this.preco = in.readDouble();
        this.valido = in.readString();
        this.quantidadeSugerida = in.readDouble();
    }

    /**
     * Precondition: sequencia, percentualDesconto, estoque, preco and quantidadeSugerida must be
     * non-null, since writeLong and writeDouble take primitives and unbox them. The setters accept
     * null, so setting one of these to null makes this method throw NullPointerException. The
     * flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.codigo);
        parcel.writeLong(this.sequencia);
        parcel.writeString(this.codigoProduto);
        parcel.writeString(this.descricaoProduto);
        parcel.writeDouble(this.percentualDesconto);
        parcel.writeString(this.tipoProduto);
        parcel.writeString(this.tipoDesconto);
        parcel.writeString(this.codigoEmbalagemProduto);
        parcel.writeDouble(this.estoque);
        parcel.writeDouble(this.preco);
        parcel.writeString(this.valido);
        parcel.writeDouble(this.quantidadeSugerida);
    }
}
