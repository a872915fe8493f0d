/*
 * Checks under Robolectric that the test application is the context SGMBusiness hands out, then
 * sends two reports in a row through LocalReportSender and reads the file back from external
 * storage. Only the second stack trace may remain in it.
 */
package br.com.bridatra.sgmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import br.com.bridatra.sgmbusiness.util.LocalReportSender;

/** A crash report is written to /sgm_business/crashreport/crashreport.txt, replacing the last one. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void crashReportReplacesThePreviousFile() throws Exception {
        // The sender is built from this context, so this first asserts that it is the Robolectric
        // application.
        assertEquals(RuntimeEnvironment.getApplication(), SGMBusiness.getAppContext());
        LocalReportSender sender = new LocalReportSender(SGMBusiness.getAppContext());

        CrashReportData first = new CrashReportData();
        first.put(ReportField.STACK_TRACE, "java.lang.IllegalStateException: primeiro");
        sender.send(first);
        CrashReportData second = new CrashReportData();
        second.put(ReportField.STACK_TRACE, "java.lang.NullPointerException: segundo");
        sender.send(second);

        File file = new File(Environment.getExternalStorageDirectory(), "sgm_business/crashreport/crashreport.txt");
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The file text is passed as the assertion message, so a failure shows what was written;
        // each field appears in the file as "[FIELD]=value".
        assertTrue(text, text.contains("[STACK_TRACE]=java.lang.NullPointerException: segundo"));
        // "primeiro" occurs only in the first report, so its absence shows the file was
        // overwritten rather than appended to.
        assertTrue(text, !text.contains("primeiro"));
    }
}
