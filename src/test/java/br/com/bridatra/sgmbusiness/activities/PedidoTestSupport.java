package br.com.bridatra.sgmbusiness.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Date;
import java.util.List;

import br.com.bridatra.sgmbusiness.R;
import br.com.bridatra.sgmbusiness.bean.ProdutoBean;
import br.com.bridatra.sgmbusiness.bo.ClienteBO;
import br.com.bridatra.sgmbusiness.bo.PedidoBO;
import br.com.bridatra.sgmbusiness.bo.PedidoItemBO;
import br.com.bridatra.sgmbusiness.bo.ProdutoBO;
import br.com.bridatra.sgmbusiness.bo.UsuarioBO;
import br.com.bridatra.sgmbusiness.classes.AcessoDados;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.FiltroProduto;
import br.com.bridatra.sgmbusiness.classes.Pedido;
import br.com.bridatra.sgmbusiness.classes.PedidoItem;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.dao.dados.ClienteDao;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.dao.local.PedidoDao;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.testutil.Launcher;
import br.com.bridatra.sgmbusiness.testutil.Seed;
import br.com.bridatra.sgmbusiness.util.ConstantesParametros;
import br.com.bridatra.sgmbusiness.util.Global;
import br.com.bridatra.sgmbusiness.util.Util;

/** Orders for the order-screen tests, written through the app's own BOs, and small UI helpers. */
final class PedidoTestSupport {

    private PedidoTestSupport() {
    }

    /** Seeded dados, an empty local database, the unit of the start selected. */
    static void prepara(Application app) {
        DaoSession dados = Seed.basico(app);
        // The back-end sends the user's next order number.
        Usuario usuario = dados.getUsuarioDao().loadAll().get(0);
        usuario.setProximoNumeroPedForca(1L);
        dados.getUsuarioDao().update(usuario);
        // What the back-end sends for taking orders: the user's access to the payment plan
        // (table 1) and the cobrança (table 2), normal sale allowed to the clients, no sale by
        // package.
        dados.getAcessoDadosDao().insertOrReplace(new AcessoDados(Seed.ID_USUARIO, 1L, Seed.PLANO));
        dados.getAcessoDadosDao().insertOrReplace(new AcessoDados(Seed.ID_USUARIO, 2L, Seed.COBRANCA));
        for (Cliente cliente : dados.getClienteDao().loadAll()) {
            cliente.setCondVenda1("S");
            dados.getClienteDao().update(cliente);
        }
        Seed.parametro(Seed.UNIDADE, "FIL_UTILIZAVENDAPOREMBALAGEM", "N");
        Seed.parametro(Seed.UNIDADE, "EXIBE_COMBO_EMBALAGEM", "N");
        if (LocalHelper.instanceExits()) {
            LocalHelper.getInstance().fechar();
        }
        new File(LocalHelper.DATABASE_NAME).delete();
        Launcher.prepara(app);
        // The install creates the app's folders; each test has its own external storage.
        new File(Environment.getExternalStorageDirectory(), "sgm_business/dados").mkdirs();
        // The device id the back-end calls carry.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Parameters live in static fields that a unit without the row leaves as they were: the
        // ones these tests turn on start from their defaults.
        ConstantesParametros.VALIDA_LIMITE_CREDITO_CLIENTE = "";
        ConstantesParametros.UTILIZA_IMPRESSAO_DAV = "";
        ConstantesParametros.USA_CONTROLE_LOTE_VENDA = "";
        ConstantesParametros.PERMITE_CANCELAR_PEDIDO_OU_ITEM = "";
        ConstantesParametros.PERMITE_ALTERAR_PEDIDO_ENVIADO = "";
        ConstantesParametros.POSICOES_LIBERADAS_EDITAR_PEDIDO_TRANSMITIDO = "";
        ConstantesParametros.MODO_INCLUSAO_NUMSERIE = "";
        Global.setUnidadeSelecionada(app, Seed.UNIDADE);
    }

