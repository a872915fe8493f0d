/*
 * Maps UsuarioRCA objects, a user id plus a representative code and name, to rows of tabusuariorca
 * through greenDAO's AbstractDao. The entity has no key: the key type is Void, and readKey, getKey
 * and updateKeyAfterInsert all return null. In place of a primary key, the table relies on a
 * UNIQUE pair of idUsuario and codigoRepresentante. bindValues and both readEntity methods use the
 * same column order as the Properties ordinals.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.UsuarioRCA;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabusuariorca".
*/
public class UsuarioRCADao extends AbstractDao<UsuarioRCA, Void> {

    public static final String TABLENAME = "tabusuariorca";

    /**
     * Properties of entity UsuarioRCA.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property carries the primary-key flag, which matches the table definition below.
         */
        public final static Property IdUsuario = new Property(0, Long.class, "idUsuario", false, "idUsuario");
        public final static Property CodigoRepresentante = new Property(1, String.class, "codigoRepresentante", false, "codigoRepresentante");
        public final static Property NomeRepresentante = new Property(2, String.class, "nomeRepresentante", false, "nomeRepresentante");
    }


    public UsuarioRCADao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioRCADao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is used only for CREATE TABLE, because this table has no explicit indexes;
        // SQLite builds its own index for the UNIQUE constraint.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabusuariorca\" (" +
                "\"idUsuario\" INTEGER," + // 0: idUsuario
                "\"codigoRepresentante\" TEXT," + // 1: codigoRepresentante
                "\"nomeRepresentante\" TEXT, UNIQUE (\"idUsuario\", \"codigoRepresentante\"));"); // 2: nomeRepresentante
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabusuariorca\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UsuarioRCA entity) {
        // Clearing first keeps a null field from inheriting whatever was bound for the previous
        // entity on this statement.
        stmt.clearBindings();
 
        // A null idUsuario or codigoRepresentante is stored as NULL, and SQLite treats NULLs as
        // distinct under UNIQUE, so such rows are never rejected as duplicates.
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(1, idUsuario);
        }
 
        String codigoRepresentante = entity.getCodigoRepresentante();
        if (codigoRepresentante != null) {
            stmt.bindString(2, codigoRepresentante);
        }
 
        String nomeRepresentante = entity.getNomeRepresentante();
        if (nomeRepresentante != null) {
            stmt.bindString(3, nomeRepresentante);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the offset is ignored.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UsuarioRCA readEntity(Cursor cursor, int offset) {
        UsuarioRCA entity = new UsuarioRCA(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idUsuario
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRepresentante
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // nomeRepresentante
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsuarioRCA entity, int offset) {
        entity.setIdUsuario(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoRepresentante(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNomeRepresentante(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(UsuarioRCA entity, long rowId) {
        // The SQLite row id of the inserted row is discarded, since the entity has no field to
        // hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UsuarioRCA entity) {
        // Always null, even for a saved entity, so nothing in the entity identifies its row by
        // key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
