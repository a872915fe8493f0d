/*
 * Maps TabelaDados objects, a numeric table code with a name, to rows of tabtabeladados for
 * greenDAO's AbstractDao. createTable and dropTable manage the two-column schema. bindValues
 * writes the code and then the name into a statement, and the two readEntity methods read them
 * back in that order. The key type is Void, so the key methods return null, and the only
 * uniqueness is a column constraint on codigoTabela.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.TabelaDados;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabtabeladados".
*/
public class TabelaDadosDao extends AbstractDao<TabelaDados, Void> {

    public static final String TABLENAME = "tabtabeladados";

    /**
     * Properties of entity TabelaDados.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * codigoTabela is a Long stored as INTEGER and nomeTabela is text; ordinals 0 and 1 are
         * their cursor offsets.
         */
        public final static Property CodigoTabela = new Property(0, Long.class, "codigoTabela", false, "codigoTabela");
        public final static Property NomeTabela = new Property(1, String.class, "nomeTabela", false, "nomeTabela");
    };


    public TabelaDadosDao(DaoConfig config) {
        super(config);
    }
    
    public TabelaDadosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE applies to codigoTabela alone, so a second row with the same code is rejected
        // while nomeTabela may repeat. Rows with a null code do not conflict with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"tabtabeladados\" (" + //
                "\"codigoTabela\" INTEGER UNIQUE ," + // 0: codigoTabela
                "\"nomeTabela\" TEXT);"); // 1: nomeTabela
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabtabeladados\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TabelaDados entity) {
        // A null field is not bound, so clearing first keeps the previous entity's value from
        // carrying into this row.
        stmt.clearBindings();
 
        Long codigoTabela = entity.getCodigoTabela();
        if (codigoTabela != null) {
            stmt.bindLong(1, codigoTabela);
        }
 
        String nomeTabela = entity.getNomeTabela();
        if (nomeTabela != null) {
            stmt.bindString(2, nomeTabela);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Without a key column there is nothing to read, so the result is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TabelaDados readEntity(Cursor cursor, int offset) {
        // offset shifts both columns: with offset 2, codigoTabela comes from column 2 and
        // nomeTabela from column 3.
        TabelaDados entity = new TabelaDados( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codigoTabela
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // nomeTabela
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabelaDados entity, int offset) {
        // Applies the constructor's column order to an existing instance.
        entity.setCodigoTabela(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNomeTabela(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(TabelaDados entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TabelaDados entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
