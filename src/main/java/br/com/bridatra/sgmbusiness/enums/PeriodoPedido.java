/*
 * Lists the selectable order periods, each with an ordering number, a short code and an upper-case
 * label.
 */
package br.com.bridatra.sgmbusiness.enums;

public enum PeriodoPedido
{
    /**
     * ordem runs from 0 to 8 in declaration order, matching each constant's ordinal.
     */
    DIA(0l, "D", "DIA"),
    SEMANA(1l, "S", "SEMANA"),
    ULTIMOS_15DIAS(2l, "15D", "ÚLTIMOS 15 DIAS"),
    MES_ATUAL(3l, "M", "MÊS ATUAL"),
    ULTIMOS_3MESES(4l, "3M", "ÚLTIMOS 3 MESES"),
    ULTIMOS_6MESES(5l, "6M", "ÚLTIMOS 6 MESES"),
    ANO(6l, "A", "ANO"),
    TODOS(7l, "T", "TODOS"),
    PERSONALIZADO(8l, "P", "PERSONALIZADO");

    private Long ordem;
    private String sigla;
    private String descricao;

    PeriodoPedido(Long ordem, String sigla, String descricao)
    {
        this.ordem = ordem;
        this.sigla = sigla;
        this.descricao = descricao;
    }

    public Long getOrdem()
    {
        return ordem;
    }

    /**
     * Enum constants are single shared objects, so any setter here changes the value everywhere
     * the enum is used for the rest of the process.
     */
    public void setOrdem(Long ordem)
    {
        this.ordem = ordem;
    }

    public String getSigla()
    {
        return sigla;
    }

    public void setSigla(String sigla)
    {
        this.sigla = sigla;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }
}
