/*
 * Maps Tributacao objects to rows of the SQLite table tabtributacao through greenDAO's AbstractDao
 * base class, with codigoST as the Long key. The Properties list, the CREATE TABLE column list,
 * bindValues and both readEntity methods share one order of 42 columns: a property with ordinal n
 * is read from cursor column offset + n and written to statement parameter n + 1. The base class
 * calls bindValues to write an entity, readEntity to build or reload one from a result row, and
 * readKey, getKey and updateKeyAfterInsert to track the key. createTable and dropTable are static,
 * so they can run without a DAO instance. Nullable wrapper types carry SQL NULL in both
 * directions.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Tributacao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabtributacao".
*/
public class TributacaoDao extends AbstractDao<Tributacao, Long> {

    /**
     * DaoConfig reads this constant and the Properties fields by reflection, so the name must stay
     * equal to the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "tabtributacao";

    /** Properties of entity Tributacao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name, in that order. Ordinals must run from 0 without gaps and follow the CREATE TABLE
         * order, because readEntity uses them as cursor offsets and bindValues uses them plus one
         * as parameter indexes. CodigoST is the only entry flagged as key.
         */
        public final static Property CodigoST = new Property(0, Long.class, "codigoST", true, "codigoST");
        /**
         * For example, IVA has ordinal 1, so it is read from cursor column offset + 1 and bound to
         * parameter 2.
         */
        public final static Property IVA = new Property(1, Double.class, "IVA", false, "IVA");
        public final static Property AliqICMS1 = new Property(2, Double.class, "aliqICMS1", false, "aliqICMS1");
        public final static Property AliqICMS2 = new Property(3, Double.class, "aliqICMS2", false, "aliqICMS2");
        public final static Property PerDescCusto = new Property(4, Double.class, "perDescCusto", false, "perDescCusto");
        public final static Property Pauta = new Property(5, Double.class, "pauta", false, "pauta");
        /**
         * String columns such as sitTribut map to TEXT; Double columns map to REAL and Long
         * columns to INTEGER.
         */
        public final static Property SitTribut = new Property(6, String.class, "sitTribut", false, "sitTribut");
        public final static Property CodICM = new Property(7, Double.class, "codICM", false, "codICM");
        public final static Property CodICMTab = new Property(8, Double.class, "codICMTab", false, "codICMTab");
        /**
         * CodFiscal and CodFiscalInter are Long, unlike most numeric fields here, so they are
         * bound with bindLong and read with getLong.
         */
        public final static Property CodFiscal = new Property(9, Long.class, "codFiscal", false, "codFiscal");
        public final static Property CodFiscalInter = new Property(10, Long.class, "codFiscalInter", false, "codFiscalInter");
        public final static Property CodICMPF = new Property(11, Double.class, "codICMPF", false, "codICMPF");
        public final static Property PerDescICMIsencao = new Property(12, Double.class, "perDescICMIsencao", false, "perDescICMIsencao");
        public final static Property PercBaseRedst = new Property(13, Double.class, "percBaseRedst", false, "percBaseRedst");
        public final static Property PercBaseRedstFonte = new Property(14, Double.class, "percBaseRedstFonte", false, "percBaseRedstFonte");
        public final static Property CodiICMTabPF = new Property(15, Double.class, "codiICMTabPF", false, "codiICMTabPF");
        public final static Property UsaValorUltEntBaseST = new Property(16, String.class, "usaValorUltEntBaseST", false, "usaValorUltEntBaseST");
        public final static Property UsaValorUltEntBaseST2 = new Property(17, String.class, "usaValorUltEntBaseST2", false, "usaValorUltEntBaseST2");
        public final static Property PerAcrescimoPF = new Property(18, Double.class, "perAcrescimoPF", false, "perAcrescimoPF");
        public final static Property PercDescPIS = new Property(19, Double.class, "percDescPIS", false, "percDescPIS");
        public final static Property PercDescCOFINS = new Property(20, Double.class, "percDescCOFINS", false, "percDescCOFINS");
        public final static Property MostrarPVendaSemST = new Property(21, String.class, "mostrarPVendaSemST", false, "mostrarPVendaSemST");
        public final static Property PerDescPISSuframa = new Property(22, Double.class, "perDescPISSuframa", false, "perDescPISSuframa");
        public final static Property PerDescSuframa = new Property(23, Double.class, "perDescSuframa", false, "perDescSuframa");
        public final static Property UtilizaPercBaseRedPF = new Property(24, String.class, "utilizaPercBaseRedPF", false, "utilizaPercBaseRedPF");
        public final static Property PercBaseRedConsumidor = new Property(25, Double.class, "percBaseRedConsumidor", false, "percBaseRedConsumidor");
        public final static Property PerBaseRednrpa = new Property(26, Double.class, "perBaseRednrpa", false, "perBaseRednrpa");
        public final static Property AliqICMS2Fonte = new Property(27, Double.class, "aliqICMS2Fonte", false, "aliqICMS2Fonte");
        public final static Property AliqICMS1Fonte = new Property(28, Double.class, "aliqICMS1Fonte", false, "aliqICMS1Fonte");
        public final static Property IVAFonte = new Property(29, Double.class, "IVAFonte", false, "IVAFonte");
        public final static Property TipoCalculognre = new Property(30, String.class, "tipoCalculognre", false, "tipoCalculognre");
        public final static Property PerAcrescismoPF = new Property(31, Double.class, "perAcrescismoPF", false, "perAcrescismoPF");
        public final static Property PercRedPVendaSimplesnac = new Property(32, Double.class, "percRedPVendaSimplesnac", false, "percRedPVendaSimplesnac");
        public final static Property AplicaAcrescPJIsenta = new Property(33, String.class, "aplicaAcrescPJIsenta", false, "aplicaAcrescPJIsenta");
        public final static Property PerDescRepasse = new Property(34, Double.class, "perDescRepasse", false, "perDescRepasse");
        public final static Property MostrarPVendaSemIPI = new Property(35, String.class, "mostrarPVendaSemIPI", false, "mostrarPVendaSemIPI");
        public final static Property PercBaseRed = new Property(36, Double.class, "percBaseRed", false, "percBaseRed");
        public final static Property Obs = new Property(37, String.class, "obs", false, "obs");
        public final static Property PercBaseSTRJ = new Property(38, Double.class, "percBaseSTRJ", false, "percBaseSTRJ");
        public final static Property UsaVLUltEntMedioBaseST = new Property(39, String.class, "usaVLUltEntMedioBaseST", false, "usaVLUltEntMedioBaseST");
        public final static Property AgregarIPICalculoST = new Property(40, String.class, "agregarIPICalculoST", false, "agregarIPICalculoST");
        /**
         * DescricaoSitTribut ends the list at ordinal 41, giving 42 columns; a new column must
         * take ordinal 42 and be appended in the same spot in createTable, bindValues and both
         * readEntity methods.
         */
        public final static Property DescricaoSitTribut = new Property(41, String.class, "descricaoSitTribut", false, "descricaoSitTribut");
    }


    /**
     * This form passes only the configuration to the base class, which takes the table name and
     * column list from it.
     */
    public TributacaoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also hands the session to the base class, so the DAO is tied to the session that
     * built it.
     */
    public TributacaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix goes on both the CREATE TABLE and the CREATE INDEX statement, so a
        // second call with ifNotExists true does nothing, while with false either statement throws
        // an SQLException when its object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. codigoST is declared INTEGER PRIMARY
        // KEY, which makes it the SQLite rowid alias; inserting a row with a NULL key gets a new
        // rowid as its key.
        db.execSQL("CREATE TABLE " + constraint + "\"tabtributacao\" (" + //
                "\"codigoST\" INTEGER PRIMARY KEY ," + // 0: codigoST
                "\"IVA\" REAL," + // 1: IVA
                "\"aliqICMS1\" REAL," + // 2: aliqICMS1
                "\"aliqICMS2\" REAL," + // 3: aliqICMS2
                "\"perDescCusto\" REAL," + // 4: perDescCusto
                "\"pauta\" REAL," + // 5: pauta
                "\"sitTribut\" TEXT," + // 6: sitTribut
                "\"codICM\" REAL," + // 7: codICM
                "\"codICMTab\" REAL," + // 8: codICMTab
                "\"codFiscal\" INTEGER," + // 9: codFiscal
                "\"codFiscalInter\" INTEGER," + // 10: codFiscalInter
                "\"codICMPF\" REAL," + // 11: codICMPF
                "\"perDescICMIsencao\" REAL," + // 12: perDescICMIsencao
                "\"percBaseRedst\" REAL," + // 13: percBaseRedst
                "\"percBaseRedstFonte\" REAL," + // 14: percBaseRedstFonte
                "\"codiICMTabPF\" REAL," + // 15: codiICMTabPF
                "\"usaValorUltEntBaseST\" TEXT," + // 16: usaValorUltEntBaseST
                "\"usaValorUltEntBaseST2\" TEXT," + // 17: usaValorUltEntBaseST2
                "\"perAcrescimoPF\" REAL," + // 18: perAcrescimoPF
                "\"percDescPIS\" REAL," + // 19: percDescPIS
                "\"percDescCOFINS\" REAL," + // 20: percDescCOFINS
                "\"mostrarPVendaSemST\" TEXT," + // 21: mostrarPVendaSemST
                "\"perDescPISSuframa\" REAL," + // 22: perDescPISSuframa
                "\"perDescSuframa\" REAL," + // 23: perDescSuframa
                "\"utilizaPercBaseRedPF\" TEXT," + // 24: utilizaPercBaseRedPF
                "\"percBaseRedConsumidor\" REAL," + // 25: percBaseRedConsumidor
                "\"perBaseRednrpa\" REAL," + // 26: perBaseRednrpa
                "\"aliqICMS2Fonte\" REAL," + // 27: aliqICMS2Fonte
                "\"aliqICMS1Fonte\" REAL," + // 28: aliqICMS1Fonte
                "\"IVAFonte\" REAL," + // 29: IVAFonte
                "\"tipoCalculognre\" TEXT," + // 30: tipoCalculognre
                "\"perAcrescismoPF\" REAL," + // 31: perAcrescismoPF
                "\"percRedPVendaSimplesnac\" REAL," + // 32: percRedPVendaSimplesnac
                "\"aplicaAcrescPJIsenta\" TEXT," + // 33: aplicaAcrescPJIsenta
                "\"perDescRepasse\" REAL," + // 34: perDescRepasse
                "\"mostrarPVendaSemIPI\" TEXT," + // 35: mostrarPVendaSemIPI
                "\"percBaseRed\" REAL," + // 36: percBaseRed
                "\"obs\" TEXT," + // 37: obs
                "\"percBaseSTRJ\" REAL," + // 38: percBaseSTRJ
                "\"usaVLUltEntMedioBaseST\" TEXT," + // 39: usaVLUltEntMedioBaseST
                "\"agregarIPICalculoST\" TEXT," + // 40: agregarIPICalculoST
                "\"descricaoSitTribut\" TEXT);"); // 41: descricaoSitTribut
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabtributacao_codigoST ON tabtributacao" +
                " (\"codigoST\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no such table, execSQL throws an SQLException. SQLite drops the
        // table's indexes along with it, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabtributacao\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Tributacao entity) {
        // Parameters that are not bound are NULL in SQLite. Clearing first stops a value left over
        // from the previous entity bound to this reused statement from being written for a field
        // that is null now.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL; on insert SQLite then assigns a new rowid, which
        // updateKeyAfterInsert copies back into the entity.
        Long codigoST = entity.getCodigoST();
        if (codigoST != null) {
            // Statement parameters start at 1 while cursor columns start at 0, so the key, ordinal
            // 0, binds to index 1.
            stmt.bindLong(1, codigoST);
        }
 
        // Each block from here on follows the same rule: a null getter value is skipped and stays
        // NULL, and any other value is bound at its ordinal plus one.
        Double IVA = entity.getIVA();
        if (IVA != null) {
            stmt.bindDouble(2, IVA);
        }
 
        Double aliqICMS1 = entity.getAliqICMS1();
        if (aliqICMS1 != null) {
            stmt.bindDouble(3, aliqICMS1);
        }
 
        Double aliqICMS2 = entity.getAliqICMS2();
        if (aliqICMS2 != null) {
            stmt.bindDouble(4, aliqICMS2);
        }
 
        Double perDescCusto = entity.getPerDescCusto();
        if (perDescCusto != null) {
            stmt.bindDouble(5, perDescCusto);
        }
 
        Double pauta = entity.getPauta();
        if (pauta != null) {
            stmt.bindDouble(6, pauta);
        }
 
        // String fields use bindString; a null string is skipped instead, because bindString does
        // not accept null.
        String sitTribut = entity.getSitTribut();
        if (sitTribut != null) {
            stmt.bindString(7, sitTribut);
        }
 
        Double codICM = entity.getCodICM();
        if (codICM != null) {
            stmt.bindDouble(8, codICM);
        }
 
        Double codICMTab = entity.getCodICMTab();
        if (codICMTab != null) {
            stmt.bindDouble(9, codICMTab);
        }
 
        // codFiscal is Long, ordinal 9, so it goes to parameter 10 with bindLong.
        Long codFiscal = entity.getCodFiscal();
        if (codFiscal != null) {
            stmt.bindLong(10, codFiscal);
        }
 
        Long codFiscalInter = entity.getCodFiscalInter();
        if (codFiscalInter != null) {
            stmt.bindLong(11, codFiscalInter);
        }
 
        Double codICMPF = entity.getCodICMPF();
        if (codICMPF != null) {
            stmt.bindDouble(12, codICMPF);
        }
 
        Double perDescICMIsencao = entity.getPerDescICMIsencao();
        if (perDescICMIsencao != null) {
            stmt.bindDouble(13, perDescICMIsencao);
        }
 
        Double percBaseRedst = entity.getPercBaseRedst();
        if (percBaseRedst != null) {
            stmt.bindDouble(14, percBaseRedst);
        }
 
        Double percBaseRedstFonte = entity.getPercBaseRedstFonte();
        if (percBaseRedstFonte != null) {
            stmt.bindDouble(15, percBaseRedstFonte);
        }
 
        Double codiICMTabPF = entity.getCodiICMTabPF();
        if (codiICMTabPF != null) {
            stmt.bindDouble(16, codiICMTabPF);
        }
 
        String usaValorUltEntBaseST = entity.getUsaValorUltEntBaseST();
        if (usaValorUltEntBaseST != null) {
            stmt.bindString(17, usaValorUltEntBaseST);
        }
 
        String usaValorUltEntBaseST2 = entity.getUsaValorUltEntBaseST2();
        if (usaValorUltEntBaseST2 != null) {
            stmt.bindString(18, usaValorUltEntBaseST2);
        }
 
        Double perAcrescimoPF = entity.getPerAcrescimoPF();
        if (perAcrescimoPF != null) {
            stmt.bindDouble(19, perAcrescimoPF);
        }
 
        Double percDescPIS = entity.getPercDescPIS();
        if (percDescPIS != null) {
            stmt.bindDouble(20, percDescPIS);
        }
 
        Double percDescCOFINS = entity.getPercDescCOFINS();
        if (percDescCOFINS != null) {
            stmt.bindDouble(21, percDescCOFINS);
        }
 
        String mostrarPVendaSemST = entity.getMostrarPVendaSemST();
        if (mostrarPVendaSemST != null) {
            stmt.bindString(22, mostrarPVendaSemST);
        }
 
        Double perDescPISSuframa = entity.getPerDescPISSuframa();
        if (perDescPISSuframa != null) {
            stmt.bindDouble(23, perDescPISSuframa);
        }
 
        Double perDescSuframa = entity.getPerDescSuframa();
        if (perDescSuframa != null) {
            stmt.bindDouble(24, perDescSuframa);
        }
 
        String utilizaPercBaseRedPF = entity.getUtilizaPercBaseRedPF();
        if (utilizaPercBaseRedPF != null) {
            stmt.bindString(25, utilizaPercBaseRedPF);
        }
 
        Double percBaseRedConsumidor = entity.getPercBaseRedConsumidor();
        if (percBaseRedConsumidor != null) {
            stmt.bindDouble(26, percBaseRedConsumidor);
        }
 
        Double perBaseRednrpa = entity.getPerBaseRednrpa();
        if (perBaseRednrpa != null) {
            stmt.bindDouble(27, perBaseRednrpa);
        }
 
        Double aliqICMS2Fonte = entity.getAliqICMS2Fonte();
        if (aliqICMS2Fonte != null) {
            stmt.bindDouble(28, aliqICMS2Fonte);
        }
 
        Double aliqICMS1Fonte = entity.getAliqICMS1Fonte();
        if (aliqICMS1Fonte != null) {
            stmt.bindDouble(29, aliqICMS1Fonte);
        }
 
        Double IVAFonte = entity.getIVAFonte();
        if (IVAFonte != null) {
            stmt.bindDouble(30, IVAFonte);
        }
 
        String tipoCalculognre = entity.getTipoCalculognre();
        if (tipoCalculognre != null) {
            stmt.bindString(31, tipoCalculognre);
        }
 
        Double perAcrescismoPF = entity.getPerAcrescismoPF();
        if (perAcrescismoPF != null) {
            stmt.bindDouble(32, perAcrescismoPF);
        }
 
        Double percRedPVendaSimplesnac = entity.getPercRedPVendaSimplesnac();
        if (percRedPVendaSimplesnac != null) {
            stmt.bindDouble(33, percRedPVendaSimplesnac);
        }
 
        String aplicaAcrescPJIsenta = entity.getAplicaAcrescPJIsenta();
        if (aplicaAcrescPJIsenta != null) {
            stmt.bindString(34, aplicaAcrescPJIsenta);
        }
 
        Double perDescRepasse = entity.getPerDescRepasse();
        if (perDescRepasse != null) {
            stmt.bindDouble(35, perDescRepasse);
        }
 
        String mostrarPVendaSemIPI = entity.getMostrarPVendaSemIPI();
        if (mostrarPVendaSemIPI != null) {
            stmt.bindString(36, mostrarPVendaSemIPI);
        }
 
        Double percBaseRed = entity.getPercBaseRed();
        if (percBaseRed != null) {
            stmt.bindDouble(37, percBaseRed);
        }
 
        String obs = entity.getObs();
        if (obs != null) {
            stmt.bindString(38, obs);
        }
 
        Double percBaseSTRJ = entity.getPercBaseSTRJ();
        if (percBaseSTRJ != null) {
            stmt.bindDouble(39, percBaseSTRJ);
        }
 
        String usaVLUltEntMedioBaseST = entity.getUsaVLUltEntMedioBaseST();
        if (usaVLUltEntMedioBaseST != null) {
            stmt.bindString(40, usaVLUltEntMedioBaseST);
        }
 
        String agregarIPICalculoST = entity.getAgregarIPICalculoST();
        if (agregarIPICalculoST != null) {
            stmt.bindString(41, agregarIPICalculoST);
        }
 
        // The last field, ordinal 41, binds to index 42, which matches the 42 parameters of the
        // statement greenDAO builds from the column list.
        String descricaoSitTribut = entity.getDescricaoSitTribut();
        if (descricaoSitTribut != null) {
            stmt.bindString(42, descricaoSitTribut);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; the offset lets the base class read an entity whose
        // columns start partway through a wider row, such as in a join. A NULL key gives null and
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public Tributacao readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull first because Android's getLong and getDouble return
        // 0 for SQL NULL, which would make an empty field read back as 0. For example, a row whose
        // IVA is NULL yields an IVA of null, while a stored 0.0 yields 0.0. The argument order
        // must match the Tributacao constructor.
        Tributacao entity = new Tributacao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoST
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // IVA
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // aliqICMS1
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // aliqICMS2
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // perDescCusto
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // pauta
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sitTribut
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // codICM
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // codICMTab
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // codFiscal
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // codFiscalInter
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // codICMPF
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // perDescICMIsencao
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // percBaseRedst
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // percBaseRedstFonte
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // codiICMTabPF
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // usaValorUltEntBaseST
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // usaValorUltEntBaseST2
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // perAcrescimoPF
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // percDescPIS
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // percDescCOFINS
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mostrarPVendaSemST
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // perDescPISSuframa
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // perDescSuframa
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // utilizaPercBaseRedPF
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // percBaseRedConsumidor
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // perBaseRednrpa
            cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27), // aliqICMS2Fonte
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // aliqICMS1Fonte
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // IVAFonte
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tipoCalculognre
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // perAcrescismoPF
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // percRedPVendaSimplesnac
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // aplicaAcrescPJIsenta
            cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34), // perDescRepasse
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // mostrarPVendaSemIPI
            cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36), // percBaseRed
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // obs
            cursor.isNull(offset + 38) ? null : cursor.getDouble(offset + 38), // percBaseSTRJ
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // usaVLUltEntMedioBaseST
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // agregarIPICalculoST
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // descricaoSitTribut
        );
        // The new object is returned to the base class, which may also put it in its identity
        // scope under the key from readKey.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Tributacao entity, int offset) {
        // Unlike the other readEntity, this overwrites the fields of an existing instance, as when
        // the base class reloads an entity. Each setter is called even for NULL columns, so a
        // field cleared in the database becomes null in memory rather than keeping its old value.
        entity.setCodigoST(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIVA(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setAliqICMS1(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setAliqICMS2(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setPerDescCusto(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setPauta(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setSitTribut(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCodICM(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setCodICMTab(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setCodFiscal(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCodFiscalInter(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setCodICMPF(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setPerDescICMIsencao(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setPercBaseRedst(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setPercBaseRedstFonte(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setCodiICMTabPF(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setUsaValorUltEntBaseST(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUsaValorUltEntBaseST2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPerAcrescimoPF(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setPercDescPIS(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setPercDescCOFINS(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setMostrarPVendaSemST(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPerDescPISSuframa(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setPerDescSuframa(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setUtilizaPercBaseRedPF(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPercBaseRedConsumidor(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setPerBaseRednrpa(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setAliqICMS2Fonte(cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27));
        entity.setAliqICMS1Fonte(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setIVAFonte(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setTipoCalculognre(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPerAcrescismoPF(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setPercRedPVendaSimplesnac(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setAplicaAcrescPJIsenta(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPerDescRepasse(cursor.isNull(offset + 34) ? null : cursor.getDouble(offset + 34));
        entity.setMostrarPVendaSemIPI(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPercBaseRed(cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36));
        entity.setObs(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPercBaseSTRJ(cursor.isNull(offset + 38) ? null : cursor.getDouble(offset + 38));
        entity.setUsaVLUltEntMedioBaseST(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setAgregarIPICalculoST(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // Offsets 0 to 41 here must stay in step with the constructor call above and with the
        // Property ordinals.
        entity.setDescricaoSitTribut(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Tributacao entity, long rowId) {
        // Because codigoST is the rowid alias, the rowid returned by the insert is the key itself.
        // For example, inserting an entity with a null key that SQLite stores as rowid 15 sets
        // codigoST to 15, and 15 is returned to the base class.
        entity.setCodigoST(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Tributacao entity) {
        // A null entity yields a null key rather than a NullPointerException; an entity that has
        // never been inserted and has no codigoST also yields null.
        if(entity != null) {
            return entity.getCodigoST();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that Tributacao instances can be changed in place;
        // updateKeyAfterInsert and the three-argument readEntity both depend on this, since they
        // write into existing objects.
        return true;
    }
    
}
