/*
 * Maps Praca objects to tabpraca through greenDAO, keyed by the text code codigoPraca rather than
 * a numeric rowid. bindValues fills insert and update statements, and readKey and readEntity read
 * cursor rows. Since the caller chooses the key, updateKeyAfterInsert hands back the entity's own
 * code instead of the SQLite row id. The column order is repeated in Properties, createTable, the
 * bind slots and the cursor offsets, and must match in all four.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Praca;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabpraca".
 * situacao was added by DadosUpgradeHelper (version 57), so it stays the last column.
 */
public class PracaDao extends AbstractDao<Praca, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "tabpraca";

    /**
     * Properties of entity Praca.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property: field codigo, stored in column codigoPraca. Every column except
         * situacao carries the Praca suffix, so queries should use these constants.
         */
        public final static Property Codigo = new Property(0, String.class, "codigo", true, "codigoPraca");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricaoPraca");
        public final static Property Rota = new Property(2, String.class, "rota", false, "rotaPraca");
        public final static Property CodigoRegiao = new Property(3, String.class, "codigoRegiao", false, "codigoRegiaoPraca");
        /**
         * The fifth and last column: ordinal 4, bind slot 5, cursor offset + 4.
         */
        public final static Property Situacao = new Property(4, String.class, "situacao", false, "situacao");
    }


    public PracaDao(DaoConfig config) {
        super(config);
    }

    public PracaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL, so an insert needs a code set on the entity, and a
        // second insert with the same code breaks the primary key constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"tabpraca\" (" + //
                "\"codigoPraca\" TEXT PRIMARY KEY NOT NULL ," + // 0: codigo
                "\"descricaoPraca\" TEXT," + // 1: descricao
                "\"rotaPraca\" TEXT," + // 2: rota
                "\"codigoRegiaoPraca\" TEXT," + // 3: codigoRegiao
                "\"situacao\" TEXT);"); // 4: situacao
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabpraca\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Praca entity) {
        // Clears old bindings so that null fields skipped below reach SQLite as NULL.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        // A null codigo leaves slot 1 NULL, which the NOT NULL key column rejects on insert.
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        String rota = entity.getRota();
        if (rota != null) {
            stmt.bindString(3, rota);
        }
 
        String codigoRegiao = entity.getCodigoRegiao();
        if (codigoRegiao != null) {
            stmt.bindString(4, codigoRegiao);
        }
 
        String situacao = entity.getSituacao();
        if (situacao != null) {
            stmt.bindString(5, situacao);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the code at offset as the key, or null if the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Praca readEntity(Cursor cursor, int offset) {
        // Reads five text columns from offset onward; the isNull checks keep NULL as null.
        Praca entity = new Praca( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rota
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // codigoRegiao
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // situacao
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Praca entity, int offset) {
        // Refills an existing entity, key included, from the same offsets as the constructing
        // version.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRota(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoRegiao(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSituacao(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Praca entity, long rowId) {
        // rowId is ignored because the key is the text code; for example, inserting codigo "A1"
        // returns "A1" whatever rowid SQLite used.
        return entity.getCodigo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Praca entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getCodigo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows updates and refreshes by codigo.
        return true;
    }
    
}
