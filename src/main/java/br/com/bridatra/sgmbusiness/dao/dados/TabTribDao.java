/*
 * Maps TabTrib objects to rows of tabtrib for greenDAO's AbstractDao, pairing text codes for
 * product, unit and destination UF with an integer codigoST. bindValues writes the four fields
 * into a statement and the two readEntity methods read them back, each by position, so the column
 * order in createTable ties them together. The key type is Void and the key methods return null;
 * row identity comes only from the three-column UNIQUE clause.
 */
package br.com.bridatra.sgmbusiness.dao.dados;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import br.com.bridatra.sgmbusiness.classes.TabTrib;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "tabtrib".
*/
public class TabTribDao extends AbstractDao<TabTrib, Void> {

    public static final String TABLENAME = "tabtrib";

    /**
     * Properties of entity TabTrib.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Most property names start with a capital (CodigoProduto) while the columns start
         * lower-case (codigoProduto). QueryBuilder conditions use the column name given last.
         */
        public final static Property CodigoProduto = new Property(0, String.class, "CodigoProduto", false, "codigoProduto");
        public final static Property CodigoUnidade = new Property(1, String.class, "CodigoUnidade", false, "codigoUnidade");
        public final static Property UFDestino = new Property(2, String.class, "UFDestino", false, "UFDestino");
        /**
         * CodigoST is the only numeric field: it is bound with bindLong and read with getLong,
         * while the other three fields are text.
         */
        public final static Property CodigoST = new Property(3, Long.class, "CodigoST", false, "codigoST");
    };


    public TabTribDao(DaoConfig config) {
        super(config);
    }
    
    public TabTribDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The UNIQUE clause allows one codigoST for each product, unit and destination. Because
        // SQLite treats NULLs as distinct, a row missing any of those three codes is never
        // rejected as a duplicate.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns in the UNIQUE clause identify a row together; a second row repeating
        // the whole combination is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"tabtrib\" (" + //
                "\"codigoProduto\" TEXT," + // 0: CodigoProduto
                "\"codigoUnidade\" TEXT," + // 1: CodigoUnidade
                "\"UFDestino\" TEXT," + // 2: UFDestino
                "\"codigoST\" INTEGER, UNIQUE (\"codigoProduto\", \"codigoUnidade\", \"UFDestino\"));"); // 3: CodigoST
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"tabtrib\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TabTrib entity) {
        // A null field leaves its parameter unbound, so clearing first keeps the previous entity's
        // value out of this row.
        stmt.clearBindings();
 
        String CodigoProduto = entity.getCodigoProduto();
        if (CodigoProduto != null) {
            // Bind indexes 1 to 4 follow the CREATE TABLE column order, one above each Property
            // ordinal.
            stmt.bindString(1, CodigoProduto);
        }
 
        String codigoUnidade = entity.getCodigoUnidade();
        if (codigoUnidade != null) {
            stmt.bindString(2, codigoUnidade);
        }
 
        String UFDestino = entity.getUFDestino();
        if (UFDestino != null) {
            stmt.bindString(3, UFDestino);
        }
 
        Long CodigoST = entity.getCodigoST();
        if (CodigoST != null) {
            stmt.bindLong(4, CodigoST);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is no key column to read, so the result is null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TabTrib readEntity(Cursor cursor, int offset) {
        // With offset 0, UFDestino is read from column 2 and codigoST from column 3. A nonzero
        // offset shifts all four columns by the same amount.
        TabTrib entity = new TabTrib( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CodigoProduto
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // codigoUnidade
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UFDestino
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // CodigoST
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TabTrib entity, int offset) {
        // Uses the same column order as the constructor call above, writing into an existing
        // instance.
        entity.setCodigoProduto(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCodigoUnidade(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUFDestino(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCodigoST(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(TabTrib entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TabTrib entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
