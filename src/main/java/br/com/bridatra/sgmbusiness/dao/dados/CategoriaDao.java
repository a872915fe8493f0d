/*
 * Maps Categoria objects to rows of a keyless SQLite table through greenDAO's AbstractDao, using
 * Void as the key type. Rows are told apart only by the UNIQUE pair of category and section codes.
 * The key methods therefore return null, and entities are written and read purely by column
 * position. Two of the three properties map to column names that differ from their field names,
 * and queries built from Properties use the column names.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Categoria;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabcategoria".
*/
public class CategoriaDao extends AbstractDao<Categoria, Void> {

    public static final String TABLENAME = "tabcategoria";

    /**
     * Properties of entity Categoria.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Field codigo is stored in column codigoCategoria and descricao in descricaoCategoria.
         * Raw SQL must use the column name, which is the last argument of each Property.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigoCategoria");
        public final static Property CodigoSecao = new Property(1, String.class, "codigoSecao", false, "codigoSecao");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "descricaoCategoria");
    };


    public CategoriaDao(DaoConfig config) {
        super(config);
    }
    
    public CategoriaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabcategoria\" (" +
                "\"codigoCategoria\" TEXT," + // 0: codigo
                "\"codigoSecao\" TEXT," + // 1: codigoSecao
                "\"descricaoCategoria\" TEXT, UNIQUE (\"codigoCategoria\", \"codigoSecao\"));"); // 2: descricao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcategoria\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Categoria entity) {
        // Clearing first means that a null field below ends up NULL in the row, not the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String codigoSecao = entity.getCodigoSecao();
        // A null section code leaves column 2 NULL. SQLite treats NULLs as distinct under UNIQUE,
        // so two rows with the same category code and a NULL section do not conflict.
        if (codigoSecao != null) {
            stmt.bindString(2, codigoSecao);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no primary key column, so there is no key to read, and rows cannot be looked up
        // or cached by key.
        return null;    
    }

    /** @inheritdoc */
    @Override
    public Categoria readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 2 follow codigo, codigoSecao and descricao, the same order as the
        // Properties ordinals and the bind indexes.
        Categoria entity = new Categoria(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoSecao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // descricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Categoria entity, int offset) {
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoSecao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Categoria entity, long rowId) {
        // The SQLite rowId of the insert is not kept, so the entity still has no key afterwards.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Categoria entity) {
        // Because every key is null, key-based operations have nothing to match on. Rows are
        // reached through queries on the Properties columns instead.
        return null;
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
