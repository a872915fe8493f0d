/*
 * Seeds the dados database, installs a synchronous in-memory WorkManager and runs
 * PedidoAbertoWorker twice. With only a closed order saved, the run succeeds and posts nothing.
 * After an open order is added, the run succeeds and posts a notification titled "Pedidos
 * abertos".
 */
package br.com.bridatra.sgmbusiness.workmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestWork;

/** The periodic reminder notifies only while open orders wait to be sent. */
@RunWith(RobolectricTestRunner.class)
public class PedidoAbertoWorkerTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Seed.basico(app);
        // TestWork.init comes after seeding and replaces the WorkManager instance for this test.
        TestWork.init(app);
    }

    @Test
    public void openOrderReminder() throws Exception {
        // Robolectric's shadow keeps every notification posted so far, and the test reads it after
        // each run.
        ShadowNotificationManager notificacoes = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        Pedido fechado = new Pedido();
        fechado.setStatus(StatusPedido.FECHADO.getStatus());
        // The closed order alone is the control case: the worker must still end SUCCEEDED without
        // any notification.
        new PedidoBO().salvar(fechado);
        assertEquals(WorkInfo.State.SUCCEEDED, TestWork.executa(app, PedidoAbertoWorker.class));
        assertEquals(0, notificacoes.size());

        Pedido aberto = new Pedido();
        aberto.setStatus(StatusPedido.ABERTO.getStatus());
        new PedidoBO().salvar(aberto);
        assertEquals(WorkInfo.State.SUCCEEDED, TestWork.executa(app, PedidoAbertoWorker.class));
        // Index 0 is the reminder because the first run posted nothing.
        Notification lembrete = notificacoes.getAllNotifications().get(0);
        assertEquals("Pedidos abertos", shadowOf(lembrete).getContentTitle().toString());
    }
}
