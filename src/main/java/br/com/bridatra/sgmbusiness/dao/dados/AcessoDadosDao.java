package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.AcessoDados;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Maps AcessoDados to table tabacessodados. The entity has no primary key, so the key type is Void
 * and every key read or returned here is null.
 */
public class AcessoDadosDao extends AbstractDao<AcessoDados, Void> {

    public static final String TABLENAME = "tabacessodados";

    /**
     * Properties of entity AcessoDados.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable. The bind index is ordinal + 1 and
         * the cursor column is offset + ordinal.
         */
        public final static Property IdUsuario = new Property(0, Long.class, "idUsuario", false, "idUsuario");
        public final static Property CodigoTabela = new Property(1, Long.class, "codigoTabela", false, "codigoTabela");
        public final static Property Codigo = new Property(2, String.class, "codigo", false, "codigo");
    }


    public AcessoDadosDao(DaoConfig config) {
        super(config);
    }

    public AcessoDadosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabacessodados\" (" +
                "\"idUsuario\" INTEGER," + // 0: idUsuario
                "\"codigoTabela\" INTEGER," + // 1: codigoTabela
                "\"codigo\" TEXT, UNIQUE (\"idUsuario\", \"codigoTabela\", \"codigo\"));"); // 2: codigo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabacessodados\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override    
    protected void bindValues(SQLiteStatement stmt, AcessoDados entity) {
        // The statement is reused between entities. Clearing first makes each null field below go
        // in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long idUsuario = entity.getIdUsuario();
        if (idUsuario != null) {
            stmt.bindLong(1, idUsuario);
        }
 
        Long codigoTabela = entity.getCodigoTabela();
        if (codigoTabela != null) {
            stmt.bindLong(2, codigoTabela);
        }
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(3, codigo);
        }
    }

    /**
     * There is no key column, so there is nothing to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AcessoDados readEntity(Cursor cursor, int offset) {
        AcessoDados entity = new AcessoDados(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // idUsuario
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // codigoTabela
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // codigo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AcessoDados entity, int offset) {
        entity.setIdUsuario(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCodigoTabela(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCodigo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(AcessoDados entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AcessoDados entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
