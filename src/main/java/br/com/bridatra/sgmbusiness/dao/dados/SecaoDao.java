/*
 * Maps Secao entities to tabsecao, keyed by the text code in codigoSecao and carrying a
 * codigoDepartamento column indexed for lookups of the sections of one department. The key travels
 * with the entity. bindValues writes it, and readKey and readEntity read it back from column
 * offset+0. updateKeyAfterInsert and getKey return it without using the SQLite row id.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Secao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabsecao".
*/
public class SecaoDao extends AbstractDao<Secao, String> {

    public static final String TABLENAME = "tabsecao";

    /**
     * Properties of entity Secao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Property names and column names differ for the first two properties (codigo to
         * codigoSecao, descricao to descricaoSecao), so hand-written SQL must use the column
         * names.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoSecao");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoSecao");
        public final static Property CodigoDepartamento = new Property(2, String.class, "codigoDepartamento", false, "codigoDepartamento");
    };


    public SecaoDao(DaoConfig config) {
        super(config);
    }
    
    public SecaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primary key column is NOT NULL, so inserting a Secao with a null codigo fails: its
        // parameter stays unbound and SQLite refuses the NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"tabsecao\" (" + //
                "\"codigoSecao\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoSecao\" TEXT," + // 1: descricao
                "\"codigoDepartamento\" TEXT);"); // 2: codigoDepartamento
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabsecao_codigoSecao ON tabsecao" +
                " (\"codigoSecao\");");
        // Indexing codigoDepartamento supports queries that filter sections by department. Like
        // the table, the index creation honours ifNotExists.
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabsecao_codigoDepartamento ON tabsecao" +
                " (\"codigoDepartamento\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabsecao\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Secao entity) {
        // Clearing first keeps values from the previous entity bound to this reused statement out
        // of fields that are null now.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        String codigoDepartamento = entity.getCodigoDepartamento();
        if (codigoDepartamento != null) {
            stmt.bindString(3, codigoDepartamento);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Secao readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+2 are code, description and department code, matching
        // Properties ordinals 0 to 2 and bind indexes 1 to 3. A NULL column becomes a null field.
        Secao entity = new Secao( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // codigoDepartamento
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Secao entity, int offset) {
        // Refills an existing instance using the same column order as the constructor path, so
        // both must change together.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigoDepartamento(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Secao entity, long rowId) {
        // Returns the code set by the caller; the rowId is ignored because the key is not the row
        // id.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Secao entity) {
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
