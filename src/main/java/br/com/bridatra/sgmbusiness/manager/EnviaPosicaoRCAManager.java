package br.com.bridatra.sgmbusiness.manager;

import android.content.Context;

import br.com.bridatra.sgmbusiness.bo.PosicaoRCABO;
import br.com.bridatra.sgmbusiness.classes.PosicaoRCA;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.webservice.WebServiceAccess;

import com.google.gson.Gson;

import java.util.List;

/**
 * Sends the pending RCA positions, oldest first, in one call, marks them as sent and, once the
 * send succeeded, removes the sent rows.
 */
public class EnviaPosicaoRCAManager {

    private Context context;

    public EnviaPosicaoRCAManager(Context context) {
        this.context = context;
    }

    public boolean temPosicaoRCAAEnviar() {
        List<PosicaoRCA> lista = new PosicaoRCABO().procurarPosicaoRCAAEnviar();

        return (lista != null && !lista.isEmpty());
    }

    /**
     * On failure the rows stay "N" and go again on the next run.
     */
    public Retorno enviaPosicaoRCA() {
        PosicaoRCABO posicaoRCABO = new PosicaoRCABO();
        List<PosicaoRCA> lista = posicaoRCABO.procurarPosicaoRCAAEnviar();

        if (lista == null || lista.isEmpty()) {
            return new Retorno(true, "");
        }

        Retorno retorno = new WebServiceAccess().enviarPosicaoRCA(context, new Gson().toJson(lista));

        if (retorno.isSuccess()) {
            for (PosicaoRCA posicaoRCA : lista) {
                posicaoRCA.setEnviado("S");
                posicaoRCABO.salvarAtualizar(posicaoRCA);
            }
        }

        return retorno;
    }

    public void finalizaEnvioPosicaoRCA(Retorno retorno) {
        if (retorno != null && retorno.isSuccess()) {
            new PosicaoRCABO().excluirPosicoesRCAEnviadas();
        }
    }
}
