/*
 * Schedules the app's background jobs through WorkManager, plus one AlarmManager alarm. Each
 * one-time job (order sending, order refresh, client complement refresh, image search, routing
 * send) is enqueued as unique work whose name matches its tag. Before each of these enqueues, a
 * blocking lookup of the existing work under that tag picks the policy. Periodic jobs are plain
 * periodic requests built from an interval in minutes or hours. The position-collection alarm
 * targets ColetaPosicaoReceiver with a fixed request code, and both scheduling and cancelling
 * depend on rebuilding the same PendingIntent.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;

import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.receivers.ColetaPosicaoReceiver;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class Agendamento {

    /**
     * Each of these strings is both the tag used to look up existing work and the unique work name
     * passed to beginUniqueWork. The lookup therefore inspects the same jobs that the later
     * enqueue replaces or extends.
     */
    public static final String ENVIO_PEDIDOS_FECHADOS = "ENVIO_PEDIDOS_FECHADOS";

    public static final String ATUALIZACAO_PEDIDOS = "ATUALIZACAO_PEDIDOS";
    public static final String ATUALIZACAO_CLIENTE_COMPLEMENTO = "ATUALIZACAO_CLIENTE_COMPLEMENTO";
    public static final String PROCURAR_IMAGENS = "PROCURAR_IMAGENS";
    public static final String ENVIO_ROTEIRIZACAO = "ENVIO_ROTEIRIZACAO";

    public static void iniciaAgendamentoSincronismo(Long distanciaLocal) {
    }

    /**
     * Sends every pending order: the null order becomes pedidoId 0, which PedidoWorker reads as
     * "send all".
     */
    public static synchronized void iniciaEnvioPedidos(Context context) throws ExecutionException, InterruptedException {
        iniciaEnvioPedidos(context, null);
    }

    /**
     * Synchronized on the class, so two callers cannot interleave the lookup with the enqueue. The
     * calling thread blocks until WorkManager returns the tagged work list, and ExecutionException
     * or InterruptedException from that wait reaches the caller.
     */
    public static synchronized void iniciaEnvioPedidos(Context context, Pedido pedido) throws ExecutionException, InterruptedException {

        // A null order stores 0, the value PedidoWorker treats as no specific order.
        Data data = new Data.Builder()
                .putLong("pedidoId", pedido == null ? 0 : pedido.getId())
                .build();

        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PedidoWorker.class)
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.SECONDS)
                .addTag(ENVIO_PEDIDOS_FECHADOS)
                .build();

        ListenableFuture<List<WorkInfo>> workInfosFuture = WorkManager.getInstance(context).getWorkInfosByTag(ENVIO_PEDIDOS_FECHADOS);
        // get() blocks until WorkManager answers the query.
        List<WorkInfo> workInfos = workInfosFuture.get();
        boolean possuiWorkerFinalizadoComError = false;
        boolean possuiWorkerAtivo = false;
        if(workInfos != null && !workInfos.isEmpty()) {
            for (WorkInfo wi : workInfos) {

                // With APPEND, new work placed behind a failed or cancelled predecessor would
                // itself end failed or cancelled, so such an entry marks the chain for
                // replacement.
                if(wi.getState() == WorkInfo.State.CANCELLED ||
                        wi.getState() == WorkInfo.State.FAILED) {
                    WorkManager.getInstance(context).cancelWorkById(wi.getId());
                    possuiWorkerFinalizadoComError = true;
                }
                if(wi.getState() == WorkInfo.State.RUNNING) {
                    possuiWorkerAtivo = true;
                }
            }
        }
        // The policy depends on whether a failed or cancelled entry was found. REPLACE drops the
        // old chain so the new request starts fresh. APPEND queues it after whatever is still
        // pending or running, so two sends run one after the other rather than together.
        if(possuiWorkerAtivo) {
            if (possuiWorkerFinalizadoComError) {
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_PEDIDOS_FECHADOS, ExistingWorkPolicy.REPLACE, work).enqueue();
            } else {
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_PEDIDOS_FECHADOS, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }else{
            if(possuiWorkerFinalizadoComError){
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_PEDIDOS_FECHADOS, ExistingWorkPolicy.REPLACE, work).enqueue();
            }else{
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_PEDIDOS_FECHADOS, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }
    }

    /**
     * Each call enqueues a new, non-unique periodic request, so repeated calls add further copies
     * instead of replacing the first. WorkManager raises intervals under 15 minutes to 15. The
     * context-free getInstance needs WorkManager to be initialized already.
     */
    public static void agendaAtualizacaoPedidos(Long intervaloEmMinutos) {
        PeriodicWorkRequest atualizacaoPedidoWork = new PeriodicWorkRequest.Builder(
                PedidoAtualizacaoWorker.class,
                intervaloEmMinutos,
                TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance().enqueue(atualizacaoPedidoWork);
    }

    /**
     * Same as agendaAtualizacaoPedidos, but the interval is in hours: 1 means PedidoAbertoWorker
     * checks every hour.
     */
    public static void agendaVerificacaoPedidosAbertos(Long intervaloEmHoras) {
        PeriodicWorkRequest verificaPedidosAbertoWorker = new PeriodicWorkRequest.Builder(
                PedidoAbertoWorker.class,
                intervaloEmHoras,
                TimeUnit.HOURS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance().enqueue(verificaPedidosAbertoWorker);
    }

    /**
     * Same lookup and REPLACE/APPEND choice as iniciaEnvioPedidos, under ATUALIZACAO_PEDIDOS.
     * segundosEspera delays the start; for example, 20 from PedidoWorker makes the refresh begin
     * at least 20 seconds after enqueue.
     */
    public static synchronized void iniciaAtualizacaoPedidos(Context context, long segundosEspera) throws ExecutionException, InterruptedException {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(PedidoAtualizacaoWorker.class)
                .setInitialDelay(segundosEspera, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.SECONDS)
                .addTag(ATUALIZACAO_PEDIDOS)
                .build();

        ListenableFuture<List<WorkInfo>> workInfosFuture = WorkManager.getInstance(context).getWorkInfosByTag(ATUALIZACAO_PEDIDOS);
        List<WorkInfo> workInfos = workInfosFuture.get();
        boolean possuiWorkerFinalizadoComError = false;
        boolean possuiWorkerAtivo = false;
        if(workInfos != null && !workInfos.isEmpty()) {
            for (WorkInfo wi : workInfos) {

                if(wi.getState() == WorkInfo.State.CANCELLED ||
                        wi.getState() == WorkInfo.State.FAILED) {
                    WorkManager.getInstance(context).cancelWorkById(wi.getId());
                    possuiWorkerFinalizadoComError = true;
                }
                if(wi.getState() == WorkInfo.State.RUNNING) {
                    possuiWorkerAtivo = true;
                }
            }
        }
        if(possuiWorkerAtivo) {
            if (possuiWorkerFinalizadoComError) {
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_PEDIDOS, ExistingWorkPolicy.REPLACE, work).enqueue();
            } else {
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_PEDIDOS, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }else{
            if(possuiWorkerFinalizadoComError){
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_PEDIDOS, ExistingWorkPolicy.REPLACE, work).enqueue();
            }else{
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_PEDIDOS, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }
    }

    /**
     * Periodic client complement refresh, with the same non-unique enqueue and 15-minute floor as
     * agendaAtualizacaoPedidos.
     */
    public static void agendaAtualizacaoClienteComplemento(Long intervaloEmMinutos) {
        PeriodicWorkRequest work = new PeriodicWorkRequest.Builder(
                ClienteComplementoWorker.class,
                intervaloEmMinutos,
                TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance().enqueue(work);
    }

    /**
     * Same lookup and policy choice as iniciaAtualizacaoPedidos, applied to
     * ClienteComplementoWorker under ATUALIZACAO_CLIENTE_COMPLEMENTO.
     */
    public static synchronized void iniciaAtualizacaoClienteComplemento(Context context, long segundosEspera) throws ExecutionException, InterruptedException {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(ClienteComplementoWorker.class)
                .setInitialDelay(segundosEspera, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.SECONDS)
                .addTag(ATUALIZACAO_CLIENTE_COMPLEMENTO)
                .build();

        ListenableFuture<List<WorkInfo>> workInfosFuture = WorkManager.getInstance(context).getWorkInfosByTag(ATUALIZACAO_CLIENTE_COMPLEMENTO);
        List<WorkInfo> workInfos = workInfosFuture.get();
        boolean possuiWorkerFinalizadoComError = false;
        boolean possuiWorkerAtivo = false;
        if(workInfos != null && !workInfos.isEmpty()) {
            for (WorkInfo wi : workInfos) {

                if(wi.getState() == WorkInfo.State.CANCELLED ||
                        wi.getState() == WorkInfo.State.FAILED) {
                    WorkManager.getInstance(context).cancelWorkById(wi.getId());
                    possuiWorkerFinalizadoComError = true;
                }
                if(wi.getState() == WorkInfo.State.RUNNING) {
                    possuiWorkerAtivo = true;
                }
            }
        }
        if(possuiWorkerAtivo) {
            if (possuiWorkerFinalizadoComError) {
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_CLIENTE_COMPLEMENTO, ExistingWorkPolicy.REPLACE, work).enqueue();
            } else {
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_CLIENTE_COMPLEMENTO, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }else{
            if(possuiWorkerFinalizadoComError){
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_CLIENTE_COMPLEMENTO, ExistingWorkPolicy.REPLACE, work).enqueue();
            }else{
                WorkManager.getInstance(context).beginUniqueWork(ATUALIZACAO_CLIENTE_COMPLEMENTO, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }
    }

    public static void iniciaProcurarImagens(Context context) throws ExecutionException, InterruptedException {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(ProcurarImagensWorker.class)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.SECONDS)
                .addTag(PROCURAR_IMAGENS)
                .build();

        ListenableFuture<List<WorkInfo>> workInfosFuture = WorkManager.getInstance(context).getWorkInfosByTag(PROCURAR_IMAGENS);
        List<WorkInfo> workInfos = workInfosFuture.get();
        // forEach with a lambda needs API 24, so older devices skip straight to the KEEP enqueue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A busca que terminou com falha ou foi cancelada é substituída
            workInfos.forEach(workInfo -> {
                switch (workInfo.getState()) {
                    case RUNNING:
                        // This return only leaves the lambda for this entry. The loop continues,
                        // and the KEEP enqueue below still runs.
                        return ;
                    case FAILED:
                    case CANCELLED:
                        WorkManager.getInstance(context).beginUniqueWork(PROCURAR_IMAGENS, ExistingWorkPolicy.REPLACE, work).enqueue();
                }
            });
        }
        // KEEP ignores the request while unfinished work with this name exists. A running search,
        // or one just queued by REPLACE, is left alone, and a new search starts only when no live
        // work holds the name.
        WorkManager.getInstance(context).beginUniqueWork(PROCURAR_IMAGENS, ExistingWorkPolicy.KEEP, work).enqueue();
    }

    /**
     * Same lookup and REPLACE/APPEND choice as iniciaEnvioPedidos, applied to
     * RoteirizacaoClienteWorker under ENVIO_ROTEIRIZACAO.
     */
    public static void iniciaEnvioRoteirizacao(Context context) throws ExecutionException, InterruptedException {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(RoteirizacaoClienteWorker.class)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.SECONDS)
                .addTag(ENVIO_ROTEIRIZACAO)
                .build();

        ListenableFuture<List<WorkInfo>> workInfosFuture = WorkManager.getInstance(context).getWorkInfosByTag(ENVIO_ROTEIRIZACAO);
        List<WorkInfo> workInfos = workInfosFuture.get();
        boolean possuiWorkerFinalizadoComError = false;
        boolean possuiWorkerAtivo = false;
        if(workInfos != null && !workInfos.isEmpty()) {
            for (WorkInfo wi : workInfos) {

                if(wi.getState() == WorkInfo.State.CANCELLED ||
                        wi.getState() == WorkInfo.State.FAILED) {
                    WorkManager.getInstance(context).cancelWorkById(wi.getId());
                    possuiWorkerFinalizadoComError = true;
                }
                if(wi.getState() == WorkInfo.State.RUNNING) {
                    possuiWorkerAtivo = true;
                }
            }
        }
        if(possuiWorkerAtivo) {
            if (possuiWorkerFinalizadoComError) {
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_ROTEIRIZACAO, ExistingWorkPolicy.REPLACE, work).enqueue();
            } else {
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_ROTEIRIZACAO, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }else{
            if(possuiWorkerFinalizadoComError){
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_ROTEIRIZACAO, ExistingWorkPolicy.REPLACE, work).enqueue();
            }else{
                WorkManager.getInstance(context).beginUniqueWork(ENVIO_ROTEIRIZACAO, ExistingWorkPolicy.APPEND, work).enqueue();
            }
        }
    }

    /**
     * Periodic VisitasWorker run, with the same non-unique enqueue and 15-minute floor as the
     * other periodic schedules.
     */
    public static void agendaAtualizacaoVisitas(Long intervaloEmMinutos) {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                VisitasWorker.class,
                intervaloEmMinutos,
                TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();

        WorkManager.getInstance().enqueue(workRequest);
    }

    /**
     * Periodic PosicaoRCAWorker run, with the same non-unique enqueue and 15-minute floor.
     */
    public static void agendaAtualizacaoPosicaoRCA(Long intervaloEmMinutos) {
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                PosicaoRCAWorker.class,
                intervaloEmMinutos,
                TimeUnit.MINUTES)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();

        WorkManager.getInstance().enqueue(workRequest);
    }

    public static void agendaColetaPosicao(Context context, Long frequencia) {
        // frequencia is in minutes. Zero or a negative value cancels the alarm instead of
        // scheduling one, and null fails on unboxing.
        if (frequencia <= 0) {
            cancelaAgendaColetaPosicao(context);
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ColetaPosicaoReceiver.class);
        // Request code 1001 with this receiver intent identifies the alarm. Setting an alarm with
        // a matching PendingIntent replaces the earlier one, so rescheduling overwrites rather
        // than adds, and cancelaAgendaColetaPosicao must build the same one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // For frequencia 5: 5 * 60 * 1000 = 300000 ms, so the first alarm fires five minutes after
        // now.
        long intervalMillis = frequencia * 60 * 1000;
        long firstExecute = System.currentTimeMillis() + intervalMillis;
        try{
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and later the alarm is exact and may fire during Doze, but it fires
                // only once; this method does not re-arm it.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstExecute, pendingIntent);
            } else {
                // Older versions use a repeating alarm every intervalMillis, which the system may
                // deliver inexactly.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, firstExecute, intervalMillis, pendingIntent);
            }
        }catch (Exception e) {
            // Scheduling errors are logged and not rethrown, so callers cannot tell that the alarm
            // was not set.
            Log.e("SGMBUSINESS", e.getMessage(), e);
        }

    }

    /**
     * Rebuilds the PendingIntent with the same receiver and request code 1001, so AlarmManager
     * matches it and removes the alarm set by agendaColetaPosicao.
     */
    public static void cancelaAgendaColetaPosicao(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ColetaPosicaoReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
    }

}
