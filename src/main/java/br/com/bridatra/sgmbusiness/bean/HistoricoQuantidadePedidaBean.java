/*
 * Holds one entry of a monthly quantity series: an index, a month-year label and a quantity, fixed
 * at construction. It also has three boolean flags, menor, maior and media, which can be changed
 * after construction.
 */
package br.com.bridatra.sgmbusiness.bean;

public class HistoricoQuantidadePedidaBean {

    /**
     * index, mesAno and quantidade have no setters, so changing them means building a new
     * instance.
     */
    private Long index;
    private String mesAno;
    private Double quantidade;
    private boolean menor;
    private boolean maior;
    private boolean media;

    /**
     * All three flags start false. Nothing here derives them from quantidade, so callers must
     * compare entries across the series and call the setters.
     */
    public HistoricoQuantidadePedidaBean(Long index, String mesAno, Double quantidade) {
        this.index = index;
        this.mesAno = mesAno;
        this.quantidade = quantidade;
        this.menor = false;
        this.maior = false;
        this.media = false;
    }

    public Long getIndex() {
        return index;
    }

    public String getMesAno() {
        return mesAno;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public boolean isMenor() {
        return menor;
    }

    public void setMenor(boolean menor) {
        this.menor = menor;
    }

    public boolean isMaior() {
        return maior;
    }

    public void setMaior(boolean maior) {
        this.maior = maior;
    }

    public boolean isMedia() {
        return media;
    }

    public void setMedia(boolean media) {
        this.media = media;
    }

}
