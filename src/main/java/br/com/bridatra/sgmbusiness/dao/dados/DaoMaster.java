/*
 * Ties the schema together for greenDAO at version 73. createAllTables and dropAllTables call each
 * entity DAO's static createTable or dropTable in turn. OpenHelper creates every table when
 * Android makes a new database file, and DevOpenHelper handles a version change by dropping and
 * recreating every table, which deletes all stored rows. The constructor registers every DAO class
 * so that newSession can hand the collected configs to a DaoSession. The DaoMaster needs an open
 * database, usually taken from one of these helpers, and sessions come from it afterwards.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The same number goes to SQLiteOpenHelper and to AbstractDaoMaster. Android compares it with
     * the version stored in the database file: a file written at 72 and opened with 73 triggers
     * onUpgrade(db, 72, 73), which DevOpenHelper answers by wiping all data.
     */
    public static final int SCHEMA_VERSION = 73;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Tables are created one statement at a time in this order. With ifNotExists false, the
        // first table that already exists throws and the calls after it are not reached. With
        // true, existing tables are left untouched, including their old column layout.
        AtividadeDao.createTable(db, ifNotExists);
        CategoriaDao.createTable(db, ifNotExists);
        CidadeDao.createTable(db, ifNotExists);
        ClienteDao.createTable(db, ifNotExists);
        ClienteCobrancaDao.createTable(db, ifNotExists);
        ClienteEnderecoDao.createTable(db, ifNotExists);
        ClientePlanoPagamentoDao.createTable(db, ifNotExists);
        ClienteReferenciaDao.createTable(db, ifNotExists);
        CNAEDao.createTable(db, ifNotExists);
        CobrancaDao.createTable(db, ifNotExists);
        CobrancaPlanoPagamentoDao.createTable(db, ifNotExists);
        ComissaoDao.createTable(db, ifNotExists);
        // Creates tabcontatocliente with its UNIQUE rule on contact code plus client code, the
        // only thing that identifies those rows since the DAO has no key.
        ContatoClienteDao.createTable(db, ifNotExists);
        DepartamentoDao.createTable(db, ifNotExists);
        Desconto3306Dao.createTable(db, ifNotExists);
        Desconto561Dao.createTable(db, ifNotExists);
        DescontoItem3306Dao.createTable(db, ifNotExists);
        DescontoRestricao3306Dao.createTable(db, ifNotExists);
        DescontoFaixa3306Dao.createTable(db, ifNotExists);
        DistribuicaoDao.createTable(db, ifNotExists);
        EstoqueProdutoDao.createTable(db, ifNotExists);
        FornecedorDao.createTable(db, ifNotExists);
        HistoricoCompraDao.createTable(db, ifNotExists);
        HistoricoPedidoDao.createTable(db, ifNotExists);
        HistoricoPedidoItemDao.createTable(db, ifNotExists);
        HostDao.createTable(db, ifNotExists);
        LicencaClienteDao.createTable(db, ifNotExists);
        LimiteSazonalDao.createTable(db, ifNotExists);
        MarcaDao.createTable(db, ifNotExists);
        MensagemDao.createTable(db, ifNotExists);
        ModuloDao.createTable(db, ifNotExists);
        ParametroDao.createTable(db, ifNotExists);
        PerfilUsuarioDao.createTable(db, ifNotExists);
        PermissaoDao.createTable(db, ifNotExists);
        PlanoPagamentoDao.createTable(db, ifNotExists);
        PlanoPagamentoRestricaoDao.createTable(db, ifNotExists);
        PracaDao.createTable(db, ifNotExists);
        PrecoPromocionalDao.createTable(db, ifNotExists);
        PrevisaoChegadaDao.createTable(db, ifNotExists);
        ProdutoDao.createTable(db, ifNotExists);
        ProdutoUnidadeDao.createTable(db, ifNotExists);
        RegiaoDao.createTable(db, ifNotExists);
        RestricaoVendaDao.createTable(db, ifNotExists);
        RoteiroDao.createTable(db, ifNotExists);
        SecaoDao.createTable(db, ifNotExists);
        SubCategoriaDao.createTable(db, ifNotExists);
        TabelaPrecoDao.createTable(db, ifNotExists);
        TabTribDao.createTable(db, ifNotExists);
        TituloDao.createTable(db, ifNotExists);
        TributacaoDao.createTable(db, ifNotExists);
        UltimasEntradasDao.createTable(db, ifNotExists);
        UnidadeDao.createTable(db, ifNotExists);
        UsuarioDao.createTable(db, ifNotExists);
        UsuarioModuloDao.createTable(db, ifNotExists);
        UsuarioUnidadeDao.createTable(db, ifNotExists);
        RoteiroClienteDao.createTable(db, ifNotExists);
        TabelaClienteDao.createTable(db, ifNotExists);
        EmbalagemProdutoDao.createTable(db, ifNotExists);
        AutorizacaoPrecoDao.createTable(db, ifNotExists);
        RetornoPedidoDao.createTable(db, ifNotExists);
        RetornoPedidoItemDao.createTable(db, ifNotExists);
        ClienteComplementoDao.createTable(db, ifNotExists);
        TipoCargaProdutoDao.createTable(db, ifNotExists);
        RestricaoPlanoPagamentoDao.createTable(db, ifNotExists);
        UsuarioDepartamentoSecaoDao.createTable(db, ifNotExists);
        UsuarioRCADao.createTable(db, ifNotExists);
        ResultadoMesDao.createTable(db, ifNotExists);
        ExtratoSaldoRCADao.createTable(db, ifNotExists);
        ResumoVendaPesoDao.createTable(db, ifNotExists);
        ResumoVendaPesoDetalheDao.createTable(db, ifNotExists);
        MetaVendaDao.createTable(db, ifNotExists);
        NotificacaoMensagemDao.createTable(db, ifNotExists);
        EstoqueVeiculoDao.createTable(db, ifNotExists);
        CabecalhoNotaDao.createTable(db, ifNotExists);
        ItemNotaDao.createTable(db, ifNotExists);
        BrindeDao.createTable(db, ifNotExists);
        BrindeClienteDao.createTable(db, ifNotExists);
        BrindePremioDao.createTable(db, ifNotExists);
        BrindeRegraDao.createTable(db, ifNotExists);
        BrindeRestricaoDao.createTable(db, ifNotExists);
        CampanhaShelfDao.createTable(db, ifNotExists);
        GrupoCampanhaDao.createTable(db, ifNotExists);
        MixClienteDao.createTable(db, ifNotExists);
        MixIdealDao.createTable(db, ifNotExists);
        TabelaDadosDao.createTable(db, ifNotExists);
        AcessoDadosDao.createTable(db, ifNotExists);
        ResultadoDiaDao.createTable(db, ifNotExists);
        ResumoVendaPesoDiaDao.createTable(db, ifNotExists);
        ResumoVendaPesoDiaDetalheDao.createTable(db, ifNotExists);
        SeriesProdutoDao.createTable(db, ifNotExists);
        MotivoDao.createTable(db, ifNotExists);
        // An entity DAO added to the schema needs a line in this method, in dropAllTables and in
        // the constructor. If one is left out, that table is never created, never dropped, or has
        // no config for sessions.
        ProdutoMidiaDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Mirrors createAllTables call for call. ifExists true lets the drop go on past tables
        // that are not in the database.
        AtividadeDao.dropTable(db, ifExists);
        CategoriaDao.dropTable(db, ifExists);
        CidadeDao.dropTable(db, ifExists);
        ClienteDao.dropTable(db, ifExists);
        ClienteCobrancaDao.dropTable(db, ifExists);
        ClienteEnderecoDao.dropTable(db, ifExists);
        ClientePlanoPagamentoDao.dropTable(db, ifExists);
        ClienteReferenciaDao.dropTable(db, ifExists);
        CNAEDao.dropTable(db, ifExists);
        CobrancaDao.dropTable(db, ifExists);
        CobrancaPlanoPagamentoDao.dropTable(db, ifExists);
        ComissaoDao.dropTable(db, ifExists);
        // Removes tabcontatocliente and every contact row stored in it.
        ContatoClienteDao.dropTable(db, ifExists);
        DepartamentoDao.dropTable(db, ifExists);
        Desconto3306Dao.dropTable(db, ifExists);
        Desconto561Dao.dropTable(db, ifExists);
        DescontoItem3306Dao.dropTable(db, ifExists);
        DescontoRestricao3306Dao.dropTable(db, ifExists);
        DescontoFaixa3306Dao.dropTable(db, ifExists);
        DistribuicaoDao.dropTable(db, ifExists);
        EstoqueProdutoDao.dropTable(db, ifExists);
        FornecedorDao.dropTable(db, ifExists);
        HistoricoCompraDao.dropTable(db, ifExists);
        HistoricoPedidoDao.dropTable(db, ifExists);
        HistoricoPedidoItemDao.dropTable(db, ifExists);
        HostDao.dropTable(db, ifExists);
        LicencaClienteDao.dropTable(db, ifExists);
        LimiteSazonalDao.dropTable(db, ifExists);
        MarcaDao.dropTable(db, ifExists);
        MensagemDao.dropTable(db, ifExists);
        ModuloDao.dropTable(db, ifExists);
        ParametroDao.dropTable(db, ifExists);
        PerfilUsuarioDao.dropTable(db, ifExists);
        PermissaoDao.dropTable(db, ifExists);
        PlanoPagamentoDao.dropTable(db, ifExists);
        PlanoPagamentoRestricaoDao.dropTable(db, ifExists);
        PracaDao.dropTable(db, ifExists);
        PrecoPromocionalDao.dropTable(db, ifExists);
        PrevisaoChegadaDao.dropTable(db, ifExists);
        ProdutoDao.dropTable(db, ifExists);
        ProdutoUnidadeDao.dropTable(db, ifExists);
        RegiaoDao.dropTable(db, ifExists);
        RestricaoVendaDao.dropTable(db, ifExists);
        RoteiroDao.dropTable(db, ifExists);
        SecaoDao.dropTable(db, ifExists);
        SubCategoriaDao.dropTable(db, ifExists);
        TabelaPrecoDao.dropTable(db, ifExists);
        TabTribDao.dropTable(db, ifExists);
        TituloDao.dropTable(db, ifExists);
        TributacaoDao.dropTable(db, ifExists);
        UltimasEntradasDao.dropTable(db, ifExists);
        UnidadeDao.dropTable(db, ifExists);
        UsuarioDao.dropTable(db, ifExists);
        UsuarioModuloDao.dropTable(db, ifExists);
        UsuarioUnidadeDao.dropTable(db, ifExists);
        RoteiroClienteDao.dropTable(db, ifExists);
        TabelaClienteDao.dropTable(db, ifExists);
        EmbalagemProdutoDao.dropTable(db, ifExists);
        AutorizacaoPrecoDao.dropTable(db, ifExists);
        RetornoPedidoDao.dropTable(db, ifExists);
        RetornoPedidoItemDao.dropTable(db, ifExists);
        ClienteComplementoDao.dropTable(db, ifExists);
        TipoCargaProdutoDao.dropTable(db, ifExists);
        RestricaoPlanoPagamentoDao.dropTable(db, ifExists);
        UsuarioDepartamentoSecaoDao.dropTable(db, ifExists);
        UsuarioRCADao.dropTable(db, ifExists);
        ResultadoMesDao.dropTable(db, ifExists);
        ExtratoSaldoRCADao.dropTable(db, ifExists);
        ResumoVendaPesoDao.dropTable(db, ifExists);
        ResumoVendaPesoDetalheDao.dropTable(db, ifExists);
        MetaVendaDao.dropTable(db, ifExists);
        NotificacaoMensagemDao.dropTable(db, ifExists);
        EstoqueVeiculoDao.dropTable(db, ifExists);
        CabecalhoNotaDao.dropTable(db, ifExists);
        ItemNotaDao.dropTable(db, ifExists);
        BrindeDao.dropTable(db, ifExists);
        BrindeClienteDao.dropTable(db, ifExists);
        BrindePremioDao.dropTable(db, ifExists);
        BrindeRegraDao.dropTable(db, ifExists);
        BrindeRestricaoDao.dropTable(db, ifExists);
        CampanhaShelfDao.dropTable(db, ifExists);
        GrupoCampanhaDao.dropTable(db, ifExists);
        MixClienteDao.dropTable(db, ifExists);
        MixIdealDao.dropTable(db, ifExists);
        TabelaDadosDao.dropTable(db, ifExists);
        AcessoDadosDao.dropTable(db, ifExists);
        ResultadoDiaDao.dropTable(db, ifExists);
        ResumoVendaPesoDiaDao.dropTable(db, ifExists);
        ResumoVendaPesoDiaDetalheDao.dropTable(db, ifExists);
        SeriesProdutoDao.dropTable(db, ifExists);
        MotivoDao.dropTable(db, ifExists);
        // Once this returns with ifExists true, none of the listed tables remain, so
        // createAllTables(db, false) can follow without conflicts.
        ProdutoMidiaDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because SQLiteOpenHelper requires onUpgrade and this class does not provide
     * it; each subclass decides how a version change is handled.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        /**
         * The caller chooses the database file name and cursor factory, while the version is fixed
         * to SCHEMA_VERSION so it can't drift from the DAOs.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Android calls onCreate or onUpgrade only when the database is first opened through
            // this helper, by comparing this version with the file's stored version.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Logs under the tag greenDAO, so table creation can be seen in the device log with
            // the schema number it used.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a database with no schema yet. Any
            // existing table at this point means something is out of step, and it makes the call
            // throw.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Adds nothing to the parent constructor; file name and factory pass straight through.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Runs for any pair of versions, including a downgrade when the code raises no separate
         * error for it, and treats them all the same way.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Logs both versions so a wipe of local data can be traced in the device log.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true is needed because tables added in the newer schema are not yet in the
            // old file, and dropping them without the guard would throw.
            dropAllTables(db, true);
            // Rebuilds through onCreate, which calls createAllTables with false. This works only
            // because every table was just dropped, and the new tables start empty.
            onCreate(db);
        }
    }

    /**
     * super keeps the database and version for later sessions. Each registerDaoClass call below
     * adds that DAO's config to daoConfigMap, which newSession passes on. A DAO missing from this
     * list gets no config, so a session can't build it.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Registration order follows createAllTables; only the set of classes matters for the
        // config map.
        registerDaoClass(AtividadeDao.class);
        registerDaoClass(CategoriaDao.class);
        registerDaoClass(CidadeDao.class);
        registerDaoClass(ClienteDao.class);
        registerDaoClass(ClienteCobrancaDao.class);
        registerDaoClass(ClienteEnderecoDao.class);
        registerDaoClass(ClientePlanoPagamentoDao.class);
        registerDaoClass(ClienteReferenciaDao.class);
        registerDaoClass(CNAEDao.class);
        registerDaoClass(CobrancaDao.class);
        registerDaoClass(CobrancaPlanoPagamentoDao.class);
        registerDaoClass(ComissaoDao.class);
        // Gives ContatoClienteDao its config, which AbstractDao then uses for the table and
        // columns described in its Properties.
        registerDaoClass(ContatoClienteDao.class);
        registerDaoClass(DepartamentoDao.class);
        registerDaoClass(Desconto3306Dao.class);
        registerDaoClass(Desconto561Dao.class);
        registerDaoClass(DescontoItem3306Dao.class);
        registerDaoClass(DescontoRestricao3306Dao.class);
        registerDaoClass(DescontoFaixa3306Dao.class);
        registerDaoClass(DistribuicaoDao.class);
        registerDaoClass(EstoqueProdutoDao.class);
        registerDaoClass(FornecedorDao.class);
        registerDaoClass(HistoricoCompraDao.class);
        registerDaoClass(HistoricoPedidoDao.class);
        registerDaoClass(HistoricoPedidoItemDao.class);
        registerDaoClass(HostDao.class);
        registerDaoClass(LicencaClienteDao.class);
        registerDaoClass(LimiteSazonalDao.class);
        registerDaoClass(MarcaDao.class);
        registerDaoClass(MensagemDao.class);
        registerDaoClass(ModuloDao.class);
        registerDaoClass(ParametroDao.class);
        registerDaoClass(PerfilUsuarioDao.class);
        registerDaoClass(PermissaoDao.class);
        registerDaoClass(PlanoPagamentoDao.class);
        registerDaoClass(PlanoPagamentoRestricaoDao.class);
        registerDaoClass(PracaDao.class);
        registerDaoClass(PrecoPromocionalDao.class);
        registerDaoClass(PrevisaoChegadaDao.class);
        registerDaoClass(ProdutoDao.class);
        registerDaoClass(ProdutoUnidadeDao.class);
        registerDaoClass(RegiaoDao.class);
        registerDaoClass(RestricaoVendaDao.class);
        registerDaoClass(RoteiroDao.class);
        registerDaoClass(SecaoDao.class);
        registerDaoClass(SubCategoriaDao.class);
        registerDaoClass(TabelaPrecoDao.class);
        registerDaoClass(TabTribDao.class);
        registerDaoClass(TituloDao.class);
        registerDaoClass(TributacaoDao.class);
        registerDaoClass(UltimasEntradasDao.class);
        registerDaoClass(UnidadeDao.class);
        registerDaoClass(UsuarioDao.class);
        registerDaoClass(UsuarioModuloDao.class);
        registerDaoClass(UsuarioUnidadeDao.class);
        registerDaoClass(RoteiroClienteDao.class);
        registerDaoClass(TabelaClienteDao.class);
        registerDaoClass(EmbalagemProdutoDao.class);
        registerDaoClass(AutorizacaoPrecoDao.class);
        registerDaoClass(RetornoPedidoDao.class);
        registerDaoClass(RetornoPedidoItemDao.class);
        registerDaoClass(ClienteComplementoDao.class);
        registerDaoClass(TipoCargaProdutoDao.class);
        registerDaoClass(RestricaoPlanoPagamentoDao.class);
        registerDaoClass(UsuarioDepartamentoSecaoDao.class);
        registerDaoClass(UsuarioRCADao.class);
        registerDaoClass(ResultadoMesDao.class);
        registerDaoClass(ExtratoSaldoRCADao.class);
        registerDaoClass(ResumoVendaPesoDao.class);
        registerDaoClass(ResumoVendaPesoDetalheDao.class);
        registerDaoClass(MetaVendaDao.class);
        registerDaoClass(NotificacaoMensagemDao.class);
        registerDaoClass(EstoqueVeiculoDao.class);
        registerDaoClass(CabecalhoNotaDao.class);
        registerDaoClass(ItemNotaDao.class);
        registerDaoClass(BrindeDao.class);
        registerDaoClass(BrindeClienteDao.class);
        registerDaoClass(BrindePremioDao.class);
        registerDaoClass(BrindeRegraDao.class);
        registerDaoClass(BrindeRestricaoDao.class);
        registerDaoClass(CampanhaShelfDao.class);
        registerDaoClass(GrupoCampanhaDao.class);
        registerDaoClass(MixClienteDao.class);
        registerDaoClass(MixIdealDao.class);
        registerDaoClass(TabelaDadosDao.class);
        registerDaoClass(AcessoDadosDao.class);
        registerDaoClass(ResultadoDiaDao.class);
        registerDaoClass(ResumoVendaPesoDiaDao.class);
        registerDaoClass(ResumoVendaPesoDiaDetalheDao.class);
        registerDaoClass(SeriesProdutoDao.class);
        registerDaoClass(MotivoDao.class);
        // Last registration. After this the config map is complete and sessions can be opened.
        registerDaoClass(ProdutoMidiaDao.class);
    }
    
    /**
     * Uses the Session identity scope: within one session, an entity loaded twice by the same key
     * comes back as the same object. Entities whose DAO has no key, such as ContatoCliente, have
     * no key to cache by.
     */
    public DaoSession newSession() {
        // Each call makes a new session with its own identity cache over the same database and
        // configs, so objects aren't shared between sessions.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the identity scope; IdentityScopeType.None turns off the object
     * cache, so every load builds fresh entities.
     */
    public DaoSession newSession(IdentityScopeType type) {
        // Same database and configs as the default overload; only the identity scope differs.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
