/*
 * Carries one customer's receivable totals, amounts and counts in three pairs, and lets Android
 * pass it between components as a Parcelable. writeToParcel flattens the ten fields in a fixed
 * sequence, and the private Parcel constructor, reached through CREATOR, reads them back in that
 * same sequence.
 */
package br.com.bridatra.sgmbusiness.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClienteTituloBean  implements Parcelable {

    /**
     * Leaves every field null, so the numeric ones must be set before the object is parceled.
     */
    public ClienteTituloBean(){}

    /**
     * Stores each argument as given; totalGeral and quantidadeGeral are not computed from the
     * other two pairs.
     */
    public ClienteTituloBean(Long codigo, String razaoSocial, String fantasia, String CNPJ, Double totalAVencer, Long quantidadeAVencer, Double totalVencido, Long quantidadeVencido, Double totalGeral, Long quantidadeGeral) {
        this.codigo = codigo;
        this.razaoSocial = razaoSocial;
        this.fantasia = fantasia;
        this.CNPJ = CNPJ;
        this.totalAVencer = totalAVencer;
        this.quantidadeAVencer = quantidadeAVencer;
        this.totalVencido = totalVencido;
        this.quantidadeVencido = quantidadeVencido;
        this.totalGeral = totalGeral;
        this.quantidadeGeral = quantidadeGeral;
    }

    private String razaoSocial;
    private String fantasia;
    private Long codigo;
    private String CNPJ;
    /**
     * Each amount is a Double paired with a Long count, and the pairs run AVencer, Vencido, Geral;
     * boxed types allow null, which the parcel writes below do not accept.
     */
    private Double totalAVencer;
    private Long quantidadeAVencer;
    private Double totalVencido;
    private Long quantidadeVencido;
    private Double totalGeral;
    private Long quantidadeGeral;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String razaoSocial) {
        this.razaoSocial = razaoSocial;
    }

    public String getFantasia() {
        return fantasia;
    }

    public void setFantasia(String fantasia) {
        this.fantasia = fantasia;
    }

    public String getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public Double getTotalAVencer() {
        return totalAVencer;
    }

    public void setTotalAVencer(Double totalAVencer) {
        this.totalAVencer = totalAVencer;
    }

    public Long getQuantidadeAVencer() {
        return quantidadeAVencer;
    }

    public void setQuantidadeAVencer(Long quantidadeAVencer) {
        this.quantidadeAVencer = quantidadeAVencer;
    }

    public Double getTotalVencido() {
        return totalVencido;
    }

    public void setTotalVencido(Double totalVencido) {
        this.totalVencido = totalVencido;
    }

    public Long getQuantidadeVencido() {
        return quantidadeVencido;
    }

    public void setQuantidadeVencido(Long quantidadeVencido) {
        this.quantidadeVencido = quantidadeVencido;
    }

    public Double getTotalGeral() {
        return totalGeral;
    }

    public void setTotalGeral(Double totalGeral) {
        this.totalGeral = totalGeral;
    }

    public Long getQuantidadeGeral() {
        return quantidadeGeral;
    }

    public void setQuantidadeGeral(Long quantidadeGeral) {
        this.quantidadeGeral = quantidadeGeral;
    }

    /**
     * Android reads this public static field to rebuild instances: createFromParcel delegates to
     * the private Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<ClienteTituloBean> CREATOR = new Creator<ClienteTituloBean>() {
        @Override
        public ClienteTituloBean createFromParcel(Parcel in) {
            return new ClienteTituloBean(in);
        }

        @Override
        public ClienteTituloBean[] newArray(int size) {
            return new ClienteTituloBean[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must mirror writeToParcel one for one: codigo first, then the three strings, then the
     * three amount/count pairs. Moving or adding a read without the matching write shifts every
     * later value into the wrong field, for example reading a double where a long was written.
     */
    private ClienteTituloBean(Parcel in) {
        codigo = in.readLong();
        razaoSocial = in.readString();
        fantasia = in.readString();
        CNPJ = in.readString();
        totalAVencer = in.readDouble();
        quantidadeAVencer = in.readLong();
        totalVencido = in.readDouble();
        quantidadeVencido = in.readLong();
        totalGeral = in.readDouble();
        quantidadeGeral = in.readLong();
    }

    /**
     * Precondition: all seven numeric fields must be non-null, because writeLong and writeDouble
     * take primitives and unbox them here; strings may be null. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(codigo);
        parcel.writeString(razaoSocial);
        parcel.writeString(fantasia);
        parcel.writeString(CNPJ);
        parcel.writeDouble(totalAVencer);
        parcel.writeLong(quantidadeAVencer);
        parcel.writeDouble(totalVencido);
        parcel.writeLong(quantidadeVencido);
        parcel.writeDouble(totalGeral);
        parcel.writeLong(quantidadeGeral);
    }
}
