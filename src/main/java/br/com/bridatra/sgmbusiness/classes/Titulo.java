/*
 * Models a receivable title as a mutable holder of thirty-five fields, each with a getter and a
 * setter, and moves it between Android components through Parcelable. writeToParcel and the
 * private Parcel constructor form one wire format: they write and read the same fields in the same
 * fixed sequence, using writeString/readString for text and writeValue/readValue for boxed
 * numbers. Any field that is added, removed or reordered must change in both methods together.
 * CREATOR is how Android rebuilds instances from that format. update copies another instance's
 * state into this one wholesale, and getId meets the GenericClass contract by returning null.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Holds one receivable title: amounts, due dates, customer and representative codes, and
 * payment-slip and bank details. It can be passed between Android components as a Parcelable. All
 * fields survive that trip.
 */
public class Titulo implements GenericClass, Parcelable {
    /**
     * The unit, supervisor, representative and customer codes are plain text. Nothing here
     * validates or normalises them, and any of them may be null.
     */
    private String codigoUnidade;
    private String codigoSupervisor;
    private String codigoRepresentante;
    private String codigoCliente;
    /**
     * numeroNota and parcela are Strings, so leading zeros and non-digit characters are kept
     * exactly as given.
     */
    private String numeroNota;
    private String parcela;
    /**
     * numTransVenda is boxed, so null can stand for "no value" as distinct from zero.
     * writeValue/readValue carry that difference across a parcel.
     */
    private Long numTransVenda;
    /**
     * The dates are held as unparsed text. This class never checks their format or compares them.
     */
    private String dataEmissao;
    private String dataVencimento;
    private String situacao;
    private String codigoCobranca;
    /**
     * The amounts are boxed Doubles, so null is distinct from 0.0. Being binary floating point,
     * decimal cents such as 0.10 are not stored exactly.
     */
    private Double valor;
    private Double valorDesc;
    private String observacao;
    private String observacao2;
    /**
     * This class enforces no relation between saldo, valor, valorDesc, valorMulta and valorJuros.
     * Each is set independently, so a balance is only as consistent as whoever filled it.
     */
    private Double saldo;
    /**
     * The original due date and amount sit beside the current ones. Nothing here keeps the two
     * pairs in step.
     */
    private String dataVencimentoOriginal;
    private Double valorOriginal;
    /**
     * vencido and inadimplencia are Strings, not booleans, and neither is derived from the dates
     * or from diasAtraso.
     */
    private String vencido;
    private String inadimplencia;
    private Double valorMulta;
    private Double valorJuros;
    /**
     * diasAtraso is stored as given, not computed from dataVencimento.
     */
    private Long diasAtraso;
    /**
     * The barcode and linhaDigitavel are independent Strings. No check digits or lengths are
     * verified, and one is never derived from the other.
     */
    private String codBarrasBoleto;
    private String nomeRepresentante;
    private String linhaDigitavel;
    private String nossoNumero;
    /**
     * The bank identifiers are text, so codes with leading zeros keep them; numConvenio below is
     * the only one held as a Long.
     */
    private String codBanco;
    private String codCedente;
    private String agencia;
    private String conta;
    private String numCarteira;
    private Long numConvenio;
    /**
     * numDiasProtestos is a String, so no numeric range applies to it.
     */
    private String numDiasProtestos;
    private String nomeBanco;

    /**
     * Every field is a reference type, so an instance built this way starts with all thirty-five
     * fields null until setters or update fill them.
     */
    public Titulo(){}

