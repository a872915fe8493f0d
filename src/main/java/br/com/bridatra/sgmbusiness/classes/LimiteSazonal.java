/*
 * Holds one record tying a codigoCliente to a dated span, a percentage (percAumento) and a valor,
 * along with a descricao and a codigoUsuario. It only stores what the constructor or setters give.
 * No code here applies the percentage or checks the dates.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tablimitesazonal", filled by LimiteSazonalDao.
 */
public class LimiteSazonal implements GenericClass {

    private String codigo;
    private String codigoCliente;
    private String descricao;
    /**
     * dtInicio and dtFim are plain strings: nothing parses them or checks that dtInicio comes
     * before dtFim. Comparing them as text orders them correctly only if their format sorts
     * lexically.
     */
    private String dtInicio;
    private String dtFim;
    /**
     * percAumento and valor are separate boxed Doubles and neither is derived from the other, so a
     * percAumento of 10.0 leaves valor unchanged.
     */
    private Double percAumento;
    private String codigoUsuario;
    private Double valor;

    public LimiteSazonal() {
    }

    /**
     * Eight arguments, six of them Strings in field order. Swapping dtInicio and dtFim, or codigo
     * and codigoCliente, compiles without error.
     */
    public LimiteSazonal(String codigo, String codigoCliente, String descricao, String dtInicio, String dtFim, Double percAumento, String codigoUsuario, Double valor) {
        this.codigo = codigo;
        this.codigoCliente = codigoCliente;
        this.descricao = descricao;
        this.dtInicio = dtInicio;
        this.dtFim = dtFim;
        this.percAumento = percAumento;
        this.codigoUsuario = codigoUsuario;
        this.valor = valor;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigoCliente() {
        return codigoCliente;
    }

    public void setCodigoCliente(String codigoCliente) {
        this.codigoCliente = codigoCliente;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getDtInicio() {
        return dtInicio;
    }

    public void setDtInicio(String dtInicio) {
        this.dtInicio = dtInicio;
    }

    public String getDtFim() {
        return dtFim;
    }

    public void setDtFim(String dtFim) {
        this.dtFim = dtFim;
    }

    public Double getPercAumento() {
        return percAumento;
    }

    public void setPercAumento(Double percAumento) {
        this.percAumento = percAumento;
    }

    public String getCodigoUsuario() {
        return codigoUsuario;
    }

    public void setCodigoUsuario(String codigoUsuario) {
        this.codigoUsuario = codigoUsuario;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    /**
     * Returns null; codigo is a String and is not exposed through getId.
     */
    @Override
    public Long getId() {
        return null;
    }
}
