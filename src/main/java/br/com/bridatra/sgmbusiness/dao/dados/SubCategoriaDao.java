/*
 * Maps SubCategoria objects to rows of tabsubcategoria for greenDAO's AbstractDao. createTable and
 * dropTable handle the schema; bindValues writes the three fields into a statement in column
 * order, and the readEntity methods read them back in that same order. There is no single-value
 * key, so the key methods return null, and rows are kept distinct by the pair of subcategory and
 * category codes.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.SubCategoria;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabsubcategoria".
*/
public class SubCategoriaDao extends AbstractDao<SubCategoria, Void> {

    public static final String TABLENAME = "tabsubcategoria";

    /**
     * Properties of entity SubCategoria.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Here the field names differ from the columns: field codigo is stored in column
         * codigoSubCategoria, and field descricao in descricaoSubCategoria. QueryBuilder
         * conditions built from these Properties use the column names.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigoSubCategoria");
        public final static Property CodigoCategoria = new Property(1, String.class, "codigoCategoria", false, "codigoCategoria");
        public final static Property Descricao = new Property(2, String.class, "descricao", false, "descricaoSubCategoria");
    };


    public SubCategoriaDao(DaoConfig config) {
        super(config);
    }
    
    public SubCategoriaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Because the pair is what must be unique, one subcategory code may appear under several
        // categories. SQLite treats NULLs as distinct here, so rows with a null code never
        // collide.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabsubcategoria\" (" + //
                "\"codigoSubCategoria\" TEXT," + // 0: codigo
                "\"codigoCategoria\" TEXT," + // 1: codigoCategoria
                "\"descricaoSubCategoria\" TEXT, UNIQUE (\"codigoSubCategoria\", \"codigoCategoria\"));"); // 2: descricao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabsubcategoria\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SubCategoria entity) {
        // Cleared first because a null field is not bound, and that parameter must then be NULL
        // rather than the value bound for the previous entity.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            // Bind positions run one above the Property ordinals, so codigo (ordinal 0) goes to
            // parameter 1.
            stmt.bindString(1, codigo);
        }
 
        String codigoCategoria = entity.getCodigoCategoria();
        if (codigoCategoria != null) {
            stmt.bindString(2, codigoCategoria);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(3, descricao);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The Void key type leaves no key column to read, so the result is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SubCategoria readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset+1 and offset+2. With offset 4, from a query that puts
        // four other columns first, codigoCategoria is read from column 5.
        SubCategoria entity = new SubCategoria( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoCategoria
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // descricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SubCategoria entity, int offset) {
        // Applies the same mapping as the constructor above to an existing instance.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoCategoria(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(SubCategoria entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SubCategoria entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
