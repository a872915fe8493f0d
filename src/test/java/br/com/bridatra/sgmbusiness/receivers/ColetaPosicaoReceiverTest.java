/*
 * Tests the alarm that schedules position collection and what ColetaPosicaoReceiver does when it
 * fires. setUp prepares the app, grants fine location and keeps the shadow of the alarm manager.
 * alarmeColeta picks, among all scheduled alarms, the one whose pending intent targets the
 * receiver. One test fires the first alarm after removing it and waits for the receiver to finish
 * and set a new RTC_WAKEUP alarm. The other disables collection before firing and expects no alarm
 * afterwards.
 */
package br.com.bridatra.sgmbusiness.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.ColetaPosicaoUtil;
import br.com.bridatra.sgmbusiness.workmanager.Agendamento;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastPendingResult;

/** The position-collection alarm and its receiver. */
@RunWith(RobolectricTestRunner.class)
public class ColetaPosicaoReceiverTest {

    private Application app;
    private ShadowAlarmManager alarmes;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestServer.prepara(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        alarmes = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The collection alarm (WorkManager sets one of its own). */
    private ShadowAlarmManager.ScheduledAlarm alarmeColeta() {
        for (ShadowAlarmManager.ScheduledAlarm alarme : alarmes.getScheduledAlarms()) {
            // The match is by the class name of the saved intent's component; null comes back when
            // no alarm targets the receiver, which the tests assert directly.
            if (ColetaPosicaoReceiver.class.getName().equals(shadowOf(alarme.operation).getSavedIntent().getComponent().getClassName())) {
                return alarme;
            }
        }
        return null;
    }

    @Test
    public void positionCaptureAlarmFiresAndIsSetAgain() throws Exception {
        ColetaPosicaoUtil.habilitarColetaAutomatica(app, 5L);
        ShadowAlarmManager.ScheduledAlarm primeiro = alarmeColeta();
        assertNotNull(primeiro);
        // on API 23+ the alarm is one-shot: once fired, none is left
        Agendamento.cancelaAgendaColetaPosicao(app);
        assertNull(alarmeColeta());

        // the alarm goes off: the receiver asks Play services for a position (which this host
        // lacks: the request fails, and without the manifest's version tag it never answers),
        // finishes when answered and sets the next alarm
        primeiro.operation.send();
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBroadcastPendingResult resultado = null;
        for (ShadowApplication.Wrapper registrado : shadowOf(app).getRegisteredReceivers()) {
            if (registrado.broadcastReceiver instanceof ColetaPosicaoReceiver) {
                // The receiver's original pending result is extracted so the test can wait on its
                // future, which completes when the receiver finishes.
                resultado = Shadow.extract(shadowOf(registrado.broadcastReceiver).getOriginalPendingResult());
            }
        }
        // Polls for at most 100 × 50 ms = 5 s, idling the main looper each round so callbacks
        // posted by the position request can run.
        for (int i = 0; i < 100 && !resultado.getFuture().isDone(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the position request was never answered", resultado.getFuture().isDone());

        ShadowAlarmManager.ScheduledAlarm proximo = alarmeColeta();
        assertNotNull(proximo);
        assertEquals(AlarmManager.RTC_WAKEUP, proximo.getType());
    }

    @Test
    public void disabledCollectionSetsNoNewAlarm() throws Exception {
        ColetaPosicaoUtil.habilitarColetaAutomatica(app, 5L);
        ShadowAlarmManager.ScheduledAlarm primeiro = alarmeColeta();
        // primeiro is captured before disabling, so its operation can still be sent.
        ColetaPosicaoUtil.desabilitarColetaAutomatica(app);

        primeiro.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // No collection alarm is left when the receiver ran with collection disabled.
        assertNull(alarmeColeta());
    }
}
