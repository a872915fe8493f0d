/*
 * Holds one row pairing a user id, a table code and a code string. It is built either empty, for
 * filling through the setters, or all at once through the three-argument constructor. The getters
 * and setters read and write the fields with no checks.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

/**
 * Entity for table "tabacessodados", filled by AcessoDadosDao.
 */
public class AcessoDados implements GenericClass {

    private Long idUsuario;
    private Long codigoTabela;
    private String codigo;

    public AcessoDados() {
    }

    public AcessoDados(Long idUsuario, Long codigoTabela, String codigo) {
        this.idUsuario = idUsuario;
        this.codigoTabela = codigoTabela;
        this.codigo = codigo;
    }

    public Long getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Long idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getCodigoTabela() {
        return codigoTabela;
    }

    public void setCodigoTabela(Long codigoTabela) {
        this.codigoTabela = codigoTabela;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    /**
     * The GenericClass identifier is not taken from idUsuario; this method returns null.
     */
    @Override
    public Long getId() {
        return null;
    }
}
