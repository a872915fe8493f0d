/*
 * Robolectric tests for the product list screen, driven through its real views. They cover opening
 * it from the menu, the department, section and category filter, search, the detail screen, and
 * the row context actions: offers, stock by expiry, arrival notice, sharing and competitor price.
 * setUp seeds shared data through ProdutoTestSupport before each test, and tests add more seed
 * data before building the activity. After every UI action they call idle() so posted work and
 * dialogs settle before any assertion. tearDown resets two static globals so one test's media flag
 * or cached product list cannot leak into the next.
 */
package br.com.bridatra.sgmbusiness.activities;

import static br.com.bridatra.sgmbusiness.activities.ProdutoTestSupport.dialogo;
import static br.com.bridatra.sgmbusiness.activities.ProdutoTestSupport.idle;
import static br.com.bridatra.sgmbusiness.activities.ProdutoTestSupport.layout;
import static br.com.bridatra.sgmbusiness.activities.ProdutoTestSupport.row;
import static br.com.bridatra.sgmbusiness.activities.ProdutoTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.NotificacaoMensagemLocalBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.classes.Categoria;
import br.com.bridatra.sgmbusiness.classes.Departamento;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.Secao;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagemLocal;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The product lookup of the main menu (PRD) and its row actions. */
@RunWith(RobolectricTestRunner.class)
public class ProdutoActivityTest {

    /**
     * Robolectric's application, reused for intents, string resources and preferences.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test; the assertions below rely on its two seeded products, codes 100
        // and 200.
        ProdutoTestSupport.inicia(app);
    }

    @After
    public void tearDown() {
        // Static flag that shareProduct turns on; statics outlive a single test in the same JVM,
        // so it must go back to empty here.
        ConstantesParametros.UTILIZA_MIDIA_PRODUTO = "";
        // Clears the static product list so the next activity built does not start from this
        // test's data.
        Global.produtos = null;
    }

    /** Started as the main menu's PRD entry starts it (MenuItemEnum PRD, request 10002). */
    private ProdutoActivity abreProdutos() {
        // setup() drives the activity through create, start, resume and visible; the idle() after
        // it lets the list finish loading before any row is read.
        ProdutoActivity activity = Robolectric.buildActivity(ProdutoActivity.class, new Intent(app, ProdutoActivity.class)).setup().get();
        idle();
        return activity;
    }

    private static RecyclerView lista(ProdutoActivity activity) {
        // Looked up again on every call, so after a recreate the list comes from the live
        // activity, not the destroyed one.
        return layout(activity.findViewById(R.id.produto_recycler_lista));
    }

    private static String textoLinha(ProdutoActivity activity, int posicao) {
        // Rows read as "code - description", for example "100 - ARROZ TIPO 1 5KG" for position 0.
        return ((TextView) row(lista(activity), posicao).findViewById(R.id.item_produto_list_tv_codigodescricao)).getText().toString();
    }

    @Test
    public void productCatalogue() {
        // From the launcher: menu, module VEN, item PRD.
        Launcher.prepara(app);
        // Goes through the same menu path a user takes instead of building the activity directly.
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "PRD");
        ProdutoActivity activity = Launcher.abre(principal, ProdutoActivity.class);
        idle();

