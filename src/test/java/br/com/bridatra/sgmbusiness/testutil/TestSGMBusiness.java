package br.com.bridatra.sgmbusiness.testutil;

import br.com.bridatra.sgmbusiness.SGMBusiness;

import androidx.work.impl.WorkManagerImpl;

import org.acra.ACRA;

import java.lang.reflect.Field;

/**
 * The Application of every Robolectric test (robolectric.properties): SGMBusiness itself, after
 * clearing ACRA's static "already initialised" mark, which survives from one test to the next in
 * the same sandbox and would make ACRA.init throw from the second test on, and WorkManager's
 * instances, so that SGMBusiness initialises WorkManager as in a new process.
 */
public class TestSGMBusiness extends SGMBusiness {

    @Override
    public void onCreate() {
        try {
            Field application = ACRA.class.getDeclaredField("mApplication");
            application.setAccessible(true);
            application.set(null, null);
            WorkManagerImpl.setDelegate(null);
            Field workManager = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            workManager.setAccessible(true);
            workManager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
