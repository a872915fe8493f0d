/*
 * Runs the start and main-menu flow of PrincipalActivity: the splash and login screens it starts
 * for a result, whose outcomes Launcher.responde hands back, then the module grid, favourites,
 * drawer entries, version gate, sales-weight panel and the exit question. setUp seeds data with
 * TestServer.prepara, keeps the DaoSession of DadosHelper for rows a test inserts, and starts a
 * server that answers the app's calls. tearDown stops it and restores static values in
 * ConstantesParametros and Global, which outlive each activity. Results are read from what the
 * screen started, through Launcher.proxima or the Robolectric shadows.
 */
package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.VisitaBO;
import br.com.bridatra.sgmbusiness.classes.ExtratoSaldoRCA;
import br.com.bridatra.sgmbusiness.classes.MenuItemSGM;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDetalhe;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDiaDetalhe;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.classes.UsuarioUnidade;
import br.com.bridatra.sgmbusiness.classes.Visita;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.dialogs.ResumoVendaPesoDetalheDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.ResumoVendaPesoDiaDetalheDialogFragment;
import br.com.bridatra.sgmbusiness.dialogs.VersaoDialogFragment;
import br.com.bridatra.sgmbusiness.enums.MenuItemEnum;
import br.com.bridatra.sgmbusiness.enums.Programa;
import br.com.bridatra.sgmbusiness.stubs.StubServer;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.testutil.TestServer;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

