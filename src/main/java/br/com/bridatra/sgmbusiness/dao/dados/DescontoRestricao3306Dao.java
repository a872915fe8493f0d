/*
 * Maps rows of the SQLite table tabdescontorestricao3306 to DescontoRestricao3306 objects through
 * greenDAO's AbstractDao. AbstractDao calls bindValues to write an entity's three fields into a
 * prepared statement, and calls readEntity to build or refill an entity from a cursor row. The
 * static createTable must have run on the database before the DAO reads or writes. No primary key
 * is mapped, so the key methods return null, and duplicate rows are limited only by the table's
 * UNIQUE clause.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.DescontoRestricao3306;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabdescontorestricao3306".
*/
public class DescontoRestricao3306Dao extends AbstractDao<DescontoRestricao3306, Void> {

    public static final String TABLENAME = "tabdescontorestricao3306";

    /**
     * Properties of entity DescontoRestricao3306.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 fix the cursor column (offset plus ordinal) and the statement bind index
         * (ordinal plus one); the false flag marks none of the three as a primary key.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigo");
        public final static Property Tipo = new Property(1, Long.class, "tipo", false, "tipo");
        public final static Property Valor = new Property(2, String.class, "valor", false, "valor");
    }


    public DescontoRestricao3306Dao(DaoConfig config) {
        super(config);
    }
    
    public DescontoRestricao3306Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // If ifNotExists is false and the table already exists, execSQL throws. SQLite treats
        // NULLs as distinct under UNIQUE, so two rows with a null codigo and equal tipo and valor
        // are both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabdescontorestricao3306\" (" +
                "\"codigo\" TEXT," + // 0: codigo
                "\"tipo\" INTEGER," + // 1: tipo
                "\"valor\" TEXT, UNIQUE (\"codigo\", \"tipo\", \"valor\"));"); // 2: valor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabdescontorestricao3306\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DescontoRestricao3306 entity) {
        // Clearing first sets every parameter to NULL. A field skipped below as null is then
        // stored as NULL and does not keep a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        Long tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindLong(2, tipo);
        }
 
        String valor = entity.getValor();
        if (valor != null) {
            stmt.bindString(3, valor);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DescontoRestricao3306 readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL into a Java null instead of relying on what getLong or
        // getString return for NULL. With offset 4, codigo is read from column 4 and valor from
        // column 6.
        DescontoRestricao3306 entity = new DescontoRestricao3306(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // tipo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // valor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DescontoRestricao3306 entity, int offset) {
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTipo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(DescontoRestricao3306 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DescontoRestricao3306 entity) {
        // No key value exists for any entity.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
