/*
 * Stores GrupoCampanha objects in the SQLite table tabgrupocampanha and reads them back through
 * the AbstractDao base class. Each row has four fields that together form its identity: unit,
 * group, group type and item. bindValues writes them as statement parameters 1 to 4, and the
 * readEntity methods read cursor columns offset to offset + 3. The order is set by the Properties
 * ordinals. The key type is Void, so the key hooks return null.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.GrupoCampanha;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabgrupocampanha".
 */
public class GrupoCampanhaDao extends AbstractDao<GrupoCampanha, Void> {

    public static final String TABLENAME = "tabgrupocampanha";

    /**
     * Properties of entity GrupoCampanha.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * false marks each property as not a primary key. Every property name matches its column
         * name.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property CodigoGrupo = new Property(1, Long.class, "codigoGrupo", false, "codigoGrupo");
        public final static Property TipoGrupo = new Property(2, String.class, "tipoGrupo", false, "tipoGrupo");
        public final static Property CodigoItem = new Property(3, Long.class, "codigoItem", false, "codigoItem");
    }


    public GrupoCampanhaDao(DaoConfig config) {
        super(config);
    }
    
    public GrupoCampanhaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, CREATE throws if the table already exists. SQLite treats NULLs as
        // distinct under UNIQUE, so ("01", 5, "A", 10) can be inserted only once, but ("01", 5,
        // null, 10) can be inserted repeatedly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabgrupocampanha\" (" + //
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoGrupo\" INTEGER," + // 1: codigoGrupo
                "\"tipoGrupo\" TEXT," + // 2: tipoGrupo
                "\"codigoItem\" INTEGER, UNIQUE (\"codigoUnidade\", \"codigoGrupo\", \"tipoGrupo\", \"codigoItem\"));"); // 3: codigoItem
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabgrupocampanha\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GrupoCampanha entity) {
        // Clears values from any earlier use of the statement, so null fields below are stored as
        // NULL.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            // Parameters are 1-based, so codigoUnidade (ordinal 0) goes to parameter 1 and
            // codigoItem (ordinal 3) goes to parameter 4.
            stmt.bindString(1, codigoUnidade);
        }
 
        Long codigoGrupo = entity.getCodigoGrupo();
        if (codigoGrupo != null) {
            // Unboxing happens only after the null check, so a missing codigoGrupo never throws.
            stmt.bindLong(2, codigoGrupo);
        }
 
        String tipoGrupo = entity.getTipoGrupo();
        if (tipoGrupo != null) {
            stmt.bindString(3, tipoGrupo);
        }
 
        Long codigoItem = entity.getCodigoItem();
        if (codigoItem != null) {
            stmt.bindLong(4, codigoItem);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so this always returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GrupoCampanha readEntity(Cursor cursor, int offset) {
        // Reads four consecutive columns from offset. For example, offset 2 reads columns 2 to 5.
        // NULL columns become Java nulls, not 0.
        GrupoCampanha entity = new GrupoCampanha( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoGrupo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tipoGrupo
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // codigoItem
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GrupoCampanha entity, int offset) {
        // Overwrites an existing object with the same mapping as the constructor form, so both
        // must change together.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoGrupo(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTipoGrupo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoItem(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(GrupoCampanha entity, long rowId) {
        // The row id is dropped because the entity has no field to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GrupoCampanha entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
