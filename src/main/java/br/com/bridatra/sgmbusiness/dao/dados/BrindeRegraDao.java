/*
 * Maps BrindeRegra objects to the SQLite table tabbrinderegra through greenDAO's AbstractDao. The
 * eight columns follow the Properties ordinals, and createTable, bindValues (bind index = ordinal
 * + 1) and both readEntity methods (cursor column = offset + ordinal) must keep that order in
 * step. The key type is Void and the key hooks return null, so a row is told apart only by the
 * composite UNIQUE on codBrex, tipo, codigo and grupoRegra. Any column may be NULL, and null
 * fields are carried as NULL both ways.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.BrindeRegra;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabbrinderegra".
*/
public class BrindeRegraDao extends AbstractDao<BrindeRegra, Void> {

    /**
     * Must match the quoted table name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "tabbrinderegra";

    /**
     * Properties of entity BrindeRegra.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key flag is false everywhere, matching the Void key type. Each ordinal is
         * the column's position in createTable.
         */
        public final static Property CodBrex = new Property(0, Long.class, "codBrex", false, "codBrex");
        public final static Property Tipo = new Property(1, String.class, "tipo", false, "tipo");
        /**
         * Codigo is a Double stored as REAL even though it is part of the UNIQUE clause, so its
         * values are compared as floating-point numbers.
         */
        public final static Property Codigo = new Property(2, Double.class, "codigo", false, "codigo");
        public final static Property GrupoRegra = new Property(3, Long.class, "grupoRegra", false, "grupoRegra");
        public final static Property TipoValor = new Property(4, String.class, "tipoValor", false, "tipoValor");
        public final static Property VlMin = new Property(5, Double.class, "vlMin", false, "vlMin");
        public final static Property VlMax = new Property(6, Double.class, "vlMax", false, "vlMax");
        public final static Property QtMinRegrasAtender = new Property(7, Double.class, "qtMinRegrasAtender", false, "qtMinRegrasAtender");
    }


    public BrindeRegraDao(DaoConfig config) {
        super(config);
    }
    
    public BrindeRegraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone. Because SQLite treats NULLs as
        // distinct, a row with NULL in any of the four UNIQUE columns never conflicts with another
        // row.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabbrinderegra\" (" + //
                "\"codBrex\" INTEGER," + // 0: codBrex
                "\"tipo\" TEXT," + // 1: tipo
                "\"codigo\" REAL," + // 2: codigo
                "\"grupoRegra\" INTEGER," + // 3: grupoRegra
                "\"tipoValor\" TEXT," + // 4: tipoValor
                "\"vlMin\" REAL," + // 5: vlMin
                "\"vlMax\" REAL," + // 6: vlMax
                "\"qtMinRegrasAtender\" REAL, UNIQUE (\"codBrex\", \"tipo\", \"codigo\", \"grupoRegra\"));"); // 7: qtMinRegrasAtender
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabbrinderegra\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BrindeRegra entity) {
        // Needed because the statement is reused. Without the clear, a null field would inherit
        // the value bound for the previous entity.
        stmt.clearBindings();
 
        // Each field is bound only when non-null. Indexes start at 1, so codBrex (ordinal 0) binds
        // at 1 and tipo at 2.
        Long codBrex = entity.getCodBrex();
        if (codBrex != null) {
            stmt.bindLong(1, codBrex);
        }
 
        String tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindString(2, tipo);
        }
 
        Double codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindDouble(3, codigo);
        }
 
        Long grupoRegra = entity.getGrupoRegra();
        if (grupoRegra != null) {
            stmt.bindLong(4, grupoRegra);
        }
 
        String tipoValor = entity.getTipoValor();
        if (tipoValor != null) {
            stmt.bindString(5, tipoValor);
        }
 
        Double vlMin = entity.getVlMin();
        if (vlMin != null) {
            stmt.bindDouble(6, vlMin);
        }
 
        Double vlMax = entity.getVlMax();
        if (vlMax != null) {
            stmt.bindDouble(7, vlMax);
        }
 
        // qtMinRegrasAtender has ordinal 7, so it binds at index 8, the last of the eight
        // placeholders.
        Double qtMinRegrasAtender = entity.getQtMinRegrasAtender();
        if (qtMinRegrasAtender != null) {
            stmt.bindDouble(8, qtMinRegrasAtender);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returns true, telling the base class that BrindeRegra objects can be modified through
        // setters, as the refreshing readEntity overload does.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BrindeRegra readEntity(Cursor cursor, int offset) {
        // Builds a new BrindeRegra from the cursor columns offset to offset + 7. For example, with
        // offset 3, vlMin is read from column 8. The isNull checks keep NULL columns as null,
        // since getLong and getDouble do not return null.
        BrindeRegra entity = new BrindeRegra( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // codBrex
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipo
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // codigo
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // grupoRegra
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tipoValor
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // vlMin
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // vlMax
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7) // qtMinRegrasAtender
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrindeRegra entity, int offset) {
        // Refreshes the given object in place. Every setter runs, so NULL columns replace the old
        // values with null.
        entity.setCodBrex(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCodigo(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setGrupoRegra(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTipoValor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVlMin(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setVlMax(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setQtMinRegrasAtender(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(BrindeRegra entity, long rowId) {
        // The rowId from the insert is discarded, because BrindeRegra has no key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BrindeRegra entity) {
      // Returning null gives the base class no key with which to locate a BrindeRegra row.
      return null;
    }

}
