/*
 * Builds a fresh dados database for each test, filled through the app's DAOs. It holds one
 * licence, one salesman profile and user, five menu modules under one parent, and one unit with
 * its parameters. It also holds a city, a region, a payment plan with its charge type, three
 * customers and two priced, stocked products. Last, it stores the key and the last unit in the
 * preferences. basico() first calls dados(), which closes the open helpers and deletes both
 * database files, so the fixed ids used here never meet rows of an earlier test. The public
 * constants are the seeded values that tests read back in their assertions, and parametro and host
 * add rows to the same singleton session afterwards.
 */
package br.com.bridatra.sgmbusiness.testutil;

import android.content.Context;

import java.io.File;

import br.com.bridatra.sgmbusiness.classes.Cidade;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.CobrancaPlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.classes.LicencaCliente;
import br.com.bridatra.sgmbusiness.classes.Modulo;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.classes.TabelaPreco;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.classes.UsuarioModulo;
import br.com.bridatra.sgmbusiness.classes.UsuarioUnidade;
import br.com.bridatra.sgmbusiness.dao.dados.DaoSession;
import br.com.bridatra.sgmbusiness.databases.DadosHelper;
import br.com.bridatra.sgmbusiness.databases.LocalHelper;
import br.com.bridatra.sgmbusiness.util.Preferencias;

/**
 * Writes into dados.sqlite, through the app's own DAOs, what the back-end would have sent after a
 * successful install (GerarDadosUsuarioV2, which the stand-in always refuses), and sets the
 * preferences the start reads. Call {@link #basico(Context)} in @Before; extend with small methods
 * in your own test files.
 */
public final class Seed {

    /**
     * Fixed values of the seeded rows; tests compare database and server results against these
     * constants, so changing one here changes what every assertion using it expects.
     */
    public static final String CHAVE = "CHAVE-TESTE";
    public static final String LICENCA = "LICENCA-TESTE";
    public static final long ID_USUARIO = 1L;
    /**
     * SENHA is stored as the user's password as written, and RCA as the salesman code; WorkersTest
     * parses RCA with Long.parseLong, so it has to stay a numeric string.
     */
    public static final String SENHA = "1234";
    public static final String RCA = "10";
    /**
     * UNIDADE is the unit code written into the unit, its user link, one parameter, the payment
     * plan, the charge type, each product's unit and stock rows and the last-unit preference, so
     * all of them agree.
     */
    public static final String UNIDADE = "1";
    public static final String REGIAO = "1";
    /**
     * Customer codes are longs here, while tests query the Codigo column with CLIENTE + "", which
     * gives "1001".
     */
    public static final long CLIENTE = 1001L;
    public static final long CLIENTE_2 = 1002L;
    /**
     * The only customer seeded with bloqueio "S"; the other two get "N".
     */
    public static final long CLIENTE_BLOQUEADO = 1003L;
    public static final String PRODUTO = "100";
    public static final String PRODUTO_2 = "200";
    public static final String PLANO = "1";
    public static final String COBRANCA = "D";
    /** Menu: parent module VEN (id 1) with these children (ids 2..), each linked and granted. */
    public static final String[] MENU = {"CLI", "PRD", "PED", "TIT", "COM"};

    /**
     * Static helpers only; no instance is ever made.
     */
    private Seed() {
    }

    /** New, empty dados and local databases (the previous test's files are removed). */
    public static DaoSession dados() {
        // Open helpers are closed before their files are deleted, so no connection from the
        // previous test is left on a file that is about to be removed.
        if (DadosHelper.instanceExits()) {
            DadosHelper.getInstance().fechar();
        }
        if (LocalHelper.instanceExits()) {
            LocalHelper.getInstance().fechar();
        }
        // local.sqlite is removed too but not reopened here; only the dados session is returned.
        new File(LocalHelper.DATABASE_NAME).delete();
        File arquivo = new File(DadosHelper.DATABASE_NAME);
        arquivo.delete();
        // mkdirs makes sure the database folder exists before getInstance creates the file in it,
        // and does nothing when the folder is already there.
        arquivo.getParentFile().mkdirs();
        return DadosHelper.getInstance().getDaoSession();
    }

