package br.com.bridatra.sgmbusiness;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

import br.com.bridatra.sgmbusiness.util.LocalReportSender;

/**
 * Application: keeps the application context for the database helpers, workers and receivers,
 * sends crash reports to the local file written by LocalReportSender, and provides WorkManager's
 * configuration (the manifest declares no WorkManagerInitializer).
 */
@ReportsCrashes(formKey = "")
public class SGMBusiness extends Application implements Configuration.Provider {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        ACRA.init(this);
        ACRA.getErrorReporter().setReportSender(new LocalReportSender(this));
        // The splash and Agendamento call WorkManager.getInstance() without a context, which
        // initialises nothing: the first call with one does, so it is made here.
        WorkManager.getInstance(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public static Context getAppContext() {
        return context;
    }
}
