/*
 * Sends client routing records to the server. Records with status "N", then those with status "E",
 * are posted one by one as JSON, and each is saved back with its new status and integration
 * message. temRoteirizacaoClienteAEnviar checks the same two statuses. A failed send sets status
 * "E", so the record is picked up again on the next run. The exception is the server's "already
 * exists" reply, which counts as sent. Every failure also stores a local notification.
 */
package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.bo.RoteirizacaoClienteBO;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.classes.RoteirizacaoCliente;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.dao.local.RoteirizacaoClienteDao;
import br.com.bridatra.sgmbusiness.util.Util;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.annimon.stream.Stream;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EnvioRoteirizacaoClienteManager {

    private Context context;

    public EnvioRoteirizacaoClienteManager(Context context) {
        this.context = context;
    }

    public boolean temRoteirizacaoClienteAEnviar() {
        RoteirizacaoClienteBO rBO = new RoteirizacaoClienteBO();

        List<RoteirizacaoCliente> lista = rBO.procurarTodosPorColunaEq(RoteirizacaoClienteDao.Properties.Status,"N");

        if(lista == null || lista.isEmpty())
        {
            // Records that failed before (E) are also pending, so they are looked up when no new
            // (N) record exists.
            lista = rBO.procurarTodosPorColunaEq(RoteirizacaoClienteDao.Properties.Status,"E");
        }
        return (lista != null && !lista.isEmpty());
    }

    public Retorno enviaRoteirizacaoCliente() {
        Retorno retorno = new Retorno(true, "");

        RoteirizacaoClienteBO rBO = new RoteirizacaoClienteBO();
        List<RoteirizacaoCliente> lista = rBO.procurarTodosPorColunaEq(RoteirizacaoClienteDao.Properties.Status,"N");

        // An absent N list becomes an empty one so the E records can be appended. For example, 2 N
        // and 1 E records give three sends, N first.
        if(lista == null || lista.isEmpty()){
            lista = new ArrayList<>();
        }
        List<RoteirizacaoCliente> lista2 = rBO.procurarTodosPorColunaEq(RoteirizacaoClienteDao.Properties.Status,"E");

        lista.addAll(lista2);

        if (lista != null && !lista.isEmpty()) {
            Stream.of(lista)
                    .forEach(r -> enviaRoteirizacaoCliente(r));
        }

        // Always success; the per-record outcome is kept in each record's status and integration
        // message.
        return retorno;
    }

    public void enviaRoteirizacaoCliente(RoteirizacaoCliente r) {
        Gson gson = new Gson();
        String json = gson.toJson(r);
        WebServiceAccess wsa = new WebServiceAccess();
        Retorno retorno = wsa.enviarRoteirizacaoCliente(context, json);

        r.setStatus("T");
        r.setRetornoIntegracao("Roteirização enviada com sucesso!");
        if (!retorno.isSuccess()) {
            r.setStatus("E");
            r.setRetornoIntegracao(retorno.getMessage());

            // This exact server text means the client already has a routing, so the record is
            // marked T and not retried. Its error text and notification are still stored.
            if(retorno.getMessage().equals("Já existe uma roteirização enviada para o cliente"))
            {
                r.setStatus("T");
            }

            NotificacaoMensagemLocalBO nmBO = new NotificacaoMensagemLocalBO();
            nmBO.salvarAtualizar(new NotificacaoMensagemLocal(null, 0l, "ROT", "SISTEMA", "Não foi possível enviar a roteirização do cliente " + r.getCodigoCliente() + ". Erro: " + retorno.getMessage()
                    , Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), 0l, 0l, 0l, "N"));
        }

        RoteirizacaoClienteBO rBO = new RoteirizacaoClienteBO();
        rBO.salvarAtualizar(r);
    }

    public void finalizaEnvioRoteirizacaoCliente(Retorno retorno) {

    }
}
