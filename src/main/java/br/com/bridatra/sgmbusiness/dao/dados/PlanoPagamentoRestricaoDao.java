/*
 * Maps PlanoPagamentoRestricao objects, each pairing a payment plan code with a restriction code
 * and type, to tabplanopagamentorestricao through greenDAO. The table has no primary key and the
 * DAO's key type is Void, so rows are written by insert and found only through queries. bindValues
 * fills insert statements, readEntity rebuilds objects from cursors, and the key methods return
 * null. The Properties ordinals, createTable, the bind slots and the cursor offsets all share one
 * column order.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.PlanoPagamentoRestricao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabplanopagamentorestricao".
 */
public class PlanoPagamentoRestricaoDao extends AbstractDao<PlanoPagamentoRestricao, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "tabplanopagamentorestricao";

    /**
     * Properties of entity PlanoPagamentoRestricao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, so it is bound to slot 1 and read at offset + 0; no property is flagged as
         * key.
         */
        public final static Property CodigoPlanoPagamento = new Property(0, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        public final static Property CodigoRestricao = new Property(1, String.class, "codigoRestricao", false, "codigoRestricao");
        public final static Property TipoRestricao = new Property(2, String.class, "tipoRestricao", false, "tipoRestricao");
    }


    public PlanoPagamentoRestricaoDao(DaoConfig config) {
        super(config);
    }

    public PlanoPagamentoRestricaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns are TEXT with no PRIMARY KEY or UNIQUE constraint, so the same plan and
        // restriction pair can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"tabplanopagamentorestricao\" (" + //
                "\"codigoPlanoPagamento\" TEXT," + // 0: codigoPlanoPagamento
                "\"codigoRestricao\" TEXT," + // 1: codigoRestricao
                "\"tipoRestricao\" TEXT);"); // 2: tipoRestricao
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // When ifExists is false, a missing table is an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabplanopagamentorestricao\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PlanoPagamentoRestricao entity) {
        // The statement is reused, so clearing first means a null field skipped below is written
        // as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(1, codigoPlanoPagamento);
        }
 
        String codigoRestricao = entity.getCodigoRestricao();
        if (codigoRestricao != null) {
            stmt.bindString(2, codigoRestricao);
        }
 
        // tipoRestricao is ordinal 2 and therefore bound to slot 3.
        String tipoRestricao = entity.getTipoRestricao();
        if (tipoRestricao != null) {
            stmt.bindString(3, tipoRestricao);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PlanoPagamentoRestricao readEntity(Cursor cursor, int offset) {
        // Reads three consecutive text columns beginning at offset, keeping NULL as null.
        PlanoPagamentoRestricao entity = new PlanoPagamentoRestricao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoPlanoPagamento
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoRestricao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // tipoRestricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlanoPagamentoRestricao entity, int offset) {
        // Refills an existing object from the same offsets as the constructing version.
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoRestricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTipoRestricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(PlanoPagamentoRestricao entity, long rowId) {
        // rowId is discarded because no field on the entity holds it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PlanoPagamentoRestricao entity) {
        // Always null, so greenDAO cannot tell two entities apart by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
