/*
 * Sends pending visits to the server one at a time. temVisitaAEnviar reports whether VisitaBO has
 * any to send, and enviaVisita() loads that list and posts each visit as JSON through the
 * single-visit overload. Each visit is saved back with status "T" on success, or "F" plus a local
 * error notification on failure.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.bo.VisitaBO;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.annimon.stream.Stream;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

public class EnviaVisitaManager {

    private Context context;

    public EnviaVisitaManager(Context context) {
        this.context = context;
    }

    public boolean temVisitaAEnviar() {
        VisitaBO vBO = new VisitaBO();

        List<Visita> lista = vBO.procurarVisitasAEnviar();

        return (lista != null && !lista.isEmpty());
    }

    public Retorno enviaVisita() {
        // The batch result is always success; individual failures are recorded only in each
        // visit's status and in a notification.
        Retorno retorno = new Retorno(true, "");

        VisitaBO vBO = new VisitaBO();
        List<Visita> lista = vBO.procurarVisitasAEnviar();

        if (lista != null && !lista.isEmpty()) {
            Stream.of(lista)
                    .forEach(v -> enviaVisita(v));
        }

        return retorno;
    }

    public void enviaVisita(Visita v) {
        Gson gson = new Gson();
        String json = gson.toJson(v);
        WebServiceAccess wsa = new WebServiceAccess();
        Retorno retorno = wsa.enviarVisita(context, json);

        // Status starts as T and becomes F only when the send fails, so the single save below
        // records either outcome.
        v.setStatusVisita("T");

        if (!retorno.isSuccess()) {
            v.setStatusVisita("F");
            NotificacaoMensagemLocalBO nmBO = new NotificacaoMensagemLocalBO();
            // The notification carries the server's error message and is stamped with the current
            // time in yyyy-MM-dd HH:mm:ss format.
            nmBO.salvarAtualizar(new NotificacaoMensagemLocal(null, 0l, "VIS", "SISTEMA", "Não foi possível enviar a visita do cliente " + v.getCodigoCliente() + ". Erro: " + retorno.getMessage()
                    , Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), 0l, 0l, 0l, "N"));
        }

        VisitaBO vBO = new VisitaBO();
        vBO.salvarAtualizar(v);
    }

    public void finalizaEnvioVisita(Retorno retorno) {

    }
}
