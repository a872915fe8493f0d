/*
 * Maps CNAE entities to the tabcnae table through greenDAO's AbstractDao, keyed by a String code
 * rather than a number. Properties, the CREATE TABLE columns, bind indices 1 and 2, and cursor
 * offsets 0 and 1 follow one order. Because the key is text, an insert never takes its key from
 * SQLite's row id: updateKeyAfterInsert hands back the code the entity already holds.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.CNAE;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabcnae".
 */
public class CNAEDao extends AbstractDao<CNAE, String> {

    public static final String TABLENAME = "tabcnae";

    /**
     * Properties of entity CNAE.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java names codigo and descricao map to columns codigoCNAE and descricaoCNAE, so raw
         * SQL must use the column names given here.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoCNAE");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoCNAE");
    }


    public CNAEDao(DaoConfig config) {
        super(config);
    }

    public CNAEDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEXT PRIMARY KEY NOT NULL means an entity with a null codigo leaves parameter 1 unbound
        // and the NOT NULL constraint rejects the insert; two rows can never share a code.
        db.execSQL("CREATE TABLE " + constraint + "\"tabcnae\" (" + //
                "\"codigoCNAE\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoCNAE\" TEXT);"); // 1: descricao
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcnae\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CNAE entity) {
        // Clearing first makes a null descricao store NULL instead of the text bound for the
        // previous entity.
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

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the text in the first column of the slice; a NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CNAE readEntity(Cursor cursor, int offset) {
        // Reads two adjacent columns from offset: with offset 0 the code comes from column 0 and
        // the description from column 1.
        CNAE entity = new CNAE( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // descricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CNAE entity, int offset) {
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(CNAE entity, long rowId) {
        // rowId is ignored, because SQLite's row id has no link to a text key; the entity's own
        // codigo is returned unchanged.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CNAE entity) {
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