    /** Licence, user, menu, unit, parameters, customers, products, plans and preferences. */
    public static DaoSession basico(Context context) {
        // Starts from empty databases, so the fixed ids below (profile 1, user 1, modules 1 to 6)
        // can go in with plain insert.
        DaoSession s = dados();
        s.getLicencaClienteDao().insert(new LicencaCliente(LICENCA));

        PerfilUsuario perfil = new PerfilUsuario();
        perfil.setIdPerfilUsuario(1L);
        perfil.setSigla("RCA");
        perfil.setNome("Vendedor");
        s.getPerfilUsuarioDao().insert(perfil);
        Usuario usuario = new Usuario();
        usuario.setIdUsuario(ID_USUARIO);
        usuario.setNome("Vendedor Teste");
        usuario.setLogin("vendedor");
        usuario.setSenha(SENHA);
        usuario.setCodigoRCA(RCA);
        // Points at the profile row inserted just above, id 1.
        usuario.setIdPerfil(1L);
        usuario.setProximoNumeroPedForca(1L);
        usuario.setPesoMinimoPedido(0.0);
        usuario.setTipoComissao("I");
        usuario.setUsaContaCorrente("N");
        usuario.setSaldoVerbaDisponivel(0.0);
        s.getUsuarioDao().insert(usuario);

        // Parent module VEN with id 1, which every child link below names as idModuloPai.
        s.getModuloDao().insert(new Modulo(1L, "VEN", "Vendas", 1L, "S"));
        // Ids are the array index plus 2, so i = 0 gives id 2 for CLI and i = 4 gives id 6 for
        // COM. The same id serves as module id, link id, priority and user-module id.
        for (int i = 0; i < MENU.length; i++) {
            long id = i + 2;
            s.getModuloDao().insert(new Modulo(id, MENU[i], MENU[i], id, "N"));
            // The link table is filled with plain SQL through the session's database; the bound
            // values are link id, module id, parent 1 and priority, in that order.
            s.getDatabase().execSQL("insert into tabmodulovinculo (idModuloVinculo, idModulo, idModuloPai, prioridade) values (?, ?, ?, ?)",
                    new Object[]{id, id, 1L, id});
            // Grants each child module to the seeded user.
            s.getUsuarioModuloDao().insert(new UsuarioModulo(id, ID_USUARIO, id));
        }

        Unidade unidade = new Unidade();
        unidade.setCodigo(UNIDADE);
        unidade.setRazaoSocial("Distribuidora Teste");
        unidade.setCidade("Curitiba");
        unidade.setUF("PR");
        s.getUnidadeDao().insert(unidade);
        // Links user 1 to the seeded unit.
        s.getUsuarioUnidadeDao().insert(new UsuarioUnidade(1L, ID_USUARIO, UNIDADE));
        // parametro writes through the DadosHelper singleton session, the same one dados()
        // returned, so these rows land in the fresh database. Two are stored under unit "99" and
        // one under the seeded unit.
        parametro("99", "CON_NUMCASASDECVENDA", "2");
        parametro("99", "TIPO_PESQUISA_PRODUTO", "S");
        parametro(UNIDADE, "QUANTIDADE_REGISTROS_PAGINA_PRODUTO", "20");

        s.getCidadeDao().insert(new Cidade("1", "Curitiba", "4106902", "PR"));
        s.getRegiaoDao().insert(new Regiao(REGIAO, "Sul", 0.0, 0.0, 0.0, 0.0, "N", 0.0, "N"));
        // The payment plan belongs to the seeded unit and is the one every customer below
        // receives.
        s.getPlanoPagamentoDao().insert(new PlanoPagamento(PLANO, "A VISTA", 0L, null, null, null, 0L, null, null, null, null, null,
                null, null, null, null, null, null, 0.0, "1", null, null, "VV", 0.0, 0.0, "N", UNIDADE, "N", "N", "N", 0.0, 0L, 0L, 1L, 0L, "S"));
        s.getCobrancaDao().insert(new Cobranca(COBRANCA, "DINHEIRO", "1", "N", "N", 0.0, UNIDADE, "N", "S", "N"));
        // Ties charge type D to plan 1, the pair cliente() stores on each customer.
        s.getCobrancaPlanoPagamentoDao().insert(new CobrancaPlanoPagamento(COBRANCA, PLANO));
        // Three customers share city, region, charge and plan, and differ only in code, name and
        // block flag.
        cliente(s, CLIENTE, "MERCADO BOM PRECO LTDA", "N");
        cliente(s, CLIENTE_2, "PADARIA CENTRAL LTDA", "N");
        cliente(s, CLIENTE_BLOQUEADO, "BAR BLOQUEADO LTDA", "S");

        // Code 100 costs 25.90 with 100 in stock, and code 200 costs 8.50 with 50 in stock, both
        // in the seeded unit and region.
        produto(s, PRODUTO, "ARROZ TIPO 1 5KG", 25.90, 100.0);
        produto(s, PRODUTO_2, "FEIJAO CARIOCA 1KG", 8.50, 50.0);

        // Preferences are written last and are the only step that needs the Context: the key
        // becomes CHAVE and the last logged unit becomes UNIDADE.
        Preferencias.setChave(context, CHAVE);
        Preferencias.setUltimaUnidadeLogada(context, UNIDADE);
        return s;
    }

