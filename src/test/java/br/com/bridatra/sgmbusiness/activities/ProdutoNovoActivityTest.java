/*
 * Robolectric tests for the product search screen opened to pick products for an open order, plus
 * the barcode scanner screen it launches. Each test seeds data through ProdutoTestSupport or Seed,
 * sets static ConstantesParametros flags, builds ProdutoNovoActivity with the order's selection
 * intent, and then drives taps, tabs and nested dialogs. idle() is called after each step so
 * queued main-looper work runs before the next one. Results are checked in one of two places: the
 * result intent the screen finishes with (single product, multi-selection, filter state), or the
 * order items saved in the database for gifts and combos. setUp creates the open order; tearDown
 * clears static flags and global product caches, because static values outlive one test in the
 * shared JVM.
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

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.classes.BrindeRegra;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.dao.dados.ProdutoUnidadeDao;
import br.com.bridatra.sgmbusiness.fragments.ProdutoListaLoadMoreFragment;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Preferencias;
import br.com.bridatra.sgmbusiness.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The tabbed product search opened from an order (SELECAO_PARA_PEDIDO). */
@RunWith(RobolectricTestRunner.class)
public class ProdutoNovoActivityTest {

    /**
     * Application context handed to the support helpers, preferences and string lookups.
     */
    private Application app;
    /**
     * Open order built in setUp; gift and combo tests read its saved items by its id.
     */
    private Pedido pedido;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Prepares the database and the app state before any order is created.
        ProdutoTestSupport.inicia(app);
        pedido = ProdutoTestSupport.pedidoAberto();
    }

    @After
    public void tearDown() {
        // Statics keep their values across tests in one JVM, so flags turned on with "S" by one
        // test are set back to empty here to stop them leaking into the next test.
        ConstantesParametros.UTILIZA_MIDIA_PRODUTO = "";
        ConstantesParametros.USA_CAMPANHA_SHELF = "";
        ConstantesParametros.EXIBE_SCANNER_PRODUTO_PEDIDO = "";
        ConstantesParametros.PRODUTO_EXIBE_FILTRO_CODIGO_FIXO = "";
        ConstantesParametros.ACEITAVENDASEMESTFV = "";
        ConstantesParametros.EXIBE_TOTALIZADOR_ITEM_LISTA_PRODUTO = "";
        ConstantesParametros.EXIBE_FILTRO_DEPARTAMENTO_LISTA = "";
        // Dropping the cached product lists makes the next test's screen load from its own seed.
        Global.produtos = null;
        Global.mixProdutos = null;
    }

    /** Opened as PedidoDetalheActivity.localizarProduto opens it. */
    private ProdutoNovoActivity abrePesquisa() {
        // setup() takes the activity through create, start and resume; the idle() that follows
        // lets the startup list load finish before callers inspect rows.
        ProdutoNovoActivity activity = Robolectric.buildActivity(ProdutoNovoActivity.class,
                ProdutoTestSupport.selecaoParaPedido(app, pedido)).setup().get();
        idle();
        return activity;
    }

    /** The whole-list tab (ProdutoListaFragment) instead of the paged one. */
    private ProdutoNovoActivity abrePesquisaSemPaginacao() {
        // The unit must be chosen before the screen opens, and page size 0 asks for the unpaged
        // list.
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO = 0L;
        return abrePesquisa();
    }

    private static RecyclerView lista(Activity activity) {
        // layout() from the support class is applied to the view before rows are read from it.
        return layout(activity.findViewById(R.id.produto_recycler_lista));
    }

    private static ProdutoBean produtoDevolvido(Activity activity) {
        ShadowActivity sombra = shadowOf(activity);
        // Both checks come before the extra is read, so a screen that stays open or returns cancel
        // fails here instead of giving a null product.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, sombra.getResultCode());
        return sombra.getResultIntent().getParcelableExtra("produtoBean");
    }

    @Test
    public void chooseSearchType() {
        // Set before the activity is built so the screen opens with the search-type option in
        // place.
        ConstantesParametros.PRODUTO_EXIBE_FILTRO_CODIGO_FIXO = "S";
        ProdutoNovoActivity activity = abrePesquisaSemPaginacao();

        activity.findViewById(R.id.produto_filtro_btn_tipo).performClick();
        DialogFragment tipos = dialogo(activity, "tipoFiltroProdutoDialogFragment");
        RecyclerView opcoes = layout(tipos.getDialog().findViewById(R.id.dialog_tipo_filtro_produto_list));
        // The second option of the type dialog; the checks below show it is the one stored as
        // "RE".
        row(opcoes, 1).performClick();
        idle();

        // The read falls back to "DE", so this passes only when "RE" was really written to
        // preferences.
        assertEquals("RE", Preferencias.getPreferencia(app, "tipobusca.produto", "DE"));
        assertEquals("RE", Global.TIPO_BUSCA_PRODUTO);
    }

    @Test
    public void searchTypeDialogSurvivesRotation() {
        ConstantesParametros.PRODUTO_EXIBE_FILTRO_CODIGO_FIXO = "S";
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO = 0L;
        // The controller is kept because recreate() needs it; get() alone would lose it.
        ActivityController<ProdutoNovoActivity> tela = Robolectric.buildActivity(ProdutoNovoActivity.class,
                ProdutoTestSupport.selecaoParaPedido(app, pedido)).setup();
        idle();
        tela.get().findViewById(R.id.produto_filtro_btn_tipo).performClick();
        idle();

        // Rebuilds the activity; the dialog fragment is restored by the fragment manager on the
        // new instance, not by a fresh click.
        tela.recreate();
        idle();

        // Looked up on the new instance, because the old one has been destroyed.
        DialogFragment tipos = dialogo(tela.get(), "tipoFiltroProdutoDialogFragment");
        row(layout(tipos.getDialog().findViewById(R.id.dialog_tipo_filtro_produto_list)), 1).performClick();
        idle();
        // the screen that asked is gone: the choice just closes the dialog
        assertNull(dialogo(tela.get(), "tipoFiltroProdutoDialogFragment"));
        // The preference still holds the default, so the choice made after rotation was not
        // applied.
        assertEquals("DE", Preferencias.getPreferencia(app, "tipobusca.produto", "DE"));
    }

    @Test
    public void findProductByBarcode() {
        // Turns on the scanner button for searches opened from an order.
        ConstantesParametros.EXIBE_SCANNER_PRODUTO_PEDIDO = "S";
        ProdutoNovoActivity activity = abrePesquisaSemPaginacao();

        activity.findViewById(R.id.produto_fab_codigo_barras).performClick();
        ShadowActivity.IntentForResult leitor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FullScannerActivity.class.getName(), leitor.intent.getComponent().getClassName());
        // The screen asks for the scanner with request code 1001 and matches its reply on that
        // code.
        assertEquals(1001, leitor.requestCode);

        // What FullScannerActivity hands back after reading product 200's EAN.
        shadowOf(activity).receiveResult(leitor.intent, Activity.RESULT_OK, new Intent().putExtra("codigoBarras", "789000000200"));
        idle();

        // The read code resolves to the second seeded product, which is sent back as the chosen
        // one.
        assertEquals(Seed.PRODUTO_2, produtoDevolvido(activity).getCodigo());
    }

    @Test
    public void barcodeWithoutProductOnlyWarns() {
        ProdutoNovoActivity activity = abrePesquisaSemPaginacao();

        // Calls the opener directly, so the scanner flag is not needed in this test.
        activity.abreLeitorCodigoBarras();
        ShadowActivity.IntentForResult leitor = shadowOf(activity).getNextStartedActivityForResult();
        // "999" matches no product's code.
        shadowOf(activity).receiveResult(leitor.intent, Activity.RESULT_OK, new Intent().putExtra("codigoBarras", "999"));
        idle();

        // The toast quotes the code that was read.
        assertEquals("Nenhum produto encontrado com o código 999", toast());
        // The search stays open so the user can try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void productImages() {
        ConstantesParametros.UTILIZA_MIDIA_PRODUTO = "S";
        // Seeds product media; with the flag set to "S", list rows show an image view.
        ProdutoTestSupport.midia();
        ProdutoNovoActivity activity = abrePesquisaSemPaginacao();

        // A long press zooms the image; a tap opens the full-screen pager.
        row(lista(activity), 0).findViewById(R.id.item_produto_list_ci_imagemproduto).performLongClick();
        assertNotNull(dialogo(activity, "imagemDialogFragment"));
        row(lista(activity), 0).findViewById(R.id.item_produto_list_ci_imagemproduto).performClick();
        // The tap starts the full-screen pager for a result instead of finishing the search.
        ShadowActivity.IntentForResult imagens = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FullScreenViewActivity.class.getName(), imagens.intent.getComponent().getClassName());

        // The pager is built from the exact intent the search sent, to play the second screen of
        // the round trip.
        FullScreenViewActivity telaCheia = Robolectric.buildActivity(FullScreenViewActivity.class, imagens.intent).setup().get();
        idle();
        telaCheia.findViewById(R.id.menu_fab_fullscreen_adicionar).performClick();
        // Its add button ends the pager with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(telaCheia).getResultCode());

        // The pager's own result intent is passed back to the search, which then returns the first
        // product to the order.
        shadowOf(activity).receiveResult(imagens.intent, Activity.RESULT_OK, shadowOf(telaCheia).getResultIntent());
        idle();
        assertEquals(Seed.PRODUTO, produtoDevolvido(activity).getCodigo());
    }

    @Test
    public void customerMix() {
        ProdutoTestSupport.historicoCliente();
        ProdutoNovoActivity activity = abrePesquisa();

        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
        idle();

        RecyclerView mix = layout(activity.findViewById(R.id.mixcliente_recycler_lista));
        // One entry, from the single seeded history order.
        assertEquals(1, mix.getAdapter().getItemCount());
        row(mix, 0).performClick();
        idle();
        assertEquals(Seed.PRODUTO, produtoDevolvido(activity).getCodigo());
        // Besides the product, the returned filter records tab 2 as the last selected tab.
        assertEquals(Long.valueOf(2L), ((FiltroProduto) shadowOf(activity).getResultIntent().getParcelableExtra("filtroProduto")).getUltimaAbaSelecionadaItem());
    }

    @Test
    public void customerMixFollowsTheChosenPeriod() {
        ProdutoTestSupport.historicoCliente();
        // 100 days × 86,400,000 ms per day moves every history order 100 days into the past; the
        // default period still lists it, as the next check shows.
        ProdutoTestSupport.dados().getDatabase().execSQL("update tabhistoricopedido set dataHoraPedido = ?",
                new Object[]{Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis() - 100 * 86400000L))});
        ProdutoNovoActivity activity = abrePesquisa();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
        idle();
        assertEquals(1, layout(activity.findViewById(R.id.mixcliente_recycler_lista)).getAdapter().getItemCount());

        // Period index 1 is the last 3 months; the only order is 100 days old.
        ((Spinner) activity.findViewById(R.id.mixcliente_sp_periodo)).setSelection(1);
        idle();

        // With the shorter period the 100-day-old order falls outside the window, so the mix
        // empties.
        assertEquals(0, layout(activity.findViewById(R.id.mixcliente_recycler_lista)).getAdapter().getItemCount());
    }

    @Test
    public void gifts() {
        ProdutoTestSupport.brinde();
        ProdutoNovoActivity activity = abrePesquisa();

        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        idle();
        RecyclerView brindes = layout(activity.findViewById(R.id.brinde_recycler_lista));
        assertEquals(1, brindes.getAdapter().getItemCount());
        // The flow is gift row, then rule dialog, then quantity dialog, then confirming the
        // quantity and then the gift dialog.
        row(brindes, 0).performClick();
        DialogFragment brinde = dialogo(activity, "brindeDialogFragment");
        row(layout(brinde.getDialog().findViewById(R.id.dialog_brinde_recycler_regra)), 0).performClick();
        DialogFragment quantidade = dialogo(activity, "quantidadeDialogFragment");
        ((EditText) quantidade.getDialog().findViewById(R.id.dialog_quantidade_ed_quantidade)).setText("2");
        quantidade.getDialog().findViewById(R.id.dialog_quantidade_btn_confirmar).performClick();
        idle();
        // Confirming the gift dialog saves to the database, which is why the check reads the
        // order's items.
        brinde.getDialog().findViewById(R.id.dialog_brinde_btn_confirmar).performClick();
        idle();

        List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
        assertEquals(1, itens.size());
        assertEquals(Seed.PRODUTO, itens.get(0).getCodigoProduto());
        // The quantity typed into the dialog is the quantity saved.
        assertEquals(2.0, itens.get(0).getQuantidade(), 0.001);
    }

    @Test
    public void giftForPrincipalProductListsItsVariants() {
        ProdutoTestSupport.brinde();
        // All seeded rules are removed and one rule is inserted, so exactly that rule applies.
        ProdutoTestSupport.dados().getBrindeRegraDao().deleteAll();
        ProdutoTestSupport.dados().getBrindeRegraDao().insert(new BrindeRegra(1L, "PP", 100.0, 1L, "Q", 1.0, 10.0, 1.0));
        for (String codigo : new String[] {Seed.PRODUTO, Seed.PRODUTO_2}) {
            Produto produto = ProdutoTestSupport.dados().getProdutoDao().load(codigo);
            // Both seeded products now share the first product as their principal.
            produto.setCodigoProdutoPrincipal(Seed.PRODUTO);
            ProdutoTestSupport.dados().getProdutoDao().update(produto);
        }
        ProdutoNovoActivity activity = abrePesquisa();

        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        idle();
        row(layout(activity.findViewById(R.id.brinde_recycler_lista)), 0).performClick();
        DialogFragment brinde = dialogo(activity, "brindeDialogFragment");
        // The rule dialog lists both products tied to that principal, one row each.
        assertEquals(2, layout(brinde.getDialog().findViewById(R.id.dialog_brinde_recycler_regra)).getAdapter().getItemCount());
    }

    /** Opens the combo tab's only combo and returns its item dialog. */
    private DialogFragment abreCombo(ProdutoNovoActivity activity) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(3);
        idle();
        RecyclerView combos = layout(activity.findViewById(R.id.pedido_detalhe_combo_recycler_lista));
        // The helper expects the seed to yield exactly one combo and fails here otherwise.
        assertEquals(1, combos.getAdapter().getItemCount());
        row(combos, 0).performClick();
        return dialogo(activity, "comboItemDialogFragment");
    }

    /** In the combo's item dialog: item at this row, its only product, this quantity, save. */
    private void escolheItemCombo(ProdutoNovoActivity activity, DialogFragment combo, int linha, String quantidade) {
        // Each step opens a dialog above the one before: item list, then product list, then
        // quantity.
        row(layout(combo.getDialog().findViewById(R.id.dialog_combo_item_recycler_lista)), linha).performClick();
        DialogFragment produtos = dialogo(activity, "comboItemProdutoDialogFragment");
        row(layout(produtos.getDialog().findViewById(R.id.dialog_combo_item_produto_recycler_lista)), 0).performClick();
        DialogFragment dialogoQuantidade = dialogo(activity, "quantidadeDialogFragment");
        ((EditText) dialogoQuantidade.getDialog().findViewById(R.id.dialog_quantidade_ed_quantidade)).setText(quantidade);
        dialogoQuantidade.getDialog().findViewById(R.id.dialog_quantidade_btn_confirmar).performClick();
        idle();
        // Saving closes the product dialog and returns to the combo's item dialog, which the
        // caller confirms.
        produtos.getDialog().findViewById(R.id.dialog_combo_item_produto_btn_salvar).performClick();
        idle();
    }

    @Test
    public void combosWhileSelecting() {
        ProdutoTestSupport.combo();
        ProdutoNovoActivity activity = abrePesquisa();

        DialogFragment combo = abreCombo(activity);
        escolheItemCombo(activity, combo, 0, "2");
        combo.getDialog().findViewById(R.id.dialog_combo_item_btn_confirmar).performClick();
        idle();

        List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
        assertEquals(1, itens.size());
        assertEquals(Seed.PRODUTO, itens.get(0).getCodigoProduto());
        // The combo's discount code is stored on the saved item.
        assertEquals("9", itens.get(0).getCodigoDesconto3306());
        assertEquals(2.0, itens.get(0).getQuantidade(), 0.001);
    }

    @Test
    public void comboListPriceCountsOnlyTheMinimumBandOfThatCombo() {
        ProdutoTestSupport.comboComOutrasFaixas();
        ProdutoNovoActivity activity = abrePesquisa();

        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(3);
        idle();
        RecyclerView combos = layout(activity.findViewById(R.id.pedido_detalhe_combo_recycler_lista));
        // The seed's other bands must not add extra combos to the list.
        assertEquals(1, combos.getAdapter().getItemCount());

        // One unit of product 100 (25.90) at the minimum band's 10% off.
        assertEquals(Util.currToString(23.31),
                ((TextView) row(combos, 0).findViewById(R.id.item_combo_list_tv_valor)).getText().toString());
    }

    @Test
    public void comboOutOfProportionAsksThenSavesWithoutDiscount() {
        ProdutoTestSupport.comboComProporcao();
        ProdutoNovoActivity activity = abrePesquisa();

        // 3 discounted units need 3 sets (of 2) of the undiscounted item; only 1 set is taken.
        DialogFragment combo = abreCombo(activity);
        escolheItemCombo(activity, combo, 0, "3");
        // Row 1 is the undiscounted item; quantity 2 is one set, while the 3 discounted units of
        // row 0 would need 3 × 2 = 6 units.
        escolheItemCombo(activity, combo, 1, "2");
        combo.getDialog().findViewById(R.id.dialog_combo_item_btn_confirmar).performClick();
        idle();

        // The proportion check fails, so a confirmation dialog offers to save without the
        // discount.
        assertEquals(app.getString(R.string.combo_rejeitado_gravar_sem_desconto),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
        // Both items are saved.
        assertEquals(2, itens.size());
        for (PedidoItem item : itens) {
            // Each saved item keeps the combo code but gets 0% discount.
            assertEquals("9", item.getCodigoDesconto3306());
            assertEquals(0.0, item.getPercentualDesconto(), 0.001);
        }
    }

    @Test
    public void proportionCheckedComboOfOnlyDiscountedItemsIsSaved() {
        // The argument gives the single item a discount, so no undiscounted item exists to check
        // proportion against.
        ProdutoTestSupport.comboComProporcaoUmItem(10.0);
        ProdutoNovoActivity activity = abrePesquisa();

        DialogFragment combo = abreCombo(activity);
        escolheItemCombo(activity, combo, 0, "2");
        combo.getDialog().findViewById(R.id.dialog_combo_item_btn_confirmar).performClick();
        idle();

        List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
        assertEquals(1, itens.size());
        assertEquals("9", itens.get(0).getCodigoDesconto3306());
    }

    @Test
    public void comboCheckedPerItemWithoutDiscountedItemsIsSaved() {
        // With 0.0 the single item has no discount.
        ProdutoTestSupport.comboComProporcaoUmItem(0.0);
        // The unit's proportion-validation parameter is set to "I", a per-item check according to
        // the test name.
        Seed.parametro(Seed.UNIDADE, "METODO_VALIDACAO_PROPORCAO", "I");
        ProdutoNovoActivity activity = abrePesquisa();

        DialogFragment combo = abreCombo(activity);
        escolheItemCombo(activity, combo, 0, "2");
        combo.getDialog().findViewById(R.id.dialog_combo_item_btn_confirmar).performClick();
        idle();

        List<PedidoItem> itens = new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
        assertEquals(1, itens.size());
        assertEquals("9", itens.get(0).getCodigoDesconto3306());
    }

    @Test
    public void orderSearchFiltersTheProductTabFromItsMenu() {
        ProdutoTestSupport.departamento();
        ProdutoNovoActivity activity = abrePesquisa();

        // The filter dialog opens from the options menu, not from the list.
        shadowOf(activity).clickMenuItem(R.id.produto_novo_menu_filtrar);
        DialogFragment filtro = dialogo(activity, "produtoFiltroDialogFragment");
        ((Spinner) filtro.getDialog().findViewById(R.id.dialog_produto_filtro_sp_departamento)).setSelection(1);
        idle();
        filtro.getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();
        idle();

        // Only one seeded product belongs to that department.
        assertEquals(1, lista(activity).getAdapter().getItemCount());
    }

    @Test
    public void departmentPickedAfterRemovingTheFilterReloadsThePagedList() {
        ProdutoTestSupport.departamento();
        // Shows the department spinner on the list itself.
        ConstantesParametros.EXIBE_FILTRO_DEPARTAMENTO_LISTA = "S";
        ProdutoNovoActivity activity = abrePesquisa();
        shadowOf(activity).clickMenuItem(R.id.produto_novo_menu_filtrar);
        DialogFragment filtro = dialogo(activity, "produtoFiltroDialogFragment");
        ((Spinner) filtro.getDialog().findViewById(R.id.dialog_produto_filtro_sp_departamento)).setSelection(1);
        idle();
        filtro.getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();
        idle();

        // The list's own department spinner is still on its first entry.
        activity.findViewById(R.id.produto_cv_filtro).performClick();
        idle();
        // After removing the filter, the list shows both seeded products again.
        assertEquals(2, lista(activity).getAdapter().getItemCount());
        // One selection callback, as a pick from the drop-down gives (setSelection(int) adds one).
        ((Spinner) activity.findViewById(R.id.produto_sp_departamento)).setSelection(1, false);
        idle();

        // The list's own spinner now narrows the paged list to that department's one product.
        assertEquals(1, lista(activity).getAdapter().getItemCount());
    }

    @Test
    public void voiceSearchFillsTheSearchAndFiltersTheProducts() {
        // Robolectric's package manager resolves no speech recognizer by default, so a fake one is
        // registered for the recognize-speech action.
        ResolveInfo reconhecedor = new ResolveInfo();
        reconhecedor.activityInfo = new ActivityInfo();
        reconhecedor.activityInfo.packageName = "reconhecedor.de.voz";
        reconhecedor.activityInfo.name = "Reconhecedor";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), reconhecedor);
        ProdutoNovoActivity activity = abrePesquisa();

        shadowOf(activity).clickMenuItem(R.id.produto_novo_menu_voz);
        ShadowActivity.IntentForResult voz = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voz.intent.getAction());
        ArrayList<String> falado = new ArrayList<>();
        falado.add("feijao");
        // The recognizer's reply carries a list of spoken phrases; one phrase is sent.
        shadowOf(activity).receiveResult(voz.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, falado));
        idle();

        // The spoken phrase becomes the search query.
        assertEquals("feijao", activity.getSearchView().getQuery().toString());
        // The query narrows the list to the one matching product.
        assertEquals(1, lista(activity).getAdapter().getItemCount());
    }

    @Test
    public void selectProductsForTheOrder() {
        ProdutoNovoActivity activity = abrePesquisa();
        // Four tabs: product list, gifts, customer mix and combos, at the indices the other tests
        // use.
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.container)).getAdapter().getCount());

        // Row 1 is the second seeded product.
        row(lista(activity), 1).performClick();
        idle();

        assertEquals(Seed.PRODUTO_2, produtoDevolvido(activity).getCodigo());
        // The chosen product's code is also sent as a plain string extra.
        assertEquals(Seed.PRODUTO_2, shadowOf(activity).getResultIntent().getStringExtra("codigoProduto"));
    }

    @Test
    public void anOrderItemSoldBelowItsPriceShowsItsVariationWithOneMinus() {
        // Turns on the per-row totals that show how far the order item's price is from the list
        // price.
        ConstantesParametros.EXIBE_TOTALIZADOR_ITEM_LISTA_PRODUTO = "S";
        PedidoItem item = PedidoTestSupport.item(pedido, Seed.PRODUTO, 2.0);
        item.setPercentualDesconto(10.0);
        // The item is saved with 10% off before the screen opens, so the row reads the saved item.
        PedidoTestSupport.salva(pedido, item);
        ProdutoNovoActivity activity = abrePesquisa();

        View arroz = row(lista(activity), 0);
        // 10% of the 25.90 list price is 2.59, shown with a single leading minus.
        assertEquals("-2.59", ((TextView) arroz.findViewById(R.id.item_produto_list_tv_variacao_preco)).getText().toString());
        assertEquals("-10.00%", ((TextView) arroz.findViewById(R.id.item_produto_list_tv_variacao_variacao_preco_percentual)).getText().toString());
    }

    @Test
    public void leavingWhileTheProductPageLoadsDoesNotCrash() {
        // The test passes when the teardown in the helper ends with no exception and the activity
        // is destroyed.
        assertTrue(saiDuranteCarga().isDestroyed());
    }

    @Test
    public void leavingWhileTheWholeListLoadsDoesNotCrash() {
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
        // Same flow with the unpaged list, which loads its own way.
        ConstantesParametros.QUANTIDADE_REGISTROS_PAGINA_PRODUTO = 0L;
        assertTrue(saiDuranteCarga().isDestroyed());
    }

    /** Filters the search, then leaves it while the filtered list is still loading. */
    private ProdutoNovoActivity saiDuranteCarga() {
        Intent intent = ProdutoTestSupport.selecaoParaPedido(app, pedido);
        // A page loads in the background, after what the screen has posted.
        ShadowPausedAsyncTask.overrideExecutor(tarefa -> new Handler(Looper.getMainLooper()).post(tarefa));
        ActivityController<ProdutoNovoActivity> tela = Robolectric.buildActivity(ProdutoNovoActivity.class, intent).setup();
        idle();
        shadowOf(tela.get()).clickMenuItem(R.id.produto_novo_menu_filtrar);
        // Starts a filtered reload that stays queued until the next idle().
        dialogo(tela.get(), "produtoFiltroDialogFragment").getDialog().findViewById(R.id.dialog_produto_filtro_btn_filtrar).performClick();

        tela.get().onBackPressed();
        // The activity is fully destroyed before idle(), so the queued load finishes against a
        // dead screen.
        tela.pause().stop().destroy();
        idle();
        return tela.get();
    }

    @Test
    public void productListSurvivesRotation() {
        ActivityController<ProdutoNovoActivity> tela = Robolectric.buildActivity(ProdutoNovoActivity.class,
                ProdutoTestSupport.selecaoParaPedido(app, pedido)).setup();
        idle();

        tela.recreate();
        idle();

        // The recreated screen loads its product list again.
        assertTrue(lista(tela.get()).getAdapter().getItemCount() > 0);
    }

    private ProdutoListaLoadMoreFragment abaLista(ProdutoNovoActivity activity) {
        // Walks the activity's fragments and returns the first paged product list tab it finds.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProdutoListaLoadMoreFragment) return (ProdutoListaLoadMoreFragment) f;
        }
        // Fails the test with a message if no paged list tab exists, as with the unpaged list.
        throw new AssertionError("sem aba de produtos");
    }

    /** Long press both rows, then the action mode's "adicionar" item. */
    private void selecionaTodosEAdiciona(ProdutoNovoActivity activity) {
        RecyclerView lista = lista(activity);
        // A long press starts selection mode; the tap on the next row then adds that row to it.
        row(lista, 0).performLongClick();
        idle();
        row(lista, 1).performClick();
        idle();
        // The action item is delivered directly with a null mode, so the tab's handler must not
        // need the mode to add.
        abaLista(activity).onActionItemClicked(null, new RoboMenuItem(R.id.produto_menu_adicionar));
        idle();
    }

    @Test
    public void multiSelectionReturnsAllWithTheCalculatorQuantity() {
        ProdutoNovoActivity activity = abrePesquisa();

        selecionaTodosEAdiciona(activity);
        DialogFragment calculadora = dialogo(activity, "calculadoraDialogFragment");
        // Pressing 3 then equals makes the calculator return 3 as the quantity.
        calculadora.getDialog().findViewById(R.id.dialog_calculadora_btn_3).performClick();
        calculadora.getDialog().findViewById(R.id.dialog_calculadora_btn_igual).performClick();
        idle();

        assertTrue(activity.isFinishing());
        Intent resultado = shadowOf(activity).getResultIntent();
        // Unchecked cast: the selection comes back as a serializable list.
        List<ProdutoBean> selecionados = (ArrayList<ProdutoBean>) resultado.getSerializableExtra("produtosSelecionados");
        assertEquals(2, selecionados.size());
        assertEquals(3.0, resultado.getDoubleExtra("quantidade", 0), 0.001);
        // For a multi-selection the single-product code extra is empty, not absent.
        assertEquals("", resultado.getStringExtra("codigoProduto"));
    }

    @Test
    public void multiSelectionWithoutStockIsRefusedWhenSaleWithoutStockIsOff() {
        // Sets the first product's management stock to zero.
        ProdutoTestSupport.dados().getDatabase().execSQL("update tabprodutounidade set "
                + ProdutoUnidadeDao.Properties.EstoqueGerencial.columnName + " = 0 where "
                + ProdutoUnidadeDao.Properties.CodigoProduto.columnName + " = ?", new Object[]{Seed.PRODUTO});
        Intent intent = ProdutoTestSupport.selecaoParaPedido(app, pedido);
        // Products without stock listed too, so one can be picked.
        ((FiltroProduto) intent.getParcelableExtra("filtroProduto")).setComEstoque("");
        ProdutoNovoActivity activity = Robolectric.buildActivity(ProdutoNovoActivity.class, intent).setup().get();
        idle();
        // Set after the screen is built, so the stock rule applies only when the add action runs.
        ConstantesParametros.ACEITAVENDASEMESTFV = "N";

        row(lista(activity), 0).performLongClick();
        idle();
        abaLista(activity).onActionItemClicked(null, new RoboMenuItem(R.id.produto_menu_adicionar));
        idle();

        // No quantity calculator is shown and the screen stays open, so the selection is refused.
        assertNull(dialogo(activity, "calculadoraDialogFragment"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shelfCampaignChoice() {
        // Turns on shelf campaigns, so picking a product first offers the seeded campaigns.
        ConstantesParametros.USA_CAMPANHA_SHELF = "S";
        ProdutoTestSupport.campanhaShelf();
        ProdutoNovoActivity activity = abrePesquisa();

        row(lista(activity), 0).performClick();
        DialogFragment campanhas = dialogo(activity, "campanhaShelfDialogFragment");
        RecyclerView lista = layout(campanhas.getDialog().findViewById(R.id.dialog_campanha_shelf_list));
        row(lista, 0).performClick();
        idle();

        ProdutoBean escolhido = produtoDevolvido(activity);
        // The returned product carries the campaign's code and its price instead of the list
        // price.
        assertEquals("77", escolhido.getCodigoCampanhaShelf());
        assertEquals(19.90, escolhido.getPreco(), 0.001);
    }

    @Test
    public void shelfCampaignCancelKeepsTheSearchOpenAndSkipGoesOn() {
        ConstantesParametros.USA_CAMPANHA_SHELF = "S";
        ProdutoTestSupport.campanhaShelf();
        ProdutoNovoActivity activity = abrePesquisa();

        row(lista(activity), 0).performClick();
        DialogFragment campanhas = dialogo(activity, "campanhaShelfDialogFragment");
        // Cancel closes the campaign dialog only; the search stays open for another pick.
        campanhas.getDialog().findViewById(R.id.dialog_campanha_shelf_btn_cancelar).performClick();
        idle();
        assertFalse(activity.isFinishing());

        row(lista(activity), 0).performClick();
        campanhas = dialogo(activity, "campanhaShelfDialogFragment");
        // Skip returns the product with no campaign attached.
        campanhas.getDialog().findViewById(R.id.dialog_campanha_shelf_btn_pular).performClick();
        idle();
        assertNull(produtoDevolvido(activity).getCodigoCampanhaShelf());
    }

    @Test
    public void scannerHandsBackTheReadCodeAndBackCancels() {
        FullScannerActivity leitor = Robolectric.buildActivity(FullScannerActivity.class).setup().get();
        // Sends a decoded EAN-13 read straight to the scanner's callback.
        leitor.barcodeResult(new BarcodeResult(new Result("7891234567895", null, null, BarcodeFormat.EAN_13), null));
        assertTrue(leitor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(leitor).getResultCode());
        // The code read comes back in the same "codigoBarras" extra the search reads.
        assertEquals("7891234567895", shadowOf(leitor).getResultIntent().getStringExtra("codigoBarras"));

        FullScannerActivity outro = Robolectric.buildActivity(FullScannerActivity.class).setup().get();
        // Back ends the scanner with RESULT_CANCELED, so the search does no lookup.
        outro.onBackPressed();
        assertTrue(outro.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(outro).getResultCode());
    }

    @Test
    public void scannerWithoutCameraPermissionCloses() {
        FullScannerActivity leitor = Robolectric.buildActivity(FullScannerActivity.class).setup().get();
        // The camera permission is requested while the scanner starts up.
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(leitor).getLastRequestedPermission().requestedPermissions[0]);

        // A denied result for the camera request.
        leitor.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});

        // The scanner closes as cancelled and shows the denied-permission message.
        assertTrue(leitor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(leitor).getResultCode());
        assertEquals(app.getString(R.string.permissao_camera_negada), toast());
    }
}
