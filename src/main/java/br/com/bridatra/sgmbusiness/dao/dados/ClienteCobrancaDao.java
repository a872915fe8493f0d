/*
 * Maps ClienteCobranca rows, each pairing a numeric client code with a text charge code, to a
 * keyless SQLite table through greenDAO's AbstractDao. The table has no primary key; a UNIQUE
 * constraint on the pair allows each combination only once. The DAO uses Void as its key type, so
 * every key method returns null. Data moves only by column position: bindValues writes the two
 * fields and the readEntity methods read them back.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClienteCobranca;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabclientecobranca".
*/
public class ClienteCobrancaDao extends AbstractDao<ClienteCobranca, Void> {

    public static final String TABLENAME = "tabclientecobranca";

    /**
     * Properties of entity ClienteCobranca.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Long field is stored as INTEGER. Ordinals 0 and 1 set bind indexes 1 and 2 and
         * cursor offsets 0 and 1.
         */
        public final static Property CodigoCliente = new Property(0, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoCobranca = new Property(1, String.class, "codigoCobranca", false, "codigoCobranca");
    };


    public ClienteCobrancaDao(DaoConfig config) {
        super(config);
    }
    
    public ClienteCobrancaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabclientecobranca\" (" +
                "\"codigoCliente\" INTEGER," + // 0: codigoCliente
                "\"codigoCobranca\" TEXT, UNIQUE (\"codigoCliente\", \"codigoCobranca\"));"); // 1: codigoCobranca
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclientecobranca\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ClienteCobranca entity) {
        // Clearing first means that a null field below is stored as NULL, not as the value left
        // from the previous entity.
        stmt.clearBindings();
 
        Long codigoCliente = entity.getCodigoCliente();
        // Example: codigoCliente 15 is bound as a long at index 1. A null leaves the column NULL,
        // and SQLite lets such rows repeat under UNIQUE because NULLs compare as distinct.
        if (codigoCliente != null) {
            stmt.bindLong(1, codigoCliente);
        }
 
        String codigoCobranca = entity.getCodigoCobranca();
        if (codigoCobranca != null) {
            stmt.bindString(2, codigoCobranca);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read and rows cannot be found by key.
        return null;    
    }

    /** @inheritdoc */
    @Override
    public ClienteCobranca readEntity(Cursor cursor, int offset) {
        // getLong is called only for a non-null column. A NULL client code therefore stays a Java
        // null instead of depending on what getLong returns for NULL.
        ClienteCobranca entity = new ClienteCobranca(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoCliente
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // codigoCobranca
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClienteCobranca entity, int offset) {
        entity.setCodigoCliente(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoCobranca(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ClienteCobranca entity, long rowId) {
        // The SQLite rowId of the insert is dropped, so the entity remains without a key.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ClienteCobranca entity) {
        // With a null key, rows are reached only through queries on the Properties columns.
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
