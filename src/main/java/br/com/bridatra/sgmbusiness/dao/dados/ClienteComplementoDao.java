/*
 * Maps ClienteComplemento objects, a client code with credit amounts and a due date, to a SQLite
 * table keyed by the numeric client code, through greenDAO's AbstractDao. The key column is
 * declared INTEGER PRIMARY KEY, so SQLite treats it as the row id. An entity inserted without a
 * code gets one from the database, and updateKeyAfterInsert copies it back into the entity. The
 * Properties ordinals, the bindValues indexes and the readEntity offsets share one column order
 * taken from createTable.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClienteComplemento;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabclientecomplemento".
*/
public class ClienteComplementoDao extends AbstractDao<ClienteComplemento, Long> {

    public static final String TABLENAME = "tabclientecomplemento";

    /**
     * Properties of entity ClienteComplemento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. The four Double amounts and the date string follow at
         * ordinals 1 to 5.
         */
        public final static Property CodigoCliente = new Property(0, Long.class, "codigoCliente", true, "codigoCliente");
        public final static Property LimiteCreditoCliente = new Property(1, Double.class, "limiteCreditoCliente", false, "limiteCreditoCliente");
        public final static Property SaldoLimiteCliente = new Property(2, Double.class, "saldoLimiteCliente", false, "saldoLimiteCliente");
        public final static Property DataVencimentoLimiteCliente = new Property(3, String.class, "dataVencimentoLimiteCliente", false, "dataVencimentoLimiteCliente");
        public final static Property CreditoPendenteCliente = new Property(4, Double.class, "creditoPendenteCliente", false, "creditoPendenteCliente");
        public final static Property DebitoCliente = new Property(5, Double.class, "debitoCliente", false, "debitoCliente");
    };


    public ClienteComplementoDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteComplementoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // This key column is not declared NOT NULL. As INTEGER PRIMARY KEY it aliases the rowid,
        // and a NULL inserted there is replaced by a new integer rather than rejected.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabclientecomplemento\" (" +
                "\"codigoCliente\" INTEGER PRIMARY KEY ," + // 0: codigoCliente
                "\"limiteCreditoCliente\" REAL," + // 1: limiteCreditoCliente
                "\"saldoLimiteCliente\" REAL," + // 2: saldoLimiteCliente
                "\"dataVencimentoLimiteCliente\" TEXT," + // 3: dataVencimentoLimiteCliente
                "\"creditoPendenteCliente\" REAL," + // 4: creditoPendenteCliente
                "\"debitoCliente\" REAL);"); // 5: debitoCliente
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabclientecomplemento_codigoCliente ON tabclientecomplemento" +
                " (\"codigoCliente\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // In SQLite, dropping the table also removes the codigoCliente index created with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclientecomplemento\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClienteComplemento entity) {
        // Clearing first means that every null field below becomes NULL, not a value bound for the
        // previous entity.
        stmt.clearBindings();
 
        Long codigoCliente = entity.getCodigoCliente();
        // Example: if codigoCliente is null, parameter 1 stays NULL and SQLite assigns a new
        // rowid, usually the highest existing key plus one, such as 8 after 7. A given value such
        // as 1203 is stored as is and must not already exist.
        if (codigoCliente != null) {
            stmt.bindLong(1, codigoCliente);
        }
 
        Double limiteCreditoCliente = entity.getLimiteCreditoCliente();
        if (limiteCreditoCliente != null) {
            // The amounts are bound as REAL. A null Double is left NULL rather than stored as 0.
            stmt.bindDouble(2, limiteCreditoCliente);
        }
 
        Double saldoLimiteCliente = entity.getSaldoLimiteCliente();
        if (saldoLimiteCliente != null) {
            stmt.bindDouble(3, saldoLimiteCliente);
        }
 
        String dataVencimentoLimiteCliente = entity.getDataVencimentoLimiteCliente();
        if (dataVencimentoLimiteCliente != null) {
            // The due date is stored as plain TEXT; no format is checked here.
            stmt.bindString(4, dataVencimentoLimiteCliente);
        }
 
        Double creditoPendenteCliente = entity.getCreditoPendenteCliente();
        if (creditoPendenteCliente != null) {
            stmt.bindDouble(5, creditoPendenteCliente);
        }
 
        Double debitoCliente = entity.getDebitoCliente();
        if (debitoCliente != null) {
            stmt.bindDouble(6, debitoCliente);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the rowid-aliased key as a long, or null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClienteComplemento readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL amounts and dates become Java
        // nulls in the constructor.
        ClienteComplemento entity = new ClienteComplemento(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoCliente
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // limiteCreditoCliente
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // saldoLimiteCliente
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dataVencimentoLimiteCliente
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // creditoPendenteCliente
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // debitoCliente
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteComplemento entity, int offset) {
        // Overwrites all six fields, including the key, so a reused entity carries nothing from
        // its previous row.
        entity.setCodigoCliente(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLimiteCreditoCliente(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setSaldoLimiteCliente(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setDataVencimentoLimiteCliente(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreditoPendenteCliente(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setDebitoCliente(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ClienteComplemento entity, long rowId) {
        // Stores the insert rowId in the entity. After an insert with a null code, the entity
        // holds the number SQLite chose (for example 8), so later updates and deletes can find its
        // row. For an entity that already had a code, rowId equals that code.
        entity.setCodigoCliente(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ClienteComplemento entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCodigoCliente();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update these rows in place, matched by codigoCliente.
        return true;
    }
    
}
