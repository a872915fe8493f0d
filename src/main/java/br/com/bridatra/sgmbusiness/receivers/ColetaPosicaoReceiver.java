package br.com.bridatra.sgmbusiness.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import br.com.bridatra.sgmbusiness.bo.PosicaoRCABO;
import br.com.bridatra.sgmbusiness.enums.TipoEventoPosicaoRCA;
import br.com.bridatra.sgmbusiness.util.ColetaPosicaoUtil;
import br.com.bridatra.sgmbusiness.workmanager.Agendamento;

import java.util.concurrent.CompletableFuture;

/**
 * Target of the position-collection alarm set by Agendamento.agendaColetaPosicao: records an
 * automatic position and sets the next alarm, since from API 23 the alarm fires only once.
 * PosicaoRCAWorker sends what was recorded.
 */
public class ColetaPosicaoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ColetaPosicaoUtil.isColetaHabilitada(context)) {
            return;
        }

        final PendingResult pendingResult = goAsync();
        PosicaoRCABO posicaoRCABO = new PosicaoRCABO();
        CompletableFuture<Void> future = posicaoRCABO.registrarPosicaoRCAFuture(context, TipoEventoPosicaoRCA.POSICAO_AUTOMATICA, "Coleta automática de posição");

        Agendamento.agendaColetaPosicao(context, ColetaPosicaoUtil.obterTempoColetaAutomatica(context));

        if (future == null) {
            posicaoRCABO.registrarPosicaoRCA(context, TipoEventoPosicaoRCA.POSICAO_AUTOMATICA, "Coleta automática de posição");
            pendingResult.finish();
        } else {
            future.whenComplete((v, e) -> pendingResult.finish());
        }
    }
}