    /** An order of the client with the given status and, per product code, a quantity. */
    static Pedido pedido(Application app, long codigoCliente, String status, Object... produtoQuantidade) {
        PedidoBO pedidoBO = new PedidoBO();
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + codigoCliente);
        Pedido pedido = new Pedido(pedidoBO.getProximoCodigoPedido(app), Long.parseLong(Seed.RCA), "Vendedor Teste",
                cliente.getCodigo(), cliente.getFantasia(), cliente.getRazaoSocial(), cliente.getCNPJ(),
                Util.dateFormat("yyyy-MM-dd HH:mm:ss", new Date()), Seed.UNIDADE, null, status,
                Util.dateFormat("yyyy-MM-dd", Util.proximaDataUtil(new Date())), Seed.COBRANCA, Seed.PLANO, "A",
                "Curitiba", "F", Seed.ID_USUARIO, "1", "RUA XV", null, Seed.UNIDADE, "N", "N", null, null);
        pedidoBO.salvar(pedido);
        for (int i = 0; i < produtoQuantidade.length; i += 2) {
            item(pedido, (String) produtoQuantidade[i], (Double) produtoQuantidade[i + 1]);
        }
        return recarrega(pedido);
    }

    static PedidoItem item(Pedido pedido, String codigoProduto, double quantidade) {
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        FiltroProduto filtro = new PedidoBO().inicializaFiltroProduto(pedido, cliente, new UsuarioBO().procurarPrimeiro());
        ProdutoBean bean = new ProdutoBO().procurarProdutoBeanPorUnidadePorProdutoPorFiltro(Seed.UNIDADE, codigoProduto, filtro);
        PedidoItemBO itemBO = new PedidoItemBO();
        PedidoItem item = itemBO.criarPedidoItemPorProdutoBean(pedido, bean, filtro, quantidade);
        itemBO.recalula(pedido, item, filtro);
        new PedidoBO().salvarItem(pedido, item);
        return item;
    }

    /** The item recalculated and saved after a change of its price or discount. */
    static void salva(Pedido pedido, PedidoItem item) {
        Cliente cliente = new ClienteBO().procurarPorColunaEq(ClienteDao.Properties.Codigo, "" + pedido.getCodigoCliente());
        new PedidoItemBO().recalula(pedido, item, new PedidoBO().inicializaFiltroProduto(pedido, cliente, new UsuarioBO().procurarPrimeiro()));
        new PedidoBO().salvarItem(pedido, item);
    }

    static Pedido recarrega(Pedido pedido) {
        return new PedidoBO().procurarPorColunaEq(PedidoDao.Properties.Id, "" + pedido.getId());
    }

    static List<PedidoItem> itens(Pedido pedido) {
        return new PedidoItemBO().procurarTodosItensPorPedido(pedido.getId());
    }

    static List<Pedido> pedidos() {
        return new PedidoBO().procurarTodos();
    }

    static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The order list as the user reaches it: launcher, module VEN, item "PED". */
    static PedidoActivity abrePedidos(Application app) {
        PrincipalActivity principal = Launcher.menu(app);
        Launcher.abreItem(principal, "PED");
        PedidoActivity pedidos = Launcher.abre(principal, PedidoActivity.class);
        idle();
        return pedidos;
    }

    /**
     * The editor of the list's first order: a tap opens an open order for editing (2), the menu's
     * "consultar" any other order for look-up (1).
     */
    static PedidoDetalheActivity abreDetalhe(Application app, int operacao) {
        PedidoActivity pedidos = abrePedidos(app);
        RecyclerView lista = pedidos.findViewById(R.id.pedido_recycler_lista);
        if (operacao == 2) {
            linha(lista, 0).performClick();
        } else {
            menuLinha(lista, 0, R.id.menu_context_pedido_consultar);
        }
        return abreProxima(pedidos, PedidoDetalheActivity.class);
    }

    /** The editor of the list's first order, opened for editing by a tap, held by its controller so it can be recreated. */
    static ActivityController<PedidoDetalheActivity> controleDetalhe(Application app) {
        PedidoActivity pedidos = abrePedidos(app);
        linha(pedidos.findViewById(R.id.pedido_recycler_lista), 0).performClick();
        ActivityController<PedidoDetalheActivity> controle =
                Robolectric.buildActivity(PedidoDetalheActivity.class, Launcher.proxima(pedidos, PedidoDetalheActivity.class).intent).setup();
        idle();
        return controle;
    }

    /** The first item of the order's items tab: its menu's "editar" (2) or a tap to look it up (1). */
    static PedidoItemActivity abreItem(Application app, int operacao) {
        PedidoDetalheActivity detalhe = abreDetalhe(app, 2);
        ((androidx.viewpager.widget.ViewPager) detalhe.findViewById(R.id.container)).setCurrentItem(1, false);
        idle();
        RecyclerView itens = detalhe.findViewById(R.id.pedido_detalhe_itens_recycler_lista);
        if (operacao == 2) {
            linha(itens, 0).findViewById(R.id.iv_context_menu).performClick();
            idle();
            clicaMenuPopup(R.id.menu_context_pedido_itens_editar);
        } else {
            linha(itens, 0).performClick();
            idle();
        }
        return abreProxima(detalhe, PedidoItemActivity.class);
    }

    static <T extends Activity> T abre(Intent intent, Class<T> tela) {
        T aberta = Robolectric.buildActivity(tela, intent).setup().get();
        idle();
        return aberta;
    }

    /** The screen this one started, built from the intent it sent. */
    static <T extends Activity> T abreProxima(Activity activity, Class<T> tela) {
        return abre(Launcher.proxima(activity, tela).intent, tela);
    }

    static RecyclerView lista(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    static View linha(RecyclerView rv, int posicao) {
        lista(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(posicao);
        assertNotNull("sem linha " + posicao, holder);
        return holder.itemView;
    }

    /** Opens the row's context menu and clicks the entry, which must be shown. */
    static void menuLinha(RecyclerView rv, int posicao, int idItem) {
        linha(rv, posicao).findViewById(R.id.iv_context_menu).performClick();
        idle();
        clicaMenuPopup(idItem);
    }

    /** Clicks an entry of the popup menu on screen (only shown entries are listed). */
    static void clicaMenuPopup(int idItem) {
        PopupWindow janela = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("nenhum menu", janela);
        ListView lista = listView(janela.getContentView());
        assertNotNull("menu sem lista", lista);
        ListAdapter adapter = lista.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((MenuItem) adapter.getItem(i)).getItemId() == idItem) {
                lista.performItemClick(null, i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("item de menu oculto");
    }

    private static ListView listView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView achada = listView(((ViewGroup) view).getChildAt(i));
                if (achada != null) {
                    return achada;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        idle();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks a button (DialogInterface.BUTTON_*) of the question/alert dialog fragment on screen. */
    static void botaoDialogo(FragmentActivity activity, int botao) {
        idle();
        // The newest dialog is the last fragment added.
        List<Fragment> fragments = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        java.util.Collections.reverse(fragments);
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment) {
                android.app.Dialog d = ((DialogFragment) f).getDialog();
                if (d instanceof androidx.appcompat.app.AlertDialog) {
                    ((androidx.appcompat.app.AlertDialog) d).getButton(botao).performClick();
                    idle();
                    return;
                }
                if (d instanceof android.app.AlertDialog) {
                    ((android.app.AlertDialog) d).getButton(botao).performClick();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nenhum diálogo");
    }

    /** Message of the alert/question dialog fragment on screen. */
    static String mensagemDialogo(FragmentActivity activity) {
        idle();
        List<Fragment> fragments = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        java.util.Collections.reverse(fragments);
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                android.widget.TextView tv = ((DialogFragment) f).getDialog().findViewById(android.R.id.message);
                if (tv != null) {
                    return tv.getText().toString();
                }
            }
        }
        throw new AssertionError("nenhum diálogo");
    }

    static ShadowActivity.IntentForResult proxima(Activity activity, Class<?> tela) {
        return Launcher.proxima(activity, tela);
    }
}
