/*
 * Drives the client list and the visit screen under Robolectric, against a seeded database. setUp
 * seeds the data and inserts one route row for Seed.CLIENTE dated today, then each test opens
 * activities, clicks views, menu items or dialog buttons and calls idle() before reading results.
 * The tests check the started intents and the Visita rows read back from the database.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.asyncInline;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.clickDialogButton;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.fragment;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.ClienteTestSupport.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.adapters.ClienteFlexibleAdapter;
import br.com.bridatra.sgmbusiness.adapters.RoteiroClienteBeanAdapter;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.MotivoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.RoteiroClienteBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.bo.VisitaBO;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Motivo;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.local.VisitaDao;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestWork;
import br.com.bridatra.sgmbusiness.util.Global;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Route of the day, starting, justifying, the visit's tabs, selling and finishing a visit. */
@RunWith(RobolectricTestRunner.class)
public class AtendimentoActivityTest {

    private Application app;
    private long codigoCliente;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        asyncInline();
        TestWork.init(app);
        Seed.basico(app);
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        codigoCliente = Seed.CLIENTE;
        new VisitaBO().procurarQuantidade(); // local.sqlite exists, as after the app's first start
        // Every test gets this row, so the route list shown by minhasVisitas holds exactly one
        // client.
        roteiroDeHoje(codigoCliente);
    }

    /** The back-end's route: the client is to be visited today by the RCA (dates as the back-end writes them, text). */
    private static void roteiroDeHoje(long codigoCliente) {
        // SimpleDateFormat uses the device's default time zone; the time is fixed at midnight and
        // the whole value is stored as text.
        String hoje = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 00:00:00";
        // Inserted by SQL on the DAO's database rather than through an entity, with sequence 1.
        new RoteiroClienteBO().getDao().getDatabase().execSQL(
                "insert into tabroteirocliente (codigoRCA, codigoCliente, sequencia, dataProximaVisita) values (?, ?, ?, ?)",
                new Object[]{Seed.RCA, codigoCliente, 1L, hoje});
    }

    /**
     * The menu item switches the list from all clients to today's route; idle() after each step
     * lets the list fill before tests read it.
     */
    private ClienteActivity minhasVisitas() {
        ClienteActivity activity = Robolectric.buildActivity(ClienteActivity.class, new Intent(app, ClienteActivity.class)).setup().get();
        idle();
        shadowOf(activity).clickMenuItem(R.id.cliente_menu_roteiro);
        idle();
        return activity;
    }

    private AtendimentoActivity abreAtendimento(Intent intent) {
        AtendimentoActivity activity = Robolectric.buildActivity(AtendimentoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Visita visitaAvulsa() {
        return new VisitaBO().criarVisitaAvulsa(app, codigoCliente);
    }

    /**
     * Reads the row again by its id, so assertions see what was stored and not an object held in
     * memory.
     */
    private static Visita recarrega(long id) {
        return new VisitaBO().procurarPorColunaEq(VisitaDao.Properties.Id, "" + id);
    }

    @Test
    public void routeOfTheDay() {
        ClienteActivity activity = minhasVisitas();
        // The layout helper is applied before view holders are read, since an unlaid RecyclerView
        // has no holders to find.
        RecyclerView lista = layout(activity.findViewById(R.id.cliente_recycler_lista));
        assertTrue(lista.getAdapter() instanceof RoteiroClienteBeanAdapter);
        assertEquals(1, lista.getAdapter().getItemCount());
        TextView razao = lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_minhas_visitas_list_tv_codigorazao);
        assertTrue(razao.getText().toString().startsWith(codigoCliente + " - "));
    }

    @Test
    public void startRouteVisit() {
        ClienteActivity activity = minhasVisitas();
        // Position 0 is the only row, the route client inserted in setUp.
        activity.aoClicarItemContext(R.id.menu_context_roteiro_cliente_iniciar, 0);

        // The visit id travels as the "idVisita" extra; the default 0 is used only if the extra is
        // absent.
        Intent atendimento = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AtendimentoActivity.class.getName(), atendimento.getComponent().getClassName());
        Visita visita = recarrega(atendimento.getLongExtra("idVisita", 0));
        // A visit started from the route has type "R", while startUnplannedVisit expects "A";
        // status "A" is the open state, and finishing turns it into "F".
        assertEquals("R", visita.getTipoVisita());
        assertEquals("A", visita.getStatusVisita());
        assertEquals(codigoCliente, (long) visita.getCodigoCliente());
    }

    @Test
    public void startUnplannedVisit() {
        ClienteActivity activity = Robolectric.buildActivity(ClienteActivity.class, new Intent(app, ClienteActivity.class)).setup().get();
        idle();
        ClienteFlexibleAdapter adapter = (ClienteFlexibleAdapter) ((RecyclerView) activity.findViewById(R.id.cliente_recycler_lista)).getAdapter();
        int posicao = 0;
        while (adapter.getItem(posicao).getClienteBean().getCodigo() != Seed.CLIENTE_2) posicao++;
        activity.onItemContextClick(R.id.menu_context_cliente_novoatendimento, posicao);

        Intent atendimento = shadowOf(activity).getNextStartedActivityForResult().intent;
        Visita visita = recarrega(atendimento.getLongExtra("idVisita", 0));
        assertEquals("A", visita.getTipoVisita());
        assertEquals(Seed.CLIENTE_2, (long) visita.getCodigoCliente());
    }

    @Test
    public void justifyNoVisit() {
        Motivo motivo = new Motivo();
        motivo.setIdMotivo(5L);
        motivo.setDescricao("CLIENTE FECHADO");
        // Saved before the activity opens, so the justification dialog can offer it.
        new MotivoBO().salvar(motivo);
        ClienteActivity activity = minhasVisitas();
        activity.aoClicarItemContext(R.id.menu_context_roteiro_cliente_justificar, 0);
        DialogFragment dialog = fragment(activity, "justificarVisitaDialogFragment");
        Spinner motivos = dialog.getView().findViewById(R.id.dialog_justificar_visita_sp_justificativa);
        // The saved reason is picked at position 1; the assertion on reason code 5 confirms which
        // entry that was.
        motivos.setSelection(1);
        // Lets the spinner's selection callback run before the note is typed and the dialog
        // confirmed.
        idle();
        ((EditText) dialog.getView().findViewById(R.id.dialog_justificar_visita_ed_observacao)).setText("portas fechadas");
        dialog.getView().findViewById(R.id.dialog_justificar_visita_btn_confirmar).performClick();
        idle();

        List<Visita> visitas = new VisitaBO().procurarTodos();
        // No visit existed before, so justifying creates exactly one, already finished ("F") with
        // no sale ("SV").
        assertEquals(1, visitas.size());
        assertEquals("F", visitas.get(0).getStatusVisita());
        assertEquals("SV", visitas.get(0).getSituacaoVenda());
        assertEquals(5L, (long) visitas.get(0).getCodigoMotivoNaoVenda());
        assertEquals("portas fechadas", visitas.get(0).getObservacao());
    }

    @Test
    public void visitSummary() {
        Visita visita = visitaAvulsa();
        AtendimentoActivity activity = abreAtendimento(new Intent(app, AtendimentoActivity.class).putExtra("idVisita", visita.getId()));
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigoCliente);
        TextView tvCliente = activity.findViewById(R.id.atendimento_resumo_tv_cliente);
        assertTrue(tvCliente.getText().toString().contains(cliente.getRazaoSocial()));
        // Three pages, used by the later tests as 0 summary, 1 orders, 2 notes.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.container)).getAdapter().getCount());
    }

    /** A registration date without a time still counts the months of relationship. */
    @Test
    public void relationshipFromDateOnlyRegistration() {
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigoCliente);
        // LocalDate.toString gives an ISO date with no time part; 14 months back must show "14".
        cliente.setDataCadastro(java.time.LocalDate.now().minusMonths(14).toString());
        new ClienteBO().atualizar(cliente);
        Visita visita = visitaAvulsa();
        AtendimentoActivity activity = abreAtendimento(new Intent(app, AtendimentoActivity.class).putExtra("idVisita", visita.getId()));
        TextView tempo = activity.findViewById(R.id.atendimento_resumo_tv_tempo_relacionamento);
        assertEquals(app.getString(R.string.x_meses, "14"), tempo.getText().toString());
    }

    @Test
    public void sellDuringVisit() {
        Visita visita = visitaAvulsa();
        AtendimentoActivity activity = abreAtendimento(new Intent(app, AtendimentoActivity.class)
                .putExtra("idVisita", visita.getId()).putExtra("roteiroDoDia", "S"));
        activity.findViewById(R.id.atendimento_resumo_btn_iniciar_venda).performClick();
        idle();

        Intent pedido = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PedidoActivity.class.getName(), pedido.getComponent().getClassName());
        assertEquals((long) visita.getId(), pedido.getLongExtra("idVisita", 0));
        assertEquals(codigoCliente, pedido.getLongExtra("codigoCliente", 0));
        assertEquals("S", pedido.getStringExtra("fechaTelaListaPedido"));
    }

    @Test
    public void ordersOfTheVisit() {
        // PedidoTestSupport prepares the order data before the visit and order are created.
        PedidoTestSupport.prepara(app);
        Visita visita = visitaAvulsa();
        Pedido pedido = PedidoTestSupport.pedido(app, codigoCliente, "A", Seed.PRODUTO, 2.0);
        pedido.setIdVisita(visita.getId());
        // The order belongs to the visit only after idVisita is set and the row is updated.
        new PedidoBO().atualizar(pedido);
        AtendimentoActivity activity = abreAtendimento(new Intent(app, AtendimentoActivity.class).putExtra("idVisita", visita.getId()));
        ViewPager pager = activity.findViewById(R.id.container);
        // The jump skips the animation, and idle() lets the page's fragment build its views before
        // findViewById.
        pager.setCurrentItem(1, false);
        idle();
        RecyclerView pedidos = layout(activity.findViewById(R.id.pedido_recycler_lista));
        assertEquals(1, pedidos.getAdapter().getItemCount());

        // finishing now counts the visit as a sale
        pager.setCurrentItem(0, false);
        idle();
        activity.findViewById(R.id.atendimento_resumo_btn_finalizar_atendimento).performClick();
        // The positive button confirms finishing; with a linked order the visit is stored as a
        // sale, "CV".
        clickDialogButton(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals("CV", recarrega(visita.getId()).getSituacaoVenda());
    }


    @Test
    public void visitNotesAndFinish() {
        Visita visita = visitaAvulsa();
        AtendimentoActivity activity = abreAtendimento(new Intent(app, AtendimentoActivity.class).putExtra("idVisita", visita.getId()));
        ViewPager pager = activity.findViewById(R.id.container);
        pager.setCurrentItem(2, false);
        idle();
        ((EditText) activity.findViewById(R.id.atendimento_anotacao_ed_observacao)).setText("cliente pediu catálogo");
        // The note is typed on page 2 and the page is then left; the saved observation shows the
        // text is still read when the visit is finished from page 0.
        pager.setCurrentItem(0, false);
        idle();

        activity.findViewById(R.id.atendimento_resumo_btn_finalizar_atendimento).performClick();
        clickDialogButton(activity, DialogInterface.BUTTON_POSITIVE);

        Visita salva = recarrega(visita.getId());
        assertEquals("F", salva.getStatusVisita());
        assertEquals("SV", salva.getSituacaoVenda());
        assertEquals("cliente pediu catálogo", salva.getObservacao());
        assertTrue(activity.isFinishing());
        // Finishing closes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Back answered "não" leaves the visit open, so it can be resumed. */
    @Test
    public void backWithoutFinishingKeepsVisitOpen() {
        Visita visita = visitaAvulsa();
        AtendimentoActivity activity = abreAtendimento(new Intent(app, AtendimentoActivity.class).putExtra("idVisita", visita.getId()));
        activity.onBackPressed();
        // The negative answer still closes the screen, but the visit keeps status "A".
        clickDialogButton(activity, DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        assertEquals("A", recarrega(visita.getId()).getStatusVisita());
    }
}
