/*
 * Maps Roteiro entities to tabroteiro, keyed by the text code held in the codigoRoteiro column.
 * The key comes from the entity itself rather than from SQLite. updateKeyAfterInsert therefore
 * ignores the SQLite row id, and getKey just returns the code.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Roteiro;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabroteiro".
*/
public class RoteiroDao extends AbstractDao<Roteiro, String> {

    public static final String TABLENAME = "tabroteiro";

    /**
     * Properties of entity Roteiro.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * The Java property name and the column name differ (codigo versus codigoRoteiro), so SQL
         * built by hand must use the column name, which this Property carries.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoRoteiro");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoRoteiro");
    };


    public RoteiroDao(DaoConfig config) {
        super(config);
    }
    
    public RoteiroDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // codigoRoteiro is declared NOT NULL, so an entity whose codigo is null cannot be
        // inserted: bindValues leaves that parameter unbound and SQLite rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"tabroteiro\" (" + //
                "\"codigoRoteiro\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoRoteiro\" TEXT);"); // 1: descricao
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabroteiro_codigoRoteiro ON tabroteiro" +
                " (\"codigoRoteiro\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabroteiro\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Roteiro entity) {
        // Clearing first keeps the previous entity's values on this reused statement out of fields
        // that are null now.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the code from the first entity column, offset+0, as the key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Roteiro readEntity(Cursor cursor, int offset) {
        // Column offset+0 is the code and offset+1 the description, the same order as the
        // Properties ordinals and bind indexes 1 and 2.
        Roteiro entity = new Roteiro( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // descricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Roteiro entity, int offset) {
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Roteiro entity, long rowId) {
        // The key is the code already set on the entity, so the rowId SQLite assigned is not
        // needed.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Roteiro entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getCodigo();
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
