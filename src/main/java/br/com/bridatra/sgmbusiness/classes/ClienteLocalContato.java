/*
 * Holds one contact record with an id and a cnpjCpf string, and can be passed between Android
 * components as a Parcelable. writeToParcel writes the twelve fields as Serializable values in
 * declaration order. The private Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The two sequences must stay in step, because a mismatch casts a value to the
 * wrong type or shifts every later field.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class ClienteLocalContato implements GenericClass, Parcelable {

    private Long id;
    private String cnpjCpf;
    private String nomeContato;
    private String tipoPessoaContato;
    private String dataNascimento;
    private String hobbie;
    private String nomeConjuge;
    private String dataNascimentoConjuge;
    private String telefone;
    private String celular;
    private String email;
    private String observacao;

    /**
     * Starts with id null and every String field empty rather than null, except tipoPessoaContato,
     * which defaults to "F". A new contact therefore reads as blank text until filled, and its id
     * stays null until setId is called.
     */
    public ClienteLocalContato() {
        this.id = null;
        this.cnpjCpf = "";
        this.nomeContato = "";
        this.tipoPessoaContato = "F";
        this.dataNascimento = "";
        this.hobbie = "";
        this.nomeConjuge = "";
        this.dataNascimentoConjuge = "";
        this.telefone = "";
        this.celular = "";
        this.email = "";
        this.observacao = "";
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

    public String getNomeContato() {
        return nomeContato;
    }

    public void setNomeContato(String nomeContato) {
        this.nomeContato = nomeContato;
    }

    public String getTipoPessoaContato() {
        return tipoPessoaContato;
    }

    public void setTipoPessoaContato(String tipoPessoaContato) {
        this.tipoPessoaContato = tipoPessoaContato;
    }

    public String getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(String dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getHobbie() {
        return hobbie;
    }

    public void setHobbie(String hobbie) {
        this.hobbie = hobbie;
    }

    public String getNomeConjuge() {
        return nomeConjuge;
    }

    public void setNomeConjuge(String nomeConjuge) {
        this.nomeConjuge = nomeConjuge;
    }

    public String getDataNascimentoConjuge() {
        return dataNascimentoConjuge;
    }

    public void setDataNascimentoConjuge(String dataNascimentoConjuge) {
        this.dataNascimentoConjuge = dataNascimentoConjuge;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    /**
     * Used only by CREATOR. Each readSerializable result is cast to the field's type, so the read
     * order must match writeToParcel exactly; for example, moving nomeContato ahead of cnpjCpf in
     * one method but not the other swaps those two values.
     */
    private ClienteLocalContato(Parcel parcel){
        id = (Long) parcel.readSerializable();
        cnpjCpf = (String) parcel.readSerializable();
        nomeContato = (String) parcel.readSerializable();
        tipoPessoaContato = (String) parcel.readSerializable();
        dataNascimento = (String) parcel.readSerializable();
        hobbie = (String) parcel.readSerializable();
        nomeConjuge = (String) parcel.readSerializable();
        dataNascimentoConjuge = (String) parcel.readSerializable();
        telefone = (String) parcel.readSerializable();
        celular = (String) parcel.readSerializable();
        email = (String) parcel.readSerializable();
        observacao = (String) parcel.readSerializable();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, Strings included, with writeSerializable, which also accepts null
     * values; the flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(id);
        parcel.writeSerializable(cnpjCpf);
        parcel.writeSerializable(nomeContato);
        parcel.writeSerializable(tipoPessoaContato);
        parcel.writeSerializable(dataNascimento);
        parcel.writeSerializable(hobbie);
        parcel.writeSerializable(nomeConjuge);
        parcel.writeSerializable(dataNascimentoConjuge);
        parcel.writeSerializable(telefone);
        parcel.writeSerializable(celular);
        parcel.writeSerializable(email);
        parcel.writeSerializable(observacao);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances; newArray
     * returns an array of null slots of the requested size.
     */
    public static final Parcelable.Creator<ClienteLocalContato> CREATOR = new Parcelable.Creator<ClienteLocalContato>() {
        @Override
        public ClienteLocalContato createFromParcel(Parcel parcel) {
            return new ClienteLocalContato(parcel);
        }

        @Override
        public ClienteLocalContato[] newArray(int size) {
            return new ClienteLocalContato[size];
        }
    };



}
