/*
 * Maps UsuarioModulo objects to rows of the SQLite table tabusuariomodulo through greenDAO's
 * AbstractDao, using three nullable Long columns keyed by idUsuarioModulo. createTable and
 * dropTable manage the schema, bindValues writes an entity into a prepared statement, and the two
 * readEntity methods build or refill an entity from a cursor. All of them rely on one column
 * order, idUsuarioModulo, idUsuario, idModuloVinculo, which the Properties ordinals also follow.
 * After an insert, updateKeyAfterInsert copies the row id SQLite assigned into the entity, and
 * getKey later reads it back.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.UsuarioModulo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabusuariomodulo".
*/
public class UsuarioModuloDao extends AbstractDao<UsuarioModulo, Long> {

    public static final String TABLENAME = "tabusuariomodulo";

    /**
     * Properties of entity UsuarioModulo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and each ordinal matches the cursor offset used
         * for that column in readKey and readEntity.
         */
        public final static Property IdUsuarioModulo = new Property(0, Long.class, "idUsuarioModulo", true, "idUsuarioModulo");
        public final static Property IdUsuario = new Property(1, Long.class, "idUsuario", false, "idUsuario");
        public final static Property IdModuloVinculo = new Property(2, Long.class, "idModuloVinculo", false, "idModuloVinculo");
    }


    public UsuarioModuloDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioModuloDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty, so CREATE fails if the table or any index
        // already exists; every index statement below reuses the same prefix.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring idUsuarioModulo as INTEGER PRIMARY KEY makes it SQLite's row id alias, so an
        // insert that leaves it NULL gets a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"tabusuariomodulo\" (" +
                "\"idUsuarioModulo\" INTEGER PRIMARY KEY ," + // 0: idUsuarioModulo
                "\"idUsuario\" INTEGER," + // 1: idUsuario
                "\"idModuloVinculo\" INTEGER);"); // 2: idModuloVinculo
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabusuariomodulo_idUsuarioModulo ON tabusuariomodulo" +
                " (\"idUsuarioModulo\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabusuariomodulo_idUsuario ON tabusuariomodulo" +
                " (\"idUsuario\");");
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabusuariomodulo_idModuloVinculo ON tabusuariomodulo" +
                " (\"idModuloVinculo\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabusuariomodulo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UsuarioModulo entity) {
        // Clearing first matters because the statement may be reused: a field that is null now
        // stays unbound and is written as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long idUsuarioModulo = entity.getIdUsuarioModulo();
        if (idUsuarioModulo != null) {
            stmt.bindLong(1, idUsuarioModulo);
        }
 
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(2, idUsuario);
        }
 
        Long idModuloVinculo = entity.getIdModuloVinculo();
        if (idModuloVinculo != null) {
            stmt.bindLong(3, idModuloVinculo);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset; a NULL there yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UsuarioModulo readEntity(Cursor cursor, int offset) {
        UsuarioModulo entity = new UsuarioModulo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idUsuarioModulo
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idUsuario
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // idModuloVinculo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsuarioModulo entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor-based
        // readEntity above.
        entity.setIdUsuarioModulo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdUsuario(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdModuloVinculo(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UsuarioModulo entity, long rowId) {
        // Example: inserting an entity whose id was null and getting rowId 42 sets idUsuarioModulo
        // to 42, so a following getKey returns 42.
        entity.setIdUsuarioModulo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UsuarioModulo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getIdUsuarioModulo();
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
