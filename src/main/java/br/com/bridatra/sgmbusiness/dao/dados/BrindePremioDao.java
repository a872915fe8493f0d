/*
 * Maps BrindePremio objects to the SQLite table tabbrindepremio through greenDAO's AbstractDao.
 * The four columns follow the order set by the Properties ordinals, and createTable, bindValues
 * (bind index = ordinal + 1) and both readEntity methods (cursor column = offset + ordinal) all
 * share that order. There is no primary key: the key type is Void and the key hooks return null,
 * so a row is identified only by the composite UNIQUE on codBrex, codProd and grupoRegra.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.BrindePremio;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabbrindepremio".
*/
public class BrindePremioDao extends AbstractDao<BrindePremio, Void> {

    /**
     * Must match the quoted table name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "tabbrindepremio";

    /**
     * Properties of entity BrindePremio.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key flag is false for all four properties, matching the Void key type.
         */
        public final static Property CodBrex = new Property(0, Long.class, "codBrex", false, "codBrex");
        public final static Property CodProd = new Property(1, Long.class, "codProd", false, "codProd");
        public final static Property Qt = new Property(2, Double.class, "qt", false, "qt");
        public final static Property GrupoRegra = new Property(3, Long.class, "grupoRegra", false, "grupoRegra");
    }


    public BrindePremioDao(DaoConfig config) {
        super(config);
    }
    
    public BrindePremioDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SQLite treats NULLs as distinct from each other, so rows with a null codBrex, codProd or
        // grupoRegra never clash under the UNIQUE clause below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabbrindepremio\" (" + //
                "\"codBrex\" INTEGER," + // 0: codBrex
                "\"codProd\" INTEGER," + // 1: codProd
                "\"qt\" REAL," + // 2: qt
                "\"grupoRegra\" INTEGER, UNIQUE (\"codBrex\", \"codProd\", \"grupoRegra\"));"); // 3: grupoRegra
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabbrindepremio\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BrindePremio entity) {
        // Clears the earlier entity's bindings so a null field here is written as NULL rather than
        // the reused value.
        stmt.clearBindings();
 
        Long codBrex = entity.getCodBrex();
        if (codBrex != null) {
            stmt.bindLong(1, codBrex);
        }
 
        Long codProd = entity.getCodProd();
        if (codProd != null) {
            stmt.bindLong(2, codProd);
        }
 
        // qt has ordinal 2, so it binds at index 3. When it is null, the index stays NULL.
        Double qt = entity.getQt();
        if (qt != null) {
            stmt.bindDouble(3, qt);
        }
 
        Long grupoRegra = entity.getGrupoRegra();
        if (grupoRegra != null) {
            stmt.bindLong(4, grupoRegra);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, which the refreshing readEntity overload relies on, since it writes
        // through setters.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BrindePremio readEntity(Cursor cursor, int offset) {
        // The isNull checks map NULL columns to null, because getLong and getDouble would not
        // return null. Columns are read from offset to offset + 3.
        BrindePremio entity = new BrindePremio( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codBrex
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codProd
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // qt
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // grupoRegra
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrindePremio entity, int offset) {
        // Every setter is called, so NULL columns overwrite the existing values with null.
        entity.setCodBrex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodProd(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQt(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setGrupoRegra(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(BrindePremio entity, long rowId) {
        // The inserted rowId is dropped, since there is no key field to store it in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BrindePremio entity) {
      // There is no key to give the base class for locating a row.
      return null;
    }

}
