/*
 * Maps Departamento objects to rows of the tabdepartamento SQLite table through greenDAO, keyed by
 * the text code stored in codigoDepartamento. The static createTable and dropTable build or remove
 * the schema. bindValues writes an entity's two fields into a prepared statement, and the
 * readEntity overloads rebuild or refill an entity from a cursor. All of them share one column
 * order: property ordinal N is cursor column offset+N and statement parameter N+1.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Departamento;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabdepartamento".
*/
public class DepartamentoDao extends AbstractDao<Departamento, String> {

    public static final String TABLENAME = "tabdepartamento";

    /**
     * Properties of entity Departamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark codigo as the primary key. The ordinal must match the
         * column's position in createTable and the indexes used when binding and reading.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoDepartamento");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoDepartamento");
    };


    public DepartamentoDao(DaoConfig config) {
        super(config);
    }
    
    public DepartamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the same prefix goes in front of both the table and the index, so
        // calling this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabdepartamento\" (" + //
                "\"codigoDepartamento\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoDepartamento\" TEXT);"); // 1: descricao
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabdepartamento_codigoDepartamento ON tabdepartamento" +
                " (\"codigoDepartamento\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabdepartamento\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Departamento entity) {
        // Clearing first matters because the statement is reused. A null field is skipped below,
        // so without this the parameter would keep the previous entity's value instead of being
        // NULL.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            // Bind positions are one-based, so codigo (ordinal 0) goes to parameter 1 and
            // descricao (ordinal 1) to parameter 2.
            stmt.bindString(1, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. For example, a cursor whose entity columns start at
        // column 3 yields the code from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Departamento readEntity(Cursor cursor, int offset) {
        Departamento entity = new Departamento( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // descricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Departamento entity, int offset) {
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Departamento entity, long rowId) {
        // The key is the code the caller supplies, not the SQLite rowId, so rowId is ignored and
        // the entity's own codigo is returned unchanged.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Departamento entity) {
        // A null entity gives a null key instead of throwing.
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
