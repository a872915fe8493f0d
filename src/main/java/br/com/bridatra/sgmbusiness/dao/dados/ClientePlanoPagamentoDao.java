/*
 * Maps ClientePlanoPagamento objects, each pairing a codigoCliente with a codigoPlanoPagamento, to
 * a two-column SQLite table through greenDAO's AbstractDao. The key type is Void, so readKey,
 * getKey and updateKeyAfterInsert all return null and entities carry no identity. bindValues and
 * the two readEntity methods are the only paths that move data, using parameter n + 1 and cursor
 * column offset + n for property ordinal n.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.ClientePlanoPagamento;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabclienteplanopagamento".
*/
public class ClientePlanoPagamentoDao extends AbstractDao<ClientePlanoPagamento, Void> {

    public static final String TABLENAME = "tabclienteplanopagamento";

    /**
     * Properties of entity ClientePlanoPagamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Neither property has the primary-key flag (fourth argument false), matching a table with
         * no key column.
         */
        public final static Property CodigoCliente = new Property(0, Long.class, "codigoCliente", false, "codigoCliente");
        public final static Property CodigoPlanoPagamento = new Property(1, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
    };


    public ClientePlanoPagamentoDao(DaoConfig config) {
        super(config);
    }
    
    public ClientePlanoPagamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SQLite treats NULLs as distinct under UNIQUE, so two rows with a null codigoCliente and
        // the same codigoPlanoPagamento are both accepted. Without ifNotExists, creating an
        // existing table throws an SQLException.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabclienteplanopagamento\" (" + //
                "\"codigoCliente\" INTEGER," + // 0: codigoCliente
                "\"codigoPlanoPagamento\" TEXT, UNIQUE (\"codigoCliente\", \"codigoPlanoPagamento\"));"); // 1: codigoPlanoPagamento
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabclienteplanopagamento\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ClientePlanoPagamento entity) {
        // Clearing resets both parameters to NULL, so a null field is stored as NULL rather than a
        // value left from a previous bind.
        stmt.clearBindings();
 
        Long codigoCliente = entity.getCodigoCliente();
        if (codigoCliente != null) {
            stmt.bindLong(1, codigoCliente);
        }
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(2, codigoPlanoPagamento);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ClientePlanoPagamento readEntity(Cursor cursor, int offset) {
        // A NULL codigoCliente column becomes a null Long rather than the 0 that getLong would
        // give.
        ClientePlanoPagamento entity = new ClientePlanoPagamento( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoCliente
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // codigoPlanoPagamento
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClientePlanoPagamento entity, int offset) {
        entity.setCodigoCliente(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(ClientePlanoPagamento entity, long rowId) {
        // The row id SQLite reports is discarded because the entity has no field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ClientePlanoPagamento entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
