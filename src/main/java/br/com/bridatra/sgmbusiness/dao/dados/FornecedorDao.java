/*
 * Stores Fornecedor objects in the SQLite table tabfornecedor, keyed by the text code, and reads
 * them back through the AbstractDao base class. The property names differ from the column names,
 * so queries must use the Properties column names. bindValues, readKey and both readEntity methods
 * all use the same three-column order. getKey and updateKeyAfterInsert hand the base class that
 * code as the key.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Fornecedor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabfornecedor".
 */
public class FornecedorDao extends AbstractDao<Fornecedor, String> {

    public static final String TABLENAME = "tabfornecedor";

    /**
     * Properties of entity Fornecedor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * true marks codigo as the primary key. Its column is CodigoFornecedor, not codigo, and
         * the other two columns also differ from their property names.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "CodigoFornecedor");
        public final static Property RazaoSocial = new Property(1, String.class, "razaoSocial", false, "razaoSocialFornecedor");
        public final static Property Fantasia = new Property(2, String.class, "fantasia", false, "fantasiaFornecedor");
    }


    public FornecedorDao(DaoConfig config) {
        super(config);
    }
    
    public FornecedorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix is applied to both the table and the index, so with ifNotExists set the
        // whole call can run again without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabfornecedor\" (" + //
                "\"CodigoFornecedor\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"razaoSocialFornecedor\" TEXT," + // 1: razaoSocial
                "\"fantasiaFornecedor\" TEXT);"); // 2: fantasia
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabfornecedor_CodigoFornecedor ON tabfornecedor"
                + " (\"CodigoFornecedor\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabfornecedor\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Fornecedor entity) {
        // Clears values left on the reused statement from an earlier entity, so null fields below
        // become NULL.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            // If codigo is null, parameter 1 stays NULL and the NOT NULL primary key makes the
            // insert fail.
            stmt.bindString(1, codigo);
        }
 
        String razaoSocial = entity.getRazaoSocial();
        if (razaoSocial != null) {
            stmt.bindString(2, razaoSocial);
        }
 
        String fantasia = entity.getFantasia();
        if (fantasia != null) {
            stmt.bindString(3, fantasia);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from column offset + 0, the same column readEntity uses for codigo.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Fornecedor readEntity(Cursor cursor, int offset) {
        // Reads three consecutive columns from offset. Offset 0 reads codigo, razaoSocial and
        // fantasia from columns 0, 1 and 2.
        Fornecedor entity = new Fornecedor( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // razaoSocial
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // fantasia
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Fornecedor entity, int offset) {
        // Refills an existing object in the same order as the constructor form.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRazaoSocial(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFantasia(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Fornecedor entity, long rowId) {
        // rowId is ignored because the key is the text code the entity already carries.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Fornecedor entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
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
