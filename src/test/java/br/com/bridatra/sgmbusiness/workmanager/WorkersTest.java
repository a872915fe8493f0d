/*
 * Seeds both databases through TestServer.prepara, installs a synchronous WorkManager and starts a
 * StubServer that the Host row points to. Each test then drives one background job and checks both
 * what the server received and what changed locally. Some jobs run directly through
 * TestWork.executa; others start through the app's Agendamento entry points, followed by idling
 * the main looper so their main-thread follow-ups finish. The server is stopped after each test,
 * and one test stops it early to show that unsent positions stay pending.
 */
package br.com.bridatra.sgmbusiness.workmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;

import androidx.work.WorkInfo;

import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.ClienteComplementoBO;
import br.com.bridatra.sgmbusiness.bo.PosicaoRCABO;
import br.com.bridatra.sgmbusiness.bo.RoteirizacaoClienteBO;
import br.com.bridatra.sgmbusiness.bo.VisitaBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.classes.PosicaoRCA;
import br.com.bridatra.sgmbusiness.classes.RoteirizacaoCliente;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.local.RoteirizacaoClienteDao;
import br.com.bridatra.sgmbusiness.stubs.StubBackEnd;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.testutil.TestWork;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Background jobs that talk to the back-end stand-in, run through WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    private Application app;
    private StubServer stub;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The order matters: prepara resets the databases, TestWork.init swaps in the WorkManager,
        // and only then does inicia write the Host row into the fresh dados database.
        TestServer.prepara(app);
        TestWork.init(app);
        stub = TestServer.inicia();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    @Test
    public void customerCreditRefresh() throws Exception {
        // The local complement starts with a limit of 10000 and a balance of 10000 for the seeded
        // customer.
        ClienteComplemento complemento = new ClienteComplemento();
        complemento.setCodigoCliente(Seed.CLIENTE);
        complemento.setLimiteCreditoCliente(10000.0);
        complemento.setSaldoLimiteCliente(10000.0);
        new ClienteComplementoBO().salvar(complemento);
        JsonObject noServidor = new JsonObject();
        noServidor.addProperty("CodigoCliente", Seed.CLIENTE);
        noServidor.addProperty("RazaoSocialCliente", "MERCADO BOM PRECO LTDA");
        noServidor.addProperty("LimiteCreditoCliente", 10000.0);
        noServidor.addProperty("SaldoLimiteCliente", 10000.0);
        noServidor.addProperty("BloqueioCliente", "N");
        // The server gets its own copy of the customer, then the changes: limit 12000, balance
        // 350, block "S".
        stub.getBackEnd().adicionaCliente(noServidor);
        stub.getBackEnd().alteraCreditoCliente(Seed.CLIENTE, 12000.0, 350.0, "S");

        // Starts the refresh through Agendamento with argument 0. With TestWork's executors the
        // work runs on this thread, and idling the main looper runs what it posts back.
        Agendamento.iniciaAtualizacaoClienteComplemento(app, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Both the Cliente row and the complement must now carry the server's values instead of
        // the seeded 10000.
        Cliente local = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, Seed.CLIENTE + "");
        assertEquals(12000.0, local.getLimiteCredito(), 0.001);
        assertEquals(350.0, local.getSaldoLimite(), 0.001);
        assertEquals("S", local.getBloqueio());
        ClienteComplemento c = (ClienteComplemento) new ClienteComplementoBO().procurarPrimeiro();
        assertEquals(350.0, c.getSaldoLimiteCliente(), 0.001);
    }

    @Test
    public void visitUpload() throws Exception {
        Visita visita = new Visita();
        visita.setCodigoCliente(Seed.CLIENTE);
        visita.setCodigoRCA(Long.parseLong(Seed.RCA));
        visita.setDataVisita("2026-12-17");
        visita.setSituacaoVisita("R");
        visita.setSituacaoVenda("SV");
        visita.setStatusVisita("F");
        visita.setObservacao("Cliente sem estoque para receber");
        VisitaBO visitaBO = new VisitaBO();
        // salvar returns the new row id, which is set back on the object so it can be matched
        // against what the server receives.
        visita.setId(visitaBO.salvar(visita));

        // Agendamento.agendaAtualizacaoVisitas runs it every 15 min; one run:
        assertEquals(WorkInfo.State.SUCCEEDED, TestWork.executa(app, VisitasWorker.class));

        JsonObject recebida = stub.getBackEnd().getVisitas().get(0);
        assertEquals(visita.getId().longValue(), recebida.get("id").getAsLong());
        assertEquals("Cliente sem estoque para receber", recebida.get("observacao").getAsString());
        // After a successful send, the stored visit's status changes from "F" to "T".
        assertEquals("T", ((Visita) visitaBO.procurarPrimeiro()).getStatusVisita());
    }

    @Test
    public void positionUpload() throws Exception {
        PosicaoRCABO posicaoRCABO = new PosicaoRCABO();
        // Two rows, i = 0 and i = 1, each with a one-digit suffix on latitude and longitude.
        for (int i = 0; i < 2; i++) {
            PosicaoRCA p = new PosicaoRCA();
            p.setDataHora("2026-12-17 08:0" + i + ":00");
            p.setLatitude("-25.4284" + i);
            p.setLongitude("-49.2733" + i);
            p.setTipoEvento("POSICAO_AUTOMATICA");
            p.setCodigoRCA(Seed.RCA);
            p.setIdUsuario(Seed.ID_USUARIO);
            p.setEnviado("N");
            posicaoRCABO.salvar(p);
        }

        // Agendamento.agendaAtualizacaoPosicaoRCA runs it every 15 min; one run:
        assertEquals(WorkInfo.State.SUCCEEDED, TestWork.executa(app, PosicaoRCAWorker.class));

        List<JsonObject> recebidas = stub.getBackEnd().getPosicoes();
        assertEquals(2, recebidas.size());
        // The first row sent is i = 0, so "-25.4284" + 0 gives "-25.42840".
        assertEquals("-25.42840", recebidas.get(0).get("latitude").getAsString());
        // sent rows are removed once the send succeeded
        assertTrue(posicaoRCABO.procurarTodos().isEmpty());
    }

    @Test
    public void positionsStayPendingWhenTheServerIsUnreachable() throws Exception {
        // The server is stopped before the run, so the worker's send cannot connect.
        stub.stop();
        PosicaoRCA p = new PosicaoRCA();
        p.setDataHora("2026-12-17 08:00:00");
        p.setLatitude("-25.4284");
        p.setLongitude("-49.2733");
        p.setTipoEvento("ABRIU_SISTEMA");
        p.setCodigoRCA(Seed.RCA);
        p.setEnviado("N");
        PosicaoRCABO posicaoRCABO = new PosicaoRCABO();
        posicaoRCABO.salvar(p);

        // The final state is not checked, only that the row is still among those waiting to be
        // sent.
        TestWork.executa(app, PosicaoRCAWorker.class);

        assertEquals(1, posicaoRCABO.procurarPosicaoRCAAEnviar().size());
    }

    @Test
    public void routeUploadAndDuplicateRouteCountsAsSent() throws Exception {
        RoteirizacaoClienteBO bo = new RoteirizacaoClienteBO();
        // two routes for the same customer: the server keeps the first and refuses the second
        for (String dia : new String[]{"2", "4"}) {
            RoteirizacaoCliente r = new RoteirizacaoCliente();
            r.setCodigoCliente(Seed.CLIENTE);
            r.setRazaoSocialCliente("MERCADO BOM PRECO LTDA");
            r.setCodigoRCA(Long.parseLong(Seed.RCA));
            r.setDiaSemana(dia);
            r.setPeriodicidade(7L);
            r.setStatus("N");
            bo.salvar(r);
        }

        // Started through Agendamento instead of executa; idling lets the sends and their
        // follow-ups finish.
        Agendamento.iniciaEnvioRoteirizacao(app);
        shadowOf(Looper.getMainLooper()).idle();

        // The server keeps only the first route, day 2.
        assertEquals(1, stub.getBackEnd().getRoteiros().size());
        assertEquals("2", stub.getBackEnd().getRoteiros().get(0).get("diaSemana").getAsString());
        List<RoteirizacaoCliente> locais = bo.procurarTodosPorColunaEq(RoteirizacaoClienteDao.Properties.CodigoCliente, Seed.CLIENTE + "");
        // Both local rows end with status "T", the refused duplicate included. The integration
        // reply is the assertion message, so a failure shows what the server answered.
        assertEquals(locais.get(0).getRetornoIntegracao(), "T", locais.get(0).getStatus());
        assertEquals(locais.get(1).getRetornoIntegracao(), "T", locais.get(1).getStatus());
        // The second route keeps the server's duplicate reply as its integration return.
        assertEquals(StubBackEnd.ROTEIRO_JA_EXISTE, locais.get(1).getRetornoIntegracao());
    }

    @Test
    public void imageDownload() throws Exception {
        byte[] imagem = {1, 2, 3, 4};
        // The server offers a four-byte image under this file name.
        stub.getBackEnd().adicionaImagem("3f78e1.webp", imagem);

        Agendamento.iniciaProcurarImagens(app);
        shadowOf(Looper.getMainLooper()).idle();

        // The download lands under sgm_business/midia in external storage with its bytes
        // unchanged.
        File baixada = new File(Environment.getExternalStorageDirectory(), "sgm_business/midia/3f78e1.webp");
        assertArrayEquals(imagem, Files.readAllBytes(baixada.toPath()));
        // The run also stores a non-empty last-update value in the preferences.
        assertFalse(Preferencias.getPreferencia(app, "data.ultima.atualizacao.imagens", "").isEmpty());
    }

    @Test
    public void imageThatFailsAgainIsStoredOnce() throws Exception {
        // an image that failed in the previous run and is still missing on the server
        String ausente = "http://" + stub.getHost() + ":" + stub.getPort() + "/midia/ausente.webp";
        SharedPreferences downloads = app.getSharedPreferences("image_downloads", Context.MODE_PRIVATE);
        // commit writes synchronously, so the failed list is in the preferences before the job
        // reads it.
        downloads.edit().putString("failed_urls", new Gson().toJson(Collections.singletonList(ausente))).commit();

        Agendamento.iniciaProcurarImagens(app);
        shadowOf(Looper.getMainLooper()).idle();

        // The URL fails again, and the list still holds it exactly once instead of twice.
        assertEquals(new Gson().toJson(Collections.singletonList(ausente)), downloads.getString("failed_urls", ""));
    }
}
