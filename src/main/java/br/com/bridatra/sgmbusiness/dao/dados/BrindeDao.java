/*
 * Maps Brinde objects to and from the SQLite table tabbrinde through greenDAO's AbstractDao, which
 * calls the hooks defined here. The Properties ordinals fix one column order. createTable,
 * bindValues (bind index = ordinal + 1) and both readEntity methods (cursor column = offset +
 * ordinal) must all follow that order, so adding or moving a column means changing all four
 * together. The table has no primary key: the key type is Void and every key hook returns null, so
 * rows are told apart only by the UNIQUE codBrex column. Every column is nullable, and a null
 * field travels as SQL NULL in both directions.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Brinde;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabbrinde".
*/
public class BrindeDao extends AbstractDao<Brinde, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat the literal
     * instead of using this constant.
     */
    public static final String TABLENAME = "tabbrinde";

    /**
     * Properties of entity Brinde.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Every
         * flag here is false, matching the Void key type, and each ordinal must equal the column's
         * position in createTable.
         */
        public final static Property CodBrex = new Property(0, Long.class, "codBrex", false, "codBrex");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricao");
        public final static Property DtInicio = new Property(2, String.class, "dtInicio", false, "dtInicio");
        public final static Property DtFim = new Property(3, String.class, "dtFim", false, "dtFim");
        public final static Property DtCancel = new Property(4, String.class, "dtCancel", false, "dtCancel");
        public final static Property VendaFV = new Property(5, String.class, "vendaFV", false, "vendaFV");
        public final static Property UsaAS = new Property(6, String.class, "usaAS", false, "usaAS");
        public final static Property MovCCRCA = new Property(7, String.class, "movCCRCA", false, "movCCRCA");
        /**
         * Counts, percentages and numVerba are Double and stored as REAL. For example,
         * QtMaxBrindes has ordinal 8, so bindValues binds it at index 9 and readEntity reads it
         * from cursor column offset + 8.
         */
        public final static Property QtMaxBrindes = new Property(8, Double.class, "qtMaxBrindes", false, "qtMaxBrindes");
        public final static Property Acumulativa = new Property(9, String.class, "acumulativa", false, "acumulativa");
        public final static Property QtMaxBrindesCli = new Property(10, Double.class, "qtMaxBrindesCli", false, "qtMaxBrindesCli");
        public final static Property QtAcumuladaVenda = new Property(11, Double.class, "qtAcumuladaVenda", false, "qtAcumuladaVenda");
        public final static Property QtBrindesDisp = new Property(12, Double.class, "qtBrindesDisp", false, "qtBrindesDisp");
        public final static Property DesconsiderarImpostos = new Property(13, String.class, "desconsiderarImpostos", false, "desconsiderarImpostos");
        public final static Property Sistematica = new Property(14, String.class, "sistematica", false, "sistematica");
        public final static Property ApenasValidaTv5 = new Property(15, String.class, "apenasValidaTv5", false, "apenasValidaTv5");
        public final static Property TipoContaCorrente = new Property(16, String.class, "tipoContaCorrente", false, "tipoContaCorrente");
        public final static Property PercFornec = new Property(17, Double.class, "percFornec", false, "percFornec");
        public final static Property NumVerba = new Property(18, Double.class, "numVerba", false, "numVerba");
        public final static Property PercCustFornec = new Property(19, Double.class, "percCustFornec", false, "percCustFornec");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public BrindeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also passes the owning DaoSession to the base class.
     */
    public BrindeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing. With false,
        // the CREATE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because codBrex is INTEGER UNIQUE, a plain insert repeating a non-null codBrex fails
        // with a constraint error. SQLite still lets any number of rows hold NULL in that column.
        db.execSQL("CREATE TABLE " + constraint + "\"tabbrinde\" (" + //
                "\"codBrex\" INTEGER UNIQUE ," + // 0: codBrex
                "\"descricao\" TEXT," + // 1: descricao
                "\"dtInicio\" TEXT," + // 2: dtInicio
                "\"dtFim\" TEXT," + // 3: dtFim
                "\"dtCancel\" TEXT," + // 4: dtCancel
                "\"vendaFV\" TEXT," + // 5: vendaFV
                "\"usaAS\" TEXT," + // 6: usaAS
                "\"movCCRCA\" TEXT," + // 7: movCCRCA
                "\"qtMaxBrindes\" REAL," + // 8: qtMaxBrindes
                "\"acumulativa\" TEXT," + // 9: acumulativa
                "\"qtMaxBrindesCli\" REAL," + // 10: qtMaxBrindesCli
                "\"qtAcumuladaVenda\" REAL," + // 11: qtAcumuladaVenda
                "\"qtBrindesDisp\" REAL," + // 12: qtBrindesDisp
                "\"desconsiderarImpostos\" TEXT," + // 13: desconsiderarImpostos
                "\"sistematica\" TEXT," + // 14: sistematica
                "\"apenasValidaTv5\" TEXT," + // 15: apenasValidaTv5
                "\"tipoContaCorrente\" TEXT," + // 16: tipoContaCorrente
                "\"percFornec\" REAL," + // 17: percFornec
                "\"numVerba\" REAL," + // 18: numVerba
                "\"percCustFornec\" REAL);"); // 19: percCustFornec
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabbrinde\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Brinde entity) {
        // The statement object can be reused between entities. Without this clear, a field that is
        // null now would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Each field is bound only when it is non-null, and a skipped index stays NULL after the
        // clear above. SQLite bind indexes start at 1, so codBrex (ordinal 0) goes to index 1.
        Long codBrex = entity.getCodBrex();
        if (codBrex != null) {
            stmt.bindLong(1, codBrex);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        String dtInicio = entity.getDtInicio();
        if (dtInicio != null) {
            stmt.bindString(3, dtInicio);
        }
 
        String dtFim = entity.getDtFim();
        if (dtFim != null) {
            stmt.bindString(4, dtFim);
        }
 
        String dtCancel = entity.getDtCancel();
        if (dtCancel != null) {
            stmt.bindString(5, dtCancel);
        }
 
        String vendaFV = entity.getVendaFV();
        if (vendaFV != null) {
            stmt.bindString(6, vendaFV);
        }
 
        String usaAS = entity.getUsaAS();
        if (usaAS != null) {
            stmt.bindString(7, usaAS);
        }
 
        String movCCRCA = entity.getMovCCRCA();
        if (movCCRCA != null) {
            stmt.bindString(8, movCCRCA);
        }
 
        // Unboxing happens only after the null check, so a null Double never reaches bindDouble.
        Double qtMaxBrindes = entity.getQtMaxBrindes();
        if (qtMaxBrindes != null) {
            stmt.bindDouble(9, qtMaxBrindes);
        }
 
        String acumulativa = entity.getAcumulativa();
        if (acumulativa != null) {
            stmt.bindString(10, acumulativa);
        }
 
        Double qtMaxBrindesCli = entity.getQtMaxBrindesCli();
        if (qtMaxBrindesCli != null) {
            stmt.bindDouble(11, qtMaxBrindesCli);
        }
 
        Double qtAcumuladaVenda = entity.getQtAcumuladaVenda();
        if (qtAcumuladaVenda != null) {
            stmt.bindDouble(12, qtAcumuladaVenda);
        }
 
        Double qtBrindesDisp = entity.getQtBrindesDisp();
        if (qtBrindesDisp != null) {
            stmt.bindDouble(13, qtBrindesDisp);
        }
 
        String desconsiderarImpostos = entity.getDesconsiderarImpostos();
        if (desconsiderarImpostos != null) {
            stmt.bindString(14, desconsiderarImpostos);
        }
 
        String sistematica = entity.getSistematica();
        if (sistematica != null) {
            stmt.bindString(15, sistematica);
        }
 
        String apenasValidaTv5 = entity.getApenasValidaTv5();
        if (apenasValidaTv5 != null) {
            stmt.bindString(16, apenasValidaTv5);
        }
 
        String tipoContaCorrente = entity.getTipoContaCorrente();
        if (tipoContaCorrente != null) {
            stmt.bindString(17, tipoContaCorrente);
        }
 
        Double percFornec = entity.getPercFornec();
        if (percFornec != null) {
            stmt.bindDouble(18, percFornec);
        }
 
        Double numVerba = entity.getNumVerba();
        if (numVerba != null) {
            stmt.bindDouble(19, numVerba);
        }
 
        Double percCustFornec = entity.getPercCustFornec();
        if (percCustFornec != null) {
            // Index 20 is the last placeholder, matching the 20 columns created by createTable.
            stmt.bindDouble(20, percCustFornec);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, telling the base class that Brinde objects can be changed through their
        // setters, as the refreshing readEntity overload assumes.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Brinde readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor row, so the same code works
        // when they follow another table's columns. For example, with offset 0, descricao is
        // column 1; with offset 5, it is column 6. The isNull checks are needed because getLong
        // and getDouble do not return null for a NULL column.
        Brinde entity = new Brinde( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codBrex
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dtInicio
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dtFim
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dtCancel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vendaFV
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // usaAS
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // movCCRCA
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // qtMaxBrindes
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // acumulativa
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // qtMaxBrindesCli
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // qtAcumuladaVenda
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // qtBrindesDisp
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // desconsiderarImpostos
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sistematica
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // apenasValidaTv5
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tipoContaCorrente
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // percFornec
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // numVerba
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19) // percCustFornec
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Brinde entity, int offset) {
        // Refreshes an existing object in place instead of creating one. Every setter is called,
        // so a NULL column overwrites the old field value with null.
        entity.setCodBrex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDtInicio(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDtFim(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDtCancel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVendaFV(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUsaAS(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMovCCRCA(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQtMaxBrindes(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setAcumulativa(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setQtMaxBrindesCli(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setQtAcumuladaVenda(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setQtBrindesDisp(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setDesconsiderarImpostos(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSistematica(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setApenasValidaTv5(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTipoContaCorrente(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPercFornec(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setNumVerba(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setPercCustFornec(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Brinde entity, long rowId) {
        // The SQLite rowId of the new row is discarded, because Brinde has no key field to receive
        // it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Brinde entity) {
      // Returning null means the base class gets no key from a Brinde to locate its row.
      return null;
    }

}