        assertEquals(2, lista(activity).getAdapter().getItemCount());
        assertEquals("100 - ARROZ TIPO 1 5KG", textoLinha(activity, 0));
        // The toolbar subtitle reports the loaded count, here "2 produtos" for the two seeded
        // products.
        assertEquals("2 produtos", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getSubtitle().toString());
    }

    @Test
    public void filterProducts() {
        // Seeds department data so the department spinner has an entry at position 1.
        ProdutoTestSupport.departamento();
        ProdutoActivity activity = abreProdutos();

        shadowOf(activity).clickMenuItem(R.id.produto_menu_filtrar);
        DialogFragment filtro = dialogo(activity, "produtoFiltroDialogFragment");
        Spinner departamentos = filtro.getDialog().findViewById(R.id.dialog_produto_filtro_sp_departamento);
        // Each selection is followed by idle() so the spinner's listener runs before the filter
        // button is pressed.
        departamentos.setSelection(1);
        idle();
        filtro.getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();
        idle();

        // With department 1 applied, only the rice product remains out of the two.
        assertEquals(1, lista(activity).getAdapter().getItemCount());
        assertEquals("100 - ARROZ TIPO 1 5KG", textoLinha(activity, 0));

        // The card shown under an active filter removes it.
        activity.findViewById(R.id.produto_cv_filtro).performClick();
        // The filter card is pressed with no extra setup, and the full list of two comes back.
        idle();
        assertEquals(2, lista(activity).getAdapter().getItemCount());
    }

    @Test
    public void filterDialogSurvivesRotation() {
        ProdutoTestSupport.departamento();
        ActivityController<ProdutoActivity> tela =
                Robolectric.buildActivity(ProdutoActivity.class, new Intent(app, ProdutoActivity.class)).setup();
        idle();
        // First applies a filter at department position 1, then reopens the dialog so it is
        // showing when the activity is rebuilt.
        filtro(tela.get(), 1).getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();
        idle();
        shadowOf(tela.get()).clickMenuItem(R.id.produto_menu_filtrar);
        idle();

        // Destroys and rebuilds the activity the way a rotation does; the dialog is looked up
        // again afterwards by its tag.
        tela.recreate();
        idle();

        DialogFragment filtro = dialogo(tela.get(), "produtoFiltroDialogFragment");
        Spinner departamentos = filtro.getDialog().findViewById(R.id.dialog_produto_filtro_sp_departamento);
        // Code "1" is the department picked at position 1 before the rebuild, so the spinner kept
        // the applied choice.
        assertEquals("1", ((Departamento) departamentos.getSelectedItem()).getCodigo());
        filtro.getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();
        // Pressing filtrar dismisses the dialog, so its tag no longer resolves.
        assertNull(dialogo(tela.get(), "produtoFiltroDialogFragment"));
    }

    @Test
    public void filterDepartmentWithoutSections() {
        ProdutoTestSupport.departamento();
        // Builds a tree: section 10 under department 1, category 100 under section 10, and
        // department 2 with no sections at all.
        ProdutoTestSupport.dados().getSecaoDao().insert(new Secao("10", "GRAOS", "1"));
        ProdutoTestSupport.dados().getCategoriaDao().insert(new Categoria("100", "10", "ARROZ"));
        ProdutoTestSupport.dados().getDepartamentoDao().insert(new Departamento("2", "LIMPEZA"));
        Produto arroz = ProdutoTestSupport.dados().getProdutoDao().load(Seed.PRODUTO);
        // Rice moves into section 10 and category 100, and the second product moves to department
        // 2, so each filter below matches exactly one product.
        arroz.setCodigoSecao("10");
        arroz.setCodigoCategoria("100");
        ProdutoTestSupport.dados().getProdutoDao().update(arroz);
        Produto outro = ProdutoTestSupport.dados().getProdutoDao().load(Seed.PRODUTO_2);
        outro.setCodigoDepartamento("2");
        ProdutoTestSupport.dados().getProdutoDao().update(outro);
        ProdutoActivity activity = abreProdutos();

        // MERCEARIA > GRAOS > ARROZ
        DialogFragment filtro = filtro(activity, 2, 1, 1);
        filtro.getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();
        idle();
        assertEquals(1, lista(activity).getAdapter().getItemCount());

        // LIMPEZA has no sections, so section and category are empty
        filtro = filtro(activity, 1);
        filtro.getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();
        idle();
        assertEquals(1, lista(activity).getAdapter().getItemCount());
        // Matches the row format "code - description" for the product moved to department 2.
        assertTrue(textoLinha(activity, 0).startsWith(Seed.PRODUTO_2 + " - "));
    }

    /** Opens the filter and picks department, section and category by position, one level after the other. */
    private static DialogFragment filtro(ProdutoActivity activity, int... posicoes) {
        shadowOf(activity).clickMenuItem(R.id.produto_menu_filtrar);
        DialogFragment filtro = dialogo(activity, "produtoFiltroDialogFragment");
        int[] spinners = {R.id.dialog_produto_filtro_sp_departamento, R.id.dialog_produto_filtro_sp_secao, R.id.dialog_produto_filtro_sp_categoria};
        for (int i = 0; i < posicoes.length; i++) {
            ((Spinner) filtro.getDialog().findViewById(spinners[i])).setSelection(posicoes[i]);
            // Idle after each level because the next spinner's entries depend on the level above.
            idle();
        }
        return filtro;
    }

    @Test
    public void productDetail() {
        ProdutoActivity activity = abreProdutos();

        // Row 1 holds the second product; the click is checked through the intent it starts, not
        // through a running screen.
        row(lista(activity), 1).performClick();
        Intent detalhe = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProdutoDetalheActivity.class.getName(), detalhe.getComponent().getClassName());
        assertEquals(Seed.PRODUTO_2, ((ProdutoBean) detalhe.getParcelableExtra("produtoBean")).getCodigo());

        // Built from the captured intent, so the detail screen gets the same produtoBean extra the
        // list sent.
        ProdutoDetalheActivity tela = Robolectric.buildActivity(ProdutoDetalheActivity.class, detalhe).setup().get();
        idle();
        ViewPager abas = tela.findViewById(R.id.container);
        assertTrue(abas.getAdapter().getCount() >= 2);
        assertEquals("Dados cadastrais", abas.getAdapter().getPageTitle(0));
        assertFalse(tela.isFinishing());
    }

    @Test
    public void productDetailOnTheStockTabSurvivesRotation() {
        ProdutoActivity activity = abreProdutos();
        row(lista(activity), 0).performClick();
        ActivityController<ProdutoDetalheActivity> tela =
                Robolectric.buildActivity(ProdutoDetalheActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        idle();
        ((ViewPager) tela.get().findViewById(R.id.container)).setCurrentItem(2);
        idle();

        tela.recreate();
        idle();

        RecyclerView estoque = layout(tela.get().findViewById(R.id.produto_detalhe_estoque_recycler_lista));
        // After the rebuild, the restored stock tab still lists rows.
        assertTrue(estoque.getAdapter().getItemCount() > 0);
    }

    @Test
    public void offers() {
        // Seeds one offer rule, for the product at row 0 only.
        ProdutoTestSupport.oferta561();
        ProdutoActivity activity = abreProdutos();

        // Calls the context handler directly with the menu id and row position, skipping the
        // long-press menu.
        activity.aoClicarItemContext(R.id.menu_context_produto_ofertas, 0);
        DialogFragment ofertas = dialogo(activity, "desconto561ProdutoDialogFragment");
        assertNotNull(ofertas);
        RecyclerView regras = ofertas.getDialog().findViewById(R.id.dialog_desconto561_recycler_lista);
        assertEquals(1, regras.getAdapter().getItemCount());

        // A product without an offer only gets the warning.
        activity.aoClicarItemContext(R.id.menu_context_produto_ofertas, 1);
        // Row 1 has no offer, so only the warning toast appears and no dialog opens.
        assertEquals(app.getString(R.string.nenhum_oferta_encontrada_produto), toast());
    }

    @Test
    public void stockByExpiry() {
        // Adds two expiry dates to the stock of the product at row 0.
        ProdutoTestSupport.validades();
        ProdutoActivity activity = abreProdutos();

        activity.aoClicarItemContext(R.id.menu_context_produto_validade, 0);
        DialogFragment validades = dialogo(activity, "estoqueProdutoDialogFragment");
        ListView lista = validades.getDialog().findViewById(R.id.dialog_estoque_produto_list_validades);
        // The seed's undated row plus the two expiry dates.
        assertEquals(3, lista.getAdapter().getCount());
    }

    @Test
    public void arrivalNotice() {
        ProdutoActivity activity = abreProdutos();

        activity.aoClicarItemContext(R.id.menu_context_produto_notificar_chegada, 0);
        // The menu action only records the request in preferences.
        assertTrue(Preferencias.isProdutoNotificacao(app, Seed.PRODUTO));

        // After the next data receive (GerarDadosManager), the product with stock raises the message once.
        new ProdutoBO().atualizarNotificacaoProdutoEstoque(app, Seed.UNIDADE);
        List<NotificacaoMensagemLocal> mensagens = new NotificacaoMensagemLocalBO().procurarTodos();
        assertEquals(1, mensagens.size());
        assertEquals("EST", mensagens.get(0).getTipoMensagem());
        assertFalse(Preferencias.isProdutoNotificacao(app, Seed.PRODUTO));
    }

    @Test
    public void shareProduct() throws Exception {
        // Product media has to be enabled for sharing to look for an image at all.
        ConstantesParametros.UTILIZA_MIDIA_PRODUTO = "S";
        ProdutoTestSupport.midia();
        File imagem = new File(Environment.getExternalStorageDirectory(), "sgm_business/midia/arroz.webp");
        imagem.getParentFile().mkdirs();
        // An empty file is enough here; the share for row 0 goes ahead with an attachment.
        imagem.createNewFile();
        ProdutoActivity activity = abreProdutos();

        activity.aoClicarItemContext(R.id.menu_context_produto_compartilhar, 0);
        // The share goes out as a chooser that wraps the real ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith("100 - ARROZ TIPO 1 5KG"));
        assertNotNull(envio.getParcelableExtra(Intent.EXTRA_STREAM));

        // Without an image file nothing is shared.
        activity.aoClicarItemContext(R.id.menu_context_produto_compartilhar, 1);
        assertEquals(app.getString(R.string.midia_produto_nao_encontrada), toast());
    }

    @Test
    public void competitorPrice() {
        ProdutoActivity activity = abreProdutos();

        activity.aoClicarItemContext(R.id.menu_context_produto_preco_concorrencia, 0);
        // This action only shows a fixed toast text.
        assertEquals("Em desenvolvimento: Preço da concorrência", toast());
    }

    @Test
    public void searchMatchesCodeExactlyAndDescriptionInPart() {
        ProdutoActivity activity = abreProdutos();
        androidx.appcompat.widget.SearchView busca = (androidx.appcompat.widget.SearchView)
                ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.produto_menu_search).getActionView();

        // "feijao" matches "FEIJAO CARIOCA 1KG" in part and regardless of case.
        busca.setQuery("feijao", false);
        idle();
        assertEquals(1, lista(activity).getAdapter().getItemCount());
        assertEquals("200 - FEIJAO CARIOCA 1KG", textoLinha(activity, 0));

        // "10" finds nothing: it is not an exact code (100 and 200 are), and neither description
        // contains "10".
        busca.setQuery("10", false);
        idle();
        assertEquals(0, lista(activity).getAdapter().getItemCount());
    }

    @Test
    public void aTapOnARowLeavingTheSearchOpensNothing() {
        ProdutoActivity activity = abreProdutos();
        // The row view is kept from before the search so it can be tapped after it leaves the
        // list.
        View arroz = row(lista(activity), 0);
        androidx.appcompat.widget.SearchView busca = (androidx.appcompat.widget.SearchView)
                ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.produto_menu_search).getActionView();

        busca.setQuery("feijao", false);
        // The list is laid out without idle(), so the rice row is tapped while its removal is
        // still underway.
        layout(lista(activity));
        // Tapped while its removal still runs: the row is no longer in the list.
        arroz.performClick();

        // No intent was started, so a tap on a row that is leaving opens no detail screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
