package br.com.bridatra.sgmbusiness.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowAlarmManager;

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

    @Test
    public void j118PositionCaptureAlarmFiresAndIsSetAgain() throws Exception {
        ColetaPosicaoUtil.habilitarColetaAutomatica(app, 5L);
        ShadowAlarmManager.ScheduledAlarm primeiro = alarmes.getNextScheduledAlarm();
        assertNotNull(primeiro);
        // on API 23+ the alarm is one-shot: once fired, none is left
        Agendamento.cancelaAgendaColetaPosicao(app);
        assertNull(alarmes.getNextScheduledAlarm());

        // the alarm goes off: the receiver records a position and sets the next alarm
        primeiro.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowAlarmManager.ScheduledAlarm proximo = alarmes.getNextScheduledAlarm();
        assertNotNull(proximo);
        assertEquals(AlarmManager.RTC_WAKEUP, proximo.getType());
    }

    @Test
    public void disabledCollectionSetsNoNewAlarm() throws Exception {
        ColetaPosicaoUtil.habilitarColetaAutomatica(app, 5L);
        ShadowAlarmManager.ScheduledAlarm primeiro = alarmes.getNextScheduledAlarm();
        ColetaPosicaoUtil.desabilitarColetaAutomatica(app);

        primeiro.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(alarmes.getNextScheduledAlarm());
    }
}
