/*
 * Carries one product's stock figure for one unit and lets Android pass it between components as a
 * Parcelable. The public constructor and setters fill the five fields. writeToParcel flattens them
 * in a fixed order, and CREATOR rebuilds a bean through the private Parcel constructor, which must
 * read the fields back in exactly that order.
 */
package br.com.bridatra.sgmbusiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProdutoEstoqueBean implements Parcelable {

    private String codigo;
    private String descricao;
    private String codigoUnidade;
    private String razaoSocialUnidade;
    private Double estoque;


    public ProdutoEstoqueBean(String codigo, String descricao, String codigoUnidade, String razaoSocialUnidade, Double estoque) {
        this.codigo = codigo;
        this.descricao = descricao;
        this.codigoUnidade = codigoUnidade;
        this.razaoSocialUnidade = razaoSocialUnidade;
        this.estoque = estoque;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getRazaoSocialUnidade() {
        return razaoSocialUnidade;
    }

    public void setRazaoSocialUnidade(String razaoSocialUnidade) {
        this.razaoSocialUnidade = razaoSocialUnidade;
    }

    public Double getEstoque() {
        return estoque;
    }

    public void setEstoque(Double estoque) {
        this.estoque = estoque;
    }



    /**
     * Reads the four strings and then the double in the same order writeToParcel wrote them.
     * Reordering either side without the other would put values into the wrong fields.
     */
    private ProdutoEstoqueBean(Parcel in) {
        codigo = in.readString();
        descricao = in.readString();
        codigoUnidade = in.readString();
        razaoSocialUnidade = in.readString();
        estoque = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field to rebuild beans, and arrays of beans, from a
     * Parcel.
     */
    public static final Creator<ProdutoEstoqueBean> CREATOR = new Creator<ProdutoEstoqueBean>() {
        @Override
        public ProdutoEstoqueBean createFromParcel(Parcel in) {
            return new ProdutoEstoqueBean(in);
        }

        @Override
        public ProdutoEstoqueBean[] newArray(int size) {
            return new ProdutoEstoqueBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(codigo);
        parcel.writeString(descricao);
        parcel.writeString(codigoUnidade);
        parcel.writeString(razaoSocialUnidade);
        // estoque is unboxed here, so it must be non-null when the bean is written. After a round
        // trip it always comes back non-null, because readDouble returns a primitive.
        parcel.writeDouble(estoque);
    }
}
