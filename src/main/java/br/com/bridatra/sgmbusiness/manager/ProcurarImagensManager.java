/*
 * Fetches product images from the web service and stamps the result with the local time taken just
 * before the request.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

public class ProcurarImagensManager {
    private Context context;

    public ProcurarImagensManager(Context context) {
        this.context = context;
    }

    public Retorno procurarImagens() {
        Retorno retorno = new Retorno(false, "");
        // Taken before the request, so the stamp marks when the lookup started, not when it
        // finished.
        String dataAtual = Util.getAgora();

        final WebServiceAccess webServiceAccess = new WebServiceAccess();
        retorno = webServiceAccess.procurarImagens(context);

        retorno.setDataAtual(dataAtual);

        return retorno;
    }
}
