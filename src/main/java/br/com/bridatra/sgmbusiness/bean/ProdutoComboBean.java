/*
 * Represents a product that belongs to a combo. It extends ProdutoBean with a combo code and its
 * own selected quantity, and implements Parcelable so it can be passed between Android components.
 * The public constructor forwards the given product fields to the superclass and fixed defaults
 * for the rest. writeToParcel and the private Parcel constructor must keep exactly the same order
 * and types, because a Parcel is read back sequentially.
 */
package br.com.bridatra.sgmbusiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.util.Global;

public class ProdutoComboBean extends ProdutoBean implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild objects from a Parcel. createFromParcel delegates to
     * the private constructor, and newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<ProdutoComboBean> CREATOR = new Parcelable.Creator<ProdutoComboBean>() {
        @Override
        public ProdutoComboBean createFromParcel(Parcel in) {
            return new ProdutoComboBean(in);
        }

        @Override
        public ProdutoComboBean[] newArray(int size) {
            return new ProdutoComboBean[size];
        }
    };
    private String codigoCombo;
    private Double quantidadeSelecionada;

    public ProdutoComboBean(String codigo, String descricao, String embalagem, Double estoque, Double precoTabela,
                            Double comissao, String unidadeVenda, String promocoes,
                            Double percentualDescontoMaximo, Double margem, String dataCadastro,String codigoBarras,
                            String codigoPrincipal, String codigoCombo, Double quantidadeSelecionada, String codigoFornecedor, String nomeFornecedor) {
        // precoTabela is passed to two consecutive superclass parameters.
        // Global.UNIDADE_SELECIONADA is read at the moment of construction, so a later change to
        // it does not update beans that already exist.
        super(codigo, descricao, embalagem, estoque, precoTabela, precoTabela, comissao, unidadeVenda,
                promocoes, percentualDescontoMaximo, margem, dataCadastro, codigoBarras, codigoPrincipal, "", 0.0D, "", 0.0D, 0.0D, codigoFornecedor, nomeFornecedor, "", null, "",
                0.0D, 0.0D, 0.0D, 0.0D, 0.0D, "", "", 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, "", 0.0D, 0L, "N", 0.0D, 0.0D, 0.0D,
                "", "N", "", 0.0D, 0.0D, 0.0D, "", "", 0.0D, "", "", 0.0D, "", "", "", 0.0D, "N", "N",
                Global.UNIDADE_SELECIONADA, "N", "", "N", "N");
        this.codigoCombo = codigoCombo;
        this.quantidadeSelecionada = quantidadeSelecionada;
    }

    public String getCodigoCombo() {
        return this.codigoCombo;
    }

    public void setCodigoCombo(String codigoCombo) {
        this.codigoCombo = codigoCombo;
    }

    /**
     * Overrides the superclass accessor so that it returns this class's own quantidadeSelecionada
     * field.
     */
    @Override
    public Double getQuantidadeSelecionada3306() {
        return this.quantidadeSelecionada;
    }

    @Override
    public void setQuantidadeSelecionada3306(Double quantidadeSelecionada) {
        this.quantidadeSelecionada = quantidadeSelecionada;
    }

    /**
     * Reads values in the same sequence writeToParcel writes them: thirteen inherited values, then
     * codigoCombo, then quantidadeSelecionada. Inserting or reordering a read without the matching
     * write would shift every later value into the wrong setter.
     */
    private ProdutoComboBean(Parcel in) {
        setCodigo(in.readString());
        setDescricao(in.readString());
        setEmbalagem(in.readString());
        setEstoque(in.readDouble());
        // The price is restored through setPreco, which matches the getPreco() call used when
        // writing.
        setPreco(in.readDouble());
        setComissao(in.readDouble());
        setUnidadeVenda(in.readString());
        setPromocoes(in.readString());
        setPercentualDescontoMaximo(in.readDouble());
        setMargem(in.readDouble());
        setDataCadastro(in.readString());
        setCodigoBarras(in.readString());
        setCodigoPrincipal(in.readString());
        this.codigoCombo = in.readString();
        this.quantidadeSelecionada = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCodigo());
        dest.writeString(getDescricao());
        dest.writeString(getEmbalagem());
        dest.writeDouble(getEstoque());
        dest.writeDouble(getPreco());
        dest.writeDouble(getComissao());
        dest.writeString(getUnidadeVenda());
        dest.writeString(getPromocoes());
        dest.writeDouble(getPercentualDescontoMaximo());
        dest.writeDouble(getMargem());
        dest.writeString(getDataCadastro());
        dest.writeString(getCodigoBarras());
        dest.writeString(getCodigoPrincipal());
        dest.writeString(this.codigoCombo);
        // writeDouble takes a primitive double, so a null quantidadeSelecionada throws
        // NullPointerException when it is unboxed here.
        dest.writeDouble(this.quantidadeSelecionada);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
