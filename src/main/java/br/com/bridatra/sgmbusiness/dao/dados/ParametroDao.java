/*
 * Maps Parametro objects to tabparametro, a three-column text table with no primary key, through
 * greenDAO. Inserts go through bindValues and reads through readEntity. Because the key type is
 * Void, readKey, getKey and updateKeyAfterInsert all return null, so rows cannot be found by key
 * and lookups must go through queries on the Properties columns.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Parametro;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabparametro".
 * One row per parameter and unit; unit "99" holds the values for every unit.
 */
public class ParametroDao extends AbstractDao<Parametro, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "tabparametro";

    /**
     * Properties of entity Parametro.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is marked as key, matching a table without a PRIMARY KEY.
         */
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        public final static Property Nome = new Property(1, String.class, "nome", false, "nome");
        public final static Property Valor = new Property(2, String.class, "valor", false, "valor");
    }


    public ParametroDao(DaoConfig config) {
        super(config);
    }

    public ParametroDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no key or unique constraint, so inserting the same unit and name twice keeps
        // both rows; the schema does not stop duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"tabparametro\" (" + //
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"nome\" TEXT," + // 1: nome
                "\"valor\" TEXT);"); // 2: valor
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabparametro\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Parametro entity) {
        // Clears leftovers from the previous entity so that a null field skipped below is stored
        // as NULL.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        String nome = entity.getNome();
        if (nome != null) {
            stmt.bindString(2, nome);
        }
 
        String valor = entity.getValor();
        if (valor != null) {
            stmt.bindString(3, valor);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since there is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Parametro readEntity(Cursor cursor, int offset) {
        // Builds the entity from three text columns starting at offset; the isNull checks keep a
        // NULL column as null.
        Parametro entity = new Parametro( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nome
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // valor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Parametro entity, int offset) {
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNome(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(Parametro entity, long rowId) {
        // rowId is ignored because the entity has no key field for it to fill.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Parametro entity) {
        // Returns null for every entity, so nothing can be matched by key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
