/*
 * Holds one reference entry for a cnpjCpf, with an id separate from codigoReferencia, plus name,
 * phone, contact, a Double credit limit, a registration date as a String and a note. It implements
 * GenericClass by returning id, and Parcelable so it can travel in Android Parcels. writeToParcel
 * emits the nine fields as Serializable values in declaration order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ClienteLocalReferencia implements GenericClass, Parcelable {

    private Long id;
    private String cnpjCpf;
    private Long codigoReferencia;
    private String nomeReferencia;
    private String telefoneReferencia;
    private String contatoReferencia;
    private Double limiteCreditoReferencia;
    private String dataCadastroReferencia;
    private String observacao;

    /**
     * Leaves every field null, Strings included, so callers must not assume empty text the way the
     * contact class provides it.
     */
    public ClienteLocalReferencia() {

    }

    /**
     * Sets only id; the other eight fields stay null.
     */
    public ClienteLocalReferencia(Long id){
        this.id = id;
    }

    /**
     * Assigns the nine arguments to the matching fields in order. id and codigoReferencia are both
     * Long, so passing one in the other's slot compiles. Likewise the Strings from nomeReferencia
     * to contatoReferencia can be swapped without any compile error.
     */
    public ClienteLocalReferencia(Long id, String cnpjCpf, Long codigoReferencia,
                                  String nomeReferencia, String telefoneReferencia,
                                  String contatoReferencia, Double limiteCreditoReferencia,
                                  String dataCadastroReferencia, String observacao) {

        this.id = id;
        this.cnpjCpf = cnpjCpf;
        this.codigoReferencia = codigoReferencia;
        this.nomeReferencia = nomeReferencia;
        this.telefoneReferencia = telefoneReferencia;
        this.contatoReferencia = contatoReferencia;
        this.limiteCreditoReferencia = limiteCreditoReferencia;
        this.dataCadastroReferencia = dataCadastroReferencia;
        this.observacao = observacao;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCnpjCpf() {
        return cnpjCpf;
    }

    public void setCnpjCpf(String cnpjCpf) {
        this.cnpjCpf = cnpjCpf;
    }

    public Long getCodigoReferencia() {
        return codigoReferencia;
    }

    public void setCodigoReferencia(Long codigoReferencia) {
        this.codigoReferencia = codigoReferencia;
    }

    public String getNomeReferencia() {
        return nomeReferencia;
    }

    public void setNomeReferencia(String nomeReferencia) {
        this.nomeReferencia = nomeReferencia;
    }

    public String getTelefoneReferencia() {
        return telefoneReferencia;
    }

    public void setTelefoneReferencia(String telefoneReferencia) {
        this.telefoneReferencia = telefoneReferencia;
    }

    public String getContatoReferencia() {
        return contatoReferencia;
    }

    public void setContatoReferencia(String contatoReferencia) {
        this.contatoReferencia = contatoReferencia;
    }

    public Double getLimiteCreditoReferencia() {
        return limiteCreditoReferencia;
    }

    public void setLimiteCreditoReferencia(Double limiteCreditoReferencia) {
        this.limiteCreditoReferencia = limiteCreditoReferencia;
    }

    public String getDataCadastroReferencia() {
        return dataCadastroReferencia;
    }

    public void setDataCadastroReferencia(String dataCadastroReferencia) {
        this.dataCadastroReferencia = dataCadastroReferencia;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Reads in writeToParcel's order. limiteCreditoReferencia is cast to Double and the two codes
     * to Long, so a reordered read either fails with ClassCastException or silently swaps
     * same-typed Strings.
     */
    private ClienteLocalReferencia(Parcel parcel){
        id = (Long) parcel.readSerializable();
        cnpjCpf = (String) parcel.readSerializable();
        codigoReferencia = (Long) parcel.readSerializable();
        nomeReferencia = (String) parcel.readSerializable();
        telefoneReferencia = (String) parcel.readSerializable();
        contatoReferencia = (String) parcel.readSerializable();
        limiteCreditoReferencia = (Double) parcel.readSerializable();
        dataCadastroReferencia = (String) parcel.readSerializable();
        observacao = (String) parcel.readSerializable();

    }

    /**
     * Returns 0 because the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeSerializable accepts null, so fields left null by the shorter constructors come back
     * null after a round trip; i is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(id);
        parcel.writeSerializable(cnpjCpf);
        parcel.writeSerializable(codigoReferencia);
        parcel.writeSerializable(nomeReferencia);
        parcel.writeSerializable(telefoneReferencia);
        parcel.writeSerializable(contatoReferencia);
        parcel.writeSerializable(limiteCreditoReferencia);
        parcel.writeSerializable(dataCadastroReferencia);
        parcel.writeSerializable(observacao);
    }

    /**
     * Required by the Parcelable contract under exactly this name; createFromParcel delegates to
     * the private constructor.
     */
    public static final Parcelable.Creator<ClienteLocalReferencia> CREATOR = new Parcelable.Creator<ClienteLocalReferencia>() {
        @Override
        public ClienteLocalReferencia createFromParcel(Parcel parcel) {
            return new ClienteLocalReferencia(parcel);
        }

        @Override
        public ClienteLocalReferencia[] newArray(int size) {
            return new ClienteLocalReferencia[size];
        }
    };
}