    /**
     * The parameter order differs from both the field order and the parcel order: codigoCliente
     * comes second, and the supervisor and representative follow numTransVenda. Because
     * neighbouring parameters are mostly Strings, swapping two arguments compiles without
     * complaint.
     */
    public Titulo(String codigoUnidade, String codigoCliente, String numeroNota, String parcela,
                  Long numTransVenda, String codigoSupervisor, String codigoRepresentante,
                  String dataEmissao, String dataVencimento, String situacao, String codigoCobranca,
                  Double valor, Double valorDesc, String observacao, String observacao2,
                  Double saldo, String dataVencimentoOriginal, Double valorOriginal, String vencido,
                  String inadimplencia, Double valorMulta, Double valorJuros, Long diasAtraso,
                  String codBarrasBoleto, String nomeRepresentante, String linhaDigitavel,
                  String nossoNumero, String codBanco, String codCedente, String agencia,
                  String conta, String numCarteira, Long numConvenio, String numDiasProtestos,
                  String nomeBanco) {
        // Arguments are stored by reference, with no null checks or validation.
        this.codigoUnidade = codigoUnidade;
        this.codigoCliente = codigoCliente;
        this.numeroNota = numeroNota;
        this.parcela = parcela;
        this.numTransVenda = numTransVenda;
        this.codigoSupervisor = codigoSupervisor;
        this.codigoRepresentante = codigoRepresentante;
        this.dataEmissao = dataEmissao;
        this.dataVencimento = dataVencimento;
        this.situacao = situacao;
        this.codigoCobranca = codigoCobranca;
        this.valor = valor;
        this.valorDesc = valorDesc;
        this.observacao = observacao;
        this.observacao2 = observacao2;
        this.saldo = saldo;
        this.dataVencimentoOriginal = dataVencimentoOriginal;
        this.valorOriginal = valorOriginal;
        this.vencido = vencido;
        this.inadimplencia = inadimplencia;
        this.valorMulta = valorMulta;
        this.valorJuros = valorJuros;
        this.diasAtraso = diasAtraso;
        this.codBarrasBoleto = codBarrasBoleto;
        this.nomeRepresentante = nomeRepresentante;
        this.linhaDigitavel = linhaDigitavel;
        this.nossoNumero = nossoNumero;
        this.codBanco = codBanco;
        this.codCedente = codCedente;
        this.agencia = agencia;
        this.conta = conta;
        this.numCarteira = numCarteira;
        this.numConvenio = numConvenio;
        this.numDiasProtestos = numDiasProtestos;
        this.nomeBanco = nomeBanco;
    }

    /**
     * The accessors below store and return references directly. Passing null to a setter clears
     * that field, and a later writeToParcel sends that null along.
     */
    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getNumeroNota() {
        return numeroNota;
    }

    public void setNumeroNota(String numeroNota) {
        this.numeroNota = numeroNota;
    }

    public String getParcela() {
        return parcela;
    }

    public void setParcela(String parcela) {
        this.parcela = parcela;
    }

    public Long getNumTransVenda() {
        return numTransVenda;
    }

    public void setNumTransVenda(Long numTransVenda) {
        this.numTransVenda = numTransVenda;
    }

    public String getCodigoSupervisor() {
        return codigoSupervisor;
    }

    public void setCodigoSupervisor(String codigoSupervisor) {
        this.codigoSupervisor = codigoSupervisor;
    }

    public String getCodigoRepresentante() {
        return codigoRepresentante;
    }

    public void setCodigoRepresentante(String codigoRepresentante) {
        this.codigoRepresentante = codigoRepresentante;
    }

    public String getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(String dataEmissao) {
        this.dataEmissao = dataEmissao;
    }

    public String getDataVencimento() {
        return dataVencimento;
    }

