/*
 * Maps LicencaCliente objects, each holding one licenca string, to the single-column SQLite table
 * tablicenca through greenDAO. That column is the whole row and also the primary key, so readKey,
 * getKey and updateKeyAfterInsert all return the licenca value, and storing the same licenca twice
 * conflicts on the key.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.LicencaCliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tablicenca".
*/
public class LicencaClienteDao extends AbstractDao<LicencaCliente, String> {

    public static final String TABLENAME = "tablicenca";

    /**
     * Properties of entity LicencaCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and flagged as primary key; field and column are both named licenca.
         */
        public final static Property Licenca = new Property(0, String.class, "licenca", true, "licenca");
    }

    public LicencaClienteDao(DaoConfig config) {
        super(config);
    }
    
    public LicencaClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL: an entity with a null licenca cannot be inserted, because
        // bindValues then leaves parameter 1 as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tablicenca\" (" + //
                "\"licenca\" TEXT PRIMARY KEY NOT NULL );"); // 0: licenca
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tablicenca\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, LicencaCliente entity) {
        // Bindings are cleared so that a null licenca is not sent with the value bound for a
        // previous entity on a reused statement.
        stmt.clearBindings();
 
        String licenca = entity.getLicenca();
        if (licenca != null) {
            stmt.bindString(1, licenca);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is the entity's only column, read at offset itself; a NULL there yields a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LicencaCliente readEntity(Cursor cursor, int offset) {
        LicencaCliente entity = new LicencaCliente( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // licenca
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LicencaCliente entity, int offset) {
        entity.setLicenca(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(LicencaCliente entity, long rowId) {
        // The key is the licenca text rather than the SQLite rowid, so rowId is ignored.
        return entity.getLicenca();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(LicencaCliente entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getLicenca();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
