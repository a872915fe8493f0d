/*
 * Maps Desconto561 objects to rows of the SQLite table tabdesconto561 through greenDAO's
 * AbstractDao, using 81 columns and no key. createTable and dropTable manage the table itself.
 * bindValues copies an entity's getters into a prepared statement for writes. The two readEntity
 * methods copy a cursor row back, either into a new object through its positional constructor or
 * into an existing one through its setters. The Properties ordinals, the CREATE TABLE column list,
 * the bind indexes and the cursor indexes all follow one order: property n is column n, bind
 * parameter n + 1 and cursor column offset + n.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Desconto561;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabdesconto561".
 * Desconto561BO reads "des561.*" by position into the 81-argument constructor, so the column order
 * here is the constructor order. Columns 29-31, 33-35, 38-41 and 44-80 are not named anywhere in
 * the code (colunaNN); their server names are still to be confirmed.
 */
public class Desconto561Dao extends AbstractDao<Desconto561, Void> {

    /**
     * createTable and dropTable do not read this constant; they spell the same name inside their
     * SQL strings. Renaming the table therefore means changing this value and both literals
     * together, or the DAO would query one table while the setup code creates or drops another.
     */
    public static final String TABLENAME = "tabdesconto561";

    /**
     * Properties of entity Desconto561.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds, in order: the ordinal (the cursor column index relative to the row
         * offset), the Java type, the entity property name, a primary-key flag and the SQL column
         * name. The flag is false for every property here, which is why the DAO's key type is
         * Void. Queries built from these objects use the column name, so it must match the quoted
         * name in createTable.
         */
        public final static Property CodigoDesconto = new Property(0, String.class, "codigoDesconto", false, "codigoDesconto");
        public final static Property CodigoUnidade = new Property(1, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoRegiao = new Property(2, String.class, "codigoRegiao", false, "codigoRegiao");
        public final static Property CodigoCliente = new Property(3, String.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoProduto = new Property(4, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property CodigoUsuario = new Property(5, String.class, "codigoUsuario", false, "codigoUsuario");
        /**
         * First numeric field. A Double property maps to a REAL column, is written with bindDouble
         * and is read with getDouble. Changing the Java type here also requires changing the
         * column type in createTable, the bind call in bindValues and both read calls, so that a
         * value is written and read with the same kind of accessor.
         */
        public final static Property PercentualDesconto = new Property(6, Double.class, "percentualDesconto", false, "percentualDesconto");
        /**
         * dataInicio and dataFim are plain String properties stored as TEXT. This DAO neither
         * parses nor checks their format, so any SQL ordering or comparison on these columns is a
         * text comparison of whatever strings the entity held.
         */
        public final static Property DataInicio = new Property(7, String.class, "dataInicio", false, "dataInicio");
        public final static Property DataFim = new Property(8, String.class, "dataFim", false, "dataFim");
        public final static Property AplicaDesconto = new Property(9, String.class, "aplicaDesconto", false, "aplicaDesconto");
        public final static Property CodigoAtividade = new Property(10, String.class, "codigoAtividade", false, "codigoAtividade");
        /**
         * The property name and the column name are both the upper-case UF, matching the getUF and
         * setUF accessors used in bindValues and readEntity. Its ordinal 11 makes it bind
         * parameter 12 and cursor column offset + 11.
         */
        public final static Property UF = new Property(11, String.class, "UF", false, "UF");
        public final static Property CodigoRede = new Property(12, String.class, "codigoRede", false, "codigoRede");
        public final static Property CodigoSupervisor = new Property(13, String.class, "codigoSupervisor", false, "codigoSupervisor");
        public final static Property CodigoPlanoPagamento = new Property(14, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        public final static Property CodigoGrupoRest = new Property(15, String.class, "codigoGrupoRest", false, "codigoGrupoRest");
        public final static Property TipoGrupoRest = new Property(16, String.class, "tipoGrupoRest", false, "tipoGrupoRest");
        public final static Property CodigoProdutoPrincipal = new Property(17, String.class, "codigoProdutoPrincipal", false, "codigoProdutoPrincipal");
        public final static Property CodigoDepartamento = new Property(18, String.class, "codigoDepartamento", false, "codigoDepartamento");
        public final static Property CodigoSecao = new Property(19, String.class, "codigoSecao", false, "codigoSecao");
        public final static Property CodigoCategoria = new Property(20, String.class, "codigoCategoria", false, "codigoCategoria");
        public final static Property CodigoFornecedor = new Property(21, String.class, "codigoFornecedor", false, "codigoFornecedor");
        public final static Property CodigoMarca = new Property(22, String.class, "codigoMarca", false, "codigoMarca");
        public final static Property CodigoCondicaoVenda = new Property(23, String.class, "codigoCondicaoVenda", false, "codigoCondicaoVenda");
        public final static Property Prioritaria = new Property(24, String.class, "prioritaria", false, "prioritaria");
        public final static Property PrioritariaGeral = new Property(25, String.class, "prioritariaGeral", false, "prioritariaGeral");
        public final static Property AlteraPTabela = new Property(26, String.class, "alteraPTabela", false, "alteraPTabela");
        public final static Property BaseCredDebRCA = new Property(27, String.class, "baseCredDebRCA", false, "baseCredDebRCA");
        public final static Property CreditaSobrePolitica = new Property(28, String.class, "creditaSobrePolitica", false, "creditaSobrePolitica");
        /**
         * From here on, each colunaNN property takes its number from its ordinal: coluna29 is
         * cursor column offset + 29 and bind parameter 30. The named properties qtdeInicio,
         * qtdeFim, perComRep, perComMint and perComExt fill the gaps in this numbering at ordinals
         * 32, 36, 37, 42 and 43.
         */
        public final static Property Coluna29 = new Property(29, String.class, "coluna29", false, "coluna29");
        public final static Property Coluna30 = new Property(30, String.class, "coluna30", false, "coluna30");
        public final static Property Coluna31 = new Property(31, String.class, "coluna31", false, "coluna31");
        /**
         * qtdeInicio sits at ordinal 32, between coluna31 and coluna33. Inserting or removing any
         * property above this point shifts every later ordinal. The same shift must then be made
         * in createTable, in every bind index and in every cursor index, or later columns would be
         * read into the wrong fields.
         */
        public final static Property QtdeInicio = new Property(32, Double.class, "qtdeInicio", false, "qtdeInicio");
        public final static Property Coluna33 = new Property(33, String.class, "coluna33", false, "coluna33");
        public final static Property Coluna34 = new Property(34, String.class, "coluna34", false, "coluna34");
        public final static Property Coluna35 = new Property(35, String.class, "coluna35", false, "coluna35");
        /**
         * qtdeFim (ordinal 36) and perComRep (ordinal 37) are consecutive Double properties. Both
         * are REAL columns, bound at parameters 37 and 38.
         */
        public final static Property QtdeFim = new Property(36, Double.class, "qtdeFim", false, "qtdeFim");
        public final static Property PerComRep = new Property(37, Double.class, "perComRep", false, "perComRep");
        public final static Property Coluna38 = new Property(38, String.class, "coluna38", false, "coluna38");
        public final static Property Coluna39 = new Property(39, String.class, "coluna39", false, "coluna39");
        public final static Property Coluna40 = new Property(40, String.class, "coluna40", false, "coluna40");
        public final static Property Coluna41 = new Property(41, String.class, "coluna41", false, "coluna41");
        /**
         * perComMint and perComExt, at ordinals 42 and 43, are the last named properties.
         * Everything from ordinal 44 to 80 is a colunaNN entry whose number equals its ordinal.
         */
        public final static Property PerComMint = new Property(42, Double.class, "perComMint", false, "perComMint");
        public final static Property PerComExt = new Property(43, Double.class, "perComExt", false, "perComExt");
        public final static Property Coluna44 = new Property(44, String.class, "coluna44", false, "coluna44");
        public final static Property Coluna45 = new Property(45, String.class, "coluna45", false, "coluna45");
        /**
         * coluna46 through coluna48 are Double and REAL, while most colunaNN entries are String
         * and TEXT. The type is fixed per column and has to agree in five places: here, in
         * createTable, in bindValues, and in both readEntity methods.
         */
        public final static Property Coluna46 = new Property(46, Double.class, "coluna46", false, "coluna46");
        public final static Property Coluna47 = new Property(47, Double.class, "coluna47", false, "coluna47");
        public final static Property Coluna48 = new Property(48, Double.class, "coluna48", false, "coluna48");
        public final static Property Coluna49 = new Property(49, String.class, "coluna49", false, "coluna49");
        public final static Property Coluna50 = new Property(50, String.class, "coluna50", false, "coluna50");
        public final static Property Coluna51 = new Property(51, String.class, "coluna51", false, "coluna51");
        public final static Property Coluna52 = new Property(52, String.class, "coluna52", false, "coluna52");
        public final static Property Coluna53 = new Property(53, String.class, "coluna53", false, "coluna53");
        public final static Property Coluna54 = new Property(54, String.class, "coluna54", false, "coluna54");
        public final static Property Coluna55 = new Property(55, String.class, "coluna55", false, "coluna55");
        public final static Property Coluna56 = new Property(56, String.class, "coluna56", false, "coluna56");
        public final static Property Coluna57 = new Property(57, String.class, "coluna57", false, "coluna57");
        public final static Property Coluna58 = new Property(58, String.class, "coluna58", false, "coluna58");
        public final static Property Coluna59 = new Property(59, String.class, "coluna59", false, "coluna59");
        public final static Property Coluna60 = new Property(60, String.class, "coluna60", false, "coluna60");
        /**
         * The types alternate here: coluna61 is Double, coluna62 String and coluna63 Double. These
         * are the neighbouring columns where a bindString or getString could easily be swapped for
         * the Double form.
         */
        public final static Property Coluna61 = new Property(61, Double.class, "coluna61", false, "coluna61");
        public final static Property Coluna62 = new Property(62, String.class, "coluna62", false, "coluna62");
        public final static Property Coluna63 = new Property(63, Double.class, "coluna63", false, "coluna63");
        public final static Property Coluna64 = new Property(64, String.class, "coluna64", false, "coluna64");
        public final static Property Coluna65 = new Property(65, String.class, "coluna65", false, "coluna65");
        public final static Property Coluna66 = new Property(66, String.class, "coluna66", false, "coluna66");
        public final static Property Coluna67 = new Property(67, String.class, "coluna67", false, "coluna67");
        public final static Property Coluna68 = new Property(68, String.class, "coluna68", false, "coluna68");
        public final static Property Coluna69 = new Property(69, String.class, "coluna69", false, "coluna69");
        /**
         * coluna70, coluna71 and coluna72 form a run of three Double properties, read and written
         * with getDouble and bindDouble at cursor indexes 70 to 72 and bind parameters 71 to 73.
         */
        public final static Property Coluna70 = new Property(70, Double.class, "coluna70", false, "coluna70");
        public final static Property Coluna71 = new Property(71, Double.class, "coluna71", false, "coluna71");
        public final static Property Coluna72 = new Property(72, Double.class, "coluna72", false, "coluna72");
        public final static Property Coluna73 = new Property(73, String.class, "coluna73", false, "coluna73");
        public final static Property Coluna74 = new Property(74, String.class, "coluna74", false, "coluna74");
        public final static Property Coluna75 = new Property(75, String.class, "coluna75", false, "coluna75");
        /**
         * coluna76 and coluna77 are Double, while coluna78 and coluna79 after them return to
         * String. Only coluna80, the final property, is Double again.
         */
        public final static Property Coluna76 = new Property(76, Double.class, "coluna76", false, "coluna76");
        public final static Property Coluna77 = new Property(77, Double.class, "coluna77", false, "coluna77");
        public final static Property Coluna78 = new Property(78, String.class, "coluna78", false, "coluna78");
        public final static Property Coluna79 = new Property(79, String.class, "coluna79", false, "coluna79");
        /**
         * Last property. The ordinals run from 0 to 80, so an entity has 81 columns, and
         * readEntity's constructor call passes exactly 81 arguments in this order.
         */
        public final static Property Coluna80 = new Property(80, Double.class, "coluna80", false, "coluna80");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session. The config carries the database
     * and table settings the base class works with.
     */
    public Desconto561Dao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands a DaoSession to AbstractDao, for use when the DAO is obtained
     * through a session rather than built directly from a config.
     */
    public Desconto561Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling createTable on a database that already has the table does
        // nothing. With false, SQLite rejects the statement because the table exists, for example
        // on a second call during setup.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in property-ordinal order with only a type each. There is no
        // PRIMARY KEY, NOT NULL, DEFAULT or UNIQUE, so every column accepts NULL and identical
        // rows can be stored any number of times. SQLite still gives each row its hidden rowid,
        // which the key methods below do not use. String properties become TEXT and Double
        // properties become REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"tabdesconto561\" (" + //
                "\"codigoDesconto\" TEXT," + // 0: codigoDesconto
                "\"codigoUnidade\" TEXT," + // 1: codigoUnidade
                "\"codigoRegiao\" TEXT," + // 2: codigoRegiao
                "\"codigoCliente\" TEXT," + // 3: codigoCliente
                "\"codigoProduto\" TEXT," + // 4: codigoProduto
                "\"codigoUsuario\" TEXT," + // 5: codigoUsuario
                "\"percentualDesconto\" REAL," + // 6: percentualDesconto
                "\"dataInicio\" TEXT," + // 7: dataInicio
                "\"dataFim\" TEXT," + // 8: dataFim
                "\"aplicaDesconto\" TEXT," + // 9: aplicaDesconto
                "\"codigoAtividade\" TEXT," + // 10: codigoAtividade
                "\"UF\" TEXT," + // 11: UF
                "\"codigoRede\" TEXT," + // 12: codigoRede
                "\"codigoSupervisor\" TEXT," + // 13: codigoSupervisor
                "\"codigoPlanoPagamento\" TEXT," + // 14: codigoPlanoPagamento
                "\"codigoGrupoRest\" TEXT," + // 15: codigoGrupoRest
                "\"tipoGrupoRest\" TEXT," + // 16: tipoGrupoRest
                "\"codigoProdutoPrincipal\" TEXT," + // 17: codigoProdutoPrincipal
                "\"codigoDepartamento\" TEXT," + // 18: codigoDepartamento
                "\"codigoSecao\" TEXT," + // 19: codigoSecao
                "\"codigoCategoria\" TEXT," + // 20: codigoCategoria
                "\"codigoFornecedor\" TEXT," + // 21: codigoFornecedor
                "\"codigoMarca\" TEXT," + // 22: codigoMarca
                "\"codigoCondicaoVenda\" TEXT," + // 23: codigoCondicaoVenda
                "\"prioritaria\" TEXT," + // 24: prioritaria
                "\"prioritariaGeral\" TEXT," + // 25: prioritariaGeral
                "\"alteraPTabela\" TEXT," + // 26: alteraPTabela
                "\"baseCredDebRCA\" TEXT," + // 27: baseCredDebRCA
                "\"creditaSobrePolitica\" TEXT," + // 28: creditaSobrePolitica
                "\"coluna29\" TEXT," + // 29: coluna29
                "\"coluna30\" TEXT," + // 30: coluna30
                "\"coluna31\" TEXT," + // 31: coluna31
                "\"qtdeInicio\" REAL," + // 32: qtdeInicio
                "\"coluna33\" TEXT," + // 33: coluna33
                "\"coluna34\" TEXT," + // 34: coluna34
                "\"coluna35\" TEXT," + // 35: coluna35
                "\"qtdeFim\" REAL," + // 36: qtdeFim
                "\"perComRep\" REAL," + // 37: perComRep
                "\"coluna38\" TEXT," + // 38: coluna38
                "\"coluna39\" TEXT," + // 39: coluna39
                "\"coluna40\" TEXT," + // 40: coluna40
                "\"coluna41\" TEXT," + // 41: coluna41
                "\"perComMint\" REAL," + // 42: perComMint
                "\"perComExt\" REAL," + // 43: perComExt
                "\"coluna44\" TEXT," + // 44: coluna44
                "\"coluna45\" TEXT," + // 45: coluna45
                "\"coluna46\" REAL," + // 46: coluna46
                "\"coluna47\" REAL," + // 47: coluna47
                "\"coluna48\" REAL," + // 48: coluna48
                "\"coluna49\" TEXT," + // 49: coluna49
                "\"coluna50\" TEXT," + // 50: coluna50
                "\"coluna51\" TEXT," + // 51: coluna51
                "\"coluna52\" TEXT," + // 52: coluna52
                "\"coluna53\" TEXT," + // 53: coluna53
                "\"coluna54\" TEXT," + // 54: coluna54
                "\"coluna55\" TEXT," + // 55: coluna55
                "\"coluna56\" TEXT," + // 56: coluna56
                "\"coluna57\" TEXT," + // 57: coluna57
                "\"coluna58\" TEXT," + // 58: coluna58
                "\"coluna59\" TEXT," + // 59: coluna59
                "\"coluna60\" TEXT," + // 60: coluna60
                "\"coluna61\" REAL," + // 61: coluna61
                "\"coluna62\" TEXT," + // 62: coluna62
                "\"coluna63\" REAL," + // 63: coluna63
                "\"coluna64\" TEXT," + // 64: coluna64
                "\"coluna65\" TEXT," + // 65: coluna65
                "\"coluna66\" TEXT," + // 66: coluna66
                "\"coluna67\" TEXT," + // 67: coluna67
                "\"coluna68\" TEXT," + // 68: coluna68
                "\"coluna69\" TEXT," + // 69: coluna69
                "\"coluna70\" REAL," + // 70: coluna70
                "\"coluna71\" REAL," + // 71: coluna71
                "\"coluna72\" REAL," + // 72: coluna72
                "\"coluna73\" TEXT," + // 73: coluna73
                "\"coluna74\" TEXT," + // 74: coluna74
                "\"coluna75\" TEXT," + // 75: coluna75
                "\"coluna76\" REAL," + // 76: coluna76
                "\"coluna77\" REAL," + // 77: coluna77
                "\"coluna78\" TEXT," + // 78: coluna78
                "\"coluna79\" TEXT," + // 79: coluna79
                "\"coluna80\" REAL);"); // 80: coluna80
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists turns the drop into a no-op when the table is missing; without it SQLite
        // reports an error for a missing table. Dropping deletes every stored row, so createTable
        // has to run again before this DAO can read or write.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabdesconto561\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Desconto561 entity) {
        // Clears every parameter left from an earlier binding of the same statement. Null fields
        // below are skipped rather than bound, so without this clear a null field would keep the
        // previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        // Parameters are 1-based while ordinals are 0-based, so each field binds at its ordinal
        // plus one: codigoDesconto, ordinal 0, goes to parameter 1. A null getter result is
        // skipped, which leaves the parameter NULL after clearBindings, so any column may be
        // written as NULL.
        String codigoDesconto = entity.getCodigoDesconto();
        if (codigoDesconto != null) {
            stmt.bindString(1, codigoDesconto);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(2, codigoUnidade);
        }
 
        String codigoRegiao = entity.getCodigoRegiao();
        if (codigoRegiao != null) {
            stmt.bindString(3, codigoRegiao);
        }
 
        String codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindString(4, codigoCliente);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(5, codigoProduto);
        }
 
        String codigoUsuario = entity.getCodigoUsuario();
        if (codigoUsuario != null) {
            stmt.bindString(6, codigoUsuario);
        }
 
        // The Double is unboxed for bindDouble only after the null check. Passing a null Double
        // straight to bindDouble would throw a NullPointerException during unboxing. No range
        // check happens here, so whatever number the entity holds is what gets stored.
        Double percentualDesconto = entity.getPercentualDesconto();
        if (percentualDesconto != null) {
            stmt.bindDouble(7, percentualDesconto);
        }
 
        // The date text is bound exactly as the entity holds it, with no conversion, so the stored
        // value has whatever format the caller put into the entity.
        String dataInicio = entity.getDataInicio();
        if (dataInicio != null) {
            stmt.bindString(8, dataInicio);
        }
 
        String dataFim = entity.getDataFim();
        if (dataFim != null) {
            stmt.bindString(9, dataFim);
        }
 
        String aplicaDesconto = entity.getAplicaDesconto();
        if (aplicaDesconto != null) {
            stmt.bindString(10, aplicaDesconto);
        }
 
        String codigoAtividade = entity.getCodigoAtividade();
        if (codigoAtividade != null) {
            stmt.bindString(11, codigoAtividade);
        }
 
        // UF, ordinal 11, binds at parameter 12. This is the one upper-case name among the
        // getters, so a rename of the entity accessor must keep getUF in step here.
        String UF = entity.getUF();
        if (UF != null) {
            stmt.bindString(12, UF);
        }
 
        String codigoRede = entity.getCodigoRede();
        if (codigoRede != null) {
            stmt.bindString(13, codigoRede);
        }
 
        String codigoSupervisor = entity.getCodigoSupervisor();
        if (codigoSupervisor != null) {
            stmt.bindString(14, codigoSupervisor);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(15, codigoPlanoPagamento);
        }
 
        String codigoGrupoRest = entity.getCodigoGrupoRest();
        if (codigoGrupoRest != null) {
            stmt.bindString(16, codigoGrupoRest);
        }
 
        String tipoGrupoRest = entity.getTipoGrupoRest();
        if (tipoGrupoRest != null) {
            stmt.bindString(17, tipoGrupoRest);
        }
 
        String codigoProdutoPrincipal = entity.getCodigoProdutoPrincipal();
        if (codigoProdutoPrincipal != null) {
            stmt.bindString(18, codigoProdutoPrincipal);
        }
 
        String codigoDepartamento = entity.getCodigoDepartamento();
        if (codigoDepartamento != null) {
            stmt.bindString(19, codigoDepartamento);
        }
 
        String codigoSecao = entity.getCodigoSecao();
        if (codigoSecao != null) {
            stmt.bindString(20, codigoSecao);
        }
 
        String codigoCategoria = entity.getCodigoCategoria();
        if (codigoCategoria != null) {
            stmt.bindString(21, codigoCategoria);
        }
 
        String codigoFornecedor = entity.getCodigoFornecedor();
        if (codigoFornecedor != null) {
            stmt.bindString(22, codigoFornecedor);
        }
 
        String codigoMarca = entity.getCodigoMarca();
        if (codigoMarca != null) {
            stmt.bindString(23, codigoMarca);
        }
 
        String codigoCondicaoVenda = entity.getCodigoCondicaoVenda();
        if (codigoCondicaoVenda != null) {
            stmt.bindString(24, codigoCondicaoVenda);
        }
 
        String prioritaria = entity.getPrioritaria();
        if (prioritaria != null) {
            stmt.bindString(25, prioritaria);
        }
 
        String prioritariaGeral = entity.getPrioritariaGeral();
        if (prioritariaGeral != null) {
            stmt.bindString(26, prioritariaGeral);
        }
 
        String alteraPTabela = entity.getAlteraPTabela();
        if (alteraPTabela != null) {
            stmt.bindString(27, alteraPTabela);
        }
 
        String baseCredDebRCA = entity.getBaseCredDebRCA();
        if (baseCredDebRCA != null) {
            stmt.bindString(28, baseCredDebRCA);
        }
 
        // creditaSobrePolitica has ordinal 28 and binds at 29. From the next field on, the
        // colunaNN suffix equals the ordinal, so each colunaNN binds at NN + 1: coluna29 binds at
        // 30.
        String creditaSobrePolitica = entity.getCreditaSobrePolitica();
        if (creditaSobrePolitica != null) {
            stmt.bindString(29, creditaSobrePolitica);
        }
 
        String coluna29 = entity.getColuna29();
        if (coluna29 != null) {
            stmt.bindString(30, coluna29);
        }
 
        String coluna30 = entity.getColuna30();
        if (coluna30 != null) {
            stmt.bindString(31, coluna30);
        }
 
        String coluna31 = entity.getColuna31();
        if (coluna31 != null) {
            stmt.bindString(32, coluna31);
        }
 
        // qtdeInicio, ordinal 32, binds at 33, between coluna31 at 32 and coluna33 at 34. The bind
        // index follows the ordinal, not a count of the colunaNN fields.
        Double qtdeInicio = entity.getQtdeInicio();
        if (qtdeInicio != null) {
            stmt.bindDouble(33, qtdeInicio);
        }
 
        String coluna33 = entity.getColuna33();
        if (coluna33 != null) {
            stmt.bindString(34, coluna33);
        }
 
        String coluna34 = entity.getColuna34();
        if (coluna34 != null) {
            stmt.bindString(35, coluna34);
        }
 
        String coluna35 = entity.getColuna35();
        if (coluna35 != null) {
            stmt.bindString(36, coluna35);
        }
 
        // qtdeFim and perComRep bind at 37 and 38 with bindDouble, matching their REAL columns at
        // ordinals 36 and 37.
        Double qtdeFim = entity.getQtdeFim();
        if (qtdeFim != null) {
            stmt.bindDouble(37, qtdeFim);
        }
 
        Double perComRep = entity.getPerComRep();
        if (perComRep != null) {
            stmt.bindDouble(38, perComRep);
        }
 
        String coluna38 = entity.getColuna38();
        if (coluna38 != null) {
            stmt.bindString(39, coluna38);
        }
 
        String coluna39 = entity.getColuna39();
        if (coluna39 != null) {
            stmt.bindString(40, coluna39);
        }
 
        String coluna40 = entity.getColuna40();
        if (coluna40 != null) {
            stmt.bindString(41, coluna40);
        }
 
        String coluna41 = entity.getColuna41();
        if (coluna41 != null) {
            stmt.bindString(42, coluna41);
        }
 
        Double perComMint = entity.getPerComMint();
        if (perComMint != null) {
            stmt.bindDouble(43, perComMint);
        }
 
        // perComExt, ordinal 43, binds at 44. The next field, coluna44, binds at 45, which keeps
        // the NN + 1 rule for every later colunaNN.
        Double perComExt = entity.getPerComExt();
        if (perComExt != null) {
            stmt.bindDouble(44, perComExt);
        }
 
        String coluna44 = entity.getColuna44();
        if (coluna44 != null) {
            stmt.bindString(45, coluna44);
        }
 
        String coluna45 = entity.getColuna45();
        if (coluna45 != null) {
            stmt.bindString(46, coluna45);
        }
 
        // coluna46 is the first colunaNN bound with bindDouble; its REAL column is at ordinal 46,
        // so the parameter is 47.
        Double coluna46 = entity.getColuna46();
        if (coluna46 != null) {
            stmt.bindDouble(47, coluna46);
        }
 
        Double coluna47 = entity.getColuna47();
        if (coluna47 != null) {
            stmt.bindDouble(48, coluna47);
        }
 
        Double coluna48 = entity.getColuna48();
        if (coluna48 != null) {
            stmt.bindDouble(49, coluna48);
        }
 
        String coluna49 = entity.getColuna49();
        if (coluna49 != null) {
            stmt.bindString(50, coluna49);
        }
 
        String coluna50 = entity.getColuna50();
        if (coluna50 != null) {
            stmt.bindString(51, coluna50);
        }
 
        String coluna51 = entity.getColuna51();
        if (coluna51 != null) {
            stmt.bindString(52, coluna51);
        }
 
        String coluna52 = entity.getColuna52();
        if (coluna52 != null) {
            stmt.bindString(53, coluna52);
        }
 
        String coluna53 = entity.getColuna53();
        if (coluna53 != null) {
            stmt.bindString(54, coluna53);
        }
 
        String coluna54 = entity.getColuna54();
        if (coluna54 != null) {
            stmt.bindString(55, coluna54);
        }
 
        String coluna55 = entity.getColuna55();
        if (coluna55 != null) {
            stmt.bindString(56, coluna55);
        }
 
        String coluna56 = entity.getColuna56();
        if (coluna56 != null) {
            stmt.bindString(57, coluna56);
        }
 
        String coluna57 = entity.getColuna57();
        if (coluna57 != null) {
            stmt.bindString(58, coluna57);
        }
 
        String coluna58 = entity.getColuna58();
        if (coluna58 != null) {
            stmt.bindString(59, coluna58);
        }
 
        String coluna59 = entity.getColuna59();
        if (coluna59 != null) {
            stmt.bindString(60, coluna59);
        }
 
        String coluna60 = entity.getColuna60();
        if (coluna60 != null) {
            stmt.bindString(61, coluna60);
        }
 
        // coluna61, coluna62 and coluna63 bind at 62, 63 and 64 with bindDouble, bindString and
        // bindDouble. Each call must match its column's type in createTable.
        Double coluna61 = entity.getColuna61();
        if (coluna61 != null) {
            stmt.bindDouble(62, coluna61);
        }
 
        String coluna62 = entity.getColuna62();
        if (coluna62 != null) {
            stmt.bindString(63, coluna62);
        }
 
        Double coluna63 = entity.getColuna63();
        if (coluna63 != null) {
            stmt.bindDouble(64, coluna63);
        }
 
        String coluna64 = entity.getColuna64();
        if (coluna64 != null) {
            stmt.bindString(65, coluna64);
        }
 
        String coluna65 = entity.getColuna65();
        if (coluna65 != null) {
            stmt.bindString(66, coluna65);
        }
 
        String coluna66 = entity.getColuna66();
        if (coluna66 != null) {
            stmt.bindString(67, coluna66);
        }
 
        String coluna67 = entity.getColuna67();
        if (coluna67 != null) {
            stmt.bindString(68, coluna67);
        }
 
        String coluna68 = entity.getColuna68();
        if (coluna68 != null) {
            stmt.bindString(69, coluna68);
        }
 
        String coluna69 = entity.getColuna69();
        if (coluna69 != null) {
            stmt.bindString(70, coluna69);
        }
 
        // coluna70 to coluna72 bind at 71 to 73 with bindDouble, the last run of three REAL
        // columns.
        Double coluna70 = entity.getColuna70();
        if (coluna70 != null) {
            stmt.bindDouble(71, coluna70);
        }
 
        Double coluna71 = entity.getColuna71();
        if (coluna71 != null) {
            stmt.bindDouble(72, coluna71);
        }
 
        Double coluna72 = entity.getColuna72();
        if (coluna72 != null) {
            stmt.bindDouble(73, coluna72);
        }
 
        String coluna73 = entity.getColuna73();
        if (coluna73 != null) {
            stmt.bindString(74, coluna73);
        }
 
        String coluna74 = entity.getColuna74();
        if (coluna74 != null) {
            stmt.bindString(75, coluna74);
        }
 
        String coluna75 = entity.getColuna75();
        if (coluna75 != null) {
            stmt.bindString(76, coluna75);
        }
 
        Double coluna76 = entity.getColuna76();
        if (coluna76 != null) {
            stmt.bindDouble(77, coluna76);
        }
 
        Double coluna77 = entity.getColuna77();
        if (coluna77 != null) {
            stmt.bindDouble(78, coluna77);
        }
 
        String coluna78 = entity.getColuna78();
        if (coluna78 != null) {
            stmt.bindString(79, coluna78);
        }
 
        String coluna79 = entity.getColuna79();
        if (coluna79 != null) {
            stmt.bindString(80, coluna79);
        }
 
        // coluna80, ordinal 80, binds at 81, the last parameter. The statement therefore needs 81
        // placeholders in createTable column order, one per property.
        Double coluna80 = entity.getColuna80();
        if (coluna80 != null) {
            stmt.bindDouble(81, coluna80);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key can be read from a row: the key type is Void and no column is marked as primary
        // key. This returns null whatever the cursor holds, and offset is unused.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Desconto561 readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row whose first column is at cursor index offset. With
        // offset 0, coluna80 comes from index 80; if the cursor held five other columns before
        // this row's, it would come from index 85. Arguments go in constructor order, so the
        // constructor's parameter list must follow the property ordinals exactly. isNull is
        // checked first because getDouble returns a primitive double and cannot yield null;
        // without the check, a NULL REAL would arrive as a number.
        Desconto561 entity = new Desconto561( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoDesconto
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoUnidade
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoRegiao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoCliente
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // codigoProduto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codigoUsuario
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // percentualDesconto
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dataInicio
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataFim
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // aplicaDesconto
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // codigoAtividade
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UF
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // codigoRede
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // codigoSupervisor
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // codigoPlanoPagamento
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // codigoGrupoRest
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tipoGrupoRest
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // codigoProdutoPrincipal
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // codigoDepartamento
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // codigoSecao
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // codigoCategoria
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // codigoFornecedor
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // codigoMarca
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // codigoCondicaoVenda
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // prioritaria
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // prioritariaGeral
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // alteraPTabela
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // baseCredDebRCA
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // creditaSobrePolitica
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // coluna29
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // coluna30
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // coluna31
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // qtdeInicio
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // coluna33
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // coluna34
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // coluna35
            cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36), // qtdeFim
            cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37), // perComRep
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // coluna38
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // coluna39
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // coluna40
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // coluna41
            cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42), // perComMint
            cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43), // perComExt
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // coluna44
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // coluna45
            cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46), // coluna46
            cursor.isNull(offset + 47) ? null : cursor.getDouble(offset + 47), // coluna47
            cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48), // coluna48
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // coluna49
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // coluna50
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // coluna51
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // coluna52
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // coluna53
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // coluna54
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // coluna55
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // coluna56
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // coluna57
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // coluna58
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // coluna59
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // coluna60
            cursor.isNull(offset + 61) ? null : cursor.getDouble(offset + 61), // coluna61
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // coluna62
            cursor.isNull(offset + 63) ? null : cursor.getDouble(offset + 63), // coluna63
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // coluna64
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // coluna65
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // coluna66
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // coluna67
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // coluna68
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // coluna69
            cursor.isNull(offset + 70) ? null : cursor.getDouble(offset + 70), // coluna70
            cursor.isNull(offset + 71) ? null : cursor.getDouble(offset + 71), // coluna71
            cursor.isNull(offset + 72) ? null : cursor.getDouble(offset + 72), // coluna72
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // coluna73
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // coluna74
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // coluna75
            cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76), // coluna76
            cursor.isNull(offset + 77) ? null : cursor.getDouble(offset + 77), // coluna77
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // coluna78
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // coluna79
            cursor.isNull(offset + 80) ? null : cursor.getDouble(offset + 80) // coluna80
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Desconto561 entity, int offset) {
        // Refills an existing entity from the row at offset instead of creating one. Every field
        // is assigned, including null for NULL columns, so none of the entity's earlier values
        // survive the call. The indexes and accessor types must match the constructor-based
        // readEntity above.
        entity.setCodigoDesconto(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoUnidade(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoRegiao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoCliente(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigoProduto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCodigoUsuario(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // percentualDesconto is the first REAL column read back. As in the constructor call,
        // isNull chooses between null and getDouble so that a NULL does not turn into a number.
        entity.setPercentualDesconto(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setDataInicio(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataFim(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAplicaDesconto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCodigoAtividade(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUF(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCodigoRede(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCodigoSupervisor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCodigoGrupoRest(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTipoGrupoRest(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCodigoProdutoPrincipal(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCodigoDepartamento(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCodigoSecao(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCodigoCategoria(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCodigoFornecedor(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCodigoMarca(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCodigoCondicaoVenda(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPrioritaria(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPrioritariaGeral(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAlteraPTabela(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBaseCredDebRCA(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCreditaSobrePolitica(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // coluna29 is read from offset + 29, the same number as its ordinal, while bindValues
        // wrote it at parameter 30. Cursor indexes and bind indexes always differ by one.
        entity.setColuna29(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setColuna30(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setColuna31(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // qtdeInicio is read with getDouble from offset + 32, and qtdeFim and perComRep follow at
        // offset + 36 and offset + 37. Each setter takes a Double, so a NULL column leaves the
        // field null.
        entity.setQtdeInicio(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setColuna33(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setColuna34(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setColuna35(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setQtdeFim(cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36));
        entity.setPerComRep(cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37));
        entity.setColuna38(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setColuna39(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setColuna40(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setColuna41(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setPerComMint(cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42));
        entity.setPerComExt(cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43));
        entity.setColuna44(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setColuna45(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // coluna46 to coluna48 are read with getDouble at offsets 46 to 48, matching their REAL
        // columns. Reading them with getString would give the entity the wrong type.
        entity.setColuna46(cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46));
        entity.setColuna47(cursor.isNull(offset + 47) ? null : cursor.getDouble(offset + 47));
        entity.setColuna48(cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48));
        entity.setColuna49(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setColuna50(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setColuna51(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setColuna52(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setColuna53(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setColuna54(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setColuna55(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setColuna56(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setColuna57(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setColuna58(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setColuna59(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setColuna60(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        // coluna61 and coluna63 use getDouble while coluna62 between them uses getString,
        // mirroring the alternation in createTable and bindValues.
        entity.setColuna61(cursor.isNull(offset + 61) ? null : cursor.getDouble(offset + 61));
        entity.setColuna62(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setColuna63(cursor.isNull(offset + 63) ? null : cursor.getDouble(offset + 63));
        entity.setColuna64(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setColuna65(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setColuna66(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setColuna67(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setColuna68(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setColuna69(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setColuna70(cursor.isNull(offset + 70) ? null : cursor.getDouble(offset + 70));
        entity.setColuna71(cursor.isNull(offset + 71) ? null : cursor.getDouble(offset + 71));
        entity.setColuna72(cursor.isNull(offset + 72) ? null : cursor.getDouble(offset + 72));
        entity.setColuna73(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setColuna74(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setColuna75(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setColuna76(cursor.isNull(offset + 76) ? null : cursor.getDouble(offset + 76));
        entity.setColuna77(cursor.isNull(offset + 77) ? null : cursor.getDouble(offset + 77));
        entity.setColuna78(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setColuna79(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        // coluna80 is the last column read. The cursor must expose at least offset + 81 columns
        // for this row, or the read at this index fails.
        entity.setColuna80(cursor.isNull(offset + 80) ? null : cursor.getDouble(offset + 80));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Desconto561 entity, long rowId) {
        // The rowid SQLite assigns on insert is discarded and null is returned, because the entity
        // has no key property to copy it into.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Desconto561 entity) {
        // Returns null for every entity, so no Desconto561 object carries a key. Rows of this
        // table are told apart only by their column values.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true, so AbstractDao treats Desconto561 as an entity that can be updated rather
        // than as read-only.
        return true;
    }
    
}
