/*
 * Stores BrindeCliente rows in tabbrindecliente, three nullable INTEGER columns, through
 * greenDAO's AbstractDao with key type Void. No column is a primary key, so readKey, getKey and
 * updateKeyAfterInsert all return null, and a row is told apart from others only by the UNIQUE
 * pair of codBrex and codCli in the DDL. bindValues writes the three fields to parameters 1 to 3,
 * and the readEntity methods read them back from a cursor at an offset, in the order of the
 * Property ordinals.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.BrindeCliente;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

public class BrindeClienteDao extends AbstractDao<BrindeCliente, Void> {

    public static final String TABLENAME = "tabbrindecliente";

    /**
     * Properties of entity BrindeCliente.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag means no property here is a key; codBrex and codCli together form the
         * unique pair.
         */
        public final static Property CodBrex = new Property(0, Long.class, "codBrex", false, "codBrex");
        public final static Property CodCli = new Property(1, Long.class, "codCli", false, "codCli");
        /**
         * Not part of the unique pair, so a given codBrex and codCli combination can hold only one
         * qtBrinde value.
         */
        public final static Property QtBrinde = new Property(2, Long.class, "qtBrinde", false, "qtBrinde");
    }


    public BrindeClienteDao(DaoConfig config) {
        super(config);
    }

    public BrindeClienteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SQLite treats NULLs as distinct under UNIQUE, so rows whose codBrex or codCli is null
        // are never rejected as duplicates of each other.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabbrindecliente\" (" +
                "\"codBrex\" INTEGER," + // 0: codBrex
                "\"codCli\" INTEGER," + // 1: codCli
                "\"qtBrinde\" INTEGER, UNIQUE (\"codBrex\", \"codCli\"));"); // 2: qtBrinde
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabbrindecliente\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override    
    protected void bindValues(SQLiteStatement stmt, BrindeCliente entity) {
        // The statement is reused, so clearing makes each null field below bind SQL NULL instead
        // of a value left from the previous entity.
        stmt.clearBindings();
 
        Long codBrex = entity.getCodBrex();
        if (codBrex != null) {
            stmt.bindLong(1, codBrex);
        }
 
        Long codCli = entity.getCodCli();
        if (codCli != null) {
            stmt.bindLong(2, codCli);
        }
 
        Long qtBrinde = entity.getQtBrinde();
        if (qtBrinde != null) {
            stmt.bindLong(3, qtBrinde);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor and null is returned for every
        // row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BrindeCliente readEntity(Cursor cursor, int offset) {
        // The offset shifts all three reads: with offset 2, codBrex comes from column 2, codCli
        // from 3 and qtBrinde from 4. The isNull checks keep SQL NULL as a null Long.
        BrindeCliente entity = new BrindeCliente(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codBrex
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codCli
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // qtBrinde
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrindeCliente entity, int offset) {
        // Overwrites the given entity's fields in place; a NULL column sets the field to null
        // rather than leaving it as it was.
        entity.setCodBrex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodCli(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQtBrinde(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(BrindeCliente entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BrindeCliente entity) {
        // Returns null even for a non-null entity, since the entity carries no key value.
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
