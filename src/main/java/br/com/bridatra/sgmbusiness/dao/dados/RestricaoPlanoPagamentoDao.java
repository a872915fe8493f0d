/*
 * Maps RestricaoPlanoPagamento objects to rows of the SQLite table tabrestricaoplanopagamento
 * through greenDAO's AbstractDao. The table has no primary key, so the DAO's key type is Void and
 * every key method returns null. A row is three text values, written at statement positions 1 to 3
 * and read from cursor offsets 0 to 2. Rows are told apart only by the UNIQUE constraint over all
 * three columns.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.RestricaoPlanoPagamento;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabrestricaoplanopagamento".
*/
public class RestricaoPlanoPagamentoDao extends AbstractDao<RestricaoPlanoPagamento, Void> {

    /**
     * The table name is repeated as a literal in createTable and dropTable.
     */
    public static final String TABLENAME = "tabrestricaoplanopagamento";

    /**
     * Properties of entity RestricaoPlanoPagamento.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * All three properties pass false as the primary-key flag, which is why the DAO's key type
         * is Void.
         */
        public final static Property CodigoPlanoPagamento = new Property(0, String.class, "codigoPlanoPagamento", false, "codigoPlanoPagamento");
        public final static Property TipoRestricaoPlanoPagamento = new Property(1, String.class, "tipoRestricaoPlanoPagamento", false, "tipoRestricaoPlanoPagamento");
        public final static Property ValorRestricao = new Property(2, String.class, "valorRestricao", false, "valorRestricao");
    }


    public RestricaoPlanoPagamentoDao(DaoConfig config) {
        super(config);
    }
    
    public RestricaoPlanoPagamentoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SQLite treats NULLs as distinct in a UNIQUE constraint, so rows that hold a NULL in any
        // of the three columns never collide, even when their other values match. No index is
        // created here beyond the one SQLite builds for the constraint.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabrestricaoplanopagamento\" (" + //
                "\"codigoPlanoPagamento\" TEXT," + // 0: codigoPlanoPagamento
                "\"tipoRestricaoPlanoPagamento\" TEXT," + // 1: tipoRestricaoPlanoPagamento
                "\"valorRestricao\" TEXT, UNIQUE (\"codigoPlanoPagamento\", \"tipoRestricaoPlanoPagamento\", \"valorRestricao\"));"); // 2: valorRestricao
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabrestricaoplanopagamento\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RestricaoPlanoPagamento entity) {
        // Clearing first means a null field is stored as NULL instead of keeping a value bound for
        // the previous entity.
        stmt.clearBindings();
 
        String codigoPlanoPagamento = entity.getCodigoPlanoPagamento();
        if (codigoPlanoPagamento != null) {
            stmt.bindString(1, codigoPlanoPagamento);
        }
 
        String tipoRestricaoPlanoPagamento = entity.getTipoRestricaoPlanoPagamento();
        if (tipoRestricaoPlanoPagamento != null) {
            stmt.bindString(2, tipoRestricaoPlanoPagamento);
        }
 
        String valorRestricao = entity.getValorRestricao();
        if (valorRestricao != null) {
            // A null valorRestricao leaves position 3 NULL, so that row escapes the uniqueness
            // check described in createTable.
            stmt.bindString(3, valorRestricao);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor and the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RestricaoPlanoPagamento readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals 0 to 2, and each NULL column becomes null.
        RestricaoPlanoPagamento entity = new RestricaoPlanoPagamento( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoPlanoPagamento
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipoRestricaoPlanoPagamento
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // valorRestricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RestricaoPlanoPagamento entity, int offset) {
        // Refills an existing instance in place, with the same offsets as the constructor form.
        entity.setCodigoPlanoPagamento(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTipoRestricaoPlanoPagamento(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValorRestricao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(RestricaoPlanoPagamento entity, long rowId) {
        // The rowId SQLite assigns to the insert is not kept; with no key field, null is returned.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RestricaoPlanoPagamento entity) {
        // Returns null for every entity, null or not, since these rows carry no key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks this entity as updatable, so the superclass allows update
        // operations on it.
        return true;
    }
    
}
