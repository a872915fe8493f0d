/*
 * Maps Modulo objects to rows of the tabmodulo SQLite table through greenDAO, and creates and
 * drops a second table, tabmodulovinculo, in the same calls. greenDAO calls bindValues to fill
 * insert and update statements, readKey and readEntity to turn query cursors back into objects,
 * and updateKeyAfterInsert to copy the id that SQLite assigned onto the entity. Column order is
 * written out by hand in four places: the Properties ordinals, the CREATE TABLE statement, the
 * bind indexes (ordinal plus one) and the cursor offsets. All four must change together.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Modulo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabmodulo".
 * Also creates tabmodulovinculo, the links between a parent module and its menu items that ModuloBO
 * joins with tabusuariomodulo; it has no entity of its own.
 */
public class ModuloDao extends AbstractDao<Modulo, Long> {

    /**
     * greenDAO builds its own SQL for this entity from this name, so it must match the quoted name
     * in createTable and dropTable.
     */
    public static final String TABLENAME = "tabmodulo";

    /**
     * Properties of entity Modulo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; its column is INTEGER PRIMARY
         * KEY, which makes it SQLite's rowid.
         */
        public final static Property IdModulo = new Property(0, Long.class, "idModulo", true, "idModulo");
        /**
         * Property names differ from column names here (sigla is stored as siglaModulo), so
         * queries should use these constants rather than the field names.
         */
        public final static Property Sigla = new Property(1, String.class, "sigla", false, "siglaModulo");
        public final static Property Nome = new Property(2, String.class, "nome", false, "nomeModulo");
        public final static Property Prioridade = new Property(3, Long.class, "prioridade", false, "prioridade");
        /**
         * moduloPai is TEXT here, while the idModuloPai column of tabmodulovinculo is INTEGER.
         */
        public final static Property ModuloPai = new Property(4, String.class, "moduloPai", false, "moduloPai");
    }


    public ModuloDao(DaoConfig config) {
        super(config);
    }

    public ModuloDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, both CREATE statements do nothing for tables already present,
        // so calling this on an existing database keeps its rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabmodulo\" (" + //
                "\"idModulo\" INTEGER PRIMARY KEY ," + // 0: idModulo
                "\"siglaModulo\" TEXT," + // 1: sigla
                "\"nomeModulo\" TEXT," + // 2: nome
                "\"prioridade\" INTEGER," + // 3: prioridade
                "\"moduloPai\" TEXT);"); // 4: moduloPai
        // The link table is created in the same call, so any code that creates tabmodulo also gets
        // tabmodulovinculo; nothing in this class reads or writes its rows.
        db.execSQL("CREATE TABLE " + constraint + "\"tabmodulovinculo\" (" + //
                "\"idModuloVinculo\" INTEGER PRIMARY KEY ," + //
                "\"idModulo\" INTEGER," + //
                "\"idModuloPai\" INTEGER," + //
                "\"prioridade\" INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmodulo\"";
        db.execSQL(sql);
        // Runs right after tabmodulo is dropped so that both tables go together; if ifExists is
        // false, a missing tabmodulo throws before this line and tabmodulovinculo stays.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmodulovinculo\"");
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Modulo entity) {
        // The statement is reused across entities and null fields below are skipped rather than
        // bound, so clearing first makes each skipped slot go in as NULL instead of the previous
        // value.
        stmt.clearBindings();
 
        Long idModulo = entity.getIdModulo();
        // A null idModulo leaves slot 1 NULL, so SQLite picks the rowid on insert; for example,
        // with a highest existing id of 7 the new row usually gets 8, which updateKeyAfterInsert
        // then writes back.
        if (idModulo != null) {
            stmt.bindLong(1, idModulo);
        }
 
        String sigla = entity.getSigla();
        if (sigla != null) {
            stmt.bindString(2, sigla);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(3, nome);
        }
 
        Long prioridade = entity.getPrioridade();
        if (prioridade != null) {
            stmt.bindLong(4, prioridade);
        }
 
        String moduloPai = entity.getModuloPai();
        if (moduloPai != null) {
            stmt.bindString(5, moduloPai);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when it holds NULL, so greenDAO can
        // get the key without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Modulo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getLong would not return null for a
        // NULL column, and the entity keeps null and 0 apart.
        Modulo entity = new Modulo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idModulo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sigla
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nome
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // prioridade
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // moduloPai
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Modulo entity, int offset) {
        // Refills an existing object in place, as when greenDAO refreshes an entity; it must read
        // the same offsets as the constructing version above.
        entity.setIdModulo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSigla(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrioridade(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setModuloPai(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Modulo entity, long rowId) {
        // rowId is the value SQLite returned for the insert; because idModulo is the rowid, it
        // becomes the entity key directly.
        entity.setIdModulo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Modulo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getIdModulo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table by key and refresh loaded
        // entities.
        return true;
    }
    
}
