/*
 * Maps BrindeRestricao entities to rows of the tabbrinderestricao SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema. bindValues writes
 * an entity's fields into a prepared statement by 1-based parameter. readKey and the two
 * readEntity methods read them back by 0-based cursor column, starting at a caller-given offset.
 * Property ordinals, table column order, bind indices and cursor offsets all follow the same
 * sequence 0 to 6, so a column added in one place must be added in all of them; after an insert,
 * updateKeyAfterInsert copies SQLite's row id into the entity.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.BrindeRestricao;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabbrinderestricao".
 */
public class BrindeRestricaoDao extends AbstractDao<BrindeRestricao, Long> {

    /**
     * Same table name that is written out by hand in the SQL of createTable and dropTable;
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "tabbrinderestricao";

    /**
     * Properties of entity BrindeRestricao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * Id is the only one flagged as key, and its ordinal 0 is the cursor offset readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property CodBrex = new Property(1, Long.class, "codBrex", false, "codBrex");
        public final static Property Validacao = new Property(2, String.class, "validacao", false, "validacao");
        public final static Property Tipo = new Property(3, String.class, "tipo", false, "tipo");
        /**
         * Codigo is a Double kept in a REAL column, while CodigoA at ordinal 5 is a separate text
         * column.
         */
        public final static Property Codigo = new Property(4, Double.class, "codigo", false, "codigo");
        public final static Property CodigoA = new Property(5, String.class, "codigoA", false, "codigoA");
        public final static Property GrupoRegra = new Property(6, Long.class, "grupoRegra", false, "grupoRegra");
    }


    public BrindeRestricaoDao(DaoConfig config) {
        super(config);
    }

    public BrindeRestricaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing. The id column is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so an insert with a null id gets a value above any id the table has used,
        // even after deletes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"tabbrinderestricao\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"codBrex\" INTEGER," + // 1: codBrex
                "\"validacao\" TEXT," + // 2: validacao
                "\"tipo\" TEXT," + // 3: tipo
                "\"codigo\" REAL," + // 4: codigo
                "\"codigoA\" TEXT," + // 5: codigoA
                "\"grupoRegra\" INTEGER);"); // 6: grupoRegra
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabbrinderestricao\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BrindeRestricao entity) {
        // The statement is reused from one entity to the next; clearing first makes every field
        // skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite picks the id on insert and updateKeyAfterInsert
        // then stores it in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long codBrex = entity.getCodBrex();
        if (codBrex != null) {
            stmt.bindLong(2, codBrex);
        }
 
        String validacao = entity.getValidacao();
        if (validacao != null) {
            stmt.bindString(3, validacao);
        }
 
        String tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindString(4, tipo);
        }
 
        Double codigo = entity.getCodigo();
        if (codigo != null) {
            // Parameter indices are ordinal plus one because SQLite parameters start at 1: codigo,
            // ordinal 4, binds at 5 and is read back from offset+4.
            stmt.bindDouble(5, codigo);
        }
 
        String codigoA = entity.getCodigoA();
        if (codigoA != null) {
            stmt.bindString(6, codigoA);
        }
 
        Long grupoRegra = entity.getGrupoRegra();
        if (grupoRegra != null) {
            stmt.bindLong(7, grupoRegra);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset; a NULL yields null rather than a number from
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BrindeRestricao readEntity(Cursor cursor, int offset) {
        // Builds a new entity from seven consecutive columns starting at offset: with offset 3, id
        // comes from column 3 and grupoRegra from column 9. Each isNull check keeps SQL NULL as
        // Java null.
        BrindeRestricao entity = new BrindeRestricao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codBrex
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // validacao
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tipo
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // codigo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // codigoA
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // grupoRegra
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrindeRestricao entity, int offset) {
        // Overwrites all seven fields of an existing instance in place, setting null for NULL
        // columns, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodBrex(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setValidacao(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTipo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigo(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCodigoA(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGrupoRegra(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BrindeRestricao entity, long rowId) {
        // Because id is INTEGER PRIMARY KEY, the inserted row's rowId is the id itself, so the
        // entity ends up carrying its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BrindeRestricao entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true marks these entities as changeable by the library, which matches the
        // setter used in updateKeyAfterInsert and the in-place readEntity.
        return true;
    }
    
}
