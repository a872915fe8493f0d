/*
 * Lists the connection types, each with a label, a description and a host type number.
 */
package br.com.bridatra.sgmbusiness.enums;

public enum TipoConexaoAcesso
{
    /**
     * tipoHost values are 1, 2, 4 and 10 rather than the ordinals 0 to 3, so they must be read
     * through getTipoHost.
     */
    EXTERNO("Externo", "Conexão será pelo tipo host 1", 1L),
    LOCAL("Local", "Conexão será pelo tipo host 2", 2L),
    EXTERNO_AUXILIAR("Externo Auxiliar", "Conexão será pelo tipo host 4", 4L),
    EXTERNO_CLOUD_SGM("Externo Cloud Run SGM - Linux", "Conexão será pelo tipo host 10", 10L);

    private String tipo;
    private String descricao;
    private Long tipoHost;

    TipoConexaoAcesso(String tipo, String descricao, Long tipoHost)
    {
        this.tipo = tipo;
        this.descricao = descricao;
        this.tipoHost = tipoHost;
    }

    public String getTipo()
    {
        return tipo;
    }

    public void setTipo(String tipo)
    {
        this.tipo = tipo;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public Long getTipoHost()
    {
        return tipoHost;
    }

    /**
     * Enum constants are shared, so changing tipoHost here changes it for every user of that
     * connection type.
     */
    public void setTipoHost(Long tipoHost)
    {
        this.tipoHost = tipoHost;
    }
}
