/*
 * Maps DescontoItem3306 objects to the keyless tabdescontoitem3306 SQLite table through greenDAO.
 * Rows are distinguished only by the UNIQUE triple of codigo, codigoProduto and sequencia declared
 * in createTable. Because of this, the generic key type is Void, and readKey, getKey and
 * updateKeyAfterInsert return null. bindValues writes the five fields into a statement and the
 * readEntity overloads read them back. All of them use the same order: property ordinal N, bind
 * index N+1, cursor column offset+N.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.DescontoItem3306;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabdescontoitem3306".
*/
public class DescontoItem3306Dao extends AbstractDao<DescontoItem3306, Void> {

    public static final String TABLENAME = "tabdescontoitem3306";

    /**
     * Properties of entity DescontoItem3306.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Codigo = new Property(0, String.class, "codigo", false, "codigo");
        public final static Property CodigoProduto = new Property(1, String.class, "codigoProduto", false, "codigoProduto");
        /**
         * Sequencia is the only non-text field, a Long stored as INTEGER. Its type must match the
         * bindLong and getLong calls below.
         */
        public final static Property Sequencia = new Property(2, Long.class, "sequencia", false, "sequencia");
        public final static Property TipoProduto = new Property(3, String.class, "tipoProduto", false, "tipoProduto");
        public final static Property CodigoEmbalagemProduto = new Property(4, String.class, "codigoEmbalagemProduto", false, "codigoEmbalagemProduto");
    };


    public DescontoItem3306Dao(DaoConfig config) {
        super(config);
    }
    
    public DescontoItem3306Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, creation fails if the table already exists. No primary key or
        // separate index is created.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabdescontoitem3306\" (" + //
                "\"codigo\" TEXT," + // 0: codigo
                "\"codigoProduto\" TEXT," + // 1: codigoProduto
                "\"sequencia\" INTEGER," + // 2: sequencia
                "\"tipoProduto\" TEXT," + // 3: tipoProduto
                "\"codigoEmbalagemProduto\" TEXT, UNIQUE (\"codigo\", \"codigoProduto\", \"sequencia\"));"); // 4: codigoEmbalagemProduto
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table discards all its rows. With ifExists false, a missing table makes
        // execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabdescontoitem3306\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DescontoItem3306 entity) {
        // Clearing first matters because the statement is reused. Null fields are skipped below,
        // so without this they would keep the previous entity's values instead of being NULL.
        stmt.clearBindings();
 
        String codigo = entity.getCodigo();
        if (codigo != null) {
            stmt.bindString(1, codigo);
        }
 
        String codigoProduto = entity.getCodigoProduto();
        if (codigoProduto != null) {
            stmt.bindString(2, codigoProduto);
        }
 
        Long sequencia = entity.getSequencia();
        if (sequencia != null) {
            // The Long is unboxed only after the null check. A null sequencia stays NULL, and
            // SQLite counts NULLs as distinct in the UNIQUE triple, so such rows never collide.
            stmt.bindLong(3, sequencia);
        }
 
        String tipoProduto = entity.getTipoProduto();
        if (tipoProduto != null) {
            stmt.bindString(4, tipoProduto);
        }
 
        String codigoEmbalagemProduto = entity.getCodigoEmbalagemProduto();
        if (codigoEmbalagemProduto != null) {
            // codigoEmbalagemProduto, ordinal 4, takes the last parameter, 5.
            stmt.bindString(5, codigoEmbalagemProduto);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row's key is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DescontoItem3306 readEntity(Cursor cursor, int offset) {
        // With offset 0, the five fields come from columns 0 to 4. isNull keeps a NULL sequencia
        // as null, which getLong, returning a primitive, could not give.
        DescontoItem3306 entity = new DescontoItem3306( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // codigo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoProduto
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // sequencia
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tipoProduto
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // codigoEmbalagemProduto
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DescontoItem3306 entity, int offset) {
        // Refills an existing object using the same column mapping as the constructor path. A NULL
        // column overwrites the field with null.
        entity.setCodigo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoProduto(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSequencia(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTipoProduto(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCodigoEmbalagemProduto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(DescontoItem3306 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DescontoItem3306 entity) {
        // Always null, since the table has no primary key to report.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Declares that entity objects may be refilled in place through the setter-based
        // readEntity overload.
        return true;
    }
    
}
