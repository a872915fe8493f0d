/*
 * Maps Cidade objects to rows of a SQLite table keyed by a text city code, through greenDAO's
 * AbstractDao. createTable defines four text columns, and the Properties ordinals, the bindValues
 * indexes and the readEntity offsets all follow that order. The key is supplied by the entity
 * rather than generated, so an insert leaves it untouched and getKey returns it for updates and
 * deletes. Two properties map to column names that differ from their field names.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Cidade;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabcidade".
*/
public class CidadeDao extends AbstractDao<Cidade, String> {

    public static final String TABLENAME = "tabcidade";

    /**
     * Properties of entity Cidade.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Field codigo lives in column codigoCidade and nome in nomeCidade. Only codigo is flagged
         * as the primary key.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoCidade");
        public final static Property Nome = new Property(1, String.class, "nome", false, "nomeCidade");
        public final static Property CodIBGE = new Property(2, String.class, "codIBGE", false, "codIBGE");
        public final static Property UF = new Property(3, String.class, "UF", false, "UF");
    };


    public CidadeDao(DaoConfig config) {
        super(config);
    }
    
    public CidadeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: createTable(db, true) issues CREATE TABLE IF NOT EXISTS "tabcidade" (...),
        // which does nothing when the table already exists. With false, a second call fails
        // because the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabcidade\" (" +
                "\"codigoCidade\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"nomeCidade\" TEXT," + // 1: nome
                "\"codIBGE\" TEXT," + // 2: codIBGE
                "\"UF\" TEXT);"); // 3: UF
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabcidade\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Cidade entity) {
        // The statement is reused, so its bindings are cleared first. A null field below then
        // becomes NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        // A null codigo leaves parameter 1 NULL, which the NOT NULL primary key rejects, so the
        // insert fails.
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String codIBGE = entity.getCodIBGE();
        if (codIBGE != null) {
            stmt.bindString(3, codIBGE);
        }
 
        String UF = entity.getUF();
        if (UF != null) {
            stmt.bindString(4, UF);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads column offset+0, where codigoCidade sits, and returns null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Cidade readEntity(Cursor cursor, int offset) {
        // Each of the four text columns is checked with isNull, so an SQL NULL becomes a Java null
        // in the constructor.
        Cidade entity = new Cidade(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codIBGE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // UF
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Cidade entity, int offset) {
        // Overwrites all four fields, including the key, so nothing from the entity's previous row
        // remains.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodIBGE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUF(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Cidade entity, long rowId) {
        // The key is the entity's own text code, so the insert rowId is ignored.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Cidade entity) {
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
