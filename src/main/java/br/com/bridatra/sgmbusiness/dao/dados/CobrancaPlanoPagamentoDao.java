/*
 * Stores pairs of codigoCobranca and codigoPlanoPagamento values in tabcobrancapagamento, a table
 * with no primary key, through greenDAO's AbstractDao. createTable declares both TEXT columns
 * under a joint UNIQUE constraint. bindValues writes the pair into parameters 1 and 2, and
 * readEntity reads it back from columns offset and offset+1. Because the key type is Void, readKey
 * and getKey return null, so rows are reached through queries on Properties rather than by key.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.CobrancaPlanoPagamento;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabcobrancapagamento".
 */
public class CobrancaPlanoPagamentoDao extends AbstractDao<CobrancaPlanoPagamento, Void> {

    public static final String TABLENAME = "tabcobrancapagamento";

    /**
     * Properties of entity CobrancaPlanoPagamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither property is flagged as primary key; both field names equal their column names,
         * and ordinals 0 and 1 sit one below bind indexes 1 and 2.
         */
        public final static Property CodigoCobranca = new Property(0, String.class, "codigoCobranca", false, "codigoCobranca");
        public final static Property CodigoPlanoPagamento = new Property(1, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
    }


    public CobrancaPlanoPagamentoDao(DaoConfig config) {
        super(config);
    }

    public CobrancaPlanoPagamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SQLite builds an index for the UNIQUE constraint, so none is added here. SQLite treats
        // NULLs as distinct under UNIQUE, so pairs with a null member can repeat.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabcobrancapagamento\" (" + //
                "\"codigoCobranca\" TEXT," + // 0: codigoCobranca
                "\"codigoPlanoPagamento\" TEXT, UNIQUE (\"codigoCobranca\", \"codigoPlanoPagamento\"));"); // 1: codigoPlanoPagamento
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcobrancapagamento\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, CobrancaPlanoPagamento entity) {
        // Clears the reused statement's bindings so a null field goes in as NULL rather than the
        // last pair's value; with both fields null the row is all NULL.
        stmt.clearBindings();
 
        String codigoCobranca = entity.getCodigoCobranca();
        if (codigoCobranca != null) {
            stmt.bindString(1, codigoCobranca);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(2, codigoPlanoPagamento);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the key is always null whatever the cursor holds.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CobrancaPlanoPagamento readEntity(Cursor cursor, int offset) {
        CobrancaPlanoPagamento entity = new CobrancaPlanoPagamento( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoCobranca
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // codigoPlanoPagamento
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CobrancaPlanoPagamento entity, int offset) {
        entity.setCodigoCobranca(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(CobrancaPlanoPagamento entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CobrancaPlanoPagamento entity) {
        // Returns null for every entity, so key-based calls on this DAO have no key to identify a
        // row by.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
