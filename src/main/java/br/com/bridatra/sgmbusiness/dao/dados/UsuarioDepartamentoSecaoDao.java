/*
 * Maps UsuarioDepartamentoSecao rows, each made of four text codes, to and from the SQLite table
 * tabusuariodepartamentosecao under greenDAO's AbstractDao. bindValues writes the four fields as
 * statement parameters 1 to 4. Both readEntity overloads read them back from cursor columns
 * offset+0 to offset+3, following the Property ordinals. The table has no key column, so the key
 * type is Void and readKey, getKey and updateKeyAfterInsert return null; rows are distinguished
 * only by the UNIQUE constraint over all four columns.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.UsuarioDepartamentoSecao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabusuariodepartamentosecao".
*/
public class UsuarioDepartamentoSecaoDao extends AbstractDao<UsuarioDepartamentoSecao, Void> {

    /**
     * The same table name is also written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "tabusuariodepartamentosecao";

    /**
     * Properties of entity UsuarioDepartamentoSecao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * None of the four properties is marked as the key, and each column name equals its field
         * name.
         */
        public final static Property CodigoRCA = new Property(0, String.class, "codigoRCA", false, "codigoRCA");
        public final static Property CodigoDepartamento = new Property(1, String.class, "codigoDepartamento", false, "codigoDepartamento");
        public final static Property CodigoSecao = new Property(2, String.class, "codigoSecao", false, "codigoSecao");
        public final static Property CodigoUnidade = new Property(3, String.class, "codigoUnidade", false, "codigoUnidade");
    };


    public UsuarioDepartamentoSecaoDao(DaoConfig config) {
        super(config);
    }
    
    public UsuarioDepartamentoSecaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With false, running this on an existing table makes execSQL throw. SQLite treats NULLs
        // as distinct under UNIQUE, so two rows with the same three codes and codigoUnidade NULL
        // in both are both accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabusuariodepartamentosecao\" (" + //
                "\"codigoRCA\" TEXT," + // 0: codigoRCA
                "\"codigoDepartamento\" TEXT," + // 1: codigoDepartamento
                "\"codigoSecao\" TEXT," + // 2: codigoSecao
                "\"codigoUnidade\" TEXT, UNIQUE (\"codigoRCA\", \"codigoDepartamento\", \"codigoSecao\", \"codigoUnidade\"));"); // 3: codigoUnidade
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabusuariodepartamentosecao\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, UsuarioDepartamentoSecao entity) {
        // Clearing first means a null code is stored as NULL, not as the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        String codigoRCA = entity.getCodigoRCA();
        if (codigoRCA != null) {
            // Parameter indexes are ordinal plus one: codigoRCA is 1 and codigoUnidade is 4.
            stmt.bindString(1, codigoRCA);
        }
 
        String codigoDepartamento = entity.getCodigoDepartamento();
        if (codigoDepartamento != null) {
            stmt.bindString(2, codigoDepartamento);
        }
 
        String codigoSecao = entity.getCodigoSecao();
        if (codigoSecao != null) {
            stmt.bindString(3, codigoSecao);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(4, codigoUnidade);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor and the result is null for
        // any row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UsuarioDepartamentoSecao readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ordinals 0 to 3, and each NULL column becomes null.
        // With offset 2, codigoSecao comes from cursor column 4.
        UsuarioDepartamentoSecao entity = new UsuarioDepartamentoSecao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoRCA
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoDepartamento
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codigoSecao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // codigoUnidade
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UsuarioDepartamentoSecao entity, int offset) {
        // Overwrites all four fields in place, setting a field to null when its column is NULL.
        entity.setCodigoRCA(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoDepartamento(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoSecao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoUnidade(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(UsuarioDepartamentoSecao entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UsuarioDepartamentoSecao entity) {
        // Returns null for any entity, including a non-null one, because no field serves as the
        // key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Reports to AbstractDao that these entities are updateable, even though they have no key.
        return true;
    }
    
}
