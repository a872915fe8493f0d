package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.Brinde;
import br.com.bridatra.sgmbusiness.classes.BrindePremio;
import br.com.bridatra.sgmbusiness.classes.BrindeRegra;
import br.com.bridatra.sgmbusiness.classes.CampanhaShelf;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Departamento;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;
import br.com.bridatra.sgmbusiness.classes.DescontoItem3306;
import br.com.bridatra.sgmbusiness.classes.Desconto561;
import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.ProdutoMidia;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Helpers and seed data (products side) shared by the product screen tests. */
final class ProdutoTestSupport {

    private ProdutoTestSupport() {}

    /** Seeded database, unit selected as the start does, AsyncTasks inline, caches empty. */
    static void inicia(Context context) {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        Seed.basico(context);
        Global.setUnidadeSelecionada(context, Seed.UNIDADE);
        Global.produtos = null;
        Global.mixProdutos = null;
        // The search type an earlier test chose stays in this static field.
        Global.TIPO_BUSCA_PRODUTO = "DE";
        esqueceRaizesFileProvider();
    }

    /**
     * FileProvider keeps the roots it resolved per authority in a static cache; under Robolectric
     * each test has its own external storage folder, so a root cached by an earlier test no longer
     * contains this test's files.
     */
    private static void esqueceRaizesFileProvider() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static View row(RecyclerView rv, int position) {
        layout(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static DialogFragment dialogo(FragmentActivity activity, String tag) {
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Text of the last GenericActivity.showToastInfo toast. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_info_mensagem)).getText().toString();
    }

    static DaoSession dados() {
        return DadosHelper.getInstance().getDaoSession();
    }

    /** Department 1 with product 100 in it. */
    static void departamento() {
        dados().getDepartamentoDao().insert(new Departamento("1", "MERCEARIA"));
        Produto produto = dados().getProdutoDao().load(Seed.PRODUTO);
        produto.setCodigoDepartamento("1");
        dados().getProdutoDao().update(produto);
    }

    /** A 561 offer for product 100, valid today. */
    static void oferta561() {
        Desconto561 d = new Desconto561();
        d.setCodigoDesconto("561");
        d.setCodigoUnidade(Seed.UNIDADE);
        d.setCodigoProduto(Seed.PRODUTO);
        d.setPercentualDesconto(5.0);
        d.setDataInicio(Util.dateFormat("yyyy-MM-dd", new Date(System.currentTimeMillis() - 86400000L)));
        d.setDataFim(Util.dateFormat("yyyy-MM-dd", new Date(System.currentTimeMillis() + 86400000L)));
        d.setAplicaDesconto("S");
        dados().getDesconto561Dao().insert(d);
    }

    /** Stock of product 100 split by expiry date. */
    static void validades() {
        dados().getEstoqueProdutoDao().insert(new EstoqueProduto(Seed.UNIDADE, Seed.PRODUTO, "2027-01-31", "L1", 30.0));
        dados().getEstoqueProdutoDao().insert(new EstoqueProduto(Seed.UNIDADE, Seed.PRODUTO, "2027-06-30", "L2", 70.0));
    }

    /** Image record of product 100; the file itself is written under /sgm_business/midia. */
    static void midia() {
        dados().getProdutoMidiaDao().insert(new ProdutoMidia(Seed.PRODUTO, Seed.PRODUTO, "ARROZ", null, "arroz.jpg", "I", "I", null, null));
    }

    /** Shelf campaign for product 100. */
    static void campanhaShelf() {
        dados().getCampanhaShelfDao().insert(new CampanhaShelf("77", Seed.PRODUTO, "2027-03-31", 19.90, "2026-01-01", "2027-12-31"));
    }

