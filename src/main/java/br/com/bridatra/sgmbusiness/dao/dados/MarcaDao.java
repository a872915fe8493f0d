/*
 * Maps Marca objects to the SQLite table tabmarca through greenDAO, keyed by the text code stored
 * in codigoMarcaProduto. The static createTable and dropTable manage the schema, while bindValues
 * and the two readEntity methods convert between an entity and one row. Every conversion depends
 * on one column order: the Property ordinal, the CREATE TABLE order, the bind index minus one and
 * the cursor offset delta must agree, so a new column has to go at the same position in all four.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Marca;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO para tabela tabmarca.
*/
public class MarcaDao extends AbstractDao<Marca, String> {

    public static final String TABLENAME = "tabmarca";

    /**
     * Propriedades do relacionamento objeto object-relational, podendo ser usadas para consulta.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set to true makes this the entity key; the last argument is
         * the real column name, which differs from the property name.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoMarcaProduto");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoMarcaProduto");
    };


    public MarcaDao(DaoConfig config) {
        super(config);
    }
    
    public MarcaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Cria a tabela na base de dados. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "tabmarca", so
        // running it on a database that already has the table does nothing instead of failing.
        db.execSQL("CREATE TABLE " + constraint + "\"tabmarca\" (" + //
                "\"codigoMarcaProduto\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoMarcaProduto\" TEXT);"); // 1: descricao
        // Índices
        db.execSQL("CREATE INDEX " + constraint + "IDX_tabmarca_codigoMarcaProduto ON tabmarca" +
                " (\"codigoMarcaProduto\");");
    }

    /** Apaga a tabela no banco de dados. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmarca\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Marca entity) {
        // Fields that are null below are skipped rather than bound, so clearing first makes their
        // slots bind as NULL instead of keeping the previous entity's values in a reused
        // statement.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        // A null code leaves slot 1 NULL, which the NOT NULL primary key rejects, so the code must
        // be set before an insert.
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
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Marca readEntity(Cursor cursor, int offset) {
        Marca entity = new Marca( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // descricao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Marca entity, int offset) {
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Marca entity, long rowId) {
        // The key is the text code, not the SQLite rowid, so rowId is ignored and the code already
        // on the entity is returned.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Marca entity) {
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
