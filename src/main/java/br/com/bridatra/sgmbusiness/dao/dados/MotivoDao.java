/*
 * Maps Motivo objects to tabmotivo in SQLite via greenDAO; each row has a numeric id plus seven
 * text columns, five of them the exigeFoto fields. Writes go through bindValues and reads through
 * readEntity and readKey. After an insert, updateKeyAfterInsert stores the generated id back on
 * the entity. The Properties ordinals, the column list in createTable, the bind indexes and the
 * cursor offsets all follow one order, so adding or moving a column means editing each of them.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.Motivo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabmotivo".
 */
public class MotivoDao extends AbstractDao<Motivo, Long> {

    /**
     * greenDAO builds its generated SQL from this name, so it must stay equal to the quoted name
     * used in createTable and dropTable.
     */
    public static final String TABLENAME = "tabmotivo";

    /**
     * Properties of entity Motivo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property marked as key; its column is INTEGER PRIMARY KEY and thus the table's
         * rowid.
         */
        public final static Property IdMotivo = new Property(0, Long.class, "idMotivo", true, "idMotivo");
        public final static Property Descricao = new Property(1, String.class, "descricao", false, "descricao");
        public final static Property Tipo = new Property(2, String.class, "tipo", false, "tipo");
        /**
         * The exigeFoto flags are typed String, not Boolean, both here and as TEXT columns, so
         * whatever text the caller stores is kept as given and any test on them is a string
         * comparison.
         */
        public final static Property ExigeFotoFrente = new Property(3, String.class, "exigeFotoFrente", false, "exigeFotoFrente");
        public final static Property ExigeFotoFundo = new Property(4, String.class, "exigeFotoFundo", false, "exigeFotoFundo");
        public final static Property ExigeFotoDefeito = new Property(5, String.class, "exigeFotoDefeito", false, "exigeFotoDefeito");
        public final static Property ExigeFotoEspecificacoes = new Property(6, String.class, "exigeFotoEspecificacoes", false, "exigeFotoEspecificacoes");
        public final static Property ExigeFotoCompleta = new Property(7, String.class, "exigeFotoCompleta", false, "exigeFotoCompleta");
    }


    public MotivoDao(DaoConfig config) {
        super(config);
    }

    public MotivoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so creating over an existing tabmotivo
        // then fails with an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // bindValues and readEntity rely on this column order. idMotivo has no AUTOINCREMENT, so
        // the id of a deleted row can be handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"tabmotivo\" (" + //
                "\"idMotivo\" INTEGER PRIMARY KEY ," + // 0: idMotivo
                "\"descricao\" TEXT," + // 1: descricao
                "\"tipo\" TEXT," + // 2: tipo
                "\"exigeFotoFrente\" TEXT," + // 3: exigeFotoFrente
                "\"exigeFotoFundo\" TEXT," + // 4: exigeFotoFundo
                "\"exigeFotoDefeito\" TEXT," + // 5: exigeFotoDefeito
                "\"exigeFotoEspecificacoes\" TEXT," + // 6: exigeFotoEspecificacoes
                "\"exigeFotoCompleta\" TEXT);"); // 7: exigeFotoCompleta
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Drops only tabmotivo; when ifExists is false, a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabmotivo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Motivo entity) {
        // The statement object is reused between entities, so old bindings are cleared first; each
        // field left null below then reaches SQLite as NULL.
        stmt.clearBindings();
 
        // Each binding index is the property ordinal plus one; for example, idMotivo (ordinal 0)
        // goes to slot 1 and exigeFotoCompleta (ordinal 7) to slot 8.
        Long idMotivo = entity.getIdMotivo();
        // With a null id nothing is bound, so SQLite assigns a rowid on insert and
        // updateKeyAfterInsert copies it back.
        if (idMotivo != null) {
            stmt.bindLong(1, idMotivo);
        }
 
        String descricao = entity.getDescricao();
        if (descricao != null) {
            stmt.bindString(2, descricao);
        }
 
        String tipo = entity.getTipo();
        if (tipo != null) {
            stmt.bindString(3, tipo);
        }
 
        String exigeFotoFrente = entity.getExigeFotoFrente();
        if (exigeFotoFrente != null) {
            stmt.bindString(4, exigeFotoFrente);
        }
 
        String exigeFotoFundo = entity.getExigeFotoFundo();
        if (exigeFotoFundo != null) {
            stmt.bindString(5, exigeFotoFundo);
        }
 
        String exigeFotoDefeito = entity.getExigeFotoDefeito();
        if (exigeFotoDefeito != null) {
            stmt.bindString(6, exigeFotoDefeito);
        }
 
        String exigeFotoEspecificacoes = entity.getExigeFotoEspecificacoes();
        if (exigeFotoEspecificacoes != null) {
            stmt.bindString(7, exigeFotoEspecificacoes);
        }
 
        String exigeFotoCompleta = entity.getExigeFotoCompleta();
        if (exigeFotoCompleta != null) {
            stmt.bindString(8, exigeFotoCompleta);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id column at offset, or null if it is NULL; the offset lets greenDAO read
        // this entity from the middle of a wider joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Motivo readEntity(Cursor cursor, int offset) {
        // Builds a new Motivo from eight consecutive columns starting at offset; isNull is checked
        // first so a NULL id stays null instead of becoming the number getLong would return.
        Motivo entity = new Motivo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idMotivo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // descricao
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tipo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // exigeFotoFrente
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exigeFotoFundo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // exigeFotoDefeito
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // exigeFotoEspecificacoes
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // exigeFotoCompleta
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Motivo entity, int offset) {
        // Overwrites every field of an existing entity, the id included, reading the same offsets
        // as the constructing version; the two must be kept in step.
        entity.setIdMotivo(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDescricao(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTipo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExigeFotoFrente(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExigeFotoFundo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExigeFotoDefeito(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExigeFotoEspecificacoes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExigeFotoCompleta(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Motivo entity, long rowId) {
        // rowId comes from the insert and equals idMotivo because that column is the rowid.
        entity.setIdMotivo(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Motivo entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getIdMotivo();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows greenDAO to update and refresh Motivo rows by their key.
        return true;
    }
    
}
