package br.com.bridatra.sgmbusiness;

import android.app.Application;
import android.content.Context;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

import br.com.bridatra.sgmbusiness.util.LocalReportSender;

/**
 * Application: keeps the application context for the database helpers, workers and receivers,
 * and sends crash reports to the local file written by LocalReportSender.
 */
@ReportsCrashes(formKey = "")
public class SGMBusiness extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        ACRA.init(this);
        ACRA.getErrorReporter().setReportSender(new LocalReportSender(this));
    }

    public static Context getAppContext() {
        return context;
    }
}
