/*
 * Maps UsuarioUnidade objects, which link a user id to a unit code, to rows of tabusuariounidade
 * through greenDAO's AbstractDao. createTable builds the table plus one index per column,
 * bindValues copies an entity into a prepared statement, and the readEntity methods build or
 * refill an entity from a cursor. All of them use the column order idUsuarioUnidade, idUsuario,
 * codigoUnidade, which the Properties ordinals also follow. The key is idUsuarioUnidade:
 * updateKeyAfterInsert stores the row id SQLite assigns, and getKey reads it back.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.UsuarioUnidade;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabusuariounidade".
*/
public class UsuarioUnidadeDao extends AbstractDao<UsuarioUnidade, Long> {

    public static final String TABLENAME = "tabusuariounidade";

    /**
     * Properties of entity UsuarioUnidade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property IdUsuarioUnidade = new Property(0, Long.class, "idUsuarioUnidade", true, "idUsuarioUnidade");
        public final static Property IdUsuario = new Property(1, Long.class, "idUsuario", false, "idUsuario");
        /**
         * codigoUnidade is a String, so it is bound with bindString and read with getString,
         * unlike the two Long columns.
         */
        public final static Property CodigoUnidade = new Property(2, String.class, "codigoUnidade", false, "codigoUnidade");
    }


    public UsuarioUnidadeDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioUnidadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, and rerunning createTable fails on the
        // existing table or index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes idUsuarioUnidade the row id alias, so leaving it null on
        // insert lets SQLite pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"tabusuariounidade\" (" +
                "\"idUsuarioUnidade\" INTEGER PRIMARY KEY ," + // 0: idUsuarioUnidade
                "\"idUsuario\" INTEGER," + // 1: idUsuario
                "\"codigoUnidade\" TEXT);"); // 2: codigoUnidade
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabusuariounidade_idUsuarioUnidade ON tabusuariounidade" +
                " (\"idUsuarioUnidade\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabusuariounidade_idUsuario ON tabusuariounidade" +
                " (\"idUsuario\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabusuariounidade_codigoUnidade ON tabusuariounidade" +
                " (\"codigoUnidade\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabusuariounidade\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UsuarioUnidade entity) {
        // Clears the statement, which may be reused, so any null field below stays unbound and is
        // written as NULL.
        stmt.clearBindings();
 
        Long idUsuarioUnidade = entity.getIdUsuarioUnidade();
        if (idUsuarioUnidade != null) {
            stmt.bindLong(1, idUsuarioUnidade);
        }
 
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(3, codigoUnidade);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of the slice at offset; a NULL gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UsuarioUnidade readEntity(Cursor cursor, int offset) {
        UsuarioUnidade entity = new UsuarioUnidade(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idUsuarioUnidade
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // codigoUnidade
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsuarioUnidade entity, int offset) {
        // Overwrites every field of the given instance, including fields that come back NULL.
        entity.setIdUsuarioUnidade(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigoUnidade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UsuarioUnidade entity, long rowId) {
        // Example: rowId 7 from an insert becomes idUsuarioUnidade 7, and the same value is
        // returned as the key.
        entity.setIdUsuarioUnidade(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UsuarioUnidade entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getIdUsuarioUnidade();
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
