/*
 * Downloads a batch of images in the background with WorkManager, showing a progress notification.
 * When the device is online it asks ProcurarImagensManager for a JSON list of image URLs and adds
 * the URLs that failed on the previous run, which are kept in the "image_downloads" preferences.
 * It downloads each URL with ImageDownloader and stores this run's failures for the next run. It
 * then records the date returned by the manager. The notification fields are only assigned inside
 * doWork, so the notification helpers may only be called after that setup.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.common.Retorno;
import br.com.bridatra.sgmbusiness.manager.ProcurarImagensManager;
import br.com.bridatra.sgmbusiness.util.ImageDownloader;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ProcurarImagensWorker extends Worker {
    public static final String PROGRESS = "PROGRESS";
    /**
     * The progress and completion notifications share this id, so the completion notice replaces
     * the progress bar in place.
     */
    private static final int NOTIFICATION_ID = 1;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;

    public ProcurarImagensWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("SGMBUSINESS", "Executando ProcurarImagensWorker");

        // Offline runs return retry so WorkManager reschedules the job with its backoff, without
        // querying the manager.
        if (!Util.estaConectado(getApplicationContext()))
            return Result.retry();

        ProcurarImagensManager procurarImagensManager = new ProcurarImagensManager(getApplicationContext());
        Retorno retorno = procurarImagensManager.procurarImagens();

        // On failure neither the stored failed URLs nor the last-update date are touched.
        if (!retorno.isSuccess())
            return Result.failure();

        // The manager's message is expected to be a JSON array of strings; a null result is
        // replaced by an empty list below.
        List<String> imagens = new Gson().fromJson(retorno.getMessage(), new TypeToken<List<String>>() {
        }.getType());
        if (imagens == null)
            imagens = new ArrayList<>();

        // Earlier failures are retried together with the new URLs, with no deduplication, so a URL
        // in both lists is downloaded twice.
        imagens.addAll(loadFailedUrls());

        // With nothing to download the job ends before any notification is shown, and the
        // last-update date is not changed.
        if (imagens == null || imagens.isEmpty())
            return Result.success();

        // The manager must be assigned before createNotificationChannel, which uses it.
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        createNotificationChannel();

        // The channel id must match the one registered in createNotificationChannel.
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "download_channel")
                .setContentTitle("Baixando imagens")
                .setContentText("Progresso do download")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        List<String> imagensNaoBaixadas = new ArrayList<>();
        // Starting at -1 makes the first successful download always post an update.
        int progressoAtual = -1, progressoTemp;
        long lastUpdateTime = System.currentTimeMillis(), currentTime;

        for (int i = 0; i < imagens.size(); i++) {
            if (!ImageDownloader.downloadImage(imagens.get(i))) {
                imagensNaoBaixadas.add(imagens.get(i));
            } else {
                // Progress is only refreshed after a successful download, at most on change or every 200 ms
                progressoTemp = (int) ((float) (i + 1) / imagens.size() * 100);
                currentTime = System.currentTimeMillis();
                if (progressoTemp != progressoAtual || (currentTime - lastUpdateTime) >= 200) {
                    updateNotification(progressoTemp);
                    progressoAtual = progressoTemp;
                    lastUpdateTime = currentTime;
                }
            }
        }

        // Blocks the worker thread for 300 ms before the progress notification is replaced by the
        // completion one.
        delay(300);
        showCompletionNotification();
        // This run's failures overwrite the stored list, and an empty list clears it.
        saveFailedUrls(imagensNaoBaixadas);

        // The date is saved even if some downloads failed, because those URLs are retried through
        // the stored failed list.
        Preferencias.setPreferencia(getApplicationContext(), "data.ultima.atualizacao.imagens", retorno.getDataAtual());

        return Result.success();
    }

    /**
     * An interrupt is caught and only printed, so the method returns early and the thread's
     * interrupt flag is left cleared.
     */
    private void delay(int milissegundos) {
        try {
            Thread.sleep(milissegundos);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void updateNotification(int progress) {
        // Values outside 0 to 100 are ignored; the loop only produces values from 1 to 100.
        if (progress < 0 || progress > 100)
            return;

        // setOnlyAlertOnce keeps repeated progress updates from alerting the user each time.
        notificationBuilder.setProgress(100, progress, false)
                .setContentText(progress + "% concluído")
                .setOnlyAlertOnce(true);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void showCompletionNotification() {
        // Zero max and progress removes the progress bar, and auto-cancel dismisses the notice
        // when tapped.
        notificationBuilder.setContentTitle("Download concluído")
                .setContentText("Todas as mídias foram baixadas")
                .setProgress(0, 0, false)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void createNotificationChannel() {
        // Notification channels only exist from Android O onward; older versions need no
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "download_channel",
                    "Download Channel",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Replaces the list stored under "failed_urls" with this run's failures.
     */
    private void saveFailedUrls(List<String> failedUrls) {
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("image_downloads", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String urlsJson = sharedPreferences.getString("failed_urls", "");
        List<String> lista = new Gson().fromJson(urlsJson, new TypeToken<List<String>>() {
        }.getType());
        if (lista == null)
            lista = new ArrayList<>();

        lista = new ArrayList<>(failedUrls);

        // No failures in this run: the stored list is cleared
        if (failedUrls == null || failedUrls.isEmpty())
            lista = new ArrayList<>();

        // apply writes asynchronously, so the result is not confirmed before doWork returns.
        editor.putString("failed_urls", new Gson().toJson(lista));
        editor.apply();
    }

    /**
     * Any exception, such as malformed JSON, yields an empty list, so a bad stored value never
     * stops the download run.
     */
    private List<String> loadFailedUrls() {
        try {
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("image_downloads", Context.MODE_PRIVATE);
            String failedUrlsJson = sharedPreferences.getString("failed_urls", "");

            // An empty stored value means no failures have been saved, so parsing is skipped.
            if (failedUrlsJson.isEmpty())
                return new ArrayList<>();

            List<String> lista = new Gson().fromJson(failedUrlsJson, new TypeToken<List<String>>() {
            }.getType());
            if (lista == null)
                lista = new ArrayList<>();

            return lista;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