    /** A past order of client 1001 with product 100 (the customer mix). */
    static void historicoCliente() {
        HistoricoPedido h = new HistoricoPedido();
        h.setNumeroPedido(5001L);
        h.setCodigoCliente(Seed.CLIENTE);
        h.setCodigoUnidade(Seed.UNIDADE);
        h.setCodigoRCA(Seed.RCA);
        h.setDataHoraPedido(Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()));
        dados().getHistoricoPedidoDao().insert(h);
        HistoricoPedidoItem i = new HistoricoPedidoItem();
        i.setNumeroPedido(5001L);
        i.setCodigoProduto(Seed.PRODUTO);
        i.setDescricaoProduto("ARROZ TIPO 1 5KG");
        i.setQuantidadeFaturada(4.0);
        i.setPrecoVenda(25.90);
        i.setDataPedido(h.getDataHoraPedido());
        dados().getHistoricoPedidoItemDao().insert(i);
    }

    /** Gift 1, valid today: buying product 100 (rule P, 1 to 10 units) earns product 200. */
    static void brinde() {
        String ontem = Util.dateFormat("yyyy-MM-dd", new Date(System.currentTimeMillis() - 86400000L));
        String amanha = Util.dateFormat("yyyy-MM-dd", new Date(System.currentTimeMillis() + 86400000L));
        dados().getBrindeDao().insert(new Brinde(1L, "LEVE ARROZ GANHE FEIJAO", ontem, amanha, null, "S", "N", "N", 0.0, "N", 0.0,
                0.0, 10.0, "N", null, "N", null, 0.0, 0.0, 0.0));
        dados().getBrindeRegraDao().insert(new BrindeRegra(1L, "P", 100.0, 1L, "Q", 1.0, 10.0, 1.0));
        dados().getBrindePremioDao().insert(new BrindePremio(1L, 200L, 1.0, 1L));
    }

    /** Combo 9, valid today: product 100 from 1 to 99 units at 10% off (band type A). */
    static void combo() {
        combo("N", 10.0);
    }

    /** Combo 9 with proportion checked and only product 100, whose minimum band has this discount. */
    static void comboComProporcaoUmItem(double percentual) {
        combo("S", percentual);
    }

    private static void combo(String validaProporcao, double percentual) {
        Desconto3306 combo = new Desconto3306("9", Seed.UNIDADE, "COMBO ARROZ", "2020-01-01", "2099-12-31", null, null, null, "N", "N",
                null, "N", "N", "N", validaProporcao);
        dados().getDesconto3306Dao().insert(combo);
        // As the ERP sends it, a product is its own principal product.
        Produto produto = dados().getProdutoDao().load(Seed.PRODUTO);
        produto.setCodigoProdutoPrincipal(Seed.PRODUTO);
        dados().getProdutoDao().update(produto);
        dados().getDescontoItem3306Dao().insert(new DescontoItem3306("9", Seed.PRODUTO, 1L, "P", null));
        dados().getDescontoFaixa3306Dao().insert(new DescontoFaixa3306("9", Seed.PRODUTO, 1L, 1.0, 99.0, percentual, "A"));
    }

    /** Combo 9 with a second item, product 200 without discount (2 to 99 units), proportion checked. */
    static void comboComProporcao() {
        combo("S", 10.0);
        Produto produto = dados().getProdutoDao().load(Seed.PRODUTO_2);
        produto.setCodigoProdutoPrincipal(Seed.PRODUTO_2);
        dados().getProdutoDao().update(produto);
        dados().getDescontoItem3306Dao().insert(new DescontoItem3306("9", Seed.PRODUTO_2, 2L, "P", null));
        dados().getDescontoFaixa3306Dao().insert(new DescontoFaixa3306("9", Seed.PRODUTO_2, 1L, 2.0, 99.0, 0.0, "A"));
    }

    /**
     * Combo 9 with a second band for product 100 (100 to 199 units at 20% off), and an expired
     * combo 10 that also has product 100, at 50% off.
     */
    static void comboComOutrasFaixas() {
        combo();
        dados().getDescontoFaixa3306Dao().insert(new DescontoFaixa3306("9", Seed.PRODUTO, 2L, 100.0, 199.0, 20.0, "A"));
        dados().getDesconto3306Dao().insert(new Desconto3306("10", Seed.UNIDADE, "COMBO ANTIGO", "2020-01-01", "2020-12-31", null, null, null,
                "N", "N", null, "N", "N", "N", "N"));
        dados().getDescontoItem3306Dao().insert(new DescontoItem3306("10", Seed.PRODUTO, 1L, "P", null));
        dados().getDescontoFaixa3306Dao().insert(new DescontoFaixa3306("10", Seed.PRODUTO, 1L, 1.0, 99.0, 50.0, "A"));
    }

    /** An open order of client 1001, saved as PedidoDetalheActivity keeps it. */
    static Pedido pedidoAberto() {
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + Seed.CLIENTE);
        Usuario usuario = (Usuario) new UsuarioBO().procurarPrimeiro();
        Pedido pedido = new Pedido(1L, Long.valueOf(Seed.RCA), usuario.getNome(), cliente.getCodigo(), cliente.getFantasia(),
                cliente.getRazaoSocial(), cliente.getCNPJ(), Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), Seed.UNIDADE,
                null, "A", null, Seed.COBRANCA, Seed.PLANO, "A", "Curitiba", "F", Seed.ID_USUARIO, "1",
                "RUA XV DE NOVEMBRO", "N", Seed.UNIDADE, "N", "N", null, "N");
        pedido.setTotal(0.0);
        new PedidoBO().salvar(pedido);
        return pedido;
    }

    /** The intent PedidoDetalheActivity sends from its "localizar produto" button, for this order. */
    static Intent selecaoParaPedido(Context context, Pedido pedido) {
        Intent editar = new Intent(context, PedidoDetalheActivity.class);
        editar.putExtra("pedidoId", pedido.getId());
        editar.putExtra("operacao", 2);
        PedidoDetalheActivity detalhe = Robolectric.buildActivity(PedidoDetalheActivity.class, editar).setup().get();
        idle();
        detalhe.localizarProduto();
        Intent pesquisa = shadowOf(detalhe).getNextStartedActivityForResult().intent;
        assertEquals(ProdutoNovoActivity.class.getName(), pesquisa.getComponent().getClassName());
        return pesquisa;
    }
}
