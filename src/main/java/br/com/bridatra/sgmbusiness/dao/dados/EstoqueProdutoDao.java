/*
 * Maps rows of tabestoqueproduto to EstoqueProduto objects through greenDAO's AbstractDao; each
 * row is a stock quantity for a unit, product, expiry date and lot. AbstractDao calls bindValues
 * to fill statements and readEntity to turn cursor rows into entities. No primary key is mapped,
 * so the key methods return null. The UNIQUE clause over the four text columns is what limits a
 * combination to one row. createTable must have run on the database before the DAO reads or
 * writes.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.EstoqueProduto;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "tabestoqueproduto".
*/
public class EstoqueProdutoDao extends AbstractDao<EstoqueProduto, Void> {

    public static final String TABLENAME = "tabestoqueproduto";

    /**
     * Properties of entity EstoqueProduto.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property CodigoUnidade = new Property(0, String.class, "codigoUnidade", false, "codigoUnidade");
        /**
         * Here codigoProduto is a String, bound with bindString and stored in a TEXT column.
         */
        public final static Property CodigoProduto = new Property(1, String.class, "codigoProduto", false, "codigoProduto");
        public final static Property DataValidade = new Property(2, String.class, "dataValidade", false, "dataValidade");
        public final static Property Lote = new Property(3, String.class, "lote", false, "lote");
        /**
         * Estoque, ordinal 4, is the only column outside the UNIQUE clause: bind index 5, cursor
         * column offset + 4.
         */
        public final static Property Estoque = new Property(4, Double.class, "estoque", false, "estoque");
    }


    public EstoqueProdutoDao(DaoConfig config) {
        super(config);
    }
    
    public EstoqueProdutoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // SQLite treats NULLs as distinct under UNIQUE, so two rows for the same unit and product
        // with a null dataValidade or lote are both accepted. Without IF NOT EXISTS, a repeat call
        // throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabestoqueproduto\" (" +
                "\"codigoUnidade\" TEXT," + // 0: codigoUnidade
                "\"codigoProduto\" TEXT," + // 1: codigoProduto
                "\"dataValidade\" TEXT," + // 2: dataValidade
                "\"lote\" TEXT," + // 3: lote
                "\"estoque\" REAL, UNIQUE (\"codigoUnidade\", \"codigoProduto\", \"dataValidade\", \"lote\"));"); // 4: estoque
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabestoqueproduto\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EstoqueProduto entity) {
        // Clearing first sets every parameter to NULL. A field skipped below as null is then
        // stored as NULL and does not keep a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(1, codigoUnidade);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(2, codigoProduto);
        }
 
        String dataValidade = entity.getDataValidade();
        if (dataValidade != null) {
            stmt.bindString(3, dataValidade);
        }
 
        String lote = entity.getLote();
        if (lote != null) {
            stmt.bindString(4, lote);
        }
 
        // A null stock is left as NULL rather than stored as 0.0.
        Double estoque = entity.getEstoque();
        if (estoque != null) {
            stmt.bindDouble(5, estoque);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and the key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public EstoqueProduto readEntity(Cursor cursor, int offset) {
        // Each isNull check turns SQL NULL into a Java null. With offset 0, the five values come
        // from columns 0 to 4 in ordinal order.
        EstoqueProduto entity = new EstoqueProduto(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigoUnidade
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataValidade
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lote
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4) // estoque
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EstoqueProduto entity, int offset) {
        // Refills an existing entity in place. All five fields are overwritten, set to null where
        // the column is NULL.
        entity.setCodigoUnidade(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataValidade(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLote(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEstoque(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(EstoqueProduto entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(EstoqueProduto entity) {
        // No key value exists for any entity.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
