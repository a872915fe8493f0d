/*
 * Carries order-list filter selections as a Parcelable so they can travel between Android
 * components. The four included-state flags default to "S", the cancelled and cut flags to "N",
 * text criteria to empty and both ids to null. hasFilter compares fields against these defaults to
 * decide whether anything was changed. writeToParcel and the private Parcel constructor copy all
 * sixteen fields in one shared order, and setPosicaoPedido turns a list of positions into one
 * stored string through Util.retornaIn.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.bridatra.sgmbusiness.util.Util;

public class FiltroPedido implements Parcelable {

    /**
     * consideraUnidade gets "S" from its initializer and again from the no-argument constructor.
     * The Parcel constructor overwrites it with whatever was parcelled.
     */
    private String dataInicial, dataFinal, aberto, fechado, transmitido, aguardandoEnvio, cancelado, comCorte, consideraUnidade = "S", condicaoVenda, situacaoPedido, periodo;
    private String codigoCliente;
    private String posicoesPedido;
    /**
     * Null means no specific order or visit. These two are parcelled with writeValue and readValue
     * so that null survives the round trip, which writeLong could not carry.
     */
    private Long pedidoId;
    private Long visitaId;

    public FiltroPedido() {
        dataInicial = "";
        dataFinal = "";
        aberto = "S";
        fechado = "S";
        transmitido = "S";
        aguardandoEnvio = "S";
        cancelado = "N";
        comCorte = "N";
        consideraUnidade = "S";
        condicaoVenda = "";
        situacaoPedido = "";
        periodo = "S";
        codigoCliente = "";
        posicoesPedido = "";
        pedidoId = null;
        visitaId = null;
    }

    /**
     * Field order here is not declaration order: cancelado is read after posicoesPedido, and
     * comCorte sits between the two ids. It must match writeToParcel step for step, and readValue
     * with the Long class loader returns the boxed Long or null written there.
     */
    private FiltroPedido(Parcel parcel) {

        dataInicial = parcel.readString();
        dataFinal = parcel.readString();
        aberto = parcel.readString();
        fechado = parcel.readString();
        transmitido = parcel.readString();
        aguardandoEnvio = parcel.readString();
        consideraUnidade = parcel.readString();
        condicaoVenda = parcel.readString();
        situacaoPedido = parcel.readString();
        periodo = parcel.readString();
        codigoCliente = parcel.readString();
        posicoesPedido = parcel.readString();
        cancelado = parcel.readString();
        pedidoId = (Long) parcel.readValue(Long.class.getClassLoader());
        comCorte = parcel.readString();
        visitaId = (Long) parcel.readValue(Long.class.getClassLoader());
    }

    public String getDataInicial() {
        return dataInicial;
    }

    public void setDataInicial(String dataInicial) {
        this.dataInicial = dataInicial;
    }

    public String getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(String dataFinal) {
        this.dataFinal = dataFinal;
    }

    public String getAberto() {
        return aberto;
    }

    public void setAberto(String aberto) {
        this.aberto = aberto;
    }

    public String getFechado() {
        return fechado;
    }

    public void setFechado(String fechado) {
        this.fechado = fechado;
    }

    public String getTransmitido() {
        return transmitido;
    }

    public void setTransmitido(String transmitido) {
        this.transmitido = transmitido;
    }

    public String getAguardandoEnvio() {
        return aguardandoEnvio;
    }

    public void setAguardandoEnvio(String aguardandoEnvio) {
        this.aguardandoEnvio = aguardandoEnvio;
    }

    public String getCancelado() {
        return cancelado;
    }

    public void setCancelado(String cancelado) {
        this.cancelado = cancelado;
    }

    public String getConsideraUnidade() {
        return consideraUnidade;
    }

    public void setConsideraUnidade(String consideraUnidade) {
        this.consideraUnidade = consideraUnidade;
    }

    public void setCondicaoVenda(String condicaoVenda) {
        this.condicaoVenda = condicaoVenda;
    }

    public String getCondicaoVenda() {
        return condicaoVenda;
    }

    public void setSituacaoPedido(String situacaoPedido) {
        this.situacaoPedido = situacaoPedido;
    }

    public String getSituacaoPedido() {
        return situacaoPedido;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String periodo) {
        this.periodo = periodo;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    /**
     * Counts as filtered when any of aberto, fechado, transmitido or aguardandoEnvio is "N", when
     * cancelado or comCorte is "S", or when a sale condition, order situation or client code is
     * non-empty. Dates, periodo, posicoesPedido, consideraUnidade and both ids are not checked, so
     * a filter with only pedidoId set returns false. Fields must be non-null, since equals is
     * called on each.
     */
    public boolean hasFilter() {

        return aberto.equals("N") ||
                fechado.equals("N") ||
                transmitido.equals("N") ||
                aguardandoEnvio.equals("N") ||
                !condicaoVenda.equals("") ||
                !situacaoPedido.equals("") ||
                !codigoCliente.equals("") ||
                cancelado.equals("S") ||
                comCorte.equals("S");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order the private constructor reads. The two ids use writeValue so that a null
     * id comes back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dataInicial);
        dest.writeString(dataFinal);
        dest.writeString(aberto);
        dest.writeString(fechado);
        dest.writeString(transmitido);
        dest.writeString(aguardandoEnvio);
        dest.writeString(consideraUnidade);
        dest.writeString(condicaoVenda);
        dest.writeString(situacaoPedido);
        dest.writeString(periodo);
        dest.writeString(codigoCliente);
        dest.writeString(posicoesPedido);
        dest.writeString(cancelado);
        dest.writeValue(pedidoId);
        dest.writeString(comCorte);
        dest.writeValue(visitaId);
    }

    public static final Parcelable.Creator<FiltroPedido> CREATOR
            = new Parcelable.Creator<FiltroPedido>() {
        public FiltroPedido createFromParcel(Parcel in) {
            return new FiltroPedido(in);
        }

        public FiltroPedido[] newArray(int size) {
            return new FiltroPedido[size];
        }
    };


    /**
     * Returns every field to its constructor default except periodo, which keeps its current
     * value.
     */
    public void removerFiltro() {
        dataInicial = "";
        dataFinal = "";
        aberto = "S";
        fechado = "S";
        transmitido = "S";
        aguardandoEnvio = "S";
        cancelado = "N";
        comCorte = "N";
        consideraUnidade = "S";
        condicaoVenda = "";
        situacaoPedido = "";
        codigoCliente = "";
        posicoesPedido = "";
        pedidoId = null;
        visitaId = null;
    }

    /**
     * Stores the text Util.retornaIn builds from the given positions, with true as its flag. The
     * array itself is not kept, so getPosicaoPedido returns only that built string. Calling with
     * no arguments passes an empty array to Util.retornaIn.
     */
    public void setPosicaoPedido(String... posicaoPedido) {

        this.posicoesPedido = Util.retornaIn(posicaoPedido, true);
    }

    public String getPosicaoPedido() {

        return posicoesPedido;
    }

    public Long getPedidoId() {
        return pedidoId;
    }

    public void setPedidoId(Long pedidoId) {
        this.pedidoId = pedidoId;
    }

    public String getComCorte() {
        return comCorte;
    }

    public void setComCorte(String comCorte) {
        this.comCorte = comCorte;
    }

    public Long getVisitaId() {
        return visitaId;
    }

    public void setVisitaId(Long visitaId) {
        this.visitaId = visitaId;
    }
}
