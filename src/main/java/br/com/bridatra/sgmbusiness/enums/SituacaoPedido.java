package br.com.bridatra.sgmbusiness.enums;

public enum SituacaoPedido
{
    TODOS("", "TODOS"),
    NAOENVIADO("A", "NÃO ENVIADO"),
    REJEITADO("R", "REJEITADO"),
    LIBERADO("L", "LIBERADO"),
    BLOQUEADO("B", "BLOQUEADO"),
    CANCELADO("C", "CANCELADO"),
    MONTADO("M", "MONTADO"),
    PENDENTE("P", "PENDENTE"),
    FATURADO("F", "FATURADO"),
    INTEGRADO("I", "INTEGRADO"),
    AGUARDANDO_AUTORIZACAO("X", "AGUARDANDO AUTORIZAÇÃO"),
    PROCESSADO("O", "PROCESSADO"),
    CONFIRMANDO_TRANSMISSAO("Z", "CONFIRMANDO TRANSMISSÃO"),
    EM_ROTA("ER", "EM ROTA"),
    ENTREGUE("E", "ENTREGUE");

    private String situacao;
    private String descricao;

    SituacaoPedido(String situacao, String descricao)
    {
        this.situacao = situacao;
        this.descricao = descricao;
    }

    public String getSituacao()
    {
        return situacao;
    }

    /**
     * Changing a code here also changes what fromSituacao matches, since that lookup reads
     * getSituacao.
     */
    public void setSituacao(String situacao)
    {
        this.situacao = situacao;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    /**
     * Scans values() in declaration order with a case-insensitive compare, so "er" gives EM_ROTA;
     * the codes are all distinct, so at most one entry can match. An unknown code, or null,
     * returns null, since equalsIgnoreCase(null) is false.
     */
    public static SituacaoPedido fromSituacao(String situacao)
    {
        for (SituacaoPedido situacaoPedido : SituacaoPedido.values())
        {
            if (situacaoPedido.getSituacao().equalsIgnoreCase(situacao))
                return situacaoPedido;
        }

        return null;
    }
}