    public void setDataVencimento(String dataVencimento) {
        this.dataVencimento = dataVencimento;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public String getCodigoCobranca() {
        return codigoCobranca;
    }

    public void setCodigoCobranca(String codigoCobranca) {
        this.codigoCobranca = codigoCobranca;
    }

    /**
     * This returns the boxed Double. Unboxing it into a primitive double throws
     * NullPointerException when the field is null.
     */
    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Double getValorDesc() {
        return valorDesc;
    }

    public void setValorDesc(Double valorDesc) {
        this.valorDesc = valorDesc;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getObservacao2() {
        return observacao2;
    }

    public void setObservacao2(String observacao2) {
        this.observacao2 = observacao2;
    }

    public Double getSaldo() {
        return saldo;
    }

    public void setSaldo(Double saldo) {
        this.saldo = saldo;
    }

    public String getDataVencimentoOriginal() {
        return dataVencimentoOriginal;
    }

    public void setDataVencimentoOriginal(String dataVencimentoOriginal) {
        this.dataVencimentoOriginal = dataVencimentoOriginal;
    }

    public Double getValorOriginal() {
        return valorOriginal;
    }

    public void setValorOriginal(Double valorOriginal) {
        this.valorOriginal = valorOriginal;
    }

    public String getVencido() {
        return vencido;
    }

    public void setVencido(String vencido) {
        this.vencido = vencido;
    }

    public String getInadimplencia() {
        return inadimplencia;
    }

    public void setInadimplencia(String inadimplencia) {
        this.inadimplencia = inadimplencia;
    }

    public Double getValorMulta() {
        return valorMulta;
    }

    public void setValorMulta(Double valorMulta) {
        this.valorMulta = valorMulta;
    }

    public Double getValorJuros() {
        return valorJuros;
    }

    public void setValorJuros(Double valorJuros) {
        this.valorJuros = valorJuros;
    }

    public Long getDiasAtraso() {
        return diasAtraso;
    }

    public void setDiasAtraso(Long diasAtraso) {
        this.diasAtraso = diasAtraso;
    }

    public String getCodBarrasBoleto() {
        return codBarrasBoleto;
    }

    public void setCodBarrasBoleto(String codBarrasBoleto) {
        this.codBarrasBoleto = codBarrasBoleto;
    }

    public String getNomeRepresentante() {
        return nomeRepresentante;
    }

    public void setNomeRepresentante(String nomeRepresentante) {
        this.nomeRepresentante = nomeRepresentante;
    }

    public String getLinhaDigitavel() {
        return linhaDigitavel;
    }

    public void setLinhaDigitavel(String linhaDigitavel) {
        this.linhaDigitavel = linhaDigitavel;
    }

    public String getNossoNumero() {
        return nossoNumero;
    }

    public void setNossoNumero(String nossoNumero) {
        this.nossoNumero = nossoNumero;
    }

    public String getCodBanco() {
        return codBanco;
    }

    public void setCodBanco(String codBanco) {
        this.codBanco = codBanco;
    }

    public String getCodCedente() {
        return codCedente;
    }

    public void setCodCedente(String codCedente) {
        this.codCedente = codCedente;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getConta() {
        return conta;
    }

    public void setConta(String conta) {
        this.conta = conta;
    }

    public String getNumCarteira() {
        return numCarteira;
    }

    public void setNumCarteira(String numCarteira) {
        this.numCarteira = numCarteira;
    }

    public Long getNumConvenio() {
        return numConvenio;
    }

    public void setNumConvenio(Long numConvenio) {
        this.numConvenio = numConvenio;
    }

    public String getNumDiasProtestos() {
        return numDiasProtestos;
    }

    public void setNumDiasProtestos(String numDiasProtestos) {
        this.numDiasProtestos = numDiasProtestos;
    }

    public String getNomeBanco() {
        return nomeBanco;
    }

    public void setNomeBanco(String nomeBanco) {
        this.nomeBanco = nomeBanco;
    }

    /**
     * This constructor is private, and the only caller in this class is CREATOR.createFromParcel.
     * Each read consumes the next item the writer produced, so one missing or extra read shifts
     * every later field onto the wrong data.
     */
    private Titulo(Parcel in) {
        // readString returns null when writeString was given null, so null text fields come back
        // as null.
        this.codigoUnidade = in.readString();
        this.codigoSupervisor = in.readString();
        this.codigoRepresentante = in.readString();
        this.codigoCliente = in.readString();
        this.numeroNota = in.readString();
        this.parcela = in.readString();
        // readValue returns the boxed value, so a field that was null on the sending side stays
        // null. A value that was zero on the sending side stays zero.
        this.numTransVenda = (Long) in.readValue(Long.class.getClassLoader());
        this.dataEmissao = in.readString();
        this.dataVencimento = in.readString();
        this.situacao = in.readString();
        this.codigoCobranca = in.readString();
        // The cast relies on the writer having put a Double at this position. If the order
        // drifted, readValue would return whatever type its tag names, for example a String, and
        // this cast would throw ClassCastException.
        this.valor = (Double) in.readValue(Double.class.getClassLoader());
        this.valorDesc = (Double) in.readValue(Double.class.getClassLoader());
        this.observacao = in.readString();
        this.observacao2 = in.readString();
        this.saldo = (Double) in.readValue(Double.class.getClassLoader());
        this.dataVencimentoOriginal = in.readString();
        this.valorOriginal = (Double) in.readValue(Double.class.getClassLoader());
        this.vencido = in.readString();
        this.inadimplencia = in.readString();
        this.valorMulta = (Double) in.readValue(Double.class.getClassLoader());
        this.valorJuros = (Double) in.readValue(Double.class.getClassLoader());
        this.diasAtraso = (Long) in.readValue(Long.class.getClassLoader());
        // Payment-slip and bank details follow, in the order writeToParcel writes them.
        this.codBarrasBoleto = in.readString();
        this.nomeRepresentante = in.readString();
        this.linhaDigitavel = in.readString();
        this.nossoNumero = in.readString();
        this.codBanco = in.readString();
        this.codCedente = in.readString();
        this.agencia = in.readString();
        this.conta = in.readString();
        this.numCarteira = in.readString();
        this.numConvenio = (Long) in.readValue(Long.class.getClassLoader());
        this.numDiasProtestos = in.readString();
        this.nomeBanco = in.readString();
    }

    /**
     * Returning 0 declares that the flattened data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and records it, which is why no null checks precede these
        // writes.
        parcel.writeString(this.codigoUnidade);
        parcel.writeString(this.codigoSupervisor);
        parcel.writeString(this.codigoRepresentante);
        parcel.writeString(this.codigoCliente);
        parcel.writeString(this.numeroNota);
        parcel.writeString(this.parcela);
        // writeValue takes the boxed field with a type tag, so numTransVenda, valor, valorDesc,
        // saldo, valorOriginal, valorMulta, valorJuros, diasAtraso and numConvenio may be null.
        parcel.writeValue(this.numTransVenda);
        parcel.writeString(this.dataEmissao);
        parcel.writeString(this.dataVencimento);
        parcel.writeString(this.situacao);
        parcel.writeString(this.codigoCobranca);
        parcel.writeValue(this.valor);
        parcel.writeValue(this.valorDesc);
        parcel.writeString(this.observacao);
        parcel.writeString(this.observacao2);
        parcel.writeValue(this.saldo);
        parcel.writeString(this.dataVencimentoOriginal);
        parcel.writeValue(this.valorOriginal);
        parcel.writeString(this.vencido);
        parcel.writeString(this.inadimplencia);
        parcel.writeValue(this.valorMulta);
        parcel.writeValue(this.valorJuros);
        parcel.writeValue(this.diasAtraso);
        // Payment-slip and bank details; they pair with the final reads in the Parcel constructor.
        parcel.writeString(this.codBarrasBoleto);
        parcel.writeString(this.nomeRepresentante);
        parcel.writeString(this.linhaDigitavel);
        parcel.writeString(this.nossoNumero);
        parcel.writeString(this.codBanco);
        parcel.writeString(this.codCedente);
        parcel.writeString(this.agencia);
        parcel.writeString(this.conta);
        parcel.writeString(this.numCarteira);
        parcel.writeValue(this.numConvenio);
        parcel.writeString(this.numDiasProtestos);
        parcel.writeString(this.nomeBanco);
    }

    /**
     * Android looks up a public static final field named CREATOR to unparcel this type, so
     * renaming it or making it non-static breaks reconstruction.
     */
    public static final Creator<Titulo> CREATOR = new Creator<Titulo>() {
        @Override
        public Titulo createFromParcel(Parcel in) {
            // This delegates to the private constructor, which performs the reads in writer order.
            return new Titulo(in);
        }

        @Override
        public Titulo[] newArray(int size) {
            // The array Android requests is returned with every slot null; Parcel fills the slots
            // afterwards.
            return new Titulo[size];
        }
    };

    /**
     * Overwrites every field with the values from
     * titulo. Null values in the source replace existing data instead of being skipped. Object
     * fields are copied by reference. A null titulo throws NullPointerException before any field
     * changes.
     */
    public void update(Titulo titulo) {
        // Assignments follow the constructor's parameter order, not the field order, but every
        // field is covered. update(this) is harmless, since each field is reassigned to itself.
        this.codigoUnidade = titulo.getCodigoUnidade();
        this.codigoCliente = titulo.getCodigoCliente();
        this.numeroNota = titulo.getNumeroNota();
        this.parcela = titulo.getParcela();
        this.numTransVenda = titulo.getNumTransVenda();
        this.codigoSupervisor = titulo.getCodigoSupervisor();
        this.codigoRepresentante = titulo.getCodigoRepresentante();
        this.dataEmissao = titulo.getDataEmissao();
        this.dataVencimento = titulo.getDataVencimento();
        this.situacao = titulo.getSituacao();
        this.codigoCobranca = titulo.getCodigoCobranca();
        // Sharing references is harmless here because String, Long and Double are immutable. A
        // later setter on either instance replaces its own reference and leaves the other's value
        // alone.
        this.valor = titulo.getValor();
        this.valorDesc = titulo.getValorDesc();
        this.observacao = titulo.getObservacao();
        this.observacao2 = titulo.getObservacao2();
        this.saldo = titulo.getSaldo();
        this.dataVencimentoOriginal = titulo.getDataVencimentoOriginal();
        this.valorOriginal = titulo.getValorOriginal();
        this.vencido = titulo.getVencido();
        this.inadimplencia = titulo.getInadimplencia();
        this.valorMulta = titulo.getValorMulta();
        this.valorJuros = titulo.getValorJuros();
        this.diasAtraso = titulo.getDiasAtraso();
        this.codBarrasBoleto = titulo.getCodBarrasBoleto();
        this.nomeRepresentante = titulo.getNomeRepresentante();
        this.linhaDigitavel = titulo.getLinhaDigitavel();
        this.nossoNumero = titulo.getNossoNumero();
        this.codBanco = titulo.getCodBanco();
        this.codCedente = titulo.getCodCedente();
        this.agencia = titulo.getAgencia();
        this.conta = titulo.getConta();
        this.numCarteira = titulo.getNumCarteira();
        this.numConvenio = titulo.getNumConvenio();
        this.numDiasProtestos = titulo.getNumDiasProtestos();
        this.nomeBanco = titulo.getNomeBanco();
    }

    @Override
    public Long getId() {
        return null;
    }
}
