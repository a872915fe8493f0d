/*
 * A plain value holder linking a unit code, a group code, a group type and an item code. Fields
 * are set through the constructor or the setters and returned unchanged. getId returns null
 * instead of any of these codes.
 */
package br.com.bridatra.sgmbusiness.classes;

import br.com.bridatra.sgmbusiness.common.GenericClass;

public class GrupoCampanha implements GenericClass {

    private String codigoUnidade;
    private Long codigoGrupo;
    private String tipoGrupo;
    private Long codigoItem;

    public GrupoCampanha() {
    }

    /**
     * Arguments are stored as given with no checks, so any of them may be null. Callers reading
     * the two Long codes must allow for that before unboxing.
     */
    public GrupoCampanha(String codigoUnidade, Long codigoGrupo, String tipoGrupo, Long codigoItem) {
        this.codigoUnidade = codigoUnidade;
        this.codigoGrupo = codigoGrupo;
        this.tipoGrupo = tipoGrupo;
        this.codigoItem = codigoItem;
    }

    public String getCodigoUnidade() {
        return codigoUnidade;
    }

    public void setCodigoUnidade(String codigoUnidade) {
        this.codigoUnidade = codigoUnidade;
    }

    public Long getCodigoGrupo() {
        return codigoGrupo;
    }

    public void setCodigoGrupo(Long codigoGrupo) {
        this.codigoGrupo = codigoGrupo;
    }

    public String getTipoGrupo() {
        return tipoGrupo;
    }

    public void setTipoGrupo(String tipoGrupo) {
        this.tipoGrupo = tipoGrupo;
    }

    public Long getCodigoItem() {
        return codigoItem;
    }

    public void setCodigoItem(Long codigoItem) {
        this.codigoItem = codigoItem;
    }


    @Override
    public Long getId() {
        return null;
    }
}
