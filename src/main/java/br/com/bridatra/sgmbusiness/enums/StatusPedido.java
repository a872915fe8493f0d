/*
 * Each local order status carries two strings: the short code kept in the status column, which
 * getStatus returns, and the label shown for it, which getDescricao returns.
 */
package br.com.bridatra.sgmbusiness.enums;

/**
 * Local status of an order (tabpedido.status): open, closed, waiting to be sent, sent, cancelled.
 */
public enum StatusPedido
{
    ABERTO("A", "ABERTO"),
    FECHADO("F", "FECHADO"),
    /**
     * "FF" begins with FECHADO's "F" and "EX" with the "E" of EDITADO, so codes must be matched
     * whole, never by prefix or first letter.
     */
    FECHADO_PROVISORIO("FF", "FECHADO PROVISÓRIO"),
    AGUARDANDO_ENVIO("V", "AGUARDANDO ENVIO"),
    TRANSMITIDO("T", "TRANSMITIDO"),
    CANCELADO("C", "CANCELADO"),
    EDITADO("E", "EDITADO"),
    EXCLUSAO("EX", "EXCLUSÃO");

    private String status;
    private String descricao;

    StatusPedido(String status, String descricao)
    {
        this.status = status;
        this.descricao = descricao;
    }

    public String getStatus()
    {
        return status;
    }

    public String getDescricao()
    {
        return descricao;
    }
}
