/*
 * Holds one recorded event: a Long id, dataHora and coordinates as text, descricao and tipoEvento,
 * codigoRCA, the Long codigoCliente and numeroPedido, an enviado marker and idUsuario. Instances
 * are filled by the eleven-argument constructor, the id-only constructor or the setters, and getId
 * returns the stored id.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabposicaorca", filled by PosicaoRCADao.
 */
public class PosicaoRCA implements GenericClass {

    private Long id;
    /**
     * dataHora is a String that is neither parsed nor format-checked, so ordering records by time
     * depends on how the text was written.
     */
    private String dataHora;
    /**
     * latitude and longitude are kept as text, not numbers. Any numeric use needs a conversion
     * elsewhere, and malformed text is not rejected here.
     */
    private String latitude;
    private String longitude;
    private String descricao;
    private String tipoEvento;
    private String codigoRCA;
    /**
     * codigoCliente is a Long here, while MixCliente and LimiteSazonal keep codigoCliente as a
     * String.
     */
    private Long codigoCliente;
    private Long numeroPedido;
    /**
     * enviado is a String whose allowed values this class does not define.
     */
    private String enviado;
    private Long idUsuario;

    public PosicaoRCA() {
    }

    public PosicaoRCA(Long id) {
        this.id = id;
    }

    public PosicaoRCA(Long id, String dataHora, String latitude, String longitude, String descricao, String tipoEvento, String codigoRCA, Long codigoCliente, Long numeroPedido, String enviado, Long idUsuario) {
        this.id = id;
        this.dataHora = dataHora;
        this.latitude = latitude;
        this.longitude = longitude;
        this.descricao = descricao;
        this.tipoEvento = tipoEvento;
        this.codigoRCA = codigoRCA;
        this.codigoCliente = codigoCliente;
        this.numeroPedido = numeroPedido;
        this.enviado = enviado;
        this.idUsuario = idUsuario;
    }

    /**
     * Returns the id field, which is null when the record was built with the no-argument
     * constructor.
     */
    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDataHora() {
        return dataHora;
    }

    public void setDataHora(String dataHora) {
        this.dataHora = dataHora;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTipoEvento() {
        return tipoEvento;
    }

    public void setTipoEvento(String tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

    public String getCodigoRCA() {
        return codigoRCA;
    }

    public void setCodigoRCA(String codigoRCA) {
        this.codigoRCA = codigoRCA;
    }

    public Long getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(Long codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public Long getNumeroPedido() {
        return numeroPedido;
    }

    public void setNumeroPedido(Long numeroPedido) {
        this.numeroPedido = numeroPedido;
    }

    public String getEnviado() {
        return enviado;
    }

    public void setEnviado(String enviado) {
        this.enviado = enviado;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

}
