/*
 * Tests two startup jobs of the splash screen. setUp seeds the base data with Seed.basico and
 * makes AsyncTasks run on the calling thread. tearDown resets the static ConstantesParametros
 * fields the splash fills in. splashHousekeeping seeds parameters, orders in four states and two
 * RCA positions, launches SplashActivity and advances the main looper. It then checks the order
 * statuses, the kept positions, the enqueued workers, the alarm and the OK result.
 * olderDatabaseKeepsStockWithoutExpiryDate rewrites the stock table in an older layout with an
 * older schema version and checks that reading it through the BO keeps the row.
 */
package br.com.bridatra.sgmbusiness.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.List;

import br.com.bridatra.sgmbusiness.bo.EstoqueProdutoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PosicaoRCABO;
import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PosicaoRCA;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.enums.StatusPedido;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.workmanager.ClienteComplementoWorker;
import br.com.bridatra.sgmbusiness.workmanager.PedidoAbertoWorker;
import br.com.bridatra.sgmbusiness.workmanager.PedidoAtualizacaoWorker;
import br.com.bridatra.sgmbusiness.workmanager.VisitasWorker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Application from Robolectric, used to seed data and to reach WorkManager and the
     * AlarmManager shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Seed.basico(app);
        // With Runnable::run as executor, each AsyncTask's background step runs on the thread that
        // executes it, so the splash's tasks finish before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * These fields are static and keep what the splash loaded, so without the reset the values
     * from splashHousekeeping would still be set in later tests in the same process.
     */
    @After
    public void tearDown() {
        ConstantesParametros.TEMPO_MAXIMO_ARMAZENAR_PEDIDOS_ANTIGOS = 0L;
        ConstantesParametros.CON_NUMCASASDECVENDA = null;
        ConstantesParametros.INTERVALO_NOTIFICACAO_PEDIDOS_ABERTOS = 0L;
        ConstantesParametros.COLETA_POSICAO_RCA = "";
        ConstantesParametros.TEMPO_COLETA_POSICAO = 0L;
    }

    /**
     * Saves a minimal order for the seeded client and unit with the given RCA number and status,
     * so each status the splash handles gets its own record.
     */
    private Pedido pedido(long codigoPedidoRCA, String status) {
        Pedido pedido = new Pedido();
        pedido.setCodigoPedidoRCA(codigoPedidoRCA);
        pedido.setCodigoCliente(Seed.CLIENTE);
        pedido.setCodigoUnidade(Seed.UNIDADE);
        pedido.setStatus(status);
        pedido.setTotal(10.0);
        new PedidoBO().salvar(pedido);
        return pedido;
    }

    /**
     * Reads the order back from the database by id, so the assertion sees the status the splash
     * stored and not the value held in the in-memory object.
     */
    private String status(Pedido pedido) {
        return new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, "" + pedido.getId()).getStatus();
    }

    @Test
    public void splashHousekeeping() throws Exception {
        Seed.parametro("99", "INTERVALO_NOTIFICACAO_PEDIDOS_ABERTOS", "2");
        Seed.parametro("99", "COLETA_POSICAO_RCA", "S");
        Seed.parametro("99", "TEMPO_COLETA_POSICAO", "5");
        // Each order has a different status: the first two must end FECHADO, the raw "EA" one
        // TRANSMITIDO, and the ABERTO one must stay as it was.
        Pedido aguardando = pedido(1L, StatusPedido.AGUARDANDO_ENVIO.getStatus());
        Pedido provisorio = pedido(2L, StatusPedido.FECHADO_PROVISORIO.getStatus());
        Pedido antigo = pedido(3L, "EA");
        Pedido aberto = pedido(4L, StatusPedido.ABERTO.getStatus());
        PosicaoRCABO posicaoRCABO = new PosicaoRCABO();
        // The first position is flagged as sent ("S") and the second as unsent ("N"), and the
        // assertions below expect only the unsent one to remain.
        posicaoRCABO.salvar(new PosicaoRCA(null, "2026-12-16 10:00:00", "-25.4", "-49.2", "Pedido", "PED", Seed.RCA, Seed.CLIENTE, 1L, "S", Seed.ID_USUARIO));
        posicaoRCABO.salvar(new PosicaoRCA(null, "2026-12-16 11:00:00", "-25.4", "-49.2", "Visita", "VIS", Seed.RCA, Seed.CLIENTE, null, "N", Seed.ID_USUARIO));

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() runs create, start and resume. idleFor then moves the paused main looper clock
        // forward 5 seconds, so work the splash posts with a delay up to that runs before the
        // checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The unit "99" parameters are loaded, the send left half-way is undone, positions already
        // sent are deleted, old orders are restored (TEMPO_MAXIMO_ARMAZENAR_PEDIDOS_ANTIGOS = 0)
        // and the launcher gets OK.
        assertEquals(2L, (long) ConstantesParametros.CON_NUMCASASDECVENDA);
        assertEquals(StatusPedido.FECHADO.getStatus(), status(aguardando));
        assertEquals(StatusPedido.FECHADO.getStatus(), status(provisorio));
        assertEquals(StatusPedido.TRANSMITIDO.getStatus(), status(antigo));
        assertEquals(StatusPedido.ABERTO.getStatus(), status(aberto));
        assertEquals(1, posicaoRCABO.procurarTodos().size());
        assertEquals("N", posicaoRCABO.procurarTodos().get(0).getEnviado());
        // with the WorkManager the application provides (no test helper), the periodic work is
        // enqueued and the position alarm set
        for (Class<?> worker : new Class<?>[]{PedidoAtualizacaoWorker.class, ClienteComplementoWorker.class, VisitasWorker.class, PedidoAbertoWorker.class}) {
            // get() waits on the future. One WorkInfo per tag shows each worker, tagged with its
            // class name, was enqueued exactly once.
            assertEquals(worker.getSimpleName(), 1, WorkManager.getInstance(app).getWorkInfosByTag(worker.getName()).get().size());
        }
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertTrue(splash.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(splash).getResultCode());
    }

    @Test
    public void olderDatabaseKeepsStockWithoutExpiryDate() {
        // the dados database an app of version 59 left: stock had no lote, and no expiry date here
        DadosHelper.getInstance().fechar();
        // The helper is closed first so the raw connection opened here edits the same database
        // file without the helper holding its own connection to it.
        SQLiteDatabase antigo = SQLiteDatabase.openDatabase(DadosHelper.DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        antigo.execSQL("DROP TABLE tabestoqueproduto");
        // The recreated table lacks the lote column and allows a NULL expiry date, matching the
        // older layout the upgrade must handle.
        antigo.execSQL("CREATE TABLE tabestoqueproduto (codigoUnidade TEXT, codigoProduto TEXT, estoque REAL, dataValidade VARCHAR)");
        antigo.execSQL("INSERT INTO tabestoqueproduto VALUES (?, ?, 100.0, NULL)", new Object[]{Seed.UNIDADE, Seed.PRODUTO});
        // Stamping the old version number is what makes the next open through DadosHelper run its
        // upgrade path on this file.
        antigo.setVersion(59);
        antigo.close();

        // opening it upgrades it and keeps the stock row
        List<EstoqueProduto> estoque = new EstoqueProdutoBO().procurarTodos();
        assertEquals(1, estoque.size());
        // A single row with the same 100.0 stock (within 0.001) shows the upgrade carried the
        // existing row over instead of leaving the table empty.
        assertEquals(100.0, estoque.get(0).getEstoque(), 0.001);
    }
}
