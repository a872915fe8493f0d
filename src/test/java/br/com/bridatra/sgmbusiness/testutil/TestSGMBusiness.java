package br.com.bridatra.sgmbusiness.testutil;

import br.com.bridatra.sgmbusiness.SGMBusiness;

import org.acra.ACRA;

import java.lang.reflect.Field;

/**
 * The Application of every Robolectric test (robolectric.properties): SGMBusiness itself, after
 * clearing ACRA's static "already initialised" mark, which survives from one test to the next in
 * the same sandbox and would make ACRA.init throw from the second test on.
 */
public class TestSGMBusiness extends SGMBusiness {

    @Override
    public void onCreate() {
        try {
            Field application = ACRA.class.getDeclaredField("mApplication");
            application.setAccessible(true);
            application.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