    /**
     * Adds one parameter row (unit code, name, value) to the current dados session; tests can call
     * it after basico() for further parameters.
     */
    public static void parametro(String unidade, String nome, String valor) {
        DadosHelper.getInstance().getDaoSession().getParametroDao().insert(new Parametro(unidade, nome, valor));
    }

    /** The server address the app calls: point it at the stand-in on this machine. */
    public static void host(String nome, String porta) {
        // insertOrReplace lets a test call this again and overwrite a row with the same key
        // instead of failing; only the name and port vary between calls.
        DadosHelper.getInstance().getDaoSession().getHostDao().insertOrReplace(new Host(nome, 3L, 1L, 1L, null, null, porta));
    }

    private static void cliente(DaoSession s, long codigo, String razaoSocial, String bloqueio) {
        Cliente c = new Cliente();
        c.setCodigo(codigo);
        c.setRazaoSocial(razaoSocial);
        // The fantasy name is the legal name without " LTDA", so "PADARIA CENTRAL LTDA" gives
        // "PADARIA CENTRAL".
        c.setFantasia(razaoSocial.replace(" LTDA", ""));
        // Derived from the code: 1001 % 100 = 1 gives "1122233300" + "1" + "81". Codes 1002 and
        // 1003 give 2 and 3, so each seeded customer gets its own value.
        c.setCNPJ("1122233300" + (codigo % 100) + "81");
        c.setTipoPessoa("J");
        c.setBloqueio(bloqueio);
        c.setCodigoCidade("1");
        c.setRegiao(REGIAO);
        c.setCodigoCobranca(COBRANCA);
        c.setCodigoPlanoPagamento(PLANO);
        c.setLimiteCredito(10000.0);
        c.setEnderecoComercial("RUA XV DE NOVEMBRO");
        c.setBairroComercial("CENTRO");
        c.setUFEntrega("PR");
        c.setCidadeEntrega("Curitiba");
        c.setClasseVenda("A");
        s.getClienteDao().insert(c);
    }

    private static void produto(DaoSession s, String codigo, String descricao, double preco, double estoque) {
        // The code also builds the reference and barcode strings, so "100" gives "REF100" and
        // "789000000100".
        Produto p = new Produto(codigo, descricao, "UN", "UN", "REF" + codigo, "789000000" + codigo, "10063021");
        p.setQtEmbalagemVenda(1.0);
        p.setMultiploProduto(1.0);
        p.setPesoEmbalagemVenda(1.0);
        p.setAceitaVendaFracao("N");
        p.setPrecoFixo("N");
        p.setControlaLote("N");
        s.getProdutoDao().insert(p);
        // Per-unit row holding the given stock as management stock, with nothing reserved or
        // damaged.
        ProdutoUnidade pu = new ProdutoUnidade();
        pu.setCodigoUnidade(UNIDADE);
        pu.setCodigoProduto(codigo);
        pu.setMultiploVenda(1.0);
        pu.setEstoqueGerencial(estoque);
        pu.setEstoqueReservado(0.0);
        pu.setEstoqueAvaria(0.0);
        s.getProdutoUnidadeDao().insert(pu);
        // Price row for the seeded region. The given price is both the general and the first sale
        // price, with a maximum discount of 10 percent.
        TabelaPreco preco1 = new TabelaPreco();
        preco1.setCodigoProduto(codigo);
        preco1.setCodigoRegiao(REGIAO);
        preco1.setPrecoVendaGeral(preco);
        preco1.setPrecoVenda1(preco);
        preco1.setPercentualDescontoMaximo(10.0);
        preco1.setCodigoFigura(0L);
        s.getTabelaPrecoDao().insert(preco1);
        // A separate stock row for the same unit and product, holding the same quantity as the
        // per-unit row.
        s.getEstoqueProdutoDao().insert(new EstoqueProduto(UNIDADE, codigo, null, null, estoque));
    }
}
