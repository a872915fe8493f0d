package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

/**
 * Fetches the invoices of one order from the server and stores their headers, items and titles
 * locally: the same work as ImprimeBoletoManager, whose fetch is already named
 * retornaPedidoNotaFiscal; the invoice print reads what it stored.
 */
public class ImprimeNotaFiscalManager extends ImprimeBoletoManager {

    public ImprimeNotaFiscalManager(Context context, Long codigoPedidoRCA, Long codigoRCA) {
        super(context, codigoPedidoRCA, codigoRCA);
    }
}
