/*
 * Maps rows of tabdistribuicao to Distribuicao objects through greenDAO's AbstractDao, keyed by
 * the text column codigoDistribuicao. AbstractDao calls these methods. bindValues fills insert and
 * update statements. readKey and readEntity turn cursor rows into keys and entities. getKey and
 * updateKeyAfterInsert supply the key that links each entity to its row. createTable must run on
 * the database first.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Distribuicao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabdistribuicao".
*/
public class DistribuicaoDao extends AbstractDao<Distribuicao, String> {

    public static final String TABLENAME = "tabdistribuicao";

    /**
     * Properties of entity Distribuicao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The field names codigo and descricao differ from the column names, so queries should use
         * these Properties rather than the field names. The true flag marks Codigo as the primary
         * key.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoDistribuicao");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoDistribuicao");
    }


    public DistribuicaoDao(DaoConfig config) {
        super(config);
    }
    
    public DistribuicaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The same IF NOT EXISTS choice applies to both the table and the index, so
        // createTable(db, true) can be repeated without error.
        db.execSQL("CREATE TABLE " + constraint + "\"tabdistribuicao\" (" +
                "\"codigoDistribuicao\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoDistribuicao\" TEXT);"); // 1: descricao
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabdistribuicao_codigoDistribuicao ON tabdistribuicao" +
                " (\"codigoDistribuicao\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabdistribuicao\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Distribuicao entity) {
        stmt.clearBindings();
 
        // A null codigo is left unbound, so it is written as NULL, which the NOT NULL primary key
        // rejects on insert.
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
        // Reads only the key column at offset + 0 without building an entity; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Distribuicao readEntity(Cursor cursor, int offset) {
        Distribuicao entity = new Distribuicao(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // descricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Distribuicao entity, int offset) {
        // Refills an existing entity in place. Both fields are overwritten, set to null where the
        // column is NULL.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Distribuicao entity, long rowId) {
        // The row id SQLite assigns is ignored, because the key is the text codigo already on the
        // entity and written by the insert.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Distribuicao entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
