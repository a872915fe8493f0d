/*
 * Builds a greenDAO session over one SQLite database that holds one DAO per entity class and hands
 * each out through a getter. The constructor runs three passes over the same 92 entities. It
 * copies each DAO's config from the caller's map and gives the copy its own identity scope, builds
 * each DAO on its copy with this session as owner, then registers each DAO under its entity class
 * for the inherited generic methods. The configs are the shared state: each DAO takes its entity
 * cache from its config, and clear empties all those caches without touching the database.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.sqlite.SQLiteDatabase;

import br.com.bridatra.sgmbusiness.classes.AcessoDados;
import br.com.bridatra.sgmbusiness.classes.Atividade;
import br.com.bridatra.sgmbusiness.classes.AutorizacaoPreco;
import br.com.bridatra.sgmbusiness.classes.Brinde;
import br.com.bridatra.sgmbusiness.classes.BrindeCliente;
import br.com.bridatra.sgmbusiness.classes.BrindePremio;
import br.com.bridatra.sgmbusiness.classes.BrindeRegra;
import br.com.bridatra.sgmbusiness.classes.BrindeRestricao;
import br.com.bridatra.sgmbusiness.classes.CNAE;
import br.com.bridatra.sgmbusiness.classes.CabecalhoNota;
import br.com.bridatra.sgmbusiness.classes.CampanhaShelf;
import br.com.bridatra.sgmbusiness.classes.Categoria;
import br.com.bridatra.sgmbusiness.classes.Cidade;
import br.com.bridatra.sgmbusiness.classes.Cliente;
import br.com.bridatra.sgmbusiness.classes.ClienteCobranca;
import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;
import br.com.bridatra.sgmbusiness.classes.ClienteEndereco;
import br.com.bridatra.sgmbusiness.classes.ClientePlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.ClienteReferencia;
import br.com.bridatra.sgmbusiness.classes.Cobranca;
import br.com.bridatra.sgmbusiness.classes.CobrancaPlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.Comissao;
import br.com.bridatra.sgmbusiness.classes.ContatoCliente;
import br.com.bridatra.sgmbusiness.classes.Departamento;
import br.com.bridatra.sgmbusiness.classes.Desconto3306;
import br.com.bridatra.sgmbusiness.classes.Desconto561;
import br.com.bridatra.sgmbusiness.classes.DescontoFaixa3306;
import br.com.bridatra.sgmbusiness.classes.DescontoItem3306;
import br.com.bridatra.sgmbusiness.classes.DescontoRestricao3306;
import br.com.bridatra.sgmbusiness.classes.Distribuicao;
import br.com.bridatra.sgmbusiness.classes.EmbalagemProduto;
import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;
import br.com.bridatra.sgmbusiness.classes.EstoqueVeiculo;
import br.com.bridatra.sgmbusiness.classes.ExtratoSaldoRCA;
import br.com.bridatra.sgmbusiness.classes.Fornecedor;
import br.com.bridatra.sgmbusiness.classes.GrupoCampanha;
import br.com.bridatra.sgmbusiness.classes.HistoricoCompra;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedido;
import br.com.bridatra.sgmbusiness.classes.HistoricoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Host;
import br.com.bridatra.sgmbusiness.classes.ItemNota;
import br.com.bridatra.sgmbusiness.classes.LicencaCliente;
import br.com.bridatra.sgmbusiness.classes.LimiteSazonal;
import br.com.bridatra.sgmbusiness.classes.Marca;
import br.com.bridatra.sgmbusiness.classes.Mensagem;
import br.com.bridatra.sgmbusiness.classes.MetaVenda;
import br.com.bridatra.sgmbusiness.classes.MixCliente;
import br.com.bridatra.sgmbusiness.classes.MixIdeal;
import br.com.bridatra.sgmbusiness.classes.Modulo;
import br.com.bridatra.sgmbusiness.classes.Motivo;
import br.com.bridatra.sgmbusiness.classes.NotificacaoMensagem;
import br.com.bridatra.sgmbusiness.classes.Parametro;
import br.com.bridatra.sgmbusiness.classes.PerfilUsuario;
import br.com.bridatra.sgmbusiness.classes.Permissao;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.PlanoPagamentoRestricao;
import br.com.bridatra.sgmbusiness.classes.Praca;
import br.com.bridatra.sgmbusiness.classes.PrecoPromocional;
import br.com.bridatra.sgmbusiness.classes.PrevisaoChegada;
import br.com.bridatra.sgmbusiness.classes.Produto;
import br.com.bridatra.sgmbusiness.classes.ProdutoMidia;
import br.com.bridatra.sgmbusiness.classes.ProdutoUnidade;
import br.com.bridatra.sgmbusiness.classes.Regiao;
import br.com.bridatra.sgmbusiness.classes.RestricaoPlanoPagamento;
import br.com.bridatra.sgmbusiness.classes.RestricaoVenda;
import br.com.bridatra.sgmbusiness.classes.ResultadoDia;
import br.com.bridatra.sgmbusiness.classes.ResultadoMes;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPeso;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDetalhe;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDia;
import br.com.bridatra.sgmbusiness.classes.ResumoVendaPesoDiaDetalhe;
import br.com.bridatra.sgmbusiness.classes.RetornoPedido;
import br.com.bridatra.sgmbusiness.classes.RetornoPedidoItem;
import br.com.bridatra.sgmbusiness.classes.Roteiro;
import br.com.bridatra.sgmbusiness.classes.RoteiroCliente;
import br.com.bridatra.sgmbusiness.classes.Secao;
import br.com.bridatra.sgmbusiness.classes.SeriesProduto;
import br.com.bridatra.sgmbusiness.classes.SubCategoria;
import br.com.bridatra.sgmbusiness.classes.TabTrib;
import br.com.bridatra.sgmbusiness.classes.TabelaCliente;
import br.com.bridatra.sgmbusiness.classes.TabelaDados;
import br.com.bridatra.sgmbusiness.classes.TabelaPreco;
import br.com.bridatra.sgmbusiness.classes.TipoCargaProduto;
import br.com.bridatra.sgmbusiness.classes.Titulo;
import br.com.bridatra.sgmbusiness.classes.Tributacao;
import br.com.bridatra.sgmbusiness.classes.UltimasEntradas;
import br.com.bridatra.sgmbusiness.classes.Unidade;
import br.com.bridatra.sgmbusiness.classes.Usuario;
import br.com.bridatra.sgmbusiness.classes.UsuarioDepartamentoSecao;
import br.com.bridatra.sgmbusiness.classes.UsuarioModulo;
import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;
import br.com.bridatra.sgmbusiness.classes.UsuarioUnidade;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of each DAO's configuration, one for each of the 92 DAOs. Besides the
     * table metadata greenDAO keeps in a DaoConfig, each copy carries the identity scope, the
     * entity cache its DAO uses. That is why the session keeps them as fields: clear reaches every
     * cache through them. They are final and set once in the constructor, so each DAO keeps the
     * same config and cache for the whole life of the session.
     */
    private final DaoConfig atividadeDaoConfig;
    private final DaoConfig categoriaDaoConfig;
    private final DaoConfig cidadeDaoConfig;
    private final DaoConfig clienteDaoConfig;
    private final DaoConfig clienteCobrancaDaoConfig;
    private final DaoConfig clienteEnderecoDaoConfig;
    private final DaoConfig clientePlanoPagamentoDaoConfig;
    private final DaoConfig clienteReferenciaDaoConfig;
    private final DaoConfig cNAEDaoConfig;
    private final DaoConfig cobrancaDaoConfig;
    private final DaoConfig cobrancaPlanoPagamentoDaoConfig;
    private final DaoConfig comissaoDaoConfig;
    private final DaoConfig contatoClienteDaoConfig;
    private final DaoConfig departamentoDaoConfig;
    private final DaoConfig desconto3306DaoConfig;
    private final DaoConfig desconto561DaoConfig;
    private final DaoConfig descontoItem3306DaoConfig;
    private final DaoConfig descontoRestricao3306DaoConfig;
    private final DaoConfig descontoFaixa3306DaoConfig;
    private final DaoConfig distribuicaoDaoConfig;
    private final DaoConfig estoqueProdutoDaoConfig;
    private final DaoConfig fornecedorDaoConfig;
    private final DaoConfig historicoCompraDaoConfig;
    private final DaoConfig historicoPedidoDaoConfig;
    private final DaoConfig historicoPedidoItemDaoConfig;
    private final DaoConfig hostDaoConfig;
    private final DaoConfig licencaClienteDaoConfig;
    private final DaoConfig limiteSazonalDaoConfig;
    private final DaoConfig marcaDaoConfig;
    private final DaoConfig mensagemDaoConfig;
    private final DaoConfig moduloDaoConfig;
    private final DaoConfig parametroDaoConfig;
    private final DaoConfig perfilUsuarioDaoConfig;
    private final DaoConfig permissaoDaoConfig;
    private final DaoConfig planoPagamentoDaoConfig;
    private final DaoConfig planoPagamentoRestricaoDaoConfig;
    private final DaoConfig pracaDaoConfig;
    private final DaoConfig precoPromocionalDaoConfig;
    private final DaoConfig previsaoChegadaDaoConfig;
    private final DaoConfig produtoDaoConfig;
    private final DaoConfig produtoUnidadeDaoConfig;
    private final DaoConfig regiaoDaoConfig;
    private final DaoConfig restricaoVendaDaoConfig;
    private final DaoConfig roteiroDaoConfig;
    private final DaoConfig secaoDaoConfig;
    private final DaoConfig subCategoriaDaoConfig;
    private final DaoConfig tabelaPrecoDaoConfig;
    private final DaoConfig tabTribDaoConfig;
    private final DaoConfig tituloDaoConfig;
    private final DaoConfig tributacaoDaoConfig;
    private final DaoConfig ultimasEntradasDaoConfig;
    private final DaoConfig unidadeDaoConfig;
    private final DaoConfig usuarioDaoConfig;
    private final DaoConfig usuarioModuloDaoConfig;
    private final DaoConfig usuarioUnidadeDaoConfig;
    private final DaoConfig roteiroClienteDaoConfig;
    private final DaoConfig tabelaClienteDaoConfig;
    private final DaoConfig embalagemProdutoDaoConfig;
    private final DaoConfig autorizacaoPrecoDaoConfig;
    private final DaoConfig retornoPedidoDaoConfig;
    private final DaoConfig retornoPedidoItemDaoConfig;
    private final DaoConfig clienteComplementoDaoConfig;
    private final DaoConfig tipoCargaProdutoDaoConfig;
    private final DaoConfig restricaoPlanoPagamentoDaoConfig;
    private final DaoConfig usuarioDepartamentoSecaoDaoConfig;
    private final DaoConfig usuarioRCADaoConfig;
    private final DaoConfig resultadoMesDaoConfig;
    private final DaoConfig extratoSaldoRCADaoConfig;
    private final DaoConfig resumoVendaPesoDaoConfig;
    private final DaoConfig resumoVendaPesoDetalheDaoConfig;
    private final DaoConfig metaVendaDaoConfig;
    private final DaoConfig notificacaoMensagemDaoConfig;
    private final DaoConfig estoqueVeiculoDaoConfig;
    private final DaoConfig cabecalhoNotaDaoConfig;
    private final DaoConfig itemNotaDaoConfig;
    private final DaoConfig brindeDaoConfig;
    private final DaoConfig brindeClienteDaoConfig;
    private final DaoConfig brindePremioDaoConfig;
    private final DaoConfig brindeRegraDaoConfig;
    private final DaoConfig brindeRestricaoDaoConfig;
    private final DaoConfig campanhaShelfDaoConfig;
    private final DaoConfig grupoCampanhaDaoConfig;
    private final DaoConfig mixClienteDaoConfig;
    private final DaoConfig mixIdealDaoConfig;
    private final DaoConfig tabelaDadosDaoConfig;
    private final DaoConfig acessoDadosDaoConfig;
    private final DaoConfig resultadoDiaDaoConfig;
    private final DaoConfig resumoVendaPesoDiaDaoConfig;
    private final DaoConfig resumoVendaPesoDiaDetalheDaoConfig;
    private final DaoConfig seriesProdutoDaoConfig;
    private final DaoConfig motivoDaoConfig;
    /**
     * Field order here follows no rule the code needs. What matters is that the names pair up:
     * each config, the DAO built on it, the entity class it is registered under, the clear line
     * and the getter.
     */
    private final DaoConfig produtoMidiaDaoConfig;

    /**
     * One DAO per entity, each built on the config of the same name above and never reassigned.
     * Each is also registered in the base session under its entity class. A caller that gets a DAO
     * from its getter and a caller that uses the session's generic entity methods therefore reach
     * the same object, the same table and the same cache.
     */
    private final AtividadeDao atividadeDao;
    private final CategoriaDao categoriaDao;
    private final CidadeDao cidadeDao;
    private final ClienteDao clienteDao;
    private final ClienteCobrancaDao clienteCobrancaDao;
    private final ClienteEnderecoDao clienteEnderecoDao;
    private final ClientePlanoPagamentoDao clientePlanoPagamentoDao;
    private final ClienteReferenciaDao clienteReferenciaDao;
    private final CNAEDao cNAEDao;
    private final CobrancaDao cobrancaDao;
    private final CobrancaPlanoPagamentoDao cobrancaPlanoPagamentoDao;
    private final ComissaoDao comissaoDao;
    private final ContatoClienteDao contatoClienteDao;
    private final DepartamentoDao departamentoDao;
    private final Desconto3306Dao desconto3306Dao;
    private final Desconto561Dao desconto561Dao;
    private final DescontoItem3306Dao descontoItem3306Dao;
    private final DescontoRestricao3306Dao descontoRestricao3306Dao;
    private final DescontoFaixa3306Dao descontoFaixa3306Dao;
    private final DistribuicaoDao distribuicaoDao;
    private final EstoqueProdutoDao estoqueProdutoDao;
    private final FornecedorDao fornecedorDao;
    private final HistoricoCompraDao historicoCompraDao;
    private final HistoricoPedidoDao historicoPedidoDao;
    private final HistoricoPedidoItemDao historicoPedidoItemDao;
    private final HostDao hostDao;
    private final LicencaClienteDao licencaClienteDao;
    private final LimiteSazonalDao limiteSazonalDao;
    private final MarcaDao marcaDao;
    private final MensagemDao mensagemDao;
    private final ModuloDao moduloDao;
    private final ParametroDao parametroDao;
    private final PerfilUsuarioDao perfilUsuarioDao;
    private final PermissaoDao permissaoDao;
    private final PlanoPagamentoDao planoPagamentoDao;
    private final PlanoPagamentoRestricaoDao planoPagamentoRestricaoDao;
    private final PracaDao pracaDao;
    private final PrecoPromocionalDao precoPromocionalDao;
    private final PrevisaoChegadaDao previsaoChegadaDao;
    private final ProdutoDao produtoDao;
    private final ProdutoUnidadeDao produtoUnidadeDao;
    private final RegiaoDao regiaoDao;
    private final RestricaoVendaDao restricaoVendaDao;
    private final RoteiroDao roteiroDao;
    private final SecaoDao secaoDao;
    private final SubCategoriaDao subCategoriaDao;
    private final TabelaPrecoDao tabelaPrecoDao;
    private final TabTribDao tabTribDao;
    private final TituloDao tituloDao;
    private final TributacaoDao tributacaoDao;
    private final UltimasEntradasDao ultimasEntradasDao;
    private final UnidadeDao unidadeDao;
    private final UsuarioDao usuarioDao;
    private final UsuarioModuloDao usuarioModuloDao;
    private final UsuarioUnidadeDao usuarioUnidadeDao;
    private final RoteiroClienteDao roteiroClienteDao;
    private final TabelaClienteDao tabelaClienteDao;
    private final EmbalagemProdutoDao embalagemProdutoDao;
    private final AutorizacaoPrecoDao autorizacaoPrecoDao;
    private final RetornoPedidoDao retornoPedidoDao;
    private final RetornoPedidoItemDao retornoPedidoItemDao;
    private final ClienteComplementoDao clienteComplementoDao;
    private final TipoCargaProdutoDao tipoCargaProdutoDao;
    private final RestricaoPlanoPagamentoDao restricaoPlanoPagamentoDao;
    private final UsuarioDepartamentoSecaoDao usuarioDepartamentoSecaoDao;
    private final UsuarioRCADao usuarioRCADao;
    private final ResultadoMesDao resultadoMesDao;
    private final ExtratoSaldoRCADao extratoSaldoRCADao;
    private final ResumoVendaPesoDao resumoVendaPesoDao;
    private final ResumoVendaPesoDetalheDao resumoVendaPesoDetalheDao;
    private final MetaVendaDao metaVendaDao;
    private final NotificacaoMensagemDao notificacaoMensagemDao;
    private final EstoqueVeiculoDao estoqueVeiculoDao;
    private final CabecalhoNotaDao cabecalhoNotaDao;
    private final ItemNotaDao itemNotaDao;
    private final BrindeDao brindeDao;
    private final BrindeClienteDao brindeClienteDao;
    private final BrindePremioDao brindePremioDao;
    private final BrindeRegraDao brindeRegraDao;
    private final BrindeRestricaoDao brindeRestricaoDao;
    private final CampanhaShelfDao campanhaShelfDao;
    private final GrupoCampanhaDao grupoCampanhaDao;
    private final MixClienteDao mixClienteDao;
    private final MixIdealDao mixIdealDao;
    private final TabelaDadosDao tabelaDadosDao;
    private final AcessoDadosDao acessoDadosDao;
    private final ResultadoDiaDao resultadoDiaDao;
    private final ResumoVendaPesoDiaDao resumoVendaPesoDiaDao;
    private final ResumoVendaPesoDiaDetalheDao resumoVendaPesoDiaDetalheDao;
    private final SeriesProdutoDao seriesProdutoDao;
    private final MotivoDao motivoDao;
    private final ProdutoMidiaDao produtoMidiaDao;

    /**
     * Builds every DAO for one database handle. The map must hold a DaoConfig for each of the 92
     * DAO classes named below. A missing key makes get return null, and the clone call that
     * follows throws NullPointerException, so the constructor aborts and no session is returned.
     * The same type is applied to every entity, so a session either caches all entities or none.
     * The shared configs in the map are only read and cloned here, so several sessions can be
     * built from one map.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Must come first, as Java requires. The base session stores db for its own work, such as
        // running a block in a transaction, and holds the class-to-DAO registry filled below. The
        // DAOs do not take the handle from here: each one uses the database recorded in the config
        // it is built on.
        super(db);

        // This pattern repeats for every entity: fetch the config shared through the map, clone
        // it, then give the clone its identity scope. Cloning keeps sessions apart. Calling
        // initIdentityScope on the shared map entry itself would make every session built from
        // that map share one cache per entity, and each new session would replace it.
        atividadeDaoConfig = daoConfigMap.get(AtividadeDao.class).clone();
        // IdentityScopeType.Session gives this config a fresh cache keyed by primary key,
        // long-keyed for numeric keys and object-keyed otherwise. Loading the same Atividade row
        // twice in this session then returns the same Java object. IdentityScopeType.None leaves
        // the config without a cache, so every load builds a new object. This call must come
        // before the DAO is constructed further down, because a greenDAO DAO takes its cache from
        // the config when it is created.
        atividadeDaoConfig.initIdentityScope(type);

        // Each clone-and-init pair is independent of the others, so their order among themselves
        // does not matter. Adding an entity needs the same steps in six places: the two fields, a
        // block like this, the DAO construction, the registerDao call, the line in clear and the
        // getter. Skipping one leaves that entity unreachable, uncached or never cleared.
        categoriaDaoConfig = daoConfigMap.get(CategoriaDao.class).clone();
        categoriaDaoConfig.initIdentityScope(type);

        cidadeDaoConfig = daoConfigMap.get(CidadeDao.class).clone();
        cidadeDaoConfig.initIdentityScope(type);

        // Worked example with the Session type: a Cliente loaded with key 7 and then loaded again
        // with key 7 comes back as one object from this config's cache, until clear runs or the
        // entry is detached. Under None the second load builds a second object that is equal in
        // content but distinct. So == between loaded entities holds only under the Session type.
        clienteDaoConfig = daoConfigMap.get(ClienteDao.class).clone();
        clienteDaoConfig.initIdentityScope(type);

        clienteCobrancaDaoConfig = daoConfigMap.get(ClienteCobrancaDao.class).clone();
        clienteCobrancaDaoConfig.initIdentityScope(type);

        clienteEnderecoDaoConfig = daoConfigMap.get(ClienteEnderecoDao.class).clone();
        clienteEnderecoDaoConfig.initIdentityScope(type);

        clientePlanoPagamentoDaoConfig = daoConfigMap.get(ClientePlanoPagamentoDao.class).clone();
        clientePlanoPagamentoDaoConfig.initIdentityScope(type);

        clienteReferenciaDaoConfig = daoConfigMap.get(ClienteReferenciaDao.class).clone();
        clienteReferenciaDaoConfig.initIdentityScope(type);

        cNAEDaoConfig = daoConfigMap.get(CNAEDao.class).clone();
        cNAEDaoConfig.initIdentityScope(type);

        cobrancaDaoConfig = daoConfigMap.get(CobrancaDao.class).clone();
        cobrancaDaoConfig.initIdentityScope(type);

        cobrancaPlanoPagamentoDaoConfig = daoConfigMap.get(CobrancaPlanoPagamentoDao.class).clone();
        cobrancaPlanoPagamentoDaoConfig.initIdentityScope(type);

        comissaoDaoConfig = daoConfigMap.get(ComissaoDao.class).clone();
        comissaoDaoConfig.initIdentityScope(type);

        contatoClienteDaoConfig = daoConfigMap.get(ContatoClienteDao.class).clone();
        contatoClienteDaoConfig.initIdentityScope(type);

        departamentoDaoConfig = daoConfigMap.get(DepartamentoDao.class).clone();
        departamentoDaoConfig.initIdentityScope(type);

        desconto3306DaoConfig = daoConfigMap.get(Desconto3306Dao.class).clone();
        desconto3306DaoConfig.initIdentityScope(type);

        desconto561DaoConfig = daoConfigMap.get(Desconto561Dao.class).clone();
        desconto561DaoConfig.initIdentityScope(type);

        descontoItem3306DaoConfig = daoConfigMap.get(DescontoItem3306Dao.class).clone();
        descontoItem3306DaoConfig.initIdentityScope(type);

        descontoRestricao3306DaoConfig = daoConfigMap.get(DescontoRestricao3306Dao.class).clone();
        descontoRestricao3306DaoConfig.initIdentityScope(type);

        descontoFaixa3306DaoConfig = daoConfigMap.get(DescontoFaixa3306Dao.class).clone();
        descontoFaixa3306DaoConfig.initIdentityScope(type);

        distribuicaoDaoConfig = daoConfigMap.get(DistribuicaoDao.class).clone();
        distribuicaoDaoConfig.initIdentityScope(type);

        estoqueProdutoDaoConfig = daoConfigMap.get(EstoqueProdutoDao.class).clone();
        estoqueProdutoDaoConfig.initIdentityScope(type);

        fornecedorDaoConfig = daoConfigMap.get(FornecedorDao.class).clone();
        fornecedorDaoConfig.initIdentityScope(type);

        historicoCompraDaoConfig = daoConfigMap.get(HistoricoCompraDao.class).clone();
        historicoCompraDaoConfig.initIdentityScope(type);

        historicoPedidoDaoConfig = daoConfigMap.get(HistoricoPedidoDao.class).clone();
        historicoPedidoDaoConfig.initIdentityScope(type);

        historicoPedidoItemDaoConfig = daoConfigMap.get(HistoricoPedidoItemDao.class).clone();
        historicoPedidoItemDaoConfig.initIdentityScope(type);

        hostDaoConfig = daoConfigMap.get(HostDao.class).clone();
        hostDaoConfig.initIdentityScope(type);

        licencaClienteDaoConfig = daoConfigMap.get(LicencaClienteDao.class).clone();
        licencaClienteDaoConfig.initIdentityScope(type);

        limiteSazonalDaoConfig = daoConfigMap.get(LimiteSazonalDao.class).clone();
        limiteSazonalDaoConfig.initIdentityScope(type);

        marcaDaoConfig = daoConfigMap.get(MarcaDao.class).clone();
        marcaDaoConfig.initIdentityScope(type);

        mensagemDaoConfig = daoConfigMap.get(MensagemDao.class).clone();
        mensagemDaoConfig.initIdentityScope(type);

        moduloDaoConfig = daoConfigMap.get(ModuloDao.class).clone();
        moduloDaoConfig.initIdentityScope(type);

        parametroDaoConfig = daoConfigMap.get(ParametroDao.class).clone();
        parametroDaoConfig.initIdentityScope(type);

        perfilUsuarioDaoConfig = daoConfigMap.get(PerfilUsuarioDao.class).clone();
        perfilUsuarioDaoConfig.initIdentityScope(type);

        permissaoDaoConfig = daoConfigMap.get(PermissaoDao.class).clone();
        permissaoDaoConfig.initIdentityScope(type);

        planoPagamentoDaoConfig = daoConfigMap.get(PlanoPagamentoDao.class).clone();
        planoPagamentoDaoConfig.initIdentityScope(type);

        planoPagamentoRestricaoDaoConfig = daoConfigMap.get(PlanoPagamentoRestricaoDao.class).clone();
        planoPagamentoRestricaoDaoConfig.initIdentityScope(type);

        pracaDaoConfig = daoConfigMap.get(PracaDao.class).clone();
        pracaDaoConfig.initIdentityScope(type);

        precoPromocionalDaoConfig = daoConfigMap.get(PrecoPromocionalDao.class).clone();
        precoPromocionalDaoConfig.initIdentityScope(type);

        previsaoChegadaDaoConfig = daoConfigMap.get(PrevisaoChegadaDao.class).clone();
        previsaoChegadaDaoConfig.initIdentityScope(type);

        // Produto and ProdutoUnidade, like every pair here, get separate configs and so separate
        // caches. Caching objects of one entity never caches rows of another, even when the two
        // tables are read together.
        produtoDaoConfig = daoConfigMap.get(ProdutoDao.class).clone();
        produtoDaoConfig.initIdentityScope(type);

        produtoUnidadeDaoConfig = daoConfigMap.get(ProdutoUnidadeDao.class).clone();
        produtoUnidadeDaoConfig.initIdentityScope(type);

        regiaoDaoConfig = daoConfigMap.get(RegiaoDao.class).clone();
        regiaoDaoConfig.initIdentityScope(type);

        restricaoVendaDaoConfig = daoConfigMap.get(RestricaoVendaDao.class).clone();
        restricaoVendaDaoConfig.initIdentityScope(type);

        roteiroDaoConfig = daoConfigMap.get(RoteiroDao.class).clone();
        roteiroDaoConfig.initIdentityScope(type);

        secaoDaoConfig = daoConfigMap.get(SecaoDao.class).clone();
        secaoDaoConfig.initIdentityScope(type);

        subCategoriaDaoConfig = daoConfigMap.get(SubCategoriaDao.class).clone();
        subCategoriaDaoConfig.initIdentityScope(type);

        tabelaPrecoDaoConfig = daoConfigMap.get(TabelaPrecoDao.class).clone();
        tabelaPrecoDaoConfig.initIdentityScope(type);

        tabTribDaoConfig = daoConfigMap.get(TabTribDao.class).clone();
        tabTribDaoConfig.initIdentityScope(type);

        tituloDaoConfig = daoConfigMap.get(TituloDao.class).clone();
        tituloDaoConfig.initIdentityScope(type);

        tributacaoDaoConfig = daoConfigMap.get(TributacaoDao.class).clone();
        tributacaoDaoConfig.initIdentityScope(type);

        ultimasEntradasDaoConfig = daoConfigMap.get(UltimasEntradasDao.class).clone();
        ultimasEntradasDaoConfig.initIdentityScope(type);

        unidadeDaoConfig = daoConfigMap.get(UnidadeDao.class).clone();
        unidadeDaoConfig.initIdentityScope(type);

        usuarioDaoConfig = daoConfigMap.get(UsuarioDao.class).clone();
        usuarioDaoConfig.initIdentityScope(type);

        usuarioModuloDaoConfig = daoConfigMap.get(UsuarioModuloDao.class).clone();
        usuarioModuloDaoConfig.initIdentityScope(type);

        usuarioUnidadeDaoConfig = daoConfigMap.get(UsuarioUnidadeDao.class).clone();
        usuarioUnidadeDaoConfig.initIdentityScope(type);

        roteiroClienteDaoConfig = daoConfigMap.get(RoteiroClienteDao.class).clone();
        roteiroClienteDaoConfig.initIdentityScope(type);

        tabelaClienteDaoConfig = daoConfigMap.get(TabelaClienteDao.class).clone();
        tabelaClienteDaoConfig.initIdentityScope(type);

        embalagemProdutoDaoConfig = daoConfigMap.get(EmbalagemProdutoDao.class).clone();
        embalagemProdutoDaoConfig.initIdentityScope(type);

        autorizacaoPrecoDaoConfig = daoConfigMap.get(AutorizacaoPrecoDao.class).clone();
        autorizacaoPrecoDaoConfig.initIdentityScope(type);

        // RetornoPedido and RetornoPedidoItem have independent configs, so their caches are
        // independent too. Detaching or reloading cached headers leaves the cached items exactly
        // as they were, and the other way round.
        retornoPedidoDaoConfig = daoConfigMap.get(RetornoPedidoDao.class).clone();
        retornoPedidoDaoConfig.initIdentityScope(type);

        retornoPedidoItemDaoConfig = daoConfigMap.get(RetornoPedidoItemDao.class).clone();
        retornoPedidoItemDaoConfig.initIdentityScope(type);

        clienteComplementoDaoConfig = daoConfigMap.get(ClienteComplementoDao.class).clone();
        clienteComplementoDaoConfig.initIdentityScope(type);

        tipoCargaProdutoDaoConfig = daoConfigMap.get(TipoCargaProdutoDao.class).clone();
        tipoCargaProdutoDaoConfig.initIdentityScope(type);

        restricaoPlanoPagamentoDaoConfig = daoConfigMap.get(RestricaoPlanoPagamentoDao.class).clone();
        restricaoPlanoPagamentoDaoConfig.initIdentityScope(type);

        usuarioDepartamentoSecaoDaoConfig = daoConfigMap.get(UsuarioDepartamentoSecaoDao.class).clone();
        usuarioDepartamentoSecaoDaoConfig.initIdentityScope(type);

        usuarioRCADaoConfig = daoConfigMap.get(UsuarioRCADao.class).clone();
        usuarioRCADaoConfig.initIdentityScope(type);

        resultadoMesDaoConfig = daoConfigMap.get(ResultadoMesDao.class).clone();
        resultadoMesDaoConfig.initIdentityScope(type);

        extratoSaldoRCADaoConfig = daoConfigMap.get(ExtratoSaldoRCADao.class).clone();
        extratoSaldoRCADaoConfig.initIdentityScope(type);

        resumoVendaPesoDaoConfig = daoConfigMap.get(ResumoVendaPesoDao.class).clone();
        resumoVendaPesoDaoConfig.initIdentityScope(type);

        resumoVendaPesoDetalheDaoConfig = daoConfigMap.get(ResumoVendaPesoDetalheDao.class).clone();
        resumoVendaPesoDetalheDaoConfig.initIdentityScope(type);

        metaVendaDaoConfig = daoConfigMap.get(MetaVendaDao.class).clone();
        metaVendaDaoConfig.initIdentityScope(type);

        notificacaoMensagemDaoConfig = daoConfigMap.get(NotificacaoMensagemDao.class).clone();
        notificacaoMensagemDaoConfig.initIdentityScope(type);

        estoqueVeiculoDaoConfig = daoConfigMap.get(EstoqueVeiculoDao.class).clone();
        estoqueVeiculoDaoConfig.initIdentityScope(type);

        cabecalhoNotaDaoConfig = daoConfigMap.get(CabecalhoNotaDao.class).clone();
        cabecalhoNotaDaoConfig.initIdentityScope(type);

        itemNotaDaoConfig = daoConfigMap.get(ItemNotaDao.class).clone();
        itemNotaDaoConfig.initIdentityScope(type);

        brindeDaoConfig = daoConfigMap.get(BrindeDao.class).clone();
        brindeDaoConfig.initIdentityScope(type);

        brindeClienteDaoConfig = daoConfigMap.get(BrindeClienteDao.class).clone();
        brindeClienteDaoConfig.initIdentityScope(type);

        brindePremioDaoConfig = daoConfigMap.get(BrindePremioDao.class).clone();
        brindePremioDaoConfig.initIdentityScope(type);

        brindeRegraDaoConfig = daoConfigMap.get(BrindeRegraDao.class).clone();
        brindeRegraDaoConfig.initIdentityScope(type);

        brindeRestricaoDaoConfig = daoConfigMap.get(BrindeRestricaoDao.class).clone();
        brindeRestricaoDaoConfig.initIdentityScope(type);

        campanhaShelfDaoConfig = daoConfigMap.get(CampanhaShelfDao.class).clone();
        campanhaShelfDaoConfig.initIdentityScope(type);

        grupoCampanhaDaoConfig = daoConfigMap.get(GrupoCampanhaDao.class).clone();
        grupoCampanhaDaoConfig.initIdentityScope(type);

        mixClienteDaoConfig = daoConfigMap.get(MixClienteDao.class).clone();
        mixClienteDaoConfig.initIdentityScope(type);

        mixIdealDaoConfig = daoConfigMap.get(MixIdealDao.class).clone();
        mixIdealDaoConfig.initIdentityScope(type);

        tabelaDadosDaoConfig = daoConfigMap.get(TabelaDadosDao.class).clone();
        tabelaDadosDaoConfig.initIdentityScope(type);

        acessoDadosDaoConfig = daoConfigMap.get(AcessoDadosDao.class).clone();
        acessoDadosDaoConfig.initIdentityScope(type);

        resultadoDiaDaoConfig = daoConfigMap.get(ResultadoDiaDao.class).clone();
        resultadoDiaDaoConfig.initIdentityScope(type);

        resumoVendaPesoDiaDaoConfig = daoConfigMap.get(ResumoVendaPesoDiaDao.class).clone();
        resumoVendaPesoDiaDaoConfig.initIdentityScope(type);

        resumoVendaPesoDiaDetalheDaoConfig = daoConfigMap.get(ResumoVendaPesoDiaDetalheDao.class).clone();
        resumoVendaPesoDiaDetalheDaoConfig.initIdentityScope(type);

        seriesProdutoDaoConfig = daoConfigMap.get(SeriesProdutoDao.class).clone();
        seriesProdutoDaoConfig.initIdentityScope(type);

        motivoDaoConfig = daoConfigMap.get(MotivoDao.class).clone();
        motivoDaoConfig.initIdentityScope(type);

        // Last config prepared. From here on every field ending in DaoConfig is non-null, which
        // both the DAO constructors below and clear depend on.
        produtoMidiaDaoConfig = daoConfigMap.get(ProdutoMidiaDao.class).clone();
        produtoMidiaDaoConfig.initIdentityScope(type);

        // Second pass: each DAO is built on its own prepared config, with this session passed in.
        // The session is handed out before its constructor has finished. While these lines run,
        // the DAO fields not yet assigned, and the getters that return them, are still null. A DAO
        // constructor therefore must not look up other DAOs through the session.
        atividadeDao = new AtividadeDao(atividadeDaoConfig, this);
        categoriaDao = new CategoriaDao(categoriaDaoConfig, this);
        cidadeDao = new CidadeDao(cidadeDaoConfig, this);
        // clienteDao gets clienteDaoConfig and nothing else. Pairing a DAO with another entity's
        // config would point it at the wrong table and cache. The compiler cannot catch that,
        // because every config has the same type.
        clienteDao = new ClienteDao(clienteDaoConfig, this);
        clienteCobrancaDao = new ClienteCobrancaDao(clienteCobrancaDaoConfig, this);
        clienteEnderecoDao = new ClienteEnderecoDao(clienteEnderecoDaoConfig, this);
        clientePlanoPagamentoDao = new ClientePlanoPagamentoDao(clientePlanoPagamentoDaoConfig, this);
        clienteReferenciaDao = new ClienteReferenciaDao(clienteReferenciaDaoConfig, this);
        cNAEDao = new CNAEDao(cNAEDaoConfig, this);
        cobrancaDao = new CobrancaDao(cobrancaDaoConfig, this);
        cobrancaPlanoPagamentoDao = new CobrancaPlanoPagamentoDao(cobrancaPlanoPagamentoDaoConfig, this);
        comissaoDao = new ComissaoDao(comissaoDaoConfig, this);
        contatoClienteDao = new ContatoClienteDao(contatoClienteDaoConfig, this);
        departamentoDao = new DepartamentoDao(departamentoDaoConfig, this);
        desconto3306Dao = new Desconto3306Dao(desconto3306DaoConfig, this);
        desconto561Dao = new Desconto561Dao(desconto561DaoConfig, this);
        descontoItem3306Dao = new DescontoItem3306Dao(descontoItem3306DaoConfig, this);
        descontoRestricao3306Dao = new DescontoRestricao3306Dao(descontoRestricao3306DaoConfig, this);
        descontoFaixa3306Dao = new DescontoFaixa3306Dao(descontoFaixa3306DaoConfig, this);
        distribuicaoDao = new DistribuicaoDao(distribuicaoDaoConfig, this);
        estoqueProdutoDao = new EstoqueProdutoDao(estoqueProdutoDaoConfig, this);
        fornecedorDao = new FornecedorDao(fornecedorDaoConfig, this);
        historicoCompraDao = new HistoricoCompraDao(historicoCompraDaoConfig, this);
        historicoPedidoDao = new HistoricoPedidoDao(historicoPedidoDaoConfig, this);
        historicoPedidoItemDao = new HistoricoPedidoItemDao(historicoPedidoItemDaoConfig, this);
        hostDao = new HostDao(hostDaoConfig, this);
        licencaClienteDao = new LicencaClienteDao(licencaClienteDaoConfig, this);
        limiteSazonalDao = new LimiteSazonalDao(limiteSazonalDaoConfig, this);
        marcaDao = new MarcaDao(marcaDaoConfig, this);
        mensagemDao = new MensagemDao(mensagemDaoConfig, this);
        moduloDao = new ModuloDao(moduloDaoConfig, this);
        parametroDao = new ParametroDao(parametroDaoConfig, this);
        perfilUsuarioDao = new PerfilUsuarioDao(perfilUsuarioDaoConfig, this);
        permissaoDao = new PermissaoDao(permissaoDaoConfig, this);
        planoPagamentoDao = new PlanoPagamentoDao(planoPagamentoDaoConfig, this);
        planoPagamentoRestricaoDao = new PlanoPagamentoRestricaoDao(planoPagamentoRestricaoDaoConfig, this);
        pracaDao = new PracaDao(pracaDaoConfig, this);
        precoPromocionalDao = new PrecoPromocionalDao(precoPromocionalDaoConfig, this);
        previsaoChegadaDao = new PrevisaoChegadaDao(previsaoChegadaDaoConfig, this);
        produtoDao = new ProdutoDao(produtoDaoConfig, this);
        produtoUnidadeDao = new ProdutoUnidadeDao(produtoUnidadeDaoConfig, this);
        regiaoDao = new RegiaoDao(regiaoDaoConfig, this);
        restricaoVendaDao = new RestricaoVendaDao(restricaoVendaDaoConfig, this);
        roteiroDao = new RoteiroDao(roteiroDaoConfig, this);
        secaoDao = new SecaoDao(secaoDaoConfig, this);
        subCategoriaDao = new SubCategoriaDao(subCategoriaDaoConfig, this);
        tabelaPrecoDao = new TabelaPrecoDao(tabelaPrecoDaoConfig, this);
        tabTribDao = new TabTribDao(tabTribDaoConfig, this);
        tituloDao = new TituloDao(tituloDaoConfig, this);
        tributacaoDao = new TributacaoDao(tributacaoDaoConfig, this);
        ultimasEntradasDao = new UltimasEntradasDao(ultimasEntradasDaoConfig, this);
        unidadeDao = new UnidadeDao(unidadeDaoConfig, this);
        usuarioDao = new UsuarioDao(usuarioDaoConfig, this);
        usuarioModuloDao = new UsuarioModuloDao(usuarioModuloDaoConfig, this);
        usuarioUnidadeDao = new UsuarioUnidadeDao(usuarioUnidadeDaoConfig, this);
        roteiroClienteDao = new RoteiroClienteDao(roteiroClienteDaoConfig, this);
        tabelaClienteDao = new TabelaClienteDao(tabelaClienteDaoConfig, this);
        embalagemProdutoDao = new EmbalagemProdutoDao(embalagemProdutoDaoConfig, this);
        autorizacaoPrecoDao = new AutorizacaoPrecoDao(autorizacaoPrecoDaoConfig, this);
        retornoPedidoDao = new RetornoPedidoDao(retornoPedidoDaoConfig, this);
        retornoPedidoItemDao = new RetornoPedidoItemDao(retornoPedidoItemDaoConfig, this);
        clienteComplementoDao = new ClienteComplementoDao(clienteComplementoDaoConfig, this);
        tipoCargaProdutoDao = new TipoCargaProdutoDao(tipoCargaProdutoDaoConfig, this);
        restricaoPlanoPagamentoDao = new RestricaoPlanoPagamentoDao(restricaoPlanoPagamentoDaoConfig, this);
        usuarioDepartamentoSecaoDao = new UsuarioDepartamentoSecaoDao(usuarioDepartamentoSecaoDaoConfig, this);
        usuarioRCADao = new UsuarioRCADao(usuarioRCADaoConfig, this);
        resultadoMesDao = new ResultadoMesDao(resultadoMesDaoConfig, this);
        extratoSaldoRCADao = new ExtratoSaldoRCADao(extratoSaldoRCADaoConfig, this);
        resumoVendaPesoDao = new ResumoVendaPesoDao(resumoVendaPesoDaoConfig, this);
        resumoVendaPesoDetalheDao = new ResumoVendaPesoDetalheDao(resumoVendaPesoDetalheDaoConfig, this);
        metaVendaDao = new MetaVendaDao(metaVendaDaoConfig, this);
        notificacaoMensagemDao = new NotificacaoMensagemDao(notificacaoMensagemDaoConfig, this);
        estoqueVeiculoDao = new EstoqueVeiculoDao(estoqueVeiculoDaoConfig, this);
        cabecalhoNotaDao = new CabecalhoNotaDao(cabecalhoNotaDaoConfig, this);
        itemNotaDao = new ItemNotaDao(itemNotaDaoConfig, this);
        brindeDao = new BrindeDao(brindeDaoConfig, this);
        brindeClienteDao = new BrindeClienteDao(brindeClienteDaoConfig, this);
        brindePremioDao = new BrindePremioDao(brindePremioDaoConfig, this);
        brindeRegraDao = new BrindeRegraDao(brindeRegraDaoConfig, this);
        brindeRestricaoDao = new BrindeRestricaoDao(brindeRestricaoDaoConfig, this);
        campanhaShelfDao = new CampanhaShelfDao(campanhaShelfDaoConfig, this);
        grupoCampanhaDao = new GrupoCampanhaDao(grupoCampanhaDaoConfig, this);
        mixClienteDao = new MixClienteDao(mixClienteDaoConfig, this);
        mixIdealDao = new MixIdealDao(mixIdealDaoConfig, this);
        tabelaDadosDao = new TabelaDadosDao(tabelaDadosDaoConfig, this);
        acessoDadosDao = new AcessoDadosDao(acessoDadosDaoConfig, this);
        resultadoDiaDao = new ResultadoDiaDao(resultadoDiaDaoConfig, this);
        resumoVendaPesoDiaDao = new ResumoVendaPesoDiaDao(resumoVendaPesoDiaDaoConfig, this);
        resumoVendaPesoDiaDetalheDao = new ResumoVendaPesoDiaDetalheDao(resumoVendaPesoDiaDetalheDaoConfig, this);
        seriesProdutoDao = new SeriesProdutoDao(seriesProdutoDaoConfig, this);
        motivoDao = new MotivoDao(motivoDaoConfig, this);
        // Last DAO built. All 92 final DAO fields are now assigned, as Java requires before the
        // constructor may return.
        produtoMidiaDao = new ProdutoMidiaDao(produtoMidiaDaoConfig, this);

        // Third pass: registerDao records each entity class against its DAO in the base session.
        // The inherited generic methods, such as insert, update, delete, load, loadAll and
        // queryBuilder, take an entity or a class and look its DAO up in this registry. A class
        // that was never registered makes them throw a DaoException. A DAO that is built but not
        // registered therefore works only through its getter.
        registerDao(Atividade.class, atividadeDao);
        registerDao(Categoria.class, categoriaDao);
        registerDao(Cidade.class, cidadeDao);
        // Example: session.insert(cliente) finds Cliente.class in the registry and forwards to
        // clienteDao. The DAO writes the row and, under the Session type, puts the object into
        // clienteDaoConfig's cache. A later getClienteDao().load with the new key returns that
        // very same object without querying.
        registerDao(Cliente.class, clienteDao);
        registerDao(ClienteCobranca.class, clienteCobrancaDao);
        registerDao(ClienteEndereco.class, clienteEnderecoDao);
        registerDao(ClientePlanoPagamento.class, clientePlanoPagamentoDao);
        registerDao(ClienteReferencia.class, clienteReferenciaDao);
        registerDao(CNAE.class, cNAEDao);
        registerDao(Cobranca.class, cobrancaDao);
        registerDao(CobrancaPlanoPagamento.class, cobrancaPlanoPagamentoDao);
        registerDao(Comissao.class, comissaoDao);
        registerDao(ContatoCliente.class, contatoClienteDao);
        registerDao(Departamento.class, departamentoDao);
        registerDao(Desconto3306.class, desconto3306Dao);
        registerDao(Desconto561.class, desconto561Dao);
        registerDao(DescontoItem3306.class, descontoItem3306Dao);
        registerDao(DescontoRestricao3306.class, descontoRestricao3306Dao);
        registerDao(DescontoFaixa3306.class, descontoFaixa3306Dao);
        registerDao(Distribuicao.class, distribuicaoDao);
        registerDao(EstoqueProduto.class, estoqueProdutoDao);
        registerDao(Fornecedor.class, fornecedorDao);
        registerDao(HistoricoCompra.class, historicoCompraDao);
        registerDao(HistoricoPedido.class, historicoPedidoDao);
        registerDao(HistoricoPedidoItem.class, historicoPedidoItemDao);
        registerDao(Host.class, hostDao);
        registerDao(LicencaCliente.class, licencaClienteDao);
        registerDao(LimiteSazonal.class, limiteSazonalDao);
        registerDao(Marca.class, marcaDao);
        registerDao(Mensagem.class, mensagemDao);
        registerDao(Modulo.class, moduloDao);
        registerDao(Parametro.class, parametroDao);
        registerDao(PerfilUsuario.class, perfilUsuarioDao);
        registerDao(Permissao.class, permissaoDao);
        registerDao(PlanoPagamento.class, planoPagamentoDao);
        registerDao(PlanoPagamentoRestricao.class, planoPagamentoRestricaoDao);
        registerDao(Praca.class, pracaDao);
        registerDao(PrecoPromocional.class, precoPromocionalDao);
        registerDao(PrevisaoChegada.class, previsaoChegadaDao);
        // The lookup behind the generic methods uses the exact runtime class of the entity. A
        // subclass of Produto is not matched by this entry and would need its own registration.
        registerDao(Produto.class, produtoDao);
        registerDao(ProdutoUnidade.class, produtoUnidadeDao);
        registerDao(Regiao.class, regiaoDao);
        registerDao(RestricaoVenda.class, restricaoVendaDao);
        registerDao(Roteiro.class, roteiroDao);
        registerDao(Secao.class, secaoDao);
        registerDao(SubCategoria.class, subCategoriaDao);
        registerDao(TabelaPreco.class, tabelaPrecoDao);
        registerDao(TabTrib.class, tabTribDao);
        registerDao(Titulo.class, tituloDao);
        registerDao(Tributacao.class, tributacaoDao);
        registerDao(UltimasEntradas.class, ultimasEntradasDao);
        registerDao(Unidade.class, unidadeDao);
        registerDao(Usuario.class, usuarioDao);
        registerDao(UsuarioModulo.class, usuarioModuloDao);
        registerDao(UsuarioUnidade.class, usuarioUnidadeDao);
        registerDao(RoteiroCliente.class, roteiroClienteDao);
        registerDao(TabelaCliente.class, tabelaClienteDao);
        registerDao(EmbalagemProduto.class, embalagemProdutoDao);
        registerDao(AutorizacaoPreco.class, autorizacaoPrecoDao);
        registerDao(RetornoPedido.class, retornoPedidoDao);
        registerDao(RetornoPedidoItem.class, retornoPedidoItemDao);
        registerDao(ClienteComplemento.class, clienteComplementoDao);
        registerDao(TipoCargaProduto.class, tipoCargaProdutoDao);
        registerDao(RestricaoPlanoPagamento.class, restricaoPlanoPagamentoDao);
        registerDao(UsuarioDepartamentoSecao.class, usuarioDepartamentoSecaoDao);
        registerDao(UsuarioRCA.class, usuarioRCADao);
        registerDao(ResultadoMes.class, resultadoMesDao);
        registerDao(ExtratoSaldoRCA.class, extratoSaldoRCADao);
        registerDao(ResumoVendaPeso.class, resumoVendaPesoDao);
        registerDao(ResumoVendaPesoDetalhe.class, resumoVendaPesoDetalheDao);
        registerDao(MetaVenda.class, metaVendaDao);
        registerDao(NotificacaoMensagem.class, notificacaoMensagemDao);
        registerDao(EstoqueVeiculo.class, estoqueVeiculoDao);
        registerDao(CabecalhoNota.class, cabecalhoNotaDao);
        registerDao(ItemNota.class, itemNotaDao);
        registerDao(Brinde.class, brindeDao);
        registerDao(BrindeCliente.class, brindeClienteDao);
        registerDao(BrindePremio.class, brindePremioDao);
        registerDao(BrindeRegra.class, brindeRegraDao);
        registerDao(BrindeRestricao.class, brindeRestricaoDao);
        registerDao(CampanhaShelf.class, campanhaShelfDao);
        registerDao(GrupoCampanha.class, grupoCampanhaDao);
        registerDao(MixCliente.class, mixClienteDao);
        registerDao(MixIdeal.class, mixIdealDao);
        registerDao(TabelaDados.class, tabelaDadosDao);
        registerDao(AcessoDados.class, acessoDadosDao);
        registerDao(ResultadoDia.class, resultadoDiaDao);
        registerDao(ResumoVendaPesoDia.class, resumoVendaPesoDiaDao);
        registerDao(ResumoVendaPesoDiaDetalhe.class, resumoVendaPesoDiaDetalheDao);
        registerDao(SeriesProduto.class, seriesProdutoDao);
        registerDao(Motivo.class, motivoDao);
        // The registry is complete. Only from this point does every entity class resolve through
        // the session's generic methods, and only after the constructor returns can callers use
        // the session at all.
        registerDao(ProdutoMidia.class, produtoMidiaDao);
    }
    
    /**
     * Empties the entity cache of every DAO in this session. Database rows and the DAOs themselves
     * stay untouched. Objects already handed out stay usable, but a load no longer returns them:
     * loading a previously loaded key after clear reads the row again and builds a new object.
     * clear needs every config to have a cache, which holds only for sessions built with
     * IdentityScopeType.Session. With None, getIdentityScope returns null, and the first call here
     * throws NullPointerException.
     */
    public void clear() {
        // Call clear after rows change by a path that bypasses these DAOs, such as raw SQL on the
        // same database. Until then, any load or query that meets a cached key hands back the
        // cached object with its old field values. Example: Atividade key 3 is loaded, its row is
        // updated through raw SQL, and it is loaded again. Before clear you get the same object
        // with the old values; after clear you get a new object with the fresh ones.
        atividadeDaoConfig.getIdentityScope().clear();
        categoriaDaoConfig.getIdentityScope().clear();
        cidadeDaoConfig.getIdentityScope().clear();
        clienteDaoConfig.getIdentityScope().clear();
        clienteCobrancaDaoConfig.getIdentityScope().clear();
        clienteEnderecoDaoConfig.getIdentityScope().clear();
        clientePlanoPagamentoDaoConfig.getIdentityScope().clear();
        clienteReferenciaDaoConfig.getIdentityScope().clear();
        cNAEDaoConfig.getIdentityScope().clear();
        cobrancaDaoConfig.getIdentityScope().clear();
        cobrancaPlanoPagamentoDaoConfig.getIdentityScope().clear();
        comissaoDaoConfig.getIdentityScope().clear();
        contatoClienteDaoConfig.getIdentityScope().clear();
        departamentoDaoConfig.getIdentityScope().clear();
        desconto3306DaoConfig.getIdentityScope().clear();
        desconto561DaoConfig.getIdentityScope().clear();
        descontoItem3306DaoConfig.getIdentityScope().clear();
        descontoRestricao3306DaoConfig.getIdentityScope().clear();
        descontoFaixa3306DaoConfig.getIdentityScope().clear();
        distribuicaoDaoConfig.getIdentityScope().clear();
        estoqueProdutoDaoConfig.getIdentityScope().clear();
        fornecedorDaoConfig.getIdentityScope().clear();
        historicoCompraDaoConfig.getIdentityScope().clear();
        historicoPedidoDaoConfig.getIdentityScope().clear();
        historicoPedidoItemDaoConfig.getIdentityScope().clear();
        hostDaoConfig.getIdentityScope().clear();
        licencaClienteDaoConfig.getIdentityScope().clear();
        limiteSazonalDaoConfig.getIdentityScope().clear();
        marcaDaoConfig.getIdentityScope().clear();
        mensagemDaoConfig.getIdentityScope().clear();
        moduloDaoConfig.getIdentityScope().clear();
        parametroDaoConfig.getIdentityScope().clear();
        perfilUsuarioDaoConfig.getIdentityScope().clear();
        permissaoDaoConfig.getIdentityScope().clear();
        planoPagamentoDaoConfig.getIdentityScope().clear();
        planoPagamentoRestricaoDaoConfig.getIdentityScope().clear();
        pracaDaoConfig.getIdentityScope().clear();
        precoPromocionalDaoConfig.getIdentityScope().clear();
        previsaoChegadaDaoConfig.getIdentityScope().clear();
        // Each cache empties under its own lock, but the calls run one after another. clear is
        // therefore not atomic across entities: a load on another thread during clear can find
        // some caches already emptied and others not yet.
        produtoDaoConfig.getIdentityScope().clear();
        produtoUnidadeDaoConfig.getIdentityScope().clear();
        regiaoDaoConfig.getIdentityScope().clear();
        restricaoVendaDaoConfig.getIdentityScope().clear();
        roteiroDaoConfig.getIdentityScope().clear();
        secaoDaoConfig.getIdentityScope().clear();
        subCategoriaDaoConfig.getIdentityScope().clear();
        tabelaPrecoDaoConfig.getIdentityScope().clear();
        tabTribDaoConfig.getIdentityScope().clear();
        tituloDaoConfig.getIdentityScope().clear();
        tributacaoDaoConfig.getIdentityScope().clear();
        ultimasEntradasDaoConfig.getIdentityScope().clear();
        unidadeDaoConfig.getIdentityScope().clear();
        usuarioDaoConfig.getIdentityScope().clear();
        usuarioModuloDaoConfig.getIdentityScope().clear();
        usuarioUnidadeDaoConfig.getIdentityScope().clear();
        roteiroClienteDaoConfig.getIdentityScope().clear();
        tabelaClienteDaoConfig.getIdentityScope().clear();
        embalagemProdutoDaoConfig.getIdentityScope().clear();
        autorizacaoPrecoDaoConfig.getIdentityScope().clear();
        retornoPedidoDaoConfig.getIdentityScope().clear();
        retornoPedidoItemDaoConfig.getIdentityScope().clear();
        clienteComplementoDaoConfig.getIdentityScope().clear();
        tipoCargaProdutoDaoConfig.getIdentityScope().clear();
        restricaoPlanoPagamentoDaoConfig.getIdentityScope().clear();
        usuarioDepartamentoSecaoDaoConfig.getIdentityScope().clear();
        usuarioRCADaoConfig.getIdentityScope().clear();
        resultadoMesDaoConfig.getIdentityScope().clear();
        extratoSaldoRCADaoConfig.getIdentityScope().clear();
        resumoVendaPesoDaoConfig.getIdentityScope().clear();
        resumoVendaPesoDetalheDaoConfig.getIdentityScope().clear();
        metaVendaDaoConfig.getIdentityScope().clear();
        notificacaoMensagemDaoConfig.getIdentityScope().clear();
        estoqueVeiculoDaoConfig.getIdentityScope().clear();
        cabecalhoNotaDaoConfig.getIdentityScope().clear();
        itemNotaDaoConfig.getIdentityScope().clear();
        brindeDaoConfig.getIdentityScope().clear();
        brindeClienteDaoConfig.getIdentityScope().clear();
        brindePremioDaoConfig.getIdentityScope().clear();
        brindeRegraDaoConfig.getIdentityScope().clear();
        brindeRestricaoDaoConfig.getIdentityScope().clear();
        campanhaShelfDaoConfig.getIdentityScope().clear();
        grupoCampanhaDaoConfig.getIdentityScope().clear();
        mixClienteDaoConfig.getIdentityScope().clear();
        mixIdealDaoConfig.getIdentityScope().clear();
        tabelaDadosDaoConfig.getIdentityScope().clear();
        acessoDadosDaoConfig.getIdentityScope().clear();
        resultadoDiaDaoConfig.getIdentityScope().clear();
        resumoVendaPesoDiaDaoConfig.getIdentityScope().clear();
        resumoVendaPesoDiaDetalheDaoConfig.getIdentityScope().clear();
        seriesProdutoDaoConfig.getIdentityScope().clear();
        motivoDaoConfig.getIdentityScope().clear();
        // Last cache cleared. An entity whose line is missing from this list would keep its cached
        // objects across clear, so each config added to the constructor needs a matching line
        // here.
        produtoMidiaDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor. There is no lazy creation, so every call returns
     * the same instance, and after construction the result is never null.
     */
    public AtividadeDao getAtividadeDao() {
        return atividadeDao;
    }

    public CategoriaDao getCategoriaDao() {
        return categoriaDao;
    }

    public CidadeDao getCidadeDao() {
        return cidadeDao;
    }

    /**
     * The same instance is registered for Cliente.class. Working through this DAO and working
     * through the session's generic methods with Cliente objects can be mixed in one session
     * without producing two objects for one key.
     */
    public ClienteDao getClienteDao() {
        return clienteDao;
    }

    public ClienteCobrancaDao getClienteCobrancaDao() {
        return clienteCobrancaDao;
    }

    public ClienteEnderecoDao getClienteEnderecoDao() {
        return clienteEnderecoDao;
    }

    public ClientePlanoPagamentoDao getClientePlanoPagamentoDao() {
        return clientePlanoPagamentoDao;
    }

    public ClienteReferenciaDao getClienteReferenciaDao() {
        return clienteReferenciaDao;
    }

    public CNAEDao getCNAEDao() {
        return cNAEDao;
    }

    public CobrancaDao getCobrancaDao() {
        return cobrancaDao;
    }

    public CobrancaPlanoPagamentoDao getCobrancaPlanoPagamentoDao() {
        return cobrancaPlanoPagamentoDao;
    }

    public ComissaoDao getComissaoDao() {
        return comissaoDao;
    }

    public ContatoClienteDao getContatoClienteDao() {
        return contatoClienteDao;
    }

    public DepartamentoDao getDepartamentoDao() {
        return departamentoDao;
    }

    public Desconto3306Dao getDesconto3306Dao() {
        return desconto3306Dao;
    }

    public Desconto561Dao getDesconto561Dao() {
        return desconto561Dao;
    }

    public DescontoItem3306Dao getDescontoItem3306Dao() {
        return descontoItem3306Dao;
    }

    public DescontoRestricao3306Dao getDescontoRestricao3306Dao() {
        return descontoRestricao3306Dao;
    }

    public DescontoFaixa3306Dao getDescontoFaixa3306Dao() {
        return descontoFaixa3306Dao;
    }

    public DistribuicaoDao getDistribuicaoDao() {
        return distribuicaoDao;
    }

    public EstoqueProdutoDao getEstoqueProdutoDao() {
        return estoqueProdutoDao;
    }

    public FornecedorDao getFornecedorDao() {
        return fornecedorDao;
    }

    public HistoricoCompraDao getHistoricoCompraDao() {
        return historicoCompraDao;
    }

    /**
     * Queries built from the returned DAO, for example through queryBuilder, turn rows into
     * entities through this DAO's cache. Under the Session type, a HistoricoPedido already cached
     * is returned as that cached object, with its cached field values.
     */
    public HistoricoPedidoDao getHistoricoPedidoDao() {
        return historicoPedidoDao;
    }

    public HistoricoPedidoItemDao getHistoricoPedidoItemDao() {
        return historicoPedidoItemDao;
    }

    public HostDao getHostDao() {
        return hostDao;
    }

    public LicencaClienteDao getLicencaClienteDao() {
        return licencaClienteDao;
    }

    public LimiteSazonalDao getLimiteSazonalDao() {
        return limiteSazonalDao;
    }

    public MarcaDao getMarcaDao() {
        return marcaDao;
    }

    public MensagemDao getMensagemDao() {
        return mensagemDao;
    }

    public ModuloDao getModuloDao() {
        return moduloDao;
    }

    public ParametroDao getParametroDao() {
        return parametroDao;
    }

    public PerfilUsuarioDao getPerfilUsuarioDao() {
        return perfilUsuarioDao;
    }

    public PermissaoDao getPermissaoDao() {
        return permissaoDao;
    }

    public PlanoPagamentoDao getPlanoPagamentoDao() {
        return planoPagamentoDao;
    }

    public PlanoPagamentoRestricaoDao getPlanoPagamentoRestricaoDao() {
        return planoPagamentoRestricaoDao;
    }

    public PracaDao getPracaDao() {
        return pracaDao;
    }

    public PrecoPromocionalDao getPrecoPromocionalDao() {
        return precoPromocionalDao;
    }

    public PrevisaoChegadaDao getPrevisaoChegadaDao() {
        return previsaoChegadaDao;
    }

    /**
     * Each DAO belongs to this session, so objects it loads are cached here only. A ProdutoDao
     * from another session built on the same map has its own cache and returns different objects
     * for the same key.
     */
    public ProdutoDao getProdutoDao() {
        return produtoDao;
    }

    public ProdutoUnidadeDao getProdutoUnidadeDao() {
        return produtoUnidadeDao;
    }

    public RegiaoDao getRegiaoDao() {
        return regiaoDao;
    }

    public RestricaoVendaDao getRestricaoVendaDao() {
        return restricaoVendaDao;
    }

    public RoteiroDao getRoteiroDao() {
        return roteiroDao;
    }

    public SecaoDao getSecaoDao() {
        return secaoDao;
    }

    public SubCategoriaDao getSubCategoriaDao() {
        return subCategoriaDao;
    }

    /**
     * This typed getter returns TabelaPrecoDao with its entity and key types. The base session's
     * getDao lookup by class gives back only an untyped AbstractDao, so callers needing the
     * concrete DAO's own methods should come through here.
     */
    public TabelaPrecoDao getTabelaPrecoDao() {
        return tabelaPrecoDao;
    }

    public TabTribDao getTabTribDao() {
        return tabTribDao;
    }

    public TituloDao getTituloDao() {
        return tituloDao;
    }

    public TributacaoDao getTributacaoDao() {
        return tributacaoDao;
    }

    public UltimasEntradasDao getUltimasEntradasDao() {
        return ultimasEntradasDao;
    }

    public UnidadeDao getUnidadeDao() {
        return unidadeDao;
    }

    public UsuarioDao getUsuarioDao() {
        return usuarioDao;
    }

    public UsuarioModuloDao getUsuarioModuloDao() {
        return usuarioModuloDao;
    }

    public UsuarioUnidadeDao getUsuarioUnidadeDao() {
        return usuarioUnidadeDao;
    }

    public RoteiroClienteDao getRoteiroClienteDao() {
        return roteiroClienteDao;
    }

    public TabelaClienteDao getTabelaClienteDao() {
        return tabelaClienteDao;
    }

    public EmbalagemProdutoDao getEmbalagemProdutoDao() {
        return embalagemProdutoDao;
    }

    public AutorizacaoPrecoDao getAutorizacaoPrecoDao() {
        return autorizacaoPrecoDao;
    }

    public RetornoPedidoDao getRetornoPedidoDao() {
        return retornoPedidoDao;
    }

    /**
     * To drop one cached RetornoPedidoItem instead of every cache in the session, call detach with
     * that entity on the DAO returned here rather than calling clear.
     */
    public RetornoPedidoItemDao getRetornoPedidoItemDao() {
        return retornoPedidoItemDao;
    }

    public ClienteComplementoDao getClienteComplementoDao() {
        return clienteComplementoDao;
    }

    public TipoCargaProdutoDao getTipoCargaProdutoDao() {
        return tipoCargaProdutoDao;
    }

    public RestricaoPlanoPagamentoDao getRestricaoPlanoPagamentoDao() {
        return restricaoPlanoPagamentoDao;
    }

    public UsuarioDepartamentoSecaoDao getUsuarioDepartamentoSecaoDao() {
        return usuarioDepartamentoSecaoDao;
    }

    public UsuarioRCADao getUsuarioRCADao() {
        return usuarioRCADao;
    }

    public ResultadoMesDao getResultadoMesDao() {
        return resultadoMesDao;
    }

    public ExtratoSaldoRCADao getExtratoSaldoRCADao() {
        return extratoSaldoRCADao;
    }

    public ResumoVendaPesoDao getResumoVendaPesoDao() {
        return resumoVendaPesoDao;
    }

    public ResumoVendaPesoDetalheDao getResumoVendaPesoDetalheDao() {
        return resumoVendaPesoDetalheDao;
    }

    public MetaVendaDao getMetaVendaDao() {
        return metaVendaDao;
    }

    public NotificacaoMensagemDao getNotificacaoMensagemDao() {
        return notificacaoMensagemDao;
    }

    /**
     * The getter does no database work, and nothing in this class opens or closes the database.
     * The returned DAO runs its statements on whatever handle its config holds.
     */
    public EstoqueVeiculoDao getEstoqueVeiculoDao() {
        return estoqueVeiculoDao;
    }

    public CabecalhoNotaDao getCabecalhoNotaDao() {
        return cabecalhoNotaDao;
    }

    public ItemNotaDao getItemNotaDao() {
        return itemNotaDao;
    }

    public BrindeDao getBrindeDao() {
        return brindeDao;
    }

    public BrindeClienteDao getBrindeClienteDao() {
        return brindeClienteDao;
    }

    public BrindePremioDao getBrindePremioDao() {
        return brindePremioDao;
    }

    public BrindeRegraDao getBrindeRegraDao() {
        return brindeRegraDao;
    }

    public BrindeRestricaoDao getBrindeRestricaoDao() {
        return brindeRestricaoDao;
    }

    public CampanhaShelfDao getCampanhaShelfDao() {
        return campanhaShelfDao;
    }

    public GrupoCampanhaDao getGrupoCampanhaDao() {
        return grupoCampanhaDao;
    }

    public MixClienteDao getMixClienteDao() {
        return mixClienteDao;
    }

    public MixIdealDao getMixIdealDao() {
        return mixIdealDao;
    }

    public TabelaDadosDao getTabelaDadosDao() {
        return tabelaDadosDao;
    }

    public AcessoDadosDao getAcessoDadosDao() {
        return acessoDadosDao;
    }

    public ResultadoDiaDao getResultadoDiaDao() {
        return resultadoDiaDao;
    }

    public ResumoVendaPesoDiaDao getResumoVendaPesoDiaDao() {
        return resumoVendaPesoDiaDao;
    }

    public ResumoVendaPesoDiaDetalheDao getResumoVendaPesoDiaDetalheDao() {
        return resumoVendaPesoDiaDetalheDao;
    }

    public SeriesProdutoDao getSeriesProdutoDao() {
        return seriesProdutoDao;
    }

    public MotivoDao getMotivoDao() {
        return motivoDao;
    }

    /**
     * Last of the 92 getters. The getters match the registered entity classes one for one, so any
     * entity reachable through a getter is also reachable by its class through the session's
     * generic methods.
     */
    public ProdutoMidiaDao getProdutoMidiaDao() {
        return produtoMidiaDao;
    }

}
