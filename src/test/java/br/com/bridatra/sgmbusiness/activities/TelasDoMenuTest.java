/*
 * Robolectric tests for screens reached from the main menu: titles, last entries, expected
 * arrivals, combos, communication, messages and preferences. Each test opens the menu through
 * Launcher and taps an item by its code. Before that it writes rows straight into the data DAO
 * session, so the screen finds them on first load. setUp prepares the app and starts a stub server
 * for each test; tearDown stops it. Rotation tests keep the ActivityController so they can
 * recreate the screen. Preference tests tap a preference and confirm its dialog.
 */
package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Date;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.Fornecedor;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.classes.PrevisaoChegada;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.NotificacaoMensagemLocalDao;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

/** The present screens the main menu opens: titles, entries, arrivals, combos, communication, messages, preferences. */
@RunWith(RobolectricTestRunner.class)
public class TelasDoMenuTest {

    private Application app;
    private DaoSession dados;
    private StubServer servidor;
    /**
     * Menu screen of the current test, set by abreItem, abreItemGiravel and iniciaPreferencias.
     * apagarBaseDeDados and sairDaConta later use it to send the preference screen's result back.
     */
    private PrincipalActivity principal;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestServer.prepara(app);
        dados = DadosHelper.getInstance().getDaoSession();
        // The stub server answers the communication screen's calls; receberDados counts its
        // GerarDadosUsuarioV2 calls, and enviarSemPedidos reads the orders it received.
        servidor = TestServer.inicia();
        Launcher.prepara(app);
    }

    @After
    public void tearDown() {
        // Stops the server this test started and clears PER_ALT_LAY_COMPART_PEDIDO, a static field
        // telaDePreferencias sets, so it does not stay set for later tests.
        servidor.stop();
        ConstantesParametros.PER_ALT_LAY_COMPART_PEDIDO = "";
    }

    /**
     * Opens the main menu, taps the item with the given code and returns the screen built from the
     * intent the menu started, keeping the menu in principal.
     */
    private <T extends Activity> T abreItem(String sigla, Class<T> tela) {
        principal = Launcher.menu(app);
        Launcher.abreItem(principal, sigla);
        return Launcher.abre(principal, tela);
    }

    /** The screen as abreItem opens it, kept in its controller so that it can be rotated. */
    private <T extends Activity> ActivityController<T> abreItemGiravel(String sigla, Class<T> tela) {
        principal = Launcher.menu(app);
        Launcher.abreItem(principal, sigla);
        // Builds the screen from the started intent itself, instead of going through
        // Launcher.abre, so the controller is kept and recreate() can later destroy and rebuild
        // the activity.
        ActivityController<T> controle = Robolectric.buildActivity(tela, Launcher.proxima(principal, tela).intent).setup();
        Launcher.idle();
        return controle;
    }

    /**
     * Idles first so pending fragment transactions are committed before the lookup; returns null
     * when no fragment holds the tag, which the rotation tests use to see that the dialog closed.
     */
    private static DialogFragment dialogo(FragmentActivity tela, String tag) {
        Launcher.idle();
        return (DialogFragment) tela.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Counts adapter items rather than laid-out rows, so it works without measuring or laying out
     * the RecyclerView.
     */
    private static int linhas(Activity tela, int lista) {
        return ((RecyclerView) tela.findViewById(lista)).getAdapter().getItemCount();
    }

    @Test
    public void titulos() {
        // One open title with a due date in the past, so the list has exactly one row.
        dados.getTituloDao().insert(titulo("1", 100.0, "2020-01-10"));
        TituloActivity tela = abreItem("TIT", TituloActivity.class);

        assertEquals(1, linhas(tela, R.id.titulo_recycler_lista));
    }

    @Test
    public void titulosDoCliente() {
        dados.getTituloDao().insert(titulo("1", 100.0, "2020-01-10"));
        dados.getTituloDao().insert(titulo("2", 50.0, "2099-01-10"));
        TituloActivity tela = abreItem("TIT", TituloActivity.class);
        RecyclerView lista = tela.findViewById(R.id.titulo_recycler_lista);
        // Tapping the first row starts the title screen for that row's client.
        lista.findViewHolderForAdapterPosition(0).itemView.performClick();
        Launcher.idle();

        TituloClienteActivity cliente = Launcher.abre(shadowOf(tela).getNextStartedActivity(), TituloClienteActivity.class);
        // Both titles belong to the same seeded client, so that client's screen lists both of
        // them.
        assertEquals(2, linhas(cliente, R.id.titulo_cliente_recycler_lista));
    }

    @Test
    public void titleFilterDialogSurvivesRotation() {
        dados.getTituloDao().insert(titulo("1", 100.0, "2020-01-10"));
        ActivityController<TituloActivity> tela = abreItemGiravel("TIT", TituloActivity.class);
        // Opens the filter, ticks "apenas vencidos" and applies it, then opens the filter again so
        // the dialog is showing when the screen rotates.
        shadowOf(tela.get()).clickMenuItem(R.id.titulo_menu_filtrar);
        DialogFragment filtro = dialogo(tela.get(), "tituloFiltroDialogFragment");
        ((CheckBox) filtro.getDialog().findViewById(R.id.dialog_titulo_filtro_chk_apenas_vencidos)).setChecked(true);
        filtro.getDialog().findViewById(R.id.dialog_titulo_filtro_btn_filtrar).performClick();
        Launcher.idle();
        shadowOf(tela.get()).clickMenuItem(R.id.titulo_menu_filtrar);

        // recreate() destroys and rebuilds the activity; the fragment manager restores the dialog
        // fragment with its saved state.
        tela.recreate();
        Launcher.idle();

        // Looked up again because the earlier reference belongs to the destroyed activity.
        filtro = dialogo(tela.get(), "tituloFiltroDialogFragment");
        assertTrue(((CheckBox) filtro.getDialog().findViewById(R.id.dialog_titulo_filtro_chk_apenas_vencidos)).isChecked());
        // the date buttons still open the date picker
        ((RadioGroup) filtro.getDialog().findViewById(R.id.dialog_titulo_filtro_rg_opcoes_data)).check(R.id.dialog_titulo_filtro_data_rg_data_emissao);
        filtro.getDialog().findViewById(R.id.dialog_titulo_filtro_btn_datainicial).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // the screen that asked for the filter is gone: Filtrar just closes the dialog
        filtro.getDialog().findViewById(R.id.dialog_titulo_filtro_btn_filtrar).performClick();
        assertNull(dialogo(tela.get(), "tituloFiltroDialogFragment"));
    }

    @Test
    public void tituloQueVenceHojeEntraNoAVencer() {
        // A title due today must appear in the "a vencer" column, with its full balance formatted
        // by Util.currToString.
        dados.getTituloDao().insert(titulo("1", 100.0, Util.dateFormat("yyyy-MM-dd", new Date())));
        TituloActivity tela = abreItem("TIT", TituloActivity.class);

        RecyclerView lista = tela.findViewById(R.id.titulo_recycler_lista);
        TextView aVencer = lista.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_cliente_titulo_list_tv_avencer);
        assertEquals(Util.currToString(100.0), aVencer.getText().toString());
    }

    @Test
    public void boletoDoTitulo() {
        Titulo titulo = titulo("1", 100.0, "2020-01-10");
        // Only this value's first digits are checked later, to show the boleto screen receives
        // this title's line.
        titulo.setLinhaDigitavel("23790.50400 41990.901020 71000.063305 1 92340000010000");
        dados.getTituloDao().insert(titulo);
        TituloActivity tela = abreItem("TIT", TituloActivity.class);
        ((RecyclerView) tela.findViewById(R.id.titulo_recycler_lista)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Launcher.idle();
        TituloClienteActivity cliente = Launcher.abre(shadowOf(tela).getNextStartedActivity(), TituloClienteActivity.class);

        // "imprimir boleto" in the title's context menu
        cliente.aoClicarItemContext(R.id.menu_context_titulo_imprimir_boleto, 0);

        Intent boleto = shadowOf(cliente).getNextStartedActivity();
        assertEquals(VisualizarImpressaoBoletoActivity.class.getName(), boleto.getComponent().getClassName());
        assertTrue(boleto.getStringExtra("linhaDigitavel").startsWith("23790"));
    }

    @Test
    public void boletoDaLinhaMostradaAposRecarregarComBusca() {
        // Two titles of the same client with different notes; the second has a future due date and
        // a different line, so the assertion can tell which row's line was used.
        Titulo primeiro = titulo("1", 100.0, "2020-01-10");
        primeiro.setNumeroNota("111");
        primeiro.setDataEmissao("2020-02-01");
        primeiro.setLinhaDigitavel("11111.11111 11111.111111 11111.111111 1 11110000010000");
        dados.getTituloDao().insert(primeiro);
        Titulo segundo = titulo("1", 50.0, "2099-01-10");
        segundo.setNumeroNota("222");
        segundo.setLinhaDigitavel("22222.22222 22222.222222 22222.222222 2 22220000005000");
        dados.getTituloDao().insert(segundo);
        TituloActivity tela = abreItem("TIT", TituloActivity.class);
        ((RecyclerView) tela.findViewById(R.id.titulo_recycler_lista)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Launcher.idle();
        TituloClienteActivity cliente = Launcher.abre(shadowOf(tela).getNextStartedActivity(), TituloClienteActivity.class);

        // search note 222, then "apenas meus títulos" reloads the whole list, note 111 first
        ((SearchView) ((Toolbar) cliente.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.titulo_cliente_menu_search).getActionView()).setQuery("222", false);
        // The list was filtered to note 222 by the search, and toggling "apenas meus" reloads it
        // in full.
        cliente.findViewById(R.id.titulo_chk_apenas_meus).performClick();
        Launcher.idle();
        cliente.aoClicarItemContext(R.id.menu_context_titulo_imprimir_boleto, 0);

        // Had the context action read the filtered list, position 0 would be note 222; the prefix
        // of the first title's line shows it used the list shown after the reload.
        assertTrue(shadowOf(cliente).getNextStartedActivity().getStringExtra("linhaDigitavel").startsWith("11111"));
    }

    @Test
    public void ultimasEntradas() {
        // Adds the UEN item to the menu before opening it; the TIT and COM tests open their items
        // without this call.
        Launcher.menuItem(20L, "UEN");
        // Two products under the same note 5001 from the same supplier, entered through the
        // entrada helper.
        entrada("5001", "100");
        entrada("5001", "200");
        UltimasEntradasActivity tela = abreItem("UEN", UltimasEntradasActivity.class);

        // the two products of note 5001 fold into one header
        assertEquals(1, linhas(tela, R.id.ultimasentradas_recycler_lista));
    }

    @Test
    public void entriesFilterDialogSurvivesRotation() {
        Launcher.menuItem(20L, "UEN");
        entrada("5001", "100");
        dados.getFornecedorDao().insert(new Fornecedor("30", "CEREALISTA SUL"));
        dados.getFornecedorDao().insert(new Fornecedor("40", "DISTRIBUIDORA NORTE"));
        ActivityController<UltimasEntradasActivity> tela = abreItemGiravel("UEN", UltimasEntradasActivity.class);
        shadowOf(tela.get()).clickMenuItem(R.id.ultimas_entradas_menu_filtrar);
        DialogFragment filtro = dialogo(tela.get(), "ultimasEntradasFiltroDialogFragment");
        // " TODOS", "CEREALISTA SUL", "DISTRIBUIDORA NORTE"
        ((Spinner) filtro.getDialog().findViewById(R.id.dialog_ultimas_entradas_filtro_sp_fornecedor)).setSelection(2);
        filtro.getDialog().findViewById(R.id.dialog_ultimas_entradas_filtro_btn_filtrar).performClick();
        Launcher.idle();
        // Reopened after filtering so the dialog is showing at rotation time.
        shadowOf(tela.get()).clickMenuItem(R.id.ultimas_entradas_menu_filtrar);

        tela.recreate();
        Launcher.idle();

        filtro = dialogo(tela.get(), "ultimasEntradasFiltroDialogFragment");
        Spinner fornecedor = filtro.getDialog().findViewById(R.id.dialog_ultimas_entradas_filtro_sp_fornecedor);
        // After rotation the spinner still selects the supplier with code 40, the one at position
        // 2 before the screen was rebuilt.
        assertEquals("40", ((Fornecedor) fornecedor.getSelectedItem()).getCodigo());
        // the screen that asked for the filter is gone: Filtrar just closes the dialog
        filtro.getDialog().findViewById(R.id.dialog_ultimas_entradas_filtro_btn_filtrar).performClick();
        assertNull(dialogo(tela.get(), "ultimasEntradasFiltroDialogFragment"));
    }

    @Test
    public void previsaoChegada() {
        Launcher.menuItem(20L, "PRC");
        PrevisaoChegada previsao = new PrevisaoChegada();
        previsao.setCodigoUnidade(Seed.UNIDADE);
        previsao.setNumeroPedido("77");
        previsao.setDataPrevista("2099-02-01");
        previsao.setCodigoProduto(Seed.PRODUTO);
        previsao.setDescricaoProduto("ARROZ TIPO 1 5KG");
        previsao.setQuantidade(10.0);
        // One expected arrival for the seeded unit and product with a future expected date, which
        // the screen must list as one row.
        dados.getPrevisaoChegadaDao().insert(previsao);
        PrevisaoChegadaActivity tela = abreItem("PRC", PrevisaoChegadaActivity.class);

        assertEquals(1, linhas(tela, R.id.previsaochegada_recycler_lista));
    }

    @Test
    public void combos() {
        Launcher.menuItem(20L, "CAM");
        Desconto3306 combo = new Desconto3306();
        combo.setCodigo("9");
        combo.setCodigoUnidade(Seed.UNIDADE);
        combo.setDescricao(" combo arroz e feijao ");
        combo.setDataInicio("2020-01-01");
        combo.setDataFim("2099-12-31");
        // One combo for the seeded unit whose validity range covers today, so the combo list has
        // one row.
        dados.getDesconto3306Dao().insert(combo);
        ComboActivity tela = abreItem("CAM", ComboActivity.class);

        assertEquals(1, linhas(tela, R.id.combo_recycler_lista));
    }

    @Test
    public void receberDados() {
        ComunicacaoActivity tela = abreItem("COM", ComunicacaoActivity.class);
        ((RadioGroup) tela.findViewById(R.id.comunicacao_rg_opcoes)).check(R.id.comunicacao_rg_receber);
        tela.findViewById(R.id.comunicacao_btn_iniciarcomunicacao).performClick();
        Launcher.idle();

        // One GerarDadosUsuarioV2 call shows the receive option talked to the stub server exactly
        // once.
        assertEquals(1, servidor.getBackEnd().getChamadas("GerarDadosUsuarioV2"));
        // The dialog text is also the assertion message, so a failure shows what the screen said.
        assertTrue(Launcher.mensagemDialogo(), Launcher.mensagemDialogo().contains("não validada"));
        // The chosen option is stored ("R" for receive, "E" for send), and the screen stays open
        // after the exchange.
        assertEquals("R", Preferencias.getUltimaOpcaoComunicacao(app));
        assertFalse(tela.isFinishing());
    }

    @Test
    public void enviarSemPedidos() {
        ComunicacaoActivity tela = abreItem("COM", ComunicacaoActivity.class);
        ((RadioGroup) tela.findViewById(R.id.comunicacao_rg_opcoes)).check(R.id.comunicacao_rg_enviar);
        tela.findViewById(R.id.comunicacao_btn_iniciarcomunicacao).performClick();
        Launcher.idle();

        assertEquals("E", Preferencias.getUltimaOpcaoComunicacao(app));
        // With no orders saved, sending must post nothing to the server.
        assertEquals(0, servidor.getBackEnd().getPedidos().size());
    }

    @Test
    public void mensagens() {
        // One unread and one read message; the inbox lists both.
        mensagem(1L, "N");
        mensagem(2L, "S");
        principal = Launcher.menu(app);
        // The inbox opens from the menu screen's options menu, not from the drawer.
        shadowOf(principal).clickMenuItem(R.id.principal_menu_mensagens);

        NotificacaoMensagemActivity tela = Launcher.abre(principal, NotificacaoMensagemActivity.class);
        assertEquals(2, linhas(tela, R.id.notificacao_mensagem_recycler_lista));

        // leaving the inbox marks what it showed as read
        tela.onBackPressed();
        assertTrue(tela.isFinishing());
        // No message with Lida "N" may remain after leaving the inbox.
        assertTrue(new NotificacaoMensagemLocalBO().procurarTodosPorColunaEq(NotificacaoMensagemLocalDao.Properties.Lida, "N").isEmpty());
    }

    @Test
    public void apagarMensagensLidas() {
        mensagem(1L, "N");
        mensagem(2L, "S");
        PreferenciaActivity tela = preferencias();

        confirma(tela, "apagar_mensagens_lidas");

        // Only the unread message is left; procurarQuantidade returns a Long, hence the boxed
        // expected value.
        assertEquals(Long.valueOf(1), new NotificacaoMensagemLocalBO().procurarQuantidade());
    }

    @Test
    public void telaDePreferencias() {
        // With PER_ALT_LAY_COMPART_PEDIDO set to "N" the layout preference must be disabled, and
        // the stored value must equal LAY_PADRAO_COMPART_PEDIDO.
        ConstantesParametros.PER_ALT_LAY_COMPART_PEDIDO = "N";
        ConstantesParametros.LAY_PADRAO_COMPART_PEDIDO = "Sem desconto";
        PreferenciaActivity tela = preferencias();

        assertFalse(fragmento(tela).findPreference("pedido.layout.compartilhar").isEnabled());
        assertEquals("Sem desconto", Preferencias.getPreferencia(app, "pedido.layout.compartilhar", ""));
        assertTrue(fragmento(tela).findPreference("font.style") != null);
    }

    @Test
    public void apagarBaseDeDados() {
        // Uses iniciaPreferencias directly so the IntentForResult is kept for answering the menu
        // screen afterwards.
        ShadowActivity.IntentForResult iniciada = iniciaPreferencias();
        PreferenciaActivity tela = Launcher.abre(iniciada.intent, PreferenciaActivity.class);

        confirma(tela, "apagar_base_dados");

        assertTrue(tela.isFinishing());
        Intent resultado = shadowOf(tela).getResultIntent();
        // The result intent flags that the database was deleted, while the last login is still
        // kept.
        assertTrue(resultado.getBooleanExtra("blnBancoApagado", false));
        assertEquals("vendedor", Preferencias.getUltimoLogin(app, ""));
        // back at the launcher: no user left, so the install screen opens
        Launcher.responde(principal, iniciada, Activity.RESULT_OK, resultado);
        // proxima checks that the next screen the menu started is the install screen.
        Launcher.proxima(principal, InstalarTrocarUsuarioActivity.class);
    }

    @Test
    public void compartilharBase() throws Exception {
        // DadosHelper keeps the path of the first test's storage folder; the screen reads this test's
        File dados = new File(Environment.getExternalStorageDirectory(), "sgm_business/dados/dados.sqlite");
        // Copies the current database file to the folder the screen reads, replacing any copy left
        // there.
        Files.copy(new File(DadosHelper.DATABASE_NAME).toPath(), dados.toPath(), StandardCopyOption.REPLACE_EXISTING);
        PreferenciaActivity tela = preferencias();

        confirma(tela, "compartilhar_base_dados");

        // The screen starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent escolha = shadowOf(tela).getNextStartedActivity();
        Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        // The zip is written to the temp folder, named with the seeded licence and the login
        // "vendedor".
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                "sgm_business/temp/comp_" + Seed.LICENCA + "_vendedor.zip").exists());
    }

    @Test
    public void receberImagensNovamente() {
        // A stored image update date, which confirming must reset to an empty string.
        Preferencias.setPreferencia(app, "data.ultima.atualizacao.imagens", "01/12/2026 10:00:00");
        PreferenciaActivity tela = preferencias();

        confirma(tela, "receber_base_dados_imagem");

        // The default "x" tells a cleared value apart from a missing key.
        assertEquals("", Preferencias.getPreferencia(app, "data.ultima.atualizacao.imagens", "x"));
    }

    @Test
    public void sairDaConta() {
        ShadowActivity.IntentForResult iniciada = iniciaPreferencias();
        PreferenciaActivity tela = Launcher.abre(iniciada.intent, PreferenciaActivity.class);

        confirma(tela, "conta_sair");

        // Leaving the account turns "manter conectado" off, and the menu screen then opens the
        // login screen.
        assertEquals("N", Preferencias.getManterConectado(app, ""));
        Launcher.responde(principal, iniciada, Activity.RESULT_OK, shadowOf(tela).getResultIntent());
        Launcher.proxima(principal, LoginActivity.class);
    }

    /**
     * Opens preferences from the drawer's menu item and returns the started intent with its
     * request code, so tests can reply to the menu screen.
     */
    private ShadowActivity.IntentForResult iniciaPreferencias() {
        principal = Launcher.menu(app);
        ((com.google.android.material.navigation.NavigationView) principal.findViewById(R.id.principal_navigationview))
                .getMenu().performIdentifierAction(R.id.menu_drawer_principal_preferencias, 0);
        Launcher.idle();
        return Launcher.proxima(principal, PreferenciaActivity.class);
    }

    private PreferenciaActivity preferencias() {
        return Launcher.abre(iniciaPreferencias().intent, PreferenciaActivity.class);
    }

    private static PreferenceFragment fragmento(PreferenciaActivity tela) {
        // A framework PreferenceFragment, so it is found through getFragmentManager() and not the
        // support fragment manager.
        return (PreferenceFragment) tela.getFragmentManager().findFragmentById(R.id.preferencia_content);
    }

    /** Taps the preference and answers "sim". */
    private static void confirma(PreferenciaActivity tela, String chave) {
        Preference preferencia = fragmento(tela).findPreference(chave);
        // Calls the preference's click listener directly instead of clicking a row of the
        // preference list.
        preferencia.getOnPreferenceClickListener().onPreferenceClick(preferencia);
        Launcher.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();
    }

    /**
     * Title for the seeded client, unit and RCA on note 123. The value and the balance both take
     * saldo, and parcela tells apart titles of the same note.
     */
    private Titulo titulo(String parcela, double saldo, String vencimento) {
        Titulo titulo = new Titulo();
        titulo.setCodigoUnidade(Seed.UNIDADE);
        titulo.setCodigoCliente("" + Seed.CLIENTE);
        titulo.setCodigoRepresentante(Seed.RCA);
        titulo.setNumeroNota("123");
        titulo.setParcela(parcela);
        titulo.setDataEmissao("2020-01-01");
        titulo.setDataVencimento(vencimento);
        titulo.setCodigoCobranca(Seed.COBRANCA);
        titulo.setValor(saldo);
        titulo.setSaldo(saldo);
        return titulo;
    }

    /**
     * Last-entry row from supplier 30, with a fixed entry date and quantity; only the note and the
     * product change.
     */
    private void entrada(String nota, String produto) {
        UltimasEntradas entrada = new UltimasEntradas();
        entrada.setCodigoUnidade(Seed.UNIDADE);
        entrada.setDataEntrada("2026-12-01");
        entrada.setNumeroNota(nota);
        entrada.setCodigoFornecedor("30");
        entrada.setNomeFornecedor("CEREALISTA SUL");
        entrada.setCodigoProduto(produto);
        entrada.setDescricaoProduto("PRODUTO " + produto);
        entrada.setQuantidade(5.0);
        dados.getUltimasEntradasDao().insert(entrada);
    }

    /**
     * Saves a local message whose first two fields both take id; lida is "S" for read or "N" for
     * unread.
     */
    private static void mensagem(Long id, String lida) {
        new NotificacaoMensagemLocalBO().salvar(new NotificacaoMensagemLocal(id, id, "EST", "Sistema",
                "Chegou o produto " + Seed.PRODUTO, "01/12/2026 10:00:00", 0L, Seed.ID_USUARIO, 0L, lida));
    }
}