/** Start flow, login, version gate and the main menu, each run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityTest {

    private Application app;
    /**
     * Tests insert through this session before building the screen that shows the rows.
     */
    private DaoSession dados;
    private StubServer servidor;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Seeding comes before the session is taken and before the server starts; dados is then
        // the session the tests insert through.
        TestServer.prepara(app);
        dados = DadosHelper.getInstance().getDaoSession();
        servidor = TestServer.inicia();
        Launcher.prepara(app);
    }

    @After
    public void tearDown() {
        servidor.stop();
        // static state the program keeps between screens
        ConstantesParametros.BLOQUEIA_USUARIO_VERSAO_DIFERENTE = "";
        Global.VERSAO_DISPONIVEL = null;
        Global.HABILITA_ATUALIZADOR_MENU = true;
        Global.PERMITE_REALIZAR_PEDIDO_VERSAO_DIFERENTE = true;
    }

    @Test
    public void splash() {
        PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        ShadowActivity.IntentForResult splash = Launcher.proxima(principal, SplashActivity.class);
        // The main screen's first act is to start the splash for a result, under
        // REQUEST_CODE_SPLASH.
        assertEquals(PrincipalActivity.REQUEST_CODE_SPLASH, splash.requestCode);

        SplashActivity tela = Robolectric.buildActivity(SplashActivity.class, splash.intent).setup().get();
        // idleFor advances the looper's clock by ten seconds and runs what was posted for that
        // span, so delayed splash work also finishes; a plain idle runs only what is due now.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(tela.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        // the parameters of unit 99 were loaded
        assertEquals(Long.valueOf(2), ConstantesParametros.CON_NUMCASASDECVENDA);

        // user and key present, "manter conectado" off: login comes next
        Launcher.responde(principal, splash, Activity.RESULT_OK, null);
        assertEquals(PrincipalActivity.REQUEST_CODE_LOGIN, Launcher.proxima(principal, LoginActivity.class).requestCode);
    }

    @Test
    public void splashCanceladaEncerra() {
        PrincipalActivity principal = Robolectric.buildActivity(PrincipalActivity.class).setup().get();
        // A cancelled splash ends the app: the main screen finishes instead of going on to login.
        Launcher.responde(principal, Launcher.proxima(principal, SplashActivity.class), Activity.RESULT_CANCELED, null);
        assertTrue(principal.isFinishing());
    }

    @Test
    public void login() {
        PrincipalActivity principal = Launcher.inicia();
        ShadowActivity.IntentForResult iniciada = Launcher.proxima(principal, LoginActivity.class);
        LoginActivity login = Launcher.abre(iniciada.intent, LoginActivity.class);
        EditText senha = login.findViewById(R.id.login_ed_senha);

        // A wrong password puts the invalid-password text on the password layout and leaves the
        // login open.
        senha.setText("9999");
        login.findViewById(R.id.login_btn_entrar).performClick();
        assertEquals(app.getString(R.string.senha_invalida), ((TextInputLayout) login.findViewById(R.id.login_il_senha)).getError());
        assertFalse(login.isFinishing());

        senha.setText(Seed.SENHA);
        ((CheckBox) login.findViewById(R.id.login_chk_manter_conectado)).setChecked(true);
        // With the right password and "manter conectado" ticked, login returns RESULT_OK and
        // stores "S", the selected unit and the last unit logged.
        login.findViewById(R.id.login_btn_entrar).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("S", Preferencias.getManterConectado(app, "N"));
        assertEquals(Seed.UNIDADE, Global.UNIDADE_SELECIONADA);
        assertEquals(Seed.UNIDADE, Preferencias.getUltimaUnidadeLogada(app, ""));

        // Once the login result is handed back, the main screen fills the grid, here with module
        // VEN first, and shows the user's name in the drawer header.
        Launcher.responde(principal, iniciada, Activity.RESULT_OK, null);
        GridView grade = principal.findViewById(R.id.principal_gv_modulos);
        assertEquals("VEN", ((MenuItemSGM) grade.getAdapter().getItem(0)).getSigla());
        assertEquals("Vendedor", ((TextView) principal.findViewById(R.id.nav_header_principal_tv_nome)).getText().toString());
    }

    @Test
    public void loginComVariasUnidadesUsaAUltima() {
        // A second unit "2" linked to the same user and remembered as the last unit logged makes
        // the unit row visible and becomes the unit login selects.
        Unidade filial = new Unidade();
        filial.setCodigo("2");
        filial.setRazaoSocial("Filial Teste");
        dados.getUnidadeDao().insert(filial);
        dados.getUsuarioUnidadeDao().insert(new UsuarioUnidade(2L, Seed.ID_USUARIO, "2"));
        Preferencias.setUltimaUnidadeLogada(app, "2");

        LoginActivity login = Launcher.abre(Launcher.inicia(), LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_ll_unidade).getVisibility());
        ((EditText) login.findViewById(R.id.login_ed_senha)).setText(Seed.SENHA);
        login.findViewById(R.id.login_btn_entrar).performClick();

        assertEquals("2", Global.UNIDADE_SELECIONADA);
        // The box was left unticked here, so "N" is stored.
        assertEquals("N", Preferencias.getManterConectado(app, ""));
    }

    @Test
    public void loginCanceladoEncerra() {
        PrincipalActivity principal = Launcher.inicia();
        ShadowActivity.IntentForResult iniciada = Launcher.proxima(principal, LoginActivity.class);
        LoginActivity login = Launcher.abre(iniciada.intent, LoginActivity.class);
        // Back on the login returns RESULT_CANCELED, and handing that result on makes the main
        // screen finish.
        login.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());

        Launcher.responde(principal, iniciada, Activity.RESULT_CANCELED, null);
        assertTrue(principal.isFinishing());
    }

    @Test
    public void impressaoDigital() {
        // All four fingerprint prerequisites are set: permission, system feature, detected
        // hardware and one enrolled print; with them the login shows the fingerprint icon.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager leitor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        leitor.setIsHardwareDetected(true);
        leitor.setDefaultFingerprints(1);

        LoginActivity login = Launcher.abre(Launcher.inicia(), LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_iv_impressao_digital).getVisibility());

        // A successful read finishes the login with RESULT_OK and selects the unit without any
        // password typed.
        leitor.authenticationSucceeds();
        Launcher.idle();

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(Seed.UNIDADE, Global.UNIDADE_SELECIONADA);
    }

    @Test
    public void versaoObrigatoriaBloqueiaAcao() {
        servidor.getBackEnd().setVersaoDisponivel("99.0.0.1");
        Seed.parametro(Seed.UNIDADE, "BLOQUEIA_USUARIO_VERSAO_DIFERENTE", "A");
        PrincipalActivity principal = Launcher.menu(app);

        Launcher.abreItem(principal, "CLI");

        assertNull(shadowOf(principal).getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.necessario_fazer_atualizacao_sistema), Launcher.mensagemDialogo());
        assertEquals("99.0.0.1", Global.VERSAO_DISPONIVEL);
        assertTrue(gaveta(principal).getMenu().findItem(R.id.menu_drawer_principal_atualizador).isVisible());
        assertTrue(((TextView) principal.findViewById(R.id.nav_header_principal_tv_versao)).getText().toString().contains("99.0.0.1"));

        // blocked until updated: other items refuse at once, communication still opens
        Launcher.toca(principal, "PRD");
        assertNull(shadowOf(principal).getNextStartedActivityForResult());
        // One version call for two refused taps: after the first refusal the next item is refused
        // without asking the server again.
        assertEquals(1, servidor.getBackEnd().getChamadas("VerificarVersaoSGMBusiness"));
        Launcher.toca(principal, "COM");
        assertEquals(MenuItemEnum.COM.getRequestCode(), Launcher.proxima(principal, ComunicacaoActivity.class).requestCode);
    }

    @Test
    public void atualizador() throws Exception {
        // The server hands out these bytes as the installer; the drawer's updater entry then
        // starts an ACTION_INSTALL_PACKAGE intent and the main screen finishes with RESULT_OK.
        servidor.getBackEnd().setInstalador("apk".getBytes());
        PrincipalActivity principal = Launcher.menu(app);

        gaveta(principal, R.id.menu_drawer_principal_atualizador);

        Intent instalar = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, instalar.getAction());
        assertEquals(Activity.RESULT_OK, shadowOf(principal).getResultCode());
        assertTrue(principal.isFinishing());
    }

    @Test
    public void politicaPrivacidade() {
        PrincipalActivity principal = Launcher.menu(app);
        gaveta(principal, R.id.menu_drawer_principal_politica_privacidade);

        Intent intent = shadowOf(principal).getNextStartedActivity();
        PoliticaPrivacidadeActivity politica = Launcher.abre(intent, PoliticaPrivacidadeActivity.class);
        WebView pagina = politica.findViewById(R.id.wv_content);
        // The policy page is loaded from the app's assets, not from the server.
        assertEquals("file:///android_asset/politica_privacidade.html", shadowOf(pagina).getLastLoadedUrl());
    }

    @Test
    public void novidadesVersao() {
        PrincipalActivity principal = Launcher.menu(app);
        gaveta(principal, R.id.menu_drawer_principal_versao);

        // The version-news entry shows VersaoDialogFragment under its own TAG, and its dialog must
        // be showing.
        DialogFragment versao = (DialogFragment) principal.getSupportFragmentManager().findFragmentByTag(VersaoDialogFragment.TAG);
        assertNotNull(versao);
        assertTrue(versao.getDialog().isShowing());
    }

    @Test
    public void assistenteVirtual() {
        PrincipalActivity principal = Launcher.menu(app);
        principal.findViewById(R.id.principal_fab_assistente).performClick();
        Launcher.idle();

        DialogFragment assistente = (DialogFragment) principal.getSupportFragmentManager().findFragmentByTag("assistenteVirtualDialogFragment");
        WebView pagina = assistente.getView().findViewById(R.id.webview);
        String url = shadowOf(pagina).getLastLoadedUrl();
        // The assistant's page address carries the RCA code, the licence and the server's host,
        // each checked as a substring of the loaded URL.
        assertTrue(url, url.contains("CodigoRca=" + Seed.RCA));
        assertTrue(url, url.contains("Licenca=" + Seed.LICENCA));
        assertTrue(url, url.contains("Host=" + servidor.getHost()));
    }

    @Test
    public void modulos() {
        PrincipalActivity principal = Launcher.menu(app);
        GridView grade = principal.findViewById(R.id.principal_gv_modulos);
        // Before a module is chosen the grid lists modules, one here; tapping VEN sets module 1
        // and lists the Seed.MENU items, and back returns to the module list with module 0.
        assertEquals(1, grade.getAdapter().getCount());

        Launcher.toca(principal, "VEN");

        assertEquals(Long.valueOf(1), Global.MODULO_SELECIONADO);
        assertEquals(Seed.MENU.length, grade.getAdapter().getCount());
        assertEquals("Vendas", ((TextView) principal.findViewById(R.id.principal_tv_titulo_modulo)).getText().toString());

        // back returns to the modules
        principal.onBackPressed();
        assertEquals(1, grade.getAdapter().getCount());
        assertEquals(Long.valueOf(0), Global.MODULO_SELECIONADO);
    }

    @Test
    public void itemDoMenu() {
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "CLI");
        // Each menu item starts its screen for a result under its MenuItemEnum request code.
        assertEquals(MenuItemEnum.CLI.getRequestCode(), Launcher.proxima(principal, ClienteActivity.class).requestCode);

        Launcher.toca(principal, "COM");
        assertEquals(MenuItemEnum.COM.getRequestCode(), Launcher.proxima(principal, ComunicacaoActivity.class).requestCode);
    }

    @Test
    public void itemSemTelaEmDesenvolvimento() {
        // The "REL" item is registered through Launcher.menuItem before the menu is built; opening
        // it starts nothing and shows a toast instead.
        Launcher.menuItem(20L, "REL");
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "REL");

        assertNull(shadowOf(principal).getNextStartedActivityForResult());
        assertNotNull(org.robolectric.shadows.ShadowToast.getLatestToast());
    }

    @Test
    public void favoritos() {
        // The favourite is stored before the menu is built and appears as the single favourites
        // row; tapping it starts TituloActivity under the TIT request code.
        Preferencias.adicionarRemoverFavorito(app, Programa.TITULO.getIdentificador());
        PrincipalActivity principal = Launcher.menu(app);
        RecyclerView favoritos = principal.findViewById(R.id.principal_recycler_favoritos);
        assertEquals(1, favoritos.getAdapter().getItemCount());

        favoritos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Launcher.idle();

        assertEquals(MenuItemEnum.TIT.getRequestCode(), Launcher.proxima(principal, TituloActivity.class).requestCode);
    }

    @Test
    public void vendaPesoMes() {
        ResumoVendaPesoDetalhe produto = new ResumoVendaPesoDetalhe();
        produto.setCodigoProduto(Seed.PRODUTO);
        produto.setNomeProduto("ARROZ TIPO 1 5KG");
        produto.setSituacao("A");
        produto.setCurva("A");
        produto.setPesoTotal(500.0);
        dados.getResumoVendaPesoDetalheDao().insert(produto);
        // The DAS item shows a list dialog; its entry at position 0 opens the month detail, which
        // lists the one row inserted above.
        Launcher.menuItem(20L, "DAS");
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "DAS");

        // The panel is a plain AlertDialog, not a fragment, so it is taken from ShadowDialog; a
        // click with a null view is enough for its list to react.
        AlertDialog painel = (AlertDialog) ShadowDialog.getLatestDialog();
        painel.getListView().performItemClick(null, 0, 0);
        Launcher.idle();

        DialogFragment detalhe = (DialogFragment) principal.getSupportFragmentManager().findFragmentByTag(ResumoVendaPesoDetalheDialogFragment.TAG);
        assertTrue(detalhe.getDialog().isShowing());
        RecyclerView lista = detalhe.getView().findViewById(R.id.dialog_resumo_venda_peso_detalhe_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void vendaPesoDia() {
        ResumoVendaPesoDiaDetalhe produto = new ResumoVendaPesoDiaDetalhe();
        produto.setCodigoProduto(Seed.PRODUTO);
        produto.setNomeProduto("ARROZ TIPO 1 5KG");
        produto.setSituacao("A");
        produto.setCurva("A");
        produto.setPesoTotal(50.0);
        dados.getResumoVendaPesoDiaDetalheDao().insert(produto);
        Launcher.menuItem(20L, "DAS");
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "DAS");

        AlertDialog painel = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 1 of the same panel opens the day detail instead, under its own fragment tag.
        painel.getListView().performItemClick(null, 1, 1);
        Launcher.idle();

        DialogFragment detalhe = (DialogFragment) principal.getSupportFragmentManager().findFragmentByTag(ResumoVendaPesoDiaDetalheDialogFragment.TAG);
        assertTrue(detalhe.getDialog().isShowing());
        RecyclerView lista = detalhe.getView().findViewById(R.id.dialog_resumo_venda_peso_detalhe_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void vendaPesoMesAfterRotation() {
        ResumoVendaPesoDetalhe produto = new ResumoVendaPesoDetalhe();
        produto.setCodigoProduto(Seed.PRODUTO);
        produto.setSituacao("A");
        produto.setCurva("A");
        // Name and weight are left unset; the row is still expected in the list after recreation.
        dados.getResumoVendaPesoDetalheDao().insert(produto);

        assertEquals(1, listaAposRotacao(0, ResumoVendaPesoDetalheDialogFragment.TAG).getAdapter().getItemCount());
    }

    @Test
    public void vendaPesoDiaAfterRotation() {
        ResumoVendaPesoDiaDetalhe produto = new ResumoVendaPesoDiaDetalhe();
        produto.setCodigoProduto(Seed.PRODUTO);
        produto.setSituacao("A");
        produto.setCurva("A");
        dados.getResumoVendaPesoDiaDetalheDao().insert(produto);

        assertEquals(1, listaAposRotacao(1, ResumoVendaPesoDiaDetalheDialogFragment.TAG).getAdapter().getItemCount());
    }

    /** Opens the DAS panel entry, rotates the menu screen and returns the list of the rebuilt dialog. */
    private RecyclerView listaAposRotacao(int entrada, String tag) {
        Launcher.menuItem(20L, "DAS");
        // "S" makes the main screen go to the menu once the splash reports RESULT_OK, skipping the
        // login that the splash test shows for the opposite setting.
        Preferencias.setManterConectado(app, "S");
        // Built with a controller so the same screen can be recreated below.
        ActivityController<PrincipalActivity> tela = Robolectric.buildActivity(PrincipalActivity.class).setup();
        Launcher.responde(tela.get(), Launcher.proxima(tela.get(), SplashActivity.class), Activity.RESULT_OK, null);
        Launcher.abreItem(tela.get(), "DAS");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, entrada, entrada);
        Launcher.idle();

        // recreate destroys and rebuilds the activity as a rotation would; the dialog is looked up
        // in the new instance's fragment manager, so the check proves it was restored with its
        // list filled.
        tela.recreate();
        Launcher.idle();

        DialogFragment detalhe = (DialogFragment) tela.get().getSupportFragmentManager().findFragmentByTag(tag);
        return detalhe.getView().findViewById(R.id.dialog_resumo_venda_peso_detalhe_recycler_lista);
    }

    @Test
    public void extratoSaldo() {
        Usuario usuario = dados.getUsuarioDao().loadAll().get(0);
        // With the current account on and a balance of 150.0, the drawer header shows
        // Util.currToString(150.0); tapping the eye icon swaps in the hidden-balance text and
        // stores "N" as the display preference.
        usuario.setUsaContaCorrente("S");
        usuario.setSaldoVerbaDisponivel(150.0);
        dados.getUsuarioDao().update(usuario);
        ExtratoSaldoRCA extrato = new ExtratoSaldoRCA();
        extrato.setIdExtrato(1L);
        extrato.setData("2026-12-01");
        extrato.setCodigoRCA(Seed.RCA);
        extrato.setHistorico("VENDA ACIMA DA TABELA");
        extrato.setSaldoAtual(150.0);
        dados.getExtratoSaldoRCADao().insert(extrato);
        PrincipalActivity principal = Launcher.menu(app);

        TextView saldo = principal.findViewById(R.id.nav_header_principal_tv_saldo);
        assertEquals(Util.currToString(150.0), saldo.getText().toString());
        principal.findViewById(R.id.nav_header_principal_iv_exibe_saldo).performClick();
        assertEquals(app.getString(R.string.principal_saldo_oculto), saldo.getText().toString());
        assertEquals("N", Preferencias.getExibeSaldoContaCorrente(app, "S"));

        // The drawer's statement entry starts ExtratoSaldoActivity, which lists the single
        // statement row inserted above.
        gaveta(principal, R.id.menu_drawer_principal_extrato_saldo);
        ExtratoSaldoActivity tela = Launcher.abre(shadowOf(principal).getNextStartedActivity(), ExtratoSaldoActivity.class);
        RecyclerView lista = tela.findViewById(R.id.extrato_saldo_recycler_lista);
        assertEquals(1, lista.getAdapter().getItemCount());
    }

    @Test
    public void sairDoSistema() {
        PrincipalActivity principal = Launcher.menu(app);
        // Back on the menu asks whether to leave; the positive button finishes the main screen.
        principal.onBackPressed();
        Launcher.idle();

        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.principal_deseja_sair_sistema), Launcher.mensagemDialogo());
        pergunta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();

        assertTrue(principal.isFinishing());
    }

    @Test
    public void retomaVisitaPendente() {
        // A visit of the seeded client left with status "A" makes the next menu item ask first;
        // the positive answer starts AtendimentoActivity for that visit id instead of the item's
        // screen.
        Visita visita = new Visita();
        visita.setCodigoCliente(Seed.CLIENTE);
        visita.setStatusVisita("A");
        Long id = new VisitaBO().salvar(visita);
        PrincipalActivity principal = Launcher.menu(app);

        Launcher.abreItem(principal, "PRD");
        AlertDialog pergunta = (AlertDialog) ShadowDialog.getLatestDialog();
        pergunta.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launcher.idle();

        ShadowActivity.IntentForResult atendimento = Launcher.proxima(principal, AtendimentoActivity.class);
        assertEquals(id.longValue(), atendimento.intent.getLongExtra("idVisita", 0));
        // the item asked for is not opened
        assertNull(shadowOf(principal).getNextStartedActivityForResult());
    }

    private NavigationView gaveta(PrincipalActivity principal) {
        return principal.findViewById(R.id.principal_navigationview);
    }

    /**
     * Fires a drawer entry by id as if chosen, then idles so the screens or dialogs it posts are
     * in place before the test looks.
     */
    private void gaveta(PrincipalActivity principal, int item) {
        gaveta(principal).getMenu().performIdentifierAction(item, 0);
        Launcher.idle();
    }
}
